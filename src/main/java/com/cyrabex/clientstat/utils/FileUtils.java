/*
 * Deletes a single file. It returns false without logging when the file is null or absent, and
 * logs through Logger when the delete itself fails.
 */
package com.cyrabex.clientstat.utils;

import java.io.File;

public final class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        boolean deleted = file.delete();
        if (!deleted) {
            Logger.e(TAG, "delete file '%s' failed.", file.getAbsoluteFile());
        }
        return deleted;
    }
}
