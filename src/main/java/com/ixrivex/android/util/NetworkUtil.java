/*
 * Reports the device's network state by reading the active NetworkInfo through one private helper,
 * activeInfo, which every connection check goes through. activeInfo turns a null context or a
 * failing system-service lookup into null. checkNet, isWifiActive and getNetWorkType build on that
 * result. getCurrentNetworkType, getWifiSsid and getProvider take their context from
 * IdolApplication instead of the caller. Nothing is cached, so each answer reflects the moment of
 * the call.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.ixrivex.android.application.IdolApplication;

/**
 * Network state of the device: connected or not, wifi or mobile, the mobile generation, the wifi
 * name and the operator.
 */
public class NetworkUtil {

    /** Values of getCurrentNetworkType / getNetWorkType. */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    /**
     * Returned both for mobile subtypes the switch in getNetWorkType does not list and for
     * connected networks that are neither wifi nor mobile.
     */
    public static final int NETWORK_MOBILE = 5;//其他移动网络

    /**
     * Null means "no usable network" to every caller, whether the context is null, the service is
     * missing or the lookup throws.
     */
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /** True when any network is connected. */
    public static boolean checkNet(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network can be active without being connected yet, so isConnected is checked as well.
        return info != null && info.isConnected();
    }

    /** True when the connected network is wifi. */
    public static boolean isWifiActive(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Uses the application context, so it can be called where no Context is at hand.
     */
    public static int getCurrentNetworkType() {
        return getNetWorkType(IdolApplication.getContext());
    }

    /** One of NETWORK_*. */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // Disconnected states are ruled out first, so the type checks below only ever see a
        // connected network.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any other connected type, such as ethernet, stops here, because the subtype switch below
        // only has meaning for mobile connections.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Each subtype maps to a generation. For example, HSDPA gives NETWORK_3G and LTE gives
        // NETWORK_4G, while any subtype not listed gives NETWORK_MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_MOBILE;
        }
    }

    /** Name of the connected wifi, without quotes; empty when not on wifi. */
    public static String getWifiSsid() {
        Context context = IdolApplication.getContext();
        // When wifi is not the connected network, empty is returned without asking the wifi
        // manager.
        if (!isWifiActive(context)) {
            return "";
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            if (ssid == null) {
                return "";
            }
            // getSSID can wrap the name in double quotes; for example, "Home" with its quotes
            // becomes Home. The length check matters for a lone quote character: it both starts
            // and ends with a quote, and substring(1, 0) would throw.
            if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            return ssid;
        } catch (Exception e) {
            return "";
        }
    }

    /** The SIM's operator (MCC+MNC, e.g. 46000); empty when unknown. */
    public static String getProvider() {
        try {
            TelephonyManager tm = (TelephonyManager) IdolApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A null operator and any exception both yield the empty string, so the result is
            // never null.
            String operator = tm == null ? null : tm.getSimOperator();
            return operator == null ? "" : operator;
        } catch (Exception e) {
            return "";
        }
    }
}
