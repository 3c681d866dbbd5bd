package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 为外卖活动选一个菜品：分页列出菜品，选中的交给宿主
 */
public class GoodsChoosePresenter extends BasePresenter {

    private static final int PAGE_SIZE = 20;

    private Context context;
    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer transformer;

    private GoodsChooseView<FoodInfo.Info> view;
    private GoodsChooseView.InteractionListener interactionListener;

    private List<FoodInfo.Info> foods = new ArrayList<>();
    private int nextPage = 0;
    private boolean loading = false;
    private boolean noMore = false;

    @Inject
    public GoodsChoosePresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.transformer = transformer;
    }

    public void setView(GoodsChooseView<FoodInfo.Info> view) {
        this.view = view;
    }

    public void setInteractionListener(GoodsChooseView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void initLoad() {
        nextPage = 0;
        noMore = false;
        view.showLoading();
        load(true);
    }

    /**
     * 加载中或已没有下一页时不再请求
     */
    public void loadMore() {
        if (loading || noMore) {
            return;
        }
        load(false);
    }

    private void load(boolean refresh) {
        loading = true;
        int page = nextPage;
        addSubscription(goodsRepo.foodList(page, PAGE_SIZE)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handlePage((FoodInfo) obj);
                    }

                    public void handlePage(FoodInfo info) {
                        super.onNext(info);
                        List<FoodInfo.Info> pageFoods = info == null || info.getGoods() == null
                                ? new ArrayList<>() : info.getGoods();
                        if (refresh) {
                            foods.clear();
                        }
                        foods.addAll(pageFoods);
                        nextPage = page + 1;
                        noMore = pageFoods.size() < PAGE_SIZE;
                        if (refresh) {
                            view.initialRenderList(foods);
                        } else {
                            view.onMoreDataRender();
                        }
                        if (foods.isEmpty()) {
                            view.showEmptyLayout();
                        } else {
                            view.hideEmptyLayout();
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
                        loading = false;
                        view.hideLoading();
                    }
                }));
    }

    public void itemClick(int position) {
        if (position >= 0 && position < foods.size() && interactionListener != null) {
            interactionListener.onGoodChooseListItemClick(foods.get(position));
        }
    }
}
