/*
 * Accepts a string only if, after trimming, it is exactly 11 digits starting with 1; null or empty
 * input is rejected.
 */
package com.cyrabex.essential.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ValidateUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 是否 11 位、以 1 开头的手机号
     */
    public static boolean isMobileNum(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }
}
