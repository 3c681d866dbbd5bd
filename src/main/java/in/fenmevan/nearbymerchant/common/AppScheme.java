package in.fenmevan.nearbymerchant.common;

import android.content.Context;
import android.content.Intent;

import in.fenmevan.nearbymerchant.utils.HybridUtil;

/**
 * App 内链接（nearmcht://）：各页面在清单中以 scheme "nearmcht" 及 host 声明，如
 * nearmcht://view-trade-list
 */
public class AppScheme {

    public static final String SCHEME = "nearmcht";
    /**
     * 随 Intent 带给目标页面的服务编号
     */
    public static final String EXTRA_SERVICE_CODE = "service_code";

    /**
     * 首页服务入口：按链接生成 Intent，并带上服务编号和标题
     */
    public static Intent genIntentBySchemeAndCode(Context context, String url, String code, String title) {
        Intent intent = HybridUtil.getIntent(context, url, title, true);
        intent.putExtra(EXTRA_SERVICE_CODE, code);
        return intent;
    }
}
