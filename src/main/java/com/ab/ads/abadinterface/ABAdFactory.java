package com.ab.ads.abadinterface;

import android.app.Activity;
import android.view.ViewGroup;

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

import java.util.Map;

/**
 * Loads ads of each type. Every loader takes the generic posId plus posIds, the ad id for each
 * AdPlatform, and reports results through the listener passed in. The loaders documented as
 * load-only display nothing, so showing is a separate call, as with showFullScreenVideoAd on
 * ABFullScreenVideoAd. count is only taken by the native, express and draw loaders, which can
 * deliver several ads per request. The second loadBannerAd differs from the first only by
 * refreshDelay, the interval for the auto-refresh case. The loaders that need one take an Activity
 * as the ad context; loadNativeAd and loadNativeExpressAd take none. destroyBannerAd and
 * destroyInterstitialAd take no ad argument, so which banner or interstitial they release depends
 * on the implementation's own state rather than on the caller.
 */
public interface ABAdFactory {

    /**
     * 加载横幅广告
     *
     * @param posId            广告ID
     * @param posIds           各个平台的广告ID
     * @param activity         广告上下文
     * @param adContainer      {@link ViewGroup } 广告位容器
     * @param adSize           {@link ABAdSize} 广告大小
     * @param autoRefreshView  是否自动刷新
     * @param adViewParams     {@link ABAdSlot} 广告位配置
     * @param adInteractionListener {@link ABBannerAdListener} 广告交互监听器
     */
    void loadBannerAd(String posId, Map<AdPlatform, String> posIds, Activity activity,
                      ViewGroup adContainer,
                      ABAdSize adSize,
                      boolean autoRefreshView,
                      ABAdSlot adViewParams,
                      ABBannerAdListener adInteractionListener);

    /**
     * 加载横幅广告
     *
     * @param posId            广告ID
     * @param posIds           各个平台的广告ID
     * @param activity         广告上下文
     * @param adContainer      {@link ViewGroup } 广告位容器
     * @param adSize           {@link ABAdSize} 广告大小
     * @param autoRefreshView  是否自动刷新
     * @param adViewParams     {@link ABAdSlot} 广告位配置
     * @param adInteractionListener {@link ABBannerAdListener} 广告交互监听器
     * @param refreshDelay     自动刷新时间
     */
    void loadBannerAd(String posId, Map<AdPlatform, String> posIds, Activity activity,
                      ViewGroup adContainer,
                      ABAdSize adSize,
                      boolean autoRefreshView,
                      ABAdSlot adViewParams,
                      ABBannerAdListener adInteractionListener,
                      int refreshDelay);

    /**
     * @param posId         广告ID
     * @param posIds        各个平台的广告ID
     * @param count         加载原生广告数目
     * @param adViewParams  {@link ABAdSlot} 广告位配置
     * @param adInteractionListener {@link ABNativeAdListener} 信息流广告回调接口
     */
    void loadNativeAd(String posId, Map<AdPlatform, String> posIds, int count, ABAdSlot adViewParams,
                      ABNativeAdListener adInteractionListener);

    /**
     * @param posId         广告ID
     * @param posIds        对应各个平台广告ID
     * @param count         加载原生广告数目
     * @param targetSize    广告大小
     * @param adViewParams  {@link ABAdSlot} 广告位配置
     * @param adInteractionListener {@link ABNativeExpressAdListener} 信息流广告回调接口
     */
    void loadNativeExpressAd(String posId, Map<AdPlatform, String> posIds, int count, ABAdSize targetSize, ABAdSlot adViewParams, ABNativeExpressAdListener adInteractionListener);

    /**
     * 加载全屏视频广告，只加载，不展示
     *
     * @param posId            广告ID
     * @param posIds           各个平台的广告ID
     * @param activity         广告上下文
     * @param fullScreenInfo   全屏视频配置
     * @param autoDismiss      广告是否自消
     * @param adViewParams     {@link ABAdSlot} 广告位配置
     * @param adInteractionListener ABFullScreenVideoListener 广告加载监听器
     */
    void loadFullScreenVideoAd(String posId, Map<AdPlatform, String> posIds, Activity activity, ABFullScreenInfo fullScreenInfo, boolean autoDismiss, ABAdSlot adViewParams, ABFullScreenVideoListener adInteractionListener);

    /**
     * 请求奖励视频广告，只加载，不展示
     *
     * @param posId            广告ID
     * @param posIds           各个平台对应的广告ID
     * @param activity         广告上下文
     * @param rewardInfo       激励视频奖励配置
     * @param autoRewardOnComplete 是否自动发放奖励
     * @param adViewParams     广告配置
     * @param rewardVideoAdListener  ABRewardVideoAdListener 广告加载监听器
     */
    void loadRewardVideoAd(String posId, Map<AdPlatform, String> posIds, Activity activity, ABRewardInfo rewardInfo, boolean autoRewardOnComplete, ABAdSlot adViewParams, ABRewardVideoAdListener rewardVideoAdListener);

    /**
     * 加载抖音模板小视频广告，只加载，不展示
     *
     * @param posId         广告ID
     * @param posIds        各个平台的广告ID
     * @param activity      广告上下文
     * @param targetSize    广告大小
     * @param count         加载广告数量
     * @param adViewParams  广告位配置
     * @param videoInteractionListener  ABDrawExpressVideoListener 小视频广告回调接口
     */
    void loadDrawExpressAd(String posId, Map<AdPlatform, String> posIds, Activity activity, ABAdSize targetSize, int count, ABAdSlot adViewParams, ABDrawExpressVideoListener videoInteractionListener);

    /**
     * 加载抖音自渲染小视频广告，只加载，不展示
     *
     * @param posId         广告ID
     * @param posIds        各个平台的广告ID
     * @param activity      广告上下文
     * @param count         加载广告数量
     * @param adViewParams  广告位配置
     * @param adInteractionListener  ABDrawNativeVideoListener 小视频广告回调接口
     */
    void loadDrawNativeAd(String posId, Map<AdPlatform, String> posIds, Activity activity, int count, ABAdSlot adViewParams, ABDrawNativeVideoListener adInteractionListener);

    /**
     * 加载插屏广告，只加载，不展示
     *
     * @param posId         广告ID
     * @param posIds        各个平台的广告ID
     * @param activity      广告上下文
     * @param container     广告容器
     * @param adSize        广告尺寸
     * @param autoDismiss   插屏广告是否自消
     * @param adViewParams  广告位配置
     * @param adInteractionListener  ABInterstitialAdListener 插屏广告回调接口
     */
    void loadInterstitialAd(String posId, Map<AdPlatform, String> posIds, Activity activity, ViewGroup container, ABAdSize adSize, boolean autoDismiss, ABAdSlot adViewParams, ABInterstitialAdListener adInteractionListener);

    /**
     * 加载开屏广告，只加载，不展示
     *
     * @param posId            广告ID
     * @param posIds           各个平台的广告ID
     * @param activity         广告上下文
     * @param skipView         开屏广告容器
     * @param autoDismiss      开屏广告是否自消
     * @param adViewParams     广告位配置
     * @param adInteractionListener     ABSplashAdListener 开屏广告回调接口
     */
    void loadSplashAd(String posId, Map<AdPlatform, String> posIds, Activity activity, ViewGroup skipView, boolean autoDismiss, ABAdSlot adViewParams, ABSplashAdListener adInteractionListener);

    /**
     * 销毁横幅广告组件
     */
    void destroyBannerAd();

    /**
     * 销毁插屏广告组件
     */
    void destroyInterstitialAd();
}
