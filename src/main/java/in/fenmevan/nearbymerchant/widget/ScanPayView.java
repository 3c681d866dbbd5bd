/*
 * Shows a full-width panel that slides in, opens the camera in the background, previews frames and
 * decodes a scanned code for a payment amount. show runs the enter slide and initializes the
 * presenter. When the slide ends, startScan either starts the preview or starts camera setup.
 * Surface callbacks and CameraInitTask also try to set up the camera. The cameraReady and
 * cameraInitializing flags make sure setup runs only once. A decoded result stops the preview,
 * beeps and hands the code to the presenter. hide runs the exit slide, which stops scanning and
 * then destroys the presenter. When the surface is destroyed, the camera and helpers are released.
 */
package in.fenmevan.nearbymerchant.widget;

import android.Manifest;
import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.pay.scan.ScanPayPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.pay.ScanView;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;
import in.fenmevan.nearbymerchant.zxing.utils.BeepManager;
import in.fenmevan.nearbymerchant.zxing.utils.CaptureActivityHandlerV2;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 扫码支付
 */
public class ScanPayView extends RelativeLayout implements SurfaceHolder.Callback, ScanView, CaptureActivityHandlerV2.CaptureActivityHandlerListener {
    public static final String ARG_AMOUNT = "arg_amount";

    /**
     * Created only after the camera opens successfully and nulled in releaseCamera2, so every use
     * checks it for null first.
     */
    private CaptureActivityHandlerV2 captureHandler; // 用于解码和重绘等

    /**
     * Tracks the flash state locally; onClickOpenFlash flips it before calling the camera manager.
     */
    private boolean flashOn = false;

    /**
     * cameraReady is true after a successful open, and cameraInitializing is true while setup is
     * pending. initCamera2 returns early if either flag is set, so repeated surface or scan calls
     * start only one init task.
     */
    private boolean cameraReady = false;
    private boolean cameraInitializing = false;

    /**
     * Built lazily in initAnimation and reused each time the preview starts.
     */
    private TranslateAnimation scanAnimation;

    private final int stateFirst = 1;
    private final int stateSecond = 2;
    private final int stateThird = 3;


    /**
     * Shared listeners tie scanning to the slides: the enter slide ends by starting a scan, and
     * the exit slide stops it.
     */
    private ExitAnimListener exitListener = new ExitAnimListener();
    private EnterAnimListener enterListener = new EnterAnimListener();
    /**
     * Slide duration in milliseconds; the decelerate interpolator eases the motion toward its end.
     */
    private int animDuration = 250;
    private TimeInterpolator interpolator = new DecelerateInterpolator();
    /**
     * Distance of the slide. The panel parks one screen width to the right, for example 1080 px,
     * when hidden.
     */
    private int screenWidth;



    private Context context;

    /**
     * Filled by the Dagger component built in init, so it is null until init has run.
     */
    @Inject ScanPayPresenter presenter;


    // 相机管理相关
    private CameraManager cameraManager;
    private BeepManager beepManager;
    /**
     * Kept so releaseCamera2 can cancel a pending open when the surface goes away.
     */
    private CameraInitTask cameraInitTask;

    @InjectView(R.id.tv_naviation_title)
    TextView tvNavigationTitle;
    @InjectView(R.id.capture_preview)
    SurfaceView capturePreview;
    @InjectView(R.id.capture_scan_line)
    ImageView captureScanLine;
    @InjectView(R.id.tv_amt)
    TextView tvAmt;
    @InjectView(R.id.capture_crop_view)
    RelativeLayout captureCropView;
    @InjectView(R.id.iv_open_flash)
    ImageView ivOpenFlash;
    @InjectView(R.id.tv_money_symbol)
    TextView tvMoneySymbol;

    public ScanPayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ScanPayView(Context context) {
        this(context, null);
    }

    public ScanPayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Casts the context to Activity for the injection module and BeepManager, so the view must be
     * created by an Activity. Injection and view binding must happen before any field is used, and
     * the presenter gets the view last.
     */
    private void init(Context context) {
        this.context = context;
        DaggerPayComponent
                .builder()
                .activityModule(new ActivityModule((Activity) context))
                .applicationComponent(ApplicationAgency.getInstance().getApplicationComponent())
                .payModule(new PayModule())
                .build().inject(this);

        // The layout is inflated into this view, then ButterKnife fills the @InjectView fields
        // from it. Later lines rely on those fields being set.
        LayoutInflater.from(context).inflate(R.layout.view_scan_pay, this);
        ButterKnife.inject(this, this);

        tvMoneySymbol.setText(String.format("%s", MoneyUtil.getCurrencySymbol(getContext().getApplicationContext())));
        screenWidth = ScreenUtil.getScreenWidth(context);

        // Registering here routes surface size changes to surfaceChanged, which starts camera
        // setup.
        capturePreview.getHolder().addCallback(this);
        beepManager = new BeepManager((Activity) context);

        presenter.setView(this);
        updateCropSize();
    }

    /**
     * Makes the crop frame a square 70% of the screen width, for example 1080 px wide gives a 756
     * by 756 frame. It is skipped if the frame has no layout params yet.
     */
    private void updateCropSize() {
        ViewGroup.LayoutParams params = captureCropView.getLayoutParams();
        if (params != null) {
            int screenWidth = ScreenUtil.getScreenWidth(getContext());
            params.height = params.width = ((int) (screenWidth * 0.7));
            captureCropView.setLayoutParams(params);
        }
    }

    /**
     * The presenter is created and then initialized with the parsed amount. It is expected to call
     * back initRender and initAnimation.
     */
    public void setArguments(String amt) {
        presenter.create();
        presenter.init(ScanPayPresenter.getArgument(amt));
    }

    /**
     * Stopping the animation and dropping the surface callback keeps a detached view from reacting
     * to later surface events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Timber.d("-------onDetachedFromWindow-------");
        clearAnimation();
        if (capturePreview != null) {
            capturePreview.getHolder().removeCallback(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Timber.d("-------onAttachedToWindow-------");
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Timber.d("-------onVisibilityChanged-------" + visibility);
    }

    @OnClick(R.id.iv_navigation_header_left)
    public void onClickBack() {
        presenter.backPressed();
    }

    /**
     * Any exception from the camera manager, including a null manager before the camera opens,
     * ends in a toast instead of a crash.
     */
    @OnClick(R.id.iv_open_flash)
    public void onClickOpenFlash() {
        try {
            if (flashOn) {
                flashOn = false;
                cameraManager.closeFlash();
                ivOpenFlash.setSelected(false);
            } else {
                flashOn = true;
                cameraManager.openFlash();
                ivOpenFlash.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context.getString(R.string.open_flash_failed));
        }
    }

    @Override
    public void closePage() {
        hide();
    }

    /**
     * The view starts one screen width to the right and slides to 0 over 250 ms. The presenter is
     * set up right away, while scanning waits for the slide to end.
     */
    public void show(String amt) {
        setTranslationX(screenWidth);
        animate().translationX(0).setDuration(animDuration).setInterpolator(interpolator)
                .setListener(enterListener).start();
        setArguments(amt);
    }

    /**
     * Slides back off screen to the right. ExitAnimListener stops scanning at the start and hides
     * the view at the end.
     */
    public void hide() {
        animate().translationX(screenWidth).setDuration(animDuration).setInterpolator(interpolator)
                .setListener(exitListener).start();
    }

    /**
     * A missing crop view closes the page. If the camera is open, only the preview restarts.
     * Otherwise setup starts, and the init task starts the preview when it finishes.
     */
    public void startScan() {
        Timber.d("the camera is initialized : %b", cameraReady);
        if (captureCropView == null) {
            closePage();
        } else if (cameraReady) {
            startPreview2();
        } else {
            initCamera2(capturePreview.getHolder());
        }
    }

    /**
     * The camera stays open, so a later startScan can restart the preview quickly.
     */
    public void stopScan() {
        Timber.d("stopScan() stop camera preview !");
        stopPreview2();
    }

    // surface callback
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Timber.d("------surfaceCreated-----");
    }

    /**
     * Camera setup starts here rather than in surfaceCreated because the surface now has a size.
     * Repeated calls are ignored by the flags in initCamera2.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Timber.d("------surfaceChanged-----, format = %s, width = %s, height = %s", format, width, height);
        initCamera2(holder);
    }

    /**
     * Releases in order: stop the preview, close the handler and camera, then free the beep and
     * animation resources.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Timber.d("---------surfaceDestroyed-------");
        stopPreview2();
        releaseCamera2();
        releaseResources();
    }

    // private methods
    private void initCamera2(SurfaceHolder surfaceHolder) {
        // Guards against a second init while one is running or after the camera is open, for
        // example when surfaceChanged and startScan both fire.
        if (cameraReady || cameraInitializing) { // 可能会执行两次
            return;
        }
        cameraInitializing = true;
        Timber.d("initCamera()---------init camera-------");
        // The dialog does not return early, so the init task still runs. Dismissing that dialog
        // closes the page.
        if (!hasCameraPermission()) {
            showDialog(getContext().getString(R.string.camera_no_permission), 3);
        }
        if (surfaceHolder == null) {
            Timber.e("could not init camera, the surface holder is null");
            displayFrameworkBugMessageAndExit();
            return;
        }
        // Opening the driver runs off the main thread; the result comes back on the main thread in
        // handleInitResult.
        cameraInitTask = new CameraInitTask();
        cameraInitTask.execute(surfaceHolder);
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Width and height are swapped, so a 1920x1080 preview yields a rect 1080 wide and 1920 tall.
     */
    private Rect getPreviewRect() {
        Camera.Size previewSize = cameraManager.getPreviewSize();
        Rect size = new Rect(0, 0, previewSize.height, previewSize.width);
        return size;
    }

    private void startPreview2() {
        Timber.d("startPreview()---------start preview-------");
        // Does nothing until the init task has set both the manager and the handler, so an early
        // call is harmless.
        if (cameraManager == null || captureHandler == null) {
            return;
        }
        // The camera preview must be running before the handler resets its state and asks for the
        // next decode. The scan line animates only while decoding.
        cameraManager.startPreview();
        captureHandler.initState();
        captureHandler.restartPreviewAndDecode();
        captureScanLine.startAnimation(scanAnimation);
    }


    private void stopPreview2() {
        Timber.d("stopPreview()---------stop preview-------");
        if (null != cameraManager) {
            cameraManager.stopPreview();
        }
        captureScanLine.clearAnimation();
    }

    /**
     * Cancels a pending open, stops the decode thread, then closes the driver. cameraReady is
     * cleared so the next startScan opens the camera again.
     */
    private void releaseCamera2() {

        if (cameraInitTask != null) {
            Timber.d("releaseCamera()---------release mCameraInitTask-------");
            cameraInitTask.cancel(true);
        }
        if (captureHandler != null) {
            Timber.d("releaseCamera()---------release captureHandler-------");
            captureHandler.quitSynchronously(); // 停止相关线程，并从消息队列清除消息
            captureHandler = null;
        }

        if (cameraManager != null) {
            Timber.d("releaseCamera()---------release cameraManager-------");
            cameraManager.closeDriver();
            cameraManager = null;
        }

        cameraReady = false;
    }

    /**
     * The task reference is dropped so a later initCamera2 creates a new one.
     */
    private void releaseResources() {
        if (cameraInitTask != null && cameraInitTask.isCancelled()) {
            cameraInitTask.cancel(true);
        }
        cameraInitTask = null;

        if (beepManager != null) {
            beepManager.close();
        }

        if (captureScanLine != null) {
            captureScanLine.clearAnimation();
        }
    }


    /**
     * Returns the presenter's answer so the host can tell whether the back press was consumed.
     */
    public boolean onBackKeyPress() {
        return presenter.backPressed();
    }

    /**
     * callback
     */
    @Override
    public void onScanSuccess(Message message) {
        // The preview stops first so no second decode fires while the result is handled. The beep
        // plays on a background task.
        stopPreview2();
        new BeepTask().execute();

        // message.obj carries the ZXing Result, whose text is passed on as the auth code.
        String authCode = ((Result) message.obj).toString();
        Timber.d("onScanSuccess: authCode : %s", authCode);
        presenter.scanSuc(authCode);
    }

    @Override
    public void onScanResultReturn(Message message) {

    }

    @Override
    public void displayFrameworkBugMessageAndExit() {
        // On API levels above KitKat, a detached view shows no dialog. Otherwise the error dialog
        // uses action 2, which closes the page.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && !this.isAttachedToWindow()) {
            return;
        }
        showDialog(context.getString(R.string.open_camera_err), 2);
    }

    @Override
    public void initRender(String amount, String title) {
        tvAmt.setText(amount);
        tvNavigationTitle.setText(title);
    }

    @Override
    public void initAnimation() {
        if(scanAnimation == null) {
            // Moves the scan line from the top of its parent down to 90% of the parent's height
            // over 4.5 s, then restarts forever.
            scanAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.9f);
            scanAnimation.setDuration(4500);
            scanAnimation.setRepeatCount(Animation.INFINITE);
            scanAnimation.setRepeatMode(Animation.RESTART);
        }
    }

    /**
     * These UI helpers only act when the host is a BaseActivity; with any other context they do
     * nothing.
     */
    @Override
    public void showToast(String msg) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showToast(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }

    @Override
    public void showLoading(String msg) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading(msg);
        }
    }

    /**
     * Action 1 makes closing the error dialog start a new scan.
     */
    @Override
    public void showError(String msg) {
        showDialog(msg, 1);
    }

    @Override
    public void changeQrcodePay(String amount) {
        if(context instanceof AcquiringActivity) {
            ((AcquiringActivity)context).changeQrcodePay(amount);
        }
    }

    /**
     * Navigation only works from an AcquiringActivity host, but the panel slides out in every
     * case.
     */
    @Override
    public void goToPayResultActivity(boolean fromscan, TradeModel tradeModel) {
        if(context instanceof AcquiringActivity) {
            ((AcquiringActivity)context).goToPayResultActivity(fromscan, tradeModel);
        }
        hide();
    }

    /**
     * The action runs on confirm and again on dismiss, so handleDialogResult can run twice for one
     * dialog. A BadTokenException from a finished window is caught so no dialog appears.
     */
    private void showDialog(String msg, final int action) {
        try {
            Dialog dialog = DialogFactory.getSingleBtnDialogBuilder()
                    .setConfirmBtnText("")
                    .setConfirmClickListener(() -> handleDialogResult(action))
                    .setMsg(msg)
                    .setTitle(context.getString(R.string.app_name))
                    .build(getContext());
            dialog.setOnDismissListener(dialog1 -> handleDialogResult(action));
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when left plus translation is exactly 0, which holds once the enter slide has
     * finished.
     */
    private boolean isViewOnScreen() {
        return getX() == 0.0f;
    }

    /**
     * Action 1 retries the scan, and actions 2 and 3 close the page. Every action clears
     * cameraInitializing so a later initCamera2 can run again.
     */
    private void handleDialogResult(int action) {
        switch (action) {
            case 1: // retry
                startScan();
                break;
            case 2: // exit
            case 3: // exit
                closePage();
            default:
                break;
        }
        cameraInitializing = false;
    }

    @OnClick(R.id.ll_scan_change_to_qrcode)
    void onClickChange() {
        presenter.changeToQrcodePay();
    }

    /**
     * Runs the blocking open on a background thread. The callbacks run on the main thread and
     * update the view's flags and fields.
     */
    class CameraInitTask extends AsyncTask<SurfaceHolder, Object, Boolean> {
        private CameraInitTask() {
        }

        @Override
        protected Boolean doInBackground(SurfaceHolder... holders) {
            return openCamera(holders);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            handleInitResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            cameraInitializing = true;
        }

        protected Boolean openCamera(SurfaceHolder... holders) {
            // The manager is shared through getInstance. If it is already open, the task reports
            // success without opening the driver again.
            CameraManager manager = CameraManager.getInstance(context);
            if (manager.isOpen()) {
                Timber.e("the camera is already initialized, please don't repeat init.");
                return true;
            }
            try {
                manager.openDriver(holders[0]);
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("open camera error, error=%s", e.getMessage());
                return false;
            }
            return true;
        }

        protected void handleInitResult(Boolean result) {
            super.onPostExecute(result);
            Timber.d("init camera result is %b", result);
            // The manager is fetched even when opening failed. Only success creates the decode
            // handler and clears cameraInitializing.
            cameraManager = CameraManager.getInstance(context);
            try {
                cameraReady = result;
                if (!result) {
                    displayFrameworkBugMessageAndExit();
                } else {
                    cameraInitializing = false;
                    if (captureHandler == null) {
                        // The handler is kept across restarts and only made when none exists. It
                        // is given the swapped preview rect from getPreviewRect.
                        captureHandler = new CaptureActivityHandlerV2(ScanPayView.this, cameraManager, 512, getPreviewRect(), ScanPayView.this.context.getApplicationContext());
                    }
                    // If the enter slide is still running, the preview is not started here; the
                    // slide's end calls startScan, which finds cameraReady true.
                    if (isViewOnScreen()) {
                        startPreview2();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * If the open succeeded before the task was cancelled, the driver is closed so no camera
         * is left open without a manager reference.
         */
        @Override
        protected void onCancelled(Boolean result) {
            if (Boolean.TRUE.equals(result)) {
                CameraManager.getInstance(context).closeDriver();
            }
            super.onCancelled(result);
        }

        /**
         * Clears the flag so a later initCamera2 is not blocked by a cancelled task.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            Timber.d("init camera onCancelled");
            cameraInitializing = false;
        }


    }

    /**
     * Scanning stops when the exit slide starts. The view is only hidden and the presenter
     * destroyed when the slide ends.
     */
    class ExitAnimListener implements Animator.AnimatorListener {
        private ExitAnimListener() {
        }

        @Override
        public void onAnimationStart(Animator animation) {
            Timber.d("-----退出动画开始-----");
            stopScan();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Timber.d("-----退出动画结束-----");
            setVisibility(View.GONE);
            presenter.destroy();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    class EnterAnimListener implements Animator.AnimatorListener {
        private EnterAnimListener() {
        }

        @Override
        public void onAnimationStart(Animator animation) {
            Timber.d("-----进入动画开始-----");
            setVisibility(View.VISIBLE);
        }

        /**
         * Scanning starts only after the slide finishes, so isViewOnScreen is true from then on.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            Timber.d("-----进入动画结束-----");
            startScan();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Plays the beep and vibration off the main thread, one task per scan success.
     */
    class BeepTask extends AsyncTask {
        private BeepTask() {
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // 声音提醒
            beepManager.playBeepSoundAndVibrate();
            return null;
        }
    }
}
