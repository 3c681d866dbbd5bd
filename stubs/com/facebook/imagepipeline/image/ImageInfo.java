/*
 * Stand-in for Fresco's ImageInfo (com.facebook.fresco:imagepipeline, see Fresco's stand-in for
 * why): what the pipeline tells of a loaded image.
 */
package com.facebook.imagepipeline.image;

public interface ImageInfo {
}
