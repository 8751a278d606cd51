/*
 * Loads one interstitial ad from the API insert source or the GDT expand-insert SDK, in the order
 * AdPriorityManager picks, and reports to an InsertTwoListener. requestInsert records the request
 * and starts the first source, and each loader reports through an insertTwoListenerAdapter. A
 * failure may start the other source once; otherwise each callback becomes a numbered InsertEvent
 * that handleEvent maps to a listener method. onDestroy nulls the listener and the context
 * reference, which both silences late events and blocks late fallbacks.
 */
package com.ixrivex.android.ads.presenter;

import android.content.Context;

import com.ixrivex.android.ads.adevent.InsertEvent;
import com.ixrivex.android.ads.api.insert.ApiInsertAD;
import com.ixrivex.android.ads.api.insert.ApiInsertADListener;
import com.ixrivex.android.ads.api.insert.ApiInsertView;
import com.ixrivex.android.ads.api.insert.LocalType;
import com.ixrivex.android.ads.entity.AdRequest;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertAD;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADListener;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADView;
import com.ixrivex.android.ads.manager.AdPriorityManager;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.util.logger.Logs;

import java.lang.ref.WeakReference;

/**
 * Insert广告位循环的逻辑处理类
 * 广告请求优先级 详见{@link AdPriorityManager#getAdRequest(AdRequestEntity)}
 */

public class InsertTwoPresenter implements AdPresenter {


    /**
     * Loader for the GDT interstitial; onDestroy destroys it.
     */
    private GdtExpandInsertAD gdtExpandInsertAD;//广点通插屏广告
    private ApiInsertAD apiInsertAd;//api插屏广告
    private String starId;//当前明星ID
    private String messageId;//消息的ID
    private boolean isFirstSdk;//sdk广告失败后是否还需加载api广告
    private boolean isFirstApi;//api广告失败后是否还需加载sdk广告
    private AdRequest adRequest;//获取的广告请求状态数据
    private AdRequestEntity adRequestEntity;
    private WeakReference<Context> reference;
    /**
     * Passed through to the API insert loader only.
     */
    private LocalType localType;
    private InsertTwoListener insertTwoListener;

    /**
     * No global ad switch is checked here, so a request always reaches AdPriorityManager. Both
     * flags are reset so a previous request cannot leave a fallback armed.
     */
    public void requestInsert(Context context, String starId, String messageId, AdRequestEntity adRequestEntity, LocalType localType, InsertTwoListener insertTwoListener) {

        // Held weakly; a fallback load started later may get null from reference.get().
        reference = new WeakReference<>(context);
        this.starId = starId;
        this.messageId = messageId;
        this.adRequestEntity = adRequestEntity;
        this.localType = localType;
        this.insertTwoListener = insertTwoListener;

        isFirstApi = false;
        isFirstSdk = false;

        adRequest = AdPriorityManager.getInstance().getAdRequest(adRequestEntity);
        switch (adRequest) {
            // In API_ABOVE_SDK, the first API failure loads GDT once, and a later failure reports
            // code 2, no ad. API_BELOW_SDK works the other way round.
            case API_ABOVE_SDK:
                //api广告-->sdk广告
                isFirstApi = true;
                apiInsertAd = getApiInsertAd();
                break;
            case API_BELOW_SDK:
                //sdk广告-->api广告
                isFirstSdk = true;
                gdtExpandInsertAD = getDdtExpandInsertAd();
                break;
            // Answered synchronously from requestInsert, with no loader created.
            case NONE:
                //无广告
                insertTwoListener.onNoAD();
                break;
            case ONLY_API:
                //仅仅Api广告
                apiInsertAd = getApiInsertAd();
                break;
            case ONLY_SDK:
                //仅仅sdk广告
                gdtExpandInsertAD = getDdtExpandInsertAd();
                break;
        }

    }


    private ApiInsertAD getApiInsertAd() {
        // Each load uses a fresh adapter, which still reads this presenter's flags, adRequest and
        // listener.
        return new ApiInsertAD(reference.get(), starId, messageId, adRequestEntity.getAdLocation(), localType, new insertTwoListenerAdapter()).loadAd();
    }

    /**
     * 获取广点通插屏广告
     */
    private GdtExpandInsertAD getDdtExpandInsertAd() {
        // Always requests a single GDT interstitial, whatever the entity's ad count is.
        return new GdtExpandInsertAD(reference.get(),
                adRequestEntity.getAdSize(),
                "YOUR_GDT_APP_ID",
                adRequestEntity.getGdtPosId(),
                new insertTwoListenerAdapter()).loadAd(1);
    }


    /**
     * Receives callbacks from both loaders. The unprefixed on* methods are the GDT callbacks and
     * the onApi* methods come from the API loader.
     */
    private class insertTwoListenerAdapter implements GdtExpandInsertADListener, ApiInsertADListener {

        @Override
        public void onApiLoadSuccess(ApiInsertView insertInterstitialView) {
            handleEvent(new InsertEvent(5, insertInterstitialView));
        }

        @Override
        public void onApiNoAd() {
            // The reference != null test stops a fallback after onDestroy, which nulls the
            // reference. The failure then reaches handleEvent, where the cleared listener drops
            // it.
            if (adRequest == AdRequest.API_ABOVE_SDK && isFirstApi && reference != null) {
                isFirstApi = false;
                //API失败加载sdk
                gdtExpandInsertAD = getDdtExpandInsertAd();
            } else {
                handleEvent(new InsertEvent(2));
            }
        }

        @Override
        public void onApiADClicked(ApiInsertView apiInsertView) {
            handleEvent(new InsertEvent(6, apiInsertView));
        }

        @Override
        public void onApiADClosed(ApiInsertView apiInsertView) {
            handleEvent(new InsertEvent(7, apiInsertView));
        }

        @Override
        public void onNoAd() {
            // GDT failure: in API_BELOW_SDK, and only before the first fallback and teardown, this
            // loads API once; otherwise it reports no ad.
            if (adRequest == AdRequest.API_BELOW_SDK && isFirstSdk && reference != null) {
                isFirstSdk = false;
                //sdk失败加载api
                apiInsertAd = getApiInsertAd();
            } else {
                handleEvent(new InsertEvent(2));
            }
        }

        @Override
        public void onLoadSuccessView(GdtExpandInsertADView adView) {
            handleEvent(new InsertEvent(8, adView));

        }


        @Override
        public void onADClicked(GdtExpandInsertADView adView) {
            handleEvent(new InsertEvent(9, adView));
        }


        @Override
        public void onADClosed(GdtExpandInsertADView adView) {
            handleEvent(new InsertEvent(10, adView));

        }

    }

    /**
     * The fallback flags are not cleared here; the nulled reference is what blocks a late
     * fallback.
     */
    @Override
    public void onDestroy() {

        // Cleared before the loaders are destroyed, so callbacks fired during destruction are
        // dropped by handleEvent.
        insertTwoListener = null;
        if (apiInsertAd != null) {
            apiInsertAd.destroy();
        }
        if (gdtExpandInsertAD != null) {
            gdtExpandInsertAD.destroy();
        }

        if (reference != null) {
            reference.clear();
            reference = null;
        }

    }

    /**
     * Codes: 5 API loaded, 6 API click, 7 API close, 8 SDK loaded, 9 SDK click, 10 SDK close, 2 no
     * ad. Every event that carries a view is forwarded only if it has exactly one view of the
     * expected type.
     */
    private void handleEvent(InsertEvent event) {
        if (insertTwoListener == null) {
            Logs.d("insertTwoListener == null");
            return;
        }
        switch (event.getType()) {
            case 5:
                //api广告加载成功
                if (event.getParas().length == 1 && event.getParas()[0] instanceof ApiInsertView) {
                    insertTwoListener.onApiLoaded((ApiInsertView) event.getParas()[0]);
                }
                break;
            case 6:
                //api广告点击
                if (event.getParas().length == 1 && event.getParas()[0] instanceof ApiInsertView) {
                    insertTwoListener.onApiClicked((ApiInsertView) event.getParas()[0]);
                }
                break;
            case 7:
                //api广告关闭
                if (event.getParas().length == 1 && event.getParas()[0] instanceof ApiInsertView) {
                    insertTwoListener.onApiClose((ApiInsertView) event.getParas()[0]);
                }
                break;
            case 8:
                //sdk广告加载成功
                if (event.getParas().length == 1 && event.getParas()[0] instanceof GdtExpandInsertADView) {
                    insertTwoListener.onSdkLoaded((GdtExpandInsertADView) event.getParas()[0]);
                }
                break;
            case 9:
                //sdk广告点击
                if (event.getParas().length == 1 && event.getParas()[0] instanceof GdtExpandInsertADView) {
                    insertTwoListener.onSdkClicked((GdtExpandInsertADView) event.getParas()[0]);
                }
                break;
            case 10:
                //sdk广告关闭
                if (event.getParas().length == 1 && event.getParas()[0] instanceof GdtExpandInsertADView) {
                    insertTwoListener.onSdkClose((GdtExpandInsertADView) event.getParas()[0]);
                }
                break;
            // Carries no view, so it is forwarded without a parameter check.
            case 2:
                //无广告
                insertTwoListener.onNoAD();
                break;

        }
    }


}
