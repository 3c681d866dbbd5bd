/*
 * Builds a vertical list of preview examples from a list of PreShow entities. Each entity yields
 * an optional title TextView and an optional full-width Fresco image of fixed height.
 * setPreviewData rebuilds every child on each call, so the layout always mirrors the last list
 * passed in.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;

import java.util.List;

/**
 * 活动预览的示例: 每一项为一个标题加一张示例图, 依次竖排.
 */
public class NotifyPreviewShowLayout extends LinearLayout {

    /**
     * 示例图高度 (dp)
     */
    private static final int IMAGE_HEIGHT_DP = 180;

    public NotifyPreviewShowLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public NotifyPreviewShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public NotifyPreviewShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 换成新的示例; null 时清空
     */
    public void setPreviewData(List<NotifyCouponPreEntity.PreShow> data) {
        // Removing first makes each call a replacement, not an append. A null or empty list leaves
        // the layout empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        Context context = getContext();
        // The padding is 12dp in pixels, e.g. 36px at density 3. A title gets all of it above and
        // half below, which places it closer to its own image than to the item before.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (NotifyCouponPreEntity.PreShow item : data) {
            // An item with an empty title skips the TextView. An item with both an empty title and
            // an empty URL adds nothing.
            if (!TextUtils.isEmpty(item.getTitle())) {
                TextView title = new TextView(context);
                title.setText(item.getTitle());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                title.setTextColor(Color.parseColor("#2F323A"));
                title.setPadding(0, padding, 0, padding / 2);
                addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The image is added only when a URL is present. The title and the image are
            // independent, so either can appear without the other.
            if (!TextUtils.isEmpty(item.getImg_url())) {
                SimpleDraweeView image = new SimpleDraweeView(context);
                // SimpleDraweeView fetches the URL through Fresco, so the image may appear after
                // the layout is shown.
                image.setImageURI(Uri.parse(item.getImg_url()));
                // The width matches the parent while the height is fixed at 180dp, e.g. 540px at
                // density 3, so the space is reserved before the image loads.
                addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (IMAGE_HEIGHT_DP * getResources().getDisplayMetrics().density)));
            }
        }
    }
}
