package com.i8h.ipconnection.controller;

import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.DaylightSavingTimeBean;
import com.prirorio.smartcam.bean.IpcOSDBean;
import com.prirorio.smartcam.bean.MinorModeBean;
import com.prirorio.smartcam.bean.PersonBean;
import com.prirorio.smartcam.bean.RecordPlanBean;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    String userId;
    LinkedBlockingDeque<Message> messageQueue;
    Gson gson;

    /**
     * Reads NTP settings, the time zone description, the device clock and DST settings in four
     * TranData calls, in that order; any call that does not return 1 stops the sequence with arg1
     * = 1 and arg2 set from GetLastError, and the results are stored on the request bean only when
     * all four succeed.
     */
    public void getNvrTimeZoneTime(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024];
            int[] lOutDatalen = new int[2];

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmNetNtpPara",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            String lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            TimeSetBean timeSetBean = new TimeSetBean();
            // Carried from the NTP step to the time zone step; if NTP reports a non-zero Result
            // this stays 0 and the lookup below matches type 0 instead.
            int timeZoneType = 0;

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                // The device reply is rewrapped as "{" + text after the first char up to the last
                // "}" + "}", so whatever sits before the first byte or after the last brace,
                // including the zero padding of the buffer, is dropped; a reply with no "}" makes
                // lastIndexOf return -1 and substring throws, which lands in the catch below.
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject ntpParamsObj = new JSONObject(json);
                if (ntpParamsObj.getInt("Result") == 0) {
                    timeSetBean = new TimeSetBean();
                    JSONObject dataObj = ntpParamsObj.getJSONObject("Data");
                    timeZoneType = dataObj.getInt("TimeZoneType");
                    timeSetBean.setTimeZone(timeZoneType);
                    timeSetBean.setEnableNTP(dataObj.getInt("EnableNTP"));
                    timeSetBean.setNTPServer(dataObj.getString("NTPServer"));
                    timeSetBean.setTimeInterval(dataObj.getInt("TimeInterval"));
                }
            }

            // The time zone capability list can be long, so this call gets a 1 MiB buffer while
            // the others use 1 KiB.
            cbOutBuffer = new byte[1024 * 1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmGetTimeZoneCap",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            // Stays empty when no entry's TimeZoneType matches, and getTimeString then receives an
            // empty zone.
            String timeZone = "";
            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject timeZoneObj = new JSONObject(json);
                if (timeZoneObj.getInt("Result") == 0) {
                    JSONObject tempObj = timeZoneObj.getJSONObject("Data");
                    JSONArray jsonArray = tempObj.getJSONArray("TimeZone");
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject timeZoneJson = jsonArray.getJSONObject(i);
                        int type = timeZoneJson.getInt("TimeZoneType");
                        // The first match wins; duplicate types later in the array are ignored.
                        if (type == timeZoneType) {
                            timeZone = timeZoneJson.getString("TimeZoneDescribe");
                            break;
                        }
                    }
                }
            }


            cbOutBuffer = new byte[1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmDeviceTimeCtrl",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject timeObj = new JSONObject(json);
                if (timeObj.getInt("Result") == 0) {
                    JSONObject tempObj = timeObj.getJSONObject("Data");
                    JSONArray timeArr = tempObj.getJSONArray("Time");
                    String timeStr = getTimeString(timeZone, timeArr);
                    timeSetBean.setTime(timeStr);
                }
            }

            cbOutBuffer = new byte[1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmDDSTPara",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            DaylightSavingTimeBean daylightSavingTimeBean = new DaylightSavingTimeBean();

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject dstObj = new JSONObject(json);
                if (dstObj.getInt("Result") == 0) {
                    JSONObject data = dstObj.getJSONObject("Data");
                    daylightSavingTimeBean.setEnable(data.getInt("EnableDST"));
                    daylightSavingTimeBean.setOffset(data.getInt("DSTBias"));
                    daylightSavingTimeBean.setType(data.getInt("DSTMode"));
                    // Start and stop days come from setSavingTimeBean here, so the parse calls
                    // below rely on it having set both day beans.
                    setSavingTimeBean(daylightSavingTimeBean, data);
                    daylightSavingTimeBean.getStartDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStartDay().parseTime();
                    daylightSavingTimeBean.getStopDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStopDay().parseTime();
                }
            }

            // Success is reported even if one of the Result fields was non-zero; in that case the
            // beans hold only their defaults for that part.
            msg.arg1 = 0;
            requestBean.setResultData(timeSetBean);
            requestBean.setRequestData(daylightSavingTimeBean);

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String exception = "====e====" + e.toString();
        }
    }

    /**
     * The command name comes from the request bean's URL; OSDLattice is preferred over OSD when
     * both are present.
     */
    public void getOSDInfo(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024 * 1024 * 2];
            int[] lOutDatalen = new int[2];

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    requestBean.getUrl(),
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            String lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getInt("Result") == 0) {
                    if (!jsonObject.has("Data")) {
                        msg.arg1 = 1;
                        // -10 is the code used in this class for a reply that parsed but held no
                        // usable data.
                        msg.arg2 = -10;
                    } else {
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        if (dataObj.has("OSDLattice")) {
                            JSONObject statusJson = dataObj.getJSONObject("OSDLattice");
                            IpcOSDBean ipcOSDBean = gson.fromJson(statusJson.toString(), IpcOSDBean.class);
                            requestBean.setResultData(ipcOSDBean);
                        } else if (dataObj.has("OSD")) {
                            JSONObject statusJson = dataObj.getJSONObject("OSD");
                            IpcOSDBean ipcOSDBean = gson.fromJson(statusJson.toString(), IpcOSDBean.class);
                            requestBean.setResultData(ipcOSDBean);
                        }
                        // Marked as success even when neither OSDLattice nor OSD is present,
                        // leaving the result data unset.
                        msg.arg1 = 0;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String exception = "====e====" + e.toString();
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a zero handle, a failed call or any parse error, so callers must check for
     * null.
     */
    public PersonBean getPersonCfg(long userHandler, int channel) {
        PersonBean personBean = null;
        if (userHandler == 0) {
            return null;
        }
        byte cbOutBuffer[] = new byte[1024];
        int[] lOutDatalen = new int[2];
        String lpOutBuffer;

        JSONObject personJsonObj = new JSONObject();
        try {
            // Request body sent to the device: Type 0, Dev 1, the given channel and an empty Data
            // object.
            personJsonObj.put("Type", 0);
            personJsonObj.put("Dev", 1);
            personJsonObj.put("Ch", channel);
            personJsonObj.put("Data", new JSONObject());

            String a = "getPersonCfg===jsonObject===" + personJsonObj.toString();

            int ret = I8HAPI.TranData(userHandler, "frmVideoPersonPara", personJsonObj.toString().getBytes(), cbOutBuffer, lOutDatalen);
            lpOutBuffer = "=getPersonCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);


            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                // The whole wrapped reply, including Result and Data, is mapped onto PersonBean by
                // Gson.
                personBean = gson.fromJson(json, PersonBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return personBean;

    }

    /**
     * Both branches of the time check build the same bean, so the time value currently does not
     * change the outcome.
     */
    public void getRecordPlanRes(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024 * 1024 * 2];
            int[] lOutDatalen = new int[2];
            String lpOutBuffer;
            int time = requestBean.getTime();
            int channel = requestBean.getChannel();
            String json;
            int ret = I8HAPI.TranData(requestBean.getUserHandler(), "frmVideoPlanPara", requestBean.getContext().getBytes(), cbOutBuffer, lOutDatalen);
            lpOutBuffer = "=getRecordPlanRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);
            if (ret == 1) {
                json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (!jsonObject.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    } else {
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        if (time == 1) {
                            RecordPlanBean recordPlanBean = new RecordPlanBean();
                            if (dataObj.has("RecordTime")) {
                                recordPlanBean.setRecordTime(dataObj.getInt("RecordTime"));
                            }
                            if (dataObj.has("PreRecordTime")) {
                                recordPlanBean.setPreRecordTime(dataObj.getInt("PreRecordTime"));
                            }
                            if (dataObj.has("RecordMode")) {
                                recordPlanBean.setRecordMode(dataObj.getInt("RecordMode"));
                            }
                            if (dataObj.has("RecordSched")) {
                                JSONArray planArray = dataObj.getJSONArray("RecordSched");
                                String planStr = planArray.toString();
                                // The schedule is kept as the raw JSON array text rather than
                                // being parsed.
                                recordPlanBean.setRecordSched(planStr);
                            }
                            msg.arg1 = 0;
                            requestBean.setResultData(recordPlanBean);
                        } else {
                            RecordPlanBean recordPlanBean = new RecordPlanBean();
                            if (dataObj.has("RecordTime")) {
                                recordPlanBean.setRecordTime(dataObj.getInt("RecordTime"));
                            }
                            if (dataObj.has("PreRecordTime")) {
                                recordPlanBean.setPreRecordTime(dataObj.getInt("PreRecordTime"));
                            }
                            if (dataObj.has("RecordMode")) {
                                recordPlanBean.setRecordMode(dataObj.getInt("RecordMode"));
                            }
                            if (dataObj.has("RecordSched")) {
                                JSONArray planArray = dataObj.getJSONArray("RecordSched");
                                String planStr = planArray.toString();
                                recordPlanBean.setRecordSched(planStr);
                            }
                            msg.arg1 = 0;
                            requestBean.setResultData(recordPlanBean);
                        }
                    }
                } else {
                    msg.arg1 = 1;
                    // Unlike the other getters, a non-zero device Result is passed through in arg2
                    // instead of -10.
                    msg.arg2 = result;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String a = "==e=====" + e.toString();
        }
    }

    /**
     * Never returns null: a zero handle, failed call or parse error all give an empty list.
     */
    public List<String> getSmartAbility(long userHandler, int channel) {
        List<String> smartAbilityList = new ArrayList<>();
        if (userHandler == 0) {
            return smartAbilityList;
        }
        byte cbOutBuffer[] = new byte[1024];
        int[] lOutDatalen = new int[2];
        String lpOutBuffer;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());

            String a = "getSmartAbility===jsonObject===" + jsonObject.toString();

            int ret = I8HAPI.TranData(userHandler, "frmGetSmartAbility", jsonObject.toString().getBytes(), cbOutBuffer, lOutDatalen);
            lpOutBuffer = "=getSmartAbility=bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);


            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject resultObj = new JSONObject(json);
                // optInt yields 0 when Result is missing, so a reply without Result is treated as
                // success.
                if (resultObj.optInt("Result") == 0) {
                    JSONObject dataObj = resultObj.getJSONObject("Data");
                    JSONArray listArray = dataObj.getJSONArray("List");
                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject listObj = listArray.getJSONObject(i);
                        // One entry may add both names, and repeated entries add duplicates.
                        if (listObj.has("EBike")) {
                            smartAbilityList.add("EBike");
                        }
                        if (listObj.has("DetectPerson")) {
                            smartAbilityList.add("DetectPerson");
                        }
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smartAbilityList;
    }

    /**
     * Variant of getNvrTimeZoneTime for devices that report the zone as an hour and minute offset
     * and DST through frmDstPara; the same stop-on-first-failure rule applies.
     */
    public void getTimeZoneTime(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024];
            int[] lOutDatalen = new int[2];

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmNetNtpPara",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            String lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            TimeSetBean timeSetBean = new TimeSetBean();
            int timeZoneInt = 0;
            int timeZoneHour = 0;
            int timeZoneMinute = 0;

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject ntpParamsObj = new JSONObject(json);
                if (ntpParamsObj.getInt("Result") == 0) {
                    JSONObject dataObj = ntpParamsObj.getJSONObject("Data");
                    timeZoneHour = dataObj.getInt("TimeOffsetHour");
                    timeZoneMinute = dataObj.getInt("TimeOffsetMinute");
                    timeSetBean.setEnableNTP(dataObj.getInt("EnableNTP"));
                    timeSetBean.setNTPServer(dataObj.getString("NTPServer"));
                    timeSetBean.setTimeInterval(dataObj.getInt("TimeInterval"));
                    // Offset in minutes, e.g. hour 8 and minute 30 give 510; a negative hour with
                    // a positive minute, such as -3 and 30, gives -150.
                    timeZoneInt = timeZoneHour * 60 + timeZoneMinute;
                    timeSetBean.setTimeZone(timeZoneInt);
                }
            }


            cbOutBuffer = new byte[1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmDeviceTimeCtrl",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject timeObj = new JSONObject(json);
                if (timeObj.getInt("Result") == 0) {
                    JSONObject tempObj = timeObj.getJSONObject("Data");
                    JSONArray timeArr = tempObj.getJSONArray("Time");
                    // Uses the raw hour and minute, so if NTP reported a non-zero Result the clock
                    // is formatted with a zero offset.
                    String timeStr = getTimeString(timeZoneHour, timeZoneMinute, timeArr);
                    timeSetBean.setTime(timeStr);
                }
            }

            cbOutBuffer = new byte[1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmDstPara",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            DaylightSavingTimeBean daylightSavingTimeBean = new DaylightSavingTimeBean();

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject dstObj = new JSONObject(json);
                if (dstObj.getInt("Result") == 0) {
                    JSONObject data = dstObj.getJSONObject("Data");
                    daylightSavingTimeBean.setEnable(data.getInt("Enable"));
                    // The device sends the DST offset in seconds and it is stored in minutes; 3600
                    // becomes 60, and integer division drops any remainder.
                    daylightSavingTimeBean.setOffset(data.getInt("Offset") / 60);
                    daylightSavingTimeBean.setType(data.getInt("Type"));

                    DaylightSavingTimeBean.DayBean startDayBean = new DaylightSavingTimeBean.DayBean();
                    // StartDay, StopDay and their fields are read with get calls, so any missing
                    // key throws and the whole request fails.
                    startDayBean.setMonthWeekDay(data.getJSONObject("StartDay").getString("MonthWeekDay"));
                    startDayBean.setTime(data.getJSONObject("StartDay").getString("Time"));
                    DaylightSavingTimeBean.DayBean endDayBean = new DaylightSavingTimeBean.DayBean();
                    endDayBean.setMonthWeekDay(data.getJSONObject("StopDay").getString("MonthWeekDay"));
                    endDayBean.setTime(data.getJSONObject("StopDay").getString("Time"));

                    daylightSavingTimeBean.setStartDay(startDayBean);
                    daylightSavingTimeBean.setStopDay(endDayBean);

                    daylightSavingTimeBean.getStartDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStartDay().parseTime();
                    daylightSavingTimeBean.getStopDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStopDay().parseTime();
                }
            }

            msg.arg1 = 0;
            requestBean.setResultData(timeSetBean);
            requestBean.setRequestData(daylightSavingTimeBean);

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String exception = "====e====" + e.toString();
        }
    }

    /**
     * IPC devices are queried with sendUserNameQuery and all other types with sendUserNameRequest;
     * the device is marked GETING_PERMISSION only when the send returns true.
     */
    public void getUserPermission(I8HDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        // A Boolean object is used here, so a null return from either send method would throw when
        // unboxed in the if below.
        Boolean ret = false;

        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            ret = sendUserNameQuery(deviceInfo);

        } else {
            ret = sendUserNameRequest(deviceInfo);
        }

        if (ret) {
            deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
        }
    }

    public void getVideoEffect(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024 * 1024 * 2];
            int[] lOutDatalen = new int[2];
            String lpOutBuffer;

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    requestBean.getUrl(),
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getInt("Result") == 0) {
                    if (!jsonObject.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    } else {
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        // A reply without VideoEffect is treated as a failure, unlike getOSDInfo,
                        // which still reports success.
                        if (dataObj.has("VideoEffect")) {
                            JSONObject effectJson = dataObj.getJSONObject("VideoEffect");
                            I8HVideoeffectBean i8HVideoeffectBean = gson.fromJson(effectJson.toString(), I8HVideoeffectBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(i8HVideoeffectBean);
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = -10;
                        }
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String a = "====e=====" + e.toString();
        }
    }

    public void getVideoFlip(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024 * 1024 * 2];
            int[] lOutDatalen = new int[2];
            String lpOutBuffer;

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    requestBean.getUrl(),
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);


            MinorModeBean minorModeBean = new MinorModeBean();
            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getInt("Result") == 0) {
                    if (!jsonObject.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    } else {
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        // -1 marks a reply with no MinorMode field.
                        Integer mode = -1;
                        if (dataObj.has("MinorMode")) {
                            mode = dataObj.getInt("MinorMode");
                        }
                        minorModeBean.setMinorMode(mode);

                        List<Integer> supportList = new ArrayList<>();
                        // The supported modes are always reported as 0 through 5, whatever the
                        // device replies.
                        for(int i = 0; i < 6; i++) {
                            supportList.add(i);
                        }
                        minorModeBean.setSupportMinors(supportList);
                        msg.arg1 = 0;
                        requestBean.setResultData(minorModeBean);
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String exception = "====e=====" + e.toString();
        }

    }
}
