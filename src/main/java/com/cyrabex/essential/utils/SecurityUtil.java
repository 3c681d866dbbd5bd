/*
 * Wraps android.util.Base64 so that null or empty input and every caught failure return "" instead
 * of throwing. The encoders use NO_WRAP, so their output has no line breaks. The decoders use
 * DEFAULT, which accepts input with or without line breaks.
 */
package com.cyrabex.essential.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 编解码
 */
public class SecurityUtil {

    /**
     * UTF-8 文本编码为 Base64；null 或空串返回空串
     */
    public static String encodeBase64(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // UTF-8 is a charset every Java platform must support, so this catch only satisfies
            // the checked exception.
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Base64 解码为 UTF-8 文本；null、空串或非法内容返回空串
     */
    public static String decodeBase64(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and that is mapped
            // to "". Bytes that are not valid UTF-8 are replaced by the String constructor rather
            // than raising an error.
            return new String(Base64.decode(str, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 字节编码为 Base64 后按 charset 转成文本
     */
    public static String encyptBASE64(byte[] bytes, String charset) {
        // Only null is short-circuited. An empty array still goes through encode and yields "".
        if (bytes == null) {
            return "";
        }
        try {
            // Base64 output contains only ASCII bytes, so the charset matters only if it is not
            // ASCII-compatible. An unknown charset name lands in the catch and returns "".
            return new String(Base64.encode(bytes, Base64.NO_WRAP), charset);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Base64 解码，按 charset 转成文本
     */
    public static String decryptBASE64(String str, String charset) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // A null charset makes the String constructor throw, and the broad catch turns that
            // into "" as well.
            return new String(Base64.decode(str, Base64.DEFAULT), charset);
        } catch (Exception e) {
            return "";
        }
    }
}
