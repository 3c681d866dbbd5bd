/*
 * Binds the choose-time screen's confirm, start-time and end-time views onto a ChooseTimeFragment
 * and wires each view's click to the matching fragment method. reset clears those three fields
 * again. The parent injector runs first in both methods, so its base bindings are set up and torn
 * down together with these.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ChooseTimeFragment$$ViewInjector<T extends ChooseTimeFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with an exception quoting this description when the id is missing
    // from the inflated layout, so each id used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'clickConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // clickConfirm twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickConfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'clickStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickStartTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'clickEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickEndTime();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tvConfirm = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
