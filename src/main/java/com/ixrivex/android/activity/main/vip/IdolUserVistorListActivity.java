/*
 * Shows the signed-in user's visitor list, first from a local cache and then from the server, with
 * paging through a footer row. onCreate wires the views and listeners, then startInitcacheDataTask
 * reads the cached list on a new thread and posts INIT_CACHE_DATA_DONE. The worker threads (cache
 * reader, InitUserVistorListDataTask, LoadMoreUserVistorListDataTask) never touch views: they fill
 * shared fields and send message codes that MyHandler passes to doHandlerStuff, which changes the
 * views. Server pages build up in userVistorArrayListTemp, and each success copies it into
 * userVistorArrayList, which the adapter shows. The paging fields page, offset and onLoadMore are
 * reset before every full reload.
 */
package com.ixrivex.android.activity.main.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.UserVistorListRequest;
import com.ixrivex.android.apis.UserVistorListResponse;
import com.ixrivex.android.apis.bean.UserVistor;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.UserVistorListParamSharedPreference;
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
 *  用户访客列表
 *
 */
public class IdolUserVistorListActivity extends BaseActivity{

	private static final String TAG = "IdolUserVistorListActivity";
	/**
	 * Sent by both request tasks when the server replies with code 10115; doHandlerStuff then
	 * calls IdolUtil.jumpTouserMainWelLogin.
	 */
	static final private int USER_UN_LOGIN = 17441;
	/**更新数据*/
	/**INIT:初始化的时候*/
	/**PULL_DOWN:下拉刷新的时候*/
	private static final int MODE_INIT_REFRESH = 10;
	/**
	 * The mode is captured by InitUserVistorListDataTask and decides which family of codes it
	 * sends: INIT_* codes replace the list with the error view, while the pull-to-refresh codes
	 * only end the refresh and may show a toast, so the rows already on screen stay.
	 */
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/** 加载缓存数据完成*/
	private static final int INIT_CACHE_DATA_DONE = 17040;
	/** 初始化访客列表数据完成*/
	private static final int INIT_IDOL_USER_VISTOR_LIST_DATA_DONE = 17041;

	/**初始化：没有返回数据*/
	private static final int INIT_NO_RESULT  = 1077;
	/**初始化：请求超时*/
	private static final int INIT_TIMEOUT_ERROR = 1089;
	/**初始化：网络异常*/
	private static final int INIT_NETWORK_ERROR = 1014;


	/**下拉刷新：没有数据*/
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	/**下拉刷新：请求超时*/
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	/**下拉刷新：网络异常*/
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;


	/**加载更多访客列表数据完成*/
	private static final int LOAD_MORE_IDOL_USER_VISTOR_LIST_DATA_DONE = 17047;
	/** 加载更多:没有数据或者数据空*/
	private static final int LOAD_MORE_NO_RESULT = 1008;
	/** 超时:"服务器超时，请稍后重试*/
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	/** 加载更多:"当前网络异常，请检查网络设置*/
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	
	
	/**
	 * Registered in onCreate for the "activity_finish" action and unregistered in onDestroy.
	 */
	private MainReceiver mainReceiver;
	/**
	 * Holds the activity itself; used for resources, network checks, preferences and receiver
	 * registration, including from the worker threads.
	 */
	private Context context;
	private RestHttpUtil restHttpUtil;

	/**
	 * Built once in onCreate; doHandlerStuff hands it the new list, total and sysTime and calls
	 * notifyDataSetChanged, and the scroll listener toggles its busy flag.
	 */
	private IdolUserVistorListActivityAdapter idolUserVistorListActivityAdapter;
	private ImageManager imageManager;
	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;	
	private RelativeLayout vistorNumRelativeLayout;	
	private TextView vistorNumPreTextView;	
	private TextView vistorNumTextView;
	private LinearLayout actionBarReturnLinearLayout;	
	private ImageView refreshImageView;
	private PullToRefreshListView pullToRefreshListView;		
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;
	private View footerView;	
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private ListView listView;
	/**
	 * Read from the default display in onCreate; in this class these three values are only written
	 * to the log.
	 */
	private float density;
	private int deviceWidth ;
	private int deviceHeight;		
	
	/**默认初始化*/
	private int currentMode= MODE_INIT_REFRESH;
	/**
	 * Page number sent with each request. Full reloads reset it to 1, the load-more task raises it
	 * by one before its request, and each load-more failure lowers it again so a retry asks for
	 * the same page.
	 */
	private int page=1;
	/**
	 * Page size sent with every request; it is not changed anywhere in this class.
	 */
	private int count=10;
	/**
	 * Sent with each request as it stands; each full reload sets it back to null.
	 */
	private String offset=null;
	/**
	 * 是否正在加载更多访客数据
	 * */
	private boolean onLoadMore = false;	
	/**
	 * 缓存数据是否已包含全部访客
	*/
	private boolean loadFinish;	
	/**
	 * Tracks whether footerView is attached, so addFooterView runs at most once while the footer
	 * is on the list.
	 */
	private boolean containFooterView = false;
	
	/**
	 * Created with the activity and given to every worker thread; all of their results reach the
	 * views only through this handler.
	 */
	MyHandler handler = new MyHandler(this);

	
	/**
	 * 系统时间
	 * */
	private String sysTime;	
	/**
	 * Total visitor count. The cache thread sets it from preferences and both request callbacks
	 * set it from the response's allcount; doHandlerStuff shows it in vistorNumTextView and passes
	 * it to the adapter.
	 */
	private int userVistorNum;
	
	/**
	 * Rows the adapter shows. doHandlerStuff clears it and refills it from a source list on each
	 * success, so this instance always holds the latest complete result.
	 */
	private ArrayList<UserVistor> userVistorArrayList=new ArrayList<UserVistor>();
	/**
	 * Server results in arrival order. A full reload clears it before filling it with the first
	 * page, and load more appends each new page, so after two pages of 10 it holds 20 entries that
	 * are then copied into userVistorArrayList.
	 */
	private ArrayList<UserVistor> userVistorArrayListTemp=new ArrayList<UserVistor>();



	/**
	 * Keeps the activity only through WeakReferenceHandler and sends every message to
	 * doHandlerStuff on that activity.
	 */
	private static class MyHandler extends WeakReferenceHandler<IdolUserVistorListActivity> {

		public MyHandler(IdolUserVistorListActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolUserVistorListActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	/**
	 * Single dispatcher for the codes sent by the worker threads and the click and refresh
	 * listeners. Success cases rebuild the shown list and stop the spinner, init failures swap in
	 * the error view, pull-to-refresh failures only end the refresh, and load-more failures turn
	 * the footer into a tap-to-retry prompt.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {				


		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++user_un_login>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		case INIT_CACHE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			
			// The bundle keys match the ones startInitcacheDataTask writes; the list arrives as a
			// parcelable ArrayList.
			Bundle bundle=msg.getData();
			boolean cacheDataFinish=bundle.getBoolean("cacheDataFinish");
			ArrayList<UserVistor> userVistorItemArrayListTemp=bundle.getParcelableArrayList("userVistorItemArrayListTemp");
			String sysTime=bundle.getString("sysTime");
			int userVistorNum=bundle.getInt("userVistorNum");

			Logger.LOG(TAG, ">>>>>>=====userVistorItemArrayListTemp ==" + userVistorItemArrayListTemp);
			Logger.LOG(TAG, ">>>>>>=====sysTime ==" + sysTime);
			Logger.LOG(TAG, ">>>>>>=====userVistorNum ==" + userVistorNum);

			// True only when the cache held at least one visitor.
			if(cacheDataFinish){
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);
				// The list is emptied and refilled in place rather than replaced, and the adapter
				// is pointed at it again below.
				if (userVistorArrayList != null && userVistorArrayList.size() != 0) {
					userVistorArrayList.clear();
				}
				if(userVistorItemArrayListTemp!=null&&userVistorItemArrayListTemp.size()>0){
					for(int i=0;i<userVistorItemArrayListTemp.size();i++){
						userVistorArrayList.add(userVistorItemArrayListTemp.get(i));
					}
				}
				// The footer row appears only when there are more than 6 rows: 7 cached visitors
				// add it, while 6 or fewer remove it and clear the flag.
				if(userVistorArrayList!=null&&userVistorArrayList.size()>6){
					if(!containFooterView){
						//列表超过6项时显示加载更多的Footview
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}		
				else{
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				// Only this case passes sysTime to the adapter; the network success cases reuse
				// whatever the adapter already has.
				idolUserVistorListActivityAdapter.setSysTime(sysTime);			
				idolUserVistorListActivityAdapter.setUserVistorNum(userVistorNum);
				idolUserVistorListActivityAdapter.setUserVistorArrayList(userVistorArrayList);
				idolUserVistorListActivityAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				vistorNumTextView.setText(userVistorNum+"");
				vistorNumTextView.setVisibility(View.VISIBLE);
				vistorNumRelativeLayout.setVisibility(View.VISIBLE);
					
				// After the cached rows are shown, a network reload starts right away. It runs in
				// pull-down mode so that a failure only shows a toast and keeps the cached rows,
				// instead of replacing them with the error view.
				if(IdolUtil.checkNet(context)){
					if(userVistorArrayListTemp!=null&&userVistorArrayListTemp.size()>0){
						userVistorArrayListTemp.clear();
					}			
					// Resets paging so the reload asks for the first page again.
					page=1;
					offset=null;
					onLoadMore=false;
					currentMode=MODE_PULL_DOWN_REFRESH;
					 startInitUserVistorListDataTask(currentMode);	
				}

			}else{
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				// With no cache the spinner stays up and a full init load runs; when offline the
				// error view is shown at once.
				if(IdolUtil.checkNet(context)){
					startInitUserVistorListDataTask(MODE_INIT_REFRESH);	
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			onLoadMore=false;							
			break;	
		}
		// A full reload succeeded: userVistorArrayListTemp now holds only the first page, and it
		// replaces the shown rows.
		case INIT_IDOL_USER_VISTOR_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化访客数据完成>>>>");

				if (userVistorArrayList != null && userVistorArrayList.size()>0) {
						userVistorArrayList.clear();
				}
				if(userVistorArrayListTemp!=null&&userVistorArrayListTemp.size()>0){
					for(int i=0;i<userVistorArrayListTemp.size();i++){
						userVistorArrayList.add(userVistorArrayListTemp.get(i));
					}
				}
				// Same 6-row footer rule as the cache case, checked again because a reload can
				// shrink the list.
				if(userVistorArrayList!=null&&userVistorArrayList.size()>6){
					if(!containFooterView){
						//列表超过6项时显示加载更多的Footview
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}		
				else{
					listView.removeFooterView(footerView);
					containFooterView = false;
				}				
				idolUserVistorListActivityAdapter.setUserVistorNum(userVistorNum);
				idolUserVistorListActivityAdapter.setUserVistorArrayList(userVistorArrayList);
				idolUserVistorListActivityAdapter.notifyDataSetChanged();
				// Jumps back to the top so the fresh first page is in view after a reload.
				listView.setSelection(0);
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore=false;			
				vistorNumTextView.setText(userVistorNum+"");
				vistorNumTextView.setVisibility(View.VISIBLE);
				vistorNumRelativeLayout.setVisibility(View.VISIBLE);
			break;	
		// Load more succeeded. userVistorArrayListTemp already holds the earlier pages plus the
		// new one, so the shown list is rebuilt from all of it rather than only the new rows being
		// appended. The footer is left as it was.
		case LOAD_MORE_IDOL_USER_VISTOR_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多访客数据完成>>>>");

				if (userVistorArrayList != null && userVistorArrayList.size()>0) {
						userVistorArrayList.clear();
				}
				if(userVistorArrayListTemp!=null&&userVistorArrayListTemp.size()>0){
					for(int i=0;i<userVistorArrayListTemp.size();i++){
						userVistorArrayList.add(userVistorArrayListTemp.get(i));
					}
				}
				
				idolUserVistorListActivityAdapter.setUserVistorNum(userVistorNum);
				idolUserVistorListActivityAdapter.setUserVistorArrayList(userVistorArrayList);
				idolUserVistorListActivityAdapter.notifyDataSetChanged();

				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore=false;	
			break;
			
		// Undoing the page step keeps retries on the same page: shown page 2, the task asks for 3
		// and gets nothing, page falls back to 2, and the next attempt asks for 3 again.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;
			page-=1;
			// The footer switches to its tap prompt; this exact pair of visibilities is what the
			// footer tap listener checks before it retries.
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().
					getString(R.string.idol_on_click_to_load_more_data));					

			break;			
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			// 请求超时
			UIHelper.ToastMessage(context,
					getResources().getString(R.string.idol_on_network_timeout_error_retry_later));		
			onLoadMore=false;
			page-=1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().
					getString(R.string.idol_on_click_to_load_more_data));					
			break;	
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();			
			// 网络错误
			UIHelper.ToastMessage(context,
					getResources().getString(R.string.idol_load_more_network_error));			
			onLoadMore=false;
			page-=1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().
					getString(R.string.idol_on_network_error));					

			break;		
		// Shows the empty view with the no-visitor picture and text, and sets the count to 0.
		// Pulling is switched off and the spinner is stopped so the empty view is visible.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
	
			pullToRefreshListView.setMode(Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			// 设置默认图片
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error_no_vistor);	
			emptyTextView.setText(context.getResources().
					getString(R.string.idol_on_access_data_error_no_vistor));		
			idolUserVistorListActivityAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);			
			
			onLoadMore=false;
			vistorNumTextView.setText("0");		
			vistorNumTextView.setVisibility(View.VISIBLE);
			vistorNumRelativeLayout.setVisibility(View.VISIBLE);
			break;			
		// Shows the error view with the timeout text and hides the count. Tapping
		// errorLinearLayout inside this view starts a new full load.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");

			pullToRefreshListView.setMode(Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			// 设置默认图片
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);	
			emptyTextView.setText(context.getResources().
					getString(R.string.idol_on_network_timeout_error_click_to_retry));		
			idolUserVistorListActivityAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);					
		
			onLoadMore=false;
			vistorNumTextView.setVisibility(View.GONE);
			vistorNumRelativeLayout.setVisibility(View.GONE);
			break;	
		// Same layout as the timeout case with the network-error text; it is also sent straight
		// from the listeners when checkNet fails before any request.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
	
			pullToRefreshListView.setMode(Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			// 设置默认图片
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);	
			emptyTextView.setText(context.getResources().
					getString(R.string.idol_on_network_error));		
			idolUserVistorListActivityAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);				

			onLoadMore=false;
			vistorNumTextView.setVisibility(View.GONE);
			vistorNumRelativeLayout.setVisibility(View.GONE);
			break;
		// The pull-to-refresh cases only end the refresh indicator (and show a toast for errors),
		// so the rows on screen stay unchanged.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;			
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			// 请求超时
			UIHelper.ToastMessage(context,
					getResources().getString(R.string.idol_on_network_timeout_error_retry_later));			
			onLoadMore=false;			
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			// 网络错误
			UIHelper.ToastMessage(context,
					getResources().getString(R.string.idol_on_refresh_network_error));		
			onLoadMore=false;					
			break;							
		default:
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// The title feature has to be requested before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		/**屏幕方向不跟随传感器变化*/
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);	
		setContentView(R.layout.idol_user_vistor);
		
		context = this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		// Registers this activity with the application-wide activity manager.
		IdolApplicationManager.getInstance().addActivity(this);
		
		/**
		 * 获取设置屏幕的高度和宽度
		 * */	
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);  
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);	
		
		imageManager=IdolApplication.getImageLoader();
		rootViewRelativeLayout=(RelativeLayout)findViewById(R.id.rl_root_view);
		titleBarRelativeLayout=(RelativeLayout)findViewById(R.id.title_bar);
		vistorNumRelativeLayout=(RelativeLayout)findViewById(R.id.rl_vistor_num);
		vistorNumPreTextView=(TextView)findViewById(R.id.tv_vistor_num_pre);
		vistorNumTextView=(TextView)findViewById(R.id.tv_vistor_num);
		actionBarReturnLinearLayout=(LinearLayout)findViewById(R.id.ll_actionbar_return);
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		
		// A rotating refresh image stands in for the list until the first result or error arrives;
		// each handler case stops the animation and shows the list again.
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		// 动画
		Animation refreshAnimation = AnimationUtils.loadAnimation(context,R.anim.refresh_anim); 
		refreshAnimation.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(refreshAnimation);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);	
			
		// Inflated without a parent; it is attached to the list only by setEmptyView in the INIT_*
		// error cases.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout=(LinearLayout)emptyView.findViewById(R.id.ll_error);		
		
		// Inflated now but attached only when a result has more than 6 rows; its views change
		// between loading and tap-to-retry states.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout=(RelativeLayout)footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar)footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView)footerView.findViewById(R.id.tv_load_more);		
		loadMoreErrorTipLinearLayout=(LinearLayout)footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView=(TextView)footerView.findViewById(R.id.tv_error_tip);
		
		// Tapping the footer's error prompt retries load more.
		loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {			
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				// Acts only while the footer shows its prompt, so taps while loading are ignored.
				if(loadMoreLinearLayout.getVisibility()==View.INVISIBLE&&
						loadMoreErrorTipLinearLayout.getVisibility()==View.VISIBLE){
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					if (IdolUtil.checkNet(context)) {	
						// onLoadMore is forced to false just above the check, so when online this
						// branch always starts a new load-more task.
						onLoadMore=false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);	
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							 startLoadMoreUserVistorListDataTask();
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
						onLoadMore=false;
						// When still offline, the loading state stays up for 300 + 180 ms before
						// the footer goes back to the network-error prompt.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().
										getString(R.string.idol_on_network_error));									
							}
						}, 300 + 180);						
					}					
				}
			}
		});	
		
		// Retry from the full error view: shows the spinner, clears the gathered rows and paging,
		// and reloads as an initial load so a new failure shows the error view again.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				
				Animation refreshAnimation = AnimationUtils.loadAnimation(context,
						R.anim.refresh_anim);
				refreshAnimation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(refreshAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {
					if (userVistorArrayListTemp != null&&userVistorArrayListTemp.size()>0) {
						userVistorArrayListTemp.clear();
					}
					page=1;
					offset=null;
					onLoadMore=false;
					currentMode=MODE_INIT_REFRESH;
					 startInitUserVistorListDataTask(currentMode);		
				} else {
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);												
				}
			}
		});	
				
		actionBarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionBarReturnLinearLayout onClick>>>>>>");				
				finish();	
			}
		});		
		
        /**
         * Init function
         * 
         * Listener setUp
         * 
         * Adapter setup
         * */
		pullToRefreshListView.setVisibility(View.INVISIBLE);		
		
		// The inner ListView of the pull-to-refresh widget; footer, adapter and scroll listener
		// are all set on it.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// At this point sysTime is still null and userVistorNum 0, since the cache thread has not
		// run yet; the handler sets both later.
		idolUserVistorListActivityAdapter = new IdolUserVistorListActivityAdapter(context,sysTime,userVistorNum,userVistorArrayList);		
		listView.setAdapter(idolUserVistorListActivityAdapter);	
		
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// While the list is being touched or flung the adapter is marked busy; when it
				// settles it is cleared and redrawn, and reaching the end may start load more.
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:

					idolUserVistorListActivityAdapter.setBusy(false);
					idolUserVistorListActivityAdapter.notifyDataSetChanged();

					// 判断是否滚动完了 列表是否已到底 view.getCount()
					// 得到的是所有在Adapter中的view的总和
					// view.getLastVisiblePosition()
					// 得到的是在一个screen中的view的index号，即实际看到的view
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						// Reached when the list stops with its last position visible, which the
						// footer counts in once it is attached. There is no footer check, so a
						// short list whose rows all fit on screen also starts a load when it
						// settles.
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							// Offline, no request is made and the footer shows the network-error
							// prompt, which the tap listener can retry later.
							if (IdolUtil.checkNet(context)) {
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);								
								 startLoadMoreUserVistorListDataTask();
							} else {
								onLoadMore=false;
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().
										getString(R.string.idol_on_network_error));								
							}
						}else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}

					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					idolUserVistorListActivityAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					idolUserVistorListActivityAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}

		});			
		
		// Pulling starts switched off, and the handler cases that touch the mode set it to
		// DISABLED again.
		pullToRefreshListView.setMode(Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
					
				// A pull-down reload resets the gathered rows and paging like the cache case does,
				// and reports offline as a refresh error so the current rows stay.
				if (IdolUtil.checkNet(context)) {

					if (userVistorArrayListTemp != null&&userVistorArrayListTemp.size()>0) {
						userVistorArrayListTemp.clear();
					}
					page=1;
					offset=null;
					onLoadMore=false;
					
					currentMode=MODE_PULL_DOWN_REFRESH;
					 startInitUserVistorListDataTask(currentMode);									
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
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
					public void onPullEvent(PullToRefreshBase<ListView> refreshView,
							State state, Mode direction) {
					}
		});		
		
	    // Any sender of the "activity_finish" broadcast closes this screen through MainReceiver.
	    IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		context.registerReceiver(mainReceiver, filter);		

		
		// Started last so the views and listeners are ready before its message comes back.
		startInitcacheDataTask();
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
	protected void onDestroy() {
		super.onDestroy();		
		Logger.LOG(TAG, ">>>>>++++onDestroy>>>>>>");
		// unregisterReceiver throws if the receiver is not registered; any exception here is
		// printed and ignored so the destroy still finishes.
		try{
			if(mainReceiver!=null){
				context.unregisterReceiver(mainReceiver);
								
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}	
	class MainReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Matches the one action added to the filter in onCreate.
			if(intent.getAction().equals("activity_finish")){
				finish();
			}
		}
		
	}		


	/**
	 * Reads the cached list, system time and total from UserVistorListParamSharedPreference on a
	 * new thread. It sets the sysTime and userVistorNum fields directly and also sends them, with
	 * the list and a has-cache flag, in the INIT_CACHE_DATA_DONE bundle.
	 */
	public void startInitcacheDataTask() {

		new Thread(new Runnable() {
			@Override
			public void run() {

				boolean cacheDataFinish=false;
				ArrayList<UserVistor> userVistorItemArrayListTemp=UserVistorListParamSharedPreference.getInstance().getUserVistorListArrayList(context);
				sysTime=UserVistorListParamSharedPreference.getInstance().getsysTime(context);
				userVistorNum=UserVistorListParamSharedPreference.getInstance().getUserVistorTotal(context);
					
				// A null or empty cached list counts as no cache, which makes the handler run a
				// full init load.
				if(userVistorItemArrayListTemp!=null&&userVistorItemArrayListTemp.size()>0){
					Logger.LOG(TAG, ">>>>>>>===userVistorItemArrayListTemp ==" + userVistorItemArrayListTemp);
					cacheDataFinish=true;
				}
				else{
					Logger.LOG(TAG, ">>>>>>>===userVistorItemArrayListTemp == null>>>>>>>");
					cacheDataFinish=false;
				}
				if(cacheDataFinish){
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					// Marks the cache as holding all visitors when its size equals the stored
					// total: 10 cached of 10 sets loadFinish, 10 of 25 leaves it unchanged.
					if(userVistorItemArrayListTemp.size()==userVistorNum){
						loadFinish=true;
					}
				}
				
				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish",cacheDataFinish);	
				bundle.putParcelableArrayList("userVistorItemArrayListTemp", userVistorItemArrayListTemp);
				bundle.putString("sysTime", sysTime);
				bundle.putInt("userVistorNum", userVistorNum);				
				message.setData(bundle);
				handler.sendMessage(message);				
			}
		}).start();
	}

	

	/**
	 * 初始化访客列表数据异步任务
	 * 
	 * */
	public void startInitUserVistorListDataTask(int mode) {
		Logger.LOG(TAG, ">>>>++++++startInitUserVistorListDataTask>>>>>>>>>>>>>");		
		// Every call starts a separate thread; the mode it is given is kept for the whole request
		// and its callbacks.
		InitUserVistorListDataTask initUserVistorListDataTask=new InitUserVistorListDataTask(mode);
		initUserVistorListDataTask.start();
	}	
	/**
	 * 加载更多访客列表数据异步任务
	 * 
	 * */
	public void startLoadMoreUserVistorListDataTask() {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreUserVistorListDataTask>>>>>>>>>>>>>");
		// The task raises page and sets onLoadMore itself once its thread runs.
		LoadMoreUserVistorListDataTask loadMoreUserVistorListDataTask=new LoadMoreUserVistorListDataTask();
		loadMoreUserVistorListDataTask.start();
	}


	/**
	 * 
	 * 初始化访客列表数据异步任务
	 *
	 * */
	class InitUserVistorListDataTask extends Thread {

		/**
		 * Copied from the constructor; only MODE_INIT_REFRESH and MODE_PULL_DOWN_REFRESH are
		 * handled, and any other value only logs "mode error".
		 */
		private int mode=MODE_INIT_REFRESH;
	
		
		public InitUserVistorListDataTask(int mode) {
			super();
		
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			// Device and channel identifiers go into every list request along with the paging
			// fields.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
			String MAC = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + IMEI);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + MAC);	

			// Uses the shared page, count and offset fields as they are when the thread runs;
			// callers reset them to 1 and null first.
			UserVistorListRequest userVistorListRequest=new UserVistorListRequest.Builder(channelId, IMEI, MAC , page, count, offset, 0).create();
			restHttpUtil.request(userVistorListRequest, new ResponseListener<UserVistorListResponse>(){
	
				@Override
				public void onComplete(UserVistorListResponse userVistorListResponse) {	
																			
					if (userVistorListResponse != null) {
						
						Logger.LOG(TAG, ">>>>>>++++++UserVistorListResponse != null");
			
						UserVistor[] userVistorItems=userVistorListResponse.list;
						// The total comes from the response even when its list is empty.
						userVistorNum=userVistorListResponse.allcount;

						// Clearing first makes a full reload replace the earlier pages instead of
						// adding to them.
						if(userVistorArrayListTemp!=null&&userVistorArrayListTemp.size()>0){
							userVistorArrayListTemp.clear();
						}							
						if(userVistorItems!=null&&userVistorItems.length>0){
							
							ArrayList<UserVistor> userVistorItemArrayList=new ArrayList<UserVistor>();
							for(int i=0;i<userVistorItems.length;i++){
								
								UserVistor userVistorItem=userVistorItems[i];
								userVistorItemArrayList.add(userVistorItem);
								userVistorArrayListTemp.add(userVistorItem);
							}
						
							// The first page and the total are saved, so the next launch's cache
							// thread can show them at once.
							UserVistorListParamSharedPreference.getInstance().setUserVistorArrayList(context,userVistorArrayListTemp);
							UserVistorListParamSharedPreference.getInstance().setUserVistorTotal(context, userVistorNum);
							handler.sendEmptyMessage(INIT_IDOL_USER_VISTOR_LIST_DATA_DONE);
						}else{
							// An empty result is saved as well, which leaves an empty cached list,
							// so the next launch skips the cache path.
							UserVistorListParamSharedPreference.getInstance().setUserVistorArrayList(context,userVistorArrayListTemp);
							UserVistorListParamSharedPreference.getInstance().setUserVistorTotal(context, userVistorNum);	
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
						}	
				
					}else{
						// A null response is handled like an empty one, but nothing is saved.
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}					
					}					
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					int statusCode = e.getCode();
					// Codes 10094 and 10097 map to network-error messages, 10098 and 10099 to
					// timeouts, 10115 to the login redirect, and 10096 and every other code to
					// no-result, each chosen by mode.
					switch (statusCode) {
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}					
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}					
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}					
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}					
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}					
						break;	
						
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);						
						break;							
					default:
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}					
						break;
					}					
				}
			});			
		}
	}	
	/**
	 * 
	 * 加载更多访客列表数据异步任务
	 *
	 * */
	class LoadMoreUserVistorListDataTask extends Thread {

	
		
		public LoadMoreUserVistorListDataTask() {
			super();

		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
			String MAC = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + IMEI);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + MAC);
		
			// Moves to the next page before the request; the handler's failure cases lower it
			// again. onLoadMore stays true until the handler clears it, which blocks further
			// scroll-triggered loads.
			page+=1;
			Logger.LOG(TAG, ">>>>>>++++++page ==" + page);
			onLoadMore=true;

			UserVistorListRequest userVistorListRequest=new UserVistorListRequest.Builder(channelId, IMEI, MAC , page, count, offset, 0).create();
			restHttpUtil.request(userVistorListRequest, new ResponseListener<UserVistorListResponse>(){
		
				@Override
				public void onComplete(UserVistorListResponse userVistorListResponse) {	
																			
					if (userVistorListResponse != null) {
						
						Logger.LOG(TAG, ">>>>>>++++++UserVistorListResponse != null");
						UserVistor[] userVistorItems=userVistorListResponse.list;
						userVistorNum=userVistorListResponse.allcount;
													 
						// New rows are appended to userVistorArrayListTemp without clearing it,
						// and, unlike a full reload, nothing is saved to the cache.
						if(userVistorItems!=null&&userVistorItems.length>0){
							
							ArrayList<UserVistor> userVistorItemArrayList=new ArrayList<UserVistor>();
							for(int i=0;i<userVistorItems.length;i++){
								
								UserVistor userVistorItem=userVistorItems[i];
								userVistorItemArrayList.add(userVistorItem);
								userVistorArrayListTemp.add(userVistorItem);								
							}	
							handler.sendEmptyMessage(LOAD_MORE_IDOL_USER_VISTOR_LIST_DATA_DONE);
						}else{
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}else{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}					
				}
	
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					int statusCode = e.getCode();
					// Same code mapping as the init task, but every failure turns into a load-more
					// code, so the shown rows stay and only the footer changes.
					switch (statusCode) {
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);						
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);								
					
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
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);						
						break;						
					default:
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);						
						break;
					}					
				}
			});			
		}
	}		
	


	

}
