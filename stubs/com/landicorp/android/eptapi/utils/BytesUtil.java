/*
 * Stand-in for Landi's BytesUtil (Landi's EPT device API for its POS terminals, not served by any
 * registry): hex strings to bytes and back.
 */
package com.landicorp.android.eptapi.utils;

public class BytesUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * "0A1b" becomes {0x0A, 0x1B}; an odd last digit is read as its high half.
     */
    public static byte[] hexString2Bytes(String data) {
        if (data == null) {
            return null;
        }
        int len = (data.length() + 1) / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = Character.digit(data.charAt(2 * i), 16);
            int low = 2 * i + 1 < data.length() ? Character.digit(data.charAt(2 * i + 1), 16) : 0;
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    public static String bytes2HexString(byte[] data) {
        if (data == null) {
            return null;
        }
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            chars[2 * i] = HEX[(data[i] >> 4) & 0x0F];
            chars[2 * i + 1] = HEX[data[i] & 0x0F];
        }
        return new String(chars);
    }
}
