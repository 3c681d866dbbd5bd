/*
 * Reuses the parent's letter-grouped list for operators and adds one step: after the parent builds
 * or recycles a row, the row content's selected state is set from that operator's flag.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.List;

/**
 * 交易筛选中的收银员选择列表: 按名字首字母分组, 选中的收银员高亮.
 */
public class OperatorChooseListAdapter extends LetterClassifyAndIndexGroupView.DefaultAdapter {

    /**
     * The same list handed to the parent, kept here to read each position's selected flag.
     */
    private final List<TradeFilterPresenter.OpModelWithSelectStatus> operators;

    public OperatorChooseListAdapter(Context context,
                                     List<TradeFilterPresenter.OpModelWithSelectStatus> operators) {
        super(context, operators);
        this.operators = operators;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View itemView = super.getView(position, view, parent);
        // The cast depends on the parent's getView having stored its holder as the row's tag.
        ViewHolder holder = (ViewHolder) itemView.getTag();
        // The content's selected state lets the row layout style the chosen operator.
        holder.content.setSelected(operators.get(position).isSelected());
        return itemView;
    }
}
