/*
 * Sends one statistics GET for action "close_app" on a background thread each time the service is
 * started. It then stops itself through the handler, whether the request succeeds or fails.
 */
package com.ixrivex.android.activity.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;

/**
 * 关闭应用程序通知
 * 
 */
public class ExitAppCountService extends Service {
	private static final String TAG = ExitAppCountService.class
			.getSimpleName();

	/**
	 * The only message the handler acts on; the worker sends it when it has finished.
	 */
	private final static int CLOSE_THIS = 0;

	@Override
	public void onStart(Intent intent, int startId) {
	     super.onStart(intent, startId);
	     Logger.LOG(TAG, "onStart");
	     
	     // With a null key, no extra parameter is added, and only the action in the URL is sent.
	     commonCount("close_app",null,null);
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	     Logger.LOG(TAG, "onDestroy");
	}

	@Override
	public IBinder onBind(Intent arg0) {
	return null;
	}
	
	/**
	 * Created with the service, so stopSelf runs on the service's thread and not on the worker.
	 */
	private Handler handler = new Handler(){
		 public void handleMessage(Message msg) {
			 switch (msg.what) {
			 case CLOSE_THIS:
				 {
					  Logger.LOG(TAG, "CLOSE_THIS");
					  ExitAppCountService.this.stopSelf();
				 }
				 break;
			 default:
				break;
			 
			 }
		 }
	 };

	 
		 /**
		  * An empty key leaves params empty. Any exception, including a null result failing at
		  * result.toString(), is caught, and CLOSE_THIS is still sent.
		  */
		 public void commonCount(final String action,final String key,final String value) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							HashMap<String,String> params = new HashMap<String, String>();
							if(!TextUtils.isEmpty(key)){
								params.put(key, value);
							}
							String result = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get,"http://statistic.example/common_statistic.php?action=" + action,params);
							Logger.LOG(TAG, "通用统计：" + action);
							Logger.LOG(TAG, "通用统计：" + result.toString());
							handler.sendEmptyMessage(CLOSE_THIS);
						} catch (Exception e) {
							Logger.LOG(TAG, "统计异常：" + e.toString());
							handler.sendEmptyMessage(CLOSE_THIS);
						}
					}
				}).start();
			}
		 
}
