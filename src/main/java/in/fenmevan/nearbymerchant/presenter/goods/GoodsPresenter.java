/*
 * Drives the goods management screen. init() fetches the categories and restores the selected one,
 * then loadGoods() fetches that category's goods, so goods only load after a successful category
 * load. The methods share the category list and selected index, two goods lists kept in step (raw
 * entities for editing, models for display), a sorting flag and a request counter. While sorting
 * is true, refresh is ignored, and changing category, changing tab or going back open the save
 * dialog instead. Both editing and adding return with REQUEST_CODE_EDIT_GOODS and trigger a full
 * init() reload.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.goods.NewGoodsEditActivity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.goods.GoodsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商品管理：左边是分类，右边是所选分类下的商品；可上下架、编辑、新增商品，拖动排序
 */
public class GoodsPresenter extends BasePresenter {

    /**
     * Used for both editing and adding, so handleResult reloads after either one.
     */
    public static final int REQUEST_CODE_EDIT_GOODS = 0x51;

    /**
     * 还没有分类时转到分类管理前的等待
     */
    private static final long CHANGE_TAB_DELAY = 800L;

    /**
     * Status 1 means available for both categories and goods; any other value counts as
     * unavailable or sold out.
     */
    private static final int STATUS_AVAILABLE = 1;

    private Context context;
    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer transformer;

    private GoodsView view;
    private GoodsView.InteractionListener interactionListener;

    private List<GoodsTypeModel> types = new ArrayList<>();
    /**
     * Raw entities are kept next to the models because the edit screen needs the whole entity;
     * entityOf finds one by goods id.
     */
    private List<GoodsListEntity.ListEntity> goodsEntities = new ArrayList<>();
    private List<NewGoodsModel> goods = new ArrayList<>();
    /**
     * Index into types; it survives reloads and is reset to 0 only when it falls outside a shorter
     * list.
     */
    private int currentTypePos = 0;
    private boolean sorting = false;
    /**
     * Bumped by each goods request so that only the latest response updates the lists.
     */
    private int goodsRequestSeq = 0;

    @Inject
    public GoodsPresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.transformer = transformer;
    }

    public void setView(GoodsView view) {
        this.view = view;
    }

    public void setInteractionListener(GoodsView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * The cached user id is sent as the app id on every category, goods and sort request.
     */
    private String appId() {
        return UserCache.getInstance(context).getUserId();
    }

    /**
     * 先取分类，再取当前分类的商品
     */
    public void init() {
        // Requires the view and interaction listener to be set; the refresh indicator stays up
        // until the goods load or the category step ends.
        view.showRefresh();
        addSubscription(goodsRepo.goodsTypeList(appId(), false)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleTypes((GoodsTypeListEntity) obj);
                    }

                    public void handleTypes(GoodsTypeListEntity entity) {
                        super.onNext(entity);
                        // Cleared even when the response is null, so a bad response is treated as
                        // having no categories.
                        types.clear();
                        if (entity != null && entity.getCates() != null) {
                            for (GoodsTypeListEntity.GoodsTypeEntity cate : entity.getCates()) {
                                GoodsTypeModel model = new GoodsTypeModel();
                                model.setTypeId(cate.getCate_id());
                                model.setTypeName(cate.getName());
                                model.setAvailable(cate.getStatus() == STATUS_AVAILABLE);
                                types.add(model);
                            }
                        }
                        view.hideEmptyView();
                        // With no categories there is nothing to list: the list and menus are
                        // hidden, the screen switches to category management after
                        // CHANGE_TAB_DELAY, and no goods are requested.
                        if (types.isEmpty()) {
                            view.hideListLayout();
                            view.hideBottomMenu();
                            view.hideRefresh();
                            view.showToast(context.getString(R.string.goods_add_type_first));
                            interactionListener.changeToTypeManageTabDelay(CHANGE_TAB_DELAY);
                            return;
                        }
                        view.showListLayout();
                        view.showBottomMenu();
                        // For example, if the fourth category was selected and the reload returns
                        // only two, the selection falls back to the first.
                        if (currentTypePos >= types.size()) {
                            currentTypePos = 0;
                        }
                        view.renderClassifyList(types);
                        view.renderChoosedType(currentTypePos);
                        loadGoods();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed category load hides the list and shows the empty view, and no
                        // goods are requested.
                        super.onError(e);
                        view.hideRefresh();
                        view.hideListLayout();
                        view.showEmptyView();
                        view.showToast(e.getMessage());
                    }
                }));
    }

    private void loadGoods() {
        // Guards calls from refresh or the dialog before any category exists; it only stops the
        // pull-to-refresh spinner.
        if (types.isEmpty()) {
            view.stopRefreshLayoutProgress();
            return;
        }
        // Example: tapping category A starts request 1 and tapping B starts request 2. If A's
        // response arrives last, 1 no longer matches 2 and it is dropped, so A's goods never
        // appear under B.
        final int seq = ++goodsRequestSeq;
        addSubscription(goodsRepo.goodsList(appId(), types.get(currentTypePos).getTypeId())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleGoods((GoodsListEntity) obj);
                    }

                    public void handleGoods(GoodsListEntity entity) {
                        super.onNext(entity);
                        if (seq != goodsRequestSeq) {
                            return;
                        }
                        // Both lists are rebuilt from the same response in the same order.
                        goodsEntities.clear();
                        goods.clear();
                        if (entity != null && entity.getList() != null) {
                            for (GoodsListEntity.ListEntity item : entity.getList()) {
                                goodsEntities.add(item);
                                goods.add(toModel(item));
                            }
                        }
                        // A fresh load reflects the server's order, so any sort mode ends here;
                        // this is also how cancelling a sort throws away the dragged order.
                        sorting = false;
                        view.hideBottomSortMenu();
                        view.showBottomMenu();
                        view.renderGoodsList(goods);
                        if (goods.isEmpty()) {
                            view.showGoodsListEmptyView();
                        } else {
                            view.hideGoodsListEmptyView();
                        }
                        if (hasSoldOut()) {
                            view.showSoldOutHintView();
                        } else {
                            view.hideSoldOutHintView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideRefresh();
                        view.stopRefreshLayoutProgress();
                    }
                }));
    }

    private NewGoodsModel toModel(GoodsListEntity.ListEntity item) {
        NewGoodsModel model = new NewGoodsModel();
        model.setGoodsId(item.getGoods_id());
        model.setGoodsName(item.getName());
        // An empty or null image becomes an empty Uri.
        model.setImageUri(Uri.parse(TextUtils.isEmpty(item.getImg()) ? "" : item.getImg()));
        model.setOriginPrice(MoneyUtil.convertFromUnitPrice(item.getPrice(), context));
        model.setSoldOut(item.getStatus() != STATUS_AVAILABLE);
        return model;
    }

    private boolean hasSoldOut() {
        for (NewGoodsModel model : goods) {
            if (model.isSoldOut()) {
                return true;
            }
        }
        return false;
    }

    public void refreshGoodsList() {
        // Refresh is ignored mid-sort so that a reload cannot silently discard the dragged order.
        if (sorting) {
            view.stopRefreshLayoutProgress();
            return;
        }
        loadGoods();
    }

    public void clickGoodsType(int position) {
        if (sorting) {
            showSortSaveDialog();
            return;
        }
        // Out-of-range taps and taps on the already selected category do nothing.
        if (position < 0 || position >= types.size() || position == currentTypePos) {
            return;
        }
        currentTypePos = position;
        view.renderChoosedType(position);
        view.showRefresh();
        loadGoods();
    }

    private GoodsListEntity.ListEntity entityOf(NewGoodsModel model) {
        for (GoodsListEntity.ListEntity entity : goodsEntities) {
            if (entity.getGoods_id().equals(model.getGoodsId())) {
                return entity;
            }
        }
        return null;
    }

    public void clickEditGoods(int position) {
        if (position < 0 || position >= goods.size()) {
            return;
        }
        GoodsListEntity.ListEntity entity = entityOf(goods.get(position));
        // With no matching entity, no edit screen opens.
        if (entity == null) {
            return;
        }
        Intent intent = NewGoodsEditActivity.getEditOldIntent(entity);
        intent.setClass(context, NewGoodsEditActivity.class);
        interaction.startNearActivityForResult(intent, REQUEST_CODE_EDIT_GOODS);
    }

    /**
     * 上架的下架，下架的上架
     */
    public void clickSoldOut(int position) {
        if (position < 0 || position >= goods.size()) {
            return;
        }
        NewGoodsModel model = goods.get(position);
        // The target state is the opposite of the current one: a sold-out item is put back on
        // sale, and an available one is taken off.
        boolean toAvailable = model.isSoldOut();
        view.showLoading();
        addSubscription(goodsRepo.goodsAvailable(model.getGoodsId(), toAvailable)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        // Only a true result flips the local flag; a false result leaves the list
                        // unchanged and shows nothing.
                        if (suc) {
                            // Example: a sold-out item gives toAvailable true, so success sets
                            // soldOut to false, then the list is re-rendered and the sold-out hint
                            // rechecked.
                            model.setSoldOut(!toAvailable);
                            view.renderGoodsList(goods);
                            if (hasSoldOut()) {
                                view.showSoldOutHintView();
                            } else {
                                view.hideSoldOutHintView();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void clickSort() {
        // With fewer than two goods there is nothing to reorder, so sort mode is not entered.
        if (goods.size() < 2) {
            return;
        }
        sorting = true;
        view.hideBottomMenu();
        view.showBottomSortMenu();
        view.renderGoodsListAsSortType(true);
    }

    /**
     * 按拖动后的顺序保存（adapter 直接在本列表里交换）
     */
    public void clickSortDone() {
        // Ids are collected in the list's current order, as rearranged by dragging; types must be
        // non-empty for the category lookup below.
        List<String> ids = new ArrayList<>(goods.size());
        for (NewGoodsModel model : goods) {
            ids.add(model.getGoodsId());
        }
        view.showLoading();
        addSubscription(goodsRepo.sortGoodsList(new GoodsSortRequest(appId(), types.get(currentTypePos).getTypeId(), ids))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        // Only success leaves sort mode; after an error, sorting stays true so the
                        // user can save again.
                        exitSort();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Leaves the list as it is; callers that want the server order reload afterwards.
     */
    private void exitSort() {
        sorting = false;
        view.hideBottomSortMenu();
        view.showBottomMenu();
        view.renderGoodsListAsSortType(false);
    }

    /**
     * 排序中要离开时问是否保存；不保存就重新取回原来的顺序
     */
    public void showSortSaveDialog() {
        interaction.showNormalDialog(context.getString(R.string.goods_sort_save_tip),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        clickSortDone();
                    }

                    @Override
                    public void onCancel() {
                        // Sort mode is left first, then loadGoods fetches the saved order again.
                        exitSort();
                        loadGoods();
                    }
                });
    }

    /**
     * A true result tells the caller to hold the tab change, since the save dialog is now showing.
     */
    public boolean needSortSaveBeforeChangeTab() {
        if (sorting) {
            showSortSaveDialog();
            return true;
        }
        return false;
    }

    /**
     * 新商品排在当前分类的最后
     */
    public void clickAddNewGoods() {
        if (types.isEmpty()) {
            view.showToast(context.getString(R.string.goods_add_type_first));
            interactionListener.changeToTypeManageTabDelay(CHANGE_TAB_DELAY);
            return;
        }
        // Example: with four goods listed, the new one is created at position 5.
        Intent intent = NewGoodsEditActivity.getCreateNewIntent(goods.size() + 1);
        intent.setClass(context, NewGoodsEditActivity.class);
        interaction.startNearActivityForResult(intent, REQUEST_CODE_EDIT_GOODS);
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or a cancelled result leaves the screen as it is; a reload keeps
        // the selected category while it still exists.
        if (requestCode == REQUEST_CODE_EDIT_GOODS && resultCode == Activity.RESULT_OK) {
            init();
        }
    }

    public void handleBack() {
        // While sorting, back asks about saving instead of closing.
        if (sorting) {
            showSortSaveDialog();
        } else {
            interaction.finishActivity();
        }
    }
}
