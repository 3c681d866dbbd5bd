/*
 * Binds the shop-type screen's list, three hint labels and two level labels to the fields of
 * ShopTypeFragment. It makes both level labels clickable, forwarding to the fragment's navigation
 * methods. Every lookup goes through findRequiredView and castView, so a missing id or a wrong
 * view type fails during inject. reset clears all six fields after the base reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class ShopTypeFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.ShopTypeFragment> extends BaseFragment$$ViewInjector<T> {
  /**
   * The base injector runs before this class binds its own views.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // This label is both stored and clickable. A tap calls onClickFirstLevelNavigation through a
    // debouncing listener.
    view = finder.findRequiredView(source, R.id.tv_shop_type_first_lever, "field 'tvShopTypeFirstLever' and method 'onClickFirstLevelNavigation'");
    target.tvShopTypeFirstLever = finder.castView(view, R.id.tv_shop_type_first_lever, "field 'tvShopTypeFirstLever'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClickFirstLevelNavigation();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shop_type_third_hint, "field 'tvShopTypeThirdHint'");
    target.tvShopTypeThirdHint = finder.castView(view, R.id.tv_shop_type_third_hint, "field 'tvShopTypeThirdHint'");
    // The list gets no listener here. The fragment attaches its item-click listener itself in
    // onActivityCreated.
    view = finder.findRequiredView(source, R.id.lv_shop_type_list, "field 'lvShopTypeList'");
    target.lvShopTypeList = finder.castView(view, R.id.lv_shop_type_list, "field 'lvShopTypeList'");
    view = finder.findRequiredView(source, R.id.tv_shop_type_first_hint, "field 'tvShopTypeFirstHint'");
    target.tvShopTypeFirstHint = finder.castView(view, R.id.tv_shop_type_first_hint, "field 'tvShopTypeFirstHint'");
    view = finder.findRequiredView(source, R.id.tv_shop_type_second_hint, "field 'tvShopTypeSecondHint'");
    target.tvShopTypeSecondHint = finder.castView(view, R.id.tv_shop_type_second_hint, "field 'tvShopTypeSecondHint'");
    view = finder.findRequiredView(source, R.id.tv_shop_type_second_lever, "field 'tvShopTypeSecondLever' and method 'onClickSecondLevelNavigation'");
    target.tvShopTypeSecondLever = finder.castView(view, R.id.tv_shop_type_second_lever, "field 'tvShopTypeSecondLever'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClickSecondLevelNavigation();
        }
      });
  }

  /**
   * Runs the base reset, then nulls the six fields inject set. The level-label listeners remain on
   * the views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tvShopTypeFirstLever = null;
    target.tvShopTypeThirdHint = null;
    target.lvShopTypeList = null;
    target.tvShopTypeFirstHint = null;
    target.tvShopTypeSecondHint = null;
    target.tvShopTypeSecondLever = null;
  }
}
