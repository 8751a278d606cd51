/*
 * Runs an interstitial load through a fallback chain. After the first factory fails, each later
 * failure takes the next platform factory from the deque, adds a report record for it and reloads
 * with this same listener, so every attempt reports back here. The chain stops when the deque is
 * empty, when an ad loads, or when the owner's timedOut flag shows the timeout has already
 * answered the caller. The timer is stopped on each of these paths.
 */
package com.ab.ads.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABInterstitialAd;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABInterstitialAdListener;
import com.ab.ads.model.AdType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.report.ReportRecord;
import com.ab.ads.adapter.InterstitialAdImpl;
import com.ab.ads.gdt.GdtAdFactory;
import com.ab.ads.gdt.GdtInterstitialAd;
import com.ab.ads.tt.TTAdFactory;
import com.ab.ads.tt.TTInterstitialAdAdapter;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.Deque;
import java.util.List;
import java.util.Map;

class InterstitialChainListener implements ABInterstitialAdListener {
    final MultiPlatformAdFactory owner;
    final CountdownTimer timeoutTimer;
    final ABInterstitialAdListener listener;
    /**
     * Holds one ReportRecord per fallback attempt, newest last. It is the same list the timeout
     * listener reports, and the delegate's first attempt adds nothing to it, so it is empty when
     * that attempt fails.
     */
    final List adList;
    final String slotId;
    final Deque queue;
    final Map extras;
    final Activity activity;
    final ViewGroup container;
    final ABAdSize adSize;
    final boolean allowSkip;
    final ABAdSlot slot;

    InterstitialChainListener(MultiPlatformAdFactory owner, CountdownTimer timer, ABInterstitialAdListener listener, List adList, String slotId, Deque queue, Map extras, Activity activity, ViewGroup container, ABAdSize adSize, boolean allowSkip, ABAdSlot slot) {
        this.owner = owner;
        this.timeoutTimer = timer;
        this.listener = listener;
        this.adList = adList;
        this.slotId = slotId;
        this.queue = queue;
        this.extras = extras;
        this.activity = activity;
        this.container = container;
        this.adSize = adSize;
        this.allowSkip = allowSkip;
        this.slot = slot;
    }

    @Override
    public void onAdLoadFailed(int errorCode, String error) {
        // The timeout listener sets timedOut after it has already sent a 408 failure, so a late
        // failure is only logged and the chain stops.
        if (this.owner.timedOut) {
            this.timeoutTimer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，没有广告数据", true);
            return;
        }

        // Only peeks at the head; null means every queued factory has been tried.
        ABAdFactory factory = this.owner.pickFirstFactory(this.queue);
        if (factory == null) {
            this.timeoutTimer.stop();

            // The caller gets the error code and message of the last factory tried.
            this.listener.onAdLoadFailed(errorCode, error);

            // responseCount 0 marks the most recent attempt as having returned nothing before the
            // list is reported.
            if (!this.adList.isEmpty()) {
                ((ReportRecord) this.adList.get(this.adList.size() - 1)).responseCount = 0;
            }
            ReportHelper.reportRequests(this.slotId, this.adList);
        } else {
            // Removing the head before reloading makes the next failure move on. For example, with
            // [gdt, tt] the first failure loads gdt and leaves [tt], the second loads tt, and the
            // third finds the deque empty.
            this.queue.removeFirst();

            if (!this.adList.isEmpty()) {
                ((ReportRecord) this.adList.get(this.adList.size() - 1)).responseCount = 0;
            }

            // TT gets platformType 2 and GDT gets 1, each with its app id from the owner and its
            // place id from extras. Any other factory type gets only adType and requestCount.
            ReportRecord record = new ReportRecord();
            if (factory instanceof TTAdFactory) {
                record.unionAppId = this.owner.ttAppId;
                record.platformType = 2;
                record.unionPlaceId = (String) this.extras.get(AdPlatform.kTTPlatform);
            } else if (factory instanceof GdtAdFactory) {
                record.unionAppId = this.owner.gdtAppId;
                record.platformType = 1;
                record.unionPlaceId = (String) this.extras.get(AdPlatform.kGDTPlatform);
            }

            record.adType = AdType.INTERSTITIAL.getAdType();
            record.requestCount = 1;

            this.adList.add(record);

            // Passing this as the listener sends the next factory's result back here, which
            // continues the chain.
            factory.loadInterstitialAd(this.slotId, this.extras, this.activity, this.container, this.adSize, this.allowSkip, this.slot, this);
        }
    }

    @Override
    public void onAdLoadSucceeded(ABInterstitialAd ad) {
        // A success after the timeout is dropped, because the caller already received the 408
        // failure.
        if (this.owner.timedOut) {
            this.timeoutTimer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，有广告数据也不会返回出去", true);
            return;
        }
        this.timeoutTimer.stop();

        // The ad is shown before the listener hears of it; types other than these three are
        // forwarded without show().
        if (ad instanceof InterstitialAdImpl) {
            ((InterstitialAdImpl) ad).show();
        } else if (ad instanceof GdtInterstitialAd) {
            ((GdtInterstitialAd) ad).show();
        } else if (ad instanceof TTInterstitialAdAdapter) {
            ((TTInterstitialAdAdapter) ad).show();
        }
        this.listener.onAdLoadSucceeded(ad);

        // responseCount 1 marks the attempt that produced the ad.
        if (!this.adList.isEmpty()) {
            ((ReportRecord) this.adList.get(this.adList.size() - 1)).responseCount = 1;
        }
        ReportHelper.reportRequests(this.slotId, this.adList);
    }
}
