/*
 * Binds the goods screen's views and click handlers onto a GoodsFragment. inject runs the
 * superclass bindings first, then looks up nine views by id in source, casts each to its field's
 * type and stores it on target. It also wires three clickable views to the fragment's sort,
 * add-new and sort-done methods. reset undoes only the field half by nulling those nine fields.
 * The listeners stay on the views, which have no field to clear.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class GoodsFragment$$ViewInjector<T extends GoodsFragment> extends BaseFragment$$ViewInjector<T> {

  /**
   * source is the root the finder searches, here the view inflated by GoodsFragment.onCreateView.
   * The string argument is only used to describe the field or method in the error raised when a
   * required id is missing.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    // One local is reused for every lookup. Each view is needed only long enough to cast and store
    // it or to attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.rv_goods_classify_list, "field 'rvGoodsClassifyList'");
    target.rvGoodsClassifyList = finder.castView(view, R.id.rv_goods_classify_list, "field 'rvGoodsClassifyList'");
    view = finder.findRequiredView(source, R.id.rv_goods_list, "field 'rvGoodsList'");
    target.rvGoodsList = finder.castView(view, R.id.rv_goods_list, "field 'rvGoodsList'");
    view = finder.findRequiredView(source, R.id.ll_goods_bottom, "field 'llGoodsBottom'");
    target.llGoodsBottom = finder.castView(view, R.id.ll_goods_bottom, "field 'llGoodsBottom'");
    view = finder.findRequiredView(source, R.id.rl_goods_sort_bottom, "field 'rlGoodsSortBottom'");
    target.rlGoodsSortBottom = finder.castView(view, R.id.rl_goods_sort_bottom, "field 'rlGoodsSortBottom'");
    view = finder.findRequiredView(source, R.id.iv_goods_list_empty, "field 'ivGoodsListEmpty'");
    target.ivGoodsListEmpty = finder.castView(view, R.id.iv_goods_list_empty, "field 'ivGoodsListEmpty'");
    view = finder.findRequiredView(source, R.id.iv_goods_error, "field 'ivGoodsError'");
    target.ivGoodsError = finder.castView(view, R.id.iv_goods_error, "field 'ivGoodsError'");
    view = finder.findRequiredView(source, R.id.ll_goods_content, "field 'llGoodsContent'");
    target.llGoodsContent = finder.castView(view, R.id.ll_goods_content, "field 'llGoodsContent'");
    view = finder.findRequiredView(source, R.id.tv_goods_sold_out_hint, "field 'tvGoodsSoldOutHint'");
    target.tvGoodsSoldOutHint = finder.castView(view, R.id.tv_goods_sold_out_hint, "field 'tvGoodsSoldOutHint'");
    view = finder.findRequiredView(source, R.id.srl_goods_list, "field 'srlGoodsList'");
    target.srlGoodsList = finder.castView(view, R.id.srl_goods_list, "field 'srlGoodsList'");
    // These three views get no field, only a click listener that calls the matching fragment
    // method. DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view = finder.findRequiredView(source, R.id.ll_goods_sort, "method 'onClickSort'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSort();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_goods_add_new, "method 'onClickAddNewGoods'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickAddNewGoods();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sort_menu_done, "method 'onClickSortDone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSortDone();
        }
      });
  }

  /**
   * Only the nine field bindings are cleared. After this, code in the fragment that touches a view
   * field must expect null, as its refresh methods do.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.rvGoodsClassifyList = null;
    target.rvGoodsList = null;
    target.llGoodsBottom = null;
    target.rlGoodsSortBottom = null;
    target.ivGoodsListEmpty = null;
    target.ivGoodsError = null;
    target.llGoodsContent = null;
    target.tvGoodsSoldOutHint = null;
    target.srlGoodsList = null;
  }
}
