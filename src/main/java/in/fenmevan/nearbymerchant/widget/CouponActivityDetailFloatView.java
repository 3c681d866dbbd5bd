/*
 * Shows three coupon counts and a toggle label with an arrow for showing or hiding coupon details.
 * Coupon type "20" is colored red and any other type orange. Every constructor runs init, which
 * inflates view_coupon_activity_apart into this layout and binds the five views. setData or
 * setDataV2 store couponType and reset the toggle to closed, and isOpenCouponDetail reads the
 * stored type to pick its arrow.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;

public class CouponActivityDetailFloatView extends LinearLayout {
    private Context context;
    /**
     * Set by setData or setDataV2. Before either is called it is null, which isOpenCouponDetail
     * treats like any type other than "20".
     */
    private String couponType;
    @InjectView(R.id.tv_coupon_total_count)
    TextView tvCouponTotalCount;
    @InjectView(R.id.tv_coupon_receive_count)
    TextView tvCouponReceiveCount;
    @InjectView(R.id.tv_coupon_used_count)
    TextView tvCouponUsedCount;
    @InjectView(R.id.tv_check_coupon_detail)
    TextView tvCheckCouponDetail;
    @InjectView(R.id.iv_check_coupon_detail)
    ImageView ivCheckCouponDetail;

    public CouponActivityDetailFloatView(Context context) {
        super(context);
        init(context);
    }


    public CouponActivityDetailFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CouponActivityDetailFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, so this constructor must
     * not be called on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CouponActivityDetailFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Inflating with a parent attaches the children to this view and returns it, which is
        // where ButterKnife finds the views.
        ButterKnife.inject(this, LayoutInflater.from(this.context).inflate(R.layout.view_coupon_activity_apart, this));

    }

    /**
     * Colors only the toggle label by type; the count texts keep their layout color.
     */
    public void setData(String couponTotalCount, String couponReceiveCount, String couponUsedCount,String couponType) {
        this.couponType = couponType;
        tvCouponTotalCount.setText(couponTotalCount);
        tvCouponReceiveCount.setText(couponReceiveCount);
        tvCouponUsedCount.setText(couponUsedCount);

        if ("20".equals(couponType)) {
            tvCheckCouponDetail.setTextColor(getResources().getColor(R.color.palette_hb_red));
        } else {
            tvCheckCouponDetail.setTextColor(getResources().getColor(R.color.palette_hb_orange));
        }

        // Every new data set starts with the details closed.
        isOpenCouponDetail(false);

    }
    /**
     * Same as setData, but the three count texts also take the red or orange type color.
     */
    public void setDataV2(String couponTotalCount, String couponReceiveCount, String couponUsedCount,String couponType) {
        this.couponType = couponType;
        tvCouponTotalCount.setText(couponTotalCount);
        tvCouponReceiveCount.setText(couponReceiveCount);
        tvCouponUsedCount.setText(couponUsedCount);

        if ("20".equals(couponType)) {
            tvCheckCouponDetail.setTextColor(getResources().getColor(R.color.palette_hb_red));
            tvCouponTotalCount.setTextColor(getResources().getColor(R.color.palette_hb_red));
            tvCouponReceiveCount.setTextColor(getResources().getColor(R.color.palette_hb_red));
            tvCouponUsedCount.setTextColor(getResources().getColor(R.color.palette_hb_red));
        } else {
            tvCheckCouponDetail.setTextColor(getResources().getColor(R.color.palette_hb_orange));
            tvCouponTotalCount.setTextColor(getResources().getColor(R.color.palette_hb_orange));
            tvCouponReceiveCount.setTextColor(getResources().getColor(R.color.palette_hb_orange));
            tvCouponUsedCount.setTextColor(getResources().getColor(R.color.palette_hb_orange));
        }

        isOpenCouponDetail(false);

    }

    /**
     * Open shows the hide-details text and closed shows the show-details text. Only for type "20"
     * does the arrow change between states, from ic_arrow_down_red to ic_arrow_up_red. Other types
     * keep ic_arrow_down_hb_orange in both states.
     */
    public void isOpenCouponDetail(boolean isOpen) {
        if (isOpen) {
            tvCheckCouponDetail.setText(R.string.coupon_detail_tv_hide_coupon_detail);
            if ("20".equals(couponType)) {
                ivCheckCouponDetail.setImageResource(R.drawable.ic_arrow_up_red);
            } else {
                ivCheckCouponDetail.setImageResource(R.drawable.ic_arrow_down_hb_orange);
            }
        } else {
            tvCheckCouponDetail.setText(R.string.coupon_detail_tv_show_coupon_detail);
            if ("20".equals(couponType)) {
                ivCheckCouponDetail.setImageResource(R.drawable.ic_arrow_down_red);
            } else {
                ivCheckCouponDetail.setImageResource(R.drawable.ic_arrow_down_hb_orange);
            }
        }
    }


}
