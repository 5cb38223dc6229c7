/*
 * Lists each weekday of the map given to setData with start and stop time views for every slot,
 * and edits those slots in place. init inflates one row per map entry and one start/stop pair per
 * slot. Each view is tagged with its fromType and kept in timeViews, and slotOf decodes a tag back
 * to its RecordPlanTime. A click opens TimeSelectDlogFragment in R.id.fl, preset with the slot's
 * current time. setChioseTime writes a given hour and minute into the slot and redraws the views
 * with that tag, and onBackPressed closes an open picker first.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.RecordPlanTime;
import com.prirorio.smartcam.databinding.SmartLinkTimeListLayoutBinding;
import com.prirorio.smartcam.viewmodel.SmartLinkTimeListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Per-day linkage times: the map given to setData (weekday index to its slots) is shown and
 * edited in place, each time being picked in a TimeSelectDlogFragment. fromType packs the day,
 * the slot and whether the end is meant: day * 100 + slot * 2 + (end ? 1 : 0).
 */
public class SmartLinkTimeListFragment extends BaseViewModelFragment<SmartLinkTimeListViewModel, SmartLinkTimeListLayoutBinding> {

    /**
     * Weekday index to its slots. When null, the page shows only the back button.
     */
    private Map<Integer, List<RecordPlanTime>> map;
    /**
     * Every time view built by init; setChioseTime searches it by tag.
     */
    private final List<TextView> timeViews = new ArrayList<>();

    /**
     * The map is kept by reference, so edits reach the caller's map.
     */
    public void setData(Map<Integer, List<RecordPlanTime>> map) {
        this.map = map;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_time_list_layout;
    }

    @Override
    public Class<SmartLinkTimeListViewModel> getModelClass() {
        return SmartLinkTimeListViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Cleared first so a re-created view does not keep views from the earlier one.
        timeViews.clear();
        SmartLinkTimeListLayoutBinding binding = getViewDataBinding();
        binding.back.setOnClickListener(this);
        if (map == null) {
            return;
        }
        // Days outside week_array are labelled with their number; for example, key 9 shows as 9.
        String[] weekStrs = mActivity.getResources().getStringArray(R.array.week_array);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Rows follow the map's iteration order, so their order depends on the Map type the caller
        // passed.
        for (Map.Entry<Integer, List<RecordPlanTime>> entry : map.entrySet()) {
            int day = entry.getKey();
            View dayRow = inflater.inflate(R.layout.smart_link_time_list_day_item_layout, binding.ll, false);
            ((TextView) dayRow.findViewById(R.id.day)).setText(day >= 0 && day < weekStrs.length ? weekStrs[day] : String.valueOf(day));
            binding.ll.addView(dayRow);
            List<RecordPlanTime> slots = entry.getValue();
            // A day with a null list still gets its label row, but no time rows.
            if (slots == null) {
                continue;
            }
            LinearLayout times = dayRow.findViewById(R.id.times);
            for (int slot = 0; slot < slots.size(); slot++) {
                View row = inflater.inflate(R.layout.smart_link_time_list_time_item_layout, times, false);
                // Example: day 3, slot 1 gives 302 for the start and 303 for the stop. The
                // encoding holds only while slot * 2 + 1 stays below 100, that is up to 50 slots a
                // day.
                addTimeView((TextView) row.findViewById(R.id.start), day * 100 + slot * 2);
                addTimeView((TextView) row.findViewById(R.id.stop), day * 100 + slot * 2 + 1);
                times.addView(row);
            }
        }
    }

    private void addTimeView(TextView view, int fromType) {
        view.setTag(fromType);
        view.setOnClickListener(this);
        timeViews.add(view);
        // A slot that slotOf cannot find leaves the view's text as the layout sets it.
        showTime(view);
    }

    private RecordPlanTime slotOf(int fromType) {
        if (map == null) {
            return null;
        }
        // Example: 303 gives day 303 / 100 = 3 and slot (303 % 100) / 2 = 1.
        List<RecordPlanTime> slots = map.get(fromType / 100);
        int slot = (fromType % 100) / 2;
        // Returns null for an unknown day or a slot index past the list, for instance when the map
        // changed after the views were built.
        if (slots == null || slot >= slots.size()) {
            return null;
        }
        return slots.get(slot);
    }

    private void showTime(TextView view) {
        int fromType = (int) view.getTag();
        RecordPlanTime time = slotOf(fromType);
        if (time == null) {
            return;
        }
        // Odd tags are stop times and even tags are start times.
        boolean end = fromType % 2 == 1;
        // Locale.US keeps ASCII digits; for example, 9 and 5 show as 09:05.
        view.setText(String.format(Locale.US, "%02d:%02d", end ? time.getEndHour() : time.getStartHour(), end ? time.getEndMinute() : time.getStartMinute()));
    }

    /**
     * Hour and minute are stored as given, with no range check. An unknown fromType is ignored.
     */
    public void setChioseTime(int fromType, int hour, int minute) {
        RecordPlanTime time = slotOf(fromType);
        if (time == null) {
            return;
        }
        if (fromType % 2 == 1) {
            time.setEndHour(hour);
            time.setEndMinute(minute);
        } else {
            time.setStartHour(hour);
            time.setStartMinute(minute);
        }
        // Every view with the same tag is redrawn; init gives each tag to one view.
        for (TextView view : timeViews) {
            if ((int) view.getTag() == fromType) {
                showTime(view);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // A picker open in R.id.fl is removed and the press is consumed. With none open, false
        // lets the press go on.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        // Only the time views carry Integer tags, so other clicks are ignored.
        if (v.getTag() instanceof Integer) {
            int fromType = (int) v.getTag();
            RecordPlanTime time = slotOf(fromType);
            if (time == null) {
                return;
            }
            boolean end = fromType % 2 == 1;
            TimeSelectDlogFragment dlogFragment = new TimeSelectDlogFragment();
            // The picker opens on the slot's current start or stop time.
            dlogFragment.setHourMinute(end ? time.getEndHour() : time.getStartHour(), end ? time.getEndMinute() : time.getStartMinute());
            // The picker carries the same fromType that setChioseTime takes to find the slot.
            dlogFragment.setFromType(fromType);
            addNoAnimFragment(dlogFragment, R.id.fl, TimeSelectDlogFragment.TAG);
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
