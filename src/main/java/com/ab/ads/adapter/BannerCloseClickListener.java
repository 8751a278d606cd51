/*
 * Handles the banner close tap: it calls the owner's onClose and sets the static
 * MultiPlatformAdFactory.destroyed flag, leaving the banner views in place.
 */
package com.ab.ads.adapter;

import android.view.View;

import com.ab.ads.loader.MultiPlatformAdFactory;

class BannerCloseClickListener implements View.OnClickListener {
    final BannerAdView owner;

    BannerCloseClickListener(BannerAdView owner) {
        this.owner = owner;
    }

    public void onClick(View view) {

        owner.interactionListener.onClose();
        MultiPlatformAdFactory.destroyed = true;
    }
}
