/*
 * Shows every episode of one collection, keyed by tv_collection_id, in a pull-to-refresh list. The
 * list is filled first from a per-collection SharedPreferences cache and then from the server.
 * Worker threads run each request and post integer-coded messages to a weak-reference handler. On
 * the main thread, doHandlerStuff copies the worker-filled temp lists into the adapter-bound lists
 * and switches spinners, empty views and list modes. Pull-down resets the page cursor and fetches
 * page one again. Pull-up increments the page and appends, using the last item's public time as
 * the offset. A broadcast receiver fetches subtitles for a chosen episode and then opens a browser
 * or player screen; it can also show the download dialog or close the screen.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.userdownload.MyDownloadActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListResponse;
import com.ixrivex.android.apis.GetHotMoviesubtitleListRequest;
import com.ixrivex.android.apis.GetHotMoviesubtitleListResponse;
import com.ixrivex.android.apis.bean.HotMoviesubtitle;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesDetailVarietyParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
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
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Each data set is kept in two lists: a Temp list that worker threads write into, and a bound list
 * that the adapter reads and that only the handler rebuilds from Temp.
 */
public class IdolMoviesDetailActivityVarietyAll extends BaseActivity{
	private final static String TAG = "IdolMoviesDetailActivityVarietyAll";
	private Context context;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainReceiver mainReceiver;
	/**
	 * Built in onCreate over televisionsublistItemArrayList; each handler branch hands it the same
	 * list again before notifyDataSetChanged.
	 */
	private IdolMoviesDetailActivityVarietyAllAdapter idolMoviesDetailActivityVarietyAllAdapter;
	private ImageManager imageManager;
	private ImageView refreshImageView;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView titleTextView;
	private RestHttpUtil restHttpUtil;
	
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadingEnterLiveLinearLayout;
	private ImageView refreshEnterLiveImageView;
	private TextView progressbarEnterLiveTextView;
	private LinearLayout downloadcacheLinearLayout;
	private View viewLineDownloadcache;
	private LinearLayout downloadcachedetailLinearLayout;
	private RelativeLayout downloadcacheIdolvideoDownloadcapacityRelativeLayout;
	private ImageView idolVideoDownloadcapacityImageView;
	private LinearLayout idolVideoDownloadcapacityLinearLayout;
	private TextView idolVideoDownloadcapacityLeftTextView;
	private TextView idolVideoDownloadcapacityTextView;
	private TextView idolVideoDownloadcapacityRightTextView;
	private RelativeLayout downloadcacheIdolvideoDownloadRelativeLayout;
	private ImageView idolVideoDownloadImageView;
	private LinearLayout idolVideoDownloadLinearLayout;
	private TextView idolVideoDownloadTextView;
	private TextView idolVideoDownloadNumTextView;
	
	
	/**
	 * Created once in onCreate and reused; the download-dialog broadcast fills it with the
	 * selected episode before each show().
	 */
	private IdolMoviesDetailActivityVarietyAllDownloadDialog idolMoviesDetailActivityVarietyAllDownloadDialog;
	
	
	//初始化hot movies detail television sub list数据结束
    private static final int INIT_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE = 1041;
    /**
     * Handler message codes; doHandlerStuff switches on msg.what, so each value only has to differ
     * from every other code in this class, which they all do.
     */
    private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	
	//加载更多hot movies detail television sub list数据结束
	private static final int LOAD_MORE_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE = 1046;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	
	//从本地缓存加载电视，电影，综艺数据结束
	private static final int INIT_CACHE_DATA_DONE = 10416;
	
	//初始化HotMovies Detail数据结束
	private static final int INIT_HOT_MOVIE_DETAIL_DONE = 1470441;
	private static final int INIT_HOT_MOVIE_DETAIL_FAIL = 1470447;
	
	
	//初始化hot movie subtitle列表数据结束
    private static final int INIT_HOT_MOVIE_SUBTITLE_LIST_DONE = 1470471;
    private static final int INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL = 1470477;
	
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	
	private static final int USER_UN_LOGIN = 17441;
	
	/**
	 * loadDataMode picks which failure or no-result message a first-page list fetch posts: the
	 * INIT_ variants replace the whole view with the empty view, the pull-down variants keep the
	 * current rows and only toast.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private int loadDataMode = MODE_INIT_REFRESH;
	
	/**
	 * One-based page index; page one is always requested with a null offset, and each load-more
	 * adds one before its request.
	 */
	private int page = 1;
	/**
	 * Page size sent with every list request.
	 */
	private int count = 20;
	/**
	 * Server time from the latest list response or from the cache; it is handed to the adapter
	 * together with the rows.
	 */
	private String sysTime;
	/**
	 * Paging cursor: null for the first page, afterwards the public time of the last item
	 * received, so the next page starts after it.
	 */
	private String offset = null;
	/**
	 * Page and cursor held when the last pull-down started; put back if that refresh fails.
	 */
	private int pageBeforeRefresh = 1;
	private String offsetBeforeRefresh;
	/**
	 * Total item count reported by the server; the cache task compares it with the cached list
	 * size.
	 */
	private int allcount = 0;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private int copyright;
	private int type;
	private String tv_collection_id;
	/**
	 * Default used when no extra is given; with this value the download bar stays hidden.
	 */
	private int from = 10040;
	/**
	 * Detail of the collection, either passed in the intent or fetched by
	 * InitProgramDetailDataTask. A non-null id that is neither empty nor "null" decides that the
	 * detail fetch can be skipped and the list fetched directly.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse = null;
	
	/**
	 * Passed through unchanged to the adapter.
	 */
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;
	
	/**
	 * Subtitle lines: the Temp list is filled by the subtitle worker, and the bound list is copied
	 * from it on the main thread and sent to the browser or player screen.
	 */
	private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayList = new ArrayList<HotMoviesubtitle>();
	private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayListTemp = new ArrayList<HotMoviesubtitle>();
	/**
	 * Episode rows: Temp holds everything fetched so far, including appended pages, and the bound
	 * list mirrors it after each successful message.
	 */
	private ArrayList<TelevisionSublist> televisionsublistItemArrayList = new ArrayList<TelevisionSublist>();
	private ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();
	
	/**
	 * Error layout used as the list's empty view; its image and text change with the failure type,
	 * and tapping it retries.
	 */
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;
	/**
	 * Set by the cache task when the cached item count equals allcount.
	 */
	private boolean loadFinish ;
	
	/**
	 * Created with the activity; worker threads post to it, so every view change happens in
	 * doHandlerStuff on the thread that owns the handler.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Holds the activity only weakly and forwards each message to doHandlerStuff, so delayed
	 * messages do not keep a finished activity alive.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityVarietyAll> {

		public myHandler(IdolMoviesDetailActivityVarietyAll reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMoviesDetailActivityVarietyAll reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	/**
	 * Main-thread dispatcher for every result the worker threads report; each branch ends the pull
	 * spinner or the full-screen spinner it belongs to.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
			// Turns off pull-up so that only a pull-down (or a tap on the error view) can retry.
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			// Redraws so the list, now empty, shows the error view that was just configured.
			idolMoviesDetailActivityVarietyAllAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			// A failed pull-down leaves the displayed rows in place; the Temp list, page and
			// offset are put back so that a later load-more continues from them.
			restoreListAfterFailedRefresh();
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			break;
		case INIT_TIMEOUT_ERROR:
			   Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
				// When rows are already on screen, for example from the cache, a first-load
				// timeout only toasts; otherwise it shows the retry empty view like the other init
				// failures.
				if ((televisionsublistItemArrayList != null) && (televisionsublistItemArrayList.size() > 0)) {
					UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
				} else {
					pullToRefreshListView.setMode(Mode.PULL_FROM_START);
					pullToRefreshListView.setEmptyView(emptyView);
					imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
					emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
					idolMoviesDetailActivityVarietyAllAdapter.notifyDataSetChanged();
					pullToRefreshListView.onRefreshComplete();
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
				}
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			restoreListAfterFailedRefresh();
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++user_un_login>>>>");
			// Sent when a list request fails with code 10115.
			IdolUtil.jumpTouserMainWelLogin();
			break;
		case INIT_NO_RESULT:
			Logger.LOG(context, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			idolMoviesDetailActivityVarietyAllAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		// Result of startInitcacheDataTask, read from the message bundle; the local variables
		// shadow the fields with the same names until they are copied over.
		case INIT_CACHE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundleCache = msg.getData();
			boolean cacheDataFinish = bundleCache.getBoolean("cacheDataFinish");
			ArrayList<TelevisionSublist> televisionSublistItemArrayListTempCache = bundleCache.getParcelableArrayList("televisionSublistItemArrayListTemp");
			String sysTime = bundleCache.getString("sysTime");
			int allcount = bundleCache.getInt("allcount");
			String offset = bundleCache.getString("offset");
			Logger.LOG(TAG, ">>>>>>=====televisionSublistItemArrayListTemp ==" + televisionSublistItemArrayListTempCache);
			Logger.LOG(TAG, ">>>>>>=====sysTime ==" + sysTime);
			Logger.LOG(TAG, ">>>>>>=====allcount ==" + allcount);
			Logger.LOG(TAG, ">>>>>>=====offset ==" + offset);
			// Temp is replaced by the cached rows, so a later load-more appends to them instead of
			// to an older state.
			if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0){
				televisionsublistItemArrayListTemp.clear();
			}
			if(televisionSublistItemArrayListTempCache != null && televisionSublistItemArrayListTempCache.size() > 0){
				for(int i = 0; i < televisionSublistItemArrayListTempCache.size(); i++){
					televisionsublistItemArrayListTemp.add(televisionSublistItemArrayListTempCache.get(i));
				}
			}
			// The cached offset lets pull-up continue after the last cached item, while page stays
			// at 1, so the first load-more asks for page 2.
			this.sysTime = sysTime;
			this.allcount = allcount;
			this.offset = offset;
			// cacheDataFinish is true only when the cache held rows and the intent supplied a
			// detail with a usable id; otherwise the cache is not shown and the network path runs.
			if(cacheDataFinish){
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				// The bound list is rebuilt from the cache copy rather than shared with Temp, so
				// later changes to Temp stay invisible until the next handler message.
				if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
					televisionsublistItemArrayList.clear();
				}
				if(televisionSublistItemArrayListTempCache != null && televisionSublistItemArrayListTempCache.size() > 0){
					for(int i = 0; i < televisionSublistItemArrayListTempCache.size(); i++){
						televisionsublistItemArrayList.add(televisionSublistItemArrayListTempCache.get(i));
					}
				}
				idolMoviesDetailActivityVarietyAllAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
				idolMoviesDetailActivityVarietyAllAdapter.setSysTime(sysTime);
				idolMoviesDetailActivityVarietyAllAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
				idolMoviesDetailActivityVarietyAllAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				// With a connection, scrolls to the top and, 100 ms later, puts the list into its
				// refreshing state while the cached rows stay on screen.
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
				// Incomplete cache: with a known detail id only the list is fetched; otherwise the
				// detail is fetched first, and its success message starts the list fetch.
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				if(IdolUtil.checkNet(context)){
					if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")){
						startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
					}else{
						startInitProgramDetailDataTask(loadDataMode, tv_collection_id);   	
					}
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			break;
		}
		case INIT_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++init_idol_movies_detail_variety_show_list_data_done>>>>");
			// A first page of at least 8 rows enables pull-up as well as pull-down; 5 rows, for
			// example, leave PULL_FROM_START. An empty Temp leaves the mode unchanged.
			if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0){
				if(televisionsublistItemArrayListTemp.size() >= 8){
					 pullToRefreshListView.setMode(Mode.BOTH);			
				}else{
					 pullToRefreshListView.setMode(Mode.PULL_FROM_START);	
				}
			}
			// The bound list is cleared and refilled from Temp, which at this point holds only the
			// new first page.
			if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() > 0){
				televisionsublistItemArrayList.clear();
			}
			if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0){
				for(int i = 0; i < televisionsublistItemArrayListTemp.size(); i++){
					TelevisionSublist televisionsublistItem = televisionsublistItemArrayListTemp.get(i);
					televisionsublistItemArrayList.add(televisionsublistItem);
				}
			}
			
			idolMoviesDetailActivityVarietyAllAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
			idolMoviesDetailActivityVarietyAllAdapter.setSysTime(sysTime);
			idolMoviesDetailActivityVarietyAllAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
			idolMoviesDetailActivityVarietyAllAdapter.notifyDataSetChanged();
			// Jumps back to the first row, because a refresh replaces the list from page one.
			listView.setSelection(0);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
			break;
		case LOAD_MORE_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++load_more_idol_movies_detail_variety_show_list_data_done>>>>");
			// After a successful load-more pull-up stays enabled. Temp already holds the old and
			// new rows, so the bound list is rebuilt from it; for example, 20 shown plus 20
			// fetched gives 40.
			pullToRefreshListView.setMode(Mode.BOTH);
			if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
				televisionsublistItemArrayList.clear();
			}
			for(int i = 0; i < televisionsublistItemArrayListTemp.size(); i++){
				televisionsublistItemArrayList.add(televisionsublistItemArrayListTemp.get(i));
			}
			idolMoviesDetailActivityVarietyAllAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
			idolMoviesDetailActivityVarietyAllAdapter.setSysTime(sysTime);
			idolMoviesDetailActivityVarietyAllAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
			idolMoviesDetailActivityVarietyAllAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，没有返回数据>>>>");
			restoreListAfterFailedRefresh();
			pullToRefreshListView.onRefreshComplete();
			break;
		// Only ends the footer spinner; the rows and the cursor fields stay as the worker left
		// them.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case INIT_HOT_MOVIE_DETAIL_DONE:
			Logger.LOG(TAG, ">>>>++++++++++INIT_HOT_MOVIE_DETAIL_DONE>>>>");
			// The worker has already stored the fetched detail in getHotMoviesDetailResponse, so
			// the list request can run now.
			startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
			break;	
		case INIT_HOT_MOVIE_DETAIL_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++INIT_HOT_MOVIE_DETAIL_FAIL>>>>");
			// A failed detail fetch ends in the same empty view as a first load that returned no
			// rows.
			handler.sendEmptyMessage(INIT_NO_RESULT);
			break;	
		// Subtitles are ready: they are copied into the list that goes to the next screen, the
		// overlay spinner is hidden, and the screen is chosen from the bundle the worker built.
		case INIT_HOT_MOVIE_SUBTITLE_LIST_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_hot_movie_subtitle_list_done>>>>");
			if(hotMoviesubTitleArrayList != null && hotMoviesubTitleArrayList.size() > 0){
				hotMoviesubTitleArrayList.clear();
			}
			if(hotMoviesubTitleArrayListTemp != null && hotMoviesubTitleArrayListTemp.size() > 0){
				for(int i = 0; i < hotMoviesubTitleArrayListTemp.size(); i++){
					HotMoviesubtitle hotMoviesubtitleTemp = hotMoviesubTitleArrayListTemp.get(i);
					hotMoviesubTitleArrayList.add(hotMoviesubtitleTemp);
				}
			}
	    	refreshEnterLiveImageView.clearAnimation();
			refreshEnterLiveImageView.setVisibility(View.INVISIBLE);
			loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			Bundle bundleExtra = msg.getData();
			if(bundleExtra != null){
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra != null>>>>");
				String subtitle_url = bundleExtra.getString("subtitle_url");
				String transfer_url = bundleExtra.getString("transfer_url");
				String transfer_logo = bundleExtra.getString("transfer_logo");
				String transfer_name = bundleExtra.getString("transfer_name");
				String videoId = bundleExtra.getString("videoId");
				String play_start = bundleExtra.getString("play_start");
				String play_end = bundleExtra.getString("play_end");
				String videoUrl = bundleExtra.getString("videoUrl");
				String videoName = bundleExtra.getString("videoName");
				String qqvid = bundleExtra.getString("qqvid");
				ArrayList<TelevisionSublist> televisionSublistArrList = bundleExtra.getParcelableArrayList("televisionSublistArrList");
				String playingId = bundleExtra.getString("playingId");
				Logger.LOG(TAG, ">>>>++++++++++subtitle_url ==" + subtitle_url);
				Logger.LOG(TAG, ">>>>++++++++++transfer_url ==" + transfer_url);
				Logger.LOG(TAG, ">>>>++++++++++transfer_logo ==" + transfer_logo);
				Logger.LOG(TAG, ">>>>++++++++++transfer_name ==" + transfer_name);
				Logger.LOG(TAG, ">>>>++++++++++videoId ==" + videoId);
				Logger.LOG(TAG, ">>>>++++++++++play_start ==" + play_start);
				Logger.LOG(TAG, ">>>>++++++++++play_end ==" + play_end);
				Logger.LOG(TAG, ">>>>++++++++++videoUrl ==" + videoUrl);
				Logger.LOG(TAG, ">>>>++++++++++videoName ==" + videoName);
				Logger.LOG(TAG, ">>>>++++++++++qqvid ==" + qqvid);
				Logger.LOG(TAG, ">>>>++++++++++televisionSublistArrList ==" + televisionSublistArrList);
				Logger.LOG(TAG, ">>>>++++++++++playingId ==" + playingId);
				// A transfer_url that is not null, empty or "null" opens BrowserActivity; any
				// other value opens IdolPlayerActivity with the episode list and the playing id.
				if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
					Intent it5 = new Intent();
					it5.setClass(context, BrowserActivity.class);
					it5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					it5.putExtra("from", 10076);
					it5.putExtra("transfer_url", transfer_url);
					it5.putExtra("transfer_logo", transfer_logo);
					it5.putExtra("transfer_name", transfer_name);
					it5.putExtra("videoUrl", videoUrl);
					it5.putExtra("videoName", videoName);
					it5.putExtra("play_start", play_start);
					it5.putExtra("play_end", play_end);
					it5.putExtra("qqvid", qqvid);
					// The subtitle list is attached as a parcelable extra, so the browser screen
					// receives the lines parsed by InitHotMoviesubtitleDataTask.
					it5.putParcelableArrayListExtra("hotMoviesubTitleArrayList", hotMoviesubTitleArrayList);
					context.startActivity(it5);
					Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex playingId ==" + playingId);
					// Records playingId as the current play index of this collection, keyed by
					// tv_collection_id; the player branch does the same.
					IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, playingId);
					//log_idol_movies_video_play_view
					Intent intent = new Intent();
					// Broadcasts a play-view event carrying the collection id and the video id.
					intent.setAction("log_idol_movies_video_play_view");
					Bundle bundle = new Bundle();
					bundle.putString("tv_collection_id", tv_collection_id);
					bundle.putString("video_id", videoId);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
					Intent it = new Intent();
					it.setClass(context, IdolPlayerActivity.class);
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putInt("from", 1);
					bundle.putBoolean("showAdPre", true);
					// play_start and play_end are added only when they are not null, empty, "null"
					// or "0", so those values reach the player as an absent extra.
					if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null") && !play_start.equalsIgnoreCase("0")){
						Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
						bundle.putString("play_start", play_start);
					}
					if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null") && !play_end.equalsIgnoreCase("0")){
						Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
						bundle.putString("play_end", play_end);
					}
					bundle.putString("videoUrl", videoUrl);
					bundle.putString("videoName", videoName);
					bundle.putString("qqvid", qqvid);
					bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
					if(getHotMoviesDetailResponse != null){
						// The full detail response is stored in
						// IdolLargeDataTransferSharePreference instead of the bundle; only the
						// smaller fields travel in the intent.
						IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(),getHotMoviesDetailResponse);
					}
					bundle.putParcelableArrayList("hotMoviesubTitleArrayList", hotMoviesubTitleArrayList);
					bundle.putParcelableArrayList("televisionSublistArr", televisionSublistArrList);
					bundle.putString("playingId", playingId);
					it.putExtras(bundle);
					context.startActivity(it);
					Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex playingId ==" + playingId);
					IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, playingId);
					//log_idol_movies_video_play_view
					Intent intent = new Intent();
					intent.setAction("log_idol_movies_video_play_view");
					Bundle bundle1 = new Bundle();
					bundle1.putString("tv_collection_id", tv_collection_id);
					bundle1.putString("video_id", videoId);
					intent.putExtras(bundle1);
					context.sendBroadcast(intent);
				}
			}else{
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra == null>>>>");
			}
			break;
		case INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL:
				// A failed or empty subtitle fetch hides the overlay and toasts; no screen is
				// opened.
				Logger.LOG(TAG, ">>>>++++++++++init_hot_movie_subtitle_list_fail>>>>");
				refreshEnterLiveImageView.clearAnimation();
				refreshEnterLiveImageView.setVisibility(View.INVISIBLE);
				loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				UIHelper.ToastMessage(
						context,
						context.getResources().getString(
								R.string.idol_television_detail_enter_live_subtitle_list_fail));
			break;		
		default:
			break;
		}
	}
	/**
	 * Reads the launch extras, binds the views, wires listeners and the receiver, and starts the
	 * cache load last, once everything its handler message touches exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_idol_movies_detail_variety);
        context = IdolMoviesDetailActivityVarietyAll.this;
        IdolApplicationManager.getInstance().addActivity(this);
        DisplayMetrics displayMetrics =new DisplayMetrics(); 
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // density, deviceWidth and deviceHeight are computed once here.
        density = displayMetrics.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
	    deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		// Missing extras leave the defaults: from 10040, type 0 and a null tv_collection_id and
		// detail. Any exception while reading them is printed and ignored.
		try {
			Bundle bundle = getIntent().getExtras();
			if(bundle != null){
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
				copyright = bundle.getInt("copyright");
				type = bundle.getInt("type");
				from = bundle.getInt("from", 10040);
				tv_collection_id = bundle.getString("tv_collection_id");
				getHotMoviesDetailResponse = bundle.getParcelable("getHotMoviesDetailResponse");
				transfer_url = bundle.getString("transfer_url");
				transfer_logo = bundle.getString("transfer_logo");
				transfer_name = bundle.getString("transfer_name");
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++copyright ==" + copyright);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++type ==" + type);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++from ==" + from);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++tv_collection_id ==" + tv_collection_id);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++transfer_url ==" + transfer_url);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++transfer_logo ==" + transfer_logo);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++transfer_name ==" + transfer_name);
			}else{
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		transparentLinearLayout =(LinearLayout) findViewById(R.id.ll_transparent);
		loadingEnterLiveLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_enter_live);
		refreshEnterLiveImageView = (ImageView) findViewById(R.id.imgv_refresh_enter_live);
		progressbarEnterLiveTextView = (TextView) findViewById(R.id.tv_progressbar_enter_live);
		downloadcacheLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cache);
		viewLineDownloadcache = findViewById(R.id.view_line_download_cache);
		downloadcachedetailLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cache_detail);
		downloadcacheIdolvideoDownloadcapacityRelativeLayout = (RelativeLayout) findViewById(R.id.rl_download_cache_idol_video_download_capacity);
		idolVideoDownloadcapacityImageView = (ImageView) findViewById(R.id.imgv_idol_video_download_capacity);
		idolVideoDownloadcapacityLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_video_download_capacity);
		idolVideoDownloadcapacityLeftTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity_left);
		idolVideoDownloadcapacityTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity);
		idolVideoDownloadcapacityRightTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity_right);
		downloadcacheIdolvideoDownloadRelativeLayout = (RelativeLayout) findViewById(R.id.rl_download_cache_idol_video_download);
		idolVideoDownloadImageView = (ImageView) findViewById(R.id.imgv_idol_video_download);
		idolVideoDownloadLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_video_download);
		idolVideoDownloadTextView = (TextView) findViewById(R.id.tv_idol_video_download);
		idolVideoDownloadNumTextView = (TextView) findViewById(R.id.tv_idol_video_download_num);
		
		// The builder receives this activity twice, as the context and as a second argument.
		idolMoviesDetailActivityVarietyAllDownloadDialog =  new IdolMoviesDetailActivityVarietyAllDownloadDialog.Builder(IdolMoviesDetailActivityVarietyAll.this, IdolMoviesDetailActivityVarietyAll.this).create();
		
		// The download bar is shown only when from is 10041; every other value hides it.
		if(from == 10040){
			downloadcacheLinearLayout.setVisibility(View.GONE);
		}else if(from == 10041){
			downloadcacheLinearLayout.setVisibility(View.VISIBLE);
		}else{
			downloadcacheLinearLayout.setVisibility(View.GONE);
		}
		
		// Tapping the download entry opens MyDownloadActivity without extras.
		downloadcacheIdolvideoDownloadRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++downloadcacheIdolvideoDownloadRelativeLayout onClick>>>>>>");
				JumpUtil.jumpNonData(context, MyDownloadActivity.class);
			}
		});
		
		// Formats the value from PublicMethod.getPhoneMemory with a 1000 argument and shows it in
		// the capacity label.
		String phoneMemory= FileUtil.getInstance().formatFileSize(PublicMethod.getPhoneMemory(),1000);
		Logger.LOG(TAG, ">>>>>>++++++++++++downloadcacheIdolvideoDownloadRelativeLayout phoneMemory==" + phoneMemory);
		idolVideoDownloadcapacityTextView.setText(phoneMemory);
		
		// Only type 3 and type 5 replace the title text; type 2 and unknown types keep the text
		// from the layout.
		if(type == 2){
			Logger.LOG(TAG, ">>>>>>+++++type hot_movies_detail_type_tv_play>>>>>>");
		}else if(type == 3){
			Logger.LOG(TAG, ">>>>>>+++++type hot_movies_detail_type_variety>>>>>>");
			titleTextView.setText(context.getResources().getString(R.string.idol_television_last_type_variety));
		}else if(type == 5){
			Logger.LOG(TAG, ">>>>>>+++++type hot_movies_detail_type_program>>>>>>");
			titleTextView.setText(context.getResources().getString(R.string.idol_television_last_type_program));
		}else{
			Logger.LOG(TAG, ">>>>>>+++++type error>>>>>>");
		}			
		
		// A spinning icon replaces the list until the first handler message makes the list
		// visible.
		Animation anim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		anim.setInterpolator(lin);
		refreshImageView.startAnimation(anim);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		
		// Inflated without a parent; it is attached only when a failure branch passes it to
		// setEmptyView.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Retry from the error view: restores the full-screen spinner, clears Temp, resets page,
		// offset and mode to a first load, and takes the same detail-or-list branch as an
		// incomplete cache.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
			     LinearInterpolator lin = new LinearInterpolator();
			     anim.setInterpolator(lin);
			     refreshImageView.startAnimation(anim);
				 refreshImageView.setVisibility(View.VISIBLE);
				 pullToRefreshListView.setVisibility(View.INVISIBLE);
				 if(IdolUtil.checkNet(context)){
                     if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0){
						 televisionsublistItemArrayListTemp.clear();
	    	         }
                   page = 1;
	    		   offset = null;
	    		   loadDataMode = MODE_INIT_REFRESH;
	    		   if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")){
						 startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
	    		   }else{
	    			   startInitProgramDetailDataTask(loadDataMode, tv_collection_id);   	
	    		   }
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		// The inner ListView of the pull-to-refresh wrapper is the view that gets the adapter and
		// the scroll listener.
		listView = pullToRefreshListView.getRefreshableView();
		// Removes the divider and uses a transparent cache hint and selector.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		idolMoviesDetailActivityVarietyAllAdapter = new IdolMoviesDetailActivityVarietyAllAdapter(context, IdolMoviesDetailActivityVarietyAll.this, from, tv_collection_id, getHotMoviesDetailResponse, televisionsublistItemArrayList, copyright, type, transfer_url, transfer_logo, transfer_name);
		listView.setAdapter(idolMoviesDetailActivityVarietyAllAdapter);
		// Marks the adapter busy during touch scrolling and flinging, and on idle clears the flag
		// and redraws the rows.
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
		        switch (scrollState) {    
		            case OnScrollListener.SCROLL_STATE_IDLE:    
		            	idolMoviesDetailActivityVarietyAllAdapter.setBusy(false);
		            	idolMoviesDetailActivityVarietyAllAdapter.notifyDataSetChanged();
		                break;    
		            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:    
		            	idolMoviesDetailActivityVarietyAllAdapter.setBusy(true);
		                break;    
		                case OnScrollListener.SCROLL_STATE_FLING:    
		                	idolMoviesDetailActivityVarietyAllAdapter.setBusy(true);
		                break;    
		            default:    
		                break;    
		        }	
			}
			@Override 
            public void onScroll(AbsListView view, int firstVisibleItem,    
                    int visibleItemCount, int totalItemCount) {    
            } 
		});	
		// Pull-up stays disabled until a first page of at least 8 rows or a load-more enables it.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				// Saved before any reset so restoreListAfterFailedRefresh can put back the cursor
				// of the rows still on screen; for example, page 3 and its offset survive a failed
				// refresh.
				pageBeforeRefresh = page;
				offsetBeforeRefresh = offset;
				if(IdolUtil.checkNet(context)){
					// Temp is emptied while the bound list keeps showing the old rows until a
					// success message replaces them or a failure copies them back.
					if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0){
						televisionsublistItemArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					loadDataMode = MODE_PULL_DOWN_REFRESH;
					if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")){
						startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
					}else{
						startInitProgramDetailDataTask(loadDataMode, tv_collection_id);   	
					}
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
			    // Load-more needs no saved state: the worker increments page and appends to Temp
			    // itself.
			    if(IdolUtil.checkNet(context)){
			    	startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
			    }else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		// Logs only; paging is driven by the pull-up listener.
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
			}
		});
        // Broadcasts handled: the subtitle request for a selected episode, the download dialog,
        // and closing this screen.
        IntentFilter filter = new IntentFilter(); 
        filter.addAction("idol_movies_detail_enter_get_subtitle_list_last"); 
        filter.addAction("idol_movies_detail_variety_all_mobile_download_dialog");
        filter.addAction("activity_finish");
        mainReceiver = new MainReceiver();  
        // On API 33 and later the receiver is registered as not exported; older versions pass a
        // permission string instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
        
        // Started last because its result message uses the adapter, views and handler set up
        // above.
        startInitcacheDataTask();
		
	}
	@Override
	public void onResume() {
		Logger.LOG(TAG, ">>>>>>++++++onResume>>>>>>");
		super.onResume();
	}
	@Override
	public void onRestart() {
		Logger.LOG(TAG, ">>>>>>++++++onRestart>>>>>>");
		super.onRestart();

		// Sent on every return to this screen; no extras are attached.
		Intent intent = new Intent();
		intent.setAction("update_download_item");
		IdolApplication.getContext().sendBroadcast(intent);
	}
	@Override
	public void onPause() {
		Logger.LOG(TAG, ">>>>>>++++++onPause>>>>>>");
		super.onPause();
	}
	/**
	 * Runs on the main thread, so it can change views directly before handing network work to a
	 * thread.
	 */
	class MainReceiver extends BroadcastReceiver {  
        @Override  
        public void onReceive(Context context, Intent intent) {  
            // Accepted only when the broadcast carries this screen's collection id; a null id,
            // another collection, or no connection makes it do nothing.
            if (intent.getAction().equals("idol_movies_detail_enter_get_subtitle_list_last")) {  
            	Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_enter_get_subtitle_list_last>>>>>>");
            	String tv_collection_id = intent.getExtras().getString("tv_collection_id");
            	String transfer_url = intent.getExtras().getString("transfer_url");
            	String transfer_logo = intent.getExtras().getString("transfer_logo");
            	String transfer_name = intent.getExtras().getString("transfer_name");
            	String subtitle_url = intent.getExtras().getString("subtitle_url");
            	String videoId = intent.getExtras().getString("videoId");
            	String videoUrl = intent.getExtras().getString("videoUrl");
            	String videoName = intent.getExtras().getString("videoName");
            	String play_start = intent.getExtras().getString("play_start");
            	String play_end = intent.getExtras().getString("play_end");
            	String qqvid = intent.getExtras().getString("qqvid");
            	ArrayList<TelevisionSublist> televisionSublistArrList = intent.getExtras().getParcelableArrayList("televisionSublistArr");
            	String playingId = intent.getExtras().getString("playingId");
            	
            	Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
 	      	    Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
 	      	    Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
 	            Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
             	Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
             	Logger.LOG(TAG, ">>>>>>++++++videoId ==" + videoId);
             	Logger.LOG(TAG, ">>>>>>++++++videoUrl ==" + videoUrl);
             	Logger.LOG(TAG, ">>>>>>++++++videoName ==" + videoName);
             	Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
             	Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
             	Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
             	Logger.LOG(TAG, ">>>>>>++++++televisionSublistArrList ==" + televisionSublistArrList);
             	Logger.LOG(TAG, ">>>>>>++++++playingId ==" + playingId);
             	if(tv_collection_id != null && tv_collection_id.equalsIgnoreCase(IdolMoviesDetailActivityVarietyAll.this.tv_collection_id)){
                	if(IdolUtil.checkNet(IdolMoviesDetailActivityVarietyAll.this.context)){
                		// Clears any running spin before starting a fresh one on the overlay
                		// spinner.
                		refreshEnterLiveImageView.clearAnimation();
                		Animation anim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
                		LinearInterpolator lin = new LinearInterpolator();
                		anim.setInterpolator(lin);
                		refreshEnterLiveImageView.startAnimation(anim);
        				refreshEnterLiveImageView.setVisibility(View.VISIBLE);
        				transparentLinearLayout.setVisibility(View.VISIBLE);
        				loadingEnterLiveLinearLayout.setVisibility(View.VISIBLE);
        				startInitHotMoviesubtitleDataTask(subtitle_url, transfer_url, transfer_logo, transfer_name, videoId, videoUrl, videoName, play_start, play_end, qqvid, televisionSublistArrList, playingId);
    				}  
                }
                
            }else if(intent.getAction().equals("idol_movies_detail_variety_all_mobile_download_dialog")){
            	// The dialog opens only when the sent detail's id equals this screen's
            	// tv_collection_id, so broadcasts meant for other collections are ignored.
            	Bundle bundle = intent.getExtras();
            	if(bundle != null){
            		Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
            		GetHotMoviesDetailResponse getHotMoviesDetailResponse = bundle.getParcelable("getHotMoviesDetailResponse");
            		TelevisionSublist televisionsublistItem = bundle.getParcelable("televisionSublist");
            		Logger.LOG(TAG, ">>>>>>>=====getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
            		Logger.LOG(TAG, ">>>>>>>=====televisionSublist ==" + televisionsublistItem);
            		if(getHotMoviesDetailResponse != null){
                		if(getHotMoviesDetailResponse.get_id() != null && getHotMoviesDetailResponse.get_id().equalsIgnoreCase(IdolMoviesDetailActivityVarietyAll.this.tv_collection_id)){
                			idolMoviesDetailActivityVarietyAllDownloadDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                			idolMoviesDetailActivityVarietyAllDownloadDialog.setTelevisionSublist(televisionsublistItem);
                			idolMoviesDetailActivityVarietyAllDownloadDialog.show();
                			// Shows the translucent overlay behind the dialog.
                			setTransparentBgVisibility(View.VISIBLE);
                		}
                	}
            	}
            }else if(intent.getAction().equals("activity_finish")){
            	finish();
            }
        }
	}
	/**
	 * Both receivers are unregistered inside one try block; an exception from the first is printed
	 * and skips the adapter's unregister.
	 */
	@Override
	protected void onDestroy() {
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
		super.onDestroy();
		try {
			if(mainReceiver!= null){  
				unregisterReceiver(mainReceiver); 
	        }
			if(idolMoviesDetailActivityVarietyAllAdapter != null){
				idolMoviesDetailActivityVarietyAllAdapter.unregisterReceiver();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Toggles the translucent overlay that the subtitle spinner and the download dialog also use.
	 */
	public void setTransparentBgVisibility(int Visibility){
		transparentLinearLayout.setVisibility(Visibility);
	}
	/**
	 * 
	 * 启动 从缓存中加载初始化数据 任务
	 */
	public void startInitcacheDataTask() {
		// Reads the cached rows, sysTime, allcount and offset for this collection off the main
		// thread and always posts INIT_CACHE_DATA_DONE, even when nothing was cached.
		new Thread(new Runnable() {
			@Override
			public void run() {
					ArrayList<TelevisionSublist> televisionSublistItemArrayListTemp = HotMoviesDetailVarietyParamSharedPreference.getInstance().getHotMoviesTelevisionSublistArrayList(IdolMoviesDetailActivityVarietyAll.this.context, tv_collection_id);
					String sysTime = HotMoviesDetailVarietyParamSharedPreference.getInstance().getSysTime(IdolMoviesDetailActivityVarietyAll.this.context, tv_collection_id);
					int allcount = HotMoviesDetailVarietyParamSharedPreference.getInstance().getAllcount(IdolMoviesDetailActivityVarietyAll.this.context, tv_collection_id);
					String offset = HotMoviesDetailVarietyParamSharedPreference.getInstance().getOffset(IdolMoviesDetailActivityVarietyAll.this.context, tv_collection_id);
					boolean cacheDataFinish = false;
					// The cache counts as complete only with at least one row and a detail id that
					// is not null, empty or "null"; otherwise the handler goes to the network.
					if((televisionSublistItemArrayListTemp != null) && (televisionSublistItemArrayListTemp.size() > 0)){
						Logger.LOG(TAG, ">>>>>>>===televisionSublistItemArrayListTemp ==" + televisionSublistItemArrayListTemp);
						if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") 
								 && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")){		
								cacheDataFinish = true;
					}	
				}else{
					Logger.LOG(TAG, ">>>>>>>===televisionSublistItemArrayListTemp == null>>>>>>>");
				}
				if(cacheDataFinish){
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					// A complete cache whose size equals allcount sets loadFinish; for example, 37
					// cached rows with allcount 37.
					if((televisionSublistItemArrayListTemp.size() == allcount)){
						loadFinish = true;
					}
				}
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundleCache = new Bundle();
				bundleCache.putBoolean("cacheDataFinish", cacheDataFinish);
				// The cached list travels in the bundle; the handler copies it into both row
				// lists.
				bundleCache.putParcelableArrayList("televisionSublistItemArrayListTemp", televisionSublistItemArrayListTemp);
				bundleCache.putString("sysTime", sysTime);
				bundleCache.putInt("allcount", allcount);
				bundleCache.putString("offset", offset);
				msg.setData(bundleCache);
				IdolMoviesDetailActivityVarietyAll.this.handler.sendMessage(msg);
			}
		}).start();
	}
	/**
	 * 
	 * 启动 初始化 节目信息 任务
	 */
	public void startInitProgramDetailDataTask(int mode, String collectionId) {
		Logger.LOG(TAG, ">>>>++++++startInitProgramDetailDataTask>>>>>>>>>>>>>" );
		// Each call creates and starts a new thread; nothing cancels or deduplicates earlier ones.
		new InitProgramDetailDataTask(mode, collectionId).start();
	}
	/**
	 * 
	 * 
	 * 初始化 节目信息 任务
	 */
	class InitProgramDetailDataTask extends Thread{
		/**
		 * Fixed at construction; run builds the request path from collectionId.
		 */
		private int mode;
		private String collectionId;
        public int getMode() {
			return mode;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public String getCollectionId() {
			return collectionId;
		}
		public void setCollectionId(String collectionId) {
			this.collectionId = collectionId;
		}
		public InitProgramDetailDataTask(int mode, String collectionId){
			this.mode = mode;
			this.collectionId = collectionId;
		}
		@Override
		public void run() {
			super.run();
			// Device and channel identifiers are passed to every request builder in this class.
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			
			Logger.LOG(TAG, ">>>>>>++++++IdolUtil.onVpnstate(context) ==" + IdolUtil.onVpnstate(context));
			// The request builder takes no path, so the collection path and its query string are
			// stored in HttpUrlParamSharedPreference just before the request is created; for
			// collection "abc" it starts with "/abc.json?vn=".
			String httpUrlPost = "/" + collectionId + ".json?vn=" + IdolUtil.onVpnstate(context) + "&unique_id=" + IdolUtil.getUniqueId() + "&version=" + IdolUtil.getVersionCode(context) + "&app_platform=android";
			HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp(IdolApplication.getContext(), httpUrlPost);

			GetHotMoviesDetailRequest request = new GetHotMoviesDetailRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailResponse>() {
				@Override
				public void onComplete(GetHotMoviesDetailResponse response) {
					Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse ==" + response);
					// A response counts only when its id is not null, empty or "null"; it is
					// stored in the activity field before the done message, which then starts the
					// list fetch.
					if((response != null) && (response.get_id() != null) &&  (!response.get_id().equalsIgnoreCase("")) &&  (!response.get_id().equalsIgnoreCase("null"))){
						Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse != null");
						IdolMoviesDetailActivityVarietyAll.this.getHotMoviesDetailResponse = response;
						IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_HOT_MOVIE_DETAIL_DONE);
					}else {
						IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_HOT_MOVIE_DETAIL_FAIL);
					}
				}			
				@Override
				public void onRestException(RestException error) {
					// Every request failure is reported the same way, ending in the INIT_NO_RESULT
					// empty view.
					IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_HOT_MOVIE_DETAIL_FAIL);
				}
			});
		}
	}
	/**
	 * 
	 * 
	 * 启动 初始化 hot movies detail television sub list 任务
	 */
	public void startInitMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
		Logger.LOG(TAG, ">>>>++++++startInitMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>" );
		// Reads page and offset from the activity when run executes, so callers must reset them
		// before starting a first-page fetch.
		new InitMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
	}
	/**
	 * 
	 * 
	 * 初始化  hot movies detail television sub list 任务
	 */
	class InitMoviesDetailVarietyAllListDataTask extends Thread {
		/**
		 * Shadows the activity field of the same name; the cache writes below use this copy
		 * through the explicit task qualifier.
		 */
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
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>+++++page ==" + page);
			Logger.LOG(TAG, ">>>>>+++++offset ==" + offset);
			Logger.LOG(TAG, ">>>>>+++++tv_collection_id ==" + tv_collection_id);
			
			// Uses the activity's page, count and offset; the -1 argument and the VPN state are
			// passed unchanged to the builder.
			GetHotMoviesDetailSubListRequest  request = new GetHotMoviesDetailSubListRequest.Builder(channelId, imei, mac, page, count, offset, tv_collection_id, -1, IdolUtil.onVpnstate(IdolMoviesDetailActivityVarietyAll.this.context)).create();
			restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailSubListResponse>() {
				@Override
				public void onComplete(GetHotMoviesDetailSubListResponse response) {
					if((response != null)){
						Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
						TelevisionSublist[] televisionsublistItemArray = response.list;
						// sysTime and allcount are updated from any non-null response, even one
						// with no rows.
						sysTime = response.sys_time;
						allcount = response.allcount;
						ArrayList<TelevisionSublist> televisionsublistItemTempArrayList = new ArrayList<TelevisionSublist>();
						
						// Temp is cleared first, so a first load or a refresh replaces the rows
						// instead of appending.
						if((televisionsublistItemArrayListTemp != null) && (televisionsublistItemArrayListTemp.size() > 0)){
							televisionsublistItemArrayListTemp.clear();
						}
						
						if((televisionsublistItemArray != null) && (televisionsublistItemArray.length > 0)){
				    		for(int i = 0; i < televisionsublistItemArray.length; i++){
				    			TelevisionSublist televisionsublistItem = televisionsublistItemArray[i];
				    			// The last row's public time becomes the cursor; with 20 rows the
				    			// cursor is row index 19's time.
				    			if(i == (televisionsublistItemArray.length - 1)){
					    			   offset =  televisionsublistItemArray[i].getPublic_time();
				    			   }
			    		         televisionsublistItemTempArrayList.add(televisionsublistItem);
			    		         televisionsublistItemArrayListTemp.add(televisionsublistItem);
				    		    }
							// The new first page, offset, sysTime and allcount are written to the
							// cache for this collection, so the next cache load on this screen
							// shows them.
							HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(IdolMoviesDetailActivityVarietyAll.this.context, IdolMoviesDetailActivityVarietyAll.this.televisionsublistItemArrayListTemp, InitMoviesDetailVarietyAllListDataTask.this.tv_collection_id);
							HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(IdolMoviesDetailActivityVarietyAll.this.context, IdolMoviesDetailActivityVarietyAll.this.offset, InitMoviesDetailVarietyAllListDataTask.this.tv_collection_id);
							HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(IdolMoviesDetailActivityVarietyAll.this.context, IdolMoviesDetailActivityVarietyAll.this.sysTime, InitMoviesDetailVarietyAllListDataTask.this.tv_collection_id);
							HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(IdolMoviesDetailActivityVarietyAll.this.context, IdolMoviesDetailActivityVarietyAll.this.allcount, InitMoviesDetailVarietyAllListDataTask.this.tv_collection_id);
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE);
				    	   }else{
				    	    // An empty page is still written, so the cache is overwritten with an
				    	    // empty list and a later cache load falls through to the network.
				    	    HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(IdolMoviesDetailActivityVarietyAll.this.context, IdolMoviesDetailActivityVarietyAll.this.televisionsublistItemArrayListTemp, InitMoviesDetailVarietyAllListDataTask.this.tv_collection_id);
				    	    HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(IdolMoviesDetailActivityVarietyAll.this.context, IdolMoviesDetailActivityVarietyAll.this.offset, InitMoviesDetailVarietyAllListDataTask.this.tv_collection_id);
							HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(IdolMoviesDetailActivityVarietyAll.this.context, IdolMoviesDetailActivityVarietyAll.this.sysTime, InitMoviesDetailVarietyAllListDataTask.this.tv_collection_id);
							HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(IdolMoviesDetailActivityVarietyAll.this.context, IdolMoviesDetailActivityVarietyAll.this.allcount, InitMoviesDetailVarietyAllListDataTask.this.tv_collection_id);
							 if(loadDataMode == MODE_INIT_REFRESH){
								 IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_NO_RESULT);
							 }else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								 IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							 }else{
								 Logger.LOG(TAG, ">>>>mode error>>>>");
							}
				    	   }
					}else{
							// A null response is reported like an empty one, following the current
							// load mode.
							if(loadDataMode == MODE_INIT_REFRESH){
								IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_NO_RESULT);
							}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
					}
				}			
				@Override
				public void onRestException(RestException error) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + error.toString());
					// Error codes map as follows: 10094, 10097 and unknown codes give a network
					// error; 10096 gives no-result; 10098 and 10099 give a timeout; 10115 gives
					// the login jump, each split by load mode.
					int code = error.getCode();
					switch (code) {
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
				        IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(USER_UN_LOGIN);
				        break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_NO_RESULT);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){							
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){							
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					default:
						if(loadDataMode == MODE_INIT_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					}
				}
			});
		}
	}
	/**
	 * Copies the rows still on screen back into Temp and restores the cursor saved at the start of
	 * the pull. For example, page 1 set by the pull goes back to page 3, so the next load-more
	 * asks for page 4.
	 */
	private void restoreListAfterFailedRefresh() {
		televisionsublistItemArrayListTemp.clear();
		televisionsublistItemArrayListTemp.addAll(televisionsublistItemArrayList);
		page = pageBeforeRefresh;
		offset = offsetBeforeRefresh;
	}
	/**
	 * 
	 * 
	 * 启动 加载更多 hot movies detail television sub list 任务
	 */
	public void startLoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>" );
		// A new thread per pull-up; overlapping pulls each increment page independently.
		new LoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
	}
	/**
	 * 
	 * 
	 * 加载更多 hot movies detail television sub list 任务
	 */
	class LoadMoreMoviesDetailVarietyAllListDataTask extends Thread {
		/**
		 * Shadows the activity field and is used as the collection id of the request.
		 */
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
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
			// The page advances on the worker thread before the request, from 1 to 2 on the first
			// load-more.
			page = page + 1;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);
			// The offset is the public time of the last row already held, so the server returns
			// rows after it.
			GetHotMoviesDetailSubListRequest  request = new GetHotMoviesDetailSubListRequest.Builder(channelId, imei, mac, page, count, offset, tv_collection_id, -1, IdolUtil.onVpnstate(IdolMoviesDetailActivityVarietyAll.this.context)).create();
			restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailSubListResponse>() {
				@Override
				public void onComplete(GetHotMoviesDetailSubListResponse response) {
					if((response != null)){
							Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
							TelevisionSublist[] televisionsublistItemArray = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;
					    	ArrayList<TelevisionSublist> televisionsublistItemTempArrayList = new ArrayList<TelevisionSublist>();
					    	// Unlike the first-page fetch, Temp is not cleared, and the new rows
					    	// are appended after the existing ones.
					    	if((televisionsublistItemArray != null) && (televisionsublistItemArray.length > 0)){
			    		    	for(int i = 0; i < televisionsublistItemArray.length; i++){
			    		    		TelevisionSublist televisionsublistItem = televisionsublistItemArray[i];
			    		    		if(i == (televisionsublistItemArray.length - 1)){
			    		    			   offset = televisionsublistItemArray[i].getPublic_time();
			    		    			}
			    		    		televisionsublistItemTempArrayList.add(televisionsublistItem);
			    		    		televisionsublistItemArrayListTemp.add(televisionsublistItem);
			    		    		}
					    		// Load-more results are not written to the preference cache, so a
					    		// later cache load shows only the first page that was saved.
					    		IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(LOAD_MORE_IDOL_MOVIES_DETAIL_VARIETY_SHOW_LIST_DATA_DONE);
			    		       }else{
					    	       IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
			    		       }
						}else{
							IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}
				@Override
				public void onRestException(RestException error) {
					 Logger.LOG(TAG, ">>>>>>RestException ==" + error.toString());
					 // Every failure is reported as no result, which only stops the footer spinner
					 // without a toast.
					 IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
				}
			});
		}
	}
	
	/**
	 * 
	 * 
	 * 启动 初始化 hot movie subtitle 任务
	 */
	public void startInitHotMoviesubtitleDataTask(String subtitle_url, String transfer_url, String transfer_logo, 
			String transfer_name, String videoId, String videoUrl, String videoName, String play_start, String play_end, String qqvid, ArrayList<TelevisionSublist> televisionSublistArrList, String playingId) {
		Logger.LOG(TAG, ">>>>++++++startInitHotMoviesubtitleDataTask>>>>>>>>>>>>>" );
		// Starts a new thread that carries all the episode details until the handler launches the
		// next screen.
		new InitHotMoviesubtitleDataTask(subtitle_url, transfer_url, transfer_logo, transfer_name, videoId, videoUrl, videoName, play_start, play_end, qqvid, televisionSublistArrList, playingId).start();
	}
	/**
	 * 
	 * 
	 * 初始化 hot movie subtitle 任务
	 */
	class InitHotMoviesubtitleDataTask extends Thread{
		/**
		 * Copies of the broadcast extras; run puts them unchanged into the done message's bundle.
		 */
		private String subtitle_url;
		private String transfer_url;
		private String transfer_logo;
		private String transfer_name;
		private String videoId;
		private String videoUrl;
		private String videoName;
		private String play_start;
		private String play_end;
		private String qqvid;
		private ArrayList<TelevisionSublist> televisionSublistArrList;
		private String playingId;
        public String getSubtitle_url() {
			return subtitle_url;
		}
		public void setSubtitle_url(String subtitle_url) {
			this.subtitle_url = subtitle_url;
		}
		public String getTransfer_url() {
			return transfer_url;
		}
		public void setTransfer_url(String transfer_url) {
			this.transfer_url = transfer_url;
		}
		public String getTransfer_logo() {
			return transfer_logo;
		}
		public void setTransfer_logo(String transfer_logo) {
			this.transfer_logo = transfer_logo;
		}
		public String getTransfer_name() {
			return transfer_name;
		}
		public void setTransfer_name(String transfer_name) {
			this.transfer_name = transfer_name;
		}
		public String getVideoId() {
			return videoId;
		}
		public void setVideoId(String videoId) {
			this.videoId = videoId;
		}
		public String getVideoUrl() {
			return videoUrl;
		}
		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}
		public String getVideoName() {
			return videoName;
		}
		public void setVideoName(String videoName) {
			this.videoName = videoName;
		}
		public String getPlay_start() {
			return play_start;
		}
		public void setPlay_start(String play_start) {
			this.play_start = play_start;
		}
		public String getPlay_end() {
			return play_end;
		}
		public void setPlay_end(String play_end) {
			this.play_end = play_end;
		}
		public String getQqvid() {
			return qqvid;
		}
		public void setQqvid(String qqvid) {
			this.qqvid = qqvid;
		}
		public ArrayList<TelevisionSublist> getTelevisionSublistArrList() {
			return televisionSublistArrList;
		}
		public void setTelevisionSublistArrList(ArrayList<TelevisionSublist> televisionSublistArrList) {
			this.televisionSublistArrList = televisionSublistArrList;
		}
		public String getPlayingId() {
			return playingId;
		}
		public void setPlayingId(String playingId) {
			this.playingId = playingId;
		}
		public InitHotMoviesubtitleDataTask(String subtitle_url, String transfer_url, String transfer_logo, 
				String transfer_name, String videoId, String videoUrl, String videoName, String play_start, String play_end, String qqvid, ArrayList<TelevisionSublist> televisionSublistArrList, String playingId){
			this.subtitle_url = subtitle_url;
			this.transfer_url = transfer_url;
			this.transfer_logo = transfer_logo;
			this.transfer_name = transfer_name;
			this.videoId = videoId;
			this.videoUrl = videoUrl;
			this.videoName = videoName;
			this.play_start = play_start;
			this.play_end = play_end;
			this.qqvid = qqvid;
			this.televisionSublistArrList = televisionSublistArrList;
			this.playingId = playingId;
		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivityVarietyAll.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			Logger.LOG(TAG, ">>>>>subtitle_url ==" + subtitle_url);
			// Like the detail request, the subtitle address is stored in
			// HttpUrlParamSharedPreference right before the request is built without a URL.
			HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp(IdolMoviesDetailActivityVarietyAll.this.context, subtitle_url);
			GetHotMoviesubtitleListRequest  request = new GetHotMoviesubtitleListRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(request, new ResponseListener<GetHotMoviesubtitleListResponse>() {
			@Override
			public void onComplete(GetHotMoviesubtitleListResponse response) {
			Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesubtitleListResponse Finish>>>>");
				if(response != null){
					// A missing or empty subtitle list counts as failure, so no screen opens
					// without subtitles.
					if((response != null) && (response.list != null) && (response.list.length > 0)){
						Logger.LOG(TAG, ">>>>>>++++++response.list != null>>>>");
						HotMoviesubtitle[] hotMoviesubTitleArray=response.list;
						// Temp is cleared so it holds only this fetch's lines.
						if(hotMoviesubTitleArrayListTemp != null && hotMoviesubTitleArrayListTemp.size() > 0){
							hotMoviesubTitleArrayListTemp.clear();
						}
						for(int i = 0; i < hotMoviesubTitleArray.length; i++){
							HotMoviesubtitle hotMoviesubtitle = hotMoviesubTitleArray[i];
							// Begin and end times are parsed into the long fields only when they
							// are not null, empty or "null"; otherwise the long field is left
							// unset.
							if(hotMoviesubtitle != null && hotMoviesubtitle.getBegin_time() != null && !hotMoviesubtitle.getBegin_time().equalsIgnoreCase("") && !hotMoviesubtitle.getBegin_time().equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++hotMoviesubtitle.getBegin_time != null>>>>");
								hotMoviesubtitle.setBegin_time_lon(Long.parseLong(hotMoviesubtitle.getBegin_time()));
							}else{
								Logger.LOG(TAG, ">>>>>>++++++hotMoviesubtitle.getBegin_time == null>>>>");
							}
							if(hotMoviesubtitle != null && hotMoviesubtitle.getEnd_time() != null && !hotMoviesubtitle.getEnd_time().equalsIgnoreCase("") && !hotMoviesubtitle.getEnd_time().equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++hotMoviesubtitle.getEnd_time != null>>>>");
								hotMoviesubtitle.setEnd_time_lon(Long.parseLong(hotMoviesubtitle.getEnd_time()));
							}else{
								Logger.LOG(TAG, ">>>>>>++++++hotMoviesubtitle.getEnd_time == null>>>>");
							}
							// Each entry is added even when its times were missing.
							hotMoviesubTitleArrayListTemp.add(hotMoviesubtitle);
						}
						// All of the episode's details are forwarded in the bundle, so the handler
						// needs no other state to build the launch intent.
						Message msg = Message.obtain();
						msg.what = IdolMoviesDetailActivityVarietyAll.INIT_HOT_MOVIE_SUBTITLE_LIST_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("subtitle_url", subtitle_url);
						bundle.putString("transfer_url", transfer_url);
						bundle.putString("transfer_logo", transfer_logo);
						bundle.putString("transfer_name", transfer_name);
						bundle.putString("videoId", videoId);
						bundle.putString("videoUrl", videoUrl);
						bundle.putString("videoName", videoName);
						bundle.putString("play_start", play_start);
						bundle.putString("play_end", play_end);
						bundle.putString("qqvid", qqvid);
						bundle.putParcelableArrayList("televisionSublistArrList", televisionSublistArrList);
						bundle.putString("playingId", playingId);
						msg.setData(bundle);
						IdolMoviesDetailActivityVarietyAll.this.handler.sendMessage(msg);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++response.list == null>>>>");
						IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL);
					}
				}else{
					IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL);
				}
			}
				@Override
				public void onRestException(RestException error) {
				   Logger.LOG(TAG, error.toString());
				   // Any request failure hides the overlay and shows the subtitle-failure toast
				   // via the handler.
				   IdolMoviesDetailActivityVarietyAll.this.handler.sendEmptyMessage(INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL);
				}
			});
		}
	}
}
