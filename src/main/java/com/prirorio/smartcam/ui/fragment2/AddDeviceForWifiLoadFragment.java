/*
 * Waits for the add-device controller's results while a percent counter climbs on the main looper,
 * then moves on to the fail page, the name-editing page or a timeout message. init registers the
 * fragment with the controller and starts the counter. handleMessage takes the controller's
 * messages, and each outcome it acts on stops the counter and clears isBack so back is allowed.
 * onDestroyView stops the counter and unregisters, so no tick or result reaches a page without a
 * view.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunDevice_IoTResponseBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.controller.AcceptFromController;
import com.prirorio.smartcam.controller.AddDeviceController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AddDeviceForWifiLoadLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Waiting page of the Wi-Fi hotspot setup: shows progress until the add-device controller reports
 * the bind result or a timeout.
 */
public class AddDeviceForWifiLoadFragment extends BaseFragment<AddDeviceForWifiLoadLayoutBinding>
        implements TitleViewForStandard.TitleClick, AcceptFromController {
    // True while the device is being set up; back is refused meanwhile.
    private boolean isBack;

    // Progress shown while waiting: one percent every 600 ms, stopping at 98.
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each tick shows msg.what as the percent and posts the next value, so there is only
            // ever one message in flight: 0 shows 600 ms after init, 98 about 59 s later, and the
            // 99 message ends the chain. A tick that finds no binding also ends it.
            if (getViewDataBinding() != null && msg.what < 99) {
                getViewDataBinding().progress.setText(mActivity.getResources().getString(R.string.progress_percent, msg.what));
                handler.sendEmptyMessageDelayed(msg.what + 1, 600);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_wifi_load_layout;
    }

    @Override
    protected void init() {
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        // Set before the first tick, so back presses during setup show the wait toast instead of
        // leaving.
        isBack = true;
        handler.sendEmptyMessageDelayed(0, 600);
    }

    @Override
    public boolean onBackPressed() {
        // Once a result or timeout has come in, back closes the add-device flow through the
        // activity. Both branches return true.
        if (!isBack) {
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
            return true;
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.adding_devices_distribution_network_wait_patiently));
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        AliyunIoTResponse aliyunIoTResponse;
        AliyunDevice_IoTResponseBean userManagement;
        switch (msg.what) {
            // Bind result: arg1 0 means the device is bound to another user.
            case 1048658:
                // Any bind result ends the wait: back is allowed, and pending ticks are dropped so
                // the counter can't overwrite what follows.
                isBack = false;
                handler.removeCallbacksAndMessages(null);
                userManagement = (AliyunDevice_IoTResponseBean) msg.obj;
                ((MainAcitivty) mActivity).addDeviceForWifiExit();
                // The bound user's account and vendor are passed only when arg1 is 0 and both the
                // bean and its user info exist. Otherwise the fail page gets the response, if
                // there is one, and empty account and vendor.
                if (msg.arg1 == 0 && userManagement != null && userManagement.getmDeviceBindedUserInfoBean() != null) {
                    ((MainAcitivty) mActivity).creatAddDeviceFail(userManagement.getAliyunIoTResponse(),
                            userManagement.getmDeviceBindedUserInfoBean().getAccount(), userManagement.getmDeviceBindedUserInfoBean().getVendor());
                } else {
                    ((MainAcitivty) mActivity).creatAddDeviceFail(userManagement != null ? userManagement.getAliyunIoTResponse() : null, "", "");
                }
                break;
            // With arg1 0 the device was added, and obj is then the AliyunDeviceBean.
            case 65672:
                isBack = false;
                handler.removeCallbacksAndMessages(null);
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    // Tells the device list about the new device: what 65707, arg1 0 when
                    // DevicePkTypeUtil types the bean's pk as an NVR and 1 otherwise, arg2 1. The
                    // list fragments are then removed and the name page opens for the bean.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707,
                            DevicePkTypeUtil.getDevicePkType(((AliyunDeviceBean) msg.obj).pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    ((MainAcitivty) mActivity).creatFristEditName((AliyunDeviceBean) msg.obj);
                } else {
                    // A failure that carries a cloud response returns early and skips the generic
                    // toast. When that code is 2064, nothing further happens, so the page stays
                    // with its counter stopped and back allowed.
                    if (msg.obj instanceof AliyunDevice_IoTResponseBean) {
                        aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            // Code 2064 is not shown.
                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((MainAcitivty) mActivity).addDeviceForWifiExit();
                                ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                            return false;
                        }
                    }
                    // A failure with no response bean, or with a null response in it, only gets a
                    // toast and stays on this page.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                }
                break;
            case 65704:
                // arg1 1 is the timeout.
                if (msg.arg1 == 1) {
                    isBack = false;
                    handler.removeCallbacksAndMessages(null);
                    // The counter text is replaced by a red timeout message. Other arg1 values of
                    // this what are ignored.
                    getViewDataBinding().progress.setText(R.string.network_connection_timeout);
                    getViewDataBinding().progress.setTextColor(mActivity.getResources().getColor(R.color.red));
                }
                break;
            default:
                break;
        }
        // Every message, handled or not, returns false.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // The ticks are dropped first so none is posted after the view is gone. Unregistering
        // stops controller results from reaching this fragment.
        handler.removeCallbacksAndMessages(null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }
}
