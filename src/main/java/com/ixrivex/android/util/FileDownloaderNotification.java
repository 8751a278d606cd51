/*
 * Downloads an ad's file on a background thread, writes it under a given directory and reports
 * start, percentage progress, finish and cancellation through a
 * FileDownloaderNotificationInterface callback. A static list of running AdIdol tasks, matched by
 * package name, stops a second download of the same package from starting. Cancellation arrives by
 * broadcast: the receiver registered in getInstance sets the matching task's ad_cpa_auto_install
 * to 0, and the download loop checks that field before each read, then stops and deletes the file.
 * Connection and I/O failures broadcast "cpa_download_new_fail" instead of calling the callback.
 * getInstance must have run before a cancel broadcast can be received.
 */
package com.ixrivex.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.util.logger.Logger;
import com.mob.mobapm.proxy.URLConnectionInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class FileDownloaderNotification {

    private static final String TAG = "FileDownloaderNotification";

    private static final int PROGRESS_MAX = 100;
    private static final int PROGRESS_MIN = 0;

    /**
     * Created lazily by getInstance; the private constructor makes it the only instance.
     */
    private static FileDownloaderNotification instance;
    /**
     * Set once in getInstance together with instance; destoryRegisterReceiver unregisters it but
     * does not clear it.
     */
    private static FileDownloaderNotificationReceiver fileDownloaderNotificationReceiver;

    /**
     * Checked after each written chunk in downloadFile; when true the loop stops with no finish or
     * cancel callback, leaving the task in the list and the partial file on disk.
     */
    private boolean isInterceptDownload = false;

    public boolean isInterceptDownload() {
        return isInterceptDownload;
    }

    public void setInterceptDownload(boolean isInterceptDownload) {
        this.isInterceptDownload = isInterceptDownload;
    }

    private FileDownloaderNotification() {
    }

    /**
     * Registers the cancel receiver inside the same locked block that creates the instance, so it
     * is registered once per instance. On API 33 and later it is registered as not exported;
     * earlier versions instead require senders to hold the IdolBroadcastConfig permission.
     */
    public static FileDownloaderNotification getInstance() {
        if (instance == null) {
            synchronized (FileDownloaderNotification.class) {
                if (instance == null) {
                    instance = new FileDownloaderNotification();

                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("cpa_download_new_cancel");

                    fileDownloaderNotificationReceiver = new FileDownloaderNotificationReceiver();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IdolApplication.getContext().registerReceiver(
                                fileDownloaderNotificationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        IdolApplication.getContext().registerReceiver(
                                fileDownloaderNotificationReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
                    }
                }

            }
        }
        return instance;
    }

    /**
     * An exception from unregistering, such as for a receiver already unregistered, is only
     * printed. Neither static field is reset, so a later getInstance returns the same instance
     * without registering again.
     */
    public void destoryRegisterReceiver() {
        Logger.LOG(TAG, ">>>>++++++++++++destoryRegisterReceiver>>>>>>");
        try {
            if (fileDownloaderNotificationReceiver != null) {
                IdolApplication.getContext().unregisterReceiver(fileDownloaderNotificationReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tasks whose download thread has passed the duplicate check, shared by all download threads
     * and the receiver. Entries are the same AdIdol objects passed to downloadFile, so a field
     * changed on an entry is seen by the running loop.
     */
    private static ArrayList<AdIdol> adDownloadTaskArrayList = new ArrayList<AdIdol>();

    /**
     * Returns true when some entry has the same package name as adIdol, ignoring case; for example
     * "Com.A" matches "com.a". A null adIdol, entries without a package name, or an adIdol whose
     * package name is null all give false.
     */
    public static boolean containDownloadTask(AdIdol adIdol) {
        boolean containdownloadTask = false;
        if (adIdol != null) {
            Logger.LOG(TAG, ">>>>>>++++++containDownloadTask containdownloadTask != null>>>>>");
            if (adDownloadTaskArrayList != null && adDownloadTaskArrayList.size() > 0) {
                for (int i = 0; i < adDownloadTaskArrayList.size(); i++) {
                    AdIdol adIdolTask = adDownloadTaskArrayList.get(i);
                    if (adIdolTask != null && adIdolTask.getAd_cpa_package_name() != null && adIdol != null
                            && adIdolTask.getAd_cpa_package_name().equalsIgnoreCase(adIdol.getAd_cpa_package_name())) {
                        containdownloadTask = true;
                    }
                }
            }
            Logger.LOG(TAG, ">>>>++++++++++++containDownloadTask containdownloadTask ==" + containdownloadTask);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++containDownloadTask containdownloadTask == null>>>>>");
        }
        return containdownloadTask;
    }

    /**
     * Removes entries matching adIdol's package name, ignoring case, then, when isNeedRemovedApk
     * is set, deletes the file at adIdol's ad_cpa_file_path. A path that is null, empty or the
     * text "null" is skipped, and a failed delete is ignored since File.delete only returns false.
     */
    public static void removeDownloadTask(AdIdol adIdol, boolean isNeedRemovedApk) {
        Logger.LOG(TAG, ">>>>>>++++++removeDownloadTask >>>>>");
        Logger.LOG(TAG, ">>>>>>++++++removeDownloadTask adIdol==" + adIdol);
        Logger.LOG(TAG, ">>>>>>++++++removeDownloadTask needremove==" + isNeedRemovedApk);
        if (adIdol != null) {
            Logger.LOG(TAG, ">>>>>>++++++removeDownloadTask adIdol != null>>>>>");
            if (adDownloadTaskArrayList != null && adDownloadTaskArrayList.size() > 0) {
                for (int i = 0; i < adDownloadTaskArrayList.size(); i++) {
                    AdIdol adIdolTask = adDownloadTaskArrayList.get(i);
                    if (adIdolTask != null && adIdolTask.getAd_cpa_package_name() != null && adIdol != null
                            && adIdolTask.getAd_cpa_package_name().equalsIgnoreCase(adIdol.getAd_cpa_package_name())) {
                        adDownloadTaskArrayList.remove(i);
                    }
                }
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++removeDownloadTask adIdol == null>>>>>");
        }

        if (isNeedRemovedApk && adIdol != null) {
            Logger.LOG(TAG, ">>>>>>++++++removeDownloadTask adIdol.getAd_cpa_file_path==" + adIdol.getAd_cpa_file_path());
            if (adIdol.getAd_cpa_file_path() != null && !adIdol.getAd_cpa_file_path().equalsIgnoreCase("")
                    && !adIdol.getAd_cpa_file_path().equalsIgnoreCase("null")) {
                File file = new File(adIdol.getAd_cpa_file_path());
                file.delete();
            }
        }

    }

    public static final int FILE_DOWNLOADING = 0;
    public static final int FILE_DOWNLOADED = 1;

    /**
     * Starts a new thread per call and returns at once; results come only through
     * fileDownloaderInterface or the failure broadcast. The target is savePath/fileName+suffix,
     * created with any missing directories. notificationTitle is not read here.
     */
    public void downloadFile(final int notificationId, final AdIdol adIdol,
            final String notificationTitle, final String fileUrl, final String fileName,
            final String suffix, final String savePath,
            final FileDownloaderNotificationInterface fileDownloaderInterface) {

        new Thread(new Runnable() {
            private InputStream inputStream;
            private FileOutputStream fileOutputStream;

            @Override
            public void run() {

                try {

                    // Without mounted external storage the thread ends before downloadStart, so
                    // the caller gets no callback at all.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        return;
                    }
                    // downloadStart fires before the duplicate check, so a refused duplicate still
                    // sees a start but nothing after it.
                    fileDownloaderInterface.downloadStart(notificationId);

                    boolean containdownloadTask = containDownloadTask(adIdol);
                    Logger.LOG(TAG, ">>>>++++++++++++containdownloadTask ==" + containdownloadTask);
                    if (containdownloadTask) {
                        Logger.LOG(TAG, ">>>>>>>>>>++++++++++++++++++containdownloadTask ==" + containdownloadTask);
                        return;
                    }
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++++++++!containdownloadTask ==" + containdownloadTask);
                    // Added before connecting so a second call for the same package is refused
                    // while this one connects, and so the receiver can find the entry to cancel
                    // it.
                    adDownloadTaskArrayList.add(adIdol);
                    URL url = new URL(fileUrl);
                    // The connection is cast to HttpURLConnection, so fileUrl must be http or
                    // https for the cast to succeed.
                    HttpURLConnection urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
                    urlConnection.connect();

                    // getContentLength gives -1 when the server sends no length; this value is the
                    // divisor for every percentage below.
                    int length = urlConnection.getContentLength();

                    Logger.LOG(TAG, ">>>>++++++++++++++++++length ==" + length);

                    // Reconciles the stored length with the server's: a positive integer string is
                    // kept, while zero, negative, null, empty or "null" is replaced. For example
                    // stored "0" with a content length of 2048 becomes "2048"; text that does not
                    // parse as an int is left as is after the exception is printed.
                    if (adIdol != null && (adIdol.getAd_cpa_file_length() != null && !adIdol.getAd_cpa_file_length().equalsIgnoreCase("") && !adIdol.getAd_cpa_file_length().equalsIgnoreCase("null"))) {
                        Logger.LOG(TAG, ">>>>++++++++++++++++++adIdol.getAd_cpa_file_length ==" + adIdol.getAd_cpa_file_length());
                        try {
                            int ad_cpa_file_length = Integer.parseInt(adIdol.getAd_cpa_file_length());
                            if (ad_cpa_file_length > 0) {
                                Logger.LOG(TAG, ">>>>++++++++++++++++++ad_cpa_file_length ==" + ad_cpa_file_length);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++++++++++++++ad_cpa_file_length ==0>>>>>>");
                                adIdol.setAd_cpa_file_length("" + length);
                            }
                        } catch (NumberFormatException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++++++++++adIdol.getAd_cpa_file_length ==null>>>>>>");
                        adIdol.setAd_cpa_file_length("" + length);
                    }

                    inputStream = urlConnection.getInputStream();

                    Logger.LOG(TAG, ">>>>downloadPath ==" + savePath);

                    // A failed mkdirs is not checked; it surfaces as an IOException from
                    // createNewFile or the stream and takes the failure path.
                    File savePathFile = new File(savePath);
                    if (!savePathFile.exists()) {
                        Logger.LOG(TAG, ">>>>file not exist ==");
                        savePathFile.mkdirs();
                    }
                    File file = new File(savePath, fileName + suffix);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // FileOutputStream truncates, so a file left from an earlier attempt is
                    // overwritten, not resumed.
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int current = 0;
                    int currentTotal = 0;

                    // Reports 0 before the first read so the caller can show the notification from
                    // the start.
                    fileDownloaderInterface.downloadProgressUpdate(notificationId, 0, file.getAbsolutePath(), fileUrl, adIdol, false);

                    // Reading happens inside the state branches so that a cancelled task stops without
                    // another read; a read of zero or less ends the download.
                    while (true) {

                        // ad_cpa_auto_install serves as a state flag: 1 downloads normally, 0
                        // means the receiver cancelled this task, and any other value downloads
                        // the same way as 1.
                        if (adIdol != null && adIdol.getAd_cpa_auto_install() == 1) {
                            Logger.LOG(TAG, ">>>>++++++++++++ad_cpa_auto_install AdIdol.AD_CPA_DOWNLOAD_NORMAL>>>>>>");
                            current = inputStream.read(buffer);
                            currentTotal = currentTotal + current;
                            // Progress is the whole percentage of bytes read: with length 10240,
                            // three reads of 1024 give 3072/10240 = 0.3, so 30. The float cast
                            // keeps integer division from yielding 0.
                            int progress = (int) (((float) currentTotal / length) * 100);
                            Logger.LOG(TAG, ">>>>++++++++++++progress ==" + progress);
                            Logger.LOG(TAG, ">>>>++++++++++++adIdol.getAd_cpa_download_progress ==" + adIdol.getAd_cpa_download_progress());
                            // Reporting only a percentage above the stored one limits callbacks to
                            // at most one per percent and never moves progress backwards.
                            if (progress > adIdol.getAd_cpa_download_progress()) {
                                adIdol.setAd_cpa_download_progress(progress);
                                fileDownloaderInterface.downloadProgressUpdate(notificationId, progress,
                                        file.getAbsolutePath(), fileUrl, adIdol, false);
                            }
                        } else if (adIdol != null && adIdol.getAd_cpa_auto_install() == 0) {
                            Logger.LOG(TAG, ">>>>++++++++++++ad_cpa_auto_install AdIdol.AD_CPA_DOWNLOAD_CANCEL>>>>>>");
                            // On cancel the last stored percentage is reported with isCancel true,
                            // then the entry is removed and its file deleted; downloadFinish is
                            // not called on this path.
                            fileDownloaderInterface.downloadProgressUpdate(notificationId, adIdol.getAd_cpa_download_progress(),
                                    file.getAbsolutePath(), fileUrl, adIdol, true);
                            removeDownloadTask(adIdol, true);
                            break;
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++++ad_cpa_auto_install error>>>>>>");
                            current = inputStream.read(buffer);
                            currentTotal = currentTotal + current;
                            int progress = (int) (((float) currentTotal / length) * 100);
                            Logger.LOG(TAG, ">>>>++++++++++++progress ==" + progress);
                            Logger.LOG(TAG, ">>>>++++++++++++adIdol.getAd_cpa_download_progress ==" + adIdol.getAd_cpa_download_progress());
                            if (progress > adIdol.getAd_cpa_download_progress()) {
                                adIdol.setAd_cpa_download_progress(progress);
                                fileDownloaderInterface.downloadProgressUpdate(notificationId, progress,
                                        file.getAbsolutePath(), fileUrl, adIdol, false);
                            }
                        }

                        // A read of -1 at end of stream also lowers currentTotal by one; the
                        // smaller percentage fails the check above, so nothing extra was reported.
                        if (current > 0) {
                            fileOutputStream.write(buffer, 0, current);
                        } else {
                            // The end path reads the flag again, since the receiver may have set
                            // it to 0 after the check at the top of this pass; only then are the
                            // 100 and finish callbacks marked as cancelled.
                            if (adIdol != null && adIdol.getAd_cpa_auto_install() == 1) {
                                Logger.LOG(TAG, ">>>>++++++++++++ad_cpa_auto_install AdIdol.AD_CPA_DOWNLOAD_NORMAL>>>>>>");
                                fileDownloaderInterface.downloadProgressUpdate(notificationId, 100, file.getAbsolutePath(), fileUrl,
                                        adIdol, false);
                            } else if (adIdol != null && adIdol.getAd_cpa_auto_install() == 0) {
                                Logger.LOG(TAG, ">>>>++++++++++++ad_cpa_auto_install AdIdol.AD_CPA_DOWNLOAD_CANCEL>>>>>>");
                                fileDownloaderInterface.downloadProgressUpdate(notificationId, 100, file.getAbsolutePath(), fileUrl,
                                        adIdol, true);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++++++++ad_cpa_auto_install error>>>>>>");
                                fileDownloaderInterface.downloadProgressUpdate(notificationId, 100, file.getAbsolutePath(), fileUrl,
                                        adIdol, false);
                            }

                            Logger.LOG(TAG, ">>>>++++++++++++adIdol ==" + adIdol);
                            if (adIdol != null && adIdol.getAd_cpa_auto_install() == 1) {
                                Logger.LOG(TAG, ">>>>++++++++++++ad_cpa_auto_install AdIdol.AD_CPA_DOWNLOAD_NORMAL>>>>>>");
                                // downloadFinish receives the length string as reconciled above,
                                // not the number of bytes written.
                                fileDownloaderInterface.downloadFinish(notificationId, adIdol.getAd_cpa_file_length(), file.getAbsolutePath(),
                                        fileUrl, adIdol, false);
                            } else if (adIdol != null && adIdol.getAd_cpa_auto_install() == 0) {
                                Logger.LOG(TAG, ">>>>++++++++++++ad_cpa_auto_install AdIdol.AD_CPA_DOWNLOAD_CANCEL>>>>>>");
                                fileDownloaderInterface.downloadFinish(notificationId, adIdol.getAd_cpa_file_length(), file.getAbsolutePath(),
                                        fileUrl, adIdol, true);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++++++++ad_cpa_auto_install error>>>>>>");
                                fileDownloaderInterface.downloadFinish(notificationId, adIdol.getAd_cpa_file_length(), file.getAbsolutePath(),
                                        fileUrl, adIdol, false);
                            }
                            Logger.LOG(TAG, ">>>>++++++++++++adIdol ==" + adIdol);
                            // The entry is dropped but the finished file is kept for the caller.
                            removeDownloadTask(adIdol, false);
                            break;
                        }

                        if (isInterceptDownload) {
                            break;
                        }
                    }

                    // Reached after finish, cancel or intercept; both streams are closed here.
                    fileOutputStream.close();
                    inputStream.close();

                } catch (MalformedURLException e) {
                    // A bad URL removes the task, deletes the file at ad_cpa_file_path and
                    // broadcasts "cpa_download_new_fail" with the notification id, state 4 and the
                    // ad; no finish callback is sent.
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++++++++MalformedURLException e ==" + e.toString());

                    removeDownloadTask(adIdol, true);

                    Intent intent = new Intent();
                    intent.setAction("cpa_download_new_fail");

                    Bundle bundle = new Bundle();
                    bundle.putInt("notificationId", notificationId);
                    bundle.putInt("state", 4);
                    bundle.putParcelable("adIdol", adIdol);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);

                } catch (IOException e) {
                    // Any I/O failure during connect, read, write or close gets the same handling
                    // and broadcast extras as a bad URL.
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++++++++IOException e ==" + e.toString());

                    removeDownloadTask(adIdol, true);

                    Intent intent = new Intent();
                    intent.setAction("cpa_download_new_fail");

                    Bundle bundle = new Bundle();
                    bundle.putInt("notificationId", notificationId);
                    bundle.putInt("state", 4);
                    bundle.putParcelable("adIdol", adIdol);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);

                }

            }
        }).start();
    }

    /**
     * Handles the cancel broadcast by finding the running task with the same download URL and
     * setting its flag to 0, which the download loop acts on at its next pass.
     */
    static class FileDownloaderNotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.LOG(TAG, ">>>>>>++++++FileDownloaderNotificationReceiver onReceive>>>>>>>");
            if (intent.getAction().equals("cpa_download_new_cancel")) {

                Logger.LOG(TAG, ">>>>>>++++++FileDownloaderNotificationReceiver IdolBroadcastConfig.CPA_DOWNLOAD_NEW_CANCEL>>>>>>>");

                // When IdolUtil.checkNet returns false the broadcast is ignored and the download
                // keeps running.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {

                    Logger.LOG(TAG, ">>>>>>++++++IdolUtil.checkNet normal>>>>>>");

                    // notificationId, state and the ad fields read below are only logged; defaults
                    // are 0 and 2 when an extra is absent.
                    int notificationId = intent.getIntExtra("notificationId", 0);
                    int state = intent.getIntExtra("state", 2);
                    // The extra is unparcelled into a new object, which is why the live entry is
                    // looked up by URL rather than by identity.
                    AdIdol adIdol = intent.getParcelableExtra("adIdol");
                    Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP notificationId==" + notificationId);
                    Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP state==" + state);
                    Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP adIdol==" + adIdol);

                    int ad_cpa = adIdol.getAd_cpa();
                    String fileUrl = adIdol.getAd_cpa_url();
                    String notificationTitle = adIdol.getAd_cpa_app_name();
                    String notificationUrl = adIdol.getAd_cpa_icon_url();

                    String notificationPackagename = adIdol.getAd_cpa_package_name();
                    String fileLength = adIdol.getAd_cpa_file_length();

                    Logger.LOG(TAG, ">>>>>>++++++FileDownloaderNotificationReceiver ad_cpa ==" + ad_cpa);
                    Logger.LOG(TAG, ">>>>>>++++++FileDownloaderNotificationReceiver fileUrl ==" + fileUrl);
                    Logger.LOG(TAG, ">>>>>>++++++FileDownloaderNotificationReceiver notificationTitle ==" + notificationTitle);
                    Logger.LOG(TAG, ">>>>>>++++++FileDownloaderNotificationReceiver notificationUrl ==" + notificationUrl);
                    Logger.LOG(TAG, ">>>>>>++++++FileDownloaderNotificationReceiver notificationPackagename ==" + notificationPackagename);
                    Logger.LOG(TAG, ">>>>>>++++++FileDownloaderNotificationReceiver fileLength ==" + fileLength);

                    AdIdol trackedTask = null;
                    if (adDownloadTaskArrayList != null && adDownloadTaskArrayList.size() > 0) {
                        for (int i = 0; i < adDownloadTaskArrayList.size(); i++) {
                            AdIdol adIdolTask = adDownloadTaskArrayList.get(i);
                            // URLs are compared ignoring case; if several entries share one, each
                            // is flagged and the last one found is kept.
                            if (adIdolTask != null && adIdolTask.getAd_cpa_url() != null && adIdolTask.getAd_cpa_url().equalsIgnoreCase(fileUrl)) {
                                adIdolTask.setAd_cpa_auto_install(0);
                                trackedTask = adIdolTask;
                            }
                        }
                    }

                    // Removes entries by the received ad's package name without touching files,
                    // then deletes the file named by the live entry's path; the download thread's
                    // cancel branch repeats that removal and deletion on its next pass.
                    removeDownloadTask(adIdol, false);
                    if (trackedTask != null) {
                        removeDownloadTask(trackedTask, true);
                    }
                }

            }

        }
    }

}
