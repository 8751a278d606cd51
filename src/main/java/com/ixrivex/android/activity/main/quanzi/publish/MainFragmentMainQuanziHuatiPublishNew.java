/*
 * Screen where a user edits a video's title, text, cover image and tags, and then publishes it,
 * saves it as a draft, or updates a video that is already uploaded. onCreate reads the launch
 * extras into idolVideoLocal, builds the list adapter and starts a worker thread that fills a
 * temporary row list. Worker threads and network callbacks report back by posting to the
 * weak-reference handler, so view and state changes run in doHandlerStuff. Publishing first asks
 * the server whether a phone is bound. Its success message then branches on the from value into a
 * new-upload hand-off, a draft upload, or a cover upload followed by an update request with
 * retries. A separate chain checks the Weibo token status, re-authorizes through ShareSDK and
 * binds the account before marking the video for Weibo sharing; the onbindPhone guard, the overlay
 * layouts and idolVideoLocal are the state these paths share.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.NotBindPhoneVideoPublishDialog;
import com.ixrivex.android.activity.main.dialog.OpenconfirmVideoPublishDialog;
import com.ixrivex.android.activity.main.service.UploadVideoServiceSimple;
import com.ixrivex.android.apis.BindOpenRequest;
import com.ixrivex.android.apis.BindOpenResponse;
import com.ixrivex.android.apis.CheckWeiboTokenstatusRequest;
import com.ixrivex.android.apis.CheckWeiboTokenstatusResponse;
import com.ixrivex.android.apis.GetBindPhonestatusRequest;
import com.ixrivex.android.apis.GetBindPhonestatusResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoUpdateRequest;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.UploadVideoImgResponse;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.MainQuanziHuatiVideoPublishListItem;
import com.ixrivex.android.apis.bean.StarsItem;
import com.ixrivex.android.apis.bean.VideoTag;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.beanrequest.JsonUtils;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.ModuleUtil;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdoVideoUploadingSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolVideoParamListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.ImageUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class MainFragmentMainQuanziHuatiPublishNew extends BaseActivity{
	private static final String TAG = "MainFragmentMainQuanziHuatiPublishNew";
	private Context context;
	private RestHttpUtil restHttpUtil;
	private boolean hasGetPhoto = false;
	private boolean keyboardHide = true;
	private boolean onInit;
	/**
	 * 键盘高度
	 */
	private static final int KEYBOARD_HEIGHT = 100;
	private String sysTime;

	/**
	 * Filled once in onCreate and logged. Of the three, density is the one used later: it scales a
	 * bitmap returned from the gallery to a width of 90 density-independent pixels.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private float density;

	private ListView listView;
	private LinearLayout loadDarkLinearLayout;
	private TextView progressbarTextView;
	private LinearLayout jumpWeiboBindLinearLayout;
	private TextView jumpWeiboBindProgressbarTextView;
	private ImageView needIdolVideoaddIdolTipImageView;
	private RelativeLayout needIdolVideoaddIdolTipRelativeLayout;
	private LinearLayout transparentLinearLayout;
	private ImageView refreshDarkImageView;
	private LinearLayout publishMainLinearLayout;
	private LinearLayout publishLinearLayout;
	private TextView publishTextView;

	private RelativeLayout rootviewRelativeLayout;


	private ImageManager imageManager;

	/** 标题栏 **/
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private LinearLayout saveDraftsLinearLayout;//保存草稿
	private TextView saveDraftsTextView;

	/**
	 * Owns the title and content EditTexts. Draft saving, the publish click and the publish
	 * handler read the typed text back through its getters, not from views held by this class.
	 */
	private MainFragmentMainQuanziHuatiPublishNewAdapter mainFragmentMainQuanziHuatiPublishNewAdapter;
	private PullToRefreshListView pullToRefreshListView;
	/**
	 * Registered through context in onCreate and unregistered in onDestroy; it closes the screen
	 * on either of its two broadcast actions.
	 */
	private MainFragmentMainQuanziHuatiPublishNewReceiver mainReceiver;

	/**
	 * All four dialogs are built once in onCreate with this activity and shown later by the back
	 * handlers, draft saving and the handler cases. Each show is preceded by making the
	 * transparent overlay visible.
	 */
	private MainFragmentMainQuanziHuatiPublishNewDraftDialog mainFragmentMainQuanziHuatiPublishNewDraftDialog;
	private MainFragmentMainQuanziHuatiPublishNewUpdateDialog mainFragmentMainQuanziHuatiPublishNewUpdateDialog;
	private NotBindPhoneVideoPublishDialog notBindPhoneVideoPublishDialog;
	private OpenconfirmVideoPublishDialog openconfirmVideoPublishDialog;
	/**
	 * Local file path of the chosen cover, resolved from the gallery Uri or written from a
	 * returned bitmap. It is copied into idolVideoLocal as the face photo and shown through the
	 * adapter.
	 */
	private String photoPath;
	private String cameraFilePath;
	protected static final int HIDE_PROGRESS_DELAY = 3*1000;
	/**
	 * Request codes for startActivityForResult. onActivityResult handles only REQUEST_CHOOSE and
	 * REQUEST_VIDEO_TAG, and the tag list is read only when the tag screen answers with result
	 * code 17001.
	 */
	public static final int REQUEST_CAPTURE_IMAGE = 1001;
	public static final int REQUEST_CHOOSE = 1002;
	public static final int REQUEST_CHOOSE_VIDEO = 1003;
	public static final int REQUEST_VIDEO_TAG = 1004;

	/**
	 * The value uploadRetry is reset to when an upload chain ends or a new update starts, so each
	 * edit begins with the full retry budget.
	 */
	private static final int INIT_NUM_COUNT = 0;
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private int currentMode = MODE_INIT_REFRESH;//当前的刷新模式,默认为10，为初始化数据状态
	/**
	 * Counts retries, not attempts. With UPLOAD_RETRY_TIME at 3, a cover upload that keeps failing
	 * runs four times (the first call plus three retries) before UPDATE_VIDEO_FAIL is posted.
	 */
	private int uploadRetry = 0;//发布重试次数,默认为0
	private static final int UPLOAD_RETRY_TIME = 3;//上传重试次数

	/**
	 * Values of the launch extra "from". The chosen value decides the title-bar buttons, which
	 * list rows are built, what Back does and which publish branch runs.
	 */
	public static final int FROM_USER_UN_LOGIN = 10047;
	public static final int FROM_USER_LOGOUT = 10048;
	public static final int FROM_USER_VIDEO_DRAFTS = 100741;
	public static final int FROM_USER_VIDEO_UPLOADED = 100743;
	public static final int FROM_USER_VIDEO_QUANZI_HUATI_IDOL = 100747;//视频动态圈 - 内部圈子视频上传
	public static final int FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC = 100748;//视频动态圈 - 公共圈子视频上传
	public static final int FROM_MAIN_VIDEO = 100749;//从视频主页跳过来的上传视频
	public static final int FROM_USER_VIDEO_DETAIL = 100746;
	/**
	 * Used only when no extras bundle arrives. If a bundle exists but lacks "from", Bundle.getInt
	 * gives 0, which matches no constant, so the fallback branches in onCreate, the back handlers
	 * and the publish handler run.
	 */
	private int from = MainFragmentMainQuanziHuatiPublishNew.FROM_MAIN_VIDEO;

	/**
	 * Rows shown by the adapter. Only the handler rewrites this list, by copying from the
	 * temporary list when INIT_MAIN_QUANZI_HUATI_PUBLISH_DATA_DONE arrives.
	 */
	private ArrayList<MainQuanziHuatiVideoPublishListItem> mainQuanziHuatiVideoPublishListItemArrayList = new ArrayList<MainQuanziHuatiVideoPublishListItem>();
	/**
	 * Filled by the InitMainQuanziHuatiPublishNewData worker thread, so the worker does not modify
	 * the list object the adapter is showing.
	 */
	private ArrayList<MainQuanziHuatiVideoPublishListItem> mainQuanziHuatiVideoPublishListItemTempArrayList = new ArrayList<MainQuanziHuatiVideoPublishListItem>();
	/**
	 * Tags parsed from the video's comma-separated tag string in onCreate and handed to the
	 * adapter. Results from the tag screen replace the adapter's lists directly rather than this
	 * field.
	 */
	private ArrayList<VideoTag> videoTagArrayList = new ArrayList<VideoTag>();
	/**
	 * The video being edited. It is replaced by the launch extra when one is given. The title,
	 * content, cover, tags, id and Weibo-share flag are written into it before drafts are saved,
	 * broadcasts are sent or uploads start.
	 */
	private IdolVideoLocal idolVideoLocal = new IdolVideoLocal();

	//start---------------------更新一我的视频---------------------------
	public static final int UPDATE_VIDEO_DONE = 100741;
	/**
	 * Posted one second after a successful update, so the done dialog is on screen before the
	 * activity finishes.
	 */
	private static final int IDOL_VIDEO_PUBLISH_ACTIVITY_FINISH = 100849;
	public static final int UPDATE_VIDEO_FAIL = 100747;
	//end---------------------更新一我的视频---------------------------


	//start---------------------微博绑定(微博分享视频)---------------------------
	private static final int USER_SINA_WEIBO_AUTH_DONE = 10137;
	private static final int USER_SINA_WEIBO_AUTH_FAIL = 10138;
	private static final int USER_SINA_WEIBO_AUTH_CANCEL = 10139;
	/**
	 * Outcomes of the Weibo token-status check. DONE turns sharing on, FAIL schedules
	 * INIT_WEIBO_TOKEN_BIND to re-authorize, and ERROR only clears the overlay.
	 */
	private static final int INIT_WEIBO_TOKEN_STATUS_DONE = 1714740;
	private static final int INIT_WEIBO_TOKEN_STATUS_FAIL = 1714760;
	private static final int INIT_WEIBO_TOKEN_STATUS_ERROR = 1714780;
	private static final int INIT_WEIBO_TOKEN_BIND = 1714781;
	/**
	 * Delay in milliseconds before INIT_WEIBO_TOKEN_BIND runs, so the changed progress text shows
	 * for a second before authorization starts.
	 */
	private static final int INIT_WEIBO_TOKEN_BIND_DELAYED = 1000;
	//end---------------------微博绑定(微博分享视频)---------------------------

	//start---------------------根据开微博绑定id检查是否被绑定---------------------------
	private static final int BIND_OPEN_CHECK_DONE = 10201;
	/**
	 * BIND_OPEN_CHECK_DONE carries a bind_open boolean from the detection request. BIND_OPEN_DONE
	 * and BIND_OPEN_FAILED end the account-binding request.
	 */
	private static final int BIND_OPEN_DONE = 10202;
	public static final int BIND_OPEN_FAILED = 10203;
	//end---------------------根据开微博绑定id检查是否被绑定---------------------------

	//start---------------------绑定手机---------------------------
	private boolean onbindPhone = false;
	//end---------------------绑定手机---------------------------

	//start---------------------初始化圈子话题发布-新建---------------------------
	private static final int INIT_MAIN_QUANZI_HUATI_PUBLISH_DATA_DONE = 171479;
	//end---------------------初始化圈子话题发布-新建---------------------------

	//start---------------------绑定手机---------------------------
	private static final int INIT_PHONE_BIND_STATUS_DONE = 171474;
	/**
	 * Outcomes of the phone-bind check. DONE runs the real publish, FAIL shows the bind dialog
	 * with a fixed tip, and ERROR shows the server's description or a toast.
	 */
	private static final int INIT_PHONE_BIND_STATUS_FAIL = 171476;
	private static final int INIT_PHONE_BIND_STATUS_ERROR = 171478;
	//end---------------------绑定手机---------------------------

	//start---------------------视频和图片发布---------------------------
	public static final int PUBLISH_FAIL_FOR_PHOTO_UPLOAD = 10190;
	/**
	 * PUBLISH_* messages carry the video and an image string in their data bundle. DONE leads to
	 * the update request; FAIL goes through the retry counter.
	 */
	public static final int PUBLISH_DONE_FOR_PHOTO_UPLOAD = 10191;
	//end---------------------视频和图片发布---------------------------

	//start---------------------字数限制---------------------------
	private static final int CONTENT_NUM_LIMITED_TITLE = 50;//标题字数限制
	private static final int CONTENT_NUM_LIMITED_CONTENT = 200;//内容字数限制
	//end---------------------字数限制---------------------------

	// 静态成员对象，避免内存泄露警告
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziHuatiPublishNew> {
		/**
		 * Keeps the activity through WeakReferenceHandler and forwards each message to
		 * doHandlerStuff, so all msg.what cases live in one switch.
		 */
		public myHandler(MainFragmentMainQuanziHuatiPublishNew activity) {
			super(activity);
		}
		@Override
		public void handleMessage(MainFragmentMainQuanziHuatiPublishNew activity, Message msg) {
			activity.doHandlerStuff(msg);
		}
	}
	/**
	 * The one handler that worker threads and network callbacks post to. The view changes in
	 * doHandlerStuff depend on it running on the thread that created the activity.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Closes the screen when the idol_video_publish_activity_finish or activity_finish broadcast
	 * arrives. The filter in onCreate admits only these two actions.
	 */
	class MainFragmentMainQuanziHuatiPublishNewReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("idol_video_publish_activity_finish")){
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_video_publish_activity_finish>>>>");
				finish();
			}else if(intent.getAction().equals("activity_finish")){
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver activity_finish>>>>");
				finish();
			}
		}
	}

	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {

			// Logs the difference between the root view height and this layout's height on each
			// layout pass. The value is not stored or read anywhere else.
			int heightDiff = rootviewRelativeLayout.getRootView().getHeight() - rootviewRelativeLayout.getHeight();
			Logger.LOG(TAG, ">>>>>heightDiff ==" + heightDiff);

		}
	};

	/**
	 * Steps run in order: the extras are read and the video id and tags are settled before the
	 * adapter is created with idolVideoLocal and videoTagArrayList. Views are found before any
	 * listener or visibility call uses them, and the init thread starts only after the adapter
	 * exists to receive its rows.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		context = MainFragmentMainQuanziHuatiPublishNew.this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_main_quanzi_huati_publish_new);
		context = MainFragmentMainQuanziHuatiPublishNew.this;

		// RestHttpUtil instance used by the phone-bind, Weibo-token and bind-open tasks. The
		// update task fetches its own instance with the application context.
		restHttpUtil = RestHttpUtil.getInstance(MainFragmentMainQuanziHuatiPublishNew.this);
		imageManager = IdolApplication.getImageLoader();
		IdolApplicationManager.getInstance().addActivity(this);

		// Metrics of the default display. Example: a density of 3.0 later makes the gallery
		// thumbnail 270 pixels wide.
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		density  = metric.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);


		Intent intent = getIntent();
		if(intent != null){
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				from = bundle.getInt("from");
				// A missing parcelable gives null, which is replaced by an empty IdolVideoLocal so
				// the getters called later have an object to work on.
				idolVideoLocal = (IdolVideoLocal) bundle.getParcelable("idolVideoLocal");
				Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
				Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal ==" + idolVideoLocal);
				if (idolVideoLocal == null) {
					idolVideoLocal = new IdolVideoLocal();
				}
				// An id that is null, empty or the text "null" is replaced by "fake_" followed by
				// RandomNumUtil.random7(), giving the draft store and the add and remove
				// broadcasts a non-empty key. This runs only when an extras bundle exists. Without
				// one, the publish handler applies the same rule later.
				if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
				} else {
					idolVideoLocal.setVideo_id("fake_" + RandomNumUtil.random7());
					Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
				}
			}
		}

		// Only logs which video type arrived. The type does not steer any branch in this class.
		if (idolVideoLocal != null && idolVideoLocal.getVideo_type() == IdolVideoLocal.VIDEO_TYPE_IDOL) {
			Logger.LOG(TAG, ">>>>>>++++++IdolVideoLocal.VIDEO_TYPE_IDOL>>>>>>");
		} else if(idolVideoLocal != null && idolVideoLocal.getVideo_type() == IdolVideoLocal.VIDEO_TYPE_LOCAL){
			Logger.LOG(TAG, ">>>>>>++++++IdolVideoLocal.VIDEO_TYPE_LOCAL>>>>>>");
		}else{
			Logger.LOG(TAG, ">>>>>>++++++IdolVideoLocal error>>>>>>");
		}


		// Tags are parsed only when the stored string is non-empty and not the text "null";
		// otherwise the list stays empty.
		if (idolVideoLocal != null && idolVideoLocal.getVideo_tags() != null && !idolVideoLocal.getVideo_tags().equalsIgnoreCase("") && !idolVideoLocal.getVideo_tags().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal != null>>>>>>");
			Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_tags ==" + idolVideoLocal.getVideo_tags());
			videoTagArrayList = initVideoTagData(idolVideoLocal.getVideo_tags());
		}

		Logger.LOG(TAG, ">>>>>>++++++videoTagArrayList ==" + videoTagArrayList);

		rootviewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_rootview);
		/**标题栏**/
		titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)findViewById(R.id.tv_return);
		titleTextView = (TextView)findViewById(R.id.tv_title);
		saveDraftsLinearLayout = (LinearLayout)findViewById(R.id.ll_save_drafts);
		saveDraftsTextView = (TextView)findViewById(R.id.tv_save_drafts);

		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		loadDarkLinearLayout = (LinearLayout)findViewById(R.id.ll_loading_dark);
		refreshDarkImageView = (ImageView) findViewById(R.id.imgv_refresh_dark);
		progressbarTextView = (TextView)findViewById(R.id.tv_progressbar);
		jumpWeiboBindLinearLayout = (LinearLayout)findViewById(R.id.ll_jump_weibo_bind);
		jumpWeiboBindProgressbarTextView = (TextView)findViewById(R.id.tv_progressbar_jump_weibo_bind);
		needIdolVideoaddIdolTipRelativeLayout = (RelativeLayout)findViewById(R.id.rl_need_idol_video_add_idol_tip);
		needIdolVideoaddIdolTipImageView = (ImageView)findViewById(R.id.imgv_need_idol_video_add_idol_tip);
		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		publishMainLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_main);
		publishLinearLayout = (LinearLayout)findViewById(R.id.ll_publish);
		publishTextView = (TextView)findViewById(R.id.tv_publish);


		/**软键盘弹起事件**/
		rootviewRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);


		mainFragmentMainQuanziHuatiPublishNewDraftDialog = new MainFragmentMainQuanziHuatiPublishNewDraftDialog.Builder(context, MainFragmentMainQuanziHuatiPublishNew.this).create();
		mainFragmentMainQuanziHuatiPublishNewUpdateDialog = new MainFragmentMainQuanziHuatiPublishNewUpdateDialog.Builder(context, MainFragmentMainQuanziHuatiPublishNew.this).create();
		notBindPhoneVideoPublishDialog = new NotBindPhoneVideoPublishDialog.Builder(MainFragmentMainQuanziHuatiPublishNew.this, MainFragmentMainQuanziHuatiPublishNew.this).create();
		openconfirmVideoPublishDialog = new OpenconfirmVideoPublishDialog.Builder(MainFragmentMainQuanziHuatiPublishNew.this, MainFragmentMainQuanziHuatiPublishNew.this).create();

		// Title-bar and publish-button setup for each launch source. Draft saving is offered for
		// the main-video source, the drafts source and unknown sources. The button shows the edit
		// label for uploaded videos and for video detail, and the publish label otherwise.
		if (from == FROM_MAIN_VIDEO) {
			Logger.LOG(TAG, ">>>>>>++++++FROM_MAIN_VIDEO>>>>>>");
			saveDraftsLinearLayout.setVisibility(View.VISIBLE);
			publishMainLinearLayout.setVisibility(View.VISIBLE);
			publishTextView.setText(context.getResources().getString(R.string.idol_video_publish));
		} else if (from == FROM_USER_VIDEO_QUANZI_HUATI_IDOL) {
			Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
			saveDraftsLinearLayout.setVisibility(View.INVISIBLE);
			publishMainLinearLayout.setVisibility(View.VISIBLE);
			publishTextView.setText(context.getResources().getString(R.string.idol_video_publish));
		}  else if (from == FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC) {
			Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
			saveDraftsLinearLayout.setVisibility(View.INVISIBLE);
			publishMainLinearLayout.setVisibility(View.VISIBLE);
			publishTextView.setText(context.getResources().getString(R.string.idol_video_publish));
		}else if (from == FROM_USER_VIDEO_DRAFTS) {
			Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_DRAFTS>>>>>>");
			saveDraftsLinearLayout.setVisibility(View.VISIBLE);
			publishMainLinearLayout.setVisibility(View.VISIBLE);
			publishTextView.setText(context.getResources().getString(R.string.idol_video_publish));
		}else if (from == FROM_USER_VIDEO_UPLOADED) {
			Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_UPLOADED>>>>>>");
			saveDraftsLinearLayout.setVisibility(View.INVISIBLE);
			publishMainLinearLayout.setVisibility(View.VISIBLE);
			publishTextView.setText(context.getResources().getString(R.string.idol_video_publish_edit));
		}else if (from == FROM_USER_VIDEO_DETAIL) {
			Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_DETAIL>>>>>>");
			saveDraftsLinearLayout.setVisibility(View.INVISIBLE);
			publishMainLinearLayout.setVisibility(View.VISIBLE);
			publishTextView.setText(context.getResources().getString(R.string.idol_video_publish_edit));
		}else {
			Logger.LOG(TAG, ">>>>>>++++++other>>>>>>");
			saveDraftsLinearLayout.setVisibility(View.VISIBLE);
			publishMainLinearLayout.setVisibility(View.VISIBLE);
			publishTextView.setText(context.getResources().getString(R.string.idol_video_publish));
		}

		// Clears the guard that stops a second publish tap from starting another phone-bind check
		// while one is pending.
		onbindPhone = false;

		// When the stored tip flag is on, the flag is cleared and the tip layout is hidden. When
		// it is off, the layout keeps its layout-file visibility. Tapping the tip also hides it.
		boolean needIdolVideoTipOn = IdolVideoParamListSharedPreference.getInstance().getNeedIdolVideoTipOn(context);
		if(needIdolVideoTipOn){
			Logger.LOG(TAG, ">>>>>>++++++getNeedIdolVideoTipOn>>>>>>");
			IdolVideoParamListSharedPreference.getInstance().setNeedIdolVideoTipOn(context, false);
			needIdolVideoaddIdolTipRelativeLayout.setVisibility(View.INVISIBLE);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++!getNeedIdolVideoTipOn>>>>>>");
		}
		needIdolVideoaddIdolTipRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++needIdolVideoaddIdolTipRelativeLayout onClick>>>>>>");
				if(needIdolVideoaddIdolTipRelativeLayout.getVisibility() == View.VISIBLE){
					needIdolVideoaddIdolTipRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}
		});

		// The list stays hidden until the init thread's rows are copied in.
		// INIT_MAIN_QUANZI_HUATI_PUBLISH_DATA_DONE then makes it visible.
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// The adapter receives the same list objects held here, so later copies into
		// mainQuanziHuatiVideoPublishListItemArrayList reach it. sysTime is passed as it stands.
		mainFragmentMainQuanziHuatiPublishNewAdapter = new MainFragmentMainQuanziHuatiPublishNewAdapter(context, MainFragmentMainQuanziHuatiPublishNew.this, sysTime, from, idolVideoLocal, mainQuanziHuatiVideoPublishListItemArrayList, videoTagArrayList);
		listView.setAdapter(mainFragmentMainQuanziHuatiPublishNewAdapter);
		// 给ListView设置滚动监听事件
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// During touch scrolling and flinging the adapter is marked busy. When scrolling
				// stops, the busy mark is cleared and the adapter is refreshed once.
				switch (scrollState) {

					// 滚动停止
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						mainFragmentMainQuanziHuatiPublishNewAdapter.setBusy(false);
						mainFragmentMainQuanziHuatiPublishNewAdapter.notifyDataSetChanged();
						break;

					// 开始滚动
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mainFragmentMainQuanziHuatiPublishNewAdapter.setBusy(true);
						break;

					// 正在滚动
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						mainFragmentMainQuanziHuatiPublishNewAdapter.setBusy(true);
						break;

					default:
						break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


			}

		});
		// Pull gestures are disabled, so the refresh, last-item and pull-event listeners below
		// only log or do nothing.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");


			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");

			}
		});
		//加载更多事件监听器
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");

			}
		});
		//下拉刷新下拉事件监听器
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

			}
		});


		/**标题栏**/
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>");
				// Title-bar return. The three new-upload sources ask for confirmation through
				// openconfirmVideoPublishDialog; drafts, uploaded, detail and unknown sources
				// finish at once.
				if (from == FROM_MAIN_VIDEO) {
					Logger.LOG(TAG, ">>>>>>++++++FROM_MAIN_VIDEO>>>>>>");
					setTransparentBgVisibility(View.VISIBLE);
					openconfirmVideoPublishDialog.show();
				} else if (from == FROM_USER_VIDEO_QUANZI_HUATI_IDOL) {
					Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
					setTransparentBgVisibility(View.VISIBLE);
					openconfirmVideoPublishDialog.show();
				}  else if (from == FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC) {
					Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
					setTransparentBgVisibility(View.VISIBLE);
					openconfirmVideoPublishDialog.show();
				}else if (from == FROM_USER_VIDEO_DRAFTS) {
					Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_DRAFTS>>>>>>");
					finish();
				}else if (from == FROM_USER_VIDEO_UPLOADED) {
					Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_UPLOADED>>>>>>");
					finish();
				}else if (from == FROM_USER_VIDEO_DETAIL) {
					Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_DETAIL>>>>>>");
					finish();
				} else {
					Logger.LOG(TAG, ">>>>>>++++++other>>>>>>");
					finish();
				}
				// Runs after either branch, including when only the confirmation dialog opened and
				// the screen is still showing. It broadcasts idol_quanzi_huati_new_video_remove
				// keyed by video_id.
				if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
					//删除临时的idolvideo添加窗位
					Intent intent = new Intent();
					intent.setAction("idol_quanzi_huati_new_video_remove");
					Bundle bundle = new Bundle();
					bundle.putString("video_id", idolVideoLocal.getVideo_id());
					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent);
				}
			}
		});

		// Draft saving reads both fields from the adapter and rejects over-long text with a toast
		// before anything is stored. Passing text is then written into idolVideoLocal and saved to
		// the draft store.
		saveDraftsLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++saveDraftsLinearLayout onClick>>>>");

				String videoTitle = "";
				String videocontent = "";
				int titleLen = 0;
				int contentLen = 0;
				EditText videoTitleEditText = mainFragmentMainQuanziHuatiPublishNewAdapter.getVideoTitleEditText();
				EditText contentEditText = mainFragmentMainQuanziHuatiPublishNewAdapter.getContentEditText();
				if (videoTitleEditText != null) {
					videoTitle = videoTitleEditText.getText().toString().trim();
					Logger.LOG(TAG, ">>>>>>++++++videoTitle ==" + videoTitle);
					if (videoTitle != null && !videoTitle.equalsIgnoreCase("")) {
						// The length from StringUtil.checkLen is compared with
						// CONTENT_NUM_LIMITED_TITLE. A title measuring 51 is rejected and returns
						// without saving; 50 passes. An empty title skips the measurement.
						titleLen = StringUtil.checkLen(videoTitle);
						Logger.LOG(TAG, ">>>>>>>>>====titleLen ==" + titleLen);
						if (titleLen > CONTENT_NUM_LIMITED_TITLE) {
							Logger.LOG(TAG, ">>>>>>>>>====标题长度已超过最大字数限制>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_publish_title_limit_error));
							return;
						} else {
							Logger.LOG(TAG, ">>>>>>>>>====标题长度没有超过最大字数限制>>>>>");
						}
					}
				}

				// An empty title, or the text "null", falls back to the user's nickname plus
				// "的分享视频". Example: nickname abc gives "abc的分享视频".
				if (videoTitle != null && !videoTitle.equalsIgnoreCase("") && !videoTitle.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>>>>====videoTitle != null>>>>>");
				} else {
					Logger.LOG(TAG, ">>>>>>>>>====videoTitle == null>>>>>");
					videoTitle = UserParamSharedPreference.getInstance().getNickName(context) + "的分享视频";
				}
				// Content uses the same pattern with CONTENT_NUM_LIMITED_CONTENT: 201 is rejected,
				// 200 passes, and empty content is saved as the empty string without a fallback.
				if (contentEditText != null) {
					videocontent = contentEditText.getText().toString().trim();
					Logger.LOG(TAG, ">>>>>>++++++videocontent ==" + videocontent);
					if (videocontent != null && !videocontent.equalsIgnoreCase("")) {
						contentLen = StringUtil.checkLen(videocontent);
						Logger.LOG(TAG, ">>>>>>>>>====contentLen ==" + contentLen);
						if (contentLen > CONTENT_NUM_LIMITED_CONTENT) {
							Logger.LOG(TAG, ">>>>>>>>>====内容长度已超过最大字数限制>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_publish_text_limit_error));
							return;
						} else {
							Logger.LOG(TAG, ">>>>>>>>>====内容长度没有超过最大字数限制>>>>>");
						}
					}
				}

				// The trimmed text is written into idolVideoLocal before saving, so the stored
				// draft carries what was typed, including the fallback title.
				idolVideoLocal.setVideo_title(videoTitle);
				idolVideoLocal.setVideo_content(videocontent);
				//更新-保存草稿
				if (IdolVideoParamListSharedPreference.getInstance().containIdolVideoLocalItem(context, idolVideoLocal)) {
					// containIdolVideoLocalItem chooses between updating the stored draft and
					// adding a new one, so a video already in the draft store is not added again.
					Logger.LOG(TAG, ">>>>>>++++++containIdolVideoLocalItem>>>>>>");
					IdolVideoParamListSharedPreference.getInstance().updateIdolVideoLocalItem(context, idolVideoLocal);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++!containIdolVideoLocalItem>>>>>>");
					IdolVideoParamListSharedPreference.getInstance().addIdolVideoLocalItem(context, idolVideoLocal);
				}

				//保存草稿提示
				boolean needIdolVideoDraftTipOn = IdolVideoParamListSharedPreference.getInstance().getNeedIdolVideoDraftTipOn(context);
				// While the stored draft-tip flag is on, it is switched off before the dialog
				// shows, and the dialog is left to close the flow. Once the flag is off, saving
				// just finishes the screen.
				if (needIdolVideoDraftTipOn) {
					Logger.LOG(TAG, ">>>>>>++++++needIdolVideoDraftTipOn>>>>>>");
					IdolVideoParamListSharedPreference.getInstance().setNeedIdolVideoDraftTipOn(context, false);
					setTransparentBgVisibility(View.VISIBLE);
					mainFragmentMainQuanziHuatiPublishNewDraftDialog.show();
				} else {
					finish();
				}

			}
		});

		// Listens for the two finish actions. Registration happens before the init thread starts
		// and is undone in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("idol_video_publish_activity_finish");
		filter.addAction("activity_finish");
		mainReceiver = new MainFragmentMainQuanziHuatiPublishNewReceiver();
		context.registerReceiver(mainReceiver, filter);

		// Starts the worker that builds the list rows. Its result arrives as
		// INIT_MAIN_QUANZI_HUATI_PUBLISH_DATA_DONE.
		startInitMainQuanziHuatiPublishNewData();
		// Giving the overlay a click listener makes it consume taps, so touches do not reach the
		// views beneath it while a dialog or progress view is shown.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
			}
		});
		// Publishing checks the same length limits as draft saving. It then needs an idol with sid
		// above 0 and a network connection before it asks the server whether a phone is bound. The
		// actual publish happens in the INIT_PHONE_BIND_STATUS_DONE case.
		publishMainLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishMainLinearLayout onClick>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++publishMainLinearLayout idolVideoLocal ==" + String.valueOf(idolVideoLocal));
				String videoTitle = "";
				String videocontent = "";
				int titleLen = 0;
				int contentLen = 0;
				EditText videoTitleEditText = mainFragmentMainQuanziHuatiPublishNewAdapter.getVideoTitleEditText();
				EditText contentEditText = mainFragmentMainQuanziHuatiPublishNewAdapter.getContentEditText();
				if (videoTitleEditText != null) {
					videoTitle = videoTitleEditText.getText().toString().trim();
					Logger.LOG(TAG, ">>>>>>++++++videoTitle ==" + videoTitle);
					if (videoTitle != null && !videoTitle.equalsIgnoreCase("")) {
						titleLen = StringUtil.checkLen(videoTitle);
						Logger.LOG(TAG, ">>>>>>>>>====titleLen ==" + titleLen);
						if (titleLen > CONTENT_NUM_LIMITED_TITLE) {
							Logger.LOG(TAG, ">>>>>>>>>====标题长度已超过最大字数限制>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_publish_title_limit_error));
							return;
						} else {
							Logger.LOG(TAG, ">>>>>>>>>====标题长度没有超过最大字数限制>>>>>");
						}
					}
				}

				if (contentEditText != null) {
					videocontent = contentEditText.getText().toString().trim();
					Logger.LOG(TAG, ">>>>>>++++++videocontent ==" + videocontent);
					if (videocontent != null && !videocontent.equalsIgnoreCase("")) {
						contentLen = StringUtil.checkLen(videocontent);
						Logger.LOG(TAG, ">>>>>>>>>====contentLen ==" + contentLen);
						if (contentLen > CONTENT_NUM_LIMITED_CONTENT) {
							Logger.LOG(TAG, ">>>>>>>>>====内容长度已超过最大字数限制>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_publish_text_limit_error));
							return;
						} else {
							Logger.LOG(TAG, ">>>>>>>>>====内容长度没有超过最大字数限制>>>>>");
						}
					}
				}
				// The idol is required: a video without one, or with sid 0 or below, gets the
				// idol_init_live_new_data_no_idol_tip toast, and no request is sent.
				if (idolVideoLocal != null && idolVideoLocal.getVideo_idol() != null && idolVideoLocal.getVideo_idol().getSid() > 0) {

					if (IdolUtil.checkNet(context)) {
						// onbindPhone is set only here and is cleared by the handler cases that
						// end the check. Taps while a check is pending just log.
						if (!onbindPhone) {
							Logger.LOG(TAG, ">>>>>>++++++!onbindPhone ==");
							onbindPhone = true;
							setTransparentBgVisibility(View.VISIBLE);
							loadDarkLinearLayout.setVisibility(View.VISIBLE);
							refreshDarkImageView.setVisibility(View.GONE);
							progressbarTextView.setVisibility(View.VISIBLE);

							// The overlay and progress text go up first, then the check is sent
							// for the logged-in user id from UserParamSharedPreference.
							startInitPhoneBindstatusDataTask(UserParamSharedPreference.getInstance().getUserId(context));
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onbindPhone>>>>>>");
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_no_idol_tip));
				}

			}
		});
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}


	/**
	 * Detaches the layout listener, this screen's receiver and the adapter's receiver inside one
	 * try. Any exception is caught and printed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>>++++++onDestroy>>>>>>>");
		try {
			rootviewRelativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
			if (mainReceiver != null) {
				context.unregisterReceiver(mainReceiver);
			}
			if (mainFragmentMainQuanziHuatiPublishNewAdapter != null) {
				mainFragmentMainQuanziHuatiPublishNewAdapter.unRegisterReceiver();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}


	/**
	 * Asks any app that returns an image through ACTION_GET_CONTENT. The result arrives in
	 * onActivityResult under REQUEST_CHOOSE. A failure to start the picker, such as no matching
	 * activity, is caught and printed.
	 */
	public void choosePicture() {
		try {
			Intent imageIntent = new Intent();
			imageIntent.setType("image/*");
			imageIntent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(imageIntent, REQUEST_CHOOSE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Turns a comma-separated tag string into at most seven VideoTag objects, in order.
	 * StringTokenizer skips empty pieces between commas, tokens after the seventh are dropped, and
	 * a token that is empty, a single space or the text "null" is left out. Example: "a,
	 * ,b,null,c" gives tokens a, space, b, null, c and returns the tags a, b, c.
	 */
	private ArrayList<VideoTag> initVideoTagData(String videoTagStr){
		Logger.LOG(TAG, ">>>>>>++++++initVideoTagData>>>>");
		ArrayList<VideoTag> videoTagArrayList = new ArrayList<VideoTag>();
		// Seven fixed slots. Slots not filled stay null and are skipped by the second loop.
		String[] tags = new String[7];
		StringTokenizer stringTokenizer = new StringTokenizer(videoTagStr, ",");
		int tagCount = 0;//tag总数计数
		while (stringTokenizer.hasMoreTokens()) {
			String tokenValue = stringTokenizer.nextToken();
			Logger.LOG(TAG, ">>>>>>++++++tokenValue ==" + tokenValue);

			// tagCount keeps counting past seven, but only the first seven tokens are stored.
			// Example: "1,2,3,4,5,6,7,8,9" keeps 1 through 7.
			if(tagCount < 7){
				tags[tagCount] = tokenValue;
			}
			tagCount += 1;
		}
		for (int i = 0; i < 7; i++) {
			String tokenvalue = tags[i];
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++tokenValue ==" + tokenvalue);
			// Tokens are not trimmed, so " b" with a leading space is kept as written; only a
			// token of exactly one space is dropped.
			if(tokenvalue != null && !tokenvalue.equalsIgnoreCase("") && !tokenvalue.equalsIgnoreCase(" ") && !tokenvalue.equalsIgnoreCase("null")){
				VideoTag videoTag = new VideoTag();
				videoTag.setTag(tokenvalue);
				videoTagArrayList.add(videoTag);
			}

		}

		return videoTagArrayList;
	}

	/**
	 * Handles two results. A chosen cover image becomes the face photo, and a tag list from the
	 * tag screen becomes both the adapter's tags and the comma-joined tag string on
	 * idolVideoLocal. Other request codes are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.LOG(TAG, ">>>>++++++onActivityResult>>>>");
		Logger.LOG(TAG, ">>>>++++++requestCode ==>>>>" + requestCode);
		Logger.LOG(TAG, ">>>>++++++resultCode ==>>>>" + resultCode);
		// 选择本地图库图片返回
		if (requestCode == REQUEST_CHOOSE) {
			// Only RESULT_OK is handled, so a cancelled picker leaves the current cover unchanged.
			if (resultCode == RESULT_OK) {

				if (data != null) {

					// A content Uri is resolved to a file path by UriToFilePathUtil. When the Uri
					// is null, the code looks instead for a bitmap under the "data" extra.
					Uri uri = data.getData();

					// 根据URI取出资源图片的路径
					if (uri != null) {
						photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, uri);
						Logger.LOG(TAG, ">>>>>>++++++photoPath ==" + photoPath);
						idolVideoLocal.setVideo_face_photo(photoPath);
						//更新Adapter
						mainFragmentMainQuanziHuatiPublishNewAdapter.setIdolVideoLocal(idolVideoLocal);
						mainFragmentMainQuanziHuatiPublishNewAdapter.notifyDataSetChanged();
					}else {
						Bundle bundle = data.getExtras();

						if (bundle != null) {
							Bitmap bitmap = bundle.getParcelable("data");
							if (bitmap != null) {
								// Target width is 90 density-independent pixels. At density 2.0
								// that is 180 pixels; at 3.0 it is 270.
								int scaleWidth = (int)(90 * density);
								Logger.LOG(TAG, ">>>>scaleWidth ==" + scaleWidth);
								int cutx = 0;
								Bitmap tempBitmap = null;
								Bitmap tempBitmap2 = null;
								// matrixCut with offset 0 runs first, and its output is then
								// scaled to scaleWidth. The final size is only logged.
								tempBitmap = ImageUtil.matrixCut(bitmap, cutx);
								tempBitmap2 = ImageUtil.matrixScaleWidth(tempBitmap, scaleWidth);
								int photoWidth = tempBitmap2.getWidth();
								int photoHeight = tempBitmap2.getHeight();
								Logger.LOG(TAG, ">>>>photoWidth ==" + photoWidth);
								Logger.LOG(TAG, ">>>>photoHeight ==" + photoHeight);
								//saveBitmapToLocalSD
								photoPath = BitmapUtil.getInstance(context).saveBitmap("lightwall_photo_path_" + RandomNumUtil.random7(), IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH, tempBitmap2);
								Logger.LOG(TAG, ">>>>>>++++++photoPath ==" + photoPath);
								imageManager.put("uploadPhotoBitmap", tempBitmap2);

								idolVideoLocal.setVideo_face_photo(photoPath);
								mainFragmentMainQuanziHuatiPublishNewAdapter.setIdolVideoLocal(idolVideoLocal);
								mainFragmentMainQuanziHuatiPublishNewAdapter.notifyDataSetChanged();
							}
						}
					}

				} else {
					Logger.LOG(TAG, ">>>>图库 data == null>>>>");
				}
			}
		} else if(requestCode == REQUEST_VIDEO_TAG){
			Logger.LOG(TAG, ">>>>>>++++++request_video_tag ==>>>>");
			// Only result code 17001 is read; any other result leaves the tags as they were.
			if (resultCode == 17001) {

				Bundle bundle = data.getExtras();
				ArrayList<VideoTag> videoTagList = bundle.getParcelableArrayList("videoTagList");
				if (videoTagList != null) {
					Logger.LOG(TAG, ">>>>>>++++++videoTagArrayList !=null>>>>>>");
					String videoTagstr = "";
					// Joins the tags with commas and no trailing comma. Tags x, y, z give "x,y,z",
					// one tag gives just that tag, and an empty list gives the empty string.
					for (int i = 0; i < videoTagList.size(); i++) {
						VideoTag videoTag = videoTagList.get(i);
						if(i == videoTagList.size()-1){
							videoTagstr += videoTag.getTag();
						}else{
							videoTagstr += videoTag.getTag() + ",";
						}
					}
					Logger.LOG(TAG, ">>>>>>++++++videoTagstr ==" + videoTagstr);
					//更新Adapter
					mainFragmentMainQuanziHuatiPublishNewAdapter.setVideoTagArrayList(videoTagList);
					mainFragmentMainQuanziHuatiPublishNewAdapter.setVideoTagArrayListTemp(videoTagList);
					idolVideoLocal.setVideo_tags(videoTagstr);
					mainFragmentMainQuanziHuatiPublishNewAdapter.setNeedNotifyAdapterDatasetChanged(true);
					mainFragmentMainQuanziHuatiPublishNewAdapter.notifyDataSetChanged();
				}else{
					Logger.LOG(TAG, ">>>>>>++++++videoTagArrayList ==null>>>>>>");
				}
			}
		}
	}

	/**
	 * Shows or hides the full-screen overlay that sits behind dialogs and progress views. It takes
	 * View.VISIBLE, INVISIBLE or GONE.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Each call starts a new thread that rebuilds the temporary row list; the copy into the
	 * adapter's list waits for the handler.
	 */
	public void startInitMainQuanziHuatiPublishNewData() {
		Logger.LOG(TAG, ">>>>++++++startInitMainQuanziHuatiPublishNewData>>>>>>>>>>>>>");
		new InitMainQuanziHuatiPublishNewData().start();
	}

	/**
	 * Starts a thread that sends the phone-bind status request for the given user id. The outcome
	 * arrives as one of the INIT_PHONE_BIND_STATUS messages.
	 */
	public void startInitPhoneBindstatusDataTask(String id) {
		Logger.LOG(TAG, ">>>>++++++startInitPhoneBindstatusDataTask>>>>>>>>>>>>>");
		new InitPhoneBindstatusDataTask(id).start();
	}

	/**
	 * Starts a thread that asks the server about the user's Weibo token. The outcome arrives as
	 * one of the INIT_WEIBO_TOKEN_STATUS messages.
	 */
	public void startInitWeiboTokenstatusDataTask(String id) {
		Logger.LOG(TAG, ">>>>++++++startInitWeiboTokenstatusDataTask>>>>>>>>>>>>>");
		new InitWeiboTokenstatusDataTask(id).start();
	}

	private void startUploadVideoImgTask(IdolVideoLocal idolVideoLocal, String img) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (img != null && img.startsWith("http://")) {
					Logger.LOG(TAG, ">>>>>>++++++img.startsWith(\"http://\") ==");
					Message message = Message.obtain();
					message.what = PUBLISH_DONE_FOR_PHOTO_UPLOAD;
					Bundle bundle = new Bundle();
					bundle.putParcelable("idolVideoLocal", idolVideoLocal);
					// The bundle carries the video's face-photo field, not the img argument. The
					// callers in this class pass that same field, so the two match.
					bundle.putString("img", idolVideoLocal.getVideo_face_photo());
					message.setData(bundle);
					handler.sendMessage(message);
				} else if(img != null && img.startsWith("https://")) {
					Logger.LOG(TAG, ">>>>>>++++++img.startsWith(\"https://\") ==");
					Message message = Message.obtain();
					message.what = PUBLISH_DONE_FOR_PHOTO_UPLOAD;
					Bundle bundle = new Bundle();
					bundle.putParcelable("idolVideoLocal", idolVideoLocal);
					bundle.putString("img", idolVideoLocal.getVideo_face_photo());
					message.setData(bundle);
					handler.sendMessage(message);
				}else{

					Logger.LOG(TAG, ">>>>>>++++++img local ==");

					// A null image skips the network and fails at once, which still goes through
					// the retry counter in the handler.
					if(img != null){

						Logger.LOG(TAG, ">>>>>>++++++img!= null ==");

						String chanelId = IdolUtil.getChanelId(IdolApplication.getContext()
								.getApplicationContext());
						String imei = IdolUtil.getIMEI(IdolApplication.getContext()
								.getApplicationContext());
						String mac = IdolUtil.getMac(IdolApplication
								.getContext().getApplicationContext());

						// Device identifiers are sent as form fields next to the file, whose part
						// is named "image".
						HashMap<String, String> params = new HashMap<String, String>();

						params.put("channelId", chanelId);
						params.put("imei", imei);
						params.put("mac", mac);

						try {
							// executeUploadTask returns the response body to this worker thread
							// once the server answers. The progress listener only logs.
							String result = HttpUtility.getInstance().executeUploadTask("http://update.videoapp.example/api_moblie_idol_video.php?action=update_video_img",params,img,"image",new FileUploaderHttpHelper.ProgressListener() {
								@Override
								public void transferred(long num, long totalNum) {

								}

								@Override
								public void waitServerResponse() {
									Logger.LOG(TAG, ">>>>等待服务器反馈...>>>>");
								}

								@Override
								public void completed() {
									Logger.LOG(TAG, ">>>>上传完成>>>>");
								}
							});
							Logger.LOG(TAG, ">>>>>>++++++++++++上传完成>>>>" + result);
							// JsonUtils.parse maps the body onto UploadVideoImgResponse. A null
							// response, a missing img_url or a missing origin_pic counts as
							// failure.
							UploadVideoImgResponse uploadVideoImgResponse = JsonUtils.parse(result, UploadVideoImgResponse.class);
							Logger.LOG(TAG, ">>>>>>++++++++++++uploadVideoImgResponse>>>>" + uploadVideoImgResponse);
							if (uploadVideoImgResponse != null && uploadVideoImgResponse.getImg_url() != null && uploadVideoImgResponse.getImg_url().getOrigin_pic() != null) {

								Message message = Message.obtain();
								message.what = PUBLISH_DONE_FOR_PHOTO_UPLOAD;
								Bundle bundle = new Bundle();
								bundle.putParcelable("idolVideoLocal", idolVideoLocal);
								// The server's origin_pic replaces the local path as the image
								// handed to the update step.
								bundle.putString("img", uploadVideoImgResponse.getImg_url().getOrigin_pic());
								message.setData(bundle);
								handler.sendMessage(message);
							} else {

								Message message = Message.obtain();
								message.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;
								Bundle bundle = new Bundle();
								bundle.putParcelable("idolVideoLocal", idolVideoLocal);
								bundle.putString("img", idolVideoLocal.getVideo_face_photo());
								message.setData(bundle);
								handler.sendMessage(message);
							}
						} catch (Exception e) {
							Logger.LOG(TAG, e.toString());
							Message message = Message.obtain();
							message.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;
							Bundle bundle = new Bundle();
							bundle.putParcelable("idolVideoLocal", idolVideoLocal);
							bundle.putString("img", idolVideoLocal.getVideo_face_photo());
							message.setData(bundle);
							handler.sendMessage(message);
						}
					} else {
						Message message = Message.obtain();
						message.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;
						Bundle bundle = new Bundle();
						bundle.putParcelable("idolVideoLocal", idolVideoLocal);
						bundle.putString("img", idolVideoLocal.getVideo_face_photo());
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}

			}
		}).start();
	}

	/**
	 * Sends the edit request for an already uploaded video. The request is built only when the
	 * video id, the image URL and the local video path are all non-empty and not the text "null".
	 * Length is sent as 0. The listener posts UPDATE_VIDEO_DONE when ok equals "1" and
	 * UPDATE_VIDEO_FAIL otherwise, including on a RestException.
	 */
	private void startVideoUpdateTask(IdolVideoLocal idolVideoLocal, String img) {
		Logger.LOG(TAG, ">>>>>>++++++ startVideoUpdateTask idolVideoLocal==" + idolVideoLocal);
		//需要的参数
		String _id = null;
		String text = null;
		String introduction = null;
		String origin_file = null;
		int starid = 0;
		String xcid = null;
		String qzid = null;
		String tags = null;
		int video_weiboshare = 0;

		Logger.LOG(TAG, ">>>>>>++++++ startVideoUpdateTask _id==" + idolVideoLocal.getVideo_id());
		Logger.LOG(TAG, ">>>>>>++++++ startVideoUpdateTask img==" + img);
		Logger.LOG(TAG, ">>>>>>++++++ startVideoUpdateTask video_path ==" + idolVideoLocal.getVideo_path());


		if (idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++ startVideoUpdateTask idolVideoLocal.getVideo_id!=null>>>>>>");

			if (img != null && !img.equalsIgnoreCase("") && !img.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++ startVideoUpdateTask img!=null>>>>>>");


				if (idolVideoLocal.getVideo_path() != null && !idolVideoLocal.getVideo_path().equalsIgnoreCase("") && !idolVideoLocal.getVideo_path().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask idolVideoLocal.getVideo_path!=null>>>>>>");
					String chanelId = IdolUtil.getChanelId(IdolApplication.getContext()
							.getApplicationContext());
					String imei = IdolUtil.getIMEI(IdolApplication.getContext()
							.getApplicationContext());
					String mac = IdolUtil.getMac(IdolApplication
							.getContext().getApplicationContext());

					_id = idolVideoLocal.getVideo_id();
					text = idolVideoLocal.getVideo_title();
					introduction = idolVideoLocal.getVideo_content();
					origin_file = idolVideoLocal.getVideo_path();
					// The idol, plan, circle and tags are optional. starid stays 0, and the ids
					// and tags stay null, when the nested object is missing.
					if (idolVideoLocal.getVideo_idol() != null) {
						starid = idolVideoLocal.getVideo_idol().getSid();
					}
					if (idolVideoLocal.getVideo_plan() != null) {
						xcid = idolVideoLocal.getVideo_plan().get_id();
					}
					if (idolVideoLocal.getVideo_quanzi() != null) {
						qzid = idolVideoLocal.getVideo_quanzi().get_id();
					}
					if (idolVideoLocal.getVideo_tags() != null) {
						tags = idolVideoLocal.getVideo_tags();
					}
					video_weiboshare = idolVideoLocal.getVideo_weiboshare();

					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask _id==" + _id);
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask text==" + text);
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask introduction ==" + introduction);
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask origin_file ==" + origin_file);
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask length ==" + 0);
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask starid ==" + starid);
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask xcid ==" + xcid);
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask qzid ==" + qzid);
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask tags ==" + tags);
					Logger.LOG(TAG, ">>>>>>++++++startVideoUpdateTask video_weiboshare ==" + video_weiboshare);

					// Argument order matters to the builder: identifiers, then id, title,
					// introduction, video path, length 0, idol, plan, circle, tags, image URL and
					// the Weibo-share value.
					HomePageMainFeedVideoUpdateRequest.Builder builder = new HomePageMainFeedVideoUpdateRequest.Builder(
							chanelId, imei, mac, _id, text, introduction, origin_file, 0, starid, xcid, qzid, tags, img, video_weiboshare);
					HomePageMainFeedVideoUpdateRequest homePageMainFeedVideoUpdateRequest = builder.create();
					// Uses RestHttpUtil with the application context, unlike the field instance
					// used by the other tasks.
					RestHttpUtil.getInstance(IdolApplication.getContext()).request(homePageMainFeedVideoUpdateRequest, new ResponseListener<StarPlanVideoDetailResponse>() {
						@Override
						public void onComplete(StarPlanVideoDetailResponse response) {
							Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoUpdateResponse ==" + response.toString());
							if (response != null && response.getOk().equals("1")) {
								Message message = handler.obtainMessage();
								message.what = UPDATE_VIDEO_DONE;
								handler.sendMessage(message);
							} else {
								Message message = handler.obtainMessage();
								message.what = UPDATE_VIDEO_FAIL;
								handler.sendMessage(message);
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
							Message message = handler.obtainMessage();
							message.what = UPDATE_VIDEO_FAIL;
							handler.sendMessage(message);
						}
					});
				}
			}
		}
	}

	/**
	 * Starts the thread that checks whether the given Weibo uid can still be bound. Its answer
	 * arrives as BIND_OPEN_CHECK_DONE.
	 */
	public void startBindOpenDetectionTask(String id) {
		Logger.LOG(TAG, ">>>+++++++++startBindOpenDetectionTask>>>>>>++++++");
		new InitBindOpenDetectionTask(id).start();
	}


	/**
	 * Starts the thread that binds an open account with the given type, ids and token. Its answer
	 * arrives as BIND_OPEN_DONE or BIND_OPEN_FAILED.
	 */
	public void startBindOpenTask(String type, String openid, String openkey, String token) {
		Logger.LOG(TAG, ">>>+++++++++startBindOpenTask>>>>>>++++++");
		new InitStartBindOpenTask(type, openid, openkey, token).start();
	}

	/**
	 * Entry to the Weibo chain. When the video's share flag is on, it shows the overlay with the
	 * checking text and asks the server about the user's token. With the flag off, or any other
	 * value, it only logs.
	 */
	public void publishQuanziHuatiNewWeibobind(IdolVideoLocal idolVideoLocal){
		if (idolVideoLocal != null && idolVideoLocal.getVideo_weiboshare() == IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON) {
			Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON>>>>");
			setTransparentBgVisibility(View.VISIBLE);
			jumpWeiboBindLinearLayout.setVisibility(View.VISIBLE);
			jumpWeiboBindProgressbarTextView.setText(context.getResources().getString(R.string.idol_quanzi_huati_video_weibo_bind_check));
			jumpWeiboBindProgressbarTextView.setVisibility(View.VISIBLE);
			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.GONE);
			progressbarTextView.setVisibility(View.INVISIBLE);
			startInitWeiboTokenstatusDataTask(UserParamSharedPreference.getInstance().getUserId(context));
		} else if(idolVideoLocal != null && idolVideoLocal.getVideo_weiboshare() == IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF){
			Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF>>>>");
		}else{
			Logger.LOG(TAG, ">>>>++++++idolVideoLocal error>>>>");
		}
	}


	/**
	 * Builds the row list. Type 0 comes first. Types 1 and 2 follow unless the video comes from
	 * the uploaded or detail screens. Types 3, 4 and 5 come last. Type 2 is added only when the
	 * idol has sid above 0 and ModuleUtil reports its plan module on. Example: a new upload whose
	 * idol has the plan module gives 0,1,2,3,4,5; editing an uploaded video gives 0,3,4,5.
	 */
	class InitMainQuanziHuatiPublishNewData extends Thread {
		public InitMainQuanziHuatiPublishNewData() {
		}

		@Override
		public void run() {
			super.run();
			String chanelId = IdolUtil.getChanelId(MainFragmentMainQuanziHuatiPublishNew.this.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFragmentMainQuanziHuatiPublishNew.this.getApplicationContext());
			String mac = IdolUtil.getMac(MainFragmentMainQuanziHuatiPublishNew.this.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + chanelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			// Clears rows from any earlier run so the list is rebuilt from the header.
			if (mainQuanziHuatiVideoPublishListItemTempArrayList != null && mainQuanziHuatiVideoPublishListItemTempArrayList.size() > 0) {
				mainQuanziHuatiVideoPublishListItemTempArrayList.clear();
			}
			MainQuanziHuatiVideoPublishListItem publishNewHeaderViewitem = new MainQuanziHuatiVideoPublishListItem();
			publishNewHeaderViewitem.setItemType(0);
			mainQuanziHuatiVideoPublishListItemTempArrayList.add(publishNewHeaderViewitem);

			if (from == FROM_USER_VIDEO_UPLOADED) {
				Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_VIDEO_UPLOADED>>>>>>");
			} else if (from == FROM_USER_VIDEO_DETAIL) {
				Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_VIDEO_DETAIL>>>>>>");
			}else{
				Logger.LOG(TAG, ">>>>>>++++++from != FROM_USER_VIDEO_UPLOADED>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++from != FROM_USER_VIDEO_DETAIL>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
				MainQuanziHuatiVideoPublishListItem mainQuanziHuatiVideoPublishListItem1 = new MainQuanziHuatiVideoPublishListItem();
				mainQuanziHuatiVideoPublishListItem1.setItemType(1);
				mainQuanziHuatiVideoPublishListItemTempArrayList.add(mainQuanziHuatiVideoPublishListItem1);

				//如果有行程模块，则添加star_more_type_top
				if (idolVideoLocal != null && idolVideoLocal.getVideo_idol() != null && idolVideoLocal.getVideo_idol().getSid() > 0
						&& ModuleUtil.getInstance(MainFragmentMainQuanziHuatiPublishNew.this).modulePlanOn(idolVideoLocal.getVideo_idol().getModule())) {
					Logger.LOG(TAG, ">>>>>>>>++++++有行程模块，添加star_more_type_top>>>>>>>>");
					MainQuanziHuatiVideoPublishListItem mainQuanziHuatiVideoPublishListItem2 = new MainQuanziHuatiVideoPublishListItem();
					mainQuanziHuatiVideoPublishListItem2.setItemType(2);
					mainQuanziHuatiVideoPublishListItemTempArrayList.add( mainQuanziHuatiVideoPublishListItem2);
				}
			}
			MainQuanziHuatiVideoPublishListItem mainQuanziHuatiVideoPublishListItem3 = new MainQuanziHuatiVideoPublishListItem();
			mainQuanziHuatiVideoPublishListItem3.setItemType(3);
			mainQuanziHuatiVideoPublishListItemTempArrayList.add(mainQuanziHuatiVideoPublishListItem3);

			MainQuanziHuatiVideoPublishListItem mainQuanziHuatiVideoPublishListItem4 = new MainQuanziHuatiVideoPublishListItem();
			mainQuanziHuatiVideoPublishListItem4.setItemType(4);
			mainQuanziHuatiVideoPublishListItemTempArrayList.add(mainQuanziHuatiVideoPublishListItem4);

			MainQuanziHuatiVideoPublishListItem mainQuanziHuatiVideoPublishListItem5 = new MainQuanziHuatiVideoPublishListItem();
			mainQuanziHuatiVideoPublishListItem5.setItemType(5);
			mainQuanziHuatiVideoPublishListItemTempArrayList.add(mainQuanziHuatiVideoPublishListItem5);
			// Posted after every add, so the handler copies a complete list.
			handler.sendEmptyMessage(INIT_MAIN_QUANZI_HUATI_PUBLISH_DATA_DONE);
		}
	}

	/**
	 * Runs the bind-status request for one user. ok equal to "1" posts DONE; any other or missing
	 * ok posts FAIL; a RestException posts ERROR with its description as tipText. Every message
	 * carries the user id.
	 */
	class InitPhoneBindstatusDataTask extends Thread {
		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public InitPhoneBindstatusDataTask(String userid) {
			this.userid = userid;

		}

		@Override
		public void run() {
			super.run();
			String chanelId = IdolUtil.getChanelId(MainFragmentMainQuanziHuatiPublishNew.this.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFragmentMainQuanziHuatiPublishNew.this.getApplicationContext());
			String mac = IdolUtil.getMac(MainFragmentMainQuanziHuatiPublishNew.this.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + chanelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			GetBindPhonestatusRequest.Builder builder = new GetBindPhonestatusRequest.Builder(
					chanelId, imei, mac, userid, 4
			);
			GetBindPhonestatusRequest getBindPhonestatusRequest = builder.create();

			// The request is made from this worker thread. Whatever thread the listener runs on,
			// its results reach the views only through the handler.
			restHttpUtil.request(getBindPhonestatusRequest, new ResponseListener<GetBindPhonestatusResponse>() {
				@Override
				public void onComplete(GetBindPhonestatusResponse response) {
					if (response != null && response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>>>>++++++GetBindPhonestatusResponse != null");
						Message message = Message.obtain();
						message.what = INIT_PHONE_BIND_STATUS_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++GetBindPhonestatusResponse == null");
						Message message = Message.obtain();
						message.what = INIT_PHONE_BIND_STATUS_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Message message = Message.obtain();
					message.what = INIT_PHONE_BIND_STATUS_ERROR;
					Bundle bundle = new Bundle();
					bundle.putString("tipText", e.getDescription());
					bundle.putString("userid", userid);
					message.setData(bundle);
					handler.sendMessage(message);

				}
			});
		}
	}

	/**
	 * 检查用户是否有绑定微博
	 */
	class InitWeiboTokenstatusDataTask extends Thread {
		/**
		 * The user id sent with the token check and echoed back in each result message.
		 */
		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public InitWeiboTokenstatusDataTask(String userid) {
			this.userid = userid;

		}

		@Override
		public void run() {
			super.run();
			String chanelId = IdolUtil.getChanelId(MainFragmentMainQuanziHuatiPublishNew.this.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFragmentMainQuanziHuatiPublishNew.this.getApplicationContext());
			String mac = IdolUtil.getMac(MainFragmentMainQuanziHuatiPublishNew.this.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + chanelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			// Same pattern as the phone check. ok "1" posts INIT_WEIBO_TOKEN_STATUS_DONE, any
			// other answer posts FAIL, and an exception posts ERROR with tipText.
			CheckWeiboTokenstatusRequest.Builder builder = new CheckWeiboTokenstatusRequest.Builder(
					chanelId, imei, mac, userid);
			CheckWeiboTokenstatusRequest checkWeiboTokenstatusRequest = builder.create();

			restHttpUtil.request(checkWeiboTokenstatusRequest, new ResponseListener<CheckWeiboTokenstatusResponse>() {
				@Override
				public void onComplete(CheckWeiboTokenstatusResponse response) {
					if (response != null && response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>>>>++++++CheckWeiboTokenstatusResponse != null");
						Message message = Message.obtain();
						message.what = INIT_WEIBO_TOKEN_STATUS_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++CheckWeiboTokenstatusResponse == null");
						Message message = Message.obtain();
						message.what = INIT_WEIBO_TOKEN_STATUS_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Message message = Message.obtain();
					message.what = INIT_WEIBO_TOKEN_STATUS_ERROR;
					Bundle bundle = new Bundle();
					bundle.putString("tipText", e.getDescription());
					bundle.putString("userid", userid);
					message.setData(bundle);
					handler.sendMessage(message);

				}
			});
		}
	}

	/**
	 * Asks the server, with a GET carrying sinauid, whether the Weibo uid is free, and parses the
	 * answer with Gson into NormalResponse. ok "1" sets bind_open true. Any other ok, a null
	 * parse, an HttpException or a JsonParseException sets it false. Each of these posts
	 * BIND_OPEN_CHECK_DONE.
	 */
	class InitBindOpenDetectionTask extends Thread {
		public String id;

		public InitBindOpenDetectionTask(String id) {
			this.id = id;
		}

		@Override
		public void run() {
			super.run();
			Logger.LOG(TAG, ">>>>>++++++id ==" + id);

			Map<String, String> map = new HashMap<String, String>();
			map.put("sinauid", id);
			try {
				// executeNormalTask runs on this thread and returns the body as a string.
				String result = HttpUtility.getInstance().executeNormalTask(
						HttpMethod.Get,
						"http://user.videoapp.example/login.php?action=checksinauid",
						map);
				Logger.LOG(TAG, ">>>+++++++++bindWeibo response ==" + result.toString());

				Gson gson = new Gson();
				NormalResponse normalResponse = gson.fromJson(result, NormalResponse.class);

				if (normalResponse != null) {
					if (normalResponse.getOk() != null && normalResponse.getOk().equalsIgnoreCase("1")) {
						Message message = Message.obtain();
						message.what = BIND_OPEN_CHECK_DONE;
						Bundle bundle = new Bundle();
						bundle.putBoolean("bind_open", true);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {

						Message message = Message.obtain();
						message.what = BIND_OPEN_CHECK_DONE;
						Bundle bundle = new Bundle();
						bundle.putBoolean("bind_open", false);
						message.setData(bundle);
						handler.sendMessage(message);
					}
				} else {
					Message message = Message.obtain();
					message.what = BIND_OPEN_CHECK_DONE;
					Bundle bundle = new Bundle();
					bundle.putBoolean("bind_open", false);
					message.setData(bundle);
					handler.sendMessage(message);
				}

			} catch (HttpException | JsonParseException e) {

				e.printStackTrace();


				Message message = Message.obtain();
				message.what = BIND_OPEN_CHECK_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("bind_open", false);
				message.setData(bundle);
				handler.sendMessage(message);
			}


		}
	}

	/**
	 * Binds the open account of the given type with the token. Only ok "1" counts as success and
	 * posts BIND_OPEN_DONE with the type; everything else posts BIND_OPEN_FAILED. In this class it
	 * is started with type "weibo" and null openid and openkey.
	 */
	class InitStartBindOpenTask extends Thread {
		public String type;
		public String openid;
		public String openkey;
		/**
		 * Marked with the framework's RequiredParam annotation under the name token; this class
		 * only hands the value to BindOpenRequest.Builder.
		 */
		@RequiredParam("token")
		public String token;

		public InitStartBindOpenTask(String type, String openid, String openkey, String token) {
			this.type = type;
			this.openid = openid;
			this.openkey = openkey;
			this.token = token;
		}

		@Override
		public void run() {
			super.run();
			Logger.LOG(TAG, ">>>>>++++++type ==" + type);
			Logger.LOG(TAG, ">>>>>++++++openid ==" + openid);

			BindOpenRequest.Builder builder = new BindOpenRequest.Builder(
					type, openid, openkey, token);
			BindOpenRequest bindOpenRequest = builder.create();

			restHttpUtil.request(bindOpenRequest, new ResponseListener<BindOpenResponse>() {
				@Override
				public void onComplete(BindOpenResponse bindOpenResponse) {
					if (bindOpenResponse != null) {

						// Comparing from the literal makes a null ok count as failure instead of
						// throwing.
						if ("1".equalsIgnoreCase(bindOpenResponse.getOk())) {
							Logger.LOG(TAG, ">>>>>>++++++BindOpenResponse !=null>>>>>>");
							Message message = Message.obtain();
							message.what = BIND_OPEN_DONE;
							Bundle bundle = new Bundle();
							bundle.putString("type", type);
							message.setData(bundle);
							handler.sendMessage(message);
						} else {
							handler.sendEmptyMessage(BIND_OPEN_FAILED);
						}

					} else {
						Logger.LOG(TAG, ">>>>>>++++++BindOpenResponse==null>>>>>>");
						handler.sendEmptyMessage(BIND_OPEN_FAILED);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException error==" + e.toString());
					handler.sendEmptyMessage(BIND_OPEN_FAILED);

				}
			});
		}
	}

	/**
	 * Hides the soft keyboard for the window that holds v, using v's window token.
	 */
	public void closeInputMethod(View v) {
		InputMethodManager imm = (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		//自动隐藏软键盘
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * toggleSoftInput shows the keyboard when hidden and hides it when shown, so a call while the
	 * keyboard is up closes it.
	 */
	public void openInputMethod() {
		InputMethodManager imm = (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Hardware Back mirrors the title-bar return button, including the remove broadcast, and is
	 * consumed so the default back handling does not run. Menu is consumed and ignored. Other keys
	 * go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (from == FROM_MAIN_VIDEO) {
				Logger.LOG(TAG, ">>>>>>++++++FROM_MAIN_VIDEO>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				openconfirmVideoPublishDialog.show();
			} else if (from == FROM_USER_VIDEO_QUANZI_HUATI_IDOL) {
				Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				openconfirmVideoPublishDialog.show();
			} else if (from == FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC) {
				Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				openconfirmVideoPublishDialog.show();
			} else if (from == FROM_USER_VIDEO_DRAFTS) {
				Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_DRAFTS>>>>>>");
				finish();
			} else if (from == FROM_USER_VIDEO_UPLOADED) {
				Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_UPLOADED>>>>>>");
				finish();
			} else if (from == FROM_USER_VIDEO_DETAIL) {
				Logger.LOG(TAG, ">>>>>>++++++FROM_USER_VIDEO_DETAIL>>>>>>");
				finish();
			} else {
				Logger.LOG(TAG, ">>>>>>++++++other>>>>>>");
				finish();
			}
			if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
				//删除临时的idolvideo添加窗位
				Intent intent = new Intent();
				intent.setAction("idol_quanzi_huati_new_video_remove");
				Bundle bundle = new Bundle();
				bundle.putString("video_id", idolVideoLocal.getVideo_id());
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Main-thread dispatcher for every message posted by this class. Each case updates the overlay
	 * and progress views and advances or ends one chain: row init, Weibo check and bind, phone
	 * check and publish, or cover upload and update.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
			case INIT_MAIN_QUANZI_HUATI_PUBLISH_DATA_DONE:
				Logger.LOG(TAG, ">>>>++++++++++init_main_quanzi_huati_publish_data_done>>>>");
				Logger.LOG(TAG, ">>>>++++++++++idolVideoLocal ==" + idolVideoLocal);

				// Clears the adapter's list before copying, so a rebuild replaces rows instead of
				// appending them.
				if (mainQuanziHuatiVideoPublishListItemArrayList != null && mainQuanziHuatiVideoPublishListItemArrayList.size() != 0) {
					mainQuanziHuatiVideoPublishListItemArrayList.clear();
				}
				if (mainQuanziHuatiVideoPublishListItemTempArrayList != null && mainQuanziHuatiVideoPublishListItemTempArrayList.size() > 0) {
					for (int i = 0; i < mainQuanziHuatiVideoPublishListItemTempArrayList.size(); i++) {
						mainQuanziHuatiVideoPublishListItemArrayList.add(mainQuanziHuatiVideoPublishListItemTempArrayList.get(i));
					}
				}
				mainFragmentMainQuanziHuatiPublishNewAdapter.setMainQuanziHuatiVideoPublishListItemArrayList(mainQuanziHuatiVideoPublishListItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAdapter.notifyDataSetChanged();
				// Shown only now, so the list first appears with its rows in place.
				pullToRefreshListView.setVisibility(View.VISIBLE);

				break;
			case INIT_WEIBO_TOKEN_STATUS_DONE:
				Logger.LOG(TAG, ">>>>++++++++++init_weibo_access_token_status_done>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
				jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				// A good answer from the server turns sharing on directly, without a local
				// re-authorization, and clears the publish guard.
				idolVideoLocal.setVideo_weiboshare(IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON);
				onbindPhone = false;
				break;
			case INIT_WEIBO_TOKEN_STATUS_FAIL:
				Logger.LOG(TAG, ">>>>++++++++++init_weibo_access_token_status_fail>>>>");
				// The progress text switches to the jump message, and re-authorization is
				// scheduled INIT_WEIBO_TOKEN_BIND_DELAYED (1000 ms) later. The overlay stays up in
				// the meantime.
				jumpWeiboBindProgressbarTextView.setText(context.getResources().getString(R.string.idol_quanzi_huati_video_weibo_bind_jump));
				//重新绑定微博后，更新绑定微博...
				handler.sendEmptyMessageDelayed(INIT_WEIBO_TOKEN_BIND, INIT_WEIBO_TOKEN_BIND_DELAYED);
				break;

			// An error leaves the share flag as it was and only takes down the overlay and the
			// guard.
			case INIT_WEIBO_TOKEN_STATUS_ERROR:
				Logger.LOG(TAG, ">>>>++++++++++init_weibo_access_token_status_error>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
				jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				onbindPhone = false;
				break;

			// Forces a fresh authorization. IdolUtil.initMobSDK runs first, then any still-valid
			// Weibo authorization is removed before isAuthValid is read again. If it still reads
			// valid, the stored PlatformDb fields are copied into SharePlatformWeiboParam.
			// Otherwise authorize() starts with SSO off, and the listener posts AUTH_DONE,
			// AUTH_FAIL or AUTH_CANCEL.
			case INIT_WEIBO_TOKEN_BIND: {
				Logger.LOG(TAG, ">>>>++++++++++init_weibo_token_bind>>>>");

				IdolUtil.initMobSDK();

				Platform sina = ShareSDK.getPlatform (SinaWeibo.NAME);
				if(sina.isAuthValid()){
					Logger.LOG(TAG, "已授权，删除授权");
					sina.removeAccount(true);
				}


				boolean sinaauthed = sina.isAuthValid();

				if (sinaauthed) {
					Logger.LOG(TAG, ">>>>>>++++++weibo已授权，或授权未过期==");

					PlatformDb sinadb = sina.getDb();

					// 通过DB获取各种数据
					String sinatoken = sinadb.getToken();
					String sinatokenSecret = sinadb.getTokenSecret();
					long sinaexpiresIn = sinadb.getExpiresIn();
					long sinaexpiresTime = sinadb.getExpiresTime();
					String sinaGender = sinadb.getUserGender();
					String sinaheaderPicureUrl = sinadb.getUserIcon();
					String sinauserid = sinadb.getUserId();
					String sinausername = sinadb.getUserName();


					Logger.LOG(TAG, ">>>>>>++++++expiresIn ==" + sinaexpiresIn);
					Logger.LOG(TAG, ">>>>>>++++++expiresTime ==" + sinaexpiresTime);
					Logger.LOG(TAG, ">>>>>>++++++userGender ==" + sinaGender);
					Logger.LOG(TAG, ">>>>>>++++++userIcon ==" + sinaheaderPicureUrl);
					Logger.LOG(TAG, ">>>>>>++++++userId ==" + sinauserid);
					Logger.LOG(TAG, ">>>>>>++++++userName ==" + sinausername);


					// Each field is saved only when non-empty, so an empty value from the platform
					// does not overwrite a previously stored one.
					if (sinatoken != null && !TextUtils.isEmpty(sinatoken)) {
						Logger.LOG(TAG, ">>>>>>++++++token != null>>>>");
						SharePlatformWeiboParam.getInstance().setAccesstoken(context, sinatoken);
					}

					if (sinaGender != null && !TextUtils.isEmpty(sinaGender)) {
						Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>");
						SharePlatformWeiboParam.getInstance().setGender(context, sinaGender);
					}

					if (sinaheaderPicureUrl != null && !TextUtils.isEmpty(sinaheaderPicureUrl)) {
						Logger.LOG(TAG, ">>>>>>++++++userIcon !=null>>>>");
						SharePlatformWeiboParam.getInstance().setProfileimageurl(context, sinaheaderPicureUrl);
					}

					if (sinauserid != null && !TextUtils.isEmpty(sinauserid)) {
						Logger.LOG(TAG, ">>>>>>++++++userId !=null>>>>");
						SharePlatformWeiboParam.getInstance().setUid(context, sinauserid);
					}

					if (sinausername != null && !TextUtils.isEmpty(sinausername)) {
						Logger.LOG(TAG, ">>>>>>++++++userName !=null>>>>");
						SharePlatformWeiboParam.getInstance().setScreenname(context, sinausername);
					}
					handler.sendEmptyMessage(USER_SINA_WEIBO_AUTH_DONE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++weibo未授权，或授权已过期==");
					sina.SSOSetting(false);


					// The listener is set before authorize() is called, so its callbacks are in
					// place for the result. They only save preferences and post messages.
					sina.setPlatformActionListener(new PlatformActionListener() {
						@Override
						public void onError(Platform plat, int action, Throwable throwable) {
							Logger.LOG(TAG, ">>>>>>++++++onError>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++plat ==" + plat);
							Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
							Logger.LOG(TAG, ">>>>>>++++++throwable ==" + throwable);
							handler.sendEmptyMessage(USER_SINA_WEIBO_AUTH_FAIL);
						}

						@Override
						public void onComplete(Platform plat, int action,
											   HashMap<String, Object> res) {
							Logger.LOG(TAG, ">>>>>>++++++onComplete>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++plat ==" + plat);
							Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
							Logger.LOG(TAG, ">>>>>>++++++res ==" + res);

							// Reads the same PlatformDb fields as the branch above, saves the
							// non-empty ones, then posts USER_SINA_WEIBO_AUTH_DONE.
							PlatformDb sinadb = plat.getDb();
							String sinatoken = sinadb.getToken();
							String sinatokenSecret = sinadb.getTokenSecret();
							long sinaexpiresIn = sinadb.getExpiresIn();
							long sinaexpiresTime = sinadb.getExpiresTime();
							String sinaGender = sinadb.getUserGender();
							String sinaheaderPicureUrl = sinadb.getUserIcon();
							String sinauserid = sinadb.getUserId();
							String sinausername = sinadb.getUserName();


							Logger.LOG(TAG, ">>>>>>++++++expiresIn ==" + sinaexpiresIn);
							Logger.LOG(TAG, ">>>>>>++++++expiresTime ==" + sinaexpiresTime);
							Logger.LOG(TAG, ">>>>>>++++++userGender ==" + sinaGender);
							Logger.LOG(TAG, ">>>>>>++++++userIcon ==" + sinaheaderPicureUrl);
							Logger.LOG(TAG, ">>>>>>++++++userId ==" + sinauserid);
							Logger.LOG(TAG, ">>>>>>++++++userName ==" + sinausername);

							if (sinatoken != null && !TextUtils.isEmpty(sinatoken)) {
								Logger.LOG(TAG, ">>>>>>++++++token != null>>>>");
								SharePlatformWeiboParam.getInstance().setAccesstoken(context, sinatoken);
							}

							if (sinaGender != null && !TextUtils.isEmpty(sinaGender)) {
								Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>");
								SharePlatformWeiboParam.getInstance().setGender(context, sinaGender);
							}

							if (sinaheaderPicureUrl != null && !TextUtils.isEmpty(sinaheaderPicureUrl)) {
								Logger.LOG(TAG, ">>>>>>++++++userIcon !=null>>>>");
								SharePlatformWeiboParam.getInstance().setProfileimageurl(context, sinaheaderPicureUrl);
							}

							if (sinauserid != null && !TextUtils.isEmpty(sinauserid)) {
								Logger.LOG(TAG, ">>>>>>++++++userId !=null>>>>");
								SharePlatformWeiboParam.getInstance().setUid(context, sinauserid);
							}

							if (sinausername != null && !TextUtils.isEmpty(sinausername)) {
								Logger.LOG(TAG, ">>>>>>++++++userName !=null>>>>");
								SharePlatformWeiboParam.getInstance().setScreenname(context, sinausername);
							}
							handler.sendEmptyMessage(USER_SINA_WEIBO_AUTH_DONE);

						}

						@Override
						public void onCancel(Platform plat, int action) {
							Logger.LOG(TAG, ">>>>>>++++++onCancel>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++plat ==" + plat);
							Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
							handler.sendEmptyMessage(USER_SINA_WEIBO_AUTH_CANCEL);
						}
					});
					sina.authorize();//单独授权
				}


				break;
			}

			case USER_SINA_WEIBO_AUTH_DONE:
				Logger.LOG(TAG, ">>>>>>++++++授权新浪微博成功>>>>>>");
				// The uid just saved by the authorization step is the one checked for an existing
				// binding.
				startBindOpenDetectionTask(SharePlatformWeiboParam.getInstance().getUid(context));
				break;
			// Failure and cancel both take down the overlay, show their own toast and switch the
			// video's share flag off.
			case USER_SINA_WEIBO_AUTH_FAIL:
				Logger.LOG(TAG, ">>>>>>++++++新浪微博账号授权失败>>>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
				jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				UIHelper.ToastMessage(context, R.string.sina_weibo_auth_fail);
				idolVideoLocal.setVideo_weiboshare(IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF);
				break;
			case USER_SINA_WEIBO_AUTH_CANCEL:
				Logger.LOG(TAG, ">>>>>>++++++新浪微博账号授权取消>>>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
				jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				UIHelper.ToastMessage(context, R.string.sina_weibo_auth_cancel);
				idolVideoLocal.setVideo_weiboshare(IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF);
				break;

			case BIND_OPEN_CHECK_DONE: {
				Logger.LOG(TAG, ">>>>>>++++++BIND_OPEN_CHECK_DONE>>>>>>");
				Bundle b = msg.getData();
				if (b != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null >>>>>>");
					boolean bind_open = b.getBoolean("bind_open");
					Logger.LOG(TAG, ">>>>>>++++++bind_open ==" + bind_open);
					// bind_open is true only when detection answered ok "1". The account is then
					// bound with type "weibo" and the saved access token, and the overlay stays up
					// until BIND_OPEN_DONE or BIND_OPEN_FAILED.
					if (bind_open) {
						Logger.LOG(TAG, ">>>>>>++++++新浪微博账号没有被绑定>>>>>>");
						startBindOpenTask("weibo", null, null, SharePlatformWeiboParam.getInstance().getAccesstoken(context));
					} else {
						// Any other answer is treated as already bound. The local authorization
						// and the saved Weibo params are cleared, and sharing is turned off.
						Logger.LOG(TAG, ">>>>>>++++++新浪微博帐号已被绑定>>>>>>");
						setTransparentBgVisibility(View.INVISIBLE);
						jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
						jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
						loadDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.GONE);
						progressbarTextView.setVisibility(View.INVISIBLE);
						// 请求成功，执行UI更新操作
						UIHelper.ToastMessage(context, R.string.idol_register_bind_weibo_hasbind);

						Platform sina = ShareSDK.getPlatform (SinaWeibo.NAME);
						if(sina.isAuthValid()){
							sina.removeAccount(true);
						}
						SharePlatformWeiboParam.getInstance().reset(context);
						idolVideoLocal.setVideo_weiboshare(IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null >>>>>>");
				}
				// Cleared after both branches, even though the binding request from the true
				// branch is still pending.
				onbindPhone = false;
				break;
			}
			case BIND_OPEN_DONE: {
				Logger.LOG(TAG, ">>>>>>++++++BIND_OPEN_DONE>>>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
				jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				Bundle bundle = msg.getData();
				String type = bundle.getString("type");
				// type is the value the bind task was started with. setsinaUid receives the Weibo
				// access token from SharePlatformWeiboParam, and setqqOpenid receives the QQ
				// access token, exactly as passed here.
				if (type.equalsIgnoreCase("weibo")) {
					UserParamSharedPreference.getInstance().setsinaUid(context,
							SharePlatformWeiboParam.getInstance().getAccesstoken(
									context));
				} else if (type.equalsIgnoreCase("qq")) {
					UserParamSharedPreference.getInstance().setqqOpenid(context,
							SharePlatformQQParam.getInstance().getAccesstoken(
									context));
				}
				idolVideoLocal.setVideo_weiboshare(IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON);
				onbindPhone = false;
				break;
			}
			// Both the QQ and the Weibo authorizations are removed when still valid, whichever one
			// was being bound, and sharing is turned off.
			case BIND_OPEN_FAILED: {
				Logger.LOG(TAG, ">>>>>>++++++BIND_OPEN_FAILED>>>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
				jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				UIHelper.ToastMessage(context, "授权失败");

				Platform qq = ShareSDK.getPlatform (QQ.NAME);
				if(qq.isAuthValid()){
					qq.removeAccount(true);
				}

				Platform sina = ShareSDK.getPlatform (SinaWeibo.NAME);
				if(sina.isAuthValid()){
					sina.removeAccount(true);
				}

				idolVideoLocal.setVideo_weiboshare(IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF);
				onbindPhone = false;
				break;
			}
			// Shows the success dialog and broadcasts idol_video_publish_data_update with the
			// idol, a plan copy, title, text and introduction. It then finishes one second later
			// through IDOL_VIDEO_PUBLISH_ACTIVITY_FINISH.
			case UPDATE_VIDEO_DONE: {
				Logger.LOG(TAG, ">>>>++++++++++UPDATE_VIDEO_DONE>>>>");
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.VISIBLE);
				mainFragmentMainQuanziHuatiPublishNewUpdateDialog.setUpdateType(UPDATE_VIDEO_DONE);
				String updatedone = context.getResources().getString(R.string.idol_video_update_done);
				mainFragmentMainQuanziHuatiPublishNewUpdateDialog.setText(updatedone);
				mainFragmentMainQuanziHuatiPublishNewUpdateDialog.show();

				Intent intent = new Intent();
				intent.setAction("idol_video_publish_data_update");
				Bundle bundle2 = new Bundle();
				bundle2.putParcelable("starInfoListItem", idolVideoLocal.getVideo_idol());
				// The plan is copied field by field into a StarPlanSingleResponse only when it has
				// a usable id. An empty live array replaces a null or empty one, and stars go out
				// as an empty array with a null stars string.
				if (idolVideoLocal != null && idolVideoLocal.getVideo_plan() != null && idolVideoLocal.getVideo_plan().get_id() != null
						&& !idolVideoLocal.getVideo_plan().get_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_plan().get_id().equalsIgnoreCase("null")) {
					StarPlanSingleResponse starPlanSingleResponse = new StarPlanSingleResponse();
					starPlanSingleResponse.set_id(idolVideoLocal.getVideo_plan().get_id());
					starPlanSingleResponse.setXdate(idolVideoLocal.getVideo_plan().getXdate());
					starPlanSingleResponse.setXbegintime(idolVideoLocal.getVideo_plan().getXbegintime());
					starPlanSingleResponse.setAction(idolVideoLocal.getVideo_plan().getAction());
					starPlanSingleResponse.setArea(idolVideoLocal.getVideo_plan().getArea());
					starPlanSingleResponse.setCity(idolVideoLocal.getVideo_plan().getCity());
					starPlanSingleResponse.setDesc(idolVideoLocal.getVideo_plan().getDesc());
					starPlanSingleResponse.setImg(idolVideoLocal.getVideo_plan().getImg());
					starPlanSingleResponse.setIsliving(idolVideoLocal.getVideo_plan().getIslving());
					if (idolVideoLocal.getVideo_plan().getLive() != null && idolVideoLocal.getVideo_plan().getLive().length > 0) {
						starPlanSingleResponse.setLive(idolVideoLocal.getVideo_plan().getLive());
					}else{
						LiveItem[] liveItems = new LiveItem[0];
						starPlanSingleResponse.setLive(liveItems);
					}
					starPlanSingleResponse.setPublic_station(idolVideoLocal.getVideo_plan().getPublic_station());
					starPlanSingleResponse.setType(idolVideoLocal.getVideo_plan().getType());
					starPlanSingleResponse.setType_cn(idolVideoLocal.getVideo_plan().getType_cn());
					StarsItem[] starsItems = new StarsItem[0];
					starPlanSingleResponse.setStars(starsItems);
					starPlanSingleResponse.setStars_str(null);
					bundle2.putParcelable("starPlanSingleResponse", starPlanSingleResponse);
				}
				// title and text carry the same value: the video title, or the user name plus
				// "的分享视频" when it is empty. Example: an empty title for user abc puts "abc的分享视频"
				// under both keys. This uses getUserName, while the publish and draft paths use
				// getNickName.
				if (idolVideoLocal != null && idolVideoLocal.getVideo_title() != null && idolVideoLocal.getVideo_title() != null
						&& !idolVideoLocal.getVideo_title().equalsIgnoreCase("") && !idolVideoLocal.getVideo_title().equalsIgnoreCase("null")) {
					bundle2.putString("title", idolVideoLocal.getVideo_title());
				} else {
					bundle2.putString("title", UserParamSharedPreference.getInstance().getUserName(context) + "的分享视频");
				}
				if (idolVideoLocal != null && idolVideoLocal.getVideo_title() != null && idolVideoLocal.getVideo_title() != null
						&& !idolVideoLocal.getVideo_title().equalsIgnoreCase("") && !idolVideoLocal.getVideo_title().equalsIgnoreCase("null")) {
					bundle2.putString("text", idolVideoLocal.getVideo_title());
				} else {
					bundle2.putString("text", UserParamSharedPreference.getInstance().getUserName(context) + "的分享视频");
				}
				bundle2.putString("introduction", idolVideoLocal.getVideo_content());
				intent.putExtras(bundle2);
				context.sendBroadcast(intent);
				handler.sendEmptyMessageDelayed(IDOL_VIDEO_PUBLISH_ACTIVITY_FINISH, 1 * 1000);
				break;
			}
			case IDOL_VIDEO_PUBLISH_ACTIVITY_FINISH:
				Logger.LOG(TAG, ">>>>++++++++++idol_video_publish_activity_finish>>>>");
				finish();
				break;
			// Shows the dialog with the fail type and message. The screen stays open, so the user
			// can try again.
			case UPDATE_VIDEO_FAIL: {
				Logger.LOG(TAG, ">>>>++++++++++UPDATE_VIDEO_FAIL>>>>");
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.VISIBLE);
				mainFragmentMainQuanziHuatiPublishNewUpdateDialog.setUpdateType(UPDATE_VIDEO_FAIL);
				String updatefail = context.getResources().getString(R.string.idol_video_update_fail);
				mainFragmentMainQuanziHuatiPublishNewUpdateDialog.setText(updatefail);
				mainFragmentMainQuanziHuatiPublishNewUpdateDialog.show();
				break;
			}

			case PUBLISH_FAIL_FOR_PHOTO_UPLOAD: {
				Logger.LOG(TAG, ">>>>>++++++PUBLISH_FAIL_FOR_PHOTO_UPLOAD>>>>>");
				// Retries while uploadRetry is below UPLOAD_RETRY_TIME. Trace with a cover that
				// keeps failing: counts 0, 1 and 2 each start another upload (reaching 3), and the
				// fourth failure finds 3, resets the counter and posts UPDATE_VIDEO_FAIL.
				if (uploadRetry < UPLOAD_RETRY_TIME) {
					Bundle bundle9 = msg.getData();
					IdolVideoLocal idolVideoLocal9 = null;
					String img9 = null;
					if (bundle9 != null) {
						Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
						idolVideoLocal9 = bundle9.getParcelable("idolVideoLocal");
						img9 = bundle9.getString("img");
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal ==" + idolVideoLocal9);
						Logger.LOG(TAG, ">>>>>>++++++img ==" + img9);
						if (idolVideoLocal9 != null) {
							Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal != null>>>>>>");
							if (img9 != null && !img9.equalsIgnoreCase("") && !img9.equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++img != null>>>>>>");
								// The counter is raised before the new attempt starts, so it
								// counts the retries already launched.
								uploadRetry += 1;
								Logger.LOG(TAG, ">>>>>>++++++发布重试次数==" + uploadRetry);
								startUploadVideoImgTask(idolVideoLocal9, img9);
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg == null>>>>>>");
							// Without a video in the bundle the chain ends at once, and the
							// counter is reset for the next edit.
							uploadRetry = INIT_NUM_COUNT;
							handler.sendEmptyMessage(UPDATE_VIDEO_FAIL);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
						uploadRetry = INIT_NUM_COUNT;
						handler.sendEmptyMessage(UPDATE_VIDEO_FAIL);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++发布最终失败，不再重试==");
					uploadRetry = INIT_NUM_COUNT;
					handler.sendEmptyMessage(UPDATE_VIDEO_FAIL);
				}

				break;
			}
			// A usable image hands the same video to startVideoUpdateTask. The image is either the
			// server's origin_pic or an existing http or https address.
			case PUBLISH_DONE_FOR_PHOTO_UPLOAD: {
				Logger.LOG(TAG, ">>>>>++++++PUBLISH_DONE_FOR_PHOTO_UPLOAD>>>>>");
				Bundle bundle10 = msg.getData();
				IdolVideoLocal idolVideoLocal10 = null;
				String img10 = null;
				if (bundle10 != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					idolVideoLocal10 = bundle10.getParcelable("idolVideoLocal");
					img10 = bundle10.getString("img");
					Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal ==" + idolVideoLocal10);
					Logger.LOG(TAG, ">>>>>>++++++img ==" + img10);
					if (idolVideoLocal10 != null) {
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal != null>>>>>>");
						if (img10 != null && !img10.equalsIgnoreCase("") && !img10.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++img != null>>>>>>");
							//更新一个视频
							startVideoUpdateTask(idolVideoLocal10, img10);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
				break;
			}

			// Runs after the server confirms a bound phone. The title and content are read and
			// checked again against the limits, and an empty title falls back to the nickname plus
			// "的分享视频". The launch source then picks the outcome: hand-off broadcast, draft upload,
			// service upload, or cover upload followed by update.
			case INIT_PHONE_BIND_STATUS_DONE: {
				Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_done>>>>");
				String videoTitle = "";
				String videocontent = "";
				int contentLen = 0;

				int titleLen = 0;
				EditText videoTitleEditText = mainFragmentMainQuanziHuatiPublishNewAdapter.getVideoTitleEditText();
				EditText contentEditText = mainFragmentMainQuanziHuatiPublishNewAdapter.getContentEditText();
				if (videoTitleEditText != null) {
					videoTitle = videoTitleEditText.getText().toString().trim();
					Logger.LOG(TAG, ">>>>>>++++++videoTitle ==" + videoTitle);
					if (videoTitle != null && !videoTitle.equalsIgnoreCase("")) {
						titleLen = StringUtil.checkLen(videoTitle);
						Logger.LOG(TAG, ">>>>>>>>>====titleLen ==" + titleLen);
						if (titleLen > CONTENT_NUM_LIMITED_TITLE) {
							Logger.LOG(TAG, ">>>>>>>>>====标题长度已超过最大字数限制>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_publish_title_limit_error));
							return;
						} else {
							Logger.LOG(TAG, ">>>>>>>>>====标题长度没有超过最大字数限制>>>>>");
						}
					}
				}

				if (videoTitle != null && !videoTitle.equalsIgnoreCase("") && !videoTitle.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>>>>====videoTitle != null>>>>>");
				} else {
					Logger.LOG(TAG, ">>>>>>>>>====videoTitle == null>>>>>");
					videoTitle = UserParamSharedPreference.getInstance().getNickName(context) + "的分享视频";
				}

				if (contentEditText != null) {
					videocontent = contentEditText.getText().toString().trim();
					Logger.LOG(TAG, ">>>>>>++++++videocontent ==" + videocontent);
					if (videocontent != null && !videocontent.equalsIgnoreCase("")) {
						contentLen = StringUtil.checkLen(videocontent);
						Logger.LOG(TAG, ">>>>>>>>>====contentLen ==" + contentLen);
						if (contentLen > CONTENT_NUM_LIMITED_CONTENT) {
							Logger.LOG(TAG, ">>>>>>>>>====内容长度已超过最大字数限制>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_publish_text_limit_error));
							return;
						} else {
							Logger.LOG(TAG, ">>>>>>>>>====内容长度没有超过最大字数限制>>>>>");
						}
					}
				}

				// New upload from the main video screen. The text is written into idolVideoLocal
				// and the id is settled. idol_quanzi_huati_new_video_add is broadcast with a
				// placeholder item, the video moves from the draft store to the uploading store,
				// and the video manager opens before the screen closes.
				if (from == FROM_MAIN_VIDEO) {
					Logger.LOG(TAG, ">>>>>>++++++from == FROM_MAIN_VIDEO>>>>>>");

					if (idolVideoLocal != null && idolVideoLocal.getVideo_weiboshare() == IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON) {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON>>>>");
					} else {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF>>>>");
					}


					idolVideoLocal.setVideo_title(videoTitle);
					idolVideoLocal.setVideo_content(videocontent);

					// Repeats the onCreate id rule, because a launch without an extras bundle
					// never received a fake id.
					if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
					} else {
						idolVideoLocal.setVideo_id("fake_" + RandomNumUtil.random7());
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
					}

					// The placeholder item carries the title, the text and the id. When a face
					// photo exists, it also carries that same path or URL for all four image
					// sizes.
					Intent intent = new Intent();
					intent.setAction("idol_quanzi_huati_new_video_add");
					StarPlanVideoDetailResponse uploadingVideoItem = new StarPlanVideoDetailResponse();
					uploadingVideoItem.setTitle(videoTitle);
					uploadingVideoItem.setText(videocontent);



					Bundle bundle = new Bundle();
					// qzid is added only when the circle's id is non-empty and not the text
					// "null".
					if (idolVideoLocal != null && idolVideoLocal.getVideo_quanzi() != null
							&& !idolVideoLocal.getVideo_quanzi().get_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_quanzi().get_id().equalsIgnoreCase("null")) {
						bundle.putString("qzid", idolVideoLocal.getVideo_quanzi().get_id());
					}
					if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
						uploadingVideoItem.set_id(idolVideoLocal.getVideo_id());
						bundle.putString("videoid", idolVideoLocal.getVideo_id());
					}

					if (idolVideoLocal != null && idolVideoLocal.getVideo_face_photo() != null && !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("") && !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("null")) {
						ImgItemwithId[] imgItemwithIds = new ImgItemwithId[1];
						ImgItemwithId imgItemwithId = new ImgItemwithId();
						String photoUrl = idolVideoLocal.getVideo_face_photo();
						Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
						ImgItem imgItem = new ImgItem();
						imgItem.setMiddle_pic(photoUrl);
						imgItem.setOrigin_pic(photoUrl);
						imgItem.setThumbnail_pic(photoUrl);
						imgItem.setC480x270_pic(photoUrl);
						imgItemwithId.setImg_url(imgItem);
						imgItemwithIds[0] = imgItemwithId;
						uploadingVideoItem.setImages(imgItemwithIds);
					}
					bundle.putParcelable("video", uploadingVideoItem);
					bundle.putParcelable("idolVideoLocal", idolVideoLocal);

					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent);


					// Removed from the draft store before insertion into the uploading store, so
					// the video does not sit in both.
					IdolVideoParamListSharedPreference.getInstance().delIdolVideoLocalItem(
							context, idolVideoLocal);
					IdoVideoUploadingSharedPreference.getInstance().insertUploadingItem(context, idolVideoLocal);


					//去我的视频
					JumpUtil.jumpToMyVideoManager(context, 1);
					finish();
				} else if (from == FROM_USER_VIDEO_QUANZI_HUATI_IDOL) {
					// Upload from inside an idol circle. The broadcast and draft removal match the
					// branch above, but the upload goes to UploadVideoServiceSimple with
					// simpleUploadTask true instead of the uploading store and the video manager.
					Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
					if (idolVideoLocal != null && idolVideoLocal.getVideo_weiboshare() == IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON) {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON>>>>");
					} else {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF>>>>");
					}
					Logger.LOG(TAG, ">>>>++++++idolVideoLocal ==>>>>" + idolVideoLocal);

					idolVideoLocal.setVideo_title(videoTitle);
					idolVideoLocal.setVideo_content(videocontent);

					if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
					} else {
						idolVideoLocal.setVideo_id("fake_" + RandomNumUtil.random7());
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
					}

					Intent intent = new Intent();
					intent.setAction("idol_quanzi_huati_new_video_add");
					StarPlanVideoDetailResponse uploadingVideoItem = new StarPlanVideoDetailResponse();
					uploadingVideoItem.setTitle(videoTitle);
					uploadingVideoItem.setText(videocontent);


					Bundle bundle = new Bundle();

					if (idolVideoLocal != null && idolVideoLocal.getVideo_quanzi() != null
							&& !idolVideoLocal.getVideo_quanzi().get_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_quanzi().get_id().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>++++++qzid ==>>>>" + idolVideoLocal.getVideo_quanzi()
								.get_id());
						bundle.putString("qzid", idolVideoLocal.getVideo_quanzi()
								.get_id());
					}
					if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>++++++videoid ==>>>>" + idolVideoLocal.getVideo_id());
						uploadingVideoItem.set_id(idolVideoLocal.getVideo_id());
						bundle.putString("videoid", idolVideoLocal.getVideo_id());
					}

					if (idolVideoLocal != null && idolVideoLocal.getVideo_face_photo() != null && !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("") && !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("null")) {
						ImgItemwithId[] imgItemwithIds = new ImgItemwithId[1];
						ImgItemwithId imgItemwithId = new ImgItemwithId();
						String photoUrl = idolVideoLocal.getVideo_face_photo();
						Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
						ImgItem imgItem = new ImgItem();
						imgItem.setMiddle_pic(photoUrl);
						imgItem.setOrigin_pic(photoUrl);
						imgItem.setThumbnail_pic(photoUrl);
						imgItem.setC480x270_pic(photoUrl);
						imgItemwithId.setImg_url(imgItem);
						imgItemwithIds[0] = imgItemwithId;
						uploadingVideoItem.setImages(imgItemwithIds);
					}
					bundle.putParcelable("video", uploadingVideoItem);
					bundle.putParcelable("idolVideoLocal", idolVideoLocal);

					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent);

					IdolVideoParamListSharedPreference.getInstance().delIdolVideoLocalItem(
							context, idolVideoLocal);

					// The service gets the whole idolVideoLocal as a parcelable extra, after the
					// title, content and id were set above.
					Intent intent2 = new Intent(IdolApplication.getContext(), UploadVideoServiceSimple.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent2.putExtra("idolVideoLocal", idolVideoLocal);
					intent2.putExtra("simpleUploadTask", true);
					IdolApplication.getContext().startService(intent2);

					finish();
				} else if (from == FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC) {
					// Public circle uploads follow the same steps as the idol circle branch:
					// broadcast, draft removal, then UploadVideoServiceSimple.
					Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
					if (idolVideoLocal != null && idolVideoLocal.getVideo_weiboshare() == IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON) {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON>>>>");
					} else {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF>>>>");
					}

					idolVideoLocal.setVideo_title(videoTitle);
					idolVideoLocal.setVideo_content(videocontent);

					if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
					} else {
						idolVideoLocal.setVideo_id("fake_" + RandomNumUtil.random7());
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
					}

					Intent intent = new Intent();
					intent.setAction("idol_quanzi_huati_new_video_add");
					StarPlanVideoDetailResponse uploadingVideoItem = new StarPlanVideoDetailResponse();
					uploadingVideoItem.setTitle(videoTitle);
					uploadingVideoItem.setText(videocontent);


					Bundle bundle = new Bundle();

					if (idolVideoLocal != null && idolVideoLocal.getVideo_quanzi() != null
							&& !idolVideoLocal.getVideo_quanzi().get_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_quanzi().get_id().equalsIgnoreCase("null")) {
						bundle.putString("qzid", idolVideoLocal.getVideo_quanzi()
								.get_id());
					}
					if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
						uploadingVideoItem.set_id(idolVideoLocal.getVideo_id());
						bundle.putString("videoid", idolVideoLocal.getVideo_id());
					}

					if (idolVideoLocal != null && idolVideoLocal.getVideo_face_photo() != null && !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("") && !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("null")) {
						ImgItemwithId[] imgItemwithIds = new ImgItemwithId[1];
						ImgItemwithId imgItemwithId = new ImgItemwithId();
						String photoUrl = idolVideoLocal.getVideo_face_photo();
						Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
						ImgItem imgItem = new ImgItem();
						imgItem.setMiddle_pic(photoUrl);
						imgItem.setOrigin_pic(photoUrl);
						imgItem.setThumbnail_pic(photoUrl);
						imgItem.setC480x270_pic(photoUrl);
						imgItemwithId.setImg_url(imgItem);
						imgItemwithIds[0] = imgItemwithId;
						uploadingVideoItem.setImages(imgItemwithIds);
					}
					bundle.putParcelable("video", uploadingVideoItem);
					bundle.putParcelable("idolVideoLocal", idolVideoLocal);

					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent);

					IdolVideoParamListSharedPreference.getInstance().delIdolVideoLocalItem(
							context, idolVideoLocal);

					Intent intent2 = new Intent(IdolApplication.getContext(), UploadVideoServiceSimple.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent2.putExtra("idolVideoLocal", idolVideoLocal);
					intent2.putExtra("simpleUploadTask", true);
					IdolApplication.getContext().startService(intent2);

					finish();
				} else if (from == FROM_USER_VIDEO_DRAFTS) {
					// Draft republish sends no broadcast. The video leaves the draft store, enters
					// the uploading store, and the video manager opens.
					Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_VIDEO_DRAFTS>>>>>>");


					idolVideoLocal.setVideo_title(videoTitle);
					idolVideoLocal.setVideo_content(videocontent);
					IdolVideoParamListSharedPreference.getInstance().delIdolVideoLocalItem(
							context, idolVideoLocal);

					IdoVideoUploadingSharedPreference.getInstance().insertUploadingItem(context, idolVideoLocal);


					//去我的视频
					JumpUtil.jumpToMyVideoManager(context, 1);
					finish();

				} else if (from == FROM_USER_VIDEO_UPLOADED) {
					// Editing an uploaded video keeps the screen open under a progress overlay,
					// resets the retry counter and starts the cover upload. The update request
					// follows from PUBLISH_DONE_FOR_PHOTO_UPLOAD.
					Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_VIDEO_UPLOADED>>>>>>");

					idolVideoLocal.setVideo_title(videoTitle);
					idolVideoLocal.setVideo_content(videocontent);

					setTransparentBgVisibility(View.VISIBLE);
					loadDarkLinearLayout.setVisibility(View.VISIBLE);
					refreshDarkImageView.setVisibility(View.GONE);
					progressbarTextView.setVisibility(View.VISIBLE);

					uploadRetry = INIT_NUM_COUNT;
					startUploadVideoImgTask(idolVideoLocal, idolVideoLocal.getVideo_face_photo());
				} else if (from == FROM_USER_VIDEO_DETAIL) {
					// The detail source takes the same cover-upload-then-update path as the
					// uploaded source.
					Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_VIDEO_DETAIL>>>>>>");

					idolVideoLocal.setVideo_title(videoTitle);
					idolVideoLocal.setVideo_content(videocontent);

					setTransparentBgVisibility(View.VISIBLE);
					loadDarkLinearLayout.setVisibility(View.VISIBLE);
					refreshDarkImageView.setVisibility(View.GONE);
					progressbarTextView.setVisibility(View.VISIBLE);

					uploadRetry = INIT_NUM_COUNT;
					startUploadVideoImgTask(idolVideoLocal, idolVideoLocal.getVideo_face_photo());
				} else {
					// An unknown source takes the main-video path: broadcast, draft removal,
					// uploading store, video manager, finish.
					Logger.LOG(TAG, ">>>>>>++++++from == error>>>>>>");
					if (idolVideoLocal != null && idolVideoLocal.getVideo_weiboshare() == IdolVideoLocal.IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON) {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON>>>>");
					} else {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF>>>>");
					}

					idolVideoLocal.setVideo_title(videoTitle);
					idolVideoLocal.setVideo_content(videocontent);

					if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
					} else {
						idolVideoLocal.setVideo_id("fake_" + RandomNumUtil.random7());
						Logger.LOG(TAG, ">>>>++++++idolVideoLocal.getVideo_id ==" + idolVideoLocal.getVideo_id());
					}

					Intent intent = new Intent();
					intent.setAction("idol_quanzi_huati_new_video_add");
					StarPlanVideoDetailResponse uploadingVideoItem = new StarPlanVideoDetailResponse();
					uploadingVideoItem.setTitle(videoTitle);
					uploadingVideoItem.setText(videocontent);


					Bundle bundle = new Bundle();

					if (idolVideoLocal != null && idolVideoLocal.getVideo_quanzi() != null
							&& !idolVideoLocal.getVideo_quanzi().get_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_quanzi().get_id().equalsIgnoreCase("null")) {
						bundle.putString("qzid", idolVideoLocal.getVideo_quanzi()
								.get_id());
					}
					if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null && !idolVideoLocal.getVideo_id().equalsIgnoreCase("") && !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")) {
						uploadingVideoItem.set_id(idolVideoLocal.getVideo_id());
						bundle.putString("videoid", idolVideoLocal.getVideo_id());
					}

					if (idolVideoLocal != null && idolVideoLocal.getVideo_face_photo() != null && !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("") && !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("null")) {
						ImgItemwithId[] imgItemwithIds = new ImgItemwithId[1];
						ImgItemwithId imgItemwithId = new ImgItemwithId();
						String photoUrl = idolVideoLocal.getVideo_face_photo();
						Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
						ImgItem imgItem = new ImgItem();
						imgItem.setMiddle_pic(photoUrl);
						imgItem.setOrigin_pic(photoUrl);
						imgItem.setThumbnail_pic(photoUrl);
						imgItem.setC480x270_pic(photoUrl);
						imgItemwithId.setImg_url(imgItem);
						imgItemwithIds[0] = imgItemwithId;
						uploadingVideoItem.setImages(imgItemwithIds);
					}
					bundle.putParcelable("video", uploadingVideoItem);
					bundle.putParcelable("idolVideoLocal", idolVideoLocal);

					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent);

					IdolVideoParamListSharedPreference.getInstance().delIdolVideoLocalItem(
							context, idolVideoLocal);
					IdoVideoUploadingSharedPreference.getInstance().insertUploadingItem(context, idolVideoLocal);


					//去我的视频
					JumpUtil.jumpToMyVideoManager(context, 1);
					finish();
				}
				// Cleared once the branch has run, so another tap can start a new check. This
				// matters for the uploaded and detail branches, which keep the screen open.
				onbindPhone = false;
				break;
			}
			// No bound phone. The bind dialog opens with a fixed tip while the overlay stays
			// behind it, and the progress views are removed.
			case INIT_PHONE_BIND_STATUS_FAIL:
				Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_fail>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				notBindPhoneVideoPublishDialog.setTipText("需要绑定手机才能发布哦");
				notBindPhoneVideoPublishDialog.show();

				onbindPhone = false;
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				break;

			case INIT_PHONE_BIND_STATUS_ERROR: {
				Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_error>>>>");
				Bundle b = msg.getData();
				if (b != null) {
					Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
					String tipText = b.getString("tipText");
					// A non-empty description from the server goes into the bind dialog; otherwise
					// a publish-fail toast is shown. In both paths the overlay is set invisible at
					// the end of the case.
					if (tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>++++++tipText != null>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						notBindPhoneVideoPublishDialog.setTipText(tipText);
						notBindPhoneVideoPublishDialog.show();


					} else {
						Logger.LOG(TAG, ">>>>++++++tipText == null>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_publish_fail));
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_publish_fail));
				}
				onbindPhone = false;
				setTransparentBgVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				break;
			}

			default:
				break;
		}
	}
}
