/*
 * Stand-in for Fresco's ImageRequestBuilder (com.facebook.fresco:imagepipeline, see Fresco's
 * stand-in for why).
 */
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequestBuilder {

    final Uri sourceUri;
    ResizeOptions resizeOptions;
    Postprocessor postprocessor;

    private ImageRequestBuilder(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        // Fresco's builder rejects a null uri; this one keeps it, and SimpleDraweeView then skips
        // the load.
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setResizeOptions(ResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
        return this;
    }

    public ImageRequestBuilder setPostprocessor(Postprocessor postprocessor) {
        this.postprocessor = postprocessor;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(this);
    }
}
