/*
 * Shows a home-feed list of live videos split into three categories, which the code treats as on,
 * trailer and last. Loading has two stages. First a background thread reads a cached copy from
 * shared preferences and hands it to the handler. Then a background thread fetches a fresh copy
 * over the network, and the request callback rebuilds the Temp lists, saves them back to
 * preferences and posts a result code. All view changes happen in doHandlerStuff, which copies the
 * Temp lists into the lists shared with the adapter. A separate pay-live path fetches one live
 * item by id and opens it.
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
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveNewListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveNewListResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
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
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Implements RefreshListener through refresh(), which lets the host start a pull-down refresh from
 * outside the list.
 */
public class MainFragmentMainFeedVideoliveNew extends BaseFragment implements RefreshListener {
	private final static String TAG = "MainFragmentMainFeedVideoliveNew";
	/**
	 * This is the application context, taken in onViewCreated. Receivers, resources, preferences
	 * and the request helpers all use it, so every method that reads it must run after
	 * onViewCreated.
	 */
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	private RelativeLayout rootviewRelativeLayout;
	private RelativeLayout refreshRelativeLayout;
	private ImageView refreshImageView;
	private TextView refreshTextView;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;

	private View emptyView;
	private LinearLayout errorLinearLayout;
	private ImageView emptyImageView;
	private TextView emptyTextView;

	private MainFragmentMainFeedVideoliveNewAdapter mainFragmentMainFeedVideoliveNewAdapter;
	private MainPageReceiver mainPageReceiver;

	/**
	 * Read from the "autoInit" argument. When true, the cache load starts on its own in
	 * onViewCreated; when false, it waits for the "home_page_feed_video_live_init" broadcast.
	 */
	private boolean autoInit = false;// 是否自动初始化
	/**
	 * Guards the broadcast path so that repeated init broadcasts start the cache load only once
	 * per fragment instance.
	 */
	private boolean hasInit = false;
	/**
	 * True while a network fetch is in flight; it is set in startInitHomePageVideoListDataTask.
	 * Pull-down gestures are ignored while it is set, and each handler outcome clears it again.
	 */
	private boolean onrefresh = false;// 刷新中
	/**
	 * Chooses which message codes the fetch callbacks send. An init-mode failure replaces the list
	 * with the empty view, while a pull-down failure only shows a toast and keeps the current
	 * rows.
	 */
	private int currentMode = MODE_INIT_REFRESH;// 当前刷新模式

	/**
	 * Paging state. Every full reload resets it to page 1 and a null offset, and the load-more
	 * error cases step page back by one.
	 */
	private int page = 1;
	private String offset = null;
	private boolean onLoadMore = false;

	// 首页直播数据列表
	private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
	/**
	 * Each list that the adapter displays has a Temp twin. Fetches and cache reads fill the Temp
	 * lists, and the handler copies them into the displayed lists so the adapter only sees
	 * finished data.
	 */
	private ArrayList<IdolLive> idolLiveArrayListTemp = new ArrayList<IdolLive>();
	private ArrayList<IdolLive> idolLiveTrailerArrayList = new ArrayList<IdolLive>();
	private ArrayList<IdolLive> idolLiveTrailerArrayListTemp = new ArrayList<IdolLive>();
	private ArrayList<IdolLive> idolLiveOnArrayList = new ArrayList<IdolLive>();
	private ArrayList<IdolLive> idolLiveOnArrayListTemp = new ArrayList<IdolLive>();
	private ArrayList<IdolLive> idolLiveLastArrayList = new ArrayList<IdolLive>();
	private ArrayList<IdolLive> idolLiveLastArrayListTemp = new ArrayList<IdolLive>();

	/**
	 * Server time from the last response or from the cache; it is passed to the adapter with every
	 * list update.
	 */
	private String sysTime;

	/**
	 * Fetch modes stored in currentMode. The fetch callbacks use them to pick between init-style
	 * and pull-down-style result codes.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Message codes that the fetch and pay-live callbacks post to the handler. Each one selects
	 * one branch of doHandlerStuff.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_HOMEPAGE_DATA_DONE = 1008;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int USER_UN_LOGIN = 17441;
	private static final int REFRESH_MAIN_PAY_LIVE_DONE = 140741;
	private static final int REFRESH_MAIN_PAY_LIVE_FAIL = 140747;

	/**
	 * The cache stage uses two codes. INIT_CACHE_DATA starts the preference read, and
	 * INIT_CACHE_DATA_DONE (10414 + 2 = 10416) carries its result back in a Bundle.
	 */
	private static final int INIT_CACHE_DATA = 10414;
	private static final int INIT_CACHE_DATA_DONE = INIT_CACHE_DATA + 2;
	/**
	 * Delay in milliseconds before INIT_CACHE_DATA is handled, used on both the autoInit path and
	 * the broadcast path.
	 */
	private static final int INIT_CACHE_DATA_DELAYED = 480;
	/**
	 * Background threads and request callbacks post their results through this handler, and
	 * doHandlerStuff then runs them one at a time.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Forwards each delivered message to doHandlerStuff on the fragment passed to the constructor.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainFeedVideoliveNew> {
		public myHandler(MainFragmentMainFeedVideoliveNew reference) {
			super(reference);
		}
		@Override
		public void handleMessage(MainFragmentMainFeedVideoliveNew reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	/**
	 * Dispatches on msg.what. Every fetch outcome updates the views and list state here, and most
	 * branches also clear onrefresh so that the next pull-down is accepted.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
		// Init fetch gave nothing usable. The main list and its Temp twin are cleared and the
		// empty view shows the data-error image and text. The category lists are not touched.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			// Pull-from-start mode is set again in every init outcome, so pull-down stays
			// available after an error.
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			if(idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0){
				idolLiveArrayListTemp.clear();
			}
			if(idolLiveArrayList != null && idolLiveArrayList.size() > 0){
				idolLiveArrayList.clear();
			}
			mainFragmentMainFeedVideoliveNewAdapter.setSysTime(sysTime);
			mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveArrayList(idolLiveArrayList);
			mainFragmentMainFeedVideoliveNewAdapter.notifyDataSetChanged();
			// setEmptyView makes the error layout show because the adapter's main list is now
			// empty. Tapping that layout runs the retry listener set up in onViewCreated.
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_init_live_list_data_error_msg));
			pullToRefreshListView.onRefreshComplete();
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onrefresh = false;
			onLoadMore = false;
			break;
		// Fresh data is ready. Each displayed list is cleared and refilled from its Temp twin in
		// order, then the adapter is refreshed, the loading layout is hidden and the list is
		// shown.
		case INIT_HOMEPAGE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化视频数据完成>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			// The code copies elements into the existing list objects instead of reassigning the
			// fields. These objects are the ones passed to the adapter's constructor, and the Temp
			// lists can be cleared later without emptying what is on screen.
			if(idolLiveArrayList != null && idolLiveArrayList.size() > 0){
				idolLiveArrayList.clear();
			}
			if(idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0){
				for(int m = 0; m < idolLiveArrayListTemp.size(); m++){
					IdolLive idolLive = idolLiveArrayListTemp.get(m);
					idolLiveArrayList.add(idolLive);
				}
			}
			
			if(idolLiveTrailerArrayList != null && idolLiveTrailerArrayList.size() > 0){
				idolLiveTrailerArrayList.clear();
			}
			if(idolLiveTrailerArrayListTemp != null && idolLiveTrailerArrayListTemp.size() > 0){
				for(int m = 0; m < idolLiveTrailerArrayListTemp.size(); m++){
					IdolLive idolLive = idolLiveTrailerArrayListTemp.get(m);
					idolLiveTrailerArrayList.add(idolLive);
				}
			}
			
			if(idolLiveOnArrayList != null && idolLiveOnArrayList.size() > 0){
				idolLiveOnArrayList.clear();
			}
			if(idolLiveOnArrayListTemp != null && idolLiveOnArrayListTemp.size() > 0){
				for(int m = 0; m < idolLiveOnArrayListTemp.size(); m++){
					IdolLive idolLive = idolLiveOnArrayListTemp.get(m);
					idolLiveOnArrayList.add(idolLive);
				}
			}
			
			if(idolLiveLastArrayList != null && idolLiveLastArrayList.size() > 0){
				idolLiveLastArrayList.clear();
			}
			if(idolLiveLastArrayListTemp != null && idolLiveLastArrayListTemp.size() > 0){
				for(int m = 0; m < idolLiveLastArrayListTemp.size(); m++){
					IdolLive idolLive = idolLiveLastArrayListTemp.get(m);
					idolLiveLastArrayList.add(idolLive);
				}
			}
			// The adapter receives the sysTime set by the request callback together with all four
			// displayed lists, and only then is notified.
			mainFragmentMainFeedVideoliveNewAdapter.setSysTime(sysTime);
			mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveArrayList(idolLiveArrayList);
			mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveTrailerArrayList(idolLiveTrailerArrayList);
			mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveOnArrayList(idolLiveOnArrayList);
			mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveLastArrayList(idolLiveLastArrayList);
			mainFragmentMainFeedVideoliveNewAdapter.notifyDataSetChanged();
			
			// Hides the loading layout shown since onViewCreated or since a retry tap, and reveals
			// the list.
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onrefresh = false;
			onLoadMore = false;
			break;
		// Same handling as INIT_NO_RESULT except for the image and text, which here point to a
		// network error.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			if(idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0){
				idolLiveArrayListTemp.clear();
			}
			if(idolLiveArrayList != null && idolLiveArrayList.size() > 0){
				idolLiveArrayList.clear();
			}
			mainFragmentMainFeedVideoliveNewAdapter.setSysTime(sysTime);
			mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveArrayList(idolLiveArrayList);
			mainFragmentMainFeedVideoliveNewAdapter.notifyDataSetChanged();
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
		// The fetch callback reported that the user is not logged in, so the app jumps to the
		// login screen. Only onrefresh is reset; the list state stays as it was.
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			onrefresh = false;
			break;
		// Pull-down failures keep the rows already shown. They only end the refresh animation and
		// show a toast.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onrefresh = false;
			onLoadMore = false;
			break;
		// Pull-down with no data ends the refresh without changing the list or showing a message.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onrefresh = false;
			onLoadMore = false;
			break;
		// The pay-live request succeeded. The code first broadcasts the action that hides the
		// transparent background, which startInitIdolLive had shown, and then opens the live item
		// carried in the message.
		case REFRESH_MAIN_PAY_LIVE_DONE:
			Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_DONE>>>>>>");
			Intent intent = new Intent();
			intent.setAction("hide_idol_main_transparent_background");
			context.sendBroadcast(intent);

			Bundle bundleExtra = msg.getData();
			if(bundleExtra != null){
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
				// The item is read from the "idolLive" parcelable that InitPayLiveDataTask put in
				// the message bundle.
				IdolLive idolLive = bundleExtra.getParcelable("idolLive");
				JumpUtil.jumpToIdolLiveNew(context, idolLive, 3);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
			}
			onrefresh = false;
			break;
		// The failure path only hides the background again. This message arrives 1000 ms after the
		// failed or empty response.
		case REFRESH_MAIN_PAY_LIVE_FAIL: 
			Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_FAIL>>>>>>");
			Intent intentFail = new Intent();
			intentFail.setAction("hide_idol_main_transparent_background");
			context.sendBroadcast(intentFail);
			onrefresh = false;
			break;
		// Network error during pull-down: ends the refresh and shows a toast, and the current rows
		// are kept.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onrefresh = false;
			onLoadMore = false;
			break;
		// Load-more outcomes step page back by one, so a retry asks for the same page again. For
		// example, if page had moved to 3, it returns to 2.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			page = page - 1;
			onrefresh = false;
			onLoadMore = false;
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			page = page - 1;
			onrefresh = false;
			onLoadMore = false;
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			page = page - 1;
			onrefresh = false;
			onLoadMore = false;
			break;
		// Runs on the handler after the 480 ms delay and starts the thread that reads the cache.
		case INIT_CACHE_DATA:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据>>>>>>");
			startInitcacheDataTask();
			break;
		// The cache has been read. The bundle carries the four cached lists, the cached sysTime
		// and a flag that is true only when the cached main list is non-empty.
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle data = msg.getData();
			boolean cacheDataFinish = data.getBoolean("cacheDataFinish");
			String idolLiveArrayListTempSysTimeTemp = data.getString("sysTime");
			ArrayList<IdolLive> idolLiveArrayListTemp =  data.getParcelableArrayList("idolLiveArrayListTemp");
			ArrayList<IdolLive> idolLiveTrailerArrayListTemp =  data.getParcelableArrayList("idolLiveTrailerArrayListTemp");
			ArrayList<IdolLive> idolLiveOnArrayListTemp =  data.getParcelableArrayList("idolLiveOnArrayListTemp");
			ArrayList<IdolLive> idolLiveLastArrayListTemp =  data.getParcelableArrayList("idolLiveLastArrayListTemp");
			Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish ==" + cacheDataFinish);
			Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + idolLiveArrayListTempSysTimeTemp);
			Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayListTemp ==" + idolLiveArrayListTemp);
			Logger.LOG(TAG, ">>>>>>++++++idolLiveTrailerArrayListTemp ==" + idolLiveTrailerArrayListTemp);
			Logger.LOG(TAG, ">>>>>>++++++idolLiveOnArrayListTemp ==" + idolLiveOnArrayListTemp);
			Logger.LOG(TAG, ">>>>>>++++++idolLiveLastArrayListTemp ==" + idolLiveLastArrayListTemp);
			// A cached list replaces the Temp field only when it is non-empty, so an empty or
			// missing cache entry leaves the previous Temp list in place.
			if(idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0){
				this.idolLiveArrayListTemp = idolLiveArrayListTemp;
			}
			if(idolLiveTrailerArrayListTemp != null && idolLiveTrailerArrayListTemp.size() > 0){
				this.idolLiveTrailerArrayListTemp = idolLiveTrailerArrayListTemp;
			}
			if(idolLiveOnArrayListTemp != null && idolLiveOnArrayListTemp.size() > 0){
				this.idolLiveOnArrayListTemp = idolLiveOnArrayListTemp;
			}
			if(idolLiveLastArrayListTemp != null && idolLiveLastArrayListTemp.size() > 0){
				this.idolLiveLastArrayListTemp = idolLiveLastArrayListTemp;
			}
			// sysTime is taken from the bundle even when it is null.
			sysTime = idolLiveArrayListTempSysTimeTemp;//到这里才进行赋值
			onrefresh = false;

			// A usable cache is shown at once, copied from the bundle lists into the displayed
			// lists. A network fetch then runs in pull-down mode, so that if it fails the cached
			// rows stay on screen with only a toast.
			if(cacheDataFinish == true){
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				if(this.idolLiveTrailerArrayList != null && this.idolLiveTrailerArrayList.size() > 0){
					this.idolLiveTrailerArrayList.clear();
				}
				// These loops read the local bundle lists, not the fields, although when a list
				// was non-empty the field now refers to the same object.
				if(idolLiveTrailerArrayListTemp != null && idolLiveTrailerArrayListTemp.size() > 0){
					for(int m = 0; m < idolLiveTrailerArrayListTemp.size(); m++){
						IdolLive idolLive = idolLiveTrailerArrayListTemp.get(m);
						this.idolLiveTrailerArrayList.add(idolLive);
					}
				}
				if(this.idolLiveOnArrayList != null && this.idolLiveOnArrayList.size() > 0){
					this.idolLiveOnArrayList.clear();
				}
				if(idolLiveOnArrayListTemp != null && idolLiveOnArrayListTemp.size() > 0){
					for(int m = 0; m < idolLiveOnArrayListTemp.size(); m++){
						IdolLive idolLive = idolLiveOnArrayListTemp.get(m);
						this.idolLiveOnArrayList.add(idolLive);
					}
				}
				if(this.idolLiveLastArrayList != null && this.idolLiveLastArrayList.size() > 0){
					this.idolLiveLastArrayList.clear();
				}
				if(idolLiveLastArrayListTemp != null && idolLiveLastArrayListTemp.size() > 0){
					for(int m = 0; m < idolLiveLastArrayListTemp.size(); m++){
						IdolLive idolLive = idolLiveLastArrayListTemp.get(m);
						this.idolLiveLastArrayList.add(idolLive);
					}
				}

				//所有类型的缓存
				if(this.idolLiveArrayList != null && this.idolLiveArrayList.size() > 0){
					this.idolLiveArrayList.clear();
				}
				if(idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0){
					for(int m = 0; m < idolLiveArrayListTemp.size(); m++){
						IdolLive idolLive = idolLiveArrayListTemp.get(m);
						this.idolLiveArrayList.add(idolLive);
					}
				}
				mainFragmentMainFeedVideoliveNewAdapter.setSysTime(sysTime);
				mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveArrayList(this.idolLiveArrayList);
				mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveTrailerArrayList(this.idolLiveTrailerArrayList);
				mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveOnArrayList(this.idolLiveOnArrayList);
				mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveLastArrayList(this.idolLiveLastArrayList);
				mainFragmentMainFeedVideoliveNewAdapter.notifyDataSetChanged();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				// Without a network the cached rows simply stay on screen and no fetch is started.
				if(IdolUtil.checkNet(context)){
					//同步定时直播数据之前要清理以下临时数据的缓存数据
					if(this.idolLiveArrayListTemp != null && this.idolLiveArrayListTemp.size() > 0){
						this.idolLiveArrayListTemp.clear();
					}
					if(this.idolLiveTrailerArrayListTemp != null && this.idolLiveTrailerArrayListTemp.size() > 0){
						this.idolLiveTrailerArrayListTemp.clear();
					}
					if(this.idolLiveOnArrayListTemp != null && this.idolLiveOnArrayListTemp.size() > 0){
						this.idolLiveOnArrayListTemp.clear();
					}
					if(this.idolLiveLastArrayListTemp != null && this.idolLiveLastArrayListTemp.size() > 0){
						this.idolLiveLastArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					onLoadMore = false;
					// Pull-down mode is set, although no user gesture happened, so that a failure
					// is reported as a refresh error instead of replacing the list with the empty
					// view.
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitHomePageVideoListDataTask(currentMode);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				if(IdolUtil.checkNet(context)){
					currentMode = MODE_INIT_REFRESH;
					refreshTextView.setVisibility(View.VISIBLE);
					startInitHomePageVideoListDataTask(currentMode);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			onLoadMore = false;
			break;
		// Init timeout: same as the network-error view but with click-to-retry text.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			if(this.idolLiveArrayListTemp != null && this.idolLiveArrayListTemp.size() > 0){
				this.idolLiveArrayListTemp.clear();
			}
			if(this.idolLiveArrayList != null && this.idolLiveArrayList.size() > 0){
				this.idolLiveArrayList.clear();
			}
			mainFragmentMainFeedVideoliveNewAdapter.setSysTime(sysTime);
			mainFragmentMainFeedVideoliveNewAdapter.setIdolLiveArrayList(this.idolLiveArrayList);
			mainFragmentMainFeedVideoliveNewAdapter.notifyDataSetChanged();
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
		default:
			break;
		}
	}

	/**
	 * Creates the fragment without arguments, so autoInit stays false and loading waits for the
	 * init broadcast.
	 */
	public static MainFragmentMainFeedVideoliveNew newInstance() {
		MainFragmentMainFeedVideoliveNew ms = new MainFragmentMainFeedVideoliveNew();
		return ms;
	}

	/**
	 * The bundle can carry "autoInit" to start the cache load as soon as the view is created.
	 */
	public static MainFragmentMainFeedVideoliveNew newInstance(Bundle bundle) {
		MainFragmentMainFeedVideoliveNew ms = new MainFragmentMainFeedVideoliveNew();
		ms.setArguments(bundle);
		return ms;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>");
		return inflater.inflate(R.layout.main_fragment_tab_feed_video_live_new, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>");
		// Keeps the application context rather than the activity, and uses it later for receiver
		// registration, resources and preferences.
		context = getActivity().getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		refreshTextView = (TextView) view.findViewById(R.id.tv_refresh);

		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_white, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// Starts with the loading layout visible and the list hidden. A handler outcome later
		// reverses this.
		refreshRelativeLayout.setVisibility(View.VISIBLE);
		refreshTextView.setVisibility(View.INVISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// Without arguments autoInit keeps its default of false.
		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>++++++getArguments != null>>>>>>");
			autoInit = getArguments().getBoolean("autoInit");
		} else {
			Logger.LOG(TAG, ">>>>>>++++++getArguments == null>>>>>>");
		}
		// Retry from the error view. It shows the loading layout, clears the Temp lists, resets
		// paging and refetches in init mode. Without a network it shows the network-error view
		// again.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				refreshRelativeLayout.setVisibility(View.VISIBLE);
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					//同步定时直播数据之前要清理以下临时数据的缓存数据
					if(idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0){
						idolLiveArrayListTemp.clear();
					}
					if(idolLiveTrailerArrayListTemp != null && idolLiveTrailerArrayListTemp.size() > 0){
						idolLiveTrailerArrayListTemp.clear();
					}
					if(idolLiveOnArrayListTemp != null && idolLiveOnArrayListTemp.size() > 0){
						idolLiveOnArrayListTemp.clear();
					}
					if(idolLiveLastArrayListTemp != null && idolLiveLastArrayListTemp.size() > 0){
						idolLiveLastArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					onLoadMore = false;
					currentMode = MODE_INIT_REFRESH;
					startInitHomePageVideoListDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		// The inner ListView is configured directly: no dividers, a cache color hint of 0 and a
		// ColorDrawable with alpha 0 as the selector, so pressed rows show no highlight.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		ColorDrawable cd = new ColorDrawable(0x000000);
		listView.setSelector(cd);
		// The adapter receives the same four display-list objects that the handler refills later.
		mainFragmentMainFeedVideoliveNewAdapter = new MainFragmentMainFeedVideoliveNewAdapter(context, this, getActivity(), idolLiveArrayList, idolLiveTrailerArrayList, idolLiveOnArrayList, idolLiveLastArrayList);
		listView.setAdapter(mainFragmentMainFeedVideoliveNewAdapter);
		// Marks the adapter busy while a fling or touch scroll is under way. When scrolling stops
		// it clears the flag and redraws, so rows deferred during scrolling get rendered.
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {  
				case OnScrollListener.SCROLL_STATE_FLING:  
                	mainFragmentMainFeedVideoliveNewAdapter.setBusy(true);
					break;  
				case OnScrollListener.SCROLL_STATE_IDLE:  
					mainFragmentMainFeedVideoliveNewAdapter.setBusy(false);
					mainFragmentMainFeedVideoliveNewAdapter.notifyDataSetChanged();
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:  
					mainFragmentMainFeedVideoliveNewAdapter.setBusy(true);
					break;  
				default:  
					break;  
				}  
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});
		// 下拉列表控件所支持的模式（上拉刷新，下拉刷新，两者都支持）
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		// Pull-down clears the Temp lists, resets paging and fetches in pull-down mode. If a fetch
		// is already running (onrefresh is true) the gesture is ignored.
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				if(!onrefresh){
					if (IdolUtil.checkNet(context)) {
						//同步定时直播数据之前要清理以下临时数据的缓存数据
						if(idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0){
							idolLiveArrayListTemp.clear();
						}
						if(idolLiveTrailerArrayListTemp != null && idolLiveTrailerArrayListTemp.size() > 0){
							idolLiveTrailerArrayListTemp.clear();
						}
						if(idolLiveOnArrayListTemp != null && idolLiveOnArrayListTemp.size() > 0){
							idolLiveOnArrayListTemp.clear();
						}
						if(idolLiveLastArrayListTemp != null && idolLiveLastArrayListTemp.size() > 0){
							idolLiveLastArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						onLoadMore = false;
						currentMode = MODE_PULL_DOWN_REFRESH;
						startInitHomePageVideoListDataTask(currentMode);
					} else {
						// Without a network the pull-down ends through the handler with a toast,
						// and no fetch is made.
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
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					State state, Mode direction) {
			}
		});

		// The mode is reset to init before any load starts, so the first fetch reports its
		// failures with the empty view.
		currentMode = MODE_INIT_REFRESH;//默认是MODE_INIT_REFRESH
		// The init broadcast is registered on the application context here and unregistered in
		// onDestroyView, so each view creation registers and removes it once.
		IntentFilter filter = new IntentFilter();
		filter.addAction("home_page_feed_video_live_init");
		mainPageReceiver = new MainPageReceiver();
		context.registerReceiver(mainPageReceiver, filter);
		// autoInit starts the cache load after 480 ms; otherwise MainPageReceiver starts it.
		if (autoInit) {
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
		}
	}
	/**
	 * Called through RefreshListener. It puts the pull-to-refresh view into its refreshing state,
	 * and does nothing before onViewCreated has assigned the view.
	 */
	@Override
	public void refresh() {
		//刷新列表
		if(pullToRefreshListView!=null){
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
	 * Unregisters the init receiver. Any exception, such as the IllegalArgumentException Android
	 * throws for a receiver that is not registered, is caught and printed so teardown goes on.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>>>++++++onDestroyView>>>>>>");
		try {
			if(mainPageReceiver!=null){
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
	}
	/**
	 * Opens a pay-live item by id. Ids that are null, empty or "null" in any letter case are
	 * ignored. With no network nothing happens, and the background is not shown.
	 */
	public void startInitIdolLive(String idolLiveId){
		if (idolLiveId != null && !idolLiveId.equalsIgnoreCase("") && !idolLiveId.equalsIgnoreCase("null") ) {
			if (IdolUtil.checkNet(context)) {
				//显示背景
				Intent intent = new Intent();
				// The background is shown before the request starts. Both handler outcomes,
				// REFRESH_MAIN_PAY_LIVE_DONE and REFRESH_MAIN_PAY_LIVE_FAIL, hide it again.
				intent.setAction("show_idol_main_transparent_background");
				context.sendBroadcast(intent);
				startInitPayLiveDataTask(idolLiveId);
			}
		}
	}
	/**
	 * Reads the four cached lists and sysTime on a new thread, then posts them to the handler in
	 * one INIT_CACHE_DATA_DONE message. The fragment's Temp fields are not assigned on this
	 * thread.
	 */
	public void startInitcacheDataTask(){
		new Thread(new Runnable(){ 
			public void run(){
				ArrayList<IdolLive> idolLiveArrayListTemp =  HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideoliveNewArrayList(context);
				ArrayList<IdolLive> idolLiveTrailerArrayListTemp =  HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideoliveNewTrailerArrayList(context);
				ArrayList<IdolLive> idolLiveOnArrayListTemp =  HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideoliveNewOnArrayList(context);
				ArrayList<IdolLive> idolLiveLastArrayListTemp =  HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideoliveNewLastArrayList(context);
				sysTime = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideoliveNewsysTime(context);
				Logger.LOG(TAG, ">>>>>>>===idolLiveArrayListTemp ==" + idolLiveArrayListTemp);
				Logger.LOG(TAG, ">>>>>>>===idolLiveTrailerArrayListTemp ==" + idolLiveTrailerArrayListTemp);
				Logger.LOG(TAG, ">>>>>>>===idolLiveOnArrayListTemp ==" + idolLiveOnArrayListTemp);
				Logger.LOG(TAG, ">>>>>>>===idolLiveLastArrayListTemp ==" + idolLiveLastArrayListTemp);
				Logger.LOG(TAG, ">>>>>>>===sysTime ==" + sysTime);
				// The flag depends only on the main list. For example, a cache with main-list
				// entries but empty category lists still counts as finished.
				boolean cacheDataFinish = false;
				if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===idolLiveArrayListTemp !=null>>>>>>");
					cacheDataFinish =  true;
				}else{
					Logger.LOG(TAG, ">>>>>>>===idolLiveArrayListTemp ==null>>>>>>");
				}
				if(cacheDataFinish){
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				}else{
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				}
				// Any list may be null here. The handler checks each one before adopting it.
				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;
				Bundle data = new Bundle();
				data.putBoolean("cacheDataFinish", cacheDataFinish);
				data.putParcelableArrayList("idolLiveArrayListTemp", idolLiveArrayListTemp);
				data.putParcelableArrayList("idolLiveTrailerArrayListTemp", idolLiveTrailerArrayListTemp);
				data.putParcelableArrayList("idolLiveOnArrayListTemp", idolLiveOnArrayListTemp);
				data.putParcelableArrayList("idolLiveLastArrayListTemp", idolLiveLastArrayListTemp);
				data.putString("sysTime", sysTime);
				message.setData(data);
				handler.sendMessage(message);
			}
		}).start();
	}
	/**
	 * Runs the pay-live request on its own thread. The result comes back through the handler.
	 */
	public void startInitPayLiveDataTask(String idolLiveId) {
		Logger.LOG(TAG, ">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
		InitPayLiveDataTask indexdataTask = new InitPayLiveDataTask(idolLiveId);
		indexdataTask.start();
	}
	/**
	 * Sets onrefresh before starting the thread, so pull-down gestures are ignored until a handler
	 * branch clears the flag.
	 */
	public void startInitHomePageVideoListDataTask(int mode) {
		Logger.LOG(TAG, ">>>>>>++++++startInitHomePageVideoListDataTask>>>>>>>>>>>>>");
		onrefresh = true;
		InitHomePageVideoListDataTask indexdataTask = new InitHomePageVideoListDataTask(mode);
		indexdataTask.start();
	}
	/**
	 * Responds to the "home_page_feed_video_live_init" broadcast only when autoInit is false.
	 * hasInit limits it to the first broadcast, which schedules the cache load after 480 ms.
	 */
	class MainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("home_page_feed_video_live_init")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====home_page_feed_video_live_new_init>>>>>>");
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
	 * Thread that requests one pay-live item by _id. Its listener posts either DONE with the item
	 * or a delayed FAIL.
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
			this._id = _id;
		}
		@Override
		public void run() {
			super.run();
			// The channel id, IMEI and MAC are only logged here. The request is built from _id
			// alone.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(_id).create();
			restHttpUtil.request(request, new ResponseListener<IdolLive>() {
				@Override
				public void onComplete(IdolLive response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>response != null");
						Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + response);
						Message message = Message.obtain();
						message.what = REFRESH_MAIN_PAY_LIVE_DONE;
						Bundle data = new Bundle();
						data.putParcelable("idolLive", response);
						message.setData(data);
						handler.sendMessage(message);
					} else {
						// An empty response and an exception are handled alike: FAIL is posted
						// after 1000 ms.
						handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
					}
				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
				}
			});
		}
	}
	/**
	 * Thread that fetches the full feed. The listener rebuilds the Temp lists, saves them to
	 * preferences and posts one result code. The error codes depend on currentMode as it stands
	 * when the callback runs.
	 */
	class InitHomePageVideoListDataTask extends Thread {
		private int mode;
		public int getMode() {
			return mode;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public InitHomePageVideoListDataTask(int mode) {
			this.mode = mode;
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
			// The feed request is built from the device's channel id, IMEI and MAC.
			HomePageMainFeedVideoLiveNewListRequest request = new HomePageMainFeedVideoLiveNewListRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(request, new ResponseListener<HomePageMainFeedVideoLiveNewListResponse>() {
				@Override
				public void onComplete(HomePageMainFeedVideoLiveNewListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>=======response != null>>>>>>");
						Logger.LOG(TAG, ">>>>>=======response ==" + response);
						// 1 表示三个列表都为空
						int empty = 0;
						if(response.trailer_list != null && response.trailer_list.list != null && response.trailer_list.list.length == 0){
							Logger.LOG(TAG, ">>>>>======= response.trailer_list.list.length == 0++++++>>>>>");
							if(response.on_list != null && response.on_list.list != null && response.on_list.list.length == 0){
								Logger.LOG(TAG, ">>>>>======= response.on_list.list.length == 0++++++>>>>>");
								if(response.last_list != null && response.last_list.list != null && response.last_list.list.length == 0){
									Logger.LOG(TAG, ">>>>>======= response.last_list.list.length == 0++++++>>>>>");
									empty = 1;
								}
							}
						}
						Logger.LOG(TAG, ">>>>>=======empty ==" + empty);
						if (empty == 1) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else {
							//先把字段的临时数据清空
							sysTime = response.sys_time;
							if(idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0){
								idolLiveArrayListTemp.clear();
							}
							if(idolLiveTrailerArrayListTemp != null && idolLiveTrailerArrayListTemp.size() > 0){
								idolLiveTrailerArrayListTemp.clear();
							}
							if(idolLiveOnArrayListTemp != null && idolLiveOnArrayListTemp.size() > 0){
								idolLiveOnArrayListTemp.clear();
							}
							if(idolLiveLastArrayListTemp != null && idolLiveLastArrayListTemp.size() > 0){
								idolLiveLastArrayListTemp.clear();
							}
							// The main list gets only marker entries: two per non-empty category,
							// in the order on (5, 1), trailer (3, 0), last (4, 2). The items
							// themselves go into the category lists. For example, 3 on-items, 2
							// trailer-items and 0 last-items give main list [5, 1, 3, 0], an on
							// list of 3 and a trailer list of 2.
							if(response.on_list != null && response.on_list.list != null && response.on_list.list.length > 0){
								IdolLive idolLiveTitleDate = new IdolLive();
								idolLiveTitleDate.setItemLiveType(5);
								idolLiveArrayListTemp.add(idolLiveTitleDate);
								
								IdolLive idolLiveOnDate = new IdolLive();
								idolLiveOnDate.setItemLiveType(1);
								idolLiveArrayListTemp.add(idolLiveOnDate);
								for(int i = 0; i < response.on_list.list.length; i++){
									IdolLive idolLive = response.on_list.list[i];
									Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);
									idolLiveOnArrayListTemp.add(idolLive);
								}
							}
							
							if(response.trailer_list != null && response.trailer_list.list != null && response.trailer_list.list.length > 0){
								IdolLive idolLiveTitleDate = new IdolLive();
								idolLiveTitleDate.setItemLiveType(3);
								idolLiveArrayListTemp.add(idolLiveTitleDate);
								
								IdolLive idolLiveTrailerDate = new IdolLive();
								idolLiveTrailerDate.setItemLiveType(0);
								idolLiveArrayListTemp.add(idolLiveTrailerDate);
								for(int i = 0; i < response.trailer_list.list.length; i++){
									IdolLive idolLive = response.trailer_list.list[i];
									Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);
									idolLiveTrailerArrayListTemp.add(idolLive);
								}
							}
							
							if(response.last_list != null && response.last_list.list != null && response.last_list.list.length > 0){
								IdolLive idolLiveTitleDate = new IdolLive();
								idolLiveTitleDate.setItemLiveType(4);
								idolLiveArrayListTemp.add(idolLiveTitleDate);
								
								IdolLive idolLiveLastDate = new IdolLive();
								idolLiveLastDate.setItemLiveType(2);
								idolLiveArrayListTemp.add(idolLiveLastDate);
								for(int i = 0; i < response.last_list.list.length; i++){
									IdolLive idolLive = response.last_list.list[i];
									Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);
									idolLiveLastArrayListTemp.add(idolLive);
								}
							}
							// The rebuilt lists and sysTime are saved before the handler is told.
							// The next cache load will read this result even when every list came
							// back empty.
							HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoliveNewArrayList(context, idolLiveArrayListTemp);
							HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoliveNewTrailerArrayList(context, idolLiveTrailerArrayListTemp);
							HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoliveNewOnArrayList(context, idolLiveOnArrayListTemp);
							HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoliveNewLastArrayList(context, idolLiveLastArrayListTemp);
							HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoliveNewsysTime(context, sysTime);
							if(response.trailer_list != null && response.trailer_list.list != null){
								Logger.LOG(TAG, ">>>>======response.trailer_list.list.length ==" + response.trailer_list.list.length);
							}
							if(response.on_list != null && response.on_list.list != null){
								Logger.LOG(TAG, ">>>>======response.on_list.list.length ==" + response.on_list.list.length);
							}
							if(response.last_list != null && response.last_list.list != null){
								Logger.LOG(TAG, ">>>>======response.last_list.list.length ==" + response.last_list.list.length);
							}
							// True when at least one category has items. For example, trailer null
							// with on and last empty gives empty == 0 but containLiveData false,
							// so INIT_NO_RESULT is still posted.
							boolean containLiveData = false;
							if((response.on_list != null && response.on_list.list != null && response.on_list.list.length > 0)
								|| (response.trailer_list != null && response.trailer_list.list != null && response.trailer_list.list.length > 0)
								|| (response.last_list != null && response.last_list.list != null && response.last_list.list.length > 0)){
								containLiveData = true;
							}
							Logger.LOG(TAG, ">>>>======containLiveData ==" + containLiveData);
							if(containLiveData){
								// Success is posted after 300 ms. Any no-data result here posts
								// INIT_NO_RESULT, even in pull-down mode, which replaces the list
								// with the empty view.
								handler.sendEmptyMessageDelayed(INIT_HOMEPAGE_DATA_DONE, 300);
							}else{
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
						}
					} else {
						// A null response maps to a no-result code for the current mode, and any
						// other mode posts nothing.
						Logger.LOG(TAG, ">>>>======response == null>>>>>");
						//如果API接口丢null值回来的时候对应去修改对应的元素值
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							//刷新模块的时候出现了服务端返回的响应码数据为空
							handler.sendEmptyMessage(INIT_NO_RESULT);
							break;
						case MODE_PULL_DOWN_REFRESH:
							//下拉加载刷新模块的时候出现了服务端返回的响应码数据为空
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							break;
						default:
							break;
						}
					}
				}
				// Maps the exception's code to a handler message, using the meaning given by the
				// comment on each case. Network, timeout and unavailable-network codes map to init
				// or pull-down error codes, and server-error and login-failure codes map to
				// no-result codes.
				@Override
				public void onRestException(RestException e) {
					int errorCode = e.getCode();
					switch (errorCode) {
					case 10096:
						//服务端内部错误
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
					case 10097:
						//网络错误
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							//初始化加载模块的时候出现了网络错误
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							break;
						case MODE_PULL_DOWN_REFRESH:
							//下拉加载刷新模块的时候出现了网络错误
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							break;
						default:
							break;
						}
						break;
					case 10098:
						// 服务器响应超时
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
						// 服务器请求超时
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
					case 10114:
						// 登录失败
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
						// 用户没有登陆
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						// Not logged in: posts the login jump whatever the mode.
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10094:
						// 网络不可用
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
					// Any other code is treated as no result, split by mode as in the cases above.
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

}
