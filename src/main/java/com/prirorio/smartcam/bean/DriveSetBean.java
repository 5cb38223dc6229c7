/*
 * Holds the drive-away sound, light and duration settings as an observable data binding model that
 * can also travel between Android components in a Parcel. Each setter stores the value and then
 * notifies the binding layer with the matching generated BR id, so a bound view reads it again
 * through the @Bindable getter. The parcel form writes the three ints in a fixed order that the
 * Parcel constructor reads back.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prirorio.smartcam.BR;

/**
 * One-key drive-away settings of a device: whether sound and light are used (1 on, 0 off) and
 * how long they last. Gson reads and writes it as the device's Data object.
 */
public class DriveSetBean extends BaseObservable implements Parcelable {

    private int EnableAudio;
    private int EnableLight;
    private int Duration;

    public DriveSetBean() {
    }

    /**
     * Reads EnableAudio, EnableLight, then Duration, the order writeToParcel writes them; changing
     * one side alone would swap the values.
     */
    protected DriveSetBean(Parcel in) {
        EnableAudio = in.readInt();
        EnableLight = in.readInt();
        Duration = in.readInt();
    }

    public static final Creator<DriveSetBean> CREATOR = new Creator<DriveSetBean>() {
        @Override
        public DriveSetBean createFromParcel(Parcel in) {
            return new DriveSetBean(in);
        }

        @Override
        public DriveSetBean[] newArray(int size) {
            return new DriveSetBean[size];
        }
    };

    @Bindable
    public int getDuration() {
        return Duration;
    }

    @Bindable
    public int getEnableAudio() {
        return EnableAudio;
    }

    @Bindable
    public int getEnableLight() {
        return EnableLight;
    }

    public void setDuration(int duration) {
        Duration = duration;
        notifyPropertyChanged(BR.duration);
    }

    public void setEnableAudio(int enableAudio) {
        EnableAudio = enableAudio;
        notifyPropertyChanged(BR.enableAudio);
    }

    public void setEnableLight(int enableLight) {
        EnableLight = enableLight;
        notifyPropertyChanged(BR.enableLight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(EnableAudio);
        dest.writeInt(EnableLight);
        dest.writeInt(Duration);
    }
}
