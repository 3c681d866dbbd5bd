/*
 * Binds the detail fragment's five text views from its inflated layout and wires two clickable
 * views to the fragment's clickCheapCode and clickConfirm handlers. The base injector binds the
 * inherited fields first. reset clears only the five field bindings.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class OldMemberPayDetailFragment$$ViewInjector<T extends OldMemberPayDetailFragment> extends BaseFragment$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base injector runs first so the inherited fields are bound before this class's own, and
    // reset follows the same order.
    super.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so a
    // missing view shows up at inject time rather than as a later null dereference.
    view = finder.findRequiredView(source, R.id.tv_member_pay_service_name, "field 'tvMemberPayServiceName'");
    // castView returns the found view as the declared type of the target field; the actual-price
    // field is a BoldTextView, so the view at that id must be one.
    target.tvMemberPayServiceName = finder.castView(view, R.id.tv_member_pay_service_name, "field 'tvMemberPayServiceName'");
    view = finder.findRequiredView(source, R.id.tv_member_pay_detail_time, "field 'tvMemberPayDetailTime'");
    target.tvMemberPayDetailTime = finder.castView(view, R.id.tv_member_pay_detail_time, "field 'tvMemberPayDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_member_pay_detail_origin_price, "field 'tvMemberPayDetailOriginPrice'");
    target.tvMemberPayDetailOriginPrice = finder.castView(view, R.id.tv_member_pay_detail_origin_price, "field 'tvMemberPayDetailOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_member_pay_detail_cheap_money, "field 'tvMemberPayDetailCheapMoney'");
    target.tvMemberPayDetailCheapMoney = finder.castView(view, R.id.tv_member_pay_detail_cheap_money, "field 'tvMemberPayDetailCheapMoney'");
    view = finder.findRequiredView(source, R.id.tv_member_pay_detail_actual, "field 'tvMemberPayDetailActualPrice'");
    target.tvMemberPayDetailActualPrice = finder.castView(view, R.id.tv_member_pay_detail_actual, "field 'tvMemberPayDetailActualPrice'");
    // The two click bindings keep no field; each view is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.rl_member_pay_detail_cheap_code, "method 'clickCheapCode'");
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap reaches the fragment handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickCheapCode();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_member_pay_detail_confirm, "method 'clickConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickConfirm();
        }
      });
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // Only the field bindings are cleared; the click listeners stay on their views.
    target.tvMemberPayServiceName = null;
    target.tvMemberPayDetailTime = null;
    target.tvMemberPayDetailOriginPrice = null;
    target.tvMemberPayDetailCheapMoney = null;
    target.tvMemberPayDetailActualPrice = null;
  }
}
