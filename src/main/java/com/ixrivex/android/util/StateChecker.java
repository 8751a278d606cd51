/*
 * Reports device state as constants: the external storage mount state as an int code and the
 * current network as a type string. Both methods are static and keep no state between calls.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class StateChecker {
	public static final int SDCARD_MOUNTED = 0;
	public static final int SDCARD_REMOVED = 1;
	public static final int SDCARD_BAD_REMOVAL = 2;
	public static final int SDCARD_CHECKING = 3;
	public static final int SDCARD_NOTBERECOGNIZED = 4;
	
	public static final int GPS_ON = 5;
	public static final int GPS_OFF = 6;
	
	public static final String NETWORK_TYPE_WIFI = "wifi";
	public static final String NETWORK_TYPE_MOBILE = "mobile";
	public static final String NETWORK_TYPE_UNUSEFUL = "unuseful";
	public static final String CONTEXT_NULL = "contextnull";
	
	public static int checkSDCard(){
		int retStateFlag = 0;
		String state = Environment.getExternalStorageState();
		// Mounted, removed, bad removal and checking each map to their own code; any other state,
		// such as read-only or unmounted, gives SDCARD_NOTBERECOGNIZED (4).
		if (Environment.MEDIA_MOUNTED.equals(state)) {   
			retStateFlag = SDCARD_MOUNTED;
			} else if (state.equals(Environment.MEDIA_REMOVED)) {   
				retStateFlag = SDCARD_REMOVED;
			} else if (state.equals(Environment.MEDIA_BAD_REMOVAL)) {   
				retStateFlag = SDCARD_BAD_REMOVAL;
			} else if (state.equals(Environment.MEDIA_CHECKING)) {
				retStateFlag = SDCARD_CHECKING;
			} else {  
				retStateFlag = SDCARD_NOTBERECOGNIZED;
			}
		return retStateFlag;
	}
	
	/**
	 * @return 返回网络标识类型
	 */
	public static String checkNetwork(Context mApplicationContext){
		// A null context returns CONTEXT_NULL instead of a network type.
		if(mApplicationContext!=null){
			String retNetworkType = null;
			ConnectivityManager cm = (ConnectivityManager) mApplicationContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = cm.getActiveNetworkInfo();

			// With no usable active network the result is unuseful. Otherwise Wi-Fi is checked
			// before mobile, so a device with both available reports wifi.
			if (networkInfo != null && networkInfo.isAvailable()) {
				NetworkInfo WifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo GPRSInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// 设备可能没有对应的网络类型，此时返回null
				if (WifiInfo != null && WifiInfo.isAvailable()) {
					retNetworkType = NETWORK_TYPE_WIFI;
				} else if (GPRSInfo != null && GPRSInfo.isAvailable()) {
					retNetworkType = NETWORK_TYPE_MOBILE;
				} else {
					retNetworkType = NETWORK_TYPE_UNUSEFUL;
				}
			} else {
				retNetworkType = NETWORK_TYPE_UNUSEFUL;
			}
			return retNetworkType;
		}else{
			return CONTEXT_NULL;
		}
	}
}
