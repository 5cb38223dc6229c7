/*
 * Shows the advanced settings list for one device and turns each tapped item into a permission
 * check followed by a confirmation dialog, a child screen or a view-model request. Results come
 * back through handleMessage. setDeviceInfoBean must run before init: it sorts the device into one
 * of the TYPE_ categories, and init then uses that type and bean to get the item list from the
 * parent DeviceSettingFragment and to request the ability set. Confirmation dialogs return their
 * numeric code through selectTrue, which maps each code to one reset or restore request. Child
 * screens and dialogs are stacked in container R.id.fl, and onBackPressed lets the top one handle
 * back first. Delayed follow-ups run on the main-looper handler hand.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AdvancedConfigAdapter;
import com.prirorio.smartcam.bean.AlarmMessageBean;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicesetItemBean;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.bean.FirmwareChildSupportBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AdvancedConfigLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.DeviceSetNewUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.LanguageUtil;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.AdvancedConfigViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for title clicks, list item clicks, bus messages and dialog confirmations,
 * so each of those paths calls back into this one object.
 */
public class AdvancedConfigFragment extends BaseViewModelFragment<AdvancedConfigViewModel, AdvancedConfigLayoutBinding> implements TitleViewForStandard.TitleClick, AdvancedConfigAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click {
    public static final String TAG = "AdvancedConfigFragment";
    private AdvancedConfigAdapter adapter;
    private DeviceAbilityBean mDeviceAbilityBean;
    /**
     * Item list built by the parent DeviceSettingFragment; it stays null when the parent is any
     * other fragment, and the adapter then gets no data.
     */
    private List<DevicesetItemBean> list;
    /**
     * Set only through setDeviceInfoBean; init, onClick and most helpers dereference it without a
     * null check, so it must be set before the fragment initialises.
     */
    DeviceInfoBean deviceInfoBean;
    private DeviceVideoFlipFragment deviceVideoFlipFragment;
    /**
     * One instance is shared by the main-device and channel firmware screens. It is created lazily
     * and only re-initialised and added while it is not already attached.
     */
    private UpdateFirmwareInfoFragment firmwareUpgradeInfoFragment;
    private UpdateFirmwareInfoFragment updateFirmwareInfoFragment;
    /**
     * Last main-device firmware check result, from message 65635; init resets it to null so an
     * earlier screen's result is not carried over.
     */
    private FirmwareUpgradeBean firmwareUpgradeBean;
    Handler hand = new Handler(Looper.getMainLooper());
    /**
     * Holds one of the TYPE_ values below; it stays TYPE_IPC until setDeviceInfoBean classifies
     * the device.
     */
    private int type = 0;
    /**
     * Device categories that decide which actions, dialog heights and texts apply; TYPE_NVR_PIC
     * and TYPE_NVR_WIFI mark a channel that has a parent device.
     */
    public static final int TYPE_IPC = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_NVR_PIC = 2;
    public static final int TYPE_NVR_WIFI = 3;
    public static final int TYPE_4G = 4;
    public static final int TYPE_DOUBLE_EYE = 5;
    public static final int TYPE_WIFI_4G = 6;

    @Override
    public Class<AdvancedConfigViewModel> getModelClass() {
        return AdvancedConfigViewModel.class;
    }

    @Override
    protected void init() {
        // Registered under TAG so bus messages reach this fragment; onDestroyView removes the same
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string4), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        // The item list comes from the parent, which builds it from the type and bean set earlier
        // in setDeviceInfoBean.
        Fragment sf = getParentFragment();
        if(sf instanceof DeviceSettingFragment){
            list = ((DeviceSettingFragment)sf).getAdvancedDataList(type, deviceInfoBean);
        }
        firmwareUpgradeBean=null;
        if(list != null){
            adapter.setData(list);
        }

        // NVR channels also start the channel firmware-support check through
        // checkIsSupportUpdata2. Every type asks for the ability set, but only when the device
        // status is 1; the answer is stored under message 65582.
        if(type == TYPE_NVR_PIC || type == TYPE_NVR_WIFI){
            getHasChannleUpdata();
            if(deviceInfoBean.getStatus() == 1){
                baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
            }
        }else {
            if(deviceInfoBean.getStatus() == 1){
                baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.advanced_config_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onSingleClick(View v) {
        // Only the title's back button is handled; it goes through the activity so that this
        // fragment's onBackPressed runs.
        if(v.getId() == R.id.back){
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns true whenever a child sits in R.id.fl, so the host does not pop this fragment as
        // well. Flip and firmware screens can consume back themselves and are removed only when
        // they return false; any other child, such as a dialog, is removed at once.
        Fragment af = getFragment(R.id.fl);
        if(af != null){
            if(af instanceof DeviceVideoFlipFragment){
                if(!((DeviceVideoFlipFragment)af).onBackPressed()){
                    removeFragment(af);
                }
            }else if(af instanceof UpdateFirmwareInfoFragment){
                if(!((UpdateFirmwareInfoFragment)af).onBackPressed()){
                    removeFragment(af);
                }
            }else {
                removeFragment(af);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(DevicesetItemBean bean) {

        // Status 3 shows the offline toast and blocks every item before any permission check runs.
        if(deviceInfoBean.getStatus() == 3){
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;
        }

        // Most cases first require permission code 5 (device settings) from checkIsOwn. The two
        // full-restore cases instead require that the device, or its parent for a channel, is
        // owned.
        switch (bean.getType()){
            case channel_restart:
                //通道重启
                if(!checkIsOwn(5)){
                    return;
                }
                // Dialog code 6 comes back through selectTrue as resetChannel.
                creatDialog(6,mActivity.getResources().getString(R.string.is_reset_channel));
                return;
            case reoot_set:
                //重启
                if(!checkIsOwn(5)){
                    return;
                }
                creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                return;
            case firmware_set:
                // NVR channels go through the channel firmware-support check, whose answer arrives
                // as message 20583. All other types use updataFirmware.
                if(type == TYPE_NVR_PIC || type == TYPE_NVR_WIFI){
                    if(!checkIsOwn(5)){
                        return;
                    }
                    getChildFirmware();
                    return;
                }
                //固件升级
                if(!checkIsOwn(5)){
                    return;
                }
                updataFirmware();

                return;
            case coding_set:
                //网络编码配置
                if(!checkIsOwn(5)){
                    return;
                }
                // When getChildDeviceIsDoubleEye holds, the encode screen gets the bean from
                // getDeviceDoubleEyeChild and a fixed type 2, equal to TYPE_NVR_PIC, instead of
                // this fragment's own type.
                if(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)){
                    ((MainAcitivty)mActivity).creatChannelEncodeSetNewFragment(DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean), 2);
                }else {
                    ((MainAcitivty)mActivity).creatChannelEncodeSetNewFragment(deviceInfoBean, type);
                }
                return;
            case time_set:
                //时间配置和夏令时配置
                if(!checkIsOwn(5)){
                    return;
                }
                // For that case the time screen uses the bean from getDeviceDoubleEyeMain. The
                // ability set passed along is still null if message 65582 has not arrived yet.
                if(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)){
                    ((MainAcitivty)mActivity).creatDeviceTimeAndDstSetNewFragment(DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean), mDeviceAbilityBean);
                }else {
                    ((MainAcitivty)mActivity).creatDeviceTimeAndDstSetNewFragment(deviceInfoBean, mDeviceAbilityBean);
                }
                return;
            case video_flip_set:
                //视频翻转
                if(!checkIsOwn(5)){
                    return;
                }

                if(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)){
                    creatVideoFlipFragment(DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean));
                }else {
                    creatVideoFlipFragment(deviceInfoBean);
                }

                return;
            case reset_set:
                //重置
                if(!checkIsOwn(5)){
                    return;
                }
                // Dialog code 1 maps to restoreDefault in selectTrue; the reboot item above uses
                // code 0, which maps to resetDevice.
                creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                return;
            case wifi_set:
                //修改wifi
                if(!checkIsOwn(5)){
                    return;
                }
                creatWifiChangeFragment();
                return;
            case disinfo:
                //硬盘管理
                if(!checkIsOwn(5)){
                    return;
                }
                // Opened with a null disk list; a filled list is passed only when message 66304
                // brings disk data.
                manageDisinfo(deviceInfoBean,null);
                return;
            case simple_restore:
                //简单恢复
                if(!checkIsOwn(5)){
                    return;
                }
                // createDialog160 always uses the 160dp height, whatever the device type.
                createDialog160(4, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
                return;
            case fully_restore:
                //完全恢复
                DeviceInfoBean tb = deviceInfoBean;
                // For a channel, ownership is checked on the parent. If the parent lookup returns
                // null, the check is skipped and the dialog still opens.
                if(!TextUtils.isEmpty(tb.getFatherDeviceId())){
                    tb = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                }
                if(tb != null && tb.getOwned() != 1){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return;
                }
                // WiFi devices get the text that also mentions unbinding the user; every other
                // type gets the plain full-restore text.
                createDialog160(5, type == TYPE_WIFI ? getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship):getResources().getString(R.string.restore_all_configuration_data_device));
                return;
            case simple_restore_default:
                //默认简单恢复
                if(!checkIsOwn(5)){
                    return;
                }
                creatDialog(2, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
                return;
            case fully_restore_default:
                //默认完全恢复

                DeviceInfoBean tb1 = deviceInfoBean;
                if(!TextUtils.isEmpty(tb1.getFatherDeviceId())){
                    tb1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                }
                if(tb1 != null && tb1.getOwned() != 1){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return;
                }
                // Dialog code 3 maps to restoreDefaultFull in selectTrue.
                creatDialog(3, mActivity.getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship));
                return;
        }
    }

    @Override
    public void selectTrue(int type) {
        // The parameter is the dialog code given to creatDialog or createDialog160 in onClick and
        // shadows the type field. Each restore request passes mode 0.
        switch (type){
            case 0:
                //重置
                resetDevice();
                break;
            case 1:
                //删除完全恢复设备
                restoreDefault(deviceInfoBean, 0);
                break;
            case 2:
                //简单恢复
                restoreDefaultSimple(deviceInfoBean, 0);
                break;
            case 3:
                //默认完全恢复
                restoreDefaultFull(deviceInfoBean, 0);
                break;
            case 4:
                //简单恢复
                restoreSimple(deviceInfoBean, 0);
                break;
            case 5:
                //完全恢复
                restoreFull(deviceInfoBean, 0);
                break;
            case 6:
                resetChannel();
                break;
        }
    }

    /**
     * Channel example: a bean with channelNo 3 reads entry 2 of the parent's channel status list,
     * and an entry type of 10, 11 or 12 gives TYPE_NVR_WIFI. Any exception, such as an index out
     * of range, falls back to TYPE_NVR_PIC.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        // An empty fatherDeviceId marks a standalone device, which is classified by its
        // product-key type; any type not listed becomes TYPE_IPC.
        if(TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            if(deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                type = TYPE_WIFI;
            }else if(deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G){
                type = TYPE_WIFI_4G;
            }else if(deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G){
                type = TYPE_4G;
            }else if(deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR){
                type = TYPE_DOUBLE_EYE;
            }else {
                type = TYPE_IPC;
            }
        }else {
            // If the parent or its property bean is missing, the type stays TYPE_NVR_PIC as set
            // just below.
            DeviceInfoBean fb = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            type = TYPE_NVR_PIC;
            if(fb != null && fb.getmDevicePropertyBean() != null){
                try {
                    AliyunDevicePropertyBean.ChannelStatusBean ch = fb.getmDevicePropertyBean().getChannelStatusBeanList().get(deviceInfoBean.getChannelNo()-1);
                    if(ch.getType() == 10 || ch.getType() == 11 || ch.getType() == 12){
                        type = TYPE_NVR_WIFI;
                    }else {
                        type = TYPE_NVR_PIC;
                    }
                }catch (Exception e){
                    type = TYPE_NVR_PIC;
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Drops pending delayed runnables (the 3s channel firmware re-poll, the 5s 20609 restore
        // follow-up) so none of them runs after the view is gone.
        hand.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * 是否有权限查看
     */
    private boolean checkIsOwn(int type){
        // Codes 3 (time), 4 (push) and 5 (device settings) are checked against the root device,
        // which is the parent for a channel. Any other code passes once the root is found. Each
        // refusal shows its own toast.
        ShareRuleHasPowerBean shareRuleHasPowerBean = null;
        boolean isOwner = false;
        DeviceInfoBean tb = null;
        if(TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            tb = deviceInfoBean;
            shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
        }else {
            tb = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if(tb != null){
                shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(tb);
            }
        }
        // A failed parent lookup shows data_error and refuses, whatever the code.
        if(tb == null){
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return false;
        }
        // For codes 3 and 4, a non-owner passes only with a share rule whose hasTimeSet or
        // hasPushAlarm result is 0 or below and whose checkRuleTime holds.
        if(type == 3){
            // 时间权限
            if(tb.getOwned() == 1 ||
                    (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasTimeSet(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
                return true;
            }

            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
            return false;
        }else if(type == 4){
            // 推送权限
            if(tb.getOwned() == 1 ||
                    (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
                return true;
            }


            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
            return false;
        }else if(type == 5){
            //设备设置权限
            if(tb.getOwned() == 1){
                return true;
            }

            // Traced case by case, a non-owner is refused here when there is no share rule, or
            // when hasDeviceSet returns above 0, whatever checkRuleTime says; the null test
            // short-circuits before the rule is read.
            if((shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0) && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) ||
                    (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_device_configuration_permissions));
                return false;
            }else if((shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) >= 0) || TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
                return true;
            }

            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
            return false;
        }
        return true;
    }

    /**
     * Width is 260dp; height is 160dp for WiFi devices (this.type) and 120dp otherwise. The
     * parameter type is the dialog code returned through selectTrue.
     */
    private void creatDialog(int type, String str) {
        ContextDlogFragment2 fragment = ContextDlogFragment2.getInstance();
        fragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(str), new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), this.type == TYPE_WIFI ? mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160): mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)}, true, true, false, this, type);
        // Added to R.id.fl so that onBackPressed removes it as the top child.
        addNoAnimFragment(fragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    private void createDialog160(int type, String str) {
        ContextDlogFragment2 fragment = ContextDlogFragment2.getInstance();
        fragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(str), new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)}, true, true, false, this, type);
        addNoAnimFragment(fragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    /**
     * Does nothing when the view model is absent; resetChannel below follows the same rule.
     */
    public void resetDevice(){
        if(baseViewModel != null){
            baseViewModel.resetDevice(deviceInfoBean);
        }
    }

    public void resetChannel(){
        if(baseViewModel != null){
            baseViewModel.resetChannel(deviceInfoBean);
        }
    }

    /**
     * Skipped while the screen is already attached, so repeated 65635 results do not stack copies
     * of it.
     */
    private void creatFirmwareUpdateFragment(FirmwareUpgradeBean bean) {
        if(firmwareUpgradeInfoFragment == null){
            firmwareUpgradeInfoFragment = new UpdateFirmwareInfoFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeInfoFragment)){
            firmwareUpgradeInfoFragment.setInitData(bean, deviceInfoBean, UpdateFirmwareInfoFragment.DeviceType.MAIN_TYPE);
            addFragment(firmwareUpgradeInfoFragment, R.id.fl, "UpdateFirmwareInfoFragment");
        }
    }

    private void creatFirmwareChildUpdateFragment(FirmwareChildSupportBean bean) {
        if(firmwareUpgradeInfoFragment == null){
            firmwareUpgradeInfoFragment = new UpdateFirmwareInfoFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeInfoFragment)){
            // Only the next build date and next version are copied into a new FirmwareUpgradeBean
            // for the channel screen.
            FirmwareUpgradeBean fb = new FirmwareUpgradeBean();
            fb.setBuildDate(bean.getNextBuildDate());
            fb.setVersion(bean.getNextVersion());
            firmwareUpgradeInfoFragment.setInitData(fb, deviceInfoBean, UpdateFirmwareInfoFragment.DeviceType.SUB_TYPE);
            addFragment(firmwareUpgradeInfoFragment, R.id.fl, "UpdateFirmwareInfoFragment");
        }
    }

    /**
     * 创建wifi配置页面
     */
    private void creatWifiChangeFragment() {
        ((MainAcitivty)mActivity).creatWifiChangeFragment(deviceInfoBean);
    }

    /**
     * Sends command frmGetHDInfo with a JSON body of Type 0, Dev 1, Ch 1 and an empty
     * AlarmMessageBean as Data, plus the body's length in UTF-16 chars as Gson produced it.
     */
    private void getDiskInfo(DeviceInfoBean bean) {
        if(baseViewModel != null){
            Gson gson = new Gson();
            Map map = new HashMap<String, Object>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String json = gson.toJson(map);
            baseViewModel.getDiskInfo(bean.getDeviceId(), "frmGetHDInfo", json, json.length());
        }
    }

    /**
     * A null list opens the disk screen without preloaded disk entries.
     */
    private void manageDisinfo(DeviceInfoBean bean, List<DiskParam.DataBean.HDInfoListBean> list){

        ((MainAcitivty)mActivity).creatManageDisinfo(bean, list);
    }

    /**
     * 恢复默认
     */
    private void restoreDefault(DeviceInfoBean deviceInfoBean, int type){
        // This and the next four restore helpers only forward to the view-model method of the same
        // name, doing nothing when it is null; their bean parameter shadows the field.
        if(baseViewModel != null){
            baseViewModel.restoreDefault(deviceInfoBean, type);
        }
    }

    /**
     * 默认简单恢复
     */
    private void restoreDefaultSimple(DeviceInfoBean deviceInfoBean, int type){
        if(baseViewModel != null){
            baseViewModel.restoreDefaultSimple(deviceInfoBean, type);
        }
    }

    /**
     * 默认完全恢复
     */
    private void restoreDefaultFull(DeviceInfoBean deviceInfoBean, int type){
        if(baseViewModel != null){
            baseViewModel.restoreDefaultFull(deviceInfoBean, type);
        }
    }

    /**
     * 简单恢复
     */
    private void restoreSimple(DeviceInfoBean deviceInfoBean, int type){
        if(baseViewModel != null){
            baseViewModel.restoreSimple(deviceInfoBean, type);
        }
    }

    /**
     * 完全恢复
     */
    private void restoreFull(DeviceInfoBean deviceInfoBean, int type){
        if(baseViewModel != null){
            baseViewModel.restoreFull(deviceInfoBean, type);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 66304:
                //获取硬盘信息
                if(msg.obj != null){
                    DiskParam diskParam = (DiskParam) msg.obj;
                    // Only disks with positive capacity are kept; when none remain, the no-disk
                    // toast is shown. A null obj shows the retry toast instead.
                    if(diskParam != null && diskParam.getData() != null && diskParam.getData() != null && diskParam.getData().getHDInfoList() != null){
                        List<DiskParam.DataBean.HDInfoListBean> disList = getRealityDisk(diskParam.getData().getHDInfoList());

                        // Example: disks with capacities 0 and 500 leave one entry, so the disk
                        // screen opens with that single disk.
                        if(disList.size() > 0) {
                            manageDisinfo(deviceInfoBean, disList);
                            return false;
                        }
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.there_no_disk_information_this_device));

                }else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                }

                return false;
            case 20583:
                //通道固件升级检测返回
                if(msg.obj instanceof FirmwareChildSupportBean){
                    FirmwareChildSupportBean fb = (FirmwareChildSupportBean) msg.obj;
                    switch (fb.getCheckStatus()){
                        case 0:
                            //检测中，稍后重新查询
                            hand.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The deviceId is read when the runnable runs, not when it is
                                    // posted.
                                    getFirmwareChildInfo(deviceInfoBean.getDeviceId());
                                }
                            }, 3000);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            //检查不成功
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_channel_firmware_abnormally_detected_please_wait));
                            break;
                        case 5:
                            //已是最新版本
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_channel_firmware_version_up_date));
                            break;
                        case 1:
                            //可升级
                            creatFirmwareChildUpdateFragment((FirmwareChildSupportBean) msg.obj);
                            break;
                    }
                }
                return false;

            // 20772 also schedules a device-list refresh (65707) after 5 s, then falls through to
            // close the fragments when arg1 is 0. The refresh is posted on a handler of its own:
            // closing the fragments ends this view, and onDestroyView clears hand.
            case 20772:
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                        }catch (Exception e){

                        }
                    }
                }, 5000);
                // falls through
            case 20771:
            case 20773:
            case 65598:
            case 65599:
                // Only arg1 0 closes the screens; any other arg1 leaves them open.
                if(msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                return false;
            case 65592:
                //请求设备固件升级中
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                return false;
            case 65593:
                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                return false;
            // Closes the loading dialog first. An arg1 of 1 means obj carries text to show;
            // otherwise obj is cast to FirmwareUpgradeBean.
            case 65635:
                ((MainAcitivty)mActivity).cancleLoadDialog();
                int result = msg.arg1;
                Object obj = msg.obj;
                if(result == 1){
                   String str = obj.toString();
                    ToastUtils.getToastUtils().showToast(mActivity, str);
                }else {
                    firmwareUpgradeBean = (FirmwareUpgradeBean) obj;
                    // upgrade 0 means up to date; any other value, and a null bean too, opens the
                    // update screen with that bean.
                    if(firmwareUpgradeBean != null && firmwareUpgradeBean.getUpgrade() == 0){
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                        return false;
                    }
                    creatFirmwareUpdateFragment(firmwareUpgradeBean);
                }
                return false;
            case 20609:
                // After 5000 ms, calls handleMessage with 65593 and arg1 20609 to close the
                // loading dialog. It then shows the success toast, asks the device list to refresh
                // and closes the screens. Exceptions are swallowed.
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handleMessage(Message.obtain(null, 65593, 20609, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                            ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        }catch (Exception e){

                        }
                    }
                }, 5000);
                return false;
            case 65582:
                //设备能力集
                mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
                return false;
            case 65568:
                //设备固件升级
                updataFirmware();
               return false;
        }

        return false;
    }

    /**
     * Only non-NVR types proceed. NVR channels reach this only through message 65568, since
     * onClick routes them to the channel check. Without a property bean this method fetches
     * properties and sends no upgrade request.
     */
    private void updataFirmware() {
        //固件升级
        if(type == TYPE_DOUBLE_EYE || type == TYPE_IPC || type == TYPE_WIFI || type == TYPE_4G || type == TYPE_WIFI_4G){
            //普通设备和WiFi和4G和双目
            if(deviceInfoBean.getmDevicePropertyBean() != null){
                deviceFirmwareUpgradeRequest();
            }else {
                baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId());
            }
        }else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
            return;
        }
    }

    /**
     * All four values, vendor, serial, current version and build date, must be non-empty, or the
     * not-supported toast is shown. Language comes from LanguageUtil.getLanguageToCN_EN.
     */
    public void deviceFirmwareUpgradeRequest(){
        if(deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null){
            String vendor = deviceInfoBean.getmDevicePropertyBean().getVendor();
            String serialNumber = deviceInfoBean.getmDevicePropertyBean().getSerialNo();
            String version = deviceInfoBean.getmDevicePropertyBean().getDevVersion();//设备当前固件版本号
            String buildDate = deviceInfoBean.getmDevicePropertyBean().getBuildDate();//设备当前固件构建日期
            String language = LanguageUtil.getLanguageToCN_EN();
            if(TextUtils.isEmpty(vendor) || TextUtils.isEmpty(serialNumber) || TextUtils.isEmpty(version) || TextUtils.isEmpty(buildDate)){
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
                return;
            }
            baseViewModel.deviceFirmwareUpgradeRequest(vendor, serialNumber, version, buildDate, language);
        }else {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
        }
    }
    /**
     * Starts the channel check whose status arrives as message 20583.
     */
    private void getChildFirmware() {
        //检测设备固件升级

        checkIsSupportUpdata(deviceInfoBean.getDeviceId());
    }


    private void checkIsSupportUpdata(String deviceId){
        if(baseViewModel != null){
            baseViewModel.checkIsSupportUpdata(deviceId);
        }
    }

    private void getFirmwareChildInfo(String deviceId){
        if(baseViewModel != null){
            baseViewModel.getFirmwareChildInfo(deviceId);
        }
    }


    /**
     * Uses checkIsSupportUpdata2 rather than the click path's checkIsSupportUpdata; init calls it
     * only for NVR channels.
     */
    private void getHasChannleUpdata(){
        if(baseViewModel != null){
            baseViewModel.checkIsSupportUpdata2(deviceInfoBean.getDeviceId());
        }
    }

    /**
     * Never returns null: a null input gives an empty list, and entries with capacity 0 or below
     * are dropped.
     */
    private List<DiskParam.DataBean.HDInfoListBean> getRealityDisk(List<DiskParam.DataBean.HDInfoListBean> list){
        List<DiskParam.DataBean.HDInfoListBean> disList = new ArrayList<>();
        if(list != null){
            for(DiskParam.DataBean.HDInfoListBean h:list){
                if(h.getCapacity()>0){
                    disList.add(h);
                }
            }
        }
        return disList;
    }

    /**
     * Reuses one instance; the bean is only replaced while the screen is not attached, so a second
     * tap leaves the open screen unchanged.
     */
    private void creatVideoFlipFragment(DeviceInfoBean bean){

        if(deviceVideoFlipFragment == null){
            deviceVideoFlipFragment = new DeviceVideoFlipFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(deviceVideoFlipFragment)) {
            deviceVideoFlipFragment.setDeviceInfoBean(bean);
            addFragment(deviceVideoFlipFragment, R.id.fl, "DeviceVideoFlipFragment");
        }
    }

    /**
     * Builds the same request body as getDiskInfo but always for the field bean, and sends it
     * through getDiskInfoForUpdata.
     */
    public void getDiskInfoForUpdata(){
        if(baseViewModel != null){
            Gson gson = new Gson();
            Map map = new HashMap<String, Object>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String json = gson.toJson(map);
            baseViewModel.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", json, json.length());
        }
    }
}
