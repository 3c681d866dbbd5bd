/*
 * Four toggles for refresh progress, the load-more footer and the empty page that list screens
 * share.
 */
package in.fenmevan.nearbymerchant.view;

/**
 * 列表页面：下拉刷新、加载更多与空页面
 *
 * @param <T> 列表项的类型
 */
public interface BaseListView<T> extends BaseLogicView {

    void startRefresh();

    void stopRefresh();

    void setLoadingMoreVisibility(boolean isShow);

    void setEmptyPageVisible(boolean visible);
}
