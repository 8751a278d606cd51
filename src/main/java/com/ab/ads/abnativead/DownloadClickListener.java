/*
 * Starts an app download for an ad when the view is clicked. It first checks storage permission,
 * then sends the activity's click tracking URL. It then hands the download URL, app name and
 * package name to DownloadService as intent extras.
 */
package com.ab.ads.abnativead;

import android.content.Intent;
import android.view.View;

import com.ab.ads.report.ReportHelper;
import com.ab.ads.service.DownloadService;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PermissionUtils;

/**
 * 下载广告
 */
class DownloadClickListener implements View.OnClickListener {

    ABAdWebActivity activity;

    String url, appName, pkName;

    DownloadClickListener(ABAdWebActivity activity, String url, String appName,
                          String pkName) {
        this.activity = activity;
        this.url = url;
        this.appName = appName;
        this.pkName = pkName;
    }

    @Override
    public void onClick(View v) {
        // Without storage permission the click only logs and returns, so neither the tracking call
        // nor the download happens on this click.
        if (!PermissionUtils.requestStoragePermission(activity)) {
            Logger2.log("[cwww][WebActivity]", "no permission");
            return;
        }
        ReportHelper.sendTrackUrl(activity.clickUrl);

        Intent intent = new Intent(activity, DownloadService.class);
        intent.putExtra("mUrl", this.url);
        intent.putExtra("app_name", appName);
        intent.putExtra("pk_name", pkName);
        activity.startService(intent);
    }
}
