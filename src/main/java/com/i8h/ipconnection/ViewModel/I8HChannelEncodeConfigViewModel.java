/*
 * Reads and saves the video encode settings of one channel of a LAN device and passes the replies
 * on to the encode screen. Every request goes through send, which records the device, wraps the
 * data in a Type/Dev/Ch/Data envelope, posts 65592 with the request code to the screen, then
 * queues the message on IPDirectConnectionController. handleMessage is registered on TAG by
 * onCreat and removed by onDestroyView. Ability replies are cached per stream and answered with
 * the code the screen asked for. A successful save triggers a fresh read of the saved stream.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.prirorio.smartcam.bean.AliyunChannelEncodeBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ChannelEcondeAbilityBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.viewmodel.BaseFragmentViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Encode settings of one channel. Requests go to IPDirectConnectionController (20584/20585
 * abilities of the main/sub stream, 20592/20593 settings of the main/sub stream, 20594 save);
 * the replies arrive on TAG and go on to the screen: the abilities of stream 0/1 as 65577/65579
 * (or the code the screen asked for), the settings as 65575 with the ChannelEncodeBean in obj.
 * Devices of type 0/1 (a camera reached directly) use the flat IPC commands, the others the NVR
 * commands with the values under CompressPara.
 */
public class I8HChannelEncodeConfigViewModel extends BaseFragmentViewModel implements LiveDataBusController.LiveDataBusCallBack {

    private static final String TAG = "I8HChannelEncodeConfigViewModel";
    private static final String FRAGMENT_TAG = "I8HChannelEncodeConfigFragment";

    /**
     * Device family set by the screen. In ipcCommands, 0 and 1 select the flat camera commands and
     * any other value selects the NVR form.
     */
    private int type;
    /**
     * Holds the last ability reply per stream type. handleMessage fills it, the screen reads it
     * through getChannelEcondeAbilityBean, and it is emptied when the view data is cleared.
     */
    private final Map<Integer, ChannelEcondeAbilityBean> abilities = new HashMap<>();
    /** Reply code the screen wants for each pending ability request, by stream type. */
    private final Map<Integer, Integer> abilityReplyCodes = new HashMap<>();
    /**
     * Device of the latest request, kept so a successful save can read the settings back. It is
     * cleared with the view data.
     */
    private I8HDeviceInfo deviceInfo;
    /**
     * Stream type of the last save, so the read after a successful 20594 asks for the same stream.
     */
    private int savedStream;

    public void setType(int type) {
        this.type = type;
    }

    public void onCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void clearDataFor0nDestroyView() {
        abilities.clear();
        abilityReplyCodes.clear();
        deviceInfo = null;
    }

    /**
     * Returns null until an ability reply for that stream has arrived, and again after
     * clearDataFor0nDestroyView.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBean(int streamType) {
        return abilities.get(streamType);
    }

    private boolean ipcCommands() {
        return type == 0 || type == 1;
    }

    /**
     * A channel number of -1 is sent as channel 1, both in the JSON Ch field and on the bean.
     */
    private int channel(I8HDeviceInfo info) {
        return info.getChannelNO() == -1 ? 1 : info.getChannelNO();
    }

    private void send(I8HDeviceInfo info, int what, int requestType, int streamType, JSONObject data) {
        // Recorded before the JSON is built, so even a request whose JSON fails to build replaces
        // the remembered device.
        deviceInfo = info;
        JSONObject request = new JSONObject();
        try {
            // AbilityType is written into the Data object itself. For a camera save this is the
            // same object as the values map, so the key is rewritten with the same stream type.
            data.put("AbilityType", streamType);
            request.put("Type", requestType);
            request.put("Dev", 1);
            request.put("Ch", channel(info));
            request.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(info.getOperator());
        bean.setChannel(channel(info));
        // The time field carries the command family here: 1 for camera commands, 0 for NVR ones.
        bean.setTime(ipcCommands() ? 1 : 0);
        bean.setContext(request.toString());
        // The stream type rides on the bean so handleMessage can tell which stream a reply belongs
        // to.
        bean.setRequstData(streamType);
        // The screen is told the pending request code before the task is queued.
        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG, Message.obtain(null, 65592, what, 0));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
    }

    public void getDeviceEcodeAbility(I8HDeviceInfo info, int streamType) {
        getDeviceEcodeAbility(info, streamType == 0 ? 65577 : 65579, streamType);
    }

    /**
     * Remembers the reply code for this stream. A second request for the same stream before the
     * reply arrives overwrites the first code.
     */
    public void getDeviceEcodeAbility(I8HDeviceInfo info, int what, int streamType) {
        abilityReplyCodes.put(streamType, what);
        send(info, streamType == 0 ? 20584 : 20585, 0, streamType, new JSONObject());
    }

    public void getDeviceEcode(I8HDeviceInfo info, int streamType) {
        send(info, streamType == 0 ? 20592 : 20593, 0, streamType, new JSONObject());
    }

    /**
     * Example: an NVR save of stream 1 sends Data {CompressPara: {..., InBit}, AbilityType: 1},
     * while a camera save sends the values flat with AbilityType 1 among them. Request Type is 1
     * here, against 0 for reads.
     */
    public void setDeviceEncode(I8HDeviceInfo info, AliyunChannelEncodeBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject values = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            values.put("AbilityType", bean.getStreamType());
            values.put("StreamType", bean.getAVType());
            values.put("Resolution", bean.getResolution());
            values.put("BitrateType", bean.getBitType());
            values.put("VideoBitrate", bean.getBitrate());
            values.put("VideoEncType", bean.getVideoEncType());
            values.put("VideoFrameRate", bean.getFrameRate());
            values.put("PicQuality", bean.getPicQuality());
            values.put("IFrameInterval", bean.getIFrameInterval());
            values.put("VideoH264Profile", bean.getH264Profile());
            if (ipcCommands()) {
                data = values;
            } else {
                values.put("InBit", bean.getInBit());
                data.put("CompressPara", values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Set only once the JSON is built, so a failed build leaves the previous value in place.
        savedStream = bean.getStreamType();
        send(info, 20594, 1, bean.getStreamType(), data);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every reply, whatever its code, first posts 65593 with that code to the screen, pairing
        // the 65592 sent in send.
        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG, Message.obtain(null, 65593, msg.what, 0));
        I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
        // Falls back to stream 0 when the bean does not carry an Integer.
        int streamType = bean.getRequstData() instanceof Integer ? (Integer) bean.getRequstData() : 0;
        switch (msg.what) {
            case 20584:
            case 20585:
                if (msg.arg1 == 0 && bean.getResultData() != null) {
                    abilities.put(streamType, (ChannelEcondeAbilityBean) bean.getResultData());
                    // Example: getDeviceEcodeAbility(info, 1) stores 65579 and sends 20585. Its
                    // successful reply caches abilities[1], removes 65579 and posts it. When no
                    // code is stored, the default for the stream is used.
                    Integer code = abilityReplyCodes.remove(streamType);
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                            Message.obtain(null, code == null ? (streamType == 0 ? 65577 : 65579) : code, 0, 0));
                } else {
                    failed(R.string.failed_get_information_try_again);
                }
                break;
            case 20592:
            case 20593:
                if (msg.arg1 == 0 && bean.getResultData() != null) {
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                            Message.obtain(null, 65575, 0, 0, bean.getResultData()));
                } else {
                    failed(R.string.failed_get_information_try_again);
                }
                break;
            case 20594:
                // A save counts only when arg1 is 0 and the result is Boolean TRUE. Any other
                // result shows the failure toast.
                if (msg.arg1 == 0 && Boolean.TRUE.equals(bean.getResultData())) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.success));
                    // Reads back the saved stream so the screen shows what the device kept. The
                    // read is skipped if the view data was already cleared.
                    if (deviceInfo != null) {
                        getDeviceEcode(deviceInfo, savedStream);
                    }
                } else {
                    failed(R.string.set_failed);
                }
                break;
        }
        // Always returns false. Reply codes other than the five handled ones only get the 65593
        // post.
        return false;
    }

    private void failed(int messageId) {
        ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(),
                SeeApplication.getResourcesContext().getResources().getString(messageId));
    }
}
