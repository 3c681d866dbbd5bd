/*
 * Binds the views of MeFragment's layout to the fragment's fields, wires a click handler, and
 * clears the fields again on reset. inject first runs the BaseFragment injector. It then looks up
 * each id in source through the finder, casts the view to the field's type and stores it on
 * target. reset works in the same parent-first order and nulls every field that inject set. The
 * description string passed with each lookup is used in the finder's error message when a required
 * view is missing or has the wrong type.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MeFragment$$ViewInjector<T extends MeFragment> extends BaseFragment$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base fragment's bindings run before this class's own.
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent instead of returning null, so every field
    // assigned here is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.shop_tv_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.shop_tv_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.shop_tv_account, "field 'tvShopAccount'");
    target.tvShopAccount = finder.castView(view, R.id.shop_tv_account, "field 'tvShopAccount'");
    view = finder.findRequiredView(source, R.id.shop_sdv_head, "field 'sdvShopHead'");
    target.sdvShopHead = finder.castView(view, R.id.shop_sdv_head, "field 'sdvShopHead'");
    view = finder.findRequiredView(source, R.id.shop_sdv_logo, "field 'sdvShopLogo'");
    target.sdvShopLogo = finder.castView(view, R.id.shop_sdv_logo, "field 'sdvShopLogo'");
    view = finder.findRequiredView(source, R.id.ll_me_tab_group_content, "field 'llMeTabGroupContent'");
    target.llMeTabGroupContent = finder.castView(view, R.id.ll_me_tab_group_content, "field 'llMeTabGroupContent'");
    view = finder.findRequiredView(source, R.id.me_iv_bottombg, "field 'ivBottomBg'");
    target.ivBottomBg = finder.castView(view, R.id.me_iv_bottombg, "field 'ivBottomBg'");
    view = finder.findRequiredView(source, R.id.srl_me_item, "field 'srlMeItem'");
    target.srlMeItem = finder.castView(view, R.id.srl_me_item, "field 'srlMeItem'");
    view = finder.findRequiredView(source, R.id.ll_op_info, "field 'llOpInfo'");
    target.llOpInfo = finder.castView(view, R.id.ll_op_info, "field 'llOpInfo'");
    view = finder.findRequiredView(source, R.id.tv_op_name, "field 'tvOpName'");
    target.tvOpName = finder.castView(view, R.id.tv_op_name, "field 'tvOpName'");
    view = finder.findRequiredView(source, R.id.tv_op_id, "field 'tvOpid'");
    target.tvOpid = finder.castView(view, R.id.tv_op_id, "field 'tvOpid'");
    view = finder.findRequiredView(source, R.id.shop_iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.shop_iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.tv_user_role, "field 'tvUserRole'");
    target.tvUserRole = finder.castView(view, R.id.tv_user_role, "field 'tvUserRole'");
    // One lookup serves both the field and the click binding, so both refer to the same container
    // view.
    view = finder.findRequiredView(source, R.id.shop_fl_content, "field 'rlHeadContainer' and method 'clickEdit'");
    target.rlHeadContainer = finder.castView(view, R.id.shop_fl_content, "field 'rlHeadContainer'");
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap reaches
    // clickEdit once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickEdit();
        }
      });
  }

  /**
   * Called through ButterKnife.reset in MeFragment.onDestroyView. Nulling the fields drops the
   * fragment's references to the destroyed view tree.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tvShopName = null;
    target.tvShopAccount = null;
    target.sdvShopHead = null;
    target.sdvShopLogo = null;
    target.llMeTabGroupContent = null;
    target.ivBottomBg = null;
    target.srlMeItem = null;
    target.llOpInfo = null;
    target.tvOpName = null;
    target.tvOpid = null;
    target.ivEdit = null;
    target.tvUserRole = null;
    target.rlHeadContainer = null;
  }
}
