package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * 特卖活动创建成功: "如何核销" / "确定"
 */
public class NotifySsCreateSuccessDialog extends Dialog {

    private NotifySsCreateSuccessDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private String title;
        private OnClickListener clickListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setConfirmClickListener(OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public NotifySsCreateSuccessDialog build(Context context) {
            NotifySsCreateSuccessDialog dialog = new NotifySsCreateSuccessDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            DialogViews.addTitle(panel, title);
            TextView[] buttons = DialogViews.addButtons(panel,
                    context.getString(R.string.special_sale_how_redeem),
                    context.getString(R.string.text_ok));
            buttons[0].setOnClickListener(v -> {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onHowRedeem();
                }
            });
            buttons[1].setOnClickListener(v -> {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
            });
            DialogViews.setPanel(dialog, panel);
            // 必须点按钮离开
            dialog.setCancelable(false);
            return dialog;
        }

        public interface OnClickListener {
            void onConfirm();

            void onHowRedeem();
        }
    }
}
