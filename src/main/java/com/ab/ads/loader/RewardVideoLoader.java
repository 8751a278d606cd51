/*
 * Loads one reward video ad by trying platform factories in turn until one succeeds or none is
 * left. Each attempt appends a ReportRecord with requestCount 1. A failure sets that record's
 * response count to 0 and moves on; a success sets it to 1. Load callbacks check owner.timedOut,
 * which the timeout listener sets, and only stop the timer once it is true. The cached notice is
 * passed straight to the caller.
 */
package com.ab.ads.loader;

import android.app.Activity;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABRewardVideoAd;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.entity.ABRewardInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABRewardVideoAdListener;
import com.ab.ads.model.AdType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.report.ReportRecord;
import com.ab.ads.tt.TTAdFactory;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.Logger2;

import java.util.Deque;
import java.util.List;
import java.util.Map;

class RewardVideoLoader implements ABRewardVideoAdListener {
    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        if (this.owner.timedOut) {
            this.timer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，没有广告数据", true);
            return;
        }
        ABAdFactory pickFirstFactory = this.owner.pickFirstFactory(this.factoryQueue);
        // With no factory left, the caller receives this attempt's error code and message, and the
        // last record is set to zero responses before reporting.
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
        // Removing the deque's first element consumes the picked factory, so each failure advances
        // along the queue.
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
        reportRecord.adType = AdType.REWARD_VIDEO_AD.getAdType();
        reportRecord.requestCount = 1;
        this.reports.add(reportRecord);
        // rewardInfo and loadFlag pass unchanged to each factory, with this object as the
        // listener, so success or failure returns here.
        pickFirstFactory.loadRewardVideoAd(this.cacheKey, this.platformIds, this.activity, this.rewardInfo, this.loadFlag, this.adSlot, this);
    }

    @Override
    public void onAdLoadSucceeded(ABRewardVideoAd ad) {
        if (this.owner.timedOut) {
            this.timer.stop();
            Logger2.errorTagged("ABAdFactoryImpl", "onOver: 广告请求超时了，有广告数据也不会返回出去", true);
            return;
        }
        // The caller is notified before the latest record gets responseCount 1; the report is sent
        // afterwards, so it includes that count.
        this.timer.stop();
        this.listener.onAdLoadSucceeded(ad);
        if (!this.reports.isEmpty()) {
            List records = this.reports;
            ((ReportRecord) records.get(records.size() - 1)).responseCount = 1;
        }
        ReportHelper.reportRequests(this.cacheKey, this.reports);
    }

    @Override
    public void onAdRewardVideoCached() {
        this.listener.onAdRewardVideoCached();
    }

    /**
     * Stores the caller's reports list and factory queue by reference; callbacks add records to
     * the list and remove factories from the queue.
     */
    RewardVideoLoader(final MultiPlatformAdFactory owner, final CountdownTimer timer, final ABRewardVideoAdListener listener, final List reports, final String cacheKey, final Deque factoryQueue, final Map platformIds, final Activity activity, final ABRewardInfo rewardInfo, final boolean loadFlag, final ABAdSlot adSlot) {
        this.owner = owner;
        this.timer = timer;
        this.listener = listener;
        this.reports = reports;
        this.cacheKey = cacheKey;
        this.factoryQueue = factoryQueue;
        this.platformIds = platformIds;
        this.activity = activity;
        this.rewardInfo = rewardInfo;
        this.loadFlag = loadFlag;
        this.adSlot = adSlot;
    }

    final MultiPlatformAdFactory owner;
    final CountdownTimer timer;
    final ABRewardVideoAdListener listener;
    final List reports;
    final String cacheKey;
    final Deque factoryQueue;
    final Map platformIds;
    final Activity activity;
    final ABRewardInfo rewardInfo;
    final boolean loadFlag;
    final ABAdSlot adSlot;
}
