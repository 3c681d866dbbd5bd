package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择, 确认时回调所选位置
 */
public class SingleSampleWheelDialog extends Dialog {

    private SingleSampleWheelDialog(Context context) {
        super(context);
    }

    public interface ClickListener {
        void onConfirm(View view, int position);

        void onCancel(View view);
    }

    public static class Builder {
        private List<String> data;
        private String msg;
        private ClickListener listener;
        private int selectedIndex = 0;

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setListener(ClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public SingleSampleWheelDialog build(Context context) {
            SingleSampleWheelDialog dialog = new SingleSampleWheelDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            DialogViews.addTitle(panel, msg);
            // one row per choice, the chosen one in orange
            int[] chosen = {0};
            List<TextView> rows = new ArrayList<>();
            if (data != null) {
                chosen[0] = Math.max(0, Math.min(selectedIndex, data.size() - 1));
                for (int i = 0; i < data.size(); i++) {
                    TextView row = DialogViews.addText(panel, data.get(i), 16, DialogViews.COLOR_TEXT, false);
                    int position = i;
                    row.setOnClickListener(v -> {
                        chosen[0] = position;
                        markChosen(rows, position);
                    });
                    rows.add(row);
                }
                markChosen(rows, chosen[0]);
            }
            TextView[] buttons = DialogViews.addButtons(panel,
                    context.getString(R.string.text_cancel), context.getString(R.string.text_ok));
            buttons[0].setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel(v);
                }
            });
            buttons[1].setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(v, chosen[0]);
                }
            });
            DialogViews.setPanel(dialog, panel);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private static void markChosen(List<TextView> rows, int position) {
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).setTextColor(i == position ? DialogViews.COLOR_ORANGE : DialogViews.COLOR_TEXT);
            }
        }
    }
}
