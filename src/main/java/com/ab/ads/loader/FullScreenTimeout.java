/*
 * Ends a full-screen video load when its countdown finishes. It sets the owner's timedOut flag so
 * the loader ignores later callbacks, tells the caller the load failed with code 408, then reports
 * the records gathered so far and logs. There is no partial-success branch, because the loader
 * delivers at most one ad. onTick only logs.
 */
package com.ab.ads.loader;

import com.ab.ads.abadinterface.listener.ABFullScreenVideoListener;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.List;

class FullScreenTimeout implements CountdownTimer.Listener {
    @Override
    public void onFinish() {
        // The flag is set first, so a loader callback arriving after this point cannot notify the
        // caller again.
        this.owner.timedOut = true;
        this.listener.onAdLoadFailed(408, "广告请求超时");
        ReportHelper.reportRequests(this.cacheKey, this.reports);
        Logger2.errorTagged("ABAdFactoryImpl", "onOver:广告请求超时", true);
    }

    @Override
    public void onTick(int tick) {
        Logger2.errorTagged("ABAdFactoryImpl", "onTick: " + tick, true);
    }

    FullScreenTimeout(final MultiPlatformAdFactory owner, final ABFullScreenVideoListener listener, final String cacheKey, final List reports) {
        this.owner = owner;
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.reports = reports;
    }

    final ABFullScreenVideoListener listener;
    final String cacheKey;
    final List reports;
    final MultiPlatformAdFactory owner;
}
