/*
 * Collects native ads for one request across a chain of platform factories until maxAdCount ads
 * are gathered or no factory is left. Each success appends to loadedAds, and a failure or a short
 * success moves on to the next factory from the shared deque, asking only for the ads still
 * missing. The chain shares the countdown timer, the report records and the owner's timedOut flag,
 * and once that flag is set every callback only stops the timer. When the chain ends, the caller
 * receives loadedAds, or the last error when nothing loaded, and the records are reported.
 */
package com.ab.ads.loader;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABNativeAdListener;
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
 * Listener wrapper for native ad chain loading
 */
class NativeAdChainListener implements ABNativeAdListener {
    final CountdownTimer timeoutHelper;
    final List<ReportRecord> chainedRequests;
    /**
     * Shared result list: ads from every successful hop are appended here, and this same list is
     * handed to the caller.
     */
    final List<ABNativeAd> loadedAds;
    final Deque<ABAdFactory> pendingSlots;
    final ABNativeAdListener listener;
    final String codeId;
    final Map<AdPlatform, String> extras;
    /**
     * Total ads wanted across the whole chain; each hop asks for maxAdCount minus the number
     * already in loadedAds.
     */
    final int maxAdCount;
    final ABAdSlot adSlot;
    final MultiPlatformAdFactory owner;

    NativeAdChainListener(
            MultiPlatformAdFactory owner,
            CountdownTimer timeoutHelper,
            List<ReportRecord> chainedRequests,
            List<ABNativeAd> loadedAds,
            int maxAdCount,
            Deque<ABAdFactory> pendingSlots,
            ABNativeAdListener listener,
            String codeId,
            Map<AdPlatform, String> extras,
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
        this.adSlot = adSlot;
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        // Once the owner is marked timed out, a late failure only stops the timer and does not
        // advance the chain.
        if (owner.timedOut) {
            timeoutHelper.stop();
            return;
        }
        ABAdFactory nextFactory = owner.pickFirstFactory(pendingSlots);
        // The failing hop is marked as returning zero ads, whether or not a fallback follows.
        if (!chainedRequests.isEmpty()) {
            ReportRecord last = chainedRequests.get(chainedRequests.size() - 1);
            last.responseCount = 0;
        }
        if (nextFactory != null) {
            pendingSlots.removeFirst();
            ReportRecord rec;
            // Only GDT and TT factories get a record. A factory of any other type is still asked
            // to load, but no record is added for it, so the last record stays that of an earlier
            // hop.
            if (nextFactory instanceof GdtAdFactory) {
                rec = new ReportRecord();
                rec.unionAppId = owner.gdtAppId;
                rec.unionPlaceId = extras.get(AdPlatform.kGDTPlatform);
                rec.platformType = 1;
                rec.adType = AdType.NATIVE_AD.getAdType();
                // Example: with maxAdCount 5 and 2 ads already loaded, the hop records and
                // requests 3.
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
            nextFactory.loadNativeAd(codeId, extras, maxAdCount - loadedAds.size(), adSlot, this);
        } else {
            // With no fallback left, ads gathered on earlier hops count as success; only an empty
            // list passes this hop's error to the caller.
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
    public void onAdLoadSucceeded(List<ABNativeAd> ads) {
        if (owner.timedOut) {
            timeoutHelper.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，有广告数据也不会返回出去", true);
            return;
        }
        if (!chainedRequests.isEmpty()) {
            ReportRecord last = chainedRequests.get(chainedRequests.size() - 1);
            // responseCount is set to the number of ads this hop actually returned, which may be
            // fewer than it asked for.
            last.responseCount = ads.size();
        }
        loadedAds.addAll(ads);
        // The chain stops as soon as the target is reached or the deque is empty. With maxAdCount
        // 3, a hop returning 3 ends here even if fallbacks remain, while a hop returning 1 with
        // fallbacks left moves on and asks for 2 more.
        if (loadedAds.size() >= maxAdCount || pendingSlots.isEmpty()) {
            timeoutHelper.stop();
            listener.onAdLoadSucceeded(loadedAds);
            ReportHelper.reportRequests(codeId, chainedRequests);
            return;
        }
        ABAdFactory nextFactory = owner.pickFirstFactory(pendingSlots);
        ReportRecord rec = new ReportRecord();
        if (nextFactory != null) {
            pendingSlots.removeFirst();
            // A factory that is neither GDT nor TT leaves the platform fields unset, but its
            // record is still added with the native type and count.
            if (nextFactory instanceof GdtAdFactory) {
                rec.unionAppId = owner.gdtAppId;
                rec.unionPlaceId = extras.get(AdPlatform.kGDTPlatform);
                rec.platformType = 1;
            } else if (nextFactory instanceof TTAdFactory) {
                rec.unionAppId = owner.ttAppId;
                rec.unionPlaceId = extras.get(AdPlatform.kTTPlatform);
                rec.platformType = 2;
            }
            rec.adType = AdType.NATIVE_AD.getAdType();
            rec.requestCount = maxAdCount - loadedAds.size();
            chainedRequests.add(rec);
            // The same listener is reused, so the next hop's result arrives back here or in
            // onAdLoadFailed with the shared state.
            nextFactory.loadNativeAd(codeId, extras, maxAdCount - loadedAds.size(), adSlot, this);
        } else {
            // pickFirstFactory returned null even though the deque was not empty, so the ads
            // collected so far are delivered as the result.
            timeoutHelper.stop();
            listener.onAdLoadSucceeded(loadedAds);
            ReportHelper.reportRequests(codeId, chainedRequests);
        }
    }
}
