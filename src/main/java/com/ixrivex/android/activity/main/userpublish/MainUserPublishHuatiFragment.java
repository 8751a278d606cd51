/*
 * Shows one user's published huati messages in a pull-to-refresh list, filled first from a
 * per-user SharedPreference cache and then from paged UserHuatiMessageListRequest calls. Worker
 * threads (the cache loader, InitHuatiDataListTask and LoadMoreHuatiDataListTask) do not touch
 * views: they fill quanziHuatiMessageTempArrayList, the allcount and sysTime fields or a message
 * Bundle, then post a message code to handler. doHandlerStuff then copies the temp list into the
 * adapter's list and switches between the spinner, the list and the empty view. Loading starts
 * from the autoInit argument or from the first init broadcast, and the same receiver applies
 * delete and shield broadcasts to the loaded lists. A page-1 reply replaces the temp list and the
 * cache, while later pages are only appended to the temp list.
 */
package com.ixrivex.android.activity.main.userpublish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.UserHuatiMessageListRequest;
import com.ixrivex.android.apis.UserHuatiMessageListResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainUserPublishHuatiAllParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainUserPublishHuatiFragment extends BaseFragment {
	private static final String TAG = "MainUserPublishHuatiFragment";
	private static final int INIT_CACHE_DATA = 10414;
	private static final int INIT_CACHE_DATA_DONE = 10416;
	/**
	 * INIT_NETWORK_ERROR, INIT_NO_RESULT and INIT_TIMEOUT_ERROR clear both lists and show the
	 * empty view. The ON_REFRESH_, PULL_TO_REFRESH_ and LOAD_MORE_ codes only end the refresh
	 * gesture, sometimes with a toast, and leave the loaded rows in place.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_QUANZI_HUATI_DATA_DONE = 17041;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int LOAD_MORE_QUANZI_HUATI_DATA_DONE = 17047;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	/**
	 * Passed to InitHuatiDataListTask. When page 1 comes back empty or fails, this mode decides
	 * between the init message codes (empty view) and the pull-to-refresh ones (toast or silent
	 * finish).
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int USER_UN_LOGIN = 17441;
	/**************************************************** var ****************************************************/
	private int currentMode = MODE_INIT_REFRESH;
	/**
	 * Set in onViewCreated. Both task threads send their requests through it, so neither task may
	 * start before the view is created.
	 */
	private RestHttpUtil restHttpUtil;
	/**
	 * Set by the first init broadcast so that later broadcasts with the same action start no
	 * second cache load. Fragments created with autoInit ignore that broadcast entirely, so for
	 * them this stays false.
	 */
	private boolean hasInit = false;
    private boolean autoInit = false;
    /**
     * Number of the last page requested. A page-1 reply resets it to 1, and each load-more run
     * increments it before building its request, so the first pull-up after a page-1 load asks for
     * page 2 and the next one for page 3.
     */
    private int page = 1;
	/**
	 * Sent as the page size by both the page-1 request and the load-more request.
	 */
	private int defaultPagesize = 10;
	private HuatiMainReceiver huatiMainReceiver;
    /**
     * Written by the page-1 reply callback and stored in the cache together with the list. sysTime
     * is handed to the adapter on every list update.
     */
    private int allcount;
    private String sysTime;
    private String offset;
	/**
	 * Application context taken in onViewCreated. Prefs, resources, toasts, the REST util and the
	 * receiver all use it, and onDestroy unregisters through this same object.
	 */
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private ImageManager imageManager;
	/**
	 * Delay in milliseconds before INIT_CACHE_DATA fires, used by both the autoInit path and the
	 * broadcast path.
	 */
	private static final int INIT_CACHE_DATA_DELAYED = 480;
	/**
	 * Read from the "userid" argument, and null when no arguments were set. It keys every cache
	 * read and write and is sent in every request.
	 */
	private String userid;
	
	/**************************************************** UI ****************************************************/	
	private RelativeLayout rootviewRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ImageView refreshImageView;
    /**
     * Inflated apart from the list and attached with setEmptyView only by the three INIT_ error
     * and no-result branches. It therefore appears only when the displayed list has been emptied.
     */
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private ListView listView; 
    /**
     * Click target inside emptyView; tapping it runs a fresh page-1 load.
     */
    private LinearLayout errorLinearLayout;
    /**************************************************** UI ****************************************************/
    
    /**************************************************** Data ****************************************************/    
	private ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = new ArrayList<QuanziHuatiMessage>();
	/**
	 * Working list holding every loaded page in order. The request callbacks write it and the
	 * handler copies it for display. After a page-1 reply it is also what gets written to the
	 * cache.
	 */
	private ArrayList<QuanziHuatiMessage> quanziHuatiMessageTempArrayList = new ArrayList<QuanziHuatiMessage>();
    private MainUserPublishHuatiFragmentAdapter mainQuanziHuatiAdapter;
    /**************************************************** Data ****************************************************/      
    
	/****************************************************** handler ******************************************************/
	myHandler handler = new myHandler(this);

	/**************************************************** handler ****************************************************/

	public static MainUserPublishHuatiFragment newInstance() {
		// Without arguments, userid stays null and autoInit false, so nothing loads until the init
		// broadcast arrives.
		MainUserPublishHuatiFragment frag = new MainUserPublishHuatiFragment();
        return frag;
    }
	
	public static MainUserPublishHuatiFragment newInstance(Bundle bundle) {
		// The bundle is read in onViewCreated under the keys "userid" (String) and "autoInit"
		// (boolean).
		MainUserPublishHuatiFragment frag = new MainUserPublishHuatiFragment();	
		frag.setArguments(bundle);
        return frag;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only inflates the layout. All view lookups and listeners are set up in onViewCreated,
		// which runs after the view is returned.
		View view = inflater.inflate(R.layout.idol_main_user_publish_all_fragment_huati, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
    	
    	context = getActivity().getApplicationContext();
    	
    	DisplayMetrics dm = new DisplayMetrics();  
    	// The display metrics fill density, and the device size is read on the next lines.
    	getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm); 
    	
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
    	
    	// Used only to put the error drawables into emptyImageView.
    	imageManager = IdolApplication.getImageLoader();
    	rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
    	this.pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
    	this.refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);        
    	restHttpUtil = RestHttpUtil.getInstance(context);
    	
    	Bundle bundleExtra = getArguments();
		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			userid = bundleExtra.getString("userid");
			autoInit = bundleExtra.getBoolean("autoInit");			
		} else {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
		}

	    // The spinning refresh image is shown and the list hidden until a handler branch ends
	    // loading. Each such branch clears this animation and swaps visibility back.
	    Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
	    LinearInterpolator lin = new LinearInterpolator();
	    refreshAnimation.setInterpolator(lin);  
	    refreshImageView.startAnimation(refreshAnimation);
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        refreshImageView.setVisibility(View.VISIBLE);
        
        //init emptyView
        LayoutInflater inflater=LayoutInflater.from(context);
        emptyView = inflater.inflate(R.layout.idol_error_transparent, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        // Retry: puts the spinner back, drops all loaded pages and reloads page 1 in init mode.
        // Without network it posts INIT_NETWORK_ERROR straight away, which shows the empty view
        // with the network text again.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				refreshAnimation.setInterpolator(lin);  
				refreshImageView.startAnimation(refreshAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if(IdolUtil.checkNet(context)){
					if (quanziHuatiMessageTempArrayList != null&&quanziHuatiMessageTempArrayList.size() > 0) {
						quanziHuatiMessageTempArrayList.clear();
					}
					// Resets the page counter early so a pull-up during the retry doesn't build on
					// the old page count. The reply resets it to 1 again anyway.
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitHuatiDataListTask(MODE_INIT_REFRESH, userid);	
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
        
        // Rows come from the inner ListView. Divider, cache colour hint and selector are cleared
        // so rows draw without separators or a highlight.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		mainQuanziHuatiAdapter = new MainUserPublishHuatiFragmentAdapter(context, quanziHuatiMessageArrayList, sysTime);
        listView.setAdapter(mainQuanziHuatiAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Touch scroll and fling mark the adapter busy. Going idle clears the flag and
				// calls notifyDataSetChanged so the visible rows are rebound with busy off.
				switch (scrollState) {
				
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainQuanziHuatiAdapter.setBusy(false);
					mainQuanziHuatiAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainQuanziHuatiAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainQuanziHuatiAdapter.setBusy(true);
					break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
				
			}
        });
        // Only pull-down is allowed at first. Pull-up (load more) is switched on by
        // INIT_QUANZI_HUATI_DATA_DONE once page 1 holds at least six messages.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {            
        	@Override
        	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullDownToRefresh>>>>");
				// Pull-down reloads page 1, whose reply drops every loaded page. A failure here
				// shows a toast, not the empty view, and keeps the loaded pages.
				if(IdolUtil.checkNet(context)){
					currentMode = MODE_PULL_DOWN_REFRESH;	
					startInitHuatiDataListTask(MODE_PULL_DOWN_REFRESH, userid);
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR); 
				}
        	}
        	
        	@Override
        	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
				// Load more relies on page and the temp list left by an earlier page-1 load, and
				// appends the next page to them.
				if(IdolUtil.checkNet(context)){
					startLoadMoreHuatiDataListTask(MODE_PULL_DOWN_REFRESH, userid);
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR); 
				}
			}
        });
        
        // Add an end-of-list listener
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");	
			}
		});
        
        // Like the last-item listener above, this one only logs.
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				Logger.LOG(TAG, ">>>>++++++onPullEvent>>>>");
			}
		});
        
		// The three actions handled by HuatiMainReceiver: start loading, remove a deleted message,
		// and mark a message as banned.
		IntentFilter filter = new IntentFilter();
		filter.addAction("init_main_publish_all_fragment_huati");	
		filter.addAction("delete_quanzi_huati_detail_done");
		filter.addAction("idol_main_quanzi_huati_shield");
		huatiMainReceiver = new HuatiMainReceiver();
		// From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED. Older versions
		// instead require senders to hold IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION. No
		// scheduler is given in either case, so onReceive runs on the main thread, the same thread
		// as the handler.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(huatiMainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(huatiMainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		
		// With autoInit the cache load starts on its own after the delay. hasInit is not set here
		// because the receiver skips the init action whenever autoInit is true.
		if(autoInit){
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED); 
		}else{
			Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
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
	
    @Override
    public void onDestroy() {
        super.onDestroy();
       
		// Any exception from unregistering, such as a receiver that was never registered, is
		// printed and swallowed so onDestroy still completes.
		try {
			if(huatiMainReceiver != null){
				context.unregisterReceiver(huatiMainReceiver);				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}	
    }
    
	/**
	 * Handles the three registered actions on the main thread, changing the same lists the handler
	 * displays. The init action only schedules the first cache load, while delete and shield act
	 * on the loaded messages by their messageid extra.
	 */
	class HuatiMainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("init_main_publish_all_fragment_huati")) {
				// Only fragments without autoInit react to the init action, and only the first
				// time.
				if(!autoInit){
					Logger.LOG(TAG, ">>>>>>+++++!autoInit>>>>>>");
					if(!hasInit){			
						Logger.LOG(TAG, ">>>>>>+++++!hasInit>>>>>>");
						hasInit = true;
						handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED); 
					}else{
						Logger.LOG(TAG, ">>>>>>+++++hasInit>>>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>>>+++++autoInit>>>>>>");
				}
			}else if (intent.getAction().equals("delete_quanzi_huati_detail_done")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====delete_quanzi_huati_detail_done>>>>>>");
				// Delete: removes the message whose id matches messageid (ignoring case) from the
				// temp list, rebuilds the displayed list from it, and shows the empty view if
				// nothing is left. Only the in-memory lists change.
				Bundle bundleExtra = intent.getExtras();										
				if (bundleExtra != null) {		
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");	

					Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
					Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
					
					// When no pages are loaded the broadcast is only logged.
					if (quanziHuatiMessageTempArrayList != null
							&& quanziHuatiMessageTempArrayList.size() > 0) {
						Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageTempArrayList != null>>>>>>");
						for(int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++){
							QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
							// A null messageid matches nothing, so the lists are rebuilt
							// unchanged.
							if(messageid != null
									&& quanziHuatiMessage != null
									&& quanziHuatiMessage.get_id() != null 
									&& quanziHuatiMessage.get_id() != null
									&& quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)){
								Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.get_id == messageid");
								quanziHuatiMessageTempArrayList.remove(i);
							}
						
						}
						// The displayed list is rebuilt from the temp list so it contains all
						// loaded pages minus the deleted one.
						if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
							quanziHuatiMessageArrayList.clear();
						}
						if (quanziHuatiMessageTempArrayList != null
								&& quanziHuatiMessageTempArrayList.size() > 0) {
							for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
								quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
							}
						}
						// Removing the last loaded message goes through INIT_NO_RESULT, which
						// clears both lists and attaches the empty view.
						if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
							mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
							mainQuanziHuatiAdapter.notifyDataSetChanged();
						}else{
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++userMasterDataListItemArrayListTemp == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG,">>>>>>++++++bundleExtra == null>>>>>>");
				}		
			}else if (intent.getAction().equals("idol_main_quanzi_huati_shield")) {
				// Shield: sets isBanned to "true" on every displayed message whose id matches,
				// ignoring case. The temp list holds the same objects, so the flag also survives
				// the next rebuild from it, for example after a load-more.
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null){
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");
	
					
					Logger.LOG(TAG,">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid ==" + qzid);
					Logger.LOG(TAG,">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid ==" + messageid);	
					
					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						for(int i = 0; i < quanziHuatiMessageArrayList.size(); i ++){
							QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
							if (quanziHuatiMessage != null
									&& quanziHuatiMessage.get_id() != null
									&& quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)) {
								quanziHuatiMessage.setIsBanned("true");
							}
						}
					}
					// The adapter is given the list and redrawn even when nothing matched.
					if(mainQuanziHuatiAdapter != null){
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
	
	/**
	 * Reads the cached allcount, system time and message list for userid on a new thread and
	 * passes them to the handler as INIT_CACHE_DATA_DONE. cacheDataFinish is true exactly when the
	 * cached list is non-empty, and doHandlerStuff either shows the cache or starts a network load
	 * based on it.
	 */
	public void startInitcacheDataTask(){		
		new Thread(new Runnable() {

			@Override
			public void run() {
				Boolean cacheDataFinish = false;
				int allcount = MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().getAllcount(context, userid);				
				String sysTime = MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().getSystemTime(context, userid);
				// This local shadows the field of the same name. The cached list reaches the main
				// thread only through the message Bundle, so the field stays untouched here.
				ArrayList quanziHuatiMessageTempArrayList = MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().getQuanziHuatiMessageItemArrayList(context, userid);
				Logger.LOG(TAG, ">>>>>>>===allcount ==" + allcount);
				Logger.LOG(TAG, ">>>>>>>===sysTime ==" + sysTime);	
				if (quanziHuatiMessageTempArrayList != null&&quanziHuatiMessageTempArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===quanziHuatiMessageTempArrayList ==" + quanziHuatiMessageTempArrayList);
					cacheDataFinish = true;
				}else{
					Logger.LOG(TAG, ">>>>++++++quanziHuatiMessageTempArrayList == null>>>>>");
					cacheDataFinish = false;
				}
				
				if(cacheDataFinish){		
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					// Comparing the cached size with allcount only picks a log line and does not
					// change cacheDataFinish.
					if (quanziHuatiMessageTempArrayList != null&&quanziHuatiMessageTempArrayList.size() == allcount) {
						Logger.LOG(TAG, ">>>>>>=====quanziHuatiMessageTempArrayList !=null>>>>>>");
					}else{
						Logger.LOG(TAG, ">>>>>>=====quanziHuatiMessageTempArrayList ==null>>>>>>");
					}
				}
				
				// When the cache is empty the Bundle may carry a null or empty list, but the
				// handler reads the list only when cacheDataFinish is true.
				Message msgMessage = Message.obtain();
				msgMessage.what = INIT_CACHE_DATA_DONE;	
				Bundle data = new Bundle();
				data.putBoolean("cacheDataFinish", cacheDataFinish);
				data.putParcelableArrayList("quanziHuatiMessageTempArrayList", quanziHuatiMessageTempArrayList);
				data.putString("sysTime", sysTime);
				data.putInt("allcount", allcount);

				msgMessage.setData(data);
				handler.sendMessage(msgMessage);	
			}
		}).start();
	}

    /**
     * Each call starts a new InitHuatiDataListTask thread for page 1 in the given mode.
     */
    public void startInitHuatiDataListTask(int mode, String userid){   	   	
    	Logger.LOG(TAG, ">>>>>>++++++startInitHuatiDataListTask>>>>>>>>>>>>>");
		InitHuatiDataListTask huatiListTask = new InitHuatiDataListTask(mode, userid);
		huatiListTask.start();
    }
    
    /**
     * Each call starts a new LoadMoreHuatiDataListTask thread. The page to fetch comes from the
     * shared page counter, not from a parameter.
     */
    public void startLoadMoreHuatiDataListTask(int mode, String userid){   	   	
    	Logger.LOG(TAG, ">>>>++++++startLoadMoreHuatiDataListTask>>>>>>>>>>>>>");
		LoadMoreHuatiDataListTask huatiListTask = new LoadMoreHuatiDataListTask(mode, userid);
		huatiListTask.start();
    }
    
	/**
	 * Fetches page 1 for its own userid on a worker thread. Its reply replaces the temp list and
	 * the cache, and it reports through INIT_QUANZI_HUATI_DATA_DONE or a mode-dependent failure
	 * code. The setters only take effect if called before start().
	 */
	class InitHuatiDataListTask extends Thread{
		private int mode;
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
		public InitHuatiDataListTask(int mode, String userid){
			this.mode = mode;
			this.userid = userid;
		}

		@Override
		public void run() {
			super.run();			
			
			// Channel id, IMEI and MAC are only logged and are not put into the request.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			
 	   		// Always page 1, whatever page holds, with defaultPagesize and the same two trailing
 	   		// fixed values that load-more sends.
 	   		UserHuatiMessageListRequest request = 
    				new UserHuatiMessageListRequest.Builder(1,defaultPagesize, userid, 1, 1).create();				

    		// The listener writes the shared fields, the temp list and the cache, then hands UI
    		// work to the handler by message code.
    		restHttpUtil.request(request, new ResponseListener<UserHuatiMessageListResponse>() {
                
                @Override
                public void onComplete(final UserHuatiMessageListResponse response) {

                    if (response != null) {	
           
                        Logger.LOG(TAG, ">>>>>>++++++UserHuatiMessageListResponse != null");
                        Logger.LOG(TAG, ">>>>>>++++++UserHuatiMessageListResponse ==" + response.toString());
                        // allcount and sysTime are taken before the list is checked, so an empty
                        // reply also updates them and they are cached too.
                        allcount = response.allcount;
                        sysTime = response.sys_time;
                		Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
                		Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                		QuanziHuatiMessage[] list = response.list;	
                		// The old pages are dropped and page reset only once a reply arrives.
                		// onRestException touches neither, so a failed refresh keeps everything
                		// loaded so far.
                		if (quanziHuatiMessageTempArrayList != null&&quanziHuatiMessageTempArrayList.size() > 0) {
                			quanziHuatiMessageTempArrayList.clear();
						}
                		page = 1;
                		
                		if(list != null && list.length > 0){
	                    	// Set from the first item's publish time.
	                    	offset = list[0].getPublic_time();
                        	int resultCount = list.length;
	                    	// Items are copied, then each one gets its layout type, and only then
	                    	// are they appended to the temp list, so the handler never sees an
	                    	// unclassified page-1 item.
	                    	ArrayList<QuanziHuatiMessage> quanziHuatiMessageResultArrayList = new ArrayList<QuanziHuatiMessage>();
	                    	
	                    	for(int i = 0; i < list.length; i ++){
	        					QuanziHuatiMessage quanziHuatiMessage = list[i];
	        					quanziHuatiMessageResultArrayList.add(quanziHuatiMessage);
	        				}
	            		
							for (int i = 0; i < quanziHuatiMessageResultArrayList.size(); i++) {
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageResultArrayList.get(i);
								String _id = quanziHuatiMessage.get_id();
								String public_time = quanziHuatiMessage.getPublic_time();
								String text = quanziHuatiMessage.getText();
								String title = quanziHuatiMessage.getTitle();
								String userid = quanziHuatiMessage.getUserid();
								int comment_num = quanziHuatiMessage.getComment_num();
								UserInfo userinfo = quanziHuatiMessage.getUserinfo();
								ImgItemwithId[] images = quanziHuatiMessage.getImages();
								int istop = quanziHuatiMessage.getIstop();
								QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
								String videoid = quanziHuatiMessage.getVideoid();
								StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
								Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
								Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time);
								Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
								Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
								Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
								Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + comment_num);
								Logger.LOG(TAG, ">>>>>>++++++author ==" + userinfo);
								Logger.LOG(TAG, ">>>>>>++++++images ==" + images);
								Logger.LOG(TAG, ">>>>>>++++++istop ==" + istop);
								Logger.LOG(TAG, ">>>>>>++++++quanziNew ==" + quanziNew);
								Logger.LOG(TAG, ">>>>>>++++++videoid ==" + videoid);
								Logger.LOG(TAG, ">>>>>>++++++video ==" + video);
								int quanziItemType = quanziHuatiMessage.getItemType();
								Logger.LOG(TAG, ">>>>>>++++++quanziItemType ==" + quanziItemType);
								int totalimageNum = 0;
								if (images != null) {
									Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
									totalimageNum = images.length;
									Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
								} else {
									Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
								}
								
								// types 1 and 2 are kept; others get a layout type: 7 video, 6..3 by image count
								if (quanziItemType == 1
										|| quanziItemType == 2) {
									Logger.LOG(TAG, ">>>>>>++++++quanziItemType == error>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++quanziItemType == error>>>>>>");
									// A video counts only when its id is non-null, non-empty and
									// not the text "null" in any case. A video whose id is "" or
									// "NULL" falls through to the image count, so an item with two
									// images gets type 4.
									if (video != null && video.get_id() != null
											&& !video.get_id().equalsIgnoreCase("")	&& !video.get_id().equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++video - 视频类型结构>>>>>>");
										quanziHuatiMessage.setItemType(7);
									} else {
										Logger.LOG(TAG, ">>>>>>++++++video - 话题类型结构>>>>>>");
										// Worked: images null or empty gives 6, one image gives 5,
										// two images give 4, and three or more give 3.
										if (totalimageNum == 0) {											
											Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
											quanziHuatiMessage.setItemType(6);
										} else if (totalimageNum == 1) {											
											Logger.LOG(TAG,">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
											quanziHuatiMessage.setItemType(5);
										} else if (totalimageNum == 2) {											
											Logger.LOG(TAG,">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
											quanziHuatiMessage.setItemType(4);
										} else if (totalimageNum > 2) {										
											Logger.LOG(TAG,">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
											quanziHuatiMessage.setItemType(3);
										} else {
											Logger.LOG(TAG,">>>>>>++++++totalimageNum == error>>>>>>");
										}
									}
								}
							}

	            		// After the clear above, the temp list holds exactly this page-1 result.
	            		for(int i = 0; i < quanziHuatiMessageResultArrayList.size(); i++){
	            			QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageResultArrayList.get(i);
	            			quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
	            		}       
	            		
	            		// The cache for userid is overwritten with page 1 before the handler is
	            		// told, so the cache always reflects the latest successful page-1 load.
	            		MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().setAllcount(context, allcount, userid);
	            		MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().setSystemTime(context, sysTime, userid);
	            		MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context, quanziHuatiMessageTempArrayList, userid);	      
	    				handler.sendEmptyMessage(INIT_QUANZI_HUATI_DATA_DONE);
                		}else{
                			// An empty reply writes an empty list into the cache. Trace: a
                			// pull-down that gets no items overwrites the cache, then
                			// PULL_TO_REFRESH_NO_RESULT reads that empty cache and falls through
                			// to INIT_NO_RESULT, which shows the empty view.
                			MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().setAllcount(context, allcount, userid);
		            		MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().setSystemTime(context, sysTime, userid);
		            		MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context, quanziHuatiMessageTempArrayList, userid);
	                		
	                		// Only the two known modes post a message; any other mode leaves the
	                		// spinner or pull gesture as it was.
	                		switch(mode){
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

                    } else {

                        Logger.LOG(TAG, ">>>>>>++++++QuanziGetHuatiMessageListResponse == null");
                        
                        // A null response is handled like an empty one, except that nothing is
                        // written to the cache and allcount and sysTime stay as they were.
                        switch(mode){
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
        
                @Override
                public void onRestException(RestException e) {

                	// Each error code becomes a message code that depends on mode, so init
                	// failures fill the empty view and pull-down failures show a toast. Code 10114
                	// sends the no-result message of its mode.
                	switch (e.getCode()) {		
					case 10114:
						// 登陆失败
	            		Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
						break;
                    // Codes 10094 and 10097 both become the mode's network-error message, 10098
                    // and 10099 its timeout message, and 10096 and unknown codes its no-result
                    // message. Only 10115 ignores the mode.
                    case 10094:
                	// 网络不可用
                		Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                		switch(mode){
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
                    case 10096:
                    	// 服务器错误
                    	Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                    	switch(mode){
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
                    case 10097:
                    	// 网络错误
                    	Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                    	switch(mode){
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
                    	// 服务器响应超时
                    	Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                    	switch(mode){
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
                    	// 服务器请求超时
                    	Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                    	switch(mode){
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
                     // Sends USER_UN_LOGIN in either mode, and the handler leaves the spinner and
                     // list visibility as they are in that case.
                     case 10115:
                     	Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                    	handler.sendEmptyMessage(USER_UN_LOGIN);
                        break;
                    default:
                    	switch(mode){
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
	 * Fetches the next page on a worker thread and appends it to the temp list. It writes neither
	 * the cache nor allcount and sysTime, so a restart shows only page 1 from the cache.
	 */
	class LoadMoreHuatiDataListTask extends Thread{
		private int mode;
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
		public LoadMoreHuatiDataListTask(int mode, String userid){
			this.mode = mode;
			this.userid = userid;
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
			// The shared counter moves forward before the request. Worked: after a page-1 reply
			// page is 1, so this run asks for page 2 and the next for page 3.
			page ++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page); 
 	   		UserHuatiMessageListRequest request = 
    				new UserHuatiMessageListRequest.Builder(page, defaultPagesize, userid, 1, 1).create();
    
    		restHttpUtil.request(request, new ResponseListener<UserHuatiMessageListResponse>() {
                
                @Override
                public void onComplete(final UserHuatiMessageListResponse response) {

                    if (response != null) {
                    
                        Logger.LOG(TAG, ">>>>>>++++++UserHuatiMessageListResponse != null");
                        
                		QuanziHuatiMessage[] list = response.list;	
                    
                		if(list != null && list.length > 0){
	                    	int resultCount = list.length;
	            
	                    	for(int i = 0; i < list.length; i ++){
	        					QuanziHuatiMessage quanziHuatiMessage = list[i];
	        					// Items are appended before they are classified. This is harmless
	        					// because classification changes the same objects in place and the
	        					// handler copies them only after LOAD_MORE_QUANZI_HUATI_DATA_DONE.
	        					quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
	        				}
	            		
							for (int i = 0; i < list.length; i++) {

								QuanziHuatiMessage quanziHuatiMessage = list[i];
								String _id = quanziHuatiMessage.get_id();
								String public_time = quanziHuatiMessage.getPublic_time();
								String text = quanziHuatiMessage.getText();
								String title = quanziHuatiMessage.getTitle();
								String userid = quanziHuatiMessage.getUserid();
								int comment_num = quanziHuatiMessage.getComment_num();
								UserInfo userinfo = quanziHuatiMessage.getUserinfo();
								ImgItemwithId[] images = quanziHuatiMessage.getImages();
								int istop = quanziHuatiMessage.getIstop();
								QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
								String videoid = quanziHuatiMessage.getVideoid();
								StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
								Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
								Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time);
								Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
								Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
								Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
								Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + comment_num);
								Logger.LOG(TAG, ">>>>>>++++++author ==" + userinfo);
								Logger.LOG(TAG, ">>>>>>++++++images ==" + images);
								Logger.LOG(TAG, ">>>>>>++++++istop ==" + istop);
								Logger.LOG(TAG, ">>>>>>++++++quanziNew ==" + quanziNew);
								Logger.LOG(TAG, ">>>>>>++++++videoid ==" + videoid);
								Logger.LOG(TAG, ">>>>>>++++++video ==" + video);
								int quanziItemType = quanziHuatiMessage.getItemType();
								Logger.LOG(TAG, ">>>>>>++++++quanziItemType ==" + quanziItemType);
								
								int totalimageNum = 0;
								if (images != null) {
									Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
									totalimageNum = images.length;
									Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
								} else {
									Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");					
								}
								
								// types 1 and 2 are kept; others get a layout type: 7 video, 6..3 by image count
								if (quanziItemType == 1
										|| quanziItemType == 2) {
									Logger.LOG(TAG, ">>>>>>++++++quanziItemType == error>>>>>>");
								} else {
									if (video != null && video.get_id() != null
											&& !video.get_id().equalsIgnoreCase("")	&& !video.get_id().equalsIgnoreCase("null")) {
										Logger.LOG(TAG, ">>>>>>++++++video - 视频类型结构>>>>>>");
										quanziHuatiMessage.setItemType(7);
									} else {
										Logger.LOG(TAG, ">>>>>>++++++video - 话题类型结构>>>>>>");
										if (totalimageNum == 0) {											
											Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
											quanziHuatiMessage.setItemType(6);
										} else if (totalimageNum == 1) {											
											Logger.LOG(TAG,">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
											quanziHuatiMessage.setItemType(5);
										} else if (totalimageNum == 2) {											
											Logger.LOG(TAG,">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
											quanziHuatiMessage.setItemType(4);
										} else if (totalimageNum > 2) {										
											Logger.LOG(TAG,">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
											quanziHuatiMessage.setItemType(3);
										} else {
											Logger.LOG(TAG,">>>>>>++++++totalimageNum == error>>>>>>");
										}
									}
								}
							}
	      
	    				handler.sendEmptyMessage(LOAD_MORE_QUANZI_HUATI_DATA_DONE);	    				
                		}else{	                				
							// An empty next page only ends the pull-up gesture. Pull-up stays
							// enabled and the loaded rows stay as they are.
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);	
                		}

                    } else {

                        Logger.LOG(TAG, ">>>>>>++++++QuanziGetHuatiMessageListResponse == null");
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);	
                    }
                }
        
                @Override
                public void onRestException(RestException e) {
                	Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                	// The mapping resembles the init task's, but unknown codes become
                	// LOAD_MORE_NETWORK_ERROR (a toast) instead of a no-result message, and code
                	// 10114 is not handled separately.
                	switch (e.getCode()) {
                    case 10094:
                	// 网络不可用
                		Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
                		handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                        break;
                    case 10096:
                    	// 服务器错误
                    	Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
                    	handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        break;
                    case 10097:
                    	// 网络错误
                    	Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
                    	handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                        break;
                    case 10098:
                    	// 服务器响应超时
                    	Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
                    	handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                        break;
                    case 10099:
                    	// 服务器请求超时
                    	Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
                    	handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                        break;
                    case 10115:
                    	Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
                    	handler.sendEmptyMessage(USER_UN_LOGIN);
                        break;
                    default:
                    	handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                        break;
                    }
                }
            });
    	}
    }

	/**
	 * Runs every message code posted by the tasks, the receiver and the listeners, and is the only
	 * place where loading results reach the views. Success branches copy the temp list into the
	 * displayed list and show the list. INIT_ failure branches clear both lists and show
	 * emptyView, and the pull and load-more failures only finish the gesture and may show a toast.
	 */
	public void doHandlerStuff(final Message msg) {
        switch (msg.what) {	        
        case INIT_CACHE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");					
			Bundle data = msg.getData();
			// The cached list is used only when cacheDataFinish is true, which the cache thread
			// sets only for a non-empty list, so the loop below never sees null.
			Boolean cacheDataFinish = data.getBoolean("cacheDataFinish");
			ArrayList<QuanziHuatiMessage> quanziHuatiMessageTempArrayList = data.getParcelableArrayList("quanziHuatiMessageTempArrayList");	
			String sysTime = data.getString("sysTime");
			int allcount = data.getInt("allcount");								
			if(cacheDataFinish){		
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				// Cached rows allow pull-down only, because the page counter and the temp list
				// have not been set by a page-1 reply yet.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				if(this.quanziHuatiMessageArrayList != null && this.quanziHuatiMessageArrayList.size() != 0){
					this.quanziHuatiMessageArrayList.clear();
				}
				// Only the displayed list gets the cached items, and the temp list is left empty
				// until a page-1 reply fills it.
				for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
					this.quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
				}		
				
				mainQuanziHuatiAdapter.setSysTime(sysTime);
				mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(this.quanziHuatiMessageArrayList);
				mainQuanziHuatiAdapter.notifyDataSetChanged();		
				
		        refreshImageView.clearAnimation();
		        refreshImageView.setVisibility(View.INVISIBLE);
		        pullToRefreshListView.setVisibility(View.VISIBLE);
		        pullToRefreshListView.onRefreshComplete(); 	        
		        
				// With network the list jumps to the top and, after 100 ms, setRefreshing(false)
				// is called on it. Without network the cached rows stay on screen as they are.
				if(IdolUtil.checkNet(context)){
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					listView.setSelection(0);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							pullToRefreshListView.setRefreshing(false);
						}
					}, 100L);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				// An empty cache falls back to a page-1 network load in init mode, or to the
				// network-error empty view when offline.
				if(IdolUtil.checkNet(context)){	
            		startInitHuatiDataListTask(MODE_INIT_REFRESH, userid);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);	
				}
			}						
			break;
        }
        case INIT_CACHE_DATA:
			Logger.LOG(TAG, ">>>>>>++++++INIT_CACHE_DATA>>>>>>");
        	startInitcacheDataTask();
			break;
        // Shows page 1. Worked: a page of 10 messages enables pull-up (Mode.BOTH), while a page of
        // 4 leaves only pull-down, so short first pages never offer load-more.
        case INIT_QUANZI_HUATI_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化圈子话题数据完成>>>>");
			
			if (quanziHuatiMessageTempArrayList != null&&quanziHuatiMessageTempArrayList.size() > 0) {					
				Logger.LOG(TAG, ">>>>++++++quanziHuatiMessageTempArrayList != null>>>>");
				if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() != 0) {
					quanziHuatiMessageArrayList.clear();
				}
				for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
					quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
				}
				if (quanziHuatiMessageArrayList != null&&quanziHuatiMessageArrayList.size() >= 6) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				}else{
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}		
				
				mainQuanziHuatiAdapter.setSysTime(sysTime);
				mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
				mainQuanziHuatiAdapter.notifyDataSetChanged();			
				
		        refreshImageView.clearAnimation();
		        refreshImageView.setVisibility(View.INVISIBLE);
		        pullToRefreshListView.setVisibility(View.VISIBLE);
		        pullToRefreshListView.onRefreshComplete();
			}else{
				// Reached when the temp list is empty by the time this message is handled, and
				// leads to the no-result empty view.
				handler.sendEmptyMessage(INIT_NO_RESULT);
			}				
			break;
        // The displayed list is rebuilt from the temp list, which now holds all pages loaded so
        // far, not just the newest one.
        case LOAD_MORE_QUANZI_HUATI_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多圈子话题数据完成>>>>");
			if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() != 0) {
				quanziHuatiMessageArrayList.clear();
			}
			for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
				quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
			}		
			
			// sysTime here is the value from the last page-1 reply, because load-more never
			// updates it.
			mainQuanziHuatiAdapter.setSysTime(sysTime);
			mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
			mainQuanziHuatiAdapter.notifyDataSetChanged();			
			
	        refreshImageView.clearAnimation();
	        refreshImageView.setVisibility(View.INVISIBLE);
	        pullToRefreshListView.setVisibility(View.VISIBLE);
	        pullToRefreshListView.onRefreshComplete();
			break;
        // Clears both lists, then shows emptyView with the data-error image and the empty-feed
        // text. Tapping its error area starts the retry wired up in onViewCreated.
        case INIT_NO_RESULT:          	
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");				
			if (quanziHuatiMessageTempArrayList != null&&quanziHuatiMessageTempArrayList.size() > 0) {
				quanziHuatiMessageTempArrayList.clear();
			}
			if (quanziHuatiMessageArrayList != null&&quanziHuatiMessageArrayList.size() > 0) {
				quanziHuatiMessageArrayList.clear();
			}	
			
			mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
			mainQuanziHuatiAdapter.notifyDataSetChanged();					
			// Only pull-down is left, so an empty list can't start a load-more that would build on
			// stale page numbers.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_publish_all_huati_feed_empty));
			mainQuanziHuatiAdapter.notifyDataSetChanged();	  
			pullToRefreshListView.onRefreshComplete();								
			
	        refreshImageView.clearAnimation();
	        refreshImageView.setVisibility(View.INVISIBLE);
	        pullToRefreshListView.setVisibility(View.VISIBLE);
	        
			break;
        case PULL_TO_REFRESH_NO_RESULT:         	
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，没有返回数据>>>>");
			// The cache, not the displayed list, decides the outcome. A non-empty cache keeps the
			// current rows and just ends the gesture, while an empty cache escalates to
			// INIT_NO_RESULT.
			ArrayList<QuanziHuatiMessage> TemquanziHuatiMessageArrayList = 
				MainFragmentMainUserPublishHuatiAllParamSharedPreference.getInstance().getQuanziHuatiMessageItemArrayList(context, userid);
			
			if(TemquanziHuatiMessageArrayList != null && TemquanziHuatiMessageArrayList.size() > 0){
				Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageTempArrayList !=null>>>>>>");	
				pullToRefreshListView.onRefreshComplete(); 
			}else{
				Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageTempArrayList ==null>>>>>>");	
				pullToRefreshListView.onRefreshComplete(); 	
				handler.sendEmptyMessage(INIT_NO_RESULT); 		
			}				
			break;
        // Ends the pull-up gesture and leaves the loaded rows as they are.
        case LOAD_MORE_NO_RESULT:
        	Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete(); 
			break;
        // Pull-down failed for lack of network: the gesture ends, the loaded rows stay, and a
        // toast explains.
        case ON_REFRESH_NETWORK_ERROR:
        	Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
        	pullToRefreshListView.onRefreshComplete(); 
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			break;
        // Same clearing as INIT_NO_RESULT, but the empty view gets the network-error image and
        // text.
        case INIT_NETWORK_ERROR:
        	Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
        	if (quanziHuatiMessageTempArrayList != null&&quanziHuatiMessageTempArrayList.size() > 0) {
				quanziHuatiMessageTempArrayList.clear();
			}
			if (quanziHuatiMessageArrayList != null&&quanziHuatiMessageArrayList.size() > 0) {
				quanziHuatiMessageArrayList.clear();
			}
			mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
			mainQuanziHuatiAdapter.notifyDataSetChanged();
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainQuanziHuatiAdapter.notifyDataSetChanged();			    
			pullToRefreshListView.onRefreshComplete();
			
	        refreshImageView.clearAnimation();
	        refreshImageView.setVisibility(View.INVISIBLE);
	        pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
        // Hands off to IdolUtil.jumpTouserMainWelLogin without changing the spinner or list here.
        case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");					
			IdolUtil.jumpTouserMainWelLogin();				
			break;
        // Pull-down timed out: the gesture ends and a retry-later toast is shown over the kept
        // rows.
        case PULL_TO_REFRESH_TIMEOUT_ERROR:
        	Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
        	pullToRefreshListView.onRefreshComplete(); 
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
        // Load-more timed out. page has already advanced, and the gesture just ends with a toast.
        case LOAD_MORE_TIMEOUT_ERROR:
        	Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
        	pullToRefreshListView.onRefreshComplete(); 
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
        // Same clearing as INIT_NETWORK_ERROR, but the empty view tells the user to tap to retry
        // after a timeout.
        case INIT_TIMEOUT_ERROR:
        	Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
        	if (quanziHuatiMessageTempArrayList != null&&quanziHuatiMessageTempArrayList.size() > 0) {
				quanziHuatiMessageTempArrayList.clear();
			}
			if (quanziHuatiMessageArrayList != null&&quanziHuatiMessageArrayList.size() > 0) {
				quanziHuatiMessageArrayList.clear();
			}
			mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
			mainQuanziHuatiAdapter.notifyDataSetChanged();
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);	
			
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			mainQuanziHuatiAdapter.notifyDataSetChanged();			
			pullToRefreshListView.onRefreshComplete();
			
	        refreshImageView.clearAnimation();
	        refreshImageView.setVisibility(View.INVISIBLE);
	        pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
        // Load-more failed for lack of network: the gesture ends and a toast is shown. The rows
        // already loaded stay.
        case LOAD_MORE_NETWORK_ERROR:
        	Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
        	pullToRefreshListView.onRefreshComplete(); 
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
			break;
        default:
        	break;
        }
    }
	
	/**
	 * Created in a field initializer of the fragment. handleMessage forwards each message to the
	 * given fragment's doHandlerStuff, so all message handling lives in the fragment.
	 */
	private static class myHandler extends WeakReferenceHandler<MainUserPublishHuatiFragment> {
		
		public myHandler(MainUserPublishHuatiFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainUserPublishHuatiFragment reference, Message msg) {
			reference.doHandlerStuff(msg);
	    }
	}
}
