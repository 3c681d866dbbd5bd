/*
 * Adds or removes a single footer on a list whose adapter is a HeaderAndFooterRecyclerViewAdapter;
 * with a null RecyclerView or any other adapter, both calls do nothing.
 */
package in.fenmevan.nearbymerchant.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.fenmevan.nearbymerchant.widget.HeaderAndFooterRecyclerViewAdapter;

/**
 * 给使用 HeaderAndFooterRecyclerViewAdapter 的列表加、去底部视图
 */
public class RecyclerViewHelper {

    /**
     * 列表只保留一个底部视图，已有时不再添加
     */
    public static void addFooterView(RecyclerView recyclerView, View view) {
        HeaderAndFooterRecyclerViewAdapter adapter = getAdapter(recyclerView);
        // A second add while a footer exists is ignored, so the new view is dropped.
        if (adapter != null && adapter.getFooterViewsCount() == 0) {
            adapter.addFooterView(view);
        }
    }

    public static void removeFooterView(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = getAdapter(recyclerView);
        if (adapter != null && adapter.getFooterViewsCount() > 0) {
            // Removes whichever view getFooterView returns, one per call.
            adapter.removeFooterView(adapter.getFooterView());
        }
    }

    private static HeaderAndFooterRecyclerViewAdapter getAdapter(RecyclerView recyclerView) {
        // instanceof is false for a null adapter, so that case returns null too.
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return null;
        }
        return (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
    }
}
