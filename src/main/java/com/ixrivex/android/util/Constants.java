/*
 * Shares constants and process-wide state: a path prefix, a database name, download-task and
 * view-holder maps keyed by string, and download state codes numbered 0 to 7.
 */
package com.ixrivex.android.util;

import com.ixrivex.android.activity.main.game.latest.adapter.GameAdapterrecycler;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Constants {
	public static final String PATH = "idol/";
	public static final String IDOL_DB = "idol-snappydb";
	/**
	 * Static, so every user shares one map; downMap1, by contrast, exists separately in each
	 * Constants instance.
	 */
	public static Map<String,BaseDownloadTask> downMap = new HashMap<String,BaseDownloadTask>();
	public Map<String,BaseDownloadTask> downMap1 = new HashMap<String,BaseDownloadTask>();
    /**
     * A LinkedHashMap, so iteration returns view holders in the order their keys were first
     * inserted.
     */
    public static Map<String,GameAdapterrecycler.ViewHolder>  mConvertViews = new LinkedHashMap<String,GameAdapterrecycler.ViewHolder>();
	
	/**
	 * 下载状态定义. 0: 准备下载.
	 */
	public static final int PREPARE = 0;
	/**
	 * 下载状态定义. 1: 开始下载.
	 */
	public static final int ISLOADING = 1;
	/**
	 * 下载状态定义. 2: 已下载.
	 */
	public static final int ISDOWNLOADED = 2;
	/**
	 * 下载状态定义. 3: 暂停.
	 */
	public static final int ISPAUSED = 3;
	/**
	 * 下载状态定义. 4: 未下载.
	 */
	public static final int NOTLOAD = 4;
	/**
	 * 下载状态定义. 5: 安装.
	 */
	public static final int INSTALLED = 5;
	/**
	 * 下载状态定义. 6: 错误.
	 */
	public static final int ERROR = 6;
	/**
	 * 下载状态定义. 7: 继续.
	 */
	public static final int RECONNECT = 7;
}
