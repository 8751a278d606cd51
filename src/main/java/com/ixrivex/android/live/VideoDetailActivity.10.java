package com.ixrivex.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.insert.ApiInsertView;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADView;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.GiftDanmu;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.PlayUrlData;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.GiftPanelView;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener,InsertTwoListener {
	//点播详情界面
	private static final String TAG;

	private Context context;
	private ImageView mVideoBgIv;
	private ImageView mIvDefault;
	//视频播放器
	private IjkMediaPlayer mIjkPlayer;
	private SurfaceView surfaceView;
	private List<String> spareUrls = new ArrayList<String>();//当前播放的备用地址
	private String mVideoPath;//当前播放地址
	private String h5Url;//H5地址
	private String mVideoHeader;//当前播放源header
	private String nextRequstUrl;//下一个播放源地址

	private boolean needRefreshUrl = true;//换源请求的控制标志
	private boolean txVideo = false;
	
	private RelativeLayout mControllerRelayout;
	private RelativeLayout mControllerFullRelayout;
	private RelativeLayout mTitleBarRelayout;
	private boolean mShowing;
	private boolean isFullScreen;
	private boolean nonWifiVisible;
	private boolean webvideo;
	private RelativeLayout mPayLayerRelayout;//付费层
	private RelativeLayout mReplayRelayout;//重播层
	private long errorPos;//异常时视频播放进度点

	private FrameLayout mFmComment;
	private FragmentManager fm;
	private VideoDetailCommentFragment fragmentTwo;
	private VideoDetailDanmuFragment fragmentDanmu;
	
	private ImageView mPauseIv;//暂停

	private String id;//视频详情id

	private StarPlanVideoDetailResponse response;

	private String videostartTime;//播放起始时间
	private String videoerrorTime;//播放器错误时间

	private boolean videoInfoDone;//拿到详情后才能展示

	public void showCommentFm(boolean isOpen){
		// commitAllowingStateLoss avoids an exception if this runs after the activity state has
		// been saved.
		FragmentTransaction ftTransaction = fm.beginTransaction();
		if(isOpen){
			ftTransaction.show(fragmentTwo);
			mFmComment.setVisibility(FrameLayout.VISIBLE);
		}else{
			// Hiding leaves mFmComment visible; only showing changes the container's visibility.
			ftTransaction.hide(fragmentTwo);
		}
		ftTransaction.commitAllowingStateLoss();
	}

	/**
	 * 刷新播放源：成功则换源播放，否则依次尝试备用地址
	 * @param refreshUrl
	 */
	private void startGetRefreshUrl(String refreshUrl) {
		Observable refreshPlayUrl = RetrofitUtil.getRetrofit().create(ApiService.class).getRefreshPlayUrl(refreshUrl);
		IdolHttpRequest.getInstance();
		// On failure the spare list is cleared so that onVideoError reports the error and shows
		// the toast instead of trying another source.
		IdolHttpRequest.setSubscribe(refreshPlayUrl, new Observer<PlayUrlData>() {
			@Override
			public void onCompleted() {
				Logs.i("刷新播放源 onCompleted()");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("刷新播放源 onError ==" + e.toString());
				if(spareUrls != null){
					spareUrls.clear();
				}
				onVideoError(false,0);
			}

			@Override
			public void onNext(PlayUrlData playUrlData) {
				Logs.i("刷新播放源 onNext()" + playUrlData.toString());
				h5Url = playUrlData.getData().getUrl();
				// An empty "next" means this source gave no playable address, so the else branch
				// falls back to the next spare entry.
				if(!TextUtils.isEmpty(playUrlData.getData().getNext())){
					mVideoPath = playUrlData.getData().getNext();
					mVideoHeader = playUrlData.getData().getHeader();
					Logger.LOG(TAG, "换源mVideoPath：" + mVideoPath);
					Logger.LOG(TAG, "换源mVideoHeader：" + mVideoHeader);
					nextRequstUrl = playUrlData.getData().getNextInfo();
					Logger.LOG(TAG, "下一次更换源的请求地址：nextRequstUrl：" + nextRequstUrl);
					// The head spare entry counts as used only when the server offers no further
					// refresh address; otherwise later retries follow nextRequstUrl.
					if(TextUtils.isEmpty(nextRequstUrl) && spareUrls != null && spareUrls.size() > 0){
						spareUrls.remove(0);
					}
					// Cleared before starting playback so this source is not refreshed again;
					// onVideoError sets it back to true.
					needRefreshUrl = false;
					ijkPlayerStart();
				}else{
					// Drops the entry that just failed, so spareUrls.get(0) below is the next one
					// to try.
					if(spareUrls != null && spareUrls.size() > 0){
						spareUrls.remove(0);
					}
					if(spareUrls != null && spareUrls.size() > 0){
						Logger.LOG(TAG, ">>>>>>++++++spareUrls.size >0++++++");
						// A server-supplied follow-up address takes priority over the remaining
						// spare entries.
						if(!IdolUtil.isEmpty(nextRequstUrl)){
							Logger.LOG(TAG, ">>>>>>++++++nextRequstUrl==" + nextRequstUrl);
							startGetRefreshUrl(nextRequstUrl);
						}else{
							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++spareUrls.get(0)==" + spareUrls.get(0));
							// If the next spare entry is empty, nothing else happens: no retry, no
							// error report and no toast.
							if(!IdolUtil.isEmpty(spareUrls.get(0))){
								startGetRefreshUrl(spareUrls.get(0));
							}
						}
					}else{
						onVideoError(false,0);
					}
				}
			}
		});
	}
	
	private void controllerVisible(int visible) {}
	
	/**
	 * 视图播放异常
	 * @param flag
	 * @param errorCode
	 */
	private void onVideoError(boolean flag,int errorCode) {
		if(videoPosition != null){
			handler.removeCallbacks(videoPosition);
		}

		if(videoPosition != null){
			handler.removeCallbacks(videoPosition);
		}
		if(response != null){
			// If playback failed before a start time was recorded, the start time is taken as the
			// error time.
			if(!IdolUtil.isEmpty(videostartTime)){
				Logger.LOG(TAG,">>>>>++++++++++++videostartTime!=null>>>>>>");
			}else{
				Logger.LOG(TAG,">>>>>++++++++++++videostartTime==null>>>>>>");
				videostartTime = StringUtil.longToDateFormater24(System.currentTimeMillis());
			}
			videoerrorTime = StringUtil.longToDateFormater24(System.currentTimeMillis());
			String progress_time = "0S";
			// errorPos is in milliseconds and is truncated to whole seconds, for example 12345 ms
			// gives "12S"; zero or no progress stays "0S".
			if(errorPos > 0){
				long progress_time1 = errorPos/1000;//秒
				progress_time = progress_time1+"S";
			}
			Logger.LOG(TAG,">>>>>++++++++++++progress_time=="+progress_time);

			// Reported only once every spare address is used up, so a failure that is later
			// recovered by switching sources is not counted.
			if(spareUrls == null || (spareUrls != null && spareUrls.size() <= 0)){//没有可用的备用地址时上报
				Logs.i("短视频播放出错上报");

				IdolUtilstatistical.initIdolVideoDetailErrorstatistical(response, errorCode, videostartTime, videoerrorTime, progress_time,id);
			}
		}


		mReplayRelayout.setVisibility(View.GONE);
		surfaceView.setVisibility(View.VISIBLE);


		// Re-enabled so the next player start may request a fresh address again.
		needRefreshUrl = true;
		// Playback is retried only while spare addresses remain; otherwise the user only sees the
		// toast.
		if(spareUrls != null && spareUrls.size() > 0){
			initPlayer();
		}else{
			UIHelper.ToastMessage(context, "播放出错");
		}
	}
	
	/**
	 * -1 stays in place until a danmu is sent during non-txVideo playback, because only then is
	 * the player position read.
	 */
	private int danmuTime = -1;//默认时间
	private VideoDetailActivityDownloadDialog videoDetailActivityDownloadDialog;
	private VideoDetailActivityDownloadTipDialog videoDetailActivityDownloadTipDialog;



	class VideoDetailActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				finish();
			}else if (intent.getAction().equals("text_message_receive")) {

			}else if (intent.getAction().equals("send_danmu")) {
				String text = intent.getStringExtra("text");
				if(!txVideo){
					// Player position in milliseconds, cast to int.
					danmuTime = (int) mIjkPlayer.getCurrentPosition();//发弹幕的时间点
				}
				Logger.LOG(TAG, ">>>>>>+++++全屏发送弹幕：" + text+"-"+danmuTime);

				// Sent even when the text is empty; only the local echo below checks for empty
				// text.
				sendDanmu(null, text);
				//本地显示发送的弹幕
				UserInfo userInfo = new UserInfo();
				userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
				userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
				userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
				String userHeadThumbnailUrl = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
				ImgItem imgItem = new ImgItem(userHeadThumbnailUrl, userHeadThumbnailUrl, userHeadThumbnailUrl);
				userInfo.setImage(imgItem);
				if (!TextUtils.isEmpty(text)) {
					fragmentDanmu.addDanmuMessage(text, userInfo, false);
				}
			}else if (intent.getAction().equals("idol_video_publish_data_update")) {
				Logger.LOG(TAG, ">>>>>>+++++IDOL_VIDEO_PUBLISH_DATA_UPDATE>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra!= null){
					Logger.LOG(TAG, ">>>>>>+++++bundleExtra != null>>>>>>");
					StarInfoListItem starInfoListItem = (StarInfoListItem) bundleExtra.getParcelable("starInfoListItem");
					StarPlanSingleResponse starPlanSingleResponse = (StarPlanSingleResponse) bundleExtra.getParcelable("starPlanSingleResponse");

					String title = bundleExtra.getString("title");
					String text = bundleExtra.getString("text");
					String introduction = bundleExtra.getString("introduction");

					// The literal string "null" is treated like a missing name and clears both the
					// star info and the tag.
					if(starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>+++++starInfoListItem != null>>>>>>");
						// response must already be loaded here, because this branch writes into it
						// without a null check.
						response.setStarinfo(starInfoListItem);
						if(starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>+++++starInfoListItem.getName != null>>>>>>");
							response.setStar_tag(starInfoListItem.getName());
						}else{
							Logger.LOG(TAG, ">>>>>>+++++starInfoListItem.getName == null>>>>>>");
							response.setStar_tag(null);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>+++++starInfoListItem == null>>>>>>");
						response.setStarinfo(null);
						response.setStar_tag(null);
					}
					if(starPlanSingleResponse != null && starPlanSingleResponse.get_id() != null && !starPlanSingleResponse.get_id().equalsIgnoreCase("") && !starPlanSingleResponse.get_id().equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>+++++starPlanSingleResponse != null>>>>>>");
						response.setXc(starPlanSingleResponse);
						if(starPlanSingleResponse != null && starPlanSingleResponse.getXbegintime() != null && !starPlanSingleResponse.getXbegintime().equalsIgnoreCase("") && !starPlanSingleResponse.getXbegintime().equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>+++++starPlanSingleResponse.getXbegintime != null>>>>>>");
							response.setXc_time(starPlanSingleResponse.getXbegintime());
						}else{
							Logger.LOG(TAG, ">>>>>>+++++starPlanSingleResponse.getXbegintime == null>>>>>>");
							response.setXc_time(null);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>+++++starPlanSingleResponse == null>>>>>>");
						response.setXc(null);
						response.setXc_time(null);
					}

					response.setTitle(title);
					response.setText(text);
					response.setIntroduction(introduction);
					Logger.LOG(TAG, ">>>>>>+++++response ==" + response);

					// what = 3 hands the edited response to the handler for display.
					Message msg = Message.obtain();
					msg.what = 3;
					msg.obj = response;
					handler.sendMessage(msg);
				}else{
					Logger.LOG(TAG, ">>>>>>+++++bundleExtra == null>>>>>>");
				}

			}else if (intent.getAction().equalsIgnoreCase("play_related_video")) {//点击相关视频改变id，获取播放信息
				Logger.LOG(TAG, ">>>>>>+++++打开相关视频播放>>>>>>");
				// Discards any pending what = 4 message from the previous video before switching
				// ids.
				handler.removeMessages(4);

				String id = intent.getStringExtra("id");
				if(!TextUtils.isEmpty(id)){
					if (mIjkPlayer != null) {
						if(!txVideo){
							// Seeks to the start before stopping so the old video's position is
							// not kept into the next one.
							mIjkPlayer.seekTo(0);
							mIjkPlayer.stop();
						}
					}

					if(isFullScreen){
						mControllerFullRelayout.setVisibility(View.VISIBLE);
					}else{
						if(videoInfoDone&& !nonWifiVisible && !webvideo){
							mControllerRelayout.setVisibility(View.VISIBLE);
						}
					}
					mTitleBarRelayout.setVisibility(View.VISIBLE);
					mShowing = true;

					mReplayRelayout.setVisibility(View.GONE);
					mPauseIv.setVisibility(View.GONE);
					mPayLayerRelayout.setVisibility(View.GONE);
					mControllerRelayout.setVisibility(View.INVISIBLE);
					surfaceView.setVisibility(View.INVISIBLE);
					mVideoBgIv.setVisibility(View.VISIBLE);
					mIvDefault.setVisibility(View.VISIBLE);
					
					//全部布尔值重置
					resetBoolean();
					openFollowAnimation(true);

					// Qualified with the outer instance, because the local variable id hides the
					// activity field.
					VideoDetailActivity.this.id = id;
					fragmentTwo.initData();//刷新相关视频播放和评论
					fragmentDanmu.clear();//清空弹幕

					startGetVideoSingleTask();
				}
			}else if (intent.getAction().equalsIgnoreCase("video_comment_close")) {
				showCommentFm(false);
			}else if (intent.getAction().equalsIgnoreCase("idol_video_detail_mobile_download_dialog")) {
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
					StarPlanVideoDetailResponse starPlanVideoDetailResponse = (StarPlanVideoDetailResponse) bundleExtra.getParcelable("starPlanVideoDetailResponse");
					Logger.LOG(TAG, ">>>>>>>=====IDOL_VIDEO_DETAIL_MOBILE_DOWNLOAD_DIALOG starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);
					Logger.LOG(TAG, ">>>>>>>=====IDOL_VIDEO_DETAIL_MOBILE_DOWNLOAD_DIALOG id ==" + id);


					// Shown only when the broadcast is about the video on screen; the dialog gets
					// this activity's own response, not the one in the broadcast.
					if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.get_id() != null && id != null&& starPlanVideoDetailResponse.get_id().equalsIgnoreCase(id)){
						videoDetailActivityDownloadDialog.setStarPlanVideoDetailResponse(response);
						videoDetailActivityDownloadDialog.show();
						setTransparentBgVisibility(View.VISIBLE);
					}
				}

			}else if (intent.getAction().equalsIgnoreCase("idol_video_detail_mobile_download_tip_dialog")) {
				Logger.LOG(TAG, ">>>>>>>=====IDOL_VIDEO_DETAIL_MOBILE_DOWNLOAD_TIP_DIALOG ==");
				videoDetailActivityDownloadTipDialog.show();
				setTransparentBgVisibility(View.VISIBLE);
			}else if(intent.getAction().equalsIgnoreCase("delete_video_comment")){
				boolean on = intent.getBooleanExtra("on", false);
				deleteLoadingView(on);
			}
		}
	}
	
	
	//礼物面板view
	private GiftPanelView mGiftPanelView;

	private TextView mTvDanmuCount;//弹幕统计数
	private ArrayList<GiftDanmu> giftDanmuArr;//礼物弹幕集合
	private ArrayList<GiftDanmu> danmuArr;//弹幕集合

	/**
	 * Both lists are emptied before the refetch so new danmu are not added after the old ones.
	 */
	private void updateDanmuGiftJson() {
		if (giftDanmuArr != null) {
			giftDanmuArr.clear();
		}
		if (danmuArr != null) {
			danmuArr.clear();
		}
		startGetDanmuJsonTask();
	}

	//更新钻石数
	public void updateZuan(int diamond) {
		mGiftPanelView.updateUserDiamodNum(diamond);
	}
	
	//礼物消息
	public void giftReceive(Gift gift,String userName,IdolLiveNewData idolLiveNewData) {
		// Name and gift description are joined with no separator.
		String content = userName + gift.getGift_desc();
		int textColor = getResources().getColor(R.color.chatroom_notify_msg);
		addDanmaku(content,textColor);
	}
	
	private void updateDanmuNum(int danmuNum) {
		// INVISIBLE keeps the counter's layout space so nearby views do not move.
		if (danmuNum==0) {
			mTvDanmuCount.setVisibility(View.INVISIBLE);
		}else {
			mTvDanmuCount.setVisibility(View.VISIBLE);
			mTvDanmuCount.setText(danmuNum+"");
		}
	}

	private GdtExpandInsertADView gdtInterstitialADView;
	private ApiInsertView apiInsertView;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Each ad view gets the new configuration only if it has been created.
		if(gdtInterstitialADView!= null){
			gdtInterstitialADView.onConfigurationChanged(newConfig);
		}
		if(apiInsertView != null){
			apiInsertView.onConfigurationChanged(newConfig);
		}
	}

	/**
	 * Records the position each second so onVideoError can report how far playback got; it keeps
	 * rescheduling until removed from the handler.
	 */
	private Runnable videoPosition = new Runnable() {
		@Override
		public void run() {
			// 每秒记录一次播放进度
			errorPos = mIjkPlayer.getCurrentPosition();//当前进度
			// Re-posts itself every 1000 ms.
			handler.postDelayed(this, 1000);
		}
	};
}
