/*
 * Maps each character of a string to an uppercase initial letter and leaves other characters as
 * they are. ASCII characters are only uppercased. Any other character is encoded as GB2312, and
 * its two bytes become an area-position code. That code is looked up in the ascending
 * SECTION_STARTS table to find the letter whose range holds it. cn2py walks the string one char at
 * a time and calls firstLetter for each, so the output is always the same length as the input.
 */
package com.cyrabex.essential.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（大写）。按 GB2312 一级汉字的区位码区间查首字母，其他字符原样保留。
 */
public class PinYin2Abbreviation {

    // 各首字母在 GB2312 中的起始区位码（I、U、V 无汉字）
    private static final int[] SECTION_STARTS = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    };
    /**
     * LETTERS[i] covers codes from SECTION_STARTS[i] inclusive to SECTION_STARTS[i + 1] exclusive.
     * It holds 23 entries against 24 starts, so i + 1 never runs past the table, and the last
     * start acts only as an upper bound.
     */
    private static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'
    };

    private static final Charset GB2312 = Charset.forName("GB2312");

    public static String cn2py(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(firstLetter(text.charAt(i)));
        }
        return builder.toString();
    }

    private static char firstLetter(char c) {
        if (c < 0x80) {
            return Character.toUpperCase(c);
        }
        // String.getBytes(Charset) replaces characters that GB2312 cannot map with the charset's
        // replacement bytes instead of throwing, and a result shorter than two bytes is returned
        // unchanged below.
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) {
            return c;
        }
        // Subtracting 0xA0 from each byte gives the area and position. For example, bytes 0xB0
        // 0xA1 give area 16 and position 1, so the code is 1601, the first start, and the letter
        // is 'A'.
        int area = (bytes[0] & 0xFF) - 0xA0;
        int pos = (bytes[1] & 0xFF) - 0xA0;
        int code = area * 100 + pos;
        // Codes below the first start or at or above the last bound have no letter and keep the
        // original character.
        if (code < SECTION_STARTS[0] || code >= SECTION_STARTS[SECTION_STARTS.length - 1]) {
            return c;
        }
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= SECTION_STARTS[i] && code < SECTION_STARTS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
