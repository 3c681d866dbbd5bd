/*
 * Stand-in for Fresco's GenericDraweeHierarchy (com.facebook.fresco:drawee, see Fresco's stand-in
 * for why): what a SimpleDraweeView shows, its placeholder until the image is in, and how the
 * image is scaled and rounded. The view it is set on redraws when it changes.
 */
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {

    /** The view that shows the hierarchy: told when it changes. */
    public interface Holder {
        void onHierarchyChanged();
    }

    private final Resources resources;
    private int fadeDuration;
    private ScalingUtils.ScaleType actualImageScaleType;
    private Drawable placeholderImage;
    private RoundingParams roundingParams;
    private Holder holder;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        resources = builder.resources;
        // This is kept but never applied, so images show at once, where Fresco fades them in over
        // this many milliseconds.
        fadeDuration = builder.fadeDuration;
        actualImageScaleType = builder.actualImageScaleType;
    }

    public void setHolder(Holder holder) {
        this.holder = holder;
    }

    private void changed() {
        if (holder != null) {
            holder.onHierarchyChanged();
        }
    }

    public void setPlaceholderImage(int resourceId) {
        setPlaceholderImage(resources.getDrawable(resourceId, null));
    }

    public void setPlaceholderImage(Drawable drawable) {
        placeholderImage = drawable;
        changed();
    }

    public Drawable getPlaceholderImage() {
        return placeholderImage;
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        actualImageScaleType = scaleType;
        changed();
    }

    public ScalingUtils.ScaleType getActualImageScaleType() {
        return actualImageScaleType;
    }

    public void setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
        changed();
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }
}
