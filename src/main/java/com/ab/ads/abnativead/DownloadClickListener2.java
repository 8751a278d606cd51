/*
 * Starts a download of the current full-screen video ad's app when the bound view is clicked. The
 * download runs only if the storage permission check passes. The URL, package name and app name
 * come from the activity's static adData.
 */
package com.ab.ads.abnativead;

import android.content.Intent;
import android.view.View;

import com.ab.ads.service.DownloadService;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PermissionUtils;

class DownloadClickListener2 implements View.OnClickListener {
    final ABFullscreenVideoAdActivity activity;
    final View view;

    DownloadClickListener2(ABFullscreenVideoAdActivity activity, View view2) {
        this.activity = activity;
        this.view = view2;
    }

    public void onClick(View v) {
        // When the permission helper returns false, the click is only logged and no service is
        // started.
        if (!PermissionUtils.requestStoragePermission(activity)) {
            Logger2.logStub("[cwww]", "no permission");
        } else {
            // The service intent is built from the bound view's context, not from the activity
            // field.
            Intent intent = new Intent(this.view.getContext(), DownloadService.class);
            intent.putExtra("mUrl", ABFullscreenVideoAdActivity.adData.getDownloadUrl());
            intent.putExtra("pk_name", ABFullscreenVideoAdActivity.adData.getPackageName());
            intent.putExtra("app_name", ABFullscreenVideoAdActivity.adData.getAppName());
            this.view.getContext().startService(intent);
        }
    }
}
