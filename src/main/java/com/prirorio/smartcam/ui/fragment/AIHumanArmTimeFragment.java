/*
 * Edits one daily arming window, kept in period as two hour-and-minute pairs. setLinkConfig seeds
 * period from the config before the view exists, and initCreat then shows it. A tap on either time
 * opens the picker preset to that time. setChioseTime checks the pick against the other end, then
 * stores it, redraws it and passes the config to a DeviceConfigForAIFragment parent.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.PersonLinkBean;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Arming period of person detection: a daily start and end time, each picked with
 * TimeSelectionDlogFragment, which hands the choice back through setChioseTime. An end that is not
 * after the start is refused. The period is that of the link config handed over (its AlarmTime),
 * and a period chosen is written back to the camera with it.
 */
public class AIHumanArmTimeFragment extends BaseFragment {

    // setChioseTime field codes.
    public static final int TIME_START = 1;
    public static final int TIME_END = 2;

    // Start hour, start minute, end hour, end minute; all day by default.
    private final int[] period = {0, 0, 23, 59};
    // The camera's link config whose arming period this page edits.
    private PersonLinkBean.DataBean linkConfig;

    private TextView startView;
    private TextView endView;

    /**
     * Only a first AlarmTime entry of exactly four values is copied. A null config, an empty list
     * or another length leaves period as it was, so the all-day default stays. Nothing is drawn
     * here; the values appear once initCreat or a later choice calls showPeriod.
     */
    public void setLinkConfig(PersonLinkBean.DataBean linkConfig) {
        this.linkConfig = linkConfig;
        List<List<Integer>> times = linkConfig == null ? null : linkConfig.getAlarmTime();
        if (times != null && !times.isEmpty() && times.get(0).size() == 4) {
            for (int i = 0; i < 4; i++) {
                period[i] = times.get(0).get(i);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_human_arm_time_layout;
    }

    @Override
    public void initCreat() {
        View view = requireView();
        TitleView titleView = view.findViewById(R.id.arm_time_layout_title);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.alarm_config_string15), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        startView = view.findViewById(R.id.arm_time_layout_start);
        endView = view.findViewById(R.id.arm_time_layout_end);
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
        showPeriod();
    }

    private void showPeriod() {
        // The views are null before initCreat and after onDestroyView, so a choice that arrives
        // then only updates period.
        if (startView == null) {
            return;
        }
        startView.setText(mActivity.getResources().getString(R.string.arm_time_start, period[0], period[1]));
        endView.setText(mActivity.getResources().getString(R.string.arm_time_end, period[2], period[3]));
    }

    private void chooseTime(int fromType, int hour, int minute) {
        // The picker starts at the field's current time, and fromType tells setChioseTime which
        // half of period the result belongs to.
        TimeSelectionDlogFragment dialog = new TimeSelectionDlogFragment();
        dialog.setHourMinute(hour, minute);
        dialog.setFromType(fromType);
        dialog.show(getChildManager(), TimeSelectionDlogFragment.TAG);
    }

    /**
     * A time chosen for TIME_START or TIME_END.
     */
    public void setChioseTime(int fromType, int hour, int minute) {
        if (fromType != TIME_START && fromType != TIME_END) {
            return;
        }
        // Both ends are compared in minutes since midnight, and the end not being changed is taken
        // from period. Example: for a window of 08:30 to 17:00 the start is 510; choosing an end
        // of 08:00 gives 480, which is not above 510, so a toast is shown and nothing changes.
        // Equal times are refused too.
        int start = fromType == TIME_START ? hour * 60 + minute : period[0] * 60 + period[1];
        int end = fromType == TIME_END ? hour * 60 + minute : period[2] * 60 + period[3];
        if (end <= start) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.face_lib_string49));
            return;
        }
        // A start writes indexes 0 and 1; an end writes indexes 2 and 3.
        int offset = fromType == TIME_START ? 0 : 2;
        period[offset] = hour;
        period[offset + 1] = minute;
        showPeriod();
        if (linkConfig != null && getParentFragment() instanceof DeviceConfigForAIFragment) {
            // AlarmTime is replaced by a list holding just this one window.
            linkConfig.setAlarmTime(Collections.singletonList(Arrays.asList(period[0], period[1], period[2], period[3])));
            ((DeviceConfigForAIFragment) getParentFragment()).setVideoPersonLinkBean(linkConfig);
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v == startView) {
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
        // The check runs before super.leftClick records the new tap time. In the other order it
        // would always see a tap just now and would never go back.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so a late setChioseTime finds startView null and skips the redraw.
        startView = null;
        endView = null;
        super.onDestroyView();
    }
}
