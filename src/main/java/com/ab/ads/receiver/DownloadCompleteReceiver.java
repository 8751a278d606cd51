package com.ab.ads.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ab.ads.service.DownloadService;

/**
 * Registered by DownloadService for DownloadManager.ACTION_DOWNLOAD_COMPLETE; hands the finished
 * download's id back to the service, which opens the apk.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    private final DownloadService service;

    public DownloadCompleteReceiver(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (downloadId != -1L) {
            service.onDownloadComplete(downloadId);
        }
    }
}
