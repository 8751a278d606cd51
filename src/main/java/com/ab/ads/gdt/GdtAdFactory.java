/*
 * Implements ABAdFactory on the GDT SDK. The load methods record slotId and posId, where posId is
 * the entry in platformIdMap under kGDTPlatform, create the SDK loader with an adapter listener,
 * and start the request. Results come back through listener adapters, and the to* converters wrap
 * SDK ad lists in this package's ad classes. slotId, posId and appId are shared fields read at
 * conversion and report time, so each new load overwrites the values that earlier pending loads
 * will see. For plain native ads the factory is itself the SDK listener and forwards results to
 * the listener saved by loadNativeAd.
 */
package com.ab.ads.gdt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABDrawNativeVideoAd;
import com.ab.ads.abadinterface.ABFullScreenVideoAd;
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
import com.ab.ads.utils.Logger2;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GdtAdFactory implements ABAdFactory, NativeADUnifiedListener{
    private Activity activity;
    ABFullScreenVideoListener fullScreenListener;
    private UnifiedInterstitialAD interstitialAd;
    private NativeExpressAD nativeExpressAd;
    String slotId;
    /**
     * Always overwritten by the constructor's appID.
     */
    String appId = "YOUR_GDT_APP_ID";
    String posId = "pos_id";
    private NativeUnifiedAD nativeUnifiedAd;
    /**
     * Holds the listener of the latest loadNativeAd call; onADLoaded and onNoAD report only to it.
     */
    private ABNativeAdListener nativeAdListener;

    public GdtAdFactory(Activity activity, String appID) {
        this.activity = activity;
        this.appId = appID;
    }



    /**
     * Null in gives null out; otherwise the result holds one GDTNativeAd per SDK item, in the same
     * order, tagged with the current slotId, appId and posId.
     */
    private List<ABNativeAd> toNativeAds(List<NativeUnifiedADData> dlist) {
        if (dlist == null) {
            return null;
        }
        List<ABNativeAd> alist = new ArrayList<>();
        for (NativeUnifiedADData d : dlist) {
            alist.add(new GDTNativeAd(d, slotId, appId,posId));
        }
        return alist;
    }

    /**
     * Same mapping for full-screen video, passing the constructor's activity and the request's
     * fsInfo.
     */
    final List<ABFullScreenVideoAd> toFullScreenVideoAds(List<NativeUnifiedADData> dlist, ABFullScreenInfo fsInfo) {
        if (dlist == null) {
            return null;
        }
        List<ABFullScreenVideoAd> alist = new ArrayList<>();
        for (NativeUnifiedADData d : dlist) {
            alist.add(new GdtFullScreenVideoAd(d, activity, slotId, appId,posId,fsInfo));
        }
        return alist;
    }


    /**
     * Rebuilt by each toExpressAds call, and null until the first one. GdtNativeExpressListener
     * searches it to map an SDK view back to its wrapper, so only ads from the most recent express
     * load can be matched.
     */
    List<ABNativeExpressAd> expressAds;

    final List<ABNativeExpressAd> toExpressAds(List<NativeExpressADView> dlist) {
        if (dlist == null) {
            return null;
        }
        expressAds = new ArrayList<>();
        List<ABNativeExpressAd> alist = new ArrayList<>();
        for (NativeExpressADView data: dlist) {
            GDTNativeExpressAd gdtNativeExpressAd = new GDTNativeExpressAd(data, slotId, appId,posId,activity);
            gdtNativeExpressAd.setExpressView(data);
            expressAds.add(gdtNativeExpressAd);
            alist.add(gdtNativeExpressAd);
        }
        return alist;
    }


    /**
     * Null in gives null out; otherwise the result holds one GdtDrawVideoAd per item.
     */
    final List<ABDrawNativeVideoAd> toDrawNativeVideoAds(List<NativeUnifiedADData> dlist) {
        if (dlist == null) {
            return null;
        }
        List<ABDrawNativeVideoAd> abads = new ArrayList<>();
        for (NativeUnifiedADData d : dlist) {
            abads.add(new GdtDrawVideoAd(d, slotId, appId,posId,activity));
        }
        return abads;
    }


    @Override
    public void loadSplashAd(String slotId, Map<AdPlatform, String> platformIdMap, Activity activity, ViewGroup splashContainer, boolean preload, ABAdSlot slot, ABSplashAdListener loadListener) {
        // A map with no kGDTPlatform entry yields a null posId, which is then passed on to the
        // SDK.
        String posId = platformIdMap.get(AdPlatform.kGDTPlatform);
        this.slotId = slotId;
        this.posId = posId;

        // A fresh FrameLayout goes to GDTSplashAd, while the caller's splashContainer goes to the
        // listener adapter and to setSplashAd.
        FrameLayout frameLayout = new FrameLayout(activity);
        GDTSplashAd gdtSplashAd = new GDTSplashAd(frameLayout,slotId,appId,posId);
        SplashListenerAdapter listener = new SplashListenerAdapter(this,gdtSplashAd, loadListener,splashContainer);

        SplashAD  splashAd = new SplashAD(activity, posId, listener);
        // The ad is only fetched here; next, the wrapper receives the SDK object and
        // splashContainer.
        splashAd.fetchAdOnly();
        gdtSplashAd.setSplashAd(splashAd,splashContainer);
    }

    @Override
    public void loadBannerAd(String slotId, Map<AdPlatform, String> platformIdMap, Activity activity, ViewGroup bannerContainer, ABAdSize expectSize, boolean preload, ABAdSlot slot, ABBannerAdListener loadListener) {
        Logger2.warnTagged("TAG", "loadBannerAd：请求的GDT ", true);
        String posId = platformIdMap.get(AdPlatform.kGDTPlatform);
        this.slotId = slotId;
        this.posId = posId;

        // Before a new banner is created, the previous SDK view is removed from this call's
        // bannerContainer and destroyed, so the field holds one banner at a time.
        if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            bannerView.destroy();
        }

        GdtBannerAd gdtBannerAd = new GdtBannerAd(slotId,appId,posId);

        BannerListenerAdapter listener = new BannerListenerAdapter(this,loadListener,gdtBannerAd,bannerContainer);
        bannerView = new UnifiedBannerView(activity, posId ,listener);
        // The view is bound to the wrapper and the container before loadAD starts the request.
        gdtBannerAd.bindView(bannerView,bannerContainer,activity,expectSize);
        bannerView.loadAD();
        bannerView.setRefresh(0);// 不自动刷新

    }

    /**
     * 该接口当前无效
     */
    @Override
    public void loadBannerAd(String slotId, Map<AdPlatform, String> platformIdMap, Activity activity, ViewGroup bannerContainer, ABAdSize expectSize, boolean preload, ABAdSlot slot, ABBannerAdListener loadListener, int updateTime) {
        // Only logs; no banner is requested and loadListener is never called.
        Logger2.warnTagged("TAG", "GDT loadBannerAd updateTime", true);
    }


    /**
     * Kept across calls so that loadBannerAd can remove the previous banner and destroyBannerAd
     * can destroy it; destroyBannerAd does not clear it.
     */
    private UnifiedBannerView bannerView;

    @Override
    public void loadInterstitialAd(String slotId, Map<AdPlatform, String> platformIdMap, Activity activity, ViewGroup bannerContainer, ABAdSize expectSize, boolean preload, ABAdSlot slot, ABInterstitialAdListener adListener) {
        String posId = platformIdMap.get(AdPlatform.kGDTPlatform);
        this.slotId = slotId;
        this.posId = posId;


        GdtInterstitialAd gdtInterstitialAd = new GdtInterstitialAd(slotId,appId,posId);
        InterstitialListenerAdapter interstitialListenerAdapter = new InterstitialListenerAdapter(this,adListener,gdtInterstitialAd, bannerContainer);

        // Kept in a field so destroyInterstitialAd can reach the latest interstitial; setGdtAd
        // links it to the wrapper before loadAD starts the request.
        interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialListenerAdapter);
        gdtInterstitialAd.setGdtAd(interstitialAd);
        interstitialAd.loadAD();

    }


    @Override
    public void destroyBannerAd() {
        // Null before the first banner load; the field keeps its reference after destroy.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void destroyInterstitialAd() {
        Logger2.warnTagged("TAG", "GDT destroyInterstitialAd", true);
        if (interstitialAd != null) {
            Logger2.warnTagged("TAG", "iad.destroy()", true);
            interstitialAd.destroy();
        }
    }

    @Override
    public void loadNativeAd(String slotId, Map<AdPlatform, String> platformIdMap, int count, ABAdSlot slot, ABNativeAdListener loadListener) {
        String posId = platformIdMap.get(AdPlatform.kGDTPlatform);
        this.slotId = slotId;
        // The factory itself is the SDK listener here, so results arrive in onADLoaded and onNoAD
        // below.
        nativeUnifiedAd = new NativeUnifiedAD(activity, posId, this);
        nativeAdListener = loadListener;
        nativeUnifiedAd.loadData(count);
        this.posId = posId;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // A null SDK list is forwarded to the app listener as null.
        nativeAdListener.onAdLoadSucceeded(toNativeAds(list));
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger2.warnTagged("[GDT]", adError.getErrorMsg(), true);
        // Logs the message, then reports the SDK's code and message unchanged.
        nativeAdListener.onAdLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
    }




    @Override
    public void loadNativeExpressAd(String slotId, Map<AdPlatform, String> platformIdMap, int count, ABAdSize expectSize, ABAdSlot slot, ABNativeExpressAdListener expressAdListener) {
        // With an expected size, the width is cast to int, which drops any fractional part;
        // without one, the ad spans the full width. The height is automatic in both cases.
        ADSize size = expectSize != null ? new ADSize((int)expectSize.getWidth(),ADSize.AUTO_HEIGHT) : new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        String posId = platformIdMap.get(AdPlatform.kGDTPlatform);
        this.slotId = slotId;
        // Callbacks go to GdtNativeExpressListener, which converts the loaded views through this
        // factory's toExpressAds.
        nativeExpressAd = new NativeExpressAD(activity, size, posId,  new GdtNativeExpressListener(this,expressAdListener));
        nativeExpressAd.loadAD(count);
        this.posId = posId;
    }





    @Override
    public void loadFullScreenVideoAd(String slotId, Map<AdPlatform, String> platformIdMap, Activity activity, ABFullScreenInfo fsInfo, boolean isPortrait, ABAdSlot slot, ABFullScreenVideoListener  fullScreenVideoAdListener) {
        String posId = platformIdMap.get(AdPlatform.kGDTPlatform);
        this.slotId = slotId;
        this.posId = posId;
        fullScreenListener = fullScreenVideoAdListener;

        FullScreenLoadListener listener = new FullScreenLoadListener(this,fsInfo);
        // Uses the activity given to the constructor, not the activity argument; loadDrawNativeAd
        // does the same.
        nativeUnifiedAd = new NativeUnifiedAD(this.activity, posId, listener);
        nativeUnifiedAd.setVideoADContainerRender(1);

        // Requests exactly one ad.
        nativeUnifiedAd.loadData(1);

    }

    @Override
    public void loadDrawNativeAd(String slotId, Map<AdPlatform, String> platformIdMap, Activity activity, int adCount, ABAdSlot slot, ABDrawNativeVideoListener  drawListener) {
        String posId = platformIdMap.get(AdPlatform.kGDTPlatform);
        this.slotId = slotId;
        this.posId = posId;
        DrawVideoLoadListener listener = new DrawVideoLoadListener(this, drawListener);
        nativeUnifiedAd = new NativeUnifiedAD(this.activity, posId, listener);
        nativeUnifiedAd.loadData(adCount);
    }

    @Override
    public void loadDrawExpressAd(String slotId, Map<AdPlatform, String> platformIdMap, Activity activity, ABAdSize expectSize, int adCount, ABAdSlot slot, ABDrawExpressVideoListener adListener) {

    }

    @Override
    public void loadRewardVideoAd(String slotId, Map<AdPlatform, String> platformIdMap, Activity activity, ABRewardInfo rewardInfo, boolean isAutoPlay, ABAdSlot slot, ABRewardVideoAdListener rewardVideoAdListener) {
        String posId = platformIdMap.get(AdPlatform.kGDTPlatform);
        this.slotId = slotId;
        this.posId = posId;
        // The wrapper is created first so the adapter can hold it, and it receives the SDK object
        // after loadAD starts the request.
        GDTRewardVideoAd rewardVideoAd = new GDTRewardVideoAd(slotId, appId,posId,activity);
        RewardVideoListenerAdapter adapter = new RewardVideoListenerAdapter(this, rewardVideoAdListener,rewardVideoAd);
        RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, posId, adapter);
        rewardVideoAD.loadAD();
        rewardVideoAd.setRewardVideoAd(rewardVideoAD);
    }


}
