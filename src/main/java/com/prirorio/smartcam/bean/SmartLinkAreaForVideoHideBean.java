package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.Arrays;

/**
 * The video hide (privacy mask) rectangle as fractions of the picture: top-left corner x, y and
 * size w, h. The device sends it as the array text [x, y, w, h].
 */
public class SmartLinkAreaForVideoHideBean implements Parcelable {

    /**
     * The fields are boxed, so an unfilled bean holds nulls. writeValue and readValue carry those
     * nulls through a parcel.
     */
    private Float x;
    private Float y;
    private Float w;
    private Float h;

    public SmartLinkAreaForVideoHideBean() {
    }

    protected SmartLinkAreaForVideoHideBean(Parcel in) {
        // Reads in the order writeToParcel writes: x, y, w, h.
        x = (Float) in.readValue(Float.class.getClassLoader());
        y = (Float) in.readValue(Float.class.getClassLoader());
        w = (Float) in.readValue(Float.class.getClassLoader());
        h = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Creator<SmartLinkAreaForVideoHideBean> CREATOR = new Creator<SmartLinkAreaForVideoHideBean>() {
        @Override
        public SmartLinkAreaForVideoHideBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForVideoHideBean(in);
        }

        @Override
        public SmartLinkAreaForVideoHideBean[] newArray(int size) {
            return new SmartLinkAreaForVideoHideBean[size];
        }
    };

    public Float getH() {
        return h;
    }

    public Float getW() {
        return w;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    public void setH(Float h) {
        this.h = h;
    }

    public void setW(Float w) {
        this.w = w;
    }

    public void setX(Float x) {
        this.x = x;
    }

    public void setY(Float y) {
        this.y = y;
    }

    /**
     * Reads x, y, w and h from the first four entries of the array.
     */
    public void praseArray(JsonArray array) {
        // Entries past the fourth are ignored. An array with fewer than four entries throws from
        // get.
        x = array.get(0).getAsFloat();
        y = array.get(1).getAsFloat();
        w = array.get(2).getAsFloat();
        h = array.get(3).getAsFloat();
    }

    /**
     * Shrinks the rectangle to nothing at the top-left corner.
     */
    public void clear() {
        x = 0f;
        y = 0f;
        w = 0f;
        h = 0f;
    }

    /**
     * After a corner was dragged past the opposite side, w or h is negative; this moves x or y to
     * the smaller edge and makes the size positive again, e.g. x 0.6, w -0.2 becomes x 0.4, w 0.2.
     */
    public void resetPorint() {
        if (w < 0) {
            x = x + w;
            w = -w;
        }
        // Each axis is fixed on its own, so a rectangle flipped on one axis changes only that
        // axis.
        if (h < 0) {
            y = y + h;
            h = -h;
        }
    }

    /**
     * The rectangle as the array text the device sends under VideoHide, e.g. [0.1,0.2,0.3,0.4].
     */
    public String toJSONObject() {
        // The order x, y, w, h is the order praseArray reads, so this text parses back to the same
        // rectangle.
        return new Gson().toJson(Arrays.asList(x, y, w, h));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(x);
        dest.writeValue(y);
        dest.writeValue(w);
        dest.writeValue(h);
    }
}
