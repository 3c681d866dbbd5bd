package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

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
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            if (data != null && !data.isEmpty()) {
                picker.setMinValue(0);
                picker.setMaxValue(data.size() - 1);
                picker.setDisplayedValues(data.toArray(new String[0]));
                picker.setValue(Math.max(0, Math.min(selectedIndex, data.size() - 1)));
            }
            panel.addView(picker);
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
                    listener.onConfirm(v, picker.getValue());
                }
            });
            DialogViews.setPanel(dialog, panel);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
