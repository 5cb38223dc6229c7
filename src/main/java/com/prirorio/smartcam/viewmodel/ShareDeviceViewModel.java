/*
 * Relays the results of device-sharing network calls to the share screens, and builds the request
 * payloads for those calls. Public methods turn device, user and rule beans into JSON rule arrays
 * and hand them to ShareController or DeviceListController, passing this object as the
 * HttpResultCallBack. Replies come back through CallBack, keyed by msg.what, where msg.arg1 of 0
 * means success. CallBack unpacks the ParcelablePoolObject bundle and updates DeviceListController
 * caches when a reply carries rules or child devices. It then posts a new Message, usually with
 * the same what code, to LiveDataBusController under the ShareDeviceFragment or
 * ShareDeviceWithInitiativeFragment key. Two replies start a follow-up request: a 65553 success
 * submits sharing rules with the returned qrKey, and a 65561 success removes the sharees' bindings
 * through deletShareDeviceAliyun.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoHasPageResultBean;
import com.prirorio.smartcam.bean.EditRuleInfo;
import com.prirorio.smartcam.bean.HttpResultQueryAccount;
import com.prirorio.smartcam.bean.HttpResultShareRuleBean;
import com.prirorio.smartcam.bean.HttpResultShareRuleListBean;
import com.prirorio.smartcam.bean.RuleInfo;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.ShareController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AliyunErrorInfoUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own HttpResultCallBack, so every request started here reports back into CallBack on
 * this instance.
 */
public class ShareDeviceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Holds the channel list from the latest 65586 success reply. It is set before the loop
     * renames the channels, so it is the same bean that loop edits. It becomes null if that reply
     * carried no bean.
     */
    private ChannelListInfoBean mChannelListInfoBean;


    @Override
    public void CallBack(Message msg) {
        // msg.obj is cast without a check, so a reply routed here must carry a
        // ParcelablePoolObject. Its Bundle holds keys such as success_msg, error_msg, error_code
        // and the original request.
        ParcelablePoolObject poolObject = (ParcelablePoolObject)msg.obj;
        Bundle data = poolObject.getData();
        Message message = null;
        switch (msg.what){
            case 65550:

                // On success the reply's data string is parsed into a paged device result. Its
                // list is sorted and cached as the children of the iotId taken back from the
                // original request's params, and then the page bean is posted.
                if(msg.arg1 == 0){
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    String bean = response.getData();
                    DeviceInfoHasPageResultBean bean1 = (DeviceInfoHasPageResultBean)JSON.parseObject(bean, DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    String iotId = (String)request.getParams().get("iotId");
                    DeviceListController.getInstance().setDeviceChild(iotId, (ArrayList) Utils.childDeviceInfoBeanSort(bean1.data));
                    message = Message.obtain(null, 65550, msg.arg1,0, bean1);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }else{
                    // Error text comes from one of three cases. A String error_msg is used as is,
                    // and an AliyunIoTResponse is mapped from its code. Anything else leaves the
                    // empty string, which is still posted with arg1 unchanged.
                    String msgString = "";
                    Object obj = data.get("error_msg");
                    if (obj instanceof String) {
                        msgString = (String) obj;
                    } else if (obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse ioTResponse = (AliyunIoTResponse) obj;
                        //错误码
                        int code = ioTResponse.getCode();
                        msgString = AliyunErrorInfoUtils.getAilyunErrorInfo(code);
                    }

                    message = Message.obtain(null, 65550, msg.arg1,0, msgString);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }
                break;

            case 65553:
                if(msg.arg1 == 0){
                    // A QR-code success does not finish the share. The rule array sent with the
                    // request comes back under the rule key and is submitted with the reply's
                    // qrKey, so the final result arrives later as a 65554 reply.
                    AliyunIoTResponse response = (AliyunIoTResponse)data.getParcelable("success_msg");
                    try {
                        String creteQrCode = data.getString("rule");
                        JSONArray rule = new JSONArray(creteQrCode);
                        JSONObject object = new JSONObject(response.getData());
                        submitSharingRules(rule,object.getString("qrKey"), 65554);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while parsing, including a missing qrKey, is posted as a
                        // failed share under 65553. arg1 is forced to 1 so the screen treats it as
                        // an error.
                        message = Message.obtain(null, 65553, 1,0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_failed));
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                    }
                }else{
                    String msgString = "";
                    Object obj = data.get("error_msg");
                    if (obj instanceof String) {
                        msgString = (String) obj;
                    } else if (obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse ioTResponse = (AliyunIoTResponse) obj;
                        //错误码
                        int code = ioTResponse.getCode();
                        msgString = AliyunErrorInfoUtils.getAilyunErrorInfo(code);
                    }
                    // Unlike the other error branches, an empty message here falls back to the
                    // QR-creation failure string.
                    if(TextUtils.isEmpty(msgString)){
                        msgString = SeeApplication.getResourcesContext().getResources().getString(R.string.creat_qr_fail);
                    }
                    message = Message.obtain(null, 65553, msg.arg1,0, msgString);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }

                break;

            case 65554:
                if(msg.arg1 == 0){
                    // The qrKey is read from the callback bundle rather than from a reply body,
                    // and it becomes the posted message object.
                    String qrKey = (String) data.get("qrKey");
                    message = Message.obtain(null, 65554, msg.arg1,0, qrKey);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }else{
                    message = Message.obtain(null, 65554, msg.arg1,0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_failed));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }
                break;


            case 65811:
                if(msg.arg1 == 0){
                    // A success posts a fixed localized string instead of any reply data.
                    message = Message.obtain(null, 65811, msg.arg1,0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose38));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }else{
                    String msgString = "";
                    Object obj = data.get("error_msg");
                    if (obj instanceof String) {
                        msgString = (String) obj;
                    } else if (obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse ioTResponse = (AliyunIoTResponse) obj;
                        //错误码
                        int code = ioTResponse.getCode();
                        msgString = AliyunErrorInfoUtils.getAilyunErrorInfo(code);
                    }
                    message = Message.obtain(null, 65811, msg.arg1,0, msgString);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }
                break;

            case 65559://修改分享规则
                if(msg.arg1 == 0){
                    // The edited rules are read back from the request that was sent. Each info
                    // entry is parsed, its times are shifted by correctTimeZone and
                    // correctWeekTimeZone, and the cached rule for that mainId and shareId pair is
                    // replaced.
                    String httpRequest = data.getString("httpRequest");
                    try {
                        List<EditRuleInfo> list = JSON.parseArray(new JSONObject(httpRequest).getString("info"),EditRuleInfo.class);
                        for(EditRuleInfo bean : list){
                            ShareRuleHasPowerBean rule = JSON.parseObject(bean.rule,ShareRuleHasPowerBean.class);
                            rule.rule.correctTimeZone();
                            rule.rule.correctWeekTimeZone();
                            DeviceListController.getInstance().editShareRule(bean.mainId,bean.shareId,rule);
                        }
                    } catch (Exception e) {
                        // If parsing fails part way, the full share-rule list for the signed-in
                        // user is requested again, with a null device array and no callback.
                        // Entries already applied stay applied.
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),null);
                    }
                    // The success message carries only the status, with no object.
                    message = Message.obtain(null, 65559, msg.arg1,0);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }else{
                    message = Message.obtain(null, 65559, msg.arg1,0, SeeApplication.getResourcesContext().getResources().getString(R.string.edit_share_failed));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }
                break;


            case 65558://获取所有设备分享权限
                if(msg.arg1 == 0){
                    HttpResultShareRuleListBean list = (HttpResultShareRuleListBean)data.get("success_msg");
                    // Builds a map from mainId to a map from shareId to rule. Rows with the same
                    // mainId and shareId are merged by adding each later row's iotId to the rule
                    // already stored. For example, rows (M,A,dev1), (M,A,dev2) and (M,B,dev1)
                    // yield M → {A: rule with dev1 and dev2, B: rule with dev1}.
                    Map<String,Map<String,ShareRuleHasPowerBean>> map = new HashMap<>();
                    for( HttpResultShareRuleBean shareRuleBean : list.list){
                        Map<String,ShareRuleHasPowerBean> map1 = new HashMap<>();
                        //修正规则时区
                        shareRuleBean.getShareRuleHasPowerBean().rule.correctTimeZone();
                        shareRuleBean.getShareRuleHasPowerBean().rule.correctWeekTimeZone();
                        if(shareRuleBean.getShareRuleHasPowerBean().sharelist != null){
                            // The sharee list is sorted in place when present, so its element type
                            // must be Comparable.
                            Collections.sort(shareRuleBean.getShareRuleHasPowerBean().sharelist);
                        }
                        // The sharee's identity is recorded for every row, including rows merged
                        // into an existing entry.
                        DeviceListController.getInstance().addUidIdentity(shareRuleBean.getShareId(), shareRuleBean.getShareIdentity());
                        // On the first row for a main device, and on later rows for a new sharee,
                        // the row's own iotId is added to its rule before storing.
                        if(map.get(shareRuleBean.getMainId()) == null){//map中没有主设备
                            map1.put(shareRuleBean.getShareId(),shareRuleBean.getShareRuleHasPowerBean());
                            shareRuleBean.getShareRuleHasPowerBean().addChildIotid(shareRuleBean.getIotId());
                            map.put(shareRuleBean.getMainId(),map1);
                        }else{
                            Map<String,ShareRuleHasPowerBean> map2 = map.get(shareRuleBean.getMainId());
                            ShareRuleHasPowerBean bean = map2.get(shareRuleBean.getShareId());
                            if(bean != null){//此人已经在此主设备的分享列表中
                                bean.addChildIotid(shareRuleBean.getIotId());
                            }else{//此人未在在此主设备的分享列表中
                                shareRuleBean.getShareRuleHasPowerBean().addChildIotid(shareRuleBean.getIotId());
                                map2.put(shareRuleBean.getShareId(),shareRuleBean.getShareRuleHasPowerBean());
                            }
                        }
                    }
                    // The whole map is handed over in one call after all rows are processed. The
                    // posted message carries only the status, in arg1.
                    DeviceListController.getInstance().addDeviceRule(map);
                    message = Message.obtain(null, 65558, 0,0);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }else{
                    message = Message.obtain(null, 65558, 1,0);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }
                break;

            // The accounts the device is bound to, by identity: the names of its sharees.
            case 65823:
                // Only a success posts here. Each array element maps identityId to identityAlias.
                // A JSON error stops the loop, but the accounts gathered before it, possibly none,
                // are still posted.
                if(msg.arg1 == 0){
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    Map<String, String> accounts = new HashMap<>();
                    try {
                        JSONArray array = new JSONArray(response.getData());
                        for(int i = 0; i < array.length(); i++){
                            accounts.put(array.getJSONObject(i).getString("identityId"), array.getJSONObject(i).getString("identityAlias"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65823, 0, 0, accounts));
                }
                break;

            case 65586:
                if(msg.arg1 == 0){
                    // The channel reply is stored but not posted. Names are rewritten in place as
                    // CH plus a two-digit channel number, followed by any existing name in
                    // brackets. For example, channel 3 named Door becomes CH03(Door), and channel
                    // 12 with no name becomes CH12.
                    ChannelListInfoBean channelListInfoBean = data.getParcelable("success_msg");
                    mChannelListInfoBean = channelListInfoBean;
                    if(channelListInfoBean != null){
                        //通道名格式化为 CH01(名称)
                        for(ChannelListInfoBean.ChannelStatusBean statusBean : channelListInfoBean.getChannelStatus()){
                            int channel = statusBean.getChannel();
                            String channelName = statusBean.getChannelName();
                            statusBean.setChannelName("CH" + (channel < 10 ? "0" + channel : String.valueOf(channel)) + (TextUtils.isEmpty(channelName) ? "" : "(" + channelName + ")"));
                        }
                    }
                }
                break;


            case 65561://删除分享用户
                if(msg.arg1 == 0){
                    // Deleted sharees are read back from the request's info array into a map from
                    // uid to uid, so duplicate shareIds collapse. mainId keeps the value from the
                    // last entry.
                    String httpRequest = data.getString("httpRequest");
                    Map<String, String> uids = new HashMap<>();
                    try {
                        JSONObject object = new JSONObject(httpRequest);
                        JSONArray array = object.getJSONArray("info");
                        String mainId = null;
                        for(int i = 0; i < array.length() ; i++){
                            JSONObject jsonObject = array.getJSONObject(i);
                            String uid = jsonObject.getString("shareId");
                            mainId = jsonObject.getString("mainId");
                            uids.put(uid, uid);
                        }
                        // When at least one entry was read and the request carried the
                        // UserInfoBean list, bindings are also removed for the main device plus
                        // each cached child. For example, main M with children C1 and C2 gives the
                        // iotIds [M, C1, C2].
                        if(mainId != null){
                            ArrayList<UserInfoBean> list = data.getParcelableArrayList("UserInfoBean");
                            if(list != null){
                                ArrayList<String> list1 = new ArrayList<>();
                                list1.add(mainId);
                                List<DeviceInfoBean> child = DeviceListController.getInstance().getDeviceChild(mainId);
                                if(child != null){
                                    for (DeviceInfoBean bean : child){
                                        list1.add(bean.getDeviceId());
                                    }
                                }
                                deletShareDeviceAliyun(list1,list);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The uid map is posted even when JSON parsing failed part way, holding only
                    // the ids read before the failure.
                    message = Message.obtain(null, 65561, msg.arg1,0, uids);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);

                }else{
                    String msgString = "";
                    Object obj = data.get("error_msg");
                    if (obj instanceof String) {
                        msgString = (String) obj;
                    } else if (obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse ioTResponse = (AliyunIoTResponse) obj;
                        //错误码
                        int code = ioTResponse.getCode();
                        msgString = AliyunErrorInfoUtils.getAilyunErrorInfo(code);
                    }
                    message = Message.obtain(null, 65561, msg.arg1,0, msgString);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }
                break;

            case 65560:

                if(msg.arg1 == 0){
                    // A success shows the deletion toast. Nothing is posted to the bus for this
                    // code.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.delete_success));
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    String shareId = data.getString("userId");
                    List<String> iotIdList = (List<String>)request.getParams().get("iotIdList");
                    for(String iotid : iotIdList){
                    }
                }
                break;

            case 65562:

                if(msg.arg1 == 0){
                    String str = (String) data.get("success_msg");
                    message = Message.obtain(null, 65562, msg.arg1,0,str);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);
                }else{
                    String msgString = "";
                    // Error code 1023 is handled on its own: the bundle's mainId is passed to
                    // addDevice, and a status-only failure is posted. Any other error posts the
                    // error_msg text, cast to String.
                    int errorCode = data.getInt("error_code");

                    if(errorCode == 1023){
                        String mainId = data.getString("mainId");
                        DeviceListController.getInstance().addDevice(mainId);
                        message = Message.obtain(null, 65562, 1,0);
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);

                    }else{
                        msgString = (String)data.get("error_msg");
                        message = Message.obtain(null, 65562, 1,0, msgString);
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",message);

                    }

                }
                break;

            case 65816:
                if(msg.arg1 == 0){
                    HttpResultQueryAccount account = (HttpResultQueryAccount) data.get("success_msg");
                    message = Message.obtain(null, 65816, msg.arg1,0, account);
                }else{
                    // A failure first posts a 65593 message to ShareDeviceFragment, with the
                    // failed code 65816 in arg1. Both branches then share the single send to the
                    // initiative screen after the if.
                    Object obj = data.get("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",Message.obtain(null, 65593, 65816, 0));
                    message = Message.obtain(null, 65816, msg.arg1,0, (String) obj);
                }
                LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment",message);
                break;

            case 65817:
                if(msg.arg1 == 0){
                    message = Message.obtain(null, 65817, msg.arg1,0, "");
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment",message);
                }else{
                    // The failure reaches the initiative screen as a 65816 message carrying the
                    // share-failed string, after the 65593 notice to ShareDeviceFragment.
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment",Message.obtain(null, 65593, 65817, 0));
                    message = Message.obtain(null, 65816, msg.arg1,0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_failed));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment",message);
                }
                break;


        }

    }


    /**
     * mChannelListInfoBean is left as it is when the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    //生成规则
    public JSONArray creatRule(DeviceInfoBean bean, ShareRuleHasPowerBean shareRuleHasPowerBean, int type){
        // Builds a one-element rule array. The rule bean is serialized to JSON text and embedded
        // as a string, and the device id serves as both the main id and the iotId.
        JSONArray rule = new JSONArray();
        String target = JSON.toJSONString(shareRuleHasPowerBean);
        RuleInfo info = new RuleInfo();
        int deviceType = bean.getDeviceType();
        String mainDeviceId = bean.getDeviceId();
        String childDeviceName = bean.getDeviceName();
        String iotId = bean.getDeviceId();
        // For deviceType 0 the caller's type is kept, and any other deviceType forces type 1. A
        // JSON conversion error leaves the array empty, and the empty array is still returned.
        if(deviceType == 0){
          info.setInfo(mainDeviceId,childDeviceName,iotId,target,type);
            try {
                rule.put(new JSONObject(JSON.toJSON(info).toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{//子设备
          info.setInfo(mainDeviceId,childDeviceName,iotId,target,1);
            try {
                rule.put(new JSONObject(JSON.toJSON(info).toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rule;
    }

    //删除设备
    public boolean deletShareDevice(DeviceInfoBean bean, ArrayList<UserInfoBean> list){
        try {
            // Adds one entry per sharee, each pairing the device id as both mainId and iotId with
            // that user's id. The JSON array and the bean list go to the controller together.
            JSONArray array = new JSONArray();
            for(UserInfoBean uidBean : list){
                JSONObject object = new JSONObject();
                object.put("mainId", bean.getDeviceId());
                object.put("shareId",uidBean.userId);
                object.put("iotId",bean.getDeviceId());
                //配对iotId
                array.put(object);
            }
            // Returns true once the controller call has been made. Any exception thrown in this
            // method, for example from a null list, is swallowed and yields false.
            ShareController.getInstance().deletShareDevice(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),array,list, this);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    public void getChannelInfo(String iotId) {
        JSONObject object = new JSONObject();
        try {
            // Mode 0 is the only argument sent with the ChannelStatus service request.
            object.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply returns to CallBack tagged 65586, where the channel list is stored and its
        // names are reformatted.
        DeviceListController.getInstance().aliyunService(65586,iotId, "ChannelStatus",object,this);
    }


    /**
     * 主设备下的所有子设备
     */
    public void getChildDevice(DeviceInfoBean bean) {
        // The controller answers through this object's CallBack.
        DeviceListController.getInstance().getChildDevice(bean,this);
    }

    public boolean shareDevicesAndScenes(String type,List<String> iotids){
        // Returns true whatever happens; success or failure shows up only later in CallBack.
        ShareController.getInstance().shareDevicesAndScenes(type,iotids,this);
        return true;
    }

    //查询二维码
    public boolean getSharerQrCode(List<String> iotids,JSONArray rule){
        // The rule array is sent along with the iotIds. On a 65553 success, CallBack reads it back
        // from the bundle's rule key and passes it on to submitSharingRules.
        ShareController.getInstance().getSharerQrCode(iotids,rule,this);
        return true;
    }

    //提交分享规则
    public boolean submitSharingRules(JSONArray rule,String qrKey,int type){
        // Sends the signed-in user's id, token and identity with the rule array and qrKey, and
        // type is passed through. CallBack's 65553 path uses type 65554, whose success handler
        // posts the qrKey.
        return ShareController.getInstance().submitSharingRules(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),UserInfoController.getInstance().getUserInfoBean().getIdentity(), rule,qrKey, this,type);
    }

    //修改分享规则
    public boolean editRule(DeviceInfoBean bean, List<UserInfoBean> shareUidList, ShareRuleHasPowerBean shareRuleHasPowerBean){//用户的所有分享信息
        // Builds one EditRuleInfo per sharee, all sharing the same serialized rule, with the
        // device id as both main id and iotId. A JSON error returns false before anything is sent.
        JSONArray rule = new JSONArray();
        String target = JSON.toJSONString(shareRuleHasPowerBean);
        for(UserInfoBean userInfoBean : shareUidList){
            EditRuleInfo info = new EditRuleInfo();
            info.setInfo(bean.getDeviceId(),userInfoBean.userId,bean.getDeviceId(),target);
            try {
                rule.put(new JSONObject(JSON.toJSON(info).toString()));
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        // The 65559 success path parses EditRuleInfo entries back from the request's info array to
        // update the cached rules.
        return ShareController.getInstance().editShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),rule, this);
    }

    //修改分享规则
    public void editRule(DeviceInfoBean bean, Map<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap){//用户的所有分享信息
        // Map keys are sharee ids, so each sharee can get a different rule. Here the rule is
        // serialized with Gson rather than fastjson.
        JSONArray rule = new JSONArray();
        Gson gson = new Gson();
        Iterator<Map.Entry<String, ShareRuleHasPowerBean>> entries = shareRuleHasPowerBeanMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, ShareRuleHasPowerBean> entry = entries.next();
            EditRuleInfo info = new EditRuleInfo();
            info.setInfo(bean.getDeviceId(),entry.getKey(),bean.getDeviceId(),gson.toJson(entry.getValue()));
            try {
                rule.put(new JSONObject(JSON.toJSON(info).toString()));
            } catch (JSONException e) {
                // A failing entry is skipped rather than aborting, so the remaining rules are
                // still sent, and no result is returned.
                e.printStackTrace();
            }
        }

        ShareController.getInstance().editShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),rule, this);
    }

    public boolean getIdentityFromServer (String confirmID){
        // Returns the controller's own result, so a false here comes from ShareController.
        return ShareController.getInstance().getIdentityFromServer(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),confirmID, this);
    }

    //获取分享用户信息
    public boolean shareCountUser(DeviceInfoBean bean){
        // Returns true whatever happens; the result arrives later in CallBack.
        ShareController.getInstance().shareCountUser(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),bean.getDeviceId(), this);
        return true;
    }

    //分享用户的账号
    public void listBindingByDev(String iotId){
        // No user credentials are passed, only the device iotId.
        ShareController.getInstance().listBindingByDev(iotId, this);
    }

    //删除分享用户
    public void deletShareDeviceAliyun(List<String> iotids,List<UserInfoBean> idList){
        // Also called from CallBack's 65561 success path with the main device and its cached
        // children.
        ShareController.getInstance().deletShareDeviceAliyun(iotids,idList, this);
    }

    public boolean getShareRule(String mainId){
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            // A single object asks for the rules of one main device.
            object.put("mainId",mainId);

            array.put(object);

            // The 65559 fallback in CallBack calls this same controller method with a null array
            // and no callback.
            DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(),array, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error returns false, and no request is sent.
            return false;
        }
    }
}
