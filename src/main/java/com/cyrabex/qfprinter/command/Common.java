/*
 * Result codes for the printer service's AIDL calls, which are sent as ordinals (SUCCESS is 0,
 * FAILED 1 and so on), so inserting or reordering constants changes every number callers see.
 */
package com.cyrabex.qfprinter.command;

/**
 * 打印服务的公共定义
 */
public class Common {

    /**
     * PrinterService 各接口返回的结果码，即枚举的 ordinal
     */
    public enum ERROR_CODE {
        SUCCESS,
        FAILED,
        TIMEOUT,
        INVALID_DEVICE_PARAMETERS,
        DEVICE_ALREADY_OPEN,
        INVALID_PORT_TYPE,
        INVALID_IP_ADDRESS,
        BLUETOOTH_IS_NOT_SUPPORT,
        OPEN_BLUETOOTH,
        PORT_IS_NOT_OPEN,
        INVALID_BLUETOOTH_ADDRESS,
        PORT_IS_DISCONNECT
    }
}
