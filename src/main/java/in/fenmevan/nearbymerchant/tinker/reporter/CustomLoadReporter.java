package in.fenmevan.nearbymerchant.tinker.reporter;

import android.content.Context;

import com.cyrabex.patch.CyrabexPatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;

import java.io.File;

/**
 * Tinker load reporter that keeps the default behaviour and also forwards each load outcome to
 * CyrabexPatch as success or failure.
 */
public class CustomLoadReporter extends DefaultLoadReporter {

    public CustomLoadReporter(Context context) {
        super(context);
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);

        // Only load code 0 is reported as a success; every other code passes through the default
        // reporter alone.
        if (loadCode == 0) {
            reportResult(3,
                    "patch directory : " + patchDirectory + ", cost time : " + cost +"ms");
        }
    }

    @Override
    public void onLoadException(Throwable e, int errorCode) {
        super.onLoadException(e, errorCode);

        // A null throwable still produces a report, with an empty message.
        reportResult(-3,
                "tinker-error-code:" + errorCode + ", error-msg:" + (e == null ? "" : e.getMessage()));
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        super.onLoadFileNotFound(file, fileType, isDirectory);

        reportResult(-3,
                "some load file not found. file:" + file.getAbsolutePath() + ", file type: " + fileType +
                ", isDirectory : " + isDirectory);
    }

    @Override
    public void onLoadFileMd5Mismatch(File file, int fileType) {
        super.onLoadFileMd5Mismatch(file, fileType);

        reportResult(-3,
                "load file md5 mismatch. file:" + file.getAbsolutePath() + ", file type: " + fileType);
    }

    @Override
    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
        super.onLoadPackageCheckFail(patchFile, errorCode);

        reportResult(-3, "load package check fail, error code : " + errorCode);
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);

        reportResult(-3,
                "patch info file corrupted. old version: " + oldVersion + ", new version : " + newVersion);
    }

    // status 3 reports a successful load, any other value a failure
    private void reportResult(int ERROR_STATUS, String errorMsg){
        // Runs before CyrabexPatch is used so the server API URL and the patch setup are
        // initialised, even when this reporter fires before the rest of the app has set them up.
        initMerchantEnvironment(context);
        if (3 == ERROR_STATUS) {
            CyrabexPatch.getInstance(context).onLoadSuc(errorMsg);
        } else {
            CyrabexPatch.getInstance(context).onLoadFail(errorMsg);
        }
    }

    /**
     * Runs on every report, so both MerchantEnvironment initialisers are called again for each
     * load event.
     */
    private void initMerchantEnvironment(Context context){
        MerchantEnvironment.initServerApiUrl(context);
        MerchantEnvironment.initTinkerPatch(context);
    }
}
