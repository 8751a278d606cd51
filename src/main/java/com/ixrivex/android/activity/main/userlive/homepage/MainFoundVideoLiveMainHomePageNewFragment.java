/*
 * Shows a pull-to-refresh list of IdolLive entries for the starid taken from the fragment
 * arguments. It fills the list first from a shared-preferences cache and then from paged network
 * requests. Background threads do the I/O: the cache read, the first-page load, the next-page load
 * and a single pay-live lookup. Each reports by posting a message code to a weak-reference
 * handler, whose doHandlerStuff updates the views on the handler's thread. Results go through
 * idoLiveVideoArrayListTemp, which the tasks fill, into idolLiveVideoArrayList, which the adapter
 * shows and which is rebuilt from the temp list on each success; page, onLoadMore and
 * containFooterView are shared by the listeners, the tasks and the handler.
 */
package com.ixrivex.android.activity.main.userlive.homepage;

import android.content.Context;
import android.content.Intent;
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
import com.ixrivex.android.apis.HomePageMainFeedLiveMainHomePageNewListRequest;
import com.ixrivex.android.apis.HomePageMainFeedLiveMainHomePageNewListResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.HomepageMainFeedLiveParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Expects to be built through newInstance with an int "starid" argument; without arguments starid
 * stays 0, and both the cache keys and the requests then use 0.
 */
public class MainFoundVideoLiveMainHomePageNewFragment extends BaseFragment {

	private static final String TAG = "MainFoundVideoLiveMainHomePageNewFragment";
	/**
	 * Message codes posted to handler. Each outcome has an init, a pull-to-refresh and a load-more
	 * variant, so doHandlerStuff can choose between the full-page empty view, a toast, or the
	 * footer's retry tip.
	 */
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int INIT_NO_RESULT=1007;
	private static final int PULL_TO_REFRESH_NO_RESULT=1077;
	private static final int LOAD_MORE_NO_RESULT=1078;
	private static final int INIT_NETWORK_ERROR=1014;
	private static final int ON_REFRESH_NETWORK_ERROR=1047;
	private static final int LOAD_MORE_NETWORK_ERROR=1087;
	/**
	 * Carries a Bundle with "cacheDataFinish", the cached list under
	 * "idolVideoLiveItemArrayListTemp" and "sysTime", built by startInitcacheDataTask.
	 */
	private static final int INIT_CACHE_DATA_DONE=10476;//初始化模块数据缓存完成
	private static final int INIT_FOUND_VIDEO_DONE = 10477;
	private static final int LOAD_MORE_FOUND_VIDEO_DONE = 10478;
	/**
	 * Results of InitPayLiveDataTask; the DONE message carries the fetched IdolLive under the key
	 * "idolLive".
	 */
	private static final int REFRESH_MAIN_PAY_LIVE_DONE =140741 ;
	private static final int REFRESH_MAIN_PAY_LIVE_FAIL = 140747;

	/**
	 * Posted for the not-logged-in error code; it only stops the spinner and the refresh and
	 * leaves both lists as they are.
	 */
	private static final int USER_UN_LOGIN=17441;
	

	/**
	 * Passed to InitMainFoundVideoDataTask, which fixes it at construction and uses it to pick the
	 * init or pull-to-refresh variant of each failure message.
	 */
	private static final int MODE_INIT_REFRESH=10;
	private static final int MODE_PULL_DOWN_REFRESH =11;
	private int currentMode=MODE_INIT_REFRESH;

	/**
	 * Empty view with an error image, error text and a "live more" link; it is attached via
	 * setEmptyView only in the init failure cases, which swap its image and text.
	 */
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private TextView liveMoreTextView;
	private LinearLayout errorLinearLayout;
	private ImageManager imageManager;
	/**
	 * Footer for the next-page state: a loading row and a tappable error tip. It is attached only
	 * while the list holds more than 6 items, and containFooterView mirrors that so addFooterView
	 * is never called twice.
	 */
	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private Context context;
	private RestHttpUtil restHttpUtil;
	private ListView listView;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Built with this fragment and with the same list object as idolLiveVideoArrayList, so
	 * in-place edits to that list are what the adapter shows after notifyDataSetChanged.
	 */
	private MainFoundVideoLiveMainHomePageNewFragmentAdapter mainFoundVideoLiveMoreFragmentAdapter;
	/**
	 * Set by the cache thread and by the first-page task, then handed to the adapter on every
	 * update.
	 */
	private String sysTime;
	/**
	 * The adapter's list; it is cleared and refilled in place from idoLiveVideoArrayListTemp,
	 * never replaced.
	 */
	private ArrayList<IdolLive> idolLiveVideoArrayList =new ArrayList<IdolLive>();
	/**
	 * Accumulating buffer written from request callbacks. A first-page load clears it before
	 * filling it, and each next page appends to it; after page 1 and page 2 with 10 items each, it
	 * holds 20.
	 */
	private ArrayList<IdolLive> idoLiveVideoArrayListTemp =new ArrayList<IdolLive>();

	private LinearLayout needIdolLiveTipNewLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ImageView refreshImageView;
	private LinearLayout transparentLinearLayout;
	/**
	 * Holds the fragment only through a weak reference and passes each message on to
	 * doHandlerStuff with the fragment it refers to.
	 */
	myHandler handler = new myHandler(this);
	private static class myHandler extends WeakReferenceHandler<MainFoundVideoLiveMainHomePageNewFragment> {
		public myHandler(MainFoundVideoLiveMainHomePageNewFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFoundVideoLiveMainHomePageNewFragment reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	private RelativeLayout rootviewRelativeLayout;
    private int starid;
	private float density;
	/**
	 * Blocks a second next-page request while one is running. The scroll listener and the footer
	 * retry set it true before starting one, and every handler case that ends a request sets it
	 * false again.
	 */
	private boolean onLoadMore = false;
	private boolean containFooterView = false;
	/**
	 * 1-based page number sent with each request. It is reset to 1 before every first-page load
	 * and incremented inside the load-more thread before its request. Load-more failures step it
	 * back: page 1, a load for page 2 fails, it returns to 1, so the next attempt asks for page 2
	 * again.
	 */
	private int page=1;
	/**
	 * Page size sent with every request.
	 */
	private int count=10;

	/**
	 * Applies one task outcome to the views; every case that ends a list request also clears
	 * onLoadMore so scrolling can start the next load.
	 */
	public void doHandlerStuff(Message msg) {
		IdolLive idolLive=null;
		switch (msg.what) {
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle b = msg.getData();
			boolean cacheDataFinish = b.getBoolean("cacheDataFinish");
			// The new list is replaced right away by the bundle's list, which is whatever the
			// cache returned and may be null.
			ArrayList<IdolLive> idolVideoLiveItemArrayListTemp=new ArrayList<IdolLive>();
			idolVideoLiveItemArrayListTemp = b.getParcelableArrayList("idolVideoLiveItemArrayListTemp");
			sysTime = b.getString("sysTime");
			if(cacheDataFinish){
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				// cacheDataFinish is only true when the cached list was non-empty, so on this
				// branch the cached rows always replace the temp buffer.
				if(idolVideoLiveItemArrayListTemp!=null&&idolVideoLiveItemArrayListTemp.size()>0){
					Logger.LOG(TAG, ">>>>>>>===idolVideoLiveItemArrayListTemp =="+idolVideoLiveItemArrayListTemp);
					if(idoLiveVideoArrayListTemp!=null&&idoLiveVideoArrayListTemp.size()>0){
						idoLiveVideoArrayListTemp.clear();
					}
					if(idolVideoLiveItemArrayListTemp!=null&&idolVideoLiveItemArrayListTemp.size()>0){
						for(int i=0;i<idolVideoLiveItemArrayListTemp.size();i++){
							idoLiveVideoArrayListTemp.add(idolVideoLiveItemArrayListTemp.get(i));
						}
					}
				}
				// Rebuilds the adapter's list from the buffer, so the adapter never holds a
				// reference to the cache's list.
				if(idolLiveVideoArrayList!=null&&idolLiveVideoArrayList.size()>0){
					idolLiveVideoArrayList.clear();
				}
				if(idoLiveVideoArrayListTemp!=null&&idoLiveVideoArrayListTemp.size()>0){
					for(int i=0;i<idoLiveVideoArrayListTemp.size();i++){
						idolLiveVideoArrayList.add(idoLiveVideoArrayListTemp.get(i));
					}
				}
				// The footer needs at least 7 items: 10 cached items attach it, while 6 detach it;
				// removeFooterView on a footer that is not attached just returns false.
				if(idolLiveVideoArrayList!=null&&idolLiveVideoArrayList.size()>6){
					if(!containFooterView){
						listView.addFooterView(footerView);
						containFooterView=true;
					}
				}else{
					listView.removeFooterView(footerView);
					containFooterView=false;
				}
				mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
				mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
				mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
				mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
				// Stops the spinner started in onViewCreated and reveals the list, which stayed
				// INVISIBLE until now.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();

				// Only online: pull-down is enabled, the list goes to the top, and 100 ms later it
				// is put into its refreshing state without scrolling. Offline, the cached rows
				// stay on screen with pull-down still DISABLED.
				if (IdolUtil.checkNet(context)) {
					//设置刷新模式.
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					listView.setSelection(0);
					 handler.postDelayed(new Runnable() {
		  					public void run() {
		  						pullToRefreshListView.setRefreshing(false);
		  	   	  			}
		  		    }, 100);

				}
			}else{
				// No cache: online, a first-page load starts in init mode with a cleared buffer
				// and page 1; offline, the init network error page is shown.
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				if (IdolUtil.checkNet(context)) {
					if(idoLiveVideoArrayListTemp!=null&&idoLiveVideoArrayListTemp.size()>0){
						idoLiveVideoArrayListTemp.clear();
					}
					page=1;
					currentMode=MODE_INIT_REFRESH;
					startInitMainFoundVideoDataTask(currentMode, starid);
				}
				else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}

			}
			onLoadMore=false;
			break;
		// The first-page task has already refilled the buffer. Pull-down is re-enabled because an
		// earlier init failure may have disabled it.
		case INIT_FOUND_VIDEO_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化视频数据完成>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			if(idolLiveVideoArrayList!=null&&idolLiveVideoArrayList.size()>0){
				idolLiveVideoArrayList.clear();
			}
			if(idoLiveVideoArrayListTemp!=null&&idoLiveVideoArrayListTemp.size()>0){
				for(int i=0;i<idoLiveVideoArrayListTemp.size();i++){
					idolLiveVideoArrayList.add(idoLiveVideoArrayListTemp.get(i));
				}
			}
			if(idolLiveVideoArrayList!=null&&idolLiveVideoArrayList.size()>6){
				if(!containFooterView){
					listView.addFooterView(footerView);
					containFooterView=true;
				}
			}else{
				listView.removeFooterView(footerView);
				containFooterView=false;
			}
			mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
			mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
			mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
			mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;
			break;
		// The buffer now holds every page loaded so far; the footer is neither added nor removed
		// here, so it keeps its state from the last first-page load.
		case LOAD_MORE_FOUND_VIDEO_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
			if(idolLiveVideoArrayList!=null&&idolLiveVideoArrayList.size()>0){
				idolLiveVideoArrayList.clear();
			}
			if(idoLiveVideoArrayListTemp!=null&&idoLiveVideoArrayListTemp.size()>0){
				for(int i=0;i<idoLiveVideoArrayListTemp.size();i++){
					idolLiveVideoArrayList.add(idoLiveVideoArrayListTemp.get(i));
				}
			}
			mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
			mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
			mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
			mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;
			break;
		// Also reached when a pull-down reload returns an empty list. It disables pulling, empties
		// both lists, and shows the empty view with the live error image, its message and the
		// "live more" link; a tap on the error area retries.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (idoLiveVideoArrayListTemp != null&& idoLiveVideoArrayListTemp.size() != 0) {
				idoLiveVideoArrayListTemp.clear();
			}
			if (idolLiveVideoArrayList != null&&idolLiveVideoArrayList.size() != 0) {
				idolLiveVideoArrayList.clear();
			}
			mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
			mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
			mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
			mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_live_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_init_live_more_data_error_msg));
			liveMoreTextView.setVisibility(View.VISIBLE);
			mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore=false;
			break;
		// Keeps the rows already shown and only ends the refresh animation.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore=false;
			break;
		// Steps page back so the same page is requested again, and turns the footer into its
		// tappable retry tip.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page=page-1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Same page as INIT_NO_RESULT but with the network error image and text, and with the
		// "live more" link hidden.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (idoLiveVideoArrayListTemp != null&& idoLiveVideoArrayListTemp.size() != 0) {
				idoLiveVideoArrayListTemp.clear();
			}
			if (idolLiveVideoArrayList != null&&idolLiveVideoArrayList.size() != 0) {
				idolLiveVideoArrayList.clear();
			}
			mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
			mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
			mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
			mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			liveMoreTextView.setVisibility(View.INVISIBLE);
			mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		// Keeps the current rows and only shows a toast.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;
		// Like LOAD_MORE_NO_RESULT, but the footer tip shows the network error text.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page=page-1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			break;
		// Same page as INIT_NETWORK_ERROR, but the text offers a tap to retry after a timeout.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (idoLiveVideoArrayListTemp != null&& idoLiveVideoArrayListTemp.size() != 0) {
				idoLiveVideoArrayListTemp.clear();
			}
			if (idolLiveVideoArrayList != null&&idolLiveVideoArrayList.size() != 0) {
				idolLiveVideoArrayList.clear();
			}
			mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
			mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
			mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
			mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			liveMoreTextView.setVisibility(View.INVISIBLE);
			mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore=false;
			break;
		// Keeps the current rows and shows a timeout toast.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore=false;
			break;
		// Shows a toast and the footer retry tip, and steps page back like the other load-more
		// failures.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			page=page-1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Opens the fetched live through JumpUtil with the value 4. Whether or not a bundle came,
		// the overlay and tip that startInitIdolLive showed are hidden again.
		case REFRESH_MAIN_PAY_LIVE_DONE:
			Logger.LOG(TAG,">>>>>>++++++REFRESH_MAIN_PAY_LIVE_DONE>>>>>>");
			Bundle bundle = msg.getData();
			if(bundle!=null){
				Logger.LOG(TAG,">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
				idolLive= bundle.getParcelable("idolLive");
				JumpUtil.jumpToIdolLiveNew(context, idolLive, 4);
			}else{
				Logger.LOG(TAG,">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
			}
			setTransparentBgVisibility(View.INVISIBLE);
			needIdolLiveTipNewLinearLayout.setVisibility(View.INVISIBLE);
			break;
		// Posted 1000 ms after a failed or empty lookup; it only hides the overlay and tip.
		case REFRESH_MAIN_PAY_LIVE_FAIL:
			Logger.LOG(TAG,">>>>>>++++++REFRESH_MAIN_PAY_LIVE_FAIL>>>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			needIdolLiveTipNewLinearLayout.setVisibility(View.INVISIBLE);
			break;
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>>>++++++USER_UN_LOGIN>>>>>>");
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		default:
			break;
		}
	}

	public static MainFoundVideoLiveMainHomePageNewFragment newInstance() {
		MainFoundVideoLiveMainHomePageNewFragment localFragment = new MainFoundVideoLiveMainHomePageNewFragment();
		return localFragment;
	}

	/**
	 * The bundle should carry an int "starid", read in onViewCreated.
	 */
	public static MainFoundVideoLiveMainHomePageNewFragment newInstance(Bundle bundle) {
		MainFoundVideoLiveMainHomePageNewFragment localFragment = new MainFoundVideoLiveMainHomePageNewFragment();
		localFragment.setArguments(bundle);
		return localFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_fragment_tab_found_video_homepage_live, container, false);
	}

	/**
	 * Order matters here: views are bound, the spinner starts, the empty view and footer are
	 * inflated, and listeners and the adapter are set before the cache read starts last. Any
	 * handler message therefore finds every field it touches already assigned.
	 */
	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		context = getActivity();

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();

		rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_transparent);
		needIdolLiveTipNewLinearLayout =(LinearLayout)view.findViewById(R.id.ll_need_idol_live_tip_new);


		restHttpUtil = RestHttpUtil.getInstance(context);

		// Read once; every later cache read, cache write and request uses this value.
		if(getArguments()!=null){
			Logger.LOG(TAG, ">>>>>>++++++getArguments != null>>>>>>");
			starid = getArguments().getInt("starid");
		}else{
			Logger.LOG(TAG, ">>>>>>++++++getArguments == null>>>>>>");
		}
		
		//刷新动画
		Animation rotateAnimation = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
		// A linear interpolator keeps the refresh spinner at an even speed; the spinner and the
		// hidden list stay that way until a handler case reverses them.
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
		refreshImageView.startAnimation(rotateAnimation);

		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// Inflated without a parent; it reaches the screen only through setEmptyView in the init
		// failure cases.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_live_homepage, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		liveMoreTextView = (TextView) emptyView.findViewById(R.id.tv_live_more);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		
		// Inflated once and reused; it is attached and detached according to list size.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout=(RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		// The footer's loading row shows only the text, with its progress bar GONE.
		loadMoreProgressBar.setVisibility(View.GONE);
		loadMoreTextView.setText("正在载入...");
		// Retries a failed next-page load from the footer's error tip.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				// Acts only while the error tip is showing, which is the state every load-more
				// failure leaves behind.
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
						&& loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					if (IdolUtil.checkNet(context)) {
						// onLoadMore is cleared just before the check below, so a tap while online
						// always starts a new next-page request.
						onLoadMore=false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							onLoadMore = true;
							startLoadMoreMainFoundVideoDataTask(starid);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
						// Offline, the loading row shows for 480 ms and then the network error tip
						// comes back.
						onLoadMore=false;
						handler.postDelayed(new Runnable() {

							@Override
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
		
		// Tap on the empty view's error area: the spinner restarts, the list is hidden, and a full
		// init-mode reload runs from page 1 with a cleared buffer.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//刷新动画
				Animation rotateAnimation = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				rotateAnimation.setInterpolator(lin);
				refreshImageView.startAnimation(rotateAnimation);

				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				if (IdolUtil.checkNet(context)) {
					if(idoLiveVideoArrayListTemp!=null&&idoLiveVideoArrayListTemp.size()>0){
						idoLiveVideoArrayListTemp.clear();
					}
					page=1;
					onLoadMore=false;
					currentMode=MODE_INIT_REFRESH;
					startInitMainFoundVideoDataTask(currentMode, starid);
				}
				else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}

			}

		});
		
		// Opens the MainFoundVideoLiveMainHomePageNewAll activity in a new task.
		liveMoreTextView
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++liveMoreTextView onClick>>>>>>");
						Intent mIntent = new Intent();
						mIntent.setClass(context, MainFoundVideoLiveMainHomePageNewAll.class);
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(mIntent);
					}

				});

		// The inner ListView that holds the rows, the footer and the adapter; the
		// PullToRefreshListView wraps it.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		// A zero cache color hint and a transparent selector drop the scroll background fill and
		// the tap highlight; setDivider(null) drops the dividers.
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		mainFoundVideoLiveMoreFragmentAdapter = new MainFoundVideoLiveMainHomePageNewFragmentAdapter(context, this,
				idolLiveVideoArrayList,sysTime);
		listView.setAdapter(mainFoundVideoLiveMoreFragmentAdapter);
		// Keeps the adapter busy while the list moves, and at rest loads the next page once the
		// last position is on screen.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						// Clears the busy flag and redraws so the adapter can fill in rows it
						// skipped while scrolling.
						mainFoundVideoLiveMoreFragmentAdapter.setBusy(false);
						mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
						// getCount includes header and footer views, so with the footer attached,
						// the footer coming into view is what triggers the next page.
						int count = view.getCount();
						if (view.getLastVisiblePosition() == count - 1) {
							if (!onLoadMore) {
								Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
								// Offline, no request is made and the footer's network error tip
								// is shown straight away.
								if (IdolUtil.checkNet(context)) {
									loadMoreLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
									onLoadMore = true;
									startLoadMoreMainFoundVideoDataTask(starid);
								} else {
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
					// Both fling and touch scroll set the adapter busy until the next idle state.
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						mainFoundVideoLiveMoreFragmentAdapter.setBusy(true);
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mainFoundVideoLiveMoreFragmentAdapter.setBusy(true);
						break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// Pulling stays disabled until the data or a first-page success enables it.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					if(idoLiveVideoArrayListTemp!=null&&idoLiveVideoArrayListTemp.size()>0){
						idoLiveVideoArrayListTemp.clear();
					}
					page=1;
					onLoadMore=false;
					currentMode=MODE_PULL_DOWN_REFRESH;
					startInitMainFoundVideoDataTask(currentMode, starid);
				}
				else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					startLoadMoreMainFoundVideoDataTask(starid);
				}
				else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}

			}
		});

		// Only logs; next-page loading is driven by the scroll listener instead.
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView
				.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

					@Override
					public void onPullEvent(PullToRefreshBase<ListView> refreshView,
											PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

					}

				});

		// Reads the cache last, after every view that its handler message touches exists.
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
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	



	/**
	 * On a new thread, reads the cached list and sysTime for starid from shared preferences;
	 * sysTime is written to the field from that thread. It posts INIT_CACHE_DATA_DONE with
	 * cacheDataFinish true only for a non-empty list, so both a null and an empty cache lead to a
	 * network load.
	 */
	public void  startInitcacheDataTask(){
		Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
		new Thread(new Runnable(){
			@Override
			public void run() {
				ArrayList<IdolLive> idolLiveVideoArrayListTemp = HomepageMainFeedLiveParamSharedPreference
						.getInstance().getHomePageFeedVideoLiveHomepageList(context,starid);
				sysTime = HomepageMainFeedLiveParamSharedPreference
						.getInstance().getHomePageFeedVideoLiveHomepageListsysTime(context,starid);
                 boolean cacheDataFinish = false ;
                 if(idolLiveVideoArrayListTemp!=null&&idolLiveVideoArrayListTemp.size()>0){
                	 Logger.LOG(TAG, ">>>>>>>===idolVideoLiveItemArrayListTemp =="+idolLiveVideoArrayListTemp);
        			 cacheDataFinish = true ;
                 }else{
                	 Logger.LOG(TAG, ">>>>>>>===idolVideoLiveItemArrayListTemp == null>>>>>>>");
        			 cacheDataFinish = false ;
        		}
                if(cacheDataFinish){
                 Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                }
                Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle b = new Bundle();
				b.putBoolean("cacheDataFinish", cacheDataFinish);
				b.putParcelableArrayList("idolVideoLiveItemArrayListTemp", idolLiveVideoArrayListTemp);
				b.putString("sysTime", sysTime);
				msg.setData(b);
				handler.sendMessage(msg);
			};
		}).start();
     }
	/**
	 * Shows or hides the transparent overlay that covers the list during a pay-live lookup.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Ignores null, "" and the text "null" in any case, and does nothing offline. Otherwise it
	 * shows the overlay and tip before the lookup, and the DONE or FAIL handler case hides them.
	 */
	public void startInitIdolLive(String _id) {
		if(_id!=null&&!_id.equalsIgnoreCase("")&&!_id.equalsIgnoreCase("null")){
		if(IdolUtil.checkNet(context)){
			setTransparentBgVisibility(View.VISIBLE);
			needIdolLiveTipNewLinearLayout.setVisibility(View.VISIBLE);
			startInitPayLiveDataTask(_id);
		}
		}
	}
	public void startInitPayLiveDataTask(String _id) {
		Logger.LOG(TAG, ">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
		InitPayLiveDataTask mInitPayLiveDataTask = new InitPayLiveDataTask(_id);
		mInitPayLiveDataTask.start();

	}
	/**
	 * The starid parameter shadows the field; the task uses the value passed in.
	 */
	public void startInitMainFoundVideoDataTask(int mode,int starid) {

		Logger.LOG(TAG, ">>>>++++++startInitIdolMoviesDetailRelatedDataTask>>>>>>>>>>>>>");
		InitMainFoundVideoDataTask mInitMainFoundVideoDataTask = new InitMainFoundVideoDataTask(mode,starid);
		mInitMainFoundVideoDataTask.start();

	}
	/**
	 * The page increment happens in the new thread's run, not here.
	 */
	public void startLoadMoreMainFoundVideoDataTask(int starid) {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreIdolMoviesDetailRelatedDataTask>>>>>>>>>>>>>");
		LoadMoreMainFoundVideoDataTask mLoadMoreMainFoundVideoDataTask = new LoadMoreMainFoundVideoDataTask(starid);
		mLoadMoreMainFoundVideoDataTask.start();
	}
	/**
	 * Looks up one live by id on a worker thread and reports REFRESH_MAIN_PAY_LIVE_DONE or, 1000
	 * ms later, REFRESH_MAIN_PAY_LIVE_FAIL.
	 */
	class InitPayLiveDataTask extends Thread {

		private String _id;

		public String get_id() {
			return _id;
		}
		public void set_id(String _id) {
			this._id = _id;
		}

		public InitPayLiveDataTask(String _id) {
			this._id=_id;
		}

		@Override
		public void run() {
			super.run();
			// These device values are only logged; the request is built from _id alone.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			PayLiveSingleRequest payLiveSingleRequest = new PayLiveSingleRequest.Builder(_id).create();
			restHttpUtil.request(payLiveSingleRequest, new ResponseListener<IdolLive>() {
				@Override
				public void onComplete(IdolLive response) {
					// A null response is handled the same as an exception: FAIL is posted after
					// 1000 ms.
					if(response!=null){
						Logger.LOG(TAG, ">>>>>>response != null");
						Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + response);
						Message msg = Message.obtain();
						msg.what = REFRESH_MAIN_PAY_LIVE_DONE;
						Bundle bundle = new Bundle();
						bundle.putParcelable("idolLive", response);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}else{
						handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
					}
				}

				@Override
				public void onRestException(RestException restException) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + restException.toString());
					handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
				}
			});
		}


	}
	/**
	 * Loads the first page. mode is fixed at construction, so a later change to currentMode does
	 * not alter how this request's failures are reported; page and count are read from the
	 * fragment when run starts.
	 */
	class InitMainFoundVideoDataTask extends Thread {

		private int mode;
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		private int starid;
		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public InitMainFoundVideoDataTask(int mode,int starid) {
			  this.mode=mode;
			  this.starid=starid;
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
			// Sends channel id, IMEI, MAC, starid, page and count, with the last two builder
			// arguments null.
			HomePageMainFeedLiveMainHomePageNewListRequest mHomePageMainFeedLiveMoreListRequest = new HomePageMainFeedLiveMainHomePageNewListRequest.Builder(channelId, imei,
					mac, starid, page, count,null,null).create();
			restHttpUtil.request(mHomePageMainFeedLiveMoreListRequest, new ResponseListener<HomePageMainFeedLiveMainHomePageNewListResponse>() {
				@Override
				public void onComplete(HomePageMainFeedLiveMainHomePageNewListResponse response) {

					if(response!=null){
						Logger.LOG(TAG, ">>>>>>>===response != null ==");
						IdolLive[] list = response.list;
						// sysTime is replaced even when the page comes back empty.
						sysTime=response.sys_time;
						// The buffer is cleared so that a successful first page replaces all rows
						// already loaded instead of adding to them.
						if(idoLiveVideoArrayListTemp!=null&&idoLiveVideoArrayListTemp.size()>0){
							idoLiveVideoArrayListTemp.clear();
						}
						if(list != null && list.length > 0){
							ArrayList<IdolLive> idolLiveVideoArrayTemp = new ArrayList<IdolLive>();
							for (int i = 0; i < list.length; i++) {
								Logger.LOG(TAG, ">>>>>>>===idolLiveVideo ==" +list[i]);
								idolLiveVideoArrayTemp.add(list[i]);
								idoLiveVideoArrayListTemp.add(list[i]);
							}
							// The cache is written only for a non-empty page, so an empty or
							// failed response leaves the previous cache for the next start.
							HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveHomepageList(context, idoLiveVideoArrayListTemp,starid);
							HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveHomepageListsysTime(context, sysTime,starid);
							handler.sendEmptyMessage(INIT_FOUND_VIDEO_DONE);
						}else{
							// An empty list maps both modes to INIT_NO_RESULT, so a pull-down that
							// returns no items swaps the rows for the empty page.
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
					}else{
						// A null response keeps the rows on pull-down and shows the empty page on
						// init.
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
				public void onRestException(RestException restException) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + restException.toString());
					// As the log text labels them: network error and network unavailable give the
					// network-error messages, the not-logged-in code gives USER_UN_LOGIN, the two
					// timeouts give the timeout messages, and server errors and unknown codes give
					// no-result. The login-failure code is only logged and posts nothing.
					switch (restException.getCode()) {
						case 10097:
							Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
							switch (mode) {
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
						case 10094:
							Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
							switch (mode) {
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
						case 10115:
						    Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                           handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case 10114:
							Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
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
								default:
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
								default:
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
								default:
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
	 * Loads the next page and appends it to the buffer; failures go to the LOAD_MORE_ messages,
	 * whose handler cases step page back.
	 */
	class LoadMoreMainFoundVideoDataTask extends Thread {
		private int starid;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}
		public LoadMoreMainFoundVideoDataTask(int starid) {
			 this.starid=starid;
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
			// The page is raised on this thread before the request; the handler lowers it again on
			// any load-more failure, so page ends up pointing at the last page that loaded.
			page++;
			HomePageMainFeedLiveMainHomePageNewListRequest mHomePageMainFeedLiveMoreListRequest = new HomePageMainFeedLiveMainHomePageNewListRequest.Builder(channelId, imei,
					mac, starid, page, count,null,null).create();
			restHttpUtil.request(mHomePageMainFeedLiveMoreListRequest, new ResponseListener<HomePageMainFeedLiveMainHomePageNewListResponse>() {
				@Override
				public void onComplete(HomePageMainFeedLiveMainHomePageNewListResponse response) {

					if(response!=null){
						Logger.LOG(TAG, ">>>>>>>===response != null ==");
						IdolLive[] list = response.list;
						// Each item is appended to the buffer, which therefore holds every page
						// loaded so far; the handler then copies all of it into the adapter's
						// list.
						if(list != null && list.length > 0){
							ArrayList<IdolLive> idolLiveVideoArrayTemp = new ArrayList<IdolLive>();
							for (int i = 0; i < list.length; i++) {
								idolLiveVideoArrayTemp.add(list[i]);
								idoLiveVideoArrayListTemp.add(list[i]);
							}
							handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);
						}
						else{
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}else{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}

				}

				@Override
				public void onRestException(RestException restException) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + restException.toString());
					// The same error codes as the full load, each mapped to its LOAD_MORE_
					// message. 10115 also sends USER_UN_LOGIN, and 10114 and 10115 end as
					// LOAD_MORE_NO_RESULT.
					switch (restException.getCode()) {
						case 10097:
							Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							break;
						case 10094:
							Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							break;
						case 10115:
							Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							break;
						case 10114:
							Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							break;
						case 10098:
							Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							break;
						case 10099:
							Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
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
}
