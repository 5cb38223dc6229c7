package com.prirorio.smartcam.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName: MatchesUtil
 * @Description: 匹配规则
 */
public class MatchesUtil {

    //数字
    public static boolean isDigit(String strNum) {
        return strNum.matches("^[0-9]+$");
    }

    //字母
    public static boolean isLetter(String strNum) {
        return strNum.matches("^[a-zA-Z]+$");
    }

    //字母数字
    public static boolean isLetterDigit(String str) {
        return str.matches("^[a-z0-9A-Z]+$");
    }

    //汉字
    public static boolean isChinese(String str) {
        return str.matches("^[\u4E00-\u9FA5]+$");
    }

    //汉字字母数字
    public static boolean isLetterDigitOrChinese(String str) {
        return str.matches("^[a-z0-9A-Z\u4E00-\u9FA5]+$");
    }

    //是否包含emoji
    public static boolean isEmoji(String str) {
        Pattern pattern = Pattern.compile("[^\\u0000-\\uFFFF]");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    //设备名称正则表达式匹配
    public static boolean deviceName(String name){


        if (!TextUtils.isEmpty(name)) {

            String regex ="[\\u4e00-\\u9fa5a-zA-Z0-9]{1,10}";
             Pattern pattern=Pattern.compile(regex);

            Matcher matcher=pattern.matcher(name);

            if (matcher.matches()){
                return true;
            }
        }

        return false;
    }

}
