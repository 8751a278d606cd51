/*
 * Shows one subscription theme: its title, a share button and a paged list of posts, or a cover
 * panel when the theme's status is not 1. Start-up reads a per-id cache on a worker thread and
 * shows theme and list at once if both are cached; otherwise it fetches the theme and then its
 * first page of posts. Worker threads write page, offset, sysTime, idolsubscribe and the temp
 * list, then send a message code to handler, and doHandlerStuff rebuilds the shown list from temp
 * and updates the views. Pull-down refresh, paging at the end of the scroll, retry taps and
 * broadcasts all go back through this same message path.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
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
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeMainListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeMainListResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeRequest;
import com.ixrivex.android.apis.bean.GetMainFragmentsubscribeResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeMainParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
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
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the theme id from the launching Intent's "_id" extra. Every request, cache read and cache
 * write uses that value, and it stays null if the extra is absent.
 */
public class MainFragmentMainsubscribeMain extends BaseActivity{
	private static final String TAG = "MainFragmentMainsubscribeMain";
	
	/**
	 * Message codes that worker threads and listeners send to handler and that doHandlerStuff
	 * switches on; only their being distinct matters to the code here. INIT_* codes end a first
	 * load or retry, PULL_TO_REFRESH_* and ON_REFRESH_* end a pull-down, and LOAD_MORE_* end a
	 * page append.
	 */
	private static final int INIT_CACHE_DATA_DONE = 10416;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_SUBSCRIBE_DATA_DONE = 10480;
	private static final int INIT_SUBSCRIBE_LIST_DONE = 10483;
	private static final int INIT_SUBSCRIBE_LIST_FAIL = 104830;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int LOAD_MORE_ALL_DONE_NO_RESULT = 10080;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int LOAD_MORE_SUBSCRIBE_LIST_DONE = 10484;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int USER_UN_LOGIN = 17441;
	
	private Context context;
	
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Theme id taken from the Intent in onCreate; the tasks get it as a constructor argument and
     * the share call passes it as the shared item's id.
     */
    private String _id = null;
    
    private RelativeLayout rootviewRelativeLayout;
    private RelativeLayout titleRelativeLayout;
    private TextView titleTextView;
    
    private LinearLayout actionBarReturnLinearLayout;
    private TextView returnTextView;
    
    private LinearLayout actionBarShareLinearLayout;
    
    private RelativeLayout pullToRefreshListViewRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
	private TextView refreshTextView;
	private ListView listView;
	private MainFragmentMainsubscribeMainAdapter mainFragmentMainsubscribeAdapter;
	
	private RelativeLayout shelvesRelativeLayout;
	private ImageView shelvesImageView;
	private TextView shelvesTextView;
	
	private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;
    
    /**
     * Inflated once in onCreate. It is attached to listView when the shown list has items and
     * detached when it is empty or fully loaded, while containFooterView records whether it is
     * currently attached.
     */
    private View footerView;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	
	private int currentMode = 10;	//10、init refresh mode;11、pull down refresh mode
	/**
	 * Guards listView.addFooterView so the same footer is never attached twice; the adapter gets
	 * the same flag on each rebuild.
	 */
	private boolean containFooterView = false;
	/**
	 * True while a load-more request is in flight. The scroll listener checks it before starting a
	 * request so a second idle event at the end of the list does not send a duplicate, and each
	 * handler case that ends a request sets it back to false.
	 */
	private boolean onLoadMore = false;
	
	/**
	 * Server time from the latest list response, handed to the adapter on each rebuild; it is
	 * still null when the adapter is created and when cached data is shown first.
	 */
	private String sysTime;
	/**
	 * Page number of the last list request. Init, retry and pull-down reset it to 1, each
	 * load-more adds 1 before sending, and each failed or empty load-more subtracts 1. Example:
	 * after the first load page is 1, a load-more asks for 2, and if that fails page drops back to
	 * 1, so the next attempt asks for page 2 again.
	 */
	private int page = 1;
    /**
     * Page size sent with every list request, for init, refresh and load-more alike.
     */
    private int count = 10;
    /**
     * Anchor sent with list requests. It is set to null before page 1 is requested and then to the
     * public_time of the first item in page 1, and load-more requests reuse it unchanged, so every
     * later page is fetched against the same anchor.
     */
    private String offset = null;
    private Idolsubscribe idolsubscribe;
    /**
     * List the adapter shows. Only the handler refills it, each time as a fresh copy of
     * idolsubscribeDetailArrayListTemp, so the worker threads never change the adapter's list
     * directly.
     */
    private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();
    /**
     * Working list the worker threads fill. The init list task rewrites it, load-more appends to
     * it, the init task writes it to the cache, and the cache reader replaces it with the cached
     * list.
     */
    private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTemp = new ArrayList<IdolsubscribeDetail>();
    
    private GetAdIdolListResponse adIdolListResponse;
    private GetAdIdolListResponse adIdolListMoreResponse;
    private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	
	private MainReceiver mainReceiver;
	
	/**
	 * Created when the activity object is built, so worker threads can post to it from the moment
	 * onCreate starts the cache task.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Hands every message to doHandlerStuff on the activity reference given to the constructor, so
	 * the switch below runs on the handler's side and not on the sending thread.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribeMain> {

		public myHandler(MainFragmentMainsubscribeMain reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentMainsubscribeMain reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Applies each result message to the views. Cases that end a request call onRefreshComplete to
	 * stop the pull-to-refresh indicator and clear onLoadMore so paging can start again. Cases
	 * that change the shown list rebuild it from temp, attach or detach the footer, and then push
	 * theme, sysTime, list and footer flag into the adapter before notifyDataSetChanged.
	 */
	public void doHandlerStuff(Message msg) {
	    switch (msg.what) {
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++INIT_CACHE_DATA_DONE>>>>");
			Bundle cacheBundle = msg.getData();
			// These keys must match the ones startInitcacheDataTask writes into the bundle; a
			// missing key gives false or null here.
			boolean cacheAllDataFinish = cacheBundle.getBoolean("cacheAllDataFinish");
			Idolsubscribe idolsubscribeCache = cacheBundle.getParcelable("idolsubscribe");
			ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTempCache = cacheBundle.getParcelableArrayList("idolsubscribeDetailArrayListTemp");
			// The cached theme or list replaces the current one only when it is present and, for
			// the list, non-empty, so an empty cache leaves both fields as they are.
			if(idolsubscribeCache != null){
				MainFragmentMainsubscribeMain.this.idolsubscribe = idolsubscribeCache;
			}
			if(idolsubscribeDetailArrayListTempCache != null && idolsubscribeDetailArrayListTempCache.size() > 0){
				MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp = idolsubscribeDetailArrayListTempCache;
			}
			// The cache counts as complete only when it held a non-empty list and a theme with a
			// non-null id. In that case the cached content is shown at once without waiting for
			// the network.
			if(cacheAllDataFinish){
				pullToRefreshListView.setMode( Mode.PULL_FROM_START);
				if(MainFragmentMainsubscribeMain.this.idolsubscribe != null){
					titleTextView.setText(MainFragmentMainsubscribeMain.this.idolsubscribe.getTitle());
					titleTextView.setVisibility(View.VISIBLE);
				}else{
					titleTextView.setVisibility(View.INVISIBLE);
				}
				// The shown list is cleared and refilled from the cached list, which at this point
				// is the same object as idolsubscribeDetailArrayListTemp, so the adapter's list
				// and temp stay separate lists.
				if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.size() > 0){
					MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.clear();
				}
				if(idolsubscribeDetailArrayListTempCache != null && idolsubscribeDetailArrayListTempCache.size() > 0){
					for(int i = 0;i < idolsubscribeDetailArrayListTempCache.size();i++){
						IdolsubscribeDetail idolsubscribeDetailTemp = idolsubscribeDetailArrayListTempCache.get(i);
						MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.add(idolsubscribeDetailTemp);
					}
				}
				// A non-empty list gets the load-more footer; an empty one has it removed, so the
				// scroll listener's last-item test cannot fire on a footer with nothing above it.
				if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.size() > 0){
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
					if(containFooterView == false){
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				mainFragmentMainsubscribeAdapter.setIdolsubscribe(MainFragmentMainsubscribeMain.this.idolsubscribe);
				mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList);
				
				mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
				mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
				mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				
				refreshTextView.setVisibility(View.INVISIBLE);
    			pullToRefreshListView.setVisibility(View.VISIBLE);
    			
				pullToRefreshListView.onRefreshComplete();
				// With the cached list shown, a true IdolUtil.checkNet result jumps to the top.
				// After 100 ms it puts the pull-to-refresh widget into its refreshing state
				// without scrolling, so the refresh starts only after the cached rows have been
				// laid out.
				if(IdolUtil.checkNet( context)){
					pullToRefreshListView.setMode( Mode.PULL_FROM_START);
					listView.setSelection( 0);
					
					handler.postDelayed( new Runnable() {
						public void run() {
							pullToRefreshListView.setRefreshing( false);
						}
					}, 100);
				}
			}else{
				// Incomplete cache: with network the page state is reset as for a first load and
				// the theme request starts; without network the empty view shows the network-error
				// prompt instead.
				if(IdolUtil.checkNet( context)){
					if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.size() > 0){
						MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					currentMode = MODE_INIT_REFRESH;
					
					startInitDetailsubscribeDataTask(MainFragmentMainsubscribeMain.this.currentMode, _id);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			// Cleared on both cache branches, since no load-more can be running this early.
			onLoadMore = false;
			break;
		case INIT_SUBSCRIBE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++INIT_SUBSCRIBE_DATA_DONE>>>>");
			// The title is set before the status check, so it also shows above the cover panel for
			// a theme whose status is not 1.
			if(MainFragmentMainsubscribeMain.this.idolsubscribe != null){
				titleTextView.setText(MainFragmentMainsubscribeMain.this.idolsubscribe.getTitle());
				titleTextView.setVisibility(View.VISIBLE);
			}else{
				titleTextView.setVisibility(View.INVISIBLE);
			}
			// status 1: subscription theme is online
			if(MainFragmentMainsubscribeMain.this.idolsubscribe != null && MainFragmentMainsubscribeMain.this.idolsubscribe.getStatus() == 1){
				Logger.LOG(TAG, ">>>>>>++++++status ==Idolsubscribe.IDOL_SUBSCRIBE_STATUS_NORMAL>>>>>>");
				pullToRefreshListViewRelativeLayout.setVisibility(View.VISIBLE);
				shelvesRelativeLayout.setVisibility(View.INVISIBLE);
				
				// The share button appears only when share_url is non-null and neither empty nor
				// the literal text "null" in any letter case; the share click handler repeats this
				// test.
				if(MainFragmentMainsubscribeMain.this.idolsubscribe != null && (MainFragmentMainsubscribeMain.this.idolsubscribe.getShare_url() != null && MainFragmentMainsubscribeMain.this.idolsubscribe.getShare_url().equalsIgnoreCase("") == false && MainFragmentMainsubscribeMain.this.idolsubscribe.getShare_url().equalsIgnoreCase("null") == false)){
					Logger.LOG(TAG, ">>>>>>++++++++++++MainFragmentMainsubscribeMain.this.idolsubscribe.getShare_url !=null++++++>>>>>>");
					actionBarShareLinearLayout.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++++++++MainFragmentMainsubscribeMain.this.idolsubscribe.getShare_url ==null++++++>>>>>>");
					actionBarShareLinearLayout.setVisibility(View.INVISIBLE);
				}
				
				// The theme and the list load in sequence: the list task starts only once the
				// theme has arrived, with the same mode. A pull-down therefore refreshes both and
				// finishes through the list task's messages.
				startInitDetailsubscribeListDataTask(MainFragmentMainsubscribeMain.this.currentMode,_id);
			}else{
				// For any status other than 1, or a null theme, the list area is hidden and the
				// cover panel is shown, and no list request is sent.
				pullToRefreshListViewRelativeLayout.setVisibility(View.INVISIBLE);
				shelvesRelativeLayout.setVisibility(View.VISIBLE);
				if(MainFragmentMainsubscribeMain.this.idolsubscribe != null && MainFragmentMainsubscribeMain.this.idolsubscribe.getCover() != null && MainFragmentMainsubscribeMain.this.idolsubscribe.getCover().equalsIgnoreCase("") == false && MainFragmentMainsubscribeMain.this.idolsubscribe.getCover().equalsIgnoreCase("null") == false){
					Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainsubscribeMain.this.idolsubscribe.getCover != null>>>>>>");
					String photoUrl = MainFragmentMainsubscribeMain.this.idolsubscribe.getCover();
					if(photoUrl != null && photoUrl.equalsIgnoreCase("") == false && photoUrl.equalsIgnoreCase("null") == false){
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						// The same drawable serves as both the loading placeholder and the error
						// image. The tag built from the cover URL is set on the view before load,
						// because the loader and the callback read the URL from the view's tag.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						shelvesImageView.setTag(imageTag);
						// The callback only logs the status code it receives; nothing on screen
						// depends on it.
						imageManager.getLoader().load(shelvesImageView, false, new OnImageLoadedListener(){
							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
								if(status == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(status == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(status == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(status == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					}
				}
			}
			break;
		case INIT_SUBSCRIBE_LIST_DONE:
			Logger.LOG(TAG, ">>>>++++++++++INIT_SUBSCRIBE_LIST_DONE>>>>");
			// Reached after the init list task succeeds and also from MainReceiver after a follow
			// or push state change, so it must rebuild from temp without needing a new response.
			pullToRefreshListView.setMode( Mode.PULL_FROM_START);
			if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.size() > 0){
				MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.clear();
			}
			if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.size() > 0){
				for(int i = 0;i < MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.size();i++){
					IdolsubscribeDetail idolsubscribeDetailTemp = MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.get(i);
					MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.add(idolsubscribeDetailTemp);
				}
			}
			if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.size() > 0){
				Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
				if(containFooterView == false){
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			Logger.LOG(TAG, ">>>>>++++++++INIT_SUBSCRIBE_LIST_DONE containFooterView ==" + containFooterView);
			mainFragmentMainsubscribeAdapter.setIdolsubscribe(MainFragmentMainsubscribeMain.this.idolsubscribe);
			mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList);
			mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
			mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			// Sends a report with the theme id, title, star name, star id, follower count and
			// message count. Missing values become "", "无" or "0". Any exception while building
			// it, including a parse failure, is caught so the screen update above is never undone.
			try{
				Map<String, String> params = new HashMap<String, String>();
			    if(idolsubscribe != null){
			    	params.put("sub_theme_id", "" + idolsubscribe.get_id());
			    }else{
			    	params.put("sub_theme_id", "");
			    }
			    if(idolsubscribe != null){
			    	params.put("sub_theme_name", idolsubscribe.getTitle());
			    }else{
			    	params.put("sub_theme_name", "无");
			    }
				// A star name that is null, empty or the literal "null" in any case is sent as an
				// empty string.
				if(idolsubscribe != null && (idolsubscribe.getStarinfo() != null && idolsubscribe.getStarinfo().getName() != null && idolsubscribe.getStarinfo().getName().equalsIgnoreCase("") == false && idolsubscribe.getStarinfo().getName().equalsIgnoreCase("null") == false)){
					params.put("star_name", idolsubscribe.getStarinfo().getName());
				 }else{
					 params.put("star_name", "");
				 }
			    // Only a positive star sid is sent; a missing star or a sid of 0 or below is
			    // reported as "0".
			    if(idolsubscribe != null && (idolsubscribe.getStarinfo() != null && idolsubscribe.getStarinfo().getSid() > 0)){
					params.put("star_id", "" + idolsubscribe.getStarinfo().getSid());
				}else{
					params.put("star_id", "0");
				}
			    if(idolsubscribe != null && idolsubscribe.getFollow_num() != null && TextUtils.isEmpty(idolsubscribe.getFollow_num()) == false){
			    	params.put("subscribe_num", idolsubscribe.getFollow_num());
			    }
			    if(idolsubscribe != null){
			    	params.put("subscribe_num", "" + idolsubscribe.getFollow_num());
			    }else{
			    	params.put("subscribe_num", "0");
			    }
			    // message_num goes through Integer.parseInt. Example: "12" is sent as "12", while
			    // null, "" or "null" become "0". A non-numeric value such as "abc" throws
			    // NumberFormatException, which the outer catch takes, and then no report is sent
			    // for this update.
			    if(idolsubscribe != null){
			    	if(idolsubscribe.getMessage_num() != null && idolsubscribe.getMessage_num().equalsIgnoreCase("") == false && idolsubscribe.getMessage_num().equalsIgnoreCase("null") == false){
						params.put("message_num", "" + Integer.parseInt(idolsubscribe.getMessage_num()));
					}else{
						params.put("message_num", "0");
					}
				}else{
					  params.put("message_num", "0");
				}
			    ReportApi.mtaRequst(params, TAG);
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		// A failed or empty first list load still shows a list: when the theme has a usable id,
		// temp gets two placeholder items, type 2 and type 9, and the shown list is rebuilt from
		// them instead of showing the empty view.
		case INIT_SUBSCRIBE_LIST_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++INIT_SUBSCRIBE_LIST_FAIL>>>>");
			pullToRefreshListView.setMode( Mode.PULL_FROM_START);
			if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.size() > 0){
				MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.clear();
			}
			// A usable id means non-null, not empty and not the literal "null"; without one, temp
			// stays empty and the adapter gets an empty list.
			if(MainFragmentMainsubscribeMain.this.idolsubscribe != null && MainFragmentMainsubscribeMain.this.idolsubscribe.get_id() != null && MainFragmentMainsubscribeMain.this.idolsubscribe.get_id().equalsIgnoreCase("") == false && MainFragmentMainsubscribeMain.this.idolsubscribe.get_id().equalsIgnoreCase("null") == false){
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainsubscribeMain.this.idolsubscribe.get_id != null");
				IdolsubscribeDetail idolsubscribeDetailTop = new IdolsubscribeDetail();
				idolsubscribeDetailTop.setItemType(2);
				MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.add(idolsubscribeDetailTop);
				
				IdolsubscribeDetail idolsubscribeDetail3Hot = new IdolsubscribeDetail();
				idolsubscribeDetail3Hot.setItemType(9);
				MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.add(idolsubscribeDetail3Hot);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainsubscribeMain.this.idolsubscribe.get_id == null");
			}
			if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.size() > 0){
				MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.clear();
			}
			if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.size() > 0){
				for(int i = 0;i < MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.size();i++){
					IdolsubscribeDetail idolsubscribeDetailTemp = MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.get(i);
					MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.add(idolsubscribeDetailTemp);
				}
			}
			mainFragmentMainsubscribeAdapter.setIdolsubscribe(MainFragmentMainsubscribeMain.this.idolsubscribe);
			mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList);
			// containFooterView is passed as it stands; this case neither adds nor removes the
			// footer.
			mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
			mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			try{
				Map<String, String> params = new HashMap<String, String>();
			    if(idolsubscribe != null){
			    	params.put("sub_theme_id", "" + idolsubscribe.get_id());
			    }else{
			    	params.put("sub_theme_id", "");
			    }
			    if(idolsubscribe != null){
			    	params.put("sub_theme_name", idolsubscribe.getTitle());
			    }else{
			    	params.put("sub_theme_name", "无");
			    }
				if(idolsubscribe != null && (idolsubscribe.getStarinfo() != null && idolsubscribe.getStarinfo().getName() != null && idolsubscribe.getStarinfo().getName().equalsIgnoreCase("") == false && idolsubscribe.getStarinfo().getName().equalsIgnoreCase("null") == false)){
					params.put("star_name", idolsubscribe.getStarinfo().getName());
				 }else{
					 params.put("star_name", "");
				 }
			    if(idolsubscribe != null){
			    	params.put("subscribe_num", "" + idolsubscribe.getFollow_num());
			    }else{
			    	params.put("subscribe_num", "0");
			    }
			    // Unlike the success case, a message_num that fails to parse is caught here and
			    // sent as "0", so the report still goes out. A null message_num leaves the key
			    // out.
			    if(idolsubscribe != null){
			    	try{
			    		if(idolsubscribe.getMessage_num() != null){
				    		params.put("message_num", "" + Integer.parseInt(idolsubscribe.getMessage_num()));
				    	}
			    	}catch(Exception e){
			    		e.printStackTrace();
			    		params.put("message_num", "0");
			    	}
				}else{
					  params.put("message_num", "0");
				}
			    ReportApi.mtaRequst(params, TAG);
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		// A pull-down that returned nothing only stops the indicator; the shown list and
		// temp-derived rows stay as they were.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>+++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		case LOAD_MORE_SUBSCRIBE_LIST_DONE:
			Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_SUBSCRIBE_LIST_DONE>>>>");
			// temp holds the earlier pages plus the new one, so the shown list is rebuilt from it.
			// The footer stays, since the list only grows here.
			if(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList != null && MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.size() > 0){
				MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.clear();
			}
			for(int i = 0;i < MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.size();i++){
				MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList.add(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayListTemp.get(i));
			}
			mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(MainFragmentMainsubscribeMain.this.idolsubscribeDetailArrayList);
			mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
			mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		// Undoes the page increment so the same page is requested next time, and swaps the loading
		// row for the tap-to-load-more tip in the footer.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Also reached when the load-more response is null or has no items. It rolls page back,
		// detaches the footer view and puts a type-10 item at the end of the shown list instead.
		case LOAD_MORE_ALL_DONE_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++加载更多，没有返回数据 - 全部载入>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			
			// The footer is detached only if it is attached, which keeps containFooterView equal
			// to the real footer state.
			if(containFooterView == true){
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			
			// item type 10 is the "all loaded" footer item
			if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0){
				for(int i = 0;i < idolsubscribeDetailArrayList.size();i++){
					IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailArrayList.get(i);
					if(idolsubscribeDetail != null && idolsubscribeDetail.getItemType() == 10){
						idolsubscribeDetailArrayList.remove(i);
					}
				}
			}
			
			// The type-10 item is added to the shown list only, not to temp, so the next rebuild
			// from temp, such as after a pull-down, drops it.
			IdolsubscribeDetail idolsubscribeDetailFooter = new IdolsubscribeDetail();
			idolsubscribeDetailFooter.setItemType(10);
			idolsubscribeDetailArrayList.add(idolsubscribeDetailFooter);
			
			mainFragmentMainsubscribeAdapter.setIdolsubscribe(MainFragmentMainsubscribeMain.this.idolsubscribe);
			mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
			
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			break;
		// A timed-out pull-down only stops the indicator and shows a toast; the list on screen is
		// kept.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;
		// Rolls page back and shows a toast; the footer's loading row is left as it is, so the
		// next scroll to the end can try again.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			onLoadMore = false;
			page--;
			break;
		// Rolls page back like the other load-more failures and also switches the footer to the
		// tap-to-load-more tip, which the tip's click listener handles.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// setEmptyView shows emptyView whenever the list has no rows. Its errorLinearLayout
		// retries the whole first load when tapped, and the image and text tell this case apart
		// from the network and timeout cases.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode( Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView( emptyView);
			imageManager.cacheResourceImage( new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText( context.getResources().getString(R.string.idol_on_access_data_error_subscribe_data));
			
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		// Same empty-view setup as the no-result case, with the network error image and text; it
		// is also sent directly when a first load or retry finds no network.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode( Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView( emptyView);
			imageManager.cacheResourceImage( new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText( context.getResources().getString(R.string.idol_on_network_error));
			
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		// Same empty-view setup with the timeout text; tapping the empty view goes through the
		// same retry listener.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode( Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView( emptyView);
			imageManager.cacheResourceImage( new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText( context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			
			pullToRefreshListView.onRefreshComplete();
			
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		
		default:
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>++++++++++onCreate>>>>>");
		// Window features must be requested before setContentView adds content, otherwise the
		// framework throws, so this call has to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_subscribe_main);
		
		context = this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		imageManager = IdolApplication.getImageLoader();
		
		IdolApplicationManager.getInstance().addActivity(this);
		
		// density and the display size are read once here and only logged in the shown code.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		
		// If the Intent or its extras are missing, _id stays null and every request and cache
		// lookup below uses null.
		Intent intent = getIntent();
		if(intent != null){
			Logger.LOG(TAG, ">>>>>>++++++intent != null ==");
			Bundle bundle = intent.getExtras();
			if(bundle != null){
				_id = bundle.getString("_id");
			}
		}
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		
		rootviewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_rootview);
		titleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_title);
		actionBarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		
		actionBarShareLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
		
		pullToRefreshListViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshTextView = (TextView) findViewById(R.id.tv_refresh);
		
		shelvesRelativeLayout = (RelativeLayout) findViewById(R.id.rl_shelves);
		shelvesImageView = (ImageView) findViewById(R.id.imgv_shelves);
		shelvesTextView = (TextView) findViewById(R.id.tv_shelves);
		
		// Until the first data or error message arrives, only the refresh text is visible; every
		// INIT_* case and the cache-complete path switch back to the list.
		refreshTextView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		
		// Inflated without a parent; it is attached only when an INIT_* error case passes it to
		// setEmptyView.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		
		// The footer starts with its progress bar gone and only its text visible; the handler and
		// listeners switch between the loading row and the error tip.
		loadMoreProgressBar.setVisibility(View.GONE);
		loadMoreTextView.setText("正在加载...");
		
		actionBarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v == actionBarReturnLinearLayout){
					Logger.LOG(TAG, ">>>>>>++++++actionBarReturnLinearLayout onClick>>>>>>");
					finish();
				}
			}
		});
		
		actionBarShareLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v == actionBarShareLinearLayout){
					Logger.LOG(TAG, ">>>>>>++++++actionBarShareLinearLayout onClick>>>>>>");
					// Shares only when the theme has a usable share_url. The detail object carries
					// the theme and its id, and its own id is set to "无".
					if(MainFragmentMainsubscribeMain.this.idolsubscribe != null && (MainFragmentMainsubscribeMain.this.idolsubscribe.getShare_url() != null && MainFragmentMainsubscribeMain.this.idolsubscribe.getShare_url().equalsIgnoreCase("") == false && MainFragmentMainsubscribeMain.this.idolsubscribe.getShare_url().equalsIgnoreCase("null") == false)){
						Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainsubscribeMain.this.idolsubscribeDetail.getShare_url !=null>>>>>>");
						IdolsubscribeDetail idolsubscribeDetail = new IdolsubscribeDetail();
						idolsubscribeDetail.setThemeid(idolsubscribe.get_id());
						idolsubscribeDetail.setTheme(MainFragmentMainsubscribeMain.this.idolsubscribe);
						idolsubscribeDetail.set_id("无");
						
						// star_id stays 0 unless the theme's star has a positive sid.
						int star_id = 0;
						if(idolsubscribe != null && (idolsubscribe.getStarinfo() != null && idolsubscribe.getStarinfo().getSid() > 0)){
							star_id = idolsubscribe.getStarinfo().getSid();
						}
						IdolUtil.getInstance( IdolApplication.getContext()).startShare("subscription_theme", _id, star_id, "推荐订阅：「" + idolsubscribe.getTitle() + "」", idolsubscribe.getDesc(), idolsubscribe.getShare_url(), idolsubscribe.getCover(), MainFragmentMainsubscribeMain.this, idolsubscribeDetail, 2);
					}
				}
			}
		});
		
		loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v == loadMoreErrorTipLinearLayout){
					Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
					// Acts only while the error tip is showing and the loading row is hidden, so
					// taps during a running load do nothing.
					if(MainFragmentMainsubscribeMain.this.loadMoreLinearLayout.getVisibility() == View.INVISIBLE && MainFragmentMainsubscribeMain.this.loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE){
						MainFragmentMainsubscribeMain.this.loadMoreLinearLayout.setVisibility(View.VISIBLE);
						MainFragmentMainsubscribeMain.this.loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if(IdolUtil.checkNet( context)){
							onLoadMore = false;
							loadMoreLinearLayout.setVisibility(View.VISIBLE);
							loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
							if(onLoadMore == false){
								Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
								onLoadMore = true;
								startLoadMoresubscribeListDetailDataTask(_id);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
							}
						}else{
							onLoadMore = false;
							// Without network the loading row was just made visible; after 480 ms
							// the tip comes back with the network error text, so the tap gives
							// visible feedback before failing.
							handler.postDelayed( new Runnable() {
								public void run() {
									loadMoreLinearLayout.setVisibility(View.INVISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
								}
							}, 480);
						}
					}
				}
			}
		});
		
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v == errorLinearLayout) {
					Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
					refreshTextView.setVisibility(View.VISIBLE);
					pullToRefreshListView.setVisibility(View.INVISIBLE);
					// Retry starts from scratch: the previous temp list is cleared, page and
					// offset are reset and the mode is MODE_INIT_REFRESH, so errors land in the
					// INIT_* cases again.
					if (IdolUtil.checkNet( context)) {
						if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
							idolsubscribeDetailArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						currentMode = MODE_INIT_REFRESH;
						
						startInitDetailsubscribeDataTask(currentMode, _id);
					} else {
						handler.sendEmptyMessage( INIT_NETWORK_ERROR);
					}
				}
			}
		});
		
		listView = pullToRefreshListView.getRefreshableView();
        // Removes dividers and uses transparent cache-hint and selector colors, so rows draw only
        // their own backgrounds.
        listView.setDivider(null);  
        listView.setCacheColorHint(0); 
        listView.setSelector(new ColorDrawable(0)); 
        // The adapter is created with whatever sysTime and idolsubscribe hold now, which may still
        // be null; the handler replaces them through setters before each notifyDataSetChanged.
        mainFragmentMainsubscribeAdapter = new MainFragmentMainsubscribeMainAdapter(context, this, sysTime, idolsubscribe, idolsubscribeDetailArrayList);
        listView.setAdapter(mainFragmentMainsubscribeAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The adapter is marked busy while the user drags or flings and cleared when
				// scrolling stops, followed by a redraw of the visible rows.
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_FLING:
					mainFragmentMainsubscribeAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainFragmentMainsubscribeAdapter.setBusy(false);
					mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
					// Paging starts when scrolling stops with the last position visible. Example:
					// with getCount() of 12, the last visible position must be 11. onLoadMore
					// blocks a second request until the handler reports the first one finished.
					if(view.getLastVisiblePosition() == view.getCount() -1){
						if(onLoadMore == false){
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							if(IdolUtil.checkNet( context)){
								onLoadMore = true;
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								
								startLoadMoresubscribeListDetailDataTask(_id);
							}else{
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
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentMainsubscribeAdapter.setBusy(true);
					break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
       });
        // Only the pull from the top is enabled; onPullUpToRefresh only logs.
        pullToRefreshListView.setMode(Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullDownToRefresh>>>>");
				// A pull-down clears temp and resets page and offset, then uses
				// MODE_PULL_DOWN_REFRESH so that failures end in the pull-to-refresh cases instead
				// of replacing the list with the empty view.
				if(IdolUtil.checkNet( context)){
					Logger.LOG(TAG, ">>>>++++++idolUtil network normal>>>>>>");
					if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0){
						idolsubscribeDetailArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					currentMode = MODE_PULL_DOWN_REFRESH;
					
					startInitDetailsubscribeDataTask(currentMode, _id);
				}else{
					handler.sendEmptyMessage( ON_REFRESH_NETWORK_ERROR);
				}
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
			}
        });
        pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
			}
		});
        pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
			}
		});
        //注册广播
		IntentFilter intentFilter = new IntentFilter();
		// The first two actions update the shown theme's follow or push state; the third closes
		// this screen.
		intentFilter.addAction( "idol_subscribe_state_change");
		intentFilter.addAction( "idol_push_state_change");
		intentFilter.addAction( "activity_finish");
  		mainReceiver = new MainReceiver();
		context.registerReceiver( mainReceiver, intentFilter);
		
		// The cache read runs last, after every view and listener it reaches through the handler
		// has been set up.
		startInitcacheDataTask();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		try{
			if(mainReceiver != null){
				context.unregisterReceiver( mainReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Reads the cached list and theme for _id off the main thread and reports through a single
	 * INIT_CACHE_DATA_DONE message. The theme is assigned to the field here as well as being
	 * passed in the bundle.
	 */
	public void startInitcacheDataTask(){
		new Thread(new Runnable() {
		public void run() {
				boolean cacheAllDataFinish = false;
				ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTempCache = MainFragmentMainsubscribeMainParamSharedPreference.getInstance().getIdolsubscribeDetailItemArrayList(context,_id);
				idolsubscribe = MainFragmentMainsubscribeMainParamSharedPreference.getInstance().getIdolsubscribe(context, _id);
				if(idolsubscribeDetailArrayListTempCache != null && idolsubscribeDetailArrayListTempCache.size() > 0){
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayListTemp !=null>>>>>>");
					// A non-empty cached list counts only together with a cached theme that has a
					// non-null id. Example: five cached items with no cached theme give false, so
					// both requests go to the network.
					if(idolsubscribe != null && idolsubscribe.get_id() != null){
						cacheAllDataFinish = true;
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayListTemp ==null>>>>>>");
					// An empty list replaces null so the bundle always carries a list; the handler
					// ignores it because it is empty.
					idolsubscribeDetailArrayListTempCache = new ArrayList<IdolsubscribeDetail>();
				}
				Message cacheMessage = Message.obtain();
				cacheMessage.what = INIT_CACHE_DATA_DONE;
				Bundle cacheBundle = new Bundle();
				cacheBundle.putBoolean("cacheAllDataFinish", cacheAllDataFinish);
				cacheBundle.putParcelable("idolsubscribe", idolsubscribe);
				cacheBundle.putParcelableArrayList("idolsubscribeDetailArrayListTemp", idolsubscribeDetailArrayListTempCache);
				cacheMessage.setData(cacheBundle);
				handler.sendMessage(cacheMessage);				
			}
		}).start();
	}
	
	/**初始化时，请求数据*/
	public void startInitDetailsubscribeDataTask(int mode,String _id){
		Logger.LOG(TAG, ">>>>++++++startInitDetailsubscribeDataTask>>>>>>>>>>>>>");
		InitsubscribeDetailDataTask initsubscribeDetailDataTask = new InitsubscribeDetailDataTask(mode,_id);
		initsubscribeDetailDataTask.start();
	}
	
	/**初始化时，请求数据*/
	public void startInitDetailsubscribeListDataTask(int mode,String _id){
		Logger.LOG(TAG, ">>>>++++++startInitDetailsubscribeListDataTask>>>>>>>>>>>>>");
		InitsubscribeListDetailDataTask initsubscribeListDetailDataTask = new InitsubscribeListDetailDataTask(mode,_id);
		initsubscribeListDetailDataTask.start();
	}
	
	/**加载更多时，请求数据*/
	public void startLoadMoresubscribeListDetailDataTask(String _id){
		Logger.LOG(TAG, ">>>>++++++startLoadMoresubscribeListDetailDataTask>>>>>>>>>>>>>");
		LoadMoresubscribeListDetailDataTask loadMoreSquareDataTask = new LoadMoresubscribeListDetailDataTask(_id);
		loadMoreSquareDataTask.start();
	}
	
	/**
	 * Fetches the first list page for the theme. The mode captured at construction decides which
	 * message each failure sends, so a later change to currentMode does not affect a request
	 * already running.
	 */
	class InitsubscribeListDetailDataTask extends Thread {
	    private int mode;
        private String _id;
		
		public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public InitsubscribeListDetailDataTask(int mode,String _id){
			this.mode = mode;
			this._id = _id;
		}
		
		public void run() {
			super.run();
		    
		    String channelId = IdolUtil.getChanelId( MainFragmentMainsubscribeMain.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI( MainFragmentMainsubscribeMain.this.context.getApplicationContext());
			String mac = IdolUtil.getMac( MainFragmentMainsubscribeMain.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			
			// Sends the current page, count and offset, which are page 1 and null after any reset.
			GetMainFragmentsubscribeMainListRequest idolsubscribeListDetailRequest = new GetMainFragmentsubscribeMainListRequest.Builder(channelId, imei, mac,_id, page, count, offset).create();
			restHttpUtil.request(idolsubscribeListDetailRequest, new ResponseListener<GetMainFragmentsubscribeMainListResponse>() {
						@Override
						public void onComplete(GetMainFragmentsubscribeMainListResponse response) {
							if(response != null){
								Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeMainListResponse != null");
								IdolsubscribeDetail[] idolsubscribeDetailList = response.list;
								sysTime = response.sys_time;
								// temp is cleared only once a non-null response arrives, so a
								// failed request leaves the previous temp in place.
								if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0){
									idolsubscribeDetailArrayListTemp.clear();
								}
								ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();
								if(idolsubscribeDetailList != null && idolsubscribeDetailList.length > 0){
									Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList != null");
									for (int i = 0; i < idolsubscribeDetailList.length; i++) {
										IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
										if(idolsubscribe != null){
											idolsubscribeDetail.setTheme(idolsubscribe);
										}
										// Row type is picked in this order: 11 if the first mix
										// picture has a non-empty is_video; 8 if the video id is
										// usable; 7 for more than one image; 6 for exactly one; 5
										// if text is non-null. Example: no mix pictures, no video
										// and three images give 7. An item that matches none keeps
										// its existing type.
										if(idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())){
											idolsubscribeDetail.setItemType(11);
										}else if(idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") == false && idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null") == false){
											Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
											idolsubscribeDetail.setItemType(8);
										}else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
											idolsubscribeDetail.setItemType(7);
										} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
											idolsubscribeDetail.setItemType(6);
										} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
											idolsubscribeDetail.setItemType(5);
										}
										idolsubscribeDetailArrayList.add(idolsubscribeDetail);
										// The first item of page 1 becomes the offset for all
										// load-more requests that follow.
										if(i == 0){
											offset = idolsubscribeDetail.getPublic_time();
										}
										idolsubscribeDetailArrayListTemp.add(idolsubscribeDetail);
									}
									// A type-2 placeholder goes at index 0 of temp, ahead of the
									// posts, but only when the theme has a usable id.
									if(idolsubscribe != null && idolsubscribe.get_id() != null && idolsubscribe.get_id().equalsIgnoreCase("") == false && idolsubscribe.get_id().equalsIgnoreCase("null") == false){
										Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainsubscribeMain.this.idolsubscribe.get_id != null");
										IdolsubscribeDetail idolsubscribeDetailTop = new IdolsubscribeDetail();
										idolsubscribeDetailTop.setItemType(2);
										idolsubscribeDetailArrayListTemp.add(0,idolsubscribeDetailTop);
									}else{
										Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainsubscribeMain.this.idolsubscribe.get_id == null");
									}
									// The cache is written before the message is sent, so the next
									// start of this screen for the same id finds the new list.
									MainFragmentMainsubscribeMainParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, _id, idolsubscribeDetailArrayListTemp);
									
									handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_DONE);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList == null");
									// On an empty page temp has already been cleared, so an empty
									// list is cached for this id.
									MainFragmentMainsubscribeMainParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, _id, idolsubscribeDetailArrayListTemp);
									switch(mode){
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_FAIL);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage( PULL_TO_REFRESH_NO_RESULT);
										break;
									}
								}
							}else{
								Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeMainListResponse == null");
								
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_FAIL);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_NO_RESULT);
									break;
								}
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
							int exceptionCode = e.getCode();
							switch (exceptionCode) {
							case 10094:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_FAIL);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( ON_REFRESH_NETWORK_ERROR);
									break;
								}
								break;
							case 10097:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_FAIL);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( ON_REFRESH_NETWORK_ERROR);
									break;
								}
								break;
							case 10096:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_FAIL);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_NO_RESULT);
									break;
								}
								break;
							case 10098:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_FAIL);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
								}
								break;
							case 10099:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_FAIL);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
								}
								break;
							case 10115:
								Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							// Code 10114 sends no message in either mode.
							case 10114:
								Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
								break;
							default:
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_FAIL);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_NO_RESULT);
									break;
								}
								break;
							}
						}
			});
		}
	}
	
	/**
	 * Fetches the theme itself. A success stores and caches it and then hands off to the list task
	 * through INIT_SUBSCRIBE_DATA_DONE; a failure ends with an INIT_* or pull-down message chosen
	 * by the mode captured at construction.
	 */
	class InitsubscribeDetailDataTask extends Thread {
	    private int mode;
        private String _id;
		
		public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public InitsubscribeDetailDataTask(int mode,String _id){
			this.mode = mode;
			this._id = _id;
		}
		
		public void run() {
			super.run();
		    
		    String channelId = IdolUtil.getChanelId( MainFragmentMainsubscribeMain.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI( MainFragmentMainsubscribeMain.this.context.getApplicationContext());
			String mac = IdolUtil.getMac( MainFragmentMainsubscribeMain.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			
			GetMainFragmentsubscribeRequest idolsubscribeDetailRequest = new GetMainFragmentsubscribeRequest.Builder(channelId, imei, mac,_id).create();
			restHttpUtil.request(idolsubscribeDetailRequest, new ResponseListener<GetMainFragmentsubscribeResponse>() {
						@Override
						public void onComplete(GetMainFragmentsubscribeResponse response) {
							Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeResponse response==" + response);
							if(response != null){
								Logger.LOG(TAG, ">>>>>>++++++Idolsubscribe != null");
								// The response fields are copied one by one into a new
								// Idolsubscribe, which then replaces the shared field that the
								// handler, receiver and list tasks read.
								Idolsubscribe idolsubscribes = new Idolsubscribe();
								
								idolsubscribes.set_id(response.get_id());
								idolsubscribes.setTitle(response.getTitle());
								idolsubscribes.setDesc(response.getDesc());
								idolsubscribes.setCover(response.getCover());
								idolsubscribes.setFollow_num(response.getFollow_num());
								idolsubscribes.setMessage_num(response.getMessage_num());
								idolsubscribes.setFollow_state(response.getFollow_state());
								idolsubscribes.setPush_state(response.getPush_state());
								idolsubscribes.setStatus(response.getStatus());
								idolsubscribes.setStarinfo(response.getStarinfo());
								idolsubscribes.setShare_url(response.getShare_url());
								idolsubscribes.setPublic_time(response.getPublic_time());
								
								MainFragmentMainsubscribeMain.this.idolsubscribe = idolsubscribes;
								
								// The theme is cached under _id before the message is sent, so a
								// later cache read can count as complete.
								MainFragmentMainsubscribeMainParamSharedPreference.getInstance().setIdolsubscribe(IdolApplication.getContext(), _id, idolsubscribe);
								
								handler.sendEmptyMessage( INIT_SUBSCRIBE_DATA_DONE);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++Idolsubscribe == null");
								// A null response clears the current theme and caches null for
								// this id.
								MainFragmentMainsubscribeMain.this.idolsubscribe = null;
								MainFragmentMainsubscribeMainParamSharedPreference.getInstance().setIdolsubscribe(IdolApplication.getContext(), _id, idolsubscribe);
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_NO_RESULT);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_NO_RESULT);
									break;
								}
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
							int exceptionCode = e.getCode();
							switch (exceptionCode) {
							case 10094:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_NETWORK_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( ON_REFRESH_NETWORK_ERROR);
									break;
								}
								break;
							case 10097:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_NETWORK_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( ON_REFRESH_NETWORK_ERROR);
									break;
								}
								break;
							case 10096:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_NO_RESULT);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_NO_RESULT);
									break;
								}
								break;
							case 10098:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_TIMEOUT_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
								}
								break;
							case 10099:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_TIMEOUT_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_TIMEOUT_ERROR);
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
							default:
								switch(mode){
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage( INIT_NO_RESULT);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage( PULL_TO_REFRESH_NO_RESULT);
									break;
								}
								break;
							}
						}
			});
		}
	}
	
	/**
	 * Appends the next page to temp. The page number is raised before sending, and every
	 * non-success message rolls it back in the handler.
	 */
	class LoadMoresubscribeListDetailDataTask extends Thread {
		private String _id;
		
		public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
		
        public LoadMoresubscribeListDetailDataTask(String _id){
        	this._id = _id;
		}
        
		public void run() {
			super.run();
			
			String channelId = IdolUtil.getChanelId( MainFragmentMainsubscribeMain.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI( MainFragmentMainsubscribeMain.this.context.getApplicationContext());
			String mac = IdolUtil.getMac( MainFragmentMainsubscribeMain.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			
			// The increment runs on this worker thread before the request; page numbers are not
			// checked against any maximum.
			page += 1;
			// Uses the offset set by the first page, so the anchor stays fixed across all appended
			// pages.
			GetMainFragmentsubscribeMainListRequest idolsubscribeListDetailRequest = new GetMainFragmentsubscribeMainListRequest.Builder(channelId, imei, mac,_id, page, count, offset).create();
			restHttpUtil.request(idolsubscribeListDetailRequest, new ResponseListener<GetMainFragmentsubscribeMainListResponse>() {
						@Override
						public void onComplete(GetMainFragmentsubscribeMainListResponse response) {
							if(response != null){
								Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeMainListResponse != null");
								IdolsubscribeDetail[] idolsubscribeDetailList = response.list;
								sysTime = response.sys_time;
								ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();
								if(idolsubscribeDetailList != null && idolsubscribeDetailList.length > 0){
									Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList != null");
									for (int i = 0; i < idolsubscribeDetailList.length; i++) {
										IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
										if(idolsubscribe != null){
											idolsubscribeDetail.setTheme(idolsubscribe);
										}
										if(idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())){
											idolsubscribeDetail.setItemType(11);
										}else if(idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") == false && idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null") == false){
											Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
											idolsubscribeDetail.setItemType(8);
										}else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
											idolsubscribeDetail.setItemType(7);
										} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
											idolsubscribeDetail.setItemType(6);
										} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
											idolsubscribeDetail.setItemType(5);
										}
										idolsubscribeDetailArrayList.add(idolsubscribeDetail);
										// Load-more items are appended to temp, and
										// LOAD_MORE_SUBSCRIBE_LIST_DONE shows them. The cache is not
										// touched on this path.
										idolsubscribeDetailArrayListTemp.add(idolsubscribeDetail);
									}
									// Only items that arrived are appended; the handler then
									// copies all of temp into the shown list.
									handler.sendEmptyMessage( LOAD_MORE_SUBSCRIBE_LIST_DONE);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++idolsubscribeList == null");
									// A null response and an empty page both end paging the same
									// way, with the footer view removed and a type-10 row added.
									handler.sendEmptyMessage( LOAD_MORE_ALL_DONE_NO_RESULT);
								}
							}else{
								Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeMainListResponse == null");
								handler.sendEmptyMessage( LOAD_MORE_ALL_DONE_NO_RESULT);
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
							int exceptionCode = e.getCode();
							switch (exceptionCode) {
							case 10094:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
								handler.sendEmptyMessage( LOAD_MORE_NETWORK_ERROR);
								break;
							case 10097:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
								handler.sendEmptyMessage( LOAD_MORE_NETWORK_ERROR);
								break;
							case 10096:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
								handler.sendEmptyMessage( LOAD_MORE_NO_RESULT);
								break;
							case 10098:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage( LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10099:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage( LOAD_MORE_TIMEOUT_ERROR);
								break;
							// Code 10115 sends two messages: the login redirect, and
							// LOAD_MORE_NO_RESULT so that page and onLoadMore are reset.
							case 10115:
								Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								handler.sendEmptyMessage( LOAD_MORE_NO_RESULT);
								break;
							case 10114:
								Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
								handler.sendEmptyMessage( LOAD_MORE_NO_RESULT);
								break;
							default:
								handler.sendEmptyMessage( LOAD_MORE_NO_RESULT);
								break;
							}
						}
			});
		}
	}
	
	/**
	 * Registered in onCreate for three actions and unregistered in onDestroy, so it only acts
	 * while this screen exists.
	 */
	class MainReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("idol_subscribe_state_change")) {
				Logger.LOG(TAG, ">>>>++++++MainReceiver idol_subscribe_state_change>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>++++++MainReceiver bundleExtra !=null>>>>");
					String _id = bundleExtra.getString("_id");
					int state = bundleExtra.getInt("state");
					Logger.LOG(TAG, ">>>>++++++MainReceiver _id==" + _id);
					Logger.LOG(TAG, ">>>>++++++MainReceiver state==" + state);
					// Only a broadcast whose "_id" matches the shown theme's id, ignoring case,
					// changes anything; other themes' changes are ignored.
					if (MainFragmentMainsubscribeMain.this.idolsubscribe != null && MainFragmentMainsubscribeMain.this.idolsubscribe.get_id() != null && MainFragmentMainsubscribeMain.this.idolsubscribe.get_id().equalsIgnoreCase(_id)) {
						Logger.LOG(TAG, ">>>>++++++MainReceiver MainFragmentMainsubscribeMain.this.idolsubscribe.get_id==" + MainFragmentMainsubscribeMain.this.idolsubscribe.get_id());
						idolsubscribe.setFollow_state(state);
						// Reuses the list-done message to push the changed theme into the adapter
						// and redraw the rows from temp; no request is made.
						handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_DONE);
					}
				}
			}else if(intent.getAction().equals("idol_push_state_change")){
				Logger.LOG(TAG, ">>>>++++++MainReceiver idol_push_state_change>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>++++++MainReceiver bundleExtra !=null>>>>");
					String _id = bundleExtra.getString("_id");
					int state = bundleExtra.getInt("state");
					Logger.LOG(TAG, ">>>>++++++MainReceiver _id==" + _id);
					Logger.LOG(TAG, ">>>>++++++MainReceiver state==" + state);
					if (MainFragmentMainsubscribeMain.this.idolsubscribe != null && MainFragmentMainsubscribeMain.this.idolsubscribe.get_id() != null && MainFragmentMainsubscribeMain.this.idolsubscribe.get_id().equalsIgnoreCase(_id)) {
						Logger.LOG(TAG, ">>>>++++++MainReceiver MainFragmentMainsubscribeMain.this.idolsubscribe.get_id==" + MainFragmentMainsubscribeMain.this.idolsubscribe.get_id());
						idolsubscribe.setPush_state(state);
						handler.sendEmptyMessage( INIT_SUBSCRIBE_LIST_DONE);
					}
				}
			}else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>++++++MainReceiver activity_finish>>>>");
				// Closes this screen when any sender broadcasts this action.
				MainFragmentMainsubscribeMain.this.finish();
			}
		}
	}
}
