/*
 * Shows a paged list of news items for one star, whose id comes from the "starid" argument:
 * pull-down reloads from page 1 and pull-up fetches the next page. Each fetch runs on its own
 * Thread and sends a request through RestHttpUtil. It reports back only by posting a message code
 * to handler, whose doHandlerStuff updates the list, empty view, spinner and pull modes. Fetched
 * rows collect in starPlanNewsItemArrayListTemp, and each successful fetch copies all of it into
 * starPlanNewsItemArrayList, the list the adapter draws. The page counter is shared by the
 * threads, their callbacks and the handler, and onViewCreated sets up the context, views and
 * adapter that everything else relies on.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanEditNewsListRequest;
import com.ixrivex.android.apis.StarPlanEditNewsListResponse;
import com.ixrivex.android.apis.bean.StarPlanEditNews;
import com.ixrivex.android.application.IdolApplication;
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

public class MainPlanStarEditNewsListFragment extends Fragment {
	private static final String TAG = "MainPlanStarEditNewsListFragment";
	
	private Context context;
	private RestHttpUtil restHttpUtil;
	
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout errorLinearLayout;
	
	/**
	 * Read from the "starid" int argument in onViewCreated and stays 0 when there are no
	 * arguments; it is sent with every request and handed to the adapter.
	 */
	private int starid;
	
	/**
	 * Page number used by the next request: pull-down and the retry tap reset it to 1, each
	 * pull-up adds 1 before sending, and a failed pull-up takes that 1 back.
	 */
	private int page = 1;
	/** Page value from before the last pull-down, put back if that pull-down brings no rows. **/
	private int pageBeforeRefresh = 1;
	/**
	 * Rows asked for per request; the check for fewer than 10 rows in INIT_NEWS_LIST_DATA_DONE
	 * uses the same number as a literal, so the two must change together.
	 */
	private int count = 10;
	
	/** 服务器返回的时间**/
	private String sysTime;
	
	private int currentMode = MODE_INIT_REFRESH;
	
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainPlanStarEditNewsListFragmentListAdapter mainPlanStarEditNewsPublishFragmentListAdapter;
	/**
	 * Rows the adapter draws. This object is never reassigned; it is only cleared and refilled
	 * from the temp list.
	 */
	private ArrayList<StarPlanEditNews > starPlanNewsItemArrayList = new ArrayList<StarPlanEditNews >();
	/**
	 * Working list that fetch callbacks append to: after a first load or pull-down it holds a
	 * blank header item at index 0 followed by every page fetched since. It is cleared before each
	 * pull-down or retry request.
	 */
	private ArrayList<StarPlanEditNews > starPlanNewsItemArrayListTemp = new ArrayList<StarPlanEditNews >();
	/**
	 * Spinning image shown while a first load or retry runs; the handler cases hide it and make
	 * the list visible.
	 */
	private ImageView refreshImageView;
	private ImageManager imageManager;
	
	/**
	 * Screen density and size, read once in onViewCreated and only passed to the adapter.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**用户没有登陆**/
	private static final int USER_UN_LOGIN = 14;
	/** 初始化网络错误 **/
	private static final int INIT_NETWORK_ERROR = 1014;
	/** 初始化,无结果 **/
	private static final int INIT_NO_RESULT = 1077;
	/** 下拉刷新,无结果 **/
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	/** 下拉刷新网络错误 **/
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	/** 加载更多网络错误 **/
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	/** 加载更多,无结果 **/
	private static final int LOAD_MORE_NO_RESULT = 1008;
	/** 下拉刷新请求超时 **/
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	/** 加载更多请求超时 **/
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	/** 初始化请求超时 **/
	private static final int INIT_TIMEOUT_ERROR = 1089;
	/** 刷新模式:初始化数据 **/
	private static final int MODE_INIT_REFRESH = 10;
	/** 刷新模式:下拉刷新 **/
	private static final int MODE_PULL_DOWN_REFRESH = 11;


	
	/** 用于发送一个Handler消息，Toast消息提醒用户**/
	public final static int TOAST_MESSAGE = 1881;
	/** 初始化数据完毕标记 **/
	private static final int INIT_NEWS_LIST_DATA_DONE = 170041;
	/** 加载更多数据完毕标记 **/
	private static final int LOAD_MORE_NEWS_LIST_DATA_DONE = 170048;


	/**
	 * Background callbacks post message codes here, and myHandler passes each one to
	 * doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Applies the outcome of a fetch to the views, and most cases end with onRefreshComplete to
	 * stop the pull indicator. The pull-down failure cases call restoreListAfterFailedRefresh
	 * first, so later fetches still find the old rows in the temp list.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case USER_UN_LOGIN:{
			Logger.LOG(TAG, ">>>>>>++++++用户未登录>>>>>>");
			// Hands off to IdolUtil.jumpTouserMainWelLogin and leaves the list, spinner and pull
			// indicator as they are.
			IdolUtil.jumpTouserMainWelLogin();
			break;
		}
		case ON_REFRESH_NETWORK_ERROR:{
			// Reached both when checkNet failed before any request, where temp was never cleared
			// and nothing is restored, and when a request failed after the pull-down had cleared
			// temp.
			restoreListAfterFailedRefresh();
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		}
		case LOAD_MORE_NETWORK_ERROR:{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			// When posted from onPullUpToRefresh no request ran and page was never raised; when
			// posted from a failed request, onRestException has already lowered page again.
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
			break;
		}
		case LOAD_MORE_NO_RESULT:{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		}
		case INIT_NETWORK_ERROR:{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			// Pull-up is turned off because there is no page to continue from, so a retry comes
			// from a pull-down or a tap on the error layout. The empty view gets the network-error
			// image and text.
			pullToRefreshListView.setMode(com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new com.ixrivex.android.imageloader.core.model.ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainPlanStarEditNewsPublishFragmentListAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		}
		case INIT_NO_RESULT:{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，没有返回数据>>>>");
			// Same view setup as INIT_NETWORK_ERROR but with the data-error image and the
			// empty-news text; a first load also lands here for exception code 10096.
			pullToRefreshListView.setMode(com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new com.ixrivex.android.imageloader.core.model.ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.edit_profile_publish_news_empty));
			mainPlanStarEditNewsPublishFragmentListAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		}
		case PULL_TO_REFRESH_NO_RESULT:{
			// The restore keeps the old list on screen and puts page back to its value before the
			// pull-down (see the example in onPullDownToRefresh).
			restoreListAfterFailedRefresh();
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		}
		case PULL_TO_REFRESH_TIMEOUT_ERROR:{
			// Same restore as the other pull-down failures, followed by a timeout toast.
			restoreListAfterFailedRefresh();
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		}
		case LOAD_MORE_TIMEOUT_ERROR:{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		}
		case INIT_TIMEOUT_ERROR:{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			//刷新的时候请求超时的处理
			if(starPlanNewsItemArrayList != null && starPlanNewsItemArrayList.size() > 0){
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
			}else{
				//初次加载的时候请求超时的处理
				pullToRefreshListView.setMode(com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new com.ixrivex.android.imageloader.core.model.ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				mainPlanStarEditNewsPublishFragmentListAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
			}
			break;
		}
		case INIT_NEWS_LIST_DATA_DONE:{
			Logger.LOG(TAG, ">>>>==========加载新闻列表数据>>>>");
			//更新的时候，判断返回的数据是否满足PAGE_SIZE。
			if(starPlanNewsItemArrayListTemp != null && starPlanNewsItemArrayListTemp.size() <10){
				pullToRefreshListView.setMode(com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			}else{
				pullToRefreshListView.setMode(com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
			}
			// A blank row with item type 0 goes to the front of temp, so both lists hold one more
			// item than the server sent; load-more appends after it, and the restore copies it
			// back along with the rows.
			StarPlanEditNews planNewsItem = new StarPlanEditNews();
			planNewsItem.setItemType(0);
			starPlanNewsItemArrayListTemp.add(0, planNewsItem);
			// The shown list is rebuilt as a full copy of temp, so the two match item for item
			// after this case.
			if(starPlanNewsItemArrayList != null && starPlanNewsItemArrayList.size() != 0){
				starPlanNewsItemArrayList.clear();
			}
			if(starPlanNewsItemArrayListTemp != null && starPlanNewsItemArrayListTemp.size() > 0){
				for(int i = 0 ; i < starPlanNewsItemArrayListTemp.size(); i++){
					starPlanNewsItemArrayList.add(starPlanNewsItemArrayListTemp.get(i));
				}
			}
			// sysTime was null when the adapter was built. It is set from the latest first-load or
			// pull-down response, and load-more responses never change it.
			mainPlanStarEditNewsPublishFragmentListAdapter.setSysTime(sysTime);
			mainPlanStarEditNewsPublishFragmentListAdapter.setStarPlanNewsItemArrayList(starPlanNewsItemArrayList);
			mainPlanStarEditNewsPublishFragmentListAdapter.notifyDataSetChanged();
			// Jumps back to the header row, since the content now starts again from page 1.
			listView.setSelection(0);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		}
		case LOAD_MORE_NEWS_LIST_DATA_DONE:{
			Logger.LOG(TAG, ">>>>=========更多新闻列表数据>>>>");
			// Stays BOTH whatever the page size, so pull-up remains on after a short page, and a
			// following empty page ends in LOAD_MORE_NO_RESULT.
			pullToRefreshListView.setMode(com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
			if(starPlanNewsItemArrayList != null && starPlanNewsItemArrayList.size() != 0){
				starPlanNewsItemArrayList.clear();
			}
			// temp already holds the header, all earlier pages and the new page appended at the
			// end, so copying all of it redraws the whole list.
			if(starPlanNewsItemArrayListTemp != null && starPlanNewsItemArrayListTemp.size() > 0){
				for(int i = 0 ; i < starPlanNewsItemArrayListTemp.size(); i++){
					starPlanNewsItemArrayList.add(starPlanNewsItemArrayListTemp.get(i));
				}
			}
			mainPlanStarEditNewsPublishFragmentListAdapter.setStarPlanNewsItemArrayList(starPlanNewsItemArrayList);
			mainPlanStarEditNewsPublishFragmentListAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		}
		case TOAST_MESSAGE:
			Logger.LOG(TAG, ">>>>>>++++++提示信息>>>>>>");
			// Expects the text under the "msg_data" key of the message's data bundle.
			String toastMsg = msg.getData().getString("msg_data");
			UIHelper.ToastMessage(context, toastMsg);
			break;

		default:
			break;
		}

	}

	/** Puts the shown rows and page back into temp when a pull-down left temp empty. **/
	private void restoreListAfterFailedRefresh() {
		// Acts only when the failed pull-down had cleared temp; if checkNet failed first, temp
		// still holds the rows and page was never changed. The copy includes the header item,
		// because the shown list was itself copied from temp.
		if (starPlanNewsItemArrayListTemp.isEmpty() && !starPlanNewsItemArrayList.isEmpty()) {
			starPlanNewsItemArrayListTemp.addAll(starPlanNewsItemArrayList);
			page = pageBeforeRefresh;
		}
	}

	/**
	 * Android recreates fragments through a public no-argument constructor, which is why the star
	 * id travels in the arguments bundle.
	 */
	public MainPlanStarEditNewsListFragment() {
		
	}
	
	public static MainPlanStarEditNewsListFragment newInstance() {
		final MainPlanStarEditNewsListFragment f = new MainPlanStarEditNewsListFragment();
		return f;
	}

	/**
	 * onViewCreated reads an int under "starid" from this bundle; newInstance() without a bundle
	 * leaves starid at 0.
	 */
	public static MainPlanStarEditNewsListFragment newInstance(Bundle bundle) {
		final MainPlanStarEditNewsListFragment f = new MainPlanStarEditNewsListFragment();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.main_fragment_tab_plan_edit_news_list_fragment, container,
				false);
		return view;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>");
		// The application context is kept in a field and used by every later step, including the
		// fetch threads when they read device ids.
		context = getActivity().getApplicationContext();
		
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;//当前屏幕的密度
		// These display getters are deprecated, which the annotation on this method silences.
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		if(getArguments() != null){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() != null>>>>>>");
			starid = getArguments().getInt("starid");
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() == null>>>>>>");
		}
		
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		
		// The spinner runs and the list stays hidden until a handler case reveals it.
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		operatingAnim.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(operatingAnim);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		
		// Inflated with no parent and attached only when an error or empty case calls
		// setEmptyView.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		//重试按钮的单击事件
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			// A tap on the error layout restarts a first load from page 1 with the spinner
			// showing; without network it posts INIT_NETWORK_ERROR, which hides the spinner again.
			@Override
			public void onClick(View v) {
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				operatingAnim.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)){
					if(starPlanNewsItemArrayListTemp != null && starPlanNewsItemArrayListTemp.size() > 0){
						starPlanNewsItemArrayListTemp.clear();
					}
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitNewsListDataTask(MODE_INIT_REFRESH);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		listView = pullToRefreshListView.getRefreshableView();
		// Divider, cache colour hint and selector are cleared so rows draw without separators or a
		// press highlight.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// sysTime is still null here; INIT_NEWS_LIST_DATA_DONE hands the adapter the server time
		// later.
		mainPlanStarEditNewsPublishFragmentListAdapter = new MainPlanStarEditNewsListFragmentListAdapter(context, starid, sysTime, starPlanNewsItemArrayList, density, deviceWidth, deviceHeight);
		listView.setAdapter(mainPlanStarEditNewsPublishFragmentListAdapter);
		// Starts in BOTH; the first handler case then narrows it to PULL_FROM_START after a short
		// or failed first load.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				//下载更新的时候，判断网络是否可用
				if(IdolUtil.checkNet(context)){
					if(starPlanNewsItemArrayListTemp != null && starPlanNewsItemArrayListTemp.size() > 0){
						starPlanNewsItemArrayListTemp.clear();
					}
					// Saves the page already reached so a pull-down that ends with nothing can put
					// it back. Example: after three pages page is 3, the request goes out for page
					// 1, and an empty answer restores 3, so the next pull-up asks for page 4.
					pageBeforeRefresh = page;
					page = 1;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitNewsListDataTask(MODE_PULL_DOWN_REFRESH);
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				//更多加载的时候，判断网络是否可用
				if(IdolUtil.checkNet(context)){
					startLoadMoreNewsListDataTask();
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		
		// This listener and the pull-event listener below only write to the log.
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener(){
			
			@Override
			public void onLastItemVisible() {
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});
		
		//此方法在下拉刷新，滚动到底部时，都会触发
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				Logger.LOG(TAG, ">>>>onPullEvent>>>>");
				
			}
		});
		
		
		//判断网络是否可用
		if(IdolUtil.checkNet(context)){
			//第一次加载的时候
			startInitNewsListDataTask(MODE_INIT_REFRESH);
		}else{
			// Without network no request runs, and the handler shows the empty view and hides the
			// spinner.
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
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
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Each call starts a new Thread. The mode is stored in the task and decides which message
	 * codes its callbacks post.
	 */
	public void startInitNewsListDataTask(int mode){
		Logger.LOG(TAG, ">>>>>>++++++startInitNewsListDataTask>>>>>>>>>>>>>");
		new InitNewsListDataTask(mode).start();
	}

	/**
	 * Starts a new Thread that raises page and fetches that page.
	 */
	public void startLoadMoreNewsListDataTask(){
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreNewsListDataTask>>>>>>>>>>>>>");
		new LoadMoreNewsListDataTask().start();
	}

	/**
	 * Fetches whatever page holds when run starts; both callers set it to 1 before starting the
	 * task.
	 */
	class InitNewsListDataTask extends Thread {
		private int mode;

		public InitNewsListDataTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String macAddress = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + macAddress);
			Logger.LOG(TAG, ">>>>>page ==" + page);
			// The builder takes channel id, IMEI, MAC address, star id, page and count, in that
			// order.
			StarPlanEditNewsListRequest request = new StarPlanEditNewsListRequest.Builder(channelId, imei, macAddress, starid, page, count).create();
			restHttpUtil.request(request,
					new ResponseListener<StarPlanEditNewsListResponse>() {
						@Override
						public void onComplete(StarPlanEditNewsListResponse response) {
							if (response != null) {
								StarPlanEditNews[] newsNewsArray = response.list;
								// Taken from every non-null response, even one with no rows.
								sysTime = response.sys_time;
								if (newsNewsArray != null && newsNewsArray.length > 0) {
									ArrayList<StarPlanEditNews > planNewsItems = new ArrayList<StarPlanEditNews >();
									for (int i = 0; i < newsNewsArray.length; i++) {
										planNewsItems.add(newsNewsArray[i]);
										// Rows are appended to temp, which the caller cleared
										// beforehand; INIT_NEWS_LIST_DATA_DONE then copies them to
										// the screen.
										starPlanNewsItemArrayListTemp.add(newsNewsArray[i]);
									}
									handler.sendEmptyMessage(INIT_NEWS_LIST_DATA_DONE);
								} else {
									//初次加载，无数据
									if (mode == MODE_INIT_REFRESH) {
										handler.sendEmptyMessage(INIT_NO_RESULT);
									} else if (mode == MODE_PULL_DOWN_REFRESH) {
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									} else {
										Logger.LOG(TAG, ">>>>mode error>>>>");
									}
								}
							} else {
								//初次加载，无数据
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
							// Codes map to handler messages in groups: 10096 is treated like an
							// empty answer, while 10097, 10094 and any unlisted code count as
							// network errors. 10098 and 10099 count as timeouts, and 10115 posts
							// USER_UN_LOGIN whatever the mode.
							switch(e.getCode()){
							case 10096:{//服务器错误
								Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}else{
									Logger.LOG(TAG, ">>>>mode error>>>>");
								}
								break;
							}
							case 10097:{//网络错误
								Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}else{
									Logger.LOG(TAG, ">>>>mode error>>>>");
								}
								break;
							}
							case 10094:{//网络不可用
								Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}else{
									Logger.LOG(TAG, ">>>>mode error>>>>");
								}
								break;
							}
							case 10098:{//服务器响应超时
								Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}else{
									Logger.LOG(TAG, ">>>>mode error>>>>");
								}
								break;
							}
							case 10099:{//请求超时
								Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}else{
									Logger.LOG(TAG, ">>>>mode error>>>>");
								}
								break;
							}
							case 10115:{//用户没有登陆
								Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							}
							default:{
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}else{
									Logger.LOG(TAG, ">>>>mode error>>>>");
								}
								break;
							}
							}
						}
					});
		}
	}
	
	/**
	 * Unlike the first-load task, it leaves sysTime alone and posts only load-more message codes.
	 */
	class LoadMoreNewsListDataTask extends Thread {
		
		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String macAddress = IdolUtil.getMac(context.getApplicationContext());
			//page累加
			page ++;
			final int requestedPage = page;
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + macAddress);
			Logger.LOG(TAG, ">>>>>page ==" + page);
			
			StarPlanEditNewsListRequest request = new StarPlanEditNewsListRequest.Builder(channelId, imei, macAddress, starid, page, count).create();
			restHttpUtil.request(request,
					new ResponseListener<StarPlanEditNewsListResponse>() {
						@Override
						public void onComplete(StarPlanEditNewsListResponse response) {
							if (response != null) {
								StarPlanEditNews[] newsNewsArray = response.list;
								if (newsNewsArray != null && newsNewsArray.length > 0) {
									ArrayList<StarPlanEditNews > planNewsItems = new ArrayList<StarPlanEditNews >();
									for (int i = 0; i < newsNewsArray.length; i++) {
										planNewsItems.add(newsNewsArray[i]);
										starPlanNewsItemArrayListTemp.add(newsNewsArray[i]);
									}
									// Posted after the new rows have been appended to temp behind
									// the header and the earlier pages.
									handler.sendEmptyMessage(LOAD_MORE_NEWS_LIST_DATA_DONE);
								} else {
									handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								}
							} else {
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						}
						
						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, ">>>>>>IdolException ==" + e.toString());
							// This page did not arrive, so the next pull-up asks for it again.
							if (page == requestedPage) {
								page = requestedPage - 1;
							}
							// Same grouping of codes as the first-load task, with 10096 reported
							// as an empty page.
							switch(e.getCode()){
							case 10096:{//服务器错误
								Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							}
							case 10097:{//网络错误
								Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							}
							case 10094:{//网络不可用
								Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							}
							case 10098:{//服务器响应超时
								Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							}
							case 10099:{//请求超时
								Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							}
							case 10115:{//用户没有登陆
								Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							}
							default:{
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							}
							}
						}
					});
		}
	}

	// 由于在Handler中实现Messagez消息处理，需要对引用对象进行弱引用处理，则自定义静态的Handler子类，每个Handler都实现对应的业务。
	private static class myHandler extends
			WeakReferenceHandler<MainPlanStarEditNewsListFragment> {

		public myHandler(MainPlanStarEditNewsListFragment msv) {
			super(msv);
		}

		/**
		 * Forwards every message to doHandlerStuff on the fragment passed in.
		 */
		@Override
		public void handleMessage(MainPlanStarEditNewsListFragment msv, Message msg) {
			msv.doHandlerStuff(msg);
		}
	}

	
}
