/*
 * Builds a dialog entirely in code: a white rounded panel with a centred message and a full-width
 * label that dismisses it when tapped. The constructor is private, so instances come from
 * newInstance. The window background is made transparent so only the panel's rounded shape shows.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * 会员服务免费试用已到期的提示, 点 "我知道了" 关闭.
 */
public class MemberCardFreeExpireDialog extends Dialog {

    private MemberCardFreeExpireDialog(Context context) {
        super(context);
        // The title feature must be requested before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes below are dp values multiplied by density; for example, at density 3 the padding
        // is 60 px, the minimum width 840 px and the label 144 px tall.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setMinimumWidth((int) (280 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        panel.setBackground(bg);

        TextView msg = new TextView(context);
        msg.setText(R.string.common_member_service_has_expired);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        msg.setTextColor(Color.parseColor("#2F323A"));
        msg.setGravity(Gravity.CENTER);
        msg.setPadding(padding, padding, padding, padding);
        panel.addView(msg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView button = new TextView(context);
        button.setText(R.string.i_know_it);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#FF8100"));
        button.setGravity(Gravity.CENTER);
        // Tapping the label only dismisses the dialog; no other action is attached.
        button.setOnClickListener(v -> dismiss());
        panel.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));

        setContentView(panel);
        // Guarded against a null window. Replacing the default background lets the panel's 8dp
        // corners show.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The only way to create the dialog; the caller still has to call show().
     */
    public static MemberCardFreeExpireDialog newInstance(Context context) {
        return new MemberCardFreeExpireDialog(context);
    }
}
