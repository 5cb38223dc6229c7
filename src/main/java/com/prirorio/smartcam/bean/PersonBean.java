package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Person (humanoid) alarm settings reply: Result is 0 on success and Data holds the settings.
 * Only Result crosses a parcel.
 */
public class PersonBean implements Parcelable {

    /**
     * An Integer, so a reply without Result keeps null, apart from 0.
     */
    private Integer Result;
    private DataBean Data;

    public PersonBean() {
    }

    /**
     * Data is not read, so a bean rebuilt from a parcel has null Data; DataBean does not implement
     * Parcelable.
     */
    protected PersonBean(Parcel in) {
        Result = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
        @Override
        public PersonBean createFromParcel(Parcel in) {
            return new PersonBean(in);
        }

        @Override
        public PersonBean[] newArray(int size) {
            return new PersonBean[size];
        }
    };

    public DataBean getData() {
        return Data;
    }

    public Integer getResult() {
        return Result;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setResult(Integer result) {
        Result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Result);
    }

    /**
     * The person alarm settings, sent back as the Data of a set request. No caller reads any value
     * of it yet, so it declares no fields.
     */
    public static class DataBean {
    }
}
