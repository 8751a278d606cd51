/*
 * Reads one position when start is called and keeps it in the public fields of a single shared
 * instance. It takes the most accurate last-known fix among the enabled providers and, when a
 * geocoder exists, the first address found for it. No location updates are requested, only cached
 * fixes are read. The fields stay at their defaults until start has run while a fix was available.
 */
package com.ab.ads.utils;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * The device's last known position, read once at SDK init when location permission is granted,
 * with its address parts; RequestParamUtils sends it as the request's geo. Fields stay 0 / null
 * when no position is known.
 */
public class LocationHelper {
    private static final LocationHelper instance = new LocationHelper();

    public double latitude;
    public double longitude;
    public float accuracy;
    public String countryName;
    public String adminArea;
    public String locality;
    public String subAdminArea;
    public String thoroughfare;

    public static LocationHelper getInstance() {
        return instance;
    }

    public void start(Context context) {
        // Either fine or coarse permission is enough. With neither, the method returns and leaves
        // every field untouched.
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return;
            }
            Location best = null;
            // getProviders(true) lists only enabled providers. A smaller getAccuracy, a radius in
            // metres, is better, so a 5 m fix replaces a 40 m one.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getAccuracy() < best.getAccuracy())) {
                    best = l;
                }
            }
            if (best == null) {
                return;
            }
            latitude = best.getLatitude();
            longitude = best.getLongitude();
            accuracy = best.getAccuracy();
            // The geocoder lookup can block and can throw. Any exception here or above is logged
            // as debug detail, and fields already set stay set; for example, coordinates remain if
            // only the address lookup fails.
            if (Geocoder.isPresent()) {
                List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    countryName = a.getCountryName();
                    adminArea = a.getAdminArea();
                    locality = a.getLocality();
                    subAdminArea = a.getSubAdminArea();
                    thoroughfare = a.getThoroughfare();
                }
            }
        } catch (Exception e) {
            Logger2.warnTagged("LocationHelper", "location unavailable: " + e, true);
        }
    }
}
