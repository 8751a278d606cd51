/*
 * Full-screen launch activity that shows a splash ad over a welcome background, or skips the ad,
 * and then either closes or routes a push-notification launch to the matching screen. onCreate
 * reads the launch extras. Foreground launches and VIP users go straight to jumpMainPushDetail.
 * Other users get the background and then initOperation, which either requests an ad through
 * SplashPresenter or posts a delayed JUMP_MAIN_FRAGMENT message to the weakly held handler. The
 * flags canJump, hasJump and hasJumpIdolAdDetail coordinate the ad callbacks with onPause and
 * onResume, so the exit runs once and only while the activity is in front. Every exit broadcasts
 * "activity_idol_mainadlayer_finish", which MainAdReceiver answers by finishing.
 */
package com.ixrivex.android.activity.main.ad;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivity;
import com.ixrivex.android.activity.main.userfollowfan.MainPersonalUserFollowFanActivity;
import com.ixrivex.android.activity.main.usermessage.MainNoticeFragmentInteractiveReplyMain;
import com.ixrivex.android.activity.main.usermessage.MainNoticeFragmentInteractiveReviewMain;
import com.ixrivex.android.activity.main.weiboonline.MainFoundWeiboOnLine;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.presenter.Listener.SplashListener;
import com.ixrivex.android.ads.presenter.SplashPresenter;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolLiveNotificationItem;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.MovieNotificationItem;
import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.apis.bean.QuanziMessageNotificationItem;
import com.ixrivex.android.apis.bean.SnsNotificationItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.config.sharedpreference.WeiboIdolParamSharedPreference;
import com.ixrivex.android.framework.core.utils.FileUtil;
import com.ixrivex.android.live.IdolLiveLandscapeActivity;
import com.ixrivex.android.live.IdolLivePortraitActivity;
import com.ixrivex.android.util.AnimationUtil;
import com.ixrivex.android.util.FileDownloader;
import com.ixrivex.android.util.FileDownloaderInterface;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.app.AppManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class IdolMainAdLayer extends AppCompatActivity{

	private static final String TAG = IdolMainAdLayer.class.getSimpleName();

	/**
	 * Message `what` code; doHandlerStuff reacts only to this value, both for the skip tap and for
	 * the delayed jumps.
	 */
	private static final int JUMP_MAIN_FRAGMENT = 100840;
	/**
	 * Delay in milliseconds for the jumps posted by initOperation; onResume uses the same 480 as a
	 * literal.
	 */
	private static final int JUMP_MAIN_FRAGMENT_DELAYED = 480;
	private Context context;
	/**
	 * Extras of the launching intent, kept for jumpMainPushDetail; stays null when the intent
	 * carried no extras.
	 */
	private Bundle bundle;// 通知栏传递的宝贝
	/**
	 * Read from the "appIsOnForeground" extra; when true, onCreate never shows an ad.
	 */
	private boolean appIsOnForeground;// app has onFront
	public static final int FROM_NORMAL_LOGIN = 10041;// from normal
	public static final int FROM_NOTIFICATION = 10047;// from notification
	/**
	 * Default equals FROM_NORMAL_LOGIN, so a launch without a "from" extra ends by just closing.
	 */
	private int from = FROM_NORMAL_LOGIN;// normal default
	/**
	 * Selects the branch of the switch in jumpMainPushDetail; the default 10007 falls through into
	 * the system-notification branch.
	 */
	private int type = 10007;// android push type
	private RelativeLayout rootViewRelativeLayout;// 父布局
	private RelativeLayout idolWelbgRelativeLayout;// 欢迎界面
	private RelativeLayout idolAdRelativeLayout;// 广告布局
	private LinearLayout idolAdBottomLinearLayout;// 广告偏下布局
	private LinearLayout mIdolAdNormalBottom;// 广告偏下文字布局
	private FrameLayout splashAdContainer;
	private SplashPresenter splashPresenter;
	private TextView idolAdFreeTextView;// 会员免广告TextView
	private TextView idolAdJumpTextView;// 跳过TextView
	private TextView mTvAdDetail;// 广告详情TextView
	/**
	 * Once-only guard for jumpMainPushDetail; the skip tap and onResume reset it so a later jump
	 * can run again.
	 */
	private boolean hasJump = false;
	/**
	 * Set while the user is away in the VIP center; jumpMainPushDetail does nothing while it is
	 * true, and onResume clears it and schedules the jump.
	 */
	private boolean hasJumpIdolAdDetail = false;
	/**
	 * Cleared by onPause; dismissSplashAd leaves only when it is true, otherwise it sets it so the
	 * next onResume completes the exit.
	 */
	private boolean canJump = false;// 控制主页面跳转的Flag
	/**
	 * Download parameters for push type 10009, kept in fields because the download callbacks read
	 * them later.
	 */
	private String fileUrl = null;
	private String fileName = null;
	private String fileExtension = null;
	private String downloadPath = null;
	private MainAdReceiver mainAdReceiver;// ad broadcast
	/**
	 * Bitmap and drawable created in setBackground and released in onDestroy.
	 */
	private Bitmap backGroundBitmap;
	private BitmapDrawable backGroundDrawable;
	/**
	 * Display size captured in onCreate, before setBackground uses it to pick the image.
	 */
	private int deviceHeight = 0;
	private int deviceWidth = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		//本行代码 放在 setContentView() 之前  去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//去掉信息栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//设置屏幕是否能够跟随手机的重力感应变化
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		// Used by the routing code and by the download callbacks, which run after this method
		// returns.
		context = this;
		setContentView(R.layout.main_activity_ad);
		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.root_view);
		idolWelbgRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_wel_bg);
		idolAdRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_ad);
		splashAdContainer = (FrameLayout) findViewById(R.id.splash_container);
		idolAdBottomLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_ad_bottom);
		mIdolAdNormalBottom = (LinearLayout) findViewById(R.id.idol_ad_normal_bottom);
		idolAdFreeTextView = (TextView) findViewById(R.id.tv_idol_ad_free);
		idolAdJumpTextView = (TextView) findViewById(R.id.tv_idol_ad_jump);
		mTvAdDetail = (TextView) findViewById(R.id.tv_ad_detail);
		// Registered with the application manager; onDestroy removes it again.
		IdolApplicationManager.getInstance().addActivity(this);// 添加此Activity引用
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		//~get bundleExtra
		Intent intent = getIntent();
		if (intent != null) {
			Logger.LOG(TAG, ">>>>++++++intent !=null>>>>");
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>++++++bundleExtra !=null>>>>");
				// Missing keys fall back to the same defaults the fields start with.
				from = bundleExtra.getInt("from", 10041);
				type = bundleExtra.getInt("type", 10007);
				appIsOnForeground = bundleExtra.getBoolean("appIsOnForeground", false);
				bundle = bundleExtra;
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++from ==" + from);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++type ==" + type);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++appIsOnForeground ==" + appIsOnForeground);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++bundle ==" + bundle);
			}else {
				Logger.LOG(TAG, ">>>>++++++bundleExtra ==null>>>>");
			}
		}else {
			Logger.LOG(TAG, ">>>>++++++intent ==null>>>>");
		}
		// ~ init receiver
		IntentFilter intentFilter = new IntentFilter();
		// Registered before any branch below broadcasts the finish action, so this activity also
		// receives its own broadcast, together with any other receiver of the same action.
		intentFilter.addAction("activity_idol_mainadlayer_finish");
		intentFilter.addAction("activity_finish");
		mainAdReceiver = new MainAdReceiver();
		IdolMainAdLayer.this.registerReceiver(mainAdReceiver, intentFilter);
		// Background launch. A VIP value of 1 skips the ad, while everyone else sees the welcome
		// screen and an ad request.
		if (!appIsOnForeground) {
			Logger.LOG(TAG, ">>>>>>++++++!appIsOnForeground>>>>>>");
			if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
				Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
				if (bundle != null) {
					jumpMainPushDetail(bundle);
				}else {
					// Without extras there is nothing to route, so it only broadcasts the finish
					// action and closes.
					Intent intentFinish = new Intent();
					intentFinish.setAction("activity_idol_mainadlayer_finish");
					IdolApplication.getContext().sendBroadcast(intentFinish);
					finish();
				}
			}else {
				Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
				// Ad controls stay hidden until adLoaded shows them; hasJump is reset so the first
				// exit path can run.
				setBackground();
				idolAdJumpTextView.setVisibility(View.INVISIBLE);
				mTvAdDetail.setVisibility(View.INVISIBLE);
				mIdolAdNormalBottom.setVisibility(View.INVISIBLE);
				hasJump = false;
				// Both known sources set the same layouts; any other value calls initOperation
				// without changing visibility here.
				if (from == FROM_NORMAL_LOGIN) {
					Logger.LOG(TAG, ">>>>++++++FROM_NORMAL_LOGIN>>>>");
					idolWelbgRelativeLayout.setVisibility(View.VISIBLE);
					idolAdRelativeLayout.setVisibility(View.INVISIBLE);
					initOperation();
				}else if (from == FROM_NOTIFICATION) {
					Logger.LOG(TAG, ">>>>++++++FROM_NOTIFICATION>>>>");
					idolWelbgRelativeLayout.setVisibility(View.VISIBLE);
					idolAdRelativeLayout.setVisibility(View.INVISIBLE);
					initOperation();
				}else {
					Logger.LOG(TAG, ">>>>++++++FROM NORMAL>>>>");
					initOperation();
				}
				// Skip tap clears both flags, so jumpMainPushDetail proceeds even after an earlier
				// VIP-center visit; the message is sent with no delay.
				idolAdJumpTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hasJump = false;
						hasJumpIdolAdDetail = false;
						handler.sendEmptyMessage(JUMP_MAIN_FRAGMENT);
					}
				});
				// Ad-free tap marks the VIP-center visit before leaving, so an ad dismissal while
				// away is ignored and onResume schedules the exit on return.
				idolAdFreeTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hasJumpIdolAdDetail = true;
						if (splashPresenter != null) {
							splashPresenter.sensorLayerAdFreeClickTrack();
						}
						// Stops the parent from intercepting the rest of this touch gesture.
						idolAdFreeTextView.getParent().requestDisallowInterceptTouchEvent(true);
						JumpUtil.jump2VipCenter(1);
					}
				});
			}
		}else {
			// Foreground launch: no ad; it routes the push extras directly, or closes when there
			// are none.
			Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground>>>>>>");
			if (bundle != null) {
				jumpMainPushDetail(bundle);
			}else {
				Intent intentFinish = new Intent();
				intentFinish.setAction("activity_idol_mainadlayer_finish");
				IdolApplication.getContext().sendBroadcast(intentFinish);
				finish();
			}
		}

	}

	/**
	 * Public method with a single View parameter, the signature Android requires for an
	 * android:onClick handler; it only broadcasts "ad_click" from this activity.
	 */
	public void adClick(View view) {
		Intent intent = new Intent();
		intent.setAction("ad_click");
		sendBroadcast(intent);
	}

	/**
	 * Picks the background by the height-to-width ratio. For example, 2340x1080 gives 2.17, which
	 * is at least 1.9, so the "_to2" image is used, while 1920x1080 gives 1.78 and gets the
	 * regular one. On OutOfMemoryError the bitmap is null and the drawable is empty. Both layouts
	 * share one drawable.
	 */
	private void setBackground() {
		float heightFloat = (float) deviceHeight;
		float widthFloat = (float) deviceWidth;
		float ratio_float = (heightFloat * 1.0f / widthFloat * 1.0f);
		Logs.d("deviceHeight =" + deviceHeight
						+ ",deviceWidth =" + deviceWidth
						+ ",ratio_float" + ratio_float
		);
		double ratio = (double) ratio_float;
		try {
			if (ratio >= 1.9) {
				backGroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.idol_register_login_bg_normal_original_newest_full_to2);
			} else {
				backGroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.idol_register_login_bg_normal_original_newest_full);
			}

		} catch (OutOfMemoryError e) {
			backGroundBitmap = null;
		}
		backGroundDrawable = new BitmapDrawable(backGroundBitmap);
		idolWelbgRelativeLayout.setBackground(backGroundDrawable);
		idolAdRelativeLayout.setBackground(backGroundDrawable);
	}

	/**
	 * A return from the VIP center resets the flags and jumps after 480 ms. Otherwise, canJump
	 * already being true means dismissSplashAd ran while paused, so the exit happens now. On the
	 * first resume canJump is false and is only set.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>>>++++++onResume>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++hasJumpIdolAdDetail ==" + hasJumpIdolAdDetail);
		Logger.LOG(TAG, ">>>>>>++++++canJump ==" + canJump);
		MobclickAgent.onResume(this);
		if (hasJumpIdolAdDetail) {
			hasJump = false;
			hasJumpIdolAdDetail = false;
			handler.sendEmptyMessageDelayed(JUMP_MAIN_FRAGMENT, 480);
		}else {
			if (canJump) {
				dismissSplashAd(bundle);
			}
			canJump = true;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>>>++++++onPause>>>>>>");
		// Any ad dismissal arriving while paused is deferred to onResume through dismissSplashAd.
		canJump = false;
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected  void onDestroy(){
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
		try {
			if (mainAdReceiver != null) {
				unregisterReceiver(mainAdReceiver);
			}
			backGroundDrawable = null;
			// Backgrounds are detached before the bitmap is recycled, so no view keeps drawing a
			// recycled bitmap.
			idolWelbgRelativeLayout.setBackground(null);
			idolAdRelativeLayout.setBackground(null);
			if (backGroundBitmap != null) {
				if (backGroundBitmap != null && !backGroundBitmap.isRecycled()) {
					// 回收并且置为null
					backGroundBitmap.recycle();
					backGroundBitmap = null;
				}
			}
			// Requests a garbage collection after dropping the bitmap references.
			System.gc();
			IdolApplicationManager.getInstance().removeActivity(this);// 移除此Activity引用
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (splashPresenter != null) {
			splashPresenter.onDestroy();
		}
		super.onDestroy();
	}

	/**
	 * Creates the presenter only here, which is why other code null-checks splashPresenter: VIP,
	 * offline and foreground paths never create one. Dismissal goes to adClose and a missing ad to
	 * noAd. Both load callbacks record a view before adLoaded, and API ads always pass clickAble
	 * as true.
	 */
	private void requestSplashAd() {
		// initOperation hid the container; it is shown again before the presenter fills it.
		splashAdContainer.setVisibility(View.VISIBLE);
		splashPresenter = new SplashPresenter();
		AdRequestEntity requestEntity = new AdRequestEntity(1, "gdt_app_splash", "YOUR_GDT_SPLASH_POS_ID");
		splashPresenter.requestSplash(this, splashAdContainer, idolAdJumpTextView, requestEntity, 5000, new SplashListener() {

			@Override
			public void onDismissed() {
				Logs.d("onDismissed");
				adClose();
			}

			@Override
			public void onNoAD() {
				Logs.d("onNoAD");
				noAd();
			}

			@Override
			public void onSdkLoaded(boolean clickAble) {
				Logs.d("onSdkLoaded");
				if (splashPresenter != null) {
					splashPresenter.sensorLayerViewTrack();
				}
				adLoaded(clickAble);
			}

			@Override
			public void onApiLoaded() {
				Logs.d("onApiLoaded");
				if (splashPresenter != null) {
					splashPresenter.sensorLayerViewTrack();
				}
				adLoaded(true);
			}

			@Override
			public void onSdkClicked() {
				Logs.d("onSdkClicked");
				if (splashPresenter != null) {
					splashPresenter.sensorLayerViewClickTrack();
				}
			}

			@Override
			public void onApiClicked() {
				Logs.d("onApiClicked");
				if (splashPresenter != null) {
					splashPresenter.sensorLayerViewClickTrack();
				}
			}

			@Override
			public void onTick(long millisUntilFinished) {
				Logs.d("onTick");
			}
		});
	}

	/**
	 * Fades the ad container in over 300 ms from alpha 0 to 1. Skip and detail labels are shown
	 * only when clickAble is true and are GONE otherwise. The bottom bar is always shown.
	 */
	private void adLoaded(boolean clickAble){
		Animation alphaAnim = AnimationUtil.getInstance().newAlphaAnimation(300, 0, 1);
		splashAdContainer.startAnimation(alphaAnim);
		// The listener is attached after startAnimation; the animation starts on the next draw, so
		// the listener still receives its callbacks.
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				Logger.LOG(TAG, ">>>>>>++++++onADPresent onAnimationStart>>>>>>");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Logger.LOG(TAG, ">>>>>>++++++onADPresent onAnimationEnd>>>>>>");
				splashAdContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Logger.LOG(TAG, ">>>>>>++++++onADPresent onAnimationRepeat>>>>>>");
			}
		});
		showSplashDetailButton();
		idolAdJumpTextView.setVisibility(clickAble ? View.VISIBLE : View.GONE);
		mTvAdDetail.setVisibility(clickAble ? View.VISIBLE : View.GONE);
		mIdolAdNormalBottom.setVisibility(View.VISIBLE);

	}

	private void adClose(){
		dismissSplashAd(bundle);
	}

	/**
	 * Hides the ad-free label and the other ad controls before taking the same exit path as a
	 * dismissed ad.
	 */
	private void noAd(){
		idolAdFreeTextView.setVisibility(View.GONE);
		idolAdJumpTextView.setVisibility(View.INVISIBLE);
		mTvAdDetail.setVisibility(View.INVISIBLE);
		mIdolAdNormalBottom.setVisibility(View.INVISIBLE);
		dismissSplashAd(bundle);
	}

	/**
	 * Callers pass the bundle field. When in front, it routes and finishes; when paused, it only
	 * sets canJump, so onResume sees true and calls this again to finish.
	 */
	private void dismissSplashAd(Bundle bundle){
		if (canJump) {
			jumpMainPushDetail(bundle);
			finish();
		} else {
			canJump = true;
		}
	}

	/**
	 * init operation
	 */
	// 判断网络之后，看是否是VIP，如果是VIP则跳转到主页面，如果不是，则请求广告
	public void initOperation() {
		// Online, it switches to the ad layout with the container hidden until an ad loads; VIP
		// users get the delayed jump instead of an ad. The ad request also depends on
		// IdolGlobalConfig.THIRD_AD_OPEN. Offline, it always schedules the jump after 480 ms.
		Logger.LOG(TAG, ">>>>++++++++++initOperation>>>>");
		if (NetworkUtil.checkNet(IdolApplication.getContext())) {
			idolWelbgRelativeLayout.setVisibility(View.INVISIBLE);
			idolAdRelativeLayout.setVisibility(View.VISIBLE);
			splashAdContainer.setVisibility(View.INVISIBLE);
			if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
				Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
				handler.sendEmptyMessageDelayed(JUMP_MAIN_FRAGMENT, JUMP_MAIN_FRAGMENT_DELAYED);
			}else {
				if (IdolGlobalConfig.THIRD_AD_OPEN) {
					requestSplashAd();
				}
			}
		}else {
			Logger.LOG(TAG, ">>>>++++++++++network Error>>>>");
			handler.sendEmptyMessageDelayed(JUMP_MAIN_FRAGMENT, JUMP_MAIN_FRAGMENT_DELAYED);
		}
	}

	/**
	 * jump respective detail according to params
	 */

	public void jumpMainPushDetail(Bundle bundle) {
		// hasJump is set before hasJumpIdolAdDetail is checked, so a call suppressed during a
		// VIP-center visit still uses up the guard; that is why the skip tap and onResume reset
		// hasJump. Every branch that passes both checks ends with the finish broadcast and
		// finish().
		Logger.LOG(TAG,
				">>>>>>++++++++++++++++++jumpMainPushDetail>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++hasJump ==" + hasJump);
		Logger.LOG(TAG, ">>>>>>++++++hasJumpIdolAdDetail ==" + hasJumpIdolAdDetail);
		if (!hasJump) {
			hasJump = true;
			if (!hasJumpIdolAdDetail) {
				Logger.LOG(TAG, ">>>>>>++++++!hasJumpIdolAdDetail>>>>>");

				if (from == FROM_NORMAL_LOGIN) {
					Logger.LOG(TAG, ">>>>++++++FROM_NORMAL_LOGIN>>>>");
					Intent intent = new Intent();
					intent.setAction("activity_idol_mainadlayer_finish");
					IdolApplication.getContext().sendBroadcast(intent);
					finish();
				}else if (from == FROM_NOTIFICATION) {
					Logger.LOG(TAG, ">>>>++++++FROM_NOTIFICATION>>>>");
					// Cases 10007 and 10008 contain only empty statements and fall through to
					// 10017.
					switch (type) {
					case 10007:
						;
					case 10008:
						;
					case 10017:
						Logger.LOG(TAG, ">>>>>>>>>>++++++++存在新系统通知>>>>");
						String action = "open_system_list_page";
						int notificaitonId = 0;
						int team_starid = 0;
						int starid = 0;
						String star_name = null;
						// Defaults to "open_system_list_page"; the startsWith check below also
						// accepts actions that only begin with that text.
						action = bundle.getString("action",
								"open_system_list_page");
						notificaitonId = bundle.getInt("notificationId", 0);
						Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast notificationId" + notificaitonId);
						team_starid = bundle.getInt("team_starid", 0);
						Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast team_starid ==" + team_starid);
						starid = bundle.getInt("starid", 0);
						Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast starid ==" + starid);
						star_name = bundle.getString("star_name");
						Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast star_name ==" + star_name);
						Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast action ==" + action);
						if (action.startsWith("open_system_list_page")) {
							// Routes by item type using the first data entry's id: 8 opens news
							// detail, 7 a video, 2 a plan detail with the bundle's starid, and any
							// other type the main activity with 2. A null item breaks out, and
							// types 8, 7 and 2 do nothing when data is empty.
							NotificationItem item = bundle.getParcelable("notificationItem");
							Logger.LOG(TAG, ">>>>>++++++item ==" + item);
							if (item == null) {
								break;
							}
							if (item.getType() == 8) {
								if (item.getData() != null && item.getData().length > 0) {
									String news_mongoid = item.getData()[0].get_id();
									JumpUtil.jumpToMainPlanStarNewsWithDetailV2(IdolApplication.getContext(), item.getStarid(), news_mongoid,
											null, 10005);

								}
							}else if (item.getType() == 7) {
								if (item.getData() != null && item.getData().length > 0) {
									String video_id = item.getData()[0].get_id();
									JumpUtil.jumpToNewVideoDetaiAc(context, video_id);
								}
							}else if (item.getType() == 2) {
								if (item.getData() != null && item.getData().length > 0) {
									String founds_id = item.getData()[0].get_id();
									JumpUtil.jump2MainPlanDetailV2(starid, founds_id, 3);
								}
							}else {
								JumpUtil.jump2MainActivity(context, 2);
							}
						}else {
							// Launches the Weibo client by package name without passing the URL;
							// without the client, the URL opens in BrowserActivity. A null
							// weibo_url does nothing.
							if (action.equals("open_sina_weibo")) {
								String weibo_url = bundle.getString("weibo_url");
								if (weibo_url != null) {
									if (AppManager.isWeiboClientInstalled(context)) {
										IdolAppUtil.launchApp(context, "com.sina.weibo");
									}else {
										Intent intent = new Intent(context, BrowserActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("url", weibo_url);
										context.startActivity(intent);
									}
								}
							}else if (action.equals("open_weibo_online_record")) {
								// Star id and name go to preferences before the activity starts,
								// while the intent carries team_starid under the "starid" key.
								WeiboIdolParamSharedPreference.getInstance().setWeiboIdolId(context, starid);
								if (!TextUtils.isEmpty(star_name)) {
									WeiboIdolParamSharedPreference.getInstance().setWeiboIdolName(context, star_name);
								}
								Intent intent = new Intent();
								intent.setClass(IdolApplication.getContext(), MainFoundWeiboOnLine.class);
								intent.putExtra("from", 10071);
								intent.putExtra("starid", team_starid);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							}else if (action.equals("go_list")) {// 跳转至社交动态详情
								// Opens the social detail only when the item has a positive starid
								// and a non-empty mongo id.
								SnsNotificationItem snsNotificationItem = bundle.getParcelable("notificationItem");
								Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast team_starid ==" + team_starid);
								Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast starid ==" + starid);
								if (snsNotificationItem != null) {
									Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast SnsNotificationItem ==" + snsNotificationItem.toString());
								}
								if (snsNotificationItem != null) {
									if (snsNotificationItem.getStarid() > 0 && !TextUtils.isEmpty(snsNotificationItem.getMongoId())) {
										IdolUtil.getInstance(IdolApplication.getContext()).jumpToMainFoundsocialDetail(IdolApplication.getContext(), snsNotificationItem.getStarid(), snsNotificationItem.getMongoId(), snsNotificationItem.getType());
									}
								}
							}else if (action.equals("go_url")) {// 根据url跳转至相应页面
								// Opens the item's web URL only when it is non-empty.
								SnsNotificationItem snsNotificationItem = bundle.getParcelable("notificationItem");
								Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast team_starid ==" + team_starid);
								Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast starid ==" + starid);
								if (snsNotificationItem != null) {
									Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast SnsNotificationItem ==" + snsNotificationItem.toString());
								}
								if (snsNotificationItem != null) {
									if (!TextUtils.isEmpty(snsNotificationItem.getWeb_url())) {
										Logger.LOG(TAG, ">>>>>>++++++NotificaitonOpenWeiboBroadcast GO_URL== " + snsNotificationItem.getWeb_url());
										JumpUtil.jumpToBrower(context, snsNotificationItem.getWeb_url());
									}
								}
							}
						}
						break;
					case 10009:
						// Reduces the name to its last path segment, e.g. "dir/app.apk" becomes
						// "app.apk"; the extension is always ".apk".
						fileUrl = bundle.getString("fileUrl");
						fileName = bundle.getString("fileName");
						if (fileName != null) {
							fileName = new File(fileName).getName();
						}
						fileExtension = ".apk";
						downloadPath = IdolGlobalConfig.IDOL_EXTENSION_APP_FILE;
						if (IdolUtil.checkNet(context)) {
							FileDownloader.getInstance().downloadFile(fileUrl, fileName, fileExtension, downloadPath, new FileDownloaderInterface() {
								
								@Override
								public void downloadStart() {
									Logger.LOG(TAG,
											">>>>downloadStart==>>>>" + fileUrl + fileName + fileExtension + downloadPath);
								}
								
								@Override
								public void downloadProgressUpdate(int progress) {
									Logger.LOG(TAG,
											">>>>downloadProgressUpdate==>>>>" + progress);
									// Progress below 100 refreshes notification 1125; 100 or more
									// cancels that same id.
									if (progress < 100) {
										sendNotification(context, progress);
									}else {
										NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
										notificationManager.cancel(1125);
									}
								}
								
								@Override
								public void downloadFinish(String path, String fileName) {
									//自动启动安装包
									IdolAppUtil.installApp(context, new File(path));

									File file = new File(path);
									FileUtil.deleteFileUnderDir(file);
								}
								
								@Override
								public void downloadFail(String DownloadUrl) {
									Logger.LOG(TAG,
											">>>>downloadStart==downloadUrl>>>>" + DownloadUrl);
								}
							});
						}else {
							Logger.LOG(TAG,
									">>>>网络错误，下载失败==>>>>");
						}
						break;
					// The follow/fan page gets from=1 plus user id and counts read from
					// preferences, not from the push extras.
					case 10010:
						String user_center_title = bundle.getString("title");
						String user_center_text = bundle.getString("text");
						UserInfo user_center_userinfo = (UserInfo) bundle
								.getParcelable("userinfo");
						int forcePush_user_center = bundle.getInt("force_push");
						Intent intent_user_center = null;
						Bundle args_user_center = null;
						args_user_center = new Bundle();
						args_user_center.putInt("from", 1);
						UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference
								.getInstance();
						args_user_center.putString("userid",
								userParamSharedPreference
										.getUserId(getApplicationContext()));
						args_user_center.putInt("followNum",
								userParamSharedPreference
										.getCareNum(getApplicationContext()));
						args_user_center.putInt("fanNum",
								userParamSharedPreference
										.getFansNum(getApplicationContext()));
						intent_user_center = new Intent();
						intent_user_center.setClass(getApplicationContext(),
								MainPersonalUserFollowFanActivity.class);
						intent_user_center.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent_user_center.putExtras(args_user_center);
						IdolApplication.getContext().startActivity(
								intent_user_center);
						break;

					case 10011:
						String user_center_title_interactive_comment = bundle
								.getString("title");
						String user_center_text_interactive_comment = bundle
								.getString("text");
						int forcePush_user_center_interactive_comment = bundle
								.getInt("force_push");
						Intent intent_user_center_interactive_comment = null;
						intent_user_center_interactive_comment = new Intent(
								getApplicationContext(),
								MainNoticeFragmentInteractiveReviewMain.class);
						intent_user_center_interactive_comment.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						IdolApplication.getContext().startActivity(intent_user_center_interactive_comment);
						break;
					// Starts the reply list with an empty extras bundle.
					case 10012:
						String user_center_title_interactive_message = bundle
								.getString("title");
						String user_center_text_interactive_message = bundle
								.getString("text");
						int forcePush_user_center_interactive_message = bundle
								.getInt("force_push");
						Intent intent_user_center_interactive_message = null;
						Bundle args_user_center_interactive_message = null;
						args_user_center_interactive_message = new Bundle();
						intent_user_center_interactive_message = new Intent(
								getApplicationContext(),
								MainNoticeFragmentInteractiveReplyMain.class);
						intent_user_center_interactive_message.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent_user_center_interactive_message.putExtras(args_user_center_interactive_message);
						IdolApplication.getContext().startActivity(intent_user_center_interactive_message);
						break;
					case 10013:
						String starname_local = bundle.getString("starname");
						int planstarId_local = bundle.getInt("planstarId");
						String xcid_local = bundle.getString("xcid");
						String action_local = bundle.getString("action");
						int forcePush_local = bundle.getInt("force_push");
						// Writes "from"=3 into the launch bundle itself, not the field, and hands
						// the whole bundle to the main activity.
						bundle.putInt("from", 3);
						JumpUtil.jump2MainActivity(context, bundle);
						break;
					case 10014:
						QuanziMessageNotificationItem quanziNotificationItem = bundle
								.getParcelable("quanziItem");
						int forcePushQuanzi = bundle.getInt("force_push");
						if (quanziNotificationItem != null) {
							// Opens the circle theme detail for the item's qzid and messageid,
							// with 17008 and 0 as further arguments; skipped when the item is
							// missing.
							JumpUtil.jump2CircleThemeDetailActivity(quanziNotificationItem.getQzid(), quanziNotificationItem.getMessageid(), 17008, 0);
						}
						break;
					case 10016:
						MovieNotificationItem movieNotificationItem = bundle.getParcelable("movieNotificationItem");
						int forcePush_movie = bundle.getInt("force_push");
						Bundle args_movie = null;
						args_movie = new Bundle();
						args_movie.putParcelable("movieNotificationItem", movieNotificationItem);
						// The collection id is read from the same parcelable that is also passed
						// whole.
						args_movie.putString("collectionId", movieNotificationItem.getTv_collection_id());
						Intent intent_movie = new Intent();
						intent_movie.setClass(getApplicationContext(), IdolMoviesDetailActivity.class);
						intent_movie.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent_movie.putExtras(args_movie);
						IdolApplication.getContext().startActivity(intent_movie);
						break;
						
						/*
						 * 直播跳转
						 */
					case 10018:
						IdolLiveNotificationItem idolLiveNotificationItem = bundle.getParcelable("idolLiveNotificationItem");
						int forcePush_live = bundle.getInt("force_push");
						String _id = idolLiveNotificationItem.getId();
						String title = idolLiveNotificationItem.getText();
						String orientation = idolLiveNotificationItem.getOrientation();
						Logger.LOG(TAG, ">>>>>>>>>>+++++++++++++_id ==" + _id);
						Logger.LOG(TAG, ">>>>>>>>>>+++++++++++++title ==" + title);
						Logger.LOG(TAG, ">>>>>>>>>>+++++++++++++orientation ==" + orientation);
						Intent intent_live = new Intent();
						// Portrait is chosen only for a case-insensitive "portrait"; null or any
						// other value opens the landscape player.
						if (orientation != null && orientation.equalsIgnoreCase("landscape")) {
							intent_live.setClass(getApplicationContext(), IdolLiveLandscapeActivity.class);
						}else if (orientation != null && orientation.equalsIgnoreCase("portrait")) {
							intent_live.setClass(getApplicationContext(), IdolLivePortraitActivity.class);
						}else {
							intent_live.setClass(getApplicationContext(), IdolLiveLandscapeActivity.class);
						}
						intent_live.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle args_live = new Bundle();
						args_live.putString("payLiveId", _id);
						args_live.putString("title", title);
						intent_live.putExtras(args_live);
						IdolApplication.getContext().startActivity(intent_live);
						break;
						
						/*
						 * 订阅详情跳转
						 */
					case 10019:
						// Only get_id feeds the jump; the other fields are read for logging.
						IdolsubscribeDetail idolsubscribeDetailItem = bundle.getParcelable("idolsubscribeDetailItem");
						int forcePush_idolsubscribe = bundle.getInt("force_push");
						String subscribe_id = idolsubscribeDetailItem.getThemeid();
						String subscribe_detail_id = idolsubscribeDetailItem.get_id();
						String detail_text = idolsubscribeDetailItem.getText();
						int detail_com_num = idolsubscribeDetailItem.getComment_num();
						int detail_zan_num = idolsubscribeDetailItem.getZan_num();
						int isattituded = idolsubscribeDetailItem.getIsattituded();
						String detail_from = idolsubscribeDetailItem.getSource();
						ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetailItem.getImages();
						StarPlanVideoDetailResponse videoItemwithId =  idolsubscribeDetailItem.getVideo();
						Idolsubscribe idolsubscribe = idolsubscribeDetailItem.getTheme();
						int jump_type = idolsubscribeDetailItem.getJump_type();
						String url_page = idolsubscribeDetailItem.getUrl_page();
						String detail_time = idolsubscribeDetailItem.getPublic_time();
						int itemType = idolsubscribeDetailItem.getItemType();
						Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_id ==" + subscribe_id);
						Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id ==" + subscribe_detail_id);
						Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
						Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num ==" + detail_com_num);
						Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num ==" + detail_zan_num);
						Logger.LOG(TAG, ">>>>>>++++++++++++isattituded ==" + isattituded);
						Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==" + detail_from);
						Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr ==" + imgItemwithIdArr);
						Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId ==" + videoItemwithId);
						Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
						Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + jump_type);
						Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page);
						Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time);
						Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType);
						JumpUtil.jumpToMainsubscribeDetail(idolsubscribeDetailItem.get_id(), true, false, -1);
						break;
					case 10021:
						JumpUtil.jump2MainActivity(context, 3);
						break;
					case 10020:
						JumpUtil.jump2VipCenter();
						break;
					default:
						break;
					}
					// Every notification type, including the download case and types that start
					// nothing, ends with the finish broadcast and finish().
					Intent intent = new Intent();
					intent.setAction("activity_idol_mainadlayer_finish");
					IdolApplication.getContext().sendBroadcast(intent);
					finish();
				}else {
					Logger.LOG(TAG, ">>>>++++++FROM NORMAL>>>>");
					Intent intent = new Intent();
					intent.setAction("activity_idol_mainadlayer_finish");
					IdolApplication.getContext().sendBroadcast(intent);
					finish();
				}
			}else {
				Logger.LOG(TAG, ">>>>>>++++++hasJumpIdolAdDetail>>>>>");
			}
		}
	}

	/**
	 * send notification
	 */
	public void sendNotification(Context context, int progress) {
		// Builds a notification with a custom RemoteViews layout that shows a percentage text and
		// a progress bar with a maximum of 100. The fixed id 1125 makes each call replace the
		// previous one, and the download callback cancels the same id. The pending intent wraps an
		// empty Intent.
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		// Build notification
		Notification notification = new Notification();
		notification.icon = R.drawable.umeng_push_notification_default_small_icon;
		notification.tickerText = "新的下载任务";// 标题
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.when = System.currentTimeMillis();
		// 设置通知内容
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.idol_download_notification);
		remoteViews.setTextViewText(R.id.tv_down, "已下载" + progress + "%");
		notification.contentView = remoteViews;
		remoteViews.setProgressBar(R.id.pb, 100, progress, false);
		// 设置点击事件
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = pendingIntent;
		// Add as notification
		notificationManager.notify(1125, notification);
	}

	/**
	 * show splash detail button according status
	 */
	private void showSplashDetailButton() {
		// Values 0 and 1 both hide the ad-free label; any other value leaves its visibility as it
		// is.
		int splashDetailButton = UsercommonSharedPreference.getInstance().getSplashDetailButton(IdolApplication.getContext());
		switch (splashDetailButton) {
		case 0:
			idolAdFreeTextView.setVisibility(View.GONE);
			break;
		case 1:
			idolAdFreeTextView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * handle handler message: jump to main page
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMainAdLayer> {

		public myHandler(IdolMainAdLayer t) {
			super(t);
		}

		@Override
		public void handleMessage(IdolMainAdLayer t, Message msg) {
			t.doHandlerStuff(msg);
		}

	}

	/**
	 * Created during field initialization with this activity, so it exists before onCreate posts
	 * any message.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Uses the bundle field, so a delayed jump routes whatever extras onCreate stored.
	 */
	public void doHandlerStuff(Message msg) {
		if (msg.what == JUMP_MAIN_FRAGMENT) {
			Logger.LOG(TAG, ">>>>>>+++++跳转到主页面>>>>>>");
			jumpMainPushDetail(bundle);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so the back key cannot close the splash before its exit
		// path runs.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Inner class so it can finish the enclosing activity; both actions have the same effect. It
	 * is registered in onCreate and unregistered in onDestroy.
	 */
	class MainAdReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("activity_idol_mainadlayer_finish")) {// 关闭IdolMainAdLayer
				Logger.LOG(TAG,
						">>>>>>++++++MainAdReceiver  关闭IdolMainAdLayer>>>>");
				IdolMainAdLayer.this.finish();
			}else if (intent.getAction().equals("activity_finish")) {// 关闭MainAdLayerActivity
				Logger.LOG(TAG,
						">>>>>>++++++MainAdReceiver  关闭MainAdActivity>>>>");
				IdolMainAdLayer.this.finish();
			}
		}
		
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Logger.LOG(TAG,
				">>>>>>++++++onAttachedToWindow>>>>");
	}

}
