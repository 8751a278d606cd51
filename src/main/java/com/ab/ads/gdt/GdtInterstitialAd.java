/*
 * Holds a GDT unified interstitial ad with its ids and the interaction listener that
 * InterstitialListenerAdapter reads on click, exposure and close. The SDK ad is attached later
 * through setGdtAd, and show delegates to it.
 */
package com.ab.ads.gdt;

import com.ab.ads.abadinterface.ABInterstitialAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABInterstitialInteractionListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * 封装插屏广告广告
 */
public class GdtInterstitialAd implements ABInterstitialAd {
    private String appId;
    private String reqId;
    private String posId;
    private ABInterstitialInteractionListener listener;
    private UnifiedInterstitialAD gdtAd;


    public GdtInterstitialAd(String appId, String posId, String reqId) {
        this.appId = appId;
        this.posId = posId;
        this.reqId = reqId;
    }

    public ABInterstitialInteractionListener getInteractionListener(){
        return this.listener;
    }

    public void setGdtAd(UnifiedInterstitialAD ad){
        this.gdtAd = ad;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public void setInteractionListener(ABInterstitialInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Requires setGdtAd to have run; with no ad attached, gdtAd is null and this call throws.
        this.gdtAd.show();
    }

}
