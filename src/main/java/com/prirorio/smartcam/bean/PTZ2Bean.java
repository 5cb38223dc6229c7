/*
 * Models a PTZ preset list reply as a Header holding a result code and a Data holding a list of
 * presets. Each preset carries a number, a title, a guard flag, a return delay and a local check
 * flag. All four levels implement Parcelable and nest: the reply's writeToParcel writes Header and
 * Data through writeParcelable, and Data writes its presets through writeTypedList. On the other
 * side, each Parcel constructor reads the same values back in the same order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Preset list reply of a PTZ camera: Header.Code is 0 on success and Data holds the presets.
 */
public class PTZ2Bean implements Parcelable {

    private HeaderDTO Header;
    private DataDTO Data;

    public PTZ2Bean() {
    }

    protected PTZ2Bean(Parcel in) {
        // readParcelable finds the nested type's CREATOR through the given class loader; a Header
        // or Data that was null when written through writeParcelable comes back as null.
        Header = in.readParcelable(HeaderDTO.class.getClassLoader());
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    public static final Creator<PTZ2Bean> CREATOR = new Creator<PTZ2Bean>() {
        @Override
        public PTZ2Bean createFromParcel(Parcel in) {
            return new PTZ2Bean(in);
        }

        @Override
        public PTZ2Bean[] newArray(int size) {
            return new PTZ2Bean[size];
        }
    };

    public DataDTO getData() {
        return Data;
    }

    public HeaderDTO getHeader() {
        return Header;
    }

    public void setData(DataDTO data) {
        Data = data;
    }

    public void setHeader(HeaderDTO header) {
        Header = header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }

    public static class HeaderDTO implements Parcelable {

        /**
         * An int starts at 0, the success value, so a HeaderDTO made without setCode reads as
         * success.
         */
        private int Code;

        public HeaderDTO() {
        }

        protected HeaderDTO(Parcel in) {
            Code = in.readInt();
        }

        public static final Creator<HeaderDTO> CREATOR = new Creator<HeaderDTO>() {
            @Override
            public HeaderDTO createFromParcel(Parcel in) {
                return new HeaderDTO(in);
            }

            @Override
            public HeaderDTO[] newArray(int size) {
                return new HeaderDTO[size];
            }
        };

        public int getCode() {
            return Code;
        }

        public void setCode(int code) {
            Code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Code);
        }
    }

    public static class DataDTO implements Parcelable {

        private List<PresetListDTO> PresetList;

        public DataDTO() {
        }

        protected DataDTO(Parcel in) {
            // A list written as null comes back as null, not empty, so callers of getPresetList
            // have to handle both.
            PresetList = in.createTypedArrayList(PresetListDTO.CREATOR);
        }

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

        public List<PresetListDTO> getPresetList() {
            return PresetList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(PresetList);
        }

        /**
         * One preset point. HomePosition 1 marks the guard position, which returns after
         * ResetTime seconds. check is the grid's selection state and never goes to the device.
         */
        public static class PresetListDTO implements Parcelable {

            /**
             * No, HomePosition and ResetTime are boxed, so a preset without one of them keeps null
             * instead of a 0 that could not be told apart from a real value.
             */
            private Integer No;
            private String Title;
            private Integer HomePosition;
            private Integer ResetTime;
            private transient boolean check;

            public PresetListDTO() {
            }

            protected PresetListDTO(Parcel in) {
                // readValue returns null for a null written by writeValue, so missing numbers stay
                // missing after a round trip.
                No = (Integer) in.readValue(Integer.class.getClassLoader());
                Title = in.readString();
                HomePosition = (Integer) in.readValue(Integer.class.getClassLoader());
                ResetTime = (Integer) in.readValue(Integer.class.getClassLoader());
                // transient keeps check out of Gson output, but the parcel still carries it as one
                // byte, 1 for true, so a selection made in the grid survives being parcelled.
                check = in.readByte() != 0;
            }

            public static final Creator<PresetListDTO> CREATOR = new Creator<PresetListDTO>() {
                @Override
                public PresetListDTO createFromParcel(Parcel in) {
                    return new PresetListDTO(in);
                }

                @Override
                public PresetListDTO[] newArray(int size) {
                    return new PresetListDTO[size];
                }
            };

            public Integer getHomePosition() {
                return HomePosition;
            }

            public Integer getNo() {
                return No;
            }

            public Integer getResetTime() {
                return ResetTime;
            }

            public String getTitle() {
                return Title;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public void setHomePosition(Integer homePosition) {
                HomePosition = homePosition;
            }

            public void setNo(Integer no) {
                No = no;
            }

            public void setResetTime(Integer resetTime) {
                ResetTime = resetTime;
            }

            public void setTitle(String title) {
                Title = title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order the Parcel constructor reads: No, Title, HomePosition, ResetTime,
                // then the check byte.
                dest.writeValue(No);
                dest.writeString(Title);
                dest.writeValue(HomePosition);
                dest.writeValue(ResetTime);
                dest.writeByte((byte) (check ? 1 : 0));
            }
        }
    }
}
