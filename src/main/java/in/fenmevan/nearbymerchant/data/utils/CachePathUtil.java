package in.fenmevan.nearbymerchant.data.utils;

import android.os.Environment;

import java.io.File;

/**
 * Folders on the external storage where the app keeps downloaded images, videos and logs.
 */
public class CachePathUtil {

    /**
     * Every folder below hangs off this one directory on shared external storage, so renaming it
     * moves images, videos and logs together.
     */
    private static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "nearmerchant";
    }

    public static String getImageCacheDir() {
        return getRootDir() + File.separator + "image";
    }

    /**
     * Where the generated merchant qrcode pictures are saved before they go to the gallery.
     */
    public static String getMerchantQrcodeImageCachePath() {
        return getImageCacheDir() + File.separator + "qrcode";
    }

    public static String getVideoCacheDir() {
        return getRootDir() + File.separator + "video";
    }

    public static String getLogDir() {
        return getRootDir() + File.separator + "log";
    }
}
