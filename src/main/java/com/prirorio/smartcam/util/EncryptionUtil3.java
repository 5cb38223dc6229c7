package com.prirorio.smartcam.util;

import com.prirorio.smartcam.bean.ParameterVerifyBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

/**
 * Random strings and MD5 signs for the requests of the app server.
 */
public class EncryptionUtil3 {

    private static final String RANDOM_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int RANDOM_LENGTH = 16;
    /**
     * A single shared generator serves all calls.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * A random string of 16 letters and digits.
     */
    public static String creatRandom() {
        StringBuilder builder = new StringBuilder(RANDOM_LENGTH);
        for (int i = 0; i < RANDOM_LENGTH; i++) {
            // The index runs from 0 to 61 over the 62 letters and digits.
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * Signs the values in their order: MD5 (lower-case hex) of the values joined with a new
     * random string appended. The random string and the sign are returned together.
     */
    public static ParameterVerifyBean httParameterMd5(List<String> values) {
        ParameterVerifyBean bean = new ParameterVerifyBean();
        // Each call draws a new random string, so the same values sign differently each time; the
        // server needs the random string with the sign.
        bean.randomIndexString = creatRandom();
        StringBuilder builder = new StringBuilder();
        // Values are joined with no separator: ["ab", "c"] and ["a", "bc"] give the same sign. A
        // null value counts as empty.
        for (String value : values) {
            builder.append(value == null ? "" : value);
        }
        builder.append(bean.randomIndexString);
        bean.md5VerifyString = md5(builder.toString());
        return bean;
    }

    static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // b & 0xFF gives 0 to 255, so each byte prints as two digits and the sign is 32
                // characters long.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
