package com.ixrivex.android.live;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.CommitDanmuRequest;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.GiftDanmu;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.common.ThreadPool;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GiftShowLayout;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video detail screen. It plays video with Ijk, overlays scrolling and gift danmu, and switches
 * between portrait and full-screen landscape.
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener,InsertTwoListener{
	
	private static final String TAG;
	
	private Context context;
	private String id;
	private String cid;

	private boolean isFullScreen;//默认竖屏

	private StarPlanVideoDetailResponse response;
    private boolean hasInitstatistical;
	private int pxHeight;
	
	private boolean txVideo = false;
	
	private GiftShowLayout mGiftShowView;
	private DanmakuView mDanmakuView;
	private DanmakuContext mContext;
	
	private BaseDanmakuParser mParser;
	
	private Drawable send_on,send_off;
	private boolean danmuSwitch = true;
	private ImageView mIvDefault;

	//播放器
	private IjkMediaPlayer mIjkPlayer;	//ijk播发器
	private RelativeLayout mVideoViewRelayout;	//包裹视频的容器
	private SurfaceView surfaceView;//tx surfaceView
	private RelativeLayout mReplayRelayout;	//重播布局
	private ImageView mPauseIv;	//暂停布局

	//竖屏
	private boolean mDragging;//是否拖拽
	private SeekBar mVideoProgressBar;
	private TextView mTimeEndTv, mTimeCurrentTv;

	//横屏
	private SeekBar mVideoProgressBarFull;
	private TextView mTimeEndFullTv, mTimeCurrentFullTv;
	private ImageView mDanmuSwitchFullIv;
	private TextView mSendDanmuFullTv;

	private VideoDetailDanmuFragment fragmentDanmu;

	private ArrayList<GiftDanmu> danmuArr;
	private ArrayList<GiftDanmu> giftDanmuArr;

	private CommitDanmuRequest commitDanmuRequest;

	/**
	 * Switches to another cid. It clears both danmu lists, points this activity and the fragment
	 * at the new cid, and resets the overlays. It then fetches the list off the main thread and
	 * posts the raw response to the handler as what 17.
	 */
	public void startGetSubsetDanmuXmlTask(final String cid){
		//开启线程
		if(danmuArr != null){
			danmuArr.clear();
		}
		if(giftDanmuArr != null){
			giftDanmuArr.clear();
		}
		this.setCid(cid);
		fragmentDanmu.setCid(cid);
		updateDanmuGiftJson();

		mReplayRelayout.setVisibility(View.GONE);
		mIvDefault.setVisibility(View.GONE);
		fragmentDanmu.clear();
		mPauseIv.setVisibility(View.GONE);
		// Network calls cannot run on the Android main thread. On HttpException the failure is
		// only logged, so nothing is posted and the lists stay empty.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> paramsMap = new HashMap<String, String>();
				paramsMap.put("vid",id);
				paramsMap.put("cid", cid);
				try {
					String response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get,"http://data.fanapp.example/api_moblie_idol_video.php?action=get_video_danmu_list", paramsMap);
					Logger.LOG(TAG, ">>>>>>++++++子集弹幕 response ==" + response);
					Message message = Message.obtain();
					message.what = 17;
					message.obj = response;
					handler.sendMessage(message);
				} catch (HttpException e) {
					e.printStackTrace();
					Logger.LOG(TAG, ">>>>>>++++++获取子集弹幕异常：" + e.toString());
				}
			}
		});
		thread.start();
	}

	/**
	 * The analytics event is sent before the request, whether or not the submission succeeds.
	 */
	public void startCommitDanmuTask(final String message, final int fontColor){
		Logger.LOG(TAG, ">>>>>>++++++提交弹幕：" + message+"_"+fontColor+"_"+id+"_"+cid);
		startInitsensorsDataDanmusend();
		commitDanmuRequest = new CommitDanmuRequest.Builder(id,cid,message,(fontColor)).create();
		RestHttpUtil.getInstance(context).request(commitDanmuRequest, new ResponseListener<NormalResponse>() {

			@Override
			public void onComplete(NormalResponse response) {
				Logger.LOG(TAG, ">>>>>>++++++提交弹幕response：" + response.toString());
			}

			@Override
			public void onRestException(RestException e) {
				Logger.LOG(TAG, ">>>>>>++++++提交弹幕异常：" + e.toString());
				int exceptionCode = e.getCode();
				String exceptionDescription = e.getDescription();
				Logger.LOG(TAG, ">>>++++++++++exceptionCode ==" + exceptionCode);
				Logger.LOG(TAG, ">>>++++++++++exceptionDescription ==" + exceptionDescription);
				boolean inKnownException = RestException.inKnownException(context, exceptionCode);
				Logger.LOG(TAG, ">>>++++++++++inKnownException ==" + inKnownException);
				// Only unknown error codes with a real description are shown. Empty text or the
				// literal "null" is dropped. The description goes to the handler as what 1072
				// under "exceptionDescription".
				if(!inKnownException){
					if(exceptionDescription != null && !exceptionDescription.equalsIgnoreCase("") && !exceptionDescription.equalsIgnoreCase("null")){
						Message message = Message.obtain();
						message.what = 1072;
						Bundle bundle = new Bundle();
						bundle.putString("exceptionDescription", exceptionDescription);
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}
      		}
		});
	}

	private void initDanmu(InputStream stream) {
		// 设置最大显示行数
		HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
		// Scrolling danmaku are limited to 10 lines on screen at once.
		maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 10); // 滚动弹幕最大显示10行
		// 设置是否禁止重叠
		HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
		overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
		overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
		mContext = DanmakuContext.create();
		mContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
				.setMaximumLines(maxLinesPair)
				.preventOverlapping(overlappingEnablePair);
		if (mDanmakuView != null) {
			//解析弹幕源
			mDanmakuView.release();
			Logger.LOG(TAG, ">>>>>>++++++mDanmakuView createParser pre ==" + System.currentTimeMillis());
			mParser = createParser(stream);
			Logger.LOG(TAG, ">>>>>>++++++mDanmakuView createParser after ==" + System.currentTimeMillis());
			mDanmakuView.setCallback(new DrawHandler.Callback() {
				@Override
				public void updateTimer(DanmakuTimer timer) {
				}

				@Override
				public void drawingFinished() {
					Logger.LOG(TAG, "drawingFinished");
				}

				@Override
				public void danmakuShown(BaseDanmaku danmaku) {
					Logger.LOG(TAG, "danmakuShown:" + danmaku.text);
				}

				@Override
				public void prepared() {
					Logger.LOG(TAG, "prepared");
				}
			});
			mDanmakuView.prepare(mParser, mContext);
			mDanmakuView.showFPS(false);
			mDanmakuView.enableDanmakuDrawingCache(true);
		}
	}

	public void addDanmaku(String content, int fontColor) {
		if(mContext == null)
			return;
		BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
		if (danmaku == null || mDanmakuView == null) {
			return;
		}
		danmaku.text = content;
		danmaku.padding =5;
		danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
		danmaku.isLive = false;
		// Scheduled 1200 ms after the view's current time, so the new danmaku enters just ahead of
		// the playhead.
		danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
		// The size scales with screen density. At density 3.0 it is 20 * 2.4 = 48, and at 2.0 it
		// is 28. This relies on mParser having been set by initDanmu.
		danmaku.textSize = 20 * (mParser.getDisplayer().getDensity() - 0.6f);
		danmaku.textColor = fontColor;
		danmaku.textShadowColor = Color.BLACK;
		mDanmakuView.addDanmaku(danmaku);
		Logger.LOG(TAG, "弹幕发送");
	}

	//弹幕开关
	private void danmuSwitch(boolean danmuSwitch) {
		if(danmuSwitch){
				this.danmuSwitch = false;
				mDanmuSwitchFullIv.setImageResource(R.drawable.video_danmu_off);
				mDanmakuView.setVisibility(View.INVISIBLE);
				mGiftShowView.setVisibility(View.INVISIBLE);
				// setCompoundDrawables draws using the drawable's own bounds, so the bounds must
				// be set first or nothing shows.
				send_off.setBounds(0, 0, send_off.getMinimumWidth(), send_off.getMinimumHeight());
				mSendDanmuFullTv.setCompoundDrawables(null, send_off, null, null);
				mSendDanmuFullTv.setTextColor(getResources().getColor(R.color.full_danmu_send_off));
			}else{
				this.danmuSwitch = true;
				mDanmuSwitchFullIv.setImageResource(R.drawable.video_danmu_on);
				// Turning danmu on in portrait only updates the controls. The overlays become
				// visible only in full screen.
				if(isFullScreen){
					mDanmakuView.setVisibility(View.VISIBLE);
					mGiftShowView.setVisibility(View.VISIBLE);
				}
				send_on.setBounds(0, 0, send_on.getMinimumWidth(), send_on.getMinimumHeight());
				mSendDanmuFullTv.setCompoundDrawables(null, send_on, null, null);
				mSendDanmuFullTv.setTextColor(getResources().getColor(R.color.full_danmu_send_on));
			}
		IdolswitchParamSharedPreference.getInstance().setVideoDanmuSwitchState(context, this.danmuSwitch);
	}

	/**
	 * Toggles orientation based on the requested orientation. Any value other than LANDSCAPE,
	 * including unspecified, switches to landscape. The screenshot type and id are stored before
	 * the switch.
	 */
	private void screenOrientationChanged() {
		//切换屏幕
		int currentOrientation = getRequestedOrientation();
		if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			//切换为竖屏
			Logger.LOG(TAG, "切换为竖屏");
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(),17042);
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(),this.id);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			quitFullscreen();
			//恢复竖屏
			mVideoViewRelayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pxHeight));
			isFullScreen = false;
			changeView(true);
		} else {
			//切换为横屏
			Logger.LOG(TAG, "切换为横屏");
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(),17043);
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(),this.id);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setFullscreen();
			//设置横屏
			ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) mVideoViewRelayout
					.getLayoutParams();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			mVideoViewRelayout.setLayoutParams(params);
			isFullScreen = true;
			changeView(false);
		}
	}

	/**
	 * Only acts when currently landscape. Unlike screenOrientationChanged, it leaves the window
	 * flags and screenshot preferences unchanged.
	 */
	private void portrait() {
		int currentOrientation = getRequestedOrientation();
		if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			//切换为竖屏
			Logger.LOG(TAG, "切换为竖屏");
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			//恢复竖屏
			mVideoViewRelayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pxHeight));
			isFullScreen = false;
			changeView(true);
			if(!txVideo){
				surfaceView.setMinimumHeight(ViewGroup.LayoutParams.MATCH_PARENT);
				surfaceView.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			}
		}
	}

	private void setFullscreen() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Clears FULLSCREEN through the attributes and also removes LAYOUT_NO_LIMITS.
	 */
	private void quitFullscreen() {
		final WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	/**
	 * Hands the work to the pool, which posts it back to the UI thread, because outgiftdanmu
	 * changes views.
	 */
	private void giftDanmuOutTask(final int time){
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						outgiftdanmu(time);
					}
				});
			}
		});
	}

	/**
	 * Every gift whose time, truncated to int, equals the given time is shown. Several gifts at
	 * the same time all fire.
	 */
	private void outgiftdanmu(int time){
		//添加礼物弹幕
		if (giftDanmuArr != null && giftDanmuArr.size() > 0){
			for (int i=0;i<giftDanmuArr.size();i++){
				if(time == (int)giftDanmuArr.get(i).getTime()){
					//开启礼物消息动画
					GiftDanmu giftDanmu = giftDanmuArr.get(i);
					IdolLiveNewData idolLiveNewData = PublicMethod.creatGiftShowViewItem(context,giftDanmu.getGift(),giftDanmu.getUserinfo());
					fragmentDanmu.addGiftMessage(giftDanmu.getGift(),giftDanmu.getUserinfo(),idolLiveNewData);
					giftReceive(giftDanmu.getGift(),giftDanmu.getUserinfo().getNickname(),idolLiveNewData);
				}
			}
		}
	}

	/**
	 * The scan and fragmentDanmu.addDanmuMessage run on a pool thread, not the UI thread.
	 */
	private void danmuOutTask(final int time){
		//开启线程
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				if (danmuArr != null && danmuArr.size() > 0){
					for (int i=0;i<danmuArr.size();i++){
							if(time == (int)danmuArr.get(i).getTime()){
								//开启弹幕消息动画
								fragmentDanmu.addDanmuMessage(danmuArr.get(i).getMessage(),danmuArr.get(i).getUserinfo(),false);
							}
					}
				}
			}
		});
	}

	/**
	 * Returns 0 without touching the bars while the user drags, so a refresh does not move the
	 * thumb away from their finger. Otherwise it returns the player position.
	 */
	private long setProgress() {
		if (mDragging) {
			return 0;
		}
		//更新播放按钮
		updatePausePlay();
		long position = 0, duration = 0;
		// For tx video, position and duration stay 0, so the bars are not moved and both time
		// labels show zero.
		if(!txVideo){
			position = mIjkPlayer.getCurrentPosition();
			duration = mIjkPlayer.getDuration();
		}

		if (mVideoProgressBar != null) {
			if (duration > 0) {
				// The bars use a 0..1000 scale. For example, position 30000 with duration 120000
				// gives 250. The duration > 0 check prevents division by zero before the player
				// knows the length.
				long pos = 1000L * position / duration;
				mVideoProgressBar.setProgress((int) pos);
				mVideoProgressBarFull.setProgress((int) pos);
			}
		}
		// The flag is set before building the report, so the statistics are sent at most once per
		// activity, even if building them throws.
		if(!hasInitstatistical){
			hasInitstatistical = true;
 			if(response != null){
				Logger.LOG(TAG,  ">>>>>>++++++response != null>>>>>>");
				try {
					Map<String, String> paramsMap = new HashMap<String, String>();
					// Missing values, empty strings and the literal text "null" are all reported
					// as "" (or "0" for counts), so every key is always present.
					if(response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")){
						paramsMap.put("video_id",response.get_id());
			    	}else{
			    		paramsMap.put("video_id","");
			    	}
					if(response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null")){
						paramsMap.put("video_title",response.getText());
			    	}else{
			    		paramsMap.put("video_title","");
			    	}
					paramsMap.put("video_time",stringForTime((int) duration));
					if(response != null && response.getPublic_time() != null && !response.getPublic_time().equalsIgnoreCase("") && !response.getPublic_time().equalsIgnoreCase("null")){
						// Long.parseLong throws on a non-numeric public time. The catch below then
						// drops the whole report, not just this field.
						paramsMap.put("public_time_str",StringUtil.longToDateFormater24(Long.parseLong(response.getPublic_time())));
			    	}else{
			    		paramsMap.put("public_time_str","");
			    	}
					//用户昵称<collector>
					if(response != null && response.getCollector() != null && response.getCollector().getNickname() != null && !response.getCollector().getNickname().equalsIgnoreCase("") && !response.getCollector().getNickname().equalsIgnoreCase("null")){
						paramsMap.put("collector_nick",response.getCollector().getNickname());
			    	}else{
			    		paramsMap.put("collector_nick","");
			    	}
					//用户id<collector>
					if(response != null && response.getCollector() != null && response.getCollector().get_id() != null && !response.getCollector().get_id().equalsIgnoreCase("") && !response.getCollector().get_id().equalsIgnoreCase("null")){
						paramsMap.put("collector_id",response.getCollector().get_id());
			    	}else{
			    		paramsMap.put("collector_id","");
			    	}
					//用户昵称
					paramsMap.put("user_nick",response.getOrigin_author());
					//偶像名字
					if(response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null")){
						paramsMap.put("star_name",response.getStarinfo().getName());
			    	}else{
			    		paramsMap.put("star_name","");
			    	}
					//偶像id
					if(response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0){
						paramsMap.put("star_id",""+response.getStarinfo().getSid());
			    	}else{
			    		paramsMap.put("star_id","0");
			    	}
					//观看数
					if(response.getViews() > 0){
						paramsMap.put("views_allcount",""+response.getViews());
			    	}else{
			    		paramsMap.put("views_allcount","0");
			    	}
					//点赞数
					if(response.getAttitude() > 0){
						paramsMap.put("like_allcount",""+response.getAttitude());
			    	}else{
			    		paramsMap.put("like_allcount","0");
			    	}
					//评论数
					if(response.getComment_num() > 0){
						paramsMap.put("comment_allcount",""+response.getComment_num());
			    	}else{
			    		paramsMap.put("comment_allcount","0");
			    	}
					//弹幕数
					if(response.getDanmu_num() > 0){
						paramsMap.put("barrage_allcount",""+response.getDanmu_num());
			    	}else{
			    		paramsMap.put("barrage_allcount","0");
			    	}
					//分享数
					if(response.getShare_num() > 0){
						paramsMap.put("share_allcount",""+response.getShare_num());
			    	}else{
			    		paramsMap.put("share_allcount","0");
			    	}
					ReportApi.mtaRequst(paramsMap,"VideoDetailActivity");
				}catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				Logger.LOG(TAG,  ">>>>>>++++++response == null>>>>>>");
			}
		}
		if (mTimeEndTv != null)
			mTimeEndTv.setText(stringForTime((int) duration));
		if (mTimeEndFullTv != null){
			// The full-screen end time is prefixed with "/" so the two labels read as
			// current/total.
			mTimeEndFullTv.setText("/"+stringForTime((int) duration));
		}
		if (mTimeCurrentTv != null)
			mTimeCurrentTv.setText(stringForTime((int) position));
		if (mTimeCurrentFullTv != null)
			mTimeCurrentFullTv.setText(stringForTime((int) position));

		return position;
	}
}
