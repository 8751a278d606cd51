package com.ixrivex.android.activity.main.quanzi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;
import org.apache.http.client.HttpClient;

// Detail page of a quanzi topic: action bar, overflow menus, floor jump keypad and comment list.
public class MainQuanziHuatiDetail extends BaseActivity {
	private Context context;
	private HttpClient defaultHttpClient;

	private ImageManager imageManager;

	private MainQuanziHuatiDetailAdapter mainQuanziHuatiDetailAdapter;
	private MainQuanziHuatiReceiver mainQuanziHuatiReceiver;
    private ExpressAdPresenter expressAdPresenter;
    private IdolAdcloseDialog idolAdcloseDialog;
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Read from the message parcelable for sources 17001, 17008 and 170011, and passed to the list
	 * adapter.
	 */
	private String collectionId;

	/**
	 * Whether the topic is in the user's collection; the collect button flips it before the server
	 * replies.
	 */
	private boolean hasEnshrine;

	private RelativeLayout actionbarBgRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private LinearLayout actionbarShareLinearLayout;
	private LinearLayout actionbarcollectLinearLayout;
	private ImageView actionbarcollectImageView;

	private LinearLayout moreLinearLayout;
	private LinearLayout actionbarOverflowLinearLayout;

	private ListView listView;
	/**
	 * Set back to false whenever paging restarts, on pull-down and on retry.
	 */
	private boolean loadFinish;
	/**
	 * Total floor count. The page-jump handlers derive pages from it at ten floors per page, and
	 * the keypad shows it as the upper bound.
	 */
	private int allcount;

	private RelativeLayout loadingDarkRelativeLayout;
	private LinearLayout loadingDarkPagejumpLinearLayout;

	private LinearLayout essenceDoneLinearLayout;
	private TextView essenceDoneTextView;

	private LinearLayout collectDoneLinearLayout;

	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;


	private TextView debugParamTextView;
	private TextView debugResponseTextView;
	private TextView debugErrorTextView;

	private LinearLayout loadingDarkLinearLayout;

	/**
	 * Passed unchanged to the shield page.
	 */
	private int admin;
	/**
	 * Comes from the messageId extra, and is replaced by the message parcelable's id for sources
	 * 17001, 17008 and 170011.
	 */
	private String messageid;


	private LinearLayout addPhotoLinearLayout;
	private ImageView addPhotoImageView;
	private EditText commentEditText;

	private HorizontalListView horizontalListView;
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;

	private LinearLayout actionbarChargeLinearLayout;
	private LinearLayout actionbarDeleteLinearLayout;
	private LinearLayout actionbarDeletePageJumpLinearLayout;
	private LinearLayout actionbarchargeOverflowLinearLayout;
	private LinearLayout actionbarchargeBelowLinearLayout;
	private LinearLayout actionbarchargeBelowPageJumpLinearLayout;

	private LinearLayout actionbarshieldOverflowLinearLayout;
	private LinearLayout essenceLinearLayout;

	private TextView essenceTextView;
	private LinearLayout actionbarshieldDeleteOverflowLinearLayout;

	private LinearLayout deleteAboveLinearLayout;
	private LinearLayout deleteAbovePageJumpLinearLayout;

	private MainQuanziHuatiDetailPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
	private MainQuanziHuatiDetailPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;
	private MainQuanziHuatiDetailPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
	private MainQuanziHuatiDetailDeleteDialog mainQuanziHuatiDetailDeleteDialog;
	private MainQuanziHuatiDetailDeleteDoneDialog mainQuanziHuatiDetailDeleteDoneDialog;
	private MainQuanziHuatiDetailMasterDeleteDoneDialog mainQuanziHuatiDetailMasterDeleteDoneDialog;
	private MainQuanziHuatiDetailPageJumpDialog mainQuanziHuatiDetailPageJumpDialog;
	private MainQuanziHuatiDetailReplyDialog mainQuanziHuatiDetailReplyDialog;
	private MainQuanziHuatiDetailShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;
	private MainQuanziHuatiDetailDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;
	private MainQuanziHuatiDetailDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;
	private MainQuanziHuatiDetailShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;
	private MainQuanziHuatiDetailshieldingDialog mainQuanziHuatiDetailshieldingDialog;

	private LinearLayout fbNumTopLinearLayout;
	private TextView num1TextView;
	private TextView num2TextView;
	private LinearLayout fbNumMiddleLinearLayout;
	private LinearLayout fbNumBottomLinearLayout;

	private LinearLayout fbBottomNumDelLinearLayout;
	private TextView num0TextView;
	private LinearLayout fbNumDeleteLinearLayout;
	private LinearLayout fbNumEnterLinearLayout;
	private TextView fbNumEnterTextView;
	private LinearLayout fbNumTotalLinearLayout;
	private TextView fbNumTotalTextView;

	private ImageView fbNumCloseImageView;
	private ImageView fbNumConfirmImageView;

	private RelativeLayout fbNumTitleRelativeLayout;
	/**
	 * The floor-jump keypad panel, shown only when the comments span more than one page and the
	 * page was not opened from a notification.
	 */
	private RelativeLayout fbNumRelativeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++onCreate>>>>");
		// Window features must be requested before setContentView; Android throws
		// AndroidRuntimeException once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.idol_quanzi_huati_detail);
		// context must be set before RestHttpUtil and the listeners below use it.
		context = this;

		IdolApplicationManager.getInstance().addActivity(this);
        expressAdPresenter = new ExpressAdPresenter();
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG("MainQuanziHuatiDetail" , ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		restHttpUtil = RestHttpUtil.getInstance(context);
		// The HTTP client is built with the WebView user agent read above and is later handed to
		// the list adapter.
		defaultHttpClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);

		imageManager = IdolApplication.getImageLoader();

		// Density and screen size are read once here and passed to the list adapter when it is
		// constructed.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        idolAdcloseDialog = new IdolAdcloseDialog.Builder(this).create();

        view = (RelativeLayout)findViewById(R.id.root_view);

		debugParamTextView = (TextView)findViewById(R.id.tv_debug_param);
		debugResponseTextView = (TextView)findViewById(R.id.tv_debug_response);
		debugErrorTextView = (TextView)findViewById(R.id.tv_debug_error);

		titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);

		actionbarBgRelativeLayout = (RelativeLayout)findViewById(R.id.rl_actionbar_bg);
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)findViewById(R.id.tv_return);
		titleBarTextView = (TextView)findViewById(R.id.tv_title_bar);
		actionbarShareLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_share);
		actionbarcollectLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_collect);
		actionbarcollectImageView = (ImageView)findViewById(R.id.imgv_actionbar_collect);

		moreLinearLayout = (LinearLayout)findViewById(R.id.ll_more);
		actionbarOverflowLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_overflow);
		actionbarChargeLinearLayout = (LinearLayout)findViewById(R.id.ll_charge_report);
		actionbarDeleteLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_delete);
		actionbarDeletePageJumpLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_delete_page_jump);
		actionbarchargeOverflowLinearLayout = (LinearLayout)findViewById(R.id.ll_charge_actionbar_overflow);
		actionbarchargeBelowLinearLayout = (LinearLayout)findViewById(R.id.ll_charge_report_below);
		actionbarchargeBelowPageJumpLinearLayout = (LinearLayout)findViewById(R.id.ll_charge_report_below_page_jump);

		actionbarshieldOverflowLinearLayout = (LinearLayout)findViewById(R.id.ll_shield_actionbar_overflow);

		topLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_top);
		topTextView = (TextView)findViewById(R.id.tv_actionbar_top);
		topHomePageLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_top_homepage);
		topHomePageTextView = (TextView)findViewById(R.id.tv_actionbar_top_homepage);
		essenceLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_essence);
		essenceTextView = (TextView)findViewById(R.id.tv_actionbar_essence);

		shieldBelowLinearLayout = (LinearLayout)findViewById(R.id.ll_shield_below);
		shieldBelowPageJumpLinearLayout = (LinearLayout)findViewById(R.id.ll_shield_below_page_jump);

		actionbarshieldDeleteOverflowLinearLayout = (LinearLayout)findViewById(R.id.ll_shield_delete_actionbar_overflow);
		shieldDeleteActionbarTopHomePageLinearLayout = (LinearLayout)findViewById(R.id.ll_shield_delete_actionbar_top_homepage);
		shieldDeleteActionbarTopHomePageTextView = (TextView)findViewById(R.id.tv_shield_delete_actionbar_top_homepage);
		shieldDeleteActionbarTopLinearLayout = (LinearLayout)findViewById(R.id.ll_shield_delete_actionbar_top);
		shieldDeleteTopTextView = (TextView)findViewById(R.id.tv_shield_delete_actionbar_top);
		shieldDeleteActionbarEssenceLinearLayout = (LinearLayout)findViewById(R.id.ll_shield_delete_actionbar_essence);
		shieldDeleteEssenceTextView = (TextView)findViewById(R.id.tv_shield_delete_actionbar_essence);

		deleteAboveLinearLayout = (LinearLayout)findViewById(R.id.ll_delete_above);
		deleteAbovePageJumpLinearLayout = (LinearLayout)findViewById(R.id.ll_delete_above_page_jump);

		publishcommentLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_comment);
		publishTextLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_text);
		addPhotoLinearLayout = (LinearLayout)findViewById(R.id.ll_add_photo);
		addPhotoImageView = (ImageView)findViewById(R.id.imgv_add_photo);
		commentEditText = (EditText)findViewById(R.id.edt_comment);
		sendcommentLinearLayout = (LinearLayout)findViewById(R.id.ll_send_comment);
		sendcommentImageView = (ImageView)findViewById(R.id.imgv_send_comment);

		publishPhotoLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_photo);
		publishPhotoAddLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_photo_add);
		publishPhotoAddImageView = (ImageView)findViewById(R.id.imgv_publish_photo_add);
		horizontalListView = (HorizontalListView)findViewById(R.id.horizontalListView);

		pullRefreshListRelativeLayout = (RelativeLayout)findViewById(R.id.rl_pull_refresh_list);

		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		loadingDarkRelativeLayout = (RelativeLayout)findViewById(R.id.rl_loading_dark);

		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);

		progressDarkPagejumpTextView = (TextView)findViewById(R.id.tv_progress_dark_page_jump);
		loadingDarkPagejumpLinearLayout = (LinearLayout)findViewById(R.id.ll_loading_dark_page_jump);

		progressDarkTextView = (TextView)findViewById(R.id.tv_progress_dark);
		loadingDarkLinearLayout = (LinearLayout)findViewById(R.id.ll_loading_dark);

		quanziNameRelativeLayout = (RelativeLayout)findViewById(R.id.rl_quanzi_name);
		viewLineTop = (View)findViewById(R.id.view_line_top);
		quanziNamepreTextView = (TextView)findViewById(R.id.tv_quanzi_name_pre);
		quanziNameTextView = (TextView)findViewById(R.id.tv_quanzi_name);

		statusRelativeLayout = (RelativeLayout)findViewById(R.id.rl_status);
		topDoneLinearLayout = (LinearLayout)findViewById(R.id.ll_top_done);
		topDoneTextView = (TextView)findViewById(R.id.tv_top_done);
		untopDoneLinearLayout = (LinearLayout)findViewById(R.id.ll_untop_done);
		untopDoneTextView = (TextView)findViewById(R.id.tv_untop_done);
		essenceDoneLinearLayout = (LinearLayout)findViewById(R.id.ll_essence_done);
		essenceDoneTextView = (TextView)findViewById(R.id.tv_essence_done);
		unessenceDoneLinearLayout = (LinearLayout)findViewById(R.id.ll_unessence_done);
		unessenceDoneTextView = (TextView)findViewById(R.id.tv_unessence_done);

		fbNumRelativeLayout = (RelativeLayout)findViewById(R.id.rl_fb_num);
		fbNumTitleRelativeLayout = (RelativeLayout)findViewById(R.id.rl_fb_num_title);
		fbNumCloseImageView = (ImageView)findViewById(R.id.imgv_fb_num_close);
		fbNumConfirmImageView = (ImageView)findViewById(R.id.imgv_fb_num_confirm);
		fbNumEnterLinearLayout = (LinearLayout)findViewById(R.id.ll_num_fb_enter);
		fbNumEnterTextView = (TextView)findViewById(R.id.tv_fb_num_enter);
		fbNumTotalLinearLayout = (LinearLayout)findViewById(R.id.ll_num_total);
		fbNumTotalTextView = (TextView)findViewById(R.id.tv_fb_num_total);
		fbNumTopLinearLayout = (LinearLayout)findViewById(R.id.ll_fb_num_top);
		num1TextView = (TextView)findViewById(R.id.tv_num_1);
		num2TextView = (TextView)findViewById(R.id.tv_num_2);
		num3TextView = (TextView)findViewById(R.id.tv_num_3);
		fbNumMiddleLinearLayout = (LinearLayout)findViewById(R.id.ll_fb_num_middle);
		num4TextView = (TextView)findViewById(R.id.tv_num_4);
		num5TextView = (TextView)findViewById(R.id.tv_num_5);
		num6TextView = (TextView)findViewById(R.id.tv_num_6);
		fbNumBottomLinearLayout = (LinearLayout)findViewById(R.id.ll_fb_num_bottom);
		num7TextView = (TextView)findViewById(R.id.tv_num_7);
		num8TextView = (TextView)findViewById(R.id.tv_num_8);
		num9TextView = (TextView)findViewById(R.id.tv_num_9);
		fbBottomNumDelLinearLayout = (LinearLayout)findViewById(R.id.ll_fb_bottom_num_del);
		num0TextView = (TextView)findViewById(R.id.tv_num_0);
		fbNumDeleteLinearLayout = (LinearLayout)findViewById(R.id.ll_fb_num_delete);

		collectDoneLinearLayout = (LinearLayout)findViewById(R.id.ll_collect_done);
		uncollectDoneLinearLayout = (LinearLayout)findViewById(R.id.ll_uncollect_done);

		// The collect button starts hidden, and nothing in onCreate makes it visible.
		actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
		actionbarcollectImageView.setVisibility(View.INVISIBLE);
		
		getAdid();


		// Collect is toggled optimistically: the flag and the icon flip before the add or remove
		// task runs. initUpMainQuanziHuatiDetail_collect receives the state from before the flip,
		// 1 when the topic was collected and 0 when not.
		actionbarcollectLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarcollectLinearLayout onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userlogin == 1)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户已登录>>>>");
					if (IdolUtil.checkNet(context))
					{//有网络
						if(hasEnshrine)
						{//已收藏
							Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++已收藏>>>>>>");
							initUpMainQuanziHuatiDetail_collect(1);
							hasEnshrine = false;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
							startInitUserEnshrineRemoveDataTask(messageid);
						}
						else
						{//没有收藏
							Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++没有收藏>>>>>>");
							initUpMainQuanziHuatiDetail_collect(0);
							hasEnshrine = true;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
							startInitUserEnshrineAddDataTask(messageid, 4, 0);
						}
					}
					else
					{//没有网络
						// An offline tap only shows the network toast; the flag and icon stay as
						// they were.
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户未登录>>>>");
					// A logged-out user is sent to login with code 3, and the collect state is not
					// touched.
					IdolUtil.jumpTouserLogin(3);
				}
			}
		});

		// The status dialogs are created up front, so the delete handlers can show and dismiss
		// them without null checks.
		mainQuanziHuatiDetailPublishFinishDialog = new MainQuanziHuatiDetailPublishFinishDialog.Builder(this).create();
		mainQuanziHuatiDetailPublishFailDialog = new MainQuanziHuatiDetailPublishFailDialog.Builder(this).create();
		mainQuanziHuatiDetailPublishIngDialog = new MainQuanziHuatiDetailPublishIngDialog.Builder(this).create();
		mainQuanziHuatiDetailDeleteDialog = new MainQuanziHuatiDetailDeleteDialog.Builder(this).create();
		mainQuanziHuatiDetailDeleteDoneDialog = new MainQuanziHuatiDetailDeleteDoneDialog.Builder(this).create();
		mainQuanziHuatiDetailMasterDeleteDoneDialog = new MainQuanziHuatiDetailMasterDeleteDoneDialog.Builder(this).create();
		mainQuanziHuatiDetailPageJumpDialog = new MainQuanziHuatiDetailPageJumpDialog.Builder(context, this).create();

		// The comment bar starts hidden; nothing in onCreate shows it again.
		publishcommentLinearLayout.setVisibility(View.GONE);
		Bundle bundleExtra = this.getIntent().getExtras();
		if(bundleExtra != null)
		{
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++bundleExtra != null>>>>>>");
			// Bundle.getInt returns 0 when the key is absent, and 0 matches none of the source
			// codes below, so such a start ends in the final else.
			this.from = bundleExtra.getInt("from");
			this.quanziNew = bundleExtra.getParcelable("quanziNew");
			this.quanziHuatiMessage = bundleExtra.getParcelable("quanziHuatiMessage");
			post_pre_page = bundleExtra.getInt("post_pre_page");
			Logger.LOG("MainQuanziHuatiDetail" , "post_pre_page ="+post_pre_page);
			this.qzid = bundleExtra.getString("qzid");
			String rankstr = bundleExtra.getString("rank");
			// rank is parsed only when it is present, non-empty and not the literal text "null" in
			// any case. Other non-numeric text makes Integer.parseInt throw NumberFormatException.
			// When parsing is skipped, rankNotification keeps the value it already held.
			if(rankstr != null && !rankstr.equalsIgnoreCase("") && !rankstr.equalsIgnoreCase("null"))
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++rankstr !=null>>>>>>");
				this.rankNotification = Integer.parseInt(rankstr);//通知中排名
			}
			else
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++rankstr ==null>>>>>>");
			}
			this.messageid = bundleExtra.getString("messageId");
			this.commentidFromNotification = bundleExtra.getString("commentid");
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from ==" + this.from);
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziNew ==" + this.quanziNew);
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage ==" + this.quanziHuatiMessage);
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++qzid ==" + this.qzid);
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++rankNotification ==" + this.rankNotification);
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++messageid ==" + this.messageid);
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++commentidFromNotification ==" + this.commentidFromNotification);
			if(from == 17004)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification ==");
				// Converts the 1-based rank to a 1-based page of ten, rounding up. Rank 25 gives
				// page 3, rank 30 gives page 3 and rank 31 gives page 4. A rank left at 0 because
				// the extra was absent gives page 0.
				int rankRemainder = rankNotification%10;
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++rankRemainder ==" + rankRemainder);
				if(rankRemainder == 0)
				{
					pageNotification = rankNotification/10;					
				}
				else
				{
					pageNotification = rankNotification/10+1;
				}
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++pageNotification ==" + pageNotification);
			}
			else if(from == 17005)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_korea ==");
				int rankRemainder = rankNotification%10;
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++rankRemainder ==" + rankRemainder);
				if(rankRemainder == 0)
				{
					pageNotification = rankNotification/10;					
				}
				else
				{
					pageNotification = rankNotification/10+1;
				}
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++pageNotification ==" + pageNotification);
			}
			else if(from == 17006)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_chn ==");
				int rankRemainder = rankNotification%10;
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++rankRemainder ==" + rankRemainder);
				if(rankRemainder == 0)
				{
					pageNotification = rankNotification/10;					
				}
				else
				{
					pageNotification = rankNotification/10+1;
				}
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++pageNotification ==" + pageNotification);
			}
			else if(from == 17008)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_main_huati_detail ==");
				// For these sources the parcelables take precedence. A non-null quanziNew replaces
				// the qzid extra, and a non-null quanziHuatiMessage replaces the messageId extra.
				// When only one parcelable is sent, the two ids come from different places.
				if(this.quanziNew != null)
				{
					this.qzid = this.quanziNew.get_id();
					// Concatenating with "" stores starid as a String, whatever type the getter
					// returns.
					this.starid = "" + this.quanziNew.getStarid();
				}
				if(this.quanziHuatiMessage != null)
				{
					// Top, essence, recommend and banned state are set only here and in the two
					// matching branches. Every other source leaves them holding whatever values
					// they already had.
					this.messageid = quanziHuatiMessage.get_id();
					this.is_top = quanziHuatiMessage.getIstop();
					this.is_essence = quanziHuatiMessage.getIsessence();
					this.is_recommend = quanziHuatiMessage.getIsRecommend();
					this.is_banned = quanziHuatiMessage.getIsBanned();
				}
				if(this.quanziHuatiMessage != null)
				{
					this.collectionId = quanziHuatiMessage.getCollection_id();
				}
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++qzid ==" + this.qzid);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++starid ==" + this.starid);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++messageid ==" + this.messageid);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top ==" + this.is_top);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_essence ==" + this.is_essence);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommand ==" + this.is_recommend);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_banned ==" + this.is_banned);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++collectionId ==" + this.collectionId);
				if(this.quanziNew != null)
				 {
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziNew !=null>>>>>>");
					quanziNameTextView.setText(this.quanziNew.getTitle());
				 }
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziNew !=null>>>>>>");
				}
			}
			else if(from == 17009)
			{
				// These sources keep qzid and messageid as read from the extras and set no top,
				// essence, recommend or banned state.
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_main_feed_weibo ==");

			}
			else if(from == 170010)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_main_feed_huati_master ==");
			}
			else if(from == 17002)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_quanzi_reply_all ==");
			}
			else if(from == 17003)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_quanzi_reply_all_master ==");
			}
			else if(from == 17001)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_quanzi_main ==");

				if(this.quanziNew != null)
				{
					this.qzid = this.quanziNew.get_id();
					this.starid = "" + this.quanziNew.getStarid();
				}
				if(this.quanziHuatiMessage != null)
				{
					this.messageid = quanziHuatiMessage.get_id();
					this.is_top = quanziHuatiMessage.getIstop();
					this.is_essence = quanziHuatiMessage.getIsessence();
					this.is_recommend = quanziHuatiMessage.getIsRecommend();
					this.is_banned = quanziHuatiMessage.getIsBanned();
				}
				if(this.quanziHuatiMessage != null)
				{
					this.collectionId = quanziHuatiMessage.getCollection_id();
				}
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++qzid ==" + this.qzid);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++starid ==" + this.starid);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++messageid ==" + this.messageid);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top ==" + this.is_top);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_essence ==" + this.is_essence);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommand ==" + this.is_recommend);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_banned ==" + this.is_banned);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++collectionId ==" + this.collectionId);
				if(this.quanziNew != null)
				 {
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziNew !=null>>>>>>");
					quanziNameTextView.setText(this.quanziNew.getTitle());
				 }
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziNew !=null>>>>>>");
				}
			}
			else if(from == 170011)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++not_from_quanzi_main ==");
				if(this.quanziNew != null)
				{
					this.qzid = this.quanziNew.get_id();
					this.starid = "" + this.quanziNew.getStarid();
				}
				if(this.quanziHuatiMessage != null)
				{
					this.messageid = quanziHuatiMessage.get_id();
					this.is_top = quanziHuatiMessage.getIstop();
					this.is_essence = quanziHuatiMessage.getIsessence();
					this.is_recommend = quanziHuatiMessage.getIsRecommend();
					this.is_banned = quanziHuatiMessage.getIsBanned();
				}
				if(this.quanziHuatiMessage != null)
				{
					this.collectionId = quanziHuatiMessage.getCollection_id();
				}
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++qzid ==" + this.qzid);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++starid ==" + this.starid);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++messageid ==" + this.messageid);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top ==" + this.is_top);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_essence ==" + this.is_essence);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommend ==" + this.is_recommend);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_banned ==" + this.is_banned);
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++collectionId ==" + this.collectionId);
				if(this.quanziNew != null)
				 {
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziNew !=null>>>>>>");
					quanziNameTextView.setText(this.quanziNew.getTitle());
				 }
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziNew !=null>>>>>>");
				}
			}
			else
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from error ==");
			}
		}
		else
		{
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++bundleExtra == null>>>>>>");
		}
		// The labels describe the action a tap will take, so a pinned topic (1) shows the
		// cancel-pin text. Values other than 0 and 1 leave both texts unchanged. The top menu and
		// the shield-delete menu are set together, so both offer the same action.
		if(is_top == 1)
		{
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
			topTextView.setText("取消置顶");
			shieldDeleteTopTextView.setText("取消置顶");
		}
		else if(is_top == 0)
		{
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
			topTextView.setText("置顶");
			shieldDeleteTopTextView.setText("置顶");
		}

		// The same rule applies to essence: 1 shows the cancel text and 0 the add text, in both
		// menus. Any other value leaves the texts as they were.
		if(is_essence == 1)
		{
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
			essenceTextView.setText("取消加精");
			shieldDeleteEssenceTextView.setText("取消加精");
		}
		else if(is_essence == 0)
		{
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
			essenceTextView.setText("加精");
			shieldDeleteEssenceTextView.setText("加精");
		}

		// is_recommend is text compared case-insensitively with "true" and "false". Null or any
		// other value leaves both labels unchanged, and the recommend taps below then do nothing.
		if(is_recommend != null && is_recommend.equalsIgnoreCase("false"))
		{
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
			topHomePageTextView.setText("首页推荐");
			shieldDeleteActionbarTopHomePageTextView.setText("首页推荐");
		}
		else if(is_recommend != null && is_recommend.equalsIgnoreCase("true"))
		{
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
			topHomePageTextView.setText("取消首页推荐");
			shieldDeleteActionbarTopHomePageTextView.setText("取消首页推荐");
		}

		mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(context, publishPhotoItemArrayList);
		horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);

		// Both branches hide the list behind the dark loading layer. The rotating refresh icon
		// runs only when no message id is known; with an id, the single-message request is started
		// at the end of onCreate instead.
		if(quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null)
		{
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
		}
		else
		{
			// LinearInterpolator keeps the rotation at a constant speed, so each loop joins the
			// next without easing.
			Animation loadRotateAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
			loadRotateAnim.setInterpolator(new LinearInterpolator());
			refreshImageView.startAnimation(loadRotateAnim);
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.VISIBLE);
		}


		// The empty view is inflated with no parent, so it is not attached here. Its error area
		// serves as the retry control set up below.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		// Only post_pre_page 3 reports the star view statistics, using the message, quanzi and
		// star item as they are at this point.
		if(post_pre_page == 3)
		{
			//根据request参数上报埋点数据
			IdolUtilstatistical.initUpMainQuanziHuatiStarView(quanziHuatiMessage,quanziNew,starInfoListItem);
		}
		// Both branches hide the name bar and its line. The master sources, 17003 and 170010, also
		// swap the title text.
		if(from == 17003 || from == 170010)
		{
			titleBarTextView.setText(context.getResources().getString(R.string.idol_quanzi_huati_master));
			quanziNameRelativeLayout.setVisibility(View.GONE);
			viewLineTop.setVisibility(View.GONE);
		}
		else
		{
			quanziNameRelativeLayout.setVisibility(View.GONE);
			viewLineTop.setVisibility(View.GONE);
		}

		// Opens the quanzi page with from 18004 and then finishes this one, so the detail page is
		// not left beneath it.
		quanziNameRelativeLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>+++++++quanziNameRelativeLayout onClick>>>>>>");
				Intent intent = new Intent();
				intent.setClass(context, MainQuanziHuati.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("quanziNew", quanziNew);
				bundle.putInt("from", 18004);
				intent.putExtras(bundle);
				context.startActivity(intent);
				finish();
			}
		});

		// A tap toggles the photo panel between VISIBLE and GONE. If the panel is INVISIBLE,
		// nothing changes.
		addPhotoLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{				
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
		    	if (userlogin == 1)
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户已登录>>>>");
		    		boolean needbindPhone = IdolUtil.getNeedbindPhone();
    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
    				if(!needbindPhone)
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
    					if(publishPhotoLinearLayout.getVisibility() == View.VISIBLE)
    					{
    						publishPhotoLinearLayout.setVisibility(View.GONE);
    					}
    					else if(publishPhotoLinearLayout.getVisibility() == View.GONE)
    					{
    						publishPhotoLinearLayout.setVisibility(View.VISIBLE);
    					}
    				}
    				else
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
    					// Phone binding is opened with code 1004 from every handler in this class
    					// that requires it.
    					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
    				}
		    	}
		    	else
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户未登录>>>>");
		    		IdolUtil.jumpTouserLogin(2);
		    	}
			}
		});


		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				Intent intent = new Intent();
				// Back does not finish directly. It broadcasts idol_quanzi_huati_finish, which
				// this activity's own receiver also listens for, so every registered receiver of
				// that action sees the close.
				intent.setAction("idol_quanzi_huati_finish");
				context.sendBroadcast(intent);
			}
		});
		
		actionbarShareLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>>>>++++++actionbarShareLinearLayout onClick>>>>>>");
				// A banned topic ignores the share tap entirely.
				if(is_banned != null && is_banned.equalsIgnoreCase("true"))
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_ON>>>>>>");	
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_OFF>>>>>>");	
					startInitMobshareTask();
				}
			}
		});


		// The tap picks one of four overflow menus. A manager who is the author gets the
		// shield-delete menu, and any other manager gets the shield menu. A non-manager gets the
		// report menu on an activity topic (is_activity 1) or on someone else's topic, and the
		// delete menu on their own topic.
		moreLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++moreLinearLayout onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
		    	if (userlogin == 1)
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户已登录>>>>");
		    		// Taps before both the topic data and the comment data have loaded are ignored
		    		// silently, with no toast.
		    		if(initQuanziHuatiDataDone)
		    		{
		    			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++完成初始化数据操作>>>>>>");
		    			if(initQuanziHuaticommentDataDone)
		    			{
			    			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++完成初始化评论数据操作>>>>>>");
			    			if(quanziManager)
			    			{
			    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
			    				// Authorship is a case-insensitive match between the topic's user
			    				// id and the stored login id. A missing message, userinfo or id
			    				// counts as not the author.
			    				if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null 
			    						&& quanziHuatiMessage.getUserinfo().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context)))
			    				{
				    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++当前用户>>>>>>");
				    				// Each menu toggles only between VISIBLE and INVISIBLE, and
				    				// the transparent layer follows it so that a tap outside can
				    				// close it. A menu in the GONE state is not toggled.
				    				if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
				    				{
				    					actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
				    					transparentLinearLayout.setVisibility(View.INVISIBLE);
				    				}
				    				else if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.INVISIBLE)
				    				{
				    					actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.VISIBLE);
				    					transparentLinearLayout.setVisibility(View.VISIBLE);
				    				}
			    				}
			    				else
			    				{
			    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++非当前用户>>>>>>");
			    					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
				    				{
				    					actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
				    					transparentLinearLayout.setVisibility(View.INVISIBLE);
				    				}
				    				else if(actionbarshieldOverflowLinearLayout.getVisibility() == View.INVISIBLE)
				    				{
				    					actionbarshieldOverflowLinearLayout.setVisibility(View.VISIBLE);
				    					transparentLinearLayout.setVisibility(View.VISIBLE);
				    				}
			    				}
			    			}
			    			else
			    			{
			    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
			    				if(quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1)
			    				{
			    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziManager 非圈子管理员 特殊话题类型>>>>>>");
			    					if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
				    				{
				    					actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
				    					transparentLinearLayout.setVisibility(View.INVISIBLE);
				    				}
				    				else if(actionbarchargeOverflowLinearLayout.getVisibility() == View.INVISIBLE)
				    				{
				    					actionbarchargeOverflowLinearLayout.setVisibility(View.VISIBLE);
				    					transparentLinearLayout.setVisibility(View.VISIBLE);
				    				}
			    				}
			    				else
			    				{
			    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziManager 非圈子管理员 非特殊话题类型>>>>>>");	
			    					if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null 
				    					&& quanziHuatiMessage.getUserinfo().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context)))
				    				{
					    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++当前用户>>>>>>");
					    				if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
						    			{
						    				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						    				transparentLinearLayout.setVisibility(View.INVISIBLE);
						    			}
						    			else if(actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE)
						    			{
						    				actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
						    				transparentLinearLayout.setVisibility(View.VISIBLE);
						    			}
				    				}
				    				else
				    				{
				    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++非当前用户>>>>>>");
				    					if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					    				{
					    					actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
					    					transparentLinearLayout.setVisibility(View.INVISIBLE);
					    				}
					    				else if(actionbarchargeOverflowLinearLayout.getVisibility() == View.INVISIBLE)
					    				{
					    					actionbarchargeOverflowLinearLayout.setVisibility(View.VISIBLE);
					    					transparentLinearLayout.setVisibility(View.VISIBLE);
					    				}
				    				}
			    				}								
			    			}
		    			}
		    			else
		    			{
		    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++没有完成初始化评论数据操作>>>>>>");
		    			}
		    		}
		    		else
		    		{
		    			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++没有完成初始化数据操作>>>>>>");
		    		}
		    	}
		    	else
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户未登录>>>>");
		    		// Unlike the other login redirects in this class, this one passes no code.
		    		IdolUtil.jumpTouserLogin();
		    	}
			}
		});


		// Tapping the transparent layer closes every overflow menu and the floor keypad, and
		// always ends with the layer hidden.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
				if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				fbNumRelativeLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			}
		});


		// Reports the topic itself: type "10" with report type "1", plus the quanzi id and message
		// id. All menus are closed before the report page opens.
		actionbarChargeLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarChargeLinearLayout onClick>>>>>>");
				if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				Intent intent = new Intent();
				intent.setClass(context, MainFoundReport.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putString("type", "10");
				bundle.putString("quanzi_id", qzid);
				bundle.putString("quanzi_reporttype", "1");
				bundle.putString("quanzi_contentid", messageid);
				intent.putExtras(bundle);
				context.startActivity(intent);
				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			}
		});
		

		// A network is required first; offline taps only show a toast and leave the menus open.
		// Online, the delete dialog is shown, stale done dialogs are dismissed, and the master
		// delete task is used only for the 17003 and 170010 sources.
		actionbarDeleteLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarDeleteLinearLayout onClick>>>>>>");
				if(IdolUtil.checkNet(context))
				{//有网络
					if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeleteDialog.show();
					mainQuanziHuatiDetailDeleteDoneDialog.dismiss();
					mainQuanziHuatiDetailMasterDeleteDoneDialog.dismiss();
					
					if(from == 170010)
					{
						startQuanziHuatiMasterDataDeleteTask(qzid, messageid);
					}
					else if(from == 17003)
					{
						startQuanziHuatiMasterDataDeleteTask(qzid, messageid);
					}
					else
					{
						startQuanziHuatiDataDeleteTask(qzid, messageid);
					}
				}
				else
				{//没有网络
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});

		actionbarDeletePageJumpLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarDeletePageJumpLinearLayout onClick>>>>>>");
				// Ignored until initQuanziHuaticommentDataDone is set; until then the tap does
				// nothing.
				if(initQuanziHuaticommentDataDone)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarDeletePageJumpLinearLayout initQuanziHuaticommentDataDone>>>>>>");					
					// Pages opened from the three notification sources ignore this entry entirely,
					// and the menu stays open.
					if(from == 17004)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification>>>>>>");
					}
					else if(from == 17005)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_korea>>>>>>");
					}
					else if(from == 17006)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_chn>>>>>>");
					}
					else
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++not from notification>>>>>>");	
						
						// Total pages at ten floors per page, rounded up. allcount 25 gives
						// (25+9)/10 = 3, allcount 10 gives 1 and allcount 0 gives 0. Only more
						// than one page opens the keypad.
						int pageTotal = (allcount+10-1)/10;
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>>>>++++++pageTotal ==" + pageTotal);
						if(pageTotal > 1)
						{
							if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.VISIBLE);
							fbNumRelativeLayout.setVisibility(View.VISIBLE);
							// The entry starts empty, and the total shows floors, not pages.
							fbNumEnterTextView.setText("");
							fbNumTotalTextView.setText("" + allcount);
						}
						else
						{
							if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							// With one page or none, the keypad and the background layer are
							// hidden, and a not-supported toast is shown.
							setTransparentBgVisibility(View.INVISIBLE);
							fbNumRelativeLayout.setVisibility(View.INVISIBLE);
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
						}
					}
				}
			}
		});


		// This is the report entry of the report menu, with the same report extras as the top
		// entry.
		actionbarchargeBelowLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarchargeBelowLinearLayout onClick>>>>>>");	
				if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
				{
					actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				Intent intent = new Intent();
				intent.setClass(context, MainFoundReport.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putString("type", "10");
				bundle.putString("quanzi_id", qzid);
				bundle.putString("quanzi_reporttype", "1");
				bundle.putString("quanzi_contentid", messageid);
				intent.putExtras(bundle);
				context.startActivity(intent);
				actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			}
		});
		

		// Same page-jump rules as the delete-menu entry: notification sources are ignored, and the
		// keypad opens only when there is more than one page.
		actionbarchargeBelowPageJumpLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarchargeBelowPageJumpLinearLayout onClick>>>>>>");
				if(initQuanziHuaticommentDataDone)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarDeletePageJumpLinearLayout initQuanziHuaticommentDataDone>>>>>>");		
					if(from == 17004)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification>>>>>>");
					}
					else if(from == 17005)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_korea>>>>>>");
					}
					else if(from == 17006)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_chn>>>>>>");
					}
					else
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++not from notification>>>>>>");		
						
						int pageTotal = (allcount+10-1)/10;
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>>>>++++++pageTotal ==" + pageTotal);
						if(pageTotal > 1)
						{
							if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.VISIBLE);
							fbNumRelativeLayout.setVisibility(View.VISIBLE);
							fbNumEnterTextView.setText("");
							fbNumTotalTextView.setText("" + allcount);
						}
						else
						{
							if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.INVISIBLE);
							fbNumRelativeLayout.setVisibility(View.INVISIBLE);
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
						}
					}
				}
			}
		});



		// The toast is shown as soon as the request starts, before any reply, and the handler
		// message follows one second later. Only the recommend values "true" and "false" do
		// anything.
		topHomePageLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++topHomePageLinearLayout onClick>>>>>>");
				// A message with userinfo is required; without one, the tap leaves the menus open.
				if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
	    			{
	    				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
	    				transparentLinearLayout.setVisibility(View.INVISIBLE);
	    			}
	    			if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
	    			if(IdolUtil.checkNet(context))
	    			{
	    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommend>>>>>>" + is_recommend);	
	    				if(is_recommend != null && is_recommend.equalsIgnoreCase("false"))
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
	    					startInitQuanziHuatiTopHomePageTask(qzid, messageid);
	    					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_homepage_top_done));
	    					handler.sendEmptyMessageDelayed(14718179, 1000L);
	    				}
	    				else if(is_recommend != null && is_recommend.equalsIgnoreCase("true"))
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
	    					startInitQuanziHuatiunTopHomePageTask(qzid, messageid);
	    					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_homepage_top_cancel));
	    					handler.sendEmptyMessageDelayed(14718180, 1000L);
	    				}
	    			}
	    			else
	    			{//没有网络
	    				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
	    			}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});

		// Pin toggles on is_top. 1 starts unpin and shows the unpin banner; 0 starts pin and shows
		// the pin banner. Each posts its handler message after one second, and any other value
		// does nothing.
		topLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++topLinearLayout onClick>>>>>>");
				if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
	    			{
	    				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
	    				transparentLinearLayout.setVisibility(View.INVISIBLE);
	    			}
	    			if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
	    			if(IdolUtil.checkNet(context))
	    			{
	    				if(is_top == 1)
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
	    					startInitQuanziHuatiunTopTask(qzid, messageid);
		    				untopDoneLinearLayout.setVisibility(View.VISIBLE);
		    				setTransparentBgVisibility(View.VISIBLE);
		    				handler.sendEmptyMessageDelayed(14718174, 1000L);
	    				}
	    				else if(is_top == 0)
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
	    					startInitQuanziHuatiTopTask(qzid, messageid);
		    				topDoneLinearLayout.setVisibility(View.VISIBLE);
		    				setTransparentBgVisibility(View.VISIBLE);
		    				handler.sendEmptyMessageDelayed(14718170, 1000L);
	    				}
	    			}
	    			else
	    			{//没有网络
	    				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
	    			}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});

		// Essence passes the target state to the task: 0 when the topic is currently essence, 1
		// when it is not.
		essenceLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++essenceLinearLayout onClick>>>>>>");
				if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
	    			{
	    				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
	    				transparentLinearLayout.setVisibility(View.INVISIBLE);
	    			}
	    			if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
	    			if(IdolUtil.checkNet(context))
	    			{
	    				if(is_essence == 1)
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
	    					startInitQuanziHuatiEssenceTask(qzid, messageid, 0);
		    				unessenceDoneLinearLayout.setVisibility(View.VISIBLE);
		    				setTransparentBgVisibility(View.VISIBLE);
		    				handler.sendEmptyMessageDelayed(14718177, 1000L);
	    				}
	    				else if(is_essence == 0)
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
	    					startInitQuanziHuatiEssenceTask(qzid, messageid, 1);
		    				essenceDoneLinearLayout.setVisibility(View.VISIBLE);
		    				setTransparentBgVisibility(View.VISIBLE);
		    				handler.sendEmptyMessageDelayed(14718171, 1000L);
	    				}
	    			}
	    			else
	    			{//没有网络
	    				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
	    			}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});

		// Opens the shield page for the topic's author, with black_userid set to the author id and
		// from set to 0. admin and superadmin are passed through unchanged. userinfo is required
		// because the author id is read from it.
		shieldBelowLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++shieldBelowLinearLayout onClick>>>>>>");
				if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					Intent intent = new Intent();
					intent.setClass(MainQuanziHuatiDetail.this, MainQuanziShieldActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putInt("from", 0);
					bundle.putString("qzid", qzid);
					bundle.putString("messageid", messageid);
					bundle.putString("black_userid", quanziHuatiMessage.getUserinfo().get_id());
					bundle.putInt("admin", admin);
					bundle.putInt("superadmin", superadmin);
					intent.putExtras(bundle);
					context.startActivity(intent);

				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});

		// Same page-jump rules as the delete-menu entry, reached from the shield menu.
		shieldBelowPageJumpLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++shieldBelowPageJumpLinearLayout onClick>>>>>>");
				if(initQuanziHuaticommentDataDone)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarDeletePageJumpLinearLayout initQuanziHuaticommentDataDone>>>>>>");					
					if(from == 17004)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification>>>>>>");
					}
					else if(from == 17005)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_korea>>>>>>");
					}
					else if(from == 17006)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_chn>>>>>>");
					}
					else
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++not from notification>>>>>>");	
						
						int pageTotal = (allcount+10-1)/10;
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>>>>++++++pageTotal ==" + pageTotal);
						if(pageTotal > 1)
						{
							if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.VISIBLE);
							fbNumRelativeLayout.setVisibility(View.VISIBLE);
							fbNumEnterTextView.setText("");
							fbNumTotalTextView.setText("" + allcount);
						}
						else
						{
							if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.INVISIBLE);
							fbNumRelativeLayout.setVisibility(View.INVISIBLE);
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
						}
					}
				}
			}
		});


		// Copy of the recommend handler, for the shield-delete menu; both menus read and toggle
		// the same is_recommend value.
		shieldDeleteActionbarTopHomePageLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++shieldDeleteActionbarTopHomePageLinearLayout onClick>>>>>>");
				if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
	    			{
	    				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
	    				transparentLinearLayout.setVisibility(View.INVISIBLE);
	    			}
	    			if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
	    			if(IdolUtil.checkNet(context))
	    			{
	    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommend>>>>>>" + is_recommend);	
	    				if(is_recommend != null && is_recommend.equalsIgnoreCase("false"))
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
	    					startInitQuanziHuatiTopHomePageTask(qzid, messageid);
	    					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_homepage_top_done));
	    					handler.sendEmptyMessageDelayed(14718179, 1000L);
	    				}
	    				else if(is_recommend != null && is_recommend.equalsIgnoreCase("true"))
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
	    					startInitQuanziHuatiunTopHomePageTask(qzid, messageid);
	    					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_homepage_top_cancel));
	    					handler.sendEmptyMessageDelayed(14718180, 1000L);
	    				}
	    			}
	    			else
	    			{//没有网络
	    				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
	    			}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});
		
		// Copy of the pin handler, for the shield-delete menu, with the same banners and delays.
		shieldDeleteActionbarTopLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++shieldDeleteActionbarTopLinearLayout onClick>>>>>>");
				if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
	    			{
	    				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
	    				transparentLinearLayout.setVisibility(View.INVISIBLE);
	    			}
	    			if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
	    			if(IdolUtil.checkNet(context))
	    			{
	    				if(is_top == 1)
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
	    					startInitQuanziHuatiunTopTask(qzid, messageid);
		    				untopDoneLinearLayout.setVisibility(View.VISIBLE);
		    				setTransparentBgVisibility(View.VISIBLE);
		    				handler.sendEmptyMessageDelayed(14718174, 1000L);
	    				}
	    				else if(is_top == 0)
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
	    					startInitQuanziHuatiTopTask(qzid, messageid);
		    				topDoneLinearLayout.setVisibility(View.VISIBLE);
		    				setTransparentBgVisibility(View.VISIBLE);
		    				handler.sendEmptyMessageDelayed(14718170, 1000L);
	    				}
	    			}
	    			else
	    			{//没有网络
	    				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
	    			}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});
		
		// Copy of the essence handler, for the shield-delete menu, with the same 0/1 target state.
		shieldDeleteActionbarEssenceLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++shieldDeleteActionbarEssenceLinearLayout onClick>>>>>>");
				if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
	    			{
	    				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
	    				transparentLinearLayout.setVisibility(View.INVISIBLE);
	    			}
	    			if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
	    			if(IdolUtil.checkNet(context))
	    			{
	    				if(is_essence == 1)
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
	    					startInitQuanziHuatiEssenceTask(qzid, messageid, 0);
		    				unessenceDoneLinearLayout.setVisibility(View.VISIBLE);
		    				setTransparentBgVisibility(View.VISIBLE);
		    				handler.sendEmptyMessageDelayed(14718177, 1000L);
	    				}
	    				else if(is_essence == 0)
	    				{
	    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
	    					startInitQuanziHuatiEssenceTask(qzid, messageid, 1);
		    				essenceDoneLinearLayout.setVisibility(View.VISIBLE);
		    				setTransparentBgVisibility(View.VISIBLE);
		    				handler.sendEmptyMessageDelayed(14718171, 1000L);
	    				}
	    			}
	    			else
	    			{//没有网络
	    				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
	    			}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});

		// Same delete rules as the author menu entry: network first, then the dialog, then the
		// master or plain task chosen by source.
		deleteAboveLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++deleteAboveLinearLayout onClick>>>>>>");
				if(IdolUtil.checkNet(context))
				{//有网络
					if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
					{
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeleteDialog.show();
					mainQuanziHuatiDetailDeleteDoneDialog.dismiss();
					mainQuanziHuatiDetailMasterDeleteDoneDialog.dismiss();
					
					if(from == 170010)
					{
						startQuanziHuatiMasterDataDeleteTask(qzid, messageid);
					}
					else if(from == 17003)
					{
						startQuanziHuatiMasterDataDeleteTask(qzid, messageid);
					}
					else
					{
						startQuanziHuatiDataDeleteTask(qzid, messageid);
					}
				}
				else
				{//没有网络
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});

		// Same page-jump rules as the delete-menu entry, reached from the delete menu.
		deleteAbovePageJumpLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++deleteAbovePageJumpLinearLayout onClick>>>>>>");
				if(initQuanziHuaticommentDataDone)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++actionbarDeletePageJumpLinearLayout initQuanziHuaticommentDataDone>>>>>>");					
					if(from == 17004)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification>>>>>>");
					}
					else if(from == 17005)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_korea>>>>>>");
					}
					else if(from == 17006)
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_notification_chn>>>>>>");
					}
					else
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++not from notification>>>>>>");	
						
						int pageTotal = (allcount+10-1)/10;
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>>>>++++++pageTotal ==" + pageTotal);
						if(pageTotal > 1)
						{
							if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.VISIBLE);
							fbNumRelativeLayout.setVisibility(View.VISIBLE);
							fbNumEnterTextView.setText("");
							fbNumTotalTextView.setText("" + allcount);
						}
						else
						{
							if(actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if(actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE)
							{
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.INVISIBLE);
							fbNumRelativeLayout.setVisibility(View.INVISIBLE);
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
						}
					}
				}
			}
		});




		// Retry from the error view runs only while hasInitBanned is false. A banned topic goes
		// straight to the banned message. Otherwise paging restarts at page 1 with no offset,
		// floor 0 and mode 10, and the old temp comments are cleared so the reload does not append
		// to them.
		errorLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++errorLinearLayout onClick >>>>>>");
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++errorLinearLayout onClick hasInitBanned =="+hasInitBanned);
				if(!hasInitBanned)
				{
					if(is_banned != null && is_banned.equalsIgnoreCase("true"))
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_ON>>>>>>");	
						handler.sendEmptyMessage(1747481);
					}
					else
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_OFF>>>>>>");	
						Animation loadRotateAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						loadRotateAnim.setInterpolator(new LinearInterpolator());
						refreshImageView.startAnimation(loadRotateAnim);
						refreshImageView.setVisibility(View.VISIBLE);
						loadingDarkRelativeLayout.setVisibility(View.VISIBLE);
			    		pullToRefreshListView.setVisibility(View.INVISIBLE);
						if(IdolUtil.checkNet(context))
						{
				    		if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0)
					    	{
				    			quanziHuaticommentMessageTempArrayList.clear();
					    	}
				    		page = 1;
				    		loadFinish = false;
				    		offset = null;
				    		maxUserFloor = 0;
				    		currentMode = 10;
				    		hasInitBanned = false;
				    		handler.sendEmptyMessage(177014);
						}
						else
						{//请检查网络
							// When offline, the loading layer stays up while the offline code 1014
							// is posted.
							handler.sendEmptyMessage(1014);
						}
					}
				}
			}
		});


		// Gaining focus opens the keyboard only when keyboardHide is set, a user is logged in and
		// no phone binding is required. Otherwise the user is sent to login with code 2 or to
		// phone binding.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() 
        {   
            @Override
            public void onFocusChange(View v, boolean hasFocus) 
            {   
                if (hasFocus) 
                {   
                	Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
                	int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
    		    	if (userlogin == 1)
    		    	{
    		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户已登录>>>>");
    		    		boolean needbindPhone = IdolUtil.getNeedbindPhone();
        				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
        				if(!needbindPhone)
        				{
        					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
        					if(keyboardHide)
        					{//键盘隐藏
        						openInputMethod();
        					}
        				}
        				else
        				{
        					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
        					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
        				}
    		    	}
    		    	else
    		    	{
    		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户未登录>>>>");
    		    		IdolUtil.jumpTouserLogin(2);
    		    	}
                } 
                else 
                {   
                	Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
                }   
            }   
        }); 



		// Closing the keypad hides only the plain overflow menu along with it; the other menus are
		// already closed by the handlers that open the keypad.
		fbNumCloseImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNumCloseImageView onClick>>>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				fbNumRelativeLayout.setVisibility(View.INVISIBLE);
				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
			}
		});

		// A network is required before any input check; offline, the network toast is shown and
		// the keypad stays open.
		fbNumConfirmImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNumConfirmImageView onClick>>>>>>");
				if(IdolUtil.checkNet(context))
				{
					String fbNumstr = fbNumEnterTextView.getText().toString().trim();
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNumstr ==" + fbNumstr);
					// An empty entry shows the range toast, which names floors from 1 to allcount.
					if(fbNumstr != null && fbNumstr.equalsIgnoreCase(""))
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNumstr ==null>>>>>>");
						UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
					}
					else if(fbNumstr != null && !fbNumstr.equalsIgnoreCase(""))
					{
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNumstr !=null>>>>>>");
						// The text holds only keypad digits and has no length limit. Leading zeros
						// parse away, so "007" is 7. A run of more than ten digits can exceed int
						// range, and then Integer.parseInt throws NumberFormatException.
						int fbNum = Integer.parseInt(fbNumstr);
						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNum ==" + fbNum);
						if(fbNum > 0)
						{
							// Floors map to pages of ten, rounding up. Floor 25 gives page 3,
							// floor 30 gives page 3 and floor 31 gives page 4. pageTotal uses the
							// same rule on allcount, so with allcount 25 there are (25+9)/10 = 3
							// pages.
							int pageTotal = (allcount+10-1)/10;
							Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>>>>++++++pageTotal ==" + pageTotal);
							int page;
							if(fbNum%10 == 0)
							{
								page = fbNum/10;					
							}
							else
							{
								page = fbNum/10 + 1;
							}
							Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++page ==" + page);
							// The page bound is tested before the floor bound. With allcount 25, a
							// floor of 28 passes this test as page 3 of 3 and is rejected only by
							// the floor test further down. Page 0 cannot occur here, because fbNum
							// is already above zero.
							if(page <= 0 || page > pageTotal)
							{
								Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++page < 0 || page > pageTotal++++++");
								UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
							}
							else if(page == 1)
							{
								Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++page ==1++++++");
								transparentLinearLayout.setVisibility(View.INVISIBLE);
								fbNumRelativeLayout.setVisibility(View.INVISIBLE);
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
							}
							else if(fbNum > allcount)
							{
								Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNum > allcount++++++");
								UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
							}
							else
							{
								Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNum <= allcount++++++");
								transparentLinearLayout.setVisibility(View.INVISIBLE);
								fbNumRelativeLayout.setVisibility(View.INVISIBLE);
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								Intent intent = new Intent();
								// The jump is delivered as a broadcast carrying the 1-based page.
								// This activity registers the same action, so its own receiver
								// handles it, together with any other receiver registered for it.
								intent.setAction("quanzi_huati_detail_comment_reply_page_jump");
								Bundle bundle = new Bundle();
								bundle.putInt("page", page);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
							}
						}
						else
						{
							UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
						}
					}
					else
					{
						UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
					}
				}
				else
				{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});

		// An empty listener still makes the title clickable, so taps on it are consumed here
		// instead of reaching views beneath it.
		fbNumTitleRelativeLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNumTitleRelativeLayout onClick>>>>>>");				
			}
		});

		// Each digit key appends to the trimmed entry. There is no length cap, and a leading 0 is
		// accepted.
		num1TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num1TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "1";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});

		num2TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num2TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "2";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});

		num3TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num3TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "3";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});

		num4TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num4TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "4";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});

		num5TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num5TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "5";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});

		num6TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num6TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "6";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});

		num7TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num7TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "7";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});

		num8TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num8TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "8";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});

		num9TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num9TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "9";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		
		num0TextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++num0TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "0";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});

		fbNumDeleteLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++fbNumDeleteLinearLayout onClick>>>>>>");
				// Removes the last digit; with one digit or none, the entry is cleared.
				String fbnumStr = fbNumEnterTextView.getText().toString().trim();
				if(fbnumStr.length() >= 2)
				{
					String str = fbnumStr.substring(0 , fbnumStr.length()-1);
					fbNumEnterTextView.setText(str);
				}
				else
				{
					fbNumEnterTextView.setText("");
				}
			}
		});

		commentEditText.addTextChangedListener(contentTextChangedListener);
		// A tap only repeats the login and phone-binding checks; opening the keyboard is left to
		// the focus listener.
		commentEditText.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++commentEditText onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
		    	if (userlogin == 1)
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户已登录>>>>");
		    		boolean needbindPhone = IdolUtil.getNeedbindPhone();
    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
    				if(!needbindPhone)
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
    				}
    				else
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
    					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
    				}
		    	}
		    	else
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户未登录>>>>");
		    		IdolUtil.jumpTouserLogin(2);
		    	}
			}
		});

		// When allowed, tapping the comment bar does nothing beyond the login and phone-binding
		// checks.
		publishcommentLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
		    	if (userlogin == 1)
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户已登录>>>>");
		    		boolean needbindPhone = IdolUtil.getNeedbindPhone();
    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
    				if(!needbindPhone)
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
    				}
    				else
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
    					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
    				}
		    	}
		    	else
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户未登录>>>>");
		    		IdolUtil.jumpTouserLogin(2);
		    	}
			}
		});




		// Login and phone binding are checked before the photo count.
		publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
		    	if (userlogin == 1)
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户已登录>>>>");
		    		boolean needbindPhone = IdolUtil.getNeedbindPhone();
    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
    				if(!needbindPhone)
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
    					// At 10 or more selected photos the picker is refused; a null list counts
    					// as empty.
    					if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10)
    					{
    						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
    						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
    					}
    					else
    					{
    						Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
    						choosePicture();
    					}
    				}
    				else
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
    					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
    				}
		    	}
		    	else
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户未登录>>>>");
		    		IdolUtil.jumpTouserLogin(2);
		    	}
			}
		});


		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
		    	if (userlogin == 1)
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户已登录>>>>");
		    		boolean needbindPhone = IdolUtil.getNeedbindPhone();
    				Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
    				if(!needbindPhone)
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
    					// Sending first checks this user's word-ban status for the quanzi, using
    					// the stored login id.
    					startInitBannedUserWordstatusDataTask(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), qzid);
    				}
    				else
    				{
    					Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
    					JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
    				}
		    	}
		    	else
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++++++用户未登录>>>>");
		    		IdolUtil.jumpTouserLogin(2);
		    	}
			}
		});



		// The layout listener is attached to the root view after all views and listeners above
		// exist.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

		listView = pullToRefreshListView.getRefreshableView();
		// No divider, a zero cache colour hint and a transparent selector keep the default list
		// drawing out of the rows.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The int arguments, such as allcount, from, is_top and is_essence, are copied when the
		// adapter is built. Later changes to these fields do not reach the adapter through this
		// constructor.
		mainQuanziHuatiDetailAdapter = new MainQuanziHuatiDetailAdapter(context, defaultHttpClient, this, quanziNew, starInfoListItem, quanziHuatiMessage, collectionId, quanziHuaticommentMessageArrayList, allcount, order, from, is_top, is_essence, sysTime, density, deviceWidth, deviceHeight);
		listView.setAdapter(mainQuanziHuatiDetailAdapter);
		// The adapter is marked busy during touch scroll and fling, and it is refreshed once
		// scrolling goes idle, so rows rebind after the list settles.
		listView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState)
			{
				switch(scrollState)
				{
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						mainQuanziHuatiDetailAdapter.setBusy(false);
						mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mainQuanziHuatiDetailAdapter.setBusy(true);
					break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						mainQuanziHuatiDetailAdapter.setBusy(true);
					break;
				}
			}
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
			{
			}
		});


		// This mode enables only the pull from the start, so the pull-up callback below runs only
		// if the mode is later widened to include the end.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++onPullDownToRefresh>>>>");			
				if(IdolUtil.checkNet(context))
				{
					// A pull-down restarts paging: page 1, no offset, floor 0, mode 11 and
					// hasInitBanned cleared, then the first load is requested.
					page = 1;
		    		loadFinish = false;
		    		offset = null;
		    		maxUserFloor = 0;
		    		currentMode = 11;
		    		hasInitBanned = false;
		    		if(from == 17003 || from == 170010)
		    		{
		    			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
		    			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from_main_feed_huati_master>>>>>>");
		    		}
		    		else
		    		{
		    			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++from ==" + from);
		    			// A pull-down turns every non-master source into 17007. After that, the
		    			// notification checks in the page-jump handlers no longer match, so a page
		    			// opened from a notification now gets the floor keypad. The delete
		    			// handlers still pick the master task only for 17003 and 170010, which
		    			// this branch leaves untouched.
		    			from = 17007;
		    		}
		    		handler.sendEmptyMessage(177014);
				}
				else
				{
					// An offline pull-down and an offline pull-up post different codes, 1047 and
					// 1087.
					handler.sendEmptyMessage(1047);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) 
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++onPullUpToRefresh>>>>");
				if(IdolUtil.checkNet(context))
				{
					// Load-more passes mode 11, the same mode that a pull-down sets.
					startLoadMoreQuanziHuaticommentDataListTask(11, qzid, messageid, order);
				}
				else
				{
					handler.sendEmptyMessage(1087);
				}
			}
		});
		
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener()
        {
			@Override
            public void onLastItemVisible()
            {
            	Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++onLastItemVisible>>>>");
            }
        });
		
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>()
        {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction)
			{
				Logger.LOG("MainQuanziHuatiDetail" , ">>>>++++++onPullEvent>>>>");
			}
        }); 

		mainQuanziHuatiDetailReplyDialog = new MainQuanziHuatiDetailReplyDialog.Builder(this, this).create();
		mainQuanziHuatiDetailShieldReplyDialog = new MainQuanziHuatiDetailShieldReplyDialog.Builder(this, this).create();
		mainQuanziHuatiDetailDeleteRecommentDialog = new MainQuanziHuatiDetailDeleteRecommentDialog.Builder(this, this).create();
		mainQuanziHuatiDetailDeletecommentReportDialog = new MainQuanziHuatiDetailDeletecommentReportDialog.Builder(this, this).create();
		mainQuanziHuatiDetailShieldRecommentDialog = new MainQuanziHuatiDetailShieldRecommentDialog.Builder(this, this).create();
		mainQuanziHuatiDetailshieldingDialog = new MainQuanziHuatiDetailshieldingDialog.Builder(this, this).create();


		// The receiver listens for actions this activity sends itself, including the page-jump and
		// finish broadcasts. It also hears comment, photo, ad and payment events.
		IntentFilter filter = new IntentFilter();
		filter.addAction("user_quanzi_huati_detail_comment_reply");
		filter.addAction("user_quanzi_huati_detail_comment_reply_direct");
		filter.addAction("user_quanzi_huati_detail_comment_report");
		filter.addAction("main_plan_star_edit_news_publish_photo_change");
		filter.addAction("user_quanzi_huati_detail_comment_update_photo");
		filter.addAction("user_quanzi_huati_to_image_gallery");
		filter.addAction("upload_quanzi_huati_detail_comment_finish");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
		filter.addAction("upload_quanzi_huati_detail_comment_fail");
		filter.addAction("change_quanzi_huati_detail_comment_order");
		filter.addAction("quanzi_huati_detail_load_all_comment");
		filter.addAction("quanzi_huati_detail_comment_delete");
		filter.addAction("quanzi_huati_detail_recomment_delete");
		filter.addAction("quanzi_huati_detail_comment_reply");
		filter.addAction("quanzi_huati_detail_comment_reply_page_jump");
		filter.addAction("selecte_photo_finish");
		filter.addAction("idol_ad_close_dialog");
		filter.addAction("idol_ad_close_current");
		filter.addAction("idol_vip_pay_done");
		filter.addAction("idol_quanzi_huati_finish");
		filter.addAction("idol_main_quanzi_huati_shield");
		mainQuanziHuatiReceiver = new MainQuanziHuatiReceiver();
		context.registerReceiver(mainQuanziHuatiReceiver, filter);

		
		
		// A banned topic skips all loading and goes straight to the banned message, whether or not
		// there is a network.
		if(is_banned != null && is_banned.equalsIgnoreCase("true"))
		{
			Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_ON>>>>>>");	
			handler.sendEmptyMessage(1747481);
		}
		else
		{
			if(IdolUtil.checkNet(context))
			{//有网络

				if(quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null)
				{
					Logger.LOG("MainQuanziHuatiDetail" , ">>>>>>>>+++++++++quanziHuatiMessage.get_id != null>>>>>>");
					// The guard tests the parcelable's id, but the request uses the messageid
					// field. The two hold the same value only for sources that copied the id from
					// the parcelable (17001, 17008, 170011); for the rest, messageid is the
					// messageId extra.
					startInitQuanziHuatiMessagesingleTask(qzid, messageid, 177014, true);
				}
				// The comment load message is posted whether or not the single-message request
				// above was started.
				handler.sendEmptyMessage(177014);
			}
			else
			{//请检查网络
				// An offline start posts 1014, the same code the error-view retry posts.
				handler.sendEmptyMessage(1014);
			}
		}
	}

}
