/*
 * Reloads a banner into the same container after the delay that BannerChainListener posts to the
 * owner's handler. It keeps the original request parameters, including the refresh interval, and
 * hands them all back to the owner's loadBannerAd.
 */
package com.ab.ads.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABBannerAdListener;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Runnable for banner auto-refresh
 */
class BannerRefreshTask implements Runnable {
    /**
     * Used only as a liveness check in run; the removal and the reload both go through the
     * strongly held container field.
     */
    final WeakReference<ViewGroup> containerRef;
    final ViewGroup container;
    final String codeId;
    final Map<AdPlatform, String> extras;
    final Activity activity;
    final ABAdSize adSize;
    final boolean allowRefresh;
    final ABAdSlot adSlot;
    final ABBannerAdListener listener;
    /**
     * Passed back unchanged on each reload, so a refreshed banner keeps the same interval.
     */
    final int refreshInterval;
    final MultiPlatformAdFactory owner;

    BannerRefreshTask(
            MultiPlatformAdFactory owner,
            WeakReference<ViewGroup> containerRef,
            ViewGroup container,
            String codeId,
            Map<AdPlatform, String> extras,
            Activity activity,
            ABAdSize adSize,
            boolean allowRefresh,
            ABAdSlot adSlot,
            ABBannerAdListener listener,
            int refreshInterval) {
        this.owner = owner;
        this.containerRef = containerRef;
        this.container = container;
        this.codeId = codeId;
        this.extras = extras;
        this.activity = activity;
        this.adSize = adSize;
        this.allowRefresh = allowRefresh;
        this.adSlot = adSlot;
        this.listener = listener;
        this.refreshInterval = refreshInterval;
    }

    @Override
    public void run() {
        // Does nothing once the weakly held container has been collected or the activity is
        // finishing, so a discarded screen is not reloaded.
        ViewGroup vg = containerRef.get();
        if (vg != null && !activity.isFinishing()) {
            // The old banner views are cleared first so the new banner does not end up next to the
            // previous one.
            container.removeAllViews();
            owner.loadBannerAd(codeId, extras, activity, container, adSize, allowRefresh, adSlot, listener, refreshInterval);
        }
    }
}
