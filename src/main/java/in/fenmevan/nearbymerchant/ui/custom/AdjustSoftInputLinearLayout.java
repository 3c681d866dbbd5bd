/*
 * Tells keyboard showing from hiding by how much this layout's height changes, and reports it to
 * one listener as KEYBOARD_STATE_SHOW or KEYBOARD_STATE_HIDE. Only a change larger than a quarter
 * of the screen height counts, so smaller resizes send nothing.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 根据自身高度变化判断软键盘的弹出与收起 (窗口 adjustResize 时键盘会压缩本布局).
 */
public class AdjustSoftInputLinearLayout extends LinearLayout {

    /**
     * 键盘收起
     */
    public static final int KEYBOARD_STATE_HIDE = 0;
    /**
     * 键盘弹出
     */
    public static final int KEYBOARD_STATE_SHOW = 1;

    /**
     * While null, size changes are not reported.
     */
    private KeyBoardStateListener keyBoardStateListener;

    public AdjustSoftInputLinearLayout(Context context) {
        super(context);
    }

    public AdjustSoftInputLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustSoftInputLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyBoardStateListener(KeyBoardStateListener listener) {
        this.keyBoardStateListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 首次布局 (oldh == 0) 不算; 高度缩小超过屏幕高度的 1/4 视为键盘弹出, 变大同理视为收起
        if (keyBoardStateListener == null || oldh == 0) {
            return;
        }
        // On a 1920 px tall screen the threshold is 480: shrinking from 1800 to 1100 (700 px)
        // reports SHOW, growing back reports HIDE, and a 300 px change reports nothing.
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        if (oldh - h > threshold) {
            keyBoardStateListener.stateChange(KEYBOARD_STATE_SHOW);
        } else if (h - oldh > threshold) {
            keyBoardStateListener.stateChange(KEYBOARD_STATE_HIDE);
        }
    }

    public interface KeyBoardStateListener {
        void stateChange(int keyBoardState);
    }
}
