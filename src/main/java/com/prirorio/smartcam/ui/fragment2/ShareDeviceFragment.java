/*
 * Holds the device, its share count and the sharees' accounts, and init asks the view model for
 * them. The answers come back as bus messages under TAG, and handleMessage stores them and turns
 * them into the count text and the row list. The steps of a share open as child pages in R.id.fl
 * and call back through creatShareNewChannelFragment, creatShareNewType and editShare. A QR key or
 * a successful save closes every step. setDeviceInfoBean has to come before init, otherwise no
 * request is sent.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.ShareDeviceAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.ShareTimeBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.ShareDeviceLayoutBinding;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.viewmodel.ShareDeviceViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sharing of one device: shows how many shares are used, and hosts the steps of a new share
 * (permissions, channels of an NVR, QR code) and the edit of an existing rule as child pages.
 */
public class ShareDeviceFragment extends BaseViewModelFragment<ShareDeviceViewModel, ShareDeviceLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "ShareDeviceFragment";
    // All seven days in the low bits of RuleBean.week.
    private static final int ALL_WEEK = 0x7F;

    /**
     * Set by the host before init; init sends no request while it is null.
     */
    private DeviceInfoBean mDeviceInfoBean;
    // "used/total" as the server reports it.
    private String surplusShareCount;
    private ShareDeviceAdapter shareDeviceAdapter;
    // The sharees' accounts by identity, as the cloud names the accounts the device is bound to.
    private final Map<String, String> accounts = new HashMap<>();
    // The rule whose times the time page sets for the next new share, or null for all day.
    private ShareRuleHasPowerBean newShareTime;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    public String getSurplusShareCount() {
        return surplusShareCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_layout;
    }

    @Override
    public Class<ShareDeviceViewModel> getModelClass() {
        return ShareDeviceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().newShare.setOnClickListener(this);
        getViewDataBinding().shareAccount.setOnClickListener(this);
        getViewDataBinding().shareTime.setOnClickListener(this);
        shareDeviceAdapter = new ShareDeviceAdapter();
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(shareDeviceAdapter);
        // Delete sends a one-user list to the view model. Edit opens the permissions page with the
        // rule the controller stores for that sharee.
        shareDeviceAdapter.setListener(new ShareDeviceAdapter.ItemClick() {
            @Override
            public void onItemClick(View view, UserInfoBean bean) {
                if (view.getId() == R.id.delete) {
                    ArrayList<UserInfoBean> users = new ArrayList<>();
                    users.add(bean);
                    baseViewModel.deletShareDevice(mDeviceInfoBean, users);
                } else if (view.getId() == R.id.edit) {
                    // The sharee's rights, changed on the permissions page (editShare).
                    ShareDeviceForContextFragment fragment = new ShareDeviceForContextFragment();
                    fragment.setInit(2, bean, DeviceListController.getInstance().getShareRule(mDeviceInfoBean.getDeviceId(), bean.getUserId()));
                    addFragment(fragment, R.id.fl, ShareDeviceForContextFragment.TAG);
                }
            }
        });
        // Shows the count held so far, which is empty before the first reply.
        showCount();
        // Three requests, each answered through handleMessage.
        if (mDeviceInfoBean != null) {
            baseViewModel.shareCountUser(mDeviceInfoBean);
            // The users the device is shared with come with their rules (65558).
            baseViewModel.getShareRule(mDeviceInfoBean.getDeviceId());
            baseViewModel.listBindingByDev(mDeviceInfoBean.getDeviceId());
        }
    }

    /** The users the device is shared with, as the rules of its main device name them. */
    private void showSharees() {
        ArrayList<UserInfoBean> users = new ArrayList<>();
        // One row per key of the device's rule map, the key being the sharee's userId. The account
        // stays null until accounts holds that identity. The whole list is rebuilt on each call.
        Map<String, ShareRuleHasPowerBean> rules = DeviceListController.getInstance().getShareRules(mDeviceInfoBean.getDeviceId());
        if (rules != null) {
            for (String shareId : rules.keySet()) {
                UserInfoBean user = new UserInfoBean();
                user.userId = shareId;
                user.identity = DeviceListController.getInstance().getUidIdentity(shareId);
                user.account = accounts.get(user.identity);
                users.add(user);
            }
        }
        shareDeviceAdapter.setData(users);
    }

    private void showCount() {
        getViewDataBinding().shareCount.setText(TextUtils.isEmpty(surplusShareCount) ? "" : surplusShareCount);
    }

    /**
     * First step of a new share: the permissions page, starting from a rule valid every day at
     * any time.
     */
    private void creatShareNewContextFragment() {
        ShareDeviceForContextFragment fragment = new ShareDeviceForContextFragment();
        fragment.setInit(1, null, newShareRule());
        addFragment(fragment, R.id.fl, ShareDeviceForContextFragment.TAG);
    }

    /** The rule of the next new share: its times as chosen on the time page. */
    private ShareRuleHasPowerBean newShareRule() {
        if (newShareTime != null) {
            // A JSON round trip gives a deep copy, so a share never shares its time list with the
            // time page. power is set to 1 on both paths.
            ShareRuleHasPowerBean shareRule = JSON.parseObject(JSON.toJSONString(newShareTime), ShareRuleHasPowerBean.class);
            shareRule.power = 1;
            return shareRule;
        }
        ShareRuleHasPowerBean shareRule = new ShareRuleHasPowerBean();
        shareRule.power = 1;
        shareRule.rule = new ShareRuleHasPowerBean.RuleBean();
        shareRule.rule.week = ALL_WEEK;
        // Without the time page, the rule covers all days with an empty time list.
        shareRule.rule.time = new ArrayList<ShareTimeBean>();
        return shareRule;
    }

    /** The times a new share is valid in. */
    private void creatShareForTimeFragment() {
        if (newShareTime == null) {
            // Made once and kept for the fragment's life, so earlier picks show again when the
            // page reopens.
            newShareTime = newShareRule();
        }
        ShareDeviceForTimeFragment fragment = new ShareDeviceForTimeFragment();
        // Passed itself rather than a copy, so the time page writes its picks straight into
        // newShareTime.
        fragment.setShareRule(newShareTime);
        addFragment(fragment, R.id.fl, "ShareDeviceForTimeFragment");
    }

    /** Sharing with an account the user names, under a new share's rule. */
    private void creatShareWithInitiativeFragment() {
        ShareDeviceWithInitiativeFragment fragment = new ShareDeviceWithInitiativeFragment();
        fragment.setShareRule(newShareRule());
        addFragment(fragment, R.id.fl, ShareDeviceWithInitiativeFragment.TAG);
    }

    public void creatShareNewChannelFragment(int type, UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        ShareDeviceForChannelFragment fragment = new ShareDeviceForChannelFragment();
        fragment.setInit(type, user, shareRule);
        addFragment(fragment, R.id.fl, "ShareDeviceForChannelFragment");
    }

    /**
     * Asks for a share QR code for the device and the chosen channels; the key arrives as 65554.
     */
    public void creatShareNewType(ShareRuleHasPowerBean shareRule) {
        if (mDeviceInfoBean == null) {
            return;
        }
        List<String> iotids = new ArrayList<>();
        // The device comes first, then each channel's iotId once, skipping empty ones and the
        // device itself; channels A, A and "" give [device, A].
        iotids.add(mDeviceInfoBean.getDeviceId());
        if (shareRule.sharelist != null) {
            for (ShareChBean bean : shareRule.sharelist) {
                if (!TextUtils.isEmpty(bean.getIotId()) && !iotids.contains(bean.getIotId())) {
                    iotids.add(bean.getIotId());
                }
            }
        }
        // The view model builds the rule from the device and shareRule, and sends it with the id
        // list.
        baseViewModel.getSharerQrCode(iotids, baseViewModel.creatRule(mDeviceInfoBean, shareRule, 0));
    }

    public void editShare(UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        if (mDeviceInfoBean == null || user == null) {
            return;
        }
        List<UserInfoBean> users = new ArrayList<>();
        users.add(user);
        // A false result shows edit_share_failed.
        if (!baseViewModel.editRule(mDeviceInfoBean, users, shareRule)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.edit_share_failed));
        }
    }

    private void removeChildFragments() {
        Fragment fragment = getFragment(R.id.fl);
        // Loops until R.id.fl is empty, so every stacked step page goes, not only the top one.
        while (fragment != null) {
            removeNoAnimFragment(fragment);
            fragment = getFragment(R.id.fl);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65562:
                // In each case arg1 0 is success; otherwise obj is shown as a toast when it is a
                // non-empty String. The view check lets the count arrive after the views are gone.
                if (msg.arg1 == 0) {
                    surplusShareCount = (String) msg.obj;
                    if (getViewDataBinding() != null) {
                        showCount();
                    }
                } else {
                    showToast(msg.obj);
                }
                break;
            case 65554:
                if (msg.arg1 == 0) {
                    // Step pages are cleared before the QR page is added, so back from it returns
                    // here.
                    removeChildFragments();
                    ShareDeviceWithQRFragment fragment = new ShareDeviceWithQRFragment();
                    fragment.setQrKey((String) msg.obj);
                    addFragment(fragment, R.id.fl, ShareDeviceWithQRFragment.TAG);
                } else {
                    showToast(msg.obj);
                }
                break;
            case 65559:
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                    // After a successful save, every open step page closes.
                    removeChildFragments();
                } else {
                    showToast(msg.obj);
                }
                break;
            case 65558:
                if (msg.arg1 == 0 && mDeviceInfoBean != null) {
                    showSharees();
                }
                break;
            case 65823:
                if (mDeviceInfoBean != null) {
                    // Merged rather than replaced, so accounts from earlier replies stay.
                    accounts.putAll((Map<String, String>) msg.obj);
                    showSharees();
                }
                break;
            case 65561:
                if (msg.arg1 == 0 && mDeviceInfoBean != null) {
                    Map<String, ShareRuleHasPowerBean> rules = DeviceListController.getInstance().getShareRules(mDeviceInfoBean.getDeviceId());
                    if (rules != null) {
                        // Removing through keySet deletes those sharees' entries from the
                        // controller's own map, so the next showSharees leaves them out.
                        rules.keySet().removeAll(((Map<?, ?>) msg.obj).keySet());
                    }
                    showSharees();
                } else {
                    showToast(msg.obj);
                }
                break;
            case 65553:
            case 65550:
            case 65811:
                // These codes only report failures.
                if (msg.arg1 != 0) {
                    showToast(msg.obj);
                }
                break;
        }
        return false;
    }

    private void showToast(Object text) {
        // A non-String or empty obj shows nothing.
        if (text instanceof String && !TextUtils.isEmpty((String) text)) {
            ToastUtils.getToastUtils().showToast(mActivity, (String) text);
        }
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            // The child's own onBackPressed gets the first chance, e.g. the time page closing its
            // picker, and the child is removed only if it doesn't handle the press. Returns true
            // whenever a child was open, so the press never leaves this page then.
            if (!(fragment instanceof BaseFragment) || !((BaseFragment) fragment).onBackPressed()) {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.new_share) {
            creatShareNewContextFragment();
        } else if (v.getId() == R.id.share_account) {
            creatShareWithInitiativeFragment();
        } else if (v.getId() == R.id.share_time) {
            creatShareForTimeFragment();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Mirrors the register in init.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
