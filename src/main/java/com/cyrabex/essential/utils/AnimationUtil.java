/*
 * Spins a view's rotation property with an ObjectAnimator from its current angle to a target
 * angle. The target is first moved by whole turns so that the spin runs in the requested
 * direction.
 */
package com.cyrabex.essential.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 旋转动画（如展开/收起的箭头）
 */
public class AnimationUtil {

    /**
     * 从当前角度顺时针转到 toDegree
     */
    public static void rotationClockWise(View view, float toDegree, long duration) {
        float from = view.getRotation();
        float to = toDegree;
        // Example: going from 350 to 10 makes the target 370, a 20-degree clockwise turn. A target
        // equal to the current angle gives no motion.
        while (to < from) {
            to += 360;
        }
        rotate(view, from, to, duration);
    }

    /**
     * 从当前角度逆时针转到 toDegree
     */
    public static void rotationAnticlockwise(View view, float toDegree, long duration) {
        float from = view.getRotation();
        float to = toDegree;
        while (to > from) {
            // Example: going from 10 to 350 gives -10, a 20-degree turn back.
            to -= 360;
        }
        rotate(view, from, to, duration);
    }

    private static void rotate(View view, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(duration);
        animator.start();
    }
}
