/*
 * Runs the fallback chain for one native express request, gathering ads from successive platform
 * factories until maxAdCount is reached or no factory remains. Each hop asks only for the ads
 * still missing and appends what it gets to loadedAds. NativeExpressTimeoutListener also reads
 * that list, so a timeout can deliver whatever earlier hops gathered. The owner's timedOut flag,
 * set by that timeout listener, turns every later callback into a bare timer stop. A ReportRecord
 * is appended for each GDT or TT hop, and the list is reported once when the chain ends here.
 */
package com.ab.ads.loader;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.ab.ads.model.AdType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.report.ReportRecord;
import com.ab.ads.gdt.GdtAdFactory;
import com.ab.ads.tt.TTAdFactory;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * Listener wrapper for native express ad chain loading
 */
class NativeExpressChainListener implements ABNativeExpressAdListener {
    final CountdownTimer timeoutHelper;
    final List<ReportRecord> chainedRequests;
    /**
     * Shared with NativeExpressTimeoutListener: hops append to it, and whichever side finishes
     * hands this same list to the caller.
     */
    final List<ABNativeExpressAd> loadedAds;
    final Deque<ABAdFactory> pendingSlots;
    final ABNativeExpressAdListener listener;
    final String codeId;
    final Map<AdPlatform, String> extras;
    final int maxAdCount;
    /**
     * Passed unchanged to every factory in the chain.
     */
    final ABAdSize adSize;
    final ABAdSlot adSlot;
    final MultiPlatformAdFactory owner;

    NativeExpressChainListener(
            MultiPlatformAdFactory owner,
            CountdownTimer timeoutHelper,
            List<ReportRecord> chainedRequests,
            List<ABNativeExpressAd> loadedAds,
            int maxAdCount,
            Deque<ABAdFactory> pendingSlots,
            ABNativeExpressAdListener listener,
            String codeId,
            Map<AdPlatform, String> extras,
            ABAdSize adSize,
            ABAdSlot adSlot) {
        this.owner = owner;
        this.timeoutHelper = timeoutHelper;
        this.chainedRequests = chainedRequests;
        this.loadedAds = loadedAds;
        this.maxAdCount = maxAdCount;
        this.pendingSlots = pendingSlots;
        this.listener = listener;
        this.codeId = codeId;
        this.extras = extras;
        this.adSize = adSize;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        // The timeout listener has already delivered loadedAds or a 408 failure, so a late failure
        // only stops the timer.
        if (owner.timedOut) {
            timeoutHelper.stop();
            return;
        }
        ABAdFactory nextFactory = owner.pickFirstFactory(pendingSlots);
        if (!chainedRequests.isEmpty()) {
            ReportRecord last = chainedRequests.get(chainedRequests.size() - 1);
            // This hop is marked as having returned zero ads before the code decides whether to
            // fall back.
            last.responseCount = 0;
        }
        if (nextFactory != null) {
            pendingSlots.removeFirst();
            ReportRecord rec;
            // Records are added only for GDT and TT factories; any other factory is still asked to
            // load, but without a new record.
            if (nextFactory instanceof GdtAdFactory) {
                rec = new ReportRecord();
                rec.unionAppId = owner.gdtAppId;
                rec.unionPlaceId = extras.get(AdPlatform.kGDTPlatform);
                rec.platformType = 1;
                rec.adType = AdType.NATIVE_AD.getAdType();
                // Example: with maxAdCount 4 and 1 ad loaded, requestCount is 3, and the same 3 is
                // passed to the next factory.
                rec.requestCount = maxAdCount - loadedAds.size();
                chainedRequests.add(rec);
            } else if (nextFactory instanceof TTAdFactory) {
                rec = new ReportRecord();
                rec.unionAppId = owner.ttAppId;
                rec.unionPlaceId = extras.get(AdPlatform.kTTPlatform);
                rec.platformType = 2;
                rec.adType = AdType.NATIVE_AD.getAdType();
                rec.requestCount = maxAdCount - loadedAds.size();
                chainedRequests.add(rec);
            }
            nextFactory.loadNativeExpressAd(codeId, extras, maxAdCount - loadedAds.size(), adSize, adSlot, this);
        } else {
            // Running out of fallbacks with ads from earlier hops still counts as success; the
            // error code reaches the caller only when nothing was loaded.
            if (loadedAds.size() > 0) {
                timeoutHelper.stop();
                listener.onAdLoadSucceeded(loadedAds);
            } else {
                timeoutHelper.stop();
                listener.onAdLoadFailed(errorCode, errorMsg);
            }
            ReportHelper.reportRequests(codeId, chainedRequests);
        }
    }

    @Override
    public void onAdLoadSucceeded(List<ABNativeExpressAd> ads) {
        if (owner.timedOut) {
            timeoutHelper.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，有广告数据也不会返回出去", true);
            return;
        }
        if (!chainedRequests.isEmpty()) {
            ReportRecord last = chainedRequests.get(chainedRequests.size() - 1);
            // Records how many ads this hop actually returned.
            last.responseCount = ads.size();
        }
        loadedAds.addAll(ads);
        // Example: with maxAdCount 4, hops returning 2 and then 2 end here on the second success;
        // with 2 and then 1, and fallbacks left, the third hop asks for 1.
        if (loadedAds.size() >= maxAdCount || pendingSlots.isEmpty()) {
            timeoutHelper.stop();
            listener.onAdLoadSucceeded(loadedAds);
            ReportHelper.reportRequests(codeId, chainedRequests);
            return;
        }
        ABAdFactory nextFactory = owner.pickFirstFactory(pendingSlots);
        // A null result despite a non-empty deque ends the chain with whatever has been gathered.
        if (nextFactory != null) {
            pendingSlots.removeFirst();
            ReportRecord rec;
            if (nextFactory instanceof GdtAdFactory) {
                rec = new ReportRecord();
                rec.unionAppId = owner.gdtAppId;
                rec.unionPlaceId = extras.get(AdPlatform.kGDTPlatform);
                rec.platformType = 1;
                rec.adType = AdType.NATIVE_AD.getAdType();
                rec.requestCount = maxAdCount - loadedAds.size();
                chainedRequests.add(rec);
            } else if (nextFactory instanceof TTAdFactory) {
                rec = new ReportRecord();
                rec.unionAppId = owner.ttAppId;
                rec.unionPlaceId = extras.get(AdPlatform.kTTPlatform);
                rec.platformType = 2;
                rec.adType = AdType.NATIVE_AD.getAdType();
                rec.requestCount = maxAdCount - loadedAds.size();
                chainedRequests.add(rec);
            }
            // Passing this listener keeps the next hop's result inside the same chain state.
            nextFactory.loadNativeExpressAd(codeId, extras, maxAdCount - loadedAds.size(), adSize, adSlot, this);
        } else {
            timeoutHelper.stop();
            listener.onAdLoadSucceeded(loadedAds);
            ReportHelper.reportRequests(codeId, chainedRequests);
        }
    }
}
