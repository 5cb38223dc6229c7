/*
 * Builds the JSON requests of the LAN playback screen and queues each one as a Message on
 * IPDirectConnectionController. The reply code comes from the caller, or is fixed for the time
 * zone and month queries. Requests carry the operator or stream handle in the bean's user handler,
 * and several commands reuse the channel field for their value (speed, pause flag, sound
 * operation). Record list and playback requests describe a span within one calendar day through
 * timeObject. Camera playback computes that day in UTC, while NVR playback and record lists use
 * the phone's default zone. The model keeps no fields, so calls need no particular order.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.viewmodel.BaseFragmentViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * Playback requests of the LAN playback screen. Each request is queued on
 * IPDirectConnectionController with the reply code the screen passes; the controller sends the
 * reply to the screen ("I8HPlayBackFragment").
 */
public class I8HPlayBackViewModel extends BaseFragmentViewModel {

    @Override
    public void clearDataFor0nDestroyView() {
    }

    private static void send(int what, I8HReplayRequsetBean bean) {
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
    }

    /**
     * Carries arg1 and arg2 for requests that need extra numbers, such as the zone offset of a
     * camera record list.
     */
    private static void send(int what, int arg1, int arg2, I8HReplayRequsetBean bean) {
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, arg1, arg2, bean));
    }

    /** Reads the device clock and time zone: 20518 for a camera, 20519 for an NVR. */
    public void queryTimeZone(I8HDeviceInfo info) {
        // The time zone query needs no data, only the envelope with Type 0 on channel 1.
        JSONObject request = new JSONObject();
        try {
            request.put("Type", 0);
            request.put("Dev", 1);
            request.put("Ch", 1);
            request.put("Data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(info.getOperator());
        bean.setChannel(1);
        bean.setContext(request.toString());
        send(info.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? 20519 : 20518, bean);
    }

    /** Asks which days of the month of date ("yyyy-MM-dd") hold recordings; reply 20491. */
    public void queryRecordFile4Month(long operator, String date, int channel) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(operator);
        bean.setChannel(channel);
        // The date string travels unparsed as the bean's context.
        bean.setContext(date);
        send(20491, bean);
    }

    /** Lists the recordings of the day choose ("yyyy-MM-dd"); offsetMinutes is the device zone offset. */
    public void queryRecordList4IPC(long operator, String choose, int channelNo, int recordType, int encoding, int what, int offsetMinutes) {
        I8HReplayRequsetBean bean = recordQuery(operator, choose, channelNo, recordType, encoding);
        if (bean != null) {
            // arg1 is 0 and arg2 carries the device zone offset in minutes. The NVR form sends no
            // offset.
            send(what, 0, offsetMinutes, bean);
        }
    }

    public void queryRecordList4NVR(long operator, String choose, int channelNo, int recordType, int encoding, int what) {
        I8HReplayRequsetBean bean = recordQuery(operator, choose, channelNo, recordType, encoding);
        if (bean != null) {
            send(what, bean);
        }
    }

    /** The whole day of choose; the bean's time holds the day start in seconds. */
    private I8HReplayRequsetBean recordQuery(long operator, String choose, int channelNo, int recordType, int encoding) {
        // Day start in seconds, taken from the phone's parse of midnight of choose. Example:
        // 1700000000000 ms gives 1700000000.
        int dayStart = (int) (TimeUtils.dateToMillisecondv3(choose + " 00:00:00") / 1000);
        Calendar day = Calendar.getInstance();
        // The Calendar is rebuilt from those seconds in the default time zone, so its year, month
        // and day are those of the parsed date.
        day.setTimeInMillis(dayStart * 1000L);
        JSONObject request = new JSONObject();
        try {
            request.put("Channel", channelNo);
            request.put("FileType", recordType);
            request.put("IsAnd", encoding);
            // Record lists send no ZoneTime, since zone is null.
            request.put("StartTime", timeObject(day, 0, 0, 0, null));
            request.put("StopTime", timeObject(day, 23, 59, 59, null));
        } catch (JSONException e) {
            e.printStackTrace();
            // Both callers skip the request when this returns null.
            return null;
        }
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(operator);
        bean.setChannel(channelNo);
        // The time field holds the day start in seconds.
        bean.setTime(dayStart);
        bean.setContext(request.toString());
        return bean;
    }

    private static JSONObject timeObject(Calendar day, int hour, int minute, int second, Integer zone) throws JSONException {
        JSONObject time = new JSONObject();
        time.put("Year", day.get(Calendar.YEAR));
        // Calendar months count from 0, so one is added: January is sent as 1.
        time.put("Month", day.get(Calendar.MONTH) + 1);
        time.put("Day", day.get(Calendar.DAY_OF_MONTH));
        time.put("Hour", hour);
        time.put("Minute", minute);
        time.put("Second", second);
        // ZoneTime is optional. Record lists omit it, and playback always sends it.
        if (zone != null) {
            time.put("ZoneTime", zone);
        }
        return time;
    }

    /** Camera playback from starttime (seconds, UTC) to the end of that day; reply what. */
    public void startReplay4IPC(long operator, long starttime, int channel, int stream, int recordtype, int lock,
                                String userName, String passWord, Fragment fragment, int what) {
        // Zone 0 with a UTC calendar. Example: starttime 3600 gives StartTime 1970-01-01 01:00:00
        // and StopTime 1970-01-01 23:59:59, both with ZoneTime 0.
        replay(operator, starttime, channel, stream, recordtype, lock, userName, passWord, fragment, what, 0, true);
    }

    /** NVR playback, in local time (ZoneTime 8), to 23:59:59 of the start day; reply what. */
    public void startReplay(long operator, long starttime, int channel, int stream, int recordtype, int lock,
                            String userName, String passWord, Fragment fragment, int what) {
        // Zone 8 with the default calendar, so the start hour and day are the phone's local ones.
        replay(operator, starttime, channel, stream, recordtype, lock, userName, passWord, fragment, what, 8, false);
    }

    private void replay(long operator, long starttime, int channel, int stream, int recordtype, int lock,
                        String userName, String passWord, Fragment fragment, int what, int zone, boolean utc) {
        Calendar start = Calendar.getInstance(utc ? java.util.TimeZone.getTimeZone("UTC") : java.util.TimeZone.getDefault());
        // starttime is in seconds and becomes milliseconds here.
        start.setTimeInMillis(starttime * 1000);
        JSONObject request = new JSONObject();
        try {
            request.put("Channel", channel);
            request.put("StreamType", stream);
            request.put("LinkMode", 0);
            request.put("IsAnd", lock);
            request.put("FileType", recordtype);
            request.put("Username", userName);
            request.put("Password", passWord);
            request.put("SelfClean", 1);
            // Start keeps the hour, minute and second of starttime, and stop is the last second of
            // the same calendar day, so one request never crosses midnight.
            request.put("StartTime", timeObject(start, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE),
                    start.get(Calendar.SECOND), zone));
            request.put("StopTime", timeObject(start, 23, 59, 59, zone));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(operator);
        bean.setChannel(channel);
        bean.setContext(request.toString());
        // The caller's fragment rides on the bean as its request data.
        bean.setRequstData(fragment);
        send(what, bean);
    }

    /** Sends the playback speed step; 0 is normal speed. */
    public void setSpeed(long handle, int speed, int what) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(handle);
        // The speed step travels in the channel field, and no JSON body is sent.
        bean.setChannel(speed);
        send(what, bean);
    }

    /** Sends the pause (1) or resume (0) control command. */
    public void setPause(long handle, int pause, int what) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(handle);
        // The pause flag travels in the channel field, with no JSON body.
        bean.setChannel(pause);
        send(what, bean);
    }

    /** Sends the sound control command operation for the channel, stream and audio switch. */
    public void setVoice(long handle, int operation, int channel, int stream, int audio, int what) {
        // The sound settings go as a JSON array of one object.
        JSONArray request = new JSONArray();
        try {
            JSONObject voice = new JSONObject();
            voice.put("Channel", channel);
            voice.put("StreamType", stream);
            voice.put("AudioFlag", audio);
            request.put(voice);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(handle);
        // The operation code travels in the channel field.
        bean.setChannel(operation);
        bean.setContext(request.toString());
        send(what, bean);
    }

    public void stopReplay(long handle, int what) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(handle);
        // Stop always sends 1 in the channel field.
        bean.setChannel(1);
        send(what, bean);
    }
}
