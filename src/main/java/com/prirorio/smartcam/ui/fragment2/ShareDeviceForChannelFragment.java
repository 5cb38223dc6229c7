/*
 * Lets the user pick which child channels of the parent ShareDeviceFragment's device are shared,
 * then hands the share rule back to that parent. init fetches the children from
 * DeviceListController and creatWeekItem turns them into adapter rows, preselected from the rule's
 * share list when editing. The select-all button and row taps keep the bound selectAll flag and
 * the rows in step. On "complete" the selected rows become ShareChBean entries on the rule. The
 * rule then goes to creatShareNewType when type is 1, or to editShare after a one-time GMT
 * conversion. setInit supplies type, user and rule, and init reads them, so setInit has to run
 * first for an edit to preselect rows.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.ShareDeviceForChannelAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareAdapterItemBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.ShareTimeBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.databinding.ShareDeviceForChannelLayoutBinding;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class ShareDeviceForChannelFragment extends BaseFragment<ShareDeviceForChannelLayoutBinding> implements TitleViewForStandard.TitleClick, ShareDeviceForChannelAdapter.ItemClick {
    public static final String TAG = "ShareDeviceForChannelFragment";

    private ShareDeviceForChannelAdapter shareDeviceForChannelAdapter;
    /**
     * 1 selects the create flow; any other value makes creatWeekItem preselect rows from shareRule
     * and sends "complete" through editShare.
     */
    private int type = 1;
    private List<DeviceInfoBean> childDeviceInfoBean;
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;
    /**
     * Set once the rule's week and time slots have been shifted to GMT, and cleared by setInit, so
     * each rule passed in is shifted at most once.
     */
    private boolean gmtConverted = false;

    /**
     * Bound to the layout through setSelect; init replaces it with a new field that starts false.
     */
    ObservableField<Boolean> selectAll = null;

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_channel_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_channel),
                mActivity.getResources().getString(R.string.complete), this);

        getViewDataBinding().selectAllTime.setOnClickListener(this);

        selectAll = new ObservableField<>(false);
        getViewDataBinding().setSelect(selectAll);


        shareDeviceForChannelAdapter = new ShareDeviceForChannelAdapter();
        shareDeviceForChannelAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(shareDeviceForChannelAdapter);


        // Casts the parent fragment to ShareDeviceFragment, so this fragment must be hosted there;
        // a null or empty child list leaves the adapter without rows.
        childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean().getDeviceId());
        if (childDeviceInfoBean != null && childDeviceInfoBean.size() != 0)
            parseChannel();

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                List<ShareChBean> shareChBeans = new ArrayList<>();
                List<ShareAdapterItemBean> allList = shareDeviceForChannelAdapter.getList();
                // Keeps only selected rows and takes the channel number from the title with "CH"
                // removed, so "CH3" gives 3; a title that still holds non-digits makes parseInt
                // throw NumberFormatException.
                for (int i = 0; i < allList.size(); i++) {
                    if (allList.get(i).isIsselect()) {
                        ShareChBean shareChBean = new ShareChBean();
                        ShareAdapterItemBean bean = allList.get(i);
                        shareChBean.setCh(Integer.parseInt(bean.getTitle().replace("CH", "")));
                        shareChBean.setIotId(allList.get(i).getDeviceId());
                        shareChBean.setDeviceName(bean.getTitle());
                        shareChBeans.add(shareChBean);
                    }
                }

                // With nothing selected a toast is shown and the rule is left untouched; otherwise
                // the rule must already have been set through setInit, because setSharelist is
                // called on it.
                if (shareChBeans.size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_select_channel_share));
                } else {
                    shareRule.setSharelist(shareChBeans);
                    if (type == 1) {
                        ((ShareDeviceFragment) getParentFragment()).creatShareNewType(shareRule);
                    } else {
                        // The local-to-GMT offset in hours times 100 goes into the upper 16 bits,
                        // and the day mask keeps the lower bits. For example, an offset of 8.0
                        // gives 800 << 16 = 52428800, plus the mask. This runs only on the first
                        // tap of "complete", so later taps reuse the converted rule.
                        if (!gmtConverted) {
                        shareRule.rule.week = (((int) (TimeZoneUtil.localTimeToGMTHour() * 100)) << 16) + shareRule.rule.week;
                        for (ShareTimeBean shareTimeBean : shareRule.rule.time) {
                            // The first slot whose start and end both equal the zero_hour string
                            // ends the loop, so that slot and every later one keep their local
                            // times.
                            if (shareTimeBean.start.equals(mActivity.getResources().getString(R.string.zero_hour)) && shareTimeBean.end.equals(mActivity.getResources().getString(R.string.zero_hour))) {
                                break;
                            } else {
                                shareTimeBean.start = TimeZoneUtil.localTimeToGMT(shareTimeBean.start);
                                shareTimeBean.end = TimeZoneUtil.localTimeToGMT(shareTimeBean.end);
                            }
                        }
                        gmtConverted = true;
                        }
                        ((ShareDeviceFragment) getParentFragment()).editShare(user, shareRule);
                    }

                }


                break;
            case R.id.select_all_time:
                // Flips the bound flag and every row together, so tapping select-all while all
                // rows are selected clears them all.
                if (selectAll.get()) {
                    setSelectAll(false);
                    weekSelectAll(false);
                } else {
                    setSelectAll(true);
                    weekSelectAll(true);
                }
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
     * Stores what init and the complete handler read, and clears gmtConverted so a newly supplied
     * rule is shifted to GMT on its first submit.
     */
    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean ShareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = ShareRule;
        this.gmtConverted = false;
    }

    /**
     * Builds one row per child device, titled through Utils.childDeviceInfoBeanName and tagged
     * with that child's device ID; every row passes 3 as the third constructor argument.
     */
    private List<ShareAdapterItemBean> creatWeekItem() {
        List<ShareAdapterItemBean> itemBeanList = new ArrayList<>();


        if (childDeviceInfoBean == null)
            return itemBeanList;

        // An edit with no saved share list starts every row unselected, the same as create mode.
        if (type != 1 && shareRule != null) {
            List<ShareChBean> sharelist = shareRule.sharelist;
            if (sharelist == null || sharelist.size() == 0) {
                for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                    DeviceInfoBean bean = childDeviceInfoBean.get(i);
                    ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(bean.getDeviceName()), false, 3);
                    shareAdapterItemBean.setDeviceId(bean.deviceId);
                    itemBeanList.add(shareAdapterItemBean);

                }

                return itemBeanList;
            }

            boolean isSelectAll = true;
            // A row is selected when any saved entry's IoT ID equals the child's device ID; with
            // children A and B and a saved list holding only B, A stays unselected and isSelectAll
            // ends false.
            for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                DeviceInfoBean bean = childDeviceInfoBean.get(i);
                boolean isSelect = false;

                for (ShareChBean bean1 : shareRule.sharelist) {
                    if (bean1.getIotId().equals(bean.deviceId)) {
                        isSelect = true;
                        break;
                    }
                }

                if (!isSelect)
                    isSelectAll = false;

                ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(bean.getDeviceName()), isSelect, 3);
                shareAdapterItemBean.setDeviceId(bean.deviceId);
                itemBeanList.add(shareAdapterItemBean);

            }
            // Only raises the flag and never clears it here; init has just created it as false.
            if (isSelectAll) {
                ShareDeviceForChannelFragment.this.setSelectAll(true);
            }
            return itemBeanList;
        } else {
            for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                DeviceInfoBean bean = childDeviceInfoBean.get(i);
                ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(bean.getDeviceName()), false, 3);
                shareAdapterItemBean.setDeviceId(bean.deviceId);
                itemBeanList.add(shareAdapterItemBean);

            }
        }

        return itemBeanList;
    }

    private void parseChannel() {
        List<ShareAdapterItemBean> itemBeanList = creatWeekItem();
        shareDeviceForChannelAdapter.setData(itemBeanList);
    }

    /**
     * A null argument is ignored; notifyChange forces a rebind even when set stores the value
     * already held.
     */
    public void setSelectAll(Boolean select) {
        if (select != null) {
            selectAll.set(select);
            selectAll.notifyChange();
        }
    }

    private void weekSelectAll(boolean is) {
        if (shareDeviceForChannelAdapter != null) {
            List<ShareAdapterItemBean> adapterItemBeans = shareDeviceForChannelAdapter.getList();
            if (adapterItemBeans != null) {
                for (int i = 0; i < adapterItemBeans.size(); i++) {
                    ShareAdapterItemBean bean = adapterItemBeans.get(i);
                    bean.setIsselect(is);
                }
                shareDeviceForChannelAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void OnItemClick(ShareAdapterItemBean bean, int position) {
        List<ShareAdapterItemBean> list = shareDeviceForChannelAdapter.getList();
        boolean isSelectAll = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isIsselect()) {
                isSelectAll = false;
                break;
            }
        }
        setSelectAll(isSelectAll);
    }
}
