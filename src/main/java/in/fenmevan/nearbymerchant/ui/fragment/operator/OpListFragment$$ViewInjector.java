/*
 * Binds the operator list screen's app bar and add-operator layout to OpListFragment after
 * BaseListFragment's own bindings, and clears them on reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OpListFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.operator.OpListFragment> extends in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, in.fenmevan.nearbymerchant.R.id.appbar, "field 'appBar'");
    // The add-operator layout is both stored on target and wired to addOperator through a
    // debounced click listener.
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.layout_add_operator, "field 'btnAddOperator' and method 'addOperator'");
    target.btnAddOperator = finder.castView(view, in.fenmevan.nearbymerchant.R.id.layout_add_operator, "field 'btnAddOperator'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addOperator();
        }
      });
  }

  /**
   * Only the two fields set here are nulled; the parent reset handles the base list bindings.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.appBar = null;
    target.btnAddOperator = null;
  }
}
