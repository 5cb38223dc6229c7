/*
 * Dialog with a 24-hour TimePicker that returns a chosen hour and minute to the fragment that
 * opened it. The caller presets the time with setHourMinute and a caller-defined type with
 * setFromType, then shows the dialog as a child fragment. initCreat copies the preset into the
 * picker, and onTimeChanged keeps hour and minute in step with the user's edits. The confirm
 * button passes mFromType, hour and minute to the parent's setChioseTime and then dismisses.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.i8h.ipconnection.ui.I8HVideoSetFragment;
import com.i8h.ipconnection.ui.I8HWifiDeviceVideoManageFragment;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;
import com.prirorio.smartcam.ui.fragment2.ShareDeviceForTimeFragment;
import com.prirorio.smartcam.ui.fragment2.WifiDeviceVideoManageFragment;

public class TimeSelectionDlogFragment extends BaseDialogFragment implements TimePicker.OnTimeChangedListener{
    public static final String TAG = "TimeChoiceDialogFragment";

    @BindView(R.id.time_picker)
    TimePicker timePicker;

    @BindView(R.id.dialog_sure)
    TextView dialogSure;

    /**
     * Together with minute, the default preset is 00:01 when setHourMinute is never called.
     */
    int hour = 0;

    int minute = 1;

    /**
     * Not interpreted here; it is returned as the first argument of setChioseTime.
     */
    private int mFromType;

    @Override
    public int getLayoutId() {
        return R.layout.time_selection_dlog_layout;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void initCreat() {
        timePicker.setOnTimeChangedListener(this);
        // Converting the int to a string and parsing it back gives the same value, for example 7 →
        // "7" → 7.
        int currnetHour = Integer.parseInt(String.valueOf(hour));
        int currentMinute = Integer.parseInt(String.valueOf(minute));
        timePicker.setCurrentHour(currnetHour);
        timePicker.setCurrentMinute(currentMinute);
        timePicker.setIs24HourView(true);//设置时间模式 true为24小时，false为12小时

        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the parent fragment is checked, so the dialog must be shown through the
                // parent's child fragment manager. With no parent, or a parent of none of the
                // types below, the time is dropped and the dialog still closes.
                Fragment fragment = getParentFragment();
                // The first matching type wins, and each branch calls that type's own
                // setChioseTime with the same three values.
                if(fragment instanceof AIHumanArmTimeNVRFragment){
                    ((AIHumanArmTimeNVRFragment) fragment).setChioseTime(mFromType,hour,minute);
                }else if(fragment instanceof AISoundArmTimeFragment){
                    ((AISoundArmTimeFragment) fragment).setChioseTime(mFromType,hour,minute);
                }else if(fragment instanceof WifiDeviceAlarmConfigTimeFragment){
                    ((WifiDeviceAlarmConfigTimeFragment) fragment).setChioseTime(mFromType,hour,minute);
                }else if(fragment instanceof AIVideoHumanArmTimeFragment){
                    ((AIVideoHumanArmTimeFragment) fragment).setChioseTime(mFromType,hour,minute);
                }else if(fragment instanceof ShareDeviceForTimeFragment){
                    ((ShareDeviceForTimeFragment) fragment).setChioseTime(mFromType,hour,minute);
                }else if(fragment instanceof WifiDeviceVideoManageFragment){
                    ((WifiDeviceVideoManageFragment) fragment).setChioseTime(mFromType,hour,minute);
                }else if(fragment instanceof DeviceConfigVideoSetFragment){
                    ((DeviceConfigVideoSetFragment) fragment).setChioseTime(mFromType,hour,minute);
                }else if(fragment instanceof AIHumanArmTimeFragment){
                    ((AIHumanArmTimeFragment) fragment).setChioseTime(mFromType,hour,minute);
                }else if (fragment instanceof I8HVideoSetFragment){
                    ((I8HVideoSetFragment) fragment).setChioseTime(mFromType,hour,minute);
                } else if (fragment instanceof I8HWifiDeviceVideoManageFragment){
                    ((I8HWifiDeviceVideoManageFragment) fragment).setChioseTime(mFromType,hour,minute);
                }

                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public int[] getDialogWH() {
        // Width then height in pixels, from the time_chioce_dialog_fragment_w and _h dimension
        // resources.
        int [] dimension = new int[2];
        dimension[0] = mActivity.getResources().getDimensionPixelSize(R.dimen.time_chioce_dialog_fragment_w);
        dimension[1] = mActivity.getResources().getDimensionPixelSize(R.dimen.time_chioce_dialog_fragment_h);
        return dimension;
    }


    @Override
    public void onTimeChanged(TimePicker v, int hourOfDay, int minute) {
        // Confirming without touching the picker sends the preset values, for example 00:01 by
        // default.
        hour = hourOfDay;
        this.minute = minute;
    }

    public void setHourMinute(int hour,int minute){
        // Call this before the view is created. Called later, it changes the values sent on
        // confirm but not what the picker displays.
        this.hour = hour;
        this.minute = minute;
    }

    public void setFromType(int type){
        mFromType = type;
    }
}
