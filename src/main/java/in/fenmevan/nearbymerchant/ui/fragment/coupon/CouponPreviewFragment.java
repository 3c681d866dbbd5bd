/*
 * Shows a read-only preview of a coupon being created and lets the user confirm it or go back.
 * createFragment stores the create model and a header title as arguments. onAttach injects the
 * presenter, gives it this fragment as its view and the host activity as its interaction listener.
 * onActivityCreated sizes the header for the status bar and calls presenter.init with the
 * arguments. The presenter fills the screen through the render methods, and both the confirm and
 * back actions go to it.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.coupon.CouponPreviewView;

public class CouponPreviewFragment extends BaseFragment<CouponPreviewPresenter> implements CouponPreviewView {

    /**
     * Bundle keys that createFragment writes; the whole bundle reaches the presenter through init.
     */
    public final static String ARG_COUPON_CREATE_INFO   = "coupon_create_info";
    public final static String ARG_HEADER_TITLE         = "is_show_bottom_button";

    @InjectView(R.id.tv_confirm_coupon_create)
    TextView tvConfirmCouponCreate;
    @InjectView(R.id.tv_coupon_card_title)
    TextView tvCouponCardTitle;
    @InjectView(R.id.tv_coupon_preview_card_budget_all)
    TextView tvCouponPreviewCardBudgetAll;
    @InjectView(R.id.tv_coupon_preview_card_coupon_money)
    TextView tvCouponPreviewCardCouponMoney;
    @InjectView(R.id.tv_coupon_preview_card_coupon_count)
    TextView tvCouponPreviewCardCouponCount;
    @InjectView(R.id.tv_coupon_preview_card_start_time)
    TextView tvCouponPreviewCardStartTime;
    @InjectView(R.id.tv_coupon_preview_card_end_time)
    TextView tvCouponPreviewCardEndTime;
    @InjectView(R.id.cv_coupon_card_detail)
    CardView cvCouponCardDetail;
    @InjectView(R.id.tv_attention_note)
    TextView tvAttentionNote;
    @InjectView(R.id.tv_coupon_rule_one)
    TextView tvCouponRuleOne;
    @InjectView(R.id.tv_coupon_rule_four)
    TextView tvCouponRuleFour;
    @InjectView(R.id.tv_coupon_rule_two)
    TextView tvCouponRuleTwo;
    @InjectView(R.id.tv_coupon_rule_three)
    TextView tvCouponRuleThree;
    @InjectView(R.id.tv_coupon_rule_five)
    TextView tvCouponRuleFive;
    @InjectView(R.id.fl_coupon_preview_container)
    LinearLayout flCouponPreviewContainer;
    @InjectView(R.id.tv_coupon_preview_coupon_count_label)
    TextView tvCouponPreviewCouponCountLabel;
    @InjectView(R.id.tv_coupon_preview_asterisk)
    TextView tvCouponPreviewAsterisk;
    @InjectView(R.id.ll_coupon_preview_card_constant)
    LinearLayout llCouponPreviewCardConstant;
    @InjectView(R.id.tv_coupon_preview_card_coupon_random_max)
    TextView tvCouponPreviewCardCouponRandomMax;
    @InjectView(R.id.tv_coupon_preview_card_coupon_random_min)
    TextView tvCouponPreviewCardCouponRandomMin;
    @InjectView(R.id.ll_coupon_preview_card_random)
    LinearLayout llCouponPreviewCardRandom;
    @InjectView(R.id.tv_coupon_preview_header_title)
    TextView tvCouponPreviewHeaderTitle;
    @InjectView(R.id.rl_coupon_create_preview_root)
    RelativeLayout rlCouponCreatePreviewRoot;
    @InjectView(R.id.rl_head)
    RelativeLayout rlHead;

    /**
     * The model is stored as a Parcelable, so it is rebuilt from its parcel when the fragment is
     * restored.
     */
    public static CouponPreviewFragment createFragment(CouponCreateModel couponCreateModel, String headerTitle) {

        CouponPreviewFragment couponPreviewFragment = new CouponPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COUPON_CREATE_INFO, couponCreateModel);
        args.putString(ARG_HEADER_TITLE, headerTitle);
        couponPreviewFragment.setArguments(args);
        return couponPreviewFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The shared app bar is hidden on this screen; the layout's own header row, rlHead, is
        // sized in onActivityCreated.
        appBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // System back goes to the presenter just like the on-screen back control, and returning
        // true reports the event as handled.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no activity the method returns before injection, so presenter is never set up.
        if (null == activity) return;
        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
        // The host activity must implement CouponPreviewView.InteractionListener, or this cast
        // throws ClassCastException during attach.
        presenter.setInteractionListener((CouponPreviewView.InteractionListener) activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_coupon_preview, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The header grows by the status bar height only when the transparent bar was applied. At
        // density 2.0, 35dp is about 70px, so with a 50px status bar the header becomes about
        // 120px and its content sits below the see-through bar.
        if (ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), rlHead)) {
            // 透明状态栏成功
            rlHead.getLayoutParams().height = ScreenUtil.dip2px(getActivity(), 35) + ScreenUtil.getStatusBarHeight(getActivity());
        }

        hideSoftKeyBoard();
        // This runs last, after the views are bound and the header is sized, so render calls from
        // the presenter reach ready views.
        presenter.init(getArguments());
    }

    @Override
    public void renderConstantMoneyPreview(CouponPreviewModel couponPreviewModel) {
        // The constant and random previews exclude each other. Each renderer shows its own panel,
        // hides the other and sets the count label, so if both are called, only the later layout
        // stays visible.
        tvCouponPreviewCouponCountLabel.setText(R.string.coupon_num);
        llCouponPreviewCardConstant.setVisibility(View.VISIBLE);
        llCouponPreviewCardRandom.setVisibility(View.GONE);
        tvCouponPreviewCardCouponMoney.setText(couponPreviewModel.getCardCouponMoney());
    }

    @Override
    public void renderRandomMoneyPreview(CouponPreviewModel couponPreviewModel) {
        tvCouponPreviewCouponCountLabel.setText(R.string.predicate_give);
        llCouponPreviewCardConstant.setVisibility(View.GONE);
        llCouponPreviewCardRandom.setVisibility(View.VISIBLE);
        tvCouponPreviewCardCouponRandomMin.setText(couponPreviewModel.getCardCouponRandomMoneyMin());
        tvCouponPreviewCardCouponRandomMax.setText(couponPreviewModel.getCardCouponRandomMoneyMax());
    }

    @Override
    public void renderHeader(String title) {
        // The null check means a call after onDestroyView, when reset has nulled this field, is
        // ignored instead of crashing.
        if (null != tvCouponPreviewHeaderTitle) {
            tvCouponPreviewHeaderTitle.setText(title);
        }
    }

    @Override
    public void renderCommonDetailInfo(CouponPreviewModel couponPreviewModel) {
        tvCouponCardTitle.setText(couponPreviewModel.getCardCouponActivityTitle());
        tvCouponPreviewCardCouponCount.setText(couponPreviewModel.getCouponCount());
        tvCouponPreviewCardBudgetAll.setText(couponPreviewModel.getCouponBudgetAll());
        tvCouponPreviewCardStartTime.setText(couponPreviewModel.getCardCouponStartTime());
        tvCouponPreviewCardEndTime.setText(couponPreviewModel.getCardCouponEndTime());
        // The attention note and the five rule texts are parsed as HTML, so markup in these model
        // strings shows as styled text. The card fields above are shown as plain strings.
        tvAttentionNote.setText(Html.fromHtml(couponPreviewModel.getCouponAttentionNote()));
        tvCouponRuleOne.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleOneHtmlStr()));
        tvCouponRuleTwo.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleTwoHtmlStr()));
        tvCouponRuleThree.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleThreeHtmlStr()));
        tvCouponRuleFour.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleFourStr()));
        tvCouponRuleFive.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleFiveStr()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound view field. Only renderHeader checks for that, so the other
        // render calls must not arrive until the view is created again.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.tv_confirm_coupon_create)
    public void onClickConfirm() {
        // Creation is the presenter's job; the fragment only passes on the tap.
        presenter.confirmToCreate();
    }

    @OnClick(R.id.ll_coupon_preview_back)
    public void onClickBack() {
        presenter.handleBack();
    }
}
