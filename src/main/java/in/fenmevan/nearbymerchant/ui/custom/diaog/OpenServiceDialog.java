package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * 开通服务提示: 标题, 内容, 取消 / 确认
 */
public class OpenServiceDialog extends Dialog {

    private OpenServiceDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private String title;
        private String content;
        private OpenServiceDialogClickListener clickListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setClickListener(OpenServiceDialogClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public OpenServiceDialog build(Context context) {
            OpenServiceDialog dialog = new OpenServiceDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            DialogViews.addTitle(panel, title);
            DialogViews.addMsg(panel, content);
            TextView[] buttons = DialogViews.addButtons(panel,
                    context.getString(R.string.text_cancel), context.getString(R.string.text_ok));
            buttons[0].setOnClickListener(v -> {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onCancel();
                }
            });
            buttons[1].setOnClickListener(v -> {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
            });
            DialogViews.setPanel(dialog, panel);
            return dialog;
        }

        public interface OpenServiceDialogClickListener {
            void onConfirm();

            void onCancel();
        }
    }
}
