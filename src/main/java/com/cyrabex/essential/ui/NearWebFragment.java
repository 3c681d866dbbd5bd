package com.cyrabex.essential.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrabex.essential.R;
import com.cyrabex.essential.hybrid.HybridWebView;
import com.cyrabex.essential.hybrid.QFHybridWebViewClient;
import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.mvp.NearWebViewPresenterIml;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.SimplePopWindow;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import java.util.List;

/**
 * 网页页面：自带标题栏（宿主的 AppBar 隐藏）、加载进度条和 WebView。
 * 子类提供 WebViewClient 和 WebChromeClient。
 */
public abstract class NearWebFragment<T extends NearWebViewPresenterIml> extends NearFragment<T>
        implements NearWebLogicView {

    protected HybridWebView webView;

    /** 标题栏的标题区域 */
    protected View vTitle;

    private AppBar webAppBar;
    private ProgressBar progressBar;
    private View emptyView;

    public abstract QFHybridWebViewClient onCreateWebViewClient();

    public abstract WebChromeClient onCreateChromeClient();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        webAppBar = new AppBar(getActivity());
        root.addView(webAppBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(getActivity(), 50)));
        appBar = webAppBar;
        vTitle = webAppBar.getTitleView();

        FrameLayout content = new FrameLayout(getActivity());
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        webView = new HybridWebView(getActivity());
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        content.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(getActivity(), 2)));

        TextView empty = new TextView(getActivity());
        empty.setGravity(android.view.Gravity.CENTER);
        empty.setTextColor(0xFF999999);
        empty.setBackgroundColor(0xFFF5F5F5);
        empty.setText(R.string.data_error_please_retry);
        empty.setVisibility(View.GONE);
        emptyView = empty;
        content.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof NearActivity) {
            ((NearActivity) getActivity()).setHasAppBar(false);
        }
        webView.setWebViewClient(onCreateWebViewClient());
        webView.setWebChromeClient(onCreateChromeClient());
    }

    /**
     * 网页页面只管理自己的标题栏
     */
    @Override
    public void setHasAppBar(boolean hasAppBar) {
        setTitleBarVisible(hasAppBar);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void renderTitle(String title) {
        if (webAppBar != null) {
            webAppBar.setTitle(title);
        }
    }

    @Override
    public void setTitleBarVisible(boolean visible) {
        if (webAppBar != null) {
            webAppBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void renderWebViewLoadProgress(int progress) {
        if (progressBar == null) {
            return;
        }
        if (presenter != null && !presenter.isShowLoadProgress()) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEmptyPageVisible(boolean visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showAlert(String title, String content) {
        if (getActivity() == null) {
            return;
        }
        new SingleBtnConfirmDialog.Builder()
                .setTitle(title)
                .setMsg(content)
                .build(getActivity())
                .show();
    }

    @Override
    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 标题栏右边显示文字按钮，点击交给 presenter.clickTitleRight(uri)
     */
    public void showTitleRight(String text, final String uri) {
        webAppBar.setRightNavigation(text, v -> presenter.clickTitleRight(uri));
    }

    /**
     * 标题栏右边显示“更多”菜单，点击一项交给 presenter.clickMoreMenuItem
     */
    public void showMoreMenu(int iconRes, final List<ListIconTextModel> items) {
        final SimplePopWindow popWindow = new SimplePopWindow(getActivity());
        popWindow.setSimpleContent(items);
        popWindow.setArrowRightMargin(ScreenUtil.dip2px(getActivity(), 16));
        popWindow.setListener((view, position, id) -> presenter.clickMoreMenuItem(items.get(position)));
        webAppBar.setRightNavigation(iconRes, v -> {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                popWindow.showAsDropDown(webAppBar.getRightNavigationBtn());
            }
        });
    }
}
