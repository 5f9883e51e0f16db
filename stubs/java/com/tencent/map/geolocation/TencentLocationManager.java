// Stand-in for Tencent location's TencentLocationManager: reports the position Android's LocationManager knows (GPS, then network) and the city Android's Geocoder names for it.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    /** Error code reported when no provider has a position (or the permission is missing). */
    private static final int ERROR_NO_LOCATION = 404;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, LocationListener> registrations = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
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
                listener.onLocationChanged(fix(location), TencentLocation.ERROR_OK, "OK");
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
                    // Only the interval is read from request; the real SDK also uses its request
                    // level to decide whether city names are filled in, while here the city comes
                    // from Geocoder whenever it answers.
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
                listener.onLocationChanged(fix(last), TencentLocation.ERROR_OK, "OK");
            } else {
                listener.onLocationChanged(new Fix(null, ""), ERROR_NO_LOCATION, "No position known on this device");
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

    private Fix fix(Location location) {
        String city = "";
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    city = a.getLocality() != null ? a.getLocality() : a.getAdminArea() != null ? a.getAdminArea() : "";
                }
            }
        } catch (java.io.IOException | IllegalArgumentException ignored) {
            // no geocoder answer: the city stays empty
        }
        return new Fix(location, city);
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
        private final String city;

        Fix(Location location, String city) {
            this.location = location;
            this.city = city;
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
            return city;
        }
    }
}
