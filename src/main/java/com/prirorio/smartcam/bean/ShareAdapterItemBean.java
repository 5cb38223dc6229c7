package com.prirorio.smartcam.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prirorio.smartcam.BR;

/**
 * A selectable row of the share and schedule lists: a week day, a share permission or a channel.
 * type picks the row's look (2 shows a switch, any other value a check mark); deviceId is set for
 * channel rows.
 */
public class ShareAdapterItemBean extends BaseObservable {

    @Bindable
    private String title;
    @Bindable
    private boolean isselect;
    /**
     * Has no setter, so a row keeps its look for its whole life.
     */
    @Bindable
    private int type;
    private String deviceId;

    public ShareAdapterItemBean(String title, boolean isselect, int type) {
        this.title = title;
        this.isselect = isselect;
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
        // Only the selection notifies. title and type have no setters, so a bound row changes only
        // its check or switch.
        notifyPropertyChanged(BR.isselect);
    }
}
