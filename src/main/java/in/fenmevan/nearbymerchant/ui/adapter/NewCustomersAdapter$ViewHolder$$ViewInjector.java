/*
 * Binds the three child views of a NewCustomersAdapter.ViewHolder. inject looks each one up by id
 * in the source view, casts it to the field's type and assigns it. reset sets the same fields back
 * to null so the holder no longer refers to those views.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class NewCustomersAdapter$ViewHolder$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.adapter.NewCustomersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, so the row
    // layout must contain all three ids.
    target.dvCutomerAvatar = finder.castView(finder.findRequiredView(source, R.id.dv_customer_avatar, "field 'dvCutomerAvatar'"), R.id.dv_customer_avatar, "field 'dvCutomerAvatar'");
    target.tvCustomerName = finder.castView(finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
  }

  @Override public void reset(T target) {
    target.dvCutomerAvatar = null;
    target.tvCustomerName = null;
    target.llRoot = null;
  }
}
