/*
 * Implements the ad factory by turning each load request into a NativeAdLoader for one placement
 * id plus a callback for that ad format. Each load method builds a one-element id list, stores the
 * loader in the shared nativeAdUnit field and then calls startLoad. A callback such as
 * NativeLoadCallback later reads the loaded ads back from that field and uses the wrap methods to
 * hand typed ad objects to the caller's listener. The draw, full-screen, native, express and
 * splash paths first resolve the activity from a weak reference and report code -1 if it is gone.
 * The banner, interstitial and reward paths use the activity argument instead.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABDrawExpressVideoAd;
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
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.abnativead.NativeAdLoader;
import com.ab.ads.abnativead.NativeAdRenderer;
import com.ab.ads.utils.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdFactoryAdapter implements ABAdFactory {
    private WeakReference<Activity> activityRef;//普通的强引用如果用在在Activity中，会导致Activity无法回收，使用弱引用解决该问题

    /**
     * 构造函数
     */
    public AdFactoryAdapter(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 包裹接口
     */
    final List<ABNativeAd> wrapNativeAds(List<ABAdNative> nativeAds) {
        // A null list gives null rather than an empty list, and an empty list gives an empty
        // result. Otherwise there is one NativeAdWrapper per loaded ad, in the loader's order.
        if (nativeAds == null) {
            return null;
        }

        List<ABNativeAd> results = new ArrayList<>();
        for (ABAdNative nativeAd : nativeAds) {
            results.add(new NativeAdWrapper(nativeAd));
        }
        return results;
    }

    /**
     * 包裹接口
     */
    final List<ABNativeExpressAd> wrapNativeExpressAds(List<NativeAdRenderer> nativeAds, ABAdSize adSize) {
        // The same adSize object is passed to every wrapper. A null input list again returns null.
        if (nativeAds == null) {
            return null;
        }

        List<ABNativeExpressAd> results = new ArrayList<>();
        for (NativeAdRenderer nativeAd : nativeAds) {
            results.add(new NativeExpressAdWrapper(nativeAd, adSize));
        }
        return results;
    }

    /**
     * 包裹接口
     */
    final List<ABFullScreenVideoAd> wrapFullScreenAds(List<ABAdNative> fullScreenAds, ABFullScreenInfo fullScreenInfo) {
        // The activity is read from the weak reference once and shared by every
        // FullScreenVideoAdImpl built below, each of which also gets the same fullScreenInfo.
        Activity activity = activityRef.get();

        if (fullScreenAds == null) {
            return null;
        }

        List<ABFullScreenVideoAd> results = new ArrayList<>();
        for (ABAdNative nativeAd : fullScreenAds) {
            results.add(new FullScreenVideoAdImpl(activity, nativeAd, fullScreenInfo));
        }
        return results;
    }

    /**
     * Holds the loader from the most recent load call. Callbacks read it when they finish, so a
     * second load started before the first completes replaces the loader that both callbacks will
     * read.
     */
    protected NativeAdLoader nativeAdUnit;

    /**
     * Starts loading an ad from the SDK for you Ad Placement, as specified in your implementation.
     *
     */
    private final void startLoad() {
        // Starts the loader stored by the calling load method, so that field must be assigned
        // before this is called. A null loader is logged and nothing is loaded.
        try {
            if (nativeAdUnit != null) {
                // The loader is passed itself as the argument to loadAd.
                nativeAdUnit.loadAd(nativeAdUnit);
            } else {
                Logger2.errorTagged("ABAdSDKManager", "mNativeAdUnit is null", true);
            }
        } catch (Exception oops) {
            // An exception while starting the load is caught and logged here, so the load method
            // returns normally and the listener receives no failure call from this path.
            oops.printStackTrace();
            Logger2.errorTagged("ABAdSDKManager", "Could not load ad; SDK encountered an unexpected error", false);
            Logger2.errorTagged("[cwww][ABAdFactoryAdapter]", "SDK encountered unexpected error in loading ad; " + oops.getMessage(), true);
        }
    }


    /**
     * 把接口进行包裹
     */
    final List<ABDrawNativeVideoAd> wrapDrawNativeAds(List<ABAdNative> nativeAds) {
        // Gives one DrawNativeVideoAdImpl per ad in order, or null when the loader returned null.
        if (nativeAds == null) {
            return null;
        }

        List<ABDrawNativeVideoAd> results = new ArrayList<>();
        for (ABAdNative nativeAd : nativeAds) {
            results.add(new DrawNativeVideoAdImpl(nativeAd));
        }
        return results;
    }

    /**
     * 把接口进行包裹
     */
    final List<ABDrawExpressVideoAd> wrapDrawExpressAds(List<ABAdNative> nativeAds, ABAdSize adSize) {
        // The weak activity is read once and passed to every DrawExpressVideoAdImpl together with
        // the shared adSize.
        Activity activity = activityRef.get();
        if (nativeAds == null) {
            return null;
        }

        List<ABDrawExpressVideoAd> results = new ArrayList<>();
        for (ABAdNative nativeAd : nativeAds) {
            results.add(new DrawExpressVideoAdImpl(nativeAd, activity, adSize));
        }
        return results;
    }

    @Override
    public void destroyBannerAd() {

    }

    @Override
    public void destroyInterstitialAd() {

    }

    /**
     * 广告接口
     */
    @Override
    public void loadBannerAd(final String placements, Map<AdPlatform, String> temp,
                             final Activity activity, final ViewGroup containerView,
                             final ABAdSize adSize, boolean isMediation,
                             ABAdSlot adSlot, final ABBannerAdListener mAdListener) {
        //请求的ID列表
        ArrayList<String> placementIds = new ArrayList<>();
        // The loader takes a list of ids, but exactly one placement is requested per call.
        placementIds.add(placements);

        //创建加载器
        nativeAdUnit = new NativeAdLoader(activity, placementIds, null, false,
                new BannerLoadCallback(this, activity, containerView, adSize, mAdListener));
        // This must run after the loader is assigned, because startLoad reads nativeAdUnit.
        startLoad();
    }

    @Override
    public void loadBannerAd(String placements, Map<AdPlatform, String> temp, Activity activity,
                             ViewGroup containerView, ABAdSize adSize, boolean isMediation, ABAdSlot adSlot, ABBannerAdListener mAdListener, int retryCount) {

    }

    /**
     * 广告接口
     */
    @Override
    public void loadDrawExpressAd(final String placements, Map<AdPlatform, String> logicRequest,
                                  final Activity activity, final ABAdSize adSize,
                                  int count, ABAdSlot adSlot, final ABDrawExpressVideoListener adsListener) {
        //请求的ID列表
        ArrayList<String> placementIds = new ArrayList<>();
        // The count and adSlot parameters are not passed to the loader, which gets only the single
        // id.
        placementIds.add(placements);

        Activity wrappedActivity = activityRef.get();
        // The weak reference is null once the activity has been collected. The listener then gets
        // code -1 and no loader is created, so nativeAdUnit keeps its previous value.
        if (wrappedActivity == null) {
            Logger2.errorTagged("[cwww][ABAdFactoryAdapter]", "Activity Destroyed!", true);
            adsListener.onAdLoadFailed(-1, "Activity Destroyed");
            return;
        }

        //创建加载器
        nativeAdUnit = new NativeAdLoader(wrappedActivity, placementIds, null, false,
                new DrawExpressLoadCallback(this, adsListener, adSize));
        // DrawExpressLoadCallback receives the adapter so it can read the new loader and wrap its
        // ads with the given adSize.
        startLoad();
    }

    /**
     * 广告接口
     */
    @Override
    public void loadDrawNativeAd(final String placements, Map<AdPlatform, String> logicRequest,
                                 final Activity activity, int count, ABAdSlot adSlot,
                                 final ABDrawNativeVideoListener adsListener) {
        //请求的ID列表
        ArrayList<String> placementIds = new ArrayList<>();
        placementIds.add(placements);

        // This is the same destroyed-activity guard as the draw express path, failing with code -1
        // before any loader is built.
        Activity wrappedActivity = activityRef.get();
        if (wrappedActivity == null) {
            Logger2.errorTagged("[cwww][ABAdFactoryAdapter]", "Activity Destroyed!", true);
            adsListener.onAdLoadFailed(-1, "Activity Destroyed");
            return;
        }

        //创建加载器
        nativeAdUnit = new NativeAdLoader(wrappedActivity, placementIds, null, false,
                new DrawNativeLoadCallback(this, adsListener));
        startLoad();
    }

    /**
     * 广告接口
     */
    @Override
    public void loadFullScreenVideoAd(final String placementId, Map<AdPlatform, String> logicRequest,
                                      final Activity activity, final ABFullScreenInfo fullScreenInfo,
                                      boolean isCache, ABAdSlot adSlot, final ABFullScreenVideoListener adsListener) {
        //请求的ID列表
        ArrayList<String> placementIds = new ArrayList<>();
        // The isCache flag is not used; only the placement id and fullScreenInfo reach the loader
        // and callback.
        placementIds.add(placementId);

        // A collected activity gives code -1 and the load is skipped.
        Activity wrappedActivity = activityRef.get();
        if (wrappedActivity == null) {
            Logger2.errorTagged("[cwww][ABAdFactoryAdapter]", "Activity Destroyed!", true);
            adsListener.onAdLoadFailed(-1, "Activity Destroyed");
            return;
        }

        //创建加载器
        nativeAdUnit = new NativeAdLoader(wrappedActivity, placementIds, null, false,
                new FullScreenLoadCallback(this, adsListener, fullScreenInfo));
        startLoad();
    }

    /**
     * 广告接口
     */
    @Override
    public void loadInterstitialAd(final String placements, Map<AdPlatform, String> logicRequest,
                                   final Activity activity, final ViewGroup containerView,
                                   final ABAdSize adSize, boolean isMediation,
                                   ABAdSlot adSlot, final ABInterstitialAdListener mAdListener) {
        //请求的ID列表
        ArrayList<String> placementIds = new ArrayList<>();
        // Interstitial requests are handled by SplashLoadCallback2 and use the activity argument
        // directly, without the weak-reference check.
        placementIds.add(placements);

        //创建加载器
        nativeAdUnit = new NativeAdLoader(activity, placementIds, null, false,
                new SplashLoadCallback2(this, activity, containerView, mAdListener));
        startLoad();
    }

    /**
     * 广告接口
     */
    @Override
    public void loadNativeAd(final String placementId, Map<AdPlatform, String> logicRequest, int adNum,
                             ABAdSlot adSlot, final ABNativeAdListener mAdListener) {
        //请求的ID列表
        ArrayList<String> placementIds = new ArrayList<>();
        placementIds.add(placementId);

        // The native path needs the weak activity both for the guard and as the loader's context.
        // The adNum parameter is not passed on.
        Activity activity = activityRef.get();
        if (activity == null) {
            Logger2.errorTagged("[cwww][ABAdFactoryAdapter]", "Activity Destroyed!", true);
            mAdListener.onAdLoadFailed(-1, "Activity Destroyed");
            return;
        }


        //创建加载器
        nativeAdUnit = new NativeAdLoader(activity, placementIds, null, false,
                new NativeLoadCallback(this, mAdListener));
        startLoad();
    }


    /**
     * 广告接口
     */
    @Override
    public void loadNativeExpressAd(final String placements, Map<AdPlatform, String> logicRequest, int adNum,
                                    final ABAdSize adSize, ABAdSlot adSlot,
                                    final ABNativeExpressAdListener mAdListener) {
        //请求的ID列表
        ArrayList<String> placementIds = new ArrayList<>();
        // Only one id is requested whatever adNum is, and adSize is kept for wrapping the express
        // ads in the callback.
        placementIds.add(placements);

        // A collected activity gives code -1, and no express loader is started.
        Activity activity = activityRef.get();
        if (activity == null) {
            Logger2.errorTagged("[cwww][ABAdFactoryAdapter]", "Activity Destroyed!", true);
            mAdListener.onAdLoadFailed(-1, "Activity Destroyed");
            return;
        }

        //创建加载器
        nativeAdUnit = new NativeAdLoader(activity, placementIds, null, false,
                new NativeExpressLoadCallback(this, mAdListener, adSize));
        startLoad();
    }

    /**
     * 广告接口
     */
    @Override
    public void loadRewardVideoAd(final String placements, Map<AdPlatform, String> logicRequest,
                                  final Activity activity, final ABRewardInfo rewardInfo,
                                  boolean isMediation, ABAdSlot adSlot, final ABRewardVideoAdListener rewardAdListener) {
        //请求的ID列表
        ArrayList<String> placementIds = new ArrayList<>();
        placementIds.add(placements);
        // The reward path builds its loader from the activity argument, skipping the
        // weak-reference check, and hands rewardInfo to the callback.
        nativeAdUnit = new NativeAdLoader(activity, placementIds, null, false,
                new RewardVideoLoadCallback(this, activity, rewardInfo, rewardAdListener));
        startLoad();
    }

    /**
     * 广告接口
     */
    @Override
    public void loadSplashAd(final String placements, Map<AdPlatform, String> logicRequest,
                             final Activity activity, final ViewGroup containerView,
                             boolean isMediation, ABAdSlot adSlot, final ABSplashAdListener mAdListener) {
        //请求的ID列表
        ArrayList<String> placementIds = new ArrayList<>();
        placementIds.add(placements);

        // The guard uses the weak activity, and the loader receives it. SplashLoadCallback is
        // given the activity argument instead.
        Activity wrappedActivity = activityRef.get();
        if (wrappedActivity == null) {
            Logger2.errorTagged("[cwww][ABAdFactoryAdapter]", "Activity Destroyed!", true);
            mAdListener.onAdLoadFailed(-1, "Activity Destroyed");
            return;
        }
        //创建加载器
        nativeAdUnit = new NativeAdLoader(wrappedActivity, placementIds, null, false,
                new SplashLoadCallback(this, mAdListener, activity, containerView));
        startLoad();
    }
}
