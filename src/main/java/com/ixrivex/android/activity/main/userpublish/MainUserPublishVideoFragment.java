/*
 * Shows one user's published videos in a pull-to-refresh list: a locally cached first page appears
 * first, and later pages come from the server. Loading starts 480 ms after the view is created
 * when the arguments set autoInit; otherwise it starts on the first
 * "init_main_publish_all_fragment_video" broadcast. Worker threads read the cache or call the REST
 * API, fill the shared temp list and the page counter, and post a result code to the handler.
 * doHandlerStuff then copies the temp list into the adapter's list and switches between the
 * spinner, the list, the empty/error view and the load-more footer. The onLoadMore flag keeps
 * scroll-triggered load-more requests from overlapping, and page lets a failed load-more retry the
 * same page.
 */
package com.ixrivex.android.activity.main.userpublish;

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
import android.view.ViewGroup;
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
import com.ixrivex.android.apis.HomePageMainFeedVideouserListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideouserListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFoundVideoHomePageUserParamSharedPreference;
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

/**
 * Lifecycle order matters here: onCreateView only inflates the layout, onViewCreated wires the
 * views, adapter, listeners and broadcast receiver and may schedule the first load, and onDestroy
 * unregisters the receiver registered in onViewCreated.
 */
public class MainUserPublishVideoFragment extends BaseFragment {

	private static final String TAG="MainUserPublishVideoFragment";

	/**
	 * Message codes posted to handler and dispatched by doHandlerStuff; the switch only compares
	 * them, so only their distinctness matters.
	 */
	private static final int INIT_CACHE_DATA = 10414;
	/**
	 * Not a message code but a delay in milliseconds, used for the first cache load and for
	 * showing the footer's offline tip.
	 */
	private static final int INIT_CACHE_DATA_DELAYED = 480;
	private static final int INIT_CACHE_DATA_DONE = 10476;
	private static final int INIT_FOUND_VIDEO_DONE = 10477;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int LOAD_MORE_FOUND_VIDEO_DONE = 10478;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int USER_UN_LOGIN = 17441;

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private Context context;

	/**
	 * Mode of the latest page-1 request; it is passed to InitMainFoundVideoDataTask, which keeps
	 * its own copy, so changing this field does not affect a request already running.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private static final int MODE_INIT_REFRESH = 10;// 初始化刷新
	private static final int MODE_PULL_DOWN_REFRESH = 11;// 下拉刷新

	/**
	 * List the adapter displays; it is only rebuilt on the handler's side by copying
	 * starPlanVideoArrayListTemp in the DONE cases, or cleared in the first-load error cases.
	 */
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoArrayList = new ArrayList<StarPlanVideoDetailResponse>();
	/**
	 * Working list that worker threads write to: it holds every page loaded so far (cached page
	 * included), page-1 replies replace it, load-more replies append to it, and first-load errors
	 * clear it.
	 */
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();

	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;

	private ImageView refreshImageView;

	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	private MainUserPublishVideoFragmentAdapter mainUserPublishVideoFragmentAdapter;

	/**
	 * hasInit makes the broadcast start the cache load at most once; autoInit comes from the
	 * arguments; onLoadMore is true from the start of a load-more until a handler case clears it.
	 */
	private boolean hasInit = false;
	private boolean autoInit = false;
	private boolean onLoadMore = false;
	
	/**
	 * Tracks whether footerView is attached so addFooterView is not called twice; the adapter also
	 * receives this value.
	 */
	private boolean containFooterView = false;
	
	private MainPageReceiver mainPageReceiver;

	//网络请求相关
	private int page=1;
	/**
	 * Page size for every request; page above is the 1-based index of the last page merged into
	 * the temp list, raised before a load-more request and lowered again when it fails.
	 */
	private int count=10;

    /**
     * Read from the "userid" argument in onViewCreated; it keys both the server request and the
     * local cache, and stays null without arguments.
     */
    private String userid;

	myHandler handler = new myHandler(this);
	/**
	 * Forwards each message to doHandlerStuff on the fragment it was built with, so all UI changes
	 * after a background result run through that one switch.
	 */
	private static class myHandler extends WeakReferenceHandler<MainUserPublishVideoFragment> {

		public myHandler(MainUserPublishVideoFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainUserPublishVideoFragment reference,
				Message message) {
			reference.doHandlerStuff(message);
		}
	};

	/**
	 * Central result handler: DONE cases copy the temp list into the displayed list and show it,
	 * first-load errors clear both lists and show the empty view, load-more errors turn the footer
	 * into a retry tip, and pull-down errors keep the list and just close the refresh header.
	 * Every case except INIT_CACHE_DATA and default clears onLoadMore.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
		case INIT_CACHE_DATA:
			Logger.LOG(TAG, ">>>>>>++++++INIT_CACHE_DATA>>>>>>");
			startInitcacheDataTask();
			break;
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			// Bundle built by startInitcacheDataTask; the list inside may be null, but it is only
			// read when cacheDataFinish is true, which needs a non-empty list.
			Bundle bunder = msg.getData();
			boolean cacheDataFinish =bunder.getBoolean("cacheDataFinish");
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoItemArrayListTemp = bunder.getParcelableArrayList("starPlanVideoItemArrayListTemp");
			if(cacheDataFinish){
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				if(starPlanVideoArrayList!=null&&starPlanVideoArrayList.size()>0){
					starPlanVideoArrayList.clear();
				}
				for(int i=0;i<starPlanVideoItemArrayListTemp.size();i++){
					starPlanVideoArrayList.add(starPlanVideoItemArrayListTemp.get(i));
				}
				// Cached items also go into the temp list, so a later load-more appends page 2
				// after them and a page-1 refresh replaces them.
				starPlanVideoArrayListTemp.clear();
				starPlanVideoArrayListTemp.addAll(starPlanVideoItemArrayListTemp);
				// The footer appears only with more than six items: 7 cached items add it once, 6
				// remove it; removeFooterView just returns false when the footer is not attached.
				if (starPlanVideoArrayList != null&&starPlanVideoArrayList.size()>6) {
					if(containFooterView==false){
						listView.addFooterView(footerView);
						containFooterView=true;
					}
				}else{
					listView.removeFooterView(footerView);
					containFooterView=false;
				}
				mainUserPublishVideoFragmentAdapter.setContainFooterView(containFooterView);
				mainUserPublishVideoFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
				mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				// 有网络时，在缓存数据之上自动刷新
				if (IdolUtil.checkNet(context)) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					// Jumps to the first row before the automatic refresh that follows 100 ms
					// later.
					listView.setSelection(0);
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							// Entering the refreshing state goes through the refresh listener set
							// in onViewCreated. That listener runs the page-1 fetch in pull-down
							// mode, so a failure there leaves the cached items visible and in the
							// temp list.
							pullToRefreshListView.setRefreshing(false);
						}
					}, 100);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				//网络请求
				if (IdolUtil.checkNet(context)) {
					//初始化刷新
					//请求数据
					if (starPlanVideoArrayListTemp != null&&starPlanVideoArrayListTemp.size()>0) {
						starPlanVideoArrayListTemp.clear();
					}
					//页码重置
					page=1;
					currentMode = MODE_INIT_REFRESH;
					startInitMainFoundVideoDataTask(currentMode);	
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			onLoadMore=false;
			break;
			
		// Reached after a successful page-1 reply in either mode; enabling pull-down here lifts
		// the DISABLED mode set in onViewCreated or by a first-load error.
		case INIT_FOUND_VIDEO_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化视频数据完成>>>>");

			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			if (starPlanVideoArrayList != null&&starPlanVideoArrayList.size()>0) {
				starPlanVideoArrayList.clear();
			}
			for(int i=0;i<starPlanVideoArrayListTemp.size();i++){
				starPlanVideoArrayList.add(starPlanVideoArrayListTemp.get(i));
			}
			if (starPlanVideoArrayList != null&&starPlanVideoArrayList.size()>6) {
				if(containFooterView==false){
					listView.addFooterView(footerView);
					containFooterView=true;
				}
			}else{
				listView.removeFooterView(footerView);
				containFooterView=false;
			}
			mainUserPublishVideoFragmentAdapter.setContainFooterView(containFooterView);
			mainUserPublishVideoFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
			mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;
			break;

			
		// The temp list already holds all pages including the new one, so the whole list is copied
		// again; the footer's attached state is left as it is.
		case LOAD_MORE_FOUND_VIDEO_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
			if (starPlanVideoArrayList != null&&starPlanVideoArrayList.size()>0) {
				starPlanVideoArrayList.clear();
			}
			for(int i=0;i<starPlanVideoArrayListTemp.size();i++){
				starPlanVideoArrayList.add(starPlanVideoArrayListTemp.get(i));
			}
			mainUserPublishVideoFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
			mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;
			break;
			
		// The three first-load failures share these steps: disable pull, clear both lists, attach
		// emptyView and set its icon and text. They differ only in the image and message, and
		// tapping errorLinearLayout inside emptyView retries.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (starPlanVideoArrayListTemp != null&&starPlanVideoArrayListTemp.size()!=0) {
				starPlanVideoArrayListTemp.clear();
			}
			if (starPlanVideoArrayList != null&&starPlanVideoArrayList.size()!=0) {
				starPlanVideoArrayList.clear();
			}
			mainUserPublishVideoFragmentAdapter.setContainFooterView(containFooterView);
			mainUserPublishVideoFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
			mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore=false;
			break;
			
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (starPlanVideoArrayListTemp != null&&starPlanVideoArrayListTemp.size()!=0) {
				starPlanVideoArrayListTemp.clear();
			}
			if (starPlanVideoArrayList != null&&starPlanVideoArrayList.size()!=0) {
				starPlanVideoArrayList.clear();
			}
			mainUserPublishVideoFragmentAdapter.setContainFooterView(containFooterView);
			mainUserPublishVideoFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
			mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore=false;
			break;

		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (starPlanVideoArrayListTemp != null&&starPlanVideoArrayListTemp.size()!=0) {
				starPlanVideoArrayListTemp.clear();
			}
			if (starPlanVideoArrayList != null&&starPlanVideoArrayList.size()!=0) {
				starPlanVideoArrayList.clear();
			}
			mainUserPublishVideoFragmentAdapter.setContainFooterView(containFooterView);
			mainUserPublishVideoFragmentAdapter.setVideoItemList(starPlanVideoArrayList);
			mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_no_video_publish));
			mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore=false;
			break;

		// The three load-more failures undo the worker's page increment so a retry asks for the
		// same page: page 2 becomes 3 in the worker, the failure brings it back to 2, and the next
		// attempt asks for 3 again. The footer swaps its spinner for the tap-to-retry tip that the
		// click listener in onViewCreated responds to.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(
					context,
					context.getResources().getString(
							R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore=false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(
					R.string.idol_on_click_to_load_more_data));
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(
					R.string.idol_on_network_error));
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(
					R.string.idol_on_click_to_load_more_data));
			break;
		// The pull-down failures keep the displayed list and only close the refresh header;
		// timeout and network errors also show a toast, while no result is silent.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(
					context,
					context.getResources().getString(
							R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore=false;
			break;
			
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore=false;
			break;
			
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;
			break;

		default:
			break;
		}
	}
	
	/**
	 * Runs one load-more request on its own thread: it raises page, asks for that page, appends
	 * every returned item to the temp list, and reports the outcome to the handler.
	 */
	class LoadMoreMainFoundVideoDataTask extends Thread {
		public LoadMoreMainFoundVideoDataTask() {

		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei );
			Logger.LOG(TAG,  ">>>>>++++++mac ==" + mac);
			// Incremented on this worker thread before the request is built; the handler's failure
			// cases decrement it again.
			page++;
			HomePageMainFeedVideouserListRequest homePageMainFeedVideouserListRequest = new HomePageMainFeedVideouserListRequest.Builder(channelId, imei, mac, userid, page,count, null).create() ;
			restHttpUtil.request(homePageMainFeedVideouserListRequest,
					new ResponseListener<HomePageMainFeedVideouserListResponse>() {
						@Override
						public void onComplete(HomePageMainFeedVideouserListResponse res) {
							// A null reply or an empty list both end as LOAD_MORE_NO_RESULT, which
							// restores page and shows the retry tip.
							if (res != null) {
								StarPlanVideoDetailResponse starPlanVideoDetailResponses[] = res.list;
								if (starPlanVideoDetailResponses != null&& starPlanVideoDetailResponses.length > 0) {
									ArrayList<StarPlanVideoDetailResponse> arrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();
									for (int i = 0; i < starPlanVideoDetailResponses.length; i++) {
										StarPlanVideoDetailResponse temp = starPlanVideoDetailResponses[i];
										temp.setViews(0);
										starPlanVideoArrayListTemp.add(temp);
									}
									handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);
								} else {
									handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								}
							} else {
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						}
						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
							// Codes 10094 and 10097 report a network error, 10098 and 10099 a
							// timeout, and every other code, login failures included, is treated
							// as no result.
							switch (e.getCode()) {
							case 10114:
								Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case 10115:
								Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case 10094:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case 10097:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;

							case 10099:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10098:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10096:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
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
	 * Fetches page 1. A reply replaces the temp list and sets page back to 1, so a failed pull-down
	 * keeps the loaded pages. mode decides whether failures are reported as first-load or
	 * pull-down errors.
	 */
	class InitMainFoundVideoDataTask extends Thread {
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitMainFoundVideoDataTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei );
			Logger.LOG(TAG,  ">>>>>++++++mac ==" + mac);
			// Always asks for page 1, whatever the page field holds; page is reset only when a
			// reply arrives.
			HomePageMainFeedVideouserListRequest homePageMainFeedVideouserListRequest = new HomePageMainFeedVideouserListRequest.Builder(channelId, imei, mac, userid, 1,count, null).create() ;
			restHttpUtil.request(homePageMainFeedVideouserListRequest,
					new ResponseListener<HomePageMainFeedVideouserListResponse>() {
						@Override
						public void onComplete(HomePageMainFeedVideouserListResponse res) {
							if (res != null) {
								starPlanVideoArrayListTemp.clear();
								page=1;
								StarPlanVideoDetailResponse starPlanVideoDetailResponses[] = res.list;
								if (starPlanVideoDetailResponses != null&& starPlanVideoDetailResponses.length > 0) {
									ArrayList<StarPlanVideoDetailResponse> arrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();
									for (int i = 0; i < starPlanVideoDetailResponses.length; i++) {
										StarPlanVideoDetailResponse temp = starPlanVideoDetailResponses[i];
										temp.setViews(0);
										arrayListTemp.add(temp);
										starPlanVideoArrayListTemp.add(temp);
									}
									//响应的缓存数据
									MainFoundVideoHomePageUserParamSharedPreference.getInstance().setStarPlanVideoDetailItemArrayList(context, arrayListTemp,userid);
									handler.sendEmptyMessage(INIT_FOUND_VIDEO_DONE);
								} else {// 无数据
									switch (mode) {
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
							} else {
								// A null reply, unlike an empty list, follows the mode: pull-down
								// keeps the displayed list.
								switch (mode) {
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
							Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
							// Same grouping of codes as the load-more task, with each group mapped
							// to the first-load or the pull-down message according to mode.
							switch (e.getCode()) {
							case 10114:
								Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
								handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
								break;
							case 10115:
								Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
								break;
							case 10094:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
								}
								break;
							case 10097:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
								}
								break;

							case 10099:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
								}
								break;
							case 10098:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
								}
								break;
							case 10096:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
								}
								break;
							default:
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
								}
								break;
							}
						}
					});
		}
	};
	
	/**
	 * onLoadMore is set before the thread starts, so an idle scroll while the request is in flight
	 * does not start another; callers show the footer spinner themselves.
	 */
	public void startLoadMoreMainFoundVideoDataTask() {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
		onLoadMore=true;
		new LoadMoreMainFoundVideoDataTask().start();
	}
	
	/**
	 * Does not touch onLoadMore or page; mode only decides which failure messages the task posts.
	 */
	public void startInitMainFoundVideoDataTask(int mode) {
		Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
		new InitMainFoundVideoDataTask(mode).start();
	}

	/**
	 * Reads the cached list for userid on a background thread and hands it to the handler in a
	 * Bundle; cacheDataFinish is true only for a non-empty list.
	 */
	public void startInitcacheDataTask(){
		Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
		Thread thread=new Thread(new Runnable() {

			@Override
			public void run() {
				ArrayList<StarPlanVideoDetailResponse> starPlanVideoItemArrayListTemp=null;
				boolean cacheDataFinish=false;
				starPlanVideoItemArrayListTemp = MainFoundVideoHomePageUserParamSharedPreference.getInstance().getStarPlanVideoDetailItemArrayList(context,userid);
				if(starPlanVideoItemArrayListTemp!=null&&starPlanVideoItemArrayListTemp.size()>0){
					Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp =="+starPlanVideoItemArrayListTemp );
					cacheDataFinish=true;
				}else{
					Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp ==null>>>>>>");
					cacheDataFinish=false;
				}
				Message msg = Message.obtain();
				msg.what=INIT_CACHE_DATA_DONE;
				Bundle data =new Bundle();
				data.putBoolean("cacheDataFinish", cacheDataFinish);
				data.putParcelableArrayList("starPlanVideoItemArrayListTemp", starPlanVideoItemArrayListTemp);
				msg.setData(data);
				handler.sendMessage(msg);
				
			}
		});
		thread.start();
	}
	
	/**
	 * Starts the cache load 480 ms after the broadcast, only for fragments without autoInit, which
	 * already started themselves in onViewCreated. hasInit is never reset, so later broadcasts are
	 * ignored for the life of this instance.
	 */
	class MainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(
					"init_main_publish_all_fragment_video")) {
				Logger.LOG(TAG,
						">>>>>>+++++INIT_MAIN_PUBLISH_ALL_FRAGMENT_VIDEO>>>>>>");
				if (!autoInit) {
					Logger.LOG(TAG, ">>>>>>+++++!autoInit>>>>>>");
					if (!hasInit) {
						Logger.LOG(TAG, ">>>>>>+++++!hasInit>>>>>>");
						hasInit = true;
						handler.sendEmptyMessageDelayed(INIT_CACHE_DATA,
								INIT_CACHE_DATA_DELAYED);
					} else {
						Logger.LOG(TAG, ">>>>>>+++++hasInit>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>+++++autoInit>>>>>>");
				}
			}

		}
	}

	/**
	 * Public no-argument constructor, which the Android fragment framework needs to recreate the
	 * fragment.
	 */
	public MainUserPublishVideoFragment() {

	}

	public static MainUserPublishVideoFragment newInstance() {
		return new MainUserPublishVideoFragment();
	}

	/**
	 * The arguments are read in onViewCreated: "userid" as a String and "autoInit" as a boolean.
	 */
	public static MainUserPublishVideoFragment newInstance(Bundle args) {
		MainUserPublishVideoFragment f = new MainUserPublishVideoFragment();
		f.setArguments(args);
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
				R.layout.idol_main_user_publish_all_fragment_video, container,
				false);

		return view;
	}

	/**
	 * The receiver is unregistered here, not in onDestroyView; an exception such as unregistering
	 * a receiver that is not registered is printed and ignored.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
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
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The activity serves as context for resources, the REST client, device ids in worker
		// threads, the cache and receiver registration, so everything below depends on it.
		context = getActivity();

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay()
				.getHeight();

		imageManager = IdolApplication.getImageLoader();
		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		restHttpUtil = RestHttpUtil.getInstance(context);

		// Without arguments, userid stays null and autoInit false, so loading waits for the
		// broadcast.
		Bundle bundleExtra = this.getArguments();
		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			userid= bundleExtra.getString("userid");
			autoInit = bundleExtra.getBoolean("autoInit");
		} else {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
		}

		// The spinner rotates and the list stays hidden until the first handler result makes it
		// visible.
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);
		refreshImageView.startAnimation(animation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// Inflated without a parent; it is only attached through setEmptyView in the first-load
		// error cases.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error,
				null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView
				.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView
				.findViewById(R.id.ll_error);

		// Inflated once and attached to the list only when more than six items are shown.
		footerView = LayoutInflater.from(context).inflate(
				R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView
				.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView
				.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView
				.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView
				.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView
				.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView
				.findViewById(R.id.tv_error_tip);

		// Retry tap on the load-more footer; it acts only when the error tip is showing and the
		// spinner is hidden. Online, it clears onLoadMore and starts the next page; offline, it
		// shows the spinner briefly and restores the network-error tip after 480 ms.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
						&& loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					if (IdolUtil.checkNet(context)) {
						onLoadMore=false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout
								.setVisibility(View.INVISIBLE);
						if (!onLoadMore) {
							Logger.LOG(TAG,
									">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreMainFoundVideoDataTask();
						} else {
							Logger.LOG(TAG,
									">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
						onLoadMore=false;
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView
								.setText(context
										.getResources()
										.getString(
												R.string.idol_on_network_error));
							}
						}, INIT_CACHE_DATA_DELAYED);
						
					}
				}
			}
		});

		// Tap on the first-load error view: shows the spinner again and repeats the page-1 fetch
		// in first-load mode; offline, it goes straight back to the network-error empty view.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				animation.setInterpolator(lin);
				refreshImageView.startAnimation(animation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					//请求数据
					if (starPlanVideoArrayListTemp != null&&starPlanVideoArrayListTemp.size()>0) {
						starPlanVideoArrayListTemp.clear();
					}
					//页码重置
					page=1;
					onLoadMore=false;
					currentMode = MODE_INIT_REFRESH;
					startInitMainFoundVideoDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// The ListView inside the pull-to-refresh wrapper; the divider is removed and the cache
		// color hint and selector are transparent.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// custom adapt
		mainUserPublishVideoFragmentAdapter = new MainUserPublishVideoFragmentAdapter(
				context, starPlanVideoArrayList);
		listView.setAdapter(mainUserPublishVideoFragmentAdapter);
		// Drives load-more by scrolling: when scrolling stops with the last row visible and no
		// load-more running, the next page is requested. view.getCount() includes header and
		// footer rows, so the footer, if attached, is that last row.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// The adapter is marked busy while the list moves and refreshed once it is
					// idle again.
					mainUserPublishVideoFragmentAdapter.setBusy(false);
					mainUserPublishVideoFragmentAdapter.notifyDataSetChanged();
					if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
						if (!onLoadMore) {
							Logger.LOG(TAG,
									">>>>>>++++++~onLoadMore>>>>>>");
							if (IdolUtil.checkNet(context)) {
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout
										.setVisibility(View.INVISIBLE);
								startLoadMoreMainFoundVideoDataTask();
							} else {
								onLoadMore=false;
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView
								.setText(context
										.getResources()
										.getString(
												R.string.idol_on_network_error));
							}
						} else {
							Logger.LOG(TAG,
									">>>>>>++++++onLoadMore>>>>>>");
						}
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainUserPublishVideoFragmentAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainUserPublishVideoFragmentAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		// Pull is disabled until the first successful load turns on PULL_FROM_START.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					// Pull-down refetches page 1 in pull-down mode; the automatic refresh after
					// showing cached data also comes through here.
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG,
								">>>>>>++++++onPullDownToRefresh>>>>");
						// 网络请求
						if (IdolUtil.checkNet(context)) {
							onLoadMore=false;
							currentMode = MODE_PULL_DOWN_REFRESH;
							startInitMainFoundVideoDataTask(currentMode);
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG,
								">>>>>>++++++onPullUpToRefresh>>>>");
						if (IdolUtil.checkNet(context)) {
							startLoadMoreMainFoundVideoDataTask();
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						}
					}
				});

		// Add an end-of-list listener
		pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
					}
				});

		pullToRefreshListView
				.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

					@Override
					public void onPullEvent(
							PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
					}
				});

		// The receiver only reacts to this one action and is registered on the activity context.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter
				.addAction("init_main_publish_all_fragment_video");

		// 注册广播
		mainPageReceiver = new MainPageReceiver();
		context.registerReceiver(mainPageReceiver, myIntentFilter);

		// With autoInit, the cache load starts 480 ms later; hasInit stays false, but the receiver
		// skips its path because autoInit is set.
		if (autoInit) {
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			handler.sendEmptyMessageDelayed(INIT_CACHE_DATA,
					INIT_CACHE_DATA_DELAYED);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
		}

	}

}
