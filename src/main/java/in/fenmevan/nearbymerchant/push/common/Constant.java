/*
 * Global mutable fields that WSClient reads each time it builds a bind packet.
 */
package in.fenmevan.nearbymerchant.push.common;

/**
 * 订单推送连接用到的应用标识，连接前从清单的 meta-data 中读取
 */
public class Constant {

    public static String app_type = "";
    public static String secret_key = "";
}
