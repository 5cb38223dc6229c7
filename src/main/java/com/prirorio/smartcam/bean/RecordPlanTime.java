/*
 * Holds one schedule slot as four ints. Each setter stores its value first and then fires the
 * change event for that field alone, so an observer reading the getter sees the new value.
 */
package com.prirorio.smartcam.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prirorio.smartcam.BR;

/**
 * One start/stop time slot of a schedule. Bound views observe the four values, so each setter
 * notifies its own property.
 */
public class RecordPlanTime extends BaseObservable {

    /**
     * The fields are package-private, so code that assigns them directly skips the change event
     * and bound views are not refreshed.
     */
    @Bindable
    int startHour;
    @Bindable
    int startMinute;
    @Bindable
    int endHour;
    @Bindable
    int endMinute;

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
        notifyPropertyChanged(BR.endHour);
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
        notifyPropertyChanged(BR.endMinute);
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
        notifyPropertyChanged(BR.startHour);
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
        notifyPropertyChanged(BR.startMinute);
    }
}
