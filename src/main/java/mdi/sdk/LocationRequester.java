/*
 * Starts location updates for a LocationResult, registering a GPS listener, a network listener, or
 * both, depending on the two flags. Each listener receives this requester, and any exception is
 * reported rather than thrown.
 */
package mdi.sdk;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.caltenor.ai.mdisdk.MobileIntelligence;

public final class LocationRequester implements Runnable {

    public final LocationResult owner;
    public final Context context;
    public final boolean useGps;
    public final LocationManager locationManager;
    public final boolean useNetwork;


    public LocationRequester(LocationResult owner, Context context, boolean useGps, LocationManager locationManager, boolean useNetwork) {
        this.owner = owner;
        this.context = context;
        this.useGps = useGps;
        this.locationManager = locationManager;
        this.useNetwork = useNetwork;
    }

    public final void requestUpdates() {
        // Either fine or coarse permission is enough to request both providers; with neither,
        // nothing is registered. The 1 ms and 1 m minimums let almost every fix reach the
        // listeners.
        if (MapUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) || MapUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (useGps)
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 1, new GpsLocationListener(this));

            if (useNetwork)
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, new NetworkLocationListener(this));
        }
    }

    public final void requestLocationSafely() {
        try {
            requestUpdates();
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
    }

    /**
     * requestLocationUpdates without a Looper argument uses the calling thread's Looper, so run
     * needs a thread that has one. If it has none, the error is caught and reported.
     */
    @Override
    public final void run() {
        requestLocationSafely();
    }


}
