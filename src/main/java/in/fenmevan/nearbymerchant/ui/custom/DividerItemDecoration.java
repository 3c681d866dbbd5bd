/*
 * Draws a divider after RecyclerView items, below each item in a vertical list or to its right in
 * a horizontal one. getItemOffsets reserves the space and onDraw paints into it, and both use
 * drawAfter to decide per item, so the gaps and the lines match. The drawable starts as the
 * theme's list divider and can be replaced; with no drawable nothing is reserved or drawn.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * 条目之间的分隔线. orientation 0 为横向列表 (竖线), 1 为纵向列表 (横线);
 * showLastDivider 为 true 时最后一条后面也画一条.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Context context;
    private final int orientation;
    private final boolean showLastDivider;
    /**
     * Can be null when the theme gives no list divider or a null drawable is set.
     */
    private Drawable divider;

    public DividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        this.context = context;
        this.orientation = orientation;
        this.showLastDivider = showLastDivider;
        // Until a drawable is set, the theme's list divider is used.
        android.content.res.TypedArray a = context.obtainStyledAttributes(
                new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The typed array is recycled only after the drawable has been read from it.
        a.recycle();
    }

    public void setDividerDrawable(int drawableRes) {
        divider = ResourceUtil.getDrawable(context.getResources(), drawableRes);
    }

    public void setDividerDrawable(Drawable drawable) {
        divider = drawable;
    }

    /**
     * Items without an adapter position get no divider. With 5 items, positions 0 to 3 get one and
     * position 4 gets one only when showLastDivider is true.
     */
    private boolean drawAfter(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // A list with no adapter counts as having zero items.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return showLastDivider || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || !drawAfter(parent, view)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!drawAfter(parent, child)) {
                continue;
            }
            if (orientation == VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // The divider starts at the item's bottom plus its translation, so it follows
                // items while they animate; it spans the list's width inside its padding.
                int top = child.getBottom() + (int) child.getTranslationY();
                divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                // The horizontal case mirrors this: it starts at the item's right edge plus its
                // translation and spans the height inside the padding.
                int left = child.getRight() + (int) child.getTranslationX();
                divider.setBounds(left, top, left + divider.getIntrinsicWidth(), bottom);
            }
            divider.draw(c);
        }
    }
}
