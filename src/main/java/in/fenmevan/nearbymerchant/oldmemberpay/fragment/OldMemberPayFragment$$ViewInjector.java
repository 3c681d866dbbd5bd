/*
 * Binds the package-list fragment's two list views, the daily-price hint and the header title from
 * its layout, after the base fragment's fields. It attaches no click listeners; price taps are
 * wired by the price adapter. reset clears the same four fields.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class OldMemberPayFragment$$ViewInjector<T extends OldMemberPayFragment> extends BaseFragment$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    // castView returns the view as the field's declared type, so lv_member_pay_info must be a
    // NoScrollListView in the layout.
    view = finder.findRequiredView(source, R.id.lv_member_pay_info, "field 'lvMemberPayInfo'");
    target.lvMemberPayInfo = finder.castView(view, R.id.lv_member_pay_info, "field 'lvMemberPayInfo'");
    view = finder.findRequiredView(source, R.id.tv_member_pay_everyday_price_hint, "field 'tvMemberPayEverydayPriceHint'");
    target.tvMemberPayEverydayPriceHint = finder.castView(view, R.id.tv_member_pay_everyday_price_hint, "field 'tvMemberPayEverydayPriceHint'");
    view = finder.findRequiredView(source, R.id.lv_member_pay_service_des, "field 'lvMemberPayServiceDes'");
    target.lvMemberPayServiceDes = finder.castView(view, R.id.lv_member_pay_service_des, "field 'lvMemberPayServiceDes'");
    view = finder.findRequiredView(source, R.id.member_pay_tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.member_pay_tv_head_title, "field 'tvHeadTitle'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // After reset these fields stay null until the next inject.
    target.lvMemberPayInfo = null;
    target.tvMemberPayEverydayPriceHint = null;
    target.lvMemberPayServiceDes = null;
    target.tvHeadTitle = null;
  }
}
