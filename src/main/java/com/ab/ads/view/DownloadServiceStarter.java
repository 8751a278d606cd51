/*
 * Positive-button handler of the download confirmation dialog shown by DrawExpressAdView. Once
 * storage permission is granted, it starts DownloadService with the ad's download URL, package
 * name and app name.
 */
package com.ab.ads.view;

import android.content.Intent;
import android.view.View;

import com.ab.ads.service.DownloadService;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PermissionUtils;

class DownloadServiceStarter implements View.OnClickListener {
    final DrawExpressAdView adView;
    final View clickedView;

    DownloadServiceStarter(DrawExpressAdView drawExpressAdView, View view) {
        this.adView = drawExpressAdView;
        this.clickedView = view;
    }

    @Override
    public void onClick(View v) {

        // When requestStoragePermission returns false, the click only logs and returns, so the
        // user must confirm again later.
        if (!PermissionUtils.requestStoragePermission(adView.activity)) {
            Logger2.logStub("[cwww]", "no permission");
            return;
        }
        // The context comes from the ad view captured at construction, not from the dialog button
        // passed in as v.
        Intent intent = new Intent(clickedView.getContext(), DownloadService.class);
        intent.putExtra("mUrl", adView.adData.getDownloadUrl());
        intent.putExtra("pk_name", adView.adData.getPackageName());
        intent.putExtra("app_name", adView.adData.getAppName());
        clickedView.getContext().startService(intent);
    }

}
