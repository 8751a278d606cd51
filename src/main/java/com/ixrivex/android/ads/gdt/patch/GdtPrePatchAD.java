/*
 * Wraps a template ad request for a pre-patch slot. A VIP privilege check gates the request. The
 * first loaded SDK view goes into one GdtPrePatchADView built for the given PatchLocalType, and
 * results reach the caller's GdtPrePatchADListener. View events come back as typed AdEvent objects
 * through GdtPrePatchListenerAdapter, which maps them to listener calls. destroy nulls the
 * listener first, so later callbacks are dropped.
 */
package com.ixrivex.android.ads.gdt.patch;

import android.content.Context;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.adevent.WrapAdListener;
import com.ixrivex.android.ads.api.patch.PatchLocalType;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.gdt.template.GdtTemplateAD;
import com.ixrivex.android.ads.gdt.template.GdtTemplateADListener;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtPrePatchAD {
	private GdtTemplateAD gdtTemplateAD;
	private GdtPrePatchADView gdtPrePatchADView;

	private GdtPrePatchADListener gdtPrePatchADListener;
	private AdSize adSize;
	private NativeExpressAD nativeExpressAD;

	public GdtPrePatchAD(Context context,AdSize adSize,String appId, String posId, PatchLocalType patchLocalType,GdtPrePatchADListener gdtPrePatchADListener) {
		this.gdtPrePatchADListener = gdtPrePatchADListener;
		this.adSize = adSize;
		// The view is created from patchLocalType, and the same type is also stored on it, before
		// any ad loads.
		gdtPrePatchADView = new GdtPrePatchADView(context).createView(patchLocalType);
		gdtPrePatchADView.setAdListener(new GdtPrePatchListenerAdapter());
		gdtPrePatchADView.setLocalType(patchLocalType);
		gdtTemplateAD = new GdtTemplateAD(context,adSize,appId, posId, new GdtTemplateListener());
	}

	public GdtPrePatchAD loadAd(final int adNum) {
		IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
			@Override
			public void privilegeStatus(int privilegeType) {
				// Only privilege type 0 requests ads; any other value, or an exception thrown
				// while starting the request, reports onNoAd.
				if (privilegeType == 0) {
					try{
						gdtTemplateAD.loadAd(adNum);
					}catch (Exception e){
						if (gdtPrePatchADListener != null) {
							gdtPrePatchADListener.onNoAd();
						}
					}
				}else {
					if (gdtPrePatchADListener != null) {
						gdtPrePatchADListener.onNoAd();
					}
				}
			}
		}, 1);

		// Returns before any result, and outcomes arrive only through the listener.
		return this;
	}

	public void destroy() {
		// Nulled before teardown so that late SDK or view callbacks stop at the null checks.
		gdtPrePatchADListener = null;
		if (gdtPrePatchADView != null) {
			gdtPrePatchADView.destroy();
			gdtPrePatchADView = null;
		}
		if (gdtTemplateAD != null) {
			gdtTemplateAD.destroy();
		}
	}

	class GdtPrePatchListenerAdapter implements WrapAdListener {

		private GdtPrePatchListenerAdapter() {
		}

		@Override
		public void onADEvent(AdEvent adEvent) {
			if (adEvent == null) {
				Logs.d("adEvent == null");
				return;
			}
			if (gdtPrePatchADListener == null) {
				Logs.d("gdtPrePatchADListener == null");
				return;
			}

			int type = adEvent.getType();
			// Maps event types to calls: 9 to onADback, 8 to onAdPlayed, 12 to onADClosed and 5 to
			// onNoAd; any other type is ignored.
			switch (type) {
			case 9:
				gdtPrePatchADListener.onADback();
				break;
			case 8:
				gdtPrePatchADListener.onAdPlayed();
				break;
			case 12:
				// A close is forwarded only when the event carries exactly one parameter and that
				// parameter is a GdtPrePatchADView; other payloads are dropped silently.
				if (adEvent.getParas().length == 1) {
					if (adEvent.getParas()[0] instanceof GdtPrePatchADView) {
						GdtPrePatchADView patchTopADView = (GdtPrePatchADView) adEvent
								.getParas()[0];
						gdtPrePatchADListener.onADClosed(patchTopADView);
					}
				}
				break;
			case 5:
				gdtPrePatchADListener.onNoAd();
				break;
			default:
				break;
			}
		}

	}

	class GdtTemplateListener implements GdtTemplateADListener {

		@Override
		public void onTemplateLoaded(List<NativeExpressADView> adList) {
			if (gdtPrePatchADListener == null) {
				return;
			}

			if (adList != null && adList.size() > 0
					&& gdtPrePatchADView != null) {
				// Only the first ad is used; a null or empty list, or a view already destroyed,
				// reports onNoAd.
				NativeExpressADView nativeExpressADView = adList.get(0);
				gdtPrePatchADView.setExpressView(nativeExpressADView);
				gdtPrePatchADListener.onADLoadSuccessPatchView(gdtPrePatchADView);
			} else {
				gdtPrePatchADListener.onNoAd();
			}
		}

		@Override
		public void onTemplateNoAd(AdError error) {
			if (gdtPrePatchADListener == null) {
				return;
			}
			gdtPrePatchADListener.onNoAd();
		}

		@Override
		public void onTemplateClick(NativeExpressADView view) {
			if (gdtPrePatchADListener == null) {
				return;
			}
			// Hands back the wrapper view, not the SDK view that was clicked.
			gdtPrePatchADListener.onADClicked(gdtPrePatchADView);
		}

		@Override
		public void onTemplateClose(NativeExpressADView view) {
			if (gdtPrePatchADListener == null) {
				return;
			}
			gdtPrePatchADListener.onADClosed(gdtPrePatchADView);
		}

		@Override
		public void onTemplateRenderFail(NativeExpressADView view) {
			if (gdtPrePatchADListener == null) {
				return;
			}
			// A render failure is reported the same way as no fill, so callers cannot tell the two
			// apart.
			gdtPrePatchADListener.onNoAd();
		}

		@Override
		public void onTemplateRenderSuccess(NativeExpressADView view) {
			// Checks only the view, so it still runs after the listener has been cleared.
			if (gdtPrePatchADView != null) {
				gdtPrePatchADView.renderSuccess();
			}
		}

	}

}
