/*
 * Shows the video feed for the starid argument as a pull-to-refresh list whose rows each hold two
 * videos, with a latest/hot switch whose choice is saved in shared preferences. Loading starts
 * with a delayed INIT_CACHE_DATA message, sent because of the autoInit argument, a one-time
 * broadcast or a tab switch. A worker thread then reads the cached list for the current mode and
 * shows it, and a fetch of page 1 replaces the list and rewrites the cache. When scrolling stops
 * at the last row, or the footer tip is tapped, the next page is fetched and appended to one flat
 * item list. Worker threads and REST callbacks fill that list and send message codes through one
 * handler, and doHandlerStuff applies each result to the views. The page counter, the onrefresh
 * and onLoadMore flags and the shared lists carry state between these steps.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.HomePageMainFeedVideoListoriginRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoListoriginResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HomepageMainFeedVideoParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 主动态-视频
 */
public class MainFragmentMainFeedVideoorigin extends BaseFragment implements RefreshListener {

	private static final String TAG = "MainFragmentMainFeedVideoorigin";
	
	/**
	 * Read from the fragment arguments. When true, onViewCreated schedules the first load itself
	 * and MainPageReceiver ignores the init broadcast.
	 */
	private boolean autoInit = false;
	/**
	 * Set by MainPageReceiver on the first init broadcast, so later broadcasts to the same
	 * instance schedule no second load.
	 */
	private boolean hasInit = false;
	/**
	 * Set true by startInitHomePageVideoListDataTask and cleared by the handler cases.
	 * onPullDownToRefresh starts nothing while it is true.
	 */
	private boolean onrefresh = false;

	/**
	 * Application context from the host activity. It is used for resources, preferences, network
	 * checks and the receiver registration.
	 */
	private Context context;
	/**
	 * These three values are filled from the default display in onViewCreated.
	 */
	private float density = 0;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	private ImageManager imageManager;
	/**
	 * Shared REST client obtained once in onViewCreated. Both data tasks send their requests
	 * through it.
	 */
	private RestHttpUtil restHttpUtil;

	
	private RelativeLayout rootviewRelativeLayout;
	/**
	 * Each sort tab has an on layout and an off layout. The click handlers below show one of each
	 * pair and hide the other to mark the selected sort.
	 */
	private LinearLayout actionbarTypeLinearLayout;
	private RelativeLayout actionbarLatestRelativeLayout;
	private LinearLayout actionbarLatestOffLinearLayout;
	private TextView actionbarLatestOffTextView;
	private LinearLayout actionbarLatestOnLinearLayout;
	private TextView actionbarLatestOnTextView;
	private RelativeLayout actionbarHotRelativeLayout;
	private LinearLayout actionbarHotOffLinearLayout;
	private TextView actionbarHotOffTextView;
	private LinearLayout actionbarHotOnLinearLayout;
	private TextView actionbarHotOnTextView;
	
	/**
	 * Wraps listView. It stays hidden while the refresh overlay is up, and each init or load
	 * result case makes it visible.
	 */
	private PullToRefreshListView pullToRefreshListView;
	/**
	 * Loading overlay shown in place of the list until the first result or error is handled.
	 * refreshTextView is its optional caption.
	 */
	private RelativeLayout refreshRelativeLayout;
	private ImageView refreshImageView;
	private TextView refreshTextView;
	/**
	 * Inflated from idol_error and set as the list's empty view only by the init failure cases.
	 * Tapping its error layout retries the first load.
	 */
	private View emptyView;
	private LinearLayout errorLinearLayout;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	/**
	 * Load-more footer holding a progress row and a retry tip. It is attached only when more than
	 * six items are loaded, and containFooterView tracks whether it is attached.
	 */
	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private ListView listView;
	/**
	 * Created over starPlanVideoDetailResponseVideooriginResultArrayList. The handler refills that
	 * same list in place and also passes it back through the setter.
	 */
	private MainFragmentMainFeedVideooriginAdapter mainFragmentMainFeedVideoAdapter;
	//请求模式定义
	private static final int MODE_INIT_REFRESH = 10;//初始化刷新
	/**
	 * The request modes decide how a failed fetch is shown. Initial loads replace the rows with
	 * the empty view, while pull-down refreshes end the header and keep the rows.
	 */
	private static final int MODE_PULL_DOWN_REFRESH = 11; // 下拉刷新
	
	//控制请求，当前时请求模式
	private int currentMode = MODE_INIT_REFRESH;
	
	/**
	 *	hot：热门 
	 *	latest：最新
	 */
	private String videoOriginMode = "latest";
	
	/**
	 * Message codes for the handler, matched only in doHandlerStuff. They are compared with
	 * msg.what and form a separate set from the request modes 10 and 11.
	 */
	private static final int INIT_CACHE_DATA = 10414;
	private static final int INIT_HOMEPAGE_DATA_DONE = 1008;
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	
	/**
	 * Page of the last request, starting at 1. The load-more thread increments it before
	 * requesting, each load-more failure case decrements it, and each reset to a first load sets
	 * it back to 1.
	 */
	private int page = 1;
	private String offset = null;
	/**
	 * Taken from the arguments and null when absent. It is sent with every request and passed to
	 * every cache read and write.
	 */
	private String starid = null;

	private static final int INIT_CACHE_DATA_DONE = 10416;//初始化缓存数据完成
	/**
	 * Delay in milliseconds used by every sendEmptyMessageDelayed call for INIT_CACHE_DATA.
	 */
	private static final int INIT_CACHE_DATA_DELAYED = 480;//初始化缓存数据延迟
	
	
	private static final int LOAD_MORE_HOMEPAGE_DATA_DONE = 1009;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	/**
	 * Set true by the load-more thread and cleared by the handler cases. The scroll listener
	 * starts no load while it is true.
	 */
	private boolean onLoadMore = false;
	/**
	 * Mirrors whether footerView is attached to listView, so addFooterView is not called twice.
	 * The value is also passed to the adapter with each refresh.
	 */
	private boolean containFooterView = false;
	
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	
	/**
	 * Sent when a request reports the not-logged-in code. Both the init fetch and the load-more
	 * fetch send it.
	 */
	private static final int USER_UN_LOGIN = 0x4421;
	
	/**
	 * Flat list of every fetched item in arrival order. The init fetch replaces its contents, each
	 * load-more appends one page, and processData pairs it for display.
	 */
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideooriginArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();;
	
	/**
	 * Pairs rebuilt from the flat list on each load-more success. The visible prefix of the feed
	 * is copied from here.
	 */
	private ArrayList<StarPlanVideoDetailResponse[]> starPlanVideoDetailResponseVideooriginArrayList = new ArrayList<StarPlanVideoDetailResponse[]>();
	
	/**
	 * The list instance the adapter was built with. Handler cases clear and refill it instead of
	 * replacing it, so the adapter and this field keep pointing at the same list.
	 */
	private ArrayList<StarPlanVideoDetailResponse[]> starPlanVideoDetailResponseVideooriginResultArrayList = new ArrayList<StarPlanVideoDetailResponse[]>();;

	/**
	 * Scratch list of pairs that is copied element by element into the result list.
	 */
	private ArrayList<StarPlanVideoDetailResponse[]> starPlanVideoDetailResponseVideooriginResultArrayListTemp = new ArrayList<StarPlanVideoDetailResponse[]>();;

	private MainPageReceiver mainPageReceiver;
	/**
	 * With no arguments, autoInit stays false, so loading waits for the init broadcast.
	 */
	public static MainFragmentMainFeedVideoorigin newInstance() {
		MainFragmentMainFeedVideoorigin f = new MainFragmentMainFeedVideoorigin();
		return f;
	}

	/**
	 * The bundle may carry the autoInit boolean and the starid string, which onViewCreated reads.
	 */
	public static MainFragmentMainFeedVideoorigin newInstance(Bundle bundle) {

		final MainFragmentMainFeedVideoorigin f = new MainFragmentMainFeedVideoorigin();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.main_fragment_tab_feed_video_origin, container, false);
	}

	/**
	 * Binds the views, reads the arguments and wires the tab, retry, scroll and pull listeners. It
	 * then registers the init broadcast receiver and schedules the cache load when autoInit is
	 * set. Every load path is started from a listener or message set up here.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>");
		this.context = this.getActivity().getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.density = dm.density;
		this.deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
		this.deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();

		this.imageManager = IdolApplication.getImageLoader();

		this.restHttpUtil = RestHttpUtil.getInstance(context);
		
		rootviewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);
		actionbarTypeLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_type);
		actionbarLatestRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_actionbar_latest);
		actionbarLatestOffLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_latest_off);
		actionbarLatestOffTextView = (TextView)view.findViewById(R.id.tv_actionbar_latest_off);
		actionbarLatestOnLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_latest_on);
		actionbarLatestOnTextView = (TextView)view.findViewById(R.id.tv_actionbar_latest_on);
		
		actionbarHotRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_actionbar_hot);
		actionbarHotOffLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_hot_off);
		actionbarHotOffTextView = (TextView)view.findViewById(R.id.tv_actionbar_hot_off);
		actionbarHotOnLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_hot_on);
		actionbarHotOnTextView = (TextView)view.findViewById(R.id.tv_actionbar_hot_on);
		
		pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
		refreshRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_refresh);
		refreshImageView = (ImageView)view.findViewById(R.id.imgv_refresh);
		refreshTextView = (TextView)view.findViewById(R.id.tv_refresh);
		
		// Inflated with no parent because it is attached later through setEmptyView. The footer
		// below is likewise attached later through addFooterView.
		emptyView = LayoutInflater.from(this.context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);

		footerView = LayoutInflater.from(this.context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout)footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar)footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView)footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView)footerView.findViewById(R.id.tv_error_tip);
		
		
		// The view starts with the loading overlay showing and the list hidden. The first handled
		// result swaps them, and the overlay caption stays hidden until a load path shows it.
		refreshRelativeLayout.setVisibility(View.VISIBLE);
		refreshTextView.setVisibility(View.INVISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		loadMoreProgressBar.setVisibility(View.GONE);
		loadMoreTextView.setText("正在加载...");
		
		// Without arguments, autoInit stays false and starid stays null.
		if (this.getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>++++++getArguments != null>>>>>>");
			autoInit = this.getArguments().getBoolean("autoInit");
			starid = this.getArguments().getString("starid",null);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++getArguments == null>>>>>>");
		}

		
		Logger.LOG(TAG, ">>>>>>++++++autoInit ==" + autoInit);
		Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
		
		
		// Retry tip in the footer. It acts only while the tip is visible and the loading row is
		// hidden, which is the state left by a load-more failure or an offline scroll to the end.
		loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if(loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE)
				{
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					
					if(IdolUtil.checkNet(context))
					{
						// onLoadMore is cleared right before the check below, so a tap with the
						// network up always starts a load.
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreHomePageVideoListDataTask();
						}else{
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}
					else
					{
						onLoadMore = false;
						// Offline, the loading row stays on screen for 480 ms before the network
						// error tip replaces it again.
						handler.postDelayed(new Runnable(){

							@Override
							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}
							
						}, 480L);
					}
				}
			}
		});
		
		// Retry from the empty view. It shows the overlay with its caption, then restarts from
		// page 1 in init mode, or reports INIT_NETWORK_ERROR at once when offline.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				refreshRelativeLayout.setVisibility(View.VISIBLE);
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				if(IdolUtil.checkNet(context))
				{

					// Resets paging so the request asks for page 1 and no load-more is treated as
					// running.
					page = 1;
					offset = null;
					onLoadMore = false;
					currentMode = MODE_INIT_REFRESH;
					startInitHomePageVideoListDataTask(currentMode);
					
				}
				else
				{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					
				}
				
			}
			
		});
		
		// Tapping the already-selected hot tab sets the same visibility and saves the mode again,
		// but schedules no reload.
		actionbarHotOnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++actionbarHotOnLinearLayout onClick>>>>");
				actionbarHotOnLinearLayout.setVisibility(View.VISIBLE);
				actionbarHotOffLinearLayout.setVisibility(View.INVISIBLE);
				actionbarLatestOnLinearLayout.setVisibility(View.INVISIBLE);
				actionbarLatestOffLinearLayout.setVisibility(View.VISIBLE);
				videoOriginMode = "hot";
				HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoOriginMode(context, videoOriginMode);
			}

		});
		
		// Switching to hot saves the mode, shows the overlay, drops the previous sort's items and
		// resets paging. It then reloads through the cache path, so any cached hot list shows
		// before the server answers.
		actionbarHotOffLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++actionbarHotOffLinearLayout onClick>>>>");
				actionbarHotOnLinearLayout.setVisibility(View.VISIBLE);
				actionbarHotOffLinearLayout.setVisibility(View.INVISIBLE);
				actionbarLatestOnLinearLayout.setVisibility(View.INVISIBLE);
				actionbarLatestOffLinearLayout.setVisibility(View.VISIBLE);
				videoOriginMode = "hot";
				HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoOriginMode(context, videoOriginMode);
				refreshRelativeLayout.setVisibility(View.VISIBLE);
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				if (starPlanVideoDetailResponseVideooriginArrayListTemp != null && starPlanVideoDetailResponseVideooriginArrayListTemp.size() > 0) {				
					starPlanVideoDetailResponseVideooriginArrayListTemp.clear();
				}
				page = 1;
				offset = null;
				onLoadMore = false;
				currentMode = MODE_INIT_REFRESH;
				// Reuses the cache path. The INIT_CACHE_DATA handler case reads the hot cache,
				// because videoOriginMode was just changed.
				handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
			}

		});
		
		// Tapping the already-selected latest tab saves the mode but schedules no reload.
		actionbarLatestOnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++actionbarLatestOnLinearLayout onClick>>>>");
				actionbarHotOnLinearLayout.setVisibility(View.INVISIBLE);
				actionbarHotOffLinearLayout.setVisibility(View.VISIBLE);
				actionbarLatestOnLinearLayout.setVisibility(View.VISIBLE);
				actionbarLatestOffLinearLayout.setVisibility(View.INVISIBLE);
				videoOriginMode = "latest";
				HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoOriginMode(context, videoOriginMode);
			}
			
		});
		
		// Switching to latest follows the same steps as switching to hot, using the latest cache
		// and requests.
		actionbarLatestOffLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++actionbarLatestOffLinearLayout onClick>>>>");
				actionbarHotOnLinearLayout.setVisibility(View.INVISIBLE);
				actionbarHotOffLinearLayout.setVisibility(View.VISIBLE);
				actionbarLatestOnLinearLayout.setVisibility(View.VISIBLE);
				actionbarLatestOffLinearLayout.setVisibility(View.INVISIBLE);
				videoOriginMode = "latest";
				HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoOriginMode(context, videoOriginMode);
				refreshRelativeLayout.setVisibility(View.VISIBLE);
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (starPlanVideoDetailResponseVideooriginArrayListTemp != null && starPlanVideoDetailResponseVideooriginArrayListTemp.size() > 0) {				
					starPlanVideoDetailResponseVideooriginArrayListTemp.clear();
				}
				page = 1;
				offset = null;
				onLoadMore = false;
				currentMode = MODE_INIT_REFRESH;
				handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
			}
			
		});
		
		// The adapter, the footer and the scroll listener are all attached to this inner ListView,
		// not to the pull-to-refresh wrapper.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0); 
		listView.setSelector(new ColorDrawable(0));
		// The adapter gets the result list instance that every handler case later clears and
		// refills.
		mainFragmentMainFeedVideoAdapter = new MainFragmentMainFeedVideooriginAdapter(context, this.getActivity(), starPlanVideoDetailResponseVideooriginResultArrayList);
		listView.setAdapter(mainFragmentMainFeedVideoAdapter);
		
		// While the list moves, the adapter is marked busy. When scrolling stops at the end, the
		// next page is requested.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState){
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 当不滚动时   
                    mainFragmentMainFeedVideoAdapter.setBusy(false);

                    mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();// 再次通知数据集变化，表示要加载当前屏幕的图片了   

                    // getCount includes the footer when it is attached. So this fires when
                    // scrolling stops with the last row, the footer or the last pair, at least
                    // partly visible.
                    if(view.getLastVisiblePosition() == view.getCount() -1 )
            		{
                        if (!onLoadMore) {
                        	Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                    		// Offline, no request is made and the footer shows the network error
                    		// tip, which the retry listener above acts on.
                    		if(IdolUtil.checkNet(context))
                			{

                    			// Shows the progress row before the thread starts, so the footer
                    			// reflects the pending load.
                    			loadMoreLinearLayout.setVisibility(View.VISIBLE);
                				loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                			
                				startLoadMoreHomePageVideoListDataTask();
                			}
                			else
                			{
                				onLoadMore = false;
                				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                			}

        				}else{
        					Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
        				}
            		}
				
	                break;   

                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 手指触摸屏幕滚动时    
                	mainFragmentMainFeedVideoAdapter.setBusy(true);                  
                    break;   

                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 由于用户的操作，屏幕产生惯性滚动    
                	mainFragmentMainFeedVideoAdapter.setBusy(true);
                    break;   
                }
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		
		// Only pull-down is enabled. INIT_NO_RESULT switches to DISABLED, and the success and
		// network-failure cases switch it back.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				// Ignored while an init or refresh fetch is flagged as running. The flat list is
				// emptied before the network check.
				if (!onrefresh) {
					if (starPlanVideoDetailResponseVideooriginArrayListTemp != null && starPlanVideoDetailResponseVideooriginArrayListTemp.size() > 0) {				
						starPlanVideoDetailResponseVideooriginArrayListTemp.clear();
					}
					
					if(IdolUtil.checkNet(context))
					{
						page = 1;
						offset = null;
						onLoadMore = false;
						// In pull-down mode, a network, timeout or null-response failure ends the
						// header and toasts while keeping the current rows.
						currentMode = MODE_PULL_DOWN_REFRESH;
						startInitHomePageVideoListDataTask(currentMode);
					}
					else
					{
						// Offline, the refresh header is ended at once through the same case that
						// handles a network failure reported by the server.
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						
					}
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
			}
		});
		
		// Ensures the first load, if triggered by a tap or message, reports failures in init mode.
		currentMode = MODE_INIT_REFRESH;
		
		// Listens for the single action that starts a deferred first load. See MainPageReceiver.
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("home_page_feed_video_share_init");
        mainPageReceiver = new MainPageReceiver();
        // Registered on the application context, so it outlives the view unless onDestroyView
        // unregisters it.
        context.registerReceiver(mainPageReceiver, intentFilter);
		
		// With autoInit set, the cache load starts 480 ms after the view is created. Otherwise it
		// waits for the broadcast or a tab switch.
		if (autoInit) {
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
        }else{
        	Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
        }

	}

	/**
	 * Called through RefreshListener. The null check covers calls made before onViewCreated has
	 * bound the list.
	 */
	@Override
	public void refresh() {
		if (null != pullToRefreshListView) {
			pullToRefreshListView.setRefreshing();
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
	 * Unregisters the receiver and nulls it, so onDestroy finds nothing left to unregister. The
	 * catch absorbs the IllegalArgumentException thrown for a receiver that is not registered.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>>>++++++onDestroyView>>>>>>");
		try {
			if (this.mainPageReceiver != null) {
				context.unregisterReceiver(this.mainPageReceiver);
				this.mainPageReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Second unregister point. It only acts when the receiver field is still set, which
	 * onDestroyView normally prevents.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
		
		try {
			if (this.mainPageReceiver != null) {
	            context.unregisterReceiver(this.mainPageReceiver);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Reads the cached list for the current sort on a new thread and posts INIT_CACHE_DATA_DONE.
	 * The message carries the list and a flag that is true only when the list has at least one
	 * item.
	 */
	public void startInitcacheDataTask()
	{	
		new Thread(new Runnable() {

			@Override
			public void run() {

				boolean cacheDataFinish = false;
				// This local variable shadows the field of the same name. The field is not touched
				// on this thread.
				ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideooriginArrayListTemp = null;
				
				// A mode other than hot or latest leaves the list null, which is reported as no
				// cache.
				if(videoOriginMode!= null && videoOriginMode.equalsIgnoreCase("hot"))
				{
					Logger.LOG(TAG, ">>>>>>++++++videoOriginMode == HomePageMainFeedVideoListoriginRequest.SORT_HOT>>>>>>");
					starPlanVideoDetailResponseVideooriginArrayListTemp = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideoOriginHotArrayList(context, starid);
				
					
				}
				else if(videoOriginMode!= null && videoOriginMode.equalsIgnoreCase("latest"))
				{
					Logger.LOG(TAG, ">>>>>>++++++videoOriginMode == HomePageMainFeedVideoListoriginRequest.SORT_NEW>>>>>>");
					starPlanVideoDetailResponseVideooriginArrayListTemp = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideoOriginLatestArrayList(context, starid);

				}
				else
				{
					Logger.LOG(TAG, ">>>>>>++++++videoOriginMode == error>>>>>>");
					
				}
				
				// A null or empty cached list both count as no cache. Example: an empty list gives
				// cacheDataFinish false, and the handler then fetches from the server.
				if (starPlanVideoDetailResponseVideooriginArrayListTemp != null && starPlanVideoDetailResponseVideooriginArrayListTemp.size() > 0) {	
					Logger.LOG(TAG, ">>>>>>>===starPlanVideoDetailResponseVideooriginArrayListTemp !=null>>>>>>");
					cacheDataFinish = true;
				}else{
					Logger.LOG(TAG, ">>>>>>>===starPlanVideoDetailResponseVideooriginArrayListTemp ==null>>>>>>");
					cacheDataFinish = false;
				}
				
				if (cacheDataFinish) {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				}
				else{
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				}

				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				// The list is put in the bundle even when it is null or empty. The handler logs it
				// but uses it only when the flag is true.
				bundle.putParcelableArrayList("starPlanVideoDetailResponseVideooriginArrayListTemp", starPlanVideoDetailResponseVideooriginArrayListTemp);
				message.setData(bundle);
				handler.sendMessage(message);
			
			
			}
		}).start();
		
	}

	
	/**
	 * Flags a refresh as running, then runs the fetch on its own thread. The mode is stored on the
	 * task, while the response callbacks read the fragment's currentMode field when they run.
	 */
	public void startInitHomePageVideoListDataTask(int currentMode)
	{

		Logger.LOG(TAG, ">>>>>>++++++startInitHomePageVideoListDataTask>>>>>>>>>>>>>");
		// Set before the thread starts, so a pull-down made in the meantime is ignored.
		onrefresh = true;
		InitHomePageVideoListDataTask task = new InitHomePageVideoListDataTask(currentMode);

		task.start();
	}
	
	/**
	 * Starts one load-more thread. Callers check onLoadMore first, but the flag itself is only set
	 * inside the thread.
	 */
	public void startLoadMoreHomePageVideoListDataTask()
	{
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreHomePageVideoListDataTask>>>>>>>>>>>>>");
		LoadMoreHomePageVideoListDataTask task = new LoadMoreHomePageVideoListDataTask();
		task.start();
	}
	
	
	/**
	 * Thread that fetches the current page for the current sort. On success it replaces the flat
	 * list, caches it and sends INIT_HOMEPAGE_DATA_DONE. On failure it sends a failure code chosen
	 * by the fragment's currentMode.
	 */
	class InitHomePageVideoListDataTask extends Thread
	{
		/**
		 * Kept for getMode and setMode. The callbacks below switch on the outer currentMode
		 * instead.
		 */
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitHomePageVideoListDataTask(int mode)
		{
			this.mode = mode;
		}
		
		
		@Override
		public void run() {

			super.run();
			
			
			// Device identifiers sent with every request, read again for each fetch.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
			
			// Requests 10 items of the current page, which is 1 after every reset, for the current
			// sort and starid.
			HomePageMainFeedVideoListoriginRequest homePageMainFeedVideoListRequest = new HomePageMainFeedVideoListoriginRequest.Builder(channelId, imei, mac, starid, UserParamSharedPreference.getInstance().getUserId(context),page, 10, videoOriginMode).create();
			restHttpUtil.request(homePageMainFeedVideoListRequest, new ResponseListener<HomePageMainFeedVideoListoriginResponse>() {

				@Override
				public void onComplete(HomePageMainFeedVideoListoriginResponse homePageMainFeedVideoListResponse) {
					
					// A null response, an empty list and a REST error each map to a separate
					// failure message below.
					if(homePageMainFeedVideoListResponse != null)
					{
						Logger.LOG(TAG, ">>>>>=======response != null>>>>>>");
						Logger.LOG(TAG, ">>>>>=======response =="+homePageMainFeedVideoListResponse);
						if(homePageMainFeedVideoListResponse.list != null && homePageMainFeedVideoListResponse.list.length > 0)
						{
							Logger.LOG(TAG, ">>>>>>++++++response.list !=null>>>>>>");

							// The first page replaces whatever the flat list held, including
							// cached items and earlier load-more pages.
							if(starPlanVideoDetailResponseVideooriginArrayListTemp != null && starPlanVideoDetailResponseVideooriginArrayListTemp.size() > 0)
							{
								starPlanVideoDetailResponseVideooriginArrayListTemp.clear();
							}
							
							StarPlanVideoDetailResponse starPlanVideoDetailResponse = null;
							if (homePageMainFeedVideoListResponse.list != null && homePageMainFeedVideoListResponse.list.length > 0) {
								for (int i = 0; i < homePageMainFeedVideoListResponse.list.length; i++) {
									starPlanVideoDetailResponse = homePageMainFeedVideoListResponse.list[i];
									// Each item's views value is set to 0 before it is added and
									// cached.
									starPlanVideoDetailResponse.setViews(0);
									
									starPlanVideoDetailResponseVideooriginArrayListTemp.add(starPlanVideoDetailResponse);
								}
							}
							
							// Writes the fresh page to the cache for its sort, so the next cache
							// load shows it at once.
							if(videoOriginMode!= null && videoOriginMode.equalsIgnoreCase("hot"))
							{
								Logger.LOG(TAG, ">>>>>>++++++videoOriginMode == HomePageMainFeedVideoListoriginRequest.SORT_HOT>>>>>>");
								HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoOriginHotArrayList(context, starPlanVideoDetailResponseVideooriginArrayListTemp, starid);
							}
							else if(videoOriginMode!= null && videoOriginMode.equalsIgnoreCase("latest"))
							{
								Logger.LOG(TAG, ">>>>>>++++++videoOriginMode == HomePageMainFeedVideoListoriginRequest.SORT_NEW>>>>>>");
								HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoOriginLatestArrayList(context, starPlanVideoDetailResponseVideooriginArrayListTemp, starid);
							}
							else
							{
								Logger.LOG(TAG, ">>>>>>++++++videoOriginMode == error>>>>>>");
								
							}

							handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);
								
						}
						else
						{
							Logger.LOG(TAG, ">>>>>>++++++response.list ==null>>>>>>");

							
							// An empty list sends INIT_NO_RESULT in both modes, so a pull-down
							// that gets no items also shows the empty view.
							switch (currentMode) {
							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								
								
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								
								break;
							default:
								break;
							}
						}
					}
					else
					{
						Logger.LOG(TAG, ">>>>======response == null>>>>>");
						
						
						// A null response keeps the modes apart. Init mode shows the empty view,
						// while pull-down only ends the header.
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							
							
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							
							break;
						default:
							break;
						}
					}

					
				}

				// Maps the REST error code, grouped as the log lines label it, to a handler
				// message for the current mode.
				@Override
				public void onRestException(RestException e) {

					// Network codes give network-error messages and timeout codes give timeout
					// messages. The not-logged-in code jumps to login, and every other code gives
					// a no-result message.
					switch (e.getCode()) {
					case 10114:
						Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							break;
						default:
							break;
						}
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						// Sent regardless of mode, because the handler answers it by jumping to
						// login.
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							
							break;
						default:
							break;
						}
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							
							break;
						default:
							break;
						}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							
							break;
						default:
							break;
						}
					
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							
							
							break;
						default:
							break;
						}
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							
							break;
						default:
							break;
						}
						break;
					default:

						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
	
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							
							break;
						default:
							break;
						}

						break;
					}
					
				}
			});
		
			
		}
		
	}
	
	/**
	 * Thread that fetches the next page and appends it to the flat list. It reports
	 * LOAD_MORE_HOMEPAGE_DATA_DONE or a load-more failure code.
	 */
	class LoadMoreHomePageVideoListDataTask extends Thread
	{
		public LoadMoreHomePageVideoListDataTask()
		{
			
		}
		
		@Override
		public void run() {

			super.run();
			
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
			
			// Advances to the next page before requesting. Each failure case undoes this with
			// page--. Example: after the first page, the first load-more asks for page 2.
			page+=1;
			
			Logger.LOG(TAG, ">>>>>++++++page =="+page);
			// Set on this worker thread and cleared by whichever handler case the response
			// triggers.
			onLoadMore = true;
			// Uses the same page size of 10, which the handler's pageSize of 5 pairs relies on.
			HomePageMainFeedVideoListoriginRequest homePageMainFeedVideoListRequest = new HomePageMainFeedVideoListoriginRequest.Builder(channelId, imei, mac, starid, UserParamSharedPreference.getInstance().getUserId(context),page, 10, videoOriginMode).create();
			restHttpUtil.request(homePageMainFeedVideoListRequest, new ResponseListener<HomePageMainFeedVideoListoriginResponse>() {

				@Override
				public void onComplete(HomePageMainFeedVideoListoriginResponse homePageMainFeedVideoListResponse) {
					
					if(homePageMainFeedVideoListResponse != null)
					{
						Logger.LOG(TAG, ">>>>>=======response != null>>>>>>");
						Logger.LOG(TAG, ">>>>>=======response =="+homePageMainFeedVideoListResponse);
						if(homePageMainFeedVideoListResponse.list != null && homePageMainFeedVideoListResponse.list.length > 0)
						{
							Logger.LOG(TAG, ">>>>>>++++++response.list !=null>>>>>>");

							
							StarPlanVideoDetailResponse starPlanVideoDetailResponse = null;
							if (homePageMainFeedVideoListResponse.list != null && homePageMainFeedVideoListResponse.list.length > 0) {
								for (int i = 0; i < homePageMainFeedVideoListResponse.list.length; i++) {
									starPlanVideoDetailResponse = homePageMainFeedVideoListResponse.list[i];
									

									starPlanVideoDetailResponse.setViews(0);
									// Appends in arrival order, so the flat list holds pages 1
									// through page one after another.
									starPlanVideoDetailResponseVideooriginArrayListTemp.add(starPlanVideoDetailResponse);
								}
							}

							handler.sendEmptyMessage(LOAD_MORE_HOMEPAGE_DATA_DONE);
								
						}
						else
						{
							Logger.LOG(TAG, ">>>>>>++++++response.list ==null>>>>>>");
							// An empty page goes through LOAD_MORE_NO_RESULT, which decrements
							// page so that the next attempt asks for the same page again.
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}
					else
					{
						Logger.LOG(TAG, ">>>>======response == null>>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}

					
				}

				// Same code grouping as the init fetch, without the mode switch. Any code not
				// listed here gets the no-result message.
				@Override
				public void onRestException(RestException e) {

					switch (e.getCode()) {
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					default:
						
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						
						

						break;
					}
					
				}
			});
		
			
		}
		
	}
	
	/**
	 * Starts the deferred first load on the init broadcast. It acts only for fragments created
	 * without autoInit, and only once per instance because of hasInit.
	 */
	class MainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// getAction is compared against the one action added to the intent filter in
			// onViewCreated.
			if (intent.getAction().equals("home_page_feed_video_share_init")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====home_page_feed_video_origin_init>>>>>>");
				if (!autoInit) {
					Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
					if (!hasInit) {
						Logger.LOG(TAG, ">>>>>>++++++!hasInit>>>>>>");
						hasInit = true;
						handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
					}
				}
			}
		}
	}
	
	/**
	 * Pairs the flat list two by two for the two-column rows. An odd count is padded with a
	 * placeholder whose id is -1004 so the last pair is full. The placeholder is removed from
	 * dataList afterwards but stays in that last pair, where the adapter receives it. Example: 5
	 * items a to e become [a,b], [c,d], [e, placeholder], and dataList is back to 5 items. Empty
	 * input gives an empty list.
	 */
	private ArrayList<StarPlanVideoDetailResponse[]> processData(ArrayList<StarPlanVideoDetailResponse> dataList)
	{
		Logger.LOG(TAG, ">>>>>>++++++dataList.size =="+dataList.size());
		
		ArrayList<StarPlanVideoDetailResponse[]> starPlanVideoDetailResponseVideooriginArrayListTemp = new ArrayList<StarPlanVideoDetailResponse[]>();
		
		if(dataList.size() % 2 != 0)
		{
			//补1个哑数据
			StarPlanVideoDetailResponse temp = new StarPlanVideoDetailResponse();
			temp.set_id("-1004");
			dataList.add(temp);
		}

		for(int i = 0;i<dataList.size();i+=2)
		{
			StarPlanVideoDetailResponse[] items = new StarPlanVideoDetailResponse[2];
			
			items[0] = dataList.get(i);
			if((i+1)<dataList.size())
			{
				items[1] = dataList.get(i+1);
			}
			
			starPlanVideoDetailResponseVideooriginArrayListTemp.add(items);
		}

		// Removing by index while counting up works here because the placeholder is the last
		// element.
		for(int i = 0;i<dataList.size();i++)
		{
			if(dataList.get(i).get_id()!= null && dataList.get(i).get_id().equalsIgnoreCase("-1004"))
			{
				dataList.remove(i);
			}
		}
		
		return starPlanVideoDetailResponseVideooriginArrayListTemp;
	}
	
	/**
	 * Handles every message the handler delivers. This is where views, lists and flags change
	 * after each load step, and every message sent in this class has a case here.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {

		// Only onrefresh is reset in this case before the jump to login.
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			onrefresh = false;
			break;
		
		// The first page from the server arrived and is already in the flat list. It is paired,
		// shown in full, and used to decide on the footer.
		case INIT_HOMEPAGE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化视频数据完成>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			
			// Pairs the whole flat list, so all items of page 1 show at once.
			starPlanVideoDetailResponseVideooriginResultArrayListTemp = processData(starPlanVideoDetailResponseVideooriginArrayListTemp);
			
			// The list is cleared and refilled rather than replaced, because the adapter holds
			// this instance.
			if (starPlanVideoDetailResponseVideooriginResultArrayList != null && starPlanVideoDetailResponseVideooriginResultArrayList.size() > 0) {			
				starPlanVideoDetailResponseVideooriginResultArrayList.clear();
			}
			
			if(starPlanVideoDetailResponseVideooriginResultArrayListTemp != null && starPlanVideoDetailResponseVideooriginResultArrayListTemp.size() > 0)
			{
				for(int i = 0;i<starPlanVideoDetailResponseVideooriginResultArrayListTemp.size();i++)
				{
					starPlanVideoDetailResponseVideooriginResultArrayList.add(starPlanVideoDetailResponseVideooriginResultArrayListTemp.get(i));
				}
			}
			
			
			
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideooriginArrayListTemp.size =="+starPlanVideoDetailResponseVideooriginArrayListTemp.size());
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideooriginResultArrayList.size =="+starPlanVideoDetailResponseVideooriginResultArrayList.size());
			
			// More than six items, that is more than three rows, attaches the footer that shows
			// load-more progress and retry. Six or fewer detaches it. Example: 10 items attach it,
			// 5 do not.
			if(starPlanVideoDetailResponseVideooriginArrayListTemp != null && starPlanVideoDetailResponseVideooriginArrayListTemp.size() > 6)
			{
				if(!containFooterView)
				{
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			}
			else
			{
				// ListView.removeFooterView returns false when the footer is absent, so this
				// branch runs without checking containFooterView.
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			// The adapter gets the refresh flag, the footer state and the list before
			// notifyDataSetChanged redraws the rows.
			mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
			mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
			mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideooriginArrayList(starPlanVideoDetailResponseVideooriginResultArrayList);
			mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
		
			// Ends the pull-down header if one was showing. Otherwise the call has no visible
			// effect.
			pullToRefreshListView.onRefreshComplete();
			
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			
			// Both flags are cleared, so pull-down and load-more are accepted again.
			onrefresh = false;
			onLoadMore = false;
			
			


			break;
		// Empties the rows, shows the access-error empty view and disables pulling. Only a tap on
		// the error layout retries.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			
			pullToRefreshListView.setMode(Mode.DISABLED);
			
			if (starPlanVideoDetailResponseVideooriginResultArrayList != null && starPlanVideoDetailResponseVideooriginResultArrayList.size() > 0) {
				starPlanVideoDetailResponseVideooriginResultArrayList.clear();
			}
			
			mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
			mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
			mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideooriginArrayList(starPlanVideoDetailResponseVideooriginResultArrayList);
			mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
			
			pullToRefreshListView.setEmptyView(emptyView);
			// The error image is loaded into the empty view through the image manager, as a
			// drawable resource.
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			pullToRefreshListView.onRefreshComplete();
			
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			onrefresh = false;
			onLoadMore = false;
			
			break;
		// Like the no-result case, but pulling stays enabled and the network error image and
		// message are shown.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			
			if(starPlanVideoDetailResponseVideooriginResultArrayList != null && starPlanVideoDetailResponseVideooriginResultArrayList.size() > 0)
			{
				starPlanVideoDetailResponseVideooriginResultArrayList.clear();
			}
			
			mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
			mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
			mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideooriginArrayList(starPlanVideoDetailResponseVideooriginResultArrayList);
			mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
			
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_init_network_error_msg));
			pullToRefreshListView.onRefreshComplete();
			
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			

			onrefresh = false;
			onLoadMore = false;
			

			break;
		// Same as the network error case, except for the timeout message asking the user to tap to
		// retry.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			
			if(starPlanVideoDetailResponseVideooriginResultArrayList != null && starPlanVideoDetailResponseVideooriginResultArrayList.size() > 0)
			{
				starPlanVideoDetailResponseVideooriginResultArrayList.clear();
			}
			
			mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
			mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
			mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideooriginArrayList(starPlanVideoDetailResponseVideooriginResultArrayList);
			mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
			
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			pullToRefreshListView.onRefreshComplete();
			
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			
			onrefresh = false;
			onLoadMore = false;
			

			break;
		// A later page was appended to the flat list. All pairs up to the current page are rebuilt
		// and shown.
		case LOAD_MORE_HOMEPAGE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++加载更多视频数据完成>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			
			// Re-pairs the whole flat list, which now holds every page fetched so far.
			starPlanVideoDetailResponseVideooriginArrayList = processData(starPlanVideoDetailResponseVideooriginArrayListTemp);
			
			int size = starPlanVideoDetailResponseVideooriginArrayList.size();
			int index = 0;
			// pageSize counts pairs, so 5 pairs hold the 10 items each request asks for. Example:
			// on page 2 with 20 items, size is 10 and 10 - 2*5 = 0, so index + pageSize = 10 pairs
			// are copied. With 17 items, the padded list gives 9 pairs, 9 - 10 < 0, and all 9 are
			// copied.
			int pageSize = 5;
			index = (page - 1) * pageSize;
			
			if (size - page * pageSize >= 0) {
				if(starPlanVideoDetailResponseVideooriginResultArrayListTemp != null)
				{
					starPlanVideoDetailResponseVideooriginResultArrayListTemp.clear();
				}
				// index + pageSize equals page * pageSize, which covers the pairs of pages 1
				// through page.
				for (int i = 0; i < index + pageSize; i++) {
					starPlanVideoDetailResponseVideooriginResultArrayListTemp.add(starPlanVideoDetailResponseVideooriginArrayList.get(i));
				}
			} else {
				if(starPlanVideoDetailResponseVideooriginResultArrayListTemp != null)
				{
					starPlanVideoDetailResponseVideooriginResultArrayListTemp.clear();
				}
				
				for (int i = 0; i < size; i++) {
					starPlanVideoDetailResponseVideooriginResultArrayListTemp.add(starPlanVideoDetailResponseVideooriginArrayList.get(i));
				}
			}
			
			// Clear and refill again, so the adapter's list instance now holds the copied prefix.
			if (starPlanVideoDetailResponseVideooriginResultArrayList != null && starPlanVideoDetailResponseVideooriginResultArrayList.size() > 0) {				
				starPlanVideoDetailResponseVideooriginResultArrayList.clear();
			}
			
			if(starPlanVideoDetailResponseVideooriginResultArrayListTemp != null && starPlanVideoDetailResponseVideooriginResultArrayListTemp.size() > 0)
			{
				for(int i = 0;i<starPlanVideoDetailResponseVideooriginResultArrayListTemp.size();i++)
				{
					starPlanVideoDetailResponseVideooriginResultArrayList.add(starPlanVideoDetailResponseVideooriginResultArrayListTemp.get(i));
				}
			}
			
			mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
			mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
			mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideooriginArrayList(starPlanVideoDetailResponseVideooriginResultArrayList);
			mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
			
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			
			// The footer and containFooterView are left as the last init case set them.
			pullToRefreshListView.onRefreshComplete();
			
			onrefresh = false;
			onLoadMore = false;
			
			
			break;
			
		// Steps page back so the retry requests the same page again, and switches the footer to
		// the tap-to-load tip.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			
			onrefresh = false;
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
		
			
			break;
		// Same as no result, with the network error text in the footer tip.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			
			onrefresh = false;
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
		
			
			break;
		// Toasts the timeout, steps page back and shows the tap-to-load tip in the footer.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			
			onrefresh = false;
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
		
		
			break;

		// Keeps the current rows. Only the refresh header and the flags are reset.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			
			onrefresh = false;
			onLoadMore = false;
			
			break;
		// Keeps the current rows and toasts the timeout message.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			
			onrefresh = false;
			onLoadMore = false;
			
			
			break;
		// Keeps the current rows and toasts the refresh network error. It is reached both offline
		// and on a server-reported network error.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			
			onrefresh = false;
			onLoadMore = false;
			
			break;

		// Reached 480 ms after a tab switch, the autoInit start or the init broadcast.
		case INIT_CACHE_DATA:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据>>>>>>");
			startInitcacheDataTask();
			break;
		
		// Result of the cache read. With a cache, it shows the cache and then refreshes. Without
		// one, it loads from the server or reports the network error.
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundle = msg.getData();

			boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
			
			// This local list comes from the worker thread's bundle and shadows the field, which
			// is reached with this. further below.
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideooriginArrayListTemp = bundle.getParcelableArrayList("starPlanVideoDetailResponseVideooriginArrayListTemp");
			
			Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish =="+cacheDataFinish);
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideooriginArrayListTemp =="+starPlanVideoDetailResponseVideooriginArrayListTemp);
			
			
			// With cached data present, it is shown right away. The server refresh then runs in
			// pull-down mode, so a failure toasts and leaves the cached rows.
			if (cacheDataFinish) {
				
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				
				
				
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				
				starPlanVideoDetailResponseVideooriginResultArrayListTemp = processData(starPlanVideoDetailResponseVideooriginArrayListTemp);
				
				if (starPlanVideoDetailResponseVideooriginResultArrayList != null && starPlanVideoDetailResponseVideooriginResultArrayList.size() > 0) {			
					starPlanVideoDetailResponseVideooriginResultArrayList.clear();
				}
				
				if(starPlanVideoDetailResponseVideooriginResultArrayListTemp != null && starPlanVideoDetailResponseVideooriginResultArrayListTemp.size() > 0)
				{
					for(int i = 0;i<starPlanVideoDetailResponseVideooriginResultArrayListTemp.size();i++)
					{
						starPlanVideoDetailResponseVideooriginResultArrayList.add(starPlanVideoDetailResponseVideooriginResultArrayListTemp.get(i));
					}
				}
				
				
				
				Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideooriginArrayListTemp.size =="+starPlanVideoDetailResponseVideooriginArrayListTemp.size());
				Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideooriginResultArrayList.size =="+starPlanVideoDetailResponseVideooriginResultArrayList.size());
				
				// The footer decision uses the cached list's size, with the same threshold of more
				// than six items.
				if(starPlanVideoDetailResponseVideooriginArrayListTemp != null && starPlanVideoDetailResponseVideooriginArrayListTemp.size() > 6)
				{
					if(!containFooterView)
					{
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}
				else
				{
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				
				
				mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
				mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
				mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideooriginArrayList(starPlanVideoDetailResponseVideooriginResultArrayList);
				mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
				
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				
				
				// Empties the flat list before the fetch. On success, the init fetch refills it
				// from page 1.
				if(this.starPlanVideoDetailResponseVideooriginArrayListTemp != null && this.starPlanVideoDetailResponseVideooriginArrayListTemp.size() > 0)
				{				
					this.starPlanVideoDetailResponseVideooriginArrayListTemp.clear();
				}
				// Offline, the cached rows stay and no fetch is started.
				if (IdolUtil.checkNet(context)) {
					page = 1;
					offset = null;
					onLoadMore = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitHomePageVideoListDataTask(currentMode);
				}
			}
			else
			{
				// With no cache, the overlay stays and its caption is shown. The load runs in init
				// mode so failures reach the empty view, and offline goes straight to the network
				// error view.
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				
				
				if (IdolUtil.checkNet(context)) {

					currentMode = MODE_INIT_REFRESH;

					refreshTextView.setVisibility(View.VISIBLE);
					startInitHomePageVideoListDataTask(currentMode);
				}
				else
				{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					
				}
			}

			// Runs in both branches, after any fetch started above.
			onrefresh = false;
			onLoadMore = false;
			
			break;
		
		

		}
	}

	
	/**
	 * Forwards each delivered message to doHandlerStuff on the fragment given to the constructor.
	 * As a static nested class, it holds no implicit reference to the fragment.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainFeedVideoorigin> {

		public myHandler(MainFragmentMainFeedVideoorigin wrappedReference) {
			super(wrappedReference);
		}

		@Override
		public void handleMessage(MainFragmentMainFeedVideoorigin reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Created with the fragment itself. Every worker thread, REST callback and listener in this
	 * class sends its messages to this single instance.
	 */
	myHandler handler = new myHandler(this);

}
