/*
 * Registers itself with the platform LocationManager in the constructor and passes each fix on to
 * a NotifyCallback until stop() is called. No fused or Play services API is used. Fixes from every
 * enabled provider reach the same callback.
 */
package com.belbevo.demo.gps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Reports the device's location fixes from the platform LocationManager (GPS and network) until
 * stop() is called. The caller checks the location permission first.
 */
public class FusedLocationProviderNew implements LocationListener {

    public interface NotifyCallback {
        /**
         * Receives the android.location.Location typed as Object, so callers must cast it.
         */
        void onGettingLocation(Object location);
    }

    private final LocationManager locationManager;
    private final NotifyCallback callback;

    /**
     * The permission lint is suppressed because the caller checks. Without the permission,
     * requestLocationUpdates throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    public FusedLocationProviderNew(Activity activity, NotifyCallback callback) {
        this.callback = callback;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Each enabled provider is registered. With both enabled, fixes from both arrive
        // interleaved; with neither, the callback is never called.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // 1000 ms and 0 m mean up to about one fix per second per provider, even when the
                // device has not moved. Fixes arrive on the looper of the thread that built this
                // object.
                locationManager.requestLocationUpdates(provider, 1000, 0, this);
            }
        }
    }

    public void stop() {
        // Unregisters this listener from every provider it was added to.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.onGettingLocation(location);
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
}
