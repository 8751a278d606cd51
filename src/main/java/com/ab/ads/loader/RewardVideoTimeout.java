/*
 * Ends a reward video load when its countdown finishes. It sets the owner's timedOut flag so the
 * loader's load callbacks stop early, tells the caller the load failed with code 408, reports the
 * request records gathered so far and logs. There is no partial-success branch, because the loader
 * delivers at most one ad. onTick only logs.
 */
package com.ab.ads.loader;

import com.ab.ads.abadinterface.listener.ABRewardVideoAdListener;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.List;

class RewardVideoTimeout implements CountdownTimer.Listener {
    @Override
    public void onFinish() {
        // The flag is set before the failure is delivered, so a success arriving later from a
        // factory is not passed to the caller.
        this.owner.timedOut = true;
        this.listener.onAdLoadFailed(408, "广告请求超时");
        ReportHelper.reportRequests(this.cacheKey, this.reports);
        Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了", true);
    }

    @Override
    public void onTick(int tick) {
        Logger2.errorTagged("ABAdFactoryImpl", "onTick: " + tick, true);
    }

    RewardVideoTimeout(final MultiPlatformAdFactory owner, final ABRewardVideoAdListener listener, final String cacheKey, final List reports) {
        this.owner = owner;
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.reports = reports;
    }

    final MultiPlatformAdFactory owner;
    final ABRewardVideoAdListener listener;
    final String cacheKey;
    final List reports;
}
