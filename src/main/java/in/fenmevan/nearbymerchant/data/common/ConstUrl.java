/*
 * Holds fixed web addresses for in-app H5 pages, guides and demos, plus three H5 domain roots and
 * several relative page paths. getH5Url joins the domain chosen by an EnvType with a path. The
 * relative paths become full addresses only through it, while the absolute constants are used as
 * they stand.
 */
package in.fenmevan.nearbymerchant.data.common;

public class ConstUrl {

    /**
     * 二维码宣传导图
     */
    public final static String QRCODE_INTRODUCTION_URL = "http://wx.service-platform.example/near/qrcode-introduction.html";
    /**
     * app 中H5页面环境切换
     */
    public final static String WEB_ENV_SWITCH = "http://wx.service-platform.example/near/near-env.html";

    /**
     * 服务请求问题反馈
     */
    public final static String FEED_BACK_URL = "https://www.wjx.top/jq/18232130.aspx";
    /**
     * 忘记密码 url
     */
    public final static String FORGET_PASSWORD = "http://wx.service-platform.example/near-v2/pwd-reset.html";

    public final static String PRINTER_MODIFY_IP = "http://wx.service-platform.example/near/print-modify-ip.html";

    /**
     * Domain roots have no trailing slash; getH5Url appends paths to them directly.
     */
    public final static String H5_DOMAIN_ONLINE = "https://wx.service-platform.example";
    public final static String H5_DOMAIN_QA = "https://wx.qa.service-platform-test.example";
    /**
     * Holds the same string as the QA domain, so getH5Url returns the same result for ENV_TYPE_QA
     * and ENV_TYPE_OFFLINE.
     */
    public final static String H5_DOMAIN_OFFLINE = "https://wx.qa.service-platform-test.example";

    /**
     * 打开电子券广告link
     */
    public final static String COUPON_INTRODUCE = "http://wx.service-platform.example/near/coupon-introduction-plus.html#co-share";
    /**
     * 打开电子券广告link
     */
    public final static String COUPON_VIDEO_DEMO = "http://media.image-host.example/coupon.mp4";
    /**
     * 打开电子券消费使用案例
     */
    public final static String COUPON_CONSUME_DEMO = "http://wx.service-platform.example/near/coupon-introduction-plus.html#co-spend";
    /**
     * 打开电子券分享有礼使用案例
     */
    public final static String COUPON_SHARE_DEMO = "http://wx.service-platform.example/near/coupon-introduction-plus.html#co-share";

    /**
     * 开通微信特色收款教程
     */
    public final static String SPECIAL_SALE_GUIDE = "http://a1.rabbitpre.com/m/yNYBQ2bE0";
    /**
     * 开通微信特色收款教程（带有自动跳转）
     */
    public final static String SPECIAL_SALE_GUIDE_WITH_SCROLL = SPECIAL_SALE_GUIDE + "?autoscroll";

    /**
     * 创建优惠买单案例
     */
    public final static String SPECIAL_SALE_CREATE_EXAMPLE = "http://short.link-host.example/jno5Cl";
    /**
     * 会员权益示例
     */
    public final static String MEMBER_RIGHT_EXAMPLE = "http://short.link-host.example/4950uY";
    /**
     * 使用案例
     */
    public final static String MEMBERCARD_OTHER_CASE = "http://wx.service-platform.example/near/jidian-introduction-plus.html#co-spend";
    /**
     * 会员卡常见问题
     */
    public final static String MEMBERCARD_COMMON_QUESTION = "http://short.link-host.example/YMGJTj";

    public final static String NOTIFY_OTHER_CASE = "http://short.link-host.example/VN6Xi5";

    /**
     * 银行卡变更指引
     */
    public final static String BANK_CARD_CHANGE = "https://wx.service-platform.example/near-v2/bank-qa.html";

    /**
     * 个人合单商家签约协议
     */
    public final static String REGISTER_AGREEMENT = "http://wx.service-platform.example/near-v2/baipai-merchant-signup-agreement.html";

    public final static String SHOP_MANAGER_QA = "https://wx.service-platform.example/near-v2/branchshop-qa.html";

    /**
     * 客户服务指引
     */
    public final static String CONTACT_US_GUIDE = "http://mp.weixin.qq.com/s?__biz=MzIxMjAzODY0NQ==&mid=406962087&idx=1&sn=7c6dfb75a95de77941967bc36595ed46&scene=18#wechat_redirect";
    /**
     * 预收款 url
     */
    public final static String PREPAID_INDEX = "https://o2.service-platform.example/prepaid/v1/page/b/index.html";

    /**
     * Always uses the online domain, whatever environment getH5Url would choose.
     */
    public static final String URL_ARRIVAL_RECORD = ConstUrl.H5_DOMAIN_ONLINE + "/near/arrival-record.html";

    public static final String URL_BALANCE = "https://o2.service-platform.example/wallet/v1/page/index.html";

    /**
     * A relative path with a leading slash. Passing it to getH5Url with ENV_TYPE_ONLINE yields
     * H5_DOMAIN_ONLINE followed by this path.
     */
    public static final String GOODS_ORDER_LIST = "/near-v2/restaurant-order-list.html";

    public static final String TAKE_OUT_SET_URL = "/nearapp/takeout-settings.html";

    /**
     * These relative paths also need getH5Url to become full addresses.
     */
    public static final String SMS_POPULAR_QA_URL = "/nearapp/message-qa.html";
    public static final String VOICE_SETTING_TIP_URL = "/nearapp/voiceBroadcast-qa.html";
    public static final String TAKE_OUT_ORDER_URL = "/near-v2/takeout-order-list-v2.html";
    public static final String COUPON_RECOMMEND = "http://wx.service-platform.example/near-v2/coupon-recommend.html";
    public static final String SPECIAL_SALE_GUIDE_WITH_SCROLL_JOINT = "http://wx.service-platform.example/near-v2/wx-sale-introduction.html?autoscroll";
    public static final String SPECIAL_SALE_GUIDE_JOINT = "http://wx.service-platform.example/near-v2/wx-sale-introduction.html";




    /**
     * Prefixes url with the domain for envType and adds no separator, so url should start with
     * "/". envType must be non-null, since switching on a null enum throws. If it matches none of
     * the three cases, the prefix stays empty and url is returned alone.
     */
    public static String getH5Url(EnvType envType, String url) {
        String urlPath = "";
        switch (envType) {
            case ENV_TYPE_ONLINE:
                urlPath += H5_DOMAIN_ONLINE;
                break;
            case ENV_TYPE_QA:
                urlPath += H5_DOMAIN_QA;
                break;
            case ENV_TYPE_OFFLINE:
                urlPath += H5_DOMAIN_OFFLINE;
                break;
        }
        return urlPath + url;
    }
}
