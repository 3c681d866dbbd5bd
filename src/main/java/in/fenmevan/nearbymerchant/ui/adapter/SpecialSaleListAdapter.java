/*
 * Lists special sale offers in a RecyclerView, one card per SpecialSaleItemModel. The caller hands
 * in a whole list with setData, which the adapter keeps by reference, or prepends one item with
 * addData. Binding fills the image, counts, name and the state-driven detail line. The see-count
 * block and the detail text report clicks through the OnItemClickListener set by setListener,
 * passing the holder's current adapter position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;

import java.util.List;

public class SpecialSaleListAdapter extends RecyclerView.Adapter<SpecialSaleListAdapter.ViewHolder> {

  /**
   * Null until setData runs; getItemCount reports 0 until then, and addData needs setData to have
   * been called first.
   */
  private List<SpecialSaleItemModel> items = null;
  private Context context;

  public SpecialSaleListAdapter(Context context) {
    this.context = context;
  }

  public void setData(List<SpecialSaleItemModel> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public void addData(SpecialSaleItemModel itemModel) {
    // Index 0 puts the new item at the top, and notifyItemInserted(0) shifts the existing rows
    // down by one without a full rebind.
    this.items.add(0, itemModel);
    notifyItemInserted(0);
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.viewholder_specialsale_list, viewGroup, false));
  }

  @Override public void onBindViewHolder(ViewHolder holder, int viewPos) {
    // The holder's adapter position is used instead of viewPos; NO_POSITION, or a position past
    // the end of the list, leaves the holder unbound.
    int position = holder.getAdapterPosition();
    if (position < items.size() && position != RecyclerView.NO_POSITION) {
      SpecialSaleItemModel model = items.get(position);

      // With a null image, the holder's image is cleared.
      if (model.getShopImage() != null) {
        holder.sdvImg.setImageURI(model.getShopImage());
      } else {
        holder.sdvImg.setController(null);
      }
      // An empty or null count hides the whole block, so its click listener cannot fire. A
      // non-empty count shows the block again, because a recycled holder may have had it hidden.
      if (TextUtils.isEmpty(model.getSeeCount())) {
        holder.vSeeCount.setVisibility(View.GONE);
      } else {
        holder.vSeeCount.setVisibility(View.VISIBLE);
        holder.tvSeeCount.setText(model.getSeeCount());
        // The listener field is read when the click happens, not at bind time, so a later
        // setListener still takes effect. The position is also read at click time, so it follows
        // later inserts.
        holder.vSeeCount.setOnClickListener((v) -> {
              if (listener != null) {
                listener.clickSeeStatistic(holder.getAdapterPosition());
              }
            });
      }
      holder.tvGoodsName.setText(model.getGoodsName());
      if (TextUtils.isEmpty(model.getPurchaseCount())) {
        holder.vPurchaseCount.setVisibility(View.GONE);
      } else {
        holder.vPurchaseCount.setVisibility(View.VISIBLE);
        holder.tvPurchaseCount.setText(model.getPurchaseCount());
      }
      holder.tvExchangeCount.setText(model.getExchangeCount());
      holder.tvConsume.setText(model.getConsume());
      holder.tvExchangeTime.setText(model.getExchangeTime());
      // The icon, detail text, colour and right-hand arrow all come from the item's shop state;
      // passing 0 for left, top and bottom removes any drawable on those sides.
      holder.ivGoodStatus.setImageResource(model.getShopState().getShopStatusResourceId());
      holder.tvDetail.setText(model.getShopState().getItemDetailText());
      holder.tvDetail.setTextColor(model.getShopState().getItemDetailTextColor());
      holder.tvDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.getShopState().getItemDetailArrowResId(), 0);
      holder.tvDetail.setOnClickListener((v) -> {
            if (listener != null) {
              listener.clickDetail(holder.getAdapterPosition());
            }
          });
    }
  }

  @Override public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.special_sdv_img) SimpleDraweeView sdvImg;
    @InjectView(R.id.special_v_see_count) View vSeeCount;
    @InjectView(R.id.special_tv_see_count) TextView tvSeeCount;
    @InjectView(R.id.special_tv_goods_name) TextView tvGoodsName;
    @InjectView(R.id.special_v_purchase_count) View vPurchaseCount;
    @InjectView(R.id.special_tv_purchase_count) TextView tvPurchaseCount;
    @InjectView(R.id.special_tv_exchange_count) TextView tvExchangeCount;
    @InjectView(R.id.special_tv_consume) TextView tvConsume;
    @InjectView(R.id.special_tv_exchange_time) TextView tvExchangeTime;
    @InjectView(R.id.special_tv_detail) TextView tvDetail;
    @InjectView(R.id.special_tv_goods_status) ImageView ivGoodStatus;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.inject(this, itemView);
    }
  }

  /**
   * Optional; while it is null, clicks on the detail text and see-count block do nothing.
   */
  private OnItemClickListener listener;

  public void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * 监听器
   */
  public interface OnItemClickListener {
    /**
     * 点击单项数据
     */
    void clickDetail(int position);

    void clickSeeStatistic(int position);
  }
}
