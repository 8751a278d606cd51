/*
 * Receives Tencent GDT native ad events for the GDT full-screen video activity. It forwards show
 * and click events to that activity's static interaction listener and reports each one to the ad
 * server. The GDT platform and full-screen ad type are used for every report. Status changes
 * refresh the text on both download buttons from the same ad data.
 */
package com.ab.ads.abnativead;

import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

/**
 * 广点通广告
 */
class GdtAdEventListener implements NativeADEventListener {
    final ABGdtFullscreenVideoAdActivity activity;
    final NativeUnifiedADData adData;

    GdtAdEventListener(ABGdtFullscreenVideoAdActivity gdtFullscreenVideoAdActivity, NativeUnifiedADData adData) {
        this.activity = gdtFullscreenVideoAdActivity;
        this.adData = adData;
    }

    public void onADExposed() {
        ABGdtFullscreenVideoAdActivity.interactionListener.onAdShow();
        // The slot id, request id and extra info are static fields of the activity, so they must
        // be set before GDT reports an exposure.
        ReportHelper.reportImpression(ABGdtFullscreenVideoAdActivity.adSlotId, ABGdtFullscreenVideoAdActivity.requestId,
                ABGdtFullscreenVideoAdActivity.extraInfo, PlatformType.GDT.getPlatformType(), AdType.FULLSCREEN_VIDEO_AD.getAdType());
    }

    public void onADClicked() {
        ABGdtFullscreenVideoAdActivity.interactionListener.onAdClick();
        // This uses the same static fields and platform and type codes as the impression report,
        // but goes to the click endpoint.
        ReportHelper.reportClick(ABGdtFullscreenVideoAdActivity.adSlotId, ABGdtFullscreenVideoAdActivity.requestId,
                ABGdtFullscreenVideoAdActivity.extraInfo, PlatformType.GDT.getPlatformType(), AdType.FULLSCREEN_VIDEO_AD.getAdType());
    }

    public void onADError(AdError adError) {
    }

    public void onADStatusChanged() {
        // The visible bottom button and the hidden button are both refreshed, so either one shows
        // the current download state.
        ABGdtFullscreenVideoAdActivity.setDownloadText(activity.bottomDownload, adData);
        ABGdtFullscreenVideoAdActivity.setDownloadText(activity.downloadButtonHidden, adData);
    }
}
