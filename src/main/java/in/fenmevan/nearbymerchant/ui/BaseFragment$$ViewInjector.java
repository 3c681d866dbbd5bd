package in.fenmevan.nearbymerchant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

/**
 * Base view injection class for {@link in.fenmevan.nearbymerchant.ui.BaseFragment}. Any injection
 * that is to be done for a child of {@code BaseFragment} should be done in that
 * classes specific view injector that extends this class.
 */
public class BaseFragment$$ViewInjector<T extends BaseFragment> implements ButterKnife.Injector<T> {
  /**
   * Every view here is optional, so a missing id leaves its field null instead of failing.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.errorView = finder.findOptionalView(source, R.id.common_v_error, null);
    target.tvError = finder.castView(finder.findOptionalView(source, R.id.common_tv_error, null), R.id.common_tv_error, "field 'tvError'");
    target.progressView = finder.findOptionalView(source, R.id.common_v_progress, null);
  }

  /**
   * Clears the bindings so detached views are not kept after the view is destroyed.
   */
  @Override public void reset(T target) {
    target.errorView = null;
    target.tvError = null;
    target.progressView = null;
  }
}
