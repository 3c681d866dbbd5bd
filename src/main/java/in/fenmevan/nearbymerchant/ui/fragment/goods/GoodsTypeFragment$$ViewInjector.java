/*
 * Binds the goods-type fragment's views from an inflated layout to its fields and connects three
 * of them to click handlers. Each view is looked up by id as required, so a layout missing any of
 * these ids makes the lookup fail rather than leaving a field null. The view is then cast to the
 * field's type. reset clears the same fields, so inject and reset must stay in step whenever a
 * binding is added or removed.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class GoodsTypeFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base injector binds the inherited fields first, so the fragment is fully bound before
    // its own views are set.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.rv_goods_type_list, "field 'rvGoodsTypeList'");
    target.rvGoodsTypeList = finder.castView(view, in.fenmevan.nearbymerchant.R.id.rv_goods_type_list, "field 'rvGoodsTypeList'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.ll_goods_type_add_new, "field 'llGoodsTypeAddNew' and method 'onClickAddNewGoodsType'");
    target.llGoodsTypeAddNew = finder.castView(view, in.fenmevan.nearbymerchant.R.id.ll_goods_type_add_new, "field 'llGoodsTypeAddNew'");
    // The debouncing listener drops rapid repeat taps, so one tap on the add button opens the
    // dialog only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {target.onClickAddNewGoodsType();
        }
      });
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.ll_goods_type_sort, "field 'llGoodsTypeSort' and method 'onClickSortGoodsType'");
    target.llGoodsTypeSort = finder.castView(view, in.fenmevan.nearbymerchant.R.id.ll_goods_type_sort, "field 'llGoodsTypeSort'");
    // Tapping the sort row asks the fragment to enter sort mode.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {target.onClickSortGoodsType();
        }
      });
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.ll_goods_type_bottom, "field 'llGoodsTypeBottom'");
    target.llGoodsTypeBottom = finder.castView(view, in.fenmevan.nearbymerchant.R.id.ll_goods_type_bottom, "field 'llGoodsTypeBottom'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.tv_goods_type_sort_menu_done, "field 'tvGoodsTypeSortMenuDone' and method 'onClickTypeSortDone'");
    target.tvGoodsTypeSortMenuDone = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_goods_type_sort_menu_done, "field 'tvGoodsTypeSortMenuDone'");
    // Tapping the done text ends sort mode through the fragment's handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {target.onClickTypeSortDone();
        }
      });
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.rl_goods_type_sort_bottom, "field 'rlGoodsTypeSortBottom'");
    target.rlGoodsTypeSortBottom = finder.castView(view, in.fenmevan.nearbymerchant.R.id.rl_goods_type_sort_bottom, "field 'rlGoodsTypeSortBottom'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.iv_goods_type_error, "field 'ivGoodsTypeError'");
    target.ivGoodsTypeError = finder.castView(view, in.fenmevan.nearbymerchant.R.id.iv_goods_type_error, "field 'ivGoodsTypeError'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.srl_goods_type_list, "field 'srlGoodsTypeList'");
    target.srlGoodsTypeList = finder.castView(view, in.fenmevan.nearbymerchant.R.id.srl_goods_type_list, "field 'srlGoodsTypeList'");
  }

  /**
   * This is the counterpart of inject and is reached through ButterKnife.reset in onDestroyView.
   * It releases every view this class bound, after the base class releases its own.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.rvGoodsTypeList = null;
    target.llGoodsTypeAddNew = null;
    target.llGoodsTypeSort = null;
    target.llGoodsTypeBottom = null;
    target.tvGoodsTypeSortMenuDone = null;
    target.rlGoodsTypeSortBottom = null;
    target.ivGoodsTypeError = null;
    target.srlGoodsTypeList = null;
  }
}
