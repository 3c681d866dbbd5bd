/*
 * Adapter for a RecyclerView list of shops that shows each shop's logo, name, login account, audit
 * status and an optional error reason. setData replaces the list, and onBindViewHolder fills a row
 * from the shop at the holder's adapter position. applyAuditStatusStyle then colors the status
 * label by its code. A tap on a row's card reports that position to the OnItemClickListener set
 * through setClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {

    private Context context;
    private List<ShopModel> shops;
    /**
     * Optional; while it is null, taps on a card are ignored.
     */
    private OnItemClickListener clickListener;

    public ShopListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ShopModel> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    /**
     * Receives the adapter position that the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onClickItem(int pos);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_shop_list_item, parent, false);
        ViewHolder viewHolder =  new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row is filled from the holder's adapter position rather than the position argument.
        // The guard returns early, leaving the row unchanged, when there is no list or when that
        // index is negative or past the end of the list.
        int pos = holder.getAdapterPosition();
        if (shops == null || shops.size() <= pos || pos < 0) {
            return;
        }
        ShopModel shop = shops.get(pos);
        Uri shopLogoUri = shop.getShopLogoUri();
        // With a null logo URI the image is cleared, so a recycled row does not keep an old logo.
        if (shopLogoUri != null) {
            holder.sdvShopLogo.setImageURI(shopLogoUri);
        } else {
            holder.sdvShopLogo.setImageURI((Uri) null);
        }
        holder.tvShopName.setText(shop.getShopName());
        // The account is formatted into a string resource that takes it as its argument.
        holder.tvLoginAccount.setText(context.getString(R.string.shop_manager_shop_account_colon, shop.getShopAccount()));

        holder.tvStatus.setText(shop.getAuditStatusDesc());
        // The label is styled after its text is set; for an unknown code it is hidden, text and
        // all.
        applyAuditStatusStyle(holder.tvStatus, shop.getAuditStatus());

        // The reason view is shown only for a non-empty reason and hidden otherwise, so a recycled
        // row never keeps an earlier shop's reason.
        if (!TextUtils.isEmpty(shop.getErrorReason())) {
            holder.tvReason.setVisibility(View.VISIBLE);
            holder.tvReason.setText(shop.getErrorReason());
        } else {
            holder.tvReason.setVisibility(View.GONE);
        }

        // pos is captured at bind time, so the listener reports the index the row held when it was
        // last bound.
        holder.cardView.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onClickItem(pos);
        });
    }

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.sdv_shop_logo)
        SimpleDraweeView sdvShopLogo;
        @InjectView(R.id.tv_shop_name)
        TextView tvShopName;
        @InjectView(R.id.tv_login_account)
        TextView tvLoginAccount;
        @InjectView(R.id.tv_status)
        TextView tvStatus;
        @InjectView(R.id.tv_reason)
        TextView tvReason;
        @InjectView(R.id.cv_root)
        CardView cardView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }


    }


    /**
     * Maps the audit status codes "1", "2" and "3" to a color and a background. Any other code
     * hides the view; the view is made visible first, so a recycled row shows a known status. A
     * null status throws NullPointerException, since a switch on a String dereferences it.
     */
    private void applyAuditStatusStyle(TextView textView, String auditStatus) {
        textView.setVisibility(View.VISIBLE);
        switch (auditStatus) {
            case "3":
                textView.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_red));
                textView.setBackgroundResource(R.drawable.shape_red_corner_edge);
                break;
            case "1":
                textView.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_orange));
                textView.setBackgroundResource(R.drawable.shape_orange_corner_edge);
                break;
            case "2":
                textView.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_71D321));
                textView.setBackgroundResource(R.drawable.shape_71d321_corner_edge);
                break;
            default:
                textView.setVisibility(View.GONE);
                break;
        }
    }
}
