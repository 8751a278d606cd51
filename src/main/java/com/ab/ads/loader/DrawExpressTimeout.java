/*
 * Ends a draw express video load when its countdown finishes. onFinish sets the owner's timedOut
 * flag, which the loader checks at the top of each callback. It then answers the caller with the
 * ads in the results list, or, if that list is empty, with failure code 408, and reports the
 * request records gathered so far. onTick only logs the remaining tick.
 */
package com.ab.ads.loader;

import com.ab.ads.abadinterface.listener.ABDrawExpressVideoListener;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.List;

class DrawExpressTimeout implements CountdownTimer.Listener {
    @Override
    public void onFinish() {
        // The flag is set before the caller is notified, so a loader callback arriving afterwards
        // returns without answering a second time.
        this.owner.timedOut = true;
        String str = "onOver:";
        // Ads gathered before the deadline count as a success, and the log line includes how many
        // there were.
        if (this.results.size() > 0) {
            this.listener.onAdLoadSucceeded(this.results);
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append("信息流广告请求超时，但超时前已经请求到数据了：");
            sb.append(this.results.size());
            sb.append("个");
            str = sb.toString();
        } else {
            this.listener.onAdLoadFailed(408, "广告请求超时");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            sb2.append("广告请求超时");
            str = sb2.toString();
        }
        Logger2.errorTagged("ABAdFactoryImpl", str, true);
        ReportHelper.reportRequests(this.cacheKey, this.reports);
    }

    @Override
    public void onTick(int tick) {
        Logger2.errorTagged("ABAdFactoryImpl", "onTick: " + tick, true);
    }

    DrawExpressTimeout(final MultiPlatformAdFactory owner, final List results, final ABDrawExpressVideoListener listener, final String cacheKey, final List reports) {
        this.owner = owner;
        this.results = results;
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.reports = reports;
    }

    final MultiPlatformAdFactory owner;
    final List results;
    final ABDrawExpressVideoListener listener;
    final String cacheKey;
    final List reports;
}
