package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 两级联动滚轮 (如 省 - 市): 左列为 map 的键, 右列为所选键对应的列表.
 * 确认时回调两列的位置.
 */
public class WheelDialog extends Dialog {

    private WheelDialog(Context context) {
        super(context);
    }

    public interface ClickListener {
        void onConfirm(View view, int mainIndex, int assIndex);

        void onCancel(View view);
    }

    private static void setValues(NumberPicker picker, List<String> values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (values == null || values.isEmpty()) {
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
        } else {
            picker.setMaxValue(values.size() - 1);
            picker.setDisplayedValues(values.toArray(new String[0]));
        }
        picker.setValue(0);
    }

    public static class Builder {
        private Map<String, List<String>> data;
        private String msg;
        private ClickListener listener;

        public Builder setData(Map<String, List<String>> data) {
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

        public WheelDialog build(Context context) {
            WheelDialog dialog = new WheelDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            DialogViews.addTitle(panel, msg);
            // 键的顺序即 map 的迭代顺序, 回调的 mainIndex 也按此顺序
            List<String> keys = data == null ? new ArrayList<>() : new ArrayList<>(data.keySet());
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            NumberPicker mainPicker = new NumberPicker(context);
            NumberPicker assPicker = new NumberPicker(context);
            mainPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            assPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            mainPicker.setWrapSelectorWheel(false);
            assPicker.setWrapSelectorWheel(false);
            setValues(mainPicker, keys);
            setValues(assPicker, keys.isEmpty() ? null : data.get(keys.get(0)));
            mainPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (!keys.isEmpty()) {
                    setValues(assPicker, data.get(keys.get(newVal)));
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            row.addView(mainPicker, params);
            row.addView(assPicker, new LinearLayout.LayoutParams(params));
            panel.addView(row);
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
                    listener.onConfirm(v, mainPicker.getValue(), assPicker.getValue());
                }
            });
            DialogViews.setPanel(dialog, panel);
            return dialog;
        }
    }
}
