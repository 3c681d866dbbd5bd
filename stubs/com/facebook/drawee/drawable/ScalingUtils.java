/*
 * Stand-in for Fresco's ScalingUtils (com.facebook.fresco:drawee, see Fresco's stand-in for why):
 * the scale types of a drawee's image, each given as the ImageView scale type that draws it.
 */
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {

    public static class ScaleType {
        public static final ScaleType FIT_CENTER = new ScaleType("fit_center", ImageView.ScaleType.FIT_CENTER);
        public static final ScaleType CENTER_INSIDE = new ScaleType("center_inside", ImageView.ScaleType.CENTER_INSIDE);
        public static final ScaleType CENTER_CROP = new ScaleType("center_crop", ImageView.ScaleType.CENTER_CROP);

        private final String name;
        private final ImageView.ScaleType imageViewScaleType;

        private ScaleType(String name, ImageView.ScaleType imageViewScaleType) {
            this.name = name;
            this.imageViewScaleType = imageViewScaleType;
        }

        public ImageView.ScaleType toImageViewScaleType() {
            return imageViewScaleType;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
