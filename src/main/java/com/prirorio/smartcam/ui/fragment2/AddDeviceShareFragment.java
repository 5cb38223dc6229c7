/*
 * Lets the user paste or scan a device-sharing link and adds the shared device from it. The text
 * is held in an observable field that exists only once setContextString has run, and init binds
 * whatever reference is held at that moment, so that call must come first for the layout to show
 * and edit the text. Tapping the confirm view checks the link's form, vendor and expiry, then
 * passes a rebuilt query to AddDeviceController. Results come back through handleMessage. Both
 * registrations made in init are removed in onDestroyView, which also clears the clipboard.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunDevice_IoTResponseBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.AcceptFromController;
import com.prirorio.smartcam.controller.AddDeviceController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AddDeviceShareLayoutBinding;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.ScanCodeActivity;
import com.prirorio.smartcam.util.ClipboardManagerUtil;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.DeviceQrUtil2;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.Map;

public class AddDeviceShareFragment extends BaseFragment<AddDeviceShareLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AcceptFromController {

    public static final String TAG = "AddDeviceShareFragment";
    /**
     * Two-way bound to the layout's text; null until setContextString creates it, and while null
     * setContext does nothing.
     */
    private ObservableField<String> context;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_share_layout;
    }

    @Override
    protected void init() {
        // The bus registration under TAG and the controller registration are both undone in
        // onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_sharing_added), this);
        // The right title icon is the scan button; its click arrives as im_right and opens the
        // scanner.
        getViewDataBinding().title.setImRightShow(R.mipmap.title_scan_qr_code);
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().clean.setOnClickListener(this);
        getViewDataBinding().setContext(context);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv:
                // Any exception in this block, such as a missing or non-numeric expireTime making
                // parseLong throw, is caught and ignored, so the tap then has no visible effect.
                try {
                    String shareStr=Utils.replaceBlank(context.get());
                    if (DeviceQrUtil2.checkIsShareUrl(shareStr)) {
                        // The vendor may come under either "app-vendor" or "appVendor"; the
                        // hyphenated key wins when both are present.
                        Map pk = DeviceQrUtil2.seviceShareUrl(shareStr);
                        String vendor="";
                        if (!TextUtils.isEmpty((String) pk.get("app-vendor")))
                            vendor=(String)pk.get("app-vendor");
                        else if (!TextUtils.isEmpty((String) pk.get("appVendor")))
                            vendor=(String)pk.get("appVendor");
                        if (!vendor.equals(mActivity.getResources().getString(R.string.app_vendor))) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.app_does_not_support_adding_sharing_links));
                            return;
                        }
                        // expireTime is in seconds, so the clock is divided by 1000: with
                        // expireTime 1000, a clock of 1,000,500 ms gives 1000 and passes, while
                        // 1,001,000 ms gives 1001 and the link counts as expired.
                        if (Long.parseLong((String) pk.get("expireTime")) < (System.currentTimeMillis() / 1000)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.the_sharing_link_has_expired));
                            return;
                        }
                        // Only the vendor and qrKey are forwarded; any other parameters in the
                        // link are dropped.
                        AddDeviceController.getInstance().addDeviceForQr("app-vendor=" + vendor + "&qrKey=" + (String) pk.get("qrKey"));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_link_content_invalid));
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.im_right:
                startQRCode();
                break;
            case R.id.clean:
                setContext("");
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Creates the field on first use, so later calls just update the same field.
     */
    public void setContextString(String string) {
        if (context == null) context = new ObservableField<>();
        setContext(string);
    }

    public void setContext(String string) {
        if (context != null) {
            string=Utils.replaceBlank(string);
            context.set(string);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Both message codes are handled identically; arg1 of 0 means success.
        switch (message.what) {
            case 65544:
            case 65556:
                if (message.arg1 == 0) {
                    // With arg2 of 10006 the payload is an AliyunDeviceBean; otherwise it is a
                    // ParcelablePoolObject carrying an AliyunIoTResponse under "success_msg".
                    if (message.arg2 == 10006) {
                        // The bus message's arg1 is 0 for an NVR product key and 1 for any other
                        // type.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, DevicePkTypeUtil.getDevicePkType(((AliyunDeviceBean) message.obj).pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((MainAcitivty) mActivity).creatFristEditName(((AliyunDeviceBean) message.obj));
                    } else {
                        ParcelablePoolObject poolObject_success = (ParcelablePoolObject) message.obj;
                        AliyunIoTResponse aliyunIoTResponse = poolObject_success.getData().getParcelable("success_msg");
                        DeviceInfoBean deviceInfoBean = JSON.parseObject(aliyunIoTResponse.getData(), DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664, DevicePkTypeUtil.getDevicePkType(deviceInfoBean.getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1, deviceInfoBean));
                    }
                } else {
                    // An arg2 of -1 means obj is already the text to show, so no response bean is
                    // read.
                    if (message.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                        return false;
                    }
                    AliyunIoTResponse data = ((AliyunDevice_IoTResponseBean) message.obj).getAliyunIoTResponse();
                    if (data != null) {
                        // Response code 2064 suppresses the failure dialog without any message.
                        if (data.getCode() != 2064)
                            ((MainAcitivty) mActivity).creatAddDeviceFail(data, "", "");
                    } else
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                }
                break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        AddDeviceController.getInstance().removeAcceptFromController(this);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Clears the clipboard as the view goes away, so pasted share text does not outlive this
        // screen.
        ClipboardManagerUtil.clearClipboard();
        super.onDestroyView();
    }

    private void startQRCode() {
        // The scanner starts only if the activity reports the camera permission as granted; the
        // same request code goes in the extra and in the result request.
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", 11004);
            mActivity.startActivityForResult(intent, 11004);
        }
    }

}
