/*
 * Stand-in for Fresco's PipelineDraweeController (com.facebook.fresco:drawee-backends, see
 * Fresco's stand-in for why): an image request and the listener told how its load went.
 */
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The controller only holds the request and listener and loads nothing itself, unlike Fresco's,
 * which fetches and decodes the image; here SimpleDraweeView does the load in setController.
 */
public class PipelineDraweeController implements DraweeController {

    private static final AtomicInteger ids = new AtomicInteger();

    private final String id;
    private final ImageRequest imageRequest;
    private final ControllerListener<? super ImageInfo> controllerListener;

    PipelineDraweeController(String id, ImageRequest imageRequest,
                             ControllerListener<? super ImageInfo> controllerListener) {
        this.id = id;
        this.imageRequest = imageRequest;
        this.controllerListener = controllerListener;
    }

    static String newId() {
        return "controller_" + ids.incrementAndGet();
    }

    @Override
    public String getId() {
        return id;
    }

    public ImageRequest getImageRequest() {
        return imageRequest;
    }

    public ControllerListener<? super ImageInfo> getControllerListener() {
        return controllerListener;
    }
}
