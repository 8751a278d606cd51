/*
 * Turns the active network reported by ConnectivityManager into the SDK's small connection code,
 * using the context kept by AppContext. The result is 0 before AppContext.init, when no
 * ConnectivityManager is returned, when no network is active or connected, and for any network
 * type other than wifi, ethernet and mobile.
 */
package com.ab.ads.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The connection type sent with each request: 0 unknown / none, 1 wifi, 2 2G, 3 3G, 4 4G,
 * 5 other mobile, 6 ethernet.
 */
public class NetworkUtils {
    public static int getConnectType() {
        Context context = AppContext.getAppContext();
        if (context == null) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_ETHERNET:
                return 6;
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile connections are graded by radio subtype. GPRS, EDGE, CDMA, 1xRTT and iDEN
                // count as 2G. The UMTS, EVDO, HSPA and eHRPD family counts as 3G, and LTE counts
                // as 4G. Every subtype not listed, including NETWORK_TYPE_UNKNOWN, falls to 5.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return 2;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return 3;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 4;
                    default:
                        return 5;
                }
            default:
                return 0;
        }
    }
}
