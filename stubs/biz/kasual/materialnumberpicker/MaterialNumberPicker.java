/*
 * Stand-in for kasual's MaterialNumberPicker (biz.kasual:materialnumberpicker, not served by any
 * registry): the platform's NumberPicker, set up by a Builder (range, start value, colours, text
 * size in sp, focusability, wrapping).
 */
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int minValue = 1;
        private int maxValue = 10;
        private int defaultValue = 1;
        private int backgroundColor = Color.WHITE;
        private int separatorColor = Color.TRANSPARENT;
        private int textColor = Color.BLACK;
        private int textSize = 20;
        private boolean enableFocusability = false;
        private boolean wrapSelectorWheel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder maxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder defaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder separatorColor(int separatorColor) {
            this.separatorColor = separatorColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder enableFocusability(boolean enableFocusability) {
            this.enableFocusability = enableFocusability;
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrapSelectorWheel) {
            this.wrapSelectorWheel = wrapSelectorWheel;
            return this;
        }

        public MaterialNumberPicker build() {
            MaterialNumberPicker picker = new MaterialNumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setValue(defaultValue);
            picker.setBackgroundColor(backgroundColor);
            picker.setTextColor(textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics()));
            // 分隔线透明时不画分隔线
            if (Color.alpha(separatorColor) == 0) {
                // Any other separator colour is not applied, so the platform's own divider stays;
                // the library instead paints the divider in the colour given.
                picker.setSelectionDividerHeight(0);
            }
            picker.setDescendantFocusability(enableFocusability
                    ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(wrapSelectorWheel);
            return picker;
        }
    }
}
