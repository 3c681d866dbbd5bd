/*
 * Stand-in for AMap's AMapLocationClient (Gaode's location SDK, a service not served by any
 * registry). It hands on to the platform: fixes come from LocationManager's network or GPS
 * provider (under Robolectric, ShadowLocationManager's simulated locations), the address from
 * Geocoder when the option asks for one. A run or a test may also hand every started client a
 * location at once through deliverLocation. A client that can't locate answers with an error
 * location (code 12 without permission, 13 without an enabled provider or without a fix within
 * its interval).
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {

    private static final List<AMapLocationClient> startedClients = new CopyOnWriteArrayList<>();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started = false;
    private final Runnable noFix = () -> fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location fix");

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        startedClients.add(this);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = chooseProvider(lm);
        if (provider == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location provider is enabled");
            return;
        }
        try {
            Location last = lm.getLastKnownLocation(provider);
            // The SDK can also locate through Wi-Fi and cell lookups on its own servers; here only
            // the chosen platform provider gives fixes.
            lm.requestLocationUpdates(provider, option.getInterval(), 0f, platformListener, Looper.getMainLooper());
            if (last != null) {
                onFix(last);
            } else {
                mainHandler.postDelayed(noFix, option.getInterval());
            }
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
        }
    }

    private String chooseProvider(LocationManager lm) {
        if (lm == null) {
            return null;
        }
        String first;
        String second;
        switch (option.getLocationMode()) {
            case Device_Sensors:
                return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
            case Battery_Saving:
                return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
            default:
                first = option.isGpsFirst() ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
                second = option.isGpsFirst() ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
                if (lm.isProviderEnabled(first)) {
                    return first;
                }
                return lm.isProviderEnabled(second) ? second : null;
        }
    }

    public void stopLocation() {
        if (!started) {
            return;
        }
        started = false;
        mainHandler.removeCallbacks(noFix);
        startedClients.remove(this);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            lm.removeUpdates(platformListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onFix(Location location) {
        mainHandler.removeCallbacks(noFix);
        // The platform's coordinates pass through unchanged; the SDK, within China, reports GCJ-02
        // coordinates, so a point here can sit some hundreds of metres from where the SDK would
        // put it.
        AMapLocation aMapLocation = location instanceof AMapLocation
                ? (AMapLocation) location : new AMapLocation(location);
        if (option.isNeedAddress() && aMapLocation.getCity().isEmpty() && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    aMapLocation.setProvince(nonNull(address.getAdminArea()));
                    aMapLocation.setCity(nonNull(address.getLocality()));
                    aMapLocation.setDistrict(nonNull(address.getSubLocality()));
                    aMapLocation.setAddress(nonNull(address.getAddressLine(0)));
                }
            } catch (IOException | IllegalArgumentException e) {
                // 逆地理编码失败时仍交出坐标
            }
        }
        deliver(aMapLocation);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void fail(int errorCode, String errorInfo) {
        AMapLocation error = new AMapLocation("lbs");
        error.setErrorCode(errorCode);
        error.setErrorInfo(errorInfo);
        deliver(error);
    }

    private void deliver(final AMapLocation location) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
        if (option.isOnceLocation() && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            stopLocation();
        }
    }

    /**
     * For a run or a test: every started client gets this location, as from a fix.
     */
    public static void deliverLocation(AMapLocation location) {
        for (AMapLocationClient client : startedClients) {
            client.onFix(location);
        }
    }
}
