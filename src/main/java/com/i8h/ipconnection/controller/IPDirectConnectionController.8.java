package com.i8h.ipconnection.controller;
import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.bean.I8HInitBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSNReplayRequestBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.VideoPersonBean;
import com.i8h.ipconnection.bean.VideohideBean;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.AudioBean;
import com.prirorio.smartcam.bean.OsdConfigBean;
import com.prirorio.smartcam.bean.WifiLightConfigResultBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.sql.DB;
import com.prirorio.smartcam.util.FileUtils;
import com.prirorio.smartcam.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import org.json.JSONObject;

/**
 * Runs the direct-IP device SDK calls and routes every result message by its what code to the
 * screen or view model that owns it, keeping logged-in devices in deviceInfoMap keyed by serial
 * number.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    String userId;
    Map<String, I8HDeviceInfo> deviceInfoMap;
    LinkedBlockingDeque<Message> messageQueue;
    Gson gson;

    public void getVideoPersonRes(Message msg) {
        try {
            I8HReplayRequsetBean _config = (I8HReplayRequsetBean) msg.obj;
            byte[] servers = new byte[1024];
            int bytes[] = new int[2];
            // A time value of 1 selects the dedicated humanoid parameter command; any other value
            // sends the request through the generic pass-through command.
            String cmd = _config.getTime() == 1 ? "frmHumanoidPara" : "frmTranIPCCmd";
            int res = I8HAPI.TranData(_config.getUserHandler(), cmd, _config.getContext().getBytes(), servers, bytes);
            String fejfj = "=getVideoPersonRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                // The reply is cut to its first '{'-less body and wrapped in braces again: the
                // first char is dropped and everything after the last '}' (the zero-filled rest of
                // the 1024-byte buffer) is cut off. A reply with no '}' makes lastIndexOf return
                // -1 and substring throw, which lands in the catch as a failure.
                String ff = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                VideoPersonBean bean = gson.fromJson(ff, VideoPersonBean.class);
                // arg1 is the result flag the receiver reads: 0 for success, 1 for failure with
                // the SDK error code in arg2.
                msg.arg1 = 0;
                _config.setResultData(bean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "==e=====" + e.toString();
        }
    }

    public void getVideohideRes(Message msg) {
        try {
            I8HReplayRequsetBean _config = (I8HReplayRequsetBean) msg.obj;
            byte[] servers = new byte[1024];
            int bytes[] = new int[2];
            // A time value of 1 selects the video-hide parameter command; any other value uses the
            // generic pass-through command.
            String cmd = _config.getTime() == 1 ? "frmVideoHidePara" : "frmTranIPCCmd";
            int res = I8HAPI.TranData(_config.getUserHandler(), cmd, _config.getContext().getBytes(), servers, bytes);
            String fejfj = "=getVideohideRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                // Same trimming as the other replies: drop the first char, cut at the last '}',
                // then re-wrap in braces so trailing zero bytes never reach the parser.
                String ff = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                VideohideBean bean = gson.fromJson(ff, VideohideBean.class);
                msg.arg1 = 0;
                _config.setResultData(bean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "==e=====" + e.toString();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        String tag = "";
        switch (msg.what) {
            // These preview codes, like the 20484 group and the disk-format group, are sent
            // straight to their receiver and return, skipping the shared send at the end.
            case 20549:
            case 20532:
            case 20533:
                tag = "I8hPreviewFragment";
                sendBusMessage2(tag, msg);
                return true;
            case 65689:
            case 65690:
            case 65692:
            case 65693:
                tag = "I8hPreviewFragment";
                break;
            case 20517:
            case 20614:
            case 20774:
            case 20792:
            case 20793:
            case 20794:
            case 332956:
                tag = "I8hDeviceSetFragment";
                break;
            case 20484:
            case 20485:
            case 20486:
                tag = "I8hPreviewFragment";
                sendBusMessage2(tag, msg);
                return true;
            case 20480:
                // On a successful add, the first login for a serial number wins: an entry already
                // in the map is kept and not replaced. Admin permission is still built for the
                // incoming info either way.
                if (msg.arg1 == 0 && msg.obj instanceof I8HDeviceInfo) {
                    I8HDeviceInfo loginInfo = (I8HDeviceInfo) msg.obj;
                    if (deviceInfoMap.get(loginInfo.getSerialNo()) == null) {
                        deviceInfoMap.put(loginInfo.getSerialNo(), loginInfo);
                    }
                    I8HPermissionUtils.creatAdminPermission(loginInfo);
                }
                tag = "AddWifiConnectionFragment";
                break;
            case 20481:
            case 20482:
                tag = "LanSearchAdddDeviceFragment";
                break;
            case 20483://登录结果
                if (msg.arg1 == 0) {
                    querySqlI8HDeviceInfo("0");
                    sendDeviceList(false);
                    // The result object is either the device info or just its serial number as a
                    // String, so both are accepted as the map key.
                    I8HDeviceInfo deviceInfo = deviceInfoMap.get(msg.obj instanceof I8HDeviceInfo ? ((I8HDeviceInfo) msg.obj).getSerialNo() : (String) msg.obj);
                    // arg2 of 1 skips the permission step; admin accounts get full permission
                    // locally, others ask the device for theirs.
                    if (deviceInfo != null && msg.arg2 != 1) {
                        if ("admin".equals(deviceInfo.getUserName())) {
                            I8HPermissionUtils.creatAdminPermission(deviceInfo);
                        } else {
                            getUserPermission(deviceInfo);
                        }
                    }
                }
                // The login result goes to both the add-device screen here and the LAN search
                // screen through the shared send below.
                sendBusMessage2("I8hAddDeviceFragment", msg);
                tag = "LanSearchAdddDeviceFragment";
                break;
            case 20550: //将添加成功设备加入本地数据库
                I8HDeviceInfo deviceInfo = (I8HDeviceInfo) msg.obj;
                // The row is keyed by the current userId and serial number; an existing row is
                // updated, otherwise a new one is written.
                Boolean ishave = DB.getInstance().queryI8HDeviceInfoExist(userId, deviceInfo.getSerialNo());
                //更新
                if (ishave) {
                    DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
                } else {//插入
                    DB.getInstance().insterOrUpdataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
                }
                return true;
            case 20554:
            case 20555:  //获取设备权限信息
                // On success the device is marked as holding its permission; on failure it goes
                // back to the fetching state, so the permission can be asked for again.
                int arg1 = msg.arg1;
                I8HSNReplayRequestBean sNReplayRequestBean = (I8HSNReplayRequestBean) msg.obj;
                if (arg1 == 0) {
                    String serialNo = sNReplayRequestBean.getSerialNo();
                    I8HDevicePermissionBean devicePermissionBean = (I8HDevicePermissionBean) sNReplayRequestBean.getResultData();
                    I8HDeviceInfo deviceInfo1 = deviceInfoMap.get(serialNo);
                    if (deviceInfo1 != null) {
                        deviceInfo1.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
                        deviceInfo1.setPermissionBean(devicePermissionBean);
                        // For NVR devices the channel list gets the 1-based number of every
                        // channel whose preview flag is set, e.g. flags [true,false,true] add
                        // channels 1 and 3. Entries are appended to any list already there.
                        if (deviceInfo1.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                            for (int i = 0; i < devicePermissionBean.getPreviewPermission().size(); i++) {
                                if (deviceInfo1.getChannelList() == null) {
                                    deviceInfo1.setChannelList(new ArrayList<>());
                                }
                                if (devicePermissionBean.getPreviewPermission().get(i)) {
                                    deviceInfo1.getChannelList().add(i + 1);
                                }
                            }
                        }
                    }
                } else {
                    String serialNo = sNReplayRequestBean.getSerialNo();
                    I8HDeviceInfo deviceInfo1 = deviceInfoMap.get(serialNo);
                    if (deviceInfo1 != null) {
                        deviceInfo1.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
                    }
                }
                return true;
            case 20584:
            case 20585:
            case 20592:
            case 20593:
            case 20594:
                tag = "I8HChannelEncodeConfigViewModel";
                break;
            case 20595:
            case 20596:
                tag = "I8HVideoSetViewModel";
                break;
            case 20785:
            case 20786:
            case 20784:
            case 332954:
            case 332955:
            case 20809:
                sendBusMessage2("I8HDiskFormatFragment", msg);
                return true;
            case 20787:
            case 20788:
            case 20789:
            case 20790:
            case 20791:
                tag = "I8HDeviceTimeSetFragment";
                break;
            case 20795:
            case 20796:
                tag = "I8HDeviceSoundConfigFragment";
                break;
            case 20797:
            case 20798:
                tag = "I8HDeviceVideoFlipFragment";
                break;
            case 20799:
            case 20800:
            case 20801:
            case 20802:
            case 20803:
                tag = "I8HDeviceLightingConfigFragment";
                break;
            case 20775:
            case 20776:
            case 20777:
            case 20778:
                tag = "I8HDeviceOsdConfigFragment";
                break;
            case 20779:
            case 20780:
            case 20781:
            case 20782:
                tag = "I8HDiskInfoManageFragment";
                break;
            case 20804:
            case 20805:
                tag = "I8HDeviceImageConfigFragment";
                break;
            case 20807:
            case 20806:
                tag = "I8HDriveSetFragment";
                break;
            case 20808:
                tag = "I8HDeviceChannelInfoFragment";
                break;
            case 20503:
                tag = "DevcieBaseInfoFragment";
                break;
            case 1048706:
            case 1048707:
            case 1048708:
                tag = "I8HWifiDeviceVideoManageViewModel";
                break;
            case 20491:
            case 20493:
            case 20492: //播放结果的回调
            case 20518:
            case 20519:
            case 20536:
            case 20547:
            case 20548:
            case 20763:
            case 20765:
                tag = "I8HPlayBackFragment";
                break;
            default:
                return true;
        }

        // Shared send for every case that set a tag and broke out of the switch.
        sendBusMessage2(tag, msg);

        return true;
    }

    /**
     * 初始化代码
     */
    public void initI8H() {
        // Makes sure the certificate file exists in the storage path before the SDK is started.
        // When the asset copy fails, the empty file is deleted again, so the next start tries the
        // copy once more.
        I8HInitBean initinfo = new I8HInitBean();
        String d = FileUtils.getFileStoragePath();
        String cerPath = d + "self.pem";
        File cerfile = new File(cerPath);
        if (!cerfile.exists()) {
            try {
                cerfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!Utils.copyAssets("self.pem", cerPath)) {
                cerfile.delete();
            }
        }
        initinfo.init(cerPath);
        String json = new Gson().toJson(initinfo);
        // The status reads INITIALIZING during the blocking Initv2 call and then INITIALIZED only
        // when the SDK returns 1.
        setNowI8HStatus(I8HStatus.I8H_INITIALIZING);
        int res = I8HAPI.Initv2(json);
        setNowI8HStatus(res == 1 ? I8HStatus.I8H_INITIALIZED : I8HStatus.I8H_UNINITIALIZED);
        getI8HApi();
        I8HAPI.SetExceptionCB(this);
    }

    /**
     * Login for a device added by address only: the serial number and name are blank until the
     * device answers. A non-numeric port throws NumberFormatException here, because this overload
     * has no catch.
     */
    public boolean loginDevice(String ip, String port, String rtspPort, String userName, String passWord) {
        if (checkI8HStatus()) {
            I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
            deviceInfo.setIp(ip);
            deviceInfo.setSerialNo("");
            deviceInfo.setPort(Integer.parseInt(port));
            deviceInfo.setRtspPort(Integer.parseInt(rtspPort));
            deviceInfo.setDeviceName("");
            deviceInfo.setUserName(userName);
            deviceInfo.setPassWord(passWord);
            deviceInfo.setIsLogin(3);
            creatNewtaskRun(Message.obtain(null, 20480, deviceInfo));
            return true;
        }
        return false;
    }

    /**
     * Login for a known device; bad port text returns false instead of throwing. The result
     * arrives later as message 20483.
     */
    public boolean loginDevice(String serialNo, String ip, String port, String rtspPort, String deviceName, String userName, String passWord) {
        if (checkI8HStatus()) {
            try {
                I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
                deviceInfo.setIp(ip);
                deviceInfo.setSerialNo(serialNo);
                deviceInfo.setPort(Integer.parseInt(port));
                deviceInfo.setRtspPort(Integer.parseInt(rtspPort));
                deviceInfo.setDeviceName(deviceName);
                deviceInfo.setUserName(userName);
                deviceInfo.setPassWord(passWord);
                deviceInfo.setIsLogin(3);
                creatNewtaskRun(Message.obtain(null, 20483, deviceInfo));
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean logout(long userHandler) {
        I8HAPI.Logout(userHandler);
        // Always returns false, whatever the Logout call did.
        return false;
    }

    /**
     * 从数据库查询，然后登录并更新内存中的
     */
    public void querySqlI8HDeviceInfo(String userId) {
        Map<String, I8HDeviceInfo> deviceList = DB.getInstance().queryI8HDeviceInfo(userId);
        for (Map.Entry<String, I8HDeviceInfo> stringI8HDeviceInfoEntry : deviceList.entrySet()) {
            I8HDeviceInfo deviceInfo = deviceInfoMap.get(stringI8HDeviceInfoEntry.getKey());
            if (deviceInfo == null) {
                deviceInfoMap.put(stringI8HDeviceInfoEntry.getKey(), stringI8HDeviceInfoEntry.getValue());
            }
        }
        loginTaskRun();
        sendDeviceList(false);

    }

    public boolean screenShot(File file, long loginHan, int channel) {
        int ret = -1;
        int re_len[] = new int[2];
        // The JPEG must fit the 1 MB buffer; re_len[0] holds the real length, and the copy trims
        // the array to it before it is written.
        byte[] byteJpgData = new byte[1024 * 1024];

        ret = I8HAPI.CaptureJPEGPicture(loginHan, channel, byteJpgData, re_len);
        if (ret != 1) {
            String fejfj = "click JPEG failed==" + I8HAPI.GetLastError();
            return false;
        } else {
            byteJpgData = Arrays.copyOfRange(byteJpgData, 0, re_len[0]);
            String fejfj = "click JPEG ssssss==" + re_len[0];
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(byteJpgData, 0, byteJpgData.length);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true once the capture succeeds, even when writing the file fails.
            return true;
        }
    }

    public boolean searchDevice() {
        addTask(Message.obtain(null, 20481, this));
        return true;
    }

    public boolean searchDeviceStop() {
        addTask(Message.obtain(null, 20482, this));
        return true;
    }

    public void setAlarmTypeRes(Message msg) {
        try {
            I8HReplayRequsetBean _config = (I8HReplayRequsetBean) msg.obj;

            // A 2 MB reply buffer here; Result 0 in the reply is stored as true, any other value
            // as false, while arg1 still reports the transfer itself as successful.
            byte[] servers = new byte[1024 * 2048];
            int bytes[] = new int[2];
            int res = I8HAPI.TranData(_config.getUserHandler(), "frmGetAlarmInfo", _config.getContext().getBytes(), servers, bytes);
            String fejfj = "=setAlarmTypeRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                String ff = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(ff);
                boolean ok;
                if (jsonObject.getInt("Result")==0){
                    ok = true;
                }else {
                    ok = false;
                }
                msg.arg1 = 0;
                _config.setResultData(ok);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();

            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "==e=====" + e.toString();
        }
    }


    /**
     * 通道编码设置
     */
    public void setChannelEcondeConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean _config = (I8HReplayRequsetBean) msg.obj;

            byte[] servers = new byte[1024 * 2048];
            int bytes[] = new int[2];
            String cmd;
            // A time value of 1 picks the IPC encode command; otherwise the compression parameter
            // command is sent.
            if (_config.getTime() == 1) {
                cmd = "frmVideoIPCSetPara";
            } else {
                cmd = "frmVideoCompressPara";
            }
            int res = I8HAPI.TranData(_config.getUserHandler(), cmd, _config.getContext().getBytes(), servers, bytes);
            String fejfj = "=setChannelEcondeConfigRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                String ff = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(ff);
                boolean ok;
                if (jsonObject.getInt("Result")==0){
                    ok = true;
                }else {
                    ok = false;
                }
                msg.arg1 = 0;
                _config.setResultData(ok);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();

            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "==e=====" + e.toString();
        }
    }


    /**
     * 设置音频信息音频界面 发送数据使用
     */

    public int setAudioPara(long loggerHandle, int AudioType, AudioBean.DataBean data) {
        int result = -1;
        // A handle of 0 means not logged in; -1 is returned at once, and also when the call fails
        // or the reply cannot be parsed.
        if (loggerHandle == 0) {
            return -1;
        }
        byte[] data1 = new byte[1024];
        int datalen1[] = new int[2];
        try {
            Map<String, Object> recordTime = new HashMap<>();
            // The request body has the shape {"Type":1,"Dev":1,"Ch":AudioType,"Data":{...}}, with
            // the audio type carried in the Ch field.
            recordTime.put("Type", 1);
            recordTime.put("Dev", 1);
            recordTime.put("Ch", AudioType);
            recordTime.put("Data", data);
            String data11 = gson.toJson(recordTime);
            String fejfj = "setAudioPara===jsonObject===" + data11;

            int bytes2 = I8HAPI.TranData(loggerHandle, "frmAudioPara", data11.getBytes(), data1, datalen1);
            fejfj = "=setAudioPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(data1);
            if (bytes2 == 1) {
                String value2 = new String(data1, "UTF-8");
                value2 = "{" + value2.substring(1, value2.lastIndexOf("}")) + "}";
                result = new JSONObject(value2).getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public void getWifiOSDInfo(Message msg) {
        try {
            I8HSettingsRequestBean messageRequestBean  = (I8HSettingsRequestBean) msg.obj;
            byte[] servers = new byte[1024 * 2048];
            int bytes[] = new int[2];
            String fejfj = "==context==" + messageRequestBean .getContext() + "=======";
            int res = I8HAPI.TranData(messageRequestBean .getUserHandler(), messageRequestBean.getUrl(), messageRequestBean .getContext().getBytes(), servers, bytes);
            fejfj = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");

                value = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                JSONObject jsonObject= new JSONObject(value);
                // A reply with a non-zero Result or no Data field is a device-side failure, marked
                // with the -10 code in arg2 rather than an SDK error.
                if(jsonObject.getInt("Result")==0 && jsonObject.has("Data")){
                    // The whole re-wrapped reply is parsed into the bean, not only its Data part,
                    // unlike the light config below.
                    OsdConfigBean wifIbean = gson.fromJson(value, OsdConfigBean.class);
                    messageRequestBean.setResultData(wifIbean);
                    msg.arg1 = 0;
                }else {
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
            String fejfj = "====e====" + e.toString();
        }
    }

    public void getWifiLightConfig(Message msg) {
        try {
            I8HSettingsRequestBean messageRequestBean =(I8HSettingsRequestBean) msg.obj;
            byte[] servers = new byte[1024 * 2048];
            int bytes[] = new int[2];
            String fejfj = "==context==" + messageRequestBean .getContext() + "=======";
            int res = I8HAPI.TranData(messageRequestBean.getUserHandler(), messageRequestBean.getUrl(), messageRequestBean.getContext().getBytes(), servers, bytes);
            fejfj = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                String cloud = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                JSONObject jsonObject=new JSONObject(cloud);
                if(jsonObject.getInt("Result")==0 && jsonObject.has("Data")){
                    // Only the Data object is handed to Gson here.
                    JSONObject jsonObject2=jsonObject.getJSONObject("Data");
                    WifiLightConfigResultBean wifilight = gson.fromJson(jsonObject2.toString(), WifiLightConfigResultBean.class);
                    msg.arg1 = 0;
                    messageRequestBean.setResultData(wifilight);
                }else{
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
            String fejfj = "====e=====" + e.toString();
        }
    }

    enum I8HStatus {
        I8H_UNINITIALIZED,//未初始化
        I8H_INITIALIZING,//初始化中
        I8H_INITIALIZED,//初始化完毕
    }


}
