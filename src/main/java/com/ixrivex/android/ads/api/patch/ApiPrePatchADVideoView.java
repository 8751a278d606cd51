/*
 * A video ad overlay that inflates its layout, sizes the ad area to the screen orientation, and
 * turns taps on its back, voice, skip and body controls into AdEvent objects. Those events go to
 * the adapter set through setAdListener. The class plays nothing itself: the caller reveals it
 * with showPreVideoAd and feeds in the countdown through setTickTime and the mute state through
 * setMuteView. parseData stores the AdIdol that clicks and reportTrack read, and the touch timing
 * and coordinates gathered in an AdClick go along with the click and impression reports.
 */
package com.ixrivex.android.ads.api.patch;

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
import com.ixrivex.android.ads.manager.AdClickManager;
import com.ixrivex.android.ads.report.ReportTrackManager;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logs;

public class ApiPrePatchADVideoView extends RelativeLayout {

	private View rootView;
	private RelativeLayout adRlRoot;	
	private TextView adDetail;

	private ImageView adBack;
	private ImageView adVoice;
	private LinearLayout adLiSkip;
	private TextView adTick;

	/**
	 * Portrait height of the ad area in density-independent units; at density 3.0 it becomes 612
	 * pixels.
	 */
	private final int LAYOUT_PARAM_SIZE_204 = 204;

	private AdIdol adIdol;
	private ApiPrePatchAD.ApiPrePatchListenerAdapter prePatchListenerAdapter;
	private PatchLocalType localType;
	/**
	 * Holds show time and touch-down and touch-up coordinates and times; the same instance serves
	 * every ad shown in this view, so values are overwritten, not reset.
	 */
	private AdClick adClick = new AdClick();

	public ApiPrePatchADVideoView(Context context) {
		super(context);
		init(context);
	}

	public ApiPrePatchADVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ApiPrePatchADVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * All constructors end here; the ad area starts hidden and is revealed only by showPreVideoAd.
	 */
	private void init(Context context) {
		removeAllViews();
		rootView = View.inflate(context, R.layout.layout_prepatch_ad_video_view, null);
		adRlRoot = (RelativeLayout) rootView.findViewById(R.id.rl_prepatch_video_root);

		adBack = (ImageView) rootView.findViewById(R.id.iv_prepatch_video_back);
		adVoice = (ImageView) rootView.findViewById(R.id.iv_prepatch_video_voice);
		adDetail = (TextView) rootView.findViewById(R.id.tv_prepatch_video_detail);
		adLiSkip = (LinearLayout) rootView.findViewById(R.id.ll_prepatch_video_skip);
		adTick = (TextView) rootView.findViewById(R.id.tv_prepatch_video_timing);
		
		adRlRoot.setVisibility(View.GONE);
		addView(rootView);

		addListener();

	}

	private void addListener() {
		adBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callbackEvent(new AdEvent(9));
			}
		});
		adVoice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {	
				callbackEvent(new AdEvent(10, ApiPrePatchADVideoView.this));
			}
		});
		// This empty listener makes the ad area clickable, so the view keeps the touch gesture and
		// ACTION_UP still reaches the touch listener below, which does the real click work.
		adRlRoot.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});	
		adLiSkip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {			
				callbackEvent(new AdEvent(11, ApiPrePatchADVideoView.this));
			}
		});	
		// Returns false so the view's normal touch handling still runs; a click is acted on only
		// at ACTION_UP, after the down values have been stored.
		adRlRoot.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int x = 0, y = 0;
				Logs.i("event.getAction() = " + event.getAction());
				switch (event.getAction()) {
				case MotionEvent.ACTION_CANCEL:
					break;
				case MotionEvent.ACTION_DOWN:
					x = (int) event.getX();
					y = (int) event.getY();
					adClick.setDownX(x);
					adClick.setDownY(y);
					adClick.setDownTime(System.currentTimeMillis());
					Logs.i("ad onTouch ACTION_DOWN downX: " + x);
					Logs.i("ad onTouch ACTION_DOWN downY: " + y);
					break;
				case MotionEvent.ACTION_UP:
					x = (int) event.getX();
					y = (int) event.getY();
					adClick.setUpX(x);
					adClick.setUpY(y);
					adClick.setUpTime(System.currentTimeMillis());
					Logs.i("ad onTouch ACTION_UP upX: " + x);
					Logs.i("ad onTouch ACTION_UP upY: " + y);
					adClick();
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				default:
					break;
				}
				return false;
			}
		});
	}

	/**
	 * Notifies the adapter first (type 3, forwarded as a video click), then reports the click
	 * track, and opens the ad through AdClickManager only when an AdIdol has been set.
	 */
	private void adClick() {
		callbackEvent(new AdEvent(3, this));
		ReportTrackManager.getInstance().reportClickTrack(adIdol, adClick, adRlRoot);
		if (adIdol == null)
			return;
		AdClickManager.clickApiAd(adIdol, adClick, adRlRoot);
	}

	/**
	 * A null ad sends type 5, which the adapter treats as a request for the next queued ad.
	 * Otherwise the ad is marked as displayed with a show time, and the ad area is sized for the
	 * current orientation.
	 */
	public void parseData(AdIdol ad) {
		adIdol = ad;
		if (ad == null) {
			Logs.d("ApiIntersititialView parseData data is null ");
			callbackEvent(new AdEvent(5));
			return;
		}
		adClick.setDispStatus(1);
		adClick.setShowTime(System.currentTimeMillis());
		adjustSize(this.getResources().getConfiguration());

	}

	/**
	 * Width is always the full screen width. Landscape keeps the full screen height and pins the
	 * detail text to the bottom (-1 is RelativeLayout.TRUE); portrait uses a fixed height, for
	 * example 204 × 2.0 = 408 pixels.
	 */
	private void adjustSize(Configuration configuration) {
		float scale = ViewUtil.getDensity();
		int[] screenSize = ViewUtil.getScreenSize();
		int width = screenSize[0];
		int height = screenSize[1];
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			RelativeLayout.LayoutParams tParams = (LayoutParams) adDetail.getLayoutParams();
			tParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			adDetail.setLayoutParams(tParams);

		} else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			
			height = (int) (LAYOUT_PARAM_SIZE_204 * scale);
		}
		ViewGroup.LayoutParams layoutParams = adRlRoot.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		adRlRoot.setLayoutParams(layoutParams);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		adjustSize(newConfig);
	}

	/**
	 * Reports the pre-impression and impression tracks once per AdIdol: track_impr_on is set to 0
	 * before reporting, so later calls with the same ad do nothing.
	 */
	public void reportTrack() {
		if (adIdol == null) {
			Logs.d("render adIdol is null ");
			return;
		}
		if (adIdol.getTrack_impr_on() == 1) {
			adIdol.setTrack_impr_on(0);
			ReportTrackManager.getInstance().reportImprPreTrack(adIdol, adIdol.getTrack_impr_pre(), adClick, adRlRoot);
			ReportTrackManager.getInstance().reportImprTrack(adIdol, adIdol.getTrack_impr(), adClick, adRlRoot);
		}
	}
	
	/**
	 * Reveals the ad area and blanks the countdown until the first setTickTime call.
	 */
	public void showPreVideoAd(boolean isMute) {
		adRlRoot.setVisibility(View.VISIBLE);
		adTick.setText("");
		setMuteView(isMute);
	}
	
	public void setMuteView(boolean isMute){
		if(isMute){	
			adVoice.setImageDrawable(getResources().getDrawable(R.drawable.ic_ad_mute));	
		}else{
			adVoice.setImageDrawable(getResources().getDrawable(R.drawable.ic_ad_non_mute));	
		}
	}
	
	/**
	 * Shows whole seconds by integer division (5400 ms shows 5) and also forwards the raw
	 * milliseconds as a type 4 event.
	 */
	public void setTickTime(long remainTime){
		if(adTick != null){
			adTick.setText(remainTime / 1000 + "");
		}
		callbackEvent(new AdEvent(4, remainTime));
	}

	public void setAdListener(ApiPrePatchAD.ApiPrePatchListenerAdapter prePatchListenerAdapter) {
		this.prePatchListenerAdapter = prePatchListenerAdapter;
	}

	public void setLocalType(PatchLocalType localType) {
		this.localType = localType;
	}

	/**
	 * Events raised before setAdListener is called are dropped.
	 */
	private void callbackEvent(AdEvent adEvent) {
		if (prePatchListenerAdapter != null) {
			prePatchListenerAdapter.onADEvent(adEvent);
		}
	}

}
