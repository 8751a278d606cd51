/*
 * Every public overload only chooses one of three event names and which of star id, star name and
 * position it carries, then forwards to the single private track with null in the slots it does
 * not have. track turns the values into a String map, logs it and hands it to ReportApi.mtaRequst.
 * The instance is a lazy singleton created under a synchronized getInstance.
 */
package com.ixrivex.android.ads.report;

import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告、推广位的神策统计：展示(adTrack)、点击(adClickTrack)、推广点击(promoteClickTrack)。
 * adType是广告位编号（1开屏、2爱豆首页轮播图、3爱豆首页-新闻信息流…），adName是广告位名称，position从1开始。
 * 事件属性按其它统计的做法组装后交给ReportApi.mtaRequst，并记日志。
 */
public class SensorStatisticsManager {

    private static final String TAG = "SensorStatisticsManager";

    /**
     * These strings are passed to mtaRequst as the event name, so renaming one changes the event
     * that is reported.
     */
    private static final String EVENT_AD_SHOW = "ad_show";
    private static final String EVENT_AD_CLICK = "ad_click";
    private static final String EVENT_PROMOTE_CLICK = "promote_click";

    private static SensorStatisticsManager instance;

    private SensorStatisticsManager() {
    }

    public static synchronized SensorStatisticsManager getInstance() {
        if (instance == null) {
            instance = new SensorStatisticsManager();
        }
        return instance;
    }

    // ---------------------------------------------------------------- 广告展示

    public void adTrack(int adType, String adName) {
        track(EVENT_AD_SHOW, null, null, adType, adName, null);
    }

    public void adTrack(int adType, String adName, int position) {
        track(EVENT_AD_SHOW, null, null, adType, adName, position);
    }

    /**
     * Overloads are chosen by argument types, not by names. For example, adTrack(5, 2, "x") means
     * star 5 and adType 2, while adTrack(5, "x", 2) means adType 5 at position 2.
     */
    public void adTrack(int starId, int adType, String adName) {
        track(EVENT_AD_SHOW, starId, null, adType, adName, null);
    }

    public void adTrack(int starId, String starName, int adType, String adName) {
        track(EVENT_AD_SHOW, starId, starName, adType, adName, null);
    }

    public void adTrack(int starId, String starName, int adType, String adName, int position) {
        track(EVENT_AD_SHOW, starId, starName, adType, adName, position);
    }

    // ---------------------------------------------------------------- 广告点击

    public void adClickTrack(int adType, String adName) {
        track(EVENT_AD_CLICK, null, null, adType, adName, null);
    }

    public void adClickTrack(int adType, String adName, int position) {
        track(EVENT_AD_CLICK, null, null, adType, adName, position);
    }

    public void adClickTrack(int starId, int adType, String adName) {
        track(EVENT_AD_CLICK, starId, null, adType, adName, null);
    }

    public void adClickTrack(int starId, String starName, int adType, String adName) {
        track(EVENT_AD_CLICK, starId, starName, adType, adName, null);
    }

    public void adClickTrack(int starId, String starName, int adType, String adName, int position) {
        track(EVENT_AD_CLICK, starId, starName, adType, adName, position);
    }

    // ---------------------------------------------------------------- 推广位点击

    public void promoteClickTrack(int adType, String adName) {
        track(EVENT_PROMOTE_CLICK, null, null, adType, adName, null);
    }

    public void promoteClickTrack(int adType, String adName, int position) {
        track(EVENT_PROMOTE_CLICK, null, null, adType, adName, position);
    }

    /**
     * Promote clicks have no overload that takes a star id without a star name, unlike the other
     * two events.
     */
    public void promoteClickTrack(int starId, String starName, int adType, String adName) {
        track(EVENT_PROMOTE_CLICK, starId, starName, adType, adName, null);
    }

    public void promoteClickTrack(int starId, String starName, int adType, String adName, int position) {
        track(EVENT_PROMOTE_CLICK, starId, starName, adType, adName, position);
    }

    /**
     * Null values are left out of the properties; a failure is only printed, never passed to the
     * caller.
     */
    private void track(String event, Integer starId, String starName, int adType, String adName, Integer position) {
        // The ints are boxed to Integer here, so null in a slot means "not given" and never stands
        // for 0.
        try {
            Map<String, String> params = new HashMap<>();
            if (starId != null) {
                // All values go out as decimal text, because the map holds only Strings.
                params.put("star_id", "" + starId);
            }
            if (starName != null) {
                params.put("star_name", starName);
            }
            // adType is always sent, even when it is 0.
            params.put("ad_type", "" + adType);
            if (adName != null) {
                params.put("ad_name", adName);
            }
            if (position != null) {
                params.put("ad_position", "" + position);
            }
            Logger.LOG(TAG, ">>>>>>++++++" + event + " " + params);
            ReportApi.mtaRequst(params, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
