/*
 * Shows a device's cloud-storage and 4G data-card service page and keeps it up to date from
 * messages. setDeviceInfoBean picks a display type from the device kind before the view exists;
 * init then binds observable fields to the layout, chooses which sections to show and asks the
 * ViewModel for cloud-package data or the switch state. Replies come back through handleMessage,
 * which fills the shared str1–str4 and yunOpen fields that the layout observes. Clicks open web
 * pages, toggle the cloud switch or copy the ICCID. onDestroyView resets every field to its
 * default.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.Card4GFlowInfoBean;
import com.prirorio.smartcam.bean.Card4gOrderInfoBean2;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.H5PayURL;
import com.prirorio.smartcam.bean.YunInfoBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.databinding.CloudServiceLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.WebViewActivity;
import com.prirorio.smartcam.util.AndroidDes3Util;
import com.prirorio.smartcam.util.ClipboardManagerUtil;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.LanguageUtil;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.CloudServiceViewModel;

import java.util.ArrayList;
import java.util.List;

public class CloudServiceFragment extends BaseViewModelFragment<CloudServiceViewModel, CloudServiceLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "CloudServiceFragment";
    /**
     * Must be set through setDeviceInfoBean before init runs, because init reads it without
     * waiting for any reply.
     */
    DeviceInfoBean mDeviceInfoBean = null;

    ObservableField<Integer> type = new ObservableField<>(1);//1显示云功能，3、4显示4G流量卡
    /**
     * For the cloud section, str1 holds the package name or a status message and str4 holds the
     * expiry line. For the 4G section, str2 holds the carrier or package name and str3 holds the
     * ICCID or expiry line.
     */
    ObservableField<String> str1 = new ObservableField<>("");
    ObservableField<String> str2 = new ObservableField<>("");
    ObservableField<String> str3 = new ObservableField<>("");
    ObservableField<String> str4 = new ObservableField<>("");

    /**
     * Bound to the cloud-storage switch row. It is changed only by setYunOpen, on a reply message
     * or on reset.
     */
    ObservableField<Boolean> yunOpen = new ObservableField<>(false);//false 关闭；true 开启

    @Override
    public int getLayoutId() {
        return R.layout.cloud_service_layout;
    }

    @Override
    public Class<CloudServiceViewModel> getModelClass() {
        return CloudServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registers this fragment under TAG so that bus messages reach handleMessage.
        // onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.service), this);
        getViewDataBinding().setType(type);
        getViewDataBinding().setSt1(str1);
        getViewDataBinding().setSt2(str2);
        getViewDataBinding().setSt3(str3);
        getViewDataBinding().setSt4(str4);
        getViewDataBinding().setYunOpen(yunOpen);
        getViewDataBinding().yunCl.setOnClickListener(this);
        getViewDataBinding().g4Cl.setOnClickListener(this);
        getViewDataBinding().yunOpenCl.setOnClickListener(this);
        getViewDataBinding().im6.setOnClickListener(this);

        // The row visibility chosen here is overwritten at the end of init by showYunOpen, which
        // also needs the custom-version cloud feature. This branch still decides whether the
        // switch state is queried.
        if (type.get()==2||type.get()==3||type.get()==4||mDeviceInfoBean.getOwned()!=1){
            ((CloudServiceLayoutBinding)getViewDataBinding()).yunOpenCl.setVisibility(View.GONE);
        }else {
            ((CloudServiceLayoutBinding)getViewDataBinding()).yunOpenCl.setVisibility(View.VISIBLE);

            getYunOpen();
        }

        if (type.get()==1){
            if (mDeviceInfoBean.getOwned()==1){
                // Only owners request the package info. The result arrives as the YunInfoBean
                // message in handleMessage.
                baseViewModel.getYunInfo(mDeviceInfoBean.getDeviceName());
            }else {
                setStr1(mActivity.getResources().getString(R.string.sharer_cannot_get_cloud_storage_package_information_contact_administrator));
                setStr4("");
            }
        }

        if (type.get()==3||type.get()==4){
            if (mDeviceInfoBean != null) {
                // Fills the carrier and ICCID only when the device reports an LTE config with a
                // non-empty CCID. Otherwise str2 and str3 keep their previous or reset values.
                if (mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null && !TextUtils.isEmpty(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID())) {
                    String type = "";
                    SeeApplication.getResourcesContext().getResources().getString(R.string.no_information);
                    // The reported service info is compared with three carrier names written in
                    // Chinese. Any other value, including null, falls through to the
                    // no-information text.
                    if ("中国移动".equals(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
                        type = SeeApplication.getResourcesContext().getResources().getString(R.string.china_mobile);
                    } else if ("中国电信".equals(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
                        type = SeeApplication.getResourcesContext().getResources().getString(R.string.china_telecom);
                    } else if ("中国联通".equals(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
                        type = SeeApplication.getResourcesContext().getResources().getString(R.string.china_unicom);
                    } else {
                        type = SeeApplication.getResourcesContext().getResources().getString(R.string.no_information);
                    }


                    setStr2(type);
                    setStr3(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID());

                }

            }
        }
        if (showYunOpen(type.get())) {
            getViewDataBinding().yunOpenCl.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().yunOpenCl.setVisibility(View.GONE);
        }
        // The no-data view appears only when none of the three checks reports a section to show.
        // For example, a type-3 device with an empty str3 shows it if Utils.show4g and
        // Utils.showYun both return false.
        if (showYunOpen(type.get()) || Utils.show4g(type, str3) || Utils.showYun(type)) {
            getViewDataBinding().noData.setVisibility(View.GONE);
        } else {
            getViewDataBinding().noData.setVisibility(View.VISIBLE);
        }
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
            // Only owners (getOwned() == 1) can open the cloud-storage page. Others get a
            // no-permission toast.
            case R.id.yun_cl:
                if (mDeviceInfoBean.getOwned() == 1) {
                    creatShowWebFragment2(mDeviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_have_this_right));
                }
                break;
            case R.id.g4_cl:
                // Does not open a page directly. The ViewModel's answer arrives as an H5PayURL
                // message, which then opens the purchase page.
                baseViewModel.get4gURL(mDeviceInfoBean);
                break;

            case R.id.yun_open_cl:
                // Requests the opposite of the currently shown state. The switch itself changes
                // only when the reply message reports the new state.
                setIsYunOpen(!yunOpen.get().booleanValue());
                break;
            case R.id.im6:
                // Copies whatever str3 holds at the moment, which init sets to the ICCID.
                ClipboardManagerUtil.copy(str3.get());
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.iccid_copied));
                break;
        }
    }

    @Override
    public void onFastClick(View view) {
    }


    /**
     * Builds the cloud-service H5 page URL and opens it in WebViewActivity, with the page type 3
     * and a title passed in the bundle.
     */
    private void creatShowWebFragment2(DeviceInfoBean mDeviceInfoBean1) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Resources resources = mActivity.getResources();
        bundle.putInt("type", 3);
        bundle.putString("title",  resources.getString(R.string.video_cloud_storage));
        String str = "";
        if (TextUtils.isEmpty(StringConstantResource.CLOUD_KEY)) {
            // Falls back to the device name when there is no nickname. The result is URL-encoded
            // twice before it is placed in the query.
            String nickName = TextUtils.isEmpty(mDeviceInfoBean1.getDeviceNickName()) ? mDeviceInfoBean1.getDeviceName() : mDeviceInfoBean1.getDeviceNickName();
            nickName = AndroidDes3Util.toURLEncoded(AndroidDes3Util.toURLEncoded(nickName));
            // The query carries the device name, language code, app key, user id, server site,
            // owner flag and online flag. Online is "1" only when getStatus() == 1 and "0" for any
            // other status.
            str = SeeApplication.getResourcesContext().getString(R.string.http) + StringConstantResource.HTTP_H5_URL + "/cloudService/index.html?deviceName=" + mDeviceInfoBean1.getDeviceName() + "&nickName=" + nickName + "&language=" + LanguageUtil.getLanguageToVerificationCode(LanguageUtil.getLanguage()) + "&appKey=" + StringConstantResource.CLOUD_KEY + "&userId=" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "&site=" + UserInfoController.getInstance().getUserInfoBean().getServerSite() + "&owner=" + mDeviceInfoBean.getOwned() + "&online=" + (mDeviceInfoBean.getStatus() == 1 ? "1" : "0");
        } else {
            String nickName = TextUtils.isEmpty(mDeviceInfoBean1.getDeviceNickName()) ? mDeviceInfoBean1.getDeviceName() : mDeviceInfoBean1.getDeviceNickName();
            nickName = AndroidDes3Util.toURLEncoded(AndroidDes3Util.toURLEncoded(nickName));
            str = SeeApplication.getResourcesContext().getString(R.string.http) + StringConstantResource.HTTP_H5_URL + "/cloudService/index.html?deviceName=" + mDeviceInfoBean1.getDeviceName() + "&nickName=" + nickName + "&language=" + LanguageUtil.getLanguageToVerificationCode(LanguageUtil.getLanguage()) + "&appKey=" + StringConstantResource.CLOUD_KEY + "&userId=" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "&site=" + UserInfoController.getInstance().getUserInfoBean().getServerSite() + "&owner=" + mDeviceInfoBean.getOwned() + "&online=" + (mDeviceInfoBean.getStatus() == 1 ? "1" : "0");
        }
        bundle.putString("url", str);
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Opens the purchase URL returned by the ViewModel, passing the card's customer ID as
     * cardType4g.
     */
    private void creatShowWeb4GFragment2(DeviceInfoBean mDeviceInfoBean1, String url) {
        // If the device has no property or LTE config, the exception from the chained getters is
        // caught and no page opens.
        try {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Resources resources = mActivity.getResources();
            bundle.putInt("type", 3);
            bundle.putString("title", resources.getString(R.string.g4_data_plan));
            bundle.putString("cardType4g", mDeviceInfoBean1.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            bundle.putString("url", url);
            intent.putExtras(bundle);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        } catch (Exception e) {

        }
    }


    /**
     * Maps the device kind to the display type: 4G to 3, WiFi to 1, WiFi+4G to 4. Any other kind
     * leaves type unchanged, which is 1 after a reset.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {
            setType(3);
        } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
            setType(1);
        } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
            setType(4);
        }
    }

    public void setType(Integer type) {
        this.type.set(type);
        // ObservableField.set notifies only when the value reference changes, so notifyChange
        // forces the binding to refresh even when the same value is set again. The other setters
        // below follow the same pattern.
        this.type.notifyChange();
    }

    public void setStr1(String s) {
        str1.set(s);
        str1.notifyChange();
    }

    public void setStr2(String s) {
        str2.set(s);
        str2.notifyChange();
    }

    public void setStr3(String s) {
        str3.set(s);
        str3.notifyChange();
    }

    public void setStr4(String s) {
        str4.set(s);
        str4.notifyChange();
    }

    @Override
    public void onDestroyView() {
        // Returns every bound field to its initial value so the next device shown does not inherit
        // the text or state of this one.
        setType(1);
        setStr1("");
        setStr2("");
        setStr3("");
        setStr4("");
        setYunOpen(false);
        // Unregisters before the parent tears down the view, so no later bus message updates
        // fields for a destroyed view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0X00005063:
                // A cloud-package reply counts as success only when arg1 is 0 and the payload is a
                // YunInfoBean. Every other case drops past the inner break to the purchase-first
                // text and clears str4.
                if (msg.arg1 == 0) {
                    if (msg.obj instanceof YunInfoBean) {
                        YunInfoBean yunInfoBean = (YunInfoBean) msg.obj;
                        setStr1(yunInfoBean.getOrderName());
                        // endTime is in seconds and is converted to milliseconds for formatting.
                        // For example, an endTime of 1000 becomes 1,000,000 ms.
                        setStr4(this.mActivity.getResources().getString(R.string.valid_until) + ":" + TimeUtils.millisecondToDate2(yunInfoBean.endTime * 1000L));
                        break;
                    }
                }
                setStr1(this.mActivity.getResources().getString(R.string.currently_cloud_service_package_please_purchase_first));
                setStr4("");
                break;
            case 0X00005111:
                Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean) msg.obj;
                // A null payload or an expiry time of 0 is treated as having no data plan. A valid
                // plan writes the package name and expiry into str2 and str3, replacing the
                // carrier and ICCID set in init.
                if (card4GFlowInfoBean == null||card4GFlowInfoBean.getExpiredTime()==0L) {
                    setStr2(this.mActivity.getResources().getString(R.string.no_4G_data_plan_please_purchase_first));
                    setStr3("");
                } else {
                    setStr2(card4GFlowInfoBean.getPackageName());
                    setStr3(this.mActivity.getResources().getString(R.string.valid_until) + ":" + TimeUtils.millisecondToDate2(card4GFlowInfoBean.getExpiredTime() * 1000L));
                }
                break;
            case 0X00005112:
                H5PayURL url = (H5PayURL) msg.obj;
                creatShowWeb4GFragment2(mDeviceInfoBean, url.purchaseUrl);
                break;
            case 0X00005088:
                // The switch state changes only when arg1 is 0. arg2 == 1 means on and any other
                // value means off, while a non-zero arg1 leaves the switch unchanged.
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                }
                break;
            case 0X00005089:
                // Same state rule as the query reply, plus a success toast. No toast is shown when
                // arg1 is non-zero.
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_cloud_storage_control_status_successfully));
                }
                break;
            case 0X00010038:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 0X00010039:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    private Card4gOrderInfoBean2 getUsering(List<Card4gOrderInfoBean2> obj) {
        if (obj != null) {
            List<Card4gOrderInfoBean2> list2 = new ArrayList<>();
            long timess = System.currentTimeMillis() / 1000;
            for (Card4gOrderInfoBean2 card4gOrderInfoBean2 : obj) {
                if (card4gOrderInfoBean2.getStarttime() <= timess && card4gOrderInfoBean2.getEndtime() >= timess) {

                    if (list2.size() > 0) {
                        Card4gOrderInfoBean2 card4gOrderInfoBean2Over = list2.remove(0);
                        if (card4gOrderInfoBean2Over.getTraffic() > card4gOrderInfoBean2Over.getUtraffic()) {

                            if (card4gOrderInfoBean2.getAddtime() - card4gOrderInfoBean2Over.getAddtime() > 0) {
                                list2.add(card4gOrderInfoBean2Over);
                            } else {
                                list2.add(card4gOrderInfoBean2);
                            }
                        }
                    } else {
                        if (card4gOrderInfoBean2.getTraffic() > card4gOrderInfoBean2.getUtraffic()) {
                            list2.add(card4gOrderInfoBean2);
                        }
                    }

                }
            }
            if (list2.size() > 0) {
                Card4gOrderInfoBean2 card4gOrderInfoBean2 = list2.get(0);
                return card4gOrderInfoBean2;
            }
        }
        return null;
    }

    //获取云存储开关状态
    private void getYunOpen() {
        baseViewModel.getYunOpen(mDeviceInfoBean.getDeviceId());
    }

    /**
     * Shows the loading dialog only if the ViewModel accepted the request. The dialog key passed
     * as arg1 is the value of the switch-reply message.
     */
    private void setIsYunOpen(boolean isOpen) {
        if (baseViewModel.setYunOpen(mDeviceInfoBean.getDeviceId(), isOpen)) {
            handleMessage(Message.obtain(null, 0X00010038, 0X00005089, 0));
        }
    }

    public void setYunOpen(boolean open) {
        yunOpen.set(open);
        yunOpen.notifyChange();
    }

    /**
     * True only when the custom-version features include cloud, the type is non-null and not 2, 3
     * or 4, and the device is owned. For example, type 1 with getOwned() == 1 gives true, while
     * type 4 gives false.
     */
    boolean showYunOpen(Integer integer) {
        return CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() &&
                (integer != null && integer != 2 && integer != 3 && integer != 4)
                && mDeviceInfoBean.getOwned() == 1;
    }

}
