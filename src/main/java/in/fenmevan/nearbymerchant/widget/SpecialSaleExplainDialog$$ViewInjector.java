/*
 * Hooks a SpecialSaleExplainDialog's tv_i_known view to clickIKnown through ButterKnife's
 * debouncing listener, which drops a repeat click arriving right after another. reset has nothing
 * to clear because no field is bound.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleExplainDialog$$ViewInjector<T extends SpecialSaleExplainDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_i_known, "method 'clickIKnown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickIKnown();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
