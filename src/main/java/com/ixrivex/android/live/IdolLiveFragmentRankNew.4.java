package com.ixrivex.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserRankLiveNewListParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolLiveFragmentRankNew extends BaseFragment{
	
	private Context context;
	
	private boolean autoInit = false;
	private boolean hasInit = false;
	
	private String begindate;
	private String enddate;
	
	private MainPageReceiver mainPageReceiver;
	private IdolLiveFragmentRankNewMainvipOpenDialog idolLiveFragmentRankNewMainvipOpenDialog;

	private int screenType = 0;
	
	private String roomId;
	
	private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayList = new ArrayList<UserRankLiveNew> ();
	private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = new ArrayList<UserRankLiveNew> ();

	// 1 = 粉丝榜, 2 = 爱豆榜
	private int rankType = 2;

	myHandler handler = new myHandler(this);
	
	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onResume>>>>");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onPause>>>>");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onDestroyView>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onDestroy>>>>");
		// unregisterReceiver throws if the receiver was never registered on this context, so the
		// exception is caught and only printed.
		try{
			if(this.mainPageReceiver != null){
				this.context.unregisterReceiver(this.mainPageReceiver);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 从缓存加载
	 */

	public void startInitcacheDataTask() {
		// Cache reads run on a worker thread, and the results go back through handler as message
		// 10416, posted 480 ms later. Nothing in this thread touches views.
		new Thread(new Runnable() {	
			@Override
			public void run() {
				boolean cacheDataFinish = false;
				ArrayList<UserRankLiveNew> userRankLiveNewItemArrayListTemp = UserRankLiveNewListParamSharedPreference.getInstance().getUserRankLiveNewItemArrayList(IdolApplication.getContext(), roomId, rankType);
				ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = UserRankLiveNewListParamSharedPreference.getInstance().getUserRankNewLiveFanTotalArrayList(IdolApplication.getContext(), roomId);
				// This local list shadows the field of the same name, so a cache load leaves the
				// field's contents unchanged.
				ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = UserRankLiveNewListParamSharedPreference.getInstance().getUserRankNewLiveFanArrayList(IdolApplication.getContext(), roomId);
				ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = UserRankLiveNewListParamSharedPreference.getInstance().getRankNewLiveIdolArrayList(IdolApplication.getContext(), roomId);
				// begindate and enddate are written here from the worker thread, not from the main
				// thread.
				begindate = UserRankLiveNewListParamSharedPreference.getInstance().getBegindate(IdolApplication.getContext());
				enddate = UserRankLiveNewListParamSharedPreference.getInstance().getEnddate(IdolApplication.getContext());
				// cacheDataFinish becomes true only when the list for the current rankType has
				// entries. For 1 the fan total list decides and the fan list is only logged. Any
				// rankType other than 1 or 2 leaves it false.
				if(rankType == 1) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN ==");
					if(userRankLiveNewFanTotalArrayListTemp == null || userRankLiveNewFanTotalArrayListTemp.size() <= 0) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewFanTotalArrayListTemp == null>>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewFanTotalArrayListTemp ==" + userRankLiveNewFanTotalArrayListTemp);
						if(userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewFanArrayListTemp ==" + userRankLiveNewFanArrayListTemp);
						}
						cacheDataFinish = true;
					}
				} else if(rankType == 2) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL ==");
					if(userRankLiveNewIdolArrayListTemp == null || userRankLiveNewIdolArrayListTemp.size() <= 0) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewFanTotalArrayListTemp == null>>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewIdolArrayListTemp ==" + userRankLiveNewIdolArrayListTemp);
						cacheDataFinish = true;
					}
				}
				Message message = Message.obtain();
				message.what = 10416;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				// All four lists go into the bundle even when null or empty, so the receiving
				// handler has to check each one as well as cacheDataFinish.
				bundle.putParcelableArrayList("userRankLiveNewItemArrayListTemp", userRankLiveNewItemArrayListTemp);
				bundle.putParcelableArrayList("userRankLiveNewFanTotalArrayListTemp", userRankLiveNewFanTotalArrayListTemp);
				bundle.putParcelableArrayList("userRankLiveNewFanArrayListTemp", userRankLiveNewFanArrayListTemp);
				bundle.putParcelableArrayList("userRankLiveNewIdolArrayListTemp", userRankLiveNewIdolArrayListTemp);
				message.setData(bundle);
				//获得list之后发送
				handler.sendMessageDelayed(message, 480);
			}
		}).start();
	}
	
	public void startInitRankListDetailDataTask() {
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++startInitRankListDetailDataTask>>>>>>>>>>>>>");
		InitRankListDetailDataTask initRankListDetailDataTask = new InitRankListDetailDataTask();
		initRankListDetailDataTask.start();
	}
	
	public void startLoadMoreRankListDetailDataTask() {
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++startLoadMoreRankListDetailDataTask>>>>>>>>>>>>>");
		LoadMoreRankListDetailDataTask loadMoreRankListDetailDataTask = new LoadMoreRankListDetailDataTask();
		loadMoreRankListDetailDataTask.start();
	}
	
	public void startInitRankListDataTask(int friendShipType, String begindate, String enddate) {
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++startInitRankListDataTask>>>>>>>>>>>>>");
		InitRankListDataTask initRankListDataTask = new InitRankListDataTask(friendShipType, begindate, enddate);
		initRankListDataTask.start();
	}
	
	public void startLoadMoreRankLiveListDataTask(String begindate, String enddate) {
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++startLoadMoreRankLiveListDataTask>>>>>>>>>>>>>");
		LoadMoreRankLiveListDataTask mLRankLiveListDataTask = new LoadMoreRankLiveListDataTask(begindate, enddate);
		mLRankLiveListDataTask.start();
	}
	
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Follow limits depend on getUserIsVip. A value of 1 shows the dialog from 3000
			// follows, while 2 or any other value shows it from 800. The check is inclusive, so a
			// non-member with followNum 800 already sees it.
			if (intent.getAction().equals("show_follow_max_dialog_live_rank")) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++MainReceiver 直播魔豆榜 - 显示关注上限对话框对话框>>>>");
				Bundle bundleExtra = intent.getExtras();
				// getInt returns 0 when the key is absent, which stays under every limit and shows
				// nothing.
				int followNum = bundleExtra.getInt("followNum");
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum ==" + followNum);
				if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++author == 会员用户>>>>>>");
					if(followNum >= 3000) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
						// Each branch sets its own tip text before show, because all three share
						// one dialog instance.
						idolLiveFragmentRankNewMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
						idolLiveFragmentRankNewMainvipOpenDialog.show();
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
					}
				} else if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 2) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++author == 过期会员用户>>>>>>");
					if(followNum >= 800) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
						idolLiveFragmentRankNewMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
						idolLiveFragmentRankNewMainvipOpenDialog.show();
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++author == 非会员用户>>>>>>");
					if(followNum >= 800) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
						idolLiveFragmentRankNewMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_max));
						idolLiveFragmentRankNewMainvipOpenDialog.show();
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					}
				}
			} else if (intent.getAction().equals("main_fragment_live_rank_follow")) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====main_fragment_live_rank_follow>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++bundleExtra !=null>>>>>>");
					String userId = null;
					userId = bundleExtra.getString("userId");
					// An empty string or the literal text "null" counts as no user id, the same as
					// null.
					if (userId == null || userId.equalsIgnoreCase("") || userId.equalsIgnoreCase("null")) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++userId == null>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++userId != null>>>>>>");
						if(userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++userRankLiveNewFanArrayListTemp !=null>>>>>>");
							// Only the first entry whose id matches, ignoring case, is updated.
							// Later duplicates keep their old bi_follow.
							for(int i = 0; i < userRankLiveNewFanArrayListTemp.size(); i ++) {
								UserRankLiveNew userRankLiveNew = userRankLiveNewFanArrayListTemp.get(i);
								UserInfo userInfo = userRankLiveNew.getUser_info();
								if(userInfo != null && userInfo.get_id() != null) {
									if(userInfo.get_id().equalsIgnoreCase(userId)) {
										// The follow action writes bi_follow 0 here, and the
										// unfollow action below writes 1.
										userInfo.setBi_follow(0);
										break;
									}
								}
							}
							// The detail list is reloaded only when the fan list has entries. An
							// empty list skips both the update and the reload.
							startInitRankListDetailDataTask();
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++userRankArrayListTemp ==null>>>>>>");
						}
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}
			}else if (intent.getAction().equals("main_fragment_live_rank_unfollow")) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====main_fragment_live_rank_unfollow>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++bundleExtra !=null>>>>>>");
					String userId = null;
					userId = bundleExtra.getString("userId");
					if (userId == null || userId.equalsIgnoreCase("") || userId.equalsIgnoreCase("null")) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++=userId == null>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++=userId != null>>>>>>");
						if(userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++=userRankLiveNewFanArrayListTemp !=null>>>>>>");
							for(int i = 0; i < userRankLiveNewFanArrayListTemp.size(); i ++) {
								UserRankLiveNew userRankLiveNew = userRankLiveNewFanArrayListTemp.get(i);
								UserInfo userInfo = userRankLiveNew.getUser_info();
								if(userInfo != null && userInfo.get_id() != null) {
									if(userInfo.get_id().equalsIgnoreCase(userId)) {
										userInfo.setBi_follow(1);
										break;
									}
								}
							}
							startInitRankListDetailDataTask();
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
						}
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}
			} else if (intent.getAction().equals("main_fragment_live_rank_new_init")) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====main_fragment_live_rank_new_init>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++bundleExtra !=null>>>>>>");
					// A missing key gives 0, which matches this fragment's default screenType.
					int senceType = bundleExtra.getInt("screenType");
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++screenType ==" + senceType);
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++IdolLiveFragmentRankNew.this.screenType ==" + screenType);
					// Only the fragment whose screenType equals the broadcast value reacts to it.
					if(senceType == IdolLiveFragmentRankNew.this.screenType) {
						// hasInit is set here but never checked, so every matching broadcast while
						// autoInit is false starts another cache load.
						if(autoInit == false) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++autoInit>>>>>>");
							hasInit = true;
							startInitcacheDataTask();
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++!autoInit>>>>>>");
						}
					}
				}
			} 
		}
	}
    
}
