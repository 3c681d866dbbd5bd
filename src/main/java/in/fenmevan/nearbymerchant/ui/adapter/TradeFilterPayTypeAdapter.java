/*
 * Grid of trade types for the trade filter: each cell shows the type's name and is highlighted
 * when its wrapper is flagged selected, while cell building and click reporting come from
 * SelectableGridAdapter.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;

import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;

/**
 * 交易筛选页的交易类型网格, 选中项高亮; 点击回调位置.
 */
public class TradeFilterPayTypeAdapter extends SelectableGridAdapter<TradeFilterPresenter.TradeTypeModelWithSelectStatus> {

    public TradeFilterPayTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected String label(TradeFilterPresenter.TradeTypeModelWithSelectStatus item) {
        return item.getTradeType().getTradeTypeName();
    }

    @Override
    protected boolean isSelected(TradeFilterPresenter.TradeTypeModelWithSelectStatus item) {
        return item.isSelected();
    }
}
