/*
 * A selectable SMS-template row: it inflates its layout into itself, shows a title and content,
 * and on a click reports itself and a caller-supplied position to a listener. setChecked updates
 * the checkbox, the content card and the divider together.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;

/**
 * Card View for Sms Template
 */

public class SmsTemplateView extends RelativeLayout {

    @InjectView(R.id.iv_radio)
    CheckBox ivRadio;
    @InjectView(R.id.tv_sms_title)
    TextView tvSmsTitle;
    @InjectView(R.id.tv_sms_content)
    TextView tvSmsContent;
    @InjectView(R.id.view_divider)
    View viewDivider;
    @InjectView(R.id.cv_content_container)
    CardView cvContentContainer;

    private int clickPosition;
    private OnClickListener clickListener;

    public SmsTemplateView(Context context) {
        this(context, null);
    }

    public SmsTemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SmsTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing true attaches the layout to this view, so the root handed to ButterKnife is this
        // view itself, and the fields are bound before the lines below use them.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_sms_template, this, true));

        ivRadio.setChecked(false);
        viewDivider.setVisibility(VISIBLE);

        // The listener is installed once here; setClickListener only changes what it forwards to,
        // and a click before any listener is set does nothing.
        this.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(v, clickPosition);
        });

    }

    public void setClickListener(OnClickListener listener, int position) {
        this.clickListener = listener;
        this.clickPosition = position;
    }

    public void setTemplateTitle(String title) {
        // A null title is ignored, leaving the previous text in place.
        if (title != null) {
            tvSmsTitle.setText(title);
        }
    }

    public void setTemplateContent(String content) {
        if (content != null) {
            tvSmsContent.setText(content);
        }
    }

    public void setChecked(boolean checked) {
        ivRadio.setChecked(checked);
        // Checked shows the card and hides the divider, and unchecked does the reverse:
        // setChecked(false) gives radio off, card GONE, divider VISIBLE.
        cvContentContainer.setVisibility(checked ? VISIBLE : GONE);
        this.setDividerVisible(!checked);
    }

    public void setDividerVisible(boolean shown) {
        viewDivider.setVisibility(shown ? VISIBLE : GONE);
    }

    public interface OnClickListener {
        void onClick(View view, int clickPosition);
    }
}
