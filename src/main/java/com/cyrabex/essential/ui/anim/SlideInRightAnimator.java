/*
 * Extends the library's slide-in-from-right item animator but turns off content-change animations,
 * so changed items show their new content at once.
 */
package com.cyrabex.essential.ui.anim;

import android.support.v7.widget.RecyclerView;

/**
 * 列表项从右侧滑入，即 recyclerview-animators 的 SlideInRightAnimator
 */
public class SlideInRightAnimator extends jp.wasabeef.recyclerview.animators.SlideInRightAnimator {

    /**
     * 内容更新时的动画：不做，直接显示新内容，并告知新旧两项的变化已结束
     *
     * @return 是否安排了动画
     */
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        // The same holder may serve both sides, and dispatching again would report one holder as
        // finished twice.
        if (newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }
}
