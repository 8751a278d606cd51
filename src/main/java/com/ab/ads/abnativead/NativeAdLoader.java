/*
 * Loads native ads for one or more placements and turns the server reply into ad objects for the
 * caller. loadAd allows at most one request per 20 seconds and asks the API client to fetch ads.
 * The client calls back into response or fail with a code; the log text ties 105 to the ad fetch,
 * 106 to impressions, 107 to click reports and 111 to the Express layout. A single-placement reply
 * becomes an AdInfo in adInfoMap and is built either at once or, when it carries a tmp_url, after
 * the layout arrives under 111. Impressions and clicks read their links from adInfoMap, and
 * exposedMap plus the placement state stop an impression being posted twice.
 */
package com.ab.ads.abnativead;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.ab.ads.AdApiClient;
import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.entity.AdInfo;
import com.ab.ads.entity.express.ExpressAdBean;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdLoader extends AdPlacementController implements Application.ActivityLifecycleCallbacks {
    private static final String tag = "abnativead/" + NativeAdLoader.class.getSimpleName();
    private static final String nativeTag = ABAdNative.class.getSimpleName();
    private Map<NativeAdLoader, WeakReference<View>> viewMap = new HashMap<NativeAdLoader, WeakReference<View>>();
    private WeakHashMap<View, NativeAdLoader> viewToAd = new WeakHashMap<View, NativeAdLoader>();
    /**
     * Loader given to loadAd; every ABAdNative and NativeAdRenderer built from the reply gets it
     * as show reporter and callback.
     */
    private NativeAdLoader listener2;
    /**
     * elapsedRealtime of the last accepted loadAd call, 0 until the first one; it drives the
     * 20-second throttle.
     */
    private long lastLoadTime = 0L;
    private long lastRefreshTime = 0L;
    private AdApiClient adRequester;
    private String placementId;
    /**
     * Parsed AdInfo per placement id; it keeps the impression and click links that are stripped
     * from the reply before it is passed on as extras.
     */
    private Map<String, AdInfo> adInfoMap = new HashMap<String, AdInfo>();
    private List<ABAdData> adDataList = new ArrayList<ABAdData>();
    private Map<Integer, String> layoutIds;
    private Activity activity;
    /**
     * Last code-105 reply, kept so the code-111 layout reply can be combined with it in
     * populateAd.
     */
    private JSONObject rawResponse;
    /**
     * Built ads; populateAd appends one here and one to expressAds for each finished load, and
     * init and getExpressAds return these lists.
     */
    private List<ABAdNative> nativeAds = new ArrayList<ABAdNative>();
    private List<NativeAdRenderer> expressAds = new ArrayList<NativeAdRenderer>();
    /**
     * Placement ids whose impression post succeeded; a true entry makes onExpose skip further
     * impressions for that placement.
     */
    private Map<String, Boolean> exposedMap;

    /**
     * 原生ad
     */
    public NativeAdLoader(Activity activity, List<String> placementIds, Map<Integer, String> layoutIds, boolean isJoint, AdPlacementController.Callback2 listener) {
        // Registers this loader for lifecycle callbacks of every activity in the application;
        // onActivityDestroyed removes the registration again.
        super(activity, placementIds, isJoint, listener);
        this.layoutIds = layoutIds;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        adRequester = new AdApiClient(this);
        if (adInfoMap == null) {
            adInfoMap = new HashMap<String, AdInfo>();
        }
        // exposedMap has no initializer, so it is created here before any impression can be
        // recorded.
        if (exposedMap == null) {
            exposedMap = new HashMap<String, Boolean>();
        }
        this.activity = activity;
    }

    /**
     * Copies the reply's fields into adData and wraps it in one ABAdNative and one
     * NativeAdRenderer, both tied to the first placement id. Both are appended to the result
     * lists, the listener is told the load finished, and the stripped reply is stored as extras.
     * Missing keys become empty strings or zero through the opt getters.
     */
    private void populateAd(ExpressAdBean expressAdBean, ABAdData adData, JSONObject rsp, List<String> placementIds) {
        adData.setTitle(rsp.optString("title"));
        adData.setDescription(rsp.optString("description"));
        adData.setIconUrl(rsp.optString("icon_url"));
        adData.setExpiryTime(rsp.optLong("expiry_time"));
        adData.setInteractType(rsp.optInt("interact_type"));
        adData.setCreativeType(rsp.optInt("creative_type"));
        adData.setCreativeUid(rsp.optString("creative_uid"));
        adData.setLandingUrl(rsp.optString("landing_url"));
        adData.setVideoUrl(rsp.optString("video_url"));
        adData.setAppDownloadUrl(rsp.optString("app_download_url"));
        adData.setAppName(rsp.optString("app_name"));
        adData.setTmpUrl(rsp.optString("tmp_url"));
        // expressAdBean is null on the direct path from parseAd and set on the layout path from
        // code 111.
        if (expressAdBean != null) {
            adData.setExpressAdBean(expressAdBean);
        }
        try {
            // A non-object entry in images makes getJSONObject throw; the catch below then skips
            // setImages, but the ad is still built and reported.
            if (rsp.has("images")) {
                JSONArray images = rsp.optJSONArray("images");
                List<Image> imageList = new ArrayList<Image>();
                Image image = new Image();
                for (int i = 0; i < images.length(); i++) {
                    image = new Image();
                    image.setWidth(images.getJSONObject(i).optInt("width"));
                    image.setHeight(images.getJSONObject(i).optInt("height"));
                    image.setUrl(images.getJSONObject(i).optString("url"));
                    imageList.add(image);
                }
                adData.setImages(imageList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ABAdNative mAdNative = new ABAdNative();
        mAdNative.setAdData(adData);
        mAdNative.setShowReporter(listener2);
        // Only the first placement id is used, so this builds one ad for a single-placement reply.
        mAdNative.setPlacementId(placementIds.get(0));
        nativeAds.add(mAdNative);
        Logger2.errorTagged(tag, "" + nativeAds, true);
        NativeAdRenderer expressAd = new NativeAdRenderer(activity);
        expressAd.setAdData(adData);
        expressAd.setCallback(listener2);
        expressAd.setPlacementId(placementIds.get(0));
        expressAds.add(expressAd);

        //返回NativeAd
        if (getListener() != null) {
            getListener().onFinish();
        }

        //清空不必要的字段
        rsp.remove("impression_link");
        rsp.remove("click_link");
        // State 2 is also the state set after a multi-placement reply and after an impression
        // post.
        setState(placementId, 2);
        setExtras(rsp);
    }

    private void parseAd(JSONObject rsp, List<String> placementIds) {
        // An empty reply builds nothing and calls no listener.
        if (rsp.length() == 0) {
            return;
        }
        final ABAdData adData = new ABAdData();
        // Without tmp_url the ad is built at once; with one, only the layout is requested here,
        // and the code-111 response later builds the ad from rawResponse.
        if (StringUtils.isEmpty(rsp.optString("tmp_url"))) {
            populateAd(null, adData, rsp, placementIds);
        } else {
            adRequester.loadUrl("", rsp.optString("tmp_url"));
        }
    }

    private AdInfo getAdInfo(String placementId) {
        return adInfoMap.get(placementId);
    }

    /**
     * 曝光上报
     */
    public void onExpose(View view, String placementId) {
        //判断是否需要曝光上报
        boolean isExpose = exposedMap.get(placementId) != null ? exposedMap.get(placementId) : false;
        // Posts the impression only when the placement is not in state 9 and has no recorded
        // success. State 9 is set before posting, so a second call while the request runs is
        // ignored. A failed post (106 in fail) returns the state to 2 so a retry can post, while
        // success records the placement in exposedMap. getAdInfo is null for a placement that was
        // never parsed, so a load must have succeeded first.
        if (getState(placementId) != 9 && !isExpose) {
            Logger2.errorTagged(nativeTag, "Requirement to expose..............", true);
            setState(placementId, 9);
            adRequester.postUrl(getAdInfo(placementId).getImpressionLink(), placementId);
        }
    }

    /**
     * 开始获取广告，先发起广告位获取请求
     */
    public void loadAd(NativeAdLoader listener) {
        // The given loader becomes listener2 for the ads built from this load.
        this.listener2 = listener;
        Logger2.debug(nativeTag, "Fetching a Native ad for placement id: " + getPlacementIds(), false);
        // A call within 20000 ms of the last accepted call is rejected with AdError2(9) and the
        // seconds left. Example: last load at 100000 ms, call at 112500 ms; 12500 ms have passed,
        // so the wait is (20000 - 112500 + 100000) / 1000 = 7, because integer division drops the
        // 0.5.
        long timeSinceLoad = 0L;
        if (lastLoadTime != 0L) {
            timeSinceLoad = SystemClock.elapsedRealtime() - lastLoadTime;
        }

        if (timeSinceLoad < 20000L && lastLoadTime != 0L) {
            int waitSeconds = (int) ((20000L - SystemClock.elapsedRealtime() + lastLoadTime) / 1000L);
            dispatchResult(new AdError2(9).withMessage("Ad cannot be refreshed before " + waitSeconds + " seconds"), "", false);
            Logger2.errorTagged(nativeTag, "Ad cannot be refreshed before " + waitSeconds + " seconds" + " (Placement Id = " + getPlacementIds() + ").", false);
            return;
        }
        // The time is recorded only after the throttle passes, so rejected calls do not push the
        // wait further out.
        lastLoadTime = SystemClock.elapsedRealtime();
        super.release();
        adRequester.fetchAds("", getPlacementIds(), isJoint());
        // State 1 is set under the empty id rather than a placement id.
        setState("", 1);
    }

    /**
     * 解析广告位下面有无广告信息
     */
    public AdInfo parseAdInfo(JSONObject rsp) {

        // Returns null for an empty object, which the single-placement path reports as
        // AdError2(11). Unlike populateAd, it keeps impression_link and click_link, which onExpose
        // and reportClick need later. A JSONException from a non-object image entry discards the
        // whole AdInfo and returns null.
        try {
            if (rsp.length() == 0) {
                return null;
            }
            AdInfo ad = new AdInfo();
            ad.setTitle(rsp.optString("title"));
            ad.setDescription(rsp.optString("description"));
            ad.setIconUrl(rsp.optString("icon_url"));
            ad.setLandingUrl(rsp.optString("landing_url"));
            ad.setVideoUrl(rsp.optString("video_url"));
            ad.setAppDownloadUrl(rsp.optString("app_download_url"));
            ad.setCreativeUid(rsp.optString("creative_uid"));
            if (rsp.has("images")) {
                JSONArray images = rsp.optJSONArray("images");
                List<Image> imageList = new ArrayList<Image>();
                for (int i = 0; i < images.length(); i++) {
                    Image image = new Image();
                    image.setWidth(images.getJSONObject(i).optInt("width"));
                    image.setHeight(images.getJSONObject(i).optInt("height"));
                    image.setUrl(images.getJSONObject(i).optString("url"));
                    imageList.add(image);
                }
                ad.setImages(imageList);
            }
            ad.setExpiryTime(rsp.optLong("expiry_time"));
            ad.setImpressionLink(rsp.optString("impression_link"));
            ad.setClickLink(rsp.optString("click_link"));
            ad.setInteractType(rsp.optInt("interact_type"));
            ad.setCreativeType(rsp.optInt("creative_type"));
            ad.setTmpUrl(rsp.optString("tmp_url"));
            return ad;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger2.errorTagged(tag, e.getMessage(), false);
            return null;
        }
    }

    public String getAdTitle(String placementId) {
        // Returns the stored click link for the placement; a placement without AdInfo makes this
        // throw NullPointerException.
        return getAdInfo(placementId).getClickLink();
    }

    /**
     * 上报点击
     */
    public void reportClick(String placementId, int ad_category) {
        // Releases before reporting, and again afterwards unless the placement is in state 4 or 5.
        onRelease();
        Logger2.debug(nativeTag, "上报点击中，广告位：" + placementId, false);
        // The six 8888 arguments are fixed values passed unchanged for every click; the outcome
        // returns as code 107 and is only logged.
        adRequester.reportClick(getAdInfo(placementId).getClickLink(), 8888, 8888, 8888, 8888, 8888, 8888, ad_category, placementId);
        if (4 != getState(placementId) && 5 != getState(placementId)) {
            onRelease();
        }
    }

    @Override
    public void fail(int requestCode, String rspMsg, int notificationId, Object object, Exception e) {
        // Base handling runs first; object carries the placement id the request was made for.
        super.fail(requestCode, rspMsg, notificationId, object, e);
        String placementId = (String) object;
        switch (notificationId) {
            // A failed fetch reports AdError2(6) to the listener in the base class's weak
            // reference, and is skipped if that listener has been collected.
            case 105:
                Logger2.errorTagged(tag, "获取AdBright广告失败，错误信息:" + rspMsg + "\n进入获取联盟广告.....", true);
                if (getListenerRef().get() != null) {
                    getListenerRef().get().onResult(this, new AdError2(6));
                }
                break;
            case 106:
                Logger2.errorTagged(tag, "ad impression fail", true);
                // A failed impression moves the placement from state 9 back to 2, so onExpose can
                // post again.
                setState(placementId, 2);
                break;
            case 107:
                Logger2.debug(tag, "点击上报失败", true);
                break;
            case 111:
                Logger2.errorTagged(tag, "获取Express布局失败", true);
                break;
        }
    }

    public List<ABAdNative> init() {
        Logger2.errorTagged(tag, "" + nativeAds, true);
        // Returns the live list rather than a copy, so later loads append to the list callers
        // already hold.
        return nativeAds;
    }

    public List<NativeAdRenderer> getExpressAds() {
        return expressAds;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The first activity destroyed anywhere in the application ends the registration, even if
        // it is not the activity passed to the constructor.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void response(int requestCode, Object object, String rspMsg, Object placement) {
        // Base handling runs first; the placement from the request overwrites the placementId
        // field, which populateAd later uses for setState.
        super.response(requestCode, object, rspMsg, placement);
        placementId = (String) placement;
        // The configured placement list, not the reply, chooses between the multi-placement and
        // single-placement paths.
        List list = getPlacementIds();
        try {
            switch (requestCode) {
                case 105: {
                    JSONObject response = (JSONObject) object;
                    rawResponse = response;
                    Logger2.errorTagged(tag, "广告位个数：" + list.size() + "\n返回的数据:" + response, true);

                    //返回数据处理
                    if (list.size() > 1) {
                        // A multi-placement reply holds one object per placement id. Each gets an
                        // AdInfo, but no ABAdNative or renderer is built. A missing key throws
                        // JSONException, which ends the loop and skips setExtras.
                        for (Object obj : list) {
                            AdInfo adInfo = parseAdInfo(response.getJSONObject((String) obj));
                            if (adInfo != null) {
                                adInfo.setPlacementId((String) obj);
                                adInfoMap.put((String) obj, adInfo);

                            }
                            //清空不必要的字段
                            response.getJSONObject((String) obj).remove("impression_link");
                            response.getJSONObject((String) obj).remove("click_link");
                        }
                        setState(placementId, 2);
                        setExtras(response);
                    } else {
                        Logger2.errorTagged(tag, "----------单广告---------------：", true);
                        AdInfo adInfo = parseAdInfo(response);
                        // A null AdInfo here means an empty reply, which the listener receives as
                        // AdError2(11).
                        if (adInfo == null) {
                            if (getListenerRef().get() != null) {
                                getListenerRef().get().onResult(this, new AdError2(11));
                            }
                        } else {
                            adInfo.setPlacementId((String) list.get(0));
                            adInfoMap.put((String) list.get(0), adInfo);
                            //解析广告数据，转换为AdData生命周期数据
                            parseAd(response, list);
                        }
                    }
                }
                break;
                case 106:
                    // A successful impression marks the placement as exposed, so onExpose never
                    // posts for it again.
                    this.exposedMap.put(placementId, true);
                    setState(placementId, 2);
                    break;
                case 107:
                    Logger2.debug(tag, "点击上报成功", true);
                    break;
                case 111:
                    Logger2.debug(tag, "获取布局Express", true);
                    Logger2.errorTagged(tag, "获取布局Express" + (JSONObject) object, true);
                    ABAdData adData = new ABAdData();
                    // The layout reply is mapped to ExpressAdBean with fastjson and combined with
                    // the code-105 reply in rawResponse. rawResponse must already be set; it is
                    // when a tmp_url in that reply led to this request.
                    ExpressAdBean expressAdBean = com.alibaba.fastjson.JSONObject.parseObject(object.toString(), ExpressAdBean.class);
                    populateAd(expressAdBean, adData, rawResponse, list);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger2.errorTagged(tag, e.getMessage(), false);
        }
    }


}
