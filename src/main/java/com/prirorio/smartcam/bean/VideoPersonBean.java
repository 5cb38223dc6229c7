package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * Humanoid detection settings of a channel; Data holds the values, which are sent back as they
 * were read apart from the edited ones.
 */
public class VideoPersonBean implements Parcelable {

    private DataDTO Data;

    public VideoPersonBean() {
    }

    /**
     * Data crosses a parcel as its Gson text, so every value it holds comes back.
     */
    protected VideoPersonBean(Parcel in) {
        // Gson writes a null Data as the text "null", and reading that text gives null back. This
        // side needs no extra null marker.
        Data = new Gson().fromJson(in.readString(), DataDTO.class);
    }

    public static final Creator<VideoPersonBean> CREATOR = new Creator<VideoPersonBean>() {
        @Override
        public VideoPersonBean createFromParcel(Parcel in) {
            return new VideoPersonBean(in);
        }

        @Override
        public VideoPersonBean[] newArray(int size) {
            return new VideoPersonBean[size];
        }
    };

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO data) {
        Data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // By default Gson leaves out null fields. A missing Similarity or Scale therefore stays
        // missing after the parcel and is not set to 0. The keys are the Java field names.
        dest.writeString(new Gson().toJson(Data));
    }

    /**
     * Enable is 1 when detection is on; Similarity is the sensitivity and may be missing.
     */
    public static class DataDTO {

        /**
         * Gson fills these fields by reflection under their own names, so HumanoidParam and
         * CounterPoint need no setters. Renaming a field changes its key in the parcel text.
         */
        private Integer Enable;
        private Integer Similarity;
        private List<HumanoidParamDTO> HumanoidParam;

        public Integer getEnable() {
            return Enable;
        }

        public List<HumanoidParamDTO> getHumanoidParam() {
            return HumanoidParam;
        }

        public Integer getSimilarity() {
            return Similarity;
        }

        public void setEnable(Integer enable) {
            Enable = enable;
        }

        public void setSimilarity(Integer similarity) {
            Similarity = similarity;
        }

        /**
         * One detection region: CounterPoint lists its points as [x, y] in a 704 by 576 picture;
         * Scale may be missing.
         */
        public static class HumanoidParamDTO {

            private List<List<Integer>> CounterPoint;
            /**
             * Only Scale can be set; the region points are kept as they were read.
             */
            private Integer Scale;

            public List<List<Integer>> getCounterPoint() {
                return CounterPoint;
            }

            public Integer getScale() {
                return Scale;
            }

            public void setScale(Integer scale) {
                Scale = scale;
            }
        }
    }
}
