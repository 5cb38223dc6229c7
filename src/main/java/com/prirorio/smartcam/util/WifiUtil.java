/*
 * Acts on the phone's Wi-Fi through the WifiManager of the AApplication instance. It can switch to
 * a named network, report whether Wi-Fi is on, read the current connection and its band, and open
 * the system Wi-Fi settings. changeWifi picks its path by Android version: below Q it edits and
 * enables a saved network, and from Q on it gives the network to the system as a suggestion.
 */
package com.prirorio.smartcam.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import java.util.ArrayList;
import java.util.List;

public class WifiUtil {

    public static void changeWifi(String ssid, String psw) {
        WifiManager wifiManager = (WifiManager) AApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
            // Only a network already saved on the phone can be switched to, and the SSID is
            // compared in the form the platform stores it; with no match nothing changes.
            for (WifiConfiguration w : wifiConfigurations) {
                if (w.SSID.equals(ssid)) {
                    if (!TextUtils.isEmpty(psw)) {
                        // The passphrase is wrapped in double quotes, the form WifiConfiguration
                        // uses for a text WPA key; an empty password keeps the saved key.
                        w.preSharedKey = "\"" + psw + "\"";
                        wifiManager.updateNetwork(w);
                    }
                    wifiManager.disconnect();
                    // Passing true asks the platform to connect to this network in place of the
                    // others; disconnect first drops the current link.
                    wifiManager.enableNetwork(w.networkId, true);
                    wifiManager.reconnect();
                    break;
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            changeWifiAndroidQ(ssid, psw);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static void changeWifiAndroidQ(String SSID, String pwd) {
        // Requiring app interaction makes the system send the post-connection broadcast to this
        // app once it joins the suggested network.
        final WifiNetworkSuggestion suggestion =
                new WifiNetworkSuggestion.Builder()
                        .setSsid(SSID)
                        .setWpa2Passphrase(pwd)
                        .setIsAppInteractionRequired(true)
                        .build();
        WifiManager wifiManager = (WifiManager) AApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        List<WifiNetworkSuggestion> suggestionList = new ArrayList<>();
        suggestionList.add(suggestion);
        int status = wifiManager.addNetworkSuggestions(suggestionList);
        // A duplicate suggestion is removed and added again, so the new passphrase replaces the
        // earlier one.
        if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE) {
            wifiManager.removeNetworkSuggestions(suggestionList);
            wifiManager.addNetworkSuggestions(suggestionList);
        }
        IntentFilter intentFilter =
                new IntentFilter(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION);
        BroadcastReceiver broadcastReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The receiver only checks the action. A new one is registered with the
                        // application on each call.
                        if (!intent.getAction().equals(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)) {
                            return;
                        }
                    }
                };
        AApplication.getInstance().registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 检测手机wifi是否打开
     */
    public static boolean checkWifiIsOpen() {
        return ((WifiManager) AApplication.getInstance().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
    }

    /**
     * 得到当前链接的wifi信息
     */
    public static WifiInfo getNowWifiInfo() {
        return ((WifiManager) AApplication.getInstance().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
    }

    /**
     * wifi是否为2.4Ghz
     */
    public static boolean is24gWifi(WifiInfo wifiInfo) {
        if (wifiInfo != null) {
            int frequency = wifiInfo.getFrequency();
            // Frequency is in MHz, and the 2.4 GHz band lies strictly between 2400 and 2500: 2412
            // gives true and 5180 gives false; null info gives false.
            if (frequency > 2400 && frequency < 2500) {
                return true;
            }
        }
        return false;
    }


    public static void openWifi(Activity activity) {
        // With a null activity no settings screen is opened; openSystemWifi behaves the same way.
        if (activity != null) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        }
    }

    /**
     * 打开系统WiFi设置界面（可以连接WiFi）
     */
    public static void openSystemWifi(Activity activity) {
        if (activity != null) {
            //打开WiFi设置界面
            activity.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        }
    }

}
