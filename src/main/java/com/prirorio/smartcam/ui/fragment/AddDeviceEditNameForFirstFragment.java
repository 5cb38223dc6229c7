/*
 * Lets the user name a camera right after it is first added, typing a name or tapping a preset
 * room label. setAliyunDeviceBean stores the new device's product key and device name, then runs
 * the 69632 lookup. That lookup finds the matching entry in DeviceListController and keeps it in
 * bean. On confirm, the name is checked against current and existing names, set on bean, and sent
 * to DeviceListNewFragment with code 65708. If bean is still missing, 65707 is sent and the user
 * is asked to retry. A voice prompt plays once through the shared SoundPool while the view is
 * alive.
 */
package com.prirorio.smartcam.ui.fragment;

import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.SoundPoolController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.LanguageUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleView;

import java.util.Iterator;
import java.util.Map;

/**
 * 首次添加设备后设置设备昵称
 * 1.输入昵称或选择预设名称
 * 2.校验昵称并通知设备列表
 */
public class AddDeviceEditNameForFirstFragment extends BaseFragment {
    /**
     * Bus registration key, used for both addRegister and removeRegister.
     */
    public static final String TAG = "AddDeviceEditNameForFirstFragment";
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.device_name_et)
    EditText deviceNameEt;
    @BindView(R.id.sure)
    TextView sure;

    @BindView(R.id.living_room)
    TextView livingRoom;
    @BindView(R.id.door)
    TextView door;
    @BindView(R.id.bedroom)
    TextView bedroom;
    @BindView(R.id.corridor)
    TextView corridor;
    @BindView(R.id.shop)
    TextView shop;
    @BindView(R.id.storehouse)
    TextView storehouse;
    @BindView(R.id.garage)
    TextView garage;
    @BindView(R.id.garden)
    TextView garden;
    /**
     * Holds pk and dn of the just-added device; while it is null, the 69632 lookup does nothing.
     */
    private AliyunDeviceBean mGetAliyunDeviceBean = null;
    /**
     * The device-list entry matched to mGetAliyunDeviceBean; confirm cannot rename until it is
     * found.
     */
    DeviceInfoBean bean = null;
    /**
     * Allows the prompt to play only while the view exists; a load that completes after
     * onDestroyView stays silent.
     */
    boolean soundflag = true;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_edit_name_for_first_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 69632://查找刚添加的设备
                if (mGetAliyunDeviceBean == null) {
                    return false;
                }
                // Linear scan where the first entry with equal productKey and deviceName wins. If
                // none matches, bean keeps its previous value, and a later 69632 message repeats
                // the search.
                for (int i = 0; i < DeviceListController.getInstance().getDeviceList().size(); i++) {
                    DeviceInfoBean bean1 = DeviceListController.getInstance().getDeviceList().get(i);
                    if (bean1.getProductKey().equals(mGetAliyunDeviceBean.pk) && bean1.getDeviceName().equals(mGetAliyunDeviceBean.dn)) {
                        bean = bean1;
                        break;
                    }
                }
                break;
        }
        // Always returns false, matched or not.
        return false;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        title.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.edit_device_nickname), this);
        // Confirm and all eight presets share this listener and are routed by id.
        sure.setOnClickListener(this);
        livingRoom.setOnClickListener(this);
        door.setOnClickListener(this);
        bedroom.setOnClickListener(this);
        corridor.setOnClickListener(this);
        shop.setOnClickListener(this);
        storehouse.setOnClickListener(this);
        garage.setOnClickListener(this);
        garden.setOnClickListener(this);

        // Reset on each view creation so a re-shown screen plays the prompt again.
        soundflag = true;
        initSound();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.sure://备注:修改昵称
                String newDeviceName = deviceNameEt.getText().toString();
                if (bean != null) {
                    if (!TextUtils.isEmpty(newDeviceName)) {
                        // An empty result means the name passed validation; any other value is the
                        // error text shown as a toast.
                        String devicename = checkDeviceNewName(newDeviceName);
                        if (TextUtils.isEmpty(devicename)) {
                            // The nickname is changed on the shared bean object itself, and the
                            // same object travels in message 65708.
                            bean.setDeviceNickName(newDeviceName);
                            //第一次添加设备不在这个设置后台属性
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65708, bean));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, devicename);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_empty));
                    }
                } else {
                    //设备信息尚未同步,请求刷新列表
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_info_syncing_try_again_later));
                }
                break;
            case R.id.living_room:
                // Presets only fill the text field; the name is applied only when confirm is
                // pressed.
                deviceNameEt.setText(mActivity.getResources().getString(R.string.living_room));
                break;
            case R.id.door:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.door));
                break;
            case R.id.bedroom:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.bedroom));
                break;
            case R.id.corridor:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.corridor));
                break;
            case R.id.shop:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.shop));
                break;
            case R.id.storehouse:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.storehouse));
                break;
            case R.id.garage:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.garage));
                break;
            case R.id.garden:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.garden));
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    /**
     * Storing the identity triggers the lookup at once, so bean may already be set when this
     * returns.
     */
    public void setAliyunDeviceBean(AliyunDeviceBean getAliyunDeviceBean) {
        mGetAliyunDeviceBean = getAliyunDeviceBean;
        handleMessage(Message.obtain(null, 69632));
    }

    /**
     * This fragment never consumes back; returning false leaves it to the host.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Returns "" for a valid name, or an error string. Devices whose group id is "group" are
     * skipped, and each name is the nickname or, if empty, the device name. Checks run in order:
     * same as current name, empty, used by another device, longer than 60 UTF-16 chars. Example:
     * bean has no nickname and device name "cam1"; input "cam1" gives the same-name error, since
     * that check comes before the existing-name check that would also match. Requires a non-null
     * bean.
     */
    private String checkDeviceNewName(String name2) {
        boolean nameExsit = false;
        boolean sameName = false;
        Iterator iter = DeviceListController.getInstance().getDeviceMap().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            DeviceInfoBean deviceInfoBean = (DeviceInfoBean) entry.getValue();
            if (TextUtils.isEmpty(deviceInfoBean.getDeviceId4group()) || !deviceInfoBean.getDeviceId4group().equals("group")) {
                String deviceNickName = deviceInfoBean.getDeviceNickName();
                if (TextUtils.isEmpty(deviceNickName)) {
                    deviceNickName = deviceInfoBean.getDeviceName();
                }
                if (!TextUtils.isEmpty(deviceNickName)) {
                    if (deviceNickName.equals(name2)) {
                        nameExsit = true;
                        // One match is enough, so the scan stops at the first equal name.
                        break;
                    }
                }
            }

        }
        String name1 = bean.getDeviceNickName();
        if (TextUtils.isEmpty(name1)) {
            name1 = bean.getDeviceName();
        }
        if (name1.equals(name2)) {
            sameName = true;
        }

        if (sameName) {
            return mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        } else if (TextUtils.isEmpty(name2)) {
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        } else if (name1.equals(name2) || nameExsit) {
            return mActivity.getResources().getString(R.string.device_name_is_exsit);
        } else if (name2.length() > 60) {
            return mActivity.getResources().getString(R.string.device_name_length_error);
        } else {
            return "";
        }
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the EditText restores its saved text, so restored input is discarded and the
        // field always starts empty.
        deviceNameEt.setText("");
    }

    @Override
    public void onDestroyView() {
        // Cleared first so a pending load completion will not start playback during teardown.
        soundflag = false;
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        SoundPoolController.getInstance().getSoundPool().stop(voiceId);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
        // Bean is dropped after super, so a later confirm cannot reuse a stale entry.
        bean = null;
    }

    /**
     * Sample id returned by load; the listener plays this id.
     */
    int voiceId = 0;

    private void initSound() {

        // The language check picks one of two raw prompt files; priority 1 is passed to load.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(),
                LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.frist_name : R.raw.frist_name_en, 1);


        // The listener is installed on the shared pool after load is called. It plays only on
        // success (status 0) and while soundflag is true, at full left and right volume, with no
        // loop and rate 1.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    if (soundflag) {
                        soundPool.play(voiceId, 1, 1, 1, 0, 1);
                    }
                }
            }
        });

    }
}
