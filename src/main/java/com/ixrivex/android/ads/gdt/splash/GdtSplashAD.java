/*
 * Starts a splash ad, but only after a VIP privilege check returns status 0; any other status
 * reports no ad at once. A stored integer under "juhe_before_gdt" picks one of four sources. 0
 * selects SplashAD, 1 the SplashAd view, 3 TopOn through ATSplashAd, and any other value the
 * ABAdSdk factory. Each source has its own adapter that maps its callbacks onto the shared
 * GdtSplashADListener. Callers should expect onSplashNoAd with a null error on some paths, and
 * onSplashTick only on the SplashAD path.
 */
package com.ixrivex.android.ads.gdt.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABAdSdk;
import com.ab.ads.abadinterface.ABSplashAd;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABSplashAdListener;
import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.network.gdt.GDTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.logger.Logs;
import com.myhayo.dsp.listener.SplashAdListener;
import com.myhayo.dsp.view.SplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏广告
 */
public class GdtSplashAD {
	
	//TopOn的开屏广告id
	public static final String SplashAdPlacementId = "b5f869c775fc90";
	
	/*******************************广点通的广告参数************************************/
	/**
	 * 腾讯广点通 appid
	 */
	private static final String TENCENT_GDT_APPID = "YOUR_GDT_APP_ID";
	/**
	 * 广点通 sourceId
	 */
	private static final String TENCENT_GDT_SOURCEID = "147370";
	/**
	 * 腾讯广点通 开屏广告posid
	 */
	private static final String TENCENT_GDT_PLACEMENTID = "8070620567876205";
	
	/*******************************穿山甲参数************************************/
	/**
	 * 穿山甲 appid
	 */
	private static final String PANGLE_APPID = "YOUR_PANGLE_APP_ID";
	/**
	 * 穿山甲 sourceId
	 */
	private static final String PANGLE_SOURCEID = "147372";
	/**
	 * 穿山甲 开屏 placementID
	 */
	private static final String PANGLE_PLACEMENTID = "812897665";
	
	/*******************************芒果嗨gdt参数************************************/
	/**
	 * 芒果嗨sdk分配的应用ID
	 */
	private static final String MINTEGRAL_APPID = "YOUR_MINTEGRAL_APP_ID";
	/**
	 * 芒果嗨sdk分配的ID
	 */
	private static final String MINTEGRAL_APPKEY = "YOUR_MINTEGRAL_APP_KEY";
	/**
	 * 芒果嗨在 TopOn 广告平台上新建的广告源 ID
	 */
	private static final String MINTEGRAL_SOURCEID = "147374";
	/**
	 * 芒果嗨分配的广告位ID
	 */
	private static final String MINTEGRAL_UNITID = "360420";
	/**
	 * 芒果嗨分配的开屏广告位ID
	 */
	private static final String MINTEGRAL_PLACEMENTID = "244567";
	/**
	 * 开屏广告 key
	 */
	private static final String SPLASH_KEY = "YOUR_SPLASH_KEY";

	/**
	 * 开屏广告加载超时时间
	 */
	private int fetchDelay;
	/**
	 * Used only by the juhe == 0 path; initTopOn uses the class constants instead.
	 */
	private String gdtAppId;
	private String posId;
	private Activity activity;
	private ViewGroup adContainer;
	private View skipView;
	private GdtSplashADListener gdtSplashADListener;
	/**
	 * SplashAD instance created for the juhe == 0 path.
	 */
	private SplashAD splashAD;
	/**
	 * TopOn splash instance created in initTopOn and shown by SplashTopOnADListener; destroy
	 * releases only this ad object.
	 */
	private ATSplashAd splashAd;
	
	/**
	 * Only stores the arguments; nothing is requested until loadAd. fetchDelay reaches SplashAD
	 * only.
	 */
	public GdtSplashAD(Activity activity, ViewGroup adContainer, View skipView, String gdtAppId, String posId, int fetchDelay, GdtSplashADListener adListener) {
		this.activity = activity;
		this.adContainer = adContainer;
		this.skipView = skipView;
		this.gdtAppId = gdtAppId;
		this.posId = posId;
		this.fetchDelay = fetchDelay;
		this.gdtSplashADListener = adListener;
	}

	/**
	 * The outcome arrives later through the listener; the method returns this at once.
	 */
	public GdtSplashAD loadAd() {
		IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
			@Override
			public void privilegeStatus(int vipStatus) {
				if (vipStatus == 0) {
					try {
						// Clears the container so the new ad is not added on top of earlier
						// content.
						adContainer.removeAllViews();
						// With no stored value the default 1 selects the SplashAd path.
						int juhe = (int) SPUtils.get(IdolApplication.getContext(), "juhe_before_gdt", 1);
						Logs.i("ad debug juhe = " + juhe);
						if (juhe == 0) {
							//广点通
							splashAD = new SplashAD(activity, skipView, gdtAppId, posId, new SplashADListener(), fetchDelay);
							splashAD.fetchAndShowIn(adContainer);
						} else if (juhe == 1) {
							//芒果
							SplashAd mhSplashAd = new SplashAd(activity, "SDK60ADE4014724", new SplashMhADListener());
							mhSplashAd.loadInitial(adContainer);
						} else if (juhe == 3) {
							//topon 广点通
							initTopOn();
						} else {
							initEvent(activity, adContainer);
						}
					} catch (Exception e) {
						// Any exception while setting up a source is reported as no ad with an
						// empty AdError, so the caller can go on without one.
						Logs.e("广告初始化出错：" + e.toString());
						if (gdtSplashADListener != null) {
							gdtSplashADListener.onSplashNoAd(new AdError());
						}
					}
				} else {
					// A VIP status other than 0 skips ads entirely and reports no ad.
					if (gdtSplashADListener != null) {
						gdtSplashADListener.onSplashNoAd(new AdError());
					}
				}
			}
		}, 1);
		return this;
	}
	
	/**
	 * destroy splash
	 */
	public void destroy() {
		// Nulling the listener turns every later callback from any source into a no-op, because
		// each adapter checks it first.
		gdtSplashADListener = null;
		if (splashAd != null) splashAd.onDestory();
	}
	
	/**
	 * Adapter for the juhe == 1 source. Showing maps to onSplashLoaded(false), finishing to
	 * onSplashClose and failure to onSplashNoAd(null); close is only logged, and ready and
	 * exposure are ignored.
	 */
	class SplashMhADListener implements SplashAdListener {
		@Override
		public void onAdClick() {
			Logs.d("onADClicked()");
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashClick();
			}
		}

		@Override
		public void onAdClose() {
			Logs.d("onAdClose()");
		}

		@Override
		public void onAdFailed(String message) {
			Logs.d("onNoAD AdError ErrorCode " + message);
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashNoAd(null);
			}
		}


		@Override
		public void onAdReady() {

		}

		@Override
		public void onAdFinish() {
			Logs.d("onAdFinish()");
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashClose();
			}
		}

		@Override
		public void onAdShow() {
			Logs.d("onADPresent()");
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashLoaded(false);
			}
		}

		@Override
		public void onAdExposure() {

		}

	}	

	/**
	 * Adapter for the juhe == 0 source, the only one that reports onSplashLoaded(true) and
	 * forwards countdown ticks.
	 */
	class SplashADListener implements com.qq.e.ads.splash.SplashADListener {

		@Override
		public void onADDismissed() {
			Logs.d("onADDismissed()");
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashClose();
			}
		}

		@Override
		public void onNoAD(AdError error) {
			Logs.d("onNoAD AdError ErrorCode " + error.getErrorCode() + " ErrorMsg " + error.getErrorMsg());
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashNoAd(error);
			}
		}

		@Override
		public void onADPresent() {
			Logs.d("onADPresent()");
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashLoaded(true);
			}
		}

		@Override
		public void onADClicked() {
			Logs.d("onADClicked()");
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashClick();
			}
		}

		@Override
		public void onADTick(long millisUntilFinished) {
			Logs.d("onADTick() " + millisUntilFinished);
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashTick(millisUntilFinished);
			}
		}

		@Override
		public void onADExposure() {
			Logs.d("onADExposure() ");
		}

		@Override
		public void onADLoaded(long l) {

		}

	}
	/**
	 * Used for any juhe value other than 0, 1 and 3. It maps each platform to its splash placement
	 * id and requests with a 5000 timeout on the slot. The success callback only attaches the
	 * interaction listener. That listener maps show to onSplashLoaded(false), skip to
	 * onSplashClose and timeout to onSplashNoAd(null); the dialog callbacks are only logged.
	 */
	private void initEvent(Activity activity, ViewGroup adContainer) {
		String MEDIA_ID = "YOUR_AB_MEDIA_ID";
		String TT_SPLASH_ID = "812897665";
		String GDT_SPLASH_ID = "8070620567876205";
		Map<AdPlatform, String> adPlatformStringMap = new HashMap<>();
		adPlatformStringMap.put(AdPlatform.kTTPlatform, TT_SPLASH_ID);
		adPlatformStringMap.put(AdPlatform.kGDTPlatform, GDT_SPLASH_ID);
		int timeout = 5000;
		boolean isSupportCustom = true;
		ABAdSlot mAdSlot = new ABAdSlot.Builder().setTimeout(timeout).build();
		ABAdSdk.getManager().createAdFactory(activity).loadSplashAd(
				MEDIA_ID,
				adPlatformStringMap,
				activity,
				adContainer, isSupportCustom, mAdSlot,
				new ABSplashAdListener() {
					@Override
					public void onAdLoadSucceeded(ABSplashAd abSplashAd) {
						abSplashAd.setInteractionListener(new ABSplashInteractionListener() {
							@Override
							public void onAdClicked(View view) {
								Logs.i("onAdClicked");
								if (gdtSplashADListener != null) {
									gdtSplashADListener.onSplashClick();
								}
							}

							@Override
							public void onAdShow() {
								Logs.i("onAdShow");
								if (gdtSplashADListener != null) {
									gdtSplashADListener.onSplashLoaded(false);
								}
							}

							@Override
							public void onAdSkip() {
								Logs.i("onAdSkip");
								if (gdtSplashADListener != null) {
									gdtSplashADListener.onSplashClose();
								}
							}

							@Override
							public void onAdTimeout() {
								Logs.i("onAdTimeout");
								if (gdtSplashADListener != null) {
									gdtSplashADListener.onSplashNoAd(null);
								}
							}

							@Override
							public void onDialogShow() {
								Logs.i("onDialogShow");
							}

							@Override
							public void onDialogConfirm() {
								Logs.i("onDialogConfirm");
							}

							@Override
							public void onDialogDismiss() {
								Logs.i("onDialogDismiss");
							}
						});
					}

					@Override
					public void onAdLoadFailed(int errorCode, String errorMsg) {
						// A load failure reports no ad with a null error.
						Logs.i("test_fail", "code:"+errorCode+"\tmessage:"+errorMsg);
						if (gdtSplashADListener != null) {
							gdtSplashADListener.onSplashNoAd(null);
						}
					}
				}
		);
	}


	/**
	 * Adapter for the juhe == 3 source. A finished load is shown in the container at once. A load
	 * error is reported with a new empty AdError, because the TopOn error type is not the one the
	 * listener takes.
	 */
	class SplashTopOnADListener implements ATSplashAdListener {

		@Override
		public void onAdLoaded() {
			Logs.d("TopOn开屏广告 onAdLoaded");
			// Depends on initTopOn having assigned splashAd before this callback runs.
			splashAd.show(activity, adContainer);
		}

		@Override
		public void onNoAdError(com.anythink.core.api.AdError adError) {
			Logs.d("TopOn开屏广告 onNoAdError ErrorMsg " + adError.printStackTrace());
			Logs.d("TopOn开屏广告 onNoAdError ErrorMsg " + adError.getFullErrorInfo());
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashNoAd(new AdError());
			}
		}

		@Override
		public void onAdShow(ATAdInfo atAdInfo) {
			Logs.d("TopOn开屏广告 onAdShow()");
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashLoaded(false);
			}
		}

		@Override
		public void onAdClick(ATAdInfo atAdInfo) {
			Logs.d("TopOn开屏广告 onAdClick()");
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashClick();
			}
		}

		@Override
		public void onAdDismiss(ATAdInfo atAdInfo) {
			Logs.d("TopOn开屏广告 onAdDismiss()");
			if (gdtSplashADListener != null) {
				gdtSplashADListener.onSplashClose();
			}
		}
	}
	/**
	 * Builds request info from the class GDT constants and creates the splash with 5000 as its
	 * tolerate timeout.
	 */
	private void initTopOn() {
		Logs.d("initTopOn() ----- 初始化TopOn开屏广告");
		ATMediationRequestInfo mediationRequestInfo = new GDTATRequestInfo(TENCENT_GDT_APPID, TENCENT_GDT_PLACEMENTID);
		mediationRequestInfo.setAdSourceId(TENCENT_GDT_SOURCEID);
		int tolerateTimeout = 5000;
		splashAd = new ATSplashAd(activity, SplashAdPlacementId, mediationRequestInfo,
				new SplashTopOnADListener(), tolerateTimeout);
		// An ad that is already ready is shown now; otherwise a request starts and onAdLoaded
		// shows the result.
		if (splashAd.isAdReady()) {
			Logs.d("SplashAd is ready to show.");
			splashAd.show(activity, adContainer);
		} else {
			Logs.d("SplashAd isn't ready to show, start to request.");
			splashAd.loadAd();
		}
		Map<String, Object> extra = null;
		// Called after the show or load request, with no extra settings.
		ATSplashAd.checkSplashDefaultConfigList(activity, SplashAdPlacementId, extra);
	}
}
