/*
 * Bridges a draw-feed load request to the caller's listener. Loaded SDK ads are converted by the
 * owning TTAdFactory, and errors pass on with their code and message unchanged.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.ABDrawNativeVideoListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

class DrawFeedAdLoadAdapter implements TTAdNative.DrawFeedAdListener {
    final ABDrawNativeVideoListener listener;
    final TTAdFactory owner;

    DrawFeedAdLoadAdapter(TTAdFactory owner, ABDrawNativeVideoListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        // The whole SDK list goes through convertDrawNativeAds in one call, with no filtering or
        // empty check here.
        listener.onAdLoadSucceeded(owner.convertDrawNativeAds(ads));
    }

    @Override
    public void onError(int error, String message) {
        listener.onAdLoadFailed(error, message);
    }
}
