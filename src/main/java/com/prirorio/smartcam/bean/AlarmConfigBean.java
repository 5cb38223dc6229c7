/*
 * Models a JSON document with a Result integer and a Data tree. Data holds an overall enable and
 * sensitivity, audio, light, push and IO alarm settings, and a list of alarm entries with extra
 * data. Gson fills every field from the capitalized keys named in @SerializedName. Every class
 * also implements Parcelable, and each writeToParcel must write the same fields, in the same
 * order, that its protected constructor reads. Parcelling covers only part of the tree: Integer
 * fields go out as a presence byte plus a value, and ExtraDataDTO's Title goes out as a string,
 * while lists, nested objects and State are not written.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlarmConfigBean implements Parcelable {

    /**
     * Stays null when the JSON has no Data key, so callers must check it before descending.
     */
    @SerializedName("Data")
    private DataDTO Data;
    /**
     * Integer rather than int lets an absent Result key stay null, and the parcel code keeps that
     * null apart from 0 with its presence byte.
     */
    @SerializedName("Result")
    private Integer Result;

    /**
     * Used when building an instance by hand, and by Gson; all fields start null.
     */
    public AlarmConfigBean() {
    }

    /**
     * Reads one flag byte, then the int only when the flag is non-zero. Example: flag 1 followed
     * by 200 restores Result as 200, while a lone 0 restores null. Data is not read, so it is null
     * on the rebuilt object.
     */
    protected AlarmConfigBean(Parcel in) {
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<AlarmConfigBean> CREATOR = new Creator<AlarmConfigBean>() {
        @Override
        public AlarmConfigBean createFromParcel(Parcel in) {
            return new AlarmConfigBean(in);
        }

        @Override
        public AlarmConfigBean[] newArray(int size) {
            return new AlarmConfigBean[size];
        }
    };

    /**
     * Returns the held reference, so changes made through it show up in this bean.
     */
    public DataDTO getData() {
        return Data;
    }

    public Integer getResult() {
        return Result;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public void setResult(Integer Result) {
        this.Result = Result;
    }

    /**
     * Holds the main Enable and Sensitive values, four sub-configurations and the alarm list; of
     * these, only Enable and Sensitive go into a parcel.
     */
    public static class DataDTO implements Parcelable {

        @SerializedName("Enable")
        private Integer Enable;
        @SerializedName("Sensitive")
        private Integer Sensitive;
        @SerializedName("AudioCfg")
        private AudioCfgDTO AudioCfg;
        @SerializedName("LightCfg")
        private LightCfgDTO LightCfg;
        @SerializedName("PushCfg")
        private PushCfgDTO PushCfg;
        @SerializedName("IOAlarmCfg")
        private IOAlarmCfg IOAlarmCfg;
        /**
         * Gson fills this list from the AlarmList array; it stays null when the key is absent, so
         * check before iterating.
         */
        @SerializedName("AlarmList")
        private List<AlarmListDTO> AlarmList;

        public DataDTO() {
        }

        /**
         * Reads Enable and then Sensitive, each as a flag byte plus an optional int; this order
         * must match writeToParcel below, or values land in the wrong field.
         */
        protected DataDTO(Parcel in) {
            if (in.readByte() == 0) {
                Enable = null;
            } else {
                Enable = in.readInt();
            }
            if (in.readByte() == 0) {
                Sensitive = null;
            } else {
                Sensitive = in.readInt();
            }
        }

        /**
         * Rebuilds DataDTO from a Parcel through the protected constructor.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        public List<AlarmListDTO> getAlarmList() {
            return AlarmList;
        }

        public AudioCfgDTO getAudioCfg() {
            return AudioCfg;
        }

        public Integer getEnable() {
            return Enable;
        }

        public IOAlarmCfg getIOAlarmCfg() {
            return IOAlarmCfg;
        }

        public LightCfgDTO getLightCfg() {
            return LightCfg;
        }

        public PushCfgDTO getPushCfg() {
            return PushCfg;
        }

        public Integer getSensitive() {
            return Sensitive;
        }

        public void setAlarmList(List<AlarmListDTO> AlarmList) {
            this.AlarmList = AlarmList;
        }

        public void setAudioCfg(AudioCfgDTO AudioCfg) {
            this.AudioCfg = AudioCfg;
        }

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public void setIOAlarmCfg(IOAlarmCfg IOAlarmCfg) {
            this.IOAlarmCfg = IOAlarmCfg;
        }

        public void setLightCfg(LightCfgDTO LightCfg) {
            this.LightCfg = LightCfg;
        }

        public void setPushCfg(PushCfgDTO PushCfg) {
            this.PushCfg = PushCfg;
        }

        public void setSensitive(Integer Sensitive) {
            this.Sensitive = Sensitive;
        }

        /**
         * Example: Enable 1 and Sensitive null are written as flag 1, int 1, flag 0, and the
         * constructor above reads them back as 1 and null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (Enable == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Enable);
            }
            if (Sensitive == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Sensitive);
            }
        }

        /**
         * Returns 0 because none of the parcelled values are file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Audio alarm settings: the Enable, AlarmMode and AlarmTime fields the light, push and IO
         * classes also have, plus PlayCount.
         */
        public static class AudioCfgDTO implements Parcelable {

            @SerializedName("Enable")
            private Integer Enable;
            @SerializedName("PlayCount")
            private Integer PlayCount;
            @SerializedName("AlarmMode")
            private Integer AlarmMode;
            /**
             * Nested integer lists taken as-is from JSON; nothing here interprets the inner lists,
             * and they are not parcelled.
             */
            @SerializedName("AlarmTime")
            private List<List<Integer>> AlarmTime;

            public AudioCfgDTO() {
            }

            /**
             * Reads Enable, PlayCount and AlarmMode in that order, matching writeToParcel; a new
             * parcelled field must be added at the same position in both methods.
             */
            protected AudioCfgDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
                if (in.readByte() == 0) {
                    PlayCount = null;
                } else {
                    PlayCount = in.readInt();
                }
                if (in.readByte() == 0) {
                    AlarmMode = null;
                } else {
                    AlarmMode = in.readInt();
                }
            }

            public static final Creator<AudioCfgDTO> CREATOR = new Creator<AudioCfgDTO>() {
                @Override
                public AudioCfgDTO createFromParcel(Parcel in) {
                    return new AudioCfgDTO(in);
                }

                @Override
                public AudioCfgDTO[] newArray(int size) {
                    return new AudioCfgDTO[size];
                }
            };

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public Integer getEnable() {
                return Enable;
            }

            public Integer getPlayCount() {
                return PlayCount;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public void setPlayCount(Integer PlayCount) {
                this.PlayCount = PlayCount;
            }

            /**
             * Each Integer goes out as flag 0 for null, or flag 1 followed by its value; AlarmTime
             * is skipped.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (Enable == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Enable);
                }
                if (PlayCount == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(PlayCount);
                }
                if (AlarmMode == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(AlarmMode);
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Light alarm settings: Enable, AlarmMode and AlarmTime, of which only the first two are
         * parcelled.
         */
        public static class LightCfgDTO implements Parcelable {

            @SerializedName("Enable")
            private Integer Enable;
            @SerializedName("AlarmMode")
            private Integer AlarmMode;
            @SerializedName("AlarmTime")
            private List<List<Integer>> AlarmTime;

            public LightCfgDTO() {
            }

            /**
             * Mirrors writeToParcel below: Enable first, then AlarmMode, each behind its presence
             * flag.
             */
            protected LightCfgDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
                if (in.readByte() == 0) {
                    AlarmMode = null;
                } else {
                    AlarmMode = in.readInt();
                }
            }

            public static final Creator<LightCfgDTO> CREATOR = new Creator<LightCfgDTO>() {
                @Override
                public LightCfgDTO createFromParcel(Parcel in) {
                    return new LightCfgDTO(in);
                }

                @Override
                public LightCfgDTO[] newArray(int size) {
                    return new LightCfgDTO[size];
                }
            };

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public Integer getEnable() {
                return Enable;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes Enable and then AlarmMode with the 0 or 1 presence flag; AlarmTime is not
             * written.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (Enable == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Enable);
                }
                if (AlarmMode == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(AlarmMode);
                }
            }
        }

        /**
         * Push alarm settings with the same fields and parcel layout as LightCfgDTO.
         */
        public static class PushCfgDTO implements Parcelable {

            @SerializedName("Enable")
            private Integer Enable;
            @SerializedName("AlarmMode")
            private Integer AlarmMode;
            @SerializedName("AlarmTime")
            private List<List<Integer>> AlarmTime;

            public PushCfgDTO() {
            }

            /**
             * Reads Enable and then AlarmMode; it must stay in step with writeToParcel in this
             * class.
             */
            protected PushCfgDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
                if (in.readByte() == 0) {
                    AlarmMode = null;
                } else {
                    AlarmMode = in.readInt();
                }
            }

            public static final Creator<PushCfgDTO> CREATOR = new Creator<PushCfgDTO>() {
                @Override
                public PushCfgDTO createFromParcel(Parcel in) {
                    return new PushCfgDTO(in);
                }

                @Override
                public PushCfgDTO[] newArray(int size) {
                    return new PushCfgDTO[size];
                }
            };

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public Integer getEnable() {
                return Enable;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Null becomes flag 0 alone; a value becomes flag 1 and then the int, for Enable and
             * then AlarmMode.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (Enable == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Enable);
                }
                if (AlarmMode == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(AlarmMode);
                }
            }
        }

        /**
         * IO alarm settings with the same Enable, AlarmMode and AlarmTime fields as the light and
         * push classes.
         */
        public static class IOAlarmCfg implements Parcelable {

            @SerializedName("Enable")
            private Integer Enable;
            @SerializedName("AlarmMode")
            private Integer AlarmMode;
            @SerializedName("AlarmTime")
            private List<List<Integer>> AlarmTime;

            public IOAlarmCfg() {
            }

            /**
             * Reads Enable and then AlarmMode behind presence flags; AlarmTime stays null after
             * unparcelling.
             */
            protected IOAlarmCfg(Parcel in) {
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
                if (in.readByte() == 0) {
                    AlarmMode = null;
                } else {
                    AlarmMode = in.readInt();
                }
            }

            /**
             * This creator builds IOAlarmCfg objects from the parcel.
             */
            public static final Creator<IOAlarmCfg> CREATOR = new Creator<IOAlarmCfg>() {
                @Override
                public IOAlarmCfg createFromParcel(Parcel in) {
                    return new IOAlarmCfg(in);
                }

                @Override
                public IOAlarmCfg[] newArray(int size) {
                    return new IOAlarmCfg[size];
                }
            };

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public Integer getEnable() {
                return Enable;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes Enable and then AlarmMode, matching the read order of the constructor above.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (Enable == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Enable);
                }
                if (AlarmMode == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(AlarmMode);
                }
            }
        }

        /**
         * One entry of AlarmList: an Enable value, an AlarmType number and a list of ExtraDataDTO
         * items.
         */
        public static class AlarmListDTO implements Parcelable {

            @SerializedName("Enable")
            private Integer Enable;
            @SerializedName("AlarmType")
            private Integer AlarmType;
            @SerializedName("ExtraData")
            private List<ExtraDataDTO> ExtraData;

            public AlarmListDTO() {
            }

            /**
             * Reads AlarmType before Enable, the reverse of declaration order; writeToParcel uses
             * the same order, and the two must stay in step.
             */
            protected AlarmListDTO(Parcel in) {
                if (in.readByte() == 0) {
                    AlarmType = null;
                } else {
                    AlarmType = in.readInt();
                }
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
            }

            public static final Creator<AlarmListDTO> CREATOR = new Creator<AlarmListDTO>() {
                @Override
                public AlarmListDTO createFromParcel(Parcel in) {
                    return new AlarmListDTO(in);
                }

                @Override
                public AlarmListDTO[] newArray(int size) {
                    return new AlarmListDTO[size];
                }
            };

            /**
             * May be null when the JSON entry has no AlarmType key.
             */
            public Integer getAlarmType() {
                return AlarmType;
            }

            public Integer getEnable() {
                return Enable;
            }

            public List<ExtraDataDTO> getExtraData() {
                return ExtraData;
            }

            public void setAlarmType(Integer AlarmType) {
                this.AlarmType = AlarmType;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public void setExtraData(List<ExtraDataDTO> ExtraData) {
                this.ExtraData = ExtraData;
            }

            /**
             * Example: AlarmType 2 and Enable null are written as flag 1, int 2, flag 0; ExtraData
             * is not written.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (AlarmType == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(AlarmType);
                }
                if (Enable == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Enable);
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Extra data for an alarm entry: a Region list of floats, a Title and an int State;
             * the code here gives the numbers no meaning.
             */
            public static class ExtraDataDTO implements Parcelable {

                @SerializedName("Region")
                private ArrayList<Float> Region;
                @SerializedName("Title")
                private String Title;
                /**
                 * A primitive int, so it is 0 rather than null when the key is missing, and it is
                 * also 0 after unparcelling because it is never written.
                 */
                @SerializedName("State")
                private int State;

                /**
                 * The only constructor reads just Title, so Region is null and State is 0 on the
                 * rebuilt object.
                 */
                protected ExtraDataDTO(Parcel in) {
                    Title = in.readString();
                }

                public static final Creator<ExtraDataDTO> CREATOR = new Creator<ExtraDataDTO>() {
                    @Override
                    public ExtraDataDTO createFromParcel(Parcel in) {
                        return new ExtraDataDTO(in);
                    }

                    @Override
                    public ExtraDataDTO[] newArray(int size) {
                        return new ExtraDataDTO[size];
                    }
                };

                /**
                 * Returns the held list itself, not a copy, so edits through it change this
                 * object.
                 */
                public ArrayList<Float> getRegion() {
                    return Region;
                }

                public int getState() {
                    return State;
                }

                public String getTitle() {
                    return Title;
                }

                public void setRegion(ArrayList<Float> Region) {
                    this.Region = Region;
                }

                public void setState(int state) {
                    State = state;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes only Title; writeString accepts null, and readString in the constructor
                 * returns it unchanged.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(Title);
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only Result, as a presence flag plus its value; Data is left out, so only Result
     * crosses a parcel boundary.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Result == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Result);
        }
    }
}
