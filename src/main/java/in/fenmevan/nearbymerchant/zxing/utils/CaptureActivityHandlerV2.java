/*
 * Runs a scan loop across two threads: this handler works on the main looper, and a private decode
 * thread receives frames posted by CameraManager.requestPreviewFrame. Each frame is turned to
 * portrait, cropped to the decode area and passed to ZXing, and the decode thread then posts
 * success or failure back here. On failure, while the state is PREVIEW, one more frame is
 * requested; on success the state becomes SUCCESS and the listener is told, so scanning pauses
 * until MSG_RESTART_PREVIEW arrives. quitSynchronously moves to DONE and ends the decode thread.
 */
package in.fenmevan.nearbymerchant.zxing.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

/**
 * 扫码的主线程 Handler：不断从摄像头取预览帧交给解码线程，解码成功后通知页面。
 * 消息 1 为重新开始预览和解码（页面在处理完一次结果后发送）。
 */
public class CaptureActivityHandlerV2 extends Handler {

    /**
     * Only this code is public; any code not handled in handleMessage goes to the listener's
     * onScanResultReturn.
     */
    public static final int MSG_RESTART_PREVIEW = 1;
    private static final int MSG_DECODE = 2;
    private static final int MSG_DECODE_SUCCEEDED = 3;
    private static final int MSG_DECODE_FAILED = 4;
    private static final int MSG_QUIT = 5;

    /**
     * PREVIEW means a frame request is outstanding, SUCCESS means idle and ready to restart, DONE
     * means shut down with no more requests.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivityHandlerListener listener;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Used only on the decode thread, one frame at a time, and reset after each frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * 竖屏方向上的解码区域
     */
    private final Rect previewRect;
    /**
     * 解码区域的最大边长，区域更大时只解中间这一块
     */
    private final int maxDecodeSize;
    private State state;

    public CaptureActivityHandlerV2(CaptureActivityHandlerListener listener, CameraManager cameraManager,
                                    int maxDecodeSize, Rect previewRect, Context context) {
        super(Looper.getMainLooper());
        this.listener = listener;
        this.cameraManager = cameraManager;
        this.maxDecodeSize = maxDecodeSize;
        this.previewRect = previewRect;
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        // Runs on the decode thread; quitting its looper on MSG_QUIT lets the thread end, so the
        // join in quitSynchronously can return.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                } else if (msg.what == MSG_QUIT) {
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                }
            }
        };
        // Starting in SUCCESS lets the first restartPreviewAndDecode call, or a
        // MSG_RESTART_PREVIEW message, begin the loop.
        initState();
    }

    public void initState() {
        state = State.SUCCESS;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case MSG_DECODE_SUCCEEDED:
                state = State.SUCCESS;
                // The state is set before the listener runs, so the listener may send
                // MSG_RESTART_PREVIEW right away and have it accepted.
                listener.onScanSuccess(message);
                break;
            case MSG_DECODE_FAILED:
                // A failure that arrives after a success or after quitSynchronously requests no
                // further frame, which ends the loop.
                if (state == State.PREVIEW) {
                    cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
                }
                break;
            default:
                listener.onScanResultReturn(message);
                break;
        }
    }

    /**
     * 只在上一次解码已结束时重新开始，避免重复取帧
     */
    public void restartPreviewAndDecode() {
        // In PREVIEW a frame is already on its way and in DONE the loop is over, so only SUCCESS
        // starts a new request.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    public void quitSynchronously() {
        // Setting DONE first makes any failure message still in flight be ignored.
        state = State.DONE;
        cameraManager.stopPreview();
        decodeHandler.obtainMessage(MSG_QUIT).sendToTarget();
        try {
            // Waits at most 500 ms for the decode thread to finish its frame and quit; it may
            // still be running when the wait ends.
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        // Drops results the decode thread posted before quitting, so the listener is not called
        // after shutdown.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    /**
     * 在解码线程中执行：预览帧是横屏的，先转成竖屏再在解码区域内识别
     */
    private void decode(byte[] data, int width, int height) {
        // Only the first width*height bytes, the luminance plane, are copied while turning the
        // frame 90 degrees clockwise: pixel (x, y) goes to row x, column height-1-y. With width 4
        // and height 2, pixel (0, 0) lands at index 0*2+2-0-1 = 1.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Width and height swap after rotation, so a 1920x1080 frame becomes 1080 wide and 1920
        // tall.
        int portraitWidth = height;
        int portraitHeight = width;

        Rect rect = new Rect(0, 0, portraitWidth, portraitHeight);
        // A null or empty decode area means the whole frame; otherwise the area is clipped to the
        // frame, and Rect.intersect leaves it unchanged when the two do not overlap.
        if (previewRect != null && !previewRect.isEmpty()) {
            rect.set(previewRect);
            rect.intersect(0, 0, portraitWidth, portraitHeight);
        }
        // Keeps the centre and trims each side to maxDecodeSize: area 100,200-900,1000 (800x800)
        // with a limit of 600 gives centre (500, 600) and the crop 200,300-800,900.
        if (maxDecodeSize > 0) {
            int w = Math.min(rect.width(), maxDecodeSize);
            int h = Math.min(rect.height(), maxDecodeSize);
            int left = rect.centerX() - w / 2;
            int top = rect.centerY() - h / 2;
            rect.set(left, top, left + w, top + h);
        }

        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, portraitWidth, portraitHeight,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException ignored) {
            // 这一帧没有识别出码，继续下一帧
        } finally {
            // Clears the reader's per-frame state whether the decode succeeded or threw.
            reader.reset();
        }
        if (result != null) {
            // obtainMessage on this handler delivers the result on the main thread, where
            // handleMessage updates the state.
            obtainMessage(MSG_DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(MSG_DECODE_FAILED).sendToTarget();
        }
    }

    /**
     * 扫码结果的回调，在主线程中执行
     */
    public interface CaptureActivityHandlerListener {

        /**
         * 识别成功，message.obj 为 zxing 的 Result
         */
        void onScanSuccess(Message message);

        /**
         * Receives every message whose code handleMessage does not handle itself.
         */
        void onScanResultReturn(Message message);
    }
}
