/*
 * Hosts a 2D map inside a FrameLayout. Once the page forwards onCreate, it requests a single
 * high-accuracy location fix with address and moves the map there at zoom 17. Camera movements and
 * location results go to listeners the page sets, and either listener may be left unset. The map
 * object exists only after onCreate. The location client lives from onCreate until onDestroy,
 * which releases it before destroying the map.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

/**
 * 选点地图: 创建时定位一次, 定位成功后把地图移到当前位置; 地图拖动和定位结果通过监听交给页面.
 * 生命周期方法 (onCreate / onResume / onPause / onSaveInstanceState / onDestroy) 须由页面转调.
 */
public class NearMapView extends FrameLayout {

    /**
     * 定位成功后的缩放级别
     */
    private static final float LOCATED_ZOOM = 17f;

    /**
     * Created in every constructor through init, so it is never null after construction.
     */
    private MapView mapView;
    /**
     * Null until onCreate, so getMap returns null before then.
     */
    private AMap aMap;
    private AMapLocationClient locationClient;
    private OnAMapLocationListener locationListener;
    /**
     * Both listeners are read only when a callback fires, so they can be set before or after
     * onCreate.
     */
    private OnMapCameraChangeListener cameraChangeListener;

    public NearMapView(Context context) {
        super(context);
        init(context);
    }

    public NearMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NearMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnAMapLocationListener(OnAMapLocationListener listener) {
        this.locationListener = listener;
    }

    public void setCameraChangeListener(OnMapCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public AMap getMap() {
        return aMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        // The saved state goes to the MapView first, and only then is the map read from it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Each relay checks the listener at call time, so a listener set later still receives
        // camera events.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
        // Location starts only here, so a page that never forwards onCreate gets neither a map nor
        // a fix.
        startLocation();
    }

    private void startLocation() {
        // A new client is created on each onCreate call, built on the application context rather
        // than the view's context.
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Once-location mode asks for a single result, so handleLocation is expected to run once
        // per onCreate.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::handleLocation);
        locationClient.startLocation();
    }

    private void handleLocation(AMapLocation location) {
        // Success needs a non-null result with the success error code; anything else, including
        // null, goes to onLocationFailed.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // The camera moves only if the map exists, but the listener is told either way.
            if (aMap != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(location.getLatitude(), location.getLongitude()), LOCATED_ZOOM));
            }
            if (locationListener != null) {
                locationListener.onLocationChanged(location);
            }
        } else if (locationListener != null) {
            // A failure leaves the camera where it is.
            locationListener.onLocationFailed(location);
        }
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        // The client is stopped and released before the map, then cleared, so a second onDestroy
        // skips this step.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
    }

    public interface OnAMapLocationListener {
        void onLocationChanged(AMapLocation aMapLocation);

        /**
         * 定位失败, 参数里有错误码和说明 (可能为 null)
         */
        void onLocationFailed(AMapLocation aMapLocation);
    }

    /**
     * Receives every camera move and the final position when a move ends, for example to read the
     * map centre after a drag.
     */
    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }
}
