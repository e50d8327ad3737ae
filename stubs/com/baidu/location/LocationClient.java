// Stand-in for the location SDK's LocationClient: reports the location that Android's LocationManager gives
// (the newest last-known fix at start, then updates), named through Android's Geocoder, on the main thread.
package com.baidu.location;

import android.content.Context;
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

public class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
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

    public LocationClient(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Without location permission nothing is reported. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.GPS_PROVIDER.equals(provider) && !option.openGps) {
                    continue;
                }
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            started = false;
            return;
        }
        if (newest != null) {
            final Location fix = newest;
            handler.post(() -> report(fix));
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        manager.removeUpdates(updates);
    }

    private void report(Location location) {
        if (!started) {
            return;
        }
        if (option.scanSpan < 1000) {
            stop();
        }
        android.location.Address geo = null;
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<android.location.Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                geo = found == null || found.isEmpty() ? null : found.get(0);
            } catch (IOException ignored) {
            }
        }
        BDLocation bdLocation = new BDLocation(location, geo);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
