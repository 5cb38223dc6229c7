/*
 * Adds a device from a serial number typed on this screen and reacts to the controller's reply.
 * The add button trims the bound text, rejects an empty value with a toast, and otherwise hands it
 * to AddDeviceController.parseNewQR. Replies arrive as Message objects in handleMessage, because
 * init registers the fragment with both LiveDataBusController and AddDeviceController;
 * onDestroyView removes both registrations. A success tells the device list to refresh (0 for an
 * NVR product key, 1 otherwise) and removes the add screens. A failure shows either a toast or the
 * activity's add-failure screen.
 */
package com.prirorio.smartcam.ui.fragment2;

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
import com.prirorio.smartcam.databinding.AddDeviceForSnLayoutBinding;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class AddDeviceForSNFragment extends BaseFragment<AddDeviceForSnLayoutBinding> implements TitleViewForStandard.TitleClick
        , LiveDataBusController.LiveDataBusCallBack , AcceptFromController {
    /**
     * Key used both to register on the bus in init and to unregister in onDestroyView, so the two
     * calls must keep passing the same value.
     */
    public static final String TAG = "AddDeviceForSNFragment";

    /**
     * Created and bound only in init, so addDevice relies on init having run first.
     */
    private ObservableField<String> sn;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_sn_layout;
    }



    private void addDevice(){
        // Trimming makes whitespace-only input count as empty, so "   " is rejected like "".
        String snN = sn.get().trim();
        String error = checkAddInfo(snN);
        // An empty result from checkAddInfo means the input passed; any other value is the message
        // to show.
        if (TextUtils.isEmpty(error)){
            //  连接设备 发送 监听器
            AddDeviceController.getInstance().parseNewQR(snN);
        }else {
            ToastUtils.getToastUtils().showToast(mActivity,error);
        }
    }

    /**
     * 取消焦点
     */
    private void cancleFous(){
        Utils.HideKeyboard(mActivity);
        getViewDataBinding().adddeviceLayoutProductKey.clearFocus();
    }

    /**
     * Returns "" when sn has text, else the localized "not empty" message; emptiness is the only
     * check.
     */
    private String checkAddInfo(String sn){
        String error = "";

        if (TextUtils.isEmpty(sn)){
            error = mActivity.getResources().getString(R.string.product_key_not_empty);
        }

        return error;
    }

    @Override
    protected void init() {
        //添加绑定数据
        //创建事件接收 用于接收其他部分 交换数据
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        // From here on, results of parseNewQR are delivered to handleMessage until onDestroyView
        // removes the registration.
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device),this);
        // 赋默认值
        sn = new ObservableField<>("");
        // Binds the empty default so the input field starts blank rather than null.
        getViewDataBinding().setSn(sn);
        // Both buttons use this fragment as their listener and are told apart by id in
        // onSingleClick.
        getViewDataBinding().adddeviceLayoutAddSure.setOnClickListener(this);
        getViewDataBinding().adddeviceLayoutNoProductKeyFound.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            // The keyboard is hidden and focus cleared before the explanation screen opens, so the
            // serial field does not keep the keyboard up behind it.
            case R.id.adddevice_layout_no_product_key_found:
                cancleFous();
                ((MainAcitivty) mActivity).creatAddDeviceExplainFragment();
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.adddevice_layout_add_sure:
                addDevice();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            // For 65544, arg1 0 is the success branch and arg2 then selects the payload type in
            // obj; any other arg1 is a failure.
            case 65544:
                if (message.arg1 == 0){
                    switch (message.arg2){
                        // With arg2 10006, obj is an AliyunDeviceBean; the list gets 65707 with
                        // arg1 0 for an NVR key or 1 otherwise and arg2 1, then the add screens
                        // close and name editing opens.
                        case 10006:
                            AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) message.obj;
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                    Message.obtain(null, 65707, DevicePkTypeUtil.getDevicePkType(aliyunDeviceBean.pk,null)
                                            == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR? 0 : 1, 1));
                            ((MainAcitivty)mActivity).removeListNoBaseAllFragment();
                            //跳转至编辑设备名称界面
                            ((MainAcitivty)mActivity).creatFristEditName(aliyunDeviceBean);
                            break;
                        default:
                            // Every other success arg2 carries a ParcelablePoolObject whose bundle
                            // holds an AliyunIoTResponse under "success_msg"; its data string is
                            // JSON that fastjson turns into a DeviceInfoBean.
                            ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) message.obj;
                            AliyunIoTResponse aliyunIoTResponse = parcelablePoolObject.getData().getParcelable("success_msg");


                            String s = aliyunIoTResponse.getData();
                            DeviceInfoBean deviceInfoBean = JSON.parseObject(s, DeviceInfoBean.class);
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.add_device_success));
                            // Hands the device to the device list (0 for NVR, 1 otherwise), which
                            // opens the name editor once it has reloaded, and removes the add screens.
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                    Message.obtain(null, 1048664, DevicePkTypeUtil.getDevicePkType(deviceInfoBean.getProductKey()
                                    ,null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR? 0 : 1,1,deviceInfoBean));
                            ((MainAcitivty)mActivity).removeListNoBaseAllFragment();
                            break;

                    }
                }else if (message.arg2 == -1){
                    // On failure with arg2 -1, obj is already the text to show.
                    ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                }else {


                    // Other failures carry the response wrapper; a null inner response falls back
                    // to the generic failure toast.
                    AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) message.obj;
                    AliyunIoTResponse aliyunIoTResponse = aliyunDevice_IoTResponseBean.getAliyunIoTResponse();
                    if (aliyunIoTResponse != null){
                        // code 2064 gets no failure dialog
                        if (aliyunIoTResponse.getCode() != 2064){
                            ((MainAcitivty)mActivity).creatAddDeviceFail(aliyunIoTResponse,"","");
                        }
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.add_device_fail));
                    }
                }
                break;
            case 1048658:
                // The failure screen always opens here; account and vendor are filled only when
                // arg1 is 0 and bound-user info is present, otherwise both are empty strings.
                int code = message.arg1;

                AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) message.obj;
                if (code == 0 && aliyunDevice_IoTResponseBean != null && aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean() != null){
                    // The bound-user info is read only when the bean and its bound-user info exist.
                    String account = aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getVendor();
                    ((MainAcitivty)mActivity).creatAddDeviceFail((aliyunDevice_IoTResponseBean != null? aliyunDevice_IoTResponseBean.aliyunIoTResponse : null),account, vendor);

                }else {

                    ((MainAcitivty)mActivity).creatAddDeviceFail((aliyunDevice_IoTResponseBean != null? aliyunDevice_IoTResponseBean.aliyunIoTResponse : null),"","");

                }
                break;
            default:
                break;
        }



        // false is returned for every message.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Undoing both registrations from init stops the singletons from calling into this
        // fragment after its view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }
}
