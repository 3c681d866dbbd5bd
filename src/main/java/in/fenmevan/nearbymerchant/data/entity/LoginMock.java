/*
 * Logs one of a set of fixed accounts, or any account passed in, into the server through
 * UserNetService and stores the returned login entity in UserCache, for use in tests. The three
 * loginWithCache overloads chain down to the four-argument one, and each fills in a default on the
 * way. The no-account version picks one built-in account pair, and the two-string version adds a
 * pubkey of a single space. The shared static userNetService is built once, when the class loads.
 */
package in.fenmevan.nearbymerchant.data.entity;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.UserNetService;

/**
 * 方便测试用
 */

public class LoginMock {
    /**
     * Account and password constants for different test setups. Some entries repeat the same
     * values, and not every account has a matching password constant.
     */
    public static final String QA_USER_NAME = "10000000004";

    public static final String QA_USER_PASS = "password_placeholder_1";
    public static final String OFFLINE_OP_NAME = "10000000002";
    public static final String OFFLINE_OP_ID = "0001";


    public static final String OFFLINE_TEST_NAME = "10000000002";
    public static final String OFFLINE_TEST_PASS = "password_placeholder_2";

    // 正式环境测试
    public static final String ONLINE_USER_NAME = "10000000003";
    public static final String ONLINE_USER_PASS = "password_placeholder_3";

    public static final String OFFLINE_OP_PASS = "password_placeholder_2";

    public static final String BIG_MERCHANT_NAME = "10000000001";
    public static final String BIG_MERCHANT_VALUE = "password_placeholder_1";

    public static final String QMM_USER = "10000000005";
    public static final String QMM_PASS = "password_placeholder_4";

    public static final String chenfeiyue_user = "10000000008";
    public static final String chenfeiyue_pass = "password_placeholder_2";

    public static final String yanChun_user = "";
    public static final String nianqiang_user = "10000000010";

    public static final String wangYan_user = "10000000011";
    public static final String wangYan_pass = "password_placeholder_5";

    public static final String chengdu_user = "10000000009";
    public static final String chengdu_pass = "password_placeholder_2";

    public static final String YYK_NAME = "10000000006";
    public static final String YYK_PASS = "password_placeholder_2";

    public static final String YYK_NAME2 = "10000000007";
    public static final String YYK_PASS2 = "password_placeholder_2";


    /**
     * Created during class initialisation, so a failure inside RetrofitCreatorFactory shows up the
     * first time LoginMock is touched, not at the first login.
     */
    static UserNetService userNetService = RetrofitCreatorFactory.createQtServerInstance().getService(UserNetService.class);

    /**
     * Shortcut that logs in with one fixed account pair from the constants above.
     */
    public static void loginWithCache(Context context) {
        loginWithCache(wangYan_user, wangYan_pass, context);
    }

    public static void loginWithCache(String user, String pass, Context context) {
        loginWithCache(user, pass, " ", context);
    }

    public static void loginWithCache(String user, String pass, String pubkey, Context context) {
        // The response's data field is read at once, so this method returns only after
        // loginQianTai has produced a result. The entity is cached before the session id is looked
        // at.
        UserLoginEntity userLoginEntity = userNetService.loginQianTai(user, "", pass, pubkey).data;
        UserCache.getInstance(context).cacheUser(userLoginEntity);
        // 不输出会话 id 本身
        System.out.println("sessionid--" + (userLoginEntity.getSessionid() != null ? "cached" : "null"));
    }
}
