/*
 * Binds the operator name TextView of a filter row holder to the view with id tv_operator_name,
 * and clears it again in reset.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class FilterOperatorListAdapter$OperatorViewHolder$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.adapter.FilterOperatorListAdapter.OperatorViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an exception naming tvOperatorName if the id is absent or the view is not a
    // TextView.
    view = finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'");
    target.tvOperatorName = finder.castView(view, R.id.tv_operator_name, "field 'tvOperatorName'");
  }

  @Override public void reset(T target) {
    target.tvOperatorName = null;
  }
}
