/*
 * Loads one API interstitial ad for a given star, message and ad location and hands the finished
 * view to the caller through ApiInsertADListener. loadAd first asks the VIP privilege task for a
 * status; only status 0 goes on to request ads from ApiManager, and the other paths report
 * onApiNoAd when a listener is set. On a response, the first list entry becomes an ApiInsertView
 * wired to the inner adapter, which turns the view's numeric AdEvent types into listener calls.
 * destroy clears the listener, cancels the request for the location and detaches the view, so
 * events that arrive afterwards are dropped.
 */
package com.ixrivex.android.ads.api.insert;

import android.content.Context;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.adevent.WrapAdListener;
import com.ixrivex.android.ads.manager.ApiManager;
import com.ixrivex.android.ads.task.GetApiAdTask;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.util.logger.Logs;

/**
 * api 插屏广告
 */

@SuppressWarnings({"unused"})
public class ApiInsertAD {
    private Context context;
    private String starId;
    private String messageId;
    private int adLocation;
    private LocalType localType;

    // Set to null by destroy; the response callbacks and the adapter check it before every call,
    // so nothing is reported after destroy.
    private ApiInsertADListener apiInsertADListener;
    // Built only on a successful response and kept so that destroy can detach it from its parent.
    private ApiInsertView apiInsertView;


    public ApiInsertAD(final Context context, final String starId, final String messageId, final int adLocation, final LocalType localType, ApiInsertADListener apiInsertADListener) {
        this.context = context;
        this.starId = starId;
        this.messageId = messageId;
        this.adLocation = adLocation;
        this.localType = localType;
        this.apiInsertADListener = apiInsertADListener;
    }

    // Returns at once; the result arrives later through the listener, and returning this allows
    // chaining.
    public ApiInsertAD loadAd() {
        IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
            @Override
            public void privilegeStatus(int vipStatus) {
                // Any status other than 0 skips the network request and reports no ad straight
                // away.
                if (vipStatus == 0) {
                    ApiManager.getInstance().loadAd(starId, messageId, adLocation, new GetApiAdTask.ApiResponseCallback() {
                        @Override
                        public void apiResponseSuccess(GetAdIdolListResponse response) {
                            // An empty or missing list counts as no ad, and so does a missing
                            // listener; with no listener, no view is built.
                            if (response != null && response.list != null && response.list.length > 0 && apiInsertADListener != null) {
                                // Only the first ad in the response is used; any later entries are
                                // ignored.
                                AdIdol data = response.list[0];
                                if (data != null) {
                                    apiInsertView = new ApiInsertView(context);
                                    // The adapter and the location type must be set before
                                    // parseData, because parseData sends tracking for the location
                                    // type at once and may raise a no-ad event through the
                                    // adapter.
                                    ApiInsertListenerAdapter adapter = new ApiInsertListenerAdapter();
                                    apiInsertView.setAdListener(adapter);
                                    apiInsertView.setLocalType(localType);
                                    apiInsertView.parseData(data);
                                    // noAd is true if parseData already reported a failure before
                                    // it returned, so that the caller never gets success after
                                    // onApiNoAd; events raised after parseData returns arrive
                                    // after onApiLoadSuccess.
                                    if (apiInsertADListener != null && !adapter.noAd) {
                                        apiInsertADListener.onApiLoadSuccess(apiInsertView);
                                    }
                                } else {
                                    apiInsertADListener.onApiNoAd();
                                }
                            } else {
                                if (apiInsertADListener != null) {
                                    apiInsertADListener.onApiNoAd();
                                }
                            }
                        }

                        @Override
                        public void apiResponseError() {
                            if (apiInsertADListener != null) {
                                apiInsertADListener.onApiNoAd();
                            }
                        }
                    });
                } else {
                    if (apiInsertADListener != null) {
                        apiInsertADListener.onApiNoAd();
                    }
                }

            }
        }, 1);

        return this;
    }


    public void destroy() {
        apiInsertADListener = null;
        // Cancels by ad location, so any request still pending for that location is dropped.
        ApiManager.getInstance().cancel(adLocation);
        if (apiInsertView != null) {
            apiInsertView.destroy();
        }
    }

    // Bridges the view's AdEvent codes to ApiInsertADListener, using the outer instance's current
    // listener at the moment of each event.
    public class ApiInsertListenerAdapter implements WrapAdListener {
        /**
         * Set when a type 5 event arrives; loadAd reads it to suppress a success callback after a
         * failure has already been sent.
         */
        private boolean noAd;

        private ApiInsertListenerAdapter() {

        }


        @Override
        public void onADEvent(AdEvent adEvent) {
            if (adEvent == null) {
                return;
            }
            // After destroy the listener is null, so late events from the view are logged and
            // discarded.
            if (apiInsertADListener == null) {
                Logs.d("apiInsertADListener == null");
                return;
            }

            int eventType = adEvent.getType();
            switch (eventType) {
                // Type 1 is raised by the view's close button with the view as its only parameter.
                case 1:
                    // The listener is called only when exactly one parameter is present and it is
                    // an ApiInsertView.
                    if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiInsertView) {
                        apiInsertADListener.onApiADClosed((ApiInsertView) (adEvent.getParas()[0]));
                    }
                    break;

                // Type 2 is a click; only events that carry the view as their single parameter
                // reach onApiADClicked.
                case 2:
                    if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiInsertView) {
                        apiInsertADListener.onApiADClicked((ApiInsertView) (adEvent.getParas()[0]));
                    }
                    break;

                // Type 5 is the view's failure signal: no data, or an image that failed to load.
                case 5:
                    noAd = true;
                    apiInsertADListener.onApiNoAd();
                    break;
                default:
                    break;
            }
        }
    }

}
