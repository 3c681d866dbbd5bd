/*
 * Binds the app bar and the add-operator row of OpCreateGuideFragment, and nulls both fields on
 * reset. Taps on the row go to onClickAddOperatorBtn through a debouncing listener, which ignores
 * repeat taps in quick succession. The row's description names both the field and the method
 * because one view serves both bindings.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class OpCreateGuideFragment$$ViewInjector<T extends OpCreateGuideFragment>
        extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.ll_add_operator, "field 'llAddOperator' and method 'onClickAddOperatorBtn'");
    target.llAddOperator = finder.castView(view, R.id.ll_add_operator, "field 'llAddOperator'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickAddOperatorBtn();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // These are the two fields set in inject, cleared after the parent reset.
    target.appBar = null;
    target.llAddOperator = null;
  }
}
