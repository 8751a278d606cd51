/*
 * Shows one star's feed as a pull-to-refresh list. It reads the per-star SharedPreferences cache
 * first, then loads from the server, and pages by the add time of the last loaded post. Background
 * work runs on threads that never touch views: the cache reader and three Thread subclasses that
 * fetch the star record, the first page and later pages. Each of them posts a message code to
 * myHandler, and doHandlerStuff applies the result to the views. Every refresh path starts by
 * fetching the star record, then loads the first page into idolFeedArrayListTemp, then copies that
 * list into idolFeedArrayList for the adapter. The tasks and the handler share the fields page,
 * offset, onLoadMore, currentMode, sysTime and allcount, and a receiver registered in
 * onViewCreated and removed in onDestroy triggers a full refresh after a feed is published or
 * deleted.
 */
package com.ixrivex.android.activity.main.social.idol;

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
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.GetMainPersonalStarsocialIdolPageListRequest;
import com.ixrivex.android.apis.GetMainPersonalStarsocialIdolPageListResponse;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserEnterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserIdolFeedListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.publish.IdolPublishMainActivity;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 主界面 - 个人 - 星社交 - 爱豆 碎片/Fragment；
 * 继承自BaseFragment，支持下拉刷新、上拉加载更多。
 */
public class MainPersonalStarsocialIdolPageFragment extends BaseFragment {

	private static final String TAG = "MainPersonalStarsocialIdolPageFragment";

	//分页获取爱豆动态列表数据
	private static final int INIT_NO_RESULT  = 10070;
	/**
	 * Message codes dispatched in doHandlerStuff. The switch needs every value to be distinct. The
	 * same kind of failure gets a different code depending on whether it happened during the first
	 * load, a pull-down refresh or a load-more, because each of those leaves the screen in a
	 * different state.
	 */
	private static final int INIT_FEED_LIST_EMPTY = 10071;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int USER_UN_LOGIN = 17441;
	private static final int INIT_CACHE_DATA_DONE = 10416;
	private static final int REFRESH_FEED_LIST_DATA = 10074;
	/** 根据starid获取星的单条数据*/
	private static final int INIT_IDOL_STAR_INFO_ITEM_DONE = 1001;
	private static final int INIT_IDOL_STAR_INFO_ITEM_FAIL = 1004;
	private static final int INIT_DATA_DONE = 1008;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_DATA_DONE = 1046;
	private static final int PULL_TO_REFRESH_NO_RESULT = 10770;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int PULL_TO_REFRESH_ERROR = 10771;
	/**
	 * Not a message code. It is the delay in milliseconds (480) used for two things: the refresh
	 * scheduled after a publish or delete broadcast, and re-showing the load-more error tip when a
	 * retry finds no network.
	 */
	private static final int REFRESH_FEED_LIST_DATA_DELAYED = 480;


	private Context context;

	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titlebarRelativeLayout;  
	private LinearLayout returnLinearLayout;
	private TextView returnTextView;
	private PullToRefreshListView pullToRefreshListView;  
	private TextView progressTextView; 
	private ListView listView;  
	private float density;  
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Created with the fragment, so it exists before any task or listener starts. Every background
	 * task reports through it, and its handleMessage forwards each message to doHandlerStuff,
	 * where all view changes happen.
	 */
	myHandler handler = new myHandler(this);
	private RelativeLayout idolPublishNewRelativeLayout;
	private ImageView idolPublishNewImageView;

	/** ->START<- 无数据布局控件 */
	private View emptyView;
	private TextView emptyTextView;   
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;
	/** ->END<- 无数据布局控件 */

	/** ->START<- 加载更多布局控件 */
	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	/** ->END<- 加载更多布局控件 */

	private int currentMode = MODE_INIT_REFRESH; 
	/**
	 * Read from the "autoInit" argument. When arguments exist but lack that key, Bundle.getBoolean
	 * returns false and onViewCreated starts no load. With no arguments at all it keeps its
	 * default of true, and hasInit is then set to mark that loading has started.
	 */
	private boolean autoInit = true;
	private boolean hasInit = false;

	private StarInfoListItem starInfoListItem;

	/**
	 * Load-more counter. Each refresh resets it to 1, each LoadMoreIdolFeedListDataTask increments
	 * it when it starts, and each load-more failure code decrements it again, so it goes 1 → 2 on
	 * start and back to 1 on a timeout. The server request itself is keyed by offset, not by page.
	 */
	private int page = 1;
	/**
	 * Page size passed as limit to every feed request.
	 */
	private int limit = 10;
	/**
	 * Server time and total count from the latest feed response, written by the response
	 * callbacks. sysTime is handed to the adapter, and both values are stored in the cache next to
	 * the list for the current star.
	 */
	private String sysTime;
	private int allcount;
	/**
	 * Paging cursor: the add_time of the last array entry of the latest response. Refresh paths
	 * set it to null before loading the first page. InitDataListTask reads this field directly for
	 * its request, while LoadMoreIdolFeedListDataTask takes a copy when constructed and writes the
	 * next cursor back here.
	 */
	private String offset;
	/**
	 * Set by the cache reader when the cached list size equals the stored allcount, for example 11
	 * and 11.
	 */
	private boolean loadFinish;
	/**
	 * True from the moment a load-more task starts until a handler case clears it. While it is
	 * true, the scroll listener skips starting another load-more; most result cases in
	 * doHandlerStuff reset it.
	 */
	private boolean onLoadMore = false;
	/**
	 * Mirrors whether footerView is attached to listView, so addFooterView runs at most once per
	 * attach; the adapter receives the same flag.
	 */
	private boolean containFooterView = false;
	private MainPersonalStarsocialIdolPageFragmentAdapter mainPersonalStarsocialIdolPageFragmentAdapter;
	/**
	 * The list the adapter displays. It is only rebuilt in doHandlerStuff, by clearing it and
	 * copying in either idolFeedArrayListTemp or the cached list.
	 */
	private ArrayList<MainFoundsocialDetailItem> idolFeedArrayList = new ArrayList<MainFoundsocialDetailItem>();
	/**
	 * Working list filled by the feed tasks. A refresh clears it and starts it with the header
	 * item, and a load-more appends to it, so after a successful load it holds the whole list from
	 * the header down. The handler then copies it into idolFeedArrayList.
	 */
	private ArrayList<MainFoundsocialDetailItem> idolFeedArrayListTemp = new ArrayList<MainFoundsocialDetailItem>();
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private MainIdolPageFragmentReceiver mainIdolPageFragmentReceiver;

	//初始化/刷新组件的模式
	/** 初始化进入，刷新列表    */
	private static final int MODE_INIT_REFRESH = 10;
	/** 下拉刷新列表   */
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	
	/**
	 * Without arguments, autoInit keeps its default of true but there is no star item. The cache
	 * read therefore finds nothing, and the first load ends in INIT_NETWORK_ERROR with the network
	 * error view.
	 */
	public static MainPersonalStarsocialIdolPageFragment newInstance(){
		
		return new MainPersonalStarsocialIdolPageFragment();
	}

	/**
	 * onViewCreated reads the boolean "autoInit" and the Parcelable StarInfoListItem
	 * "starInfoListItem" from this bundle. Without a star item, every load path shows an error
	 * state instead of a feed.
	 */
	public static MainPersonalStarsocialIdolPageFragment newInstance(Bundle bundle){
		MainPersonalStarsocialIdolPageFragment fragment = new MainPersonalStarsocialIdolPageFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
		// Inflated without a parent, so container is not used and the root's layout attributes are
		// not resolved against it. The child views are looked up in onViewCreated.
		return inflater.inflate(R.layout.main_activity_personal_star_social_idol_fragment,null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
		
		// The application context, kept for the fragment's lifetime. The receiver is registered on
		// it, so onDestroy must unregister it explicitly. The background tasks also use it for
		// resources, preferences and network checks.
		this.context = getActivity().getApplicationContext();

		//获取控件实例 
		DisplayMetrics dm = new DisplayMetrics();         
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);  
        density = dm.density;  
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();  
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();  
        titlebarRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_title_bar);
		returnLinearLayout = (LinearLayout)view.findViewById(R.id.ll_return);
		returnTextView = (TextView)view.findViewById(R.id.tv_return);  	
		pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
		progressTextView = (TextView)view.findViewById(R.id.tv_progress);  
		idolPublishNewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_idol_publish_new);
		idolPublishNewImageView = (ImageView)view.findViewById(R.id.imgv_idol_publish_new);

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(this.context); 

	      //初始化
		progressTextView.setVisibility(View.VISIBLE);
		// Until a handler case has data or an error to show, only the progress text is visible and
		// the list stays hidden.
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		
        //获取无数据布局控件
	    emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error ,null);    
	    emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
	    emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
	    errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);

	    //获取加载更多布局控件
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);			
		loadMoreRelativeLayout = (RelativeLayout)footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar)footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView)footerView.findViewById(R.id.tv_load_more);		    
		loadMoreErrorTipLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView)footerView.findViewById(R.id.tv_error_tip);


		loadMoreProgressBar.setVisibility(View.GONE);
		loadMoreTextView.setText("正在加载...");
		
		//读取传递给本界面的参数
		if(getArguments() != null){
			Logger.LOG(TAG, ">>>>>>++++++getArguments != null>>>>>>");
		    autoInit = this.getArguments().getBoolean("autoInit");
		    starInfoListItem = (StarInfoListItem) this.getArguments().getParcelable("starInfoListItem");
		}else{
			Logger.LOG(TAG, ">>>>>>++++++getArguments == null>>>>>>");
		}
		
		Logger.LOG(TAG, ">>>>>>++++++autoInit =="+autoInit);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem =="+starInfoListItem);

		 //返回按钮 
        returnLinearLayout.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) { 
        		Logger.LOG(TAG, ">>>>>>++++++returnLinearLayout onClick+++++>>>>>>");
        		
				// Sends a global broadcast with this action through the application context. This
				// fragment's own receiver does not listen for it, so the reaction is left to
				// another receiver.
				Intent intent = new Intent();
	    		   intent.setAction("main_star_social_page_idol_feed_finish");
				   IdolApplication.getContext().sendBroadcast(intent);
            }  
        });  

	   //加载更多功能实现   
	   loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener(){   
            @Override    
            public void onClick(View view) {  
            	Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
            	// Acts only while the footer shows its error tip, that is, after a failed
            	// load-more. It swaps back to the loading row before deciding whether to retry.
            	if(loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE){ 	
            		loadMoreLinearLayout.setVisibility(View.VISIBLE);
            		loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
            		
            		if(IdolUtil.checkNet(context)){
        			   // onLoadMore is cleared just before the check below, so with network up the
        			   // retry always starts a task.
        			   onLoadMore = false;
        			   loadMoreLinearLayout.setVisibility(View.VISIBLE);
        			   loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
        			   if(!onLoadMore){   		
        				   Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
        				   if(starInfoListItem != null){       					   
        					   // Retries from the same offset the failed attempt used, since a
        					   // failed load-more never advances the cursor.
        					   startLoadMoreIdolFeedListDataTask(starInfoListItem.getSid(), "idol_message",offset, limit);
        				   }else{
        					   // Without a star item there is nothing to request, so the load-more
        					   // network error tip is shown instead.
        					   handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR); 
        				   }   
        			   }else{
        				   Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
        			       
        			   }   
            		}else{   		
            			onLoadMore = false;
            			// The loading row set visible above stays on screen for 480 ms. After
            			// that, the error tip returns with the network-error text and can be
            			// tapped again.
            			handler.postDelayed(new Runnable() {   // 推迟执行

							@Override
							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources()
										.getString(R.string.idol_on_network_error));
							}
						},REFRESH_FEED_LIST_DATA_DELAYED);		       		        	

            		} 
            	}   	
            }  
        });  
        
	    //无数据
	    errorLinearLayout.setOnClickListener(new View.OnClickListener() {  
	        @Override  
	        public void onClick(View v) { 
	        		Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
	        		
	        	//初始化
				progressTextView.setVisibility(View.VISIBLE);  			  
				pullToRefreshListView.setVisibility(View.INVISIBLE);
	        	
	        	// Retry from the full-screen error view. It resets paging like setRefreshing but
	        	// sets currentMode to MODE_INIT_REFRESH, so failures during this retry again
	        	// produce the full-screen error states rather than toasts.
	        	if(IdolUtil.checkNet(context)){	    	
     			    if(idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() >0){
        				idolFeedArrayListTemp.clear();
        			}
        			page = 1;
        			offset = null;
        			onLoadMore = false;
        			currentMode = MODE_INIT_REFRESH; 
     			    if(starInfoListItem != null){
     				    startInitStarInfoSingleDataTask(starInfoListItem.getSid());
     			    }else{ 
         				handler.sendEmptyMessage(INIT_NETWORK_ERROR);  
     			    }
	        	}else{   		
	        		handler.sendEmptyMessage(INIT_NETWORK_ERROR); 
	        	}    	     	      
	        }  
	    });  

	    /** ->START<- 实名认证 */
	    idolPublishNewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++idolPublishNewRelativeLayout onClick>>>>>>");
				// A login state other than 1 sends the user to login. Otherwise,
				// IdolUtil.getNeedbindPhone decides between opening IdolPublishMainActivity and
				// the phone binding screen.
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(MainPersonalStarsocialIdolPageFragment.this.context);
				if (userLoginState != 1) {
					IdolUtil.jumpTouserLogin();
				} else {
					//检测用户是否需要实名认证
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {       //不需要实名认证，可直接发布动态
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");

						if (starInfoListItem != null) {
							Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");

							// Started from the application context, which belongs to no activity
							// task, so Android requires FLAG_ACTIVITY_NEW_TASK here.
							Intent intent = new Intent();
							intent.setClass(IdolApplication.getContext(), IdolPublishMainActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();

							// Passes "from" = 1007 and the current star item as extras for the
							// publish screen. If no star item is set, nothing is opened.
							bundle.putInt("from", 1007);
							bundle.putParcelable("starInfoListItem", starInfoListItem);
							intent.putExtras(bundle);
							IdolApplication.getContext().startActivity(intent);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==null>>>>>>");
						}
					} else {                  //需要实名认证
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}
			}
		});
		/** ->END<- 实名认证 */
		pullToRefreshListView.getRefreshableView().setDivider(null);   
	    // The real ListView inside the pull-to-refresh wrapper. Dividers, the cache colour hint
	    // and the selector are all cleared, so rows draw without separators or a press highlight.
	    listView = pullToRefreshListView.getRefreshableView();
	    listView.setCacheColorHint(0);  
	    listView.setSelector(new ColorDrawable(0)); 


	    // The adapter is built once with idolFeedArrayList and this fragment. Every later list
	    // change goes through its setters, followed by notifyDataSetChanged in doHandlerStuff.
	    mainPersonalStarsocialIdolPageFragmentAdapter = new MainPersonalStarsocialIdolPageFragmentAdapter(context, starInfoListItem, MainPersonalStarsocialIdolPageFragment.this, sysTime, containFooterView, idolFeedArrayList);
		//设置列表Adpter初始化
	    listView.setAdapter(mainPersonalStarsocialIdolPageFragmentAdapter);
	    listView.setOnScrollListener(new AbsListView.OnScrollListener() {    
        	@Override    
        	public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {  	
	            // During a fling or touch scroll the adapter is marked busy. On idle the flag is
	            // cleared and the list redrawn, and if the last row is visible a load-more may
	            // start.
	            switch (scrollState) { 
	            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
	            	mainPersonalStarsocialIdolPageFragmentAdapter.setBusy(false);
	            	mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();
	            	//滑到最后一项时加载更多
	            	if (view.getLastVisiblePosition() == view.getCount() - 1) {           			
	               	    // Prevents a second page request while one is in flight. The task sets
	               	    // onLoadMore when it starts, and the handler clears it when the result
	               	    // arrives.
	               	    if (!onLoadMore) {
	               		    Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
	               		    if (IdolUtil.checkNet(MainPersonalStarsocialIdolPageFragment.this.context)) {
	               		            loadMoreLinearLayout.setVisibility(View.VISIBLE);
		        			        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
		        			        if (starInfoListItem != null) {
		        					    startLoadMoreIdolFeedListDataTask(starInfoListItem.getSid(), "idol_message", offset, limit);
		        				    } else { 
		        					    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);  
		        				    }   
	               		     } else {
	               			    // Without network, the footer switches straight to its error tip,
	               			    // which the tip's click listener can retry.
	               			    onLoadMore = false;
	               			    loadMoreLinearLayout.setVisibility(View.INVISIBLE);
		        			    loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
		        			    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
	               		     }	        				   
	               	    } else {
	               		    Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
	        			        
	               	    }    	    	
	                }
	            	break;
	            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
	            	mainPersonalStarsocialIdolPageFragmentAdapter.setBusy(true);
	            	break;
	            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
	            	mainPersonalStarsocialIdolPageFragmentAdapter.setBusy(true);
	            	break; 
	            default: 
	            	break;   
	            }    
	        }   
	        
	        @Override    
	        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	              
	        }  	
	   });
		
	   /**下拉刷新*/
	    pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);  
	    // Pull is disabled until a handler case shows data and switches to PULL_FROM_START.
	    // Pull-down reuses setRefreshing. Pull-up follows the load-more path but reports every
	    // failure, including a missing network, as LOAD_MORE_NETWORK_ERROR.
	    pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){  
	    	 @Override  
	         public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {       			         
     		     Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
     		     setRefreshing();		
	         }  
	    	 
	    	 @Override  
	         public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { 
     		     Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
     		    if (IdolUtil.checkNet(MainPersonalStarsocialIdolPageFragment.this.context)) {
     		    	if (starInfoListItem != null) {
     			        startLoadMoreIdolFeedListDataTask(starInfoListItem.getSid(), "idol_message", offset, limit);
        			} else { 
        				handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);  
        			}   
     			} else {
     			    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR); 
     		    }       			      		
	         } 	    
	    });  
	    
	    // Only logged; load-more is driven by the scroll listener instead.
	    pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {  
	        @Override  
	        public void onLastItemVisible() {             		   
                Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");                 
            }              
	    });  
	  
	    pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {  
	        @Override   
	        public void onPullEvent(PullToRefreshBase<ListView> refreshView,
	        		                PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {    	         	  
	        }  
	    });
	       
	    // Starts as a first load. The cache path may switch it to MODE_PULL_DOWN_REFRESH before
	    // the network refresh, so that refresh failures leave cached rows on screen.
	    currentMode = MODE_INIT_REFRESH; 

		/* 注册发布/删除动态的广播*/
		IntentFilter intentFilter = new IntentFilter();

		// The four actions MainIdolPageFragmentReceiver handles; only publish-done and delete lead
		// to a refresh.
		intentFilter.addAction("idol_enter_publish_feed");//注册发布feed动态
		intentFilter.addAction("idol_enter_publish_feed_done");
		intentFilter.addAction("idol_enter_publish_feed_fail");
		intentFilter.addAction("idol_enter_delete_feed");

		// A receiver left from an earlier onViewCreated on this fragment instance is removed
		// before a new one is made, so only one is registered at a time.
		if(mainIdolPageFragmentReceiver != null) {
			this.context.unregisterReceiver(mainIdolPageFragmentReceiver);
		}
		mainIdolPageFragmentReceiver = new MainIdolPageFragmentReceiver();
		// Context.RECEIVER_NOT_EXPORTED exists from API 33, so it is used there. Older releases
		// instead restrict senders with the permission from IdolBroadcastConfig.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.context.registerReceiver(mainIdolPageFragmentReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.context.registerReceiver(mainIdolPageFragmentReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		
		//标示已经初始化
		if(autoInit){
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			// hasInit records that loading started. With autoInit false, nothing loads here and
			// the progress text stays visible.
			hasInit = true;
			startInitcacheDataTask();
		}else{
			Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
			
		}		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>++++++onResume>>>>");
       
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>++++++onPause>>>>");
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>++++++onDestroyView>>>>");
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		// Unregisters the receiver from the application context; otherwise it would remain
		// registered after the fragment is gone.
		if(mainIdolPageFragmentReceiver != null) {
			this.context.unregisterReceiver(mainIdolPageFragmentReceiver);
		}
	}

	/**
	 * 处理后台任务发回的消息，在主线程更新界面
	 */
	public void doHandlerStuff(Message msg) {
		// Each case receives the result of one background task or listener and applies it to the
		// views. Cases that finish a load usually hide the progress text, call onRefreshComplete
		// and clear onLoadMore.
		switch (msg.what) {

			//初始化缓存数据成功
		    case INIT_CACHE_DATA_DONE:
				Logger.LOG(TAG, ">>>>>>++++++INIT_CACHE_DATA_DONE>>>>>>");
				Bundle cacheBundle = msg.getData();
				// The bundle carries the flag, the cached list including its header item, sysTime
				// and allcount. The list is null when no star item was set.
				boolean cacheDataFinish = cacheBundle.getBoolean("cacheDataFinish");
				ArrayList<MainFoundsocialDetailItem> cacheIdolFeedArrayList = cacheBundle.getParcelableArrayList("idolFeedArrayListTemp");
				String cacheSysTime = cacheBundle.getString("sysTime");
				int cacheAllCount = cacheBundle.getInt("allcount");

				Logger.LOG(TAG, ">>>>>>++++++INIT_CACHE_DATA_DONE cacheDataFinish==" + cacheDataFinish);
				Logger.LOG(TAG, ">>>>>>++++++INIT_CACHE_DATA_DONE idolFeedArrayListTemp==" + cacheIdolFeedArrayList);
				Logger.LOG(TAG, ">>>>>>++++++INIT_CACHE_DATA_DONE sysTime==" + cacheSysTime);
				Logger.LOG(TAG, ">>>>>>++++++INIT_CACHE_DATA_DONE allcount==" + cacheAllCount);

				// With a cached list, the screen shows it immediately. If the network is up, it
				// then refreshes in MODE_PULL_DOWN_REFRESH, so network and timeout failures only
				// add a toast over the cached rows. Without a cache, a first load runs in
				// MODE_INIT_REFRESH.
				if (cacheDataFinish) {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");

					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					if (idolFeedArrayList != null && idolFeedArrayList.size() != 0) {
						idolFeedArrayList.clear();
					}
					if (cacheIdolFeedArrayList != null && cacheIdolFeedArrayList.size() > 0) {
						for (int i = 0; i < cacheIdolFeedArrayList.size(); i++) {
							idolFeedArrayList.add(cacheIdolFeedArrayList.get(i));
						}
					}
					// The load-more footer appears only when the list holds more than 6 entries,
					// header included. A header plus 6 posts gives 7 and adds it; a header plus 5
					// gives 6 and removes it.
					if (idolFeedArrayList != null && idolFeedArrayList.size() > 6) {
						if (!containFooterView) {
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					} else {
						listView.removeFooterView(footerView);
						containFooterView = false;
					}
					mainPersonalStarsocialIdolPageFragmentAdapter.setSysTime(cacheSysTime);
					mainPersonalStarsocialIdolPageFragmentAdapter.setContainFooterView(containFooterView);
					mainPersonalStarsocialIdolPageFragmentAdapter.setStarInfoListItem(starInfoListItem);
					mainPersonalStarsocialIdolPageFragmentAdapter.setIdolFeedArrayList(idolFeedArrayList);
					mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();

					progressTextView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					//用户没有登录，无发布动态的权限
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
						Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++++++++用户未登录==");
						idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
					} else {
						Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++++++++用户已登录==");
						// The publish button shows only for a logged-in user (state 1) whose
						// stored entered-star id is positive and equals this star's sid. For
						// example, enterstarid 0 hides it, and enterstarid 5 with sid 5 shows it.
						int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());

						Logger.LOG(TAG, ">>>>++++++++enterstarid ==" + enterstarid);
						//只有进入的明星与当前明星一致时才显示发布按钮
						if(enterstarid > 0){
							if(starInfoListItem != null) {
								if (enterstarid == starInfoListItem.getSid()) {
									idolPublishNewRelativeLayout.setVisibility(View.VISIBLE);
								} else {
									idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
								}
							}else{
								idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
							}
						}else{
							idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
						}
					}
					// Ends any pull animation before the follow-up network refresh below starts.
					pullToRefreshListView.onRefreshComplete();

							//先展示本地缓存，有网络时再从服务器刷新
							if (IdolUtil.checkNet(context)) {
								// Only the bundle's list is cleared here; idolFeedArrayList
								// already holds its own references to the items.
								if (cacheIdolFeedArrayList != null && cacheIdolFeedArrayList.size() > 0) {
									cacheIdolFeedArrayList.clear();
								}
								// Paging is reset as in setRefreshing, but idolFeedArrayListTemp
								// is not cleared here. InitDataListTask clears it itself when a
								// non-null response arrives.
								page = 1;
								offset = null;
								onLoadMore = false;
								currentMode = MODE_PULL_DOWN_REFRESH;
								if (starInfoListItem != null) {
									startInitStarInfoSingleDataTask(starInfoListItem.getSid());
								} else {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
							}
				} else {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
					//没有缓存，从服务器初始化
					if(IdolUtil.checkNet(context)){
						// No cache: this is a first load, so its failures fall through to the
						// full-screen error and empty states.
						currentMode = MODE_INIT_REFRESH;
						if (starInfoListItem != null) {
							startInitStarInfoSingleDataTask(starInfoListItem.getSid());
						} else {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
					} else {
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}
				}
				onLoadMore = false;
				break;

		    case INIT_DATA_DONE:
		    	Logger.LOG(TAG, ">>>>++++++++++INIT_DATA_DONE>>>>");

		    	// A successful first page or refresh. Pull-down is enabled, and idolFeedArrayList
		    	// is rebuilt from idolFeedArrayListTemp, which InitDataListTask has just filled
		    	// and written to the cache.
		    	pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		    	if(idolFeedArrayList != null && idolFeedArrayList.size() != 0 ){
		    		idolFeedArrayList.clear();
		    	}
		    	if(idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() > 0){
		    		Logger.LOG(TAG, ">>>>++++++++++idolFeedArrayListTemp.size =="+idolFeedArrayListTemp.size());
		    		for(int i =0;i<idolFeedArrayListTemp.size();i++){
		    			idolFeedArrayList.add(idolFeedArrayListTemp.get(i));
		    		}
		    	}
		    	if(idolFeedArrayList != null){
		    		Logger.LOG(TAG, ">>>>++++++++++idolFeedArrayList.size =="+idolFeedArrayList.size());
		    	}
		    	// Same footer threshold as the cached case: more than 6 entries, header included.
		    	if(idolFeedArrayList != null && idolFeedArrayList.size() > 6){
		    		if(!containFooterView){  
		    	        listView.addFooterView(footerView);	
		    	        containFooterView = true;
		    		}
		    	}else{
		    		listView.removeFooterView(footerView);	
    	            containFooterView = false;
		    	}
		    	mainPersonalStarsocialIdolPageFragmentAdapter.setSysTime(sysTime);
		    	mainPersonalStarsocialIdolPageFragmentAdapter.setContainFooterView(containFooterView);
		    	mainPersonalStarsocialIdolPageFragmentAdapter.setStarInfoListItem(starInfoListItem);
		    	mainPersonalStarsocialIdolPageFragmentAdapter.setIdolFeedArrayList(idolFeedArrayList);
		    	mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();
		    	
		    	progressTextView.setVisibility(View.INVISIBLE);  			  
				pullToRefreshListView.setVisibility(View.VISIBLE);
				//用户没有登录，无发布动态的权限
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
					Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++++++++用户未登录==");
					idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++++++++用户已登录==");
					// Same publish-button rule as for cached data.
					int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());

					Logger.LOG(TAG, ">>>>++++++++enterstarid ==" + enterstarid);
					//有id，看看是否与starid一样
					if (enterstarid > 0) {
						if (starInfoListItem != null) {
							if (enterstarid == starInfoListItem.getSid()) {
								idolPublishNewRelativeLayout.setVisibility(View.VISIBLE);

								// Only on this network-loaded path, and only when the button
								// shows, is the star reported through IdolUtilstatistical.
								IdolUtilstatistical.initUpMainFragmentstarsocialStarList(starInfoListItem);

							} else {
								idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
							}
						} else {
							idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
						}
						//无id，不显示
					} else {
						idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
					}
				}
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
			    break;
			    
		    case INIT_IDOL_STAR_INFO_ITEM_DONE:
				Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_STAR_INFO_ITEM_DONE >>>>");
				Bundle singleBundle = msg.getData();
				StarInfoListItem starInfoItem = (StarInfoListItem) singleBundle.getParcelable("starInfoListItem");		  
				Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_STAR_INFO_ITEM_DONE starInfoListItem=="+starInfoItem);
				// A non-null record replaces starInfoListItem, so the adapter and the
				// publish-button check use the server's copy. The feed load below runs in whatever
				// mode the caller stored in currentMode.
				if(starInfoItem != null) {
					starInfoListItem = starInfoItem;
				}
				//根据明星的单条数据，进行对应的动态分页数据的初始化
				startInitIdolFeedListDataTask(currentMode, starInfoItem.getSid(), "idol_message", limit);
				break;
			    
		    case INIT_IDOL_STAR_INFO_ITEM_FAIL:
		    	Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_STAR_INFO_ITEM_FAIL>>>>");
		    	// A failed star lookup still loads the feed, using the existing starInfoListItem.
		    	// Every shown path that starts the lookup has already checked that item is
		    	// non-null.
		    	startInitIdolFeedListDataTask(currentMode, starInfoListItem.getSid(), "idol_message", limit);
				break;			

			case REFRESH_FEED_LIST_DATA:
				Logger.LOG(TAG, ">>>>>>++++++REFRESH_FEED_LIST_DATA>>>>");
				// Scheduled by the receiver 480 ms after a publish or delete broadcast; it runs a
				// full pull-down refresh.
				setRefreshing();
	            break;
	            
			case INIT_NO_RESULT:
				Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
				// Empty first load: pull is disabled, both lists are emptied, and the list's empty
				// view shows the data-error image and text. Tapping it runs the retry listener on
				// errorLinearLayout.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				if(idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() != 0 ){
		    		idolFeedArrayListTemp.clear();
		    	}
				if(idolFeedArrayList != null && idolFeedArrayList.size() != 0 ){
		    		idolFeedArrayList.clear();
		    	}
				mainPersonalStarsocialIdolPageFragmentAdapter.setSysTime(sysTime);
				mainPersonalStarsocialIdolPageFragmentAdapter.setContainFooterView(containFooterView);
				mainPersonalStarsocialIdolPageFragmentAdapter.setStarInfoListItem(starInfoListItem);
				mainPersonalStarsocialIdolPageFragmentAdapter.setIdolFeedArrayList(idolFeedArrayList);
				mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView) ,
				   R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
				
				idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);

				pullToRefreshListView.onRefreshComplete();
				progressTextView.setVisibility(View.INVISIBLE); 			  
				pullToRefreshListView.setVisibility(View.VISIBLE);
		    	onLoadMore = false;
		    	break;

			case INIT_FEED_LIST_EMPTY:
				Logger.LOG(TAG, ">>>>>>++++++INIT_FEED_LIST_EMPTY>>>>");
				if (idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() > 0) {
					idolFeedArrayListTemp.clear();
				}
				// Empty result during a refresh. Instead of the error view, the list becomes a
				// header item of type 27 (the header type InitDataListTask puts first) followed by
				// an item of type 24 created here without data.
				MainFoundsocialDetailItem headerItem = new MainFoundsocialDetailItem();
				headerItem.setItemType(27);
				idolFeedArrayListTemp.add(headerItem);
				MainFoundsocialDetailItem emptyItem = new MainFoundsocialDetailItem();
				emptyItem.setItemType(24);
				idolFeedArrayListTemp.add(emptyItem);

				if (idolFeedArrayList != null && idolFeedArrayList.size() != 0) {
					idolFeedArrayList.clear();
				}
				if (idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() > 0) {
					for (int i = 0; i < idolFeedArrayListTemp.size(); i++) {
						idolFeedArrayList.add(idolFeedArrayListTemp.get(i));
					}
				}
				mainPersonalStarsocialIdolPageFragmentAdapter.setSysTime(sysTime);
				mainPersonalStarsocialIdolPageFragmentAdapter.setContainFooterView(containFooterView);
				mainPersonalStarsocialIdolPageFragmentAdapter.setStarInfoListItem(starInfoListItem);
				mainPersonalStarsocialIdolPageFragmentAdapter.setIdolFeedArrayList(idolFeedArrayList);
				mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();

				progressTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				break;

			//动态数据为空
		    case PULL_TO_REFRESH_NO_RESULT:
		    Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");		
		    // Forwarded to INIT_FEED_LIST_EMPTY, which replaces the current rows with the header
		    // and the item built there.
		    handler.sendEmptyMessage(INIT_FEED_LIST_EMPTY);
			break;
			
			case LOAD_MORE_DATA_DONE:
		    Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_DATA_DONE>>>>");
		    // Load-more success. The task appended the new posts to idolFeedArrayListTemp, so
		    // copying it whole gives the earlier rows plus the new ones. The footer is not
		    // re-checked here and stays as it was.
		    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		    if(idolFeedArrayList != null && idolFeedArrayList.size() != 0 ){
		    	idolFeedArrayList.clear();
		    }
		    if(idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() > 0){
		    	for(int i =0;i<idolFeedArrayListTemp.size();i++){
	    	         idolFeedArrayList.add(idolFeedArrayListTemp.get(i));
	            }    
		    }
		    mainPersonalStarsocialIdolPageFragmentAdapter.setSysTime(sysTime);
		    mainPersonalStarsocialIdolPageFragmentAdapter.setContainFooterView(containFooterView);
	    	mainPersonalStarsocialIdolPageFragmentAdapter.setStarInfoListItem(starInfoListItem);
		    mainPersonalStarsocialIdolPageFragmentAdapter.setIdolFeedArrayList(idolFeedArrayList);
		    mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();
		   
		    progressTextView.setVisibility(View.INVISIBLE);  			  
			pullToRefreshListView.setVisibility(View.VISIBLE); 
			if(UserParamSharedPreference.getInstance().getUserLoginState(context)!= 1){
				Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++++++++用户未登录==");
				idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);				
			}else{
				Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++++++++用户已登录==");
				// Same publish-button rule as for cached data, without the statistics call.
				int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());

				Logger.LOG(TAG, ">>>>++++++++enterstarid ==" + enterstarid);
				//有id，看看是否与starid一样
				if (enterstarid > 0) {
					if (starInfoListItem != null) {
						if (enterstarid == starInfoListItem.getSid()) {
							idolPublishNewRelativeLayout.setVisibility(View.VISIBLE);
						} else {
							idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
						}
					} else {
						idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
					}
					//无id，不显示
				} else {
					idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}
			pullToRefreshListView.onRefreshComplete();
	    	onLoadMore = false;
			break;  
		   
	         /*初始化时请求超时*/
		    case INIT_TIMEOUT_ERROR:
		    	Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
		    	// First-load timeout: the same reset as INIT_NO_RESULT, but with the network-error
		    	// image and a click-to-retry text.
		    	pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		    	if(idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() != 0 ){
		    		idolFeedArrayListTemp.clear();
		    	}
		    	if(idolFeedArrayList != null && idolFeedArrayList.size() != 0 ){
		    		idolFeedArrayList.clear();
		    	}
		    	mainPersonalStarsocialIdolPageFragmentAdapter.setSysTime(sysTime);
		    	mainPersonalStarsocialIdolPageFragmentAdapter.setContainFooterView(containFooterView);
		    	mainPersonalStarsocialIdolPageFragmentAdapter.setStarInfoListItem(starInfoListItem);
		    	mainPersonalStarsocialIdolPageFragmentAdapter.setIdolFeedArrayList(idolFeedArrayList);
		    	mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();
		    	pullToRefreshListView.setEmptyView(emptyView); 
		    	
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView) ,
				   R.drawable.idol_network_error);
		    	emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
		    	mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();
		    
		    	idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);

		    	pullToRefreshListView.onRefreshComplete();
		    	progressTextView.setVisibility(View.INVISIBLE);  			  
				pullToRefreshListView.setVisibility(View.VISIBLE); 
		    	onLoadMore = false;
				break; 
				
			case INIT_NETWORK_ERROR:  
			    Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			    // First-load network error: the network-error image and text. This case is also
			    // reached when a first load or a retry has no star item.
			    pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			    if(idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() != 0 ){
			    	idolFeedArrayListTemp.clear();
			    }
			    if(idolFeedArrayList != null && idolFeedArrayList.size() != 0 ){
			    	idolFeedArrayList.clear();
			    }
		        mainPersonalStarsocialIdolPageFragmentAdapter.setSysTime(sysTime);
		        mainPersonalStarsocialIdolPageFragmentAdapter.setContainFooterView(containFooterView);
		        mainPersonalStarsocialIdolPageFragmentAdapter.setStarInfoListItem(starInfoListItem);
		        mainPersonalStarsocialIdolPageFragmentAdapter.setIdolFeedArrayList(idolFeedArrayList);
				mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();
				pullToRefreshListView.setEmptyView(emptyView);   
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView) ,
				  R.drawable.idol_network_error);
			    emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

				mainPersonalStarsocialIdolPageFragmentAdapter.notifyDataSetChanged();		       
				idolPublishNewRelativeLayout.setVisibility(View.INVISIBLE);
	
				pullToRefreshListView.onRefreshComplete();
				progressTextView.setVisibility(View.INVISIBLE);  			  
				pullToRefreshListView.setVisibility(View.VISIBLE);
			    onLoadMore = false;
		     	break;

			//加载更多时，请求超时
	     case LOAD_MORE_TIMEOUT_ERROR:
	    	 Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");

		    // Load-more failures keep the loaded rows. They step page back by one to undo the
		    // task's increment and switch the footer to its tappable error tip. offset is not
		    // touched, so a retry asks from the same cursor.
		    pullToRefreshListView.onRefreshComplete();    
	    	UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
	    	onLoadMore = false;
			page = page - 1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources()
					.getString(R.string.idol_on_click_to_load_more_data));
			break;  
			
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");

			pullToRefreshListView.onRefreshComplete(); 
			onLoadMore = false;
			// No more posts, or a server error, on load-more: the same footer tip as the timeout
			// case but without a toast.
			page = page - 1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources()
					.getString(R.string.idol_on_click_to_load_more_data));
			break;

		//加载更多时，网络异常
		case LOAD_MORE_NETWORK_ERROR:  
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");

			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			// A load-more network error uses the network-error text on the tip instead of the
			// click-to-load-more text.
			page = page - 1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources()
					.getString(R.string.idol_on_network_error));
			break;
			
	         /*下拉刷新*/  	         
		case ON_REFRESH_NETWORK_ERROR:
		    Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");

		    // Refresh failures leave the current rows in place and only end the pull animation.
		    // The network and timeout cases add a toast, and PULL_TO_REFRESH_ERROR adds nothing.
		    pullToRefreshListView.onRefreshComplete(); 
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;
			
		case PULL_TO_REFRESH_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，请求错误>>>>");
			pullToRefreshListView.onRefreshComplete();    
			onLoadMore = false;
			break;
			
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();  
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false; 
			break;
			
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			// Sent by either feed task for error code 10115, logged as user not logged in; it
			// opens the login welcome screen through IdolUtil.
			IdolUtil.jumpTouserMainWelLogin();		
			break;
		}
	}  	
	

	public void startInitcacheDataTask(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Reads the three cached values on a plain thread and always posts
				// INIT_CACHE_DATA_DONE, even without a star item, so the handler alone decides
				// between cache and network.
				boolean cacheDataFinish = false;
				ArrayList<MainFoundsocialDetailItem> tempCache = null;
				String tempSysTime = null;
				int tempAllcount = 0;
				//读取本地缓存的动态列表
				if(starInfoListItem != null) {
					Logger.LOG(TAG, ">>>>>>=====starInfoListItem != null>>>>>>");
					// The cache key is the sid as a string, so sid 42 gives "42". InitDataListTask
					// writes under the same key.
					tempCache = UserIdolFeedListParamSharedPreference.getInstance().getUserIdolFeedArrayList(context, "" + starInfoListItem.getSid());
					tempSysTime = UserIdolFeedListParamSharedPreference.getInstance().getUserIdolFeedListsysTime(context, "" + starInfoListItem.getSid());
					tempAllcount = UserIdolFeedListParamSharedPreference.getInstance().getUserIdolFeedListAllcount(context, "" + starInfoListItem.getSid());
					if (tempCache != null && tempCache.size() > 0) {
						//本地缓存数据存在
						Logger.LOG(TAG, ">>>>>>>===idolFeedArrayListTemp ==" + tempCache );
						cacheDataFinish = true;
					} else {
						Logger.LOG(TAG, ">>>>>>>===idolFeedArrayListTemp == null>>>>>>>" );
					}
					if (cacheDataFinish) {
						Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");

						// Cached data counts as complete only when the list size equals the stored
						// allcount, for instance 11 and 11. The result goes only into loadFinish.
						if (tempCache != null && tempCache.size() == tempAllcount) {
							loadFinish = true;
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>=====starInfoListItem == null>>>>>>");
				}
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("idolFeedArrayListTemp", tempCache);
				bundle.putString("sysTime", tempSysTime);
				bundle.putInt("allcount", tempAllcount);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	/**
	 * 下拉刷新
	 */
	public void setRefreshing(){
		Logger.LOG(TAG, ">>>>>>++++++setRefreshing>>>>>>");
	    // Pull-down refresh entry point, also used after publish and delete broadcasts. With
	    // network, it resets paging and starts the star lookup in MODE_PULL_DOWN_REFRESH. Without
	    // network, or without a star item, it posts ON_REFRESH_NETWORK_ERROR, which ends the pull
	    // with a toast.
	    if(IdolUtil.checkNet(context)){
			if(idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() >0){
				idolFeedArrayListTemp.clear();
			}
			page = 1;
			offset = null;
			onLoadMore = false;
			currentMode = MODE_PULL_DOWN_REFRESH;
			if (starInfoListItem != null) {
				startInitStarInfoSingleDataTask(starInfoListItem.getSid());
			} else {
				handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
			}
	    }else{
	    	handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
	    } 
	}

	/**根据动态类型组装分享标题、内容、图片和链接，然后发起分享*/
	public void startInitMobshareFeedTask(String starInfoListUnofficialMessageTitle, MainFoundsocialDetailItem homePageStarUnofficialItem,
					String starInfoListUnofficialMessageText, String weiboUrl) {

		// Builds the share title from the feed type string (compared ignoring case) and the star's
		// name. The message is the name only for "idol_message". A default logo image and page
		// address fill in when missing. The four strings are then passed to the five-argument
		// overload.
		Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem ==" + homePageStarUnofficialItem);
		Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem shareUrl==" + weiboUrl);

		// Without a usable star name (null, empty or the text "null"), the title is empty whatever
		// the type; an unrecognised type also gives an empty title.
		String socialShareTitle;

		if (homePageStarUnofficialItem != null && homePageStarUnofficialItem.getStar() != null
				&& homePageStarUnofficialItem.getStar().getName() != null
				&& !homePageStarUnofficialItem.getStar().getName().equalsIgnoreCase("")
				&& !homePageStarUnofficialItem.getStar().getName().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem.getStar.getName != null>>>>>>");

			// For idol_message and weibo_like, both inner branches produce the same title, so the
			// nested checks only change what is logged.
			if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("idol_message")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_IDOL_MESSAGE>>>>>>");
				if (homePageStarUnofficialItem != null
						&& homePageStarUnofficialItem.getData_idol_message() != null && homePageStarUnofficialItem.getData_idol_message() != null
						&& homePageStarUnofficialItem.getData_idol_message().get_id() != null) {
					Logger.LOG(TAG,">>>>>>++++++MainFoundsocialDetail.this.item.getData_idol_message().get_id() != null>>>>>>");

					Logger.LOG(TAG, ">>>>>=======TYPE_IDOL_MESSAGE - 发布爱豆app动态>>>>>> ");
					socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "发布爱豆动态";

				} else {
					Logger.LOG(TAG,">>>>>>++++++MainFoundsocialDetail.this.homePageStarUnofficialListItem.getData_idol_message().get_id() == null>>>>>>");

					Logger.LOG(TAG, ">>>>>=======TYPE_IDOL_MESSAGE - 发布爱豆app动态>>>>>> ");

					socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "发布爱豆动态";
				}

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("weibo_new")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_WEIBO_NEW>>>>>>");

				// weibo_new: a post with a retweeted status that has an id gets the forwarded-post
				// title; any other post gets the new-post title.
				if (homePageStarUnofficialItem != null && homePageStarUnofficialItem.getData_weibo_new() != null
						&&homePageStarUnofficialItem.getData_weibo_new().getRetweeted_status()!=null
						&& homePageStarUnofficialItem.getData_weibo_new().getRetweeted_status().getId() != null) {
					Logger.LOG(TAG,">>>>>>++++++MainFoundsocialDetail.this.item.getData_weibo_new().getRetweeted_status().getId() != null>>>>>>");

					Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_NEW - 转发微博>>>>>> ");
					socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "转发微博啦";
					
				} else {
					Logger.LOG(TAG,">>>>>>++++++MainFoundsocialDetail.this.homePageStarUnofficialListItem.getData_weibo_new().getRetweeted_status().getId() == null>>>>>>");

					Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_NEW - 非转发微博>>>>>> ");
					socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "发布新微博啦";
				}

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("weibo_like")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_WEIBO_LIKE>>>>>>");

				if (homePageStarUnofficialItem != null && homePageStarUnofficialItem.getData_weibo_like() != null
						&& homePageStarUnofficialItem.getData_weibo_like() != null
						&& homePageStarUnofficialItem.getData_weibo_like().getRetweeted_status() != null
						&& homePageStarUnofficialItem.getData_weibo_like().getRetweeted_status().getId() != null) {
					socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "点赞微博啦";

				} else {
					socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "点赞微博啦";
				}

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("weibo_huati")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_WEIBO_HUATI>>>>>>");
				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "上微博热门话题啦";

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("weibo_top")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_WEIBO_TOP>>>>>>");

				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "上热门微博啦";

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("weibo_search")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_WEIBO_SEARCH>>>>>>");

				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "上微博热门搜索啦";

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("weibo_add_follow")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_WEIBO_ADD_FOLLOW>>>>>>");

				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "微博新增关注啦";

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("ins_new")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_INS_NEW>>>>>>");

				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "发布新Instagram啦";

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("ins_add_follow")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_INS_ADD_FOLLOW>>>>>>");

				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "Instagram新增关注啦";

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("ins_cancel_follow")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_INS_CANCEL_FOLLOW>>>>>>");

				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "Instagram取消关注啦";

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("tw_new")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_TW_NEW>>>>>>");

				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "发布新Twitter啦";

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("tw_add_follow")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_TW_ADD_FOLLOW>>>>>>");

				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "Twitter新增关注啦";

			} else if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("tw_cancel_follow")) {
				Logger.LOG(TAG, ">>>>>>++++++type == TYPE_TW_CANCEL_FOLLOW>>>>>>");

				socialShareTitle = homePageStarUnofficialItem.getStar().getName() + "Twitter取消关注啦";

			} else {
				Logger.LOG(TAG, ">>>>>>++++++type == error>>>>>>");

				socialShareTitle = "";
			}
		} else {
			socialShareTitle = "";
		}

		String socialShareMessage;
		// The message is the star name only for idol_message with a usable name; every other case
		// uses a single space.
		if (starInfoListUnofficialMessageTitle != null && starInfoListUnofficialMessageTitle.equalsIgnoreCase("idol_message")) {
			Logger.LOG(TAG, ">>>>>>++++++type == TYPE_IDOL_MESSAGE>>>>>>");

			if (homePageStarUnofficialItem != null
					&& homePageStarUnofficialItem.getStar() != null
					&& homePageStarUnofficialItem.getStar().getName() != null
					&& !homePageStarUnofficialItem.getStar().getName().equalsIgnoreCase("")
					&& !homePageStarUnofficialItem.getStar().getName().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++name != null>>>>>>");
				
				socialShareMessage = homePageStarUnofficialItem.getStar().getName();
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++name == null>>>>>>");
				
				socialShareMessage = " ";
			}	
		} else {
			socialShareMessage = " ";
		}

		String socialSharePicPath;
		// The image is the star's logo URL when it is present and not empty or "null"; otherwise a
		// fixed default logo address is used.
		if (homePageStarUnofficialItem != null && homePageStarUnofficialItem.getStar() != null
				&& homePageStarUnofficialItem.getStar().getLogo_img() != null
				&& !homePageStarUnofficialItem.getStar().getLogo_img().equalsIgnoreCase("")
				&& !homePageStarUnofficialItem.getStar().getLogo_img().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

			socialSharePicPath = homePageStarUnofficialItem.getStar().getLogo_img();

		} else {
			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			
			socialSharePicPath = "http://img.appvendor.example/android_sys/idol_launcher_logo.png";
		}
		// A missing, empty or "null" share URL is replaced with a fixed app page address by
		// reassigning the parameter.
		if (weiboUrl != null && !weiboUrl.equalsIgnoreCase("") && !weiboUrl.equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++shareUrl != null>>>>>>");
		} else {
			Logger.LOG(TAG, ">>>>>>++++++shareUrl == null>>>>>>");
			
			weiboUrl = "http://appvendor.example/app.html";
		}
		// Resolves to the overload with five parameters, strings first and the item last.
		startInitMobshareFeedTask(socialShareTitle, socialShareMessage, socialSharePicPath, weiboUrl,  homePageStarUnofficialItem);
	}

	public void startInitMobshareFeedTask(String socialShareTitle, String socialShareContent,
                                          String socialShareImagePath, String socialShareUrl,  final MainFoundsocialDetailItem mainFoundsocialDetailItem) {

		// The share UI opens only with network; otherwise a toast is shown. The listener reports
		// each completed or cancelled share for this item and star through IdolUtilstatistical,
		// with the platform code from getPlatForm. Errors are ignored.
		if (IdolUtil.checkNet(context)) {
			ShareSdkManager.showShare(context, socialShareTitle, socialShareContent, socialShareImagePath,
					socialShareUrl, new ShareSdkManager.IdolShareListener() {

						@Override
						public void onComplete(Platform platform) {
							// Completion and cancel calls differ only in the fourth argument: 0
							// here, 1 on cancel.
							IdolUtilstatistical.socialShareClick(mainFoundsocialDetailItem, starInfoListItem, 1, 0, getPlatForm(platform));
						}


						@Override
						public void onCancel(Platform platform) {
							IdolUtilstatistical.socialShareClick(mainFoundsocialDetailItem, starInfoListItem, 1, 1, getPlatForm(platform));
						}

						@Override
						public void onError(Platform platform, Throwable throwable) {

						}
					});
		} else {
			UIHelper.ToastMessage(context, context.getResources().getString(
					R.string.idol_init_network_error_msg));
		}
	}

	public int getPlatForm(Platform platform) {

		// Maps the share platform's name to a code: SinaWeibo 0, QQ 1, QZone 2, Wechat 3,
		// WechatMoments 4. Any other name returns -1, and the string switch matches
		// case-sensitively.
		int shareTag = -1;

		switch (platform.getName()) {

			case "SinaWeibo":
				shareTag = 0;
				break;
			case "QQ":
				shareTag = 1;
				break;
			case "QZone":
				shareTag = 2;
				break;
			case "Wechat":
				shareTag = 3;
				break;
			case "WechatMoments":
				shareTag = 4;
				break;
			default:
		}
		return shareTag;
	}

	/**
	 * 根据starid获取星信息.
	 * @param starid
	 */
	public void startInitStarInfoSingleDataTask(int starid){

		Logger.LOG(TAG,">>>>>>++++++startInitStarInfoSingleDataTask>>>>>>>>>>>>>");
		// Each call starts a new thread. Its result arrives as INIT_IDOL_STAR_INFO_ITEM_DONE or
		// INIT_IDOL_STAR_INFO_ITEM_FAIL, and either one goes on to load the feed.
		new InitStarInfoSingleDataTask(starid).start();
	}


	/**
	 * 初始化/下拉刷新动态列表
	 * @param mode 区分首次初始化和下拉刷新
	 * @param starid
	 * @param type
	 * @param limit
	 */
	public void startInitIdolFeedListDataTask(int mode, int starid, String type, int limit){
		// The mode travels with the task so its callbacks can choose between first-load and
		// refresh codes. The request's offset comes from the fragment field, not from a parameter.
		new InitDataListTask(mode,  starid, type, limit).start();
	}

	/**
	 * 分页加载动态列表数据
	 * @param starid
	 * @param type
	 * @param offset 上一页最后一条的时间
	 * @param limit
	 */
	public void startLoadMoreIdolFeedListDataTask(int starid, String type, String offset, int limit){
		Logger.LOG(TAG,">>>>>>++++++startLoadMoreIdolFeedListDataTask>>>>>>>>>>>>>");
		// offset is copied into the task here; the task writes the next cursor back into the
		// fragment field.
		new LoadMoreIdolFeedListDataTask(starid, type, offset, limit).start();
	}
	
	/**
	 * Only the publish-done and delete actions schedule REFRESH_FEED_LIST_DATA, 480 ms later. All
	 * four actions read the "homePageStarUnofficialListItem" extra only to log it.
	 */
	class MainIdolPageFragmentReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("idol_enter_publish_feed")){
				Logger.LOG(TAG, ">>>>>>++++++IDOL_ENTER_PUBLISH_FEED>>>>>>");
				Bundle bundle = intent.getExtras();
				if(bundle != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					
					MainFoundsocialDetailItem homePageStarUnofficialListItem = (MainFoundsocialDetailItem)bundle.getParcelable("homePageStarUnofficialListItem");
					Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem =="+homePageStarUnofficialListItem);
				}
			}else if(intent.getAction().equals("idol_enter_publish_feed_done")){
				Logger.LOG(TAG, ">>>>>>++++++IDOL_ENTER_PUBLISH_FEED_DONE>>>>>>");
				Bundle bundle = intent.getExtras();
				if(bundle != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");

					MainFoundsocialDetailItem homePageStarUnofficialListItem = (MainFoundsocialDetailItem)bundle.getParcelable("homePageStarUnofficialListItem");
					Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem =="+homePageStarUnofficialListItem);
				}

				//发布后全部刷新
	    		handler.sendEmptyMessageDelayed(REFRESH_FEED_LIST_DATA , REFRESH_FEED_LIST_DATA_DELAYED);
			}else if(intent.getAction().equals("idol_enter_publish_feed_fail")){
				Logger.LOG(TAG, ">>>>>>++++++IDOL_ENTER_PUBLISH_FEED_FAIL>>>>>>");
				Bundle bundle = intent.getExtras();
				if(bundle != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					
					MainFoundsocialDetailItem homePageStarUnofficialListItem = (MainFoundsocialDetailItem)bundle.getParcelable("homePageStarUnofficialListItem");
					Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem =="+homePageStarUnofficialListItem);
				}
			}else if(intent.getAction().equals("idol_enter_delete_feed")){
				Logger.LOG(TAG, ">>>>>>++++++IDOL_ENTER_DELETE_FEED>>>>>>");
				Bundle bundle = intent.getExtras();
				if(bundle != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					
					MainFoundsocialDetailItem homePageStarUnofficialListItem = (MainFoundsocialDetailItem)bundle.getParcelable("homePageStarUnofficialListItem");
					Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem =="+homePageStarUnofficialListItem);
				}

				//删除后全部刷新
	    		handler.sendEmptyMessageDelayed(REFRESH_FEED_LIST_DATA , REFRESH_FEED_LIST_DATA_DELAYED);
			}			
		}
	}

	/**
	 * 初始化/下拉刷新动态列表，并写入本地缓存
	 */
	class InitDataListTask extends Thread{

		/**
		 * Either MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH. For a response or error in any other
		 * mode, the callbacks send no message.
		 */
		private int mode; 	
		private int starid;
		private String type;
		private int limit;
		public int getMode() {
			return mode;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public int getStarid() {
			return starid;
		}
		public void setStarid(int starid) {
			this.starid = starid;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public int getLimit() {
			return limit;
		}
		public void setLimit(int limit) {
			this.limit = limit;
		}
		public InitDataListTask(int mode, int starid, String type, int limit) {
			this.mode = mode;
			this.starid = starid;
			this.type = type;
			this.limit = limit;
		}
		@Override  
		public void run() {  
			super.run();    	

			// The request combines the fragment's offset field, which refresh paths set to null,
			// with this task's starid, type and limit.
			GetMainPersonalStarsocialIdolPageListRequest getMainPersonalStarsocialIdolPageListRequest = new GetMainPersonalStarsocialIdolPageListRequest.Builder(
					starid, offset, type, limit).create();  
			restHttpUtil.request(getMainPersonalStarsocialIdolPageListRequest,
					new ResponseListener <GetMainPersonalStarsocialIdolPageListResponse>() {  	               
				@Override  
				public void onComplete(GetMainPersonalStarsocialIdolPageListResponse resp) {  

					if (resp != null) {  
						Logger.LOG(TAG,">>>>>>++++++GetMainPersonalStarsocialIdolPageListResponse != null++++++>>>>>>");

						Logger.LOG(TAG,">>>>>>++++++GetMainPersonalStarsocialIdolPageListResponse =="+resp);

						MainFoundsocialDetailItem[] idolFeedItemList = resp.list;
						// sysTime and allcount are written to the fragment fields from the
						// callback and read later by the handler when it updates the adapter.
						sysTime = resp.sys_time;
						allcount = resp.allcount;
						Logger.LOG(TAG,">>>>>>++++++idolFeedItemList =="+idolFeedItemList);
						Logger.LOG(TAG,">>>>>>++++++sysTime =="+sysTime);
						Logger.LOG(TAG,">>>>>>++++++allcount =="+allcount);

						// A non-null response rebuilds the working list from scratch, so rows a
						// load-more appended earlier are dropped.
						if (idolFeedArrayListTemp != null && idolFeedArrayListTemp.size() > 0) {
							idolFeedArrayListTemp.clear();
						}

						//列表首项为头部
						MainFoundsocialDetailItem headerItem = new MainFoundsocialDetailItem();
						// The header goes in before the emptiness check, so an empty response
						// still leaves the header alone in the working list.
						headerItem.setItemType(27);
						idolFeedArrayListTemp.add(headerItem);

						if (idolFeedItemList != null && idolFeedItemList.length > 0) {
							for (int i = 0; i < idolFeedItemList.length; i++) {
								MainFoundsocialDetailItem idolFeed = idolFeedItemList[i];
								Logger.LOG(TAG,">>>>>>++++++idolFeed =="+idolFeed);

								if(idolFeed != null){

									Logger.LOG(TAG,">>>>>>++++++idolFeed !=null++++++>>>>>>");

									// The next cursor is the add_time of the last array entry, for
									// example the tenth of ten posts. If that entry is null, the
									// previous offset is kept.
									if(i == idolFeedItemList.length -1){
										offset = idolFeed.getAdd_time();
									}
								}
								Logger.LOG(TAG,">>>>>>++++++offset =="+offset);

								//按图片数量确定列表项类型
								if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null &&
										idolFeed.getData_idol_message().getImages().length == 0) {
									// This chain picks the row type from the image count. 0 images
									// gives 28 (logged as text); exactly 1 gives 29 or 28; 2 to 9
									// give 28 plus the count, so 4 images give 32. Any other post
									// becomes 28 if it has content and is otherwise not added.
									Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_TEXT ==");
									idolFeed.setItemType(28);
									idolFeedArrayListTemp.add(idolFeed);
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null
										&& idolFeed.getData_idol_message().getImages().length == 1){
									// With one image, the photo type needs a non-null first image
									// that has a middle-size URL; otherwise the post falls back to
									// type 28.
									if(idolFeed.getData_idol_message().getImages()[0] != null && idolFeed.getData_idol_message().getImages()[0].getMiddle() != null){
										Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO ==");
										idolFeed.setItemType(29);
										idolFeedArrayListTemp.add(idolFeed);
									}else{
										idolFeed.setItemType(28);
										idolFeedArrayListTemp.add(idolFeed);
									}
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null
										&& idolFeed.getData_idol_message().getImages().length == 2){
									Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_2 ==");
									idolFeed.setItemType(30);
									idolFeedArrayListTemp.add(idolFeed);
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null
										&& idolFeed.getData_idol_message().getImages().length == 3){
									Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_3 ==");
									idolFeed.setItemType(31);
									idolFeedArrayListTemp.add(idolFeed);
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null
										&& idolFeed.getData_idol_message().getImages().length == 4){
									Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_4 ==");
									idolFeed.setItemType(32);
									idolFeedArrayListTemp.add(idolFeed);
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null
										&& idolFeed.getData_idol_message().getImages().length == 5){
									Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_5 ==");
									idolFeed.setItemType(33);
									idolFeedArrayListTemp.add(idolFeed);
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null
										&& idolFeed.getData_idol_message().getImages().length == 6){
									Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_6 ==");
									idolFeed.setItemType(34);
									idolFeedArrayListTemp.add(idolFeed);
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null
										&& idolFeed.getData_idol_message().getImages().length == 7){
									Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_7 ==");
									idolFeed.setItemType(35);
									idolFeedArrayListTemp.add(idolFeed);
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null
										&& idolFeed.getData_idol_message().getImages().length == 8){
									Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_8 ==");
									idolFeed.setItemType(36);
									idolFeedArrayListTemp.add(idolFeed);
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getImages() != null
										&& idolFeed.getData_idol_message().getImages().length == 9){
									Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_9 ==");
									idolFeed.setItemType(37);
									idolFeedArrayListTemp.add(idolFeed);
								}else if(idolFeed != null && idolFeed.getData_idol_message() != null
										&& idolFeed.getData_idol_message().getContent() != null){
									Logger.LOG(TAG,">>>>>>++++++>>>>++++IDOL_FEED_TYPE_TEXT ==");
									idolFeed.setItemType(28);
									idolFeedArrayListTemp.add(idolFeed);
								}else{

									// A null post, or one without data_idol_message, or with no
									// image array in range and no content, is skipped, so the list
									// can have fewer rows than the response.
									Logger.LOG(TAG,">>>>>>++++++>>>>>++++++IDOL_FEED_TYPE ERROR ==");

								}

							}

							// The whole working list, header included, is cached under
							// starInfoListItem's sid together with sysTime and allcount before the
							// handler is told. The next cache read for that star gets exactly this
							// list.
							UserIdolFeedListParamSharedPreference.getInstance().setUserIdolFeedArrayList(context, idolFeedArrayListTemp, "" + starInfoListItem.getSid());
							UserIdolFeedListParamSharedPreference.getInstance().setUserIdolFeedListsysTime(context, sysTime, "" + starInfoListItem.getSid());
							UserIdolFeedListParamSharedPreference.getInstance().setUserIdolFeedListAllcount(context, allcount, "" + starInfoListItem.getSid());
							handler.sendEmptyMessage(INIT_DATA_DONE);
						} else {
							// Empty list: a first load shows the empty error view, and a refresh
							// turns into the header-plus-item list through
							// PULL_TO_REFRESH_NO_RESULT. The cache is not written in either case.
							if(mode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_NO_RESULT); 
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT); 
							}							
						}
					} else {
						Logger.LOG(TAG,">>>>>>++++++GetMainPersonalStarsocialIdolPageListResponse == null");

						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NO_RESULT); 
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT); 
						}            
					}
				}

				@Override  
				public void onRestException(RestException e) {  

					Logger.LOG(TAG,">>>>>>++++++RestException =="+e.toString());
					
					// Codes map by mode, following their log texts. 10094 and 10097 (network)
					// become network errors. 10096 (server error) becomes no-result or refresh
					// error. 10099 and 10098 (timeouts) become timeout codes, and 10115 leads to
					// login. 10114 only logs, so no handler case runs.
					switch (e.getCode()) {  
					
					case 10094:  
						Logger.LOG(TAG,">>>>++++++onRestException 网络不可用>>>>");						
					    if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);  
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR); 
						}	
						break;
					case 10097:   
					    	Logger.LOG(TAG,">>>>++++++onRestException 网络错误>>>>");			
						    if(mode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_NETWORK_ERROR); 
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR); 
							}
						break;   
					case 10096:   
					    	Logger.LOG(TAG,">>>>++++++onRestException 服务器错误>>>>");
						    if(mode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_NO_RESULT); 
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_ERROR); 
							}
						break;
					case 10099:   
					    	Logger.LOG(TAG,">>>>++++++onRestException 服务器请求超时>>>>");
							
						    if(mode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							}
						break; 
						
					case 10098:   
					    	Logger.LOG(TAG,">>>>++++++onRestException 服务器响应超时>>>>");
							
						    if(mode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							}else if(mode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							}
						break; 
					
				    case 10115:
					    
					    	Logger.LOG(TAG,">>>>++++++onRestException 用户没有登陆>>>>");
					        handler.sendEmptyMessage(USER_UN_LOGIN);	
				        break;
				    case 10114:
				    	
						Logger.LOG(TAG,">>>>++++++onRestException 登陆失败>>>>");
							    		
					    break;

					default:
						// Any other code: a first load shows the empty data-error view, and a
						// refresh just ends the pull.
						if(mode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NO_RESULT); 
						}else if(mode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_ERROR);
						}
					break;  
					}
				}  
			});  
		}  
	} 

	/**
	 * 分页加载动态列表数据
	 */
	class LoadMoreIdolFeedListDataTask extends Thread{

		private int starid;
		private String type;
		private String offset;
		private int limit;
		public int getStarid() {
			return starid;
		}
		public void setStarid(int starid) {
			this.starid = starid;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public int getLimit() {
			return limit;
		}
		public void setLimit(int limit) {
			this.limit = limit;
		}
		public String getOffset() {
			return offset;
		}
		public void setOffset(String offset) {
			this.offset = offset;
		}
		public LoadMoreIdolFeedListDataTask(int starid, String type,
				String offset, int limit) {
			this.starid = starid;
			this.type = type;
			this.offset = offset;
			this.limit = limit;
		}
		
		@Override  
        public void run() {  
            super.run();

			// Channel id, IMEI and MAC are read here only for logging; the feed request below does
			// not take them.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			   
			// page and onLoadMore change on this thread as soon as it runs. Each load-more failure
			// code in the handler undoes the page increment.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);
			//正在加载更多
			onLoadMore = true;
			
	        // Uses the offset copied at construction, so the request continues from the cursor of
	        // the last loaded page.
	        GetMainPersonalStarsocialIdolPageListRequest getMainPersonalStarsocialIdolPageListRequest = new GetMainPersonalStarsocialIdolPageListRequest.Builder(
	    		   starid, offset, type, limit).create();
	        
	        restHttpUtil.request(getMainPersonalStarsocialIdolPageListRequest,
	        		   new ResponseListener <GetMainPersonalStarsocialIdolPageListResponse>() {  
	            @Override  
	            public void onComplete(GetMainPersonalStarsocialIdolPageListResponse resp) {             	
	            	if (resp != null) {      
						Logger.LOG(TAG,">>>>>>++++++GetMainPersonalStarsocialIdolPageListResponse != null");

						Logger.LOG(TAG,">>>>>>++++++GetMainPersonalStarsocialIdolPageListResponse =="+resp);
						
						MainFoundsocialDetailItem[] idolFeedItemList = resp.list;
						sysTime = resp.sys_time;
						allcount = resp.allcount;
						Logger.LOG(TAG,">>>>>>++++++idolFeedItemList =="+idolFeedItemList);
						Logger.LOG(TAG,">>>>>>++++++sysTime =="+sysTime);
						Logger.LOG(TAG,">>>>>>++++++allcount =="+allcount);
						
						// New posts are appended after the rows already in idolFeedArrayListTemp,
						// and the fragment's offset advances to the last entry's add_time. An
						// empty list or a null response reports LOAD_MORE_NO_RESULT.
						if(idolFeedItemList != null && idolFeedItemList.length > 0){
							 	for(int i =0;i<idolFeedItemList.length;i++){
							 		MainFoundsocialDetailItem idolFeed = idolFeedItemList[i];
									Logger.LOG(TAG,">>>>>>++++++idolFeed =="+idolFeed);
									
									if(idolFeed != null){
										Logger.LOG(TAG,">>>>>>++++++idolFeed !=null++++++>>>>>>");
	
										if(i == idolFeedItemList.length -1){
											MainPersonalStarsocialIdolPageFragment.this.offset = idolFeed.getAdd_time();
										}
									}
									Logger.LOG(TAG,">>>>>>++++++MainPersonalStarsocialIdolPageFragment.this.offset =="+MainPersonalStarsocialIdolPageFragment.this.offset);
									
									 // Same row-type rules as in InitDataListTask; the content
									 // fallback is nested inside the last branch, with the same
									 // result.
									 if(idolFeed != null && idolFeed.getData_idol_message() != null
									    && idolFeed.getData_idol_message().getImages() != null &&
									       idolFeed.getData_idol_message().getImages().length == 0) {
										 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_TEXT ==");
										 idolFeed.setItemType(28);
										 idolFeedArrayListTemp.add(idolFeed);
									 } else if(idolFeed != null && idolFeed.getData_idol_message() != null
										     && idolFeed.getData_idol_message().getImages() != null   
										        && idolFeed.getData_idol_message().getImages().length == 1){
										 if(idolFeed.getData_idol_message().getImages()[0] != null && idolFeed.getData_idol_message().getImages()[0].getMiddle() != null){
											 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO ==");
											 idolFeed.setItemType(29);
											 idolFeedArrayListTemp.add(idolFeed);
										 }else{
											 idolFeed.setItemType(28);
											 idolFeedArrayListTemp.add(idolFeed);
										 }
									 }else if(idolFeed != null && idolFeed.getData_idol_message() != null
										     && idolFeed.getData_idol_message().getImages() != null
										        && idolFeed.getData_idol_message().getImages().length == 2){
										 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_2 ==");
										 idolFeed.setItemType(30);
										 idolFeedArrayListTemp.add(idolFeed);
									 }else if(idolFeed != null && idolFeed.getData_idol_message() != null
										      && idolFeed.getData_idol_message().getImages() != null
										         && idolFeed.getData_idol_message().getImages().length == 3){
										 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_3 ==");
										 idolFeed.setItemType(31);
										 idolFeedArrayListTemp.add(idolFeed);
									 }else if(idolFeed != null && idolFeed.getData_idol_message() != null
										      && idolFeed.getData_idol_message().getImages() != null
										         && idolFeed.getData_idol_message().getImages().length == 4){
										 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_4 ==");
										 idolFeed.setItemType(32);
										 idolFeedArrayListTemp.add(idolFeed);
									 }else if(idolFeed != null && idolFeed.getData_idol_message() != null
										      && idolFeed.getData_idol_message().getImages() != null
										         && idolFeed.getData_idol_message().getImages().length == 5){
										 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_5 ==");
										 idolFeed.setItemType(33);
										 idolFeedArrayListTemp.add(idolFeed);
									 }else if(idolFeed != null && idolFeed.getData_idol_message() != null
										      && idolFeed.getData_idol_message().getImages() != null
										         && idolFeed.getData_idol_message().getImages().length == 6){
										 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_6 ==");
										 idolFeed.setItemType(34);
										 idolFeedArrayListTemp.add(idolFeed);
									 }else if(idolFeed != null && idolFeed.getData_idol_message() != null
										      && idolFeed.getData_idol_message().getImages() != null
										         && idolFeed.getData_idol_message().getImages().length == 7){
										 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_7 ==");
										 idolFeed.setItemType(35);
										 idolFeedArrayListTemp.add(idolFeed);
									 }else if(idolFeed != null && idolFeed.getData_idol_message() != null
										      && idolFeed.getData_idol_message().getImages() != null
										         && idolFeed.getData_idol_message().getImages().length == 8){
										 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_8 ==");
										 idolFeed.setItemType(36);
										 idolFeedArrayListTemp.add(idolFeed);
									 }else if(idolFeed != null && idolFeed.getData_idol_message() != null
										      && idolFeed.getData_idol_message().getImages() != null
										         && idolFeed.getData_idol_message().getImages().length == 9){
										 Logger.LOG(TAG,">>>>>>++++++IDOL_FEED_TYPE_PHOTO_MULTI_9 ==");
										 idolFeed.setItemType(37);
										 idolFeedArrayListTemp.add(idolFeed);
									 }else{
										 Logger.LOG(TAG,">>>>>>++++++>>>>>++++++IDOL_FEED_TYPE ERROR ==");
										 if(idolFeed != null && idolFeed.getData_idol_message() != null
										     && idolFeed.getData_idol_message().getContent() != null){
											 Logger.LOG(TAG,">>>>>>++++++>>>>++++IDOL_FEED_TYPE_TEXT ==");
											 idolFeed.setItemType(28);
											 idolFeedArrayListTemp.add(idolFeed);
										 }else{
											 Logger.LOG(TAG,">>>>>>++++++>>>>>++++++IDOL_FEED_TYPE ERROR ==");
										 }
									  }

							 	}
							  
							 	// The handler then copies the grown working list into the
							 	// displayed list.
							 	handler.sendEmptyMessage(LOAD_MORE_DATA_DONE);  
					    }else{
					    	handler.sendEmptyMessage(LOAD_MORE_NO_RESULT); 
					    } 							
					} else {    
						Logger.LOG(TAG,">>>>>>++++++GetMainPersonalStarsocialIdolPageListResponse == null");
						
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT); 
					}       
	            }  
	        	    
	            @Override  
	            public void onRestException(RestException e) {  

					Logger.LOG(TAG,">>>>>>++++++RestException =="+e.toString());
					
	            	switch (e.getCode()) {			
					    
					// Same mapping as the first-page task, but always with load-more codes.
					// Network errors become LOAD_MORE_NETWORK_ERROR; server errors and unknown
					// codes become LOAD_MORE_NO_RESULT; timeouts become LOAD_MORE_TIMEOUT_ERROR;
					// 10115 leads to login; and 10114 only logs.
					case 10094:          
						Logger.LOG(TAG,">>>>++++++onRestException 网络不可用>>>>");								
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);  
						break;
					case 10097:    		
						Logger.LOG(TAG,">>>>++++++onRestException 网络错误>>>>");	
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR); 
						break;
					case 10096:      
						Logger.LOG(TAG,">>>>++++++onRestException 服务器错误>>>>");	
   			
     					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT); 
						break;
					case 10099:      
						Logger.LOG(TAG,">>>>++++++onRestException 服务器请求超时>>>>");							
     				 	handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10098:      
						Logger.LOG(TAG,">>>>++++++onRestException 服务器响应超时>>>>");							
     				 	handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10115:
						Logger.LOG(TAG,">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10114:
						Logger.LOG(TAG,">>>>++++++onRestException 登陆失败>>>>");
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
	 * Fetches one star record by sid on its own thread and reports it to the handler; the feed
	 * load that follows runs whether or not the lookup succeeds.
	 */
	class InitStarInfoSingleDataTask extends Thread{

		private int starid;
		public int getStarid() {
			return starid;
		}
		public void setStarid(int starid) {
			this.starid = starid;
		}
		public InitStarInfoSingleDataTask(int starid) {
			this.starid = starid;
		}

		@Override
		public void run() {

			// The star lookup request carries the channel id, IMEI and MAC together with the sid
			// and asks for a single record (pagesize 1).
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			//只是拉取单个数据
			int pagesize = 1;

			StarInfoSingleRequest starInfoSingleRequest = new StarInfoSingleRequest.Builder(
					channelId, imei, mac,starid, pagesize).create();

			restHttpUtil.request(starInfoSingleRequest,
					new ResponseListener <StarInfoListItem>() {

						@Override
						public void onComplete(StarInfoListItem resp) {

							// Success puts the record in a bundle under "starInfoListItem". A null
							// response or any RestException posts the failure code instead, which
							// still continues to the feed load.
							if (resp != null) {
								Logger.LOG(TAG,">>>>>>++++++StarInfoSingleResponse != null &&" + resp.toString());
								Message msg = Message.obtain();
								Bundle data = new Bundle();
								data.putParcelable("starInfoListItem", resp);
								msg.setData(data);
								msg.what = INIT_IDOL_STAR_INFO_ITEM_DONE;
								handler.sendMessage(msg);
							} else {
								Logger.LOG(TAG,">>>>>>++++++StarInfoSingleResponse == null>>>>>>");

								handler.sendEmptyMessage(INIT_IDOL_STAR_INFO_ITEM_FAIL);
							}
						}
						@Override
						public void onRestException(RestException e) {

							Logger.LOG(TAG,">>>>>>++++++onRestException =="+e.toString());
							handler.sendEmptyMessage(INIT_IDOL_STAR_INFO_ITEM_FAIL);

						}
					});
		}
	}

/**
 * 使用static + weakreference 结合起来方式，handler的引用不影响Fragment的垃圾回收
 */
private static class myHandler extends WeakReferenceHandler<MainPersonalStarsocialIdolPageFragment> {

	/**
	 * The fragment is held through WeakReferenceHandler and handed to handleMessage as its first
	 * argument.
	 */
	public myHandler(MainPersonalStarsocialIdolPageFragment t) {
	    super(t);  
	}
	
	@Override  
	public void handleMessage(MainPersonalStarsocialIdolPageFragment t, Message msg) {
    	// Every message is passed unchanged to doHandlerStuff.
    	t.doHandlerStuff(msg);	     
	}  
	
}
}
