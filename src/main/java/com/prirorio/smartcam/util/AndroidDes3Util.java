package com.prirorio.smartcam.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple-DES encryption of passwords before they are sent, and URL encoding. The 24-byte key and
 * the 8-byte IV agreed with the server are settings ("smartcam.des3.key", "smartcam.des3.iv");
 * without them nothing is encrypted and "" is returned, so callers send no request.
 */
public class AndroidDes3Util {

    /**
     * System properties are read on every call, so they must be set before the first encrypted
     * request.
     */
    private static final String KEY_SETTING = "smartcam.des3.key";
    private static final String IV_SETTING = "smartcam.des3.iv";

    /**
     * The password encrypted with 3DES/CBC/PKCS5Padding, as Base64 without line breaks.
     */
    public static String encode2(String plainText) {
        return encrypt(plainText, "DESede/CBC/PKCS5Padding");
    }

    /**
     * The password encoded as Base64 first and that text encrypted with 3DES/CBC/PKCS5Padding,
     * as Base64 without line breaks.
     */
    public static String encodeBase1_2(String plainText) {
        if (plainText == null) {
            return "";
        }
        // NO_WRAP keeps line breaks out of the inner text, which is encrypted as it stands.
        String base64 = Base64.encodeToString(plainText.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return encrypt(base64, "DESede/CBC/PKCS5Padding");
    }

    private static String encrypt(String plainText, String transformation) {
        String key = System.getProperty(KEY_SETTING);
        String iv = System.getProperty(IV_SETTING);
        // A null text or a missing setting gives "", the same result as a failed encryption.
        if (plainText == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return "";
        }
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8)));
            Cipher cipher = Cipher.getInstance(transformation);
            // CBC needs an IV of exactly 8 bytes; another length makes init throw, and the method
            // gives "".
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * The text URL-encoded as UTF-8; "" for null.
     */
    public static String toURLEncoded(String text) {
        if (text == null) {
            return "";
        }
        // URLEncoder writes a space as "+", not "%20". UTF-8 is always supported, so the catch is
        // only there for the checked exception.
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
