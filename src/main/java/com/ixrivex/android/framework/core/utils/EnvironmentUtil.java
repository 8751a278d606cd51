/*
 * Gathers device and app details once and serves them as a single shared instance whose main
 * output is a JSON text from getClientInfo. getInstance builds the object on first use, and the
 * constructor fills every field by calling the getters below. Most fields are fixed after that.
 * The project key can still be changed through setProjectKey, and getClientInfo reads every field
 * at call time.
 */
package com.ixrivex.android.framework.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ixrivex.android.config.IdolGlobalConfig;

public class EnvironmentUtil {
	/**
	 * Gates LOGD, so debug logging follows the global config flag.
	 */
	private static final boolean DEBUG = IdolGlobalConfig.DEBUG;

	private static final String TAG = "Environment";
	private static final String RESOLUTION_SEPRATOR = "x";

	public static final String UNIQID_FOR_PAD = "000000000000000";

	/**
	 * Reads the DisplayMetrics stored by the constructor, so it fails if called on an instance
	 * whose constructor has not finished.
	 */
	public int getWidth() {
		return this.display.widthPixels;
	}

	public int getHeight() {
		return this.display.heightPixels;
	}

	private String mSDKVersion = "0.1";
	private String mUniqid;
	private Context mContext;
	private int mFrom;
	private String mScreen;
	private String mOS;
	private String mModel;
	private String mMac;
	/**
	 * Joined with mSDKKEY in getClientInfo: the defaults give the sdkkey "01023000".
	 */
	private String mProjectKEY = "01";
	private String mSDKKEY = "023000";
	private String mOperator;
	private String mPackageName;

	private DisplayMetrics display;
	public float density;

	/**
	 * Holds the one instance. The Context passed on the first getInstance call is kept for its
	 * whole life.
	 */
	private static EnvironmentUtil gEnvironment = null;

	/**
	 * mScreen is computed from the context's metrics before display is stored. Both come from the
	 * same Resources, so they agree at construction time.
	 */
	private EnvironmentUtil(Context context) {
		this.mContext = context;
		this.mUniqid = getUniqId();
		this.mFrom = 9600201;
		this.mScreen = getSysResolution(this.mContext);
		this.mOS = ("android_" + Build.VERSION.RELEASE);
		this.mModel = Build.MODEL;
		this.mMac = getMacAddress();
		this.mOperator = getNetworkOperator();
		this.mPackageName = getPackageName();
		this.display = context.getResources().getDisplayMetrics();
		this.density = this.display.density;

		// When the id equals the pad placeholder, the value from getMacAddress is used as the id
		// instead.
		if ("000000000000000".equals(this.mUniqid)) {
			this.mUniqid = this.mMac;
		}
	}

	/**
	 * Later calls ignore their context argument and return the instance built by the first call.
	 */
	public static final EnvironmentUtil getInstance(Context context) {
		if (gEnvironment == null) {
			gEnvironment = new EnvironmentUtil(context);
		}

		return gEnvironment;
	}

	/**
	 * Takes effect on the next getClientInfo call, because the key is read there rather than
	 * cached in the JSON.
	 */
	public void setProjectKey(String key) {
		this.mProjectKEY = key;
	}

	private static final void LOGD(String msg) {
		if (DEBUG)
			Log.d(TAG, msg);
	}

	public String getMacAddress() {

		return "";
	}

	/**
	 * Both branches return the pad placeholder, so the constructor's replacement check always
	 * matches this value.
	 */
	public String getUniqId() {
		String id = "";
		if (TextUtils.isEmpty(id)) {
			LOGD("mUniqid is null, the device is a pad");
			return "000000000000000";
		}else{
			return "000000000000000";
		}
	}

	/**
	 * Builds the JSON by plain concatenation. "from" is written as a bare number, and "other"
	 * holds the operator and package name joined by a comma, for example ",com.example" when no
	 * operator is readable.
	 */
	public String getClientInfo() {
		return "{\"model\":\"" + this.mModel + "\",\"uniqid\":\"" + this.mUniqid + "\",\"os\":\"" + this.mOS + "\",\"screen\":\""
				+ this.mScreen + "\",\"from\":" + this.mFrom + ",\"sdkkey\":\"" + this.mProjectKEY + this.mSDKKEY + "\",\"mac\":\"" + this.mMac + "\",\"other\":\""
				+ this.mOperator + "," + this.mPackageName + "\"," + "\"version\":\"" + this.mSDKVersion + "\"" + "}";
	}

	/**
	 * Orientation value 2 is landscape. There the height comes first, so landscape metrics of 1920
	 * wide by 1080 tall give "1080x1920", which is the width-first order of portrait.
	 */
	public static String getSysResolution(Context context) {
		Configuration config = context.getResources().getConfiguration();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		if (config.orientation == 2) {
			return Integer.toString(metrics.heightPixels) + RESOLUTION_SEPRATOR + Integer.toString(metrics.widthPixels);
		} else {
			return Integer.toString(metrics.widthPixels) + RESOLUTION_SEPRATOR + Integer.toString(metrics.heightPixels);
		}
	}

	/**
	 * Without the permission, or on a null operator, this returns "".
	 */
	public String getNetworkOperator() {
		String operator = "";
		// Reading the operator needs READ_PHONE_STATE, so the telephony service is queried only
		// when that permission is granted.
		int permitResult = this.mContext.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE");
		if (permitResult == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager mTelephonyMgr = (TelephonyManager) this.mContext.getSystemService(Context.TELEPHONY_SERVICE);
			operator = mTelephonyMgr.getNetworkOperator();
		}

		if (operator == null) {
			operator = "";
		}

		return operator;
	}

	public String getPackageName() {
		String packageName = this.mContext.getPackageName();
		if (packageName == null) {
			packageName = "";
		}

		return packageName;
	}
}
