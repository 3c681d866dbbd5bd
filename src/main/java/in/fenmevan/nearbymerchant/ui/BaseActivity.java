/*
 * Base class for the app's screens. onCreate sets up shared views, registers the activity with
 * AppManager, injects dependencies and schedules the first fragment. On API 21 and above, that
 * fragment is created after the enter animation ends; below 21, it is created from a task posted
 * to the decor view. The class also runs a permission flow that keeps one pending callback, shows
 * loading and confirm dialogs, keeps the screen on while resumed, and reports resume and pause to
 * analytics. It forces the default configuration whenever resources are read.
 */
package in.fenmevan.nearbymerchant.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.PermissionChecker;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.ui.NearActivity;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.ToastUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

import timber.log.Timber;

public abstract class BaseActivity extends NearActivity
        implements FragmentManager.OnBackStackChangedListener, Interaction {

    /**
     * At most one loading dialog is kept: showLoading dismisses the old one before it replaces it.
     */
    protected Dialog loadingDialog;

    /**
     * Looked up once in onCreate; it is null if the content view has no common_v_error, and
     * setErrorPageVisible checks for that.
     */
    View errorView;

    TextView errorText;

    /**
     * Looked up once in onCreate; showProgress and hideProgress use it without a null check, so
     * screens that call them need common_v_progress in their layout.
     */
    View progressView;
    protected String username = "";
    protected String password = "";
    private Handler handler;
    /**
     * Holds the callback of the request now waiting on the system dialog; a second request made
     * before the result arrives replaces it.
     */
    private RequestPermissionCallback permissionCallback;
    /**
     * Set in onDestroy so that a fragment task still queued does not add a fragment to a destroyed
     * activity.
     */
    private boolean destroyed = false;
    /**
     * Makes sure the enter-animation path creates the fragment only on the first callback.
     */
    private boolean enterAnimationDone = false;
    private boolean touchCloseInput = false;
    public final static int RESULT_FINISH = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        supportFragmentManager.addOnBackStackChangedListener(this);
        errorView = findViewById(R.id.common_v_error);
        errorText = (TextView) findViewById(R.id.common_tv_error);
        progressView = findViewById(R.id.common_v_progress);
        AppManager.getAppManager().addActivity(this);
        getApplicationComponent().inject(this);
        handler = new Handler();
        // Posting twice delays the task until the decor view has run its queued work and then the
        // handler's queue has run too.
        getWindow().getDecorView().post(() -> handler.post(fragmentInitTask));
    }

    private Runnable fragmentInitTask = () -> {
        //5.0及5.0以上版本在第一帧动画结束后才开始初始化fragment
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, onEnterAnimationComplete creates the fragment instead, so this
            // path returns to avoid adding it twice.
            return;
        }
        BaseFragment fragement = onCreateFragment();
        if (!destroyed && null != fragement) {
            Timber.v("decor view post init fragment...");
            initFragment(fragement);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // 保持屏幕常亮
        keepScreenOn();
        MobclickAgent.onResume(this);
        NearStatistic.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 不再保持屏幕常亮
        clearScreenOn();
        MobclickAgent.onPause(this);
        NearStatistic.onPause(this);
    }

    @Override
    public void requestPermission(int requestCode, String[] permissions,
                                  RequestPermissionCallback callback) {
        // A null or empty permission array, or a missing callback, is logged and ignored; no
        // callback fires.
        if (permissions == null || permissions.length == 0 || callback == null) {
            Timber.e("the param 'permissions' or 'callback' must not be null.");
            return;
        }
        // Only the first permission is checked. For example, with {CAMERA, RECORD_AUDIO} and
        // CAMERA already granted, onPermissionGranted fires at once and RECORD_AUDIO is never
        // requested.
        int permission = ActivityCompat.checkSelfPermission(this, permissions[0]);
        Timber.d("check '%s' permission result is %s", permissions[0], permission);
        if (permission == PermissionChecker.PERMISSION_GRANTED) {
            callback.onPermissionGranted(requestCode, permissions);
            return;
        }
        Timber.d("have no '%s' permission, try to request.", permissions[0]);
        // Stored before the request so that onRequestPermissionsResult can find it when the result
        // arrives.
        this.permissionCallback = callback;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty grantResults array leaves the pending callback in place and calls neither
        // branch; the platform reports an interrupted request this way.
        if (grantResults.length > 0) {
            Timber.d("request '%s' permission result is %s", permissions[0], grantResults[0]);
            if (permissionCallback != null) {
                // Only the first result decides between granted and denied, matching the single
                // check in requestPermission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionCallback.onPermissionGranted(requestCode, permissions);
                } else {
                    permissionCallback.onPermissionDeny(requestCode, permissions);
                }
                // Cleared so the same callback cannot be called by a later result.
                permissionCallback = null;
            }
        }
        // super is called after the callback so that fragments still get the result too.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Removes the activity from AppManager, which the add in onCreate needs for balance.
        AppManager.getAppManager().popActivity(this);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        if (!enterAnimationDone) {
            enterAnimationDone = true;
            BaseFragment fragement = onCreateFragment();
            // onCreateFragment has already been called when the version is checked, so a subclass
            // may build a fragment that is then never added.
            if (null != fragement && Build.VERSION.SDK_INT >= 21) {
                Timber.v("onEnterAnimationComplete then init fragment");
                initFragment(fragement);
            }
        }
    }

    protected ApplicationComponent getApplicationComponent() {
        return ApplicationAgency.getInstance().getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * Returns the first fragment to show, or null to show none. Its result is used once, from the
     * enter-animation callback or from the posted task, depending on the API level.
     */
    protected abstract BaseFragment onCreateFragment();

    @Override
    public void onBackStackChanged() {
        // The fragment list and the back stack are assumed to line up by index. With 0 entries,
        // the fragment at index 0 is current; after one push, the fragment at index 1 is.
        int backStackCount = supportFragmentManager.getBackStackEntryCount();
        List<Fragment> fs = supportFragmentManager.getFragments();
        if (null != fs && backStackCount < fs.size()) {
            Fragment current = fs.get(backStackCount);
            if (current instanceof BaseFragment) {
                onBackStackChanged((BaseFragment) current);
            }
        }
    }

    protected void onBackStackChanged(BaseFragment fragment) {
        // Lets the fragment that is now visible set up the shared app bar.
        fragment.onInitAppBar(appBar);
    }

    @Override
    public Resources getResources() {
        // The configuration is reset to defaults on every call, which sets font scale to 1, so
        // system font size settings do not change the app's text. If the update fails, the error
        // is printed and the resources are returned as they were.
        Resources res = super.getResources();
        try {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void showNormalDialog(String title, String msg, String confirm, String cancel,
                                 DoubleBtnConfirmDialog.DoubleBtnClickListener listener) {
        DoubleBtnConfirmDialog doubleBtnConfirmDialog = DialogFactory.getDoubleBtnDialogBuilder()
                                                                     .setTitle(title)
                                                                     .setMsg(msg)
                                                                     .setConfirmBtnText(confirm)
                                                                     .setCancelBtnText(cancel)
                                                                     .setDoubleBtnClickListener(
                                                                             listener)
                                                                     .build(getContext());
        doubleBtnConfirmDialog.show();
    }

    @Override
    public void showNormalDialog(String msg, DoubleBtnConfirmDialog.DoubleBtnClickListener listener) {
        showNormalDialog("", msg, "", "", listener);
    }

    @Override
    public void showSingleBtnDialog(String title, String msg, String confirmBtnText,
                                    SingleBtnConfirmDialog.Builder.OnConfirmClickListener listener) {
        // The listener may be null; the wrapper checks it, and tapping outside does not close the
        // dialog.
        Dialog dialog = DialogFactory.getSingleBtnDialogBuilder()
                                     .setTitle(title)
                                     .setMsg(msg)
                                     .setConfirmBtnText(confirmBtnText)
                                     .setConfirmClickListener(() -> {
                                         if (listener != null) {
                                             listener.onConfirm();
                                         }
                                     })
                                     .setTouchOutDismiss(false)
                                     .build(getContext());
        dialog.show();
    }

    protected void showNoNetWorkDialog() {
        // No listener is passed, so the confirm button only closes the dialog.
        showNormalDialog("", getString(R.string.network_err_please_check),
                         getString(R.string.i_know_it), "", null);
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String text) {
        ToastUtil.showShort(getContext(), text);
    }

    public void showLoading(String msg) {
        // Does nothing while the activity is finishing, since a dialog cannot be shown then.
        if (getContext() == null || isFinishing()) {
            return;
        }
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = NearDialogFactory.getLoadingDialogBuilder()
                                         .setMsg(msg)
                                         .setTouchOutDismiss(false)
                                         .build(getContext());
        loadingDialog.show();
    }

    public void showLoading() {
        showLoading(getString(R.string.loading_please_wait));
    }

    public void hideLoading() {
        // dismiss can throw IllegalArgumentException when the dialog's window is no longer
        // attached, for example while the activity is being torn down; that case is caught and
        // printed.
        try {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void setErrorPageVisible(boolean visible) {
        if (null == errorView) {
            return;
        }
        if (visible) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    public void setErrorPageVisible(boolean visible, String errorText) {
        setErrorPageVisible(visible);
        // Unlike errorView, errorText is not null-checked, so calling this needs common_tv_error
        // in the layout.
        this.errorText.setText(errorText);
    }

    public View getErrorView() {
        return errorView;
    }

    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        // Showing progress always hides the error page, so the two are never visible together.
        setErrorPageVisible(false);
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    public void setTouchCloseInput(boolean touchCloseInput) {
        this.touchCloseInput = touchCloseInput;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard closes on the first touch-down before the event is passed on, so the view
        // that was touched still gets the event.
        if (touchCloseInput && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {
                dismissSoftKeyBoard(this, view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void dismissSoftKeyBoard(Context context, View view) {
        InputTypeUtil.closeSoftKeyBoard(context, view);
    }

    /**
     * 保持屏幕常亮
     */
    private void keepScreenOn() {
        // The preference defaults to true, so the screen stays on unless the stored value is
        // false.
        if (SpManager.getInstance(this)
                     .getBoolean("boolean_screen_stay_lit", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 清除屏幕常亮
     */
    private void clearScreenOn() {
        // The flag is cleared on every pause, whatever the preference, so it holds only while this
        // window is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
