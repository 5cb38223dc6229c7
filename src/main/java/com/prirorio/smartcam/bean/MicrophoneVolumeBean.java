/*
 * Holds the device's audio parameters as six nullable Integers and moves them between components
 * as a parcel. Any getter may return null, so a caller that unboxes a result into an int must
 * check it first. The Parcel constructor and writeToParcel handle the six values in one fixed
 * order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Audio settings of the device (frmAudioPara Data). The page edits only the two volumes and sends
 * the other values back as read; a value the device did not send stays null and is left out when
 * Gson writes the bean.
 */
public class MicrophoneVolumeBean implements Parcelable {

    /**
     * Integer rather than int so that a value the device omitted stays null; unboxing such a null
     * throws NullPointerException.
     */
    private Integer AudioInVol;
    private Integer AudioOutVol;
    private Integer AudioSource;
    private Integer AudioEncFormat;
    private Integer AudioEnable;
    private Integer FrameLen;

    public MicrophoneVolumeBean() {
    }

    /**
     * readValue returns each value with its recorded type, null included, and the cast expects an
     * Integer in each slot; a parcel written in another order or with other types fails here with
     * ClassCastException.
     */
    protected MicrophoneVolumeBean(Parcel in) {
        AudioInVol = (Integer) in.readValue(Integer.class.getClassLoader());
        AudioOutVol = (Integer) in.readValue(Integer.class.getClassLoader());
        AudioSource = (Integer) in.readValue(Integer.class.getClassLoader());
        AudioEncFormat = (Integer) in.readValue(Integer.class.getClassLoader());
        AudioEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        FrameLen = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<MicrophoneVolumeBean> CREATOR = new Creator<MicrophoneVolumeBean>() {
        @Override
        public MicrophoneVolumeBean createFromParcel(Parcel in) {
            return new MicrophoneVolumeBean(in);
        }

        @Override
        public MicrophoneVolumeBean[] newArray(int size) {
            return new MicrophoneVolumeBean[size];
        }
    };

    public Integer getAudioEnable() {
        return AudioEnable;
    }

    public Integer getAudioEncFormat() {
        return AudioEncFormat;
    }

    public Integer getAudioInVol() {
        return AudioInVol;
    }

    public Integer getAudioOutVol() {
        return AudioOutVol;
    }

    public Integer getAudioSource() {
        return AudioSource;
    }

    public Integer getFrameLen() {
        return FrameLen;
    }

    public void setAudioEnable(Integer audioEnable) {
        AudioEnable = audioEnable;
    }

    public void setAudioEncFormat(Integer audioEncFormat) {
        AudioEncFormat = audioEncFormat;
    }

    /**
     * Stores any value, null included; a null volume is then left out of the written bean, so the
     * device receives no volume key.
     */
    public void setAudioInVol(Integer audioInVol) {
        AudioInVol = audioInVol;
    }

    public void setAudioOutVol(Integer audioOutVol) {
        AudioOutVol = audioOutVol;
    }

    public void setAudioSource(Integer audioSource) {
        AudioSource = audioSource;
    }

    public void setFrameLen(Integer frameLen) {
        FrameLen = frameLen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null apart from 0; the order must match the Parcel constructor.
        dest.writeValue(AudioInVol);
        dest.writeValue(AudioOutVol);
        dest.writeValue(AudioSource);
        dest.writeValue(AudioEncFormat);
        dest.writeValue(AudioEnable);
        dest.writeValue(FrameLen);
    }
}
