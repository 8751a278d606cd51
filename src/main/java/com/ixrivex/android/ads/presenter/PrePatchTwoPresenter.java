/*
 * Picks a pre-roll patch ad from either the direct API source or the GDT SDK, and falls back once
 * to the other source when the first has no ad. requestPrePatch stores the request context in
 * fields, asks AdPriorityManager for an AdRequest mode and starts one loader. Both loaders report
 * back through PrePatchTwoListenerAdapter, which wraps each callback in a PrePatchEvent holding a
 * numeric type and an argument array. handleEvent checks each event's argument count and types,
 * then forwards it to the caller's PrePatchTwoListener. onDestroy nulls that listener, so events
 * arriving afterwards are logged and dropped.
 */
package com.ixrivex.android.ads.presenter;

import android.content.Context;

import com.ixrivex.android.ads.adevent.PrePatchEvent;
import com.ixrivex.android.ads.api.patch.ApiPrePatchAD;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADListener;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADVideoView;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADView;
import com.ixrivex.android.ads.api.patch.PatchLocalType;
import com.ixrivex.android.ads.entity.AdRequest;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdVideoEntity;
import com.ixrivex.android.ads.gdt.patch.GdtPrePatchAD;
import com.ixrivex.android.ads.gdt.patch.GdtPrePatchADListener;
import com.ixrivex.android.ads.gdt.patch.GdtPrePatchADView;
import com.ixrivex.android.ads.manager.AdPriorityManager;
import com.ixrivex.android.ads.presenter.Listener.PrePatchTwoListener;
import com.ixrivex.android.util.logger.Logs;

import java.lang.ref.WeakReference;

/**
 * 前贴片展示策略controller
 *
 */
public class PrePatchTwoPresenter implements AdPresenter {

    /**
     * Held weakly so the presenter does not keep the caller's context alive; both loader factories
     * read it through reference.get().
     */
    private WeakReference<Context> reference;
    private ApiPrePatchAD apiPrePatchAD;
    private GdtPrePatchAD gdtPrePatchAD;
    private String starId;
    private String messageId;
    private AdRequestEntity adRequestEntity;
    private PatchLocalType patchLocalType;
    private AdRequest adRequest;
    /**
     * True only while the API is the first source in API_ABOVE_SDK mode; onApiNoAd clears it when
     * it starts the SDK, so that fallback runs at most once per request.
     */
    private boolean isFirstApi;
    /**
     * Mirror of isFirstApi for API_BELOW_SDK mode, cleared by the adapter's onNoAd when it starts
     * the API loader.
     */
    private boolean isFirstSdk;

    private PrePatchTwoListener prePatchTwoListener;

    public void requestPrePatch(Context mContext, String starId, String messageId,AdRequestEntity adRequestEntity,
                                PatchLocalType patchLocalType, PrePatchTwoListener prePatchTwoListener) {
        // Ad objects from an earlier request are released before a new one starts.
        onDestroy();
        apiPrePatchAD = null;
        gdtPrePatchAD = null;
        reference = new WeakReference<>(mContext);
        this.starId = starId;
        this.messageId = messageId;
        this.adRequestEntity = adRequestEntity;
        this.patchLocalType = patchLocalType;
        this.prePatchTwoListener = prePatchTwoListener;
        // Reset so flags left over from an earlier request cannot trigger a fallback under the new
        // mode.
        isFirstApi = false;
        isFirstSdk = false;
        // The mode decides which loader runs first and whether the adapter may start the other one
        // on a no-ad callback.
        adRequest = AdPriorityManager.getInstance().getAdRequest(adRequestEntity);
        switch (adRequest) {
            case NONE:
                // NONE reports no ad at once, before returning, and creates no loader.
                prePatchTwoListener.onNoAd();
                break;
            case ONLY_SDK:
                gdtPrePatchAD = getGdtPrePatchAd();
                break;
            case ONLY_API:
                apiPrePatchAD = getApiPrePatchAd();
                break;
            case API_ABOVE_SDK:
                // API is tried first; the SDK is loaded only if the API reports no ad.
                isFirstApi = true;
                apiPrePatchAD = getApiPrePatchAd();
                break;
            case API_BELOW_SDK:
                // SDK is tried first; the API is loaded only if the SDK reports no ad.
                isFirstSdk = true;
                gdtPrePatchAD = getGdtPrePatchAd();
                break;
        }
    }

    private ApiPrePatchAD getApiPrePatchAd() {
        // Each loader gets its own adapter instance, but as inner-class objects they all read and
        // write this presenter's fields.
        return new ApiPrePatchAD(reference.get(),starId,messageId, adRequestEntity.getAdLocation(), patchLocalType, new PrePatchTwoListenerAdapter()).loadAd();
    }

    private GdtPrePatchAD getGdtPrePatchAd() {
        return new GdtPrePatchAD(reference.get(), adRequestEntity.getAdSize(), "YOUR_GDT_APP_ID",
                adRequestEntity.getGdtPosId(), patchLocalType, new PrePatchTwoListenerAdapter()).loadAd(1);
    }

    /**
     * Asks the API ad to play its next item; when only an SDK ad or no ad exists, it reports no ad
     * instead. After onDestroy it does nothing.
     */
    public void playNext() {
        if(prePatchTwoListener == null){
            return;
        }
        if (apiPrePatchAD != null) {
            apiPrePatchAD.playNextAd();
        } else {
            prePatchTwoListener.onNoAd();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is cleared first, so any callback fired while the loaders are being
        // destroyed is dropped by handleEvent.
        prePatchTwoListener = null;
        if (apiPrePatchAD != null) {
            apiPrePatchAD.destroy();
        }
        if (gdtPrePatchAD != null) {
            gdtPrePatchAD.destroy();
        }
        if (reference != null) {
            reference.clear();
            reference = null;
        }
    }


    /**
     * Type codes match those emitted by PrePatchTwoListenerAdapter. An event whose arguments have
     * the wrong count or class is skipped without calling the listener.
     */
    private void handleEvent(PrePatchEvent event) {
        if(prePatchTwoListener == null){
            Logs.d("prePatchListener == null");
            return;
        }
        switch (event.getType()) {
            case 14:
                prePatchTwoListener.onShowCompleted();
                break;
            case 5:
                if (event.getParas().length != 1 || !(event.getParas()[0] instanceof ApiPrePatchADView)) {
                    break;
                }
                prePatchTwoListener.onApiLoadPatchView((ApiPrePatchADView) event.getParas()[0]);
                break;
            case 6:
                if (event.getParas().length != 1 || !(event.getParas()[0] instanceof ApiPrePatchADView)) {
                    break;
                }
                prePatchTwoListener.onApiClicked((ApiPrePatchADView) event.getParas()[0]);
                break;
            case 7:
                if (event.getParas().length != 1 || !(event.getParas()[0] instanceof ApiPrePatchADView)) {
                    break;
                }
                prePatchTwoListener.onApiClose((ApiPrePatchADView) event.getParas()[0]);
                break;
            case 8:
                if (event.getParas().length != 1 || !(event.getParas()[0] instanceof ApiPrePatchADVideoView)) {
                    break;
                }
                prePatchTwoListener.onApiVideoClicked((ApiPrePatchADVideoView) event.getParas()[0]);
                break;
            case 9:
                // Type 9 carries four values. A wrongly typed third or fourth value falls back to
                // 0 or false; for example, paras {view, video, "x", true} forwards videoType 0. A
                // missing view or video entity drops the event.
                ApiPrePatchADVideoView adVideoView = null;
                AdVideoEntity adVideo = null;
                int videoType = 0;
                boolean isVideoAutoMute = false;
                if (event.getParas().length == 4) {
                    adVideoView = event.getParas()[0] instanceof ApiPrePatchADVideoView ? (ApiPrePatchADVideoView) event.getParas()[0] : null;
                    adVideo = event.getParas()[1] instanceof AdVideoEntity ? (AdVideoEntity) event.getParas()[1] : null;
                    videoType = event.getParas()[2] instanceof Integer ? (int) event.getParas()[2] : 0;
                    isVideoAutoMute = event.getParas()[3] instanceof Boolean ? (boolean) event.getParas()[3] : false;
                }

                if (adVideoView == null || adVideo == null) {
                    Logs.d("onApiLoadSuccessPatchVideoView error");
                    break;
                }
                prePatchTwoListener.onApiLoadPatchVideoView(adVideoView, adVideo, videoType, isVideoAutoMute);
                break;
            case 10:
                if (event.getParas().length == 1 && event.getParas()[0] instanceof ApiPrePatchADVideoView) {
                    prePatchTwoListener.onApiVideoClose((ApiPrePatchADVideoView) event.getParas()[0]);
                }
                break;
            case 11:
                if (event.getParas().length != 1 || !(event.getParas()[0] instanceof GdtPrePatchADView)) {
                    break;
                }
                prePatchTwoListener.onSdkLoadPatchView((GdtPrePatchADView) event.getParas()[0]);
                break;
            case 12:
                if (event.getParas().length != 1 || !(event.getParas()[0] instanceof GdtPrePatchADView)) {
                    break;
                }
                prePatchTwoListener.onSdkClicked((GdtPrePatchADView) event.getParas()[0]);
                break;
            case 13:
                if (event.getParas().length != 1 || !(event.getParas()[0] instanceof GdtPrePatchADView)) {
                    break;
                }
                prePatchTwoListener.onSdkClose((GdtPrePatchADView) event.getParas()[0]);
                break;
            // Type 1 is emitted only after the adapter has decided no fallback source remains.
            case 1:
                prePatchTwoListener.onNoAd();
                break;
            case 15:
                if (event.getParas().length != 1 || !(event.getParas()[0] instanceof ApiPrePatchADVideoView)) {
                    break;
                }
                prePatchTwoListener.onSetMute((ApiPrePatchADVideoView) event.getParas()[0]);
                break;
            // Both the API and SDK back callbacks map to type 4.
            case 4:
                prePatchTwoListener.onBack();
                break;
        }
    }

    /**
     * Translates both sources' callbacks into PrePatchEvent codes: 5–10 and 15 for API views and
     * video, 11–13 for SDK views, 14 for played, 4 for back and 1 for no ad.
     */
    class PrePatchTwoListenerAdapter implements ApiPrePatchADListener, GdtPrePatchADListener {
        @Override
        public void onApiLoadSuccessPatchView(ApiPrePatchADView adView) {
            handleEvent(new PrePatchEvent(5, new Object[]{adView}));
        }

        @Override
        public void onApiLoadSuccessPatchVideoView(ApiPrePatchADVideoView adVideoView, AdVideoEntity adVideo, int videoType, boolean isVideoAutoMute) {
            handleEvent(new PrePatchEvent(9, new Object[]{adVideoView, adVideo, videoType, isVideoAutoMute}));
        }

        @Override
        public void onApiADClicked(ApiPrePatchADView adView) {
            handleEvent(new PrePatchEvent(6, new Object[]{adView}));
        }

        @Override
        public void onApiADVideoClicked(ApiPrePatchADVideoView adVideoView) {
            handleEvent(new PrePatchEvent(8, new Object[]{adVideoView}));
        }

        @Override
        public void onApiADClosed(ApiPrePatchADView adView) {
            handleEvent(new PrePatchEvent(7, new Object[]{adView}));
        }

        @Override
        public void onApiADVideoClosed(ApiPrePatchADVideoView adVideoView) {
            handleEvent(new PrePatchEvent(10, new Object[]{adVideoView}));
        }

        @Override
        public void onApiADBack() {
            handleEvent(new PrePatchEvent(4));
        }

        @Override
        public void onApiADSetMute(ApiPrePatchADVideoView adVideoView) {
            handleEvent(new PrePatchEvent(15, new Object[]{adVideoView}));
        }


        @Override
        public void onApiNoAd() {
            // Example in API_ABOVE_SDK mode: the API reports no ad while isFirstApi is true, so
            // the flag clears and GDT loads. If GDT then calls onNoAd, the mode is not
            // API_BELOW_SDK, so type 1 reaches the listener as onNoAd.
            if(adRequest == AdRequest.API_ABOVE_SDK && isFirstApi) {
                isFirstApi = false;
                gdtPrePatchAD = getGdtPrePatchAd();
            } else {
                handleEvent(new PrePatchEvent(1));
            }
        }

        @Override
        public void onApiAdPlayed() {
            // API and SDK "played" callbacks both become type 14, surfacing as onShowCompleted.
            handleEvent(new PrePatchEvent(14));
        }

        @Override
        public void onADLoadSuccessPatchView(GdtPrePatchADView adView) {
            handleEvent(new PrePatchEvent(11, new Object[]{adView}));
        }

        @Override
        public void onADClicked(GdtPrePatchADView adView) {
            handleEvent(new PrePatchEvent(12, new Object[]{adView}));
        }

        @Override
        public void onADClosed(GdtPrePatchADView adView) {
            handleEvent(new PrePatchEvent(13, new Object[]{adView}));
        }

        @Override
        public void onADback() {
            handleEvent(new PrePatchEvent(4));
        }


        @Override
        public void onNoAd() {
            // Mirror of onApiNoAd: only a first-source SDK failure in API_BELOW_SDK mode starts
            // the API; any other SDK failure reports no ad.
            if(adRequest == AdRequest.API_BELOW_SDK && isFirstSdk) {
                isFirstSdk = false;
                apiPrePatchAD = getApiPrePatchAd();
            } else {
                handleEvent(new PrePatchEvent(1));
            }
        }

        @Override
        public void onAdPlayed() {
            handleEvent(new PrePatchEvent(14));
        }

    }

}
