/*
 * Lists redeemed special sale orders grouped under headers through StickyHeaderAdapter. Each
 * SsRedeemOrderViewModel carries a group view model, and getHeaderId reads that group's id, so
 * neighbouring rows that share an id fall under one header, which onBindHeaderViewHolder fills
 * with the group's date, count and total. Row binding fills the order fields and shapes the
 * divider below each row: indented inside a group, flush with a blank gap before a new group, and
 * flush on the last row. The header methods index the list directly, so setData must run first.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderGroupViewModel;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.List;

public class SsRedeemOrdersAdapter
    extends RecyclerView.Adapter<SsRedeemOrdersAdapter.MyViewHolder>
    implements StickyHeaderAdapter<SsRedeemOrdersAdapter.HeaderViewHolder> {
  private Context context;
  private List<SsRedeemOrderViewModel> viewModels;
  /**
   * Left indent, in pixels, of a divider between two rows of the same group; the getDimension
   * result is truncated to an int.
   */
  private int dividerMargin;

  public SsRedeemOrdersAdapter(Context context) {
    this.context = context;
    this.dividerMargin = (int) context.getResources().getDimension(R.dimen.spacing_s15);
  }

  /**
   * Keeps the caller's list by reference and rebinds everything; null shows no rows.
   */
  public void setData(List<SsRedeemOrderViewModel> viewModels) {
    this.viewModels = viewModels;
    notifyDataSetChanged();
  }

  @Override public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new MyViewHolder(
        LayoutInflater.from(context).inflate(R.layout.viewholder_special_sale_redeem, viewGroup, false));
  }

  @Override public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
    if (position > -1 && position < getItemCount()) {
      SsRedeemOrderViewModel viewModel = viewModels.get(myViewHolder.getAdapterPosition());
      myViewHolder.tvGoodsName.setText(viewModel.getGoodsName());
      myViewHolder.tvRedeemTime.setText(viewModel.getRedeemTime());
      myViewHolder.tvRedeemCode.setText(viewModel.getRedeemCode());
      myViewHolder.tvUserTel.setText(viewModel.getContact());
      myViewHolder.tvOrderMoney.setText(viewModel.getRedeemPrice());

      // The divider's params are cast to LinearLayout.LayoutParams, so its parent in the row
      // layout must be a LinearLayout; the same object is changed and then set back so the new
      // margin is laid out.
      LinearLayout.LayoutParams marginParam = (LinearLayout.LayoutParams) myViewHolder.vDivider.getLayoutParams();
      // Compares this row's header id with the next row's id, and getItemCount() > position + 1
      // keeps position + 1 in range. With ids 7, 7, 9 at rows 0 to 2, row 1 ends its group, so its
      // divider runs flush and the blank gap shows, while row 0 gets the indent.
      if (getItemCount() > position + 1 && getHeaderId(position) != getHeaderId(position + 1)) {
        marginParam.leftMargin = 0;
        myViewHolder.vDivider.setLayoutParams(marginParam);
        myViewHolder.vBlank.setVisibility(View.VISIBLE);
      } else {
        marginParam.leftMargin = dividerMargin;
        myViewHolder.vDivider.setLayoutParams(marginParam);
        myViewHolder.vBlank.setVisibility(View.GONE);
      }
      //最后一项的divider不缩进
      if (myViewHolder.getAdapterPosition() == (getItemCount() - 1)) {
        marginParam.leftMargin = 0;
        myViewHolder.vDivider.setLayoutParams(marginParam);
      }
    }
  }

  @Override public int getItemCount() {
    return viewModels == null ? 0 : viewModels.size();
  }

  @Override public long getHeaderId(int position) {
    return viewModels.get(position).getGroupViewModel().getHeaderId();
  }

  @Override
  public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    return new HeaderViewHolder(LayoutInflater.from(context).
        inflate(R.layout.viewholder_special_sale_redeem_group, parent, false));
  }

  @Override
  public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
    // The header text comes from the group view model attached to the row at position.
    SsRedeemOrderGroupViewModel viewModel = viewModels.get(position).getGroupViewModel();
    viewholder.tvDateStr.setText(viewModel.getRedeemDate());
    viewholder.todayDealCount.setText(viewModel.getRedeemTotalCount());
    viewholder.todayDealMoney.setText(viewModel.getRedeemTotalMoney());
  }

  class HeaderViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.tv_dateStr) TextView tvDateStr;
    @InjectView(R.id.today_deal_count) TextView todayDealCount;
    @InjectView(R.id.today_deal_money) TextView todayDealMoney;

    HeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.inject(this, itemView);
    }
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.tv_goods_name) TextView tvGoodsName;
    @InjectView(R.id.tv_redeem_time) TextView tvRedeemTime;
    @InjectView(R.id.tv_redeem_code) BoldTextView tvRedeemCode;
    @InjectView(R.id.tv_user_tel) TextView tvUserTel;
    @InjectView(R.id.tv_order_money) BoldTextView tvOrderMoney;
    @InjectView(R.id.record_v_blank) View vBlank;
    @InjectView(R.id.v_divider) View vDivider;
    @InjectView(R.id.tv_money_symbol) TextView tvMoneySymbol;

    MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.inject(this, itemView);

      // The currency symbol is set once when the holder is created, not on every bind, using the
      // application context.
      Context context = itemView.getContext().getApplicationContext();
      tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(context));
    }
  }
}
