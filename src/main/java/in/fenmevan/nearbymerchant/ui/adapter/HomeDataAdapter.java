/*
 * Shows home cards and picks an activity card view or a census card view for each item from its
 * card type string. getItemViewType maps the string to a view type, and onCreateViewHolder builds
 * the matching custom view in code. onBindViewHolder pushes the model into that view and sizes the
 * row: cardWidth wide when there are several cards, full parent width when there is only one. Taps
 * are reported to OnItemClickListener by adapter position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.model.home.HomeActDataCardModelModel;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.widget.HomeActDataCardView;
import in.fenmevan.nearbymerchant.widget.HomeDataCardView;

import java.util.List;

public class HomeDataAdapter extends RecyclerView.Adapter {

    /**
     * The values of these two view types only need to differ from each other and from -1.
     */
    private static final int VIEW_TYPE_CENSUS = 1;

    private static final int VIEW_TYPE_ACTIVITY = 0;

    private Context context;

    private OnItemClickListener itemClickListener;

    private List<HomeDataCardModel> cardModels;

    private int screenWidth;

    private int cardWidth;

    public HomeDataAdapter(Context context) {
        super();
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
        // Cards take 85% of the screen width; for example, a 1080 px wide screen gives a cardWidth
        // of 918.
        cardWidth = (int) (screenWidth * 0.85f);
    }

    public void setData(List<HomeDataCardModel> datas) {
        cardModels = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends newData to the end of cardModels but announces newData.size() insertions starting at
     * pos, so pos should equal the old size for the two to agree. For example, with 3 cards and 2
     * new ones, pos is 3 and items 3 and 4 are inserted. Nothing happens if either list is null,
     * including before setData.
     */
    public void insertData(List<HomeDataCardModel> newData, int pos) {
        if (cardModels != null && newData != null) {
            cardModels.addAll(newData);
            notifyItemRangeInserted(pos, newData.size());
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("HomeDataAdapter", "onCreateViewHolder: viewType = " + viewType);
        // Any unknown view type, including -1 from getItemViewType, gets an empty placeholder holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ACTIVITY:
                HomeActDataCardView actView = new HomeActDataCardView(context);
                holder = new HomeActDataCardViewHolder(actView);
                break;
            case VIEW_TYPE_CENSUS:
                HomeDataCardView cardView = new HomeDataCardView(context);
                holder = new HomeDataCardViewHolder(cardView);
                break;
            default:
                holder = new RecyclerView.ViewHolder(new View(context)) {
                };
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // The model is read at getAdapterPosition rather than at position, and the click
            // listener captures that same value.
            final int viewHolderPos = holder.getAdapterPosition();
            Log.d("HomeDataAdapter", "onBindViewHolder: position = " + position);
            if (position < getItemCount()) {
                if (holder instanceof HomeActDataCardViewHolder) {
                    // The cast relies on every card of type "actv" being a
                    // HomeActDataCardModelModel instance.
                    HomeActDataCardModelModel model =
                            (HomeActDataCardModelModel) cardModels.get(viewHolderPos);
                    ((HomeActDataCardViewHolder) holder).actCardView.setData(model);
                } else if (holder instanceof HomeDataCardViewHolder) {
                    HomeDataCardModel model = cardModels.get(viewHolderPos);
                    ((HomeDataCardViewHolder) holder).cardView.setData(model);
                }
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(viewHolderPos);
                    }
                });
                // For example, with 3 cards each row is cardWidth wide, while a single card fills
                // its parent.
                if (getItemCount() > 1) {
                    holder.itemView.setLayoutParams(
                            new RecyclerView.LayoutParams(this.cardWidth,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    holder.itemView.setLayoutParams(
                            new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero cards.
        return cardModels == null ? 0 : cardModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 when the position is out of range or the type string is neither "actv" nor
        // "census".
        int viewType = -1;
        if (getItemCount() > 0 && position < cardModels.size()) {
            // A switch on a String throws NullPointerException if getCardType returns null, so
            // every model needs a type.
            switch (cardModels.get(position).getCardType()) {
                case "actv":
                    viewType = VIEW_TYPE_ACTIVITY;
                    break;
                case "census":
                    viewType = VIEW_TYPE_CENSUS;
                    break;
                default:
                    break;
            }
        }
        return viewType;
    }

    /**
     * The card view itself is the itemView, and it is kept here with its specific type so that
     * bind can call setData on it.
     */
    class HomeActDataCardViewHolder extends RecyclerView.ViewHolder {

        HomeActDataCardView actCardView;

        HomeActDataCardViewHolder(View itemView) {
            super(itemView);
            actCardView = (HomeActDataCardView) itemView;
        }
    }

    class HomeDataCardViewHolder extends RecyclerView.ViewHolder {

        HomeDataCardView cardView;

        HomeDataCardViewHolder(View view) {
            super(view);
            cardView = (HomeDataCardView) view;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
