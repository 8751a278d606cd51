/*
 * Drives the fallback chain for one splash request. A failure starts the next factory from the
 * shared deque, and the first success shows the ad, notifies the caller and ends the chain. It
 * shares the countdown timer, the report records and the owner's timedOut flag with
 * SplashTimeoutListener; once that flag is set, late callbacks only stop the timer and log. Each
 * hop appends one ReportRecord requesting a single ad, and the list is reported once when the
 * chain ends here.
 */
package com.ab.ads.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABSplashAd;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABSplashAdListener;
import com.ab.ads.model.AdType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.report.ReportRecord;
import com.ab.ads.adapter.SplashAdWrapper;
import com.ab.ads.gdt.GDTSplashAd;
import com.ab.ads.tt.TTAdFactory;
import com.ab.ads.tt.TTSplashAdAdapter;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * Listener wrapper for splash ad chain loading
 */
class SplashChainListener implements ABSplashAdListener {
    final CountdownTimer timeoutHelper;
    final ABSplashAdListener listener;
    final List<ReportRecord> chainedRequests;
    final String codeId;
    final Deque<ABAdFactory> pendingSlots;
    final Map<AdPlatform, String> extras;
    final Activity activity;
    final ViewGroup container;
    final boolean preferFullScreen;
    final ABAdSlot adSlot;
    final MultiPlatformAdFactory owner;

    SplashChainListener(
            MultiPlatformAdFactory owner,
            CountdownTimer timeoutHelper,
            ABSplashAdListener listener,
            List<ReportRecord> chainedRequests,
            String codeId,
            Deque<ABAdFactory> pendingSlots,
            Map<AdPlatform, String> extras,
            Activity activity,
            ViewGroup container,
            boolean preferFullScreen,
            ABAdSlot adSlot) {
        this.owner = owner;
        this.timeoutHelper = timeoutHelper;
        this.listener = listener;
        this.chainedRequests = chainedRequests;
        this.codeId = codeId;
        this.pendingSlots = pendingSlots;
        this.extras = extras;
        this.activity = activity;
        this.container = container;
        this.preferFullScreen = preferFullScreen;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        // SplashTimeoutListener has already sent the timeout failure, so a late failure must not
        // try another platform.
        if (owner.timedOut) {
            timeoutHelper.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，没有广告数据", true);
            return;
        }
        // pickFirstFactory yields null when no fallback is usable; the head of the deque is
        // removed below only when a factory was found.
        ABAdFactory nextFactory = owner.pickFirstFactory(pendingSlots);
        if (nextFactory == null) {
            timeoutHelper.stop();
            listener.onAdLoadFailed(errorCode, errorMsg);
            // Even when the chain is exhausted, the final hop's record is marked as returning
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
        // TT factories are recorded with type 2 and the TT placement from extras; every other
        // factory falls to the GDT branch with type 1.
        if (nextFactory instanceof TTAdFactory) {
            rec.unionAppId = owner.ttAppId;
            rec.unionPlaceId = extras.get(AdPlatform.kTTPlatform);
            rec.platformType = 2;
        } else {
            rec.unionAppId = owner.gdtAppId;
            rec.unionPlaceId = extras.get(AdPlatform.kGDTPlatform);
            rec.platformType = 1;
        }
        rec.adType = AdType.SPLASH_AD.getAdType();
        rec.requestCount = 1;
        chainedRequests.add(rec);
        // This listener is passed on so the next factory's result returns into the same chain with
        // the shared deque and records.
        nextFactory.loadSplashAd(codeId, extras, activity, container, preferFullScreen, adSlot, this);
    }

    @Override
    public void onAdLoadSucceeded(ABSplashAd splashAd) {
        if (owner.timedOut) {
            timeoutHelper.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，有广告数据也不会返回出去", true);
            return;
        }
        // The timer is stopped before the ad is shown, which ends the countdown for this request.
        timeoutHelper.stop();
        // Each known splash type is displayed through its own method before the caller hears of
        // the success; any other type is passed on without that step.
        if (splashAd instanceof SplashAdWrapper) {
            ((SplashAdWrapper) splashAd).showLogo();
        } else if (splashAd instanceof GDTSplashAd) {
            ((GDTSplashAd) splashAd).show();
        } else if (splashAd instanceof TTSplashAdAdapter) {
            ((TTSplashAdAdapter) splashAd).attachSplashView();
        }
        listener.onAdLoadSucceeded(splashAd);
        if (!chainedRequests.isEmpty()) {
            ReportRecord last = chainedRequests.get(chainedRequests.size() - 1);
            // A successful splash hop is recorded as one response, matching its single requested
            // ad.
            last.responseCount = 1;
        }
        ReportHelper.reportRequests(codeId, chainedRequests);
    }
}
