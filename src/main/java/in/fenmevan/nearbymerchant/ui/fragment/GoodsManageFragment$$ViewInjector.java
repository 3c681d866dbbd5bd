/*
 * Wires the goods list screen's views into a GoodsManageFragment. inject looks up each required
 * view by id and stores it in the target's field, and gives the empty-state button a debounced
 * click that calls onAddFoodClick. reset clears those fields after the base class's reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class GoodsManageFragment$$ViewInjector<T extends GoodsManageFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_food_manage, "field 'rvFoodManage'");
    target.rvFoodManage = finder.castView(view, R.id.rv_food_manage, "field 'rvFoodManage'");
    view = finder.findRequiredView(source, R.id.srl_food_manage, "field 'srlFoodManage'");
    target.srlFoodManage = finder.castView(view, R.id.srl_food_manage, "field 'srlFoodManage'");
    view = finder.findRequiredView(source, R.id.pv_loadmore, "field 'pvLoadmore'");
    target.pvLoadmore = finder.castView(view, R.id.pv_loadmore, "field 'pvLoadmore'");
    view = finder.findRequiredView(source, R.id.ll_bottom_add_food, "field 'llBottomAddFood'");
    target.llBottomAddFood = finder.castView(view, R.id.ll_bottom_add_food, "field 'llBottomAddFood'");
    // The ids tv_empty_hint_msg and tv_empty_btn_msg are stored in tvHintMsg and tvBtnMsg.
    view = finder.findRequiredView(source, R.id.tv_empty_hint_msg, "field 'tvHintMsg'");
    target.tvHintMsg = finder.castView(view, R.id.tv_empty_hint_msg, "field 'tvHintMsg'");
    view = finder.findRequiredView(source, R.id.tv_empty_btn_msg, "field 'tvBtnMsg'");
    target.tvBtnMsg = finder.castView(view, R.id.tv_empty_btn_msg, "field 'tvBtnMsg'");
    view = finder.findRequiredView(source, R.id.cv_empty_hint, "field 'cvEmptyHint'");
    target.cvEmptyHint = finder.castView(view, R.id.cv_empty_hint, "field 'cvEmptyHint'");
    // Only the click handler is bound here and the button view is not stored, but a missing id
    // still fails inject.
    view = finder.findRequiredView(source, R.id.ll_empty_btn_click, "method 'onAddFoodClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAddFoodClick();
        }
      });
  }

  /**
   * The base reset runs first, then every field filled by inject is set to null; the empty-state
   * button keeps its listener on its view.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.rvFoodManage = null;
    target.srlFoodManage = null;
    target.pvLoadmore = null;
    target.llBottomAddFood = null;
    target.tvHintMsg = null;
    target.tvBtnMsg = null;
    target.cvEmptyHint = null;
  }
}
