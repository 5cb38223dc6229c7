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
 * Cordon lines of line-crossing detection. The device sends the lines as JSON array text under
 * DetectLine; detectLineStrToBean parses them and toJSONObject writes them back.
 */
public class SmartLinkAreaForTraverseDetectBean implements Parcelable {

    /**
     * Has no SerializedName, so Gson reads and writes it under the key SupportLineNum.
     * toJSONObject sends it back unchanged.
     */
    private int SupportLineNum;
    @SerializedName("DetectLine")
    private String detectLine;
    /**
     * transient keeps Gson from writing the list under its own key. The lines reach the device
     * only through detectLine.
     */
    private transient List<DetectLine> detectLineBean;

    public SmartLinkAreaForTraverseDetectBean() {
    }

    /**
     * The parsed lines do not cross a parcel; detectLineStrToBean rebuilds them.
     */
    protected SmartLinkAreaForTraverseDetectBean(Parcel in) {
        // Reads in the order writeToParcel writes: first SupportLineNum, then the text.
        SupportLineNum = in.readInt();
        detectLine = in.readString();
    }

    public static final Creator<SmartLinkAreaForTraverseDetectBean> CREATOR = new Creator<SmartLinkAreaForTraverseDetectBean>() {
        @Override
        public SmartLinkAreaForTraverseDetectBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForTraverseDetectBean(in);
        }

        @Override
        public SmartLinkAreaForTraverseDetectBean[] newArray(int size) {
            return new SmartLinkAreaForTraverseDetectBean[size];
        }
    };

    public List<DetectLine> getDetectLineBean() {
        return detectLineBean;
    }

    /**
     * The line whose LineId is sn, or null when there is none.
     */
    public DetectLine getDetectLineForSN(int sn) {
        if (detectLineBean == null) {
            return null;
        }
        for (DetectLine line : detectLineBean) {
            // Lines are matched by LineId, not by list position. The null check comes first
            // because comparing a null Integer with an int unboxes it and throws.
            if (line.getLineId() != null && line.getLineId() == sn) {
                return line;
            }
        }
        return null;
    }

    public int getSupportLineNum() {
        return SupportLineNum;
    }

    /**
     * Text that is not an array of lines is printed and leaves the list unchanged.
     */
    public void detectLineStrToBean() {
        try {
            // A null DetectLine text gives a null list, which getDetectLineForSN treats as no
            // lines.
            detectLineBean = new Gson().fromJson(detectLine, new TypeToken<List<DetectLine>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts both end points and both arrow points of line sn at the top-left corner, from where the
     * line is dragged out again.
     */
    public void clear(int sn) {
        DetectLine line = getDetectLineForSN(sn);
        if (line == null) {
            return;
        }
        // Every point gets its own list so the end points and arrow points never share one. resetB
        // writes into PointB in place.
        List<List<Float>> points = new ArrayList<>();
        points.add(origin());
        points.add(origin());
        line.Point = points;
        line.PointA = origin();
        line.PointB = origin();
    }

    /**
     * After an end point of line sn moved, puts PointB at the mirror image of PointA across the
     * line. The mirror is taken in view pixels (width by height) so the arrow crosses the line at
     * a right angle on screen; PointA stays, so the alarm direction is kept. A line whose two end
     * points meet is left as it is.
     */
    public void resetB(int sn, int width, int height) {
        DetectLine line = getDetectLineForSN(sn);
        if (line == null) {
            return;
        }
        // Expects Point to hold two [x, y] entries, and PointA and PointB two numbers each, as
        // clear leaves them.
        float x1 = line.Point.get(0).get(0) * width;
        float y1 = line.Point.get(0).get(1) * height;
        float dx = line.Point.get(1).get(0) * width - x1;
        float dy = line.Point.get(1).get(1) * height - y1;
        float length2 = dx * dx + dy * dy;
        // With zero length, t below would be a division by zero.
        if (length2 == 0) {
            return;
        }
        float ax = line.PointA.get(0) * width;
        float ay = line.PointA.get(1) * height;
        // Foot of the perpendicular from A onto the line; B lies as far beyond it as A before it.
        float t = ((ax - x1) * dx + (ay - y1) * dy) / length2;
        float footX = x1 + t * dx;
        float footY = y1 + t * dy;
        // The result is divided back by width and height so PointB is a fraction again. In a 100
        // by 100 view, a line from (0,50) to (100,50) with A at (30,20) gives foot (30,50) and B
        // at (30,80), stored as 0.3, 0.8.
        line.PointB.set(0, (2 * footX - ax) / width);
        line.PointB.set(1, (2 * footY - ay) / height);
    }

    /**
     * Writes the edited lines back into DetectLine and returns the bean in the form the device
     * sent it.
     */
    public JSONObject toJSONObject() throws JSONException {
        Gson gson = new Gson();
        // detectLine has to be refreshed first, because the transient list would otherwise be
        // lost.
        detectLine = gson.toJson(detectLineBean);
        // The resulting object holds SupportLineNum and DetectLine, with the lines as a string.
        return new JSONObject(gson.toJson(this));
    }

    private static List<Float> origin() {
        List<Float> point = new ArrayList<>();
        point.add(0f);
        point.add(0f);
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SupportLineNum);
        dest.writeString(detectLine);
    }

    /**
     * One cordon line: Point holds its two end points and PointA and PointB the tail and head of
     * its direction arrow, all as [x, y] fractions of the picture.
     */
    public static class DetectLine {

        /**
         * The field names are the JSON keys. The fields are boxed, so a line sent without a LineId
         * keeps null and is never found by getDetectLineForSN.
         */
        private Integer LineId;
        private List<List<Float>> Point;
        private List<Float> PointA;
        private List<Float> PointB;

        /**
         * The arrow's tail, the same list as getPointA.
         */
        public List<Float> getA() {
            return PointA;
        }

        public Integer getLineId() {
            return LineId;
        }

        public List<List<Float>> getPoint() {
            return Point;
        }

        public List<Float> getPointA() {
            return PointA;
        }

        public List<Float> getPointB() {
            return PointB;
        }
    }
}
