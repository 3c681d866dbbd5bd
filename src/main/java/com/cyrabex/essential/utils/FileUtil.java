/*
 * Small file-system helpers for an existence check, directory creation and recursive deletion,
 * each returning false for a null or empty input instead of throwing.
 */
package com.cyrabex.essential.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 目录不存在时创建
     */
    public static boolean createDirIfNotExist(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        // This is also true when the directory already exists.
        return dir.exists() || dir.mkdirs();
    }

    /**
     * 删除文件；目录时连同其中的内容一起删除
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are deleted first because File.delete fails on a non-empty
                    // directory. The result reflects only this file's own delete.
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
