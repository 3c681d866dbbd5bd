package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * 会员服务介绍, 确认后开始免费试用
 */
public class MemberServiceIntroDialog extends Dialog {

    private MemberServiceIntroDialog(Context context) {
        super(context);
    }

    public interface MemberServiceIntroDialogClickListener {
        void onConfirm();
    }

    public static class Builder {
        private MemberServiceIntroDialogClickListener clickListener;

        public Builder setClickListener(MemberServiceIntroDialogClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public MemberServiceIntroDialog build(Context context) {
            MemberServiceIntroDialog dialog = new MemberServiceIntroDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            DialogViews.addTitle(panel, context.getString(R.string.about_member_service));
            DialogViews.addMsg(panel, context.getString(R.string.member_service_tip1));
            DialogViews.addMsg(panel, context.getString(R.string.member_service_tip2)
                    + context.getString(R.string.merchant_system_url));
            TextView[] buttons = DialogViews.addButtons(panel,
                    context.getString(R.string.text_cancel), context.getString(R.string.text_ok));
            buttons[0].setOnClickListener(v -> dialog.dismiss());
            buttons[1].setOnClickListener(v -> {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
            });
            DialogViews.setPanel(dialog, panel);
            return dialog;
        }
    }
}
