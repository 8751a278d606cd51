/*
 * Reports whether QQ, WeChat or Weibo is installed by scanning the full installed-package list
 * from PackageManager for fixed package names. A lazily created singleton with no state; each
 * check rescans the list, so the result reflects the moment of the call.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Locale;

public class PackageUtils {
	private static PackageUtils sPackageUtils;

	private PackageUtils() {
	}

	/**
	 * Locking on the class object means concurrent first calls create only one instance.
	 */
	public static PackageUtils getInstance() {
		synchronized (PackageUtils.class) {
			if (null == sPackageUtils) {
				sPackageUtils = new PackageUtils();
			}
		}
		return sPackageUtils;
	}

	/*
	 * ---------------is the app installed on the phone ?-------------
	 */
	public boolean isQQInstalled(Context context) {// qq
		PackageManager packageManager = context.getPackageManager();
		// 获取所有已安装程序的包信息
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		boolean flag = false;

		// The loop keeps scanning after a match; the flag is true if any installed package
		// matches. For QQ, either of the two names counts.
		for (PackageInfo packageInfo : packageInfos) {
			String packageName = packageInfo.packageName.toLowerCase(Locale.ENGLISH);
			if ("com.tencent.qqlite".equalsIgnoreCase(packageName)
					|| "com.tencent.mobileqq".equalsIgnoreCase(packageName)) {
				flag = true;
			}
		}

		return flag;
	}

	public boolean isWeChatInstalled(Context context) {
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		boolean flag = false;

		for (PackageInfo packageInfo : packageInfos) {
			String packageName = packageInfo.packageName.toLowerCase(Locale.ENGLISH);
			if ("com.tencent.mm".equalsIgnoreCase(packageName)) {
				flag = true;
			}
		}

		return flag;
	}

	public boolean isWeiBoInstalled(Context context) {
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		boolean flag = false;

		for (PackageInfo packageInfo : packageInfos) {
			String packageName = packageInfo.packageName.toLowerCase(Locale.ENGLISH);
			// The name is lowercased first, so this exact comparison still ignores case
			// differences in the installed name.
			if ("com.sina.weibo".equals(packageName)) {
				flag = true;
			}
		}

		return flag;
	}

}
