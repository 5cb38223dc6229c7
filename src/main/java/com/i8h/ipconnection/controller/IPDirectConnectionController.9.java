package com.i8h.ipconnection.controller;

import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.PersonBean;
import com.prirorio.smartcam.bean.PersonLinkBean;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    enum I8HStatus {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED
    }

    Gson gson;
    private I8HStatus nowI8HStatus;


    LinkedBlockingDeque<Message> messageQueue;

    /**
     * 设置通用参数，没有返回值
     * @param msg
     */
    public void setCommonNoDada(Message msg) {
        try {
            // A fixed 2 MB reply buffer; the bytes written into it are decoded without using the
            // length in pBufLen, so the trimming below is what drops the unused zero bytes.
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean  i8HSettingsRequestBean= (I8HSettingsRequestBean) msg.obj;

            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);
            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            // A return of 1 means the transfer succeeded; any other value is read as failure and
            // the SDK's last error code goes into arg2.
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                // The reply is cut from index 1 to the last '}' and rewrapped in braces, which
                // drops the first character and the zero-filled tail of the fixed buffer; the
                // reply must hold at least one '}' after its first character, otherwise substring
                // throws and the catch block reports failure.
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    // -10 marks a device that answered but refused the setting, so callers can
                    // tell it apart from a transfer error, which carries the SDK's error code.
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "====e====" + e.toString();
        }
    }
    /**
     * 设置硬盘参数，没有返回值
     * @param msg
     */

    public void setDiskCommonNoDada(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean  i8HSettingsRequestBean= (I8HSettingsRequestBean) msg.obj;

            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);

            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {
                    msg.arg1 = 0;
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

            String str = "====e====" + e.toString();
        }
    }
    /**
     * 电动车配置
     *
     * @param userHandler
     * @param channel     通道
     * @param bean        电动车参数
     */
    public int setEbikeCfg(long userHandler, int channel, EbikeParam.DataBean bean) {
        if (userHandler == 0) {
            return -1;
        }
        int state = -1;
        // This reply buffer is only 1 KB, unlike the 2 MB buffers used by the Message-based
        // setters.
        byte[] pszBuf = new byte[1024];
        int[] pBufLen = new int[2];
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("Type", 1);
            params.put("Dev", 1);
            params.put("Ch", channel);
            params.put("Data", bean);
            // Gson turns the bean into the nested "Data" object, so the bean's field names must
            // match the keys the device expects.
            String paramsStr = gson.toJson(params);
            String str = "setEbikeCfg===jsonObject===" + paramsStr;
            int value = I8HAPI.TranData(userHandler, "frmEBikeCfg", paramsStr.getBytes(), pszBuf, pBufLen);

            String context8 = "=setEbikeCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str1 = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str1);
                str1 = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject jsonObject = new JSONObject("{" + str1 + "}");
                state = jsonObject.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }
    /**
     * 关联配置
     *
     * @param userHandler
     * @param channel     通道
     * @param bean        联动参数
     */
    public int setEbikeLinkPara(long userHandler, int channel, PersonLinkBean.DataBean bean) {
        if (userHandler == 0) {
            return -1;
        }
        int state = -1;
        byte[] pszBuf = new byte[1024];
        int[] pBufLen = new int[2];
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("Type", 1);
            params.put("Dev", 1);
            params.put("Ch", channel);
            params.put("Data", bean);
            String paramsStr = gson.toJson(params);
            String str = "setEbikeLinkPara===jsonObject===" + paramsStr;
            int value = I8HAPI.TranData(userHandler, "frmDetectLinkPara", paramsStr.getBytes(), pszBuf, pBufLen);

            String context8 = "=setEbikeLinkPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str1 = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str1);
                str1 = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject jsonObject = new JSONObject("{" + str1 + "}");
                state = jsonObject.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * 设置灯光配置
     *
     * @param msg
     */

    public void setLightConfig(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;

            String context4 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);

            String context5 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {
                    msg.arg1 = 0;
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
            String str = "====e=====" + e.toString();
        }

    }
    /**
     * 设置开关类灯光
     *
     * @param msg
     */

    public void setLightConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];

            int channel = i8HReplayRequsetBean.getChannel();
            int type = i8HReplayRequsetBean.getTime();
            JSONObject mjson = new JSONObject(i8HReplayRequsetBean.getContext());
            // With the time field at 1 or below, the caller's context is sent as-is and must
            // already be a complete Type 1 request.
            if (type > 1) {

                byte[] pszBuf3 = new byte[1024 * 2048];
                int[] pBufLen3 = new int[2];
                JSONObject requestJsonObject = new JSONObject();
                requestJsonObject.put("Type", 0);
                requestJsonObject.put("Dev", 1);
                requestJsonObject.put("Ch", i8HReplayRequsetBean.getChannel());
                requestJsonObject.put("Data", new JSONObject());
                // When the time field is above 1, the current video parameters are read first with
                // Type 0 so that only the light fields from the caller's context overwrite them;
                // every other field keeps the device's present value.
                int value3 = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", requestJsonObject.toString().getBytes(), pszBuf3, pBufLen3);
                String str3 = "=getLightConfigRes==2222=" + I8HAPI.GetLastError() + "=======" + new String(pszBuf3);
                if (value3 == 1) {
                    String str4 = new String(pszBuf3, "UTF-8");
                    StringBuilder sb3 = new StringBuilder(str4);
                    str4 = sb3.substring(1, sb3.lastIndexOf("}"));
                    JSONObject response33 = new JSONObject("{" + str4 + "}");
                    int state = response33.getInt("Result");
                    if (state == 0) {
                        if(response33.has("Data")){
                            JSONObject data=response33.getJSONObject("Data");
                            // Each field is read from the caller's "Data" object with a getter
                            // that throws if the key is missing or of the wrong type, so a partial
                            // context lands in the catch block with arg1 = 1.
                            data.put("LightType",mjson.getJSONObject("Data").getString("LightType"));
                            data.put("IcrLightMode",mjson.getJSONObject("Data").getInt("IcrLightMode"));
                            data.put("IcrLightAue",mjson.getJSONObject("Data").getInt("IcrLightAue"));
                            data.put("DayNightMode",mjson.getJSONObject("Data").getJSONObject("DayNightMode"));
                            JSONObject dataObjec2 = new JSONObject();
                            dataObjec2.put("Type", 1);
                            dataObjec2.put("Dev", 1);
                            dataObjec2.put("Ch", channel);
                            dataObjec2.put("Data", data);
                            String strvvv = "==setLightConfig=nvrrr=" + dataObjec2.toString();
                           // The merged Type 1 request replaces the context, so the write below
                           // sends the full parameter set rather than the caller's partial one.
                           i8HReplayRequsetBean.setContext(dataObjec2.toString());
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = I8HAPI.GetLastError();
                    return;
                }
            }

            int value = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", i8HReplayRequsetBean.getContext().getBytes(), pszBuf, pBufLen);

            String str2 = "=setLightConfigRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                // arg1 is 0 whenever the transfer itself succeeds; a non-zero device "Result" is
                // reported only through the result data set to false, not through arg1.
                msg.arg1 = 0;
                i8HReplayRequsetBean.setResultData(state == 0 ? true : false);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "==e=====" + e.toString();
        }

    }
    /**
     * 设置翻转
     *
     * @param msg
     */

    public void setMirrorFlipRes(Message msg) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];


            int channel = i8HReplayRequsetBean.getChannel();
            int type = i8HReplayRequsetBean.getTime();
            // The context is parsed before any device call, so a context that is not JSON fails
            // here without touching the device.
            JSONObject mjson = new JSONObject(i8HReplayRequsetBean.getContext());
            byte[] pszBuf3 = new byte[1024 * 2048];
            int[] pBufLen3 = new int[2];
            JSONObject requestJsonObject = new JSONObject();
            requestJsonObject.put("Type", 0);
            requestJsonObject.put("Dev", 1);
            requestJsonObject.put("Ch", i8HReplayRequsetBean.getChannel());
            requestJsonObject.put("Data", new JSONObject());


            // Unlike the light setter, this read-back always runs, whatever the time field holds,
            // because the mirror mode is merged into the device's current video parameters every
            // time.
            int value3 = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", requestJsonObject.toString().getBytes(), pszBuf3, pBufLen3);
            String str3 = "=setMirrorFlipRes==111=" + I8HAPI.GetLastError() + "=======" + new String(pszBuf3);
            if (value3 == 1) {
                String str4 = new String(pszBuf3, "UTF-8");
                StringBuilder sb3 = new StringBuilder(str4);
                str4 = sb3.substring(1, sb3.lastIndexOf("}"));
                JSONObject response33 = new JSONObject("{" + str4 + "}");
                int state = response33.getInt("Result");
                if (state == 0) {
                    if(response33.has("Data")){
                        JSONObject data=response33.getJSONObject("Data");
                        // Only "MinorMode" is copied from the caller; all other video parameters
                        // come back from the device unchanged.
                        data.put("MinorMode",mjson.getJSONObject("Data").getInt("MinorMode"));
                        JSONObject dataObjec2 = new JSONObject();
                        dataObjec2.put("Type", 1);
                        dataObjec2.put("Dev", 1);
                        dataObjec2.put("Ch", channel);
                        dataObjec2.put("Data", data);
                        String strvvv = "==setMirrorFlipRes=nvrrr=" + dataObjec2.toString();
                        i8HReplayRequsetBean.setContext(dataObjec2.toString());
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            int value = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", i8HReplayRequsetBean.getContext().getBytes(), pszBuf, pBufLen);

            String str2 = "=setMirrorFlipRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                msg.arg1 = 0;
                i8HReplayRequsetBean.setResultData(state == 0 ? true : false);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "==e=====" + e.toString();
        }
    }


    /**
     * 设置I8H的状态
     *
     * @param nowState 当前状态
     */
    public void setNowI8HStatus(I8HStatus nowState) {
        nowI8HStatus = nowState;
    }

    /**
     * 设置水印
     *
     * @param msg
     */
    public void setOSDInfo(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;
            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";

            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);
            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {
                    msg.arg1 = 0;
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
            String str = "====e====" + e.toString();
        }
    }


    /**
     * 回放暂停
     *
     * @param userHandler 用户句柄
     * @param bPause      回放控制命令
     */
    public boolean setPause(long userHandler, final int bPause) {
        JSONObject jsonObject = new JSONObject();
        int value = I8HAPI.PlayBackControl(userHandler, bPause, jsonObject.toString());
        String str = "setPause=========" + I8HAPI.GetLastError() + "=====" + value;
        return value == 1 ? true : false;
    }

    /**
     * 人型告警参数配置
     *
     * @param userHandler
     * @param channel     通道
     * @param bean        人型参数
     */
    public int setPersonCfg(long userHandler, int channel, PersonBean.DataBean bean) {
        if (userHandler == 0) {
            return -1;
        }
        int state = -1;
        byte[] pszBuf = new byte[1024];
        int[] pBufLen = new int[2];
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("Type", 1);
            params.put("Dev", 1);
            params.put("Ch", channel);
            params.put("Data", bean);
            String paramsStr = gson.toJson(params);
            String str = "setPersonCfg===jsonObject===" + paramsStr;
            int value = I8HAPI.TranData(userHandler, "frmVideoPersonPara", paramsStr.getBytes(), pszBuf, pBufLen);

            String context8 = "=setPersonCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str1 = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str1);
                str1 = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject jsonObject = new JSONObject("{" + str1 + "}");
                state = jsonObject.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }
    /**
     * 设置录像计划
     *
     * @param msg
     */

    public void setRecordPlanRes(Message msg) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];

            int type = i8HReplayRequsetBean.getTime();


            int value = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoPlanPara", i8HReplayRequsetBean.getContext().getBytes(), pszBuf, pBufLen);

            String str2 = "=setRecordPlanRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                msg.arg1 = 0;
                i8HReplayRequsetBean.setResultData(state == 0 ? true : false);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "==e=====" + e.toString();
        }
    }
    /**
     * 恢复设备
     */
    public void setRestoreDevice(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean  i8HSettingsRequestBean= (I8HSettingsRequestBean) msg.obj;
            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);
            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {

                    msg.arg1 = 0;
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
            String str = "====e====" + e.toString();
        }
    }
    /**
     * 回放速度
     *
     * @param userHandler 用户句柄
     * @param speed       播放速度
     */
    public boolean setSpeed(long userHandler, final int speed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 5 is the control command under which the "Speed" value is sent.
        int value = I8HAPI.PlayBackControl(userHandler, 5, jsonObject.toString());
        return value == 1 ? true : false;
    }
    /**
     * 设备同步时间
     */
    public void setSyncTime(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean  i8HSettingsRequestBean= (I8HSettingsRequestBean) msg.obj;
            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), "frmNetNtpPara",
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);

            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            // Waits 2 seconds after the NTP settings are sent before the time is set; the result
            // of the NTP call is not checked, so the time is set even if that call failed.
            Thread.sleep(2000);
            // getResultData must hold a TimeSetBean at this point, otherwise the cast throws and
            // the catch reports failure.
            TimeSetBean timeSetBean = (TimeSetBean) i8HSettingsRequestBean.getResultData();
            byte[] pszSyncBuf = new byte[1024 * 2048];
            int[] pSyncBufLen = new int[2];
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject2 = getSetTimeJsonObject(timeSetBean);

            jsonObject1.put("Type", 1);
            jsonObject1.put("Dev", 1);
            // The time command always targets channel 1.
            jsonObject1.put("Ch", 1);
            jsonObject1.put("Data", jsonObject2);
            String context8 = "==context==" + jsonObject1.toString() + "=======";
            int state = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), "frmDeviceTimeCtrl",
                    jsonObject1.toString().getBytes(), pszSyncBuf, pSyncBufLen);

            String context9 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszSyncBuf);
            if (state == 1) {
                String str = new String(pszSyncBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                // Success is reported whenever the transfer returns 1, even if the device's
                // "Result" is not 0.
                int state1 = response5.getInt("Result");
                msg.arg1 = 0;
                i8HSettingsRequestBean.setResultData(true);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "====e====" + e.toString();
        }
    }


}
