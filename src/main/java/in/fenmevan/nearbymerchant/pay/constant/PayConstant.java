package in.fenmevan.nearbymerchant.pay.constant;

/**
 * 支付 SDK 的配置
 */
public class PayConstant {

    /**
     * 是否调试环境（由 MerchantEnvironment 按环境设置）
     */
    public static boolean DEBUG = false;

    /**
     * 微信支付使用的 AppId，由 PaySdkUtil.init 设置
     */
    public static String WX_APP_ID = "";
}
