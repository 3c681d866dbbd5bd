/*
 * Collects the key strings under which the app saves and reads preference values, grouped loosely
 * by feature such as server addresses, guide and dialog flags, permissions and update prompts.
 * Each stored entry is found by the string literal, not by the Java constant. Renaming a constant
 * is harmless, but editing a literal points the code at a new, empty entry and leaves earlier data
 * behind. The first word of each constant name (STRING, BOOLEAN, INT, LONG) labels the kind of
 * value meant for it, but nothing here enforces that, so the code that writes and reads a key must
 * agree on its type.
 */
package in.fenmevan.nearbymerchant.data.common;

/**
 * 使用SharePreferences的key
 *
 */

public class SpKey {

    /**
     * The literal is part of the stored format, so changing even one word in it makes anything
     * already cached under this key unreachable.
     */
    public static final String STRING_CACHE_APP_INIT = "cache_app_init_notify_change";

    /**
     * The key carries its own suffix, so a different suffix would address a separate entry and
     * leave any config cached under this one unread.
     */
    public static final String STRING_CACHE_APP_CONFIG = "cacheAppConfig_4_3_1";

    public static final String STRING_AUDIT_TITLE = "string_audit_title";

    public static final String BOOLEAN_CONFIG_FILTER_POST_FORM = "config_filter_post_form";

    public static final String BOOLEAN_INIT_UPLOAD_CLIENT_LOG = "upload_client_log";
    public static final String BOOLEAN_VERIFY_HTTPS_CERTIFICATE = "verify_https_certificate";
    /**
     * The saved name is this literal exactly as spelled, which differs from the constant name, so
     * callers should go through the constant instead of retyping the string.
     */
    public static final String STRING_ENCRYPT = "encrpt";
    public static final String STRING_BIG_MERCHANT_SERVER_URL = "bigMerchantServerUrl";

    public static final String STRING_SETTING_PUSH_CLIENT_ID = "settingPushClientId";
    public static final String STRING_PUSH_SDK_TYPE = "push_sdk_type";
    public static final String BOOLEAN_SETTING_PRINTER_PUSH_SWITCH = "setting_printer_push_switch";
    public static final String BOOLEAN_SUNMI_PRINTER_PUSH_SWITCH = "sunmi_printer_push_switch";
    public static final String BOOLEAN_SETTING_BOOLEAN_PRINT_SWITCH = "settingPrintSwitch";
    public static final String BOOLEAN_SETTING__VOICE_SWITCH = "settingPushVoiceSwitch";
    public static final String STRING_OUTREACH_ACTIVITY_CACHE_MSG = "outreach_activity_cache_msg";
    public static final String STRING_COUPON_GUIDE_VIDEO_URL = "coupon_guide_video_url";
    public static final String STRING_COUPON_GUIDE_VIDEO_URL_DOWNLOAD = "coupon_guide_video_url_download";
    public static final String STRING_COUPON_GUIDE_VIDEO_PATH = "coupon_guide_video_path";
    public static final String STRING_APP_VERSION = "app_version";
    public static final String STRING_HOME_SERVICES = "string_home_services";
    public static final String BOOLEAN_HAS_SHOWED_SPECIAL_SALE_EXPLAIN_DIALOG = "has_showed_special_sale_explain_dialog";
    public static final String BOOLEAN_HAS_SHOWED_CASH_COLLECTION_GUIDE = "has_showed_cash_collection_guide";
    /**
     * Key lookups compare exact strings, so this upper-case literal is distinct from any
     * lower-case key, even one with the same words.
     */
    public static final String BOOLEAN_HAS_SHOWED_TRADE_GUIDE = "BOOLEAN_HAS_SHOWED_TRADE_GUIDE";
    public static final String BOOLEAN_HAS_SHOWED_APP_GUIDE = "hasShowedAppGuide";
    public static final String BOOLEAN_SCREEN_STAY_LIT = "boolean_screen_stay_lit";
    public static final String STRING_QT_SERVER_URL = "qtServerUrl";
    /**
     * The value is JSON text kept as a plain string, and its structure is defined by the code that
     * serializes and parses it.
     */
    public static final String STRING_HYBRID_UPDATE_MAP_JSONSTRING = "hybrid_update_map_jsonstr";
    public static final String STRING_HYBRID_UPDATE_ZIP_TAG = "hybrid_update_zip_tag";
    public static final String BOOLEAN_FIRST_COUPON_TEMPLATE = "boolean_first_coupon_template";
    /**
     * As with STRING_ENCRYPT, the literal is spelled differently from the constant name and must
     * be used as written to find stored values.
     */
    public static final String STRING_ENV_TYPE = "evn_type"; /*环境*/
    public static final String STRING_FENMEVAN_SERVER_URL = "fenmevanServerUrl"; /*fenmevan*/
    /**
     * This is a separate entry from STRING_FENMEVAN_SERVER_URL, so reading or writing one never
     * changes the other.
     */
    public static final String STRING_FENMEVAN_SERVER_URL2 = "haojinServerUrl2"; /*fenmevan*/
    /**
     * The server address keys here and at STRING_BIG_MERCHANT_SERVER_URL and STRING_QT_SERVER_URL
     * each name their own entry, so setting one base address leaves the others as they were.
     */
    public static final String STRING_HOT_FIX_SERVER_URL = "hotfixServerUrl"; /*hotfix*/
    public static final String BOOLEAN_IS_QF_GROUP = "is_qf_group";
    public static final String BOOLEAN_SHOW_SCAN_ALIPAY_GUIDE = "first_use_alipay_scan_pay";
    /**
     * FIRST_USE_WX_CODE, FIRST_USE_WX_QRCODE, FIRST_USE_STORED_VALUE_CODE and OFFLINE_DEV have no
     * type word in their names, so the kind of value they hold is known only from the code that
     * uses them.
     */
    public static final String FIRST_USE_WX_CODE = "first_use_wx_code";
    public static final String FIRST_USE_WX_QRCODE = "first_use_wx_qrcode";
    public static final String STRING_USER_QRCODE_BG_URL = "user_qrcode_bg_url";/*二维码背景图*/
    /**
     * The number stored here is a code whose meanings are set by the code that writes it, and
     * nothing in this class limits its range.
     */
    public static final String INT_WECHAT_PAY_TYPE = "wechat_pay_type"; /*微信收款方式*/
    public static final String BOOLEAN_HAS_SHOWED_KEEP_LIVE_PERMISSION_SET_DIALOG = "boolean_has_showed_keep_live_permission_set_dialog";
    public static final String STRING_TRADE_LIST_NOTIFY_ID = "trade_list_notify_id";
    public static final String STRING_INIT_TRADELIST_STATISTIC = "is_show_tradelist_statistic";
    public static final String STRING_INIT_SIGNUP_CONTROL = "signup_control";
    public static final String BOOLEAN_HAS_NEW_READY_PATCH = "has_new_ready_patch";/*热更有新补丁*/
    public static final String LONG_START_PAGE_SHOW_TIME = "start_page_show_time";
    public static final String LONG_TIME_DIFFER_WITH_SERVER = "time_differ_with_server";/*与服务器时差*/
    public static final String STRING_APP_SHARE_INFO = "app_share_info";
    public static final String BOOLEAN_FIRST_USE_ALIPAY_QRCODE = "first_use_alipay_qrcode";/*app是否还是第一次使用支付宝扫码收款*/
    public static final String FIRST_USE_STORED_VALUE_CODE = "first_use_stored_value_code";/*是否第一次给用户充值*/
    public static final String INT_ALIPAY_TYPE = "alipay_type"; /*支付宝收款方式*/
    public static final String STRING_UPDATED_MEMBER_CARD_ACT_ID = "updated_member_card_act_id";/*修改过积分体系的会员活动id*/

    public static final String BOOLEAN_IS_SHOW_COUPON_RECOMMEND = "is_show_coupon_recommend";
    public static final String BOOLEAN_IS_SHOW_MEMBER_POPUP_TIP = "is_show_member_popup_tip";
    public static final String BOOLEAN_IS_SHOW_CREATE_COUPON_ACT_SUCCESS_TIP = "is_show_create_coupon_act_success_tip";
    public static final String BOOLEAN_SHOWED_COUPON_FREE_EXPIRE = "showed_coupon_free_expire";

    /**
     * The audit state is saved as a number, while the matching title text has its own key,
     * STRING_AUDIT_TITLE.
     */
    public static final String INT_AUDIT_STATE = "int_audit_state";//审核状态

    // 权限相关
    public static final String PERMISSION_SHOP_NOTICE = "PERMISSION_SHOP_NOTICE"; /*商家公告*/
    /**
     * The permission keys use their constant names as literals, so the stored name and the Java
     * name match one to one.
     */
    public static final String PERMISSION_SALES = "PERMISSION_SALES";//统计页面权限
    public static final String PERMISSION_REFUND = "PERMISSION_REFUND";//退款权限
    public static final String PERMISSION_COUPON = "PERMISSION_COUPON";//代金券权限
    public static final String PERMISSION_PREPAID = "PERMISSION_PREPAID";//充值权限
    public static final String PERMISSION_MEMBER = "PERMISSION_MEMBER";//会员卡权限
    public static final String PERMISSION_CARD = "PERMISSION_CARD";//卡券活动权限

    public static final String BOOLEAN_SHOW_SKIP_BUTTON = "BOOLEAN_SHOW_SKIP_BUTTON";//是否显示跳过按钮


    public static final String BOOLEAN_SHOWED_MEMBER_CARD_FREE_EXPIRE = "showed_member_card_free_expire";/*是否弹过会员卡免费期过期对话框*/
    public static final String BOOLEAN_SHOWED_MEMBER_ACT_EXPIRE = "showed_member_act_expire";/*是否弹过会员活动期过期对话框*/
    public static final String BOOLEAN_SHOWED_MEMBER_CREATE_ACT_SUC_GUIDE = "showed_member_create_act_suc_guide";/*第一次创建会员活动成功，弹过创建引导*/


    public static final String BOOLEAN_SHOWED_BUS_KING_NEW_TAG = "boolean_showed_bus_king_new_tag";
    public static final String OFFLINE_DEV = "offline_dev";
    public static final String BOOLEAN_IS_FIRST_GOODENTRY = "is_first_goodentry";
    public static final String STRING_SERVICE_TIP_ID = "string_service_tip_id";

    /** 上次登录方式*/
    public static final String INT_LAST_LOGIN_WAY = "last_login_way";

    /**是否勾选了用户名和密码*/
    public static final String OP_REMEMBER_PW_CHECKED = "operator_remember_pw_checked";

    public static final String LONG_APP_INSTALL_OR_UPDATE_TM = "long_app_install_or_update_timestamp";

    /**是否是联营账号*/
    public static final String BOOLEAN_IS_JOINT = "boolean_is_joint";
    /** 更新弹窗下次展示的时间，当前时间小于这个时间，则不再展示更新窗*/
    public static final String LONG_UPDATE_DIALOG_NEXT_SHOW_TM = "long_update_dialog_next_show_tm";
    /** 第一次提示用户更新后，下次提示的间隔时间*/
    public static final String LONG_UPDATE_DIALOG_SHOW_INTERVAL_AFTER_FIRST= "long_update_dialog_show_interval_after_first";
    /** 第二次提示用户更新后，下次提示的间隔时间*/
    public static final String LONG_UPDATE_DIALOG_SHOW_INTERVAL_AFTER_SECOND= "long_update_dialog_show_interval_after_second";
    /** 是否需要更新*/
    public static final String BOOLEAN_NEED_UPDATE = "need_update";
    /**升级到当前版本后，因为暂时不想更新，已经点击稍后更新的次数*/
    public static final String INT_TEMPORARY_NO_UPDATE_COUNT = "int_temporary_no_update_count";
    /** 建议更新状态时，弹窗的具体描述*/
    public static final String INT_PATCH_UPDATE_DESC = "patch_update_desc";
    /** 补丁更新类型*/
    public static final String INT_PATCH_UPDATE_TYPE = "patch_update_type";
    /** 缓存用户名 */
    public static final String USERNAME = "username";
    /** 保存的apk文件地址*/
    public static final String STRING_APK_FILE_PATH = "apk_file_path";

    /** 设备是否支持打印*/
    public static final String BOOLEAN_IS_DEVICE_SUPPORT_PRINT = "isDeviceSupportPrint";
    /** 是否支付成功*/
    public static final String BOOLEAN_IS_PAY_SUCCESS = "isPaySuccess";

    /** 上次收款的方式*/
    public static final String INT_LAST_CASH_COLLECTION_MODE = "last_cash_collection_mode";
    /** 是否显示余额*/
    public static final String BOOLEAN_SHOW_BALANCE = "show_balance";

    public static final String BOOLEAN_SHOW_PREPAY_TRADE = "boolean_show_prepay_trade";
    public static final String BOOLEAN_SHOW_FEEDBACK_DIALOG = "boolean_show_feedback_dialog";
    public static final String LONG_FEEDBACK_DIALOG_SHOW_INTERVAL = "long_feedback_dialog_show_interval";//意见反馈弹窗显示时间间隔
    /**
     * This is separate from OP_REMEMBER_PW_CHECKED: the two checkbox flags are saved under
     * different strings, so writing one never changes the other.
     */
    public static final String REMEMBER_PASS_CHECKED = "remember_pass_checked";

    public static final String INT_UNREAD_CUSTOMER_SERVICE_MSG_COUNT = "unread_customer_service_count";
    public static final String BOOLEAN_CLICK_AUDIT_KNOW = "boolean_click_audit_know";


    /* 更新时间判断 */
    public static final String LONG_TIMESTAMP_LATEST_DATA_MSG = "long_timestamp_latest_data_msg";
    /**
     * This is kept apart from LONG_TIMESTAMP_LATEST_DATA_MSG, so the latest data message and the
     * latest system message each have their own saved timestamp.
     */
    public static final String LONG_TIMESTAMP_LATEST_SYSTEM_MSG = "long_timestamp_latest_system_msg";
}
