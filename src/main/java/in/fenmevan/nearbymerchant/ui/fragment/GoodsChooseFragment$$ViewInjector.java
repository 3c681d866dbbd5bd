/*
 * Binds the goods-choosing screen's list, refresh layout, empty-state card, load-more spinner and
 * add-food controls into the fragment's fields. It routes two clicks: the bottom add bar goes to
 * onAddFoodClicked and the empty card's button goes to onEmptyCardAddClick. Every lookup is
 * required, so a layout without one of these ids fails injection with the quoted description.
 * reset nulls the seven bound fields. The fragment's showEmptyLayout, hideEmptyLayout and loading
 * methods check those fields before touching any view.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class GoodsChooseFragment$$ViewInjector<T extends GoodsChooseFragment> extends BaseFragment$$ViewInjector<T>{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base injector runs first so inherited views are bound before this class's fields.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rv_food_manage, "field 'rvFoodManage'");
        target.rvFoodManage = finder.castView(view, R.id.rv_food_manage, "field 'rvFoodManage'");
        view = finder.findRequiredView(source, R.id.srl_food_manage, "field 'srlFoodManage'");
        target.srlFoodManage = finder.castView(view, R.id.srl_food_manage, "field 'srlFoodManage'");
        view = finder.findRequiredView(source, R.id.cv_empty_hint, "field 'cvNoFoodHint'");
        target.cvNoFoodHint = finder.castView(view, R.id.cv_empty_hint, "field 'cvNoFoodHint'");
        view = finder.findRequiredView(source, R.id.pv_loadmore, "field 'pvLoadMore'");
        target.pvLoadMore = finder.castView(view, R.id.pv_loadmore, "field 'pvLoadMore'");
        // The bottom bar is both stored in a field and made clickable, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.ll_bottom_add_food, "field 'llBottomAddFood' and method 'onAddFoodClicked'");
        target.llBottomAddFood = finder.castView(view, R.id.ll_bottom_add_food, "field 'llBottomAddFood'");
        // The debouncing listener swallows rapid repeat taps, so a double tap starts the add-goods
        // screen once rather than twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onAddFoodClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_empty_hint_msg, "field 'tvEmptyHintMsg'");
        target.tvEmptyHintMsg = finder.castView(view, R.id.tv_empty_hint_msg, "field 'tvEmptyHintMsg'");
        view = finder.findRequiredView(source, R.id.tv_empty_btn_msg, "field 'tvEmptyBtnMsg'");
        target.tvEmptyBtnMsg = finder.castView(view, R.id.tv_empty_btn_msg, "field 'tvEmptyBtnMsg'");
        // This button gets only a listener and no field, which is why reset does not clear it; its
        // handler opens the same add screen as the bottom bar.
        view = finder.findRequiredView(source, R.id.ll_empty_btn_click, "method 'onEmptyCardAddClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onEmptyCardAddClick();
                    }
                });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Only fields are cleared; the listeners stay on views that are being discarded along with
        // the view hierarchy.
        target.rvFoodManage = null;
        target.srlFoodManage = null;
        target.cvNoFoodHint = null;
        target.pvLoadMore = null;
        target.llBottomAddFood = null;
        target.tvEmptyHintMsg = null;
        target.tvEmptyBtnMsg = null;
    }

}
