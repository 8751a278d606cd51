/*
 * Ends an interstitial load when its CountdownTimer runs out. It raises the owner's timedOut flag
 * so InterstitialChainListener discards any later result, gives the caller a 408 failure and
 * reports the records collected so far.
 */
package com.ab.ads.loader;

import com.ab.ads.abadinterface.listener.ABInterstitialAdListener;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.List;

class InterstitialTimeoutListener implements CountdownTimer.Listener {
    final MultiPlatformAdFactory owner;
    final ABInterstitialAdListener listener;
    final String slotId;
    final List pendingAds;

    InterstitialTimeoutListener(MultiPlatformAdFactory owner, ABInterstitialAdListener listener, String slotId, List pendingAds) {
        this.owner = owner;
        this.listener = listener;
        this.slotId = slotId;
        this.pendingAds = pendingAds;
    }

    @Override
    public void onFinish() {
        this.owner.timedOut = true;
        this.listener.onAdLoadFailed(408, "广告请求超时");
        ReportHelper.reportRequests(this.slotId, this.pendingAds);
        Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了", true);
    }

    @Override
    public void onTick(int time) {
        // Only logs the value passed on each tick.
        Logger2.errorTagged("ABAdFactoryImpl", "onTick: " + time, true);
    }
}
