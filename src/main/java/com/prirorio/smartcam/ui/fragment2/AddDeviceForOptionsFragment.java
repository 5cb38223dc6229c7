/*
 * Lists the ways to add a device and routes each pick to the matching setup screen, scanner or
 * search, and also turns add and bind results from the message bus into success or failure
 * feedback. init registers the fragment with AddDeviceController and the bus under TAG, fills the
 * RecyclerView from creatAddDeviceChooseBean, and sets the titled header. Taps go from the adapter
 * to onItemClick, which switches on each item's type rather than its row position. Bus results
 * reach handleMessage, which notifies "DeviceListNewFragment", clears screens through
 * MainAcitivty, or shows a failure dialog or toast. onDestroyView undoes both registrations made
 * in init.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AddDeviceForOptionsAdapter;
import com.prirorio.smartcam.bean.AddDeviceChooseBean;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunDevice_IoTResponseBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.AcceptFromController;
import com.prirorio.smartcam.controller.AddDeviceController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AddDeviceForOptionsLayoutBinding;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.ScanCodeActivity;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.WifiUtil;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里是添加设备的方式
 *
 **/
public class AddDeviceForOptionsFragment extends BaseFragment<AddDeviceForOptionsLayoutBinding> implements LiveDataBusController
        .LiveDataBusCallBack, AddDeviceForOptionsAdapter.onClick, TitleViewForStandard.TitleClick, AcceptFromController {
    /**
     * Key passed to both addRegister and removeRegister, so bus messages sent to this name reach
     * handleMessage while the view exists.
     */
    public static final String TAG = "AddDeviceForOptionsFragment";
    private AddDeviceForOptionsAdapter addDeviceForOptionsAdapter;
    /**
     * The length of this array sets how many options are built: one row per icon, five rows in
     * all, so both string arrays read in creatAddDeviceChooseBean must hold at least five entries.
     */
    int icons[] = new int[]{R.mipmap.add_device_qr, R.mipmap.add_device_ap, R.mipmap.add_device_san, R.mipmap
            .add_device_sn, R.mipmap.add_device_sn2};

    @Override
    protected void init() {
        // Both registrations are removed again in onDestroyView; keeping them paired stops
        // callbacks from reaching a fragment whose view is gone.
        AddDeviceController.getInstance().addAcceptFromController(this);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        addDeviceForOptionsAdapter = new AddDeviceForOptionsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getViewDataBinding().recycler.setLayoutManager(layoutManager);
        getViewDataBinding().recycler.setAdapter(addDeviceForOptionsAdapter);
        // The listener is set before the data, so a row is never shown without a click handler.
        addDeviceForOptionsAdapter.setListener(this);
        addDeviceForOptionsAdapter.setData(creatAddDeviceChooseBean());
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.how_add), this);
    }

    /*设备的增加方式*/
    private List<AddDeviceChooseBean> creatAddDeviceChooseBean() {
        // Title and explanation share an index with icons, so the three arrays must keep the same
        // order.
        String[] title = mActivity.getResources().getStringArray(R.array.device_type_add);
        String[] content = mActivity.getResources().getStringArray(R.array.device_type_add_explain);
        ArrayList<AddDeviceChooseBean> addDeviceChooseBeans = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            AddDeviceChooseBean addDeviceChooseBean = new AddDeviceChooseBean();
            addDeviceChooseBean.setIcon(icons[i]);
            // Row index and type differ: index 0 gives type 1, 1 gives 2, 2 gives 0, 3 gives 4,
            // and 4 gives 3. onItemClick switches on the type, so the third row (index 2, type 0)
            // opens the scanner. Reordering icons alone changes which screen a row opens.
            switch (i) {
                case 0:
                    addDeviceChooseBean.setTitle(title[i]);
                    addDeviceChooseBean.setContext(content[i]);
                    addDeviceChooseBean.setType(1);
                    break;
                case 1:
                    addDeviceChooseBean.setTitle(title[i]);
                    addDeviceChooseBean.setContext(content[i]);
                    addDeviceChooseBean.setType(2);
                    break;
                case 2:
                    addDeviceChooseBean.setTitle(title[i]);
                    addDeviceChooseBean.setContext(content[i]);
                    addDeviceChooseBean.setType(0);
                    break;
                case 3:
                    addDeviceChooseBean.setTitle(title[i]);
                    addDeviceChooseBean.setContext(content[i]);
                    addDeviceChooseBean.setType(4);
                    break;
                case 4:
                    addDeviceChooseBean.setTitle(title[i]);
                    addDeviceChooseBean.setContext(content[i]);
                    addDeviceChooseBean.setType(3);
                    break;
                default:
                    break;
            }
            addDeviceChooseBeans.add(addDeviceChooseBean);
        }
        return addDeviceChooseBeans;
    }


    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_options_layout;
    }


    @Override
    public boolean handleMessage(Message msg) {
        AliyunIoTResponse aliyunIoTResponse;
        AliyunDevice_IoTResponseBean userManagement;
        switch (msg.what) {
            // Both codes are handled alike: arg1 of 0 means the add worked, and any other value
            // means it failed, with arg2 telling how msg.obj must be cast.
            case 65544:
            case 65556:
                if (msg.arg1 == 0) {
                    AliyunDeviceBean aliyunDeviceBean;
                    // With arg2 10006, msg.obj is the device bean itself, and its pk picks the
                    // list update.
                    if (msg.arg2 == 10006) {
                        aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        // The list fragment gets arg1 0 for an NVR product key and 1 for any other
                        // type, with arg2 1; the add screens are then cleared, and the first name
                        // edit opens for the new device.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null,
                                65707, DevicePkTypeUtil
                                        .getDevicePkType(aliyunDeviceBean.pk, null) ==
                                        DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((MainAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    } else {
                        // Other successes wrap a bundle whose "success_msg" parcelable holds a
                        // response, and its data string is JSON parsed into DeviceInfoBean.
                        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
                        AliyunIoTResponse iotResponse = (AliyunIoTResponse) object.getData().getParcelable("success_msg");
                        DeviceInfoBean deviceInfoBean = JSON.parseObject(iotResponse.getData(), DeviceInfoBean
                                .class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string
                                .add_device_success));
                        // Uses the same NVR test as above but a different code, and carries the
                        // parsed bean as obj so the list can use it directly.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain
                                (null, 1048664,
                                        DevicePkTypeUtil.getDevicePkType(deviceInfoBean.getProductKey(), null) ==
                                                DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1, deviceInfoBean));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    }
                } else {
                    //设备添加失败 错误提示
                    if (msg.arg2 == -1) {
                        // An arg2 of -1 means msg.obj is already a readable message string, shown
                        // as it is.
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    } else {
                        userManagement = (AliyunDevice_IoTResponseBean) msg.obj;
                        aliyunIoTResponse = userManagement.getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            //错误码 2064 不提示
                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "",
                                        "");
                            }
                        } else {
                            // With no response inside the bean there is no code to show, so a
                            // generic failure toast is used instead.
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R
                                    .string.add_device_fail));
                        }
                    }
                }
                break;
            case 1048658:
                if (msg.arg1 == 0 && msg.obj != null && ((AliyunDevice_IoTResponseBean) msg.obj).getmDeviceBindedUserInfoBean() != null) {
                    // Bind failure with arg1 == 0: the bound user's account and vendor are shown
                    // when the bean and its bound-user info exist.
                    userManagement = (AliyunDevice_IoTResponseBean) msg.obj;
                    //设备绑定失败
                    String account = userManagement.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = userManagement.getmDeviceBindedUserInfoBean().getVendor();
                    aliyunIoTResponse = userManagement.getAliyunIoTResponse();
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, account, vendor);
                } else {
                    // Reached when arg1 is not 0, or obj or its bound-user info is null; a null
                    // bean passes a null response, and account and vendor are empty strings.
                    userManagement = (AliyunDevice_IoTResponseBean) msg.obj;
                    ((MainAcitivty) mActivity).creatAddDeviceFail(
                            userManagement != null ? userManagement.getAliyunIoTResponse() : null, "", "");
                }
                break;
            default:
                break;
        }
        // Every branch returns false, including unhandled codes.
        return false;
    }

    /*进入局域网初始化界面*/
    private void creatAddDeviceLANInitFragment(AddDeviceForDeviceInitFragment.AddDevoceType addDevoceType) {
        ((MainAcitivty) mActivity).creatAddDeviceForLANInitFragment(addDevoceType);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps late bus or controller callbacks from touching the
        // binding after the view is destroyed.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the activity.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }


    @Override
    public void onItemClick(AddDeviceChooseBean addDeviceChooseBean) {
        switch (addDeviceChooseBean.getType()) {
            case 0:
                /*二维码设备添加*/
                startQRCode(11002);
                break;
            case 1:
                // Types 1 and 2 need both location permissions; if the check returns false, the
                // tap does nothing further.
                if (!((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    return;
                }
                /*二维码方式添加*/
                creatAddDeviceLANInitFragment(AddDeviceForDeviceInitFragment.AddDevoceType.QR_ADD);
                break;
            case 2:
                if (!((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    return;
                }
                /*WIFI设备添加*/
                creatAddDeviceLANInitFragment(AddDeviceForDeviceInitFragment.AddDevoceType.WIFI_ADD);
                break;
            case 3:
                /*序列号添加*/
                ((MainAcitivty) mActivity).creatAddDeviceForSerialNumberFragment();
                break;
            case 4:
                /*搜索在线设备*/
                if (WifiUtil.checkWifiIsOpen()) {
                    ((MainAcitivty) mActivity).creatAddDeviceForSearchFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.confirm_whether_wifi_turned_on));
                }
                break;
            default:
                break;
        }
    }

    private void startQRCode(int requestCode) {
        /*打开扫码界面*/
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", requestCode);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Only the header's back view is handled, and it goes through the activity's back
        // handling.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
