/*
 * Handles the end of a native load's countdown. It raises the owner's timedOut flag, then gives
 * the caller any ads collected so far as a success, or a 408 failure if there are none. It then
 * logs the outcome and reports the records gathered.
 */
package com.ab.ads.loader;

import com.ab.ads.abadinterface.listener.ABNativeAdListener;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.List;

class NativeTimeoutListener implements CountdownTimer.Listener {
    final MultiPlatformAdFactory owner;
    final List loadedAds;
    final ABNativeAdListener listener;
    final String slotId;
    final List pendingAdRequests;

    NativeTimeoutListener(MultiPlatformAdFactory owner, List loadedAds, ABNativeAdListener listener, String slotId, List pendingAdRequests) {
        this.owner = owner;
        this.loadedAds = loadedAds;
        this.listener = listener;
        this.slotId = slotId;
        this.pendingAdRequests = pendingAdRequests;
    }

    @Override
    public void onFinish() {
        this.owner.timedOut = true;
        String msg;
        // Partial results count as success; for example, with 2 ads collected the listener
        // receives that list of 2 and the log shows 2.
        if (this.loadedAds.size() > 0) {
            this.listener.onAdLoadSucceeded(this.loadedAds);
            msg = "onOver:信息流广告请求超时，但超时前已经请求到数据了：" + this.loadedAds.size() + "个";
        } else {
            this.listener.onAdLoadFailed(408, "广告请求超时");
            msg = "onOver:广告请求超时";
        }
        Logger2.errorTagged("ABAdFactoryImpl", msg, true);
        // Reports after the listener has been answered, whichever branch ran.
        ReportHelper.reportRequests(this.slotId, this.pendingAdRequests);
    }

    @Override
    public void onTick(int time) {
        // Only logs each tick value.
        Logger2.errorTagged("ABAdFactoryImpl", "onTick: " + time, true);
    }
}
