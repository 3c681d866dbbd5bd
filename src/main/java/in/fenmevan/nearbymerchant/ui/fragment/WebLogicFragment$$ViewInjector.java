/*
 * Binds guide_v_content to WebLogicFragment.ppayGuideView and routes debounced clicks on it to
 * clickGuideContent; reset clears the field again.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

/**
 * Implements ButterKnife.Injector directly, so there is no base binding to run before this one.
 */
public class WebLogicFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.guide_v_content, "field 'ppayGuideView' and method 'clickGuideContent'");
    target.ppayGuideView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickGuideContent();
        }
      });
  }

  @Override public void reset(T target) {

    target.ppayGuideView = null;
  }
}
