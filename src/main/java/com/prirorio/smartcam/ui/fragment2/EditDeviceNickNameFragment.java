/*
 * Full-screen editor for either a device's nickname or, when the device has a father device id, a
 * channel name. init registers on the bus and sets the hint and title for the current mode. In
 * device mode it fills the field from the nickname or device name. In channel mode it asks the
 * parent DeviceSettingFragment to fetch the channel name, which arrives as message 20570. Saving
 * first checks a weighted length limit and then passes the name to that parent fragment. setInfo
 * must be called before the view is built, because init and onViewStateRestored read info without
 * a null check.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ChannelNvrName;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.EditDeviceNicknameLayoutBinding;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditDeviceNickNameFragment extends BaseFragment<EditDeviceNicknameLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "EditDeviceNickNameFragment";
    /**
     * A non-empty father device id selects channel mode throughout the fragment.
     */
    DeviceInfoBean info = null;
    ObservableField<String> name = new ObservableField<>();
    ObservableField<String> hint = new ObservableField<>();
    /**
     * Last channel data received via message 20570; onViewStateRestored reuses it.
     */
    private ChannelNvrName mChannelNvrName;

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_nickname_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 20570) {
            mChannelNvrName = (ChannelNvrName) msg.obj;
            // The field is filled only when both the channel data and its channel object are
            // present.
            if (mChannelNvrName != null) {
                if (mChannelNvrName.getDeviceChannel() != null) {
                    setName(mChannelNvrName.getDeviceChannel().getDeviceChanName());
                }
            }
        }
        return false;
    }

    @Override
    protected void init(){
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setHint(hint);
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            setHint(mActivity.getResources().getString(R.string.please_enter_device_name));
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.modify_device_name),
                    mActivity.getResources().getString(R.string.light_bord_save), this);
            setName(TextUtils.isEmpty(info.getDeviceNickName()) ? info.getDeviceName() : info.getDeviceNickName());
        } else {
            setHint(mActivity.getResources().getString(R.string.please_enter_channel_name));
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.modify_channel_name),
                    mActivity.getResources().getString(R.string.light_bord_save), this);
            // The channel name is fetched through the parent; if the parent is some other fragment
            // type, the field stays unfilled.
            Fragment fragment = getParentFragment();
            if (fragment instanceof DeviceSettingFragment) {
                ((DeviceSettingFragment) fragment).getNvrChannelName(info);
            }
        }
        getViewDataBinding().setName(name);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Clearing the name before unregistering makes the next view start from an empty value.
        setName("");
        hideSoftInput();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // An empty name is rejected before the length check runs.
                if (!TextUtils.isEmpty(name.get())) {
                    String msg = checkDeviceNewName(name.get());
                    if (TextUtils.isEmpty(msg)) {
                        Fragment fragment = getParentFragment();
                        if (fragment instanceof DeviceSettingFragment) {
                            // The parent's setter is chosen by mode. If the parent is not a
                            // DeviceSettingFragment, an accepted name is not passed on anywhere.
                            if (TextUtils.isEmpty(info.getFatherDeviceId())) {
                                ((DeviceSettingFragment) fragment).setDeviceNick(name.get());
                            } else {
                                ((DeviceSettingFragment) fragment).setNvrChannelName(name.get(), info);
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, msg);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_empty));
                }
                break;
        }
    }

    /**
     * Reattaches the clear listener and refills the field after state restore. In channel mode the
     * field is left as restored until channel data has arrived.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        getViewDataBinding().clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setName("");
            }
        });
        String nickName = "";
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            nickName = TextUtils.isEmpty(info.getDeviceNickName()) ? info.getDeviceName() : info.getDeviceNickName();
        } else {
            if (mChannelNvrName == null || mChannelNvrName.getDeviceChannel() == null) {
                return;
            }
            nickName = mChannelNvrName.getDeviceChannel().getDeviceChanName();
        }
        setName(nickName);
    }

    /**
     * Returns an empty string when the name is accepted. Each CJK character counts 2 in device
     * mode and 3 in channel mode, and every other character counts 1. For example, 10 CJK
     * characters plus 12 others total 32 in device mode, which is over 30. In channel mode, 11 CJK
     * characters total 33, which is over 31.
     */
    private String checkDeviceNewName(String newName) {
        String msg = "";

        if ("".equals(newName)) {
            msg = mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        } else if (TextUtils.isEmpty(newName)) {
            msg = mActivity.getResources().getString(R.string.device_name_cannot_empty);
        } else if (!TextUtils.isEmpty(newName)) {
            if ("".equals(newName)) {
                return msg;
            }
            int hz = getChina(newName);
            int total = 0;
            if (TextUtils.isEmpty(info.getFatherDeviceId())) {
                total += hz * 2 + (newName.length() - hz);
                if (total > 30) {
                    msg = mActivity.getResources().getString(R.string.please_limit_to_30_characters);
                }
            } else {
                total += hz * 3 + (newName.length() - hz);
                if (total > 31) {
                    // Reuses the 30-character message text, replacing "30" with "31".
                    msg = mActivity.getResources().getString(R.string.please_limit_to_30_characters).replace("30", "31");
                }
            }
        }
        return msg;
    }

    int getChina(String str) {
        // Each match is one character in the range U+4E00 to U+9FA5, the basic CJK Unified
        // Ideographs block.
        String reg = "[\u4e00-\u9fa5]";
        Pattern pat = Pattern.compile(reg);
        Matcher mat = pat.matcher(str);
        int count = 0;
        while (mat.find()) {
            count++;
        }
        return count;
    }

    public void setInfo(DeviceInfoBean info) {
        this.info = info;
    }

    public void setHint(String hint) {
        this.hint.set(hint);
        // ObservableField.set notifies observers only when the value changes, so notifyChange
        // forces a refresh even when the value is the same.
        this.hint.notifyChange();
    }

    public void setName(String name) {
        this.name.set(name);
        this.name.notifyChange();
    }
}
