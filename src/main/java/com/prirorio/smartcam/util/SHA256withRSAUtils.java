/*
 * Derives a token from a hex nonce, a hex secret and an expiry string. The two hex strings are
 * decoded to bytes and joined with the UTF-8 bytes of the expiry. That byte array goes through one
 * SHA-256 digest, with no RSA step. The first 16 bytes of the digest are hex-encoded, giving 32
 * lowercase characters.
 */
package com.prirorio.smartcam.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class SHA256withRSAUtils {

    /**
     * 将字节转换为无格式的16进制字符串
     *
     * @param byteArray
     * @return
     */
    private static String byte2Hex(byte[] byteArray) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte mByte : byteArray) {
            // 与上0xFF（255，int值），保留给byte的低8位，避免因为byte和int的位数、取值范围不同造成的数据变化
            String byteStr = Integer.toHexString(mByte & 0xFF);
            // Pads single-digit values, so byte 0x0A is written "0a" and every byte takes exactly
            // two characters.
            if (byteStr.length() == 1)
                stringBuilder.append("0");
            stringBuilder.append(byteStr);
        }
        return stringBuilder.toString();
    }

    public static byte hexToByte(String hex) {
        // parseInt throws NumberFormatException on non-hex input. Values of 0x80 and above wrap
        // when cast, e.g. "ff" becomes -1.
        int i = Integer.parseInt(hex, 16);
        return (byte) i;
    }

    /**
     * 将一个HEX字符串转化为一个byte数组
     *
     * @param array arr
     * @return byte[]
     */
    public static byte[] hexToByteArray(String array) {
        int arrlen = array.length();
        byte[] arrBit = null;
        // An odd length is padded on the left with "0". For example, "abc" becomes "0abc", which
        // decodes to {0x0a, 0xbc}.
        if ((arrlen % 2) == 1) {
            arrlen = arrlen + 1;
            arrBit = new byte[arrlen / 2];
            array = "0" + array;
        } else {
            arrBit = new byte[arrlen / 2];
        }
        int j = 0;
        for (int i = 0; i < arrlen; i = i + 2) {
            arrBit[j] = hexToByte(array.substring(i, i + 2));
            j = j + 1;
        }
        return arrBit;
    }

    public static String token(String nonce, String secret, String expire) {
        byte[] bytesNonce = hexToByteArray(nonce);
        byte[] bytesSecret = hexToByteArray(secret);
        String token = "";
        try {
            byte[] bytesOrigin = ArrayUtils.addAll(ArrayUtils.addAll(bytesNonce, bytesSecret), expire.getBytes("UTF-8"));

            // 实例化SHA-256消息
            MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
            // 更新消息摘要
            mDigest.update(bytesOrigin);
            byte[] bytesEncodeOrigin = mDigest.digest();

            // Keeps only the first half of the 32-byte digest. If the digest or encoding is
            // unavailable, the stack trace is printed and an empty string is returned.
            token = byte2Hex(Arrays.copyOfRange(bytesEncodeOrigin, 0, 16));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return token;
    }
}
