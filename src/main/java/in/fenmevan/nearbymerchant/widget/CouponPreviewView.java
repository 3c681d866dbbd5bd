/*
 * Renders a coupon preview made of an attention note and five rule lines. Every constructor runs
 * init, which creates a CouponPreviewModelMapper with this view's context, inflates
 * layout_coupon_preview_view and binds the six TextViews. setDate turns a CouponCreateModel into a
 * CouponPreviewModel through the mapper and sets each text after parsing it with Html.fromHtml.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;

public class CouponPreviewView extends LinearLayout {
    /**
     * Created once per view in init and reused on every setDate call.
     */
    CouponPreviewModelMapper mapper;
    private Context context;
    @InjectView(R.id.tv_attention_note)
    TextView tvAttentionNote;
    @InjectView(R.id.tv_coupon_rule_one)
    TextView tvCouponRuleOne;
    @InjectView(R.id.tv_coupon_rule_four)
    TextView tvCouponRuleFour;
    @InjectView(R.id.tv_coupon_rule_two)
    TextView tvCouponRuleTwo;
    @InjectView(R.id.tv_coupon_rule_three)
    TextView tvCouponRuleThree;
    @InjectView(R.id.tv_coupon_rule_five)
    TextView tvCouponRuleFive;

    public CouponPreviewView(Context context) {
        super(context);
        init(context);
    }

    public CouponPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CouponPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        this.context = context;
        mapper = new CouponPreviewModelMapper(this.context);
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.layout_coupon_preview_view, this));
    }

    /**
     * Each call replaces all six texts from a single mapper.transfer result.
     */
    public void setDate(CouponCreateModel couponCreateModel) {
        CouponPreviewModel couponPreviewModel = mapper.transfer(couponCreateModel);

        // Html.fromHtml turns the HTML markup in these strings into styled text.
        tvAttentionNote.setText(Html.fromHtml(couponPreviewModel.getCouponAttentionNote()));
        tvCouponRuleOne.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleOneHtmlStr()));

        tvCouponRuleTwo.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleTwoHtmlStr()));
        tvCouponRuleThree.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleThreeHtmlStr()));
        tvCouponRuleFour.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleFourStr()));
        tvCouponRuleFive.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleFiveStr()));
    }
}
