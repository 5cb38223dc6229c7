package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygon areas of regional invasion, staying, absent, parking and retrograde detection. The
 * device sends the areas as JSON array text in DetectArea; detectAreaStrToBean parses them and
 * toJSONObject writes them back.
 */
public class SmartLinkAreaBean implements Parcelable {

    private int SupportRegionNum;
    private int SupportPointNum;
    private String DetectArea;
    /**
     * transient, so Gson skips it when toJSONObject serializes this bean. The areas leave only
     * through DetectArea.
     */
    private transient List<SmartLinkDetectAreaBean> detectAreaBean;

    public SmartLinkAreaBean() {
    }

    /**
     * The parsed areas do not cross a parcel; detectAreaStrToBean rebuilds them.
     */
    protected SmartLinkAreaBean(Parcel in) {
        // The order is the same as in writeToParcel. Only the raw DetectArea text is carried.
        SupportRegionNum = in.readInt();
        SupportPointNum = in.readInt();
        DetectArea = in.readString();
    }

    public static final Creator<SmartLinkAreaBean> CREATOR = new Creator<SmartLinkAreaBean>() {
        @Override
        public SmartLinkAreaBean createFromParcel(Parcel in) {
            return new SmartLinkAreaBean(in);
        }

        @Override
        public SmartLinkAreaBean[] newArray(int size) {
            return new SmartLinkAreaBean[size];
        }
    };

    public List<SmartLinkDetectAreaBean> getDetectAreaBean() {
        return detectAreaBean;
    }

    /**
     * The area whose AreaId is sn, or null when there is none.
     */
    public SmartLinkDetectAreaBean getDetectAreaForSN(int sn) {
        if (detectAreaBean == null) {
            return null;
        }
        // If two areas share an AreaId, the first one wins.
        for (SmartLinkDetectAreaBean area : detectAreaBean) {
            // getAreaId returns a boxed value. The null check must come first, because unboxing
            // null for the comparison throws.
            if (area.getAreaId() != null && area.getAreaId() == sn) {
                return area;
            }
        }
        return null;
    }

    public int getSupportPointNum() {
        return SupportPointNum;
    }

    public int getSupportRegionNum() {
        return SupportRegionNum;
    }

    /**
     * Text that is not an array of areas is printed and leaves the list unchanged.
     */
    public void detectAreaStrToBean() {
        try {
            // On a parse failure the assignment never happens, so the previous list stays. A null
            // DetectArea sets the list to null.
            detectAreaBean = new Gson().fromJson(DetectArea, new TypeToken<List<SmartLinkDetectAreaBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets area sn to areaType vertices, all at the top-left corner, from where they are dragged
     * out again. A retrograde area also moves its detect line back to edge 1, since its old edge
     * may not exist with the new vertex count.
     */
    public void clear(int sn, DevcieBaseInfoFragmentHelp.BaesType type, int areaType) {
        SmartLinkDetectAreaBean area = getDetectAreaForSN(sn);
        // An unknown sn changes nothing.
        if (area == null) {
            return;
        }
        // One [x, y] pair per vertex. An areaType of 4 gives four [0, 0] points. Zero or less
        // leaves the area with no points.
        List<List<Float>> points = new ArrayList<>();
        for (int i = 0; i < areaType; i++) {
            List<Float> point = new ArrayList<>();
            point.add(0f);
            point.add(0f);
            points.add(point);
        }
        area.setPoint(points);
        if (type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
            area.setDetectLine(1);
        }
    }

    /**
     * Writes the edited areas back into DetectArea and returns the bean in the form the device
     * sent it.
     */
    public JSONObject toJSONObject() throws JSONException {
        Gson gson = new Gson();
        // Must run before the bean is serialized, or the device gets the old DetectArea text
        // instead of the edits. A null list writes the text null.
        DetectArea = gson.toJson(detectAreaBean);
        // Gson keeps the Java field names, so SupportRegionNum and the other keys keep the
        // capitalization the device uses.
        return new JSONObject(gson.toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SupportRegionNum);
        dest.writeInt(SupportPointNum);
        dest.writeString(DetectArea);
    }
}
