/*
 * Stand-in for Landi's Pinpad (Landi's EPT device API: the terminal's PIN pad and its key store,
 * not served by any registry). It keeps its keys and does the DES/3DES work for real
 * (javax.crypto): the main key is loaded in clear, work keys arrive encrypted under it; track data
 * and MACs are encrypted with a work key. A new device is unformatted (error 0x32 until format).
 * Nobody types on this host: a run or a test enters the PIN through enterPin (or cancelPin),
 * and the listener gets the PIN block (ISO 9564 format 0) encrypted under the PIN key.
 */
package com.landicorp.android.eptapi.pinpad;

import com.landicorp.pinpad.IntWraper;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Pinpad {

    public static final int KAP_MODE_INIT = 0;
    public static final int KAP_MODE_WORK = 1;

    public static final int KEY_TYPE_PIN = 2;

    public static final int ERROR_NONE = 0x00;
    public static final int ERROR_NOT_OPEN = 0x31;
    public static final int ERROR_KAP_NOT_EXIST = 0x32;
    public static final int ERROR_MODE = 0x33;
    public static final int ERROR_NO_KEY = 0x34;
    public static final int ERROR_KEY_LENGTH = 0x35;
    public static final int ERROR_CRYPTO = 0x36;

    public interface OnPinInputListener {
        /** A key was pressed; len digits are in. */
        void onInput(int len, int key);

        /** Input ended: the encrypted PIN block, or none when the user confirmed no PIN. */
        void onConfirm(byte[] data, boolean isNonePin);

        void onCancel();

        void onError(int errorCode);
    }

    private static final Map<String, Device> devices = new HashMap<>();

    /** The key store of one pad, shared by every handle on it. */
    private static class Device {
        boolean formatted = false;
        int kapMode = KAP_MODE_INIT;
        final Map<Integer, byte[]> mainKeys = new HashMap<>();
        final Map<Integer, byte[]> workKeys = new HashMap<>();
        final Map<Integer, Integer> workKeyTypes = new HashMap<>();
    }

    private final Device device;
    private boolean open = false;
    private int lastError = ERROR_NONE;
    private boolean inputing = false;
    private byte[] pinLengthLimit;
    private byte[] pinPan;
    private OnPinInputListener pinInputListener;

    private static Pinpad current;

    public Pinpad(int deviceId, String name) {
        synchronized (devices) {
            Device d = devices.get(deviceId + name);
            if (d == null) {
                d = new Device();
                devices.put(deviceId + name, d);
            }
            device = d;
        }
    }

    public static String getErrorDescription(int errorCode) {
        switch (errorCode) {
            case ERROR_NONE:
                return "success";
            case ERROR_NOT_OPEN:
                return "pinpad is not open";
            case ERROR_KAP_NOT_EXIST:
                return "key area does not exist, format the pinpad first";
            case ERROR_MODE:
                return "not allowed in the current key mode";
            case ERROR_NO_KEY:
                return "key not found";
            case ERROR_KEY_LENGTH:
                return "wrong key length";
            case ERROR_CRYPTO:
                return "cryptographic operation failed";
            default:
                return "unknown error " + errorCode;
        }
    }

    public synchronized boolean open() {
        open = true;
        lastError = ERROR_NONE;
        return true;
    }

    public synchronized void close() {
        open = false;
        inputing = false;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized int getLastError() {
        return lastError;
    }

    private boolean fail(int error) {
        lastError = error;
        return false;
    }

    private boolean ready() {
        if (!open) {
            return fail(ERROR_NOT_OPEN);
        }
        if (!device.formatted) {
            return fail(ERROR_KAP_NOT_EXIST);
        }
        lastError = ERROR_NONE;
        return true;
    }

    public synchronized boolean getKapMode(IntWraper mode) {
        if (!ready()) {
            return false;
        }
        mode.setValue(device.kapMode);
        return true;
    }

    public synchronized boolean isWorkMode(IntWraper mode) {
        return mode.getValue() == KAP_MODE_WORK;
    }

    /** Clears every key and puts the key area in init mode. */
    public synchronized boolean format() {
        if (!open) {
            return fail(ERROR_NOT_OPEN);
        }
        device.formatted = true;
        device.kapMode = KAP_MODE_INIT;
        device.mainKeys.clear();
        device.workKeys.clear();
        device.workKeyTypes.clear();
        lastError = ERROR_NONE;
        return true;
    }

    /** Loads a main key in clear; only in init mode. */
    public synchronized boolean loadMainKey(int keyNo, byte[] key, boolean plain) {
        if (!ready()) {
            return false;
        }
        if (device.kapMode != KAP_MODE_INIT) {
            return fail(ERROR_MODE);
        }
        if (!validKey(key)) {
            return fail(ERROR_KEY_LENGTH);
        }
        device.mainKeys.put(keyNo, key.clone());
        return true;
    }

    /** Loads a work key sent encrypted under main key mainKeyNo; the key area goes to work mode. */
    public synchronized boolean loadWorkKey(int mainKeyNo, int keyType, int workKeyNo, byte[] encryptedKey) {
        if (!ready()) {
            return false;
        }
        byte[] mainKey = device.mainKeys.get(mainKeyNo);
        if (mainKey == null) {
            return fail(ERROR_NO_KEY);
        }
        if (!validKey(encryptedKey)) {
            return fail(ERROR_KEY_LENGTH);
        }
        byte[] key = crypt(Cipher.DECRYPT_MODE, mainKey, encryptedKey);
        if (key == null) {
            return fail(ERROR_CRYPTO);
        }
        device.workKeys.put(workKeyNo, key);
        device.workKeyTypes.put(workKeyNo, keyType);
        device.kapMode = KAP_MODE_WORK;
        return true;
    }

    /** Encrypts track data (whole 8-byte blocks) with work key keyNo; null on failure. */
    public synchronized byte[] encryptMagTrack(int mode, int keyNo, byte[] trackData) {
        if (!ready()) {
            return null;
        }
        byte[] key = device.workKeys.get(keyNo);
        if (key == null) {
            fail(ERROR_NO_KEY);
            return null;
        }
        if (trackData == null || trackData.length % 8 != 0) {
            fail(ERROR_KEY_LENGTH);
            return null;
        }
        byte[] result = crypt(Cipher.ENCRYPT_MODE, key, trackData);
        if (result == null) {
            fail(ERROR_CRYPTO);
        }
        return result;
    }

    /**
     * CBC-MAC over data (zero-padded to 8 bytes) with work key keyNo, starting from the vector
     * given; the last 8-byte block, or null on failure.
     */
    public synchronized byte[] calcMAC(int algorithm, int mode, boolean padding, int keyNo, byte[] initVector, byte[] data) {
        if (!ready()) {
            return null;
        }
        byte[] key = device.workKeys.get(keyNo);
        if (key == null) {
            fail(ERROR_NO_KEY);
            return null;
        }
        int len = (data.length + 7) / 8 * 8;
        byte[] block = initVector != null ? initVector.clone() : new byte[8];
        for (int offset = 0; offset < len; offset += 8) {
            for (int i = 0; i < 8; i++) {
                int index = offset + i;
                block[i] ^= index < data.length ? data[index] : 0;
            }
            block = crypt(Cipher.ENCRYPT_MODE, key, block);
            if (block == null) {
                fail(ERROR_CRYPTO);
                return null;
            }
        }
        return block;
    }

    public synchronized boolean isInputing() {
        return inputing;
    }

    public synchronized void cancelInput() {
        if (inputing) {
            inputing = false;
            if (pinInputListener != null) {
                pinInputListener.onCancel();
            }
        }
    }

    public synchronized void setPinLengthLimit(byte[] pinLengthLimit) {
        this.pinLengthLimit = pinLengthLimit;
    }

    public synchronized void setOnPinInputListener(OnPinInputListener listener) {
        this.pinInputListener = listener;
    }

    public synchronized void inputOnlinePin(int timeout) {
        inputOnlinePin(null, timeout);
    }

    public synchronized void inputOnlinePin(byte[] panBlock, int timeout) {
        if (!ready()) {
            if (pinInputListener != null) {
                pinInputListener.onError(lastError);
            }
            return;
        }
        pinPan = panBlock;
        inputing = true;
        synchronized (Pinpad.class) {
            current = this;
        }
    }

    /**
     * For a run or a test: the user types this PIN (empty for none) and confirms.
     *
     * @return false when no PIN input is running
     */
    public static boolean enterPin(String pin) {
        Pinpad pad;
        synchronized (Pinpad.class) {
            pad = current;
        }
        return pad != null && pad.typePin(pin);
    }

    /** For a run or a test: the user cancels the PIN input. */
    public static boolean cancelPin() {
        Pinpad pad;
        synchronized (Pinpad.class) {
            pad = current;
        }
        if (pad == null || !pad.isInputing()) {
            return false;
        }
        pad.cancelInput();
        return true;
    }

    private synchronized boolean typePin(String pin) {
        if (!inputing) {
            return false;
        }
        OnPinInputListener listener = pinInputListener;
        if (!pin.isEmpty() && pinLengthLimit != null && !allowed(pin.length())) {
            inputing = false;
            if (listener != null) {
                listener.onError(ERROR_KEY_LENGTH);
            }
            return true;
        }
        for (int i = 0; i < pin.length(); i++) {
            if (listener != null) {
                listener.onInput(i + 1, pin.charAt(i));
            }
        }
        inputing = false;
        if (listener == null) {
            return true;
        }
        if (pin.isEmpty()) {
            listener.onConfirm(null, true);
            return true;
        }
        byte[] pinKey = null;
        for (Map.Entry<Integer, Integer> entry : device.workKeyTypes.entrySet()) {
            if (entry.getValue() == KEY_TYPE_PIN) {
                pinKey = device.workKeys.get(entry.getKey());
            }
        }
        if (pinKey == null) {
            listener.onError(ERROR_NO_KEY);
            return true;
        }
        byte[] block = pinBlock(pin, pinPan);
        byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, pinKey, block);
        if (encrypted == null) {
            listener.onError(ERROR_CRYPTO);
        } else {
            listener.onConfirm(encrypted, false);
        }
        return true;
    }

    private boolean allowed(int length) {
        for (byte b : pinLengthLimit) {
            if (b == length) {
                return true;
            }
        }
        return false;
    }

    /** ISO 9564 format 0: 0L PPPP FFFF... XOR the PAN block. */
    private static byte[] pinBlock(String pin, byte[] pan) {
        StringBuilder field = new StringBuilder();
        field.append('0').append(Integer.toHexString(pin.length()).toUpperCase()).append(pin);
        while (field.length() < 16) {
            field.append('F');
        }
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) Integer.parseInt(field.substring(2 * i, 2 * i + 2), 16);
            if (pan != null && i < pan.length) {
                block[i] ^= pan[i];
            }
        }
        return block;
    }

    private static boolean validKey(byte[] key) {
        return key != null && (key.length == 8 || key.length == 16 || key.length == 24);
    }

    /** DES for 8-byte keys, 3DES (two- or three-key) otherwise; ECB, no padding. */
    private static byte[] crypt(int cipherMode, byte[] key, byte[] data) {
        try {
            Cipher cipher;
            if (key.length == 8) {
                cipher = Cipher.getInstance("DES/ECB/NoPadding");
                cipher.init(cipherMode, new SecretKeySpec(key, "DES"));
            } else {
                byte[] k = new byte[24];
                System.arraycopy(key, 0, k, 0, 16);
                System.arraycopy(key, key.length == 16 ? 0 : 16, k, 16, 8);
                cipher = Cipher.getInstance("DESede/ECB/NoPadding");
                cipher.init(cipherMode, new SecretKeySpec(k, "DESede"));
            }
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
