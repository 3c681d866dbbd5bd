/*
 * Supplies values shared by the hybrid code. One is the offline web component directory under the
 * app's internal files directory. The other is an image file name built from the current time in
 * milliseconds, so two calls in the same millisecond give the same name.
 */
package com.cyrabex.essential.hybrid;

import android.content.Context;

import java.io.File;

/**
 * hybrid 模块共用的取值：离线网页组件的目录、下载图片的文件名
 */
public class HybridUpdateValue {

    private static final String WEB_COMPONENT_DIR = "hybrid_web";

    /**
     * 解压后的离线网页组件所在目录
     */
    public static File getWebComponentDir(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), WEB_COMPONENT_DIR);
    }

    /**
     * 网页中下载的图片的文件名，按时间命名
     */
    public static String getDownloadImageName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }
}
