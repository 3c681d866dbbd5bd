/*
 * Binds the list fragment's RecyclerView and its empty-state layout by id, and nulls both fields
 * on reset. In both methods the base class does its own binding or clearing first.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class OpPermissionRefusedListFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedListFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T>      {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // A missing id fails here with the quoted field name, rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.rv_base_list_fragment, "field 'rvBaseListFragment'");
        target.rvBaseListFragment = finder.castView(view, R.id.rv_base_list_fragment, "field 'rvBaseListFragment'");
        view = finder.findRequiredView(source, R.id.common_v_empty, "field 'llEmptyView'");
        target.llEmptyView = finder.castView(view, R.id.common_v_empty, "field 'llEmptyView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.rvBaseListFragment = null;
        target.llEmptyView = null;
    }
}
