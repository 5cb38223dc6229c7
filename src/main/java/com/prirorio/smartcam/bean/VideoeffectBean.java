/*
 * Holds four int colour values of a picture and moves them through a Parcel. The reading
 * constructor and writeToParcel use the same fixed order: Brigthness, Hue, Contrast, Saturation.
 * There is no no-argument constructor, so every instance starts with all four values set.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picture colour settings of a channel. The field names are the service's keys, including the
 * spelling "Brigthness".
 */
public class VideoeffectBean implements Parcelable {

    private int Brigthness;
    private int Hue;
    private int Contrast;
    private int Saturation;

    /**
     * The arguments follow the parcel order: brigthness, then hue, contrast and saturation.
     */
    public VideoeffectBean(int brigthness, int hue, int contrast, int saturation) {
        Brigthness = brigthness;
        Hue = hue;
        Contrast = contrast;
        Saturation = saturation;
    }

    /**
     * All four are ints, so reading them in an order other than the one writeToParcel uses would
     * swap values without any error.
     */
    protected VideoeffectBean(Parcel in) {
        Brigthness = in.readInt();
        Hue = in.readInt();
        Contrast = in.readInt();
        Saturation = in.readInt();
    }

    public static final Creator<VideoeffectBean> CREATOR = new Creator<VideoeffectBean>() {
        @Override
        public VideoeffectBean createFromParcel(Parcel in) {
            return new VideoeffectBean(in);
        }

        @Override
        public VideoeffectBean[] newArray(int size) {
            return new VideoeffectBean[size];
        }
    };

    public int getBrigthness() {
        return Brigthness;
    }

    public int getContrast() {
        return Contrast;
    }

    public int getHue() {
        return Hue;
    }

    public int getSaturation() {
        return Saturation;
    }

    public void setBrigthness(int brigthness) {
        Brigthness = brigthness;
    }

    public void setContrast(int contrast) {
        Contrast = contrast;
    }

    public void setHue(int hue) {
        Hue = hue;
    }

    public void setSaturation(int saturation) {
        Saturation = saturation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with the reading constructor.
        dest.writeInt(Brigthness);
        dest.writeInt(Hue);
        dest.writeInt(Contrast);
        dest.writeInt(Saturation);
    }
}
