/*
 * Routes a WebView's page navigation and bridge messages to a WebLogicPresenter. A URL load goes
 * to the presenter first and reaches the hybrid base class only when the presenter declines it. H5
 * data goes to the presenter alone.
 */
package in.fenmevan.nearbymerchant.widget;

import android.webkit.WebView;

import com.cyrabex.essential.hybrid.QFHybridWebViewClient;

import org.json.JSONObject;

import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;

/**
 * 商户 app 网页的 WebViewClient: 页面内的跳转先交给 presenter 处理 (near-merchant://, tel:,
 * message 等), presenter 不处理的再交给通用的 hybrid 逻辑; 网页经消息桥发来的消息交给 presenter.
 */
public class NearMerchantWebViewClient extends QFHybridWebViewClient {

    private final WebLogicPresenter presenter;

    public NearMerchantWebViewClient(WebView webView, WebLogicPresenter presenter) {
        super(webView);
        this.presenter = presenter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With a null presenter, every URL falls through to the base handling.
        if (presenter != null && presenter.overrideUrlLoading(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    protected void onH5Data(JSONObject data, WVJBResponseCallback callback) {
        // With no presenter, the message is dropped and its callback is never invoked.
        if (presenter != null) {
            presenter.handleH5Data(data, callback);
        }
    }
}
