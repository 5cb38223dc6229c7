/*
 * Edits up to four start/stop time periods for a linked schedule and hands them back together with
 * the chosen weekdays. init copies the periods from the parent SmartLinkTimeWeekListFragment's
 * getRecordSchedMap into time1..time4 and binds them to the layout. Tapping a start or stop view
 * opens TimeSelectDlogFragment in R.id.fl, preset to that field's time. setChioseTime writes a
 * picked hour and minute back, keyed by the same view id. Saving runs checkTimeFormat, posts the
 * parent's week list and the four periods to the bus, then asks the parent to close through
 * removeLinkTime.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.ShareDeviceForChannelAdapter;
import com.prirorio.smartcam.bean.LinkBaseConfigBean;
import com.prirorio.smartcam.bean.RecordPlanTime;
import com.prirorio.smartcam.bean.ShareAdapterItemBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.SmartLinkTimeTimeListLayoutBinding;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class SmartLinkTimeTimeListFragment extends BaseFragment<SmartLinkTimeTimeListLayoutBinding> implements TitleViewForStandard.TitleClick, ShareDeviceForChannelAdapter.ItemClick {

    public static final String TAG = "SmartLinkTimeTimeListFragment";

    @Override
    public void OnItemClick(ShareAdapterItemBean item, int path) {

    }

    /**
     * The four editable periods, in display order. They start at RecordPlanTime defaults and are
     * overwritten in place by getValidTimePeriod and setChioseTime. The same objects are bound to
     * the layout and sent on save.
     */
    RecordPlanTime time1 = new RecordPlanTime();
    RecordPlanTime time2 = new RecordPlanTime();
    RecordPlanTime time3 = new RecordPlanTime();
    RecordPlanTime time4 = new RecordPlanTime();

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_time_time_list_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Anything in R.id.fl is the time picker opened by showTimeChoiceFragment, and closing it
        // consumes the back press. Returning false instead lets the parent's onBackPressed remove
        // this fragment.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment);
            return true;
        } else {
            return false;
        }

    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_config_string15), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().start1.setOnClickListener(this);
        getViewDataBinding().start2.setOnClickListener(this);
        getViewDataBinding().start3.setOnClickListener(this);
        getViewDataBinding().start4.setOnClickListener(this);
        getViewDataBinding().stop1.setOnClickListener(this);
        getViewDataBinding().stop2.setOnClickListener(this);
        getViewDataBinding().stop3.setOnClickListener(this);
        getViewDataBinding().stop4.setOnClickListener(this);
        // Periods are loaded before the setTime calls below, so the binding first renders the
        // stored values. Without a SmartLinkTimeWeekListFragment parent, or with a null list, the
        // periods keep their defaults.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof SmartLinkTimeWeekListFragment) {
                List<RecordPlanTime> time = ((SmartLinkTimeWeekListFragment) parentFragment).getRecordSchedMap();
                if (time != null) {
                    getValidTimePeriod(time);
                }
            }
        }
        getViewDataBinding().setTime1(time1);
        getViewDataBinding().setTime2(time2);
        getViewDataBinding().setTime3(time3);
        getViewDataBinding().setTime4(time4);

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Passes the field's current hour and minute so the picker opens on them. It also passes the
     * clicked view id, which is the same key setChioseTime switches on to store the result.
     */
    private void showTimeChoiceFragment(int viewid, int hour, int minute) {
        TimeSelectDlogFragment dlogFragment = new TimeSelectDlogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(dlogFragment)) {
            dlogFragment.setHourMinute(hour, minute);
            dlogFragment.setFromType(viewid);
            addNoAnimFragment(dlogFragment, R.id.fl, "TimeSelectDlogFragment");
        }
    }


    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_right:
                // Nothing is sent while any used period fails validation; checkTimeFormat has
                // already shown the toast. The parent casts here assume this fragment sits under a
                // SmartLinkTimeWeekListFragment.
                if (checkTimeFormat()) {
                    LinkBaseConfigBean linkBaseConfigBean = new LinkBaseConfigBean();
                    linkBaseConfigBean.setWeekList(((SmartLinkTimeWeekListFragment) getParentFragment()).getWeekList());
                    // All four periods are added, including all-zero ones that checkTimeFormat
                    // skipped, so the list sent always has four entries.
                    List<RecordPlanTime> mRecordSchedMap = new ArrayList();
                    mRecordSchedMap.add(time1);
                    mRecordSchedMap.add(time2);
                    mRecordSchedMap.add(time3);
                    mRecordSchedMap.add(time4);
                    linkBaseConfigBean.setmRecordSchedMap(mRecordSchedMap);
                    // The bean travels as the Message object with what 20741, addressed to the
                    // SmartLinkConfigFragment bus key. Only after posting is the parent told to
                    // close, which sets its exit flag and replays back.
                    LiveDataBusController.getInstance().sendBusMessage("SmartLinkConfigFragment", Message.obtain(null, 20741, linkBaseConfigBean));
                    ((SmartLinkTimeWeekListFragment) getParentFragment()).removeLinkTime();
                }
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.start1:
                showTimeChoiceFragment(v.getId(), time1.getStartHour(), time1.getStartMinute());
                break;
            case R.id.start2:
                showTimeChoiceFragment(v.getId(), time2.getStartHour(), time2.getStartMinute());
                break;
            case R.id.start3:
                showTimeChoiceFragment(v.getId(), time3.getStartHour(), time3.getStartMinute());
                break;
            case R.id.start4:
                showTimeChoiceFragment(v.getId(), time4.getStartHour(), time4.getStartMinute());
                break;
            case R.id.stop1:
                showTimeChoiceFragment(v.getId(), time1.getEndHour(), time1.getEndMinute());
                break;
            case R.id.stop2:
                showTimeChoiceFragment(v.getId(), time2.getEndHour(), time2.getEndMinute());
                break;
            case R.id.stop3:
                showTimeChoiceFragment(v.getId(), time3.getEndHour(), time3.getEndMinute());
                break;
            case R.id.stop4:
                showTimeChoiceFragment(v.getId(), time4.getEndHour(), time4.getEndMinute());
                break;
        }
    }

    /**
     * Stores a picked time into the start or end of the period that the view id names. An id other
     * than the eight start/stop views changes nothing. Example: stop2 with 18 and 30 makes time2
     * end at 18:30.
     */
    public void setChioseTime(int viewId, int mHour, int mMinitue) {
        switch (viewId) {
            case R.id.start1:
                time1.setStartHour(mHour);
                time1.setStartMinute(mMinitue);
                break;
            case R.id.stop1:
                time1.setEndHour(mHour);
                time1.setEndMinute(mMinitue);
                break;
            case R.id.start2:
                time2.setStartHour(mHour);
                time2.setStartMinute(mMinitue);
                break;
            case R.id.stop2:
                time2.setEndHour(mHour);
                time2.setEndMinute(mMinitue);
                break;
            case R.id.start3:
                time3.setStartHour(mHour);
                time3.setStartMinute(mMinitue);
                break;
            case R.id.stop3:
                time3.setEndHour(mHour);
                time3.setEndMinute(mMinitue);
                break;
            case R.id.start4:
                time4.setStartHour(mHour);
                time4.setStartMinute(mMinitue);
                break;
            case R.id.stop4:
                time4.setEndHour(mHour);
                time4.setEndMinute(mMinitue);
                break;
        }
    }

    /**
     * Returns 1 when the end is strictly after the start, comparing hours first and minutes only
     * when the hours are equal. Otherwise it shows the wrong_time_setting toast with %d replaced
     * by the period number t, and returns -1. Example: 08:30 to 08:30 and 09:00 to 08:45 fail,
     * while 08:30 to 08:31 passes. If building or showing the toast throws, the result is 1.
     */
    public int validityInspectionTime(int startHour, int startMinute, int endHour, int endMinute, int t) {
        if (endHour > startHour || (endHour == startHour && endMinute > startMinute)) {
            return 1;
        }
        try {
            String toastStr = mActivity.getResources().getString(R.string.wrong_time_setting).replace("%d", "" + t);
            String time = toastStr;
            ToastUtils.getToastUtils().showToast(mActivity,time);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }

        return -1;
    }

    /**
     * Checks periods 1 to 4 in order and stops at the first invalid one, so at most one toast
     * appears. A period whose four fields are all zero counts as unused and is not checked.
     * Returns true when every used period passes.
     */
    private boolean checkTimeFormat() {
        boolean b = true;
        if (isNoZore(time1)) {
            int i = validityInspectionTime(time1.getStartHour(), time1.getStartMinute(), time1.getEndHour(), time1.getEndMinute(), 1);
            if (i != 1) {
                return false;
            }
        }
        if (isNoZore(time2)) {
            b = validityInspectionTime(time2.getStartHour(), time2.getStartMinute(), time2.getEndHour(), time2.getEndMinute(), 2) == 1;
            if (!b) {
                return false;
            }
        }
        if (isNoZore(time3)) {
            b = validityInspectionTime(time3.getStartHour(), time3.getStartMinute(), time3.getEndHour(), time3.getEndMinute(), 3) == 1;
            if (!b) {
                return false;
            }
        }
        if (isNoZore(time4)) {
            b = validityInspectionTime(time4.getStartHour(), time4.getStartMinute(), time4.getEndHour(), time4.getEndMinute(), 4) == 1;
            if (!b) {
                return false;
            }
        }
        return b;
    }


    /**
     * True when any of the four fields is nonzero. For example, 00:00 to 00:15 counts as a used
     * period, while 00:00 to 00:00 does not.
     */
    private boolean isNoZore(RecordPlanTime timeInfor) {
        if (timeInfor != null && timeInfor.getStartHour() != 0) {
            return true;
        }
        if (timeInfor.getStartMinute() != 0) {
            return true;
        }
        if (timeInfor.getEndHour() != 0) {
            return true;
        }
        if (timeInfor.getEndMinute() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Resets all four fields to zero, the state that isNoZore treats as an unused period.
     */
    private void timeZreo(RecordPlanTime timeInfor) {
        timeInfor.setEndHour(0);
        timeInfor.setEndMinute(0);
        timeInfor.setStartMinute(0);
        timeInfor.setStartHour(0);
    }

    /**
     * Copies field values from the list entries into time1..time4 by position, so later edits
     * change these objects and not the parent's list. A shorter list leaves the remaining periods
     * untouched, and the return after the fourth entry ignores any entries beyond it.
     */
    private void getValidTimePeriod(List<RecordPlanTime> list) {

        int index = 1;
        for (RecordPlanTime bean : list) {
            if (index == 1) {
                time1.setEndHour(bean.getEndHour());
                time1.setEndMinute(bean.getEndMinute());
                time1.setStartMinute(bean.getStartMinute());
                time1.setStartHour(bean.getStartHour());
            }
            if (index == 2) {
                time2.setEndHour(bean.getEndHour());
                time2.setEndMinute(bean.getEndMinute());
                time2.setStartMinute(bean.getStartMinute());
                time2.setStartHour(bean.getStartHour());
            }
            if (index == 3) {
                time3.setEndHour(bean.getEndHour());
                time3.setEndMinute(bean.getEndMinute());
                time3.setStartMinute(bean.getStartMinute());
                time3.setStartHour(bean.getStartHour());
            }
            if (index == 4) {
                time4.setEndHour(bean.getEndHour());
                time4.setEndMinute(bean.getEndMinute());
                time4.setStartMinute(bean.getStartMinute());
                time4.setStartHour(bean.getStartHour());
                return;
            }
            index++;
        }
    }
}
