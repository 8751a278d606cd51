package com.ixrivex.android.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.GiftDanmu;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GiftPanelView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video detail screen: handles playback, danmu, gifts, collection and paid-access state through
 * the messages below.
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener,InsertTwoListener {

	private static final String TAG = VideoDetailActivity.class.getSimpleName();

	private Context context;
	private boolean mShowing;
	private TextView mTitleTv;
	private TextView mLoadingTv;
	
	//视频下架
	private TextView mTvVideoxiajia;
	private RelativeLayout mRlVdieoxiajia;
	
	private ImageView mIvDefault;

	private int timeDanmu;
	
	private RelativeLayout mNotWifiRelayout;
	private RelativeLayout mReplayRelayout;
	// 付费观看视频
	private RelativeLayout mPayLayerRelayout;
	private TextView mVideoPriceTv;
	
	private GiftPanelView mGiftPanelView;
    private LinearLayout collectDoneLinearLayout;
	private LinearLayout uncollectDoneLinearLayout;
	private boolean isCombination; // 是否合集（子集）
	private LinearLayout mShareLayout;
	private LinearLayout moreLinearLayout;
	/**
	 * Counts video-detail requests; INIT_INTO_WHAT stops re-requesting once it passes 3.
	 */
	private int retry = 1;

	boolean onPause = false;

	private int from;
	private int starid;
	private String id;
	private String cid;
	private StarPlanVideoDetailResponse response;

	private IjkMediaPlayer mIjkPlayer;
	private boolean mDragging;
	private boolean hasEnshrine;

	private boolean webvideo;
	// 视频播放网络监听
	private boolean nonWifiVisible;

	/**
	 * Set once the first SHOW_PROGRESS_TIME_MESSAGE_WHAT has set up danmu and playback; later
	 * messages of that kind skip the setup.
	 */
	private boolean danmuXmlOn;
	private InputStream inputStream;

	private boolean videoInfoDone;
	
	private boolean txVideo = false;
	private boolean needRefreshUrl = true;//是否需要重新请求获取url

	private ArrayList<GiftDanmu> giftDanmuArr;
	private ArrayList<GiftDanmu> danmuArr;

	/*************Fragment变量***************/
	private VideoDetailIntroFragment fragmentOne;
	private VideoDetailCommentFragment fragmentTwo; 
	private VideoDetailDanmuFragment fragmentDanmu;
	
	private String vodurl;
	
	
	/**************相关视频*******************/
	private List<StarPlanVideoDetailResponse> mDatasRelation=new ArrayList<StarPlanVideoDetailResponse>();

	private static final int SHOW_PROGRESS = 1;
	private static final int FADE_OUT = 2;
	private static final int SHOW_PROGRESS_TIME_MESSAGE_WHAT = 4;
	private static final int SHOW_DEFAULT_IMAGE_WHAT = 17;
	private static final int INIT_INTO_WHAT = 18;
	private static final int COLLECTION_ACTIVISTS_VIDEO_RELATION_SUCCESS_WHAT = 19;
	private static final int COLLECTION_ACTIVISTS_VIDEO_RELATION_ERROR_WHAT = 20;
	/** 退出即开即看程序 */
	public static final int EXIT_PROGRAMME_EXIT_LIVE_WHAT = 21;
	private static final int IDOL_ADD_FOLLOW_SUCCESS_WHAT = 30;
	private static final int GIFT_DANMU_STATIC_WHAT = 34;
	private static final int GIFT_DANMU_DYNAMIC_WHAT = 35;
	private static final int DANMU_STATIC_WHAT = 36;
	private static final int DANMU_DYNAMIC_WHAT = 37;
	public static final int ADD_GIFT_WHAT = 32;
	public static final int ADD_ENSHRINE_FIRST_WHAE = 11;
	public static final int ADD_ENSHRINE_SECOND_WHAE = 12;
	public static final int ADD_ENSHRINE_THIRD_WHAE = 13;
	public static final int ADD_ENSHRINE_FAILURE_WHAE = 14;
	public static final int UN_ENSHRINE_FIRST_WHAE = 15;
	public static final int UN_ENSHRINE_SECOND_WHAE = 16;
	public static final int HIDE_ENSHRINE_DONE_STATUS_WHAT =174741;
	public static final int HIDE_UNENSHRINE_DONE_STATUS_WHAT =174747;
	
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			  case ADD_ENSHRINE_FIRST_WHAE:
				  Logger.LOG(TAG, ">>>>>>++++++当前视频已收藏>>>>>>");
				  fragmentOne.updateCollectState(true);
				  hasEnshrine = true;
				break;
			  case ADD_ENSHRINE_SECOND_WHAE:
				  Logger.LOG(TAG, ">>>>>>++++++当前视频未收藏>>>>>>");
				  fragmentOne.updateCollectState(false);
				  hasEnshrine = false;
				break;
			  case ADD_ENSHRINE_THIRD_WHAE:
				  Logger.LOG(TAG, ">>>>>>++++++添加到收藏完成>>>>>>");
				  hasEnshrine = true;
				  fragmentOne.updateCollectState(true);
				  collectDoneLinearLayout.setVisibility(View.VISIBLE);
				  // The "collected" banner hides itself 1000 ms later via
				  // HIDE_ENSHRINE_DONE_STATUS_WHAT.
				  handler.sendEmptyMessageDelayed(HIDE_ENSHRINE_DONE_STATUS_WHAT, 1000L);
				break;
			  case ADD_ENSHRINE_FAILURE_WHAE:
				  Logger.LOG(TAG, ">>>>>>++++++添加到收藏失败>>>>>>");
				break;
			  case UN_ENSHRINE_FIRST_WHAE:
				  Logger.LOG(TAG, ">>>>>>++++++从收藏移除完成>>>>>>");
				  Bundle bundleExtra = msg.getData();
				  if(bundleExtra != null){
					  Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
					  String _id = bundleExtra.getString("_id");
					  Logger.LOG(TAG, ">>>>++++++_id =="+_id);
					  // The unenshrine broadcast is sent only for an _id that is non-empty and not
					  // the text "null" in any case; the local collect state is cleared either
					  // way.
					  if(_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")){
						  Logger.LOG(TAG, ">>>>++++++_id !=null>>>>>>");
					      Intent intent = new Intent();
					      intent.setAction("idol_user_main_unenshrine_confirm");
					      Bundle data = new Bundle();
					      data.putInt("type", 1);
					      data.putString("_id", _id);
					      intent.putExtras(data);
				          context.sendBroadcast(intent);
					  }else{
						  Logger.LOG(TAG, ">>>>++++++_id ==null>>>>>>");
					  }
				  }else{
					  Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
				  }
				  hasEnshrine = false;
				  fragmentOne.updateCollectState(false);
				  uncollectDoneLinearLayout.setVisibility(View.VISIBLE);
				  handler.sendEmptyMessageDelayed(HIDE_UNENSHRINE_DONE_STATUS_WHAT, 1000L);
				break;
			  case UN_ENSHRINE_SECOND_WHAE:
				  Logger.LOG(TAG, ">>>>>>++++++从收藏移除失败>>>>>>");
				break;
			  case 3:
				  fragmentOne.lizhiHideCotent(from == 1);
				  openFollowAnimation(false);
				  response = (StarPlanVideoDetailResponse) msg.obj;
				  // A non-zero status means the video is taken down: only the takedown views are
				  // shown, and the related, collection and gift requests are not started.
				  if (response.getStatus() != 0) {
					  // 视频已下架
					  mRlVdieoxiajia.setVisibility(View.VISIBLE);
					  mTvVideoxiajia.setVisibility(View.VISIBLE);
					  mIvDefault.setVisibility(View.GONE);
					  mShareLayout.setVisibility(View.GONE);
					  moreLinearLayout.setVisibility(View.GONE);
				  } else {
					  startGetRelatedVideoTask(id);
					  accessCollectionStatus(id);
					  startGetGiftListTask(id);
					  // Only the first entry of a combination list supplies the sub-item cid and
					  // its source URL.
					  if (response.getCombination_list() != null && response.getCombination_list().length >= 1) {
						  cid = response.getCombination_list()[0].getCid();
						  setCidUrl(response.getCombination_list()[0].getUrl_source());
						  isCombination = true;
						  Logger.LOG(TAG, ">>>>>>++++++子集id："+cid);
						  fragmentDanmu.setCid(cid);
					  }
					  if (!TextUtils.isEmpty(response.getQqvid()) && !response.getQqvid().equalsIgnoreCase("null")) {
						  mLoadingTv.setText(getResources().getString(R.string.video_loading));
					  } else {
						  txVideo = false;
						  mLoadingTv.setText(getResources().getString(R.string.video_loading));
					  }
					  mTitleTv.setText(response.getText());
					  fragmentOne.setVideoData(response);
					  if (response.getStarinfo() != null) {
						  starid = response.getStarinfo().getSid();
						  fragmentTwo.setStarid(starid);
					  } else {
						  // 0 stands for no star when the response carries no star info.
						  starid = 0;
					  }
					  if (response.getCopyright() == 1 && !txVideo) {
						  webvideo = true;
					  } else if (!TextUtils.isEmpty(response.getUrl_source()) && !response.getUrl_source().equalsIgnoreCase("null")) {
						  webvideo = false;
					  } else {
						  webvideo = true;
					  }
					  updateDanmuGiftJson();
				  }
				break;
			  case SHOW_PROGRESS_TIME_MESSAGE_WHAT:
	  			  String uri = (String) msg.obj;
	  			  // An empty payload leaves inputStream unchanged, so initDanmu gets the earlier
	  			  // stream or null.
	  			  if(!TextUtils.isEmpty(uri)){
	  				  try {
	  					inputStream = new ByteArrayInputStream(uri.getBytes("UTF-8")); 
	  				  } catch (Exception e) {
	  					  Logger.LOG(TAG, ">>>>>>++++++弹幕xml解析异常："+e.toString());
	  				  }
	  			  }
	  			if(danmuXmlOn){
					Logger.LOG(TAG, ">>>>>>++++++弹幕xml和播放器已初始化>>>>>>");
				}else{
					// This branch runs only once per activity: danmuXmlOn is set at the end, and
					// later messages only replace inputStream without re-initialising danmu or the
					// player.
					initDanmu(inputStream);
					startPlayCountTask(starid, response.get_id());
	  				if(webvideo){
	  					playWebVideo();
	  				}else{
	  					mReplayRelayout.setVisibility(View.GONE);
	  					videoViewVisible(View.VISIBLE);
	  					// 开始网络监听是否为wifi网络，如果是加载视频，不是则给用户提醒
	  					if (!NetworkUtil.isWifiActive(context)) {
	  						loadingViewInvisible();
	  						nonWifiVisible = true;
	  						mNotWifiRelayout.setVisibility(View.VISIBLE);
	  					} else {
	  						nonWifiVisible = false;
	  						mNotWifiRelayout.setVisibility(View.GONE);
	  						// needRefreshUrl is set before initPlayer so the play URL is requested
	  						// again rather than reused.
	  						needRefreshUrl = true;
	  						initPlayer();
	  					}
	  				}
	  				videoInfoDone = true;
					danmuXmlOn = true;
				}
			  break;
			  case SHOW_DEFAULT_IMAGE_WHAT:
				  	String dataString = (String) msg.obj;
				  	ByteArrayInputStream stream = null;
					if(!TextUtils.isEmpty(dataString)){
						try {
							stream = new ByteArrayInputStream(dataString.getBytes("UTF-8")); 
						} catch (Exception e) {
							Logger.LOG(TAG, ">>>>>>++++++弹幕xml解析异常："+e.toString());
						}
					}
					videoInfoDone = true;
					// Unlike SHOW_PROGRESS_TIME_MESSAGE_WHAT, this case has no run-once guard and
					// re-initialises danmu and the player on each message.
					initDanmu(stream);
					// 开始网络监听是否为wifi网络，如果是加载视频，不是则给用户提醒
					if (!NetworkUtil.isWifiActive(context)) {
						loadingViewInvisible();
						// A native player already playing is paused when the network is not Wi-Fi,
						// so playback stops until the user confirms.
						if (!txVideo && mIjkPlayer != null && mIjkPlayer.isPlaying()) {
							mIjkPlayer.pause();
						}
						nonWifiVisible = true;
						mNotWifiRelayout.setVisibility(View.VISIBLE);
						mReplayRelayout.setVisibility(View.GONE);
						videoViewVisible(View.VISIBLE);
					} else {
						nonWifiVisible = false;
						mNotWifiRelayout.setVisibility(View.GONE);
						mReplayRelayout.setVisibility(View.GONE);
						videoViewVisible(View.VISIBLE);
						needRefreshUrl = true;
						initPlayer();
					}
			  break;
			  case IDOL_ADD_FOLLOW_SUCCESS_WHAT:
				  ArrayList<Gift> giftArr = msg.getData().getParcelableArrayList("giftArr");
				  // The adapter is set up even when the list is empty, so the panel exists with no
				  // gifts.
				  mGiftPanelView.initAdapter(getSupportFragmentManager());
		  		  if(giftArr != null && giftArr.size() > 0){
		  			  mGiftPanelView.fillData(giftArr);
		  			  fragmentDanmu.setGiftPanelData(giftArr);
		  		  }else{
		  			  Logger.LOG(TAG, "没有礼物数据");
		  		  }
				break;
			  case GIFT_DANMU_DYNAMIC_WHAT:
				  if (giftDanmuArr != null) {
					  giftDanmuArr.clear();
				  }
				  break;
			  case GIFT_DANMU_STATIC_WHAT:
				  // The received list replaces any earlier one rather than adding to it.
				  giftDanmuArr = msg.getData().getParcelableArrayList("giftDanmuArr");
				  Logger.LOG(TAG, "获取礼物弹幕大小："+giftDanmuArr.size());
				  giftDanmuOutTask(timeDanmu);
				  for (int i = 0; i < giftDanmuArr.size(); i++) {
					  Logger.LOG(TAG, "礼物弹幕时间点（秒）："+giftDanmuArr.get(i).getTime());
				  }
				  break;
			  case DANMU_DYNAMIC_WHAT:
				  if (danmuArr != null) {
					  danmuArr.clear();
				  }
				  // Clearing the danmu list also resets the shown count to 0; DANMU_STATIC_WHAT
				  // carries the new count in arg1.
				  updateDanmuNum(0);
				  break;
			  case DANMU_STATIC_WHAT:
				  danmuArr = msg.getData().getParcelableArrayList("danmuArr");
				  Logger.LOG(TAG, "获取普通弹幕大小："+danmuArr.size());
				  updateDanmuNum(msg.arg1);
				  danmuOutTask(timeDanmu);
				  for (int i = 0; i < danmuArr.size(); i++) {
					  Logger.LOG(TAG, "普通弹幕时间点（秒）："+(int)(danmuArr.get(i).getTime()));
				  }
				  break;
			  case SHOW_PROGRESS:
				  long pos = setProgress();
				  // The tick repeats only while the native player is playing, the controls are
				  // showing and the user is not dragging; otherwise the loop stops until something
				  // posts SHOW_PROGRESS again.
				  if (!txVideo && !mDragging && mShowing && mIjkPlayer.isPlaying()) {
					  msg = obtainMessage(SHOW_PROGRESS);
					  // The delay lines the next tick up with the next whole second, e.g. pos 2350
					  // ms gives 650 ms and the next update lands at 3000 ms.
					  sendMessageDelayed(msg, 1000 - (pos % 1000));
				  }
				  break;
			  case FADE_OUT:
				  hide();
				  break;
			  case INIT_INTO_WHAT:
				  // retry starts at 1 and is raised before the check, so this re-requests the
				  // video at most twice (retry 2 and 3).
				  retry++;
				  if (retry <= 3) {
					  startGetVideoSingleTask();
				  }
	  			  break;
			  case COLLECTION_ACTIVISTS_VIDEO_RELATION_SUCCESS_WHAT:
				  	fragmentOne.setRelationVideoData(mDatasRelation);
				  break;
			  case COLLECTION_ACTIVISTS_VIDEO_RELATION_ERROR_WHAT:
	  			// The list is emptied and still passed on, so the fragment shows no related videos
	  			// instead of stale ones.
	  			if(mDatasRelation != null && mDatasRelation.size() > 0){
	  				mDatasRelation.clear();
	  			}
	  			fragmentOne.setRelationVideoData(mDatasRelation);
				break;
			  case ADD_GIFT_WHAT:
				  Gift gift = (Gift) msg.obj;
				  String nickname = UserParamSharedPreference.getInstance().getNickName(context);
				  UserInfo superStar = new UserInfo();
				  superStar.set_id(UserParamSharedPreference.getInstance().getUserId(context));
				  superStar.setNickname(nickname);
				  superStar.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
				  String head_thumbnail = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
				  // The same thumbnail URL fills all three image sizes of the sender built from
				  // the local user's preferences.
				  superStar.setImage(new ImgItem(head_thumbnail, head_thumbnail, head_thumbnail));
				  IdolLiveNewData idolLiveNewData = PublicMethod.creatGiftShowViewItem(context, gift, superStar);
				  giftReceive(gift, nickname, idolLiveNewData);
				  // The diamond total is updated both here and in the danmu fragment so the two
				  // stay in step.
				  updateZuan(gift.getValue());
				  fragmentDanmu.addGiftMessage(gift, superStar, idolLiveNewData);
				  fragmentDanmu.updateZuan(gift.getValue());
				break;
	  			case 21:
	  				Logger.LOG(TAG, ">>>>>>++++++destory_main_fragment_main_homepage"+">>>>>>");
	  				Logger.LOG(TAG, ">>>>>>++++++onPause =="+onPause);
	  				// Exit happens only when this activity was paused, the app is in the
	  				// background and this activity is on top.
	  				if(onPause){
	  					boolean appIsOnForeground = IdolAppUtil.isAppOnForeground(false, IdolUtil.getPackageName(IdolApplication.getContext()));
	  					Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground =="+appIsOnForeground);
	  					if(!appIsOnForeground){
	  						Logger.LOG(TAG, ">>>>>>++++++!appIsOnForeground"+">>>>>>");
	  						boolean isCurrentActivity = IdolApplicationManager.getInstance().topActivity(VideoDetailActivity.class.getName());
	  						if(isCurrentActivity){
	  							Logger.LOG(TAG, ">>>>>>++++++topActivity"+">>>>>>");
	  							IdolUtil.getInstance(IdolApplication.getContext());
	  	    			    	IdolUtil.onPauseExit(context);
	  						}else{
	  							Logger.LOG(TAG, ">>>>>>++++++!topActivity"+">>>>>>");
	  						}
	  					}
	  				}
	  			 break;
	  			case 1072: {
	  				Logger.LOG(TAG, ">>>>>++++++publish_error_tip"+">>>>>");
	  				String exceptionDescription = null;
	      			Bundle bundleExtra = msg.getData();
	      			if(bundleExtra != null){
	      				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null"+">>>>>>");
	      				exceptionDescription = bundleExtra.getString("exceptionDescription");
	      				// Toasts only a description that is non-empty and not the text "null".
	      				if(exceptionDescription != null && !exceptionDescription.equalsIgnoreCase("") && !exceptionDescription.equalsIgnoreCase("null")){
	      					UIHelper.ToastMessage(context, exceptionDescription);
	      				}
	      			}else{
	      				Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null"+">>>>>>");
	      			}
	       			break;
	  			}
	  		  case HIDE_ENSHRINE_DONE_STATUS_WHAT:
	  				Logger.LOG(TAG, ">>>>>++++++hide_enshrine_done_status"+">>>>>");
	  				collectDoneLinearLayout.setVisibility(View.INVISIBLE);
	  		   break;
	  		  case HIDE_UNENSHRINE_DONE_STATUS_WHAT:
	  			    Logger.LOG(TAG, ">>>>>++++++hide_unenshrine_done_status"+">>>>>");
	  			    uncollectDoneLinearLayout.setVisibility(View.INVISIBLE);
	  			 break;
	  		// 判断用户是否有权限观看，付费视频
	  		case 1020:
				Logger.LOG(TAG, "用户有权限观看");
				mPayLayerRelayout.setVisibility(View.GONE);
				// Once access is granted, vodurl becomes the play source before the danmu XML is
				// fetched, which leads on to playback.
				response.setUrl_source(vodurl);
				startGetDanmuXmlTask();
	  			break;
	  		case 1030:
				Logger.LOG(TAG, "用户没有权限观看");
				loadingViewInvisible();
				mVideoPriceTv.setText("购买此视频:"+response.getPrice()+"元");
				mPayLayerRelayout.setVisibility(View.VISIBLE);
	  			break;

	  		default:
				break;
			}
		}
	};
	
}
