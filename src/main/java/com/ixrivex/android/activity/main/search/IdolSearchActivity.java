/*
 * Runs a search screen where the user types a keyword and taps the search button or an editor
 * action, and a background thread then sends one combined search request whose response carries a
 * movie section and a video section. The request callback packs the sections that came back into a
 * Message, and myHandler passes it to doHandlerStuff. That method rebuilds the shared lists, feeds
 * them to IdolSearchActivityAdapter and chooses which of three panels is visible: the hot-search
 * tip, the spinning searching indicator or the result list. Temporary lists are filled first and
 * then copied into the lists the adapter holds, so the adapter keeps the same list objects across
 * searches. A broadcast with action activity_finish closes the screen.
 */
package com.ixrivex.android.activity.main.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.SearchAllRequest;
import com.ixrivex.android.apis.SearchAllResponse;
import com.ixrivex.android.apis.SearchMovieResponse;
import com.ixrivex.android.apis.SearchVideoResponse;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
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
import java.util.Timer;
import java.util.TimerTask;

public class IdolSearchActivity extends BaseActivity{

	private static final String TAG = "IdolSearchActivity";
	

	private Context context;
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private IdolSearchActivityAdapter idolSearchActivityAdapter;
	private MainReceiver mainReceiver;
	
	/**
	 * Message codes sent from the request callback and matched only in doHandlerStuff; they only
	 * need to differ from each other and from any other code posted to this handler.
	 */
	private static	final	int	INIT_SEARCH_ALL_DATA_DONE = 1004741;
	private static	final	int	INIT_SEARCH_ALL_DATA_FAIL = 1004747;
	
	//主布局---
	private RelativeLayout rootViewRelativeLayout;
	//标题栏---
	private LinearLayout titleBarLinearLayout;
	private LinearLayout actionBarReturnLinearLayout;
	private EditText searchEditText;
	private LinearLayout searchLinearLayout;
	private LinearLayout searchingLinearLayout;
	private ImageView searchingImageView;
	private TextView searchingTextView;
	private RelativeLayout searchTipRelativeLayout;
	private TextView searchTipTextView;
	private RelativeLayout searchTipconentRelativeLayout;
	private LinearLayout searchTipconentLeftLinearLayout;
	private View linecenterView;
	private LinearLayout searchTipconentRightLinearLayout;
	
	
	private PullToRefreshListView pullToRefreshListView;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;

	/**
	 * Movies from the latest successful search. The Temp list is built first in doHandlerStuff and
	 * then copied here, so the list object given to the adapter never changes identity.
	 */
	private	ArrayList<Movie> hotMoviesArrayList = new ArrayList<Movie>();
	private	ArrayList<Movie> hotMoviesTempArrayList = new ArrayList<Movie>();
	
	/**
	 * Rows for the result list, shared with the adapter from construction. Besides real videos it
	 * holds marker rows that differ only by setItemsearchResultType: 0 for the movie-library
	 * entry, 1 for the related-search title, 2 for each video and 3 for a footer.
	 */
	private ArrayList<StarPlanVideo> starPlanVideoArrayList = new ArrayList<StarPlanVideo>();
	private ArrayList<StarPlanVideo> starPlanVideoTempArrayList = new ArrayList<StarPlanVideo>();
	private ListView listView;
	
	/**
	 * Every search outcome, success or failure, reaches the views through this handler and
	 * doHandlerStuff rather than from the request thread.
	 */
	myHandler	handler = new myHandler(this);
	
	@Override
	protected	void	onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// 去掉窗口标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//屏幕方向不随传感器旋转
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		// requestWindowFeature above must run before setContentView, or the platform throws.
		setContentView(R.layout.idol_search);
		this.context = this;
		this.restHttpUtil = RestHttpUtil.getInstance(IdolSearchActivity.this);
		//将当前的Activity保存到Application的集合中
		IdolApplicationManager.getInstance().addActivity(IdolSearchActivity.this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth=getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight=getWindowManager().getDefaultDisplay().getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density =="+density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight =="+deviceHeight);
		imageManager = IdolApplication.getImageLoader();
		
		//初始化view---等等......
		
		//主布局---
		this.rootViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_root_view);
		
		//标题栏---
		titleBarLinearLayout = (LinearLayout)findViewById(R.id.title_bar); 
		//返回
		actionBarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return); 
		//搜索框
		searchEditText = (EditText) findViewById(R.id.et_search); 
		//搜索
		searchLinearLayout = (LinearLayout)findViewById(R.id.ll_search); 
		
		//搜索提示
		searchingLinearLayout = (LinearLayout)findViewById(R.id.ll_searching);
		searchingImageView = (ImageView) findViewById(R.id.imgv_searching); 
		searchingTextView = (TextView) findViewById(R.id.tv_searching); 
		
		//热搜提示
		searchTipRelativeLayout = (RelativeLayout)findViewById(R.id.rl_search_tip);
		searchTipTextView = (TextView)findViewById(R.id.tv_search_tip);
		searchTipconentRelativeLayout = (RelativeLayout)findViewById(R.id.rl_search_tip_conent);
		searchTipconentLeftLinearLayout = (LinearLayout)findViewById(R.id.ll_search_tip_conent_left);
		linecenterView = findViewById(R.id.view_line_center);
		searchTipconentRightLinearLayout = (LinearLayout)findViewById(R.id.ll_search_tip_conent_right);
		
		//搜索结果
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		//空数据
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		// The empty view is inflated but not attached here. It is handed to the list through
		// setEmptyView only when a search fails, and that is also when these three children are
		// filled.
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		//是不是显示影视库
		if(IdolGlobalConfig.NEED_TELEVISION){
			Logger.LOG(TAG, ">>>>>>++++++需显示影视库>>>>>>");
			searchTipconentLeftLinearLayout.setVisibility(View.VISIBLE);
			linecenterView.setVisibility(View.VISIBLE);
			searchTipconentRightLinearLayout.setVisibility(View.VISIBLE);
		}
		else{
			if(IdolOpenManuParamSharedPreference.getInstance().getTelevisionnew(context) == 1){
				Logger.LOG(TAG, ">>>>>>++++++需显示影视库>>>>>>");
				searchTipconentLeftLinearLayout.setVisibility(View.VISIBLE);
				linecenterView.setVisibility(View.VISIBLE);
				searchTipconentRightLinearLayout.setVisibility(View.VISIBLE);
			}
			else{
				Logger.LOG(TAG, ">>>>>>++++++需隐藏影视库>>>>>>");
				searchTipconentLeftLinearLayout.setVisibility(View.GONE);
				linecenterView.setVisibility(View.GONE);
				searchTipconentRightLinearLayout.setVisibility(View.VISIBLE);
			}
		}
		//--------------------监听器的实现
		//返回按钮
		actionBarReturnLinearLayout.setOnClickListener(new OnClickListener(){ 
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++actionBarReturnLinearLayout onClick>>>>>>");
				IdolSearchActivity.this.finish();
			}
	   });
		//搜索建
		searchLinearLayout.setOnClickListener(new OnClickListener(){ 
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++searchLinearLayout onClick>>>>>>");
				//检查网络
				if(IdolUtil.checkNet(context)){
					String key = searchEditText.getText().toString();
					Logger.LOG(TAG, ">>>>>>+++++++key =="+key);
					// Because of equalsIgnoreCase, typing null, NULL or Null shows the empty-key
					// toast instead of searching. A key made only of spaces passes this check and
					// is searched.
					if(key!=null&&!key.equalsIgnoreCase("")&&!key.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>+++++++key !=null>>>>>>");
						closeInputMethod(searchEditText);
						//搜索中
						Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						//如果LinearInterpolator，则为线性速度
						LinearInterpolator lin = new LinearInterpolator();
						operatingAnim.setInterpolator(lin);
						searchingImageView.startAnimation(operatingAnim); 
						searchingImageView.setVisibility(View.VISIBLE);
						searchingLinearLayout.setVisibility(View.VISIBLE);
						searchTipRelativeLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.INVISIBLE);
					
						// Temp lists are emptied before the request starts so leftovers from an
						// earlier search cannot mix into the next result; doHandlerStuff empties
						// them again before filling.
						if(hotMoviesTempArrayList!=null&&hotMoviesTempArrayList.size()>0){
							hotMoviesTempArrayList.clear();
						}
						if(starPlanVideoTempArrayList!=null&&starPlanVideoTempArrayList.size()>0){
							starPlanVideoTempArrayList.clear();
						}
						// Nothing cancels an earlier task, so if two searches overlap, whichever
						// message doHandlerStuff handles last decides what the list shows.
						startInitSearchAllDataTask(key);
					}
					else{
						Logger.LOG(TAG, ">>>>>>+++++++key ==null>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_search_key_empty));
					}
				}
				else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
	   });
		// Focus is taken here so the keyboard requested by the timer below has a target view.
		searchEditText.setFocusable(true);
		searchEditText.setFocusableInTouchMode(true);
		searchEditText.requestFocus();
		// The keyboard is requested 300 ms later on a Timer thread, giving the newly created
		// window time to attach before the input method is asked to show.
		new Timer().schedule(new TimerTask() {   
			   @Override
			   public void run() {
			       InputMethodManager inputManager = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			       inputManager.showSoftInput(searchEditText, 0);
			   }
			}, 300); 
		// Runs for every editor action id, not only a search key, and returns true so the event is
		// always consumed.
		searchEditText.setOnEditorActionListener(new OnEditorActionListener() {        
            @Override        
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {    
            	Logger.LOG(TAG, ">>>>>>++++++actionId =="+actionId);
            	//检查网络
				if(IdolUtil.checkNet(context)){
					String key = searchEditText.getText().toString();
					Logger.LOG(TAG, ">>>>>>+++++++key =="+key);
					if(key!=null&&!key.equalsIgnoreCase("")&&!key.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>+++++++key !=null>>>>>>");
						closeInputMethod(searchEditText);
						//搜索中
						Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						//如果LinearInterpolator，则为线性速度
						LinearInterpolator lin = new LinearInterpolator();
						operatingAnim.setInterpolator(lin);
						searchingImageView.startAnimation(operatingAnim); 
						searchingImageView.setVisibility(View.VISIBLE);
						searchingLinearLayout.setVisibility(View.VISIBLE);
						searchTipRelativeLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.INVISIBLE);
					
						if(hotMoviesTempArrayList!=null&&hotMoviesTempArrayList.size()>0){
							hotMoviesTempArrayList.clear();
						}
						if(starPlanVideoTempArrayList!=null&&starPlanVideoTempArrayList.size()>0){
							starPlanVideoTempArrayList.clear();
						}
						startInitSearchAllDataTask(key);
					}
					else{
						Logger.LOG(TAG, ">>>>>>+++++++key ==null>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_search_key_empty));
					}
				}
				else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
                return true;        
            }        
       }); 
		
		
		// Initial state: only the hot-search tip is visible, and the searching indicator and
		// result list stay hidden until a search starts.
		searchingLinearLayout.setVisibility(View.INVISIBLE);
		searchTipRelativeLayout.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		listView = pullToRefreshListView.getRefreshableView();
		// Removes dividers and the cache color hint, and the fully transparent selector removes
		// the pressed-row highlight.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0x00000000));
		// The adapter starts with starPlanVideoArrayList itself. That list is later cleared and
		// refilled in place rather than replaced.
		idolSearchActivityAdapter = new IdolSearchActivityAdapter(context, starPlanVideoArrayList);
		//为listviewsetAdapter(holder)
		listView.setAdapter(idolSearchActivityAdapter);
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// While the user drags or flings, the adapter is marked busy. When scrolling
				// stops, the flag is cleared and notifyDataSetChanged redraws the visible rows
				// with it off.
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: 
					idolSearchActivityAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_FLING:  
					idolSearchActivityAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_IDLE: 
					idolSearchActivityAdapter.setBusy(false);
					idolSearchActivityAdapter.notifyDataSetChanged();  
					break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		//不设置上下拉刷新模式
		pullToRefreshListView.setMode(Mode.DISABLED);
		//设置列表下拉刷新监听器
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			// Pull-to-refresh is disabled just above, so these refresh, last-item and pull
			// callbacks only log or do nothing.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				
				
			}
		});
		//列表滑动到底部监听器，在Mode为BOTH, PULL_FROM_END, MANUAL_REFRESH_ONLY才有效
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
				
				
			}
		});
		//滑动事件监听器（下拉或上拉一次滑动事件中此方法可能会被调用多次）
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
				
			}
		});
		
		// 注册 Start 	
		IntentFilter filter = new IntentFilter();  
		// Only the activity_finish action is listened for; MainReceiver finishes the activity when
		// it arrives.
		filter.addAction("activity_finish");  
		mainReceiver = new MainReceiver();
		// Registered on this activity instance, so onDestroy of the same instance must unregister
		// it.
		context.registerReceiver(mainReceiver, filter);
		// 注册 End
		
	}
	@Override
	public	void	onResume(){
		super.onResume();
		
	}
	@Override
	public	void	onPause(){
		super.onPause();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>++++onDestroy>>>>>>");
		// 注销监听 Start
				try {
					// The try block means an exception from unregistering, such as the receiver
					// not being registered, is printed instead of failing during destruction.
					if (null != mainReceiver) {
						context.unregisterReceiver(mainReceiver);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 注销监听 End
	}

	/**
	 * Being static, it holds no implicit reference to the outer activity. It receives the activity
	 * through its superclass in handleMessage and forwards every message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolSearchActivity> {
		
		public myHandler(IdolSearchActivity reference) {
			super(reference);
		}
		
		@Override
		public void handleMessage(IdolSearchActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	/**
	 * Starts a new thread for each search. The thread object is not kept, so nothing here can stop
	 * it.
	 */
	public	void	startInitSearchAllDataTask(String key){
    	Logger.LOG(TAG, ">>>>++++++startInitSearchAllDataTask>>>>>>>>>>>>>");
    	InitSearchAllDataTask initSearchAllDataTask = new InitSearchAllDataTask(key);
    	initSearchAllDataTask.start();
    }
    /**
     * Holds the key captured when the search started, so later edits to the text box do not change
     * what is requested.
     */
    class InitSearchAllDataTask extends Thread{
    	
    	private	String key;
    	
    	public InitSearchAllDataTask(String key){
    		this.key = key;
    	}
		public	void	run(){
			super.run();
			// Channel id, IMEI and MAC come from IdolUtil and go into the request together with
			// the key.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>>++++++mac =="+mac);
			String	utValue = System.currentTimeMillis()+"|"+IdolUtil.getVersionCode(context)+"|And";
			Logger.LOG(TAG, ">>>>>>++++++utValue =="+utValue);
			try{
				byte[]	encodedData;
				encodedData = utValue.getBytes();
				String tempEncodedData = new String(encodedData);
				Logger.LOG(TAG, ">>>>>>++++++"+"加密前 encodedData："+"" +tempEncodedData);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			// The request carries these three values, the key and a null fifth argument. Both
			// listener callbacks report only by sending handler messages.
			SearchAllRequest searchAllRequest = new SearchAllRequest.Builder(channelId, imei, mac, key, null).create();
			restHttpUtil.request(searchAllRequest, new ResponseListener<SearchAllResponse>() {
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());
					// A request error is handled the same way as an empty result: the failure view
					// with the no-results text.
					handler.sendEmptyMessage(INIT_SEARCH_ALL_DATA_FAIL);
				}
				@Override
				public void onComplete(SearchAllResponse response) {
					// A null response also ends in FAIL.
					if(response!=null){
						Logger.LOG(TAG, ">>>>>>++++++SearchAllResponse != null");
						
						Logger.LOG(TAG, ">>>>>>++++++searchAllResponse =="+response);
						SearchMovieResponse searchMovieResponse = response.search_movie;
						Logger.LOG(TAG, ">>>>>>++++++searchMovieResponse =="+searchMovieResponse);
						// The counts stay 0 when a section is missing, so the bundle always
						// carries both ints.
						int movieAllcount = 0;
						if(response.search_movie!=null){
							Logger.LOG(TAG, ">>>>>>++++++response.search_video != null>>>>>>");
							movieAllcount = response.search_movie.allcount;
							Logger.LOG(TAG, ">>>>>>++++++movieAllcount =="+movieAllcount);
						}
						else{
							Logger.LOG(TAG, ">>>>>>++++++response.search_video == null>>>>>>");
						}
						SearchVideoResponse searchVideoResponse = response.search_video;
						Logger.LOG(TAG, ">>>>>>++++++searchVideoResponse =="+searchVideoResponse);
						int videoAllcount = 0;
						if(response.search_video!=null){
							Logger.LOG(TAG, ">>>>>>++++++response.search_video != null>>>>>>");
							videoAllcount = response.search_video.allcount;
							Logger.LOG(TAG, ">>>>>>++++++videoAllcount =="+videoAllcount);
						}
						else{
							Logger.LOG(TAG, ">>>>>>++++++response.search_video == null>>>>>>");
						}
						// Success needs at least one non-empty list. Example: empty movies and 3
						// videos still send DONE, with movieAllcount 0 when search_movie was null.
						// Empty or null lists in both sections send FAIL. Both DONE branches build
						// the same bundle, and either section in it may be null.
						if(searchMovieResponse!=null&&searchMovieResponse.list!=null&&searchMovieResponse.list.length>0){
							Logger.LOG(TAG, ">>>>>>++++++searchMovieResponse.list.length >0++++++");
							Message msg = Message.obtain();
							msg.what = INIT_SEARCH_ALL_DATA_DONE;
							Bundle bundle = new Bundle();
							// The response objects travel as Parcelables under these four keys,
							// which doHandlerStuff reads back by the same names.
							bundle.putParcelable("searchMovieResponse", searchMovieResponse);
							bundle.putInt("movieAllcount", movieAllcount);
							bundle.putParcelable("searchVideoResponse", searchVideoResponse);
							bundle.putInt("videoAllcount", videoAllcount);
							
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
						else{
							Logger.LOG(TAG, ">>>>>>++++++searchMovieResponse.list.length ==0++++++");
							if(searchVideoResponse!=null&&searchVideoResponse.list!=null&&searchVideoResponse.list.length>0){
								Logger.LOG(TAG, ">>>>>>++++++searchVideoResponse.list.length >0++++++");
								Message msg = Message.obtain();
								msg.what = INIT_SEARCH_ALL_DATA_DONE;
								Bundle bundle = new Bundle();
								bundle.putParcelable("searchMovieResponse", searchMovieResponse);
								bundle.putInt("movieAllcount", movieAllcount);
								bundle.putParcelable("searchVideoResponse", searchVideoResponse);
								bundle.putInt("videoAllcount", videoAllcount);
								
								msg.setData(bundle);
								handler.sendMessage(msg);
							}
							else{
								Logger.LOG(TAG, ">>>>>>++++++searchVideoResponse.list.length ==0++++++");
								handler.sendEmptyMessage(INIT_SEARCH_ALL_DATA_FAIL);
							}
						}
					}
					else{
						Logger.LOG(TAG, ">>>>>>++++++SearchAllResponse == null");
						handler.sendEmptyMessage(INIT_SEARCH_ALL_DATA_FAIL);
					}
				}
			});
		}
	}
	/**
	 * Runs each message from myHandler. DONE rebuilds the row lists and shows the result list.
	 * FAIL clears every list, attaches the empty view with a no-results message and shows the list
	 * so that the empty view appears.
	 */
	public	void	doHandlerStuff(Message msg){
		//先判断消息是哪一个线程发送
		switch(msg.what){
			case	INIT_SEARCH_ALL_DATA_DONE:
				Logger.LOG(TAG, ">>>>>>++++++init_search_all_data_done++++++");
				// Keeps pull-to-refresh disabled so no pull gesture fires while results are shown.
				pullToRefreshListView.setMode(Mode.DISABLED);
				Bundle b = msg.getData();
				SearchMovieResponse searchMovieResponse = (SearchMovieResponse)b.getParcelable("searchMovieResponse");
				int movieAllcount = b.getInt("movieAllcount");
				SearchVideoResponse searchVideoResponse = (SearchVideoResponse)b.getParcelable("searchVideoResponse");
				int videoAllcount = b.getInt("videoAllcount");
				Logger.LOG(TAG, ">>>>>>++++++searchMovieResponse =="+searchMovieResponse);
				Logger.LOG(TAG, ">>>>>>++++++movieAllcount =="+movieAllcount);
				Logger.LOG(TAG, ">>>>>>++++++searchVideoResponse =="+searchVideoResponse);
				Logger.LOG(TAG, ">>>>>>++++++videoAllcount =="+videoAllcount);
				// The temp lists are emptied again so each DONE message rebuilds them from empty,
				// whatever happened since the request started.
				if(hotMoviesTempArrayList!=null&&hotMoviesTempArrayList.size()>0){
					hotMoviesTempArrayList.clear();
				}
				if(starPlanVideoTempArrayList!=null&&starPlanVideoTempArrayList.size()>0){
					starPlanVideoTempArrayList.clear();
				}
				// When movies come back, one type-0 row is added only if the movie-library column
				// is enabled by the same rule as in onCreate. The movies themselves go to the
				// movie list, not the row list.
				if(searchMovieResponse!=null&&searchMovieResponse.list!=null&&searchMovieResponse.list.length>0){
					Logger.LOG(TAG, ">>>>>>++++++searchMovieResponse.list.length >0++++++");
					if(IdolGlobalConfig.NEED_TELEVISION){
						Logger.LOG(TAG, ">>>>>>++++++需显示影视库>>>>>>");
						//添加影视库
						StarPlanVideo starPlanVideo = new StarPlanVideo();
						starPlanVideo.setItemsearchResultType(0);
						starPlanVideoTempArrayList.add(starPlanVideo);
					}
					else{
						if(IdolOpenManuParamSharedPreference.getInstance().getTelevisionnew(context) == 1){
							Logger.LOG(TAG, ">>>>>>++++++需显示影视库>>>>>>");
							//添加影视库
							StarPlanVideo starPlanVideo = new StarPlanVideo();
							starPlanVideo.setItemsearchResultType(0);
							starPlanVideoTempArrayList.add(starPlanVideo);
						}
						else{
							Logger.LOG(TAG, ">>>>>>++++++需隐藏影视库>>>>>>");
						}
					}
					for(int i=0;i<searchMovieResponse.list.length;i++){
						Movie movie = searchMovieResponse.list[i];
						hotMoviesTempArrayList.add(movie);
					}
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++searchMovieResponse.list.length =0++++++");
				}
				// Video results add a type-1 title row, one type-2 row per video and a type-3
				// footer. Example: 2 movies and 3 videos with the column enabled give rows
				// 0,1,2,2,2,3 plus two movies, and with it disabled the rows are 1,2,2,2,3. With
				// no videos there is no title or footer.
				if(searchVideoResponse!=null&&searchVideoResponse.list!=null&&searchVideoResponse.list.length>0){
					Logger.LOG(TAG, ">>>>>>++++++searchVideoResponse.list.length >0++++++");
					//相关搜索--标题
					StarPlanVideo startPlanVideoItemSearchVideoTitle = new StarPlanVideo();
					startPlanVideoItemSearchVideoTitle.setItemsearchResultType(1);
					starPlanVideoTempArrayList.add(startPlanVideoItemSearchVideoTitle);
					for(int i=0;i<searchVideoResponse.list.length;i++){
						StarPlanVideo starPlanVideo = searchVideoResponse.list[i];
						// Each video object from the response is tagged as type 2 in place before
						// it is added.
						starPlanVideo.setItemsearchResultType(2);
						starPlanVideoTempArrayList.add(starPlanVideo);
					}
					StarPlanVideo starPlanVideoItemFooter = new StarPlanVideo();
					starPlanVideoItemFooter.setItemsearchResultType(3);
					starPlanVideoTempArrayList.add(starPlanVideoItemFooter);
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++searchVideoResponse.list.length =0++++++");
				}
				//hot_movie
				
				if(hotMoviesArrayList!=null&&hotMoviesArrayList.size()>0){
					hotMoviesArrayList.clear();
				}
				for(int i=0;i<hotMoviesTempArrayList.size();i++){
					Movie movie = hotMoviesTempArrayList.get(i);
					hotMoviesArrayList.add(movie);
				}
				//StarPlanVideo
				if(starPlanVideoArrayList!=null&&starPlanVideoArrayList.size()>0){
					starPlanVideoArrayList.clear();
				}
				for(int i=0;i<starPlanVideoTempArrayList.size();i++){
					StarPlanVideo starPlanVideo = starPlanVideoTempArrayList.get(i);
					starPlanVideoArrayList.add(starPlanVideo);
				}
				// The adapter gets the key as it reads in the text box now. This may differ from
				// the key sent if the user edited the box while the request ran.
				String key = searchEditText.getText().toString();
				Logger.LOG(TAG, ">>>>>>+++++++key =="+key);
				idolSearchActivityAdapter.setKey(key);
				//hot_movie
				idolSearchActivityAdapter.setHotMoviesArrayList(hotMoviesArrayList);
				idolSearchActivityAdapter.setMovieAllcount(movieAllcount);
				//StarPlanVideo
				idolSearchActivityAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
				idolSearchActivityAdapter.setVideoAllcount(videoAllcount);
				// The flag stays true for 480 ms and is then reset by the posted Runnable. The
				// notifyDataSetChanged call below runs inside that window.
				idolSearchActivityAdapter.setNeedNotifyAdapterDatasetChanged(true);
				handler.postDelayed(new Runnable() 
				{ 
					public void run() { 
						idolSearchActivityAdapter.setNeedNotifyAdapterDatasetChanged(false);
					} 
				},480);
				idolSearchActivityAdapter.notifyDataSetChanged();
				
				
				
				// Stops the spinner and switches from the searching panel to the result list.
				searchingImageView.clearAnimation();
				searchingImageView.setVisibility(View.INVISIBLE);
				searchingLinearLayout.setVisibility(View.INVISIBLE);
				searchTipRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				break;
			case	INIT_SEARCH_ALL_DATA_FAIL:
				Logger.LOG(TAG, ">>>>>>++++++init_search_all_data_fail++++++");
				if(hotMoviesTempArrayList!=null&&hotMoviesTempArrayList.size()>0){
					hotMoviesTempArrayList.clear();
				}
				if(hotMoviesArrayList!=null&&hotMoviesArrayList.size()>0){
					hotMoviesArrayList.clear();
				}
				if(starPlanVideoTempArrayList!=null&&starPlanVideoTempArrayList.size()>0){
					starPlanVideoTempArrayList.clear();
				}
				if(starPlanVideoArrayList!=null&&starPlanVideoArrayList.size()>0){
					starPlanVideoArrayList.clear();
				}
				// This is the key variable declared in the DONE case. Java switch cases share one
				// scope, so here it is assigned, not redeclared.
				key = searchEditText.getText().toString();
				Logger.LOG(TAG, ">>>>>>+++++++key =="+key);
				idolSearchActivityAdapter.setKey(key);
				//hot_movie
				idolSearchActivityAdapter.setHotMoviesArrayList(hotMoviesArrayList);
				//StarPlanVideo
				idolSearchActivityAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
				// Same 480 ms flag window as in the DONE case, around the refresh of the now-empty
				// lists.
				idolSearchActivityAdapter.setNeedNotifyAdapterDatasetChanged(true);
				handler.postDelayed(new Runnable() 
				{ 
					public void run() { 
						idolSearchActivityAdapter.setNeedNotifyAdapterDatasetChanged(false);
					} 
				},480);
				pullToRefreshListView.setMode(Mode.DISABLED);
				// With the row list empty, the list shows this view: the error image and a message
				// with the current text between fixed words. For example, a search for abc reads
				// 没有搜索到 abc 相关结果.
				pullToRefreshListView.setEmptyView(emptyView);
				// The error image is loaded through the image manager into the empty view's
				// ImageView.
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText("没有搜索到 "+key+" 相关结果");
				idolSearchActivityAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				
				searchingImageView.setVisibility(View.INVISIBLE);
				searchingLinearLayout.setVisibility(View.INVISIBLE);
				searchTipRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				break;
		}
		
	}
	
	/**  
	 * 关闭软键盘  
	 */   
	public void closeInputMethod(View v) {
		// Hides the keyboard attached to the window of v; the service is fetched from the
		// application context.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);    
		imm.hideSoftInputFromWindow(v.getWindowToken(),0);
	} 
	public void openInputMethod() {
		// Toggles the keyboard: it is shown if hidden, and hidden if showing, provided it was not
		// forced open, per HIDE_NOT_ALWAYS.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);        
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);    
	} 
	
	/**
	 * An inner, non-static receiver, so it can finish the enclosing activity. Any broadcast with
	 * action activity_finish that reaches it closes this screen.
	 */
	class MainReceiver extends BroadcastReceiver {  
        public void onReceive(Context context, Intent intent) {  
            if (intent.getAction().equals("activity_finish")){  
            	IdolSearchActivity.this.finish();
            }  
        }  
    }
}
