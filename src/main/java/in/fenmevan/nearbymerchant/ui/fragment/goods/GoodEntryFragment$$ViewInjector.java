/*
 * Binds GoodEntryFragment's views and click handlers from the inflated layout, after the base
 * injector binds its own. Three views are stored in fields. The web area and the bear icon both
 * call clickWeb, and four text entries call the goods management, order, print and take-out
 * methods.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class GoodEntryFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.goods.GoodEntryFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(
      final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.entry_v_web_des, "field 'vWebDes'");
    // Stored as a plain View, so no cast is needed. ivBear below is cast to its declared ImageView
    // type.
    target.vWebDes = view;
    view = finder.findRequiredView(source, R.id.entry_v_web, "field 'vWeb' and method 'clickWeb'");
    target.vWeb = view;
    // A debouncing listener ignores further clicks until its re-enable post has run on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickWeb();
        }
      });
    // Uses the same handler as the web area, so tapping either view toggles the description.
    view = finder.findRequiredView(source, R.id.entry_iv_bear, "field 'ivBear' and method 'clickWeb'");
    target.ivBear = finder.castView(view, R.id.entry_iv_bear, "field 'ivBear'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickWeb();
        }
      });
    // Views bound only for a click method are not kept in any field.
    view = finder.findRequiredView(source, R.id.entry_tv_good_management, "method 'clickGoodManagement'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickGoodManagement();
        }
      });
    view = finder.findRequiredView(source, R.id.entry_tv_good_order, "method 'clickGoodOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickGoodOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.entry_tv_print, "method 'clickPrint'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickPrint();
        }
      });
    view = finder.findRequiredView(source, R.id.entry_tv_take_out_order, "method 'clickTakeOutOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickTakeOutOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.entry_tv_take_out_set, "method 'clickTakeOutSet'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickTakeOutSet();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Only the field references are dropped here. The listeners set above hold the target and stay
    // on their views.
    target.vWebDes = null;
    target.vWeb = null;
    target.ivBear = null;
  }
}
