/*
 * Loads one API-served nested ad and reports the outcome to an ApiNestedADListener. loadAd first
 * asks IdolMainVipPrivilegeTask for a status, and only status 0 goes on to request ads from
 * ApiManager for the star, message and location. It then builds an ApiNestedView from the first
 * AdIdol in the response. The view raises AdEvents through the inner adapter, which turns them
 * into listener callbacks. A non-zero status, a request error, an empty list or a null first item
 * all end in onApiNoAd when a listener is set. destroy clears the listener, cancels the request
 * for this location and detaches the view.
 */
package com.ixrivex.android.ads.api.nested;

import android.content.Context;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.adevent.WrapAdListener;
import com.ixrivex.android.ads.manager.ApiManager;
import com.ixrivex.android.ads.task.GetApiAdTask;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.util.logger.Logs;

public class ApiNestedAD {
    private Context context;
    private String starId;
    private String messageId;
    private int adLocation;
    /**
     * Read again on every callback, so once destroy sets it to null, later results and view events
     * reach no one.
     */
    private ApiNestedADListener apiNestedADListener;
    /**
     * Set only when a non-null AdIdol arrives with a listener present; destroy checks it for null
     * because a load may never have succeeded.
     */
    private ApiNestedView apiNestedView;

    public ApiNestedAD(Context context, String starId, String messageId, int adLocation, ApiNestedADListener listener) {
        this.context = context;
        this.starId = starId;
        this.messageId = messageId;
        this.adLocation = adLocation;
        this.apiNestedADListener = listener;
    }

    /**
     * Returns at once for chaining; the result arrives only through the listener callbacks.
     */
    public ApiNestedAD loadAd() {
        IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
            @Override
            public void privilegeStatus(int status) {
                // 0 is the only status that leads to an ad request; any other value is reported as
                // no ad.
                if (status == 0) {
                    ApiManager.getInstance().loadAd(starId, messageId, adLocation, new GetApiAdTask.ApiResponseCallback() {

                        @Override
                        public void apiResponseSuccess(GetAdIdolListResponse response) {
                            // The view is built only while a listener is registered; with no
                            // listener this falls to the else branch, whose own null check then
                            // reports nothing.
                            if (response != null && response.list != null && response.list.length > 0 && apiNestedADListener != null) {
                                AdIdol idol = response.list[0];
                                if (idol != null) {
                                    apiNestedView = new ApiNestedView(context);
                                    // The adapter is attached before parseData because parsing can
                                    // already raise events, such as a no-ad event when the image
                                    // fails to load.
                                    apiNestedView.setAdListener(new ApiNestedListenerAdapter());
                                    apiNestedView.parseData(idol);
                                    if (apiNestedADListener != null) {
                                        // Success is reported once parsing has started the image
                                        // load, not when it ends, so a failed Glide load can still
                                        // produce onApiNoAd after onApiLoadSuccess.
                                        apiNestedADListener.onApiLoadSuccess(apiNestedView);
                                    }
                                } else {
                                    apiNestedADListener.onApiNoAd();
                                }
                            } else {
                                if (apiNestedADListener != null) {
                                    apiNestedADListener.onApiNoAd();
                                }
                            }
                        }

                        @Override
                        public void apiResponseError() {
                            if (apiNestedADListener != null) {
                                apiNestedADListener.onApiNoAd();
                            }
                        }
                    });
                } else {
                    if (apiNestedADListener != null) {
                        apiNestedADListener.onApiNoAd();
                    }
                }
            }
        }, 1);
        return this;
    }

    /**
     * Inner, non-static, so it always reads the current outer listener; the private constructor
     * means only ApiNestedAD creates it.
     */
    public class ApiNestedListenerAdapter implements WrapAdListener {

        private ApiNestedListenerAdapter() {
        }

        @Override
        public void onADEvent(AdEvent adEvent) {
            if (adEvent == null) {
                return;
            }
            if (apiNestedADListener == null) {
                Logs.d("apiInsertADListener == null");
                return;
            }
            // Event types other than 2, 1 and 5 are ignored; clicks and closes are passed on only
            // when the sole parameter is an ApiNestedView, as ApiNestedView.adClick sends it.
            switch (adEvent.getType()) {
                case 2: //点击广告
                    if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiNestedView) {
                        apiNestedADListener.onApiADClicked((ApiNestedView) adEvent.getParas()[0]);
                    }
                    break;
                case 1: //关闭广告
                    if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiNestedView) {
                        apiNestedADListener.onApiADClosed((ApiNestedView) adEvent.getParas()[0]);
                    }
                    break;
                case 5: //无广告
                    apiNestedADListener.onApiNoAd();
                    break;
            }
        }
    }

    /**
     * The listener is cleared first, so anything triggered while cancelling or detaching is not
     * delivered.
     */
    public void destroy() {
        apiNestedADListener = null;
        ApiManager.getInstance().cancel(adLocation);
        if (apiNestedView != null) {
            apiNestedView.destroy();
        }
    }
}
