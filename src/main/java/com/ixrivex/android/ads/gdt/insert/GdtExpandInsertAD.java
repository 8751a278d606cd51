/*
 * Builds an expandable interstitial from a GDT template ad: loadAd fetches only when the
 * initVipPrivilege callback reports status 0, and the first ad GdtTemplateAD returns is placed
 * into a GdtExpandInsertADView handed to the caller through onLoadSuccessView. Closes arrive both
 * from the SDK and from the view's own close button, which posts an AdEvent of type 1 back through
 * the adapter. A non-zero status, a load exception, an empty list and a render failure all become
 * onNoAd. destroy clears the listener first, so later callbacks return early.
 */
package com.ixrivex.android.ads.gdt.insert;

import android.content.Context;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.adevent.WrapAdListener;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.gdt.template.GdtTemplateAD;
import com.ixrivex.android.ads.gdt.template.GdtTemplateADListener;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtExpandInsertAD {

    private GdtTemplateAD gdtTemplateAD;
    private GdtExpandInsertADView expandInsertADView;
    private GdtExpandInsertADListener gdtExpandInsertADListener;
    private AdSize adSize;


    public GdtExpandInsertAD(Context activity, AdSize adSize, String appId, String posId, GdtExpandInsertADListener gdtExpandInsertADListener) {
        this.gdtExpandInsertADListener = gdtExpandInsertADListener;
        this.adSize = adSize;
        //广告布局
        this.expandInsertADView = new GdtExpandInsertADView(activity);
        this.expandInsertADView.setAdListener(new GdtExpandInsertListenerAdapter());
        //广告信息
        this.gdtTemplateAD = new GdtTemplateAD(activity, adSize, appId, posId, new GdtTemplateListener());
    }

    /**
     * adNum goes unchanged to GdtTemplateAD.loadAd; returns this before the privilege callback
     * decides whether to load.
     */
    public GdtExpandInsertAD loadAd(int adNum) {
        IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
            @Override
            public void privilegeStatus(int requestStatus) {
                if (requestStatus == 0) {
                    try {
                        gdtTemplateAD.loadAd(adNum);
                    } catch (Exception e) {
                        if (gdtExpandInsertADListener != null) {
                            gdtExpandInsertADListener.onNoAd();
                        }
                    }
                } else {
                    if (gdtExpandInsertADListener != null) {
                        gdtExpandInsertADListener.onNoAd();
                    }
                }
            }
        },1);
        return this;
    }

    /**
     * The view reference is nulled, while gdtTemplateAD is destroyed but the reference is kept.
     */
    public void destroy() {
        this.gdtExpandInsertADListener = null;
        if (expandInsertADView != null) {
            expandInsertADView.destroy();
            expandInsertADView = null;
        }
        if (gdtTemplateAD != null) {
            gdtTemplateAD.destroy();
        }
    }

    class GdtExpandInsertListenerAdapter implements WrapAdListener {
        private GdtExpandInsertListenerAdapter() {
        }

        @Override
        public void onADEvent(AdEvent adEvent) {
            if (adEvent == null) {
                Logs.d("adEvent == null");
                return;
            }
            if (gdtExpandInsertADListener == null) {
                Logs.d("gdtPrePatchADListener == null");
                return;
            }

            // type 1: close button clicked
            if (adEvent.getType() == 1 && adEvent.getParas().length == 1) {
                if (adEvent.getParas()[0] instanceof GdtExpandInsertADView) {
                    gdtExpandInsertADListener.onADClosed((GdtExpandInsertADView) adEvent.getParas()[0]);
                }
            }
        }
    }


    class GdtTemplateListener implements GdtTemplateADListener {

        @Override
        public void onTemplateLoaded(List<NativeExpressADView> adList) {
            if (gdtExpandInsertADListener == null) {
                return;
            }
            // Uses only the first ad of the list, even when adNum asked for more; a null or empty
            // list is reported as onNoAd.
            if (adList != null && adList.size() > 0 && expandInsertADView != null) {
                expandInsertADView.setExpressView(adList.get(0), adSize);
                gdtExpandInsertADListener.onLoadSuccessView(expandInsertADView);
            } else {
                gdtExpandInsertADListener.onNoAd();
            }
        }

        @Override
        public void onTemplateNoAd(AdError adError) {
            if (gdtExpandInsertADListener == null) {
                return;
            }
            gdtExpandInsertADListener.onNoAd();
        }

        @Override
        public void onTemplateClose(NativeExpressADView adView) {
            if (gdtExpandInsertADListener == null) {
                return;
            }
            // Reports the wrapper view, not the SDK view passed in, so the caller receives the
            // same object it got from onLoadSuccessView.
            gdtExpandInsertADListener.onADClosed(expandInsertADView);
        }

        @Override
        public void onTemplateClick(NativeExpressADView adView) {
            if (gdtExpandInsertADListener == null) {
                return;
            }
            gdtExpandInsertADListener.onADClicked(expandInsertADView);
        }

        @Override
        public void onTemplateRenderFail(NativeExpressADView adView) {
            if (gdtExpandInsertADListener != null) {
                gdtExpandInsertADListener.onNoAd();
            }
        }

        /**
         * Does not notify the caller; it only makes the view's close button visible once the SDK
         * reports a successful render.
         */
        @Override
        public void onTemplateRenderSuccess(NativeExpressADView adView) {
            if (expandInsertADView != null) {
                expandInsertADView.renderSuccess();
            }
        }
    }

}
