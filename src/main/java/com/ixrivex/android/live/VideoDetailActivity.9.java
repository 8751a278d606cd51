package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.insert.ApiInsertView;
import com.ixrivex.android.ads.api.insert.LocalType;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADView;
import com.ixrivex.android.ads.presenter.InsertTwoPresenter;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.GiftListResponse;
import com.ixrivex.android.apis.PayVideoPermissionsRequest;
import com.ixrivex.android.apis.PayVideoPermissionsResponse;
import com.ixrivex.android.apis.PresentGiftToVideoRequest;
import com.ixrivex.android.apis.ShareNumStatisticsRequest;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.VideoDanmuListRequest;
import com.ixrivex.android.apis.VideoDanmuRequest;
import com.ixrivex.android.apis.VideoDanmuResponse;
import com.ixrivex.android.apis.VideoGiftListRequest;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.GiftDanmu;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GiftPanelView;
import java.util.ArrayList;
import java.util.List;
import master.flame.danmaku.ui.widget.DanmakuView;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, InsertTwoListener{

	private static final String TAG = VideoDetailActivity.class.getSimpleName();

	private IjkMediaPlayer mIjkPlayer = null;
	private ImageView mIvDefault, mPauseIv;
	private ImageView mRefreshIv;
	private LinearLayout mLoadingLayout;
	private TextView mLoadingTip;
	private DanmakuView mDanmakuView;
	private IdolEditTextPopupWindowTop popupWindow;
	private RelativeLayout mPayLayerRelayout;
	private LinearLayout transparentLinearLayout;

	private FrameLayout adContainer;

	private GiftPanelView mGiftPanelView;

	private VideoDetailActivityReceiver receiver;

	private boolean isCombination = false;

	private boolean isFullScreen = false;

	private boolean webvideo = false;

	private boolean nonWifiVisible = false;

	private boolean contentLenExceed = false;

	private boolean videoInfoDone = false;

	private boolean danmuXmlOn = false;

	private boolean isCompletion = false;

	private boolean hasEnshrine = false;

	private boolean autoPause = false;

	private boolean once = false;

	private String id;

	private String cid;

	private String cidUrl;

	private String vodurl;

	private String nextRequstUrl;

	private int starid;

	private long currentPostion = 0;

	private int page = 0;

	private VideoDetailDanmuFragment fragmentDanmu;

	private StarPlanVideoDetailResponse response;

	private Context context;

	private PayVideoPermissionsRequest payVideoPermissionsRequest;

	private InsertTwoPresenter insertTwoPresenter;

	private ApiInsertView apiInsertView;

	private GdtExpandInsertADView gdtInterstitialADView;

	private boolean txVideo = false;

	private List<String> spareUrls = new ArrayList<>();

	private boolean needRefreshUrl = true;

	private boolean needShowAd;

	// Records the current playback position once per second
	private Runnable videoPosition = new Runnable() {
		@Override
		public void run() {
			errorPos = mIjkPlayer.getCurrentPosition();
			handler.postDelayed(this, 1000);
		}
	};

	/**
	 * Reports a share of the current video. It needs the loaded detail response for its id and is
	 * skipped offline; the result is only logged.
	 */
	private void startCountShareNumTask(){
		if(response == null){
			return;
		}
		if(!IdolUtil.checkNet(context)){
			return;
		}
		ShareNumStatisticsRequest mGetVideoInfoRequest = new ShareNumStatisticsRequest.Builder(
				"0", null, response.get_id(), "video").create();
		RestHttpUtil.getInstance(context).request(mGetVideoInfoRequest,
				new ResponseListener<ShareNumStatisticsResponse>() {

					@Override
					public void onRestException(RestException arg0) {
						Logger.LOG(TAG, "分享统计异常：" + arg0.toString());
					}

					@Override
					public void onComplete(ShareNumStatisticsResponse response) {
						if(response != null){
							Logger.LOG(TAG, "分享统计：" + response.toString());
						}
					}
				});
	}
	public void openInputMethod() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); // 键盘状态
    }
	
	/**
	 * 用户权限
	 */
	private void initUserPermissions() {
		Logger.LOG(TAG, "获取用户权限");
		payVideoPermissionsRequest = new PayVideoPermissionsRequest.Builder(
				id).create();
		RestHttpUtil.getInstance(context).request(payVideoPermissionsRequest,
				new ResponseListener<PayVideoPermissionsResponse>() {

					@Override
					public void onRestException(RestException arg0) {
						Logger.LOG(TAG, "获取用户权限异常：" + arg0.toString());
						handler.sendEmptyMessage(1030);
					}

					@Override
					public void onComplete(
							PayVideoPermissionsResponse response) {
						if(response != null && response.ok == 1){
							Logger.LOG(TAG, "获取用户权限："
									+ response.toString());
							vodurl=response.url_source;
							handler.sendEmptyMessage(1020);
						}else {
							handler.sendEmptyMessage(1030);
						}
					}
				});
	}
	/**
	 * Both states hide the refresh icon, so this never brings it back. The tip text is reset
	 * either way.
	 */
	public void openFollowAnimation(boolean open) {
		if (open) {
			mRefreshIv.setVisibility(View.GONE);
			setTransparentBgVisibility(View.VISIBLE);
			mLoadingLayout.setVisibility(View.VISIBLE);
		} else {
			mRefreshIv.setVisibility(View.GONE);
			setTransparentBgVisibility(View.INVISIBLE);
			mLoadingLayout.setVisibility(View.INVISIBLE);
		}
		mLoadingTip.setText("正在载入...");
	}
	
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	@Override
	public void onResume() {
		Logger.LOG(TAG, ">>>>>>+++++++++onResume>>>>");
		try { 
			// once is false on the first resume, so this block only runs when coming back from
			// onPause. It seeks to the position saved there and restarts the player. It is skipped
			// for web videos, while the non-wifi notice shows, or after playback has completed.
			if (!webvideo && once && !nonWifiVisible && !isCompletion) {
				popupWindow.dismiss();
				mPauseIv.setVisibility(View.GONE);
				// The ijk player is neither paused nor restarted for txVideo, matching onPause.
				if (!txVideo) {
					mIjkPlayer.seekTo(currentPostion);
					mIjkPlayer.start();
				}
				if (mDanmakuView != null) {
					mDanmakuView.resume();
				}
			}
			if (webvideo) {
				mIvDefault.setVisibility(View.VISIBLE);
			}
			// Rechecks permission on return while the pay layer is still showing, since it may
			// have changed while away.
			if (once && mPayLayerRelayout.getVisibility() == View.VISIBLE) {
				initUserPermissions();
			}
			if(once){
				mGiftPanelView.updateUserDiamodNum();
				fragmentDanmu.updateZuan();
			}
			// Must run after the checks above so the first resume is told apart from later ones.
			once = true;
			// Cleared here because onPause sets it and also posts message 21 to run a minute
			// later.
			onPause = false;
			adContainer.setVisibility(View.GONE);
			super.onResume();
		} catch (Exception e) {
			Logger.LOG(TAG, ">>>>>>+++++++++onResume>>>>"+e.toString());
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.LOG(TAG, ">>>>>>+++++++++onRestart>>>>");
        // Screenshot parameters are set again on restart because onPause and onDestroy reset them
        // to 0 and null.
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17042);
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(), id);
        Intent updateDownLoadIntent = new Intent();
        updateDownLoadIntent.setAction("update_download_item");
        IdolApplication.getContext().sendBroadcast(updateDownLoadIntent);
	}

	boolean onPause = false;

	@Override
	public void onPause() {
		Logger.LOG(TAG, ">>>>>>+++++++++onPause>>>>");
		// Saves the position before pausing so onResume can seek back to it.
		if (!txVideo) {
			currentPostion = mIjkPlayer
					.getCurrentPosition();
			mIjkPlayer.pause();
		}
		if (mDanmakuView != null) {
			mDanmakuView.pause();
		}
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);
        onPause = true;
        // Message 21 fires 60000 ms after pausing unless it is removed first; onDestroy clears all
        // pending messages.
        handler.sendEmptyMessageDelayed(21, 60000);
        super.onPause();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCidUrl() {
		return cidUrl;
	}

	public void setCidUrl(String cidUrl) {
		this.cidUrl = cidUrl;
	}

	@Override
	protected void onDestroy() {
		Logger.LOG(TAG, ">>>>>>+++++++++onDestroy>>>>");
		try{
		if (mIjkPlayer != null) {
			mIjkPlayer.release();
		}
		if (mDanmakuView != null) {
			// DON'T forget release!
			mDanmakuView.release();
		}
		// The position runnable and all messages must be removed, or the handler would keep
		// calling into a released player.
		if (videoPosition != null) {
			handler.removeCallbacks(videoPosition);
		}
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
		if (runnableVideoProgress != null) {
			handler.removeCallbacks(runnableVideoProgress);
		}
		if(insertTwoPresenter != null){
			insertTwoPresenter.onDestroy();
		}
		if(apiInsertView != null){
			apiInsertView.destroy();
		}
		if (gdtInterstitialADView != null) {
			gdtInterstitialADView.destroy();
		}
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);
        IdolApplicationManager.getInstance().removeActivity(this);
        // Drops every pending callback and message, including the delayed message 21.
        handler.removeCallbacksAndMessages(null);
		}catch (Exception e) {
			Logger.LOG(TAG, e.toString());
		}
		// Outside the try so the superclass is always destroyed, even if a release step throws.
		super.onDestroy();
	}

	private void requestInsertAd(){
		AdSize adSize = new AdSize(AdSizeFactory.SIZE_5.getWidth(), AdSizeFactory.SIZE_5.getHeight());
		// Requests the pause interstitial for this video id. The result arrives through the
		// InsertTwoListener callbacks below.
		AdRequestEntity mAdRequestEntity = new AdRequestEntity(24, "idol_gdt_open_short_movie_pause", "GDT_POSITION_ID_PLACEHOLDER", adSize, 1);
		insertTwoPresenter.requestInsert(this, id, null, mAdRequestEntity, LocalType.LOCAL_VIDEO_DETAIL, this);
	}

	@Override
	public void onApiLoaded(ApiInsertView apiInsertView) {
		// The ad is shown at once only in full screen. Otherwise needShowAd records that one is
		// waiting and the container stays hidden.
		this.apiInsertView = apiInsertView;
		if(isFullScreen){
			adContainer.setVisibility(View.VISIBLE);
		} else {
			needShowAd = true;
			adContainer.setVisibility(View.GONE);
		}
		// Any earlier ad view is removed so the container holds only this one.
		adContainer.removeAllViews();
		adContainer.addView(apiInsertView);
		SensorStatisticsManager.getInstance().adTrack(10, "短视频横屏暂停插屏广告");
	}

	@Override
	public void onSdkLoaded(GdtExpandInsertADView gdtInterstitialADView) {
		this.gdtInterstitialADView = gdtInterstitialADView;
		if(isFullScreen){
			adContainer.setVisibility(View.VISIBLE);
		} else {
			needShowAd = true;
			adContainer.setVisibility(View.GONE);
		}
		adContainer.addView(this.gdtInterstitialADView);
		this.gdtInterstitialADView.render();
		SensorStatisticsManager.getInstance().adTrack(10, "短视频横屏暂停插屏广告");
	}

	@Override
	public void onSdkClicked(GdtExpandInsertADView view) {
		SensorStatisticsManager.getInstance().adClickTrack(10, "短视频横屏暂停插屏广告");
	}

	@Override
	public void onApiClicked(ApiInsertView view) {
		SensorStatisticsManager.getInstance().adClickTrack(10, "短视频横屏暂停插屏广告");
	}

	@Override
	public void onApiClose(ApiInsertView view) {
		// The closed view is destroyed before the container is emptied.
		view.destroy();
		adContainer.removeAllViews();
	}

	@Override
	public void onSdkClose(GdtExpandInsertADView view) {
		view.destroy();
		adContainer.removeAllViews();
	}

	@Override
	public void onNoAD() {
		adContainer.removeAllViews();
	}

	/**
	 * Puts all per-video state back to its defaults before another video is loaded. The spare URL
	 * list is emptied but kept as the same instance.
	 */
	private void resetBoolean(){
		isCombination = false;

		isFullScreen = false;

		webvideo = false;

		nonWifiVisible = false;

		videoInfoDone = false;

		danmuXmlOn = false;

		isCompletion = false;

		hasEnshrine = false;

		contentLenExceed = false;

		autoPause = false;

		once = false;

		id = null;

		cid = null;

		cidUrl = null;
		vodurl = null;

		nextRequstUrl = null;

		starid = 0;

		currentPostion = 0;

		page = 0;
		txVideo = false;
		needRefreshUrl = true;
		if(spareUrls != null && spareUrls.size() > 0){
			spareUrls.clear();
		}
	}
	
	private void setVideoViewLayout(){
		Logger.LOG(TAG, ">>>>>>++++++setVideoViewLayout>>>>");
	}

	/**
	 * Loads the gifts for a video. A non-empty list is sent as message 30 under "giftArr". An
	 * empty list, a null response or an error sends 31. With no network nothing is sent at all.
	 */
	private void startGetGiftListTask(String videoId) {
		if (!IdolUtil.checkNet(context)) {
			return;
		}
		VideoGiftListRequest mGiftListRequest = new VideoGiftListRequest.Builder(
				videoId).create();
		RestHttpUtil.getInstance(context).request(mGiftListRequest,
				new ResponseListener<GiftListResponse>() {

					@Override
					public void onRestException(RestException arg0) {
						Logger.LOG(TAG,
								"onRestException()" + arg0.toString());
						handler.sendEmptyMessage(31);
					}

					@Override
					public void onComplete(GiftListResponse response) {
						if(response != null){
							Logger.LOG(TAG, "获取礼物列表："
									+ response.toString());
							if (response.list != null
									&& response.list.length > 0) {
								List<Gift> giftData = new ArrayList<Gift>();
								// Copied into an ArrayList because putParcelableArrayList needs
								// that type.
								for (int i = 0; i < response.list.length; i++) {
									Gift mGiftIndex = response.list[i];
									giftData.add(mGiftIndex);
								}
								Message message = handler.obtainMessage();
								message.what = 30;
								Bundle bundle = new Bundle();
								bundle.putParcelableArrayList("giftArr",
										(ArrayList<Gift>) giftData);
								message.setData(bundle);
								handler.sendMessage(message);
							} else {
								Logger.LOG(TAG, "获取礼物列表null：");
								handler.sendEmptyMessage(31);
							}
						}else {
							Logger.LOG(TAG, "获取礼物列表null：");
							handler.sendEmptyMessage(31);
						}
					}
				});
	}

	/**
	 * Sends a gift to the video. Success (ok equal to "1", case ignored) posts message 32 with the
	 * gift as obj. Any other result or an error posts 33. The analytics event is recorded before
	 * the request, whatever its outcome.
	 */
	private void startPresentGiftTask(final Gift gift, String videoId,
			int giftNum, float coinCount) {
		if (!IdolUtil.checkNet(context)) {
			return;
		}
		startInitsensorsDataGiftsend(gift);
		PresentGiftToVideoRequest mPresentGiftRequest = new PresentGiftToVideoRequest.Builder(
				id,videoId, gift.get_id(), giftNum, coinCount)
				.create();
		RestHttpUtil.getInstance(context).request(mPresentGiftRequest,
				new ResponseListener<NormalResponse>() {

					@Override
					public void onRestException(RestException arg0) {
						Logger.LOG(TAG,
								"礼物发送失败:" + arg0.toString());
						handler.sendEmptyMessage(33);
					}

					@Override
					public void onComplete(NormalResponse response) {
						if(response != null && response.getOk().equalsIgnoreCase("1")){
							Logger.LOG(TAG, "赠送礼物："
									+ response.toString());
							Message message = handler
									.obtainMessage(32);
							message.obj = gift;
							handler.sendMessage(message);
						}else {
							Logger.LOG(TAG, "礼物发送失败");
							handler.sendEmptyMessage(33);
						}
					}
				});
	}

	/**
	 * Loads gift danmu for id and cid. Results go to message 34 under "giftDanmuArr", failure or
	 * empty data to 35. Offline it returns without a message.
	 */
	private void startGetGiftDanmuTask() {
		if (!IdolUtil.checkNet(context)) {
			return;
		}
		VideoDanmuRequest mGiftDanmuRequest = new VideoDanmuRequest.Builder(
				id, cid).create();
		RestHttpUtil.getInstance(context).request(mGiftDanmuRequest,
				new ResponseListener<VideoDanmuResponse>() {

					@Override
					public void onRestException(RestException arg0) {
						Logger.LOG(TAG,
								"礼物弹幕onRestException()" + arg0.toString());
						handler.sendEmptyMessage(35);
					}

					@Override
					public void onComplete(VideoDanmuResponse response) {
						if(response != null){
							Logger.LOG(TAG, "获取礼物弹幕："
									+ response.toString());
							if (response.list != null
									&& response.list.length > 0) {
								List<GiftDanmu> giftDanmuData = new ArrayList<GiftDanmu>();
								for (int i = 0; i < response.list.length; i++) {
									GiftDanmu mGiftDanmuIndex = response.list[i];
									giftDanmuData.add(mGiftDanmuIndex);
								}
								Message message = handler.obtainMessage();
								message.what = 34;
								Bundle bundle = new Bundle();
								bundle.putParcelableArrayList("giftDanmuArr",
										(ArrayList<GiftDanmu>) giftDanmuData);
								message.setData(bundle);
								handler.sendMessage(message);
							} else {
								Logger.LOG(TAG, "获取礼物弹幕null：");
								handler.sendEmptyMessage(35);
							}
						}else {
							handler.sendEmptyMessage(35);
						}
					}
				});
	}

	/**
	 * Loads regular danmu, with 2 as the third builder argument. Results go to message 36 with
	 * allcount in arg1 and the list under "danmuArr". Failure or an empty list sends 37.
	 */
	private void startGetDanmuJsonTask() {
		if (!IdolUtil.checkNet(context)) {
			return;
		}
		VideoDanmuListRequest mDanmuListRequest = new VideoDanmuListRequest.Builder(
				id, cid, 2).create();
		RestHttpUtil.getInstance(context).request(mDanmuListRequest,
				new ResponseListener<VideoDanmuResponse>() {

					@Override
					public void onRestException(RestException arg0) {
						Logger.LOG(TAG, "弹幕onRestException()"
								+ arg0.toString());
						handler.sendEmptyMessage(37);
					}

					@Override
					public void onComplete(VideoDanmuResponse response) {
						if(response != null){
							Logger.LOG(TAG, "获取弹幕："
									+ response.toString());
							if (response.list != null
									&& response.list.length > 0) {
								List<GiftDanmu> danmuData = new ArrayList<GiftDanmu>();
								for (int i = 0; i < response.list.length; i++) {
									GiftDanmu mDanmuData = response.list[i];
									danmuData.add(mDanmuData);
								}
								Message message = handler.obtainMessage();
								message.what = 36;
								message.arg1 = response.allcount;
								Bundle bundle = new Bundle();
								bundle.putParcelableArrayList("danmuArr",
										(ArrayList<GiftDanmu>) danmuData);
								message.setData(bundle);
								handler.sendMessage(message);
							} else {
								Logger.LOG(TAG, "获取弹幕null：");
								handler.sendEmptyMessage(37);
							}
						}else {
							handler.sendEmptyMessage(37);
						}
					}
				});
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is checked, so one tap outside the gift panel hides it once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		// Raw coordinates are used because the panel rect is computed in screen space.
		final float eventX = event.getRawX();
        final float eventY = event.getRawY();
		final RectF giftRect = PublicMethod.calcViewScreenLocation(mGiftPanelView);
		if (!giftRect.contains(eventX, eventY)) {
			mGiftPanelView.setVisibility(View.INVISIBLE);
		}
		fragmentDanmu.invisiGiftPanel(eventX, eventY);
		}
		// The event is always passed on, so a tap that hides the panel still reaches the view
		// under it.
		return super.dispatchTouchEvent(event);
	}

}
