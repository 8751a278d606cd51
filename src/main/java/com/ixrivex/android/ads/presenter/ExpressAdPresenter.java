/*
 * Loads a native-express ad slot from the API template source or the GDT template SDK, in the
 * order AdPriorityManager picks, and reports to an ExpressListener. requestExpress stores the
 * request in fields, including the view type the API loader needs, and then starts the first
 * source. ExpressAdapter receives the callbacks from both loaders. A failure can switch once to
 * the other source; otherwise each callback becomes an ExpressEvent that handleEvent turns into a
 * listener call. onDestroy clears the listener first, so events arriving later are dropped. The
 * fallback flags and adRequest must be set by requestExpress before any callback arrives.
 */
package com.ixrivex.android.ads.presenter;

import android.content.Context;

import com.ixrivex.android.ads.adevent.ExpressEvent;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.AdRequest;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.gdt.template.GdtTemplateAD;
import com.ixrivex.android.ads.gdt.template.GdtTemplateADListener;
import com.ixrivex.android.ads.manager.AdPriorityManager;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Express广告位循环的逻辑处理类
 * 广告请求优先级 详见{@link AdPriorityManager#getAdRequest(AdRequestEntity)}
 */

public class ExpressAdPresenter implements AdPresenter {
    private GdtTemplateAD gdtTemplateAD;//广点通模板广告
    private ApiTemplateAD apiTemplateAD;//api sdk模板广告
    /**
     * Holds the last delivered GDT views so onDestroy can destroy them.
     */
    private List<NativeExpressADView> NativeExpressADViews;//模板广告广告类
    private String starId;//当前明星ID
    private String messageId;//消息的ID
    private boolean isFirstSdk;//sdk广告失败后是否还需加载api广告
    private boolean isFirstApi;//api广告失败后是否还需加载sdk广告
    private AdRequest adRequest;//获取的广告请求状态数据
    private AdRequestEntity adRequestEntity;
    /**
     * Passed only to the API template loader; the GDT loader takes size and count from the entity
     * instead.
     */
    private ExpressViewType expressViewType;
    private WeakReference<Context> reference;
    private ExpressListener expressListener;

    /**
     * Returns early, and never calls the listener, when the global third-party ad switch is off.
     * Resetting both flags keeps an earlier request's state from causing a fallback in this one.
     */
    public void requestExpress(Context context, AdRequestEntity adRequestEntity, ExpressViewType expressViewType, String starId, String messageId, ExpressListener expressListener) {
        if (!IdolGlobalConfig.THIRD_AD_OPEN) return;
        // Weak hold on the context: a load started later, such as a fallback, may receive null
        // from reference.get().
        reference = new WeakReference<>(context);
        this.starId = starId;
        this.messageId = messageId;
        this.expressViewType = expressViewType;
        this.adRequestEntity = adRequestEntity;
        this.expressListener = expressListener;
        isFirstApi = false;
        isFirstSdk = false;

        // The chosen mode is logged so you can see which source order was used for this slot.
        adRequest = AdPriorityManager.getInstance().getAdRequest(adRequestEntity);
        Logs.i("adRequest = " + adRequest);
        switch (adRequest) {
            // Only ABOVE/BELOW arm a fallback. For example, API_BELOW_SDK sets isFirstSdk, so one
            // GDT failure loads API, and an API failure after that gives code 7, no ad.
            case API_ABOVE_SDK:
                //api广告-->sdk广告
                isFirstApi = true;
                apiTemplateAD = getApiExpressAd();
                break;
            case API_BELOW_SDK:
                //sdk广告-->api广告
                isFirstSdk = true;
                gdtTemplateAD = getGdtTemplateAd();
                break;
            // Called synchronously from requestExpress, and no loader is started.
            case NONE:
                //无广告
                expressListener.onNoAD();
                break;
            case ONLY_API:
                //仅仅Api广告
                apiTemplateAD = getApiExpressAd();
                break;
            case ONLY_SDK:
                //仅仅sdk广告
                gdtTemplateAD = getGdtTemplateAd();
                break;
        }

    }

    private ApiTemplateAD getApiExpressAd() {
        // Every load creates a new adapter; the adapters share this presenter's flags and listener
        // through the outer instance.
        return new ApiTemplateAD(reference.get(), starId, messageId, adRequestEntity.getAdLocation(), expressViewType, new ExpressAdapter()).loadAd();
    }

    /**
     * 获取广点通模板广告
     */
    private GdtTemplateAD getGdtTemplateAd() {
        // Asks GDT for getAdNum() ads at the entity's position and size.
        return new GdtTemplateAD(reference.get(),
                adRequestEntity.getAdSize(),
                "YOUR_GDT_APP_ID",
                adRequestEntity.getGdtPosId(),
                new ExpressAdapter()).loadAd(adRequestEntity.getAdNum());
    }

    /**
     * Bridges both loaders to handleEvent. Unlike the banner presenter, it also forwards close
     * callbacks from both sources.
     */
    private class ExpressAdapter implements ApiTemplateADListener, GdtTemplateADListener {
        @Override
        public void onApiLoaded(List<ApiTemplateView> apiExpressADViews) {

            handleEvent(new ExpressEvent(2, apiExpressADViews));

        }

        @Override
        public void onApiNoAd() {

            // Falls back only once, and only when API was preferred. Clearing isFirstApi before
            // loading means a later API failure reaches the no-ad branch.
            if (adRequest == AdRequest.API_ABOVE_SDK && isFirstApi) {
                isFirstApi = false;
                //API失败加载sdk
                gdtTemplateAD = getGdtTemplateAd();
            } else {
                handleEvent(new ExpressEvent(7));
            }

        }

        @Override
        public void onApiADClicked(ApiTemplateView apiExpressADView) {

            handleEvent(new ExpressEvent(6, apiExpressADView));
        }

        @Override
        public void onApiADClosed(ApiTemplateView apiExpressADView) {

            handleEvent(new ExpressEvent(4, apiExpressADView));

        }

        @Override
        public void onTemplateLoaded(List<NativeExpressADView> list) {
            // Keeps the SDK's list so onDestroy can destroy the views; a later load replaces the
            // reference.
            NativeExpressADViews = list;
            handleEvent(new ExpressEvent(1, list));


        }

        @Override
        public void onTemplateClick(NativeExpressADView nativeExpressADView) {

            handleEvent(new ExpressEvent(5, nativeExpressADView));
        }

        @Override
        public void onTemplateNoAd(AdError error) {

            // In API_BELOW_SDK the first GDT failure starts one API load. In ONLY_SDK, or after
            // the fallback, it reports code 7.
            if (adRequest == AdRequest.API_BELOW_SDK && isFirstSdk) {
                isFirstSdk = false;
                //sdk失败加载api
                apiTemplateAD = getApiExpressAd();
            } else {
                handleEvent(new ExpressEvent(7));
            }

        }


        @Override
        public void onTemplateClose(NativeExpressADView nativeExpressADView) {

            handleEvent(new ExpressEvent(3, nativeExpressADView));

        }

        /**
         * Render results are not forwarded to the listener.
         */
        @Override
        public void onTemplateRenderSuccess(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onTemplateRenderFail(NativeExpressADView nativeExpressADView) {

        }
    }

    @Override
    public void onDestroy() {
        // Once the flags are cleared, a failure that arrives after teardown goes to handleEvent,
        // where the null listener drops it, instead of starting a load.
        isFirstApi = false;
        isFirstSdk = false;

        // Nulled before the loaders are destroyed, so any callback they raise while being
        // destroyed is ignored.
        expressListener = null;
        if (apiTemplateAD != null) {
            apiTemplateAD.destroy();
        }
        if (gdtTemplateAD != null) {
            gdtTemplateAD.destroy();
        }
        // Destroys the non-null delivered views, then drops the list so repeated onDestroy calls
        // skip this block.
        if (NativeExpressADViews != null) {
            for (NativeExpressADView view : NativeExpressADViews) {
                if (view != null) {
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
     * Codes here differ from the banner presenter's: 1 SDK loaded, 2 API loaded, 3 SDK close, 4
     * API close, 5 SDK click, 6 API click, 7 no ad. Unknown codes do nothing.
     */
    private void handleEvent(ExpressEvent event) {
        if (expressListener == null) {
            Logs.d("expressListener == null");
            return;
        }
        switch (event.getType()) {
            // Unchecked list cast; only the API loaded callback builds code 2, with the list at
            // index 0.
            case 2:
                //api广告加载成功
                List<ApiTemplateView> apiExpressADViews = (List<ApiTemplateView>) event.getParas()[0];
                expressListener.onApiLoaded(apiExpressADViews);
                break;
            case 1:
                //sdk广告加载成功
                List<NativeExpressADView> nativeExpressADViews = (List<NativeExpressADView>) event.getParas()[0];
                expressListener.onSdkLoaded(nativeExpressADViews);
                break;
            // Click and close events are forwarded only if they carry exactly one view of the
            // matching type.
            case 5:
                //sdk广告点击
                if (event.getParas().length == 1 && event.getParas()[0] instanceof NativeExpressADView) {
                    expressListener.onSdkClicked((NativeExpressADView) event.getParas()[0]);
                }
                break;
            case 3:
                //sdk广告关闭
                if (event.getParas().length == 1 && event.getParas()[0] instanceof NativeExpressADView) {
                    expressListener.onSdkClose((NativeExpressADView) event.getParas()[0]);
                }
                break;
            case 6:
                //api广告点击
                if (event.getParas().length == 1 && event.getParas()[0] instanceof ApiTemplateView) {
                    expressListener.onApiClicked((ApiTemplateView) event.getParas()[0]);
                }
                break;
            case 4:
                //api广告关闭
                if (event.getParas().length == 1 && event.getParas()[0] instanceof ApiTemplateView) {
                    expressListener.onApiClose((ApiTemplateView) event.getParas()[0]);
                }
                break;
            case 7:
                //无广告
                expressListener.onNoAD();
                break;
        }
    }
}
