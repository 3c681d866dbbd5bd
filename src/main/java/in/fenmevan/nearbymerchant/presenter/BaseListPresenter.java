/*
 * Runs paged list loading for a list screen: refresh starts from a chosen page and loadMore
 * fetches the next one, both through the observable from generateRequestObservable. Each response
 * is tagged with the query type that started it. loadFinish applies the data only when that tag
 * matches latestQueryType, so a response for an older query does not overwrite the list. State
 * moves through two flags, refreshing and loadingMore, which block duplicate requests until
 * loadFinish or loadError clears them. After each successful page, pageNum is advanced either by
 * one page or to the current item count, depending on loadType.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.NearListPresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.view.BaseListView;

import timber.log.Timber;

public abstract class BaseListPresenter < T extends BaseListView, D >
        extends BasePresenter
        implements NearListPresenter < T, D > {

    public final static int QUERY_TYPE_REFRESH = 1;
    public final static int QUERY_TYPE_LOAD_MORE = 2;

    /**
     * The type of the most recently started query; 0 until the first refresh or load-more.
     */
    private int latestQueryType = 0;
    private int pageSize = 10;
    /**
     * The value sent with the next request: a page index in mode 1, or the number of items already
     * loaded in mode 2.
     */
    private int pageNum = 0;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;
    /**
     * List size after the last refresh or the last load-more that grew the list; 0 makes a failed
     * refresh show the error page.
     */
    private int lastListSize = 0;
    // 1: page number paging, 2: skip-count paging
    private int loadType = 1;
    private boolean loadMoreEnabled = true;

    private Context context;

    public BaseListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void refresh() {
        // Always restarts from page 0.
        refresh(0);
    }

    public void refresh(int pageNum) {
        // A call made while a refresh is still in flight is ignored.
        if (!refreshing) {
            loadBefore(pageNum);
            requestData(pageSize, pageNum, QUERY_TYPE_REFRESH);
        }
    }

    protected void loadBefore(int pageNum) {
        setRefreshing(true);
        setLatestQueryType(QUERY_TYPE_REFRESH);
        // loadFinish advances from this value, e.g. refresh(0) in mode 1 followed by a non-empty
        // result leaves pageNum at 1 for the next loadMore.
        this.pageNum = pageNum;
    }

    /**
     * queryType is captured by the subscriber, so each callback knows which kind of query produced
     * it.
     */
    private void requestData(int pageSize, int pageNum, final int queryType) {
        addSubscription(
                generateRequestObservable(pageSize, pageNum)
                        .compose(ReactiveExecutor.<D>asycTransformer())
                        .subscribe(new DefaultSubscriber<D>(context) {
                            @Override
                            public void onNext(D d) {
                                super.onNext(d);
                                loadFinish(d, queryType);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                loadError(e, queryType);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        })
        );
    }

    protected void enableLoadMore(boolean enableLoadMore) {
        this.loadMoreEnabled = enableLoadMore;
    }

    @Override
    public void loadMore() {
        // Nothing happens while a load-more is running, after the end of data was detected, or
        // when load-more is disabled.
        if (!loadingMore && !noMoreData && loadMoreEnabled) {
            setLoadingMore(true);
            setLatestQueryType(QUERY_TYPE_LOAD_MORE);
            ((BaseListView) onGetLogicView()).setLoadingMoreVisibility(true);
            if (loadType == 1) {
                requestData(pageSize, pageNum, QUERY_TYPE_LOAD_MORE);
            } else {
                // Skip-count mode sends the current list size as the offset, e.g. 25 items loaded
                // sends 25.
                requestData(pageSize, provideListDataSize(), QUERY_TYPE_LOAD_MORE);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected void loadError(Throwable t, int queryType) {
        // Any error clears whichever in-flight flags are set, but the toast appears only when the
        // error's type matches the latest query.
        if (isRefreshing()) {
            resetRefreshState();

            if (getLatestQueryType() == QUERY_TYPE_REFRESH && queryType == QUERY_TYPE_REFRESH) {
                // The error page replaces the list only when the list has no data; otherwise the
                // old items stay and only a toast is shown.
                if (lastListSize == 0) {
                    ((BaseListView) onGetLogicView()).setErrorPageVisible(true);
                }
                showErrorToast(t);
            }
        }

        if (isLoadingMore()) {
            resetLoadMoreState();

            if (getLatestQueryType() == QUERY_TYPE_LOAD_MORE && queryType == QUERY_TYPE_LOAD_MORE) {
                showErrorToast(t);
            }
        }

    }

    protected final void loadFinish(D data, int queryType) {

        Timber.d("loadFinish: LatestQueryType = %d", getLatestQueryType());
        Timber.d("loadFinish: queryType = %d", queryType);

        // The flag check drops a response whose state was already reset, and the latest-type check
        // drops a refresh result that arrived after a load-more had started.
        if (queryType == QUERY_TYPE_REFRESH && isRefreshing()) {
            if (getLatestQueryType() == QUERY_TYPE_REFRESH && queryType == getLatestQueryType()) {
                onRefreshLoad(data);
                // A refresh allows load-more again even if the end had been reached earlier.
                noMoreData = false;
                lastListSize = provideListDataSize();
                if (lastListSize == 0) {
                    ((BaseListView) onGetLogicView()).setErrorPageVisible(false);
                    ((BaseListView) onGetLogicView()).setEmptyPageVisible(true);
                } else {
                    if (loadType == 1) {
                        pageNum = pageNum + 1;
                    } else if (loadType == 2) {
                        pageNum = provideListDataSize();
                    }
                    ((BaseListView) onGetLogicView()).setEmptyPageVisible(false);
                    ((BaseListView) onGetLogicView()).setErrorPageVisible(false);
                }
            }
        } else if (queryType == QUERY_TYPE_LOAD_MORE && isLoadingMore()) {
            if (getLatestQueryType() == QUERY_TYPE_LOAD_MORE && queryType == getLatestQueryType()) {
                onLoadMore(data);
                int newSize = provideListDataSize();

                // If the list does not grow, the end is assumed, e.g. with 20 items before and 20
                // after onLoadMore, noMoreData is set and further loadMore calls are ignored.
                if (newSize > lastListSize) {
                    lastListSize = newSize;
                    if (loadType == 1) {
                        pageNum = pageNum + 1;
                    } else if (loadType == 2) {
                        pageNum = provideListDataSize();
                    }
                } else {
                    noMoreData = true;
                    ((BaseListView) onGetLogicView()).showToast(
                            getNoMoreText());
                }
            }
        }
        // Runs for every response, including ignored ones, so the in-flight flags are always
        // released.
        onLoadFinish(data, queryType);
    }

    /**
     * An override must still reset these flags; otherwise refresh and loadMore stay blocked.
     */
    protected void onLoadFinish(D data, int queryType) {
        // Only the flag matching the response's query type is cleared.
        if (queryType == QUERY_TYPE_LOAD_MORE && isLoadingMore()) {
            resetLoadMoreState();
        } else if (queryType == QUERY_TYPE_REFRESH && isRefreshing()) {
            resetRefreshState();
        }
    }

    protected int getPageSize() {
        return pageSize;
    }

    protected int getPageNum() {
        return pageNum;
    }

    protected void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    protected void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    private void setLatestQueryType(int latestQueryType) {
        this.latestQueryType = latestQueryType;
    }

    protected int getLatestQueryType() {
        return latestQueryType;
    }

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    private void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    protected boolean isRefreshing() {
        return refreshing;
    }

    protected boolean isLoadingMore() {
        return loadingMore;
    }

    private void showToast2(String message) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            ((BaseListView) onGetLogicView()).showToast(message);
        }
    }

    private void showErrorToast(Throwable throwable) {
        if (throwable != null) {
            showToast2(throwable.getMessage());
        }
    }

    protected void resetRefreshState() {
        ((BaseListView) onGetLogicView()).stopRefresh();
        setRefreshing(false);
    }

    protected void resetLoadMoreState() {
        setLoadingMore(false);
        ((BaseListView) onGetLogicView()).setLoadingMoreVisibility(false);
    }

    protected void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public abstract void setView(T logicView);

    protected String getNoMoreText() {
        return context.getString(R.string.no_more_data);
    }
}
