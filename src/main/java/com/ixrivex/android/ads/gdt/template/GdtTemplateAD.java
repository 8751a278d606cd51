/*
 * Wraps a template native ad from the qq.e SDK. The constructor builds the SDK object with an
 * inner listener, and loadAd asks for ads only when third-party ads are on and the VIP privilege
 * check answers 0. The inner listener forwards SDK events to a GdtTemplateADListener. Failures
 * reported by the SDK, exceptions thrown by loadAD and a nonzero privilege flag all arrive as
 * onTemplateNoAd. The setters return this, so they can be chained before loadAd.
 */
package com.ixrivex.android.ads.gdt.template;

import android.content.Context;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtTemplateAD {

	private final NativeExpressAD nativeExpressAD;
	/**
	 * Nullable, and every forwarding site checks it, so once destroy() clears it, late SDK
	 * callbacks are only logged.
	 */
	private GdtTemplateADListener gdtTemplateADListener;

	public GdtTemplateAD(Context context, AdSize size, String appId, String posId, GdtTemplateADListener listener) {

		this.gdtTemplateADListener = listener;

		// Converts the app's size entity into the SDK's ADSize, so size must be non-null.
		ADSize adSize = new ADSize(size.getWidth(), size.getHeight());
		nativeExpressAD = new NativeExpressAD(context, adSize, appId, posId, new NativeExpressADListener());
	}

	public GdtTemplateAD loadAd(final int adNum) {

		// With third-party ads off, this returns without loading and without calling any listener
		// method.
		if(!IdolGlobalConfig.THIRD_AD_OPEN) {
			return this;
		}

			IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

				@Override
				public void privilegeStatus(int requstFlag) {
					// Only flag 0 starts the SDK request; any other value is reported as no ad
					// with an empty AdError.
					if(requstFlag == 0) {
						try {

							nativeExpressAD.loadAD(adNum);
						}catch (Exception e) {

							// An exception from loadAD becomes a no-ad callback instead of
							// escaping the privilege callback.
							if (gdtTemplateADListener != null) {
								gdtTemplateADListener.onTemplateNoAd(new AdError());
							}
						}
					} else {
						if (gdtTemplateADListener != null) {
							gdtTemplateADListener.onTemplateNoAd(new AdError());
						}
					}
				}
			}, 1);

		return this;
	}

	public GdtTemplateAD setDownAPPConfirmPolicy(DownAPPConfirmPolicy downAPPConfirmPolicy) {
		nativeExpressAD.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
		return this;
	}

	public GdtTemplateAD setBrowserType(BrowserType browserType) {
		nativeExpressAD.setBrowserType(browserType);
		return this;
	}

	public void destroy() {
		gdtTemplateADListener = null;
	}

	/**
	 * Forwards load, render, click and close events to the current listener; exposure, leaving the
	 * app and overlay events are only logged.
	 */
	class NativeExpressADListener implements com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener {

		@Override
		public void onNoAD(AdError adError) {

			Logs.d("onNoAD AdError ErrorCode " + adError.getErrorCode() + " ErrorMsg " + adError.getErrorMsg());

			if (gdtTemplateADListener != null) {
				gdtTemplateADListener.onTemplateNoAd(adError);
			}
		}

		@Override
		public void onADLoaded(List<NativeExpressADView> adList) {

			Logs.d("onADLoaded()");

			if (gdtTemplateADListener != null) {
				gdtTemplateADListener.onTemplateLoaded(adList);
			}
		}

		@Override
		public void onRenderFail(NativeExpressADView nativeExpressADView) {

			Logs.d("onRenderFail()");

			if (gdtTemplateADListener != null) {
				gdtTemplateADListener.onTemplateRenderFail(nativeExpressADView);
			}
		}

		@Override
		public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

			Logs.d("onRenderSuccess()");

			if (gdtTemplateADListener != null) {
				gdtTemplateADListener.onTemplateRenderSuccess(nativeExpressADView);
			}
		}

		@Override
		public void onADExposure(NativeExpressADView nativeExpressADView) {
			Logs.d("onADExposure()");
		}

		@Override
		public void onADClicked(NativeExpressADView nativeExpressADView) {

			Logs.d("onADClicked()");

			if (gdtTemplateADListener != null) {
				gdtTemplateADListener.onTemplateClick(nativeExpressADView);
			}
		}

		@Override
		public void onADClosed(NativeExpressADView nativeExpressADView) {

			Logs.d("onADClosed()");

			if (gdtTemplateADListener != null) {
				gdtTemplateADListener.onTemplateClose(nativeExpressADView);
			}
		}

		@Override
		public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
			Logs.d("onADLeftApplication()");
		}

		@Override
		public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
			Logs.d("onADOpenOverlay()");
		}

		@Override
		public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
			Logs.d("onADCloseOverlay()");
		}
	}
}
