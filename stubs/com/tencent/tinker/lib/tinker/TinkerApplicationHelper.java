/*
 * Stand-in for Tinker's TinkerApplicationHelper (Tencent's hot-patch library, not served by any
 * registry): reads what the loader put in the ApplicationLike's result intent.
 */
package com.tencent.tinker.lib.tinker;

import android.content.Intent;

import com.tencent.tinker.loader.app.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class TinkerApplicationHelper {

    /**
     * @return the patch version loaded at this start, null when no patch is loaded
     */
    public static String getCurrentVersion(ApplicationLike applicationLike) {
        Intent resultIntent = applicationLike.getTinkerResultIntent();
        if (resultIntent == null || resultIntent.getIntExtra(ShareConstants.INTENT_RETURN_CODE,
                ShareConstants.ERROR_LOAD_PATCH_INFO_NOT_EXIST) != ShareConstants.ERROR_LOAD_OK) {
            return null;
        }
        return resultIntent.getStringExtra(ShareConstants.INTENT_PATCH_NEW_VERSION);
    }
}
