/*
 * Handles CyrabexPatch query results and rollback requests by calling TinkerManager directly.
 */
package in.fenmevan.nearbymerchant.tinker.reporter;

import com.cyrabex.patch.core.PatchListener;
import com.cyrabex.patch.core.PatchState;

import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.tinker.PatchApplyManager;
import in.fenmevan.nearbymerchant.tinker.TinkerManager;

import java.io.File;

import timber.log.Timber;

/**
 * Reacts to CyrabexPatch query results by applying a newly downloaded patch, and clears the Tinker
 * patch on rollback.
 */
public class PatchQueryListener implements PatchListener {

    @Override
    public void onQueryResult(PatchResult result) {
        System.out.println("onQueryResult: result is {'%s'}" + result.toString());

        // Only the new-version state acts; every other state is logged above and then ignored.
        if (result.state != null && result.state == PatchState.PATCH_NEW_VERSION) {
            File patchFile = result.patchFile;
            if (patchFile != null && patchFile.exists()) {
                // Tinker is asked to apply the patch only when a downloaded file is present on
                // disk.
                TinkerManager.applyTinkerPatch(patchFile.getAbsolutePath());
            }
            // PatchApplyManager is told about the new patch even when no file was found, because
            // this call sits outside the file check.
            PatchApplyManager.getInstance(ApplicationAgency.getInstance().getApplicationContext()).onNewPatch(result);
        }
    }

    @Override
    public void onRollBack() {
        Timber.w("patch roll back!");
        // Rollback drops the installed Tinker patch.
        TinkerManager.clearTinkerPatch();
    }
}
