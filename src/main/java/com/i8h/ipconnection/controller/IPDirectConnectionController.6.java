package com.i8h.ipconnection.controller;

import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HNvrOSDBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.MirrorFlipbean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.LightConfigResultBean;
import com.prirorio.smartcam.bean.MicrophoneVolumeBean;
import com.prirorio.smartcam.bean.NVRChildDeviceInfoBean;
import com.prirorio.smartcam.bean.NetCardCollectionBean;
import com.prirorio.smartcam.bean.NetCardInfoBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    enum I8HStatus {
        I8H_UNINITIALIZED, //未初始化
        I8H_INITIALIZING, //初始化中
        I8H_INITIALIZED; //已初始化
    }


    LinkedBlockingDeque<Message> messageQueue;
    private I8HStatus nowI8HStatus;
    Gson gson;

    public void getLightConfigRes(Message Msg) {
        try {
            I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) Msg.obj;
            // Each reply buffer is 2 MiB, because 2048 * 1024 = 2,097,152 bytes. This method
            // allocates two of them per call.
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];

            int Channel = requsetBean.getChannel();
            int tableSetting = requsetBean.getTime();
            LightConfigResultBean resultBean = new LightConfigResultBean();

            // Result convention used throughout this class: TranData returns 1 on success. On any
            // failure Msg.arg1 is set to 1. Msg.arg2 then holds either the SDK's last error, for
            // transport failures, or -10, when the device answered but the reply was unusable.
            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), "frmImageCapability", requsetBean.getContext().getBytes(), bytes, pBytesRead);

            if (res1 != 1) {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            String strResult_0 = new String(bytes, "UTF-8");
            // The reply is wrapped so that its first character is replaced by "{" and everything
            // after the last "}" is dropped. This trims trailing bytes from the fixed buffer,
            // which is never cut to the count in pBytesRead. If the reply holds no "}",
            // lastIndexOf gives -1 and substring throws, which lands in the catch block.
            strResult_0 = "{" + strResult_0.substring(1, strResult_0.lastIndexOf("}")) + "}";
            JSONObject jsonObject1 = new JSONObject(strResult_0);
            int Result1 = jsonObject1.getInt("Result");

            if (Result1 != 0) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            if (!jsonObject1.has("Data")) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            JSONObject data1 = jsonObject1.getJSONObject("Data");

            // Optional capability fields default to 0 when the device omits them.
            if (data1.has("SupportTWDR")) {
                resultBean.setSupportTWDR(data1.getInt("SupportTWDR"));
            } else {
                resultBean.setSupportTWDR(0);
            }

            // A present but empty "SupportLights" array is treated as a failure with -10. An
            // absent key gives an empty list and the method carries on. Each entry is cast to
            // String, so a non-string element throws, and the method reports through the catch
            // block.
            if (data1.has("SupportLights")) {
                JSONArray jsonArray = data1.getJSONArray("SupportLights");
                if (jsonArray.length() > 0) {
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        strings.add((String) jsonArray.get(i));
                    }
                    resultBean.setSupportLights(strings);
                } else {
                    Msg.arg1 = 1;
                    Msg.arg2 = -10;
                    return ;
                }
            } else {
                List<String> strings = new ArrayList<>();
                resultBean.setSupportLights(strings);
            }
            // The second query, frmVideoParaEx, runs only after the capability query succeeds. Any
            // failure in the first query returns before the result bean is stored.
            byte[] _bytes = new byte[2048 * 1024];
            int[] _pBytesRead = new int[2];
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", Channel);
            jsonObject.put("Data", new JSONObject());

            int res = I8HAPI.TranData(requsetBean.getUserHandler(), "frmVideoParaEx", jsonObject.toString().getBytes(), _bytes, _pBytesRead);

            if (res != 1) {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            String strResult = new String(_bytes, "UTF-8");
            strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";
            JSONObject jsonObject2 = new JSONObject(strResult);
            int Result = jsonObject2.getInt("Result");

            if (Result != 0) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            if (!jsonObject2.has("Data")) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            JSONObject data = jsonObject2.getJSONObject("Data");

            if (data.has("LightType")) {
                resultBean.setLightType(data.getString("LightType"));
            } else {
                resultBean.setLightType("");
            }

            if (data.has("IcrLightMode")) {
                resultBean.setIcrLightMode(data.getInt("IcrLightMode"));
            } else {
                resultBean.setIcrLightMode(0);
            }

            if (data.has("IcrLightAue")) {
                resultBean.setIcrLightAue(data.getInt("IcrLightAue"));
            } else {
                resultBean.setIcrLightAue(0);
            }

            // If "DayNightMode" is absent, no DayNightMode object is set on the result. Callers
            // must therefore allow it to be unset even when the call succeeds.
            if (data.has("DayNightMode")) {
                JSONObject dayNightMode = data.getJSONObject("DayNightMode");
                LightConfigResultBean.DayNightMode dayNightModeBean = new LightConfigResultBean.DayNightMode();

                if (dayNightMode.has("DayNightMode")) {
                    dayNightModeBean.setDayNightMode(dayNightMode.getInt("DayNightMode"));
                } else {
                    dayNightModeBean.setDayNightMode(0);
                }

                if (dayNightMode.has("Delay")) {
                    dayNightModeBean.setDelay(dayNightMode.getInt("Delay"));
                } else {
                    dayNightModeBean.setDelay(0);
                }

                // The threshold keys are spelled differently depending on the requested mode
                if (tableSetting == 1) {
                    if (dayNightMode.has("NightToDayThreshold")) {
                        dayNightModeBean.setNightToDayThreshold(dayNightMode.getInt("NightToDayThreshold"));
                    } else {
                        dayNightModeBean.setNightToDayThreshold(0);
                    }
                    if (dayNightMode.has("DayToNightThreshold")) {
                        dayNightModeBean.setDayToNightThreshold(dayNightMode.getInt("DayToNightThreshold"));
                    } else {
                        dayNightModeBean.setDayToNightThreshold(0);
                    }
                } else {

                    if (dayNightMode.has("NighttoDayThreshold")) {
                        dayNightModeBean.setNightToDayThreshold(dayNightMode.getInt("NighttoDayThreshold"));
                    } else {
                        dayNightModeBean.setNightToDayThreshold(0);
                    }
                    if (dayNightMode.has("DaytoNightThreshold")) {
                        dayNightModeBean.setDayToNightThreshold(dayNightMode.getInt("DaytoNightThreshold"));
                    } else {
                        dayNightModeBean.setDayToNightThreshold(0);
                    }
                }
                resultBean.setDayNightMode(dayNightModeBean);
            }


            // arg1 is set to 0 only after every check passes, and the result is attached to the
            // request bean instead of being returned.
            Msg.arg1 = 0;
            requsetBean.setResultData(resultBean);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from parsing or casting are also reported with GetLastError. That value
            // may describe an earlier SDK call rather than this exception.
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }


    /**
     * Reads "Service.AppSpecial.IotLightCfg" from the reply to the request's own URL and context.
     * The value stays 0 when any level of that path is missing, and that still counts as success.
     */
    public void getLightInfo(Message Msg) {
        try {
            I8HSettingsRequestBean requsetBean = (I8HSettingsRequestBean) Msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];


            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), requsetBean.getUrl(), requsetBean.getContext().getBytes(), bytes, pBytesRead);

            if (res1 != 1) {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            String strResult_0 = new String(bytes, "UTF-8");
            strResult_0 = "{" + strResult_0.substring(1, strResult_0.lastIndexOf("}")) + "}";
            JSONObject jsonObject1 = new JSONObject(strResult_0);
            int Result1 = jsonObject1.getInt("Result");

            if (Result1 != 0) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            if (!jsonObject1.has("Data")) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }
            JSONObject jsonData = jsonObject1.getJSONObject("Data");
            int LightValue = 0;
            // Both "Service" and "AppSpecial" are checked before descending, so a partial tree
            // gives 0 rather than an exception.
            if (jsonData.has("Service") && jsonData.getJSONObject("Service").has("AppSpecial")) {
                JSONObject AppSpecial = jsonData.getJSONObject("Service").getJSONObject("AppSpecial");
                if (AppSpecial.has("IotLightCfg")) {
                    LightValue = AppSpecial.getInt("IotLightCfg");
                }
            }
            Msg.arg1 = 0;
            requsetBean.setResultData(LightValue);
        } catch (Exception e) {
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }


    /**
     * "Data" is taken as a string and then parsed by Gson into MicrophoneVolumeBean. The gson
     * field must be set before this is called, or the call falls into the catch block.
     */
    public void getMicrophoneVolume(Message Msg) {
        try {
            I8HSettingsRequestBean requsetBean = (I8HSettingsRequestBean) Msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];

            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), requsetBean.getUrl(), requsetBean.getContext().getBytes(), bytes, pBytesRead);


            if (res1 == 1) {
                String strResult_1 = new String(bytes, "UTF-8");
                strResult_1 = "{" + strResult_1.substring(1, strResult_1.lastIndexOf("}")) + "}";

                JSONObject jsonObject = new JSONObject(strResult_1);
                int Result = jsonObject.getInt("Result");

                if (Result == 0 && jsonObject.has("Data")) {
                    String data = jsonObject.getString("Data");
                    MicrophoneVolumeBean microphoneVolumeBean = gson.fromJson(data, MicrophoneVolumeBean.class);
                    requsetBean.setResultData(microphoneVolumeBean);
                    Msg.arg1 = 0;
                } else {
                    Msg.arg1 = 1;
                    Msg.arg2 = -10;
                }
            } else {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }

    public void getMirrorFlipRes(Message Msg) {
        try {
            I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) Msg.obj;
            int Channel = requsetBean.getChannel();
            // The return value is discarded. Only the channel is used for this query.
            requsetBean.getTime();
            MirrorFlipbean flipbean = new MirrorFlipbean();

            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];
            JSONObject jsonObjectTemp = new JSONObject();
            jsonObjectTemp.put("Type", 0);
            jsonObjectTemp.put("Dev", 1);
            jsonObjectTemp.put("Ch", Channel);
            jsonObjectTemp.put("Data", new JSONObject());
            int res = I8HAPI.TranData(requsetBean.getUserHandler(), "frmVideoParaEx", jsonObjectTemp.toString().getBytes(), bytes, pBytesRead);

            if (res != 1) {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            String strResult = new String(bytes, "UTF-8");
            strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";
            JSONObject jsonObject2 = new JSONObject(strResult);
            int Result = jsonObject2.getInt("Result");
            if (Result != 0) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            if (!jsonObject2.has("Data")) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            JSONObject data = jsonObject2.getJSONObject("Data");

            if (data.has("MinorMode")) {
                flipbean.setMinorMode(data.getInt("MinorMode"));
            } else {
                // -1 marks "MinorMode not reported", so it can be told apart from a reported 0.
                flipbean.setMinorMode(-1);
            }


            Msg.arg1 = 0;
            requsetBean.setResultData(flipbean);
        } catch (Exception e) {
            e.printStackTrace();
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }

    public void getNVRChildDeviceInfoRes(Message Msg) {
        try {
            I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) Msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];

            // The request's context is sent unchanged to "frmTranIPCCmd". The whole "Data" object
            // is mapped by Gson onto NVRChildDeviceInfoBean.
            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), "frmTranIPCCmd", requsetBean.getContext().getBytes(), bytes, pBytesRead);


            if (res1 == 1) {
                String strResult_1 = new String(bytes, "UTF-8");
                strResult_1 = "{" + strResult_1.substring(1, strResult_1.lastIndexOf("}")) + "}";

                JSONObject jsonObject = new JSONObject(strResult_1);
                int Result = jsonObject.getInt("Result");

                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        NVRChildDeviceInfoBean nvrChildDeviceInfoBean = gson.fromJson(data.toString(), NVRChildDeviceInfoBean.class);
                        Msg.arg1 = 0;
                        requsetBean.setResultData(nvrChildDeviceInfoBean);
                    } else {
                        Msg.arg1 = 1;
                        Msg.arg2 = -10;
                    }
                } else {
                    Msg.arg1 = 1;
                    Msg.arg2 = -10;
                }
            } else {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }


    /**
     * Returns null when the handle is 0, when TranData fails, when Result is non-zero, or when any
     * exception occurs. On success it returns a collection that may hold no cards. The reply
     * buffer here is only 1024 bytes, unlike the 2 MiB buffers used by the Message-based methods.
     */
    public NetCardCollectionBean getNetCard4NVR(long handlerLong) {
        if (handlerLong == 0L) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] pBytesRead = new int[2];
        NetCardCollectionBean nvrNetCardsBean = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            int res1 = I8HAPI.TranData(handlerLong, "frmNetWorkCap", jsonObject.toString().getBytes(), bytes, pBytesRead);
            if (res1 == 1) {
                String strResult = new String(bytes, "UTF-8");
                strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";

                JSONObject jsonObjectResult = new JSONObject(strResult);
                int Result = jsonObjectResult.getInt("Result");

                if (Result == 0) {
                    nvrNetCardsBean = new NetCardCollectionBean();
                    List<NetCardCollectionBean.NetCardsBean> tempNetCards = new ArrayList<>();
                    JSONArray NetInterface = jsonObjectResult.getJSONObject("Data").getJSONArray("NetInterfaceCap");
                    // Each entry is an array of [description, interface name]
                    for (int i = 0; i < NetInterface.length(); i++) {
                        JSONArray temp = NetInterface.getJSONArray(i);
                        NetCardCollectionBean.NetCardsBean netCardsBean = new NetCardCollectionBean.NetCardsBean();
                        // Positions 0 and 1 of each inner array are cast to String. A shorter
                        // array or a non-string value aborts the whole list, and the method
                        // returns null.
                        netCardsBean.setDescribe((String) temp.get(0));
                        netCardsBean.setIfName((String) temp.get(1));
                        tempNetCards.add(netCardsBean);
                    }
                    nvrNetCardsBean.setNetCards(tempNetCards);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return nvrNetCardsBean;
    }

    /**
     * IPC设备获取网络配置
     */
    public NetCardInfoBean getNetInfo4IPC(long handlerLong) {

        if (handlerLong == 0L) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] pBytesRead = new int[2];
        NetCardInfoBean netCardInfoBean = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            int res1 = I8HAPI.TranData(handlerLong, "frmNetworkSettings", jsonObject.toString().getBytes(), bytes, pBytesRead);
            if (res1 == 1) {
                String strResult = new String(bytes, "UTF-8");
                strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";

                JSONObject jsonObjectResult = new JSONObject(strResult);
                int Result = jsonObjectResult.getInt("Result");

                if (Result == 0) {
                    netCardInfoBean = new NetCardInfoBean();
                    JSONObject data = jsonObjectResult.getJSONObject("Data");
                    netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));
                    netCardInfoBean.setIP(data.getString("DVRIP"));
                    netCardInfoBean.setDHCP(data.getInt("UseDhcp"));
                    netCardInfoBean.setNetmask(data.getString("DVRIPMask"));
                    netCardInfoBean.setMacAddress(data.getString("MACAddr"));
                    netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));
                    netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));
                    // The IPC reply spells this key "RTMPPort", while the NVR reply uses
                    // "RtmpPort".
                    netCardInfoBean.setRTMPPort(data.getInt("RTMPPort"));
                    // Automatic DNS is always reported as 0 for IPC devices. The NVR variant reads
                    // "AutoGetDnsAddr" from the reply instead.
                    netCardInfoBean.setAutoDNS(0);
                    netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));
                    netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return netCardInfoBean;
    }

    /**
     * NVR设备获取网络配置
     */
    public NetCardInfoBean getNetInfo4NVR(long handlerLong, String minor) {
        if (handlerLong == 0L) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] pBytesRead = new int[2];
        NetCardInfoBean netCardInfoBean = null;


        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("NetworkCardIdx", minor);
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", data);
            int res1 = I8HAPI.TranData(handlerLong, "frmNetSetting_multi", jsonObject.toString().getBytes(), bytes, pBytesRead);
            if (res1 == 1) {
                String strResult = new String(bytes, "UTF-8");
                strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";
                JSONObject jsonObjectResult = new JSONObject(strResult);
                int Result = jsonObjectResult.getInt("Result");

                if (Result == 0) {
                    netCardInfoBean = new NetCardInfoBean();
                    JSONObject dataObj = jsonObjectResult.getJSONObject("Data");
                    netCardInfoBean.setDefaultRoute(dataObj.getString("DefaultRoute"));
                    netCardInfoBean.setIP(dataObj.getString("DVRIP"));
                    netCardInfoBean.setDHCP(dataObj.getInt("UseDhcp"));
                    netCardInfoBean.setNetmask(dataObj.getString("DVRIPMask"));
                    netCardInfoBean.setMacAddress(dataObj.getString("MACAddr"));
                    netCardInfoBean.setHTTPPort(dataObj.getInt("HttpPortNo"));
                    netCardInfoBean.setRTSPPort(dataObj.getInt("RtspPort"));
                    netCardInfoBean.setRTMPPort(dataObj.getInt("RtmpPort"));
                    netCardInfoBean.setAutoDNS(dataObj.getInt("AutoGetDnsAddr"));
                    netCardInfoBean.setMainDNS(dataObj.getString("DnsServer1IpAddr"));
                    netCardInfoBean.setSubDNS(dataObj.getString("DnsServer2IpAddr"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return netCardInfoBean;
    }

    /**
     * May return null, since nowI8HStatus is never assigned anywhere in this class.
     */
    public I8HStatus getNowI8HStatus() {
        return nowI8HStatus;
    }

    public void getNvrOSDInfo(Message Msg) {
        try {
            I8HSettingsRequestBean requsetBean = (I8HSettingsRequestBean) Msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];

            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), requsetBean.getUrl(), requsetBean.getContext().getBytes(), bytes, pBytesRead);

            if (res1 == 1) {
                String strResult_1 = new String(bytes, "UTF-8");
                strResult_1 = "{" + strResult_1.substring(1, strResult_1.lastIndexOf("}")) + "}";

                JSONObject jsonObject = new JSONObject(strResult_1);
                int Result = jsonObject.getInt("Result");

                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        // When "OSD" is absent, arg1 still becomes 0, yet no result data is set.
                        // Callers must check for missing result data as well as arg1.
                        if (data.has("OSD")) {
                            JSONObject osd = data.getJSONObject("OSD");
                            I8HNvrOSDBean i8HNvrOSDBean = gson.fromJson(osd.toString(), I8HNvrOSDBean.class);
                            Msg.arg1 = 0;
                            requsetBean.setResultData(i8HNvrOSDBean);
                        }
                        Msg.arg1 = 0;
                    } else {
                        Msg.arg1 = 1;
                        Msg.arg2 = -10;
                    }

                } else {
                    Msg.arg1 = 1;
                    Msg.arg2 = -10;
                }

            } else {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();

            e.printStackTrace();
        }

    }

}
