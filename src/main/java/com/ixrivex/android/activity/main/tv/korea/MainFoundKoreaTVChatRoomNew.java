/*
 * Runs a live TV page that plays a station stream on a SurfaceView through an IjkMediaPlayer, can
 * mix in a translated audio stream from a second player, and shows a chat room list fed by
 * package-local broadcasts. onCreate reads the intent extras and picks a chat room id. It then
 * either requests a pre-roll ad or fetches the server time straight away; both paths reach
 * startGetSystime, which sets the live edge and requests the station detail whose reply starts
 * playback in doHandlerStuff. The seek bar maps progress 0–1000 onto the wall-clock window
 * beginTime..endTime, and seeking leaves live mode and asks the server for a review URL at the
 * chosen time. Network callbacks and timers hand their results to the weak-reference handler,
 * while Rx intervals and self-reposting Runnables advance the clocks, progress bar, subtitles and
 * programme tips each second; onDestroy cancels them and releases both players.
 */
package com.ixrivex.android.activity.main.tv.korea;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADVideoView;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADView;
import com.ixrivex.android.ads.api.patch.PatchLocalType;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.AdVideoEntity;
import com.ixrivex.android.ads.gdt.patch.GdtPrePatchADView;
import com.ixrivex.android.ads.presenter.Listener.PrePatchTwoListener;
import com.ixrivex.android.ads.presenter.PrePatchTwoPresenter;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.ChatRoomNotifyRequest;
import com.ixrivex.android.apis.ChatRoomNotifyResponse;
import com.ixrivex.android.apis.GetHdUrlRequest;
import com.ixrivex.android.apis.GetHdUrlResponse;
import com.ixrivex.android.apis.GetTvStationUrlRequest;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.UserPlayRecordViewRequest;
import com.ixrivex.android.apis.UserPlayRecordViewResponse;
import com.ixrivex.android.apis.bean.ChatRoomMessage;
import com.ixrivex.android.apis.bean.HasSubtitle;
import com.ixrivex.android.apis.bean.HotMoviesubtitle;
import com.ixrivex.android.apis.bean.KoreaPlayingTip;
import com.ixrivex.android.apis.bean.KoreaTvSubtitleResponse;
import com.ixrivex.android.apis.bean.KoreaTvlive;
import com.ixrivex.android.apis.bean.ServerTime;
import com.ixrivex.android.apis.bean.UserPlayRecord;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.config.sharedpreference.api.UserPlayRecordListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.live.ChatNoheadAdapter;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.MD5Utils;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.MarqueeTextView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.apache.http.client.HttpClient;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 韩国直播聊天室页面-new--用Ijkplayer
 */
public class MainFoundKoreaTVChatRoomNew extends BaseActivity implements
		View.OnClickListener,PrePatchTwoListener,IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener{
	private static final String TAG = "MainFoundKoreaTVChatRoomNew";
	private Context context = null;
	private ImageManager imageManager;

	private PullToRefreshListView pullToRefreshListView;
	/**
	 * Station id from the intent. Every Retrofit call passes it through Integer.parseInt, station
	 * requests send it as "tv_"+tvid, the notice request as "tv_station_"+tvid, and it ends
	 * roomId.
	 */
	private String tvid;// 直播id
	private String programName;// 节目名
	/**
	 * Standard-definition stream URL. It starts as the intent extra and is then overwritten by
	 * url_source from each station-detail or refresh reply and by SD review replies; it is played
	 * whenever isHd is false.
	 */
	private String programUrl;
	/**
	 * HD stream URL, set only when a GET_HD_URL_DONE message is handled; onRestart replays it
	 * while isHd is true.
	 */
	private String programUrl720p;
	private String tvLogoUrl;
	/**
	 * Number of rooms to draw from when roomId is built; a missing extra gives 0, which falls back
	 * to drawing over 2.
	 */
	private int room_allcount;
	/**
	 * The "from" extra, sent to analytics as live_pre_page so the report shows which page opened
	 * this one.
	 */
	private int live_pre_page;
	private LinearLayout shareLinearLayout;// 分享LinearLayout
	private LinearLayout actionbarReturnLinearLayout;// 标题栏返回LinearLayout
	
	private LinearLayout errorLinearLayout;// 错误LinearLayout
	private ImageView errorTipImageView;// 错误ImageView
	private TextView errorTipTextView;// 错误TextView

	private RelativeLayout vitamioPlayerFrameLayout;

	private RestHttpUtil restHttpUtil;
	public static final int RESULT_FAILED = -7;
	/**
	 * Message id posted every second by setProgressTask so that updateProgress runs on the main
	 * thread.
	 */
	private static final int SET_PROGRESS = 10007;
	private String webViewuserAgent;

	private ChatNoheadAdapter mainFoundKoreaTVChatRoomAdapter;
	private MainFoundKoreaTVChatRoomNewReportDialog mainFoundKoreaTVChatRoomReportDialog;
	/**
	 * Rows the chat adapter shows. Broadcast history and single messages are appended to it, and
	 * INIT_CHATROOM_LIST_DATA_DONE clears it and refills it from the temp list plus one empty item
	 * of type 1.
	 */
	private ArrayList<ChatRoomMessage> chatRoomMessageArrayList = new ArrayList<ChatRoomMessage>();
	/**
	 * Source copied into chatRoomMessageArrayList whenever the list is rebuilt; this class only
	 * reads it.
	 */
	private ArrayList<ChatRoomMessage> chatRoomMessageTempArrayList = new ArrayList<ChatRoomMessage>();
	private LinearLayout chatroomRefreshLinearLayout;// 聊天室刷新进度
	private RelativeLayout chatroomListViewRelativeLayout;// 聊天室ListViewRelativeLayout
	private LinearLayout sendMessageLinearLayout;// 发送信息LinearLayout
	private ImageView sendMessageImageView;// 发送信息ImageView
	private EditText messageEdittext;// 输入框
	/**
	 * Set by the text watcher when StringUtil.checkLen of the input exceeds CONTENT_NUM_LIMITED;
	 * the send button refuses to send and shows a toast while it is true.
	 */
	private boolean contentLenExceed = false;// 发送的文本框是否超过50中文字长度
	private String roomId;// 房间号
	/**
	 * Kept up to date by onGlobalLayoutListener. Focus on the input opens the keyboard only while
	 * this is true, because toggleSoftInput would close a keyboard that is already open.
	 */
	private boolean keyboardHide = true;// 是否收起键盘
	/**
	 * onResume sends CONNECT_CHATROOM_SELECT_ROOM on every resume; this flag, set when the list is
	 * first built, makes later messages return before fetching the notice or rebuilding again.
	 */
	private boolean inChatRoom = false;// 是否已进入聊天室

	private View view;
	/**
	 * Delayed message that hides the player controls. show() removes any pending copy and posts a
	 * new one HIDE_TV_TITLE_BAR_DELAY ms later, so the controls stay up for 5 s after the last
	 * show.
	 */
	private static final int HIDE_TV_TITLE_BAR = 1094;
	private static final int HIDE_TV_TITLE_BAR_DELAY = 5000;
	/**
	 * Pixel gap between the root view's height and the content view's height above which the soft
	 * keyboard is treated as open.
	 */
	private static final int KEYBOARD_HEIGHT = 100;// 弹出键盘的高度基线
	private static final long AD_SHOW_INTERVAL = 180000L;
	// 界面handler消息常量-begin
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_CHATROOM_LIST_DATA_DONE = 1078;

	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;// 加载更多,访问超时的error
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;// 加载更多,网络异常的error
	private static final int LOAD_MORE_NO_RESULT = 1008;// 加载更多，的无数据

	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;// 下拉刷新时,访问超时的error
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;// 下拉刷新时,网络异常的error
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;

	/**
	 * Delay for the station-detail result messages; at 0 the message is queued at once.
	 */
	private static final int INIT_ENTER_DELAY = 0;// 进入页面数据加载延迟
	private static final int CONNECT_CHATROOM_SELECT_ROOM = 1778;// 连接聊天室
	private static final int GET_CHATROOM_NOTIFY_DONE = 10002;
	private static final int INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE = 170847;// 获取节目详情和直播地址
	private static final int INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL = 170848;
	private static final int GET_HD_URL_DONE = 10003;
	private static final int GET_HD_URL_FAIL =10004;
	private static final int REFRESH_URL_DONE =10005;
	private static final int REFRESH_URL_FAIL =10006;
	private static final int REFRESH_URL_BACK_TO_LIVING_DONE =10008;
	private static final int REFRESH_URL_BACK_TO_LIVING__FAIL =10009;
	private static final int USER_UN_LOGIN = 14;// 用户未登录
	/**
	 * Resends CONNECT_CHATROOM_SELECT_ROOM after 300 ms when handled.
	 */
	public static final int RETRY_INIT_RONG_CLOUD = 1099;// 重试连接聊天室

	/**
	 * Upper bound on StringUtil.checkLen of the chat text; the watcher deletes characters before
	 * the cursor until the text fits.
	 */
	private static final int CONTENT_NUM_LIMITED = 50;// 聊天内容文本框限定的长度

	// chatroom-------------
	private LinearLayout transparentLinearLayout;// 背景半透明LinearLayout
	/**
	 * Notice bar filled from the chat room notice reply; tapping it opens mNotifyUrl through
	 * adJump and the delete icon hides it for good.
	 */
	private RelativeLayout mNotifyRelativeLayout;// 通知RelativeLayout
	private MarqueeTextView mNotifyTypeTextView;// 通知类型
	private MarqueeTextView mNotiContentTextView;// 通知内容
	private ImageView mDeleteImg;// 不再提示删除图标
	private String mNotifyType;// 通知类型
	private String mNotifyContent;// 通知内容
	private String mNotifyUrl;// 通知链接

	
	private AudioManager audiomanage;

	private FrameLayout adContainer;

	private int currentVolume;
	/**
	 * Portrait height of the player frame from R.dimen.dp_video_view, applied in onCreate and
	 * again when full screen ends.
	 */
	private int pxHeight;
	
	// ----------------
	private HttpClient idolNewHttpsClient;

	// 用户是否充值
	public interface ChargeUserKoreaTvListener {
		/**
		 * Called with whether the user has paid; the implementation below maps true to a visible
		 * half-transparent layer.
		 */
		void onCharge(boolean isChargeUser);
	}

	/**
	 * Shows the half-transparent background for paying users and removes it from layout (GONE)
	 * otherwise.
	 */
	private ChargeUserKoreaTvListener listener = new ChargeUserKoreaTvListener() {
		@Override
		public void onCharge(boolean isChargeUser) {
			if (isChargeUser) {
				setTransparentBgVisibility(View.VISIBLE);
			} else {
				setTransparentBgVisibility(View.GONE);
			}
		}
	};

	/**
	 * 设置半透明背景的可见性
	 */
	public void setTransparentBgVisibility(int visibility) {
		// Needs initView to have run, since transparentLinearLayout is only found there.
		transparentLinearLayout.setVisibility(visibility);
	}

	// 播放器控件
	private RelativeLayout mRlBottomMenu;
	private RelativeLayout mRlBottomMenuFull;
	private ImageButton mIbtnFullScreen;
	private TextView mTvDefinition;
	private TextView mTvTranslate;
	private RelativeLayout mRlDefinitionSelect;
	private TextView mTv320pOn;
	private TextView mTv320pOff;
	private TextView mTv720pOn;
	private TextView mTv720pOff;
	private RelativeLayout mRlDefinitionTip;
	private ImageView mIvDefinitionTipClose;
	private RelativeLayout mRlPlayerMenu;
	private TextView mTvtimeCurrent;
	private TextView mTvtimeCurrentFull;
	private TextView mTvtimeTotal;
	private TextView mTvtimeTotalFull;
	private SeekBar mSeekBar;
	private SeekBar mSeekBarFull;
	private TextView mTvzimuTip;
	private TextView mTvzimuContent;

	private TextView mTvseekPoint;

	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	private View mLayoutJiemuTip;
	private TextView mTvJiemuName;
	private TextView mTvPlayedTime;
	private TextView mTvPlayReview;
	private ImageView mLoadingIv;
	private TextView mLoadingTv;
	private RelativeLayout mLoadingRelayout;
	/**
	 * True while in landscape full screen. The back key, the return button and the ad's onBack
	 * leave full screen first and only finish the page when this is false.
	 */
	private boolean isFull;
	/**
	 * Main video player, created once in initPlayer and reused through reset in startPlayer; it is
	 * released in onDestroy.
	 */
	private IjkMediaPlayer mVideoView;
	/**
	 * Whether the HD URL is what is playing. It picks the URL to replay in onRestart and the isH
	 * flag (1 or 0) sent with review URL requests.
	 */
	private boolean isHd;
	private ImageView mIvMoremenu;
	private TextView tvVolume;
	private TextView tvZimu;
	private LinearLayout mLlMoremenu;
	private ImageView mIvReviewTipclose;
	private PrePatchTwoPresenter prePatchTwoPresenter;
	private ApiPrePatchADView mApiPrePatchADView;
	private GdtPrePatchADView mGdtPrePatchADView;
	/**
	 * True while a pre-roll image ad is on screen; onRestart closes such an ad through
	 * imgAdFinish.
	 */
	private boolean isImgAd;// 是否正在播放贴图广告
	/**
	 * beginTime, endTime and currentTime are server-clock milliseconds: the oldest reviewable
	 * point, the live edge that grows by 1000 each second, and the point being played.
	 */
	private long beginTime;//进度条初始时间点
	private long endTime;//进度条结束时间点
	private long currentTime;//进度条当前时间点
	/**
	 * Dragged seek position as a fraction of the bar (progress / 1000), sent along with
	 * currentTime in the review URL request.
	 */
	private double mSeekbarPos;
	/**
	 * Last station-detail reply; its hd, tvid and title are read again by onRestart and the
	 * upgrade tip click.
	 */
	private GetTvStationUrlResponse response;//程序详情
    private String audioTranslate;
    private AnimationDrawable animationDrawable;
    private boolean translateOn = false;// 语音翻译是否开启
    /**
     * Live versus review mode. Subtitle requests and display are skipped while true, and
     * definition and URL refreshes choose live or review endpoints by it.
     */
    private boolean isLive = true;// 是否实时直播
    /**
     * Counts reloads started by onError; once it reaches 3 errors only produce a toast. Nothing in
     * this class lowers it again.
     */
    private int retry;// 播放出错重试次数

    /**
     * Lets initTranslate set up the translation player on its first call only; later calls just
     * log and hide the buttons.
     */
    private boolean isTranslateInit = true;

	private static final int MODE_INIT_REFRESH = 10;//初始刷新
	private static final int MODE_PULL_DOWN_REFRESH = 11;// 下拉刷新
	//----------------
	private boolean firstInisVip = false;
	private static final int RESET_KOREATV_SIZE = 10747;
	private static final int RESET_KOREATV_SIZE_TIME_DELAY = 100;
	protected static int retryQuiet;
	protected int reTry = 0;
	private int reTryInitCount = 0;
	/**
	 * Server time counted up by 1000 each second by systimeTask; returning to live uses it as the
	 * new live edge.
	 */
	private long systemTimeRecent;

	/**
	 * Second player for the translated audio stream; the listener set in onCreate starts it as
	 * soon as it is prepared.
	 */
	private IjkMediaPlayer mAudioPlayer;

	/**
	 * Player position seen at the previous progress tick; updateProgress adds the difference to
	 * currentTime. It is cleared on each new source and on drags because a new stream's position
	 * starts over from zero.
	 */
	private long lastVideoPosition = 0;//记录上次播放位置
	/**
	 * End time of the last subtitle fetched; the next fetch starts from here.
	 */
	private long subtitleEndTime;//本地字幕列表最后一条消息的展示结束时间
	/**
	 * currentTime value at which startGetSubtitleTask fetches the next batch; 0 makes the next
	 * fetch due at once.
	 */
	private long subtitleNextGet;//下次拉取字幕时间
	/**
	 * Seconds behind the live edge that subtitle-live review starts; replaced by the programme tip
	 * reply.
	 */
	private long subtitleReviewTime = 300;//字幕回顾时间（秒）---请求字幕使用
	/**
	 * Reviewable span in ms, two hours by default, replaced by time_review × 1000; when it is 0
	 * returning to live uses 7,200,000 ms instead.
	 */
	private long tvTimeReview = 2*60*60*1000;//电视台可回看时长（毫秒）---进度条时间点计算使用

	/**
	 * Title from the previous tip reply; the programme tip panel reappears only when the title
	 * changes.
	 */
	private String previousJiemu;//播放节目名
	/**
	 * Last subtitle_go state from the tip reply; playState colours the subtitle tip red when it is
	 * true and grey otherwise.
	 */
	private boolean zimuPrepared;
	/**
	 * Subtitles waiting to be shown; startShowzimuTask removes each one after it has been
	 * displayed.
	 */
	private List<HotMoviesubtitle> zimuList = new ArrayList<HotMoviesubtitle>();
	private int maxVolume;


	/**
	 * 创建handler对象
	 */
	myHandler handler=new myHandler(this);
	/**
	 * Start time of the current programme from the tip reply; the "watch from start" button moves
	 * beginTime and currentTime here.
	 */
	private long jiemuBegintime;

	/**
	 * 创建类 继承WeakReferenceHandler 抽象类  重写方法
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundKoreaTVChatRoomNew> {

		public myHandler(MainFoundKoreaTVChatRoomNew reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFoundKoreaTVChatRoomNew reference, Message msg) {
			// Forwards each message to doHandlerStuff on the activity that the weak reference
			// still holds, so network callbacks and timers do their view work on the main thread
			// without pinning the activity.
			reference.doHandlerStuff(msg);
		}
	}

	// 电源 锁
	private PowerManager.WakeLock wakeLock;

	/**
	 * 展示自己的brodcast receiver -new
	 */
	private MainReceiver mainReceiver;

	/**
	 * Handles the package-local broadcasts registered in onCreate. History batches and single
	 * messages are appended to the shown list and the list scrolls to the last row 100 ms later;
	 * "activity_finish" closes the page and the remaining actions only log or do nothing.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("update_chatroom_history_chat_content")) {
				Logger.LOG(
						TAG,
						">>>>>>>>>+++++++++++MainFragmentChatRoomReceiver 更新历史聊天内容>>>>");

				try{
					// Each history message is appended after whatever the list already holds, so
					// several history broadcasts add up instead of replacing one another.
					ArrayList<ChatRoomMessage>  chatRoomHistoryMessageArrayList = intent.getExtras().getParcelableArrayList("chatRoomHistoryMessageArrayList");

					if(chatRoomHistoryMessageArrayList!=null&&chatRoomHistoryMessageArrayList.size()>0){
						for(int i = 0;i<chatRoomHistoryMessageArrayList.size();i++){
							ChatRoomMessage chatRoomMessage = chatRoomHistoryMessageArrayList.get(i);
							chatRoomMessageArrayList.add(chatRoomMessage);
						}
						mainFoundKoreaTVChatRoomAdapter
								.setChatRoomMessageArrayList(chatRoomMessageArrayList);
						mainFoundKoreaTVChatRoomAdapter.notifyDataSetChanged();
						
						// The scroll waits 100 ms so the adapter has laid out the new rows before
						// setSelection moves to the last one.
						listView.postDelayed(new Runnable() {

							@Override
							public void run() {
								listView.setSelection(chatRoomMessageArrayList
										.size() - 1);
							}
						}, 100);
						
						 // 把刷新的动画去掉
						chatroomListViewRelativeLayout.setVisibility(View.VISIBLE);
						// A history batch also removes the loading spinner and shows the list.
						pullToRefreshListView.setVisibility(View.VISIBLE);
						chatroomRefreshLinearLayout.setVisibility(View.INVISIBLE);
					}else{
						Logger.LOG(
								TAG,
								">>>>>>>>>MainFragmentChatRoomReceiver chatRoomHistoryMessageArrayList == null>>>>");
					}
					
					
				}catch(Exception e){
					e.printStackTrace();
				}
			} else if (intent.getAction().equals("update_chatroom_chat_content")) {
				Logger.LOG(TAG,
						">>>>>>>>>MainFragmentChatRoomReceiver 更新聊天内容>>>>");
				
				try{
					ChatRoomMessage chatRoomMessage = intent.getExtras().getParcelable("chatRoomMessage");
					
					// Messages that are null or carry no text are dropped and only logged.
					if(chatRoomMessage!=null&&chatRoomMessage.getText()!=null){
						
						chatRoomMessageArrayList.add(chatRoomMessage);
						mainFoundKoreaTVChatRoomAdapter
								.setChatRoomMessageArrayList(chatRoomMessageArrayList);
						mainFoundKoreaTVChatRoomAdapter.notifyDataSetChanged();
						
						listView.postDelayed(new Runnable() {

							@Override
							public void run() {
								listView.setSelection(chatRoomMessageArrayList
										.size() - 1);
							}
						}, 100);
					}else{
						Logger.LOG(
								TAG,
								">>>>>>>>>MainFragmentChatRoomReceiver chatRoomMessage == null>>>>");
					}
					
				}catch(Exception e){
					e.printStackTrace();
				}
			} else if (intent.getAction().equals(
					"scroll_chatroom_chat_content_to_bottom")) {
				listView.postDelayed(new Runnable() {

					@Override
					public void run() {
						// With an empty list this passes -1 to setSelection.
						listView.setSelection(chatRoomMessageArrayList.size() - 1);
					}
				}, 100);

			} else if (intent.getAction().equals("activity_finish")) {
				finish();
			} else if (intent.getAction().equals("text_message_receive")) {
				Logger.LOG(TAG,
						"-------------TEXT_MESSAGE_RECEIVE START--------------");
			} else if (intent.getAction().equals("chat_room_msg_text_send_finish")) {

			} else if (intent.getAction().equalsIgnoreCase("idol_ad_video_patch_photo_state")) {
				// The ad image load state defaults to 0 when the extra is missing; it is only
				// logged.
				int state = intent.getIntExtra("state",0);
				Logger.LOG(TAG,
						"广告图片加载："+state);

			} 
		}
	}

	/**
	 * 播放器关闭的brocast receiver
	 */
	private class VideoPlayerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes the page when a "video_player_close" broadcast reaches this receiver.
			if (intent.getAction().equals("video_player_close")) {
				finish();
			}
		}
	}

	// 聊天室ListView
	private ListView listView;

	/**
	 * Main-thread dispatcher for the message ids above. Network threads, Rx callbacks and timers
	 * never touch views themselves; they post one of these ids, sometimes with a Bundle or msg.obj
	 * holding the result, and this switch applies it.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		// The timeout and network error cases swap the error image and text and hide the chat
		// spinner; only INIT_NO_RESULT also makes the error layout visible.
		case INIT_TIMEOUT_ERROR:{
			Logger.LOG(TAG, ">>>>初始化时，请求超时>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView),
					R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));//"网络超时，点击重试"
			chatroomRefreshLinearLayout.setVisibility(View.INVISIBLE);
		}
			break;
		case INIT_NETWORK_ERROR:{
			Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView),
					R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));//"网络异常，点击重试"
			chatroomRefreshLinearLayout.setVisibility(View.INVISIBLE);
		}
			break;
		// The load-more cases only log.
		case LOAD_MORE_TIMEOUT_ERROR:{
			Logger.LOG(TAG, ">>>>加载更多时，请求超时>>>>");

		}
			break;
		case LOAD_MORE_NETWORK_ERROR:{
			Logger.LOG(TAG, ">>>>加载更多时，网络异常>>>>");

		}
			break;
		case LOAD_MORE_NO_RESULT:{
			Logger.LOG(TAG, ">>>>加载更多时，没有返回数据>>>>");
	
		}
			break;
		// Pull-to-refresh failures show a toast instead of the error page.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:{
			Logger.LOG(TAG, ">>>>下拉刷新时，网络异常>>>>");
			Context toastContext1 = this.context;
			UIHelper.ToastMessage(
					toastContext1,
					toastContext1
							.getResources()
							.getString(
									R.string.idol_tv_update_next_url_network_timeout_error));

		}
			break;
		case ON_REFRESH_NETWORK_ERROR:{
			Logger.LOG(TAG, ">>>>下拉刷新时，网络异常>>>>");
			Context toastContext2 = this.context;
			UIHelper.ToastMessage(
					toastContext2,
					toastContext2.getResources()
							.getString(R.string.idol_tv_update_next_url_network_error));
						
		}
			break;
		case PULL_TO_REFRESH_NO_RESULT:{
			Logger.LOG(this.context, ">>>>下拉刷新时，没有返回数据>>>>");
			Context toastContext3 = this.context;
			UIHelper.ToastMessage(
					toastContext3,
					toastContext3.getResources().getString(
							R.string.idol_tv_update_next_url_no_result_error));
	
		}
			break;
		case INIT_NO_RESULT:{
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView),
					R.drawable.idol_access_data_error);
			errorTipTextView
					.setText(this.context
							.getResources()
							.getString(
									R.string.idol_init_data_error_msg_click_to_retry));//"加载异常，点击重试"
			chatroomRefreshLinearLayout.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
		}
			break;
		// Sends the user to the login page.
		case USER_UN_LOGIN: {
			Logger.LOG(TAG,
					">>>>>>>>++++++============用户未登录>>>>");
			IdolUtil.jumpTouserLogin();
		}
			break;
		/**
		 * 会话聊天室
		 */

		case INIT_CHATROOM_LIST_DATA_DONE: {
			Logger.LOG(TAG,
					">>>>++++++++加载聊天室数据完成>>>>");
			inChatRoom = true;
			
			if(chatRoomMessageArrayList==null||chatRoomMessageArrayList.size()==0){
				//
			}else{
				//清空数据
				chatRoomMessageArrayList.clear();
			}
			
			for(int t = 0;t<chatRoomMessageTempArrayList.size();t++){
				chatRoomMessageArrayList.add(chatRoomMessageTempArrayList.get(t));
			}
			
			//添加空的HEAD ITEM
			ChatRoomMessage chatRoomMessageEMPTY = new ChatRoomMessage();
			chatRoomMessageEMPTY.setItemType(1);
			chatRoomMessageArrayList.add(chatRoomMessageEMPTY);
			
			chatroomRefreshLinearLayout.setVisibility(View.INVISIBLE);
			mainFoundKoreaTVChatRoomAdapter
					.setChatRoomMessageArrayList(chatRoomMessageArrayList);
			mainFoundKoreaTVChatRoomAdapter.notifyDataSetChanged();

			// 把刷新的动画去掉
			pullToRefreshListView.onRefreshComplete();
			errorLinearLayout.setVisibility(View.INVISIBLE);

		}
			break;

		// Sent by every onResume and by RETRY_INIT_RONG_CLOUD; after the first run inChatRoom
		// makes it return at once.
		case CONNECT_CHATROOM_SELECT_ROOM: {
			// 进入聊天室
			if (inChatRoom) {
				return;
			}
			// 获取聊天室房间通知
			startGetNotifyTask();
			handler.sendEmptyMessage(INIT_CHATROOM_LIST_DATA_DONE);
		}
			break;
		case RETRY_INIT_RONG_CLOUD: {
			Message msgRetryInit = Message.obtain();
			msgRetryInit.what = CONNECT_CHATROOM_SELECT_ROOM;
			handler.sendMessageDelayed(msgRetryInit, 300);
		}
			break;
		// A dismissed notice is stored as content+type+url, so the bar stays hidden only while the
		// current notice builds the same string; for example content "A", type "B" and a null url
		// give "ABnull". An empty type or empty content hides the bar whether or not it was
		// dismissed.
		case GET_CHATROOM_NOTIFY_DONE: {
			String MOVIELIB_NOTIFY_CONTENT = UserParamSharedPreference
					.getInstance().getMovieLibraryNotifyContent(
							context);
			if (MOVIELIB_NOTIFY_CONTENT.equals(mNotifyContent+mNotifyType+mNotifyUrl)) {
				mNotifyRelativeLayout.setVisibility(View.GONE);
			}else{
				mNotifyRelativeLayout.setVisibility(View.VISIBLE);
			}
			if(!TextUtils.isEmpty(mNotifyType)) {
				mNotifyTypeTextView.setText(mNotifyType);
			}else{
				mNotifyRelativeLayout.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(mNotifyContent)) {
				mNotiContentTextView.setText(mNotifyContent);
			}else {
				mNotifyRelativeLayout.setVisibility(View.GONE);
			}
			break;
		}
		// Applies a station-detail reply: stores the SD URL and reviewable span, places beginTime
		// back from the current endTime, records the play history, sets up translation audio, and
		// then plays SD or, for HD stations, checks the VIP privilege first.
		case INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE: {
			Logger.LOG(TAG,
					">>>>++++++init_program_detail_enter_live_done>>>>");

			Bundle bundle = msg.getData();
			String id = bundle.getString("tvId");
			String title = bundle.getString("tvTitle");
			String logo = bundle.getString("tvLogo");
			response = bundle
					.getParcelable("getTvStationUrlResponse");
			programUrl = response.url_source;
			tvTimeReview = response.time_review*1000L;
			//初始化开始点
			beginTime =  endTime-(response.time_review==0?7200L: response.time_review) * 1000L;
			Logger.LOG(TAG, "可回看的时长（秒）：" + response.time_review);
			Logger.LOG(TAG, "进度条初始时间点："+new SimpleDateFormat("HH:mm:ss").format(beginTime));

			if (response != null) {

				// 记录播放记录
				UserPlayRecord  userPlayRecord = new UserPlayRecord();
				// Stores the station reply in the local play history with the current time in ms
				// as a string.
				userPlayRecord.setItemType(1);
				userPlayRecord.setType(1);
				userPlayRecord.setPlay_time(""+System.currentTimeMillis());//播放时间
				userPlayRecord.setGetTvStationUrlResponse(response);
				UserPlayRecordListParamSharedPreference.getInstance().addUserPlayRecord(context,userPlayRecord);

				audioTranslate = response.audio_translate_rtmp;
				initTranslate();
				// hd == 1 marks a station that offers an HD source. Non-VIP users see the upgrade
				// tip until they close or tap it, which is remembered per user under
				// "korea_tv_tip"+userId.
				if (response.hd == 1) {
					if ((Boolean) SPUtils.get(context, "korea_tv_tip"
							+ UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), true)
							&& UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
						mRlDefinitionTip.setVisibility(View.VISIBLE);
					}
					// 获取用户vip特权：高清播放
					IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
						@Override
						public void privilegeStatus(int status) {
							// Status 1 means the HD privilege is granted: in live mode the HD live
							// URL is requested, in review mode the HD review URL at currentTime.
							// Otherwise SD starts and definitionTo320(true) only sets the labels,
							// without restarting the player again.
							if (status == 1) {
								if (isLive){
									//直播
									startGetHdurlTask();
								}else {
									//回看
									startGetReviewUrlHd(currentTime,1);
								}
							}else {
								if(!TextUtils.isEmpty(programUrl)) {
									Logger.LOG(TAG, "地址刷新: " + programUrl);
									isHd = false;
									startPlayer(programUrl);
								}
								definitionTo320(true);
							}
						}
					},2);
				} else {
					// Stations without HD hide the definition button and play the SD URL at once.
					mTvDefinition.setVisibility(View.GONE);
					// 直播,立即刷新直播地址
					if (!TextUtils.isEmpty(programUrl)) {
						Logger.LOG(TAG, "地址刷新: "
								+ programUrl);
						isHd = false;
						startPlayer(programUrl);
					}
				}
			
			} else {
				Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse ==null>>>>>>");
			}
			
		}
			break;
			
		case INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL: {
			Logger.LOG(
					TAG,
					">>>>++++++init_program_detail_enter_live_fail>>>>");
			
		}
			break;
		case SET_PROGRESS:
			updateProgress();
			break;
		// The HD URL arrives in msg.obj; definitionTo720 stores nothing else and restarts playback
		// with it.
		case GET_HD_URL_DONE:{
			programUrl720p = (String) msg.obj;
			definitionTo720();
			break;
		}
		// A failed HD request shows a toast and falls back by restarting SD playback.
		case GET_HD_URL_FAIL:{
			UIHelper.ToastMessage(context, getResources().getString(R.string.definition_change_fail));
			definitionTo320(false);
			break;
		}
		// programUrl has already been updated by the request, so definitionTo320(false) restarts
		// playback with the fresh SD URL.
		case REFRESH_URL_DONE:{
			definitionTo320(false);
			break;
		}
		case REFRESH_URL_FAIL:{
			UIHelper.ToastMessage(context, getResources().getString(R.string.definition_change_fail));
			break;
		}
		// Back to live with a refreshed URL: HD users fetch the HD live URL, others play
		// programUrl. Then the translate button and audio that stopTranslate removed are brought
		// back, if there is still a translation stream.
		case REFRESH_URL_BACK_TO_LIVING_DONE:{
			if(isHd){
				startGetHdurlTask();
			}else{
				playReviewUrl(programUrl);
			}

			if(needShowTvTranstalte) {
				mTvTranslate.setVisibility(View.VISIBLE);
			}
			// needRestoreTranslate is set only when stopTranslate turned translation off, and it
			// is cleared here after one use.
			if(needRestoreTranslate){
				if(!TextUtils.isEmpty(audioTranslate)){
					translateOnOff();
					mTvTranslate.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, "没有语音翻译");
					volumeTranslateSwitch(View.GONE);
					translateOn = false;
				}
				needRestoreTranslate = false;
			}
			break;
		}
		case REFRESH_URL_BACK_TO_LIVING__FAIL:{
			break;
		}
		// Only logs the width and height from the Bundle; the view size is not changed.
		case RESET_KOREATV_SIZE:{
			Logger.LOG(TAG, ">>>>>>>>++++++============设置Tv宽度和高度>>>>");
			Bundle bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>>>++++++============bundleExtra !=null>>>>");
				
				int videoWidth = bundleExtra.getInt("width");
				int videoHeight = bundleExtra.getInt("height");
				
				Logger.LOG(TAG, ">>>>>>>>++++++============videoWidth ==>>>>"+videoWidth);
				Logger.LOG(TAG, ">>>>>>>>++++++============videoHeight ==>>>>"+videoHeight);
			}else{
				Logger.LOG(TAG, ">>>>>>>>++++++============bundleExtra ==null>>>>");
			}
			break;
		}
		// Fired 5 s after the last show() to hide the controls.
		case HIDE_TV_TITLE_BAR:
			hide();
			break;
		default:
			break;
		}
	}

	/**
	 * Order matters: initView finds the views before anything uses them, both players exist before
	 * the first network reply can start playback, and the intent extras are read before the ad or
	 * server-time requests that need tvid and programName.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>======onCreate>>>>>");

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_tv_korea_new);
		context = MainFoundKoreaTVChatRoomNew.this;
		IdolApplicationManager.getInstance().addActivity(this);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		webViewuserAgent = IdolUtil.getwebViewuserAgent();
		idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		mainFoundKoreaTVChatRoomReportDialog = new MainFoundKoreaTVChatRoomNewReportDialog.Builder(this, this).create();
		MobclickAgent.onEvent(context, "idol_tv_main");
		// Remembered so onRestart can tell that the user became VIP while away.
		firstInisVip = UserParamSharedPreference.getInstance().getUserIsVip(context) == 1;

		initView();

		prePatchTwoPresenter = new PrePatchTwoPresenter();

		DisplayMetrics dm = new DisplayMetrics();       
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int widthPM = px2dip(context,height)/3;
		// The player frame gets this fixed height in portrait; full screen replaces it with
		// MATCH_PARENT.
		pxHeight = getResources().getDimensionPixelSize(R.dimen.dp_video_view);
		
		vitamioPlayerFrameLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pxHeight));
		
		mAudioPlayer = new IjkMediaPlayer();
		// The audio player starts itself once prepareAsync completes; initTranslate and
		// translateOnOff rely on this and only prepare it.
		mAudioPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp) {
				Logger.LOG(TAG,"mAudioPlayer onPrepared");
				mAudioPlayer.start();
			}
		});
		initPlayer();

		try {
			Intent intent = this.getIntent();
			tvid = intent.getStringExtra("tvid");
			room_allcount = intent.getIntExtra("room_allcount", 0);
			programName = intent.getStringExtra("programName");
			programUrl = intent.getStringExtra("programUrl");
			tvLogoUrl = intent.getStringExtra("tvLogoUrl");
			audioTranslate = intent.getStringExtra("audio_translate");
			live_pre_page = intent.getIntExtra("from", 0);
			Logger.LOG(TAG, "room_allcount :" + room_allcount);
			Logger.LOG(TAG, "live_pre_page :" + live_pre_page);
			// 分配聊天室房间
			roomId = "tv_station_new_" + (room_allcount==0?(RandomNumUtil.random8(2)):(RandomNumUtil.random8(room_allcount))) + "_" + tvid;
			Logger.LOG(TAG, "处理聊天室分配：" + roomId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Needs network and a station id. Non-VIP users get the pre-roll ad unless they reopen the
		// same station within 3 minutes of leaving it, measured against last_tv_time written in
		// onDestroy; VIP users go straight to the server time. Both paths reach startGetSystime,
		// which starts playback.
		if (IdolUtil.checkNet(context) && !TextUtils.isEmpty(tvid)) {
			if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
				String last_tv_name = (String) SPUtils.get(context, "last_tv_name", "defaul");
				// A missing last_tv_time defaults to now, so the time since leaving reads as zero.
				long last_tv_time = (Long) SPUtils.get(context, "last_tv_time", System.currentTimeMillis());
				Logger.LOG(TAG, "同lastTime: " + last_tv_time);
				if (last_tv_name.equalsIgnoreCase(programName)) {
					// Example: leaving at 10:00:00 and returning at 10:02:00 gives 120,000 ms,
					// under 180,000, so the ad is skipped.
					if (System.currentTimeMillis() - last_tv_time < 3 * 60 * 1000) {
						startGetSystime();
						Logger.LOG(TAG, "同一个电视台 时间间隔小于3min");
					} else {
						requestPrePatchAd();
						Logger.LOG(TAG, "同一个电视台 时间间隔大于3min");
					}
				} else {
					requestPrePatchAd();
					Logger.LOG(TAG, "非同一电视台");
				}
			} else {
				startGetSystime();
			}

			startMarkPlayRecordTask(tvid);
		}

		// Fallback station name used for sharing, analytics and the next visit's comparison.
		if (TextUtils.isEmpty(programName)) {
			programName = "爱豆TV";
			Logger.LOG(TAG, "使用电视台默认名称");
		}

		if (TextUtils.isEmpty(tvLogoUrl)) {
			tvLogoUrl = "http://img.tvapp.example/android_sys/idol_logo.jpg";
			Logger.LOG(TAG, "使用默认logo");
		}

		// Saved after the fallback is applied, so the next visit compares against the name used
		// here.
		SPUtils.put(context,"last_tv_name",programName);
		
		Logger.LOG(TAG, ">>>>>>>>>++++++ tvid ==" + tvid);
		Logger.LOG(TAG, ">>>>>>>>>++++++ programName ==" + programName);
		Logger.LOG(TAG, ">>>>>>>>>++++++ 播放地址programUrl ==" + programUrl);
		Logger.LOG(TAG, ">>>>>>>>>++++++ tvLogoUrl ==" + tvLogoUrl);

		// 监听布局，判断是否弹出键盘
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);


		// 初始化下拉刷新的动画
		final Animation Animation1 = AnimationUtils.loadAnimation(
				context, R.anim.refresh_anim);
		LinearInterpolator interpolator1 = new LinearInterpolator();
		Animation1.setInterpolator(interpolator1);
		// Starts with the error page hidden and the chat spinner showing until the list is built.
		errorLinearLayout.setVisibility(View.INVISIBLE);
		chatroomListViewRelativeLayout.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.VISIBLE);
		chatroomRefreshLinearLayout.setVisibility(View.VISIBLE);
		// 不再提示
		mDeleteImg.setOnClickListener(new View.OnClickListener() {

			// Stores the same content+type+url key that GET_CHATROOM_NOTIFY_DONE compares against,
			// so this notice stays hidden on later visits.
			@Override
			public void onClick(View arg0) {
				// 标记为不再提示
				UserParamSharedPreference.getInstance().setMovieLibraryNotifyContent(
						context, mNotifyContent+mNotifyType+mNotifyUrl);
				mNotifyRelativeLayout.setVisibility(View.GONE);

			}
		});

		// 跳转通知
		mNotifyRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				adJump(mNotifyUrl);
			}
		});

		// 返回
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// In full screen the return button only leaves full screen.
				if(isFull){
					screenOrientationChanged();
				}else {
					finish();
				}
			}
		});

		// 分享
		shareLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startInitMobshareTask(tvLogoUrl);
			}
		});

		// 错误页面Linearlayout点击刷新
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>>>>>>>errorLinearLayout onClick>>>>>>");
				final Animation Animation2 = AnimationUtils.loadAnimation(
						context, R.anim.refresh_anim);
				LinearInterpolator interpolator2 = new LinearInterpolator();
				Animation2.setInterpolator(interpolator2);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				chatroomListViewRelativeLayout.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				chatroomRefreshLinearLayout.setVisibility(View.VISIBLE);
				// Retry only rebuilds the list from local data; it repeats no network request.
				handler.sendEmptyMessage(INIT_CHATROOM_LIST_DATA_DONE);
			}
		});

		// 聊天框
		messageEdittext.setFilters(new InputFilter[] { new EnterFilter() });
		messageEdittext.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Logged-out users are sent to login on touch; returning false still lets the
				// touch reach the field.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// 检查登录
					if (UserParamSharedPreference.getInstance().getUserLoginState(
							context) != 1) {
						IdolUtil.jumpTouserLogin();
					}
				}
				return false;
			}
		});
		messageEdittext
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							// 获取焦点
							Logger.LOG(
									TAG,
									">>>>>>>>>messageEdittext 获得焦点>>>>>>");
							// Opens the keyboard only when it is not already up, because the
							// toggle would otherwise close it.
							if (keyboardHide) {
								openInputMethod();
							}
						} else {
							// 失去焦点
							Logger.LOG(
									TAG,
									">>>>>>>>>messageEdittext 失去焦点>>>>>>");
						}
					}
				});
		// 文本框
		messageEdittext.addTextChangedListener(contentTextChangedListener);

		// 发送按钮
		sendMessageLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Send checks run in order: network, non-empty text, then the length flag.
				if (IdolUtil.checkNet(context)) {
					if (messageEdittext.getText().toString() == null
							|| messageEdittext.getText().toString()
									.equalsIgnoreCase("")) {
						Context toastContext5 = context;
						UIHelper.ToastMessage(
								toastContext5,
								toastContext5.getResources().getString(
										R.string.interactive_chatroom_text_empty));
					} else {
						if (contentLenExceed) {
							// 提示文字超出限制,不能发送
							Context toastContext3 = context;
							UIHelper.ToastMessage(
									toastContext3,
									toastContext3
											.getResources()
											.getString(
													R.string.interactive_chatroom_text_limit_error));
						} else {
							// 发送消息
							Bundle data = new Bundle();
							// The text goes out as a package-local
							// "chat_room_msg_text_send_finish" broadcast; the shown list is not
							// changed here.
							data.putString("text",
									messageEdittext.getText().toString());
							Intent intentBundle = new Intent();
							intentBundle.setAction("chat_room_msg_text_send_finish");
							intentBundle.setPackage(context.getPackageName());
							intentBundle.putExtras(data);
							context.sendBroadcast(intentBundle);
							// Clearing the box runs the text watcher, which switches the send icon
							// back to disabled.
							messageEdittext.setText("");
							// 关闭键盘
							closeInputMethod(messageEdittext);
							try {
								listView.postDelayed(new Runnable() {
									@Override
									public void run() {
										listView.setSelection(chatRoomMessageArrayList.size() - 1);
									}
								}, 100);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The analytics event is sent only when the name is non-empty and not
							// the literal text "null".
							if (programName != null
									&& !programName.equalsIgnoreCase("")
									&& !programName.equalsIgnoreCase("null")) {
								Logger.LOG(
										TAG,
										">>>>>>++++++programName != null>>>>>>");
								try {
									Map<String, String> paraMap3 = new HashMap<String, String>();
									paraMap3.put("tvstation_name", programName);
									ReportApi.mtaRequst(paraMap3,
											"IdolTv_sendmsg");
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								Logger.LOG(
										TAG,
										">>>>>>++++++programName == null>>>>>>");
							}
						}
					}
				} else {
					Context toastContext4 = context;
					UIHelper.ToastMessage(
							toastContext4,
							toastContext4.getResources().getString(
									R.string.idol_init_network_error_msg));
				}
			}
		});

		// 初始化聊天列表
		listView = pullToRefreshListView.getRefreshableView();
		// No divider, no cache colour hint and a transparent selector, so rows show no separators
		// or tap highlight.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mainFoundKoreaTVChatRoomAdapter = new ChatNoheadAdapter(
				context, chatRoomMessageArrayList);
		listView.setAdapter(mainFoundKoreaTVChatRoomAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The adapter is marked busy while the list is dragged or flung and refreshed when
				// scrolling stops; what busy changes is decided inside ChatNoheadAdapter.
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainFoundKoreaTVChatRoomAdapter.setBusy(false);
					mainFoundKoreaTVChatRoomAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainFoundKoreaTVChatRoomAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainFoundKoreaTVChatRoomAdapter.setBusy(true);
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		// Pulling is turned off, so the widget serves only as a plain list.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		
		// 获取light锁
		PowerManager powerManager = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// Creates a screen-bright wake lock tagged "streamingWakelock"; the screen itself is kept
		// on by FLAG_KEEP_SCREEN_ON below.
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "streamingWakelock");

		// 注册自己的chatroom广播接收器-new
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_chatroom_history_chat_content");
		intentFilter.addAction("update_chatroom_chat_content");
		intentFilter.addAction("scroll_chatroom_chat_content_to_bottom");
		intentFilter.addAction("activity_finish");
		intentFilter.addAction("text_message_receive");
		intentFilter.addAction("chat_room_msg_text_send_finish");
		intentFilter.addAction("idol_ad_video_patch_photo_state");
		mainReceiver = new MainReceiver();
		// On Android 13 and later the receiver is registered as not exported; older versions guard
		// it with the permission from IdolBroadcastConfig. The send button sets the package on its
		// intent so it still reaches this receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(mainReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}

		getWindow().setBackgroundDrawable(null);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The loader stays up until onPrepared or a buffering-end event hides it.
		setVideoLoadingLayoutVisibility(View.VISIBLE);
		//截屏相关 韩国直播类型
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17044);
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(),tvid);//设置当前播放的ID
		if (programName != null
				&&!programName.equalsIgnoreCase("")
				&&!programName.equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++programName != null>>>>>>");
			try {
				Map<String, String> paraMap3 = new HashMap<String, String>();
				paraMap3.put("tvstation_name", programName);
				paraMap3.put("live_pre_page",""+live_pre_page);
				ReportApi.mtaRequst(paraMap3, "IdolTv");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.LOG(TAG, ">>>>>>++++++programName == null>>>>>>");
		}
		// Sends the device report for this station once per creation.
		infoPost();
	}

	/**
	 * 初始化播放控件
	 */
	private void initPlayer() {
		
		// The activity itself is the prepared, info and error listener. surfaceCreated attaches
		// the display again because startPlayer may call setDisplay before the holder has a
		// surface.
		mVideoView = new IjkMediaPlayer();

		mVideoView.setOnPreparedListener(this);
		mVideoView.setOnInfoListener(this);
		mVideoView.setOnErrorListener(this);

		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				Logger.LOG(TAG, "surfaceCreated");
				mVideoView.setDisplay(mSurfaceHolder);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				Logger.LOG(TAG, "surfaceChanged");
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				Logger.LOG(TAG, "surfaceDestroyed");
			}
		});
		
	}

	/**
	 * 开始播放
	 * @param url
	 */
	private void startPlayer(String url) {
		// Every source change goes through here. reset returns the same player to idle so a new
		// data source is accepted, and lastVideoPosition is cleared because the new stream's
		// position starts from zero.
		try {
			mVideoView.reset();
			lastVideoPosition = 0;
			mVideoView.setDisplay(mSurfaceHolder);
			mVideoView.setDataSource(url);
			// Preparation is asynchronous; onPrepared hides the loader and onInfo reacts to the
			// first rendered frame.
			mVideoView.prepareAsync();
		}catch (IOException e){
			e.printStackTrace();
		}

	}

	private RelativeLayout titleBarRelativeLayout;

	/**
	 * 初始化view
	 */
	private void initView() {
		// Root view used for keyboard detection and as the anchor of the volume popup.
		view = this.findViewById(R.id.root_view);

		// 错误页面
		errorLinearLayout = (LinearLayout) this.findViewById(R.id.ll_error);
		errorTipImageView = (ImageView) this.findViewById(R.id.imgv_error_tip);
		errorTipTextView = (TextView) this.findViewById(R.id.tv_error_tip);
		
		vitamioPlayerFrameLayout = (RelativeLayout) this
				.findViewById(R.id.fl_vitamio_player);
		// 标题栏
		titleBarRelativeLayout = (RelativeLayout) this.findViewById(R.id.title_bar);
		
		actionbarReturnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);
		shareLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_share);
		// 聊天室
		pullToRefreshListView = (PullToRefreshListView) this
				.findViewById(R.id.pull_refresh_list);
		chatroomListViewRelativeLayout = (RelativeLayout) this
				.findViewById(R.id.rl_listview_chatroom);
		chatroomRefreshLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_chatroom_refresh);
		messageEdittext = (EditText) this
				.findViewById(R.id.edt_message);
		sendMessageImageView = (ImageView) this
				.findViewById(R.id.imgv_send_message);
		sendMessageLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_send_message);
		// 半透明背景LinearLayout
		transparentLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_transparent);
		
		// -------------------------
		mNotifyRelativeLayout = (RelativeLayout) this
				.findViewById(R.id.rl_notify);
		mNotifyTypeTextView = (MarqueeTextView) this.findViewById(R.id.tv_type);
		mNotiContentTextView = (MarqueeTextView) this
				.findViewById(R.id.tv_content);
		mDeleteImg = (ImageView) this.findViewById(R.id.iv_delete);
		adContainer = (FrameLayout) findViewById(R.id.ad_video_patch_container);

		mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
		mRlBottomMenu = (RelativeLayout) findViewById(R.id.rl_bottom_menu);
		mRlBottomMenuFull = (RelativeLayout) findViewById(R.id.rl_bottom_menu_full);
		mIbtnFullScreen = (ImageButton) findViewById(R.id.ibtn_full_screen);
		mTvDefinition = (TextView) findViewById(R.id.tv_definition);
		mTvTranslate = (TextView) findViewById(R.id.tv_translate);
		
		mRlDefinitionSelect = (RelativeLayout) findViewById(R.id.rl_definition_select);
		mTv320pOn = (TextView) findViewById(R.id.tv_320p_on);
		mTv320pOff = (TextView) findViewById(R.id.tv_320p_off);
		mTv720pOn = (TextView) findViewById(R.id.tv_720p_on);
		mTv720pOff = (TextView) findViewById(R.id.tv_720p_off);
		mRlDefinitionTip = (RelativeLayout) findViewById(R.id.rl_tip_definition);
		mIvDefinitionTipClose = (ImageView) findViewById(R.id.iv_delete_definition);
		mRlPlayerMenu = (RelativeLayout) findViewById(R.id.rl_player_menu);
		mTvtimeCurrent = (TextView) findViewById(R.id.time_current);
		mTvtimeCurrentFull = (TextView) findViewById(R.id.time_current_full);
		mTvtimeTotal = (TextView) findViewById(R.id.time_total);
		mTvtimeTotalFull = (TextView) findViewById(R.id.time_total_full);
		mSeekBar = (SeekBar) findViewById(R.id.mediacontroller_progress);
		mSeekBarFull = (SeekBar) findViewById(R.id.mediacontroller_progress_full);
		mTvzimuTip = (TextView) findViewById(R.id.tv_zimu_tip);
		mTvseekPoint = (TextView) findViewById(R.id.tv_seek_point);

		mLayoutJiemuTip = (findViewById(R.id.layout_jiemu_tip));
		initJiemuTips(mLayoutJiemuTip);

		mLoadingRelayout = (RelativeLayout) findViewById(R.id.loading);
		mLoadingIv = (ImageView) findViewById(R.id.iv_loading);
		mLoadingTv = (TextView) findViewById(R.id.tv_loading);
		
		mIvMoremenu = (ImageView) findViewById(R.id.iv_more_menu);
		mTvzimuContent = (TextView) findViewById(R.id.tv_zimu_content);
		
		tvVolume = (TextView) findViewById(R.id.tv_volume);
		tvZimu = (TextView) findViewById(R.id.tv_zimu);
		mLlMoremenu = (LinearLayout) findViewById(R.id.ll_more_menu);

		// Both seek bars share one listener, so portrait and full-screen bars behave alike.
		mSeekBar.setOnSeekBarChangeListener(mSeekListener);
		mSeekBarFull.setOnSeekBarChangeListener(mSeekListener);
		mIbtnFullScreen.setOnClickListener(this);
		mTvDefinition.setOnClickListener(this);
		mTvTranslate.setOnClickListener(this);
		mTv320pOn.setOnClickListener(this);
		mTv320pOff.setOnClickListener(this);
		mTv720pOff.setOnClickListener(this);
		mTv720pOn.setOnClickListener(this);
		mRlDefinitionTip.setOnClickListener(this);
		mIvDefinitionTipClose.setOnClickListener(this);
		vitamioPlayerFrameLayout.setOnClickListener(this);
		mIvMoremenu.setOnClickListener(this);

		tvVolume.setOnClickListener(this);
		tvZimu.setOnClickListener(this);
		mTvzimuTip.setOnClickListener(this);
	}

	/**
	 * 初始化节目提示
	 * @param view
	 */
	private void initJiemuTips(View view) {
		// Views of the programme tip panel; the play-review button and the close icon both go
		// through onClick.
		mIvReviewTipclose = (ImageView) view.findViewById(R.id.iv_review_tip_close);
		mTvJiemuName = (TextView) view.findViewById(R.id.tv_jiemu_name);
		mTvPlayedTime = (TextView) view.findViewById(R.id.tv_play_time);
		mTvPlayReview = (TextView) view.findViewById(R.id.tv_play_review);

		mTvPlayReview.setOnClickListener(this);
		mIvReviewTipclose.setOnClickListener(this);
	}

	/**
	 * 当流准备好了,隐藏加载提示
	 * @param mp
	 */
	@Override
	public void onPrepared(IMediaPlayer mp) {
		// Only hides the loader; the progress tick and timers start on the first rendered frame in
		// onInfo.
		setVideoLoadingLayoutVisibility(View.INVISIBLE);//加载完成移除
		
	}
	/**
	 * firstTimePlay separates the first rendered frame from later source changes;
	 * firstTimeGetSubtitle stays true until the first subtitle reply arrives.
	 */
	private boolean firstTimePlay = true;
	private boolean firstTimeGetSubtitle = true;
	/**
	 * Buffering start and end toggle the loader. The first rendered frame starts the progress
	 * tick, the live-edge ticker and programme tips; later sources only restart the tick, and
	 * review sources before the first subtitle reply also start the subtitle check, fetch and
	 * display loop.
	 */
	@Override
	public boolean onInfo(IMediaPlayer mp, int what, int extra) {
		Logger.LOG(TAG, "onInfo(): what == " + what + "extra = "+extra );
		if(what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_START){
			Logger.LOG(TAG, "开始缓冲：");
			setVideoLoadingLayoutVisibility(View.VISIBLE);
		}else if(what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_END){
			Logger.LOG(TAG, "缓冲结束：");
			setVideoLoadingLayoutVisibility(View.INVISIBLE);
		}else if(what == IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
			if(firstTimePlay){
				Logger.LOG(TAG, "开始播放第一帧");
				setSeekbarTime();
				handler.post(setProgressTask);
				startIntervalEndtime();
				startGetTvTips(true);
				
				firstTimePlay = false;
			}else {
				Logger.LOG(TAG, "换源开始播放第一帧"+ currentTime);
				handler.post(setProgressTask);
				// Because firstTimeGetSubtitle clears only on the first subtitle reply, each
				// review source started before that reply repeats these calls.
				if (firstTimeGetSubtitle&&!isLive) {
					startGetHasSubtitle(currentTime,true);
					startGetSubtitle(currentTime, true);
					handler.post(startShowzimuTask);
				}
			}
		}
		// Returning false leaves the event to any other handling by the player.
		return false;
	}

	/**
	 * Reloads the station detail, which restarts playback through
	 * INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE, at most three times per page; returning true marks the
	 * error as handled by this listener.
	 */
	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		Logger.LOG(TAG, "onError:  extra: " + what);
		if(mVideoView != null){
			Logger.LOG(TAG, "重新start: " + programUrl);
			if(!TextUtils.isEmpty(tvid)&&retry< 3) {
				// 重连
				setVideoLoadingLayoutVisibility(View.VISIBLE);
				startInitProgramDetailEnterLiveDataTask(tvid);
				retry++;
			}else{
				UIHelper.ToastMessage(context,"播放出错,退出重试");
			}
		}
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		Logger.LOG(TAG, ">>>>>++++++======onStart>>>>>");
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>>++++++======onResume>>>>>");
		// Sent on every resume; inChatRoom turns all but the first into no-ops.
		handler.sendEmptyMessage(CONNECT_CHATROOM_SELECT_ROOM);

		// Ad countdowns pause in onPause and resume here.
		if(mApiPrePatchADView!=null)
			mApiPrePatchADView.resumeTime();
		if (mGdtPrePatchADView != null)
			mGdtPrePatchADView.resumeTime();
	}

	@Override
	protected void onRestart() {
		// Back from another page: a user who became VIP meanwhile switches to HD once; translation
		// resumes if it had played; video is reloaded, as a new review URL at currentTime or the
		// live URL, because onStop paused it; and a pending image ad is closed, which also runs
		// startGetSystime again.
		super.onRestart();
		if(response!=null&&
				response.hd == 1&&
				UserParamSharedPreference.getInstance().getUserIsVip(context) == 1){
			if(!firstInisVip){
				firstInisVip = true;
				mRlDefinitionTip.setVisibility(View.INVISIBLE);
				if(isLive){
					startGetHdurlTask();
				}else {
					startGetReviewUrlHd(currentTime,1);
				}
			}
		}
		// mLastPosition is non-zero only when onStop paused a playing translation.
		if (mAudioPlayer != null && mLastPosition!=0 ) {
			mAudioPlayer.start();
		}

		if(mVideoView!=null){
			if(!isLive){
				startGetReviewUrl(currentTime, 0, isHd?1:0);
			}else if(!TextUtils.isEmpty(programUrl)){
				startPlayer(isHd?programUrl720p:programUrl);
			}
		}
		if(isImgAd){
			imgAdFinish();
		}
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17044);
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(),tvid);//设置当前播放的ID
	}

	private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			Logger.LOG(TAG, "onStartTrackingTouch: ");
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			Logger.LOG(TAG, "进度条进度改变: "+progress+"  fromuser: "+fromUser);
			// Updates from updateProgress arrive with fromUser false and are ignored here.
			if(!fromUser){
				//系统进度条改变
				return;
			}
			//拖动进度条
			show();
			lastVideoPosition = 0;//跳到指定位置，则游标记录清空
			// The tick stops during a drag so it cannot move the thumb back under the finger.
			handler.removeCallbacks(setProgressTask);//停止系统更新进度条

			// Progress runs 0–1000. Example: window 08:00:00–10:00:00 and progress 250 give a
			// fraction of 0.25 and currentTime 08:30:00, shown beside the thumb.
			mSeekbarPos = (double) progress/(double) 1000;
			currentTime = beginTime+(long)( mSeekbarPos * (endTime-beginTime));// 进度条当前时间点
			setSeekbarTime();

			String pointTime = new SimpleDateFormat("HH:mm:ss").format(currentTime);
			mTvseekPoint.setText(pointTime);
			mTvseekPoint.setVisibility(View.VISIBLE);//拖动时显示拖动点的时间

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Releasing the bar always leaves live mode, stops the video, shows the loader,
			// requests a review URL at the dragged time with the HD flag, stops translation audio,
			// and switches the subtitle tip to its return-to-live form through playState.
			Logger.LOG(TAG, "结束进度条拖动: ");
			isLive = false;
			mTvseekPoint.setVisibility(View.GONE);//拖动结束隐藏拖动点的时间
			mVideoView.stop();
			setVideoLoadingLayoutVisibility(View.VISIBLE);
			startGetReviewUrl(currentTime, mSeekbarPos,isHd?1:0);
			stopTranslate();//停止音频播放
			playState();
		}
	};

	/**
	 * Posts SET_PROGRESS and reposts itself every 1000 ms until removed through
	 * handler.removeCallbacks.
	 */
	private Runnable setProgressTask =new Runnable() {
		@Override
		public void run() {
			handler.sendEmptyMessage(SET_PROGRESS);
			handler.postDelayed(this,1000);
		}
	};
	/**
	 * Only the first server-time reply starts the systemTimeRecent ticker; later calls after ads
	 * or restarts only reset the clock values.
	 */
	private boolean systimeInited = false;

	/**
	 * 开始获取系统时间
	 */
	private void startGetSystime() {
		// Fetches the server time. The reply sets endTime, systemTimeRecent and currentTime to the
		// live edge, using the local clock when the server returns 0, and then requests the
		// station detail, so every path to playback runs through here. Errors are only logged.
		IdolHttpRequest.setSubscribe(
				RetrofitUtil.getRetrofit().create(ApiService.class).getSystime("https://data.tvapp.example/api_moblie_idol_pay_live.php?action=get_systime"),
				new Observer<ServerTime>() {

					@Override
					public void onCompleted() {
						Logger.LOG(TAG, "获取服务器时间onCompleted");
					}
					@Override
					public void onError(Throwable e) {
						Logger.LOG(TAG, "获取服务器时间onCompleted: " + e.toString());
					}
					@Override
					public void onNext(ServerTime serverTime) {
						Logger.LOG(TAG, "获取服务器时间onNext:" + serverTime.getSys_time());
						endTime = serverTime.getSys_time();
						if(endTime == 0) {
							//若服务器时间为0,则使用本地系统时间
							endTime = System.currentTimeMillis();
						}
						systemTimeRecent = endTime;
						if(!systimeInited){
							startSetSystimeTask();
							systimeInited = true;
						}

						currentTime =  endTime;// 进度条当前时间点

						//获取直播地址
						startInitProgramDetailEnterLiveDataTask(tvid);
					}
				});
	}

	/**
	 * 从服务器获取视频源url，并开始播放
	 * @param currentTime
	 * @param pos
	 * @param isH
     */
	private void startGetReviewUrl(long currentTime,double pos,int isH){
		// Requests a review stream for the station at currentTime with seek fraction pos and HD
		// flag isH, and plays the returned url_source if it is non-empty; failures are only
		// logged, so the loader stays up.
		IdolHttpRequest.setSubscribe(
				RetrofitUtil.getRetrofit().create(ApiService.class).getTvLiveurl("https://data.tvapp.example/api_moblie_idol_pay_live.php?action=get_review_live_url",Integer.parseInt(tvid),currentTime,pos,isH),
				new Observer<KoreaTvlive>() {

					@Override
					public void onCompleted() {
						Logger.LOG(TAG, "获取回看urlonCompleted");
					}
					@Override
					public void onError(Throwable e) {
						Logger.LOG(TAG, "获取回看urlonCompleted: " + e.toString());
					}
					@Override
					public void onNext(KoreaTvlive koreaTvlive) {
						Logger.LOG(TAG, "获取回看urlonNext:" + koreaTvlive.toString());
						playReviewUrl(koreaTvlive.getUrl_source());

					}
				});
	}
	/**
	 * 从服务器获取视频源url，切换清晰度
	 * @param currentTime
	 * @param isH
     */
	private void startGetReviewUrlHd(long currentTime,final int isH){
		// Definition switch while reviewing, always sent with position 0.0. HD replies go through
		// GET_HD_URL_DONE; SD replies overwrite programUrl and restart through REFRESH_URL_DONE;
		// errors post REFRESH_URL_FAIL.
		IdolHttpRequest.setSubscribe(
				RetrofitUtil.getRetrofit().create(ApiService.class).getTvLiveurl("https://data.tvapp.example/api_moblie_idol_pay_live.php?action=get_review_live_url",Integer.parseInt(tvid),currentTime,0.0,isH),
				new Observer<KoreaTvlive>() {

					@Override
					public void onCompleted() {
						Logger.LOG(TAG, "获取回看url onCompleted");
					}
					@Override
					public void onError(Throwable e) {
						Logger.LOG(TAG, "获取回看url onCompleted: " + e.toString());
						handler.sendEmptyMessage(REFRESH_URL_FAIL);
					}
					@Override
					public void onNext(KoreaTvlive koreaTvlive) {
						Logger.LOG(TAG, "获取回看url onNext:" + koreaTvlive.toString());
						if(isH==1) {
							Message message = handler.obtainMessage(GET_HD_URL_DONE);
							message.obj = koreaTvlive.getUrl_source();
							handler.sendMessage(message);
						}else {
							programUrl = koreaTvlive.getUrl_source();
							handler.sendEmptyMessage(REFRESH_URL_DONE);
						}
					}
				});
	}

	/**
	 * 查询时间点是否有字幕
	 * @param begintime 查询时间点
	 * @param isGetAll 是否为第一次查询，第一次查询后开始定时查询
     */
	private void startGetHasSubtitle(final long begintime, final boolean isGetAll){
		// Does nothing in live mode. The reply shows the subtitle toggle only for subtitle == 1
		// while still reviewing; the first call (isGetAll) also switches subtitles on when they
		// exist and starts polling every time_span seconds.
		if(isLive) return;
		IdolHttpRequest.setSubscribe(
				RetrofitUtil.getRetrofit().create(ApiService.class).getHasSubtitle("https://data.tvapp.example/api_moblie_idol_pay_live.php?action=has_subtitle",Integer.parseInt(tvid),begintime),
				new Observer<HasSubtitle>() {

					@Override
					public void onCompleted() {
						Logger.LOG(TAG, "时间点是否有字幕urlonCompleted");
					}
					@Override
					public void onError(Throwable e) {
						Logger.LOG(TAG, "时间点是否有字幕urlonCompleted: " + e.toString());
					}
					@Override
					public void onNext(HasSubtitle hasSubtitle) {
						Logger.LOG(TAG, "时间点是否有字幕urlonNext:" + hasSubtitle.getSubtitle());
						tvZimu.setVisibility(hasSubtitle.getSubtitle()==1&&!isLive?View.VISIBLE:View.GONE);
						initMoreMenuVisible();
						if(isGetAll){
							if(hasSubtitle.getSubtitle()==1){
								zimuOn = true;
							}
							startHasSubtitleTask(hasSubtitle.getTime_span());
						}
					}
				});
	}
	/**
	 * 字幕接口:
	 * @param begintime 拉取字幕开始时间点
	 * @param isGetAll 是否清空本地字幕列表
     */
	private void startGetSubtitle(final long begintime, final boolean isGetAll){
		String beginTimeStr = new SimpleDateFormat("HH:mm:ss").format(begintime);
		Logger.LOG(TAG, "获取字幕时间点begintime: " + begintime);
		// Fetches subtitles from begintime. isGetAll replaces the local list, otherwise new items
		// are appended. The reply moves subtitleEndTime, where the next fetch starts, and
		// subtitleNextGet, the currentTime at which it is due; the first reply starts the 1 s
		// fetch loop.
		IdolHttpRequest.setSubscribe(
				RetrofitUtil.getRetrofit().create(ApiService.class).getLiveSubtitle("https://data.tvapp.example/api_moblie_idol_pay_live.php?action=get_sub_title",Integer.parseInt(tvid),begintime),
				new Observer<KoreaTvSubtitleResponse>() {

					@Override
					public void onCompleted() {
						Logger.LOG(TAG, "获取字幕onCompleted");
					}
					@Override
					public void onError(Throwable e) {
						Logger.LOG(TAG, "获取字幕onCompleted: " + e.toString());
					}
					@Override
					public void onNext(KoreaTvSubtitleResponse koreaTvSubtitleResponse) {
						Logger.LOG(TAG, "获取字幕onNext:" + koreaTvSubtitleResponse.toString());
						List<HotMoviesubtitle> list = koreaTvSubtitleResponse.getList();
						if(list!=null&&list.size()>0){
							Logger.LOG(TAG, "无字幕列表：" + zimuList.size());
							if(isGetAll){
								//全部拉取
								zimuList.clear();
							}
							for(int s = 0;s<list.size();s++){
								zimuList.add(list.get(s));
							}
						}else {
							Logger.LOG(TAG, "无字幕返回");
						}

						subtitleEndTime = koreaTvSubtitleResponse.getSubtitle_endtime();
						subtitleNextGet = koreaTvSubtitleResponse.getSubtitle_next_get();

						zimuGetTimespan = koreaTvSubtitleResponse.getTime_span();
						Logger.LOG(TAG, "字幕轮询间隔：" + zimuGetTimespan);
						if(firstTimeGetSubtitle){
							handler.postDelayed(startGetSubtitleTask,1000);
							firstTimeGetSubtitle=false;
						}
					}
				});
	}


	private Subscription subscriptionEnd;

	/**
	 * 定时结束点+1s
	 */
	private void startIntervalEndtime() {
		// Advances the live edge endTime by 1000 ms each second on the main thread, so the
		// total-time label and the range used by updateProgress keep pace with the broadcast.
		subscriptionEnd =  Observable.interval(1, 1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())//返回UI线程
				.subscribe(new Action1<Long>() {
					@Override
					public void call(Long second) {
						endTime+=1000;//结束点+1s
						Logger.LOG(TAG, "计时器endTime：" + endTime);
					}
				});
	}
	private Subscription systimeTask;
	/**
	 * 系统时间 +1秒
	 */
	private void startSetSystimeTask() {
		// Adds 1000 to systemTimeRecent each second on Rx's default interval scheduler; it changes
		// only the field, so no main-thread hop is needed.
		systimeTask =  Observable.interval(1, 1, TimeUnit.SECONDS)
				.subscribe(new Action1<Long>() {
					@Override
					public void call(Long second) {
						systemTimeRecent+=1000;
						Logger.LOG(TAG, "计时器当前系统时间：" + systemTimeRecent);
					}
				});
	}
	private Subscription hasSubtitleTask ;
	/**
	 * 定时获取是否有字幕
	 * @param timeSpan
     */
	private void startHasSubtitleTask(int timeSpan) {
		// Re-checks every timeSpan seconds whether currentTime has subtitles; each tick starts a
		// request with isGetAll false, so polling is never started twice from here.
		hasSubtitleTask = Observable.interval(timeSpan,timeSpan, TimeUnit.SECONDS)
				.subscribe(new Action1<Long>() {
					@Override
					public void call(Long seconds) {
						startGetHasSubtitle(currentTime,false);
						Logger.LOG(TAG, "时间点是否有字幕轮询：" + seconds);
					}
				});
	}

	/**
	 * Formats both times as HH:mm:ss in the device's time zone for the portrait and full-screen
	 * labels.
	 */
	private void setSeekbarTime() {
		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
		String totalTime = df.format(endTime);
		String currentTimeStr = df.format(currentTime);
		mTvtimeCurrent.setText(currentTimeStr);
		mTvtimeCurrentFull.setText(currentTimeStr);
		mTvtimeTotal.setText(totalTime);
		mTvtimeTotalFull.setText(totalTime);
	}


	private int jiemuTipsTimespan = 60;
	/**
	 * Fetches the current programme tip: title, start time, subtitle review span and polling span.
	 * Islving 1 means on air, showing elapsed time, a watch-from-start button and a subtitle tip
	 * coloured by subtitle_go; Islving 2 means ended, offering the replay. Only the first call
	 * starts the repeating poll; errors hide the panel.
	 */
	private void startGetTvTips(final boolean firstTimeGet) {
		IdolHttpRequest.setSubscribe(
				RetrofitUtil.getRetrofit().create(ApiService.class).getKoreaPlayingTip(tvid),
				new Observer<KoreaPlayingTip>() {
					@Override
					public void onCompleted() {
						Logger.LOG(TAG, "获取节目提示onCompleted");
					}
					@Override
					public void onError(Throwable e) {
						Logger.LOG(TAG, "获取节目提示onError: " + e.toString());
						mLayoutJiemuTip.setVisibility(View.INVISIBLE);
					}
					@Override
					public void onNext(KoreaPlayingTip koreaPlayingTip) {
						Logger.LOG(TAG, "获取节目提示onNext:" + koreaPlayingTip.toString());
						
						jiemuBegintime = koreaPlayingTip.getBegin_time();
						subtitleReviewTime = koreaPlayingTip.getTime_subtitle_review();

						jiemuTipsTimespan = koreaPlayingTip.getTime_span();
						mTvJiemuName.setText(koreaPlayingTip.getTitle());
						if(koreaPlayingTip.getIslving()==1){
							// Example: sys_time − begin_time = 5,400,000 ms gives hour 1 and min
							// 30, shown as hours and minutes; under an hour only the minutes
							// appear.
							long time = (koreaPlayingTip.getSys_time() - koreaPlayingTip.getBegin_time());
							int hour = (int) (time/1000/60/60);
							int min = (int) ((time - hour*60*60*1000)/1000/60);
							if(hour>0){
								mTvPlayedTime.setText("已播放"+ hour +"小时"+min+"分钟");
							}else {
								mTvPlayedTime.setText("已播放"+ min+"分钟");
							}

							mTvPlayReview.setText("从头观看");

							//已开播
							if(TextUtils.isEmpty(previousJiemu)||!previousJiemu.equals(koreaPlayingTip.getTitle())){
								mLayoutJiemuTip.setVisibility(View.VISIBLE);//新节目开始显示
							}
							// The subtitle tip shows now only when the controls are up and in live
							// mode; show() uses zimuTipsNeedshow later.
							zimuTipsNeedshow = true;
							if(titleBarRelativeLayout.getVisibility()==View.VISIBLE&&isLive){
								mTvzimuTip.setVisibility(View.VISIBLE);
							}
							if(isLive){
								zimuPrepared(koreaPlayingTip.getSubtitle_go()==1);
							}
							if(koreaPlayingTip.getSubtitle_go()==1){
								zimuPrepared = true;
							}else {
								zimuPrepared = false;
							}
						}else if(koreaPlayingTip.getIslving()==2){
							Logger.LOG(TAG, "节目已播放结束");
							//已停播
							mTvPlayReview.setText("观看回放");
							mTvPlayedTime.setText("已播放结束");//更换提示文字：已播放结束
							if(TextUtils.isEmpty(previousJiemu)||!previousJiemu.equals(koreaPlayingTip.getTitle())) mLayoutJiemuTip.setVisibility(View.VISIBLE);//新节目开始显示

							// When the tip already reads the return-to-live text the user is
							// reviewing, so it stays visible.
							if(!mTvzimuTip.getText().equals("实时直播")) {
								mTvzimuTip.setVisibility(View.INVISIBLE);//实时直播状态不显示
								zimuTipsNeedshow = false;
							}
						}
						// Later calls come from startGetJiemuTipsTask, which reposts itself.
						if(firstTimeGet)
						handler.postDelayed(startGetJiemuTipsTask,jiemuTipsTimespan*1000);
						previousJiemu = koreaPlayingTip.getTitle();
					}
				});
	}

	/**
	 * True while the loader is shown; the subtitle fetch and display loops wait until it is false.
	 */
	private boolean isLoading = true;
	/**
	 * Sets the subtitle-live label; red marks subtitles as ready, and only a red tip reacts to
	 * taps in onClick.
	 */
	private void zimuPrepared(boolean isPrepared){
		mTvzimuTip.setText("中字直播");
		if(isPrepared){
			mTvzimuTip.setTextColor(getResources().getColor(R.color.idol_normal_color_red));//有字幕准备时红色显示
		}else {
			mTvzimuTip.setTextColor(getResources().getColor(R.color.idol_normal_color_grey));
		}
	}
	/**
	 * 播放状态
	 */
	private void playState() {
		// Resets subtitle state for the new mode: the next fetch starts at currentTime and is due
		// at once. Live mode shows the subtitle-live label coloured by zimuPrepared; review mode
		// shows a red return-to-live label that onClick handles.
		subtitleEndTime = currentTime;//字幕结束时间置为当前播放点
		subtitleNextGet = 0;
		tvZimu.setVisibility(View.GONE);//字幕接口返回数据后再设置显示
		if(isLive){
			mTvzimuContent.setVisibility(View.GONE);//移除展示字幕
			mTvzimuTip.setVisibility(View.INVISIBLE);
			zimuTipsNeedshow = false;
			mTvzimuTip.setText("中字直播");
			initMoreMenuVisible();
			if(zimuPrepared) {
				mTvzimuTip.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
			}else {
				mTvzimuTip.setTextColor(getResources().getColor(R.color.idol_normal_color_grey));
			}
		}else {
			mTvzimuTip.setVisibility(View.VISIBLE);
			zimuTipsNeedshow = true;
			mTvzimuTip.setText("实时直播");
			mTvzimuTip.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
		}
	}

	/**
	 * 显示音量控制popupwindow
	 */
	private void showPopupWindow(View view) {
		// Two sliders: the system music-stream volume over 0..max and the translation player
		// volume over 0..100, restored from preferences or else derived from the system level.
		// Example: level 5 of max 15 gives 5*100/15 = 33.
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.idol_volume_control_popupwindow, null);
		final SeekBar soundSys = (SeekBar) contentView.findViewById(R.id.sound_sys);
		final SeekBar seekBar = (SeekBar) contentView.findViewById(R.id.sound_audio);
		audiomanage = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		soundSys.setMax(maxVolume);  //拖动条最高值,与系统最大声匹配
		seekBar.setMax(100);
		currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundSys.setProgress(currentVolume);
		if(IdolswitchParamSharedPreference.getInstance().getAudioSeekBarProgress(context)!=-1){
			seekBar.setProgress(IdolswitchParamSharedPreference.getInstance().getAudioSeekBarProgress(context));
			Logger.LOG(TAG, "上次的翻译音量大小："+IdolswitchParamSharedPreference.getInstance().getAudioSeekBarProgress(context));
		}else{
			Logger.LOG(TAG, "没有缓存的翻译音量值："+(currentVolume*100/maxVolume));
			seekBar.setProgress(currentVolume*100/maxVolume);
		}

		//最后一个参数设置PopupWindow是否能够获取焦点
		final PopupWindow popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		soundSys.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar bar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {

			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				//音量改变时调用
				Logger.LOG(TAG, "系统音量："+progress);

				// The level is set then read back, so the slider shows what the system actually
				// accepted.
				audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
				currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
				soundSys.setProgress(currentVolume);

			}
		});
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar bar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {

			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				//音量改变时调用
				float value = (float) progress/100f;
				Logger.LOG(TAG, "语音翻译音量："+value);
				//播放音量取值在 (0,1)
				if (mAudioPlayer != null)
					mAudioPlayer.setVolume(value, value);

				seekBar.setProgress(progress);
				IdolswitchParamSharedPreference.getInstance().setAudioSeekBarProgress(context, progress);
			}
		});

		//要为popupWindow设置一个背景才有效
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		// The popup gets focus and a background, so touches outside dismiss it.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				Logger.LOG(TAG, "popupWindow disimis>>>");

			}
		});
		//设置popupWindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

	}


	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>>++++++======onPause>>>>>");
		// The screenshot feature is cleared while the page is not in front.
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);
		if(mApiPrePatchADView!=null)
			mApiPrePatchADView.pauseTime();
		if(mGdtPrePatchADView!=null)
			mGdtPrePatchADView.pauseTime();

	}

	/**
	 * 记录播放位置
	 */
	private long mLastPosition;
	/**
	 * Pauses both players. The audio position is kept only as a sign for onRestart that
	 * translation had been playing.
	 */
	@Override
	public void onStop() {
		super.onStop();
		Logger.LOG(TAG, ">>>>>++++++======onStop>>>>>");
		if (mAudioPlayer!=null&&mAudioPlayer.isPlaying()) {
			mAudioPlayer.pause();
			mLastPosition = mAudioPlayer.getCurrentPosition();
		}
		try {
			if (mVideoView!=null&&mVideoView.isPlaying()) {
				mVideoView.pause();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Unregisters receivers, releases the video player, cancels every timer and stores
	 * last_tv_time for the 3-minute ad skip. The audio player and ad views are released outside
	 * the try, so an exception earlier does not skip them.
	 */
	@Override
	public void onDestroy() {
		Logger.LOG(TAG, ">>>>>++++++======onDestroy>>>>>");
		try {

			view.getViewTreeObserver().removeGlobalOnLayoutListener(
					onGlobalLayoutListener);

			if (mainReceiver != null) {
				this.unregisterReceiver(mainReceiver);
			}

			if (mainFoundKoreaTVChatRoomAdapter != null) {
				mainFoundKoreaTVChatRoomAdapter.unregisterReceiver();
			}

			if (mVideoView != null) {
				mVideoView.release();

			}
			
			allUnSubscribe();
			
			SPUtils.put(context,"last_tv_time",System.currentTimeMillis());

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(mAudioPlayer!=null){
			mAudioPlayer.release();
		}
		//截屏相关
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
		IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);
		if(mApiPrePatchADView!=null)
			mApiPrePatchADView.destroy();
		if (mGdtPrePatchADView != null)
			mGdtPrePatchADView.destroy();
		if (prePatchTwoPresenter != null)
			prePatchTwoPresenter.onDestroy();
		super.onDestroy();
	}

	/**
	 * Cancels every repeating task: three Rx intervals and four handler Runnables. removeCallbacks
	 * on a Runnable that was never posted does nothing.
	 */
	private void allUnSubscribe() {
		
		if(subscriptionEnd!=null&&!subscriptionEnd.isUnsubscribed()){
			subscriptionEnd.unsubscribe();
		}
		if(startGetSubtitleTask!=null){
			handler.removeCallbacks(startGetSubtitleTask);
		}
		if(startShowzimuTask!=null){
			handler.removeCallbacks(startShowzimuTask);
		}
		if(systimeTask!=null&&!systimeTask.isUnsubscribed()){
			systimeTask.unsubscribe();
		}
		if(hasSubtitleTask!=null&&!hasSubtitleTask.isUnsubscribed()){
			hasSubtitleTask.unsubscribe();
		}
		if(setProgressTask!=null){
			handler.removeCallbacks(setProgressTask);
		}
		if(startGetJiemuTipsTask!=null){
			handler.removeCallbacks(startGetJiemuTipsTask);
		}
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.LOG(TAG, ">>>>++++++onConfigurationChanged>>>>");
        super.onConfigurationChanged(newConfig);
		// Lets the ad views relayout for the new orientation.
		if(mApiPrePatchADView!=null)
			mApiPrePatchADView.onConfigurationChanged(newConfig);
		if (mGdtPrePatchADView != null)
			mGdtPrePatchADView.onConfigurationChanged(newConfig);
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * 监听布局，判断是否弹出键盘
	 */
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// When the keyboard is up the root view is taller than the resized content view; a gap
			// above KEYBOARD_HEIGHT px counts as open.
			if (view.getRootView().getHeight() - view.getHeight() > KEYBOARD_HEIGHT) {
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
		}
	};

	/**
	 * 聊天内容文本框字数统计
	 */
	private TextWatcher contentTextChangedListener = new TextWatcher() {

		// Selection positions at the end of the edit, used as the deletion point when trimming.
		private int editStart;
		private int editEnd;

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		// Trims the text back to the limit by deleting one character before the cursor at a time,
		// with this watcher removed so the deletes don't re-enter it. Example: limit 50 and a
		// paste reaching length 52 with the cursor at the end deletes the last two characters. The
		// send icon then turns red for non-empty text.
		public void afterTextChanged(Editable s) {

			editStart = messageEdittext.getSelectionStart();
			editEnd = messageEdittext.getSelectionEnd();

			// 判断聊天内容文本长度是否超过限定长度
			if (StringUtil.checkLen(s.toString()) > CONTENT_NUM_LIMITED) {
				Context toastContext2 = MainFoundKoreaTVChatRoomNew.this;
				UIHelper.ToastMessage(
						toastContext2,
						toastContext2
								.getResources()
								.getString(
										R.string.interactive_chatroom_text_limit_error));
				contentLenExceed = true;
			} else {
				contentLenExceed = false;
			}

			// 超过限定长度，删除超出的内容
			messageEdittext.removeTextChangedListener(this);
			while (StringUtil.checkLen(s.toString()) > CONTENT_NUM_LIMITED) {
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			messageEdittext.addTextChangedListener(this);
			// Trimmed to the limit, the text can be sent.
			contentLenExceed = false;

			// 根据内容设置发送按钮图标
			String text = s.toString();
			if (text != null && !text.equalsIgnoreCase("")) {
				imageManager.cacheResourceImage(new ImageWrapper(
						sendMessageImageView), R.drawable.ic_navbar_send_red);
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(
						sendMessageImageView), R.drawable.ic_navbar_send_disabled);
			}
		}
	};

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Adds one fixed string entry to the saved state before the superclass saves its own.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
				"WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	/**
	 * VISIBLE takes the frame animation from the loader image's background, restarts it and sets
	 * isLoading; any other value hides the loader and clears isLoading, which lets the subtitle
	 * loops run again.
	 */
	private void setVideoLoadingLayoutVisibility(int visibility) {
		if (visibility == View.VISIBLE) {
			if(animationDrawable==null)
			{
				animationDrawable = (AnimationDrawable)mLoadingIv.getBackground();
			}
			if(animationDrawable.isRunning()){
				animationDrawable.stop();
			}
			mLoadingTv.setText(getResources().getString(R.string.video_loading));
			mLoadingRelayout.setVisibility(View.VISIBLE);
			animationDrawable.start();
			isLoading = true;
		} else {
			isLoading = false;
			mLoadingRelayout.clearAnimation();
			mLoadingRelayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Links whose action query parameter is "userquan" open a circle topic only when both qzid and
	 * messageid are present, and do nothing otherwise. Any other non-empty link opens in
	 * BrowserActivity as a new task.
	 */
	public void adJump(String mUrl) {

		if (TextUtils.isEmpty(mUrl)) {
			return;
		}

		Uri uri = Uri.parse(mUrl);
		if (uri != null) {
			Logger.LOG(TAG, ">>>>>>++++++uri !=null>>>>>>");
			String action = uri.getQueryParameter("action");
			Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
			if (action != null && action.equalsIgnoreCase("userquan")) {
				Logger.LOG(TAG, ">>>>>>++++++idolaction=userquan>>>>>>");
				String quanId = uri.getQueryParameter("qzid");
				String messageId = uri.getQueryParameter("messageid");

				Logger.LOG(TAG, ">>>>>>++++++qzid ==" + quanId);
				Logger.LOG(TAG, ">>>>>>++++++messageid == " + messageId);

				if (!TextUtils.isEmpty(quanId)) {
					Logger.LOG(TAG, ">>>>>>++++++qzid !=null>>>>>>");
					if (!TextUtils.isEmpty(messageId)) {
						Logger.LOG(TAG, ">>>>>>++++++messageid !=null>>>>>>");
						JumpUtil.jump2CircleThemeDetailActivity(quanId,messageId,17008,0);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++messageid ==null>>>>>>");

					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++qzid ==null>>>>>>");

				}

			}else{
				// 跳转
				Intent intent = new Intent();
				intent.setClass(context, BrowserActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url", mUrl);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * 请求广告
	 */
	private void requestPrePatchAd() {
		// Clears old ad views and asks the presenter for a pre-roll for the TV slot. Results come
		// back through the PrePatchTwoListener callbacks below, and every close and no-ad path
		// ends in imgAdFinish, which starts playback.
		mApiPrePatchADView = null;
		mGdtPrePatchADView = null;
		AdSize size = new AdSize(AdSizeFactory.SIZE_3.getWidth(),
				AdSizeFactory.SIZE_3.getHeight());
		AdRequestEntity adRequestEntity = new AdRequestEntity(25,
				"idol_gdt_open_tv_patch", "GDT_PLACEMENT_ID", size, 1);
		prePatchTwoPresenter.requestPrePatch(this, null, null, adRequestEntity, PatchLocalType.LOCAL_TV_VIDEO,
				this);
	}

	/**
	 * 广告展示
	 * 
	 * @param adView
	 */
	@Override
	public void onApiLoadPatchView(ApiPrePatchADView adView) {
		// An image ad replaces whatever the container held and is tracked as shown.
		Logs.d("onApiLoadPatchView " + adView);
		isImgAd = true;
		mApiPrePatchADView = adView;
		adContainer.removeAllViews();
		adContainer.addView(adView);
		adContainer.setVisibility(View.VISIBLE);
		prePatchViewTrack();
	}

	/**
	 * Video pre-rolls are not shown here; the presenter is told to move on.
	 */
	@Override
	public void onApiLoadPatchVideoView(ApiPrePatchADVideoView adView, AdVideoEntity adVideoEntity, int advertisementCountValue, boolean adState) {
	    if (prePatchTwoPresenter != null)
            prePatchTwoPresenter.playNext();
	}

	@Override
	public void onSdkLoadPatchView(GdtPrePatchADView adView) {
		// The SDK view must be rendered after it is added to the container.
		Logs.d("onSdkLoadPatchView " + adView);
		isImgAd = true;
		mGdtPrePatchADView = adView;
		adContainer.removeAllViews();
		adContainer.addView(adView);
		adView.render();
		adContainer.setVisibility(View.VISIBLE);
		prePatchViewTrack();
	}
	@Override
	public void onApiVideoClose(ApiPrePatchADVideoView view) {}

	@Override
	public void onApiClicked(ApiPrePatchADView view) {
		prePatchClickTrack();
	}

	@Override
	public void onApiVideoClicked(ApiPrePatchADVideoView view) {
		prePatchClickTrack();
	}

	@Override
	public void onSetMute(ApiPrePatchADVideoView view) {

	}

	@Override
	public void onSdkClicked(GdtPrePatchADView view) {
		prePatchClickTrack();
	}

	@Override
	public void onApiClose(ApiPrePatchADView view) {
		Logs.d("onApiClose " + view);
		imgAdFinish();
	}

	/**
	 * 广告关闭/结束
	 */
	private void imgAdFinish() {
		// Hides the ad and starts playback through startGetSystime; it runs on close, completion,
		// no-ad and restart.
		Logger.LOG(TAG, "贴图展示结束");
		isImgAd = false;
		adContainer.setVisibility(View.GONE);
		startGetSystime();
	}

	@Override
	public void onSdkClose(GdtPrePatchADView view) {
		Logs.d("onSdkClose " + view);
		imgAdFinish();
	}

	@Override
	public void onShowCompleted() {
		// isImgAd is cleared here and again inside imgAdFinish.
		Logs.d("onShowCompleted ");
		isImgAd = false;
		imgAdFinish();
	}

	@Override
	public void onBack() {
		Logs.d("onBack ");
		// Back from the ad leaves full screen first, the same as the back key.
		if(isFull) {
			screenOrientationChanged();
		} else {
			finish();
		}
	}

	@Override
	public void onNoAd() {
		// No ad: the ad views are forgotten and playback starts as if an ad had closed.
		mApiPrePatchADView = null;
		mGdtPrePatchADView = null;
		isImgAd = false;
		adContainer.setVisibility(View.GONE);
		imgAdFinish();
	}

	private void prePatchViewTrack() {
		// Both trackers report slot 9 with the TV pre-roll label.
		SensorStatisticsManager.getInstance().adTrack(9,"电视台前贴");
	}

	private void prePatchClickTrack() {
		SensorStatisticsManager.getInstance().adClickTrack(9,"电视台前贴");
	}

	/**
	 * 主动关闭输入法
	 */
	public void closeInputMethod(View view) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard for the window holding the given view.
		imm.hideSoftInputFromWindow(
				view.getWindowToken(),
				0);
	}

	/**
	 * 主动弹出输入法
	 */
	public void openInputMethod(){
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the keyboard, which is why callers check keyboardHide first.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 聊天框输入过滤，不能换行
	 */
	public static class EnterFilter implements InputFilter {

		/**
		 * Returns null for empty input, which keeps it unchanged. Otherwise the source is copied
		 * with each '\n' replaced by ' ', keeping its spans when it has any. Example: "a\nb"
		 * becomes "a b".
		 */
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			if (source.length() < 1) {
				return null;
			}
			char[] v = new char[source.length()];
			for (int i = 0; i < v.length; i++) {
				if (source.charAt(i) == '\n') {
					v[i] = ' ';
				} else {
					v[i] = source.charAt(i);
				}
			}
			String str = String.valueOf(v);
			if (source instanceof Spanned) {
				SpannableString sp = new SpannableString(str);
				TextUtils.copySpansFrom((Spanned) source, start, end, null, sp,
						0);
				return sp;
			} else {
				return str;
			}
		}
	}

	/**
	 * 设置全屏
     */
	private void setFullscreen() {
		// Hides the status bar for landscape playback.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	/**
	 * 退出全屏
	 */
	private void quitFullscreen() {
		// Removes the full-screen flag and the no-limits layout flag, so the status bar returns.
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed: it leaves full screen or finishes, never reaching the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(isFull) {
				screenOrientationChanged();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * 初始化分享信息，并显示分享选择框
	 */
	public void startInitMobshareTask(String logo) {
		// Shares the station with the user's nickname, the station name and the given logo;
		// without network it only shows a toast.
		if (IdolUtil.checkNet(this.context)) {
			// 显示分享
			ShareSdkManager.showShare(
					MainFoundKoreaTVChatRoomNew.this,
					"我是"
							+ UserParamSharedPreference.getInstance()
							.getNickName(context) + "，邀你一起来看"
							+ programName + "电视台~",
					"明星资讯、电视台、直播、微博上线爱豆神器统统都有哦~",
					logo,
					"http://tvapp.example/m.html");
		} else {
			Context toastContext2 = this.context;
			UIHelper.ToastMessage(
					toastContext2,
					toastContext2.getResources().getString(
							R.string.idol_init_network_error_msg));
		}
	}

	/**
	 * 获取节目详情和直播地址
	 */
	public void startInitProgramDetailEnterLiveDataTask(String tvId) {
		// Each call starts a new thread; onError and startGetSystime both use it.
		new InitProgramDetailEnterLiveDataTask(tvId).start();
	}

	// ------------拉取数据、显示数据线程--------
	// 节目详情和直播地址
	class InitProgramDetailEnterLiveDataTask extends Thread {
		private String tvId;

		public String getTvId() {
			return tvId;
		}

		public void setTvId(String tvId) {
			this.tvId = tvId;
		}

		public InitProgramDetailEnterLiveDataTask(String tvId) {
			this.tvId = tvId;
		}

		/**
		 * Runs on its own thread and builds the station request from the channel id, IMEI, MAC and
		 * "tv_"+tvId. A reply is posted as DONE with the fields in a Bundle; a null reply or
		 * RestException posts FAIL, which is only logged.
		 */
		public void run() {
			super.run();
			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			GetTvStationUrlRequest getTvStationUrlRequest = new GetTvStationUrlRequest.Builder(
					channelId, imei, mac, "tv_" + tvId).create();
			restHttpUtil.request(getTvStationUrlRequest,
					new ResponseListener<GetTvStationUrlResponse>() {

						@Override
						public void onComplete(
								GetTvStationUrlResponse getTvStationUrlResponse) {
							if (getTvStationUrlResponse != null) {
								Logger.LOG(
										TAG,
										">>>>>>++++++GetTvStationUrlResponse != null");
								Logger.LOG(
										TAG,
										">>>>>>++++++getTvStationUrlResponse =="
												+ getTvStationUrlResponse);

								Message msg = Message.obtain();
								msg.what = INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE;
								Bundle bundle = new Bundle();
								bundle.putString("tvId", tvId);
								bundle.putString("tvTitle",
										getTvStationUrlResponse.title);
								bundle.putString("tvLogo",
										getTvStationUrlResponse.logo);
								bundle.putParcelable(
										"getTvStationUrlResponse",
										getTvStationUrlResponse);
								msg.setData(bundle);
								handler.sendMessageDelayed(msg, INIT_ENTER_DELAY);
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++GetTvStationUrlResponse == null");
								handler.sendEmptyMessageDelayed(
										INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL,
										INIT_ENTER_DELAY);
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, ">>>>>>++++++RestException =="
									+ e.toString());
							handler.sendEmptyMessageDelayed(
									INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL,
									INIT_ENTER_DELAY);
						}
					});
		}
	}

	/**
	 * 刷新播放源
	 */
	private void startRefreshUrlTask(final String tvid) {
		// Same station request made directly, used when 320p is chosen during live. It updates
		// only programUrl and posts REFRESH_URL_DONE, which restarts SD, or REFRESH_URL_FAIL,
		// which shows a toast.
		String channelId = IdolUtil
				.getChanelId(context.getApplicationContext());
		String imei = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());

		Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
		Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
		Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

		GetTvStationUrlRequest getTvStationUrlRequest = new GetTvStationUrlRequest.Builder(
				channelId, imei, mac, "tv_" + tvid).create();
		restHttpUtil.request(getTvStationUrlRequest,
				new ResponseListener<GetTvStationUrlResponse>() {

					@Override
					public void onComplete(
							GetTvStationUrlResponse getTvStationUrlResponse) {
						if (getTvStationUrlResponse != null) {
							programUrl = getTvStationUrlResponse.url_source;
							Logger.LOG(TAG, "刷新播放源：" + programUrl);
							handler.sendEmptyMessage(REFRESH_URL_DONE);
						} else {
							Logger.LOG(TAG, "刷新播放源：" + " == null");
							handler.sendEmptyMessage(REFRESH_URL_FAIL);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, "刷新播放源：" + " RestException =="
										+ e.toString());
						handler.sendEmptyMessage(REFRESH_URL_FAIL);
					}
				});
	}

	/**
	 * 回到实时直播，刷新播放源
	 */
	private void startRefreshUrlTaskBacktoliving(final String tvid) {
		// Used when returning to live; it also refreshes audioTranslate so
		// REFRESH_URL_BACK_TO_LIVING_DONE can restore the translation stream.
		String channelId = IdolUtil
				.getChanelId(context.getApplicationContext());
		String imei = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());

		GetTvStationUrlRequest getTvStationUrlRequest = new GetTvStationUrlRequest.Builder(
				channelId, imei, mac, "tv_" + tvid).create();
		restHttpUtil.request(getTvStationUrlRequest,
				new ResponseListener<GetTvStationUrlResponse>() {

					@Override
					public void onComplete(
							GetTvStationUrlResponse getTvStationUrlResponse) {
						if (getTvStationUrlResponse != null) {
							programUrl = getTvStationUrlResponse.url_source;
							audioTranslate = getTvStationUrlResponse.audio_translate_rtmp;
							Logger.LOG(TAG, "刷新播放源：" + programUrl);
							handler.sendEmptyMessage(REFRESH_URL_BACK_TO_LIVING_DONE);
						} else {
							Logger.LOG(TAG, "刷新播放源：" + " == null");
							handler.sendEmptyMessage(REFRESH_URL_BACK_TO_LIVING__FAIL);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, "刷新播放源：" + " RestException =="
										+ e.toString());
						handler.sendEmptyMessage(REFRESH_URL_BACK_TO_LIVING__FAIL);
					}
				});
	}

	/**
	 * 标记播放记录
	 */
	public void startMarkPlayRecordTask(final String tvid) {
		// Reports the station view on its own thread with type 1; the reply is only logged.
		new Thread() {
			public void run() {
				super.run();
				String channelId = IdolUtil
						.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());

				Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
				Logger.LOG(TAG, ">>>>>imei ==" + imei);
				Logger.LOG(TAG, ">>>>>mac ==" + mac);

				UserPlayRecordViewRequest userPlayRecordViewRequest = new UserPlayRecordViewRequest.Builder(
						channelId, imei, mac,
						1, tvid, null)
						.create();
				restHttpUtil
						.request(userPlayRecordViewRequest,
								new ResponseListener<UserPlayRecordViewResponse>() {

									@Override
									public void onComplete(
											UserPlayRecordViewResponse userPlayRecordViewResponse) {
										if (userPlayRecordViewResponse != null) {
											Logger.LOG(
													TAG,
													">>>>>>++++++UserPlayRecordViewResponse ==" + userPlayRecordViewResponse.toString());

										} else {
											Logger.LOG(
													TAG,
													">>>>>>++++++UserPlayRecordViewResponse == null");
										}
									}

									@Override
									public void onRestException(
											RestException e) {
										Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
									}
								});
			}
		}.start();
	}
	

	/**
	 * -获取聊天室通知-new
	 */
	public void startGetNotifyTask() {
		// Fetches the room notice on its own thread, stores type, text and URL in the fields and
		// posts GET_CHATROOM_NOTIFY_DONE; a null reply or error leaves the bar as it was.
		new Thread() {
			public void run() {
				super.run();
				String channelId = IdolUtil
						.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());

				Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
				Logger.LOG(TAG, ">>>>>imei ==" + imei);
				Logger.LOG(TAG, ">>>>>mac ==" + mac);

				ChatRoomNotifyRequest chatRoomNotifyRequest = new ChatRoomNotifyRequest.Builder(
						channelId, imei, mac, "tv_station_" + tvid)
						.create();
				restHttpUtil
						.request(chatRoomNotifyRequest,
								new ResponseListener<ChatRoomNotifyResponse>() {

									@Override
									public void onComplete(
											ChatRoomNotifyResponse chatRoomNotifyResponse) {
										if (chatRoomNotifyResponse != null) {
											Logger.LOG(
													TAG,
													">>>>>>++++++ChatRoomNotifyResponse ==" + chatRoomNotifyResponse.toString());
											
											//设置聊天室通知
											mNotifyType = chatRoomNotifyResponse.getType();
											mNotifyContent = chatRoomNotifyResponse.getText();
											mNotifyUrl = chatRoomNotifyResponse.getUrl();
											handler.sendEmptyMessage(GET_CHATROOM_NOTIFY_DONE);
										} else {
											Logger.LOG(
													TAG,
													">>>>>>++++++ChatRoomNotifyResponse == null");
										}
									}

									@Override
									public void onRestException(
											RestException e) {
										Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
									}
								});
			}
		}.start();
	}


	/**
	 * 获取vip状态
	 */
	private void getHdStatus() {
		// Checked when the user taps 720p. Status 1 requests the live or review HD URL by mode;
		// any other status shows the VIP guide dialog.
		IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
			@Override
			public void privilegeStatus(int status) {
				if (status == 1) {
					if (isLive){
						//直播
						startGetHdurlTask();
					}else {
						//回看
						startGetReviewUrlHd(currentTime,1);
					}
				}else {
					VipGuideDialog vipGuideDialog = new VipGuideDialog(MainFoundKoreaTVChatRoomNew.this);
					vipGuideDialog.setFrom(2);
					vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {
						@Override
						public void confirmClick() {
							//NothingTodo
						}

						@Override
						public void dismissed() {
							//NothingTodo
						}
					});
					vipGuideDialog.show();
				}
			}
		},2);
	}

	/**
	 * 获取高清播放源
	 */
	private void startGetHdurlTask() {
		// Signs the request with a lowercased MD5 of user id, a fixed string and the Unix time in
		// seconds. Only ok == 1 with a non-empty url_source counts as success; every other
		// outcome, including no network, posts GET_HD_URL_FAIL, which falls back to SD.
		Logger.LOG(TAG, "获取高清播放源");
		if (!IdolUtil.checkNet(context)) {
			handler.sendEmptyMessage(GET_HD_URL_FAIL);
			return;
		}
		// Whole seconds: 123456789012 ms becomes "123456789".
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		String sign = MD5Utils.stringMD5(UserParamSharedPreference.getInstance().getUserId(context)
				+ "SIGN_SALT_PLACEHOLDER" + timestamp).toLowerCase();
		GetHdUrlRequest getHdUrlRequest = new GetHdUrlRequest.Builder(sign, timestamp, tvid, null).create();
		RestHttpUtil.getInstance(context).request(getHdUrlRequest, new ResponseListener<GetHdUrlResponse>() {
			@Override
			public void onComplete(GetHdUrlResponse getHdUrlResponse) {
				if (getHdUrlResponse != null) {
					if (getHdUrlResponse.ok == 1 && !TextUtils.isEmpty(getHdUrlResponse.url_source)) {
						Logger.LOG(TAG, "get hd url:" + getHdUrlResponse.toString());
						Message message = handler.obtainMessage(GET_HD_URL_DONE);
						message.obj = getHdUrlResponse.url_source;
						handler.sendMessage(message);
					} else {
						Logger.LOG(TAG, "hd url== null");
						handler.sendEmptyMessage(GET_HD_URL_FAIL);
					}
				} else {
					Logger.LOG(TAG, "get hd url response == null");
					handler.sendEmptyMessage(GET_HD_URL_FAIL);
				}
			}

			@Override
			public void onRestException(RestException e) {
				Logger.LOG(TAG, "get hd url error：" + e.toString());
				handler.sendEmptyMessage(GET_HD_URL_FAIL);
			}
		});
	}

	//dip转px
	public static int dp2px(Context context, float f) {
		// Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.0 gives
		// 20.5, stored as 20.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return (int) (f * dm.density + 0.5f);
	}
	//px转dip
	public static int px2dip(Context context, float f) {
		// Same rounding in the other direction: 300 px at density 2.0 gives 150.5, stored as 150.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return (int) (f / dm.density + 0.5f);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}

	/**
	 * Each control is told apart by identity. The "On" labels mark the current definition and only
	 * close the menu; the "Off" labels start a switch.
	 */
	@Override
	public void onClick(View v) {
		if (v == mIbtnFullScreen) {
			//横竖屏切换
			screenOrientationChanged();
		}else if(v == mTvDefinition){
			// Toggles the definition menu.
			mRlDefinitionSelect.setVisibility(mRlDefinitionSelect.getVisibility()==View.VISIBLE? View.INVISIBLE:View.VISIBLE);
		}else if(v == mTvTranslate){
			//开关翻译
			translateOnOff();
		}else if(v == vitamioPlayerFrameLayout){
			Logger.LOG(TAG, "VideoView onClick");
			mRlDefinitionSelect.setVisibility(View.INVISIBLE);
			if(isFull) {
				videoViewClick(mRlBottomMenuFull);
			} else {
				videoViewClick(mRlBottomMenu);
			}
		} else if (v == mTv320pOn) {
			mRlDefinitionSelect.setVisibility(View.INVISIBLE);
		} else if (v == mTv320pOff) {
			
			//切换到320p
			if (isLive) {
				// In live mode SD comes from a fresh station URL; in review mode from an SD review
				// URL at currentTime.
				startRefreshUrlTask(tvid);
			} else {
				startGetReviewUrlHd(currentTime, 0);
			}
			mRlDefinitionSelect.setVisibility(View.INVISIBLE);
		} else if (v == mTv720pOn) {
			mRlDefinitionSelect.setVisibility(View.INVISIBLE);
		} else if (v == mTv720pOff) {
			// HD needs login first, then the VIP privilege check.
			if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1 ) {//未登录
				IdolUtil.jumpTouserLogin();
			}else{
				//检查vip特权
				getHdStatus();
			}
			mRlDefinitionSelect.setVisibility(View.INVISIBLE);
		} else if (v == mRlDefinitionTip) {//充值action处理
			// Logged-out users go to the VIP center; logged-in users are counted, sent to payment,
			// and the tip is not shown to them again.
			if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1 ) {//未登录
				mRlDefinitionTip.setVisibility(View.INVISIBLE);
				JumpUtil.jump2VipCenter();
				return;
			}else{
				//统计
				if (response != null) {
					if (!TextUtils.isEmpty(programName)) {
						IdolUtilstatistical.initUpUserVipLiveNoticeClick(response.tvid, response.title,programName);
					}else{
						IdolUtilstatistical.initUpUserVipLiveNoticeClick(response.tvid, response.title,response.title);
					}
				}

				JumpUtil.jumpToVipPayAc();
				mRlDefinitionTip.setVisibility(View.INVISIBLE);
				SPUtils.put(context , "korea_tv_tip"+UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()),false);
			}
		} else if (v == mIvDefinitionTipClose) {
			mRlDefinitionTip.setVisibility(View.INVISIBLE);
			SPUtils.put(context , "korea_tv_tip"+UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()),false);
		} else if (v == mIvMoremenu) {
			//显示更多菜单
			mLlMoremenu.setVisibility(mLlMoremenu.getVisibility() == View.VISIBLE ? View.GONE:View.VISIBLE);
		} else if (v == mTvPlayReview) {//从节目开始时间观看回看
			// Watch from the programme start: translation and playback stop, review mode begins at
			// jiemuBegintime, and the bar window starts there too.
			stopTranslate();
			stopPlayer();
			isLive = false;
			handler.removeCallbacks(setProgressTask);
			beginTime = jiemuBegintime;
			currentTime = beginTime;
			startGetReviewUrl(beginTime,0,isHd?1:0);
			mLayoutJiemuTip.setVisibility(View.INVISIBLE);
			showChatroomToast();
			playState();
		} else if (v == mTvzimuTip) {
			//点击中字直播
			if(mTvzimuTip.getCurrentTextColor() == getResources().getColor(R.color.idol_normal_color_red)) {
				if (mTvzimuTip.getText().equals("实时直播")) {
					isLive = true;
					isLoading = true;
					stopPlayer();
					// Example: systemTimeRecent 21:00:00 and tvTimeReview 3,600,000 give the
					// window 20:00:00–21:00:00 with playback at the live edge.
					currentTime = endTime = systemTimeRecent;
					beginTime = endTime-(tvTimeReview==0?7200000:tvTimeReview);
					setVideoLoadingLayoutVisibility(View.VISIBLE);
					startRefreshUrlTaskBacktoliving(tvid);
				} else {
					showChatroomToast();
					stopTranslate();
					isLive = false;
					handler.removeCallbacks(setProgressTask);
					// Subtitle-live review starts subtitleReviewTime seconds behind the live edge;
					// with the default 300 that is 5 minutes back, and the window end is pulled
					// back to the same point.
					endTime = systemTimeRecent-subtitleReviewTime*1000;
					currentTime = endTime;
					mLayoutJiemuTip.setVisibility(View.INVISIBLE);
					startGetReviewUrl(currentTime, 0,isHd?1:0);
				}
				playState();
			} else {
				Logger.LOG(TAG, "字幕没准备好");
				UIHelper.ToastMessage(context, getResources().getString(R.string.korea_tv_zhongzi_preparing));
			}
		} else if( v == tvVolume) {
			mLlMoremenu.setVisibility(View.GONE);
			showPopupWindow(view);
		} else if(v == tvZimu) {
			// The label shows the action the next tap performs, so it reads the opposite of the
			// new state.
			tvZimu.setText(zimuOn?"字幕关":"字幕开");
			mTvzimuContent.setVisibility(zimuOn?View.GONE:View.VISIBLE);
			zimuOn = !zimuOn;
		} else if(v == mIvReviewTipclose) {
			mLayoutJiemuTip.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 停止视频
	 */
	private void stopPlayer() {
		// The loader stays up until the next source renders.
		mVideoView.stop();
		setVideoLoadingLayoutVisibility(View.VISIBLE);
	}

	/**
	 * Set by stopTranslate so returning to live can bring back the translate button and restart
	 * the audio.
	 */
	private boolean needShowTvTranstalte = false;
	private boolean needRestoreTranslate = false;
	/**
	 * Hides the translate button and, if translation is on, switches it off along with the volume
	 * button, remembering both for REFRESH_URL_BACK_TO_LIVING_DONE.
	 */
	private void stopTranslate() {
		//停止播放语音翻译
		if(mTvTranslate.getVisibility()==View.VISIBLE){
			needShowTvTranstalte = true;
			mTvTranslate.setVisibility(View.GONE);
		}
		if(translateOn){
			translateOnOff();
			needRestoreTranslate = true;
			volumeTranslateSwitch(View.GONE);
		}
	}

	/**
	 * 步入聊天室Toast
	 */
	private void showChatroomToast() {
		// Shown once per install, then the preference flag turns it off.
		if((Boolean)SPUtils.get(context,"korea_tv_chatroom_tips",true)){
			UIHelper.ToastMessage(context,getResources().getString(R.string.korea_tv_chatroom_tip));
			SPUtils.put(context , "korea_tv_chatroom_tips",false);
		}
	}

	/**
	 * 标清显示
	 */
	private void definitionTo320(boolean stop) {
		// Marks 320p as selected. With stop false and a non-empty programUrl it also restarts SD
		// playback; isHd is cleared only in that case.
		mTvDefinition.setText(getResources().getString(R.string.definition_320p));
		mTv320pOn.setVisibility(View.VISIBLE);
		mTv320pOff.setVisibility(View.INVISIBLE);
		mTv720pOn.setVisibility(View.INVISIBLE);
		mTv720pOff.setVisibility(View.VISIBLE);
		mTvDefinition.setVisibility(View.VISIBLE);
		if(!TextUtils.isEmpty(programUrl)&&!stop) {
			mVideoView.stop();
			setVideoLoadingLayoutVisibility(View.VISIBLE);
			startPlayer(programUrl);
			isHd = false;
		}
	}

	/**
	 * 转到720p高清
	 */
	private void definitionTo720() {
		// Marks 720p as selected and restarts with the HD URL; isHd becomes true only when that
		// URL is non-empty.
		mTvDefinition.setText(getResources().getString(R.string.definition_720p));
		mTv320pOn.setVisibility(View.INVISIBLE);
		mTv320pOff.setVisibility(View.VISIBLE);
		mTv720pOn.setVisibility(View.VISIBLE);
		mTv720pOff.setVisibility(View.INVISIBLE);
		mTvDefinition.setVisibility(View.VISIBLE);

		if(!TextUtils.isEmpty(programUrl720p)) {
			mVideoView.stop();
			setVideoLoadingLayoutVisibility(View.VISIBLE);
			startPlayer(programUrl720p);
			isHd = true;
		}
	}

	/**
	 * 播放回看
	 */
	private void playReviewUrl(String url) {
		// Empty URLs are ignored, leaving the current state and loader as they are.
		if(!TextUtils.isEmpty(url)) {
			startPlayer(url);
		}
	}

	/**
	 * 视频播放界面点击
	 * @param view
	 */
	private void videoViewClick(View view) {
		// Taps on the video toggle the controls, judged by the visibility of the bar for the
		// current orientation.
		if (view.getVisibility() == View.VISIBLE) {
			hide();
		} else {
			show();
		}
	}

	/**
	 * Whether show() should also reveal the subtitle tip.
	 */
	private boolean zimuTipsNeedshow = false;

	/**
	 * 显示控制条
	 */
	private void show() {
		// Shows the bar for the current orientation and restarts the 5 s auto-hide.
		if (isFull) {
			mRlBottomMenuFull.setVisibility(View.VISIBLE);
			mRlBottomMenu.setVisibility(View.GONE);
		} else {
			mRlBottomMenu.setVisibility(View.VISIBLE);
			mRlBottomMenuFull.setVisibility(View.GONE);
		}
		titleBarRelativeLayout.setVisibility(View.VISIBLE);
		//删除原来的message
		handler.removeMessages(HIDE_TV_TITLE_BAR);
		//发送延迟消息
		handler.sendEmptyMessageDelayed(HIDE_TV_TITLE_BAR,HIDE_TV_TITLE_BAR_DELAY);
		if(zimuTipsNeedshow)
		{
			mTvzimuTip.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏控制条
	 */
	private void hide() {
		// Hides both bars, the title bar, the more-menu and the subtitle tip at once.
		mRlBottomMenuFull.setVisibility(View.GONE);
		mRlBottomMenu.setVisibility(View.GONE);
		titleBarRelativeLayout.setVisibility(View.GONE);
		mLlMoremenu.setVisibility(View.GONE);
		mTvzimuTip.setVisibility(View.INVISIBLE);
	}

	/**
	 * 切换横竖屏
	 */
	private void screenOrientationChanged() {
		// Landscape goes back to portrait with the fixed pxHeight; anything else goes to landscape
		// with the frame filling the screen. The screenshot type follows: 17044 portrait, 17045
		// full screen.
		Logger.LOG(TAG, "适配的视频高度：" + pxHeight);
		//更改屏幕方向,设置非全屏
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			quitFullscreen();
			vitamioPlayerFrameLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pxHeight));
			isFull=false;
			changeView(false);
			//截屏相关 韩国直播类型
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17044);
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(),tvid);//设置当前播放的ID
		} else {
			//切换为全屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setFullscreen();
			ViewGroup.LayoutParams layoutParams = vitamioPlayerFrameLayout.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			vitamioPlayerFrameLayout.setLayoutParams(layoutParams);
			isFull = true;
			changeView(true);
			//截屏相关 韩国直播全屏类型
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17045);
			IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(),tvid);//设置当前播放的ID
		}
	}

	/**
	 * 切换视图
	 * @param b
	 */
	private void changeView(boolean b) {
		// Only shows the controls; the flag is not read.
		show();
	}

	/**
	 * 初始化语音翻译
	 */
	private void initTranslate() {
		// Runs its setup only on the first call and only with a translation URL: the button shows
		// the turn-off text, the audio player prepares the stream and translation counts as on.
		if (!TextUtils.isEmpty(audioTranslate) && isTranslateInit) {
			Logger.LOG(TAG, "语音翻译：" + audioTranslate);
			mTvTranslate.setText(getResources().getString(R.string.off_translation));
			volumeTranslateSwitch(View.VISIBLE);
			try {
				mAudioPlayer.reset();
				mAudioPlayer.setDataSource(audioTranslate);
				mAudioPlayer.prepareAsync();
			} catch (IOException e) {
				e.printStackTrace();
			}
			translateOn = true;
		} else {
			Logger.LOG(TAG, "没有语音翻译");
			volumeTranslateSwitch(View.GONE);
			translateOn = false;
		}
		isTranslateInit = false;
	}

	/**
	 * 翻译按钮和音量按钮的显示切换
	 */
	private void volumeTranslateSwitch(int visibility) {
		// Translate and volume buttons always share visibility, and the more button is rechecked
		// after each change.
		mTvTranslate.setVisibility(visibility);
		tvVolume.setVisibility(visibility);
		initMoreMenuVisible();
	}

	/**
	 * 更多菜单内无可见项时隐藏更多按钮
	 */
	private void initMoreMenuVisible() {
		// The more button is hidden when neither volume nor subtitle toggle is visible.
		if (tvVolume.getVisibility() == View.GONE && tvZimu.getVisibility() == View.GONE) {
			mIvMoremenu.setVisibility(View.INVISIBLE);
		} else {
			mIvMoremenu.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 开关语音翻译
	 */
	private void translateOnOff() {
		// Off resets the audio player to idle; on sets the source again and prepares it, and the
		// prepared listener from onCreate starts playback.
		if (translateOn) {
			Logger.LOG(TAG, "关闭语音翻译+链接有效");
			mAudioPlayer.reset();
			mTvTranslate.setText(getResources().getString(R.string.on_translation));
			translateOn = false;
		} else {
			Logger.LOG(TAG, "开启语音翻译+链接有效");
			mTvTranslate.setText(getResources().getString(R.string.off_translation));
			try {
				mAudioPlayer.setDataSource(audioTranslate);
				mAudioPlayer.start();
			} catch (IOException e) {
				e.printStackTrace();
				Logger.LOG(TAG, "语音播放异常：" + e.toString());
			}
			mAudioPlayer.prepareAsync();
			translateOn = true;
		}
	}

	/**
	 * 定时更新进度条
 	 */
	private void updateProgress() {
		// Moves currentTime by how far the player advanced since the last tick, because the stream
		// position counts from the start of the current source. Example: window 08:00–10:00,
		// currentTime 09:00:00, position 5000 after 4000 give 09:00:01 and progress (3601 / 7200)
		// × 1000 = 500.
		long mDuration = endTime - beginTime;
		long position = mVideoView.getCurrentPosition();//播放器当前位置
		currentTime = currentTime+(position-lastVideoPosition);//当前位置更新
		lastVideoPosition = position;
		double seekbarPos = (double) (currentTime - beginTime)/(double) mDuration;

		int progress = (int)(seekbarPos *1000);
		mSeekBar.setProgress(progress);
		mSeekBarFull.setProgress(progress);
		setSeekbarTime();
    }
	private PopupWindow popupWindow;

	/**
	 * Every second while reviewing and not loading, fetches the next batch from subtitleEndTime
	 * once currentTime reaches subtitleNextGet; it keeps rescheduling itself in live mode too.
	 */
	private Runnable startGetSubtitleTask = new Runnable() {
		@Override
		public void run() {
			if(isLive){
				//实时直播不拉取字幕
				Logger.LOG(TAG, "实时直播不拉取字幕");
			}else {
				Logger.LOG(TAG, "字幕拉取时间点比对："+subtitleNextGet+"===="+currentTime);

				if(currentTime>= subtitleNextGet&&!isLoading){
					startGetSubtitle(subtitleEndTime,false);
				}
			}
			handler.postDelayed(this,1000);//1000毫秒后继续执行读取Runnable
		}
	};
	/**
	 * Repolls the programme tip every jiemuTipsTimespan seconds, read again on each repost so a
	 * new span from the reply takes effect.
	 */
	private Runnable startGetJiemuTipsTask = new Runnable() {
		@Override
		public void run() {
			//节目提示 轮询
			startGetTvTips(false);
			handler.postDelayed(this,jiemuTipsTimespan*1000);
		}
	};
	private int zimuGetTimespan =60;
	/**
	 * Every second while reviewing and not loading, shows the first subtitle whose begin..end
	 * range contains currentTime, removes it from the list and hides the text after end −
	 * currentTime ms. An entry with an empty begin or end time ends the pass early.
	 */
	private Runnable startShowzimuTask = new Runnable() {
		@Override
		public void run() {
			if(isLive){
				Logger.LOG(TAG, "直播中不展示字幕");
			}else {
				if(zimuList!=null){
					Logger.LOG(TAG, "展示字幕轮询,字幕列表大小："+zimuList.size());
				}
				Logger.LOG(TAG, "展示字幕轮询isLoading："+isLoading);
				if(zimuList!=null&&zimuList.size()>0&&!isLoading){

					Iterator iterator = zimuList.iterator();
					while (iterator.hasNext()){
						HotMoviesubtitle hotMoviesubtitle = (HotMoviesubtitle) iterator.next();

						if(TextUtils.isEmpty(hotMoviesubtitle.getBegin_time())||
								TextUtils.isEmpty(hotMoviesubtitle.getEnd_time())){
							handler.postDelayed(this,1000);//1000毫秒后继续执行读取Runnable
							return;
						}
						long begintime = Long.parseLong(hotMoviesubtitle.getBegin_time());
						long endtime = Long.parseLong(hotMoviesubtitle.getEnd_time());

						SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");//设置日期格式
						Logger.LOG(TAG, "字幕比对===字幕开始时间："+df.format(begintime));
						Logger.LOG(TAG, "当前播放时间："+df.format(currentTime));
						Logger.LOG(TAG, "字幕结束展示时间："+df.format(endtime));
						if(begintime<= currentTime&& currentTime <=endtime){
							// "||" inside subtitle text marks a line break.
							final String text = hotMoviesubtitle.getText().replace("||", "\n");
							mTvzimuContent.setText(text);
							if(zimuOn&&!isLive) {
								mTvzimuContent.setVisibility(View.VISIBLE);
							}else {
								Logger.LOG(TAG, "展示字幕条件不满足zimuOn="+zimuOn+"  isLive = "+isLive);
							}
							iterator.remove();
							Logger.LOG(TAG, "要展示的字幕："+hotMoviesubtitle.getText());
							long hideTime = endtime- currentTime;
							Logger.LOG(TAG, "多少毫秒后隐藏字幕："+hideTime);
							mTvzimuContent.postDelayed(new Runnable() {
								@Override
								public void run() {
									mTvzimuContent.setVisibility(View.GONE);
									Logger.LOG(TAG, "隐藏字幕："+text);
								}
							},hideTime);
							break;
						}
					}
				}
			}
			handler.postDelayed(this,1000);//1000毫秒后继续执行读取Runnable
		}
	};
	/**
	 * Whether subtitles are shown; the toggle label and the display loop both read it.
	 */
	private boolean zimuOn = false;
	
	/**
	 * 信息上报
	 */
private void infoPost() {
	// Sends the device report once; the reply and errors are only logged.
	Logger.LOG(TAG, "信息上报请求: ");
	IdolHttpRequest.setSubscribe(
			RetrofitUtil.getRetrofit().create(ApiService.class).infoPostTvAndLive(infoPostParamsInit()),
			new Observer<ResponseBody>() {

				@Override
				public void onCompleted() {
					Logger.LOG(TAG, "信息上报onCompleted");
				}
				@Override
				public void onError(Throwable e) {
					Logger.LOG(TAG, "信息上报onCompleted: " + e.toString());

				}
				@Override
				public void onNext(ResponseBody responseBody) {
					Logger.LOG(TAG, "信息上报onNext:" + responseBody.byteStream().toString());
				}
			});
}


/**
 * 初始化信息上报数据
 *
 * @return
 */
private Map<String, String> infoPostParamsInit() {
	// Collects app, device, network and location fields plus tvid. Latitude and longitude are sent
	// only when positive, and the final loop turns every null or empty value into "" so no entry
	// stays null.
	Map<String, String> infoParams = new HashMap<String, String>();
	infoParams.put("idol_version", IdolUtil.getVersionCode(IdolApplication.getContext()));
	infoParams.put("platform", "android");
	infoParams.put("channelId", IdolUtil.getChanelId(this.context.getApplicationContext()));
	infoParams.put("imei", IdolUtil.getIMEI(this.context.getApplicationContext()));
	infoParams.put("imsi", IdolUtil.getIMSI(this.context.getApplicationContext()));
	infoParams.put("mac", IdolUtil.getMac(this.context.getApplicationContext()));
	infoParams.put("net", "" + NetworkUtil.getCurrentNetworkType());//网络
	infoParams.put("dvw", "" + PublicMethod.getDeviceWidth(this));//设备宽
	infoParams.put("dvh", "" + PublicMethod.getDeviceHeight(this));//设备高
	String adid = null;
	infoParams.put("adid", TextUtils.isEmpty(adid) ? "" : adid);
	infoParams.put("aaid", "");
	infoParams.put("model", Build.MODEL);//设备型号
	infoParams.put("brand", Build.BRAND);//设备品牌
	infoParams.put("dn", Build.USER);//设备名称
	infoParams.put("osv", Build.VERSION.RELEASE);//操作系统版本号
	infoParams.put("ssid", NetworkUtil.getWifiSsid());//WifiSSid
	infoParams.put("operator", NetworkUtil.getProvider());//运营商
	infoParams.put("idfa", "");//Apple-设备标识
	infoParams.put("brk", "");//root
	infoParams.put("openudid", "");//openudid
	infoParams.put("vendor", Build.MANUFACTURER);//vendor
	infoParams.put("density", "" + PublicMethod.getDeviceDensity(this));//手机密度
	infoParams.put("devicetype", "0");//型号
	double lat = IdolUtil.getLocationLatitude();
	// Example: latitude 37.5 is sent as "37.5", while 0 or any negative value is sent as "".
	infoParams.put("lat", lat > 0?"" + lat:"");//latitude
	double lon = IdolUtil.getLocationLongitude();
	infoParams.put("lon", lon > 0?"" + lon:"");//longitude
	String local = null;
	try {
		if (IdolApplication.getContext().getResources().getConfiguration() != null
				&& IdolApplication.getContext().getResources().getConfiguration().locale != null) {
			local = IdolApplication.getContext().getResources().getConfiguration().locale.getLanguage();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	infoParams.put("lan", local);//Language--语言
	infoParams.put("gpid", "");//Google-Play-ID
	infoParams.put("ifa", "");
	infoParams.put("secure", "0");
	infoParams.put("ua", IdolUtil.getwebViewuserAgent());//user-agent
	
	infoParams.put("tvid",tvid);

	Set<Map.Entry<String, String>> set = infoParams.entrySet();
	for (Map.Entry<String, String> entry : set) {
		if (TextUtils.isEmpty(entry.getValue())) {
			entry.setValue("");
		}
	}
	return infoParams;
}
}
