/*
 * Shows progress while a scanned-code add is in flight, then reacts to the bind, add or timeout
 * result from the bus. init starts the radar animation and a main-thread handler that counts a
 * percentage, and registers with the bus and AddDeviceController. handleMessage clears isBack on
 * each result code it handles and opens the success or failure screens through MainAcitivty. A
 * timeout stops the counter and shows a single-button dialog; confirming it leaves the Wi-Fi add
 * flow through selectResult. onDestroyView cancels pending ticks and undoes both registrations.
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
import com.prirorio.smartcam.databinding.AddDeviceForQrLoadLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.StandardInterfaceDlogFragment;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * 二维码添加 界面
 *
 **/
public class AddDeviceForQRLoadFragment extends BaseFragment<AddDeviceForQrLoadLayoutBinding> implements
        StandardInterfaceDlogFragment.SelectResult,
        TitleViewForStandard.TitleClick,
        LiveDataBusController.LiveDataBusCallBack, AcceptFromController {
    public static final String TAG = "AddDeviceForQRLoadFragment";
    /**
     * True while the add is running: back is blocked with a toast. Once a result sets it to false,
     * back leaves the flow.
     */
    boolean isBack;

    /**
     * Each tick shows msg.what as a percentage and schedules the next value 600 ms later. From 0
     * this shows 0% up to 98%, about 59 seconds, then stops when 99 arrives.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (getViewDataBinding().progress != null) {
                if (msg.what < 99) {
                    getViewDataBinding().progress.setText("" + msg.what + "%");
                    handler.sendEmptyMessageDelayed(++msg.what, 600);
                }
            }
        }
    };

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        getViewDataBinding().radar.start();
        // The first tick comes 600 ms after init, so the counter starts at 0%.
        handler.sendEmptyMessageDelayed(0, 600);
        isBack = true;
    }

    @Override
    public boolean onBackPressed() {
        // While isBack is false, back calls addDeviceForWifiExit and is consumed. Otherwise a wait
        // toast is shown, and returning true still consumes the press.
        if (!isBack) {
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
            return true;
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string
                    .adding_devices_distribution_network_wait_patiently));
        }
        return isBack;
    }

    @Override
    public void onDestroyView() {
        // Removing every pending tick stops the handler from touching the binding after the view
        // is gone.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_qr_load_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        AliyunIoTResponse aliyunIoTResponse;
        AliyunDevice_IoTResponseBean userManagement;
        switch (msg.what) {
            case 1048658:
                // Any bind result ends the wait, so a later back press exits instead of showing
                // the wait toast.
                isBack = false;
                if (msg.arg1 == 0 && msg.obj != null && ((AliyunDevice_IoTResponseBean) msg.obj).getmDeviceBindedUserInfoBean() != null) {
                    // The bound-user info is read only when the bean and its bound-user info exist.
                    userManagement = (AliyunDevice_IoTResponseBean) msg.obj;
                    //设备绑定失败
                    String account = userManagement.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = userManagement.getmDeviceBindedUserInfoBean().getVendor();
                    aliyunIoTResponse = userManagement.getAliyunIoTResponse();
                    ((MainAcitivty) mActivity).addDeviceForWifiExit();
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, account, vendor);
                } else {
                    userManagement = (AliyunDevice_IoTResponseBean) msg.obj;
                    ((MainAcitivty) mActivity).addDeviceForWifiExit();
                    ((MainAcitivty) mActivity).creatAddDeviceFail(
                            userManagement != null ? userManagement.getAliyunIoTResponse() : null, "", "");
                }
                break;
            case 65672:
                isBack = false;
                // An arg1 of 0 means msg.obj is the added device bean; the list update and first
                // name edit follow the same path as the options screen.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string
                            .add_device_success));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain
                            (null, 65707,
                                    DevicePkTypeUtil.getDevicePkType(((AliyunDeviceBean) msg.obj).pk, null) ==
                                            DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    ((MainAcitivty) mActivity).creatFristEditName(((AliyunDeviceBean) msg.obj));
                } else {
                    // Without a bean holding a response, the code falls through to the generic
                    // failure toast below.
                    if (msg.obj instanceof AliyunDevice_IoTResponseBean) {
                        aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            //错误码 2064 不提示
                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((MainAcitivty) mActivity).addDeviceForWifiExit();
                                ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "",
                                        "");
                            }
                            // Returning here skips the generic toast, because the failure dialog
                            // has already been shown or the code was deliberately left silent.
                            return false;
                        }
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string
                            .add_device_fail));
                }
                break;
            case 65704:
                // Only arg1 1 counts; other values of this code are ignored.
                if (msg.arg1 == 1) {
                    //说明超时了
                    isBack = false;
                    addError();
                }
                break;
            default:
                break;
        }
        return false;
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
            default:
                break;
        }
    }

    @Override
    public void selectResult(boolean isEnter, int selectType) {
        // Only a confirm leaves the Wi-Fi add flow; any other result keeps the screen open.
        if (isEnter) {
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
        }
    }

    public void addError() {
        // The ticks are cleared first, or the next one would overwrite the timeout text with a
        // percentage.
        handler.removeCallbacksAndMessages(null);
        String timeOutStr = mActivity.getResources().getString(R.string.device_scan_code_timeout_qr_code_has_expired);
        getViewDataBinding().progress.setText(timeOutStr);
        getViewDataBinding().progress.setTextColor(mActivity.getResources().getColor(R.color.red));
        // Type 0 goes to the dialog, and its confirm result arrives in selectResult.
        showDialogFragment(timeOutStr, 0);
    }

    public void showDialogFragment(String content, int type) {
        StandardInterfaceDlogFragment standardInterfaceDlogFragment = new StandardInterfaceDlogFragment<>();
        // With cancel hidden, the only choice left is confirm, which exits the flow.
        standardInterfaceDlogFragment.hideCanle();
        standardInterfaceDlogFragment.initContent(content, type, true);
        standardInterfaceDlogFragment.setInterface(this);
        // showNow adds the dialog at once through the child manager, so it is tied to this
        // fragment's lifecycle.
        standardInterfaceDlogFragment.showNow(getChildFragmentManager(),
                "StandardDlogFragment");
    }
}
