/*
 * Shows a guide screen for creating notifications with its app bar hidden, and turns each tap into
 * a call on NotifyCreateGuidePresenter. The presenter drives the screen back through the
 * NotifyCreateGuideView methods. Lifecycle order matters here. onAttach injects the presenter and
 * gives it this view, onCreateView inflates the layout and binds the fields, and onActivityCreated
 * sets up the views before handing the fragment arguments to presenter.init. A system back press
 * and a tap on the on-screen back area both end in presenter.handleBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.notify.NotifyCreateGuideView;

public class NotifyCreateGuideFragment extends BaseFragment<NotifyCreateGuidePresenter> implements NotifyCreateGuideView {

    // 试用按钮
    @InjectView(R.id.guide_tv_free_try) TextView tvTry;
    // 其他情形按钮
    @InjectView(R.id.guide_tv_other_case) TextView tvOtherCase;
    @InjectView(R.id.guide_tv_des3) TextView tvGuideDes3;

    /**
     * Key under which createFragment stores the free-day count; the whole arguments Bundle is
     * later passed to presenter.init.
     */
    public static final String ARG_FREE_DAYS = "free_days";

    /**
     * Puts freeDays in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static NotifyCreateGuideFragment createFragment(int freeDays){
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FREE_DAYS, freeDays);
        NotifyCreateGuideFragment fragement = new NotifyCreateGuideFragment();
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true reports the back press as consumed; the presenter decides what happens
        // next.
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null){
            // Injection runs before setView so that presenter is available for that call.
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_create_guide, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The other-case button is hidden when CommonUtils.isBggroup returns true for this
        // context, and shown otherwise.
        if (CommonUtils.isBggroup(getContext())){
            tvOtherCase.setVisibility(View.GONE);
        }else {
            tvOtherCase.setVisibility(View.VISIBLE);
        }
        tvGuideDes3.setText(getString(R.string.notify_guide_des3));
        // Runs last, so every bound view, including tvTry for initRender, exists before the
        // presenter starts.
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When presenter is null, the result is dropped and the user is shown the page-destroyed
        // message instead.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else {
            showToast(getString(R.string.page_has_destroyed));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tvTry, tvOtherCase and tvGuideDes3 through the view injector's reset once the view
        // hierarchy is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void initRender(String availableCount) {
        // The presenter's availableCount string becomes the try button's label as given.
        tvTry.setText(availableCount);
    }

    @Override
    public void showFreeTryIntroDialog() {
        // The dialog's confirm action calls presenter.clickConfirmFreeTry, so the presenter
        // receives the confirmation separately from the first tap on the try button.
        DialogFactory.getMemberServiceIntroDialogBuilder()
                .setClickListener(() -> presenter.clickConfirmFreeTry())
                .build(getActivity()).show();
    }

    @OnClick(R.id.guide_tv_free_try)
    void clickFreeTry(){
        presenter.clickFreeTry();
    }

    @OnClick(R.id.guide_tv_purchase)
    void clickPurchase(){
        presenter.clickPurchase();
    }

    @OnClick(R.id.guide_tv_other_case)
    void clickOtherCase(){
        presenter.clickOtherCase();
    }

    @OnClick(R.id.guide_ll_back)
    void clickBack(){
        presenter.handleBack();
    }

}
