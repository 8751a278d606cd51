/*
 * Ends a native express request when its countdown finishes. It marks the owner as timed out so
 * NativeExpressChainListener ignores later results, then delivers the ads gathered so far, or a
 * failure with code 408 when none arrived, and reports the request records. onTick only logs the
 * remaining count.
 */
package com.ab.ads.loader;

import android.util.Log;

import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.report.ReportRecord;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.List;

/**
 * Timeout listener for native express ad loading
 */
class NativeExpressTimeoutListener implements CountdownTimer.Listener {
    final List<ABNativeExpressAd> loadedAds;
    final ABNativeExpressAdListener listener;
    final String codeId;
    final List<ReportRecord> chainedRequests;
    final MultiPlatformAdFactory owner;

    NativeExpressTimeoutListener(
            MultiPlatformAdFactory owner,
            List<ABNativeExpressAd> loadedAds,
            ABNativeExpressAdListener listener,
            String codeId,
            List<ReportRecord> chainedRequests) {
        this.owner = owner;
        this.loadedAds = loadedAds;
        this.listener = listener;
        this.codeId = codeId;
        this.chainedRequests = chainedRequests;
    }

    @Override
    public void onFinish() {
        // The flag is set before the caller is notified, so any hop callback that runs afterwards
        // sees it and only stops the timer.
        owner.timedOut = true;
        String logMsg;
        // This is the same list the chain listener appends to, so partial results, such as 2 of 5,
        // are delivered as success and are not lost.
        if (loadedAds.size() > 0) {
            listener.onAdLoadSucceeded(loadedAds);
            logMsg = "onOver:信息流广告请求超时，但超时前已经请求到数据了：" + loadedAds.size() + "个";
        } else {
            listener.onAdLoadFailed(408, "广告请求超时");
            logMsg = "onOver:广告请求超时";
        }
        Logger2.errorTagged("ABAdFactoryImpl", logMsg, true);
        ReportHelper.reportRequests(codeId, chainedRequests);
    }

    @Override
    public void onTick(int remaining) {
        Log.e("ABAdFactoryImpl", "onTick: " + remaining);
    }
}
