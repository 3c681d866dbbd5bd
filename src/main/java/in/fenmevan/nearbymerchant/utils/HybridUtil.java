/*
 * Turns a link or a page key into an Intent. getIntent opens web and file links in WebActivity.
 * Other links go through AppScheme first; if that gives nothing, they become an ACTION_VIEW intent
 * confined to this app and pointed at the activity whose intent-filter matches. getIntentByKey
 * looks the key up in a JSON page map saved through SpManager, makes relative paths absolute with
 * the H5 base for the current environment, and hands the result to getIntent.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.common.ConstUrl;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 按链接生成打开页面的 Intent：http(s) 链接用 WebActivity 打开；nearmcht:// 等 App 内链接
 * 交给清单中声明了对应 scheme/host 的页面。
 */
public class HybridUtil {

    public static Intent getIntent(Context context, String url, String title, boolean isUKRefer) {
        return getIntent(context, url, title, isUKRefer, null);
    }

    /**
     * @param htmlParams 传给 H5 页面的 JSON 参数，可为空
     */
    public static Intent getIntent(Context context, String url, String title, boolean isUKRefer, String htmlParams) {
        // Null becomes empty so the lower-casing below cannot throw; an empty link takes the
        // non-web branch.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Intent intent;
        String lowerUrl = url.toLowerCase();
        // The scheme test ignores case, but the original url, not lowerUrl, is passed on.
        if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://") || lowerUrl.startsWith("file://")) {
            intent = WebActivity.getIntent(context, url, title, isUKRefer);
        } else {
            intent = AppScheme.getFragmentPageIntent(context, Uri.parse(url), title);
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Limiting the package keeps other apps from answering the in-app link.
                intent.setPackage(context.getPackageName());
                intent.putExtra(WebActivity.ARG_TITLE, title);
                // 在本 App 内按清单的 intent-filter 找到页面并直接指向它
                ResolveInfo page = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // If no activity matches, the implicit intent is returned as built.
                if (page != null && page.activityInfo != null) {
                    intent.setClassName(page.activityInfo.packageName, page.activityInfo.name);
                }
            }
        }
        if (!TextUtils.isEmpty(htmlParams)) {
            intent.putExtra("arg_html_params", htmlParams);
        }
        return intent;
    }

    /**
     * 按页面 key 打开 H5 组件中的页面（页面表由 App 配置下发后保存在本地）；表中没有该 key 时返回 null
     */
    public static Intent getIntentByKey(Context context, String key, String title, boolean isUKRefer) {
        String pages = SpManager.getInstance(context).getString("hybrid_update_map_jsonstr", "");
        if (TextUtils.isEmpty(pages)) {
            return null;
        }
        String path;
        try {
            path = new JSONObject(pages).optString(key, "");
        } catch (JSONException e) {
            Timber.e(e, "hybrid page map is not json: %s", pages);
            return null;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Paths without an http(s) prefix get a leading slash if needed, e.g. "order/list" becomes
        // getH5Url(env, "/order/list").
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            path = ConstUrl.getH5Url(MerchantEnvironment.mEnvType, path.startsWith("/") ? path : "/" + path);
        }
        // Uses the overload without htmlParams, so no arg_html_params extra is added.
        return getIntent(context, path, title, isUKRefer);
    }
}
