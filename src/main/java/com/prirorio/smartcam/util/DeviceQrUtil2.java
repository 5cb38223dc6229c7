/*
 * Classifies scanned QR text and splits it into key-value maps. parseQRtype drops everything up to
 * the first "?" and tests the rest against an ordered chain of substring checks to pick a QRType.
 * parseQRContent takes that type, strips the same prefix and dispatches to a parser that splits on
 * "&" and fills a new HashMap. Device parsers store the short keys sn, act, pk and dn under
 * serialNo, active, productKey and deviceName, so callers read one set of keys whichever spelling
 * the code used. Share parsing uses its own key names.
 */
package com.prirorio.smartcam.util;

import android.text.TextUtils;

import com.prirorio.smartcam.controller.SystemController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 此类是处理二维码及一些相关的操作的,即是带新IOT的格式
 */
public class DeviceQrUtil2
{
    // region 二维码的枚举类型
    //
    /**
     * 二维码枚举类型--活动二维码、未激活二维码、序列号锁码
     */
    public enum QRType {
        /**
         * 分享的二维码
         */
        SHARE_QR,

        /**
         * 已激活的二维码
         */
        DEVICE_ACTIVATED_QR,

        /**
         * 未激活的二维码
         */
        DEVICE_NO_ACTIVATED_QR,

        /**
         * 序列号锁码
         */
        DEVICE_SERIAL_NUMBER_QR,

        /**
         * 无法识别的二维码类型
         */
        DO_NOT_KNOW_QR,

        /**
         * 识别二维码出错
         */
        SERIAL_NUMBER_ERROR,

        /**
         * 是序列号二维码,带有pk,dn
         */
        SERIAL_NUMBER_HAS_PK_DN,

        /**
         * 识别二维码出错(带有pk,dn)
         */
        SERIAL_NUMBER_ERROR_HAS_PK_DN,

        /**
         * 带有标签的二维码,此二维码由后台返回
         */
        DEVICE_SERIAL_NUMBER_QR_HAS_TAG,

        /**
         * 已激活的二维码,带有Iot签名的方式
         */
        DEVICE_ACTIVATED_QR_IOT,

        /**
         * 普通用户信息二维码
         */
        USER_INFO_QR,

        /**
         * 查询设备密码二维码
         */
        QUERY_DEVICE_PASSWORD,
    }
    
    // endregion
    
    // region 二维码的中相关的静态KEY
    //
    // qrKey -- 二维码key --分享二维码特有
    static public final String QRKEY = "qrKey";
    
    // expireTime - 二维码过期时间 -- 分享二维码特有
    static public final String EXPIRETIME = "expireTime";
    
    // productKey - 产品key -- 设备二维码共用
    static public final String PRODUCTKEY = "productKey";
    
    // deviceName - 设备名称 -- 设备二维码共用
    static public final String DEVICENAME = "deviceName";
    
    // active - 激活与否标识 -- 注意, 0为未激活,1为已激活 --- 设备二维码共用，设备激活二维码特有
    static public final String ACTIVE = "active";
    
    // productKey - 产品key -- 设备二维码共用
    static public final String PK = "pk";
    
    // deviceName - 设备名称 -- 设备二维码共用
    static public final String DN = "dn";
    
    //注意:这个key是为了将原生的二维码区分成新IOT二等方式,有则是新方式,没有则旧方式
    static public final String IOT = "ioT";
    
    // app-vendor - 应用渠道标识 -- 分享二维码特有
    static public final String VENDOR = "app-vendor";
    
    // 应用渠道标识的另一种写法,注意没有"-"
    static public final String VENDOR2 = "appVendor";
    
    // serialNo - 设备序列号 -- 未激活设备二维码特有
    static public final String SERIALNO = "serialNo";
    
    // act --接口返回的二维码,注意这个是接口下来后台的二维码独有的,是一组后台添加的标签tag
    static public final String ACT = "act";
    
    // sn --接口返回的二维码,注意这个是接口下来后台的二维码独有的
    static public final String SN = "sn";
    
    // endregion
    
    static void parseDeviceQrParams(Map<String, String> content, String[] items)
    {
        // Items are matched with contains rather than startsWith, so the first test in this order
        // whose "key=" appears anywhere in the item wins. replace strips every occurrence of the
        // prefix, not only the leading one. For example "sn=123&act=1&pk=K&dn=D" yields
        // serialNo=123, active=1, productKey=K and deviceName=D. Items that match no key are
        // dropped, and a later duplicate overwrites an earlier one.
        for (String item : items)
        {
            if (item.contains(SERIALNO + "="))// serialNo=
            {
                content.put(SERIALNO, item.replace(SERIALNO + "=", ""));
            }
            else if (item.contains(ACTIVE + "="))// active=1
            {
                content.put(ACTIVE, item.replace(ACTIVE + "=", ""));
            }
            else if (item.contains(IOT + "="))//带有IOT签名的方式 ioT=xxxxx
            {
                content.put(IOT, item.replace(IOT + "=", ""));
            }
            else if (item.contains(PRODUCTKEY + "="))// productKey=
            {
                content.put(PRODUCTKEY, item.replace(PRODUCTKEY + "=", ""));
            }
            else if (item.contains(DEVICENAME + "="))// deviceName=
            {
                content.put(DEVICENAME, item.replace(DEVICENAME + "=", ""));
            }
            else if (item.contains(ACT + "="))//act=
            {
                // The act value goes under the active key, so both spellings read the same way
                // afterwards.
                content.put(ACTIVE, item.replace(ACT + "=", ""));
            }
            else if (item.contains(SN + "="))//接口下来
            {
                content.put(SERIALNO, item.replace(SN + "=", ""));
            }
            else if (item.contains(PK + "="))// pk=
            {
                content.put(PRODUCTKEY, item.replace(PK + "=", ""));
            }
            else if (item.contains(DN + "="))// dn=
            {
                content.put(DEVICENAME, item.replace(DN + "=", ""));
            }
        }
    }
    
    /**
     * 解析分享二维码的参数
     *
     * @param content
     * @param items
     */
    static void parseShareQrParams(Map<String, String> content, String[] items)
    {
        // Only qrKey, expireTime and the appVendor spelling are recognized here; an app-vendor
        // item and any unknown item are dropped.
        for (String item : items)
        {
            if (item.contains(QRKEY + "="))// qrKey=
            {
                content.put(QRKEY, item.replace(QRKEY + "=", ""));
            }
            else if (item.contains(EXPIRETIME + "="))// expireTime=20170221T094817Z
            {
                content.put(EXPIRETIME, item.replace(EXPIRETIME + "=", ""));
            }
            else if (item.contains(VENDOR2 + "="))// appVendor=
            {
                content.put(VENDOR2, item.replace(VENDOR2 + "=", ""));
            }
        }
    }
    
    // region 检查二维码数据块
    
    /**
     * 检查此次是否为查询设备密码二维码
     *
     * @param result
     * @return
     */
    private static boolean checkIsQueryDevicePassword(String result)
    {
        boolean isQueryDevicePassword = false;
        try
        {
            // The JSONObject is built only as a test: text that is not a JSON object throws, and
            // the result stays false. The "model" check then runs on the raw text, so the word may
            // appear as a key or inside any value.
            new JSONObject(result);
            // 只要有此字段即可
            if (result.contains("model"))
            {
                isQueryDevicePassword = true;
            }
        }
        catch (Exception e)
        {
        }
        return isQueryDevicePassword;
    }
    
    /**
     * 是否是序列号码或者设备型号
     *
     * @param result
     * @return
     */
    public static boolean checkIsSerialNo(String result)
    {
        // The first four characters are looked up in the map held by SystemController's batch
        // bean. Text shorter than four characters, or a missing bean or map, throws and is caught,
        // so the result is false.
        try
        {
            // 从第一位到第四位都代表设备型号,看本地维护的数据里面有没有该设备序列号.有就代表是序列号,没有就代表不是序列号
            if (SystemController.getInstance().getmDeviceBatchBean().getMap().get(result.substring(0, 4)) != null)
            {
                return true;
            }
        }
        catch (Exception e)
        {
        }
        return false;
    }
    
    /**
     * 判断分享URL是否合法
     *
     * @param result
     * @return
     */
    public static boolean checkIsShareUrl(String result)
    {
        String tmpResult = result;
        int pos = tmpResult.indexOf("?");
        // The "?" is stripped only when it is not the first character; a string without one is
        // checked whole.
        if (pos > 0)
        {
            tmpResult = tmpResult.substring(pos + 1);
        }
        if (!TextUtils.isEmpty(tmpResult))
        {
            return isShareUrl(tmpResult);
        }
        return false;
    }
    
    private static boolean checkIsUserQR(String result)
    {
        // All three markers are matched anywhere in the text rather than as item keys, so a value
        // that contains them also counts.
        return result.contains("v=") && result.contains("u=") && result.contains("i=");
    }
    
    /**
     * 根据解析的内容来判断是否是合法的分享二维码
     *
     * @param result
     * @return
     */
    private static boolean isShareUrl(String result)
    {
        Map<String, String> shareQrContent = new HashMap<String, String>();
        parseShareQrParams(shareQrContent, result.split("&"));
        // A share string passes only if all three keys are present, so "qrKey=a&expireTime=b"
        // fails.
        return (shareQrContent.containsKey(QRKEY) && shareQrContent.containsKey(EXPIRETIME) && shareQrContent.containsKey(VENDOR2));
    }
    
    // endregion
    
    // region 解析一些二维码--主要用来解析二维码中的数据
    
    /**
     * 解析已激活的二维码,带有Iot的方式的
     *
     * @param qrString
     * @return
     */
    private static Map<String, String> parseActivatedQrHasIot(String qrString)
    {
        Map<String, String> deviceQrContent = new HashMap<String, String>();
        // The activated, IOT, not-activated, tagged and pk/dn parsers all split the same way and
        // differ only in which QRType led to them.
        parseDeviceQrParams(deviceQrContent, qrString.split("&"));
        return deviceQrContent;
    }
    
    /**
     * 解析已激活的二维码
     *
     * @param qrString 二维码
     * @return
     */
    private static Map<String, String> parseActivatedQr(String qrString)
    {
        Map<String, String> deviceQrContent = new HashMap<String, String>();
        parseDeviceQrParams(deviceQrContent, qrString.split("&"));
        return deviceQrContent;
    }
    
    /**
     * 解析未激活的二维码
     *
     * @param qrString 二维码
     * @return
     */
    private static Map<String, String> parseNoActivatedQr(String qrString)
    {
        Map<String, String> deviceQrContent = new HashMap<String, String>();
        parseDeviceQrParams(deviceQrContent, qrString.split("&"));
        return deviceQrContent;
    }
    
    /**
     * 解析获取别的二维码内容 二维码扫描之后的不同,判断的结果也会不一致
     *
     * @param result
     * @param qrType
     * @return
     */
    public static Map<String, String> parseQRContent(String result, QRType qrType)
    {
        String tmpResult = result;
        int pos = tmpResult.indexOf("?");
        // A "?" at index 0 is not stripped, because pos must be greater than zero.
        if (pos > 0)
        {
            tmpResult = tmpResult.substring(pos + 1);
        }
        
        Map<String, String> qrContent = null;
        // USER_INFO_QR, QUERY_DEVICE_PASSWORD, DO_NOT_KNOW_QR and both error types go to default,
        // so null is returned for them and callers must check for it.
        switch (qrType)
        {
            case SHARE_QR: // 分享二维码
                qrContent = parseShareQr(tmpResult);
                break;
            case DEVICE_ACTIVATED_QR: // 已激活的产品二维码
                qrContent = parseActivatedQr(tmpResult);
                break;
            case DEVICE_NO_ACTIVATED_QR: // 未激活的产品二维码
                qrContent = parseNoActivatedQr(tmpResult);
                break;
            case DEVICE_SERIAL_NUMBER_QR: // 序列号锁码二维码
                qrContent = parseSerialNumberQr(tmpResult);
                break;
            case SERIAL_NUMBER_HAS_PK_DN: // 序列号二维码,带有pk和dn
                qrContent = serialNumberHasPkDn(tmpResult);
                break;
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                qrContent = seviceSerialNumberQrHasTag(tmpResult);
                break;
            case DEVICE_ACTIVATED_QR_IOT:
                qrContent = parseActivatedQrHasIot(tmpResult);
                break;
            default:
                break;
        }
        return qrContent;
    }
    
    /**
     * 解析二维码类型
     *
     * @param qrContent 需要解析的二维码内容
     * @return 二维码类型,内容为空时为未知类型
     */
    public static QRType parseQRtype(String qrContent)
    {
        // 判断内容是否符合要求，否则认为该二维码是未知类型，规避后续异常。
        QRType qrType = QRType.DO_NOT_KNOW_QR;
    
        String tmpResult = qrContent;
        // Everything up to and including the first "?" is dropped, so "scan?qrKey=a" becomes
        // "qrKey=a", and "x?" leaves empty text that stays DO_NOT_KNOW_QR. A null qrContent throws
        // at indexOf.
        int pos = tmpResult.indexOf("?");
        if (pos > 0)
        {
            tmpResult = tmpResult.substring(pos + 1);
        }
    
        if (!TextUtils.isEmpty(tmpResult))// 含text参数，则可解析二维码
        {
            // Order decides the type, because each later device test is looser than the one
            // before. The tests look for bare key names, so "act" also matches inside "active",
            // and "sn" or "pk" inside any value. For example,
            // serialNo=X&active=1&productKey=P&deviceName=D&ioT=S gives DEVICE_ACTIVATED_QR_IOT.
            // The same text without ioT gives DEVICE_ACTIVATED_QR, and serialNo=X alone gives
            // DEVICE_SERIAL_NUMBER_QR_HAS_TAG.
            if (checkIsUserQR(tmpResult))
            {
                qrType = QRType.USER_INFO_QR; // 用户二维码
            }
            else if (checkIsQueryDevicePassword(tmpResult))
            {
                qrType = QRType.QUERY_DEVICE_PASSWORD;  // 查询设备密码二维码
            }
            else if (tmpResult.contains("qrKey")) // qrKey=xxx&expireTime=xxx&appVendor=xxx / qrKey=xxx&expireTime=xxx
            {
                qrType = QRType.SHARE_QR;// 分享二维码
            }
            else if ((tmpResult.contains(SERIALNO) && tmpResult.contains(ACTIVE) && tmpResult.contains(PRODUCTKEY) && tmpResult.contains(DEVICENAME) && tmpResult.contains(IOT))
                || (tmpResult.contains(SN) && tmpResult.contains(ACT) && tmpResult.contains(PK) && tmpResult.contains(DN) && tmpResult.contains(IOT)))//新方式,此处为了加上IOT的限制
            {
                qrType = QRType.DEVICE_ACTIVATED_QR_IOT;// 已激活的二维码
            }
            else if ((tmpResult.contains(SERIALNO) && tmpResult.contains(ACTIVE) && tmpResult.contains(PRODUCTKEY) && tmpResult.contains(DEVICENAME))
                || (tmpResult.contains(SN) && tmpResult.contains(ACT) && tmpResult.contains(PK) && tmpResult.contains(DN)))
            {
                qrType = QRType.DEVICE_ACTIVATED_QR;// 已激活的二维码
            }
            else if ((tmpResult.contains(SERIALNO) && tmpResult.contains(PRODUCTKEY) && tmpResult.contains(DEVICENAME))
                || (tmpResult.contains(SN) && tmpResult.contains(PK) && tmpResult.contains(DN)))
            {
                qrType = QRType.SERIAL_NUMBER_HAS_PK_DN;// 序列号二维码带有pk和dn
            }
            else if ((tmpResult.contains(SERIALNO) && tmpResult.contains(ACTIVE)) || (tmpResult.contains(SN) && tmpResult.contains(ACT)))
            {
                qrType = QRType.DEVICE_NO_ACTIVATED_QR;// 未激活的二维码
            }
            else if ((tmpResult.contains(SERIALNO) || tmpResult.contains(SN)))//因为上面已经限制了,所以此处只要加了TAG就够了
            {
                qrType = QRType.DEVICE_SERIAL_NUMBER_QR_HAS_TAG;
            }
            else if (checkIsSerialNo(tmpResult))
            {
                qrType = QRType.DEVICE_SERIAL_NUMBER_QR;// 序列号锁码二维码
            }
            else// 其它没满足条件的，认定为“序列号错误”
            {
                qrType = QRType.SERIAL_NUMBER_ERROR;
            }
        }
        
        return qrType;
    }
    
    /**
     * 解析接口返回的带有标签的二维码,这个是后台返回的
     *
     * @param qrString
     * @return
     */
    private static Map<String, String> seviceSerialNumberQrHasTag(String qrString)
    {
        Map<String, String> deviceQrContent = new HashMap<String, String>();
        parseDeviceQrParams(deviceQrContent, qrString.split("&"));
        return deviceQrContent;
    }
    
    /**
     * 序列号码锁码的二维码
     *
     * @param result
     * @return
     */
    private static Map<String, String> parseSerialNumberQr(String result)
    {
        Map<String, String> deviceQrContent = new HashMap<String, String>();
        // The whole remaining text is kept as the serial number without being split.
        deviceQrContent.put(SERIALNO, result);
        return deviceQrContent;
    }
    
    /**
     * 将分享的URL进行解析,获取到其中的分享标识
     *
     * @param url 分享的URL
     * @return
     */
    public static Map<String, String> seviceShareUrl(String url)
    {
        String tmpResult = url;
        // Uses the same "?" stripping as parseQRContent but skips type detection, so the map may
        // lack any of the share keys.
        int pos = tmpResult.indexOf("?");
        if (pos > 0)
        {
            tmpResult = tmpResult.substring(pos + 1);
        }
        
        Map<String, String> qrContent = new HashMap<>();
        parseShareQrParams(qrContent, tmpResult.split("&"));
        return qrContent;
    }
    
    /**
     * The two-part form expects "app-vendor=X&qrKey=Y" in that order; the prefixes are cut by
     * length. Any other form is read as qrKey, expireTime and appVendor parameters.
     */
    private static Map<String, String> parseShareQr(String qrString)
    {
        Map<String, String> qrContent = new HashMap<>();
        
        // 分为两段时,第一段为渠道标识,第二段为qrKey
        String[] strings = qrString.split("&");
        if (strings != null && strings.length == 2 && strings[0].startsWith(VENDOR + "="))
        {
            // The vendor is stored under app-vendor on this path, while the general path stores it
            // under appVendor, so readers of a share map must try both keys.
            qrContent.put(VENDOR, strings[0].substring("app-vendor".length() + 1));
            // The first six characters of the second segment are cut without checking its name. A
            // segment shorter than six characters throws StringIndexOutOfBoundsException, which is
            // not caught here.
            qrContent.put(QRKEY, strings[1].substring(QRKEY.length() + 1));
        }
        else
        {
            parseShareQrParams(qrContent, strings);
        }
        
        return qrContent;
    }
    
    /**
     * 带有pk和dn的序列号二维码
     *
     * @param result 序列号码带参,需要解析
     * @return
     */
    private static Map<String, String> serialNumberHasPkDn(String result)
    {
        Map<String, String> deviceQrContent = new HashMap<String, String>();
        parseDeviceQrParams(deviceQrContent, result.split("&"));
        return deviceQrContent;
    }
    
    // endregion
}
