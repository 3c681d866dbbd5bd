package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * 版本更新提示: 标题, 更新说明, 取消 / 确定. 强制更新时没有取消且不能关闭.
 */
public class UpdateDialog extends Dialog {

    private UpdateDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private String title;
        private String msg;
        private boolean forceUpdate = false;
        private UpdateBtnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setUpdateBtnClickListener(UpdateBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public UpdateDialog build(Context context) {
            UpdateDialog dialog = new UpdateDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            DialogViews.addTitle(panel, title);
            TextView msgView = DialogViews.addMsg(panel, msg);
            // 更新说明通常是多行条目, 左对齐
            msgView.setGravity(Gravity.START);
            String cancel = forceUpdate ? null : context.getString(R.string.text_cancel);
            TextView[] buttons = DialogViews.addButtons(panel, cancel,
                    context.getString(R.string.text_ok));
            if (buttons[0] != null) {
                buttons[0].setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
            }
            buttons[1].setOnClickListener(v -> {
                // 强制更新时弹框留在界面上
                if (!forceUpdate) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            });
            DialogViews.setPanel(dialog, panel);
            dialog.setCancelable(!forceUpdate);
            return dialog;
        }

        public interface UpdateBtnClickListener {
            void onConfirm();

            void onCancel();
        }
    }
}
