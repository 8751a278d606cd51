/*
 * Sets the launcher badge number with a broadcast that uses its own action and extra keys,
 * carrying the package, the launcher class and the count.
 */
package com.ixrivex.android.util.badge;

import android.content.Context;
import android.content.Intent;

public class BadgeNumberManagerVIVO {
	public static void setBadgeNumber(Context context,int count) {
		if (context == null) {
			return;
		}
		if(context.getPackageManager()==null){
			return;
		}
		if(context.getPackageName()==null){
			return;
		}
		// Has the same guard chain as the other broadcast badge setter: a null at any step ends
		// the call silently.
		String launcherClassName = null;
		if(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())==null){
			return;
		}
		if(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent()==null){
			return ;
		}
		launcherClassName = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
		if(launcherClassName==null){
			return;
		}
		try {

			// Negative counts are sent as 0, for example -5 becomes 0.
			if (count<0) {
				count=0;
			}
			
			Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");

			intent.putExtra("packageName", context.getPackageName());

			intent.putExtra("className",launcherClassName);

			intent.putExtra("notificationNum", count);

			context.sendBroadcast(intent);
					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
