// Stand-in for the Android Support Library's LinearLayoutManager (com.android.support:recyclerview-v7),
// which no registry serves here.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;

/**
 * Places a RecyclerView's items one after another, top to bottom or left to right.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /**
     * @param reverseLayout items from the end; not supported here, every caller passes false
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != this.orientation && recyclerView != null) {
            recyclerView.requestLayout();
        }
        this.orientation = orientation;
    }

    @Override
    boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    void measureChildren(int widthSpec, int heightSpec) {
        RecyclerView rv = recyclerView;
        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int padL = rv.getPaddingLeft();
        int padT = rv.getPaddingTop();
        int padR = rv.getPaddingRight();
        int padB = rv.getPaddingBottom();
        boolean vertical = orientation == VERTICAL;
        int pos = vertical ? padT : padL;
        int maxCross = 0;
        // Every child the RecyclerView holds is measured and placed end to end from the padding
        // edge, whereas the library fills only the space the list shows and recycles views beyond
        // it.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect insets = rv.getItemDecorInsetsForChild(child);
            int hUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int vUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(
                    RecyclerView.getChildMeasureSpec(widthSize, widthMode, padL + padR + hUsed, lp.width, !vertical),
                    RecyclerView.getChildMeasureSpec(heightSize, heightMode, padT + padB + vUsed, lp.height, vertical));
            if (vertical) {
                lp.layoutLeft = padL + insets.left + lp.leftMargin;
                lp.layoutTop = pos + insets.top + lp.topMargin;
                pos += vUsed + child.getMeasuredHeight();
                maxCross = Math.max(maxCross, hUsed + child.getMeasuredWidth());
            } else {
                lp.layoutLeft = pos + insets.left + lp.leftMargin;
                lp.layoutTop = padT + insets.top + lp.topMargin;
                pos += hUsed + child.getMeasuredWidth();
                maxCross = Math.max(maxCross, vUsed + child.getMeasuredHeight());
            }
        }
        int width;
        int height;
        if (vertical) {
            rv.contentHeight = pos + padB;
            width = RecyclerView.chooseSize(widthSpec, maxCross + padL + padR);
            height = RecyclerView.chooseSize(heightSpec, rv.contentHeight);
            rv.contentWidth = width;
        } else {
            rv.contentWidth = pos + padR;
            width = RecyclerView.chooseSize(widthSpec, rv.contentWidth);
            height = RecyclerView.chooseSize(heightSpec, maxCross + padT + padB);
            rv.contentHeight = height;
        }
        rv.setMeasuredDimensionFromLayout(width, height);
    }

    /** The first item wholly shown, or NO_POSITION. */
    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    /** The last item at least partly shown, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    private int findVisible(boolean first, boolean completely) {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        int count = rv.getChildCount();
        for (int k = 0; k < count; k++) {
            int i = first ? k : count - 1 - k;
            View child = rv.getChildAt(i);
            if (isShown(rv, child, completely)) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Whether the item view with its margins and decoration lies in the list's visible area. */
    private boolean isShown(RecyclerView rv, View child, boolean completely) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = lp.decorInsets;
        int start;
        int end;
        int parentStart;
        int parentEnd;
        if (orientation == VERTICAL) {
            start = child.getTop() - insets.top - lp.topMargin;
            end = child.getBottom() + insets.bottom + lp.bottomMargin;
            parentStart = rv.getPaddingTop();
            parentEnd = rv.getHeight() - rv.getPaddingBottom();
        } else {
            start = child.getLeft() - insets.left - lp.leftMargin;
            end = child.getRight() + insets.right + lp.rightMargin;
            parentStart = rv.getPaddingLeft();
            parentEnd = rv.getWidth() - rv.getPaddingRight();
        }
        if (completely) {
            return start >= parentStart && end <= parentEnd;
        }
        return start < parentEnd && end > parentStart;
    }
}
