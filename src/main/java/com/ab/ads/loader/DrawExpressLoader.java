/*
 * Loads draw express video ads through a chain of platform factories, one request at a time, until
 * the requested number of ads is gathered. Each factory call passes this object back as its
 * listener. Each callback then either asks the next factory in factoryQueue for the ads still
 * missing, or finishes: it stops the timer, hands the gathered ads to the caller's listener and
 * reports the request records. Each request appends a ReportRecord whose responseCount the next
 * callback fills in. After the matching timeout listener sets owner.timedOut, a late callback only
 * stops the timer and returns.
 */
package com.ab.ads.loader;

import android.app.Activity;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABDrawExpressVideoAd;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABDrawExpressVideoListener;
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

class DrawExpressLoader implements ABDrawExpressVideoListener {
    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        ReportRecord reportRecord;
        // Once timedOut is set, the timeout listener has already answered the caller, so a late
        // failure only stops the timer and logs, leaving results, reports and the queue as they
        // are.
        if (this.owner.timedOut) {
            this.timer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，没有广告数据", true);
            return;
        }
        ABAdFactory pickFirstFactory = this.owner.pickFirstFactory(this.factoryQueue);
        // The latest record belongs to the request that just failed, so its response count becomes
        // zero; the list can be empty if no record was added before the first request.
        if (!this.reports.isEmpty()) {
            List records = this.reports;
            ((ReportRecord) records.get(records.size() - 1)).responseCount = 0;
        }
        if (pickFirstFactory != null) {
            // The picked factory is consumed by dropping the deque's first element, so each pass
            // shortens the queue and the chain ends once pickFirstFactory returns null.
            this.factoryQueue.removeFirst();
            if (pickFirstFactory instanceof GdtAdFactory) {
                reportRecord = new ReportRecord();
                reportRecord.unionAppId = this.owner.gdtAppId;
                reportRecord.unionPlaceId = (String) this.platformIds.get(AdPlatform.kGDTPlatform);
                reportRecord.platformType = 1;
                reportRecord.adType = AdType.DRAW_VIDEO_AD.getAdType();
                // Only the ads still missing are requested: with expectedCount 3 and one ad
                // already held, requestCount is 3 - 1 = 2, and the same number goes to the factory
                // below.
                reportRecord.requestCount = this.expectedCount - this.results.size();
                this.reports.add(reportRecord);
            } else if (pickFirstFactory instanceof TTAdFactory) {
                reportRecord = new ReportRecord();
                reportRecord.unionAppId = this.owner.ttAppId;
                reportRecord.unionPlaceId = (String) this.platformIds.get(AdPlatform.kTTPlatform);
                reportRecord.platformType = 2;
                reportRecord.adType = AdType.DRAW_VIDEO_AD.getAdType();
                reportRecord.requestCount = this.expectedCount - this.results.size();
                this.reports.add(reportRecord);
            }
            // A factory that is neither a GdtAdFactory nor a TTAdFactory is still asked to load
            // but gets no new record, so the next callback writes its response count into the
            // previous request's record.
            pickFirstFactory.loadDrawExpressAd(this.cacheKey, this.platformIds, this.activity, this.adSize, this.expectedCount - this.results.size(), this.adSlot, this);
            return;
        }
        // With no factory left, ads gathered earlier are delivered as a success even though this
        // request failed; only an empty result list becomes a failure carrying this call's error
        // code and message.
        if (this.results.size() > 0) {
            this.timer.stop();
            this.listener.onAdLoadSucceeded(this.results);
        } else {
            this.timer.stop();
            this.listener.onAdLoadFailed(errorCode, errorMsg);
        }
        ReportHelper.reportRequests(this.cacheKey, this.reports);
    }

    @Override
    public void onAdLoadSucceeded(List<ABDrawExpressVideoAd> list) {
        if (this.owner.timedOut) {
            this.timer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，有广告数据也不会返回出去", true);
            return;
        }
        // The record of the request that just answered gets the number of ads it returned.
        if (!this.reports.isEmpty()) {
            List records = this.reports;
            ((ReportRecord) records.get(records.size() - 1)).responseCount = list.size();
        }
        this.results.addAll(list);
        // Finish when the target is met or the queue is empty; with expectedCount 3 and responses
        // of 2 then 1 ads, the second callback ends here holding three ads.
        if (this.results.size() >= this.expectedCount || this.factoryQueue.isEmpty()) {
            this.timer.stop();
            this.listener.onAdLoadSucceeded(this.results);
            ReportHelper.reportRequests(this.cacheKey, this.reports);
            return;
        }
        // Otherwise ask the next factory for the remainder; here a record is added for any factory
        // type, with app ID, place ID and platform type filled only for the two known types.
        ABAdFactory pickFirstFactory = this.owner.pickFirstFactory(this.factoryQueue);
        if (pickFirstFactory != null) {
            this.factoryQueue.removeFirst();
            ReportRecord reportRecord = new ReportRecord();
            if (pickFirstFactory instanceof GdtAdFactory) {
                reportRecord.unionAppId = this.owner.gdtAppId;
                reportRecord.unionPlaceId = (String) this.platformIds.get(AdPlatform.kGDTPlatform);
                reportRecord.platformType = 1;
            } else if (pickFirstFactory instanceof TTAdFactory) {
                reportRecord.unionAppId = this.owner.ttAppId;
                reportRecord.unionPlaceId = (String) this.platformIds.get(AdPlatform.kTTPlatform);
                reportRecord.platformType = 2;
            }
            reportRecord.adType = AdType.DRAW_VIDEO_AD.getAdType();
            reportRecord.requestCount = this.expectedCount - this.results.size();
            this.reports.add(reportRecord);
            pickFirstFactory.loadDrawExpressAd(this.cacheKey, this.platformIds, this.activity, this.adSize, this.expectedCount - this.results.size(), this.adSlot, this);
            return;
        }
        // pickFirstFactory returned null although the queue was not empty, so the partial results
        // are delivered as a success.
        this.timer.stop();
        this.listener.onAdLoadSucceeded(this.results);
        ReportHelper.reportRequests(this.cacheKey, this.reports);
    }

    /**
     * Keeps references to the caller's state rather than copies of it; results and reports are
     * changed in place over several callbacks, and the caller's listener is notified at most once
     * per chain unless the timeout fires first.
     */
    DrawExpressLoader(final MultiPlatformAdFactory owner, final CountdownTimer timer, final List reports, final List results, final int expectedCount, final Deque factoryQueue, final ABDrawExpressVideoListener listener, final String cacheKey, final Map platformIds, final Activity activity, final ABAdSize adSize, final ABAdSlot adSlot) {
        this.owner = owner;
        this.timer = timer;
        this.reports = reports;
        this.results = results;
        this.expectedCount = expectedCount;
        this.factoryQueue = factoryQueue;
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.platformIds = platformIds;
        this.activity = activity;
        this.adSize = adSize;
        this.adSlot = adSlot;
    }

    final MultiPlatformAdFactory owner;
    final CountdownTimer timer;
    final List reports;
    final List results;
    final int expectedCount;
    final Deque factoryQueue;
    final ABDrawExpressVideoListener listener;
    final String cacheKey;
    final Map platformIds;
    final Activity activity;
    final ABAdSize adSize;
    final ABAdSlot adSlot;
}
