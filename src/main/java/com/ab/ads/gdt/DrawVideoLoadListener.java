/*
 * Receives the result of a GDT native unified ad request for draw videos and passes it to the
 * caller's ABDrawNativeVideoListener.
 */
package com.ab.ads.gdt;

import com.ab.ads.abadinterface.listener.ABDrawNativeVideoListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 视频监听
 */
class DrawVideoLoadListener implements NativeADUnifiedListener {
    final ABDrawNativeVideoListener listener;
    final GdtAdFactory owner;
    DrawVideoLoadListener(GdtAdFactory gdtAdFactory, ABDrawNativeVideoListener listener) {
        this.owner = gdtAdFactory;
        this.listener = listener;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        // The factory converts the SDK list into the library's draw video ads, and the whole list
        // is handed on in one call.
        listener.onAdLoadSucceeded(owner.toDrawNativeVideoAds(adList));
    }

    @Override
    public void onNoAD(AdError error) {
        listener.onAdLoadFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
