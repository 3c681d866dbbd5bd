/*
 * Decides how a newly merged Tinker patch takes effect. onNewPatch stores the patch's update type
 * and description in SpManager, and onPatchCombineSuc reads them back. Type 2 asks the user
 * through a confirm dialog; type 1 and any other value restart silently. A silent restart kills
 * all processes at once if the app is in the background, and otherwise waits for the next
 * screen-off broadcast. If a type 2 patch arrives while WelcomeActivity is on top, a
 * "has_new_ready_patch" flag is saved instead, and checkPatchUpdateDialog later clears it and
 * shows the dialog. The dialog falls back to the silent path when the description is empty, the
 * app is not in the foreground or no top activity exists.
 */
package in.fenmevan.nearbymerchant.tinker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.patch.core.PatchListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.ui.activity.WelcomeActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;

import timber.log.Timber;

/**
 * Feature :Tinker Patch 应用管理类
 */

public class PatchApplyManager {

    /**
     * Holds the context given to the first getInstance call; contexts passed to later calls are
     * ignored.
     */
    private Context context;
    private static volatile PatchApplyManager instance;

    private PatchApplyManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on the volatile field creates one instance per process, and only the
     * first caller's context is used.
     */
    public static PatchApplyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PatchApplyManager.class) {
                if (instance == null) {
                    instance = new PatchApplyManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 存储patch更新信息
     */
    public void onNewPatch(PatchListener.PatchResult patchResult) {
        // A null result is logged and ignored, so the type and description saved earlier stay in
        // place.
        if (patchResult == null) {
            Timber.e("onNewPatch: param 'patchResult is null.'");
            return;
        }
        saveUpdateInfo(patchResult.updateType, patchResult.updateDesc);
    }

    /**
     * 应用新patch流程
     */
    public void onPatchCombineSuc() {
        // The saved type defaults to 0 when nothing has been stored, which falls to the default
        // branch and restarts silently.
        switch (getUpdateType()) {
            case 1:
                restartProcess();
                break;
            case 2:
                if (!(AppManager.getAppManager().getTopActivity() instanceof WelcomeActivity)) {
                    showUpdateDialog(getUpdateDesc());
                } else {
                    /*
                      处于启动页时暂不弹框，记录标记，待主页面启动时再检查
                     */
                    SpManager.getInstance(context).save("has_new_ready_patch", true);
                }
                break;
            default: {
                restartProcess();
                break;
            }
        }
    }

    /**
     * 启动主页面启动时，检查是否需要弹出更新弹框
     */
    public void checkPatchUpdateDialog() {
        // Example: flag true and saved type 2 clears the flag before the dialog shows, so the
        // dialog appears once. If the saved type is no longer 2, nothing happens and the flag
        // stays set.
        int updateType = getUpdateType();
        String desc = getUpdateDesc();
        boolean hasNewReadyPatch = SpManager.getInstance(context).getBoolean("has_new_ready_patch",
                false);
        if (updateType == 2 &&
                hasNewReadyPatch) {
            SpManager.getInstance(context).save("has_new_ready_patch", false);
            showUpdateDialog(desc);
        }
    }

    /**
     * 获取更新类型+更新信息，并保存
     */
    private void saveUpdateInfo(int updateType, String updateDesc) {
        SpManager.getInstance(context).save("patch_update_type", updateType);
        SpManager.getInstance(context).save("patch_update_desc", updateDesc);
    }


    private int getUpdateType() {
        return SpManager.getInstance(context).getInt("patch_update_type", 0);
    }

    private String getUpdateDesc() {
        return SpManager.getInstance(context).getString("patch_update_desc", "");
    }

    /**
     * 静默更新,屏幕灭掉或退后台则重启进程
     */
    private void restartProcess() {
        // Every foreground call creates a new ScreenState, so each call registers another one-shot
        // screen-off receiver.
        if (!ApkUtil.isAppForeground(context)) {
            Timber.i("App is background now, kill quietly.");
            killProcess();
        } else {
            Timber.i("Tinker wait screen to restart process.");
            // The ScreenState object is not kept; its receiver stays registered on the context
            // until it receives a broadcast.
            new ScreenState(context, this::killProcess);
        }
    }

    /**
     * 可以弹框时在主线程弹出确认框，否则退化为静默更新
     */
    private void showUpdateDialog(String updateDesc) {
        // Checked in order: empty description, app not in the foreground, then no top activity.
        // Each case falls back to restartProcess instead of showing a dialog.
        if (TextUtils.isEmpty(updateDesc)) {
            restartProcess();
        } else if (!ApkUtil.isAppForeground(context)) {
            Timber.i("downgrading to silence update because the " + "app is not foreground.");
            restartProcess();
        } else {
            Activity topActivity = AppManager.getAppManager().getTopActivity();
            if (topActivity == null) {
                Timber.e("downgrading to silence update because get current " +
                        "activity failed.");
                restartProcess();
                return;
            }
            // Posting to the main looper builds the dialog on the UI thread, whichever thread
            // called this method.
            new Handler(context.getMainLooper()).post(() -> {
                showConfirmDialog(topActivity, updateDesc);
            });
        }
    }


    /**
     * 显示确认框
     */
    private void showConfirmDialog(Activity topActivity, String updateDesc) {
        // The dialog cannot be dismissed by touching outside it. Confirm kills the processes
        // immediately; cancel falls back to the silent background or screen-off restart.
        DialogFactory.getDoubleBtnDialogBuilder()
                .setTitle(topActivity.getResources().getString(R.string.common_dialog_title))
                .setMsg(updateDesc)
                .setCancelBtnText(topActivity.getResources().getString(R.string.text_cancel))
                .setConfirmBtnText(topActivity.getResources().getString(R.string.text_ok))
                .setTouchOutDismiss(false)
                .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        killProcess();
                    }

                    @Override
                    public void onCancel() {
                        restartProcess();
                    }
                })
                .build(topActivity)
                .show();
    }

    private void killProcess() {
        ApkUtil.killAllProcess(context);
    }


    /**
     * 监听屏幕关闭广播，灭屏时执行回调
     */
    public static class ScreenState {

        public ScreenState(Context context, final IOnScreenOff onScreenOffInterface) {
            IntentFilter filter = new IntentFilter();
            //监控屏幕关闭
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action;
                    // A null intent gives an empty action, which fails the screen-off check, but
                    // the receiver still unregisters below.
                    if (intent == null) {
                        action = "";
                    } else {
                        action = intent.getAction();
                    }
                    Timber.i("ScreenReceiver action [%s]", action);

                    if (Intent.ACTION_SCREEN_OFF.equalsIgnoreCase(action)) {
                        if (onScreenOffInterface != null) {
                            onScreenOffInterface.onScreenOff();
                        }
                    }

                    // The receiver unregisters after its first delivery, so the callback runs at
                    // most once per ScreenState.
                    context.unregisterReceiver(this);
                }
            }, filter);
        }

        /**
         * Called on the main thread, because the receiver is registered without a Handler.
         */
        public interface IOnScreenOff {
            void onScreenOff();
        }
    }
}
