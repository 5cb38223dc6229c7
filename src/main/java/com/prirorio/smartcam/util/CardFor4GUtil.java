package com.prirorio.smartcam.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signature of the 4G card service requests.
 */
public class CardFor4GUtil {

    /**
     * The parameters (the access secret among them) sorted by key and joined as
     * "key1=value1&key2=value2...", then MD5 in upper-case hex.
     */
    public static String getSign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // TreeMap sorts keys case-sensitively, upper case before lower case; {b=2, a=1} is signed
        // as "a=1&b=2". A null map or a null key throws.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return EncryptionUtil3.md5(builder.toString()).toUpperCase();
    }
}
