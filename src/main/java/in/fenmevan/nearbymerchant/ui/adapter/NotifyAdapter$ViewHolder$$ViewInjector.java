/*
 * Resolves the six views of a NotifyAdapter.ViewHolder from a row by id, casting all but the last
 * to their field types. reset clears the same six fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class NotifyAdapter$ViewHolder$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.adapter.NotifyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.sdvIcon = finder.castView(finder.findRequiredView(source, R.id.member_notify_sdv_icon, "field 'sdvIcon'"), R.id.member_notify_sdv_icon, "field 'sdvIcon'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.notify_tv_title, "field 'tvTitle'"), R.id.notify_tv_title, "field 'tvTitle'");
    target.tvLimitDes = finder.castView(finder.findRequiredView(source, R.id.member_notify_tv_limitdes, "field 'tvLimitDes'"), R.id.member_notify_tv_limitdes, "field 'tvLimitDes'");
    target.tvDes = finder.castView(finder.findRequiredView(source, R.id.member_notify_tv_des, "field 'tvDes'"), R.id.member_notify_tv_des, "field 'tvDes'");
    target.ivDivide = finder.castView(finder.findRequiredView(source, R.id.member_notify_iv_divide, "field 'ivDivide'"), R.id.member_notify_iv_divide, "field 'ivDivide'");
    // NotifyAdapter.ViewHolder declares its own itemView field, so this sets that field and not
    // the RecyclerView.ViewHolder field of the same name. No cast is needed because the field is a
    // plain View.
    target.itemView = finder.findRequiredView(source, R.id.notify_v_item, "field 'itemView'");
  }

  @Override public void reset(T target) {
    target.sdvIcon = null;
    target.tvTitle = null;
    target.tvLimitDes = null;
    target.tvDes = null;
    target.ivDivide = null;
    // Only the hiding field is cleared; the row view kept by the base holder is left as it is.
    target.itemView = null;
  }
}
