/*
 * ButterKnife view injector for SmsPopularListFragment. After the base class binds its own views,
 * it looks up the required tv_sms_create view and routes its clicks to the fragment's
 * onClickSmsCreateBtn through a debouncing listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.sms;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;

public class SmsPopularListFragment$$ViewInjector<T extends SmsPopularListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_sms_create, "method 'onClickSmsCreateBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSmsCreateBtn();
        }
      });
  }

  /**
   * This class binds no fields of its own, so reset only delegates to the base class.
   */
  @Override public void reset(T target) {
    super.reset(target);

  }
}
