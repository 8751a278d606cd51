package com.ixrivex.android.live;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Rank list page of a live room: current and overall rankings.
 */
public class IdolLiveFragmentRank extends BaseFragment {


    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private RelativeLayout rootViewRelativeLayout;


	/**
	 * 10 marks the first load and the error-view retry; 11 marks refreshes and tab switches.
	 */
	private int currentMode = 10;
   
    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;

    private String videoId;
    private String cid;
    private String liveUserId;
    private String roomId;
    
    /**
     * Values 1 to 4 select the page layout in onViewCreated. Value 4 also sends every refresh to
     * the video ranking, whatever rankType holds.
     */
    private int roomType = 1;
    /**
     * 1 is the current ranking and 2 the overall one. The navigator tabs and the latest/hot
     * selector overwrite this value.
     */
    private int rankType = 2;//默认全部
    
    private RelativeLayout liveTitlebarRelativeLayout;
    private LinearLayout titlebarLinearLayout;
    private RelativeLayout titlebarRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout actionbarCloseLinearLayout;
    private TextView returnTextView;
    private TextView titleTextView;
    private TextView titleLandscapeTextView;

    private PullToRefreshListView pullToRefreshListView;
    private LinearLayout loadDarkLinearLayout;
    private ImageView refreshImageView;
    private TextView progressBarTextView;
    private RelativeLayout pullToRefreshListRelativeLayout;
   
    private RelativeLayout tabNavigatorHomeRelativeLayout;
    private TextView navigatorHomeTextView;
    private View navigatorHomeLineView;
    private RelativeLayout tabNavigatorAllRelativeLayout;
    private TextView navigatorAllTextView;
    private View navigatorAllLineView;
    private LinearLayout navigatorLinearLayout;
    
    private LinearLayout actionbarTypeLinearLayout;
   
    private RelativeLayout actionbarLatestRelativeLayout;
    private LinearLayout actionbarLatestOffLinearLayout;
    private LinearLayout actionbarLatestOnLinearLayout;
    
    private RelativeLayout actionbarHotRelativeLayout;
    private LinearLayout actionbarHotOffLinearLayout;
    private LinearLayout actionbarHotOnLinearLayout;
    private LinearLayout beanLinearLayout;
	 private TextView beanTextView;

    private ListView listView;


    private View emptyView;
    
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private LinearLayout errorLinearLayout;


    private View footerView;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    /**
     * Read from the arguments; when true, onViewCreated sets hasInit and starts the cache task at
     * once.
     */
    private boolean autoInit = false;
    private boolean hasInit = false;
    
    /**
     * These decide whether a tab switch goes through the cache task with the loading overlay, or
     * straight to a network refresh.
     */
    private boolean hasInitFragmentcurrent = false;
    private boolean hasInitFragmentAll = false;

    /**
     * Paging state for load-more; every refresh resets page to 1 and offset to null.
     */
    private int page = 1;
    private String offset;

    /**
     * While true, the scroll trigger will not start another load-more request.
     */
    private boolean onLoadMore = false;
    
    /**
     * While true, tab and selector clicks only log.
     */
    private boolean onRefresh;



    private IdolLiveFragmentRankAdapter idolLiveFragmentRankAdapter;
    
    private IdolLiveFragmentRankMainvipOpenDialog idolLiveFragmentRankMainvipOpenDialog;

    private MainPageReceiver mainPageReceiver;

    
    /**
     * The adapter is bound to userRankArrayList. userRankArrayListTemp is emptied at the start of
     * every refresh.
     */
    private ArrayList<UserRankLive> userRankArrayList = new ArrayList<UserRankLive>();
    private ArrayList<UserRankLive> userRankArrayListTemp = new ArrayList<UserRankLive>();

    /**
     * The offline branches post numeric codes to this handler, and the delayed footer update runs
     * through it.
     */
    myHandler handler = new myHandler(this);

    /**
     * Builds the whole page in a fixed order. Arguments are read before the roomType styling and
     * before the adapter is created, because both use roomType. The receiver is registered and the
     * first load started last, once every view and listener they touch exists.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onViewCreated>>>>");
        
        // The application context, not the activity, is kept for broadcasts, receiver registration
        // and resource lookups, so none of these hold a reference to the activity.
        context = this.getActivity().getApplicationContext();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        // Width and height come from the deprecated Display getters and are in pixels for the
        // current orientation.
        deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();

        rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_root_view);
        liveTitlebarRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_live_title_bar);
        titlebarLinearLayout = (LinearLayout)view.findViewById(R.id.ll_title_bar);
        titlebarRelativeLayout = (RelativeLayout)view.findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_return);
        actionbarCloseLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_close);
        returnTextView = (TextView)view.findViewById(R.id.tv_return);
        titleTextView = (TextView)view.findViewById(R.id.tv_title);
        titleLandscapeTextView = (TextView) view.findViewById(R.id.tv_title_landscape);
        
        pullToRefreshListRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_pull_refresh_list);
        pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
        loadDarkLinearLayout  = (LinearLayout)view.findViewById(R.id.ll_loading_dark);
        refreshImageView = (ImageView)view.findViewById(R.id.imgv_refresh);
        progressBarTextView = (TextView)view.findViewById(R.id.tv_progressbar);
        
        navigatorLinearLayout = (LinearLayout)view.findViewById(R.id.ll_navigator);
        tabNavigatorHomeRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tab_navigator_home);
        navigatorHomeTextView = (TextView)view.findViewById(R.id.tv_navigator_home);
        navigatorHomeLineView= (View)view.findViewById(R.id.view_navigator_home_line);
        tabNavigatorAllRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tab_navigator_all);
        navigatorAllTextView = (TextView)view.findViewById(R.id.tv_navigator_all);
        navigatorAllLineView= (View)view.findViewById(R.id.view_navigator_all_line);

        actionbarTypeLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_type);
        actionbarLatestRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_actionbar_latest);
        actionbarLatestOffLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_latest_off);
        actionbarLatestOnLinearLayout  = (LinearLayout)view.findViewById(R.id.ll_actionbar_latest_on);
        actionbarHotRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_actionbar_hot);
        actionbarHotOffLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_hot_off);
        actionbarHotOnLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_hot_on);
        beanLinearLayout = (LinearLayout)view.findViewById(R.id.ll_bean);
        beanTextView = (TextView)view.findViewById(R.id.tv_bean);


        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        

        // Inflated without a parent, so any layout params on the layout's root are not applied.
        // This view is not attached to the list in this method.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent_new, null);
        emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        


        // The footer is also inflated without a parent; its load-more and error-tip rows are
        // toggled by visibility, not by adding or removing views.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout)footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar)footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView)footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView)footerView.findViewById(R.id.tv_error_tip);


        // Without arguments, every id stays null and the field defaults apply: roomType 1,
        // rankType 2, and autoInit false. In that case no data is fetched on creation.
        if (getArguments() != null) {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++getArguments != null>>>>>>");
            autoInit = getArguments().getBoolean("autoInit", false);

            videoId = getArguments().getString("videoId");
            cid = getArguments().getString("cid");
            liveUserId = getArguments().getString("liveUserId");
            roomId = getArguments().getString("roomId");
            roomType = getArguments().getInt("roomType", 1);
            rankType = getArguments().getInt("rankType", 2);
        }else{
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++getArguments == null>>>>>>");
        }

        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++autoInit ==" + autoInit);

        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++videoId ==" + videoId );
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++cid ==" + cid );
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++liveUserId ==" + liveUserId );
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomId ==" + roomId );
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==" + roomType );
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++rankType ==" + rankType );

       
        // Per the log text, rankType 1 is the current ranking and 2 is the overall one. Other
        // values are only logged, and the requests below treat them like 1.
        if(rankType == 1){
        	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
        }else if(rankType == 2){
        	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
        }else{
        	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
        }
        
        
        idolLiveFragmentRankMainvipOpenDialog = new IdolLiveFragmentRankMainvipOpenDialog.Builder(getActivity(), IdolLiveFragmentRank.this).create();
        
        //首先根据房间类型 设置Rootview、背景、标题栏、类型选择、加载状态
        if(roomType == 1){
        	//首页：竖屏，带titlebar、navigator，带加载
        	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
        	// Room types 1 and 2 use the navigator tabs on dark translucent panels with white
        	// text. Types 3 and 4 use the latest/hot selector on white with grey text.
        	liveTitlebarRelativeLayout.setVisibility(View.VISIBLE);
        	
        	titlebarLinearLayout.setVisibility(View.VISIBLE);
        	navigatorLinearLayout.setVisibility(View.VISIBLE);
        	actionbarTypeLinearLayout.setVisibility(View.GONE);

			actionbarReturnLinearLayout.setVisibility(View.VISIBLE);
			titleTextView.setVisibility(View.VISIBLE);
        	// setBackground exists only from API 16 (JELLY_BEAN), so older platforms need the
        	// deprecated setBackgroundDrawable. Both branches apply the same resources.
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        		rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
        		pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
        		emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
			}else{
        		rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
          		pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
        		emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
			}

        	actionbarCloseLinearLayout.setVisibility(View.INVISIBLE);
            titleLandscapeTextView.setVisibility(View.INVISIBLE);
           
        	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
        	refreshImageView.startAnimation(hyperspaceJumpAnimation);
        	progressBarTextView.setTextColor(context.getResources().getColor(R.color.white));
        	// Until loading ends, only the loading overlay shows: the bean bar is hidden and the
        	// list is INVISIBLE. INVISIBLE keeps the list's layout space.
        	beanLinearLayout.setVisibility(View.GONE);
        	
        	refreshImageView.setVisibility(View.VISIBLE);
			loadDarkLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.INVISIBLE);

        }else if(roomType == 2){
        	//全屏
        	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
        	// Type 2 differs from type 1 only in the title bar: return and title are hidden, while
        	// close and the landscape title are shown.
        	liveTitlebarRelativeLayout.setVisibility(View.VISIBLE);

        	titlebarLinearLayout.setVisibility(View.VISIBLE);
        	navigatorLinearLayout.setVisibility(View.VISIBLE);
        	actionbarTypeLinearLayout.setVisibility(View.GONE);

			actionbarReturnLinearLayout.setVisibility(View.INVISIBLE);
			titleTextView.setVisibility(View.INVISIBLE);
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        		rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
        		pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
        		emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
			}else{
        		rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
          		pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
        		emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
			}

        	actionbarCloseLinearLayout.setVisibility(View.VISIBLE);
            titleLandscapeTextView.setVisibility(View.VISIBLE);
            
        	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
        	refreshImageView.startAnimation(hyperspaceJumpAnimation);
        	progressBarTextView.setTextColor(context.getResources().getColor(R.color.white));
        	beanLinearLayout.setVisibility(View.GONE);
        	
        	refreshImageView.setVisibility(View.VISIBLE);
			loadDarkLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.INVISIBLE);

        }else if(roomType == 3){
        	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
			// Type 3 keeps the live title bar but hides the title row and navigator. Tab switching
			// then goes through the latest/hot selector.
			liveTitlebarRelativeLayout.setVisibility(View.VISIBLE);
			
        	titlebarLinearLayout.setVisibility(View.GONE);
        	navigatorLinearLayout.setVisibility(View.GONE);
        	actionbarTypeLinearLayout.setVisibility(View.VISIBLE);

        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        		rootViewRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
        		pullToRefreshListRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
        		emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
			}else{
        		rootViewRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
          		pullToRefreshListRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
        		emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
			}

        	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
        	refreshImageView.startAnimation(hyperspaceJumpAnimation);
        	progressBarTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));
        	
        	beanLinearLayout.setVisibility(View.GONE);
        	refreshImageView.setVisibility(View.VISIBLE);
			loadDarkLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.INVISIBLE);

        }else if(roomType == 4){
        	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
        	// Type 4 also hides the whole live title bar. Its data requests always go through the
        	// video ranking rather than the room or user ranking.
        	liveTitlebarRelativeLayout.setVisibility(View.GONE);
        	
        	titlebarLinearLayout.setVisibility(View.GONE);
        	navigatorLinearLayout.setVisibility(View.GONE);
        	actionbarTypeLinearLayout.setVisibility(View.VISIBLE);

        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        		rootViewRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
        		pullToRefreshListRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
        		emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
			}else{
				rootViewRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
          		pullToRefreshListRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
        		emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
			}

        	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
        	refreshImageView.startAnimation(hyperspaceJumpAnimation);
        	progressBarTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));

        	beanLinearLayout.setVisibility(View.GONE);
        	
        	refreshImageView.setVisibility(View.VISIBLE);
			loadDarkLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.INVISIBLE);

        }else{
        	// Any other room type leaves the inflated layout as it is and only logs. The list,
        	// adapter, listeners and receiver below are still set up.
        	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
        }


        // Return and close only send broadcasts through the application context; this fragment
        // does no navigation itself.
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
            
            	Intent intentActionbar = new Intent();
            	intentActionbar.setAction("main_fragment_live_rank_live_return");
            	context.sendBroadcast(intentActionbar);
            }
        });

        actionbarCloseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++actionbarCloseLinearLayout onClick>>>>>>");
            
            	Intent intentActionbar = new Intent();
            	intentActionbar.setAction("main_fragment_live_rank_live_close");
            	context.sendBroadcast(intentActionbar);
            }
        });

        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                // The tap acts only while the footer shows its error tip, with the progress row
                // INVISIBLE and the tip VISIBLE. In any other footer state it does nothing.
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);


                    if(IdolUtil.checkNet(context)){//检查网络
                        // onLoadMore is cleared just before the check below, so a retry here
                        // always starts a load-more request when online.
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                        if(!onLoadMore){
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++~onLoadMore>>>>>>");
                            startLoadMoreRankLiveListDataTask(videoId, cid, liveUserId, roomId, roomType,rankType);
                        }else{
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    }else{//网络没连接
                        onLoadMore = false;
                        // When offline, the progress row stays visible for 480 ms. After that the
                        // error tip and the network error text come back.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);

                                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                            }
                        }, 480);
                    }
                }
            }
        });



        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
            	// The loading overlay comes back before the network check. It is already showing
            	// when the offline branch posts 1014.
            	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
            	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
            	refreshImageView.startAnimation(hyperspaceJumpAnimation);
            	progressBarTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));
               
            	beanLinearLayout.setVisibility(View.GONE);
            	refreshImageView.setVisibility(View.VISIBLE);
    			loadDarkLinearLayout.setVisibility(View.VISIBLE);
    			pullToRefreshListView.setVisibility(View.INVISIBLE);
            	
                if(IdolUtil.checkNet(context)){//检查网络
                	
               	 	// A refresh resets the paging state: the temp list is emptied, page goes back
               	 	// to 1 and offset to null. The next request therefore starts from the first
               	 	// page instead of continuing where load-more stopped.
               	 	if(userRankArrayListTemp != null && userRankArrayListTemp.size() > 0){
               	 		userRankArrayListTemp.clear();
               	 	}
    				page = 1;
    				offset = null;
    				onLoadMore = false;
    				// The error-view retry counts as an initial load, so it uses mode 10 like the
    				// first load, not 11 like a refresh.
    				currentMode = 10;
    				onRefresh = true;

                	if(roomType == 4){
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
	    				 startInitVideoRankDiamondTotalDataTask(videoId, cid);
                	}else{
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
			        	 if(rankType == 1){
			              	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");

				        	//当前主播榜单直播间
			     			startInitLiveRankDiamondTotalDataTask(roomId);
			         	}else if(rankType == 2){
			             	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
			             	//全部榜单直播间
			         		startInitLiveRankUserDiamondTotalDataTask(liveUserId);
			         	}else{
			             	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
			             	//当前主播榜单直播间
			         		startInitLiveRankDiamondTotalDataTask(roomId);
			         	}
                	}
                }else{//网络没连接
                	handler.sendEmptyMessage(1014);//网络错误
                    return;
                }
            }
        });


        tabNavigatorHomeRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++tabNavigatorHomeRelativeLayout onClick>>>>>>");

            	// While onRefresh is true, tab clicks are ignored, so a second request cannot
            	// start before the running one. Every refresh path in this method sets onRefresh
            	// to true just before it issues its request.
            	if(!onRefresh){
            		Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
            		
                	// Switching to the current ranking happens only from rankType 2. Tapping the
                	// tab that is already selected does nothing.
                	if(rankType == 1){
                      	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                      	
                	}else if(rankType == 2){
                     	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");

                		navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                		navigatorHomeLineView.setVisibility(View.VISIBLE);
                		navigatorAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
                		navigatorAllLineView.setVisibility(View.INVISIBLE);
                		
                		// rankType has to change before the request dispatch below, because that
                		// dispatch reads it. With rankType now 1, room types other than 4 query by
                		// roomId.
                		rankType = 1;

                    	// Each ranking has its own loaded flag. A ranking shown for the first time
                    	// goes through the cache task behind the loading overlay with the bean bar
                    	// hidden. A ranking that has already loaded is refetched from the network,
                    	// and the bean bar stays visible.
                    	if(!hasInitFragmentcurrent){
                    		//没有刷新数据有loading
                        	beanLinearLayout.setVisibility(View.GONE);
                        	
                        	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                        	refreshImageView.startAnimation(hyperspaceJumpAnimation);

                        	refreshImageView.setVisibility(View.VISIBLE);
                			loadDarkLinearLayout.setVisibility(View.VISIBLE);
                			pullToRefreshListView.setVisibility(View.INVISIBLE);
                			
                    		startInitcacheDataTask();
                    	}else{
                    		beanLinearLayout.setVisibility(View.VISIBLE);
                    		
                    		if(IdolUtil.checkNet(context)){//检查网络

                    			if(userRankArrayListTemp != null && userRankArrayListTemp.size() > 0){
                    				userRankArrayListTemp.clear();
                    			}
                    			page = 1;
                    			offset = null;
                    			onLoadMore = false;
                    			// Refreshes and tab switches use mode 11. Only the first load and
                    			// the error-view retry use 10.
                    			currentMode = 11;
                    			onRefresh = true;


                    			// Room type 4 always requests the video ranking by videoId and
                    			// cid, whatever rankType holds. For that room type, the
                    			// current/all choice does not change which request is sent here.
                    			if(roomType == 4){
                    				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                    				startInitVideoRankDiamondTotalDataTask(videoId, cid);
                    			}else{
                    				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                    				if(rankType == 1){
                    					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");

                    					//当前主播榜单直播间
                    					startInitLiveRankDiamondTotalDataTask(roomId);
                    				}else if(rankType == 2){
                    					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                    					//全部榜单直播间
                    					startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                    				}else{
                    					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                    					//当前主播榜单直播间
                    					startInitLiveRankDiamondTotalDataTask(roomId);
                    				}
                    			}
                    		}else{//网络没连接
                    			// This refresh path posts 1047 when offline. The error-view retry
                    			// posts 1014 and pull-up posts 1087, so the three offline cases
                    			// reach the handler with different codes.
                    			handler.sendEmptyMessage(1047);//网络错误
                    			return;
                    		}
                    	}
                	}else{
                     	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                	}
            	}else{
                 	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
            	}
            }
        });


        tabNavigatorAllRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++tabNavigatorAllRelativeLayout onClick>>>>>>");
            
            	if(!onRefresh){
            		Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
            		
                	// Switching to the overall ranking happens only from rankType 1. Tapping the
                	// tab that is already selected, or tapping with any other rankType, only logs.
                	if(rankType == 1){
                      	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");

                    	navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
                		navigatorHomeLineView.setVisibility(View.INVISIBLE);
                		navigatorAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                		navigatorAllLineView.setVisibility(View.VISIBLE);
                		
                		rankType = 2;
                		                      	
                    	if(!hasInitFragmentAll){
                    		//没有刷新数据有loading
                        	beanLinearLayout.setVisibility(View.GONE);
                        	
                        	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                        	refreshImageView.startAnimation(hyperspaceJumpAnimation);

                        	refreshImageView.setVisibility(View.VISIBLE);
                			loadDarkLinearLayout.setVisibility(View.VISIBLE);
                			pullToRefreshListView.setVisibility(View.INVISIBLE);
                    		startInitcacheDataTask();
                    	}else{
                    		beanLinearLayout.setVisibility(View.VISIBLE);
                    		
                    		if(IdolUtil.checkNet(context)){//检查网络

                    			if(userRankArrayListTemp != null && userRankArrayListTemp.size() > 0){
                    				userRankArrayListTemp.clear();
                    			}
                    			page = 1;
                    			offset = null;
                    			onLoadMore = false;
                    			currentMode = 11;
                    			onRefresh = true;


                    			if(roomType == 4){
                    				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                    				startInitVideoRankDiamondTotalDataTask(videoId, cid);
                    			}else{
                    				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                    				if(rankType == 1){
                    					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");

                    					//当前主播榜单直播间
                    					startInitLiveRankDiamondTotalDataTask(roomId);
                    				}else if(rankType == 2){
                    					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                    					//全部榜单直播间
                    					startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                    				}else{
                    					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                    					//当前主播榜单直播间
                    					startInitLiveRankDiamondTotalDataTask(roomId);
                    				}
                    			}
                    		}else{//网络没连接
                    			handler.sendEmptyMessage(1047);//网络错误
                    			return;
                    		}
                    	}
                	}else if(rankType == 2){
                     	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                	}else{
                     	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                	}
            	}else{
                 	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
            	}
            }
        });


        

        actionbarLatestOffLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++actionbarLatestOffLinearLayout onClick>>>>>>");
            	if(!onRefresh){
            		Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
        	
            		actionbarHotOnLinearLayout.setVisibility(View.INVISIBLE);
            		actionbarHotOffLinearLayout.setVisibility(View.VISIBLE);
            		actionbarLatestOnLinearLayout.setVisibility(View.VISIBLE);
            		actionbarLatestOffLinearLayout.setVisibility(View.INVISIBLE);


            		// rankType is set without checking its current value. After this tap the OFF
            		// view is INVISIBLE, and INVISIBLE views get no touches, so a repeat tap lands
            		// on the ON view's listener.
            		rankType = 1;
            		//切换当前榜单
                	if(!hasInitFragmentcurrent){
                		//没有刷新数据有loading
                    	beanLinearLayout.setVisibility(View.GONE);
                    	
                    	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                    	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                    	refreshImageView.startAnimation(hyperspaceJumpAnimation);
                    	
                    	refreshImageView.setVisibility(View.VISIBLE);
            			loadDarkLinearLayout.setVisibility(View.VISIBLE);
            			pullToRefreshListView.setVisibility(View.INVISIBLE);
                		startInitcacheDataTask();
                	}else{
                		beanLinearLayout.setVisibility(View.VISIBLE);
                		
                		if(IdolUtil.checkNet(context)){//检查网络

                			if(userRankArrayListTemp != null && userRankArrayListTemp.size() > 0){
                				userRankArrayListTemp.clear();
                			}
                			page = 1;
                			offset = null;
                			onLoadMore = false;
                			currentMode = 11;
                			onRefresh = true;


                			if(roomType == 4){
        						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
	                			startInitVideoRankDiamondTotalDataTask(videoId, cid);
                			}else{
                				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
	                			if(rankType == 1){
	                              	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");

		                        	//当前主播榜单直播间
	                     			startInitLiveRankDiamondTotalDataTask(roomId);
	                         	}else if(rankType == 2){
	                             	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
	                             	//全部榜单直播间
	                         		startInitLiveRankUserDiamondTotalDataTask(liveUserId);
	                         	}else{
	                             	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
	                             	//当前主播榜单直播间
	                         		startInitLiveRankDiamondTotalDataTask(roomId);
	                         	}
                			}
                		}else{//网络没连接
                			handler.sendEmptyMessage(1047);//网络错误
                			return;
                		}
                	}
            	}else{
             		Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
            	}
            }
        });

        // Tapping the option that is already selected does nothing.
        actionbarLatestOnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++actionbarLatestOnLinearLayout onClick>>>>>>");
            
            }
        });

        actionbarHotOffLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++actionbarHotOffLinearLayout onClick>>>>>>");
            	if(!onRefresh){
            		Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
            		
            		actionbarHotOnLinearLayout.setVisibility(View.VISIBLE);
            		actionbarHotOffLinearLayout.setVisibility(View.INVISIBLE);
            		actionbarLatestOnLinearLayout.setVisibility(View.INVISIBLE);
            		actionbarLatestOffLinearLayout.setVisibility(View.VISIBLE);

            		
            		// As with the latest option, the hot OFF view hides itself here, so a repeat
            		// tap reaches the ON view's empty listener.
            		rankType = 2;
            		//切换全部榜单
                	if(!hasInitFragmentAll){
                		//没有刷新数据有loading
                    	beanLinearLayout.setVisibility(View.GONE);
                    	
                    	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                    	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                    	refreshImageView.startAnimation(hyperspaceJumpAnimation);
                    	
                    	refreshImageView.setVisibility(View.VISIBLE);
            			loadDarkLinearLayout.setVisibility(View.VISIBLE);
            			pullToRefreshListView.setVisibility(View.INVISIBLE);
                		startInitcacheDataTask();
                	}else{
                		beanLinearLayout.setVisibility(View.VISIBLE);
                		
                		if(IdolUtil.checkNet(context)){//检查网络

                			if(userRankArrayListTemp != null && userRankArrayListTemp.size() > 0){
                				userRankArrayListTemp.clear();
                			}
                			page = 1;
                			offset = null;
                			onLoadMore = false;
                			currentMode = 11;
                			onRefresh = true;
                			
                			if(roomType == 4){
                				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
	                			startInitVideoRankDiamondTotalDataTask(videoId, cid);
                			}else{
                				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
	                			if(rankType == 1){
	                              	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");

		                        	//当前主播榜单直播间
	                     			startInitLiveRankDiamondTotalDataTask(roomId);
	                         	}else if(rankType == 2){
	                             	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
	                             	//全部榜单直播间
	                         		startInitLiveRankUserDiamondTotalDataTask(liveUserId);
	                         	}else{
	                             	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
	                             	//当前主播榜单直播间
	                         		startInitLiveRankDiamondTotalDataTask(roomId);
	                         	}
                			}
                		}else{//网络没连接
                			handler.sendEmptyMessage(1047);//网络错误
                			return;
                		}
                	}
            	}else{
                 	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
            	}
            }
        });

        // Tapping the hot option while it is already selected does nothing.
        actionbarHotOnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++actionbarHotOnLinearLayout onClick>>>>>>");
            
            }
        });




        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        // A cache color hint of 0 and a transparent selector keep the list from painting an opaque
        // color behind rows while scrolling or pressed. Such a color would cover the translucent
        // or white backgrounds set above.
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0x00000000));

        // The adapter is bound to userRankArrayList and gets roomType. The temp list is not passed
        // to it.
        idolLiveFragmentRankAdapter = new IdolLiveFragmentRankAdapter(context, roomType, userRankArrayList);
        listView.setAdapter(idolLiveFragmentRankAdapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    	// The adapter is marked busy while the list flings or is dragged. When
                    	// scrolling stops, the flag is cleared and notifyDataSetChanged redraws
                    	// the visible rows.
                    	idolLiveFragmentRankAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    	idolLiveFragmentRankAdapter.setBusy(false);
                        idolLiveFragmentRankAdapter.notifyDataSetChanged();
                        
                    	// Load-more starts only when scrolling stops with the last adapter
                    	// position visible, not on every scroll event. onLoadMore blocks a second
                    	// request while one is marked as running.
                    	int last = view.getLastVisiblePosition();
                        
                        if(last == view.getCount() - 1){//已经在listview的末尾
                            if(!onLoadMore){
                            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++~onLoadMore>>>>>>");
                                if(IdolUtil.checkNet(context)){//检查网络
                            	 	startLoadMoreRankLiveListDataTask(videoId, cid, liveUserId, roomId, roomType,rankType);
                                }else{//网络没连接
                                	// When offline, this trigger shows nothing: no message is
                                	// posted and the footer keeps its current state.
                                	onLoadMore = false;
                                    return;
                                }
                            }else{
                            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++onLoadMore>>>>>>");
                            }
                        }
                       
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    	idolLiveFragmentRankAdapter.setBusy(true);
                        break;
                }
            }
            
            @Override
            public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, final int totalItemCount) {

            }

        });


        // With mode DISABLED, the user cannot pull in either direction. The refresh listener below
        // is not reached by pulling until the mode changes.
        PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.DISABLED;
        pullToRefreshListView.setMode(mode);


        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++onPullDownToRefresh>>>>");

                if(IdolUtil.checkNet(context)){//检查网络

                	if(userRankArrayListTemp != null && userRankArrayListTemp.size() > 0){
                		userRankArrayListTemp.clear();
                	}
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = 11;
                    onRefresh = true;

                	if(roomType == 4){
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
	                    startInitVideoRankDiamondTotalDataTask(videoId, cid);
                	}else{
                		Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
	                	if(rankType == 1){
	                      	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");

	                		//当前主播榜单直播间
                        	startInitLiveRankDiamondTotalDataTask(roomId);
	                	}else if(rankType == 2){
	                     	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");

	                		//全部榜单直播间
                    		startInitLiveRankUserDiamondTotalDataTask(liveUserId);
	                	}else{
	                     	Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
	                     	//当前主播榜单直播间
	                		startInitLiveRankDiamondTotalDataTask(roomId);
	                	}
                	}
                }else{//网络没连接
                	handler.sendEmptyMessage(1047);//网络错误
                    return;
                }

            }


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            	Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++onPullUpToRefresh>>>>");
            	//加载更多
                if(IdolUtil.checkNet(context)){//检查网络
                	// Unlike the scroll trigger, this path does not check onLoadMore before
                	// starting a request.
                	startLoadMoreRankLiveListDataTask(videoId, cid, liveUserId, roomId, roomType,rankType);
                }else{//网络没连接
                	handler.sendEmptyMessage(1087);//网络错误
                    return;
                }
            }
        });

        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG("IdolLiveFragmentRank", ">>>>onLastItemVisible>>>>");
            }
        });

        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            }
        });


		// 注册intent filter
        IntentFilter intentFilter = new IntentFilter();
		// Only these four actions reach MainPageReceiver; other broadcasts are filtered out.
		intentFilter.addAction("show_follow_max_dialog_live_rank");
		intentFilter.addAction("main_fragment_live_rank_follow");
		intentFilter.addAction("main_fragment_live_rank_unfollow");
		intentFilter.addAction("main_fragment_live_rank_init");

		mainPageReceiver = new MainPageReceiver();
		// The receiver is registered on the application context, so it has to be unregistered
		// through that same context.
		context.registerReceiver(mainPageReceiver, intentFilter);

       
        // Reset to 10 just before the first load. onViewCreated can run again on the same fragment
        // instance when its view is recreated, and the field would otherwise still hold 11 from an
        // earlier refresh.
        currentMode = 10;

        // Loading starts here only when the autoInit argument is true, and hasInit is set with it.
        // Without autoInit nothing is fetched here, and the loading overlay set above stays up.
        if (autoInit) {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++autoInit>>>>>>");
            hasInit = true;
            startInitcacheDataTask();
        }else{
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++!autoInit>>>>>>");
        }
    }

}
