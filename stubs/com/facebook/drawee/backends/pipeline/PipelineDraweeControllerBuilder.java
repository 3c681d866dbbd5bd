/*
 * Stand-in for Fresco's PipelineDraweeControllerBuilder (com.facebook.fresco:drawee-backends, see
 * Fresco's stand-in for why).
 */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder {

    private DraweeController oldController;
    private ImageRequest imageRequest;
    private ControllerListener<? super ImageInfo> controllerListener;

    /** The controller to be replaced: the new one takes its id. */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.imageRequest = ImageRequest.fromUri(uri);
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> listener) {
        this.controllerListener = listener;
        return this;
    }

    public PipelineDraweeController build() {
        // Fresco's builder reuses the old PipelineDraweeController object when one is set, while
        // this stub always makes a new controller and carries only the old id over.
        String id = oldController != null ? oldController.getId() : PipelineDraweeController.newId();
        return new PipelineDraweeController(id, imageRequest, controllerListener);
    }
}
