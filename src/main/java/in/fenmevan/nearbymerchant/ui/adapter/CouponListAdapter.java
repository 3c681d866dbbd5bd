/*
 * Shows a list of coupon activities in a RecyclerView, one row per CouponModel. setViewModels
 * replaces the list and refreshes every row; onBindViewHolder copies text and images from the
 * model into the row and picks a red style for coupon type "20" and orange for any other type.
 * Rows in progress show the totals, the two action buttons and an optional tip line; other rows
 * show only the used count. When setLoseCustomerCount has been given a count, that count replaces
 * each model's own expiry tip. Clicks are passed to an OnRecycleViewListener by row position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {
    /**
     * Read during binding, so it must be set before rows are bound for their click handlers to be
     * attached.
     */
    private OnRecycleViewListener listener;
    private Context                context;
    private List<CouponModel>      couponModels;
    /**
     * -1 marks "no count given"; any other value, including 0, makes in-progress rows show the
     * lost-customer tip instead of the model's expiry tip.
     */
    private int loseCustomerCount = -1;
    public CouponListAdapter(Context context) {
            this.context = context;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the value only; rows already on screen keep their old tip until they are bound again,
     * for example after setViewModels.
     */
    public void setLoseCustomerCount(int loseCustomerCount) {
        this.loseCustomerCount = loseCustomerCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, since the
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_coupon_manager, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getItemCount is 0 when the list is null, so this check also keeps a null list from being
        // read.
        if (position < getItemCount()) {
            CouponModel couponModel = couponModels.get(position);
            holder.tvCouponMoney.setText(couponModel.getCouponMoneySpan());
            holder.tvCouponName.setText(couponModel.getCouponName());
            // The used count goes into both tvUsedCouponCount and tvUsedCouponCount0; the
            // in-progress check below shows exactly one of the two.
            holder.tvUsedCouponCount.setText(couponModel.getUsedCouponCount());
            holder.tvUsedCouponCount0.setText(couponModel.getUsedCouponCount());
            holder.tvCouponActivityStartAndEndDate.setText(couponModel.getActivityDate());
            holder.tvReceivedCouponCount.setText(couponModel.getCouponReceiveCount());
            holder.tvCouponTotalCount.setText(couponModel.getCouponTotalCount());
            holder.rlCouponMoney.setBackgroundResource(couponModel.getCouponImgResId());
            // Visibility is set before the type styling, because the tag is only restyled when it
            // is visible.
            holder.tvBigMchtCreate.setVisibility(couponModel.isBigMerchantCreate() ? View.VISIBLE : View.GONE);
            //优惠券类型为"20"时用红色样式,否则用橙色样式
            if ("20".equals(couponModel.getCouponType())) {
                // Each branch sets the icon, name color and both button styles, so a recycled row
                // never keeps the colors of a coupon of the other type.
                holder.tvCouponCategory.setImageResource(R.drawable.ic_re_type1);
                holder.tvCouponName.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
                holder.btnCouponDownloadMaterial.setBackgroundResource(R.drawable.shape_hb_red_corner_edge);
                holder.btnCouponDownloadMaterial.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
                holder.btnCouponDataDetail.setBackgroundResource(R.drawable.shape_hb_red_corner_edge);
                holder.btnCouponDataDetail.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
                // A hidden tag keeps whatever style it had before; it is restyled the next time it
                // becomes visible.
                if(holder.tvBigMchtCreate.getVisibility() == View.VISIBLE){
                    holder.tvBigMchtCreate.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
                    holder.tvBigMchtCreate.setBackgroundResource(R.drawable.shape_corner_big_merchant_tag_consume);
                }
            } else {
                holder.tvCouponCategory.setImageResource(R.drawable.ic_re_type2);
                holder.tvCouponName.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
                holder.btnCouponDownloadMaterial.setBackgroundResource(R.drawable.shape_hb_orange_corner_edge);
                holder.btnCouponDownloadMaterial.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
                holder.btnCouponDataDetail.setBackgroundResource(R.drawable.shape_hb_orange_corner_edge);
                holder.btnCouponDataDetail.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange)
                );
                if(holder.tvBigMchtCreate.getVisibility() == View.VISIBLE){
                    holder.tvBigMchtCreate.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
                    holder.tvBigMchtCreate.setBackgroundResource(R.drawable.shape_corner_big_merchant_tag_share);
                }
            }
            // Both branches set the visibility of every view they touch, so a recycled row does
            // not keep the layout of its previous coupon.
            if (couponModel.isUnderWay()) {
                holder.tvUsedCouponCount.setVisibility(View.GONE);
                holder.tvUsedCoupon.setVisibility(View.GONE);
                holder.tvCouponTotal.setVisibility(View.VISIBLE);
                holder.tvCouponTotalCount.setVisibility(View.VISIBLE);
                holder.tvUsedCouponCount0.setVisibility(View.VISIBLE);
                holder.tvUsedCoupon0.setVisibility(View.VISIBLE);
                holder.llCouponOperate.setVisibility(View.VISIBLE);
                holder.viewLine1.setVisibility(View.VISIBLE);
                SpannableStringBuilder expireTip = couponModel.getCouponExpireTip();
                // With a count given, the tip is rebuilt for each row from the row's coupon type
                // and replaces the model's tip, even if the model's tip is empty.
                if(loseCustomerCount != -1) {
                    expireTip = buildLoseCustomerTip(loseCustomerCount,couponModel.getCouponType());
                }
                // An empty or null tip hides the line instead of showing a blank view.
                if(!TextUtils.isEmpty(expireTip)) {
                    holder.tvExpireTip.setText(expireTip);
                    holder.tvExpireTip.setVisibility(View.VISIBLE);
                }else {
                    holder.tvExpireTip.setVisibility(View.GONE);
                }

            } else {
                // Rows that are not in progress hide the totals, the action buttons, the divider
                // and the tip, and show the second used-count pair.
                holder.tvCouponTotal.setVisibility(View.GONE);
                holder.tvCouponTotalCount.setVisibility(View.GONE);
                holder.tvUsedCouponCount0.setVisibility(View.GONE);
                holder.tvUsedCoupon0.setVisibility(View.GONE);
                holder.llCouponOperate.setVisibility(View.GONE);
                holder.viewLine1.setVisibility(View.GONE);
                holder.tvUsedCouponCount.setVisibility(View.VISIBLE);
                holder.tvUsedCoupon.setVisibility(View.VISIBLE);
                holder.tvExpireTip.setVisibility(View.GONE);
            }
            // Handlers are only attached when a listener exists at bind time; each lambda keeps
            // the position it was bound with, not the holder's current position.
            if (listener != null) {
                holder.rlItem.setOnClickListener(view -> listener.onItemClicked(position));
                holder.btnCouponDataDetail.setOnClickListener(v -> listener.onCheckDetailBtnClicked(position));
                holder.btnCouponDownloadMaterial.setOnClickListener(v -> listener.onDownLoadMaterialBtnClicked(position));
            }
        }
    }

    /**
     * The list is kept by reference, not copied, and every row is redrawn.
     */
    public void setViewModels(List <CouponModel> couponModels) {
        this.couponModels = couponModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return couponModels == null ? 0 : couponModels.size();
    }

    /**
     * Builds the tip for a non-negative lost count. Zero gives one fixed message. Any other count
     * gives three parts joined in order: a prefix, the count with its unit, and a suffix. Only the
     * middle part gets the colored and stroked spans. couponType must not be null here, because
     * equals is called on it.
     */
    private SpannableStringBuilder buildLoseCustomerTip(int loseCustomerCount,String couponType) {
        SpannableStringBuilder spannableStringBuilder;
        StringBuilder promptBuilder = new StringBuilder();
        if(loseCustomerCount == 0) {
            promptBuilder.append(context.getString(R.string.member_can_not_get_coupon_without_pay));
            spannableStringBuilder = new SpannableStringBuilder(promptBuilder);
        }else {
            String tipStr = context.getString(R.string.have) + " ";
            // For a count of 5 and a one-character unit this part is "5" followed by that unit,
            // two characters long.
            String countTipStr = loseCustomerCount + context.getString(R.string.count_unit);
            String countTipStrStr = " " + context.getString(R.string.count_member_cannot_get_coupon_without_pay);
            promptBuilder.append(tipStr).append(countTipStr).append(countTipStrStr);

            spannableStringBuilder = new SpannableStringBuilder(promptBuilder);

            if(couponType.equals("20")){
                // The span runs from the end of tipStr up to the start of countTipStrStr, which is
                // exactly countTipStr. For example, with tipStr of length 3, countTipStr of length
                // 2 and countTipStrStr of length 6, the total is 11 and the span covers 3 to 11 -
                // 6 = 5.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red)), tipStr.length(), promptBuilder.length() - countTipStrStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A new StrokeSpan object is made for this span, and the range is the same as the
                // color span's.
                StrokeSpan strokeSpan = new StrokeSpan(context);
                spannableStringBuilder.setSpan(strokeSpan, tipStr.length(), promptBuilder.length() - countTipStrStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // Types other than "20" color the count with palette_orange, unlike the row's
                // other orange elements, which use palette_hb_orange.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_orange)), tipStr.length(), promptBuilder.length() - countTipStrStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                StrokeSpan strokeSpan = new StrokeSpan(context);
                spannableStringBuilder.setSpan(strokeSpan, tipStr.length(), promptBuilder.length() - countTipStrStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Not static, so each holder keeps a reference to its adapter; its fields are package-private
     * so the view injector can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_coupon_money)
        TextView          tvCouponMoney;
        @InjectView(R.id.iv_coupon_category)
        ImageView  tvCouponCategory;
        @InjectView(R.id.tv_coupon_category)
        TextView          tvCouponName;
        @InjectView(R.id.tv_received_coupon_count)
        TextView          tvReceivedCouponCount;
        @InjectView(R.id.tv_used_coupon0)
        TextView          tvUsedCoupon0;
        @InjectView(R.id.tv_used_coupon_count0)
        TextView          tvUsedCouponCount0;
        @InjectView(R.id.tv_used_coupon)
        TextView          tvUsedCoupon;
        @InjectView(R.id.tv_used_coupon_count)
        TextView          tvUsedCouponCount;
        @InjectView(R.id.tv_coupon_activity_start_and_end_date)
        TextView          tvCouponActivityStartAndEndDate;

        @InjectView(R.id.rl_coupon_money)
        RelativeLayout    rlCouponMoney;
        @InjectView(R.id.tv_coupon_total_count)
        TextView          tvCouponTotalCount;
        @InjectView(R.id.tv_coupon_total)
        TextView          tvCouponTotal;
        @InjectView(R.id.rl_item)
        RelativeLayout    rlItem;
        @InjectView(R.id.ll_coupon_operate)
        LinearLayout      llCouponOperate;
        @InjectView(R.id.btn_coupon_download_material)
        Button btnCouponDownloadMaterial;
        @InjectView(R.id.btn_coupon_data_detail)
        Button btnCouponDataDetail;
        @InjectView(R.id.view_line1)
        View viewLine1;
        @InjectView(R.id.tv_act_expire_tip)
        TextView              tvExpireTip;
        @InjectView(R.id.tv_big_merchant_create)
        TextView              tvBigMchtCreate;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView, failing at creation if the layout lacks
            // one of the ids.
            ButterKnife.inject(this, itemView);

        }
    }

    /**
     * Every callback receives the adapter position the row had when it was bound.
     */
    public interface OnRecycleViewListener {
        void onItemClicked(int position);

        void onDownLoadMaterialBtnClicked(int position);

        void onCheckDetailBtnClicked(int position);
    }
}
