/*
 * A dismissible notification strip: it inflates a close icon and a marquee text into itself,
 * forwards taps on either to one OnNotifyClickListener, and tints each occurrence of the
 * common_click_check string orange in the notification text. With no listener set, taps do
 * nothing.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;

/**
 * customized notify bar for trade list showing notifications.
 */

public class TradeListNotifyBar extends RelativeLayout {

    @InjectView(R.id.iv_notify_close)
    ImageView ivNotifyClose;
    @InjectView(R.id.tv_notify)
    MarqueeTextView tvNotify;

    private OnNotifyClickListener clickListener;

    public TradeListNotifyBar(Context context) {
        super(context);
        initView(context, null);
    }

    public TradeListNotifyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TradeListNotifyBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_custom_notify, this, true));
    }

    public void setNotifyText(String text) {
        // The callback turns the string it receives into a spannable with the keyword highlighted,
        // reading the keyword from resources on each call.
        tvNotify.setOperateInterface((try_to_set) -> {
            final String keyWord = getContext().getString(R.string.common_click_check);
            return highlightText(try_to_set, keyWord);
        });
        tvNotify.setMarqueeText(text);
    }

    public void setClickListener(OnNotifyClickListener listener) {
        this.clickListener = listener;
    }

    private SpannableStringBuilder highlightText(String whole, String keyword) {
        SpannableStringBuilder result = new SpannableStringBuilder(whole);

        // split treats keyword as a regular expression, and trailing empty parts are kept, so a
        // text ending in the keyword still counts that occurrence.
        int length = whole.split(keyword, -1).length;

        // With keyword K, "xKyK" splits into x, y and an empty tail, so length is 3 and the loop
        // below marks positions 1 and 3, then stops when indexOf returns -1; a text without the
        // keyword has length 1 and comes back unstyled.
        if (length > 1) {
            int keyLength = keyword.length();
            int index = whole.indexOf(keyword, 0);
            // The loop ends on whichever comes first: running past the counted parts, or indexOf
            // finding no further occurrence. Each search resumes after the previous match, so
            // overlapping matches are skipped.
            for (int i = 1; i <= length && index >= 0; i++) {
                result.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.palette_orange)),
                        index, index + keyLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = whole.indexOf(keyword, index + keyLength);
            }
        }
        return result;
    }

    @OnClick(R.id.iv_notify_close)
    public void onClickClose() {
        if (clickListener != null) clickListener.onClickClose();
    }

    @OnClick(R.id.tv_notify)
    public void onClickNotifyText() {
        if (clickListener != null) clickListener.onClickNotify();
    }

    public interface OnNotifyClickListener {
        void onClickClose();

        void onClickNotify();
    }
}
