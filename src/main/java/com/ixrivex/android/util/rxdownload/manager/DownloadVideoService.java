/*
 * Downloads one video at a time into a local cache, either as a single file or as the segments
 * listed in an HLS or ffconcat playlist. startDownload checks free space, then resumes the bean's
 * saved segment records or probes the source URL's Content-Type to choose a download mode.
 * Network, probe and download callbacks post messages to a shared Handler, and most state changes
 * happen in handleMessage. Progress and state are saved through DownloadSharedPreference and
 * announced by app broadcasts. When the first segment fails, the next candidate parse URL is
 * requested and the task restarts; otherwise the task is marked failed and reported. A two-second
 * timer broadcasts the download rate, and a connectivity receiver pauses the task when no network
 * is connected.
 */
package com.ixrivex.android.util.rxdownload.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolMoiveDownloadUpInfo;
import com.ixrivex.android.apis.bean.PlayUrl;
import com.ixrivex.android.apis.bean.PlayUrlData;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.FileDownloader;
import com.ixrivex.android.util.FileDownloaderInterface;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.rxdownload.bean.DownloadRecord;
import com.ixrivex.android.util.rxdownload.bean.ProgressDownSubscriber;
import com.ixrivex.android.util.rxdownload.http.HttpDownloadManager;
import com.ixrivex.android.util.rxdownload.inter.HttpService;
import com.ixrivex.android.util.rxdownload.listener.DownloadStateListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadVideoService {
	private static final String TAG = DownloadVideoService.class.getSimpleName();
	/**
	 * First bean of the current video's bean list; every state, record list and size update goes
	 * to this object.
	 */
	private DownloadBean downloadBean;
	/**
	 * The video entry being downloaded; the Handler persists it as a whole and refreshPage
	 * publishes it on the application.
	 */
	private DownloadBeanVideo downloadBeanVideo;
	/**
	 * Position in downloadRecordArr of the segment being fetched. A value above zero means at
	 * least one segment finished, and startNextorTaskerror uses that to choose between reporting
	 * failure and refreshing the source URL.
	 */
	private int index = 0;
	/**
	 * downloadedSize as seen at the previous RateTask tick; zero makes the next tick only prime
	 * this value and send no broadcast.
	 */
	private long lastSize;
	/**
	 * Bytes read so far for the current record, written by the progress callback and read by
	 * RateTask on the timer thread.
	 */
	private long downloadedSize;
	/**
	 * Last computed speed, broadcast under the "rate" extra.
	 */
	private int rate = 0;
	private int percent = 0;
	/**
	 * Set to true by the connectivity receiver on each classified network change, and back to
	 * false after a failure report.
	 */
	private Boolean isConnectChanged;
	/**
	 * Failure text passed to UpDownLoadFail; the Handler rewrites it with a space-related message
	 * when the bean holds 9997.
	 */
	private String ErrorText="缓存失败请重试";
	/**
	 * Guard that makes startDownload ignore calls while a task runs. It is cleared on completion,
	 * pause, storage shortage, a persisted 9996 state and before a restart.
	 */
	private boolean isDownloading;
	private static DownloadVideoService instance;
	private DownloadWifiStateReceiver receiver;
	/**
	 * Segment records of the current bean. Records are appended in the Handler for fresh
	 * downloads, and the list is written back with setRecordList after each change.
	 */
	private ArrayList<DownloadRecord> downloadRecordArr = new ArrayList();
	/**
	 * Content-Length seen by the probe interceptors; used as the bean's total size in single-file
	 * mode and zeroed by resetVariable.
	 */
	private long contentLen;
	/**
	 * Root cache directory, possibly switched by memoryEnough; each video gets a subfolder named
	 * by the MD5 of its source URL.
	 */
	private String cachePath;
    /**
     * One Timer thread lives as long as the singleton; only its task is replaced and cancelled.
     */
    private Timer timerOne = new Timer();// 定时器
    private RateTask oneTimerTask;// 定时器任务

	/**
	 * Lazily creates the single shared instance; the class lock is taken only while the instance
	 * is still null, and the second check stops two racing callers from both creating one.
	 */
	public static DownloadVideoService getInstance() {
		if (instance == null) {
			synchronized (DownloadVideoService.class) {
				if (instance == null) {
					instance = new DownloadVideoService();
				}
			}
		}
		return instance;
	}


	/**
	 * Entry point for a task. It returns without action on a null video, while another task runs,
	 * or when the bean list or its first bean is null. Otherwise it resets state, checks space,
	 * then starts a resumed or probed download along with the rate timer and network receiver.
	 */
	public void startDownload(DownloadBeanVideo downloadBeanVideo) {
		Logger.LOG(TAG, ">>>>>>++++++startDownload >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++startDownload item==" + downloadBeanVideo);
		Logger.LOG(TAG, ">>>>>>++++++startDownload ++++++");
		Logger.LOG(TAG, ">>>>>>++++++startDownload isDownloading++++++" + isDownloading);
		if (downloadBeanVideo == null) {
			return;
		}
		if (isDownloading) {
			return;
		}

		if (downloadBeanVideo != null) {
			if (downloadBeanVideo.getDownloadBeanList() == null) {
				Logger.LOG(TAG, "下载数据出错");
				return;
			}
			if (downloadBeanVideo.getDownloadBeanList().get(0) == null) {
				Logger.LOG(TAG, "下载数据出错");
				return;
			}
		} else {
			Logger.LOG(TAG, "下载数据出错");
			return;
		}
		// Must be assigned before resetVariable, which reads the cache path from this video.
		this.downloadBeanVideo = downloadBeanVideo;
		Logger.LOG(TAG, ">>>>>>++++++startDownload downloadBeanVideo==" + downloadBeanVideo);
		// resetVariable also clears isDownloading, so the flag is set only after it.
		resetVariable();
		isDownloading = true;
		downloadBean = downloadBeanVideo.getDownloadBeanList().get(0);
		// 9992 is the state this class writes on a bean when a run begins.
		downloadBean.setBean_downloadState(9992);
		Logger.LOG(TAG, "下载的数据：" + downloadBeanVideo.toString());
		// A non-empty saved list means a resume: downloading() starts at index 0 and skips records
		// already at 9995.
		downloadRecordArr = downloadBean.getRecordList();
		Logger.LOG(TAG, ">>>>>>++++++startDownload downloadRecordArr==" + downloadRecordArr);
		// memoryEnough may switch cachePath to another volume before any download path is built
		// from it.
		if(memoryEnough()) {
			if (downloadRecordArr != null && downloadRecordArr.size() > 0) {
				downloading(downloadRecordArr.get(index));
			} else {
				// With no records, the Content-Type probe decides the mode, and the Handler
				// continues once GET_FILE_TYPE arrives.
				getFileType(downloadBean.getBean_originalurl());
			}
            // The timer and receiver start only when space suffices; on shortage memoryNotEnough
            // has already stored 9997 and cleared isDownloading.
            startOneTimer();
			registReceiver();
		} else {
			Logs.i("存储空间不足");
		}
	}

	/**
	 * Returns whether the chosen cache volume has room, using the threshold "available storage
	 * divided by 1024 must exceed 200*1024". A path containing "emulated" is treated as built-in
	 * storage and may move to the second external files dir. Any other path may move back to the
	 * first dir, or is forced to it when no second dir exists. A switched path that passes the
	 * check is saved under "video_cache_path".
	 */
	private boolean memoryEnough() {
		boolean enough = true;
		Logs.i("存储路径："+cachePath);
		if(cachePath != null && cachePath.contains("emulated")) {
			//手机内置存储空间是否大于200M
			if(PublicMethod.getAvaliableStorage4Path(cachePath)/1024<=200*1024) {
				Logs.i("手机空间小于200M");
				// getExternalFilesDirs lists one dir per storage volume; index 1 exists only when
				// a second volume is mounted, and entries can be null for unavailable volumes.
				File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(IdolApplication.getContext(), "idol/video_cache");
				if (externalFilesDirs.length > 1 && externalFilesDirs[1] != null) {
					cachePath = externalFilesDirs[1].getAbsolutePath();
					if (PublicMethod.getAvaliableStorage4Path(cachePath) / 1024 > 200 * 1024) {
						SPUtils.put(IdolApplication.getContext(), "video_cache_path", cachePath);
					} else {
						Logs.i("手机空间小于200M，sd卡小于200M");
						memoryNotEnough();
						enough = false;
					}
				} else {
					//手机空间不足，sd卡不可用
					Logs.i("手机空间小于200M，sd卡不可用");
					memoryNotEnough();
					enough = false;
				}
			}
		} else {
			File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(IdolApplication.getContext(), "idol/video_cache");
			if(externalFilesDirs.length > 1 && externalFilesDirs[1] != null) {
				//sd卡是否内存大于200M
				if(PublicMethod.getAvaliableStorage4Path(cachePath) / 1024 <= 200*1024) {
					String internalPath = externalFilesDirs[0].getAbsolutePath();
					//内置是否内存大于200M
					if(PublicMethod.getAvaliableStorage4Path(internalPath) / 1024 > 200*1024) {
						cachePath = internalPath;
						SPUtils.put(IdolApplication.getContext(), "video_cache_path", cachePath);
					} else {
						//sd卡和内部都不可用--内存不足
                        Logs.i("sd卡少200M，手机存储少于200M");
						memoryNotEnough();
						enough = false;
					}
				}
			} else {
                Logs.i("sd卡，sd卡不可用");
				// Without a second volume, the first dir is always used, whatever cachePath held
				// before.
				cachePath=externalFilesDirs[0].getAbsolutePath();
				if(PublicMethod.getAvaliableStorage4Path(cachePath) / 1024 > 200*1024) {
					SPUtils.put(IdolApplication.getContext(), "video_cache_path", cachePath);
				} else {
					//sd卡都不可用--内存不足
                    Logs.i("sd卡少于200M，手机内置存储少于200M");
					memoryNotEnough();
					enough = false;
				}
			}
		}
		// The final path is stored on the video even when space is short, so the next attempt
		// starts from it.
		downloadBeanVideo.setCachePath(cachePath);
		return enough;
	}

	/**
	 * Stores 9997 on the bean, queues a save and clears the running flag; no failure report or
	 * toast is sent from here.
	 */
	private void memoryNotEnough() {
		downloadBean.setBean_downloadState(9997);
		updateDownloadingItem();
		isDownloading = false;
	}

	/**
	 * Fetches one record through HttpDownloadManager and chains to the next on completion. Records
	 * already at 9995 are skipped by advancing index and recursing, so at least one unfinished
	 * record must remain at or after index. Errors go through the refresh-or-fail logic.
	 */
	private void downloading(DownloadRecord downloadRecord) {
		if (downloadRecord.getState() == 9995) {
			index++;
			downloading(downloadRecordArr.get(index));
		} else {
			Logger.LOG(TAG, "文件下载：" + downloadRecord.getUrl());
			// The second argument is true whenever the task has more than one segment.
			ProgressDownSubscriber progressDownSubscriber = new ProgressDownSubscriber(downloadRecord,downloadRecordArr.size() > 1 ? true : false);
			progressDownSubscriber.setDownloadStateListener(new DownloadStateListener() {
				@Override
				public void onNext(Object o) {
					Logger.LOG(TAG, "download onNext");
				}

				@Override
				public void updateProgress(String fileName, long readLength, long countLength) {
					IdolUtil.isFastDoubleClick(1000);
					downloadedSize = readLength;
					// Percent is by bytes only in single-file mode; with several segments it is
					// updated per finished segment in onComplete.
					if (downloadRecordArr.size() == 1) {
						countDownloadPercent(readLength, countLength);
					}
					// Saves are throttled through isFastDoubleClick so frequent progress callbacks
					// do not flood the Handler with save messages.
					if(!IdolUtil.isFastDoubleClick(600)) {
						updateDownloadingItem();
					}
				}

				@Override
				public void onError(Throwable e) {
					Logger.LOG(TAG, ">>>>>>++++++onError ==" + e.toString());
					Logger.LOG(TAG, ">>>>>>++++++onError index==" + index);
					// Every state except DOWNLOAD_STATE_RETRY goes to startNextorTaskerror, which
					// may try a new source URL. RETRY skips the refresh and fails at once with a
					// toast.
					if (downloadBeanVideo != null && downloadBeanVideo.getDownload_state() == DownloadBeanVideo.DOWNLOAD_STATE_NORMAL) {
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == DownloadBeanVideo.DOWNLOAD_STATE_NORMAL==");
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == DownloadBeanVideo.DOWNLOAD_STATE_NORMAL index==" + index);
						startNextorTaskerror();
					} else if (downloadBeanVideo != null && downloadBeanVideo.getDownload_state() == DownloadBeanVideo.DOWNLOAD_STATE_DELETE_RETRY) {
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == DownloadBeanVideo.DOWNLOAD_STATE_DELETE_RETRY - 删除后重试++++++>>>>>>");
						startNextorTaskerror();
					} else if (downloadBeanVideo != null && downloadBeanVideo.getDownload_state() == DownloadBeanVideo.DOWNLOAD_STATE_RETRY) {
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == DownloadBeanVideo.DOWNLOAD_STATE_RETRY - 重试++++++>>>>>>");
						Message msg = new Message();
						msg.what = REFRESH_DOWNLOAD_TASK_ERROR;
						msg.arg1 = 1;
						handler.sendMessage(msg);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == Error++++++>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == Error index==" + index);
						startNextorTaskerror();
					}
				}

				@Override
				public void onComplete() {
					// For a segment that is not the last: mark it 9995, save, set percent to
					// finished segments over total, then start the next one. Example: 4 segments,
					// index 1 done gives percent (1+1)/4 = 50, and index becomes 2.
					if (index < downloadRecordArr.size() - 1) {
						Logger.LOG(TAG, "单文件下载完成");
						downloadRecordArr.get(index).setState(9995);
						downloadBean.setRecordList(downloadRecordArr);
						updateDownloadingItem();
						countDownloadPercent(index + 1, downloadRecordArr.size());
						index++;
						downloading(downloadRecordArr.get(index));
					} else {
						Logger.LOG(TAG, "全部下载完成，size == " + downloadRecordArr.size());
                        // Reports an empty record list as a failure without a toast.
                        if(index == 0 && downloadRecordArr.size() == 0 ) {
                            Message msg = new Message();
                            msg.what = REFRESH_DOWNLOAD_TASK_ERROR;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else {
                            // Only playlists are rewritten to local names. In single-file mode
                            // M3u8Filepath points at the video file itself, so the suffix check
                            // keeps that file untouched unless its name ends that way.
                            if(!TextUtils.isEmpty(downloadBean.getM3u8Filepath())) {
                                if(downloadBean.getM3u8Filepath().endsWith("ffconcat") || downloadBean.getM3u8Filepath().endsWith("m3u8")) {
                                    Logger.LOG(TAG, "重写m3u8文件"+downloadBean.getM3u8Filepath());
                                    createLocalM3u8(downloadBean.getM3u8Filepath(), downloadRecordArr);
                                }
                            }
                            // Total size is recomputed from the records before the completion
                            // report and the final 9995 state.
                            downloadBean.setBean_totalSize(PublicMethod.countTotalSize(downloadBean));
                            downloadBean.setBean_downloadState(9995);
                            // Runs before the last record is marked 9995; the report sums each
                            // record's countLength, not its state.
                            UpDownLoadCompleted();
                            downloadRecordArr.get(index).setState(9995);
                            downloadBean.setRecordList(downloadRecordArr);
                            refreshPage();
                            isDownloading = false;
                            // Completion is saved, announced by a broadcast, and the rate timer
                            // stops; the network receiver remains registered.
                            DownloadSharedPreference.getInstance().addDone(downloadBeanVideo);
                            Logger.LOG(TAG, "全部下载完成："+downloadBeanVideo.toString());
                            itemDownloaded();
                            cancelOneTimertask();
                        }

					}

				}
			});
			// The manager holds a single subscriber, so it must be set before startDown for
			// callbacks to reach this record.
			HttpDownloadManager.getInstance().setSubscriber(progressDownSubscriber);
			HttpDownloadManager.getInstance().startDown(downloadRecord);
		}
	}

	/**
	 * Fetches the playlist at originalurl into cachePath/MD5(url), using MD5(url) as the file name
	 * and s as the extension. It then reads the file line by line and detects the format from the
	 * first line. Extracted segment URLs are posted as GET_M3U8_FILE_DONE with the local playlist
	 * path; an unknown format, an empty list or a fetch error posts GET_M3U8_FILE_FAIL.
	 */
	private void downloadM3u8File(String originalurl, String s) {
		FileDownloader.getInstance().downloadFile(originalurl, FileUtil.getInstance().getStrMD5(originalurl), "." + s, cachePath + "/" + FileUtil.getInstance().getStrMD5(originalurl), new FileDownloaderInterface() {
			@Override
			public void downloadStart() {
				Logger.LOG(TAG, "downloadStart");
			}

			@Override
			public void downloadProgressUpdate(int downloadPrecent) {

			}

			@Override
			public void downloadFinish(String downloadPath, String filename) {
				InputStream is = null;
				ArrayList<String> urllist = new ArrayList<>();
				Logger.LOG(TAG, ">>>>>>++++++++++++downloadFinish filePath ==" + downloadPath);
				// An empty path leaves urllist empty, so type stays -1 and the failure message is
				// sent.
				if (!TextUtils.isEmpty(downloadPath)) {
					try {
						is = new FileInputStream(downloadPath);
						InputStreamReader inputStreamReader = new InputStreamReader(is);
						BufferedReader reader = new BufferedReader(inputStreamReader);
						String tempString = null;
						while ((tempString = reader.readLine()) != null) {
							if (tempString != null) {
								urllist.add(tempString);
							}
						}
					} catch (FileNotFoundException e) {
						Logger.LOG(TAG, "读取m3u8文件失败==" + e.toString());
					} catch (IOException e) {
						Logger.LOG(TAG, "读取m3u8文件IOException e==" + e.toString());
					} finally {
						try {
							if (is != null) {
								is.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				Logger.LOG(TAG, ">>>>>>++++++++++++downloadFinish urlList ==" + urllist);
				int type = -1;
				//区分文件类型
				if (urllist.size() > 0) {
					if (urllist.size() > 0) {
						String tempString = urllist.get(0);
						// Only the first line decides the format: "#EXTM3U" for HLS, "ffconcat
						// version 1.0" for ffconcat.
						if(tempString != null && tempString.startsWith("#EXTM3U")) {
							type = FILE_TYPE_EXTM3U;
						} else if(tempString != null && tempString.startsWith("ffconcat version 1.0")){
							type = FILE_TYPE_FFCONCAT;
						}
					}
				}
				if(type == FILE_TYPE_EXTM3U) {
					Logger.LOG(TAG, ">>>>>>++++++type == FILE_TYPE_EXTM3U>>>>>>");
					ArrayList<String> urlFinalList = new ArrayList<>();
					if (urllist.size() > 0) {
						for (int i = 0; i < urllist.size(); i++) {
							String tempString1 = urllist.get(i);
							// In HLS, every line not starting with "#" is a segment URI and is
							// taken exactly as written.
							if (tempString1 != null && !tempString1.startsWith("#")) {
								Logger.LOG(TAG, ">>>>>>++++++type == FILE_TYPE_EXTM3U line ==" + tempString1);
								//	到达视频
								urlFinalList.add(tempString1);
							}
						}
					}
					if(urlFinalList.size() > 0) {
						Logger.LOG(TAG, ">>>>>>++++++urlFinalList.size >0++++++");
						// The list goes in the message Bundle and the playlist path in obj; the
						// Handler builds one record per URL in the same order.
						Message msg = handler.obtainMessage(GET_M3U8_FILE_DONE);
						msg.obj = downloadPath;
						Bundle bundle = new Bundle();
						bundle.putStringArrayList("urlList", urlFinalList);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++urlFinalList.size ==0++++++");
                        Message msg = handler.obtainMessage(GET_M3U8_FILE_FAIL);
                        handler.sendMessage(msg);
					}
				} else if(type == FILE_TYPE_FFCONCAT) {
					Logger.LOG(TAG, ">>>>>>++++++type == FILE_TYPE_FFCONCAT>>>>>>");
					ArrayList<String> urlFinalList = new ArrayList<>();
					if (urllist.size() > 0) {
						for (int i = 0; i < urllist.size(); i++) {
							String tempString1 = urllist.get(i);
							// An ffconcat entry line is cut down to its quoted path. Example:
							// "file 'seg1.ts'" loses "file " to give "'seg1.ts'", then the first
							// and last characters are dropped to give "seg1.ts".
							if (tempString1 != null && tempString1.startsWith("file")) {
								String replace = tempString1.replace("file ", "");
								replace = replace.substring(1, replace.length() - 1);
								Logger.LOG(TAG, ">>>>>>++++++++++++type == FILE_TYPE_FFCONCAT line ==" + replace);
								//	到达视频
								urlFinalList.add(replace);
							}
						}
					}
					if(urlFinalList.size() > 0) {
						Logger.LOG(TAG, ">>>>>>++++++urlFinalList.size >0++++++");
						Message msg = handler.obtainMessage(GET_M3U8_FILE_DONE);
						msg.obj = downloadPath;
						Bundle bundle = new Bundle();
						bundle.putStringArrayList("urlList", urlFinalList);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {

						Logger.LOG(TAG, ">>>>>>++++++urlFinalList.size ==0++++++");
						//下载地址空
                        Message msg = handler.obtainMessage(GET_M3U8_FILE_FAIL);
                        handler.sendMessage(msg);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++type error>>>>>>");
					Message msg = handler.obtainMessage(GET_M3U8_FILE_FAIL);
					handler.sendMessage(msg);
				}
			}

			@Override
			public void downloadFail(String errorMessage) {
				// A transport failure follows the same path as an unreadable or empty playlist.
				Logger.LOG(TAG, "downloadFail");
				Message msg = handler.obtainMessage(GET_M3U8_FILE_FAIL);
				handler.sendMessage(msg);
			}
		});
	}


	/**
	 * Probes the source with a one-off Retrofit client so its interceptor can read the response
	 * headers. The interceptor saves Content-Length and posts GET_FILE_TYPE with arg1 1 and the
	 * Content-Type. The body and the subscriber results are only logged. The two interceptor
	 * branches differ only by a custom User-Agent added for URLs containing a fixed host string.
	 */
	private void getFileType(String url) {
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {
				Logger.LOG(TAG, "retrofitBack = " + message);
			}
		});
// can be BASIC,HEADER,BODY
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(logging)
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						if (url != null && url.contains("tudou.com")) {
							Request request = chain.request().newBuilder()
									.addHeader("User-Agent", "Retrofit-Idol")
									.build();
							Response response = chain.proceed(request);
							// A missing Content-Type is logged and sent as "text/html", which the
							// Handler treats as a playlist.
							Logger.LOG(TAG, "Content-Type:" + response.header("Content-Type", "text/html"));
							Logger.LOG(TAG, "Content-Length:" + response.header("Content-Length"));
							if(!TextUtils.isEmpty(response.header("Content-Length"))) {
								// contentLen is written on the network thread and later read in
								// the Handler for single-file totals.
								contentLen = Long.parseLong(response.header("Content-Length"));
							}
							Message msg = new Message();
							msg.what = GET_FILE_TYPE;
							msg.arg1 = 1;
							msg.obj = response.header("Content-Type", "text/html");
							// The mode choice runs from this message rather than from the
							// subscriber, so it fires as soon as the headers arrive.
							handler.sendMessage(msg);
							return response;
						} else {
							Response response = chain.proceed(chain.request());
							Logger.LOG(TAG, "Content-Type:" + response.header("Content-Type", "text/html"));
							Logger.LOG(TAG, "Content-Length:" + response.header("Content-Length"));
							if(!TextUtils.isEmpty(response.header("Content-Length"))) {
								contentLen = Long.parseLong(response.header("Content-Length"));
							}
							Message msg = new Message();
							msg.what = GET_FILE_TYPE;
							msg.arg1 = 1;
							msg.obj = response.header("Content-Type", "text/html");
							handler.sendMessage(msg);
							return response;
						}
					}
				})
				.build();
		// Retrofit requires a base URL; the request target comes from the url argument passed to
		// downloadType.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("http://parse.videoapp.example/")
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
		HttpService httpService = retrofit.create(HttpService.class);
		Observable<ResponseBody> observable = httpService.downloadType(url);

		// The request runs on the io scheduler; the subscriber callbacks only log, so a failed
		// probe posts nothing to the Handler.
		observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseBody>() {
					@Override
					public void onCompleted() {
						Logger.LOG(TAG, "判断文件类型请求 onCompleted:");

					}

					@Override
					public void onError(Throwable t) {
						Logger.LOG(TAG, "判断文件类型请求 onError:" + t.toString());
					}

					@Override
					public void onNext(ResponseBody response) {
						Logger.LOG(TAG, "判断文件类型请求:" + response.toString());
					}
				});
	}


	/**
	 * Second probe used when the first returned octet-stream. Here the logging callback decides:
	 * on a log line containing "<-- 200 OK" it posts GET_FILE_TYPE with arg1 0. The type is "m3u8"
	 * if that same line contains "m3u8", otherwise an empty string, which the Handler treats as a
	 * single video file. The interceptor only records Content-Length.
	 */
	private void getFileTypem3u8(String url) {
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {
				Logger.LOG(TAG, "retrofitBack = " + message);
				Message msg = new Message();
				msg.what = GET_FILE_TYPE;
				msg.arg1 = 0;
				// The logger sees every log line, but only the response status line contains this
				// marker.
				if(message != null && message.contains("<-- 200 OK")) {
					if(message != null && message.contains("m3u8")) {
						msg.obj = "m3u8";
						handler.sendMessage(msg);
					} else {
						msg.obj = "";
						handler.sendMessage(msg);
					}
				}
			}
		});
// can be BASIC,HEADER,BODY
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(logging)
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						if (url != null && url.contains("tudou.com")) {
							Request request = chain.request().newBuilder()
									.addHeader("User-Agent", "Retrofit-Idol")
									.build();
							Response response = chain.proceed(request);
							Logger.LOG(TAG, "Content-Type:" + response.header("Content-Type", "text/html"));
							Logger.LOG(TAG, "Content-Length:" + response.header("Content-Length"));
							if(!TextUtils.isEmpty(response.header("Content-Length"))) {
								contentLen = Long.parseLong(response.header("Content-Length"));
							}
							return response;
						} else {
							Response response = chain.proceed(chain.request());
							Logger.LOG(TAG, "Content-Type:" + response.header("Content-Type", "text/html"));
							Logger.LOG(TAG, "Content-Length:" + response.header("Content-Length"));
							if(!TextUtils.isEmpty(response.header("Content-Length"))) {
								contentLen = Long.parseLong(response.header("Content-Length"));
							}
							return response;
						}
					}
				})
				.build();
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("http://parse.videoapp.example/")
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
		HttpService httpService = retrofit.create(HttpService.class);
		Observable<ResponseBody> observable = httpService.downloadType(url);

		observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseBody>() {
					@Override
					public void onCompleted() {
						Logger.LOG(TAG, "判断文件类型请求 onCompleted:");

					}

					@Override
					public void onError(Throwable t) {
						Logger.LOG(TAG, "判断文件类型请求 onError:" + t.toString());
					}

					@Override
					public void onNext(ResponseBody response) {
						Logger.LOG(TAG, "判断文件类型请求:" + response.toString());
					}
				});
	}



	/**
	 * Only queues UPDAGE_SP_ITEM; the save and page refresh happen on the Handler's thread.
	 */
	private synchronized void updateDownloadingItem() {
		handler.sendEmptyMessage(UPDAGE_SP_ITEM);
	}

	/**
	 * Sends the cache-error analytics event built from the bean's upload info. Quality text maps
	 * to 1, 2 or 3. parsing_platform is blank when the play URL or its ps field is null, empty or
	 * "null". Any exception, such as a null upload info, is printed and the event is skipped.
	 */
	private void UpDownLoadFail(String errorTxt) {
		IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo = downloadBean.getIdolMoiveDownloadUpInfo();
		// An empty or null text falls back to a default failure message.
		if(TextUtils.isEmpty(errorTxt)) {
			errorTxt = "下载失败";
		}
		Logger.LOG(TAG, ">>>>>>++++++UpDownLoadFail ++++++>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++UpDownLoadFail idolMoiveDownloadUpInfo==" + idolMoiveDownloadUpInfo);
		try {
			Map<String, String> properties = new HashMap<String, String>();
			properties.put("movie_title", idolMoiveDownloadUpInfo.getMoiveTitle());
			properties.put("video_id", idolMoiveDownloadUpInfo.getVideoID());
			properties.put("ep_num", idolMoiveDownloadUpInfo.getEpNum());
			properties.put("upload_link", idolMoiveDownloadUpInfo.getUpLoadLink());
			properties.put("link_platform", idolMoiveDownloadUpInfo.getLinkPlatform());
			if(idolMoiveDownloadUpInfo.getQualityType() != null && idolMoiveDownloadUpInfo.getQualityType().equalsIgnoreCase("标清")) {
				properties.put("quality_type", "1");
			} else if(idolMoiveDownloadUpInfo.getQualityType() != null && idolMoiveDownloadUpInfo.getQualityType().equalsIgnoreCase("高清")){
				properties.put("quality_type", "2");
			} else if(idolMoiveDownloadUpInfo.getQualityType() != null && idolMoiveDownloadUpInfo.getQualityType().equalsIgnoreCase("超清")){
				properties.put("quality_type", "3");
			}

			if(idolMoiveDownloadUpInfo.getPlayUrl() == null || idolMoiveDownloadUpInfo.getPlayUrl().getPs() == null || idolMoiveDownloadUpInfo.getPlayUrl().getPs().equalsIgnoreCase("")
					|| idolMoiveDownloadUpInfo.getPlayUrl().getPs().equalsIgnoreCase("null")) {
				properties.put("parsing_platform", "");
			} else {
				properties.put("parsing_platform", idolMoiveDownloadUpInfo.getPlayUrl().getPs());
			}
			idolMoiveDownloadUpInfo.setErrTxt(errorTxt);
			properties.put("error_txt", errorTxt);
			long moivesLoadedSize = 0;
			// Sums readLength, so the reported size is what was fetched before the failure, not
			// the full size.
			for(DownloadRecord downloadRecord : downloadBean.getRecordList()) {
				moivesLoadedSize += downloadRecord.getReadLength();
			}
			final String strMoiveLeft = Formatter.formatFileSize(IdolApplication.getContext(), moivesLoadedSize);
			idolMoiveDownloadUpInfo.setCacheSize(strMoiveLeft);
			properties.put("cache_size", strMoiveLeft);
			properties.put("start_time", idolMoiveDownloadUpInfo.getStartTime());
			String cureentTime = getCurrentTime();
			idolMoiveDownloadUpInfo.setEndTime(cureentTime);
			properties.put("end_time", cureentTime);
			Logger.LOG(TAG, "SensorsDataAPI IdolMoviesDetailActivity_cache_error: " + idolMoiveDownloadUpInfo.toString());

			ReportApi.mtaRequst(properties,"IdolMoviesDetailActivity_cache_error");
		}  catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when building the event threw, since it follows the try block.
		isConnectChanged = false;
	}

	/**
	 * Sends the cache-done analytics event with the same fields as the failure report. error_txt
	 * is blank, and the cache size is the sum of each record's countLength.
	 */
	private void UpDownLoadCompleted() {
		IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo = downloadBean.getIdolMoiveDownloadUpInfo();
		Logger.LOG(TAG, ">>>>>>++++++UpDownLoadCompleted ++++++>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++UpDownLoadCompleted idolMoiveDownloadUpInfo==" + idolMoiveDownloadUpInfo);
		try {
			Map<String, String> properties = new HashMap<String, String>();
			properties.put("movie_title", idolMoiveDownloadUpInfo.getMoiveTitle());
			properties.put("video_id", idolMoiveDownloadUpInfo.getVideoID());
			properties.put("ep_num", idolMoiveDownloadUpInfo.getEpNum());
			properties.put("upload_link", idolMoiveDownloadUpInfo.getUpLoadLink());
			properties.put("link_platform", idolMoiveDownloadUpInfo.getLinkPlatform());
			if(idolMoiveDownloadUpInfo.getQualityType() != null && idolMoiveDownloadUpInfo.getQualityType().equalsIgnoreCase("标清")) {
				properties.put("quality_type", "1");
			} else if(idolMoiveDownloadUpInfo.getQualityType() != null && idolMoiveDownloadUpInfo.getQualityType().equalsIgnoreCase("高清")){
				properties.put("quality_type", "2");
			} else if(idolMoiveDownloadUpInfo.getQualityType() != null && idolMoiveDownloadUpInfo.getQualityType().equalsIgnoreCase("超清")){
				properties.put("quality_type", "3");
			}

			if(idolMoiveDownloadUpInfo.getPlayUrl() == null || idolMoiveDownloadUpInfo.getPlayUrl().getPs() == null || idolMoiveDownloadUpInfo.getPlayUrl().getPs().equalsIgnoreCase("")
                    || idolMoiveDownloadUpInfo.getPlayUrl().getPs().equalsIgnoreCase("null")) {
				properties.put("parsing_platform", "");
			} else {
				properties.put("parsing_platform", idolMoiveDownloadUpInfo.getPlayUrl().getPs());
			}

			idolMoiveDownloadUpInfo.setErrTxt("缓存成功");
			properties.put("error_txt", "");
			long moivesLoadedSize = 0;
			for(DownloadRecord downloadRecord : downloadBean.getRecordList()) {
				// Uses countLength, the expected size per record, instead of the bytes read used
				// in the failure report.
				moivesLoadedSize += downloadRecord.countLength;
			}
			Logger.LOG(TAG, "DownloadRecord: " + moivesLoadedSize);
			final String strMoiveLeft = Formatter.formatFileSize(IdolApplication.getContext(), moivesLoadedSize);
			Logger.LOG(TAG, "moivesLoadedSize: " + strMoiveLeft);
			idolMoiveDownloadUpInfo.setCacheSize(strMoiveLeft);
			properties.put("cache_size", strMoiveLeft);
			properties.put("start_time", idolMoiveDownloadUpInfo.getStartTime());
			String cureentTime = getCurrentTime();
			idolMoiveDownloadUpInfo.setEndTime(cureentTime);
			properties.put("end_time", cureentTime);
			Logger.LOG(TAG, "UpDownLoadCompleted: " + idolMoiveDownloadUpInfo.toString());
			ReportApi.mtaRequst(properties,"IdolMoviesDetailActivity_cache_done");
		}  catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Formats now with a pattern that has a slash after the day and a trailing space; a new
	 * SimpleDateFormat is built per call.
	 */
	private String getCurrentTime() {
		final String strDate = "yyyy/MM/dd/ HH:mm:ss ";
		SimpleDateFormat format = new SimpleDateFormat(strDate);
		return format.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * Announces that the current item finished, with no extras.
	 */
	private void itemDownloaded() {
		Intent intent = new Intent();
		intent.setAction("downloading_item_done");
		IdolApplication.getContext().sendBroadcast(intent);
	}

	/**
	 * Rewrites a finished playlist in place so it names the local segment files. Replacement names
	 * are taken from downloadRecords in order, so the records must be in the order their URLs
	 * appear in the playlist. The first write truncates the file and later writes append.
	 */
	private void createLocalM3u8(String m3u8Filepath, ArrayList<DownloadRecord> downloadRecords) {
		Logger.LOG(TAG, ">>>>>>++++++++++++createLocalM3u8=="+m3u8Filepath);
		InputStream is = null;
		ArrayList<String> urllist = new ArrayList<>();
		if (!TextUtils.isEmpty(m3u8Filepath)) {
			try {
				is = new FileInputStream(m3u8Filepath);
				InputStreamReader inputStreamReader = new InputStreamReader(is);
				BufferedReader reader = new BufferedReader(inputStreamReader);
				String tempString = null;
				while ((tempString = reader.readLine()) != null) {
					if (tempString != null) {
						urllist.add(tempString);
					}
				}
			} catch (FileNotFoundException e) {
				Logger.LOG(TAG, "读取m3u8文件失败==" + e.toString());
			} catch (IOException e) {
				Logger.LOG(TAG, "读取m3u8文件IOException e==" + e.toString());
			} finally {
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		int type = -1;
		//区分文件类型
		if (urllist.size() > 0) {
			if (urllist.size() > 0) {
				String tempString = urllist.get(0);
				if(tempString != null && tempString.startsWith("#EXTM3U")) {
					type = FILE_TYPE_EXTM3U;
				} else if(tempString != null && tempString.startsWith("ffconcat version 1.0")){
					type = FILE_TYPE_FFCONCAT;
				}
			}
		}
		if(type == FILE_TYPE_EXTM3U) {
			Logger.LOG(TAG, ">>>>>>++++++type == FILE_TYPE_EXTM3U>>>>>>");
			int j = 0;
			try {
				FileUtil.getInstance().writeByFileOutputStream(m3u8Filepath, "#EXTM3U\r\n");
				// j counts URI lines; one more URI line than there are records would make get(j)
				// throw, which the catch below logs.
				for(int i = 1; i < urllist.size(); i++) {
					//注释行原样写回，地址行换成本地文件名
					String tempString1 = urllist.get(i);
					if(tempString1.startsWith("#")){
						FileUtil.getInstance().writeByFileOutputStreamAppend(m3u8Filepath, tempString1+"\r\n");
					} else {
						FileUtil.getInstance().writeByFileOutputStreamAppend(m3u8Filepath, downloadRecords.get(j).getName()+"\r\n");
						j++;
					}
				}
			} catch (Exception e) {
				Logger.LOG(TAG, ">>>>>>++++++error ==" + e.toString());
				e.printStackTrace();
			}
		} else if(type == FILE_TYPE_FFCONCAT) {
			Logger.LOG(TAG, ">>>>>>++++++type == FILE_TYPE_FFCONCAT>>>>>>");
			if (urllist.size() > 0) {
				int k = 0;
				for (int i = 0; i < urllist.size(); i++) {
					String tempString1 = urllist.get(i);
					if (tempString1 != null && tempString1.startsWith("file")) {
						if(downloadRecords != null && downloadRecords.size() > 0) {
							if(k >= downloadRecords.size()) {
								k = downloadRecords.size() - 1;
							}
							tempString1 = "file '"+downloadRecords.get(k).getName() + "'\r\n";
						}
						k++;
					} else if (i == urllist.size() - 1) {
						Logger.LOG(TAG, ">>>>>>++++++urlList.size ==" + (urllist.size() - 1));
					} else {
						tempString1 = tempString1 + "\r\n";
					}
					//写入到文件
					if (i == 0) {
						try {
							FileUtil.getInstance().writeByFileOutputStream(m3u8Filepath, tempString1);
						} catch (Exception e) {
							Logger.LOG(TAG, ">>>>>>++++++error ==" + e.toString());
							e.printStackTrace();
						}
					} else {
						try {
							FileUtil.getInstance().writeByFileOutputStreamAppend(m3u8Filepath, tempString1);
						} catch (Exception e) {
							Logger.LOG(TAG, ">>>>>>++++++error ==" + e.toString());
							e.printStackTrace();
						}
					}
				}
			}
		}

	}

	/**
	 * Handler message codes; FILE_TYPE_EXTM3U and FILE_TYPE_FFCONCAT are separate playlist-format
	 * tags and are not message codes.
	 */
	private static final int GET_M3U8_FILE_DONE = 0;
	private static final int GET_FILE_TYPE = 1;
	private static final int UPDAGE_SP_ITEM = 2;
	private static final int REFRESH_DOWNLOAD_TASK = 3;
	private static final int REFRESH_DOWNLOAD_TASK_ERROR = 4;
	private static final int GET_M3U8_FILE_FAIL = 5;
	private static final int FILE_TYPE_EXTM3U = 1;
	private static final int FILE_TYPE_FFCONCAT = 2;
	/**
	 * Created with the no-argument constructor, so it runs on the Looper of the thread that first
	 * called getInstance. Callbacks from network and timer threads reach the shared state through
	 * it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Builds one DownloadRecord per playlist URL, saved under cachePath/MD5(original
				// URL) with a name from getLocalFileName and the play URL header as referer. It
				// then stores the records, playlist path and video folder on the bean and starts
				// the first unfinished segment.
				case GET_M3U8_FILE_DONE:
					ArrayList<String> urlList = (ArrayList<String>) msg.getData().get("urlList");
					String filePath = (String) msg.obj;
					String localDirPath = cachePath + "/" + FileUtil.getInstance().getStrMD5(downloadBean.getBean_originalurl());
					Logger.LOG(TAG, "m3u8文件存储路径："+filePath);
					if (urlList != null && urlList.size() != 0) {
						String referer = "";
						if(downloadBean != null && downloadBean.getPlayUrl() != null) {
							referer = downloadBean.getPlayUrl().getHeader();
						}
						for(String url : urlList) {
							String name = getLocalFileName(url);
							File localFile = new File(localDirPath, name);
							DownloadRecord downloadRecord = new DownloadRecord(url, referer, localFile.getAbsolutePath(), name);
							downloadRecordArr.add(downloadRecord);
						}
						downloadBean.setRecordList(downloadRecordArr);
						downloadBean.setM3u8Filepath(filePath);
						downloadBean.setVideoPath(localDirPath);
						// get(0) is safe here because at least one record was just appended.
						if (downloadRecordArr != null
								&& downloadRecordArr.get(0) != null
								&& !TextUtils.isEmpty(downloadRecordArr.get(0).getUrl())) {
							Logger.LOG(TAG, "一个完整的下载文件："+downloadBeanVideo.toString());
							updateDownloadingItem();
							downloading(downloadRecordArr.get(index));
						} else {
							Logger.LOG(TAG, "下载地址空");
						}
					} else {
						Logger.LOG(TAG, "获取m3u8地址失败");
						// An empty URL list stores 9996; UPDAGE_SP_ITEM then clears isDownloading
						// because of that state.
						downloadBean.setBean_downloadState(9996);
						updateDownloadingItem();
					}
					break;
				// Picks the mode from Content-Type, compared in lower case. Example:
				// "application/vnd.apple.mpegurl" or "text/html" downloads a playlist.
				// "application/octet-stream" with arg1 1 runs the second probe, and with arg1 0 is
				// fetched as a playlist. A type containing "ffconcat" fetches an ffconcat list,
				// and "video/mp4" downloads a single file.
				case GET_FILE_TYPE:
					int typeStrm3u8 = msg.arg1;
					String typeStr = (String) msg.obj;
					Logger.LOG(TAG, ">>>>>>>>>>>>++++++typeStrm3u8=="+typeStrm3u8);
					Logger.LOG(TAG, ">>>>>>>>>>>>++++++typeStr=="+typeStr);
					if(typeStr != null) {
						String lowerType = typeStr.toLowerCase();
						if(lowerType.contains("vnd.apple.mpegurl") || lowerType.contains("m3u8") || lowerType.contains("mpegurl")
								|| lowerType.contains("x-mpegurl") || lowerType.contains("html") || lowerType.contains("octet-stream")) {
							if(typeStrm3u8 == 1) {
								Logger.LOG(TAG, "typeStrm3u8 == 1");
								// The second probe sends arg1 0, so an octet-stream answer from it
								// goes to the playlist branch instead of probing again.
								if(lowerType.contains("octet-stream")) {
									Logger.LOG(TAG, ">>>>>>++++++octet-stream文件类型>>>>>>");
									getFileTypem3u8(downloadBean.getBean_originalurl());
								} else {
									Logger.LOG(TAG, "m3u8文件下载："+downloadBean.getBean_originalurl());
									downloadM3u8File(downloadBean.getBean_originalurl(), "m3u8");
								}
							} else {
								Logger.LOG(TAG, "m3u8文件下载："+downloadBean.getBean_originalurl());
								downloadM3u8File(downloadBean.getBean_originalurl(), "m3u8");
							}
						} else if(lowerType.contains("ffconcat")){
							//ffconcat文件下载
							Logger.LOG(TAG, "ffconcat文件下载："+downloadBean.getBean_originalurl());
							// The flag marks the bean as ffconcat before its list is fetched.
							downloadBean.setIsffconcat(1);
							downloadM3u8File(downloadBean.getBean_originalurl(), "ffconcat");
						} else {
							//单个视频文件下载
							Logger.LOG(TAG, ">>>>>>++++++单个视频文件下载");
							String originalurl = downloadBean.getBean_originalurl();
							String referer = "";
							if(downloadBean != null && downloadBean.getPlayUrl() != null) {
								referer = downloadBean.getPlayUrl().getHeader();
							}
							String name = getLocalFileName(originalurl);
							File localFile = new File(cachePath + "/" + FileUtil.getInstance().getStrMD5(originalurl), name);
							DownloadRecord downloadRecord = new DownloadRecord(originalurl, referer, localFile.getAbsolutePath(), name);
							downloadRecordArr.add(downloadRecord);
							downloadBean.setM3u8Filepath(localFile.getAbsolutePath());
							downloadBean.setRecordList(downloadRecordArr);
							downloadBean.setBean_totalSize(contentLen);
							downloadBean.setVideoPath(cachePath + "/" + FileUtil.getInstance().getStrMD5(originalurl));
							downloading(downloadRecordArr.get(index));
						}
					}
					break;
				case UPDAGE_SP_ITEM:
					// Saves are throttled by isFastDoubleClick, but state 9996 always passes so a
					// failure is saved and clears the running flag.
					if(!IdolUtil.isFastDoubleClick(1000) || downloadBean.getBean_downloadState() == 9996) {
						Logger.LOG(TAG, ">>>>>>>>>>>>++++++UPDAGE_SP_ITEM==");
						if (downloadBean.getBean_downloadState() == 9996) {
							isDownloading = false;
						}
						DownloadSharedPreference.getInstance().updateIndownloadOn(downloadBeanVideo);
						refreshPage();
					}
					break;
				// Restarts with the video that now carries a refreshed source URL; isDownloading
				// is cleared first because startDownload returns early while it is set.
				case REFRESH_DOWNLOAD_TASK:
					Logger.LOG(TAG, ">>>>>>++++++REFRESH_DOWNLOAD_TASK ++++++>>>>>>");
					DownloadBeanVideo item = (DownloadBeanVideo) msg.getData().getSerializable("item");
					Logger.LOG(TAG, ">>>>>>++++++REFRESH_DOWNLOAD_TASK item++++++>>>>>>" + item);
					if (item != null) {
						Logger.LOG(TAG, ">>>>>>++++++REFRESH_DOWNLOAD_TASK item !=null++++++>>>>>>");
						isDownloading = false;
						startDownload(item);
					}
					break;
				// Marks the task failed: the bean, the first bean of the list and the current
				// record get 9996 and are saved. The failure is reported, and a toast is shown
				// when arg1 is 1.
				case REFRESH_DOWNLOAD_TASK_ERROR:
					Logger.LOG(TAG, ">>>>>>++++++REFRESH_DOWNLOAD_TASK_ERROR ++++++>>>>>>");
					int needtoast = msg.arg1;
					Logger.LOG(TAG, ">>>>>>>>>>>>++++++needtoast=="+needtoast);
					if(downloadBean != null && downloadRecordArr != null) {
						Logger.LOG(TAG, ">>>>>>++++++REFRESH_DOWNLOAD_TASK_ERROR downloadBean != null++++++>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++REFRESH_DOWNLOAD_TASK_ERROR downloadRecordArr != null++++++>>>>>>");
						downloadBean.setBean_downloadState(9996);
						//	更新beanlist
						downloadBeanVideo.getDownloadBeanList().get(0).setBean_downloadState(9996);
						//	更新recordlist状态
						if(downloadRecordArr.size() > index) {
							downloadRecordArr.get(index).setState(9996);
						}
						downloadBean.setRecordList(downloadRecordArr);
						updateDownloadingItem();
					}

					// When the first block ran, the state is now 9996, so the 9997 branch applies
					// only when downloadRecordArr was null and a prior shortage state remains.
					if(downloadBean != null) {
						if(9996 == downloadBean.getBean_downloadState()) {
							//下载失败
							Logger.LOG(TAG, ">>>>>>++++++REFRESH_DOWNLOAD_TASK_ERROR 下载失败++++++>>>>>>");
							ErrorText="缓存失败请重试";
							UpDownLoadFail(ErrorText);
						} else if(9997 == downloadBean.getBean_downloadState()) {
							//剩余空间不足
							Logger.LOG(TAG, ">>>>>>++++++REFRESH_DOWNLOAD_TASK_ERROR 剩余空间不足++++++>>>>>>");
							ErrorText="手机内存不足，请清理内存后重试";
							UpDownLoadFail(ErrorText);
						}
					}

					if(needtoast == 1) {
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.downloading_state_fail));
					}
					break;
                // Mirrors onError: a playlist fetch failure tries a URL refresh unless the video
                // is in the RETRY state.
                case GET_M3U8_FILE_FAIL:
					Logger.LOG(TAG, ">>>>>>++++++GET_M3U8_FILE_FAIL ++++++>>>>>>");
					if (downloadBeanVideo != null && downloadBeanVideo.getDownload_state() == DownloadBeanVideo.DOWNLOAD_STATE_NORMAL) {
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == DownloadBeanVideo.DOWNLOAD_STATE_NORMAL==");
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == DownloadBeanVideo.DOWNLOAD_STATE_NORMAL index==" + index);
						startNextorTaskerror();
					} else if (downloadBeanVideo != null && downloadBeanVideo.getDownload_state() == DownloadBeanVideo.DOWNLOAD_STATE_DELETE_RETRY) {
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == DownloadBeanVideo.DOWNLOAD_STATE_DELETE_RETRY - 删除后重试++++++>>>>>>");
						startNextorTaskerror();
					} else if (downloadBeanVideo != null && downloadBeanVideo.getDownload_state() == DownloadBeanVideo.DOWNLOAD_STATE_RETRY) {
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == DownloadBeanVideo.DOWNLOAD_STATE_RETRY - 重试++++++>>>>>>");
						Message msg1 = new Message();
						msg1.what = REFRESH_DOWNLOAD_TASK_ERROR;
						msg1.arg1 = 1;
						handler.sendMessage(msg1);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == Error++++++>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo.getDownload_state == Error index==" + index);
						startNextorTaskerror();
					}
					break;
				default:
					break;
			}
		}
	};

	private String getLocalFileName(String url) {
		String name = url.substring(url.lastIndexOf("/") + 1);
		if (".".equals(name) || "..".equals(name)) {
			return FileUtil.getInstance().getStrMD5(url);
		}
		return name;
	}

	/**
	 * Percent as a truncated int. Example: 3 of 8 gives 37.5, which becomes 37. With fileSize 0,
	 * the double division gives NaN, cast to 0, or infinity, cast to Integer.MAX_VALUE.
	 */
	private void countDownloadPercent(long fileSizeDownloaded, long fileSize) {
		percent = (int) (((double) fileSizeDownloaded / fileSize) * 100);
		downloadBean.setDownloadPercent(percent);
		Logger.LOG(TAG, "下载百分比" + percent);
	}

	/**
	 * Stops the active transfer, stores 9993, saves the video, and stops the rate timer and
	 * network receiver. Records keep their states, so a later startDownload resumes from the saved
	 * list.
	 */
	public void pauseDownloadingItem() {
		Logger.LOG(TAG, "暂停一个下载任务，是否有任务下载中:" + isDownloading);
		HttpDownloadManager.getInstance().stopDown();
		try {
			// downloadBean is null if no task was ever started.
			if (downloadBean != null) {
				downloadBean.setBean_downloadState(9993);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		DownloadSharedPreference.getInstance().updateIndownloadOn(downloadBeanVideo);
		cancelOneTimertask();
		unRegistReceiver();
		isDownloading = false;
	}

	/**
	 * Publishes the current video on the application, then broadcasts a status update for screens
	 * listening for it.
	 */
	private void refreshPage() {
		Logger.LOG(TAG, ">>>>>>++++++refreshPage ++++++>>>>>>");
		IdolApplication.setDownloadBeanVideo(downloadBeanVideo);

		Intent intent = new Intent();
		intent.setAction("idol_video_cache_status_update");
		IdolApplication.getContext().sendBroadcast(intent);
	}

	/**
	 * Reacts to connectivity broadcasts only when both the Wi-Fi and mobile NetworkInfo exist;
	 * getNetworkInfo returns null for a type the device lacks, and then only a log is written.
	 * Only the "neither connected" case acts, pausing a running task.
	 */
	class DownloadWifiStateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
				Logger.LOG(TAG, "网络状态改变：");
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
					NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
					NetworkInfo.State mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
					if (wifi != null && mobile != null && NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == mobile) {
						Logger.LOG(TAG, "手机网络连接成功！：");
						isConnectChanged = true;
					} else if (wifi != null && mobile != null
							&& NetworkInfo.State.CONNECTED == wifi && NetworkInfo.State.CONNECTED != mobile) {
						Logger.LOG(TAG, "无线网络连接成功！：");
						isConnectChanged = true;
					} else if (wifi != null && mobile != null
							&& NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != mobile) {
						Logger.LOG(TAG, "手机没有任何网络..：");
						isConnectChanged = true;
						if(isDownloading) {
							UIHelper.ToastMessage(context, "网络异常，暂停下载");
							pauseDownloadingItem();
						}
					}
				} else {
					Logger.LOG(TAG, "网络状态改变获取出错：");
				}
			}
		}
	}

	/**
	 * Unregistering a receiver that is not registered throws, for example after a second pause, so
	 * the exception is caught and logged; the field is not cleared.
	 */
	public void unRegistReceiver() {
		try {
			if (receiver != null) {
				IdolApplication.getContext().unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			Logger.LOG(TAG, "" + e.toString());
		}
	}

	/**
	 * Clears per-task counters and the running flag, and empties the list the field points at
	 * before startDownload replaces it. It reads downloadBeanVideo, so that field must be set
	 * first.
	 */
	public void resetVariable() {
		index = 0;
		lastSize = 0;
		downloadedSize = 0;
		rate = 0;
		percent = 0;
		contentLen = 0;
		isDownloading = false;
		downloadRecordArr.clear();
		cachePath = downloadBeanVideo.getCachePath();
	}

	/**
	 * Runs every two seconds on the timer thread. The speed is the bytes gained since the last
	 * tick, divided by 1024 and then by 2, which gives KB per second when the counts are in bytes.
	 * Example: 1,048,576 to 1,572,864 is 524,288 bytes, so 512 then 256.
	 */
	class RateTask extends TimerTask {
		@Override
		public void run() {
			// downloadedSize drops when a new segment starts counting from zero, so the new count
			// alone is used instead of a negative difference.
			if(downloadedSize < lastSize) {
				rate = (int)(downloadedSize/1024)/2;
			} else {
				rate = (int)((downloadedSize - lastSize)/1024)/2;
			}
			// With lastSize 0, on the first tick or after a tick that saw nothing, the value is
			// only stored and no broadcast is sent.
			if (lastSize == 0) {
				lastSize = downloadedSize;
			} else {
				lastSize = downloadedSize;
				Logger.LOG(TAG, "下载速率: " + rate);

				Intent intent = new Intent();
				intent.putExtra("rate", rate);
				intent.setAction("refresh_downloading_rate");
				IdolApplication.getContext().sendBroadcast(intent);
			}
		}
	}

    //每2秒计算一次下载速率
    private void startOneTimer() {
        // The old task is cancelled first so restarts never leave two tasks on the shared Timer. A
        // cancelled TimerTask cannot be scheduled again, so a new RateTask is created; it first
        // runs after 2 s, then every 2 s.
        cancelOneTimertask();
        oneTimerTask = new RateTask();
        timerOne.schedule(oneTimerTask, 2 * 1000, 2 * 1000);
    }

    //取消任务
    private void cancelOneTimertask() {
        // Only the task stops; the Timer thread stays alive. Calling cancel on a task that is
        // already cancelled has no effect.
        if (oneTimerTask != null) {
            oneTimerTask.cancel();
            Logger.LOG(TAG, "取消定时任务");
        }
    }

	/**
	 * The action string is the value of ConnectivityManager.CONNECTIVITY_ACTION; a new receiver
	 * replaces the field on each call, and it is registered on the application context.
	 */
	private void registReceiver() {
		receiver = new DownloadWifiStateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		IdolApplication.getContext().registerReceiver(receiver, filter);
	}

	public boolean isDownloading() {
		return isDownloading;
	}

	/**
	 * Lets callers clear or set the guard that startDownload checks.
	 */
	public void setDownloading(boolean isDownloading) {
		this.isDownloading = isDownloading;
	}

	/**
	 * Returns the next source URL to try. A non-empty nextInfo on the play URL wins and is
	 * returned without moving the counter. Otherwise low, high and sp arrays, with null ones
	 * replaced by empty arrays on the bean, are joined in an order set by the definition. The
	 * entry at currentVideopraiseurlIndex is returned and the counter advances. An exhausted list
	 * or a definition outside 0 to 2 returns "".
	 */
	public String getPraiseUrl(DownloadBean downloadBean) {
		Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl ++++++>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl downloadBean==" + downloadBean);
		if(downloadBean == null) {
			return "";
		}

		String PlayUrlNextInfo = getPlayUrlNextInfo(downloadBean);
		if(PlayUrlNextInfo != null && !PlayUrlNextInfo.equalsIgnoreCase("") && !PlayUrlNextInfo.equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl praiseUrl==" + PlayUrlNextInfo);
			return PlayUrlNextInfo;
		} else {
			Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl praiseUrl==null++++++>>>>>>");
		}


		if(downloadBean != null && downloadBean.getAll_video_url() == null) {
			return "";
		}
		String praiseUrl = "";
		int definition = downloadBean.getDefinition();
		int currentVideopraiseurlIndex = downloadBean.getCurrentVideopraiseurlIndex();
		Logger.LOG(TAG, ">>>>>>++++++startRefreshDownloadUrl definition==" + definition);
		Logger.LOG(TAG, ">>>>>>++++++startRefreshDownloadUrl currentVideopraiseurlIndex==" + currentVideopraiseurlIndex);
		// Definition 0 orders the arrays low, high, sp. Example: low [L1], high [H1], sp [] gives
		// [L1, H1]; index 1 returns H1 and stores 2.
		if (definition == 0) {//标清
			Logger.LOG(TAG, ">>>>>>++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
			if (downloadBean.getAll_video_url().getLow() == null || (downloadBean.getAll_video_url().getLow() != null && downloadBean.getAll_video_url().getLow().length == 0)) {
				downloadBean.getAll_video_url().setLow(new String[0]);
			}
			if (downloadBean.getAll_video_url().getHigh() == null || (downloadBean.getAll_video_url().getHigh() != null && downloadBean.getAll_video_url().getHigh().length == 0)) {
				downloadBean.getAll_video_url().setHigh(new String[0]);
			}
			if (downloadBean.getAll_video_url().getSp() == null || (downloadBean.getAll_video_url().getSp() != null && downloadBean.getAll_video_url().getSp().length == 0)) {
				downloadBean.getAll_video_url().setSp(new String[0]);
			}
			String[] all_video_url = new String[downloadBean.getAll_video_url().getLow().length + downloadBean.getAll_video_url().getHigh().length + downloadBean.getAll_video_url().getSp().length];
			for (int i = 0; i < downloadBean.getAll_video_url().getLow().length; i++) {
				all_video_url[i] = downloadBean.getAll_video_url().getLow()[i];
			}
			for (int i = 0; i < downloadBean.getAll_video_url().getHigh().length; i++) {
				all_video_url[downloadBean.getAll_video_url().getLow().length + i] = downloadBean.getAll_video_url().getHigh()[i];
			}
			for (int i = 0; i < downloadBean.getAll_video_url().getSp().length; i++) {
				all_video_url[downloadBean.getAll_video_url().getLow().length + i + downloadBean.getAll_video_url().getHigh().length] = downloadBean.getAll_video_url().getSp()[i];
			}
			Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getLow.length>>>>>>" + downloadBean.getAll_video_url().getLow().length);
			Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getHigh.length>>>>>>" + downloadBean.getAll_video_url().getHigh().length);
			Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getSp.length>>>>>>" + downloadBean.getAll_video_url().getSp().length);
			int all_video_url_length = downloadBean.getAll_video_url().getLow().length + downloadBean.getAll_video_url().getHigh().length + downloadBean.getAll_video_url().getSp().length;
			Logger.LOG(TAG, ">>>>>>++++++all_video_url_length>>>>>>" + all_video_url_length);
			Logger.LOG(TAG, ">>>>>>++++++all_video_url>>>>>>" + Arrays.toString(all_video_url));
			if(currentVideopraiseurlIndex < all_video_url_length) {
				praiseUrl =  all_video_url[currentVideopraiseurlIndex];
				// The counter is advanced on the downloadBean field and on the video's first bean,
				// not on the parameter.
				this.downloadBean.setCurrentVideopraiseurlIndex(currentVideopraiseurlIndex + 1);
				downloadBeanVideo.getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(currentVideopraiseurlIndex+1);
			}
		} else if (definition == 1) {//高清
			Logger.LOG(TAG, ">>>>>>++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
			if (downloadBean.getAll_video_url().getLow() == null || (downloadBean.getAll_video_url().getLow() != null && downloadBean.getAll_video_url().getLow().length == 0)) {
				downloadBean.getAll_video_url().setLow(new String[0]);
			}
			if (downloadBean.getAll_video_url().getHigh() == null || (downloadBean.getAll_video_url().getHigh() != null && downloadBean.getAll_video_url().getHigh().length == 0)) {
				downloadBean.getAll_video_url().setHigh(new String[0]);
			}
			if (downloadBean.getAll_video_url().getSp() == null || (downloadBean.getAll_video_url().getSp() != null && downloadBean.getAll_video_url().getSp().length == 0)) {
				downloadBean.getAll_video_url().setSp(new String[0]);
			}
			String[] all_video_url = new String[downloadBean.getAll_video_url().getHigh().length + downloadBean.getAll_video_url().getSp().length + downloadBean.getAll_video_url().getLow().length];
			for (int i = 0; i < downloadBean.getAll_video_url().getHigh().length; i++) {
				all_video_url[i] = downloadBean.getAll_video_url().getHigh()[i];
			}
			for (int i = 0; i < downloadBean.getAll_video_url().getSp().length; i++) {
				all_video_url[downloadBean.getAll_video_url().getHigh().length + i] = downloadBean.getAll_video_url().getSp()[i];
			}
			for (int i = 0; i < downloadBean.getAll_video_url().getLow().length; i++) {
				all_video_url[downloadBean.getAll_video_url().getHigh().length + i + downloadBean.getAll_video_url().getSp().length] = downloadBean.getAll_video_url().getLow()[i];
			}
			Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getLow.length>>>>>>" + downloadBean.getAll_video_url().getLow().length);
			Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getHigh.length>>>>>>" + downloadBean.getAll_video_url().getHigh().length);
			Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getSp.length>>>>>>" + downloadBean.getAll_video_url().getSp().length);
			int all_video_url_length = downloadBean.getAll_video_url().getHigh().length + downloadBean.getAll_video_url().getSp().length + downloadBean.getAll_video_url().getLow().length;
			Logger.LOG(TAG, ">>>>>>++++++all_video_url_length>>>>>>" + all_video_url_length);
			Logger.LOG(TAG, ">>>>>>++++++all_video_url>>>>>>" + Arrays.toString(all_video_url));
			if(currentVideopraiseurlIndex < all_video_url_length) {
				praiseUrl =  all_video_url[currentVideopraiseurlIndex];
				this.downloadBean.setCurrentVideopraiseurlIndex(currentVideopraiseurlIndex + 1);
				downloadBeanVideo.getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(currentVideopraiseurlIndex+1);
			}
		} else if (definition == 2) {//超清
			Logger.LOG(TAG, ">>>>>>++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
			if (downloadBean.getAll_video_url().getLow() == null || (downloadBean.getAll_video_url().getLow() != null && downloadBean.getAll_video_url().getLow().length == 0)) {
				downloadBean.getAll_video_url().setLow(new String[0]);
			}
			if (downloadBean.getAll_video_url().getHigh() == null || (downloadBean.getAll_video_url().getHigh() != null && downloadBean.getAll_video_url().getHigh().length == 0)) {
				downloadBean.getAll_video_url().setHigh(new String[0]);
			}
			if (downloadBean.getAll_video_url().getSp() == null || (downloadBean.getAll_video_url().getSp() != null && downloadBean.getAll_video_url().getSp().length == 0)) {
				downloadBean.getAll_video_url().setSp(new String[0]);
			}
			String[] all_video_url = new String[downloadBean.getAll_video_url().getSp().length + downloadBean.getAll_video_url().getLow().length + downloadBean.getAll_video_url().getHigh().length];
			for (int i = 0; i < downloadBean.getAll_video_url().getSp().length; i++) {
				all_video_url[i] = downloadBean.getAll_video_url().getSp()[i];
			}
			for (int i = 0; i < downloadBean.getAll_video_url().getLow().length; i++) {
				all_video_url[downloadBean.getAll_video_url().getSp().length + i] = downloadBean.getAll_video_url().getLow()[i];
			}
			for (int i = 0; i < downloadBean.getAll_video_url().getHigh().length; i++) {
				all_video_url[downloadBean.getAll_video_url().getSp().length + i + downloadBean.getAll_video_url().getLow().length] = downloadBean.getAll_video_url().getHigh()[i];
			}
			Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getLow.length>>>>>>" + downloadBean.getAll_video_url().getLow().length);
			Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getHigh.length>>>>>>" + downloadBean.getAll_video_url().getHigh().length);
			Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getSp.length>>>>>>" + downloadBean.getAll_video_url().getSp().length);
			int all_video_url_length = downloadBean.getAll_video_url().getSp().length + downloadBean.getAll_video_url().getLow().length + downloadBean.getAll_video_url().getHigh().length;
			Logger.LOG(TAG, ">>>>>>++++++all_video_url_length>>>>>>" + all_video_url_length);
			Logger.LOG(TAG, ">>>>>>++++++all_video_url>>>>>>" + Arrays.toString(all_video_url));
			if(currentVideopraiseurlIndex < all_video_url_length) {
				praiseUrl =  all_video_url[currentVideopraiseurlIndex];
				this.downloadBean.setCurrentVideopraiseurlIndex(currentVideopraiseurlIndex + 1);
				downloadBeanVideo.getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(currentVideopraiseurlIndex+1);
			}
		}

		Logger.LOG(TAG, ">>>>>>++++++startRefreshDownloadUrl praiseUrl==" + praiseUrl);
		return praiseUrl;
	}


	/**
	 * Returns the play URL's nextInfo, or "" when the bean, its play URL or nextInfo is null, or
	 * when nextInfo is "" or "null" in any letter case.
	 */
	public String getPlayUrlNextInfo(DownloadBean downloadBean) {
		Logger.LOG(TAG, ">>>>>>++++++getPlayUrlNextInfo ++++++>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++getPlayUrlNextInfo downloadBean==" + downloadBean);
		if(downloadBean == null) return "";
		if(downloadBean.getPlayUrl() == null) return "";
		if(downloadBean.getPlayUrl().getNextInfo() == null) return "";
		if(downloadBean.getPlayUrl().getNextInfo().equalsIgnoreCase("") || downloadBean.getPlayUrl().getNextInfo().equalsIgnoreCase("null")) return "";
		Logger.LOG(TAG, ">>>>>>++++++getPlayUrlNextInfo downloadBean.getPlayUrl.getNextInfo != null++++++>>>>>>");
		return downloadBean.getPlayUrl().getNextInfo();
	}

	/**
	 * A new source URL is tried only while index is 0; once a segment has finished, the task is
	 * marked failed with a toast instead.
	 */
	public void startNextorTaskerror() {
		if(index > 0) {
			Message msg = new Message();
			msg.what = REFRESH_DOWNLOAD_TASK_ERROR;
			msg.arg1 = 1;
			handler.sendMessage(msg);
		} else {
			startRefreshDownloadUrl(downloadBeanVideo, downloadBean);
		}
	}

	/**
	 * Requests a fresh play URL for the next candidate. On success the source URL and play URL are
	 * replaced, the upload link and platform are derived, and REFRESH_DOWNLOAD_TASK restarts the
	 * task. A null video, bean or URL set returns with no message. An empty candidate posts a
	 * failure with a toast, and a request error is only logged.
	 */
	public void startRefreshDownloadUrl(DownloadBeanVideo downloadBeanVideo, DownloadBean downloadBean) {
		Logger.LOG(TAG, ">>>>>>++++++startRefreshDownloadUrl ++++++>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++startRefreshDownloadUrl downloadBeanVideo==" + downloadBeanVideo);
		Logger.LOG(TAG, ">>>>>>++++++startRefreshDownloadUrl downloadBean==" + downloadBean);
		if(downloadBeanVideo == null) {
			return;
		}
		if(downloadBean == null) {
			return;
		}
		if(downloadBean != null && downloadBean.getAll_video_url() == null) {
			return;
		}
		//定义praiseurl
		String praiseUrl = getPraiseUrl(downloadBean);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++startRefreshDownloadUrl praiseUrl=="+praiseUrl);
		if (praiseUrl != null && !praiseUrl.equalsIgnoreCase("") && !praiseUrl.equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++startRefreshDownloadUrl praiseUrl ==" + praiseUrl);
			Observable refershObservable = RetrofitUtil.getRetrofit().create(ApiService.class)
					.getRefreshPlayUrl(praiseUrl);
			IdolHttpRequest.getInstance().setSubscribe(refershObservable, new Observer<PlayUrlData>() {
				@Override
				public void onCompleted() {
					Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++++++++startInitdownloadUrl onCompleted++++++>>>>>>");
				}

				@Override
				public void onError(Throwable e) {
					Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++++++++startInitdownloadUrl onError++++++>>>>>>"+e.toString());
				}

				@Override
				public void onNext(PlayUrlData playDownloadUrl) {
					if (playDownloadUrl != null) {
						Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++++++++startInitdownloadUrl onNext PlayDownloadUrl++++++>>>>>>" + playDownloadUrl.toString());
						PlayUrl playUrl = playDownloadUrl.getData();
						Logger.LOG(TAG, ">>>>>>>>>>>>++++++startInitdownloadUrl onNext playUrl++++++>>>>>>" + playUrl);
						// With a usable first bean the task restarts on the new URL; otherwise
						// only the upload info is updated and a failure is posted.
						if (downloadBeanVideo != null && downloadBeanVideo.getDownloadBeanList() != null && downloadBeanVideo.getDownloadBeanList().get(0) != null) {
							downloadBeanVideo.getDownloadBeanList().get(0).setBean_originalurl(playUrl.getNext());
							downloadBeanVideo.getDownloadBeanList().get(0).setPlayUrl(playUrl);
							downloadBean.setPlayUrl(playUrl);
							IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo = downloadBean.getIdolMoiveDownloadUpInfo();
							idolMoiveDownloadUpInfo.setPlayUrl(playUrl);
							String upLoadLink = "";
							if(idolMoiveDownloadUpInfo.getPlayUrl() != null && idolMoiveDownloadUpInfo.getPlayUrl().getNext() != null
									&& !idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("") && !idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("null")) {
								// The upload link is the "url" query parameter of the new next
								// URL, or "" when it is absent or "null". Its host part becomes
								// the link platform through getLinkPlatForm.
								Uri uri = Uri.parse(idolMoiveDownloadUpInfo.getPlayUrl().getNext());
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri ==" + uri);
								if (uri != null) {
									Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri !=null>>>>>>");
									upLoadLink = uri.getQueryParameter("url");
									Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url ==" + upLoadLink);
									if (upLoadLink != null && !upLoadLink.equalsIgnoreCase("") && !upLoadLink.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url !=null>>>>>>");
									} else {
										upLoadLink = "";
									}
								}
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean urlPage ==" + upLoadLink);
								idolMoiveDownloadUpInfo.setUpLoadLink(upLoadLink);
								idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(upLoadLink));
							} else {
								idolMoiveDownloadUpInfo.setUpLoadLink("");
								idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(""));
							}

							downloadBean.setIdolMoiveDownloadUpInfo(idolMoiveDownloadUpInfo);

							// The video travels in a Bundle so the restart runs on the Handler's
							// thread.
							final Message msg1 = new Message();
							msg1.what = REFRESH_DOWNLOAD_TASK;
							Bundle data = new Bundle();
							data.putSerializable("item", downloadBeanVideo);
							msg1.setData(data);
							handler.sendMessage(msg1);
						} else {
							IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo = downloadBean.getIdolMoiveDownloadUpInfo();
							idolMoiveDownloadUpInfo.setPlayUrl(playUrl);
							String upLoadLink = "";
							if(idolMoiveDownloadUpInfo.getPlayUrl() != null && idolMoiveDownloadUpInfo.getPlayUrl().getNext() != null
									&& !idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("") && !idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("null")) {
								Uri uri = Uri.parse(idolMoiveDownloadUpInfo.getPlayUrl().getNext());
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri ==" + uri);
								if (uri != null) {
									Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri !=null>>>>>>");
									upLoadLink = uri.getQueryParameter("url");
									Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url ==" + upLoadLink);
									if (upLoadLink != null && !upLoadLink.equalsIgnoreCase("") && !upLoadLink.equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url !=null>>>>>>");
									} else {
										upLoadLink = "";
									}
								}
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean urlPage ==" + upLoadLink);
								idolMoiveDownloadUpInfo.setUpLoadLink(upLoadLink);
								idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(upLoadLink));
							} else {
								idolMoiveDownloadUpInfo.setUpLoadLink("");
								idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(""));
							}

							downloadBean.setIdolMoiveDownloadUpInfo(idolMoiveDownloadUpInfo);

							Message msg = new Message();
							msg.what = REFRESH_DOWNLOAD_TASK_ERROR;
							msg.arg1 = 1;
							handler.sendMessage(msg);
						}
					}
				}
			});

		} else {
			// No candidate left means failure with a toast.
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++startRefreshDownloadUrl praiseUrl ==null++++++>>>>>>");
			Message msg = new Message();
			msg.what = REFRESH_DOWNLOAD_TASK_ERROR;
			msg.arg1 = 1;
			handler.sendMessage(msg);
		}

	}

	public static String getLinkPlatForm(String strUrl) {
		String strLinkPlatform = strUrl;
		try {
			if(TextUtils.isEmpty(strUrl)) {
				return "";
			}
			if(strUrl.contains("http://")) {
				strLinkPlatform = strUrl.substring(7);
			} else if(strUrl.contains("https://")){
				strLinkPlatform = strUrl.substring(8);
			}
			int index = strLinkPlatform.indexOf("/");
			return strLinkPlatform.substring(0, index);
		}  catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
