/*
 * Keeps event files apart per process and chooses where new ones are stored, so that each process
 * of a multi-process app reads and writes only its own files. A new file goes in an app-specific
 * external 'Download' subfolder when write-storage permission is held (always on API < 23), and
 * otherwise in an internal files subfolder. File names start with the process name and "-", and
 * listing keeps only names whose first "-" segment matches that process name. Listing merges three
 * folders: the app-specific external one, the legacy public Downloads one (both only with
 * permission) and the internal one. createEventFile is synchronized, so concurrent callers on one
 * instance create files one at a time.
 */
package com.cyrabex.clientstat.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.cyrabex.clientstat.utils.AppUtils;
import com.cyrabex.clientstat.utils.FileUtils;
import com.cyrabex.clientstat.utils.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 默认的事件文件存储管理器。
 * 
 * 文件存储目录的管理规则如下：
 *      1、默认情况下使用内部存储文件夹的，在data/data/files/ 文件夹下创建 'client_stat' 文件夹。
 *      2、如果有用户授权存储权限，那么就放在应用专属外部存储文件夹 'Download' 目录下面的以apk包名命名的文件夹中。如等待上传的文件是 {'Download/client-stat-xxx/xx.event'}
 */
public final class DefaultEventFileProvider implements EventFileProvider {

    private static final String TAG = "DefaultEventFileProvide";

    /**
     * Caches only a granted result: once true it is never queried again, while a false result is
     * re-checked on every call.
     */
    private volatile boolean storagePermissionGranted = false;

    private Context context;

    private String eventDirName;

    /**
     * 保存当前app的进程名称的。用来为多进程app每个进程都创建一个日志文件。
     */
    private String processName;

    public DefaultEventFileProvider(Context context, String eventDirName) {

        if (context == null) {
            throw new IllegalArgumentException("context must not be null.");
        }

        // A null folder name falls back to "client_stat"; an empty string is kept as given.
        if (eventDirName == null) {
            eventDirName = "client_stat";
            Logger.e(TAG, "custom event file dir is null, just use default dir {'%s'}", eventDirName);
        }
        // Only the application context is stored, so the provider does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.eventDirName = eventDirName;
        // The process name becomes the file-name prefix in createEventFile and the match key in
        // createEventFileFilter.
        this.processName = AppUtils.getProcessName(context);
        Logger.d(TAG, "current process name is %s", this.processName);
    }

    private boolean hasStoragePermission(Context context) {

        // Before API 23 storage permission is granted at install time, so external storage is
        // assumed writable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!storagePermissionGranted) {
                storagePermissionGranted = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
            }
            return storagePermissionGranted;
        } else {
            return true;
        }
    }

    private File getDownloadsDir() {
        File downloadsDir;
        downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and the event
        // folder is then built under the internal files folder instead.
        if (downloadsDir == null) {
            downloadsDir = context.getFilesDir();
        }

        return getEventDirIn(downloadsDir);
    }

    /**
     * 'Download' 目录下以 apk 包名命名的事件文件夹
     */
    private File getEventDirIn(File downloadsDir) {
        // Package name and eventDirName are joined with no separator: package "com.example.app"
        // with "client_stat" gives the folder "client-stat-com.example.appclient_stat".
        return new File(downloadsDir, File.separator +
                "client-stat-" + context.getPackageName() + eventDirName + File.separator);
    }

    private File getInternalDir() {
        File downloadsDir = context.getFilesDir();
        downloadsDir = new File(downloadsDir, eventDirName);
        return downloadsDir;
    }

    /**
     * 用以当有多个进程要往同一个日志目录下面写入日志的时候，根据进程名称过滤出可以读取的日志文件的。
     */
    private FilenameFilter createEventFileFilter() {

        return new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {
                boolean rst = false;

                if (null != name) {
                    // Example: "com.example:push-1700000000000.event" splits to "com.example:push"
                    // first, which must equal processName ignoring case. A name of just "-" splits
                    // to an empty array, hence the length check.
                    String[] splitNameArr = name.split("-");
                    if (splitNameArr.length > 0) {
                        rst = splitNameArr[0].equalsIgnoreCase(processName);
                    }
                }
                return rst;
            }
        };
    }

    @Override
    public List<File> listEventFiles() {

        List<File> eventFiles = new ArrayList<File>();
        File[] fileArr;

        FilenameFilter filenameFilter = createEventFileFilter();
        // Without permission neither external folder is read, so files left there wait until
        // permission is granted.
        if (hasStoragePermission(context)) {
            fileArr = getDownloadsDir().listFiles(filenameFilter);

            if (null != fileArr) {
                eventFiles.addAll(Arrays.asList(fileArr));
            }

            // 旧版本放在外部存储公共文件夹 'Download' 中、还未上传的文件
            fileArr = getEventDirIn(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
                    .listFiles(filenameFilter);
            if (null != fileArr) {
                eventFiles.addAll(Arrays.asList(fileArr));
            }
        }

        // The internal folder is always read, because files created while permission was missing
        // remain there.
        fileArr = getInternalDir().listFiles(filenameFilter);
        // listFiles returns null when the folder does not exist or cannot be read.
        if (null != fileArr) {
            eventFiles.addAll(Arrays.asList(fileArr));
        }

        Logger.d(TAG, "list all event files, the all file's size is %d.", eventFiles.size());

        return eventFiles;
    }

    @Override
    public void deleteEventFile(File file) {

        // A missing or null file is only logged; nothing is thrown.
        if (file == null || !file.exists()) {
            Logger.e(TAG, "the file is null or not exist.");
            return;
        }

        FileUtils.deleteFile(file);
    }

    @Override
    public synchronized File createEventFile() throws IOException {

        File parentDir;
        // Uses the same permission test as listing, so a newly created file lands in a folder that
        // listEventFiles reads.
        if (hasStoragePermission(context)) {
            parentDir = getDownloadsDir();
        } else {
            parentDir = getInternalDir();
        }

        if (!parentDir.exists()) {
            boolean isSuccess = parentDir.mkdirs();
            // A failed mkdirs is only logged; createNewFile below then throws IOException because
            // the parent folder is missing.
            if (!isSuccess) {
                Logger.e(TAG, "create dir '%s' failed.", parentDir.getAbsoluteFile());
            }
        }

        // Name format "<process>-<millis>.event", which matches the filter above.
        File eventFile = new File(parentDir, this.processName + "-" + System.currentTimeMillis() + ".event");

        boolean isSuccess = eventFile.createNewFile();

        // createNewFile returns false when the name already exists (two calls in the same
        // millisecond); that file is still returned.
        if (!isSuccess) {
            Logger.e(TAG, "create file '%s' failed.", eventFile.getAbsoluteFile());
        } else {
            Logger.i(TAG, "create new event file {'%s'}", eventFile.getAbsoluteFile());
        }

        return eventFile;
    }

}
