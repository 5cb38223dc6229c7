package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rectangular areas of person detection. The device sends them as JSON array text under Area;
 * areaStrToBean parses them and toJSONObject writes them back. Areas are looked up by their
 * position in the list.
 */
public class SmartLinkAreaForPersonDetectBean implements Parcelable {

    @SerializedName("Area")
    private String area;
    /**
     * transient keeps Gson from writing the list under its own key. The list reaches the device
     * only as the text in area.
     */
    private transient List<Area> detectAreaBean;

    public SmartLinkAreaForPersonDetectBean() {
    }

    /**
     * The parsed areas do not cross a parcel; areaStrToBean rebuilds them.
     */
    protected SmartLinkAreaForPersonDetectBean(Parcel in) {
        // Only the Area text crosses a parcel, read in the order writeToParcel writes it.
        area = in.readString();
    }

    public static final Creator<SmartLinkAreaForPersonDetectBean> CREATOR = new Creator<SmartLinkAreaForPersonDetectBean>() {
        @Override
        public SmartLinkAreaForPersonDetectBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForPersonDetectBean(in);
        }

        @Override
        public SmartLinkAreaForPersonDetectBean[] newArray(int size) {
            return new SmartLinkAreaForPersonDetectBean[size];
        }
    };

    public List<Area> getDetectAreaBean() {
        return detectAreaBean;
    }

    /**
     * The area at position sn, or null when the list is shorter.
     */
    public Area getDetectAreaForSN(int sn) {
        if (detectAreaBean == null || sn >= detectAreaBean.size()) {
            return null;
        }
        return detectAreaBean.get(sn);
    }

    /**
     * Text that is not an array of areas is printed and leaves the list unchanged.
     */
    public void areaStrToBean() {
        try {
            // A null Area gives a null list, which getDetectAreaForSN and clear treat as no areas.
            detectAreaBean = new Gson().fromJson(area, new TypeToken<List<Area>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a list holding one empty area, for a device that sent none.
     */
    public void creatDetectAreaBean() {
        detectAreaBean = new ArrayList<>();
        detectAreaBean.add(emptyArea());
    }

    /**
     * Shrinks every area to an empty rectangle at the top-left corner.
     */
    public void clear() {
        if (detectAreaBean == null) {
            return;
        }
        for (int i = 0; i < detectAreaBean.size(); i++) {
            // Each slot gets a fresh Area so no two slots share one instance. The number of areas
            // stays the same.
            detectAreaBean.set(i, emptyArea());
        }
    }

    /**
     * Writes the edited areas back into Area and returns the bean in the form the device sent it.
     */
    public JSONObject toJSONObject() throws JSONException {
        Gson gson = new Gson();
        // Area has to be refreshed first, because the transient list itself is never serialized
        // and the edits would be lost.
        area = gson.toJson(detectAreaBean);
        // Serializing through Gson text gives a JSONObject whose key Area holds the array as a
        // string, not as a nested array.
        return new JSONObject(gson.toJson(this));
    }

    private static Area emptyArea() {
        Area area = new Area();
        area.setX(0f);
        area.setY(0f);
        area.setW(0f);
        area.setH(0f);
        return area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area);
    }

    /**
     * A rectangle as fractions of the picture: top-left corner X, Y and size W, H.
     */
    public static class Area {

        /**
         * The field names are the JSON keys X, Y, W and H. They are boxed, so a key missing from
         * the text stays null.
         */
        private Float X;
        private Float Y;
        private Float W;
        private Float H;

        public Float getH() {
            return H;
        }

        public Float getW() {
            return W;
        }

        public Float getX() {
            return X;
        }

        public Float getY() {
            return Y;
        }

        public void setH(Float h) {
            H = h;
        }

        public void setW(Float w) {
            W = w;
        }

        public void setX(Float x) {
            X = x;
        }

        public void setY(Float y) {
            Y = y;
        }
    }
}
