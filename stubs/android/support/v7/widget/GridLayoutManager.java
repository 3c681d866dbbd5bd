// Stand-in for the Android Support Library's GridLayoutManager (com.android.support:recyclerview-v7),
// which no registry serves here.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

/**
 * Places a RecyclerView's items in rows of a fixed number of equal columns (spans), top to bottom.
 */
public class GridLayoutManager extends LinearLayoutManager {

    private int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    void measureChildren(int widthSpec, int heightSpec) {
        // A horizontal grid falls back to a single plain row of items, whereas the library stacks
        // the spans as rows and scrolls along columns.
        if (orientation != VERTICAL) {
            super.measureChildren(widthSpec, heightSpec);
            return;
        }
        RecyclerView rv = recyclerView;
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int padL = rv.getPaddingLeft();
        int padT = rv.getPaddingTop();
        int padR = rv.getPaddingRight();
        int padB = rv.getPaddingBottom();
        int width = RecyclerView.chooseSize(widthSpec, widthSize);
        int totalSpace = Math.max(0, width - padL - padR);
        // Column borders spread the remainder of the division over the columns.
        int[] borders = new int[spanCount + 1];
        for (int i = 0; i <= spanCount; i++) {
            borders[i] = padL + (int) ((long) totalSpace * i / spanCount);
        }
        int top = padT;
        int count = rv.getChildCount();
        // Every item fills exactly one column, unlike the library, where a SpanSizeLookup can give
        // an item a wider span.
        for (int rowStart = 0; rowStart < count; rowStart += spanCount) {
            int rowEnd = Math.min(count, rowStart + spanCount);
            int rowHeight = 0;
            for (int i = rowStart; i < rowEnd; i++) {
                View child = rv.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                Rect insets = rv.getItemDecorInsetsForChild(child);
                int span = i - rowStart;
                int cellWidth = borders[span + 1] - borders[span];
                int hUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
                int vUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
                child.measure(
                        RecyclerView.getChildMeasureSpec(cellWidth, MeasureSpec.EXACTLY, hUsed, lp.width, false),
                        RecyclerView.getChildMeasureSpec(heightSize, heightMode, padT + padB + vUsed, lp.height, true));
                lp.layoutLeft = borders[span] + insets.left + lp.leftMargin;
                lp.layoutTop = top + insets.top + lp.topMargin;
                rowHeight = Math.max(rowHeight, vUsed + child.getMeasuredHeight());
            }
            // Items that match their parent's height fill the row.
            for (int i = rowStart; i < rowEnd; i++) {
                View child = rv.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                Rect insets = lp.decorInsets;
                int vUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
                if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT && vUsed + child.getMeasuredHeight() != rowHeight) {
                    child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(Math.max(0, rowHeight - vUsed), MeasureSpec.EXACTLY));
                }
            }
            top += rowHeight;
        }
        rv.contentHeight = top + padB;
        rv.contentWidth = width;
        rv.setMeasuredDimensionFromLayout(width, RecyclerView.chooseSize(heightSpec, rv.contentHeight));
    }
}
