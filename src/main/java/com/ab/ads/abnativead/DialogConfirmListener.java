/*
 * Runs when the download dialog opened by AdNativeClickListener is confirmed. It first tells the
 * interaction listener, then asks for storage permission through the clicked view's Activity. Only
 * if permission is already granted does it start DownloadService with the ad's download URL,
 * package name and app name; otherwise it only logs.
 */
package com.ab.ads.abnativead;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ab.ads.service.DownloadService;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PermissionUtils;

class DialogConfirmListener implements View.OnClickListener {

    final AdNativeClickListener adClickListener;

    DialogConfirmListener(AdNativeClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    @Override
    public void onClick(View v) {
        // Fired before the permission check, so the callback comes even when no download starts.
        adClickListener.listener.onDialogConfirm();
        // 申请权限
        boolean has = PermissionUtils.requestStoragePermission((Activity) adClickListener.view.getContext());
        // The view's context must be an Activity for the cast above; without permission nothing is
        // started.
        if (has) {
            Intent intent = new Intent(adClickListener.view.getContext(),
                    DownloadService.class);
            // The extras mUrl, pk_name and app_name carry the download URL, package name and app
            // name.
            intent.putExtra("mUrl",
                    adClickListener.adNative.adData.getDownloadUrl());
            intent.putExtra("pk_name",
                    adClickListener.adNative.adData.getPackageName());
            intent.putExtra("app_name",
                    adClickListener.adNative.adData.getAppName());
            adClickListener.view.getContext().startService(
                    intent);
        } else {
            Logger2.logStub("[cwww]lll", "no permission");
        }
    }
}
