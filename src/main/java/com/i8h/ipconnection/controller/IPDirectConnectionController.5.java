package com.i8h.ipconnection.controller;
import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HChildDeviceInfoBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.Disk4NVRParam;
import com.prirorio.smartcam.bean.DiskFormatProgress4NVRBean;
import com.prirorio.smartcam.bean.DiskFormatProgressBean;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.bean.LightConfigResultBean;
import com.prirorio.smartcam.bean.PersonLinkBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    I8HAPI i8hApi;
    Map<String, I8HDeviceInfo> deviceInfoMap;
    LinkedBlockingDeque<Message> messageQueue;
    Gson gson;

    /**
     * Reads the detection linkage settings for one channel and style. Returns null when the handle
     * is 0, when TranData does not return 1, or when parsing fails. Callers must handle null.
     */
    public PersonLinkBean getDetectLinkPara(long userHandle, int chn, int styleId) {
        PersonLinkBean personLinkBean = null;

        if (userHandle == 0) {
            return personLinkBean;
        }

        byte[] bytes = new byte[1024];
        int[] result = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("DetectLinkType", styleId);
            object.put("AlarmTimeType", 1);

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", chn);
            jsonObject.put("Data", object);

            // Only a return value of 1 counts as success. Any other value leaves personLinkBean
            // null.
            int ret = I8HAPI.TranData(userHandle, "frmDetectLinkPara", jsonObject.toString().getBytes(), bytes, result);
            if (ret == 1) {
                // The response is wrapped; keep only the part between the first character and the last brace
                String dataStr = new String(bytes, "UTF-8");
                // Dropping the first character and everything from the last brace on also discards
                // the unused tail of the buffer. For example, a buffer holding {"Result":0}
                // followed by zero bytes yields "Result":0, which is wrapped back into
                // {"Result":0}. If the reply has no closing brace, lastIndexOf returns -1,
                // substring throws, and the catch returns null.
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                personLinkBean = gson.fromJson(jsonStr, PersonLinkBean.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return personLinkBean;
    }

    /**
     * Always returns a two-element array: index 0 holds the software version and index 1 the
     * device name. Both stay "" when the handle is 0 or a request fails. When the second request
     * fails, index 1 can be filled while index 0 stays "".
     */
    public String[] getDeviceBaseInfo(long userHandle, int type) {
        String[] baseInfoStr = new String[] {"", ""};

        if (userHandle == 0) {
            return baseInfoStr;
        }

        byte[] bytes = new byte[1024];
        int[] result = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());

            int ret = I8HAPI.TranData(userHandle, "frmDevicePara", jsonObject.toString().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject deviceParam = new JSONObject(jsonStr);
                int resultNum = deviceParam.getInt("Result");
                if (resultNum == 0) {
                    JSONObject dataObj = deviceParam.getJSONObject("Data");
                    // Type 1 takes both values from frmDevicePara. Other types need a second
                    // GetFactoryInfo round trip for the version.
                    if (type == 1) {
                        String version = dataObj.getString("SoftwareVersion");
                        String dvrName = dataObj.getString("DVRName");

                        baseInfoStr[0] = version;
                        baseInfoStr[1] = dvrName;
                    } else {
                        baseInfoStr[1] = dataObj.getString("DVRName");

                        // Other device types report the software version through the factory info
                        byte[] bytes1 = new byte[1024];
                        int[] result1 = new int[2];
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("Type", 0);
                        jsonObject1.put("Dev", 1);
                        jsonObject1.put("Ch", 1);
                        jsonObject1.put("Data", new JSONObject());

                        int ret1 = I8HAPI.TranData(userHandle, "GetFactoryInfo", jsonObject1.toString().getBytes(), bytes1, result1);
                        if (ret1 == 1) {
                            String dataStr1 = new String(bytes1, "UTF-8");
                            String tempStr1 = dataStr1.substring(1, dataStr1.lastIndexOf("}"));
                            String jsonStr1 = "{" + tempStr1 + "}";

                            JSONObject deviceParam1 = new JSONObject(jsonStr1);
                            int resultNum1 = deviceParam1.getInt("Result");
                            if (resultNum1 == 0) {
                                JSONObject dataObj1 = deviceParam1.getJSONObject("Data");
                                String version = dataObj1.getString("SoftwareVersion");
                                // Only this path adds the "V" prefix, so version strings from the
                                // two paths are formatted differently.
                                baseInfoStr[0] = "V" + version;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseInfoStr;
    }

    public I8HDeviceInfo getDeviceInfo(String uid) {
        return deviceInfoMap.get(uid);
    }

    /**
     * Returns a new list, so callers may change it without touching deviceInfoMap.
     */
    public ArrayList<I8HDeviceInfo> getDeviceList() {
        ArrayList<I8HDeviceInfo> deviceList = new ArrayList<>(deviceInfoMap.values());
        return deviceList;
    }

    /**
     * Compares device types by reference, which is correct for enum constants. Returns an empty
     * list when nothing matches.
     */
    public ArrayList<I8HDeviceInfo> getDeviceList(I8HDeviceInfo.I8HDeviceType type) {
        ArrayList<I8HDeviceInfo> deviceList = new ArrayList<>();
        for (Map.Entry<String, I8HDeviceInfo> entry : deviceInfoMap.entrySet()) {

            if (entry.getValue().getDeviceType() == type)
                deviceList.add(entry.getValue());
        }
        return deviceList;
    }

    /**
     * Returns the live map itself. Changes made by the caller change the controller's state.
     */
    public Map<String, I8HDeviceInfo> getDeviceMap() {
        return deviceInfoMap;
    }

    /**
     * Message-based handlers share one contract. arg1 is 0 on success and the parsed bean is
     * stored on the request bean. arg1 is 1 on failure. arg2 is -10 when the device answered with
     * a non-zero Result or without Data; otherwise it holds the SDK's last error.
     */
    public void getDeviceType(Message message) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            // The 2 MB buffer leaves room for large replies. The whole buffer is turned into a
            // String, so the trailing zero bytes are trimmed only by the brace slicing below.
            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    JSONObject jsonObject = object.getJSONObject("Data");
                    I8HChildDeviceInfoBean infoBean = gson.fromJson(jsonObject.toString(), I8HChildDeviceInfoBean.class);
                    bean.setResultData(infoBean);
                    message.arg1 = 0;
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            // Parse and cast errors also land here. In that case arg2 holds whatever error the SDK
            // last recorded, not a parse-specific code.
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.printStackTrace();
        }
    }

    public void getDiskInfo(Message message) {

        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    // Data is taken as raw JSON text so the substring test below can pick the bean
                    // type before Gson parses it.
                    String dataStrr = object.getString("Data");
                    // NVR disk data carries a RAID flag
                    if (dataStrr.contains("IsRaidMode")) {
                        Disk4NVRParam.DataBean bean4NVR = gson.fromJson(dataStrr, Disk4NVRParam.DataBean.class);
                        bean.setResultData(bean4NVR);
                        message.arg1 = 0;
                    } else {
                        DiskParam.DataBean beann = gson.fromJson(dataStrr, DiskParam.DataBean.class);
                        bean.setResultData(beann);
                        message.arg1 = 0;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    public void getDiskProgress(Message message) {

        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    String dataStrr = object.getString("Data");
                    // Replies containing ProgressList are parsed from Data alone. The other shape
                    // is parsed from the full wrapped reply, including Result.
                    if (dataStrr.contains("ProgressList")) {
                        DiskFormatProgressBean.DataBean bean4NVR = gson.fromJson(dataStrr, DiskFormatProgressBean.DataBean.class);
                        bean.setResultData(bean4NVR);
                        message.arg1 = 0;
                    } else {
                        // This parses jsonStr, the whole reply, rather than dataStrr. The bean
                        // must therefore map the outer Result and Data fields.
                        DiskFormatProgress4NVRBean beann = gson.fromJson(jsonStr, DiskFormatProgress4NVRBean.class);
                        bean.setResultData(beann);
                        message.arg1 = 0;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    /**
     * The position is read directly through the SDK rather than through TranData. A negative value
     * is treated as failure, and zero or more is passed on as the result.
     */
    public void getDownloadPro(Message message) {

        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            int bytes = I8HAPI.GetDownloadPos(bean.getUserHandler());
            if (bytes >= 0) {
                message.arg1 = 0;
                bean.setResultData(bytes);

            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    public void getDriveSet(Message message) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    JSONObject jsonObject = object.getJSONObject("Data");
                    // The Data object is converted back to a string so Gson can bind it to
                    // DriveSetBean.
                    DriveSetBean driveSetBean = gson.fromJson(jsonObject.toString(), DriveSetBean.class);
                    message.arg1 = 0;
                    bean.setResultData(driveSetBean);
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    /**
     * The type argument is sent as the channel number. Returns null on a zero handle, a non-1
     * return value or a parse error.
     */
    public EbikeParam getEbikeCfg(long userHandle, int type) {
        EbikeParam ebikeParam = null;

        if (userHandle == 0) {
            return ebikeParam;
        }

        byte[] bytesData = new byte[1024];
        int[] result = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", type);
            jsonObject.put("Data", new JSONObject());

            int ret = I8HAPI.TranData(userHandle, "frmEBikeCfg", jsonObject.toString().getBytes(), bytesData, result);
            if (ret == 1) {
                String dataStr = new String(bytesData, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                ebikeParam = gson.fromJson(jsonStr, EbikeParam.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ebikeParam;
    }

    public I8HAPI getI8HApi() {
        return i8hApi;
    }

    /**
     * Success requires both requests to succeed. If the second request fails, the message reports
     * failure even though the capability fields were already read. Missing fields default to 0, ""
     * or an empty list.
     */
    public void getLightConfig(Message message) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;
            // A channel of -1 addresses the device itself. Any other value forwards the query to
            // the IPC on that channel.
            int channel = bean.getChannel();

            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);

            LightConfigResultBean lightConfigResultBean = new LightConfigResultBean();
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    JSONObject jsonObject = object.getJSONObject("Data");
                    if (jsonObject.has("SupportTWDR")) {
                        lightConfigResultBean.setSupportTWDR(jsonObject.getInt("SupportTWDR"));
                    } else {
                        lightConfigResultBean.setSupportTWDR(0);
                    }
                    if (jsonObject.has("SupportLights")) {
                        JSONArray lightsArray = jsonObject.getJSONArray("SupportLights");
                        if (lightsArray.length() > 0) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < lightsArray.length(); i++) {
                                Object tempObj = lightsArray.get(i);
                                // Each element is cast to String. A non-string entry throws
                                // ClassCastException, and the catch reports the whole call as
                                // failed.
                                list.add((String) tempObj);
                            }
                            lightConfigResultBean.setSupportLights(list);
                        } else {
                            lightConfigResultBean.setSupportLights(new ArrayList<>());
                        }
                    } else {
                        lightConfigResultBean.setSupportLights(new ArrayList<>());
                    }

                    // Second request reads the video parameters; a specific channel is forwarded to its IPC
                    byte[] bytes2 = new byte[2*1024*1024];
                    int[] result2 = new int[2];
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("Type", 0);
                    jsonObject2.put("Dev", 1);
                    jsonObject2.put("Data", "");
                    String url = "frmVideoParaEx";
                    if (channel != -1) {
                        url = "frmTranIPCCmd";
                        // This rewrites the URL stored on the caller's request bean, so the caller
                        // sees frmTranIPCCmd after a forwarded query.
                        bean.setUrl(url);
                        // When forwarding, the real command name travels inside the body and Ch
                        // selects the target IPC.
                        jsonObject2.put("Command", "frmVideoParaEx");
                        jsonObject2.put("Ch", channel);
                    } else {
                        // Direct queries always ask for channel 1.
                        jsonObject2.put("Ch", 1);
                    }

                    int ret2 = I8HAPI.TranData(bean.getUserHandler(), url, jsonObject2.toString().getBytes(), bytes2, result2);
                    if (ret2 == 1) {
                        String dataStr2 = new String(bytes2, "UTF-8");
                        String tempStr2 = dataStr2.substring(1, dataStr2.lastIndexOf("}"));
                        String jsonStr2 = "{" + tempStr2 + "}";

                        JSONObject object2 = new JSONObject(jsonStr2);
                        int result3 = object2.getInt("Result");
                        if (result3 == 0 && object2.has("Data")) {
                            JSONObject lightObject = object2.getJSONObject("Data");
                            if (lightObject.has("LightType")) {
                                lightConfigResultBean.setLightType(lightObject.getString("LightType"));
                            } else {
                                lightConfigResultBean.setLightType("");
                            }
                            if (lightObject.has("IcrLightMode")) {
                                lightConfigResultBean.setIcrLightMode(lightObject.getInt("IcrLightMode"));
                            } else {
                                lightConfigResultBean.setIcrLightMode(0);
                            }
                            if (lightObject.has("IcrLightAue")) {
                                lightConfigResultBean.setIcrLightAue(lightObject.getInt("IcrLightAue"));
                            } else {
                                lightConfigResultBean.setIcrLightAue(0);
                            }
                            if (lightObject.has("DayNightMode")) {
                                // The outer DayNightMode key holds an object whose own
                                // DayNightMode field is the mode value.
                                JSONObject dayNightObject = lightObject.getJSONObject("DayNightMode");

                                LightConfigResultBean.DayNightMode dayNightMode1 = new LightConfigResultBean.DayNightMode();
                                if (dayNightObject.has("DayNightMode")) {
                                    dayNightMode1.setDayNightMode(dayNightObject.getInt("DayNightMode"));
                                } else {
                                    dayNightMode1.setDayNightMode(0);
                                }
                                if (dayNightObject.has("Delay")) {
                                    dayNightMode1.setDelay(dayNightObject.getInt("Delay"));
                                } else {
                                    dayNightMode1.setDelay(0);
                                }
                                if (dayNightObject.has("DayStart")) {
                                    dayNightMode1.setDayStart(dayNightObject.getInt("DayStart"));
                                } else {
                                    dayNightMode1.setDayStart(0);
                                }
                                if (dayNightObject.has("DayEnd")) {
                                    dayNightMode1.setDayEnd(dayNightObject.getInt("DayEnd"));
                                } else {
                                    dayNightMode1.setDayEnd(0);
                                }
                                // The device itself and forwarded IPC replies spell the threshold keys differently
                                if (channel == -1) {
                                    if (dayNightObject.has("NightToDayThreshold")) {
                                        dayNightMode1.setNightToDayThreshold(dayNightObject.getInt("NightToDayThreshold"));
                                    } else {
                                        dayNightMode1.setNightToDayThreshold(0);
                                    }
                                    if (dayNightObject.has("DayToNightThreshold")) {
                                        dayNightMode1.setDayToNightThreshold(dayNightObject.getInt("DayToNightThreshold"));
                                    } else {
                                        dayNightMode1.setDayToNightThreshold(0);
                                    }
                                } else {
                                    if (dayNightObject.has("NighttoDayThreshold")) {
                                        dayNightMode1.setNightToDayThreshold(dayNightObject.getInt("NighttoDayThreshold"));
                                    } else {
                                        dayNightMode1.setNightToDayThreshold(0);
                                    }
                                    if (dayNightObject.has("DaytoNightThreshold")) {
                                        dayNightMode1.setDayToNightThreshold(dayNightObject.getInt("DaytoNightThreshold"));
                                    } else {
                                        dayNightMode1.setDayToNightThreshold(0);
                                    }
                                }
                                // When DayNightMode is absent, this is never set and the bean
                                // keeps whatever default it was constructed with.
                                lightConfigResultBean.setDayNightMode(dayNightMode1);
                            }
                            message.arg1 = 0;
                            bean.setResultData(lightConfigResultBean);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = -10;
                        }
                    } else {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                } else {
                    // The first request answered without success, so the second request is never
                    // sent.
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

}
