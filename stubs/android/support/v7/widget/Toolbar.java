// Stand-in for the Android Support Library's Toolbar (com.android.support:appcompat-v7), which no
// registry serves here. The platform's android.widget.Toolbar does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An app bar with a navigation button, title and menu.
 */
public class Toolbar extends android.widget.Toolbar {

    /**
     * The library class also has Context-only and style constructors.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
