/*
 * Shows a paged list of sub-items for one collection id in a dialog and lets the user confirm a
 * chosen item, which is broadcast as an Intent. Data loads in two stages, each on its own worker
 * thread. The first reads the cached list saved in HotMoviesDetailVarietyParamSharedPreference
 * under the collection id. The second fetches pages through RestHttpUtil. Worker threads fill the
 * shared temp list and the paging fields, then post a message code to handler. doHandlerStuff then
 * copies temp into the adapter's list and switches the loading, list and error views. The chosen
 * item is read back from UserFeedbackMovieParamSharedPreference when the user confirms.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListResponse;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesDetailVarietyParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserFeedbackMovieParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Dialog whose loading is driven by message codes: each code below is posted by a worker thread or
 * a listener and is handled in doHandlerStuff.
 */
public class IdolMoviesDetailActivityVarietyAllFeedbackDialog extends AlertDialog{
	private  final static String TAG = "IdolMoviesDetailActivityVarietyAllFeedbackDialog";
	//用户未登录
	private static final int USER_UN_LOGIN = 17441;
	//请求更多模块信息数据,访问网络异常
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	//请求更多模块信息数据,访问服务器超时
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	//请求更多模块信息数据，没有更多数据了
	private static final int LOAD_MORE_NO_RESULT = 1008;
	//下拉更新数据返回结果为空
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	//下拉更新数据访问服务器超时
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	//初始化数据返回结果为空
	private static final int INIT_NO_RESULT = 1077;
	//初始化数据访问服务器超时
	private static final int INIT_TIMEOUT_ERROR = 1089;
	//初始化数据访问网络异常
	private static final int INIT_NETWORK_ERROR = 1014;
	//刷新数据网络异常，
	private static  final int ON_REFRESH_NETWORK_ERROR = 1047;
	//初始化热门视频数据完成
	private static final int INIT_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE = 1041;
	//加载更多热门视频数据完成
	private static final int LOAD_MORE_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE =1046;
	//初始化缓存数据时
	private static  final int INIT_CACHE_DATA = 10411;
	//初始化缓存数据延时
	private static  final int INIT_CACHE_DATA_DELAYED = 180;
	//初始化缓存数据完成
	private static  final int INIT_CACHE_DATA_DONE = 10416;
	/**
	 * Only the constructors that take the activity set this field. onCreate, the tasks and the
	 * handlers all read it, so the dialog is meant to be built through those constructors, for
	 * example through Builder.
	 */
	private Context context;
	/**
	 * Used only by dismiss, to hide the activity's transparent background.
	 */
	private IdolMoviesDetailActivity idolMoviesDetailActivity;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private float  density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * 模块的专辑id
	 */
	private String tv_collection_id;
	private TextView cancelTextView;
	private TextView confirmTextView;
	//视频类型
	private int type;
	/**
	 * Picks which codes InitMoviesDetailVarietyAllListDataTask posts on an empty result or an
	 * error. MODE_INIT_REFRESH leads to the INIT_* codes, which show the error view.
	 * MODE_PULL_DOWN_REFRESH leads to the pull-refresh codes, which only stop the refresh spinner
	 * and keep the rows on screen.
	 */
	private int loadDataMode = MODE_INIT_REFRESH;
	private final static int MODE_INIT_REFRESH = 10;
	private final static int MODE_PULL_DOWN_REFRESH = 11;
	private PullToRefreshListView pullToRefreshListView;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private LinearLayout errorLinearLayout;
    private LinearLayout loadLinearLayout;
    private TextView loadTextView;
    private View emptyView;
    private ListView listView = null;
    /**
     * Page number sent with each request, starting at 1. The load-more task adds one before it
     * asks, and the load-more failure cases subtract one again. Each first-page reload sets it
     * back to 1.
     */
    private int page = 1;
	/**
	 * Page size sent with every request.
	 */
	private int count = 20;
	/**
	 * public_time of the last item in the latest non-empty response, sent with the next request.
	 * Null asks for the list from its start.
	 */
	private String offset = null;
	/**
	 * Server time from the latest response or from the cache. It is passed to the adapter on init
	 * and cache completion.
	 */
	private String sysTime;
	private int allcount;
	/**
	 * Set when a cache load is scheduled and cleared by the later done or error handling. While it
	 * is true, show() does not schedule another load.
	 */
	private boolean onRefresh = false;
	private boolean loadFinish=false;//数据是否全部加载完毕
	/**
	 * Set by the load-more task as it starts. While it is true, reaching the list bottom does not
	 * start another load-more. Every finishing message clears it.
	 */
	private boolean onLoadMore = false;
	/**
	 * List owned by the adapter. It is only rebuilt on the handler, by copying
	 * televisionsublistItemArrayListTemp into it, then notifying the adapter.
	 */
	private ArrayList<TelevisionSublist> televisionsublistItemArrayList = new ArrayList<TelevisionSublist>();
	/**
	 * Working list shared with the worker threads. The cache load and the init task replace its
	 * contents, and the load-more task appends each new page. It holds every row loaded so far.
	 */
	private ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();
	private IdolMoviesDetailActivityVarietyAllFeedbackDialogAdapter idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter;
	/**
	 * Messages from the worker threads and listeners arrive here and are applied through
	 * doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityVarietyAllFeedbackDialog> {

		public myHandler(IdolMoviesDetailActivityVarietyAllFeedbackDialog reference) {
			super(reference);
		}

		@Override
		public void handleMessage(
				IdolMoviesDetailActivityVarietyAllFeedbackDialog reference, Message msg) {
			// Passes every message to the dialog this handler was built with, so all view changes
			// happen in doHandlerStuff.
			reference.doHandlerStuff(msg);
		}
	
	}

	/**
	 * Leaves context, the activity and the collection id unset.
	 */
	public IdolMoviesDetailActivityVarietyAllFeedbackDialog(Context context) {
		super(context);
	}
	/**
	 * Constructor that Builder uses. It keeps the context for preferences, resources and
	 * broadcasts, the activity for dismiss, and the collection id that keys both the cache and the
	 * requests.
	 */
	public IdolMoviesDetailActivityVarietyAllFeedbackDialog(Context context, IdolMoviesDetailActivity idolMoviesDetailActivity,String tv_collection_id, int theme) {
		super(context, theme);
		this.context = context;
		this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		this.tv_collection_id = tv_collection_id;
	}
	/**
	 * Sets no collection id. setTv_collection_id must be called before the first load, because the
	 * cache keys and the requests both use that field.
	 */
	public IdolMoviesDetailActivityVarietyAllFeedbackDialog(Context context, IdolMoviesDetailActivity idolMoviesDetailActivity,int theme) {
		super(context, theme);
		this.context = context;
		this.idolMoviesDetailActivity = idolMoviesDetailActivity;
	}
	/**
	 * Leaves context and the activity unset, like the one-argument constructor.
	 */
	public IdolMoviesDetailActivityVarietyAllFeedbackDialog(Context context, boolean cancelable,
									  DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	// 设置可否让Dialog 消失，在Dialog.show()之后使用。
    // setCancelable(false);表示返回键不消失
	@Override  
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}
    //设置点击Dialog外部任意区域关闭Dialog
	@Override  
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}
	public String getTv_collection_id() {
		return tv_collection_id;
	}
	/**
	 * Changes the id used by later loads only. The adapter keeps the id it was given in onCreate.
	 */
	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}
	public int getType() {
		return type;
	}
	/**
	 * Before onCreate the adapter does not exist yet. The stored type is then applied when
	 * onCreate builds the adapter.
	 */
	public void setType(int type) {
		this.type = type;
		if( idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter!=null){
			idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setType(type);
		}
	}
	/**
	 * Runs each message code: it copies worker results into the adapter list, resets the busy
	 * flags, and switches between the loading panel, the list and the error view.
	 */
	public void doHandlerStuff(Message msg){
	      switch(msg.what)
	      {	
	      case USER_UN_LOGIN:{
	    	  Logger.LOG(TAG,  ">>>>++++++user_un_login>>>>");
	    	//跳转用户登陆界面
				IdolUtil.jumpTouserMainWelLogin();
		     }break;
	      // Posted after a short delay by onCreate or show(), so the dialog can draw its loading
	      // panel before the cache is read.
	      case INIT_CACHE_DATA:{
		    		Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据>>>>>>");
		    		startInitcacheDataTask();
		    	}break;	
	      case INIT_CACHE_DATA_DONE:{
		    		Logger.LOG(TAG,  ">>>>>>++++++初始化缓存数据完成>>>>>>");
					// The bundle comes from startInitcacheDataTask. Its list is null or empty when
					// nothing was cached for this collection id.
					Bundle bundle  = msg.getData();
					//判断数据是否完全缓存
					boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");	
					ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = bundle.getParcelableArrayList("televisionsublistItemArrayListTemp");
					String sysTime = bundle.getString("sysTime");
					int allcount = bundle.getInt("allcount");
					String offset = bundle.getString("offset");
					Logger.LOG(TAG, ">>>>>>=====televisionsublistItemArrayListTemp ==" + televisionsublistItemArrayListTemp);
					Logger.LOG(TAG, ">>>>>>=====sysTime ==" + sysTime);
					Logger.LOG(TAG, ">>>>>>=====allcount ==" + allcount);
					Logger.LOG(TAG, ">>>>>>=====offset ==" + offset);
					
					// Replaces the working list with the cached rows. Later load-more pages are
					// appended after these rows.
					if(this.televisionsublistItemArrayListTemp!=null&&this.televisionsublistItemArrayListTemp.size()!=0){
						this.televisionsublistItemArrayListTemp.clear();
					}
					if(televisionsublistItemArrayListTemp!=null && !(televisionsublistItemArrayListTemp.size()<=0)){
						for (int i = 0; i < televisionsublistItemArrayListTemp.size(); i++) {
							this.televisionsublistItemArrayListTemp.add(televisionsublistItemArrayListTemp.get(i));
						}
						
					}
					this.sysTime = sysTime;
					this.allcount = allcount;
					this.offset=offset;
					// When the cache had rows, they are shown at once and then a first-page reload
					// is started. Pull-to-refresh is switched off for this view.
					if(cacheDataFinish){
			    		Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
			    		//无法刷新
			    		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
						//初始化适配器数据
						if(this.televisionsublistItemArrayList!=null&&!(this.televisionsublistItemArrayList.size()==0)){
							this.televisionsublistItemArrayList.clear();
						}
						if(this.televisionsublistItemArrayListTemp!=null && this.televisionsublistItemArrayListTemp.size()>0){
							for(int i=0;i<this.televisionsublistItemArrayListTemp.size();i++){
								this.televisionsublistItemArrayList.add(this.televisionsublistItemArrayListTemp.get(i));
							}
						}
						idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setSysTime(sysTime);
						idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setTelevisionsublistVarietyVideoArrayList(this.televisionsublistItemArrayList);
						idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.notifyDataSetChanged();
						//滚动指定位置置于顶部
						listView.setSelection(0);
						loadLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						//数据加载完成
						pullToRefreshListView.onRefreshComplete();  //此段必备代码	
						// Without a network, the ON_REFRESH_NETWORK_ERROR message only stops the
						// refresh spinner, and the cached rows stay on screen.
						if(IdolUtil.checkNet(context)){
							// The temp list keeps the cached items; a successful reload replaces
							// them, and a failed one leaves them for later load-more pages.
							// Resetting page to 1 and offset to null makes the reload ask for the
							// first page again rather than continue after the last cached item.
							page = 1;
							this.offset = null;
							onLoadMore = false;
							loadDataMode = MODE_PULL_DOWN_REFRESH;
							startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
						}else{
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
						
					}else{
			    		Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
			    		if(IdolUtil.checkNet(context)){
			    			startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
			    		}else{
			    			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			    		}
					}
					// Clears the flag here because the cache path ends without a LOAD_MORE
					// message.
					onLoadMore = false;
		        }break;
	      // The load-more task has already appended the new page to the working list, so copying
	      // the whole list makes the rows grow. For example, 20 existing rows plus a page of 20
	      // gives 40 rows. The scroll position is kept because there is no setSelection(0) here.
	      case LOAD_MORE_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE:{
			    	Logger.LOG(TAG, ">>>>++++++load_more_idol_movies_detail_variety_show_list_data_done>>>>");
			    	//数据加载完成
					if(televisionsublistItemArrayList!=null&&!(televisionsublistItemArrayList.size()==0)){
						televisionsublistItemArrayList.clear();
					}
					
					for(int i=0;i<televisionsublistItemArrayListTemp.size();i++){
						televisionsublistItemArrayList.add(televisionsublistItemArrayListTemp.get(i));
					}
					idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
					idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.notifyDataSetChanged();
					loadLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					//数据加载完成
					pullToRefreshListView.onRefreshComplete();  //此段必备代码
					onRefresh = false;
					onLoadMore = false;
		        }break;
	      // Pull-refresh outcomes only end the spinner and reset the flags. The rows on screen and
	      // the page count are left alone.
	      case PULL_TO_REFRESH_NO_RESULT:{
	    	  Logger.LOG(TAG, ">>>>++++++下拉刷新时，没有返回数据>>>>");
	    	//数据加载完成
				pullToRefreshListView.onRefreshComplete();  //此段必备代码
				onRefresh = false;
	        	onLoadMore = false;
	    	  
	    	}break; 
	    	case PULL_TO_REFRESH_TIMEOUT_ERROR:{
	    		Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
	    	    //数据加载完成
				pullToRefreshListView.onRefreshComplete();  //此段必备代码
				onRefresh = false;
	        	onLoadMore = false;
	    	}break; 
	    	// Decrements page to undo the increment the load-more task made before its request.
	    	// For example, if page 2 comes back empty, page returns to 1, and the next bottom
	    	// scroll asks for page 2 again.
	    	case LOAD_MORE_NO_RESULT:{
	    		Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");	
	    	   //数据加载完成
				pullToRefreshListView.onRefreshComplete();  //此段必备代码
				onRefresh = false;
	        	onLoadMore = false;
	    		page--;
	    	}break; 
	    	// Handled like LOAD_MORE_NO_RESULT. This code is also posted by onPullUpToRefresh when
	    	// there is no network.
	    	case LOAD_MORE_NETWORK_ERROR:{
	    		Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
	    		//数据加载完成
				pullToRefreshListView.onRefreshComplete();  //此段必备代码
				onRefresh = false;
	        	onLoadMore = false;
	    		page--;
	    	}break;
	    	case LOAD_MORE_TIMEOUT_ERROR:{
	    		Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
	    		//数据加载完成
				pullToRefreshListView.onRefreshComplete();  //此段必备代码
				onRefresh = false;
	        	onLoadMore = false;
	    		page--;
	    	}break;
	    	// A first-page reload finished. The display list becomes exactly the working list, the
	    	// adapter gets the new server time, and the list scrolls back to the top.
	    	case INIT_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE:{
	    		Logger.LOG(TAG, ">>>>++++++init_idol_movies_detail_variety_show_list_data_done>>>>");
				if(televisionsublistItemArrayList!=null&&televisionsublistItemArrayList.size()>0){
					televisionsublistItemArrayList.clear();
				}
				if(televisionsublistItemArrayListTemp!=null&&televisionsublistItemArrayListTemp.size()>0){
					for(int i=0;i<televisionsublistItemArrayListTemp.size();i++){
						televisionsublistItemArrayList.add(televisionsublistItemArrayListTemp.get(i));
					}
					
				}
				idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setSysTime(sysTime);
				idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
				idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.notifyDataSetChanged();
				//滚动指定位置置于顶部
				listView.setSelection(0);
				loadLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				//数据加载完成
				pullToRefreshListView.onRefreshComplete();  //此段必备代码
				onRefresh = false;
	        	onLoadMore = false;
	    	}break;
	    	// Init with no rows shows the inflated error view as the list's empty view. Tapping
	    	// that view restarts a first-page load.
	    	case INIT_NO_RESULT:{
	    		Logger.LOG(context, ">>>>++++++初始化时，没有返回数据>>>>");
	        	//数据加载完成
				loadLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setEmptyView(emptyView);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
				onRefresh = false;
				onLoadMore = false;
	    	}break;
	    	// Same as INIT_NO_RESULT, but with the timeout text.
	    	case INIT_TIMEOUT_ERROR:{
	    		Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");   		
	        	//数据加载完成
				loadLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setEmptyView(emptyView);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				onRefresh = false;
				onLoadMore = false;
	    	}break;
	    	// Same as INIT_NO_RESULT, but with the network error text. It is also posted when the
	    	// cache path finds nothing and there is no network.
	    	case INIT_NETWORK_ERROR:{
	    		Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
	        	//数据加载完成
				loadLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setEmptyView(emptyView);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				onRefresh = false;
				onLoadMore = false;
	    	}break;
	    	case ON_REFRESH_NETWORK_ERROR:{
	    		Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
	    		//数据加载完成
				pullToRefreshListView.onRefreshComplete();  //此段必备代码
				onRefresh = false;
	        	onLoadMore = false;
	    	}break; 	      
	    	}
	}
	
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
		if(!onRefresh){
    		onRefresh = true;
    		if(listView!=null){
    			listView.setSelection(0);
			}
    		//先清空之前选中的单集视频的tv_collection_id
			UserFeedbackMovieParamSharedPreference.getInstance().setFeedbackTvcollectionId(context, "");
    		UserFeedbackMovieParamSharedPreference.getInstance().setEpisode(context, "");
    		UserFeedbackMovieParamSharedPreference.getInstance().setType(context, 3);
    		// The views exist only after onCreate. The loading panel hides the list until
    		// INIT_CACHE_DATA_DONE or a later result shows it again.
    		if(pullToRefreshListView!=null&&loadLinearLayout!=null){
        		pullToRefreshListView.setVisibility(View.INVISIBLE);
        		loadLinearLayout.setVisibility(View.VISIBLE);
        		handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
			}
		}
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Hides the activity's transparent background before the dialog itself closes. Cancel and
		// confirm both reach this method.
		idolMoviesDetailActivity.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}

	@Override
	protected void onStart() {
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Binds the views and listeners, builds the adapter around the display list, and schedules
		// the first cache load.
		super.onCreate(savedInstanceState);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.activity_idol_movies_detail_variety_dialog);
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		loadLinearLayout = (LinearLayout)findViewById(R.id.ll_load);
		loadTextView = (TextView)findViewById(R.id.tv_load);
		cancelTextView = (TextView)findViewById(R.id.tv_cancel);
		confirmTextView = (TextView)findViewById(R.id.tv_confirm);
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++cancelTextView onClick>>>>>>");
				dismiss();
				
			}
		});
		confirmTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++confirmTextView onClick>>>>>>");
				// Reads the selection from the preferences, not from the list rows. show() empties
				// these preferences, so without a newer stored selection the check below fails.
				String tv_collection_id = UserFeedbackMovieParamSharedPreference.getInstance().getFeedbackTvcollectionId(context);
				String episode = UserFeedbackMovieParamSharedPreference.getInstance().getEpisode(context);
				int type = UserFeedbackMovieParamSharedPreference.getInstance().getType(context);
				Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId ==" + tv_collection_id);
				Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
				Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
				// A broadcast is sent only when the id is non-null, non-empty and not the text
				// "null". The dialog is dismissed in either case.
				if(tv_collection_id!=null&&!tv_collection_id.equalsIgnoreCase("")&&!tv_collection_id.equalsIgnoreCase("null")){
			    	Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId != null>>>>>>");
			    	Intent intent = new Intent();
			    	// Receivers match on this action. The extras carry the selected id, the
			    	// episode and the type.
			    	intent.setAction("idol_movies_detail_feedback_view");
					Bundle bundle = new Bundle();
					bundle.putString("tv_collection_id", tv_collection_id);
					bundle.putString("episode", episode);
					bundle.putInt("type", type);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
			      }else{
			    	Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId == null>>>>>>");
			      }
				dismiss();
				
			}
		});
		// Start with the loading panel showing. The handler shows the list once a load result
		// arrives.
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		loadLinearLayout.setVisibility(View.VISIBLE);
		
		// Inflated once and used as the list's empty view by the INIT_* error cases. Its click
		// handler below retries from page 1 in init mode.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {	
				loadLinearLayout.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				 if(IdolUtil.checkNet(context)){
					 // Clears the working list before retrying, so the reload replaces rows
					 // instead of appending to them.
					 if(televisionsublistItemArrayListTemp!=null&&televisionsublistItemArrayListTemp.size()!=0){
							televisionsublistItemArrayListTemp.clear();
						}
					    page = 1;
						offset = null;
						onLoadMore = false;
						loadDataMode = MODE_INIT_REFRESH;
					  startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
				 }else{
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				 }
			}
		});
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);	
		/** Sets the color hint that will be drawn as the background of the list. */
		listView.setCacheColorHint(0);
		/** Sets the selector that will be used to make this ListView look like a button. backgroud */
		listView.setSelector(new ColorDrawable(0));
		idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter = new IdolMoviesDetailActivityVarietyAllFeedbackDialogAdapter(context, televisionsublistItemArrayList,tv_collection_id);
		idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setType(type);
		listView.setAdapter(idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter);
		// Keeps the adapter's busy flag set while the user drags or flings, and clears it on idle.
		// It also starts load-more when the list stops with its last row visible.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// 当不滚动时
				case SCROLL_STATE_IDLE:
					idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setBusy(false);
					idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.notifyDataSetChanged();
					//判断是否滚动到底部
					if(view.getLastVisiblePosition() == view.getCount() - 1){
						if(!onLoadMore){
			        		Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
			        		     if(IdolUtil.checkNet(context)){
			    	        		   startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
			    	        	 }else{
			    	        			//无网络连接
			    	        		    onLoadMore = false;
			    	               }
		        		     
						}else{
			        		Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
			        	}
					}
					break;
				case SCROLL_STATE_FLING:
					//停止加载图片
					idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setBusy(true);
					break;
				case SCROLL_STATE_TOUCH_SCROLL:{
					idolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.setBusy(true);
				 }break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		//下拉刷新禁止
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// Pull down reloads the first page in pull-refresh mode, so failures keep the rows on
		// screen. Pull up runs the same load-more task as the scroll listener.
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				if(IdolUtil.checkNet(context)) {
					 // The working list is emptied before the first-page reload, so the reloaded
					 // page is not appended to the old rows.
					 if(televisionsublistItemArrayListTemp!=null&&televisionsublistItemArrayListTemp.size()>0){
						 televisionsublistItemArrayListTemp.clear();
					 }
					page = 1;
					offset = null;
					onLoadMore = false;
					loadDataMode = MODE_PULL_DOWN_REFRESH;
					startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
				
				
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				if(IdolUtil.checkNet(context)) {
					startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
				
			}
		});
		
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});
		
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		
		// Only runs on first creation, since onRefresh starts false. The delay is in milliseconds.
		if(!onRefresh){
    		onRefresh = true;
    		//开启初始化缓存数据延时线程
    		handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
		}
	}
	
	
	/**
	 * Starts a new thread that reads the cached list, server time, total count and offset for the
	 * current collection id. It posts them to the handler as INIT_CACHE_DATA_DONE. Setting
	 * cacheDataFinish only means the cached list is non-empty.
	 */
	public  void startInitcacheDataTask() {
		  new Thread(new Runnable() {
			public void run() {
				ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp;
				String sysTime;
				int allcount;
				String offset;
				boolean cacheDataFinish = false;
					//判断当前种类数据是否全部得到缓存
					televisionsublistItemArrayListTemp = HotMoviesDetailVarietyParamSharedPreference.getInstance().getHotMoviesTelevisionSublistArrayList(context, tv_collection_id);
					sysTime = HotMoviesDetailVarietyParamSharedPreference.getInstance().getSysTime(context, tv_collection_id);
					allcount = HotMoviesDetailVarietyParamSharedPreference.getInstance().getAllcount(context, tv_collection_id);
					offset = HotMoviesDetailVarietyParamSharedPreference.getInstance().getOffset(context, tv_collection_id);
					if(televisionsublistItemArrayListTemp!=null && !(televisionsublistItemArrayListTemp.size()<=0)){
						cacheDataFinish = true;
						Logger.LOG(TAG, ">>>>>>>===televisionsublistItemArrayListTemp ==" + televisionsublistItemArrayListTemp );
					}else{
						Logger.LOG(TAG, ">>>>>>>===televisionsublistItemArrayListTemp == null>>>>>>>" );
						cacheDataFinish = false;
					}
				if(cacheDataFinish){
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					//判断数据是否全部加载完毕,可以不用设置page参数
					if(televisionsublistItemArrayListTemp.size()==allcount){
						loadFinish=true;
					}
					//标记反馈选中的单集
					String feedbackTvcollectionId = UserFeedbackMovieParamSharedPreference.getInstance().getFeedbackTvcollectionId(context);
					String episode = UserFeedbackMovieParamSharedPreference.getInstance().getEpisode(context);
					int type = UserFeedbackMovieParamSharedPreference.getInstance().getType(context);
					Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId ==" + feedbackTvcollectionId);
					Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					// When a selection is stored, the row whose _id matches it case-insensitively
					// gets itemPitch 1 and every other row gets 0. When no selection is stored,
					// the cached marks are left as they are.
					if(feedbackTvcollectionId!=null&&!feedbackTvcollectionId.equalsIgnoreCase("")&&!feedbackTvcollectionId.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId != null>>>>>>");
						for (int i = 0; i < televisionsublistItemArrayListTemp.size(); i++) {
							TelevisionSublist television = televisionsublistItemArrayListTemp.get(i);
							if(television!=null&&television.get_id()!=null&&
								television.get_id().equalsIgnoreCase(feedbackTvcollectionId)){
								television.setItemPitch(1);
							}else{
								television.setItemPitch(0);
							}
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId == null>>>>>>");
					}
				}
				
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();	
				if(cacheDataFinish){
					//必要的模块数据已全部缓存
					bundle.putBoolean("cacheDataFinish", true);
				}else{
					//必要的模块数据没有全部缓存
					bundle.putBoolean("cacheDataFinish", false);
				}
				// The list may be null here when nothing was cached. The handler checks for null
				// before copying.
				bundle.putParcelableArrayList("televisionsublistItemArrayListTemp", televisionsublistItemArrayListTemp);
				bundle.putString("sysTime", sysTime);
				bundle.putInt("allcount", allcount);
				bundle.putString("offset", offset);
				msg.setData(bundle);			
				IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.handler.sendMessage(msg);
			 }
			}).start();	
	 }
	
	/**
	 * Fetches the next page on its own thread and appends it to the shared working list. Success
	 * posts LOAD_MORE_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE, and any empty or failed
	 * result posts LOAD_MORE_NO_RESULT.
	 */
	class LoadMoreMoviesDetailVarietyAllListDataTask extends Thread{
		private String tv_collection_id;
		
    	public String getTv_collection_id() {
			return tv_collection_id;
		}

		public void setTv_collection_id(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public LoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id){
        	this.tv_collection_id = tv_collection_id;
        }
        public void run() {
        	super.run(); 
        	//获取渠道号、IMEI、MAC地址
        	String channelId = IdolUtil.getChanelId(context.getApplicationContext());
        	String imei = IdolUtil.getIMEI(context.getApplicationContext());
        	String mac = IdolUtil.getMac(context.getApplicationContext());
        	Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
        	Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
        	Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
        	//访问网络数据，加载更多
        	 page++;
        	 Logger.LOG(TAG, ">>>>>++++++page ==" + page);
        	 onLoadMore = true;
        	 // The request carries the new page, the page size, the current offset and the
        	 // collection id, along with device identifiers and the VPN state.
        	 GetHotMoviesDetailSubListRequest getHotMoviesDetailVarietyShowListRequest = 
				new GetHotMoviesDetailSubListRequest.Builder(channelId,imei,mac,page,count,offset,tv_collection_id,-1,IdolUtil.onVpnstate(context))
				.create();
        	 restHttpUtil.request(getHotMoviesDetailVarietyShowListRequest, new ResponseListener<GetHotMoviesDetailSubListResponse>() {

					@Override
					public void onComplete(GetHotMoviesDetailSubListResponse getHotMoviesDetailVarietyShowListResponse) {	
						if(getHotMoviesDetailVarietyShowListResponse !=null){
							Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
							TelevisionSublist[] list = getHotMoviesDetailVarietyShowListResponse.list;
							sysTime = getHotMoviesDetailVarietyShowListResponse.sys_time;
							allcount = getHotMoviesDetailVarietyShowListResponse.allcount;
							ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();
							if (list!=null&& list.length>0)
							{
							  for(int i=0;i<list.length;i++){
								  TelevisionSublist televisionsublistItem = list[i];
								  // The last item's public_time becomes the offset for the
								  // following request, so the next page continues after this one.
								  if(i == list.length -1 ){
									      offset = list[i].getPublic_time();
								  }
								  televisionsublistItemArrayListTemp.add(televisionsublistItem);
								  IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.televisionsublistItemArrayListTemp.add(televisionsublistItem);
						      }
							  handler.sendEmptyMessage(LOAD_MORE_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE);
							}else{
								//加载更多没数据
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						}else{
							//加载更多没数据
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}

					// Every REST failure during load-more is treated as an empty page, which rolls
					// page back and ends the spinner.
					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				});
        }
  }
  
  public void startLoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
		new LoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
 }
  
	
	/**
	 * Fetches a page using the current page and offset, and replaces the working list with it. On
	 * success it marks the stored selection and writes the list, offset, server time and total
	 * count to the cache under the collection id. It then posts a done code, or a mode-dependent
	 * empty or error code.
	 */
	class InitMoviesDetailVarietyAllListDataTask extends Thread{
		private String tv_collection_id;
    	public String getTv_collection_id() {
			return tv_collection_id;
		}

		public void setTv_collection_id(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public InitMoviesDetailVarietyAllListDataTask(String tv_collection_id){
        	this.tv_collection_id = tv_collection_id;
        }
        public void run() {
        	super.run();
        	//获取渠道号、IMEI、MAC地址
        	String channelId = IdolUtil.getChanelId(context.getApplicationContext());
        	String imei = IdolUtil.getIMEI(context.getApplicationContext());
        	String mac = IdolUtil.getMac(context.getApplicationContext());
        	Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
        	Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
        	Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
        	GetHotMoviesDetailSubListRequest getHotMoviesDetailVarietyShowListRequest = 
        			 new GetHotMoviesDetailSubListRequest.Builder(channelId,imei,mac,page,count,offset,tv_collection_id,-1,IdolUtil.onVpnstate(context))
        			 .create();
        	 restHttpUtil.request(getHotMoviesDetailVarietyShowListRequest, new ResponseListener<GetHotMoviesDetailSubListResponse>() {

					@Override
					public void onComplete(GetHotMoviesDetailSubListResponse getHotMoviesDetailVarietyShowListResponse) {
						if(getHotMoviesDetailVarietyShowListResponse !=null){
							Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
							TelevisionSublist[] list = getHotMoviesDetailVarietyShowListResponse.list;
							sysTime = getHotMoviesDetailVarietyShowListResponse.sys_time;
							allcount = getHotMoviesDetailVarietyShowListResponse.allcount;
							ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();
							// The working list is only cleared once a non-null response has
							// arrived. A null response or a REST exception leaves the existing
							// rows in it.
							if(IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.televisionsublistItemArrayListTemp!=null&&
									IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.televisionsublistItemArrayListTemp.size()>0){
								IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.televisionsublistItemArrayListTemp.clear();
							}
							if (list!=null&& list.length>0)
							{
							  for(int i=0;i<list.length;i++){
								  TelevisionSublist televisionsublistItem = list[i];
								  if(i == list.length -1 ){
									      offset = list[i].getPublic_time();
								  }
								  televisionsublistItemArrayListTemp.add(televisionsublistItem);
								  IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.televisionsublistItemArrayListTemp.add(televisionsublistItem);
						      }
							   
							   //设置反馈的tv_collection_id值
							   String feedbackTvcollectionId = UserFeedbackMovieParamSharedPreference.getInstance().getFeedbackTvcollectionId(context);
							   String episode = UserFeedbackMovieParamSharedPreference.getInstance().getEpisode(context);
							   int type = UserFeedbackMovieParamSharedPreference.getInstance().getType(context);
							   Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId ==" + feedbackTvcollectionId);
							   Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
							   Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
							   if(feedbackTvcollectionId!=null&&!feedbackTvcollectionId.equalsIgnoreCase("")&&!feedbackTvcollectionId.equalsIgnoreCase("null")){
						    	 Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId != null>>>>>>");
						    	 for (int i = 0; i < IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.televisionsublistItemArrayListTemp.size(); i++) {
						    		 TelevisionSublist television = IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.televisionsublistItemArrayListTemp.get(i);
						    		 if(television!=null&&television.get_id()!=null&&
						    			television.get_id().equalsIgnoreCase(feedbackTvcollectionId)){
						    			 television.setItemPitch(1);
						    		 }else{
						    			 television.setItemPitch(0);
						    		 }
								}
						       }else{
						    	Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId == null>>>>>>");
						       }
							   // Saving this page as the cache means the next cache load for this
							   // collection id can show it at once, without waiting for the
							   // network.
							   HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context, IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.televisionsublistItemArrayListTemp,
								   tv_collection_id);
							   HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context, offset, tv_collection_id);
							   HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context, sysTime, tv_collection_id);
							   HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context, allcount, tv_collection_id);
							  handler.sendEmptyMessage(INIT_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE);
							}else{
								//没有数据
								HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context, IdolMoviesDetailActivityVarietyAllFeedbackDialog.this.televisionsublistItemArrayListTemp,
										tv_collection_id);
								HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context, offset, tv_collection_id);
							    HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context, sysTime, tv_collection_id);
							    HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context, allcount, tv_collection_id);
								if(loadDataMode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}else{
									Logger.LOG(TAG, ">>>>mode error>>>>");
								}
							}
						}else{
							//没有数据
							if(loadDataMode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
						  }
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
						// Code 10115 posts USER_UN_LOGIN in either mode. Codes 10094, 10097 and
						// any unlisted code post the network error code for the current mode. Code
						// 10096 posts the no-result code, and codes 10098 and 10099 post the
						// timeout code.
						int code = e.getCode();    					
						switch (code) {
						case 10115:{
							Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
						}break;
	    				case 10094:{
	    					Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
	    					if(loadDataMode == MODE_INIT_REFRESH){
	    						//没有网络
	    						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								//网络异常
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
	    				}break;
	    				case 10096:{
	    					Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
	    					if(loadDataMode == MODE_INIT_REFRESH){
	    						handler.sendEmptyMessage(INIT_NO_RESULT);
							}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
	    				}break;
	    				case 10097:{
	    					Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
	    					if(loadDataMode == MODE_INIT_REFRESH){
	    						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								//网络异常
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
	    				}break;
	    				case 10099:{
	    					Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
	    					if(loadDataMode == MODE_INIT_REFRESH){
	    						//访问网络超时
	    						handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								//访问网络超时
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}		
	    				}break;
	    				case 10098:{
	    					Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
	    					if(loadDataMode == MODE_INIT_REFRESH){
	    						//访问网络超时
	    						handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								//访问网络超时
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
	    				}break;
	    				default:{
	    					if(loadDataMode == MODE_INIT_REFRESH){
	    						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								//网络异常
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
	    				}break; 				
						}
					}
				});
        }
  }
	
	/**
	 * Each call starts a separate worker thread. Callers that want a first-page reload set page to
	 * 1, offset to null and loadDataMode before calling.
	 */
	public void startInitMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
		Logger.LOG(TAG, ">>>>++++++startInitMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
		new InitMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
    }
	/**
	 * Creates the dialog with R.style.dialog through the constructor that sets the context, the
	 * activity and the collection id.
	 */
	public static class Builder {
		private Context context;
		private IdolMoviesDetailActivity idolMoviesDetailActivity;
		//模块的专辑id
		private String tv_collection_id;
		public Builder(Context context,IdolMoviesDetailActivity idolMoviesDetailActivity,String tv_collection_id) {
			this.context = context;
			this.idolMoviesDetailActivity = idolMoviesDetailActivity;
			this.tv_collection_id = tv_collection_id;
		}

		public IdolMoviesDetailActivityVarietyAllFeedbackDialog create(){
			IdolMoviesDetailActivityVarietyAllFeedbackDialog dialog = new IdolMoviesDetailActivityVarietyAllFeedbackDialog(context,idolMoviesDetailActivity,tv_collection_id,R.style.dialog);
			return dialog;
		}
	}
}
