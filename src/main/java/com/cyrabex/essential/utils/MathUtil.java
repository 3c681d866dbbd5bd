/*
 * Does exact decimal arithmetic on numeric strings through BigDecimal. Empty input is read as
 * zero, and results are printed without an exponent or trailing zeros.
 */
package com.cyrabex.essential.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 以十进制字符串做精确运算，结果去掉末尾多余的 0
 */
public class MathUtil {

    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        // Non-numeric text throws NumberFormatException to the caller.
        return new BigDecimal(value.trim());
    }

    private static String toPlain(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        // Zero is returned directly as "0" whatever scale it carries, as with 0.00.
        if (stripped.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        // For example, 1000 strips to 1E+3, which toPlainString prints as "1000", and 1.50 × 2 =
        // 3.00 gives "3".
        return stripped.toPlainString();
    }


    public static String subtract(String v1, String v2) {
        return toPlain(toDecimal(v1).subtract(toDecimal(v2)));
    }

    public static String multiply(String v1, String v2) {
        return toPlain(toDecimal(v1).multiply(toDecimal(v2)));
    }

    /**
     * 除法，四舍五入保留 scale 位小数
     */
    public static String divide(String v1, String v2, int scale) {
        return divide(v1, v2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除法，保留 scale 位小数，roundingMode 为 BigDecimal 的舍入模式常量（0 为 ROUND_UP）
     */
    public static String divide(String v1, String v2, int scale, int roundingMode) {
        // A zero divisor throws ArithmeticException, and divide("2","3",2) gives 0.67.
        return toPlain(toDecimal(v1).divide(toDecimal(v2), scale, roundingMode));
    }
}
