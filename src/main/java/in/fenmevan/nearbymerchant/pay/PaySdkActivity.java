/*
 * buildPayUrl turns the two extras into a cashier URL, and onCreate loads it in a WebView built in
 * code. From then on, two paths can end the page: the WebViewClient catching the result URI during
 * navigation, and onNewIntent receiving it from outside. Both pass respcd and syssn to
 * finishWithResult, the only place that sets RESULT_PAY_FINISHED.
 */
package in.fenmevan.nearbymerchant.pay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.pay.constant.PayConstant;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 支付页：在收银台网页中完成支付（微信等支付由收银台调起）。
 * 收银台支付结束后跳转到 nearmcht://pay-result?respcd=..&syssn=..，本页据此以
 * RESULT_PAY_FINISHED 返回，data 中带 "respcd" 与 "syssn"；用户退出时以 RESULT_CANCELED 返回。
 */
public class PaySdkActivity extends Activity {

    /**
     * 支付结束（成功与否看 respcd）
     */
    public static final int RESULT_PAY_FINISHED = 9;

    private static final String ARG_PAY_INFO = "pay_info";
    private static final String ARG_PAY_EXTRA = "pay_extra";
    /**
     * Scheme and host together identify the result URI; both must match exactly.
     */
    private static final String RESULT_SCHEME = "nearmcht";
    private static final String RESULT_HOST = "pay-result";

    /**
     * @param payInfo  支付信息：收银台地址，或含 pay_url / order_id 的 JSON，或订单号
     * @param payExtra 附加信息（金额、商品编号或用户 id），随收银台地址一起传给收银台
     */
    public static Intent getCallingIntent(Context context, String payInfo, String payExtra) {
        Intent intent = new Intent(context, PaySdkActivity.class);
        intent.putExtra(ARG_PAY_INFO, payInfo);
        intent.putExtra(ARG_PAY_EXTRA, payExtra);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payUrl = buildPayUrl(getIntent().getStringExtra(ARG_PAY_INFO),
                getIntent().getStringExtra(ARG_PAY_EXTRA));
        // With no usable URL, the page closes at once and is reported as finished with empty
        // respcd and syssn, not as cancelled.
        if (TextUtils.isEmpty(payUrl)) {
            finishWithResult("", "");
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Returning true keeps the WebView from trying to load the result URI itself.
                if (RESULT_SCHEME.equals(uri.getScheme()) && RESULT_HOST.equals(uri.getHost())) {
                    finishWithResult(uri.getQueryParameter("respcd"), uri.getQueryParameter("syssn"));
                    return true;
                }
                if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                    // 收银台调起支付应用的链接（非 http/https）交给该应用打开，网页不加载
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        Timber.e(e, "no app opens %s", url);
                    }
                    // Returns true even when no app handled the link, so the page never tries to
                    // load it itself.
                    return true;
                }
                return false;
            }
        });
        setContentView(webView);
        Timber.d("open pay page %s", payUrl);
        webView.loadUrl(payUrl);
    }

    /**
     * 由外部支付应用跳回的 nearmcht://pay-result（清单中的 intent-filter）与收银台内的跳转同样处理
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // Any other incoming intent is ignored, and the payment page stays open.
        if (uri != null && RESULT_SCHEME.equals(uri.getScheme()) && RESULT_HOST.equals(uri.getHost())) {
            finishWithResult(uri.getQueryParameter("respcd"), uri.getQueryParameter("syssn"));
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity; the WebView's own back history is
        // not used.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void finishWithResult(String respcd, String syssn) {
        Intent data = new Intent();
        // Missing query values become empty strings, so callers never read a null extra.
        data.putExtra("respcd", respcd == null ? "" : respcd);
        data.putExtra("syssn", syssn == null ? "" : syssn);
        setResult(RESULT_PAY_FINISHED, data);
        finish();
    }

    private String buildPayUrl(String payInfo, String payExtra) {
        if (TextUtils.isEmpty(payInfo)) {
            return null;
        }
        String orderId = null;
        String url = null;
        // Trimmed first, so leading spaces do not hide an http prefix or a JSON brace; input of
        // only spaces becomes an empty order id, which is not appended.
        String trimmed = payInfo.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            url = trimmed;
        } else if (trimmed.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(trimmed);
                url = json.optString("pay_url", null);
                // order_id wins. syssn is used only when order_id is absent, and orderId stays
                // null when neither key exists.
                orderId = json.optString("order_id", json.optString("syssn", null));
            } catch (JSONException e) {
                Timber.e(e, "pay params is not json: %s", payInfo);
                // Malformed JSON is treated like missing pay info.
                return null;
            }
        } else {
            // Anything else is taken as an order id; for example, payInfo 12345 gives
            // order_id=12345 on the default cashier URL.
            orderId = trimmed;
        }
        if (TextUtils.isEmpty(url)) {
            url = ConstValue.getPayUrl(this);
        }
        // buildUpon keeps any query already on the URL; the parameters below are appended after
        // it.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(orderId)) {
            builder.appendQueryParameter("order_id", orderId);
        }
        if (!TextUtils.isEmpty(payExtra)) {
            // The builder percent-encodes values, so an extra containing & or = does not break the
            // query.
            builder.appendQueryParameter("extra", payExtra);
        }
        // Appended on every URL built here, using whatever PayConstant.WX_APP_ID holds when the
        // page opens.
        builder.appendQueryParameter("wx_appid", PayConstant.WX_APP_ID);
        return builder.build().toString();
    }
}
