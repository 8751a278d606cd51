/*
 * Ends a banner request when its countdown finishes. It sets the owner's timedOut flag, which
 * makes BannerChainListener drop later results, then sends the caller a failure with code 408 and
 * reports the request records. There is no partial result to deliver here, and onTick only logs.
 */
package com.ab.ads.loader;

import com.ab.ads.abadinterface.listener.ABBannerAdListener;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.report.ReportRecord;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.List;

/**
 * Timeout listener for banner ad loading
 */
class BannerTimeoutListener implements CountdownTimer.Listener {
    final ABBannerAdListener listener;
    final String codeId;
    final List<ReportRecord> chainedRequests;
    final MultiPlatformAdFactory owner;

    BannerTimeoutListener(
            MultiPlatformAdFactory owner,
            ABBannerAdListener listener,
            String codeId,
            List<ReportRecord> chainedRequests) {
        this.owner = owner;
        this.listener = listener;
        this.codeId = codeId;
        this.chainedRequests = chainedRequests;
    }

    @Override
    public void onFinish() {
        // Setting the flag first means that a banner which loads afterwards is neither shown nor
        // passed to the caller.
        owner.timedOut = true;
        listener.onAdLoadFailed(408, "广告请求超时");
        ReportHelper.reportRequests(codeId, chainedRequests);
        Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了", true);
    }

    @Override
    public void onTick(int remaining) {
        Logger2.errorTagged("ABAdFactoryImpl", "onTick: " + remaining, true);
    }
}
