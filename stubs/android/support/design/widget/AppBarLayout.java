// Stand-in for the Android Design Support Library's AppBarLayout (com.android.support:design), which
// no registry serves here. A plain vertical LinearLayout that reports its collapse offset.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical app bar. Its offset is how far it is scrolled up (0 when fully shown, down to
 * minus {@link #getTotalScrollRange()}); listeners hear each new offset, the first one after
 * the first layout.
 */
public class AppBarLayout extends LinearLayout {

    /**
     * Told when the app bar's vertical offset changes.
     */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;
    private Integer dispatchedOffset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    /** How far the app bar can scroll up: its whole height. */
    public int getTotalScrollRange() {
        // Here the range is the whole height. The library's AppBarLayout sums only the children
        // flagged to scroll.
        return getHeight();
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        setTranslationY(newOffset);
        dispatchOffset();
    }

    private void dispatchOffset() {
        if (dispatchedOffset == null || dispatchedOffset != offset) {
            dispatchedOffset = offset;
            for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
                listener.onOffsetChanged(this, offset);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset();
    }
}
