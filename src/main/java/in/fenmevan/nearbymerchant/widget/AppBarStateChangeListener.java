/*
 * Turns AppBarLayout's continuous offset callbacks into discrete states. A subclass implements
 * onStateChanged and is registered as the layout's offset listener, and currentState filters out
 * repeated offsets in the same range.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.design.widget.AppBarLayout;

/**
 * 把 AppBarLayout 的偏移换成 展开 / 收起 / 中间 三种状态, 状态变化时回调一次.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first offset in the middle range reports nothing.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // With a scroll range of 300, offsets 0, -150 and -300 map to EXPANDED, IDLE and
        // COLLAPSED.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
