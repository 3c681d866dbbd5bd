package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 筛选页网格中的可选格子: 选中时橙色边框橙字, 未选中时灰色边框黑字.
 */
final class SelectableCellFactory {

    /**
     * Orange serves both the selected border and the selected text.
     */
    private static final int COLOR_ORANGE = Color.parseColor("#FF8100");
    private static final int COLOR_GRAY = Color.parseColor("#D8D8D8");
    private static final int COLOR_TEXT = Color.parseColor("#2F323A");

    private SelectableCellFactory() {
    }

    static TextView create(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Sizes are dp values turned into pixels: at density 2 the padding is 16 px, each margin 8
        // px and the height 80 px.
        int padding = (int) (8 * density);
        cell.setPadding(padding, padding, padding, padding);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density));
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        cell.setLayoutParams(params);

        StateListDrawable bg = new StateListDrawable();
        // The state list uses the first entry that matches, so the selected entry must come before
        // the empty catch-all entry, or selected cells would get the gray border.
        bg.addState(new int[]{android.R.attr.state_selected}, border(density, COLOR_ORANGE));
        bg.addState(new int[]{}, border(density, COLOR_GRAY));
        cell.setBackground(bg);
        // Same order for the text colors: selected first, then the default for every other state.
        cell.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{COLOR_ORANGE, COLOR_TEXT}));
        return cell;
    }

    private static GradientDrawable border(float density, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(4 * density);
        // The stroke is one dp wide, cut to whole pixels but at least 1: density 3 gives 3 px,
        // while 1.5 and 0.75 both give 1 px.
        drawable.setStroke((int) Math.max(1, density), color);
        return drawable;
    }
}
