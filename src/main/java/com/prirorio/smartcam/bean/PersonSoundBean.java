package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sound settings of person detection. No caller reads any value of it yet, so it declares no fields
 * and its parcel form is empty.
 */
public class PersonSoundBean implements Parcelable {

    public PersonSoundBean() {
    }

    /**
     * Reads nothing, to match the empty writeToParcel. A new field must be read here in the order
     * it is written.
     */
    protected PersonSoundBean(Parcel in) {
    }

    public static final Creator<PersonSoundBean> CREATOR = new Creator<PersonSoundBean>() {
        @Override
        public PersonSoundBean createFromParcel(Parcel in) {
            return new PersonSoundBean(in);
        }

        @Override
        public PersonSoundBean[] newArray(int size) {
            return new PersonSoundBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the parcel form is zero bytes long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
