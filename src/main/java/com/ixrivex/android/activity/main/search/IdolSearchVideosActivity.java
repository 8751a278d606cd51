/*
 * Runs a keyword search for either videos or news and lists the results in a pull-to-refresh list
 * that loads further pages on pull-up. The intent's isVideoSearch flag picks the kind of search,
 * and that choice holds for the whole screen. Requests go out through RestHttpUtil; their
 * listeners post Message codes to a handler, and doHandlerStuff updates the views on the handler's
 * thread. The click, pull and broadcast listeners set the shared fields page, key, starid and
 * starName before a request starts, and the handler reads them again when the result arrives. A
 * grid of stars found by the search can be opened under the title, and a broadcast carrying
 * another star id repeats the search for that star.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.SearchNewsRequest;
import com.ixrivex.android.apis.SearchNewsResponse;
import com.ixrivex.android.apis.SearchVideoRequest;
import com.ixrivex.android.apis.SearchVideoResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Reads the extras key, isVideoSearch and pre_page from its intent; missing ones become null,
 * false and 0, and a missing key opens the keyboard instead of searching.
 */
public class IdolSearchVideosActivity extends BaseActivity{

	private static final String TAG = "IdolSearchVideosActivity";
	private Context context;
	private RelativeLayout rootViewRelativeLayout;
	
	private LinearLayout titleBarLinearLayout;
	private LinearLayout actionBarReturnLinearLayout;
	private EditText searchEditText;
	private TextView mTvHint;
	private LinearLayout searchLinearLayout;
	
	private LinearLayout videosTitleLinearLayout;
	private RelativeLayout videosTitleRelativeLayout;
	private TextView videosNumTextView;
	/**
	 * Star id that stands for all stars. When starid equals its string form, requests are built
	 * without a star filter, and the first entry of the star grid carries it as its sid.
	 */
	public final static int ALL_IDOL_ITEM_ID = 18401714;
	private TextView videosIdolPrefixTextView;
	private TextView videosIdolTextView;
	
	private LinearLayout transparentLinearLayout;
	private RelativeLayout actionbarGridViewRelativeLayout;
	private GridView actionbarGridView;

	
	private PullToRefreshListView pullToRefreshListView;
	private RelativeLayout searchingRelativeLayout;
	private TextView searchingTextView;
	
	private View emptyView;
	
	//点击空baseview自动填充的布局上面的文字
	private TextView emptyTextView;
	
	//点击空baseview自动填充的布局上面的ImageView
	private ImageView emptyImageView;
	
	//点击空baseview自动填充的可点击的ImageView的外层布局
	private LinearLayout errorLinearLayout;

	private ListView listView;
	private IdolSearchVideosActivityAdapter idolSearchVideosActivityAdapter;
	private BaseAdapterHelper<StarPlanNews> newsAdapter;
	
	private IdolSearchVideosActivityActionbarGridViewAdapter idolSearchVideosActivityActionbarGridViewAdapter;

	/**
	 * Rows of the news adapter. The news listener appends each page to this list and clears it
	 * only when a first page with results arrives.
	 */
	private ArrayList<StarPlanNews> newsData = new ArrayList<>();
	
	/**
	 * Entry count above which the star grid gets a fixed height; the "all stars" entry is counted
	 * too. At or below it the grid wraps its content.
	 */
	private static final int IDOL_UP_MAX_SIZE = 12;
	/**
	 * Grid height in dp, turned into pixels with density: on a screen of density 2.0 it gives 440
	 * pixels.
	 */
	private static final int GRIDVIEW_MAX_HEIGHT = 220;
	/**
	 * Set in onCreate from the display metrics, before any handler message can size the grid.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	private String key;	//搜索关键词
	private boolean isVideoSearch = false;	//是否是视频搜索，否则为新闻搜索
	/**
	 * 1-based number of the page last asked for. A new search resets it to 1, a pull-up raises it
	 * before the request, and the failure branches lower it again.
	 */
	private int page = 1;
	/**
	 * Page size sent with video requests; news requests are built without it.
	 */
	private int count = 10;
	/**
	 * Star name shown in the title. Null, empty or the text "null" in any case shows the "all
	 * stars" label instead.
	 */
	private String starName = null;
	/**
	 * Stays true until the first news result is shown. While it is true, a news response without
	 * stars hides the star label; after that the label keeps its last state.
	 */
	private boolean needSetStar = true;
	/**
	 * Current star filter, kept as a string; it starts as all stars.
	 */
	private String starid = ALL_IDOL_ITEM_ID + "";
	/**
	 * Last news response received; the handler reads its total count, and setNewsData reads its
	 * server time.
	 */
	private SearchNewsResponse newsResponse;
	private SearchNewsRequest request;
	/**
	 * Entries shown by the star grid: the stars of the last response, with the "all stars" entry
	 * put in front. It is passed to the grid adapter in onCreate and again after every refill.
	 */
	private ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<StarInfoListItem>();
	/**
	 * Scratch list filled from a response's star array and then copied into
	 * starInfoListItemArrayList.
	 */
	private ArrayList<StarInfoListItem> starInfoListItemTempArrayList = new ArrayList<StarInfoListItem>();
	/**
	 * Video rows handed to the video adapter; rebuilt as a copy of starPlanVideoTempArrayList
	 * after each video result.
	 */
	private ArrayList<StarPlanVideo> starPlanVideoArrayList = new ArrayList<StarPlanVideo>();
	/**
	 * Every video loaded so far for the current search. A first page clears it, each further page
	 * appends to it, and the shown list is copied from it.
	 */
	private ArrayList<StarPlanVideo> starPlanVideoTempArrayList = new ArrayList<StarPlanVideo>();
	
	/**
	 * Messages posted by the news listener, for a first page and a later page alike.
	 */
	private static final int GET_RESULT_DONE = 1;
	private static final int GET_RESULT_FAIL = 2;
	
	/**
	 * Mode of a video search started from the search box or from onCreate; its result comes back
	 * as INIT_SEARCH_VIDEO_DATA_DONE or INIT_SEARCH_VIDEO_DATA_FAIL.
	 */
	public static final int IDOL_VIDEO_MODE_INIT = 100741;
	/**
	 * Message codes the video tasks post to the handler. Each one names the path that ended (first
	 * page, star change or further page) and whether it had results.
	 */
	private static final int INIT_SEARCH_VIDEO_DATA_DONE = 100741;
	private static final int INIT_SEARCH_VIDEO_DATA_FAIL = 100747;
	private static final int INIT_SEARCH_VIDEO_DATA_DONE_FROM_CHANGE_IDOL = 1007410;
	private static final int INIT_SEARCH_VIDEO_DATA_FAIL_FROM_CHANGE_IDOL = 1007470;
	private static final int LOAD_MORE_SEARCH_VIDEO_DATA_DONE = 100748;
	private static final int LOAD_MORE_SEARCH_VIDEO_DATA_FAIL = 100749;

	/**
	 * Mode of a video search repeated after a star change; its result comes back as one of the
	 * _FROM_CHANGE_IDOL messages.
	 */
	public final static int IDOL_VIDEO_MODE_CHANGE_IDOL = 100747;
	/**
	 * Mode set just before a video search starts. The task gets its own copy, so changing this
	 * field later does not change how a running search reports back.
	 */
	private int idolVideoMode = IDOL_VIDEO_MODE_INIT;
	
	
	/**
	 * Message code sent with a 180 ms delay after the star grid opens; the handler then selects
	 * the grid's first entry.
	 */
	public final static int ACTIONBAR_GRIDVIEW_BACKTO_TOP = 100740;
	
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private MainReceiver mainReceiver;
	/**
	 * Posted when a pull-up finds no network. The handler only stops the spinner and shows a
	 * toast; page was not raised on that path.
	 */
	private static final int LOAD_MORE_NETWORK_ERROR = 100761;
	/**
	 * Hint labels written into mTvHint, one for each search kind.
	 */
	private static final String  SEARCH_VIDEO = "视频";
	private static final String  SEARCH_NEWS = "新闻";
	/**
	 * The intent's pre_page extra, or 0 if it is absent; passed to every search statistics call.
	 */
	private int mPre_page;

	
	//处理网络返回的消息
	myHandler handler = new myHandler(this);

	/**
	 * 消息处理
	 */
	private static class myHandler extends WeakReferenceHandler<IdolSearchVideosActivity> {
		
		public myHandler(IdolSearchVideosActivity reference) {
			super(reference);
		}
		
		/**
		 * Passes each message to the activity given to the constructor; all view changes happen in
		 * doHandlerStuff.
		 */
		@Override
		public void handleMessage(IdolSearchVideosActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	
	/**
	 * 消息处理具体处理方式
	 * @param msg
	 */
	public void doHandlerStuff(Message msg) {
		
		// Every branch that ends a search calls onRefreshComplete so the pull-up spinner stops,
		// whether or not the search found anything.
		switch (msg.what) {
			case GET_RESULT_DONE:
				// Paging by pull-up is allowed only when the server reports at least 10 news items
				// in all. For example, allcount 7 disables it and allcount 25 allows pulling for
				// more.
				if (newsResponse != null && newsResponse.allcount >= 10) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
				} else {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				}
				
				// The star grid is rebuilt only when the response carries stars; otherwise the
				// grid keeps the entries it had.
				if(starInfoListItemTempArrayList != null && starInfoListItemTempArrayList.size() > 0){
					starInfoListItemTempArrayList.clear();
				}
				
				if(newsResponse != null && newsResponse.stars != null && newsResponse.stars.length > 0){
					Logger.LOG(TAG,">>>>>>++++++newsResponse.stars.length >0++++++");
					Logger.LOG(TAG,">>>>>>++++++newsResponse.stars ==" + newsResponse.stars);
					videosIdolPrefixTextView.setVisibility(View.VISIBLE);
					videosIdolTextView.setVisibility(View.VISIBLE);
					for(int i = 0 ; i < newsResponse.stars.length ; i++){
						StarInfoListItem starInfoListItem = newsResponse.stars[i];
						starInfoListItemTempArrayList.add(starInfoListItem);
					}

					if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0){
						starInfoListItemArrayList.clear();
					}
					
					for(int i = 0 ; i < starInfoListItemTempArrayList.size() ; i++){
						StarInfoListItem starInfoListItem = starInfoListItemTempArrayList.get(i);
						starInfoListItemArrayList.add(starInfoListItem);
					}
					
					//添加“全部明星”
					StarInfoListItem starInfoListItemTemp = new StarInfoListItem();
					starInfoListItemTemp.setSid(ALL_IDOL_ITEM_ID);
					starInfoListItemTemp.setName("所有明星");
					starInfoListItemArrayList.add(0,starInfoListItemTemp);

					idolSearchVideosActivityActionbarGridViewAdapter.setCurrentstarid(starid);
					idolSearchVideosActivityActionbarGridViewAdapter.setStarInfoListItemArrayList(starInfoListItemArrayList);
					idolSearchVideosActivityActionbarGridViewAdapter.notifyDataSetChanged();
					
					// For example, 15 stars plus "all stars" make 16 entries, more than 12, so the
					// grid is fixed at 220 dp; 5 stars make 6 entries and the grid wraps its
					// content.
					if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > IDOL_UP_MAX_SIZE){
						Logger.LOG(TAG,">>>>>>++++++starInfoListItemArrayList.size > idol_up_max_size ++++++");
						ViewGroup.LayoutParams para = actionbarGridView.getLayoutParams();
						para.height = (int) (GRIDVIEW_MAX_HEIGHT * density);
						actionbarGridView.setLayoutParams(para);
					}else if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() <= IDOL_UP_MAX_SIZE){
						Logger.LOG(TAG,">>>>>>++++++starInfoListItemArrayList.size <= idol_up_max_size ++++++");
						ViewGroup.LayoutParams para = actionbarGridView.getLayoutParams();
						para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
						actionbarGridView.setLayoutParams(para);
					}else{
						Logger.LOG(TAG,">>>>>>++++++starInfoListItemArrayList.size error ++++++");
					}
			
				}else{
					Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.stars.length =0++++++");
					// Only before the first shown result does a response without stars hide the
					// label; later pages with no stars leave it visible.
					if(needSetStar == true){
						videosIdolPrefixTextView.setVisibility(View.INVISIBLE);
						videosIdolTextView.setVisibility(View.INVISIBLE);
					}
				}
				
				// Same rule as everywhere else in the handler: starName is shown unless it is
				// null, empty or "null", and then "all stars" is shown.
				if(starName != null && !starName.equalsIgnoreCase("") && !starName.equalsIgnoreCase("null")){
					videosIdolTextView.setText(starName);
				}else{
					videosIdolTextView.setText("所有明星");
				}
				// The adapter gets the whole newsData list, which the listener has already grown
				// by this page.
				newsAdapter.setmDatas(newsData);
				newsAdapter.notifyDataSetChanged();

				
				// newsResponse is read without a null check; the listener posts GET_RESULT_DONE
				// only after it has set this field from a non-null response.
				videosNumTextView.setText(newsResponse.allcount + "篇新闻");

				if(page <= 1){
					//第一次加载的时候才刷新到顶部
					listView.setSelection(0);
				}
				
				
				//真正需要显示的东西
				searchingRelativeLayout.setVisibility(View.INVISIBLE);
				// Hides the searching panel and the star grid and shows the title and the list.
				// needSetStar is then cleared, so later responses without stars keep the label.
				videosTitleLinearLayout.setVisibility(View.VISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				actionbarGridViewRelativeLayout.setVisibility(View.GONE);
				actionbarGridView.setVisibility(View.GONE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				needSetStar = false;
				
			break;
		// Reached on a network error, a null response or an empty list, for a first page or a
		// later one. The empty view and its message are set in both cases.
		case GET_RESULT_FAIL:
			// A later page that did not load is asked for again by the next pull-up.
			if (page > 1) {
				// For example, a failed page 3 sets page back to 2, so the next pull-up asks for
				// page 3 again.
				page--;
			}
			// 设置空布局
			pullToRefreshListView.setEmptyView(emptyView);
			// 设置错误图片
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_access_data_error);
			// The message shows what the search box holds now, not key, so text typed after the
			// search started appears here.
			String keyTemp = searchEditText.getText().toString();
			Logger.LOG(TAG, ">>>>>>+++++++key ==" + keyTemp);
			emptyTextView.setText("没有搜索到 " + keyTemp+ " 相关结果");
			pullToRefreshListView.onRefreshComplete();
			
			searchingRelativeLayout.setVisibility(View.INVISIBLE);
			videosTitleLinearLayout.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			
			break;
		// The response, star id and star name come from the message bundle. They replace starid
		// and starName only now, after results exist, so a failed search keeps the previous star.
		case INIT_SEARCH_VIDEO_DATA_DONE:
			Logger.LOG(TAG,">>>>>>++++++init_search_video_data_done>>>>>>");
			Bundle bundle = msg.getData();
			SearchVideoResponse searchVideoResponse = bundle.getParcelable("searchVideoResponse");
			String receiveStarid = bundle.getString("starid");
			String receiveStarName = bundle.getString("starName");
			Logger.LOG(TAG,">>>>>>++++++searchVideoResponse ==" + searchVideoResponse);
			Logger.LOG(TAG,">>>>>>++++++starid ==" + receiveStarid);
			Logger.LOG(TAG,">>>>>>++++++starName ==" + receiveStarName);
			// Same 10-item threshold as the news branch; here allcount counts videos.
			if(searchVideoResponse != null && searchVideoResponse.allcount >= 10){
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.allcount >IdolGlobalConfig.defalut_page_size++++++");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			}else{
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			// The result is a first page, so page goes back to 1.
			page = 1;
			starid = receiveStarid;
			starName = receiveStarName;
			
			if(starInfoListItemTempArrayList != null && starInfoListItemTempArrayList.size() > 0){
				starInfoListItemTempArrayList.clear();
			}
			
			// Rebuilds the star grid from the response, in the same steps as the news branch.
			if(searchVideoResponse != null && searchVideoResponse.stars != null && searchVideoResponse.stars.length > 0){
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.stars.length >0++++++");
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.stars ==" + searchVideoResponse.stars);
				videosIdolPrefixTextView.setVisibility(View.VISIBLE);
				videosIdolTextView.setVisibility(View.VISIBLE);
				for(int i = 0 ; i < searchVideoResponse.stars.length ; i++){
					StarInfoListItem starInfoListItem = searchVideoResponse.stars[i];
					starInfoListItemTempArrayList.add(starInfoListItem);
				}

				if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0){
					starInfoListItemArrayList.clear();
				}
				
				for(int i = 0 ; i < starInfoListItemTempArrayList.size() ; i++){
					StarInfoListItem starInfoListItem = starInfoListItemTempArrayList.get(i);
					starInfoListItemArrayList.add(starInfoListItem);
				}
				
				//添加“全部明星”
				StarInfoListItem starInfoListItemTemp = new StarInfoListItem();
				starInfoListItemTemp.setSid(ALL_IDOL_ITEM_ID);
				starInfoListItemTemp.setName("所有明星");
				starInfoListItemArrayList.add(0,starInfoListItemTemp);

				idolSearchVideosActivityActionbarGridViewAdapter.setCurrentstarid(starid);
				idolSearchVideosActivityActionbarGridViewAdapter.setStarInfoListItemArrayList(starInfoListItemArrayList);
				idolSearchVideosActivityActionbarGridViewAdapter.notifyDataSetChanged();
				
				if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > IDOL_UP_MAX_SIZE){
					Logger.LOG(TAG,">>>>>>++++++starInfoListItemArrayList.size > idol_up_max_size ++++++");
					ViewGroup.LayoutParams para = actionbarGridView.getLayoutParams();
					para.height = (int) (GRIDVIEW_MAX_HEIGHT * density);
					actionbarGridView.setLayoutParams(para);
				}else if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() <= IDOL_UP_MAX_SIZE){
					Logger.LOG(TAG,">>>>>>++++++starInfoListItemArrayList.size <= idol_up_max_size ++++++");
					ViewGroup.LayoutParams para = actionbarGridView.getLayoutParams();
					para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					actionbarGridView.setLayoutParams(para);
				}else{
					Logger.LOG(TAG,">>>>>>++++++starInfoListItemArrayList.size error ++++++");
				}
		
			}else{
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.stars.length =0++++++");
				// Unlike the news branch, a video response without stars always hides the star
				// label here.
				videosIdolPrefixTextView.setVisibility(View.INVISIBLE);
				videosIdolTextView.setVisibility(View.INVISIBLE);
			}
			
			// A first page replaces the running list: the temp list is cleared and refilled from
			// this response only, and the shown list is then copied from it.
			if(starPlanVideoTempArrayList != null && starPlanVideoTempArrayList.size() > 0){
				starPlanVideoTempArrayList.clear();
			}
			
			if(searchVideoResponse != null && searchVideoResponse.list != null && searchVideoResponse.list.length > 0){
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.list.length >0++++++");
				for(int i = 0 ; i< searchVideoResponse.list.length ; i++){
					StarPlanVideo starPlanVideo = searchVideoResponse.list[i];
					starPlanVideoTempArrayList.add(starPlanVideo);
				}
			}else{
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.list.length =0++++++");
			}
			
			if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0){
				starPlanVideoArrayList.clear();
			}
			
			for(int i = 0 ; i < starPlanVideoTempArrayList.size() ; i++){
				StarPlanVideo starPlanVideo = starPlanVideoTempArrayList.get(i);
				starPlanVideoArrayList.add(starPlanVideo);
			}

			idolSearchVideosActivityAdapter.setKey(key);
			idolSearchVideosActivityAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
			idolSearchVideosActivityAdapter.notifyDataSetChanged();
			
			if(starName != null && !starName.equalsIgnoreCase("") && !starName.equalsIgnoreCase("null")){
				videosIdolTextView.setText(starName);
			}else{
				videosIdolTextView.setText("所有明星");
			}
			// searchVideoResponse is not null here: the task posts this code only for a non-null
			// response with a non-empty list.
			videosNumTextView.setText(searchVideoResponse.allcount + "个视频");
			
			//第一次加载完成之后刷新到顶部
			listView.setSelection(0);
			
			//真正需要显示的东西
			searchingRelativeLayout.setVisibility(View.INVISIBLE);
			videosTitleLinearLayout.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			actionbarGridViewRelativeLayout.setVisibility(View.GONE);
			actionbarGridView.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
			break;
		// Empties both video lists so the adapter has no rows, turns paging off, and shows the
		// error empty view with the text from the search box.
		case INIT_SEARCH_VIDEO_DATA_FAIL:
			Logger.LOG(TAG,">>>>>>++++++init_search_video_data_fail>>>>>>");
			if(starPlanVideoTempArrayList != null && starPlanVideoTempArrayList.size() > 0){
				starPlanVideoTempArrayList.clear();
			}
			
			if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0){
				starPlanVideoArrayList.clear();
			}
			idolSearchVideosActivityAdapter.setKey(key);
			idolSearchVideosActivityAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
			idolSearchVideosActivityAdapter.notifyDataSetChanged();
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			
			// 设置空布局
			pullToRefreshListView.setEmptyView(emptyView);
			// 设置错误图片
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_access_data_error);
			String keyTempTemp = searchEditText.getText().toString();
			Logger.LOG(TAG, ">>>>>>+++++++key ==" + keyTempTemp);
			emptyTextView.setText("没有搜索到 " + keyTempTemp+ " 相关结果");
			idolSearchVideosActivityAdapter.notifyDataSetChanged();

			pullToRefreshListView.onRefreshComplete();
			
			//真正需要显示的东西
			searchingRelativeLayout.setVisibility(View.INVISIBLE);
			videosTitleLinearLayout.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
		break;
		// A further page appends: the temp list is not cleared, so this page's videos follow all
		// earlier ones and the shown list is rebuilt from the full temp list. For example, 10 rows
		// plus a page of 10 give 20 rows.
		case LOAD_MORE_SEARCH_VIDEO_DATA_DONE:
			Logger.LOG(TAG,">>>>>>++++++load_more_search_video_data_done>>>>>>");
			Bundle bundle2 = msg.getData();
			// The star id and name in this bundle are only logged; the activity's starid and
			// starName stay as they are.
			SearchVideoResponse searchVideoResponse2 = bundle2.getParcelable("searchVideoResponse");
			String receiveStarid2 = bundle2.getString("starid");
			String receiveStarName2 = bundle2.getString("starName");
			Logger.LOG(TAG,">>>>>>++++++searchVideoResponse ==" + searchVideoResponse2);
			Logger.LOG(TAG,">>>>>>++++++starid ==" + receiveStarid2);
			Logger.LOG(TAG,">>>>>>++++++starName ==" + receiveStarName2);
			// Paging stays on without looking at allcount; a later empty page ends in
			// LOAD_MORE_SEARCH_VIDEO_DATA_FAIL instead.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			if(searchVideoResponse2 != null && searchVideoResponse2.list != null && searchVideoResponse2.list.length > 0){
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.list.length >0++++++");
				for(int i = 0 ; i< searchVideoResponse2.list.length ; i++){
					StarPlanVideo starPlanVideo = searchVideoResponse2.list[i];
					starPlanVideoTempArrayList.add(starPlanVideo);
				}
			}else{
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.list.length =0++++++");
			}
			
			if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0){
				starPlanVideoArrayList.clear();
			}
			
			for(int i = 0 ; i < starPlanVideoTempArrayList.size() ; i++){
				StarPlanVideo starPlanVideo = starPlanVideoTempArrayList.get(i);
				starPlanVideoArrayList.add(starPlanVideo);
			}
			
			idolSearchVideosActivityAdapter.setKey(key);
			idolSearchVideosActivityAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
			idolSearchVideosActivityAdapter.notifyDataSetChanged();
			
			// The total count shown is refreshed from this page's response.
			videosNumTextView.setText(searchVideoResponse2.allcount + "个视频");
			
			//真正需要显示的东西
			searchingRelativeLayout.setVisibility(View.INVISIBLE);
			videosTitleLinearLayout.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			actionbarGridViewRelativeLayout.setVisibility(View.GONE);
			actionbarGridView.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
			break;
		// Only the load-more task posts this code, after a pull-up has raised page, so page is at
		// least 2 before it is lowered; for example, 3 goes back to 2.
		case LOAD_MORE_SEARCH_VIDEO_DATA_FAIL:
			Logger.LOG(TAG,">>>>>>++++++load_more_search_video_data_fail>>>>>>");
			// The page that did not load is asked for again by the next pull-up.
			page--;
			pullToRefreshListView.onRefreshComplete();
			break;
		// Works like the first-page branch, except that the star grid is not rebuilt from the
		// response. The grid keeps its entries and only the highlighted star id changes, and the
		// star label's visibility is left as it is.
		case INIT_SEARCH_VIDEO_DATA_DONE_FROM_CHANGE_IDOL:
			Logger.LOG(TAG,">>>>>>++++++init_search_video_data_done_from_change_idol>>>>>>");
			Bundle bundle3 = msg.getData();
			SearchVideoResponse searchVideoResponse3 = bundle3.getParcelable("searchVideoResponse");
			String receiveStarid3 = bundle3.getString("starid");
			String receiveStarName3 = bundle3.getString("starName");
			Logger.LOG(TAG,">>>>>>++++++searchVideoResponse ==" + searchVideoResponse3);
			Logger.LOG(TAG,">>>>>>++++++starid ==" + receiveStarid3);
			Logger.LOG(TAG,">>>>>>++++++starName ==" + receiveStarName3);
			if(searchVideoResponse3 != null && searchVideoResponse3.allcount >= 10){
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.allcount >IdolGlobalConfig.defalut_page_size++++++");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			}else{
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			page = 1;
			starid = receiveStarid3;
			starName = receiveStarName3;
			
			idolSearchVideosActivityActionbarGridViewAdapter.setCurrentstarid(starid);
			idolSearchVideosActivityActionbarGridViewAdapter.setStarInfoListItemArrayList(starInfoListItemArrayList);
			idolSearchVideosActivityActionbarGridViewAdapter.notifyDataSetChanged();
			// Resizes the grid with the same 12-entry rule, using the entries it already has.
			if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > IDOL_UP_MAX_SIZE){
				Logger.LOG(TAG,">>>>>>++++++starInfoListItemArrayList.size > idol_up_max_size ++++++");
				ViewGroup.LayoutParams para = actionbarGridView.getLayoutParams();
				para.height = (int) (GRIDVIEW_MAX_HEIGHT * density);
				actionbarGridView.setLayoutParams(para);
			}else if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() <= IDOL_UP_MAX_SIZE){
				Logger.LOG(TAG,">>>>>>++++++starInfoListItemArrayList.size <= idol_up_max_size ++++++");
				ViewGroup.LayoutParams para = actionbarGridView.getLayoutParams();
				para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				actionbarGridView.setLayoutParams(para);
			}else{
				Logger.LOG(TAG,">>>>>>++++++starInfoListItemArrayList.size error ++++++");
			}
			
			// A star change starts a new result set, so the running video list is cleared before
			// this page is added.
			if(starPlanVideoTempArrayList != null && starPlanVideoTempArrayList.size() > 0){
				starPlanVideoTempArrayList.clear();
			}
			
			if(searchVideoResponse3 != null && searchVideoResponse3.list != null && searchVideoResponse3.list.length > 0){
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.list.length >0++++++");
				for(int i = 0 ; i< searchVideoResponse3.list.length ; i++){
					StarPlanVideo starPlanVideo = searchVideoResponse3.list[i];
					starPlanVideoTempArrayList.add(starPlanVideo);
				}
			}else{
				Logger.LOG(TAG,">>>>>>++++++searchVideoResponse.list.length =0++++++");
			}
			
			if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0){
				starPlanVideoArrayList.clear();
			}
			
			for(int i = 0 ; i < starPlanVideoTempArrayList.size() ; i++){
				StarPlanVideo starPlanVideo = starPlanVideoTempArrayList.get(i);
				starPlanVideoArrayList.add(starPlanVideo);
			}

			idolSearchVideosActivityAdapter.setKey(key);
			idolSearchVideosActivityAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
			idolSearchVideosActivityAdapter.notifyDataSetChanged();
			
			if(starName != null && !starName.equalsIgnoreCase("") && !starName.equalsIgnoreCase("null")){
				videosIdolTextView.setText(starName);
			}else{
				videosIdolTextView.setText("所有明星");
			}
			videosNumTextView.setText(searchVideoResponse3.allcount + "个视频");
			listView.setSelection(0);
			
			//真正需要显示的东西
			searchingRelativeLayout.setVisibility(View.INVISIBLE);
			videosTitleLinearLayout.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			actionbarGridViewRelativeLayout.setVisibility(View.GONE);
			actionbarGridView.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
			break;
		// Same steps as INIT_SEARCH_VIDEO_DATA_FAIL. starid and starName are not updated, so the
		// star chosen before the change stays current.
		case INIT_SEARCH_VIDEO_DATA_FAIL_FROM_CHANGE_IDOL:
			Logger.LOG(TAG,">>>>>>++++++init_search_video_data_fail_from_change_idol>>>>>>");
			if(starPlanVideoTempArrayList != null && starPlanVideoTempArrayList.size() > 0){
				starPlanVideoTempArrayList.clear();
			}
			
			if(starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0){
				starPlanVideoArrayList.clear();
			}
			idolSearchVideosActivityAdapter.setKey(key);
			idolSearchVideosActivityAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
			idolSearchVideosActivityAdapter.notifyDataSetChanged();
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			
			// 设置空布局
			pullToRefreshListView.setEmptyView(emptyView);
			// 设置错误图片
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_access_data_error);
			String keyTempTempTemp = searchEditText.getText().toString();
			Logger.LOG(TAG, ">>>>>>+++++++key ==" + keyTempTempTemp);
			emptyTextView.setText("没有搜索到 " + keyTempTempTemp+ " 相关结果");
			idolSearchVideosActivityAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			
			//真正需要显示的东西
			searchingRelativeLayout.setVisibility(View.INVISIBLE);
			videosTitleLinearLayout.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
			break;
		// Pull-up without network: only the spinner stops and a toast is shown; the rows and page
		// stay as they were.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG,">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
			
			break;
		// Sent 180 ms after the grid opens; selects the first grid entry.
		case ACTIONBAR_GRIDVIEW_BACKTO_TOP:
			Logger.LOG(TAG,">>>>>>++++++actionbar_gridview_backto_top>>>>>>");
			actionbarGridView.setSelection(0);
			break;
		default:
			break;

		}
	}
	
	/**
	 * Steps run in order: views and the empty view are looked up, the intent is read, listeners
	 * and adapters are set, the receiver is registered, and only then does a search for the
	 * intent's key start, so its handler messages find everything in place.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG,">>>>>>++++++onCreate>>>>>>");
		// Window features must be requested before setContentView adds content, so this call comes
		// first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//for lock screen orientation
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		setContentView(R.layout.idol_search_videos_main);
		context = this;
		
		restHttpUtil = RestHttpUtil.getInstance(this);
		
		//把activity放到application组件栈中
		IdolApplicationManager.getInstance().addActivity(IdolSearchVideosActivity.this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// density is the factor used to turn GRIDVIEW_MAX_HEIGHT from dp into pixels.
		density = dm.density;

		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		Logger.LOG(TAG,">>>>>>++++++density ==" + density);
		Logger.LOG(TAG,">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG,">>>>>>++++++deviceHeight ==" + deviceHeight);
		
		imageManager = IdolApplication.getImageLoader();
		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);

		titleBarLinearLayout = (LinearLayout)findViewById(R.id.title_bar);
		actionBarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		searchEditText = (EditText) findViewById(R.id.et_search);
		mTvHint = (TextView) findViewById(R.id.tv_hint);
		videosTitleLinearLayout = (LinearLayout)findViewById(R.id.ll_videos_title);
		videosTitleRelativeLayout = (RelativeLayout)findViewById(R.id.rl_videos_title);
		videosNumTextView = (TextView)findViewById(R.id.tv_videos_num);
		videosIdolPrefixTextView = (TextView)findViewById(R.id.tv_videos_idol_prefix);
		videosIdolTextView = (TextView)findViewById(R.id.tv_videos_idol);

		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		actionbarGridViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_gridview_actionbar);
		actionbarGridView = (GridView)findViewById(R.id.gridview_actionbar);

		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		searchLinearLayout = (LinearLayout) findViewById(R.id.ll_search);
		searchingRelativeLayout = (RelativeLayout)findViewById(R.id.rl_searching);
		searchingTextView = (TextView)findViewById(R.id.tv_searching);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// 空布局
		emptyView = inflater.inflate(R.layout.idol_error, null);
		// 初始化该布局
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		
		// isVideoSearch is set only here, so the search kind and the attached adapter stay fixed
		// while the screen lives.
		Intent intent = getIntent();
		if (intent != null) {
			key =  intent.getStringExtra("key");
			isVideoSearch = intent.getBooleanExtra("isVideoSearch",false);
			if (isVideoSearch) {
				mTvHint.setText(SEARCH_VIDEO);
			} else {
				mTvHint.setText(SEARCH_NEWS);
			}
			mPre_page = intent.getIntExtra("pre_page", 0);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++intent ==null>>>>>>");
		}
		
		actionBarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionBarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		
		// Search button: needs network and a key that is not empty or the text "null". It then
		// hides the keyboard, shows the searching panel, resets the page, the star filter and the
		// running video list, and starts a video or a news search.
		searchLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++searchLinearLayout onClick>>>>>>");
				if(IdolUtil.checkNet(context)){
					
					key = searchEditText.getText().toString();
					Logger.LOG(TAG, ">>>>>>+++++++key ==" + key);

					if(key != null && !key.equalsIgnoreCase("") && !key.equalsIgnoreCase("null")){
						
						Logger.LOG(TAG, ">>>>>>+++++++key !=null>>>>>>");
						
						closeInputMethod(searchEditText);//关闭输入法
						
						searchingRelativeLayout.setVisibility(View.VISIBLE);
						videosTitleLinearLayout.setVisibility(View.GONE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						actionbarGridViewRelativeLayout.setVisibility(View.GONE);
						actionbarGridView.setVisibility(View.GONE);
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						
						page = 1;
						// The same digits as ALL_IDOL_ITEM_ID, so a new search always covers all
						// stars.
						starid = "18401714";
						starName = null;
						
						// Clearing the running list keeps a later page of the new search from
						// being appended to rows of the old one.
						if(starPlanVideoTempArrayList != null && starPlanVideoTempArrayList.size() > 0){
							starPlanVideoTempArrayList.clear();
						}
						
						idolVideoMode = IDOL_VIDEO_MODE_INIT;
						if (isVideoSearch) {
							startInitSearchVideoDataTask(idolVideoMode, page, count, key, starName, starid);
						} else {
							startSearchNewsTask(starid, page, key);
						}
						
					}else{
						Logger.LOG(TAG, ">>>>>>+++++++key ==null>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_search_key_empty));
					}
					
					
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		// Tapping the star name opens or closes the grid together with the transparent layer
		// behind it. On opening, the highlighted star is reset to the current starid.
		videosIdolTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>+++++++videosIdolTextView onClick>>>>>>");
				if(actionbarGridView.getVisibility() == View.GONE){
					
					idolSearchVideosActivityActionbarGridViewAdapter.setCurrentstarid(starid);
					idolSearchVideosActivityActionbarGridViewAdapter.notifyDataSetChanged();
					
					transparentLinearLayout.setVisibility(View.VISIBLE);
					actionbarGridViewRelativeLayout.setVisibility(View.VISIBLE);
					actionbarGridView.setVisibility(View.VISIBLE);
					//创建延时消息，180毫秒后滚动到顶部
					handler.sendEmptyMessageDelayed(ACTIONBAR_GRIDVIEW_BACKTO_TOP, 180);
				}else{
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					actionbarGridViewRelativeLayout.setVisibility(View.GONE);
					actionbarGridView.setVisibility(View.GONE);
				}
			}
		});
		
		// The layer is made visible only while the grid is open, so a tap on it takes the else
		// branch and closes the grid.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>+++++++transparentLinearLayout onClick>>>>>>");
				if(actionbarGridView.getVisibility() == View.GONE){
					
					idolSearchVideosActivityActionbarGridViewAdapter.setCurrentstarid(starid);
					idolSearchVideosActivityActionbarGridViewAdapter.notifyDataSetChanged();
					
					transparentLinearLayout.setVisibility(View.VISIBLE);
					actionbarGridViewRelativeLayout.setVisibility(View.VISIBLE);
					actionbarGridView.setVisibility(View.VISIBLE);
					//创建延时消息，180毫秒后滚动到顶部
					handler.sendEmptyMessageDelayed(ACTIONBAR_GRIDVIEW_BACKTO_TOP, 180);
				}else{
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					actionbarGridViewRelativeLayout.setVisibility(View.GONE);
					actionbarGridView.setVisibility(View.GONE);
				}
			}
		});
		
		// Runs the same steps as the search button for any editor action id; returning true marks
		// the action as handled.
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {		
				Logger.LOG(TAG, ">>>>>>++++++actionId ==" + actionId);
				if(IdolUtil.checkNet(context)){
					
					key = searchEditText.getText().toString();
					Logger.LOG(TAG, ">>>>>>+++++++key ==" + key);

					if(key != null && !key.equalsIgnoreCase("") && !key.equalsIgnoreCase("null")){
						
						Logger.LOG(TAG, ">>>>>>+++++++key !=null>>>>>>");
						
						closeInputMethod(searchEditText);//关闭输入法
						
						searchingRelativeLayout.setVisibility(View.VISIBLE);
						videosTitleLinearLayout.setVisibility(View.GONE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						actionbarGridViewRelativeLayout.setVisibility(View.GONE);
						actionbarGridView.setVisibility(View.GONE);
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						
						page = 1;
						starid = "18401714";
						starName = null;
						
						if(starPlanVideoTempArrayList != null && starPlanVideoTempArrayList.size() > 0){
							starPlanVideoTempArrayList.clear();
						}
						
						idolVideoMode = IDOL_VIDEO_MODE_INIT;
						if (isVideoSearch) {
							startInitSearchVideoDataTask(idolVideoMode, page, count, key, starName, starid);
						} else {
							startSearchNewsTask(starid, page, key);
						}
						
					}else{
						Logger.LOG(TAG, ">>>>>>+++++++key ==null>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_search_key_empty));
					}
					
					
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
				
				
				return true;
			}
		});
		
		// The adapter starts with the empty star list and the all-stars id; the handler fills the
		// list later.
		idolSearchVideosActivityActionbarGridViewAdapter = new IdolSearchVideosActivityActionbarGridViewAdapter(context, starInfoListItemArrayList,starid);
		actionbarGridView.setAdapter(idolSearchVideosActivityActionbarGridViewAdapter);
		// While the grid is dragged or flung, the adapter is marked busy; when scrolling stops,
		// the mark is cleared and the grid is redrawn.
		actionbarGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					idolSearchVideosActivityActionbarGridViewAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					idolSearchVideosActivityActionbarGridViewAdapter.setBusy(false);
					idolSearchVideosActivityActionbarGridViewAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					idolSearchVideosActivityActionbarGridViewAdapter.setBusy(true);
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
		
		// The inner ListView holds the rows; the pull-to-refresh wrapper only adds the pull
		// handling.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		// A color of 0 gives a transparent selector, so tapped rows are not tinted.
		listView.setSelector(new ColorDrawable(0x0000));
		// Both adapters are built, but only the one that matches isVideoSearch is attached to the
		// list.
		idolSearchVideosActivityAdapter = new IdolSearchVideosActivityAdapter(context, starPlanVideoArrayList);
		newsAdapter = new BaseAdapterHelper<StarPlanNews>(context, newsData, R.layout.list_item_search_news) {
			@Override
			public void convert(MyViewHolder helper, StarPlanNews item, int position) {
				// Each news row is filled by setNewsData.
				setNewsData(helper, item, position);
			}
		};
		if (isVideoSearch) {
			listView.setAdapter(idolSearchVideosActivityAdapter);
		} else {
			listView.setAdapter(newsAdapter);
		}
		
		// Both adapters are marked busy and cleared again, since either of them may be the one
		// attached.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					idolSearchVideosActivityAdapter.setBusy(true);
					newsAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					idolSearchVideosActivityAdapter.setBusy(false);
					idolSearchVideosActivityAdapter.notifyDataSetChanged();
					newsAdapter.setBusy(false);
					newsAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					idolSearchVideosActivityAdapter.setBusy(true);
					newsAdapter.setBusy(true);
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
		
		// Paging starts off; only a result branch that finds enough items turns it on.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		
		pullToRefreshListView.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG,">>>>onPullDownToRefresh>>>>");
			}

			// page is raised before the request, and the failure branches lower it again. Without
			// network, page stays as it is and LOAD_MORE_NETWORK_ERROR is posted.
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG,">>>>onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					page ++;
					if (isVideoSearch) {
						startLoadMoreSearchVideoDataTask(page, count, key, starName, starid);
					} else {
						startSearchNewsTask(starid, page, key);
					}
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				
				Logger.LOG(TAG,">>>>onLastItemVisible>>>>");
				
			}
		});
		
		pullToRefreshListView.setOnPullEventListener( new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(
					PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
					PullToRefreshBase.Mode direction) {
				
				
			}
		});
		
		//动态注册Receiver
		IntentFilter intentFilter = new IntentFilter();
		// The two broadcast actions handled by MainReceiver: a star change and a request to close
		// this screen.
		intentFilter.addAction("idol_search_video_change_idol");
		intentFilter.addAction("activity_finish");
		
		mainReceiver = new MainReceiver();
		// Registered on this activity's context; onDestroy unregisters it through the same
		// context.
		context.registerReceiver(mainReceiver, intentFilter);
		//如果key不为null
		if(key != null && !key.equalsIgnoreCase("") && !key.equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++key !=null>>>>>>");
			closeInputMethod(searchEditText);//关闭输入法
			searchEditText.setText(key);
			if(IdolUtil.checkNet(context)){
				searchingRelativeLayout.setVisibility(View.VISIBLE);
				videosTitleLinearLayout.setVisibility(View.GONE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				actionbarGridViewRelativeLayout.setVisibility(View.GONE);
				actionbarGridView.setVisibility(View.GONE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				page = 1;
				starid = "18401714";
				starName = null;
				
				if(starPlanVideoTempArrayList != null && starPlanVideoTempArrayList.size() > 0){
					starPlanVideoTempArrayList.clear();
				}
				
				idolVideoMode = IDOL_VIDEO_MODE_INIT;
				if (isVideoSearch) {
					startInitSearchVideoDataTask(idolVideoMode, page, count, key, starName, starid);
				} else {
					startSearchNewsTask(starid, page, key);
				}
			}
			
			
		}else{
			Logger.LOG(TAG, ">>>>>>++++++key ==null>>>>>>");
			
			// With no key, the box gets focus, and a Timer opens the keyboard 300 ms later. The
			// TimerTask runs on the Timer's own thread, not on the main thread.
			searchEditText.setFocusable(true);
			searchEditText.setFocusableInTouchMode(true);
			searchEditText.requestFocus();
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
			    public void run() {
			        InputMethodManager inputManager =
			        (InputMethodManager)searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			        inputManager.showSoftInput(searchEditText, 0);
			        }
			    },
			    300);
		}
		

	}
	
	@Override
	public void onResume() {
		super.onResume();

	}
	
	@Override
	public void onPause(){
		super.onPause();

	}
	
	/**
	 * The unregister call sits in a try block because Android throws if the receiver is not
	 * registered; the error is only printed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>++++onDestroy>>>>>>");
		
		//在onDestroy方法中unregisterReceiver,增强健壮性
		try {
			if (mainReceiver != null) {
				context.unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		
	}
	
	/**
	 * Each call starts a new thread. Earlier ones are not stopped, and their messages are handled
	 * in the order they arrive.
	 */
	public void startInitSearchVideoDataTask(int mode, int page, int count, String key, String starName, String starid){
		Logger.LOG(TAG,">>>>++++++startInitSearchVideoDataTask>>>>>>>>>>>>>");
		new InitSearchVideoDataTask(mode, page, count, key, starName, starid).start();
	}

	/**
	 * Starts a further-page video search with the caller's parameters; results come back as
	 * LOAD_MORE_SEARCH_VIDEO_DATA_DONE or LOAD_MORE_SEARCH_VIDEO_DATA_FAIL.
	 */
	public void startLoadMoreSearchVideoDataTask(int page, int count, String key, String starName, String starid){
		Logger.LOG(TAG,">>>>++++++startLoadMoreSearchVideoDataTask>>>>>>>>>>>>>");
		new LoadMoreSearchVideoDataTask(page, count, key, starName, starid).start();
	}

	/**
	 * 搜索新闻
	 *
	 * @param starid
	 * @param page
	 * @param key
	 */
	private void startSearchNewsTask(String starid, int page, final String key) {

		// The network is checked again here, because the star-change receiver can also start this
		// search. Without network, only a toast is shown and page is not lowered.
		if (!IdolUtil.checkNet(context)) {
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
			return;
		}
		// Start time for the statistics: elapsed milliseconds become seconds as a float, so 1500
		// ms gives 1.5.
		final long searchStartTime = System.currentTimeMillis();
		// The all-stars id or a null star id both produce a request with no star filter.
		if (starid != null && !starid.equalsIgnoreCase(String.valueOf(ALL_IDOL_ITEM_ID))) {
			request = new SearchNewsRequest.Builder(key, page, starid).create();
		} else {
			request = new SearchNewsRequest.Builder(key, page, null).create();
		}
		RestHttpUtil.getInstance(context).request(request, new ResponseListener<SearchNewsResponse>() {

			@Override
			public void onRestException(RestException e) {
				Logger.LOG(TAG, "搜索新闻异常：" + e.toString());
				handler.sendEmptyMessage(GET_RESULT_FAIL);
				float searchCostTime = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
				// The second argument is 1 for failure and 0 for success; the fourth is 6 on every
				// news call and 2 on every video call.
				IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 6, mPre_page);
			}

			@Override
			public void onComplete(SearchNewsResponse response) {
				float searchCostTime = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
				if (response != null) {
					Logger.LOG(TAG, "搜索新闻：" + response.toString());
					Logger.LOG(TAG, "结果allcount：" + response.allcount);
					StarPlanNews[] list = response.list;
					// Set even when the list is empty, so rows drawn later take the server time
					// from the latest response.
					newsResponse = response;
					if (list != null && list.length > 0) {
						// page is the parameter, the page this request asked for. For page 1 with
						// results, old rows are cleared first; later pages append, so page 1 with
						// 10 rows followed by page 2 with 10 rows gives 20.
						if (newsData != null && newsData.size() > 0 && page <= 1) {
							newsData.clear();
						}
						for (int i = 0; i < list.length; i++) {
							newsData.add(list[i]);
						}
						handler.sendEmptyMessage(GET_RESULT_DONE);
						IdolUtilstatistical.initUpSearch(searchCostTime, 0, key, 6, mPre_page);
					} else {
						handler.sendEmptyMessage(GET_RESULT_FAIL);
						IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 6, mPre_page);
					}
				} else {
					handler.sendEmptyMessage(GET_RESULT_FAIL);
					IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 6, mPre_page);
				}
			}
		});
	}

	/**
	 * Fills one news row from its item; the news adapter calls this from convert. A null item
	 * leaves the row as it is.
	 */
	public void setNewsData(MyViewHolder helper, final StarPlanNews item, int position) {
		if (item == null) {
			return;
		}
		// Both the comment check and the view check set the separator line, and the view check
		// runs second, so its result wins. For example, 5 comments and 0 views hide the line.
		if (item.getComment_num() > 0) {
			helper.setText(R.id.tv_user_comments_count, "评 " + StringUtil.formatNum4(item.getComment_num()));
			helper.setVisibility(R.id.tv_user_comments_count, View.VISIBLE);
			helper.setVisibility(R.id.view_line_comment_data, View.VISIBLE);
		} else {
			helper.setVisibility(R.id.tv_user_comments_count, View.GONE);
			helper.setVisibility(R.id.view_line_comment_data, View.GONE);
		}
		if (item.getViews() > 0) {
			helper.setText(R.id.tv_user_views_count, "阅 " + StringUtil.formatNum4(item.getViews()));
			helper.setVisibility(R.id.tv_user_views_count, View.VISIBLE);
			helper.setVisibility(R.id.view_line_comment_data, View.VISIBLE);
		} else {
			helper.setVisibility(R.id.tv_user_views_count, View.GONE);
			helper.setVisibility(R.id.view_line_comment_data, View.GONE);
		}
		// An image is loaded only when the first image has a thumbnail URL; the adapter's busy
		// flag is passed to the loader.
		if (item.getImages() != null && item.getImages().length > 0 && item.getImages()[0] != null) {
			ImgItem img_url = item.getImages()[0].getImg_url();
			if (img_url != null && !TextUtils.isEmpty(img_url.getThumbnail_pic())) {
				PublicMethod.setUserHeadImg(context, (ImageView) helper.getView(R.id.imgv_news_photo),
						img_url.getThumbnail_pic(), newsAdapter.isBusy());
			}
		}
		// The title is highlighted with the current key; if highlighting throws, the plain title
		// is shown instead.
		if (!TextUtils.isEmpty(item.getTitle())) {
			try {
				TextView tv = (TextView) helper.getView(R.id.tv_news_title);
				tv.setText(StringUtil.highlight(item.getTitle(), key));
			} catch (Exception e) {
				helper.setText(R.id.tv_news_title, item.getTitle());
			}
		}
		Collector collector = item.getCollector();
		if (collector != null && !TextUtils.isEmpty(collector.getNickname())) {
			helper.setText(R.id.tv_news_user_name, collector.getNickname());
			helper.setVisibility(R.id.tv_news_user_name, View.VISIBLE);
		} else {
			helper.setVisibility(R.id.tv_news_user_name, View.INVISIBLE);
		}
		// public_time is parsed as a number and shown relative to the server time of the last
		// response.
		if (!TextUtils.isEmpty(item.getPublic_time())) {
			helper.setText(R.id.tv_news_time, StringUtil.friendlyTimeBefor(Long.parseLong(item.getPublic_time()),
					newsResponse.sys_time));
			helper.setVisibility(R.id.tv_news_time, View.VISIBLE);
		} else {
			helper.setVisibility(R.id.tv_news_time, View.INVISIBLE);
		}
		// starid is read when the row is clicked, not when it is drawn, so the click uses the star
		// current at that moment; with all stars it passes ALL_IDOL_ITEM_ID.
		helper.setOnClickListener(R.id.rl_rootview, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpUtil.jumpToMainPlanStarNews(context, Integer.parseInt(starid), item.get_id());
			}
		});
	}

	/**
	 * First-page video search on its own thread. It keeps its own copies of the search parameters,
	 * so later changes to the activity's fields do not change its request, and it reaches the
	 * activity only through handler messages.
	 */
	class InitSearchVideoDataTask extends Thread{
		private int mode = 0;		
		private int page = 1;
		private int count;
		private String key = "";
		private String starName;
		private String starid;
		
		/**
		 * Copies each argument into a field; run() and its response listener read only these
		 * copies, plus the activity's mPre_page.
		 */
		public InitSearchVideoDataTask(int mode, int page, int count, String key, String starName, String starid) {
			super();
			this.mode = mode;
			this.page = page;
			this.count = count;
			this.key = key;
			this.starName = starName;
			this.starid = starid;
		}

		@Override
		public void run() {
			super.run();
			final long searchStartTime = System.currentTimeMillis();
			// The channel id, IMEI and MAC read here are passed into the request builder.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG,">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG,">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG,">>>>>>++++++mac ==" + mac);
			String utValueStr = "" + System.currentTimeMillis() + "|" + IdolUtil.getVersionCode(context) + "|And";
			Logger.LOG(TAG,">>>>>>++++++utValue ==" + utValueStr);
			try {
				byte[] utValueStrByte = utValueStr.getBytes();
				Logger.LOG(TAG, ">>>>>>++++++加密前 encodedData：\r\n" + new String(utValueStrByte));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			SearchVideoRequest request;
			
			// The all-stars id or a null star id sends no star filter; the last builder argument
			// is null in both cases.
			if(starid != null && !starid.equalsIgnoreCase(String.valueOf(ALL_IDOL_ITEM_ID))){
				Logger.LOG(TAG,">>>>>>++++++starid !=null>>>>>>");
				request = new SearchVideoRequest.Builder(channelId, imei, mac, page, count, key, starid, null).create();
			}else{
				Logger.LOG(TAG,">>>>>>++++++starid ==null>>>>>>");
				request = new SearchVideoRequest.Builder(channelId, imei, mac, page, count, key, null, null).create();
			}
			
			restHttpUtil.request(request, new ResponseListener<SearchVideoResponse>() {
				
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,">>>>>>++++++RestException ==" + e.toString());
					// The task's mode decides which failure message is posted, so the handler
					// knows whether to treat it as a new search or a star change.
					if(mode == IDOL_VIDEO_MODE_INIT){
						Logger.LOG(TAG,">>>>>>++++++mode == IDOL_VIDEO_MODE_INIT>>>>>>");
						handler.sendEmptyMessage(INIT_SEARCH_VIDEO_DATA_FAIL);
					}else if(mode == IDOL_VIDEO_MODE_CHANGE_IDOL){
						Logger.LOG(TAG,">>>>>>++++++mode == IDOL_VIDEO_MODE_CHANGE_IDOL>>>>>>");
						handler.sendEmptyMessage(INIT_SEARCH_VIDEO_DATA_FAIL_FROM_CHANGE_IDOL);
					}else{
						Logger.LOG(TAG,">>>>>>++++++mode == error>>>>>>");
					}
					float searchCostTime = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
					IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 2, mPre_page);
				}
				
				@Override
				public void onComplete(SearchVideoResponse response) {
					float searchCostTime = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
					if(response != null){
						Logger.LOG(TAG,">>>>>>++++++response != null");
						// A non-null response with an empty list is treated as a failure, both for
						// the screen and for the statistics.
						if(response != null && response.list != null && response.list.length > 0){
							Logger.LOG(TAG,">>>>>>++++++response.list.length >0++++++");
							if(mode == IDOL_VIDEO_MODE_INIT){
								Logger.LOG(TAG,">>>>>>++++++mode == IDOL_VIDEO_MODE_INIT>>>>>>");
								Message message = Message.obtain();
								message.what = INIT_SEARCH_VIDEO_DATA_DONE;
								Bundle bundle = new Bundle();
								bundle.putParcelable("searchVideoResponse", response);
								bundle.putString("starid", starid);
								bundle.putString("starName", starName);
								message.setData(bundle);
								handler.sendMessage(message);
								IdolUtilstatistical.initUpSearch(searchCostTime, 0, key, 2, mPre_page);
							}else if(mode == IDOL_VIDEO_MODE_CHANGE_IDOL){
								Logger.LOG(TAG,">>>>>>++++++mode == IDOL_VIDEO_MODE_CHANGE_IDOL>>>>>>");
								Message message = Message.obtain();
								message.what = INIT_SEARCH_VIDEO_DATA_DONE_FROM_CHANGE_IDOL;
								Bundle bundle = new Bundle();
								bundle.putParcelable("searchVideoResponse", response);
								bundle.putString("starid", starid);
								bundle.putString("starName", starName);
								message.setData(bundle);
								handler.sendMessage(message);
								IdolUtilstatistical.initUpSearch(searchCostTime, 0, key, 2, mPre_page);
							}else{
								Logger.LOG(TAG,">>>>>>++++++mode == error>>>>>>");
								IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 2, mPre_page);
							}
						}else{
							Logger.LOG(TAG,">>>>>>++++++searchMovieResponse.list.length ==0++++++");
							if(mode == IDOL_VIDEO_MODE_INIT){
								Logger.LOG(TAG,">>>>>>++++++mode == IDOL_VIDEO_MODE_INIT>>>>>>");
								handler.sendEmptyMessage(INIT_SEARCH_VIDEO_DATA_FAIL);
								IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 2, mPre_page);
							}else if(mode == IDOL_VIDEO_MODE_CHANGE_IDOL){
								Logger.LOG(TAG,">>>>>>++++++mode == IDOL_VIDEO_MODE_CHANGE_IDOL>>>>>>");
								handler.sendEmptyMessage(INIT_SEARCH_VIDEO_DATA_FAIL_FROM_CHANGE_IDOL);
								IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 2, mPre_page);
							}else{
								Logger.LOG(TAG,">>>>>>++++++mode == error>>>>>>");
							}
						}
					}else{
						Logger.LOG(TAG,">>>>>>++++++response == null");
						if(mode == IDOL_VIDEO_MODE_INIT){
							Logger.LOG(TAG,">>>>>>++++++mode == IDOL_VIDEO_MODE_INIT>>>>>>");
							handler.sendEmptyMessage(INIT_SEARCH_VIDEO_DATA_FAIL);
							IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 2, mPre_page);
						}else if(mode == IDOL_VIDEO_MODE_CHANGE_IDOL){
							Logger.LOG(TAG,">>>>>>++++++mode == IDOL_VIDEO_MODE_CHANGE_IDOL>>>>>>");
							handler.sendEmptyMessage(INIT_SEARCH_VIDEO_DATA_FAIL_FROM_CHANGE_IDOL);
							IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 2, mPre_page);
						}else{
							Logger.LOG(TAG,">>>>>>++++++mode == error>>>>>>");
							IdolUtilstatistical.initUpSearch(searchCostTime, 1, key, 2, mPre_page);
						}
					}
					
				}
			});
		}
	}
	
	/**
	 * Further-page video search. It builds the same request as InitSearchVideoDataTask but records
	 * no statistics, and it reports only LOAD_MORE_SEARCH_VIDEO_DATA_DONE or
	 * LOAD_MORE_SEARCH_VIDEO_DATA_FAIL.
	 */
	class LoadMoreSearchVideoDataTask extends Thread{
		private int page = 1;
		private int count;
		private String key = "";
		private String starName;
		private String starid;
		
		public LoadMoreSearchVideoDataTask(int page, int count, String key, String starName, String starid) {
			super();
			this.page = page;
			this.count = count;
			this.key = key;
			this.starName = starName;
			this.starid = starid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG,">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG,">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG,">>>>>>++++++mac ==" + mac);
			String utValueStr = "" + System.currentTimeMillis() + "|" + IdolUtil.getVersionCode(context) + "|And";
			Logger.LOG(TAG,">>>>>>++++++utValue ==" + utValueStr);
			try {
				byte[] utValueStrByte = utValueStr.getBytes();
				Logger.LOG(TAG, ">>>>>>++++++加密前 encodedData：" + new String(utValueStrByte));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			SearchVideoRequest request;
			
			if(starid != null && !starid.equalsIgnoreCase(String.valueOf(ALL_IDOL_ITEM_ID))){
				Logger.LOG(TAG,">>>>>>++++++starid !=null>>>>>>");
				request = new SearchVideoRequest.Builder(channelId, imei, mac, page, count, key, starid, null).create();
			}else{
				Logger.LOG(TAG,">>>>>>++++++starid ==null>>>>>>");
				request = new SearchVideoRequest.Builder(channelId, imei, mac, page, count, key, null, null).create();
			}
			
			// An error, a null response and an empty list all post the same failure code.
			restHttpUtil.request(request, new ResponseListener<SearchVideoResponse>() {
				
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessage(LOAD_MORE_SEARCH_VIDEO_DATA_FAIL);
					
				}
				
				@Override
				public void onComplete(SearchVideoResponse response) {
					if(response != null){
						Logger.LOG(TAG,">>>>>>++++++response != null");
						if(response != null && response.list != null && response.list.length > 0){
							Logger.LOG(TAG,">>>>>>++++++response.list.length >0++++++");
							
								Message message = Message.obtain();
								message.what = LOAD_MORE_SEARCH_VIDEO_DATA_DONE;
								Bundle bundle = new Bundle();
								bundle.putParcelable("searchVideoResponse", response);
								bundle.putString("starid", starid);
								bundle.putString("starName", starName);
								message.setData(bundle);
								handler.sendMessage(message);
						}else{
							Logger.LOG(TAG,">>>>>>++++++searchMovieResponse.list.length ==0++++++");
							// An empty further page goes down the failure path. That path only
							// ends the refresh spinner, takes the page back and keeps the rows
							// already loaded.
							handler.sendEmptyMessage(LOAD_MORE_SEARCH_VIDEO_DATA_FAIL);
						}
					}else{
						Logger.LOG(TAG,">>>>>>++++++response == null");
						handler.sendEmptyMessage(LOAD_MORE_SEARCH_VIDEO_DATA_FAIL);
					}
					
				}
			});
		}
	}
	
	/**
	 * Handles the star-change and close-screen broadcasts registered in onCreate, on the thread
	 * Android delivers broadcasts on.
	 */
	class MainReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context receiverContext, Intent intent) {
			if(intent.getAction().equals("idol_search_video_change_idol")){
				Logger.LOG(TAG, ">>>>>>++++++idol_search_video_change_idol>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String beforeStarid = bundleExtra.getString("starid");
					String beforeStarName = bundleExtra.getString("starName");
					Logger.LOG(TAG, ">>>>>>++++++starid ==" + beforeStarid);
					Logger.LOG(TAG, ">>>>>>++++++starName ==" + beforeStarName);
					
					// A star id that is missing or equal to the current one only closes the grid.
					if(beforeStarid != null && !beforeStarid.equalsIgnoreCase(starid)){
						//如果切换明星，重新搜索数据
						Logger.LOG(TAG, ">>>>>>++++++has change starid>>>>>>");
						if(IdolUtil.checkNet(context)){
							String searchKey = searchEditText.getText().toString();
							Logger.LOG(TAG, ">>>>>>+++++++key ==" + searchKey);

							// Without network or with an empty search box, nothing happens and the
							// grid stays open.
							if(searchKey != null && !searchKey.equalsIgnoreCase("") && !searchKey.equalsIgnoreCase("null")){
								
								Logger.LOG(TAG, ">>>>>>+++++++key !=null>>>>>>");
								
								// Unlike a new search, the title row stays visible while the
								// star-change search runs.
								searchingRelativeLayout.setVisibility(View.VISIBLE);
								videosTitleLinearLayout.setVisibility(View.VISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
								actionbarGridViewRelativeLayout.setVisibility(View.GONE);
								actionbarGridView.setVisibility(View.GONE);
								pullToRefreshListView.setVisibility(View.INVISIBLE);
								
								closeInputMethod(searchEditText);//关闭输入法
								
								page = 1;
								
								if(starPlanVideoTempArrayList != null && starPlanVideoTempArrayList.size() > 0){
									starPlanVideoTempArrayList.clear();
								}
								
								idolVideoMode = IDOL_VIDEO_MODE_CHANGE_IDOL;
								if (isVideoSearch) {
									// For videos, the new star goes only to the task; starid and
									// starName take it when results come back, so a failed change
									// keeps the old star.
									startInitSearchVideoDataTask(idolVideoMode, page, count, searchKey, beforeStarName, beforeStarid);
								} else {
									// News results carry no star, so the new star is kept here
									// for the title, the grid and the later pages.
									starid = beforeStarid;
									starName = beforeStarName;
									startSearchNewsTask(starid, page, searchKey);
								}
								
							}
							
						}
						
					}else{
						//如果是当前明星，不需要重新搜索
						Logger.LOG(TAG, ">>>>>>++++++not change starid>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						actionbarGridViewRelativeLayout.setVisibility(View.GONE);
						actionbarGridView.setVisibility(View.GONE);
					}
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
				starid = starid;
				starName = starName;
			}else if(intent.getAction().equals("activity_finish")){
				Logger.LOG(TAG, ">>>>>>++++++activity_finish>>>>>>");
				// Closes this screen when the close-screen broadcast arrives.
				finish();
				
			}
		}
		
	}
	
	/**
	 * Hides the soft keyboard for the window that holds the given view.
	 */
	public void closeInputMethod(View view) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * Toggles the soft keyboard, so it is shown if it is hidden.
	 */
	public void openInputMethod() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
