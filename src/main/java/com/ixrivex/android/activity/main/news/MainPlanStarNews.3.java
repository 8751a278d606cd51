package com.ixrivex.android.activity.main.news;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanNewsComment;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class MainPlanStarNews extends BaseActivity {

	private Context context;

	private int deviceWidth;
	private int deviceHeight;
	private float density;

	private View view;
	private IdolAdcloseDialog idolAdcloseDialog;
	private ExpressAdPresenter expressAdPresenter;
	private MainPlanStarNewsReplyDialog mainPlanStarNewsReplyDialog;
	private MainPlanStarNewsReplyReportDialog mainPlanStarNewsReplyReportDialog;
	private MainPlanStarNewsReplyDeleteDialog mainPlanStarNewsReplyDeleteDialog;
	private MainPlanStarNewsPageJumpDialog mainPlanStarNewsPageJumpDialog;
	private MainPlanStarNewsAuditApproveDialog mainPlanStarNewsAuditApproveDialog;
	private MainPlanStarNewsAuditShieldDialog mainPlanStarNewsAuditShieldDialog;
	private MainPlanStarNewsAuditResultDialog mainPlanStarNewsAuditResultDialog;

	private RelativeLayout actionbarBackgroundRelativeLayout;
	private TextView titleTextView;
	private LinearLayout actionbarReturnLinearLayout;
	private LinearLayout moreLinearLayout;
	private LinearLayout actionbarOverflowLinearLayout;
	private LinearLayout actionbarShareLinearLayout;
	private LinearLayout actionbarcollectLinearLayout;
	private ImageView actionbarcollectImageView;

	private RelativeLayout auditRelativeLayout;
	private TextView auditApproveTextView;
	private TextView auditshieldTextView;

	private PullToRefreshListView pullToRefreshListView;

	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;

	private MainPlanStarNewsAdapter mainPlanStarNewsAdapter;
	private ListView listView;

	private RestHttpUtil restHttpUtil;
	private HttpClient defaultHttpClient;
	private ImageManager imageManager;
	private RelativeLayout pullToRefreshListViewRelativeLayout;
	private ImageView refreshBrightImageView;
	private RelativeLayout loadingBrightRelativeLayout;
	private LinearLayout loadingDarkLinearLayout;
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private LinearLayout loadingDeleteDarkLinearLayout;
	private TextView progressDarkPagejumpTextView;
	private TextView progressDeleteDarkTextView;
	private TextView progressDarkTextView;
	private ImageView refreshImageView;

	private LinearLayout publishcommentLinearLayout;
	private EditText commentEditText;
	private ImageView sendcommentImageView;
	private LinearLayout sendcommentLinearLayout;

	private LinearLayout errorLinearLayout;
	private LinearLayout transparentLinearLayout;
	private LinearLayout pageJumpLinearLayout;
	private ImageView fbNumCloseImageView;
	private ImageView fbNumConfirmImageView;
	private RelativeLayout fbNumRelativeLayout;
	private RelativeLayout fbNumTitleRelativeLayout;
	private LinearLayout fbNumEnterLinearLayout;
	private TextView fbNumEnterTextView;
	private LinearLayout fbNumTotalLinearLayout;
	private TextView fbNumTotalTextView;
	private LinearLayout fbNumTopLinearLayout;
	private TextView num1TextView;
	private TextView num2TextView;
	private TextView num3TextView;
	private LinearLayout fbNumMiddleLinearLayout;
	private TextView num4TextView;
	private TextView num5TextView;
	private TextView num6TextView;
	private LinearLayout fbNumBottomLinearLayout;
	private TextView num7TextView;
	private TextView num8TextView;
	private TextView num9TextView;
	private LinearLayout fbBottomNumDelLinearLayout;
	private TextView num0TextView;
	private LinearLayout fbNumDeleteLinearLayout;
	private LinearLayout collectDoneLinearLayout;
	private LinearLayout uncollectDoneLinearLayout;

	private MainReceiver mainReceiver;

	private StarPlanNews starPlanNewsDetailResponse;
	private int starid;
	private String messageId;
	private String sysTime;
	private String recommentNickname;
	private String recommentid = "";

	private String offset;
	private int allcount;
	private int from = 10005;
	/**
	 * currentMode is 10 for the first load and for retry, and 11 for pull-down refresh.
	 */
	private int currentMode = 10;
	private String commentMode = "latest";

	private boolean keyboardHide = true;
	private boolean loadFinish;
	private int page = 1;
	private boolean initQuanziHuaticommentDataDone = false;

	private ArrayList<StarPlanNewsComment> commnetItemArrayList = new ArrayList<StarPlanNewsComment>();
	private ArrayList<StarPlanNewsComment> commentItemArrayListTemp = new ArrayList<StarPlanNewsComment>();

	/**
	 * maxUserFloor goes back to 0 on every full reload, along with page, offset and loadFinish.
	 */
	private int maxUserFloor = 0;
	private boolean hasEnshrine;

	myHandler handler = new myHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.LOG("MainPlanStarNews", ">>>>++++++onCreate>>>>");
		// requestWindowFeature has to run before setContentView. Android rejects it once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_star_plan_news_detail);
		context = this;
		// This registers the activity with the application manager, whose contain() check is what
		// the return button uses for MainActivity.
		IdolApplicationManager.getInstance().addActivity(MainPlanStarNews.this);
		expressAdPresenter = new ExpressAdPresenter();

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();

		Logger.LOG("MainPlanStarNews", ">>>>++++++density ==" + density);
		Logger.LOG("MainPlanStarNews", ">>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG("MainPlanStarNews", ">>>>++++++deviceHeight ==" + deviceHeight);

		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG("MainPlanStarNews", ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		restHttpUtil = RestHttpUtil.getInstance(context);
		defaultHttpClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		imageManager = IdolApplication.getImageLoader();
		// All dialogs are built once here with this activity, so later handling only shows or
		// dismisses them.
		idolAdcloseDialog = new IdolAdcloseDialog.Builder(MainPlanStarNews.this).create();
		mainPlanStarNewsReplyDialog = new MainPlanStarNewsReplyDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsReplyReportDialog = new MainPlanStarNewsReplyReportDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsReplyDeleteDialog = new MainPlanStarNewsReplyDeleteDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsPageJumpDialog = new MainPlanStarNewsPageJumpDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();

		mainPlanStarNewsAuditApproveDialog = new MainPlanStarNewsAuditApproveDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsAuditShieldDialog = new MainPlanStarNewsAuditShieldDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsAuditResultDialog = new MainPlanStarNewsAuditResultDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			starid = extras.getInt("starid");
			messageId = extras.getString("_id");
			from = extras.getInt("from");
			starPlanNewsDetailResponse = extras.getParcelable("starPlanNewsDetailResponse");
			// Bundle.getInt returns 0 when "from" is absent, so a missing or zero value falls back
			// to 10005. The same default is used when there are no extras at all.
			if (from == 0) {
				from = 10005;
			}
		} else {
			from = 10005;
		}
		// Only in debug builds of the news feature, message 1881 carries the star id and message
		// id for display.
		if (IdolGlobalConfig.NEED_DEBUG_IDOL_NEWS) {
			Message msg_need_debug_msg = Message.obtain();
			msg_need_debug_msg.what = 1881;
			Bundle data = new Bundle();
			data.putString("msg_data", "starid==" + starid + "；messageId==" + messageId);
			msg_need_debug_msg.setData(data);
			handler.sendMessage(msg_need_debug_msg);
		}

		Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>>++++++starid ==" + starid);
		Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>>++++++messageId ==" + messageId);
		Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>>++++++from ==" + from);
		Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>>++++++starPlanNewsDetailResponse ==" + starPlanNewsDetailResponse);

		view = (View) this.findViewById(R.id.root_view);
		actionbarBackgroundRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_actionbar_bg);
		titleTextView = (TextView) this.findViewById(R.id.tv_title);
		actionbarReturnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);
		moreLinearLayout = (LinearLayout) this.findViewById(R.id.ll_more);
		auditRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_audit);
		auditApproveTextView = (TextView) this.findViewById(R.id.tv_audit_approve);
		auditshieldTextView = (TextView) this.findViewById(R.id.tv_audit_shield);
		actionbarOverflowLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_overflow);
		pageJumpLinearLayout = (LinearLayout) this.findViewById(R.id.ll_jump);
		actionbarShareLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_share);
		actionbarcollectLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_collect);
		actionbarcollectImageView = (ImageView) this.findViewById(R.id.imgv_actionbar_collect);

		pullToRefreshListViewRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) this.findViewById(R.id.imgv_refresh);
		loadingBrightRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_loading_bright);
		refreshBrightImageView = (ImageView) this.findViewById(R.id.imgv_refresh_birght);
		loadingDarkLinearLayout = (LinearLayout) this.findViewById(R.id.ll_loading_dark);
		progressDarkTextView = (TextView) this.findViewById(R.id.tv_progress_dark);

		loadingDarkPagejumpLinearLayout = (LinearLayout) this.findViewById(R.id.ll_loading_dark_page_jump);
		progressDarkPagejumpTextView = (TextView) this.findViewById(R.id.tv_progress_dark_page_jump);

		loadingDeleteDarkLinearLayout = (LinearLayout) this.findViewById(R.id.ll_delete_loading_dark);
		progressDeleteDarkTextView = (TextView) this.findViewById(R.id.tv_delete_progress_dark);

		publishcommentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_comment);
		commentEditText = (EditText) this.findViewById(R.id.edt_comment);
		sendcommentImageView = (ImageView) this.findViewById(R.id.imgv_send_comment);
		sendcommentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_send_comment);

		transparentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_transparent);

		fbNumRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_fb_num);
		fbNumTitleRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_fb_num_title);
		fbNumCloseImageView = (ImageView) this.findViewById(R.id.imgv_fb_num_close);
		fbNumConfirmImageView = (ImageView) this.findViewById(R.id.imgv_fb_num_confirm);
		fbNumEnterLinearLayout = (LinearLayout) this.findViewById(R.id.ll_num_fb_enter);
		fbNumEnterTextView = (TextView) this.findViewById(R.id.tv_fb_num_enter);
		fbNumTotalLinearLayout = (LinearLayout) this.findViewById(R.id.ll_num_total);
		fbNumTotalTextView = (TextView) this.findViewById(R.id.tv_fb_num_total);
		fbNumTopLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_num_top);
		num1TextView = (TextView) this.findViewById(R.id.tv_num_1);
		num2TextView = (TextView) this.findViewById(R.id.tv_num_2);
		num3TextView = (TextView) this.findViewById(R.id.tv_num_3);
		fbNumMiddleLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_num_middle);
		num4TextView = (TextView) this.findViewById(R.id.tv_num_4);
		num5TextView = (TextView) this.findViewById(R.id.tv_num_5);
		num6TextView = (TextView) this.findViewById(R.id.tv_num_6);
		fbNumBottomLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_num_bottom);
		num7TextView = (TextView) this.findViewById(R.id.tv_num_7);
		num8TextView = (TextView) this.findViewById(R.id.tv_num_8);
		num9TextView = (TextView) this.findViewById(R.id.tv_num_9);
		fbBottomNumDelLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_bottom_num_del);
		num0TextView = (TextView) this.findViewById(R.id.tv_num_0);
		fbNumDeleteLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_num_delete);
		collectDoneLinearLayout = (LinearLayout) this.findViewById(R.id.ll_collect_done);
		uncollectDoneLinearLayout = (LinearLayout) this.findViewById(R.id.ll_uncollect_done);

		// The collect button stays hidden unless the "from" branch below makes it visible, which
		// happens only for 10005 and 10009.
		actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
		actionbarcollectImageView.setVisibility(View.INVISIBLE);
		// Collect toggles the icon and the adapter state before the add or remove request runs, so
		// the UI changes immediately. It needs login state 1 and a network. Offline only shows a
		// toast and leaves hasEnshrine unchanged. Without login it goes to the login screen
		// instead.
		actionbarcollectLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Logger.LOG("MainPlanStarNews", ">>>>>>++++++actionbarcollectLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					if (IdolUtil.checkNet(context)) {
						if (hasEnshrine) {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++已收藏>>>>>>");
							hasEnshrine = false;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
							mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
							mainPlanStarNewsAdapter.notifyDataSetChanged();
							startInitUserEnshrineRemoveDataTask(messageId);

							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
								starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++没有收藏>>>>>>");
							hasEnshrine = true;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
							mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
							mainPlanStarNewsAdapter.notifyDataSetChanged();
							startInitUserEnshrineAddDataTask(messageId, 1, starid);

							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
								starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
							}
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(3);
				}
			}
		});

		// "from" decides the screen layout. 10005 and 10009 show share, collect and the comment
		// bar. 10001 keeps the comment bar but hides share and collect and uses the edit styling.
		// 10008 shows the audit bar instead of the comment bar. Any other value hides both.
		if (from == 10005) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == from_star_news_normal>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.VISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			titleTextView.setText(context.getResources().getString(R.string.title_bar_news));
		} else if (from == 10009) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == from_notification>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.VISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			titleTextView.setText(context.getResources().getString(R.string.title_bar_news));
		} else if (from == 10001) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == from_star_news_published>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.INVISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			actionbarBackgroundRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.actionbar_title_edit_background));
			actionbarReturnLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			actionbarShareLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			titleTextView.setText(context.getResources().getString(R.string.title_bar_star_plan_edit_news));

		} else if (from == 10008) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == from_star_news_topublish_audit_main>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.INVISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.VISIBLE);
			publishcommentLinearLayout.setVisibility(View.GONE);

			// These params give the list container the full parent with no margins, since this
			// mode has no comment bar at the bottom.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(0, 0, 0, 0);
			pullToRefreshListViewRelativeLayout.setLayoutParams(params);

			actionbarBackgroundRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.actionbar_title_edit_background));
			actionbarReturnLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			actionbarShareLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			titleTextView.setText(context.getResources().getString(R.string.title_bar_star_plan_edit_news));
		} else {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == other>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.INVISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.GONE);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(0, 0, 0, 0);
			pullToRefreshListViewRelativeLayout.setLayoutParams(params);

			actionbarBackgroundRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.actionbar_title_edit_background));
			actionbarReturnLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			actionbarShareLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			titleTextView.setText(context.getResources().getString(R.string.title_bar_star_plan_edit_news));
		}

		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		refreshImageView.startAnimation(operatingAnim);

		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		// This hides the comment bar for every "from" value until loading finishes, overriding the
		// visibility chosen in the branch above.
		publishcommentLinearLayout.setVisibility(View.INVISIBLE);

		// Before finishing, this broadcasts the current detail object so listeners of
		// "update_main_home_page_news_data" get the latest state. It is sent even when the object
		// is null.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				Intent updateMainHomePageNewsDataIntent = new Intent();
				updateMainHomePageNewsDataIntent.setAction("update_main_home_page_news_data");
				Bundle updateMainHomePageNewsDataBundle = new Bundle();
				updateMainHomePageNewsDataBundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
				updateMainHomePageNewsDataIntent.putExtras(updateMainHomePageNewsDataBundle);
				context.sendBroadcast(updateMainHomePageNewsDataIntent);
				finish();

				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarReturnLinearLayout from ==" + from);
				// When opened from a notification (10009) and the application manager has no
				// MainActivity registered, this starts MainActivity in a new task. That happens
				// only if the user has at least one followed star; otherwise finishing leaves no
				// activity from this app started here.
				if (from == 10009) {
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarReturnLinearLayout from == FROM_NOTIFICATION>>>>>>");
					boolean check = IdolApplicationManager.getInstance().contain(MainActivity.class.getName());
					if (check) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ++++++ MainFragmentActivity running>>>>>>");
						Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ==" + MainActivity.class.getName());
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ++++++ MainFragmentActivity !running>>>>>>");
						Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ==" + MainActivity.class.getName());
						ArrayList<UserFollow> userFollowArrList = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
						if (userFollowArrList != null && userFollowArrList.size() > 0) {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++++++++++++++++++++userFollowArrList != null>>>>>>>");
							Intent mainTabIntent = new Intent();
							mainTabIntent.setClass(MainPlanStarNews.this.context, MainActivity.class);
							mainTabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putInt("from", 1);
							bundle.putParcelableArrayList("userFollowArrayList", userFollowArrList);
							mainTabIntent.putExtras(bundle);
							context.startActivity(mainTabIntent);
						}
					}
				}

			}
		});
		actionbarShareLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarShareLinearLayout onClick>>>>>>");
				startInitMobshareTask();
			}
		});

		// The overflow menu opens only after login, only once initQuanziHuaticommentDataDone is
		// set, and only when no phone binding is required. Before the comment data is ready, taps
		// are ignored.
		moreLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++moreLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					if (initQuanziHuaticommentDataDone) {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++完成初始化评论数据操作>>>>>>");
						boolean needBindphone = IdolUtil.getNeedbindPhone();
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
						if (!needBindphone) {
							Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
							if (actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
								// The overflow menu and the transparent mask are always shown and
								// hidden together.
								actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
								transparentLinearLayout.setVisibility(View.VISIBLE);
							} else {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++没有完成初始化评论数据操作>>>>>>");
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});

		// The comment bar tap only routes to login or phone binding when needed. With both
		// satisfied, it does nothing more.
		publishcommentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);

					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}

			}
		});

		// Approve doesn't call the server here. It broadcasts
		// "main_edit_news_audit_approve_news_main" with status 1, which this activity's own
		// receiver is registered for. Shield below does the same with status 2.
		auditApproveTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++auditApproveTextView onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						Intent editNewsApproveIntent = new Intent();
						editNewsApproveIntent.setAction("main_edit_news_audit_approve_news_main");
						Bundle editNewsApproveBundle = new Bundle();
						editNewsApproveBundle.putString("_id", messageId);
						editNewsApproveBundle.putInt("status", 1);
						editNewsApproveIntent.putExtras(editNewsApproveBundle);
						context.sendBroadcast(editNewsApproveIntent);
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);

					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}

			}
		});

		auditshieldTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++auditshieldTextView onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						Intent editNewsShieldIntent = new Intent();
						editNewsShieldIntent.setAction("main_edit_news_audit_shield_news_main");
						Bundle editNewsShieldBundle = new Bundle();
						editNewsShieldBundle.putString("_id", messageId);
						editNewsShieldBundle.putInt("status", 2);
						editNewsShieldIntent.putExtras(editNewsShieldBundle);
						context.sendBroadcast(editNewsShieldIntent);

					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);

					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}

			}
		});

		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++transparentLinearLayout onClick>>>>>>");
				// Tapping the mask while the floor number pad is open closes the pad, the menu and
				// the mask. Otherwise it toggles the menu and the mask together, the same way as
				// the more button.
				if (fbNumRelativeLayout.getVisibility() == View.VISIBLE) {
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					fbNumRelativeLayout.setVisibility(View.INVISIBLE);
				} else {
					if (actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.VISIBLE);
					} else {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
		// pageTotal rounds up, so allcount 25 gives 3 pages and allcount 10 gives 1. The floor pad
		// opens only when there is more than one page, and it starts with an empty entry.
		pageJumpLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++pageJumpLinearLayout onClick>>>>>>");
				// ten comments per page
				int pageTotal = (allcount + 10 - 1) / 10;
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++pageTotal ==" + pageTotal);
				if (pageTotal > 1) {
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					setTransparentBgVisibility(View.VISIBLE);
					fbNumRelativeLayout.setVisibility(View.VISIBLE);
					fbNumEnterTextView.setText("");
					// The total shown is the comment count, which is also the highest floor that
					// can be entered, not the page count.
					fbNumTotalTextView.setText("" + allcount);
				} else {
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					setTransparentBgVisibility(View.INVISIBLE);
					fbNumRelativeLayout.setVisibility(View.INVISIBLE);
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
				}
			}
		});
		fbNumCloseImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumCloseImageView onClick>>>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				fbNumRelativeLayout.setVisibility(View.INVISIBLE);
				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
			}
		});

		// Converts a floor number to its page at ten per page and rounds up, so floor 25 and floor
		// 30 are both on page 3. Only pages from 2 up to pageTotal send the
		// "news_detail_comment_page_jump" broadcast. A page-1 floor just closes the pad. An empty
		// entry, a zero, or a page out of range shows the 1-to-allcount toast. Nothing happens
		// without a network.
		fbNumConfirmImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumConfirmImageView onClick>>>>>>");
				if (IdolUtil.checkNet(context)) {
					String fbNumstr = fbNumEnterTextView.getText().toString().trim();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumstr ==" + fbNumstr);
					if (fbNumstr != null && fbNumstr.equalsIgnoreCase("")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumstr ==null>>>>>>");
						UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
					} else if (fbNumstr != null && !fbNumstr.equalsIgnoreCase("")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumstr !=null>>>>>>");
						// The entry text is only ever built by the digit keys and the delete key
						// below, so it holds only digits.
						int fbNum = Integer.parseInt(fbNumstr);
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNum ==" + fbNum);
						if (fbNum > 0) {
							int pageTotal = (allcount + 10 - 1) / 10;
							Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++pageTotal ==" + pageTotal);
							int page = 0;
							if (fbNum % 10 == 0) {
								page = fbNum / 10;
							} else {
								page = fbNum / 10 + 1;
							}
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++page ==" + page);
							if (page <= 0 || page > pageTotal) {
								Logger.LOG("MainPlanStarNews", ">>>>>>++++++page < 0 || page > pageTotal++++++");
								UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
							} else {
								if (page == 1) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++page ==1++++++");
									transparentLinearLayout.setVisibility(View.INVISIBLE);
									fbNumRelativeLayout.setVisibility(View.INVISIBLE);
									actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								} else {
									// The page check alone lets through floors past the last
									// comment on the last page. With allcount 25, floor 28 maps to
									// page 3, which is within the 3 pages, so this second check on
									// fbNum is what rejects it.
									if (fbNum > allcount) {
										Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNum > allcount++++++");
										UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNum <= allcount++++++");
										transparentLinearLayout.setVisibility(View.INVISIBLE);
										fbNumRelativeLayout.setVisibility(View.INVISIBLE);
										actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);

										Intent commentPageJumpCommentIntent = new Intent();
										commentPageJumpCommentIntent.setAction("news_detail_comment_page_jump");
										Bundle commentPageJumpCommentBundle = new Bundle();
										commentPageJumpCommentBundle.putInt("page", page);
										commentPageJumpCommentIntent.putExtras(commentPageJumpCommentBundle);
										context.sendBroadcast(commentPageJumpCommentIntent);
									}
								}
							}
						} else {

							UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
						}
					} else {
						UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}

		});

		// Setting a listener makes the title clickable, so taps on it are consumed here and don't
		// reach the mask behind the pad.
		fbNumTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumTitleRelativeLayout onClick>>>>>>");
			}
		});

		// The digit keys append to the entry text. Their number is unlimited, and leading zeros
		// are allowed.
		num1TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num1TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "1";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num2TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num2TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "2";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});

		num3TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num3TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "3";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num4TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num4TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "4";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num5TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num5TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "5";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num6TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num6TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "6";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num7TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num7TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "7";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num8TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num8TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "8";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num9TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num9TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "9";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num0TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num0TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "0";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		// This removes the last digit. An entry of one character or less becomes empty.
		fbNumDeleteLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumDeleteLinearLayout onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				if (fbNumstr.length() >= 2) {
					fbNumstr = fbNumstr.substring(0, fbNumstr.length() - 1);
					fbNumEnterTextView.setText(fbNumstr);
				} else {
					fbNumEnterTextView.setText("");
				}
			}
		});

		// 回车屏蔽监听
		commentEditText.setFilters(new InputFilter[] { new EnterFilter() });
		// The keyboard is opened on focus only when keyboardHide is true, so a focus change while
		// it is already up doesn't reopen it. Without login or phone binding, focus leads to those
		// screens instead.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			// hasFocus 为 true 表示得到焦点，false 表示失去焦点
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>messageEdittext 获得焦点>>>>>>");
					int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
					if (userLoginState == 1) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
						boolean needbindPhone = IdolUtil.getNeedbindPhone();
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
						if (!needbindPhone) {
							Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
							if (keyboardHide) {
								openInputMethod();
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin(2);
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>messageEdittext 失去焦点>>>>>>");
				}
			}

		});
		commentEditText.addTextChangedListener(contentTextChangedListener);
		commentEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentEditText onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needbindPhone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
					if (!needbindPhone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}

				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});

		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++sendcommentLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);

					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}

			}
		});

		// Before the request is sent, message 17884 adds a local comment under a "fake_" id so it
		// appears at once. The same id is passed to startsendcomment. The post is a reply only
		// when both recommentNickname and recommentid are set and are neither empty nor the text
		// "null". Otherwise recommentid goes out as "".
		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (IdolUtil.checkNet(context)) {
					if (commentEditText.getText().toString() == null || commentEditText.getText().toString().equalsIgnoreCase("")) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
					} else {
						if (recommentNickname == null || recommentNickname.equalsIgnoreCase("") || recommentNickname.equalsIgnoreCase("null")) {
							String commentText = commentEditText.getText().toString();
							Logger.LOG("MainPlanStarNews", ">>>>>>>>=====recommentNickname == null>>>>");
							Logger.LOG("MainPlanStarNews", ">>>>>>>=====commentText ===" + commentText);
							String commentId = "fake_" + RandomNumUtil.random7();

							Message msg = Message.obtain();
							msg.what = 17884;
							Bundle data = new Bundle();
							data.putString("commentId", commentId);
							data.putString("commentText", commentText);
							msg.setData(data);
							handler.sendMessage(msg);

							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
								starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
							}
							startsendcomment(starid, commentId, commentText, messageId, "");
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>>>=====recommentNickname != null>>>>");
							String commentText = commentEditText.getText().toString();

							// When a reply target has a nickname but no usable id, the post is
							// sent as a plain comment. The nickname is not added to the message
							// data.
							if (recommentid == null || recommentid.equalsIgnoreCase("") || recommentid.equalsIgnoreCase("null")) {
								Logger.LOG("MainPlanStarNews", ">>>>>>>=====recommentid == null>>>>>");
								Logger.LOG("MainPlanStarNews", ">>>>>>>=====commentText ===" + commentText);
								String commentId = "fake_" + RandomNumUtil.random7();

								Message msg = Message.obtain();
								msg.what = 17884;
								Bundle data = new Bundle();
								data.putString("commentId", commentId);
								data.putString("commentText", commentText);
								msg.setData(data);
								handler.sendMessage(msg);

								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
									starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
								}
								startsendcomment(starid, commentId, commentText, messageId, "");
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>>>>=====recommentid ===" + recommentid);
								Logger.LOG("MainPlanStarNews", ">>>>>>>=====commentText ===" + commentText);
								String commentId = "fake_" + RandomNumUtil.random7();

								Message msg = Message.obtain();
								msg.what = 17884;
								Bundle data = new Bundle();
								data.putString("commentId", commentId);
								data.putString("commentText", commentText);
								data.putString("recommentNickname", recommentNickname);
								data.putString("recommentid", recommentid);
								msg.setData(data);
								handler.sendMessage(msg);

								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
									starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
								}
								startsendcomment(starid, commentId, commentText, messageId, recommentid);
							}
						}
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}

		});

		// The global layout listener is what follows layout changes of the root view, such as the
		// keyboard opening or closing.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

		// The error view is inflated without a parent. Its error block serves as the retry button
		// below.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// The filter includes actions this activity broadcasts itself, such as the page jump and
		// the audit approve and shield actions, so those round-trip through MainReceiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("news_detail_comment_click");// 点击评论条目
		filter.addAction("news_detail_comment_reply");// 回复评论条目
		filter.addAction("news_detail_comment_delete");// 删除评论
		filter.addAction("news_detail_latest_comment");// 加载最新评论数据
		filter.addAction("news_detail_earliest_comment");// 加载最早评论数据
		filter.addAction("news_detail_hot_comment");// 加载热门评论数据
		filter.addAction("news_detail_comment_page_jump");// 评论页面跳转
		filter.addAction("main_edit_news_audit_approve_news_main");// 审核批准_main
		filter.addAction("main_edit_news_audit_approve_confirm_news_main");// 审核批准_confirm
		filter.addAction("main_edit_news_audit_shield_news_main");// 审核屏蔽_main
		filter.addAction("main_edit_news_audit_shield_confirm_news_main");// 审核屏蔽_confirm
		filter.addAction("idol_ad_close_dialog");
		filter.addAction("idol_ad_close_current");
		filter.addAction("idol_vip_pay_done");
		filter.addAction("idol_star_plan_news_finish");
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, filter);

		// Retry resets paging and reply state to the first page in mode 10. It sends 1050 when
		// online and 1014 when offline, the same pair the initial load at the end of onCreate
		// uses.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);

				pullToRefreshListView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.VISIBLE);

				// commentItemArrayListTemp is cleared, not replaced, so other references to the
				// same list stay valid.
				if (commentItemArrayListTemp != null) {
					commentItemArrayListTemp.clear();
				}

				page = 1;
				offset = null;
				loadFinish = false;
				currentMode = 10;
				recommentid = "";
				recommentNickname = null;
				maxUserFloor = 0;
				if (IdolUtil.checkNet(context)) {
					handler.sendEmptyMessage(1050);
				} else {
					handler.sendEmptyMessage(1014);
				}
			}
		});

		listView = pullToRefreshListView.getRefreshableView();
		// No divider, a transparent cache color hint and a transparent selector mean the rows draw
		// their own backgrounds.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The adapter is given commnetItemArrayList itself, so later changes to that list show up
		// after notifyDataSetChanged. sysTime is still null at this point.
		mainPlanStarNewsAdapter = new MainPlanStarNewsAdapter(context, defaultHttpClient, MainPlanStarNews.this, false, false, starid, sysTime, commnetItemArrayList, starPlanNewsDetailResponse, from);
		listView.setAdapter(mainPlanStarNewsAdapter);
		// While the list is touch-scrolling or flinging, the adapter is marked busy. Returning to
		// idle clears the flag and redraws the rows.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainPlanStarNewsAdapter.setBusy(false);
					mainPlanStarNewsAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPlanStarNewsAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainPlanStarNewsAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 只允许头部下拉刷新
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

				// Pull-down resets paging and reply state like retry but sets mode 11. It sends
				// 1047 when offline instead of 1014.
				if (IdolUtil.checkNet(context)) {
					if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
						commentItemArrayListTemp.clear();
					}

					page = 1;
					offset = null;
					loadFinish = false;
					currentMode = 11;
					recommentid = "";
					recommentNickname = null;
					maxUserFloor = 0;
					handler.sendEmptyMessage(1050);
				} else {
					handler.sendEmptyMessage(1047);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainPlanStarNews", ">>>>onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Loading more uses the current commentMode, so the latest, earliest or hot
					// order chosen stays in effect across pages.
					startLoadMorecommentDataTask(commentMode, messageId);
				} else {
					handler.sendEmptyMessage(1087);
				}
			}
		});

		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {

				Logger.LOG(context, ">>>>onLastItemVisible>>>>");

			}

		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

				Logger.LOG("MainPlanStarNews", ">>>>onPullEvent>>>>");
			}
		});

		if (IdolUtil.checkNet(context)) {
			handler.sendEmptyMessage(1050);
		} else {
			handler.sendEmptyMessage(1014);
		}
	}

}
