/*
 * Keeps each slot's hour and minute in times, indexed by fromType, with one TextView per entry in
 * the same order. setShareRule fills times from an existing rule, init shows them, and each pick
 * rewrites both that entry's text and the rule's whole time list. The rule object is held rather
 * than copied, so whoever passed it in sees the new list.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.ShareTimeBean;
import com.prirorio.smartcam.databinding.ShareDeviceForTimeLayoutBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Time slots a share is valid in: four start/end pairs, each picked in a TimeSelectDlogFragment
 * that reports back through setChioseTime. fromType is the slot number times two, plus one for
 * an end time. The slots go into the time list of the share's rule, up to the first one left at
 * 00:00 to 00:00.
 */
public class ShareDeviceForTimeFragment extends BaseFragment<ShareDeviceForTimeLayoutBinding> {

    /**
     * Four slots give eight entries in times and timeViews.
     */
    private static final int SLOTS = 4;

    // hour and minute of each slot's start and end, e.g. times[1][0] is the end hour of slot 0.
    private final int[][] times = new int[SLOTS * 2][2];
    private final TextView[] timeViews = new TextView[SLOTS * 2];
    private ShareRuleHasPowerBean shareRule;

    public void setShareRule(ShareRuleHasPowerBean shareRule) {
        this.shareRule = shareRule;
        // Reads at most four slots, and a null time list leaves every entry at 00:00. Only times
        // is filled here, so the views show these values when init runs, not after a later call.
        // shareRule.rule must be non-null.
        for (int slot = 0; shareRule.rule.time != null && slot < SLOTS && slot < shareRule.rule.time.size(); slot++) {
            ShareTimeBean bean = shareRule.rule.time.get(slot);
            setTime(slot * 2, bean.start);
            setTime(slot * 2 + 1, bean.end);
        }
    }

    private void setTime(int fromType, String hourMinute) {
        // Expects "H:m" with integer parts, e.g. "08:30" gives hour 8 and minute 30; other input
        // throws.
        String[] parts = hourMinute.split(":");
        times[fromType][0] = Integer.parseInt(parts[0]);
        times[fromType][1] = Integer.parseInt(parts[1]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_time_layout;
    }

    @Override
    protected void init() {
        ShareDeviceForTimeLayoutBinding binding = getViewDataBinding();
        binding.back.setOnClickListener(this);
        TextView[] views = {binding.start1, binding.stop1, binding.start2, binding.stop2,
                binding.start3, binding.stop3, binding.start4, binding.stop4};
        // The index matches fromType: an even index is a start, the next odd index is the stop of
        // the same slot.
        for (int i = 0; i < timeViews.length; i++) {
            timeViews[i] = views[i];
            timeViews[i].setOnClickListener(this);
            showTime(i);
        }
    }

    private void showTime(int fromType) {
        if (timeViews[fromType] != null) {
            timeViews[fromType].setText(String.format(Locale.US, "%02d:%02d", times[fromType][0], times[fromType][1]));
        }
    }

    public void setChioseTime(int fromType, int hour, int minute) {
        // A fromType outside 0 to 7 is ignored.
        if (fromType < 0 || fromType >= times.length) {
            return;
        }
        times[fromType][0] = hour;
        times[fromType][1] = minute;
        showTime(fromType);
        if (shareRule != null) {
            List<ShareTimeBean> slots = new ArrayList<>();
            // Rebuilt from all four slots on every pick. For example, 08:00-12:00, then
            // 00:00-00:00, then 14:00-18:00 keeps only the first, because the loop stops at the
            // empty slot.
            for (int slot = 0; slot < SLOTS; slot++) {
                ShareTimeBean bean = new ShareTimeBean();
                bean.start = String.format(Locale.US, "%02d:%02d", times[slot * 2][0], times[slot * 2][1]);
                bean.end = String.format(Locale.US, "%02d:%02d", times[slot * 2 + 1][0], times[slot * 2 + 1][1]);
                if (bean.start.equals("00:00") && bean.end.equals("00:00")) {
                    break;
                }
                slots.add(bean);
            }
            shareRule.rule.time = slots;
        }
    }

    @Override
    public boolean onBackPressed() {
        // An open time picker in R.id.fl is closed first and the press is consumed; without one
        // the parent handles the press.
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
        for (int i = 0; i < timeViews.length; i++) {
            if (v == timeViews[i]) {
                // The picker starts at this entry's time and carries the entry's index back as
                // fromType.
                TimeSelectDlogFragment dlogFragment = new TimeSelectDlogFragment();
                dlogFragment.setHourMinute(times[i][0], times[i][1]);
                dlogFragment.setFromType(i);
                addNoAnimFragment(dlogFragment, R.id.fl, TimeSelectDlogFragment.TAG);
                return;
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
