/*
 * Connects the guide fragment's layout to its fields and click handlers. inject finds three views,
 * stores two of them on the fragment and sends each view's clicks to a fragment method; reset
 * clears those two stored references. The base injector runs first in both methods.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class CouponOpenServiceGuideFragment$$ViewInjector<T extends CouponOpenServiceGuideFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if this id is missing from the layout, and the quoted text names the
    // binding in the error.
    view = (View) finder.findRequiredView(source, R.id.tv_free_use, "field 'tvUse' and method 'onClickFreeUse'");
    target.tvUse = finder.castView(view, R.id.tv_free_use, "field 'tvUse'");
    // The debouncing listener ignores repeat taps until a posted task re-enables clicks, so a
    // quick double tap calls onClickFreeUse once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickFreeUse();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.check_other_shop, "field 'tvOtherCase' and method 'onClickCheckOtherShop'");
    target.tvOtherCase = finder.castView(view, R.id.check_other_shop, "field 'tvOtherCase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickCheckOtherShop();
        }
      });
    // This view gets only a click handler, and the fragment keeps no field for it.
    view = (View) finder.findRequiredView(source, R.id.tv_open_now, "method 'onClickOpenNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickOpenNow();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tvUse = null;
    target.tvOtherCase = null;
  }
}
