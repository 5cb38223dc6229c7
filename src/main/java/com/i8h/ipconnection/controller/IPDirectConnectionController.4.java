package com.i8h.ipconnection.controller;
import android.os.Message;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.AlarmGetBean;
import com.i8h.ipconnection.bean.AliyunChannelEncodeBean;
import com.i8h.ipconnection.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.ResultBean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.AudioBean;
import com.prirorio.smartcam.bean.ChannelEcondeAbilityBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.NVRChildDeviceInfoBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    LinkedBlockingDeque<Message> messageQueue;
    Gson gson;

    public void getAlarmSupportRes(Message msg) {

        try {

            I8HReplayRequsetBean responseBean = (I8HReplayRequsetBean) msg.obj;
            int channelNumber = responseBean.getChannel();

            ResultBean resultBean = new ResultBean();
            resultBean.setCode(-1);
            // Reply buffer of 2048 * 1024 = 2,097,152 bytes, allocated fresh on every call; the
            // whole buffer is decoded, so its zero tail reaches the string before trimming.
            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channelNumber);
            jsonObject.put("Data", new JSONObject());

            // The device signals success only with a return value of 1; any other value is treated
            // as failure and the SDK's last error code is passed back in arg2.
            int rev = I8HAPI.TranData(responseBean.getUserHandler(), "frmDevicePara", jsonObject.toString().getBytes(), bytes, byteAc);
            String a = "=getAlarmSupportRes==1111=" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                // The reply is cut from just after its first character up to its last closing
                // brace and rewrapped in braces. That drops whatever fills the 2 MB buffer after
                // the JSON (trailing zero bytes), and also assumes the first character is the
                // opening brace. A reply with no "}" makes lastIndexOf return -1 and substring
                // throw, which the catch reports as a failure.
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";

                JSONObject resultjson = new JSONObject(json_result);
                // A device-side Result other than 0 is reported as arg1 = 1 with the fixed code
                // -10, keeping protocol refusals apart from SDK error codes.
                if (resultjson.getInt("Result") != 0) {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }

                if (!resultjson.has("Data")) {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
                JSONObject dataJson =   resultjson.getJSONObject("Data");
                if ( !dataJson.has("DeviceTypeString")){
                    resultBean.setCode(-1);
                }else{

                    String pDeviceTypeString = dataJson.getString("DeviceTypeString");

                    if (TextUtils.isEmpty(pDeviceTypeString)){
                        resultBean.setCode(-1);
                    }else{
                        // Alarm support is assumed only when the device type string contains
                        // "ipc_guard"; a missing, empty or other type gives code -1, yet arg1 is
                        // still 0, so callers must read the code rather than arg1.
                        if (pDeviceTypeString.contains("ipc_guard")){
                            resultBean.setCode(1);
                        }else{
                            resultBean.setCode(-1);
                        }
                    }

                }

                // arg1 = 0 tells the caller the exchange worked; the result object rides on the
                // request bean taken from msg.obj.
                msg.arg1 = 0;
                responseBean.setResultData(resultBean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String e1 = "==e=====" + e.toString();

        }


    }

    public void getAlarmTypeRes(Message msg) {

        try {

            I8HReplayRequsetBean responseBean = (I8HReplayRequsetBean) msg.obj;
            int channelNumber = responseBean.getChannel();

            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channelNumber);
            jsonObject.put("Data", new JSONObject());

            int rev = I8HAPI.TranData(responseBean.getUserHandler(), "frmGetAlarmInfo", jsonObject.toString().getBytes(), bytes, byteAc);
            String a = "=getAlarmTypeRes==1111=" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";

                JSONObject resultjson = new JSONObject(json_result);
                if (resultjson.getInt("Result") != 0) {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
                // The full reply, not only Data, is mapped onto AlarmGetBean, so the bean must
                // mirror the outer Result/Data layout.
                AlarmGetBean resultBean = gson.fromJson(json_result, AlarmGetBean.class);
                msg.arg1 = 0;
                responseBean.setResultData(resultBean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String e1 = "==e=====" + e.toString();

        }


    }

    public com.prirorio.smartcam.bean.AudioBean getAudioPara(long userHandler, int mChannel) {

        // A zero handle means no login session, so null is returned before any SDK call; callers
        // also get null when the call or parse fails.
        if (userHandler == 0) {
            return null;
        }
        AudioBean resultBean = null;
        // Only 1 KB is reserved here against 2 MB elsewhere; a longer reply can't fit, and the
        // trimming may then fail.
        byte[] bytes = new byte[1024];
        int[] byteAc = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", mChannel);
            jsonObject.put("Data", new JSONObject());
            String json = "getAudioPara===jsonObject===" + jsonObject.toString();

            int rev = I8HAPI.TranData(userHandler, "frmAudioPara", jsonObject.toString().getBytes(), bytes, byteAc);
            String a = "=getAudioPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";
                resultBean = gson.fromJson(json_result, AudioBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBean;
    }

    public void getChannelEcondeAbilityRes(Message msg) {


        try {

            I8HReplayRequsetBean responseBean = (I8HReplayRequsetBean) msg.obj;

            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            int rev = I8HAPI.TranData(responseBean.getUserHandler(), "frmVideoCompressAbility", responseBean.getContext().getBytes(), bytes, byteAc);
            String a = "=getChannelEcondeAbilityRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";
                JSONObject resultjson = new JSONObject(json_result);
                if (resultjson.getInt("Result") == 0) {
                    JSONObject dataJson;
                    ChannelEcondeAbilityBean data = new ChannelEcondeAbilityBean();
                    if (!resultjson.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }
                    dataJson = resultjson.getJSONObject("Data");
                    // getTime() picks the reply layout: 1 means the fields sit directly under Data
                    // and must all be there, otherwise under Data.CompressAbility, where each
                    // missing field becomes an empty string.
                    if (responseBean.getTime() == 1) {
                        data.setResultCode(0);
                        data.setAVType(dataJson.getJSONArray("BaudRate").toString());
                        data.setResolution(dataJson.getJSONArray("Resolution").toString());
                        data.setFrameRate(dataJson.getJSONArray("FrameRate").toString());
                        data.setBitType(dataJson.getJSONArray("BitrateType").toString());
                        data.setBitRate(dataJson.getJSONArray("Bitrate").toString());
                        data.setVideoEncType(dataJson.getJSONArray("VideoEncType").toString());

                    } else {
                        dataJson = dataJson.getJSONObject("CompressAbility");
                        data.setResultCode(0);

                        if (dataJson.has("BaudRate")) {
                            data.setAVType(dataJson.getJSONArray("BaudRate").toString());
                        } else {
                            data.setAVType("");
                        }

                        if (dataJson.has("Resolution")) {
                            data.setResolution(dataJson.getJSONArray("Resolution").toString());
                        } else {
                            data.setResolution("");
                        }

                        if (dataJson.has("FrameRate")) {
                            data.setFrameRate(dataJson.getJSONArray("FrameRate").toString());
                        } else {
                            data.setFrameRate("");
                        }

                        if (dataJson.has("BitrateType")) {
                            data.setBitType(dataJson.getJSONArray("BitrateType").toString());
                        } else {
                            data.setBitType("");
                        }

                        if (dataJson.has("Bitrate")) {
                            data.setBitRate(dataJson.getJSONArray("Bitrate").toString());
                        } else {
                            data.setBitRate("");
                        }

                        if (!dataJson.has("VideoEncType")) {
                            data.setVideoEncType("");
                        }else{
                            data.setVideoEncType(dataJson.getJSONArray("VideoEncType").toString());
                        }

                    }
                    // initMap runs after every field is set, with empty strings standing in for
                    // absent arrays.
                    data.initMap();
                    msg.arg1 = 0;
                    responseBean.setResultData(data);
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
            String e1 = "==e=====" + e.toString();

        }

    }

    public void getChannelEcondeConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean responseBean = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            // getTime() chooses the command here: 1 selects frmVideoIPCSetPara with flat Data,
            // anything else frmVideoCompressPara with values nested in CompressPara.
            int ifFrmVideoIPCSetPara = responseBean.getTime();
            int channnel = responseBean.getChannel();
            String frm = "";
            if (ifFrmVideoIPCSetPara == 1) {
                frm = "frmVideoIPCSetPara";
            } else {
                frm = "frmVideoCompressPara";
            }
            int rev = I8HAPI.TranData(responseBean.getUserHandler(), frm, responseBean.getContext().getBytes(), bytes, byteAc);
            String a = "=getChannelEcondeConfigRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);
            ChannelEncodeBean data = null;
            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";
                JSONObject resultjson = new JSONObject(json_result);
                // When Result is not 0, data stays null, but arg1 is still set to 0 below, so
                // success with a null result means the device refused.
                if (resultjson.getInt("Result") == 0) {
                    data = new ChannelEncodeBean();
                    AliyunChannelEncodeBean encodeBeanSub = new AliyunChannelEncodeBean();
                    JSONObject dataJson;
                    if (!resultjson.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }

                    dataJson = resultjson.getJSONObject("Data");

                    if (ifFrmVideoIPCSetPara == 1) {
                        encodeBeanSub.setStreamType(dataJson.getInt("AbilityType"));
                        encodeBeanSub.setAVType(dataJson.getInt("StreamType"));
                        encodeBeanSub.setResolution(dataJson.getInt("Resolution"));
                        encodeBeanSub.setBitType(dataJson.getInt("BitrateType"));
                        encodeBeanSub.setBitrate(dataJson.getInt("VideoBitrate"));
                        encodeBeanSub.setVideoEncType(dataJson.getInt("VideoEncType"));
                        encodeBeanSub.setFrameRate(dataJson.getInt("VideoFrameRate"));
                        encodeBeanSub.setPicQuality(dataJson.getInt("PicQuality"));
                        encodeBeanSub.setIFrameInterval(dataJson.getInt("IFrameInterval"));
                        encodeBeanSub.setH264Profile(dataJson.getInt("VideoH264Profile"));
                        data.setIotid(channnel + "");
                        // The IPC branch always names the channel CH01, whatever channel number
                        // the request carries.
                        data.setChannelName("CH01");
                    } else {
                        dataJson = dataJson.getJSONObject("CompressPara");

                        encodeBeanSub.setStreamType(dataJson.getInt("AbilityType"));
                        encodeBeanSub.setAVType(dataJson.getInt("StreamType"));
                        encodeBeanSub.setResolution(dataJson.getInt("Resolution"));
                        encodeBeanSub.setBitType(dataJson.getInt("BitrateType"));
                        encodeBeanSub.setBitrate(dataJson.getInt("VideoBitrate"));
                        encodeBeanSub.setVideoEncType(dataJson.getInt("VideoEncType"));
                        encodeBeanSub.setFrameRate(dataJson.getInt("VideoFrameRate"));
                        encodeBeanSub.setPicQuality(dataJson.getInt("PicQuality"));
                        encodeBeanSub.setIFrameInterval(dataJson.getInt("IFrameInterval"));
                        encodeBeanSub.setH264Profile(dataJson.getInt("VideoH264Profile"));
                        // InBit is optional; when absent the bean keeps its default.
                        if (dataJson.has("InBit")) {
                            encodeBeanSub.setInBit(dataJson.getInt("InBit"));
                        }
                        data.setIotid(channnel + "");

                        // Channel numbers below 10 are padded to two digits, e.g. 3 becomes "CH03"
                        // and 12 stays "CH12".
                        if (channnel < 10) {
                            data.setChannelName("CH0" + channnel);
                        } else {
                            data.setChannelName("CH" + channnel);
                        }
                    }
                    data.setmAliyunChannelEncodeBean(encodeBeanSub);
                }

                msg.arg1 = 0;
                responseBean.setResultData(data);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String e1 = "==e=====" + e.toString();

        }

    }

    public ChannelListInfoBean getChannelInfo(long userHandler, int streamType) {
        if (userHandler == 0) {
            return null;
        }

        ChannelListInfoBean status = new ChannelListInfoBean();
        byte[] bytes = new byte[1024];
        int[] byteAc = new int[2];

        try {
            // streamType 1 takes the single-camera path with three calls: main stream bitrate
            // (AbilityType 0), sub stream (AbilityType 1), then the ability list to map those
            // numbers to labels. Any other value takes the recorder path.
            if (streamType == 1) {//ipc
                List<ChannelListInfoBean.ChannelStatusBean> statuses = new ArrayList<>();
                ChannelListInfoBean.ChannelStatusBean bean1 = new ChannelListInfoBean.ChannelStatusBean();
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("AbilityType", 0);
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", jsonObject1);

                int rev = I8HAPI.TranData(userHandler, "frmVideoIPCSetPara", jsonObject.toString().getBytes(), bytes, byteAc);
                String a = "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);
                // Both bitrates start at 0 so a failed query still takes part in the label match;
                // a list entry valued 0 would then set that label.
                int mainbit = 0, auxbit = 0;
                String mainString = "";
                String auxString = "";
                if (rev == 1) {
                    String rejson = new String(bytes, "UTF-8");
                    String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                    json_result = "{" + json_result + "}";
                    JSONObject resultjson = new JSONObject(json_result);
                    if (resultjson.getInt("Result") == 0) {
                        JSONObject dataJson = resultjson.getJSONObject("Data");
                        mainbit = dataJson.getInt("VideoBitrate");
                        // Masking with 0x80000000 leaves only the sign bit, so the result is
                        // negative exactly when bit 31 is set; without that bit mainString stays
                        // empty unless the Bitrate list below gives a label.
                        if ((mainbit & 0x80000000) < 0) {
                            // Bit 31 of VideoBitrate marks a value given in Kbps; masking with
                            // 0x7FFFFFFF clears that flag and keeps the number, e.g. 0x80000800
                            // becomes 2048 and "2048Kbps". The masked value is written back into
                            // mainbit, so the later match against the Bitrate list uses the plain
                            // number.
                            mainString += (mainbit &= 0x7FFFFFFF) + "Kbps";
                        }

                    }
                }

                byte[] auxbytes = new byte[1024];
                int[] auxbyteAc = new int[2];
                JSONObject jsonObject_aux = new JSONObject();
                JSONObject jsonObject1_aux = new JSONObject();
                jsonObject1_aux.put("AbilityType", 1);
                jsonObject_aux.put("Type", 0);
                jsonObject_aux.put("Dev", 1);
                jsonObject_aux.put("Ch", 1);
                jsonObject_aux.put("Data", jsonObject1_aux);

                rev = I8HAPI.TranData(userHandler, "frmVideoIPCSetPara", jsonObject_aux.toString().getBytes(), auxbytes, auxbyteAc);
                a = "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(auxbytes);
                if (rev == 1) {
                    String rejson = new String(auxbytes, "UTF-8");
                    String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                    json_result = "{" + json_result + "}";
                    JSONObject resultjson = new JSONObject(json_result);
                    if (resultjson.getInt("Result") == 0) {
                        JSONObject dataJson = resultjson.getJSONObject("Data");
                        auxbit = dataJson.getInt("VideoBitrate");
                        if ((auxbit & 0x80000000) < 0) {
                            // Same flag handling as the main stream: bit 31 set means a plain Kbps
                            // value, stored back into auxbit with the flag cleared before the
                            // label lookup.
                            auxString += (auxbit &= 0x7FFFFFFF) + "Kbps";
                        }

                    }
                }
                a = "=getChannelInfo=main==" + mainbit + "=======" + auxbit;
                byte[] AckbitratBytes = new byte[1024];
                int[] AckbitratByteAc = new int[2];
                JSONObject jsonObjectAck = new JSONObject();
                JSONObject jsonObject1Ack = new JSONObject();
                jsonObject1Ack.put("AbilityType", 0);
                jsonObjectAck.put("Type", 0);
                jsonObjectAck.put("Dev", 1);
                jsonObjectAck.put("Ch", 1);
                jsonObjectAck.put("Data", jsonObject1Ack);

                rev = I8HAPI.TranData(userHandler, "frmVideoCompressAbility", jsonObjectAck.toString().getBytes(), AckbitratBytes, AckbitratByteAc);
                a = "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(AckbitratBytes);
                if (rev == 1) {
                    String rejson = new String(AckbitratBytes, "UTF-8");
                    String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                    json_result = "{" + json_result + "}";
                    JSONObject resultjson = new JSONObject(json_result);
                    if (resultjson.getInt("Result") == 0) {
                        JSONObject dataJson = resultjson.getJSONObject("Data");
                        JSONArray array2 = dataJson.getJSONArray("Bitrate");
                        HashMap<String, String> bitrateMap = new HashMap<>();
                        // Each entry is [label, value]; pick the labels matching the configured bitrates
                        for (int j3 = 0; j3 < array2.length(); j3++) {
                            JSONArray array3 = array2.getJSONArray(j3);
                            // The cast needs the second element to be an Integer; any other JSON
                            // number type throws, the catch swallows it, and the channel is
                            // returned without a status entry. A later match overwrites an earlier
                            // one, so the last matching label wins.
                            if (((mainbit) == ((int) array3.get(1)))) {
                                mainString = (String) array3.get(0);
                            }
                            if ((auxbit) == ((int) array3.get(1))) {
                                auxString = (String) array3.get(0);
                            }
                        }

                        // Status and labels are set only when the ability query works; otherwise
                        // an empty ChannelStatusBean is still added.
                        bean1.setStatus(1);
                        bean1.setChannel(1);
                        bean1.setChannelName("CH01");
                        bean1.setMainRate(mainString);
                        bean1.setSubRate(auxString);
                    }
                }

                statuses.add(bean1);
                status.setChannelStatus(statuses);
            } else {//NVR

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", new JSONObject());
                String json = "getChannelInfo===jsonObject===" + jsonObject.toString();

                int rev = I8HAPI.TranData(userHandler, "frmBitRate", jsonObject.toString().getBytes(), bytes, byteAc);
                String a = "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);

                if (rev == 1) {
                    String rejson = new String(bytes, "UTF-8");
                    String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                    json_result = "{" + json_result + "}";
                    JSONObject resultjson = new JSONObject(json_result);
                    if (resultjson.getInt("Result") == 0) {
                        JSONObject dataJson = resultjson.getJSONObject("Data");
                        JSONArray array = dataJson.getJSONArray("BitrateInfo");
                        List<ChannelListInfoBean.ChannelStatusBean> statuses = new ArrayList<>();
                        int mCount = 0;
                        // mCount is incremented before the name is built, so channels are numbered
                        // from 1: the first entry becomes channel 1 "CH01", the tenth "CH10".
                        for (; mCount < array.length(); ) {
                            ChannelListInfoBean.ChannelStatusBean bean1 = new ChannelListInfoBean.ChannelStatusBean();
                            JSONObject jsonTemp = array.getJSONObject(mCount);
                            mCount++;
                            String channelName = "";
                            if (mCount < 10) {
                                channelName = "CH" + "0" + mCount;
                            } else {
                                channelName = "CH" + mCount;
                            }
                            bean1.setStatus(1);
                            bean1.setChannel(mCount);
                            bean1.setChannelName(channelName);
                            // Recorder rates get the suffix "Kbs", while the camera path uses
                            // "Kbps" or the device label.
                            bean1.setMainRate(jsonTemp.getInt("MainRate_kb") + "Kbs");
                            bean1.setSubRate(jsonTemp.getInt("AuxRate_kb") + "Kbs");

                            statuses.add(bean1);
                        }


                        status.setChannelStatus(statuses);


                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            String e1 = "=Exception===" + e.toString();

        }
        // On SDK failure, a non-zero Result or an exception, an object is still returned, possibly
        // with no channel status list set.
        return status;

    }

    public void getChildInfo(Message msg) {

        try {

            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            String a = "==context==" + requestBean.getContext() + "=======";
            // Both the command name and the request body come from the caller's bean, so this one
            // handler serves any command whose reply carries a child-device Data object.
            int rev = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, byteAc);
            a = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {



                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";

                JSONObject resultJson = new JSONObject(json_result);

                int result = resultJson.getInt("Result");
                // A non-zero Result and a missing Data are handled alike as failure code -10; only
                // Data, not the outer reply, is mapped to the bean.
                if (result != 0 || !resultJson.has("Data")) {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }else{

                    JSONObject dataJson =   resultJson.getJSONObject("Data");
                    NVRChildDeviceInfoBean resultBean = gson.fromJson(dataJson.toString(), NVRChildDeviceInfoBean.class);
                    msg.arg1 = 0;
                    requestBean.setResultData(resultBean);
                }

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();

            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String e1 = "====e=====" + e.toString();

        }

    }
}
