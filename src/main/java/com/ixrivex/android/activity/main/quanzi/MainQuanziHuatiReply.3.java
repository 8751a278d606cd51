package com.ixrivex.android.activity.main.quanzi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivity;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

// Reply screen of a circle topic: shows a comment with its replies and lets the user reply to it.
public class MainQuanziHuatiReply extends BaseActivity{

	private Context context;

	private MainQuanziHuatiReplyReceiver mainQuanziHuatiReplyReceiver;

	private int deviceWidth;//设备宽度
	private int deviceHeight;//设备高度
	private float density = 0; //屏幕密度

	private ImageManager imageManager;

	private RelativeLayout view;//将此view用以判断软键盘的显示和隐藏
	private RelativeLayout titleBarRelativeLayout;//标题
	private RelativeLayout actionbarBgRelativeLayout;//标题——背景
	private LinearLayout actionbarReturnLinearLayout;//标题——返回
	private TextView returnTextView;//标题——返回
	private LinearLayout actionbarOriginLinearLayout;//标题——原型
	private TextView originTextView;//标题
	private LinearLayout publishcommentLinearLayout;//发表评论
	private LinearLayout addPhotoLinearLayout;//添加照片
	private EditText commentEditText;//发表评论
	private LinearLayout sendcommentLinearLayout;//发表评论
	private ImageView sendcommentImageView;//发表评论图标
	private LinearLayout publishPhotoLinearLayout;//发表图片
	private RelativeLayout pullRefreshListRelativeLayout;//下拉刷新
	private PullToRefreshListView pullToRefreshListView;//下拉刷新
	private ListView listView;
	private LinearLayout transparentLinearLayout;//透明 防止点击被穿透
	private RelativeLayout loadingDarkRelativeLayout;//loading后semi_black遮罩
	private ImageView refreshImageView;//刷新
	private RestHttpUtil restHttpUtil;//http请求

	private int from;
	private int starid;
	private String starName;
	private String qzid;
	private String messageid;
	private String collectionid;
	private String circle_name;
	private String schedule_title;
	private String commentidOriginal;
	private int userFloorOriginal;
	private StarInfoListItem starInfoListItem;
	private QuanziHuatiMessage quanziHuatiMessage;
	
	//是否是偶像或者圈子主
	private boolean quanziManager = false;
	
	//reply
	private MainQuanziHuatiReplyAdapter mainQuanziHuatiReplyAdapter;
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment;
	private String sysTime;
	private String commentid;
	private int allcount;
	private int allcountRemainder;
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	private ArrayList<RecommentMessage> recommentMessageArrayListTemp = new ArrayList<RecommentMessage>();

	private int page = 1;		//当前页
	private int post_pre_page;	//每页多少条数据
	private String offset;

	private MainQuanziHuatiReplyPublishIngDialog mainQuanziHuatiReplyPublishIngDialog;
	private MainQuanziHuatiReplyPublishFinishDialog mainQuanziHuatiReplyPublishFinishDialog;
	private MainQuanziHuatiReplyPublishFailDialog mainQuanziHuatiReplyPublishFailDialog;
	private MainQuanziHuatiReplyDeleteRecommentDialog mainQuanziHuatiReplyDeleteRecommentDialog;
	private MainQuanziHuatiReplycommentShieldDialog mainQuanziHuatiReplycommentShieldDialog;

	//当前是那种提交模式  1001 表示原型回复模式（直接回复帖子）  1002 表示回复帖子下的回复（间接回复帖子）
	private int mode = 1001;
	private int currentMode = 10;//10：表示初次加载  11：表示下拉刷新
	private String recommentid;
	private String recommentNickname;
	private String recommentUserid;
	
	private boolean keyboardHide = true;
	private boolean contentLenExceed = false;

	private boolean loadFinish;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;

	myHandler handler = new myHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onCreate>>>>");
		// requestWindowFeature must be called before setContentView; Android throws if a window
		// feature is requested after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_quanzi_huati_reply);	
		context = this;

		IdolApplicationManager.getInstance().addActivity(this);

		restHttpUtil = RestHttpUtil.getInstance(context);

		DisplayMetrics dm = new DisplayMetrics();  
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;

		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();

		view = (RelativeLayout) this.findViewById(R.id.root_view);
		titleBarRelativeLayout = (RelativeLayout) this.findViewById(R.id.title_bar);
		actionbarBgRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_bg);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		actionbarOriginLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_origin);
		originTextView = (TextView) findViewById(R.id.tv_origin);

		publishcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_comment);
		addPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_add_photo);
		commentEditText = (EditText) findViewById(R.id.edt_comment);
		sendcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
		sendcommentImageView = (ImageView) findViewById(R.id.imgv_send_comment);
		publishPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo);
		pullRefreshListRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		loadingDarkRelativeLayout = (RelativeLayout) findViewById(R.id.rl_loading_dark);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);

		mainQuanziHuatiReplyPublishIngDialog = new MainQuanziHuatiReplyPublishIngDialog.Builder(this).create();
		mainQuanziHuatiReplyPublishFinishDialog = new MainQuanziHuatiReplyPublishFinishDialog.Builder(this).create();
		mainQuanziHuatiReplyPublishFailDialog = new MainQuanziHuatiReplyPublishFailDialog.Builder(this).create();
		mainQuanziHuatiReplyDeleteRecommentDialog = new MainQuanziHuatiReplyDeleteRecommentDialog.Builder(this, this).create();
		mainQuanziHuatiReplycommentShieldDialog = new MainQuanziHuatiReplycommentShieldDialog.Builder(this, this).create();

		Animation refreshImageViewAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator refreshImageViewLin = new LinearInterpolator();
		refreshImageViewAnimation.setInterpolator(refreshImageViewLin);
		// The list stays invisible and the spinner turns until the first data or an error arrives.
		refreshImageView.startAnimation(refreshImageViewAnimation);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);

		// The empty view is inflated without a parent; its error area doubles as the retry button
		// below.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		Intent intent = getIntent();
		if(intent != null)
		{
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++intent !=null>>>>>>");
			Bundle bundleExtra = intent.getExtras();
			if(bundleExtra != null)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++bundleExtra !=null>>>>>>");
				// If the intent or its extras are missing, from stays 0. Then no branch below
				// matches: the origin button is hidden and no load task starts.
				from = bundleExtra.getInt("from");
				starid = bundleExtra.getInt("starid");
				starName = bundleExtra.getString("starName");
				qzid = bundleExtra.getString("qzid");
				messageid = bundleExtra.getString("messageid");
				collectionid = bundleExtra.getString("collectionid");
				commentidOriginal = bundleExtra.getString("commentid");
				userFloorOriginal = bundleExtra.getInt("userFloor");
				// circle_name is read only when from is 170001 and schedule_title only when from
				// is 170007; every other source gets empty strings.
				if(from == 170001)
				{
					circle_name = bundleExtra.getString("circle_name");
				}else
				{
					circle_name = "";
				}

				if(from == 170007)
				{
					schedule_title = bundleExtra.getString("schedule_title");
				}else
				{
					schedule_title = "";
				}

				starInfoListItem = bundleExtra.getParcelable("starInfoListItem");
				quanziHuatiMessage = bundleExtra.getParcelable("quanziHuatiMessage");
				post_pre_page = bundleExtra.getInt("post_pre_page");

				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++starid ==" + starid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++collectionid ==" + collectionid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++commentidOriginal ==" + commentidOriginal);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userFloorOriginal ==" + userFloorOriginal);

			}else
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++bundleExtra ==null>>>>>>");
			}
		}else
		{
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++intent ==null>>>>>>");
		}

		// The "original" button in the action bar is shown only for the notification entry points
		// 170002, 170004, 170006, 170008 and 170010. Its click handler branches on the same five
		// values.
		if(from == 170002){

			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_quanzi_huati>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));

		}else if(from == 170004){

			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_master>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));

		}else if(from == 170006){

			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_hot_movie>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));

		}else if(from == 170008){

			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_plan>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));

		}else if(from == 170010){

			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_idol_subscribe>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));

		}else{

			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from error>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.INVISIBLE);

		}
		
		// These broadcast actions are handled by MainQuanziHuatiReplyReceiver, registered on this
		// activity's context.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("quanzi_huati_detail_comment_reply_all");
		myIntentFilter.addAction("quanzi_huati_detail_comment_reply_all_direct");
		myIntentFilter.addAction("quanzi_huati_detail_load_more_comment_reply");
		myIntentFilter.addAction("quanzi_huati_detail_all_reply_recomment_delete");
		myIntentFilter.addAction("activity_finish");
		mainQuanziHuatiReplyReceiver = new MainQuanziHuatiReplyReceiver();
		context.registerReceiver(mainQuanziHuatiReplyReceiver, myIntentFilter);

		// The root view's layout changes are what set keyboardHide.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		actionbarOriginLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++actionbarOriginLinearLayout onClick>>>>>>");
				// 170002 and 170004 open the topic detail with post_pre_page. 170006 opens the
				// movie detail, 170008 the plan detail and 170010 the subscribe detail.
				if(from == 170002){

					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_quanzi_huati>>>>>>");
					
					JumpUtil.jump2CircleThemeDetailActivity(qzid, messageid, 17008, post_pre_page);

				}else if(from == 170004){

					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_master>>>>>>");
					
					JumpUtil.jump2CircleThemeDetailActivity(qzid, messageid, 17003, post_pre_page);

				}else if(from == 170006){

					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_hot_movie>>>>>>");

					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					// FLAG_ACTIVITY_NEW_TASK makes the movie detail start in a new task rather
					// than being stacked in this activity's task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putString("collectionId", collectionid);
					intent.putExtras(bundle);
					context.startActivity(intent);

				}else if(from == 170008){

					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_plan>>>>>>");
					
					JumpUtil.jump2MainPlanDetailV2(starid, collectionid, 3);

				}else if(from == 170010){

					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_idol_subscribe>>>>>>");
					
					JumpUtil.jumpToMainsubscribeDetail(messageid, false, false, -1);

				}else{

					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++not from_notification>>>>>>");

				}
			}
		});

		commentEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					// Any login state other than 1 sends the user to login on the first touch of
					// the field. Returning false below lets the EditText still take focus and
					// place the cursor.
					if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1)
					{
						IdolUtil.jumpTouserLogin();	
					}
				}
				return false;
			}
		});

		commentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if(hasFocus)
				{
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");

					// keyboardHide is maintained by the global layout listener on the root view,
					// so the keyboard is opened only when it is not already showing.
					if(keyboardHide)
					{
						openInputMethod();
					}

				}else
				{
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
				}
			}
		});

		commentEditText.addTextChangedListener(contentTextChangedListener);

		sendcommentLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(IdolUtil.checkNet(context))
				{
					// toString() never returns null, so only the empty string is rejected here.
					// Text made only of spaces still passes.
					if(commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase(""))
					{
						// contentLenExceed is kept up to date by the text watcher registered on
						// commentEditText; an over-long reply shows a toast and is not sent.
						if(contentLenExceed)
						{
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>+++++内容长度已超过限制字数>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
						}else
						{
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>+++++内容长度未超过限制字数>>>>>>");
							// Hide the soft keyboard before sending if the layout listener reports
							// it as open.
							if(!keyboardHide)
							{
								closeInputMethod(commentEditText);
							}
							// Mode 1001 replies to the comment this screen was opened for
							// (commentidOriginal). Mode 1002 replies to a reply, using commentid
							// and naming the target user. recommentid is passed in both modes.
							if(mode == 1001)
							{
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mode_quanzi_reply_original>>>>>>");

								// The handler gets message 17884 with the text before the commit
								// task starts. In mode 1001 the message carries no
								// recommentMessageTo.
								Message msg = Message.obtain();
								msg.what = 17884;
								Bundle b = new Bundle();
								b.putString("text", commentEditText.getText().toString());
								msg.setData(b);
								handler.sendMessage(msg);

								startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(), qzid, messageid, commentidOriginal, recommentid);

							}else if(mode == 1002)
							{
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>+++++mode_quanzi_reply>>>>>>");

								Message msg = Message.obtain();
								msg.what = 17884;
								Bundle b = new Bundle();
								b.putString("text", commentEditText.getText().toString());

								// Only the id and nickname of the user being answered are set; the
								// handler receives this partial RecommentMessage under
								// "recommentMessageTo".
								RecommentMessage recommentMessageTo = new RecommentMessage();

								UserInfo userInfo = new UserInfo();
								userInfo.set_id(recommentUserid);
								userInfo.setNickname(recommentNickname);

								recommentMessageTo.setUserinfo(userInfo);

								b.putParcelable("recommentMessageTo", recommentMessageTo);

								msg.setData(b);
								handler.sendMessage(msg);

								startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(), qzid, messageid, commentid, recommentid);

							}else
							{
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mode error>>>>>>");
							}

						}

					}else
					{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
					}

				}else
				{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}

			}
		});

		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});

		transparentLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
			}
		});

		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				// Retry shows the spinner again and hides the list before any network check,
				// matching the first-load state.
				Animation refreshImageViewAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator refreshImageViewLin = new LinearInterpolator();
				refreshImageViewAnimation.setInterpolator(refreshImageViewLin);
				refreshImageView.startAnimation(refreshImageViewAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context))
				{
					if(recommentMessageArrayListTemp != null && recommentMessageArrayListTemp.size() > 0)
					{
						recommentMessageArrayListTemp.clear();
					}

					// Reset paging before reloading from the first page: page back to 1, no
					// offset, loadFinish cleared. currentMode 10 marks this retry as an initial
					// load, unlike pull-down, which uses 11.
					page = 1;
					offset = null;
					loadFinish = false;
					currentMode = 10;
					// This branch on from is repeated for error retry, pull-down and first load;
					// keep all three in step. 170001 and 170002 start with the circle authority
					// check. 170003 to 170008 force quanziManager to false and load the single
					// comment with qzid. 170009 and 170010 use the idol-subscribe loader, which
					// takes only the comment id.
					if(from == 170001)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_quanzi_huati>>>>");
						startQuanziAuthorityTask(qzid);
					}else if(from == 170002)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_quanzi_huati>>>>");
						startQuanziAuthorityTask(qzid);
					}else if(from == 170003)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_master>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170004)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_master>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170005)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_hot_movie>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170006)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_hot_movie>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170007)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_plan>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170008)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_plan>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170009)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_idol_subscribe>>>>");
						quanziManager = false;
						startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
					}else if(from == 170010)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_idol_subscribe>>>>");
						quanziManager = false;
						startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
					}else
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from error>>>>");
					}

				}else
				{
					handler.sendEmptyMessage(1014);
				}

			}
		});

		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// The adapter is built before any data has loaded, so it receives a null comment, a null
		// sysTime and zero counts. The ints are passed by value, so later changes to allcount or
		// allcountRemainder do not reach the adapter through these arguments.
		mainQuanziHuatiReplyAdapter = new MainQuanziHuatiReplyAdapter(context, quanziHuatiMessagecomment, recommentMessageArrayList, sysTime, allcount, allcountRemainder, density, deviceWidth, deviceHeight);
		listView.setAdapter(mainQuanziHuatiReplyAdapter);
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fling and touch scroll mark the adapter busy. Going idle clears the flag and
				// refreshes the rows so they are redrawn once scrolling stops.
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_FLING:
					mainQuanziHuatiReplyAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainQuanziHuatiReplyAdapter.setBusy(false);
					mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainQuanziHuatiReplyAdapter.setBusy(true);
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
		// Only pulling from the start is enabled here, so the library triggers onPullDownToRefresh
		// from the gesture; onPullUpToRefresh fires only if the mode also allows pulling from the
		// end.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onPullDownToRefresh>>>>");
				if(IdolUtil.checkNet(context)){

					// Same reset as the error retry, but currentMode 11 marks the reload as a
					// pull-down refresh.
					if(recommentMessageArrayListTemp != null && recommentMessageArrayListTemp.size() > 0)
					{
						recommentMessageArrayListTemp.clear();
					}

					page = 1;
					offset = null;
					loadFinish = false;
					currentMode = 11;
					if(from == 170001)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_quanzi_huati>>>>");
						startQuanziAuthorityTask(qzid);
					}else if(from == 170002)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_quanzi_huati>>>>");
						startQuanziAuthorityTask(qzid);
					}else if(from == 170003)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_master>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170004)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_master>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170005)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_hot_movie>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170006)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_hot_movie>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170007)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_plan>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170008)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_plan>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					}else if(from == 170009)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_idol_subscribe>>>>");
						quanziManager = false;
						startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
					}else if(from == 170010)
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_idol_subscribe>>>>");
						quanziManager = false;
						startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
					}else
					{
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from error>>>>");
					}

				}else
				{
					// Each offline path posts its own code: 1014 for first load and retry, 1047
					// for pull-down, 1087 for pull-up.
					handler.sendEmptyMessage(1047);
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onPullUpToRefresh>>>>");
				if(IdolUtil.checkNet(context))
				{
					// Loading more uses the circle id and the original comment id regardless of
					// from.
					startLoadMoreQuanziHuatiReplyListDataTask(qzid, commentidOriginal);

				}else
				{
					handler.sendEmptyMessage(1087);

				}
			}

		});
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {

				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					State state, Mode direction) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onPullEvent>>>>");
			}
		});

		// first load, chosen by the screen that opened this one
		if(IdolUtil.checkNet(context)){
			if(from == 170001)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_quanzi_huati>>>>");
				startQuanziAuthorityTask(qzid);
			}else if(from == 170002)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_quanzi_huati>>>>");
				startQuanziAuthorityTask(qzid);
			}else if(from == 170003)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_master>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			}else if(from == 170004)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_master>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			}else if(from == 170005)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_hot_movie>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			}else if(from == 170006)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_hot_movie>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			}else if(from == 170007)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_plan>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			}else if(from == 170008)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_plan>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			}else if(from == 170009)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_idol_subscribe>>>>");
				quanziManager = false;
				startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
			}else if(from == 170010)
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_idol_subscribe>>>>");
				quanziManager = false;
				startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
			}else
			{
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from error>>>>");
			}
		}else
		{
			handler.sendEmptyMessage(1014);
		}

	}
}
