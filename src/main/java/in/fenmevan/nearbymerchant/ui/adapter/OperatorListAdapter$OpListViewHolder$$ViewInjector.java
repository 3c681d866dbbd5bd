/*
 * Fills the six view fields of an OperatorListAdapter row holder from the row's view tree, and
 * clears them again. inject finds each view by its resource id through the finder and then casts
 * it to the field's declared type. reset nulls the same six fields so the holder no longer refers
 * to those views.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class OperatorListAdapter$OpListViewHolder$$ViewInjector<T extends OperatorListAdapter.OpListViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has this id, and the quoted field name is what that
    // failure reports. castView then checks the found view against the field's type.
    view = finder.findRequiredView(source, R.id.layout_check_detail, "field 'layoutCheckDetail'");
    target.layoutCheckDetail = finder.castView(view, R.id.layout_check_detail, "field 'layoutCheckDetail'");
    view = finder.findRequiredView(source, R.id.tv_op_name, "field 'tvOpName'");
    target.tvOpName = finder.castView(view, R.id.tv_op_name, "field 'tvOpName'");
    view = finder.findRequiredView(source, R.id.tv_op_num, "field 'tvOpNum'");
    target.tvOpNum = finder.castView(view, R.id.tv_op_num, "field 'tvOpNum'");
    view = finder.findRequiredView(source, R.id.rb_op_status, "field 'rbOpStatus'");
    target.rbOpStatus = finder.castView(view, R.id.rb_op_status, "field 'rbOpStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_hint, "field 'tvStatusHint'");
    target.tvStatusHint = finder.castView(view, R.id.tv_status_hint, "field 'tvStatusHint'");
    view = finder.findRequiredView(source, R.id.tv_check_info, "field 'tvCheckInfo'");
    target.tvCheckInfo = finder.castView(view, R.id.tv_check_info, "field 'tvCheckInfo'");
  }

  @Override public void reset(T target) {
    target.layoutCheckDetail = null;
    target.tvOpName = null;
    target.tvOpNum = null;
    target.rbOpStatus = null;
    target.tvStatusHint = null;
    target.tvCheckInfo = null;
  }
}
