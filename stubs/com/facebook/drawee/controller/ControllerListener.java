/*
 * Stand-in for Fresco's ControllerListener (com.facebook.fresco:drawee, see Fresco's stand-in for
 * why): told how a drawee's load went.
 */
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

/**
 * Fresco's listener also has intermediate-image callbacks.
 */
public interface ControllerListener<INFO> {
    void onSubmit(String id, Object callerContext);

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onFailure(String id, Throwable throwable);

    void onRelease(String id);
}
