/*
 * Binds the trade list fragment's views to its fields and wires its click handlers, after the base
 * list injector has done its own binding. inject looks up each id through the Finder and casts the
 * view to the field's type. For four ids it also attaches a debouncing listener that calls the
 * matching fragment method. reset runs the base reset and then nulls the same ten fields, so
 * inject must run before the fragment reads them.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.TradeListNotifyBar;

public class TradeListFragment$$ViewInjector<T extends TradeListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its views first, so the base fields are set before this subclass binds
    // its own.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. The one
    // View it returns is used both for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.trade_ll_newpoint, "field 'llNewTradePoint' and method 'clickNewTradePoint'");
    target.llNewTradePoint = finder.castView(view, R.id.trade_ll_newpoint, "field 'llNewTradePoint'");
    // DebouncingOnClickListener ignores a second click that comes straight after the first, so a
    // double tap runs clickNewTradePoint only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickNewTradePoint();
        }
      });
    target.customNotifyBar = finder.castView(finder.findRequiredView(source, R.id.rl_custom_notify_bar, "field 'customNotifyBar'"), R.id.rl_custom_notify_bar, "field 'customNotifyBar'");
    target.tvNotify = finder.castView(finder.findRequiredView(source, R.id.tv_notify, "field 'tvNotify'"), R.id.tv_notify, "field 'tvNotify'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'clickFilter'");
    target.tvStatistics = finder.castView(view, R.id.tv_statistics, "field 'tvStatistics'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickFilter();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_statistic, "field 'ivStatistic' and method 'clickStatistic'");
    target.ivStatistic = finder.castView(view, R.id.iv_statistic, "field 'ivStatistic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickStatistic();
        }
      });
    target.viewTime = finder.castView(finder.findRequiredView(source, R.id.view_time, "field 'viewTime'"), R.id.view_time, "field 'viewTime'");
    target.viewPayType = finder.castView(finder.findRequiredView(source, R.id.view_pay_type, "field 'viewPayType'"), R.id.view_pay_type, "field 'viewPayType'");
    target.viewShop = finder.castView(finder.findRequiredView(source, R.id.view_shop, "field 'viewShop'"), R.id.view_shop, "field 'viewShop'");
    // include_guidance is kept as a ViewStub, so the guide layout is inflated only when
    // showGuidance decides to show it.
    target.vsGuidance = finder.castView(finder.findRequiredView(source, R.id.include_guidance, "field 'vsGuidance'"), R.id.include_guidance, "field 'vsGuidance'");
    // iv_back is looked up only to attach its click handler. No field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBack();
        }
      });
  }

  /**
   * Nulls only the fields bound in inject. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.llNewTradePoint = null;
    target.customNotifyBar = null;
    target.tvNotify = null;
    target.tvDate = null;
    target.tvStatistics = null;
    target.ivStatistic = null;
    target.viewTime = null;
    target.viewPayType = null;
    target.viewShop = null;
    target.vsGuidance = null;
  }
}
