/*
 * Shows a fixed description dialog with a title, a body text and one acknowledge button that
 * closes it. Both texts come from string resources in initCreat, and the size comes from two
 * dimension resources. A DeviceInfoBean can be stored through the setter and is passed to
 * DeviceUtils.getDeviceTypeForPk during initCreat.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;
import com.prirorio.smartcam.util.DeviceUtils;

public class SharePermissiondescribeDlogFragment extends BaseDialogFragment {
    public static final String TAG = "SharePermissiondescribeDlogFragment";
    @BindView(R.id.sharing_permission_description_title)
    TextView sharingPermissionDescriptionTitle;
    @BindView(R.id.sharing_permission_description_log)
    TextView sharingPermissionDescriptionLog;
    @BindView(R.id.i_see)
    TextView iSee;
    DeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.share_permission_describe_layout;
    }

    @Override
    public int[] getDialogWH() {
        // Builds a new array on every call from the resource dimensions, in pixels, with width
        // first.
        return new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_336)}; // 设置Dialog宽高
    }

    /**
     * 把配置和数据初始化放到这个方法
     */
    public void initCreat() {
        iSee.setOnClickListener(this);
        // Uses the inherited mActivity for resources, so it must be available by the time
        // initCreat runs.
        sharingPermissionDescriptionTitle.setText(mActivity.getResources().getString(R.string.sharing_permission_description));
        DeviceUtils.getDeviceTypeForPk(deviceInfoBean);
        sharingPermissionDescriptionLog.setText(mActivity.getResources().
                getString(R.string.sharing_permission_description_context1));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSingleClick(View v) {
        // Only the acknowledge button gets a listener, and its click just dismisses;
        // dismissAllowingStateLoss avoids an exception if state has already been saved.
        switch (v.getId()) {
            case R.id.i_see:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }
}
