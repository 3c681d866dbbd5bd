package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 商品分类管理：新增、改名、上下架分类，拖动排序；分类变了让商品列表重新加载
 */
public class GoodsTypePresenter extends BasePresenter {

    /**
     * Only this status marks a category available; any other value is shown as unavailable.
     */
    private static final int STATUS_AVAILABLE = 1;

    private Context context;
    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer transformer;

    private GoodsTypeView view;
    private GoodsTypeView.InteractionListener interactionListener;

    private List<GoodsTypeModel> types = new ArrayList<>();
    /**
     * The raw entities sit at the same indexes as the models in types. A rename can therefore
     * reuse the original entity's id and icon. Both lists are cleared and filled together in init.
     */
    private List<GoodsTypeListEntity.GoodsTypeEntity> typeEntities = new ArrayList<>();
    /**
     * Only true between clickSortGoodsType and the next exitSortLayout. Every successful load
     * calls exitSortLayout.
     */
    private boolean sorting = false;
    /**
     * 正在改名的分类，-1 表示对话框用来新增
     */
    private int editingPosition = -1;

    @Inject
    public GoodsTypePresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.transformer = transformer;
    }

    public void setView(GoodsTypeView view) {
        this.view = view;
    }

    public void setInteractionListener(GoodsTypeView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    private String appId() {
        return UserCache.getInstance(context).getUserId();
    }

    public void init() {
        // Each call adds a new subscription. changed() and the cancel branch of the save dialog
        // call this again to reload.
        addSubscription(goodsRepo.goodsTypeList(appId(), false)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        // The cast assumes the repository emits GoodsTypeListEntity. The handling
                        // lives in handleTypes, which is a method of this anonymous subscriber.
                        handleTypes((GoodsTypeListEntity) obj);
                    }

                    public void handleTypes(GoodsTypeListEntity entity) {
                        // Passes the value to DefaultSubscriber.onNext before the lists are
                        // rebuilt.
                        super.onNext(entity);
                        types.clear();
                        typeEntities.clear();
                        // A null response or a null category list leaves both lists empty, which
                        // leads to the empty layout below.
                        if (entity != null && entity.getCates() != null) {
                            for (GoodsTypeListEntity.GoodsTypeEntity cate : entity.getCates()) {
                                GoodsTypeModel model = new GoodsTypeModel();
                                model.setTypeId(cate.getCate_id());
                                model.setTypeName(cate.getName());
                                model.setAvailable(cate.getStatus() == STATUS_AVAILABLE);
                                types.add(model);
                                typeEntities.add(cate);
                            }
                        }
                        view.setErrorPageVisible(false);
                        // Leaving sort mode on every load means a reload throws away any unsaved
                        // drag order and brings back the normal bottom menu.
                        exitSortLayout();
                        view.renderGoodsTypeList(types);
                        // With zero categories the list is hidden and the empty layout is shown.
                        // Otherwise the reverse happens.
                        if (types.isEmpty()) {
                            view.hideTypeList();
                            view.showEmptyLayout();
                        } else {
                            view.hideEmptyLayout();
                            view.showTypeList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // The error page stays up until a later successful load clears it.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Stops the refresh progress from the finally hook rather than from onNext
                        // or onError.
                        view.stopRefreshLayoutProgress();
                    }
                }));
    }

    public void clickAddNewGoodsType() {
        // Resetting to -1 makes the next confirm add a category instead of renaming the last one
        // edited.
        editingPosition = -1;
        view.showCreateNewTypeDialog("", context.getString(R.string.goods_type_add_title));
    }

    public void editGoodsTypeName(int position) {
        if (position < 0 || position >= types.size()) {
            return;
        }
        // Remembered so that confirmAddNewType renames this entry. The dialog is prefilled with
        // the current name.
        editingPosition = position;
        view.showCreateNewTypeDialog(types.get(position).getTypeName(),
                context.getString(R.string.goods_type_edit_title));
    }

    /**
     * 对话框的确认：新增分类或给正在编辑的分类改名
     */
    public void confirmAddNewType(String name) {
        // A null name counts as empty, and surrounding whitespace is trimmed. For example, "  "
        // becomes "", which only shows the hint toast and sends no request.
        String typeName = name == null ? "" : name.trim();
        if (TextUtils.isEmpty(typeName)) {
            view.showToast(context.getString(R.string.goods_type_dialog_input_hint));
            return;
        }
        Observable<Boolean> request;
        // A rename happens only while editingPosition still points into the list. A value of -1,
        // or an index past the end after a reload shrank the list, falls through to adding.
        if (editingPosition >= 0 && editingPosition < types.size()) {
            GoodsTypeListEntity.GoodsTypeEntity entity = typeEntities.get(editingPosition);
            // Sends a one-based position as the last argument; for example, editing index 2 sends
            // "3". The icon is copied unchanged from the stored entity.
            request = goodsRepo.updateGoodsType(appId(), entity.getCate_id(), typeName, entity.getIcon(),
                    String.valueOf(editingPosition + 1));
        } else {
            request = goodsRepo.addGoodsType(appId(), typeName, "");
        }
        view.showLoading();
        addSubscription(request
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        // The dialog only closes on success; after an error it stays open.
                        view.hideCreateNewTypeDialog();
                        changed();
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
     * 分类有变化：重新加载分类，并让商品列表重新加载
     */
    private void changed() {
        // Reloads this screen first, then asks the listener to refresh the goods list. Add,
        // rename, availability toggle and resort all come here on success.
        init();
        interactionListener.notifyGoodsListRefresh();
    }

    /**
     * Despite the name, this toggles availability in both directions, using the model at this
     * position.
     */
    public void editGoodsTypeAsSoldOut(int position) {
        if (position < 0 || position >= types.size()) {
            return;
        }
        GoodsTypeModel model = types.get(position);
        view.showLoading();
        // Sends the opposite of the current flag. For example, an available category is sent
        // false.
        addSubscription(goodsRepo.goodsTypeAvailable(model.getTypeId(), !model.isAvailable())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        changed();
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

    public void clickSortGoodsType() {
        // With fewer than two categories there is nothing to reorder, so sort mode is never
        // entered.
        if (types.size() < 2) {
            return;
        }
        // Switches the bottom menus and puts the list into its draggable layout.
        sorting = true;
        view.hideBottomMenu();
        view.showSortBottomMenu();
        view.renderGoodsTypeListAsSortLayout(true);
    }

    /**
     * Undoes clickSortGoodsType: clears the flag, restores the normal menu and the plain layout.
     */
    private void exitSortLayout() {
        sorting = false;
        view.hideSortBottomMenu();
        view.showBottomMenu();
        view.renderGoodsTypeListAsSortLayout(false);
    }

    /**
     * 按拖动后的顺序保存（adapter 直接在本列表里交换）
     */
    public void clickGoodsTypeSortDone() {
        // The ids are collected in the list's current order. For example, dragging [A,B,C] into
        // [C,A,B] sends [idC, idA, idB].
        String[] ids = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            ids[i] = types.get(i).getTypeId();
        }
        view.showLoading();
        addSubscription(goodsRepo.resortGoodsTypeList(ids)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        changed();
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
     * Confirm saves the dragged order. Cancel calls init, which reloads the server order and
     * leaves sort mode through handleTypes.
     */
    public void showSortSaveDialog() {
        interaction.showNormalDialog(context.getString(R.string.goods_sort_save_tip),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        clickGoodsTypeSortDone();
                    }

                    @Override
                    public void onCancel() {
                        init();
                    }
                });
    }

    /**
     * Returns true when the save dialog was shown, so the caller can hold back the tab change.
     * Returns false when not sorting.
     */
    public boolean needSortSaveBeforeChangeTab() {
        if (sorting) {
            showSortSaveDialog();
            return true;
        }
        return false;
    }

    public void handleBack() {
        // While sorting, back opens the save dialog instead of finishing. The choice made there
        // decides the next step.
        if (sorting) {
            showSortSaveDialog();
        } else {
            interaction.finishActivity();
        }
    }
}
