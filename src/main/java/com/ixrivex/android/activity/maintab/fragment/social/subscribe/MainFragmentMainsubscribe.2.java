package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.feedad.StarFeedSubscribeEntity;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNew;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNewItem;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscribe tab fragment. Reacts to the results of the loading, refreshing and
 * login tasks posted to its handler.
 */
public class MainFragmentMainsubscribe extends BaseFragment implements RefreshListener {

    private Context context;
    
    /**
     * Passed to the follow and detail tasks. 10416 sets it back to 10 when it restarts loading.
     */
    private int currentMode = 10;
    
    /**
     * Attempt count for the unread-reset task, starting at 1.
     */
    private int userLoginretryTime = 1;
    
    /**
     * Cleared by most result cases. 180741, 17400, 17100, 10480 to 10482, 104800 and 17442 leave
     * it unchanged.
     */
    private boolean onPullToRefresh = false;
    
    private PullToRefreshListView pullToRefreshListView = null;
    private View footerView = null;
    private boolean containFooterView = false;
    private View emptyView = null;
    private ListView listView = null;
    private ImageManager imageManager = null;
    private MainFragmentMainsubscribeAdapter mainFragmentMainsubscribeAdapter = null;
    
    private RelativeLayout refreshRelativeLayout = null;
    private TextView refreshTextView = null;
    
    private LinearLayout loadMoreLinearLayout = null;
    private LinearLayout loadMoreErrorTipLinearLayout = null;
    private TextView loadMoreErrorTipTextView = null;
    
    private MainFragmentMainsubscribeIdolDefaultDialog mainFragmentMainsubscribeIdolDefaultDialog = null;
    
    private MainFragmentMainsubscribeIdolNewDialog mainFragmentMainsubscribeIdolNewDialog = null;
    
    private IdolsubscribeDetail idolsubscribeDetailSquare = null;
  
    private IdolsubscribeDetail idolsubscribeDetailPush = null;
    
    /**
     * True once the default-subscribe check has run for the current load.
     */
    private boolean hasInitidolsubscribe = false;
    
    private boolean onLoadMore = false;
    
    /**
     * Lowered by one on each failed load-more (1008, 1069, 1087) and set back to 1 when 10416
     * restarts loading.
     */
    private int page = 1;
    private String offset = null;
    /**
     * Tasks and the cache fill the Temp lists. The visible lists given to the adapter are only
     * ever rebuilt from them.
     */
    private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
    private ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
    
    
    /**
     * Each cached IdolsubscribeDetail is wrapped in a StarFeedSubscribeEntity marked as not an ad.
     */
    private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayList = new ArrayList<StarFeedSubscribeEntity>();
    private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayListTemp = new ArrayList<StarFeedSubscribeEntity>();
    
   
    private TextView emptyTextView ;
    private ImageView emptyImageView;
    private String sysTime;
    
    private List<MainFoundLunbotuNewItem> lunbotu = new ArrayList<MainFoundLunbotuNewItem>();
    private ArrayList<VideoBannerEntity> videoBannerEntityList = new ArrayList<VideoBannerEntity>();
	
	private MainFragmentMainsubscribeTopicFragment mainFragmentMainTopicsubscribe;

	myHandler handler = new myHandler(this);
	
	// Message codes are posted by the loading tasks; each case logs what it handles.
	public void doHandlerStuff(Message msg) {
		// Codes are plain integer literals shared with the posting tasks. An unmatched code
		// reaches default and is ignored.
		switch (msg.what) {
		case 10483:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_DATA_FINISH>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			
			// The list object handed to the adapter is kept and refilled in place. If the Temp
			// list is empty, the visible list ends up empty.
			if(idolsubscribeArrayList != null&& idolsubscribeArrayList.size() > 0){
				idolsubscribeArrayList.clear();
			}
			if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
				}
			}
				if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0){
					idolsubscribeDetailArrayList.clear();
				}
				if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
					for (int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++) {
						idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
					}
				}

				// The footer is added only when the detail feed has items. containFooterView
				// guards against adding the same footer view twice.
				if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0){
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
					if(!containFooterView){
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}else{
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailSquare(idolsubscribeDetailSquare);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailPush(idolsubscribeDetailPush);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
				mainFragmentMainsubscribeAdapter.setVideoBannerEntities(videoBannerEntityList);
				mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
				// The adapter is told whether the footer is attached, so both stay in step.
				mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
				// Both banner flags are set before notifyDataSetChanged so the rebuild picks them
				// up.
				mainFragmentMainsubscribeAdapter.setNeedLunbotuDatasetChanged(true);
				mainFragmentMainsubscribeAdapter.setNeedRefreshLunbotuTop(true);
				mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			
			// Each 180741 adds one to the attempt count and starts the unread-reset task again; a
			// successful init puts the count back to 1.
			userLoginretryTime = 1;
			startInitUserIdolsubscribeUnreadResetDataTask();
			// The default-subscribe check runs once per initialisation. 10416 sets
			// hasInitidolsubscribe back to false when it restarts loading.
			if(!hasInitidolsubscribe){
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++!hasInitidolsubscribe>>>>>>");
				hasInitidolsubscribe = true;
				ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeDefaultItemArrayList(IdolApplication.getContext());
				if(idolsubscribewithIdolArrayList != null && idolsubscribewithIdolArrayList.size() > 0){
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_DEFAULT idolsubscribewithIdolArrayList != null++++++>>>>>>");
					mainFragmentMainsubscribeIdolDefaultDialog.setIdolsubscribewithIdolArrayList(idolsubscribewithIdolArrayList);
					mainFragmentMainsubscribeIdolDefaultDialog.notifysubscribeData(idolsubscribewithIdolArrayList);
					mainFragmentMainsubscribeIdolDefaultDialog.setVisibility(View.VISIBLE);
					mainFragmentMainsubscribeIdolNewDialog.setVisibility(View.GONE);
					// The stored default list is cleared once shown, so the default dialog appears
					// for it only once.
					MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDefaultItemArrayList(IdolApplication.getContext(), null);
				}else{
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_DEFAULT idolsubscribewithIdolArrayList == null++++++>>>>>>");
					if (IdolUtil.checkNet(IdolApplication.getContext())) {
					    // This local sysTime shadows the field, so the value passed to the adapter
					    // is not changed here.
					    String sysTime =  MainFragmentMainsubscribeParamSharedPreference.getInstance().getsubscribeNewSystemTime(IdolApplication.getContext());
					    Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++sysTime =="+sysTime);
					    startInitsubscribestateDataTask(sysTime);
					}
				}
				
			}
			onPullToRefresh = false;
			
			requestBannerAd();
			break;
		case 180741:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK>>>>");
			userLoginretryTime = userLoginretryTime + 1;
			startInitUserIdolsubscribeUnreadResetDataTask();
			break;
		case 10417:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>>>>>++++++++分类未阅读数量>>>>");
			IdolUtil.updateMainTabnotice();
			onPullToRefresh = false;
			break;
		case 1037:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>+++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			onPullToRefresh = false;
			break;
		case 1068:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			onPullToRefresh = false;
			break;
		case 1047:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			onPullToRefresh = false;
			break;
		case 1008:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			onPullToRefresh = false;
			
			// Each load-more failure takes one off page; with page at 3 after the failed request,
			// it returns to 2.
			page = page - 1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		case 1069:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			onPullToRefresh = false;
			
			page = page - 1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			
			break;
		case 1087:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			onLoadMore = false;
			onPullToRefresh = false;
			
			// Unlike 1008 and 1069, this case leaves the load-more tip views as they are and only
			// shows a toast.
			page = page - 1;
			
			break;
		case 1014:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			onPullToRefresh = false;
			
			break;
		case 1089:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			// Unlike 1014 and 1077, this case does not call notifyDataSetChanged on the adapter.
			pullToRefreshListView.onRefreshComplete();
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			onPullToRefresh = false;
			
			break;
		case 1077:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_subscribe_data));
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			onPullToRefresh = false;
			break;
		case 10484:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++LOAD_MORE_DATA_FINISH>>>>");
			// The visible lists are replaced by the Temp contents, not appended to, so after a
			// load-more they show exactly what the Temp lists hold.
			if (idolsubscribeArrayList != null&& idolsubscribeArrayList.size() > 0) {
				idolsubscribeArrayList.clear();
			}
			if (idolsubscribeArrayListTemp != null&& idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
				}
			}
			if (idolsubscribeDetailArrayList != null&& idolsubscribeDetailArrayList.size() > 0) {
				idolsubscribeDetailArrayList.clear();
			}
			if (idolsubscribeDetailArrayListTemp != null&& idolsubscribeDetailArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++) {
					idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
				}
			}
			
			if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0){
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
				if(!containFooterView){
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			}else{
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailSquare(idolsubscribeDetailSquare);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailPush(idolsubscribeDetailPush);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
			mainFragmentMainsubscribeAdapter.setVideoBannerEntities(videoBannerEntityList);
			mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
			mainFragmentMainsubscribeAdapter.setNeedLunbotuDatasetChanged(true);
			mainFragmentMainsubscribeAdapter.setNeedRefreshLunbotuTop(true);
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();

			refreshRelativeLayout.setVisibility(View.INVISIBLE);
			refreshTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			onPullToRefresh = false;
			
			requestBannerAd();
			break;
		case 10416:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_CACHE_DATA_DONE>>>>");
			Bundle bundleInitCache = msg.getData();
			// getBoolean yields false when the key is absent, so a bundle without this flag takes
			// the incomplete-cache branch.
			boolean cacheAllDataFinish = bundleInitCache.getBoolean("cacheAllDataFinish");
			MainFoundLunbotuNew mainFoundLunbotuNew = bundleInitCache.getParcelable("mainFoundLunbotuNew");
			IdolsubscribeDetail idolsubscribeDetailSquareTemp = bundleInitCache.getParcelable("idolsubscribeDetailSquare");
			IdolsubscribeDetail idolsubscribeDetailPushTemp = bundleInitCache.getParcelable("idolsubscribeDetailPush");
			ArrayList<Idolsubscribe> idolsubscribeArrayListTempCache = bundleInitCache.getParcelableArrayList("idolsubscribeArrayListTemp");
			ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTempCache = bundleInitCache.getParcelableArrayList("idolsubscribeDetailArrayListTemp");
			if(mainFoundLunbotuNew != null){
				// The banner list is rebuilt only from a non-empty cached banner array. With a
				// non-null but empty array, lunbotu keeps its earlier items and the banner
				// entities are rebuilt from those.
				if(mainFoundLunbotuNew != null && mainFoundLunbotuNew.getList() != null && mainFoundLunbotuNew.getList().length > 0){
					if(lunbotu != null){
						lunbotu.clear();
					}
					for (int i = 0; i < mainFoundLunbotuNew.getList().length; i++) {
						lunbotu.add(mainFoundLunbotuNew.getList()[i]);
					}
				}
				
				if(lunbotu != null && lunbotu.size() > 0){
					if(videoBannerEntityList != null){
						videoBannerEntityList.clear();
					}
					for (int i = 0; i < lunbotu.size(); i++) {
						MainFoundLunbotuNewItem item = lunbotu.get(i);
						
						String bannerImagePath = item.getImg_upload();
						String bannerImageTitle = item.getTitle();
						String bannerImageContent = item.getStar_tag();
						VideoBannerEntity temp = new VideoBannerEntity(bannerImagePath, bannerImageTitle, bannerImageContent);
						temp.isAd = false;
						temp.data = item;
						videoBannerEntityList.add(temp);
					}
				}
			}
			
			// A null square or push entry from the cache keeps the previous value rather than
			// clearing it.
			if(idolsubscribeDetailSquareTemp != null){
				idolsubscribeDetailSquare = idolsubscribeDetailSquareTemp;
			}
			
			if(idolsubscribeDetailPushTemp != null){
				idolsubscribeDetailPush = idolsubscribeDetailPushTemp;
			}
			// An empty cached list leaves the Temp list as it was.
			if(idolsubscribeArrayListTempCache != null){
				if(idolsubscribeArrayListTempCache.size() > 0){
					// The cached list object itself becomes the Temp list, with no copy. The
					// detail list below is instead cleared and refilled, so the detail Temp keeps
					// its own list object.
					this.idolsubscribeArrayListTemp = idolsubscribeArrayListTempCache;
				}
			}
			
			if(idolsubscribeDetailArrayListTempCache != null){
				if(idolsubscribeDetailArrayListTempCache.size() > 0){
					if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0){
						idolsubscribeDetailArrayListTemp.clear();
					}
					for (int i = 0; i < idolsubscribeDetailArrayListTempCache.size(); i++) {
						IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailArrayListTempCache.get(i);
						StarFeedSubscribeEntity item = new StarFeedSubscribeEntity();
						item.isAd = false;
						item.setItemType(idolsubscribeDetail.getItemType());
						item.idolsubscribeDetail = idolsubscribeDetail;
						idolsubscribeDetailArrayListTemp.add(item);
					}
				}
			}
			
			// With a complete cache, the cached data is shown at once. Then, if the network is up,
			// setRefreshing() starts a pull to fetch fresh data over it.
			if(cacheAllDataFinish){
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				
				if(idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0){
					idolsubscribeArrayList.clear();
				}
				if (idolsubscribeArrayListTempCache != null && idolsubscribeArrayListTempCache.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayListTempCache.size(); i++) {
						idolsubscribeArrayList.add(idolsubscribeArrayListTempCache.get(i));
					}
				}
				
				if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0){
					idolsubscribeDetailArrayList.clear();
				}
				if (idolsubscribeDetailArrayListTempCache != null && idolsubscribeDetailArrayListTempCache.size() > 0) {
					for (int i = 0; i < idolsubscribeDetailArrayListTempCache.size(); i++) {
						IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailArrayListTempCache.get(i);
						StarFeedSubscribeEntity item = new StarFeedSubscribeEntity();
						item.isAd = false;
						item.setItemType(idolsubscribeDetail.getItemType());
						item.idolsubscribeDetail = idolsubscribeDetail;
						idolsubscribeDetailArrayList.add(item);
					}
				}
				
					if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0){
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
						if(!containFooterView){
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					}else{
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
						listView.removeFooterView(footerView);
						containFooterView = false;
					}
					
					mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailSquare(idolsubscribeDetailSquare);
					mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailPush(idolsubscribeDetailPush);
					mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
					mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
					mainFragmentMainsubscribeAdapter.setVideoBannerEntities(videoBannerEntityList);
					mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
					mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
					mainFragmentMainsubscribeAdapter.setNeedLunbotuDatasetChanged(true);
					mainFragmentMainsubscribeAdapter.setNeedRefreshLunbotuTop(true);
					mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
					refreshRelativeLayout.setVisibility(View.INVISIBLE);
					refreshTextView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
	
					pullToRefreshListView.onRefreshComplete();
					
					if(IdolUtil.checkNet(context)){
						setRefreshing();
					}
				
			}else{
				// With an incomplete cache and no network, this falls through to the same screen
				// as 1014. With network, paging, offset, mode and the one-time default check are
				// reset, and loading restarts from the banner request.
				if(!IdolUtil.checkNet(context)){
					handler.sendEmptyMessage(1014);
				}else{
					refreshTextView.setVisibility(View.VISIBLE);
					if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
						idolsubscribeDetailArrayListTemp.clear();
					}
					this.page = 1;
					offset = null;
					hasInitidolsubscribe = false;
					currentMode = 10;
					startInitLunbotutop();
				}
			}
			onLoadMore = false;
			onPullToRefresh = false;
			
			break;
		
		case 17400:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++INIT_SUBSCRIBE_FOLLOW_NUM_DONE>>>>>>");
			int subscribeFollowNum = MainFragmentMainsubscribeParamSharedPreference.getInstance().getsubscribeFollowNum(IdolApplication.getContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++INIT_SUBSCRIBE_FOLLOW_NUM_DONE subscribeFollowNum ==" + subscribeFollowNum);
			if (subscribeFollowNum > 0) {
			    if(mainFragmentMainTopicsubscribe != null){
			        // executePendingTransactions runs the removal now, before the cache task
			        // starts, instead of on a later pass of the main loop.
			        FragmentManager fm = getChildFragmentManager();
			        FragmentTransaction transaction = fm.beginTransaction();
                    transaction.remove(mainFragmentMainTopicsubscribe);
                    // commitAllowingStateLoss lets this run even after the fragment state has been
                    // saved; such a transaction may not survive state restore.
                    transaction.commitAllowingStateLoss();
                    fm.executePendingTransactions();
			    }
			    startInitcacheDataTask();
			}else{
				// With no follows, the topic fragment is added over R.id.rl_rootview and the cache
				// task is not started.
				mainFragmentMainTopicsubscribe = MainFragmentMainsubscribeTopicFragment.newInstance();
				FragmentManager fm = getChildFragmentManager();
				fm.beginTransaction().add(R.id.rl_rootview, mainFragmentMainTopicsubscribe).commitAllowingStateLoss();
			}
			break;
		case 17100:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE>>>>>>");
			startInitsubscribeFollowDataTask(currentMode);
			break;
		
		case 10480:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE>>>>");
			startInitDetailDataTask(currentMode);
			break;
		case 10481:
			// Fail and error on the recommend list still go on to the detail task, so the feed
			// loads without it.
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL>>>>");
			startInitDetailDataTask(currentMode);
			break;
		case 10482:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR>>>>");
			startInitDetailDataTask(currentMode);
			break;
		
		case 104824:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE>>>>");
			onPullToRefresh = false;
			break;
		case 104821:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_NEW_DONE>>>>");
			Bundle bundleExtra = msg.getData();
			if(bundleExtra != null){
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_NEW_DONE bundleExtra != null>>>>");
				ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList = bundleExtra.getParcelableArrayList("idolsubscribewithIdolArrayList");
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_NEW_DONE idolsubscribewithIdolArrayList>>>>>>" + idolsubscribewithIdolArrayList);
				if(idolsubscribewithIdolArrayList!= null && idolsubscribewithIdolArrayList.size() > 0){
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_NEW_DONE idolsubscribewithIdolArrayList != null++++++>>>>>>");
					mainFragmentMainsubscribeIdolNewDialog.setIdolsubscribewithIdolArrayList(idolsubscribewithIdolArrayList);
					mainFragmentMainsubscribeIdolNewDialog.notifysubscribeData(idolsubscribewithIdolArrayList, true);
					mainFragmentMainsubscribeIdolNewDialog.setVisibility(View.VISIBLE);
					mainFragmentMainsubscribeIdolDefaultDialog.setVisibility(View.GONE);
				}
			}
			onPullToRefresh = false;
			break;
		case 104800:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE>>>>");
			mainFragmentMainsubscribeAdapter.setOnrefreshHomepageRecommendData(false);
			// The refreshed recommend data is shown through the same path as a finished init.
			// Being posted, 10483 runs after this message returns.
			handler.sendEmptyMessage(10483);
			
			break;
		case 104810:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL>>>>");
			mainFragmentMainsubscribeAdapter.setOnrefreshHomepageRecommendData(false);
			onPullToRefresh = false;
			break;
		case 104820:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR>>>>");
			mainFragmentMainsubscribeAdapter.setOnrefreshHomepageRecommendData(false);
			onPullToRefresh = false;
			break;
		
		case 17441:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++USER_UN_LOGIN>>>>");
			IdolUtil.jumpTouserMainWelLoginForce(getActivity());
			onPullToRefresh = false;
			break;
		case 17442:
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++USER_UN_LOGIN_RELOGIN>>>>");
			Bundle bundleUserLoginrelogin = msg.getData();
			if(bundleUserLoginrelogin != null){
				int taskIdrelogin = bundleUserLoginrelogin.getInt("taskId");
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++USER_UN_LOGIN_RELOGIN taskId>>>>" + taskIdrelogin);
				startInitTourists(taskIdrelogin);
			}
			break;
		default:
			break;
		}

	}

}
