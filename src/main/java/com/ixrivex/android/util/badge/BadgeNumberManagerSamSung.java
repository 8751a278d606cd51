/*
 * Sets the launcher icon badge count through a broadcast that names this app's package and
 * launcher activity.
 */
package com.ixrivex.android.util.badge;

import android.content.Context;
import android.content.Intent;

public class BadgeNumberManagerSamSung {
	public static void setBadgeNumber(Context context, int count) {
		if (context == null) {
			return;
		}
		if (context.getPackageManager() == null) {
			return;
		}
		if (context.getPackageName() == null) {
			return;
		}
		// Each missing link on the way to the launcher activity's class name makes the method
		// return without sending anything. The launch intent is fetched again at each step.
		String launcherClassName = null;
		if (context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()) == null) {
			return;
		}
		if (context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName())
				.getComponent() == null) {
			return;
		}
		launcherClassName = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName())
				.getComponent().getClassName();
		if (launcherClassName == null) {
			return;
		}
		try {
			// A negative count is sent as 0.
			if (count < 0) {
				count = 0;
			}
			Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
			intent.putExtra("badge_count", count);
			intent.putExtra("badge_count_package_name", context.getPackageName());
			intent.putExtra("badge_count_class_name", launcherClassName);
			// Any exception from building or sending the broadcast is printed and swallowed, so
			// callers never see a failure.
			context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
