package in.fenmevan.nearbymerchant.ui.custom.drag;

/**
 * 适配器实现, 接收拖动排序和滑动删除
 */
public interface ItemTouchHelperListener {

    /**
     * 条目从 fromPosition 拖到 toPosition
     *
     * @return 是否已移动
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 条目被滑出
     */
    void onItemDismiss(int position);
}
