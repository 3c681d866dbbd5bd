/*
 * Extends the common view contract with web-page operations: loading a URL, title and load
 * progress, an empty page, alerts, reload and back navigation; the nested host interface adds
 * nothing to NearInteraction.
 */
package com.cyrabex.essential.mvp;

/**
 * 网页页面
 */
public interface NearWebLogicView extends NearLogicView {

    void loadUrl(String url);

    void renderTitle(String title);

    /**
     * 显示或隐藏页面自己的标题栏
     */
    void setTitleBarVisible(boolean visible);

    /**
     * 网页加载进度，0 到 100
     */
    void renderWebViewLoadProgress(int progress);

    void setEmptyPageVisible(boolean visible);

    void showAlert(String title, String content);

    /**
     * 重新加载当前网页
     */
    void reloadWebView();

    /**
     * 网页后退一页
     */
    void goBack();

    /**
     * 网页页面的宿主（Activity）
     */
    interface WebLogicListener extends NearInteraction {
    }
}
