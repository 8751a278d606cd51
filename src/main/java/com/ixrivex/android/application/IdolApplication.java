/*
 * Serves as the process-wide application object: onCreate stores the singleton and the context,
 * installs activity lifecycle tracking, then runs initTTAdSdk, which starts the app's SDKs and
 * local stores only once a stored privacy flag is false. Static getters hand the singleton, the
 * SQLite database, the image loader and the last resumed activity to the rest of the app. A
 * reference count kept by the lifecycle callbacks decides whether the app is in the foreground.
 * The memory callbacks pass trim requests to the image loaders under the same privacy gate. The
 * key-value store is opened lazily through getSnappyDB.
 */
package com.ixrivex.android.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import com.ab.ads.abadinterface.ABAdManager;
import com.ab.ads.abadinterface.ABAdSdk;
import com.ab.ads.abadinterface.listener.ABInitListener;
import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;
import com.bumptech.glide.Glide;
import com.bun.miitmdid.core.JLibrary;
import com.facebook.stetho.Stetho;
import com.hjq.toast.ToastUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.ixrivex.android.activity.main.game.latest.db.SqliteHelper;
import com.ixrivex.android.activity.maintab.fragment.MainRecommendFragmentNewsIdManager;
import com.ixrivex.android.apis.bean.DeviceDisplay;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.chat.config.TUIKit;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.utils.EnvironmentUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.LoaderSettings;
import com.ixrivex.android.imageloader.core.cache.LruBitmapCache;
import com.ixrivex.android.manager.UnreadMessageManager;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StarVoiceUtil;
import com.ixrivex.android.util.crash.CrashHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.widget.empty.AnimateCallback;
import com.ixrivex.android.widget.empty.EmptyCallback;
import com.ixrivex.android.widget.empty.TimeoutCallback;
import com.kingja.loadsir.core.LoadSir;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.myhayo.dsp.manager.MhAdManagerHolder;
import com.pili.pldroid.streaming.StreamingEnv;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;

import me.xiaopan.sketch.Sketch;

public class IdolApplication extends MultiDexApplication {
	private static final String TAG = "IdolApplication";
	/**
	 * Compared case-insensitively in isAppMainProcess with the name of the current process.
	 */
	private static final String PROCESS_NAME = "com.ixrivex.android";
	public static final int INIT_MK_ENGINE	 = 100842;
	/**
	 * Set in onCreate before any initialization. Static methods such as initTTAdSdk and initDB
	 * read it, so they must not run earlier.
	 */
	private static IdolApplication instance;
	/**
	 * Only changed through setActivity; getDisplayMetrics measures the screen from it.
	 */
	private Activity activity = null;
	private StarInfoListItem mCurrentStar;
	/**
	 * Held weakly so a resumed activity can still be collected after it is destroyed. It is
	 * replaced on every resume.
	 */
	private WeakReference<Activity> mCurrentActivity;
	/**
	 * Cache filled the first time metrics are read from a real activity's display; it stays null
	 * while only the fallback is returned.
	 */
	private DisplayMetrics displayMetrics = null;
	private DeviceDisplay deviceDisplay;
	private Handler handler = new Handler();
	private static Context context;
	private boolean isForeground;
	/**
	 * Number of started activities that have not yet stopped. A move from 0 to 1 or from 1 to 0
	 * flips isForeground.
	 */
	private int activityCount;
	public static IWXAPI mWxApi;
	private static ImageManager imageManager;
	/**
	 * Writable database opened by initDB during full initialization; it stays null until that
	 * runs.
	 */
	private static SQLiteDatabase dataBase;
	/**
	 * Opened lazily by initDb and closed by closeDb; getSnappyDB reopens it on demand.
	 */
	private DB snappyDB;
	private static DownloadBeanVideo downloadBeanVideo;


	public static IdolApplication getInstance() {
		return instance;
	}

	public SQLiteDatabase getDataBase() {
		return dataBase;
	}

	/**
	 * Static handler, so showToast can be called from any thread; each toast is shown on the
	 * thread whose looper this handler took when the class was first initialized, using the
	 * singleton as its context.
	 */
	private static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == MSG_SHOW_MSG){
				Toast.makeText(IdolApplication.instance, (String)msg.obj, Toast.LENGTH_SHORT).show();
			}
		}
	};
	private static final int MSG_SHOW_MSG = 1;

	/**
	 * Queues the text as MSG_SHOW_MSG. The instance must already be set, because handleMessage
	 * uses it as the toast's context.
	 */
	public static void showToast(String msg) {
		mHandler.obtainMessage(MSG_SHOW_MSG, msg).sendToTarget();
	}




	@Override
	public void onCreate() {
		super.onCreate();
		// Both static fields are set first because initForeground, initTTAdSdk and everything they
		// start read them.
		instance = this;
		context = getApplicationContext();
		initForeground();
		initTTAdSdk();
	}

	/**
	 * Reads the flag saved under notify_privacy_onv2, which counts as true when absent. Only when
	 * it is false do all the SDKs, databases and helpers below start; otherwise the analytics SDK
	 * is only pre-initialized. Being static, it depends on instance and context from onCreate.
	 */
	public static void initTTAdSdk() {
		final boolean needRemind = (boolean) SPUtils.get(IdolApplication.getInstance(), "notify_privacy_onv2", true);//需要用户授权
		Logs.i("initPrivacy needRemind==" + needRemind);
		if(!needRemind){
			Logs.i("initPrivacy needRemind==" + needRemind + "==初始化所有SDK");
			//对ID,OAID,VAID和AAID进行初始化
			try {
				// Each of these two setups is wrapped on its own, so a failure is logged and the
				// rest of the setup still runs.
				JLibrary.InitEntry(context);
				Log.d("MiitHelper", "JLibrary==初始化");
			} catch (Exception e) {
				Log.d("MiitHelper", "JLibrary==初始化异常");
			}

			try {
				StarVoiceUtil.getInstance().iniView(context);
			} catch (Exception e) {
				Logs.e("音频播放异常e = " + e.toString());
			}

			CrashHandler.getInstance().init(context);

			// Opens the SQLite database; it must come after instance is set, because the helper is
			// built from it.
			initDB();
			EnvironmentUtil.getInstance(context);
			normalImageManagerSettings();
			/* 关闭夜间模式 */
			UserParamSharedPreference.getInstance().setAppNightModeState(context, false);

			//评论id管理器对象 无条件强制初始化 重要方法 app初始化的时候要用
			MainRecommendFragmentNewsIdManager.getInstance();
			MainRecommendFragmentNewsIdManager.initNewsId();

			Stetho.initializeWithDefaults(context);

			StreamingEnv.init(context);// 实时短视频录制

			UMConfigure.setLogEnabled(IdolGlobalConfig.DEBUG); //开启log日志
			UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "S007", UMConfigure.DEVICE_TYPE_PHONE, null);
			MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

			//SDK在统计Fragment时，需要关闭Activity自带的页面统计，
			//然后在每个页面中重新集成页面统计的代码(包括调用了 onResume 和 onPause 的Activity)。

			// 获取当前包名
			String packageName = context.getPackageName();
			// 获取当前进程名
			String processName = getProcessName(android.os.Process.myPid());
			// 设置是否为上报进程
			CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
			// Crash reports are uploaded only from the process whose name equals the package name,
			// or when the name cannot be read. For example, a secondary process named with a ':'
			// suffix after the package does not upload.
			strategy.setUploadProcess(processName == null || processName.equals(packageName));
			// 初始化Bugly
			CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", IdolGlobalConfig.DEBUG, strategy);
			//TalkingData
			TCAgent.LOG_ON = IdolGlobalConfig.DEBUG;
			TCAgent.init(context);
			TCAgent.setReportUncaughtExceptions(true);

			//jz初始化
			initJuzi();
			//ta初始化
			ATSDK.setNetworkLogDebug(IdolGlobalConfig.DEBUG);
			ATSDK.init(context, "YOUR_TOPON_APP_ID",
					"YOUR_TOPON_APP_KEY");
			ATSDK.integrationChecking(context);
			//穿山甲sdk设置
			TTATInitManager.getInstance().setIsOpenDirectDownload(false);


			//注册微信，将该APP注册到微信
			Logger.LOG(TAG, ">>>>++++ShareManager start ==" + System.currentTimeMillis());
			getApplication().getPackageName();
			// The app id comes from the manifest meta-data key WX_ID and is read twice, once to
			// build the API object and once to register it.
			mWxApi = WXAPIFactory.createWXAPI(context, (String) PublicMethod.getMetaData(getContext(), "WX_ID"), false);
			mWxApi.registerApp((String) PublicMethod.getMetaData(getContext(), "WX_ID"));

			/* 清除未读消息数 */
			UnreadMessageManager.getInstance().removeUnreadMessageCount();

			// Registers the three page-state callbacks globally, with the animated loading page
			// shown by default until a page switches state.
			LoadSir.beginBuilder()
					.addCallback(new EmptyCallback()) //空页面
					.addCallback(new AnimateCallback()) //加载动画页
					.addCallback(new TimeoutCallback()) //超时页
					.setDefaultCallback(AnimateCallback.class)//设置默认加载状态页
					.commit();


			Logger.LOG(TAG, ">>>>++++ShareManager end ==" + System.currentTimeMillis());
			/* 吐司工具类 */
			ToastUtils.init(IdolApplication.getInstance());


			// The chat kit and vendor push are set up only in the main process. Chat also requires
			// a logged-in user who passes the isOwnGroup check.
			if (SessionWrapper.isMainProcess(context)) {

				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1 && UserParamSharedPreference.getInstance().isOwnGroup(context)) {
					TUIKit.init(context, 0);
				}

				// 第三方推送初始化相关
				if (IMFunc.isBrandXiaoMi()) { // 小米离线推送
					MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
				} else if (IMFunc.isBrandHuawei()) {
					HMSAgent.init(IdolApplication.getInstance());
				} else if (MzSystemUtils.isBrandMeizu(context)) { // 魅族离线推送
					PushManager.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
				} else if (IMFunc.isBrandVivo()) {
					PushClient.getInstance(context).initialize();
				} else {
					com.heytap.mcssdk.PushManager.isSupportPush(context);
				}
			}
		}else{
			// With the flag still true, only the analytics pre-initialization runs and none of the
			// SDKs above are started.
			UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "S007");
		}

	}

	/**
	 * Failures are caught and logged, so ad setup does not abort the rest of initTTAdSdk.
	 */
	private static void initJuzi() {
		try {
			MhAdManagerHolder.init(context, "YOUR_AD_APP_ID");
		} catch (Exception e) {
			Logs.e("mh初始化error："+e.toString());
		}
	}



	private void initAdBrigth() {
		ABAdSdk.initSdk(this, "YOUR_ADBRIGHT_APP_ID", "https://idol-adx.adbright.cn", "YOUR_AD_APP_ID", "爱豆_android", "YOUR_ADSPACE_ID",
				new ABInitListener() {
					@Override
					public void onInitSuccess(ABAdManager abAdManager) {
						Logs.i("微思敦广告sdk初始化成功：");
						ABAdSdk.setTestId(1);
					}

					@Override
					public void onInitFailed(String error) {
						Logs.i("微思敦广告sdk初始化失败：" +error);
					}
				});
	}

	/**
	 * Opens the store only when it is null or closed, so repeated calls reuse one open handle. An
	 * open failure is printed and leaves the field unchanged.
	 */
	private void initDb() {
		try {
			if (snappyDB != null && snappyDB.isOpen()) {
				Logs.i("db已初始化");
			} else {
				snappyDB = DBFactory.open(context, "idol-snappydb");
			}
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

	public void closeDb() {
		try {
			if (snappyDB != null && snappyDB.isOpen()) {
				snappyDB.close();
			}
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Treats the process as main when its name is not found (empty result) or when any exception
	 * is thrown; otherwise it compares the name with PROCESS_NAME, ignoring case.
	 */
	public static boolean isAppMainProcess() {
		try {
			int pid = android.os.Process.myPid();
			String processName = getAppNameByPID(getApplication(), pid);
			if (TextUtils.isEmpty(processName)) {
				return true;
			} else {
				return PROCESS_NAME.equalsIgnoreCase(processName);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Scans the running processes for the given pid and returns its name, or an empty string when
	 * none matches.
	 */
	public static String getAppNameByPID(Context context, int pid) {
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo processInfo : mActivityManager.getRunningAppProcesses()) {
			if (processInfo.pid == pid) {
				return processInfo.processName;
			}
		}
		return "";
	}

	/**
	 * Reads the first line of /proc/<pid>/cmdline, where arguments are NUL-separated. trim()
	 * strips those NULs, so "com.ixrivex.android\0" becomes "com.ixrivex.android". Returns null if the
	 * file cannot be read.
	 */
	private static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			// Closing in finally releases the file handle on both the success path and the failure
			// path.
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Counts started activities. For example: A starts (1, foreground), B starts (2), A stops (1),
	 * B stops (0, background). Only the move to background is written to shared preferences.
	 */
	private void initForeground() {
		 registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			 @Override
			 public void onActivityCreated(Activity activity, Bundle bundle) {
				 Logger.LOG(TAG, "initForeground onActivityCreated");
			 }

			 @Override
			 public void onActivityStarted(Activity activity) {
				 Logger.LOG(TAG, "initForeground onActivityStarted++++++>>>>>>");
				 activityCount++;
				 if (activityCount == 1) {
					 isForeground = true;
					 Logger.LOG(TAG, "initForeground onActivityStarted isForeground==true++++++>>>>>>");
				 }
			 }

			 @Override
			 public void onActivityResumed(Activity activity) {
				 Logger.LOG(TAG, "initForeground onActivityResumed==true++++++>>>>>>");
				 // Replaced on each resume, so getCurrentActivity returns the most recently
				 // resumed activity.
				 mCurrentActivity = new WeakReference<>(activity);
			 }

			 @Override
			 public void onActivityPaused(Activity activity) {
				 Logger.LOG(TAG, "initForeground onActivityStarted onActivityPaused++++++>>>>>>");
			 }

			 @Override
			 public void onActivityStopped(Activity activity) {
				 Logger.LOG(TAG, "initForeground onActivityStarted onActivityStopped++++++>>>>>>");
				 activityCount--;
				 // Reaching 0 means the last visible activity has stopped, so isForeground is
				 // cleared and persisted.
				 if (activityCount == 0) {
					 isForeground = false;
					 UsercommonSharedPreference.getInstance().setIsForeground(IdolApplication.getContext(), isForeground);
					 Logger.LOG(TAG, "应用不在前台");
				 }
			 }

			 @Override
			 public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
				 Logger.LOG(TAG, "initForeground onActivitySaveInstanceState++++++>>>>>>");
			 }

			 @Override
			 public void onActivityDestroyed(Activity activity) {
				 Logger.LOG(TAG, "initForeground onActivityDestroyed++++++>>>>>>");
			 }
		 });
	}

	private static void initDB() {
		SqliteHelper idolSqliteHelper = new SqliteHelper(instance);
		dataBase = idolSqliteHelper.getWritableDatabase();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Gated on the same flag as initTTAdSdk, so the image loaders are told to free memory only
		// after full initialization is allowed.
		final boolean needRemind = (boolean) SPUtils.get(IdolApplication.getInstance(), "notify_privacy_onv2", true);//需要用户授权
		Logs.i("initPrivacy needRemind==" + needRemind);
		if(!needRemind){
			Sketch.with(getBaseContext()).onLowMemory();
			Glide.with(getContext()).onLowMemory();
		}

	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Same privacy gate as onLowMemory; the trim level is passed unchanged to both loaders.
		final boolean needRemind = (boolean) SPUtils.get(IdolApplication.getInstance(), "notify_privacy_onv2", true);//需要用户授权
		Logs.i("initPrivacy needRemind==" + needRemind);
		if(!needRemind){
			Sketch.with(getBaseContext()).onTrimMemory(level);
			Glide.with(getContext()).onTrimMemory(level);
		}

	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installs the secondary dex files before onCreate runs, so classes outside the main dex
		// can load.
		MultiDex.install(this);
	}

	/**
	 * Builds the shared image loader with an LRU bitmap cache. getImageLoader returns null until
	 * initTTAdSdk has run this.
	 */
	private static void normalImageManagerSettings() {
		imageManager = new ImageManager(context, new LoaderSettings.SettingsBuilder()
				.withCacheManager(new LruBitmapCache(context)).build(context));
	}

	public static ImageManager getImageLoader() {
		Logger.LOG(TAG, ">>>>++++getImageLoader imageManager==" + imageManager);
		return imageManager;
	}

	public static IdolApplication getApplication() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	/**
	 * Returns null when no activity has been resumed yet or the last one has been garbage
	 * collected.
	 */
	public Activity getCurrentActivity() {
		if (mCurrentActivity != null)
			return mCurrentActivity.get();
		return null;
	}

	/**
	 * Measures from the activity set through setActivity and caches the result. Without an
	 * activity it returns an uncached 480x800 default, so a later call made after an activity is
	 * set still gets real values.
	 */
	public DisplayMetrics getDisplayMetrics() {
		if (displayMetrics != null)
			return displayMetrics;

		if (getActivity() != null) {
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			DisplayMetrics metric = new DisplayMetrics();
			display.getMetrics(metric);
			displayMetrics = metric;
			return metric;
		} else {
			DisplayMetrics metric = new DisplayMetrics();
			metric.widthPixels = 480;
			metric.heightPixels = 800;
			return metric;
		}
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Handler getUIHandler() {
		return handler;
	}

	public DeviceDisplay getDeviceDisplay() {
		return deviceDisplay;
	}

	public void setDeviceDisplay(DeviceDisplay deviceDisplay) {
		this.deviceDisplay = deviceDisplay;
	}

	public StarInfoListItem getmCurrentStar() {
		return mCurrentStar;
	}

	public void setmCurrentStar(StarInfoListItem mCurrentStar) {
		this.mCurrentStar = mCurrentStar;
	}

	public static DownloadBeanVideo getDownloadBeanVideo() {
		return downloadBeanVideo;
	}

	public static void setDownloadBeanVideo(DownloadBeanVideo downloadBeanVideo) {
		IdolApplication.downloadBeanVideo = downloadBeanVideo;
	}

	/**
	 * 获取DB，未打开时先打开
	 *
	 * @return
	 */
	public DB getSnappyDB() {
		// initDb reopens the store if closeDb closed it, so callers get an open handle unless
		// opening failed; in that case the returned value may be null or closed.
		initDb();
		return snappyDB;
	}

}
