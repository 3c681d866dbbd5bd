/*
 * Binds the coupon preview fragment's views and clicks. inject finds each required view in the
 * inflated layout, casts it to the field's declared type and assigns it. It also hooks the confirm
 * and back views to fragment methods. reset sets every bound field back to null. The fragment's
 * ButterKnife.inject and ButterKnife.reset calls drive these two methods, at the start and end of
 * the view's life.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

/**
 * Because of the type parameter, one injector serves the fragment and any subclass, and field
 * writes are checked against T.
 */
public class CouponPreviewFragment$$ViewInjector<T extends CouponPreviewFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views first, so if that fails, no field below is touched.
    super.inject(finder, target, source);

    View view;
    // The confirm button is both a field and a click target, so its view is looked up once and
    // reused for the listener.
    view = (View) finder.findRequiredView(source, R.id.tv_confirm_coupon_create, "field 'tvConfirmCouponCreate' and method 'onClickConfirm'");
    target.tvConfirmCouponCreate = finder.castView(view, R.id.tv_confirm_coupon_create, "field 'tvConfirmCouponCreate'");
    // The debouncing listener ignores further clicks on any debounced view until a task posted to
    // the main thread re-enables them. A fast double tap on confirm therefore calls onClickConfirm
    // only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickConfirm();
        }
      });
    // These bindings set fields only. castView checks each view against the field's type, so a
    // wrong widget type fails with an error that names the field instead of a bare cast failure.
    target.tvCouponCardTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_card_title, "field 'tvCouponCardTitle'"), R.id.tv_coupon_card_title, "field 'tvCouponCardTitle'");
    target.tvCouponPreviewCardBudgetAll = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_card_budget_all, "field 'tvCouponPreviewCardBudgetAll'"), R.id.tv_coupon_preview_card_budget_all, "field 'tvCouponPreviewCardBudgetAll'");
    target.tvCouponPreviewCardCouponMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_card_coupon_money, "field 'tvCouponPreviewCardCouponMoney'"), R.id.tv_coupon_preview_card_coupon_money, "field 'tvCouponPreviewCardCouponMoney'");
    target.tvCouponPreviewCardCouponCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_card_coupon_count, "field 'tvCouponPreviewCardCouponCount'"), R.id.tv_coupon_preview_card_coupon_count, "field 'tvCouponPreviewCardCouponCount'");
    target.tvCouponPreviewCardStartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_card_start_time, "field 'tvCouponPreviewCardStartTime'"), R.id.tv_coupon_preview_card_start_time, "field 'tvCouponPreviewCardStartTime'");
    target.tvCouponPreviewCardEndTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_card_end_time, "field 'tvCouponPreviewCardEndTime'"), R.id.tv_coupon_preview_card_end_time, "field 'tvCouponPreviewCardEndTime'");
    // This view is cast to CardView, so the layout must use that widget under this id.
    target.cvCouponCardDetail = finder.castView((View) finder.findRequiredView(source, R.id.cv_coupon_card_detail, "field 'cvCouponCardDetail'"), R.id.cv_coupon_card_detail, "field 'cvCouponCardDetail'");
    target.tvAttentionNote = finder.castView((View) finder.findRequiredView(source, R.id.tv_attention_note, "field 'tvAttentionNote'"), R.id.tv_attention_note, "field 'tvAttentionNote'");
    target.tvCouponRuleOne = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_rule_one, "field 'tvCouponRuleOne'"), R.id.tv_coupon_rule_one, "field 'tvCouponRuleOne'");
    target.tvCouponRuleFour = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_rule_four, "field 'tvCouponRuleFour'"), R.id.tv_coupon_rule_four, "field 'tvCouponRuleFour'");
    target.tvCouponRuleTwo = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_rule_two, "field 'tvCouponRuleTwo'"), R.id.tv_coupon_rule_two, "field 'tvCouponRuleTwo'");
    target.tvCouponRuleThree = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_rule_three, "field 'tvCouponRuleThree'"), R.id.tv_coupon_rule_three, "field 'tvCouponRuleThree'");
    target.tvCouponRuleFive = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_rule_five, "field 'tvCouponRuleFive'"), R.id.tv_coupon_rule_five, "field 'tvCouponRuleFive'");
    // The fragment declares flCouponPreviewContainer as a LinearLayout, so the view under this id
    // is cast to that type.
    target.flCouponPreviewContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_coupon_preview_container, "field 'flCouponPreviewContainer'"), R.id.fl_coupon_preview_container, "field 'flCouponPreviewContainer'");
    target.tvCouponPreviewCouponCountLabel = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_coupon_count_label, "field 'tvCouponPreviewCouponCountLabel'"), R.id.tv_coupon_preview_coupon_count_label, "field 'tvCouponPreviewCouponCountLabel'");
    target.tvCouponPreviewAsterisk = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_asterisk, "field 'tvCouponPreviewAsterisk'"), R.id.tv_coupon_preview_asterisk, "field 'tvCouponPreviewAsterisk'");
    // The constant panel here and the random panel below are the two views the fragment switches
    // between when it renders the money part of a preview.
    target.llCouponPreviewCardConstant = finder.castView((View) finder.findRequiredView(source, R.id.ll_coupon_preview_card_constant, "field 'llCouponPreviewCardConstant'"), R.id.ll_coupon_preview_card_constant, "field 'llCouponPreviewCardConstant'");
    target.tvCouponPreviewCardCouponRandomMax = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_card_coupon_random_max, "field 'tvCouponPreviewCardCouponRandomMax'"), R.id.tv_coupon_preview_card_coupon_random_max, "field 'tvCouponPreviewCardCouponRandomMax'");
    target.tvCouponPreviewCardCouponRandomMin = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_card_coupon_random_min, "field 'tvCouponPreviewCardCouponRandomMin'"), R.id.tv_coupon_preview_card_coupon_random_min, "field 'tvCouponPreviewCardCouponRandomMin'");
    target.llCouponPreviewCardRandom = finder.castView((View) finder.findRequiredView(source, R.id.ll_coupon_preview_card_random, "field 'llCouponPreviewCardRandom'"), R.id.ll_coupon_preview_card_random, "field 'llCouponPreviewCardRandom'");
    // The header title is also a required binding, so the layout must contain it even though the
    // fragment null-checks the field before use.
    target.tvCouponPreviewHeaderTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_preview_header_title, "field 'tvCouponPreviewHeaderTitle'"), R.id.tv_coupon_preview_header_title, "field 'tvCouponPreviewHeaderTitle'");
    target.rlCouponCreatePreviewRoot = finder.castView((View) finder.findRequiredView(source, R.id.rl_coupon_create_preview_root, "field 'rlCouponCreatePreviewRoot'"), R.id.rl_coupon_create_preview_root, "field 'rlCouponCreatePreviewRoot'");
    // rlHead is the header whose height the fragment increases when the status bar is made
    // transparent.
    target.rlHead = finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
    // The back control only gets a click handler; no field keeps it.
    view = (View) finder.findRequiredView(source, R.id.ll_coupon_preview_back, "method 'onClickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickBack();
        }
      });
  }

  /**
   * Clearing the references once the view is destroyed lets the old view tree be collected while
   * the fragment lives on. Any later use of these fields then fails at once with a
   * NullPointerException.
   */
  @Override public void reset(T target) {
    // The base bindings are cleared first, matching the order in inject.
    super.reset(target);

    target.tvConfirmCouponCreate = null;
    target.tvCouponCardTitle = null;
    target.tvCouponPreviewCardBudgetAll = null;
    target.tvCouponPreviewCardCouponMoney = null;
    target.tvCouponPreviewCardCouponCount = null;
    target.tvCouponPreviewCardStartTime = null;
    target.tvCouponPreviewCardEndTime = null;
    target.cvCouponCardDetail = null;
    target.tvAttentionNote = null;
    target.tvCouponRuleOne = null;
    target.tvCouponRuleFour = null;
    target.tvCouponRuleTwo = null;
    target.tvCouponRuleThree = null;
    target.tvCouponRuleFive = null;
    target.flCouponPreviewContainer = null;
    target.tvCouponPreviewCouponCountLabel = null;
    target.tvCouponPreviewAsterisk = null;
    target.llCouponPreviewCardConstant = null;
    target.tvCouponPreviewCardCouponRandomMax = null;
    target.tvCouponPreviewCardCouponRandomMin = null;
    target.llCouponPreviewCardRandom = null;
    target.tvCouponPreviewHeaderTitle = null;
    target.rlCouponCreatePreviewRoot = null;
    target.rlHead = null;
  }
}
