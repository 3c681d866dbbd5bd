package com.cyrabex.essential.mvp;

import rx.Observable;

/**
 * 分页列表的 presenter
 *
 * @param <T> 列表页面
 * @param <D> 一次请求返回的数据
 */
public interface NearListPresenter<T, D> {

    void setView(T logicView);

    T onGetLogicView();

    /**
     * 请求一页数据
     *
     * @param pageNum 页码，或按条数分页时已加载的条数
     */
    Observable<D> generateRequestObservable(int pageSize, int pageNum);

    void refresh();

    /**
     * When paging by item count, provideListDataSize can supply pageNum for the next request.
     */
    void loadMore();

    /**
     * 下拉刷新的数据返回
     */
    void onRefreshLoad(D data);

    /**
     * 加载更多的数据返回
     */
    void onLoadMore(D data);

    /**
     * 当前列表的数据条数
     */
    int provideListDataSize();
}
