/*
 * A RelativeLayout that hosts a pre-roll native express ad and its own back, detail and skip
 * controls. createView inflates a layout for the placement type and wires the controls.
 * setExpressView places the ad view in the inner container, and render sizes the layout for the
 * current orientation before asking the ad to render. renderSuccess then reveals the controls and
 * starts a countdown. Clicks and timer ticks are sent as AdEvent objects to the one listener set
 * through setAdListener, and destroy, also run on detach, releases the ad and cancels the timer.
 */
package com.ixrivex.android.ads.gdt.patch;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.api.patch.PatchLocalType;
import com.ixrivex.android.ads.common.CountTimer;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.util.ViewUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

/*
 * 腾讯广点通 前贴片广告布局
 */
public class GdtPrePatchADView extends RelativeLayout {
	
	/**
	 * Height in dp of the portrait window for LOCAL_TV_VIDEO; adjustSize multiplies it by the
	 * screen density.
	 */
	private final int LAYOUT_PARAM_SIZE_204 = 204;
	
	/**
	 * The only receiver of AdEvent objects; while it is null, callbackEvent drops every event.
	 */
	private GdtPrePatchAD.GdtPrePatchListenerAdapter GdtPrePatchListenerAdapter;

	/**
	 * Set by createView or setLocalType; it picks the layout, the portrait height and the
	 * countdown length.
	 */
	private PatchLocalType localType;
	
	private View rootView;
	private RelativeLayout adLlRoot;
	private RelativeLayout adContainer;
	private RelativeLayout adRlControl;
	private LinearLayout adLlSkip;
	private ImageView adBack;
	private TextView adDetail;
	private TextView adTick;
	private TextView adSkip;
	
	/**
	 * Countdown length in milliseconds; adShowCountDown lowers it to 9000 for LOCAL_TV_VIDEO, and
	 * the field keeps that value for any later countdown on this view.
	 */
	private int SHOW_AD_TIME = 16000;
	/**
	 * The running countdown, or null before renderSuccess, after it finishes and after destroy;
	 * pauseTime and resumeTime do nothing while it is null.
	 */
	private CountTimer showDown;
	
	private NativeExpressADView nativeExpressADView;

	public GdtPrePatchADView(Context context) {
		super(context);
	}

	public GdtPrePatchADView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GdtPrePatchADView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Removes earlier children first, so a repeat call replaces the layout instead of stacking a
	 * second one. It must run before setExpressView, render or renderSuccess, which use the views
	 * looked up here. Returns this so calls can be chained.
	 */
	public GdtPrePatchADView createView(PatchLocalType type) {
		this.localType = type;
		this.removeAllViews();
		
		switch (type) {
			case LOCAL_TV_VIDEO: {
				rootView = View.inflate(getContext(), R.layout.layout_tv_prepatch_gdt_ad_view, null);
				break;
			}
			case LOCAL_VIDEO_LIBRARY: {
				rootView = View.inflate(getContext(), R.layout.layout_prepatch_gdt_ad_view, null);
				break;
			}
			// Any type not listed above gets the same layout as LOCAL_VIDEO_LIBRARY.
			default: {
				rootView = View.inflate(getContext(), R.layout.layout_prepatch_gdt_ad_view, null);
				break;
			}
		}
		
		if (rootView != null) {
			adLlRoot = rootView.findViewById(R.id.rl_prepatch_gdt_root);
			adContainer = rootView.findViewById(R.id.rl_prepatch_gdt_container);
			adRlControl = rootView.findViewById(R.id.rl_prepatch_gdt_control);
			adLlSkip = rootView.findViewById(R.id.ll_prepatch_gdt_skip);
			adBack = rootView.findViewById(R.id.iv_prepatch_gdt_back);
			adDetail = rootView.findViewById(R.id.tv_prepatch_gdt_detail);
			adTick = rootView.findViewById(R.id.tv_prepatch_gdt_timing);
			adSkip = rootView.findViewById(R.id.tv_prepatch_gdt_skip);
			addView(rootView);
			addListener();
		}
		
		return this;
	}
	
	/**
	 * Replaces whatever the container held with the given ad view and keeps a reference for
	 * adjustSize, render and destroy.
	 */
	public void setExpressView(NativeExpressADView nativeExpressView) {
		this.nativeExpressADView = nativeExpressView;
		adContainer.removeAllViews();
		adContainer.addView(nativeExpressView);
	}
	
	/**
	 * In landscape the root fills its parent and the detail label is pinned to the bottom. In
	 * portrait the root gets the screen width and the screen height minus 10, but for
	 * LOCAL_TV_VIDEO the height is 204 dp: at density 3.0 that is 612, giving 602. Other
	 * orientations leave the layout alone. Each call then resets the ad size to
	 * AdSizeFactory.SIZE_3.
	 */
	private void adjustSize(Configuration newConfig) {
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			//需要全屏设置
			ViewGroup.LayoutParams params = adLlRoot.getLayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			params.height = LayoutParams.MATCH_PARENT;
			adLlRoot.setLayoutParams(params);
			
			LayoutParams params2 = (LayoutParams) adDetail.getLayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			params.height = LayoutParams.MATCH_PARENT;
			params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			adDetail.setLayoutParams(params2);
			
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			//需要窗口设置
			float density = ViewUtil.getDensity();
			int[] result = ViewUtil.getScreenSize();
			int screenWidth = result[0];
			int screenHeight = result[1];
			if (localType == PatchLocalType.LOCAL_TV_VIDEO) {
				//电视节目的广点通窗口需要另外设置
				screenHeight = (int) (LAYOUT_PARAM_SIZE_204 * density);
			}
			ViewGroup.LayoutParams params = adLlRoot.getLayoutParams();
			int height = screenHeight - 10;
			params.width = screenWidth;
			params.height = height;
			adLlRoot.setLayoutParams(params);
		}
		
		// Any exception here, including the one when no express view has been set, is printed and
		// swallowed, so the layout change above still stands.
		try {
			ADSize adSize3 = new ADSize(AdSizeFactory.SIZE_3.getWidth(), AdSizeFactory.SIZE_3.getHeight());
			nativeExpressADView.setAdSize(adSize3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Re-runs the sizing on each configuration change, such as rotation, while the view is
		// attached.
		adjustSize(newConfig);
	}
	
	/**
	 * 用于删除广告
	 */
	public void destroy() {
		// Releases the express ad if one was set and cancels the countdown; nulling the timer
		// turns pauseTime and resumeTime into no-ops afterwards.
		if (nativeExpressADView != null) {
			nativeExpressADView.destroy();
		}
		if (showDown != null) {
			showDown.cancel();
			showDown = null;
		}
	}
	
	/**
	 * Called from createView once all the views have been found.
	 */
	private void addListener() {
		adBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callbackEvent(new AdEvent(9));
			}
		});
		
		adDetail.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Lets ancestor views intercept the gesture; returning false leaves the touch
				// unconsumed, so normal dispatch goes on.
				adDetail.getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		});
		
		adLlSkip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends this view with the event so the receiver knows which ad view raised it.
				callbackEvent(new AdEvent(12, new Object[]{GdtPrePatchADView.this}));
			}
		});
	}
	
	public void setLocalType(PatchLocalType type) {
		this.localType = type;
	}
	
	/**
	 * Shows the control bar and starts a new countdown; createView must have run first.
	 */
	public void renderSuccess() {
		adRlControl.setVisibility(View.VISIBLE);
		adShowCountDown();
	}
	
	public void render() {
		// Sizing comes before rendering, and the render call is skipped when no express view has
		// been set.
		adjustSize(getResources().getConfiguration());
		if (nativeExpressADView != null) nativeExpressADView.render();
	}
	
	/**
	 * 广告开始倒计时
	 */
	private void adShowCountDown() {
		if (localType == PatchLocalType.LOCAL_TV_VIDEO) {
			SHOW_AD_TIME = 9000;
		}
		
		showDown = new CountTimer(1000, SHOW_AD_TIME) {
			@Override
			public void onTickTime(long millisUntilFinished) {
				// Integer division truncates: with 8500 ms left the label shows "8".
				long secondLeft = millisUntilFinished / 1000;
				if (adTick != null) adTick.setText(secondLeft + "");
				// Each tick also sends the raw remaining milliseconds to the listener.
				callbackEvent(new AdEvent(4, new Object[]{millisUntilFinished}));
			}
			
			@Override
			public void onFinishTime() {
				callbackEvent(new AdEvent(8));
				// Clearing the reference makes pause and resume no-ops once the countdown has
				// ended.
				showDown = null;
			}
		};
			
		showDown.start();
	}
	
	public void pauseTime() {
		if (showDown != null) {
			showDown.pause();
		}
	}
	
	public void resumeTime() {
		if (showDown != null) {
			showDown.resume();
		}
	}
	
	public void setAdListener(GdtPrePatchAD.GdtPrePatchListenerAdapter listener) {
		this.GdtPrePatchListenerAdapter = listener;
	}
	
	private void callbackEvent(AdEvent adEvent) {
		if (GdtPrePatchListenerAdapter != null) {
			GdtPrePatchListenerAdapter.onADEvent(adEvent);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Tears down when the view leaves the window, so neither the ad nor the timer outlives it.
		destroy();
	}
}
