/*
 * Runs when the download dialog shown by AdViewClickListener is confirmed. It asks for storage
 * permission through the clicked view's Activity. If permission is granted, it starts
 * DownloadService with the renderer's download URL, package name and app name. Unlike
 * DialogConfirmListener it sends no callback to any interaction listener.
 */
package com.ab.ads.abnativead;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ab.ads.service.DownloadService;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PermissionUtils;

class DownloadDialogConfirmListener implements View.OnClickListener {
    /**
     * outer.outer is the NativeAdRenderer whose adData supplies the download values.
     */
    final AdViewClickListener outer;

    DownloadDialogConfirmListener(AdViewClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // 申请权限
        boolean has = PermissionUtils.requestStoragePermission((Activity) outer.view.getContext());
        // The view's context must be an Activity; without permission only a log line is written.
        if (has) {
            Intent intent = new Intent(outer.view.getContext(),
                    DownloadService.class);
            // The extras mUrl, pk_name and app_name match the keys used by the other download
            // listeners.
            intent.putExtra("mUrl",
                    outer.outer.adData.getDownloadUrl());
            intent.putExtra("pk_name",
                    outer.outer.adData.getPackageName());
            intent.putExtra("app_name",
                    outer.outer.adData.getAppName());
            outer.view.getContext().startService(
                    intent);
        } else {
            Logger2.logStub("[cwww]lll", "no permission");
        }
    }
}
