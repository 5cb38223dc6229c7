/*
 * Holds one alarm detection configuration as a data-binding observable that can also be passed
 * between Android components as a Parcelable. Each setter stores its value and fires a
 * property-change event so bound views refresh. The people and car target flags live only in
 * memory. They are packed into and unpacked from the TargetType JSON array string by assembleArray
 * and parseArray. Call parseArray after TargetType is loaded to fill the two flags, and call
 * assembleArray before TargetType is read back out so it reflects the flags.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AlarmGeneralConfigBean extends BaseObservable
        implements Parcelable {
    /** 运动检测 人 车 移动侦测 */
    @Bindable
    @Expose(deserialize = false, serialize = false)
    transient int TargetTypePeople;
    /**
     * Like the people flag above, this car flag is transient and excluded from Gson and from the
     * parcel, so after unparcelling or deserializing it stays 0 until parseArray or its setter
     * runs.
     */
    @Bindable
    @Expose(deserialize = false, serialize = false)
    transient int TargetTypeCar;

    @Bindable
    int Enable;
    @Bindable
    int Sensitivity;//灵敏度
    @Bindable
    int RectOnVideo;//识别框
    /**
     * Stores the two target flags as a JSON integer array string, people first and car second,
     * e.g. "[1,0]".
     */
    @Bindable
    String TargetType;
    @Bindable
    int StayTime;
    @Bindable
    int SleepingDetect;//宠物睡觉检测
    @Bindable
    int AbsentTime;//离岗时间
    @Bindable
    int MinPresentNumber;//最小在岗人数
    @Bindable
    int ParkingTime;//超时停车
    @Bindable
    int MinSize;
    @Override
    public int describeContents() {
        return 0;
    }

    public AlarmGeneralConfigBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored in the other or values land in the wrong fields.
     */
    protected AlarmGeneralConfigBean(Parcel in) {
        Enable = in.readInt();
        Sensitivity = in.readInt();
        RectOnVideo = in.readInt();
        TargetType = in.readString();
        StayTime = in.readInt();
        SleepingDetect = in.readInt();
        AbsentTime = in.readInt();
        MinPresentNumber = in.readInt();
        ParkingTime = in.readInt();
        MinSize = in.readInt();
    }

    public static final Creator<AlarmGeneralConfigBean> CREATOR = new Creator<AlarmGeneralConfigBean>() {
        @Override
        public AlarmGeneralConfigBean createFromParcel(Parcel in) {
            return new AlarmGeneralConfigBean(in);
        }

        @Override
        public AlarmGeneralConfigBean[] newArray(int size) {
            return new AlarmGeneralConfigBean[size];
        }
    };

    public int getAbsentTime() {
        return AbsentTime;
    }

    public int getEnable() {
        return Enable;
    }

    public int getMinPresentNumber() {
        return MinPresentNumber;
    }

    public int getMinSize() {
        return MinSize;
    }

    public int getParkingTime() {
        return ParkingTime;
    }

    public int getRectOnVideo() {
        return RectOnVideo;
    }

    public int getSensitivity() {
        return Sensitivity;
    }

    public int getSleepingDetect() {
        return SleepingDetect;
    }

    public int getStayTime() {
        return StayTime;
    }

    public String getTargetType() {
        return TargetType;
    }

    public int getTargetTypeCar() {
        return TargetTypeCar;
    }

    public int getTargetTypePeople() {
        return TargetTypePeople;
    }

    /** [123,123]字符串数组*/
    public void assembleArray(){
        // Serializes the two flags with Gson, e.g. people=1 and car=0 give "[1,0]"; any exception
        // is only printed, leaving TargetType as it was.
        try {
            List<Integer> targetList = new ArrayList<>();
            targetList.add(getTargetTypePeople());
            targetList.add(getTargetTypeCar());
            // Assigns the field directly instead of calling setTargetType, so no TargetType change
            // notification is fired here.
            TargetType = new Gson().toJson(targetList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void parseArray(){
        try {
            // A null or empty TargetType returns at once, leaving both flags at their current
            // values.
            if(TextUtils.isEmpty(TargetType)){
                return;
            }
            JSONArray array = new JSONArray(TargetType);
            // Index 0 goes to the people flag and index 1 to the car flag; extra elements are read
            // but ignored, and a one-element array such as "[1]" sets people only, leaving car
            // unchanged.
            for(int i=0 ;i<array.length();i++){
                int t = array.getInt(i);
                if(i == 0){
                    setTargetTypePeople(t);
                }else if(i == 1){
                    setTargetTypeCar(t);
                }
            }
        }catch (Exception e){
            // Malformed JSON or a non-integer element lands here after printing; flags already set
            // by earlier iterations keep their new values.
            e.printStackTrace();
        }
    }

    /**
     * Each setter below stores the value and then notifies its generated BR id, the step bound
     * views rely on to refresh.
     */
    public void setAbsentTime(int absentTime) {
        AbsentTime = absentTime;
        notifyPropertyChanged(com.prirorio.smartcam.BR.AbsentTime);
    }

    public void setEnable(int enable) {
        Enable = enable;
        notifyPropertyChanged(com.prirorio.smartcam.BR.Enable);
    }

    public void setMinPresentNumber(int minPresentNumber) {
        MinPresentNumber = minPresentNumber;
        notifyPropertyChanged(com.prirorio.smartcam.BR.MinPresentNumber);
    }

    public void setMinSize(int minSize) {
        MinSize = minSize;
        notifyPropertyChanged(com.prirorio.smartcam.BR.MinSize);
    }

    public void setParkingTime(int parkingTime) {
        ParkingTime = parkingTime;
        notifyPropertyChanged(com.prirorio.smartcam.BR.ParkingTime);
    }

    public void setRectOnVideo(int rectOnVideo) {
        RectOnVideo = rectOnVideo;
        notifyPropertyChanged(com.prirorio.smartcam.BR.RectOnVideo);
    }

    public void setSensitivity(int sensitivity) {
        Sensitivity = sensitivity;
        notifyPropertyChanged(com.prirorio.smartcam.BR.Sensitivity);
    }

    public void setSleepingDetect(int sleepingDetect) {
        SleepingDetect = sleepingDetect;
        notifyPropertyChanged(com.prirorio.smartcam.BR.SleepingDetect);
    }

    public void setStayTime(int stayTime) {
        StayTime = stayTime;
        notifyPropertyChanged(com.prirorio.smartcam.BR.StayTime);
    }

    public void setTargetType(String targetType) {
        TargetType = targetType;
        notifyPropertyChanged(com.prirorio.smartcam.BR.TargetType);
    }

    public void setTargetTypeCar(int targetTypeCar) {
        TargetTypeCar = targetTypeCar;
        notifyPropertyChanged(com.prirorio.smartcam.BR.TargetTypeCar);
    }

    public void setTargetTypePeople(int targetTypePeople) {
        TargetTypePeople = targetTypePeople;
        notifyPropertyChanged(com.prirorio.smartcam.BR.TargetTypePeople);
    }

    /**
     * Write order must match the Parcel constructor; the two transient target flags are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Enable);
        dest.writeInt(Sensitivity);
        dest.writeInt(RectOnVideo);
        dest.writeString(TargetType);
        dest.writeInt(StayTime);
        dest.writeInt(SleepingDetect);
        dest.writeInt(AbsentTime);
        dest.writeInt(MinPresentNumber);
        dest.writeInt(ParkingTime);
        dest.writeInt(MinSize);
    }
}
