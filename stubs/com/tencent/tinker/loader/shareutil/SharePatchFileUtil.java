/*
 * Stand-in for Tinker's SharePatchFileUtil (Tencent's hot-patch loader, not served by any
 * registry): where the patch files lie, their md5 (a patch's version) and the package check.
 */
package com.tencent.tinker.loader.shareutil;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipFile;

public class SharePatchFileUtil {

    public static File getPatchDirectory(Context context) {
        return new File(context.getApplicationInfo().dataDir, ShareConstants.PATCH_DIRECTORY_NAME);
    }

    public static File getPatchInfoFile(File patchDirectory) {
        return new File(patchDirectory, ShareConstants.PATCH_INFO_NAME);
    }

    public static File getPatchVersionDirectory(File patchDirectory, String version) {
        return new File(patchDirectory, ShareConstants.PATCH_BASE_NAME + version.substring(0, 8));
    }

    public static File getPatchVersionFile(File patchDirectory, String version) {
        return new File(getPatchVersionDirectory(patchDirectory, version),
                ShareConstants.PATCH_BASE_NAME + version.substring(0, 8) + ShareConstants.PATCH_SUFFIX);
    }

    public static boolean isLegalFile(File file) {
        return file != null && file.exists() && file.canRead() && file.isFile() && file.length() > 0;
    }

    /**
     * A patch is a zip (an apk) holding at least one entry.
     */
    public static int checkPatchPackage(File file) {
        // This stub only checks that the file opens as a zip and has at least one entry, whereas
        // Tinker's package check also verifies the patch's signature against the app's and reads
        // its meta files.
        try (ZipFile zip = new ZipFile(file)) {
            return zip.size() > 0 ? ShareConstants.ERROR_PACKAGE_CHECK_OK : ShareConstants.ERROR_PACKAGE_CHECK_EMPTY;
        } catch (IOException e) {
            return ShareConstants.ERROR_PACKAGE_CHECK_NOT_A_ZIP;
        }
    }

    /**
     * @return the file's md5 in lower-case hex, null when it can't be read
     */
    public static String getMD5(File file) {
        if (!isLegalFile(file)) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static boolean deleteDir(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }
}
