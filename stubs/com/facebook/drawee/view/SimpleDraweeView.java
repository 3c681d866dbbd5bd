/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco:drawee, served as aars, but the image
 * pipeline behind it carries native code for devices only and the aars are not on this build's
 * classpath). A plain ImageView that shows its hierarchy's placeholder and loads res:///<id>,
 * res://<package>/<id> and file:// images for real through Fresco's ImagePipeline stand-in
 * (decoded down to the request's ResizeOptions, then handed to its Postprocessor). Network and
 * other URIs can't be had here: the load fails and the placeholder stays, as when the network is
 * down.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;

public class SimpleDraweeView extends ImageView implements GenericDraweeHierarchy.Holder {

    private static final ViewOutlineProvider CIRCLE_OUTLINE = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    };

    private GenericDraweeHierarchy hierarchy;
    private DraweeController controller;
    private Drawable actualImage;

    public SimpleDraweeView(Context context) {
        super(context);
        init();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // a drawable given in the layout (android:src) serves as the placeholder
        Drawable layoutDrawable = getDrawable();
        hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
        if (layoutDrawable != null) {
            hierarchy.setPlaceholderImage(layoutDrawable);
        }
        setHierarchy(hierarchy);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        if (this.hierarchy != null && this.hierarchy != hierarchy) {
            this.hierarchy.setHolder(null);
        }
        this.hierarchy = hierarchy;
        hierarchy.setHolder(this);
        onHierarchyChanged();
    }

    public DraweeController getController() {
        return controller;
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(controller).build());
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null);
    }

    public void setController(DraweeController draweeController) {
        DraweeController old = controller;
        if (old instanceof PipelineDraweeController && old != draweeController) {
            ControllerListener<? super ImageInfo> oldListener = ((PipelineDraweeController) old).getControllerListener();
            if (oldListener != null) {
                oldListener.onRelease(old.getId());
            }
        }
        controller = draweeController;
        actualImage = null;
        onHierarchyChanged();
        if (!(draweeController instanceof PipelineDraweeController)) {
            return;
        }
        final PipelineDraweeController pipelineController = (PipelineDraweeController) draweeController;
        final ImageRequest request = pipelineController.getImageRequest();
        if (request == null || request.getSourceUri() == null) {
            return;
        }
        final ControllerListener<? super ImageInfo> listener = pipelineController.getControllerListener();
        if (listener != null) {
            listener.onSubmit(pipelineController.getId(), null);
        }
        Runnable load = () -> {
            if (controller != pipelineController) {
                return;
            }
            final Drawable drawable = fetch(request);
            if (drawable != null) {
                actualImage = drawable;
                onHierarchyChanged();
                if (listener != null) {
                    // The listener gets an empty ImageInfo and a null Animatable, while Fresco's
                    // ImageInfo reports the decoded image's width and height.
                    listener.onFinalImageSet(pipelineController.getId(), new ImageInfo() {
                    }, null);
                }
            } else if (listener != null) {
                listener.onFailure(pipelineController.getId(),
                        new IOException("cannot load " + request.getSourceUri()));
            }
        };
        // Fresco decodes on background threads and hands the result to the UI thread, and its
        // SimpleDraweeView throws when it is built before Fresco is initialized; here the load
        // runs on the calling thread, either at once or when a paused pipeline resumes, and it
        // still runs when Fresco was never initialized.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().submit(load);
        } else {
            load.run();
        }
    }

    /**
     * @return the image that the request names, null when it can't be had here
     */
    private Drawable fetch(ImageRequest request) {
        Uri uri = request.getSourceUri();
        String scheme = uri.getScheme();
        if ("res".equals(scheme)) {
            String id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
                return null;
            }
            try {
                Resources resources = getResources();
                String pkg = uri.getAuthority();
                if (!TextUtils.isEmpty(pkg) && !pkg.equals(getContext().getPackageName())) {
                    resources = getContext().createPackageContext(pkg, 0).getResources();
                }
                Drawable drawable = resources.getDrawable(Integer.parseInt(id), getContext().getTheme());
                if (request.getPostprocessor() != null && drawable instanceof BitmapDrawable) {
                    return postprocess(request, ((BitmapDrawable) drawable).getBitmap());
                }
                return drawable;
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | NumberFormatException e) {
                return null;
            }
        }
        if ("file".equals(scheme) && uri.getPath() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            ResizeOptions resize = request.getResizeOptions();
            if (resize != null) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(uri.getPath(), options);
                int sampleSize = 1;
                while (options.outWidth / (sampleSize * 2) >= resize.width
                        && options.outHeight / (sampleSize * 2) >= resize.height) {
                    sampleSize *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
            if (bitmap == null) {
                return null;
            }
            return request.getPostprocessor() != null
                    ? postprocess(request, bitmap) : new BitmapDrawable(getResources(), bitmap);
        }
        return null;
    }

    private Drawable postprocess(ImageRequest request, Bitmap source) {
        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
        request.getPostprocessor().process(copy);
        return new BitmapDrawable(getResources(), copy);
    }

    @Override
    public void onHierarchyChanged() {
        if (hierarchy == null) {
            return;
        }
        if (actualImage != null) {
            setScaleType(hierarchy.getActualImageScaleType().toImageViewScaleType());
            setImageDrawable(actualImage);
        } else {
            setScaleType(ScaleType.CENTER_INSIDE);
            setImageDrawable(hierarchy.getPlaceholderImage());
        }
        // Fresco rounds the drawn image itself, but here the whole view is clipped to an oval
        // outline, so its background is clipped as well.
        boolean circle = hierarchy.getRoundingParams() != null && hierarchy.getRoundingParams().getRoundAsCircle();
        setOutlineProvider(circle ? CIRCLE_OUTLINE : ViewOutlineProvider.BACKGROUND);
        setClipToOutline(circle);
    }
}
