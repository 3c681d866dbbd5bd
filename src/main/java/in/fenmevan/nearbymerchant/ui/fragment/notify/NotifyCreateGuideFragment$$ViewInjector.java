/*
 * Binds the guide screen's views and click handlers onto a NotifyCreateGuideFragment once the
 * superclass injector has run, and clears those view fields again in reset. inject looks up each
 * id through the finder, which fails when a required view is missing. Where the fragment declares
 * a field, it casts the view into it. Where the fragment has a click method, it attaches a
 * debouncing listener that forwards the tap to that package-private method.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class NotifyCreateGuideFragment$$ViewInjector<T extends NotifyCreateGuideFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The description string names both the field and the method, so an error about a missing view
    // says which binding needed it.
    view = finder.findRequiredView(source, R.id.guide_tv_free_try, "field 'tvTry' and method 'clickFreeTry'");
    target.tvTry = finder.castView(view, R.id.guide_tv_free_try, "field 'tvTry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickFreeTry();
        }
      });
    view = finder.findRequiredView(source, R.id.guide_tv_other_case, "field 'tvOtherCase' and method 'clickOtherCase'");
    target.tvOtherCase = finder.castView(view, R.id.guide_tv_other_case, "field 'tvOtherCase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickOtherCase();
        }
      });
    // This view gets no listener; it is only stored so the fragment can set its text.
    target.tvGuideDes3 = finder.castView(finder.findRequiredView(source, R.id.guide_tv_des3, "field 'tvGuideDes3'"), R.id.guide_tv_des3, "field 'tvGuideDes3'");
    // The purchase view is looked up only to attach its click handler and no field keeps it, so
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.guide_tv_purchase, "method 'clickPurchase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickPurchase();
        }
      });
    view = finder.findRequiredView(source, R.id.guide_ll_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickBack();
        }
      });
  }

  /**
   * Nulls exactly the three fields set in inject, so the fragment keeps no views after its view is
   * torn down.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tvTry = null;
    target.tvOtherCase = null;
    target.tvGuideDes3 = null;
  }
}
