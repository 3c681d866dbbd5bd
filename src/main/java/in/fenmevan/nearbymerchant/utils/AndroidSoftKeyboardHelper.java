/*
 * Tracks whether the soft keyboard is showing by rechecking on every global layout of the
 * activity's decor view. The listener is told only when the state flips, not on each layout.
 * Callers attach and detach the watcher themselves through addOnGlobalLayoutListener and
 * removeOnGlobalLayoutListener.
 */
package in.fenmevan.nearbymerchant.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：根布局可见高度比屏幕少出 1/4 以上时认为键盘已弹出
 */
public class AndroidSoftKeyboardHelper {

    private final View rootView;
    private SoftKeyboardChangeListener listener;
    /**
     * Starts false, so the first layout with the keyboard hidden reports nothing.
     */
    private boolean keyboardOpen;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int screenHeight = rootView.getRootView().getHeight();
            // On a 1920 px root with a 1100 px visible frame, the gap of 820 exceeds 1920 / 4 =
            // 480, so the keyboard counts as open. A 120 px gap from system bars stays closed. A
            // root not yet laid out (height 0) always counts as closed.
            boolean open = screenHeight > 0 && screenHeight - visible.height() > screenHeight / 4;
            if (open != keyboardOpen) {
                keyboardOpen = open;
                // The state is updated even with no listener set, so a listener added later only
                // hears the next change.
                if (listener != null) {
                    if (open) {
                        listener.onKeyboardOpen();
                    } else {
                        listener.onKeyboardClose();
                    }
                }
            }
        }
    };

    public AndroidSoftKeyboardHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    public void setSoftKeyboardChangeListener(SoftKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public void addOnGlobalLayoutListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeOnGlobalLayoutListener() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public interface SoftKeyboardChangeListener {

        void onKeyboardOpen();

        void onKeyboardClose();
    }
}
