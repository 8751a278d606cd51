/*
 * Loads draw native video ads by trying platform factories one after another, asking each for the
 * number of ads still missing. This object is the listener for every factory call. Each callback
 * either continues the chain with the next factory from factoryQueue or finishes by stopping the
 * timer, notifying the caller's listener once and reporting the ReportRecord list. Each request
 * appends a record; the following callback sets its responseCount. Once the timeout listener sets
 * owner.timedOut, callbacks only stop the timer and return.
 */
package com.ab.ads.loader;

import android.app.Activity;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABDrawNativeVideoAd;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABDrawNativeVideoListener;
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

class DrawNativeLoader implements ABDrawNativeVideoListener {
    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        // After a timeout the caller has already been answered, so a late failure changes nothing
        // beyond stopping the timer and logging.
        if (this.owner.timedOut) {
            this.timer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，没有广告数据", true);
            return;
        }
        ABAdFactory pickFirstFactory = this.owner.pickFirstFactory(this.factoryQueue);
        // The failed request's record, the latest one, is marked with zero responses; no record
        // exists yet if none was added before the first request.
        if (!this.reports.isEmpty()) {
            List records = this.reports;
            ((ReportRecord) records.get(records.size() - 1)).responseCount = 0;
        }
        if (pickFirstFactory != null) {
            // Removing the deque's first element consumes the picked factory, so the loop ends
            // when pickFirstFactory returns null.
            this.factoryQueue.removeFirst();
            // In this path a record is added for any factory type; only GdtAdFactory (platformType
            // 1) and TTAdFactory (platformType 2) get app and place IDs.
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
            // The request covers only the shortfall: expectedCount 4 with 1 ad held gives
            // requestCount 3, and 3 is also the count passed to the factory.
            reportRecord.requestCount = this.expectedCount - this.results.size();
            this.reports.add(reportRecord);
            pickFirstFactory.loadDrawNativeAd(this.cacheKey, this.platformIds, this.activity, this.expectedCount - this.results.size(), this.adSlot, this);
            return;
        }
        // Running out of factories still counts as success when earlier requests returned ads;
        // otherwise this call's error code and message go to the caller.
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
    public void onAdLoadSucceeded(List<ABDrawNativeVideoAd> list) {
        if (this.owner.timedOut) {
            this.timer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，有广告数据也不会返回出去", true);
            return;
        }
        // The latest record gets the number of ads this response carried.
        if (!this.reports.isEmpty()) {
            List records = this.reports;
            ((ReportRecord) records.get(records.size() - 1)).responseCount = list.size();
        }
        this.results.addAll(list);
        // Deliver when the target is reached or the queue is empty; for expectedCount 4, responses
        // of 3 then 2 end here with five ads, since every ad received is kept.
        if (this.results.size() >= this.expectedCount || this.factoryQueue.isEmpty()) {
            this.timer.stop();
            this.listener.onAdLoadSucceeded(this.results);
            ReportHelper.reportRequests(this.cacheKey, this.reports);
            return;
        }
        ABAdFactory pickFirstFactory = this.owner.pickFirstFactory(this.factoryQueue);
        if (pickFirstFactory != null) {
            this.factoryQueue.removeFirst();
            // In this path a record is added only for the two known factory types; any other
            // factory is asked to load without one, so its response count lands in the previous
            // record.
            if (pickFirstFactory instanceof GdtAdFactory) {
                ReportRecord reportRecord = new ReportRecord();
                reportRecord.unionAppId = this.owner.gdtAppId;
                reportRecord.unionPlaceId = (String) this.platformIds.get(AdPlatform.kGDTPlatform);
                reportRecord.platformType = 1;
                reportRecord.adType = AdType.DRAW_VIDEO_AD.getAdType();
                reportRecord.requestCount = this.expectedCount - this.results.size();
                this.reports.add(reportRecord);
            } else if (pickFirstFactory instanceof TTAdFactory) {
                ReportRecord reportRecord = new ReportRecord();
                reportRecord.unionAppId = this.owner.ttAppId;
                reportRecord.unionPlaceId = (String) this.platformIds.get(AdPlatform.kTTPlatform);
                reportRecord.platformType = 2;
                reportRecord.adType = AdType.DRAW_VIDEO_AD.getAdType();
                reportRecord.requestCount = this.expectedCount - this.results.size();
                this.reports.add(reportRecord);
            }
            pickFirstFactory.loadDrawNativeAd(this.cacheKey, this.platformIds, this.activity, this.expectedCount - this.results.size(), this.adSlot, this);
            return;
        }
        // pickFirstFactory gave nothing although the queue still held entries, so what was
        // gathered is delivered as a success.
        this.timer.stop();
        this.listener.onAdLoadSucceeded(this.results);
        ReportHelper.reportRequests(this.cacheKey, this.reports);
    }

    /**
     * Stores the caller's lists and queue by reference; later callbacks add to results and reports
     * and take entries off factoryQueue.
     */
    DrawNativeLoader(final MultiPlatformAdFactory owner, final CountdownTimer timer, final List reports, final List results, final int expectedCount, final Deque factoryQueue, final ABDrawNativeVideoListener listener, final String cacheKey, final Map platformIds, final Activity activity, final ABAdSlot adSlot) {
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
        this.adSlot = adSlot;
    }

    final MultiPlatformAdFactory owner;
    final CountdownTimer timer;
    final List reports;
    final List results;
    final int expectedCount;
    final Deque factoryQueue;
    final ABDrawNativeVideoListener listener;
    final String cacheKey;
    final Map platformIds;
    final Activity activity;
    final ABAdSlot adSlot;
}
