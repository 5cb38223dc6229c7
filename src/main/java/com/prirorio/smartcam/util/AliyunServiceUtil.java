/*
 * Turns the JSON text that a device returns for a numbered request into a Parcelable bean, and the
 * request code decides which bean type is built and how the text is unwrapped. A single static
 * method does all the work by switching on that code. Some cases hand the whole text to Gson.
 * Others first check an outer ResultCode, then decode a Payload string and often step into its
 * Data object. A few build a ResultBean or a list bean by hand from flags in the payload. Several
 * decoded beans are converted into app-side beans, or run their own parse step, before they are
 * returned.
 */
package com.prirorio.smartcam.util;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmConfigBean;
import com.prirorio.smartcam.bean.AlarmGeneralConfigBean;
import com.prirorio.smartcam.bean.AlarmGetBean;
import com.prirorio.smartcam.bean.AliyunBaseInfoAbilityBean;
import com.prirorio.smartcam.bean.AliyunChannelAbilityBean;
import com.prirorio.smartcam.bean.AliyunChannelEncodeBean;
import com.prirorio.smartcam.bean.AliyunDeviceAbilityBean;
import com.prirorio.smartcam.bean.AliyunLiveViewAbilityBean;
import com.prirorio.smartcam.bean.AliyunRecordFileList;
import com.prirorio.smartcam.bean.AudioBean;
import com.prirorio.smartcam.bean.AudioCfgLinkConfigBean;
import com.prirorio.smartcam.bean.AudioCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.BaseInfoAbilityBean;
import com.prirorio.smartcam.bean.ChIsBroadcastTalkBean;
import com.prirorio.smartcam.bean.ChannelAbilityBean;
import com.prirorio.smartcam.bean.ChannelEcondeAbilityBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.ChannelNvrName;
import com.prirorio.smartcam.bean.Cruise;
import com.prirorio.smartcam.bean.CruiseListBean;
import com.prirorio.smartcam.bean.DaylightSavingTimeBean;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceBaseInfoBean;
import com.prirorio.smartcam.bean.Disk4NVRParam;
import com.prirorio.smartcam.bean.DiskFormatProgress4NVRBean;
import com.prirorio.smartcam.bean.DiskFormatProgressBean;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.bean.EbikeParam;
import com.prirorio.smartcam.bean.FacePicBean;
import com.prirorio.smartcam.bean.FirmwareChildProgressBean;
import com.prirorio.smartcam.bean.FirmwareChildSupportBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeCheckBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.bean.GuardBean;
import com.prirorio.smartcam.bean.IpcOSDBean;
import com.prirorio.smartcam.bean.LightCfgLinkConfigBean;
import com.prirorio.smartcam.bean.LightCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.LightConfigResultBean;
import com.prirorio.smartcam.bean.LinkageCfgLinkConfigBean;
import com.prirorio.smartcam.bean.LinkageCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.LiveViewAbilityBean;
import com.prirorio.smartcam.bean.MicrophoneVolumeBean;
import com.prirorio.smartcam.bean.MinorModeBean;
import com.prirorio.smartcam.bean.MirrorFlipbean;
import com.prirorio.smartcam.bean.MotionDetectionBean;
import com.prirorio.smartcam.bean.NVRChildDeviceInfoBean;
import com.prirorio.smartcam.bean.NetCardCollectionBean;
import com.prirorio.smartcam.bean.NetCardInfoBean;
import com.prirorio.smartcam.bean.NvrOSDBean;
import com.prirorio.smartcam.bean.OSDPayloadBean;
import com.prirorio.smartcam.bean.OsdConfigBean;
import com.prirorio.smartcam.bean.OsdLatticeBean;
import com.prirorio.smartcam.bean.PTZ2Bean;
import com.prirorio.smartcam.bean.PersonBean;
import com.prirorio.smartcam.bean.PersonLinkBean;
import com.prirorio.smartcam.bean.PersonResultBean;
import com.prirorio.smartcam.bean.PersonSoundBean;
import com.prirorio.smartcam.bean.PreQueryRecordListBean;
import com.prirorio.smartcam.bean.QueryByMonthBean;
import com.prirorio.smartcam.bean.QueryMessageStatusBean;
import com.prirorio.smartcam.bean.RecordPlanBean;
import com.prirorio.smartcam.bean.ResultBean;
import com.prirorio.smartcam.bean.SmartLinkAreaBean;
import com.prirorio.smartcam.bean.SmartLinkAreaForMotionDetectBean;
import com.prirorio.smartcam.bean.SmartLinkAreaForPersonDetectBean;
import com.prirorio.smartcam.bean.SmartLinkAreaForTraverseDetectBean;
import com.prirorio.smartcam.bean.SmartLinkAreaForVideoHideBean;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.bean.TransControlv2ResultBean;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.bean.VideoPersonBean;
import com.prirorio.smartcam.bean.VideoeffectBean;
import com.prirorio.smartcam.bean.VideohideBean;
import com.prirorio.smartcam.bean.VoiceAlarmLinkBean;
import com.prirorio.smartcam.bean.VoiceConfigBean;
import com.prirorio.smartcam.bean.VoiceLinkTimeBean;
import com.prirorio.smartcam.bean.WifIChangeBean;
import com.prirorio.smartcam.bean.WifiLightConfigResultBean;
import com.prirorio.smartcam.bean.struct.GetDriveResultBean;
import com.prirorio.smartcam.other.SeeApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and no mutable fields, so every call works from its arguments alone.
 */
public class AliyunServiceUtil {

    public final static String TAG = "AliyunServiceUtil";

    //按服务类型把返回的json解析为对应的bean，不支持的类型返回null
    public static Parcelable resultFromat(int method, String content) throws JSONException {
        // Stays null for any code the switch does not list. That is how unsupported codes end up
        // returning null at the final return.
        Parcelable parcelable = null;
        //json格式化
        Gson gson = new Gson();
        // All cases share one block scope, so locals such as jsonObject, payload and
        // jsonObjectRet, declared under 65673, are visible in the later cases. Each later case
        // assigns them before reading them, as Java requires. A case either sets parcelable and
        // breaks, or returns directly.
        switch (method) {
            case 65583://设备基础信息能力
                BaseInfoAbilityBean baseInfoAbilityBean = new BaseInfoAbilityBean();
                // Gson returns null for null or empty content. The check right after this turns
                // that into a null result before any conversion is attempted.
                AliyunBaseInfoAbilityBean aliyunBaseInfoAbilityBean = gson.fromJson(content, AliyunBaseInfoAbilityBean.class);
                if (aliyunBaseInfoAbilityBean == null)
                    return null;
                // Copies the decoded raw ability fields into the app-side bean, which is the
                // object handed back. The raw bean itself is not returned.
                baseInfoAbilityBean.AliyunBaseInfoAbilityBeanToBaseInfoAbilityBean(aliyunBaseInfoAbilityBean);
                parcelable = baseInfoAbilityBean;
                break;
            // Two codes share one bean shape. It is decoded straight from the whole response, with
            // no ResultCode check.
            case 65584:
            case 69888:
                parcelable = gson.fromJson(content, DeviceBaseInfoBean.class);
                break;
            // Same decode-then-convert pattern as the base ability case. The null check comes
            // before the conversion call.
            case 65582://设备能力
                DeviceAbilityBean deviceAbilityBean = new DeviceAbilityBean();
                AliyunDeviceAbilityBean aliyunDeviceAbilityBean = gson.fromJson(content, AliyunDeviceAbilityBean.class);
                if (aliyunDeviceAbilityBean == null)
                    return null;
                deviceAbilityBean.AliyunDeviceAbilityBeanToDeviceAbilityBean(aliyunDeviceAbilityBean);
                parcelable = deviceAbilityBean;
                break;
            // Decoded directly. A null from Gson passes through unchanged as the result.
            case 65636://检查固件版本
                FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = gson.fromJson(content, FirmwareUpgradeCheckBean.class);
                parcelable = firmwareUpgradeCheckBean;
                break;
            case 65637://下载固件版本
                FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = gson.fromJson(content, FirmwareUpgradeProgressBean.class);
                parcelable = firmwareUpgradeProgressBean;
                break;
            // Four codes return the same child-firmware bean. Gson ignores JSON fields the bean
            // lacks, so the four replies can differ in extra fields without breaking the decode.
            case 20582:
            case 20583:
            case 20586:
            case 20587://子设备固件版本
                FirmwareChildSupportBean firmwareChildSupportBean1 = gson.fromJson(content, FirmwareChildSupportBean.class);
                parcelable = firmwareChildSupportBean1;
                break;
            // Both progress codes decode into the same bean type, straight from the whole content.
            case 20584:
            case 20585://子设备固件升级进度
                FirmwareChildProgressBean firmwareChildProgressBean = gson.fromJson(content, FirmwareChildProgressBean.class);
                parcelable = firmwareChildProgressBean;
                break;
            // The single-card query and the all-card query below decode into different beans. The
            // collection bean is used only for 65656.
            case 65588://获取网卡信息
                NetCardInfoBean netCardInfoBean = gson.fromJson(content, NetCardInfoBean.class);
                parcelable = netCardInfoBean;
                break;
            case 65656://获取所有网卡信息
                NetCardCollectionBean netCardCollectionBean = gson.fromJson(content, NetCardCollectionBean.class);
                parcelable = netCardCollectionBean;
                break;
            // Decoded as-is from the whole content, with no envelope unwrapping.
            case 20576:
                MinorModeBean minorModeBean2 = gson.fromJson(content, MinorModeBean.class);
                parcelable = minorModeBean2;
                break;
            // Decoded straight from the whole response into MirrorFlipbean.
            case 65667://镜像
                MirrorFlipbean mirrorFlipbean = gson.fromJson(content, MirrorFlipbean.class);
                parcelable = mirrorFlipbean;
                break;
            // This read is wrapped in an envelope. Content must be a JSON object whose ResultCode
            // is 0 and whose Payload is a JSON string. That Payload is parsed, its Data object is
            // read, and one string field of Data is decoded again as IpcOSDBean.
            case 65673://OSD叠加信息获取
                JSONObject jsonObject;
                String payload;
                JsonObject jsonObjectRet = gson.fromJson(content, JsonObject.class);
                // A missing ResultCode and a nonzero ResultCode both end in null, so the caller
                // cannot tell them apart.
                if (jsonObjectRet.has("ResultCode")) {
                    int resultCode = jsonObjectRet.get("ResultCode").getAsInt();
                    if (resultCode == 0) {
                        // Payload is read as a string and parsed a second time, because the
                        // response carries one JSON document inside another as text.
                        payload = jsonObjectRet.get("Payload").getAsString();
                        gson = new Gson();
                        try {
                            jsonObject = new JSONObject(payload);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                            // Starts empty, so a Data object with neither key leaves an empty
                            // string. Gson returns null for empty input, which makes the result
                            // null.
                            String OSDContent = "";
                            // OSD takes priority when Data carries both OSD and OSDLattice.
                            if (jsonObject1.has("OSD")) {
                                OSDContent = jsonObject1.getString("OSD");
                            } else if (jsonObject1.has("OSDLattice")) {
                                OSDContent = jsonObject1.getString("OSDLattice");
                            }
                            // The same IpcOSDBean type is used whether the text came from OSD or
                            // from OSDLattice.
                            parcelable = gson.fromJson(OSDContent, IpcOSDBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return null;
                        }

                    } else
                        return null;
                } else
                    return null;
                break;
            // Shared path for many codes. The whole content is parsed with org.json, its Payload
            // string is decoded as OSDPayloadBean, and setHeaderResult runs on the bean before it
            // is returned. No ResultCode check happens first, so a failed reply still goes through
            // this path.
            case 20633:
            case 20569:
            case 20571:
            case 20572:
            case 20573:
            case 20574:
            case 20575:
            case 20591:
            case 20592:
            case 20594:
            case 65674:
            case 65710:
            case 65712:
            case 65714:
            case 65715:
            case 65716:
            case 66305:
            case 66309://OSD叠加信息设置
                try {
                    jsonObject = new JSONObject(content);
                    // getString throws when Payload is absent. That exception is caught below and
                    // gives a null result.
                    payload = jsonObject.getString("Payload");
                    gson = new Gson();
                    OSDPayloadBean osdBean = gson.fromJson(payload, OSDPayloadBean.class);
                    // The bean's own post-decode step runs before the bean is stored as the
                    // result, so callers receive it with setHeaderResult already applied.
                    osdBean.setHeaderResult();
                    parcelable = osdBean;
                } catch (JSONException e) {
                    e.printStackTrace();
                    parcelable = null;
                }
                break;
            // The only case that wraps its first Gson decode in a catch. Malformed lattice content
            // therefore gives null instead of an exception.
            case 20598:
                try {
                    OsdLatticeBean osdLatticeBean = gson.fromJson(content, OsdLatticeBean.class);
                    parcelable = osdLatticeBean;
                } catch (Exception e) {
                    e.printStackTrace();
                    parcelable = null;
                }
                break;
            case 35://获取通道高级配置
                // Code 35 decodes the whole response into VideoeffectBean, with no envelope.
                parcelable = gson.fromJson(content, VideoeffectBean.class);
                break;
            case 65590://获取时间配置参数
                // Decoded straight from the whole content into TimeSetBean.
                TimeSetBean timeSetBean = gson.fromJson(content, TimeSetBean.class);
                parcelable = timeSetBean;
                break;
            case 65649://夏令时获取
                DaylightSavingTimeBean daylightSavingTimeBean = gson.fromJson(content, DaylightSavingTimeBean.class);
                parcelable = daylightSavingTimeBean;
                try{
                    // The start day is fully parsed before the stop day. A failure in any of the
                    // four calls skips the ones after it, so the stop day can stay unparsed while
                    // the start day is done. A null decode also throws here and is swallowed, and
                    // parcelable is then null.
                    daylightSavingTimeBean.getStartDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStartDay().parseTime();
                    daylightSavingTimeBean.getStopDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStopDay().parseTime();
                }catch (Exception e){
                    //解析失败时仍返回原始数据
                }
                break;
            // Uses the same envelope as the OSD read, but the whole Data object is turned back
            // into text with toString and decoded as DriveSetBean. With no ResultCode at all, the
            // case breaks and returns the still-null parcelable. A nonzero code returns null
            // directly.
            case 65713://硬盘获取
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (jsonObjectRet.has("ResultCode")) {
                    int resultCode = jsonObjectRet.get("ResultCode").getAsInt();
                    if (resultCode == 0) {
                        payload = jsonObjectRet.get("Payload").getAsString();
                        gson = new Gson();
                        try {
                            JSONObject jsonObject2 = new JSONObject(payload);
                            // Turning Data back into text lets Gson decode only the inner object
                            // and ignore the Header around it.
                            DriveSetBean driveSetBean = gson.fromJson(jsonObject2.getJSONObject("Data").toString(), DriveSetBean.class);
                            return driveSetBean;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return null;
                        }
                    } else
                        return null;
                }
                break;
            // Two codes share LightConfigResultBean. Code 65641 below decodes into the same type
            // in its own case.
            case 20577:
            case 65648:
                LightConfigResultBean lightConfigResultBean = gson.fromJson(content, LightConfigResultBean.class);
                parcelable = lightConfigResultBean;
                break;
            case 65641:
                // A direct decode of the whole content, with no envelope handling.
                parcelable = gson.fromJson(content, LightConfigResultBean.class);
                break;
            // Same envelope-and-Data unwrapping as the disk case, decoding into
            // WifiLightConfigResultBean. A missing ResultCode breaks out with null, as there.
            case 20632:
            case 20568:
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (jsonObjectRet.has("ResultCode")) {
                    int resultCode = jsonObjectRet.get("ResultCode").getAsInt();
                    if (resultCode == 0) {
                        payload = jsonObjectRet.get("Payload").getAsString();
                        gson = new Gson();
                        try {
                            JSONObject jsonObject2 = new JSONObject(payload);
                            WifiLightConfigResultBean wifiLightConfigResultBean = gson.fromJson(jsonObject2.getJSONObject("Data").toString(), WifiLightConfigResultBean.class);
                            return wifiLightConfigResultBean;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return null;
                        }
                    } else
                        return null;
                }
                break;
            case 65565:
            case 65698://查询录像
                // Both record query codes decode the whole content into the same file list bean.
                AliyunRecordFileList aliyunRecordFileList = gson.fromJson(content, AliyunRecordFileList.class);
                parcelable = aliyunRecordFileList;
                break;
            case 65618://月查询录像
                // The month query is decoded straight from the whole response.
                parcelable = gson.fromJson(content, QueryByMonthBean.class);
                break;
            case 65699://预查询录像
                // The pre-query list is decoded straight from the whole response into its own
                // bean.
                parcelable = gson.fromJson(content, PreQueryRecordListBean.class);
                break;
            case 65580://录像计划配置获取
                // The raw schedule string comes straight from the decoded response.
                RecordPlanBean recordPlanBean = gson.fromJson(content, RecordPlanBean.class);
                parcelable = recordPlanBean;
                if (parcelable != null) {
                    // The schedule is parsed only when the bean exists and RecordSched is
                    // non-empty. An empty schedule returns the bean without that parsed form.
                    if (!TextUtils.isEmpty(recordPlanBean.getRecordSched())) {
                        recordPlanBean.parseRecordSched();
                    }
                }
                break;
            case 65570://预览能力
                // Decodes the raw preview ability and copies it into a new LiveViewAbilityBean
                // through that bean's conversion method.
                AliyunLiveViewAbilityBean aliyunLiveViewAbilityBean = gson.fromJson(content, AliyunLiveViewAbilityBean.class);
                LiveViewAbilityBean liveViewAbilityBean = new LiveViewAbilityBean();
                liveViewAbilityBean.aliyunLiveViewAbilityBeanToLiveViewAbilityBean(aliyunLiveViewAbilityBean);
                parcelable = liveViewAbilityBean;
                break;
            case 65574:
            case 65650:
            case 65655://通道能力
                // Three channel-ability codes decode into the raw bean and copy it into a new
                // ChannelAbilityBean in the same way.
                AliyunChannelAbilityBean aliyunChannelAbilityBean = gson.fromJson(content, AliyunChannelAbilityBean.class);
                ChannelAbilityBean channelAbilityBean = new ChannelAbilityBean();
                channelAbilityBean.aliyunChannelAbilityBeanToChannelAbilityBean(aliyunChannelAbilityBean);
                parcelable = channelAbilityBean;
                break;
            case 65575:
            case 65578:
            case 65651:
            case 65653://通道编码配置
                // The encode configuration is returned as the raw bean, with no conversion step.
                parcelable = gson.fromJson(content, AliyunChannelEncodeBean.class);
                break;
            case 65577:
            case 65579:
            case 65652:
            case 65654://通道编码能力
                ChannelEcondeAbilityBean channelEcondeAbilityBean = gson.fromJson(content, ChannelEcondeAbilityBean.class);
                parcelable = channelEcondeAbilityBean;
                // initMap runs only after a successful decode, so the map is built from the
                // freshly decoded fields before the bean is returned.
                if (parcelable != null) {
                    channelEcondeAbilityBean.initMap();
                }
                break;
            case 65709://音频属性获取
                // Envelope check, then the Data object is turned back into text and decoded into
                // MicrophoneVolumeBean. A missing ResultCode breaks out with null.
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (jsonObjectRet.has("ResultCode")) {
                    int resultCode = jsonObjectRet.get("ResultCode").getAsInt();
                    if (resultCode == 0) {
                        payload = jsonObjectRet.get("Payload").getAsString();
                        gson = new Gson();
                        try {
                            JSONObject jsonObject2 = new JSONObject(payload);
                            MicrophoneVolumeBean microphoneVolumeBean2 = gson.fromJson(jsonObject2.getJSONObject("Data").toString(), MicrophoneVolumeBean.class);
                            return microphoneVolumeBean2;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return null;
                        }
                    } else
                        return null;
                }
                break;
            case 65711://移动侦测获取
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                // Returns early when ResultCode is missing or nonzero, so the code below can
                // assume a successful reply with a Payload.
                if (!jsonObjectRet.has("ResultCode") || jsonObjectRet.get("ResultCode").getAsInt() != 0) {
                    return null;
                }
                payload = jsonObjectRet.get("Payload").getAsString();
                gson = new Gson();
                MotionDetectionBean motionDetectionBean = null;
                try {
                    JSONObject motionJson = new JSONObject(payload);
                    // The Data object is decoded, and then alarm time and motion scope are parsed,
                    // in that order. A JSON failure leaves the bean null, and null is returned.
                    motionDetectionBean = gson.fromJson(motionJson.getJSONObject("Data").toString(), MotionDetectionBean.class);
                    if (motionDetectionBean != null) {
                        motionDetectionBean.parseAlarmTime();
                        motionDetectionBean.parseMotionScope();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return motionDetectionBean;
            case 20745://智能监测获取设置
                // The reply names a LinkType and carries a matching object. Type 1 reads AudioCfg,
                // type 2 reads LightCfg and type 3 reads LinkageCfg. Any other type, or a missing
                // LinkType, gives null.
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (jsonObjectRet.has("LinkType")) {
                    int LinkType = jsonObjectRet.get("LinkType").getAsInt();
                    switch (LinkType) {
                        case 1:
                            // Gson decodes straight from the nested JsonObject, so nothing is
                            // turned back into text. parseArray then runs on the bean before it is
                            // stored.
                            AudioCfgLinkConfigPersonBean audioCfgLinkConfigPersonBean = gson.fromJson(jsonObjectRet.getAsJsonObject("AudioCfg"), AudioCfgLinkConfigPersonBean.class);
                            audioCfgLinkConfigPersonBean.parseArray();
                            parcelable = audioCfgLinkConfigPersonBean;
                            break;
                        case 2:
                            // The light bean here runs parseRecordSched, while the matching branch
                            // of 20738 calls parseArray on its bean.
                            LightCfgLinkConfigPersonBean lightCfgLinkConfigPersonBean = gson.fromJson(jsonObjectRet.getAsJsonObject("LightCfg"), LightCfgLinkConfigPersonBean.class);
                            lightCfgLinkConfigPersonBean.parseRecordSched();
                            parcelable = lightCfgLinkConfigPersonBean;
                            break;
                        case 3:
                            LinkageCfgLinkConfigPersonBean linkageCfgLinkConfigPersonBean = gson.fromJson(jsonObjectRet.getAsJsonObject("LinkageCfg"), LinkageCfgLinkConfigPersonBean.class);
                            linkageCfgLinkConfigPersonBean.parseArray();
                            parcelable = linkageCfgLinkConfigPersonBean;
                            break;
                        default:
                            return null;
                    }
                } else {
                    return null;
                }
                break;
            case 20738://联动报警获取
                // Same LinkType dispatch as 20745, but it builds the non-person variants of the
                // beans. Each of them runs parseArray.
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (jsonObjectRet.has("LinkType")) {
                    int LinkType = jsonObjectRet.get("LinkType").getAsInt();
                    switch (LinkType) {
                        case 1:
                            AudioCfgLinkConfigBean audioCfgLinkConfigBean = gson.fromJson(jsonObjectRet.getAsJsonObject("AudioCfg"), AudioCfgLinkConfigBean.class);
                            audioCfgLinkConfigBean.parseArray();
                            parcelable = audioCfgLinkConfigBean;
                            break;
                        case 2:
                            LightCfgLinkConfigBean lightCfgLinkConfigBean = gson.fromJson(jsonObjectRet.getAsJsonObject("LightCfg"), LightCfgLinkConfigBean.class);
                            lightCfgLinkConfigBean.parseArray();
                            parcelable = lightCfgLinkConfigBean;
                            break;
                        case 3:
                            LinkageCfgLinkConfigBean linkageCfgLinkConfigBean = gson.fromJson(jsonObjectRet.getAsJsonObject("LinkageCfg"), LinkageCfgLinkConfigBean.class);
                            linkageCfgLinkConfigBean.parseArray();
                            parcelable = linkageCfgLinkConfigBean;
                            break;
                        default:
                            return null;
                    }
                } else {
                    return null;
                }
                break;
            case 20739://报警通用配置获取
                // Requires a CommonCfg object. Without it the result is null. Otherwise the
                // decoded bean runs parseArray before it is returned.
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (jsonObjectRet.has("CommonCfg")) {
                    AlarmGeneralConfigBean alarmGeneralConfigBean = gson.fromJson(jsonObjectRet.getAsJsonObject("CommonCfg"), AlarmGeneralConfigBean.class);
                    alarmGeneralConfigBean.parseArray();
                    parcelable = alarmGeneralConfigBean;
                } else {
                    return null;
                }

                break;
            case 20742://智慧防区获取配置
                // AlarmType picks which field is read. Types 1 and 2 hold array text inside a
                // string. Types 3 to 9 hold an object that Gson decodes and that then converts its
                // own stored area or line text. Any other value, or a missing AlarmType, returns
                // null.
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (jsonObjectRet.has("AlarmType")) {
                    int alarmType = jsonObjectRet.get("AlarmType").getAsInt();
                    switch (alarmType) {
                        case 1:
                            SmartLinkAreaForMotionDetectBean smartLinkAreaForMotionDetectBean = new SmartLinkAreaForMotionDetectBean();
                            // MotionDetect is read as a string that holds array text, for example
                            // "[{...}]". JsonParser then turns that text into a JsonArray for the
                            // bean.
                            String motionDetect = jsonObjectRet.get("MotionDetect").getAsString();
                            JsonArray motionDetectArray = new JsonParser().parse(motionDetect).getAsJsonArray();
                            smartLinkAreaForMotionDetectBean.praseArray(motionDetectArray);
                            parcelable = smartLinkAreaForMotionDetectBean;
                            break;
                        case 2:
                            SmartLinkAreaForVideoHideBean smartLinkAreaForVideoHideBean = new SmartLinkAreaForVideoHideBean();
                            String videoHide = jsonObjectRet.get("VideoHide").getAsString();
                            JsonArray videoHideArray = new JsonParser().parse(videoHide).getAsJsonArray();
                            smartLinkAreaForVideoHideBean.praseArray(videoHideArray);
                            parcelable = smartLinkAreaForVideoHideBean;
                            break;
                        case 3:
                            // Types 3 and 5 to 8 all share SmartLinkAreaBean and differ only in
                            // the field they read. Each runs detectAreaStrToBean after decoding.
                            SmartLinkAreaBean smartLinkAreaBean = gson.fromJson(jsonObjectRet.getAsJsonObject("RegionalInvasion"), SmartLinkAreaBean.class);
                            smartLinkAreaBean.detectAreaStrToBean();
                            parcelable = smartLinkAreaBean;
                            break;
                        case 4:
                            SmartLinkAreaForTraverseDetectBean smartLinkLineForTraverseDetectBean = gson.fromJson(jsonObjectRet.getAsJsonObject("TraverseDetect"), SmartLinkAreaForTraverseDetectBean.class);
                            // Type 4 is the only one that converts a detect line rather than an
                            // area.
                            smartLinkLineForTraverseDetectBean.detectLineStrToBean();
                            parcelable = smartLinkLineForTraverseDetectBean;
                            break;
                        case 5:
                            SmartLinkAreaBean smartLinkAreaBean1 = gson.fromJson(jsonObjectRet.getAsJsonObject("PersonStaying"), SmartLinkAreaBean.class);
                            smartLinkAreaBean1.detectAreaStrToBean();
                            parcelable = smartLinkAreaBean1;
                            break;
                        case 6:
                            SmartLinkAreaBean smartLinkAreaBean2 = gson.fromJson(jsonObjectRet.getAsJsonObject("PersonAbsent"), SmartLinkAreaBean.class);
                            smartLinkAreaBean2.detectAreaStrToBean();
                            parcelable = smartLinkAreaBean2;
                            break;
                        case 7:
                            SmartLinkAreaBean smartLinkAreaBean3 = gson.fromJson(jsonObjectRet.getAsJsonObject("ParkingViolation"), SmartLinkAreaBean.class);
                            smartLinkAreaBean3.detectAreaStrToBean();
                            parcelable = smartLinkAreaBean3;
                            break;
                        case 8:
                            SmartLinkAreaBean smartLinkAreaBean4 = gson.fromJson(jsonObjectRet.getAsJsonObject("VehicleRetrograde"), SmartLinkAreaBean.class);
                            smartLinkAreaBean4.detectAreaStrToBean();
                            parcelable = smartLinkAreaBean4;
                            break;
                        case 9:
                            // Type 9 uses its own person-detect bean and converts it with
                            // areaStrToBean.
                            SmartLinkAreaForPersonDetectBean smartLinkAreaForPersonDetectBean = gson.fromJson(jsonObjectRet.getAsJsonObject("PersonDetect"), SmartLinkAreaForPersonDetectBean.class);
                            smartLinkAreaForPersonDetectBean.areaStrToBean();
                            parcelable = smartLinkAreaForPersonDetectBean;
                            break;
                        default:
                            return null;
                    }
                } else {
                    return null;
                }
                break;
            case 20593://OSD叠加获取
                // NVR OSD read. After the envelope check, the OSD string from Data is decoded into
                // NvrOSDBean.
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (jsonObjectRet.has("ResultCode") && jsonObjectRet.get("ResultCode").getAsInt() == 0) {
                    payload = jsonObjectRet.get("Payload").getAsString();
                    gson = new Gson();
                    try {
                        jsonObject = new JSONObject(payload);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                        // A Data object without OSD passes an empty string, and Gson turns that
                        // into null. Every path in this case returns, so control never falls
                        // through to the next case.
                        NvrOSDBean nvrOSDBean = gson.fromJson(jsonObject1.has("OSD") ? jsonObject1.getString("OSD") : "", NvrOSDBean.class);
                        return nvrOSDBean;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }

                } else
                    return null;
            case 65586://通道列表
                // Decoded straight from the whole response into ChannelListInfoBean.
                ChannelListInfoBean channelListInfoBean = gson.fromJson(content, ChannelListInfoBean.class);
                parcelable = channelListInfoBean;
                break;
            case 1048704://refresh wifi info
                WifIChangeBean wIFiChangeBean = gson.fromJson(content, WifIChangeBean.class);
                parcelable = wIFiChangeBean;
                break;
            case 1048705://changewifi
                // Decodes into FacePicBean, whatever the label above says.
                FacePicBean facePicBean = gson.fromJson(content, FacePicBean.class);
                parcelable = facePicBean;
                break;
            case 1048706://VIDEO_MANAGE_GET
                // From here on, many cases share one guard. Content is decoded as
                // TransControlv2ResultBean, and null is returned when that bean is null, its
                // ResultCode is nonzero, or its Payload is empty. Only after that is the Payload
                // string decoded into the target bean.
                TransControlv2ResultBean transControlv2ResultBean = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean == null || transControlv2ResultBean.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean.getPayload())) {
                    return null;
                }
                // Payload holds the inner JSON as text, so it is decoded a second time into
                // VideoManageBean.
                parcelable = gson.fromJson(transControlv2ResultBean.getPayload(), VideoManageBean.class);
                break;
            case 1048707://VIDEO_MANAGE_SET
                // Set-style replies decode the Payload as PersonResultBean.DataBeanX and return a
                // fresh ResultBean with that payload's header code. The caller therefore sees the
                // device's own code, not the outer transport code, which the guard has already
                // forced to 0.
                TransControlv2ResultBean transControlv2ResultBean1 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean1 == null || transControlv2ResultBean1.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean1.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean1 = gson.fromJson(transControlv2ResultBean1.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean = new ResultBean();
                // If the payload has no Header, getHeader gives nothing usable, so this line
                // relies on the device always sending a Header in set replies.
                resultBean.setCode(personResultBean1.getHeader().getCode());
                return resultBean;

            case 1048708://VIDEO_MANAGE_SDFORMAT
                // Same header-code extraction as the video manage set reply.
                TransControlv2ResultBean transControlv2ResultBean11 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean11 == null || transControlv2ResultBean11.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean11.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean11 = gson.fromJson(transControlv2ResultBean11.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean1 = new ResultBean();
                resultBean1.setCode(personResultBean11.getHeader().getCode());
                return resultBean1;
            case 1048709://OSD_CONFIG_GET
                // After the shared guard, the Payload text is decoded into OsdConfigBean.
                TransControlv2ResultBean transControlv2ResultBean2 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean2 == null || transControlv2ResultBean2.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean2.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean2.getPayload(), OsdConfigBean.class);
                break;
            case 1048710://OSD_CONFIG_SET
                // Returns only the device header code. The rest of the payload is not kept.
                TransControlv2ResultBean transControlv2ResultBean20 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean20 == null || transControlv2ResultBean20.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean20.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean10 = gson.fromJson(transControlv2ResultBean20.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean10 = new ResultBean();
                resultBean10.setCode(personResultBean10.getHeader().getCode());
                return resultBean10;
            case 1048711://ALARM_CONFIG_GET
                // After the shared guard, the Payload text is decoded into AlarmConfigBean.
                TransControlv2ResultBean transControlv2ResultBean3 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean3 == null || transControlv2ResultBean3.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean3.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean3.getPayload(), AlarmConfigBean.class);
                break;
            case 1048712://ALARM_CONFIG_SET
                // Same header-code extraction as the other set replies.
                TransControlv2ResultBean transControlv2ResultBean21 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean21 == null || transControlv2ResultBean21.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean21.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean21 = gson.fromJson(transControlv2ResultBean21.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean21 = new ResultBean();
                resultBean21.setCode(personResultBean21.getHeader().getCode());
                return resultBean21;
            case 1048713://AUDIO_SET
                // Same header-code extraction as the other set replies.
                TransControlv2ResultBean transControlv2ResultBean12 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean12 == null || transControlv2ResultBean12.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean12.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean22 = gson.fromJson(transControlv2ResultBean12.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean12 = new ResultBean();
                resultBean12.setCode(personResultBean22.getHeader().getCode());
                return resultBean12;

            case 1048720://AUDIO_CUSTOM_SET
                // Same header-code extraction as the other set replies.
                TransControlv2ResultBean transControlv2ResultBean26 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean26 == null || transControlv2ResultBean26.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean26.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean = gson.fromJson(transControlv2ResultBean26.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean13 = new ResultBean();
                resultBean13.setCode(personResultBean.getHeader().getCode());
                return resultBean13;
            case 1048722://PRESET_GET
                // After the shared guard, the preset list in the Payload is decoded into PTZ2Bean.
                TransControlv2ResultBean transControlv2ResultBean22 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean22 == null || transControlv2ResultBean22.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean22.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean22.getPayload(), PTZ2Bean.class);
                break;
            case 1048724://PRESET_SET
                // Preset set and preset delete below build the same ResultBean from the payload
                // header code.
                TransControlv2ResultBean transControlv2ResultBean13 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean13 == null || transControlv2ResultBean13.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean13.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean2 = gson.fromJson(transControlv2ResultBean13.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean2 = new ResultBean();
                resultBean2.setCode(personResultBean2.getHeader().getCode());
                return resultBean2;
            case 1048726://PRESET_DELETE
                TransControlv2ResultBean transControlv2ResultBean14 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean14 == null || transControlv2ResultBean14.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean14.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean3 = gson.fromJson(transControlv2ResultBean14.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean3 = new ResultBean();
                resultBean3.setCode(personResultBean3.getHeader().getCode());
                return resultBean3;
            case 65689://巡航列表获取
                // The cruise list uses the ResultCode and Payload envelope with Data unwrapping.
                // Unlike most cases, it also catches any other exception from the inner decode and
                // returns null.
                JsonObject result = gson.fromJson(content, JsonObject.class);

                if (!result.has("ResultCode") || result.get("ResultCode").getAsInt() != 0) {
                    return null;
                }
                String cruiseList = result.get("Payload").getAsString();
                Gson gsonCruiseList = new Gson();
                JSONObject jsonObjectCruiseList;
                try {
                    jsonObjectCruiseList = new JSONObject(cruiseList);
                    // Turns Data back into text so Gson decodes only that level into
                    // CruiseListBean.
                    return gsonCruiseList.fromJson(jsonObjectCruiseList.getJSONObject("Data").toString(), CruiseListBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

            case 65690:
            case 65692:
            case 65693://单条巡航
                // The three single-cruise codes decode the Payload string directly as Cruise, with
                // no Data level in between.
                JsonObject result1 = gson.fromJson(content, JsonObject.class);

                if (!result1.has("ResultCode") || result1.get("ResultCode").getAsInt() != 0) {
                    return null;
                }
                String cruise = result1.get("Payload").getAsString();
                Gson gsonCruise = new Gson();
                Cruise cruiseBean = gsonCruise.fromJson(cruise, Cruise.class);
                return cruiseBean;

            case 66560://GET_ALARM_SUPPORT
                // Capability check. The Payload's Data.DeviceTypeString must contain "ipc_guard"
                // to get a ResultBean with code 1. Any other or missing type returns null, so null
                // here covers both an unsupported device and a failed reply.
                TransControlv2ResultBean transControlv2ResultBeanSupport = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBeanSupport == null || transControlv2ResultBeanSupport.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBeanSupport.getPayload())) {
                    return null;
                }
                try {
                    jsonObject = new JSONObject(transControlv2ResultBeanSupport.getPayload());
                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                    // optString gives an empty string when the key is missing, so the isEmpty
                    // check handles the absence without throwing.
                    String DeviceType = jsonObject1.optString("DeviceTypeString");
                    if (!TextUtils.isEmpty(DeviceType) && DeviceType.contains("ipc_guard")) {
                        ResultBean resultBean111 = new ResultBean();
                        resultBean111.setCode(1);
                        return resultBean111;
                    } else return null;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            case 66562://SET_ALARM_ON
            case 66563://SET_ALARM_OFF
                // Both alarm switch replies return a ResultBean whose code is the outer
                // ResultCode. The guard has already required that code to be 0, so a returned bean
                // always carries 0.
                TransControlv2ResultBean transControlv2ResultBean4 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean4 == null || transControlv2ResultBean4.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean4.getPayload())) {
                    return null;
                }
                ResultBean resultBean4 = new ResultBean();
                resultBean4.setCode(transControlv2ResultBean4.getResultCode());
                return resultBean4;
            case 1048849://GET_VIDEO_HIDE
                TransControlv2ResultBean transControlv2ResultBean5 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean5 == null || transControlv2ResultBean5.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean5.getPayload())) {
                    return null;
                }
                // After the shared guard, the Payload text is decoded into VideohideBean.
                parcelable = gson.fromJson(transControlv2ResultBean5.getPayload(), VideohideBean.class);
                break;
            case 1048848://GET_VIDEOHIDE_ENABLE
                // Reads the inner Result first. A nonzero value becomes the code unchanged. When
                // Result is 0, the List under Data is scanned, and the first entry with an EBike
                // key sets code 0. If no entry has it, or any parse error occurs, the code is 1.
                // Example: Result 0 with List [{"DetectPerson":...},{"EBike":...}] stops at index
                // 1 with code 0.
                TransControlv2ResultBean transControlv2ResultBean7 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean7 == null || transControlv2ResultBean7.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean7.getPayload())) {
                    return null;
                }
                ResultBean resultBean6 = null;
                try {
                    JSONObject dataPostJ = new JSONObject(transControlv2ResultBean7.getPayload());
                    // optInt gives 0 when Result is absent, so a payload without Result goes on to
                    // the List scan.
                    int result2 = dataPostJ.optInt("Result");
                    if (result2 != 0) {
                        resultBean6 = new ResultBean();
                        resultBean6.setCode(result2);
                    } else {
                        JSONArray fList = dataPostJ.getJSONObject("Data").getJSONArray("List");

                        for (int i = 0; i < fList.length(); i++) {
                            JSONObject jsonObject2 = fList.getJSONObject(i);
                            if (jsonObject2.has("EBike")) {
                                resultBean6 = new ResultBean();
                                resultBean6.setCode(0);
                                break;
                            }
                        }
                        // Reached when the loop found no EBike key, including the case of an empty
                        // List.
                        if (resultBean6 == null) {
                            resultBean6 = new ResultBean();
                            resultBean6.setCode(1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, such as Data or List missing, is reported as code 1 rather than
                    // null.
                    resultBean6 = new ResultBean();
                    resultBean6.setCode(1);
                }
                return resultBean6;
            case 65924://GET_SMART_ABILITY
                // Builds a VoiceAlarmLinkBean listing every detection kind the device reports.
                // resultcode is 1 when Result is nonzero or parsing fails. Otherwise it is 0 and
                // the list is attached.
                TransControlv2ResultBean transControlv2ResultBean8 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean8 == null || transControlv2ResultBean8.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean8.getPayload())) {
                    return null;
                }
                // Builds one AlarmLinkBean for each detection key a List entry has, setting its
                // label, type and check flag from that key. The DetectLinkType numbers
                // follow the key order and skip 14, 18, 19 and 20.
                VoiceAlarmLinkBean voiceAlarmLinkBean = null;
                try {
                    JSONObject dataPostJ = new JSONObject(transControlv2ResultBean8.getPayload());
                    int result2 = dataPostJ.optInt("Result");
                    // The bean is created before the Result check, so a nonzero Result still
                    // returns a bean, with resultcode 1 and no list set.
                    voiceAlarmLinkBean = new VoiceAlarmLinkBean();
                    if (result2 != 0) {
                        voiceAlarmLinkBean.setResultcode(1);
                    } else {
                        // Every entry of List is examined, and each entry can add several link
                        // beans.
                        JSONArray fList = dataPostJ.getJSONObject("Data").getJSONArray("List");
                        List<VoiceAlarmLinkBean.AlarmLinkBean> list = new ArrayList<>();
                        for (int i = 0; i < fList.length(); i++) {
                            JSONObject jsonObject2 = fList.getJSONObject(i);
                            // Each entry starts with one fresh AlarmLinkBean. Every matched key
                            // adds that bean to the list and then replaces it, so two keys in one
                            // entry never share an object. Example: an entry with CounterWire and
                            // SoundDetect adds types 1 and 5, in that order.
                            VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            if (jsonObject2.has("CounterWire")) {
                                // Labels come from the application's string resources through
                                // SeeApplication, so this case reads those resources as it runs.
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string1));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(1);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("DetectWire")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string2));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(2);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            // Either key gives a single type 3 bean, never two, even when both
                            // keys are present.
                            if (jsonObject2.has("DetectRegion") || jsonObject2.has("ElectronFence")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string4));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(3);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("ObjectRegion")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string5));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(4);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("SoundDetect")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string15));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(5);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("SmartMotion")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string11));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(6);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }

                            if (jsonObject2.has("VideoDiagnose")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string14));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(7);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("DetectFire")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string13));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(8);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("DetectPlate")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string12));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(9);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("DetectFace")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string16));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(10);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            //retrogradeEvent
                            if (jsonObject2.has("Retrograde")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string7));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(11);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("HighDensity")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string8));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(12);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("MaxHeight")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string9));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(13);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }

                            // ScenceChange maps to type 15, so no key in this chain produces 14.
                            if (jsonObject2.has("ScenceChange")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string10));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(15);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            if (jsonObject2.has("DetectPerson")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string17));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(16);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }

                            if (jsonObject2.has("DetectAbsent")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string18));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(17);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                                alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                            }
                            // EBike is the last check, so the bean is not replaced after it. The
                            // next entry starts with a new bean from the loop.
                            if (jsonObject2.has("EBike")) {
                                alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string19));
                                alarmLinkBean.setAlarmTimeType(1);
                                alarmLinkBean.setDetectLinkType(21);
                                alarmLinkBean.setCheck(false);
                                list.add(alarmLinkBean);
                            }
                        }
                        // resultcode 0 and the list are set only after every entry has been
                        // scanned. An empty List gives resultcode 0 with an empty list.
                        voiceAlarmLinkBean.setResultcode(0);
                        voiceAlarmLinkBean.setAlarmLinkList(list);
                    }
                } catch (Exception e) {
                    // Any exception, including a missing Data or List, drops the partial list and
                    // returns a new bean with resultcode 1.
                    e.printStackTrace();
                    voiceAlarmLinkBean = new VoiceAlarmLinkBean();
                    voiceAlarmLinkBean.setResultcode(1);
                }
                return voiceAlarmLinkBean;
            case 65926://GET_ALARM_LINK
                // Alarm link settings decode the Payload into PersonLinkBean. The EBike link and
                // generic link reads below use the same type.
                TransControlv2ResultBean transControlv2ResultBean23Person1 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23Person1 == null || transControlv2ResultBean23Person1.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23Person1.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23Person1.getPayload(), PersonLinkBean.class);
                break;
            case 65793:
            case 65800://SET_PERSON_CONFIG
            case 65808://SET_EBIKE_LINK_CONFIG
            case 65925://SET_ALARM_LINK
                // These set replies are decoded whole as PersonResultBean with no envelope guard,
                // so a nonzero ResultCode still produces a bean.
                parcelable = gson.fromJson(content, PersonResultBean.class);
                break;
            case 1048850://SET_VIDEO_HIDE
                // Same header-code extraction as the other set replies.
                TransControlv2ResultBean transControlv2ResultBean15 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean15 == null || transControlv2ResultBean15.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean15.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean5 = gson.fromJson(transControlv2ResultBean15.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean7 = new ResultBean();
                resultBean7.setCode(personResultBean5.getHeader().getCode());
                return resultBean7;
            case 1048851://GET_VIDEO_PERSON
                // After the shared guard, the Payload text is decoded into VideoPersonBean.
                TransControlv2ResultBean transControlv2ResultBean16 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean16 == null || transControlv2ResultBean16.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean16.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean16.getPayload(), VideoPersonBean.class);
                break;
            case 1048852://SET_VIDEO_PERSON
                // Same header-code extraction as the other set replies.
                TransControlv2ResultBean transControlv2ResultBean17 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean17 == null || transControlv2ResultBean17.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean17.getPayload())) {
                    return null;
                }
                PersonResultBean.DataBeanX personResultBean6 = gson.fromJson(transControlv2ResultBean17.getPayload(), PersonResultBean.DataBeanX.class);
                ResultBean resultBean8 = new ResultBean();
                resultBean8.setCode(personResultBean6.getHeader().getCode());
                return resultBean8;
            case 66306://格式化进度
                TransControlv2ResultBean transControlv2ResultBean18 = gson.fromJson(content, TransControlv2ResultBean.class);
                // Format progress. A ResultCode of 0 with an empty Payload returns null rather
                // than an empty progress bean.
                if (transControlv2ResultBean18 == null || transControlv2ResultBean18.getResultCode() != 0) {
                    return null;
                }
                if (!TextUtils.isEmpty(transControlv2ResultBean18.getPayload())) {
                    return gson.fromJson(transControlv2ResultBean18.getPayload(), DiskFormatProgressBean.class);
                }
                return null;
            case 20596:
            case 65685:
            case 66308://GET_DISK_NVR_INFO
                // Three codes share the NVR disk shape and decode the Payload into Disk4NVRParam.
                TransControlv2ResultBean transControlv2ResultBean19 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean19 == null || transControlv2ResultBean19.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean19.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean19.getPayload(), Disk4NVRParam.class);
                break;
            case 66310://GET_DISK_NVR_PROGRESS
                // After the shared guard, the NVR format progress is decoded from the Payload.
                TransControlv2ResultBean transControlv2ResultBean23 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23 == null || transControlv2ResultBean23.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23.getPayload(), DiskFormatProgress4NVRBean.class);
                break;
            case 20595:
            case 66304://GET_DISK_INFO
                // Two codes share DiskParam after the shared guard.
                TransControlv2ResultBean transControlv2ResultBean24 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean24 == null || transControlv2ResultBean24.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean24.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean24.getPayload(), DiskParam.class);
                break;
            case 65717://GET_DRIVE
                // After the shared guard, the Payload text is decoded into GetDriveResultBean.
                TransControlv2ResultBean transControlv2ResultBean25 = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean25 == null || transControlv2ResultBean25.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean25.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean25.getPayload(), GetDriveResultBean.class);
                break;
            case 65799://GET_EBIKE_CONFIG
                // After the shared guard, the Payload text is decoded into EbikeParam.
                TransControlv2ResultBean transControlv2ResultBean23EBikeConfig = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23EBikeConfig == null || transControlv2ResultBean23EBikeConfig.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23EBikeConfig.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23EBikeConfig.getPayload(), EbikeParam.class);
                break;
            case 65810://GET_EBIKE_ENBLE
            case 65809://GET_PERSON_ENBLE
                // Shared by the EBike and person enable queries, following the same rules as
                // GET_VIDEOHIDE_ENABLE. A nonzero Result is returned as the code, a found key
                // gives 0, and a missing key or any failure gives 1.
                TransControlv2ResultBean transControlv2ResultBean8EbikeEnable = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean8EbikeEnable == null || transControlv2ResultBean8EbikeEnable.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean8EbikeEnable.getPayload())) {
                    return null;
                }
                ResultBean resultBean14 = null;
                try {
                    JSONObject dataPostJ = new JSONObject(transControlv2ResultBean8EbikeEnable.getPayload());
                    int result2 = dataPostJ.optInt("Result");

                    if (result2 != 0) {
                        resultBean14 = new ResultBean();
                        resultBean14.setCode(result2);
                    } else {
                        JSONArray fList = dataPostJ.getJSONObject("Data").getJSONArray("List");

                        for (int i = 0; i < fList.length(); i++) {
                            JSONObject jsonObject2 = fList.getJSONObject(i);
                            // The method code picks the key searched in each List entry: EBike for
                            // 65810 and DetectPerson for 65809.
                            if (jsonObject2.has(method == 65810 ? "EBike" : "DetectPerson")) {
                                resultBean14 = new ResultBean();
                                resultBean14.setCode(0);
                                break;
                            }
                        }
                        // Reached when the loop found no entry with the searched key, including
                        // the case of an empty List.
                        if (resultBean14 == null) {
                            resultBean14 = new ResultBean();
                            resultBean14.setCode(1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resultBean14 = new ResultBean();
                    resultBean14.setCode(1);
                }
                return resultBean14;
            case 65801://GET_EBIKE_LINK_CONFIG
                // The EBike link reply decodes the Payload into PersonLinkBean, as the alarm link
                // read does.
                TransControlv2ResultBean transControlv2ResultBean23EBikeLinkConfig = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23EBikeLinkConfig == null || transControlv2ResultBean23EBikeLinkConfig.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23EBikeLinkConfig.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23EBikeLinkConfig.getPayload(), PersonLinkBean.class);
                break;
            case 65792://GET_PERSON_CONFIG
                // After the shared guard, the Payload text is decoded into PersonBean.
                TransControlv2ResultBean transControlv2ResultBean23Person = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23Person == null || transControlv2ResultBean23Person.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23Person.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23Person.getPayload(), PersonBean.class);
                break;
            case 65794://GET_SOUND_CONFIG
                // After the shared guard, the Payload text is decoded into PersonSoundBean.
                TransControlv2ResultBean transControlv2ResultBean23SoundConfig = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23SoundConfig == null || transControlv2ResultBean23SoundConfig.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23SoundConfig.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23SoundConfig.getPayload(), PersonSoundBean.class);
                break;
            case 65859://GET_DEVICE_VOICE
                // After the shared guard, the Payload text is decoded into AudioBean.
                TransControlv2ResultBean transControlv2ResultBean23Voice = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23Voice == null || transControlv2ResultBean23Voice.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23Voice.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23Voice.getPayload(), AudioBean.class);
                break;
            case 65795://GET_LINK_CONFIG
                // After the shared guard, the Payload text is decoded into PersonLinkBean.
                TransControlv2ResultBean transControlv2ResultBean23Link = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23Link == null || transControlv2ResultBean23Link.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23Link.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23Link.getPayload(), PersonLinkBean.class);
                break;
            case 65796://SET_LINK_CONFIG
                // Decoded whole as PersonResultBean with no guard, like the other set replies in
                // the group above.
                parcelable = gson.fromJson(content, PersonResultBean.class);
                break;
            case 65921://SET_VOICE_LINK
                // Decoded whole as PersonResultBean, so the outer ResultCode stays visible to the
                // caller.
                parcelable = gson.fromJson(content, PersonResultBean.class);
                break;
            case 65920://GET_VOICE_LINK
                // After the shared guard, the Payload text is decoded into VoiceLinkTimeBean.
                TransControlv2ResultBean transControlv2ResultBean23VoiceLink = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23VoiceLink == null || transControlv2ResultBean23VoiceLink.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23VoiceLink.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23VoiceLink.getPayload(), VoiceLinkTimeBean.class);
                break;
            case 65907://QUERY_MESSAGE_STATUS
                // Decoded straight from the whole response into QueryMessageStatusBean.
                parcelable = gson.fromJson(content, QueryMessageStatusBean.class);
                break;
            case 65923://SET_VOICE_CONFIG
                TransControlv2ResultBean transControlv2ResultBean23SetVoiceConfig = gson.fromJson(content, TransControlv2ResultBean.class);
                // Only a null decode returns null. The bean's code is the outer ResultCode as
                // received, so a nonzero device code is passed on to the caller.
                if (transControlv2ResultBean23SetVoiceConfig == null) {
                    return null;
                }
                ResultBean resultBean92 = new ResultBean();
                resultBean92.setCode(transControlv2ResultBean23SetVoiceConfig.getResultCode());
                parcelable = resultBean92;
                break;
            case 65922://GET_VOICE_CONFIG
                String payloadResultList = "";
                try {
                    JSONObject payloadJ = new JSONObject(content);
                    // When content has a ResultCode and a ResList that is an array, a new object
                    // is built with the same ResultCode and with ResList turned into its JSON
                    // text, so ResList reaches Gson as a string. Example:
                    // {"ResultCode":0,"ResList":[1,2]} becomes {"ResultCode":0,"ResList":"[1,2]"}.
                    if (payloadJ.has("ResultCode") && payloadJ.has("ResList") && (payloadJ.get("ResList") instanceof JSONArray)) {
                        //ResList转成字符串后再交给gson解析
                        JSONObject dataJ = new JSONObject();
                        dataJ.put("ResultCode", payloadJ.get("ResultCode"));
                        dataJ.put("ResList", payloadJ.get("ResList").toString());
                        payloadResultList = dataJ.toString();
                    }
                } catch (Exception e) {
                    // Content that is not a JSON object falls back to the raw text. Gson then
                    // decodes that text and may reject it.
                    payloadResultList = "";
                }
                // When ResList is absent or not an array, the original content is decoded
                // unchanged.
                if(TextUtils.isEmpty(payloadResultList)) {
                    payloadResultList=content;
                }
                parcelable = gson.fromJson(payloadResultList, VoiceConfigBean.class);
                break;
            case 66561://GET_ALARM_TYPE
                // After the shared guard, the Payload text is decoded into AlarmGetBean.
                TransControlv2ResultBean transControlv2ResultBean23GetAlarmType = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23GetAlarmType == null || transControlv2ResultBean23GetAlarmType.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23GetAlarmType.getPayload())) {
                    return null;
                }
                parcelable = gson.fromJson(transControlv2ResultBean23GetAlarmType.getPayload(), AlarmGetBean.class);
                break;
            case 65860://SET_DEVICE_VOICE
                // The guard already requires ResultCode 0, so the returned bean always carries
                // code 0.
                TransControlv2ResultBean transControlv2ResultBean23SetVoice = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBean23SetVoice == null || transControlv2ResultBean23SetVoice.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBean23SetVoice.getPayload())) {
                    return null;

                }
                ResultBean resultBean9 = new ResultBean();
                resultBean9.setCode(transControlv2ResultBean23SetVoice.getResultCode());
                parcelable = resultBean9;
                break;
            case 20570://通道名称获取
                // Channel name read. After the envelope check, the Data object is decoded whole
                // into ChannelNvrName.
                JsonObject result11 = gson.fromJson(content, JsonObject.class);

                if (!result11.has("ResultCode") || result11.get("ResultCode").getAsInt() != 0) {
                    return null;
                }
                payload = result11.get("Payload").getAsString();
                gson = new Gson();
                try {

                    jsonObject = new JSONObject(payload);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                    ChannelNvrName channelNvrName = gson.fromJson(jsonObject1.toString(), ChannelNvrName.class);
                    return channelNvrName;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            //NVR
            case 65686:
                // Same envelope and Data decoding, producing NVRChildDeviceInfoBean.
                JsonObject result12 = gson.fromJson(content, JsonObject.class);

                if (!result12.has("ResultCode") || result12.get("ResultCode").getAsInt() != 0) {
                    return null;
                }
                payload = result12.get("Payload").getAsString();
                gson = new Gson();
                JSONObject jsonObject12 = null;
                try {

                    jsonObject = new JSONObject(payload);
                    jsonObject12 = jsonObject.getJSONObject("Data");
                    NVRChildDeviceInfoBean nvrChildDeviceInfoBean = gson.fromJson(jsonObject12.toString(), NVRChildDeviceInfoBean.class);
                    return nvrChildDeviceInfoBean;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            case 20590://布防状态获取
                // The arming-state read needs two success codes. The outer ResultCode and the
                // Payload's Header.Code must both be 0 before Data is decoded into GuardBean.
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (jsonObjectRet.has("ResultCode") && jsonObjectRet.get("ResultCode").getAsInt() == 0) {
                    payload = jsonObjectRet.get("Payload").getAsString();
                    gson = new Gson();
                    try {

                        jsonObject = new JSONObject(payload);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Header");
                        int Code = jsonObject1.getInt("Code");
                        // A nonzero header code leaves the try without returning and reaches the
                        // null return below.
                        if (Code == 0) {
                            GuardBean guardBean = gson.fromJson(jsonObject.getJSONObject("Data").toString(), GuardBean.class);
                            return guardBean;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }

                }
                return null;
            case 20769:
            case 20770://通道是否支持广播对讲
                // Both Support and TalkMode must be present, or the result is null.
                jsonObjectRet = gson.fromJson(content, JsonObject.class);
                if (!jsonObjectRet.has("Support") || !jsonObjectRet.has("TalkMode")) {
                    return null;
                }
                // Support arrives as a string holding a JSON array of flags, one per channel, so
                // it is parsed again into a JsonArray.
                JsonArray supportArray = new JsonParser().parse(jsonObjectRet.get("Support").getAsString()).getAsJsonArray();
                ChIsBroadcastTalkBean chIsBroadcastTalkBean = new ChIsBroadcastTalkBean();
                //Support中值为1的下标(从1开始)即支持的通道
                ArrayList<Integer> supportList = new ArrayList<>();
                if (supportArray != null) {
                    for (int i = 0; i < supportArray.size(); i++) {
                        // Each flag equal to 1 adds its index plus one to the list. Example:
                        // "[1,0,1]" gives channels 1 and 3.
                        if (supportArray.get(i).getAsInt() == 1) {
                            supportList.add(i + 1);
                        }
                    }
                }
                chIsBroadcastTalkBean.setSupport(supportList);
                chIsBroadcastTalkBean.setTalkMode(jsonObjectRet.get("TalkMode").getAsInt());
                return chIsBroadcastTalkBean;
            case 20771://SET_SIMPLE_RECOVERY
            case 20772://SET_FULL_RECOVERY
                // A recovery reply may carry either a Header object or a bare Result. Header is
                // tried first, and -1 marks a payload with neither. Both tests are substring
                // checks on the raw text.
                TransControlv2ResultBean transControlv2ResultBeanRecovery = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBeanRecovery == null || transControlv2ResultBeanRecovery.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBeanRecovery.getPayload())) {
                    return null;
                }
                String recoveryPayload = transControlv2ResultBeanRecovery.getPayload();
                int recoveryCode = -1;
                if (recoveryPayload.contains("Header")) {
                    recoveryCode = gson.fromJson(recoveryPayload, PersonResultBean.DataBeanX.class).getHeader().getCode();
                } else if (recoveryPayload.contains("Result")) {
                    // Parsed outside any try, so a malformed payload here throws the method's
                    // declared JSONException.
                    recoveryCode = new JSONObject(recoveryPayload).optInt("Result");
                }
                ResultBean recoveryResultBean = new ResultBean();
                recoveryResultBean.setCode(recoveryCode);
                return recoveryResultBean;
            case 20773://SET_CHANNEL_RESTART
                // The restart reply reads only a bare Result. If that word is missing from the
                // payload, the code is -1. Example: {"Result":2} gives code 2.
                TransControlv2ResultBean transControlv2ResultBeanRestart = gson.fromJson(content, TransControlv2ResultBean.class);
                if (transControlv2ResultBeanRestart == null || transControlv2ResultBeanRestart.getResultCode() != 0 || TextUtils.isEmpty(transControlv2ResultBeanRestart.getPayload())) {
                    return null;
                }
                String restartPayload = transControlv2ResultBeanRestart.getPayload();
                // Also parsed outside any try, so a JSONException from this line reaches the
                // caller.
                int restartCode = restartPayload.contains("Result") ? new JSONObject(restartPayload).optInt("Result") : -1;
                ResultBean restartResultBean = new ResultBean();
                restartResultBean.setCode(restartCode);
                return restartResultBean;
        }
        // Reached by the cases that break, and by codes with no matching case, which leave
        // parcelable null.
        return parcelable;
    }


}
