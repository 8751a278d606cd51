/*
 * Shows a paged list of episodes for one collection and lets the user pick a cache clarity, open
 * the cloud-download page, or go to their downloads. Two worker thread classes fetch pages through
 * RestHttpUtil: the init task replaces the shared temporary list and the load-more task appends to
 * it, while page and a public_time cursor are kept in fields. For each non-empty page, a handler
 * message starts a thread that stamps every temporary item with its stored download state, and
 * only then does a second message copy the temporary list into the list the adapter displays.
 * Failures come back as handler messages chosen by loadDataMode; a failed pull-down resets the
 * temporary list, page and cursor to match the screen, and refreshCount makes any load-more
 * created before a pull-down drop its result. A broadcast receiver opens the per-episode download
 * dialog or closes the screen.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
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
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.userdownload.MyDownloadActivity;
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
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailcacheDefinitionParamSharedPreference;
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
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.util.ArrayList;

/**
 * 影视剧详情 新上线 下载
 */
public class IdolMoviesDetailActivityNewOnlineProgramDownload extends BaseActivity {
	
	private static final String TAG = "IdolMoviesDetailActivityNewOnlineProgramDownload";
	/**
	 * Set to this activity in onCreate and used by the handler cases, listeners and worker threads
	 * for resources, toasts, preference access and receiver registration.
	 */
	private Context context;

	/**
	 * Detail record taken from the intent extras in onCreate and never reassigned here; the
	 * receiver's same-named local does not touch it. Its id must be non-null, non-empty and not
	 * the text null for a fetched page to be shown, and that id keys every download-state lookup.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private LinearLayout cacheTitleLinearLayout;
	private RelativeLayout cacheTitleRelativeLayout;
	private TextView cacheTitleTextView;
	private RelativeLayout clarityRelativeLayout;
	private TextView clarityTextView;
	private RelativeLayout clarityTypeRelativeLayout;
	private TextView clarityTypeTextView;
	
	private LinearLayout bottomLinearLayout;
	private LinearLayout downloadcloudLinearLayout;
    /**
     * Bound to the same view id as downloadcacheViewline, so both fields refer to one view.
     */
    private View viewLineDownloadcache;
    private RelativeLayout downloadcloudRelativeLayout;
	private TextView downloadTypeTextView;
	private RelativeLayout pwRelativeLayout;
	private TextView pwTipTextView;
	private TextView pwTextView;
	private LinearLayout downloadcacheLinearLayout;
	private View downloadcacheViewline;
	private LinearLayout downloadcacheDetailLinearLayout;
	private RelativeLayout downloadcacheIdolVideoDownloadcapacityRelativeLayout;
	private ImageView idolVideoDownloadcapacityImageView;
	private LinearLayout idolVideoDownloadcapacityLinearLayout;
	private TextView idolVideoDownloadcapacityLeftTextView;
	private TextView idolVideoDownloadcapacityTextView;
	private TextView idolVideoDownloadcapacityRightTextView;
	private RelativeLayout downloadcacheIdolVideoDownloadRelativeLayout;
	private ImageView idolVideoDownloadImageView;
	private LinearLayout idolVideoDownloadLinearLayout;
	private TextView idolVideoDownloadTextView;
	private TextView idolVideoDownloadNumTextView;
	
	private LinearLayout pullRefreshListLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private LinearLayout errorLinearLayout;
	/**
	 * Load-more row, inflated once in onCreate and attached or detached depending on item count.
	 * containFooterView records whether it is currently attached, so addFooterView is never called
	 * twice for it.
	 */
	private View footerView;
	private boolean containFooterView = false;
	/**
	 * List the adapter draws. Only the handler rewrites it: the two data-done cases refill it from
	 * the temporary list, and the first-load failure cases clear it. The same instance is handed
	 * to the adapter at construction and again in every setter call, so it is always changed in
	 * place.
	 */
	private ArrayList<TelevisionSublist> televisionsublistItemArrayList = new ArrayList<TelevisionSublist>();
	/**
	 * Working list filled by the network callbacks and walked by the download-state threads; each
	 * of those places locks on it. A pull-down leaves it alone until its response arrives, and a
	 * failed pull-down refills it from the shown list.
	 */
	private ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();
	private IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter idolMoviesDetailActivityNewOnlineAdapter;

	private boolean loadFinish;
	/**
	 * Tells the init task's callbacks whether to report a failure as a first-load message (error
	 * screen, lists cleared) or as a pull-down message (toast, list kept). A pull-down sets
	 * MODE_PULL_DOWN_REFRESH and the error-view retry sets MODE_INIT_REFRESH again.
	 */
	private int loadDataMode = MODE_INIT_REFRESH;
	/**
	 * Page number sent with each request. A load-more adds one just before sending and each
	 * load-more failure case subtracts it again, so after page 3 has loaded, a failed fourth
	 * request leaves it at 3.
	 */
	private int page = 1;
	/**
	 * Page size sent with every request, first load and load-more alike.
	 */
	private int count = 20;
	/**
	 * Cursor for the next request: the public_time of the last item in the latest non-empty
	 * response, or the value put back after a failed pull-down. Null means start from the top, as
	 * on the first load and after a pull-down or retry resets it.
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
	 * True from the moment a load-more thread runs until a handler case or a retry tap clears it.
	 * The scroll listener checks it to avoid starting a second load-more, and a pull-down checks
	 * it to tell whether page was already advanced.
	 */
	private boolean onLoadMore = false;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private LinearLayout transparentLinearLayout;
	private RelativeLayout actionbarOverflowRelativeLayout;
	private LinearLayout clarityAllLinearLayout;
	private LinearLayout clarityAlllowLinearLayout;
	private TextView clarityAlllowTextView;
	private View viewLineTop;
	private LinearLayout clarityAllhdLinearLayout;
	private TextView clarityAllhdTextView;
	private View viewLineBottom;
	private LinearLayout clarityAllsuperLinearLayout;
	private TextView clarityAllsuperTextView;
	private LinearLayout clarityLowHdLinearLayout;
	private LinearLayout clarityLowHdLowLinearLayout;
	private TextView clarityLowHdLowTextView;
	private View viewLineTopLowHd;
	private LinearLayout clarityLowHdHdLinearLayout;
	private TextView clarityLowHdHdTextView;
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private ImageManager imageManager;

	private RestHttpUtil restHttpUtil;

	/**
	 * Collection whose episodes are listed; taken from the extras, or from the detail record when
	 * the extras omit it. Requests are started only when it is non-null, non-empty and not the
	 * text null.
	 */
	private String tv_collection_id;

	/**
	 * Built once in onCreate and reused every time the receiver gets a download-dialog broadcast
	 * for this collection; the receiver fills it with the episode before each show.
	 */
	private IdolMoviesDetailActivityNewOnlineProgramDownloadDialog idolMoviesDetailActivityNewOnlineProgramDownloadDialog;
	private MainReceiver mainReceiver;

	/**
	 * Set while a download-state thread for a first page or pull-down is pending.
	 * startInitDownloadstate ignores calls while it is set, and only the INIT data-done case
	 * clears it.
	 */
	private boolean onDownloadingitemstate;

	/**
	 * Loading indicator shown until the first result or error arrives, and again whenever the
	 * error view is tapped.
	 */
	private TextView refreshTextView;
	
	/**
	 * Server time and total count from the latest non-null response. The init task also saves both
	 * per collection; the load-more task only overwrites these fields.
	 */
	private String sysTime;
	private int allcount;
	
    /** 请求错误code */
	public static final int INIT_IDOL_MOVIE_DETAIL_DATA_DONE = 100741;
	/**
	 * Message ids for the handler; each value only has to differ from the others handled in
	 * doHandlerStuff, which they all do.
	 */
	public static final int INIT_IDOL_MOVIE_DETAIL_DATA_DOWNLOAD_STATE = 100740;
	private static final int LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE = 10461;
	private static final int LOAD_MORE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE = 10460;
	
	/**
	 * The two values loadDataMode takes; any other value makes the init callbacks only log.
	 */
	private static final int MODE_INIT_REFRESH = 10;// 普通模式
	private static final int MODE_PULL_DOWN_REFRESH = 11;// 下拉刷新时，touch事件

	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NETWORK_ERROR = 1014;

	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;

	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int INIT_NO_RESULT = 1007;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	
	private static final int USER_UN_LOGIN = 17441;
	
	/**
	 * Every result and error from the worker threads reaches doHandlerStuff through this handler.
	 * Views are touched only there and in listeners, never on the worker threads themselves.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * 使用静态内部类的Handler，然后使用WeakReference，来达到避免内存泄露的问题
	 *
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityNewOnlineProgramDownload> {

		public myHandler(IdolMoviesDetailActivityNewOnlineProgramDownload reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMoviesDetailActivityNewOnlineProgramDownload reference, Message msg) {
			// Forwards each message to the activity this handler was built with.
			reference.doHandlerStuff(msg);
		}
	}
	
	
	/**
	 * Single dispatcher for worker results. A first load or pull-down goes DOWNLOAD_STATE then
	 * DATA_DONE; a load-more goes LOAD_MORE DOWNLOAD_STATE then LOAD_MORE DATA_DONE. Failure cases
	 * clear onLoadMore and then show the error view, restore the previous list, or show the
	 * footer's retry tip. Some cases post a further message, which runs on a later turn of the
	 * handler.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
		case INIT_IDOL_MOVIE_DETAIL_DATA_DOWNLOAD_STATE:
			Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_MOVIE_DETAIL_DATA_DOWNLOAD_STATE>>>>");
			// Runs the per-item download-state lookup on its own thread; that thread posts
			// INIT_IDOL_MOVIE_DETAIL_DATA_DONE when it finishes.
			startInitDownloadstate();
			break;
		case INIT_IDOL_MOVIE_DETAIL_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_MOVIE_DETAIL_DATA_DONE>>>>");
			// Pull-down is enabled only once data has arrived; until then the list stays DISABLED
			// from onCreate.
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			// Replaces the shown items with a copy of the temporary list, in the same order, so
			// the adapter sees exactly what the last response produced, already stamped with
			// download states.
			if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
				televisionsublistItemArrayList.clear();
			}
			if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
				for (int k = 0; k < televisionsublistItemArrayListTemp.size(); k++) {
					TelevisionSublist TelevisionSublistTemp = televisionsublistItemArrayListTemp.get(k);
					televisionsublistItemArrayList.add(TelevisionSublistTemp);
				}
			}
			// The footer is attached only when there are more than six items. For example, a
			// seven-item page attaches it once, and a later result of six or fewer detaches it.
			// containFooterView stops a second addFooterView on a repeat refresh.
			if(televisionsublistItemArrayList!=null && televisionsublistItemArrayList.size()>6){
				if(containFooterView == false){
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			} else {
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			// Success is judged on the detail record from the intent, not on the fetched page. A
			// record without a usable id turns even a full page into the no-result case for the
			// current mode.
			if (getHotMoviesDetailResponse != null&&getHotMoviesDetailResponse.get_id() != null
					&& !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")) {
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
				// Logging only. Of these values, just the ones handed to the adapter and the
				// download description and password used below affect the screen.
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
				
				// Gives the adapter the collection data each row needs, plus the same shown list
				// instance, and then redraws.
				idolMoviesDetailActivityNewOnlineAdapter.setType(type);
				idolMoviesDetailActivityNewOnlineAdapter.setCopyright(copyright);
				idolMoviesDetailActivityNewOnlineAdapter.setTv_collection_id(hotMovieid);
				idolMoviesDetailActivityNewOnlineAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_url(transfer_url);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_logo(transfer_logo);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_name(transfer_name);
				idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
				idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();

				// The cloud-download row is shown only with a real description (non-null, not
				// empty, not the text null). The password line inside it also needs a real
				// password, shown after a fixed label.
				if (download_desc != null && !download_desc.equalsIgnoreCase("") && !download_desc.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++download_desc !=null>>>>>>");
					downloadcloudLinearLayout.setVisibility(View.VISIBLE);
					downloadTypeTextView.setText(download_desc);
					downloadTypeTextView.setVisibility(View.VISIBLE);
					if (download_page_pass != null && !download_page_pass.equalsIgnoreCase("") && !download_page_pass.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++download_page_pass !=null>>>>>>");
						pwTextView.setText("密码 : "+download_page_pass);
						pwTextView.setVisibility(View.VISIBLE);
					} else{
						Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==null>>>>>>");
						pwTextView.setVisibility(View.GONE);
					}
					
				} else{
					Logger.LOG(TAG, ">>>>>>++++++download_desc ==null>>>>>>");
					downloadcloudLinearLayout.setVisibility(View.GONE);
				}
				// Shows the device memory figure, formatted by FileUtil, next to the downloads
				// entry. It is recomputed on every successful first load or pull-down, not on
				// load-more.
				long phoneMemory = PublicMethod.getPhoneMemory();
				String phoneMemoryText = FileUtil.getInstance().formatFileSize(phoneMemory, 1000);
				Logger.LOG(TAG, ">>>>>>++++++++++++downloadcacheIdolvideoDownloadRelativeLayout phoneMemory==" + phoneMemoryText);
				idolVideoDownloadcapacityTextView.setText(phoneMemoryText);

				// Swaps the loading indicator for the header, bottom bar and list, and ends any
				// running pull-down animation.
				refreshTextView.setVisibility(View.INVISIBLE);
				cacheTitleLinearLayout.setVisibility(View.VISIBLE);
				bottomLinearLayout.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
			} else {
				// With no usable record, the failure message is picked by mode. Any other mode
				// value is only logged, which leaves the loading state on screen.
				if (loadDataMode == MODE_INIT_REFRESH) {
					handler.sendEmptyMessage(INIT_NO_RESULT);
				} else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
					handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
				} else {
					Logger.LOG(TAG, ">>>>mode error>>>>");
				}
			}
			// Clears both busy flags whichever branch ran, so scrolling can start a load-more
			// again and the next init response can start its own download-state lookup.
			onLoadMore = false;
			onDownloadingitemstate = false;
			break;
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			// First-load failure: pull-down is turned off and both lists are emptied so the empty
			// view replaces the list. A retry is offered through that view, which starts again as
			// a first load.
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0) {
				televisionsublistItemArrayListTemp.clear();
			}
			if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
				televisionsublistItemArrayList.clear();
			}
			idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			// Shows the shared empty view with the data-error image and text. The network and
			// timeout cases below reuse the same view with their own image and text.
			pullToRefreshListView.setEmptyView(emptyView);
            imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
            emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshTextView.setVisibility(View.INVISIBLE);
			cacheTitleLinearLayout.setVisibility(View.GONE);
			bottomLinearLayout.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			// The pull-down returned nothing usable, so the working list, page and cursor go back
			// to match the screen. The list stays as it was and no toast is shown in this case.
			restoreListAfterFailedRefresh();
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			// A load-more got nothing or failed. Page goes back by one, undoing the increment made
			// before its request, and the footer switches from the loading row to a tappable retry
			// tip.
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
            loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
            loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		
		// Same reset as INIT_NO_RESULT, but with the network-error image and text.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0) {
				televisionsublistItemArrayListTemp.clear();
			}
			if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
				televisionsublistItemArrayList.clear();
			}
			idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
            imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshTextView.setVisibility(View.INVISIBLE);
			cacheTitleLinearLayout.setVisibility(View.GONE);
			bottomLinearLayout.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		// Same reset as INIT_NO_RESULT, but with the network image and the timeout retry text.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0) {
				televisionsublistItemArrayListTemp.clear();
			}
			if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
				televisionsublistItemArrayList.clear();
			}
			idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
            imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshTextView.setVisibility(View.INVISIBLE);
			cacheTitleLinearLayout.setVisibility(View.GONE);
			bottomLinearLayout.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;

			break;

		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			// A pull-down could not reach the server. The earlier working list, page and cursor
			// come back, a network toast appears, and the list stays usable.
			restoreListAfterFailedRefresh();
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;
			
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			// Pull-down timeout: the same restore as above, with a retry-later toast.
			restoreListAfterFailedRefresh();
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			break;
			
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			// Same footer handling and page rollback as LOAD_MORE_NO_RESULT, with the network text
			// in the retry tip.
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
            loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
            loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			// Timeout during a load-more: a toast, plus the same page rollback and retry tip.
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
            loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
            loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			// Posted only by the init task for one server error code. This case changes nothing on
			// this screen and hands over to the login flow.
			IdolUtil.jumpTouserMainWelLogin();
			break;
		case LOAD_MORE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE:
			Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE>>>>");
			// Runs the download-state lookup for the grown temporary list. Unlike the init path,
			// this one has no guard flag.
			startLoadmoreDownloadstate();
			break;
		case LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE>>>>");
			// Same copy from the temporary list as the init case; the list now holds the earlier
			// pages plus the new one. The footer is not re-checked here.
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
				televisionsublistItemArrayList.clear();
			}
			if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
				for (int k = 0; k < televisionsublistItemArrayListTemp.size(); k++) {
					TelevisionSublist TelevisionSublistTemp = televisionsublistItemArrayListTemp.get(k);
					televisionsublistItemArrayList.add(TelevisionSublistTemp);
				}
			}
			// Success again depends on the intent's detail record. Without a usable id,
			// LOAD_MORE_NO_RESULT is posted, which rolls page back and shows the retry tip.
			if (getHotMoviesDetailResponse != null&&getHotMoviesDetailResponse.get_id() != null
					&& !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")) {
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
				
				idolMoviesDetailActivityNewOnlineAdapter.setType(type);
				idolMoviesDetailActivityNewOnlineAdapter.setCopyright(copyright);
				idolMoviesDetailActivityNewOnlineAdapter.setTv_collection_id(hotMovieid);
				idolMoviesDetailActivityNewOnlineAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_url(transfer_url);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_logo(transfer_logo);
				idolMoviesDetailActivityNewOnlineAdapter.setTransfer_name(transfer_name);
				idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
				idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();

				refreshTextView.setVisibility(View.INVISIBLE);
				cacheTitleLinearLayout.setVisibility(View.VISIBLE);
				bottomLinearLayout.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
			} else {
				handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
			}
			onLoadMore = false;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// Android throws if a window feature is requested after content is set, so this has to
		// come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除窗体标题
		// Orientation ignores the sensor, so turning the device does not rotate this screen.
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_movie_detail_activity_cache_program);
		this.context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		// Without extras, both ids stay null, no request is started at the end of onCreate, and
		// the screen keeps showing its loading state.
		Bundle bundleExtra = getIntent().getExtras();
		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			tv_collection_id = bundleExtra.getString("tv_collection_id");
			getHotMoviesDetailResponse = bundleExtra.getParcelable("getHotMoviesDetailResponse");
			Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
			Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
			// Falls back to the record's id when the extras carry no collection id. This reads the
			// record, so it needs the parcelable to be present in the extras.
			if(tv_collection_id == null){
				tv_collection_id = getHotMoviesDetailResponse.get_id();
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
		}
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		cacheTitleLinearLayout = (LinearLayout) findViewById(R.id.ll_cache_title);
		cacheTitleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_cache_title);
		cacheTitleTextView = (TextView) findViewById(R.id.tv_cache_title);
		clarityRelativeLayout = (RelativeLayout) findViewById(R.id.rl_clarity);
		clarityTextView = (TextView) findViewById(R.id.tv_clarity);
		clarityTypeRelativeLayout = (RelativeLayout) findViewById(R.id.rl_clarity_type);
		clarityTypeTextView = (TextView) findViewById(R.id.tv_clarity_type);
		bottomLinearLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		downloadcloudLinearLayout  = (LinearLayout) findViewById(R.id.ll_download_cloud);
		viewLineDownloadcache = findViewById(R.id.view_line_download_cache);
		downloadcloudRelativeLayout  = (RelativeLayout) findViewById(R.id.rl_download_cloud);
		downloadTypeTextView  = (TextView) findViewById(R.id.tv_download_type);
		pwRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pw);
		pwTipTextView  = (TextView) findViewById(R.id.tv_pw_tip);
		pwTextView  = (TextView) findViewById(R.id.tv_pw);
		downloadcacheLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cache);
		downloadcacheViewline = findViewById(R.id.view_line_download_cache);
		downloadcacheDetailLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cache_detail);
		downloadcacheIdolVideoDownloadcapacityRelativeLayout = (RelativeLayout) findViewById(R.id.rl_download_cache_idol_video_download_capacity);
		idolVideoDownloadcapacityImageView = (ImageView) findViewById(R.id.imgv_idol_video_download_capacity);
		idolVideoDownloadcapacityLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_video_download_capacity);
		idolVideoDownloadcapacityLeftTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity_left);
		idolVideoDownloadcapacityTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity);
		idolVideoDownloadcapacityRightTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity_right);
		downloadcacheIdolVideoDownloadRelativeLayout = (RelativeLayout) findViewById(R.id.rl_download_cache_idol_video_download);
		idolVideoDownloadImageView = (ImageView) findViewById(R.id.imgv_idol_video_download);
		idolVideoDownloadLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_video_download);
		idolVideoDownloadTextView = (TextView) findViewById(R.id.tv_idol_video_download);
		idolVideoDownloadNumTextView = (TextView) findViewById(R.id.tv_idol_video_download_num);
		pullRefreshListLinearLayout = (LinearLayout) findViewById(R.id.ll_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshTextView = (TextView) findViewById(R.id.tv_refresh_dark);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		actionbarOverflowRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_overflow);
		clarityAllLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all);
		clarityAlllowLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all_low);
		clarityAlllowTextView = (TextView) findViewById(R.id.tv_clarity_all_low);
		viewLineTop = findViewById(R.id.view_line_top);
		clarityAllhdLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all_hd);
		clarityAllhdTextView = (TextView) findViewById(R.id.tv_clarity_all_hd);
		viewLineBottom = findViewById(R.id.view_line_bottom);
		clarityAllsuperLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all_super);
		clarityAllsuperTextView = (TextView) findViewById(R.id.tv_clarity_all_super);
		clarityLowHdLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_low_hd);
		clarityLowHdLowLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_low_hd_low);
		clarityLowHdLowTextView = (TextView) findViewById(R.id.tv_clarity_low_hd_low);
		viewLineTopLowHd = findViewById(R.id.view_line_top_low_hd);
		clarityLowHdHdLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_low_hd_hd);
		clarityLowHdHdTextView = (TextView) findViewById(R.id.tv_clarity_low_hd_hd);
		// The dialog is built once, with this activity passed as both arguments. The receiver
		// fills it per episode before each show.
		idolMoviesDetailActivityNewOnlineProgramDownloadDialog = new IdolMoviesDetailActivityNewOnlineProgramDownloadDialog.Builder(IdolMoviesDetailActivityNewOnlineProgramDownload.this,IdolMoviesDetailActivityNewOnlineProgramDownload.this).create();
		
		// Sets the clarity label from the stored preference before the user taps anything.
		updateIdolMovieDetailNewcacheTitleDefinition();
		
		// The overlay sits behind the clarity menu; tapping it closes the menu and hides itself.
		// The receiver also raises it together with the download dialog.
		transparentLinearLayout.setOnClickListener(new OnClickListener() {       
	        @Override  
	        public void onClick(View v) { 
				Logger.LOG(IdolMoviesDetailActivityNewOnlineProgramDownload.this, ">>>>++++++transparentLinearLayout onClicked>>>>");
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
	        }  
	    }); 
		
		// Opens the clarity menu after recolouring its options to mark the stored choice.
		clarityTypeRelativeLayout.setOnClickListener(new OnClickListener() {       
	        @Override  
	        public void onClick(View v) { 
				Logger.LOG(IdolMoviesDetailActivityNewOnlineProgramDownload.this, ">>>>++++++clarityTypeRelativeLayout onClicked>>>>");
				updateIdolMovieDetailNewcacheDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.VISIBLE);
				setTransparentBgVisibility(View.VISIBLE);
	        }  
	    }); 
		// Options in the three-entry group store 0, 1 and 2; the two-entry group further down
		// stores 0 and 1. Each tap saves the value, refreshes the label from the preference, and
		// closes the menu and overlay.
		clarityAlllowLinearLayout.setOnClickListener(new OnClickListener() {       
	        @Override  
	        public void onClick(View v) { 
				Logger.LOG(IdolMoviesDetailActivityNewOnlineProgramDownload.this, ">>>>++++++clarityAlllowLinearLayout onClicked>>>>");
				IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 0);
				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
	        }  
	    });
		clarityAllhdLinearLayout.setOnClickListener(new OnClickListener() {       
	        @Override  
	        public void onClick(View v) { 
				Logger.LOG(IdolMoviesDetailActivityNewOnlineProgramDownload.this, ">>>>++++++clarityAllhdLinearLayout onClicked>>>>");
				IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 1);
				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
	        }  
	    });
		clarityAllsuperLinearLayout.setOnClickListener(new OnClickListener() {       
	        @Override  
	        public void onClick(View v) { 
				Logger.LOG(IdolMoviesDetailActivityNewOnlineProgramDownload.this, ">>>>++++++clarityAllsuperLinearLayout onClicked>>>>");
				IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 2);
				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
	        }  
	    });
		
		// Two-entry group: the same steps, storing 0 here and 1 in the next listener.
		clarityLowHdLowLinearLayout.setOnClickListener(new OnClickListener() {       
	        @Override  
	        public void onClick(View v) { 
				Logger.LOG(IdolMoviesDetailActivityNewOnlineProgramDownload.this, ">>>>++++++clarityLowHdLowLinearLayout onClicked>>>>");
				IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 0);
				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
	        }  
	    });
		clarityLowHdHdLinearLayout.setOnClickListener(new OnClickListener() {       
	        @Override  
	        public void onClick(View v) { 
				Logger.LOG(IdolMoviesDetailActivityNewOnlineProgramDownload.this, ">>>>++++++clarityLowHdHdLinearLayout onClicked>>>>");
				IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 1);
				updateIdolMovieDetailNewcacheTitleDefinition();
				actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
	        }  
	    });
		
		// Empty view attached by setEmptyView in the first-load failure cases; its ll_error area
		// is the retry button. It is inflated with a null parent, so it only appears through
		// setEmptyView.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Footer holding both the loading row and the retry tip. The handler cases and listeners
		// keep exactly one of the two visible at a time.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		
		// Initial state: the footer spinner is hidden and the loading indicator is up, while the
		// header, bottom bar and list stay hidden until a handler case swaps them.
		loadMoreProgressBar.setVisibility(View.GONE);
		loadMoreTextView.setText("正在加载...");
		refreshTextView.setVisibility(View.VISIBLE);
		cacheTitleLinearLayout.setVisibility(View.GONE);
		bottomLinearLayout.setVisibility(View.GONE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++actionbarReturnLinearLayout onClick>>>>>>");
				IdolMoviesDetailActivityNewOnlineProgramDownload.this.finish();
			}
		});
		// Retry for a failed load-more. It acts only while the tip is up and the loading row is
		// hidden, which is the state every load-more failure leaves, so taps during a running
		// request do nothing.
		loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
                        && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                    // onLoadMore is forced to false first, so the check below always passes and a
                    // new load-more starts.
                    if (IdolUtil.checkNet(context)) {
                		onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                         if (onLoadMore == false) {
                                 Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                 startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
                         } else {
                                 Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                         }
                    } else {
                		// Offline: the loading row stays up for 480 ms, and then the network-error
                		// tip comes back.
                		onLoadMore = false;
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
		// Retry from the error view. It shows the loading state again and, if online, restarts
		// from page 1 with no cursor in first-load mode. Offline, it goes straight back to the
		// network-error view.
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++errorLinearLayout onClick>>>>>>");
				refreshTextView.setVisibility(View.VISIBLE);
				cacheTitleLinearLayout.setVisibility(View.GONE);
				bottomLinearLayout.setVisibility(View.GONE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					page = 1;
					offset = null;
					loadFinish = false;
					loadDataMode = MODE_INIT_REFRESH;
					if (tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null") ) {
						Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
						startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
					} else{
						Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
					}
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		
		// Opens the user's download list.
		downloadcacheIdolVideoDownloadRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++downloadcacheIdolVideoDownloadRelativeLayout onClick>>>>>>");
				JumpUtil.jumpNonData(IdolMoviesDetailActivityNewOnlineProgramDownload.this.context, MyDownloadActivity.class);
			}
		});
		
		// Cloud-download entry. It needs the intent's detail record and a real description. A real
		// password is first copied to the clipboard with a toast; then the download page opens in
		// BrowserActivity and a log broadcast carries the collection id.
		downloadcloudLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++downloadcloudLinearLayout onClick>>>>>>");
				if (getHotMoviesDetailResponse != null) {
					Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
					String hotMovieid = getHotMoviesDetailResponse.get_id();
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
					Logger.LOG(TAG, ">>>>>>++++++hotMovieid ==" + hotMovieid);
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
					
					// Without a real description, nothing is copied or opened; only the
					// no-resource toast runs.
					if (download_desc != null && !download_desc.equalsIgnoreCase("") && !download_desc.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++download_desc !=null>>>>>>");
						if (download_page_pass != null && !download_page_pass.equalsIgnoreCase("") && !download_page_pass.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++download_page_pass !=null>>>>>>");
							// ClipData and android.content.ClipboardManager arrived in API 11;
							// older devices use the text-only clipboard. The check is greater than
							// 11, so API 11 itself takes the legacy branch.
							if(Build.VERSION.SDK_INT > 11){
					            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);  
					            ClipData clipData = ClipData.newPlainText("download_password", download_page_pass);  
					            clipboardManager.setPrimaryClip(clipData);
							} else {
								android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
								clipboardManager.setText(download_page_pass);
							}
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.copy_pw_successfully));
						} else{
							Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==null>>>>>>");
						}
						//网页跳转
						Intent intent = new Intent();
						// The browser reads the page to open from the url extra.
						intent.setClass(context, BrowserActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("url", download_page);
						context.startActivity(intent);
						
						// Sent after the browser is started, with the collection id in its extras.
						Intent intentLog = new Intent();
						intentLog.setAction("log_idol_movies_video_download_view");
						Bundle bundleLog = new Bundle();
						bundleLog.putString("tv_collection_id", hotMovieid);
						intentLog.putExtras(bundleLog);
						context.sendBroadcast(intentLog);
						
					} else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_download_no_resource));
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse == null>>>>>>");
				}
			}
		});
		
		// The adapter and scroll listener work on the ListView inside the pull-to-refresh wrapper.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(Color.TRANSPARENT);
		// ColorDrawable(0) is fully transparent, so tapped rows show no highlight.
		listView.setSelector(new ColorDrawable(0));
		// The adapter receives the shown list instance itself; the handler refills that same
		// instance and passes it again before each redraw.
		idolMoviesDetailActivityNewOnlineAdapter = new IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter(context, this,IdolMoviesDetailActivityNewOnlineProgramDownload.this, false, televisionsublistItemArrayList);
		listView.setAdapter(idolMoviesDetailActivityNewOnlineAdapter);
		// Scroll state drives the adapter's busy flag: busy while touching or flinging, idle and
		// redrawn at rest. Load-more is triggered here rather than by pulling up.
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					idolMoviesDetailActivityNewOnlineAdapter.setBusy(false);
					idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
					// At rest with the last position showing, a load-more starts unless one is
					// already running. Offline, the retry tip with the network text shows instead.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (onLoadMore == false) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							if (IdolUtil.checkNet(context)) {
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
							} else {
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
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					idolMoviesDetailActivityNewOnlineAdapter.setBusy(true);
					break;

				case OnScrollListener.SCROLL_STATE_FLING:
					idolMoviesDetailActivityNewOnlineAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// Pull-down stays off until the first data-done case switches to PULL_FROM_START; no
		// setMode call in this class enables pull-up.
		pullToRefreshListView.setMode(Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				// A running load-more has already added one to page, so that increment is left
				// out. With page 3 shown and a load-more holding 4, the saved value is 3.
				pageBeforeRefresh = onLoadMore ? page - 1 : page;
				offsetBeforeRefresh = offset;
				// Bumped before the network check, so any load-more created earlier ignores its
				// callback, whether this refresh starts or fails at once.
				refreshCount++;
				// Online: resets to page 1 with no cursor in pull-down mode and fetches. The shown
				// items stay until a result arrives.
				if (IdolUtil.checkNet(context)) {
					// The temporary list is emptied when the refresh response arrives, so a failed
					// refresh keeps the items already loaded.
					page = 1;
					offset = null;
					loadFinish = false;
					loadDataMode = MODE_PULL_DOWN_REFRESH;
					if (tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null") ) {
						Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
						startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
					} else{
						Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
					}
				} else {
					// Offline: handled as a pull-down network failure, which restores the values
					// just saved.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				// Pull-up uses the load-more path, although the modes set in this class only allow
				// pulling from the start.
				if (IdolUtil.checkNet(context)) {
					startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				// Only logs; paging is driven by the scroll listener.
				Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
			}
		});	
        // Listens for the per-episode download-dialog broadcast and for a request to close the
        // screen; unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_movies_detail_mobile_download_new_program_dialog");
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        context.registerReceiver(mainReceiver, intentFilter);
        // First load, started only for a usable collection id; otherwise the loading state stays
        // on screen.
        if (tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null") ) {
			Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
			startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
		} else{
			Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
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
	public void onRestart() {
		Logger.LOG(TAG, ">>>>>>++++++onRestart>>>>>>");
		super.onResume();
		// Broadcasts update_download_item through the application context each time the activity
		// restarts.
		Intent intent = new Intent();
		intent.setAction("update_download_item");
		IdolApplication.getContext().sendBroadcast(intent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
		// Unregistering this receiver and the adapter's receiver share one try; an exception is
		// printed rather than thrown, so destruction continues.
		try {
			if (mainReceiver != null) {
				context.unregisterReceiver(mainReceiver);
			}
			if (idolMoviesDetailActivityNewOnlineAdapter != null) {
				idolMoviesDetailActivityNewOnlineAdapter.unregisterReceiver();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stamps each temporary item with its stored download state on a new thread, then posts INIT
	 * data-done. Calls made while a lookup is pending are ignored until that data-done case clears
	 * the flag.
	 */
	public void startInitDownloadstate() {
		Logger.LOG(TAG, ">>>>>>++++++startInitDownloadstate>>>>>>");
		if(onDownloadingitemstate==false){
			Logger.LOG(TAG, ">>>>>>++++++++++++startInitDownloadstate onDownloadingitemstate>>>>>>"+onDownloadingitemstate);
			onDownloadingitemstate = true;
			new Thread(new Runnable(){

				@Override
				public void run() {
					// With an empty or missing list there is nothing to stamp, but data-done is
					// still posted so the handler can finish the cycle.
					if(televisionsublistItemArrayListTemp != null ){
						Logger.LOG(TAG, ">>>>>>++++++televisionsublistItemArrayListTemp !=null>>>>>>");
						if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size()>0){
							Logger.LOG(TAG, ">>>>>>++++++sublist != null++++++>>>>>>");
							// Locked on the list, so network callbacks that clear or append to it
							// wait until this walk ends.
							synchronized (televisionsublistItemArrayListTemp) {
							for (int i = 0; i < televisionsublistItemArrayListTemp.size(); i++) {
								TelevisionSublist sublist = televisionsublistItemArrayListTemp.get(i);	    						
								if (sublist != null){
									// Looks up the state by the intent record's collection id and
									// the episode id. The result is set on the item object itself,
									// which the shown list shares after the copy.
									DownloadState state = DownloadSharedPreference.getInstance()
											.querydownloadState(getHotMoviesDetailResponse.get_id(), sublist.get_id());
									Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++downloadState ==" + state);
									sublist.setDownloadState(state);
								}
							}
							}
						}
						
					}
					handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_DATA_DONE);
				}
			}).start();
		}
	}
	
	/**
	 * Same lookup for a load-more, over the whole temporary list including earlier pages, ending
	 * with LOAD_MORE data-done; no guard flag.
	 */
	public void startLoadmoreDownloadstate() {
		Logger.LOG(TAG, ">>>>>>++++++startLoadmoreDownloadstate>>>>>>");
		new Thread(new Runnable(){

			@Override
			public void run() {
				if(televisionsublistItemArrayListTemp != null ){
					Logger.LOG(TAG, ">>>>>>++++++televisionsublistItemArrayListTemp !=null>>>>>>");
					if(televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size()>0){
						Logger.LOG(TAG, ">>>>>>++++++sublist != null++++++>>>>>>");
						synchronized (televisionsublistItemArrayListTemp) {
						for (int i = 0; i < televisionsublistItemArrayListTemp.size(); i++) {
							TelevisionSublist sublist = televisionsublistItemArrayListTemp.get(i);	    						
							if (sublist != null){
								DownloadState state = DownloadSharedPreference.getInstance()
										.querydownloadState(getHotMoviesDetailResponse.get_id(), sublist.get_id());
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++downloadState ==" + state);
								sublist.setDownloadState(state);
							}
						}
						}
					}
					
				}
				handler.sendEmptyMessage(LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE);
			}
		}).start();
	}
	/**
	 * Maps the stored clarity value 0, 1 or 2 to its label; any other value leaves the label as it
	 * was.
	 */
	private void updateIdolMovieDetailNewcacheTitleDefinition() {
		int idolMovieDetailcacheDefinition = IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().getIdolMovieDetailcacheDefinition(IdolApplication.getContext());
		if(idolMovieDetailcacheDefinition==0){
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
			clarityTypeTextView.setText("标清");
        }else if(idolMovieDetailcacheDefinition==1){
        	Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
        	clarityTypeTextView.setText("高清");
        }else if(idolMovieDetailcacheDefinition==2){
        	Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
        	clarityTypeTextView.setText("超清");
        }
	}
	/**
	 * Colours the option matching the stored value in both groups. Every branch shows the
	 * three-entry group and hides the two-entry one, and any other value changes nothing.
	 */
	private void updateIdolMovieDetailNewcacheDefinition() {
		int idolMovieDetailcacheDefinition = IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().getIdolMovieDetailcacheDefinition(IdolApplication.getContext());
		if(idolMovieDetailcacheDefinition==0){
			Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
			clarityAlllowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityAllhdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllsuperTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityLowHdLowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityLowHdHdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllLinearLayout.setVisibility(View.VISIBLE);
			clarityLowHdLinearLayout.setVisibility(View.INVISIBLE);
			
        }else if(idolMovieDetailcacheDefinition==1){
        	Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
			clarityAlllowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllhdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityAllsuperTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityLowHdLowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityLowHdHdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityAllLinearLayout.setVisibility(View.VISIBLE);
			clarityLowHdLinearLayout.setVisibility(View.INVISIBLE);
        }else if(idolMovieDetailcacheDefinition==2){
        	Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
			clarityAlllowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllhdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllsuperTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityLowHdLowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
			clarityLowHdHdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
			clarityAllLinearLayout.setVisibility(View.VISIBLE);
			clarityLowHdLinearLayout.setVisibility(View.INVISIBLE);
        }
	}
	
	/**
	 * Shows or hides the overlay behind the clarity menu and the download dialog.
	 */
	public void setTransparentBgVisibility(int visible) {

		transparentLinearLayout.setVisibility(visible);
	}

	/** 初始化获取基本数据 **/
	public void startInitMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
		Logger.LOG(TAG, ">>>>++++++startInitMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
		// Starts a new thread per call; that thread reads page, offset and loadDataMode from the
		// fields when it runs.
		new InitMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
	}
	
	/** 加载更多 **/
	public void startLoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
		// Starts a new load-more thread; its refreshCount snapshot is taken here, when the task is
		// constructed.
		new LoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
	}

	/**
	 * Handles the two actions registered in onCreate.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("idol_movies_detail_mobile_download_new_program_dialog")) {
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_MOBILE_DOWNLOAD_NEW_PROGRAM_DIALOG>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
					GetHotMoviesDetailResponse getHotMoviesDetailResponse = bundleExtra.getParcelable("getHotMoviesDetailResponse");
					TelevisionSublist televisionSublist = bundleExtra.getParcelable("televisionSublist");
					Logger.LOG(TAG, ">>>>>>>=====getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
					Logger.LOG(TAG, ">>>>>>>=====televisionSublist ==" + televisionSublist);
					// Shows the dialog only when the broadcast's record has the same collection
					// id, ignoring case. With a null tv_collection_id, equalsIgnoreCase returns
					// false and nothing opens.
					if (getHotMoviesDetailResponse != null
							&& getHotMoviesDetailResponse.get_id() != null
							&& getHotMoviesDetailResponse.get_id().equalsIgnoreCase(IdolMoviesDetailActivityNewOnlineProgramDownload.this.tv_collection_id)) {
						idolMoviesDetailActivityNewOnlineProgramDownloadDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
						idolMoviesDetailActivityNewOnlineProgramDownloadDialog.setTelevisionSublist(televisionSublist);
						idolMoviesDetailActivityNewOnlineProgramDownloadDialog.show();
						// The overlay is raised together with the dialog.
						setTransparentBgVisibility(View.VISIBLE);
					} 
					
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver activity_finish>>>>");
				// Closes this screen on the activity_finish broadcast.
				IdolMoviesDetailActivityNewOnlineProgramDownload.this.finish();
			}
		}
	}
	
	/**
	 * Fetches a first page or a refreshed page. The mode current when a callback fires decides
	 * which message it posts.
	 */
	class InitMoviesDetailVarietyAllListDataTask extends Thread {

		private String tv_collection_id;

		public String getTv_collection_id() {
			return tv_collection_id;
		}

		public void setTv_collection_id(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public InitMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public void run() {
			super.run();
			// Channel id, IMEI and MAC are read on this thread and passed into the request,
			// together with page, count, offset, collection id and VPN state.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>+++++page ==" + page);
			Logger.LOG(TAG, ">>>>>+++++offset ==" + offset);
			Logger.LOG(TAG, ">>>>>+++++tv_collection_id ==" + tv_collection_id);
			GetHotMoviesDetailSubListRequest request = new GetHotMoviesDetailSubListRequest.Builder(channelId, imei, mac, page, count, offset, tv_collection_id, -1, IdolUtil.onVpnstate(context)).create();
			restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailSubListResponse>() {

				@Override
				public void onComplete(GetHotMoviesDetailSubListResponse response) {
					// A non-null response always empties the temporary list, even when its own
					// list is empty.
					if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
                        TelevisionSublist[] list = response.list;
                        // Server time and total count are taken from every non-null response,
                        // empty or not.
                        sysTime = response.sys_time;
                        allcount = response.allcount;
						ArrayList<TelevisionSublist> TelevisionsublistItemArrayList = new ArrayList<TelevisionSublist>();
						if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
							synchronized (televisionsublistItemArrayListTemp) {
								televisionsublistItemArrayListTemp.clear();
							}
						}
						if (list != null && list.length > 0) {
	                        for (int i = 0; i < list.length; i++) {
	                        	TelevisionSublist TelevisionSublist = list[i];
	                            // The last item's public_time becomes the cursor. For example,
	                            // with 20 items, offset becomes the 20th item's public_time.
	                            if (i == list.length - 1) {
	                                    offset = list[i].getPublic_time();
	                            }
	                            TelevisionsublistItemArrayList.add(TelevisionSublist);
	                            synchronized (televisionsublistItemArrayListTemp) {
	                                televisionsublistItemArrayListTemp.add(TelevisionSublist);
	                            }
	                        }
	                        // Saves the new page, cursor, server time and count under this
	                        // collection id, then moves on to the download-state step.
	                        HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context, televisionsublistItemArrayListTemp, tv_collection_id);
	                        HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context, offset, tv_collection_id);
	                        HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context, sysTime, tv_collection_id);
	                        HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context, allcount, tv_collection_id);
	                        handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_DATA_DOWNLOAD_STATE);
                       } else {
	                        // Empty page: the saved list is the now-empty temporary list, and the
	                        // saved cursor is whatever offset holds, which is null after a
	                        // pull-down or retry reset. The no-result message then depends on
	                        // mode.
	                        HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context, televisionsublistItemArrayListTemp, tv_collection_id);
	                        HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context, offset, tv_collection_id);
	                        HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context, sysTime, tv_collection_id);
	                        HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context, allcount, tv_collection_id);
                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            } else {
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                       }
                       
					} else if (loadDataMode == MODE_INIT_REFRESH) {
						// A null response gets the same no-result message, but the temporary list
						// is left as it was.
						handler.sendEmptyMessage(INIT_NO_RESULT);
					} else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
					} else {
						Logger.LOG(TAG, ">>>>mode error>>>>");
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					int code = e.getCode();
					// Error codes map to messages by mode: 10094, 10097 and unknown codes as
					// network failures, 10096 as no result, 10098 and 10099 as timeouts, and 10115
					// as not logged in.
					switch (code) {
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						if (loadDataMode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						if (loadDataMode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						if (loadDataMode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						if (loadDataMode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						if (loadDataMode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						// Posts the same message in either mode.
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					default:
						if (loadDataMode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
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
	 * Resets the working list to what is on screen and restores the page and cursor saved at the
	 * last pull-down. A pull-down leaves the shown list alone until it succeeds, so after this a
	 * load-more appends to the items the user sees.
	 */
	private void restoreListAfterFailedRefresh() {
		synchronized (televisionsublistItemArrayListTemp) {
			televisionsublistItemArrayListTemp.clear();
			televisionsublistItemArrayListTemp.addAll(televisionsublistItemArrayList);
		}
		page = pageBeforeRefresh;
		offset = offsetBeforeRefresh;
	}

	/**
	 * Fetches the next page and appends it to the temporary list.
	 */
	class LoadMoreMoviesDetailVarietyAllListDataTask extends Thread {

		private String tv_collection_id;
		/**
		 * Snapshot taken when the task object is created, that is, when a listener calls
		 * startLoadMore. A pull-down after that makes both callbacks return without posting,
		 * leaving page and onLoadMore to the refresh cases.
		 */
		private int refreshCountAtStart = refreshCount;

		public String getTv_collection_id() {
			return tv_collection_id;
		}

		public void setTv_collection_id(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public LoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
			// Page advances on this thread before the request; every posted failure case takes it
			// back.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);
			// Marks a load-more as running; only a handler case or a retry tap clears it.
			onLoadMore = true;
			// Uses the current cursor, so the server continues after the last item already
			// fetched.
			GetHotMoviesDetailSubListRequest request = new GetHotMoviesDetailSubListRequest.Builder(channelId, imei, mac, page, count, offset, tv_collection_id, -1, IdolUtil.onVpnstate(context)).create();
			restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailSubListResponse>() {

				@Override
				public void onComplete(GetHotMoviesDetailSubListResponse response) {
					// A pull-down since this task was created makes its result stale, so it is
					// dropped with no message.
					if (refreshCountAtStart != refreshCount) return;
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
                        TelevisionSublist[] list = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;
						ArrayList<TelevisionSublist> TelevisionsublistItemArrayList = new ArrayList<TelevisionSublist>();
						// New items go after the earlier pages in the temporary list, and the last
						// one moves the cursor forward.
						if (list != null && list.length > 0) {
							for (int i = 0; i < list.length; i++) {
								TelevisionSublist TelevisionSublist = list[i];
								if (i == list.length - 1) {
									offset = list[i].getPublic_time();
								}
								TelevisionsublistItemArrayList.add(TelevisionSublist);
								synchronized (televisionsublistItemArrayListTemp) {
									televisionsublistItemArrayListTemp.add(TelevisionSublist);
								}
							}
						    handler.sendEmptyMessage(LOAD_MORE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE);
						} else {
							// An empty page is handled like a failure: page goes back and the
							// retry tip shows.
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					// A stale error is dropped before posting, so it cannot roll back a page that
					// the refresh has already reset.
					if (refreshCountAtStart != refreshCount) return;
					// Every error code ends as LOAD_MORE_NO_RESULT.
					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
				}
			});
		}
	}
	
}
