/*
 * Works on its own copies of the time. period and allDay are edited, while savedPeriod and
 * savedAllDay keep what setAlarmTime handed in, and changed() compares the two. Taps switch
 * between all day and custom, or open a time picker for the start or end; a picked time is checked
 * against the other end before it is stored. Back with changes shows a question whose answers
 * arrive in selectSure2 or selectCancle. Both answers close the page through the parent, and only
 * sure hands the time on.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleView;

import java.util.Arrays;
import java.util.Locale;

/**
 * Arming time of a Wi-Fi camera's alarm: all day, or a daily period whose start and end are
 * picked in TimeSelectionDlogFragment. Leaving with changes asks through StandardBigDialogFragment
 * whether to keep them; kept values go back to the parent WifiDeviceAlarmConfigFragment.
 */
public class WifiDeviceAlarmConfigTimeFragment extends BaseFragment {

    // setChioseTime field codes.
    public static final int TIME_START = 1;
    public static final int TIME_END = 2;
    // Type of the leave-with-changes question.
    private static final int ASK_SAVE = 1;

    private boolean allDay = true;
    private final int[] period = {0, 0, 23, 59};
    /**
     * The snapshot is set only in setAlarmTime, so changed() always compares against the values
     * the page opened with.
     */
    private boolean savedAllDay = true;
    private final int[] savedPeriod = {0, 0, 23, 59};

    private TextView allDayView;
    private TextView customView;
    private TextView startView;
    private TextView endView;

    public void setAlarmTime(boolean allDay, int[] period) {
        this.allDay = allDay;
        this.savedAllDay = allDay;
        // Copies, not references: edits here leave the parent's array alone until the sure answer.
        System.arraycopy(period, 0, this.period, 0, 4);
        System.arraycopy(period, 0, this.savedPeriod, 0, 4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_alarm_config_time_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TitleView titleView = view.findViewById(R.id.wifi_alarm_time_title);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.alarm_config_string15), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        allDayView = view.findViewById(R.id.wifi_alarm_time_all_day);
        customView = view.findViewById(R.id.wifi_alarm_time_custom);
        startView = view.findViewById(R.id.wifi_alarm_time_start);
        endView = view.findViewById(R.id.wifi_alarm_time_end);
        return view;
    }

    @Override
    public void initCreat() {
        allDayView.setOnClickListener(this);
        customView.setOnClickListener(this);
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
        // Shows the values from setAlarmTime, or the defaults of 00:00 to 23:59 if it was not
        // called.
        showTime();
    }

    private void showTime() {
        // All four views are set together in onCreateView, so checking one covers the rest.
        if (startView == null) {
            return;
        }
        int chosen = ContextCompat.getColor(mActivity, R.color.base_blue);
        int plain = ContextCompat.getColor(mActivity, R.color.font_base_color);
        allDayView.setTextColor(allDay ? chosen : plain);
        customView.setTextColor(allDay ? plain : chosen);
        // The start and end rows are hidden for all day; their values are kept and return when
        // custom is chosen again.
        startView.setVisibility(allDay ? View.GONE : View.VISIBLE);
        endView.setVisibility(allDay ? View.GONE : View.VISIBLE);
        startView.setText(mActivity.getString(R.string.alarm_time_start, period[0], period[1]));
        endView.setText(mActivity.getString(R.string.alarm_time_end, period[2], period[3]));
    }

    private void chooseTime(int fromType, int hour, int minute) {
        TimeSelectionDlogFragment dialog = new TimeSelectionDlogFragment();
        dialog.setHourMinute(hour, minute);
        dialog.setFromType(fromType);
        // Shown on the child manager with the field's current hour and minute preselected;
        // fromType tells which end the pick is for.
        dialog.show(getChildManager(), TimeSelectionDlogFragment.TAG);
    }

    /**
     * A time chosen in TimeSelectionDlogFragment for TIME_START or TIME_END; an end that is not
     * after the start is refused.
     */
    public void setChioseTime(int fromType, int hour, int minute) {
        if (fromType != TIME_START && fromType != TIME_END) {
            return;
        }
        // Both ends are compared in minutes after midnight, with the unpicked end taken from
        // period; e.g. picking start 08:00 against an end of 07:30 gives start 480 and end 450,
        // which is refused.
        int start = fromType == TIME_START ? hour * 60 + minute : period[0] * 60 + period[1];
        int end = fromType == TIME_END ? hour * 60 + minute : period[2] * 60 + period[3];
        // Equal times are refused as well, so a picked time cannot make the period wrap past
        // midnight or be empty.
        if (end <= start) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.face_lib_string49));
            return;
        }
        // A start fills period[0] and period[1], an end fills period[2] and period[3].
        int offset = fromType == TIME_START ? 0 : 2;
        period[offset] = hour;
        period[offset + 1] = minute;
        showTime();
    }

    private boolean changed() {
        // The period only counts while custom is chosen; e.g. editing the period and then choosing
        // all day again, when all day was saved, is no change.
        return allDay != savedAllDay || (!allDay && !Arrays.equals(period, savedPeriod));
    }

    private void close() {
        Fragment parent = getParentFragment();
        // Nothing closes when the page is not hosted by WifiDeviceAlarmConfigFragment.
        if (parent instanceof WifiDeviceAlarmConfigFragment) {
            ((WifiDeviceAlarmConfigFragment) parent).removeFragment(R.id.fl);
        }
    }

    /**
     * Sure on the leave-with-changes question: the new time goes to the parent.
     */
    public void selectSure2(int type) {
        // Answers to other questions are ignored.
        if (type != ASK_SAVE) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof WifiDeviceAlarmConfigFragment) {
            ((WifiDeviceAlarmConfigFragment) parent).setAlarmTime(allDay, period);
        }
        close();
    }

    /**
     * Cancel on the leave-with-changes question: the changes are dropped.
     */
    public void selectCancle(int type) {
        if (type == ASK_SAVE) {
            close();
        }
    }

    /**
     * With unsaved changes the question is shown and back is taken; otherwise the parent closes
     * this page.
     */
    @Override
    public boolean onBackPressed() {
        if (!changed()) {
            return false;
        }
        StandardBigDialogFragment dialogFragment = new StandardBigDialogFragment();
        dialogFragment.initContent(mActivity.getResources().getString(R.string.alarm_config_string15),
                String.format(Locale.US, "%02d:%02d-%02d:%02d", period[0], period[1], period[2], period[3]), ASK_SAVE);
        dialogFragment.show(getChildManager(), StandardBigDialogFragment.TAG);
        // Returning true keeps the page open until an answer arrives.
        return true;
    }

    @Override
    public void onSingleClick(View v) {
        if (v == allDayView) {
            // Choosing an option only changes the working value; nothing reaches the parent before
            // the question is answered with sure.
            allDay = true;
            showTime();
        } else if (v == customView) {
            allDay = false;
            showTime();
        } else if (v == startView) {
            chooseTime(TIME_START, period[0], period[1]);
        } else if (v == endView) {
            chooseTime(TIME_END, period[2], period[3]);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        // Back goes through the activity unless flagLeftClick reports the click as taken;
        // super.leftClick runs either way.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onDestroyView() {
        allDayView = null;
        customView = null;
        startView = null;
        endView = null;
        super.onDestroyView();
    }
}
