/*
 * Handles images on disk and in the media store. It checks the suffix of a URL's path, writes a
 * Bitmap to a JPEG file, and copies an existing image file into the shared image collection
 * through MediaStore. It then asks the media scanner to index the original file.
 */
package com.cyrabex.essential.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class ImageUtils {

    /**
     * These are compared against the lowercased path, so they must stay lowercase.
     */
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    /**
     * 链接的路径是否以图片后缀结尾
     */
    public static boolean urlIsImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Only the path part is checked, so a query such as ?w=100 after a .png name does not hide
        // the suffix.
        String path = Uri.parse(url).getPath();
        if (path == null) {
            // Uri.getPath can be null for opaque URIs, and then the whole string is tested.
            path = url;
        }
        path = path.toLowerCase(Locale.US);
        for (String suffix : IMAGE_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把 bitmap 存为 JPEG 文件；fileName 为空时以当前时间命名
     */
    public static File saveBitmap2File(Bitmap bitmap, String dirPath, String fileName) throws IOException {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create dir " + dirPath);
        }
        if (TextUtils.isEmpty(fileName)) {
            // The name is a millisecond timestamp, so two calls in the same millisecond write to
            // the same file.
            fileName = System.currentTimeMillis() + ".jpg";
        }
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 keeps the most detail. The output is JPEG whatever suffix fileName has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * 把 dirPath/fileName 的图片加入系统相册并通知媒体库扫描
     */
    public static boolean saveImage2Gallery(Context context, String dirPath, String fileName) throws IOException {
        File file = new File(dirPath, fileName);
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // Only a name ending in .png gets image/png, and every other name is labelled JPEG.
        values.put(MediaStore.Images.Media.MIME_TYPE, fileName.toLowerCase(Locale.US).endsWith(".png")
                ? "image/png" : "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            return false;
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            // Copies the file's bytes in 8 KB chunks into the new media store entry.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        // The scan request names the original file path, not the media store entry.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
