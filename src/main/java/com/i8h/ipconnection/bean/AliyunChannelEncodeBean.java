package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;

import com.prirorio.smartcam.bean.ChannelEcondeAbilityBean;

import java.util.Map;

/**
 * Encode settings of one stream of a channel, filled by Gson from the device reply. The
 * xxxToString and xxxToInt methods translate the numeric values to and from the labels of the
 * matching ChannelEcondeAbilityBean map.
 */
public class AliyunChannelEncodeBean implements Parcelable {

    private int StreamType;
    private int AVType;
    private int Resolution;
    private int BitType;
    /** A negative value marks a custom bitrate; bit 31 flags the Kbps value in the low bits. */
    private int Bitrate;
    private int VideoEncType;
    private int FrameRate;
    private int PicQuality;
    private int IFrameInterval;
    private int H264Profile;
    private int InBit;

    public AliyunChannelEncodeBean() {
    }

    protected AliyunChannelEncodeBean(Parcel in) {
        StreamType = in.readInt();
        AVType = in.readInt();
        Resolution = in.readInt();
        BitType = in.readInt();
        Bitrate = in.readInt();
        VideoEncType = in.readInt();
        FrameRate = in.readInt();
        PicQuality = in.readInt();
        IFrameInterval = in.readInt();
        H264Profile = in.readInt();
        InBit = in.readInt();
    }

    public static final Creator<AliyunChannelEncodeBean> CREATOR = new Creator<AliyunChannelEncodeBean>() {
        @Override
        public AliyunChannelEncodeBean createFromParcel(Parcel in) {
            return new AliyunChannelEncodeBean(in);
        }

        @Override
        public AliyunChannelEncodeBean[] newArray(int size) {
            return new AliyunChannelEncodeBean[size];
        }
    };

    // Label of value in map, or "" when there is no map or no such value.
    private static String nameOf(Map<Integer, String> map, int value) {
        if (map == null || map.get(value) == null) {
            return "";
        }
        return map.get(value);
    }

    // Value whose label is name, or -1 when there is no map or no such label.
    private static int valueOf(Map<Integer, String> map, String name) {
        if (map != null) {
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                if (entry.getValue().equals(name)) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    private static String[] picQualityNames() {
        return new String[]{
                SeeApplication.getResourcesContext().getResources().getString(R.string.pic_quality_0),
                SeeApplication.getResourcesContext().getResources().getString(R.string.pic_quality_1),
                SeeApplication.getResourcesContext().getResources().getString(R.string.pic_quality_2),
                SeeApplication.getResourcesContext().getResources().getString(R.string.pic_quality_3),
                SeeApplication.getResourcesContext().getResources().getString(R.string.pic_quality_4),
                SeeApplication.getResourcesContext().getResources().getString(R.string.pic_quality_5)};
    }

    public String avTypeToString(ChannelEcondeAbilityBean ability) {
        return nameOf(ability == null ? null : ability.getAVTypeMap(), AVType);
    }

    public int avTypeToInt(String name, ChannelEcondeAbilityBean ability) {
        return valueOf(ability == null ? null : ability.getAVTypeMap(), name);
    }

    /**
     * Used for the child channels of a binocular device; their ability map is read the same way.
     */
    public int avTypeToIntDouble(String name, ChannelEcondeAbilityBean ability) {
        return avTypeToInt(name, ability);
    }

    public String bitRateToString(ChannelEcondeAbilityBean ability) {
        String name = nameOf(ability == null ? null : ability.getBitRateMap(), Bitrate);
        if (!name.isEmpty()) {
            return name;
        }
        // A custom bitrate is shown as its Kbps value.
        if (InBit > 0) {
            return InBit + "Kbps";
        }
        if (Bitrate < 0) {
            return bitRateToInbit() + "Kbps";
        }
        return name;
    }

    /**
     * Returns -1 for a label that is not in the ability map, which callers treat as the custom
     * entry.
     */
    public int bitRateToInt(String name, ChannelEcondeAbilityBean ability) {
        return valueOf(ability == null ? null : ability.getBitRateMap(), name);
    }

    /**
     * The Kbps value of a bitrate flagged with bit 31, e.g. 0x80000800 gives 2048.
     */
    public int bitRateToInbit() {
        return Bitrate & 0x7FFFFFFF;
    }

    public String bitTypeToString(ChannelEcondeAbilityBean ability) {
        return nameOf(ability == null ? null : ability.getBitTypeMap(), BitType);
    }

    public int bitTypeToInt(String name, ChannelEcondeAbilityBean ability) {
        return valueOf(ability == null ? null : ability.getBitTypeMap(), name);
    }

    /**
     * Used for the child channels of a binocular device; their ability map is read the same way.
     */
    public int bitTypeToIntDouble(String name, ChannelEcondeAbilityBean ability) {
        return bitTypeToInt(name, ability);
    }

    public String frameRateToString(ChannelEcondeAbilityBean ability) {
        return nameOf(ability == null ? null : ability.getFrameRateMap(), FrameRate);
    }

    public int frameRateToInt(String name, ChannelEcondeAbilityBean ability) {
        return valueOf(ability == null ? null : ability.getFrameRateMap(), name);
    }

    public String iFrameIntervalToString() {
        return String.valueOf(IFrameInterval);
    }

    public String picQualityToString() {
        String[] names = picQualityNames();
        if (PicQuality < 0 || PicQuality >= names.length) {
            return "";
        }
        return names[PicQuality];
    }

    public int picQualityToInt(String name) {
        String[] names = picQualityNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public String resolutionToString(ChannelEcondeAbilityBean ability) {
        return nameOf(ability == null ? null : ability.getResolutionMap(), Resolution);
    }

    public int resolutionToInt(String name, ChannelEcondeAbilityBean ability) {
        return valueOf(ability == null ? null : ability.getResolutionMap(), name);
    }

    /**
     * Stream type 0 is the main stream, anything else the sub stream.
     */
    public String streamTypeToString() {
        return SeeApplication.getResourcesContext().getResources()
                .getString(StreamType == 0 ? R.string.stream_type_main : R.string.stream_type_child);
    }

    public int streamTypeToInt(String name) {
        return SeeApplication.getResourcesContext().getResources().getString(R.string.stream_type_main).equals(name) ? 0 : 1;
    }

    public String videoEncTypeToString(ChannelEcondeAbilityBean ability) {
        return nameOf(ability == null ? null : ability.getVideoEncTypeMap(), VideoEncType);
    }

    public int videoEncTypeToInt(String name, ChannelEcondeAbilityBean ability) {
        return valueOf(ability == null ? null : ability.getVideoEncTypeMap(), name);
    }

    public int getAVType() {
        return AVType;
    }

    public int getBitType() {
        return BitType;
    }

    public int getBitrate() {
        return Bitrate;
    }

    public int getFrameRate() {
        return FrameRate;
    }

    public int getH264Profile() {
        return H264Profile;
    }

    public int getIFrameInterval() {
        return IFrameInterval;
    }

    public int getInBit() {
        return InBit;
    }

    public int getPicQuality() {
        return PicQuality;
    }

    public int getResolution() {
        return Resolution;
    }

    public int getStreamType() {
        return StreamType;
    }

    public int getVideoEncType() {
        return VideoEncType;
    }

    public void setAVType(int AVType) {
        this.AVType = AVType;
    }

    public void setBitType(int bitType) {
        BitType = bitType;
    }

    public void setBitrate(int bitrate) {
        Bitrate = bitrate;
    }

    public void setFrameRate(int frameRate) {
        FrameRate = frameRate;
    }

    public void setH264Profile(int h264Profile) {
        H264Profile = h264Profile;
    }

    public void setIFrameInterval(int IFrameInterval) {
        this.IFrameInterval = IFrameInterval;
    }

    public void setInBit(int inBit) {
        InBit = inBit;
    }

    public void setPicQuality(int picQuality) {
        PicQuality = picQuality;
    }

    public void setResolution(int resolution) {
        Resolution = resolution;
    }

    public void setStreamType(int streamType) {
        StreamType = streamType;
    }

    public void setVideoEncType(int videoEncType) {
        VideoEncType = videoEncType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(StreamType);
        dest.writeInt(AVType);
        dest.writeInt(Resolution);
        dest.writeInt(BitType);
        dest.writeInt(Bitrate);
        dest.writeInt(VideoEncType);
        dest.writeInt(FrameRate);
        dest.writeInt(PicQuality);
        dest.writeInt(IFrameInterval);
        dest.writeInt(H264Profile);
        dest.writeInt(InBit);
    }
}
