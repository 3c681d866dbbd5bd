/*
 * Shows a merchant's trades in a RecyclerView, one row per trade, under sticky group headers that
 * carry a date, a trade count and totals. Rows and headers both index the same trades list, which
 * initData replaces. A row belongs to the group named by its trade's header id, and comparing the
 * ids of neighbouring rows decides where a group ends. Binding a row chooses active or canceled
 * styling, then applies shared state: the fragment's pre-order id for the new-trade dot and a
 * stored flag that limits the prepay dialog. Clicks on a row or its avatar go to the registered
 * OnItemClickListener with the row's adapter position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.NewTradeModel;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeListFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the row holders and, through StickyHeaderAdapter, the header holders. The header
 * methods receive row positions and look them up in the same trades list.
 */
public class TradeListAdapter extends RecyclerView.Adapter<TradeListAdapter.ViewHolder> implements
        StickyHeaderAdapter<TradeListAdapter.HeaderViewHolder> {

    /**
     * Starts empty and is replaced whole by initData. getItemCount and getHeaderId treat a null
     * list as empty.
     */
    private List<NewTradeModel> trades = new ArrayList<>();
    private boolean showNewPoint;
    private LayoutInflater inflater;
    private TradeListFragment fragment;
    private OnItemClickListener listener;
    /**
     * Pixel inset from R.dimen.spacing_s15, truncated to int. It is applied to a row's divider
     * when the next row is in the same group.
     */
    private int dividerMargin;
    /**
     * grayFilter removes all saturation from a canceled trade's avatar. normalFilter is the
     * identity, which restores an active avatar on a recycled holder.
     */
    private ColorMatrixColorFilter grayFilter, normalFilter;
    private Context context;
    private SpManager spManager;

    public TradeListAdapter(Context context, TradeListFragment fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
        dividerMargin = (int) context.getResources().getDimension(R.dimen.spacing_s15);
        this.context = context;
        spManager = SpManager.getInstance(context);

        //设置灰度处理滤镜
        ColorMatrix colorMatrix = new ColorMatrix();
        // One matrix serves both filters: each ColorMatrixColorFilter keeps the values it was
        // built with, so setting saturation back to 1 afterwards leaves grayFilter gray.
        colorMatrix.setSaturation(0f);  //设置饱和度
        grayFilter = new ColorMatrixColorFilter(colorMatrix);
        colorMatrix.setSaturation(1f);
        normalFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    public void setOnChildItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化数据（交易集合，是否显示新订单的点）
     *
     * @param mtrades
     * @param showNewPoint
     */
    public void initData(List<NewTradeModel> mtrades, boolean showNewPoint) {
        // Only the list reference and the flag are swapped; nothing here notifies the RecyclerView
        // of the change.
        this.showNewPoint = showNewPoint;
        this.trades = mtrades;
    }

    @Override
    public long getHeaderId(int position) {
        // Positions past the end, and a null list, fall back to id 0. Example: with header ids [5,
        // 5, 7], position 1 returns 5 and position 3 returns 0.
        if (this.trades != null && this.trades.size() > position) {
            return trades.get(position).getHeaderId();
        }
        return 0;

    }

    /**
     * Returns null outside the list, and bindHeader then hides the totals.
     */
    private TradeListEntity.StatItem getStatItem2(int position) {
        if (this.trades != null && this.trades.size() > position) {
            return trades.get(position).getStatItem();
        }
        return null;

    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_tradelist_group, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        bindHeader(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so inflating with attachToRoot false only uses the
        // parent for layout params.
        View view = inflater.inflate(R.layout.viewholder_tradelist_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is read from the holder and captured as final, so both click lambdas report
        // the position this row had when it was bound.
        final int adapterPosition = holder.getAdapterPosition();
        if (trades.size() >adapterPosition) {
            NewTradeModel currentTrade = trades.get(adapterPosition);
            if (trades != null && currentTrade != null) {
                // Both branches call bindTradeDetails, which sets tvConfirmCode visibility from
                // the business code. The isShowStaticCode check below runs afterwards and has the
                // final say.
                if (currentTrade.isTradeCanceled()) {
                    bindCanceledTrade(currentTrade, holder);
                } else {
                    bindActiveTrade(currentTrade, holder);
                }

                // 判断该交易是否需要展示验证码
                if (currentTrade.isShowStaticCode()) {
                    holder.tvConfirmCode.setVisibility(View.VISIBLE);
                } else {
                    holder.tvConfirmCode.setVisibility(View.GONE);
                }

                holder.ivPayTypeLogo.setImageURI(currentTrade.getPayTypeLogo());
                // 显示小红点
                if (showNewPoint && !TextUtils.isEmpty(fragment.getPreOrderId()) &&
                        !fragment.getPreOrderId().equals(currentTrade.getTradeCode())) {
                    // The dot shows only when dots are enabled, the fragment holds a non-empty
                    // pre-order id, and this trade's code differs from that id.
                    holder.ivNewPoint.setVisibility(View.VISIBLE);
                } else {
                    // Every other case clears the fragment's id, so rows bound later show no dot
                    // until it is set again. Example: with id "A" and rows B, C, A bound in order,
                    // B and C get dots, A clears the id, and rows bound after A get none. When
                    // dots are disabled, every bind clears it.
                    holder.ivNewPoint.setVisibility(View.GONE);
                    fragment.setPreOrderId("");
                }

                // 预付交易提示
                if (currentTrade.isPrepay() && !spManager.getBoolean("boolean_show_prepay_trade", false)) {
                    // The flag is saved right after the dialog call, so the dialog appears for the
                    // first prepay trade bound and not again while the flag stays true.
                    listener.showPrepayDialog();
                    spManager.save("boolean_show_prepay_trade", true);
                }

                // With no user icon, the pay-type logo takes the avatar's place and the small logo
                // is hidden. With an icon, the small logo is shown again, which a recycled holder
                // needs.
                if (currentTrade.getUserIcon() == null) {
                    holder.sdvUserIcon.setImageURI(currentTrade.getPayTypeLogo());
                    holder.ivPayTypeLogo.setVisibility(View.GONE);
                } else {
                    holder.ivPayTypeLogo.setVisibility(View.VISIBLE);
                    holder.sdvUserIcon.setImageURI(currentTrade.getUserIcon());
                }

                // The listener is replaced on every bind, and the statistic event is recorded only
                // when a click listener is registered.
                holder.sdvUserIcon.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.clickUserIcon(adapterPosition);
                        NearStatistic.onSdkEvent(context,"ORDERLIST_AVATAR_COUNT");
                    }
                });

                holder.tvUserName.setText(currentTrade.getUserName());
            }

            // Set outside the null check on the trade, so every in-range row reports content
            // clicks.
            holder.vContent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChildClick(adapterPosition, v);
                }
            });

            // A row whose next neighbour has a different header id ends its group: its divider
            // runs full width and the blank spacer shows. Other rows, including the last row of
            // the list, get an inset divider and no spacer. Example: ids [1, 1, 2] give an inset
            // divider at 0, a full divider with spacer at 1, and an inset divider at 2.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.vDivider
                    .getLayoutParams();
            if (getItemCount() > adapterPosition + 1 &&
                    getHeaderId(adapterPosition) != getHeaderId(adapterPosition + 1)) {
                params.leftMargin = 0;
                holder.vDivider.setLayoutParams(params);

                // 设置 item 之间的空白
                holder.vBlank.setVisibility(View.VISIBLE);
            } else {
                params.leftMargin = dividerMargin;
                holder.vDivider.setLayoutParams(params);
                holder.vBlank.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return trades != null ? trades.size() : 0;
    }

    /**
     * Undoes every property that bindCanceledTrade changes: it enables the texts, hides the status
     * label and restores the avatar's colors. A holder recycled from a canceled trade therefore
     * keeps no canceled styling.
     */
    private void bindActiveTrade(NewTradeModel trade, ViewHolder holder) {
        bindTradeDetails(trade, holder);

        holder.tvConfirmCode.setEnabled(true);
        holder.tvPayTypeName.setEnabled(true);
        holder.tvTime.setEnabled(true);
        holder.tvDealMoney.setEnabled(true);
        holder.tvStatus.setVisibility(View.GONE);
        holder.tvOrderMoney.setEnabled(true);
        holder.tvPrepayDes.setEnabled(true);
        holder.tvUserName.setEnabled(true);
        holder.sdvUserIcon.setColorFilter(normalFilter);
    }


    /**
     * Disables the texts, shows the cancel status and grays the avatar. Whether tvConfirmCode is
     * visible is still decided by the caller afterwards.
     */
    private void bindCanceledTrade(NewTradeModel trade, ViewHolder holder) {
        bindTradeDetails(trade, holder);

        holder.tvConfirmCode.setEnabled(false);
        holder.tvPayTypeName.setEnabled(false);
        holder.tvTime.setEnabled(false);
        holder.tvDealMoney.setEnabled(false);
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.tvStatus.setText(context.getString(R.string.tradelist_cancel));
        holder.tvOrderMoney.setEnabled(false);
        holder.tvPrepayDes.setEnabled(false);
        holder.tvUserName.setEnabled(false);
        holder.sdvUserIcon.setColorFilter(grayFilter);
    }

    /**
     * Fills the content shared by active and canceled rows and returns the holder it was given.
     * Neither caller uses the return value.
     */
    @SuppressLint("SetTextI18n")
    @NonNull
    private ViewHolder bindTradeDetails(NewTradeModel trade, ViewHolder holder) {
        // 这两种业务码的交易显示预付说明
        if (TextUtils.equals("700000",trade.getBusinessCode()) || TextUtils.equals("700003",trade.getBusinessCode())) {
            // Business codes 700000 and 700003 show the prepay note in place of the pay-type name
            // and confirm code. Every other code shows those two and hides the note.
            holder.tvPrepayDes.setVisibility(View.VISIBLE);
            holder.tvPayTypeName.setVisibility(View.GONE);
            holder.tvConfirmCode.setVisibility(View.GONE);
        } else {
            holder.tvPrepayDes.setVisibility(View.GONE);
            holder.tvPayTypeName.setVisibility(View.VISIBLE);
            holder.tvConfirmCode.setVisibility(View.VISIBLE);
        }

        // The amount text is the currency symbol followed by the transaction amount converted from
        // its unit price.
        SpannableString spanString = new SpannableString(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(trade.getTxAmt(), context));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f); //前面货币符号
        // The 0.7 size span always covers characters 0 and 1 of the text, whatever the length of
        // the symbol.
        spanString.setSpan(relativeSizeSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvDealMoney.setText(spanString);
        holder.tvTime.setText(trade.getOrderTime());
        holder.tvConfirmCode.setText(trade.getStaticCode());
        holder.tvPayTypeName.setText(trade.getDescription());
        // When the prepay amount equals the transaction amount there is no second price. Otherwise
        // the prepay amount is shown struck through.
        if (trade.getPrepayAmt() == trade.getTxAmt()) {
            holder.tvOrderMoney.setVisibility(View.GONE);
        } else {
            holder.tvOrderMoney.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's whole flag set with strike-through plus anti-alias.
            holder.tvOrderMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            SpannableString spanOrderMoney = new SpannableString(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(trade.getPrepayAmt(), context));
            holder.tvOrderMoney.setText(spanOrderMoney);
        }

        if (trade.getTags() != null && !trade.getTags().isEmpty()) {
            // Cleared first because holders are recycled; without this, tags from earlier trades
            // would pile up in the container.
            holder.llTradeListOrderCheapInfo.removeAllViews();
            holder.llTradeListOrderCheapInfo.setVisibility(View.VISIBLE);
            for (TradeListEntity.Tag tag : trade.getTags()) {
                TextView t = new TextView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each tag is a new TextView with 4dp of horizontal padding, converted to pixels
                // for this screen.
                t.setPadding(ScreenUtil.dip2px(context, 4), 0, ScreenUtil.dip2px(context, 4), 0);
                lp.topMargin = ScreenUtil.dip2px(context, 5);
                lp.rightMargin = ScreenUtil.dip2px(context, 5);
                t.setText(tag.getText());
                t.setBackgroundResource(R.drawable.selector_shape_orange_corner_edge);
                // Tags of canceled trades are disabled and gray. Tags of active trades take their
                // own color through parseColor.
                if (trade.isTradeCanceled()) {
                    t.setEnabled(false);
                    t.setTextColor(context.getResources().getColor(R.color.palette_gray_athens));
                } else {
                    t.setEnabled(true);
                    t.setTextColor(parseColor(tag.getColor()));
                }
                holder.llTradeListOrderCheapInfo.addView(t);
            }
        } else {
            holder.llTradeListOrderCheapInfo.setVisibility(View.GONE);
        }

        // With tags, the name has no vertical margins. Without tags, it gets 5dp above and 10dp
        // below.
        if (trade.getTags() != null && !trade.getTags().isEmpty()) { //根据有无标签调整付款姓名的位置
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tvUserName.getLayoutParams();
            params.topMargin = 0;
            params.bottomMargin = 0;
            holder.tvUserName.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tvUserName.getLayoutParams();
            params.topMargin = ScreenUtil.dip2px(context, 5);
            params.bottomMargin = ScreenUtil.dip2px(context, 10);
            holder.tvUserName.setLayoutParams(params);
        }
        return holder;
    }

    /**
     * Header text comes from the stat item of the row at this position. With no item, the count
     * and amounts are hidden and the date text is left as it was. The income block is made visible
     * in both cases.
     */
    private void bindHeader(HeaderViewHolder holder, int position) {
        TradeListEntity.StatItem statItem = getStatItem2(position);
        if (statItem != null) {
            holder.tvDateStr.setText(TradeUtil.getTradeListGroupDate(context, statItem.getDate()));
            // Built as HTML from the total label, the count wrapped in orange color markup, and
            // the unit label. Html.fromHtml turns the markup into styled text.
            String todayTip = context.getString(R.string.total)
                    + FormatUtil.formatColorHtml(context, String.valueOf(statItem.getTotalNum()), R.color.palette_orange)
                    + context.getString(R.string.common_bi);
            holder.todayDealCount.setText(Html.fromHtml(todayTip));
            SpannableString spanString = new SpannableString(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(statItem.getTotalAmt(), context));
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f); //前面货币符号
            // The same two-character shrink as in rows.
            spanString.setSpan(relativeSizeSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvDealMoney.setText(spanString); //设置交易金额

            // The order total is shown struck through only when it differs from the paid total.
            if (statItem.getOrderAmt() == statItem.getTotalAmt()) {
                holder.tvOrderMoney.setVisibility(View.GONE);
            } else {
                holder.tvOrderMoney.setVisibility(View.VISIBLE);
                SpannableString spanOrderMoney = new SpannableString(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(statItem.getOrderAmt(), context));
                holder.tvOrderMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.tvOrderMoney.setText(spanOrderMoney);
            }
        } else {
            holder.todayDealCount.setVisibility(View.GONE);
            holder.tvDealMoney.setVisibility(View.GONE);
            holder.tvOrderMoney.setVisibility(View.GONE);
        }
        holder.rlTodayIncome.setVisibility(View.VISIBLE);
    }

    /**
     * "primary" maps to the app's primary color; any other text is parsed as a color string, and
     * on failure the primary color is used. A null value also falls back to the primary color.
     */
    private int parseColor(String colorHex) {
        int color;
        // Switching on a null String throws NullPointerException, so null is mapped to "" and
        // reaches the default branch.
        switch (colorHex == null ? "" : colorHex) {
            case "primary":
                color = context.getResources().getColor(R.color.primary);
                break;
            default:
                try {
                    color = Color.parseColor(colorHex);
                } catch (Exception e) {
                    color = context.getResources().getColor(R.color.primary);
                }
                break;
        }

        return color;
    }

    /**
     * The positions passed in are adapter positions captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onChildClick(int position, View v);

        void showPrepayDialog();

        void clickUserIcon(int position);
    }

    /**
     * The fields are package-private and filled by ButterKnife.inject in the constructor, so all
     * of them are set before any bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_pay_type_logo)
        SimpleDraweeView ivPayTypeLogo;

        @InjectView(R.id.tv_pay_type_name)
        TextView tvPayTypeName;

        @InjectView(R.id.tv_time)
        TextView tvTime;

        @InjectView(R.id.tv_deal_money)
        TextView tvDealMoney;

        @InjectView(R.id.tv_order_money)
        TextView tvOrderMoney;

        @InjectView(R.id.tv_status)
        TextView tvStatus;

        @InjectView(R.id.ll_trade_list_order_cheap_info)
        LinearLayout llTradeListOrderCheapInfo;

        @InjectView(R.id.v_divider)
        View vDivider;

        @InjectView(R.id.record_v_blank)
        View vBlank;

        @InjectView(R.id.record_v_content)
        View vContent;

        @InjectView(R.id.iv_pay_point)
        ImageView ivNewPoint;

        @InjectView(R.id.trade_sdv_icon)
        SimpleDraweeView sdvUserIcon;

        @InjectView(R.id.trade_tv_name)
        TextView tvUserName;

        @InjectView(R.id.trade_tv_confirm_code)
        TextView tvConfirmCode;

        @InjectView(R.id.tv_prepay_des)
        TextView tvPrepayDes;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holds the group header's date, count, amount, order-amount and income-block views, injected
     * the same way as the row holder.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_deal_money)
        TextView tvDealMoney;

        @InjectView(R.id.tv_dateStr)
        TextView tvDateStr;

        @InjectView(R.id.today_deal_count)
        TextView todayDealCount;

        @InjectView(R.id.rl_today_income)
        RelativeLayout rlTodayIncome;

        @InjectView(R.id.tv_order_money)
        TextView tvOrderMoney;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
