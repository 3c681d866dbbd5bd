/*
 * Binds the five views of one price row (advice badge, title, subtitle, price value and the row's
 * LinearLayout) into the price adapter's ViewHolder. The holder's constructor calls inject once
 * for each inflated row, so every id must exist in the row layout or the lookup fails before
 * getView can fill the row. reset nulls the same five fields.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class OldMemberPayFragment$PriceListAdapter$ViewHolder$$ViewInjector<T extends OldMemberPayFragment.PriceListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The advice badge is looked up even for rows that will hide it; a hidden view still has to
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_vh_member_pay_advice_icon, "field 'tvVhMemberPayAdviceIcon'");
    target.tvVhMemberPayAdviceIcon = finder.castView(view, R.id.tv_vh_member_pay_advice_icon, "field 'tvVhMemberPayAdviceIcon'");
    view = finder.findRequiredView(source, R.id.tv_vh_member_pay_price_title, "field 'tvVhMemberPayPriceTitle'");
    target.tvVhMemberPayPriceTitle = finder.castView(view, R.id.tv_vh_member_pay_price_title, "field 'tvVhMemberPayPriceTitle'");
    view = finder.findRequiredView(source, R.id.ll_vh_member_pay, "field 'llVhMemberPay'");
    target.llVhMemberPay = finder.castView(view, R.id.ll_vh_member_pay, "field 'llVhMemberPay'");
    view = finder.findRequiredView(source, R.id.tv_vh_member_pay_price_subtitle, "field 'tvVhMemberPayPriceSubtitle'");
    target.tvVhMemberPayPriceSubtitle = finder.castView(view, R.id.tv_vh_member_pay_price_subtitle, "field 'tvVhMemberPayPriceSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_vh_member_pay_price_value, "field 'tvVhMemberPayPriceValue'");
    target.tvVhMemberPayPriceValue = finder.castView(view, R.id.tv_vh_member_pay_price_value, "field 'tvVhMemberPayPriceValue'");
  }

  @Override
  public void reset(T target) {
    target.tvVhMemberPayAdviceIcon = null;
    target.tvVhMemberPayPriceTitle = null;
    target.llVhMemberPay = null;
    target.tvVhMemberPayPriceSubtitle = null;
    target.tvVhMemberPayPriceValue = null;
  }
}
