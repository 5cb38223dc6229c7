package com.i8h.ipconnection.controller;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.DaylightSavingTimeBean;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.sql.DB;
import com.prirorio.smartcam.util.TimeUtils;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    LinkedBlockingDeque<Message> messageQueue;
    Gson gson;
    String userId;
    Map<String, I8HDeviceInfo> deviceInfoMap;
    enum I8HStatus {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED
    }
    public void setTimeZoneTime(Message msg) {
        try {
            // The same msg.arg1 is reused as the outcome flag: 0 means success and 1 means
            // failure, with arg2 then holding I8HAPI.GetLastError(). Callers must read the result
            // from arg1/arg2 and, on success, from requestBean.getResultData().
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            DaylightSavingTimeBean bean = (DaylightSavingTimeBean) requestBean.getRequestData();
            byte[] result = new byte[1024];
            int[] resultLen = new int[2];
            JSONObject json = new JSONObject();
            // The device time payload is built from the request URL and the daylight-saving bean,
            // then wrapped in a Type/Dev/Ch/Data envelope before it is sent.
            json = getTimeJson(requestBean.getUrl(), bean);
            JSONObject object = new JSONObject();
            object.put("Type",1);
            object.put("Dev", 1);
            object.put("Ch", 1);
            object.put("Data", json);
            String contest = "==context==" + object.toString() + "=======";
            // The reply is written into the fixed 1024-byte buffer. TranData returns 1 on success,
            // and any other value sends the method to the failure branch.
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), object.toString().getBytes(), result, resultLen);
            String s = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(result);
            if (rusult0 == 1) {
                String result0 = new String(result, "UTF-8");
                int index = result0.lastIndexOf("}");
                // This strips the buffer padding. It drops the first character and everything
                // after the last '}', then re-wraps the rest in braces. For example, a buffer
                // holding {"Result":0} followed by zero bytes becomes {"Result":0}. If the buffer
                // holds no '}', index is -1 and substring throws, which lands in the catch block.
                result0 = "{" + result0.substring(1, index) + "}";
                JSONObject back = new JSONObject(result0);
                int num = back.getInt("Result");
                //TODO: 这里还要判断设置是否成功啊！
                byte[] request = new byte[1024 * 1024 * 2];
                int[] recvLen = new int[2];
                String requests = "==context==" + requestBean.getContext() + "=======";
                // The NTP step runs only after the time step returned 1. It sends the raw context
                // string from the request bean and reads the reply into a 2 MB buffer.
                rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), "frmNetNtpPara", requestBean.getContext().getBytes(), request, recvLen);
                s = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(request);
                if (rusult0 == 1) {
                    String time2 = new String(request, "UTF-8");
                    index = time2.lastIndexOf("}");
                    String time3 = "{" + time2.substring(1, index) + "}";
                    JSONObject back2 = new JSONObject(time3);
                    int num2 = back2.getInt("Result");
                    //TODO: 这里还要判断设置是否成功啊！
                    msg.arg1 = 0;
                    // Success here depends only on both TranData calls returning 1. The parsed
                    // Result values are not checked.
                    requestBean.setResultData(true);
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = I8HAPI.GetLastError();
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String ss = "====e====" + e.toString();
        }
    }

    //视频录像计划
    public void setVideoMangeGet(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            VideoManageBean videoManageBean = null;
            String time3 = "";
            requestBean.getTime();

            String urlString = "";
            // On entry, msg.arg1 selects the command: 1 sends the context through frmTranIPCCmd,
            // and anything else uses frmIotRecordCfg. The field is then overwritten with the
            // outcome, so a Message cannot be resent without resetting arg1.
            if (msg.arg1 == 1) {
                urlString = "frmTranIPCCmd";
            } else {
                urlString = "frmIotRecordCfg";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            String s = "=setRecordPlanRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(request);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                // The same trim-and-rewrap as above turns the zero-padded buffer into parseable
                // JSON. A missing '}' throws and is reported as failure.
                int index = back.lastIndexOf("}");
                time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // Only a Result of 0 deserialises the full reply into VideoManageBean. A non-zero
                // Result is treated as failure, with arg2 taken from the SDK's last error.
                if (result == 0) {
                    Gson gson=new Gson();
                    videoManageBean = gson.fromJson(time3, VideoManageBean.class);
                    msg.arg1 = 0;
                    requestBean.setResultData(videoManageBean);
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = I8HAPI.GetLastError();
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }

    //视频sd格式化
    public void setVideoMangeSdFormat(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            String time3 = "";
            requestBean.getTime();

            String urlString = "";
            // As in setVideoMangeGet, arg1 on entry picks between frmTranIPCCmd (value 1) and
            // frmIotSDFormat, and is overwritten with the outcome afterwards.
            if (msg.arg1 == 1) {
                urlString = "frmTranIPCCmd";
            } else {
                urlString = "frmIotSDFormat";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                int index = back.lastIndexOf("}");
                time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // A call that succeeds at transport level always sets arg1 to 0. Whether the
                // device accepted the command is reported separately, as the boolean result data
                // (Result == 0).
                boolean result1 = result == 0;
                msg.arg1 = 0;
                requestBean.setResultData(result1);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }

    //视频录像设置
    public void setVideoMangeSet(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            String time3 = "";
            requestBean.getTime();

            String urlString = "";
            // Input arg1 of 1 routes through frmTranIPCCmd, and any other value routes to
            // frmIotRecordCfg. arg1 is then replaced by the outcome code.
            if (msg.arg1 == 1) {
                urlString = "frmTranIPCCmd";
            } else {
                urlString = "frmIotRecordCfg";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                int index = back.lastIndexOf("}");
                time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // arg1 = 0 means only that the exchange completed. The device's own acceptance is
                // the boolean stored as result data.
                boolean result1 = result == 0;
                msg.arg1 = 0;
                requestBean.setResultData(result1);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }

    /**
     * 人员设置
     */
    public void setVideoPersonRes(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            // Here the device kind comes from requestBean.getTime(), not from msg.arg1: 1 means
            // IOT (frmHumanoidPara), and anything else is sent as IPC through frmTranIPCCmd.
            int type = requestBean.getTime();

            String urlString = "";
            if (type == 1) { //IOT
                urlString = "frmHumanoidPara";
            } else {//IPC
                urlString = "frmTranIPCCmd";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            String s = "=setVideoPersonRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(request);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                int index = back.lastIndexOf("}");
                String time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // Transport success and device acceptance are reported separately: arg1 = 0 for
                // transport, and the result data is true only when Result == 0.
                boolean result1 = result == 0;
                msg.arg1 = 0;
                requestBean.setResultData(result1);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }

    /**
     * 隐私区域设置
     */
    public void setVideohideRes(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            // getTime() doubles as the device kind. A value of 1 means IOT and uses
            // frmVideoHidePara, and all other values go through frmTranIPCCmd.
            int type = requestBean.getTime();

            String urlString = "";
            if (type == 1) { //IOT
                urlString = "frmVideoHidePara";
            } else {//IPC
                urlString = "frmTranIPCCmd";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            String s = "=setVideohideRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(request);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                int index = back.lastIndexOf("}");
                String time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // The boolean result data is true only when the device returned Result 0. arg1 = 0
                // only means the call and the parse succeeded.
                boolean result1 = result == 0;
                msg.arg1 = 0;
                requestBean.setResultData(result1);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }

    /**
     * Sends a one-element array with channel, stream type and audio flag to the playback session.
     * Returns true only when PlayBackControl returns 1.
     */
    public boolean setVoice(long requestHandle, int type, int channel, int videotype, int isOpen) {
        JSONArray jsonArray = new JSONArray();
        try {
            ///声音
            JSONObject mArrayObj = new JSONObject();
            mArrayObj.put("Channel", channel);
            mArrayObj.put("StreamType", videotype);
            mArrayObj.put("AudioFlag", isOpen);
            jsonArray.put(mArrayObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        int i = I8HAPI.PlayBackControl(requestHandle, type, jsonArray.toString());

        String result = "setVoice" + I8HAPI.GetLastError() + "=======" + i + "======" + jsonArray.toString();
        return i == 1? true : false;
    }

    public long startRealPlay(long userHandler, String netIp, String port, int channel, Fragment fragment) {

        // The play request is a fixed JSON with the channel and LinkMode 0. The returned handle is
        // what stopRealPlay expects, and 0 is treated there as "nothing to stop".
        String json = "{" +
                "\"Channel\": " + channel + "," +
                "\"LinkMode\":0" +
                "}";
        String jjgg = "realplay begin(" + json + ")-------" + userHandler;
        long mRealPayHandle = I8HAPI.RealPlay(userHandler, netIp, port, json, fragment);
        String jjc = "realplay end(" + json + ")" + mRealPayHandle + ":" + I8HAPI.GetLastError();
        return mRealPayHandle;
    }

    /**
     * seletTime is in seconds. The request covers from that moment to 23:59:59 of the same
     * calendar day, with ZoneTime fixed at 8. A user handle of 0 returns 0 without calling the
     * SDK.
     */
    public long startReplay(long mUserHandle, long seletTime, int channle, int videotype, int isEvent, int isMainSub, String netIp, String port, Fragment fragment) {
        if (mUserHandle == 0) return 0;

        long mRequestHandle = 0;
        JSONObject json = new JSONObject();
        JSONObject stime = new JSONObject();
        JSONObject etime = new JSONObject();
        try {
            String stringTime = TimeUtils.millisecondToTimev2(seletTime * 1000);
            String[] splt = stringTime.split("-");
            String year = "0";
            String month = "0";
            String day = "0";
            String hour = "0";
            String minute = "0";
            String second = "0";
            // Each field is parsed only if present, and missing fields stay "0". A leading zero is
            // removed by deleting every '0' in the part. For example, "07" becomes "7", and "00"
            // becomes empty, which the isEmpty checks turn back into "0".
            if(splt.length > 0){
                year = splt[0];
            }
            if(splt.length > 1){
                month = splt[1].startsWith("0")?month = splt[1].replace("0",""):splt[1];
            }
            if(splt.length > 2){
                day = splt[2].startsWith("0")?day = splt[2].replace("0",""):splt[2];
            }
            if(splt.length > 3){
                hour = splt[3].startsWith("0")?hour = splt[3].replace("0",""):splt[3];
                if(TextUtils.isEmpty(hour)){
                    hour = "0";
                }
            }
            if(splt.length > 4){
                minute = splt[4].startsWith("0")?minute = splt[4].replace("0",""):splt[4];
                if(TextUtils.isEmpty(minute)){
                    minute = "0";
                }
            }
            if(splt.length > 5){
                second = splt[5].startsWith("0")?second = splt[5].replace("0",""):splt[5];
                if(TextUtils.isEmpty(second)){
                    second = "0";
                }
            }
            stime.put("Year", Integer.valueOf(year));
            stime.put("Month", Integer.valueOf(month));
            stime.put("Day", Integer.valueOf(day));
            stime.put("Hour", Integer.valueOf(hour));
            stime.put("Minute", Integer.valueOf(minute));
            stime.put("Second", Integer.valueOf(second));
            // The stop time reuses the start date, so a search never crosses midnight.
            stime.put("ZoneTime", 8);
            etime.put("Year", Integer.valueOf(year));
            etime.put("Month", Integer.valueOf(month));
            etime.put("Day", Integer.valueOf(day));
            etime.put("Hour", 23);
            etime.put("Minute", 59);
            etime.put("Second", 59);
            etime.put("ZoneTime", 8);
            json.put("Channel", channle);
            json.put("StreamType", videotype);
            json.put("LinkMode", 0);
            json.put("IsAnd", isMainSub);
            json.put("FileType", isEvent);
            json.put("Username", netIp);
            json.put("Password", port);
            json.put("SelfClean", 1);
            json.put("StartTime", stime);
            json.put("StopTime", etime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jjgg = "PlayBackByTime stat:" + json.toString();

        mRequestHandle = I8HAPI.PlayBackByTimev2(mUserHandle, json.toString(), fragment);

        String jjc = "PlayBackByTime" + I8HAPI.GetLastError() + "======" + mRequestHandle;
        return mRequestHandle;
    }

    /**
     * The IPC variant sends times in UTC with ZoneTime 0. The start time is shifted back by the
     * raw zone offset, and the stop time is the local end of day shifted the same way. For
     * example, in UTC+8 (offset 28,800,000 ms), local 2:00 PM becomes 06:00:00, and 23:59:59
     * becomes 15:59:59.
     */
    public long startReplay4IPC(long mUserHandle, long seletTime, int channle, int videotype, int isEvent, int isMainSub, String netIp, String port, Fragment fragment) {
        if (mUserHandle == 0) return 0;

        long mRequestHandle = 0;
        JSONObject json = new JSONObject();
        JSONObject stime = new JSONObject();
        JSONObject etime = new JSONObject();
        seletTime *= 1000;
        try {
            String stringTime = TimeUtils.millisecondToTimev2(seletTime );
            // local date of the selected time, used for the end of that day
            String[] daySplt = stringTime.split("-");
            // getRawOffset ignores daylight saving, so during DST the shift is one hour less than
            // the wall-clock offset.
            long timezone = TimeZone.getDefault().getRawOffset();
            seletTime = seletTime - timezone;
            String bbdd = "=====timezone===" + timezone + "=======" + seletTime;
            stringTime = TimeUtils.millisecondToTimev2(seletTime);
            String[] splt = stringTime.split("-");

            String chars = daySplt[0] + daySplt[1] + daySplt[2] + "235959";
            // The value is treated as seconds and multiplied by 1000 before the offset is
            // subtracted.
            long etimeStamp = TimeUtils.dateToMillisecondv2(chars);
            stringTime = TimeUtils.millisecondToTimev2(etimeStamp * 1000 - timezone);

            String uuu = "=====etime===" + stringTime;
            String year = "0";
            String month = "0";
            String day = "0";
            String hour = "0";
            String minute = "0";
            String second = "0";
            String yeare = "0";
            String monthe = "0";
            String daye = "0";
            String houre = "0";
            String minutee = "0";
            String seconde = "0";
            if(splt.length > 0){
                year = splt[0];
            }
            if(splt.length > 1){
                month = splt[1].startsWith("0")?month = splt[1].replace("0",""):splt[1];
            }
            if(splt.length > 2){
                day = splt[2].startsWith("0")?day = splt[2].replace("0",""):splt[2];
            }
            if(splt.length > 3){
                hour = splt[3].startsWith("0")?hour = splt[3].replace("0",""):splt[3];
                if(TextUtils.isEmpty(hour)){
                    hour = "0";
                }
            }
            if(splt.length > 4){
                minute = splt[4].startsWith("0")?minute = splt[4].replace("0",""):splt[4];
                if(TextUtils.isEmpty(minute)){
                    minute = "0";
                }
            }
            if(splt.length > 5){
                second = splt[5].startsWith("0")?second = splt[5].replace("0",""):splt[5];
                if(TextUtils.isEmpty(second)){
                    second = "0";
                }
            }


            // splt is reused here for the shifted end-of-day string, after the start fields have
            // already been read from it.
            splt = stringTime.split("-");
            if(splt.length > 0){
                yeare = splt[0];
            }
            if(splt.length > 1){
                monthe = splt[1].startsWith("0")?monthe = splt[1].replace("0",""):splt[1];
            }
            if(splt.length > 2){
                daye = splt[2].startsWith("0")?daye = splt[2].replace("0",""):splt[2];
            }
            if(splt.length > 3){
                houre = splt[3].startsWith("0")?houre = splt[3].replace("0",""):splt[3];
                if(TextUtils.isEmpty(houre)){
                    houre = "0";
                }
            }
            if(splt.length > 4){
                minutee = splt[4].startsWith("0")?minutee = splt[4].replace("0",""):splt[4];
                if(TextUtils.isEmpty(minutee)){
                    minutee = "0";
                }
            }
            if(splt.length > 5){
                seconde = splt[5].startsWith("0")?seconde = splt[5].replace("0",""):splt[5];
                if(TextUtils.isEmpty(seconde)){
                    seconde = "0";
                }
            }

            stime.put("Year", Integer.valueOf(year));
            stime.put("Month", Integer.valueOf(month));
            stime.put("Day", Integer.valueOf(day));
            stime.put("Hour", Integer.valueOf(hour));
            stime.put("Minute", Integer.valueOf(minute));
            stime.put("Second", Integer.valueOf(second));
            stime.put("ZoneTime", 0);
            etime.put("Year", Integer.valueOf(yeare));
            etime.put("Month", Integer.valueOf(monthe));
            etime.put("Day", Integer.valueOf(daye));
            etime.put("Hour", Integer.valueOf(houre));
            etime.put("Minute", Integer.valueOf(minutee));
            etime.put("Second", Integer.valueOf(seconde));
            etime.put("ZoneTime", 0);
            json.put("Channel", channle);
            json.put("StreamType", videotype);
            json.put("LinkMode", 0);
            json.put("IsAnd", isMainSub);
            json.put("FileType", isEvent);
            json.put("Username", netIp);
            json.put("Password", port);
            json.put("SelfClean", 1);
            json.put("StartTime", stime);
            json.put("StopTime", etime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jjgg = "startReplay4IPC stat:" + json.toString();

        mRequestHandle = I8HAPI.PlayBackByTimev2(mUserHandle, json.toString(), fragment);

        String jjc = "startReplay4IPC" + I8HAPI.GetLastError() + "======" + mRequestHandle;
        return mRequestHandle;
    }

    /**
     * 停止下载
     */
    public void stopDownloadVideoFile(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            // Stops the download tied to the user handle. arg1 is 0 only when the SDK returns 1.
            int setRushult = I8HAPI.StopDownloadFile(requestBean.getUserHandler());
            String setString = "stopDownloadVideoFile==bytes==" + I8HAPI.GetLastError() + "====result===" + setRushult;
            if (setRushult == 1) {
                msg.arg1 = 0;
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "====e=====" + e.toString();
        }
    }

    public void stopRealPlay(long mRequestHandle) {
        // A handle of 0 is the "no session" value returned by the start methods, so the SDK is not
        // called for it.
        if (mRequestHandle == 0) return;
        int ss = I8HAPI.StopRealPlay(mRequestHandle);
        String temp = "realplay end(" + ss + ")" + mRequestHandle + ":" + I8HAPI.GetLastError();
    }

    public boolean stopReplay(long mRequestHandle) {
        // Returns true only when StopPlayBack returns 1.
        int i = I8HAPI.StopPlayBack(mRequestHandle);
        return i == 1? true : false;
    }

    public void updataDevice(I8HDeviceInfo deviceInfo) {
        // Writes the device fields back under the current userId, with the serial number as the
        // key.
        DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
    }

    public void updataDeviceListForLocal() {
        // Precondition: every serial number returned here must already be in deviceInfoMap,
        // because a missing entry makes temp null and throws. Only the device name is copied
        // across, and the list is refreshed afterwards even if nothing changed.
        Map<String, I8HDeviceInfo> stringI8HDeviceInfoMap = DB.getInstance().queryI8HDeviceInfo("0");
        for (I8HDeviceInfo deviceInfo : stringI8HDeviceInfoMap.values()) {
            I8HDeviceInfo temp = deviceInfoMap.get(deviceInfo.getSerialNo());
            if (!temp.getDeviceName().equals(deviceInfo.getDeviceName())) {
                temp.setDeviceName(deviceInfo.getDeviceName());
            }
        }
        refreshDeviceList();
    }
}
