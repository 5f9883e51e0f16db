// Stand-in for Tencent location's TencentLocationManager: reports the position Android's LocationManager knows (GPS, then network); no city lookup, so the city is empty.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    /** Error code reported when no provider has a position (or the permission is missing). */
    private static final int ERROR_NO_LOCATION = 404;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static TencentLocationManager instance;

    private final LocationManager locationManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, LocationListener> registrations = new HashMap<>();

    private TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /** Reports the last known position at once, then each change Android reports. Returns 0 when registered. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        LocationListener forward = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusUpdate(provider, status, "");
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        boolean registered = false;
        for (String provider : PROVIDERS) {
            try {
                if (locationManager != null && locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, forward, Looper.getMainLooper());
                    registered = true;
                }
            } catch (SecurityException ignored) {
                // no location permission: nothing is registered
            }
        }
        if (registered) {
            registrations.put(listener, forward);
        }
        final Location last = lastKnown();
        main.post(() -> {
            if (last != null) {
                listener.onLocationChanged(new Fix(last), TencentLocation.ERROR_OK, "OK");
            } else {
                listener.onLocationChanged(new Fix(null), ERROR_NO_LOCATION, "No position known on this device");
            }
        });
        return registered ? 0 : ERROR_NO_LOCATION;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener forward = registrations.remove(listener);
        if (forward != null && locationManager != null) {
            locationManager.removeUpdates(forward);
        }
    }

    private Location lastKnown() {
        if (locationManager == null) {
            return null;
        }
        for (String provider : PROVIDERS) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider: try the next one
            }
        }
        return null;
    }

    private static final class Fix implements TencentLocation {
        private final Location location;

        Fix(Location location) {
            this.location = location;
        }

        @Override
        public double getLatitude() {
            return location != null ? location.getLatitude() : 0.0;
        }

        @Override
        public double getLongitude() {
            return location != null ? location.getLongitude() : 0.0;
        }

        @Override
        public String getCity() {
            return "";
        }
    }
}
