package in.fenmevan.nearbymerchant.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.ui.custom.diaog.UpdateDialog;
import in.fenmevan.nearbymerchant.utils.CompareUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * App 版本更新：判断是否有新版本、通知关心更新状态的页面、弹出更新框并下载安装包。
 * 更新框交给 DialogManager 排队，由页面调用 DialogManager.show() 展示。
 */
public class UpdateManager {

    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    /**
     * 更新框在 DialogManager 中的优先级：在审核状态框（0）之后、回访框（2）之前
     */
    private static final int DIALOG_PRIORITY = 1;

    private static UpdateManager instance;

    private Context context;
    private final List<OnNeedUpdateVersionListener> listeners = new CopyOnWriteArrayList<>();
    private boolean needUpdate;

    private UpdateManager() {
    }

    public static synchronized UpdateManager getUpdateManager() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * 以缓存的启动信息判断一次是否有新版本
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        AppInitModel appInitModel = new AppInitModelCache(this.context).get();
        setNeedUpdate(appInitModel != null && isNewVersion(appInitModel.getUpdateInfo()));
    }

    public void addOnNeedUpdateVersionListener(OnNeedUpdateVersionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            if (needUpdate) {
                listener.onNeedUpdateVersion(true);
            }
        }
    }

    public void removeOnNeedUpdateVersionListener(OnNeedUpdateVersionListener listener) {
        listeners.remove(listener);
    }

    /**
     * 首页自动检查：有新版本时加入更新框。强制更新不可取消；非强制更新点“稍后”后，
     * 按已推迟的次数推后下次弹出的时间（第一次 1 天，第二次 3 天，之后 7 天）。
     */
    public void startUpdate(Activity activity, UpdateInfoModel infoModel) {
        boolean isNew = isNewVersion(infoModel);
        setNeedUpdate(isNew);
        if (!isNew || activity == null) {
            return;
        }
        addUpdateDialog(activity, infoModel, new UpdateDialog.Builder.UpdateBtnClickListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                delayNextShow(activity);
            }
        });
    }

    /**
     * 设置页手动检查：有新版本时加入更新框，已是最新版本时提示
     */
    public void normalUpdateApp(Activity activity, UpdateInfoModel infoModel,
                                UpdateDialog.Builder.UpdateBtnClickListener listener) {
        boolean isNew = isNewVersion(infoModel);
        setNeedUpdate(isNew);
        if (activity == null) {
            return;
        }
        if (!isNew) {
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        addUpdateDialog(activity, infoModel, listener);
    }

    private boolean isNewVersion(UpdateInfoModel infoModel) {
        if (infoModel == null || TextUtils.isEmpty(infoModel.getDownloadUrl()) || context == null) {
            return false;
        }
        return CompareUtil.compareStrOfInt(infoModel.getVersion(), ApkUtil.getVersionName(context), "\\.") > 0;
    }

    private void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
        if (context != null) {
            SpManager.getInstance(context).save("need_update", needUpdate);
        }
        for (OnNeedUpdateVersionListener listener : listeners) {
            listener.onNeedUpdateVersion(needUpdate);
        }
    }

    private void delayNextShow(Context context) {
        SpManager spManager = SpManager.getInstance(context);
        int count = spManager.getInt("int_temporary_no_update_count", 0) + 1;
        long interval;
        if (count == 1) {
            interval = spManager.getLong("long_update_dialog_show_interval_after_first", ONE_DAY);
        } else if (count == 2) {
            interval = spManager.getLong("long_update_dialog_show_interval_after_second", 3 * ONE_DAY);
        } else {
            interval = 7 * ONE_DAY;
        }
        spManager.save("int_temporary_no_update_count", count);
        spManager.save("long_update_dialog_next_show_tm", System.currentTimeMillis() + interval);
    }

    private void addUpdateDialog(Activity activity, UpdateInfoModel infoModel,
                                 UpdateDialog.Builder.UpdateBtnClickListener listener) {
        String title = TextUtils.isEmpty(infoModel.getTitle())
                ? "发现新版本 " + infoModel.getVersion() : infoModel.getTitle();
        UpdateDialog dialog = new UpdateDialog.Builder()
                .setTitle(title)
                .setMsg(infoModel.getContent())
                .setForceUpdate(infoModel.isForceUpdate())
                .setUpdateBtnClickListener(new UpdateDialog.Builder.UpdateBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        downloadApk(activity, infoModel);
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .build(activity);
        DialogManager.getInstance().addDialog(dialog, DIALOG_PRIORITY);
    }

    private void downloadApk(Activity activity, UpdateInfoModel infoModel) {
        Context appContext = activity.getApplicationContext();
        File dir = appContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = appContext.getFilesDir();
        }
        Toast.makeText(activity, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        FileDownLoader.newInstance(appContext)
                .url(infoModel.getDownloadUrl())
                .filePath(dir.getAbsolutePath())
                .fileName("merchant_" + infoModel.getVersion() + ".apk")
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {
                        Timber.v("apk download progress %d", progress);
                    }

                    @Override
                    public void onSuccess(File file) {
                        SpManager.getInstance(appContext).save("apk_file_path", file.getAbsolutePath());
                        installApk(appContext, file);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Timber.e(e, "apk download fail");
                        Toast.makeText(appContext, "新版本下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        Timber.i("apk download canceled");
                    }
                })
                .downLoad();
    }

    private void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Android 7 and later refuse a file:// link in an intent: the installer reads the apk through the app's FileProvider
        Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile)
                : Uri.fromFile(apkFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Timber.e(e, "start apk install fail");
        }
    }

    /**
     * 是否有新版本的变化通知
     */
    public interface OnNeedUpdateVersionListener {
        void onNeedUpdateVersion(boolean isNeedUpdate);
    }
}
