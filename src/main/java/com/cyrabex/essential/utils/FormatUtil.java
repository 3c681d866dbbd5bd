/*
 * Builds display strings: HTML snippets for coloured and bold text, amounts in cents shown as yuan
 * with grouping, and bank card numbers split into groups of four.
 */
package com.cyrabex.essential.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 文本格式化：html 颜色/粗体、金额、银行卡号
 */
public class FormatUtil {

    /**
     * 用 font 标签给文字着色，颜色取自颜色资源，结果交给 Html.fromHtml 显示
     */
    public static String formatColorHtml(Context context, String text, int colorRes) {
        int color = context.getResources().getColor(colorRes);
        // The mask drops the alpha byte of the ARGB colour, so 0xFF3366CC becomes #3366CC.
        String hex = String.format("#%06X", 0xFFFFFF & color);
        return "<font color='" + hex + "'>" + (text == null ? "" : text) + "</font>";
    }

    public static String formatBoldHtml(String text) {
        return "<b>" + (text == null ? "" : text) + "</b>";
    }

    /**
     * 以分为单位的金额加上小数点（元）和千位分隔符，保留两位小数，如 123456750 -> 1,234,567.50；不是数字时原样返回
     */
    public static String formatMoneyWithDotNumber(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        try {
            // Grouping commas are removed first, so "1,000" is read as 1000 cents and shown as
            // 10.00. Non-numeric text throws NumberFormatException and falls through to the catch.
            BigDecimal value = new BigDecimal(money.replace(",", "").trim()).movePointLeft(2);
            return new DecimalFormat("#,##0.00").format(value);
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * 银行卡号每 4 位一组以空格分隔
     */
    public static String formatBankCard(String cardNum) {
        if (cardNum == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cardNum.length(); i++) {
            // A space goes before every fourth index, so "12345678" gives "1234 5678".
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(cardNum.charAt(i));
        }
        return builder.toString();
    }
}
