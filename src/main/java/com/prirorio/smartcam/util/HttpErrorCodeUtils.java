/*
 * Gives the app server's error codes 1001, 1003 and 1004 their own text, and any other code a
 * generic text with the number.
 */
package com.prirorio.smartcam.util;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;

/**
 * Text for the error codes of the app server.
 */
public class HttpErrorCodeUtils {

    public static String errorCodeToString(int errorCode) {
        int resId;
        switch (errorCode) {
            case 1001:
                resId = R.string.http_error_code_1001;
                break;
            case 1003:
                resId = R.string.http_error_code_1003;
                break;
            case 1004:
                resId = R.string.http_error_code_1004;
                break;
            default:
                // For example, code 1002 gives the trimmed error text, a space, then "1002".
                return SeeApplication.getResourcesContext().getResources().getString(R.string.error_code).trim() + " " + errorCode;
        }
        return SeeApplication.getResourcesContext().getResources().getString(resId);
    }
}
