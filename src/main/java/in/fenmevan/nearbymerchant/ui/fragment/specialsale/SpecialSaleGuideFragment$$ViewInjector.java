/*
 * Wires the guide screen's confirm button to SpecialSaleGuideFragment.clickCreate, after the base
 * fragment injector has bound its own views. No fields are bound here, so reset only delegates to
 * the parent.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class SpecialSaleGuideFragment$$ViewInjector<T extends SpecialSaleGuideFragment> extends BaseFragment$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm_create, "method 'clickCreate'");
    // The button is only a click target, not stored in a field, so nothing needs clearing later.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCreate();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
