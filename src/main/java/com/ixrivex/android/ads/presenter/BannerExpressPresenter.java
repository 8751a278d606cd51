/*
 * Loads one banner ad slot from the API source or the GDT template SDK, in the order
 * AdPriorityManager picks, and passes the result to a BannerExpressListener. requestBanner records
 * the request in fields and starts the first source. Both loaders report back through
 * BannerExpressAdapter, whose failure callbacks may start the other source once before reporting
 * no ad. Each forwarded callback becomes a numbered BannerEvent that handleEvent turns into a
 * listener call. handleEvent drops every event once onDestroy has cleared the listener.
 * requestBanner must run before any callback, because the adapter reads the adRequest and fallback
 * flags that it sets.
 */
package com.ixrivex.android.ads.presenter;

import android.content.Context;

import com.ixrivex.android.ads.adevent.BannerEvent;
import com.ixrivex.android.ads.api.banner.ApiBannerAD;
import com.ixrivex.android.ads.api.banner.ApiBannerAdListener;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.entity.AdRequest;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.gdt.template.GdtTemplateAD;
import com.ixrivex.android.ads.gdt.template.GdtTemplateADListener;
import com.ixrivex.android.ads.manager.AdPriorityManager;
import com.ixrivex.android.ads.presenter.Listener.BannerExpressListener;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Banner广告位循环的逻辑处理类
 * 广告请求优先级 详见{@link AdPriorityManager#getAdRequest(AdRequestEntity)}
 */

public class BannerExpressPresenter implements AdPresenter {
    private GdtTemplateAD gdtTemplateAD;//广点通模板广告
    private ApiBannerAD apiBannerAd;//api banner广告
    /**
     * Set on each template load so that onDestroy can destroy the SDK views it was given.
     */
    private List<NativeExpressADView> NativeExpressADViews;//模板广告广告类
    private String starId;//当前明星ID
    private String messageId;//消息的ID
    private boolean isFirstSdk;//sdk广告失败后是否还需加载api广告
    private boolean isFirstApi;//api广告失败后是否还需加载sdk广告
    private AdRequest adRequest;//获取的广告请求状态数据
    private AdRequestEntity adRequestEntity;
    private WeakReference<Context> reference;
    private BannerExpressListener bannerExpressListener;

    /**
     * Returns without calling the listener when the global third-party ad switch is off. Both
     * fallback flags are reset so that flags left by an earlier request on this presenter cannot
     * start an extra fallback.
     */
    public void requestBanner(Context context, AdRequestEntity adRequestEntity, String starId, String messageId, BannerExpressListener bannerExpressListener) {
        if (!IdolGlobalConfig.THIRD_AD_OPEN) return;
        // The context is held weakly, so reference.get() can return null by the time a fallback
        // load runs.
        reference = new WeakReference<>(context);
        this.starId = starId;
        this.messageId = messageId;
        this.adRequestEntity = adRequestEntity;
        this.bannerExpressListener = bannerExpressListener;
        isFirstApi = false;
        isFirstSdk = false;

        // The mode decides which source loads first and whether a failure may fall back to the
        // other source.
        adRequest = AdPriorityManager.getInstance().getAdRequest(adRequestEntity);
        switch (adRequest) {
            // Only the ABOVE and BELOW modes arm a fallback flag. For example, API_ABOVE_SDK sets
            // isFirstApi, so one API failure loads GDT, and a GDT failure after that reports no
            // ad.
            case API_ABOVE_SDK:
                //api广告-->sdk广告
                isFirstApi = true;
                apiBannerAd = getApiBannerAd();
                break;
            case API_BELOW_SDK:
                //sdk广告-->api广告
                isFirstSdk = true;
                gdtTemplateAD = getGdtTemplateAd();
                break;
            // Reported synchronously inside requestBanner, and no loader is created.
            case NONE:
                //无广告
                bannerExpressListener.onNoAD();
                break;
            case ONLY_API:
                //仅仅Api广告
                apiBannerAd = getApiBannerAd();
                break;
            case ONLY_SDK:
                //仅仅sdk广告
                gdtTemplateAD = getGdtTemplateAd();
                break;
        }

    }

    private ApiBannerAD getApiBannerAd() {
        // Each load gets its own adapter, but every adapter reads and writes this presenter's
        // fields, so all callbacks share one set of flags and one listener.
        return new ApiBannerAD(reference.get(), starId, messageId, adRequestEntity.getAdLocation(), new BannerExpressAdapter()).loadAd();
    }

    /**
     * 获取广点通模板广告
     */
    private GdtTemplateAD getGdtTemplateAd() {
        // Requests getAdNum() template ads for the entity's GDT position and size.
        return new GdtTemplateAD(reference.get(),
                adRequestEntity.getAdSize(),
                "YOUR_GDT_APP_ID",
                adRequestEntity.getGdtPosId(),
                new BannerExpressAdapter()).loadAd(adRequestEntity.getAdNum());
    }

    /**
     * Receives callbacks from both loaders and turns them into events, or into a single fallback
     * load.
     */
    private class BannerExpressAdapter implements ApiBannerAdListener, GdtTemplateADListener {
        @Override
        public void onApiLoadSuccess(List<ApiBannerView> list) {
            // Code 2 carries the API view list at index 0.
            handleEvent(new BannerEvent(2, list));

        }

        @Override
        public void onApiNoAd() {
            // Falls back only when API was preferred and has not failed yet. Clearing isFirstApi
            // first means a second API failure in the same request ends in no ad instead of
            // another load.
            if (adRequest == AdRequest.API_ABOVE_SDK && isFirstApi) {
                isFirstApi = false;
                //API失败加载sdk
                gdtTemplateAD = getGdtTemplateAd();
            } else {
                handleEvent(new BannerEvent(3));
            }
        }

        @Override
        public void onApiADClicked(ApiBannerView apiBannerView) {
            handleEvent(new BannerEvent(5, apiBannerView));
        }

        @Override
        public void onTemplateLoaded(List<NativeExpressADView> list) {
            // Kept so onDestroy can destroy these views later; the SDK's list replaces any earlier
            // one.
            NativeExpressADViews = list;
            handleEvent(new BannerEvent(1, list));
        }

        @Override
        public void onTemplateClick(NativeExpressADView nativeExpressADView) {
            handleEvent(new BannerEvent(6, nativeExpressADView));

        }

        @Override
        public void onTemplateNoAd(AdError error) {
            // Mirrors onApiNoAd: in API_BELOW_SDK the first GDT failure loads API once, and any
            // other failure reports no ad (code 3).
            if (adRequest == AdRequest.API_BELOW_SDK && isFirstSdk) {
                isFirstSdk = false;
                //sdk失败加载api
                apiBannerAd = getApiBannerAd();
            } else {
                handleEvent(new BannerEvent(3));
            }
        }

        /**
         * Render and close callbacks forward nothing to the listener.
         */
        @Override
        public void onTemplateRenderSuccess(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onTemplateRenderFail(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onTemplateClose(NativeExpressADView nativeExpressADView) {

        }
    }

    @Override
    public void onDestroy() {
        // With both flags cleared, a failure that arrives after teardown goes to handleEvent and
        // is dropped, instead of starting a fallback load.
        isFirstApi = false;
        isFirstSdk = false;

        // From this point handleEvent discards events from loads that are still in flight.
        bannerExpressListener = null;
        gdtTemplateAD = null;
        if (apiBannerAd != null) {
            apiBannerAd.destroy();
        }
        // Destroys each non-null template view, then empties and drops the list so a second
        // onDestroy skips this block.
        if (NativeExpressADViews != null) {
            for (NativeExpressADView view : NativeExpressADViews) {
                if(view != null) {
                    view.destroy();
                }
            }
            NativeExpressADViews.clear();
            NativeExpressADViews = null;
        }
        if (reference != null) {
            reference.clear();
            reference = null;
        }

    }

    /**
     * Event codes are local to this presenter: 1 SDK loaded, 2 API loaded, 3 no ad, 5 API click, 6
     * SDK click. Any other code is ignored.
     */
    private void handleEvent(BannerEvent event) {
        if (bannerExpressListener == null) {
            Logs.d("bannerExpressListener == null");
            return;
        }
        switch (event.getType()) {
            // Unchecked cast: onApiLoadSuccess is the only place that builds code 2, and it always
            // puts the list at index 0.
            case 2:
                //api广告加载成功
                List<ApiBannerView> apiExpressADViews = (List<ApiBannerView>) event.getParas()[0];
                bannerExpressListener.onApiLoaded(apiExpressADViews);
                break;
            case 1:
                //sdk广告加载成功
                List<NativeExpressADView> nativeExpressADViews = (List<NativeExpressADView>) event.getParas()[0];
                bannerExpressListener.onSdkLoaded(nativeExpressADViews);
                break;
            // A click is forwarded only when the event carries exactly one view of the expected
            // type.
            case 6:
                //sdk广告点击
                if (event.getParas().length == 1 && event.getParas()[0] instanceof NativeExpressADView) {
                    bannerExpressListener.onSdkClicked((NativeExpressADView) event.getParas()[0]);
                }
                break;
            case 5:
                //api广告点击
                if (event.getParas().length == 1 && event.getParas()[0] instanceof ApiBannerView) {
                    bannerExpressListener.onApiClicked((ApiBannerView) event.getParas()[0]);
                }
                break;
            case 3:
                //无广告
                bannerExpressListener.onNoAD();
                break;
        }
    }

}
