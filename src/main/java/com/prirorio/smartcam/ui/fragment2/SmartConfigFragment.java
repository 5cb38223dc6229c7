/*
 * Shows the list of smart-detection features that a device supports, and opens the detailed
 * configuration screen for the one that is tapped. init sets up the title and adapter, then
 * requests the device's ability 200 ms later. The 65582 reply is turned into rows by initItem.
 * Tapping a row hands the device, the row's BaesType and its name to MainAcitivty.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AdvancedConfigAdapter;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicesetItemBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.SmartConfigLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp.BaesType;
import com.prirorio.smartcam.viewmodel.SmartConfigViewModel;

import java.util.ArrayList;
import java.util.List;

public class SmartConfigFragment extends BaseViewModelFragment<SmartConfigViewModel,
        SmartConfigLayoutBinding> implements TitleViewForStandard.TitleClick,
        LiveDataBusController.LiveDataBusCallBack, AdvancedConfigAdapter.ItemClick {
    public static final String TAG = "SmartConfigFragment";
    private DeviceAbilityBean mDeviceAbilityBean;
    private AdvancedConfigAdapter adapter;
    /**
     * Row labels from R.array.smart_comfig, read by position in initItem; a device with motion
     * detection needs at least nine entries.
     */
    private String[] stringArray;
    /**
     * Must be set through setDeviceInfoBean before the delayed request in init runs, since that
     * request reads info.getDeviceId().
     */
    DeviceInfoBean info;

    @Override
    public int getLayoutId() {
        return R.layout.smart_config_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return SmartConfigFragment.this;
    }

    @Override
    public Class<SmartConfigViewModel> getModelClass() {
        return SmartConfigViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65582:
                // device ability received
                mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
                List<DevicesetItemBean> list = initItem(mDeviceAbilityBean);
                if (list != null && list.size() > 0) {
                    // The placeholder view is only ever hidden here; an empty list leaves it
                    // visible and the adapter gets an empty list.
                    getViewDataBinding().im.setVisibility(View.GONE);
                }
                adapter.setData(list);
                break;
        }
        return false;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.smart_string_ai), SmartConfigFragment.this);
        stringArray = mActivity.getResources().getStringArray(R.array.smart_comfig);
        adapter = new AdvancedConfigAdapter();
        adapter.setListener(SmartConfigFragment.this);
        getViewDataBinding().rv.setAdapter(adapter);
        // The Handler binds to the looper of the thread that runs init, and the delay defers the
        // ability request by 200 ms after setup.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                baseViewModel.getDevConfigAbility(info.getDeviceId());
            }
        }, 200);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.info = deviceInfoBean;
    }

    /**
     * Builds at most nine rows in a fixed order, and each label comes from a fixed index of
     * stringArray. Motion detection alone enables seven of them (indices 0 and 3 to 8). Video
     * hiding enables index 1, and person detection enables index 2. A device with only motion
     * detection therefore gets seven rows.
     */
    private List<DevicesetItemBean> initItem(DeviceAbilityBean item) {
        List<DevicesetItemBean> list = new ArrayList<>();

        if (item.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            DevicesetItemBean bean = new DevicesetItemBean(stringArray[0],
                    BaesType.smart_motiondetect, R.mipmap.smart_motiondetect);
            list.add(bean);
        }
        if (item.isHasVideoHide() == DeviceAbilityBean.Type.TRUE) {
            DevicesetItemBean bean = new DevicesetItemBean(stringArray[1],
                    BaesType.smart_videohide, R.mipmap.smart_videohide);
            list.add(bean);
        }

        if (item.isHasPersonDetect() == DeviceAbilityBean.Type.TRUE) {
            DevicesetItemBean bean = new DevicesetItemBean(stringArray[2],
                    BaesType.smart_persondetect, R.mipmap.smart_persondetect);
            list.add(bean);
        }

        if (item.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            DevicesetItemBean bean = new DevicesetItemBean(stringArray[3],
                    BaesType.smart_regionalinvasion, R.mipmap.smart_regionalinvasion);
            list.add(bean);
        }

        if (item.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            DevicesetItemBean bean = new DevicesetItemBean(stringArray[4],
                    BaesType.smart_detectwire, R.mipmap.smart_detectwire);
            list.add(bean);
        }

        if (item.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            DevicesetItemBean bean = new DevicesetItemBean(stringArray[5],
                    BaesType.smart_personstaying, R.mipmap.smart_personstaying);
            list.add(bean);
        }
        if (item.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            DevicesetItemBean bean = new DevicesetItemBean(stringArray[6],
                    BaesType.smart_detectabsent, R.mipmap.smart_detectabsent);
            list.add(bean);
        }
        if (item.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            DevicesetItemBean bean = new DevicesetItemBean(stringArray[7],
                    BaesType.smart_parkingviolation, R.mipmap.smart_parkingviolation);
            list.add(bean);
        }
        if (item.isHasMotionDetect() == DeviceAbilityBean.Type.TRUE) {
            DevicesetItemBean bean = new DevicesetItemBean(stringArray[8],
                    BaesType.smart_retrograde, R.mipmap.smart_retrograde);
            list.add(bean);
        }
        return list;
    }

    @Override
    public void onClick(DevicesetItemBean item) {
        ((MainAcitivty) this.mActivity).creatSmartConfigDetailedFragment(info, item.getType(), item.getName());
    }
}
