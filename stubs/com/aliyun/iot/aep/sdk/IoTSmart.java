// Stand-in for the Aliyun IoT SDK entry point: the list of countries the cloud serves and the
// choice of the country (which picks the region). Results arrive on the main looper.
package com.aliyun.iot.aep.sdk;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.framework.region.RegionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IoTSmart {

    public static class Country {
        public String areaName;
        /** Telephone country code, without "+". */
        public String code;
        public String domainAbbreviation;
        int shortRegionId;

        Country(String areaName, String code, String domainAbbreviation, int shortRegionId) {
            this.areaName = areaName;
            this.code = code;
            this.domainAbbreviation = domainAbbreviation;
            this.shortRegionId = shortRegionId;
        }
    }

    public interface ICountryListGetCallBack {
        void onSucess(List<Country> countries);

        void onFail(String errorCode, int errorType, String errorMessage);
    }

    public interface ICountrySetCallBack {
        void onCountrySet(boolean needRestart);
    }

    // Region 0 serves mainland China, 1 Asia-Pacific, 2 America, 3 Europe.
    private static final List<Country> COUNTRIES = Arrays.asList(
            new Country("China", "86", "CN", 0),
            new Country("Hong Kong", "852", "HK", 1),
            new Country("Taiwan", "886", "TW", 1),
            new Country("Japan", "81", "JP", 1),
            new Country("Korea", "82", "KR", 1),
            new Country("Singapore", "65", "SG", 1),
            new Country("India", "91", "IN", 1),
            new Country("Australia", "61", "AU", 1),
            new Country("United States", "1", "USA", 2),
            new Country("Canada", "1", "CA", 2),
            new Country("Brazil", "55", "BR", 2),
            new Country("United Kingdom", "44", "GB", 3),
            new Country("Germany", "49", "DE", 3),
            new Country("France", "33", "FR", 3),
            new Country("Italy", "39", "IT", 3),
            new Country("Spain", "34", "ES", 3),
            new Country("Russia", "7", "RU", 3));

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Country country;

    /**
     * The list here is a copy of the fixed table above, posted to the main looper, and onFail is
     * never called; the SDK itself fetches its country list from the cloud, where the request can
     * fail.
     */
    public static void getCountryList(final ICountryListGetCallBack callBack) {
        final List<Country> list = new ArrayList<>(COUNTRIES);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSucess(list);
            }
        });
    }

    /** Stores the country and its region; the callback tells whether the region changed. */
    public static void setCountry(Country newCountry, final ICountrySetCallBack callBack) {
        final boolean regionChanged;
        synchronized (IoTSmart.class) {
            regionChanged = country == null || country.shortRegionId != newCountry.shortRegionId;
            country = newCountry;
            RegionManager.storeShortRegionId(newCountry.shortRegionId);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onCountrySet(regionChanged);
            }
        });
    }
}
