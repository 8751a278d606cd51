/*
 * Holds compile-time constants: boolean switches for debug logging and for features such as
 * third-party ads, the film library and the found and video tabs, plus a set of folder paths for
 * local files. Each path is built once, when the class first loads, by appending a fixed folder
 * name to an idol folder under the external storage root.
 */
package com.ixrivex.android.config;

import android.os.Environment;

/**
 * 全局配置：调试开关、功能开关与本地文件目录
 */
public class IdolGlobalConfig {

	/** 调试日志总开关 */
	public static final boolean DEBUG = false;
	/**
	 * Switches for debug logging in separate areas, all false here. As static final booleans they
	 * are inlined at compile time wherever they are used, so flipping one needs a rebuild of the
	 * code that reads it.
	 */
	public static final boolean DEBUG_IDOL_AD = false;
	public static final boolean DEBUG_DOT_REFRESH = false;
	public static final boolean DEBUG_PUSH = false;
	public static final boolean DEBUG_LINKACTIVE = false;
	public static final boolean DEBUG_MAIN_QUANZI_HUATI = false;
	public static final boolean DEBUG_CURRENT_VERSION = false;
	public static final boolean DEBUG_IDOL_UNLOGIN = false;
	public static final boolean DEBUG_IDOL_REGISTER_LOGIN = false;
	public static final boolean DEBUG_IDOL_REGISTER_BIND_PHONE = false;
	public static final boolean DEBUG_IDOLCARD = false;
	public static final boolean DEBUG_BROWSER_ACTIVITY = false;
	public static final boolean DEBUG_BROWSER_ACTIVITY_TAOBAO = false;
	public static final boolean DEBUG_BROWSER_ACTIVITY_TAOBAO_REDIRECT = false;
	public static final boolean DEBUG_BROWSER_ACTIVITY_TBOPEN = false;
	public static final boolean DEBUG_BROWSER_ACTIVITY_TBOPEN_REDIRECT = false;
	/** 每次请求的日志是否上报到日志服务器 */
	public static final boolean NEED_DEBUG_LOG = false;
	public static final boolean NEED_DEBUG_IDOL_NEWS = false;

	/** 第三方广告开关 */
	public static final boolean THIRD_AD_OPEN = true;
	/** 触宝广告 */
	public static final boolean NEED_AD_COOTEK = false;
	/** 显示影视库 */
	public static final boolean NEED_TELEVISION = true;
	/** 为 true 时发现页总是显示游戏，否则按服务器配置 */
	public static final boolean NEED_TAB_FOUND_GAME = false;
	/** 为 true 时总是显示视频频道，否则按服务器配置 */
	public static final boolean NEED_TAB_VIDEO = false;
	/** 影视库首页先显示缓存 */
	public static final boolean NEED_MOVIE_LIBRARY_HOMEPAGE_CACHE = true;

	/** 本地文件根目录 */
	private static final String IDOL_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/idol";

	/**
	 * Each path hangs off IDOL_ROOT_PATH, so moving the root moves all of them. None ends in a
	 * slash, so a file name needs a separator added before it. These strings only name folders;
	 * nothing here creates them. Because the root is read when the class loads, the paths keep the
	 * storage location found at that moment.
	 */
	public static final String INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH = IDOL_ROOT_PATH + "/lightwall";
	public static final String IDOL_LIVE_PUBLISH_PHOTO_PATH = IDOL_ROOT_PATH + "/live_publish";
	public static final String USER_EDIT_FILE_PATH = IDOL_ROOT_PATH + "/edit";
	public static final String USER_HEAD_PATH = IDOL_ROOT_PATH + "/head";
	public static final String VIDEO_THUMBNAIL_PATH = IDOL_ROOT_PATH + "/video_thumbnail";
	public static final String FILE_IMGE_GALLERY_PATH = IDOL_ROOT_PATH + "/gallery";
	public static final String IDOL_EXTENSION_APP_FILE = IDOL_ROOT_PATH + "/app";
	public static final String CLIENT_UPDATE_PATH = IDOL_ROOT_PATH + "/update";
	public static final String FULL_POSTER_PATH = IDOL_ROOT_PATH + "/poster";
	public static final String FULL_WALLPAPER_PATH = IDOL_ROOT_PATH + "/wallpaper";
	public static final String FULL_PROMOTE_POSTER_PATH = IDOL_ROOT_PATH + "/promote_poster";
	public static final String APP_PROMOTE_URL_PATH = IDOL_ROOT_PATH + "/promote";

}
