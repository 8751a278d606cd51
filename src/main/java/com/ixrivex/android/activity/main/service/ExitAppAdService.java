/*
 * Keeps an exit-app advertisement fetched and cached in the background as a started Android
 * service. onStart reads the refresh interval from the start extras, requests an ad at once when
 * the network is up, and posts INIT_AD_DATA to request again after that interval.
 * InitAdIdolDataTask gathers device and network details, sends GetAdIdolListRequest through
 * RestHttpUtil, and posts the first returned AdIdol back to handler. doHandlerStuff then starts a
 * worker that downloads the ad image, stores the AdIdol and close-interval settings in
 * AdExitListParamSharedPreference, and warms the image cache. ExitAppAdReceiver stops the service
 * or forces a refetch on two broadcast actions.
 */
package com.ixrivex.android.activity.main.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrivex.android.apis.GetAdIdolListRequest;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.api.AdExitListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.FileDownloaderAd;
import com.ixrivex.android.util.FileDownloaderAdInterface;
import com.ixrivex.android.util.FileDownloaderNotification;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.Arrays;
import java.util.Locale;

import org.apache.http.client.HttpClient;

public class ExitAppAdService extends Service{

	private final static String TAG = "ExitAppAdService";
	
	/**
	 * Application context taken in onCreate rather than the service itself, so it stays valid for
	 * the life of the process.
	 */
	private Context context;
	private ImageManager imageManager;
	

	/**
	 * Shared REST client fetched in onCreate; the ad request in InitAdIdolDataTask gets its own
	 * instance from RestHttpUtil.getInstance instead of reading this field.
	 */
	private RestHttpUtil restHttpUtil = null;
	
	/**
	 * HTTPS client built in onCreate with the user agent from IdolUtil.getwebViewuserAgent.
	 */
	private HttpClient defaultHttpClient = null;
	
	/**
	 * Registered in onCreate and unregistered in onDestroy; the null check there covers a destroy
	 * that comes before registration.
	 */
	private ExitAppAdReceiver exitAppAdReceiver = null;
	
	/**
	 * Message codes handled by doHandlerStuff; only INIT_AD_DATA starts work, the FAIL and ERROR
	 * codes only log, and DONE carries the fetched ad in its Bundle.
	 */
	public static final int INIT_AD_DATA = 18100;
	private static final int INIT_IDOL_AD_DONE = 18110;
	private static final int INIT_IDOL_AD_FAIL = 18114;
	private static final int INIT_IDOL_AD_ERROR = 18118;
	
	/**
	 *延迟1000毫秒
	 */
	private final static int INIT_IDOL_AD_DONE_DELAYED = 1*1000;
	
	
	/**
	 * Refresh delay in seconds, overwritten by the "updateinterval" extra on every onStart and
	 * multiplied by 1000 before posting INIT_AD_DATA.
	 */
	private int updateinterval = 600;// 单位为秒
	/**
	 * Read from the "updateneed" start extra, defaulting to true; onStart only logs it and sends
	 * no request based on it.
	 */
	private boolean updateneed = true;

	

	
	
	
	 /**
	  * Every result from the network callback and every timed refresh goes through this handler,
	  * so doHandlerStuff handles them one message at a time.
	  */
	 myHandler handler = new myHandler(this); 
	 
	 /**
	  * Holds the service through WeakReferenceHandler and forwards each message to doHandlerStuff
	  * with the referenced service.
	  */
	 private static class myHandler extends WeakReferenceHandler<ExitAppAdService> {  
	        public myHandler(ExitAppAdService reference) {  
	            super(reference);  
	        }  
	  
	        @Override  
	        public void handleMessage(ExitAppAdService reference, Message msg) {
	            reference.doHandlerStuff(msg);
	        }  
	  
	    }  
	
	
	/**
	 * Dispatches on msg.what: a refresh request, a fetched ad to download, or a failure that is
	 * only logged. Unknown codes fall through to default and are ignored.
	 */
	public void doHandlerStuff(Message msg) {
		

		switch (msg.what) {
		// A timed refresh from onStart; unlike onStart it calls startInitAdIdolDataTask without
		// checking the network first, and it posts no new INIT_AD_DATA, so each onStart gives at
		// most one delayed refresh.
		case INIT_AD_DATA:
			Logger.LOG(TAG, ">>>>>>++++++init_ad_data>>>>>");
			startInitAdIdolDataTask();
			break;

		// Posted by InitAdIdolDataTask one second after a non-empty response, with the ad under
		// "adIdol" and the interval under "close_interval"; these keys must match the ones written
		// there.
		case INIT_IDOL_AD_DONE:
			Logger.LOG(TAG, ">>>>>>++++++init_idol_ad_done>>>>>");
			Bundle bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>");
				AdIdol needIdolMaiguanAd = bundleExtra
						.getParcelable("adIdol");
				// Bundle.getInt returns 0 when the key is absent, which later leads the download
				// callback to store interval 0 and updateneed false.
				int close_interval = bundleExtra
						.getInt("close_interval");

				// A Bundle without a parcelable under "adIdol" ends here with only the earlier log
				// lines and no download.
				if (needIdolMaiguanAd != null) {
					Logger.LOG(TAG,
							">>>>>>++++++needIdolMaiguanAd adIdol !=null>>>>>");
					int ad_type = needIdolMaiguanAd.getAd_type();
					int ad_location = needIdolMaiguanAd.getAd_location();
					String ad_img = needIdolMaiguanAd.getAd_img();
					String ad_html = needIdolMaiguanAd.getAd_html();
					String ad_landingpage = needIdolMaiguanAd
							.getAd_landingpage();
					String track_impr_pre[] = needIdolMaiguanAd
							.getTrack_impr_pre();
					String track_impr[] = needIdolMaiguanAd.getTrack_impr();
					String track_click[] = needIdolMaiguanAd.getTrack_click();

					Logger.LOG(TAG,
							">>>>>>++++++needIdolMaiguanAd adIdol ad_type =="
									+ ad_type);
					Logger.LOG(TAG,
							">>>>>>++++++needIdolMaiguanAd adIdol ad_location =="
									+ ad_location);
					Logger.LOG(TAG,
							">>>>>>++++++needIdolMaiguanAd adIdol ad_img =="
									+ ad_img);
					Logger.LOG(TAG,
							">>>>>>++++++needIdolMaiguanAd adIdol ad_html =="
									+ ad_html);
					Logger.LOG(TAG,
							">>>>>>++++++needIdolMaiguanAd adIdol ad_landingpage =="
									+ ad_landingpage);
					if (track_impr_pre != null) {
						Logger.LOG(TAG,
								">>>>>>++++++needIdolMaiguanAd adIdol track_impr_pre =="
										+ Arrays.toString(track_impr_pre));
					}
					if (track_impr != null) {
						Logger.LOG(
								TAG,
								">>>>>>++++++needIdolMaiguanAd adIdol track_impr =="
										+ Arrays.toString(track_impr));
					}
					if (track_click != null) {
						Logger.LOG(
								TAG,
								">>>>>>++++++needIdolMaiguanAd adIdol track_click =="
										+ Arrays.toString(track_click));
					}

					// The download runs on its own thread, so this case returns right after
					// starting it.
					startInitDownloadAdPhotoUrlDetailTask(needIdolMaiguanAd,
							close_interval);
				}
			} else {
				Logger.LOG(TAG,
						">>>>>>++++++bundleExtra ==null>>>>>");
			}

			break;
		// Neither an empty response nor a RestException is retried here; the next fetch waits for
		// INIT_AD_DATA or a state-update broadcast.
		case INIT_IDOL_AD_FAIL:
			Logger.LOG(TAG, ">>>>>>++++++init_idol_ad_fail>>>>>");

			break;

		case INIT_IDOL_AD_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++init_idol_ad_error>>>>>");
			break;

		default:
			break;

		}

	
		
	}

	

	/**
	 * Returns null, so the service cannot be bound and works only through startService and its
	 * broadcasts.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		Logger.LOG(TAG, ">>>>>>++++++onBind>>>>>>");
		return null;
	}

	/**
	 * Sets up the shared helpers, the HTTPS client and the broadcast receiver once per service
	 * instance, before any onStart call.
	 */
	@Override
	public void onCreate() {

		super.onCreate();
		
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		
		context = this.getApplicationContext();
	
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		//设置请求广告的Ua
		String userAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent =="+userAgent);
		// This client gets the user agent from IdolUtil, while the ad request itself sends the one
		// startInitAdIdolDataTask reads from a new WebView.
		defaultHttpClient = IdolHttpsClient.newHttpsClient(userAgent);
		
		// Only these two actions reach ExitAppAdReceiver, which is why onReceive can compare
		// getAction() without a null check.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_app_exit_service_stop");
		intentFilter.addAction("idol_app_exit_ad_state_update");
		exitAppAdReceiver = new ExitAppAdReceiver();
		registerReceiver(exitAppAdReceiver, intentFilter);
	}

	/**
	 * Runs for each start request, reached through the base onStartCommand. A null intent or one
	 * without extras does nothing: no fetch and no timer.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Logger.LOG(TAG, ">>>>>>++++++onStart>>>>>>");
		if(intent!=null){
			Bundle bundle = intent.getExtras();
			if(bundle!=null){
				Logger.LOG(TAG, ">>>>>>++++++bundle != null>>>>>>");
				// The defaults match the field initializers, so a Bundle missing either key keeps
				// a 600-second interval and updateneed true.
				updateneed = bundle.getBoolean("updateneed", true);
				updateinterval = bundle.getInt("updateinterval", 600);// 单位为秒
				Logger.LOG(TAG, ">>>>>>++++++updateneed =="+updateneed);
				Logger.LOG(TAG, ">>>>>>++++++updateinterval =="+updateinterval);
				
				
				// With no network the immediate fetch is skipped, but the delayed refresh below is
				// still posted.
				if(IdolUtil.checkNet(IdolApplication.getContext())){
					/*
					 开启更新广告角色信息
					 */
					startInitAdIdolDataTask();
				}
				// Example: updateinterval 600 posts INIT_AD_DATA after 600 * 1000 = 600000 ms, ten
				// minutes. Each onStart posts one more message and never removes earlier ones, so
				// repeated starts queue several refreshes.
				handler.sendEmptyMessageDelayed(INIT_AD_DATA, updateinterval*1000);
			}
		}
	}
	
	
	/**
	 * The base Service implementation forwards to onStart, which is where the extras are read;
	 * this override only adds a log line.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.LOG(TAG, ">>>>>++++++onStartCommand>>>>>");
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Releases the receiver and the FileDownloaderNotification registration; one try block wraps
	 * both, so an exception from unregisterReceiver also skips the second call.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
		// Exceptions are printed and swallowed so that onDestroy always returns normally.
		try {
			if(exitAppAdReceiver!=null){
				unregisterReceiver(exitAppAdReceiver);
			}
			FileDownloaderNotification.getInstance().destoryRegisterReceiver();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Takes an ad delivered by the handler and, on a new thread, downloads its image and persists
	 * the ad with its close-interval settings once the download finishes.
	 */
	private void startInitDownloadAdPhotoUrlDetailTask(
			final AdIdol adIdol, final int close_interval) {
		Logger.LOG(TAG,
				">>>>>>>>=====startInitDownloadAdPhotoUrlDetailTask>>>>>>");

		// A thread is used because the download and the logging of every field would otherwise
		// block the handler's thread.
		new Thread(new Runnable() {
			@Override
			public void run() {

				int ad_type = adIdol.getAd_type();
				int ad_location = adIdol.getAd_location();
				String ad_img = adIdol.getAd_img();
				String ad_html = adIdol.getAd_html();
				String ad_landingpage = adIdol.getAd_landingpage();
				String track_impr_pre[] = adIdol.getTrack_impr_pre();
				String track_impr[] = adIdol.getTrack_impr();
				String track_click[] = adIdol.getTrack_click();
				String ad_description = adIdol.getAd_description();
				int ad_cpa = adIdol.getAd_cpa();
				String ad_cpa_url = adIdol.getAd_cpa_url();
				String ad_cpa_app_name = adIdol.getAd_cpa_app_name();
				String ad_cpa_icon_url = adIdol.getAd_cpa_icon_url();
				String ad_cpa_package_name = adIdol
						.getAd_cpa_package_name();
				String ad_cpa_file_length = adIdol.getAd_cpa_file_length();
				String track_download_complete[] = adIdol
						.getTrack_download_complete();
				String track_setup_open[] = adIdol.getTrack_setup_open();
				int track_impr_on = adIdol.getTrack_impr_on();

				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol ad_type =="
								+ ad_type);
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol ad_location =="
								+ ad_location);
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol ad_img =="
								+ ad_img);
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol ad_html =="
								+ ad_html);
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol ad_landingpage =="
								+ ad_landingpage);
				if (track_impr_pre != null) {
					Logger.LOG(TAG,
							">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol track_impr_pre =="
									+ Arrays.toString(track_impr_pre));
				}
				if (track_impr != null) {
					Logger.LOG(TAG,
							">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol track_impr =="
									+ Arrays.toString(track_impr));
				}
				if (track_click != null) {
					Logger.LOG(TAG,
							">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol track_click =="
									+ Arrays.toString(track_click));
				}

				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask ad_description =="
								+ ad_description);
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask ad_cpa =="
								+ ad_cpa);
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask fileUrl =="
								+ ad_cpa_url);
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask notificationTitle =="
								+ ad_cpa_app_name);
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask notificationUrl =="
								+ ad_cpa_icon_url);
				Logger.LOG(
						TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask notificationPackagename =="
								+ ad_cpa_package_name);
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask fileLength =="
								+ ad_cpa_file_length);

				if (track_download_complete != null) {
					Logger.LOG(
							TAG,
							">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol track_download_complete =="
									+ Arrays.toString(track_download_complete));
				}
				if (track_setup_open != null) {
					Logger.LOG(
							TAG,
							">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol track_setup_open =="
									+ Arrays.toString(track_setup_open));
				}
				Logger.LOG(TAG,
						">>>>>>++++++startInitDownloadAdPhotoUrlDetailTask adIdol track_impr_on =="
								+ track_impr_on);

				// The image URL must be non-null, non-empty and not the literal text "null" in any
				// case; otherwise nothing is downloaded, and the stored ad and interval settings
				// stay unchanged.
				if (ad_img != null && !ad_img.equalsIgnoreCase("")
						&& !ad_img.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++ad_img != null>>>>>>");
					// The local file name comes from FileUtil.getStrMD5 applied to the image URL
					// with ".jpg" appended, in the gallery path, so a URL that repeats maps to the
					// same file. adIdol and close_interval ride along and come back in
					// downloadFinish.
					FileDownloaderAd
							.getInstance()
							.downloadFile(
									ad_img,
									FileUtil.getInstance().getStrMD5(
											ad_img),
									".jpg",
									IdolGlobalConfig.FILE_IMGE_GALLERY_PATH,
									adIdol, close_interval,
									new FileDownloaderAdInterface() {

										@Override
										public void downloadStart() {
											Logger.LOG(
													TAG,
													">>>>++++++FileDownloaderAd downloadStart==>>>>");
										}

										@Override
										public void downloadProgressUpdate(
												int progress) {
											Logger.LOG(
													TAG,
													">>>>++++++FileDownloaderAd downloadProgressUpdate downloadProgress=="
															+ progress);
										}

										// The adIdol and close_interval parameters shadow the
										// outer ones; the body uses the values the downloader
										// passes back.
										@Override
										public void downloadFinish(
												final String filePath,
												String downloadUrl, AdIdol adIdol,
												int close_interval) {
											Logger.LOG(
													TAG,
													">>>>++++++FileDownloaderAd downloadFinish==>>>>");
											Logger.LOG(
													TAG,
													">>>>++++++FileDownloaderAd downloadFinish filePath=="
															+ filePath);
											Logger.LOG(
													TAG,
													">>>>++++++FileDownloaderAd downloadFinish downloadUrl=="
															+ downloadUrl);
											Logger.LOG(
													TAG,
													">>>>++++++FileDownloaderAd downloadFinish filePath=="
															+ filePath);
											Logger.LOG(
													TAG,
													">>>>++++++FileDownloaderAd downloadFinish adIdol=="
															+ adIdol);
											// The same non-empty, not-"null" rule as the URL
											// check; only a usable local path updates the cached
											// ad.
											if (filePath != null
													&& !filePath
															.equalsIgnoreCase("")
													&& !filePath
															.equalsIgnoreCase("null")) {
												Logger.LOG(
														TAG,
														">>>>>>++++++filePath !=null>>>>>>");

												// The ad is saved with ad_show reset to 0 and the
												// local image path, so readers of
												// AdExitListParamSharedPreference can show it
												// without the network.
												adIdol.setAd_show(0);
												adIdol.setAd_img_file_path(filePath);
												AdExitListParamSharedPreference
														.getInstance().setcacheAdIdol(
																IdolApplication.getContext(),
																adIdol);
											} else {
												Logger.LOG(
														TAG,
														">>>>>>++++++filePath ==null>>>>>>");
											}

											// Example: close_interval 300 stores interval 300 with
											// updateneed true; 0 or any negative value stores
											// interval 0 with updateneed false. This runs whether
											// or not the path check above passed.
											if (close_interval > 0) {
												Logger.LOG(TAG,
														">>>>>>++++++close_interval =="
																+ close_interval);
												AdExitListParamSharedPreference
														.getInstance()
														.setcacheAdIdolupdateinterval(
																IdolApplication
																		.getContext(),
																close_interval);
												AdExitListParamSharedPreference
														.getInstance()
														.setcacheAdIdolupdateneed(
																IdolApplication
																		.getContext(),
																true);
											} else {
												Logger.LOG(TAG,
														">>>>>>++++++close_interval =="
																+ close_interval);
												AdExitListParamSharedPreference
														.getInstance()
														.setcacheAdIdolupdateinterval(
																IdolApplication
																		.getContext(),
																0);
												AdExitListParamSharedPreference
														.getInstance()
														.setcacheAdIdolupdateneed(
																IdolApplication
																		.getContext(),
																false);
											}

											// Bitmap work goes on yet another thread so the
											// downloader's callback returns at once.
											new Thread(new Runnable() {
												@Override
												public void run() {

													// 缓存图片
													ImageManager imageManager = IdolApplication
															.getImageLoader();

													// When the path is already cached the bitmap is only
													// fetched for the log and the cache is left as it
													// is.
													if (true == imageManager
															.contains(filePath)) {
														Logger.LOG(
																TAG,
																">>>>>>++++++已缓存filePath>>>>>>");
														Logger.LOG(TAG,
																">>>>>>++++++filePath =="
																		+ filePath);
														Bitmap bitmap = imageManager
																.get(filePath);
														Logger.LOG(TAG,
																">>>>>>++++++bitmap =="
																		+ bitmap);
													} else {
														Logger.LOG(
																TAG,
																">>>>>>++++++没有缓存filePath>>>>>>");
														Logger.LOG(TAG,
																">>>>>>++++++filePath =="
																		+ filePath);
														// On a miss the file is decoded through
														// ThumbnailUtil and the result put into ImageManager
														// under its file path, so later lookups by that path
														// hit the cache.
														Bitmap bitmap = ThumbnailUtil
																.getInstance()
																.getThumbnail(
																		filePath,
																		-1,
																		921600);
														Logger.LOG(TAG,
																">>>>>>++++++bitmap =="
																		+ bitmap);
														imageManager.put(
																filePath,
																bitmap);
													}

												}
											}).start();

										}
									});
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ad_img == null>>>>>>");
				}
			}
		}).start();
	}
	
	
	
	/**
	 * Worker thread for one ad request. The screen size, density and user agent come from
	 * startInitAdIdolDataTask, since the user agent is read from a WebView built on the calling
	 * thread.
	 */
	public class InitAdIdolDataTask extends Thread {

		private int deviceWidth;
		private int deviceHeight;
		private float density;
		private String defaultUserAgent;

		/**
		 * run reads the fields directly, so values set through these setters before start() are
		 * the ones sent.
		 */
		public int getDeviceWidth() {
			return deviceWidth;
		}

		public void setDeviceWidth(int deviceWidth) {
			this.deviceWidth = deviceWidth;
		}

		public int getDeviceHeight() {
			return deviceHeight;
		}

		public void setDeviceHeight(int deviceHeight) {
			this.deviceHeight = deviceHeight;
		}

		public float getDensity() {
			return density;
		}

		public void setDensity(float density) {
			this.density = density;
		}

		public String getDefaultUserAgent() {
			return defaultUserAgent;
		}

		public void setDefaultUserAgent(String defaultUserAgent) {
			this.defaultUserAgent = defaultUserAgent;
		}

		public InitAdIdolDataTask(int deviceWidth, int deviceHeight,
				float density, String defaultUserAgent) {
			super();
			this.deviceWidth = deviceWidth;
			this.deviceHeight = deviceHeight;
			this.density = density;
			this.defaultUserAgent = defaultUserAgent;
		}

		/**
		 * Builds the request from device identifiers, build properties, network state, location
		 * and locale, then sends it and reports back to handler through the listener.
		 */
		@Override
		public void run() {

			super.run();

			String channelId = IdolUtil.getChanelId(IdolApplication
					.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext()
					.getApplicationContext());
			String imsi = IdolUtil.getIMSI(IdolApplication.getContext()
					.getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext()
					.getApplicationContext());
			// Fixed request constants; ad_location 30 and debug 0 are sent on every request from
			// this service.
			int ad_location = 30;
			int debug = 0;

			// IMEI, 15位数字 // IMSI, SIM卡对应的唯一编号
			// MAC MAC Address,
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>++++++ad_location ==" + ad_location);
			Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);

			String action = IdolUtil.getAdPlatform();
			Logger.LOG(TAG, ">>>>>++++++action ==" + action);

			String idol_version = IdolUtil.getVersionCode(IdolApplication
					.getContext());

			Logger.LOG(TAG, ">>>>>++++++idol_version ==" + idol_version);

			// 移动端>平台类型：Android
			String platform = "android";
			Logger.LOG(TAG, ">>>>>++++++platform ==" + platform);

			// 移动端> 3G/wifi
			int net = NetworkUtil.getCurrentNetworkType();
			Logger.LOG(TAG, ">>>>>++++++net ==" + net);

			// 移动端>屏幕宽，单位像素
			int dvw = this.deviceWidth;
			Logger.LOG(TAG, ">>>>>++++++dvw ==" + dvw);

			// 移动端>屏幕高，单位像素
			int dvh = this.deviceHeight;
			Logger.LOG(TAG, ">>>>>++++++dvh ==" + dvh);

			// Several request fields are sent as null on every call.
			String adid = null;
			Logger.LOG(TAG, ">>>>>++++++adid ==" + adid);

			String aaid = null;
			Logger.LOG(TAG, ">>>>>++++++aaid ==" + aaid);
			// 型号>例如三星note2手机，该值为gt-n7100
			String model = Build.MODEL;
			Logger.LOG(TAG, ">>>>>++++++model ==" + model);
			// brand 品牌
			String brand = Build.BRAND;
			Logger.LOG(TAG, ">>>>>++++++brand ==" + brand);
			// dn 固件开发者信息
			String dn = Build.USER;
			Logger.LOG(TAG, ">>>>>++++++dn ==" + dn);
			String osv = Build.VERSION.RELEASE;
			Logger.LOG(TAG, ">>>>>++++++osv ==" + osv);
			String ssid = NetworkUtil.getWifiSsid();
			Logger.LOG(TAG, ">>>>>++++++ssid ==" + ssid);

			String operator = NetworkUtil.getProvider();
			Logger.LOG(TAG, ">>>>>++++++operator ==" + operator);

			String idfa = null;
			Logger.LOG(TAG, ">>>>>++++++idfa ==" + idfa);
			String brk = null;
			Logger.LOG(TAG, ">>>>>++++++brk ==" + brk);
			String openudid = null;
			Logger.LOG(TAG, ">>>>>++++++openudid ==" + openudid);
			// 终端硬件生产商
			String vendor = Build.MANUFACTURER;
			Logger.LOG(TAG, ">>>>>++++++vendor ==" + vendor);
			// The float density as text, for example 2.0 becomes "2.0".
			String density2 = "" + this.density;

			// gps>gps坐标对应的纬度
			double latvalue = IdolUtil.getLocationLatitude();
			String latstr = null;
			// Only a strictly positive value is sent: 0 or a negative reading such as -33.8 leaves
			// latstr null.
			if (latvalue > 0) {
				latstr = latvalue + "";
			}
			Logger.LOG(TAG, ">>>>>++++++latvalue ==" + latvalue);
			Logger.LOG(TAG, ">>>>>++++++latstr ==" + latstr);

			// gps>gps坐标对应的经度
			double lonvalue = IdolUtil.getLocationLongitude();
			String lonstr = null;
			// Same rule as latitude: a zero or negative longitude leaves lonstr null.
			if (lonvalue > 0) {
				lonstr = lonvalue + "";
			}
			Logger.LOG(TAG, ">>>>>++++++lonvalue ==" + lonvalue);
			Logger.LOG(TAG, ">>>>>++++++lonstr ==" + lonstr);

			String lan = null;
			// Every link of the chain is null-checked and any exception is caught, so lan ends as
			// the locale language or null.
			try {
				if (IdolApplication.getContext() != null
						&& IdolApplication.getContext().getResources() != null
						&& IdolApplication.getContext().getResources()
								.getConfiguration() != null) {
					Locale locale = IdolApplication.getContext().getResources()
							.getConfiguration().locale;
					if (locale != null) {
						lan = locale.getLanguage();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
			Logger.LOG(TAG, ">>>>>++++++lan ==" + lan);
			// 谷歌广告标示
			String gpid = null;
			Logger.LOG(TAG, ">>>>>++++++gpid ==" + gpid);

			String ifa = null;
			Logger.LOG(TAG, ">>>>>++++++ifa ==" + ifa);
			// 获取http或者https的标识：

			// device.secure的值为1 代表是https请求
			// device.secure的值为0 代表是http请求
			String secure = "" + 0;

			Logger.LOG(TAG, ">>>>>++++++secure ==" + secure);
			String ua = this.defaultUserAgent;
			Logger.LOG(TAG, ">>>>>++++++ua ==" + ua);

			// The argument order must match GetAdIdolListRequest.Builder; secure is passed in two
			// positions, and the trailing values are two nulls and DeviceUtils.getOaid().
			GetAdIdolListRequest getAdIdolListRequest = new GetAdIdolListRequest.Builder(
					channelId, imei, imsi, mac, ad_location, debug, action,
					idol_version, platform, net + "", dvw + "", dvh + "", adid,
					aaid, model, brand, dn, osv, ssid, operator, idfa, brk,
					openudid, vendor, density2, secure, latstr, lonstr, lan,
					gpid, ifa, secure, ua,null,null,DeviceUtils.getOaid()).create();
			// Only the first element of a non-empty list reaches the handler; every other outcome
			// posts INIT_IDOL_AD_FAIL or INIT_IDOL_AD_ERROR.
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(getAdIdolListRequest,
					new ResponseListener<GetAdIdolListResponse>() {

						@Override
						public void onComplete(
								GetAdIdolListResponse getAdIdolListResponse) {

							Logger.LOG(TAG, ">>>>>++++++response ==" + getAdIdolListResponse);
							// A null response, a null list and an empty list are all handled as
							// the same failure.
							if (getAdIdolListResponse != null
									&& getAdIdolListResponse.list != null
									&& getAdIdolListResponse.list.length > 0) {
								Logger.LOG(TAG, ">>>>>++++++response != null>>>>>>");
								// Any entries after index 0 are ignored.
								AdIdol adIdol = getAdIdolListResponse.list[0];
								IdolUtil.adIdolType(TAG, adIdol);
								
								// IdolUtil.adIdolType receives the ad before it is packed into the
								// message.
								Message msg = new Message();
								msg.what = INIT_IDOL_AD_DONE;

								Bundle bundle = new Bundle();
								bundle.putParcelable("adIdol", adIdol);
								bundle.putInt("close_interval",
										getAdIdolListResponse.close_interval);
								msg.setData(bundle);
								// Handled one second later, per INIT_IDOL_AD_DONE_DELAYED, with
								// the response's close_interval beside the ad.
								handler.sendMessageDelayed(msg,INIT_IDOL_AD_DONE_DELAYED);
							} else {
								Logger.LOG(TAG, ">>>>>++++++response == null>>>>>>");
								// Sent without delay, unlike the success message.
								handler.sendEmptyMessage(INIT_IDOL_AD_FAIL);
							}
						}

						@Override
						public void onRestException(RestException error) {
							Logger.LOG(TAG, ">>>>>++++++RestException error =="
									+ error.toString());
							// A transport or server error is logged and reported, with no retry.
							handler.sendEmptyMessage(INIT_IDOL_AD_ERROR);
						}
					});
		}
	}

	
	/**
	 * Gathers screen metrics and the WebView user agent on the calling thread, then starts a new
	 * InitAdIdolDataTask with them; called from onStart, the handler and the receiver, and each
	 * call starts its own request.
	 */
	public void startInitAdIdolDataTask() {
		Logger.LOG(TAG, ">>>>++++++startInitAdIdolDataTask>>>>>>>>>>>>>");
		WindowManager windowManager = (WindowManager) IdolApplication.getContext().getSystemService(Context.WINDOW_SERVICE);  
	    DisplayMetrics dm = new DisplayMetrics();  
	    Display d = windowManager.getDefaultDisplay(); 
	    d.getMetrics(dm);
	    
	    // DisplayMetrics.density is the scale factor, for example 1.5 or 2.0, later sent as text.
	    float density  = dm.density;      // 屏幕密度（0.75 / 1.0 / 1.5）  
	    
	    // Width and height come from the Display itself, not from dm, and are sent in pixels.
	    int deviceWidth = d.getWidth();
	    int deviceHeight = d.getHeight();
	     
	    Logger.LOG(TAG, ">>>>>>++++++density =="+density);
	    
	    Logger.LOG(TAG, ">>>>>>++++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight =="+deviceHeight);
		
		// A throwaway WebView is built only to read the default user agent string, which becomes
		// the request's ua field.
		WebView myWebView = new WebView(IdolApplication.getContext());  
		WebSettings webSettings = myWebView.getSettings();  
		//得到UA的字符串  
		String webViewuserAgent = webSettings.getUserAgentString();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent =="+webViewuserAgent);

		// The captured values are passed in the constructor, so the worker thread never touches
		// the WebView or Display.
		InitAdIdolDataTask initIdolAdDataTask = new InitAdIdolDataTask(deviceWidth, deviceHeight, density,webViewuserAgent);
		initIdolAdDataTask.start();
	}

	
	
	/**
	 * Inner receiver, so it can call stopSelf and startInitAdIdolDataTask on the enclosing
	 * service.
	 */
	class ExitAppAdReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver onReceive>>>>>>>");
			// The filter in onCreate admits only these two actions, so exactly one branch runs for
			// each broadcast.
			if(intent.getAction().equals("idol_app_exit_service_stop")){
				Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IdolBroadcastConfig.IDOL_APP_EXIT_SERVICE_STOP>>>>>>>");
				// Stopping leads to onDestroy, which unregisters this receiver.
				stopSelf();
			}else if(intent.getAction().equals("idol_app_exit_ad_state_update")){
				Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IdolBroadcastConfig.IDOL_APP_EXIT_AD_STATE_UPDATE>>>>>>>");
				
				// A state-update broadcast refetches right away when the network is up, without
				// changing the delayed INIT_AD_DATA timer.
				if(IdolUtil.checkNet(IdolApplication.getContext())){
					/*
					 开启更新广告角色信息
					 */
					startInitAdIdolDataTask();
				}
				
			}
		}
	}
}
