/*
 * FoodListPresenter subclass that pages dishes into a GoodsChooseView and hands the item at a
 * clicked position to an interaction listener. setView must run before initLoad, because
 * listView() returns the stored view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

import javax.inject.Inject;

import unnamed.BaseListView;

/**
 * 为外卖活动选一个菜品：分页列出菜品，选中的交给宿主
 */
public class GoodsChoosePresenter extends FoodListPresenter {

    private GoodsChooseView<FoodInfo.Info> view;
    private GoodsChooseView.InteractionListener interactionListener;

    @Inject
    public GoodsChoosePresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        super(context, goodsRepo, transformer);
    }

    @Override
    protected BaseListView<FoodInfo.Info> listView() {
        return view;
    }

    public void setView(GoodsChooseView<FoodInfo.Info> view) {
        this.view = view;
    }

    public void setInteractionListener(GoodsChooseView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Starts from page 0 through reload, which also shows the loading indicator.
     */
    public void initLoad() {
        reload();
    }

    public void itemClick(int position) {
        // Out-of-range positions, such as 5 when five items are loaded, are ignored, as are clicks
        // when no listener is set.
        if (position >= 0 && position < foods.size() && interactionListener != null) {
            interactionListener.onGoodChooseListItemClick(foods.get(position));
        }
    }
}
