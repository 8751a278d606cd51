/*
 * Downloads an update APK from the URL in an AppUpdateState, but only while Wi-Fi is active. When
 * the download finishes, the saved file path is handed to a callback.
 */
package com.ixrivex.android.manager;

import android.content.Context;

import com.ixrivex.android.apis.AppUpdateState;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.FileDownloader;
import com.ixrivex.android.util.FileDownloaderInterface;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.logger.Logs;

public class ClientUpdateManager {

    public interface DownloadAppCallback{
        void onAppDownloaded(String filePath);
    }

    public static void downloadApk(AppUpdateState mAppUpdateState, final Context context, final DownloadAppCallback callback) {
        final String url = mAppUpdateState.getUrl();
        // The file name is the URL's hashCode as decimal text, so the same URL always gives the
        // same name; a URL of "a" gives "97", and a negative hash gives a leading minus sign. The
        // URL must not be null.
        final String fileName = "" + url.toString().hashCode();

        if(NetworkUtil.isWifiActive(context)) {
            FileDownloader.getInstance().downloadFile(url, fileName, ".apk", IdolGlobalConfig.CLIENT_UPDATE_PATH, new FileDownloaderInterface() {
                @Override
                public void downloadStart() {
                    Logs.i("app下载 downloadStart");
                }

                @Override
                public void downloadProgressUpdate(int currentProgress) {
                    Logs.i("app下载 downloadProgressUpdate :"+currentProgress);
                }

                @Override
                public void downloadFinish(String filePath, String icon_id) {
                    // The callback is optional and is called only on success; a failed download or
                    // a non-Wi-Fi network only writes a log line.
                    if (callback != null) {
                        callback.onAppDownloaded(filePath);
                    }
                }

                @Override
                public void downloadFail(String errStr) {
                    Logs.i("app更新下载失败 downloadFail");
                }
            });
        } else {
            //非WIFI，不下载
            Logs.i("非wifi网络环境");
        }
    }

}
