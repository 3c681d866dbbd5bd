/*
 * Stand-in for Rey's ProgressView (com.github.rey5137:material:1.3.1 is served but can't build
 * here: its resources need AppCompat's, which no registry serves). A plain indeterminate
 * progress circle: the platform's ProgressBar.
 */
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * This always draws the platform's ProgressBar and ignores Rey's pv_ attributes, unlike Rey's
 * ProgressView, which draws its own circular or linear progress.
 */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
