/*
 * A settings screen that lists one smart-detection entry, humanoid configuration, for a camera or
 * for a channel under a parent device. Tapping the entry runs three checks before asking the main
 * activity to open the humanoid configuration screen: the device's person-detection ability, the
 * user's ownership or share-rule permission, and the device's smart ability list.
 * setDeviceInfoBean must run before init, because init asks the view model for abilities using the
 * device id. Ability results reach handleMessage and are stored in mDeviceAbilityBean, which
 * onClick then reads. For a channel, meaning a non-empty father id, permission and abilities are
 * read from the parent device's entry.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AdvancedConfigAdapter;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.DevicesetItemBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.databinding.AlarmPushConfigLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;
import com.prirorio.smartcam.viewmodel.IntelligentConfigViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntelligentConfigFragment extends BaseViewModelFragment<IntelligentConfigViewModel, AlarmPushConfigLayoutBinding> implements AdvancedConfigAdapter.ItemClick, TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "IntelligentConfigFragment";
    /**
     * Device kinds: TYPE_IPC is a standalone device and TYPE_NVR is a channel that has a father
     * device id.
     */
    public static final int TYPE_IPC = 0;
    public static final int TYPE_NVR = 1;
    private AdvancedConfigAdapter adapter;
    DeviceInfoBean deviceInfoBean;
    /**
     * Stays TYPE_IPC until setDeviceInfoBean picks the kind from the father device id.
     */
    int type = TYPE_IPC;
    /**
     * Null until an ability arrives from setDeviceInfoBean or handleMessage, and onClick requests
     * it again while it is null.
     */
    private DeviceAbilityBean mDeviceAbilityBean;

    @Override
    public boolean handleMessage(Message msg) {
        // Dispatches on the message code and returns false for every code, handled or not.
        switch (msg.what) {
            case 65582:
                // Overwrites any ability given through setDeviceInfoBean, so onClick always reads
                // the most recent one.
                mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_config_layout;
    }

    @Override
    public Class<IntelligentConfigViewModel> getModelClass() {
        return IntelligentConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Returning the fragment itself scopes the view model to this fragment rather than to its
        // activity.
        return this;
    }

    @Override
    protected void init() {


        // Registers for bus callbacks under TAG, passing null as the third argument.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_ai), this);

        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        List<DevicesetItemBean> mData = new ArrayList<>();

        // The list holds a single row, and its type must match the humanoid_configuration case in
        // onClick for a tap to do anything.
        mData.add(new DevicesetItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.humanoid_configuration), DevcieBaseInfoFragmentHelp.BaesType.humanoid_configuration, R.mipmap.humanoid_configuration));

        adapter.setData(mData);

        // The reply is not awaited here, and deviceInfoBean must already be set or this call fails
        // on null.
        baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());

    }


    /**
     * Must be called before init. The kind is TYPE_IPC when the father id is null or empty and
     * TYPE_NVR otherwise. The ability may be null, in which case it is requested later.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean deviceAbilityBean) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? TYPE_IPC : TYPE_NVR;
        this.mDeviceAbilityBean = deviceAbilityBean;
    }

    /**
     * 老版本智能人形
     */
    private void oldVersionHuman() {


        // Access rule: an owned device (owned equals 1) always passes. Otherwise access is denied
        // if there is no share rule, if hasAIConfiguration returns a positive value, or if the
        // rule's time check fails. For example, owned 0 with a rule whose check returns 0 and
        // whose time check passes is allowed.
        if (type == TYPE_IPC) {
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            if (deviceInfoBean.getOwned() != 1 && (shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0) || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                return;
            }
        } else {
            // For a channel, the share rule is looked up by the parent id and the current user's
            // id, and ownership is taken from the parent's cached entry.
            ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
            DeviceInfoBean deviceInfoBeaLinkLQChannel = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            // A missing parent entry is treated as not owned, so the share rule alone decides
            // access.
            if ((deviceInfoBeaLinkLQChannel == null || deviceInfoBeaLinkLQChannel.getOwned() != 1) && (shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0) || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                return;
            }
        }


        //检查设备时候支持智能
        List<String> array = null;
        // The smart ability list comes from the device's own property bean, or from the parent's
        // bean for a channel. It stays null if either the entry or the bean is missing.
        if (type == TYPE_IPC) {
            if (deviceInfoBean.getmDevicePropertyBean() != null) {
                DevicePropertyBean devicePropertyBean = deviceInfoBean.getmDevicePropertyBean();
                array = devicePropertyBean.getSmartAbilityList();
            }
        } else {
            DeviceInfoBean deviceInfoBeaLinkLQChannel = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (deviceInfoBeaLinkLQChannel != null) {
                if (deviceInfoBeaLinkLQChannel.getmDevicePropertyBean() != null) {
                    DevicePropertyBean devicePropertyBean = deviceInfoBeaLinkLQChannel.getmDevicePropertyBean();
                    array = devicePropertyBean.getSmartAbilityList();
                }
            }
        }

        // Only the exact strings DetectPerson or Humanoid count. For example, a list of Motion and
        // Humanoid sets state true at index 1, while a null list or an unmatched list leads to the
        // not-supported toast.
        boolean state = false;
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).equals("DetectPerson") || array.get(i).equals("Humanoid")) {
                    state = true;
                    break;
                }
            }
        }
        if (!state) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
            return;
        }

        ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean, DeviceAbilityBean.Type.UNINITIALIZED);

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Only the back button id is handled, and other ids fall through with no action.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onClick(DevicesetItemBean bean) {

        getParentFragment();
        // With no ability yet, the user gets a toast and a new request, and has to tap again once
        // the reply has been stored.
        if (this.mDeviceAbilityBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
            baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
            return;
        }

        switch (bean.getType()) {

            case humanoid_configuration:

                // Three-way branch on the person-detect flag: TRUE runs the full checks here,
                // FALSA shows an unsupported message, and any other value falls back to
                // oldVersionHuman, which repeats the same permission and ability-list checks.
                if (this.mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.TRUE) {
                    if (type == TYPE_IPC) {
                        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                        // Same access rule as in oldVersionHuman: ownership passes, otherwise a
                        // valid share rule with a non-positive AI check and a passing time check
                        // is required.
                        if (deviceInfoBean.getOwned() != 1 && (shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0) || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                            return;
                        }
                    } else {
                        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
                        // As in oldVersionHuman, a missing parent entry is treated as not
                        // owned.
                        DeviceInfoBean deviceInfoBeaLinkLQChannel = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        if ((deviceInfoBeaLinkLQChannel == null || deviceInfoBeaLinkLQChannel.getOwned() != 1) && (shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0) || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                            return;
                        }
                    }


                    //检查设备时候支持智能
                    List<String> array = null;
                    // Ability-list lookup mirrors oldVersionHuman, reading from the parent entry
                    // for a channel.
                    if (type == TYPE_IPC) {
                        if (deviceInfoBean != null) {
                            if (deviceInfoBean.getmDevicePropertyBean() != null) {
                                DevicePropertyBean devicePropertyBean = deviceInfoBean.getmDevicePropertyBean();
                                array = devicePropertyBean.getSmartAbilityList();
                            }
                        }
                    } else {
                        DeviceInfoBean deviceInfoBeaLinkLQChannel = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        if (deviceInfoBeaLinkLQChannel != null) {
                            if (deviceInfoBeaLinkLQChannel.getmDevicePropertyBean() != null) {
                                DevicePropertyBean devicePropertyBean = deviceInfoBeaLinkLQChannel.getmDevicePropertyBean();
                                array = devicePropertyBean.getSmartAbilityList();
                            }
                        }
                    }

                    // The loop stops at the first DetectPerson or Humanoid entry, so duplicates do
                    // not matter.
                    boolean state = false;
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            if (array.get(i).equals("DetectPerson") || array.get(i).equals("Humanoid")) {
                                state = true;
                                break;
                            }
                        }
                    }
                    if (!state) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
                        return;
                    }
                    ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean);

                } else if (this.mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.FALSA) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                } else {
                    // Covers any flag value other than TRUE or FALSA, which is then handled by
                    // oldVersionHuman.
                    oldVersionHuman();
                }
                break;

            default:
                break;
        }
    }
}
