/*
 * Wraps the legacy android.hardware.Camera API in a process-wide singleton whose public methods
 * all lock on the instance. openDriver opens the default camera, binds it to a surface, turns the
 * on-screen preview 90 degrees for portrait, and picks a preview size and continuous focus.
 * startPreview and stopPreview track a previewing flag, so repeated calls do nothing.
 * requestPreviewFrame installs a one-shot callback that posts one frame to a Handler, so the
 * caller must ask again for each frame. closeDriver stops the preview before it releases the
 * camera.
 */
package in.fenmevan.nearbymerchant.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * 扫码用的后置摄像头：打开、预览、闪光灯，以及把预览帧交给解码线程
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    /**
     * volatile together with the double-checked lock in getInstance makes every thread see one
     * fully built instance.
     */
    private static volatile CameraManager instance;

    private Camera camera;
    private Camera.Size previewSize;
    private boolean previewing;

    private CameraManager(Context context) {
    }

    public static CameraManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CameraManager.class) {
                if (instance == null) {
                    instance = new CameraManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 打开摄像头并把预览输出到 holder，竖屏显示
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // An already open camera is reused, so a second openDriver call only rebinds the surface
        // and applies the parameters again.
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when the device has none.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("no back-facing camera");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        // Rotates only what is drawn on screen; frame data stays in sensor (landscape) order, so
        // the decoder rotates each frame itself.
        theCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size bestSize = findBestPreviewSize(parameters);
        if (bestSize != null) {
            parameters.setPreviewSize(bestSize.width, bestSize.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        theCamera.setParameters(parameters);
        // Reads back the size the driver really applied, which is its default when
        // findBestPreviewSize returned null.
        previewSize = theCamera.getParameters().getPreviewSize();
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // stopPreview also clears any pending one-shot callback, so no frame is delivered for
            // a released camera.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the one-shot callback first keeps a frame requested earlier from being
            // delivered after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 预览尺寸（横屏方向的宽高）
     */
    public synchronized Camera.Size getPreviewSize() {
        return previewSize;
    }

    public synchronized void openFlash() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public synchronized void closeFlash() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * 取下一帧预览数据，以 message.what = what、obj = byte[]、arg1/arg2 = 宽/高 发给 handler
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, cam) -> {
                // The size is read when the frame arrives; a frame is posted only when both a
                // Handler and a size exist, with width in arg1 and height in arg2.
                Camera.Size size = previewSize;
                if (handler != null && size != null) {
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    /**
     * Reached only from synchronized methods, so it runs under the manager's lock; an unsupported
     * mode is ignored and a RuntimeException from the driver is logged, not thrown.
     */
    private void setTorch(String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Timber.e(e, "set flash mode %s fail", mode);
        }
    }

    /**
     * 选不超过 1920x1080 的最大预览尺寸
     */
    private static Camera.Size findBestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // Compares area, not each side, with 1920x1080 = 2,073,600 pixels: 1280x720 (921,600)
            // is kept, 2560x1440 is skipped, and 2400x800 (1,920,000) passes though it is wider
            // than 1920. An empty list or one where every size is too large gives null.
            if (size.width * size.height > 1920 * 1080) {
                continue;
            }
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }
}
