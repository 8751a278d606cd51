/*
 * Installs or opens an app on request. Each start command carries a download URL, package name and
 * app name, and startDownload either launches the installed app, opens the installer for an APK
 * already on disk, or enqueues a DownloadManager request. Enqueued tasks sit in pendingTasks,
 * keyed by download id, for the life of this service instance. The receiver registered for
 * download completion is built with this service, and onDownloadComplete maps the finished id back
 * to its task to open the installer or drop a failed download. APK files live in one folder under
 * the public Downloads directory, named after the app name.
 */
package com.ab.ads.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.ab.ads.entity.DownloadInfo;
import com.ab.ads.receiver.DownloadCompleteReceiver;
import com.ab.ads.receiver.PackageAddedReceiver;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.StorageHelper;
import com.ab.ads.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class DownloadService extends Service {
    private String downloadUrl;
    private String packageName;
    private String appName;
    private DownloadManager downloadManager;
    private LongSparseArray<DownloadInfo> pendingTasks;
    /**
     * Concatenating with "" turns the external storage root File into its path string.
     */
    private String baseDir = Environment.getExternalStorageDirectory() + "";
    private static final Uri downloadUri = Uri.parse("content://downloads/my_downloads");

    /**
     * Must name the same folder as the request destination in startDownload, or isApkExists and
     * openApk miss downloaded files; it yields baseDir + "/Download/com.wesdom.normalAd".
     */
    private String getDownloadDir() {
        return baseDir + "/" + Environment.DIRECTORY_DOWNLOADS + "/com.wesdom.normalAd";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initDownloader();
        Logger2.error("onCreate",true);
    }

    /**
     * pn is only logged; the file is found by appName alone, as "<appName>.apk" in the download
     * folder.
     */
    private void openApk(String appName, String pn) {
        Logger2.errorTagged("test", appName + "-" + pn, true);
        Intent intentInstall = new Intent(Intent.ACTION_VIEW);
        intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {// 判读版本是否在7.0以上
            String apkPath = getDownloadDir() + "/" + appName + ".apk";
            File file = new File(apkPath);
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.ab.ads.fileprovider", file);
            intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.parse("file:///" + getDownloadDir() + "/" + appName + ".apk");
        }
        intentInstall.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intentInstall);
        TextUtils.isEmpty(appName);
    }

    /**
     * Checks run in this order: an installed package is launched, an existing APK opens the
     * installer, and only otherwise is a download started, at most once per URL while that task is
     * pending.
     */
    private void startDownload(String url, String pn, String AppName) {
        if (isPackageInstalled(pn)) {
            launchApp(pn);
        } else {
            if (isApkExists(AppName)) {
                openApk(AppName, pn);
            } else {
                if (!isTaskQueued(url)) {
                    DownloadInfo taskInfo = new DownloadInfo();
                    taskInfo.setUrl(url);
                    taskInfo.setPackageName(pn);
                    taskInfo.setAppName(AppName);

                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    // The subpath mirrors getDownloadDir so that later lookups find the finished
                    // file.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "com.wesdom.normalAd/" + AppName + ".apk");
                    request.setTitle(AppName);
                    request.setDescription("正在玩命下载");
                    request.setShowRunningNotification(true);
                    request.setVisibleInDownloadsUi(true);

                    // enqueue returns the id that the completion broadcast reports, so storing the
                    // task under it lets onDownloadComplete recover the app and package names.
                    long downloadId = downloadManager.enqueue(request);
                    pendingTasks.append(downloadId, taskInfo);
                    ToastUtils.getInstance().show(AppName + "成功加入下载队列！");
                } else {
                    ToastUtils.getInstance().show(AppName + "已加入下载队列！");
                }
            }
        }
    }

    private void initDownloader() {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        File fileDownload = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        fileDownload.mkdir();
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // PACKAGE_ADDED broadcasts carry a package: data URI, so the filter must declare that
        // scheme to match them.
        packageFilter.addDataScheme("package");
        registerReceiver(packageAddedReceiver, packageFilter);
        pendingTasks = new LongSparseArray<>();
    }

    /**
     * Exceptions, such as unregistering a receiver that was never registered, are swallowed.
     */
    private void unregisterReceivers() {
        try {
            if (null != downloadReceiver) {
                unregisterReceiver(downloadReceiver);
            }
            if (null != packageAddedReceiver) {
                unregisterReceiver(packageAddedReceiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Linear scan over the pending tasks, comparing each stored URL with equals.
     */
    private boolean isTaskQueued(String url) {
        for (int index = 0; index < pendingTasks.size(); ++index) {
            long key = pendingTasks.keyAt(index);
            if (pendingTasks.get(key).getUrl().equals(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which leaves info null
     * and yields false.
     */
    private boolean isPackageInstalled(String pn) {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(pn, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    /**
     * Ids missing from pendingTasks, such as downloads started by an earlier service instance,
     * never reach openApk; statuses other than success or failure change nothing.
     */
    public void onDownloadComplete(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL && pendingTasks.get(downloadId) != null) {
                String AppName = pendingTasks.get(downloadId).getAppName();
                if (!"".equals(AppName)) {
                    openApk(AppName, pendingTasks.get(downloadId).getPackageName());
                    pendingTasks.remove(downloadId);
                }
                ToastUtils.getInstance().show(AppName + "下载完成！");
            } else if (status == DownloadManager.STATUS_FAILED) {
                // remove the failed task
                downloadManager.remove(downloadId);
                pendingTasks.remove(downloadId);
            }
        }
        // Closed whether or not a row matched the id.
        cursor.close();
    }

    public boolean isApkExists(String AppName) {
        String filePath = getDownloadDir() + "/" + AppName + ".apk";
        return StorageHelper.fileExists(filePath);
    }


    /**
     * Resolves the package's launcher activity and starts it in a new task; if no launcher
     * activity exists, next() throws and the catch below logs it.
     */
    public void launchApp(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageInfo.packageName);

            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(resolveIntent, 0);

            ResolveInfo resolveInfo = resolveInfoList.iterator().next();
            if (resolveInfo != null) {
                String className = resolveInfo.activityInfo.name;

                Intent intent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK is required when starting an activity from a Service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                ComponentName componentName = new ComponentName(packageName, className);
                intent.setComponent(componentName);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
    }

    /**
     * Field initializers run at construction, before onCreate, so both receivers already exist
     * when initDownloader registers them.
     */
    private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
    private BroadcastReceiver packageAddedReceiver = new PackageAddedReceiver();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.error("onStartCommand",true);
        // A null intent arrives when the system restarts the service after killing it; with no
        // request to act on, the service stops itself.
        if (null != intent) {
            downloadUrl = intent.getStringExtra("mUrl");
            packageName = intent.getStringExtra("pk_name");
            appName = intent.getStringExtra("app_name");
            startDownload(downloadUrl, packageName, appName);
        } else {
            stopSelf();
        }
        // For current targets Service's default is START_STICKY, under which a restart can deliver
        // the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

}
