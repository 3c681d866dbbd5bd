/*
 * Shows a web page in the shared WebView and hands page events to WebLogicPresenter. Factory
 * methods pack the url, title, optional JSON and display flags into arguments. onAttach wires the
 * presenter and requires the host to implement WebInteraction. onActivityCreated adds a guide
 * overlay, extends the user agent and sets cookies, and only then calls presenter.init. The custom
 * web and chrome clients forward page start, finish, error, title and progress to the presenter.
 * Back presses the base class ignores also go to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.hybrid.QFHybridWebViewClient;
import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.ui.NearWebFragment;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.NetUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.hybrid.NearMerchantWebChromeClient;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.WebInteraction;
import in.fenmevan.nearbymerchant.view.WebLogicView;
import in.fenmevan.nearbymerchant.widget.NearMerchantWebViewClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

import org.json.JSONObject;

import timber.log.Timber;

public class WebLogicFragment extends NearWebFragment<WebLogicPresenter> implements WebLogicView {

    @InjectView(R.id.guide_v_content)
    View ppayGuideView;

    private NearMerchantWebChromeClient chromeClient;

    /**
     * The short factories fill defaults through the full one; this one passes no JSON and never
     * hides the title.
     */
    public static WebLogicFragment createFragment(String url, String title, boolean showMaincontent, boolean animation) {
        return createFragment(url, title, null, showMaincontent, animation, false);
    }

    /**
     * Animation defaults to true and the title stays visible.
     */
    public static WebLogicFragment createFragment(String url, String title, @Nullable JSONObject jsonParam, boolean showMaincontent) {
        return createFragment(url, title, jsonParam, showMaincontent, true, false);
    }

    /**
     * Defaults to no JSON, showing main content, animating and keeping the title.
     */
    public static WebLogicFragment createFragment(String url, String title) {
        return createFragment(url, title, null);
    }

    public static WebLogicFragment createFragment(String url, String title, @Nullable JSONObject jsonParam) {
        return createFragment(url, title, jsonParam, true, true, false);
    }

    public static WebLogicFragment createFragment(String url, String title, @Nullable JSONObject jsonParam, boolean showMaincontent, boolean animation, boolean isHideTitle) {
        Timber.d("createFragment");
        WebLogicFragment fragment = new WebLogicFragment();
        // A null jsonParam becomes an empty string, so createArgs always receives a string.
        fragment.setArguments(WebLogicPresenter.createArgs(url, title, jsonParam == null ? "" : jsonParam.toString(), showMaincontent, animation, isHideTitle));
        return fragment;
    }

    /**
     * Passes a copy of the WebView's back/forward history to presenter.refresh.
     */
    public void reloadCurWebView() {
        WebBackForwardList historyWebBackItemList = webView.copyBackForwardList();
        presenter.refresh(historyWebBackItemList);
    }
    /**
     * Counts ACTION_DOWN touches on the title in debug mode; it returns to zero only after the
     * environment page is loaded.
     */
    private int clickCount;
    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        if (ConstValue.DEBUG_MODE) {
            // The first six presses only count. The next touch event of any action loads the
            // environment page and restarts the count. For example, the sixth press's ACTION_DOWN
            // raises the count to 6, and its ACTION_UP then triggers the load. Returning true
            // consumes every touch on the title.
            vTitle.setOnTouchListener((v, event) -> {
                if (clickCount == 6) {
                    webView.loadUrl("http://wx.demo-pay.example/near/near-env.html");
                    clickCount = 0;
                } else {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        clickCount++;
                    }
                }
                return true;
            });
        }
    }

    /**
     * Always reports the press as handled, so the activity never receives it. When the base class
     * does not handle it, the presenter decides through handleBackNavigation.
     */
    @Override
    protected boolean onFragmentBackPressed() {
        if (!super.onFragmentBackPressed()) {
            handleBackNavigation();
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no activity the method returns early, leaving the presenter without a view or
        // interaction.
        if (getActivity() == null) {
            return;
        }
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        presenter.setView(this);

        // A host that does not implement WebInteraction is finished, and a toast explains why; the
        // presenter then has no interaction set.
        if (getActivity() instanceof WebInteraction) {
            presenter.setInteraction((WebInteraction) getActivity());
        } else {
            getActivity().finish();
            showToast(getString(R.string.activity_imp_interaction));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d("onActivityCreated");
        // The guide overlay is inflated here and replaces whatever ppayGuideView held. It is added
        // on top of the fragment's root only when that root is a ViewGroup. A tap on it hides it
        // again.
        ppayGuideView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.include_ppay_guide, null);
        ppayGuideView.setOnClickListener(v -> ppayGuideView.setVisibility(View.GONE));
        if (getView() != null && getView() instanceof ViewGroup) {
            ((ViewGroup) getView()).addView(ppayGuideView);
        }

        // add bg group id to user-agent info
        String defUserAgent = webView.getSettings().getUserAgentString();//获取默认的userAgent
        // For bggroup builds a bggroupid segment from the BGGROUP_ID meta value is appended, and
        // every build appends the current language, e.g. default + "/bggroupid:<id>" +
        // "/Language:<lang>".
        String bgGroupId = CommonUtils.isBggroup(getContext())
                ? "/bggroupid:" + ApkUtil.getMetaValue(getContext(), "BGGROUP_ID")
                : "";
        String language = "/Language:" + LanguageManager.getInstance(getContext()).getCurLanguage();
        String userAgent = defUserAgent + bgGroupId + language;
        webView.getSettings().setUserAgentString(userAgent);//设置userAgent
        // set cookie
        String cookieDomain = getCookieDomain();
        List<String> cookies = buildCookies();
        // The user agent and cookies are applied before presenter.init receives the arguments.
        webView.setCookie(cookieDomain, cookies);
        presenter.init(getArguments());
    }

    /**
     * Maps the configured server address to a cookie domain. Two known test servers each get their
     * own domain, and any other value falls back to the default domain.
     */
    private String getCookieDomain() {
        String cookieDomain;
        switch (ConstValue.SERVER_BY_QT_URL) {
            case "http://203.0.113.49:6200":
                cookieDomain = "203.0.113.101:8785";
                break;
            case "https://o.qa.demo-pay-qa.example":
                cookieDomain = ".demo-pay-qa.example";
                break;
            default:
                cookieDomain = ".demo-pay.example";
                break;
        }
        return cookieDomain;
    }

    /**
     * Builds name=value strings. The session id and user id are added only when logged in, and
     * mmfct=1 only when the offline_dev flag is set. Then one entry is added per cookie in
     * NetUtil.ALL_COOKIES. A logged-in user with two shared cookies and no flag gets four entries.
     */
    private List<String> buildCookies() {
        List<String> cookies = new ArrayList<>();
        SpManager spManager = SpManager.getInstance(getContext());
        boolean isOfflineDev = spManager.getBoolean("offline_dev", false);
        UserCache userCache = UserCache.getInstance(getContext());
        if (userCache.hasLogin()) {
            String sessionId = userCache.getSessionId();
            String userId = userCache.getUserId();
            cookies.add("sessionid=" + sessionId);
            cookies.add("qf_uid=" + userId);
        }
        if (isOfflineDev) {
            cookies.add("mmfct=1");
        }
        // Shared cookies are appended after the session entries, in list order.
        List<Cookie> allCookies = NetUtil.ALL_COOKIES;
        int size = allCookies.size();
        for (int i = 0; i < size; i++) {
            Cookie cookie = allCookies.get(i);
            cookies.add(cookie.name() + "=" + cookie.value());
        }
        return cookies;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 is the chrome client's file chooser result; every other result goes
        // to the presenter when one exists.
        if (requestCode == 10001) {
            chromeClient.onChooseFileResult(resultCode, data);
        } else if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        // chromeClient is only assigned in onCreateChromeClient, hence the null check.
        if (chromeClient != null) {
            chromeClient.onStop();
        }
        super.onStop();
    }

    @Override
    public void showConfirmDialog(String msg, DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener) {
        DialogFactory.getDoubleBtnDialogBuilder()
                .setMsg(msg)
                .setDoubleBtnClickListener(doubleBtnClickListener)
                .build(getActivity())
                .show();
    }

    /**
     * Presenter-facing entry point that reloads using the current history.
     */
    @Override
    public void reloadWebView() {
        reloadCurWebView();
    }

    public void setJsonParams(JSONObject jsonParams) {
        presenter.setJsonParam(jsonParams);
    }

    @Override
    public QFHybridWebViewClient onCreateWebViewClient() {
        // Each callback runs the base client's handling first, then reports the url or error to
        // the presenter.
        return new NearMerchantWebViewClient(webView, presenter) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                presenter.handlePageStart(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                presenter.handlePageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                presenter.handlePageError(errorCode, description, failingUrl);
            }
        };
    }

    @Override
    public WebChromeClient onCreateChromeClient() {
        // Kept in a field so onActivityResult, onStop and clearJsResult can reach the same
        // instance.
        chromeClient = new NearMerchantWebChromeClient(this) {
            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                presenter.handleHtmlPageTitle(webTitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                presenter.handleHtmlLoadProgress(newProgress);
            }
        };
        return chromeClient;
    }

    @Override
    public void showPpayGuide() {
        // Shows the overlay created in onActivityCreated.
        ppayGuideView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.guide_v_content)
    void clickGuideContent() {
        ppayGuideView.setVisibility(View.GONE);
    }

    private void handleBackNavigation() {
        // The presenter receives whether the WebView has history to go back to.
        presenter.handleBack(webView.canGoBack());
    }

    /**
     * Uses the chrome client's onStop, the same call the fragment makes when it stops.
     */
    public void clearJsResult() {
        if (chromeClient != null) {
            chromeClient.onStop();
        }
    }
}
