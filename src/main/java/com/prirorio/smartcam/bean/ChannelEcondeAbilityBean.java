/*
 * Holds one stream's encode abilities as the raw JSON array texts a device sends, next to a
 * value-to-label map built from each text. Setters only store the texts; initMap must run
 * afterwards to rebuild the six maps, and the map getters return whatever initMap last produced,
 * or null before its first call. The parcel carries only ResultCode and the six texts, and the
 * parcel constructor calls initMap itself, so an unparcelled copy has its maps ready. The maps are
 * transient, so Gson neither fills nor writes them.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;

/**
 * Encode abilities of one stream. Each ability arrives as the text of a JSON array of
 * [label, value] pairs, e.g. [["2048Kbps",2048],["1024Kbps",1024]]; initMap turns each into a
 * value-to-label map that keeps the device's order.
 */
public class ChannelEcondeAbilityBean implements Parcelable {

    private int ResultCode;
    private String AVType;
    private String Resolution;
    private String FrameRate;
    private String BitType;
    private String BitRate;
    private String VideoEncType;

    /**
     * Keyed by the ability's value, with its label as the map value; LinkedHashMap keeps the pairs
     * in the order they appear in the array, so iterating it gives the device's order.
     */
    private transient LinkedHashMap<Integer, String> AVTypeMap;
    private transient LinkedHashMap<Integer, String> ResolutionMap;
    private transient LinkedHashMap<Integer, String> FrameRateMap;
    private transient LinkedHashMap<Integer, String> BitTypeMap;
    private transient LinkedHashMap<Integer, String> BitRateMap;
    private transient LinkedHashMap<Integer, String> VideoEncTypeMap;

    public ChannelEcondeAbilityBean() {
    }

    protected ChannelEcondeAbilityBean(Parcel in) {
        ResultCode = in.readInt();
        AVType = in.readString();
        Resolution = in.readString();
        FrameRate = in.readString();
        BitType = in.readString();
        BitRate = in.readString();
        VideoEncType = in.readString();
        // Rebuilds the maps from the texts just read, because the maps themselves are never
        // written to the parcel.
        initMap();
    }

    public static final Creator<ChannelEcondeAbilityBean> CREATOR = new Creator<ChannelEcondeAbilityBean>() {
        @Override
        public ChannelEcondeAbilityBean createFromParcel(Parcel in) {
            return new ChannelEcondeAbilityBean(in);
        }

        @Override
        public ChannelEcondeAbilityBean[] newArray(int size) {
            return new ChannelEcondeAbilityBean[size];
        }
    };

    // An empty or missing text gives an empty map.
    private static LinkedHashMap<Integer, String> toMap(String pairs) {
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(pairs)) {
            return map;
        }
        // The text must parse as a JSON array whose elements are arrays; any other shape makes
        // Gson throw, and initMap and the parcel constructor let that exception through.
        JsonArray array = JsonParser.parseString(pairs).getAsJsonArray();
        for (int i = 0; i < array.size(); i++) {
            JsonArray pair = array.get(i).getAsJsonArray();
            // Index 1 is the value and index 0 the label, so ["2048Kbps",2048] puts 2048 ->
            // "2048Kbps"; a repeated value keeps its first position but takes the later label.
            map.put(pair.get(1).getAsInt(), pair.get(0).getAsString());
        }
        return map;
    }

    /**
     * Call after the setters or after Gson has filled the texts; each map is replaced by a new
     * object, so a map obtained earlier from a getter keeps its old contents.
     */
    public void initMap() {
        AVTypeMap = toMap(AVType);
        ResolutionMap = toMap(Resolution);
        FrameRateMap = toMap(FrameRate);
        BitTypeMap = toMap(BitType);
        BitRateMap = toMap(BitRate);
        VideoEncTypeMap = toMap(VideoEncType);
    }

    public String getAVType() {
        return AVType;
    }

    public LinkedHashMap<Integer, String> getAVTypeMap() {
        return AVTypeMap;
    }

    public LinkedHashMap<Integer, String> getBitRateMap() {
        return BitRateMap;
    }

    public String getBitType() {
        return BitType;
    }

    public LinkedHashMap<Integer, String> getBitTypeMap() {
        return BitTypeMap;
    }

    public String getFrameRate() {
        return FrameRate;
    }

    public LinkedHashMap<Integer, String> getFrameRateMap() {
        return FrameRateMap;
    }

    public String getResolution() {
        return Resolution;
    }

    public LinkedHashMap<Integer, String> getResolutionMap() {
        return ResolutionMap;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public String getVideoEncType() {
        return VideoEncType;
    }

    public LinkedHashMap<Integer, String> getVideoEncTypeMap() {
        return VideoEncTypeMap;
    }

    /**
     * Each setter changes only the text; the matching map stays as the last initMap built it until
     * initMap runs again.
     */
    public void setAVType(String AVType) {
        this.AVType = AVType;
    }

    public void setBitRate(String bitRate) {
        BitRate = bitRate;
    }

    public void setBitType(String bitType) {
        BitType = bitType;
    }

    public void setFrameRate(String frameRate) {
        FrameRate = frameRate;
    }

    public void setResolution(String resolution) {
        Resolution = resolution;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setVideoEncType(String videoEncType) {
        VideoEncType = videoEncType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the parcel constructor: one int, then the six texts in the same
        // sequence.
        dest.writeInt(ResultCode);
        dest.writeString(AVType);
        dest.writeString(Resolution);
        dest.writeString(FrameRate);
        dest.writeString(BitType);
        dest.writeString(BitRate);
        dest.writeString(VideoEncType);
    }
}
