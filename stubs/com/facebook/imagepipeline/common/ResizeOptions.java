/*
 * Stand-in for Fresco's ResizeOptions (com.facebook.fresco:imagepipeline, see Fresco's stand-in
 * for why): the size an image is decoded down to.
 */
package com.facebook.imagepipeline.common;

public class ResizeOptions {

    public final int width;
    public final int height;

    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
