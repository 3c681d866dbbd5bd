/*
 * Stand-in for Fresco's entry point (com.facebook.fresco:drawee-backends, served as aars, but its
 * image pipeline carries native code for devices only and the aars are not on this build's
 * classpath): holds the one ImagePipeline that SimpleDraweeView loads through.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;

public class Fresco {

    private static ImagePipeline imagePipeline;

    public static void initialize(Context context) {
        // The context is ignored, unlike real Fresco, which configures the pipeline from it.
        if (imagePipeline == null) {
            imagePipeline = new ImagePipeline();
        }
    }

    public static boolean hasBeenInitialized() {
        return imagePipeline != null;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }

    public static ImagePipeline getImagePipeline() {
        if (imagePipeline == null) {
            throw new IllegalStateException("Fresco was not initialized!");
        }
        return imagePipeline;
    }
}
