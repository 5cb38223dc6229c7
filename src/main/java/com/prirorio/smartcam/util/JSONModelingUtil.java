/*
 * Turns a parsed HTTP response, held as a Gson JsonObject, into a typed result chosen by a numeric
 * body type. jsonToMpdel switches on that code and hands the object to one private parser for each
 * response shape. It returns null for any code it does not list. Parsers differ in where they read
 * from (the whole object, its body field or its data field) and in which library binds the fields:
 * Gson reads the tree directly, while fastjson parses the object after it is turned back into a
 * string. The returned type varies by code (a Parcelable bean, a list, a String or the raw
 * JsonObject), so callers must know which type each code yields before casting.
 */
package com.prirorio.smartcam.util;

import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.prirorio.smartcam.bean.AppFeaturesBean;
import com.prirorio.smartcam.bean.AuthCodeBean;
import com.prirorio.smartcam.bean.Card4GFlowInfoBean;
import com.prirorio.smartcam.bean.Card4GInfoBean;
import com.prirorio.smartcam.bean.Card4GInfoBean2;
import com.prirorio.smartcam.bean.Card4gOrderInfoBean;
import com.prirorio.smartcam.bean.Card4gOrderInfoBean2;
import com.prirorio.smartcam.bean.ComprehensiveBean;
import com.prirorio.smartcam.bean.DeviceBatchBean;
import com.prirorio.smartcam.bean.DeviceBindedUserInfoBean;
import com.prirorio.smartcam.bean.DeviceGroupInfo;
import com.prirorio.smartcam.bean.FindDevPswResultBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeBean;
import com.prirorio.smartcam.bean.FourElementInfo;
import com.prirorio.smartcam.bean.GeneralResponseBean;
import com.prirorio.smartcam.bean.GeneralResponseBean2;
import com.prirorio.smartcam.bean.H5PayURL;
import com.prirorio.smartcam.bean.HttpResultQueryAccount;
import com.prirorio.smartcam.bean.HttpResultQueryCloud;
import com.prirorio.smartcam.bean.HttpResultShareRuleListBean;
import com.prirorio.smartcam.bean.HttpResultShareUserListBean;
import com.prirorio.smartcam.bean.LoginThirdParty;
import com.prirorio.smartcam.bean.OtherBindInfo;
import com.prirorio.smartcam.bean.OurDeviceInfoBean;
import com.prirorio.smartcam.bean.PayMerchantInfoBean;
import com.prirorio.smartcam.bean.PrepayIdBean;
import com.prirorio.smartcam.bean.ServerNotifyBean;
import com.prirorio.smartcam.bean.TrafficPackageBean;
import com.prirorio.smartcam.bean.VerificationCodeImageInfoBean;
import com.prirorio.smartcam.bean.VerificationCodeTokenInfoBean;
import com.prirorio.smartcam.bean.VersionBean;
import com.prirorio.smartcam.bean.YunInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class JSONModelingUtil {
    /**
     * Codes whose responses share one shape share one parser. A code missing from the switch
     * yields null rather than an exception, so a null result can mean either an unknown code or a
     * parser that found no body.
     */
    public static Object jsonToMpdel(int bodyType, JsonObject httpResponseJson) {
        switch (bodyType) {
            case 20579:
                return parseYunInfo(httpResponseJson);
            case 20622:
            case 20623:
            case 20624:
            case 20629:
            case 20631:
            case 65539:
            case 65540:
            case 65541:
            case 65549:
            case 65554:
            case 65564:
            case 65596:
            case 65597:
            case 65668:
            case 65682:
            case 65683:
            case 65697:
            case 65724:
            case 65817:
                // Binds the whole response with fastjson, not just its body, so status fields at
                // the top level reach the bean.
                return GeneralResponseBean(httpResponseJson);
            case 20625:
            case 20628:
            case 20630:
            case 65538:
            case 65548:
                return parseAuthCodeBean(httpResponseJson);
            case 20626:
                return parseOtherBindInfo(httpResponseJson);
            case 20753:
                return HttpResult4GFlowBean(httpResponseJson);
            case 20754:
                return HttpResult4Gurl(httpResponseJson);
            case 20755:
                return getVerificationCodeImageInfo(httpResponseJson);
            case 20756:
                return getVerificationCodeToken(httpResponseJson);
            case 20771:
                return parseAppFeatures(httpResponseJson);
            case 20810:
            case 69651:
                return HttpResultUpdataVersion2(httpResponseJson);
            case 65558:
                return HttpResultShareRuleBean(httpResponseJson);
            case 65562:
                return HttpResultsurplusShareUsed_Total(httpResponseJson);
            case 65563:
            case 65604:
                return HttpResultsurplusEditToken(httpResponseJson);
            case 65600:
                return parseSharedUserInfoBean(httpResponseJson);
            case 65622:
            case 69638:
                return HttpResultUpdataVersion(httpResponseJson);
            case 65627:
                return fourElementInfo(httpResponseJson);
            case 65628:
                return licenseInfo(httpResponseJson);
            case 65633:
                return serverNotify(httpResponseJson);
            case 65634:
                return deviceBatch(httpResponseJson);
            case 65635:
                return parseFirmwareUpgradeBean(httpResponseJson);
            case 65640:
                return parseDeleteSharedDeviceResultBean(httpResponseJson);
            case 65662:
                return HttpResultOurDeviceInfoBean(httpResponseJson);
            case 65670:
                return HttpResultCardInfoBean(httpResponseJson);
            case 65675:
            case 65684:
                return trafficPackageBean(httpResponseJson);
            case 65677:
                return HttpResultCardPrepayidBean(httpResponseJson);
            case 65678:
                return HttpResultPayMerchantInfoBean(httpResponseJson);
            case 65680:
                return GeneralResponseBean2(httpResponseJson);
            case 65681:
                return HttpResultCard4GOrderBean(httpResponseJson);
            case 65694:
                return HttpResultEastCardInfoBean(httpResponseJson);
            case 65721:
            case 65722:
                return loginThirdParty(httpResponseJson);
            case 65816:
                return queryAccountResultBean(httpResponseJson);
            case 66048:
                return findDevPswResultBean(httpResponseJson);
            case 66816:
                // These cases parse inline with fastjson from the full response string instead of
                // calling a helper. 66817 and 66818 produce the same bean type, so only the code
                // the caller passed in tells them apart.
                DeviceGroupInfo deviceGroupInfo = JSON.parseObject(httpResponseJson.toString(),
                        DeviceGroupInfo.class);
                return deviceGroupInfo;
            case 66817:
                GeneralResponseBean GeneralResponseBeanMODIFY = JSON.parseObject(httpResponseJson.toString(),
                        GeneralResponseBean.class);
                return GeneralResponseBeanMODIFY;
            case 66818:
                GeneralResponseBean GeneralResponseBeanDELETE = JSON.parseObject(httpResponseJson.toString(),
                        GeneralResponseBean.class);
                return GeneralResponseBeanDELETE;
            case 1048658:
                return parseDeviceBindedUserInfoBean(httpResponseJson);
            case 1048688:
                HttpResultQueryCloud httpResultQueryCloud = JSON.parseObject(httpResponseJson.toString(),
                        HttpResultQueryCloud.class);
                return httpResultQueryCloud;
            default:
                return null;
        }
    }

    /**
     * Gives null when the response has no body; otherwise Gson binds the body object's fields.
     */
    private static Parcelable getVerificationCodeToken(JsonObject httpResponseJson) {
        if (httpResponseJson.has("body")) {
            JsonObject body = httpResponseJson.getAsJsonObject("body");
            VerificationCodeTokenInfoBean verificationCodeTokenInfoBean = new Gson().fromJson(body.toString(),
                    VerificationCodeTokenInfoBean.class);
            return verificationCodeTokenInfoBean;
        } else {
            return null;
        }
    }

    /**
     * Same pattern as the token parser: null without body, otherwise Gson binds the body object.
     */
    private static Parcelable getVerificationCodeImageInfo(JsonObject httpResponseJson) {
        if (httpResponseJson.has("body")) {
            JsonObject body = httpResponseJson.getAsJsonObject("body");
            VerificationCodeImageInfoBean verificationCodeImageInfoBean = new Gson().fromJson(body.toString(),
                    VerificationCodeImageInfoBean.class);
            return verificationCodeImageInfoBean;
        } else {
            return null;
        }
    }

    /**
     * Reads the data array, not body. A missing data key gives an empty list instead of null, so
     * callers can iterate the result without a null check.
     */
    private static ArrayList<Card4gOrderInfoBean> HttpResultCard4GOrderBean(JsonObject httpResponseJson) {
        if (httpResponseJson.has("data")) {
            JsonArray body = httpResponseJson.getAsJsonArray("data");
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds Card4gOrderInfoBean elements instead of untyped maps.
            ArrayList<Card4gOrderInfoBean> list = new Gson().fromJson(body,
                    new TypeToken<ArrayList<Card4gOrderInfoBean>>() {
                    }.getType());
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same list pattern but read from body, which must be a JSON array here because getAsJsonArray
     * casts it.
     */
    private static ArrayList<PayMerchantInfoBean> HttpResultPayMerchantInfoBean(JsonObject httpResponseJson) {
        if (httpResponseJson.has("body")) {
            JsonArray body = httpResponseJson.getAsJsonArray("body");
            ArrayList<PayMerchantInfoBean> list = new Gson().fromJson(body,
                    new TypeToken<ArrayList<PayMerchantInfoBean>>() {
                    }.getType());
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Binds the top-level response rather than a body field.
     */
    private static Parcelable HttpResultCardPrepayidBean(JsonObject httpResponseJson) {
        return new Gson().fromJson(httpResponseJson, PrepayIdBean.class);
    }

    /**
     * Returns a raw List whose elements fastjson binds as OurDeviceInfoBean. The body is turned
     * into text first because fastjson parses strings, not Gson trees. A missing body gives an
     * empty list.
     */
    private static List HttpResultOurDeviceInfoBean(JsonObject httpResponseJson) {
        if (httpResponseJson.has("body")) {
            JsonElement body = httpResponseJson.get("body");
            return JSON.parseArray(body.toString(), OurDeviceInfoBean.class);
        } else {
            return new ArrayList<>();
        }
    }

    private static Parcelable HttpResultShareRuleBean(JsonObject httpResponseJson) {
        HttpResultShareRuleListBean httpResultShareRuleListBean = JSON
                .parseObject(httpResponseJson.toString(), HttpResultShareRuleListBean.class);
        // Runs the bean's fromatRule step on the freshly bound object, so callers receive it only
        // after that step.
        httpResultShareRuleListBean.fromatRule();
        return httpResultShareRuleListBean;
    }

    /**
     * Expects body to be an object holding a token field. Nothing checks that either key is
     * present before reading.
     */
    private static String HttpResultsurplusEditToken(JsonObject httpResponseJson) {
        JsonObject body = httpResponseJson.get("body").getAsJsonObject();
        return body.get("token").getAsString();
    }

    private static Parcelable HttpResultUpdataVersion2(JsonObject httpResponseJson) {
        return JSON.parseObject(httpResponseJson.get("body").toString(), ComprehensiveBean.class);
    }

    private static Parcelable HttpResultUpdataVersion(JsonObject httpResponseJson) {
        return JSON.parseObject(httpResponseJson.get("body").toString(), VersionBean.class);
    }

    private static String HttpResultsurplusShareUsed_Total(JsonObject httpResponseJson) {
        JsonObject body = httpResponseJson.get("body").getAsJsonObject();
        String used = body.get("count").getAsString();
        String total = body.get("total").getAsString();
        // Builds remaining/total text with count taken as the used amount: count "3" and total
        // "10" give "7/10". Both values must parse as integers, or Integer.parseInt throws
        // NumberFormatException.
        String countText = String.valueOf(Integer.parseInt(total) - Integer.parseInt(used)) + "/" + total;
        return countText;
    }

    private static String HttpResultsurplusShareCount(JsonObject httpResponseJson) {
        JsonObject body = httpResponseJson.get("body").getAsJsonObject();
        return body.get("count").getAsString();
    }

    /**
     * Like the order list parser, this reads data and falls back to an empty list when the key is
     * absent.
     */
    private static ArrayList<TrafficPackageBean> trafficPackageBean(JsonObject httpResponseJson) {
        if (httpResponseJson.has("data")) {
            JsonArray data = httpResponseJson.getAsJsonArray("data");
            ArrayList<TrafficPackageBean> trafficList = new Gson().fromJson(data,
                    new TypeToken<ArrayList<TrafficPackageBean>>() {
                    }.getType());
            return trafficList;
        } else {
            return new ArrayList<TrafficPackageBean>();
        }
    }

    /**
     * Null when body is absent; unlike the list parsers, there is no empty default.
     */
    private static Parcelable HttpResult4GFlowBean(JsonObject httpResponseJson) {
        Card4GFlowInfoBean card4GFlowInfoBean = null;
        if (httpResponseJson.has("body")) {
            JsonObject body = httpResponseJson.getAsJsonObject("body");
            card4GFlowInfoBean = new Gson().fromJson(body.toString(), Card4GFlowInfoBean.class);
        }
        return card4GFlowInfoBean;
    }

    /**
     * Declared as Object but yields an H5PayURL, or null when there is no body.
     */
    private static Object HttpResult4Gurl(JsonObject httpResponseJson) {
        H5PayURL h5PayURL = null;
        if (httpResponseJson.has("body")) {
            JsonObject body = httpResponseJson.getAsJsonObject("body");
            h5PayURL = new Gson().fromJson(body.toString(), H5PayURL.class);
        }
        return h5PayURL;
    }

    /**
     * A missing body yields an empty Card4GInfoBean2 rather than null. In both branches the card
     * type is set to TianjiOnlineCard, so the result is never null and always carries that type.
     */
    private static Parcelable HttpResultCardInfoBean(JsonObject httpResponseJson) {
        Card4GInfoBean2 card4GInfoBean2;
        if (httpResponseJson.has("body")) {
            JsonObject body = httpResponseJson.getAsJsonObject("body");
            card4GInfoBean2 = new Gson().fromJson(body, Card4GInfoBean2.class);
        } else {
            card4GInfoBean2 = new Card4GInfoBean2();
        }
        card4GInfoBean2.setCardType(Card4GInfoBean2.CardType.TianjiOnlineCard);
        return card4GInfoBean2;
    }

    private static Parcelable HttpResultEastCardInfoBean(JsonObject httpResponseJson) {
        Gson gson = new Gson();
        // Starts from an empty bean, so a response without data still returns a non-null object,
        // but that object has no card type set.
        Card4GInfoBean2 eastCard = new Card4GInfoBean2();
        if (httpResponseJson.has("data")) {
            // Gson binds data as Card4GInfoBean, which is converted to Card4GInfoBean2 further
            // down.
            Card4GInfoBean card4GInfoBean = gson.fromJson(httpResponseJson.getAsJsonObject("data"),
                    Card4GInfoBean.class);
            List<Card4gOrderInfoBean2> card4gOrderInfoBeans = null;
            // orderedData is parsed only when it is present and is an array. Otherwise the order
            // list stays null and setOrderInfo receives null.
            if (httpResponseJson.getAsJsonObject("data").has("orderedData") && httpResponseJson.getAsJsonObject("data")
                    .get("orderedData").isJsonArray()) {
                card4gOrderInfoBeans = gson.fromJson(httpResponseJson.getAsJsonObject("data").get("orderedData")
                        .getAsJsonArray(), new TypeToken<List<Card4gOrderInfoBean2>>() {
                }.getType());
            }
            //第三方卡的数据转换
            eastCard = card4GInfoBean.toCard4GInfoBean2();
            // Order info and card type are set after the conversion because toCard4GInfoBean2
            // replaces the empty default bean.
            eastCard.setOrderInfo(card4gOrderInfoBeans);
            eastCard.setCardType(Card4GInfoBean2.CardType.EastCard);
        }
        return eastCard;
    }

    /**
     * 查询是否有离屏的帐号，校验验证码
     */
    private static Parcelable loginThirdParty(JsonObject httpResponseJson) {
        // Gson binds the whole response, not a body field.
        LoginThirdParty loginThirdParty = new Gson().fromJson(httpResponseJson, LoginThirdParty.class);
        return loginThirdParty;
    }

    private static Parcelable loginThirdPartyHasBody(JsonObject httpResponseJson) {
        if (httpResponseJson.has("body")) {
            JsonObject body = httpResponseJson.getAsJsonObject("body");
            return JSON.parseObject(body.toString(), LoginThirdParty.class);
        }
        return null;
    }

    /**
     * 查询某个设备是否已被其他人绑定
     */
    private static Parcelable parseOtherBindInfo(JsonObject httpResponseJson) {
        // Null when the response has no body.
        if (httpResponseJson.has("body")) {
            JsonObject body = httpResponseJson.getAsJsonObject("body");
            return JSON.parseObject(body.toString(), OtherBindInfo.class);
        }
        return null;
    }

    private static AuthCodeBean parseAuthCodeBean(JsonObject httpResponseJson) {
        // Uses the body when there is one and otherwise the whole response, so wrapped and flat
        // replies both bind. For example {"body":{...}} binds the inner object, while an object
        // without body binds itself.
        JsonElement body = httpResponseJson.has("body") ? httpResponseJson.get("body")
                : httpResponseJson;
        return JSON.parseObject(body.toString(), AuthCodeBean.class);
    }

    private static Parcelable GeneralResponseBean(JsonObject httpResponseJson) {
        GeneralResponseBean bean = JSON.parseObject(httpResponseJson.toString(), GeneralResponseBean.class);
        return bean;
    }

    /**
     * Unlike GeneralResponseBean, this bean is bound by Gson straight from the tree, with no
     * string round trip.
     */
    private static Parcelable GeneralResponseBean2(JsonObject httpResponseJson) {
        GeneralResponseBean2 bean = new Gson().fromJson(httpResponseJson,
                GeneralResponseBean2.class);
        return bean;
    }

    private static Parcelable parseSharedUserInfoBean(JsonObject httpResponseJson) {
        HttpResultShareUserListBean httpResultShareUserListBean = JSON.parseObject(httpResponseJson.toString(),
                HttpResultShareUserListBean.class);
        return httpResultShareUserListBean;
    }

    /**
     * 删除共享设备的响应，直接返回原始JSON
     */
    private static JsonElement parseDeleteSharedDeviceResultBean(JsonObject httpResponseJson) {
        // Returns the same JsonObject instance it was given, so changes the caller makes to the
        // result also change the object passed in.
        return httpResponseJson;
    }

    /**
     * 获取固件升级请求的响应结果
     */
    private static FirmwareUpgradeBean parseFirmwareUpgradeBean(JsonObject httpResponseJson) {
        // Stays null when the response has no body.
        FirmwareUpgradeBean firmwareUpgradeBean = null;
        if (httpResponseJson.has("body")) {
            JsonElement body = httpResponseJson.get("body");
            firmwareUpgradeBean = JSON.parseObject(body.toString(), FirmwareUpgradeBean.class);
        }
        return firmwareUpgradeBean;
    }

    /**
     * 获取已绑定设备的账号信息
     */
    private static Parcelable parseDeviceBindedUserInfoBean(JsonObject httpResponseJson) {
        // Requires body to be present; there is no has check before get("body") is used.
        DeviceBindedUserInfoBean deviceBindedUserInfoBean = JSON.parseObject(httpResponseJson.get("body").toString(),
                DeviceBindedUserInfoBean.class);
        return deviceBindedUserInfoBean;
    }

    /**
     * 获取设备在线初态
     */
    private static Parcelable deviceBatch(JsonObject httpResponseJson) {
        // Expects body to be an array of string-like values, since getAsString is called on each
        // element.
        JsonArray body = httpResponseJson.getAsJsonArray("body");

        DeviceBatchBean deviceBatchBean = new DeviceBatchBean();
        // The map is created here because this bean is built by hand rather than bound from JSON.
        deviceBatchBean.setMap(new HashMap<String, String>());

        for (int i = 0; i < body.size(); i++) {
            // Maps every id in the body array to "0": ["a","b"] gives {a="0", b="0"}. Duplicate
            // ids collapse into one key.
            deviceBatchBean.getMap().put(body.get(i).getAsString(), "0");
        }

        return deviceBatchBean;
    }

    /**
     * 找回设备密码
     */
    private static Parcelable findDevPswResultBean(JsonObject httpResponseJson) {
        FindDevPswResultBean findDevPswResultBean = JSON.parseObject(httpResponseJson.toString(),
                FindDevPswResultBean.class);
        return findDevPswResultBean;
    }

    /**
     * 查询账户信息
     */
    private static Parcelable queryAccountResultBean(JsonObject httpResponseJson) {
        HttpResultQueryAccount httpResultQueryAccount = JSON.parseObject(httpResponseJson.toString(),
                HttpResultQueryAccount.class);
        return httpResultQueryAccount;
    }

    /**
     * 获取一些个体差异特性项
     */
    private static Parcelable parseAppFeatures(JsonObject httpResponseJson) {
        // Null when no body is present; otherwise Gson binds the body as AppFeaturesBean.
        if (httpResponseJson.has("body")) {
            JsonObject body = httpResponseJson.getAsJsonObject("body");
            return new Gson().fromJson(body.toString(), AppFeaturesBean.class);
        }
        return null;
    }

    /**
     * 获取云服务信息
     *
     * @return YunInfoBean
     */
    private static Parcelable parseYunInfo(JsonObject httpResponseJson) {
        if (httpResponseJson.has("body")) {
            JsonObject body = httpResponseJson.getAsJsonObject("body");
            // fastjson binds the body text as YunInfoBean.
            return JSON.parseObject(body.toString(), YunInfoBean.class);
        }
        return null;
    }

    /**
     * 获取四要素
     *
     * @return FourElementInfo
     */
    private static Parcelable fourElementInfo(JsonObject httpResponseJson) {
        // Requires body; the parse reads it without checking that it is present.
        FourElementInfo fourElementInfo = JSON.parseObject(httpResponseJson.get("body").toString(),
                FourElementInfo.class);
        return fourElementInfo;
    }

    /**
     * 推送消息
     *
     * @return ServerNotifyBean 列表
     */
    private static ArrayList<ServerNotifyBean> serverNotify(JsonObject httpResponseJson) {
        // Body must be an array whose elements are all objects, because each one is read with
        // getAsJsonObject.
        JsonArray body = httpResponseJson.getAsJsonArray("body");
        ArrayList<ServerNotifyBean> list = new ArrayList<>();
        for (int i = 0; i < body.size(); i++) {
            // Each element is turned into text and bound on its own with fastjson before sorting.
            ServerNotifyBean bean = JSON.parseObject(body.get(i).getAsJsonObject().toString(),
                    ServerNotifyBean.class);
            list.add(bean);
        }
        //按开始时间倒序排序
        Collections.sort(list, new Comparator<ServerNotifyBean>() {
            @Override
            public int compare(ServerNotifyBean o1, ServerNotifyBean o2) {
                // Comparing o2 against o1 puts the newest first, so a beginTime of "200" sorts
                // ahead of "100". Every beginTime must parse as a long. Long.compare avoids the
                // overflow that subtracting two longs could cause.
                return Long.compare(Long.parseLong(o2.beginTime), Long.parseLong(o1.beginTime));
            }
        });
        return list;
    }

    //licenseInfo
    private static Parcelable licenseInfo(JsonObject httpResponseJson) {
        // The licenseInfo field inside body holds JSON encoded as a string. getAsString extracts
        // that text and fastjson parses it a second time into LicenseInfoBean, so a licenseInfo
        // given as a nested object rather than a string would not take this path.
        FourElementInfo.LicenseInfoBean licenseInfoBean = JSON.parseObject((httpResponseJson.getAsJsonObject("body").get("licenseInfo")).getAsString(),
                FourElementInfo.LicenseInfoBean.class);
        return licenseInfoBean;
    }
}
