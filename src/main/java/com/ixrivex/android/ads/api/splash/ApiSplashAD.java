/*
 * Requests one splash ad and reports its outcome to an ApiSplashADListener. The privilege check
 * runs first, and only status 0 asks ApiManager for ads at the given location. The first returned
 * entry becomes an ApiSplashAdView, which is attached to the caller's container and skip view.
 * Each failure path ends in onApiLoadError or onApiNoAD, while events from the view arrive through
 * the inner adapter, which maps numeric AdEvent types to listener calls. Both paths read the same
 * listener field, so clearing it in destroy silences all later callbacks.
 */
package com.ixrivex.android.ads.api.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.adevent.WrapAdListener;
import com.ixrivex.android.ads.manager.ApiManager;
import com.ixrivex.android.ads.task.GetApiAdTask;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logs;

public class ApiSplashAD {

	private Context context;

	private ViewGroup adContainer;

	private View skipView;

	private int adLocation;

	private ApiSplashADListener apiSplashADListener;

	public ApiSplashAD(Context context, ViewGroup adContainer, View skipView, int adLocation, ApiSplashADListener apiSplashADListener) {
		this.context = context;
		this.adContainer = adContainer;
		this.skipView = skipView;
		this.adLocation = adLocation;
		this.apiSplashADListener = apiSplashADListener;
	}

	public ApiSplashAD loadAd() {
		IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
			@Override
			public void privilegeStatus(int privilegeStatus) {
				// Any status other than 0 skips the request entirely and is reported as a load
				// error.
				if (privilegeStatus == 0) {
					ApiManager.getInstance().loadAd(null, null, adLocation,  new GetApiAdTask.ApiResponseCallback() {
						@Override
						public void apiResponseSuccess(GetAdIdolListResponse response) {
							// A null response, null list or empty list counts as a load error,
							// whereas a null first entry counts as no ad; entries after the first
							// are never shown.
							if(response != null && response.list != null && response.list.length > 0){
								final AdIdol adIdol = response.list[0];
								if(adIdol != null){
									// The view is built on the application context rather than the
									// context passed to this class.
									ApiSplashAdView apiSplashAdView  = new ApiSplashAdView(IdolApplication.getContext());
									apiSplashAdView.setAdListener(new ApiSplashListenerAdapter());
									apiSplashAdView.setAdContainer(adContainer);
									apiSplashAdView.setSkipView(skipView);
									apiSplashAdView.parseData(adIdol);
								} else {
									if (apiSplashADListener != null) {
										apiSplashADListener.onApiNoAD();
									}
								}
							} else {
								if (apiSplashADListener != null) {
									apiSplashADListener.onApiLoadError();
								}
							}
						}
						@Override
						public void apiResponseError() {
							if (apiSplashADListener != null) {
								apiSplashADListener.onApiLoadError();
							}
						}
					});
				} else {
					if (apiSplashADListener != null) {
						apiSplashADListener.onApiLoadError();
					}
				}
			}
		}, 1);
		// Returns this for chaining; the result of the load reaches the caller only through the
		// listener.
		return this;
	}

	public void destroy() {
		apiSplashADListener = null;
		context = null;
	}

	class ApiSplashListenerAdapter implements WrapAdListener {

		private ApiSplashListenerAdapter() {
		}

		@Override
		public void onADEvent(AdEvent adEvent) {
			if (adEvent == null) {
				Logs.d("adEvent == null");
				return;
			}
			// Events that arrive after destroy are dropped here, because destroy nulls the
			// listener.
			if (apiSplashADListener == null) {
				Logs.d("ApiSplashADListener == null");
				return;
			}
			switch (adEvent.getType()) {
				// Type 4 must carry exactly one Long, the remaining milliseconds; any other
				// payload is logged and no tick is delivered.
				case 4:
					Object[] params = adEvent.getParas();
					if (params.length == 1 && params[0] instanceof Long) {
						Long millisUntilFinished = (Long) params[0];
						apiSplashADListener.onApiADTick(millisUntilFinished);
					} else {
						Logs.d("Splash onADTick event get param error.");
					}
					break;
				case 2:
					apiSplashADListener.onApiADClicked();
					break;
				case 1:
					apiSplashADListener.onApiADDismissed();
					break;
				case 6:
					apiSplashADListener.onApiLoaded();
					break;
				case 5:
					apiSplashADListener.onApiNoAD();
					break;
				default:
					break;
			}
		}
	}

}
