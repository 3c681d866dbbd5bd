// Stand-in for the Android Support Library's ItemTouchHelper (com.android.support:recyclerview-v7),
// which no registry serves here.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user drag items of a RecyclerView to new places and swipe them away, as its
 * {@link Callback} allows. A drag starts on a long press or by {@link #startDrag}; while the item
 * follows the finger, the callback is asked to move it whenever it passes over another item.
 */
public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {

    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;

    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private static final int DIRECTION_FLAG_COUNT = 8;
    private static final int ACTION_MODE_SWIPE_MASK = (1 << DIRECTION_FLAG_COUNT) - 1;

    private final Callback callback;
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    private int touchSlop;

    private RecyclerView.ViewHolder selected;
    private int actionState = ACTION_STATE_IDLE;
    private float initialTouchX;
    private float initialTouchY;
    private float lastTouchX;
    private float lastTouchY;
    /** Where the selected view was when the gesture began, to keep it under the finger as it moves. */
    private int selectedStartLeft;
    private int selectedStartTop;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnItemTouchListener(this);
            select(null, ACTION_STATE_IDLE);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addOnItemTouchListener(this);
            gestureDetector = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public void onLongPress(MotionEvent e) {
                            if (!callback.isLongPressDragEnabled() || selected != null) {
                                return;
                            }
                            View child = ItemTouchHelper.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                            if (child != null) {
                                RecyclerView.ViewHolder vh = ItemTouchHelper.this.recyclerView.getChildViewHolder(child);
                                if (hasDragFlag(vh)) {
                                    initialTouchX = lastTouchX = e.getX();
                                    initialTouchY = lastTouchY = e.getY();
                                    select(vh, ACTION_STATE_DRAG);
                                }
                            }
                        }
                    });
        }
    }

    /** Starts dragging this holder's item from where the finger now is. */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (recyclerView == null || viewHolder.itemView.getParent() != recyclerView || !hasDragFlag(viewHolder)) {
            return;
        }
        initialTouchX = lastTouchX;
        initialTouchY = lastTouchY;
        select(viewHolder, ACTION_STATE_DRAG);
    }

    private boolean hasDragFlag(RecyclerView.ViewHolder vh) {
        int flags = callback.getMovementFlags(recyclerView, vh);
        return (flags >> (DIRECTION_FLAG_COUNT * ACTION_STATE_DRAG) & ACTION_MODE_SWIPE_MASK) != 0;
    }

    private int swipeFlags(RecyclerView.ViewHolder vh) {
        int flags = callback.getMovementFlags(recyclerView, vh);
        return flags >> (DIRECTION_FLAG_COUNT * ACTION_STATE_SWIPE) & ACTION_MODE_SWIPE_MASK;
    }

    private void select(RecyclerView.ViewHolder vh, int state) {
        if (vh == selected && state == actionState) {
            return;
        }
        if (selected != null) {
            RecyclerView.ViewHolder previous = selected;
            selected = null;
            callback.clearView(recyclerView, previous);
        }
        actionState = state;
        selected = vh;
        if (vh != null) {
            selectedStartLeft = vh.itemView.getLeft();
            selectedStartTop = vh.itemView.getTop();
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        callback.onSelectedChanged(vh, state);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialTouchX = lastTouchX = e.getX();
                initialTouchY = lastTouchY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                lastTouchX = e.getX();
                lastTouchY = e.getY();
                if (selected == null) {
                    checkSwipeStart(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selected != null) {
                    finishGesture(e.getActionMasked() == MotionEvent.ACTION_CANCEL);
                }
                break;
            default:
                break;
        }
        return selected != null;
    }

    private void checkSwipeStart(MotionEvent e) {
        if (!callback.isItemViewSwipeEnabled()) {
            return;
        }
        float dx = e.getX() - initialTouchX;
        float dy = e.getY() - initialTouchY;
        // Only horizontal swipes start here, so UP and DOWN swipe flags never take effect, unlike
        // the library, which also swipes vertically.
        if (Math.abs(dx) < touchSlop || Math.abs(dx) < Math.abs(dy)) {
            return;
        }
        View child = recyclerView.findChildViewUnder(initialTouchX, initialTouchY);
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
        int flags = swipeFlags(vh);
        if ((dx < 0 && (flags & (LEFT | START)) != 0) || (dx > 0 && (flags & (RIGHT | END)) != 0)) {
            select(vh, ACTION_STATE_SWIPE);
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        if (selected == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastTouchX = e.getX();
                lastTouchY = e.getY();
                View view = selected.itemView;
                if (actionState == ACTION_STATE_DRAG) {
                    // The view keeps under the finger even after the layout has moved it.
                    view.setTranslationY(lastTouchY - initialTouchY + selectedStartTop - view.getTop());
                    // Unlike the library, a drag follows the finger vertically only, and the list
                    // never scrolls while an item is dragged near its edge.
                    view.setTranslationX(0);
                    moveIfNecessary();
                } else {
                    view.setTranslationX(lastTouchX - initialTouchX);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishGesture(e.getActionMasked() == MotionEvent.ACTION_CANCEL);
                break;
            default:
                break;
        }
    }

    /** Asks the callback to move the dragged item once its centre is over another item. */
    private void moveIfNecessary() {
        View view = selected.itemView;
        float centerY = view.getTop() + view.getTranslationY() + view.getHeight() / 2f;
        float centerX = view.getLeft() + view.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View other = recyclerView.getChildAt(i);
            if (other == view) {
                continue;
            }
            if (centerY >= other.getTop() && centerY <= other.getBottom()
                    && centerX >= other.getLeft() && centerX <= other.getRight()) {
                RecyclerView.ViewHolder target = recyclerView.getChildViewHolder(other);
                // The library also asks canDropOver and chooseDropTarget and calls onMoved after a
                // true result; this stub only calls onMove.
                if (callback.onMove(recyclerView, selected, target)) {
                    // After the move the view sits at its new place; keep it under the finger.
                    recyclerView.post(() -> {
                        if (selected != null) {
                            View v = selected.itemView;
                            v.setTranslationY(lastTouchY - initialTouchY + selectedStartTop - v.getTop());
                        }
                    });
                }
                return;
            }
        }
    }

    private void finishGesture(boolean cancelled) {
        RecyclerView.ViewHolder vh = selected;
        if (actionState == ACTION_STATE_SWIPE && !cancelled) {
            float dx = vh.itemView.getTranslationX();
            // A fast fling below half the width never counts as a swipe here, while the library
            // also accepts one past its escape velocity.
            if (Math.abs(dx) > recyclerView.getWidth() / 2f) {
                int direction = dx < 0 ? LEFT : RIGHT;
                // Nothing animates: the view snaps back in clearView and onSwiped follows at once,
                // where the library first slides it out.
                select(null, ACTION_STATE_IDLE);
                callback.onSwiped(vh, direction);
                return;
            }
        }
        select(null, ACTION_STATE_IDLE);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept && selected != null) {
            select(null, ACTION_STATE_IDLE);
        }
    }

    /**
     * Tells the helper what each item allows and is told what the user did.
     */
    public abstract static class Callback {

        /** Packs the drag and swipe directions of an item into movement flags. */
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        /** The directions this item may be dragged and swiped in, from {@link #makeMovementFlags}. */
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /** Moves the dragged item to the target's place; true when it moved. */
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        /** The item was swiped away in this direction. */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        /** An item was picked up for a drag or swipe, or (null, ACTION_STATE_IDLE) let go. */
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        /** The gesture on this item has ended; its view goes back to rest. */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }
    }
}
