package com.cyrabex.essential.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrabex.essential.R;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.mvp.NearLogicView;
import com.cyrabex.essential.mvp.NearPresenterIml;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.ToastUtil;
import com.cyrabex.essential.widget.AppBar;

import javax.inject.Inject;

/**
 * Fragment 基类：持有注入的 presenter 和宿主 NearActivity 的 AppBar，
 * 提供 toast、加载框、加载中和默认错误页，返回键先交给 onFragmentBackPressed。
 */
public class NearFragment<T> extends Fragment implements NearLogicView {

    @Inject
    public T presenter;

    /** 宿主 NearActivity 的 AppBar；宿主不是 NearActivity 时为 null */
    protected AppBar appBar;

    /** 页面没有自己的错误页时使用的默认错误页，第一次显示时创建 */
    protected View defaultErrorView;

    private TextView defaultErrorText;
    private View defaultProgressView;
    private View defaultEmptyView;

    /** showLoading 显示的加载框，隐藏后为 null */
    protected Dialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof NearActivity) {
            appBar = ((NearActivity) getActivity()).getAppBar();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (appBar != null) {
            onInitAppBar(appBar);
        }
        // 页面的 view 已建好，presenter（在 onAttach 里注入）开始工作
        if (presenter instanceof NearPresenterIml) {
            ((NearPresenterIml) presenter).create();
        }
    }

    /**
     * 设置宿主的 AppBar：清空标题和右边按钮，左边为返回。是否显示由 setHasAppBar 决定。
     */
    public void onInitAppBar(AppBar appBar) {
        appBar.reset();
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * 显示或隐藏宿主的 AppBar
     */
    public void setHasAppBar(boolean hasAppBar) {
        if (getActivity() instanceof NearActivity) {
            ((NearActivity) getActivity()).setHasAppBar(hasAppBar);
        } else if (appBar != null) {
            appBar.setVisibility(hasAppBar ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 返回键；返回 true 表示已处理
     */
    protected boolean onFragmentBackPressed() {
        return false;
    }

    public T getPresenter() {
        return presenter;
    }

    /**
     * 从宿主 Activity（HasComponent）取依赖注入组件
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) {
            ToastUtil.showShort(getActivity(), msg);
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() != null) {
            showLoading(getActivity().getString(R.string.loading_please_wait));
        }
    }

    @Override
    public void showLoading(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        hideLoading();
        loadingDialog = NearDialogFactory.getLoadingDialogBuilder()
                .setMsg(msg)
                .setTouchOutDismiss(false)
                .build(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        loadingDialog = null;
    }

    /**
     * 出错信息以 toast 提示
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 弹出软键盘，输入焦点在当前获得焦点的输入框
     */
    @Override
    public void showSoftKeyBoard() {
        if (getActivity() == null) {
            return;
        }
        View focus = getActivity().getCurrentFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), focus != null ? focus : getView());
    }

    @Override
    public void hideSoftKeyBoard() {
        if (getActivity() == null) {
            return;
        }
        View focus = getActivity().getCurrentFocus();
        InputTypeUtil.closeSoftKeyBoard(getActivity(), focus != null ? focus : getView());
    }

    @Override
    public void showProgress() {
        if (defaultProgressView == null) {
            FrameLayout progress = new FrameLayout(getActivity());
            progress.setClickable(true);
            progress.addView(new ProgressBar(getActivity()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            defaultProgressView = progress;
            attachOverlay(progress);
        }
        defaultProgressView.setVisibility(View.VISIBLE);
        if (defaultErrorView != null) {
            defaultErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        if (defaultProgressView != null) {
            defaultProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        setErrorPageVisible(visible, null);
    }

    /**
     * 默认错误页；errorInfo 为空时显示通用的出错提示
     */
    @Override
    public void setErrorPageVisible(boolean visible, String errorInfo) {
        if (defaultErrorView == null) {
            FrameLayout error = new FrameLayout(getActivity());
            error.setBackgroundColor(0xFFF5F5F5);
            defaultErrorText = new TextView(getActivity());
            defaultErrorText.setTextColor(0xFF999999);
            defaultErrorText.setGravity(Gravity.CENTER);
            error.addView(defaultErrorText, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            defaultErrorView = error;
            attachOverlay(error);
        }
        if (TextUtils.isEmpty(errorInfo)) {
            defaultErrorText.setText(R.string.data_error_please_retry);
        } else {
            defaultErrorText.setText(errorInfo);
        }
        defaultErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 默认的空页面
     */
    public void setEmptyPageVisible(boolean visible) {
        if (defaultEmptyView == null) {
            if (!visible) {
                return;
            }
            TextView empty = new TextView(getActivity());
            empty.setGravity(Gravity.CENTER);
            empty.setTextColor(0xFF999999);
            empty.setBackgroundColor(0xFFF5F5F5);
            empty.setText(R.string.no_data);
            defaultEmptyView = empty;
            attachOverlay(empty);
        }
        defaultEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 盖在页面上：页面根布局是 FrameLayout（不是只能有一个子 view 的 ScrollView）时加在其中，
     * 否则加在它所在的 FrameLayout 容器上；都不是时加在根布局（ScrollView 则是它的内容）里
     */
    private void attachOverlay(View overlay) {
        View root = getView();
        if (root == null) {
            return;
        }
        boolean scroll = root instanceof ScrollView || root instanceof HorizontalScrollView;
        ViewGroup target = null;
        if (root instanceof FrameLayout && !scroll) {
            target = (ViewGroup) root;
        } else if (root.getParent() instanceof FrameLayout) {
            target = (ViewGroup) root.getParent();
        } else if (scroll && ((ViewGroup) root).getChildAt(0) instanceof ViewGroup) {
            target = (ViewGroup) ((ViewGroup) root).getChildAt(0);
        } else if (root instanceof ViewGroup && !scroll) {
            target = (ViewGroup) root;
        }
        if (target != null) {
            target.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onDestroyView() {
        if (defaultEmptyView != null && defaultEmptyView.getParent() instanceof ViewGroup
                && defaultEmptyView.getParent() != getView()) {
            ((ViewGroup) defaultEmptyView.getParent()).removeView(defaultEmptyView);
        }
        defaultEmptyView = null;
        if (defaultErrorView != null && defaultErrorView.getParent() instanceof ViewGroup
                && defaultErrorView.getParent() != getView()) {
            ((ViewGroup) defaultErrorView.getParent()).removeView(defaultErrorView);
        }
        if (defaultProgressView != null && defaultProgressView.getParent() instanceof ViewGroup
                && defaultProgressView.getParent() != getView()) {
            ((ViewGroup) defaultProgressView.getParent()).removeView(defaultProgressView);
        }
        defaultErrorView = null;
        defaultProgressView = null;
        super.onDestroyView();
    }
}
