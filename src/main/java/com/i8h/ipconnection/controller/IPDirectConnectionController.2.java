package com.i8h.ipconnection.controller;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.bean.I8HPermissionBean;
import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HTransRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AudioBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.CruiseListBean;
import com.prirorio.smartcam.bean.NetCardCollectionBean;
import com.prirorio.smartcam.bean.NetCardInfoBean;
import com.prirorio.smartcam.bean.PersonBean;
import com.prirorio.smartcam.bean.PersonLinkBean;
import com.prirorio.smartcam.bean.StartVoiceCom;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.bean.VoiceAlarmLinkBean;
import com.prirorio.smartcam.bean.VoiceConfigBean;
import com.prirorio.smartcam.bean.VoiceLinkTimeBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.sql.DB;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one device request on the I8HAPI native SDK, chosen by the message's what code. Results go
 * back in the same Message.
 */
public class IPDirectConnectionController extends BaseController  implements HttpResultCallBack {

    I8HAPI i8hApi;
    Gson gson;

    /**
     * Handles one request and returns the message it was given. arg1 is 0 on success and 1 on
     * failure. On failure arg2 usually holds I8HAPI.GetLastError(). Parsed data is returned either
     * in message.obj or through the request bean's setResultData. Any exception thrown inside a
     * case that has no try block of its own lands in the outer catch and is reported as a failure.
     */
    private Message takeRunMessage(Message message) {
        try {
            switch (message.what) {
                case 36: {
                    I8HPtzControlBean i8HPtzControlBean = (I8HPtzControlBean) message.obj;
                    // PTZControl returns 1 on success; any other value counts as a failure.
                    int ptzIpc = I8HAPI.PTZControl(i8HPtzControlBean.getUserId(), i8HPtzControlBean.getChannel(), i8HPtzControlBean.getCommand(), i8HPtzControlBean.getStop(), i8HPtzControlBean.getSpeed());
                    String irmday = new Gson().toJson(i8HPtzControlBean) + "**" + ptzIpc;
                    if (ptzIpc == 1) {
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20480: {
                    byte[] loginResult = new byte[1024];
                    I8HDeviceInfo i8HDeviceInfo = (I8HDeviceInfo) message.obj;
                    // Login state 2 is set before the native call, so a failed login leaves the
                    // bean at 2. Only a full success moves it to 1.
                    i8HDeviceInfo.setIsLogin(2);
                    // loginResult is a 1024-byte output buffer that the SDK fills.
                    // formatI8HDeviceInfo then reads it together with the returned handle. A
                    // handle of 0 means the login failed.
                    long handler = I8HAPI.Loginv2(i8HDeviceInfo.getIp(), i8HDeviceInfo.getPort(), i8HDeviceInfo.getRtspPort(), i8HDeviceInfo.getUserName(), i8HDeviceInfo.getPassWord(), loginResult);
                    if (handler == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    i8HDeviceInfo = formatI8HDeviceInfo(handler, loginResult, i8HDeviceInfo.getDeviceName(), i8HDeviceInfo.getIp(), "" + i8HDeviceInfo.getPort(), "" + i8HDeviceInfo.getRtspPort(), i8HDeviceInfo.getUserName(), i8HDeviceInfo.getPassWord());
                    // A login that returns a handle but yields no serial number is still treated
                    // as a failure.
                    if (TextUtils.isEmpty(i8HDeviceInfo.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    // Serial numbers shorter than 4 characters skip the format check. A longer
                    // serial that fails checkIsSerialNo is rejected with code 2456, and the serial
                    // is returned in obj.
                    if (i8HDeviceInfo.getSerialNo().length() >= 4 && !checkIsSerialNo(i8HDeviceInfo.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = 2456;
                        message.obj = i8HDeviceInfo.getSerialNo();
                        return message;
                    }
                    i8HDeviceInfo.setIsLogin(1);
                    message.arg1 = 0;
                    message.obj = i8HDeviceInfo;
                    return message;
                }
                case 20481:
                    // Discovery is always started on the "wlan0" interface. message.obj is passed
                    // straight through to the SDK.
                    if (I8HAPI.StartDiscovery("wlan0", message.obj) == 1) {
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                case 20482:
                    if (I8HAPI.StopDiscovery() == 1) {
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                case 20483: {
                    // This case logs in like case 20480 and then either adds or updates the device
                    // in the local database.
                    byte[] login3Result = new byte[1024];
                    I8HDeviceInfo deviceInfo3 = (I8HDeviceInfo) message.obj;
                    deviceInfo3.setIsLogin(2);
                    long login3Handler = I8HAPI.Loginv2(deviceInfo3.getIp(), deviceInfo3.getPort(), deviceInfo3.getRtspPort(), deviceInfo3.getUserName(), deviceInfo3.getPassWord(), login3Result);
                    if (login3Handler == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HDeviceInfo deviceInfo1 = formatI8HDeviceInfo(login3Handler, login3Result, deviceInfo3.getDeviceName(), deviceInfo3.getIp(), "" + deviceInfo3.getPort(), "" + deviceInfo3.getRtspPort(), deviceInfo3.getUserName(), deviceInfo3.getPassWord());
                    if (TextUtils.isEmpty(deviceInfo1.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    if (deviceInfo1.getSerialNo().length() >= 4 && !checkIsSerialNo(deviceInfo1.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = 2456;
                        message.obj = deviceInfo1.getSerialNo();
                        return message;
                    }
                    deviceInfo1.setIsLogin(1);
                    // If the incoming bean has no serial, this is a new device. Otherwise it is an
                    // update of a device whose serial is already known.
                    if (TextUtils.isEmpty(deviceInfo3.getSerialNo())) {
                        // 检查是否存在此设备
                        if (DB.getInstance().queryI8HDeviceInfo("0").get(deviceInfo1.getSerialNo()) != null) {
                            message.arg1 = 1;
                            message.arg2 = 2457;
                            message.obj = SeeApplication.getResourcesContext().getResources().getString(R.string.device_exist);
                            return message;
                        }
                        // Success is reported only if the database insert succeeds. addDevice runs
                        // after addSql, so the in-memory list only gains devices that were stored.
                        // A failed insert returns arg2 = -1.
                        if (addSql(deviceInfo1)) {
                            addDevice(deviceInfo1);
                            message.arg1 = 0;
                            message.obj = deviceInfo1;
                            return message;
                        }
                        message.arg1 = 1;
                        message.arg2 = -1;
                        return message;
                    }
                    // On an update, the device at this address must report the same serial as the
                    // stored entry. A different serial means a different device, and the update is
                    // refused with -2.
                    if (!deviceInfo3.getSerialNo().equals(deviceInfo1.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = -2;
                        return message;
                    }
                    message.arg1 = 0;
                    // updataDevice runs before addDevice, so the stored record is current before
                    // the in-memory entry is refreshed.
                    updataDevice(deviceInfo1);
                    addDevice(deviceInfo1);
                    message.obj = deviceInfo1;
                    return message;
                }
                case 20484: {
                    I8HTransRequestBean i8HTransRequestBean1 = (I8HTransRequestBean) message.obj;
                    // TranData fills the caller's result buffer and puts the reply length in
                    // getResultSize()[0]. Only that many bytes are parsed.
                    if (I8HAPI.TranData(i8HTransRequestBean1.getUserHandler(), i8HTransRequestBean1.getUrl(), i8HTransRequestBean1.getContext().getBytes(), i8HTransRequestBean1.getResult(), i8HTransRequestBean1.getResultSize()) == 1) {
                        byte[] result1 = Arrays.copyOfRange(i8HTransRequestBean1.getResult(), 0, i8HTransRequestBean1.getResultSize()[0]);
                        String ryString = new String(result1);
                        JsonObject getColorInfo = new JsonParser().parse(ryString).getAsJsonObject();
                        // The SDK call can succeed while the device still reports an error. Both
                        // Result == 0 and a Data.VideoEffect object are required. Anything else
                        // becomes arg2 = -1 plus a localized data_error message.
                        if (getColorInfo.has("Result") && getColorInfo.get("Result").getAsInt() == 0 && getColorInfo.has("Data") && getColorInfo.get("Data").getAsJsonObject().has("VideoEffect")) {
                            i8HTransRequestBean1.setResultData((I8HVideoeffectBean) new Gson().fromJson(getColorInfo.get("Data").getAsJsonObject().get("VideoEffect").getAsJsonObject(), I8HVideoeffectBean.class));
                            message.arg1 = 0;
                            return message;
                        }
                        message.arg1 = 1;
                        message.arg2 = -1;
                        String clainResult = AApplication.getInstance().getResources().getString(R.string.data_error);
                        i8HTransRequestBean1.setErrorMsg(clainResult);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20485: {
                    I8HTransRequestBean i8HTransRequestBean2 = (I8HTransRequestBean) message.obj;
                    String te1 = "I8H_TASK_SET_COLOR_INFO=" + new Gson().toJson(i8HTransRequestBean2);
                    int i = I8HAPI.TranData(i8HTransRequestBean2.getUserHandler(), i8HTransRequestBean2.getUrl(), i8HTransRequestBean2.getContext().getBytes(), i8HTransRequestBean2.getResult(), i8HTransRequestBean2.getResultSize());
                    String te11 = "I8H_TASK_SET_COLOR_INFO result=" + i;
                    if (i == 1) {
                        byte[] result1 = Arrays.copyOfRange(i8HTransRequestBean2.getResult(), 0, i8HTransRequestBean2.getResultSize()[0]);
                        String ryString = new String(result1);
                        String te2 = "I8H_TASK_SET_COLOR_INFO result1=" + ryString;
                        JsonObject rytus = new JsonParser().parse(ryString).getAsJsonObject();
                        // Only Result == 0 counts as success. On any other Result, arg2 is taken
                        // from GetLastError even though the transfer itself worked.
                        if (rytus.has("Result") && rytus.get("Result").getAsInt() == 0) {
                            message.arg1 = 0;
                            return message;
                        }
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        i8HTransRequestBean2.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20491: {
                    I8HReplayRequsetBean monthRequest = (I8HReplayRequsetBean) message.obj;
                    // This inner catch swallows parse and SDK exceptions and still returns the
                    // message. arg1 then keeps whatever value it had on entry.
                    try {
                        int[] monthResult = new int[2];
                        // getContext() is expected to look like "yyyy-MM...". A missing part falls
                        // back to "0".
                        String[] dateParts = monthRequest.getContext().split("-");
                        String year;
                        if (dateParts.length > 0) {
                            year = dateParts[0];
                        } else {
                            year = "0";
                        }
                        String month;
                        if (dateParts.length > 1) {
                            // A single leading zero is stripped so the month parses as a number,
                            // e.g. "03" gives "3". replace removes every '0', but a month that
                            // starts with '0' has only one zero.
                            if (dateParts[1].startsWith("0")) {
                                month = dateParts[1].replace("0", "");
                            } else {
                                month = dateParts[1];
                            }
                        } else {
                            month = "0";
                        }
                        // The day count for the month is passed to the SDK along with the year and
                        // month, e.g. 31 for year 2024, month 3. A non-numeric part throws here
                        // and is caught by the inner catch.
                        int daysByYearMonth = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
                        if (I8HAPI.FindFile4Monthly(monthRequest.getUserHandler(), monthRequest.getChannel(), Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue(), daysByYearMonth, monthResult) == 1) {
                            message.arg1 = 0;
                            // On success, arg2 carries the first int the SDK wrote into
                            // monthResult, not an error code.
                            message.arg2 = monthResult[0];
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        String monthLog = "==findFile4Month==" + I8HAPI.GetLastError() + "=======" + monthResult[0];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return message;
                }
                case 20492: {
                    I8HReplayRequsetBean i8HReplayRequsetBean5 = (I8HReplayRequsetBean) message.obj;
                    try {
                        // This is a 2 MiB buffer for the file-list reply.
                        byte[] replayBytes = new byte[1024 * 2048];
                        if (I8HAPI.FindFilev2(i8HReplayRequsetBean5.getUserHandler(), i8HReplayRequsetBean5.getContext(), replayBytes) == 1) {
                            List<TimeRuleView2.TimePart> parts = new ArrayList<>();
                            message.arg1 = 0;
                            String replayString = new String(replayBytes, "UTF-8");
                            // The reply is rebuilt as a JSON array. The first byte is dropped,
                            // everything after the last ']' is cut, and new brackets are added.
                            // Without a ']' in the reply, lastIndexOf returns -1, substring
                            // throws, and the inner catch is reached.
                            String replayReslut = "[" + replayString.substring(1, replayString.lastIndexOf("]")) + "]";

                            String ini = "=I8H_REPLAY_FINDFILE_NVR=result_stringv2==" + replayReslut;
                            JSONArray jsonArray = new JSONArray(replayReslut);
                            for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(i2).toString());
                                String rStartTime = jsonObject2.getString("StartTime");
                                String rStopTime = jsonObject2.getString("StopTime");
                                // FileType is optional. Entries without it get type -1.
                                int rType = jsonObject2.has("FileType") ? jsonObject2.getInt("FileType") : -1;

                                TimeRuleView2.TimePart part = new TimeRuleView2.TimePart();
                                // Times are stored relative to the request's getTime() base. For
                                // example, a start 3600 after the base becomes 3600. The result is
                                // cast to int.
                                part.startTime = (int) TimeUtils.dateToMillisecondv2(rStartTime) - i8HReplayRequsetBean5.getTime();
                                part.endTime = (int) TimeUtils.dateToMillisecondv2(rStopTime) - i8HReplayRequsetBean5.getTime();
                                part.type = rType;
                                parts.add(part);
                            }
                            i8HReplayRequsetBean5.setResultData(parts);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        String string = "==findFile==" + I8HAPI.GetLastError() + "=======" + new String(replayBytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return message;
                }
                case 20493: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    try {
                        byte[] replayNvrBytes = new byte[1024 * 2048];
                        if (I8HAPI.FindFilev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), replayNvrBytes) == 1) {
                            List<TimeRuleView2.TimePart> parts = new ArrayList<>();
                            message.arg1 = 0;
                            String replayString = new String(replayNvrBytes, "UTF-8");
                            String replayReslut = "[" + replayString.substring(1, replayString.lastIndexOf("]")) + "]";

                            String ini = "=I8H_REPLAY_FINDFILE_NVR=result_stringv2==" + replayReslut;
                            JSONArray jsonArray = new JSONArray(replayReslut);
                            for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(i2).toString());
                                String rStartTime = jsonObject2.getString("StartTime");
                                String rStopTime = jsonObject2.getString("StopTime");
                                int rType = jsonObject2.has("FileType") ? jsonObject2.getInt("FileType") : -1;

                                // arg2 carries the device's time zone offset in minutes
                                TimeRuleView2.TimePart part = new TimeRuleView2.TimePart();
                                // Worked example: with arg2 = 480 and a local offset of 420, every
                                // segment moves by (480 - 420) * 60 = 3600.
                                part.startTime = (int) TimeUtils.dateToMillisecondv2ToUTC(rStartTime) - i8HReplayRequsetBean.getTime() + (message.arg2 - TimeZoneUtil.getTimeZoneOffset()) * 60;
                                part.endTime = (int) TimeUtils.dateToMillisecondv2ToUTC(rStopTime) - i8HReplayRequsetBean.getTime() + (message.arg2 - TimeZoneUtil.getTimeZoneOffset()) * 60;
                                part.type = rType;
                                parts.add(part);
                            }
                            i8HReplayRequsetBean.setResultData(parts);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        String resultBytes = "==findFile==" + I8HAPI.GetLastError() + "=======" + new String(replayNvrBytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // errorLog is built but never used. As in the other replay cases, arg1
                        // keeps its entry value after an exception.
                        String errorLog = "=========" + e.toString();
                    }
                    return message;
                }
                case 20494: {
                    I8HReplayRequsetBean abilityRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] abilityBytes = new byte[1024];
                    int[] abilityLength = new int[2];
                    List<String> abilities = new ArrayList<>();
                    // getTime() == 1 selects the dedicated smart-ability URL. Any other value
                    // sends the same payload through frmTranIPCCmd. The get and set cases below
                    // use the same switch.
                    String abilityUrl = abilityRequest.getTime() == 1 ? "frmGetSmartAbility" : "frmTranIPCCmd";
                    int abilityStatus = I8HAPI.TranData(abilityRequest.getUserHandler(), abilityUrl, abilityRequest.getContext().getBytes(), abilityBytes, abilityLength);
                    String abilityLog = "=I8H_AI_GET_SMART_ABILITY=bytes==" + I8HAPI.GetLastError() + "=======" + new String(abilityBytes);
                    if (abilityStatus == 1) {
                        // the device wraps its JSON reply: drop the first byte and everything after the last brace
                        String abilityString = new String(abilityBytes, "UTF-8");
                        String abilityJson = "{" + abilityString.substring(1, abilityString.lastIndexOf("}")) + "}";
                        JSONObject abilityObject = new JSONObject(abilityJson);
                        // optInt returns 0 when Result is missing, so a reply without Result is
                        // read as success. A non-zero Result still gives arg1 = 0 with an empty
                        // ability list.
                        if (abilityObject.optInt("Result") == 0) {
                            JSONArray jsonArray = abilityObject.getJSONObject("Data").getJSONArray("List");
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                JSONObject item = jsonArray.getJSONObject(i1);
                                // An item can contribute several names, and the list may hold
                                // duplicates if several items carry the same key.
                                if (item.has("EBike")) {
                                    abilities.add("EBike");
                                }
                                if (item.has("DetectPerson")) {
                                    abilities.add("DetectPerson");
                                }
                                if (item.has("Humanoid")) {
                                    abilities.add("Humanoid");
                                }
                            }
                        }
                        message.arg1 = 0;
                        abilityRequest.setResultData(abilities);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20495: {
                    I8HReplayRequsetBean ebikeRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] ebikeBytes = new byte[1024];
                    int[] ebikeLength = new int[2];
                    String ebikeUrl = ebikeRequest.getTime() == 1 ? "frmEBikeCfg" : "frmTranIPCCmd";
                    int ebikeStatus = I8HAPI.TranData(ebikeRequest.getUserHandler(), ebikeUrl, ebikeRequest.getContext().getBytes(), ebikeBytes, ebikeLength);
                    String ebikeLog = "=I8H_AI_GET_EBIKE_CFG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ebikeBytes);
                    if (ebikeStatus == 1) {
                        String ebikeString = new String(ebikeBytes, "UTF-8");
                        String ebikeJson = "{" + ebikeString.substring(1, ebikeString.lastIndexOf("}")) + "}";
                        // The whole reply object, including Result, is mapped onto EbikeParam.
                        // Result is not checked before success is reported.
                        EbikeParam ebikeParam = (EbikeParam) gson.fromJson(ebikeJson, EbikeParam.class);
                        message.arg1 = 0;
                        ebikeRequest.setResultData(ebikeParam);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20496: {
                    I8HReplayRequsetBean ebikeSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] ebikeSetBytes = new byte[1024];
                    int[] ebikeSetLength = new int[2];
                    String ebikeSetUrl = ebikeSetRequest.getTime() == 1 ? "frmEBikeCfg" : "frmTranIPCCmd";
                    int ebikeSetStatus = I8HAPI.TranData(ebikeSetRequest.getUserHandler(), ebikeSetUrl, ebikeSetRequest.getContext().getBytes(), ebikeSetBytes, ebikeSetLength);
                    String ebikeSetLog = "=I8H_AI_SET_EBIKE_CFG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ebikeSetBytes);
                    if (ebikeSetStatus == 1) {
                        String ebikeSetString = new String(ebikeSetBytes, "UTF-8");
                        String ebikeSetJson = "{" + ebikeSetString.substring(1, ebikeSetString.lastIndexOf("}")) + "}";
                        // For set requests the transfer status goes in arg1 and the device's own
                        // Result code goes in arg2. The caller must check both.
                        int resultCode = new JSONObject(ebikeSetJson).getInt("Result");
                        message.arg1 = 0;
                        message.arg2 = resultCode;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20497: {
                    I8HReplayRequsetBean linkRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] linkBytes = new byte[1024];
                    int[] linkLength = new int[2];
                    String linkUrl = linkRequest.getTime() == 1 ? "frmDetectLinkPara" : "frmTranIPCCmd";
                    int linkStatus = I8HAPI.TranData(linkRequest.getUserHandler(), linkUrl, linkRequest.getContext().getBytes(), linkBytes, linkLength);
                    String linkLog = "=I8H_AI_GET_LINK_PARA=bytes==" + I8HAPI.GetLastError() + "=======" + new String(linkBytes);
                    if (linkStatus == 1) {
                        String linkString = new String(linkBytes, "UTF-8");
                        String linkJson = "{" + linkString.substring(1, linkString.lastIndexOf("}")) + "}";
                        PersonLinkBean personLinkBean = (PersonLinkBean) gson.fromJson(linkJson, PersonLinkBean.class);
                        message.arg1 = 0;
                        linkRequest.setResultData(personLinkBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20498: {
                    I8HReplayRequsetBean linkSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] linkSetBytes = new byte[1024];
                    int[] linkSetLength = new int[2];
                    String linkSetUrl = linkSetRequest.getTime() == 1 ? "frmDetectLinkPara" : "frmTranIPCCmd";
                    int linkSetStatus = I8HAPI.TranData(linkSetRequest.getUserHandler(), linkSetUrl, linkSetRequest.getContext().getBytes(), linkSetBytes, linkSetLength);
                    String linkSetLog = "=I8H_AI_SET_LINK_PARA=bytes==" + I8HAPI.GetLastError() + "=======" + new String(linkSetBytes);
                    if (linkSetStatus == 1) {
                        String linkSetString = new String(linkSetBytes, "UTF-8");
                        String linkSetJson = "{" + linkSetString.substring(1, linkSetString.lastIndexOf("}")) + "}";
                        int resultCode = new JSONObject(linkSetJson).getInt("Result");
                        message.arg1 = 0;
                        message.arg2 = resultCode;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20499: {
                    I8HReplayRequsetBean audioRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] audioBytes = new byte[1024];
                    int[] audioLength = new int[2];
                    // The audio cases always use frmAudioPara. They have no getTime() switch.
                    int audioStatus = I8HAPI.TranData(audioRequest.getUserHandler(), "frmAudioPara", audioRequest.getContext().getBytes(), audioBytes, audioLength);
                    String audioLog = "=I8H_AI_GET_AUDIO_PARA=bytes==" + I8HAPI.GetLastError() + "=======" + new String(audioBytes);
                    if (audioStatus == 1) {
                        String audioString = new String(audioBytes, "UTF-8");
                        String audioJson = "{" + audioString.substring(1, audioString.lastIndexOf("}")) + "}";
                        AudioBean audioBean = (AudioBean) gson.fromJson(audioJson, AudioBean.class);
                        message.arg1 = 0;
                        audioRequest.setResultData(audioBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20500: {
                    I8HReplayRequsetBean audioSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] audioSetBytes = new byte[1024];
                    int[] audioSetLength = new int[2];
                    int audioSetStatus = I8HAPI.TranData(audioSetRequest.getUserHandler(), "frmAudioPara", audioSetRequest.getContext().getBytes(), audioSetBytes, audioSetLength);
                    String audioSetLog = "=I8H_AI_SET_AUDIO_PARA=bytes==" + I8HAPI.GetLastError() + "=======" + new String(audioSetBytes);
                    if (audioSetStatus == 1) {
                        String audioSetString = new String(audioSetBytes, "UTF-8");
                        String audioSetJson = "{" + audioSetString.substring(1, audioSetString.lastIndexOf("}")) + "}";
                        int resultCode = new JSONObject(audioSetJson).getInt("Result");
                        message.arg1 = 0;
                        message.arg2 = resultCode;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20501: {
                    I8HReplayRequsetBean personRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] personBytes = new byte[1024];
                    int[] personLength = new int[2];
                    String personUrl = personRequest.getTime() == 1 ? "frmVideoPersonPara" : "frmTranIPCCmd";
                    int personStatus = I8HAPI.TranData(personRequest.getUserHandler(), personUrl, personRequest.getContext().getBytes(), personBytes, personLength);
                    String personLog = "=I8H_AI_GET_PERSON_CFG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(personBytes);
                    if (personStatus == 1) {
                        String personString = new String(personBytes, "UTF-8");
                        String personJson = "{" + personString.substring(1, personString.lastIndexOf("}")) + "}";
                        PersonBean personBean = (PersonBean) gson.fromJson(personJson, PersonBean.class);
                        message.arg1 = 0;
                        personRequest.setResultData(personBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20502: {
                    I8HReplayRequsetBean personSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] personSetBytes = new byte[1024];
                    int[] personSetLength = new int[2];
                    String personSetUrl = personSetRequest.getTime() == 1 ? "frmVideoPersonPara" : "frmTranIPCCmd";
                    int personSetStatus = I8HAPI.TranData(personSetRequest.getUserHandler(), personSetUrl, personSetRequest.getContext().getBytes(), personSetBytes, personSetLength);
                    String personSetLog = "=I8H_AI_SET_PERSON_CFG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(personSetBytes);
                    if (personSetStatus == 1) {
                        String personSetString = new String(personSetBytes, "UTF-8");
                        String personSetJson = "{" + personSetString.substring(1, personSetString.lastIndexOf("}")) + "}";
                        int resultCode = new JSONObject(personSetJson).getInt("Result");
                        message.arg1 = 0;
                        message.arg2 = resultCode;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20503: {
                    I8HReplayRequsetBean devinfo = (I8HReplayRequsetBean) message.obj;
                    byte[] devinfoBytes = new byte[1024];
                    int[] devinfoLength = new int[2];
                    JSONObject devinfoJson = new JSONObject();
                    // The same fixed envelope, {Type:0, Dev:1, Ch:1, Data:{}}, is sent to both
                    // endpoints. The request's own context is not used here.
                    devinfoJson.put("Type", 0);
                    devinfoJson.put("Dev", 1);
                    devinfoJson.put("Ch", 1);
                    devinfoJson.put("Data", new JSONObject());
                    I8HAboutDeviceBean aboutDeviceBean = new I8HAboutDeviceBean();
                    // Channel -1 selects frmGetFactoryInfo, which builds the version from
                    // HwVersion. Any other channel uses GetFactoryInfo, which builds it from
                    // FirmwareVersion. Both append BuildDate after a dot.
                    if (devinfo.getChannel() == -1) {
                        int rJs = I8HAPI.TranData(devinfo.getUserHandler(), "frmGetFactoryInfo", devinfoJson.toString().getBytes(), devinfoBytes, devinfoLength);
                        String factoryLog = "=frmGetFactoryInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(devinfoBytes);
                        if (rJs == 1) {
                            String nwResutString = new String(devinfoBytes, "UTF-8");
                            nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                            JSONObject result1 = new JSONObject(nwResutString);
                            if (result1.getInt("Result") == 0) {
                                JSONObject data = result1.getJSONObject("Data");
                                aboutDeviceBean.setVersion(data.getString("HwVersion") + "." + data.getString("BuildDate"));
                                // Vendor is optional only on this path. The check looks at the raw
                                // reply text rather than the Data object. An absent Vendor becomes
                                // "".
                                if (!nwResutString.contains("Vendor")) {
                                    aboutDeviceBean.setVendor("");
                                } else {
                                    aboutDeviceBean.setVendor(data.getString("Vendor"));
                                }
                            }
                        }
                    } else {
                        int rJs = I8HAPI.TranData(devinfo.getUserHandler(), "GetFactoryInfo", devinfoJson.toString().getBytes(), devinfoBytes, devinfoLength);
                        String baseInfoLog = "=getDeviceBaseInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(devinfoBytes);
                        if (rJs == 1) {
                            String nwResutString = new String(devinfoBytes, "UTF-8");
                            nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                            JSONObject result1 = new JSONObject(nwResutString);
                            if (result1.getInt("Result") == 0) {
                                JSONObject data = result1.getJSONObject("Data");
                                aboutDeviceBean.setVersion(data.getString("FirmwareVersion") + "." + data.getString("BuildDate"));
                                aboutDeviceBean.setVendor(data.getString("Vendor"));
                            }
                        }
                    }
                    // Success is reported even when the transfer or Result failed. In that case
                    // the bean is returned with no fields set.
                    message.arg1 = 0;
                    devinfo.setResultData(aboutDeviceBean);
                    return message;
                }
                case 20504: {
                    I8HReplayRequsetBean networkSettings5 = (I8HReplayRequsetBean) message.obj;
                    byte[] networkBytes5 = new byte[1024];
                    int[] nworkLength5 = new int[2];

                    // getContext() is already a String, so toString() has no effect here.
                    int netStatus = I8HAPI.TranData(networkSettings5.getUserHandler(), "frmNetworkSettings", networkSettings5.getContext().toString().getBytes(), networkBytes5, nworkLength5);

                    String netWorkSettingsLOg = "=I8H_DEVICE_SET_NETINFO_IPC=bytes==" + I8HAPI.GetLastError() + "=======" + new String(networkBytes5);

                    if (netStatus == 1) {
                        NetCardInfoBean netCardInfoBean = null;

                        String nwResutString = new String(networkBytes5, "UTF-8");
                        nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                        JSONObject result5 = new JSONObject(nwResutString);
                        if (result5.getInt("Result") == 0) {
                            netCardInfoBean = new NetCardInfoBean();
                            JSONObject data = result5.getJSONObject("Data");
                            netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));
                            netCardInfoBean.setIP(data.getString("DVRIP"));
                            netCardInfoBean.setDHCP(data.getInt("UseDhcp"));
                            netCardInfoBean.setNetmask(data.getString("DVRIPMask"));
                            netCardInfoBean.setMacAddress(data.getString("MACAddr"));
                            netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));
                            netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));
                            netCardInfoBean.setRTMPPort(data.getInt("RTMPPort"));
                            // This IPC reply has no DNS mode field, so AutoDNS is always 0. In the
                            // multi-card reply of case 20512 the value comes from AutoGetDnsAddr
                            // instead.
                            netCardInfoBean.setAutoDNS(0);
                            netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));
                            netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));
                        }
                        // When Result is non-zero, arg1 is still 0 and the result data is null.
                        message.arg1 = 0;
                        networkSettings5.setResultData(netCardInfoBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20505: {
                    I8HReplayRequsetBean netcard5 = (I8HReplayRequsetBean) message.obj;
                    byte[] netCard5bytes = new byte[1024];
                    int[] netCard5Length = new int[2];

                    int nCard = I8HAPI.TranData(netcard5.getUserHandler(), "frmNetWorkCap", netcard5.getContext().getBytes(), netCard5bytes, netCard5Length);

                    String wLogloginRe = "=I8H_DEVICE_SET_NETINFO_CARD=bytes==" + I8HAPI.GetLastError() + "=======" + new String(netCard5bytes);
                    if (nCard == 1) {
                        NetCardCollectionBean cardCollectionBean = null;
                        String nwResutString = new String(netCard5bytes, "UTF-8");
                        nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                        JSONObject result7 = new JSONObject(nwResutString);
                        if (result7.getInt("Result") == 0) {
                            cardCollectionBean = new NetCardCollectionBean();
                            List<NetCardCollectionBean.NetCardsBean> list = new ArrayList<>();
                            JSONArray jsonArray = result7.getJSONObject("Data").getJSONArray("NetInterfaceCap");
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                // Each interface entry is a two-element array: index 0 is the
                                // description and index 1 is the interface name.
                                JSONArray temp = jsonArray.getJSONArray(i1);
                                String resultString = "getNetCard4NVR===temp===" + gson.toJson(temp);

                                NetCardCollectionBean.NetCardsBean netCardsBean = new NetCardCollectionBean.NetCardsBean();
                                netCardsBean.setDescribe((String) temp.get(0));
                                netCardsBean.setIfName((String) temp.get(1));
                                list.add(netCardsBean);
                            }
                            cardCollectionBean.setNetCards(list);
                        }
                        message.arg1 = 0;
                        netcard5.setResultData(cardCollectionBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20512: {
                    I8HReplayRequsetBean networkSettings7 = (I8HReplayRequsetBean) message.obj;
                    // This reply buffer is 10 KiB, larger than the 1 KiB used by the IPC variant.
                    byte[] networkBytes7 = new byte[1024 * 10];
                    int[] nworkLength7 = new int[2];

                    int stat = I8HAPI.TranData(networkSettings7.getUserHandler(), "frmNetSetting_multi", networkSettings7.getContext().getBytes(), networkBytes7, nworkLength7);

                    String dwLogloginRe = "=I8H_DEVICE_SET_NETINFO_NVR=bytes==" + I8HAPI.GetLastError() + "=======" + new String(networkBytes7);
                    if (stat == 1) {
                        NetCardInfoBean netCardInfoBean = null;
                        String nwResutString = new String(networkBytes7, "UTF-8");
                        nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                        JSONObject result7 = new JSONObject(nwResutString);
                        if (result7.getInt("Result") == 0) {
                            netCardInfoBean = new NetCardInfoBean();
                            JSONObject data = result7.getJSONObject("Data");
                            netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));
                            netCardInfoBean.setIP(data.getString("DVRIP"));
                            netCardInfoBean.setDHCP(data.getInt("UseDhcp"));
                            netCardInfoBean.setNetmask(data.getString("DVRIPMask"));
                            netCardInfoBean.setMacAddress(data.getString("MACAddr"));
                            netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));
                            netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));
                            // The NVR reply spells this key "RtmpPort", while the IPC reply in
                            // case 20504 uses "RTMPPort".
                            netCardInfoBean.setRTMPPort(data.getInt("RtmpPort"));
                            netCardInfoBean.setAutoDNS(data.getInt("AutoGetDnsAddr"));
                            netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));
                            netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));
                        }
                        message.arg1 = 0;
                        networkSettings7.setResultData(netCardInfoBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20513: {
                    I8HReplayRequsetBean chanlInfoNVR = (I8HReplayRequsetBean) message.obj;
                    byte[] bChanneInfoNVR = new byte[1024 * 1024 * 2];
                    int[] channelLengths = new int[2];
                    ChannelListInfoBean bean = new ChannelListInfoBean();
                    int channel = chanlInfoNVR.getChannel();
                    // Channel 1 takes the single-camera path. It makes three requests: main
                    // stream, sub stream, then the bitrate table. Any other channel takes the NVR
                    // path through frmBitRate.
                    if (channel == 1) {
                        List<ChannelListInfoBean.ChannelStatusBean> channelStatusBeanList = new ArrayList<>();
                        ChannelListInfoBean.ChannelStatusBean channelStatusBean = new ChannelListInfoBean.ChannelStatusBean();

                        //主码流
                        JSONObject jsonObject1 = new JSONObject();
                        JSONObject idata = new JSONObject();
                        idata.put("AbilityType", 0);
                        jsonObject1.put("Type", 0);
                        jsonObject1.put("Dev", 1);
                        jsonObject1.put("Ch", 1);
                        jsonObject1.put("Data", idata);
                        int result_channel_main = I8HAPI.TranData(chanlInfoNVR.getUserHandler(), "frmVideoIPCSetPara", jsonObject1.toString().getBytes(), bChanneInfoNVR, channelLengths);
                        String text_main = "=I8H_DEVICE_SET_CHANNEL_INFO=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bChanneInfoNVR);
                        if (result_channel_main != 1) {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return message;
                        }
                        String text_main_B = new String(bChanneInfoNVR, "UTF-8");
                        text_main_B = "{" + text_main_B.substring(1, text_main_B.lastIndexOf("}")) + "}";
                        JSONObject mainObject = new JSONObject(text_main_B);
                        int mainRate;
                        String mainRateStr;
                        if (mainObject.getInt("Result") == 0) {
                            mainRate = mainObject.getJSONObject("Data").getInt("VideoBitrate");
                            // a set high bit marks a raw bitrate value, shown in Kbps
                            if ((0x80000000 & mainRate) < 0) {
                                // Worked example: 0x80000800 masks to 2048 and is shown as
                                // "2048Kbps".
                                mainRate &= 0x7fffffff;
                                mainRateStr = mainRate + "Kbps";
                            } else {
                                // Values without the high bit are indexes into the bitrate table
                                // fetched below. They start with no label until the table lookup
                                // fills one in.
                                mainRateStr = "";
                            }
                        } else {
                            mainRateStr = "";
                            mainRate = 0;
                        }

                        //子码流
                        byte[] subBytes = new byte[1024];
                        int[] subLengths = new int[2];
                        JSONObject jsonObject2 = new JSONObject();
                        JSONObject idata2 = new JSONObject();
                        idata2.put("AbilityType", 1);
                        jsonObject2.put("Type", 0);
                        jsonObject2.put("Dev", 1);
                        jsonObject2.put("Ch", 1);
                        jsonObject2.put("Data", idata2);
                        int result_channel_sub = I8HAPI.TranData(chanlInfoNVR.getUserHandler(), "frmVideoIPCSetPara", jsonObject2.toString().getBytes(), subBytes, subLengths);
                        String text_sub = "=I8H_DEVICE_SET_CHANNEL_INFO=bytes==" + I8HAPI.GetLastError() + "=======" + new String(subBytes);
                        if (result_channel_sub != 1) {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return message;
                        }
                        String text_sub_B = new String(subBytes, "UTF-8");
                        text_sub_B = "{" + text_sub_B.substring(1, text_sub_B.lastIndexOf("}")) + "}";
                        JSONObject subObject = new JSONObject(text_sub_B);
                        int subRate;
                        String subRateStr;
                        if (subObject.getInt("Result") == 0) {
                            subRate = subObject.getJSONObject("Data").getInt("VideoBitrate");
                            if ((0x80000000 & subRate) < 0) {
                                subRate &= 0x7fffffff;
                                subRateStr = subRate + "Kbps";
                            } else {
                                subRateStr = "";
                            }
                        } else {
                            subRateStr = "";
                            subRate = 0;
                        }
                        String mmm = "=I8H_DEVICE_SET_CHANNEL_INFO=main==" + mainRate + "=======" + subRate;

                        //码流列表
                        byte[] listBytes = new byte[1024];
                        int[] listLengths = new int[2];
                        JSONObject main_list = new JSONObject();
                        JSONObject main_list_data = new JSONObject();
                        main_list_data.put("AbilityType", 0);
                        main_list.put("Type", 0);
                        main_list.put("Dev", 1);
                        main_list.put("Ch", 1);
                        main_list.put("Data", main_list_data);
                        int result_channel_list = I8HAPI.TranData(chanlInfoNVR.getUserHandler(), "frmVideoCompressAbility", main_list.toString().getBytes(), listBytes, listLengths);
                        String text_list = "=I8H_DEVICE_SET_CHANNEL_INFO=bytes==" + I8HAPI.GetLastError() + "=======" + new String(listBytes);
                        if (result_channel_list != 1) {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return message;
                        }
                        String text_list_B = new String(listBytes, "UTF-8");
                        text_list_B = "{" + text_list_B.substring(1, text_list_B.lastIndexOf("}")) + "}";
                        JSONObject listObject = new JSONObject(text_list_B);
                        if (listObject.getInt("Result") == 0) {
                            JSONArray bitarray = listObject.getJSONObject("Data").getJSONArray("Bitrate");
                            Map<Integer, String> bMap = new HashMap<>();
                            // Each table row is [label, value]. If a row's value equals the main
                            // or sub rate, that row's label replaces the text built above. The
                            // last matching row wins.
                            for (int i1 = 0; i1 < bitarray.length(); i1++) {
                                JSONArray array8 = bitarray.getJSONArray(i1);
                                if (mainRate == ((Integer) array8.get(1)).intValue()) {
                                    mainRateStr = (String) array8.get(0);
                                }
                                if (subRate == ((Integer) array8.get(1)).intValue()) {
                                    subRateStr = (String) array8.get(0);
                                }
                            }
                            // The channel entry is filled in only when the table request returns
                            // Result 0. Otherwise an empty entry is still added to the list.
                            channelStatusBean.setStatus(1);
                            channelStatusBean.setChannel(1);
                            channelStatusBean.setChannelName("CH01");
                            channelStatusBean.setMainRate(mainRateStr);
                            channelStatusBean.setSubRate(subRateStr);
                        }
                        channelStatusBeanList.add(channelStatusBean);

                        bean.setChannelStatus(channelStatusBeanList);
                        message.arg1 = 0;
                        chanlInfoNVR.setResultData(bean);
                        return message;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Type", 0);
                    jsonObject.put("Dev", 1);
                    jsonObject.put("Ch", 1);
                    jsonObject.put("Data", new JSONObject());
                    String stre = "I8H_DEVICE_SET_CHANNEL_INFO===jsonObject===" + jsonObject.toString();
                    int is_Channel = I8HAPI.TranData(chanlInfoNVR.getUserHandler(), "frmBitRate", jsonObject.toString().getBytes(), bChanneInfoNVR, channelLengths);
                    String result_channel = "=I8H_DEVICE_SET_CHANNEL_INFO=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bChanneInfoNVR);
                    if (is_Channel == 1) {
                        String btimeResult = new String(bChanneInfoNVR, "UTF-8");
                        btimeResult = "{" + btimeResult.substring(1, btimeResult.lastIndexOf("}")) + "}";

                        JSONObject time_result = new JSONObject(btimeResult);
                        if (time_result.getInt("Result") == 0) {
                            JSONArray bitrate = time_result.getJSONObject("Data").getJSONArray("BitrateInfo");
                            List<ChannelListInfoBean.ChannelStatusBean> channelStatusBeanList = new ArrayList<>();
                            for (int i = 0; i < bitrate.length(); i++) {
                                ChannelListInfoBean.ChannelStatusBean channelStatusBean = new ChannelListInfoBean.ChannelStatusBean();
                                JSONObject bitrateOBJ = bitrate.getJSONObject(i);
                                String channelName;
                                // Names are zero-padded to two digits: index 0 becomes "CH01", and
                                // index 9 becomes "CH10".
                                if ((i + 1) < 10) {
                                    channelName = "CH0" + (i + 1);
                                } else {
                                    channelName = "CH" + (i + 1);
                                }
                                channelStatusBean.setStatus(1);
                                channelStatusBean.setChannel(i + 1);
                                channelStatusBean.setChannelName(channelName);
                                // Rates from this path are labelled "Kbs". The single-camera path
                                // uses "Kbps".
                                channelStatusBean.setMainRate(bitrateOBJ.getInt("MainRate_kb") + "Kbs");
                                channelStatusBean.setSubRate(bitrateOBJ.getInt("AuxRate_kb") + "Kbs");
                                channelStatusBeanList.add(channelStatusBean);
                            }
                            bean.setChannelStatus(channelStatusBeanList);
                        }
                        message.arg1 = 0;
                        chanlInfoNVR.setResultData(bean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20517: {
                    I8HReplayRequsetBean rebootRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] rebootBytes = new byte[1024];
                    int[] rebootLength = new int[2];
                    int rebootStatus = I8HAPI.TranData(rebootRequest.getUserHandler(), "frmDeviceReboot", rebootRequest.getContext().getBytes(), rebootBytes, rebootLength);
                    String rebootLog = "=I8H_DEVICE_SET_DEVICE_REBOOT=bytes==" + I8HAPI.GetLastError() + "=======" + new String(rebootBytes);
                    if (rebootStatus == 1) {
                        String rebootString = new String(rebootBytes, "UTF-8");
                        String rebootJson = "{" + rebootString.substring(1, rebootString.lastIndexOf("}")) + "}";
                        // The Result check goes into the result data as a boolean. arg1 only
                        // reflects the transfer.
                        boolean rebooted = new JSONObject(rebootJson).getInt("Result") == 0;
                        message.arg1 = 0;
                        rebootRequest.setResultData(rebooted);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20518: {
                    I8HReplayRequsetBean i8HReplayRequsetBeanAa = (I8HReplayRequsetBean) message.obj;
                    byte[] ntpBytes = new byte[1024];
                    int[] ntpLength = new int[2];
                    TimeSetBean timeSetBean = new TimeSetBean();

                    int ntpstatus = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmNetNtpPara", i8HReplayRequsetBeanAa.getContext().getBytes(), ntpBytes, ntpLength);

                    String ntpresult = new StringBuilder().append("=I8H_DEVICE_SET_DEVICE_TIME_IPC=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(ntpBytes)).toString();

                    if (ntpstatus != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String ntpStrings = new String(ntpBytes, "UTF-8");
                    String ntpStringResult = "{" + ntpStrings.substring(1, ntpStrings.lastIndexOf("}")) + "}";

                    JSONObject jsonObject = new JSONObject(ntpStringResult);
                    int resultCodes = jsonObject.getInt("Result");

                    int timeOffsetHour;
                    int timeOffsetMinute;
                    if (resultCodes == 0) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("Data");

                        timeOffsetHour = jsonObject2.getInt("TimeOffsetHour");
                        timeOffsetMinute = jsonObject2.getInt("TimeOffsetMinute");

                        timeSetBean.setEnableNTP(jsonObject2.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(jsonObject2.getString("NTPServer"));
                        timeSetBean.setTimeInterval(jsonObject2.getInt("TimeInterval"));
                        // The time zone is stored in minutes: hours * 60 + minutes. For example,
                        // +8:30 gives 510. If Result is non-zero, the offsets fall back to 0 for
                        // the time string below.
                        timeSetBean.setTimeZone(timeOffsetHour * 60 + timeOffsetMinute);
                    } else {
                        timeOffsetHour = 0;
                        timeOffsetMinute = 0;
                    }

                    //获取时间
                    byte[] time_bytes = new byte[1024];
                    int[] time_lengths = new int[2];

                    JSONObject timeObject = new JSONObject();
                    timeObject.put("Type", 0);
                    timeObject.put("Dev", 1);
                    timeObject.put("Ch", 1);
                    timeObject.put("Data", new JSONObject());

                    int timeStatus = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmDeviceTimeCtrl", timeObject.toString().getBytes(), time_bytes, time_lengths);

                    String timeResultS = "=I8H_DEVICE_SET_DEVICE_TIME_IPC=bytes10==" + I8HAPI.GetLastError() + "=======" + new String(time_bytes);

                    if (timeStatus != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String time_result = new String(time_bytes, "UTF-8");
                    time_result = "{" + time_result.substring(1, time_result.lastIndexOf("}")) + "}";

                    JSONObject time_jsonObject = new JSONObject(time_result);
                    if (time_jsonObject.getInt("Result") == 0) {
                        JSONArray time_jsonArray = time_jsonObject.getJSONObject("Data").getJSONArray("Time");
                        String timeStamp = getTimeString(timeOffsetHour, timeOffsetMinute, time_jsonArray);

                        timeSetBean.setTime(timeStamp);
                    }
                    message.arg1 = 0;
                    i8HReplayRequsetBeanAa.setResultData(timeSetBean);
                    return message;
                }
                case 20519: {
                    I8HReplayRequsetBean i8HReplayRequsetBeanAa = (I8HReplayRequsetBean) message.obj;
                    byte[] ntpNvrBytes = new byte[1024];
                    int[] ntpNvrLength = new int[2];

                    int ntpNvrstatus = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmNetNtpPara", i8HReplayRequsetBeanAa.getContext().getBytes(), ntpNvrBytes, ntpNvrLength);

                    String ntpNvrresult = new StringBuilder().append("=I8H_DEVICE_SET_DEVICE_TIME_NVR=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(ntpNvrBytes)).toString();

                    if (ntpNvrstatus != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String ntpStrings = new String(ntpNvrBytes, "UTF-8");
                    String ntpStringResult = "{" + ntpStrings.substring(1, ntpStrings.lastIndexOf("}")) + "}";

                    JSONObject jsonObject = new JSONObject(ntpStringResult);
                    TimeSetBean nvrTimeSetBean;
                    int timeZoneType;
                    if (jsonObject.getInt("Result") == 0) {
                        nvrTimeSetBean = new TimeSetBean();
                        JSONObject jsonObject2 = jsonObject.getJSONObject("Data");
                        timeZoneType = jsonObject2.getInt("TimeZoneType");
                        // NVRs report a time zone type code instead of an hour/minute offset. The
                        // code is matched against the capability list below to find its label.
                        nvrTimeSetBean.setTimeZone(timeZoneType);
                        nvrTimeSetBean.setEnableNTP(jsonObject2.getInt("EnableNTP"));
                        nvrTimeSetBean.setNTPServer(jsonObject2.getString("NTPServer"));
                        nvrTimeSetBean.setTimeInterval(jsonObject2.getInt("TimeInterval"));
                    } else {
                        nvrTimeSetBean = null;
                        timeZoneType = 0;
                    }

                    // This is a 1 MiB buffer, because the time zone capability list can be long.
                    byte[] nvr_tz_bytes = new byte[1024 * 1024];
                    int[] nvr_tz_length = new int[2];

                    JSONObject nvr_tz_object = new JSONObject();
                    nvr_tz_object.put("Type", 0);
                    nvr_tz_object.put("Dev", 1);
                    nvr_tz_object.put("Ch", 1);
                    nvr_tz_object.put("Data", new JSONObject());

                    int nvr_tz_stauts = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmGetTimeZoneCap", nvr_tz_object.toString().getBytes(), nvr_tz_bytes, nvr_tz_length);

                    String nvr_tzresult = "=I8H_DEVICE_SET_DEVICE_TIME_NVR=bytes==" + I8HAPI.GetLastError() + "=======" + new String(nvr_tz_bytes);

                    if (nvr_tz_stauts != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String ntpStrings_tz = new String(nvr_tz_bytes, "UTF-8");
                    String ntpStringResult_tz = "{" + ntpStrings_tz.substring(1, ntpStrings_tz.lastIndexOf("}")) + "}";

                    JSONObject jsonObject_tz = new JSONObject(ntpStringResult_tz);
                    // The label stays "" if Result is non-zero or no entry matches timeZoneType.
                    // The first matching entry wins.
                    String nvrLabel = "";
                    if (jsonObject_tz.getInt("Result") == 0) {
                        JSONArray jsonArray = jsonObject_tz.getJSONObject("Data").getJSONArray("TimeZone");
                        for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                            JSONObject object = jsonArray.getJSONObject(i1);
                            if (object.getInt("TimeZoneType") == timeZoneType) {
                                nvrLabel = object.getString("TimeZoneDescribe");
                                break;
                            }
                        }
                    }

                    //获取时间
                    byte[] time_bytes = new byte[1024];
                    int[] time_lengths = new int[2];

                    JSONObject timeObject = new JSONObject();
                    timeObject.put("Type", 0);
                    timeObject.put("Dev", 1);
                    timeObject.put("Ch", 1);
                    timeObject.put("Data", new JSONObject());

                    int timeStatus = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmDeviceTimeCtrl", timeObject.toString().getBytes(), time_bytes, time_lengths);

                    String timeResultS = "=I8H_DEVICE_SET_DEVICE_TIME_NVR=bytes10==" + I8HAPI.GetLastError() + "=======" + new String(time_bytes);

                    if (timeStatus != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String time_result = new String(time_bytes, "UTF-8");
                    time_result = "{" + time_result.substring(1, time_result.lastIndexOf("}")) + "}";

                    JSONObject time_jsonObject = new JSONObject(time_result);
                    if (time_jsonObject.getInt("Result") == 0) {
                        JSONArray time_jsonArray = time_jsonObject.getJSONObject("Data").getJSONArray("Time");
                        String timeStamp = getTimeString(nvrLabel, time_jsonArray);

                        nvrTimeSetBean.setTime(timeStamp);
                    }
                    message.arg1 = 0;
                    i8HReplayRequsetBeanAa.setResultData(nvrTimeSetBean);
                    return message;
                }
                case 20532: {
                    StartVoiceCom startVoiceCom = (StartVoiceCom) message.obj;
                    long voiceHandle = I8HAPI.StartVoiceCom(startVoiceCom.getUserId(), startVoiceCom.getChannel(), startVoiceCom.getAudioType(), startVoiceCom.getCallBack());
                    String voiceLog = "I8H_START_VOICECOM result=" + voiceHandle + "=========" + I8HAPI.GetLastError();
                    // A voice-talk handle of 0 means failure. A non-zero handle is returned
                    // through setResult for the matching stop call.
                    if (voiceHandle != 0L) {
                        message.arg1 = 0;
                        startVoiceCom.setResult(voiceHandle);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20533:
                    // The handle is unboxed from a Long in obj. On success, the caller's original
                    // arg1 is moved into arg2 before arg1 is set to 0.
                    if (I8HAPI.StopVoiceCom(((Long) message.obj).longValue()) != 0L) {
                        message.arg2 = message.arg1;
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                case 20536:
                case 20763:
                case 20765: {
                    I8HReplayRequsetBean i8HReplayRequsetBean3 = (I8HReplayRequsetBean) message.obj;
                    // Three request codes share this stop. The stop is keyed by getUserHandler(),
                    // which here holds the playback handle.
                    int replayStop = I8HAPI.StopPlayBack(i8HReplayRequsetBean3.getUserHandler());
                    String replayG = "=I8H_REPLAY_STOP===" + I8HAPI.GetLastError() + "====" + replayStop + "========" + i8HReplayRequsetBean3.getUserHandler();
                    if (replayStop != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        // On failure the handle is handed back, so the caller knows which playback
                        // was not stopped.
                        i8HReplayRequsetBean3.setResultData(i8HReplayRequsetBean3.getUserHandler());
                        return message;
                    }
                    message.arg1 = 0;
                    return message;
                }
                case 20537: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) message.obj;
                    JSONObject jsonObject = new JSONObject();
                    // The speed value travels in the channel field. Command 5 passes it to
                    // PlayBackControl as {"Speed": n}.
                    jsonObject.put("Speed", i8HReplayRequsetBean2.getChannel());

                    // These playback-control cases never set arg1 or arg2, so the caller sees the
                    // values it sent.
                    int repR = I8HAPI.PlayBackControl(i8HReplayRequsetBean2.getUserHandler(), 5, jsonObject.toString());
                    String replayResult = "=I8H_REPLAY_SPEED===" + I8HAPI.GetLastError() + "====" + repR + "****" + jsonObject.toString();
                    return message;
                }
                case 20544: {
                    I8HReplayRequsetBean i8HReplayRequsetBean1 = (I8HReplayRequsetBean) message.obj;
                    int re1 = I8HAPI.PlayBackControl(i8HReplayRequsetBean1.getUserHandler(), i8HReplayRequsetBean1.getChannel(), i8HReplayRequsetBean1.getContext());
                    String replayResult2 = "=I8H_REPLAY_VOICE===" + I8HAPI.GetLastError() + "====" + re1;
                    return message;
                }
                case 20545: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    JSONObject p = new JSONObject();
                    // Here the control command is taken from the channel field, and an empty JSON
                    // object is sent as its parameter.
                    int re = I8HAPI.PlayBackControl(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), p.toString());
                    String replayResult1 = "=I8H_REPLAY_PAUSE===" + I8HAPI.GetLastError() + "====" + re;
                    return message;
                }
                case 20546: {
                    I8HReplayRequsetBean i8HReplayRequsetBean4 = (I8HReplayRequsetBean) message.obj;
                    // A 2 MiB buffer receives the JPEG. Only length[0] bytes are written to the
                    // file path given in getContext().
                    byte[] buffer = new byte[1024 * 1024 * 2];
                    int[] length = new int[2];
                    int ss = I8HAPI.CaptureJPEGPicture(i8HReplayRequsetBean4.getUserHandler(), i8HReplayRequsetBean4.getChannel(), buffer, length);
                    if (ss != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    } else {
                        byte[] newbuffer = Arrays.copyOfRange(buffer, 0, length[0]);
                        File file = new File(i8HReplayRequsetBean4.getContext());
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            outputStream.write(newbuffer, 0, newbuffer.length);
                            outputStream.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message.arg1 = 0;
                        // On success arg2 is the capture status (1), not an error code.
                        message.arg2 = ss;
                    }

                    String replayResult3 = "=I8H_REPLAY_SCREE_SHOT===" + I8HAPI.GetLastError() + "====" + ss + "======" + i8HReplayRequsetBean4.getContext();
                    return message;
                }
                case 20547: {
                    I8HReplayRequsetBean startRequest = (I8HReplayRequsetBean) message.obj;
                    String start = "I8H_REPLAY_START_IPC stat:" + startRequest.getContext();
                    // The returned playback handle goes into the result data. arg1 is 0 whatever
                    // the handle is, so the caller must check the handle itself.
                    long i8handler = I8HAPI.PlayBackByTimev2(startRequest.getUserHandler(), startRequest.getContext(), startRequest.getRequstData());
                    String replay = "I8H_REPLAY_START_IPC===" + I8HAPI.GetLastError() + "======" + i8handler;
                    message.arg1 = 0;
                    startRequest.setResultData(i8handler);
                    return message;
                }
                case 20548: {
                    I8HReplayRequsetBean startNvrRequest = (I8HReplayRequsetBean) message.obj;
                    String start = "I8H_REPLAY_START_NVR stat:" + startNvrRequest.getContext();
                    long i8handler = I8HAPI.PlayBackByTimev2(startNvrRequest.getUserHandler(), startNvrRequest.getContext(), startNvrRequest.getRequstData());
                    String replay = "I8H_REPLAY_START_NVR===" + I8HAPI.GetLastError() + "======" + i8handler;
                    message.arg1 = 0;
                    startNvrRequest.setResultData(i8handler);
                    return message;
                }
                case 20550: {
                    byte[] nvrLogin3Result = new byte[1024];
                    I8HDeviceInfo nvrDeviceInfo3 = (I8HDeviceInfo) message.obj;
                    nvrDeviceInfo3.setIsLogin(2);
                    long nvrLogin3Handler = I8HAPI.Loginv2(nvrDeviceInfo3.getIp(), nvrDeviceInfo3.getPort(), nvrDeviceInfo3.getRtspPort(), nvrDeviceInfo3.getUserName(), nvrDeviceInfo3.getPassWord(), nvrLogin3Result);
                    if (nvrLogin3Handler == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    // Unlike cases 20480 and 20483, this login has no serial checks.
                    I8HDeviceInfo deviceInfo1 = formatI8HDeviceInfo(nvrLogin3Handler, nvrLogin3Result, nvrDeviceInfo3.getDeviceName(), nvrDeviceInfo3.getIp(), "" + nvrDeviceInfo3.getPort(), "" + nvrDeviceInfo3.getRtspPort(), nvrDeviceInfo3.getUserName(), nvrDeviceInfo3.getPassWord());
                    deviceInfo1.setIsLogin(1);
                    message.arg1 = 0;
                    message.obj = deviceInfo1;
                    return message;
                }
                case 20552: {
                    I8HReplayRequsetBean realPlayRequest = (I8HReplayRequsetBean) message.obj;
                    // The result of ControlRealPlay is not copied into the message.
                    int realPlayResult = I8HAPI.ControlRealPlay(realPlayRequest.getUserHandler(), realPlayRequest.getChannel(), realPlayRequest.getContext());
                    String realPlayLog = "=I8H_REALPLAY_VOICE===" + I8HAPI.GetLastError() + "====" + realPlayResult;
                    return message;
                }
                case 20554: {
                    I8HReplayRequsetBean nvrRightsRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] nvrRightsBytes = new byte[1024];
                    int[] nvrRightsLength = new int[2];
                    if (I8HAPI.TranData(nvrRightsRequest.getUserHandler(), "frmUserRights_V2", nvrRightsRequest.getContext().getBytes(), nvrRightsBytes, nvrRightsLength) == 1) {
                        String nvrRightsString = new String(nvrRightsBytes, "UTF-8");
                        String nvrRightsJson = "{" + nvrRightsString.substring(1, nvrRightsString.lastIndexOf("}")) + "}";
                        JSONObject nvrRightsObject = new JSONObject(nvrRightsJson);
                        if (nvrRightsObject.getInt("Result") == 0) {
                            String data = nvrRightsObject.getString("Data");
                            // IPC and NVR rights come from the same endpoint and JSON shape but
                            // use different converters. A null conversion is reported as a
                            // failure.
                            Object permission = I8HDevicePermissionBean.nvrPermissionToDevicePermission(new Gson().fromJson(data, I8HPermissionBean.class));
                            if (permission != null) {
                                message.arg1 = 0;
                                nvrRightsRequest.setResultData(permission);
                                return message;
                            }
                        }
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20555: {
                    I8HReplayRequsetBean ipcRightsRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] ipcRightsBytes = new byte[1024];
                    int[] ipcRightsLength = new int[2];
                    if (I8HAPI.TranData(ipcRightsRequest.getUserHandler(), "frmUserRights_V2", ipcRightsRequest.getContext().getBytes(), ipcRightsBytes, ipcRightsLength) == 1) {
                        String ipcRightsString = new String(ipcRightsBytes, "UTF-8");
                        String ipcRightsJson = "{" + ipcRightsString.substring(1, ipcRightsString.lastIndexOf("}")) + "}";
                        JSONObject ipcRightsObject = new JSONObject(ipcRightsJson);
                        if (ipcRightsObject.getInt("Result") == 0) {
                            String data = ipcRightsObject.getString("Data");
                            Object permission = I8HDevicePermissionBean.ipcPermissionToDevicePermission(new Gson().fromJson(data, I8HPermissionBean.class));
                            if (permission != null) {
                                message.arg1 = 0;
                                ipcRightsRequest.setResultData(permission);
                                return message;
                            }
                        }
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20576: {
                    I8HReplayRequsetBean voiceConfigRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] voiceConfigBytes = new byte[1024 * 1024];
                    int[] voiceConfigLength = new int[2];
                    int voiceConfigStatus = I8HAPI.TranData(voiceConfigRequest.getUserHandler(), "frmAudioAlarmCfg", voiceConfigRequest.getContext().getBytes(), voiceConfigBytes, voiceConfigLength);
                    String voiceConfigLog = "=I8H_DEVICE_SET_AI_VOICE_CONFIG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(voiceConfigBytes);
                    if (voiceConfigStatus == 1) {
                        VoiceConfigBean voiceConfigBean = new VoiceConfigBean();
                        String voiceConfigString = new String(voiceConfigBytes, "UTF-8");
                        String voiceConfigJson = "{" + voiceConfigString.substring(1, voiceConfigString.lastIndexOf("}")) + "}";
                        JSONObject voiceConfigObject = new JSONObject(voiceConfigJson);
                        int resultCode = voiceConfigObject.getInt("Result");
                        // When Result is non-zero, arg1 stays 0 and the bean is returned empty, so
                        // resultCode is left unset.
                        if (resultCode == 0) {
                            voiceConfigBean.setResultCode(resultCode);
                            voiceConfigBean.setResList(voiceConfigObject.getJSONObject("Data").getJSONArray("ResList").toString());
                        }
                        message.arg1 = 0;
                        voiceConfigRequest.setResultData(voiceConfigBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20577: {
                    I8HReplayRequsetBean voiceConfigSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] voiceConfigSetBytes = new byte[1024 * 1024];
                    int[] voiceConfigSetLength = new int[2];
                    int voiceConfigSetStatus = I8HAPI.TranData(voiceConfigSetRequest.getUserHandler(), "frmAudioAlarmCfg", voiceConfigSetRequest.getContext().getBytes(), voiceConfigSetBytes, voiceConfigSetLength);
                    String voiceConfigSetLog = "=I8H_DEVICE_SET_AI_VOICE_CONFIG_SET=bytes==" + I8HAPI.GetLastError() + "=======" + new String(voiceConfigSetBytes);
                    if (voiceConfigSetStatus == 1) {
                        String voiceConfigSetString = new String(voiceConfigSetBytes, "UTF-8");
                        String voiceConfigSetJson = "{" + voiceConfigSetString.substring(1, voiceConfigSetString.lastIndexOf("}")) + "}";
                        boolean success = new JSONObject(voiceConfigSetJson).getInt("Result") == 0;
                        message.arg1 = 0;
                        voiceConfigSetRequest.setResultData(success);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20578: {
                    I8HReplayRequsetBean voiceTimeRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] voiceTimeBytes = new byte[1024 * 1024];
                    int[] voiceTimeLength = new int[2];
                    int voiceTimeStatus = I8HAPI.TranData(voiceTimeRequest.getUserHandler(), "frmActionAlarmTimePara", voiceTimeRequest.getContext().getBytes(), voiceTimeBytes, voiceTimeLength);
                    String voiceTimeLog = "=I8H_DEVICE_SET_AI_VOICE_TIME=bytes==" + I8HAPI.GetLastError() + "=======" + new String(voiceTimeBytes);
                    if (voiceTimeStatus == 1) {
                        String voiceTimeString = new String(voiceTimeBytes, "UTF-8");
                        String voiceTimeJson = "{" + voiceTimeString.substring(1, voiceTimeString.lastIndexOf("}")) + "}";
                        // The Result is read only so that a reply missing the key throws and
                        // reaches the outer catch. Its value is not used.
                        new JSONObject(voiceTimeJson).getInt("Result");
                        VoiceLinkTimeBean voiceLinkTimeBean = (VoiceLinkTimeBean) gson.fromJson(voiceTimeJson, VoiceLinkTimeBean.class);
                        message.arg1 = 0;
                        voiceTimeRequest.setResultData(voiceLinkTimeBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20579: {
                    I8HReplayRequsetBean voiceTimeSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] voiceTimeSetBytes = new byte[1024 * 1024];
                    int[] voiceTimeSetLength = new int[2];
                    int voiceTimeSetStatus = I8HAPI.TranData(voiceTimeSetRequest.getUserHandler(), "frmActionAlarmTimePara", voiceTimeSetRequest.getContext().getBytes(), voiceTimeSetBytes, voiceTimeSetLength);
                    String voiceTimeSetLog = "=I8H_DEVICE_SET_AI_VOICE_TIME_SET=bytes==" + I8HAPI.GetLastError() + "=======" + new String(voiceTimeSetBytes);
                    if (voiceTimeSetStatus == 1) {
                        String voiceTimeSetString = new String(voiceTimeSetBytes, "UTF-8");
                        String voiceTimeSetJson = "{" + voiceTimeSetString.substring(1, voiceTimeSetString.lastIndexOf("}")) + "}";
                        boolean success = new JSONObject(voiceTimeSetJson).getInt("Result") == 0;
                        message.arg1 = 0;
                        voiceTimeSetRequest.setResultData(success);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20580: {
                    I8HReplayRequsetBean alarmAbilityRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] alarmAbilityBytes = new byte[1024 * 1024];
                    int[] alarmAbilityLength = new int[2];
                    int alarmAbilityStatus = I8HAPI.TranData(alarmAbilityRequest.getUserHandler(), "frmGetSmartAbility", alarmAbilityRequest.getContext().getBytes(), alarmAbilityBytes, alarmAbilityLength);
                    String alarmAbilityLog = "=I8H_DEVICE_SET_SMART_ABILITY=bytes==" + I8HAPI.GetLastError() + "=======" + new String(alarmAbilityBytes);
                    if (alarmAbilityStatus == 1) {
                        String alarmAbilityString = new String(alarmAbilityBytes, "UTF-8");
                        String alarmAbilityJson = "{" + alarmAbilityString.substring(1, alarmAbilityString.lastIndexOf("}")) + "}";
                        JSONObject alarmAbilityObject = new JSONObject(alarmAbilityJson);
                        int resultCode = alarmAbilityObject.getInt("Result");
                        VoiceAlarmLinkBean voiceAlarmLinkBean = new VoiceAlarmLinkBean();
                        if (resultCode == 0) {
                            JSONArray jsonArray = alarmAbilityObject.getJSONObject("Data").getJSONArray("List");
                            List<VoiceAlarmLinkBean.AlarmLinkBean> list = new ArrayList<>();
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                JSONObject item = jsonArray.getJSONObject(i1);
                                // One bean is created per list item. Each capability key in the
                                // item sets its label and link type and then adds that same bean.
                                VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                if (item.has("CounterWire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string1));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(1);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("DetectWire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string2));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(2);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("DetectRegion") || item.has("ElectronFence")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string4));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(3);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("ObjectRegion")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string5));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(4);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("SoundDetect")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string15));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(5);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("SmartMotion")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string11));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(6);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("VideoDiagnose")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string14));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(7);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("DetectFire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string13));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(8);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("DetectPlate")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string12));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(9);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("DetectFace")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string16));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(10);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("Retrograde")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string7));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(11);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("HighDensity")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string8));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(12);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("MaxHeight")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string9));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(13);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("ScenceChange")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string10));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(15);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("DetectPerson")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string17));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(16);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("DetectAbsent")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string18));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(17);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                                if (item.has("EBike")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string19));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    // Link type 14 and types 18 to 20 are not produced here.
                                    alarmLinkBean.setDetectLinkType(21);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                            }
                            voiceAlarmLinkBean.setResultcode(0);
                            voiceAlarmLinkBean.setAlarmLinkList(list);
                        }
                        message.arg1 = 0;
                        alarmAbilityRequest.setResultData(voiceAlarmLinkBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20581: {
                    I8HReplayRequsetBean alarmLinkRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] alarmLinkBytes = new byte[1024 * 1024];
                    int[] alarmLinkLength = new int[2];
                    int alarmLinkStatus = I8HAPI.TranData(alarmLinkRequest.getUserHandler(), "frmDetectLinkPara", alarmLinkRequest.getContext().getBytes(), alarmLinkBytes, alarmLinkLength);
                    String alarmLinkLog = "=I8H_DEVICE_SET_ALARM_LINK=bytes==" + I8HAPI.GetLastError() + "=======" + new String(alarmLinkBytes);
                    if (alarmLinkStatus == 1) {
                        String alarmLinkString = new String(alarmLinkBytes, "UTF-8");
                        String alarmLinkJson = "{" + alarmLinkString.substring(1, alarmLinkString.lastIndexOf("}")) + "}";
                        new JSONObject(alarmLinkJson).getInt("Result");
                        PersonLinkBean personLinkBean = (PersonLinkBean) gson.fromJson(alarmLinkJson, PersonLinkBean.class);
                        message.arg1 = 0;
                        // In the alarm-link cases, arg2 returns the requested channel on both
                        // success and failure, never an SDK error code.
                        message.arg2 = alarmLinkRequest.getChannel();
                        alarmLinkRequest.setResultData(personLinkBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = alarmLinkRequest.getChannel();
                    return message;
                }
                case 20582: {
                    I8HReplayRequsetBean alarmLinkSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] alarmLinkSetBytes = new byte[1024 * 1024];
                    int[] alarmLinkSetLength = new int[2];
                    int alarmLinkSetStatus = I8HAPI.TranData(alarmLinkSetRequest.getUserHandler(), "frmDetectLinkPara", alarmLinkSetRequest.getContext().getBytes(), alarmLinkSetBytes, alarmLinkSetLength);
                    String alarmLinkSetLog = "=I8H_DEVICE_SET_ALARM_LINK_SET=bytes==" + I8HAPI.GetLastError() + "=======" + new String(alarmLinkSetBytes);
                    if (alarmLinkSetStatus == 1) {
                        String alarmLinkSetString = new String(alarmLinkSetBytes, "UTF-8");
                        String alarmLinkSetJson = "{" + alarmLinkSetString.substring(1, alarmLinkSetString.lastIndexOf("}")) + "}";
                        boolean success = new JSONObject(alarmLinkSetJson).getInt("Result") == 0;
                        message.arg1 = 0;
                        message.arg2 = alarmLinkSetRequest.getChannel();
                        alarmLinkSetRequest.setResultData(success);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = alarmLinkSetRequest.getChannel();
                    return message;
                }
                case 20584:
                case 20585:
                    getChannelEcondeAbilityRes(message);
                    return message;
                case 20592:
                case 20593:
                    getChannelEcondeConfigRes(message);
                    return message;
                case 20594:
                    setChannelEcondeConfigRes(message);
                    return message;
                case 20595:
                    getRecordPlanRes(message);
                    return message;
                case 20596:
                    setRecordPlanRes(message);
                    return message;
                case 20597:
                    getNVRChildDeviceInfoRes(message);
                    return message;
                case 20610:
                    getAlarmSupportRes(message);
                    return message;
                case 20611:
                    getAlarmTypeRes(message);
                    return message;
                case 20612:
                case 20613:
                    setAlarmTypeRes(message);
                    return message;
                case 20614:
                    deviceRestoreDefault(message);
                    return message;
                case 20762: {
                    I8HTransRequestBean i8HTransRequestBean11 = (I8HTransRequestBean) message.obj;
                    // This uses TranDatav3, and the result is not checked. The message goes back
                    // with the caller's arg1 and arg2.
                    int result11 = I8HAPI.TranDatav3(i8HTransRequestBean11.getUserHandler(), i8HTransRequestBean11.getUrl(), i8HTransRequestBean11.getContext().getBytes(), i8HTransRequestBean11.getResult(), i8HTransRequestBean11.getResultSize());
                    String tempF11 = "==I8H_TASK_FORCE_I_FRAME==" + result11 + "=======" + new String(i8HTransRequestBean11.getResult());
                    return message;
                }
                case 20774:
                    getDeviceType(message);
                    return message;
                case 20775:
                    getOSDInfo(message);
                    return message;
                case 20776:
                    getNvrOSDInfo(message);
                    return message;
                case 20777:
                    getWifiOSDInfo(message);
                    return message;
                case 20778:
                    setOSDInfo(message);
                    return message;
                case 20779:
                case 20780:
                case 332956:
                    getDiskInfo(message);
                    return message;
                case 20781:
                case 20782:
                case 20786:
                    setDiskCommonNoDada(message);
                    return message;
                case 20784:
                case 20785:
                    getDiskProgress(message);
                    return message;
                case 20787:
                    getTimeZoneTime(message);
                    return message;
                case 20788:
                    getNvrTimeZoneTime(message);
                    return message;
                case 20789:
                case 20790:
                    setTimeZoneTime(message);
                    return message;
                case 20791:
                    setSyncTime(message);
                    return message;
                case 20792:
                case 20793:
                    setRestoreDevice(message);
                    return message;
                case 20794:
                case 20796:
                case 20798:
                case 20805:
                case 20807:
                    setCommonNoDada(message);
                    return message;
                case 20795:
                    getMicrophoneVolume(message);
                    return message;
                case 20797:
                    getVideoFlip(message);
                    return message;
                case 20799:
                    getLightInfo(message);
                    return message;
                case 20800:
                    getLightConfig(message);
                    return message;
                case 20801:
                    getWifiLightConfig(message);
                    return message;
                case 20802:
                case 20803:
                    setLightConfig(message);
                    return message;
                case 20804:
                    getVideoEffect(message);
                    return message;
                case 20806:
                    getDriveSet(message);
                    return message;
                case 20808:
                    getChildInfo(message);
                    return message;
                case 20809:
                    downloadVideoFile(message);
                    return message;
                case 20486:
                case 20549:
                case 65689:
                case 65690:
                case 65692:
                case 65693: {
                    // plain JSON transfer; only 65689 parses the reply into a cruise list
                    I8HTransRequestBean transRequest = (I8HTransRequestBean) message.obj;
                    int transResult = I8HAPI.TranData(transRequest.getUserHandler(), transRequest.getUrl(), transRequest.getContext().getBytes(), transRequest.getResult(), transRequest.getResultSize());
                    String transLog = new Gson().toJson(transRequest) + "**" + transResult;
                    if (transResult != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    byte[] transBytes = Arrays.copyOfRange(transRequest.getResult(), 0, transRequest.getResultSize()[0]);
                    String transString = new String(transBytes);
                    JsonObject transObject = new JsonParser().parse(transString).getAsJsonObject();
                    // A reply counts as a success only if it has Result 0 and a Data member.
                    // Otherwise the result is -1 with the localized data_error message.
                    if (!transObject.has("Result") || transObject.get("Result").getAsInt() != 0 || !transObject.has("Data")) {
                        message.arg1 = 1;
                        message.arg2 = -1;
                        transRequest.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        return message;
                    }
                    Gson cruiseGson = new Gson();
                    JsonObject transData = transObject.get("Data").getAsJsonObject();
                    // Only code 65689 fills result data. The other codes sharing this path report
                    // success without any parsed data.
                    if (message.what == 65689) {
                        transRequest.setResultData((CruiseListBean) cruiseGson.fromJson(transData, CruiseListBean.class));
                    }
                    message.arg1 = 0;
                    return message;
                }
                case 332954:
                    stopDownloadVideoFile(message);
                    return message;
                case 332955:
                    getDownloadPro(message);
                    return message;
                case 1048706:
                    setVideoMangeGet(message);
                    return message;
                case 1048707:
                    setVideoMangeSet(message);
                    return message;
                case 1048708:
                    setVideoMangeSdFormat(message);
                    return message;
                case 1048849:
                    getVideohideRes(message);
                    return message;
                case 1048850:
                    setVideohideRes(message);
                    return message;
                case 1048851:
                    getVideoPersonRes(message);
                    return message;
                case 1048852:
                    setVideoPersonRes(message);
                    return message;
                // Unknown codes are returned unchanged.
                default:
                    return message;
            }
        } catch (Exception e) {
            message.arg1 = 1;
            // Exceptions from the native layer or from JSON parsing end here. The last SDK error
            // is reported even if the failure happened in Java parsing.
            message.arg2 = I8HAPI.GetLastError();
            String errorLog = "=========" + e.toString();
            return message;
        }
    }
}
