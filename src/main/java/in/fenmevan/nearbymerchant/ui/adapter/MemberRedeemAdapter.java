/*
 * Shows redeemed-member rows in a RecyclerView from a list of MemberRedeemModel set through
 * setViewModels, which replaces the reference and redraws every row. onBindViewHolder fills in the
 * nickname with a sex icon, the total points and the exchange count as colored bold HTML inside
 * string resources, the current points and the avatar. Until models is set the item count is zero,
 * so no row is bound against a null list.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;

import java.util.List;

public class MemberRedeemAdapter extends RecyclerView.Adapter<MemberRedeemAdapter.ViewHolder> {

    private List<MemberRedeemModel> models;
    private Context context;
    private OnRecycleViewListener listener;

    public MemberRedeemAdapter(Context context) {
        this.context = context;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_redeem, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position <= getItemCount()) {
            MemberRedeemModel model = models.get(position);

            // An empty nickname is written as empty text, so a reused holder does not keep the
            // previous member's name.
            if (!TextUtils.isEmpty(model.getNickname())) {
                holder.tvNickname.setText(model.getNickname());
            } else {
                holder.tvNickname.setText("");
            }

            // Sex values 1 and 2 pick the boy and girl icons drawn to the right of the nickname;
            // any other value removes the compound drawables, so a recycled row drops a stale
            // icon.
            if (model.getSex() == 1) { //男
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_boy);
                if (drawable != null) {
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tvNickname.setCompoundDrawables(null, null, drawable, null);
                }
            } else if (model.getSex() == 2) { //女
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_girl);
                if (drawable != null) {
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tvNickname.setCompoundDrawables(null, null, drawable, null);
                }
            } else {
                holder.tvNickname.setCompoundDrawables(null, null, null, null);
            }

            // The total point value is wrapped in color and then bold HTML by FormatUtil,
            // substituted into member_total_point, and parsed by Html.fromHtml so the markup
            // renders as styled text.
            holder.tvTotalPoint.setText(Html.fromHtml(String.format(context.
                            getString(R.string.member_total_point),
                    FormatUtil.formatBoldHtml(FormatUtil.formatColorHtml(context,
                            model.getTotalPoint(), R.color.palette_purple_royal)))));

            // The exchange count gets the same styling inside member_exchange_num.
            holder.tvExchangeNum.setText(Html.fromHtml(String.format(context.
                            getString(R.string.member_exchange_num),
                    FormatUtil.formatBoldHtml(FormatUtil.formatColorHtml(context,
                            model.getExchangeNum(), R.color.palette_purple_royal)))));

            holder.tvCurPoint.setText(model.getCurPoint());

            // Both branches hand the avatar view a URI, so a reused holder always has its image
            // source replaced.
            if (!TextUtils.isEmpty(model.getAvatar())) {
                holder.userAvator.setImageURI(Uri.parse(model.getAvatar()));
            } else {
                holder.userAvator.setImageURI(Uri.parse(""));
            }
        }
    }

    /**
     * Keeps the caller's list by reference and requests a full rebind; later edits to that list
     * appear only after another notify call.
     */
    public void setViewModels(List<MemberRedeemModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public interface OnRecycleViewListener {
        void onItemClicked(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_curr_point)
        TextView tvCurPoint;

        @InjectView(R.id.user_avator)
        SimpleDraweeView userAvator;

        @InjectView(R.id.tv_nickname)
        TextView tvNickname;

        @InjectView(R.id.tv_total_point)
        TextView tvTotalPoint;

        @InjectView(R.id.tv_exchange_num)
        TextView tvExchangeNum;

        @InjectView(R.id.root_view)
        View rootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
