/*
 * Stand-in for Fresco's GenericDraweeHierarchyBuilder (com.facebook.fresco:drawee, see Fresco's
 * stand-in for why).
 */
package com.facebook.drawee.generic;

import android.content.res.Resources;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchyBuilder {

    public static final int DEFAULT_FADE_DURATION = 300;
    public static final ScalingUtils.ScaleType DEFAULT_SCALE_TYPE = ScalingUtils.ScaleType.CENTER_CROP;

    final Resources resources;
    /**
     * The hierarchy keeps this value, but no code here ever fades, whereas Fresco fades the image
     * in over this many milliseconds.
     */
    int fadeDuration = DEFAULT_FADE_DURATION;
    ScalingUtils.ScaleType actualImageScaleType = DEFAULT_SCALE_TYPE;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public GenericDraweeHierarchyBuilder setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public GenericDraweeHierarchyBuilder setActualImageScaleType(ScalingUtils.ScaleType actualImageScaleType) {
        this.actualImageScaleType = actualImageScaleType;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(this);
    }
}
