/*
 * Stand-in for Fresco's Postprocessor (com.facebook.fresco:imagepipeline, see Fresco's stand-in
 * for why): changes a decoded bitmap (a mutable copy) before it is shown.
 */
package com.facebook.imagepipeline.request;

import android.graphics.Bitmap;

public interface Postprocessor {
    void process(Bitmap bitmap);
}
