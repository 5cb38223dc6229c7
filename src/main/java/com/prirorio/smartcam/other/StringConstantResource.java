package com.prirorio.smartcam.other;

import com.prirorio.smartcam.R;

/**
 * App-wide constant strings. The servers are settings: the system properties smartcam.server.url
 * (scheme and host of the app server) and smartcam.h5.host (host of the H5 pages) override the
 * defaults, so a run can point them at this machine.
 */
public class StringConstantResource {

    /** Name of the app's SharedPreferences file. */
    public static final String SHAREDPREFERENCES_NAME = "smartcam_preferences";

    /** The app's package: also the name of its old folder on external storage. */
    public static final String LOCAL_FILE_ADDRESS = "com.prirorio.smartcam";

    /** Package name sent with the version check. */
    public static final String PACKAGE_NAME = "com.prirorio.smartcam";

    /** Version channel id sent with the version check. */
    public static final String AILYUN_CN = "ailyun_cn";

    /** Aliyun IoT request parameter that carries the provisioning token. */
    public static final String AILYUN_REQUEST_TOKEN = "token";

    /** Vendor name the app server knows this app by. */
    public static final String APP_VENDOR = "prirorio";

    /** App key of the cloud-storage service. */
    public static final String CLOUD_KEY = "cloud_key";

    /** Google Play build: changes the consent prompt, login page and update path. */
    public static final boolean UPDATA_FOR_GOOGLE = false;

    /** Host (without scheme) of the H5 pages. */
    public static final String HTTP_H5_URL = System.getProperty("smartcam.h5.host", "h5.camvendor.example");

    /**
     * Built once when the class loads. smartcam.h5.host must be set before the class is first
     * used, and later changes never reach these URLs.
     */
    public static final String USER_PRIVACY_POLICY_URL = "https://" + HTTP_H5_URL + "/privacy/policy.html";

    public static final String USER_PRIVACY_AGREEMENT_URL = "https://" + HTTP_H5_URL + "/privacy/agreement.html";

    public static final String USER_HELP_URL = "https://" + HTTP_H5_URL + "/help/help.html";

    /** Base URL (scheme and host) of the app server. */
    public static String getHttpBaseUrl1() {
        String url = System.getProperty("smartcam.server.url");
        // Read on every call, unlike the H5 host. The default takes its scheme from R.string.http,
        // so it needs SeeApplication.onCreate to have run.
        return url != null ? url : SeeApplication.getResourcesContext().getString(R.string.http) + "api.camvendor.example";
    }
}
