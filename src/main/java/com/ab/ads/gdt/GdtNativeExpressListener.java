/*
 * Receives GDT express-ad SDK callbacks for one loadNativeExpressAd request and routes them to the
 * app. Load results are converted through the factory's toExpressAds and passed to the request's
 * listener. Click, close and exposure events instead find the matching wrapper in the factory's
 * expressAds by comparing views, then call that wrapper's own interaction listener. Matched clicks
 * and exposures are also reported through ReportHelper with the factory's current ids.
 */
package com.ab.ads.gdt;

import com.ab.ads.report.ReportHelper;
import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.utils.Logger2;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class GdtNativeExpressListener implements NativeExpressAD.NativeExpressADListener {
    final GdtAdFactory factory;
    final ABNativeExpressAdListener listener;

    GdtNativeExpressListener(GdtAdFactory factory, ABNativeExpressAdListener listener) {
        this.factory = factory;
        this.listener = listener;
    }

    @Override
    public void onADClicked(NativeExpressADView view) {

        GDTNativeExpressAd gdtNativeExpressAd = null;
        // Linear search by equals on the view. factory.expressAds must already hold converted ads,
        // and a view with no match is ignored without any report.
        for (int i = 0; i < factory.expressAds.size(); i++)
        {
            if (factory.expressAds.get(i).getABNativeExrepssView().equals(view))
            {
                // The cast holds because toExpressAds adds only GDTNativeExpressAd objects.
                gdtNativeExpressAd = (GDTNativeExpressAd) factory.expressAds.get(i);
                break;
            }
        }
        if (null != gdtNativeExpressAd)
        {
            // The wrapper's listener is notified first, then the click is reported with
            // AdType.NATIVE_AD and the factory's ids as they stand at that moment.
            gdtNativeExpressAd.getInteractionListener().onADClicked(gdtNativeExpressAd);
            //上报数据
            ReportHelper.reportClick(factory.slotId,factory.appId,factory.posId, PlatformType.GDT.getPlatformType(), AdType.NATIVE_AD.getAdType());
        }
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {

    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        GDTNativeExpressAd gdtNativeExpressAd = null;
        for (int i = 0; i < factory.expressAds.size(); i++)
        {
            if (factory.expressAds.get(i).getABNativeExrepssView().equals(view))
            {
                gdtNativeExpressAd = (GDTNativeExpressAd) factory.expressAds.get(i);
                break;
            }
        }
        if (null != gdtNativeExpressAd)
        {
            // Closes are forwarded to the wrapper's listener but not reported.
            gdtNativeExpressAd.getInteractionListener().onADClosed(gdtNativeExpressAd);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        GDTNativeExpressAd gdtNativeExpressAd = null;
        for (int i = 0; i < factory.expressAds.size(); i++)
        {
            if (factory.expressAds.get(i).getABNativeExrepssView().equals(view))
            {
                gdtNativeExpressAd = (GDTNativeExpressAd) factory.expressAds.get(i);
                break;
            }
        }
        if (null != gdtNativeExpressAd)
        {
            // The SDK's exposure event becomes onADShow on the wrapper's listener and is followed
            // by an impression report.
            gdtNativeExpressAd.getInteractionListener().onADShow(gdtNativeExpressAd);
            //上报数据
            ReportHelper.reportImpression(factory.slotId,factory.appId,factory.posId,PlatformType.GDT.getPlatformType(),AdType.NATIVE_AD.getAdType());
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Replaces factory.expressAds with this batch, so wrappers from earlier batches stop
        // matching in the lookups above; a null list is passed on as null.
        listener.onAdLoadSucceeded(factory.toExpressAds(list));

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {

    }

    @Override
    public void onNoAD(AdError adError) {
        // Logs the code and message, then passes both to the load listener unchanged.
        Logger2.warnTagged("[GDT]", String.format("onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()), true);
        listener.onAdLoadFailed(adError.getErrorCode(),adError.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {

    }
}
