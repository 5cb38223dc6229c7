/*
 * Carries the values for one about-device item: title, context text, a right-image int, a switch
 * state and an AboutDeviceType tag. The object is observable through Android data binding, but
 * setSwitchState is the only setter that notifies observers; the other setters just store their
 * value.
 */
package com.prirorio.smartcam.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

public class AboutDeviceItemBean extends BaseObservable {
    private String title;
    private String context;
    private int rightImage;

    @Bindable
    private int switchState;
    private DevcieBaseInfoFragmentHelp.AboutDeviceType type;

    public AboutDeviceItemBean(String title, String context, DevcieBaseInfoFragmentHelp.AboutDeviceType type, int rightImage, int switchState) {
        this.title = title;
        this.context = context;
        this.type = type;
        this.rightImage = rightImage;
        this.switchState = switchState;
    }

    public String getContext() {
        return context;
    }

    public int getRightImage() {
        return rightImage;
    }

    public int getSwitchState() {
        return switchState;
    }

    public String getTitle() {
        return title;
    }

    public DevcieBaseInfoFragmentHelp.AboutDeviceType getType() {
        return type;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
        // The literal is the field id passed to notifyPropertyChanged. It must match the id the
        // binding layer uses for this property, or bound views will not refresh when the switch
        // state changes.
        notifyPropertyChanged(153);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DevcieBaseInfoFragmentHelp.AboutDeviceType type) {
        this.type = type;
    }
}
