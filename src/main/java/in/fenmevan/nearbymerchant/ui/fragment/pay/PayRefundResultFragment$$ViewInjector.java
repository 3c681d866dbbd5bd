/*
 * Connects PayRefundResultFragment to its inflated layout. inject looks up seven views by id,
 * stores them in the fragment's fields, and makes the confirm text view call onResultConfirm;
 * reset nulls the same seven fields. ButterKnife.inject in the fragment's onCreateView runs
 * inject, and ButterKnife.reset in onDestroyView runs reset, so the fields are usable only between
 * those two calls.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class PayRefundResultFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundResultFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds BaseFragment's own views first, so both levels are filled by the time
    // inject returns.
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent from the layout, so a
    // renamed id fails here rather than later as a null field.
    target.ivRefundResultIcon = finder.castView(view = finder.findRequiredView(source, R.id.iv_refund_result_icon, "field 'ivRefundResultIcon'"), R.id.iv_refund_result_icon, "field 'ivRefundResultIcon'");
    target.tvRefundResultName = finder.castView(view = finder.findRequiredView(source, R.id.tv_refund_result_name, "field 'tvRefundResultName'"), R.id.tv_refund_result_name, "field 'tvRefundResultName'");
    target.rlBrief = finder.castView(view = finder.findRequiredView(source, R.id.rl_brief, "field 'rlBrief'"), R.id.rl_brief, "field 'rlBrief'");
    target.tvRefundResultShopName = finder.castView(view = finder.findRequiredView(source, R.id.tv_refund_result_shop_name, "field 'tvRefundResultShopName'"), R.id.tv_refund_result_shop_name, "field 'tvRefundResultShopName'");
    target.tvRefundResultMoney = finder.castView(view = finder.findRequiredView(source, R.id.tv_refund_result_money, "field 'tvRefundResultMoney'"), R.id.tv_refund_result_money, "field 'tvRefundResultMoney'");
    target.tvRefundResultOrderId = finder.castView(view = finder.findRequiredView(source, R.id.tv_refund_result_order_id, "field 'tvRefundResultOrderId'"), R.id.tv_refund_result_order_id, "field 'tvRefundResultOrderId'");
    target.tvRefundResultConfirm = finder.castView(view = finder.findRequiredView(source, R.id.tv_refund_result_confirm, "field 'tvRefundResultConfirm' and method 'onResultConfirm'"), R.id.tv_refund_result_confirm, "field 'tvRefundResultConfirm'");
    // view still holds the confirm text view from the assignment just above. The debouncing
    // listener drops a second tap that follows too quickly, so onResultConfirm is not called twice
    // for one double tap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onResultConfirm();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.ivRefundResultIcon = null;
    target.tvRefundResultName = null;
    target.rlBrief = null;
    target.tvRefundResultShopName = null;
    target.tvRefundResultMoney = null;
    target.tvRefundResultOrderId = null;
    target.tvRefundResultConfirm = null;
  }
}
