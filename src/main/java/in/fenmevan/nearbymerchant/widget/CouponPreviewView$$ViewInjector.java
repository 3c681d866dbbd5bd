/*
 * Binds the attention note and five rule TextViews of a CouponPreviewView to its fields and
 * releases them again. ButterKnife runs this class when the view calls ButterKnife.inject. inject
 * looks up each required id and casts it to TextView. reset sets all six fields back to null.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CouponPreviewView$$ViewInjector<T extends in.fenmevan.nearbymerchant.widget.CouponPreviewView> implements ButterKnife.Injector<T>{
  /**
   * The lookup order does not matter, since each id is found on its own. Any missing id fails with
   * the quoted field name.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_attention_note, "field 'tvAttentionNote'");
    target.tvAttentionNote = (TextView) finder.castView(view, R.id.tv_attention_note, "field 'tvAttentionNote'");
    view = finder.findRequiredView(source, R.id.tv_coupon_rule_one, "field 'tvCouponRuleOne'");
    target.tvCouponRuleOne = (TextView) finder.castView(view, R.id.tv_coupon_rule_one, "field 'tvCouponRuleOne'");
    view = finder.findRequiredView(source, R.id.tv_coupon_rule_four, "field 'tvCouponRuleFour'");
    target.tvCouponRuleFour = (TextView) finder.castView(view, R.id.tv_coupon_rule_four, "field 'tvCouponRuleFour'");
    view = finder.findRequiredView(source, R.id.tv_coupon_rule_two, "field 'tvCouponRuleTwo'");
    target.tvCouponRuleTwo = (TextView) finder.castView(view, R.id.tv_coupon_rule_two, "field 'tvCouponRuleTwo'");
    view = finder.findRequiredView(source, R.id.tv_coupon_rule_three, "field 'tvCouponRuleThree'");
    target.tvCouponRuleThree = (TextView) finder.castView(view, R.id.tv_coupon_rule_three, "field 'tvCouponRuleThree'");
    view = finder.findRequiredView(source, R.id.tv_coupon_rule_five, "field 'tvCouponRuleFive'");
    target.tvCouponRuleFive = (TextView) finder.castView(view, R.id.tv_coupon_rule_five, "field 'tvCouponRuleFive'");
  }

  /**
   * Clears all six fields. A later setDate would then fail on the first setText.
   */
  @Override public void reset(T target) {
    target.tvAttentionNote = null;
    target.tvCouponRuleOne = null;
    target.tvCouponRuleFour = null;
    target.tvCouponRuleTwo = null;
    target.tvCouponRuleThree = null;
    target.tvCouponRuleFive = null;
  }
}
