/*
 * Opens this app's store listing: each public method passes a store package and web address to
 * openStore, which tries the market link in that store app and otherwise opens the web page
 * instead.
 */
package com.prirorio.smartcam.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in an app store: the store app when installed, else the browser.
 */
public class VersionUpdataUtils {

    private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    private static final String YINGYONGBAO_PACKAGE = "com.tencent.android.qqdownloader";

    public static void goToGooglePlayBrowser(Activity activity) {
        openStore(activity, GOOGLE_PLAY_PACKAGE, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    public static void goToYingyongbaoBrowser(Activity activity) {
        openStore(activity, YINGYONGBAO_PACKAGE, "https://a.app.qq.com/o/simple.jsp?pkgname=" + activity.getPackageName());
    }

    private static void openStore(Activity activity, String storePackage, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // With the package set, startActivity throws ActivityNotFoundException when that store app
        // cannot handle the link, and the catch then starts the browser intent for the web
        // address.
        intent.setPackage(storePackage);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
