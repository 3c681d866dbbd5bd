/*
 * Wraps resource and background calls so callers get the theme-aware API on newer releases and the
 * older call below that level, each chosen by SDK version.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * 资源读取，按系统版本选用带主题或不带主题的接口
 */
public class ResourceUtil {

    public static int getColor(Resources resources, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Passing a null theme resolves the colour without theme attributes, as the pre-M call
            // did.
            return resources.getColor(colorId, null);
        }
        return resources.getColor(colorId);
    }

    public static ColorStateList getColorStateList(Resources resources, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColorStateList(colorId, null);
        }
        return resources.getColorStateList(colorId);
    }

    public static Drawable getDrawable(Resources resources, int drawableId) {
        // The themed getDrawable exists from Lollipop, one level earlier than the colour methods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resources.getDrawable(drawableId, null);
        }
        return resources.getDrawable(drawableId);
    }

    public static void setViewDrawable(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setBackground exists from Jelly Bean; older releases only have
            // setBackgroundDrawable.
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
