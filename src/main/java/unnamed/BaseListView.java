/*
 * Declares the callbacks a list screen implements: render the whole list, render a page appended
 * by loading more, redraw after an edit or delete, and show or hide the empty-state layout.
 */
package unnamed;

import com.cyrabex.essential.mvp.NearLogicView;

import java.util.List;

/**
 * 整页刷新的列表页面：首次渲染、加载更多、数据变化后的重绘和空页面
 *
 * @param <T> 列表项的类型
 */
public interface BaseListView<T> extends NearLogicView {

    /**
     * 首次（或刷新后）渲染整个列表
     */
    void initialRenderList(List<T> data);

    /**
     * 加载更多的数据已加入列表，渲染新增的部分
     */
    void onMoreDataRender();

    /**
     * 列表数据有变化（编辑、删除），重绘列表
     */
    void onDataChangeRender();

    void showEmptyLayout();

    void hideEmptyLayout();
}
