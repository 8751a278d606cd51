package com.ixrivex.android.activity.main.social.detail;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.ixrivex.android.activity.main.dialog.IdolNewFeedDelDialog;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.activity.main.service.PublishFoundsocialHuatiDetailPhotoService;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

/**
 * Detail screen for one social item and its comment thread. It can open from a parcelable item or
 * from separate ids, and it lets a logged-in, phone-bound user comment, reply or attach photos.
 */
public class MainFoundsocialDetail extends BaseActivity {
	private Context context;
    private static String type;
    private String _id;
    private int starid;
	private StarInfoListItem starInfoListItem;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private View view;
	// title bar
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private LinearLayout errorLinearLayout;
	private TextView titleTextView;
	private LinearLayout actionbarShareLinearLayout;
	private LinearLayout moreLinearLayout;
	
	private ListView listView;
	private MainFoundsocialDetailAdapter mainFoundsocialDetailAdapter;
	
	private RelativeLayout loadingBrightRelativeLayout;
	private ImageView refreshBrightImageView;
	private ImageView refreshImageView;
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private TextView progressDarkTextView;

	private LinearLayout loadingDarkPagejumpLinearLayout;
	private ImageView refreshDarkPagejumpImageView;
	private TextView progressDarkPagejumpTextView;

	private LinearLayout loadingDeleteDarkLinearLayout;
	private ImageView refreshDeleteDarkImageView;
	private TextView progressDeleteDarkTextView;

	private LinearLayout publishcommentLinearLayout;
	private LinearLayout publishTextLinearLayout;
	private LinearLayout addPhotoLinearLayout;
	private ImageView addPhotoImageView;
	private EditText commentEditText;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;

	private LinearLayout publishPhotoLinearLayout;
	private LinearLayout publishPhotoAddLinearLayout;
	private ImageView publishPhotoAddImageView;
	private HorizontalListView horizontalListView;
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
	private LinearLayout transparentLinearLayout;
	
	private LinearLayout initLoadLinearLayout;
	private RelativeLayout pullToRefreshListViewRelativeLayout;
	private PullToRefreshListView pullToRefreshListView;
	
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	
	private MainFoundsocialDetailPublishIngDialog mainFoundsocialDetailPublishIngDialog;
	private MainFoundsocialDetailPublishFinishDialog mainFoundsocialDetailPublishFinishDialog;
	private MainFoundsocialDetailPublishFailDialog mainFoundsocialDetailPublishFailDialog;
	private MainFoundsocialDetailReplyDialog mainFoundsocialDetailReplyDialog;
	private MainFoundsocialDetailShieldReplyDialog mainFoundsocialDetailShieldReplyDialog;
	private MainFoundsocialDetailDeleteRecommentDialog mainFoundsocialDetailDeleteRecommentDialog;
	private MainFoundsocialDetailDeletecommentReportDialog mainFoundsocialDetailDeletecommentReportDialog;
	private MainFoundsocialDetailShieldRecommentDialog mainFoundsocialDetailShieldRecommentDialog;
	private IdolNewFeedDelDialog idolNewFeedDelDialog;

	private MainReceiver mainReceiver;

	private boolean loadFinish;
	private String offset;
	private int recommentuserFloor;

	/**
	 * 10 is the mode for the first load and for an error-screen retry. A pull-down refresh sets
	 * 11. The value is passed to the load tasks.
	 */
	private int currentMode = 10;
	/**
	 * 18011 publishes a top-level comment and 18013 publishes a reply, as the send handler's logs
	 * name them.
	 */
	private int publishMode = 18011;
	
	/**
	 * While true, send refuses the text and shows the length-limit toast instead.
	 */
	private boolean contentLenExceed = false;
	/**
	 * Focus gain opens the input method only while this is true.
	 */
	private boolean keyboardHide = true;
	private String orderrev = "time_rev";
	private boolean forceJumpcomment = false;
	private boolean containcomment = false;
	private boolean containcommentHot = false;
	private boolean containcommentLatest = false;
	private String commentid = "";
	private String recommentid = "";
	public MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
	private int page = 1;
	private int maxUserFloor = 0;
	private boolean onLoadMore = false;
	/**
	 * Shared by reference with the horizontal photo adapter at setup. Mutate this list in place;
	 * replacing it would leave the photo strip showing the old list.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	/**
	 * The 10-photo limit is checked against this list, not against the list the photo strip shows.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();
	/**
	 * Shared by reference with mainFoundsocialDetailAdapter, so it must be mutated in place and
	 * followed by notifyDataSetChanged.
	 */
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayList = new ArrayList<MainFoundsocialDetailItem>();
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayListTemp = new ArrayList<MainFoundsocialDetailItem>();

	public myHandler handler = new myHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++onCreate>>>>");
		// This must come before setContentView, or Android throws when the window feature is
		// requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The screen orientation stays fixed however the device is rotated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_social_detail);
		
		context = MainFoundsocialDetail.this;
		// Registers this activity with the application manager's activity list.
		IdolApplicationManager.getInstance().addActivity(MainFoundsocialDetail.this);
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		imageManager = IdolApplication.getImageLoader();
		
		WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();  
		display.getMetrics(dm);  
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++density ==" + density);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++deviceHeight ==" + deviceHeight);
		
		view = (View) this.findViewById(R.id.rl_root_view);
		// title bar
		titleBarRelativeLayout = (RelativeLayout) this.findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) this.findViewById(R.id.tv_return);
		titleTextView = (TextView) this.findViewById(R.id.tv_title);
		actionbarShareLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_share);
		moreLinearLayout = (LinearLayout) this.findViewById(R.id.ll_more);

		loadingBrightRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_loading_bright);
		refreshImageView = (ImageView) this.findViewById(R.id.imgv_refresh);
		refreshBrightImageView = (ImageView) this.findViewById(R.id.imgv_refresh_birght);
		loadingDarkLinearLayout = (LinearLayout) this.findViewById(R.id.ll_loading_dark);
		refreshDarkImageView = (ImageView) this.findViewById(R.id.imgv_refresh_dark);
		progressDarkTextView = (TextView) this.findViewById(R.id.tv_progress_dark);

		loadingDarkPagejumpLinearLayout = (LinearLayout) this.findViewById(R.id.ll_loading_dark_page_jump);
		refreshDarkPagejumpImageView = (ImageView) this.findViewById(R.id.imgv_refresh_dark_page_jump);
		progressDarkPagejumpTextView = (TextView) this.findViewById(R.id.tv_progress_dark_page_jump);

		loadingDeleteDarkLinearLayout = (LinearLayout) this.findViewById(R.id.ll_delete_loading_dark);
		refreshDeleteDarkImageView = (ImageView) this.findViewById(R.id.imgv_delete_refresh_dark);
		progressDeleteDarkTextView = (TextView) this.findViewById(R.id.tv_delete_progress_dark);
		
		publishcommentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_comment);
		publishTextLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_text);
		addPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_add_photo);
		addPhotoImageView = (ImageView) this.findViewById(R.id.imgv_add_photo);
		commentEditText = (EditText) this.findViewById(R.id.edt_comment);
		sendcommentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_send_comment);
		sendcommentImageView = (ImageView) this.findViewById(R.id.imgv_send_comment);

		publishPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_photo);
		publishPhotoAddLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_photo_add);
		publishPhotoAddImageView = (ImageView) this.findViewById(R.id.imgv_publish_photo_add);
		horizontalListView = (HorizontalListView) this.findViewById(R.id.horizontalListView);
		pullToRefreshListViewRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		
		initLoadLinearLayout = (LinearLayout) this.findViewById(R.id.ll_init_load);
		
		transparentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_transparent);
		
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		// Launchers pass either a parcelable "item" or the separate _id, type, starid and
		// starInfoListItem extras. Which one is present decides the load path further down.
		Bundle bundlefrom = this.getIntent().getExtras();
		forceJumpcomment = bundlefrom.getBoolean("forceJumpcomment", false);
		mainFoundsocialDetailItem = (MainFoundsocialDetailItem) bundlefrom.getParcelable("item");
		_id = bundlefrom.getString("_id");
		type = bundlefrom.getString("type");
		starid = bundlefrom.getInt("starid");
		starInfoListItem = (StarInfoListItem) bundlefrom.getParcelable("starInfoListItem");
		// A parcelable item takes precedence: its _id, type and star replace the separate extras.
		// starid keeps the extra's value when the item has no star.
		if(mainFoundsocialDetailItem  != null){
			_id = mainFoundsocialDetailItem.get_id();
			type = mainFoundsocialDetailItem.getType();
			starInfoListItem = mainFoundsocialDetailItem.getStar();
			if(starInfoListItem != null){
				starid = starInfoListItem.getSid();
			}
		}
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++item ==" + mainFoundsocialDetailItem);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++forceJumpcomment ==" + forceJumpcomment);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++starid ==" + starid);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++_id ==" + _id);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++type ==" + type);
		
		// The dialogs are built once here and reused. Those that also take the activity as a
		// second argument can call back into it.
		mainFoundsocialDetailPublishFinishDialog = new MainFoundsocialDetailPublishFinishDialog.Builder(MainFoundsocialDetail.this).create();
		mainFoundsocialDetailPublishFailDialog = new MainFoundsocialDetailPublishFailDialog.Builder(MainFoundsocialDetail.this).create();
		mainFoundsocialDetailPublishIngDialog = new MainFoundsocialDetailPublishIngDialog.Builder(MainFoundsocialDetail.this).create();
		mainFoundsocialDetailReplyDialog = new MainFoundsocialDetailReplyDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		mainFoundsocialDetailShieldReplyDialog = new MainFoundsocialDetailShieldReplyDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		mainFoundsocialDetailDeleteRecommentDialog = new MainFoundsocialDetailDeleteRecommentDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		mainFoundsocialDetailDeletecommentReportDialog = new MainFoundsocialDetailDeletecommentReportDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		mainFoundsocialDetailShieldRecommentDialog = new MainFoundsocialDetailShieldRecommentDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		idolNewFeedDelDialog = new IdolNewFeedDelDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		
		// Every global layout pass of the root view reaches onGlobalLayoutListener.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		
		// The view is inflated with no parent, so its root layout params take effect only once it
		// is attached. errorLinearLayout inside it is the retry target.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// The adapter keeps this list instance, so photo changes show once it is notified.
		mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(context,publishPhotoItemArrayList);
		horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);
		
		listView = pullToRefreshListView.getRefreshableView();
		// No divider, a zero cache color hint and a transparent selector let rows draw on the
		// list's own background, with no dark flash while scrolling and no press highlight.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		
		mainFoundsocialDetailAdapter = new MainFoundsocialDetailAdapter(context,_id,starid,MainFoundsocialDetail.this,mainFoundsocialDetailItem,mainFoundsocialDetailItemArrayList,starInfoListItem,type);
		
		listView.setAdapter(mainFoundsocialDetailAdapter);
		
		// The adapter is marked busy while the list is touch-scrolled or flung. When scrolling
		// stops it is cleared and the rows are redrawn.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					{
						mainFoundsocialDetailAdapter.setIsBusy(false);
						mainFoundsocialDetailAdapter.notifyDataSetChanged();
						break;
					}
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					{
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++type == TYPE_TW_UN_FOLLOW>>>>>>");
						mainFoundsocialDetailAdapter.setIsBusy(true);
						break;
					}
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					{
						mainFoundsocialDetailAdapter.setIsBusy(true);
						break;
					}
							
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
        });
		
		// Pulling starts out disabled. Neither refresh callback fires until the mode is changed to
		// allow a pull.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onPullDownToRefresh>>>>");
						
						if (IdolUtil.checkNet(context)) {
							// Reset all paging and section flags before reloading, so the new load
							// starts at page 1 with no offset and no hot or latest section carried
							// over. A pull-down refresh uses mode 11.
							if (mainFoundsocialDetailItemArrayListTemp != null
									&& mainFoundsocialDetailItemArrayListTemp.size() > 0) {
								mainFoundsocialDetailItemArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							maxUserFloor = 0;
							onLoadMore = false;
							loadFinish = false;
							containcomment = false;
							containcommentHot = false;
							containcommentLatest = false;
							currentMode = 11;

							// When an item was passed in, it is rendered through delDetailResponse
							// instead of fetching the detail again. The view-log task runs on both
							// paths.
							if (mainFoundsocialDetailItem  != null && mainFoundsocialDetailItem.get_id() != null) {
								startInitLogViewsDataTask(_id);
								delDetailResponse(mainFoundsocialDetailItem);
							} else {
								startInitLogViewsDataTask(_id);
								startInitMainDataTask(currentMode,starid,_id,type);
							}
						} else {
							// Without network only a message is posted to the handler, and the
							// paging state is left as it was.
							handler.sendEmptyMessage(1047);
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onPullUpToRefresh>>>>");

						if (IdolUtil.checkNet(context)) {							
							// Load-more keeps the current offset and order, so it continues from
							// the last page loaded.
							startLoadMoreHuaticommentDataListTask(currentMode,_id,orderrev);
						} else {
							handler.sendEmptyMessage(1087);
						}
					}
				});

		pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						Logger.LOG("MainFoundsocialDetail", ">>>>onLastItemVisible>>>>");
					}
				});

		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
					@Override
					public void onPullEvent(
							PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

					}
				});

		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}

		});
		
		actionbarShareLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++actionbarShareLinearLayout onClick>>>>>>");
				startInitMobshareTask();
			}

		});
		
		moreLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>==== MainFoundsocialDetail.this.item.get_id == null>>>>>");				
				showPopupWindow(moreLinearLayout);
			}

		});
		
		// The retry shows the spinning loader and hides the list, then does the same reset as a
		// pull-down refresh, but with mode 10. Without network it posts the same handler message
		// as the first load.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation operatingAnim = AnimationUtils.loadAnimation(
						context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.VISIBLE);

				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				if (IdolUtil.checkNet(context)) {
					if (mainFoundsocialDetailItemArrayListTemp != null
							&& mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						mainFoundsocialDetailItemArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					maxUserFloor = 0;
					onLoadMore = false;
					loadFinish = false;
					containcomment = false;
					containcommentHot = false;
					containcommentLatest = false;
					currentMode = 10;

					if (mainFoundsocialDetailItem  != null && mainFoundsocialDetailItem.get_id() != null) {
						startInitLogViewsDataTask(_id);
						delDetailResponse(mainFoundsocialDetailItem);
					} else {
						startInitLogViewsDataTask(_id);
						startInitMainDataTask(currentMode,starid,_id,type);
					}
				} else {
					handler.sendEmptyMessage(1014);
				}
			}

		});
		
		// A tap on the transparent overlay only dismisses the delete dialog.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
				if(idolNewFeedDelDialog != null){
					idolNewFeedDelDialog.dismiss();
				}
			}

		});
		commentEditText.setFilters(new InputFilter[]{new EnterFilter()});
		// The gate runs in this order: login state 1 (the log marks it as logged in), then phone
		// binding, then opening the keyboard. A user who is not logged in is sent to login
		// instead. When binding is needed, the bind-phone screen opens with request 1004.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	        @Override
	        public void onFocusChange(View v, boolean hasFocus) {
	          if (hasFocus) {
	               Logger.LOG("MainFoundsocialDetail", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
	               if(UserParamSharedPreference.getInstance().getUserLoginState(
							context) == 1) {
	            	   Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
	            	   boolean needBindphone = IdolUtil.getNeedbindPhone();
	            	   Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
	            	   if (!needBindphone) {
	            		   Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
		            		 if(keyboardHide){
		            			 openInputMethod();
		            		 }
	            	   } else {
	            		   Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
	            	   }
	               }else{
						Logger.LOG(
								"MainFoundsocialDetail",
								">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin(2);
				}
	          } else {
	               Logger.LOG("MainFoundsocialDetail", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
	          }
	        }
	    });
		commentEditText.addTextChangedListener(contentTextChangedListener);
		// This is the same login and phone-binding gate as on focus, but it never opens the
		// keyboard itself.
		commentEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentEditText onClick>>>>>>");
				if(UserParamSharedPreference.getInstance().getUserLoginState(
						context) == 1) {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}else{
					Logger.LOG(
							"MainFoundsocialDetail",
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
			}
			}
			
		});
		publishcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
				if(UserParamSharedPreference.getInstance().getUserLoginState(
						context) == 1) {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}else{
					Logger.LOG(
							"MainFoundsocialDetail",
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
			}
			}
			
		});
		// Checks run in this order: login, phone binding, network, non-empty text, length limit,
		// then publishMode. Each failure stops the send with its own toast or redirect.
		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(UserParamSharedPreference.getInstance().getUserLoginState(
						context) == 1) {
					Logger.LOG(
							"MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(
							"MainFoundsocialDetail",
							">>>>>>++++++是否需要实名认证 - needBindphone =="
									+ needBindphone);
					if (!needBindphone) {
						Logger.LOG(
								"MainFoundsocialDetail",
								">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						if(IdolUtil.checkNet(context)){
							String recomment = commentEditText.getText().toString();
							if (recomment != null
									&& !commentEditText.getText().toString().equalsIgnoreCase("")) {
								if(contentLenExceed){
									Logger.LOG(
											"MainFoundsocialDetail",
											">>>>>>+++++内容长度已超过限制字数>>>>>>");
									UIHelper.ToastMessage(
											context,
											context.getResources().getString(
													R.string.interactive_comment_text_limit_error));
								}else{
									Logger.LOG(
											"MainFoundsocialDetail",
											">>>>>>+++++内容长度未超过限制字数>>>>>>");
									// 18013 posts a reply through a task, using commentid,
									// recommentid and recommentuserFloor as last set. 18011 posts
									// a top-level comment through the service. Any other
									// publishMode value sends nothing.
									if(publishMode == 18013){
										Logger.LOG(
												"MainFoundsocialDetail",
												">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
										setTransparentBgVisibility(0);
										mainFoundsocialDetailPublishIngDialog.show();
										
										// The keyboard is closed only when it is showing, which
										// keyboardHide tracks.
										if(keyboardHide == false){
											closeInputMethod(commentEditText);
										}
										IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(mainFoundsocialDetailItem);
										
										startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(),"7697741ff7a117199198b46ab", _id, commentid, recommentid, recommentuserFloor);
									}else if(publishMode == 18011){
										Logger.LOG(
												"MainFoundsocialDetail",
												">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
										// Both branches do the same work and hand the comment to
										// PublishFoundsocialHuatiDetailPhotoService. With no
										// photos attached, the URL list in the bundle is simply
										// empty.
										if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
											Logger.LOG(
													"MainFoundsocialDetail",
													">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
											setTransparentBgVisibility(0);
										
											mainFoundsocialDetailPublishIngDialog.show();
											
											// This local shadows the commentid field, so the reply
											// target stored in the field is left untouched. The
											// "fake_" id ties compressBitmap's output to the
											// service request, because the same value goes into
											// the bundle as commentid.
											final String commentid = "fake_" + RandomNumUtil.random7();
											compressBitmap(publishPhotoItemArrayList,commentid);
											Bundle bundle = new Bundle();
											bundle.putString("qzid", "7697741ff7a117199198b46ab");
											bundle.putString("messageid", _id);
											bundle.putString("commentid", commentid);
											bundle.putString("text", commentEditText.getText().toString());
											ArrayList<String> publishPhotoStringArrayList = new ArrayList<String>();
											for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
												publishPhotoStringArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
											}
											bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringArrayList);
											IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(mainFoundsocialDetailItem);
											Intent intent = new Intent();
								            intent.setClass(context,PublishFoundsocialHuatiDetailPhotoService.class);
								            intent.putExtras(bundle);
								            context.startService(intent);
										}else{
											Logger.LOG(
													"MainFoundsocialDetail",
													">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
											setTransparentBgVisibility(0);
											
											mainFoundsocialDetailPublishIngDialog.show();
											
											final String commentid = "fake_" + RandomNumUtil.random7();
											compressBitmap(publishPhotoItemArrayList,commentid);
											Bundle bundle = new Bundle();
											bundle.putString("qzid", "7697741ff7a117199198b46ab");
											bundle.putString("messageid", _id);
											bundle.putString("commentid", commentid);
											bundle.putString("text", commentEditText.getText().toString());
											ArrayList<String> publishPhotoStringArrayList = new ArrayList<String>();
											for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
												publishPhotoStringArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
											}
											bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringArrayList);
											IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(mainFoundsocialDetailItem);
											Intent intent = new Intent();
								            intent.setClass(context,PublishFoundsocialHuatiDetailPhotoService.class);
								            intent.putExtras(bundle);
								            context.startService(intent);
											
										}
									}
								}
							}else{
								// The text is empty here. The comment is sent only if photos are
								// attached; with no photos the user gets the empty-comment toast
								// and nothing is published.
								if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
									Logger.LOG(
											"MainFoundsocialDetail",
											">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
									setTransparentBgVisibility(0);
									
									mainFoundsocialDetailPublishIngDialog.show();
									
									final String commentid = "fake_" +RandomNumUtil.random7();
									compressBitmap(publishPhotoItemArrayList,commentid);
									Bundle bundle = new Bundle();
									bundle.putString("qzid", "7697741ff7a117199198b46ab");
									bundle.putString("messageid", _id);
									bundle.putString("commentid", commentid);
									bundle.putString("text", commentEditText.getText().toString());
									ArrayList<String> publishPhotoStringArrayList = new ArrayList<String>();
									for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
										publishPhotoStringArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
									}
									bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringArrayList);

									IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(mainFoundsocialDetailItem);
									Intent intent = new Intent();
						            intent.setClass(context,PublishFoundsocialHuatiDetailPhotoService.class);
						            intent.putExtras(bundle);
						            context.startService(intent);
									
								}else{
									Logger.LOG(
											"MainFoundsocialDetail",
											">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
									UIHelper.ToastMessage(
											context,
											context.getResources().getString(
													R.string.interactive_comment_empty));
								}
							}
						}else{
							UIHelper.ToastMessage(
									context,
									context.getResources().getString(
											R.string.idol_init_network_error_msg));
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}else{
					Logger.LOG(
							"MainFoundsocialDetail",
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
			}
			}
			
		});
		
		addPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++++addPhotoLinearLayout onClick>>>>>>");
				if(UserParamSharedPreference.getInstance().getUserLoginState(
						context) == 1) {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG(
								"MainFoundsocialDetail",
								">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					// Toggles only between VISIBLE and GONE. If the strip is ever set INVISIBLE, a
					// tap leaves it unchanged.
					if(publishPhotoLinearLayout.getVisibility() == View.VISIBLE){
						publishPhotoLinearLayout.setVisibility(View.GONE);
					}else if(publishPhotoLinearLayout.getVisibility() == View.GONE){
						publishPhotoLinearLayout.setVisibility(View.VISIBLE);
					}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}else{
					Logger.LOG(
							"MainFoundsocialDetail",
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
			}
			
			}
		});
		publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");
				if(UserParamSharedPreference.getInstance().getUserLoginState(
						context) == 1) {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// Once 10 or more photos are picked, the picker is blocked and the user
						// gets the max-count toast.
						if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10){
							Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
							UIHelper.ToastMessage(
									MainFoundsocialDetail.this,
									MainFoundsocialDetail.this.getResources().getString(
											R.string.quanzi_huati_publish_comment_photo_num_max));
						}else{
							Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
							choosePicture();
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}else{
					Logger.LOG(
							"MainFoundsocialDetail",
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
			}
			}
		});
	
		// Registered on the activity context. It has to be unregistered before the activity is
		// destroyed, or Android reports a leaked receiver.
		IntentFilter filter = new IntentFilter();

		filter.addAction("upload_quanzi_huati_detail_comment_finish");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
        filter.addAction("upload_quanzi_huati_detail_comment_fail");
        filter.addAction("quanzi_huati_detail_comment_delete");
        filter.addAction("quanzi_huati_detail_recomment_delete");
        filter.addAction("quanzi_huati_detail_comment_reply");
        filter.addAction("user_quanzi_huati_detail_comment_reply");
        filter.addAction("user_quanzi_huati_detail_comment_reply_direct");
        filter.addAction("user_quanzi_huati_detail_comment_report");
        filter.addAction("selecte_photo_finish");
        filter.addAction("user_quanzi_huati_detail_comment_update_photo");
        
        filter.addAction("activity_finish");

        mainReceiver = new MainReceiver();
		context.registerReceiver(mainReceiver, filter);
		
		// On the first load with an item, the loader shows without the spinning image and the item
		// renders directly. Without an item, the spinner runs while the detail is fetched. Without
		// network, only message 1014 is posted.
		if (IdolUtil.checkNet(context)) {
			currentMode = 10;

			if (mainFoundsocialDetailItem  != null && mainFoundsocialDetailItem.get_id() != null) {
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.VISIBLE);

				pullToRefreshListView.setVisibility(View.INVISIBLE);

				startInitLogViewsDataTask(_id);
				delDetailResponse(mainFoundsocialDetailItem);
			}else{
				Animation operatingAnim = AnimationUtils.loadAnimation(
						context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.VISIBLE);

				pullToRefreshListView.setVisibility(View.INVISIBLE);

				startInitLogViewsDataTask(_id);
				startInitMainDataTask(currentMode,starid,_id,type);
			}
		}else{
			handler.sendEmptyMessage(1014);
		}
		
	}
}
