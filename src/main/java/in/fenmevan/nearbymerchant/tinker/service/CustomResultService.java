/*
 * Receives Tinker's patch result in the recovery service and, on success, deletes the raw patch
 * file and reports success to CyrabexPatch and PatchApplyManager.
 */
package in.fenmevan.nearbymerchant.tinker.service;

import com.cyrabex.patch.CyrabexPatch;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import in.fenmevan.nearbymerchant.tinker.PatchApplyManager;

import java.io.File;

import timber.log.Timber;

public class CustomResultService extends DefaultTinkerResultService {

    @Override
    public void onPatchResult(final PatchResult result) {
        // A null result is logged and ignored; nothing is reported.
        if (result == null) {
            Timber.e("CustomResultService received null result!");
            return;
        }
        Timber.i("CustomResultService receive result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        //should remove patch file
        if (result.isSuccess) {
            // The raw download is deleted only after a successful merge, so a failed patch keeps
            // its file.
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            // Success is reported only when checkIfNeedKill returns true for this result;
            // otherwise the merged patch is kept but nothing is reported.
            if (checkIfNeedKill(result)) {
                CyrabexPatch.getInstance(getApplicationContext()).onPatchxSuc("cost " + result.costTime + " ms");
                PatchApplyManager.getInstance(getApplicationContext()).onPatchCombineSuc();
            }
        }
    }
}
