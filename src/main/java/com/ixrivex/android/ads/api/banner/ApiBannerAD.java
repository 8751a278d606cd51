/*
 * Loads banner ads from the app's own API and turns each returned AdIdol into an ApiBannerView.
 * loadAd first checks the VIP privilege status, and only a status of 0 leads to an ApiManager
 * request. Any other status, a null or empty list, or a request error ends in onApiNoAd.
 * Successful results get a random unique id, are sorted by show location and are handed to the
 * listener. The inner adapter forwards each view's click and error events to the same listener,
 * and destroy clears that listener and cancels the request for this ad location.
 */
package com.ixrivex.android.ads.api.banner;

import android.content.Context;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.adevent.WrapAdListener;
import com.ixrivex.android.ads.manager.ApiManager;
import com.ixrivex.android.ads.task.GetApiAdTask;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * api类型的广告加载对此类。用来加载api广告
 */
public class ApiBannerAD {

    private Context context;
    private String starId;
    private String messageId;
    private int adLocation;

    /**
     * Set by the constructor and cleared by destroy; every callback checks it for null, so events
     * that arrive after destroy are dropped.
     */
    private ApiBannerAdListener apiBannerAdListener;

    public ApiBannerAD(Context context, String starId, String messageId, int adLocation, ApiBannerAdListener apiBannerAdListener) {
        this.context = context;
        this.starId = starId;
        this.messageId = messageId;
        this.adLocation = adLocation;
        this.apiBannerAdListener = apiBannerAdListener;
    }

    //先验证会员权益，再请求广告
    public ApiBannerAD loadAd() {

        // Results reach the listener only from inside this privilege callback, never through the
        // return value, which is just this for chaining.
        IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
            @Override
            public void privilegeStatus(int status) {

                // Only status 0 requests ads; any other status reports no ad straight away.
                if (status == 0) {
                    ApiManager.getInstance().loadAd(starId, messageId, adLocation, new GetApiAdTask.ApiResponseCallback() {
                        @Override
                        public void apiResponseSuccess(GetAdIdolListResponse response) {
                            if (response != null && response.list != null && response.list.length > 0) {

                                List<ApiBannerView> data = new ArrayList<>();
                                for (AdIdol apiAd : response.list) {
                                    // Each ad gets a fresh random id here, which
                                    // ApiBannerView.equalsAd later compares, ignoring case.
                                    apiAd.setAd_uniqueid(RandomNumUtil.random7());
                                    ApiBannerView apiExpressView = new ApiBannerView(context);
                                    // Each view gets its own adapter instance, but every adapter
                                    // reports to this loader's listener.
                                    apiExpressView.setAdListener(new ApiBannerAD.ApiBannerListenerAdapter());
                                    apiExpressView.parseData(apiAd);
                                    data.add(apiExpressView);
                                }

                                // Sorts ascending by show location; for example, locations 3, 1, 2
                                // become 1, 2, 3. Collections.sort is stable, so views with equal
                                // locations keep the server's order.
                                Collections.sort(data, new Comparator<ApiBannerView>() {
                                    @Override
                                    public int compare(ApiBannerView apiBannerView, ApiBannerView t1) {
                                        if (apiBannerView.getAdShowLocation() > t1.getAdShowLocation()) {
                                            return 1;
                                        } else if (apiBannerView.getAdShowLocation() < t1.getAdShowLocation()) {
                                            return -1;
                                        } else {
                                            return 0;
                                        }
                                    }
                                });

                                if (apiBannerAdListener != null) {
                                    apiBannerAdListener.onApiLoadSuccess(data);
                                }
                            } else {
                                if (apiBannerAdListener != null) {
                                    apiBannerAdListener.onApiNoAd();
                                }
                            }
                        }

                        @Override
                        public void apiResponseError() {
                            if (apiBannerAdListener != null) {
                                apiBannerAdListener.onApiNoAd();
                            }
                        }
                    });
                } else {
                    if (apiBannerAdListener != null) {
                        apiBannerAdListener.onApiNoAd();
                    }
                }
            }
        }, 1);

        return this;
    }

    public void destroy() {
        // Clearing the listener before cancelling means any response that still arrives is dropped
        // by the null checks.
        this.apiBannerAdListener = null;
        ApiManager.getInstance().cancel(adLocation);
    }

    /**
     * An inner, non-static class, so it reads the loader's current listener field; after destroy
     * it logs the event and ignores it.
     */
    public class ApiBannerListenerAdapter implements WrapAdListener {

        @Override
        public void onADEvent(AdEvent adEvent) {
            if (adEvent == null) {
                Logs.d("adEvent null");
                return;
            }
            if (apiBannerAdListener == null) {
                Logs.d("apiBannerAdCallback == null");
                return;
            }

            switch (adEvent.getType()) {
                case AdEvent.CLICK_VIEW:
                    // Forwards a click only when it carries exactly one ApiBannerView argument,
                    // which is how ApiBannerView.adClick sends it.
                    if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiBannerView) {
                        apiBannerAdListener.onApiADClicked((ApiBannerView) adEvent.getParas()[0]);
                    }
                    break;
                // An ERROR from a view, which parseData sends on null data, is reported as no ad;
                // other event types are ignored.
                case AdEvent.ERROR:
                    apiBannerAdListener.onApiNoAd();
                    break;

            }
        }
    }


}
