/*
 * Wraps either a classic SDK banner or a template banner behind ABBannerAd. Each constructor
 * empties the caller's container and adds a fresh RelativeLayout to it. attachAdView later puts
 * the SDK view inside that layout, and setInteractionListener picks the listener and dislike
 * classes that match isExpress. The listener classes read this adapter's package-private ids for
 * reporting, and the express ones also use expressAd and activity.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ab.ads.abadinterface.ABBannerAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABBannerInteractionListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TTBannerAdAdapter implements ABBannerAd {
    /**
     * Package-private so the listener classes in this package can report with these ids.
     */
    String requestId;
    String posId;
    String adUnitId;
    Activity activity;
    TTNativeExpressAd expressAd;
    private TTBannerAd bannerAd;
    private RelativeLayout container;
    private ViewGroup.LayoutParams layoutParams;
    private boolean isExpress;

    public TTBannerAdAdapter(TTBannerAd ad, String adUnitId, String requestId, String posId,
                             Activity activity, ViewGroup adContainer, boolean isExpress) {
        this.bannerAd = ad;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
        this.posId = posId;
        this.isExpress = isExpress;
        this.activity = activity;
        // Clears whatever the caller's container held, so only this banner's layout remains in it.
        adContainer.removeAllViews();
        container = new RelativeLayout(activity);
        // Classic banners fill the width and size their own height; the template constructor below
        // uses full height instead.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adContainer.addView(container);
    }

    /**
     * 模板
     */
    public TTBannerAdAdapter(TTNativeExpressAd adt, String adUnitId, String requestId, String posId,
                             Activity activity, ViewGroup adContainer, boolean isExpress) {
        // Only expressAd is set here; bannerAd stays null.
        this.expressAd = adt;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
        this.posId = posId;
        this.isExpress = isExpress;
        this.activity = activity;
        adContainer.removeAllViews();
        container = new RelativeLayout(activity);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adContainer.addView(container);
    }

    /**
     * Call after construction; it adds whichever SDK view is set, using the layout params the
     * constructor chose.
     */
    public void attachAdView() {
        if (expressAd != null) {
            View bv = expressAd.getExpressAdView();
            container.addView(bv, layoutParams);
        }
        if (bannerAd != null) {
            View bv = bannerAd.getBannerView();
            container.addView(bv, layoutParams);
        }
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public void setInteractionListener(ABBannerInteractionListener listener) {
        // isExpress must agree with the constructor used. Only that constructor's ad field is
        // non-null, and each branch dereferences its own field.
        if (isExpress) {
            expressAd.setExpressInteractionListener(new ExpressBannerInteractionListener(this, listener));
            expressAd.setDislikeCallback(activity, new ExpressBannerDislikeListener(this, listener));
        } else {
            bannerAd.setBannerInteractionListener(new BannerInteractionListener(this, listener));
            bannerAd.setShowDislikeIcon(new BannerDislikeListener(this, listener));
        }
    }
}
