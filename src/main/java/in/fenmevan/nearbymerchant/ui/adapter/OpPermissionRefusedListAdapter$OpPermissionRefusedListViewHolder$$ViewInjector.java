/*
 * Looks up the operator name, the refund-permission switch and three divider views of an
 * OpPermissionRefusedListViewHolder by id and assigns them. reset clears the same five fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class OpPermissionRefusedListAdapter$OpPermissionRefusedListViewHolder$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.adapter.OpPermissionRefusedListAdapter.OpPermissionRefusedListViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvOperatorName = finder.castView(finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'"), R.id.tv_operator_name, "field 'tvOperatorName'");
    // The switch field is filled from rb_permission_refund, so the view under that id must be a
    // Switch for the cast to succeed.
    target.switchPermission = finder.castView(finder.findRequiredView(source, R.id.rb_permission_refund, "field 'switchPermission'"), R.id.rb_permission_refund, "field 'switchPermission'");
    // The three line views are kept as plain View, so they are assigned without a cast.
    target.lineBottomShort = finder.findRequiredView(source, R.id.line_bottom_short, "field 'lineBottomShort'");
    target.lineBottomLong = finder.findRequiredView(source, R.id.line_bottom_long, "field 'lineBottomLong'");
    target.lineTop = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
  }

  @Override public void reset(T target) {
    target.tvOperatorName = null;
    target.switchPermission = null;
    target.lineBottomShort = null;
    target.lineBottomLong = null;
    target.lineTop = null;
  }
}
