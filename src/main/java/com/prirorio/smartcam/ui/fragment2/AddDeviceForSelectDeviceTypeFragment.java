/*
 * Lets the user pick how to add a device and turns the results of an add attempt into screens and
 * list updates. init registers the fragment with the LiveDataBusController and AddDeviceController
 * singletons and wires the title bar and six cards to onSingleClick; onDestroyView undoes both
 * registrations. Clicks start a LAN setup, a QR scan, or a sharing flow through the hosting
 * MainAcitivty. handleMessage then branches on message codes: on success it notifies the device
 * list and clears fragments, and on failure it shows a toast or a failure screen.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunDevice_IoTResponseBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.AcceptFromController;
import com.prirorio.smartcam.controller.AddDeviceController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AddDeviceForSelectDeviceTypeLayoutBinding;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.ScanCodeActivity;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Every navigation call casts mActivity to MainAcitivty, so this fragment works only inside that
 * activity; any other host throws ClassCastException on the first such call.
 */
public class AddDeviceForSelectDeviceTypeFragment extends BaseFragment<AddDeviceForSelectDeviceTypeLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AcceptFromController {

    /**
     * Key under which this fragment registers on the bus; the same key must be passed to
     * removeRegister in onDestroyView.
     */
    public static final String TAG = "AddDeviceForSelectDeviceTypeFragment";

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_select_device_type_layout;
    }

    @Override
    protected void init() {

        // Each registration made here has a matching removal in onDestroyView, in the same order,
        // so it lasts exactly as long as the view.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        AddDeviceController.getInstance().addAcceptFromController(this);

        // Passing this as the TitleClick makes the title's back button and right-hand "how to add"
        // text reach onSingleClick as R.id.back and R.id.tv_right.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(com.prirorio.smartcam.R.string.add_device), mActivity.getResources().getString(R.string.how_add), AddDeviceForSelectDeviceTypeFragment.this);

        // Indexes 0, 2, 3 and 4 are read and index 1 is skipped, so the array needs at least five
        // entries or this throws ArrayIndexOutOfBoundsException; tv2 and tv5 take separate strings
        // instead.
        String[] deviceTypeTypeRes = mActivity.getResources().getStringArray(R.array.device_type_title);

        getViewDataBinding().tv.setText(deviceTypeTypeRes[0]);
        getViewDataBinding().tv1.setText(deviceTypeTypeRes[2]);
        getViewDataBinding().tv2.setText(mActivity.getResources().getString(R.string.ordinary_camera));
        getViewDataBinding().tv3.setText(deviceTypeTypeRes[3]);
        getViewDataBinding().tv4.setText(deviceTypeTypeRes[4]);
        getViewDataBinding().tv5.setText(mActivity.getResources().getString(R.string.add_sharing_device));


        // All six cards share this one listener; the switch in onSingleClick tells them apart by
        // view id.
        getViewDataBinding().card1.setOnClickListener(this);
        getViewDataBinding().card2.setOnClickListener(this);
        getViewDataBinding().card3.setOnClickListener(this);
        getViewDataBinding().card4.setOnClickListener(this);
        getViewDataBinding().card5.setOnClickListener(this);
        getViewDataBinding().card6.setOnClickListener(this);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // 怎样添加设备
                ((MainAcitivty) mActivity).addAddDeviceTypeFragment();
                break;

            // The LAN flow starts only when checkAppPermission returns true for both location
            // permissions; otherwise this click does nothing more.
            case R.id.card1:
                // LAN setup needs location permission
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION))
                    ((MainAcitivty) mActivity).creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDevoceType.QR_ADD);
                break;
            // Four cards fall through to one scan with one request code, so the scan result alone
            // cannot tell which of these cards was tapped.
            case R.id.card2:
            case R.id.card3:
            case R.id.card4:
            case R.id.card5:
                startQRCode(11004);
                break;
            case R.id.card6:
                ((MainAcitivty) mActivity).creatAddDeviceShareFragment("");
                break;
        }
    }

    /**
     * The code is sent both as the "requestCode" extra and as the request code. Because the
     * activity starts the scan, the result goes back to the activity and not to this fragment.
     */
    private void startQRCode(int type) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", type);
            mActivity.startActivityForResult(intent, type);
        }
    }


    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 65544:
            case 65556:
                // On the arg1 == 0 path, arg2 decides the payload type: 10006 means obj is an
                // AliyunDeviceBean; any other value means obj is a ParcelablePoolObject wrapping a
                // Bundle.
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        // Tells the list fragment to refresh: arg1 is 0 when the product key maps
                        // to DEVICE_TYPE_NVR and 1 otherwise, so an NVR key sends (65707, 0, 1).
                        // The user is then sent to naming the new device.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                Message.obtain(null, 65707, DevicePkTypeUtil.getDevicePkType(aliyunDeviceBean.pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((MainAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    } else {
                        Object obj = msg.obj;
                        Bundle bundle = ((ParcelablePoolObject) obj).getData();
                        // The "success_msg" response carries the device as a JSON string, which is
                        // parsed into DeviceInfoBean to read its product key.
                        AliyunIoTResponse commonResponse = bundle.getParcelable("success_msg");
                        String step1 = commonResponse.getData();
                        DeviceInfoBean bean1 = JSON.parseObject(step1, DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        // Uses the same NVR-to-0, else-1 rule as above, but also passes the parsed
                        // bean along so the list can use it.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                Message.obtain(null, 1048664, DevicePkTypeUtil.getDevicePkType(bean1.getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1, bean1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    }

                } else if (msg.arg2 == -1) {
                    // When arg2 is -1, obj is a ready-made message string and is shown as is.
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                    AliyunIoTResponse mAliyunIoTResponseBean = aliyunDevice_IoTResponseBean.getAliyunIoTResponse();
                    // A missing inner response falls back to the generic failure toast; any other
                    // code except 2064 opens the failure screen without owner details.
                    if (mAliyunIoTResponseBean != null) {
                        // 2064 is not shown as an add failure here
                        if (mAliyunIoTResponseBean.getCode() != 2064) {
                            ((MainAcitivty) mActivity).creatAddDeviceFail(mAliyunIoTResponseBean, "", "");
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                    }
                }
                break;
            case 1048658:
                // The cast succeeds even when obj is null, and both branches below check for null
                // before reading fields.
                AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                if (msg.arg1 == 0) {
                    // the device is already bound; show who holds it
                    String userName = "";
                    String vendor = "";
                    if (aliyunDevice_IoTResponseBean != null && aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean() != null) {
                        userName = aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getAccount();
                        vendor = aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getVendor();
                    }
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_IoTResponseBean != null ? aliyunDevice_IoTResponseBean.aliyunIoTResponse : null, userName, vendor);
                } else {
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_IoTResponseBean != null ? aliyunDevice_IoTResponseBean.aliyunIoTResponse : null, "", "");
                }
                break;
        }

        // Returns false for every message, handled or not.
        return false;
    }

}
