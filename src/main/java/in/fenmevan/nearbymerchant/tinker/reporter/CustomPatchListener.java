/*
 * Subclass of Tinker's DefaultPatchListener that only passes the context to its parent and adds no
 * behaviour of its own.
 */
package in.fenmevan.nearbymerchant.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;

public class CustomPatchListener extends DefaultPatchListener {

    public CustomPatchListener(Context context) {
        super(context);
    }
}
