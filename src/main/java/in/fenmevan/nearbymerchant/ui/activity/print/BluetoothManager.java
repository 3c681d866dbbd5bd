/*
 * Static checks of the device's default Bluetooth adapter: whether one exists and whether it is
 * switched on.
 */
package in.fenmevan.nearbymerchant.ui.activity.print;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙可用性检查
 */
public class BluetoothManager {

    /**
     * Private so the class is used only through its static methods.
     */
    private BluetoothManager() {
    }

    /**
     * 设备是否有蓝牙
     */
    public static boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * 蓝牙是否已打开
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
