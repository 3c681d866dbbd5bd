/*
 * Builds a Fresco image request for a drawee view, optionally asking the pipeline to decode at a
 * given size and to run a postprocessor, then swaps it in as the view's controller.
 */
package in.fenmevan.nearbymerchant.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * Fresco 加载图片时先按显示尺寸缩小，减少内存
 */
public class FrescoUtil {

    /**
     * @param postprocessor 图片后处理，可为 null
     * @param listener      加载结果的回调，可为 null
     */
    public static void resizeLoad(Uri uri, SimpleDraweeView draweeView, Postprocessor postprocessor,
                                  int width, int height, ControllerListener<ImageInfo> listener) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Resizing is applied only when both sides are positive; passing 0 for either one decodes
        // at full size.
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        if (postprocessor != null) {
            builder.setPostprocessor(postprocessor);
        }
        ImageRequest request = builder.build();
        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one on each load.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(request)
                .setControllerListener(listener)
                .build();
        draweeView.setController(controller);
    }
}
