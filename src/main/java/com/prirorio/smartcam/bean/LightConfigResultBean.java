/*
 * Carries a device's light and day/night settings and moves them between components as a parcel.
 * The outer bean holds the supported lights, the current light type and modes, a nested
 * DayNightMode, and the scheduled light times. DayNightMode is written as its own Parcelable
 * inside the outer parcel. Field names start with capitals because Gson's default naming uses the
 * field names as the reply keys.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Light settings of a device, as Gson reads them from the device reply. LightType is empty when
 * the device has no light settings.
 */
public class LightConfigResultBean implements Parcelable {

    private int SupportTWDR;
    /**
     * May be null when the reply has no such key; writeStringList and createStringArrayList carry
     * a null list across a parcel as null.
     */
    private List<String> SupportLights;
    private String LightType;
    private int IcrLightMode;
    private int IcrLightAue;
    /**
     * The field has the same name as the nested type; in an expression the bare name DayNightMode
     * means this field, while in a class literal such as DayNightMode.class it means the nested
     * type.
     */
    private DayNightMode DayNightMode;
    // The scheduled light's on and off times, in seconds of the day.
    private int LightOnTime;
    private int LightOffTime;

    public LightConfigResultBean() {
    }

    /**
     * Reads in the order writeToParcel writes: an int, a string list, a string, two ints, the
     * nested parcelable, then two ints; any change must be made on both sides.
     */
    protected LightConfigResultBean(Parcel in) {
        SupportTWDR = in.readInt();
        SupportLights = in.createStringArrayList();
        LightType = in.readString();
        IcrLightMode = in.readInt();
        IcrLightAue = in.readInt();
        // The nested class's loader lets the parcel find DayNightMode.CREATOR; a null written by
        // writeParcelable comes back as null.
        DayNightMode = in.readParcelable(DayNightMode.class.getClassLoader());
        LightOnTime = in.readInt();
        LightOffTime = in.readInt();
    }

    public static final Creator<LightConfigResultBean> CREATOR = new Creator<LightConfigResultBean>() {
        @Override
        public LightConfigResultBean createFromParcel(Parcel in) {
            return new LightConfigResultBean(in);
        }

        @Override
        public LightConfigResultBean[] newArray(int size) {
            return new LightConfigResultBean[size];
        }
    };

    /**
     * Day and night switching: the mode, the switch delay, the day span and the light thresholds
     * (0 to 255) of each direction.
     */
    public static class DayNightMode implements Parcelable {

        private int DayNightMode;
        private int Delay;
        private int DayStart;
        private int DayEnd;
        private int DayToNightThreshold;
        private int NightToDayThreshold;

        public DayNightMode() {
        }

        /**
         * Same six-int order as the nested writeToParcel.
         */
        protected DayNightMode(Parcel in) {
            DayNightMode = in.readInt();
            Delay = in.readInt();
            DayStart = in.readInt();
            DayEnd = in.readInt();
            DayToNightThreshold = in.readInt();
            NightToDayThreshold = in.readInt();
        }

        public static final Creator<DayNightMode> CREATOR = new Creator<DayNightMode>() {
            @Override
            public DayNightMode createFromParcel(Parcel in) {
                return new DayNightMode(in);
            }

            @Override
            public DayNightMode[] newArray(int size) {
                return new DayNightMode[size];
            }
        };

        public int getDayEnd() {
            return DayEnd;
        }

        public int getDayNightMode() {
            return DayNightMode;
        }

        public int getDayStart() {
            return DayStart;
        }

        public int getDayToNightThreshold() {
            return DayToNightThreshold;
        }

        public int getDelay() {
            return Delay;
        }

        public int getNightToDayThreshold() {
            return NightToDayThreshold;
        }

        public void setDayEnd(int DayEnd) {
            this.DayEnd = DayEnd;
        }

        public void setDayNightMode(int DayNightMode) {
            this.DayNightMode = DayNightMode;
        }

        public void setDayStart(int DayStart) {
            this.DayStart = DayStart;
        }

        public void setDayToNightThreshold(int DayToNightThreshold) {
            this.DayToNightThreshold = DayToNightThreshold;
        }

        public void setDelay(int Delay) {
            this.Delay = Delay;
        }

        public void setNightToDayThreshold(int NightToDayThreshold) {
            this.NightToDayThreshold = NightToDayThreshold;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(DayNightMode);
            dest.writeInt(Delay);
            dest.writeInt(DayStart);
            dest.writeInt(DayEnd);
            dest.writeInt(DayToNightThreshold);
            dest.writeInt(NightToDayThreshold);
        }
    }

    /**
     * Returns the nested object itself, so changes made through its setters change this bean; null
     * when the reply had no DayNightMode object.
     */
    public DayNightMode getDayNightMode() {
        return DayNightMode;
    }

    public int getLightOnTime() {
        return LightOnTime;
    }

    public int getLightOffTime() {
        return LightOffTime;
    }

    /**
     * Seconds of the day, e.g. 18:30 is 18 × 3600 + 30 × 60 = 66600; the setter stores any int
     * without a range check.
     */
    public void setLightOnTime(int LightOnTime) {
        this.LightOnTime = LightOnTime;
    }

    public void setLightOffTime(int LightOffTime) {
        this.LightOffTime = LightOffTime;
    }

    public int getIcrLightAue() {
        return IcrLightAue;
    }

    public int getIcrLightMode() {
        return IcrLightMode;
    }

    public String getLightType() {
        return LightType;
    }

    public List<String> getSupportLights() {
        return SupportLights;
    }

    public int getSupportTWDR() {
        return SupportTWDR;
    }

    public void setDayNightMode(DayNightMode DayNightMode) {
        this.DayNightMode = DayNightMode;
    }

    public void setIcrLightAue(int IcrLightAue) {
        this.IcrLightAue = IcrLightAue;
    }

    public void setIcrLightMode(int IcrLightMode) {
        this.IcrLightMode = IcrLightMode;
    }

    public void setLightType(String LightType) {
        this.LightType = LightType;
    }

    public void setSupportLights(List<String> SupportLights) {
        this.SupportLights = SupportLights;
    }

    public void setSupportTWDR(int SupportTWDR) {
        this.SupportTWDR = SupportTWDR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeInt(SupportTWDR);
        dest.writeStringList(SupportLights);
        dest.writeString(LightType);
        dest.writeInt(IcrLightMode);
        dest.writeInt(IcrLightAue);
        // Writes the nested bean's class name and then its fields, or a null marker that the
        // Parcel constructor reads back as null.
        dest.writeParcelable(DayNightMode, flags);
        dest.writeInt(LightOnTime);
        dest.writeInt(LightOffTime);
    }
}
