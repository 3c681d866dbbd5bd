package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

import java.util.Locale;

/**
 * 每日时段选择: 开始时:分 - 结束时:分. Builder 的 setStartTime / setEndTime 给出可选的最早和最晚时刻,
 * setCurrentTime 设置选中的时段.
 */
public class TimeChooseDialog extends Dialog {

    private NumberPicker startHourPicker;
    private NumberPicker startMinutePicker;
    private NumberPicker endHourPicker;
    private NumberPicker endMinutePicker;

    private TimeChooseDialog(Context context) {
        super(context);
    }

    private int minHour;
    private int minMinute;
    private int maxHour;
    private int maxMinute;

    /**
     * 设置打开时选中的起止时间; 超出可选范围的取范围边界
     */
    public void setCurrentTime(int startHour, int startMinute, int endHour, int endMinute) {
        int start = clamp(startHour * 60 + startMinute);
        int end = clamp(endHour * 60 + endMinute);
        startHourPicker.setValue(start / 60);
        startMinutePicker.setValue(start % 60);
        endHourPicker.setValue(end / 60);
        endMinutePicker.setValue(end % 60);
    }

    /**
     * 把 (时 * 60 + 分) 限制在可选范围内
     */
    private int clamp(int minuteOfDay) {
        int min = minHour * 60 + minMinute;
        int max = maxHour * 60 + maxMinute;
        return Math.max(min, Math.min(max, minuteOfDay));
    }

    private static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(v -> String.format(Locale.US, "%02d", v));
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static void addSeparator(LinearLayout row, String text) {
        TextView tv = new TextView(row.getContext());
        tv.setText(text);
        tv.setTextColor(DialogViews.COLOR_TEXT);
        tv.setGravity(Gravity.CENTER);
        int padding = DialogViews.dp(row.getContext(), 4);
        tv.setPadding(padding, 0, padding, 0);
        row.addView(tv);
    }

    public static class Builder {
        private int startHour = 0;
        private int startMinute = 0;
        private int endHour = 23;
        private int endMinute = 59;

        /**
         * 可选的最早时刻
         */
        public Builder setStartTime(int hour, int minute) {
            this.startHour = hour;
            this.startMinute = minute;
            return this;
        }

        /**
         * 可选的最晚时刻
         */
        public Builder setEndTime(int hour, int minute) {
            this.endHour = hour;
            this.endMinute = minute;
            return this;
        }

        public Dialog build(Context context, TimeSetListener listener) {
            TimeChooseDialog dialog = new TimeChooseDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            dialog.minHour = startHour;
            dialog.minMinute = startMinute;
            dialog.maxHour = endHour;
            dialog.maxMinute = endMinute;
            dialog.startHourPicker = picker(context, startHour, endHour, startHour);
            dialog.startMinutePicker = picker(context, 0, 59, startMinute);
            dialog.endHourPicker = picker(context, startHour, endHour, endHour);
            dialog.endMinutePicker = picker(context, 0, 59, endMinute);
            row.addView(dialog.startHourPicker);
            addSeparator(row, ":");
            row.addView(dialog.startMinutePicker);
            addSeparator(row, "-");
            row.addView(dialog.endHourPicker);
            addSeparator(row, ":");
            row.addView(dialog.endMinutePicker);
            panel.addView(row);
            TextView[] buttons = DialogViews.addButtons(panel,
                    context.getString(R.string.text_cancel), context.getString(R.string.text_ok));
            buttons[0].setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
            buttons[1].setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    // A minute past the bounds in the first or last hour is pulled back in.
                    int start = dialog.clamp(dialog.startHourPicker.getValue() * 60
                            + dialog.startMinutePicker.getValue());
                    int end = dialog.clamp(dialog.endHourPicker.getValue() * 60
                            + dialog.endMinutePicker.getValue());
                    listener.onSetTime(start / 60, start % 60, end / 60, end % 60);
                }
            });
            DialogViews.setPanel(dialog, panel);
            return dialog;
        }
    }
}
