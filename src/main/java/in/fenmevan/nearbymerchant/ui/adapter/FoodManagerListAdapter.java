/*
 * Lists food items for management. Each row shows an image, title, price and id, plus an
 * edit/delete menu that starts hidden and is toggled by tapping the row. Data comes in through the
 * second constructor or setData. Rows are bound from FoodInfo.Info, and every tap goes to
 * OnRecycleViewListener with the bound position. haveSubItem decides whether the menu and its more
 * icon are offered at all.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.exception.NearLogger;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodManagerListAdapter extends RecyclerView.Adapter<FoodManagerListAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount works before any data is supplied.
     */
    private List<FoodInfo.Info> foodInfos = new ArrayList<>();
    private Context context;

    /**
     * When true, which is the default, tapping a row toggles its menu and the more icon is
     * visible. When false, both stay hidden.
     */
    private boolean haveSubItem = true;

    /**
     * The click lambdas call it with no null check, so it must be set before any row can be
     * tapped.
     */
    private OnRecycleViewListener recycleViewListener;

    public FoodManagerListAdapter(Context context) {
        this.context = context;
    }

    public FoodManagerListAdapter(List<FoodInfo.Info> foodInfos, Context context) {
        this.foodInfos = foodInfos;
        this.context = context;
    }

    public void setHaveSubItem(boolean haveSubItem) {
        this.haveSubItem = haveSubItem;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener listener) {
        this.recycleViewListener = listener;
    }

    /**
     * Replaces the list reference without notifying, so callers must trigger a notify call
     * themselves for the rows to update.
     */
    public void setData(List<FoodInfo.Info> foodInfos) {
        this.foodInfos = foodInfos;
    }

    @Override
    public FoodManagerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_food_manage, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodManagerListAdapter.ViewHolder holder,
                                 final int position) {
        // Index and null errors during binding are logged through NearLogger, and the rest of that
        // row's binding is skipped instead of crashing the list.
        try {
            if (foodInfos.size() > position) {
                FoodInfo.Info info = foodInfos.get(position);
                // Appends "_320" to the head image URL before loading it; for example "a.jpg"
                // becomes "a.jpg_320".
                holder.dvFoodImg.setImageURI(Uri.parse(info.head_image + "_320"));
                holder.tvFoodDescription.setText(info.title);
                // The text is the currency symbol from MoneyUtil followed directly by the raw
                // price value, with no number formatting.
                String img = MoneyUtil.getCurrencySymbol(context) + info.price;
                holder.tvPrice.setText(img);
                // The item id is passed as the format argument of the shop_num string resource.
                holder.tvFoodId.setText(context.getString(R.string.shop_num, String.valueOf(info
                        .id)));
                holder.tvDeleteFood.setOnClickListener(v -> recycleViewListener.onDeleteClicked(position));
                holder.tvEditFood.setOnClickListener(v -> recycleViewListener.onEditClicked(position));
                // Every bind collapses the menu, so a recycled holder never shows a menu that was
                // opened for another item.
                holder.rlFoodItemMenu.setVisibility(View.GONE);
                holder.rlFoodListItem.setOnClickListener(v -> {
                    recycleViewListener.onItemClicked(position, holder.rlFoodListItem);
                    if (haveSubItem) {
                        // isShown is true only when the menu and all its ancestors are visible, so
                        // the tap opens a closed menu and closes an open one.
                        if (holder.rlFoodItemMenu.isShown()) {
                            holder.rlFoodItemMenu.setVisibility(View.GONE);
                        } else {
                            holder.rlFoodItemMenu.setVisibility(View.VISIBLE);
                        }
                    }
                });
                if (haveSubItem) {
                    holder.ivMoreBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.ivMoreBtn.setVisibility(View.GONE);
                }
            }
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            NearLogger.log(e);
        }
    }

    @Override
    public int getItemCount() {
        return foodInfos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.rl_food_list_item)
        RelativeLayout rlFoodListItem;
        @InjectView(R.id.dv_food_img)
        SimpleDraweeView dvFoodImg;
        @InjectView(R.id.tv_food_description)
        TextView tvFoodDescription;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_food_id)
        TextView tvFoodId;
        @InjectView(R.id.tv_edit_food)
        TextView tvEditFood;
        @InjectView(R.id.tv_delete_food)
        TextView tvDeleteFood;
        @InjectView(R.id.rl_food_item_menu)
        RelativeLayout rlFoodItemMenu;
        @InjectView(R.id.iv_more_btn)
        ImageView ivMoreBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Every callback receives the position captured at bind time; onItemClicked also receives the
     * tapped row layout.
     */
    public interface OnRecycleViewListener {
        void onItemClicked(int position, View view);

        void onEditClicked(int position);

        void onDeleteClicked(int position);
    }
}
