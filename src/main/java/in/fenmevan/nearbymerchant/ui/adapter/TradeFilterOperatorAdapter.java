/*
 * Grid of operators for the trade filter: each cell shows the operator's name and is highlighted
 * when its wrapper is flagged selected, while cell building and click reporting come from
 * SelectableGridAdapter.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;

import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;

/**
 * 交易筛选页的收银员网格, 选中项高亮; 点击回调位置.
 */
public class TradeFilterOperatorAdapter extends SelectableGridAdapter<TradeFilterPresenter.OpModelWithSelectStatus> {

    public TradeFilterOperatorAdapter(Context context) {
        super(context);
    }

    @Override
    protected String label(TradeFilterPresenter.OpModelWithSelectStatus item) {
        return item.getOperatorModel().getName();
    }

    @Override
    protected boolean isSelected(TradeFilterPresenter.OpModelWithSelectStatus item) {
        return item.isSelected();
    }
}
