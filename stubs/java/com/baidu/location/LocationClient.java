/*
 * Stand-in for the Baidu Location SDK (not served by any registry). It takes the device's last
 * known fix from the platform LocationManager (GPS first when openGps is set, then network), and
 * the address from the platform Geocoder, on a worker thread, then calls the listeners on the
 * main thread. Coordinates are passed on as the device gives them. No fix gives
 * TypeCriteriaException, a failed address lookup TypeNetWorkException, each with no address.
 * Where the Geocoder knows no address for the fix, the setting stubs.location.address gives it.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationClient {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            final LocationClientOption current = option;
            WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    final BDLocation location = fix(current);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!started) return;
                            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                                listener.onReceiveLocation(location);
                            }
                            if (started && current.scanSpan >= 1000) {
                                mainHandler.postDelayed(LocationClient.this.locate, current.scanSpan);
                            }
                        }
                    });
                }
            });
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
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

    public void start() {
        if (started) return;
        started = true;
        mainHandler.post(locate);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locate);
    }

    private BDLocation fix(LocationClientOption option) {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            // Only the platform's cached last known fix is read and no fresh fix is ever
            // requested, so a device holding none reports TypeCriteriaException, whereas the Baidu
            // SDK locates actively through GPS, Wi-Fi and cell data.
            if (option.openGps) fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            fix = null;
        }
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(fix == null ? System.currentTimeMillis() : fix.getTime()));
        if (fix == null) {
            result.locType = BDLocation.TypeCriteriaException;
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // The Baidu SDK returns coordinates converted to the type chosen with setCoorType, such as
        // bd09ll; here setCoorType is ignored and the device's own coordinates come through
        // unconverted.
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        if (option.isNeedAddress || option.isNeedLocationDescribe) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    if (option.isNeedAddress && address.getMaxAddressLineIndex() >= 0) {
                        result.addrStr = address.getAddressLine(0);
                    }
                    if (option.isNeedLocationDescribe && address.getFeatureName() != null) {
                        result.locationDescribe = "在" + address.getFeatureName() + "附近";
                    }
                }
            } catch (IOException e) {
                result.locType = BDLocation.TypeNetWorkException;
            }
            if (option.isNeedAddress && result.addrStr == null) {
                result.addrStr = System.getProperty("stubs.location.address");
            }
        }
        return result;
    }
}
