/*
 * Shows the episode sublist of one variety show in a pull-to-refresh list and pages through it
 * with a page number plus a cursor taken from the last item's publish time. onCreate wires the
 * views and listeners and starts the first load. InitMoviesDetailVarietyAllListDataTask fetches
 * page 1 for the first load, the error-view retry and pull-down;
 * LoadMoreMoviesDetailVarietyAllListDataTask fetches the next page when the list stops at its end,
 * on a pull-up, or when the footer retry is tapped. Both tasks run on their own threads, write
 * into the staging list televisionsublistItemArrayListTemp and the paging fields, and report
 * through message codes on handler. doHandlerStuff then copies the staging list into the list the
 * adapter shows, or switches the screen, footer or a toast to an error state.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesDetailVarietyParamSharedPreference;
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
 * The fields page, offset, onLoadMore, loadDataMode and refreshCount are read and written by the
 * UI listeners, both worker threads and the handler. The order in which they are set is what lets
 * a failed pull-down be rolled back and a stale load-more be ignored, so change them together.
 */
public class IdolMoviesDetailActivityNewOnlineVariety extends BaseActivity{
	
	private static final String TAG = "IdolMoviesDetailActivityNewOnlineVariety";
	
	/**
	 * 数据加载模式：初始化
	 */
	private static final int MODE_INIT_REFRESH = 10;
	
	/**
	 * 数据加载模式：下拉刷新
	 */
	private static final int MODE_PULL_DOWN_REFRESH = MODE_INIT_REFRESH + 1;

	
	/**
	 * handler msg
	 */
	private static final int INIT_NO_RESULT = 1007;
	/**
	 * Message codes sent to handler by the listeners and the request callbacks and dispatched in
	 * doHandlerStuff. The INIT_ codes reset the whole screen to an error view, the
	 * PULL_TO_REFRESH_/ON_REFRESH_ codes roll back a pull-down, and the LOAD_MORE_ codes only
	 * change the footer. This one is public while the rest are private.
	 */
	public static final int INIT_IDOL_MOVIE_DETAIL_DATA_DONE = 100740;
	private static final int USER_UN_LOGIN = 17441;
	private static final int LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE = 1046;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private LinearLayout onlineTitleLinearLayout;
	private RelativeLayout onlineTitleRelativeLayout;
	private TextView onlineTitleTextView;
	private LinearLayout pullRefreshListLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ImageView refreshImageView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private View emptyView;
	/**
	 * Tap target inside emptyView; its click listener restarts a page-1 load after the screen has
	 * fallen into an init error state.
	 */
	private LinearLayout errorLinearLayout;
	/**
	 * Inflated once in onCreate and attached to listView only while the shown list holds more than
	 * 6 rows; containFooterView tracks whether it is currently attached so it is not added twice.
	 */
	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	/**
	 * Shown in place of loadMoreLinearLayout after a failed load-more; its click listener acts
	 * only while this pair is in that error state.
	 */
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private ListView listView;
	private IdolMoviesDetailActivityNewOnlineVarietyAdapter idolMoviesDetailActivityNewOnlineAdapter;
	private RelativeLayout titlebarRelativeLayout;
	private Context context;
	
    private boolean loadFinish;
    /**
     * Read by the init task's callbacks and the INIT_IDOL_MOVIE_DETAIL_DATA_DONE branch to choose
     * between INIT_ messages (full-screen error) and PULL_TO_REFRESH_/ON_REFRESH_ messages
     * (rollback and toast). Set to MODE_PULL_DOWN_REFRESH on pull-down and back to
     * MODE_INIT_REFRESH only by the error-view retry.
     */
    private int loadDataMode = MODE_INIT_REFRESH;
    /**
     * Screen width, height and density are filled in onCreate from the default display.
     */
    private int deviceWidth;
    private int deviceHeight;
    private float density;
    
    /**
     * 节目收藏ID
     */
    private String tv_collection_id;
    /**
     * 根据ID获取的电影详情的对象
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
    
    /**
     * 服务器系统时间
     */
    private String sysTime;

    /**
     * 分页偏移位置(最后一条的发布时间)
     */
    private String offset;
    /**
     * Page and cursor held when the last pull-down started; put back if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    private String offsetBeforeRefresh;
    /**
     * Counts pull-downs; a load-more started before the latest one drops its result.
     */
    private int refreshCount = 0;
    
    /**
     * 分页的页面
     * 影视API分页参数page从1开始计数
     */
    private int page = 1;
    /**
     * 每页条目数
     */
    private int count = 20;
    /**
     * 分页开关
     */
    private boolean onLoadMore = false;
    /**
     * 总条目数
     */
    private int allcount;
    
    /**
     * listView是否包含footerView
     */
    private boolean containFooterView = false;
    
    /**
     * SubList数据
     */
    private ArrayList<TelevisionSublist> televisionsublistItemArrayList = new ArrayList<TelevisionSublist>();
    
    /**
     * SubList数据
     */
    private ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();

    
    /**
     * 调用restHttpUtil接口
     */
    private RestHttpUtil restHttpUtil;
    
    /**
     * 加载图片的框架
     */
    private ImageManager imageManager;
    
	
    /**
     * Runs every message code posted to handler. Success branches rebuild
     * televisionsublistItemArrayList from the staging list and hand it to the adapter; failure
     * branches either reset the whole screen (INIT_), roll a pull-down back (via
     * restoreListAfterFailedRefresh), or undo a load-more's page step and show the footer retry
     * tip. Every branch except USER_UN_LOGIN ends by clearing onLoadMore, which is what allows the
     * next load-more to start.
     */
    public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_TIMEOUT_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			// Pull-down stays off in this error state, so the only way back is tapping the error
			// view.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			// Both the staging and the shown list are emptied so the adapter has no rows and the
			// list view falls back to emptyView.
			if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0){
				televisionsublistItemArrayListTemp.clear();
			}
			if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
				televisionsublistItemArrayList.clear();
			}
			idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			// emptyView carries the error icon, the message text and the retry tap target
			// errorLinearLayout.
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			// Ends any pull-down indicator, then stops the loading spinner started in onCreate or
			// by the retry tap and reveals the list, which now shows the empty view.
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			// Clearing this lets the scroll listener start a load-more again.
			onLoadMore = false;
		}
		break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			// Puts the staging list, page and offset back to what they were before the pull-down,
			// so the rows on screen stay and the next load-more continues from the old cursor.
			restoreListAfterFailedRefresh();
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
		}
		break;
		case LOAD_MORE_TIMEOUT_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			// A load-more failure keeps the rows already shown and only changes the footer.
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
    		// Undoes the page + 1 done in LoadMoreMoviesDetailVarietyAllListDataTask.run, so a
    		// retry asks for the same page again; for example page 3 becomes 4 at request time and
    		// returns to 3 here.
    		page--;
    		// Swaps the footer's loading row for the tap-to-retry tip handled by the listener set
    		// in onCreate.
    		loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
		}
		break;
		case INIT_NETWORK_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0){
				televisionsublistItemArrayListTemp.clear();
			}
			if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
				televisionsublistItemArrayList.clear();
			}
			idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			// Same as the timeout branch but with the network-error text.
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
		}
		break;
		case LOAD_MORE_NETWORK_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
    		// Undoes the page step of the failed load-more so the retry requests the same page.
    		page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
		}
		break;
		case ON_REFRESH_NETWORK_ERROR:
		{
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			// Called when the network check fails before the request or when the init task reports
			// a network error during pull-down.
			restoreListAfterFailedRefresh();
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
		}
		break;
		case PULL_TO_REFRESH_NO_RESULT:
		{
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			// Also reached from INIT_IDOL_MOVIE_DETAIL_DATA_DONE in pull-down mode when the detail
			// object from the intent has no usable id.
			restoreListAfterFailedRefresh();
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
		}
		break;
		case LOAD_MORE_NO_RESULT:
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
    		// Every load-more failure reported by the request callback arrives here, so the page
    		// step is undone for each of them.
    		page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
		}
		break;
		case USER_UN_LOGIN:
		{
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			// Reached only from the init task's REST error code 10115; onLoadMore is left
			// unchanged in this branch.
			IdolUtil.jumpTouserMainWelLogin();
		}
		break;
		case INIT_NO_RESULT:
		{
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0){
				televisionsublistItemArrayListTemp.clear();
			}
			if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
				televisionsublistItemArrayList.clear();
			}
			idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			// Uses the access-data-error image and text instead of the network ones used above.
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
		}
		break;
		case INIT_IDOL_MOVIE_DETAIL_DATA_DONE:
		{
			Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_MOVIE_DETAIL_DATA_DONE>>>>");
			// First successful load turns pull-down on; it was disabled in onCreate and by the
			// init error branches.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			// The shown list is rebuilt from scratch each time by copying every staging item, so
			// it always mirrors the staging list in order.
			if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
				televisionsublistItemArrayList.clear();
			}
			if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0){
    			for(int i = 0 ; i < televisionsublistItemArrayListTemp.size() ; i++){
    				televisionsublistItemArrayList.add(televisionsublistItemArrayListTemp.get(i));
    			}
			}
			// With count 20, a full first page of 20 rows attaches the footer; a page of 5 rows
			// removes it, so a short show has no load-more row. The boundary is 7 rows: 6 removes
			// it, 7 adds it.
			if(televisionsublistItemArrayList != null && (televisionsublistItemArrayList.size() > 6)){ //小于7，将footerView移除
	    		if(!containFooterView){
	    			listView.addFooterView(footerView);
	    			containFooterView = true;
	    		}
	    	}else{
	    		listView.removeFooterView(footerView);
	    		containFooterView = false;
	    	}
			
			// The check is on the detail object passed in the intent, not on the sublist response;
			// without an id that is non-empty and not "null" (any case), even a good sublist is
			// reported as no result for the current mode.
			if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && 
					!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && 
					!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
				String hotMovieid = getHotMoviesDetailResponse.get_id();
				int copyright = getHotMoviesDetailResponse.getCopyright();
				String add_time = getHotMoviesDetailResponse.getAdd_time();
				int episode_count = getHotMoviesDetailResponse.getEpisode_count();
				String title = getHotMoviesDetailResponse.getTitle();
				int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
				String download_page = getHotMoviesDetailResponse.getDownload_page();
				String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
				String download_desc = getHotMoviesDetailResponse.getDownload_desc();
				String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
				String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
				String full_desc_str = getHotMoviesDetailResponse.getFull_desc_str();
				StarInfoListItem[] starlist = getHotMoviesDetailResponse.getStarlist();
				String movie_detail = getHotMoviesDetailResponse.getDesc();
				ImgItem cover = getHotMoviesDetailResponse.getCover();
				ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
				int subcount = getHotMoviesDetailResponse.getSubcount();
				TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
				TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
				TelevisionLive televisionLive = getHotMoviesDetailResponse.getLive_obj();
				String url_download = getHotMoviesDetailResponse.getUrl_download();
				String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
				String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
				String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
				int follow_status = getHotMoviesDetailResponse.getFollow_status();
				String source = getHotMoviesDetailResponse.getSource();
				String qqvid = getHotMoviesDetailResponse.getQqvid();
				String sohuvid = getHotMoviesDetailResponse.getSohuvid();
				String notify_text = getHotMoviesDetailResponse.getNotify_text();
				String update_text = getHotMoviesDetailResponse.getUpdate_text();
				
				Logger.LOG(TAG, ">>>>>>++++++hotMovieid ==" + hotMovieid);
				Logger.LOG(TAG, ">>>>>>++++++copyright ==" + copyright);
				Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
				Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
				Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
				Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
				Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
				Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
				Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
				Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
				Logger.LOG(TAG, ">>>>>>++++++full_desc_str ==" + full_desc_str);
				Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
				Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + movie_detail);
				Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
				Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
				Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
				Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
				Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
				Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + televisionLive);
				Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
				Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
				Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
				Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
				Logger.LOG(TAG, ">>>>>>++++++follow_status ==" + follow_status);
				Logger.LOG(TAG, ">>>>>>++++++source ==" + source);
				Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
				Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
				Logger.LOG(TAG, ">>>>>>++++++notify_text ==" + notify_text);
				Logger.LOG(TAG, ">>>>>>++++++update_text ==" + update_text);
				
				// update_text is shown in the online title strip only when it is non-null,
				// non-empty and not the text "null" in any case; otherwise the strip is hidden.
				if(update_text != null && !update_text.equalsIgnoreCase("") && !update_text.equalsIgnoreCase("null")){
					onlineTitleTextView.setText(update_text);
					onlineTitleLinearLayout.setVisibility(View.VISIBLE);
				}else{
					onlineTitleLinearLayout.setVisibility(View.GONE);
				}
				
				idolMoviesDetailActivityNewOnlineAdapter.setType(type);
				idolMoviesDetailActivityNewOnlineAdapter.setCopyright(copyright);
				idolMoviesDetailActivityNewOnlineAdapter.setTv_collection_id(hotMovieid);
				idolMoviesDetailActivityNewOnlineAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
				
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_url(transfer_url);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_logo(transfer_logo);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_name(transfer_name);
				
				// Passes the rebuilt shown list and redraws before the spinner is stopped and the
				// list made visible.
				idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
				idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
			}else{
				// Any loadDataMode other than the two modes only logs, leaving the spinner and
				// state as they are apart from onLoadMore.
				if(loadDataMode == MODE_INIT_REFRESH){
					handler.sendEmptyMessage(INIT_NO_RESULT);
				}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
					handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
				}else{
					Logger.LOG(TAG, ">>>>mode error>>>>");
				}
			}
			// Set after both outcomes so a later load-more can start.
			onLoadMore = false;
		}
		break;
		case LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE:
		{
			Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE>>>>");
			// Same flow as the init success branch, except the footer is not re-evaluated and a
			// missing id always maps to LOAD_MORE_NO_RESULT.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			// The staging list holds all pages loaded so far with the new page appended, so
			// rebuilding the shown list from it adds the new rows after the existing ones.
			if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
				televisionsublistItemArrayList.clear();
			}
			if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0){
    			for(int i = 0 ; i < televisionsublistItemArrayListTemp.size() ; i++){
    				televisionsublistItemArrayList.add(televisionsublistItemArrayListTemp.get(i));
    			}
			}
			
			if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && 
					!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && 
					!getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
				String hotMovieid = getHotMoviesDetailResponse.get_id();
				int copyright = getHotMoviesDetailResponse.getCopyright();
				String add_time = getHotMoviesDetailResponse.getAdd_time();
				int episode_count = getHotMoviesDetailResponse.getEpisode_count();
				String title = getHotMoviesDetailResponse.getTitle();
				int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
				String download_page = getHotMoviesDetailResponse.getDownload_page();
				String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
				String download_desc = getHotMoviesDetailResponse.getDownload_desc();
				String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
				String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
				String full_desc_str = getHotMoviesDetailResponse.getFull_desc_str();
				StarInfoListItem[] starlist = getHotMoviesDetailResponse.getStarlist();
				String movie_detail = getHotMoviesDetailResponse.getDesc();
				ImgItem cover = getHotMoviesDetailResponse.getCover();
				ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
				int subcount = getHotMoviesDetailResponse.getSubcount();
				TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
				TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
				TelevisionLive televisionLive = getHotMoviesDetailResponse.getLive_obj();
				String url_download = getHotMoviesDetailResponse.getUrl_download();
				String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
				String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
				String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
				int follow_status = getHotMoviesDetailResponse.getFollow_status();
				String source = getHotMoviesDetailResponse.getSource();
				String qqvid = getHotMoviesDetailResponse.getQqvid();
				String sohuvid = getHotMoviesDetailResponse.getSohuvid();
				String notify_text = getHotMoviesDetailResponse.getNotify_text();
				String update_text = getHotMoviesDetailResponse.getUpdate_text();
				
				Logger.LOG(TAG, ">>>>>>++++++hotMovieid ==" + hotMovieid);
				Logger.LOG(TAG, ">>>>>>++++++copyright ==" + copyright);
				Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
				Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
				Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
				Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
				Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
				Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
				Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
				Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
				Logger.LOG(TAG, ">>>>>>++++++full_desc_str ==" + full_desc_str);
				Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
				Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + movie_detail);
				Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
				Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
				Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
				Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
				Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
				Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + televisionLive);
				Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
				Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
				Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
				Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
				Logger.LOG(TAG, ">>>>>>++++++follow_status ==" + follow_status);
				Logger.LOG(TAG, ">>>>>>++++++source ==" + source);
				Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
				Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
				Logger.LOG(TAG, ">>>>>>++++++notify_text ==" + notify_text);
				Logger.LOG(TAG, ">>>>>>++++++update_text ==" + update_text);
				
				if(update_text != null && !update_text.equalsIgnoreCase("") && !update_text.equalsIgnoreCase("null")){
					onlineTitleTextView.setText(update_text);
					onlineTitleLinearLayout.setVisibility(View.VISIBLE);
				}else{
					onlineTitleLinearLayout.setVisibility(View.GONE);
				}
				
				idolMoviesDetailActivityNewOnlineAdapter.setType(type);
				idolMoviesDetailActivityNewOnlineAdapter.setCopyright(copyright);
				idolMoviesDetailActivityNewOnlineAdapter.setTv_collection_id(hotMovieid);
				idolMoviesDetailActivityNewOnlineAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
				
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_url(transfer_url);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_logo(transfer_logo);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_name(transfer_name);
				
				idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
				idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
			}else{
				// A detail object without a usable id makes an otherwise good page count as a
				// failed load-more, which also undoes the page step.
				handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
			}
			onLoadMore = false;
		}
		break;
		default:
			break;
		}
	}
	
    /**
     * 消息处理handler
     */
    myHandler handler = new myHandler(this);
	/**
	 * Forwards every message to the activity's doHandlerStuff; the activity is held through
	 * WeakReferenceHandler rather than by a direct field here.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityNewOnlineVariety> {

		public myHandler(IdolMoviesDetailActivityNewOnlineVariety reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMoviesDetailActivityNewOnlineVariety reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Sets up the window, reads the show id and detail object from the intent extras, finds the
	 * views, inflates the empty and footer views, and installs the click, scroll, refresh and
	 * broadcast listeners before starting the first page-1 load. The list stays hidden behind a
	 * spinning refresh image until the first result or error message arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Logger.LOG(TAG,">>>>>>++++++onCreate>>>>>>");
		
		// Must run before setContentView for the no-title feature to apply.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	    setContentView(R.layout.idol_movie_detail_activity_online_variety);
	    context = this;
		
	    // Registers this activity with the application-wide manager before any loading starts.
	    IdolApplicationManager.getInstance().addActivity(this);
	    
	    restHttpUtil = RestHttpUtil.getInstance(context);
	    imageManager = IdolApplication.getImageLoader();
	    
	    // Density comes from DisplayMetrics; width and height are read from the default display in
	    // pixels.
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    density = dm.density;
	    deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
	    deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
	    
	    Intent intent = getIntent();
	    Bundle bundleExtra = intent.getExtras();
	    // Without extras tv_collection_id stays null and the load below is skipped, leaving the
	    // spinner running.
	    if(bundleExtra != null){
	    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			tv_collection_id = bundleExtra.getString("tv_collection_id");
			getHotMoviesDetailResponse = bundleExtra.getParcelable("getHotMoviesDetailResponse");
			Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
			Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
			// When the extras give no tv_collection_id, the id of the parcelled detail object is
			// used instead.
			if(tv_collection_id == null){
				tv_collection_id = getHotMoviesDetailResponse.get_id();
			}
	    }else{
	    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
	    }
	    
	    titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
	    actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
	    returnTextView = (TextView) findViewById(R.id.tv_return);
	    titleTextView = (TextView) findViewById(R.id.tv_title);
	    
	    onlineTitleLinearLayout = (LinearLayout) findViewById(R.id.ll_online_title);
	    onlineTitleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_online_title);
	    onlineTitleTextView = (TextView) findViewById(R.id.tv_online_title);
	    
	    pullRefreshListLinearLayout = (LinearLayout) findViewById(R.id.ll_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh_dark);
		
	    LayoutInflater inflater = LayoutInflater.from(context);
	    // Inflated without a parent; it is given to the list only when an init error branch calls
	    // setEmptyView.
	    emptyView = inflater.inflate(R.layout.idol_error, null);
	    emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
	    emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
	    errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
	    // ----------------------------------------------------------------------------------
	    footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
	    // The footer's loading row and its error tip share this view and are toggled between
	    // VISIBLE and INVISIBLE.
	    loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
	    loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
	    loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
	    loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
	    loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
	    loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
	    
		// Starts the spinner and hides both the title strip and the list until the first handler
		// message arrives.
		Animation refreshImageAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		refreshImageAnimation.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(refreshImageAnimation);
		refreshImageView.setVisibility(View.VISIBLE);
		
		onlineTitleLinearLayout.setVisibility(View.GONE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		
		// Retries a failed load-more from the footer.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				// Acts only in the footer's error state, so a second tap while loading is ignored.
				if(loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE){
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					//check network
					boolean checkNet = IdolUtil.checkNet(context);
					if(checkNet){
						// Cleared before the check below so the load-more task is always started
						// when the network is up.
						onLoadMore = false;
						
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						
						if(!onLoadMore){
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}else{
						onLoadMore = false;
						// With no network the loading row just set visible stays for 480 ms before
						// switching back to the error tip, so the tap gives visible feedback.
						handler.postDelayed(new Runnable(){ 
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
	    
	    // Retries the first page after an init error; it reuses the same request path as onCreate
	    // but first resets the paging state.
	    errorLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++errorLinearLayout onClick>>>>>>");
				
				Animation refreshImageAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				refreshImageAnimation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(refreshImageAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				
				onlineTitleLinearLayout.setVisibility(View.GONE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
			    boolean checkNet = IdolUtil.checkNet(IdolApplication.getContext());
		    	if(checkNet){
					// Page 1 and a null offset restart paging from the beginning; mode is set back
					// to init so failures show the full-screen error again.
					page = 1;
					offset = null;
					loadFinish = false;
					loadDataMode = MODE_INIT_REFRESH;
			    	// The id must be non-null, non-empty and not "null" in any case; otherwise
			    	// nothing is requested and the spinner keeps running.
			    	if(tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null")){
			    		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
						startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
			    	}
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
	    // The inner ListView of the pull-to-refresh wrapper, which receives the adapter, the
	    // footer and the scroll listener.
	    listView = pullToRefreshListView.getRefreshableView();
	    listView.setDivider(null);
	    listView.setCacheColorHint(Color.TRANSPARENT);
	    listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
	    // The adapter is built around the same list instance that the handler later clears and
	    // refills.
	    idolMoviesDetailActivityNewOnlineAdapter = new IdolMoviesDetailActivityNewOnlineVarietyAdapter(context,this,false,televisionsublistItemArrayList);
		listView.setAdapter(idolMoviesDetailActivityNewOnlineAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int act = scrollState;
				switch (act) {
				// While the list is flung or dragged the adapter is told it is busy; it is
				// released and redrawn when scrolling stops.
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					idolMoviesDetailActivityNewOnlineAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					idolMoviesDetailActivityNewOnlineAdapter.setBusy(false);
					idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
					// getCount includes the footer when it is attached, so this fires when the
					// footer row or, without a footer, the last row is visible as scrolling stops.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						// onLoadMore becomes true only once the load-more thread runs and is
						// cleared by the handler, which keeps a second load-more from starting
						// while one is pending.
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
				    		//check network
				    		boolean checkNet = IdolUtil.checkNet(context);
				    		if(checkNet){
				    			loadMoreLinearLayout.setVisibility(View.VISIBLE);
				    			loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
				    			
				    			startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
				    		}else{
				    			// No request is made, so page is not touched; the footer shows the
				    			// network error tip for a manual retry.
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
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					idolMoviesDetailActivityNewOnlineAdapter.setBusy(true);
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {

			}
		});
		
		// Pull-down stays off until INIT_IDOL_MOVIE_DETAIL_DATA_DONE turns on PULL_FROM_START.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				// A load-more in flight has already raised page by 1, so that step is taken off.
				// Example: page 3 with no load pending saves 3; page already raised to 4 by a
				// pending load saves 3 as well.
				pageBeforeRefresh = onLoadMore ? page - 1 : page;
				offsetBeforeRefresh = offset;
				// Bumping this makes any load-more task created before now drop its response, so
				// an old page cannot be appended after the list restarts at page 1.
				refreshCount++;
					
				//check network
				boolean checkNet = IdolUtil.checkNet(context);
				if(checkNet){
					// The staging list is emptied before page 1 is requested; if the refresh
					// fails, restoreListAfterFailedRefresh refills it from the shown list.
					if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0){
						televisionsublistItemArrayListTemp.clear();
					}
					
					page = 1;
					offset = null;
					loadFinish = false;
					// Pull-down mode makes init failures roll back to the previous rows instead of
					// showing the empty error screen.
					loadDataMode = MODE_PULL_DOWN_REFRESH;
			    	if(tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null")){
			    		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
						startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
			    	}
					
				}else{
					// Goes through the same rollback as a failed request even though nothing was
					// sent.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}
			/***
			 * 当拉动到ListView的最底部，上拉时执行的方法
			 */
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				
				//check network
				boolean checkNet = IdolUtil.checkNet(context);
				if(checkNet){
					startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		// Both listeners only log or do nothing; they are set for the library's callbacks.
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				
			}
		});
		
	    // Registers for the "activity_finish" broadcast so other screens can close this one;
	    // unregistered in onDestroy.
	    IntentFilter filter = new IntentFilter();
	    filter.addAction("activity_finish");
	    mainReceiver = new MainReceiver();
	    context.registerReceiver(mainReceiver, filter);
	    
    	// The first load runs only for a usable id, in MODE_INIT_REFRESH with page 1 and a null
    	// offset.
    	if(tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null")){
    		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
			startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
    	}else{
    		Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
    	}
	}
	
	
	 /**
	  * Both lifecycle overrides only call through to BaseActivity.
	  */
	 @Override
	 public void onResume() {
		 super.onResume();
	 }

	 @Override
	 public void onPause() {
		 super.onPause();
	 }
	 
	 /**
	  * Unregisters the finish receiver; any exception from unregistering, such as when it is not
	  * registered, is printed and ignored.
	  */
	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
		 
		 Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
		 
		 try {
			 if (mainReceiver != null) {
				 context.unregisterReceiver(mainReceiver);
			 }  
		 } catch (Exception e) {  
			 e.printStackTrace();
		 }
	 }
	 
	 private MainReceiver mainReceiver;
	 /**
	  * Finishes the activity when a broadcast with the "activity_finish" action arrives.
	  */
	 class MainReceiver extends BroadcastReceiver {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        if (action.equals("activity_finish")) {
	        	Logger.LOG(TAG, ">>>>++++++MainDetailReceiver activity_finish>>>>");
				finish();
	        }
	    }
	 }

	 /**
	     * 启动线程，初始化或刷新节目列表的数据请求
	     */
	 public void startInitMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
			// Each call creates and starts a new thread for a page-1 request with the current
			// page, offset and mode.
			Logger.LOG(TAG, ">>>>++++++startInitMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
			
			new InitMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
			
		}
	    
	    /**
	     * 启动线程，加载更多节目列表的数据请求
	     */
	 public void startLoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
			// Each call creates and starts a new thread; the page step and onLoadMore are set
			// inside that thread, not here.
			Logger.LOG(TAG, ">>>>++++++startLoadMoreMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
			
			new LoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
			
		}
	 
    /**
     * 初始化节目列表的数据请求
     */
	class InitMoviesDetailVarietyAllListDataTask extends Thread {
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

			// Channel id, IMEI and MAC are read on this worker thread and go into the request
			// builder with the paging values.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>+++++page ==" + page);
    		Logger.LOG(TAG, ">>>>>+++++offset ==" + offset);
    		Logger.LOG(TAG, ">>>>>+++++tv_collection_id ==" + tv_collection_id);
			
			GetHotMoviesDetailSubListRequest getHotMoviesDetailSubListRequest = new GetHotMoviesDetailSubListRequest.Builder(
					channelId, 
					imei,
					mac, 
					page, 
					count,
					offset,
					tv_collection_id,  
					-1,
					IdolUtil.onVpnstate(context)
					)
			.create();
			
			// The listener's callbacks only update fields and send messages; view changes happen
			// in doHandlerStuff.
			restHttpUtil.request(getHotMoviesDetailSubListRequest, new ResponseListener<GetHotMoviesDetailSubListResponse>(){
	
				@Override
				public void onComplete(GetHotMoviesDetailSubListResponse response) {
					if(response != null){
						Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
						TelevisionSublist[] list = response.list;
						sysTime = response.sys_time;
						allcount = response.allcount;
						// This local list shadows the field, so the field is reached through the
						// qualified this below.
						ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();
						
						// The staging list is emptied even if the response has no items, so an
						// empty page leaves it empty before the no-result message.
						if(IdolMoviesDetailActivityNewOnlineVariety.this.televisionsublistItemArrayListTemp != null && IdolMoviesDetailActivityNewOnlineVariety.this.televisionsublistItemArrayListTemp.size() > 0){
							IdolMoviesDetailActivityNewOnlineVariety.this.televisionsublistItemArrayListTemp.clear();
						}
						
						if(list != null && list.length > 0){
	                    	for(int i = 0 ; i < list.length ; i++){
	                    		TelevisionSublist item = list[i];
	                    		
	                    		// The last item's publish time becomes the cursor for the next
	                    		// page; with 20 items offset is item 19's public time.
	                    		if(i == (list.length -1)){
	                    			offset = list[i].getPublic_time();
	                    		}
	                    		
	                    		televisionsublistItemArrayListTemp.add(item);
	                    		IdolMoviesDetailActivityNewOnlineVariety.this.televisionsublistItemArrayListTemp.add(item);
	            			}
	                    	
	                    	// Saves the staging list, offset, server time and total count under
	                    	// this show's id before the success message is sent.
	                    	HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context,IdolMoviesDetailActivityNewOnlineVariety.this.televisionsublistItemArrayListTemp,tv_collection_id);
	            			HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context,offset,tv_collection_id);
        					HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context,sysTime,tv_collection_id);
        					HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context,allcount,tv_collection_id);
	                    	handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_DATA_DONE);
	                    }else{
	                    	// Stores the emptied staging list and the unchanged offset before
	                    	// reporting no result for the current mode.
	                    	HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context,IdolMoviesDetailActivityNewOnlineVariety.this.televisionsublistItemArrayListTemp,tv_collection_id);
	            			HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context,offset,tv_collection_id);
        					HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context,sysTime,tv_collection_id);
        					HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context,allcount,tv_collection_id);
	                    	if(loadDataMode == MODE_INIT_REFRESH){
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}else{
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
	                    }
					}else{
						// A null response counts as no result for the current mode and saves
						// nothing.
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
					// Maps the REST error code to a message: 10094 and 10097 to network error,
					// 10098 and 10099 to timeout, 10096 to no result, 10115 to the login jump, and
					// any other code to network error, each chosen by loadDataMode.
					int code = e.getCode();
					switch (code) {
					case 10094:
					{
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
					}
					break;
					case 10097:
					{
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
					}
					break;
					case 10099:
					{
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
					}
					break;
					case 10098:
					{
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
					}
					break;
					case 10096:
					{
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						if(loadDataMode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
					}
					break;
					case 10115:
					{
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
					break;
					// Unlisted codes are treated as a network error.
					default:
					{
						if(loadDataMode == MODE_INIT_REFRESH){
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}else{
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
					}
					break;
					}
					}
			});
		}
	}
	
	/**
	 * Puts the staging list back to a copy of the rows on screen and restores the page and cursor
	 * saved when the pull-down started. It is used only by the pull-down failure branches, so a
	 * failed refresh leaves paging exactly where it was.
	 */
	private void restoreListAfterFailedRefresh() {
		televisionsublistItemArrayListTemp.clear();
		// The shown list is copied, not shared, so later appends to the staging list do not change
		// the rows on screen until the next rebuild.
		televisionsublistItemArrayListTemp.addAll(televisionsublistItemArrayList);
		page = pageBeforeRefresh;
		offset = offsetBeforeRefresh;
	}

    /**
     * 加载更多节目列表的数据请求
     */
	class LoadMoreMoviesDetailVarietyAllListDataTask extends Thread {
		private String tv_collection_id;
		/**
		 * Captured when the task object is built, on the thread that called
		 * startLoadMoreMoviesDetailVarietyAllListDataTask; compared with refreshCount in both
		 * callbacks.
		 */
		private int refreshCountAtStart = refreshCount;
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

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
			// Each load-more raises page before the request; a failure message lowers it again, so
			// after 2 successes from page 1 the next request is page 4.
			page = page + 1;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);
			
			// Set on this worker thread; doHandlerStuff clears it again when the result or failure
			// message is handled.
			onLoadMore = true;
			
		    // Uses the offset left by the previous page as the cursor.
		    GetHotMoviesDetailSubListRequest getHotMoviesDetailSubListRequest = new GetHotMoviesDetailSubListRequest.Builder(
					channelId, 
					imei,
					mac, 
					page, 
					count,
					offset,
					tv_collection_id,  
					-1,
					IdolUtil.onVpnstate(context)
					)
			.create();
		    
		    restHttpUtil.request(getHotMoviesDetailSubListRequest, new ResponseListener<GetHotMoviesDetailSubListResponse>(){

				@Override
				public void onComplete(GetHotMoviesDetailSubListResponse response) {
					// A pull-down started after this task was built has raised refreshCount, so
					// the result is dropped with no message; onLoadMore stays true until the
					// pull-down's own message clears it.
					if (refreshCountAtStart != refreshCount) return;
					if(response != null){
						Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
						TelevisionSublist[] list = response.list;
						sysTime = response.sys_time;
						allcount = response.allcount;
						// This local shadows the field; the new items are appended to the field
						// through the qualified this.
						ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();
						// Unlike the init task the staging list is not cleared, so the new page is
						// appended to the rows already loaded.
						if(list != null && list.length > 0){
	                    	for(int i = 0 ; i < list.length ; i++){
	                    		TelevisionSublist item = list[i];
	                    		
	                    		if(i == (list.length -1)){
	                    			// The cursor moves to the last item of this page, so the next
	                    			// load-more continues from there.
	                    			offset = list[i].getPublic_time();
	                    		}
	                    		
	                    		televisionsublistItemArrayListTemp.add(item);
	                    		IdolMoviesDetailActivityNewOnlineVariety.this.televisionsublistItemArrayListTemp.add(item);
	            			}
	                    	handler.sendEmptyMessage(LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE);
	                    }else{
	                    	// An empty page or a null response is reported as LOAD_MORE_NO_RESULT,
	                    	// which also undoes the page step.
	                    	handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
	                    }
					}else{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}
	    	
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					// Stale errors are dropped like stale results; any other error code is
					// reported as LOAD_MORE_NO_RESULT, which shows the footer retry tip.
					if (refreshCountAtStart != refreshCount) return;
					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

				}
		    	
		    });

		}
	}
}
