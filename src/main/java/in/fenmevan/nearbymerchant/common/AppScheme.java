package in.fenmevan.nearbymerchant.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ChangeAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.InitAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LanguageSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;

import java.util.HashMap;
import java.util.Map;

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
     * 没有独立 Activity、由 CommonSingleActivity 承载的页面：host -> Fragment 类名
     */
    private static final Map<String, String> FRAGMENT_PAGES = new HashMap<>();

    static {
        FRAGMENT_PAGES.put("view-mine-set", SettingFragment.class.getName());
        FRAGMENT_PAGES.put("view-member-notify", NotifyFragment.class.getName());
        FRAGMENT_PAGES.put("view-set-manage-password", InitAdministrationPasswordFragment.class.getName());
        FRAGMENT_PAGES.put("view-reset-manage-password", ChangeAdministrationPasswordFragment.class.getName());
        FRAGMENT_PAGES.put("view-language-set", LanguageSetFragment.class.getName());
    }

    /**
     * 链接指向由 CommonSingleActivity 承载的 Fragment 页面（或按打印方案选定的打印设置页）时返回打开它的
     * Intent，否则返回 null
     */
    public static Intent getFragmentPageIntent(Context context, Uri uri, String title) {
        // The scheme comparison ignores case; a link with a different scheme or no host yields
        // null.
        if (uri == null || !SCHEME.equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
            return null;
        }
        if ("view-print-settings".equalsIgnoreCase(uri.getHost())) {
            // Print settings are chosen by PrinterPlan with an empty argument; the title is not
            // passed on.
            return PrinterPlan.getPrintPlanIntent(context, "");
        }
        String fragmentName = FRAGMENT_PAGES.get(uri.getHost().toLowerCase());
        return fragmentName == null ? null : CommonSingleActivity.getCallingIntent(context, title, fragmentName);
    }

    /**
     * 首页服务入口：按链接生成 Intent，并带上服务编号和标题
     */
    public static Intent genIntentBySchemeAndCode(Context context, String url, String code, String title) {
        Intent intent = HybridUtil.getIntent(context, url, title, true);
        intent.putExtra(EXTRA_SERVICE_CODE, code);
        return intent;
    }
}
