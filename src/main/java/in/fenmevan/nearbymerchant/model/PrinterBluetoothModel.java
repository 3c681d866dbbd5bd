package in.fenmevan.nearbymerchant.model;

/**
 * 搜索到的蓝牙打印机
 */
public class PrinterBluetoothModel {
    private String deviceName;
    private String deviceMac;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
}
