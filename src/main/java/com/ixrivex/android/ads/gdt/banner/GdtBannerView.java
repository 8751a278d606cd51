/*
 * Wraps the SDK's UnifiedBannerView: the constructor puts a fresh banner into the caller's
 * container, loadAd asks for an ad only after the initVipPrivilege callback reports status 0, and
 * the inner listener relays SDK events to the optional GdtBannerListener. A non-zero status and an
 * exception from loading both surface as onBannerNoAd with a new AdError. destroy releases the SDK
 * view and drops the listener, so any SDK callback arriving afterwards is ignored.
 */
package com.ixrivex.android.ads.gdt.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtBannerView {
    private final UnifiedBannerView bannerView;
    private GdtBannerListener gdtBannerListener;

    public GdtBannerView(Activity activity, ViewGroup container, String appId, String posId, GdtBannerListener gdtBannerListener) {
        this.gdtBannerListener = gdtBannerListener;
        // Clears the container first, so afterwards it holds only this banner.
        container.removeAllViews();
        this.bannerView = new UnifiedBannerView(activity, posId, new MyUnifiedBannerADListener());
        container.addView(this.bannerView);
    }

    /**
     * Returns this at once; the load, or the no-ad report, happens later inside the privilege
     * callback.
     */
    public GdtBannerView loadAd() {
        IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
            @Override
            public void privilegeStatus(int requestStatus) {
                if (requestStatus == 0) {
                    try {
                        bannerView.loadAD();
                    } catch (Exception e) {
                        if (gdtBannerListener != null) {
                            gdtBannerListener.onBannerNoAd(new AdError());
                        }
                    }
                } else {
                    if (gdtBannerListener != null) {
                        gdtBannerListener.onBannerNoAd(new AdError());
                    }
                }
            }
        },1);
        return this;
    }

    public GdtBannerView setShowClose(boolean showClose) {
        return this;
    }

    /**
     * Chainable; the seconds value goes to the SDK banner unchanged.
     */
    public GdtBannerView setRefresh(int seconds) {
        this.bannerView.setRefresh(seconds);
        return this;
    }

    public void destroy() {
        this.bannerView.destroy();
        this.gdtBannerListener = null;
    }

    /**
     * Each relayed callback checks the listener for null because destroy clears it while the SDK
     * may still report; exposure, leave-app and overlay events are not relayed.
     */
    class MyUnifiedBannerADListener implements UnifiedBannerADListener {

        MyUnifiedBannerADListener() {
        }

        public void onNoAD(AdError adError) {
            if (gdtBannerListener != null) {
                gdtBannerListener.onBannerNoAd(adError);
            }
        }

        public void onADReceive() {
            if (gdtBannerListener != null) {
                gdtBannerListener.onBannerLoaded();
            }
        }

        public void onADClosed() {
            if (gdtBannerListener != null) {
                gdtBannerListener.onBannerClose();
            }
        }

        public void onADExposure() {
        }

        public void onADClicked() {
            if (gdtBannerListener != null) {
                gdtBannerListener.onBannerClick();
            }
        }

        public void onADLeftApplication() {
        }

        @Override
        public void onADOpenOverlay() {

        }

        @Override
        public void onADCloseOverlay() {

        }
    }
}
