/*
 * Shows one user's published topic feed in a pull-to-refresh list. Rows come first from a per-user
 * cache in shared preferences and then from the server. Background threads read the cache or call
 * the feed request, fill the shared temp list, and post result codes to myHandler. Its
 * doHandlerStuff copies the temp list into the adapter's list and switches between spinner, rows
 * and the empty or error view. Loading starts 480 ms after the view is created when autoInit is
 * set, otherwise on the first init broadcast; a pull-down reloads page 1, a pull-up appends
 * page+1, and a delete broadcast removes one topic.
 */
package com.ixrivex.android.activity.main.userpublish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.UserFollowPublishFeedListRequest;
import com.ixrivex.android.apis.UserFollowPublishFeedListResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainUserPublishMasterAllParamSharedPreference;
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
 * Meant to be created through newInstance so its arguments carry userid and autoInit. With no
 * arguments, userid stays null and autoInit stays false, so nothing loads until the init broadcast
 * arrives.
 */
public class MainUserPublishFeedFragment extends BaseFragment{
	
	private static final String TAG = "MainUserPublishFeedFragment";
	/**
	 * Application context taken in onViewCreated. It is used for resources, inflation, network
	 * checks and the shared-preference cache, and it is the context the receiver is registered and
	 * unregistered on.
	 */
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Image loader from IdolApplication; here it only loads the error or empty picture into
	 * emptyImageView.
	 */
	private ImageManager imageManager;
	private RelativeLayout rootviewRelativeLayout;
	/**
	 * Wrapper that owns the refresh header and footer; listView is its inner refreshable view,
	 * taken with getRefreshableView.
	 */
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	/**
	 * Rotating spinner shown while the first load or a retry runs. It is stopped and hidden when
	 * the cache result or any init result reaches the handler.
	 */
	private ImageView refreshImageView;
	/**
	 * Adapter bound to userMasterDataListItemArrayList. The list is refilled in place and the same
	 * list is handed back with setUserMasterDataListItemArrayList before each
	 * notifyDataSetChanged.
	 */
	private MainUserPublishFeedFragmentAdapter mainUserPublishMasterFragmentAdapter;
	private RestHttpUtil restHttpUtil;
	
	
	/**
	 * View inflated from idol_error. It is set as the list's empty view by the no-result and init
	 * error cases, each of which picks its own image and text.
	 */
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	/**错误时点击请求按钮**/
	private  LinearLayout errorLinearLayout;
	/**
	 * Tells the init reply which set of messages to send. It starts at MODE_INIT_REFRESH, a
	 * pull-down sets MODE_PULL_DOWN_REFRESH, and only a retry tap on the error view sets it back.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	/**分页参数**/
	private int page = 1;
	/**
	 * Page size sent with every request, both the page-1 request and each load-more page.
	 */
	private int count = 10;
	private String offset = null;
	/**
	 * Both values are copied from every non-null response and saved to the cache by the init
	 * reply. sysTime is passed to the adapter each time the list is replaced.
	 */
	private int allcount;
	private String sysTime;
	/**自动缓存数据*/
	private static final int INIT_CACHE_DATA_DELAYED = 480;//ms
	/**
	 * Message codes read only by doHandlerStuff; a value only has to differ from the other codes
	 * in this class.
	 */
	private static final int INIT_CACHE_DATA = 10414;
	private static final int INIT_CACHE_DATA_DONE = 10416;
	/**
	 * Sent for error code 10115 by either task. Its handler calls IdolUtil.jumpTouserMainWelLogin
	 * and changes nothing on this screen.
	 */
	private static final int USER_UN_LOGIN = 17441;
	/**初始化成功 ，没有数据 ，和错误**/
	private static final int INIT_FEED_MASTER_DATA_DONE = 1008;
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	/**下拉刷新成功，没有数据和错误**/
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	/**加载更多成功，没有数据和错误**/
	private static final int LOAD_MORE_FEED_MASTER_DATA_DONE = 1046;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	/**
	 * Read from the "userid" argument. It keys every cache read and write and is sent with each
	 * request.
	 */
	private String userid;
	
	/**
	 * List the adapter shows. It is rebuilt from the temp list only in doHandlerStuff and the
	 * receiver, by clearing and refilling, so the adapter keeps working on the same list object.
	 */
	private ArrayList<UserMasterData> userMasterDataListItemArrayList = new ArrayList<UserMasterData>();
	/**
	 * All rows fetched so far across pages. The init reply clears it and fills it with page 1,
	 * each load-more appends to it, and the delete broadcast removes from it. Its page-1 content
	 * is what the init reply saves to the cache.
	 */
	private ArrayList<UserMasterData> userMasterDataListItemArrayListTemp = new ArrayList<UserMasterData>();
	private MainPageReceiver mainPageReceiver;
	
	/**
	 * Set the first time the init broadcast schedules loading. Later init broadcasts then find it
	 * true and do nothing.
	 */
	private boolean hasInit = false;//用来标示是否初始化数据
	/**
	 * Read from the "autoInit" argument. When true, onViewCreated schedules loading itself and the
	 * init broadcast is ignored.
	 */
	private boolean autoInit = false;//用来表示是否自动初始化数据
	/**
	 * Built with this fragment when the fragment is constructed. Worker threads and request
	 * callbacks post result codes here, so every list and view change goes through doHandlerStuff.
	 */
	myHandler handler = new myHandler(MainUserPublishFeedFragment.this);
	/**
	 * Hands each message to doHandlerStuff of the fragment it holds through WeakReferenceHandler.
	 */
	private static class myHandler extends WeakReferenceHandler<MainUserPublishFeedFragment> {
        public myHandler(MainUserPublishFeedFragment fragment) {
            super(fragment);
        }
        @Override
        public void handleMessage(MainUserPublishFeedFragment fragment, Message msg) {
        	fragment.doHandlerStuff(msg);
        }
    }
	/**
	 * Makes a fragment without arguments, so userid is null and autoInit is false.
	 */
	public static MainUserPublishFeedFragment newInstance() {  
    	MainUserPublishFeedFragment fragment = new MainUserPublishFeedFragment();  
    	return fragment;  
    }  
  
    /**
     * The bundle is read in onViewCreated: the string "userid" and the boolean "autoInit". A
     * missing boolean reads as false.
     */
    public static MainUserPublishFeedFragment newInstance(Bundle bundle) {  
    	MainUserPublishFeedFragment fragment = new MainUserPublishFeedFragment();  
        fragment.setArguments(bundle);  
        return fragment;  
    }  
  
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
    }  
  
    /**
     * Only inflates the layout, without attaching it to container. All lookups and listeners are
     * set up in onViewCreated.
     */
    @Override  
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,  
                             Bundle savedInstanceState) {  
    	Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>");
    	View view = inflater.inflate(R.layout.idol_main_user_publish_all_fragment_master, container, false);  
    	return view;  
    }  
    
    /**
     * Wires the whole screen in a fixed order. It reads the arguments, starts the spinner with the
     * list hidden, builds the retry view, adapter, scroll and refresh listeners, registers the
     * receiver, and, when autoInit is set, schedules the cache read last.
     */
    @Override  
    public void onViewCreated(View view, Bundle savedInstanceState) {  
        super.onViewCreated(view, savedInstanceState);  
        Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>");
        context = getActivity().getApplicationContext();
        DisplayMetrics dm = new DisplayMetrics();  
	    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);  
	    density = dm.density;
	    deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
	    deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
	    imageManager = IdolApplication.getImageLoader();
	    rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
	    pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
	    refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
	    restHttpUtil = RestHttpUtil.getInstance(context);
	    // Without arguments, userid stays null and autoInit keeps its default false.
	    Bundle onCreateBundle = this.getArguments();
		if(onCreateBundle != null){
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			userid = onCreateBundle.getString("userid");
			autoInit = onCreateBundle.getBoolean("autoInit");
		}else{
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
		}
		/**设置动画**/
		Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(rotateAnimation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		/**设置空数据和网络异常显示界面**/
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
    	emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
    	emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
    	errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
    	// A tap on the error view reruns the initial load from scratch: spinner back on, list
    	// hidden, temp list cleared, page 1, and MODE_INIT_REFRESH so the reply uses the init
    	// messages. Offline, it sends INIT_NETWORK_ERROR, which shows the error view again.
    	errorLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,">>>>>>++++++errorLinearLayout onClick>>>>");
				/**设置动画**/
				Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(rotateAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)){
					if(userMasterDataListItemArrayListTemp != null && userMasterDataListItemArrayListTemp.size() > 0){
		            	userMasterDataListItemArrayListTemp.clear();
		    		}
					page = 1;
					offset = null;
					currentMode =MODE_INIT_REFRESH;
					startInitMasterFeedListDataTask(currentMode,userid);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}		
			}
    	});
    	// Divider, scroll cache color and press selector are all cleared, so the list itself draws
    	// no separators, background tint or press highlight.
    	listView = pullToRefreshListView.getRefreshableView();
  		listView.setDivider(null);
  		listView.setCacheColorHint(0);
  		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
  		mainUserPublishMasterFragmentAdapter = new MainUserPublishFeedFragmentAdapter(context, userMasterDataListItemArrayList);
  		listView.setAdapter(mainUserPublishMasterFragmentAdapter);
  		// The adapter's busy flag is set while the user drags or flings and cleared once scrolling
  		// stops. On stop, notifyDataSetChanged rebinds the visible rows with the flag cleared.
  		listView.setOnScrollListener(new OnScrollListener() {
  			@Override
  			public void onScrollStateChanged(AbsListView view, int scrollState) {
  				switch (scrollState) {
  				// 当不滚动时   
  				case OnScrollListener.SCROLL_STATE_IDLE:   
  					mainUserPublishMasterFragmentAdapter.setBusy(false);   
  					mainUserPublishMasterFragmentAdapter.notifyDataSetChanged();   
  					break;   
  				// 正在滚动时      
  				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:   
  					mainUserPublishMasterFragmentAdapter.setBusy(true);   
  					break;   
  				// 手指抛动时  
  				case OnScrollListener.SCROLL_STATE_FLING:   
  					mainUserPublishMasterFragmentAdapter.setBusy(true);   
  					break;   
  				}   
  			}

  			@Override
  			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

  			}
  		});


		
		// Only pull-down is allowed at first; INIT_FEED_MASTER_DATA_DONE switches to Mode.BOTH
		// once a page-1 reply brings at least 6 rows.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG,">>>>onPullDownToRefresh>>>>");
				if(IdolUtil.checkNet(context)){
					// A pull-down asks for page 1 and keeps the temp list until the reply, which
					// resets page and replaces every loaded page.
					offset = null;
					currentMode =MODE_PULL_DOWN_REFRESH;
					startInitMasterFeedListDataTask(currentMode,userid);
				}else{
					// Offline, the refresh header closes and a toast shows, and the rows already
					// shown stay.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG,">>>>>>++++++onPullUpToRefresh>>>>");
				if(IdolUtil.checkNet(context)){
					startLoadMoreMasterFeedDataTask(userid);
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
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
		
		// Two broadcasts drive the list from outside: the init action starts loading when autoInit
		// is off, and the delete action removes a topic by its messageid extra.
		IntentFilter filter = new IntentFilter();
		filter.addAction("init_main_publish_all_fragment_master_feed");
		filter.addAction("delete_master_huati_detail_done");
		mainPageReceiver = new MainPageReceiver();
		// From Android 13 (TIRAMISU) the receiver is registered as not exported, so broadcasts
		// from other apps are not delivered. Earlier versions only deliver from senders holding
		// the permission named in IdolBroadcastConfig.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainPageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainPageReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		// With autoInit, the cache read is scheduled here, 480 ms later. Without it, nothing loads
		// until the init broadcast arrives.
		if(autoInit){
			Logger.LOG(TAG,">>>>>>++++++autoInit>>>>>>");
			handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
		}else{
			Logger.LOG(TAG,">>>>>>++++++!autoInit>>>>>>");
		}
  	}
    @Override
	public void onResume() {
		Logger.LOG(TAG,">>>>>>++++++onResume>>>>>>");
		super.onResume();
	}
  	@Override
	public void onPause() {
		Logger.LOG(TAG,">>>>>>++++++onPause>>>>>>");
		super.onPause();
	}
  	/**
  	 * The receiver was registered on the application context, so it is unregistered here. Any
  	 * exception from unregistering, such as the one thrown for a receiver that was never
  	 * registered, is caught and printed.
  	 */
  	@Override
  	public void onDestroy() {
  		Logger.LOG(TAG,">>>>>>++++++onDestroy>>>>>>");
  		super.onDestroy();
  		try{
  			if(mainPageReceiver != null){
  				context.unregisterReceiver(mainPageReceiver);
  			}
  		}catch(Exception e){
			e.printStackTrace();
		}
  	}
  	/**
  	 * Reads the cached rows, sysTime and allcount for userid on a new thread, then posts them in
  	 * an INIT_CACHE_DATA_DONE bundle. This keeps the preference read off the handler's thread.
  	 * cacheDataFinish is true only for a cached list that is non-null and non-empty.
  	 */
  	public void startInitcacheDataTask(){
  		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<UserMasterData> userMasterDataListItemArrayListTemp_local =  MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().getUserFeedMasterDataArrayList(context,userid);
				String sysTime_local =  MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().getSysTime(context,userid);
				int allcount_local =  MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().getAllcount(context,userid);
				boolean cacheDataFinish = false;
				if(userMasterDataListItemArrayListTemp_local != null && userMasterDataListItemArrayListTemp_local.size() >0){
					Logger.LOG(TAG,">>>>>>>===userMasterDataListItemArrayListTemp =="+userMasterDataListItemArrayListTemp_local);
					cacheDataFinish = true;
				}else{
					Logger.LOG(TAG,">>>>>>>===userMasterDataListItemArrayListTemp == null>>>>>>>");
					cacheDataFinish = false;
				}
				if(cacheDataFinish){
					Logger.LOG(TAG,">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					if(userMasterDataListItemArrayListTemp_local != null && userMasterDataListItemArrayListTemp_local.size() ==allcount_local){
						Logger.LOG(TAG,">>>>>>=====userMasterDataListItemArrayListTemp !=null>>>>>>");
					}else{
						Logger.LOG(TAG,">>>>>>=====userMasterDataListItemArrayListTemp ==null>>>>>>");
					}
				}

				// The rows travel through putParcelableArrayList, which requires UserMasterData to
				// be Parcelable. A null cached list is carried as null together with
				// cacheDataFinish false.
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("userMasterDataListItemArrayListTemp", userMasterDataListItemArrayListTemp_local);
				bundle.putString("sysTime",sysTime_local);
				bundle.putInt("allcount", allcount_local);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
  	}
  	
    /**
     * Turns each result code into screen changes; every background path ends in one of these
     * codes. Init cases replace the whole list or show the empty view. Pull-down cases only close
     * the header or toast unless the cache is empty. Load-more cases show the grown list or step
     * page back.
     */
    public void doHandlerStuff(Message msg){
    	switch (msg.what) {
    	case USER_UN_LOGIN:
			Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
    	// With cached rows, the list is shown at once from the cache, then, when online, scrolled
    	// to the first row, and 100 ms later setRefreshing(false) puts it into its refreshing
    	// state. Without cached rows, the init task runs with currentMode, or offline
    	// INIT_NETWORK_ERROR shows the error view.
    	case INIT_CACHE_DATA_DONE:
    		Logger.LOG(TAG,">>>>>>++++++初始化缓存数据完成 - init_cache_data_done>>>>>>");
    		Bundle dataBundle = msg.getData();
    		boolean cacheDataFinish = dataBundle.getBoolean("cacheDataFinish");
    		ArrayList<UserMasterData> userMasterDataListItemArrayListTemp_local = dataBundle.getParcelableArrayList("userMasterDataListItemArrayListTemp");
    		String sysTime_local = dataBundle.getString("sysTime");
    		int allcount_local = dataBundle.getInt("allcount");
    		if(cacheDataFinish){
    			Logger.LOG(TAG,">>>>>>=====必要的模块数据已全部缓存>>>>>>");
    			// Rows from the cache keep pull-up off whatever their count; only a server reply
    			// can switch to Mode.BOTH.
    			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
    			if(userMasterDataListItemArrayList != null && userMasterDataListItemArrayList.size() != 0){
						userMasterDataListItemArrayList.clear();
				}
				// Rows are copied one by one into the adapter's own list, not swapped for the
				// bundle's list.
				for(int i =0;i<userMasterDataListItemArrayListTemp_local.size();i++){
					userMasterDataListItemArrayList.add(userMasterDataListItemArrayListTemp_local.get(i));
				}
  				mainUserPublishMasterFragmentAdapter.setSysTime(sysTime_local);
  				mainUserPublishMasterFragmentAdapter.setUserMasterDataListItemArrayList(userMasterDataListItemArrayList);
  	    		mainUserPublishMasterFragmentAdapter.notifyDataSetChanged();
  				// The spinner and the list swap visibility here because the list has stayed
  				// invisible since onViewCreated.
  				refreshImageView.clearAnimation();
  				refreshImageView.setVisibility(View.INVISIBLE);
  				pullToRefreshListView.setVisibility(View.VISIBLE);
  				pullToRefreshListView.onRefreshComplete();
  				if(IdolUtil.checkNet(context)){
  					pullToRefreshListView.setMode(Mode.PULL_FROM_START);
  					listView.setSelection(0);
  					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							pullToRefreshListView.setRefreshing(false);
						}
					}, 100);
  				}
    		}else{
    			Logger.LOG(TAG,">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
    			if(IdolUtil.checkNet(context)){
    				startInitMasterFeedListDataTask(currentMode,userid);
    			}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}	
    		}
    		break;  
    	// Reached 480 ms after autoInit or the first init broadcast; it only starts the cache
    	// thread.
    	case INIT_CACHE_DATA:
    		Logger.LOG(TAG,">>>>>>++++++INIT_CACHE_DATA>>>>>>");
    		startInitcacheDataTask();
    		break;  
    	// Clears both lists so the adapter shows nothing and the empty view appears, with the
    	// access-error image and the empty-feed text. Also reached from INIT_FEED_MASTER_DATA_DONE
    	// with an empty temp list, from PULL_TO_REFRESH_NO_RESULT when the cache is empty, and
    	// from the delete broadcast when the last row goes.
    	case INIT_NO_RESULT:
    		Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
    		if(userMasterDataListItemArrayListTemp != null && userMasterDataListItemArrayListTemp.size() >0){
            	userMasterDataListItemArrayListTemp.clear();
    		}
    		if(userMasterDataListItemArrayList != null && userMasterDataListItemArrayList.size() >0){
    			userMasterDataListItemArrayList.clear();
    		}
			mainUserPublishMasterFragmentAdapter.setUserMasterDataListItemArrayList(userMasterDataListItemArrayList);
			mainUserPublishMasterFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_publish_all_master_feed_empty));
			mainUserPublishMasterFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
    	// Same reset as INIT_NO_RESULT, but with the network-error image and a timeout text that
    	// invites a tap. The tap handler on errorLinearLayout restarts the load.
    	case INIT_TIMEOUT_ERROR:
    		Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
    		if(userMasterDataListItemArrayListTemp != null && userMasterDataListItemArrayListTemp.size() >0){
    			userMasterDataListItemArrayListTemp.clear();
    		}
    		if(userMasterDataListItemArrayList != null && userMasterDataListItemArrayList.size() >0){
    			userMasterDataListItemArrayList.clear();
    		}
    		mainUserPublishMasterFragmentAdapter.setUserMasterDataListItemArrayList(userMasterDataListItemArrayList);
			mainUserPublishMasterFragmentAdapter.notifyDataSetChanged();
    		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
    		pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
    	// Same reset with the plain network-error text. It is reached offline at the cache step or
    	// on a retry tap, and for codes 10094 and 10097 during an initial load.
    	case INIT_NETWORK_ERROR:
    		Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
    		if(userMasterDataListItemArrayListTemp != null && userMasterDataListItemArrayListTemp.size() >0){
    			userMasterDataListItemArrayListTemp.clear();
    		}
    		if(userMasterDataListItemArrayList != null && userMasterDataListItemArrayList.size() >0){
    			userMasterDataListItemArrayList.clear();
    		}
    		mainUserPublishMasterFragmentAdapter.setUserMasterDataListItemArrayList(userMasterDataListItemArrayList);
			mainUserPublishMasterFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
    	// Handles a filled reply for both the initial load and a pull-down; the temp list now
    	// holds only page 1 and replaces what is shown. Mode.BOTH needs at least 6 kept rows: a
    	// full page of 10 enables pull-up, while 4 rows keep pull-down only.
    	case INIT_FEED_MASTER_DATA_DONE:
    		Logger.LOG(TAG,">>>>++++++++++初始化达人动态数据完成>>>>");
    		if(userMasterDataListItemArrayListTemp != null && userMasterDataListItemArrayListTemp.size() >0){
    			Logger.LOG(TAG,">>>>>>++++++userMasterDataListItemArrayListTemp != null>>>>>>");
    			if(userMasterDataListItemArrayList != null && userMasterDataListItemArrayList.size() !=0){
    				userMasterDataListItemArrayList.clear();
    			}
    			for(int i =0;i<userMasterDataListItemArrayListTemp.size();i++){
    				userMasterDataListItemArrayList.add(userMasterDataListItemArrayListTemp.get(i));
    			}
    			if(userMasterDataListItemArrayList != null && userMasterDataListItemArrayList.size() >= 6){
    				pullToRefreshListView.setMode(Mode.BOTH);
    			}else{
    				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
    			}
    			mainUserPublishMasterFragmentAdapter.setSysTime(sysTime);
  				mainUserPublishMasterFragmentAdapter.setUserMasterDataListItemArrayList(userMasterDataListItemArrayList);
  	    		mainUserPublishMasterFragmentAdapter.notifyDataSetChanged();
  				refreshImageView.clearAnimation();
  				refreshImageView.setVisibility(View.INVISIBLE);
  				pullToRefreshListView.setVisibility(View.VISIBLE);
    			pullToRefreshListView.onRefreshComplete();
    		}else {
    			handler.sendEmptyMessage(INIT_NO_RESULT);
    		}
    		break;
		// The temp list already has the new page appended, so the display list is rebuilt from all
		// of it. Example: 10 rows shown and 10 more arrive, so 20 rows are copied. The pull mode
		// is left as it is.
		case LOAD_MORE_FEED_MASTER_DATA_DONE:
			Logger.LOG(TAG,">>>>++++++++++加载更多达人动态数据完成>>>>");
			if(userMasterDataListItemArrayList != null && userMasterDataListItemArrayList.size() !=0){
				userMasterDataListItemArrayList.clear();
			}
			for(int i =0;i<userMasterDataListItemArrayListTemp.size();i++){
				userMasterDataListItemArrayList.add(userMasterDataListItemArrayListTemp.get(i));
			}
			mainUserPublishMasterFragmentAdapter.setSysTime(sysTime);
			mainUserPublishMasterFragmentAdapter.setUserMasterDataListItemArrayList(userMasterDataListItemArrayList);
    		mainUserPublishMasterFragmentAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
    		break;
		// Reads the cache again on this thread. If it still holds rows, the rows on screen stay
		// and only the header closes. If it is empty, as after an empty reply that saved an empty
		// list, the empty view is shown through INIT_NO_RESULT.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG,">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			ArrayList<UserMasterData> userMasterDataListItemArrayListTemp_localTemp =  MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().getUserFeedMasterDataArrayList(context,userid);
			if(userMasterDataListItemArrayListTemp_localTemp != null && userMasterDataListItemArrayListTemp_localTemp.size() >0){
				Logger.LOG(TAG,">>>>>>++++++userMasterDataListItemArrayListTemp !=null>>>>>>");
				Logger.LOG(TAG,">>>>>>++++++userMasterDataListItemArrayListTemp.size =="+userMasterDataListItemArrayListTemp_localTemp.size());
				pullToRefreshListView.onRefreshComplete();
			}else{
				Logger.LOG(TAG,">>>>>>++++++userMasterDataListItemArrayListTemp ==null>>>>>>");
				pullToRefreshListView.onRefreshComplete();
				handler.sendEmptyMessage(INIT_NO_RESULT);
			}
			break;
		// Reached for a null response or null list, for code 10096, and for any code not listed in
		// the load-more callback. The rows shown stay as they are.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG,">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			page--;
			break;
		// A pull-down timeout keeps the rows shown and only toasts. page is untouched because the
		// reply that resets it never ran.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG,">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		// Sent by the pull-down listener when offline, and for codes 10094 and 10097 during a
		// pull-down.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG,">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		// Codes 10098 and 10099 on a load-more land here, and page is stepped back in this case
		// rather than in the callback. Example: page 3 timed out, page goes back to 2, and the
		// next pull-up asks for page 3 again.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG,">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			page--;
			break;
		// A load-more network error only closes the footer. The request callback has stepped page
		// back already, and the offline pull-up never raised it.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG,">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		default:
			break;
		}
    	
    }
    /**
     * Starts a new thread that requests page 1 for userid_local. mode_local decides which message
     * set the reply and errors send.
     */
    public void startInitMasterFeedListDataTask(int mode_local , String userid_local){
    	Logger.LOG(TAG, ">>>>++++++startInitMasterFeedListDataTask>>>>>>>>>>>>>");
		InitMasterFeedListDataTask initMasterFeedListDataTask = new InitMasterFeedListDataTask(mode_local , userid_local);
		initMasterFeedListDataTask.start();
    }
  	/**
  	 * Thread for one page-1 request. Its userid field shadows the fragment's field inside this
  	 * class.
  	 */
  	class InitMasterFeedListDataTask extends Thread{
  		/**
  		 * Must be MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH. Any other value makes each branch
  		 * below only log, so no message reaches the handler.
  		 */
  		private int mode ;
  		private String userid;
		public int getMode() {
			return mode;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public String getUserid() {
			return userid;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public InitMasterFeedListDataTask(int mode ,String userid){
			this.mode = mode;
			this.userid = userid;
		}

		public InitMasterFeedListDataTask(){
			
		}
		@Override
		public void run() {
			super.run();
			String channelId = null;
			String imei = null;
			String mac = null;
			channelId = IdolUtil.getChanelId(context.getApplicationContext());
			imei = IdolUtil.getIMEI(context.getApplicationContext());
			mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>>++++++mac =="+mac);
			// The request always asks for page 1 with count.
			UserFollowPublishFeedListRequest request = new UserFollowPublishFeedListRequest.Builder(userid, 1, count).create();
			restHttpUtil.request(request, new ResponseListener<UserFollowPublishFeedListResponse>() {
				@Override
				public void onComplete(UserFollowPublishFeedListResponse response) {
					// A non-null response first copies allcount and sysTime into the fragment
					// fields, which the handler later passes to the adapter.
					if (null != response) {
						Logger.LOG(TAG, ">>>>>>++++++UserMasterListResponse != null");
						UserMasterData[] userMasterDataItemList = response.list;
						allcount = response.allcount;
						sysTime = response.sys_time;
						Logger.LOG(TAG, ">>>>>>++++++userMasterDataItemList =="+userMasterDataItemList);
						Logger.LOG(TAG, ">>>>>>++++++allcount =="+allcount);
						Logger.LOG(TAG, ">>>>>>++++++sysTime =="+sysTime);
						// The temp list is emptied before filling, so an initial load or pull-down
						// replaces the rows instead of adding to them. Retry clears it already;
						// pull-down leaves it until here. page is set back to 1 with it.
						if(userMasterDataListItemArrayListTemp != null && userMasterDataListItemArrayListTemp.size() > 0){
			            	userMasterDataListItemArrayListTemp.clear();
			    		}
						page = 1;
						
						// Only items with a non-null data_quanzi whose _id is also non-null are
						// kept. Other items are dropped, so the temp list can be shorter than the
						// response.
						if(userMasterDataItemList != null && userMasterDataItemList.length > 0){
							Logger.LOG(TAG, ">>>>>>++++++userMasterDataItemList !=null>>>>>>");
							for(int i = 0 ;i<userMasterDataItemList.length;i++){
								UserMasterData userMasterData = userMasterDataItemList[i];
								if(userMasterData != null && userMasterData.getData_quanzi() != null && userMasterData.getData_quanzi().get_id() != null){
									QuanziHuatiMessage quanziHuatiMessage = userMasterData.getData_quanzi();
									if(quanziHuatiMessage != null){
										String _id = quanziHuatiMessage.get_id();
										String public_time = quanziHuatiMessage.getPublic_time();
										String text =  quanziHuatiMessage.getText();
										String title =  quanziHuatiMessage.getTitle();
										String userid =  quanziHuatiMessage.getUserid();
										int commentNum = quanziHuatiMessage.getComment_num();
										UserInfo author = quanziHuatiMessage.getUserinfo();
										ImgItemwithId[] images =  quanziHuatiMessage.getImages();
										int istop = quanziHuatiMessage.getIstop();
										Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
										Logger.LOG(TAG, ">>>>>>++++++public_time =="+public_time);
										Logger.LOG(TAG, ">>>>>>++++++text =="+text);
										Logger.LOG(TAG, ">>>>>>++++++title =="+title);
										Logger.LOG(TAG, ">>>>>>++++++userid =="+userid);
										Logger.LOG(TAG, ">>>>>>++++++commentNum =="+commentNum);
										Logger.LOG(TAG, ">>>>>>++++++author =="+author);
										Logger.LOG(TAG, ">>>>>>++++++images =="+images);
										Logger.LOG(TAG, ">>>>>>++++++istop =="+istop);
										Logger.LOG(TAG, ">>>>>>++++++quanziItemType =="+quanziHuatiMessage.getItemType());
										//判断类型
										int totalimageNum = 0;
										if(images != null){
											totalimageNum = images.length;
											Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
											Logger.LOG(TAG, ">>>>>>++++++totalimageNum =="+totalimageNum);
										}else{
											totalimageNum = 0;
											Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
										}
										if(totalimageNum == 0){
											Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
											quanziHuatiMessage.setItemType(6);
											userMasterData.setItemType(3);
										}else if(totalimageNum == 1){
											Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
											quanziHuatiMessage.setItemType(5);
											userMasterData.setItemType(2);
										}else if(totalimageNum == 2){
											Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
											quanziHuatiMessage.setItemType(4);
											userMasterData.setItemType(1);
										}else if(totalimageNum > 2){
											Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
											quanziHuatiMessage.setItemType(3);
											userMasterData.setItemType(0);
										}else{
											Logger.LOG(TAG, ">>>>>>++++++totalimageNum == error>>>>>>");
										}
										if(i == userMasterDataItemList.length -1){
											Logger.LOG(TAG, ">>>>>>>>>>>> i ==userMasterDataItemList.length - 1>>>>>>>>");
											offset = quanziHuatiMessage.getPublic_time();
										}else{
											Logger.LOG(TAG, ">>>>>>>>>>>> i =="+i);
										}
									}
									userMasterDataListItemArrayListTemp.add(userMasterData);
								}
			            		
							}
							// The kept page-1 rows, sysTime and allcount are saved under userid.
							// The cache step and PULL_TO_REFRESH_NO_RESULT read this data back.
							MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().setUserFeedMasterDataArrayList(context, userMasterDataListItemArrayListTemp, userid);
                    		MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().setSysTime(context, sysTime, userid);
                    		MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().setAllcount(context, allcount, userid);
							// Both modes send the same message because in both cases the temp list
							// now holds only page 1 and replaces what is shown.
							if(mode == MODE_INIT_REFRESH){
								//初始化刷新
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
								handler.sendEmptyMessage(INIT_FEED_MASTER_DATA_DONE);
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								//下拉刷新
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
								handler.sendEmptyMessage(INIT_FEED_MASTER_DATA_DONE);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
							}
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userMasterDataItemList ==null>>>>>>");
							// With a null or empty list, the temp list was already cleared, so an
							// empty list is saved over the cache. A later
							// PULL_TO_REFRESH_NO_RESULT then finds the cache empty and shows the
							// empty view.
							MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().setUserFeedMasterDataArrayList(context, userMasterDataListItemArrayListTemp, userid);
                    		MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().setSysTime(context, sysTime, userid);
                    		MainFragmentMainUserPublishMasterAllParamSharedPreference.getInstance().setAllcount(context, allcount, userid);
							if(mode == MODE_INIT_REFRESH){
								//初始化刷新
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								//下拉刷新
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
							}
						}
					}else{
						// A null response leaves the temp list, page and the cache untouched and
						// reports no result for the current mode. For a pull-down, the cache then
						// decides whether the old rows stay.
						Logger.LOG(TAG, ">>>>>>++++++UserMasterFollowListResponse == null");
						if(mode == MODE_INIT_REFRESH){
							//初始化刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							//下拉刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Codes are mapped per mode: INIT_* messages for MODE_INIT_REFRESH, and
					// PULL_TO_REFRESH_* or ON_REFRESH_NETWORK_ERROR for pull-down. 10115 sends
					// USER_UN_LOGIN in both modes. 10114 sends the no-result message of its mode.
					int code = e.getCode();
					switch (code) {
					case 10115:
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						if(mode == MODE_INIT_REFRESH){
							//初始化刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							//下拉刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					case 10114:
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
						break;
					// Codes 10094 and 10097 are both treated as network errors: the error view for
					// an initial load, a toast for a pull-down.
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						if(mode == MODE_INIT_REFRESH){
							//初始化刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							//下拉刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						if(mode == MODE_INIT_REFRESH){
							//初始化刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							//下拉刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					// Codes 10098 and 10099 are both treated as timeouts: the tap-to-retry view
					// for an initial load, a toast for a pull-down.
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						if(mode == MODE_INIT_REFRESH){
							//初始化刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							//下拉刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						if(mode == MODE_INIT_REFRESH){
							//初始化刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							//下拉刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					// Code 10096 and any unlisted code fall back to no-result handling. An initial
					// load shows the empty view, and a pull-down lets the cache decide.
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						if(mode == MODE_INIT_REFRESH){
							//初始化刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							//下拉刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					default:
						if(mode == MODE_INIT_REFRESH){
							//初始化刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							//下拉刷新
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					}
				}
			});

		}
  	}
  	/**
  	 * Starts a thread that requests the next page for userid_local and appends its rows to the
  	 * temp list.
  	 */
  	public void startLoadMoreMasterFeedDataTask(String userid_local){
  		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreMasterFeedDataTask>>>>>>>>>>>>>");
		LoadMoreMasterFeedDataTask loadMoreMasterFeedDataTask = new LoadMoreMasterFeedDataTask(userid_local);
		loadMoreMasterFeedDataTask.start();
  	}
  	/**
  	 * Thread for one load-more request. Its userid field shadows the fragment's field inside this
  	 * class.
  	 */
  	class LoadMoreMasterFeedDataTask extends Thread{
	  	private String userid;
	  	public String getUserid() {
			return userid;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		
		public LoadMoreMasterFeedDataTask(String userid){
			this.userid = userid;
		}
		
		@Override
		public void run() {
			super.run();
			String channelId = null;
			String imei = null;
			String mac = null;
			channelId = IdolUtil.getChanelId(context.getApplicationContext());
			imei = IdolUtil.getIMEI(context.getApplicationContext());
			mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
			// page is raised before the request is built, so each pull-up asks for the next page.
			// LOAD_MORE_NO_RESULT, LOAD_MORE_TIMEOUT_ERROR and the network error codes step it back,
			// so the next pull-up asks for the same page again. Example: page 1 shown, pull-up asks
			// page 2; if nothing comes, page returns to 1.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page =="+page);
			UserFollowPublishFeedListRequest.Builder loadMoreRequestBuilder = new UserFollowPublishFeedListRequest.Builder(userid, page, count);
			UserFollowPublishFeedListRequest request = loadMoreRequestBuilder.create();
			restHttpUtil.request(request, new ResponseListener<UserFollowPublishFeedListResponse>() {
				@Override
				public void onComplete(UserFollowPublishFeedListResponse response) {
					// Unlike the init reply, a load-more reply neither clears the temp list nor
					// writes to the cache, so the cache only ever holds page 1.
					if (null != response) {
						Logger.LOG(TAG, ">>>>>>UserMasterListResponse != null");
						UserMasterData[] userMasterDataItemList = response.list;
						allcount = response.allcount;
						sysTime = response.sys_time;
						Logger.LOG(TAG, ">>>>>>++++++userMasterDataItemList =="+userMasterDataItemList);
						Logger.LOG(TAG, ">>>>>>++++++allcount =="+allcount);
						Logger.LOG(TAG, ">>>>>>++++++sysTime =="+sysTime);
						// A null response list is reported as no result. An empty array adds
						// nothing but still sends LOAD_MORE_FEED_MASTER_DATA_DONE.
						if(userMasterDataItemList == null){
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							return;
						}
						// Same filter and item-type rules as the page-1 reply: items without a
						// data_quanzi _id are skipped, and the image count picks both types.
						for(int i = 0 ;i<userMasterDataItemList.length;i++){
							UserMasterData userMasterData = userMasterDataItemList[i];
							if(userMasterData != null && userMasterData.getData_quanzi() != null && userMasterData.getData_quanzi().get_id() != null){
								QuanziHuatiMessage quanziHuatiMessage = userMasterData.getData_quanzi();
								if(quanziHuatiMessage != null){
									String _id = quanziHuatiMessage.get_id();
									String public_time = quanziHuatiMessage.getPublic_time();
									String text =  quanziHuatiMessage.getText();
									String title =  quanziHuatiMessage.getTitle();
									String userid =  quanziHuatiMessage.getUserid();
									int commentNum = quanziHuatiMessage.getComment_num();
									UserInfo author = quanziHuatiMessage.getUserinfo();
									ImgItemwithId[] images =  quanziHuatiMessage.getImages();
									int istop = quanziHuatiMessage.getIstop();
									Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
									Logger.LOG(TAG, ">>>>>>++++++public_time =="+public_time);
									Logger.LOG(TAG, ">>>>>>++++++text =="+text);
									Logger.LOG(TAG, ">>>>>>++++++title =="+title);
									Logger.LOG(TAG, ">>>>>>++++++userid =="+userid);
									Logger.LOG(TAG, ">>>>>>++++++commentNum =="+commentNum);
									Logger.LOG(TAG, ">>>>>>++++++author =="+author);
									Logger.LOG(TAG, ">>>>>>++++++images =="+images);
									Logger.LOG(TAG, ">>>>>>++++++istop =="+istop);
									Logger.LOG(TAG, ">>>>>>++++++quanziItemType =="+quanziHuatiMessage.getItemType());
									//判断类型
									int totalimageNum = 0;
									if(images != null){
										totalimageNum = images.length;
										Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++totalimageNum =="+totalimageNum);
									}else{
										totalimageNum = 0;
										Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
									}
									if(totalimageNum == 0){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
										quanziHuatiMessage.setItemType(6);
										userMasterData.setItemType(3);
									}else if(totalimageNum == 1){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
										quanziHuatiMessage.setItemType(5);
										userMasterData.setItemType(2);
									}else if(totalimageNum == 2){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
										quanziHuatiMessage.setItemType(4);
										userMasterData.setItemType(1);
									}else if(totalimageNum > 2){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
										quanziHuatiMessage.setItemType(3);
										userMasterData.setItemType(0);
									}else{
										Logger.LOG(TAG, ">>>>>>++++++totalimageNum == error>>>>>>");
									}
									if(i == userMasterDataItemList.length -1){
										Logger.LOG(TAG, ">>>>>>>>>>>> i ==userMasterDataItemList.length - 1>>>>>>>>");
										offset = quanziHuatiMessage.getPublic_time();
									}else{
										Logger.LOG(TAG, ">>>>>>>>>>>> i =="+i);
									}
								}
								// Appended after the rows already held, so the order on screen
								// follows the page order.
								userMasterDataListItemArrayListTemp.add(userMasterData);
	            			}
							
						}
						handler.sendEmptyMessage(LOAD_MORE_FEED_MASTER_DATA_DONE);
					}else{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				// Code 10115 sends USER_UN_LOGIN without stepping page back. Codes 10097 and 10094
				// step page back here, because the LOAD_MORE_NETWORK_ERROR handler does not. 10098
				// and 10099 leave the step to LOAD_MORE_TIMEOUT_ERROR, and 10096 and unlisted
				// codes leave it to LOAD_MORE_NO_RESULT.
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());
					int code = e.getCode();
					switch (code) {
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10097: 
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						page--;
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						page--;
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
  	 * Registered without a handler, so onReceive runs on the main thread. It changes the same two
  	 * lists that doHandlerStuff uses.
  	 */
  	class MainPageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        	// Acts only when autoInit is off, and only once. hasInit is set before the cache read
        	// is scheduled, so a repeated broadcast finds it true and does nothing.
        	if(intent.getAction().equals("init_main_publish_all_fragment_master_feed")){
	    	    if(!autoInit){
	    	    	Logger.LOG(TAG,">>>>>>+++++!autoInit>>>>>>");
	    	    	if(!hasInit){
		    	    	Logger.LOG(TAG,">>>>>>+++++!hasInit>>>>>>");
		    	    	hasInit = true;
		    			handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
		    	    }else{
		    	    	Logger.LOG(TAG,">>>>>>+++++hasInit>>>>>>");
		    	    }
	    	    }else{
	    	    	Logger.LOG(TAG,">>>>>>+++++autoInit>>>>>>");
	    	    }
        	}else if(intent.getAction().equals("delete_master_huati_detail_done")){
            	Logger.LOG(TAG, ">>>>>>>>>>=====delete_master_huati_detail_done>>>>>>");
            	Bundle bundleExtra = intent.getExtras();
            	if(bundleExtra != null){
            		Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
            		String messageid = bundleExtra.getString("messageid");
            		Logger.LOG(TAG, ">>>>>>++++++messageid =="+messageid);
            		if(userMasterDataListItemArrayListTemp != null && userMasterDataListItemArrayListTemp.size() > 0){
    	            	Logger.LOG(TAG, ">>>>>>++++++userMasterDataListItemArrayListTemp != null>>>>>>");
    	            	for(int i =0;i<userMasterDataListItemArrayListTemp.size();i++){
    	            		UserMasterData userMasterData = userMasterDataListItemArrayListTemp.get(i);
    	            		if(messageid != null && userMasterData != null && userMasterData.getData_quanzi() != null 
    	            				&& userMasterData.getData_quanzi().get_id() != null && userMasterData.getData_quanzi().get_id().equalsIgnoreCase(messageid)){
    	            			Logger.LOG(TAG, ">>>>>>++++++userMasterData.getData_quanzi.get_id == messageid");
    	            			userMasterDataListItemArrayListTemp.remove(i);
    	            		}
    	            	}
    	            	// The display list is cleared and refilled, never replaced, so the adapter
    	            	// keeps the same list object.
    	            	if(userMasterDataListItemArrayList != null && userMasterDataListItemArrayList.size() > 0){
    	            		userMasterDataListItemArrayList.clear();
    	            	}
    	            	if(userMasterDataListItemArrayListTemp != null && userMasterDataListItemArrayListTemp.size() > 0){
    						for(int i = 0;i<userMasterDataListItemArrayListTemp.size();i++){
    							userMasterDataListItemArrayList.add(userMasterDataListItemArrayListTemp.get(i));
    						}
    					}
            			// If rows remain, the adapter is refreshed with them. If the removal
            			// emptied the list, INIT_NO_RESULT shows the empty-feed view.
            			if(userMasterDataListItemArrayList != null && userMasterDataListItemArrayList.size() > 0){
            				mainUserPublishMasterFragmentAdapter.setUserMasterDataListItemArrayList(userMasterDataListItemArrayList);
                    		mainUserPublishMasterFragmentAdapter.notifyDataSetChanged();
            			}else{
            				handler.sendEmptyMessage(INIT_NO_RESULT);
            			}
    	    		}else{
    	    			Logger.LOG(TAG, ">>>>>>++++++userMasterDataListItemArrayListTemp == null>>>>>>");
    	    		}
            	}else{
            		Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
            	}
            }
        }
    }
}
