/*
 * Handles the dislike menu of a classic banner. When the user picks a dislike reason, it tells the
 * caller's banner listener the ad closed and raises the static destroyed flag on
 * MultiPlatformAdFactory.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.adlistener.ABBannerInteractionListener;
import com.ab.ads.loader.MultiPlatformAdFactory;
import com.bytedance.sdk.openadsdk.TTAdDislike;

class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final ABBannerInteractionListener listener;
    final TTBannerAdAdapter owner;

    BannerDislikeListener(TTBannerAdAdapter owner, ABBannerInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSelected(int i, String s) {
        listener.onClose();
        // The flag is static, so it is shared across the factory; only a selected reason sets it
        // here.
        MultiPlatformAdFactory.destroyed = true;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
