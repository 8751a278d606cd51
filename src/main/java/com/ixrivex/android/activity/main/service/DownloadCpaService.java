/*
 * Downloads advertised APKs, shows their progress in a custom notification, starts installation,
 * and sends ad tracking and analytics events through the download and install lifecycle. onStart
 * receives an AdIdol parcel and, when that package is not installed, passes it to
 * startInitDownloadStateTask. That method looks for an APK named by the MD5 of its URL and then
 * installs it, probes the remote length, or starts a download through FileDownloaderNotification.
 * Download callbacks, a registered receiver and a length-probe interceptor feed their results back
 * into one handler, which dispatches them to doHandlerStuff. Two lists persisted in
 * AdIdolcpaListParamSharedPreference connect a finished download to a later package-installed
 * broadcast, and to a foreground-app poll that runs about once a second and requests the diamond
 * reward.
 */
package com.ixrivex.android.activity.main.service;

import static com.ixrivex.android.util.logger.Logger.LOG;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.hjq.toast.ToastUtils;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.IdolDownloadDiamondRequest;
import com.ixrivex.android.apis.IdolDownloadDiamondResponse;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.AdIdolcpaListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.receiver.NotificationDownloadAppNewBroadcast;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.FileDownloader;
import com.ixrivex.android.util.FileDownloaderInterface;
import com.ixrivex.android.util.FileDownloaderNotification;
import com.ixrivex.android.util.FileDownloaderNotificationInterface;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.rxdownload.inter.HttpService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Used as a started service only, because onBind returns null. Callers pass an extras bundle
 * holding an "adIdol" parcel and, optionally, an "adClick" parcel whose values fill the
 * tracking-URL macros.
 */
public class DownloadCpaService extends Service {

	/**
	 * Log tag for the service. DownloadcpaMonitoringTask declares its own TAG, which hides this
	 * one inside that class.
	 */
	private static final String TAG = DownloadCpaService.class.getSimpleName();

	/**
	 * Message id for the result of the length probe in getFileLength. The same value is also the
	 * probe's "type" when the probe runs before any download, which tells the handler to choose
	 * between installing the existing file and downloading again.
	 */
	public static final int GET_FILE_LENGTH  = 100740;
	/**
	 * Probe type used after a download finishes with no known length. The handler then only checks
	 * the file against the probed length: on a match it installs, on a mismatch it deletes the
	 * file, and it never restarts the download.
	 */
	public static final int GET_FILE_LENGTH_ONFINISH  = 100741;

	/**
	 * Message id that shows the bundle's "description" string as a toast when that string is not
	 * blank.
	 */
	public static final int CPA_DOWNLOAD_TIP  = 100747;

	/**
	 * Message id that sends the two broadcasts closing the welcome screen and the ad layer. It is
	 * posted with a delay when a download or probe starts, and at once from toInstallApp.
	 */
	public static final int MAIN_WEL_FINISH_DELAY = 100748;
	/**
	 * Delay in milliseconds (3 s) before the close broadcasts are sent from
	 * startInitDownloadDetailTask and getFileLength.
	 */
	public static final int MAIN_WEL_FINISH_DELAY_TIME = 3000;

	/**
	 * Message id for the polling loop. Each delivery starts one foreground-app check thread and
	 * posts itself again.
	 */
	public static final int CPA_SERVICE_DIAMOND = 180740;
	/**
	 * Polling interval in milliseconds, so a foreground check starts about once a second for as
	 * long as the handler keeps delivering the message.
	 */
	public static final int CPA_SERVICE_DIAMOND_DELAYED = 1000;
	/**
	 * Reward API answered with a response. The bundle carries "ok" and "description".
	 */
	public static final int CPA_SERVICE_DIAMOND_DONE = 180741;
	/**
	 * Reward API callback returned a null response. The handler only logs it.
	 */
	public static final int CPA_SERVICE_DIAMOND_FAIL = 180747;
	/**
	 * Reward API request ended with a RestException. The handler only logs it.
	 */
	public static final int CPA_SERVICE_DIAMOND_ERROR = 180748;
	/**
	 * Message id for a toast from the bundle's "description". It is used for the diamond-reward
	 * hint and the download-started hint.
	 */
	public static final int CPA_SERVICE_DIAMOND_MSG = 180749;

	/**
	 * Message id that runs the installer on the "path" in its bundle. toInstallApp posts it with a
	 * 2 s delay.
	 */
	public static final int INSTALL_DETAY = 100749;

	/**
	 * Application context set in onCreate. InitIdolDownloadDiamondDataTask reads channel, IMEI and
	 * MAC through it, so that task needs onCreate to have run first.
	 */
	private Context context;


	/**
	 * Set in onCreate and used only to send the diamond-reward request.
	 */
	private RestHttpUtil restHttpUtil = null;


	/**
	 * Image cache set in onCreate. The icon-download callback fetches its own instance from
	 * IdolApplication instead of using this field.
	 */
	private ImageManager imageManager = null;
	/**
	 * Registered in onCreate and unregistered in onDestroy. It handles the notification actions
	 * and package-installed broadcasts.
	 */
	private NotificationDownloadAppNewReceiver notificationDownloadAppNewReceiver = null;

	/**
	 * Channel id for every download notification on Android O and above. The channel is created
	 * again before each notify call.
	 */
	public static final String CHANNEL_ID = "idol_channel_id_down";
	/**
	 * Channel name shown in the system notification settings.
	 */
	public static final String CHANNEL_NAME = "下载消息";

	/**
	 * Client for the tracking-URL GET requests. It stays null if building it in onCreate throws,
	 * and InitIdolAdTrackDataTask then only logs and sends nothing.
	 */
	private HttpClient defaultHttpClient = null;

	/**
	 * Every delayed step and every result from a background thread is posted here and handled in
	 * doHandlerStuff. The handler is built at construction time, so it exists before onCreate
	 * posts the first poll tick.
	 */
	myHandler handler = new myHandler(DownloadCpaService.this);

	/***
	 * 重写基类父类的消息响应方法
	 *
	 * @param msg
	 */
	public void doHandlerStuff(Message msg) {
		// Dispatcher for every message id declared above. The length-probe interceptor and the
		// reward callback post bundles here instead of touching toasts, files or notifications
		// themselves.
		switch (msg.what) {
			case GET_FILE_LENGTH:

				LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH>>>>>>");
				// Bundle built by the getFileLength interceptor: "type", "contentLen" (0 when no
				// Content-Length header came back), "adIdol" and "notificationId".
				Bundle bundleExtra = msg.getData();
				if (bundleExtra != null) {
					LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					long contentLen = bundleExtra.getLong("contentLen");
					AdIdol adIdol = bundleExtra.getParcelable("adIdol");
					int notificationId = bundleExtra.getInt("notificationId");
					LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH type ==" + type);
					LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH contentLen ==" + contentLen);
					LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH adIdol ==" + adIdol);
					LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH notificationId ==" + notificationId);

					// "type" separates the probe run before a download (install the existing file
					// or download again) from the probe run after a download (verify the file
					// only).
					if (type == GET_FILE_LENGTH) {

						LOG(TAG, ">>>>>>++++++type == GET_FILE_LENGTH>>>>>>");

						if (adIdol != null) {

							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH adIdol !=null>>>>>>");
							// The probed length becomes the expected size. A missing header gives
							// "0", so the expected length is 0 and only an empty file would count
							// as complete.
							adIdol.setAd_cpa_file_length(contentLen + "");


							int ad_cpa = adIdol.getAd_cpa();
							String fileUrl = adIdol.getAd_cpa_url();
							String notificationTitle = adIdol.getAd_cpa_app_name();
							String notificationUrl = adIdol.getAd_cpa_icon_url();
							String notificationPackagename = adIdol.getAd_cpa_package_name();
							String fileLength = adIdol.getAd_cpa_file_length();
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask ad_cpa ==" + ad_cpa);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask fileUrl ==" + fileUrl);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask notificationTitle ==" + notificationTitle);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask notificationUrl ==" + notificationUrl);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask notificationPackagename ==" + notificationPackagename);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask fileLength ==" + fileLength);

							// Nothing happens when external storage is not mounted: no download
							// and no toast.
							if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
								LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH Environment.getExternalStorageState == Environment.MEDIA_MOUNTED>>>>>>");
								// The file name is the MD5 of the download URL plus ".apk", so one
								// URL always maps to one file. startInitDownloadStateTask and
								// startInitDownloadTask build the same path the same way.
								String fileName = FileUtil.getInstance().getStrMD5(fileUrl);
								String fileExtension = ".apk";
								String downloadPath = IdolGlobalConfig.IDOL_EXTENSION_APP_FILE;
								File fullfile = new File(downloadPath, fileName + fileExtension);
								String fullFilePath = fullfile.getAbsolutePath();
								LOG(TAG, ">>>>>>>++++++++====fullFilePath == " + fullFilePath);
								// The path is stored on the AdIdol so that later callbacks, the
								// receiver and the install steps all find the same file.
								adIdol.setAd_cpa_file_path(fullFilePath);

								// An existing file is checked against the expected length. A
								// missing file goes straight to a fresh download.
								if (fullfile.exists()) {

									LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask 文件已下载>>>>>>");
									long fileLengthValue = 0;
									// An empty, "null" or non-numeric length leaves
									// fileLengthValue at 0.
									if (fileLength != null
											&& !(fileLength.equalsIgnoreCase("")
											|| fileLength.equalsIgnoreCase("null"))) {

										try {
											fileLengthValue = Long.parseLong(fileLength);
										} catch (NumberFormatException e) {
											e.printStackTrace();
										}

									}

									LOG(TAG, ">>>>>>>++++++++====GET_FILE_LENGTH file.length == " + fullfile.length());
									LOG(TAG, ">>>>>>>++++++++====GET_FILE_LENGTH fileLengthValue == " + fileLengthValue);

									// Only an exact byte match counts as a finished download. With
									// Content-Length 5242880, a 5242880-byte file goes to install,
									// while a 3000000-byte partial file is deleted and downloaded
									// again.
									if (fullfile.length() == fileLengthValue) {
										LOG(TAG, ">>>>>>>++++++++++++++++++++++++====GET_FILE_LENGTH file.length == fileLengthValue>>>>>>");

										if (fullFilePath != null) {
											LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH fullFilePath !=null>>>>>>");
											LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH fullFilePath ==" + fullFilePath);


											if (adIdol != null) {
												String title = adIdol.getAd_cpa_app_name();
												String adCpaDiamond = adIdol.getAd_cpa_diamond();


												// The reward hint is shown only when the diamond
												// string is present and parses to a positive
												// integer.
												if (adCpaDiamond != null
														&& !(adCpaDiamond.equalsIgnoreCase("")
														|| adCpaDiamond.equalsIgnoreCase("null"))) {


													int diamondValue = Integer.parseInt(adCpaDiamond);

													LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH diamondValue ==" + diamondValue);

													//提示安装后可获得钻石
													if (diamondValue > 0) {
														Message messagediamond = Message.obtain();
														messagediamond.what = CPA_SERVICE_DIAMOND_MSG;
														Bundle bundlediamond = new Bundle();
														bundlediamond.putString("description", "安装并打开" + title + "即可获得" + diamondValue + "钻石( 每个APP只能获得一次奖励 )");
														messagediamond.setData(bundlediamond);
														handler.sendMessage(messagediamond);
													}

												}

											}

											// Every install tracking URL is fired before the
											// installer starts. Each one is filled in and sent on
											// its own thread by startInitIdolAdTrackDataTask.
											String[] trackInstallArr = adIdol.getTrack_install();

											if (trackInstallArr != null
													&& trackInstallArr.length > 0) {


												for (int i = 0; i < trackInstallArr.length; i++) {
													LOG(TAG, ">>>>>>++++++track_install ==" + trackInstallArr[i]);
													startInitIdolAdTrackDataTask(trackInstallArr[i], adIdol);
												}


											}

											// toInstallApp sets the cpa_down flag, shows a toast,
											// closes the welcome screen and starts the installer 2
											// s later.
											toInstallApp(fullFilePath);


											// Reports the install event with the package size in
											// MB rounded to two decimals. Any exception here sends
											// the two close broadcasts directly.
											try {
												Map<String, String> params = new HashMap<String, String>();
												params.put("ad_cpa_app_name",adIdol.getAd_cpa_app_name());
												params.put("ad_cpa_package_name",adIdol.getAd_cpa_package_name());
												params.put("ad_cpa_url",adIdol.getAd_cpa_url());
												double ad_cpa_package_size = 0;
												if (adIdol != null
														&& adIdol.getAd_cpa_file_length() != null
														&& !(adIdol.getAd_cpa_file_length().equalsIgnoreCase("")
														|| adIdol.getAd_cpa_file_length().equalsIgnoreCase("null"))) {

													// Bytes are divided by 1048576 (1024 * 1024). For
													// example, 5242880 bytes gives 5.0 and 7340032 bytes
													// gives 7.0.
													ad_cpa_package_size = Double.parseDouble(adIdol.getAd_cpa_file_length())/(double)( 1024 * 1024);
													// The "#.00" pattern always prints two decimals and
													// no leading zero: 0.5 becomes ".50", which
													// Double.parseDouble reads back as 0.5, and 3.14159
													// becomes "3.14".
													DecimalFormat decimalFormat=new DecimalFormat( "#.00");
													String ad_cpa_package_size_str = decimalFormat.format(ad_cpa_package_size);
													if (ad_cpa_package_size_str != null
															&& !(ad_cpa_package_size_str.equalsIgnoreCase("")
															|| ad_cpa_package_size_str.equalsIgnoreCase("null"))) {
														ad_cpa_package_size = Double.parseDouble(ad_cpa_package_size_str);
													}
												}
												// A size of zero or below is reported as the literal
												// "0", not "0.0".
												if(ad_cpa_package_size > 0){
													params.put("ad_cpa_package_size",ad_cpa_package_size+"");
												}else{
													params.put("ad_cpa_package_size","0");
												}

												ReportApi.mtaRequst(params,"idol_ad_cpa_install");
											}catch (Exception error){
												error.printStackTrace();
												LOG(TAG, ">>>>>>++++++++++++++++++error==" + error.toString());
												// Fallback when building or sending the report
												// throws: the welcome screen and ad layer are closed
												// right away.
												Intent intent=new Intent();
												intent.setAction("finish_main_wel_activity_and_jump");
												IdolApplication.getContext().sendBroadcast(intent);
												Intent intentAdLayerFinish=new Intent();
												intentAdLayerFinish.setAction("activity_idol_mainadlayer_finish");
												IdolApplication.getContext().sendBroadcast(intentAdLayerFinish);
											}



										} else {
											LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH fullFilePath ==null>>>>>>");

											// Same steps as a missing file: remove whatever is
											// there, start the download, and show the
											// "downloading, please wait" toast.
											fullfile.delete();
											startInitDownloadcpaUrlTask(adIdol, notificationId);

											Message message = Message.obtain();
											message.what = CPA_DOWNLOAD_TIP;
											Bundle bundle = new Bundle();
											bundle.putString("description", "正在下载 , 请稍后...");
											message.setData(bundle);
											handler.sendMessage(message);

										}


									} else {
										// A wrong length means a partial or stale file. It is
										// deleted and downloaded from scratch.
										LOG(TAG, ">>>>>>>++++++++++++++++++++++++====GET_FILE_LENGTH file.length != fileLengthValue>>>>>>");

										fullfile.delete();
										startInitDownloadcpaUrlTask(adIdol, notificationId);

										Message message = Message.obtain();
										message.what = CPA_DOWNLOAD_TIP;
										Bundle bundle = new Bundle();
										bundle.putString("description", "正在下载 , 请稍后...");
										message.setData(bundle);
										handler.sendMessage(message);
									}


								} else {

									// delete() on a file that does not exist does nothing. The
									// download then starts and the toast tells the user it is in
									// progress.
									LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask 文件没有下载>>>>>>");
									fullfile.delete();
									startInitDownloadcpaUrlTask(adIdol, notificationId);

									Message message = Message.obtain();
									message.what = CPA_DOWNLOAD_TIP;
									Bundle bundle = new Bundle();
									bundle.putString("description", "正在下载 , 请稍后...");
									message.setData(bundle);
									handler.sendMessage(message);
								}



							} else {
								// Storage not mounted, so the probe result is dropped.
								LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH Environment.getExternalStorageState != Environment.MEDIA_MOUNTED>>>>>>");
							}
						}

					} else {
						// Post-download check (type GET_FILE_LENGTH_ONFINISH). Unlike the branch
						// above, it never starts a new download.
						LOG(TAG, ">>>>>>++++++type != GET_FILE_LENGTH>>>>>>");
						if (adIdol != null) {
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH adIdol !=null>>>>>>");
							// Records the probed length, as the pre-download branch does, so the
							// install and analytics steps see it.
							adIdol.setAd_cpa_file_length(contentLen + "");


							int ad_cpa = adIdol.getAd_cpa();
							String fileUrl = adIdol.getAd_cpa_url();
							String notificationTitle = adIdol.getAd_cpa_app_name();
							String notificationUrl = adIdol.getAd_cpa_icon_url();
							String notificationPackagename = adIdol.getAd_cpa_package_name();
							String fileLength = adIdol.getAd_cpa_file_length();
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask ad_cpa ==" + ad_cpa);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask fileUrl ==" + fileUrl);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask notificationTitle ==" + notificationTitle);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask notificationUrl ==" + notificationUrl);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask notificationPackagename ==" + notificationPackagename);
							LOG(TAG, ">>>>>>++++++GET_FILE_LENGTH startInitDownloadStateTask fileLength ==" + fileLength);

							long fileLengthValue = 0;
							if (fileLength != null
									&& !(fileLength.equalsIgnoreCase("")
									|| fileLength.equalsIgnoreCase("null"))) {

								try {
									fileLengthValue = Long.parseLong(fileLength);
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}

							}

							LOG(TAG, ">>>>>>>++++++++====GET_FILE_LENGTH fileLengthValue == " + fileLengthValue);


							// Uses the path that downloadFinish stored on the AdIdol instead of
							// rebuilding it from the URL.
							String filePath = adIdol.getAd_cpa_file_path();

							LOG(TAG, ">>>>>>>++++++++====GET_FILE_LENGTH filePath == " + filePath);

							// With no recorded path there is nothing to check, and the message is
							// dropped.
							if (filePath != null
									&& !(filePath.equalsIgnoreCase("") || filePath.equalsIgnoreCase("null"))) {


								File file = new File(filePath);
								// The expected length is the probed one. With a missing header it
								// is 0, so only an empty file matches here.
								if (file.length() == fileLengthValue) {
									LOG(TAG, ">>>>>>>++++++++++++++++++++++++====file.length == fileLengthValue>>>>>>");

									if (adIdol != null) {
										String title = adIdol.getAd_cpa_app_name();
										String adCpaDiamond = adIdol.getAd_cpa_diamond();


										if (adCpaDiamond != null
												&& !(adCpaDiamond.equalsIgnoreCase("")
												|| adCpaDiamond.equalsIgnoreCase("null"))) {


											int diamondValue = Integer.parseInt(adCpaDiamond);

											LOG(TAG, ">>>>>>++++++diamondValue ==" + diamondValue);

											//提示安装后可获得钻石
											if (diamondValue > 0) {
												Message messagediamond = Message.obtain();
												messagediamond.what = CPA_SERVICE_DIAMOND_MSG;
												Bundle bundlediamond = new Bundle();
												bundlediamond.putString("description", "安装并打开" + title + "即可获得" + diamondValue + "钻石( 每个APP只能获得一次奖励 )");
												messagediamond.setData(bundlediamond);
												handler.sendMessage(messagediamond);
											}

										}

									}

									String[] trackInstallArr = adIdol.getTrack_install();

									if (trackInstallArr != null
											&& trackInstallArr.length > 0) {

										LOG(TAG, ">>>>>>++++++track_install.length ==" + trackInstallArr.length);

										for (int i = 0; i < trackInstallArr.length; i++) {
											LOG(TAG, ">>>>>>++++++track_install ==" + trackInstallArr[i]);
											startInitIdolAdTrackDataTask(trackInstallArr[i], adIdol);
										}


									}


									// The file matched its probed length, so installation starts
									// from the recorded path.
									toInstallApp(filePath);


									// Same install report as the pre-download branch. The extra
									// logs show the raw and rounded sizes.
									try {

										Map<String, String> params = new HashMap<String, String>();
										params.put("ad_cpa_app_name",adIdol.getAd_cpa_app_name());
										params.put("ad_cpa_package_name",adIdol.getAd_cpa_package_name());
										params.put("ad_cpa_url",adIdol.getAd_cpa_url());


										double ad_cpa_package_size = 0;
										LOG(TAG, ">>>>>>++++++adIdol.getAd_cpa_file_length==" + adIdol.getAd_cpa_file_length());
										if (adIdol != null
												&& adIdol.getAd_cpa_file_length() != null
												&& !(adIdol.getAd_cpa_file_length().equalsIgnoreCase("")
												|| adIdol.getAd_cpa_file_length().equalsIgnoreCase("null"))) {

											ad_cpa_package_size = Double.parseDouble(adIdol.getAd_cpa_file_length())/(double)( 1024 * 1024);

											LOG(TAG, ">>>>>>++++++ad_cpa_package_size==" + ad_cpa_package_size);

											DecimalFormat decimalFormat=new DecimalFormat( "#.00");
											String ad_cpa_package_size_str = decimalFormat.format(ad_cpa_package_size);

											LOG(TAG, ">>>>>>++++++ad_cpa_package_size_str==" + ad_cpa_package_size_str);

											if (ad_cpa_package_size_str != null
													&& !(ad_cpa_package_size_str.equalsIgnoreCase("")
													|| ad_cpa_package_size_str.equalsIgnoreCase("null"))) {
												ad_cpa_package_size = Double.parseDouble(ad_cpa_package_size_str);
											}
										}

										LOG(TAG, ">>>>>>++++++ad_cpa_package_size==" + ad_cpa_package_size);

										if(ad_cpa_package_size > 0){
											params.put("ad_cpa_package_size",ad_cpa_package_size+"");
										}else{
											params.put("ad_cpa_package_size","0");
										}

										ReportApi.mtaRequst(params,"idol_ad_cpa_install");
									}catch (Exception error){
										error.printStackTrace();
										LOG(TAG, ">>>>>>++++++++++++++++++error==" + error.toString());
										Intent intent=new Intent();
										intent.setAction("finish_main_wel_activity_and_jump");
										IdolApplication.getContext().sendBroadcast(intent);
										Intent intentAdLayerFinish=new Intent();
										intentAdLayerFinish.setAction("activity_idol_mainadlayer_finish");
										IdolApplication.getContext().sendBroadcast(intentAdLayerFinish);
									}




								} else {
									// A size mismatch after download counts as a failed download.
									// The notification is removed and the file deleted, with no
									// retry.
									LOG(TAG, ">>>>>>>++++++++++++++++++++++++====file.length != fileLengthValue>>>>>>");


									NotificationManager notificationManager = (NotificationManager) IdolApplication.getContext().getSystemService(NOTIFICATION_SERVICE);
									// Cancels the notification this download was shown under,
									// using the id carried in the probe bundle.
									notificationManager.cancel(notificationId);

									if (filePath != null) {
										LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");
										File filetemp = new File(filePath);
										com.ixrivex.android.framework.core.utils.FileUtil.deleteFileUnderDir(filetemp);
									} else {
										LOG(TAG, ">>>>>>++++++filePath ==null>>>>>>");
									}


								}
							}


						}
					}


				}
				break;

			// Toast for download-state hints. A blank or "null" description is ignored.
			case CPA_DOWNLOAD_TIP:

				LOG(TAG, ">>>>>>++++++CPA_DOWNLOAD_TIP>>>>>>");
				Bundle bundleExtraTip = msg.getData();
				if (bundleExtraTip != null) {
					LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String desc = bundleExtraTip.getString("description");
					LOG(TAG, ">>>>>>++++++description ==" + desc);
					if (desc != null
							&& !(desc.equalsIgnoreCase("")
							|| desc.equalsIgnoreCase("null"))) {
						ToastUtils.show(desc);
					}
				}

				break;

			// Closes the welcome screen and the ad layer through two broadcasts. The message can
			// arrive both from the 3 s delay and from toInstallApp, so receivers may get the
			// actions more than once.
			case MAIN_WEL_FINISH_DELAY:
				LOG(TAG, ">>>>>>++++++main_wel_finish_delay>>>>>>");

				Intent intent=new Intent();
				intent.setAction("finish_main_wel_activity_and_jump");
				IdolApplication.getContext().sendBroadcast(intent);

				Intent intentAdLayerFinish=new Intent();
				intentAdLayerFinish.setAction("activity_idol_mainadlayer_finish");
				IdolApplication.getContext().sendBroadcast(intentAdLayerFinish);

				break;

			// One tick of the polling loop. It starts a monitoring thread and schedules the next
			// tick one second later; onCreate posts the first tick.
			case CPA_SERVICE_DIAMOND:
				startInitDownloadcpaMonitoringTask();

				handler.sendEmptyMessageDelayed(CPA_SERVICE_DIAMOND,
						CPA_SERVICE_DIAMOND_DELAYED);
				break;

			// Result of the reward request. The log texts treat "0" as already claimed and "1" as
			// granted, and the server description is shown as a toast in both cases.
			case CPA_SERVICE_DIAMOND_DONE:

				LOG(TAG, ">>>>>>++++++download_cpa_service_diamond_done>>>>>>");
				Bundle bundleExtraDiamond = msg.getData();
				if (bundleExtraDiamond != null) {
					LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String ok = bundleExtraDiamond.getString("ok");
					String description = bundleExtraDiamond.getString("description");
					LOG(TAG, ">>>>>>++++++ok ==" + ok);
					LOG(TAG, ">>>>>>++++++description ==" + description);
					// Besides logging, "ok" changes nothing. Only the description reaches the
					// user.
					if (ok != null
							&& !(ok.equalsIgnoreCase("")
							|| ok.equalsIgnoreCase("null"))) {

						if (ok != null
								&& ok.equalsIgnoreCase("0")) {
							LOG(TAG, ">>>>>>++++++IdolDownloadDiamondResponse.IDOL_DIAMOND_STATE_DONE 已经获取 ==");

						} else if (ok != null
								&& ok.equalsIgnoreCase("1")) {
							LOG(TAG, ">>>>>>++++++IdolDownloadDiamondResponse.IDOL_DIAMOND_STATE_GET 获取钻石成功 ==");

						}


					}
					if (description != null
							&& !(description.equalsIgnoreCase("")
							|| description.equalsIgnoreCase("null"))) {
						ToastUtils.show(description);
					}

				} else {
					LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");

				}

				break;
			// Null reward response: only logged, and the package has already left the monitoring
			// list.
			case CPA_SERVICE_DIAMOND_FAIL:

				LOG(TAG, ">>>>>>++++++download_cpa_service_diamond_fail>>>>>>");

				break;

			// Reward request exception: only logged. The package is not added back to the
			// monitoring list.
			case CPA_SERVICE_DIAMOND_ERROR:

				LOG(TAG, ">>>>>>++++++download_cpa_service_diamond_error>>>>>>");

				break;

			// Shows the diamond-reward hint or the "downloading, install later" toast posted by
			// the download steps.
			case CPA_SERVICE_DIAMOND_MSG:

				LOG(TAG, ">>>>>>++++++cpa_service_diamond_msg>>>>>>");
				Bundle bundleExtradiamond = msg.getData();
				if (bundleExtradiamond != null) {
					LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String desc = bundleExtradiamond.getString("description");
					if (desc != null
							&& !(desc.equalsIgnoreCase("")
							|| desc.equalsIgnoreCase("null"))) {
						ToastUtils.show(desc);
					}
				}
				break;

			// Delayed install step posted by toInstallApp. The bundle holds the absolute APK path,
			// and IdolAppUtil.installApp receives it as a File.
			case INSTALL_DETAY:
				Bundle bundle=msg.getData();
				String path=bundle.getString("path");
				Logs.i(" INSTALL_DETAY 开始安装 ="+path);
				IdolAppUtil.installApp(IdolApplication.getContext(),new File(path));
				break;

		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// No binding: returning null means callers must start the service with an intent.
		LOG(TAG, ">>>>>>++++++onBind>>>>>>");
		return null;
	}


	@Override
	public void onCreate() {
		// Sets up the context, image loader and REST helper, starts the reward poll, builds the
		// tracking HTTP client and registers the receiver.
		super.onCreate();
		LOG(TAG, ">>>>>>++++++onCreate>>>>>>");

		context = this.getApplicationContext();

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(this.context);

		// First poll tick. After this, each CPA_SERVICE_DIAMOND message schedules the next one.
		handler.sendEmptyMessageDelayed(CPA_SERVICE_DIAMOND,
				CPA_SERVICE_DIAMOND_DELAYED);

		try {
			// Tracking requests use the WebView user agent. If anything throws here,
			// defaultHttpClient stays null and tracking GETs are skipped.
			String webViewuserAgent = IdolUtil.getwebViewuserAgent();
			LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
			defaultHttpClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		} catch (Exception error) {
			error.printStackTrace();
			LOG(TAG, ">>>>>++++++webViewuserAgent exception ==" + error.toString());
		}


		// One filter covers the notification actions, three custom package actions and the
		// platform ACTION_PACKAGE_ADDED.
		IntentFilter notificationdownloadappnewfilter = new IntentFilter();
		// 注册 intent 对应的 action
		notificationdownloadappnewfilter.addAction("cpa_download_new_install");
		notificationdownloadappnewfilter.addAction("cpa_download_new");
		notificationdownloadappnewfilter.addAction("cpa_download_new_fail");


		notificationdownloadappnewfilter.addAction("idol_action_package_removed");//应用卸载广播的过滤器
		notificationdownloadappnewfilter.addAction("idol_action_package_replaced");//应用更新广播的过滤器
		notificationdownloadappnewfilter.addAction("idol_action_package_added");//应用安装广播的过滤器

		// ACTION_PACKAGE_ADDED carries a "package:" data URI, which the receiver reads to find the
		// installed package name.
		notificationdownloadappnewfilter.addAction(Intent.ACTION_PACKAGE_ADDED);//应用安装广播的过滤器
		// Once a filter declares a data scheme, Android matches only intents whose data URI has
		// that scheme. The custom actions above therefore reach the receiver only if their intents
		// also carry "package:" data.
		notificationdownloadappnewfilter.addDataScheme("package");

		// Created after the filter is complete and kept in a field so onDestroy can unregister the
		// same instance.
		notificationDownloadAppNewReceiver=new NotificationDownloadAppNewReceiver();
		// 注册receiver
		registerReceiver(notificationDownloadAppNewReceiver, notificationdownloadappnewfilter);

	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Called from the default onStartCommand. Each start intent is processed here.
		super.onStart(intent, startId);
		LOG(TAG, ">>>>>>++++++onStart>>>>>>");

		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {


				LOG(TAG, ">>>>>>++++++bundle != null>>>>>>");

				// The AdClick is attached to the AdIdol so startInitIdolAdTrackDataTask can fill
				// click macros later. A missing AdClick leaves those placeholders unchanged.
				AdIdol adIdol = bundle.getParcelable("adIdol");

				AdClick adClick= bundle.getParcelable("adClick");
				LOG(TAG, ">>>>>>++++++adClick ==" +adClick);

				if (adIdol != null) {
					adIdol.setAdClick(adClick);
				}
				LOG(TAG, ">>>>>>++++++adIdol ==" + adIdol);
				if (adIdol != null) {
					LOG(TAG, ">>>>>>++++++adIdol !=null>>>>>>");

					int ad_cpa = adIdol.getAd_cpa();
					String fileUrl = adIdol.getAd_cpa_url();
					String notificationTitle = adIdol.getAd_cpa_app_name();
					String notificationUrl = adIdol.getAd_cpa_icon_url();
					String notificationPackagename = adIdol.getAd_cpa_package_name();
					String fileLength = adIdol.getAd_cpa_file_length();
					LOG(TAG, ">>>>>>++++++ad_cpa ==" + ad_cpa);
					LOG(TAG, ">>>>>>++++++fileUrl ==" + fileUrl);
					LOG(TAG, ">>>>>>++++++notificationTitle ==" + notificationTitle);
					LOG(TAG, ">>>>>>++++++notificationUrl ==" + notificationUrl);
					LOG(TAG, ">>>>>>++++++notificationPackagename ==" + notificationPackagename);
					LOG(TAG, ">>>>>>++++++fileLength ==" + fileLength);

					adIdol.setAd_cpa_url(fileUrl);
					// This id keys both the notification and its two PendingIntents. It travels
					// with the AdIdol through every later step of this download.
					int notificationId = RandomNumUtil.random8(1000);
					LOG(TAG, ">>>>>>++++++notificationId ==" + notificationId);

					// A blank or "null" package name skips the installed check and goes straight
					// to the download flow.
					if (notificationPackagename != null
							&& !(notificationPackagename.equalsIgnoreCase("")
							|| notificationPackagename.equalsIgnoreCase("null"))) {

						LOG(TAG, ">>>>>>++++++notificationPackagename != null>>>>>>");

						// An app that is already installed is launched instead of downloaded. No
						// tracking or reward step runs in that case.
						boolean containinstall = IdolAppUtil.appIsInstalled(IdolApplication.getContext(), notificationPackagename);
						LOG(TAG, ">>>>>>++++++appIsInstalled ==" + containinstall);
						if (containinstall) {
							IdolAppUtil.launchApp(IdolApplication.getContext(), notificationPackagename);
						} else {
							startInitDownloadStateTask(adIdol, notificationId);
						}

					} else {
						LOG(TAG, ">>>>>>++++++notificationPackagename == null>>>>>>");
						startInitDownloadStateTask(adIdol, notificationId);
					}

					// Download-requested analytics. The size is raw MB, not rounded, under the key
					// "ad_cpa_file_length". 10485760 bytes gives "10.0". A null or non-numeric
					// length throws, and the catch skips the report.
					try {
						Map<String, String> params = new HashMap<String, String>();
						params.put("ad_cpa_app_name", adIdol.getAd_cpa_app_name());
						params.put("ad_cpa_package_name", adIdol.getAd_cpa_package_name());
						params.put("ad_cpa_url", adIdol.getAd_cpa_url());

						double ad_cpa_package_size = Double.parseDouble(adIdol.getAd_cpa_file_length()) / (double) (1024 * 1024);

						params.put("ad_cpa_file_length", ad_cpa_package_size + "");

						ReportApi.mtaRequst(params, "idol_ad_cpa_download");
					} catch (Exception e) {
						e.printStackTrace();
					}


				} else {
					LOG(TAG, ">>>>>>++++++adIdol ==null>>>>>>");
				}

			} else {
				LOG(TAG, ">>>>>>++++++bundle == null>>>>>>");
			}
		}


	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Only logs. The base implementation calls onStart, where the intent is handled, and its
		// return value is kept.
		LOG(TAG, ">>>>>++++++onStartCommand>>>>>");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");

		// Exceptions are swallowed, for example when unregisterReceiver gets a receiver that is
		// not registered, so teardown still finishes.
		try {

			if (notificationDownloadAppNewReceiver != null) {
				unregisterReceiver(notificationDownloadAppNewReceiver);
			}
			// Also releases the receiver held by the FileDownloaderNotification singleton.
			FileDownloaderNotification.getInstance().destoryRegisterReceiver();
		} catch (Exception error) {
			error.printStackTrace();
		}

	}

	private void startInitDownloadStateTask(AdIdol adIdol, int notificationId) {
		// Chooses between installing an already complete APK, probing the remote length when none
		// is known, and downloading afresh. The decision uses the MD5-named file path.
		LOG(TAG, ">>>>>>++++++startInitDownloadStateTask>>>>>>");

		int ad_cpa = adIdol.getAd_cpa();
		String fileUrl = adIdol.getAd_cpa_url();
		String notificationTitle = adIdol.getAd_cpa_app_name();
		String notificationUrl = adIdol.getAd_cpa_icon_url();
		String notificationPackagename = adIdol.getAd_cpa_package_name();
		String fileLength = adIdol.getAd_cpa_file_length();
		LOG(TAG, ">>>>>>++++++startInitDownloadStateTask ad_cpa ==" + ad_cpa);
		LOG(TAG, ">>>>>>++++++startInitDownloadStateTask fileUrl ==" + fileUrl);
		LOG(TAG, ">>>>>>++++++startInitDownloadStateTask notificationTitle ==" + notificationTitle);
		LOG(TAG, ">>>>>>++++++startInitDownloadStateTask notificationUrl ==" + notificationUrl);
		LOG(TAG, ">>>>>>++++++startInitDownloadStateTask notificationPackagename ==" + notificationPackagename);
		LOG(TAG, ">>>>>>++++++startInitDownloadStateTask fileLength ==" + fileLength);

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			LOG(TAG, ">>>>>>++++++Environment.getExternalStorageState == Environment.MEDIA_MOUNTED>>>>>>");
			String fileName = FileUtil.getInstance().getStrMD5(fileUrl);
			String fileExtension = ".apk";
			String downloadPath = IdolGlobalConfig.IDOL_EXTENSION_APP_FILE;
			File fullfile = new File(downloadPath, fileName + fileExtension);
			String fullFilePath = fullfile.getAbsolutePath();
			LOG(TAG, ">>>>>>>++++++++====fullFilePath == " + fullFilePath);

			adIdol.setAd_cpa_file_path(fullFilePath);

			if (fullfile.exists()) {

				LOG(TAG, ">>>>>>++++++startInitDownloadStateTask 文件已下载>>>>>>");
				long fileLengthValue = 0;
				if (fileLength != null
						&& !(fileLength.equalsIgnoreCase("")
						|| fileLength.equalsIgnoreCase("null"))) {

					try {
						fileLengthValue = Long.parseLong(fileLength);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

				}

				LOG(TAG, ">>>>>>>++++++++====file.length == " + fullfile.length());
				LOG(TAG, ">>>>>>>++++++++====fileLengthValue == " + fileLengthValue);

				// A known positive length is compared directly. A length of 0 (missing or
				// unparsable) triggers a network probe, and the handler's GET_FILE_LENGTH branch
				// repeats this same decision once the length is known.
				if (fileLengthValue > 0) {
					// For example, expected 5242880 against a file of 5242880 bytes: install.
					// Against 4000000 bytes: delete and download again.
					if (fullfile.length() == fileLengthValue) {
						LOG(TAG, ">>>>>>>++++++++++++++++++++++++====file.length == fileLengthValue>>>>>>");

						if (fullFilePath != null) {
							LOG(TAG, ">>>>>>++++++fullFilePath !=null>>>>>>");
							LOG(TAG, ">>>>>>++++++fullFilePath ==" + fullFilePath);


							if (adIdol != null) {
								String title = adIdol.getAd_cpa_app_name();
								String adCpaDiamond = adIdol.getAd_cpa_diamond();


								if (adCpaDiamond != null
										&& !(adCpaDiamond.equalsIgnoreCase("")
										|| adCpaDiamond.equalsIgnoreCase("null"))) {


									int diamondValue = Integer.parseInt(adCpaDiamond);

									LOG(TAG, ">>>>>>++++++diamondValue ==" + diamondValue);

									//提示安装后可获得钻石
									if (diamondValue > 0) {
										Message messagediamond = Message.obtain();
										messagediamond.what = CPA_SERVICE_DIAMOND_MSG;
										Bundle bundlediamond = new Bundle();
										bundlediamond.putString("description", "安装并打开" + title + "即可获得" + diamondValue + "钻石( 每个APP只能获得一次奖励 )");
										messagediamond.setData(bundlediamond);
										handler.sendMessage(messagediamond);
									}

								}

							}

							String[] trackInstallArr = adIdol.getTrack_install();

							if (trackInstallArr != null
									&& trackInstallArr.length > 0) {

								LOG(TAG, ">>>>>>++++++track_install.length ==" + trackInstallArr.length);

								for (int i = 0; i < trackInstallArr.length; i++) {
									LOG(TAG, ">>>>>>++++++track_install ==" + trackInstallArr[i]);
									startInitIdolAdTrackDataTask(trackInstallArr[i], adIdol);
								}


							}

							// The file is complete, so installation starts with no network
							// transfer.
							toInstallApp(fullFilePath);


							// Install analytics, built the same way as the handler's install
							// branches.
							try {
								Map<String, String> params = new HashMap<String, String>();
								params.put("ad_cpa_app_name",adIdol.getAd_cpa_app_name());
								params.put("ad_cpa_package_name",adIdol.getAd_cpa_package_name());
								params.put("ad_cpa_url",adIdol.getAd_cpa_url());


								double ad_cpa_package_size = 0;
								if (adIdol != null
										&& adIdol.getAd_cpa_file_length() != null
										&& !(adIdol.getAd_cpa_file_length().equalsIgnoreCase("")
										|| adIdol.getAd_cpa_file_length().equalsIgnoreCase("null"))) {

									ad_cpa_package_size = Double.parseDouble(adIdol.getAd_cpa_file_length())/(double)( 1024 * 1024);

									LOG(TAG, ">>>>>>++++++ad_cpa_package_size==" + ad_cpa_package_size);

									DecimalFormat decimalFormat=new DecimalFormat( "#.00");
									String ad_cpa_package_size_str = decimalFormat.format(ad_cpa_package_size);

									LOG(TAG, ">>>>>>++++++ad_cpa_package_size_str==" + ad_cpa_package_size_str);

									if (ad_cpa_package_size_str != null
											&& !(ad_cpa_package_size_str.equalsIgnoreCase("")
											|| ad_cpa_package_size_str.equalsIgnoreCase("null"))) {
										ad_cpa_package_size = Double.parseDouble(ad_cpa_package_size_str);
									}
								}
								if(ad_cpa_package_size > 0){
									params.put("ad_cpa_package_size",ad_cpa_package_size+"");
								}else{
									params.put("ad_cpa_package_size","0");
								}


								ReportApi.mtaRequst(params,"idol_ad_cpa_install");
							}catch (Exception error){
								error.printStackTrace();
								LOG(TAG, ">>>>>>++++++++++++++++++error==" + error.toString());
								Intent intent=new Intent();
								intent.setAction("finish_main_wel_activity_and_jump");
								IdolApplication.getContext().sendBroadcast(intent);
								Intent intentAdLayerFinish=new Intent();
								intentAdLayerFinish.setAction("activity_idol_mainadlayer_finish");
								IdolApplication.getContext().sendBroadcast(intentAdLayerFinish);
							}





						} else {
							LOG(TAG, ">>>>>>++++++fullFilePath ==null>>>>>>");

							fullfile.delete();
							startInitDownloadcpaUrlTask(adIdol, notificationId);

							Message message = Message.obtain();
							message.what = CPA_DOWNLOAD_TIP;
							Bundle bundle = new Bundle();
							bundle.putString("description", "正在下载 , 请稍后...");
							message.setData(bundle);
							handler.sendMessage(message);
						}


					} else {
						LOG(TAG, ">>>>>>>++++++++++++++++++++++++====file.length != fileLengthValue>>>>>>");

						// Mismatch: the partial file is removed before
						// startInitDownloadcpaUrlTask, because the detail step expects to write a
						// fresh file.
						fullfile.delete();
						startInitDownloadcpaUrlTask(adIdol, notificationId);

						Message message = Message.obtain();
						message.what = CPA_DOWNLOAD_TIP;
						Bundle bundle = new Bundle();
						bundle.putString("description", "正在下载 , 请稍后...");
						message.setData(bundle);
						handler.sendMessage(message);

					}

				} else {
					// No expected length yet. getFileLength asks the server for Content-Length and
					// hands the result back through the handler.
					getFileLength(adIdol, notificationId, GET_FILE_LENGTH);
				}


			} else {
				LOG(TAG, ">>>>>>++++++startInitDownloadStateTask 文件没有下载>>>>>>");


				// delete() on a file that does not exist has no effect. Download and toast follow.
				fullfile.delete();
				startInitDownloadcpaUrlTask(adIdol, notificationId);

				Message message = Message.obtain();
				message.what = CPA_DOWNLOAD_TIP;
				Bundle bundle = new Bundle();
				bundle.putString("description", "正在下载 , 请稍后...");
				message.setData(bundle);
				handler.sendMessage(message);


			}

		} else {
			// Without mounted external storage nothing is downloaded and the user gets no message.
			LOG(TAG, ">>>>>>++++++Environment.getExternalStorageState != Environment.MEDIA_MOUNTED>>>>>>");
		}
	}


	private void initUpIdolAdCpaInstallDone(final AdIdol adIdol) {

		// Waits 30 s, then checks the installed-application list for the ad's package. The
		// install_done report is sent only if the package is found.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				PackageManager pckMan = IdolApplication.getContext().getPackageManager();
				List<ApplicationInfo> packageInfos = pckMan.getInstalledApplications(0);
				boolean isIntall = false;
				// Exact, case-sensitive comparison of package names across every installed
				// application.
				for (ApplicationInfo packageInfo : packageInfos) {
					if (packageInfo.packageName.equals(adIdol.getAd_cpa_package_name())) {
						isIntall = true;
					}
				}
				if (isIntall) {
					try {
						Map<String, String> params = new HashMap<String, String>();
						params.put("ad_cpa_app_name",adIdol.getAd_cpa_app_name());
						params.put("ad_cpa_package_name",adIdol.getAd_cpa_package_name());
						params.put("ad_cpa_url",adIdol.getAd_cpa_url());
						double ad_cpa_package_size = 0;
						if (adIdol != null
								&& adIdol.getAd_cpa_file_length() != null
								&& !(adIdol.getAd_cpa_file_length().equalsIgnoreCase("")
								|| adIdol.getAd_cpa_file_length().equalsIgnoreCase("null"))) {

							// Same MB rounding as the other reports: 15728640 bytes gives 15.0,
							// formatted "15.00" and sent as "15.0".
							ad_cpa_package_size = Double.parseDouble(adIdol.getAd_cpa_file_length())/(double)( 1024 * 1024);
							LOG(TAG, ">>>>>>++++++ad_cpa_package_size==" + ad_cpa_package_size);
							DecimalFormat decimalFormat=new DecimalFormat( "#.00");
							String ad_cpa_package_size_str = decimalFormat.format(ad_cpa_package_size);
							LOG(TAG, ">>>>>>++++++ad_cpa_package_size_str==" + ad_cpa_package_size_str);
							if (ad_cpa_package_size_str != null
									&& !(ad_cpa_package_size_str.equalsIgnoreCase("")
									|| ad_cpa_package_size_str.equalsIgnoreCase("null"))) {
								ad_cpa_package_size = Double.parseDouble(ad_cpa_package_size_str);
							}
						}
						if(ad_cpa_package_size > 0){
							params.put("ad_cpa_package_size",ad_cpa_package_size+"");
						}else{
							params.put("ad_cpa_package_size","0");
						}
						ReportApi.mtaRequst(params,"idol_ad_cpa_install_done");
					}catch (Exception e){
						e.printStackTrace();
					}

				}


			}
		}, 30000);


	}


	private void startInitDownloadcpaUrlTask(AdIdol adIdol, int notificationId) {
		// Starts at most one download per ad. Downloads start at once only on Wi-Fi. On other
		// networks only a paused-state notification is shown.
		LOG(TAG, ">>>>>>>>=====startInitDownloadcpaUrlTask>>>>>>");
		int ad_cpa = adIdol.getAd_cpa();
		String fileUrl = adIdol.getAd_cpa_url();
		String notificationTitle = adIdol.getAd_cpa_app_name();
		String notificationUrl = adIdol.getAd_cpa_icon_url();
		String notificationPackagename = adIdol.getAd_cpa_package_name();
		String fileLength = adIdol.getAd_cpa_file_length();
		String diamond = adIdol.getAd_cpa_diamond();
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask ad_cpa ==" + ad_cpa);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask fileUrl ==" + fileUrl);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask notificationTitle ==" + notificationTitle);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask notificationUrl ==" + notificationUrl);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask notificationPackagename ==" + notificationPackagename);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask fileLength ==" + fileLength);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask diamond ==" + diamond);

		// FileDownloaderNotification decides from the AdIdol whether a task for this ad already
		// exists. If it does, this call does nothing.
		boolean containdownloadTask = FileDownloaderNotification.getInstance().containDownloadTask(adIdol);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask containdownloadTask ==" + containdownloadTask);

		if (!containdownloadTask) {
			LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask !containdownloadTask>>>>>>");
			// No connectivity: nothing is shown and no download starts.
			if (IdolUtil.checkNet(IdolApplication.getContext())) {

				LOG(TAG, ">>>>>>++++++IdolUtil.checkNet normal>>>>>>");
				if (NetworkUtil.isWifiActive(IdolApplication.getContext())) {
					LOG(TAG, ">>>>>>>>=====startInitDownloadcpaUrlTask 当前为wifi网络环境>>>>>>");
					// State 0 shows "downloading (0%)" before any bytes arrive. The icon is not
					// loaded yet, so the bitmap is null.
					sendNotificationDownloadstate(IdolApplication.getContext(), notificationId, 0,
							adIdol, null, notificationUrl, notificationTitle,0);

					startInitDownloadcpaUrlDetailTask(adIdol, notificationId);

					// Posted through the handler as a toast telling the user the download has
					// begun and installation will follow.
					Message message = Message.obtain();
					message.what = CPA_SERVICE_DIAMOND_MSG;
					Bundle bundle = new Bundle();
					bundle.putString("description", "正在下载，稍后安装...");
					message.setData(bundle);
					handler.sendMessage(message);

				} else {
					LOG(TAG, ">>>>>>>>=====startInitDownloadcpaUrlTask 当前非wifi网络环境>>>>>>");

					// State 1 shows the paused text with 0%. No transfer starts on this path.
					sendNotificationDownloadstate(IdolApplication.getContext(), notificationId, 1,
							adIdol, null, notificationUrl, notificationTitle,0);

				}

			} else {
				LOG(TAG, ">>>>>>++++++IdolUtil.checkNet error>>>>>>");
			}
		} else {

			LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask containdownloadTask>>>>>>");

		}


	}

	private void startInitDownloadcpaUrlDetailTask(final AdIdol adIdol, final int notificationId) {
		// The icon is fetched first so the notification can show it. The APK download then starts
		// from the icon callback, or straight away when no icon URL exists.
		LOG(TAG, ">>>>>>>>=====startInitDownloadcpaUrlDetailTask>>>>>>");

		int ad_cpa = adIdol.getAd_cpa();
		final String fileUrl = adIdol.getAd_cpa_url();
		final String notificationTitle = adIdol.getAd_cpa_app_name();
		final String notificationUrl = adIdol.getAd_cpa_icon_url();
		final String notificationPackagename = adIdol.getAd_cpa_package_name();
		final String fileLength = adIdol.getAd_cpa_file_length();

		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask ad_cpa ==" + ad_cpa);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask fileUrl ==" + fileUrl);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask notificationTitle ==" + notificationTitle);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask notificationUrl ==" + notificationUrl);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask notificationPackagename ==" + notificationPackagename);
		LOG(TAG, ">>>>>>++++++startInitDownloadcpaUrlTask fileLength ==" + fileLength);


		// A blank or "null" icon URL skips the icon download and starts the APK download with a
		// null bitmap.
		if (notificationUrl != null
				&& !(notificationUrl.equalsIgnoreCase("")
				|| notificationUrl.equalsIgnoreCase("null"))) {
			LOG(TAG, ">>>>>>++++++notificationUrl != null>>>>>>");

			// The icon is saved as MD5(iconUrl).jpg under APP_PROMOTE_URL_PATH, so one icon URL
			// always maps to one file.
			FileDownloader.getInstance().downloadFile(notificationUrl, FileUtil.getInstance().getStrMD5(notificationUrl), ".jpg", IdolGlobalConfig.APP_PROMOTE_URL_PATH, new FileDownloaderInterface() {
				@Override
				public void downloadStart() {

					LOG(TAG, ">>>>++++++FileDownloader downloadStart==>>>>");

				}

				@Override
				public void downloadProgressUpdate(int downloadProgress) {

					LOG(TAG, ">>>>++++++FileDownloader downloadProgressUpdate downloadProgress==" + downloadProgress);

				}

				@Override
				public void downloadFinish(final String filePath, final String downloadUrl) {

					LOG(TAG, ">>>>++++++FileDownloader downloadFinish==>>>>");
					LOG(TAG, ">>>>++++++FileDownloader downloadFinish filePath==" + filePath);
					LOG(TAG, ">>>>++++++FileDownloader downloadFinish downloadUrl==" + downloadUrl);

					// The bitmap is loaded on a new thread, and startInitDownloadTask is called
					// from that thread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							if (filePath != null
									&& !(filePath.equalsIgnoreCase("") || filePath.equalsIgnoreCase("null"))) {

								LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");
								ImageManager imageManager = IdolApplication.getImageLoader();
								// A cache hit reuses the decoded bitmap. A miss decodes a
								// thumbnail through ThumbnailUtil and stores it under the file
								// path.
								if (imageManager.contains(filePath)) {
									LOG(TAG, ">>>>>>++++++已缓存filePath>>>>>>");
									LOG(TAG, ">>>>>>++++++filePath ==" + filePath);
									Bitmap largebitmap = imageManager.get(filePath);
									startInitDownloadTask(notificationId, 0, adIdol, largebitmap, notificationUrl, notificationTitle, fileUrl, fileLength);


								} else {
									LOG(TAG, ">>>>>>++++++没有缓存filePath>>>>>>");
									LOG(TAG, ">>>>>>++++++filePath ==" + filePath);
									Bitmap largebitmap = ThumbnailUtil.getInstance().getThumbnail(filePath, -1, 640 * 1440);
									imageManager.put(filePath, largebitmap);
									startInitDownloadTask(notificationId, 0, adIdol, largebitmap, notificationUrl, notificationTitle, fileUrl, fileLength);

								}

							} else {
								// With no icon file path, the APK download is not started from
								// this callback.
								LOG(TAG, ">>>>>>++++++fullPosterPath ==null>>>>>>");
							}
						}
					}).start();

				}

				// When the icon download fails, only the URL is logged and the APK download does
				// not start from here.
				@Override
				public void downloadFail(String downloadUrl) {
					LOG(TAG, ">>>>downloadStart==downloadUrl>>>>" + downloadUrl);

				}
			});


		} else {
			LOG(TAG, ">>>>>>++++++notificationUrl == null>>>>>>");

			startInitDownloadTask(notificationId, 0, adIdol, null, notificationUrl, notificationTitle, fileUrl, fileLength);


		}


	}

	private void startInitDownloadTask(int notificationId, int notificationstate, final AdIdol adIdol,
	                                   Bitmap bitmap, String notificationUrl, String notificationTitle, String fileUrl, String fileLength) {
		// Rebuilds the MD5-named APK path and hands it to startInitDownloadDetailTask. The
		// existing path is passed only when the file exists, so the detail step deletes it first.
		LOG(TAG, ">>>>>>++++++startInitDownloadTask notificationId ==" + notificationId);
		LOG(TAG, ">>>>>>++++++startInitDownloadTask notificationstate ==" + notificationstate);
		LOG(TAG, ">>>>>>++++++startInitDownloadTask adIdol ==" + adIdol);
		LOG(TAG, ">>>>>>++++++startInitDownloadTask bitmap ==" + bitmap);
		LOG(TAG, ">>>>>>++++++startInitDownloadTask notificationUrl ==" + notificationUrl);
		LOG(TAG, ">>>>>>++++++startInitDownloadTask notificationTitle ==" + notificationTitle);
		LOG(TAG, ">>>>>>++++++startInitDownloadTask fileUrl ==" + fileUrl);
		LOG(TAG, ">>>>>>++++++startInitDownloadTask fileLength ==" + fileLength);

		// A blank or "null" APK URL ends the flow with only a log line.
		if (fileUrl != null
				&& !(fileUrl.equalsIgnoreCase("")
				|| fileUrl.equalsIgnoreCase("null"))) {

			LOG(TAG, ">>>>>>++++++fileUrl !=null>>>>>>");

			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				LOG(TAG, ">>>>>>++++++Environment.getExternalStorageState ==Environment.MEDIA_MOUNTED>>>>>>");

				String fileName = FileUtil.getInstance().getStrMD5(fileUrl);
				String fileExtension = ".apk";
				String downloadPath = IdolGlobalConfig.IDOL_EXTENSION_APP_FILE;
				File fullfile = new File(downloadPath, fileName + fileExtension);
				String fullFilePath = fullfile.getAbsolutePath();
				LOG(TAG, ">>>>>>>++++++++====fullFilePath == " + fullFilePath);

				// The path is recorded on the AdIdol before the transfer, so progress and finish
				// callbacks refer to the same file.
				adIdol.setAd_cpa_file_path(fullFilePath);

				if (fullfile.exists()) {

					LOG(TAG, ">>>>>>++++++startInitDownloadTask 文件已下载>>>>>>");
					long fileLengthValue = 0;
					if (fileLength != null
							&& !(fileLength.equalsIgnoreCase("")
							|| fileLength.equalsIgnoreCase("null"))) {

						try {
							fileLengthValue = Long.parseLong(fileLength);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

					}

					LOG(TAG, ">>>>>>>++++++++====file.length == " + fullfile.length());
					LOG(TAG, ">>>>>>>++++++++====fileLengthValue == " + fileLengthValue);

					// Passing fullFilePath asks the detail step to delete the old file before
					// writing the new one.
					startInitDownloadDetailTask(notificationId, bitmap, notificationstate, adIdol, notificationUrl, notificationTitle, fileLength, fullFilePath, fileUrl, fileName, fileExtension, downloadPath);

				} else {
					LOG(TAG, ">>>>>>++++++startInitDownloadTask 文件没有下载>>>>>>");

					// null tells the detail step there is nothing to delete.
					startInitDownloadDetailTask(notificationId, bitmap, notificationstate, adIdol, notificationUrl, notificationTitle, fileLength, null, fileUrl, fileName, fileExtension, downloadPath);


				}


			} else {
				LOG(TAG, ">>>>>>++++++Environment.getExternalStorageState !=Environment.MEDIA_MOUNTED>>>>>>");
			}


		} else {
			LOG(TAG, ">>>>>>++++++fileUrl ==null>>>>>>");
		}


	}

	private void startInitDownloadDetailTask(int notificationId, Bitmap bitmap,
	                                         int notificationstate, final AdIdol adIdol,
	                                         final String notificationUrl,
	                                         final String notificationTitle, final String fileLength,
	                                         final String fullFilePath,
	                                         final String fileUrl, final String fileName,
	                                         final String fileExtension,
	                                         final String downloadPath) {

		// Clears any old file, shows the 0% notification with the icon, schedules the
		// welcome-screen close, and starts the transfer. The transfer's callbacks drive progress,
		// verification and install.
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask>>>>>>");

		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask notificationId ==" + notificationId);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask bitmap ==" + bitmap);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask notificationstate ==" + notificationstate);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask adIdol ==" + adIdol);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask notificationUrl ==" + notificationUrl);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask notificationTitle ==" + notificationTitle);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask fileLength ==" + fileLength);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask fullFilePath ==" + fullFilePath);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask fileUrl ==" + fileUrl);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask fileName ==" + fileName);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask fileExtension ==" + fileExtension);
		LOG(TAG, ">>>>>>++++++++++++++++++++++++startInitDownloadDetailTask downloadPath ==" + downloadPath);

		// The old APK is removed first so the new transfer starts with an empty target.
		if (fullFilePath != null) {
			LOG(TAG, ">>>>>>++++++fullFilePath !=null>>>>>>");
			File filetemp = new File(fullFilePath);
			com.ixrivex.android.framework.core.utils.FileUtil.deleteFileUnderDir(filetemp);
		} else {
			LOG(TAG, ">>>>>>++++++fullFilePath ==null>>>>>>");
		}


		sendNotificationDownloadstate(IdolApplication.getContext(), notificationId, 0,
				adIdol, bitmap, notificationUrl, notificationTitle, 0);

		// The welcome screen and ad layer close 3 s after the download starts, whether or not it
		// is still running.
		handler.sendEmptyMessageDelayed(MAIN_WEL_FINISH_DELAY, MAIN_WEL_FINISH_DELAY_TIME);


		// FileDownloaderNotification runs the transfer and reports through the callbacks below. It
		// receives the expected length as a string, which may be empty or null.
		FileDownloaderNotification.getInstance().downloadFile(notificationId, adIdol, fileLength, fileUrl, fileName, fileExtension, downloadPath, new FileDownloaderNotificationInterface() {


			// Reports the download-start event. A failure while building or sending it closes the
			// welcome screen and the ad layer instead.
			@Override
			public void downloadStart(int notificationId) {
				LOG(TAG, ">>>>>>++++++downloadStart notificationId==>>>>" + notificationId);

				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("ad_cpa_app_name", adIdol.getAd_cpa_app_name());
					params.put("ad_cpa_package_name", adIdol.getAd_cpa_package_name());
					params.put("ad_cpa_url", adIdol.getAd_cpa_url());

					double ad_cpa_package_size = 0;
					if (adIdol != null
							&& adIdol.getAd_cpa_file_length() != null
							&& !(adIdol.getAd_cpa_file_length().equalsIgnoreCase("")
							|| adIdol.getAd_cpa_file_length().equalsIgnoreCase("null"))) {

						ad_cpa_package_size = Double.parseDouble(adIdol.getAd_cpa_file_length())/(double) (1024 * 1024);

						LOG(TAG, ">>>>>>++++++ad_cpa_package_size==" + ad_cpa_package_size);

						DecimalFormat decimalFormat=new DecimalFormat( "#.00");
						String ad_cpa_package_size_str = decimalFormat.format(ad_cpa_package_size);

						LOG(TAG, ">>>>>>++++++ad_cpa_package_size_str==" + ad_cpa_package_size_str);

						if (ad_cpa_package_size_str != null
								&& !(ad_cpa_package_size_str.equalsIgnoreCase("")
								|| ad_cpa_package_size_str.equalsIgnoreCase("null"))) {
							ad_cpa_package_size = Double.parseDouble(ad_cpa_package_size_str);
						}
					}

					if (ad_cpa_package_size > 0) {
						params.put("ad_cpa_package_size", ad_cpa_package_size + "");
					} else {
						params.put("ad_cpa_package_size", "0");
					}

					ReportApi.mtaRequst(params, "idol_ad_cpa_download");
				} catch (Exception error) {
					error.printStackTrace();
					LOG(TAG, ">>>>>>++++++++++++++++++error==" + error.toString());
					Intent intent = new Intent();
					intent.setAction("finish_main_wel_activity_and_jump");
					IdolApplication.getContext().sendBroadcast(intent);
					Intent intentAdLayerFinish=new Intent();
					intentAdLayerFinish.setAction("activity_idol_mainadlayer_finish");
					IdolApplication.getContext().sendBroadcast(intentAdLayerFinish);
				}


			}

			// Normal ticks redraw the notification with the percentage. A cancelled transfer
			// removes the notification and deletes the partial file.
			@Override
			public void downloadProgressUpdate(int notificationId, int downloadProgress, final String fullFilePath, String downloadUrl, final AdIdol adIdol, boolean cancel) {
				LOG(TAG, ">>>>>>++++++downloadProgressUpdate notificationId==>>>>" + notificationId);
				LOG(TAG, ">>>>>>++++++downloadProgressUpdate downloadProgress==>>>>" + downloadProgress);
				LOG(TAG, ">>>>>>++++++downloadProgressUpdate downloadUrl==>>>>" + downloadUrl);
				LOG(TAG, ">>>>>>++++++downloadProgressUpdate adIdol==>>>>" + adIdol);
				LOG(TAG, ">>>>>>++++++downloadProgressUpdate cancel==>>>>" + cancel);
				if(!cancel){
					// Values above 100 are ignored, so the notification never shows more than
					// 100%.
					if (downloadProgress <= 100) {
						sendNotificationDownloadstate(IdolApplication.getContext(), notificationId, 0,
								adIdol, bitmap, notificationUrl, notificationTitle, downloadProgress);
					}
				}else{

					NotificationManager notificationManager = (NotificationManager) IdolApplication.getContext().getSystemService(NOTIFICATION_SERVICE);
					notificationManager.cancel(notificationId);

					if(fullFilePath != null){
						LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");
						File filetemp = new File(fullFilePath);
						com.ixrivex.android.framework.core.utils.FileUtil.deleteFileUnderDir(filetemp);
					}else{
						LOG(TAG, ">>>>>>++++++filePath ==null>>>>>>");
					}
				}

			}

			// A finished, not-cancelled transfer records its path and notification id, marks the
			// notification done, fires completion tracking, saves the ad into both persisted
			// lists, and then checks the file before installing.
			@Override
			public void downloadFinish(int notificationId, final String fileLength, final String filePath, final String downloadUrl, final AdIdol adIdol, boolean cancel) {

				LOG(TAG, ">>>>>>++++++downloadFinish notificationId==>>>>" + notificationId);
				LOG(TAG, ">>>>>>++++++downloadFinish filePath==>>>>" + filePath);
				LOG(TAG, ">>>>>>++++++downloadFinish downloadUrl==>>>>" + downloadUrl);
				LOG(TAG, ">>>>>>++++++downloadFinish adIdol==>>>>" + adIdol);
				LOG(TAG, ">>>>>>++++++downloadFinish cancel==>>>>" + cancel);
				if(!cancel){
					LOG(TAG, ">>>>>>++++++downloadFinish 没有取消下载 , 继续执行安装操作==>>>>");
					if (adIdol != null) {
						// The stored path and notification id let the receiver and the
						// package-added handler find the file and cancel the right notification
						// later.
						adIdol.setAd_cpa_file_path(filePath);
						adIdol.setAd_cpa_notification_id(notificationId);

						// State 3 hides the percentage line and shows the done text. The progress
						// value 100 is passed but not displayed in this state.
						sendNotificationDownloadstate(IdolApplication.getContext(), notificationId, 3,
								adIdol, bitmap, notificationUrl, notificationTitle,100);

						// Each download-complete tracking URL is sent on its own thread.
						String[] trackDownloadCompleteArr = adIdol.getTrack_download_complete();

						if (trackDownloadCompleteArr != null
								&& trackDownloadCompleteArr.length > 0) {

							LOG(TAG, ">>>>>>++++++track_download_complete.length ==" + trackDownloadCompleteArr.length);

							for (int i = 0; i < trackDownloadCompleteArr.length; i++) {
								LOG(TAG, ">>>>>>++++++track_download_complete ==" + trackDownloadCompleteArr[i]);
								startInitIdolAdTrackDataTask(trackDownloadCompleteArr[i], adIdol);
							}


						}


						try {

							Map<String, String> params = new HashMap<String, String>();
							params.put("ad_cpa_app_name",adIdol.getAd_cpa_app_name());
							params.put("ad_cpa_package_name",adIdol.getAd_cpa_package_name());
							params.put("ad_cpa_url",adIdol.getAd_cpa_url());

							double ad_cpa_package_size = 0;
							if (adIdol != null
									&& adIdol.getAd_cpa_file_length() != null
									&& !(adIdol.getAd_cpa_file_length().equalsIgnoreCase("")
									|| adIdol.getAd_cpa_file_length().equalsIgnoreCase("null"))) {


								ad_cpa_package_size = Double.parseDouble(adIdol.getAd_cpa_file_length())/(double) (1024 * 1024);

								LOG(TAG, ">>>>>>++++++ad_cpa_package_size==" + ad_cpa_package_size);

								DecimalFormat decimalFormat=new DecimalFormat( "#.00");
								String ad_cpa_package_size_str = decimalFormat.format(ad_cpa_package_size);

								LOG(TAG, ">>>>>>++++++ad_cpa_package_size_str==" + ad_cpa_package_size_str);

								if (ad_cpa_package_size_str != null
										&& !(ad_cpa_package_size_str.equalsIgnoreCase("")
										|| ad_cpa_package_size_str.equalsIgnoreCase("null"))) {
									ad_cpa_package_size = Double.parseDouble(ad_cpa_package_size_str);
								}
							}

							if(ad_cpa_package_size > 0){
								params.put("ad_cpa_package_size",ad_cpa_package_size+"");
							}else{
								params.put("ad_cpa_package_size","0");
							}

							// Download-finished analytics event, sent before the file-length check
							// below.
							ReportApi.mtaRequst(params,"idol_ad_cpa_download_done");

						}catch (Exception error){
							error.printStackTrace();
							LOG(TAG, ">>>>>>++++++++++++++++++error==" + error.toString());
							Intent intent=new Intent();
							intent.setAction("finish_main_wel_activity_and_jump");
							IdolApplication.getContext().sendBroadcast(intent);
							Intent intentAdLayerFinish=new Intent();
							intentAdLayerFinish.setAction("activity_idol_mainadlayer_finish");
							IdolApplication.getContext().sendBroadcast(intentAdLayerFinish);
						}


					}


					// Monitoring list read by DownloadcpaMonitoringTask. Once the app is seen in
					// the foreground, its reward is requested and it leaves this list.
					ArrayList<AdIdol> adIdolcpaItemArrayList = AdIdolcpaListParamSharedPreference.getInstance().getAdIdolcpaItemArrayList(IdolApplication.getContext());
					// Duplicates are matched by package name, ignoring case: with
					// "com.example.app" already stored, a finished "COM.EXAMPLE.APP" is not added
					// again.
					boolean adIdolcpaDuplicate = false;
					if (adIdolcpaItemArrayList != null
							&& adIdolcpaItemArrayList.size() > 0) {
						LOG(TAG, ">>>>>>++++++adIdolcpaItemArrayList != null==>>>>");

						for (int i = 0; i < adIdolcpaItemArrayList.size(); i++) {
							AdIdol adIdolItem = adIdolcpaItemArrayList.get(i);
							if (adIdolItem != null
									&& adIdolItem.getAd_cpa_package_name() != null
									&& adIdol != null
									&& adIdol.getAd_cpa_package_name() != null
									&& adIdolItem.getAd_cpa_package_name().equalsIgnoreCase(adIdol.getAd_cpa_package_name())) {
								adIdolcpaDuplicate = true;
							}
						}


					}

					if (!adIdolcpaDuplicate) {

						if (adIdolcpaItemArrayList != null
								&& adIdolcpaItemArrayList.size() > 0) {

							adIdolcpaItemArrayList.add(adIdol);

						} else {
							adIdolcpaItemArrayList = new ArrayList<AdIdol>();
							adIdolcpaItemArrayList.add(adIdol);
						}


					}
					// The list is written back even when nothing was added, which persists the
					// list as read.
					AdIdolcpaListParamSharedPreference.getInstance().setAdIdolcpaItemArrayList(IdolApplication.getContext(), adIdolcpaItemArrayList);


					// Install list read by the ACTION_PACKAGE_ADDED branch of the receiver to send
					// install-complete tracking for the matching package.
					ArrayList<AdIdol> adIdolcpaInstallItemArrayList = AdIdolcpaListParamSharedPreference.getInstance().getAdIdolcpaInstallItemArrayList(IdolApplication.getContext());
					boolean adIdolcpaInstallDuplicate = false;
					if (adIdolcpaInstallItemArrayList != null
							&& adIdolcpaInstallItemArrayList.size() > 0) {
						LOG(TAG, ">>>>>>++++++adIdolcpaInstallItemArrayList != null==>>>>");

						for (int i = 0; i < adIdolcpaInstallItemArrayList.size(); i++) {
							AdIdol adIdolItem = adIdolcpaInstallItemArrayList.get(i);
							if (adIdolItem != null
									&& adIdolItem.getAd_cpa_package_name() != null
									&& adIdol != null
									&& adIdol.getAd_cpa_package_name() != null
									&& adIdolItem.getAd_cpa_package_name().equalsIgnoreCase(adIdol.getAd_cpa_package_name())) {
								adIdolcpaInstallDuplicate = true;
							}
						}


					}

					// Same case-insensitive check as above, so each package appears at most once
					// in the install list after this step.
					if (!adIdolcpaInstallDuplicate) {

						if (adIdolcpaInstallItemArrayList != null
								&& adIdolcpaInstallItemArrayList.size() > 0) {
							adIdolcpaInstallItemArrayList.add(adIdol);
						} else {
							adIdolcpaInstallItemArrayList = new ArrayList<AdIdol>();
							adIdolcpaInstallItemArrayList.add(adIdol);
						}


					}
					LOG(TAG, " CPAadIdol ="+adIdol);
					AdIdolcpaListParamSharedPreference.getInstance().setAdIdolcpaInstallItemArrayList(IdolApplication.getContext(), adIdolcpaInstallItemArrayList);


					// Verifies the finished file against the expected length before installing.
					if (filePath != null
							&& !(filePath.equalsIgnoreCase("") || filePath.equalsIgnoreCase("null"))) {

						LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");


						File file = new File(filePath);

						if (file.exists()) {
							LOG(TAG, ">>>>>>++++++startInitDownloadDetailTask 文件已下载>>>>>>");
							long fileLengthValue = 0;
							if (fileLength != null
									&& !(fileLength.equalsIgnoreCase("")
									|| fileLength.equalsIgnoreCase("null"))) {

								try {
									fileLengthValue = Long.parseLong(fileLength);
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}

							}

							LOG(TAG, ">>>>>>>++++++++====file.length == " + file.length());
							LOG(TAG, ">>>>>>>++++++++====fileLengthValue == " + fileLengthValue);

							// A known length is compared here. An unknown length (0) is probed
							// with GET_FILE_LENGTH_ONFINISH, and the handler's verify-only branch
							// makes the decision.
							if (fileLengthValue > 0) {
								// For example, expected 8388608 with a file of 8388608 bytes:
								// install. Any other size: the notification is cancelled and the
								// file removed.
								if (file.length() == fileLengthValue) {
									LOG(TAG, ">>>>>>>++++++++++++++++++++++++====file.length == fileLengthValue>>>>>>");

									if (adIdol != null) {
										String title = adIdol.getAd_cpa_app_name();
										String adCpaDiamond = adIdol.getAd_cpa_diamond();


										if (adCpaDiamond != null
												&& !(adCpaDiamond.equalsIgnoreCase("")
												|| adCpaDiamond.equalsIgnoreCase("null"))) {


											int diamondValue = Integer.parseInt(adCpaDiamond);

											LOG(TAG, ">>>>>>++++++diamondValue ==" + diamondValue);

											//提示安装后可获得钻石
											if (diamondValue > 0) {
												Message messagediamond = Message.obtain();
												messagediamond.what = CPA_SERVICE_DIAMOND_MSG;
												Bundle bundlediamond = new Bundle();
												bundlediamond.putString("description", "安装并打开" + title + "即可获得" + diamondValue + "钻石( 每个APP只能获得一次奖励 )");
												messagediamond.setData(bundlediamond);
												handler.sendMessage(messagediamond);
											}

										}

									}

									String[] trackInstallArr = adIdol.getTrack_install();

									if (trackInstallArr != null
											&& trackInstallArr.length > 0) {

										LOG(TAG, ">>>>>>++++++track_install.length ==" + trackInstallArr.length);

										for (int i = 0; i < trackInstallArr.length; i++) {
											LOG(TAG, ">>>>>>++++++track_install ==" + trackInstallArr[i]);
											startInitIdolAdTrackDataTask(trackInstallArr[i], adIdol);
										}


									}


									// The download is complete and verified, so the install flow
									// runs: flag, toast, close broadcasts, then the installer
									// after 2 s.
									toInstallApp(filePath);

									try {


										Map<String, String> params = new HashMap<String, String>();
										params.put("ad_cpa_app_name",adIdol.getAd_cpa_app_name());
										params.put("ad_cpa_package_name",adIdol.getAd_cpa_package_name());
										params.put("ad_cpa_url",adIdol.getAd_cpa_url());


										double ad_cpa_package_size = 0;
										if (adIdol != null
												&& adIdol.getAd_cpa_file_length() != null
												&& !(adIdol.getAd_cpa_file_length().equalsIgnoreCase("")
												|| adIdol.getAd_cpa_file_length().equalsIgnoreCase("null"))) {

											ad_cpa_package_size = Double.parseDouble(adIdol.getAd_cpa_file_length())/(double)( 1024 * 1024);

											DecimalFormat decimalFormat=new DecimalFormat( "#.00");
											String ad_cpa_package_size_str = decimalFormat.format(ad_cpa_package_size);

											if (ad_cpa_package_size_str != null
													&& !(ad_cpa_package_size_str.equalsIgnoreCase("")
													|| ad_cpa_package_size_str.equalsIgnoreCase("null"))) {
												ad_cpa_package_size = Double.parseDouble(ad_cpa_package_size_str);
											}
										}
										if(ad_cpa_package_size > 0){
											params.put("ad_cpa_package_size",ad_cpa_package_size+"");
										}else{
											params.put("ad_cpa_package_size","0");
										}

										ReportApi.mtaRequst(params,"idol_ad_cpa_install");
									}catch (Exception error){
										error.printStackTrace();
										LOG(TAG, ">>>>>>++++++++++++++++++error==" + error.toString());
										Intent intent=new Intent();
										intent.setAction("finish_main_wel_activity_and_jump");
										IdolApplication.getContext().sendBroadcast(intent);
										Intent intentAdLayerFinish=new Intent();
										intentAdLayerFinish.setAction("activity_idol_mainadlayer_finish");
										IdolApplication.getContext().sendBroadcast(intentAdLayerFinish);
									}

								} else {
									LOG(TAG, ">>>>>>>++++++++++++++++++++++++====file.length != fileLengthValue>>>>>>");

									// A size mismatch after a completed transfer counts as a
									// failure. The notification goes away and the file is deleted,
									// with no retry.
									NotificationManager notificationManager = (NotificationManager) IdolApplication.getContext().getSystemService(NOTIFICATION_SERVICE);
									notificationManager.cancel(notificationId);

									if(filePath != null){
										LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");
										File filetemp = new File(filePath);
										com.ixrivex.android.framework.core.utils.FileUtil.deleteFileUnderDir(filetemp);
									}else{
										LOG(TAG, ">>>>>>++++++filePath ==null>>>>>>");
									}

								}
							} else {
								// The expected length is unknown, so the server is asked for it.
								// The handler then installs or deletes.
								getFileLength(adIdol, notificationId, GET_FILE_LENGTH_ONFINISH);
							}
						} else {
							// The callback named a file that is not on disk, so nothing is
							// installed.
							LOG(TAG, ">>>>>>++++++startInitDownloadDetailTask 文件没有下载>>>>>>");

						}


					} else {
						LOG(TAG, ">>>>>>++++++filePath ==null>>>>>>");
					}



				}else{

					// A cancelled transfer is not installed. Its notification is removed and the
					// file deleted.
					LOG(TAG, ">>>>>>++++++downloadFinish 取消下载 , 取消执行安装操作==>>>>");


					NotificationManager notificationManager = (NotificationManager) IdolApplication.getContext().getSystemService(NOTIFICATION_SERVICE);
					notificationManager.cancel(notificationId);

					if(filePath != null){
						LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");
						File filetemp = new File(filePath);
						com.ixrivex.android.framework.core.utils.FileUtil.deleteFileUnderDir(filetemp);
					}else{
						LOG(TAG, ">>>>>>++++++filePath ==null>>>>>>");
					}

				}


			}


		});


	}

	class NotificationDownloadAppNewReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver onReceive>>>>>>>");

			// Install request: the AdIdol from the intent must carry the stored file path and
			// length. The file is checked again before installing.
			if (intent.getAction().equals("cpa_download_new_install")) {
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IdolBroadcastConfig.CPA_DOWNLOAD_NEW_INSTALL>>>>>>>");

				int notificationId = intent.getIntExtra("notificationId", 0);
				// The default state values (3 here, 0 and 4 below) only reach the logs. Branching
				// depends on the action alone.
				int notificationstate = intent.getIntExtra("state", 3);
				AdIdol adIdol = intent.getParcelableExtra("adIdol");
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP notificationId==" + notificationId);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP state==" + notificationstate);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP adIdol==" + adIdol);

				int ad_cpa = adIdol.getAd_cpa();
				String fileUrl = adIdol.getAd_cpa_url();
				String notificationTitle = adIdol.getAd_cpa_app_name();
				String notificationUrl = adIdol.getAd_cpa_icon_url();
				String notificationPackagename = adIdol.getAd_cpa_package_name();
				String fileLength = adIdol.getAd_cpa_file_length();
				String filePath = adIdol.getAd_cpa_file_path();
				int notificationcpaId = adIdol.getAd_cpa_notification_id();
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver ad_cpa ==" + ad_cpa);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver fileUrl ==" + fileUrl);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationTitle ==" + notificationTitle);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationUrl ==" + notificationUrl);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationPackagename ==" + notificationPackagename);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver fileLength ==" + fileLength);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver filePath ==" + filePath);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationcpaId ==" + notificationcpaId);

				if (filePath != null
						&& !(filePath.equalsIgnoreCase("") || filePath.equalsIgnoreCase("null"))) {

					LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");

					File file = new File(filePath);
					if (file.exists()) {
						LOG(TAG, ">>>>>>++++++startInitDownloadDetailTask 文件已下载>>>>>>");
						long fileLengthValue = 0;
						if (fileLength != null
								&& !(fileLength.equalsIgnoreCase("")
								|| fileLength.equalsIgnoreCase("null"))) {

							try {
								fileLengthValue = Long.parseLong(fileLength);
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}

						}

						LOG(TAG, ">>>>>>>++++++++====file.length == " + file.length());
						LOG(TAG, ">>>>>>>++++++++====fileLengthValue == " + fileLengthValue);

						// This branch has no zero check. When the expected length is unknown (0),
						// only a 0-byte file passes: 0 == 0.
						if (file.length() == fileLengthValue) {

							LOG(TAG, ">>>>>>>++++++++====file.length == fileLengthValue，确认文件已下载>>>>>>");

							if (adIdol != null) {
								String title = adIdol.getAd_cpa_app_name();
								String adCpaDiamond = adIdol.getAd_cpa_diamond();


								if (adCpaDiamond != null
										&& !(adCpaDiamond.equalsIgnoreCase("")
										|| adCpaDiamond.equalsIgnoreCase("null"))) {


									int diamondValue = Integer.parseInt(adCpaDiamond);

									LOG(TAG, ">>>>>>++++++diamondValue ==" + diamondValue);

									//提示安装后可获得钻石
									if (diamondValue > 0) {
										Message messagediamond = Message.obtain();
										messagediamond.what = CPA_SERVICE_DIAMOND_MSG;
										Bundle bundlediamond = new Bundle();
										bundlediamond.putString("description", "安装并打开" + title + "即可获得" + diamondValue + "钻石( 每个APP只能获得一次奖励 )");
										messagediamond.setData(bundlediamond);
										handler.sendMessage(messagediamond);
									}

								}

							}

							String[] trackInstallArr = adIdol.getTrack_install();

							if (trackInstallArr != null
									&& trackInstallArr.length > 0) {

								LOG(TAG, ">>>>>>++++++track_install.length ==" + trackInstallArr.length);

								for (int i = 0; i < trackInstallArr.length; i++) {
									LOG(TAG, ">>>>>>++++++track_install ==" + trackInstallArr[i]);
									startInitIdolAdTrackDataTask(trackInstallArr[i], adIdol);
								}


							}


							// The file matches its recorded length, so the same install flow used
							// after a download runs again.
							toInstallApp(filePath);

							try {
								Map<String, String> params = new HashMap<String, String>();
								params.put("ad_cpa_app_name",adIdol.getAd_cpa_app_name());
								params.put("ad_cpa_package_name",adIdol.getAd_cpa_package_name());
								params.put("ad_cpa_url",adIdol.getAd_cpa_url());

								LOG(TAG, ">>>>>>++++++adIdol.getAd_cpa_file_length=="+adIdol.getAd_cpa_file_length());

								double ad_cpa_package_size = 0;
								if (adIdol != null
										&& adIdol.getAd_cpa_file_length() != null
										&& !(adIdol.getAd_cpa_file_length().equalsIgnoreCase("")
										|| adIdol.getAd_cpa_file_length().equalsIgnoreCase("null"))) {

									ad_cpa_package_size = Double.parseDouble(adIdol.getAd_cpa_file_length())/(double)( 1024 * 1024);

									LOG(TAG, ">>>>>>++++++ad_cpa_package_size==" + ad_cpa_package_size);

									DecimalFormat decimalFormat=new DecimalFormat( "#.00");
									String ad_cpa_package_size_str = decimalFormat.format(ad_cpa_package_size);

									LOG(TAG, ">>>>>>++++++ad_cpa_package_size_str==" + ad_cpa_package_size_str);

									if (ad_cpa_package_size_str != null
											&& !(ad_cpa_package_size_str.equalsIgnoreCase("")
											|| ad_cpa_package_size_str.equalsIgnoreCase("null"))) {
										ad_cpa_package_size = Double.parseDouble(ad_cpa_package_size_str);
									}
								}

								LOG(TAG, ">>>>>>++++++ad_cpa_package_size==" + ad_cpa_package_size);

								if(ad_cpa_package_size > 0){
									params.put("ad_cpa_package_size",ad_cpa_package_size+"");
								}else{
									params.put("ad_cpa_package_size","0");
								}

								ReportApi.mtaRequst(params,"idol_ad_cpa_install");
							}catch (Exception error){
								error.printStackTrace();
								LOG(TAG, ">>>>>>++++++++++++++++++error==" + error.toString());
								Intent intent1=new Intent();
								intent1.setAction("finish_main_wel_activity_and_jump");
								IdolApplication.getContext().sendBroadcast(intent1);
								Intent intentAdLayerFinish=new Intent();
								intentAdLayerFinish.setAction("activity_idol_mainadlayer_finish");
								IdolApplication.getContext().sendBroadcast(intentAdLayerFinish);
							}

						} else {

							// Size mismatch: the file is deleted. The notification is not changed
							// here.
							LOG(TAG, ">>>>>>>++++++++====file.length != fileLengthValue，文件下载失败>>>>>>");

							if(filePath != null){
								LOG(TAG, ">>>>>>++++++filePath !=null>>>>>>");
								File filetemp = new File(filePath);
								com.ixrivex.android.framework.core.utils.FileUtil.deleteFileUnderDir(filetemp);
							}else{
								LOG(TAG, ">>>>>>++++++filePath ==null>>>>>>");
							}

						}
					} else {
						LOG(TAG, ">>>>>>++++++startInitDownloadDetailTask 文件没有下载>>>>>>");
					}


				} else {
					LOG(TAG, ">>>>>>++++++filePath ==null>>>>>>");
				}


			} else if (intent.getAction().equals("cpa_download_new")) {
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IdolBroadcastConfig.CPA_DOWNLOAD_NEW>>>>>>>");
				// With no network the request is dropped without feedback.
				if (IdolUtil.checkNet(IdolApplication.getContext())) {

					LOG(TAG, ">>>>>>++++++IdolUtil.checkNet normal>>>>>>");
					int notificationId = intent.getIntExtra("notificationId", 0);
					int notificationstate = intent.getIntExtra("state", 0);
					AdIdol adIdol = intent.getParcelableExtra("adIdol");
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP notificationId==" + notificationId);
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP state==" + notificationstate);
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP adIdol==" + adIdol);

					int ad_cpa = adIdol.getAd_cpa();
					String fileUrl = adIdol.getAd_cpa_url();
					String notificationTitle = adIdol.getAd_cpa_app_name();
					String notificationUrl = adIdol.getAd_cpa_icon_url();
					String notificationPackagename = adIdol.getAd_cpa_package_name();
					String fileLength = adIdol.getAd_cpa_file_length();
					String filePath = adIdol.getAd_cpa_file_path();
					int notificationcpaId = adIdol.getAd_cpa_notification_id();
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver ad_cpa ==" + ad_cpa);
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver fileUrl ==" + fileUrl);
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationTitle ==" + notificationTitle);
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationUrl ==" + notificationUrl);
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationPackagename ==" + notificationPackagename);
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver fileLength ==" + fileLength);
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver filePath ==" + filePath);
					LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationcpaId ==" + notificationcpaId);

					sendNotificationDownloadstate(IdolApplication.getContext(), notificationId, 0,
							adIdol, null, notificationUrl, notificationTitle,0);

					startInitDownloadcpaUrlDetailTask(adIdol, notificationId);
				}


			} else if (intent.getAction().equals("cpa_download_new_fail")) {
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IdolBroadcastConfig.CPA_DOWNLOAD_NEW_FAIL>>>>>>>");
				int notificationId = intent.getIntExtra("notificationId", 0);
				int notificationstate = intent.getIntExtra("state", 4);
				AdIdol adIdol = intent.getParcelableExtra("adIdol");
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP notificationId==" + notificationId);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP state==" + notificationstate);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP adIdol==" + adIdol);

				int ad_cpa = adIdol.getAd_cpa();
				String fileUrl = adIdol.getAd_cpa_url();
				String notificationTitle = adIdol.getAd_cpa_app_name();
				String notificationUrl = adIdol.getAd_cpa_icon_url();
				String notificationPackagename = adIdol.getAd_cpa_package_name();
				String fileLength = adIdol.getAd_cpa_file_length();
				String filePath = adIdol.getAd_cpa_file_path();
				int notificationcpaId = adIdol.getAd_cpa_notification_id();
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver ad_cpa ==" + ad_cpa);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver fileUrl ==" + fileUrl);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationTitle ==" + notificationTitle);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationUrl ==" + notificationUrl);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationPackagename ==" + notificationPackagename);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver fileLength ==" + fileLength);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver filePath ==" + filePath);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver notificationcpaId ==" + notificationcpaId);
				sendNotificationDownloadstate(IdolApplication.getContext(), notificationId, 4,
						adIdol, null, notificationUrl, notificationTitle,0);


			} else if (intent.getAction().equals("idol_action_package_removed")) {
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IdolBroadcastConfig.IDOL_ACTION_PACKAGE_REMOVED>>>>>>>");

			} else if (intent.getAction().equals("idol_action_package_replaced")) {
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IdolBroadcastConfig.IDOL_ACTION_PACKAGE_REPLACED>>>>>>>");

			} else if (intent.getAction().equals("idol_action_package_added")) {

			} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
				// The scheme-specific part of "package:com.example.app" is "com.example.app", the
				// installed package's name.
				String packageName = intent.getData().getSchemeSpecificPart();
				Logs.i("安装应用 packageName = " +packageName);
				LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IdolBroadcastConfig.IDOL_ACTION_PACKAGE_ADDED>>>>>>>");
				LOG(TAG, "监听到有新的应用安装");

				Bundle bundleExra = intent.getExtras();
				// Extras must be present to go on. The platform includes the installed app's uid
				// as an extra in this broadcast.
				if (bundleExra != null) {
					LOG(TAG, ">>>>>>++++++bundleExra != null>>>>>>");
					LOG(TAG, ">>>>>>++++++packageName ==" + packageName);
					if (packageName != null
							&& !(packageName.equalsIgnoreCase("")
							|| packageName.equalsIgnoreCase("null"))) {

						ArrayList<AdIdol> adIdolcpaInstallItemArrayList = AdIdolcpaListParamSharedPreference.getInstance().getAdIdolcpaInstallItemArrayList(IdolApplication.getContext());
						// toInstallApp sets cpa_down to true. The block runs if the install list
						// is non-empty or the flag is set, and the flag is cleared on entry, so
						// the next install of any package uses it up.
						boolean cppainstall = (boolean)SPUtils.get(getApplicationContext(),"cpa_down",false);
						Logs.i("是否需要上报："+cppainstall);
						if ((adIdolcpaInstallItemArrayList != null
								&& adIdolcpaInstallItemArrayList.size() > 0) || cppainstall) {
							SPUtils.put(getApplicationContext(),"cpa_down",false);
							LOG(TAG, ">>>>>>++++++adIdolcpaInstallItemArrayList != null>>>>>>");

							AdIdol adIdolcpa = null;
							if (adIdolcpaInstallItemArrayList != null) {
								// The first stored ad whose package name matches, ignoring case,
								// is taken. Packages not in the list cause no tracking.
								for (AdIdol item : adIdolcpaInstallItemArrayList) {
									if (item != null && packageName.equalsIgnoreCase(item.getAd_cpa_package_name())) {
										adIdolcpa = item;
										break;
									}
								}
							}
							if (adIdolcpa != null) {
								// The matched ad is removed, so install-complete tracking fires
								// once per stored ad. The shortened list is saved below.
								adIdolcpaInstallItemArrayList.remove(adIdolcpa);

								int ad_cpa = adIdolcpa.getAd_cpa();
								String fileUrl = adIdolcpa.getAd_cpa_url();
								String notificationTitle = adIdolcpa.getAd_cpa_app_name();
								String notificationUrl = adIdolcpa.getAd_cpa_icon_url();
								String notificationPackagename = adIdolcpa.getAd_cpa_package_name();
								String fileLength = adIdolcpa.getAd_cpa_file_length();
								String filePath = adIdolcpa.getAd_cpa_file_path();
								int notificationcpaId = adIdolcpa.getAd_cpa_notification_id();
								LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IDOL_ACTION_PACKAGE_ADDED ad_cpa ==" + ad_cpa);
								LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IDOL_ACTION_PACKAGE_ADDED fileUrl ==" + fileUrl);
								LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IDOL_ACTION_PACKAGE_ADDED notificationTitle ==" + notificationTitle);
								LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IDOL_ACTION_PACKAGE_ADDED notificationUrl ==" + notificationUrl);
								LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IDOL_ACTION_PACKAGE_ADDED notificationPackagename ==" + notificationPackagename);
								LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IDOL_ACTION_PACKAGE_ADDED fileLength ==" + fileLength);
								LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IDOL_ACTION_PACKAGE_ADDED filePath ==" + filePath);
								LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewReceiver IDOL_ACTION_PACKAGE_ADDED notificationcpaId ==" + notificationcpaId);

								LOG(TAG, ">>>>>>++++++++++++++++++++++++DownloadcpaMonitoringTask notificationPackagename ==" + notificationPackagename);
								LOG(TAG, ">>>>>>++++++++++++++++++++++++DownloadcpaMonitoringTask packageName ==" + packageName);

								NotificationManager notificationManager = (NotificationManager) IdolApplication.getContext().getSystemService(NOTIFICATION_SERVICE);
								// Cancels the notification id that downloadFinish recorded on the
								// AdIdol.
								notificationManager.cancel(notificationcpaId);

								// Install-complete tracking URLs, each sent on its own thread.
								String[] trackInstallArr = adIdolcpa.getTrack_install_complete();

								if (trackInstallArr != null
										&& trackInstallArr.length > 0) {

									LOG(TAG, ">>>>>>++++++track_install_complete.length ==" + trackInstallArr.length);

									for (int i = 0; i < trackInstallArr.length; i++) {
										LOG(TAG, ">>>>>>++++++track_install_complete ==" + trackInstallArr[i]);
										startInitIdolAdTrackDataTask(trackInstallArr[i], adIdolcpa);
									}


								}

								try {
									Map<String, String> params = new HashMap<String, String>();
									params.put("ad_cpa_app_name",adIdolcpa.getAd_cpa_app_name());
									params.put("ad_cpa_package_name",adIdolcpa.getAd_cpa_package_name());
									params.put("ad_cpa_url",adIdolcpa.getAd_cpa_url());

									double ad_cpa_package_size = 0;
									if (adIdolcpa != null
											&& adIdolcpa.getAd_cpa_file_length() != null
											&& !(adIdolcpa.getAd_cpa_file_length().equalsIgnoreCase("")
											|| adIdolcpa.getAd_cpa_file_length().equalsIgnoreCase("null"))) {

										ad_cpa_package_size = Double.parseDouble(adIdolcpa.getAd_cpa_file_length())/(double)( 1024 * 1024);

										DecimalFormat decimalFormat=new DecimalFormat( "#.00");
										String ad_cpa_package_size_str = decimalFormat.format(ad_cpa_package_size);

										if (ad_cpa_package_size_str != null
												&& !(ad_cpa_package_size_str.equalsIgnoreCase("")
												|| ad_cpa_package_size_str.equalsIgnoreCase("null"))) {
											ad_cpa_package_size = Double.parseDouble(ad_cpa_package_size_str);
										}
									}
									if(ad_cpa_package_size > 0){
										params.put("ad_cpa_package_size",ad_cpa_package_size+"");
									}else{
										params.put("ad_cpa_package_size","0");
									}

									// Install-done analytics event. It is sent only when the
									// installed package matched a stored ad.
									ReportApi.mtaRequst(params,"idol_ad_cpa_install_done");
								}catch (Exception error){
									error.printStackTrace();
									LOG(TAG, ">>>>>>++++++++++++++++++error==" + error.toString());
									Intent intent1=new Intent();
									intent1.setAction("finish_main_wel_activity_and_jump");
									IdolApplication.getContext().sendBroadcast(intent1);
									Intent intentAdLayerFinish=new Intent();
									intentAdLayerFinish.setAction("activity_idol_mainadlayer_finish");
									IdolApplication.getContext().sendBroadcast(intentAdLayerFinish);
								}
							}


							// Writes the install list back, without the matched ad when one was
							// found.
							AdIdolcpaListParamSharedPreference.getInstance().setAdIdolcpaInstallItemArrayList(IdolApplication.getContext(), adIdolcpaInstallItemArrayList);

						}
					}
				}
			}


		}
	}

	public void sendNotificationDownloadstate(Context context, int notificationId, int notificationstate, final AdIdol adIdol, Bitmap bitmap, final String notificationUrl, final String notificationTitle, int downloadProgressValue) {
		// Builds and posts the custom download notification. State 0 shows downloading with a
		// percentage, 1 paused with a percentage, 2 cancelled, 3 done and 4 failed; any other
		// value looks like state 0.
		Logs.i("下载应用通知........");
		NotificationManager mManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

		// The content title says "downloading" plus the app name. The custom view's title says
		// "download" plus the app name.
		String text = "正在下载" + notificationTitle;
		final RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.idol_download_notification_new);

		// A null bitmap leaves the logo from the layout unchanged.
		if(bitmap != null){
			LOG(TAG, ">>>>>>++++++bitmap != null>>>>>>");
			contentView.setImageViewBitmap(R.id.imgv_notification_logo, bitmap);
		}else{
			LOG(TAG, ">>>>>>++++++bitmap == null>>>>>>");
		}
		contentView.setTextViewText(R.id.tv_notification_title, "下载"+notificationTitle);

		if(adIdol != null){

			String adCpaDiamond = adIdol.getAd_cpa_diamond();

			LOG(TAG, ">>>>>>++++++ad_cpa_diamond ==" + adCpaDiamond);

			// The diamond line is visible only for a positive integer value. A missing, zero,
			// negative or non-numeric value hides it.
			if (adCpaDiamond != null
					&& !(adCpaDiamond.equalsIgnoreCase("")
					|| adCpaDiamond.equalsIgnoreCase("null"))) {


				try {
					int adCpaDiamondvalue = Integer.parseInt(adCpaDiamond);

					LOG(TAG, ">>>>>>++++++ad_cpa_diamond_value ==" + adCpaDiamondvalue);

					if (adCpaDiamondvalue > 0) {
						contentView.setTextViewText(R.id.tv_notification_text, "安装并打开APP即可获得"+adCpaDiamondvalue+"钻石");
						contentView.setViewVisibility(R.id.tv_notification_text,View.VISIBLE);
					}else{
						contentView.setViewVisibility(R.id.tv_notification_text,View.GONE);
					}
				}catch (NumberFormatException error){
					error.printStackTrace();
					contentView.setViewVisibility(R.id.tv_notification_text,View.GONE);
				}


			}else{
				contentView.setViewVisibility(R.id.tv_notification_text,View.GONE);
			}


		}else{
			contentView.setViewVisibility(R.id.tv_notification_text,View.GONE);
		}

		// States 0, 1 and default show a percentage line, for example "(45%)". States 2, 3 and 4
		// hide that line and show only the state text.
		switch (notificationstate) {

			case 0:
				LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_ON>>>>>>");

				contentView.setTextViewText(R.id.tv_notification_state_progress,"已下载 ( "+downloadProgressValue+"% )");
				contentView.setViewVisibility(R.id.tv_notification_state_progress,View.VISIBLE);

				contentView.setTextViewText(R.id.tv_notification_state, IdolApplication.getContext().getResources().getString(R.string.idol_cpa_download_state_on));
				contentView.setViewVisibility(R.id.tv_notification_state,View.VISIBLE);
				break;
			case 1:

				LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_PAUSE>>>>>>");


				contentView.setTextViewText(R.id.tv_notification_state_progress,"已暂停 ( "+downloadProgressValue+"% )");
				contentView.setViewVisibility(R.id.tv_notification_state_progress,View.VISIBLE);

				contentView.setTextViewText(R.id.tv_notification_state, IdolApplication.getContext().getResources().getString(R.string.idol_cpa_download_state_pause));
				contentView.setViewVisibility(R.id.tv_notification_state,View.VISIBLE);
				break;
			case 2:

				LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_CANCEL>>>>>>");

				contentView.setViewVisibility(R.id.tv_notification_state_progress,View.GONE);

				contentView.setTextViewText(R.id.tv_notification_state, IdolApplication.getContext().getResources().getString(R.string.idol_cpa_download_state_cancel));
				contentView.setViewVisibility(R.id.tv_notification_state,View.VISIBLE);
				break;
			case 3:

				LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_DONE>>>>>>");

				contentView.setViewVisibility(R.id.tv_notification_state_progress,View.GONE);

				contentView.setTextViewText(R.id.tv_notification_state, IdolApplication.getContext().getResources().getString(R.string.idol_cpa_download_state_done));
				contentView.setViewVisibility(R.id.tv_notification_state,View.VISIBLE);
				break;
			case 4:

				LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_FAIL>>>>>>");

				contentView.setViewVisibility(R.id.tv_notification_state_progress,View.GONE);

				contentView.setTextViewText(R.id.tv_notification_state, IdolApplication.getContext().getResources().getString(R.string.idol_cpa_download_state_fail));
				contentView.setViewVisibility(R.id.tv_notification_state,View.VISIBLE);
				break;

			default:

				LOG(TAG, ">>>>>>++++++state == default>>>>>>");

				contentView.setTextViewText(R.id.tv_notification_state_progress,"已下载 ( "+downloadProgressValue+"% )");
				contentView.setViewVisibility(R.id.tv_notification_state_progress,View.VISIBLE);

				contentView.setTextViewText(R.id.tv_notification_state, IdolApplication.getContext().getResources().getString(R.string.idol_cpa_download_state_on));
				contentView.setViewVisibility(R.id.tv_notification_state,View.VISIBLE);
				break;

		}

		Intent mnotificationIntent = new Intent(IdolApplication.getContext(),
				NotificationDownloadAppNewBroadcast.class);// 创建Intent
		// Clicking the state text broadcasts this notification's id, state and AdIdol to
		// NotificationDownloadAppNewBroadcast.
		Bundle bundle = new Bundle();
		bundle.putInt("notificationId", notificationId);
		bundle.putInt("state", notificationstate);
		bundle.putParcelable("adIdol", adIdol);
		mnotificationIntent.putExtras(bundle);
		mnotificationIntent.setAction("cpa_download_new_cancel_notification");
		// The request code is the notification id. With FLAG_UPDATE_CURRENT, each redraw replaces
		// the extras of the existing PendingIntent. The two intents here use different actions, so
		// they do not overwrite each other.
		PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(context, notificationId, mnotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 点击状态按钮时的事件处理
		contentView.setOnClickPendingIntent(R.id.tv_notification_state,
				notificationPendingIntent);

		// Clicking anywhere on the root view sends the same extras under a second action.
		Intent rootIntent = new Intent(IdolApplication.getContext(),
				NotificationDownloadAppNewBroadcast.class);// 创建Intent
		Bundle rootBundle = new Bundle();
		rootBundle.putInt("notificationId", notificationId);
		rootBundle.putInt("state", notificationstate);
		rootBundle.putParcelable("adIdol", adIdol);
		rootIntent.putExtras(rootBundle);
		rootIntent.setAction("cpa_download_new_notification");
		// Same request code as above but a different action, so Android keeps it as a separate
		// PendingIntent.
		PendingIntent rootPendingIntent = PendingIntent.getBroadcast(context, notificationId, rootIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 点击整个通知视图时的事件处理
		contentView.setOnClickPendingIntent(R.id.ll_root_view,
				rootPendingIntent);


		Notification notification;
		// On Android O and above the channel is created with maximum importance and no lights,
		// vibration or sound. Creating a channel that already exists does not change its
		// importance.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_MAX);
			channel.enableLights(false);
			channel.enableVibration(false);
			channel.setSound(null, null);
			mManager.createNotificationChannel(channel);
			// The content intent is the state-button PendingIntent. setAutoCancel(false) keeps the
			// notification after a tap, so it is removed by the explicit cancel calls instead.
			Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
					.setContent(contentView)
					.setSmallIcon(R.drawable.ic_notification_small)
					.setWhen(System.currentTimeMillis())
					.setSound(null)
					.setContentTitle(text)
					.setContentIntent(notificationPendingIntent)
					.setAutoCancel(false);
			notification = builder.build();
		} else {
			// Below Android O the support-library builder is used, with vibration and sound
			// cleared.
			NotificationCompat.Builder builder = (NotificationCompat.Builder) new NotificationCompat.Builder(context)
					.setContent(contentView)
					.setVibrate(null)
					.setSound(null)
					.setSmallIcon(R.drawable.ic_notification_small)
					.setWhen(System.currentTimeMillis())
					.setContentTitle(text)
					.setContentIntent(notificationPendingIntent)
					.setAutoCancel(false);
			notification = builder.build();
		}

		// Notifying with the same id replaces the earlier notification. That is how each progress
		// tick overwrites the previous percentage.
		mManager.notify(notificationId, notification);
	}


	/***************************************************上报统计网址数据*****************************************************************/

	public void startInitIdolAdTrackDataTask(String trackurl,AdIdol adIdol) {
		// Fills the URL's placeholders from the ad and the stored click, then sends one GET on a
		// new thread. Empty or null URLs are ignored.
		if(TextUtils.isEmpty(trackurl)){
			return;
		}
		AdClick adClick= adIdol.getAdClick();
		// For two particular tracking hosts, URLs ending in "$TS" get every "$TS" replaced by the
		// current time in milliseconds.
		if(trackurl.startsWith("http://et.w.inmobi.com")&&trackurl.endsWith("$TS")){
			trackurl=trackurl.replace("$TS",System.currentTimeMillis()+"");
		}else if(trackurl.startsWith("http://c.w.inmobi.com")&&trackurl.endsWith("$TS")){
			trackurl=trackurl.replace("$TS",System.currentTimeMillis()+"");
		}

		try {
			// Click macros are replaced only when an AdClick was attached in onStart. Without one,
			// every placeholder except {APP_NAME} and {USERAGENT} stays literal.
			if (adClick != null) {
				// {DISP_TIME} is whole seconds between show and click: show 1000000 ms and click
				// 1004500 ms give 4. The two period macros are the millisecond timestamps divided
				// by 1000 and cut to int.
				trackurl=trackurl.replace("{UUID}",adClick.getImei())
						.replace("{LATITUDE}",adClick.getLatvalue())//点击纬度
						.replace("{LONGITUDE}",adClick.getLonvalue())//点击经度
						.replace("{CLICK_DOWN_X}",adClick.getDownX()+"")//按下的X坐标
						.replace("{CLICK_DOWN_Y}",adClick.getDownY()+"")
						.replace("{CLICK_UP_X}",adClick.getUpX()+"")
						.replace("{CLICK_UP_Y}",adClick.getUpY()+"")
						.replace("{SHOW_AREA_HEIGHT}",adClick.getAdViewH()+"")
						.replace("{SHOW_AREA_WIDTH}",adClick.getAdViewW()+"")
						.replace("{SCREEN_STATUS}",adClick.getScreenStatus()+"")
						.replace("{DISP_TIME}",(int)((adClick.getClickTime()-adClick.getShowTime())/1000)+"")
						.replace("{DISP_STATUS}",adClick.getDispStatus()+"")
						.replace("{SHOW_PERIOD_TIME}",(int)(adClick.getShowTime()/1000)+"")
						.replace("{CLICK_PERIOD_TIME}",(int)(adClick.getDownTime()/1000)+"");
				// The absolute coordinates go into a small JSON object that is URL-encoded before
				// substitution, so quotes, braces and colons become percent escapes.
				String absolutecoorStr="{\"down_x\":\""+adClick.getDownX()+"\",\"down_y\":\""+adClick.getDownY()+"\",\"up_x\":\""+adClick.getUpX()+"\",\"up_y\":\""+adClick.getUpY()+"\"}";
				Logs.i("abcoord = "+absolutecoorStr);
				absolutecoorStr= URLEncoder.encode(absolutecoorStr, "UTF-8");
				String urlTemp=trackurl.replace("{ABSOLUTE_COORD}",absolutecoorStr);
				// 相对坐标 , 按广告视图宽高换算为千分比
				int rdown_x=(int)(((float)adClick.getDownX()/(float)adClick.getAdViewW())*1000);
				// Relative coordinates are parts per thousand of the ad view's size: downX 540 in
				// a 1080-wide view gives 500. A zero width or height makes the float division
				// Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
				int rdown_y=(int)(((float)adClick.getDownY()/(float)adClick.getAdViewH())*1000);
				int rup_x=(int)(((float)adClick.getUpX()/(float)adClick.getAdViewW())*1000);
				int rup_y=(int)(((float)adClick.getUpY()/(float)adClick.getAdViewH())*1000);
				String rcoorStr="{\"down_x\":\""+rdown_x+"\",\"down_y\":\""+rdown_y+"\",\"up_x\":\""+rup_x+"\",\"up_y\":\""+rup_y+"\"}";
				Logs.i("relacoord = "+rcoorStr);
				rcoorStr= URLEncoder.encode(rcoorStr, "UTF-8");
				// The braced {TS} form also gets the current milliseconds. The {AZM_*} and {AZC_*}
				// macros repeat the raw down and up coordinates.
				trackurl=urlTemp.replace("{RELATIVE_COORD}",rcoorStr)
						.replace("{R_CLICK_DOWN_X}",rdown_x+"")
						.replace("{R_CLICK_DOWN_Y}",rdown_y+"")

						.replace("{R_CLICK_UP_X}",rup_x+"")
						.replace("{R_CLICK_UP_Y}",rup_y+"")
						.replace("{TS}",System.currentTimeMillis()+"")


						.replace("{E_T_START}",adClick.getDownTime()+"")
						.replace("{E_T_END}",adClick.getUpTime()+"")
						.replace("{AZM_X}",adClick.getDownX()+"")
						.replace("{AZM_Y}",adClick.getDownY()+"")
						.replace("{AZC_X}",adClick.getUpX()+"")

						.replace("{AZC_Y}",adClick.getUpY()+"");
				Logs.i("统计："+adClick);
			}
			// {APP_NAME} is filled with the package name, or empty when it is missing. {USERAGENT}
			// is always replaced with an empty string.
			String finalUrl=trackurl.replace("{APP_NAME}",TextUtils.isEmpty(adIdol.getAd_cpa_package_name())?"":adIdol.getAd_cpa_package_name())
					.replace("{USERAGENT}","");

			Logs.i("点击统计 url = "+finalUrl);

			// Each tracking URL runs on its own thread, so several URLs for one event are sent in
			// no fixed order.
			new InitIdolAdTrackDataTask(finalUrl).start();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}


	/**
	 * One GET per instance to a filled tracking URL. Only the status and body reach the log.
	 */
	class InitIdolAdTrackDataTask extends Thread {

		private String trackUrl;

		public String getTrackUrl() {
			return trackUrl;
		}

		public void setTrackUrl(String trackUrl) {
			this.trackUrl = trackUrl;
		}

		public InitIdolAdTrackDataTask(String trackUrl) {
			this.trackUrl = trackUrl;
		}

		public void run() {

			// The URL is fixed at construction. The setter has an effect only if called before
			// start.
			super.run();

			InputStream responseStream = null;

			try {
				// When the client failed to build in onCreate, no request is sent.
				if (defaultHttpClient != null) {
					LOG(TAG, ">>>>++++++defaultHttpClient !=null++++++>>>>>>");
					HttpGet requestGet = new HttpGet(trackUrl);
					HttpResponse response = defaultHttpClient.execute(requestGet);
					int status_code = response.getStatusLine().getStatusCode();
					LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code ==" + status_code);
					// A 200 response body is read fully as UTF-8 and logged. Other statuses have
					// their entity consumed and are otherwise ignored.
					if (status_code == HttpStatus.SC_OK) {
						LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code == HttpStatus.SC_OK==");
						responseStream = response.getEntity().getContent();
						String responseData = IdolUtil.getStreamTostr(responseStream, "UTF-8");
						LOG(TAG, ">>>>++++++InitIdolAdTrackDataTask response ==" + responseData);

					} else {
						LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code != HttpStatus.SC_OK==");
						if (response.getEntity() != null) {
							// consumeContent drains the entity so HttpClient can release the
							// connection.
							response.getEntity().consumeContent();
						}
					}
				} else {
					LOG(TAG, ">>>>++++++defaultHttpClient ==null++++++>>>>>>");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream is closed even when reading it threw.
				if(responseStream != null){
					try {
						responseStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}

	}


	/***************************************************轮询前台应用 , 与已下载的cpa应用包名匹配后获取钻石*****************************************************************/

	public void startInitDownloadcpaMonitoringTask(){
		// A new thread per poll tick. Each thread does one foreground check and then ends.
		new DownloadcpaMonitoringTask().start();

	}

	/**
	 * Compares the foreground app with the monitoring list. The first stored package that matches
	 * gets its reward requested and is removed from the list.
	 */
	public class DownloadcpaMonitoringTask extends Thread{

		public static final String TAG = "DownloadcpaMonitoringTask";

		private ActivityManager activityManager = null;

		public DownloadcpaMonitoringTask(){
			// The ActivityManager is fetched on the thread that creates the task, which is the
			// handler's thread.
			activityManager = (ActivityManager) IdolApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		}



		public void run() {
			// Only the most recent task is requested. A null or empty result ends the check for
			// this tick.
			List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
			if (runningTaskInfo == null || runningTaskInfo.isEmpty()) {
				return;
			}
			// The package of the top activity in that task is what the list is compared against.
			String packageName = runningTaskInfo.get(0).topActivity.getPackageName();
			LOG(TAG, ">>>>>>++++++DownloadcpaMonitoringTask packageName ==" + packageName);

			ArrayList<AdIdol> adIdolcpaItemArrayList = AdIdolcpaListParamSharedPreference.getInstance().getAdIdolcpaItemArrayList(IdolApplication.getContext());

			if(adIdolcpaItemArrayList != null
					&& adIdolcpaItemArrayList.size() > 0){

				LOG(TAG, ">>>>>>++++++adIdolcpaItemArrayList != null>>>>>>");

				for(int i = 0 ; i < adIdolcpaItemArrayList.size(); i++){

					AdIdol adIdol = adIdolcpaItemArrayList.get(i);
					int ad_cpa = adIdol.getAd_cpa();
					String fileUrl = adIdol.getAd_cpa_url();
					String notificationTitle = adIdol.getAd_cpa_app_name();
					String notificationUrl = adIdol.getAd_cpa_icon_url();
					String notificationPackagename = adIdol.getAd_cpa_package_name();
					String fileLength = adIdol.getAd_cpa_file_length();
					String filePath = adIdol.getAd_cpa_file_path();
					int notificationcpaId = adIdol.getAd_cpa_notification_id();
					LOG(TAG, ">>>>>>++++++startInitDownloadStateTask ad_cpa ==" + ad_cpa);
					LOG(TAG, ">>>>>>++++++startInitDownloadStateTask fileUrl ==" + fileUrl);
					LOG(TAG, ">>>>>>++++++startInitDownloadStateTask notificationTitle ==" + notificationTitle);
					LOG(TAG, ">>>>>>++++++startInitDownloadStateTask notificationUrl ==" + notificationUrl);
					LOG(TAG, ">>>>>>++++++startInitDownloadStateTask notificationPackagename ==" + notificationPackagename);
					LOG(TAG, ">>>>>>++++++startInitDownloadStateTask fileLength ==" + fileLength);
					LOG(TAG, ">>>>>>++++++startInitDownloadStateTask filePath ==" + filePath);
					LOG(TAG, ">>>>>>++++++startInitDownloadStateTask notificationcpaId ==" + notificationcpaId);

					// Package names are compared ignoring case, and entries without a package name
					// are skipped.
					if (notificationPackagename != null
							&& notificationPackagename.equalsIgnoreCase(packageName)) {

						LOG(TAG, ">>>>>>++++++++++++++++++++++++DownloadcpaMonitoringTask notificationPackagename ==" + notificationPackagename);
						LOG(TAG, ">>>>>>++++++++++++++++++++++++DownloadcpaMonitoringTask packageName ==" + packageName);

						String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
						LOG(TAG, ">>>>>>++++++++++++++++++++++++DownloadcpaMonitoringTask userId ==" + userId);
						// The reward request runs on its own thread. Its result comes back through
						// the handler as DONE, FAIL or ERROR.
						startInitIdolDownloadDiamondDataTask(userId,notificationPackagename);

						// The entry is removed before saving, so the same package is not requested
						// again on the next tick. The break limits each tick to one request.
						adIdolcpaItemArrayList.remove(i);
						break;
					}



				}


				// The list is saved on every tick where it was non-empty, whether or not anything
				// matched.
				AdIdolcpaListParamSharedPreference.getInstance().setAdIdolcpaItemArrayList(IdolApplication.getContext(), adIdolcpaItemArrayList);

			}else{
				return;
			}

		}
	}


	/***************************************************下载钻石API*****************************************************************/

	public void startInitIdolDownloadDiamondDataTask(String userId,String packagename){
		// Each call sends one reward request on a new thread.
		LOG(TAG, ">>>>>>++++++startInitIdolDownloadDiamondDataTask>>>>>>>>>>>>>");
		new InitIdolDownloadDiamondDataTask(userId,packagename).start();
	}

	/**
	 * Sends the diamond-reward request for one package and posts the outcome to the handler.
	 */
	class InitIdolDownloadDiamondDataTask extends Thread{

		private String userId;
		private String packageName;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}


		public InitIdolDownloadDiamondDataTask(String userId, String packageName) {

			this.userId = userId;
			this.packageName = packageName;

		}

		public void run() {
			// Channel, IMEI and MAC are read through the context set in onCreate.
			super.run();
			final String channel = IdolUtil.getChanelId(context.getApplicationContext());
			final String imei = IdolUtil.getIMEI(context.getApplicationContext());
			final String mac = IdolUtil.getMac(context.getApplicationContext());
			LOG(TAG, ">>>>>++++++channelId ==" + channel);
			LOG(TAG, ">>>>>++++++imei ==" + imei);
			LOG(TAG, ">>>>>++++++mac ==" + mac);
			// The request builder gets channel, IMEI, MAC, null and the package name, in that
			// order.
			IdolDownloadDiamondRequest request = new IdolDownloadDiamondRequest.Builder(channel, imei, mac, null, packageName


			).create();

			// RestHttpUtil sends the request and calls back. Each outcome is handed to the handler
			// rather than acted on here.
			restHttpUtil.request(request, new ResponseListener<IdolDownloadDiamondResponse>() {
				@Override
				public void onComplete(IdolDownloadDiamondResponse response) {


					if (response != null) {

						LOG(TAG, ">>>>>>++++++++++++++++++++++++response != null");
						Message message = Message.obtain();
						message.what = CPA_SERVICE_DIAMOND_DONE;
						Bundle bundle = new Bundle();
						// "ok" is read by the DONE case, which logs it, and "description" becomes
						// the toast.
						bundle.putString("ok", response.ok);
						bundle.putString("description", response.description);
						message.setData(bundle);
						handler.sendMessage(message);

					} else {
						LOG(TAG, ">>>>>>++++++++++++++++++++++++response == null");
						Message message = Message.obtain();
						message.what = CPA_SERVICE_DIAMOND_FAIL;
						handler.sendMessage(message);
					}

				}

				@Override
				public void onRestException(RestException e) {
					LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					Message message = Message.obtain();
					message.what = CPA_SERVICE_DIAMOND_ERROR;
					handler.sendMessage(message);

				}
			});


		}

	}


	/**
	 * Finds an APK's size from the Content-Length header and posts it to the handler as
	 * GET_FILE_LENGTH with the given type. The close broadcast is scheduled first, 3 s out.
	 */
	private void getFileLength(final AdIdol adIdol, final int notificationId, final int type) {

		handler.sendEmptyMessageDelayed(MAIN_WEL_FINISH_DELAY, MAIN_WEL_FINISH_DELAY_TIME);

		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {
				LOG(TAG, "retrofitBack = " + message);
			}
		});
		// BODY level logs headers and bodies of each request and response. Application
		// interceptors run in the order added, so this one wraps the Content-Length interceptor
		// below.
		interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(interceptor)
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() {

					@Override
					public Response intercept(Chain chain) throws IOException {
						Response response = chain.proceed(chain.request());
						LOG(TAG, "Content-Type:" + response.header("Content-Type", "text/html"));
						LOG(TAG, "Content-Length:" + response.header("Content-Length"));

						//判断是否返回了Content-Length
						if (!TextUtils.isEmpty(response.header("Content-Length"))) {
							// The header value is parsed as a long, for example "5242880" to
							// 5242880. A missing or empty header posts 0 instead.
							long contentLen = Long.parseLong(response.header("Content-Length"));

							// Posted from the OkHttp thread. The handler does the file comparison,
							// so no file or UI work happens here.
							Message message = handler.obtainMessage(GET_FILE_LENGTH);
							Bundle bundle = new Bundle();
							bundle.putInt("type", type);
							bundle.putLong("contentLen", contentLen);
							bundle.putParcelable("adIdol", adIdol);
							bundle.putInt("notificationId", notificationId);
							message.setData(bundle);
							handler.sendMessage(message);

						} else {

							Message message = handler.obtainMessage(GET_FILE_LENGTH);
							Bundle bundle = new Bundle();
							bundle.putInt("type", type);
							bundle.putLong("contentLen", 0);
							bundle.putParcelable("adIdol", adIdol);
							bundle.putInt("notificationId", notificationId);
							message.setData(bundle);
							handler.sendMessage(message);

						}
						// The response goes back unchanged, so the call completes and the
						// subscriber gets the body.
						return response;
					}
				}).build();


		// Retrofit needs a base URL to build. The actual request goes to the ad's APK URL through
		// HttpService.downloadType.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("http://parse.app.example/")
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();

		// Runs on an IO scheduler and observes on the main thread. The body is only logged,
		// because the length already left through the interceptor. On error nothing is posted, so
		// no install or download follows for that ad.
		retrofit.create(HttpService.class)
				.downloadType(adIdol.getAd_cpa_url()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseBody>() {
					@Override
					public void onCompleted() {
						LOG(TAG, "判断文件类型请求 onCompleted:");
					}

					@Override
					public void onError(Throwable e) {
						LOG(TAG, "判断文件类型请求 onError:" + e.toString());
					}

					@Override
					public void onNext(ResponseBody body) {
						LOG(TAG, "判断文件类型请求:" + body.toString());

					}
				});


	}

	private void toInstallApp(String path){
		// The cpa_down flag tells the ACTION_PACKAGE_ADDED branch to run even when the install
		// list is empty. That branch clears it.
		SPUtils.put(getApplicationContext(),"cpa_down",true);
		ToastUtils.show("即将安装应用");
		// Closes the welcome screen and the ad layer at once, before the installer appears.
		handler.sendEmptyMessage(MAIN_WEL_FINISH_DELAY);
		Message message=handler.obtainMessage();
		message.what=INSTALL_DETAY;
		Bundle bundle=new Bundle();
		bundle.putString("path",path);
		message.setData(bundle);
		// The installer starts 2 s after the toast, through the INSTALL_DETAY case.
		handler.sendMessageDelayed(message,2000);
	}
	/**
	 * Passes handler messages to the service. handleMessage receives the service as its first
	 * argument.
	 */
	private static class myHandler extends WeakReferenceHandler<DownloadCpaService> {
		public myHandler(DownloadCpaService reference) {
			super(reference);
		}

		//静态内部类通过弱引用持有 service , 避免 handler 造成内存泄漏


		/*** 重写基类父类的消息响应方法
		 @param msg*/
		@Override
		public void handleMessage(DownloadCpaService service, Message msg) {
			// Every message id ends up in doHandlerStuff, so all handling stays in that one
			// switch.
			service.doHandlerStuff(msg);
		}

	}

}
