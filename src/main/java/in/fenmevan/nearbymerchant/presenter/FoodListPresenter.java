/*
 * Pages through the food list from GoodsManageDataRepo and keeps every loaded item in the shared
 * foods list for subclasses. reload starts again from page 0 and replaces the list; loadMore
 * appends the next page unless a request is running or the last reply came back short. Subclasses
 * supply the view through listView(), which the callbacks read when they fire. The loading flag is
 * set when a request starts and cleared in onFinally.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListView;

/**
 * 外卖菜品列表的分页加载，供选菜品和菜品管理两个页面共用
 */
public abstract class FoodListPresenter extends BasePresenter {

    /**
     * Size requested for every page, and also the threshold for deciding that no further page
     * exists.
     */
    private static final int PAGE_SIZE = 20;

    protected Context context;
    protected GoodsManageDataRepo goodsRepo;
    protected ExecutorTransformer transformer;

    /**
     * Subclasses read it, for example to map a clicked position to an item; a refresh clears it
     * and loadMore appends to it.
     */
    protected List<FoodInfo.Info> foods = new ArrayList<>();
    /**
     * Zero-based index of the page to request next; it advances only after a page arrives.
     */
    private int nextPage = 0;
    private boolean loading = false;
    private boolean noMore = false;

    FoodListPresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.transformer = transformer;
    }

    /** 列表所在的页面 */
    protected abstract BaseListView<FoodInfo.Info> listView();

    /** 从第一页重新加载 */
    protected void reload() {
        // Resets the paging state before requesting page 0. Unlike loadMore, this does not consult
        // the loading flag.
        nextPage = 0;
        noMore = false;
        listView().showLoading();
        load(true);
    }

    /**
     * 加载中或已没有下一页时不再请求
     */
    public void loadMore() {
        // Guards against duplicate requests from repeated scroll events and against asking beyond
        // the last page.
        if (loading || noMore) {
            return;
        }
        load(false);
    }

    private void load(boolean refresh) {
        loading = true;
        // The page is captured before the request, so a reply advances nextPage from the page
        // actually requested.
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
                        // A null reply or a null goods list counts as an empty page, which sets
                        // noMore and can show the empty layout.
                        List<FoodInfo.Info> pageFoods = info == null || info.getGoods() == null
                                ? new ArrayList<>() : info.getGoods();
                        if (refresh) {
                            foods.clear();
                        }
                        foods.addAll(pageFoods);
                        // Not reached on error, so nextPage and noMore keep their values and the
                        // next loadMore retries the same page.
                        nextPage = page + 1;
                        // With 20 per page, a reply of 20 items allows another loadMore, while a
                        // reply of 7 (or 0) ends paging.
                        noMore = pageFoods.size() < PAGE_SIZE;
                        if (refresh) {
                            listView().initialRenderList(foods);
                        } else {
                            // No list is passed here; the new items were already appended to foods
                            // in place.
                            listView().onMoreDataRender();
                        }
                        renderEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listView().showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Reset here so that loadMore can start another request.
                        loading = false;
                        listView().hideLoading();
                    }
                }));
    }

    protected void renderEmpty() {
        if (foods.isEmpty()) {
            listView().showEmptyLayout();
        } else {
            listView().hideEmptyLayout();
        }
    }
}
