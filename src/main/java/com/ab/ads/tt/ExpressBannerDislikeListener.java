/*
 * Dislike callback for template banners, behaving like the classic one: a chosen reason closes the
 * banner for the caller and sets MultiPlatformAdFactory.destroyed.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.adlistener.ABBannerInteractionListener;
import com.ab.ads.loader.MultiPlatformAdFactory;
import com.bytedance.sdk.openadsdk.TTAdDislike;

class ExpressBannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final ABBannerInteractionListener listener;
    final TTBannerAdAdapter owner;

    ExpressBannerDislikeListener(TTBannerAdAdapter owner, ABBannerInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSelected(int i, String s) {
        listener.onClose();
        // Static, factory-wide flag; cancel and refusal leave it and the caller untouched.
        MultiPlatformAdFactory.destroyed = true;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
