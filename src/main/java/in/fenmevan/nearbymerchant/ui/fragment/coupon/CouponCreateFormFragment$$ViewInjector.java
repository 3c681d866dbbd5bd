package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

/**
 * Binds each view by id to the fragment's fields and attaches its listeners. findRequiredView
 * fails if an id is missing from the layout, so each id here must exist in
 * fragment_coupon_create_form.
 */
public class CouponCreateFormFragment$$ViewInjector<T extends CouponCreateFormFragment> extends BaseFragment$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // This single view gets both the field binding and the focus listener that prefills the use
    // condition.
    view = finder.findRequiredView(source, R.id.et_coupon_money, "field 'etCouponMoney' and method 'onCouponMoneyEditFocusChange'");
    target.etCouponMoney = finder.castView(view, R.id.et_coupon_money, "field 'etCouponMoney'");
    ((View) view).setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(android.view.View p0, boolean p1) {
          target.onCouponMoneyEditFocusChange(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.et_coupon_count, "field 'etCouponCount'");
    target.etCouponCount = finder.castView(view, R.id.et_coupon_count, "field 'etCouponCount'");
    view = finder.findRequiredView(source, R.id.ll_part_coupon_info, "field 'llPartCouponInfo'");
    target.llPartCouponInfo = finder.castView(view, R.id.ll_part_coupon_info, "field 'llPartCouponInfo'");
    view = finder.findRequiredView(source, R.id.et_coupon_get_condition, "field 'etCouponGetCondition'");
    target.etCouponGetCondition = finder.castView(view, R.id.et_coupon_get_condition, "field 'etCouponGetCondition'");
    view = finder.findRequiredView(source, R.id.et_coupon_use_condition, "field 'etCouponUseCondition'");
    target.etCouponUseCondition = finder.castView(view, R.id.et_coupon_use_condition, "field 'etCouponUseCondition'");
    view = finder.findRequiredView(source, R.id.tv_coupon_effective_time, "field 'tvCouponEffectiveTime'");
    target.tvCouponEffectiveTime = finder.castView(view, R.id.tv_coupon_effective_time, "field 'tvCouponEffectiveTime'");
    view = finder.findRequiredView(source, R.id.et_coupon_budget_all, "field 'etCouponBudgetAll'");
    target.etCouponBudgetAll = finder.castView(view, R.id.et_coupon_budget_all, "field 'etCouponBudgetAll'");
    view = finder.findRequiredView(source, R.id.et_coupon_random_money_min, "field 'etCouponRandomMoneyMin'");
    target.etCouponRandomMoneyMin = finder.castView(view, R.id.et_coupon_random_money_min, "field 'etCouponRandomMoneyMin'");
    // The random-maximum field also gets a focus listener, which drives the same use-condition
    // prefill.
    view = finder.findRequiredView(source, R.id.et_coupon_random_money_max, "field 'etCouponRandomMoneyMax' and method 'onRandomMoneyMaxFocusChange'");
    target.etCouponRandomMoneyMax = finder.castView(view, R.id.et_coupon_random_money_max, "field 'etCouponRandomMoneyMax'");
    ((View) view).setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(android.view.View p0, boolean p1) {
          target.onRandomMoneyMaxFocusChange(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_coupon_form_random, "field 'rlCouponFormRandom'");
    target.rlCouponFormRandom = finder.castView(view, R.id.rl_coupon_form_random, "field 'rlCouponFormRandom'");
    view = finder.findRequiredView(source, R.id.ll_coupon_form_random_money_type, "field 'llCouponFormRandomMoneyType'");
    target.llCouponFormRandomMoneyType = finder.castView(view, R.id.ll_coupon_form_random_money_type, "field 'llCouponFormRandomMoneyType'");
    view = finder.findRequiredView(source, R.id.fl_coupon_create_form_money_type, "field 'flCouponCreateFormMoneyType'");
    target.flCouponCreateFormMoneyType = finder.castView(view, R.id.fl_coupon_create_form_money_type, "field 'flCouponCreateFormMoneyType'");
    view = finder.findRequiredView(source, R.id.tv_coupon_create_form_random_count_about, "field 'tvCouponCreateFormRandomCountAbout'");
    target.tvCouponCreateFormRandomCountAbout = finder.castView(view, R.id.tv_coupon_create_form_random_count_about, "field 'tvCouponCreateFormRandomCountAbout'");
    view = finder.findRequiredView(source, R.id.ll_coupon_effective_time, "field 'llCouponEffectiveTime'");
    target.llCouponEffectiveTime = finder.castView(view, R.id.ll_coupon_effective_time, "field 'llCouponEffectiveTime'");
    view = finder.findRequiredView(source, R.id.rl_coupon_activity_effect_time, "field 'rlCouponActivityEffectTime' and method 'onClickEffectiveTime'");
    target.rlCouponActivityEffectTime = finder.castView(view, R.id.rl_coupon_activity_effect_time, "field 'rlCouponActivityEffectTime'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClickEffectiveTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_coupon_valid_days, "field 'tvCouponValidDays' and method 'onValidDayClick'");
    target.tvCouponValidDays = finder.castView(view, R.id.tv_coupon_valid_days, "field 'tvCouponValidDays'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onValidDayClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_coupon_valid_days, "field 'rlCouponValidDays'");
    target.rlCouponValidDays = finder.castView(view, R.id.rl_coupon_valid_days, "field 'rlCouponValidDays'");
    view = finder.findRequiredView(source, R.id.tv_coupon_create_form_header_title, "field 'tvCouponCreateFormHeaderTitle'");
    target.tvCouponCreateFormHeaderTitle = finder.castView(view, R.id.tv_coupon_create_form_header_title, "field 'tvCouponCreateFormHeaderTitle'");
    view = finder.findRequiredView(source, R.id.tv_confirm_coupon_create_preview, "field 'tvConfirmCouponCreatePreview' and method 'onPreviewClick'");
    target.tvConfirmCouponCreatePreview = finder.castView(view, R.id.tv_confirm_coupon_create_preview, "field 'tvConfirmCouponCreatePreview'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onPreviewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.ll_template_tip, "field 'llTemplateTip'");
    target.llTemplateTip = finder.castView(view, R.id.ll_template_tip, "field 'llTemplateTip'");
    view = finder.findRequiredView(source, R.id.tv_coupon_create_form_budget_tip, "field 'tvBudgetTip'");
    target.tvBudgetTip = finder.castView(view, R.id.tv_coupon_create_form_budget_tip, "field 'tvBudgetTip'");
    // The close button and the back row are not stored in fields; they are only given click
    // handlers.
    view = finder.findRequiredView(source, R.id.ibtn_template_tipclose, "method 'clickTipClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickTipClose();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_coupon_create_form_back, "method 'clickBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.etCouponMoney = null;
    target.etCouponCount = null;
    target.llPartCouponInfo = null;
    target.etCouponGetCondition = null;
    target.etCouponUseCondition = null;
    target.tvCouponEffectiveTime = null;
    target.etCouponBudgetAll = null;
    target.etCouponRandomMoneyMin = null;
    target.etCouponRandomMoneyMax = null;
    target.rlCouponFormRandom = null;
    target.llCouponFormRandomMoneyType = null;
    target.flCouponCreateFormMoneyType = null;
    target.tvCouponCreateFormRandomCountAbout = null;
    target.llCouponEffectiveTime = null;
    target.rlCouponActivityEffectTime = null;
    target.tvCouponValidDays = null;
    target.rlCouponValidDays = null;
    target.tvCouponCreateFormHeaderTitle = null;
    target.tvConfirmCouponCreatePreview = null;
    target.rlHead = null;
    target.llTemplateTip = null;
    target.tvBudgetTip = null;
  }
}
