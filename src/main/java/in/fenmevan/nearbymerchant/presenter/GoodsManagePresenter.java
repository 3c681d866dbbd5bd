/*
 * Backs the paged dish list: the dishes live in the inherited `foods` list and are shown through
 * the view that listView() returns. Adding and editing only notify the FoodManageListener; editing
 * first copies the tapped dish into a GoodsModel. Deleting asks for confirmation, calls
 * `goodsRepo.delFood`, and on success removes the dish and re-renders. setFoodManageListView and
 * setFoodManageListener must both be called before initialLoad or any click handler, because those
 * paths use `view` and `foodManageListener` without null checks.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.view.FoodManageListView;

import javax.inject.Inject;

import unnamed.BaseListView;

/**
 * 外卖菜品管理：分页列出菜品，新增、编辑（交给宿主打开编辑页）和删除
 */
public class GoodsManagePresenter extends FoodListPresenter {

    /**
     * Handed to the base class through listView() and also used directly for loading, toast and
     * re-render calls; it stays null until setFoodManageListView runs.
     */
    private FoodManageListView<FoodInfo.Info> view;
    private FoodManageListView.FoodManageListener foodManageListener;

    @Inject
    public GoodsManagePresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        super(context, goodsRepo, transformer);
    }

    @Override
    protected BaseListView<FoodInfo.Info> listView() {
        // Gives the inherited list logic the view set by setFoodManageListView, or null if that
        // has not been called yet.
        return view;
    }

    public void setFoodManageListView(FoodManageListView<FoodInfo.Info> view) {
        this.view = view;
    }

    public void setFoodManageListener(FoodManageListView.FoodManageListener foodManageListener) {
        this.foodManageListener = foodManageListener;
    }

    public void initialLoad() {
        // Only delegates to the inherited reload().
        reload();
    }

    public void addGoods() {
        foodManageListener.onAddGoodsClick();
    }

    public void editFood(int position) {
        // Positions outside the list are ignored. With 3 dishes, positions 0 to 2 open the editor,
        // while 3 or -1 do nothing.
        if (position >= 0 && position < foods.size()) {
            foodManageListener.onListItemClick(toGoodsModel(foods.get(position)));
        }
    }

    /**
     * Assigns id, title, head image, price, description and images to a new GoodsModel as they
     * are, so the listener receives a model rather than the list entry.
     */
    private GoodsModel toGoodsModel(FoodInfo.Info info) {
        GoodsModel model = new GoodsModel();
        model.setId(info.id);
        model.setTitle(info.title);
        model.setHeadImage(info.head_image);
        model.setPrice(info.price);
        model.setDescr(info.descr);
        model.setImages(info.images);
        return model;
    }

    public void clickDelete(int position) {
        if (position < 0 || position >= foods.size()) {
            return;
        }
        // The dish is captured at click time, so the confirm callback deletes this object even if
        // the list has changed while the dialog was open.
        FoodInfo.Info food = foods.get(position);
        interaction.showNormalDialog(context.getString(R.string.goods_delete_confirm),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        delFood(food);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void delFood(FoodInfo.Info food) {
        // Paired with hideLoading in onFinally, so the loading state ends after both success and
        // error.
        view.showLoading();
        addSubscription(goodsRepo.delFood(String.valueOf(food.id))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        // The subscriber is raw, so the result arrives as Object and is cast to
                        // Boolean before handling.
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        if (suc) {
                            // Removes by object rather than by index, so a list that shifted after
                            // the click still loses the right dish.
                            foods.remove(food);
                            view.onDataChangeRender();
                            renderEmpty();
                        } else {
                            // A false result leaves the list as it was and only shows the generic
                            // retry message.
                            view.showToast(context.getString(R.string.data_error_please_retry));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors show the exception's message as a toast after the base
                        // subscriber's own error handling.
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }
}
