package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * 商户审核状态有更新的提示, 点 "查看" 去看签约信息
 */
public class StatusChangeDialog extends Dialog {

    private StatusChangeDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private StatusChangeClickListener listener;

        public Builder setStatusChangeClickListener(StatusChangeClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusChangeDialog build(Context context) {
            StatusChangeDialog dialog = new StatusChangeDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            DialogViews.addTitle(panel, context.getString(R.string.audit_status_update_title));
            DialogViews.addMsg(panel, context.getString(R.string.audit_status_update_msg));
            TextView[] buttons = DialogViews.addButtons(panel,
                    context.getString(R.string.text_cancel),
                    context.getString(R.string.audit_status_update_check));
            buttons[0].setOnClickListener(v -> dialog.dismiss());
            buttons[1].setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            });
            DialogViews.setPanel(dialog, panel);
            return dialog;
        }

        public interface StatusChangeClickListener {
            void onClick();
        }
    }
}
