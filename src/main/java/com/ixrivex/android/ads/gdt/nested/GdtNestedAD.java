/*
 * Wraps a template ad request for a nested slot. loadAd first runs the VIP privilege check, and
 * only then asks GdtTemplateAD for ads. Loaded SDK views arrive in GdtTemplateListener, which puts
 * the first one into one shared GdtNestedADView and reports to the caller's listener. Events from
 * that view come back through GdtNestedListenerAdapter. destroy nulls the listener, so later
 * callbacks are dropped by the null checks.
 */
package com.ixrivex.android.ads.gdt.nested;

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

public class GdtNestedAD {
	private GdtTemplateAD gdtTemplateAD;
	/**
	 * This one view is reused for every load, and each successful load replaces its content; it is
	 * null after destroy.
	 */
	private GdtNestedADView expandInsertADView;

	private GdtNestedADListener gdtNestedADListener;
	private AdSize adSize;

	/**
	 * The view and the template request are built here, but no request is made until loadAd.
	 */
	public GdtNestedAD(Context context,AdSize adSize,String appId, String posId,GdtNestedADListener gdtNestedADListener) {
		this.gdtNestedADListener = gdtNestedADListener;
		this.adSize = adSize;
		expandInsertADView = new GdtNestedADView(context);
		expandInsertADView.setAdListener(new GdtNestedListenerAdapter());
		gdtTemplateAD = new GdtTemplateAD(context,adSize,appId, posId, new GdtTemplateListener());
	}

	public  GdtNestedAD loadAd(final int adNum) {
		IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
			@Override
			public void privilegeStatus(int privilegeType) {
				// Only privilege type 0 goes on to request ads; any other value reports onNoAd
				// instead.
				if (privilegeType == 0) {
					// An exception thrown synchronously while starting the request becomes onNoAd
					// instead of propagating out of the privilege callback.
					try{
						gdtTemplateAD.loadAd(adNum);
					}catch (Exception e){
						if (gdtNestedADListener != null) {
							gdtNestedADListener.onNoAd();
						}
					}
				}else {
					if (gdtNestedADListener != null) {
						gdtNestedADListener.onNoAd();
					}
				}
			}
		}, 1);
		// Returns at once for chaining, and results arrive only through the listener.
		return this;
	}

	public void destroy() {
		// Cleared first so that any SDK callback arriving during or after teardown hits the null
		// checks and is dropped.
		gdtNestedADListener = null;
		if (expandInsertADView != null) {
			expandInsertADView.destroy();
			expandInsertADView = null;
		}
		if (gdtTemplateAD != null) {
			gdtTemplateAD.destroy();
		}
	}

	class GdtNestedListenerAdapter implements WrapAdListener {

		private GdtNestedListenerAdapter() {
		}

		@Override
		public void onADEvent(AdEvent adEvent) {
			if (adEvent == null) {
				Logs.d("adEvent == null");
				return;
			}
			if (gdtNestedADListener == null) {
				Logs.d("gdtPrePatchADListener == null");
				return;
			}

			int type = adEvent.getType();
			// Only type 1 with exactly one GdtNestedADView parameter is forwarded, as a close; any
			// other type or payload is ignored.
			switch (type) {
			case 1:
				if (adEvent.getParas().length == 1) {
					if (adEvent.getParas()[0] instanceof GdtNestedADView) {
						GdtNestedADView expandInsertADView = (GdtNestedADView) adEvent
								.getParas()[0];
						gdtNestedADListener.onADClosed(expandInsertADView);
					}
				}
				break;

			}
		}

	}

	class GdtTemplateListener implements GdtTemplateADListener {

		@Override
		public void onTemplateLoaded(List<NativeExpressADView> adList) {
			if (gdtNestedADListener == null) {
				return;
			}

			if (adList != null && adList.size() > 0
					&& expandInsertADView != null) {
				// Only the first ad is shown, even if adNum asked for more; a null or empty list,
				// or a destroyed view, reports onNoAd.
				NativeExpressADView nativeExpressADView = adList.get(0);
				expandInsertADView.setExpressView(nativeExpressADView,adSize);
				gdtNestedADListener.onLoadSuccessPatchView(expandInsertADView);
			} else {
				gdtNestedADListener.onNoAd();
			}
		}

		@Override
		public void onTemplateNoAd(AdError error) {
			if (gdtNestedADListener == null) {
				return;
			}
			gdtNestedADListener.onNoAd();
		}

		@Override
		public void onTemplateClick(NativeExpressADView view) {
			if (gdtNestedADListener != null) {
				// Passes the wrapper view, not the clicked SDK view, so callers get the same
				// object they received on load.
				gdtNestedADListener.onADClick(expandInsertADView);
			}
		}

		@Override
		public void onTemplateClose(NativeExpressADView view) {
			if (gdtNestedADListener == null) {
				return;
			}
			gdtNestedADListener.onADClosed(expandInsertADView);
		}

		@Override
		public void onTemplateRenderFail(NativeExpressADView view) {
			if (gdtNestedADListener != null) {
				gdtNestedADListener.onNoAd();
			}
		}

		@Override
		public void onTemplateRenderSuccess(NativeExpressADView view) {
			// Runs even after the listener is cleared, because it touches only the view.
			if (expandInsertADView != null) {
				expandInsertADView.renderSuccess();
			}
		}

	}

}
