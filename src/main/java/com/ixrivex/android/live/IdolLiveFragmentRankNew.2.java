package com.ixrivex.android.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.config.sharedpreference.api.UserRankLiveNewListParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Rank list screen for a live room. All UI state changes arrive as handler messages and are
 * applied in doHandlerStuff, one step per message.
 */
public class IdolLiveFragmentRankNew extends BaseFragment {

	private Context context;

	private ImageView refreshImageView;
	private PullToRefreshListView pullToRefreshListView;
	private IdolLiveFragmentRankNewAdapter idolLiveFragmentRankAdapter;
	private ImageManager imageManager;
	private boolean onRefresh;
	private boolean onLoadMore = false;
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout loadMoreLinearLayout;
	private LinearLayout loadDarkLinearLayout;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;

	/**
	 * The list object handed to the adapter as the item list. It is never replaced, only cleared
	 * and refilled from userRankLiveNewItemArrayListTemp.
	 */
	private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayList = new ArrayList<UserRankLiveNew>();
	/**
	 * Staging lists. The three fan and idol lists are passed to the adapter directly, not copied
	 * into separate display lists like the item list.
	 */
	private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayListTemp = new ArrayList<UserRankLiveNew>();
	private ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = new ArrayList<UserRankLiveNew>();
	private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = new ArrayList<UserRankLiveNew>();
	private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = new ArrayList<UserRankLiveNew>();

	private String begindate;
	private String enddate;

	// 1 = white live room, 2 = black live room
	private int roomType = 1;
	/**
	 * Starts at 10. It is set to 11 when a network request follows cached data that was already
	 * shown, and back to 10 when nothing usable was cached.
	 */
	private int rankType = 2;
	/**
	 * Reset to 100740 before each fresh load. Either result of that first request switches it to
	 * 100741 before the next request is started.
	 */
	private int currentMode = 10;
	private int rankRequestType = 100740;
	private boolean hasInitFragmentcurrent = false;
	private String liveUserId;
	private String roomId;

	private int page = 1;
	private String offset;

	public static IdolLiveFragmentRankNew newInstance() {
		IdolLiveFragmentRankNew fragment = new IdolLiveFragmentRankNew();
        return fragment;
    }
	
    /**
     * Same as newInstance(), but attaches args with setArguments before returning.
     */
    public static IdolLiveFragmentRankNew newInstance(Bundle args) {
    	IdolLiveFragmentRankNew fragment = new IdolLiveFragmentRankNew();
    	fragment.setArguments(args);
        return fragment;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onCreate>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onCreateView>>>>");
		// With a null parent, the layout_ attributes on the root of idol_live_rank_new are not
		// applied.
		View rootView = inflater.inflate(R.layout.idol_live_rank_new, null);
		return rootView;
	}

	/**
	 * Created together with the fragment, so it exists before any view callback runs.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Every branch that ends a load or shows a result resets onLoadMore and onRefresh. Branches
	 * that only start the next request leave them unchanged.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {

		// The failure and success of this step are handled the same way. The next request goes
		// ahead with 100741 either way, so one failed step does not stop the chain.
		case 100743:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_FAN_TOTAL_FAIL>>>>");
			hasInitFragmentcurrent = true;
			rankRequestType = 100741;
			startInitRankListDataTask(currentMode, liveUserId, roomId);
			break;

		case 100741:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_FAN_TOTAL_DONE>>>>");
			hasInitFragmentcurrent = true;
			rankRequestType = 100741;
			startInitRankListDataTask(currentMode, liveUserId, roomId);
			break;

		// Failure, success and the detail step itself all lead to the same detail task.
		case 100747:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_FAN_FAIL>>>>");
			startInitRankListDetailDataTask();
			break;

		case 100744:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_FAN_DONE>>>>");
			startInitRankListDetailDataTask();
			break;

		case 100748:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_DETAIL_DONE>>>>");
			startInitRankListDetailDataTask();
			break;

		case 100749:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++LOAD_MORE_RANK_DATA_DETAIL_DONE>>>>");
			startLoadMoreRankListDetailDataTask();
			break;

		// Restores cached lists sent in the message bundle. The locals below shadow the fields of
		// the same names, so "this." marks the fields.
		case 10416: {
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundle = msg.getData();
			boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
			// Each list may be null if it was not put in the bundle, so every copy below is
			// guarded.
			ArrayList<UserRankLiveNew> userRankLiveNewItemArrayListTemp = bundle.getParcelableArrayList("userRankLiveNewItemArrayListTemp");
			ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = bundle.getParcelableArrayList("userRankLiveNewFanTotalArrayListTemp");
			ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = bundle.getParcelableArrayList("userRankLiveNewFanArrayListTemp");
			ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = bundle.getParcelableArrayList("userRankLiveNewIdolArrayListTemp");
			// getBoolean returns false when the key is absent, so a bundle without the flag takes
			// the network-only path.
			if(cacheDataFinish == true) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				//显示缓存的界面
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				
				if(this.userRankLiveNewItemArrayListTemp != null && this.userRankLiveNewItemArrayListTemp.size() != 0) { 
					this.userRankLiveNewItemArrayListTemp.clear();
				}
				if(userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
					for(int i = 0 ; i < userRankLiveNewItemArrayListTemp.size() ; i++) {
						this.userRankLiveNewItemArrayListTemp.add(userRankLiveNewItemArrayListTemp.get(i));
					}
				}
				
				if(this.userRankLiveNewFanTotalArrayListTemp != null && this.userRankLiveNewFanTotalArrayListTemp.size() != 0) { 
					this.userRankLiveNewFanTotalArrayListTemp.clear();
				}
				if(userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
					for(int i = 0 ; i < userRankLiveNewFanTotalArrayListTemp.size() ; i++) {
						this.userRankLiveNewFanTotalArrayListTemp.add(userRankLiveNewFanTotalArrayListTemp.get(i));
					}
				}
				
				if(this.userRankLiveNewFanArrayListTemp != null && this.userRankLiveNewFanArrayListTemp.size() != 0) { 
					this.userRankLiveNewFanArrayListTemp.clear();
				}
				if(userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
					for(int i = 0 ; i < userRankLiveNewFanArrayListTemp.size() ; i++) {
						this.userRankLiveNewFanArrayListTemp.add(userRankLiveNewFanArrayListTemp.get(i));
					}
				}
				
				if(this.userRankLiveNewIdolArrayListTemp != null && this.userRankLiveNewIdolArrayListTemp.size() != 0) { 
					this.userRankLiveNewIdolArrayListTemp.clear();
				}
				if(userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
					for(int i = 0 ; i < userRankLiveNewIdolArrayListTemp.size() ; i++) {
						this.userRankLiveNewIdolArrayListTemp.add(userRankLiveNewIdolArrayListTemp.get(i));
					}
				}
				
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				// The item list is refilled from its temp copy rather than sharing it. Clearing
				// the temp list before the network request therefore leaves the cached rows on
				// screen.
				if(this.userRankLiveNewItemArrayList != null && this.userRankLiveNewItemArrayList.size() != 0) { 
					this.userRankLiveNewItemArrayList.clear();
				}
				if(this.userRankLiveNewItemArrayListTemp != null && this.userRankLiveNewItemArrayListTemp.size() > 0) {
					for(int i = 0 ; i < this.userRankLiveNewItemArrayListTemp.size() ; i++) {
						this.userRankLiveNewItemArrayList.add(this.userRankLiveNewItemArrayListTemp.get(i));
					}
				}
				
				idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
				idolLiveFragmentRankAdapter.setBegindate(begindate);
				idolLiveFragmentRankAdapter.setEnddate(enddate);
				idolLiveFragmentRankAdapter.notifyDataSetChanged();
				
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				//请求网络
				if(IdolUtil.checkNet(context) == true) {
					if(this.userRankLiveNewItemArrayListTemp != null && this.userRankLiveNewItemArrayListTemp.size() > 0) {
						this.userRankLiveNewItemArrayListTemp.clear();
					}
					if(this.userRankLiveNewFanTotalArrayListTemp != null && this.userRankLiveNewFanTotalArrayListTemp.size() > 0) {
						this.userRankLiveNewFanTotalArrayListTemp.clear();
					}
					if(this.userRankLiveNewFanArrayListTemp != null && this.userRankLiveNewFanArrayListTemp.size() > 0) {
						this.userRankLiveNewFanArrayListTemp.clear();
					}
					if(this.userRankLiveNewIdolArrayListTemp != null && this.userRankLiveNewIdolArrayListTemp.size() > 0) {
						this.userRankLiveNewIdolArrayListTemp.clear();
					}
					
					// Paging has to restart, otherwise the request would continue from the old
					// page and offset.
					page = 1;
					offset = null;
					onLoadMore = false;
					rankRequestType = 100740;
					currentMode = 11;
					onRefresh = true;
					startInitRankListDataTask(currentMode, liveUserId, roomId);
				}
			} else {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				//请求网络
				if(IdolUtil.checkNet(context) == true) {
					if(this.userRankLiveNewItemArrayListTemp != null && this.userRankLiveNewItemArrayListTemp.size() > 0) {
						this.userRankLiveNewItemArrayListTemp.clear();
					}
					if(this.userRankLiveNewFanTotalArrayListTemp != null && this.userRankLiveNewFanTotalArrayListTemp.size() > 0) {
						this.userRankLiveNewFanTotalArrayListTemp.clear();
					}
					if(this.userRankLiveNewFanArrayListTemp != null && this.userRankLiveNewFanArrayListTemp.size() > 0) {
						this.userRankLiveNewFanArrayListTemp.clear();
					}
					if(this.userRankLiveNewIdolArrayListTemp != null && this.userRankLiveNewIdolArrayListTemp.size() > 0) {
						this.userRankLiveNewIdolArrayListTemp.clear();
					}
					
					page = 1;
					offset = null;
					onLoadMore = false;
					rankRequestType = 100740;
					currentMode = 10;
					onRefresh = true;
					startInitRankListDataTask(currentMode, liveUserId, roomId);
				} else {
					handler.sendEmptyMessage(1014);
				}
			}
			// This runs after both branches, so it overrides the onRefresh = true set just before
			// the request was started.
			onLoadMore = false;
			onRefresh = false;
			break;
		}
			
		// The initial load returned no data. Everything is cleared and the empty view is shown.
		case 1007:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++初始化时，没有返回数据>>>>");

			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			
			if(userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
				userRankLiveNewItemArrayListTemp.clear();
			}
			if(userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
				userRankLiveNewFanTotalArrayListTemp.clear();
			}
			if(userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
				userRankLiveNewFanArrayListTemp.clear();
			}
			if(userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
				userRankLiveNewIdolArrayListTemp.clear();
			}
			if(userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() > 0) {
				userRankLiveNewItemArrayList.clear();
			}
			
			idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
			idolLiveFragmentRankAdapter.setBegindate(begindate);
			idolLiveFragmentRankAdapter.setEnddate(enddate);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			
			// Only roomType 1 shows an error image, and 2 hides it. Any other value leaves the
			// image visibility as it already was.
			if(roomType == 1) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyImageView.setVisibility(View.VISIBLE);
				
			} else if(roomType == 2) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
				emptyImageView.setVisibility(View.GONE);
				
			} else {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == error>>>>>>");
				
			}
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_no_live_rank));
			
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			onRefresh = false;
			
			// The four cached lists for this roomId are overwritten with null. Only this branch
			// does that; the network-error and timeout branches keep the cache.
			UserRankLiveNewListParamSharedPreference.getInstance().setUserRankLiveNewItemArrayList(context, null, roomId, rankType);
			UserRankLiveNewListParamSharedPreference.getInstance().setRankNewLiveIdolArrayList(context, null, roomId);
			UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanTotalArrayList(context, null, roomId);
			UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanArrayList(context, null, roomId);
			break;
			
		// Network failure during the initial load. The result is the same as the empty branch, but
		// with a network-error image and text and with the cache left alone.
		case 1014:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++初始化时，网络异常>>>>");
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			
			if(userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
				userRankLiveNewItemArrayListTemp.clear();
			}
			if(userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
				userRankLiveNewFanTotalArrayListTemp.clear();
			}
			if(userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
				userRankLiveNewFanArrayListTemp.clear();
			}
			if(userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
				userRankLiveNewIdolArrayListTemp.clear();
			}
			if(userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() > 0) {
				userRankLiveNewItemArrayList.clear();
			}
			
			idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
			idolLiveFragmentRankAdapter.setBegindate(begindate);
			idolLiveFragmentRankAdapter.setEnddate(enddate);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			
			if(roomType == 1) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyImageView.setVisibility(View.VISIBLE);
				
			} else if(roomType == 2) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
				emptyImageView.setVisibility(View.GONE);
				
			} else {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == error>>>>>>");
				
			}
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));  
			
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			onRefresh = false;
			break;
			
		// An empty pull-to-refresh is routed to 1007 as a separate message, so the full
		// empty-state reset runs on a later handler pass.
		case 1077:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			onRefresh = false;
			handler.sendEmptyMessage(1007);
			break;
			
		// Only onRefresh is reset here; onLoadMore keeps its value.
		case 17441:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++用户未登录>>>>");
			
			IdolUtil.jumpTouserMainWelLogin();
			onRefresh = false;
			break;
			
		// The shown item list is rebuilt entirely from the temp list, so the temp list must hold
		// every row meant to be visible.
		case 1008:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_DONE>>>>");
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() != 0) {
				userRankLiveNewItemArrayList.clear();
			}
			if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
				for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
					userRankLiveNewItemArrayList.add(userRankLiveNewItemArrayListTemp.get(i));
				}
			}

			idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
			idolLiveFragmentRankAdapter.setBegindate(begindate);
			idolLiveFragmentRankAdapter.setEnddate(enddate);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			onRefresh = false;
			break;
			
		// Load-more also replaces the displayed list with the whole temp list. New rows show up
		// only if the temp list already holds the earlier pages as well.
		case 1046:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++LOAD_MORE_RANK_DATA_DONE>>>>");
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() != 0) {
				userRankLiveNewItemArrayList.clear();
			}
			if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
				for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
					userRankLiveNewItemArrayList.add(userRankLiveNewItemArrayListTemp.get(i));
				}
			}

			idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
			idolLiveFragmentRankAdapter.setBegindate(begindate);
			idolLiveFragmentRankAdapter.setEnddate(enddate);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			onRefresh = false;
			break;
			
		// A refresh that fails leaves the current rows in place and only shows a toast.
		case 1047:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++下拉刷新时，网络异常>>>>");
			
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			onRefresh = false;
			break;
			
		case 1068:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++下拉刷新时，网络异常>>>>");
			
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			onRefresh = false;
			break;
			
		// Initial timeout. The reset is the same as for a network error, but with the data-error
		// image and the click-to-retry text. The cache is not cleared.
		case 1089:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++初始化时，请求超时>>>>");
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
				userRankLiveNewItemArrayListTemp.clear();
			}
			if(userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
				userRankLiveNewFanTotalArrayListTemp.clear();
			}
			if(userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
				userRankLiveNewFanArrayListTemp.clear();
			}
			if(userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
				userRankLiveNewIdolArrayListTemp.clear();
			}
			if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() > 0) {
				userRankLiveNewItemArrayList.clear();
			}

			idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
			idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
			idolLiveFragmentRankAdapter.setBegindate(begindate);
			idolLiveFragmentRankAdapter.setEnddate(enddate);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			
			pullToRefreshListView.setEmptyView(emptyView);
			
			if(roomType == 1) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyImageView.setVisibility(View.VISIBLE);
				
			} else if(roomType == 2) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
				emptyImageView.setVisibility(View.GONE);
				
			} else {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == error>>>>>>");
				
			}
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			onRefresh = false;
			break;
			
		// The three load-more failure branches differ only in their tip text; 1069 also shows a
		// toast. Rows already shown stay, and the error tip replaces the loading footer.
		case 1087:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++加载更多时，网络异常>>>>");
			
			 pullToRefreshListView.onRefreshComplete();
			 onLoadMore = false;
			 onRefresh = false;
			 page--;
			 loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			 loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			 loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			 break;
			 
		case 1069:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++加载更多时，请求超时>>>>");
			
			pullToRefreshListView.onRefreshComplete();
			 UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			 onLoadMore = false;
			 onRefresh = false;
			 page--;
			 loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			 loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			 loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			 break;
			 
		case 1078:
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++加载更多时，没有返回数据>>>>");
			
			 pullToRefreshListView.onRefreshComplete();
			 onLoadMore = false;
			 onRefresh = false;
			 page--;
			 loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			 loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			 loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			 break;

		default:
			break;
		}
	}

}
