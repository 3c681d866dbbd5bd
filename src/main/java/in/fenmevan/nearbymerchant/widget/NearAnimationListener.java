/*
 * Being abstract, it is only used through subclasses; any of the four callbacks a subclass leaves
 * alone stays an empty method and has no effect.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.Animator;

/**
 * Animator.AnimatorListener 的空实现, 只覆盖需要的回调.
 */
public abstract class NearAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
