/*
 * Observable holder of an icon, title, status and type, each marked @Bindable. Every setter stores
 * its value and then calls notifyPropertyChanged with its own literal field id, so bound views
 * refresh on any change.
 */
package com.prirorio.smartcam.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class AccountBindingBean extends BaseObservable {
    @Bindable
    String title;
    @Bindable
    int status;
    @Bindable
    int icon;
    @Bindable
    String type;

    /**
     * Assigning through the setters rather than the fields means construction also raises one
     * change notification per property.
     */
    public AccountBindingBean(int icon, String title, int status, String type) {
        setIcon(icon);
        setType(type);
        setStatus(status);
        setTitle(title);
    }

    public int getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        notifyPropertyChanged(62);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(148);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(169);
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(178);
    }
}
