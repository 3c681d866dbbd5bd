/*
 * Binds the group and child list views of a CascadeChooseFragment after the base injector's views,
 * and nulls both on reset so the fragment keeps no reference to them.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class CascadeChooseFragment$$ViewInjector<T extends CascadeChooseFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_citychooose_provice, "field 'lvGroup'");
    target.lvGroup = finder.castView(view, R.id.lv_citychooose_provice, "field 'lvGroup'");
    view = finder.findRequiredView(source, R.id.lv_citychooose_city, "field 'lvChild'");
    target.lvChild = finder.castView(view, R.id.lv_citychooose_city, "field 'lvChild'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.lvGroup = null;
    target.lvChild = null;
  }
}
