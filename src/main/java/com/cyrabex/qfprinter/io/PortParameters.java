/*
 * Plain holder for the settings that identify a printer port: a type code plus the address fields
 * that type uses. The string fields start as empty strings rather than null. Nothing here checks
 * that the type matches the fields that were set.
 */
package com.cyrabex.qfprinter.io;

/**
 * 打印机端口参数。portType：2 USB，3 以太网，4 蓝牙
 */
public class PortParameters {

    /**
     * QfPrinterService.openPort branches only on ETHERNET and BLUETOOTH; any other code, USB
     * included, gets INVALID_PORT_TYPE there.
     */
    public static final int USB = 2;
    public static final int ETHERNET = 3;
    public static final int BLUETOOTH = 4;

    private int portType;
    private String ipAddr = "";
    /**
     * Used together with ipAddr for ethernet ports; it stays 0 until set.
     */
    private int portNumber;
    private String bluetoothAddr = "";
    private String usbDeviceName = "";

    public int getPortType() {
        return portType;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public String getBluetoothAddr() {
        return bluetoothAddr;
    }

    public void setBluetoothAddr(String bluetoothAddr) {
        this.bluetoothAddr = bluetoothAddr;
    }

    public String getUsbDeviceName() {
        return usbDeviceName;
    }

    public void setUsbDeviceName(String usbDeviceName) {
        this.usbDeviceName = usbDeviceName;
    }
}
