/*
 * Starts an app download for a reward video ad. It asks for storage permission through the
 * activity, and if permission is granted it starts DownloadService with the activity's download
 * URL, package name and app name; otherwise it only logs.
 */
package com.ab.ads.abnativead;

import android.content.Intent;
import android.view.View;

import com.ab.ads.service.DownloadService;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PermissionUtils;

class RewardDownloadClickListener implements View.OnClickListener {

    final ABRewardAdVideoActivity activity;

    /**
     * Its context starts the service, while the permission request goes through the activity
     * itself.
     */
    final View view;

    RewardDownloadClickListener(ABRewardAdVideoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A false result means no download is started on this click.
        if (PermissionUtils.requestStoragePermission(activity)) {
            Intent intent = new Intent(view.getContext(), DownloadService.class);
            intent.putExtra("mUrl", activity.adData.getDownloadUrl());
            intent.putExtra("pk_name", activity.adData.getPackageName());
            intent.putExtra("app_name", activity.adData.getAppName());
            view.getContext().startService(intent);
        } else {
            Logger2.logStub("[cwww]", "no permission");
        }
    }
}
