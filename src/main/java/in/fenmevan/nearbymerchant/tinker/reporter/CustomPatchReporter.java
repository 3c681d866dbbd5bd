/*
 * Each override calls the Tinker default first, so its own reporting still runs, and then sends a
 * short message to CyrabexPatch.
 */
package in.fenmevan.nearbymerchant.tinker.reporter;

import android.content.Context;

import com.cyrabex.patch.CyrabexPatch;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

/**
 * Patch reporter that keeps Tinker's default handling and forwards each patch failure to
 * CyrabexPatch.onPatchFail. Only failures are forwarded here; success is reported from
 * CustomResultService.
 */
public class CustomPatchReporter extends DefaultPatchReporter {

    public CustomPatchReporter(Context context) {
        super(context);
    }

    /**
     * 补丁包检查失败
     */
    @Override
    public void onPatchPackageCheckFail(File patchFile, int i) {
        super.onPatchPackageCheckFail(patchFile, i);
        // The message carries the Tinker error code and the patch file path, so the failure can be
        // told apart from the other failure kinds below.
        CyrabexPatch.getInstance(context).onPatchFail("patch package check fail, tinker error code : " + i + ", patch file : " + patchFile.toString());
    }

    /**
     * 补丁版本检查失败
     */
    @Override
    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo sharePatchInfo, String s) {
        super.onPatchVersionCheckFail(patchFile, sharePatchInfo, s);
        // The old patch info and the extra string from Tinker are not included; only a fixed
        // message is sent.
        CyrabexPatch.getInstance(context).onPatchFail("patch version check fail");
    }

    /**
     * 补丁类型解压失败
     */
    @Override
    public void onPatchTypeExtractFail(File patchFile, File extractTo, String s, int i) {
        super.onPatchTypeExtractFail(patchFile, extractTo, s, i);
        // The target directory, type string and code are not included in the message, so every
        // extract failure looks the same.
        CyrabexPatch.getInstance(context).onPatchFail("patch type extract fail");
    }


    /**
     * 补丁dex优化失败
     */
    @Override
    public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
        super.onPatchDexOptFail(patchFile, dexFiles, t);
        // The dex list and the throwable are dropped; only a fixed message is sent.
        CyrabexPatch.getInstance(context).onPatchFail("patch dex opt fail");
    }


    /**
     * 补丁合成异常
     */
    @Override
    public void onPatchException(File patchFile, Throwable e) {
        super.onPatchException(patchFile, e);
        // Here the exception's own message is the whole failure text, with no prefix like the
        // other failures use.
        CyrabexPatch.getInstance(context).onPatchFail(e.getMessage());
    }

}
