/*
 * Holds global switches, server base URLs, paging and payment constants, and response codes. The
 * server URL fields are mutable statics that start at the online addresses. Each change method
 * reassigns the whole group at once, so code that reads the fields afterwards talks to the chosen
 * environment. getPayUrl and getPayTradeQueryUrl prefer the addresses stored with the logged-in
 * user in UserCache and fall back to these fields.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.content.Context;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

public class ConstValue {

    public static boolean DEBUG_MODE = true;
    public static boolean IS_STORE_ENV = true;
    public static boolean MOCK_MODE = false;

    /**
     * Both fields start at the same online address. Only the offline debug switch gives the second
     * one a separate constant, OFF_LINE_DEBUG2, which holds the same value.
     */
    public static String SERVER_BY_FENMEVAN_URL        = URL.SERVER_BY_FENMEVAN.ON_LINE;
    public static String SERVER_BY_FENMEVAN_URL2        = URL.SERVER_BY_FENMEVAN.ON_LINE;
    /**
     * Initially online; the local switch reassigns it and the other switches restore it.
     */
    public static String SERVER_BY_FENMEVAN_URL_REAL   = URL.SERVER_BY_FENMEVAN_REAL.ON_LINE;

    // Qt项目
    public static String SERVER_BY_QT_URL     = URL.SERVER_BY_QT.ON_LINE;

    // Pay项目的URL
    public static String PAY_URL = URL.PAY.ON_LINE;

    // 商品管理的URL
    public static String GOODS_MANAGE_URL = URL.SERVER_GOODS_MANAGE.ON_LINE;

    // 支付查询URL
    public static String PAY_TRADE_QUERY_URL = URL.PAY_QUERY.ON_LINE;

    // 热修复URL
    public static String SERVER_HOT_FIX_URL = URL.SERVER_HOTFIX.ON_LINE;

    // app配置URL
    private static final String APP_CONFIG_URL_ON_LINE = "https://config.example";
    /**
     * Only changeEnvToLocal moves this away from the online config address; the other switches set
     * it back.
     */
    public static String APP_CONFIG_URL = APP_CONFIG_URL_ON_LINE;

    public static final String QINIU_FUNC = "near-merchant";
    public final static int SCAN_PAY_MODE = 1;

    public final static int PAGE_NUM_INIT = 0;
    public final static int PAGE_SIZE = 10;
    public final static int PAGE_SIZE_20 = 20;
    public final static String PIC_SIZE_MIDDLE = "_320";

    /**
     * 微信刷卡支付
     **/
    public static final int WE_CHAT_SWING_CARD_PAY = 1;

    /**
     * 微信二维码支付
     **/
    public static final int WE_CHAT_QRCODE_PAY = 2;

    /**
     * 支付宝刷卡支付
     **/
    public static final int ALIPAY_SWING_CARD_PAY = 3;

    /**
     * 支付宝二维码支付
     **/
    public static final int ALIPAY_QRCODE_PAY = 4;

    /**
     * 二维码消费
     **/
    public static final int QRCODE_PAY_MODE = 2;

    /**
     * 电子券活动进行状态
     **/
    public static final int COUPON_ACTIVITY_STAT_UNDER_WAY = 1;

    /**
     * 电子券活动结束状态，包括:
     * - 活动手动结束
     * - 剩余时间小于等于一小时
     * - 时间到了
     */
    public static final int COUPON_ACTIVITY_STAT_FINISH = 2;

    /**
     * The product 7*24*60*60*1000 = 604,800,000 is computed in int and fits below 2,147,483,647
     * before widening to long. The two fields below use long literals, so their arithmetic is done
     * in long from the start.
     */
    public static final long FEEDBACK_DIALOG_SHOW_INTERVAL_DURATION = 7 * 24 * 60 * 60 * 1000;

    /**
     * 3L*24*60*60*1000 = 259,200,000 ms; the next field, 7L*24*60*60*1000, is 604,800,000 ms.
     */
    public static final long APP_UPDATE_DIALOG_SHOW_INTERVAL_AFTER_FIRST_SHOW = 3L * 24 * 60 * 60 * 1000;
    public static final long APP_UPDATE_DIALOG_SHOW_INTERVAL_AFTER_SECOND_SHOW = 7L * 24 * 60 * 60 * 1000;
    /**
     * 响应码
     */
    public static class RESPOND_CODE {
        // 成功
        public final static String RESPCD_SUCCESS = "0000";
        // 未登录
        public final static String RESPCD_NO_LOGIN = "2002";
        // 登录错误
        public final static String RESPCD_LOGIN_ERROR = "2100";
        /**
         * A second code for a login error. Response codes are strings, so compare them with
         * equals.
         */
        public final static String RESPCD_LOGIN_ERROR2 = "1117";
    }

    /**
     * URL路径
     */
    public static class URL {
        // Pay项目的URL
        public class PAY {
            // 线上
            public static final String ON_LINE = "https://api.service-platform.example";
            /**
             * Each group below holds online, online-test and offline-debug bases. changeEvnToQA
             * reads the ON_LINE_TEST values, and changeEnvToOffLineDebug reads the OFF_LINE_DEBUG
             * values.
             */
            public static final String ON_LINE_TEST = "https://api.qa.service-platform-test.example";
            // 线下调试
            public static final String OFF_LINE_DEBUG = "http://203.0.113.3:8022";
        }
        public class SERVER_GOODS_MANAGE {
            // 线上
            public static final String ON_LINE = "https://sh.service-platform.example";
            public static final String ON_LINE_TEST = "http://203.0.113.6:9091";
            // 线下调试
            public static final String OFF_LINE_DEBUG = "http://203.0.113.3:9099";
        }
        /**
         * No change method in this class reads this group.
         */
        public class SERVER_APP_INIT {
            // 线上
            public static final String ON_LINE = "https://init.service-platform.example";
            public static final String ON_LINE_TEST = "http://203.0.113.6:9100";
            // 线下调试
            public static final String OFF_LINE_DEBUG = "http://203.0.113.7:6201";
        }
        public class SERVER_BY_QT {
            // 线上
            public static final String ON_LINE = "https://o.service-platform.example/";
            public static final String ON_LINE_TEST = "https://o.qa.service-platform-test.example";
            // 线下调试
            public static final String OFF_LINE_DEBUG = "http://203.0.113.2:6200";
        }

        /**
         * The test value and both debug values in this group are the same address.
         */
        public class SERVER_BY_FENMEVAN {
            // 线上
            public static final String ON_LINE = "https://wx.service-platform.example";
            public static final String ON_LINE_TEST = "http://203.0.113.1:6202";
            // 线下调试
            public static final String OFF_LINE_DEBUG = "http://203.0.113.1:6202";
            public static final String OFF_LINE_DEBUG2 = "http://203.0.113.1:6202";
        }

        /**
         * Has only an online value, so every switch except changeEnvToLocal points the real URL
         * here.
         */
        public class SERVER_BY_FENMEVAN_REAL {
            // 线上
            public static final String ON_LINE = "https://api.shop-app.example";
        }

        /**
         * No change method reassigns these two addresses.
         */
        public class SERVER_SWIPE_CARD {
            /**
             * 刷卡生产环境地址
             */
            public static final String TRADE_API = "https://api.service-platform.example/";
            /**
             * 用于查询订单号是否合法的地址
             */
            public static final String OPEN_API = "https://0.openapi2.service-platform.example/";
        }

        public class SERVER_HOTFIX {
            // 线上
            public static final String ON_LINE = "https://o.service-platform.example";
            public static final String ON_LINE_TEST = "http://203.0.113.6:9180";
            // 线下调试
            public static final String OFF_LINE_DEBUG = "http://203.0.113.5:9181";
        }

        public class PAY_QUERY {
            // 支付查询
                // 线上
            public static final String ON_LINE = "https://o2.service-platform.example";
            public static final String ON_LINE_TEST = "https://o2.qa.service-platform-test.example";
                // 线下调试
            public static final String OFF_LINE_DEBUG = "http://203.0.113.4:9020";

        }


    }



    /** 操作员权限 */
    public static class OperatorPermission {
        /** 退款 */
        public static String REFUND = "refund";
    }

    /**
     * Sets all nine mutable server fields back to the values their static initializers assign.
     */
    public static void changeEvnToOnline() {
        SERVER_BY_FENMEVAN_URL           = URL.SERVER_BY_FENMEVAN.ON_LINE;
        SERVER_BY_FENMEVAN_URL2          = URL.SERVER_BY_FENMEVAN.ON_LINE;
        SERVER_BY_QT_URL               = URL.SERVER_BY_QT.ON_LINE;
        PAY_URL                        = URL.PAY.ON_LINE;
        PAY_TRADE_QUERY_URL            = URL.PAY_QUERY.ON_LINE;
        GOODS_MANAGE_URL               = URL.SERVER_GOODS_MANAGE.ON_LINE;
        SERVER_HOT_FIX_URL             = URL.SERVER_HOTFIX.ON_LINE;
        SERVER_BY_FENMEVAN_URL_REAL      = URL.SERVER_BY_FENMEVAN_REAL.ON_LINE;
        APP_CONFIG_URL                 = APP_CONFIG_URL_ON_LINE;
    }

    /**
     * Points every server at one base URL: the local server that the "nearbymerchant.server"
     * setting names.
     */
    public static void changeEnvToLocal(String url) {
        // Unlike the other switches, this one also redirects SERVER_BY_FENMEVAN_URL_REAL and
        // APP_CONFIG_URL, so all nine fields share the one base.
        SERVER_BY_FENMEVAN_URL           = url;
        SERVER_BY_FENMEVAN_URL2          = url;
        SERVER_BY_FENMEVAN_URL_REAL      = url;
        SERVER_BY_QT_URL               = url;
        PAY_URL                        = url;
        PAY_TRADE_QUERY_URL            = url;
        GOODS_MANAGE_URL               = url;
        SERVER_HOT_FIX_URL             = url;
        APP_CONFIG_URL                 = url;
    }

    /**
     * Keeps the real URL and the config address online; only the other seven fields move to test
     * addresses.
     */
    public static void changeEvnToQA() {
        SERVER_BY_FENMEVAN_URL           = URL.SERVER_BY_FENMEVAN.ON_LINE_TEST;
        SERVER_BY_FENMEVAN_URL2          = URL.SERVER_BY_FENMEVAN.ON_LINE_TEST;
        SERVER_BY_QT_URL               = URL.SERVER_BY_QT.ON_LINE_TEST;
        PAY_URL                        = URL.PAY.ON_LINE_TEST;
        PAY_TRADE_QUERY_URL            = URL.PAY_QUERY.ON_LINE_TEST;
        GOODS_MANAGE_URL               = URL.SERVER_GOODS_MANAGE.ON_LINE_TEST;
        SERVER_HOT_FIX_URL             = URL.SERVER_HOTFIX.ON_LINE_TEST;
        SERVER_BY_FENMEVAN_URL_REAL      = URL.SERVER_BY_FENMEVAN_REAL.ON_LINE;
        APP_CONFIG_URL                 = APP_CONFIG_URL_ON_LINE;
    }

    /**
     * As with QA, the real URL and config address stay online; the other seven fields move to
     * debug addresses.
     */
    public static void changeEnvToOffLineDebug() {
        SERVER_BY_FENMEVAN_URL           = URL.SERVER_BY_FENMEVAN.OFF_LINE_DEBUG;
        SERVER_BY_FENMEVAN_URL2          = URL.SERVER_BY_FENMEVAN.OFF_LINE_DEBUG2;
        SERVER_BY_QT_URL               = URL.SERVER_BY_QT.OFF_LINE_DEBUG;
        PAY_URL                        = URL.PAY.OFF_LINE_DEBUG;
        PAY_TRADE_QUERY_URL            = URL.PAY_QUERY.OFF_LINE_DEBUG;
        GOODS_MANAGE_URL               = URL.SERVER_GOODS_MANAGE.OFF_LINE_DEBUG;
        SERVER_HOT_FIX_URL             = URL.SERVER_HOTFIX.OFF_LINE_DEBUG;
        SERVER_BY_FENMEVAN_URL_REAL      = URL.SERVER_BY_FENMEVAN_REAL.ON_LINE;
        APP_CONFIG_URL                 = APP_CONFIG_URL_ON_LINE;
    }

    public static String getPayUrl(Context context){
        String payUrl = UserCache.getInstance(context).getPayUrl();
        // An empty or missing per-user pay URL falls back to the environment's PAY_URL. With no
        // logged-in user, UserCache returns null, so PAY_URL is returned.
        return TextUtils.isEmpty(payUrl) ? PAY_URL : payUrl;
    }

    public static String getPayTradeQueryUrl(Context context){
        String url = UserCache.getInstance(context).getPayTradeQueryUrl();
        // Same fallback rule as getPayUrl, using PAY_TRADE_QUERY_URL.
        return TextUtils.isEmpty(url) ? PAY_TRADE_QUERY_URL : url;
    }


}
