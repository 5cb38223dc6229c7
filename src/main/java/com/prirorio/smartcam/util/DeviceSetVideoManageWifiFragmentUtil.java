/*
 * Turns fields of a VideoManageBean data object into display strings. These cover SD card status,
 * recordable days, schedule start and end times, sizes in MB and record mode names, read from app
 * resources through SeeApplication. Null inputs give an empty string.
 */
package com.prirorio.smartcam.util;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.other.SeeApplication;

import java.util.List;

public class DeviceSetVideoManageWifiFragmentUtil
{
    public static String status(VideoManageBean.DataDTO dataDTO)
    {
        if (null != dataDTO)
        {
            // Status -1 and 1 have their own strings, while 0 and any other code share the
            // normal-state string.
            switch (dataDTO.getSDStatus())
            {
                case -1:
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_ipc1);
                case 1:
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.disk_record_state_v1);
                case 0:
                default:
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_normal);
    
            }
        }
        return "";
    }
    
    public static String day(VideoManageBean.DataDTO dataDTO)
    {
        if (null != dataDTO)
        {
            // The day count is joined directly to the resource text, with no separator added.
            return dataDTO.getSDRecordableDays() + SeeApplication.getResourcesContext()
                .getResources()
                .getString(R.string.video_manage_string11);
        }
        return "";
    }
    
    public static String startTime(VideoManageBean.DataDTO dataDTO)
    {
        if (null != dataDTO && null != dataDTO.getRecordSched())
        {
            List<Integer> recordSched = dataDTO.getRecordSched();
            // The schedule list holds start hour, start minute, end hour and end minute in that
            // order. A list shorter than four gives an empty string.
            if (null != recordSched && recordSched.size() >= 4)
            {
                return formatTime(recordSched.get(0), recordSched.get(1));
            }
        }
        return "";
    }
    
    public static String endTime(VideoManageBean.DataDTO dataDTO)
    {
        if (null != dataDTO && null != dataDTO.getRecordSched())
        {
            List<Integer> recordSched = dataDTO.getRecordSched();
            if (null != recordSched && recordSched.size() >= 4)
            {
                return formatTime(recordSched.get(2), recordSched.get(3));
            }
        }
        return "";
    }
    
    private static String formatTime(int hour, int minute)
    {
        // Pads hour and minute to two digits: 9 and 5 give "09:05", and 14 and 30 give "14:30".
        // Values of 100 or more are not cut.
        String hourText = (hour < 10) ? "0" + hour : "" + hour;
        return (minute < 10) ? hourText + ":0" + minute : hourText + ":" + minute;
    }
    
    public static String mb(Integer size)
    {
        if (null != size)
        {
            return size + "MB";
        }
        return "";
    }
    
    public static String model(int type)
    {
        // Index 0 of record_mode is never returned. Types 1 to 3 map to indexes 1 to 3, and any
        // other type gives an empty string. The array needs at least four entries, or those types
        // throw.
        String[] record_mode =
            SeeApplication.getResourcesContext().getResources().getStringArray(R.array.record_mode);
        switch (type)
        {
    
            case 1:
                return record_mode[1];
            case 2:
                return record_mode[2];
            case 3:
                return record_mode[3];
            default:
                return "";
        }
    }
}
