package in.fenmevan.nearbymerchant.ui.custom.drag;

/**
 * ViewHolder 实现, 在被拖起和放下时更新样式
 */
public interface ItemTouchHelperViewHolder {

    /**
     * 条目被拖起
     */
    void onItemSelected();

    /**
     * 拖动结束, 恢复样式
     */
    void onItemClear();
}
