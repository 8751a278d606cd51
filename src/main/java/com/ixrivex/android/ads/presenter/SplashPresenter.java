/*
 * Runs the splash-screen ad flow across the API source and the GDT SDK, with one more API request
 * at a fixed location as a last resort. requestSplash stores the activity, container, skip view
 * and request settings, asks AdPriorityManager for the mode and starts the first loader.
 * SplashAdapter receives both sources' callbacks and uses the isFirstApi, isFirstSdk and
 * isFinalApi flags to choose the next loader. Callbacks that need no fallback are wrapped in
 * SplashEvent codes for handleEvent to pass to the SplashListener. The sensor methods send view
 * and click tracking on their own, apart from the ad flow.
 */
package com.ixrivex.android.ads.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivex.android.ads.adevent.SplashEvent;
import com.ixrivex.android.ads.api.splash.ApiSplashAD;
import com.ixrivex.android.ads.api.splash.ApiSplashADListener;
import com.ixrivex.android.ads.entity.AdRequest;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.gdt.splash.GdtSplashAD;
import com.ixrivex.android.ads.gdt.splash.GdtSplashADListener;
import com.ixrivex.android.ads.manager.AdPriorityManager;
import com.ixrivex.android.ads.presenter.Listener.SplashListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 开屏展示策略controller(使用了API+Gdt双平台)
 *
 */
public class SplashPresenter implements AdPresenter {

    /**
     * Location passed to getApiSplashAd for the last-resort API request; passing it is what sets
     * isFinalApi.
     */
    private static final int FINAL_API_LOCATION = 38;
    private WeakReference<Activity> reference;
    private ViewGroup adContainer;
    private View skipView;
    private AdRequestEntity adRequestEntity;
    private int fetchDelay;

    private SplashListener splashListener;

    private ApiSplashAD apiSplashAD;
    private GdtSplashAD gdtSplashAD;
    private String posId;
    private AdRequest adRequest;
    private boolean isFirstApi;
    /**
     * Set once the last-resort API request is made; after that, API no-ad and error callbacks
     * report no ad instead of retrying.
     */
    private boolean isFinalApi;
    private boolean isFirstSdk;

    public SplashPresenter() {
    }

    /**
     * Fields must be set before the switch, because the loader factories and the adapter's
     * fallbacks read them later, possibly from callbacks.
     */
    public void requestSplash(Activity mContext, ViewGroup adContainer, View skipView, AdRequestEntity adRequestEntity,
                              int fetchDelay, SplashListener splashListener) {
        reference = new WeakReference<>(mContext);
        this.adContainer = adContainer;
        this.skipView = skipView;
        // Kept separately because getSplashAd needs only the GDT position id.
        this.posId = adRequestEntity.getGdtPosId();
        this.adRequestEntity = adRequestEntity;
        this.fetchDelay = fetchDelay;
        this.splashListener = splashListener;
        isFirstApi = false;
        isFirstSdk = false;
        this.adRequest = AdPriorityManager.getInstance().getAdRequest(adRequestEntity);

        boolean debug = IdolGlobalConfig.DEBUG;
        Logs.i("adRequest = " + adRequest);

        switch (adRequest) {
            case NONE:
                splashListener.onNoAD();
                break;
            case ONLY_SDK:
                gdtSplashAD = getSplashAd();
                break;
            case ONLY_API:
                apiSplashAD = getApiSplashAd(0);
                break;
            case API_ABOVE_SDK:
                isFirstApi = true;
                apiSplashAD = getApiSplashAd(0);
                break;
            case API_BELOW_SDK:
                isFirstSdk = true;
                gdtSplashAD = getSplashAd();
                break;
        }
    }

    /**
     * Main splash and second-layer splash tracking use different codes and labels in
     * SensorStatisticsManager; the ad-free click goes to ReportApi with an empty parameter map.
     */
    public void sensorMainViewTrack() {
        SensorStatisticsManager.getInstance().adTrack(1,"开屏");
    }

    public void sensorMainViewClickTrack() {
        SensorStatisticsManager.getInstance().adClickTrack(1,"开屏");
    }

    public void sensorLayerAdFreeClickTrack() {
        ReportApi.mtaRequst(new HashMap<>(),"privilege_guide_click");
    }

    public void sensorLayerViewTrack() {
        SensorStatisticsManager.getInstance().adTrack(14,"二次开屏");
    }

    public void sensorLayerViewClickTrack() {
        SensorStatisticsManager.getInstance().adClickTrack(14,"二次开屏");
    }

    /**
     * A headerADLocation of 0 means use the entity's own location; any other value is used as is.
     * For example, getApiSplashAd(0) loads adRequestEntity.getAdLocation(), while
     * getApiSplashAd(38) loads 38 and marks the final attempt.
     */
    private ApiSplashAD getApiSplashAd(int headerADLocation) {
        if(headerADLocation == FINAL_API_LOCATION) {
            isFinalApi = true;
        }
        ApiSplashAD ad = new ApiSplashAD(reference.get(), adContainer, skipView,
                headerADLocation == 0 ? adRequestEntity.getAdLocation() : headerADLocation, new SplashAdapter());
        return ad.loadAd();
    }

    /**
     * fetchDelay is passed only to the GDT loader; the API loader does not receive it.
     */
    private GdtSplashAD getSplashAd() {
        return new GdtSplashAD(reference.get(), adContainer, skipView,
                "YOUR_GDT_APP_ID", posId, fetchDelay, new SplashAdapter()).loadAd();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared and the first-source flags are reset, so late events are not
        // forwarded and no first-source fallback to the other platform applies.
        splashListener = null;
        isFirstApi = false;
        isFirstSdk = false;
        if (apiSplashAD != null) {
            apiSplashAD.destroy();
        }
        if (gdtSplashAD != null) {
            gdtSplashAD.destroy();
        }
        if (reference != null) {
            reference.clear();
            reference = null;
        }
    }

    /**
     * Codes follow SplashAdapter: 1 dismissed, 2 no ad, 3 SDK loaded, 4 SDK click, 5 tick, 6 API
     * loaded, 7 API click.
     */
    private void handleEvent(SplashEvent event) {
        if (splashListener == null) {
            Logs.d("splashListener == null");
            return;
        }
        switch (event.getType()) {
            case 5:
                // Both tick callbacks box their long into a single Long argument; anything else is
                // logged and dropped.
                if (event.getParas().length == 1 && event.getParas()[0] instanceof Long) {
                    splashListener.onTick((Long) event.getParas()[0]);
                } else {
                    Logs.d("Splash onTick event get param error.");
                }
                break;
            case 1:
                splashListener.onDismissed();
                break;
            case 3:
                // Type 3 carries the SDK's isExpose flag as its only argument.
                if (event.getParas().length != 1 || !(event.getParas()[0] instanceof Boolean)) {
                    break;
                }
                splashListener.onSdkLoaded((Boolean) event.getParas()[0]);
                break;
            case 2:
                splashListener.onNoAD();
                break;
            case 6:
                splashListener.onApiLoaded();
                break;
            case 4:
                splashListener.onSdkClicked();
                break;
            case 7:
                splashListener.onApiClicked();
                break;
        }
    }

    private class SplashAdapter implements ApiSplashADListener, GdtSplashADListener {

        @Override
        public void onApiLoaded() {
            Log.d(SplashPresenter.class.getSimpleName(), "onApiLoaded");
            handleEvent(new SplashEvent(6));
        }

        @Override
        public void onApiLoadError() {
            Log.d(SplashPresenter.class.getSimpleName(), "onApiLoadError");
            // Example: in API_ABOVE_SDK mode, a first API failure starts GDT. If the API was the
            // only or fallback source and no final attempt has run, it retries at
            // FINAL_API_LOCATION. Only when that attempt fails does type 2 reach onNoAD.
            if(adRequest == AdRequest.API_ABOVE_SDK && isFirstApi) {
                isFirstApi = false;
                gdtSplashAD = getSplashAd();
            } else if(!isFinalApi){
                Log.d(SplashPresenter.class.getSimpleName(), "onApiLoadError getFinalApiSplashAd");
                apiSplashAD = getApiSplashAd(FINAL_API_LOCATION);
            } else {
                handleEvent(new SplashEvent(2));
            }
        }

        @Override
        public void onApiADDismissed() {
            Log.d(SplashPresenter.class.getSimpleName(), "onApiADDismissed");
            handleEvent(new SplashEvent(1));
        }

        @Override
        public void onApiNoAD() {
            // Takes the same three-way decision as onApiLoadError, so no ad and a load error lead
            // to the same fallbacks.
            Log.d(SplashPresenter.class.getSimpleName(), "onApiNoAD");
            if(adRequest == AdRequest.API_ABOVE_SDK && isFirstApi) {
                isFirstApi = false;
                gdtSplashAD = getSplashAd();
            } else if(!isFinalApi){
                Log.d(SplashPresenter.class.getSimpleName(), "onApiLoadError getFinalApiSplashAd");
                apiSplashAD = getApiSplashAd(FINAL_API_LOCATION);
            } else {
                handleEvent(new SplashEvent(2));
            }
        }

        @Override
        public void onApiADClicked() {
            Log.d(SplashPresenter.class.getSimpleName(), "onApiADClicked");
            handleEvent(new SplashEvent(7));
        }

        @Override
        public void onApiADTick(long millisUntilFinished) {
            Log.d(SplashPresenter.class.getSimpleName(), "onApiADTick " + millisUntilFinished);
            handleEvent(new SplashEvent(5, new Object[]{millisUntilFinished}));
        }

        @Override
        public void onSplashLoaded(boolean isExpose) {
            Log.d(SplashPresenter.class.getSimpleName(), "onSplashLoaded");
            handleEvent(new SplashEvent(3, new Object[]{isExpose}));
        }

        @Override
        public void onSplashNoAd(AdError error) {
            Log.d(SplashPresenter.class.getSimpleName(), "onSplashNoAd");
            // Example in API_BELOW_SDK mode: GDT fails, so API loads at location 0. If that fails,
            // isFirstApi is false and isFinalApi is false, so API retries at 38. If that fails
            // too, onNoAD is reported. In other modes a GDT failure goes straight to the
            // final-location API request.
            if(adRequest == AdRequest.API_BELOW_SDK && isFirstSdk) {
                isFirstSdk = false;
                apiSplashAD = getApiSplashAd(0);
            } else {
                Log.d(SplashPresenter.class.getSimpleName(), "onSplashNoAd getFinalApiSplashAd");
                apiSplashAD = getApiSplashAd(FINAL_API_LOCATION);
            }

        }

        @Override
        public void onSplashClick() {
            Log.d(SplashPresenter.class.getSimpleName(), "onSplashClick");
            handleEvent(new SplashEvent(4));
        }

        @Override
        public void onSplashClose() {
            // GDT close and API dismiss both map to type 1, so the caller sees a single
            // onDismissed.
            Log.d(SplashPresenter.class.getSimpleName(), "onSplashClose");
            handleEvent(new SplashEvent(1));
        }

        @Override
        public void onSplashTick(long millisUntilFinished) {
            Log.d(SplashPresenter.class.getSimpleName(), "millisUntilFinished " + millisUntilFinished);
            handleEvent(new SplashEvent(5, new Object[]{millisUntilFinished}));
        }
    }
}
