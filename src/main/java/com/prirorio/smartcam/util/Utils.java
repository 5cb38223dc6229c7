package com.prirorio.smartcam.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.DeviceListController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class Utils {

    /**
     * The account is trimmed before matching. The last label must be at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    // international numbers without the country code
    private static final Pattern PHONE = Pattern.compile("^[0-9]{5,15}$");
    /**
     * An optional minus and digits only, with no plus or spaces. It does not check that the number
     * fits in an int.
     */
    private static final Pattern INTEGER = Pattern.compile("^-?[0-9]+$");
    private static final Pattern BLANK = Pattern.compile("\\s+");
    /**
     * 18 to 20 digits, optionally followed by one more digit or an F.
     */
    private static final Pattern ICCID = Pattern.compile("^[0-9]{18,20}[0-9Ff]?$");
    // channel devices of an NVR are named "<NVR name>-CH<number>"
    private static final String CHANNEL_MARK = "-CH";
    // the local country list, a JSON array of IoTSmart.Country objects in the assets
    private static final String COUNTRY_ASSET = "country.json";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String TIM_PACKAGE = "com.tencent.tim";
    // model code (serial number characters 1-4) prefix of e-bike / ladder-control devices
    private static final String EBIKE_MODEL_PREFIX = "EB";

    public static boolean textIsEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * True when the account is NOT a valid e-mail address.
     */
    public static boolean checkAccountEmail(String account) {
        // Note the inverted sense: true means the account is rejected, and null counts as
        // rejected.
        return account == null || !EMAIL.matcher(account.trim()).matches();
    }

    /**
     * True when the account is NOT a valid phone number (5 to 15 digits).
     */
    public static boolean checkAccountPhone(String account) {
        // Digits only: a leading "+", spaces inside or dashes make the account fail.
        return account == null || !PHONE.matcher(account.trim()).matches();
    }

    public static boolean isInteger(String text) {
        return text != null && INTEGER.matcher(text).matches();
    }

    /**
     * The text without spaces, tabs and line breaks.
     */
    public static String replaceBlank(String text) {
        return text == null ? "" : BLANK.matcher(text).replaceAll("");
    }

    public static void HideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token for the hide
            // call.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOPenGPS(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on counts as on.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isQQClientAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Either the QQ or the TIM package being installed counts.
        for (String name : new String[]{QQ_PACKAGE, TIM_PACKAGE}) {
            try {
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    /**
     * Copies an asset of the application to the path; false when it can't be copied.
     */
    public static boolean copyAssets(String assetName, String destPath) {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        // The exists check keeps an existing folder from counting as a failure, since mkdirs
        // returns false for it.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The asset comes from the AApplication instance, not from a passed context. An existing
        // file at the path is overwritten.
        try (InputStream in = com.aliyun.iot.aep.sdk.framework.AApplication.getInstance().getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Decodes a Base64 text of a device QR code; "" when it is not valid Base64.
     */
    public static String decodePwd(String encoded) {
        try {
            // Surrounding whitespace and line breaks in the decoded text are trimmed.
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Megabytes as gigabytes with two decimals.
     */
    public static String mbToGB(int mb) {
        // 1536 gives "1.50". Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "%.2f", mb / 1024f);
    }

    /**
     * The version log with one entry per line: entries may be separated by ";", "；" or a
     * written "\n".
     */
    public static String spliLog(String logs) {
        if (TextUtils.isEmpty(logs)) {
            return "";
        }
        // The first alternative is a backslash followed by n as written text; the last is a real
        // line break. Empty entries are dropped, so "a;;b" gives "a" and "b" on two lines.
        String[] entries = logs.split("\\\\n|;|；|\\n");
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            if (!TextUtils.isEmpty(entry.trim())) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(entry.trim());
            }
        }
        return builder.toString();
    }

    /**
     * Taiwan is shown as a region of China.
     */
    public static String taiWanName(String areaName) {
        if (areaName == null) {
            return "";
        }
        // Only exact matches are mapped. Other spellings, or text with spaces, are returned
        // unchanged.
        if (areaName.equals("台湾") || areaName.equals("台灣")) {
            return "中国台湾";
        }
        if (areaName.equalsIgnoreCase("Taiwan")) {
            return "Taiwan, China";
        }
        return areaName;
    }

    /**
     * The agreement or privacy page in the app's language: the language goes in as the
     * "language" query parameter.
     */
    public static String userAgreementAndPrivacyCN_TW(String url) {
        String language = LanguageUtil.getLanguageToVerificationCode(LanguageUtil.getLanguage());
        // A url that already has a query gets "&language=", and one without gets "?language=". The
        // value is appended as it is.
        return url + (url.contains("?") ? "&" : "?") + "language=" + language;
    }

    /**
     * The ISO code (e.g. "CN") of the country the phone is in: from the last known location when
     * there is one, else from the mobile network or SIM; "" when unknown. Runs a geocoder lookup,
     * so it must not be called on the main thread.
     */
    public static String getUserCountry(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            if (manager != null) {
                // Only enabled providers are asked, and the most recent fix among them is kept.
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
            }
            if (location != null && Geocoder.isPresent()) {
                // This blocking lookup asks for at most one address. A missing location permission
                // throws SecurityException, which is caught below.
                List<Address> addresses = new Geocoder(context, Locale.US).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && !TextUtils.isEmpty(addresses.get(0).getCountryCode())) {
                    return addresses.get(0).getCountryCode().toUpperCase(Locale.US);
                }
            }
        } catch (SecurityException | IOException e) {
            // no location available: fall back to the network
        }
        // The network country can be empty without signal, so the SIM country is the fallback.
        // Both are uppercased to match the geocoder's form.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String iso = telephonyManager.getNetworkCountryIso();
            if (TextUtils.isEmpty(iso)) {
                iso = telephonyManager.getSimCountryIso();
            }
            if (!TextUtils.isEmpty(iso)) {
                return iso.toUpperCase(Locale.US);
            }
        }
        return "";
    }

    /**
     * The country list kept in the application's assets; null when there is none.
     */
    public static List<IoTSmart.Country> getCountryList(Context context) {
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open(COUNTRY_ASSET), StandardCharsets.UTF_8)) {
            // The TypeToken keeps the element type, so Gson builds Country objects rather than
            // maps.
            return new Gson().fromJson(reader, new TypeToken<ArrayList<IoTSmart.Country>>() {
            }.getType());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Whether the serial number's model code marks an e-bike (ladder-control) device.
     */
    public static boolean isEbike(String serialNo) {
        // Only the first two characters decide, with case ignored. A serial number shorter than
        // four characters gives false.
        return serialNo != null && serialNo.length() >= 4
                && serialNo.substring(0, 4).toUpperCase(Locale.US).startsWith(EBIKE_MODEL_PREFIX);
    }

    /**
     * The channel part of a channel device name: "NVR-CH3" gives "CH3". A name without a dash is
     * returned as it is.
     */
    public static String childDeviceInfoBeanName(String deviceName) {
        if (deviceName == null) {
            return "";
        }
        int index = deviceName.lastIndexOf('-');
        // The name is split at the last dash. A dash at the very end returns the whole name.
        return index >= 0 && index < deviceName.length() - 1 ? deviceName.substring(index + 1) : deviceName;
    }

    /**
     * The channel devices sorted by channel number (taken from the "-CH" name suffix, else the
     * channel number of the bean). The result is an ArrayList.
     */
    public static List<DeviceInfoBean> childDeviceInfoBeanSort(List<DeviceInfoBean> list) {
        // A copy is sorted, so the caller's list keeps its order; null gives an empty list.
        ArrayList<DeviceInfoBean> sorted = list == null ? new ArrayList<DeviceInfoBean>() : new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<DeviceInfoBean>() {
            @Override
            public int compare(DeviceInfoBean a, DeviceInfoBean b) {
                // Integer.compare avoids the overflow that subtracting could cause. The sort is
                // stable, so devices with equal channels keep their order.
                return Integer.compare(channelOf(a), channelOf(b));
            }
        });
        return sorted;
    }

    private static int channelOf(DeviceInfoBean bean) {
        String name = bean.getDeviceName();
        if (name != null) {
            int index = name.lastIndexOf(CHANNEL_MARK);
            if (index >= 0) {
                try {
                    // "NVR-CH12" gives 12. "NVR-CHx" falls back to getChannelNo.
                    return Integer.parseInt(name.substring(index + CHANNEL_MARK.length()).trim());
                } catch (NumberFormatException e) {
                    // fall back to the bean's number
                }
            }
        }
        return bean.getChannelNo();
    }

    /**
     * For a device shared with the account, only the "CHnn" entries of the shared channels are
     * kept; an owner, or a share without a channel list, keeps them all.
     */
    public static List<String> filterChList(List<String> chList, DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1) {
            // This returns the given list itself, not a copy.
            return chList;
        }
        ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
        if (rule == null || rule.sharelist == null || rule.sharelist.isEmpty()) {
            return chList;
        }
        Set<Integer> shared = new HashSet<>();
        for (ShareChBean channel : rule.sharelist) {
            // Duplicate channels in the share list collapse into one.
            shared.add(channel.getCh());
        }
        List<String> result = new ArrayList<>();
        for (String ch : chList) {
            try {
                // Every "CH" is removed before parsing: "CH03" gives 3. Entries that are not
                // numbers are left out of the result.
                if (shared.contains(Integer.parseInt(ch.replace("CH", "")))) {
                    result.add(ch);
                }
            } catch (NumberFormatException e) {
                // not a channel entry
            }
        }
        return result;
    }

    /**
     * Cloud storage is offered for WiFi, 4G and WiFi+4G devices.
     */
    public static boolean showCloud(String productKey, DevicePropertyBean property) {
        DevicePkTypeUtil.DevicePkType type = DevicePkTypeUtil.getDevicePkType(productKey, property);
        return type == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                || type == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                || type == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G;
    }

    /**
     * The one-key drive button is offered for WiFi, 4G and WiFi+4G devices.
     */
    public static boolean isShowDrive(DeviceInfoBean deviceInfoBean) {
        return deviceInfoBean != null && showCloud(deviceInfoBean.getProductKey(), deviceInfoBean.getmDevicePropertyBean());
    }

    /**
     * The intercom broadcast button is offered for NVRs, also on a channel (by its father NVR).
     */
    public static boolean isShowIntercomRadio(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null && !TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            // If no device is known for the father id, the result is false.
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
        }
        return deviceInfoBean != null && deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR;
    }

    /**
     * The cloud section of the service page: type 1 (WiFi) and 4 (WiFi+4G).
     */
    public static boolean showYun(ObservableField<Integer> type) {
        Integer value = type == null ? null : type.get();
        return value != null && (value == 1 || value == 4);
    }

    /**
     * The 4G section of the service page: type 3 (4G) and 4 (WiFi+4G) with a card text.
     */
    public static boolean show4g(ObservableField<Integer> type, ObservableField<String> cardText) {
        Integer value = type == null ? null : type.get();
        // Type 4 also needs a non-empty card text.
        return value != null && (value == 3 || value == 4) && iccidShow(cardText);
    }

    public static boolean iccidShow(ObservableField<String> cardText) {
        return cardText != null && !TextUtils.isEmpty(cardText.get());
    }

    /**
     * The card text; a bare ICCID gets an "ICCID:" label.
     */
    public static String iccid(ObservableField<String> cardText) {
        String text = cardText == null ? null : cardText.get();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Only a text that is wholly an ICCID gets the label. Text that already carries a label or
        // has spaces is returned unchanged.
        return ICCID.matcher(text).matches() ? "ICCID:" + text : text;
    }
}
