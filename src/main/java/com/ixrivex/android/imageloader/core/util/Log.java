package com.ixrivex.android.imageloader.core.util;

/**
 * Simple class for logging "errors" or "warnings"
 */
public abstract class Log {

	private static final String TAG = "ImageLoader";

	/**
	 * Prints information messages
	 *
	 * @param message message to print
	 */
	public static final void info(String message) {
		// If android.util.Log throws, such as when run outside Android, the message goes to
		// standard output prefixed with the tag.
		try {
			android.util.Log.i(TAG, message);
		} catch (Exception e) {
			// Not in Android
			System.out.println(TAG + " " + message);
		}
	}

	/**
	 * Prints warning messages
	 *
	 * @param message message to print
	 */
	public static final void warning(String message) {
		try {
			android.util.Log.w(TAG, message);
		} catch (Exception e) {
			// Not in Android
			System.out.println(TAG + " " + message);
		}
	}

}
