/*
 * Creates GoodsTypeChoosePresenter objects for dependency injection. It holds one provider for
 * each constructor argument, plus a members injector. Each instance gets its constructor arguments
 * first and its member injection second. Nothing is cached, so every call to get() produces a
 * separate presenter with its own category list and listener.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 选一个商品分类，以 RESULT_OK 带回分类 id 和名称；分类不分页
 */
public class GoodsTypeChoosePresenter extends BaseListPresenter<GoodsTypeChooseView, List<GoodsTypeModel>> {

    /**
     * NewGoodsEditPresenter reads these same keys from the result Intent when the category choice
     * comes back.
     */
    public static final String RESULT_TYPE_ID = "type_id";
    public static final String RESULT_TYPE_NAME = "type_name";

    /**
     * Only this status counts as available. Every other status value maps to unavailable.
     */
    private static final int STATUS_AVAILABLE = 1;

    private Context context;
    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer transformer;

    private GoodsTypeChooseView view;
    private GoodsTypeChooseView.InteractionListener listener;

    /**
     * Holds the most recently refreshed categories. The view, provideListDataSize and clickItem
     * all read this one instance.
     */
    private List<GoodsTypeModel> types = new ArrayList<>();

    @Inject
    public GoodsTypeChoosePresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        super(context);
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.transformer = transformer;
        // Set off because one request already returns every category.
        enableLoadMore(false);
    }

    @Override
    public void setView(GoodsTypeChooseView view) {
        this.view = view;
    }

    public void setListener(GoodsTypeChooseView.InteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public GoodsTypeChooseView onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(List<GoodsTypeModel> models) {
        // Clearing before adding means a second refresh replaces the list instead of appending
        // duplicates.
        types.clear();
        types.addAll(models);
        view.renderTypeList(types);
    }

    @Override
    public void onLoadMore(List<GoodsTypeModel> models) {
        // 分类一次取全，没有下一页
    }

    @Override
    public Observable<List<GoodsTypeModel>> generateRequestObservable(int pageSize, int pageNo) {
        // pageSize and pageNo are ignored; each call asks for the full list.
        return goodsRepo.goodsTypeList(UserCache.getInstance(context).getUserId(), false)
                .map(entity -> {
                    List<GoodsTypeModel> models = new ArrayList<>();
                    // A null response, or one without a category list, maps to an empty list
                    // instead of an error.
                    if (entity != null && entity.getCates() != null) {
                        for (GoodsTypeListEntity.GoodsTypeEntity cate : entity.getCates()) {
                            GoodsTypeModel model = new GoodsTypeModel();
                            model.setTypeId(cate.getCate_id());
                            model.setTypeName(cate.getName());
                            // For example, status 1 gives available=true, while 0 or 2 gives
                            // false.
                            model.setAvailable(cate.getStatus() == STATUS_AVAILABLE);
                            models.add(model);
                        }
                    }
                    return models;
                })
                .compose(transformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        return types.size();
    }

    public void clickItem(int position) {
        // Positions outside the current list are ignored, for example a tap that arrives after a
        // refresh shrank it.
        if (position < 0 || position >= types.size()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_TYPE_ID, types.get(position).getTypeId());
        data.putExtra(RESULT_TYPE_NAME, types.get(position).getTypeName());
        // The result is set before finishing so that it reaches the caller.
        listener.setActivityResult(Activity.RESULT_OK, data);
        listener.finishActivity();
    }

    /**
     * No result is set on this path before finishing.
     */
    public void handleBack() {
        listener.finishActivity();
    }
}
