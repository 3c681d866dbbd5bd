/*
 * Base fragment that ties a presenter to the fragment lifecycle and gives subclasses shared
 * loading-toast and error-page behavior. Lifecycle callbacks log through Timber, forward resume,
 * pause and destroy to the presenter when one is set, and hand the activity to it as an
 * Interaction when the activity implements that interface. The error, error-text and progress
 * views are optional injections, so layouts without them still work, and setErrorPageVisible then
 * falls back to the inherited default error view. The load toast is built on first use and reused
 * until the view is destroyed.
 */
package in.fenmevan.nearbymerchant.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.widget.LoadToast;

import timber.log.Timber;

public class BaseFragment<T extends BasePresenter> extends NearFragment<T> implements View.OnClickListener, BaseLogicView {

    /**
     * Created on the first showLoadToast call and then reused; while it is still null,
     * loadToastSuccess and loadToastFail do nothing.
     */
    private LoadToast loadToast;

    /**
     * Optional, so it stays null when the layout has no such view; it is only written when a
     * non-empty error text is given.
     */
    @InjectView(R.id.common_tv_error)
    @Optional
    public TextView tvError;

    @InjectView(R.id.common_v_error)
    @Optional
    public View    errorView;

    @InjectView(R.id.common_v_progress)
    @Optional
    View     progressView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.v("fragment-onAttach");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("fragment-onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting a listener makes the root clickable, so taps on its empty area are consumed
        // here; onClick itself does nothing.
        view.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.v("fragment-onActivityCreated");
        // The presenter may be absent, and it only receives the activity when that activity
        // implements Interaction.
        if (presenter != null && getActivity() instanceof Interaction) {
            presenter.setInteraction((Interaction) getActivity());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Timber.v("fragment-onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.v("fragment-onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onDestroyView() {
        Timber.v("fragment-onDestroyView");
        // The toast is hidden and its slide animation stopped before the view hierarchy goes away;
        // the presenter is destroyed only after super.onDestroyView has run.
        if (null != loadToast) {
            loadToast.hide();
            loadToast.cancelSlideAnimation();
        }
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        hideLoading();
    }

    @Override
    public void onDetach() {
        Timber.v("fragment-onDetach");
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Timber.d("onHiddenChanged() called with: hidden = [" + hidden + "]");
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.v("fragment-onSaveInstanceState");
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null once the fragment is detached; showLoadToast
        // checks for this before building anything.
        return getActivity();
    }

    @Override
    public void showLoadToast(String text) {
        if (null != getContext()) {
            if (null == loadToast) {
                loadToast = new LoadToast(getContext());
                loadToast.setBackgroundColor(getResources().getColor(R.color.palette_white)).setProgressColor(
                getResources().getColor(R.color.palette_orange)).setTextColor(
                        getResources().getColor(R.color.palette_orange));
                // Shifts the toast 50 dp down, converted to pixels for the current screen density.
                loadToast.setTranslationY(ScreenUtil.dip2px(getContext().getApplicationContext(), 50));
            }

            // Cancelling and hiding first restarts the toast on every call, so a second call while
            // one is showing replaces its text instead of stacking a new toast.
            loadToast.cancelSlideAnimation();
            loadToast.hide();
            loadToast.setText(text);
            loadToast.show();
        }
    }

    @Override
    public void loadToastSuccess() {
        if (null != loadToast) {
            loadToast.success();
        }
    }

    @Override
    public void loadToastFail() {
        if (null != loadToast) {
            loadToast.error();
        }
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        // A null message leaves whatever text tvError already shows.
        setErrorPageVisible(visible,null);
    }

    @Override
    public void setErrorPageVisible(boolean visible, String errorInfo) {
        // With a custom error view present, the text is set only when it is non-empty, and the
        // click handler is attached again on every call. Otherwise the inherited default view is
        // used, and a tap goes to the presenter first, falling back to clickErrorView when the
        // presenter returns false.
        if (null != errorView) {
            if (!TextUtils.isEmpty(errorInfo) && tvError != null) {
                tvError.setText(errorInfo);
            }

            errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
            errorView.setOnClickListener(v -> {
                clickErrorView();
            });

        }else {
            super.setErrorPageVisible(visible, errorInfo);
            defaultErrorView.setOnClickListener(v->{
                if (!presenter.clickErrorView()) {
                    clickErrorView();
                }
            });
        }
    }

    /**
     * Overridable tap handler for the error page; by default it forwards to the presenter.
     */
    public void clickErrorView() {
        presenter.clickErrorView();
    }

    @Override
    public void onClick(View v) {

    }


}
