/*
 * Lets a user compose a live-broadcast trailer (cover picture, title, start time, associated star
 * and plan, and a Weibo-share switch) and then publish it. Every screen action, broadcast, picker
 * result and background reply changes the single draft object idolLiveLocal. Publishing inserts
 * the draft at the front of a locally cached trailer list on a worker thread. It then routes by
 * the "from" origin, either starting UserLiveNewActivity or sending broadcasts before finishing.
 * Background threads never touch views: they post message codes to myHandler, which calls
 * doHandlerStuff on the main thread. Turning Weibo sharing on runs a chain of token check,
 * authorize, bind check and bind, each step triggered by the previous step's message.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNewAssociatedIdol;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNewAssociatedPlan;
import com.ixrivex.android.activity.main.userlive.UserLiveNewActivity;
import com.ixrivex.android.apis.BindOpenRequest;
import com.ixrivex.android.apis.BindOpenResponse;
import com.ixrivex.android.apis.CheckWeiboTokenstatusRequest;
import com.ixrivex.android.apis.CheckWeiboTokenstatusResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.ModuleUtil;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserLiveListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.VideoLiveParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.ImageUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for creating or editing a trailer. The caller passes an int "from" and an optional
 * Parcelable "idolLiveLocal" in the intent extras; both decide what is shown and what happens
 * after publishing.
 */
public class MainFoundVideoLiveNewTrailer extends BaseActivity {

	private static final String TAG = "MainFoundVideoLiveNewTrailer";

	/**
	 * Origin codes read from the "from" extra. The three non-edit values publish through the
	 * trailer cache. FROM_USER_MAIN_VIDEO_LIVE_EDIT instead sends an edit-confirm broadcast and
	 * also gets its own publish-button text.
	 */
	public final static int FROM_HOMEPAGE_MAIN_VIDEO_LIVE = 100741;
	public final static int FROM_USER_MAIN_VIDEO_LIVE = 100747;
	public final static int FROM_USER_MAIN_VIDEO = 100748;
	public final static int FROM_USER_MAIN_VIDEO_LIVE_EDIT = 100749;

	/**
	 * Message codes posted by the Weibo PlatformActionListener callbacks (and by the
	 * already-authorized path) so that doHandlerStuff can update the UI on the main thread.
	 */
	private static final int USER_SINA_WEIBO_AUTH_DONE = 10137;
	private static final int USER_SINA_WEIBO_AUTH_FAIL = 10138;
	private static final int USER_SINA_WEIBO_AUTH_CANCEL = 10139;

	/**
	 * Replies of the two bind threads. BIND_OPEN_CHECK_DONE carries a boolean "bind_open" in its
	 * data bundle, and BIND_OPEN_DONE carries the platform "type" string.
	 */
	private static final int BIND_OPEN_CHECK_DONE = 10201;
	private static final int BIND_OPEN_DONE = 10202;
	public final static int BIND_OPEN_FAILED = 10203;
	
	/**
	 * INIT_USER_LIVE_TRAILER_CACHE_DATA is posted once the draft has been written to the cached
	 * trailer list. INIT_USER_LIVE_TRAILER_CACHE_DATA_DONE is posted 180 ms later on the routes
	 * that start UserLiveNewActivity.
	 */
	public final static int INIT_USER_LIVE_TRAILER_CACHE_DATA = 18014;
	public final static int INIT_USER_LIVE_TRAILER_CACHE_DATA_DONE = 18017;
	
	/**
	 * Results of InitWeiboTokenstatusDataTask: DONE when the server replies ok "1", FAIL for any
	 * other reply, and ERROR when the request raises a RestException.
	 */
	private final static int INIT_WEIBO_TOKEN_STATUS_DONE = 1714740;
	private final static int INIT_WEIBO_TOKEN_STATUS_FAIL = 1714760;
	private final static int INIT_WEIBO_TOKEN_STATUS_ERROR = 1714780;
	private final static int INIT_WEIBO_TOKEN_BIND = 1714781;
	/**
	 * Delay in milliseconds between showing the "jump to bind" text on a FAIL reply and starting
	 * Weibo authorization through INIT_WEIBO_TOKEN_BIND.
	 */
	private final static int INIT_WEIBO_TOKEN_BIND_DELAYED = 1000;
	
	private Context context;
	/**
	 * The trailer draft edited by this screen. After onCreate it is never null, and every
	 * listener, the receiver, onActivityResult and doHandlerStuff read and write it directly on
	 * the main thread.
	 */
	private IdolLive idolLiveLocal;
	/**
	 * Created with this activity, and the only channel through which worker threads and SDK
	 * callbacks reach the UI. Each message ends up in doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	private MainReceiver mainReceiver;
	private ImageManager imageManager;
	private String cameraFilePath;
	private String photoPath;
	/**
	 * OPEN_INPUT_METHOD is posted 180 ms after onCreate to toggle the soft keyboard.
	 * CLOSE_INPUT_METHOD hides it from liveTitleEditText.
	 */
	public final static int OPEN_INPUT_METHOD = 180041;
	public final static int CLOSE_INPUT_METHOD = 180047;
	// 设备
	private int deviceWidth;
	private int deviceHeight;

	// 密度
	private float density;
	// 1-拍照
	public final static int REQUEST_CAPTURE_IMAGE = 1001;
	// 2-从图库选择主题单独一张图片
	public final static int REQUEST_CHOOSE = 1002;
	// 视频
	public final static int REQUEST_CHOOSE_VIDEO = 1003;

	private RestHttpUtil restHttpUtil;

	private RelativeLayout rootViewRelativeLayout;
	private LinearLayout rootViewLinearLayout;
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private TextView trailerTextView;
	private ScrollView scrollView;
	private ImageView livePhotoImageView;
	private EditText liveTitleEditText;
	private TextView livestartTimeTextView;
	private RelativeLayout associatedIdolRelativeLayout;
	private TextView associatedIdolTextView;
	private RelativeLayout associatedIdolImageViewRelativeLayout;
	private ImageView associatedIdolemptyImageView;
	private ImageView associatedIdolImageView;
	private ImageView associatedIdolDelImageView;
	private TextView idolTextView;
	private View associatedPlanRelativeLayoutViewLine;
	private RelativeLayout associatedPlanRelativeLayout;
	private TextView associatedPlanTextView;
	private RelativeLayout associatedPlanOperationRelativeLayout;
	private TextView associatedPlanAddTextView;
	private TextView associatedPlanDelTextView;
	private TextView associatedPlanDetailTextView;
	private LinearLayout publishMainLinearLayout;
	private LinearLayout publishLinearLayout;
	private TextView publishTextView;
	private LinearLayout transparentLinearLayout;
	private ImageView refreshImageView;
	private TextView needIdolLiveTipTextView;
	private LinearLayout needIdolLiveTipLinearLayout;

	private ImageView weiboshareOnImageView;
	private ImageView weiboshareOffImageView;
	
	private TextView jumpWeiboBindProgressbarTextView;
	private LinearLayout jumpWeiboBindLinearLayout;
	
	private MainFoundVideoLiveNewTrailerTipDialog mainFoundVideoLiveNewTrailerTipDialog;
	private MainFoundVideoLiveNewTrailerTimeDialog mainFoundVideoLiveNewTrailerTimeDialog;
	private MainFoundVideoLiveNewTrailerTimeDialogNew mainFoundVideoLiveNewTrailerTimeDialogNew;

	/**
	 * Default origin. onCreate also maps a missing or zero "from" extra back to this value.
	 */
	private int from = FROM_HOMEPAGE_MAIN_VIDEO_LIVE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.main_fragment_tab_found_video_live_new_trailer_main);

		context = this;

		// Registers this activity with the application-wide activity manager, which keeps its own
		// list of live activities.
		IdolApplicationManager.getInstance().addActivity(this);

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();

		imageManager = IdolApplication.getImageLoader();

		restHttpUtil = RestHttpUtil.getInstance(context);

		// Bundle.getInt returns 0 when "from" is absent. That is why the check below turns 0 into
		// FROM_HOMEPAGE_MAIN_VIDEO_LIVE.
		Bundle bundleExtra = this.getIntent().getExtras();
		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			from = bundleExtra.getInt("from");
			idolLiveLocal = bundleExtra.getParcelable("idolLiveLocal");
			Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal ==" + idolLiveLocal);
			if (idolLiveLocal != null) {
				// A passed-in draft without a user list gets a one-element array holding a fresh
				// UserInfo, so later code that reads the first user finds an object.
				if (idolLiveLocal.getUlist() == null) {
					UserInfo[] ulist = new UserInfo[1];
					UserInfo userInfo = new UserInfo();
					ulist[0] = userInfo;
					idolLiveLocal.setUlist(ulist);
				}
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
		}
		if (from == 0) {
			from = FROM_HOMEPAGE_MAIN_VIDEO_LIVE;
		}

		// No draft was passed, or the extras were missing. A new IdolLive is created whose user
		// list is a one-element array; unlike the branch above, its single slot stays null.
		if (idolLiveLocal == null) {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal == null>>>>>>");
			idolLiveLocal = new IdolLive();
			UserInfo[] ulist = new UserInfo[1];
			idolLiveLocal.setUlist(ulist);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal != null>>>>>>");
		}

		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		rootViewLinearLayout = (LinearLayout) findViewById(R.id.ll_root_view);
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		trailerTextView = (TextView) findViewById(R.id.tv_trailer);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		livePhotoImageView = (ImageView) findViewById(R.id.imgv_live_photo);
		liveTitleEditText = (EditText) findViewById(R.id.edt_live_title);
		livestartTimeTextView = (TextView) findViewById(R.id.tv_live_start_time);
		associatedIdolRelativeLayout = (RelativeLayout) findViewById(R.id.rl_associated_idol);
		associatedIdolTextView = (TextView) findViewById(R.id.tv_associated_idol);
		associatedIdolImageViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_imgv_associated_idol);
		associatedIdolemptyImageView = (ImageView) findViewById(R.id.imgv_associated_idol_empty);
		associatedIdolImageView = (ImageView) findViewById(R.id.imgv_associated_idol);
		associatedIdolDelImageView = (ImageView) findViewById(R.id.imgv_associated_idol_del);
		idolTextView = (TextView) findViewById(R.id.tv_idol);
		associatedPlanRelativeLayoutViewLine = findViewById(R.id.view_line_rl_associated_plan);
		associatedPlanRelativeLayout = (RelativeLayout) findViewById(R.id.rl_associated_plan);
		associatedPlanTextView = (TextView) findViewById(R.id.tv_associated_plan);
		associatedPlanOperationRelativeLayout = (RelativeLayout) findViewById(R.id.rl_associated_plan_operation);
		associatedPlanAddTextView = (TextView) findViewById(R.id.tv_associated_plan_add);
		associatedPlanDelTextView = (TextView) findViewById(R.id.tv_associated_plan_del);
		associatedPlanDetailTextView = (TextView) findViewById(R.id.tv_associated_plan_detail);
		publishMainLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_main);
		publishLinearLayout = (LinearLayout) findViewById(R.id.ll_publish);
		publishTextView = (TextView) findViewById(R.id.tv_publish);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		needIdolLiveTipTextView = (TextView) findViewById(R.id.tv_need_idol_live_tip);
		needIdolLiveTipLinearLayout = (LinearLayout) findViewById(R.id.ll_need_idol_live_tip);
		weiboshareOnImageView = (ImageView) findViewById(R.id.imgv_weibo_share_on);
		weiboshareOffImageView = (ImageView) findViewById(R.id.imgv_weibo_share_off);
		
		jumpWeiboBindLinearLayout = (LinearLayout) findViewById(R.id.ll_jump_weibo_bind);
		jumpWeiboBindProgressbarTextView = (TextView) findViewById(R.id.tv_progressbar_jump_weibo_bind);
		
		// The three dialogs are built once here and shown later. The tip dialog appears only on
		// first use, and the New time dialog opens when the start-time field is tapped.
		mainFoundVideoLiveNewTrailerTimeDialog = new MainFoundVideoLiveNewTrailerTimeDialog.Builder(this, this).create();
		mainFoundVideoLiveNewTrailerTimeDialogNew = new MainFoundVideoLiveNewTrailerTimeDialogNew.Builder(this, this).create();
		mainFoundVideoLiveNewTrailerTipDialog = new MainFoundVideoLiveNewTrailerTipDialog.Builder(this, this).create();

		// send_weibo 1 shows the "on" icon. A value of 0, or any other value, shows the "off"
		// icon. Exactly one of the two icons is visible at a time, and tapping the visible one
		// switches to the other.
		if (idolLiveLocal != null && idolLiveLocal.getSend_weibo() == 1) {
			Logger.LOG(TAG, ">>>>++++++++IdolLive IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON>>>>>>");
			weiboshareOnImageView.setVisibility(View.VISIBLE);
			weiboshareOffImageView.setVisibility(View.INVISIBLE);
		} else if (idolLiveLocal != null && idolLiveLocal.getSend_weibo() == 0) {
			Logger.LOG(TAG, ">>>>++++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF>>>>>>");
			weiboshareOnImageView.setVisibility(View.INVISIBLE);
			weiboshareOffImageView.setVisibility(View.VISIBLE);
		} else {
			Logger.LOG(TAG, ">>>>++++++++idolVideoLocal error>>>>>>");
			weiboshareOnImageView.setVisibility(View.INVISIBLE);
			weiboshareOffImageView.setVisibility(View.VISIBLE);
		}

		// Turning sharing off needs no server call. It flips the icons and sets send_weibo to 0.
		weiboshareOnImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				weiboshareOnImageView.setVisibility(View.INVISIBLE);
				weiboshareOffImageView.setVisibility(View.VISIBLE);
				idolLiveLocal.setSend_weibo(0);
			}
		});

		// Turning sharing on is optimistic. The icon and send_weibo switch to on at once, the
		// overlay and "checking bind" text appear, and the token-status request starts. The ERROR,
		// AUTH_FAIL, AUTH_CANCEL and failed-bind branches of doHandlerStuff switch it back to off.
		weiboshareOffImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				weiboshareOnImageView.setVisibility(View.VISIBLE);
				weiboshareOffImageView.setVisibility(View.INVISIBLE);
				idolLiveLocal.setSend_weibo(1);
				
				setTransparentBgVisibility(View.VISIBLE);
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				needIdolLiveTipTextView.setVisibility(View.GONE);
				needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
				jumpWeiboBindLinearLayout.setVisibility(View.VISIBLE);
				jumpWeiboBindProgressbarTextView.setText(context.getResources().getString(R.string.idol_quanzi_huati_video_weibo_bind_check));
				jumpWeiboBindProgressbarTextView.setVisibility(View.VISIBLE);
				startInitWeiboTokenstatusDataTask(UserParamSharedPreference.getInstance().getUserId(context));
			}
		});

		// 初始化明星名字布局
		if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getLogo_img() != null && !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("") && !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStar.getLogo_img != null>>>>>>");
			associatedIdolemptyImageView.setVisibility(View.INVISIBLE);
			associatedIdolImageView.setVisibility(View.VISIBLE);
			associatedIdolDelImageView.setVisibility(View.VISIBLE);

			// 设置明星头像
			String userFaceURL = idolLiveLocal.getStar().getLogo_img();
			if (userFaceURL == null || userFaceURL.equalsIgnoreCase("") || userFaceURL.equalsIgnoreCase("null")) {
				imageManager.cacheResourceImage(new ImageWrapper(associatedIdolImageView), R.drawable.idol_userinfo_avatar_default);
			} else {
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
				imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
				associatedIdolImageView.setTag(imageTagFactory.build(userFaceURL, context));
				imageManager.getLoader().load(associatedIdolImageView, false);
			}

			if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getName() != null && !idolLiveLocal.getStar().getName().equalsIgnoreCase("") && !idolLiveLocal.getStar().getName().equalsIgnoreCase("null")) {
				idolTextView.setText(idolLiveLocal.getStar().getName());
			} else {
				Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getName == null>>>>>>");
				idolTextView.setText("");
			}

			// Whether the plan feature is enabled for this star comes from the star's module
			// value. When it is off, the plan row and its divider are removed with GONE.
			boolean modulePlanOn = ModuleUtil.getInstance(context).modulePlanOn(idolLiveLocal.getStar().getModule());
			Logger.LOG(TAG, ">>>>>>++++++modulePlanOn ==" + modulePlanOn);
			if (modulePlanOn) {
				Logger.LOG(TAG, ">>>>>>++++++modulePlanOn>>>>>>");

				// A plan with a non-empty action text shows that text together with the delete
				// button. With no plan, the row stays visible but shows the add button instead.
				if (idolLiveLocal != null && idolLiveLocal.getVideo_plan() != null && idolLiveLocal.getVideo_plan().getAction() != null && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("") && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getVideo_plan != null>>>>>>");
					associatedPlanDetailTextView.setText(idolLiveLocal.getVideo_plan().getAction());
					associatedPlanRelativeLayoutViewLine.setVisibility(View.VISIBLE);
					associatedPlanRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanOperationRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanAddTextView.setVisibility(View.INVISIBLE);
					associatedPlanDelTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_plan == null>>>>>>");
					associatedPlanDetailTextView.setText("");
					associatedPlanRelativeLayoutViewLine.setVisibility(View.VISIBLE);
					associatedPlanRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanOperationRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanAddTextView.setVisibility(View.VISIBLE);
					associatedPlanDelTextView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++!modulePlanOn>>>>>>");
				associatedPlanDetailTextView.setText("");
				associatedPlanRelativeLayoutViewLine.setVisibility(View.GONE);
				associatedPlanRelativeLayout.setVisibility(View.GONE);
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStar.getLogo_img == null>>>>>>");
			associatedIdolemptyImageView.setVisibility(View.VISIBLE);
			associatedIdolImageView.setVisibility(View.INVISIBLE);
			associatedIdolDelImageView.setVisibility(View.INVISIBLE);

			associatedPlanDetailTextView.setText("");
			associatedPlanRelativeLayoutViewLine.setVisibility(View.GONE);
			associatedPlanRelativeLayout.setVisibility(View.GONE);
		}

		// 设置主题图片
		String userFaceURL = idolLiveLocal.getImg();
		if (userFaceURL == null || userFaceURL.equalsIgnoreCase("") || userFaceURL.equalsIgnoreCase("null")) {
			imageManager.cacheResourceImage(new ImageWrapper(livePhotoImageView), R.drawable.idol_photo_loading_default_new_live);
		} else {
			// The scale type 10087 is passed unchanged to the image loader, and the same factory
			// settings are repeated in onActivityResult for a newly picked image.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int) (156.0f * density), (int) (280.0f * density), R.drawable.idol_photo_loading_default_new_live);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_new_live);
			imageTagFactory.setImageScaleType(10087);
			livePhotoImageView.setTag(imageTagFactory.build(userFaceURL, context));
			imageManager.getLoader().load(livePhotoImageView, false);
		}

		if (idolLiveLocal != null && idolLiveLocal.getTitle() != null && !idolLiveLocal.getTitle().equalsIgnoreCase("") && !idolLiveLocal.getTitle().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getTitle != null>>>>>>");
			liveTitleEditText.setText(idolLiveLocal.getTitle());
		} else {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getTitle == null>>>>>>");
		}

		// start_time holds epoch milliseconds as text. If it does not parse as a long, the
		// exception is printed and the time field keeps its layout default, while the draft's
		// start_time is left as it was.
		if (idolLiveLocal != null && idolLiveLocal.getStart_time() != null && !idolLiveLocal.getStart_time().equalsIgnoreCase("") && !idolLiveLocal.getStart_time().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStart_time != null>>>>>>");
			try {
				livestartTimeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(idolLiveLocal.getStart_time())));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStart_time == null>>>>>>");
		}

		// Every origin except FROM_USER_MAIN_VIDEO_LIVE_EDIT, including unknown values, gets the
		// "new trailer" label. Edit mode gets the edit label.
		if (this.from == FROM_HOMEPAGE_MAIN_VIDEO_LIVE) {
			Logger.LOG(TAG, ">>>>>>++++++from == FROM_HOMEPAGE_MAIN_VIDEO_LIVE>>>>>>");
			publishTextView.setText(this.context.getResources().getString(R.string.idol_live_pre_new_tip));
		} else if (this.from == FROM_USER_MAIN_VIDEO_LIVE) {
			Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE>>>>>>");
			publishTextView.setText(this.context.getResources().getString(R.string.idol_live_pre_new_tip));
		} else if (this.from == FROM_USER_MAIN_VIDEO) {
			Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO>>>>>>");
			publishTextView.setText(this.context.getResources().getString(R.string.idol_live_pre_new_tip));
		} else if (this.from == FROM_USER_MAIN_VIDEO_LIVE_EDIT) {
			Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE_EDIT>>>>>>");
			publishTextView.setText(this.context.getResources().getString(R.string.idol_live_pre_new_edit_tip));
		} else {
			Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
			publishTextView.setText(this.context.getResources().getString(R.string.idol_live_pre_new_tip));
		}

		// 设置广播接收
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_main_quanzi_video_associated_idol_update");
		intentFilter.addAction("idol_main_quanzi_video_associated_plan_update");
		intentFilter.addAction("modify_idol_live_new_trailer_update_time");
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// On API 33 and later a receiver registered at runtime must say whether it is exported.
		// Older versions instead restrict senders through the app's permission string.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mainReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}

		// The first-use tip is shown only once. The preference flag is cleared before the dialog
		// is shown, so a crash or back press during the tip does not show it again.
		boolean videoLiveParamNeedTip = VideoLiveParamSharedPreference.getInstance().getVideoLiveParamNeedTip(IdolApplication.getContext());
		if (videoLiveParamNeedTip) {
			Logger.LOG(TAG, ">>>>++++++getVideoLiveParamNeedTip ==true>>>>");
			VideoLiveParamSharedPreference.getInstance().setVideoLiveParamNeedTip(IdolApplication.getContext(), false);
			setTransparentBgVisibility(View.VISIBLE);
			mainFoundVideoLiveNewTrailerTipDialog.show();
		} else {
			Logger.LOG(TAG, ">>>>++++++getVideoLiveParamNeedTip ==false>>>>");
		}

		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});

		// Opens any app that can return an image through ACTION_GET_CONTENT. The answer arrives in
		// onActivityResult under REQUEST_CHOOSE. The try/catch covers the case where no app can
		// handle the intent.
		livePhotoImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++livePhotoImageView onClick>>>>>>");
				try {
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(intent, REQUEST_CHOOSE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Shows the overlay and the time dialog. The chosen time comes back as the
		// "modify_idol_live_new_trailer_update_time" broadcast, not as a return value.
		livestartTimeTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++livestartTimeTextView onClick>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				mainFoundVideoLiveNewTrailerTimeDialogNew.show();
			}
		});

		// The star name opens the star picker only while it is empty. Once a star is chosen,
		// tapping the name does nothing, and the star is cleared only through the delete icon.
		idolTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++idolTextView onClick>>>>>>");
				String associatedIdolName = idolTextView.getText().toString();
				Logger.LOG(TAG, ">>>>>>++++++associatedIdolName ==" + associatedIdolName);
				if (associatedIdolName != null && associatedIdolName.equalsIgnoreCase("")) {
					Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedIdol.class);
					Bundle bundle = new Bundle();
					bundle.putInt("from", 17007);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}

			}
		});

		// 1-搜索明星名字
		associatedIdolemptyImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++associatedIdolemptyImageView onClick>>>>>>");
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedIdol.class);
				Bundle bundle = new Bundle();
				bundle.putInt("from", 17007);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});

		// The overlay has a click listener that does nothing, so while it is visible it consumes
		// taps and the views underneath it do not receive them.
		transparentLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
			}
		});

		// 发布：必须先设置主题图片和开始时间，标题为空时使用默认标题
		publishLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++publishLinearLayout onClick>>>>>>");

				// Checks run in this order: network, cover image, then start time. Each failed
				// check shows its own toast and stops. An empty title is replaced by the stored
				// user name followed by "的直播" before it is saved in the draft.
				if (IdolUtil.checkNet(context)) {

					if (idolLiveLocal != null && idolLiveLocal.getImg() != null && !idolLiveLocal.getImg().equalsIgnoreCase("") && !idolLiveLocal.getImg().equalsIgnoreCase("null")) {

						if (idolLiveLocal != null && idolLiveLocal.getStart_time() != null && !idolLiveLocal.getStart_time().equalsIgnoreCase("") && !idolLiveLocal.getStart_time().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStart_time != null>>>>>>");

							String title = liveTitleEditText.getText().toString();
							Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
							if (title != null && title.equalsIgnoreCase("")) {
								title = UserParamSharedPreference.getInstance().getUserName(context) + "的直播";
							}
							idolLiveLocal.setTitle(title);

							// Every publish from this screen stamps the same fixed live_status,
							// live_type and is_pay values on the draft, whatever values it carried
							// before.
							idolLiveLocal.setLive_status(2);
							idolLiveLocal.setLive_type(2);
							idolLiveLocal.setIs_pay(0);

							if (MainFoundVideoLiveNewTrailer.this.from == FROM_HOMEPAGE_MAIN_VIDEO_LIVE) {
								Logger.LOG(TAG, ">>>>>>++++++from == FROM_HOMEPAGE_MAIN_VIDEO_LIVE>>>>>>");
								// Each non-edit publish gives the draft a new id made of "fake_"
								// and a random number. The cache task matches entries by this id,
								// so a draft is added unless an entry with the same id is already
								// present.
								idolLiveLocal.set_id("fake_" + RandomNumUtil.random7());
								setTransparentBgVisibility(View.VISIBLE);

								Animation alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
								alphaAnimation.setInterpolator(new LinearInterpolator());
								refreshImageView.startAnimation(alphaAnimation);
								refreshImageView.setVisibility(View.VISIBLE);
								needIdolLiveTipTextView.setVisibility(View.GONE);
								needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);

								startInitVideoLivecacheDataTask(idolLiveLocal);
							} else if (MainFoundVideoLiveNewTrailer.this.from == FROM_USER_MAIN_VIDEO_LIVE) {
								Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE>>>>>>");
								idolLiveLocal.set_id("fake_" + RandomNumUtil.random7());
								setTransparentBgVisibility(View.VISIBLE);

								Animation alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
								alphaAnimation.setInterpolator(new LinearInterpolator());
								refreshImageView.startAnimation(alphaAnimation);
								refreshImageView.setVisibility(View.VISIBLE);
								needIdolLiveTipTextView.setVisibility(View.GONE);
								needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);

								startInitVideoLivecacheDataTask(idolLiveLocal);
							} else if (MainFoundVideoLiveNewTrailer.this.from == FROM_USER_MAIN_VIDEO) {
								Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO>>>>>>");
								idolLiveLocal.set_id("fake_" + RandomNumUtil.random7());
								setTransparentBgVisibility(View.VISIBLE);

								Animation alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
								alphaAnimation.setInterpolator(new LinearInterpolator());
								refreshImageView.startAnimation(alphaAnimation);
								refreshImageView.setVisibility(View.VISIBLE);
								needIdolLiveTipTextView.setVisibility(View.GONE);
								needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);

								startInitVideoLivecacheDataTask(idolLiveLocal);
							} else if (MainFoundVideoLiveNewTrailer.this.from == FROM_USER_MAIN_VIDEO_LIVE_EDIT) {
								Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE_EDIT>>>>>>");
								Intent intent = new Intent();
								intent.setAction("user_live_new_trailer_edit_confirm");
								Bundle bundle = new Bundle();
								bundle.putInt("from", MainFoundVideoLiveNewTrailer.this.from);
								bundle.putString("type", "2");
								bundle.putParcelable("idolLive", idolLiveLocal);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
								finish();

								Intent intentUpdatePublishDone = new Intent();
								intentUpdatePublishDone.setAction("idol_live_publish_trailer_done");
								context.sendBroadcast(intentUpdatePublishDone);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
								idolLiveLocal.set_id("fake_" + RandomNumUtil.random7());
								setTransparentBgVisibility(View.VISIBLE);

								Animation alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
								alphaAnimation.setInterpolator(new LinearInterpolator());
								refreshImageView.startAnimation(alphaAnimation);
								refreshImageView.setVisibility(View.VISIBLE);
								needIdolLiveTipTextView.setVisibility(View.GONE);
								needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);

								startInitVideoLivecacheDataTask(idolLiveLocal);
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStart_time == null>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_no_live_time_tip));
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_no_photo_tip));
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});

		associatedIdolImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++associatedIdolImageView onClick>>>>>>");
			}
		});

		// Removing the star also removes its plan. The refresh code below then always takes its
		// else branches: empty name, placeholder icon, and plan row hidden with GONE.
		associatedIdolDelImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++associatedIdolDelImageView onClick>>>>>>");
				idolLiveLocal.setStar(null);
				idolLiveLocal.setVideo_plan(null);

				// 设置明星名字布局
				if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getLogo_img() != null && !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("") && !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal != null>>>>>>");
					associatedIdolemptyImageView.setVisibility(View.INVISIBLE);
					associatedIdolImageView.setVisibility(View.VISIBLE);
					associatedIdolDelImageView.setVisibility(View.VISIBLE);

					// 设置明星头像
					String userFaceURL = idolLiveLocal.getStar().getLogo_img();
					if (userFaceURL == null || userFaceURL.equalsIgnoreCase("") || userFaceURL.equalsIgnoreCase("null")) {
						imageManager.cacheResourceImage(new ImageWrapper(associatedIdolImageView), R.drawable.idol_userinfo_avatar_default);
					} else {
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						associatedIdolImageView.setTag(imageTagFactory.build(userFaceURL, context));
						imageManager.getLoader().load(associatedIdolImageView, false);
					}

					if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getName() != null && !idolLiveLocal.getStar().getName().equalsIgnoreCase("") && !idolLiveLocal.getStar().getName().equalsIgnoreCase("null")) {
						idolTextView.setText(idolLiveLocal.getStar().getName());
					} else {
						Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
						idolTextView.setText("");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal == null>>>>>>");
					idolTextView.setText("");
					associatedIdolemptyImageView.setVisibility(View.VISIBLE);
					associatedIdolImageView.setVisibility(View.INVISIBLE);
					associatedIdolDelImageView.setVisibility(View.INVISIBLE);
				}

				if (idolLiveLocal != null && idolLiveLocal.getVideo_plan() != null && idolLiveLocal.getVideo_plan().getAction() != null && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("") && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal != null>>>>>>");
					associatedPlanDetailTextView.setText(idolLiveLocal.getVideo_plan().getAction());
					associatedPlanRelativeLayoutViewLine.setVisibility(View.VISIBLE);
					associatedPlanRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanOperationRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanAddTextView.setVisibility(View.INVISIBLE);
					associatedPlanDelTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal == null>>>>>>");
					associatedPlanDetailTextView.setText("");
					associatedPlanRelativeLayoutViewLine.setVisibility(View.GONE);
					associatedPlanRelativeLayout.setVisibility(View.GONE);
				}
			}
		});

		associatedPlanRelativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanRelativeLayout onClick>>>>>>");
			}
		});

		// The plan text opens the plan picker only while it is empty. It also requires a chosen
		// star whose sid is not -1, a non-null module, and the plan feature enabled for that
		// module. Without a star the user gets a toast.
		associatedPlanDetailTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanRelativeLayout onClick>>>>>>");
				String associatedPlanDetailTitle = associatedPlanDetailTextView.getText().toString();
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanDetailTitle ==" + associatedPlanDetailTitle);
				if (associatedPlanDetailTitle != null && associatedPlanDetailTitle.equalsIgnoreCase("")) {
					if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getSid() != -1) {
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal != null>>>>>>");
						if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getModule() != null) {
							Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getStar.getModule != null>>>>>>");
							boolean modulePlanOn = ModuleUtil.getInstance(context).modulePlanOn(idolLiveLocal.getStar().getModule());
							Logger.LOG(TAG, ">>>>>>++++++modulePlanOn ==" + modulePlanOn);
							if (modulePlanOn) {
								Logger.LOG(TAG, ">>>>>>++++++modulePlanOn>>>>>>");
								Intent intent = new Intent();
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedPlan.class);
								Bundle bundle = new Bundle();
								bundle.putInt("from", 17007);
								bundle.putInt("starid",idolLiveLocal.getStar().getSid());
								intent.putExtras(bundle);
								context.startActivity(intent);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++!modulePlanOn>>>>>>");
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_idol.getModule == null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal == null>>>>>>");
						UIHelper.ToastMessage(context, "请先选择关联爱豆");
					}

				}
			}
		});

		// Same checks as tapping the empty plan text, without the empty-text condition. The picker
		// gets "from" 17007 and the star's sid as "starid".
		associatedPlanAddTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanRelativeLayout onClick>>>>>>");

				if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getSid() != -1) {
					Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal != null>>>>>>");

					if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getModule() != null) {
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getStar.getModule != null>>>>>>");
						boolean modulePlanOn = ModuleUtil.getInstance(context).modulePlanOn(idolLiveLocal.getStar().getModule());
						Logger.LOG(TAG, ">>>>>>++++++modulePlanOn ==" + modulePlanOn);
						if (modulePlanOn) {
							Logger.LOG(TAG, ">>>>>>++++++modulePlanOn>>>>>>");
							Intent intent = new Intent();
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedPlan.class);
							Bundle bundle = new Bundle();
							bundle.putInt("from", 17007);
							bundle.putInt("starid",idolLiveLocal.getStar().getSid());
							intent.putExtras(bundle);
							context.startActivity(intent);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++!modulePlanOn>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_idol.getModule == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal == null>>>>>>");
					UIHelper.ToastMessage(context, "请先选择关联爱豆");
				}

			}
		});

		// Clearing the plan always leads to the else branch below. The row stays visible with the
		// add button shown and the delete button hidden.
		associatedPlanDelTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanRelativeLayout onClick>>>>>>");
				idolLiveLocal.setVideo_plan(null);

				if (idolLiveLocal != null && idolLiveLocal.getVideo_plan() != null && idolLiveLocal.getVideo_plan().getAction() != null && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("") && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal != null>>>>>>");
					associatedPlanDetailTextView.setText(idolLiveLocal.getVideo_plan().getAction());
					associatedPlanRelativeLayoutViewLine.setVisibility(View.VISIBLE);
					associatedPlanRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanOperationRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanAddTextView.setVisibility(View.INVISIBLE);
					associatedPlanDelTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal == null>>>>>>");
					associatedPlanDetailTextView.setText("");
					associatedPlanRelativeLayoutViewLine.setVisibility(View.VISIBLE);
					associatedPlanRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanOperationRelativeLayout.setVisibility(View.VISIBLE);
					associatedPlanAddTextView.setVisibility(View.VISIBLE);
					associatedPlanDelTextView.setVisibility(View.INVISIBLE);
				}

			}
		});

		// Toggles the keyboard 180 ms after the layout is built, through the handler rather than
		// directly.
		handler.sendEmptyMessageDelayed(OPEN_INPUT_METHOD, 180);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.LOG(TAG, ">>>>onActivityResult>>>>");
		Logger.LOG(TAG, ">>>>requestCode ==>>>>" + requestCode);
		Logger.LOG(TAG, ">>>>resultCode ==>>>>" + resultCode);

		// 2-从图库选择主题单独一张图片
		if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK) {
			if (data != null) {
				if (data.getData() != null) {
					Uri uri = data.getData();
					// The loader and the draft both get the converted path, so if the conversion
					// fails, whatever it returns is stored as img and later shown.
					photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, uri);
					Logger.LOG(TAG, ">>>>>>++++++photoPath ==" + photoPath);

					// 设置主题图片
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int) (156.0f * density), (int) (280.0f * density), R.drawable.idol_photo_loading_default_new_live);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_new_live);
					imageTagFactory.setImageScaleType(10087);
					livePhotoImageView.setTag(imageTagFactory.build(photoPath, context));
					imageManager.getLoader().load(livePhotoImageView, false);

					idolLiveLocal.setImg(photoPath);
				} else {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						Bitmap uploadPhotoBitmap = (Bitmap) bundle.getParcelable("data");
						if (uploadPhotoBitmap != null) {
							// Target width is 90 dp in pixels. At density 2.0, for example, the
							// bitmap is scaled to 180 pixels wide, after matrixCut with mode 0.
							int imageRoundedCornerWidth = (int) (90.0f * density);
							Logger.LOG(TAG, ">>>>scaleWidth ==" + imageRoundedCornerWidth);
							Bitmap newUploadPhotoBitmap = ImageUtil.matrixCut(uploadPhotoBitmap, 0);
							newUploadPhotoBitmap = ImageUtil.matrixScaleWidth(newUploadPhotoBitmap, imageRoundedCornerWidth);

							int photoWidth = newUploadPhotoBitmap.getWidth();
							int photoHeight = newUploadPhotoBitmap.getHeight();
							Logger.LOG(TAG, ">>>>photoWidth ==" + photoWidth);
							Logger.LOG(TAG, ">>>>photoHeight ==" + photoHeight);

							// Each save uses a new random file name in the publish-photo
							// directory, so earlier picks are not overwritten on disk.
							String title = "lightwall_photo_path_" + RandomNumUtil.random7();
							photoPath = BitmapUtil.getInstance(context).saveBitmap(title, IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH, newUploadPhotoBitmap);

							Logger.LOG(TAG, ">>>>>>++++++photoPath ==" + photoPath);

							// The bitmap is also kept in the image manager under the fixed key
							// "uploadPhotoBitmap". Each new pick replaces the previous entry.
							imageManager.put("uploadPhotoBitmap", newUploadPhotoBitmap);

							// 设置主题图片
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int) (156.0f * density), (int) (280.0f * density), R.drawable.idol_photo_loading_default_new_live);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_new_live);
							imageTagFactory.setImageScaleType(10087);
							livePhotoImageView.setTag(imageTagFactory.build(photoPath, context));
							imageManager.getLoader().load(livePhotoImageView, false);
							
							idolLiveLocal.setImg(photoPath);
						}
					}
				}
			} else {
				Logger.LOG(TAG, ">>>>图库 data == null>>>>");
			}
		}
	}

	/**
	 * Shows or hides the overlay that blocks taps while a dialog or background step is running.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Runs on the main thread for the four actions registered in onCreate and updates both the
	 * draft and the views. The picker actions are ignored unless their "from" extra is 17007.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("idol_main_quanzi_video_associated_idol_update")) {
				// 获取明星名字
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra != null>>>>>");
					int from = bundleExtra.getInt("from");
					StarInfoListItem starInfoListItem = bundleExtra.getParcelable("starInfoListItem");
					Logger.LOG(TAG, ">>>>>>>>>>>======from ==" + from);
					Logger.LOG(TAG, ">>>>>>>>>>>======starInfoListItem ==" + starInfoListItem);

					if (from == 17007) {
						// A new star replaces the old one and drops any plan, because a plan
						// belongs to the star it was picked for. star_tag is updated only when the
						// new name is usable, so an unusable name keeps the previous tag.
						idolLiveLocal.setStar(starInfoListItem);
						if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
							idolLiveLocal.setStar_tag(starInfoListItem.getName());
						}
						idolLiveLocal.setVideo_plan(null);

						// Same visibility rules as in onCreate. The star block is shown only for a
						// logo that is neither empty nor "null". Because the plan was just
						// cleared, an enabled plan row always starts in the "add" state.
						if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getLogo_img() != null && !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("") && !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal != null>>>>>>");
							associatedIdolemptyImageView.setVisibility(View.INVISIBLE);
							associatedIdolImageView.setVisibility(View.VISIBLE);
							associatedIdolDelImageView.setVisibility(View.VISIBLE);

							// 设置明星头像
							String userFaceURL = idolLiveLocal.getStar().getLogo_img();
							if (userFaceURL == null || userFaceURL.equalsIgnoreCase("") || userFaceURL.equalsIgnoreCase("null")) {
								imageManager.cacheResourceImage(new ImageWrapper(associatedIdolImageView), R.drawable.idol_userinfo_avatar_default);
							} else {
								ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
								imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
								associatedIdolImageView.setTag(imageTagFactory.build(userFaceURL, context));
								imageManager.getLoader().load(associatedIdolImageView, false);
							}

							if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getName() != null && !idolLiveLocal.getStar().getName().equalsIgnoreCase("") && !idolLiveLocal.getStar().getName().equalsIgnoreCase("null")) {
								idolTextView.setText(idolLiveLocal.getStar().getName());
							} else {
								Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
								idolTextView.setText("");
							}

							// A star without a module value hides the plan row, just like a star
							// whose module has the plan feature disabled.
							if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getModule() != null) {
								Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStar.getModule != null>>>>>>");
								boolean modulePlanOn = ModuleUtil.getInstance(context).modulePlanOn(idolLiveLocal.getStar().getModule());
								Logger.LOG(TAG, ">>>>>>++++++modulePlanOn ==" + modulePlanOn);
								if (modulePlanOn) {
									Logger.LOG(TAG, ">>>>>>++++++modulePlanOn>>>>>>");
									associatedPlanDetailTextView.setText("");
									associatedPlanRelativeLayoutViewLine.setVisibility(View.VISIBLE);
									associatedPlanRelativeLayout.setVisibility(View.VISIBLE);
									associatedPlanOperationRelativeLayout.setVisibility(View.VISIBLE);
									associatedPlanAddTextView.setVisibility(View.VISIBLE);
									associatedPlanDelTextView.setVisibility(View.INVISIBLE);
								} else {
									Logger.LOG(TAG, ">>>>>>++++++!modulePlanOn>>>>>>");
									associatedPlanDetailTextView.setText("");
									associatedPlanRelativeLayoutViewLine.setVisibility(View.GONE);
									associatedPlanRelativeLayout.setVisibility(View.GONE);
								}
							} else {
								Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_idol.getModule == null>>>>>>");
								associatedPlanDetailTextView.setText("");
								associatedPlanRelativeLayoutViewLine.setVisibility(View.GONE);
								associatedPlanRelativeLayout.setVisibility(View.GONE);
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal == null>>>>>>");
							idolTextView.setText("");
							associatedIdolemptyImageView.setVisibility(View.VISIBLE);
							associatedIdolImageView.setVisibility(View.INVISIBLE);
							associatedIdolDelImageView.setVisibility(View.INVISIBLE);

							associatedPlanDetailTextView.setText("");
							associatedPlanRelativeLayoutViewLine.setVisibility(View.GONE);
							associatedPlanRelativeLayout.setVisibility(View.GONE);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra == null>>>>>");
				}
			} else if (intent.getAction().equals("idol_main_quanzi_video_associated_plan_update")) {
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra != null>>>>>");
					int from = bundleExtra.getInt("from");
					StarPlanMonthListItem starPlanMonthListItem = bundleExtra.getParcelable("starPlanMonthListItem");

					Logger.LOG(TAG, ">>>>>>>>>>>======from ==" + from);
					Logger.LOG(TAG, ">>>>>>>>>>>======starPlanMonthListItem ==" + starPlanMonthListItem);
					if (from == 17007) {
						// The picked plan, possibly null, replaces the draft's plan. A null plan
						// or one without action text leaves the row visible in the "add" state.
						idolLiveLocal.setVideo_plan(starPlanMonthListItem);

						if (idolLiveLocal != null && idolLiveLocal.getVideo_plan() != null && idolLiveLocal.getVideo_plan().getAction() != null && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("") && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal != null>>>>>>");
							associatedPlanDetailTextView.setText(idolLiveLocal.getVideo_plan().getAction());
							associatedPlanRelativeLayoutViewLine.setVisibility(View.VISIBLE);
							associatedPlanRelativeLayout.setVisibility(View.VISIBLE);
							associatedPlanOperationRelativeLayout.setVisibility(View.VISIBLE);
							associatedPlanAddTextView.setVisibility(View.INVISIBLE);
							associatedPlanDelTextView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal == null>>>>>>");
							associatedPlanDetailTextView.setText("");
							associatedPlanRelativeLayoutViewLine.setVisibility(View.VISIBLE);
							associatedPlanRelativeLayout.setVisibility(View.VISIBLE);
							associatedPlanOperationRelativeLayout.setVisibility(View.VISIBLE);
							associatedPlanAddTextView.setVisibility(View.VISIBLE);
							associatedPlanDelTextView.setVisibility(View.INVISIBLE);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra == null>>>>>");
				}
			} else if (intent.getAction().equals("modify_idol_live_new_trailer_update_time")) {
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra != null>>>>>");
					// The time dialog sends a formatted string. It is shown as is, then parsed
					// back to epoch milliseconds with DATE_FORMAT_LIVE. start_time stores those
					// milliseconds as text, and start_time_str stores a relative description
					// measured from the current time.
					String idolLiveTime = bundleExtra.getString("liveTime");
					Logger.LOG(TAG, ">>>>>>>>>>>======idolLiveTime ==" + idolLiveTime);

					if (idolLiveTime != null && !idolLiveTime.equalsIgnoreCase("") && !idolLiveTime.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++idolLiveTime != null>>>>>>");
						livestartTimeTextView.setText(idolLiveTime);

						long idolLiveTimeLon = StringUtil.convertToLong(idolLiveTime, StringUtil.DATE_FORMAT_LIVE);
						Logger.LOG(TAG, ">>>>>>++++++idolLiveTimeLon ==" + idolLiveTimeLon);
						Logger.LOG(TAG, ">>>>>>++++++System.currentTimeMillis ==" + System.currentTimeMillis());
						idolLiveLocal.setStart_time(String.valueOf(idolLiveTimeLon));
						idolLiveLocal.setStart_time_str(StringUtil.friendlyTimeAfter(idolLiveTimeLon, System.currentTimeMillis()));
					}
				} else {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra == null>>>>>");
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>>>>>>>>======activity_finish>>>>>");
				finish();
			}
		}
	}

	/**
	 * Starts the Weibo token-status check on a new thread. Its reply is one of the three
	 * INIT_WEIBO_TOKEN_STATUS message codes.
	 */
	public void startInitWeiboTokenstatusDataTask(String userid) {
		Logger.LOG(TAG, ">>>>++++++startInitWeiboTokenstatusDataTask>>>>>>>>>>>>>");
		InitWeiboTokenstatusDataTask bindTask = new InitWeiboTokenstatusDataTask(userid);
		bindTask.start();
	}
	
	/**
	 * Asks the server, on a new thread, whether the given Weibo uid can be bound. The answer comes
	 * back as BIND_OPEN_CHECK_DONE.
	 */
	public void startBindOpenDetectionTask(String id) {
		Logger.LOG(TAG, ">>>+++++++++startBindOpenDetectionTask>>>>>>++++++");
		InitBindOpenDetectionTask initBindOpenDetectionTask = new InitBindOpenDetectionTask(id);
		initBindOpenDetectionTask.start();
	}

	/**
	 * Binds a third-party account on a new thread. The result is BIND_OPEN_DONE or
	 * BIND_OPEN_FAILED.
	 */
	public void startBindOpenTask(String type, String openid, String openkey, String token) {
		Logger.LOG(TAG, ">>>+++++++++startBindOpenTask>>>>>>++++++");
		InitStartBindOpenTask initStartBindOpenTask = new InitStartBindOpenTask(type, openid, openkey, token);
		initStartBindOpenTask.start();
	}
	
		/**
		 * Runs off the main thread. It loads the cached trailer list and, unless an entry already
		 * has the same id (compared ignoring case), inserts the draft at position 0. It saves the
		 * list and posts INIT_USER_LIVE_TRAILER_CACHE_DATA. For example, [fake_a, fake_b] plus a
		 * draft fake_c becomes [fake_c, fake_a, fake_b]. A null or empty list becomes [draft].
		 */
		private void startInitVideoLivecacheDataTask(final IdolLive idolLive) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					ArrayList<IdolLive> idolLiveDataArrayListTemp = null;
					idolLiveDataArrayListTemp = UserLiveListParamSharedPreference.getInstance().getUserLiveTrailerList(MainFoundVideoLiveNewTrailer.this.context);
					if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
						Logger.LOG(TAG, ">>>>>>++++++idolLiveDataArrayListTemp.size ==" + idolLiveDataArrayListTemp.size());
						boolean needPublish = true;
						for (int i = 0; i < idolLiveDataArrayListTemp.size(); i++) {
							IdolLive idolLiveTemp = idolLiveDataArrayListTemp.get(i);
							// Entries with no id, or a draft with no id, never count as a match,
							// so they cannot block the insert.
							if (idolLiveTemp == null || idolLiveTemp.get_id() == null) {
								continue;
							}
							if (idolLive == null || idolLive.get_id() == null) {
								continue;
							}
							boolean ifexsit = idolLiveTemp.get_id().equalsIgnoreCase(idolLive.get_id());
							if (ifexsit) {
								needPublish = false;
							}
						}
						if (needPublish) {
							idolLiveDataArrayListTemp.add(0, idolLive);
						}
					} else {
						idolLiveDataArrayListTemp = new ArrayList<IdolLive>();
						idolLiveDataArrayListTemp.add(0, idolLive);
					}
					Logger.LOG(TAG, ">>>>>>++++++++++++idolLiveDataArrayListTemp.size ==" + idolLiveDataArrayListTemp.size());
					UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerList(MainFoundVideoLiveNewTrailer.this.context, idolLiveDataArrayListTemp);
					Message msg = handler.obtainMessage();
					msg.what = INIT_USER_LIVE_TRAILER_CACHE_DATA;
					handler.sendMessage(msg);
				}
			}).start();
		}
		
		/**
		 * Hides the keyboard using the window token of the given view.
		 */
		public void closeInputMethod(View view) {
	 		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	 		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		
		/**
		 * toggleSoftInput flips the current state: it shows the keyboard if it is hidden and hides
		 * it if it is showing.
		 */
		public void openInputMethod(){
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}

	/**
	 * Called by myHandler on the main thread, and the only place where worker results change the
	 * views. The Weibo branches all end in one of two states: share on with the overlay hidden, or
	 * share off with every progress view hidden.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		// After authorization, the uid saved in the Weibo preferences becomes the input of the
		// server-side bind check.
		case USER_SINA_WEIBO_AUTH_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++授权新浪微博成功>>>>>>");
			startBindOpenDetectionTask(SharePlatformWeiboParam.getInstance().getUid(context));
		}
			break;
		// Failure and cancel reset the same set of views. Sharing is switched off and the draft's
		// send_weibo goes back to 0. Only the toast text differs.
		case USER_SINA_WEIBO_AUTH_FAIL: {
			Logger.LOG(TAG, ">>>>>>++++++新浪微博账号授权失败>>>>>>");
			weiboshareOnImageView.setVisibility(View.INVISIBLE);
			weiboshareOffImageView.setVisibility(View.VISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			
			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			
			jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
			
			UIHelper.ToastMessage(context, R.string.sina_weibo_auth_fail);
			
			idolLiveLocal.setSend_weibo(0);
		}
			break;
		case USER_SINA_WEIBO_AUTH_CANCEL: {
			Logger.LOG(TAG, ">>>>>>++++++新浪微博账号授权取消>>>>>>");
			weiboshareOnImageView.setVisibility(View.INVISIBLE);
			weiboshareOffImageView.setVisibility(View.VISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			
			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			
			jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
			
			UIHelper.ToastMessage(context, R.string.sina_weibo_auth_cancel);
			
			idolLiveLocal.setSend_weibo(0);
		}
			break;
		// bind_open true means the uid check returned ok "1", so binding continues with the stored
		// access token. Any other result is treated as "already bound". The share is switched off,
		// the SDK authorization is removed and the stored Weibo values are reset.
		case BIND_OPEN_CHECK_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++BIND_OPEN_CHECK_DONE>>>>>>");
			Bundle bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null >>>>>>");
				boolean bind_open = bundleExtra.getBoolean("bind_open");
				Logger.LOG(TAG, ">>>>>>++++++bind_open ==" + bind_open);
				if (bind_open) {
					Logger.LOG(TAG, ">>>>>>++++++新浪微博账号没有被绑定>>>>>>");
					startBindOpenTask("weibo", null, null, SharePlatformWeiboParam.getInstance().getAccesstoken(context));
				} else {
					Logger.LOG(TAG, ">>>>>>++++++新浪微博帐号已被绑定>>>>>>");
					weiboshareOnImageView.setVisibility(View.INVISIBLE);
					weiboshareOffImageView.setVisibility(View.VISIBLE);
					setTransparentBgVisibility(View.INVISIBLE);
					
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					
					needIdolLiveTipTextView.setVisibility(View.GONE);
					needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
					
					jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
					jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
					
					UIHelper.ToastMessage(context, R.string.idol_register_bind_weibo_hasbind);
					Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
					if (plat.isAuthValid()) {
						plat.removeAccount(true);
					}
					SharePlatformWeiboParam.getInstance().reset(context);
					idolLiveLocal.setSend_weibo(0);
				}
			}
		}
			break;
		// Binding worked. The progress views are hidden and the draft keeps send_weibo 1. The
		// stored Weibo or QQ access token is then saved into the user preferences, chosen by the
		// "type" the bind thread echoed back.
		case BIND_OPEN_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++BIND_OPEN_DONE>>>>>>");
			
			setTransparentBgVisibility(View.INVISIBLE);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
			
			String type = msg.getData().getString("type");
			// type comes from the bundle filled by InitStartBindOpenTask. The only call in this
			// class passes "weibo".
			if (type.equalsIgnoreCase("weibo")) {
				UserParamSharedPreference.getInstance().setsinaUid(context, SharePlatformWeiboParam.getInstance().getAccesstoken(context));
			} else if (type.equalsIgnoreCase("qq")) {
				UserParamSharedPreference.getInstance().setqqOpenid(context, SharePlatformQQParam.getInstance().getAccesstoken(context));
			}
			
			idolLiveLocal.setSend_weibo(1);
		}
			break;
		// A failed bind removes any valid authorization for both QQ and Sina Weibo, not only
		// Weibo, and switches sharing off.
		case BIND_OPEN_FAILED: {
			Logger.LOG(TAG, ">>>>>>++++++BIND_OPEN_FAILED>>>>>>");
			weiboshareOnImageView.setVisibility(View.INVISIBLE);
			weiboshareOffImageView.setVisibility(View.VISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			
			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			
			jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
			
			UIHelper.ToastMessage(context, "授权失败");
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			if (qq.isAuthValid()) {
				qq.removeAccount(true);
			}
			Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
			if (sina.isAuthValid()) {
				sina.removeAccount(true);
			}
			
			idolLiveLocal.setSend_weibo(0);
		}
		break;
		// The draft is now in the cached list. The homepage and user-video origins clear the
		// pull-to-refresh flag, start UserLiveNewActivity and broadcast publish-done, then finish
		// through the delayed DONE message. The user-live origin and unknown origins broadcast
		// add-confirm and finish at once. Edit mode never starts the cache task, so its branch
		// only logs.
		case INIT_USER_LIVE_TRAILER_CACHE_DATA: {
			Logger.LOG(TAG, ">>>>++++++init_user_live_trailer_cache_data>>>>");
			if (from == FROM_HOMEPAGE_MAIN_VIDEO_LIVE) {
				Logger.LOG(TAG, ">>>>>>++++++from == FROM_HOMEPAGE_MAIN_VIDEO_LIVE>>>>>>");
				UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerListInitPullTorefresh(context, false);
				Intent intent = new Intent();
				intent.setClass(context, UserLiveNewActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putInt("from", FROM_HOMEPAGE_MAIN_VIDEO_LIVE);
				intent.putExtras(bundle);
				context.startActivity(intent);

				Intent intentUpdatePublishDone = new Intent();
				intentUpdatePublishDone.setAction("idol_live_publish_trailer_done");
				context.sendBroadcast(intentUpdatePublishDone);

				// The publish-confirm broadcast and finish happen 180 ms after UserLiveNewActivity
				// is started, in the DONE branch below.
				handler.sendEmptyMessageDelayed(INIT_USER_LIVE_TRAILER_CACHE_DATA_DONE, 180);
			} else if (from == FROM_USER_MAIN_VIDEO_LIVE) {
				Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE>>>>>>");
				Intent intent = new Intent();
				intent.setAction("user_live_new_trailer_add_confirm");
				Bundle bundle = new Bundle();
				bundle.putInt("from", from);
				bundle.putString("type", "2");
				bundle.putParcelable("idolLive", idolLiveLocal);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);

				Intent intentUpdatePublishDone = new Intent();
				intentUpdatePublishDone.setAction("idol_live_publish_trailer_done");
				context.sendBroadcast(intentUpdatePublishDone);
				finish();
			} else if (from == FROM_USER_MAIN_VIDEO) {
				Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO>>>>>>");
				UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerListInitPullTorefresh(context, false);
				Intent intent = new Intent();
				intent.setClass(context, UserLiveNewActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putInt("from", FROM_USER_MAIN_VIDEO);
				intent.putExtras(bundle);
				context.startActivity(intent);

				Intent intentUpdatePublishDone = new Intent();
				intentUpdatePublishDone.setAction("idol_live_publish_trailer_done");
				context.sendBroadcast(intentUpdatePublishDone);

				handler.sendEmptyMessageDelayed(INIT_USER_LIVE_TRAILER_CACHE_DATA_DONE, 180);
			} else if (from == FROM_USER_MAIN_VIDEO_LIVE_EDIT) {
				Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE_EDIT>>>>>>");
			} else {
				Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
				Intent intent = new Intent();
				intent.setAction("user_live_new_trailer_add_confirm");
				Bundle bundle = new Bundle();
				bundle.putInt("from", from);
				bundle.putString("type", "2");
				bundle.putParcelable("idolLive", idolLiveLocal);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);

				Intent intentUpdatePublishDone = new Intent();
				intentUpdatePublishDone.setAction("idol_live_publish_trailer_done");
				context.sendBroadcast(intentUpdatePublishDone);
				finish();
			}
		}
		break;
		// Sends the finished draft with its origin and type "2" as
		// "user_live_new_trailer_publish_confirm", then closes this screen.
		case INIT_USER_LIVE_TRAILER_CACHE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>++++++init_user_live_trailer_cache_data_done>>>>");
			Intent intent = new Intent();
			intent.setAction("user_live_new_trailer_publish_confirm");
			Bundle bundle = new Bundle();
			bundle.putInt("from", from);
			bundle.putString("type", "2");
			bundle.putParcelable("idolLive", idolLiveLocal);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
			finish();
		}
		break;
		case OPEN_INPUT_METHOD:
			Logger.LOG(TAG, ">>>>++++++OPEN_INPUT_METHOD>>>>");
			openInputMethod();
			break;
		case CLOSE_INPUT_METHOD:
			Logger.LOG(TAG, ">>>>++++++CLOSE_INPUT_METHOD>>>>");
			closeInputMethod(liveTitleEditText);
			break;
		// The server reports a usable Weibo token, so no authorization is needed. The progress
		// views are hidden and send_weibo stays 1.
		case INIT_WEIBO_TOKEN_STATUS_DONE: {
			Logger.LOG(TAG, ">>>>++++++++++init_weibo_access_token_status_done>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			
			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			
			jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
			
			idolLiveLocal.setSend_weibo(1);
		}
		break;
		// No usable token. The progress text changes to the "jump to bind" message, and
		// authorization starts INIT_WEIBO_TOKEN_BIND_DELAYED (1000 ms) later.
		case INIT_WEIBO_TOKEN_STATUS_FAIL: {
			Logger.LOG(TAG, ">>>>++++++++++init_weibo_token_status_fail>>>>");
			jumpWeiboBindProgressbarTextView.setText(context.getResources().getString(R.string.idol_quanzi_huati_video_weibo_bind_jump));
			handler.sendEmptyMessageDelayed(INIT_WEIBO_TOKEN_BIND, INIT_WEIBO_TOKEN_BIND_DELAYED);
		}
		break;
		// The request itself failed, so the share switch is reverted to off and all progress views
		// are hidden.
		case INIT_WEIBO_TOKEN_STATUS_ERROR: {
			Logger.LOG(TAG, ">>>>++++++++++init_weibo_token_status_error>>>>");
			weiboshareOnImageView.setVisibility(View.INVISIBLE);
			weiboshareOffImageView.setVisibility(View.VISIBLE);
			
			setTransparentBgVisibility(View.INVISIBLE);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
			
			idolLiveLocal.setSend_weibo(0);
		}
		break;
		// Initializes the Mob SDK and removes any stored Weibo authorization before checking the
		// platform. If it still reports valid, the stored token and profile fields are copied into
		// the Weibo preferences and AUTH_DONE is posted. Otherwise a listener is attached and
		// authorize() starts the login.
		case INIT_WEIBO_TOKEN_BIND:{
			Logger.LOG(TAG, ">>>>++++++++++init_weibo_token_bind>>>>");
			IdolUtil.initMobSDK();

			// 授权
			Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
			if (plat.isAuthValid()) {
				Logger.LOG(TAG, "已授权，删除授权");
				plat.removeAccount(true);
			}

			if (plat.isAuthValid()) {
				Logger.LOG(TAG, ">>>>>>++++++weibo已授权，或授权未过期==");
				PlatformDb db = plat.getDb();
				String token = db.getToken();
				long expiresIn = db.getExpiresIn();
				long expiresTime = db.getExpiresTime();
				String userGender = db.getUserGender();
				String userIcon = db.getUserIcon();
				String userId = db.getUserId();
				String userName = db.getUserName();
				Logger.LOG(TAG, ">>>>>>++++++expiresIn ==" + expiresIn);
				Logger.LOG(TAG, ">>>>>>++++++expiresTime ==" + expiresTime);
				Logger.LOG(TAG, ">>>>>>++++++userGender ==" + userGender);
				Logger.LOG(TAG, ">>>>>>++++++userIcon ==" + userIcon);
				Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
				Logger.LOG(TAG, ">>>>>>++++++userName ==" + userName);

				// Each profile field is saved only when it is non-empty, so a missing value keeps
				// whatever was stored before.
				if (token != null && !TextUtils.isEmpty(token)) {
					Logger.LOG(TAG, ">>>>>>++++++token != null>>>>");
					SharePlatformWeiboParam.getInstance().setAccesstoken(context, token);
				}
				if (userGender != null && !TextUtils.isEmpty(userGender)) {
					Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>");
					SharePlatformWeiboParam.getInstance().setGender(context, userGender);
				}
				if (userIcon != null && !TextUtils.isEmpty(userIcon)) {
					Logger.LOG(TAG, ">>>>>>++++++userIcon !=null>>>>");
					SharePlatformWeiboParam.getInstance().setProfileimageurl(context, userIcon);
				}
				if (userId != null && !TextUtils.isEmpty(userId)) {
					Logger.LOG(TAG, ">>>>>>++++++userId !=null>>>>");
					SharePlatformWeiboParam.getInstance().setUid(context, userId);
				}
				if (userName != null && !TextUtils.isEmpty(userName)) {
					Logger.LOG(TAG, ">>>>>>++++++userName !=null>>>>");
					SharePlatformWeiboParam.getInstance().setScreenname(context, userName);
				}

				// 回调handler
				Message authdonemessage = handler.obtainMessage();
				authdonemessage.what = USER_SINA_WEIBO_AUTH_DONE;
				handler.sendMessage(authdonemessage);
				return;
			}

			Logger.LOG(TAG, ">>>>>>++++++weibo未授权，或授权已过期==");
			plat.SSOSetting(false);
			// The three callbacks do no UI work themselves. Each one posts one message (fail, done
			// or cancel), and doHandlerStuff reacts to it.
			plat.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform platform, int action, Throwable throwable) {
					Logger.LOG(TAG, ">>>>>>++++++onError>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++plat ==" + platform);
					Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
					Logger.LOG(TAG, ">>>>>>++++++throwable ==" + throwable);

					Message authfailmessage = handler.obtainMessage();
					authfailmessage.what = USER_SINA_WEIBO_AUTH_FAIL;
					handler.sendMessage(authfailmessage);
				}

				@Override
				public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
					Logger.LOG(TAG, ">>>>>>++++++onComplete>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++plat ==" + platform);
					Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
					Logger.LOG(TAG, ">>>>>>++++++res ==" + res);

					// Copies the same fields as the already-valid branch above. Empty fields do
					// not overwrite stored ones, and the saved uid is what AUTH_DONE passes to the
					// bind check.
					PlatformDb db = platform.getDb();
					String token = db.getToken();
					long expiresIn = db.getExpiresIn();
					long expiresTime = db.getExpiresTime();
					String userGender = db.getUserGender();
					String userIcon = db.getUserIcon();
					String userId = db.getUserId();
					String userName = db.getUserName();
					Logger.LOG(TAG, ">>>>>>++++++expiresIn ==" + expiresIn);
					Logger.LOG(TAG, ">>>>>>++++++expiresTime ==" + expiresTime);
					Logger.LOG(TAG, ">>>>>>++++++userGender ==" + userGender);
					Logger.LOG(TAG, ">>>>>>++++++userIcon ==" + userIcon);
					Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
					Logger.LOG(TAG, ">>>>>>++++++userName ==" + userName);

					if (token != null && !TextUtils.isEmpty(token)) {
						Logger.LOG(TAG, ">>>>>>++++++token != null>>>>");
						SharePlatformWeiboParam.getInstance().setAccesstoken(context, token);
					}
					if (userGender != null && !TextUtils.isEmpty(userGender)) {
						Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>");
						SharePlatformWeiboParam.getInstance().setGender(context, userGender);
					}
					if (userIcon != null && !TextUtils.isEmpty(userIcon)) {
						Logger.LOG(TAG, ">>>>>>++++++userIcon !=null>>>>");
						SharePlatformWeiboParam.getInstance().setProfileimageurl(context, userIcon);
					}
					if (userId != null && !TextUtils.isEmpty(userId)) {
						Logger.LOG(TAG, ">>>>>>++++++userId !=null>>>>");
						SharePlatformWeiboParam.getInstance().setUid(context, userId);
					}
					if (userName != null && !TextUtils.isEmpty(userName)) {
						Logger.LOG(TAG, ">>>>>>++++++userName !=null>>>>");
						SharePlatformWeiboParam.getInstance().setScreenname(context, userName);
					}

					// 回调handler
					Message authdonemessage = handler.obtainMessage();
					authdonemessage.what = USER_SINA_WEIBO_AUTH_DONE;
					handler.sendMessage(authdonemessage);
				}

				@Override
				public void onCancel(Platform platform, int action) {
					Logger.LOG(TAG, ">>>>>>++++++onCancel>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++plat ==" + platform);
					Logger.LOG(TAG, ">>>>>>++++++action ==" + action);

					Message authcancelmessage = handler.obtainMessage();
					authcancelmessage.what = USER_SINA_WEIBO_AUTH_CANCEL;
					handler.sendMessage(authcancelmessage);
				}
			});

			plat.authorize();
		}
		break;
		default:
			break;
		}
	}

	/**
	 * Extends WeakReferenceHandler so that pending delayed messages refer to the activity only
	 * weakly, and forwards each message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundVideoLiveNewTrailer> {
		public myHandler(MainFoundVideoLiveNewTrailer activity) {
			super(activity);
		}

		@Override
		public void handleMessage(MainFoundVideoLiveNewTrailer activity, Message msg) {
			activity.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Sends the bind request on its own thread. Only a response with ok "1" posts BIND_OPEN_DONE,
	 * carrying the type. A null response, any other ok value, or a RestException posts
	 * BIND_OPEN_FAILED.
	 */
	class InitStartBindOpenTask extends Thread{
		public String type;
		public String openid;
		public String openkey;
		@RequiredParam("token")
		public String token;
		
		
		public InitStartBindOpenTask(String type, String openid, String openkey, String token) {
			super();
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
			Logger.LOG(TAG, ">>>>>++++++openkey ==" + openkey);
			
			// openid and openkey are passed through as given. The Weibo path calls this with both
			// null and only a token.
			BindOpenRequest bindOpenRequest = new BindOpenRequest.Builder(type, openid, openkey,token).create();
			restHttpUtil.request(bindOpenRequest, new ResponseListener<BindOpenResponse>() {
				@Override
				public void onComplete(BindOpenResponse bindOpenResponse) {
					if(bindOpenResponse != null){
						if("1".equalsIgnoreCase(bindOpenResponse.getOk())){
							Logger.LOG(TAG, ">>>>>>++++++BindOpenResponse !=null>>>>>>");
							Message msg = handler.obtainMessage();
							msg.what = BIND_OPEN_DONE;
							Bundle bundle = new Bundle();
							bundle.putString("type", type);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}else{
							handler.sendEmptyMessage(BIND_OPEN_FAILED);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++BindOpenResponse==null>>>>>>");
						handler.sendEmptyMessage(BIND_OPEN_FAILED);
					}
				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException error==" + e.toString());
					Message msg = handler.obtainMessage();
					msg.what = BIND_OPEN_FAILED;
					handler.sendMessage(msg);
				}
			});
		}
	}
	
	
	/**
	 * Calls the uid check with a GET request whose "sinauid" parameter is the given id. Only ok
	 * "1" yields bind_open true. A null parsed response, any other ok value, an HttpException or a
	 * JsonParseException yields false, so every handled outcome posts BIND_OPEN_CHECK_DONE.
	 */
	class InitBindOpenDetectionTask extends Thread{
		public String id;
		public InitBindOpenDetectionTask(String id) {
			super();
			this.id = id;
		}

		@Override
		public void run() {
			super.run();
			Logger.LOG(TAG, ">>>>>++++++id ==" + id);
			Map<String, String> parameterMap = new HashMap<String, String>();
			parameterMap.put("sinauid", id);
			try {
				String jsonString = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, "http://user.liveapp.example/login.php?action=checksinauid", parameterMap);
				Logger.LOG(TAG, ">>>+++++++++bindWeibo response ==" + jsonString.toString());
				// Gson parses the body into NormalResponse, and only its ok field decides the
				// answer.
				NormalResponse response = new Gson().fromJson(jsonString, NormalResponse.class);
				if (response != null) {
					if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
						Message msg = handler.obtainMessage();
						msg.what = BIND_OPEN_CHECK_DONE;
						Bundle bundle = new Bundle();
						bundle.putBoolean("bind_open", true);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = BIND_OPEN_CHECK_DONE;
						Bundle bundle = new Bundle();
						bundle.putBoolean("bind_open", false);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				} else {
					Message msg = handler.obtainMessage();
					msg.what = BIND_OPEN_CHECK_DONE;
					Bundle bundle = new Bundle();
					bundle.putBoolean("bind_open", false);
					msg.setData(bundle);
					handler.sendMessage(msg);

				}
			} catch (HttpException | JsonParseException e) {
				e.printStackTrace();
				Message msg = handler.obtainMessage();
				msg.what = BIND_OPEN_CHECK_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("bind_open", false);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Checks on its own thread whether the server holds a usable Weibo token for this user, and
	 * posts DONE, FAIL or ERROR for the handler.
	 */
	class InitWeiboTokenstatusDataTask extends Thread {
		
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
			// Channel id, IMEI and MAC address are read from the application context and sent with
			// the user id in the request.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			
			CheckWeiboTokenstatusRequest checkWeiboTokenStatusRequest = new CheckWeiboTokenstatusRequest.Builder(channelId, imei, mac, userid).create();
			restHttpUtil.request(checkWeiboTokenStatusRequest, new ResponseListener<CheckWeiboTokenstatusResponse>() {
				@Override
				public void onComplete(CheckWeiboTokenstatusResponse checkWeiboTokenstatusResponse) {
					// Only a non-null response whose ok field equals "1", ignoring case, counts as
					// DONE. A null response or any other ok value posts FAIL, which leads to a
					// fresh authorization.
					if (checkWeiboTokenstatusResponse != null && checkWeiboTokenstatusResponse.getOk() != null && checkWeiboTokenstatusResponse.getOk().equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>>>>++++++CheckWeiboTokenstatusResponse != null");
						Message msg = handler.obtainMessage();
						msg.what = INIT_WEIBO_TOKEN_STATUS_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++CheckWeiboTokenstatusResponse == null");
						Message msg = handler.obtainMessage();
						msg.what = INIT_WEIBO_TOKEN_STATUS_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					// A RestException posts ERROR with the exception's description and the user id
					// in the bundle. The handler's ERROR branch turns sharing off.
					Message msg = handler.obtainMessage();
					msg.what = INIT_WEIBO_TOKEN_STATUS_ERROR;
					Bundle bundle = new Bundle();
					bundle.putString("tipText", e.getDescription());
					bundle.putString("userid", userid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
			});
		}
	}
}
