/*
 * Drives the screen where a user fills in a live-broadcast draft and publishes it: cover image,
 * title, start time, associated idol with an optional schedule item, and a Weibo share switch. The
 * draft lives in idolLiveLocal. onCreate guarantees it exists and paints the views from it, click
 * listeners and MainReceiver broadcasts from picker screens rewrite parts of it, and the publish
 * task reads it. Network work runs on plain Threads whose callbacks post message codes to the
 * handler, and doHandlerStuff applies each outcome on the UI thread. Turning Weibo sharing on
 * starts a chain of token check, ShareSDK re-authorisation, bind check and bind, and failures
 * along that chain switch sharing back off. A successful publish passes the new live's id and the
 * local cover path to PublishVideoLiveNewPhotoService, opens the live screen, broadcasts
 * completion and finishes.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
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
import com.ixrivex.android.activity.main.service.PublishVideoLiveNewPhotoService;
import com.ixrivex.android.apis.BindOpenRequest;
import com.ixrivex.android.apis.BindOpenResponse;
import com.ixrivex.android.apis.CheckWeiboTokenstatusRequest;
import com.ixrivex.android.apis.CheckWeiboTokenstatusResponse;
import com.ixrivex.android.apis.IdolUserLiveUpdateRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.ModuleUtil;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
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
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频
 */
public class MainFoundVideoLiveNew extends BaseActivity {
	private static final String TAG = "MainFoundVideoLiveNew";
	private Context context;
	private ImageManager imageManager;// 异步下载图片
	private RestHttpUtil restHttpUtil;
	private RelativeLayout rootViewRelativeLayout;
	private LinearLayout rootViewLinearLayout;
	private View associatedPlanRelativeLayoutViewLine;

	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private LinearLayout actionbarTrailerLinearLayout;
	private TextView trailerTextView;// 尾题跳转
	private LinearLayout publishMainLinearLayout;
	private LinearLayout publishLinearLayout;
	private TextView publishTextView;// 发布按钮

	private ScrollView scrollView;

	private ImageView livePhotoImageView;// 照片
	private EditText liveTitleEditText;// 标题
	private TextView livestartTimeTextView;// 直播时间
	private RelativeLayout associatedIdolRelativeLayout;// 关联偶像/电影
	private TextView associatedIdolTextView;// 关联偶像/电影
	private RelativeLayout associatedIdolImageViewRelativeLayout;
	private ImageView associatedIdolemptyImageView;// 关联偶像空白
	private ImageView associatedIdolImageView;// 关联偶像
	private ImageView associatedIdolDelImageView;// 关联偶像
	
	private TextView idolTextView;//偶像名称空白
	
	private RelativeLayout associatedPlanRelativeLayout;// 电影/偶像行程
	private TextView associatedPlanTextView;// 电影/偶像行程
	private RelativeLayout associatedPlanOperationRelativeLayout;// 电影/偶像行程
	private TextView associatedPlanAddTextView;// 电影/偶像行程
	private TextView associatedPlanDelTextView;// 关联行程
	private TextView associatedPlanDetailTextView;// 电影/偶像行程
	private LinearLayout transparentLinearLayout;
	private LinearLayout needIdolLiveTipLinearLayout;
	private TextView needIdolLiveTipTextView;
	
	private LinearLayout jumpWeiboBindLinearLayout;
	private TextView jumpWeiboBindProgressbarTextView;
	
	private ImageView refreshImageView;// 刷新镜头

	private MainReceiver mainReceiver;

	/**
	 * Outcome codes that InitVideoLiveNewDataTask posts to the handler. doHandlerStuff switches on
	 * msg.what, so every code it handles must stay distinct from the other codes in this class.
	 */
	public static final int INIT_VIDEO_LIVE_NEW_DONE = 1470741;
	public static final int INIT_VIDEO_LIVE_NEW_FAIL = 1470748;

	/**
	 * Both are handled by doHandlerStuff: CLOSE hides the keyboard for the title field and OPEN
	 * toggles it. onCreate posts OPEN 180 ms after setup.
	 */
	public static final int CLOSE_INPUT_METHOD = 180047;// 输入法关闭
	public static final int OPEN_INPUT_METHOD = 180041;// 输入法打开
	
	/** 从图库选择图片或者视频 */
	public static final int REQUEST_CHOOSE = 1002;
	/** 从相机获取图片或者视频 */
	public static final int REQUEST_CAPTURE_IMAGE = 1001;
	public static final int REQUEST_CHOOSE_VIDEO = 1003;
	/**
	 * The draft being edited. onCreate makes it non-null before any view is bound. From then on
	 * the click listeners, MainReceiver and doHandlerStuff all read and write this one object, and
	 * the publish task is handed the same reference rather than a copy.
	 */
	private IdolLive idolLiveLocal;// 数据对象
	private MainFoundVideoLiveNewTimeDialog mainFoundVideoLiveNewTimeDialog;
	private MainFoundVideoLiveNewTipDialog mainFoundVideoLiveNewTipDialog;
	/**
	 * Screen density used to turn dp sizes into pixels. For example, the 156 x 280 dp cover target
	 * becomes 312 x 560 px at density 2.0, and the int cast drops any fraction.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Set back to 0 on every publish tap.
	 */
	private int uploadRetry = 0;
	private String cameraFilePath;
	/**
	 * Local file path of the chosen cover. onActivityResult fills it and copies it into the
	 * draft's img, and the publish button requires img to be non-empty.
	 */
	private String photoPath;// 照片本地路径
	private static final int UPLOAD_RETRY_TIME = 3;// 重试次数
	/**
	 * Entry mode read from the intent extras. Bundle.getInt yields 0 when the key is missing, and
	 * onCreate maps 0 back to 100741. The value 100749 hides the trailer action, and the value is
	 * forwarded unchanged to the trailer screen.
	 */
	private int from = 100741;
	private ImageView weiboshareOnImageView;
	private ImageView weiboshareOffImageView;
	/**
	 * Outcome codes of InitWeiboTokenstatusDataTask. DONE keeps sharing on, FAIL schedules
	 * INIT_WEIBO_TOKEN_BIND to re-authorise, and ERROR switches sharing off.
	 */
	private static final int INIT_WEIBO_TOKEN_STATUS_DONE = 1714740;//weibo access toke可用
	private static final int INIT_WEIBO_TOKEN_STATUS_FAIL = 1714760;//weibo access toke不可用
	private static final int INIT_WEIBO_TOKEN_BIND = 1714781;//weibo access toke不可用，重新绑定
	private static final int INIT_WEIBO_TOKEN_STATUS_ERROR = 1714780;//系统繁忙，处理失败
	/**
	 * Milliseconds between INIT_WEIBO_TOKEN_STATUS_FAIL and the re-authorisation it schedules, so
	 * the updated progress text stays on screen for one second first.
	 */
	private static final int INIT_WEIBO_TOKEN_BIND_DELAYED = 1000;
	
	/**
	 * Codes of the bind chain. InitBindOpenDetectionTask posts BIND_OPEN_CHECK_DONE with a
	 * bind_open flag, and InitStartBindOpenTask posts BIND_OPEN_DONE or BIND_OPEN_FAILED.
	 */
	private static final int BIND_OPEN_CHECK_DONE = 10201;// 检测已经绑定
	private static final int BIND_OPEN_DONE = 10202;// 绑定成功
	
	public static final int BIND_OPEN_FAILED = 10203;// 绑定失败
	/**
	 * Posted from the ShareSDK PlatformActionListener callbacks set up under
	 * INIT_WEIBO_TOKEN_BIND, one code per callback outcome.
	 */
	private static final int USER_SINA_WEIBO_AUTH_DONE = 10137;//新浪微博授权成功
	private static final int USER_SINA_WEIBO_AUTH_FAIL = 10138;//新浪微博授权失败
	private static final int USER_SINA_WEIBO_AUTH_CANCEL = 10139;//新浪微博授权取消
	
	/**
	 * Bridge from worker threads and SDK callbacks to doHandlerStuff. myHandler reaches the
	 * activity through WeakReferenceHandler rather than through an implicit outer reference.
	 */
	myHandler handler = new myHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature must run before setContentView, otherwise Android throws an
		// AndroidRuntimeException. The orientation is fixed and ignores the sensor.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_video_live_new_main);
		context = MainFoundVideoLiveNew.this;
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		// Extras are optional: a caller may pass from and a parcelled draft. A passed draft
		// without a user list gets a one-element list holding an empty UserInfo, the same fill the
		// trailer button and the publish response use.
		Bundle bundleExtra = getIntent().getExtras();
		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			from = bundleExtra.getInt("from");

			idolLiveLocal = bundleExtra.getParcelable("idolLiveLocal");
			Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal ==" + idolLiveLocal);
			if(idolLiveLocal != null && idolLiveLocal.getUlist() == null ){
				UserInfo[] infos = {new UserInfo()};
				idolLiveLocal.setUlist(infos);
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
		}

		// getInt returns 0 for a missing key, so an absent or zero from falls back to the default
		// 100741.
		if (from == 0) {
			from = 100741;
		}

		// Without a passed draft, a fresh IdolLive is created. Its user list has length 1, but the
		// single slot is null, unlike the empty-UserInfo fill applied to passed drafts.
		if (idolLiveLocal == null) {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal == null>>>>>>");
			idolLiveLocal = new IdolLive();
			idolLiveLocal.setUlist(new UserInfo[1]);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal != null>>>>>>");
		}

		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		rootViewLinearLayout = (LinearLayout) findViewById(R.id.ll_root_view);
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		actionbarTrailerLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_trailer);
		trailerTextView = (TextView) findViewById(R.id.tv_trailer);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);

		// 照片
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
		
		// Only entry mode 100749 hides the trailer action. Every other value, including the
		// default, keeps it visible.
		if (from == 100749) {
			Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE_EDIT>>>>>>");
			actionbarTrailerLinearLayout.setVisibility(View.INVISIBLE);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++from != FROM_USER_MAIN_VIDEO_LIVE_EDIT>>>>>>");
			actionbarTrailerLinearLayout.setVisibility(View.VISIBLE);
		}

		// Both dialogs are built once here and reused by each later show(). The tip dialog shows
		// on first visit, and the time dialog shows when the start time is tapped.
		mainFoundVideoLiveNewTimeDialog = new MainFoundVideoLiveNewTimeDialog.Builder(MainFoundVideoLiveNew.this, MainFoundVideoLiveNew.this).create();
		mainFoundVideoLiveNewTipDialog = new MainFoundVideoLiveNewTipDialog.Builder(MainFoundVideoLiveNew.this, MainFoundVideoLiveNew.this).create();
		// Only send_weibo == 1 shows the switch as on; 0 and any other value show it off. The
		// idolLiveLocal null checks cannot fail at this point, because the draft was made non-null
		// above.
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
		// Switching off is purely local: the draft is marked 0 and no server call is made.
		weiboshareOnImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				weiboshareOnImageView.setVisibility(View.INVISIBLE);
				weiboshareOffImageView.setVisibility(View.VISIBLE);
				idolLiveLocal.setSend_weibo(0);
				
			}
		});
		// Switching on is optimistic. The draft is set to 1 at once, the overlay blocks input, a
		// progress line appears, and then the token check decides. Its outcomes reach
		// doHandlerStuff, where the auth, token-error and bind failure cases set send_weibo back
		// to 0 and flip the icons.
		weiboshareOffImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
				// The token check is keyed by this app's user id, not by the Weibo uid.
				startInitWeiboTokenstatusDataTask(UserParamSharedPreference.getInstance().getUserId(MainFoundVideoLiveNew.this.context));
			}
		});
		// An idol counts as associated only when its logo URL is non-null, non-empty and not the
		// literal string "null" (compared ignoring case). A star without such a logo is shown as
		// the empty placeholder, and the schedule row is removed.
		if (idolLiveLocal != null && idolLiveLocal.getStar() != null
				&& idolLiveLocal.getStar().getLogo_img() != null && !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("") 
				&& !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStar.getLogo_img != null>>>>>>");
			associatedIdolemptyImageView.setVisibility(View.INVISIBLE);
			associatedIdolImageView.setVisibility(View.VISIBLE);
			associatedIdolDelImageView.setVisibility(View.VISIBLE);
			String photoUrl = idolLiveLocal.getStar().getLogo_img();

			if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
				// The default avatar serves as both placeholder and error image. The tag built
				// from the URL is set on the view before the loader is handed that view.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
				imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
				associatedIdolImageView.setTag(imageTagFactory.build(photoUrl, context));
				imageManager.getLoader().load(associatedIdolImageView, false);
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(associatedIdolImageView), R.drawable.idol_userinfo_avatar_default);
			}
			if (idolLiveLocal != null && idolLiveLocal.getStar() != null
					&& idolLiveLocal.getStar().getName() != null && !idolLiveLocal.getStar().getName().equalsIgnoreCase("") 
					&& !idolLiveLocal.getStar().getName().equalsIgnoreCase("null")) {
				idolTextView.setText(idolLiveLocal.getStar().getName());
			} else {
				Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getName == null>>>>>>");
				idolTextView.setText("");
			}
			// The schedule row appears only when ModuleUtil reports the plan module enabled for
			// this star. If a schedule action is saved, the row shows it with the delete control;
			// otherwise it shows the add control and an empty detail.
			boolean modulePlanOn = ModuleUtil.getInstance(context).modulePlanOn(idolLiveLocal.getStar().getModule());
			Logger.LOG(TAG, ">>>>>>++++++modulePlanOn ==" + modulePlanOn);
			if(modulePlanOn){
				Logger.LOG(TAG, ">>>>>>++++++modulePlanOn>>>>>>");
				if (idolLiveLocal != null && idolLiveLocal.getVideo_plan() != null && idolLiveLocal.getVideo_plan().getAction() != null && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("")
						&& !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("null")) {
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
			}else{
				Logger.LOG(TAG, ">>>>>>++++++!modulePlanOn>>>>>>");
				// With the module off, the row and its divider are GONE, so they take no layout
				// space.
				associatedPlanDetailTextView.setText("");
				associatedPlanRelativeLayoutViewLine.setVisibility(View.GONE);
				associatedPlanRelativeLayout.setVisibility(View.GONE);
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStar.getLogo_img == null>>>>>>");
			// No associated idol: the empty placeholder is shown (tapping it opens the idol
			// picker), and the schedule row is removed.
			associatedIdolemptyImageView.setVisibility(View.VISIBLE);
			associatedIdolImageView.setVisibility(View.INVISIBLE);
			associatedIdolDelImageView.setVisibility(View.INVISIBLE);
			associatedPlanDetailTextView.setText("");
			associatedPlanRelativeLayoutViewLine.setVisibility(View.GONE);
			associatedPlanRelativeLayout.setVisibility(View.GONE);
		}

		// A non-empty cover img is loaded into a 156 x 280 dp target with scale type 10087. An
		// empty or "null" img gets the default live placeholder cached into the view instead.
		String photoUrl = idolLiveLocal.getImg();
		
		if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
			
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int)(156*density), (int)(280*density), R.drawable.idol_photo_loading_default_new_live);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_new_live);
			imageTagFactory.setImageScaleType(10087);
			livePhotoImageView.setTag(imageTagFactory.build(photoUrl, context));
			imageManager.getLoader().load(livePhotoImageView, false);
		} else {
			imageManager.cacheResourceImage(new ImageWrapper(livePhotoImageView), R.drawable.idol_photo_loading_default_new_live);
		}
		// The title field is prefilled only from a real title. An empty or "null" title leaves the
		// field as inflated.
		if (idolLiveLocal != null && idolLiveLocal.getTitle() != null && !idolLiveLocal.getTitle().equalsIgnoreCase("") && !idolLiveLocal.getTitle().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getTitle != null>>>>>>");
			liveTitleEditText.setText(idolLiveLocal.getTitle());
		} else {
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getTitle == null>>>>>>");
		}
		
		// The draft keeps start_time as a decimal long string and formats it for display. A
		// non-numeric value is caught and leaves the time text unchanged, while the draft still
		// holds that string.
		if(idolLiveLocal != null && idolLiveLocal.getStart_time() != null && !idolLiveLocal.getStart_time().equalsIgnoreCase("") && !idolLiveLocal.getStart_time().equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStart_time != null>>>>>>");
			try{
				long idolLiveStartTime = Long.parseLong(idolLiveLocal.getStart_time());
				livestartTimeTextView.setText(StringUtil.longToDateFormater27(idolLiveStartTime));
			}catch(NumberFormatException e){				
				e.printStackTrace();
			}
			
		}else{
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStart_time == null>>>>>>");
		}
		
		// MainReceiver is registered for these five actions for the activity's lifetime and
		// unregistered in onDestroy. Idol, schedule and time selections made on other screens come
		// back only through it.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_main_quanzi_video_associated_idol_update");
		intentFilter.addAction("idol_main_quanzi_video_associated_plan_update");
		intentFilter.addAction("modify_idol_live_new_update_time");
		intentFilter.addAction("idol_live_publish_trailer_done");
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, intentFilter);
		// First-visit tip: the preference flag is cleared before the dialog is shown, so the tip
		// appears only once even if this screen is closed straight away.
		if(VideoLiveParamSharedPreference.getInstance().getVideoLiveParamNeedTip(IdolApplication.getContext())){
			Logger.LOG(TAG, ">>>>++++++getVideoLiveParamNeedTip ==true>>>>");
			VideoLiveParamSharedPreference.getInstance().setVideoLiveParamNeedTip(IdolApplication.getContext(), false);
			setTransparentBgVisibility(View.VISIBLE);
			mainFoundVideoLiveNewTipDialog.show();
		}else{
			Logger.LOG(TAG, ">>>>++++++getVideoLiveParamNeedTip ==false>>>>");
		}
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		// Opens the trailer screen with the current draft. The typed title is copied into the
		// draft first, because the EditText is otherwise read only at publish time. A missing user
		// list is filled so the parcelled draft carries one.
		actionbarTrailerLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarTrailerLinearLayout onClick>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal ==" + String.valueOf(idolLiveLocal));
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(context, MainFoundVideoLiveNewTrailer.class);
				if(idolLiveLocal != null && idolLiveLocal.getUlist() == null ){
					UserInfo[] infos = {new UserInfo()};
					idolLiveLocal.setUlist(infos);
				}
				String title = liveTitleEditText.getText().toString();
				Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
				idolLiveLocal.setTitle(title);
				Bundle bundle = new Bundle();
				bundle.putInt("from", from);
				bundle.putParcelable("idolLiveLocal", idolLiveLocal);

		        	intent.putExtras(bundle);
				context.startActivity(intent);
				
			}
		});
		// Opens any app that can return an image through ACTION_GET_CONTENT, and the result comes
		// back to onActivityResult under REQUEST_CHOOSE. Exceptions, such as having no app that
		// handles the request, are caught and only printed.
		livePhotoImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++livePhotoImageView onClick>>>>>>");
	        	try{
		        	Intent intentLibrary = new Intent();
		    		intentLibrary.setType("image/*");
		    		intentLibrary.setAction(Intent.ACTION_GET_CONTENT);
		    		startActivityForResult(intentLibrary, REQUEST_CHOOSE);
		    		
		        }catch(Exception e){
		        	e.printStackTrace();
		        }
			}
		});
		// Shows the overlay and the time dialog. The draft's start_time itself is changed only by
		// MainReceiver's modify_idol_live_new_update_time branch.
		livestartTimeTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++livestartTimeTextView onClick>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				mainFoundVideoLiveNewTimeDialog.show();
			}
		});
		// Tapping the idol name opens the picker only while no name is shown, that is, while the
		// text is empty. 17004 is the from value MainReceiver requires before it accepts the
		// picked star.
		idolTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++idolTextView onClick>>>>>>");
				String associatedIdolName = idolTextView.getText().toString();
				Logger.LOG(TAG, ">>>>>>++++++associatedIdolName ==" + associatedIdolName);
				if(associatedIdolName != null && associatedIdolName.equalsIgnoreCase("")){
					Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedIdol.class);
					Bundle bundle = new Bundle();
					bundle.putInt("from", 17004);

					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			}
		});
		// The empty placeholder opens the same picker unconditionally, with the same from value.
		associatedIdolemptyImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++associatedIdolemptyImageView onClick>>>>>>");
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedIdol.class);
				Bundle bundle = new Bundle();
				bundle.putInt("from", 17004);

				intent.putExtras(bundle);
				context.startActivity(intent);
				
			}
		});
		// A no-op listener makes the overlay consume taps, so views beneath it cannot be clicked
		// while it is visible.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
				
			}
		});
		// Publish needs a network connection and a non-empty cover img, and each failed check only
		// shows a toast. Otherwise the typed title is copied into the draft, the overlay and
		// spinning refresh icon appear, and the task starts. Only the INIT_VIDEO_LIVE_NEW_DONE or
		// INIT_VIDEO_LIVE_NEW_FAIL handler cases take them down again.
		publishLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishLinearLayout onClick>>>>>>");
				if (IdolUtil.checkNet(context)) {
					if(idolLiveLocal != null && idolLiveLocal.getImg() != null && !idolLiveLocal.getImg().equalsIgnoreCase("") && !idolLiveLocal.getImg().equalsIgnoreCase("null")){
						uploadRetry = 0;
						String title = liveTitleEditText.getText().toString();
						Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
						idolLiveLocal.setTitle(title);
						
						setTransparentBgVisibility(View.VISIBLE);
						Animation refreshImageViewAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						refreshImageViewAnimation.setInterpolator(new LinearInterpolator());
						refreshImageView.startAnimation(refreshImageViewAnimation);
						
						refreshImageView.setVisibility(View.VISIBLE);
						needIdolLiveTipTextView.setVisibility(View.GONE);
						needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);
						// This branch only logs. The share choice reaches the server through the
						// draft's send_weibo, which the task reads.
						if(idolLiveLocal != null && idolLiveLocal.getSend_weibo() == 1){
							Logger.LOG(TAG, ">>>>++++++idolLiveLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON>>>>");
						}else{
							Logger.LOG(TAG, ">>>>++++++idolLiveLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF>>>>");
						}
						
						startInitVideoLiveNewDataTask(idolLiveLocal);
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_no_photo_tip));
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		associatedIdolImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++associatedIdolImageView onClick>>>>>>");
				
			}
		});
		// Removing the idol also drops its schedule item, as MainReceiver does whenever the star
		// changes. With both just set to null, the checks below take their else branches: the
		// placeholder returns, the name clears and the schedule row is removed.
		associatedIdolDelImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++associatedIdolDelImageView onClick>>>>>>");
				idolLiveLocal.setStar(null);
				idolLiveLocal.setVideo_plan(null);
				if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getLogo_img() != null
						&& !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("") && !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal != null>>>>>>");
					associatedIdolemptyImageView.setVisibility(View.INVISIBLE);
					associatedIdolImageView.setVisibility(View.VISIBLE);
					associatedIdolDelImageView.setVisibility(View.VISIBLE);
					String photoUrl = idolLiveLocal.getStar().getLogo_img();

					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						associatedIdolImageView.setTag(imageTagFactory.build(photoUrl, context));
						imageManager.getLoader().load(associatedIdolImageView, false);
					} else {
						imageManager.cacheResourceImage(new ImageWrapper(associatedIdolImageView), R.drawable.idol_userinfo_avatar_default);
					}

					if (idolLiveLocal != null && idolLiveLocal.getStar() != null
							&& idolLiveLocal.getStar().getName() != null && !idolLiveLocal.getStar().getName().equalsIgnoreCase("") && !idolLiveLocal.getStar().getName().equalsIgnoreCase("null")) {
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
				if (idolLiveLocal != null && idolLiveLocal.getVideo_plan() != null 
						&& idolLiveLocal.getVideo_plan().getAction() != null && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("") 
						&& !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("null")) {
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
		
		associatedPlanRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanRelativeLayout onClick>>>>>>");
				
			}
		});
		// Tapping the schedule detail acts only while the detail is empty. It then needs a star
		// whose sid is not -1, a non-null module and the plan module enabled; otherwise it toasts
		// or just logs. Intent.putExtras copies the bundle's contents at the moment of the call,
		// so the second putExtras is the one that adds starid.
		associatedPlanDetailTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanRelativeLayout onClick>>>>>>");
				String associatedPlanDetailTitle = associatedPlanDetailTextView.getText().toString();
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanDetailTitle ==" + associatedPlanDetailTitle);
				if(associatedPlanDetailTitle != null && associatedPlanDetailTitle.equalsIgnoreCase("")){
					if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getSid() != -1) {
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal != null>>>>>>");
						if (idolLiveLocal != null && idolLiveLocal.getStar() != null  && idolLiveLocal.getStar().getModule() != null) {
							Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getStar.getModule != null>>>>>>");
							boolean modulePlanOn = ModuleUtil.getInstance(context).modulePlanOn(idolLiveLocal.getStar().getModule());
							Logger.LOG(TAG, ">>>>>>++++++modulePlanOn ==" + modulePlanOn);
							if(modulePlanOn){
								Logger.LOG(TAG, ">>>>>>++++++modulePlanOn>>>>>>");
								Intent intent = new Intent();
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedPlan.class);
								Bundle bundle = new Bundle();
								bundle.putInt("from", 17004);
								intent.putExtras(bundle);
								bundle.putInt("starid", idolLiveLocal.getStar().getSid());
								intent.putExtras(bundle);
								context.startActivity(intent);
							}else{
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
		// Same gating and launch as the detail tap, but without the empty-detail condition.
		associatedPlanAddTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanRelativeLayout onClick>>>>>>");
				if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getSid() != -1) {
					Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal != null>>>>>>");
					if (idolLiveLocal != null && idolLiveLocal.getStar() != null  && idolLiveLocal.getStar().getModule() != null) {
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getStar.getModule != null>>>>>>");
						boolean modulePlanOn = ModuleUtil.getInstance(context).modulePlanOn(idolLiveLocal.getStar().getModule());
						Logger.LOG(TAG, ">>>>>>++++++modulePlanOn ==" + modulePlanOn);
						if(modulePlanOn){
							Logger.LOG(TAG, ">>>>>>++++++modulePlanOn>>>>>>");
							Intent intent = new Intent();
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedPlan.class);
							Bundle bundle = new Bundle();
							bundle.putInt("from", 17004);
							intent.putExtras(bundle);
							bundle.putInt("starid", idolLiveLocal.getStar().getSid());
							intent.putExtras(bundle);
							context.startActivity(intent);
						}else{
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
		// Deleting the schedule clears it from the draft, so the condition below takes the else
		// branch. That branch keeps the row visible with the add control, unlike idol removal,
		// which hides the row.
		associatedPlanDelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++associatedPlanRelativeLayout onClick>>>>>>");
				idolLiveLocal.setVideo_plan(null);
				if (idolLiveLocal != null && idolLiveLocal.getVideo_plan() != null 
						&& idolLiveLocal.getVideo_plan().getAction() != null && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("") 
						&& !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("null")) {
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
		// Posts OPEN_INPUT_METHOD 180 ms later, after onCreate has returned.
		handler.sendEmptyMessageDelayed(OPEN_INPUT_METHOD, 180);
	}

	/** 界面可见调用 */
	@Override
	public void onResume() {
		super.onResume();
	}

	/** 界面不可见调用 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters MainReceiver. Any exception, such as an IllegalArgumentException when the
		// receiver is not registered, is caught and printed.
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * requestCode Activity.startActivityForResult 的requestCode
	 * resultCode Activity 执行结果，若成功则返回RESULT_OK 常量
	 * data 成功执行操作后返回的数据
	 * */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.LOG(TAG, ">>>>onActivityResult>>>>");
		Logger.LOG(TAG, ">>>>requestCode ==>>>>" + requestCode);
		Logger.LOG(TAG, ">>>>resultCode ==>>>>" + resultCode);
		// Only a successful gallery pick is handled; other request codes and cancellations are
		// ignored. A returned Uri is converted to a file path, loaded with the same 156 x 280 dp
		// settings as in onCreate, and stored as the draft's img.
		if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK) {
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, uri);
					Logger.LOG(TAG, ">>>>>>++++++photoPath ==" + photoPath);
					
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int)(156*density), (int)(280*density), R.drawable.idol_photo_loading_default_new_live);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_new_live);
					imageTagFactory.setImageScaleType(10087);
					livePhotoImageView.setTag(imageTagFactory.build(photoPath, context));
					imageManager.getLoader().load(livePhotoImageView, false);
					
					idolLiveLocal.setImg(photoPath);
				} else {
					// Without a Uri, a bitmap under the "data" extra is used instead. It goes
					// through ImageUtil.matrixCut, is scaled to 90 dp wide (270 px at density
					// 3.0), is saved under a random-suffixed name in
					// IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH, and is cached as
					// uploadPhotoBitmap. Its saved path then becomes the draft's img.
					Bundle bundleExtra = data.getExtras();
					if (bundleExtra != null) {
						Bitmap bitmap = bundleExtra.getParcelable("data");
						if (bitmap != null) {
							int scaleWidth = (int) (90 * density);
							Logger.LOG(TAG, ">>>>scaleWidth ==" + scaleWidth);
							Bitmap matrixCutBitmap = ImageUtil.matrixCut(bitmap, 0);
							bitmap = ImageUtil.matrixScaleWidth(matrixCutBitmap, scaleWidth);
							int photoWidth = bitmap.getWidth();
							int photoHeight = bitmap.getHeight();
							Logger.LOG(TAG, ">>>>photoWidth ==" + photoWidth);
							Logger.LOG(TAG, ">>>>photoHeight ==" + photoHeight);
							String name = "lightwall_photo_path_" + RandomNumUtil.random7();
							String filePath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
							photoPath = BitmapUtil.getInstance(MainFoundVideoLiveNew.this).saveBitmap(name, filePath, bitmap);
							Logger.LOG(TAG, ">>>>>>++++++photoPath ==" + photoPath);
							imageManager.put("uploadPhotoBitmap", bitmap);
							
							
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int)(156*density), (int)(280*density), R.drawable.idol_photo_loading_default_new_live);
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

	/** 该handler运行在UI线程中，对消息进行处理 */
	public void doHandlerStuff(Message msg) {
		// Applies each posted outcome. Cases that end a busy state hide the overlay, stop and hide
		// the refresh spinner and hide the tip row, and the Weibo cases also hide the bind
		// progress line.
		switch (msg.what) {
		case OPEN_INPUT_METHOD:
			Logger.LOG(TAG, ">>>>++++++OPEN_INPUT_METHOD>>>>");
			openInputMethod();
			break;
		case CLOSE_INPUT_METHOD:
			Logger.LOG(TAG, ">>>>++++++CLOSE_INPUT_METHOD>>>>");
			closeInputMethod(liveTitleEditText);
			break;
		// Publish failed: the busy state is undone and a toast is shown. The draft keeps all its
		// fields, so tapping publish again resends the same data.
		case INIT_VIDEO_LIVE_NEW_FAIL:
			Logger.LOG(TAG, ">>>>>>++++++INIT_VIDEO_LIVE_NEW_FAIL>>>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_error_msg));
			break;
		// Publish succeeded. Message.getData never returns null, and the live's id must be
		// non-empty before the photo service is started with that id and the local cover path and
		// the live screen opens. The UI reset, the idol_live_publish_live_done broadcast and
		// finish() then run in every case.
		case INIT_VIDEO_LIVE_NEW_DONE:
			Logger.LOG(TAG, ">>>>>>++++++INIT_VIDEO_LIVE_NEW_DONE>>>>>>");
			String img = null;
			IdolLive idolLive = null;
			Bundle bundleExtra = msg.getData();
			
			if(bundleExtra != null){
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
				img = bundleExtra.getString("img");
				idolLive = bundleExtra.getParcelable("idolLive");
				
				Logger.LOG(TAG, ">>>>>>++++++img ==" + img);
				Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);
				if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++idolLive != null>>>>>>");
			        	Intent intent = new Intent();
			        	intent.setClass(context, PublishVideoLiveNewPhotoService.class);
					Bundle bundle = new Bundle();
					bundle.putString("_id", idolLive.get_id());
					bundle.putString("img", img);
			            intent.putExtras(bundle);
			        	context.startService(intent); 
					JumpUtil.jumpToIdolLiveAcNew(context, idolLive);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolLive == null>>>>>>");
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
			}
			setTransparentBgVisibility(View.INVISIBLE);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			
			Intent intent = new Intent();
			intent.setAction("idol_live_publish_live_done");
	        context.sendBroadcast(intent);
			finish();
			break;
			
		// Authorisation stored the Weibo uid in SharePlatformWeiboParam, and the server is now
		// asked whether that uid may be bound.
		case USER_SINA_WEIBO_AUTH_DONE:
			Logger.LOG(TAG, ">>>>>>++++++授权新浪微博成功>>>>>>");
			startBindOpenDetectionTask(SharePlatformWeiboParam.getInstance().getUid(context));
			break;
		// Authorisation failed: the switch reverts to off, the busy state ends, and the draft's
		// send_weibo goes back to 0.
		case USER_SINA_WEIBO_AUTH_FAIL:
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
			break;
		// Same rollback as the failure case, with a cancel toast.
		case USER_SINA_WEIBO_AUTH_CANCEL:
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
			break;
		// The server accepted the stored token: the busy state ends and sharing stays on.
		case INIT_WEIBO_TOKEN_STATUS_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_weibo_access_token_status_done>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
			
			idolLiveLocal.setSend_weibo(1);
			break;
		// The token is unusable: the progress text changes, and re-authorisation starts after
		// INIT_WEIBO_TOKEN_BIND_DELAYED ms while the overlay stays up.
		case INIT_WEIBO_TOKEN_STATUS_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++init_weibo_token_status_fail>>>>");
			jumpWeiboBindProgressbarTextView.setText(context.getResources().getString(R.string.idol_quanzi_huati_video_weibo_bind_jump));
			handler.sendEmptyMessageDelayed(INIT_WEIBO_TOKEN_BIND, INIT_WEIBO_TOKEN_BIND_DELAYED);
			break;
		// The token check itself raised an error: sharing is switched off without trying to
		// re-authorise.
		case INIT_WEIBO_TOKEN_STATUS_ERROR:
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
			break;
		// Re-authorises Weibo through ShareSDK. Any valid stored authorisation is removed first,
		// so the next check normally finds it invalid and authorize() runs. The listener reports
		// back through the USER_SINA_WEIBO_AUTH_* messages.
		case INIT_WEIBO_TOKEN_BIND:
			Logger.LOG(TAG, ">>>>++++++++++init_weibo_token_bind>>>>");

			IdolUtil.initMobSDK();
			Platform sinaWeiboPlatformDb = ShareSDK.getPlatform(SinaWeibo.NAME);
			if(sinaWeiboPlatformDb.isAuthValid()){
				Logger.LOG(TAG, "已授权，删除授权");
				sinaWeiboPlatformDb.removeAccount(true);
			}
			if(!sinaWeiboPlatformDb.isAuthValid()){
				Logger.LOG(TAG, ">>>>>>++++++weibo未授权，或授权已过期==");
				sinaWeiboPlatformDb.SSOSetting(false);
				sinaWeiboPlatformDb.setPlatformActionListener(new PlatformActionListener() {
					@Override
					public void onError(Platform plat, int action, Throwable throwable) {
						Logger.LOG(TAG, ">>>>>>++++++onError>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++plat ==" + plat);
						Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
						Logger.LOG(TAG, ">>>>>>++++++throwable ==" + throwable);
						handler.sendEmptyMessage(USER_SINA_WEIBO_AUTH_FAIL);
					}
					@Override
					public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
						Logger.LOG(TAG, ">>>>>>++++++onComplete>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++plat ==" + plat);
						Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
						Logger.LOG(TAG, ">>>>>>++++++res ==" + res);
						PlatformDb platformDb = plat.getDb();
						final String token = platformDb.getToken();
						final String tokenSecret = platformDb.getTokenSecret();
						final long expiresIn = platformDb.getExpiresIn();
						final long expiresTime = platformDb.getExpiresTime();
						final String userGender = platformDb.getUserGender();
						final String userIcon = platformDb.getUserIcon();
						final String userId = platformDb.getUserId();
						final String userName = platformDb.getUserName();
						// 令牌只记录是否存在，不记录内容
						Logger.LOG(TAG, ">>>>>>++++++token ==" + (token != null ? "***" : null));
						Logger.LOG(TAG, ">>>>>>++++++tokenSecret ==" + (tokenSecret != null ? "***" : null));
						Logger.LOG(TAG, ">>>>>>++++++expiresIn ==" + expiresIn);
						Logger.LOG(TAG, ">>>>>>++++++expiresTime ==" + expiresTime);
						Logger.LOG(TAG, ">>>>>>++++++userGender ==" + userGender);
						Logger.LOG(TAG, ">>>>>>++++++userIcon ==" + userIcon);
						Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
						Logger.LOG(TAG, ">>>>>>++++++userName ==" + userName);
						if(token != null && !TextUtils.isEmpty(token)){
							Logger.LOG(TAG, ">>>>>>++++++token != null>>>>");
							SharePlatformWeiboParam.getInstance().setAccesstoken(context,token);
						}
						if(userGender != null && !TextUtils.isEmpty(userGender)){
							Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>");
							SharePlatformWeiboParam.getInstance().setGender(context,userGender);
						}
						if(userIcon != null && !TextUtils.isEmpty(userIcon)){
							Logger.LOG(TAG, ">>>>>>++++++userIcon !=null>>>>");
							SharePlatformWeiboParam.getInstance().setProfileimageurl(context,userIcon);
						}
						if(userId != null && !TextUtils.isEmpty(userId)){
							Logger.LOG(TAG, ">>>>>>++++++userId !=null>>>>");
							SharePlatformWeiboParam.getInstance().setUid(context,userId);
						}
						if(userName != null && !TextUtils.isEmpty(userName)){
							Logger.LOG(TAG, ">>>>>>++++++userName !=null>>>>");
							SharePlatformWeiboParam.getInstance().setScreenname(context,userName);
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
				sinaWeiboPlatformDb.authorize();
			}else{
				// Reached only if authorisation is still valid after the removal above. It saves
				// the stored profile values the same way and reports success directly.
				Logger.LOG(TAG, ">>>>>>++++++weibo已授权，或授权未过期==");
				PlatformDb platformDb = sinaWeiboPlatformDb.getDb();
				final String token = platformDb.getToken();
				final String tokenSecret = platformDb.getTokenSecret();
				final long expiresIn = platformDb.getExpiresIn();
				final long expiresTime = platformDb.getExpiresTime();
				final String userGender = platformDb.getUserGender();
				final String userIcon = platformDb.getUserIcon();
				final String userId = platformDb.getUserId();
				final String userName = platformDb.getUserName();
				Logger.LOG(TAG, ">>>>>>++++++token ==" + (token != null ? "***" : null));
				Logger.LOG(TAG, ">>>>>>++++++tokenSecret ==" + (tokenSecret != null ? "***" : null));
				Logger.LOG(TAG, ">>>>>>++++++expiresIn ==" + expiresIn);
				Logger.LOG(TAG, ">>>>>>++++++expiresTime ==" + expiresTime);
				Logger.LOG(TAG, ">>>>>>++++++userGender ==" + userGender);
				Logger.LOG(TAG, ">>>>>>++++++userIcon ==" + userIcon);
				Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
				Logger.LOG(TAG, ">>>>>>++++++userName ==" + userName);
				if(token != null && !TextUtils.isEmpty(token)){
					Logger.LOG(TAG, ">>>>>>++++++token != null>>>>");
					SharePlatformWeiboParam.getInstance().setAccesstoken(context,token);
				}
				if(userGender != null && !TextUtils.isEmpty(userGender)){
					Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>");
					SharePlatformWeiboParam.getInstance().setGender(context,userGender);
				}
				if(userIcon != null && !TextUtils.isEmpty(userIcon)){
					Logger.LOG(TAG, ">>>>>>++++++userIcon !=null>>>>");
					SharePlatformWeiboParam.getInstance().setProfileimageurl(context,userIcon);
				}
				if(userId != null && !TextUtils.isEmpty(userId)){
					Logger.LOG(TAG, ">>>>>>++++++userId !=null>>>>");
					SharePlatformWeiboParam.getInstance().setUid(context,userId);
				}
				if(userName != null && !TextUtils.isEmpty(userName)){
					Logger.LOG(TAG, ">>>>>>++++++userName !=null>>>>");
					SharePlatformWeiboParam.getInstance().setScreenname(context,userName);
				}
				handler.sendEmptyMessage(USER_SINA_WEIBO_AUTH_DONE);
			}
			break;
			
		// bind_open true means the uid check answered ok "1", so the account is bound using the
		// token saved during authorisation. false, which InitBindOpenDetectionTask also sends
		// after any HTTP or parse error, switches sharing off, removes the Weibo authorisation and
		// resets the saved Weibo parameters.
		case BIND_OPEN_CHECK_DONE:
			Logger.LOG(TAG, ">>>>>>++++++BIND_OPEN_CHECK_DONE>>>>>>");
			bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null >>>>>>");
				
				boolean bind_open = bundleExtra.getBoolean("bind_open");
				Logger.LOG(TAG, ">>>>>>++++++bind_open ==" + bind_open);
				if(bind_open){
					Logger.LOG(TAG, ">>>>>>++++++新浪微博账号没有被绑定>>>>>>");
					startBindOpenTask("weibo",null,null,SharePlatformWeiboParam.getInstance().getAccesstoken(context));
				}else{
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

					Platform sinaWeiboPlatformCheckDb = ShareSDK.getPlatform(SinaWeibo.NAME);
					if(sinaWeiboPlatformCheckDb.isAuthValid()){
						sinaWeiboPlatformCheckDb.removeAccount(true);
					}
					SharePlatformWeiboParam.getInstance().reset(context);

					idolLiveLocal.setSend_weibo(0);
				}
			}
			break;
		// Bind succeeded: the busy state ends, the bound id is recorded in the user's preferences
		// by type, and sharing stays on. This screen passes only "weibo" as type; the qq branch
		// stores the QQ access token as the openid.
		case BIND_OPEN_DONE:
			Logger.LOG(TAG, ">>>>>>++++++BIND_OPEN_DONE>>>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			needIdolLiveTipTextView.setVisibility(View.GONE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindLinearLayout.setVisibility(View.INVISIBLE);
			jumpWeiboBindProgressbarTextView.setVisibility(View.INVISIBLE);
			bundleExtra = msg.getData();
			String typeBindOpen = bundleExtra.getString("type");
			if (typeBindOpen.equalsIgnoreCase("weibo")) {
				UserParamSharedPreference.getInstance().setsinaUid(context,SharePlatformWeiboParam.getInstance().getUid(context));
			}else if(typeBindOpen.equalsIgnoreCase("qq")){
				UserParamSharedPreference.getInstance().setqqOpenid(context, SharePlatformQQParam.getInstance().getAccesstoken(context));
			}

			idolLiveLocal.setSend_weibo(1);
			break;

		// Bind failed: sharing reverts to off, and any valid QQ or Weibo authorisation is removed,
		// so the next attempt starts from a fresh authorisation.
		case BIND_OPEN_FAILED:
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

			Platform plat = ShareSDK.getPlatform(QQ.NAME);
			if(plat.isAuthValid()){
				plat.removeAccount(true);
			}
			Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
			if(sina.isAuthValid()){
				sina.removeAccount(true);
			}

			idolLiveLocal.setSend_weibo(0);
			break;
		default:
			break;
		}
	}

	/**
	 * Static, so it holds no implicit reference to the activity. handleMessage receives the
	 * referenced activity and forwards every message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundVideoLiveNew> {
        public myHandler(MainFoundVideoLiveNew reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundVideoLiveNew reference, Message msg) {
        		reference.doHandlerStuff(msg);
        }
    }
	
	/**
	 * Receives results from other screens while the activity is registered, and as an inner class
	 * it writes straight into the draft and views. Because registerReceiver was called without a
	 * handler, Android delivers these broadcasts on the main thread.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// New idol from the picker, accepted only when from is 17004. The star is replaced,
			// the schedule is cleared, and the idol and schedule views are rebuilt from the draft.
			if (intent.getAction().equals("idol_main_quanzi_video_associated_idol_update")) {
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra != null>>>>>");
					// This local from shadows the activity field of the same name.
					int from = bundleExtra.getInt("from");
					StarInfoListItem starInfoListItem = bundleExtra.getParcelable("starInfoListItem");
					Logger.LOG(TAG, ">>>>>>>>>>>======from ==" + from);
					Logger.LOG(TAG, ">>>>>>>>>>>======starInfoListItem ==" + starInfoListItem);
					if (from == 17004) {
						Logger.LOG(TAG, ">>>>>from == IdolVideoPublishDetailAssociatedIdol.FROM_IDOL_VIDEO_LIVE_NEW>>>>>>");
						idolLiveLocal.setStar(starInfoListItem);
						idolLiveLocal.setVideo_plan(null);
						if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getLogo_img() != null
								&& !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("") && !idolLiveLocal.getStar().getLogo_img().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal != null>>>>>>");
							associatedIdolemptyImageView.setVisibility(View.INVISIBLE);
							associatedIdolImageView.setVisibility(View.VISIBLE);
							associatedIdolDelImageView.setVisibility(View.VISIBLE);
							String photoUrl = idolLiveLocal.getStar().getLogo_img();

							if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
								ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
								imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
								associatedIdolImageView.setTag(imageTagFactory.build(photoUrl, context));
								imageManager.getLoader().load(associatedIdolImageView, false);
							} else {
								imageManager.cacheResourceImage(new ImageWrapper(associatedIdolImageView), R.drawable.idol_userinfo_avatar_default);
							}

							if (idolLiveLocal != null && idolLiveLocal.getStar() != null
									&& idolLiveLocal.getStar().getName() != null && !idolLiveLocal.getStar().getName().equalsIgnoreCase("") && !idolLiveLocal.getStar().getName().equalsIgnoreCase("null")) {
								idolTextView.setText(idolLiveLocal.getStar().getName());
							} else {
								Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
								idolTextView.setText("");
							}
							
							// With a non-null module and the plan module on, the schedule row
							// returns with an empty detail and the add control. Otherwise the row
							// and its divider are removed.
							if (idolLiveLocal != null && idolLiveLocal.getStar() != null  && idolLiveLocal.getStar().getModule() != null) {
								Logger.LOG(TAG, ">>>>>>++++++idolLiveLocal.getStar.getModule != null>>>>>>");
								boolean modulePlanOn = ModuleUtil.getInstance(context).modulePlanOn(idolLiveLocal.getStar().getModule());
								Logger.LOG(TAG, ">>>>>>++++++modulePlanOn ==" + modulePlanOn);
								if(modulePlanOn){
									Logger.LOG(TAG, ">>>>>>++++++modulePlanOn>>>>>>");
									associatedPlanDetailTextView.setText("");
									associatedPlanRelativeLayoutViewLine.setVisibility(View.VISIBLE);
									associatedPlanRelativeLayout.setVisibility(View.VISIBLE);
									associatedPlanOperationRelativeLayout.setVisibility(View.VISIBLE);
									associatedPlanAddTextView.setVisibility(View.VISIBLE);
									associatedPlanDelTextView.setVisibility(View.INVISIBLE);
								}else{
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
			}else if(intent.getAction().equals("idol_main_quanzi_video_associated_plan_update")){
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra != null>>>>>");
					int from = bundleExtra.getInt("from");
					StarPlanMonthListItem starPlanMonthListItem = bundleExtra.getParcelable("starPlanMonthListItem");
					Logger.LOG(TAG, ">>>>>>>>>>>======from ==" + from);
					Logger.LOG(TAG, ">>>>>>>>>>>======starPlanMonthListItem ==" + starPlanMonthListItem);
					if (from == 17004) {
						Logger.LOG(TAG, ">>>>>from == IdolVideoPublishDetailAssociatedIdol.FROM_IDOL_VIDEO_LIVE_NEW>>>>>>");
						idolLiveLocal.setVideo_plan(starPlanMonthListItem);
						if (idolLiveLocal != null && idolLiveLocal.getVideo_plan()!= null && idolLiveLocal.getVideo_plan().getAction() != null
								&& !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("") && !idolLiveLocal.getVideo_plan().getAction().equalsIgnoreCase("null")) {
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
			}else if(intent.getAction().equals("modify_idol_live_new_update_time")){
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra != null>>>>>");
					String idolLiveTime = bundleExtra.getString("liveTime");
					Logger.LOG(TAG, ">>>>>>>>>>>======idolLiveTime ==" + idolLiveTime);
					if(idolLiveTime != null && !idolLiveTime.equalsIgnoreCase("") && !idolLiveTime.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++idolLiveTime != null>>>>>>");
						livestartTimeTextView.setText(idolLiveTime);
						long idolLiveTimeLon = StringUtil.convertToLong(idolLiveTime, StringUtil.DATE_FORMAT_LIVE);
						Logger.LOG(TAG, ">>>>>>++++++idolLiveTimeLon ==" + idolLiveTimeLon);
						
						Logger.LOG(TAG, ">>>>>>++++++System.currentTimeMillis ==" + System.currentTimeMillis());
						idolLiveLocal.setStart_time(String.valueOf(idolLiveTimeLon));
					}
				} else {
					Logger.LOG(TAG, ">>>>>>>>>>>======bundleExtra == null>>>>>");
				}
			}else if(intent.getAction().equals("idol_live_publish_trailer_done")){
				Logger.LOG(TAG, ">>>>>>>>>>>======idol_live_publish_trailer_done>>>>>");
				finish();
			}else if(intent.getAction().equals("activity_finish")){
				Logger.LOG(TAG, ">>>>>>>>>>>======activity_finish>>>>>");
				finish();
			} 
		}
	}

	/**
	 * The overlay shows during busy states, and its no-op click listener swallows taps.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}
	
	/**
	 * Each call starts the token check on a new Thread.
	 */
	public void startInitWeiboTokenstatusDataTask(String userid) {
		Logger.LOG(TAG, ">>>>++++++startInitWeiboTokenstatusDataTask>>>>>>>>>>>>>");
		InitWeiboTokenstatusDataTask initWeiboTokenstatusDataTask = new InitWeiboTokenstatusDataTask(userid);
		initWeiboTokenstatusDataTask.start();
	}
	
	/**
	 * Asks the server whether the user's stored Weibo token is still usable. ok equal to "1" posts
	 * DONE, any other or missing response posts FAIL, and a RestException posts ERROR. Each
	 * message carries the user id, and the error message also carries the exception's description.
	 */
	class InitWeiboTokenstatusDataTask extends Thread {
		/**帐号id*/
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
			// Channel id, IMEI and MAC are read from the application context and sent with the
			// request.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			
			CheckWeiboTokenstatusRequest request = new CheckWeiboTokenstatusRequest.Builder(channelId, imei, mac, userid).create();
			restHttpUtil.request(request, new ResponseListener<CheckWeiboTokenstatusResponse>() {
				@Override
				public void onComplete(CheckWeiboTokenstatusResponse response) {
					if (response != null && response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>>>>++++++CheckWeiboTokenstatusResponse != null");
						Message msg = Message.obtain();
						msg.what = INIT_WEIBO_TOKEN_STATUS_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++CheckWeiboTokenstatusResponse == null");
						Message msg = Message.obtain();
						msg.what = INIT_WEIBO_TOKEN_STATUS_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Message msg = Message.obtain();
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
	/**
	 * Starts the bind check for a Weibo uid on a new thread.
	 */
	public void startBindOpenDetectionTask(String id) {
		Logger.LOG(TAG, ">>>+++++++++startBindOpenDetectionTask>>>>>>++++++");
		InitBindOpenDetectionTask initBindOpenDetectionTask = new InitBindOpenDetectionTask(id);
		initBindOpenDetectionTask.start();
	}
	/**
	 * Asks the login service, by a GET with the sinauid parameter, whether this uid may be bound.
	 * Only a parsed response with ok "1" yields bind_open true. A non-ok answer, a null parse
	 * result, an HttpException and a JsonParseException all yield false, so the handler treats
	 * them alike.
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
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("sinauid", id);
			try {
				String bindWeiboResponse = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, "https://user.service.example/login.php?action=checksinauid", parameters);
				Logger.LOG(TAG, ">>>+++++++++bindWeibo response ==" + bindWeiboResponse.toString());
				// Gson returns null for empty input, and the outer else branch covers that case.
				NormalResponse response = new Gson().fromJson(bindWeiboResponse, NormalResponse.class);
				if (response != null) {
					if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
						Message message = Message.obtain();
						message.what = BIND_OPEN_CHECK_DONE;
						Bundle data = new Bundle();
						data.putBoolean("bind_open", true);
						message.setData(data);
						handler.sendMessage(message);
					} else {
						Message message = Message.obtain();
						message.what = BIND_OPEN_CHECK_DONE;
						Bundle data = new Bundle();
						data.putBoolean("bind_open", false);
						message.setData(data);
						handler.sendMessage(message);
					}
				} else {
					Message message = Message.obtain();
					message.what = BIND_OPEN_CHECK_DONE;
					Bundle data = new Bundle();
					data.putBoolean("bind_open", false);
					message.setData(data);
					handler.sendMessage(message);
				}
			} catch (HttpException | JsonParseException e) {
				e.printStackTrace();
				Message message = Message.obtain();
				message.what = BIND_OPEN_CHECK_DONE;
				Bundle data = new Bundle();
				data.putBoolean("bind_open", false);
				message.setData(data);
				handler.sendMessage(message);
			}
		}
	}
	
	/**
	 * Starts the bind request on a new thread. This screen calls it only with type "weibo", a null
	 * openid and openkey, and the saved Weibo access token.
	 */
	public void startBindOpenTask(String type, String openid, String openkey, String token) {
		Logger.LOG(TAG, ">>>+++++++++startBindOpenTask>>>>>>++++++");
		InitStartBindOpenTask initStartBindOpenTask = new InitStartBindOpenTask(type, openid, openkey, token);
		initStartBindOpenTask.start();
	}
	/**
	 * Binds a third-party account to the current user. ok "1" posts BIND_OPEN_DONE with the type,
	 * so the handler knows which id to record. Any other answer, a null response or a
	 * RestException posts BIND_OPEN_FAILED.
	 */
	class InitStartBindOpenTask extends Thread {
		public String type;
		public String openid;
		public String openkey;
		
		/** 第三方token */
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
			Logger.LOG(TAG, ">>>>>++++++openkey ==" + openkey);
			// The token is logged only as present or absent.
			Logger.LOG(TAG, ">>>>>++++++token ==" + (token != null ? "***" : null));
			BindOpenRequest request = new BindOpenRequest.Builder(type, openid, openkey, token).create();
			restHttpUtil.request(request, new ResponseListener<BindOpenResponse>() {
				@Override
				public void onComplete(BindOpenResponse response) {
					if (response != null) {
						if ("1".equalsIgnoreCase(response.getOk())) {
							Logger.LOG(TAG, ">>>>>>++++++BindOpenResponse !=null>>>>>>");
							Message message = Message.obtain();
							message.what = BIND_OPEN_DONE;
							Bundle data = new Bundle();
							data.putString("type", type);
							message.setData(data);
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
	 * Starts the publish request on a new thread with the caller's draft reference.
	 */
	public void startInitVideoLiveNewDataTask(IdolLive idolLiveLocal) {
		Logger.LOG(TAG, ">>>>>>++++++startInitVideoLiveNewDataTask>>>>>>>>>>>>>");
		InitVideoLiveNewDataTask initVideoLiveNewDataTask = new InitVideoLiveNewDataTask(idolLiveLocal);
		initVideoLiveNewDataTask.start();
	}

	/**
	 * Creates or updates the live on the server from the draft and reports through the handler.
	 * Success needs a response with a non-empty _id and push_host; any other response, or a
	 * RestException, posts INIT_VIDEO_LIVE_NEW_FAIL.
	 */
	class InitVideoLiveNewDataTask extends Thread {

		private IdolLive idolLiveLocal;

		public IdolLive getIdolLiveLocal() {
			return idolLiveLocal;
		}

		public void setIdolLiveLocal(IdolLive idolLiveLocal) {
			this.idolLiveLocal = idolLiveLocal;
		}

		public InitVideoLiveNewDataTask(IdolLive idolLiveLocal) {
			this.idolLiveLocal = idolLiveLocal;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			Logger.LOG(TAG, ">>>>>++++++idolLiveLocal ==" + idolLiveLocal);
			// The publish button starts this task only with a non-null draft.
			if (idolLiveLocal != null) {
				Logger.LOG(TAG, ">>>>>++++++idolLiveLocal != null>>>>>>");

				String id = null;
				String title = null;
				String starid = null;
				String xcid = null;
				String start_time = null;
				int live_status = 1;
				int send_weibo = 0;
				
				id = idolLiveLocal.get_id();
				title = idolLiveLocal.getTitle();
				// An empty title is sent as null, not as an empty string.
				if (title != null && !title.equalsIgnoreCase("")) {
					Logger.LOG(TAG, ">>>>>++++++title != null>>>>>>");
				} else {
					Logger.LOG(TAG, ">>>>>++++++title != null>>>>>>");
					title = null;
				}
				// A missing star and a sid of -1 both send starid as null. Otherwise the sid
				// becomes a string, for example sid 52 becomes "52".
				if (idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getSid() != -1) {
					starid = "" + idolLiveLocal.getStar().getSid();
				} else {
					starid = null;
				}
				// xcid stays null unless a schedule item with an id is set.
				if (idolLiveLocal != null && idolLiveLocal.getVideo_plan() != null && idolLiveLocal.getVideo_plan().get_id() != null) {
					xcid = idolLiveLocal.getVideo_plan().get_id();
				}
				start_time = idolLiveLocal.getStart_time();
				// The cover path is not passed to the request builder. It is captured here and
				// returned in the success message, so the handler can hand it to the photo
				// service.
				final String img = idolLiveLocal.getImg();
				send_weibo = idolLiveLocal.getSend_weibo();
				
				Logger.LOG(TAG, ">>>>>++++++id ==" + id);
				Logger.LOG(TAG, ">>>>>++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>++++++starid ==" + starid);
				Logger.LOG(TAG, ">>>>>++++++xcid ==" + xcid);
				Logger.LOG(TAG, ">>>>>++++++start_time ==" + start_time);
				Logger.LOG(TAG, ">>>>>++++++live_status ==" + live_status);
				Logger.LOG(TAG, ">>>>>++++++img ==" + img);
				

				// live_status is always 1 from this screen, and send_weibo is the draft's switch
				// value.
				IdolUserLiveUpdateRequest idolUserLiveUpdateRequest = new IdolUserLiveUpdateRequest.Builder(channelId, imei, mac, id, title, starid, xcid, start_time, live_status, null,send_weibo).create();
				restHttpUtil.request(idolUserLiveUpdateRequest, new ResponseListener<IdolLive>() {
					@Override
					public void onComplete(IdolLive response) {
						if (response != null) {
							Logger.LOG(TAG, ">>>>>>++++++IdolUserLiveUpdateResponse != null");
							if (response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++response.get_id != null");
								
								if (response.getPush_host() != null && !response.getPush_host().equalsIgnoreCase("") && !response.getPush_host().equalsIgnoreCase("null")) {
									Logger.LOG(TAG, ">>>>>>++++++response.getPush_host != null");
									Message msg = Message.obtain();
									msg.what = INIT_VIDEO_LIVE_NEW_DONE;
									// A response without a user list gets one empty UserInfo,
									// matching the fill onCreate applies before parcelling.
									if(response != null && response.getUlist() == null ){
										response.setUlist(new UserInfo[]{new UserInfo()});
									}
									Bundle data = new Bundle();
									data.putString("img", img);
									data.putParcelable("idolLive", response);
									msg.setData(data);
									handler.sendMessage(msg);
								} else {
									Logger.LOG(TAG, ">>>>>>++++++response.getPush_host == null");
									handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
								}
							} else {
								Logger.LOG(TAG, ">>>>>>++++++response.get_id == null");
								handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++IdolUserLiveUpdateResponse == null");
							handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);

						}
					}
					
					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
						handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
					}
				});
			}
		}
	}

	/** 隐藏输入法 */
	public void closeInputMethod(View view) {
		// Hides the soft keyboard for the window that holds the given view.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * *描述：打开输入法
	 */
	public void openInputMethod() {
		// toggleSoftInput flips the keyboard's current state rather than forcing it open, so it
		// opens the keyboard only when it is currently hidden.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
