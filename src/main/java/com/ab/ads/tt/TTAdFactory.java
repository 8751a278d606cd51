/*
 * Turns host ad requests into TT (bytedance openadsdk) AdSlot requests, one builder per format,
 * and passes each to TTAdNative with a format-specific load listener that holds this factory.
 * Every load method first stores an app id and the TT code id from positionIdMap in shared fields.
 * The convert methods read those fields when they wrap the SDK's returned ads in adapters, so
 * adapters carry the ids of the most recent load call on this factory. The draw loads take the app
 * id from preferences instead of their argument. The two destroy methods and the banner overload
 * with advanceTime make no request.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABDrawExpressVideoAd;
import com.ab.ads.abadinterface.ABDrawNativeVideoAd;
import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.entity.ABFullScreenInfo;
import com.ab.ads.abadinterface.entity.ABRewardInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABBannerAdListener;
import com.ab.ads.abadinterface.listener.ABDrawExpressVideoListener;
import com.ab.ads.abadinterface.listener.ABDrawNativeVideoListener;
import com.ab.ads.abadinterface.listener.ABFullScreenVideoListener;
import com.ab.ads.abadinterface.listener.ABInterstitialAdListener;
import com.ab.ads.abadinterface.listener.ABNativeAdListener;
import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.ab.ads.abadinterface.listener.ABRewardVideoAdListener;
import com.ab.ads.abadinterface.listener.ABSplashAdListener;
import com.ab.ads.utils.DisplayUtils2;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PrefsUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTAdFactory implements ABAdFactory {
    /**
     * Supplied by the caller and used for every load; the factory never creates or releases it.
     */
    private TTAdNative adNative;
    /**
     * Like drawNativeAds and expressAds, this is replaced by a new list on each matching convert
     * call, so only the latest batch stays referenced.
     */
    private List<ABDrawExpressVideoAd> drawExpressAds;
    private List<ABDrawNativeVideoAd> drawNativeAds;
    private List<ABNativeExpressAd> expressAds;
    private Context context;
    /**
     * Passed unchanged to every adapter the convert methods create.
     */
    String sourceTag;
    /**
     * appId and codeId are overwritten by each load call and read later by the convert methods.
     */
    String appId;
    String codeId;
    /**
     * Given to draw and express adapters, while convertFeedAds does not pass it on.
     */
    Activity activity;

    public TTAdFactory(Context context, TTAdNative adNative, String sourceTag, Activity activity) {
        this.sourceTag = sourceTag;
        this.adNative = adNative;
        this.context = context;
        this.activity = activity;
    }


    @Override
    public void destroyBannerAd() {
    }

    @Override
    public void destroyInterstitialAd() {
    }

    @Override
    public void loadBannerAd(String appId, Map<AdPlatform, String> positionIdMap, Activity activity, ViewGroup container,
                             ABAdSize adSize, boolean isExpressView, ABAdSlot adSlot, ABBannerAdListener listener) {
        Logger2.logStub("TAG", "loadBannerAd：请求的TT," + adSize.getWidth() + adSize.getHeight());
        // Yields null when the map has no TT entry, and that null goes into the slot unchanged;
        // every load method looks up its code id this way.
        String codeId = positionIdMap.get(AdPlatform.kTTPlatform);
        this.appId = appId;
        this.codeId = codeId;
        // Express banners send adSize as the express view size plus a fixed 640 by 320 image size.
        // Plain banners send adSize as the image size cast to int, so 320.7 becomes 320. The
        // listener learns which path was taken through its last argument.
        if (isExpressView) {
            Logger2.logStub("TAG", "loadBannerAd：请求的TT," + adSize.getWidth() + adSize.getHeight());
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight())
                    .setImageAcceptedSize(640, 320)
                    .build();
            adNative.loadBannerExpressAd(slot, new BannerExpressAdLoadListener(this, listener, activity, container, true));
        } else {
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize((int) adSize.getWidth(), (int) adSize.getHeight())
                    .build();
            adNative.loadBannerAd(slot, new BannerAdLoadListener(this, listener, activity, container, false));
        }
    }

    @Override
    public void loadBannerAd(String appId, Map<AdPlatform, String> positionIdMap, Activity activity, ViewGroup container, ABAdSize adSize, boolean isExpressView, ABAdSlot adSlot, ABBannerAdListener listener, int advanceTime) {
        // Only logs: no request is made and the listener is never called.
        Logger2.logStub("TAG", "TT loadBannerAd updateTime");
    }

    @Override
    public void loadDrawExpressAd(String appId, Map<AdPlatform, String> positionIdMap, Activity activity, ABAdSize adSize, int adCount, ABAdSlot adSlot, ABDrawExpressVideoListener listener) {
        String codeId = positionIdMap.get(AdPlatform.kTTPlatform);
        // The app id stored for the adapters comes from the preference key APP_ID_S rather than
        // from the argument, as in loadDrawNativeAd.
        this.appId = PrefsUtils.getString2("APP_ID_S");
        this.codeId = codeId;
        // Asks for adCount ads, with adSize as the express view size and a fixed 640 by 320 image
        // size.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight())
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadExpressDrawFeedAd(slot, new ExpressDrawAdLoadListener(this, listener));
    }

    @Override
    public void loadDrawNativeAd(String appId, Map<AdPlatform, String> positionIdMap, Activity activity, int adCount, ABAdSlot adSlot, ABDrawNativeVideoListener listener) {
        String codeId = positionIdMap.get(AdPlatform.kTTPlatform);
        this.appId = PrefsUtils.getString2("APP_ID_S");
        this.codeId = codeId;
        // Native draw ads request 1080 by 1920 images and set no express size.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setAdCount(adCount)
                .build();
        adNative.loadDrawFeedAd(slot, new DrawFeedAdLoadAdapter(this, listener));
    }

    @Override
    public void loadFullScreenVideoAd(String appId, Map<AdPlatform, String> positionIdMap, Activity activity, ABFullScreenInfo info, boolean isExpressView, ABAdSlot adSlot, ABFullScreenVideoListener listener) {
        String codeId = positionIdMap.get(AdPlatform.kTTPlatform);
        this.appId = appId;
        this.codeId = codeId;
        AdSlot slot;
        // Both branches set deep-link support and the orientation from info; only the express
        // branch adds info's width and height as the express view size.
        if (isExpressView) {
            slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(info.getWidth(), info.getHeight())
                    .setSupportDeepLink(true)
                    .setOrientation(info.getOrientation())
                    .build();
        } else {
            slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setOrientation(info.getOrientation())
                    .build();
        }
        adNative.loadFullScreenVideoAd(slot, new FullScreenVideoAdLoadListener(this, listener));
    }

    @Override
    public void loadInterstitialAd(String appId, Map<AdPlatform, String> positionIdMap, Activity activity, ViewGroup adContainer,
                                   ABAdSize adSize, boolean isExpressView, ABAdSlot adSlot, ABInterstitialAdListener listener) {
        String codeId = positionIdMap.get(AdPlatform.kTTPlatform);
        this.appId = appId;
        this.codeId = codeId;
        // Express interstitials send adSize as the express view size, while plain ones send only
        // the code id and deep-link flag; each path uses its own listener with a matching express
        // flag.
        if (isExpressView) {
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight())
                    .build();
            adNative.loadInteractionExpressAd(slot, new InterstitialExpressAdLoadListener(this, listener, activity, true));
        } else {
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .build();
            adNative.loadInteractionAd(slot, new InterstitialAdLoadListener(this, listener, activity, false));
        }
    }

    @Override
    public void loadNativeAd(String appId, Map<AdPlatform, String> positionIdMap, int adCount, ABAdSlot adSlot, ABNativeAdListener listener) {
        String codeId = positionIdMap.get(AdPlatform.kTTPlatform);
        this.appId = appId;
        this.codeId = codeId;
        // Feed ads send only the code id, deep-link flag and adCount, with no image or express
        // size.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .build();
        adNative.loadFeedAd(slot, new FeedAdLoadListener(this, listener));
    }

    @Override
    public void loadNativeExpressAd(String appId, Map<AdPlatform, String> positionIdMap, int adCount, ABAdSize adSize, ABAdSlot adSlot, ABNativeExpressAdListener listener) {
        // Fallback is the display width in dp, e.g. 360 on a 1080-pixel-wide screen at density 3; a
        // non-null adSize replaces it with its own width.
        float expressViewWidth = DisplayUtils2.getScreenWidthDp(context);
        if (adSize != null) {
            expressViewWidth = adSize.getWidth();
        }
        String codeId = positionIdMap.get(AdPlatform.kTTPlatform);
        this.appId = appId;
        this.codeId = codeId;
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(adCount)
                .build();
        adNative.loadNativeExpressAd(slot, new NativeExpressAdLoadListener(this, listener));
    }

    @Override
    public void loadRewardVideoAd(String appId, Map<AdPlatform, String> positionIdMap, Activity activity, ABRewardInfo rewardInfo,
                                  boolean isExpressView, ABAdSlot adSlot, ABRewardVideoAdListener listener) {
        String codeId = positionIdMap.get(AdPlatform.kTTPlatform);
        this.appId = appId;
        this.codeId = codeId;
        AdSlot slot;
        // Both branches carry the reward name, amount, user id and orientation from rewardInfo;
        // the express branch adds rewardInfo's width and height as the express view size.
        if (isExpressView) {
            slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName(rewardInfo.getRewardName())
                    .setRewardAmount(rewardInfo.getRewardAmount())
                    .setUserID(rewardInfo.getRewardUserId())
                    .setExpressViewAcceptedSize(rewardInfo.getWidth(), rewardInfo.getHeight())
                    .setOrientation(rewardInfo.getOrientation())
                    .build();
        } else {
            slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName(rewardInfo.getRewardName())
                    .setRewardAmount(rewardInfo.getRewardAmount())
                    .setUserID(rewardInfo.getRewardUserId())
                    .setOrientation(rewardInfo.getOrientation())
                    .build();
        }
        adNative.loadRewardVideoAd(slot, new RewardVideoAdLoadListener(this, listener, activity));
    }

    @Override
    public void loadSplashAd(String appId, Map<AdPlatform, String> positionIdMap, Activity activity,
                             ViewGroup adContainer, boolean isExpressView, ABAdSlot adSlot, ABSplashAdListener listener) {
        String codeId = positionIdMap.get(AdPlatform.kTTPlatform);
        this.appId = appId;
        this.codeId = codeId;
        AdSlot slot;
        // The express size is the screen size in dp read from the activity, not the container's
        // size; both branches ask for 1080 by 1920 images.
        if (isExpressView) {
            float expressViewWidth = DisplayUtils2.getScreenWidthDp(activity);
            float expressViewHeight = DisplayUtils2.getScreenHeightDp(activity);
            slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        } else {
            slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        // The listener receives the activity and adContainer along with this factory.
        adNative.loadSplashAd(slot, new SplashAdLoadListener(this, listener, activity, adContainer));
    }

    /**
     * Each convert method maps a null SDK list to null and otherwise makes one adapter per SDK ad
     * in the same order, so an empty list gives an empty list. All four stamp their adapters with
     * the current appId, sourceTag and codeId.
     */
    final List<ABDrawNativeVideoAd> convertDrawNativeAds(List<TTDrawFeedAd> ttDrawFeedAds) {
        if (null == ttDrawFeedAds) {
            return null;
        }
        // Replaces the field's previous list rather than appending to it.
        drawNativeAds = new ArrayList<>();
        for (TTDrawFeedAd ttDrawFeedAd : ttDrawFeedAds) {
            TTDrawNativeVideoAdAdapter adAdapter = new TTDrawNativeVideoAdAdapter(ttDrawFeedAd, appId, sourceTag, codeId, activity);
            drawNativeAds.add(adAdapter);
        }
        return drawNativeAds;
    }

    final List<ABNativeExpressAd> convertExpressAds(List<TTNativeExpressAd> ttNativeExpressAds) {
        if (ttNativeExpressAds == null) {
            return null;
        }
        expressAds = new ArrayList<>();
        for (TTNativeExpressAd ttNativeExpressAd : ttNativeExpressAds) {
            TTNativeExpressAdAdapter adAdapter = new TTNativeExpressAdAdapter(ttNativeExpressAd, appId, sourceTag, codeId, activity);
            expressAds.add(adAdapter);
        }
        return expressAds;
    }

    final List<ABDrawExpressVideoAd> convertDrawExpressAds(List<TTNativeExpressAd> ttExpressVideoAds) {
        if (ttExpressVideoAds == null) {
            return null;
        }
        drawExpressAds = new ArrayList<>();
        for (TTNativeExpressAd ttNativeExpressAd : ttExpressVideoAds) {
            TTExpressVideoAdAdapter adAdapter = new TTExpressVideoAdAdapter(ttNativeExpressAd, appId, sourceTag, codeId, activity);
            drawExpressAds.add(adAdapter);
        }
        return drawExpressAds;
    }

    final List<ABNativeAd> convertFeedAds(List<TTFeedAd> ttFeedAds) {
        if (ttFeedAds == null) {
            return null;
        }
        // Unlike the other three convert methods, this keeps its list local instead of in a field,
        // and the feed adapters get no activity.
        List<ABNativeAd> nativeAds = new ArrayList<>();
        for (TTFeedAd ttFeedAd : ttFeedAds) {
            TTFeedAdAdapter adAdapter = new TTFeedAdAdapter(ttFeedAd, appId, sourceTag, codeId);
            nativeAds.add(adAdapter);
        }
        return nativeAds;
    }
}
