/*
 * Shows the member card creation guide as a full-screen page with a free-trial button, a
 * pay/learn-more button, an other-cases link and its own back control. createFragment packs the
 * server time, day limits, trial days and account pay state into arguments. After the activity is
 * created, onActivityCreated hands that bundle to the injected presenter, which updates the screen
 * through the view callbacks: initRender, onPayBtnVisible and the two dialog methods. Every click
 * goes to the presenter, and two of them first report a statistics event.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Build;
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
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateGuideView;

public class MemberCardCreateGuideFragment extends BaseFragment<MemberCardCreateGuidePresenter> implements MemberCardCreateGuideView {

    public static final String ARG_USER_STATUS = "user_status";
    public static final String ARG_FREE_TRAIL_DAYS = "free_trail_days";
    public static final String ARG_MAX_ACTIVITY_DAYS = "max_activity_days";
    public static final String ARG_START_DAYS_LIMIT = "start_days_limit";
    public static final String ARG_CURRENT_SERVER_TIME = "current_server_time";
    @InjectView(R.id.tv_member_card_create_guide_free_try)
    TextView tvMemberCardCreateGuideFreeTry;
    @InjectView(R.id.tv_member_card_create_guide_know_detail)
    TextView tvMemberCardCreateGuideKnowDetail;
    @InjectView(R.id.tv_member_card_create_guide_other_case)
    TextView tvOtherCase;

    /**
     * The values are stored under the ARG_ keys and later passed unchanged to presenter.init. Note
     * that experienceDays goes under ARG_FREE_TRAIL_DAYS and activityStartDayLimit goes under
     * ARG_START_DAYS_LIMIT.
     */
    public static MemberCardCreateGuideFragment createFragment(long currentServerTime,
                                                               int maxActivityDays,
                                                               int activityStartDayLimit,
                                                               int experienceDays,
                                                               @AccountPayState.AccountPayStateDef String userStatusCode) {
        Bundle argsBundle = new Bundle();
        argsBundle.putLong(ARG_CURRENT_SERVER_TIME, currentServerTime);
        argsBundle.putInt(ARG_MAX_ACTIVITY_DAYS, maxActivityDays);
        argsBundle.putInt(ARG_START_DAYS_LIMIT, activityStartDayLimit);
        argsBundle.putInt(ARG_FREE_TRAIL_DAYS, experienceDays);
        argsBundle.putString(ARG_USER_STATUS, userStatusCode);
        MemberCardCreateGuideFragment fragment = new MemberCardCreateGuideFragment();
        fragment.setArguments(argsBundle);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The app bar is hidden, and back navigation comes from the layout's own back container,
        // which is bound to clickBack.
        appBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The hardware back key takes the same presenter path as the in-layout back control, and
        // true is returned in every case.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // Injection runs before setView, because setView is called on the injected presenter
            // field.
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned root itself.
        View rootView = inflater.inflate(R.layout.fragment_member_card_create_guide, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window.setStatusBarColor exists only from Lollipop onwards, so older devices keep their
        // default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.palette_purple_royal));
        }
        // The other-cases link is hidden when CommonUtils.isBggroup is true for this context and
        // shown otherwise.
        if (CommonUtils.isBggroup(getContext())) {
            tvOtherCase.setVisibility(View.GONE);
        } else {
            tvOtherCase.setVisibility(View.VISIBLE);
        }
        // This is called last, so the bound views and the visibility set above are in place if the
        // presenter calls back into initRender or onPayBtnVisible.
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so they no longer hold on to the destroyed view hierarchy.
        ButterKnife.reset(this);
    }

    @Override
    public void initRender(String freeTrailText) {
        tvMemberCardCreateGuideFreeTry.setText(freeTrailText);
    }

    @Override
    public void showFreeTryIntroDialog() {
        // Confirming the intro dialog calls presenter.clickConfirmFreeTry, and the dialog is built
        // on the current activity.
        DialogFactory.getMemberServiceIntroDialogBuilder()
                .setClickListener(() -> presenter.clickConfirmFreeTry())
                .build(getActivity())
                .show();

    }

    @Override
    public void showPaySuccessDialog() {
        String content = getString(R.string.member_card_create_guide_pay_content);
        // Only confirm reaches the presenter; cancelling the pay-success dialog does nothing
        // further here.
        DialogFactory.getOpenServiceDialogBuilder()
                .setTitle(getString(R.string.member_card_create_guide_pay_hint))
                .setContent(content)
                .setClickListener(new OpenServiceDialog.Builder.OpenServiceDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.clickConfirmPurchaseSuccess();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build(getActivity()).show();
    }

    @Override
    public void onPayBtnVisible(boolean isVisible) {
        // GONE is used rather than INVISIBLE, so the hidden button takes up no space in the
        // layout.
        if (isVisible) {
            tvMemberCardCreateGuideKnowDetail.setVisibility(View.VISIBLE);
        } else {
            tvMemberCardCreateGuideKnowDetail.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.tv_member_card_create_guide_free_try)
    void clickFreeTry() {
        // The statistics event is sent before the presenter acts on the click.
        NearStatistic.onSdkEvent(getContext(), "MEMBER_EXPERIENCE_CLICK");
        presenter.clickConfirm();
    }

    @OnClick(R.id.tv_member_card_create_guide_know_detail)
    void clickKnowDetail() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_GUIDE_CLICK");
        presenter.clickPurchase();
    }

    @OnClick(R.id.tv_member_card_create_guide_other_case)
    void clickOtherCase() {
        presenter.clickOtherCase();
    }

    @OnClick(R.id.ll_member_create_guide_form_back)
    void clickBack() {
        presenter.handleBack();
    }
}
