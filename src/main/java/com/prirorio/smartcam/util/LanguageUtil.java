package com.prirorio.smartcam.util;

import android.content.res.Configuration;
import android.os.Build;

import com.prirorio.smartcam.other.SeeApplication;

import java.util.Locale;

/**
 * Language and country of the app and of the phone.
 */
public class LanguageUtil {

    private static final String CN = "CN";
    private static final String EN = "EN";

    /**
     * Locale the app's texts are shown in.
     */
    private static Locale appLocale() {
        Configuration configuration = SeeApplication.getResourcesContext().getResources().getConfiguration();
        // Locale lists exist only from Android N. Earlier versions have the single
        // configuration.locale field. An empty list falls back to the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().isEmpty() ? Locale.getDefault() : configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /**
     * The app's language as a tag, e.g. "zh-CN", "zh-TW" or "en-US".
     */
    public static String getLanguage() {
        return appLocale().toLanguageTag();
    }

    /**
     * "CN" when the app shows Chinese, else "EN".
     */
    public static String getLanguageToCN_EN() {
        // Only the language is compared, so zh-CN, zh-TW and zh-HK all give "CN".
        return "zh".equals(appLocale().getLanguage()) ? CN : EN;
    }

    /**
     * "CN" when the phone's language is Chinese, else "EN" (used to pick the voice prompts).
     */
    public static String getLanguageToCN_EN2() {
        // Reads the phone's default locale, not the app configuration, so it can differ from
        // getLanguageToCN_EN.
        return "zh".equals(Locale.getDefault().getLanguage()) ? CN : EN;
    }

    /**
     * The language value of the server's pages for a language tag: "zh_CN", "zh_TW" for
     * traditional Chinese, else "en_US".
     */
    public static String getLanguageToVerificationCode(String languageTag) {
        // A null tag is read as "", which gives a locale without a language and so "en_US".
        Locale locale = Locale.forLanguageTag(languageTag == null ? "" : languageTag);
        if (!"zh".equals(locale.getLanguage())) {
            return "en_US";
        }
        String country = locale.getCountry();
        // Either the Hant script or one of these countries counts: "zh-Hant" and "zh-HK" give
        // zh_TW, while "zh-SG" gives zh_CN.
        boolean traditional = "Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
        return traditional ? "zh_TW" : "zh_CN";
    }

    /**
     * The phone's country code, e.g. "CN".
     */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
