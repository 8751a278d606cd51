/*
 * Lazily creates a single Handler bound to the main looper, so work posted to it runs in order on
 * the main thread.
 */
package com.ixrivex.android.config.db;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程的 Handler，把本地数据的写入排到主线程上依次执行
 */
public class MainHandler extends Handler {

	private static MainHandler instance;

	private MainHandler() {
		super(Looper.getMainLooper());
	}

	public static synchronized MainHandler getInstance() {
		if (instance == null) {
			instance = new MainHandler();
		}
		return instance;
	}
}
