package com.ixrivex.android.live;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.HomePageMainFeedVideosingleRequest;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Combination;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, InsertTwoListener {

	private final static String TAG = VideoDetailActivity.class.getSimpleName();
	private Context context;

	private String id;
	private String cid;
	private String cidUrl;
	private String nextRequstUrl;
	private StarPlanVideoDetailResponse response;
	private boolean webvideo;
	private boolean isFullScreen;
	private VideoDetailIntroFragment fragmentOne;
	private VideoDetailDanmuFragment fragmentDanmu;
	private DanmakuView mDanmakuView;

	private SurfaceView surfaceView;
	private SurfaceHolder mSurfaceHolder;
	private RelativeLayout mRlijkLayout;
	private RelativeLayout mReplayRelayout;//视频播放完毕后，重播的界面
	private RelativeLayout mRlAdClick;
	private ImageButton mAdFullBtn;//广告里面的全屏按钮
	private IjkMediaPlayer mIjkPlayer;

	private boolean txVideo = false;
	private List<String>  spareUrls = new ArrayList<>();
	private String mVideoPath ;
	private String mVideoHeader;
	private boolean needRefreshUrl = true;//需要刷新完url再播放
	private boolean danmuSwitch = true;
	private int page = 0;
	private int danmuTime = -1;
	private int pxHeight;
	private int mHight;
	private int mWidth;
	private double mh;
	private boolean isCompletion;//播放完毕
	int width;
	int height;

	private HomePageMainFeedVideosingleRequest singleVideoRequest;

	private String videostartTime;

	/**
	 * Samples the player position into errorPos every 1000 ms and reposts itself, so it keeps
	 * running until it is removed from handler.
	 */
	private Runnable videoPosition = new Runnable() {
		@Override
		public void run() {
			errorPos = mIjkPlayer.getCurrentPosition();
			handler.postDelayed(this, 1000);
		}
	};

	/*************************************播放器处理相关方法*****************************/
	private void initPlayer() {

		// A non-empty cidUrl (the episode picked from a collection) wins over the response's
		// url_source. If neither is available, nothing plays.
		if (TextUtils.isEmpty(cidUrl)){
			if (response != null){
				String url_page = response.getUrl_source();
				initPlayer(url_page);
			}
		}else {
			initPlayer(cidUrl);
		}
	}

	private void playWebVideo() {

		if (TextUtils.isEmpty(response.getUrl_page())) {
			return;
		}
		if (response.getCopyright() == 1) {
			Intent intent = new Intent();
			intent.setClass(context, BrowserActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", response.getUrl_page());
			intent.putExtra("videoUrl", response.getUrl_source());
			intent.putExtra("videoName", response.getText());
			intent.putExtra("fullscreen", 1);
			context.startActivity(intent);
		} else {
			JumpUtil.jumpToBrower(context,response.getUrl_page());
		}
	}

	private void initVideoData() {
		if (response == null) {
			return;
		}
		if (webvideo) {
			playWebVideo();
		} else {
			setDefaultVisible(View.GONE);
			loadingVideo();
			// A non-empty price that is not the literal string "null" means user permissions are
			// checked first. Otherwise danmu loading starts directly.
			if (!TextUtils.isEmpty(response.getPrice()) && !response.getPrice().equalsIgnoreCase("null")){
				initUserPermissions();
			}else {
				startGetDanmuXmlTask();
			}
		}
	}

	/**
	 * 启动播放接口
	 */
	public void initPlayer(String path) {
		Logger.LOG(TAG, ">>>>>>++++++播放url :" + path);
		if (!txVideo) {
			if (!TextUtils.isEmpty(path)) {
				mVideoPath =path;
				ijkPlayerStart();
				surfaceView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++播放url == null");
			}
		}
	}

	private void ijkPlayerStart(){
		// While needRefreshUrl is set and spare URLs exist, a fresh URL is fetched before
		// playback, preferring nextRequstUrl over the first spare. Otherwise mVideoPath plays as
		// is.
		if (needRefreshUrl && spareUrls != null && spareUrls.size() > 0){
			if (!IdolUtil.isEmpty(nextRequstUrl)){
				Logger.LOG(TAG, ">>>>>>++++++nextRequstUrl==" + nextRequstUrl);
				startGetRefreshUrl(nextRequstUrl);
			}else {
				startGetRefreshUrl(spareUrls.get(0));
			}
			Logs.i("需要刷新url：");
		}else {
			Logs.i("无需刷新url播放");
			resetIjkPlayer();
		}
	}

	private void initIjkPlayer(){
		mIjkPlayer = new IjkMediaPlayer();

		mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0);
		mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "ijkplayer");
		mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
		// The timeout is given in microseconds: 30000000 is 30 s.
		mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 30000000L);
		mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 1L); //丢帧参数

		mSurfaceHolder = surfaceView.getHolder();
		mSurfaceHolder.addCallback(new android.view.SurfaceHolder.Callback() {

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				Logger.LOG(TAG, "surfaceCreated");
				// The display can only be attached once the surface exists. resetIjkPlayer
				// attaches it again on every start.
				mIjkPlayer.setDisplay(mSurfaceHolder);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width,
			                           int height) {
				Logger.LOG(TAG, "surfaceChanged");
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				Logger.LOG(TAG, "surfaceDestroyed");
			}

		});
		ijkPlayerCallback();
	}

	private void resetIjkPlayer() {
		try {
			// reset() runs before the options, so each start applies the same option set as
			// initIjkPlayer.
			mIjkPlayer.reset();
			mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0L);
			mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1L);
			mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 30000000L);
			mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 1L);//丢帧参数

			mIjkPlayer.setDisplay(mSurfaceHolder);

			Logs.i("播放url："+mVideoPath);
			if (TextUtils.isEmpty(mVideoHeader)){
				mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "ijkplayer");
				mIjkPlayer.setDataSource(mVideoPath);
			}else {
				// Header lines must be CRLF-separated, e.g. "A: 1\nB: 2" becomes "A: 1\r\nB: 2".
				mVideoHeader = mVideoHeader.replace("\n","\r\n");

				mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "headers", mVideoHeader);
				mIjkPlayer.setDataSource(mVideoPath);

				Logs.i("设置给播放器的header："+mVideoHeader);
			}
			// Preparation completes later through onPrepared. If setDataSource throws IOException,
			// the trace is printed and the player stays unprepared.
			mIjkPlayer.prepareAsync();
		} catch (IOException exe) {
			exe.printStackTrace();
		}
	}


	private void ijkPlayerCallback() {
		mIjkPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer iMediaPlayer) {
				videoPrepared(false);
			}
		});

		mIjkPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
				videoOnInfo(i);
				return false;
			}
		});

		mIjkPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(IMediaPlayer iMediaPlayer) {
				videoCompletion();
			}
		});

		mIjkPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
				onVideoError(true, i);
				// Returning true marks the error as handled, so the completion listener is not
				// called for it.
				return true;
			}
		});

		mIjkPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
				Logs.i("onVideoSizeChanged i: " + i);
				Logs.i("onVideoSizeChanged i1: " + i1);
				Logs.i("onVideoSizeChanged pxHeight: " + pxHeight);
				// i is the video width and i1 the height.
				mHight = i1;
				mWidth = i;
				videoSizeChange();
			}
		});
	}

	/**
	 * 控制视频大小
	 */
	private void videoSizeChange(){
		// mh is the width that keeps the aspect ratio at height pxHeight, e.g. pxHeight 600 with a
		// 1280x720 video gives 600/720*1280 ≈ 1066.
		mh = pxHeight * 1.0 /mHight * mWidth;
		if (isFullScreen){
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			// In full screen the display width is used as the layout height, e.g. a 1280x720 video
			// with display width 1080 gives a 1920x1080 layout.
			double w = mWidth * 1.0 * width / mHight;
			android.widget.RelativeLayout.LayoutParams lp =
					new android.widget.RelativeLayout.LayoutParams((int) w, width);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			mRlijkLayout.setLayoutParams(lp);
			Logs.i("全屏时，mh：" + mh);
			Logs.i("全屏时，pxHeight：" + pxHeight);
			Logs.i("全屏时，width：" + width);
			Logs.i("全屏时，height：" + height);
			Logs.i("全屏时，：" + w);
		}else {
			//创建 RelativeLayout 的布局属性，宽度、高度
			android.widget.RelativeLayout.LayoutParams lp =
					new android.widget.RelativeLayout.LayoutParams((int) mh, pxHeight);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			mRlijkLayout.setLayoutParams(lp);
			Logs.i("非全屏时,视频宽度 mh: " + (int) mh);
		}
	}

	private void videoViewVisible(int vis){
		if (!txVideo) {
			surfaceView.setVisibility(vis);
		}
	}
	/**
	 * Player callbacks arrive off the UI thread, so view changes are posted with runOnUiThread.
	 * Only the main video (isAdPrepared false) starts danmu, progress polling and statistics.
	 */
	private void videoPrepared(final boolean isAdPrepared){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isAdPrepared){
					mRlAdClick.setVisibility(View.VISIBLE);
					mAdFullBtn.setVisibility(View.VISIBLE);
				}else {
					mAdFullBtn.setVisibility(View.GONE);
					mRlAdClick.setVisibility(View.GONE);
					handler.postDelayed(runnableVideoProgress,0);
				}

				if (mReplayRelayout.getVisibility() == View.GONE) {
					Logger.LOG(TAG, "videoPrepared开始播放...");
					loadingViewInvisible();
					isCompletion =false;

					if (!isAdPrepared){
						mDanmakuView.start();
						if (mIjkPlayer != null) {
							// Aligns the danmu timeline with the playback position instead of
							// starting it from zero.
							mDanmakuView.seekTo(mIjkPlayer.getCurrentPosition());
						}
						boolean danmuSwitch = IdolswitchParamSharedPreference.getInstance().getVideoDanmuSwitchState(context);
						// The local danmuSwitch shadows the field of the same name. The inverted
						// stored state is what gets passed on.
						danmuSwitch(!danmuSwitch);
						show(3000);

						try {
							if (videoPosition != null) {
								// Removing the callback before posting keeps only one polling
								// chain alive.
								handler.removeCallbacks(videoPosition);
								handler.post(videoPosition);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (response != null) {

							videostartTime = StringUtil.longToDateFormater24(System.currentTimeMillis());
							IdolUtilstatistical.initIdolVideoDetailSuccessstatistical(response,id);
						}
					}
				} else {
					Logger.LOG(TAG, "onPrepared - 重新播放蒙层显示中");
					// The replay overlay is showing, so playback is held paused rather than
					// started.
					if (!txVideo && mIjkPlayer != null){
						mIjkPlayer.pause();
					}
				}
			}
		});
	}

	private void videoCompletion(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Logger.LOG(TAG, ">>>>>>++++++onCompletion>>>>>>");
				if (!txVideo) {
					danmuTime = (int) mIjkPlayer.getCurrentPosition();
				}
				isCompletion = true;
				final Combination[] combinationArr = response.getCombination_list();
				int videoNum = combinationArr != null ? combinationArr.length : 0;
				if (combinationArr != null && videoNum > 1 ) {
					//播放合集 自动播放下一集
					Logger.LOG(TAG, "合集大小：" + combinationArr.length);

					// 选中集数
					for (int i = 0; i < combinationArr.length; i ++) {

						if (fragmentOne.getUrl().equalsIgnoreCase(combinationArr[i].getUrl_source())) {
							page = i+1;
							break;
						}
					}
					//下一集
					if (page < combinationArr.length) {
						loadingVideo();
						setCidUrl(combinationArr[page].getUrl_source());
						setCid(combinationArr[page].getCid());
						startGetSubsetDanmuXmlTask(combinationArr[page].getCid());
						fragmentOne.updateSubsetState(combinationArr[page].getUrl_source());
						Logger.LOG(TAG, "播放的子集：" + combinationArr[page].getUrl_source());
						fragmentDanmu.clear();

					} else {
						//退出全屏播放
						if (isFullScreen) {
							// Full screen is left before the replay overlay is shown.
							screenOrientationChanged();
						}
						mReplayRelayout.setVisibility(View.VISIBLE);
					}

				} else {
					//退出全屏播放
					if (isFullScreen) {
						screenOrientationChanged();
					}
					mReplayRelayout.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	private void videoOnInfo(final int i){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Danmu is paused and resumed with buffering so comments stay in step with the
				// video.
				if(i == IMediaPlayer.MEDIA_INFO_BUFFERING_START){
					loadingVideo();
					mDanmakuView.pause();
				}else if(i == IMediaPlayer.MEDIA_INFO_BUFFERING_END){
					loadingViewInvisible();
					mDanmakuView.resume();
				}
			}
		});
	}

	/**
	 * 获取视频详情
	 */
	private void startGetVideoSingleTask() {
		// Without a network, only a toast is shown and no handler message is sent.
		if (!IdolUtil.checkNet(this)) {
			UIHelper.ToastMessage(this, getResources().getString(R.string.idol_init_network_error_msg));
			return;
		}
		singleVideoRequest = new HomePageMainFeedVideosingleRequest.Builder(id, null).create();
		RestHttpUtil.getInstance(context).request(singleVideoRequest,
				new ResponseListener<StarPlanVideoDetailResponse>() {
					@Override
					public void onComplete(StarPlanVideoDetailResponse singleResponse) {
						if (singleResponse != null && singleResponse.get_id() != null) {
							Logger.LOG(TAG, ">>>>>>++++++视频详情：" + singleResponse.toString());
							if (singleResponse.getUrl_info() != null){
								Logs.i("+视频详情备用源："+singleResponse.getUrl_info().length);
								// Backup sources are appended to spareUrls, which is not cleared
								// here.
								for (int i = 0; i < singleResponse.getUrl_info().length; i++) {
									spareUrls.add(singleResponse.getUrl_info()[i]);
								}
							}else {
								Logs.i("没有备用源");
							}
							Message msg = Message.obtain();
							// Message code 3 carries the detail response and code 18 signals
							// failure.
							msg.what = 3;
							msg.obj = singleResponse;
							handler.sendMessage(msg);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++视频详情 == null");
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>++++++获取视频详情异常：" + e.toString());
						Message msg = Message.obtain();
						msg.what = 18;
						handler.sendMessage(msg);
					}
				}
		);

	}

	/**
	 * 获取弹幕
	 */
	private void startGetDanmuXmlTask() {
		// The HTTP call runs on a worker thread because Android rejects network access on the main
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> maps = new HashMap<String, String>();
				maps.put("vid", id);
				maps.put("cid", cid);
				try {
					String response = HttpUtility.getInstance().executeNormalTask(
							HttpMethod.Get,
							"http://data.fanvideo.example/api_moblie_idol_video.php?action=get_video_danmu_list", maps);
					Logger.LOG(TAG, ">>>>>>++++++弹幕 response ==" + response);
					Message msg = Message.obtain();
					// Code 4 carries the raw danmu response, or null when the request fails.
					msg.what = 4;
					msg.obj = response;
					handler.sendMessage(msg);
				} catch (HttpException e) {
					e.printStackTrace();
					Logger.LOG(TAG, ">>>>>>++++++获取弹幕异常：" + e.toString());
					Message msg = Message.obtain();
					msg.what = 4;
					msg.obj = null;
					handler.sendMessage(msg);
				}
			}
		}).start();

		// This fallback also uses code 4, so the handler receives code 4 twice per call, in either
		// order.
		Message msg = Message.obtain();
		msg.what = 4;
		msg.obj = null;
		handler.sendMessageDelayed(msg, 5 * 1000);//5秒后发送空弹幕消息，作为超时兜底

	}
}
