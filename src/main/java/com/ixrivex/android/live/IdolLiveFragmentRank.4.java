package com.ixrivex.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.UserRankLiveDiamondTotalResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserRankLiveListParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Fragment showing a rank list for a room, filled from cache and kept current by broadcasts.
 */
public class IdolLiveFragmentRank extends BaseFragment {

	private boolean autoInit = false;
	private boolean hasInit = false;

	private PullToRefreshListView pullToRefreshListView;
	private boolean onLoadMore = false;
	private boolean onRefresh = false;

	/**
	 * userRankArrayList is what the adapter shows; userRankArrayListTemp is the source it is
	 * rebuilt from whenever a follow state changes.
	 */
	private ArrayList<UserRankLive> userRankArrayList = new ArrayList<UserRankLive>();
	private ArrayList<UserRankLive> userRankArrayListTemp = new ArrayList<UserRankLive>();

	private IdolLiveFragmentRankAdapter idolLiveFragmentRankAdapter;
	private LinearLayout loadDarkLinearLayout;
	private IdolLiveFragmentRankMainvipOpenDialog idolLiveFragmentRankMainvipOpenDialog;

	private MainPageReceiver mainPageReceiver;
	private UserRankLiveDiamondTotalResponse userRankLiveDiamondTotalResponse;
	private PayWalletstatusResponse payWalletstatusResponse;

	private String roomId;
	private String videoId;
	private String cid;
	private String liveUserId;
	private int roomType = 1;
	private int rankType = 2;

	private Context context;

	myHandler handler = new myHandler(this);

	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onResume>>>>");
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onPause>>>>");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onDestroyView>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onDestroy>>>>");
		// Errors here, such as the receiver never having been registered with this context, are
		// printed and ignored so destruction goes on.
		try {
			if (IdolLiveFragmentRank.this.mainPageReceiver != null) {
				context.unregisterReceiver(IdolLiveFragmentRank.this.mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the cached rank list and its total for the current rankType on a new thread, so the
	 * reads stay off the main thread.
	 */
	public void startInitcacheDataTask() {
		Thread mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// This local list shadows the field of the same name, so the cached list reaches
				// the fragment only through the message bundle. The total responses, by contrast,
				// are written straight to fields from this background thread.
				ArrayList<UserRankLive> userRankArrayListTemp = null;
				boolean cacheDataFinish = false;
				// Any rankType other than the two known constants falls back to the same
				// room-based lookup as the current rank.
				if(rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
					userRankArrayListTemp = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveArrayList(IdolApplication.getContext(), roomId, roomType);
					userRankLiveDiamondTotalResponse = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveDiamondTotalResponse(IdolApplication.getContext(), roomId, roomType);
				}else if(rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
					// The all-time list is keyed by liveUserId as well as roomId, and its total by
					// liveUserId alone.
					userRankArrayListTemp = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveAllArrayList(IdolApplication.getContext(), liveUserId, roomId, roomType);
					payWalletstatusResponse = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveUserDiamondTotalResponse(IdolApplication.getContext(), liveUserId, roomType);
				}else{
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
					userRankArrayListTemp = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveArrayList(IdolApplication.getContext(), roomId, roomType);
					userRankLiveDiamondTotalResponse = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveDiamondTotalResponse(IdolApplication.getContext(), roomId, roomType);
				}
				if(userRankArrayListTemp!=null && userRankArrayListTemp.size()>0){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>>===userRankLiveArrayListTemp =="+userRankArrayListTemp);
					cacheDataFinish = true;
				}else{
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>>===userRankLiveArrayListTemp == null>>>>>>>");
					cacheDataFinish = false;
				}
				Message msg = Message.obtain();
				msg.what = 10416;
				Bundle b = new Bundle();
				b.putBoolean("cacheDataFinish", cacheDataFinish);
				b.putParcelableArrayList("userRankLiveArrayListTemp", userRankArrayListTemp);
				msg.setData(b);
				// The result reaches the handler as message 10416 no sooner than 480 ms after the
				// cache read. cacheDataFinish is true only for a non-empty list, and the list in
				// the bundle may be null when it is false.
				handler.sendMessageDelayed(msg, 480L);
			}
		});
		mThread.start();
	}

	public void startInitLiveRankDiamondTotalDataTask(String roomId){
		Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startInitLiveRankDiamondTotalDataTask>>>>>>>>>>>>>");
		InitLiveRankDiamondTotalDataTask initLiveRankDiamondTotalDataTask = new InitLiveRankDiamondTotalDataTask(roomId);
		initLiveRankDiamondTotalDataTask.start();
	}

	public void startInitVideoRankDiamondTotalDataTask(String videoId, String cid){
		Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startInitVideoRankDiamondTotalDataTask>>>>>>>>>>>>>");
		InitVideoRankDiamondTotalDataTask initVideoRankDiamondTotalDataTask = new InitVideoRankDiamondTotalDataTask(videoId, cid);
		initVideoRankDiamondTotalDataTask.start();
	}

	public void startInitLiveRankUserDiamondTotalDataTask(String liveUserId){
		Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startInitLiveRankUserDiamondTotalDataTask>>>>>>>>>>>>>");
		InitLiveRankUserDiamondTotalDataTask initLiveRankUserDiamondTotalDataTask = new InitLiveRankUserDiamondTotalDataTask(liveUserId);
		initLiveRankUserDiamondTotalDataTask.start();
	}

	/**
	 * Argument order differs from startLoadMoreRankLiveListDataTask: rankType comes first here and
	 * last there, and count exists only here.
	 */
	public void startInitRankListDataTask(int rankType, String videoId, String cid, String liveUserId, String roomId, int roomType, int count){
		Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startInitRankListDataTask>>>>>>>>>>>>>");
		InitRankListDataTask initRankListDataTask = new InitRankListDataTask(rankType, videoId, cid, liveUserId, roomId, roomType, count);
		initRankListDataTask.start();
	}

	/**
	 * Carries the parameters of one load-more request; videoId and cid are set only through the
	 * constructor.
	 */
	class LoadMoreRankLiveListDataTask extends Thread{
		private String videoId;
		private String cid;
		private String liveUserId;
		private String roomId;
		private int roomType;
		private int rankType;

		/**
		 * @return the liveUserId
		 */
		public String getLiveUserId() {
			return liveUserId;
		}

		/**
		 * @param liveUserId the liveUserId to set
		 */
		public void setLiveUserId(String liveUserId) {
			this.liveUserId = liveUserId;
		}

		/**
		 * @return the roomId
		 */
		public String getRoomId() {
			return roomId;
		}

		/**
		 * @param roomId the roomId to set
		 */
		public void setRoomId(String roomId) {
			this.roomId = roomId;
		}

		/**
		 * @return the roomType
		 */
		public int getRoomType() {
			return roomType;
		}

		/**
		 * @param roomType the roomType to set
		 */
		public void setRoomType(int roomType) {
			this.roomType = roomType;
		}

		/**
		 * @return the rankType
		 */
		public int getRankType() {
			return rankType;
		}

		/**
		 * @param rankType the rankType to set
		 */
		public void setRankType(int rankType) {
			this.rankType = rankType;
		}

		public LoadMoreRankLiveListDataTask(String videoId, String cid, String liveUserId, String roomId, int roomType, int rankType) {
			super();
			this.videoId = videoId;
			this.cid = cid;
			this.liveUserId = liveUserId;
			this.roomId = roomId;
			this.roomType = roomType;
			this.rankType = rankType;
		}
	}

	public void startLoadMoreRankLiveListDataTask(String videoId, String cid, String liveUserId, String roomId, int roomType, int rankType){
		Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startLoadMoreRankLiveListDataTask>>>>>>>>>>>>>");
		LoadMoreRankLiveListDataTask loadMoreRankLiveListDataTask = new LoadMoreRankLiveListDataTask(videoId, cid, liveUserId, roomId, roomType, rankType);
		loadMoreRankLiveListDataTask.start();
	}

	/**
	 * Handles the follow-limit dialog, the follow and unfollow updates of the shown rank, and the
	 * deferred first load.
	 */
	class MainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Every intent delivered here must carry an action, since equals is called on it.
			if(intent.getAction().equals("show_follow_max_dialog_live_rank")){
				Logger.LOG("IdolLiveFragmentRank", ">>>>++++++MainReceiver 直播魔豆榜 - 显示关注上限对话框对话框>>>>");
				Bundle b = intent.getExtras();
				// A missing followNum reads as 0, which never reaches either limit; the extras
				// bundle itself must be present.
				int followNum = b.getInt("followNum");
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum =="+followNum);
				// Limits are inclusive and depend on the VIP state. State 1 shows the dialog from
				// 3000 follows, state 2 from 800 with the expired text, and any other value from
				// 800 with the regular text. For example, 2999 follows with state 1 shows nothing,
				// while 800 with state 0 shows the dialog.
				if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++author == 会员用户>>>>>>");
					if (followNum >= 3000) {
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
						idolLiveFragmentRankMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
						idolLiveFragmentRankMainvipOpenDialog.show();
					}else{
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
					}
				}else if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++author == 过期会员用户>>>>>>");
					if (followNum >= 800) {
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
						idolLiveFragmentRankMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
						idolLiveFragmentRankMainvipOpenDialog.show();
					}else{
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					}
				}else{
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++author == 非会员用户>>>>>>");
					if (followNum >= 800) {
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
						idolLiveFragmentRankMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_max));
						idolLiveFragmentRankMainvipOpenDialog.show();
					}else{
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					}
				}
			}else if(intent.getAction().equals("main_fragment_live_rank_follow")){
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====main_fragment_live_rank_follow>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra!=null){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=bundleExtra !=null>>>>>>");
					String userId = bundleExtra.getString("userId");
					// The literal string null, in any case, is rejected like an empty id.
					if(userId!=null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")){
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userId != null>>>>>>");
						// With no list loaded, nothing changes, including the loading overlay and
						// the refresh flags.
						if(userRankArrayListTemp!=null && userRankArrayListTemp.size()>0){
							Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");

							// Only the first entry whose user id matches, ignoring case, is
							// updated; a later duplicate of the same user keeps its old follow
							// state.
							for(int i=0; i<userRankArrayListTemp.size(); i++){
								UserRankLive userRankLive = userRankArrayListTemp.get(i);
								UserInfo user_info = userRankLive.getUser_info();
								if(user_info!=null && user_info.get_id()!=null && user_info.get_id().equalsIgnoreCase(userId)){
									user_info.setBi_follow(0);
									break;
								}
							}
							// Room type 4 keeps pull-to-refresh from the top; every other room
							// type disables pulling after a follow change.
							if(roomType == 4){
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}else{
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
							}
							// The displayed list is rebuilt from userRankArrayListTemp and holds
							// the same UserRankLive objects, so the follow state just changed in
							// place is what the adapter shows.
							if (userRankArrayList != null && userRankArrayList.size() != 0) {
								userRankArrayList.clear();
							}
							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
								for (int i = 0; i < userRankArrayListTemp.size(); i++) {
									UserRankLive userRankLive = userRankArrayListTemp.get(i);
									userRankArrayList.add(userRankLive);
								}
							}
							idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
							idolLiveFragmentRankAdapter.notifyDataSetChanged();
							loadDarkLinearLayout.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							// Ends any running pull animation and clears both loading flags, so
							// the list is left idle after the update.
							pullToRefreshListView.onRefreshComplete();
							onLoadMore = false;
							onRefresh = false;
						}else {
							Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
						}
					}else{
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userId == null>>>>>>");
					}
				}else{
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}
			}else if(intent.getAction().equals("main_fragment_live_rank_unfollow")){
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====main_fragment_live_rank_unfollow>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra!=null){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=bundleExtra !=null>>>>>>");
					String userId = bundleExtra.getString("userId");
					if(userId!=null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")){
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userId != null>>>>>>");
						if(userRankArrayListTemp!=null && userRankArrayListTemp.size()>0){
							Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");

							for(int i=0; i<userRankArrayListTemp.size(); i++){
								UserRankLive userRankLive = userRankArrayListTemp.get(i);
								UserInfo user_info = userRankLive.getUser_info();
								if(user_info!=null && user_info.get_id()!=null && user_info.get_id().equalsIgnoreCase(userId)){
									user_info.setBi_follow(1);
									break;
								}
							}
							if(roomType == 4){
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}else{
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
							}
							if (userRankArrayList != null && userRankArrayList.size() != 0) {
								userRankArrayList.clear();
							}
							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
								for (int i = 0; i < userRankArrayListTemp.size(); i++) {
									UserRankLive userRankLive = userRankArrayListTemp.get(i);
									userRankArrayList.add(userRankLive);
								}
							}
							idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
							idolLiveFragmentRankAdapter.notifyDataSetChanged();
							loadDarkLinearLayout.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							pullToRefreshListView.onRefreshComplete();
							onLoadMore = false;
							onRefresh = false;
						}else {
							Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
						}
					}else{
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userId == null>>>>>>");
					}
				}else{
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}
			}else if(intent.getAction().equals("main_fragment_live_rank_init")){
				Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====main_fragment_live_rank_init>>>>>>");
				// The cache load runs only while autoInit is false; hasInit is set before the
				// thread starts.
				if(!autoInit){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++autoInit>>>>>>");
					hasInit = true;
					startInitcacheDataTask();
				}else{
					Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++!autoInit>>>>>>");
				}

			}

		}

	}

}
