/*
 * Wires clicks on tv_i_known to clickIKnown through a debouncing listener that drops clicks
 * arriving in quick succession. reset is empty because no view fields are stored.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MemberActExpireDialog$$ViewInjector<T extends MemberActExpireDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_i_known, "method 'clickIKnown'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View view) {

          target.clickIKnown();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
