/*
 * Edits the permission bitmask of a device share and passes the updated rule to the parent
 * ShareDeviceFragment. The screen shows one selectable row per entry of the
 * share_device_context_type string array, except entry 3. The bound permission field holds the
 * mask: init seeds it with 1 for a new share or with the rule's power when editing. Row taps add
 * or subtract one bit per adapter position, and the select-all button switches the mask between 9
 * and 255. On the title's right button the mask is written into shareRule.power. A new share then
 * goes to the channel picker for NVR devices or straight to creatShareNewType, while an edit
 * converts the rule's schedule to GMT once and calls editShare.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.ShareDeviceForChannelAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareAdapterItemBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.ShareTimeBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.databinding.ShareDeviceForContextLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.fragment.SharePermissiondescribeDlogFragment;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享内容设置
 */
public class ShareDeviceForContextFragment extends BaseFragment<ShareDeviceForContextLayoutBinding> implements TitleViewForStandard.TitleClick, ShareDeviceForChannelAdapter.ItemClick {


    public static final String TAG = "ShareDeviceForContextFragment";



    private ShareDeviceForChannelAdapter shareDeviceForChannelAdapter;
    /**
     * 1 marks a new share; any other value, together with a non-null rule, is handled as an edit.
     */
    private int type = 1;

    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;
    /**
     * Guards the one-time GMT shift of the rule's week and time slots, and is cleared by setInit
     * so a rule passed in later is shifted on its first submit.
     */
    private boolean ruleConvertedToGMT = false;

    /**
     * Holds the permission mask as an int and is handed to the layout binding through
     * setPermission.
     */
    private ObservableField<Integer> permission;

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_context_layout;
    }


    @Override
    protected void init() {
        // A new share, or an edit with no rule, gets a "next" button and a starting mask of 1,
        // which matches row 0 being preselected by creatWeekItem; an edit gets "complete" and
        // starts from the saved power.
        if (type == 1 || shareRule == null) {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_rule),
                    mActivity.getResources().getString(R.string.next), this);
            permission = new ObservableField<>(1);
        } else {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_rule),
                    mActivity.getResources().getString(R.string.complete), this);
            permission = new ObservableField<>(shareRule.power);
        }

        getViewDataBinding().setPermission(permission);

        getViewDataBinding().selectAllTime.setOnClickListener(this);

        getViewDataBinding().shareDeviceForShareLayoutTv.setOnClickListener(this);

        shareDeviceForChannelAdapter = new ShareDeviceForChannelAdapter();
        shareDeviceForChannelAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(shareDeviceForChannelAdapter);


        // Runs after the adapter is attached to the list, since parsePower hands the rows to that
        // adapter.
        parsePower();


    }


    @Override
    public void onSingleClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // 分享规则
                if (type == 1) {
                    // For a new share the rule must already be set, because the mask is written
                    // into it; NVR devices continue to the channel picker with type 1, and every
                    // other device goes straight to creatShareNewType.
                    shareRule.power = permission.get();
                    if (((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean() != null && ((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR)
                        ((ShareDeviceFragment) getParentFragment()).creatShareNewChannelFragment(1,
                                user, shareRule);
                    else
                        ((ShareDeviceFragment) getParentFragment()).creatShareNewType(shareRule);
                } else if (shareRule != null) {
                    // The mask is stored before the schedule is converted, so the edited power is
                    // what reaches editShare.
                    shareRule.power = permission.get();
                    // Packs the GMT offset in hours times 100 into the upper 16 bits of the week
                    // value. For example, an offset of 8.0 gives 800 << 16, added to the day mask.
                    // The conversion runs only once per rule, so a second tap reuses the result.
                    if (!ruleConvertedToGMT) {
                        shareRule.rule.week = (((int) (TimeZoneUtil.localTimeToGMTHour() * 100)) << 16) + shareRule.rule.week;
                        for (ShareTimeBean shareTimeBean : shareRule.rule.time) {
                            // The first slot whose start and end both equal the zero_hour string
                            // stops conversion, leaving that slot and all later ones in local
                            // time.
                            if (shareTimeBean.start.equals(mActivity.getResources().getString(R.string.zero_hour)) && shareTimeBean.end.equals(mActivity.getResources().getString(R.string.zero_hour))) {
                                break;
                            } else {
                                shareTimeBean.start = TimeZoneUtil.localTimeToGMT(shareTimeBean.start);
                                shareTimeBean.end = TimeZoneUtil.localTimeToGMT(shareTimeBean.end);
                            }
                        }
                        ruleConvertedToGMT = true;
                    }
                    ((ShareDeviceFragment) getParentFragment()).editShare(user, shareRule);
                } else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));

                break;
            case R.id.select_all_time:
                // The direction comes from the current mask. If the helper reports full
                // permission, the mask drops to 9 and every row but row 0 is cleared; otherwise it
                // becomes 255 and every row is selected. 9 keeps row 0's bit 1 plus 8, which no
                // row toggles, and 255 sets all eight low bits.
                if (ShareWeekAndContentUtils.hasAllPermissionBoolean(permission.get())) {
                    setPermission(9);
                    weekSelectAll(false);
                } else {
                    setPermission(255);
                    weekSelectAll(true);
                }
                break;
            case R.id.share_device_for_share_layout_tv:
                // Opens the dialog with a transparent background, gives it the parent's device
                // info and shows it through this fragment's child fragment manager.
                SharePermissiondescribeDlogFragment fragment = new SharePermissiondescribeDlogFragment();
                fragment.setTransparentBg(true);
                fragment.setDeviceInfoBean(((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean());
                fragment.show(getChildFragmentManager(), "SharePermissiondescribeDlogFragment");
                break;
        }


    }


    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Stores what init, creatWeekItem and the button handler read; rows already built are not
     * rebuilt here.
     */
    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean ShareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = ShareRule;
        this.ruleConvertedToGMT = false;
    }

    /**
     * Both modes skip array index 3, so indexes above 3 land one adapter position lower: index 4
     * becomes position 3 and index 7 becomes position 6. Every row passes 2 as the third
     * constructor argument.
     */
    private List<ShareAdapterItemBean> creatWeekItem() {
        List<ShareAdapterItemBean> itemBeanList = new ArrayList<>();

        String[] rules = mActivity.getResources().getStringArray(R.array.share_device_context_type);

        if (type == 1 || shareRule == null) {
            for (int i = 0; i < rules.length; i++) {
                // In create mode only row 0 starts selected, which agrees with the starting mask
                // of 1.
                if (i == 0) {
                    ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(rules[i], true, 2);
                    itemBeanList.add(shareAdapterItemBean);
                } else if (i == 3) {
                    // entry 3 is not offered
                } else if (i == 5) {
                    String val;
                    // Wi-Fi and Wi-Fi 4G devices show the alarm configuration label here
                    DeviceInfoBean deviceInfoBean = ((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean();
                    // Only create mode replaces the index 5 label on Wi-Fi and Wi-Fi 4G devices,
                    // and the parent's device info must be non-null here; edit mode always shows
                    // rules[5].
                    if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI ||
                            deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                        val = SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_permisson);
                    } else {
                        val = rules[i];
                    }

                    ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(val, false, 2);
                    itemBeanList.add(shareAdapterItemBean);
                } else {
                    ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(rules[i], false, 2);
                    itemBeanList.add(shareAdapterItemBean);
                }

            }
        } else if (shareRule != null) {

            // In edit mode each index is preselected when its ShareWeekAndContentUtils check on
            // the saved power returns a negative value; index 3 hits continue before any row is
            // added.
            for (int i = 0; i < rules.length; i++) {
                boolean isSelece = false;

                switch (i) {
                    case 0:
                        if (ShareWeekAndContentUtils.hasVideo(shareRule.power) < 0) {
                            isSelece = true;
                        } else {
                            isSelece = false;
                        }
                        break;
                    case 1:
                        if (ShareWeekAndContentUtils.hasVideoControl(shareRule.power) < 0) {
                            isSelece = true;
                        } else {
                            isSelece = false;
                        }
                        break;
                    case 2:
                        if (ShareWeekAndContentUtils.hasDeviceSet(shareRule.power) < 0) {
                            isSelece = true;
                        } else {
                            isSelece = false;
                        }
                        break;
                    case 3:
                        continue;
                    case 4:
                        if (ShareWeekAndContentUtils.hasPushAlarm(shareRule.power) < 0) {
                            isSelece = true;
                        } else {
                            isSelece = false;
                        }
                        break;
                    case 5:
                        if (ShareWeekAndContentUtils.hasAIConfiguration(shareRule.power) < 0) {
                            isSelece = true;
                        } else {
                            isSelece = false;
                        }
                        break;
                    case 6:
                        if (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0) {
                            isSelece = true;
                        } else {
                            isSelece = false;
                        }
                        break;
                    case 7:
                        if (ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                            isSelece = true;
                        } else {
                            isSelece = false;
                        }
                        break;
                }

                ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(rules[i], isSelece, 2);
                itemBeanList.add(shareAdapterItemBean);

            }
        }

        return itemBeanList;
    }

    private void parsePower() {
        List<ShareAdapterItemBean> itemBeanList = creatWeekItem();
        shareDeviceForChannelAdapter.setData(itemBeanList);
    }


    /**
     * Row 0 always stays selected, which matches the bit 1 kept by the 9 used when clearing; the
     * other rows take the requested state, then the whole list is redrawn.
     */
    private void weekSelectAll(boolean is) {
        if (shareDeviceForChannelAdapter != null) {
            List<ShareAdapterItemBean> adapterItemBeans = shareDeviceForChannelAdapter.getList();
            if (adapterItemBeans != null) {
                for (int i = 0; i < adapterItemBeans.size(); i++) {
                    ShareAdapterItemBean bean = adapterItemBeans.get(i);
                    if (i == 0)
                        bean.setIsselect(true);
                    else
                        bean.setIsselect(is);
                }
                shareDeviceForChannelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * notifyChange forces a rebind even when set stores the value already held, so the binding
     * refreshes after repeated select-all taps.
     */
    public void setPermission(int val) {
        permission.set(val);
        permission.notifyChange();
    }

    @Override
    public void OnItemClick(ShareAdapterItemBean bean, int position) {
        if (!bean.isIsselect()) {
            switch (position) {
                case 0:
                    setPermission(permission.get() - 1);
                    break;
                case 1:
                    setPermission(permission.get() - 4);
                    break;
                case 2:
                    setPermission(permission.get() - 32);
                    break;
                case 3:
                    setPermission(permission.get() - 16);
                    break;
                case 4:
                    setPermission(permission.get() - 64);
                    break;
                case 5:
                    setPermission(permission.get() - 2);
                    break;
                case 6:
                    setPermission(permission.get() - 128);
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    setPermission(permission.get() + 1);
                    break;
                case 1:
                    setPermission(permission.get() + 4);
                    break;
                case 2:
                    setPermission(permission.get() + 32);
                    break;
                case 3:
                    setPermission(permission.get() + 16);
                    break;
                case 4:
                    setPermission(permission.get() + 64);
                    break;
                case 5:
                    setPermission(permission.get() + 2);
                    break;
                case 6:
                    setPermission(permission.get() + 128);
                    break;
            }
        }
    }
}
