/*
 * Shows, read-only, the share rule the current user holds for the device passed to
 * setDeviceInfoBean. That covers allowed days, granted permissions and time ranges. init fetches
 * the rule by device id and user id and fills the fields through ShareWeekAndContentUtils. The
 * channel row opens a channel list for the same rule and device. setDeviceInfoBean must be called
 * before init, otherwise nothing is filled in.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.text.TextUtils;
import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.databinding.ShareSharerRuleShowLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class SharerRuleFragment extends BaseFragment<ShareSharerRuleShowLayoutBinding> implements TitleViewForStandard.TitleClick {
    public final static String TAG = "ShareDeviceShareFragment";
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Fetched in init; null when the user has no rule for the device, which leaves the fields
     * unset and the channel row without effect.
     */
    private ShareRuleHasPowerBean shareRule;


    public SharerRuleFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_sharer_rule_show_layout;
    }

    @Override
    protected void init() {
        if (mDeviceInfoBean != null) {
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
            getViewDataBinding().shareDeviceLayoutTitle.setInit(mActivity.getResources().getString(R.string.device_share), this);
            // The nickname is used when set, otherwise the device name.
            getViewDataBinding().shareDeviceLayoutDeviceName.setText(mActivity.getResources().getString(R.string.now_device) + ":" + (TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName()) ? mDeviceInfoBean.getDeviceName() : mDeviceInfoBean.deviceNickName));
            // The channel row appears only for device type 0 whose property type is not "HVR".
            // getDeviceType returns "" instead of null, so the equals call has a value to work on.
            if (mDeviceInfoBean.getDeviceType() == 0 && !(getDeviceType().equals("HVR") )) {
                getViewDataBinding().shareDeviceLayoutClCh.setVisibility(View.VISIBLE);
                getViewDataBinding().shareDeviceLayoutLine4.setVisibility(View.VISIBLE);
            } else {
                getViewDataBinding().shareDeviceLayoutClCh.setVisibility(View.GONE);
                getViewDataBinding().shareDeviceLayoutLine4.setVisibility(View.GONE);
            }
            getViewDataBinding().shareDeviceLayoutClCh.setOnClickListener(this);

            shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
            if (shareRule != null) {
                parseInit(shareRule);
            }
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.share_device_layout_cl_ch:
                // Both the rule and the device must be loaded before the channel fragment is
                // opened.
                if (shareRule != null && mDeviceInfoBean != null) {
                    ((MainAcitivty) mActivity).creatShareShowChannelFragment(shareRule, mDeviceInfoBean);
                }
                break;
            default:
                break;
        }
    }

    //设置设备信息
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * Each field is filled only when its part of the rule is present: a week value above zero, a
     * power above zero, and a non-empty time list. Otherwise the layout's own text stays.
     */
    private void parseInit(ShareRuleHasPowerBean shareRule) {
        if (shareRule.rule.week > 0) {
            getViewDataBinding().shareDeviceLayoutShareTimeContext.setText(ShareWeekAndContentUtils.intToWeek(ShareWeekAndContentUtils.differentDates(shareRule)));
        }
        if (shareRule.power > 0) {
            getViewDataBinding().shareDeviceLayoutShareContext.setText(ShareWeekAndContentUtils.intToPower(shareRule.power, mDeviceInfoBean));
        }
        if (shareRule.rule.time.size() > 0) {
            getViewDataBinding().shareDeviceLayoutShareTimeQuantum.setText(ShareWeekAndContentUtils.intToStartStopTime(shareRule.rule.time));
        }
    }

    /**
     * Falls back to "" when either the device or its property bean is missing.
     */
    public String getDeviceType() {

        if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null) {
            return mDeviceInfoBean.getmDevicePropertyBean().getDevType();
        }
        return "";
    }
}
