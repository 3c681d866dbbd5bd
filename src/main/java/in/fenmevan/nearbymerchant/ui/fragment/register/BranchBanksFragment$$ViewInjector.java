/*
 * Binds BranchBanksFragment's list view and search box after the base fragment's views are bound,
 * and nulls both on reset. Both lookups use findRequiredView, so a layout missing either id fails
 * with the quoted field name instead of leaving the field null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class BranchBanksFragment$$ViewInjector<T extends BranchBanksFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'");
    target.et_search_content = finder.castView(view, R.id.et_search_content, "field 'et_search_content'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
    target.et_search_content = null;
  }
}
