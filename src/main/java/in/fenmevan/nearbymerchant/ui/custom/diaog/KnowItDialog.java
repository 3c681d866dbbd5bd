package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * 标题, 副标题, 内容和一个 "我知道了" 按钮
 */
public class KnowItDialog extends Dialog {

    private KnowItDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private String title;
        private String subtitle;
        private String msg;
        private boolean touchOutDismiss = false;
        private OnConfirmClickListener confirmClickListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }

        public KnowItDialog build(Context context) {
            KnowItDialog dialog = new KnowItDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            DialogViews.addTitle(panel, title);
            DialogViews.addText(panel, subtitle, 15, DialogViews.COLOR_TEXT, false);
            DialogViews.addMsg(panel, msg);
            TextView[] buttons = DialogViews.addButtons(panel,
                    context.getString(R.string.i_know_it));
            buttons[0].setOnClickListener(v -> {
                dialog.dismiss();
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirm();
                }
            });
            DialogViews.setPanel(dialog, panel);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);
            return dialog;
        }

        public interface OnConfirmClickListener {
            void onConfirm();
        }
    }
}
