/*
 * Builds a short menu of push-notification settings for one device and passes each tap to the
 * parent DeviceSettingFragment, which opens the chosen screen. setDeviceInfoBean sorts the device
 * into one of the TYPE_ constants. init then reads that type once to decide which of the three
 * entries to show. So setDeviceInfoBean has to run before init; otherwise type stays TYPE_IPC and
 * deviceInfoBean is null when taps are forwarded.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AdvancedConfigAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicesetItemBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.databinding.AlarmPushConfigLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.DeviceSetNewUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警推送 通知设置 -> 推送配置 推送时段
 */
public class AlarmPushConfigFragment extends BaseFragment<AlarmPushConfigLayoutBinding> implements AdvancedConfigAdapter.ItemClick, TitleViewForStandard.TitleClick {


    public static final String TAG = "AlarmPushConfigFragment";
    DeviceInfoBean deviceInfoBean;

    /**
     * Starts as TYPE_IPC and changes only in setDeviceInfoBean; init reads it once when it builds
     * the list.
     */
    int type = TYPE_IPC;
    private AdvancedConfigAdapter adapter;
    public static final int TYPE_IPC = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_NVR = 2;
    public static final int TYPE_NVR_CHILD = 3;
    public static final int TYPE_DOUBLE_EYE = 4;


    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_config_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.push_set), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        List<DevicesetItemBean> list = new ArrayList<>();
        DevicesetItemBean push_config = new DevicesetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_configuration),
                DevcieBaseInfoFragmentHelp.BaesType.push_config, R.mipmap.push_configuration);
        DevicesetItemBean push_time = new DevicesetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.device_push_time),
                DevcieBaseInfoFragmentHelp.BaesType.push_time, R.mipmap.push_interval);
        DevicesetItemBean push_switch = new DevicesetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_switch),
                DevcieBaseInfoFragmentHelp.BaesType.push_switch, R.mipmap.push_switch);

        // Entry rules: an NVR child loses the switch, and an NVR loses time and config. So
        // TYPE_NVR shows only the switch, TYPE_NVR_CHILD shows time then config, and every other
        // type shows switch, time, config in that order.
        if (type != TYPE_NVR_CHILD) {
            list.add(push_switch);

        }
        if (type != TYPE_NVR) {
            list.add(push_time);
            list.add(push_config);

        }
        adapter.setData(list);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onClick(DevicesetItemBean dataBean) {
        // Taps do something only when this fragment sits inside a DeviceSettingFragment; under any
        // other parent every case falls through silently.
        Fragment fragment = getParentFragment();
        switch (dataBean.getType()) {
            case push_config:
                if (fragment instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) fragment).creatPushConfig(deviceInfoBean);
                }
                break;
            case push_time:
                if (fragment instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) fragment).creatPushTime(deviceInfoBean);
                }
                break;
            // Only the switch entry treats type 4 (TYPE_DOUBLE_EYE) differently: it sends the main
            // device found by DeviceSetNewUtils.getDeviceDoubleEyeMain. The config and time
            // entries always send the stored bean unchanged.
            case push_switch:
                if (fragment instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) fragment).creatPushSwitch(type == 4 ? DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean) : deviceInfoBean);
                }
                break;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }


    /**
     * The argument must be non-null, since its father id is read at once. The bean is stored
     * before classifying, so it is kept even when the early return below leaves type untouched.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        //含有父id  说明是子设备
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            // For a child device the parent decides the type: a binocular parent gives
            // TYPE_DOUBLE_EYE and any other parent gives TYPE_NVR_CHILD. If DeviceListController
            // does not know the parent, type keeps its earlier value, TYPE_IPC by default.
            DeviceInfoBean fatherInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (fatherInfoBean == null) return;
            if (fatherInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                type = TYPE_DOUBLE_EYE;
            } else {
                type = TYPE_NVR_CHILD;

            }
        } else {
            // For a top-level device, binocular is checked before NVR. The early returns stop the
            // final TYPE_IPC assignment from overwriting the match.
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                type = TYPE_DOUBLE_EYE;
                return;
            }
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                type = TYPE_NVR;
                return;
            }
            type = TYPE_IPC;


        }
    }
}
