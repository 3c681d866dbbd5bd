package in.fenmevan.nearbymerchant.ui.custom.drag;

import android.support.v7.widget.RecyclerView;

/**
 * 条目请求开始拖动 (如按下拖动把手)
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
