/*
 * Declares what a screen offers its presenter: a Context, toasts, loading and progress indicators,
 * an error page with optional text, error messages and the soft keyboard.
 */
package com.cyrabex.essential.mvp;

import android.content.Context;

/**
 * 页面（View 层）对 presenter 提供的公共能力
 */
public interface NearLogicView {

    Context getContext();

    void showToast(String msg);

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    void showProgress();

    void hideProgress();

    void setErrorPageVisible(boolean visible);

    void setErrorPageVisible(boolean visible, String errorInfo);

    /**
     * 提示出错信息
     */
    void showError(String msg);

    void showSoftKeyBoard();

    void hideSoftKeyBoard();
}
