/*
 * Orders separator-delimited numeric strings, such as version numbers, one segment at a time.
 */
package in.fenmevan.nearbymerchant.utils;

import android.text.TextUtils;

/**
 * 比较由分隔符分开的数字串（如版本号 "1.2.10"）
 */
public class CompareUtil {

    /**
     * 逐段按整数比较，段数不足的一方缺的段按 0 计，空串比任何非空串小。
     *
     * @return 大于 0 表示 first 较大，等于 0 相同，小于 0 表示 first 较小
     */
    public static int compareStrOfInt(String first, String second, String regex) {
        boolean firstEmpty = TextUtils.isEmpty(first);
        boolean secondEmpty = TextUtils.isEmpty(second);
        if (firstEmpty || secondEmpty) {
            // Two empty inputs compare equal; otherwise the empty one is smaller, e.g. ("", "1")
            // gives -1.
            return firstEmpty == secondEmpty ? 0 : (firstEmpty ? -1 : 1);
        }
        // regex is a regular expression, so a dot separator must be passed as "\\.".
        String[] firstParts = first.split(regex);
        String[] secondParts = second.split(regex);
        int length = Math.max(firstParts.length, secondParts.length);
        for (int i = 0; i < length; i++) {
            // Missing segments count as 0: "1.2" vs "1.2.0" gives 0, and "1.2.10" vs "1.2.9" gives
            // 1 since 10 > 9.
            long a = i < firstParts.length ? parse(firstParts[i]) : 0;
            long b = i < secondParts.length ? parse(secondParts[i]) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * Trims the segment and turns non-numeric text into 0, so "1.x" equals "1.0".
     */
    private static long parse(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
