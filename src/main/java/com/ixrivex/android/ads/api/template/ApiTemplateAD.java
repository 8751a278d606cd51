/*
 * Loads API-served template ads for one ad slot and hands them back as ready-made views. loadAd
 * first asks IdolMainVipPrivilegeTask for the privilege status, and only status 0 goes on to
 * request ads from ApiManager. Each returned AdIdol becomes an ApiTemplateView whose layout
 * follows the ad's show type. Every outcome reaches the caller only through ApiTemplateADListener:
 * a list of views on success, onApiNoAd otherwise. The views report close, click and failure back
 * through the inner adapter, which reads the current listener, so destroy silences them.
 */
package com.ixrivex.android.ads.api.template;

import android.content.Context;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.adevent.WrapAdListener;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.manager.ApiManager;
import com.ixrivex.android.ads.task.GetApiAdTask;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

public class ApiTemplateAD {
    private Context context;
    private String starId;
    private String messageId;
    /**
     * Slot identifier passed to ApiManager both when loading and when cancelling, so destroy stops
     * the request this instance started.
     */
    private int adLocation;
    /**
     * Layout used for show type 1 and for any unknown show type; types 2 to 4 override it.
     */
    private ExpressViewType expressViewType;
    private ApiTemplateADListener apiTemplateADListener;

    public ApiTemplateAD(Context context, String starId, String messageId, int adLocation, ExpressViewType expressViewType, ApiTemplateADListener apiTemplateADListener) {
        this.context = context;
        this.starId = starId;
        this.messageId = messageId;
        this.adLocation = adLocation;
        this.expressViewType = expressViewType;
        this.apiTemplateADListener = apiTemplateADListener;
    }

    /**
     * The return value carries no result and only allows chaining; ads, or their absence, arrive
     * through the listener callbacks. Each call starts a new privilege check and a new request.
     */
    public ApiTemplateAD loadAd() {
        IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
            @Override
            public void privilegeStatus(int status) {
                // 0: no VIP privilege, ads are shown
                if (status == 0) {
                    ApiManager.getInstance().loadAd(starId, messageId, adLocation, new GetApiAdTask.ApiResponseCallback() {
                        @Override
                        public void apiResponseSuccess(GetAdIdolListResponse adIdolListResponse) {
                            // A null response, a null list and an empty list all count as no ad,
                            // the same as a request error.
                            if (adIdolListResponse != null && adIdolListResponse.list != null && adIdolListResponse.list.length > 0) {
                                List<ApiTemplateView> expressViewList = new ArrayList<>();
                                for (AdIdol adIdol : adIdolListResponse.list) {
                                    ApiTemplateView expressView = null;
                                    // Each ad gets a fresh unique id here, and
                                    // ApiTemplateView.equalsAd compares views by these ids.
                                    adIdol.setAd_uniqueid(RandomNumUtil.random7());
                                    // Example: show_type 3 builds a MULTI_IMAGE view, while 1, 0
                                    // or 7 all use the configured expressViewType.
                                    switch (adIdol.getShow_type()) {
                                        case 1:
                                            expressView = new ApiTemplateView(context).createView(expressViewType);
                                            break;
                                        case 2:
                                            expressView = new ApiTemplateView(context).createView(ExpressViewType.DOWN_IMAGE);
                                            break;
                                        case 3:
                                            expressView = new ApiTemplateView(context).createView(ExpressViewType.MULTI_IMAGE);
                                            break;
                                        case 4:
                                            expressView = new ApiTemplateView(context).createView(ExpressViewType.RIGHT_IMAGE);
                                            break;

                                        default:
                                            expressView = new ApiTemplateView(context).createView(expressViewType);
                                            break;
                                    }

                                    // The adapter must be set before parseData, because parseData
                                    // reports a null ad through it as event 5, and without an
                                    // adapter that event is dropped.
                                    expressView.setAdListener(new ApiExpressListenerAdapter());
                                    expressView.parseData(adIdol);

                                    expressViewList.add(expressView);

                                }

                                // The listener is checked at delivery time because destroy may
                                // have cleared it before this callback runs.
                                if (apiTemplateADListener != null) {
                                    apiTemplateADListener.onApiLoaded(expressViewList);
                                }

                            } else {
                                if (apiTemplateADListener != null) {
                                    apiTemplateADListener.onApiNoAd();
                                }
                            }
                        }

                        @Override
                        public void apiResponseError() {
                            if (apiTemplateADListener != null) {
                                apiTemplateADListener.onApiNoAd();
                            }
                        }
                    });


                } else {
                    // Any non-zero status skips the request and reports no ad.
                    if (apiTemplateADListener != null) {
                        apiTemplateADListener.onApiNoAd();
                    }
                }
            }
        }, 1);
        return this;
    }

    /**
     * After this, pending loadAd callbacks and view events can still run, but they find a null
     * listener and do nothing.
     */
    public void destroy() {
        this.apiTemplateADListener = null;
        ApiManager.getInstance().cancel(adLocation);
    }

    /**
     * Non-static inner class, so at each event it reads the enclosing ApiTemplateAD's current
     * listener field rather than holding its own copy.
     */
    class ApiExpressListenerAdapter implements WrapAdListener {

        private ApiExpressListenerAdapter() {
        }

        @Override
        public void onADEvent(AdEvent adEvent) {
            if (adEvent == null) {
                Logs.d(" adEvent  == null");
                return;
            }
            if (apiTemplateADListener == null){
                Logs.d(" apiTemplateADListener  == null");
                return;
            }
            // Event types other than 1, 2 and 5 are ignored.
            switch (adEvent.getType()) {

                // closed
                case 1:
                    // Closed and clicked events are forwarded only when the payload is exactly one
                    // ApiTemplateView, the view that raised it.
                    if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiTemplateView) {
                        apiTemplateADListener.onApiADClosed((ApiTemplateView) adEvent.getParas()[0]);
                    }
                    break;

                // clicked
                case 2:
                    if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiTemplateView) {
                        apiTemplateADListener.onApiADClicked((ApiTemplateView) adEvent.getParas()[0]);
                    }
                    break;

                // load failed
                case 5:
                    // Raised by ApiTemplateView.parseData when it is given a null ad; the failure
                    // is passed on as no ad, without naming the view.
                    apiTemplateADListener.onApiNoAd();
                    break;
            }
        }
    }
}
