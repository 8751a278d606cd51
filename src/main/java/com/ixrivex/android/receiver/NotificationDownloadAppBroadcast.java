/*
 * Handles the "download_app" broadcast sent when a download notification is tapped. It copies the
 * download URL and file name from the intent into a new bundle with type 10009, from 10047 and the
 * app-foreground flag, then starts IdolMainAdLayer in a new task from the application context.
 * Afterwards it cancels the notification by id and collapses the notification shade with the same
 * reflective call that NotificationBroadcast uses.
 */
package com.ixrivex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixrivex.android.activity.main.ad.IdolMainAdLayer;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NotificationUtil;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Method;

public class NotificationDownloadAppBroadcast extends BroadcastReceiver {
	
	
	public static final int DOWNLOAD_APP_FILE_NAME_SUFFIX = 1;

	private static final String TAG = "NotificationDownloadAppBroadcast";
	
	/**
	 * Never reassigned here, so the file name is always read from the extra key "extensionapp1".
	 */
	private int name = DOWNLOAD_APP_FILE_NAME_SUFFIX;//文件名参数键的后缀
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast onReceive>>>>>>>");
		if (intent.getAction().equals("download_app")) {
			Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP>>>>>>>");
			// A missing id reads as 0, and that id is cancelled at the end.
			int notificationId = intent.getIntExtra("notificationId", 0);
			String fileUrl = intent.getStringExtra("download_url");
			String fileName = intent.getStringExtra("extensionapp" + name);
			Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP notificationId==" + notificationId);
			Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP fileUrl==" + fileUrl);
			Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP fileName==" + fileName);
			Intent idolIntent = new Intent();
			idolIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
			idolIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			// A fresh bundle, so only the five keys put below (fileUrl, fileName, from, type,
			// appIsOnForeground) reach the activity and the other intent extras are dropped.
			Bundle bundle = new Bundle();
			bundle.putString("fileUrl", fileUrl);
			bundle.putString("fileName", fileName);
			bundle.putInt("from", 10047);
			bundle.putInt("type", 10009);
			String packageName = IdolUtil.getPackageName(IdolApplication.getContext());
			boolean appOnForeground = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, packageName);
			Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appOnForeground);
			bundle.putBoolean("appIsOnForeground", appOnForeground);
		
			idolIntent.putExtras(bundle);
			
			IdolApplication.getContext().startActivity(idolIntent);
			
			// Cancel and collapse run only for the download_app action, and only after the
			// activity has been started.
			NotificationUtil.getInstance().cancelNotificationBar(context, notificationId);
		    collapseStatusBar();
			
		}
	}
	
	/**
	 * Same reflective collapse as in NotificationBroadcast: collapse on API 16 and below,
	 * collapsePanels above that, and any failure is only printed.
	 */
	private void collapseStatusBar() {
		  //收起系统状态栏
		  int currentapiVersion = Build.VERSION.SDK_INT;
		  try {
		    Object statusBarManager = IdolApplication.getContext().getSystemService("statusbar");
		    Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
		    if (statusBarManager != null) {
		      Method method;
		      if (currentapiVersion <= 16) {
		        method = statusbarManager.getMethod("collapse");
		      } else {
		        method = statusbarManager.getMethod("collapsePanels");
		      }
		      method.setAccessible(true);
		      method.invoke(statusBarManager);
		    }
		  } catch (Exception ex) {
		    ex.printStackTrace();
		  }
		}

}
