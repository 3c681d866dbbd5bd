/*
 * Stand-in for Tinker's SharePatchInfo (Tencent's hot-patch loader, not served by any registry):
 * the patch.info file in the patch directory, naming the patch version loaded before (old) and
 * the one to load at the next start (new).
 */
package com.tencent.tinker.loader.shareutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class SharePatchInfo {

    private static final String OLD_VERSION = "old";
    private static final String NEW_VERSION = "new";

    public String oldVersion;
    public String newVersion;

    public SharePatchInfo(String oldVersion, String newVersion) {
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    /**
     * @return the info in the file, null when it can't be read or lacks the new version
     */
    public static SharePatchInfo read(File infoFile) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(infoFile)) {
            properties.load(in);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        String newVersion = properties.getProperty(NEW_VERSION);
        if (newVersion == null) {
            return null;
        }
        return new SharePatchInfo(properties.getProperty(OLD_VERSION, ""), newVersion);
    }

    public static boolean write(File infoFile, SharePatchInfo info) {
        File parent = infoFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        Properties properties = new Properties();
        properties.setProperty(OLD_VERSION, info.oldVersion == null ? "" : info.oldVersion);
        properties.setProperty(NEW_VERSION, info.newVersion);
        try (OutputStream out = new FileOutputStream(infoFile, false)) {
            properties.store(out, "tinker patch info");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return "SharePatchInfo{oldVersion='" + oldVersion + "', newVersion='" + newVersion + "'}";
    }
}
