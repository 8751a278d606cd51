/*
 * Runs a screen that shows three fan ranking lists (VIP, score and editor) as pages of a ViewPager
 * with matching bottom tabs, under a header that names the chosen idol and can drop down a grid of
 * the user's followed idols. onCreate binds the views, builds the grid adapter, queues the first
 * grid fill on the handler, registers a broadcast receiver and builds the three fragments,
 * choosing from the "from" extra which page starts and which fragment loads by itself. Most
 * control runs through broadcasts: tab taps and page swipes send a refresh action for the chosen
 * ranking, and an idol choice arrives as "idol_fans_rank_change_idol_data_main", which the
 * receiver turns into a header update and an "idol_fans_rank_update_idol" broadcast carrying the
 * current page. The handler, the listeners and the receiver share currentstarid, currentPager and
 * the star lists.
 */
package com.ixrivex.android.activity.main.fanrank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolFanRankMain extends BaseActivity {
	private static final String TAG = "IdolFanRankMain";
	private Context context;
	private RestHttpUtil restHttpUtil;
	/**
	 * Created in onCreate before the first INIT_ACTIONBAR_GRIDVIEW_DATA message is sent, so the
	 * handler can call it without a null check.
	 */
	private IdolFanRankMainActionbarPullToRefreshGridViewAdapter idolFanRankMainActionbarPullToRefreshGridViewAdapter;
	
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Screen density scale from DisplayMetrics, used only to turn GRIDVIEW_MAX_HEIGHT from dp into
	 * pixels.
	 */
	private float density;
	/**
	 * Item count, with the prepended "all" entry included, above which the idol grid gets a fixed
	 * height instead of wrapping its content.
	 */
	private static final int IDOL_UP_MAX_SIZE = 12;
	/**
	 * Height in dp for the fixed-height case; it is multiplied by density before it is assigned.
	 */
	private static final int GRIDVIEW_MAX_HEIGHT = 220;
	//actionbar
	private RelativeLayout rootViewRelativeLayout;//根节点
	private RelativeLayout titleBarRelativeLayout;//标题栏
	private LinearLayout actionBarReturnLinearLayout;//返回图标
	private LinearLayout currentIdolTitleLinearLayout;//当前偶像标题
	private RelativeLayout currentIdolRelativeLayout;//当前偶像
	private LinearLayout currentIdolLinearLayout;//当前偶像
	private LinearLayout currentIdolAllLinearLayout;//当前偶像
	private ImageView currentIdolImageView;//当前偶像logo
	private TextView currentIdolTextView;//当前偶像文字
	private TextView currentIdolTitleTextView;//当前偶像切换图标
	/**
	 * Starts as the string form of ALL_IDOL_ITEM_ID, so the screen opens on the "all idols" entry;
	 * the header code compares against the same literal.
	 */
	private String currentstarid = "18401714";
	private String currentstarName;
	private String currentstarLogo;
	
	private LinearLayout transparentGridviewActionbarLinearLayout;//透明的actionbargridview
	private RelativeLayout actionbarGridViewRelativeLayout;//ActionbarGrid布局的relativeLayout
	private GridView actionbarGridView;
	/**
	 * Same list object the grid adapter receives in onCreate; the handler clears and refills it in
	 * place and hands it to the adapter again.
	 */
	private ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<StarInfoListItem>();
	/**
	 * Collects the star info of each follow on every INIT_ACTIONBAR_GRIDVIEW_DATA message before
	 * it is copied into starInfoListItemArrayList.
	 */
	private ArrayList<StarInfoListItem> starInfoListItemTempArrayList = new ArrayList<StarInfoListItem>();
	/**
	 * Replaced by a fresh read from the follow preferences each time the grid data is built.
	 */
	private ArrayList<UserFollow> userFollowArrayList = new ArrayList<UserFollow>();
	
	private RelativeLayout viewpagerRelativeLayout;//viewpager
	private ViewPager mPager;
	/**
	 * Order must match PAGER_RANK_VIP, PAGER_RANK_SCORE and PAGER_RANK_EDITOR, because the pager
	 * adapter returns fragments by list position.
	 */
	private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();
	
	private LinearLayout transparentLinearLayout;//半透明
	
	//下部分
	private RelativeLayout actionBarRankvipRelativeLayout;//VIP榜
	private LinearLayout actionBarRankvipOnLinearLayout;
	private LinearLayout actionBarRankvipOffLinearLayout;
	private RelativeLayout actionBarRankscoreRelativeLayout;//积分榜
	private LinearLayout actionBarRankscoreOnLinearLayout;
	private LinearLayout actionBarRankscoreOffLinearLayout;
	private RelativeLayout actionBarRankeditorRelativeLayout;//编辑榜
	private LinearLayout actionBarRankeditorOnLinearLayout;
	private LinearLayout actionBarRankeditorOffLinearLayout;
	
	private MainReceiver mainReceiver;
	
	private ImageManager imageManager;
	
	/**
	 * Mirrors the selected page; tab clicks and onPageSelected set it, and the receiver sends it
	 * with the idol update broadcast.
	 */
	private int currentPager = IdolFanRankMain.PAGER_RANK_VIP;
	/**
	 * Read from the "from" extra; Bundle.getInt yields 0 when the key is absent, which leads
	 * onCreate to the VIP-first branch.
	 */
	private int from;
	/**
	 * Page positions 0, 1 and 2, used both as ViewPager indices and as indices into pagerItemList.
	 */
	public static final int PAGER_RANK_VIP = 0;
	public static final int PAGER_RANK_SCORE = 1;
	public static final int PAGER_RANK_EDITOR = 2;
	
	/**
	 * Has the same value as FROM_HOME_PAGE_SIGN_DIALOG, so the "from" check in onCreate matches a
	 * caller that passes either constant.
	 */
	public static final int INIT_ACTIONBAR_GRIDVIEW_DATA = 100741;//切换偶像的加载事件
	public static final int ACTIONBAR_GRIDVIEW_BACKTO_TOP = 100740;//去顶部
	public static final int FROM_HOME_PAGE_SIGN_DIALOG = 100741;//从签到到榜单
	
	/**
	 * Integer form of the "all" entry id; currentstarid holds the same id as a string.
	 */
	public static final int ALL_IDOL_ITEM_ID = 18401714;//全部偶像
	private IdolFanRankMainvipOpenDialog idolFanRankMainvipOpenDialog;//开启VIP dialog
	
	/**
	 * Receives the grid messages and passes each to doHandlerStuff through the activity reference
	 * held by WeakReferenceHandler.
	 */
	myHandler handler=new myHandler(this);
    /**
     * Declared static so the handler carries no implicit reference to the enclosing activity; it
     * reaches the activity only through its base class.
     */
    private static class myHandler extends WeakReferenceHandler<IdolFanRankMain> {
        public myHandler(IdolFanRankMain activity) {
            super(activity);
        }

        @Override
        public void handleMessage(IdolFanRankMain activity, Message msg) {
            activity.doHandlerStuff(msg);
        }
    }
    
    /**
     * Handles the two handler messages: building the idol grid and header, and scrolling the grid
     * back to its first item.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
		case INIT_ACTIONBAR_GRIDVIEW_DATA:
			Logger.LOG(TAG, ">>>>>>++++++init_actionbar_gridview_data>>>>>>");
			
			// Reloads the followed idols from preferences each time, so the grid reflects follows
			// changed elsewhere since the last build.
			userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollowIdolstar(context);
			Logger.LOG(TAG, ">>>>>>++++++init_actionbar_gridview_data userFollowArrayList==" + userFollowArrayList);
			if(userFollowArrayList != null && userFollowArrayList.size() > 0){
				Logger.LOG(TAG, ">>>>>>++++++serFollowArrayList != null++++++");
				// Each follow contributes its star info object; an empty or null follow list skips
				// the whole grid rebuild but still refreshes the header below.
				for(int i=0; i<userFollowArrayList.size(); i++){
					UserFollow userFollow = userFollowArrayList.get(i);
					starInfoListItemTempArrayList.add(userFollow.getStarinfo());
				}
				
				// Clears in place rather than replacing the list, so the adapter still holds the
				// same object it was given in onCreate.
				if (starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0) {
					starInfoListItemArrayList.clear();
				}
				
				if (starInfoListItemTempArrayList != null && starInfoListItemTempArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItemTempArrayList != null++++++");
					for (int i = 0; i < starInfoListItemTempArrayList.size(); i++) {
						StarInfoListItem starInfoListItem = starInfoListItemTempArrayList.get(i);
						starInfoListItemArrayList.add(starInfoListItem);
					}
				}
				
				// Builds the synthetic "all" entry with sid ALL_IDOL_ITEM_ID and places it at
				// index 0, so it always comes before the followed idols.
				StarInfoListItem starInfoListItem = new StarInfoListItem();
				starInfoListItem.setSid(ALL_IDOL_ITEM_ID);
				starInfoListItem.setName("全部");
				starInfoListItemArrayList.add(0, starInfoListItem);
				
				// Passes the current id before the refresh so the adapter can mark the chosen idol
				// when it redraws.
				idolFanRankMainActionbarPullToRefreshGridViewAdapter.setCurrentstarid(currentstarid);
				idolFanRankMainActionbarPullToRefreshGridViewAdapter.setStarInfoListItemArrayList(starInfoListItemArrayList);
				idolFanRankMainActionbarPullToRefreshGridViewAdapter.notifyDataSetChanged();
				// Caps the grid height once it has more than 12 items: 12 follows plus "all" gives
				// 13 items, so the height becomes 220 × density (440 px at density 2.0); 11
				// follows give 12 items and wrap content.
				if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > IDOL_UP_MAX_SIZE){
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItemArrayList.size > idol_up_max_size ++++++");
					android.view.ViewGroup.LayoutParams gridLayoutParams = actionbarGridView.getLayoutParams();
					gridLayoutParams.height = (int)(GRIDVIEW_MAX_HEIGHT * IdolFanRankMain.this.density);
					actionbarGridView.setLayoutParams(gridLayoutParams);
				}else if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() <= IDOL_UP_MAX_SIZE){
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItemArrayList.size <= idol_up_max_size ++++++");
					android.view.ViewGroup.LayoutParams gridLayoutParams = actionbarGridView.getLayoutParams();
					gridLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					actionbarGridView.setLayoutParams(gridLayoutParams);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItemArrayList.size error ++++++");
				}
			}
			
			// The "all" entry has no logo, so its header shows only the text and hides the image
			// view while keeping its space.
			if(currentstarid != null && currentstarid.equalsIgnoreCase("18401714")){
				currentIdolTextView.setText("全部");
				currentIdolImageView.setVisibility(View.INVISIBLE);
			}else{
				currentIdolTextView.setText(currentstarName);
				currentIdolImageView.setVisibility(View.VISIBLE);
				// Treats a null logo, an empty string and the literal text "null" (any case) all
				// as missing.
				if(currentstarLogo != null && !currentstarLogo.equalsIgnoreCase("") && !currentstarLogo.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++currentstarLogo != null>>>>");
					Logger.LOG(TAG, ">>>>>>++++++currentstarLogo ==" + currentstarLogo);
					String logo_img = currentstarLogo;
					// The tag carries the URL along with the placeholder and error drawables; the
					// loader then reads that tag from the view to fetch and show the image.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					currentIdolImageView.setTag(imageTagFactory.build(logo_img, context));
					imageManager.getLoader().load(currentIdolImageView, false);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++logo_img == null>>>>");
					ImageWrapper imageWrapper = new ImageWrapper(currentIdolImageView);
					imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_userinfo_avatar_default);
				}
			}
			
			break;
		// Sent with a delay after the grid opens from the overlay tap; selection 0 scrolls the
		// grid to its first item.
		case ACTIONBAR_GRIDVIEW_BACKTO_TOP:
			Logger.LOG(TAG, ">>>>>>++++++actionbar_gridview_backto_top>>>>>>");
			actionbarGridView.setSelection(0);
		    break;
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The overall sequence matters: views are bound, the adapter is attached, the first INIT
		// message is queued, the receiver is registered, and only then are the fragments built.
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		//去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		//横竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		//布局
		setContentView(R.layout.idol_fan_rank);
		context = IdolFanRankMain.this;
		
		// Kept in a field, but nothing else in this class uses restHttpUtil.
		restHttpUtil = RestHttpUtil.getInstance(this);
		// Registers this activity with the application-wide activity manager.
		IdolApplicationManager.getInstance().addActivity(this);
		
		//获取屏幕分辨率
		DisplayMetrics dm = new DisplayMetrics();  
        // Fills dm so density can be read; width and height are taken separately from the default
        // display and are only logged.
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        //像素密度
        density = dm.density;
        //分辨率
        deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
        // Shared image loader used for the header logo in both the handler and the receiver.
        imageManager = IdolApplication.getImageLoader();
        
        Intent intent = getIntent();
        if(intent != null){
        	// getExtras returns null when the intent has no extras, so "from" then keeps its
        	// default of 0.
        	Bundle bundle = intent.getExtras();
        	if(bundle != null){
        		from = bundle.getInt("from");
        		Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
        	}
        }
        
        //初始化
        rootViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_root_view);//根节点
		titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);//标题栏
		actionBarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);//返回图标
		currentIdolTitleLinearLayout = (LinearLayout)findViewById(R.id.ll_current_idol_title);//当前偶像标题
		currentIdolRelativeLayout = (RelativeLayout)findViewById(R.id.rl_current_idol);//当前偶像
		currentIdolLinearLayout = (LinearLayout)findViewById(R.id.ll_current_idol);//当前偶像
		currentIdolAllLinearLayout = (LinearLayout)findViewById(R.id.ll_current_idol_all);//当前偶像
		currentIdolImageView = (ImageView)findViewById(R.id.imgv_current_idol);//当前偶像logo
		currentIdolTextView = (TextView)findViewById(R.id.tv_current_idol);//当前偶像文字
		currentIdolTitleTextView = (TextView)findViewById(R.id.tv_current_idol_title);//当前偶像切换图标
		
		transparentGridviewActionbarLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent_gridview_actionbar);//透明的actionbargridview
		actionbarGridViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_gridview_actionbar);//ActionbarGrid布局的relativeLayout
		actionbarGridView = (GridView)findViewById(R.id.gridview_actionbar);

		viewpagerRelativeLayout = (RelativeLayout)findViewById(R.id.rl_viewpager);//viewpager
		mPager = (ViewPager)findViewById(R.id.viewpager);
		
		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);//半透明
		
		//下
		actionBarRankvipRelativeLayout = (RelativeLayout)findViewById(R.id.rl_actionbar_rank_vip);//VIP榜
		actionBarRankvipOnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_rank_vip_on);
		actionBarRankvipOffLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_rank_vip_off);
		actionBarRankscoreRelativeLayout = (RelativeLayout)findViewById(R.id.rl_actionbar_rank_score);//积分榜
		actionBarRankscoreOnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_rank_score_on);
		actionBarRankscoreOffLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_rank_score_off);
		actionBarRankeditorRelativeLayout = (RelativeLayout)findViewById(R.id.rl_actionbar_rank_editor);//编辑榜
		actionBarRankeditorOnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_rank_editor_on);
		actionBarRankeditorOffLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_rank_editor_off);
		
		//开启VIP dialog 初始化
		IdolFanRankMainvipOpenDialog.Builder idolFanRankMainvipOpenDialogBuilder = new IdolFanRankMainvipOpenDialog.Builder(this, IdolFanRankMain.this);
		// Built once and reused by the receiver, which only changes its tip text before each show.
		idolFanRankMainvipOpenDialog = idolFanRankMainvipOpenDialogBuilder.create();
		
		//有关注偶像时显示当前偶像切换
		if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
			Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
			//用户已登陆
			ArrayList<UserFollow> userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollowIdolstar(IdolApplication.getContext());
			// The local list shadows the userFollowArrayList field, so this read leaves the field
			// untouched.
			if(userFollowArrayList != null && userFollowArrayList.size() > 0){
				Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList.size>0++++++>>>>");
				currentIdolTitleTextView.setVisibility(View.VISIBLE);
				currentIdolAllLinearLayout.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList.size==0++++++>>>>");
				currentIdolTitleTextView.setVisibility(View.GONE);
				currentIdolAllLinearLayout.setVisibility(View.GONE);
			}
		}else{
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			//用户未登陆
			ArrayList<UserFollow> userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollowIdolstar(IdolApplication.getContext());
			if(userFollowArrayList != null && userFollowArrayList.size() > 0){
				Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList.size>0++++++>>>>");
				currentIdolTitleTextView.setVisibility(View.VISIBLE);
				currentIdolAllLinearLayout.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList.size==0++++++>>>>");
				currentIdolTitleTextView.setVisibility(View.GONE);
				currentIdolAllLinearLayout.setVisibility(View.GONE);
			}
			
		}
		
		//监听箭头GridView
		actionbarGridView.setCacheColorHint(0);
		// A zero cache color hint and a transparent selector stop the grid from drawing its own
		// background or a press highlight over the items.
		actionbarGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The adapter starts with the still-empty list and the initial id; items appear only once
		// the queued INIT message runs.
		idolFanRankMainActionbarPullToRefreshGridViewAdapter = new IdolFanRankMainActionbarPullToRefreshGridViewAdapter(context, starInfoListItemArrayList, currentstarid);
		actionbarGridView.setAdapter(idolFanRankMainActionbarPullToRefreshGridViewAdapter);
		// Marks the adapter busy while the grid is being dragged or flung; at idle it clears the
		// flag and refreshes, so items bound while busy are bound again with the flag cleared.
		actionbarGridView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            	switch (scrollState) {
                case OnScrollListener.SCROLL_STATE_FLING:
                	idolFanRankMainActionbarPullToRefreshGridViewAdapter.setBusy(true);
                    break;
                case OnScrollListener.SCROLL_STATE_IDLE:
                	idolFanRankMainActionbarPullToRefreshGridViewAdapter.setBusy(false);
                	idolFanRankMainActionbarPullToRefreshGridViewAdapter.notifyDataSetChanged();
                    break;
                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                	idolFanRankMainActionbarPullToRefreshGridViewAdapter.setBusy(true);
                    break;
                default:
                    break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });
		
		// Posted to the handler rather than called directly, so the grid is built when the message
		// is processed, after the code above has set up the adapter and views.
		handler.sendEmptyMessage(INIT_ACTIONBAR_GRIDVIEW_DATA);
		
		//广播接收者
        IntentFilter mainFilter = new IntentFilter();
        // Listens for three actions: an idol choice, a follow-limit alert request and a request to
        // close this screen.
        mainFilter.addAction("idol_fans_rank_change_idol_data_main");//切换偶像
        mainFilter.addAction("show_follow_max_dialog_fans_rank");//关注上限对话框
        mainFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        // Registered on the activity context; onDestroy unregisters it through the same context.
        context.registerReceiver(mainReceiver, mainFilter);
        
        //点击事件
        actionBarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			// The back control just finishes the activity; the receiver is released in onDestroy.
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>++++++actionBarReturnLinearLayout onClick>>>>>>");
				IdolFanRankMain.this.finish();
			}
		});
        
        // Tapping the current idol toggles the grid, but only when stored follows exist; both
        // login branches behave the same.
        currentIdolRelativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>++++++currentIdolRelativeLayout onClick>>>>>>");
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					//用户已登陆
					ArrayList<UserFollow> userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollowIdolstar(IdolApplication.getContext());
					if(userFollowArrayList != null && userFollowArrayList.size() > 0){
						Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList.size>0++++++>>>>");
						// Before opening, the adapter is given the current id again so the marked
						// entry matches the header even after a switch made through the receiver.
						if(actionbarGridView != null && actionbarGridView.getVisibility() == View.GONE){
							idolFanRankMainActionbarPullToRefreshGridViewAdapter.setCurrentstarid(currentstarid);
							idolFanRankMainActionbarPullToRefreshGridViewAdapter.notifyDataSetChanged();
							transparentGridviewActionbarLinearLayout.setVisibility(View.VISIBLE);
							actionbarGridViewRelativeLayout.setVisibility(View.VISIBLE);
							actionbarGridView.setVisibility(View.VISIBLE);
						}else if(actionbarGridView != null && actionbarGridView.getVisibility() == View.VISIBLE){
							transparentGridviewActionbarLinearLayout.setVisibility(View.INVISIBLE);
							actionbarGridViewRelativeLayout.setVisibility(View.GONE);
							actionbarGridView.setVisibility(View.GONE);
						}
					}else{
						Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList.size==0++++++>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					//用户未登陆
					ArrayList<UserFollow> userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollowIdolstar(IdolApplication.getContext());
					if(userFollowArrayList != null && userFollowArrayList.size() > 0){
						Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList.size>0++++++>>>>");
						if(actionbarGridView != null && actionbarGridView.getVisibility() == View.GONE){
							idolFanRankMainActionbarPullToRefreshGridViewAdapter.setCurrentstarid(currentstarid);
							idolFanRankMainActionbarPullToRefreshGridViewAdapter.notifyDataSetChanged();
							transparentGridviewActionbarLinearLayout.setVisibility(View.VISIBLE);
							actionbarGridViewRelativeLayout.setVisibility(View.VISIBLE);
							actionbarGridView.setVisibility(View.VISIBLE);
						}else if(actionbarGridView != null && actionbarGridView.getVisibility() == View.VISIBLE){
							transparentGridviewActionbarLinearLayout.setVisibility(View.INVISIBLE);
							actionbarGridViewRelativeLayout.setVisibility(View.GONE);
							actionbarGridView.setVisibility(View.GONE);
						}
					}else{
						Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList.size==0++++++>>>>");
					}
					
				}
			}
		});
        
        // The overlay toggles the grid the same way without checking follows, and when it opens
        // the grid it also schedules a scroll back to the top.
        transparentGridviewActionbarLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>++++++transparentGridviewActionbarLinearLayout onClick>>>>>>");
				if(actionbarGridView != null && actionbarGridView.getVisibility() == View.GONE){
					idolFanRankMainActionbarPullToRefreshGridViewAdapter.setCurrentstarid(currentstarid);
					idolFanRankMainActionbarPullToRefreshGridViewAdapter.notifyDataSetChanged();
					transparentGridviewActionbarLinearLayout.setVisibility(View.VISIBLE);
					actionbarGridViewRelativeLayout.setVisibility(View.VISIBLE);
					// After this, a back-to-top message is queued 180 ms later, so the grid
					// scrolls to its first item once it has been made visible.
					actionbarGridView.setVisibility(View.VISIBLE);
					//点击要去到顶部
					handler.sendEmptyMessageDelayed(ACTIONBAR_GRIDVIEW_BACKTO_TOP, 180);
				}else if(actionbarGridView != null && actionbarGridView.getVisibility() == View.VISIBLE){
					transparentGridviewActionbarLinearLayout.setVisibility(View.INVISIBLE);
					actionbarGridViewRelativeLayout.setVisibility(View.GONE);
					actionbarGridView.setVisibility(View.GONE);
				}
			}
		});
        
        // The listener only logs, but setting it makes the overlay clickable, so taps on it stop
        // there and do not reach the views beneath.
        transparentLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>++++++transparentLinearLayout onClick>>>>>>");
			}
		});
        
        // Selecting a tab switches the on/off indicators, moves the pager, records currentPager
        // and broadcasts a refresh for that ranking.
        actionBarRankvipRelativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>++++++actionBarRankvipRelativeLayout onClick>>>>>>");
				actionBarRankvipOnLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankvipOffLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankscoreOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankscoreOffLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankeditorOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankeditorOffLinearLayout.setVisibility(View.VISIBLE);
				// When this changes the page, ViewPager also calls onPageSelected, which repeats
				// the same indicators and refresh broadcast.
				mPager.setCurrentItem(IdolFanRankMain.PAGER_RANK_VIP);
				currentPager = IdolFanRankMain.PAGER_RANK_VIP;
				//去刷新
				Intent intent = new Intent();
		    	// Refresh action for the VIP ranking; the score and editor tabs send their own
		    	// actions in the same way.
		    	intent.setAction("idol_fans_rank_init_vip_rank");
		    	context.sendBroadcast(intent);
			}
		});
        
        // Same steps as the VIP tab, aimed at the score page at position 1.
        actionBarRankscoreRelativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>++++++actionBarRankscoreRelativeLayout onClick>>>>>>");
				actionBarRankvipOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankvipOffLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankscoreOnLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankscoreOffLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankeditorOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankeditorOffLinearLayout.setVisibility(View.VISIBLE);
				mPager.setCurrentItem(IdolFanRankMain.PAGER_RANK_SCORE);
				currentPager = IdolFanRankMain.PAGER_RANK_SCORE;
				//去刷新
				Intent intent = new Intent();
		    	intent.setAction("idol_fans_rank_init_score_rank");
		    	context.sendBroadcast(intent);
			}
		});
        
        // Same steps as the VIP tab, aimed at the editor page at position 2.
        actionBarRankeditorRelativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>++++++actionBarRankeditorRelativeLayout onClick>>>>>>");
				actionBarRankvipOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankvipOffLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankscoreOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankscoreOffLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankeditorOnLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankeditorOffLinearLayout.setVisibility(View.INVISIBLE);
				mPager.setCurrentItem(IdolFanRankMain.PAGER_RANK_EDITOR);
				currentPager = IdolFanRankMain.PAGER_RANK_EDITOR;
				//去刷新
				Intent intent = new Intent();
		    	intent.setAction("idol_fans_rank_init_editor_rank");
		    	context.sendBroadcast(intent);
			}
		});
        
        //viewpager
		if(from == INIT_ACTIONBAR_GRIDVIEW_DATA){
			//去刷新score
			Bundle bundleVipRank = new Bundle();
			// "autoInit" tells each fragment whether to load on its own; on this path only the
			// score fragment gets true, matching the score page chosen as the start page.
			bundleVipRank.putBoolean("autoInit", false);
			IdolFanRankFragmentVipRank vipRankFragment = IdolFanRankFragmentVipRank.newInstance(bundleVipRank);
			
			Bundle bundleScore = new Bundle();
			bundleScore.putBoolean("autoInit", true);
			IdolFanRankFragmentscoreRank scoreRankFragment = IdolFanRankFragmentscoreRank.newInstance(bundleScore);
			
			Bundle bundleEditor = new Bundle();
			bundleEditor.putBoolean("autoInit", false);
			IdolFanRankFragmenteditorRank editorRankFragment = IdolFanRankFragmenteditorRank.newInstance(bundleEditor);
		
			// Added in VIP, score, editor order so their list positions equal the PAGER_RANK_*
			// constants.
			pagerItemList.add(vipRankFragment);
			pagerItemList.add(scoreRankFragment);
			pagerItemList.add(editorRankFragment);
			// Uses the support fragment manager; the adapter reads pagerItemList, so the list has
			// to be filled before setAdapter.
			ViewpagerFragmentPagerAdapter mPagerAdapter = new ViewpagerFragmentPagerAdapter(getSupportFragmentManager());
			mPager.setAdapter(mPagerAdapter);
			// Called before the page change listener is attached, so no refresh broadcast goes out
			// here; the fragment built with autoInit true loads itself instead.
			mPager.setCurrentItem(IdolFanRankMain.PAGER_RANK_SCORE);
			currentPager = IdolFanRankMain.PAGER_RANK_SCORE;
			//底部标签状态
			actionBarRankvipOnLinearLayout.setVisibility(View.INVISIBLE);
			actionBarRankvipOffLinearLayout.setVisibility(View.VISIBLE);
			actionBarRankscoreOnLinearLayout.setVisibility(View.VISIBLE);
			actionBarRankscoreOffLinearLayout.setVisibility(View.INVISIBLE);
			actionBarRankeditorOnLinearLayout.setVisibility(View.INVISIBLE);
			actionBarRankeditorOffLinearLayout.setVisibility(View.VISIBLE);
		}else{
			//去刷新vip
			Bundle bundleVipRank = new Bundle();
			// Default path: only the VIP fragment loads on its own, and the VIP page and tab start
			// as selected.
			bundleVipRank.putBoolean("autoInit", true);
			IdolFanRankFragmentVipRank vipRankFragment = IdolFanRankFragmentVipRank.newInstance(bundleVipRank);
			
			Bundle bundleScore = new Bundle();
			bundleScore.putBoolean("autoInit", false);
			IdolFanRankFragmentscoreRank scoreRankFragment = IdolFanRankFragmentscoreRank.newInstance(bundleScore);
			
			Bundle bundleEditor = new Bundle();
			bundleEditor.putBoolean("autoInit", false);
			IdolFanRankFragmenteditorRank editorRankFragment = IdolFanRankFragmenteditorRank.newInstance(bundleEditor);
		
			pagerItemList.add(vipRankFragment);
			pagerItemList.add(scoreRankFragment);
			pagerItemList.add(editorRankFragment);
			ViewpagerFragmentPagerAdapter mPagerAdapter = new ViewpagerFragmentPagerAdapter(getSupportFragmentManager());
			mPager.setAdapter(mPagerAdapter);
			mPager.setCurrentItem(IdolFanRankMain.PAGER_RANK_VIP);
			currentPager = IdolFanRankMain.PAGER_RANK_VIP;
			//底部标签状态
			actionBarRankvipOnLinearLayout.setVisibility(View.VISIBLE);
			actionBarRankvipOffLinearLayout.setVisibility(View.INVISIBLE);
			actionBarRankscoreOnLinearLayout.setVisibility(View.INVISIBLE);
			actionBarRankscoreOffLinearLayout.setVisibility(View.VISIBLE);
			actionBarRankeditorOnLinearLayout.setVisibility(View.INVISIBLE);
			actionBarRankeditorOffLinearLayout.setVisibility(View.VISIBLE);
		}
		// Attached only after the start page is set, so swipes and later tab changes are the only
		// triggers of onPageSelected.
		mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
		// With three pages, a limit of 3 keeps every page's view attached, since no page is more
		// than two positions from the current one.
		mPager.setOffscreenPageLimit(3);
	}

	// Viewpager Adapter //
	public class ViewpagerFragmentPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Serves the prebuilt fragments from pagerItemList instead of creating them on demand.
		 */
		public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * An out-of-range position falls back to the first fragment instead of throwing.
		 */
		@Override
		public Fragment getItem(int position) {
			if(position < pagerItemList.size()){
				return pagerItemList.get(position);
			}else{
				return pagerItemList.get(0);
			}
		}

		/**
		 * Three once onCreate has filled the list, and 0 before that.
		 */
		@Override
		public int getCount() {
			return pagerItemList.size();
		}
	}

	/**
	 * Keeps the bottom tabs and currentPager in step with swipes, and broadcasts the same refresh
	 * action that the matching tab sends.
	 */
	public class ViewPagerOnPageChangeListener implements OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// Positions are matched against the PAGER_RANK_* constants, which equal the fragment
			// order in pagerItemList.
			if(position == PAGER_RANK_VIP){
				Logger.LOG(TAG, ">>>>>>++++++pager_rank_vip>>>>>>");
				//底部标签状态
				actionBarRankvipOnLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankvipOffLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankscoreOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankscoreOffLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankeditorOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankeditorOffLinearLayout.setVisibility(View.VISIBLE);
				currentPager = IdolFanRankMain.PAGER_RANK_VIP;
				//去刷新
				Intent intent = new Intent();
		    	intent.setAction("idol_fans_rank_init_vip_rank");
		    	context.sendBroadcast(intent);
			}else if(position == PAGER_RANK_SCORE){
				Logger.LOG(TAG, ">>>>>>++++++pager_rank_score>>>>>>");
				//底部标签状态
				actionBarRankvipOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankvipOffLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankscoreOnLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankscoreOffLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankeditorOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankeditorOffLinearLayout.setVisibility(View.VISIBLE);
				currentPager = IdolFanRankMain.PAGER_RANK_SCORE;
				//去刷新
				Intent intent = new Intent();
		    	intent.setAction("idol_fans_rank_init_score_rank");
		    	context.sendBroadcast(intent);
			}else if(position == PAGER_RANK_EDITOR){
				Logger.LOG(TAG, ">>>>>>++++++pager_rank_editor>>>>>>");
				//底部标签状态
				actionBarRankvipOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankvipOffLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankscoreOnLinearLayout.setVisibility(View.INVISIBLE);
				actionBarRankscoreOffLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankeditorOnLinearLayout.setVisibility(View.VISIBLE);
				actionBarRankeditorOffLinearLayout.setVisibility(View.INVISIBLE);
				currentPager = IdolFanRankMain.PAGER_RANK_EDITOR;
				//去刷新
				Intent intent = new Intent();
		    	intent.setAction("idol_fans_rank_init_editor_rank");
		    	context.sendBroadcast(intent);
			}else{
				// Any position outside 0 to 2 only logs and leaves the tabs and currentPager as
				// they were.
				Logger.LOG(TAG, ">>>>>>++++++pager error>>>>>>");
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {
		}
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
	 * Releases the receiver registered in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>++++onDestroy>>>>>>");
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; catching it lets destroy finish.
		try {
			if (mainReceiver != null) {
				context.unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Handles the three registered actions on the main thread and writes the shared idol fields
	 * and the views directly.
	 */
	class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // intent.getAction() is compared against each registered action in turn; an unmatched
            // action does nothing.
            if (intent.getAction().equals("idol_fans_rank_change_idol_data_main")) {
            	Logger.LOG(TAG, ">>>>>>++++++MainDetailReceiver idol_fans_rank_change_idol_data_main>>>>>>");
            	Bundle bundleExtra = intent.getExtras(); 
            	if(bundleExtra != null){
            		Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
	            	// A missing "starid", "starName" or "starLogo" reads as null and a missing
	            	// "starOpen" as 0.
	            	String starid = bundleExtra.getString("starid");
	            	String starName = bundleExtra.getString("starName");
	            	String starLogo = bundleExtra.getString("starLogo");
	            	int starOpen = bundleExtra.getInt("starOpen");
	            	Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
	            	Logger.LOG(TAG, ">>>>>>++++++starName ==" + starName);
	            	Logger.LOG(TAG, ">>>>>>++++++starLogo ==" + starLogo);
	            	Logger.LOG(TAG, ">>>>>>++++++starOpen ==" + starOpen);
	            	
	            	// The comparison ignores case; a null or unchanged id only closes the grid, so
	            	// no update broadcast is sent.
	            	if(starid != null && !starid.equalsIgnoreCase(currentstarid)){
	            		Logger.LOG(TAG, ">>>>>>++++++has change starid>>>>>>");
	            		// The grid is closed on both paths, so picking an idol always dismisses
	            		// the dropdown.
	            		transparentGridviewActionbarLinearLayout.setVisibility(View.INVISIBLE);
						actionbarGridViewRelativeLayout.setVisibility(View.GONE);
						actionbarGridView.setVisibility(View.GONE);
						
	            		currentstarid = starid;
	            		currentstarName = starName;
	            		currentstarLogo = starLogo;
	            		
	            		// The header rules match the handler's: the "all" id shows the text
	            		// without an image, and any other id shows its name and logo or the
	            		// default avatar.
	            		if(currentstarid != null && currentstarid.equalsIgnoreCase("18401714")){
	            			currentIdolTextView.setText("全部");
	            			currentIdolImageView.setVisibility(View.INVISIBLE);
						}else{
							currentIdolTextView.setText(currentstarName);
							currentIdolImageView.setVisibility(View.VISIBLE);
							if(currentstarLogo != null && !currentstarLogo.equalsIgnoreCase("") && !currentstarLogo.equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++currentstarLogo != null>>>>");
								Logger.LOG(TAG, ">>>>>>++++++currentstarLogo ==" + currentstarLogo);
								String logo_img = currentstarLogo;
								ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
								imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
								currentIdolImageView.setTag(imageTagFactory.build(logo_img, context));
								imageManager.getLoader().load(currentIdolImageView, false);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++logo_img == null>>>>");
								ImageWrapper imageWrapper = new ImageWrapper(currentIdolImageView);
								imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_userinfo_avatar_default);
							}
						}
	            		
	            		// Passes currentPager along with the new idol data so receivers of this
	            		// broadcast know which ranking page is showing.
	            		Intent changeIntent = new Intent();
	    		        changeIntent.setAction("idol_fans_rank_update_idol");
	    		        Bundle bundle = new Bundle();
		            	bundle.putInt("currentPager", currentPager);
		            	bundle.putString("starid", starid);
		            	bundle.putString("starName", starName);
		            	bundle.putString("starLogo", starLogo);
		            	bundle.putInt("starOpen", starOpen);
	    		        changeIntent.putExtras(bundle);
	            		context.sendBroadcast(changeIntent);
	            	}else{
	            		// Re-picking the current idol closes the dropdown and leaves the header
	            		// and pages as they were.
	            		Logger.LOG(TAG, ">>>>>>++++++not change starid>>>>>>");
	            		transparentGridviewActionbarLinearLayout.setVisibility(View.INVISIBLE);
						actionbarGridViewRelativeLayout.setVisibility(View.GONE);
						actionbarGridView.setVisibility(View.GONE);
	            	}
            	}else{
            		// A change broadcast without extras is ignored apart from the log.
            		Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
            	}
            }else if(intent.getAction().equals("show_follow_max_dialog_fans_rank")){
            	//关注上限对话框
            	Logger.LOG(TAG, ">>>>++++++MainDetailReceiver Fans风云榜 - 显示关注上限对话框对话框>>>>");
            	// Reads followNum from the extras; a missing key gives 0, which stays below every
            	// limit below.
            	Bundle follow_max_bundle = intent.getExtras();
            	int followNum = follow_max_bundle.getInt("followNum");
            	Logger.LOG(TAG, ">>>>>>++++++followNum ==" + followNum);
            	
            	// 1 selects the member limit and 2 the expired-member limit; every other value
            	// falls to the non-member branch.
            	int author = UserParamSharedPreference.getInstance().getUserIsVip(context);
				if(author == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
	        		// Members see the dialog only from 3000 follows: 2999 logs only, 3000 or more
	        		// shows the overlay and the dialog.
	        		if(followNum >= 3000){
	        			Logger.LOG(TAG, ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
	        			// Shows the half-transparent overlay before the dialog so it covers the
	        			// screen behind the dialog.
	        			IdolFanRankMain.this.setTransparentBgVisibility(View.VISIBLE);
	        			idolFanRankMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
	        			idolFanRankMainvipOpenDialog.show();
	        		}else{
	        			Logger.LOG(TAG, ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
	        		}
	        	}else if(author == 2){
					Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
					// Expired members share the 800 threshold with non-members but get a different
					// tip text.
					if(followNum >= 800){
	        			Logger.LOG(TAG, ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
	        			IdolFanRankMain.this.setTransparentBgVisibility(View.VISIBLE);
	        			idolFanRankMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
	        			idolFanRankMainvipOpenDialog.show();
	        		}else{
	        			Logger.LOG(TAG, ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
	        		}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					// Non-members: 799 follows logs only, 800 or more shows the overlay and the
					// limit dialog.
					if(followNum >= 800){
	        			Logger.LOG(TAG, ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
	        			IdolFanRankMain.this.setTransparentBgVisibility(View.VISIBLE);
	        			idolFanRankMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_max));
	        			idolFanRankMainvipOpenDialog.show();
	        		}else{
	        			Logger.LOG(TAG, ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
	        		}
				}
            }else if (intent.getAction().equals("activity_finish")) {
            	// Lets another component close this screen by broadcasting "activity_finish".
            	Logger.LOG(TAG, ">>>>>>++++++MainDetailReceiver activity_finish>>>>>>");
        		IdolFanRankMain.this.finish();
        	}
        }
    };
    
    /**
     * Used before the follow-limit dialog is shown; public, so code outside this class can set the
     * overlay visibility too.
     */
    public void setTransparentBgVisibility(int visibility){
    	transparentLinearLayout.setVisibility(visibility);
    }
	
}
