/*
 * Lets the user pick weekdays for a linked schedule, then opens SmartLinkTimeTimeListFragment to
 * edit the time periods. setData must run before init: its weekList of 0/1 flags builds the
 * adapter items and is then updated in place as days are toggled. The schedule list is only held
 * here for the child to read. The isExit flag decides whether back is handled here or passed on,
 * which lets the child close both screens after saving.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.ShareDeviceForChannelAdapter;
import com.prirorio.smartcam.bean.RecordPlanTime;
import com.prirorio.smartcam.bean.ShareAdapterItemBean;
import com.prirorio.smartcam.databinding.SmartLinkTimeWeekListLayoutBinding;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class SmartLinkTimeWeekListFragment extends BaseFragment<SmartLinkTimeWeekListLayoutBinding> implements TitleViewForStandard.TitleClick, ShareDeviceForChannelAdapter.ItemClick {

    private ShareDeviceForChannelAdapter shareDeviceForChannelAdapter;
    private SmartLinkTimeTimeListFragment smartLinkTimeTimeListFragment;


    public static final String TAG = "SmartLinkTimeWeekListFragment";

    /**
     * path is the item's position and doubles as the index into weekList. weekList must therefore
     * be non-null and as long as the adapter list.
     */
    @Override
    public void OnItemClick(ShareAdapterItemBean item, int path) {
        weekList.set(path, item.isIsselect() ? 1 : 0);
        setIsSelect(isSelectAll());
    }


    /**
     * Builds one item per entry of week_array, selected where weekList holds 1 at the same index.
     * With a null weekList, every day starts unselected. A non-null weekList needs at least as
     * many entries as week_array.
     */
    private List<ShareAdapterItemBean> creatWeekItem() {
        List<ShareAdapterItemBean> list = new ArrayList();
        String[] weekStrs = mActivity.getResources().getStringArray(R.array.week_array);
        for (int i = 0; i < weekStrs.length; i++) {
            boolean select = false;
            if (weekList != null) {
                if (weekList.get(i) == 1) {
                    select = true;
                }
            }
            list.add(new ShareAdapterItemBean(weekStrs[i], select,1));
        }
        return list;
    }


    @Override
    public int getLayoutId() {
        return R.layout.smart_link_time_week_list_layout;
    }


    @Override
    protected void init() {
        // Cleared here so that back presses reach the child first until removeLinkTime sets the
        // flag.
        isExit = false;
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_config_string15), mActivity.getResources().getString(R.string.next), this);
        shareDeviceForChannelAdapter = new ShareDeviceForChannelAdapter();
        shareDeviceForChannelAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(shareDeviceForChannelAdapter);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        parseWeek();
        // Created after parseWeek and before setIsSelect, which dereferences it. The initial value
        // then reflects whether weekList marked every day.
        isSelectAll = new ObservableField<>(false);
        getViewDataBinding().setWeek(isSelectAll);
        setIsSelect(isSelectAll());
    }

    private ObservableField<Boolean> isSelectAll;

    /**
     * notifyChange forces a refresh even when set stored an equal value, which ObservableField.set
     * alone does not report.
     */
    public void setIsSelect(Boolean isSelect) {
        this.isSelectAll.set(isSelect);

        this.isSelectAll.notifyChange();
    }

    @Override
    public boolean onBackPressed() {
        // While not exiting, a child in R.id.fl gets the press first and is removed if it does not
        // consume it; either way the press is consumed. With no child, or once isExit is set,
        // returning false lets the caller handle the press.
        if (!isExit) {
            Fragment fragment = getFragment(R.id.fl);
            if (fragment != null) {
                if (((BaseFragment) fragment).onBackPressed()) {

                } else {
                    removeFragment(fragment);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                creatSmartLinkTimeTimeListFragment();
                break;
            case R.id.select_all_time:
                // The flag is flipped first, and its new value is then applied to every item and
                // to weekList.
                setIsSelect(!isSelectAll.get());
                weekSelectAll(isSelectAll.get());
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    private boolean isSelectOne() {
        if (shareDeviceForChannelAdapter == null) {
            return false;
        }

        List<ShareAdapterItemBean> list = shareDeviceForChannelAdapter.getList();
        if (list == null) {
            return false;
        }

        for (ShareAdapterItemBean bean : list) {
            if (bean.isIsselect()) {
                return true;
            }
        }
        return false;
    }

    private boolean isSelectAll() {
        if (shareDeviceForChannelAdapter == null) {
            return false;
        }

        List<ShareAdapterItemBean> list = shareDeviceForChannelAdapter.getList();
        if (list == null) {
            return false;
        }

        for (ShareAdapterItemBean bean : list) {
            if (!bean.isIsselect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the same value to every adapter item and to weekList by position, then redraws the
     * list once.
     */
    private void weekSelectAll(boolean selectAll) {

        if (shareDeviceForChannelAdapter != null) {
            List<ShareAdapterItemBean> list = shareDeviceForChannelAdapter.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ShareAdapterItemBean item = list.get(i);
                    item.setIsselect(selectAll);
                    weekList.set(i, (selectAll ? 1 : 0));
                }
                shareDeviceForChannelAdapter.notifyDataSetChanged();
            }
        }
    }


    private void parseWeek() {
        List<ShareAdapterItemBean> list = creatWeekItem();
        shareDeviceForChannelAdapter.setData(list);
    }

    boolean isExit = false;

    /**
     * Sets isExit before replaying back, so onBackPressed returns false instead of removing only
     * the child.
     */
    public void removeLinkTime() {
        isExit = true;
        mActivity.onBackPressed();
    }

    private void creatSmartLinkTimeTimeListFragment() {
            smartLinkTimeTimeListFragment = new SmartLinkTimeTimeListFragment();
            if (!FragmentCheckUtil.fragmentIsAdd(smartLinkTimeTimeListFragment)) {
                addFragment(smartLinkTimeTimeListFragment, R.id.fl, "SmartLinkTimeTimeListFragment");
            }
    }

    /**
     * The caller's lists are kept by reference. Day toggles write into weekList directly, and the
     * child reads both lists through the getters below.
     */
    List<Integer> weekList;
    List<RecordPlanTime> mRecordSchedMap;

    public void setData(List<Integer> weekList, List<RecordPlanTime> smap) {
        this.weekList = weekList;
        this.mRecordSchedMap = smap;
    }

    public List<RecordPlanTime> getRecordSchedMap() {
        return mRecordSchedMap;
    }

    public List<Integer> getWeekList() {
        return weekList;
    }
}
