/*
 * Supplies a RecyclerView with member exchange records grouped under sticky headers, all read from
 * one viewModels list. getHeaderId gives each position its group key; the StickyHeaderAdapter
 * methods inflate a header and fill it through setHeaderData from that record's group model, while
 * onBindViewHolder fills the row from its customer info. Comparing the header ids of neighbouring
 * positions also decides how each row's divider and trailing blank look. Nothing is shown until
 * setViewModels supplies a list, since getItemCount counts a null list as 0.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;

import java.util.List;

public class MemberExchangeAdapter extends RecyclerView.Adapter<MemberExchangeAdapter.ViewHolder>
        implements StickyHeaderAdapter<MemberExchangeAdapter.HeaderViewHolder> {

    private Context context;
    private List<MemberExchangeModel> viewModels;
    private OnRecycleViewListener recycleViewListener;
    /**
     * Left inset in pixels for dividers between rows of the same group, read once in the
     * constructor.
     */
    private int dividerMargin;

    /**
     * Returns 0 for a null or empty list; otherwise position must lie inside the list or get
     * throws.
     */
    @Override
    public long getHeaderId(int position) {
        if (viewModels != null && viewModels.size() > 0) {
            return viewModels.get(position).getHeaderId();
        } else {
            return 0;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.viewholder_member_exchange_group, parent, false);
        return new HeaderViewHolder(root);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {
        setHeaderData(headerViewHolder,position);
    }

    /**
     * Does nothing while the list is null or empty; otherwise reads the group model stored on the
     * record at position.
     */
    public void setHeaderData(HeaderViewHolder headerViewHolder, int position) {
        if (viewModels == null || viewModels.size() == 0) {
            return;
        }
        MemberExchangeModel.MemberExchangeGroupModel groupViewModel = viewModels.get(position).getGroupViewModel();
        if (groupViewModel != null) {
            // The visible branch restores rlTodayIncome and todayDealCount, since the else branch
            // hides todayDealCount on a header that may be recycled for later groups.
            headerViewHolder.rlTodayIncome.setVisibility(View.VISIBLE);
            headerViewHolder.todayDealCount.setVisibility(View.VISIBLE);
            headerViewHolder.tvDateStr.setText(groupViewModel.getDate());
            // The group total is wrapped in purple color markup and then bold markup, substituted
            // into the member_total_exchange_num string, and the result is parsed by Html.fromHtml
            // so the markup renders as styling.
            String content = String.format(context.getString(R.string.member_total_exchange_num),
                    FormatUtil.formatBoldHtml(FormatUtil.formatColorHtml(context,groupViewModel.getTotal(), R
                            .color.palette_royal_purple)));

            headerViewHolder.todayDealCount.setText(Html.fromHtml(content));
        } else {
            // Without a group model only the count line is hidden; the date text and income layout
            // keep whatever they last showed.
            headerViewHolder.todayDealCount.setVisibility(View.GONE);
        }
    }

    public interface OnRecycleViewListener {
        public void onItemClicked(int position);
    }

    public void setOnRecycleViewListener(OnRecycleViewListener recycleViewListener) {
        this.recycleViewListener = recycleViewListener;
    }

    public MemberExchangeAdapter(Context context) {
        this.context = context;
        // getDimension returns pixels as a float; the cast truncates the fraction.
        dividerMargin = (int) context.getResources().getDimension(R.dimen.spacing_s15);
    }

    @Override
    public MemberExchangeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(context).inflate(R.layout.viewholder_member_exchange, null);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final MemberExchangeAdapter.ViewHolder viewHolder, final int position) {
        if (position > getItemCount()) {
            viewHolder.rootView.setVisibility(View.GONE);
        } else {
            MemberExchangeModel viewModel = viewModels.get(position);
            // A null record, or one without customer info, hides the whole row instead of binding
            // it.
            if (viewModel != null && viewModel.getCustomerInfo() != null) {
                // Rows that had rootView set to GONE are made visible again in this branch, so a
                // recycled holder is shown.
                viewHolder.rootView.setVisibility(View.VISIBLE);
                viewHolder.tvExchangeTime.setVisibility(View.VISIBLE);
                MemberExchangeModel.CustomerInfoEntity customerInfoEntity = viewModel.getCustomerInfo();
                viewHolder.tvExchangeTime.setText(customerInfoEntity.getExchangeTime());

                viewHolder.tvRedeemCode.setText(customerInfoEntity.getCode());

                // Null or empty nicknames set empty text so a recycled holder does not keep the
                // previous member's name.
                if (!TextUtils.isEmpty(customerInfoEntity.getNickname())) {
                    viewHolder.tvNickname.setText(customerInfoEntity.getNickname());
                } else {
                    viewHolder.tvNickname.setText("");
                }

                // Sex code 1 shows the boy icon and 2 the girl icon; any other value hides the
                // icon.
                if (customerInfoEntity.getSex() == 1) {
                    viewHolder.ivGender.setVisibility(View.VISIBLE);
                    viewHolder.ivGender.setImageResource(R.drawable.ic_boy);
                } else if (customerInfoEntity.getSex() == 2) {
                    viewHolder.ivGender.setVisibility(View.VISIBLE);
                    viewHolder.ivGender.setImageResource(R.drawable.ic_girl);
                } else {
                    viewHolder.ivGender.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(customerInfoEntity.getAvatar())) {
                    viewHolder.userAvator.setImageURI(Uri.parse(customerInfoEntity.getAvatar()));
                } else {
                    viewHolder.userAvator.setImageURI(Uri.parse(""));
                }

                // The cast requires vDivider to sit in a LinearLayout; another parent type would
                // throw ClassCastException here. The same params object is changed and set back so
                // the new margin takes effect.
                LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) viewHolder.vDivider.getLayoutParams();
                // A row whose next row has a different header id is the last of its group: its
                // divider runs full width and vBlank is shown. Example with header ids A, A, B:
                // position 0 matches position 1, so it gets the dividerMargin inset and no blank;
                // position 1 differs from B, so full width plus blank; position 2 is last in the
                // list, so the count check fails and it gets the inset.
                if (getItemCount() > position + 1 && getHeaderId(position) != getHeaderId(position + 1)) {
                    lp.leftMargin = 0;
                    viewHolder.vDivider.setLayoutParams(lp);
                    viewHolder.vBlank.setVisibility(View.VISIBLE);
                } else {
                    lp.leftMargin = dividerMargin;
                    viewHolder.vDivider.setLayoutParams(lp);
                    viewHolder.vBlank.setVisibility(View.GONE);
                }
            } else {
                viewHolder.rootView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row; later changes to
     * that list need another notify.
     */
    public void setViewModels(List<MemberExchangeModel> viewModels) {
        this.viewModels = viewModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewModels == null ? 0 : viewModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_gender)
        ImageView ivGender;

        @InjectView(R.id.root_view)
        View rootView;

        @InjectView(R.id.record_v_blank)
        View vBlank;

        @InjectView(R.id.user_avator)
        SimpleDraweeView userAvator;

        @InjectView(R.id.tv_nickname)
        TextView tvNickname;

        @InjectView(R.id.tv_exchange_time)
        TextView tvExchangeTime;

        @InjectView(R.id.v_divider)
        View vDivider;

        @InjectView(R.id.tv_redeem_code)
        TextView tvRedeemCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_dateStr)
        TextView tvDateStr;

        @InjectView(R.id.today_deal_count)
        TextView todayDealCount;

        @InjectView(R.id.rl_today_income)
        RelativeLayout rlTodayIncome;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
