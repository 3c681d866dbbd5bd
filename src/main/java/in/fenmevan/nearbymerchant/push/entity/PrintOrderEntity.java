package in.fenmevan.nearbymerchant.push.entity;

/**
 * 订单推送（pkg_type 06）中 msg 的内容：body 为待打印的订单（BASE64），order_data 为打印回执要回传的订单数据
 */
public class PrintOrderEntity {

    public String body;
    public String order_data;
}
