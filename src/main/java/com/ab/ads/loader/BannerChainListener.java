/*
 * Drives the fallback chain for one banner request. Each failure starts the next factory taken
 * from the shared deque, and the first success ends the chain. It shares the countdown timer, the
 * report records and the owner's timedOut flag with BannerTimeoutListener; once that flag is set,
 * late callbacks only stop the timer and log. Each hop appends a ReportRecord before its factory
 * loads and sets the previous record's responseCount. The list is reported once when the chain
 * ends in success or exhaustion, and a success may post refreshTask to the owner's handler.
 */
package com.ab.ads.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABBannerAd;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABBannerAdListener;
import com.ab.ads.model.AdType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.report.ReportRecord;
import com.ab.ads.adapter.BannerAdView;
import com.ab.ads.gdt.GdtBannerAd;
import com.ab.ads.tt.TTAdFactory;
import com.ab.ads.tt.TTBannerAdAdapter;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * Listener wrapper for banner ad chain loading
 */
class BannerChainListener implements ABBannerAdListener {
    final CountdownTimer timeoutHelper;
    final ABBannerAdListener listener;
    final int refreshSeconds;
    final Runnable refreshTask;
    /**
     * Records are kept in request order, and the last entry is treated as the one for the factory
     * that has just answered, which is why the callbacks update index size()-1.
     */
    final List<ReportRecord> chainedRequests;
    final String codeId;
    /**
     * Fallback order shared by the whole chain; entries are taken off the head as each next
     * factory is started.
     */
    final Deque<ABAdFactory> pendingSlots;
    final Map<AdPlatform, String> extras;
    final Activity activity;
    final ViewGroup container;
    final ABAdSize adSize;
    final boolean allowRefresh;
    final ABAdSlot adSlot;
    final MultiPlatformAdFactory owner;

    BannerChainListener(
            MultiPlatformAdFactory owner,
            CountdownTimer timeoutHelper,
            ABBannerAdListener listener,
            int refreshSeconds,
            Runnable refreshTask,
            List<ReportRecord> chainedRequests,
            String codeId,
            Deque<ABAdFactory> pendingSlots,
            Map<AdPlatform, String> extras,
            Activity activity,
            ViewGroup container,
            ABAdSize adSize,
            boolean allowRefresh,
            ABAdSlot adSlot) {
        this.owner = owner;
        this.timeoutHelper = timeoutHelper;
        this.listener = listener;
        this.refreshSeconds = refreshSeconds;
        this.refreshTask = refreshTask;
        this.chainedRequests = chainedRequests;
        this.codeId = codeId;
        this.pendingSlots = pendingSlots;
        this.extras = extras;
        this.activity = activity;
        this.container = container;
        this.adSize = adSize;
        this.allowRefresh = allowRefresh;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        // BannerTimeoutListener.onFinish sets this flag after it has already sent the timeout
        // failure, so a late failure must not start another platform or call the listener again.
        if (owner.timedOut) {
            timeoutHelper.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，没有广告数据", true);
            return;
        }
        Logger2.warnTagged("ABAdFactoryImpl", "Banner onAdLoadFailed " + errorMsg, true);
        // pickFirstFactory looks at pendingSlots and gives null when no fallback is left; the head
        // is removed further down, and only after a factory was found.
        ABAdFactory nextFactory = owner.pickFirstFactory(pendingSlots);
        if (nextFactory == null) {
            timeoutHelper.stop();
            listener.onAdLoadFailed(errorCode, errorMsg);
            // Even when the chain is exhausted, the final attempt is marked as having returned
            // nothing before the records are reported.
            if (!chainedRequests.isEmpty()) {
                ReportRecord last = chainedRequests.get(chainedRequests.size() - 1);
                last.responseCount = 0;
            }
            ReportHelper.reportRequests(codeId, chainedRequests);
            return;
        }
        pendingSlots.removeFirst();
        if (!chainedRequests.isEmpty()) {
            ReportRecord last = chainedRequests.get(chainedRequests.size() - 1);
            last.responseCount = 0;
        }
        ReportRecord rec = new ReportRecord();
        // Only TTAdFactory gets type 2 with the TT app id and placement from extras; every other
        // factory is recorded under the GDT branch with type 1.
        if (nextFactory instanceof TTAdFactory) {
            rec.unionAppId = owner.ttAppId;
            rec.platformType = 2;
            rec.unionPlaceId = extras.get(AdPlatform.kTTPlatform);
        } else {
            rec.unionAppId = owner.gdtAppId;
            rec.platformType = 1;
            rec.unionPlaceId = extras.get(AdPlatform.kGDTPlatform);
        }
        rec.adType = AdType.BANNER_AD.getAdType();
        // Each banner hop asks for a single ad.
        rec.requestCount = 1;
        chainedRequests.add(rec);
        // The same listener is passed on, so the next factory's result comes back into this chain
        // with the same deque and records.
        nextFactory.loadBannerAd(codeId, extras, activity, container, adSize, allowRefresh, adSlot, this);
    }

    @Override
    public void onAdLoadSucceeded(ABBannerAd bannerAd) {
        if (owner.timedOut) {
            timeoutHelper.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，有广告数据也不会返回出去", true);
            return;
        }
        // The timer is stopped before anything is shown, which ends the countdown for this
        // request.
        timeoutHelper.stop();
        // Each known banner type is made visible through its own method before the caller is
        // notified; any other type is passed on without that step.
        if (bannerAd instanceof BannerAdView) {
            ((BannerAdView) bannerAd).showBanner();
        } else if (bannerAd instanceof GdtBannerAd) {
            ((GdtBannerAd) bannerAd).showBanner();
        } else if (bannerAd instanceof TTBannerAdAdapter) {
            ((TTBannerAdAdapter) bannerAd).attachAdView();
        }
        listener.onAdLoadSucceeded(bannerAd);
        if (refreshSeconds > 0) {
            // refreshSeconds is turned into milliseconds, so 30 becomes 30000, after which
            // BannerRefreshTask reloads the container; zero or a negative value schedules no
            // refresh.
            owner.handler.postDelayed(refreshTask, refreshSeconds * 1000);
        }
        if (!chainedRequests.isEmpty()) {
            ReportRecord last = chainedRequests.get(chainedRequests.size() - 1);
            last.responseCount = 1;
        }
        ReportHelper.reportRequests(codeId, chainedRequests);
    }
}
