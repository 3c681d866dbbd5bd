/*
 * Shows pages of members in a RecyclerView, each row with avatar, nickname, spend figures, an
 * optional real-name mark and a strip of tag icons. setData replaces the whole list and the
 * tag-name-to-icon map, and renderMore appends a later page with a range insert so existing rows
 * are not rebound. Rows are filled in onBindViewHolder, which looks each tag up in the map from
 * the last setData and reports clicks to the listener by position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {
    private Context context;
    private MemberListClickListener clickListener;

    /**
     * Owned by the adapter and never null; callers' lists are copied in, so they can change
     * afterwards without affecting what is shown.
     */
    private List<MemberModel> models;
    /**
     * Maps a tag name to its icon URI; set only by setData, so setData must come before any row
     * with tags is bound.
     */
    private Map<String, String> tagIcons;

    private int renderOffset = 0;

    public MemberListAdapter(Context context) {
        this.context = context;
        models = new ArrayList<MemberModel>();
    }

    public void setData(List<MemberModel> data, Map<String, String> tagIcons) {
        this.tagIcons = tagIcons;
        renderOffset = 0;
        models.clear();
        models.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows: with 20 shown and a page of 10, renderOffset becomes 20 and
     * rows 20 to 29 are reported as inserted.
     */
    public void renderMore(List<MemberModel> data) {
        renderOffset = models.size();
        models.addAll(data);
        notifyItemRangeInserted(renderOffset, data.size());
    }

    public void setItemClickListener(MemberListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MemberListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.viewholder_member_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MemberListAdapter.ViewHolder holder, final int position) {
        if (models.size() > position) {
            MemberModel model = models.get(position);
            holder.memberAvatar.setImageURI(model.getMemberUri());
            holder.tvMemberNickname.setText(model.getMemberNickName());
            holder.tvMemberConsumeMoney.setText(model.getTotalConsumeMoneyDes());
            holder.tvMemberConsumeCount.setText(model.getTotalConsumeCountDes());

            Drawable realName = null;
            if (model.isRealName()) {
                realName = ResourceUtil.getDrawable(context.getResources(), R.drawable
                        .ic_real_name);
            }

            if (realName != null) {
                // setCompoundDrawables draws a drawable within its bounds, so they are set to its
                // minimum size first; the else branch clears the mark left by a recycled row.
                realName.setBounds(0, 0, realName.getMinimumWidth(), realName
                        .getMinimumHeight());
                holder.tvMemberNickname.setCompoundDrawables(null, null, realName, null);
            } else {
                holder.tvMemberNickname.setCompoundDrawables(null, null, null, null);
            }

            // Holders are reused, so old tag icons are removed before this member's are added.
            holder.llMemberFlagIcon.removeAllViews();
            List<String> tags = model.getBenefitTags();
            if (tags != null && tags.size() > 0) {
                // Each icon is a 15dp square with a 5dp gap before it; tags with no entry or an
                // empty URI in the map are skipped.
                int width = ScreenUtil.dip2px(context, 15);
                int marginLeft = ScreenUtil.dip2px(context, 5);
                for (String tagName : tags) {
                    String tagUri = tagIcons.get(tagName);
                    if (!TextUtils.isEmpty(tagUri)) {
                        SimpleDraweeView img = new SimpleDraweeView(context);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                        lp.leftMargin = marginLeft;
                        img.setLayoutParams(lp);
                        img.setImageURI(tagUri);
                        holder.llMemberFlagIcon.addView(img);
                    }
                }
            }

            // The listener reports the position captured at bind time; renderMore only appends, so
            // earlier rows keep their positions.
            holder.rlRoot.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClickItem(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public interface MemberListClickListener {
        void onClickItem(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.rl_root)
        RelativeLayout rlRoot;

        @InjectView(R.id.member_avatar)
        SimpleDraweeView memberAvatar;

        @InjectView(R.id.tv_member_nickname)
        TextView tvMemberNickname;

        @InjectView(R.id.tv_member_consume_money)
        TextView tvMemberConsumeMoney;

        @InjectView(R.id.tv_member_consume_count)
        TextView tvMemberConsumeCount;

        @InjectView(R.id.ll_member_flag_ic)
        LinearLayout llMemberFlagIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
