/*
 * Presents a 24-hour time picker as a dialog and returns the chosen hour and minute to whichever
 * known fragment hosts it. Callers set the starting time with setHourMinute and a pass-through
 * value with setFromType before init runs, and onTimeChanged keeps the hour and minute fields in
 * step with the picker. Confirming hands fromType, hour and minute to the parent's setChioseTime
 * and then goes back. Tapping the root goes back without delivering anything.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.ui.I8HDeviceLightingConfigFragment;
import com.i8h.ipconnection.ui.I8HVideoDownloadFragment;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.TimeSelectDlogLayoutBinding;

/**
 * 时间选择dialog
 */

public class TimeSelectDlogFragment extends BaseFragment<TimeSelectDlogLayoutBinding> implements TimePicker.OnTimeChangedListener {
    public static final String TAG = "TimeSelectDlogFragment";

    /**
     * Preset shown when setHourMinute is not called: 00:01.
     */
    int hour = 0;
    int minute = 1;

    private int mFromType;

    @Override
    public int getLayoutId() {
        return R.layout.time_select_dlog_layout;
    }


    @Override
    protected void init() {
        // The listener is attached before the picker is positioned, so the setCurrent calls can
        // fire onTimeChanged and overwrite hour or minute. Both values are therefore copied into
        // locals first, and the minute is reapplied last.
        getViewDataBinding().timePicker.setOnTimeChangedListener(this);
        int currentHour = Integer.parseInt(String.valueOf(this.hour));
        int currentMinute = Integer.parseInt(String.valueOf(this.minute));
        getViewDataBinding().timePicker.setCurrentHour(currentHour);
        getViewDataBinding().timePicker.setCurrentMinute(currentMinute);
        getViewDataBinding().timePicker.setIs24HourView(true);
        getViewDataBinding().root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();

            }
        });
        getViewDataBinding().dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first matching parent type receives the time. If the parent is none of
                // these types, nothing is delivered, yet the dialog still closes.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof ShareDeviceForTimeFragment) {
                    ((ShareDeviceForTimeFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof DeviceLightBoardConfigFragment) {
                    ((DeviceLightBoardConfigFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof SmartLinkTimeTimeListFragment) {
                    ((SmartLinkTimeTimeListFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof SmartLinkTimeListFragment) {
                    ((SmartLinkTimeListFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof I8HVideoDownloadFragment) {
                    ((I8HVideoDownloadFragment) parentFragment).setChioseTime(mFromType,hour, minute);
                } else if (parentFragment instanceof I8HDeviceLightingConfigFragment) {
                    ((I8HDeviceLightingConfigFragment) parentFragment).setChioseTime(mFromType, hour, minute);
                }
                mActivity.onBackPressed();
            }
        });


    }

    public void setHourMinute(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Stored unchanged and handed back to the parent as the first argument of setChioseTime.
     */
    public void setFromType( int fromType){
        this.mFromType = fromType;

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        //改变的当前选择的时间时的事件监听

        this.hour = hourOfDay;
        this.minute = minute;


    }
}
