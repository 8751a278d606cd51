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
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.UserRankLiveDiamondTotalResponse;
import com.ixrivex.android.apis.UserRankVideoDiamondTotalResponse;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 直播间：排行榜. <br/>
 *
 */
public class IdolLiveFragmentRank extends BaseFragment {

	/**
	 * With roomType and rankType, these ids choose which totals and which rank list get requested.
	 */
	private String roomId;
	private Context context;
	private PullToRefreshListView pullToRefreshListView;
	// Mode标识
	private int currentMode = 10;
	
	private LinearLayout beanLinearLayout;
	private ImageView refreshImageView;
	private LinearLayout loadDarkLinearLayout;
	
	private String cid;
	private String videoId;
	
	private String liveUserId;

	private boolean autoInit = false;// 是否自动请求数据

	/**
	 * hasInit is set when the cache load starts. The other two flags are set once the matching
	 * total request has finished, whether it succeeded or not.
	 */
	private boolean hasInit = false;
	private boolean hasInitFragmentcurrent = false;
	private boolean hasInitFragmentAll = false;
	
	/**
	 * loadMore用到的参数
	 */
	private int page =1;
	private boolean onLoadMore =false;
	
	/**
	 * onRefess刷新用到的参数
	 */
	private boolean onRefresh;

	// adapter
	private IdolLiveFragmentRankAdapter idolLiveFragmentRankAdapter;
	
	// 点击加载更多
	private LinearLayout loadMoreLinearLayout;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	
	// 排行榜listdata
	private ArrayList<UserRankLive> userRankArrayList = new ArrayList<UserRankLive>();
	/**
	 * Filled by the rank tasks. Its contents are copied into userRankArrayList, the only list
	 * handed to the adapter.
	 */
	private ArrayList<UserRankLive> userRankArrayListTemp = new ArrayList<UserRankLive>();
	
	
	// 数字显示
    private TextView beanTextView;
    
	
	// 空数据和错误 or 网络异常通用提示相关项
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;

	//排行榜请求参数
	private String offset;
	
	private ImageManager imageManager;
	
	// 直播间收入总计收入总计
    private UserRankLiveDiamondTotalResponse userRankLiveDiamondTotalResponse;
    // 用户收入总计
    private PayWalletstatusResponse payWalletstatusResponse;
    // 视频用户收入总计
    private  UserRankVideoDiamondTotalResponse userRankVideoDiamondTotalResponse;
	
	//排行榜请求参数roomType
	private int roomType = 1;
	
	//排行榜请求参数 rankType
	private int rankType = 2;

	
	
	/**
	 * Posts the codes handled in doHandlerStuff. Line 294 and line 639 post to it directly to
	 * reuse case 1014 and case 1007.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Handles every msg.what code the rank tasks post. It is the only place shown that changes the
	 * list, the counter text and the loading views. Each case ends with onLoadMore and onRefresh
	 * false, except 17441, which leaves onLoadMore as it was.
	 */
	public void doHandlerStuff(Message msg) {
		Boolean cacheDataFinishValue;
		ArrayList<UserRankLive> userRankArrayListTempCurrent = null;
		switch (msg.what) {
		// Success, failure and error of the current-live total all lead on to the rank list
		// request. A failed total does not block the list. The counter then falls back to 0 while
		// the response field is still null.
		case 100741:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_TOTAL_DONE>>>>");
			hasInitFragmentcurrent = true;
			startInitRankListDataTask(currentMode,videoId,cid, liveUserId,roomId,roomType,rankType);
			break;
		case 100747:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_TOTAL_FAIL>>>>");
			hasInitFragmentcurrent = true;
			startInitRankListDataTask(currentMode,videoId,cid, liveUserId,roomId,roomType,rankType);
			break;
		case 100748:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_TOTAL_ERROR>>>>");
			hasInitFragmentcurrent = true;
			startInitRankListDataTask(currentMode,videoId,cid, liveUserId,roomId,roomType,rankType);
			break;
		// Same rule for the all-time total of liveUserId. Any of the three outcomes still starts
		// the rank list request.
		case 140741:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_USER_TOTAL_DONE>>>>");
			hasInitFragmentAll = true;
			startInitRankListDataTask(currentMode,videoId,cid, liveUserId,roomId,roomType,rankType);
			break;
		case 140747:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_USER_TOTAL_FAIL>>>>");
			hasInitFragmentAll = true;
			startInitRankListDataTask(currentMode,videoId,cid, liveUserId,roomId,roomType,rankType);
			break;
		case 140748:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_USER_TOTAL_ERROR>>>>");
			hasInitFragmentAll = true;
			startInitRankListDataTask(currentMode,videoId,cid, liveUserId,roomId,roomType,rankType);
			break;
		// The video total (roomType 4) sets hasInitFragmentAll, the same flag as the all-time live
		// total. It does not have a flag of its own.
		case 180741:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_VIDEO_DIAMOND_USER_TOTAL_DONE>>>>");
			hasInitFragmentAll = true;
			startInitRankListDataTask(currentMode,videoId,cid, liveUserId,roomId,roomType,rankType);
			break;
		case 180747:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_VIDEO_DIAMOND_USER_TOTAL_FAIL>>>>");
			hasInitFragmentAll = true;
			startInitRankListDataTask(currentMode,videoId,cid, liveUserId,roomId,roomType,rankType);
			break;
		case 180748:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_VIDEO_DIAMOND_USER_TOTAL_ERROR>>>>");
			hasInitFragmentAll = true;
			startInitRankListDataTask(currentMode,videoId,cid, liveUserId,roomId,roomType,rankType);
			break;
			
		// 初始化缓存数据的进度
		case 10416:
			Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundle = msg.getData();
			cacheDataFinishValue = bundle.getBoolean("cacheDataFinish");
			// May be null or empty. The shown list is then left empty, with no crash.
			userRankArrayListTempCurrent= bundle.getParcelableArrayList("userRankLiveArrayListTemp");
			// 有缓存时先显示缓存数据，再从网络刷新；否则直接从网络请求数据
			if(cacheDataFinishValue){
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				// Only roomType 4 allows pull-to-refresh. Every other room type turns pulling off.
				if(roomType ==4){
					pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				}else{
					pullToRefreshListView.setMode(Mode.DISABLED);
				}
				// The shown list is rebuilt, never appended to. It is cleared, then filled from
				// the source list. So a source list must hold every row that should stay on
				// screen, including rows from earlier pages.
				if(userRankArrayList!=null
						&&userRankArrayList.size()!=0){
					userRankArrayList.clear();
				}
				if(userRankArrayListTempCurrent!=null
						&&userRankArrayListTempCurrent.size() >0){
					for(int i=0; i<userRankArrayListTempCurrent.size(); i++){
						userRankArrayList.add(userRankArrayListTempCurrent.get(i));
					}
				}
				idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
				idolLiveFragmentRankAdapter.notifyDataSetChanged();
				// Picks the counter source. roomType 4 uses the video total. Otherwise rankType 1
				// uses the current-live total and 2 uses the wallet total. Any other rankType
				// falls back to the current-live total. A null response shows 0 instead of leaving
				// the old text.
				if(roomType ==4){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
					if(userRankVideoDiamondTotalResponse!=null){
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse !=null>>>>");
						beanTextView.setText("累计获得魔豆 : "+userRankVideoDiamondTotalResponse.bean);
						beanTextView.setVisibility(View.VISIBLE);
					}else {
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse ==null>>>>");
						beanTextView.setText("累计获得魔豆 : 0");
						beanTextView.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
					if(rankType == 1){
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
						if(userRankLiveDiamondTotalResponse!=null){
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
							beanTextView.setText("当前直播获得魔豆 : "+userRankLiveDiamondTotalResponse.bean);
							beanTextView.setVisibility(View.VISIBLE);
						}else {
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
							beanTextView.setText("当前直播获得魔豆 : 0");
							beanTextView.setVisibility(View.VISIBLE);
						}
					}else if(rankType == 2){
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
						if(payWalletstatusResponse!=null){
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse !=null>>>>");
							beanTextView.setText("累计获得魔豆 : "+payWalletstatusResponse.bean);
							beanTextView.setVisibility(View.VISIBLE);
						}else {
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse ==null>>>>");
							beanTextView.setText("累计获得魔豆 : 0");
							beanTextView.setVisibility(View.VISIBLE);
						}
					}else{
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
						if(userRankLiveDiamondTotalResponse!=null){
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
							beanTextView.setText("当前直播获得魔豆 : "+userRankLiveDiamondTotalResponse.bean);
							beanTextView.setVisibility(View.VISIBLE);
						}else {
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
							beanTextView.setText("当前直播获得魔豆 : 0");
							beanTextView.setVisibility(View.VISIBLE);
						}
					}
				}
				
				// Stops the loading spinner and swaps the loading views for the list. Each success
				// case does this after filling the adapter.
				refreshImageView.clearAnimation();
				beanLinearLayout.setVisibility(View.VISIBLE);
				refreshImageView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				
				if (IdolUtil.checkNet(context)) {
					// Empties the temp list before the network reload, so fresh rows are not mixed
					// with rows left over from the cache step.
					if(userRankArrayListTemp!=null&&userRankArrayListTemp.size()>0){
						userRankArrayListTemp.clear();
					}
					// 初始化参数
					page = 1;
					offset = null;
					onLoadMore =false;
					// Mode 11 marks a reload that runs after cached rows are already on screen.
					// Path 10 (line 275) is used when nothing was cached.
					currentMode = 11;
					onRefresh = true;
					
					// Chooses the same total request as the counter branch above. Each of these
					// requests leads back to the rank list through cases 100741 to 180748.
					if(roomType ==4){
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
						startInitVideoRankDiamondTotalDataTask(videoId,cid);
					}else{
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
						if(rankType == 1){
							Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
							startInitLiveRankDiamondTotalDataTask(roomId);
						}else if(rankType == 2){
							Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
							startInitLiveRankUserDiamondTotalDataTask(liveUserId);
						}else{
							Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
							startInitLiveRankDiamondTotalDataTask(roomId);
						}
					}
				} 
			}else{
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				if (IdolUtil.checkNet(context)) {
					currentMode = 10;
					onRefresh = true;
					if(roomType ==4){
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
						startInitVideoRankDiamondTotalDataTask(videoId,cid);
					}else{
						Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
						if(rankType == 1){
							Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
							startInitLiveRankDiamondTotalDataTask(roomId);
						}else if(rankType == 2){
							Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
							startInitLiveRankUserDiamondTotalDataTask(liveUserId);
						}else{
							Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
							startInitLiveRankDiamondTotalDataTask(roomId);
						}
					}
				} else {
					// With no cache and no network, the tab goes straight to the network-error
					// state (case 1014).
					handler.sendEmptyMessage(1014);
				}
			}
			// Runs after the requests above have been started. Both flags are therefore false
			// while those requests run.
			onLoadMore =false;
			onRefresh = false;
			break;
		case 1008:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_RANK_DATA_DONE>>>>");
			if(roomType ==4){
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			}else{
				pullToRefreshListView.setMode(Mode.DISABLED);
			}
			if(userRankArrayList!=null
					&&userRankArrayList.size()!=0){
				userRankArrayList.clear();
			}
			if(userRankArrayListTemp!=null
					&&userRankArrayListTemp.size() >0){
				for(int i=0; i<userRankArrayListTemp.size(); i++){
					userRankArrayList.add(userRankArrayListTemp.get(i));
				}
			}
			idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			if(roomType ==4){
				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
				if(userRankVideoDiamondTotalResponse!=null){
					Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse !=null>>>>");
					beanTextView.setText("累计获得魔豆 : "+userRankVideoDiamondTotalResponse.bean);
					beanTextView.setVisibility(View.VISIBLE);
				}else {
					Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse ==null>>>>");
					beanTextView.setText("累计获得魔豆 : 0");
					beanTextView.setVisibility(View.VISIBLE);
				}
			}else{
				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
				if(rankType == 1){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
					if(userRankLiveDiamondTotalResponse!=null){
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
						beanTextView.setText("当前直播获得魔豆 : "+userRankLiveDiamondTotalResponse.bean);
						beanTextView.setVisibility(View.VISIBLE);
					}else {
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
						beanTextView.setText("当前直播获得魔豆 : 0");
						beanTextView.setVisibility(View.VISIBLE);
					}
				}else if(rankType == 2){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
					if(payWalletstatusResponse!=null){
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse !=null>>>>");
						beanTextView.setText("累计获得魔豆 : "+payWalletstatusResponse.bean);
						beanTextView.setVisibility(View.VISIBLE);
					}else {
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse ==null>>>>");
						beanTextView.setText("累计获得魔豆 : 0");
						beanTextView.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
					if(userRankLiveDiamondTotalResponse!=null){
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
						beanTextView.setText("当前直播获得魔豆 : "+userRankLiveDiamondTotalResponse.bean);
						beanTextView.setVisibility(View.VISIBLE);
					}else {
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
						beanTextView.setText("当前直播获得魔豆 : 0");
						beanTextView.setVisibility(View.VISIBLE);
					}
				}
			}
			refreshImageView.clearAnimation();
			beanLinearLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
			onLoadMore =false;
			onRefresh = false;
			break;
		// The first load returned no rows. Both lists are cleared, the empty view gets the no-rank
		// text, and the counter is still refreshed from whichever total is held.
		case 1007:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++\u521d\u59cb\u5316\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if(userRankArrayListTemp!=null&&userRankArrayListTemp.size()!=0){
				userRankArrayListTemp.clear();
			}
			if(userRankArrayList!=null&&userRankArrayList.size()!=0){
				userRankArrayList.clear();
			}
			idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			//ListView 空数据的情况下，要显示的View
			pullToRefreshListView.setEmptyView(emptyView);
			// Room types 3 and 4 show the error image in the empty view. Types 1, 2 and any other
			// value hide it.
			if (roomType ==1) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
				emptyImageView.setVisibility(View.GONE);
			}else if (roomType ==2) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
				emptyImageView.setVisibility(View.GONE);
			}else if (roomType ==3) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
				emptyImageView.setVisibility(View.VISIBLE);
			}else if (roomType ==4) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
				emptyImageView.setVisibility(View.VISIBLE);
			}else {
				emptyImageView.setVisibility(View.GONE);
			}
			emptyTextView.setText(context.getResources().getString((R.string.idol_on_access_data_error_no_live_rank)));
			if(roomType ==4){
				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
				if(userRankVideoDiamondTotalResponse!=null){
					Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse !=null>>>>");
					beanTextView.setText("累计获得魔豆 : "+userRankVideoDiamondTotalResponse.bean);
					beanTextView.setVisibility(View.VISIBLE);
				}else {
					Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse ==null>>>>");
					beanTextView.setText("累计获得魔豆 : 0");
					beanTextView.setVisibility(View.VISIBLE);
				}
			}else{
				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
				if(rankType == 1){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
					if(userRankLiveDiamondTotalResponse!=null){
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
						beanTextView.setText("当前直播获得魔豆 : "+userRankLiveDiamondTotalResponse.bean);
						beanTextView.setVisibility(View.VISIBLE);
					}else {
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
						beanTextView.setText("当前直播获得魔豆 : 0");
						beanTextView.setVisibility(View.VISIBLE);
					}
				}else if(rankType == 2){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
					if(payWalletstatusResponse!=null){
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse !=null>>>>");
						beanTextView.setText("累计获得魔豆 : "+payWalletstatusResponse.bean);
						beanTextView.setVisibility(View.VISIBLE);
					}else {
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse ==null>>>>");
						beanTextView.setText("累计获得魔豆 : 0");
						beanTextView.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
					if(userRankLiveDiamondTotalResponse!=null){
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
						beanTextView.setText("当前直播获得魔豆 : "+userRankLiveDiamondTotalResponse.bean);
						beanTextView.setVisibility(View.VISIBLE);
					}else {
						Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
						beanTextView.setText("当前直播获得魔豆 : 0");
						beanTextView.setVisibility(View.VISIBLE);
					}
				}
			}
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			beanLinearLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore =false;
			onRefresh = false;
			break;
		// A first-load timeout clears the list like 1007 does. It does not set the counter text or
		// beanLinearLayout, so those keep their earlier state.
		case 1089:
			Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u521d\u59cb\u5316\u65f6\uff0c\u8bf7\u6c42\u8d85\u65f6>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if(userRankArrayListTemp!=null&&userRankArrayListTemp.size()!=0){
				userRankArrayListTemp.clear();
			}
			if(userRankArrayList!=null&&userRankArrayList.size()!=0){
				userRankArrayList.clear();
			}
			idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			//ListView 空数据的情况下，要显示的View
			pullToRefreshListView.setEmptyView(emptyView);
			if (roomType ==1) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
				emptyImageView.setVisibility(View.GONE);
			}else if (roomType ==2) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
				emptyImageView.setVisibility(View.GONE);
			}else if (roomType ==3) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
				emptyImageView.setVisibility(View.VISIBLE);
			}else if (roomType ==4) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
				emptyImageView.setVisibility(View.VISIBLE);
			}else {
				emptyImageView.setVisibility(View.GONE);
			}
			emptyTextView.setText(context.getResources().getString((R.string.idol_on_network_timeout_error_click_to_retry)));
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore =false;
			onRefresh = false;
			break;
		// First-load network error. Besides any failure posted elsewhere, it is also reached from
		// case 10416 when nothing was cached and there is no connection.
		case 1014:
			Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u521d\u59cb\u5316\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if(userRankArrayListTemp!=null&&userRankArrayListTemp.size()!=0){
				userRankArrayListTemp.clear();
			}
			if(userRankArrayList!=null&&userRankArrayList.size()!=0){
				userRankArrayList.clear();
			}
			idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			
			//ListView 空数据的情况下，要显示的View
			pullToRefreshListView.setEmptyView(emptyView);
			if (roomType ==1) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
				emptyImageView.setVisibility(View.GONE);
			}else if (roomType ==2) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
				emptyImageView.setVisibility(View.GONE);
			}else if (roomType ==3) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
				emptyImageView.setVisibility(View.VISIBLE);
			}else if (roomType ==4) {
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
				emptyImageView.setVisibility(View.VISIBLE);
			}else {
				emptyImageView.setVisibility(View.GONE);
			}
			emptyTextView.setText(context.getResources().getString((R.string.idol_on_network_error)));
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			
			onLoadMore =false;
			onRefresh = false;
			break;
		case 1069:
			Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u8bf7\u6c42\u8d85\u65f6>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context,getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			
			onLoadMore =false;
			onRefresh = false;
			
			// Takes page back by one on a failed load-more (for example 3 becomes 2), so the
			// failed page is not counted as loaded. Cases 1078 and 1087 do the same.
			page--;
			// Swaps the load-more row for the tap-to-retry row. The rows already shown stay in
			// place.
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString((R.string.idol_on_click_to_load_more_data)));
			break;
		case 1078:
			Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");
			pullToRefreshListView.onRefreshComplete();
			
			onLoadMore =false;
			onRefresh = false;
			
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString((R.string.idol_on_click_to_load_more_data)));
			
			
			break;
		case 1087:
			Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
			pullToRefreshListView.onRefreshComplete();
			
			onLoadMore =false;
			onRefresh = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString((R.string.idol_on_network_error)));
			break;
		case 1046:
			Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++LOAD_MORE_RANK_DATA_DONE>>>>");
			if(roomType ==4){
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			}else{
				pullToRefreshListView.setMode(Mode.DISABLED);
			}	
			if(userRankArrayList!=null
					&&userRankArrayList.size()!=0){
				userRankArrayList.clear();
			}
			if(userRankArrayListTemp!=null
					&&userRankArrayListTemp.size() >0){
				// Load-more success also replaces the whole shown list with the temp list, so the
				// temp list must carry all earlier pages plus the new one. The counter text is not
				// touched here.
				for(int i=0; i<userRankArrayListTemp.size(); i++){
					userRankArrayList.add(userRankArrayListTemp.get(i));
				}
			}
			idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
			idolLiveFragmentRankAdapter.notifyDataSetChanged();
			
			refreshImageView.clearAnimation();
			beanLinearLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			loadDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			
			onLoadMore =false;
			onRefresh = false;
			break;
			case 1068:
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				UIHelper.ToastMessage(context,getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				onLoadMore =false;
				onRefresh = false;
				break;
			// A failed pull-to-refresh only shows a toast. The rows already shown are kept.
			case 1047:
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				UIHelper.ToastMessage(context,getResources().getString(R.string.idol_on_refresh_network_error));
				onLoadMore =false;
				onRefresh = false;
				break;
			case 1077:
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");
				pullToRefreshListView.onRefreshComplete();
				
				onLoadMore =false;
				onRefresh = false;
				// An empty result on pull-to-refresh is handed to case 1007. That case clears both
				// lists, so rows already on screen are dropped.
				handler.sendEmptyMessage(1007);
				break;
			// The user is not logged in. The app jumps to login, and only onRefresh is cleared.
			case 17441:
				Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++\u7528\u6237\u672a\u767b\u5f55>>>>");
				IdolUtil.jumpTouserMainWelLogin();
				onRefresh = false;
				break;
		default:
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.LOG("IdolLiveFragmentRank",">>>>++++++onCreateView>>>>");
		View view = inflater.inflate(R.layout.idol_live_rank, null);
		return view;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("IdolLiveFragmentRank",">>>>++++++onCreate>>>>");
	}
	
	/**
	 * Stores liveUserId before any request starts. The all-time total (rankType 2) is requested
	 * with this id, so it must be set first. When autoInit is false, calling this is what starts
	 * the cache load.
	 */
	public void initIoolLiveFragmentRankData(String liveUserId){
		this.liveUserId =liveUserId;
		Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++this.liveUserId =="+this.liveUserId);
		// 未开启自动初始化时，在这里手动加载缓存数据
		if (!autoInit) {
			Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++autoInit>>>>>>");
			// Set before the cache task starts, so the tab is marked as initialised even if the
			// task fails.
			hasInit = true;
			startInitcacheDataTask();
		} else {
			Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++!autoInit>>>>>>");
		}
	}

	/**
	 * Builds the fragment with no arguments. The room and user data come later, through
	 * initIoolLiveFragmentRankData.
	 */
	public static IdolLiveFragmentRank newInstance() {
		IdolLiveFragmentRank eleFragmentIndex = new IdolLiveFragmentRank();
		return eleFragmentIndex;
	}

	/**
	 * Same, but stores bundle as the fragment arguments.
	 */
	public static IdolLiveFragmentRank newInstance(Bundle bundle) {
		IdolLiveFragmentRank eleFragmentIndex = new IdolLiveFragmentRank();
		eleFragmentIndex.setArguments(bundle);
		return eleFragmentIndex;
	}
	
}
