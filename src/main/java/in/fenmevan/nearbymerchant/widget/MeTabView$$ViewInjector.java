/*
 * Binds nine child views of MeTabView by id, casting each to its field's type except the plain
 * red-dot view, and nulls all of them in reset.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MeTabView$$ViewInjector<T extends MeTabView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing from source, so
    // view_me_tab must contain every id listed here, including the switch and the message count.
    view = finder.findRequiredView(source, R.id.metab_sdv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.metab_sdv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.metab_tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.metab_tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.metab_iv_divide, "field 'ivDivide'");
    target.ivDivide = finder.castView(view, R.id.metab_iv_divide, "field 'ivDivide'");
    view = finder.findRequiredView(source, R.id.metab_iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.metab_iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.view_new, "field 'viewNew'");
    target.viewNew = view;
    view = finder.findRequiredView(source, R.id.metab_tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.metab_tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.switch_tab_right, "field 'switchTabRight'");
    target.switchTabRight = finder.castView(view, R.id.switch_tab_right, "field 'switchTabRight'");
    view = finder.findRequiredView(source, R.id.ll_tab_right, "field 'llTabRight'");
    target.llTabRight = finder.castView(view, R.id.ll_tab_right, "field 'llTabRight'");
    view = finder.findRequiredView(source, R.id.tv_msg_count, "field 'tvMsgCount'");
    target.tvMsgCount = finder.castView(view, R.id.tv_msg_count, "field 'tvMsgCount'");
  }

  /**
   * Clears every reference inject stored, so the target no longer holds its child views.
   */
  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvInfo = null;
    target.ivDivide = null;
    target.ivArrow = null;
    target.viewNew = null;
    target.tvRight = null;
    target.switchTabRight = null;
    target.llTabRight = null;
    target.tvMsgCount = null;
  }
}
