/*
 * Guides the user through Wi-Fi distribution, which puts a device onto the network using the SSID
 * and password given to setWifi, and plays a spoken prompt while the screen is open. nowStatus
 * tracks the hotspot step: gotoWifi sets go_to_connect and opens the system Wi-Fi settings, and
 * onResume then checks whether the phone joined an "IPCAM_" hotspot. If it has,
 * checkNetworkHandler marks the step as connecting and shows a loading dialog; otherwise the run
 * is stopped. Bus and controller messages in handleMessage report results and errors, and each one
 * that ends a run sets onBackPressed back to true. Dialog confirmations return through
 * selectResult, which stops adding or reopens the Wi-Fi settings.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunDevice_IoTResponseBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.controller.AcceptFromController;
import com.prirorio.smartcam.controller.AddDeviceController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.SoundPoolController;
import com.prirorio.smartcam.databinding.AddDeviceWifiDistributionNetworkLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.StandardBigDialogFragment;
import com.prirorio.smartcam.ui.fragment.StandardInterfaceDlogFragment;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.LanguageUtil;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.WifiUtil;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class AddDeviceWiFiDistributionNetworkFragment extends BaseFragment<AddDeviceWifiDistributionNetworkLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardInterfaceDlogFragment.SelectResult, AcceptFromController {

    public static final String TAG = "AddDeviceWiFiDistributionNetworkFragment";
    private String ssid = "";
    private String password = "";
    /**
     * True while back may leave the screen; it is false from starting the add until a result or
     * error message arrives.
     */
    private boolean onBackPressed = true;
    enum Status {no_connect,
        go_to_connect,
        connecting,
        connected}
    /**
     * Only go_to_connect makes onResume and the 65705 message act; the other states just record
     * progress.
     */
    Status nowStatus = Status.no_connect;
    // Any message shows the "checking network" loading dialog
    Handler checkNetworkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            nowStatus = Status.connecting;
            // The loading dialog uses id 65706, the same id stopProgress and the 65705 branch use
            // to dismiss it.
            if (mActivity != null)     ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.check_distribution_network), 65706, 60);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.add_device_wifi_distribution_network_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        nowStatus = Status.no_connect;
        getViewDataBinding().deviceApLayoutTitle.setInit(mActivity.getResources().getString(R.string.wireless_hotspot_connection), this);
        getViewDataBinding().deviceApLayoutTv3.setOnClickListener(this);
        getViewDataBinding().deviceApLayoutTv4.setOnClickListener(this);
        // Re-armed here because onDestroyView clears it, and the load listener plays the prompt
        // only while it is true.
        soundflag=true;
        initSound();
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed; while a run is in progress it shows a wait message instead of
        // leaving.
        if (onBackPressed) {
            AddDeviceController.getInstance().stopAddDevice();
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
            return true;
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.adding_devices_distribution_network_wait_patiently));
        return true;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.device_ap_layout_tv3:
                // Starts adding with the stored credentials and blocks back until a result message
                // turns it on again.
                AddDeviceController.getInstance().addLocalDevice(ssid, password);
                onBackPressed = false;
                break;
            case R.id.device_ap_layout_tv4:
                showDialogBigFragment(mActivity.getResources().getString(R.string.what_to_do_device_not_found), mActivity.getResources().getString(R.string.reasons_device_not_found), 0);
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    public void setWifi(String name, String pw) {
        ssid = name;
        password = pw;

        SeeApplication.getResourcesContext().getResources().getString(R.string.flow);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65672:
                // Any result, success or failure, allows back again.
                onBackPressed = true;
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, DevicePkTypeUtil.getDevicePkType(((AliyunDeviceBean) msg.obj).pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1,1));
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    ((MainAcitivty) mActivity).creatFristEditName(((AliyunDeviceBean) msg.obj));
                } else if (msg.obj instanceof AliyunDevice_IoTResponseBean) {
                    AliyunIoTResponse data = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
                    if (data != null) {
                        if (data.getCode() != 2064)
                            ((MainAcitivty) mActivity).creatAddDeviceFail(data, "", "");
                    } else
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                } else {
                    // Any other failure payload gets the generic failure text.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                }
                break;
            case 69646:
                showDialogFragment(mActivity.getResources().getString(R.string.network_configuration_parameters_abnormal_restart_try_again),69646);
                onBackPressed = true;
                break;
            case 69650:
                // stopProgress also resets nowStatus to no_connect, so a later onResume will not
                // recheck the hotspot.
                stopProgress();
                showDialogFragment(mActivity.getResources().getString(R.string.obtaining_device_binding_parameters_is_abnormal_restart_try_again),69650);
                onBackPressed = true;
                break;
            case 69653:
                onBackPressed = true;
                String showError = mActivity.getResources().getString(R.string.reasons_failure_network_distribution);
                if (msg.obj instanceof DCErrorCode) {
                    // The code and subcode are joined as text, which is then compared with the
                    // location-service code and shown in the message.
                    String error=((DCErrorCode) msg.obj).code+((DCErrorCode) msg.obj).subcode;
                    // this error asks the user to turn on the phone's location service
                    if (error.equals("10160560502"))
                    {
                        showDialogFragment(mActivity.getResources().getString(R.string.turn_on_mobile_location_service),69653);
                        return false;
                    }

                    // The error text takes the place of the "%d" placeholder in the resource
                    // string.
                    showError = showError.replace("%d", error);
                }
                // Request code 69646 means confirming this dialog stops adding through
                // selectResult.
                showDialogBigFragment(mActivity.getResources().getString(R.string.network_configuration_failed), showError, 69646);
                stopProgress();
                break;
            case 1048658:
                onBackPressed = true;
                // The bean may be null here; both branches pass null instead of its response in
                // that case.
                AliyunDevice_IoTResponseBean device_iotResponseBean = ((AliyunDevice_IoTResponseBean) msg.obj);
                if (msg.arg1 == 0 && device_iotResponseBean != null && device_iotResponseBean.getmDeviceBindedUserInfoBean() != null) {
                    // The bound-user info is read only when the bean and its bound-user info exist.
                    String username = device_iotResponseBean.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = device_iotResponseBean.getmDeviceBindedUserInfoBean().getVendor();
                    ((MainAcitivty) mActivity).creatAddDeviceFail(device_iotResponseBean != null ? device_iotResponseBean.getAliyunIoTResponse() : null, username, vendor);
                } else {
                    ((MainAcitivty) mActivity).creatAddDeviceFail(device_iotResponseBean != null ? device_iotResponseBean.getAliyunIoTResponse() : null, "", "");
                }
                break;
            case 69648:
                // Opens the Wi-Fi settings directly, while 69649 first asks in a dialog whose
                // confirmation opens them.
                gotoWifi();
                break;
            case 69649:
                showDialogFragment(mActivity.getResources().getString(R.string.Whetheto_manually_restore_WiFi_before_network_configuration),69649);
                break;
            case 65705:
                WifiInfo wifibean = WifiUtil.getNowWifiInfo();
                // contains is used rather than equals because getSSID usually wraps the name in
                // quotes; the branch acts only once the phone has left the target network.
                if (wifibean != null && !wifibean.getSSID().contains(ssid)) {
                    if (nowStatus == Status.go_to_connect) {
                        if (setWifiInfo()) {
                            // Drops any pending check message so it cannot reshow the loading
                            // dialog or set the status back to connecting.
                            checkNetworkHandler.removeCallbacksAndMessages(null);
                            nowStatus = Status.connected;
                            ((MainAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
                            ((MainAcitivty) mActivity).creatAddDeviceForWifiProcessFragment();
                        }
                    }

                }
                break;
        }
        return false;
    }

    @Override
    public void selectResult(boolean result, int type) {
        // A cancelled dialog does nothing; only confirmation acts on the request code.
        if (result) {
            switch (type) {
                case 69646:
                case 69650:
                case 69653:
                    AddDeviceController.getInstance().stopAddDevice();
                    break;
                case 69648:
                case 69649:
                    WifiUtil.openSystemWifi(mActivity);
                    break;
            }
        }
    }

    public void showDialogFragment(String context, int code) {
        StandardInterfaceDlogFragment standardDlogFragment = new StandardInterfaceDlogFragment();
        standardDlogFragment.hideCanle();
        standardDlogFragment.initContent(context, code, true);
        standardDlogFragment.setInterface(this);
        standardDlogFragment.showNow(getChildFragmentManager(), "StandardDlogFragment");
    }

    private void stopProgress() {
        // Skipped once the fragment is detached, since the activity may then be gone.
        if (isAdded()) {
            setNowStatus(Status.no_connect);
            ((MainAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
        }
    }

    public void gotoWifi() {
        nowStatus = Status.go_to_connect;
        WifiUtil.openSystemWifi(mActivity);
    }

    private boolean setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {
            WifiInfo wifibean = WifiUtil.getNowWifiInfo();
            if (wifibean != null) {
                String ssidLast = wifibean.getSSID();
                // Any SSID containing "IPCAM_" counts as the device hotspot; a closed Wi-Fi radio
                // or missing info gives false.
                if(!TextUtils.isEmpty(ssidLast)&&ssidLast.contains("IPCAM_"))
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pending check messages are removed and the prompt is stopped so neither acts after the
        // view is gone.
        checkNetworkHandler.removeCallbacksAndMessages(null);
        soundflag=false;
        SoundPoolController.getInstance().getSoundPool().stop(voiceId);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    public void setNowStatus(Status nowStatus) {
        this.nowStatus = nowStatus;
    }

    private void showDialogBigFragment(String title, String content, int requestCode) {
        StandardBigDialogFragment standardBigDialogFragment = new StandardBigDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_16);
        standardBigDialogFragment.initContent(title, content, requestCode, true);
        standardBigDialogFragment.showNow(getChildFragmentManager(), "StandardDlogFragment");
    }

    private boolean checkWifiProcessNoAdd() {
        // True when the activity holds no AddDeviceForWifiProcessFragment.
        if (((MainAcitivty) mActivity).getFragment("AddDeviceForWifiProcessFragment") == null) return true;
        return false;
    }

    boolean soundflag = true;
    int voiceId = 0;

    boolean isPause = false;

    private void initSound() {
        // Loads the Chinese or English prompt depending on the app language; the returned id is
        // kept so it can be played and stopped later.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), (LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.distribution_network : R.raw.distribution_network_en), 1);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    // Status 0 means the load succeeded; soundflag stops a load that finishes
                    // after onDestroyView from playing.
                    if (soundflag)soundPool.play(voiceId, 1, 1, 1, 0, 1);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    public boolean isPause() {
        return isPause;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // Only a return from the Wi-Fi settings opened by gotoWifi triggers the hotspot check.
        if (nowStatus == Status.go_to_connect) {
            // The check runs 500 ms after resuming, on the main thread's looper that onResume runs
            // on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (setWifiInfo()) {
                        // The loading step is shown only if the process fragment has not already
                        // been added.
                        if (checkWifiProcessNoAdd()) {
                            checkNetworkHandler.sendEmptyMessageDelayed(0, 300);
                        }
                    } else {
                        if (mActivity != null)
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_WIFI_hotspot), 3000);
                        // If the process fragment is already showing, it is told through the bus
                        // to handle the failure too.
                        if (!checkWifiProcessNoAdd())
                            LiveDataBusController.getInstance().sendBusMessage("AddDeviceForWifiProcessFragment", Message.obtain(null, 69650, 0));
                        nowStatus = Status.no_connect;
                        onBackPressed = true;
                        // Not joining a hotspot ends the run: status is reset, back is allowed and
                        // adding is stopped.
                        AddDeviceController.getInstance().stopAddDevice();
                    }
                }
            }, 500);
        }
    }
}
