/*
 * Gives RecyclerView adapters one position-based click callback. Subclasses call notifyItemClick
 * from their row click handlers, and callers register a listener through setOnItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 适配器基类, 带一个按位置回调的条目点击监听.
 */
public abstract class BaseRvAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 子类在条目被点击时调用
     */
    protected void notifyItemClick(int position) {
        // With no listener set, clicks are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onClick(position);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
