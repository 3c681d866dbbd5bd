/*
 * Shows a camera preview for code scanning: it inflates its layout, opens the camera through the
 * shared CameraManager once the preview surface exists, hands decoding to a
 * CaptureActivityHandlerV2 and runs an endless scan-line animation. The host must forward
 * onResume, onPause and onDestory. onResume either starts the camera at once or registers for
 * surfaceCreated, and both paths end in initCamera3, which delays the open by 50 ms on the main
 * looper. hasSurface, captureHandler and the pending init task are the shared state, and onPause
 * undoes them.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;
import in.fenmevan.nearbymerchant.zxing.utils.BeepManager;
import in.fenmevan.nearbymerchant.zxing.utils.CaptureActivityHandlerV2;
import in.fenmevan.nearbymerchant.zxing.utils.InactivityTimer;

import java.io.IOException;

public class ScanSurfaceView extends RelativeLayout implements SurfaceHolder.Callback,
	CaptureActivityHandlerV2.CaptureActivityHandlerListener {
	private static final String logTag = ScanSurfaceView.class.getSimpleName();

	@InjectView (R.id.capture_preview)
	SurfaceView scanPreview;
	@InjectView (R.id.capture_scan_line)
	ImageView scanLine;
	@InjectView (R.id.capture_crop_view)
	View        captureCropView;
	@InjectView (R.id.tv_scan_hint)
	TextView    tvScanHint;

	private ScanSuccessListener scanSuccessListener;

	private Rect previewRect;

	/******
	 * zxing
	 ******/
	private CaptureActivityHandlerV2 captureHandler;
	/**
	 * Main-looper handler used only to post the delayed camera init, so onPause can cancel a
	 * pending init by clearing it.
	 */
	private final Handler initHandler = new Handler(Looper.getMainLooper());
	/**
	 * True between surfaceCreated and surfaceDestroyed; it decides whether onResume can open the
	 * camera directly.
	 */
	private boolean      hasSurface;
	private InactivityTimer inactivityTimer;
	private BeepManager     beepManager; // "嘀嘀" 声音

	private Context context;
	private CameraManager cameraManager;

	//扫描线动画
	private TranslateAnimation scanAnimation;

	public ScanSurfaceView(Context context) {
		super(context);
		initView(context);
	}

	public ScanSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ScanSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);

	}

	@TargetApi (value = 21)
	public ScanSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	/**
	 * Returns the decode handler rather than the view's own UI handler; it is null until the
	 * delayed init has run, and again after onPause.
	 */
	@Override
	public Handler getHandler() {
		return captureHandler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public void setScanSuccessListener(ScanSuccessListener scanSuccessListener) {
		this.scanSuccessListener = scanSuccessListener;
	}

	private void initView(Context context) {
		this.context = context;
		View rootView = LayoutInflater.from(context).inflate(R.layout.scan_surfaceview, this);
		ButterKnife.inject(this, rootView);

		hasSurface = false;

		// inactivityTimer and beepManager are created only when the context is an Activity, and
		// every later use checks them for null.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			inactivityTimer = new InactivityTimer(activity);
			beepManager = new BeepManager(activity);
		}

		previewRect = null;
	}

	public void onResume() {
		cameraManager = CameraManager.getInstance(context.getApplicationContext());
		// Clearing the handler makes the next initCamera3 build a fresh decode handler.
		captureHandler = null;
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera3(scanPreview.getHolder());
		}
		else {
			// Install the callback and wait for surfaceCreated() to init the camera.
			scanPreview.getHolder().addCallback(this);
		}
		if (inactivityTimer != null) {
			inactivityTimer.onResume();
		}
	}

	public void onPause() {
		// Cancels an init still waiting out its 50 ms delay, so the camera is not opened after
		// pause.
		initHandler.removeCallbacksAndMessages(null);
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		if (inactivityTimer != null) {
			inactivityTimer.onPause();
		}
		if (beepManager != null) {
			beepManager.close();
		}
		cameraManager.closeDriver();

		// The callback is removed only while there is no surface; if the surface survives the
		// pause, hasSurface stays true and onResume opens the camera directly.
		if (!hasSurface) {
			scanPreview.getHolder().removeCallback(this);
		}
	}

	public void onDestory() {
		if (inactivityTimer != null) {
			inactivityTimer.shutdown();
		}
	}

	private void initCamera3(final SurfaceHolder surfaceHolder) {
		Handler handler = initHandler;
		// The open runs 50 ms later on the main thread, and onPause cancels every pending run.
		handler.postDelayed(() -> {

			if (surfaceHolder == null) {
				throw new IllegalStateException("No SurfaceHolder provided");
			}
			// If the camera is already open, this run only logs and returns, so two queued inits
			// open it once.
			if (cameraManager.isOpen()) {
				Log.w(logTag, "initCamera() while already open -- late SurfaceView callback?");
				return;
			}
			try {
				cameraManager.openDriver(surfaceHolder);
				// calculateFramingRect reads the preview size from the camera manager right after
				// openDriver, before the decode handler receives previewRect.
				calculateFramingRect();
				// Creating the handler starts the preview, which can also throw a
				// RuntimeException.
				if (captureHandler == null) {
					captureHandler = new CaptureActivityHandlerV2(this, cameraManager, 768, previewRect, context);
					cameraManager.startPreview();
					captureHandler.restartPreviewAndDecode();
				}

				startScanLineAnimation();

			}
			catch (IOException ioe) {
				// Any open or preview failure shows the error dialog, which finishes the host when
				// it is an Activity.
				Log.w(logTag, ioe);
				displayFrameworkBugMessageAndExit();
			}
			catch (RuntimeException e) {
				Log.w(logTag, "Unexpected error initializing camera", e);
				displayFrameworkBugMessageAndExit();
			}
		}, 50);


	}

	private void startScanLineAnimation() {
		// The animation is built and started only once per view; later inits leave the running
		// animation as it is.
		if (scanAnimation == null) {
			// Moves the line from the top down to 90% of the parent's height over 4.5 s, then
			// jumps back to the top and repeats.
			scanAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.90f);
			scanAnimation.setDuration(4500L);
			scanAnimation.setRepeatCount(Animation.INFINITE); //无限循环
			scanAnimation.setRepeatMode(Animation.RESTART);// 重来
			scanLine.startAnimation(scanAnimation);
		}
	}

	private void calculateFramingRect() {
		Camera.Size previewSize = this.getCameraManager().getPreviewSize();

		// The rect takes the preview height as its width and the preview width as its height; a
		// 1920x1080 preview gives Rect(0, 0, 1080, 1920).
		previewRect = new Rect(0, 0, previewSize.height, previewSize.width);
	}

	/**
	 * Shows an error dialog for a camera that cannot be opened and finishes the hosting activity.
	 */
	public void displayFrameworkBugMessageAndExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.app_name));
		builder.setMessage(R.string.open_camera_err);
		builder.setPositiveButton(context.getString(R.string.text_ok), (dialog, which) -> {
			if (context instanceof Activity) {
				((Activity) context).finish();
			}

		});
		builder.setOnCancelListener(dialog -> {
			if (context instanceof Activity) {
				((Activity) context).finish();
			}
		});
		builder.show();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A null holder is only logged; it is still passed on to initCamera3.
		if (holder == null) {
			Log.e(logTag, "*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		if (!hasSurface) {
			hasSurface = true;
			initCamera3(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume register the callback and wait for a new
		// surface.
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * Does nothing when there is no decode handler, that is, before init or after onPause.
	 */
	public void restartPreviewAfterDelay(long delayMS) {
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(1, delayMS);
		}
	}

	@Override
	public void onScanSuccess(Message message) {
		// On success the inactivity timer is reset first, then the beep and vibration play, then
		// the message goes to the listener.
		if (inactivityTimer != null) {
			inactivityTimer.onActivity();
		}
		if (beepManager != null) {
			beepManager.playBeepSoundAndVibrate();
		}

		if (scanSuccessListener != null) {
			scanSuccessListener.onScanSuccess(message);
		}
	}

	@Override
	public void onScanResultReturn(Message message) {

	}

	public void setScanBackgroundResource(int resourceId) {
		captureCropView.setBackgroundResource(resourceId);
	}

	public void setScanLineSource(int resourceId) {
		scanLine.setImageResource(resourceId);
	}

	public void setScanHint(@StringRes int resId) {
		tvScanHint.setText(resId);
	}

	public interface ScanSuccessListener {
		void onScanSuccess(Message message);
	}
}
