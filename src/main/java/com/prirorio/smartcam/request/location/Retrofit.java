/*
 * Lazily builds one shared holder of Retrofit ApiService instances, all aimed at the app server
 * base URL. creatService wires a given OkHttp client, a Gson converter and an RxJava2 call adapter
 * into a service. getSrevice keeps one service on a default client; getSreviceOauthTimeOut8 keeps
 * a second on a client with 8 second connect, read and write timeouts. Each service is built on
 * first request and then reused.
 */
package com.prirorio.smartcam.request.location;

import com.prirorio.smartcam.other.StringConstantResource;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit services of the app server, at StringConstantResource.getHttpBaseUrl1().
 */
public class Retrofit {

    private static Retrofit mInstence;

    private ApiService mService;
    private ApiService mServiceTimeOut8;

    protected Retrofit() {
    }

    public static Retrofit getInstence() {
        if (mInstence == null) {
            synchronized (Retrofit.class) {
                if (mInstence == null) {
                    mInstence = new Retrofit();
                }
            }
        }
        return mInstence;
    }

    /**
     * The slash is added because Retrofit's builder rejects a base URL that does not end in one;
     * ApiService paths resolve against it.
     */
    private static ApiService creatService(OkHttpClient client) {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(StringConstantResource.getHttpBaseUrl1() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads asking at once build only one service. The base URL is read
     * only when the service is first built, so later changes to it do not reach this service.
     */
    public synchronized ApiService getSrevice() {
        if (mService == null) {
            mService = creatService(new OkHttpClient());
        }
        return mService;
    }

    /**
     * The OAuth service with 8 second timeouts.
     */
    public synchronized ApiService getSreviceOauthTimeOut8() {
        // Shares the instance lock with getSrevice, so the two lazy fields are never built at the
        // same time.
        if (mServiceTimeOut8 == null) {
            mServiceTimeOut8 = creatService(new OkHttpClient.Builder()
                    .connectTimeout(8, TimeUnit.SECONDS)
                    .readTimeout(8, TimeUnit.SECONDS)
                    .writeTimeout(8, TimeUnit.SECONDS)
                    .build());
        }
        return mServiceTimeOut8;
    }

    // The test, OAuth, cloud, 4G, Guofeng and burn parts of the API are all served at the base URL.
    public ApiService getSreviceTest() {
        return getSrevice();
    }

    public ApiService getSreviceOauth() {
        return getSrevice();
    }

    public ApiService getSreviceCloud() {
        return getSrevice();
    }

    public ApiService getSrevice4G() {
        return getSrevice();
    }

    public ApiService getSrevice4gGuofeng() {
        return getSrevice();
    }

    public ApiService getSreviceBurn() {
        return getSrevice();
    }
}
