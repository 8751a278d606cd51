/*
 * Static helpers that ask Android's PackageManager, ActivityManager and KeyguardManager about
 * installed apps, running processes, tasks and services, and that launch or install an app. Most
 * of the running-state checks get their system services from IdolApplication.getContext() rather
 * than from a passed Context, so that context must be ready before they are called.
 * isAppOnForeground combines a process-importance scan with
 * isApplicationBroughtToBackgroundByTask, and isClsRunning builds on getCurrentRunningTaskInfo.
 * launchApp starts an app only after isInstallByread finds its data directory.
 */
package com.ixrivex.android.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class IdolAppUtil
{

	public static final String TAG = "IdolAppUtil";

	/**
	 * Lazily created singleton; every helper in the class is static, so the instance carries no
	 * state.
	 */
	private static IdolAppUtil instance;

	private IdolAppUtil()
	{
		
	}

	public static IdolAppUtil getInstance()
	{
		// Double-checked creation: the unlocked test skips the class lock once the instance
		// exists, and the second test inside the lock stops two racing threads from each building
		// one.
		if (instance == null)
		{
			synchronized (IdolAppUtil.class)
			{
				if (instance == null)
				{

					instance = new IdolAppUtil();
				}
			}
		}
		return instance;
	}
	
      
	/**
	 * 判断要下载的应用是否安装
	 * 
	 * @param ctx
	 * @param packageName
	 * @return
	 */
	public static boolean appIsInstalled(Context ctx, String packageName)
	{
		// A null or empty name can never match an installed package, so it returns false without
		// querying the PackageManager.
		if (packageName == null || "".equals(packageName))
			return false;

		// Lists every installed package (the GET_SERVICES flag also fills in service info) and
		// compares names exactly, so "com.a" does not match "com.ab".
		List<android.content.pm.PackageInfo> packageInfos = ctx.getPackageManager().getInstalledPackages(
				android.content.pm.PackageManager.GET_SERVICES);

		for (android.content.pm.PackageInfo packageInfo2 : packageInfos)
		{
			if (packageName.equals(packageInfo2.packageName))// packageName ==
														// packageInfo2.packageName
			{
				return true;
			}
		}

		return false;
	}
	
	
	public static void installApp(Context mContext, File installApkFile)
	{
		Intent i = new Intent(Intent.ACTION_VIEW);

		try
		{
			// Makes the APK world-readable with chmod 644 so the package installer, running as
			// another app, can read it; an IOException from starting chmod is ignored and
			// installation still goes ahead.
			String[] command = {"chmod", "644", installApkFile.toString()};
			new ProcessBuilder(command).start();
		}catch (IOException e)
		{
		
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri apkUri = FileProvider.getUriForFile(mContext, "com.ixrivex.android.majiabaoOne.fileprovider", installApkFile);
			i.setDataAndType(apkUri, "application/vnd.android.package-archive");
		}else{
			i.setDataAndType(Uri.fromFile(installApkFile), "application/vnd.android.package-archive");
			// FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		
		mContext.startActivity(i);

	}
	
	
	
	public static boolean isInstallByread( String packageName)   
	{
        Logs.i("isInstallByread packageName=="+packageName);
        // Only a non-null name that is blank after trimming returns false here; any other value,
        // null included, is added to the "/data/data/" path, and the result is whether that
        // directory exists.
        if(packageName != null&&"".equals(packageName.toString().trim())){
            Logs.i("isInstallByread packageName equals== ''>>>+++");
            return false;
        }else{
        	Logs.i("isInstallByread new File+++");
        	return new File("/data/data/" + packageName).exists();
        }
	}
	
	public static boolean launchApp(Context mContext, String packageName)
	{
		 if(IdolAppUtil.isInstallByread(packageName))
		 {
			 Logs.i("launchApp packageName=="+packageName);
			 // getLaunchIntentForPackage returns null when the package has no launcher activity,
			 // so the method returns false rather than starting a null intent.
			 Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
			 if (launchIntent == null)
			 {
				 return false;
			 }
			 mContext.startActivity(launchIntent);
			 return true;
		 }else{
			 return false;
		 }
	}
	
	
	public static boolean appIsRunning(Context ctx, String packageName)
	{
		ActivityManager am = (ActivityManager) IdolApplication.getContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		if (appProcesses != null)
		{
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
			{
				// Prefix match: a package "com.example" also matches processes such as
				// "com.example:push", and any process whose name merely starts with the given
				// text.
				if (appProcess.processName.startsWith(packageName))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	
	public static boolean appIsBackgroundRunning(Context ctx, String packageName)
	{
		boolean isbackgroundTask = false;
		ActivityManager am = (ActivityManager) IdolApplication.getContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		KeyguardManager kmgr = (KeyguardManager) IdolApplication.getContext().getSystemService(
				Context.KEYGUARD_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		if (appProcesses != null)
		{
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
			{
				// Only the first process whose name starts with the package name is judged; its
				// result is returned at once, and later processes are not looked at.
				if (appProcess.processName.startsWith(packageName))
				{
					Logger.LOG(TAG, ">>>>>>++++++" + "appIsBackgroundRunning packageName ==" + packageName);
					Logger.LOG(TAG, ">>>>>>++++++" + "appIsBackgroundRunning runningAppProcessInfo.importance =="
							+ appProcess.importance);
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "appIsBackgroundRunning MyActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND =="
							+ ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "appIsBackgroundRunning MyActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE =="
							+ ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
					

					// Background means any importance other than FOREGROUND or VISIBLE. A locked
					// keyguard also counts as background, so a foreground app behind the lock
					// screen returns true.
					isbackgroundTask = (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
					boolean isLockedState = kmgr.inKeyguardRestrictedInputMode();
				
					Logger.LOG(TAG, ">>>>>>++++++" + "appIsBackgroundRunning isBackground ==" + isbackgroundTask);
					Logger.LOG(TAG, ">>>>>>++++++" + "appIsBackgroundRunning isLockedState ==" + isLockedState);
					
					if(isbackgroundTask || isLockedState){
						return true;
					}else{
						return false;
					}
				
				}
			}
		}
		return false;
	}
	
	
	/**  
	 * detect the service is being run  
	 * @param className  
	 * @return  
	 */
	public static boolean isServiceRunning(String className)
	{   
	    ActivityManager myManager = (ActivityManager)IdolApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);   
	    // Integer.MAX_VALUE asks for every running service, so the search is not cut short by a
	    // cap. The class name must match exactly.
	    List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);   
	    for (ActivityManager.RunningServiceInfo serviceInfo : runningService) {   
	      if (serviceInfo.service.getClassName().equals(className)) {   
	        return true;   
	      }   
	    }   
	    return false;   
	}
	
	/**
	 * 检测栈顶Activity是否为指定的组件
	 * @param mClsName	指定组件名
	 * @return
	 */
	public static boolean isTopActivy(String mClsName) {
		ActivityManager m = (ActivityManager)IdolApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single most recent task is fetched, and its top activity's
		// ComponentName.toString() form ("ComponentInfo{package/class}") is compared. mClsName
		// must be given in that same form to match.
		List<ActivityManager.RunningTaskInfo> taskInfo = m.getRunningTasks(1);
        String cmpNameTemp = null;
		if(null != taskInfo){
			cmpNameTemp = taskInfo.get(0).topActivity.toString();
			Log.e("cmpname", "cmpname:"+cmpNameTemp);
		}
		if(null == cmpNameTemp){
			return false;
		}
		return cmpNameTemp.equals(mClsName);
	}
	
	
	/** 
	 * 判断某一应用程序是否正在运行 
	 * @param String packageName 应用程序的包名 
	 * @return boolean 如果应用程序正在运行返回true;否则返回false; 
	 */ 
	public static boolean isAppRunning(String packageName){
		ActivityManager am =  (ActivityManager) IdolApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at up to 100 tasks; a task counts when either its top or its base activity belongs
		// to the package, so an app whose task is topped by another app's activity still counts as
		// running.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		boolean isAppRunning = false;
		
		for (ActivityManager.RunningTaskInfo info : list) {
			if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
				isAppRunning = true;
				Logger.LOG(TAG, "info.topActivity.getPackageName =="+info.topActivity.getPackageName()+"info.baseActivity.getPackageName =="+info.baseActivity.getPackageName());
				break;
			}
		}
		return isAppRunning;
	}
	
	
	/**
	 * 判断指定包名指定Activity是否在运行
	 * @param packageName
	 * @param clazz
	 * @return
	 */
	public static boolean isClsRunning(String packageName, String clazz) {
		// The task found may belong to the package only through its base activity, so the top
		// activity's package and class are both checked. For example, a task based in "com.a" but
		// topped by "com.b/.X" returns false for ("com.a", anything).
		ActivityManager.RunningTaskInfo taskInfo = IdolAppUtil.getCurrentRunningTaskInfo(packageName);
		return taskInfo != null && TextUtils.equals(taskInfo.topActivity.getPackageName(), packageName) &&
				TextUtils.equals(taskInfo.topActivity.getClassName(), clazz);
	}
	
	public static ActivityManager.RunningTaskInfo getCurrentRunningTaskInfo(String packageName) {
		ActivityManager am = (ActivityManager) IdolApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		// Returns the first of up to 100 tasks whose top or base activity belongs to the package,
		// or null when none does.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		ActivityManager.RunningTaskInfo currentRunningTaskInfo = null;
		for (ActivityManager.RunningTaskInfo info : list) {
			if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
				Logger.LOG(TAG, "info.topActivity.getPackageName =="+info.topActivity.getPackageName()+"info.baseActivity.getPackageName =="+info.baseActivity.getPackageName());
				currentRunningTaskInfo = info;
				
				Logger.LOG(TAG, "currentRunningTaskInfo =="+currentRunningTaskInfo);
				break;
			}
		}
		return currentRunningTaskInfo;
	}
	
	/**
	 * 判断指定包名的应用是否运行在前台
	 * 
	 * @param isSpecialSystem
	 * @param pkgName
	 * @return
	 */
	public static boolean isAppOnForeground(final boolean isSpecialSystem,String pkgName) {
		ActivityManager activityManager = (ActivityManager) IdolApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
	    KeyguardManager kmgr = (KeyguardManager) IdolApplication.getContext().getSystemService(Context.KEYGUARD_SERVICE);
	    
		// With isSpecialSystem true, only the top-task check at the end is used; otherwise process
		// importance is checked first.
		if(!isSpecialSystem){
		  Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground !isSpecialSystem>>>>>>");
		  Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground pkgName=="+pkgName);

	    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
/**
 * 如果服务项为空，直接返回false
 */
	    if (appProcesses == null) {
	        return false;
	    }
	    
	    boolean isspecial = true;
	    
	    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
	        // Exact name match, unlike appIsRunning, so a ":remote" process of the package is not
	        // taken as the app itself.
	        if (appProcess.processName.equals(pkgName)) {
	        	
	        	 Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground packageName=="+pkgName);
	        	 Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground runningAppProcessInfo.importance ==" + appProcess.importance);
	 			 Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground MyActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ==" + ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
	 			 Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground MyActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE ==" + ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
	 			 
	            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
	            
	            	return true;
	            	
	            } else if (kmgr.inKeyguardRestrictedInputMode()) {
	            	Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground keyguardManager.inKeyguardRestrictedInputMode ==" + kmgr.inKeyguardRestrictedInputMode());
	                return true;
	            } 
	        }
	        
	        
	        // This runs for every process, the matching one included, and stays true only while no
	        // process at all has reported FOREGROUND importance.
	        if (isspecial) { //isspecial: 尚未发现任何前台进程
	            Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground isspecial++++++++++++>>>>>>");
	            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	                isspecial = false;
	            }
	        }
	        
	    }
	    
	    // When no process was foreground, the importance data gives no answer, so the method falls
	    // back to the top-task check. When some other process was foreground and the package was
	    // not, it falls through to false.
	    if (isspecial) {
            Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground isspecial>>>>>>");
            Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground packageName=="+pkgName);
            return !isApplicationBroughtToBackgroundByTask(pkgName);
        }
	    
	    
	} else{
		Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground isSpecialSystem>>>>>>");
	    Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForeground pkgName=="+pkgName);
		return !isApplicationBroughtToBackgroundByTask(pkgName);
	    }
	    return false;
	}
	
	
	/**
	 * <p>    
	 * 主要功能：判断栈顶Activity是否已不属于指定包名（即应用被切到后台）
	 * </p>
	 */
	public static boolean isApplicationBroughtToBackgroundByTask(String pkgName){
		
		Logger.LOG(TAG, ">>>>>>++++++" + "isApplicationBroughtToBackgroundByTask pkgName=="+pkgName);
		ActivityManager am = (ActivityManager) IdolApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		// An empty task list returns false ("not in background"), which makes isAppOnForeground
		// report true in that case.
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(pkgName)) {
				Logger.LOG(TAG, ">>>>>>++++++" + "isApplicationBroughtToBackgroundByTask topActivity.getPackageName=="+topActivity.getPackageName());
			    Logger.LOG(TAG, ">>>>>>++++++" + "isApplicationBroughtToBackgroundByTask pkgName=="+pkgName);
				return true;
			}
		}
		return false;
	}
	
	public static boolean isAppOnForegroundByIdolApplicationManager(final boolean isSpecialSystem,String pkgName){
		 // The answer depends only on whether IdolApplicationManager reports itself empty; both
		 // parameters play no part in the result.
		 boolean empty = IdolApplicationManager.getInstance().empty();
		 Logger.LOG(TAG, ">>>>>>++++++" + "isAppOnForegroundByIdolApplicationManager empty ==" + empty);
		return !empty;
	}
	
	
	/**
	 * 检测指定的App包是否已经安装完毕
	 * 
	 * @param packageName String pkgName
	 * @return
	 */
	public static boolean isPkgInstalled(Context ctx, String packageName)
	{
		if (packageName == null || "".equals(packageName))
			return false;
		try
		{
			// getApplicationInfo throws NameNotFoundException for an unknown package, which is
			// turned into false.
			android.content.pm.ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(packageName, 0);
			if (info == null)
				return false;
			else
				return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	/**
	 * 通过包名获取appName
	 * 
	 * @param ctx
	 * @param packageName
	 * @return
	 */
	public static String getApplicationName(Context ctx, String packageName)
	{
		if (packageName == null || "".equals(packageName))
			return null;
		android.content.pm.ApplicationInfo info;
		try
		{
			info = ctx.getPackageManager().getApplicationInfo(packageName, 0);
			// The label comes back as a CharSequence and is cast to String; an unknown package
			// gives null instead of an exception.
			return (String) (info != null ? ctx.getPackageManager().getApplicationLabel(info) : null);

		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
	
	/**
	 * 解析应用apk文件的包名
	 * 
	 * @param ctx
	 * @param apkPath
	 * @return
	 */
	public static String getPackgeName(Context ctx, String apkPath)
	{
		if (apkPath == null || "".equals(apkPath))
			return null;
		// Parses the APK file without installing it; getPackageArchiveInfo returns null for a
		// missing or unparseable file, and the method then returns null.
		PackageInfo packageInfo = ctx.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		return packageInfo != null ? packageInfo.applicationInfo.packageName : null ;

	}

}
