/*
 * Checks whether one specific app is installed, and at what version, by scanning the installed
 * package list.
 */
package com.ixrivex.android.util.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppManager {
	/**
	 * Compares each package name with a fixed name, ignoring case. On the first match it fills an
	 * AppInfo with label, version and icon, calls print() on it, and returns whether versionCode
	 * is at least 3. With no match it returns false.
	 */
	public static boolean isWeiboClientInstalled(Context context) {
		
		PackageManager manager = context.getPackageManager();
		List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
		for (int i = 0; i < packageInfos.size(); i++) {
			PackageInfo packageInfo = packageInfos.get(i);
			if (packageInfo.packageName.equalsIgnoreCase("com.sina.weibo")) {
				AppInfo appInfo = new AppInfo();
				appInfo.appName = packageInfo.applicationInfo.loadLabel(
						context.getPackageManager()).toString();
				appInfo.packageName = packageInfo.packageName;
				appInfo.versionName = packageInfo.versionName;
				appInfo.versionCode = packageInfo.versionCode;
				appInfo.appIcon = packageInfo.applicationInfo
						.loadIcon(context.getPackageManager());
				appInfo.print();
                return  appInfo.versionCode>=3;
			}
		}
		return false;
	}
}
