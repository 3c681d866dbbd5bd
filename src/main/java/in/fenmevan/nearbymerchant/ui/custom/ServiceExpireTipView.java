/*
 * A strip that shows an expiry message with a buy-now button, inflated from its own layout and
 * centered vertically. Callers show it with text through showAccountExpireTip and remove it with
 * hideAccountExpireTip. An optional ExpireTipViewListener gets the strip's bottom edge after
 * layout, a hide notice, and buy taps. A second, narrower listener gets only buy taps.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

public class ServiceExpireTipView extends LinearLayout {

    @InjectView(R.id.tv_buy_tip)
    TextView tvBuyTip;
    @InjectView(R.id.tv_buy_now)
    TextView tvBuyNow;

    private ExpireTipViewListener expireTipListener;
    private OnClickListener clickListener;

    public ServiceExpireTipView(Context context) {
        super(context);
        initView(context);
    }

    public ServiceExpireTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ServiceExpireTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnExpireTipViewListener(ExpireTipViewListener expireTipListener){
        this.expireTipListener = expireTipListener;
    }

    /**
     * This takes the nested OnClickListener type, so it overloads View.setOnClickListener rather
     * than replacing it. It registers no view click handler and only stores the callback used by
     * clickButNowBtn.
     */
    public void setOnClickListener(OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children here before the fields
        // are bound.
        ButterKnife.inject(this, layoutInflater.inflate(R.layout.view_service_buy_tip, this));
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Calls the simple click listener first, then the expire-tip listener; either one may be
     * absent.
     */
    @OnClick(R.id.tv_buy_now)
    void clickButNowBtn(){
        if(null != clickListener){
            clickListener.clickBuyNowBtn();
        }
        if(null != expireTipListener){
            expireTipListener.onClickBuyBtn();
        }
    }

    public void setText(SpannableStringBuilder text){
        tvBuyTip.setText(text);
    }

    public void showAccountExpireTip(SpannableStringBuilder text){
        setVisibility(View.VISIBLE);
        setText(text);
        if (null != expireTipListener){
            // Posted so that getBottom is read after the layout caused by becoming visible has had
            // a chance to run. The reported y is the bottom minus 7dp; for example, a bottom of
            // 300px at density 2 gives 286.
            post(() -> {
                int bottomPadding = ScreenUtil.dip2px(getContext(), 7);
                expireTipListener.onExpireTipShow(getBottom() - bottomPadding);
            });
        }
    }

    /**
     * GONE makes the strip give up its space. The listener is told on every call, even if the
     * strip was already hidden.
     */
    public void hideAccountExpireTip(){
        setVisibility(View.GONE);
        if (null != expireTipListener) {
            expireTipListener.onExpireTipHide();
        }
    }

    public void setPayBtnText(String text){
        tvBuyNow.setText(text);
    }

    public interface ExpireTipViewListener{

        public void onExpireTipShow(int y);

        public void onExpireTipHide();

        public void onClickBuyBtn();
    }

    public interface OnClickListener{
        public void clickBuyNowBtn();
    }
}
