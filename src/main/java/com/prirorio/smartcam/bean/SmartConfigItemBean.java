/*
 * Holds one settings row: a Type tag, a left title, right-side values, and three show flags that
 * only the constructors set, since no setter changes them. Only rightString and swich are bindable
 * and notify when set; switchCar and switchPeople change without any event, so a bound view does
 * not refresh from them on its own.
 */
package com.prirorio.smartcam.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prirorio.smartcam.BR;

/**
 * A row of the smart detection settings. The constructor used decides what the row shows on its
 * right: a switch (int value), a value text with an arrow (String value), only an arrow (no
 * value), or the people and car checks (two values).
 */
public class SmartConfigItemBean extends BaseObservable {

    /**
     * Nothing in this class branches on Type; a row only stores it and hands it back through
     * getType.
     */
    public enum Type {
        type_enable,
        type_min_humanoid_pixels,
        type_sensitivity,
        type_detection_target,
        type_length_stay,
        type_leave_time,
        type_min_number_people_duty,
        type_sleep_detection,
        type_violation_ime,
        type_video_stream_overlay_detection_frame,
        type_set_area,
        type_general_linkage_set,
        type_lighting_linkage_set,
        type_sound_linkage_set
    }

    private Type type;
    private String leftTitle;
    @Bindable
    private String rightString;
    @Bindable
    private int swich;
    private int switchCar;
    private int switchPeople;
    private boolean showRightSwich;
    private boolean showRightString;
    private boolean showRightArrow;

    /**
     * Arrow only: both value flags stay false, rightString stays null and swich stays 0.
     */
    public SmartConfigItemBean(Type type, String leftTitle) {
        this.type = type;
        this.leftTitle = leftTitle;
        this.showRightArrow = true;
    }

    public SmartConfigItemBean(Type type, String leftTitle, String rightString) {
        this.type = type;
        this.leftTitle = leftTitle;
        this.rightString = rightString;
        this.showRightString = true;
        this.showRightArrow = true;
    }

    public SmartConfigItemBean(Type type, String leftTitle, int swich) {
        this.type = type;
        this.leftTitle = leftTitle;
        this.swich = swich;
        this.showRightSwich = true;
    }

    /**
     * Leaves all three show flags false, so the row shows no switch, value text or arrow;
     * rightString stays null.
     */
    public SmartConfigItemBean(Type type, String leftTitle, int switchCar, int switchPeople) {
        this.type = type;
        this.leftTitle = leftTitle;
        this.switchCar = switchCar;
        this.switchPeople = switchPeople;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public String getRightString() {
        return rightString;
    }

    public int getSwich() {
        return swich;
    }

    public int getSwitchCar() {
        return switchCar;
    }

    public int getSwitchPeople() {
        return switchPeople;
    }

    public Type getType() {
        return type;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    public boolean isShowRightString() {
        return showRightString;
    }

    public boolean isShowRightSwich() {
        return showRightSwich;
    }

    /**
     * Assigns before notifying so the bound view reads the new text when it is told to redraw.
     */
    public void setRightString(String rightString) {
        this.rightString = rightString;
        notifyPropertyChanged(BR.rightString);
    }

    public void setSwich(int swich) {
        this.swich = swich;
        notifyPropertyChanged(BR.swich);
    }

    /**
     * Neither this field nor its setter takes part in binding, so no change event follows.
     */
    public void setSwitchCar(int switchCar) {
        this.switchCar = switchCar;
    }

    public void setSwitchPeople(int switchPeople) {
        this.switchPeople = switchPeople;
    }
}
