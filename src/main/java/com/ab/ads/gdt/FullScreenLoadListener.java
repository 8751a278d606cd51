/*
 * Receives the result of a native unified ad request meant for full screen video. It reports the
 * outcome through the owning factory's fullScreenListener rather than through a listener of its
 * own.
 */
package com.ab.ads.gdt;

import com.ab.ads.abadinterface.ABFullScreenVideoAd;
import com.ab.ads.abadinterface.entity.ABFullScreenInfo;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 全屏视频监听
 */
class FullScreenLoadListener implements NativeADUnifiedListener {
    final  ABFullScreenInfo info;
    final  GdtAdFactory owner;

    FullScreenLoadListener(GdtAdFactory gdtAdFactory, ABFullScreenInfo info) {
        this.owner =  gdtAdFactory;
        this.info = info;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Only element 0 of the converted list is delivered; if the conversion returns an empty
        // list, get(0) throws.
        owner.fullScreenListener.onAdLoadSucceeded(owner.toFullScreenVideoAds(list, info).get(0));
    }

    @Override
    public void onNoAD(AdError error) {
        owner.fullScreenListener.onAdLoadFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
