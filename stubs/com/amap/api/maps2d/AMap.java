/*
 * Stand-in for AMap's AMap (Gaode's 2D map SDK, not served by any registry): the map behind a
 * MapView, here just its camera. Moving the camera (by the app, or by a run or a test standing in
 * for the user's pan) tells the camera listener on the main thread, onCameraChange and then
 * onCameraChangeFinish.
 */
package com.amap.api.maps2d;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** 北京，缩放 10：与原 SDK 的起始视野一样 */
    static final CameraPosition DEFAULT_POSITION = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = DEFAULT_POSITION;
    private OnCameraChangeListener cameraChangeListener;
    private final UiSettings uiSettings = new UiSettings();

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        final CameraPosition position = cameraPosition;
        final OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            mainHandler.post(() -> {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            });
        }
    }

    void restore(CameraPosition position) {
        cameraPosition = position;
    }

    /** What the map's controls show. */
    public static class UiSettings {
        private boolean zoomControlsEnabled = true;
        private boolean myLocationButtonEnabled = false;
        private boolean scaleControlsEnabled = false;

        public void setZoomControlsEnabled(boolean enabled) {
            // Only the flag is kept, and this stub draws no zoom buttons, unlike the real map,
            // which shows or hides them.
            zoomControlsEnabled = enabled;
        }
    }
}
