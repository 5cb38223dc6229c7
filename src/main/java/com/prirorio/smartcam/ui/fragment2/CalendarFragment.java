/*
 * Shows one month as a Monday-first grid of day cells. The chosen day is highlighted, future days
 * are grayed, and for the playback type recorded days are marked from bits cached per month. init
 * picks the start day from setNowDate and builds the grid. prev and next change the shown month;
 * each change refreshes the grid and, for playback, asks the parent for that month's recorded
 * days. handleMessage is registered on the bus under TAG in init and removed in onDestroyView, and
 * it stores the bits it receives. The setters must run before the view is created, because init
 * and today() read their values.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.i8h.ipconnection.ui.MediaPlayVideo4DirectFragment;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.CalendarNewLayoutBinding;
import com.prirorio.smartcam.util.MonthBinaryUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Month calendar for picking a day. With Click the start of the day (local time, milliseconds)
 * is handed back; with Click2 the day as "year-month-day". Days after today in the device's zone
 * can't be picked. The playback calendar asks its parent which days of the shown month have
 * recordings and marks them.
 */
public class CalendarFragment extends BaseFragment<CalendarNewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    /**
     * Key under which the bus delivers messages to handleMessage.
     */
    public static final String TAG = "CalendarFragment";
    // Playback calendar: it marks recorded days, and its Click caller closes the calendar itself.
    private static final int TYPE_PLAYBACK = 2;
    private static final int DAYS_IN_WEEK = 7;

    /**
     * Checked first when a day is picked, so Click2 is used only when no Click is set.
     */
    private Click click;
    private Click2 click2;
    private long nowDate = -1;
    /**
     * 0 by default; only TYPE_PLAYBACK changes behaviour.
     */
    private int type;
    /**
     * False until setTimeZone is called, so today() uses the phone's zone.
     */
    private boolean hasTimeZone;
    private float timeZone;

    // Month shown (month 1-12) and the chosen day.
    private int showYear;
    private int showMonth;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    // Days with recordings by month key (MonthBinaryUtils): bit 0 is day 1.
    private final Map<Long, Integer> recordDays = new HashMap<>();
    /**
     * handleMessage checks this for null because the bus registration in init comes before the
     * adapter is created.
     */
    private DayAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.calendar_new_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        Calendar chosen = Calendar.getInstance();
        // -1, or a day after today, shows today.
        chosen.setTimeInMillis(nowDate > 0 && nowDate <= today().getTimeInMillis() ? nowDate : today().getTimeInMillis());
        selectYear = chosen.get(Calendar.YEAR);
        selectMonth = chosen.get(Calendar.MONTH) + 1;
        selectDay = chosen.get(Calendar.DAY_OF_MONTH);
        showYear = selectYear;
        // The grid opens on the month of the chosen day.
        showMonth = selectMonth;

        CalendarNewLayoutBinding binding = getViewDataBinding();
        binding.prev.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        // week_array starts on Monday.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (String name : mActivity.getResources().getStringArray(R.array.week_array)) {
            TextView cell = (TextView) inflater.inflate(R.layout.calendar_week_item_layout, binding.week, false);
            cell.setText(name);
            binding.week.addView(cell);
        }
        binding.rv.setLayoutManager(new GridLayoutManager(mActivity, DAYS_IN_WEEK));
        adapter = new DayAdapter();
        binding.rv.setAdapter(adapter);
        showMonth();
    }

    /**
     * Today on the device's clock when its zone is known, else on the phone's.
     */
    private Calendar today() {
        Calendar calendar;
        if (hasTimeZone) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Adds the offset to the UTC clock and reads the date fields in UTC, which gives the
            // device's wall-clock date. With offset 8 and a UTC time of 20:00, the date read is
            // the next day. An offset of 5.5 adds 19,800,000 ms.
            calendar.setTimeInMillis(System.currentTimeMillis() + (long) (timeZone * 3600000L));
        } else {
            calendar = Calendar.getInstance();
        }
        Calendar day = Calendar.getInstance();
        day.clear();
        // clear() zeroes the time fields, so the result is that date at 00:00 in the phone's zone.
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    private boolean isAfterToday(int year, int month, int day) {
        Calendar today = today();
        // Both dates become year·10000 + month·100 + day, so integer order is date order. Within
        // one year, month 3 day 9 gives 309, which is below month 3 day 10's 310.
        int todayValue = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        return year * 10000 + month * 100 + day > todayValue;
    }

    private void showMonth() {
        CalendarNewLayoutBinding binding = getViewDataBinding();
        binding.month.setText(showYear + "-" + showMonth);
        // Months after the current one can't be shown.
        boolean nextEnabled = !isAfterToday(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1, 1);
        binding.next.setEnabled(nextEnabled);
        binding.next.setAlpha(nextEnabled ? 1f : 0.3f);
        // The grid is redrawn before the parent is asked, so cells first use whatever bits are
        // already cached for the month.
        adapter.notifyDataSetChanged();
        // Only these two parent types are asked; any other parent gets no request.
        if (type == TYPE_PLAYBACK) {
            Fragment parent = getParentFragment();
            if (parent instanceof RemoteRecordBaseFragment) {
                ((RemoteRecordBaseFragment) parent).getHasFileDay(showYear, showMonth);
            } else if (parent instanceof MediaPlayVideo4DirectFragment) {
                ((MediaPlayVideo4DirectFragment) parent).getHasFileDay(showYear, showMonth);
            }
        }
    }

    private void selectDay(int day) {
        // Future cells still have a click listener, so the check has to be made here.
        if (isAfterToday(showYear, showMonth, day)) {
            return;
        }
        selectYear = showYear;
        selectMonth = showMonth;
        selectDay = day;
        adapter.notifyDataSetChanged();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Midnight of the picked day in the phone's zone. Calendar months are zero-based, hence
        // showMonth - 1.
        calendar.set(showYear, showMonth - 1, day);
        if (click != null) {
            // When the calendar closes here, it closes before setDate fires.
            if (type != TYPE_PLAYBACK) {
                mActivity.onBackPressed();
            }
            click.setDate(calendar.getTimeInMillis());
        } else if (click2 != null) {
            mActivity.onBackPressed();
            // Month and day have no zero padding: day 9 of month 3 gives "year-3-9".
            click2.setDateChange(showYear + "-" + showMonth + "-" + day);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Recorded days of a month: obj the month key, arg1 the day bits.
        if (msg.what == 65617 && msg.obj instanceof Long) {
            // Bits for any month are cached, so moving back to a month shows its marks without a
            // new reply. Only the month on screen is redrawn right away.
            recordDays.put((Long) msg.obj, msg.arg1);
            if (adapter != null && (Long) msg.obj == MonthBinaryUtils.yearMonthPolymerization(showYear, showMonth)) {
                adapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public void setClick2(Click2 click2) {
        this.click2 = click2;
    }

    /**
     * Day shown when the calendar opens, in milliseconds; -1 for today.
     */
    public void setNowDate(long nowDate) {
        this.nowDate = nowDate;
    }

    /**
     * Offset of the device's zone from UTC in hours.
     */
    public void setTimeZone(float timeZone) {
        this.timeZone = timeZone;
        this.hasTimeZone = true;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.prev) {
            // Month 1 steps back to month 12 of the previous year. prev has no lower limit.
            showYear = showMonth == 1 ? showYear - 1 : showYear;
            showMonth = showMonth == 1 ? 12 : showMonth - 1;
            showMonth();
        } else if (v.getId() == R.id.next) {
            // next is disabled while the following month is in the future, so this only runs up to
            // today's month.
            showYear = showMonth == 12 ? showYear + 1 : showYear;
            showMonth = showMonth == 12 ? 1 : showMonth + 1;
            showMonth();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters with the same key and callback used in init.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Cells of the shown month: blanks up to its first weekday (Monday first), then its days.
     */
    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int firstOffset() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // For a month that starts on a Wednesday, DAY_OF_WEEK is 4 and (4 + 5) % 7 = 2 blank
            // cells.
            calendar.set(showYear, showMonth - 1, 1);
            // Calendar counts Sunday as 1; Monday-first gives Monday 0 ... Sunday 6.
            return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % DAYS_IN_WEEK;
        }

        private int daysInMonth() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(showYear, showMonth - 1, 1);
            // getActualMaximum accounts for month length and leap years: month 2 gives 28 or 29.
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cell layout's root must be a TextView, because binding casts itemView to one.
            View cell = LayoutInflater.from(mActivity).inflate(R.layout.calendar_day_item_layout, parent, false);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView cell = (TextView) holder.itemView;
            // Position 0 maps to day 1 - offset, so the first offset positions are blanks.
            final int day = position - firstOffset() + 1;
            if (day < 1) {
                // Views are recycled, so blanks reset the text, background and listener left by an
                // earlier day.
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setOnClickListener(null);
                return;
            }
            cell.setText(String.valueOf(day));
            boolean selected = showYear == selectYear && showMonth == selectMonth && day == selectDay;
            Integer bits = recordDays.get(MonthBinaryUtils.yearMonthPolymerization(showYear, showMonth));
            // Day d is bit d - 1: day 3 is marked when bits & 4 is nonzero.
            boolean hasRecord = bits != null && (bits & (1 << (day - 1))) != 0;
            int textColor;
            // Selected white wins over future gray, and future gray wins over recorded blue, which
            // wins over the plain color.
            if (selected) {
                textColor = Color.WHITE;
            } else if (isAfterToday(showYear, showMonth, day)) {
                textColor = mActivity.getResources().getColor(R.color.font_base_color_gray_new);
            } else if (hasRecord) {
                textColor = mActivity.getResources().getColor(R.color.base_blue);
            } else {
                textColor = mActivity.getResources().getColor(R.color.font_base_color_new);
            }
            cell.setTextColor(textColor);
            cell.setBackgroundColor(selected ? mActivity.getResources().getColor(R.color.base_blue) : Color.TRANSPARENT);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay(day);
                }
            });
        }

        @Override
        public int getItemCount() {
            // With 2 blanks and a 31-day month the grid has 33 cells; no trailing blanks are
            // added.
            return firstOffset() + daysInMonth();
        }
    }

    public interface Click {
        void setDate(Long millisecond);
    }

    public interface Click2 {
        void setDateChange(String date);
    }
}
