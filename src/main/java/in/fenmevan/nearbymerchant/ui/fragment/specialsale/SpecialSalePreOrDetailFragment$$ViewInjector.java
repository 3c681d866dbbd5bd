/*
 * Binds the fragment's confirm-create button after the base class's own bindings run. It stores
 * the view in btnCreate and sends its debounced clicks to onClickCreateBtn, and reset clears the
 * field again so the destroyed view is not held.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class SpecialSalePreOrDetailFragment$$ViewInjector<T extends SpecialSalePreOrDetailFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The description text names both the field and the click method, so a layout without this id
    // fails with a message that points at both.
    view = finder.findRequiredView(source, R.id.btn_confirm_create, "field 'btnCreate' and method 'onClickCreateBtn'");
    target.btnCreate = finder.castView(view, R.id.btn_confirm_create, "field 'btnCreate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Debouncing drops clicks that come in rapid succession, so one tap calls the presenter
        // once.
        @Override public void doClick(
          View p0
        ) {
          target.onClickCreateBtn();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.btnCreate = null;
  }
}
