/*
 * Binds the child views of one MeGroupView row holder by id and clears them again. inject stores
 * each view on the holder, casting it to the field's declared type except for the two plain View
 * fields. reset nulls every field it set, so the holder no longer keeps those views.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MeGroupView$ViewHolder$$ViewInjector<T extends MeGroupView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from
    // source, so the row layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.metab_sdv_icon, "field 'metabSdvIcon'");
    target.metabSdvIcon = finder.castView(view, R.id.metab_sdv_icon, "field 'metabSdvIcon'");
    view = finder.findRequiredView(source, R.id.metab_tv_info, "field 'metabTvInfo'");
    target.metabTvInfo = finder.castView(view, R.id.metab_tv_info, "field 'metabTvInfo'");
    view = finder.findRequiredView(source, R.id.view_holder, "field 'viewHolder'");
    target.viewHolder = view;
    view = finder.findRequiredView(source, R.id.metab_iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.metab_iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.metab_tv_right, "field 'metabTvRight'");
    target.metabTvRight = finder.castView(view, R.id.metab_tv_right, "field 'metabTvRight'");
    view = finder.findRequiredView(source, R.id.view_new, "field 'viewNew'");
    target.viewNew = view;
    view = finder.findRequiredView(source, R.id.metab_iv_divide, "field 'metabIvDivide'");
    target.metabIvDivide = finder.castView(view, R.id.metab_iv_divide, "field 'metabIvDivide'");
    view = finder.findRequiredView(source, R.id.metab_rl_root, "field 'metabRlRoot'");
    target.metabRlRoot = finder.castView(view, R.id.metab_rl_root, "field 'metabRlRoot'");
  }

  /**
   * Clears exactly the fields inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.metabSdvIcon = null;
    target.metabTvInfo = null;
    target.viewHolder = null;
    target.ivArrow = null;
    target.metabTvRight = null;
    target.viewNew = null;
    target.metabIvDivide = null;
    target.metabRlRoot = null;
  }
}
