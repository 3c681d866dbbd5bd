/*
 * Binds the trade filter fragment's views after the base class binds its own. The app bar, two
 * recycler views and three filter rows are looked up by id and cast into the target's fields. The
 * time, shop and operator rows and the confirm button each get a debounced click that calls the
 * matching handler on the target. reset nulls the six fields; the confirm button is never stored
 * in a field and is only wired for clicks.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class TradeFilterFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.pay.TradeFilterFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The description string names the field or method, so a missing view reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_filter_time, "field 'viewFilterTime' and method 'onClickFilterTime'");
    target.viewFilterTime = finder.castView(view, R.id.view_filter_time, "field 'viewFilterTime'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickFilterTime();
        }
      });
    view = finder.findRequiredView(source, R.id.rv_operator, "field 'rvOperator'");
    target.rvOperator = finder.castView(view, R.id.rv_operator, "field 'rvOperator'");
    view = finder.findRequiredView(source, R.id.rv_trade_type, "field 'rvTradeType'");
    target.rvTradeType = finder.castView(view, R.id.rv_trade_type, "field 'rvTradeType'");
    view = finder.findRequiredView(source, R.id.view_filter_shop, "field 'viewFilterShop' and method 'onClickFilterShop'");
    target.viewFilterShop = finder.castView(view, R.id.view_filter_shop, "field 'viewFilterShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickFilterShop();
        }
      });
    view = finder.findRequiredView(source, R.id.view_filter_operator, "field 'viewFilterOperator' and method 'onClickFilterOperator'");
    target.viewFilterOperator = finder.castView(view, R.id.view_filter_operator, "field 'viewFilterOperator'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickFilterOperator();
        }
      });
    // No field holds this view, which is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirmBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickConfirmBtn();
        }
      });
  }

  @Override public void reset(T target) {
    // The base reset runs first, then this class's fields are nulled.
    super.reset(target);

    target.appBar = null;
    target.viewFilterTime = null;
    target.rvOperator = null;
    target.rvTradeType = null;
    target.viewFilterShop = null;
    target.viewFilterOperator = null;
  }
}
