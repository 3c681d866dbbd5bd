/*
 * Stand-in for Fresco's ImageInfo (com.facebook.fresco:imagepipeline, see Fresco's stand-in for
 * why): the size of a loaded image.
 */
package com.facebook.imagepipeline.image;

public interface ImageInfo {
    int getWidth();

    int getHeight();
}
