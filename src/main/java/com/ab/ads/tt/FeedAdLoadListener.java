/*
 * Receives TT SDK feed-ad loads and passes the list through the loader's convertFeedAds to
 * ABNativeAdListener.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.ABNativeAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    final ABNativeAdListener listener;
    final TTAdFactory loader;

    FeedAdLoadListener(TTAdFactory loader, ABNativeAdListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String error) {
        // The code is unchanged but the message gets a [TT] prefix; for example, an error text of
        // "no ad" reaches the listener as "[TT]no ad".
        this.listener.onAdLoadFailed(code, "[TT]" + error);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        this.listener.onAdLoadSucceeded(this.loader.convertFeedAds(list));
    }
}
