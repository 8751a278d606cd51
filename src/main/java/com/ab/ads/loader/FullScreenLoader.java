/*
 * Loads one full-screen video ad by trying platform factories in turn until one succeeds or none
 * is left. Each request appends a ReportRecord with requestCount 1. A failure sets the latest
 * record's response count to 0 and moves on; a success sets it to 1. Both callbacks first check
 * owner.timedOut, set by the timeout listener, and only stop the timer once it is true. Finishing
 * stops the timer, notifies the caller's listener once and reports the records.
 */
package com.ab.ads.loader;

import android.app.Activity;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABFullScreenVideoAd;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.entity.ABFullScreenInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABFullScreenVideoListener;
import com.ab.ads.model.AdType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.report.ReportRecord;
import com.ab.ads.tt.TTAdFactory;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.Deque;
import java.util.List;
import java.util.Map;

class FullScreenLoader implements ABFullScreenVideoListener {
    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        if (this.owner.timedOut) {
            this.timer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，没有广告数据", true);
            return;
        }
        ABAdFactory pickFirstFactory = this.owner.pickFirstFactory(this.factoryQueue);
        // No factory left: the caller gets this attempt's error code and message, and the last
        // record is set to zero responses before the records are reported.
        if (pickFirstFactory == null) {
            this.timer.stop();
            this.listener.onAdLoadFailed(errorCode, errorMsg);
            if (!this.reports.isEmpty()) {
                List records = this.reports;
                ((ReportRecord) records.get(records.size() - 1)).responseCount = 0;
            }
            ReportHelper.reportRequests(this.cacheKey, this.reports);
            return;
        }
        // Dropping the deque's first element consumes the picked factory, so the next failure
        // moves further along the queue.
        this.factoryQueue.removeFirst();
        if (!this.reports.isEmpty()) {
            List records = this.reports;
            ((ReportRecord) records.get(records.size() - 1)).responseCount = 0;
        }
        ReportRecord reportRecord = new ReportRecord();
        // Any factory that is not a TTAdFactory is recorded with the GDT app ID, platformType 1
        // and the GDT place ID.
        if (pickFirstFactory instanceof TTAdFactory) {
            reportRecord.unionAppId = this.owner.ttAppId;
            reportRecord.platformType = 2;
            reportRecord.unionPlaceId = (String) this.platformIds.get(AdPlatform.kTTPlatform);
        } else {
            reportRecord.unionAppId = this.owner.gdtAppId;
            reportRecord.platformType = 1;
            reportRecord.unionPlaceId = (String) this.platformIds.get(AdPlatform.kGDTPlatform);
        }
        reportRecord.adType = AdType.FULLSCREEN_VIDEO_AD.getAdType();
        // Each request asks for a single ad, so the count is fixed at 1 rather than derived from a
        // shortfall.
        reportRecord.requestCount = 1;
        this.reports.add(reportRecord);
        // fullScreenInfo and loadFlag pass unchanged to every factory, and this object is again
        // the listener, so the chain continues through these callbacks.
        pickFirstFactory.loadFullScreenVideoAd(this.cacheKey, this.platformIds, this.activity, this.fullScreenInfo, this.loadFlag, this.adSlot, this);
    }

    @Override
    public void onAdLoadSucceeded(ABFullScreenVideoAd ad) {
        if (this.owner.timedOut) {
            this.timer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，有广告数据也不会返回出去", true);
            return;
        }
        // The caller is notified before the latest record gets responseCount 1; the report is sent
        // last, so it includes that count.
        this.timer.stop();
        this.listener.onAdLoadSucceeded(ad);
        if (!this.reports.isEmpty()) {
            List records = this.reports;
            ((ReportRecord) records.get(records.size() - 1)).responseCount = 1;
        }
        ReportHelper.reportRequests(this.cacheKey, this.reports);
    }

    /**
     * Stores the caller's reports list and factory queue by reference; the callbacks add records
     * to the list and remove factories from the queue.
     */
    FullScreenLoader(final MultiPlatformAdFactory owner, final CountdownTimer timer, final ABFullScreenVideoListener listener, final List reports, final String cacheKey, final Deque factoryQueue, final Map platformIds, final Activity activity, final ABFullScreenInfo fullScreenInfo, final boolean loadFlag, final ABAdSlot adSlot) {
        this.owner = owner;
        this.timer = timer;
        this.listener = listener;
        this.reports = reports;
        this.cacheKey = cacheKey;
        this.factoryQueue = factoryQueue;
        this.platformIds = platformIds;
        this.activity = activity;
        this.fullScreenInfo = fullScreenInfo;
        this.loadFlag = loadFlag;
        this.adSlot = adSlot;
    }

    final MultiPlatformAdFactory owner;
    final CountdownTimer timer;
    final ABFullScreenVideoListener listener;
    final List reports;
    final String cacheKey;
    final Deque factoryQueue;
    final Map platformIds;
    final Activity activity;
    final ABFullScreenInfo fullScreenInfo;
    final boolean loadFlag;
    final ABAdSlot adSlot;
}
