/*
 * Shows one user's follow list in a pull-to-refresh list and lets the viewer follow or unfollow
 * people from it. InitFollowListDataTask (first page) and LoadMoreFollowListDataTask (next page)
 * run on their own threads; their callbacks append to userFollowListItemArrayListTemp and post a
 * what-code to handler. doHandlerStuff then copies the temp list into the displayed list and
 * updates the list mode, empty view and spinners. Follow and unfollow go through PersonalReceiver
 * as a request action plus a matching _confirm action that sends the request, and each success
 * rebroadcasts the follow count as update_user_follow_num. The receiver is registered on the
 * application context in onViewCreated and unregistered in onDestroy.
 */
package com.ixrivex.android.activity.main.userfollowfan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.UserFollowListRequest;
import com.ixrivex.android.apis.UserFollowListResponse;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.Follow;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserFollowListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserFansFollowsListSharedPreference;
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
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Reads its arguments (from, userid, followNum, flag) in onViewCreated; without arguments userid
 * stays null, so the cached-list path is skipped and requests are built with a null userid.
 */
public class  MainPersonalUserFollow extends Fragment {
	
	private static final String TAG = "MainPersonalUserFollow";
	private Context context ;
	
	/**
	 * What-codes posted to handler and dispatched by the single switch in doHandlerStuff, so every
	 * code here and below must differ from the others.
	 */
	private static final int INIT_PERSONAL_FOLLOW_LIST_DATA_DONE = 1073 ;
	private static final int LOAD_MORE_PERSONAL_FOLLOW_LIST_DATA_DONE = 1074 ;
	
	/**
	 * Posted by both load tasks when the request fails with the error code the log labels as "user
	 * not logged in"; doHandlerStuff then jumps to the login screen.
	 */
	private static final int USER_UN_LOGIN = 14 ;
	
	private static final int INIT_NO_RESULT = 1077 ;
	private static final int LOAD_MORE_NO_RESULT = 1008 ;
	
	private static final int INIT_NETWORK_ERROR = 1014 ;
	private static final int INIT_TIMEOUT_ERROR = 1089 ;
	
	private static final int ON_REFRESH_NETWORK_ERROR = 1047 ;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037 ;
	
	private static final int LOAD_MORE_NETWORK_ERROR = 1087 ;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068 ;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069 ;
	
	public static final int TOAST_MESSAGE = 1881;
	
	/**
	 * 初始化刷新模式
	 */
	private static final int MODE_INIT_REFRESH = 10;
	/**
	 * 下拉刷新模式
	 */
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	/**
	 * Read only by InitFollowListDataTask's callbacks: MODE_INIT_REFRESH sends the INIT_* codes,
	 * which show the full-page empty view; MODE_PULL_DOWN_REFRESH sends the lighter codes, which
	 * only finish the refresh or toast.
	 */
	private int currentMode = MODE_INIT_REFRESH ;
	
	private PullToRefreshListView pullToRefreshListView ;
	private ListView listView ;
	/**
	 * Spinner shown in place of the list while the first page loads; every INIT_* outcome clears
	 * its animation and shows the list again.
	 */
	private ImageView refreshImageView ;
	
	/**
	 * This view and the next three form the overlay shown while a follow or unfollow request is in
	 * flight; every finish, fail and catch path hides all four.
	 */
	private ImageView refreshBrightImageView ;
	private LinearLayout loadingDarkLinearLayout ;
	private TextView progressBarTextView ;
	private LinearLayout transparentLinearLayout ;
	
	/**
	 * Inflated without a parent in onViewCreated and attached to the list only through
	 * setEmptyView in the init failure cases; a click on its error layout retries the first page.
	 */
	private View emptyView;
	private TextView emptyTextView ;
	/**列表为空时的提示图片*/
	private ImageView emptyImageView ;
	
	private LinearLayout errorLinearLayout;
	
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private ImageManager imageManager ;
	/**
	 * Obtained twice in onViewCreated; both follow requests and both load tasks send their
	 * requests through it.
	 */
	private RestHttpUtil restHttpUtil = null ;
	
	/**
	 * Passed unchanged to the adapter's constructor; this class reads it nowhere else.
	 */
	private int from ;
	
	/**
	 * Id of the profile whose follows are listed. Compared case-insensitively with the logged-in
	 * user's id to decide whether the cached list is used and the response is saved back to the
	 * cache.
	 */
	private String userid;
	/**
	 * Starts from the "followNum" argument, is replaced by self_care_num after a follow, goes down
	 * by one after an unfollow, and is set from any update_user_follow_num broadcast for this
	 * userid.
	 */
	private int followNum ;
	/**
	 * Page requested by the load tasks, 1-based. Every reset path sets it to 1 before starting the
	 * init task, and the load-more task raises it before its request.
	 */
	private int page = 1 ;
	
	/**
	 * Taken from the "flag" argument and only echoed back in the update_user_follow_num broadcasts
	 * this fragment sends.
	 */
	private int flag ;
	
	private MainPersonalUserFollowAdapter mainPersonalUserFollowAdapter ;
	
	/**
	 * List the adapter shows after a load finishes; it is only cleared and refilled on the handler
	 * side, from the temp list below.
	 */
	private ArrayList<UserFollowListItem> userFollowListItemArrayList = new ArrayList<UserFollowListItem>();
	/**
	 * Holds every item loaded since the last reset; the network callbacks append to it, and a
	 * reset path must clear it before the init task runs, or the new page would be appended after
	 * the old items.
	 */
	private ArrayList<UserFollowListItem> userFollowListItemArrayListTemp = new ArrayList<UserFollowListItem>();
	
	private MainPersonalUserFollowMainvipOpenDialog mainPersonalUserFollowMainvipOpenDialog ;
	private MainPersonalUserFollowRelationshipDialog mainPersonalUserFollowRelationshipDialog ;
	
	private PersonalReceiver personalReceiver ;
	
	/**
	 * Set true when a page returns 6 or fewer items; INIT_PERSONAL_FOLLOW_LIST_DATA_DONE then
	 * allows only pull-down. Reset to false by every refresh path.
	 */
	private boolean loadFinish ;
	
	/**
	 * Guards against a second follow starting while one is in flight: set true by the confirm
	 * action and cleared in the callbacks and the catch block. The adapter keeps its own flag of
	 * the same name, cleared separately.
	 */
	private boolean onDealingFollow = false ;
	private boolean onDealingUnFollow = false ;
	
	
	 /**
	  * Read by PersonalReceiver before it turns a follow request into its confirm broadcast.
	  */
	 public boolean isOnDealingFollow() {
		return onDealingFollow;
	}

	public void setOnDealingFollow(boolean onDealingFollow) {
		this.onDealingFollow = onDealingFollow;
	}

	/**
	 * Read by PersonalReceiver before it opens the unfollow dialog.
	 */
	public boolean isOnDealingUnFollow() {
		return onDealingUnFollow;
	}

	public void setOnDealingUnFollow(boolean onDealingUnFollow) {
		this.onDealingUnFollow = onDealingUnFollow;
	}


	/**
	 * Result codes for the follow and unfollow requests; the finish codes carry a Bundle with
	 * oldFollowType, userid and the response, the fail codes carry only oldFollowType and userid.
	 */
	private static final int UNFOLLOW_USER_FINISH = 101174;
	private static final int UNFOLLOW_USER_FAIL = 101175;

	private static final int FOLLOW_USER_FINISH = 101172;
	private static final int FOLLOW_USER_FAIL = 101173;
	
	/**
	 * Runs every UI change for this screen, called by myHandler with each posted what-code. The
	 * load tasks and request callbacks only touch data and post codes; all view changes happen
	 * here.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case USER_UN_LOGIN:
			IdolUtil.jumpTouserMainWelLogin();
			break;
		case INIT_PERSONAL_FOLLOW_LIST_DATA_DONE:
			Logger.LOG("MainPersonalUserFollow", ">>>>++++++加载用户关注列表数据>>>>") ;
			// A first page of 6 or fewer items means there are no more pages, so pull-up is turned
			// off; otherwise both directions stay enabled.
			if(loadFinish){
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			}else{
				pullToRefreshListView.setMode(Mode.BOTH);
			}
			// Replaces the displayed contents with the full temp list rather than appending, so
			// after a reset it shows only the new first page.
			if(userFollowListItemArrayList != null && userFollowListItemArrayList.size() !=0){
				userFollowListItemArrayList.clear();
			}
			for(int i = 0 ; i < userFollowListItemArrayListTemp.size() ; i++){
				userFollowListItemArrayList.add(userFollowListItemArrayListTemp.get(i));
			}
			// Gives the adapter the field list again, because the cached-list path in
			// onViewCreated may have handed it a different list.
			mainPersonalUserFollowAdapter.setUserFollowListItemArrayList(userFollowListItemArrayList);
			mainPersonalUserFollowAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			// Ends whichever pull gesture started the load; on the first load it is harmless.
			pullToRefreshListView.onRefreshComplete();
			break;
		// Same copy as the init case; the temp list already holds the old pages plus the new one,
		// so the whole list is rebuilt. The list mode is not changed here even when loadFinish
		// became true.
		case LOAD_MORE_PERSONAL_FOLLOW_LIST_DATA_DONE:
			Logger.LOG("MainPersonalUserFollow", ">>>>++++++加载更多用户关注列表数据>>>>") ;
			if(userFollowListItemArrayList != null && userFollowListItemArrayList.size() !=0){
				userFollowListItemArrayList.clear();
			}
			for(int i = 0 ; i < userFollowListItemArrayListTemp.size() ; i++){
				userFollowListItemArrayList.add(userFollowListItemArrayListTemp.get(i));
			}
			mainPersonalUserFollowAdapter.setUserFollowListItemArrayList(userFollowListItemArrayList);
			mainPersonalUserFollowAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		//执行关注任务完成
		case FOLLOW_USER_FINISH:
			refreshBrightImageView.clearAnimation();
			refreshBrightImageView.setVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			
			mainPersonalUserFollowAdapter.setOnDealingFollow(false);
			int oldFollowType = msg.getData().getInt("oldFollowType") ;
			// The response is null when onComplete got a null object; bi_follow then falls back to
			// 0 and followNum keeps its old value.
			UserFollowResponse userFollowResponse = msg.getData().getParcelable("userFollowResponse");
			String userid = msg.getData().getString("userid");

			Logger.LOG("MainPersonalUserFollow", ">>>>==========oldFollowType ==" + oldFollowType) ;
			Logger.LOG("MainPersonalUserFollow", ">>>>==========userid ==" + userid) ;
			int bi_follow = 0 ;
			if(userFollowResponse != null){
				bi_follow = userFollowResponse.getBi_follow() ;
			}
			Logger.LOG("MainPersonalUserFollow", ">>>>===============执行关注任务完成 bi_follow ==" + bi_follow) ;
			// Updates every displayed row whose id matches the followed user case-insensitively,
			// so a duplicate entry gets the new bi_follow too.
			for(int i = 0 ; i < userFollowListItemArrayList.size() ;i++){
				UserFollowListItem userFollowListItem = userFollowListItemArrayList.get(i) ;
				if(userFollowListItem != null && userFollowListItem.get_id() != null && userFollowListItem.get_id().equalsIgnoreCase(userid)){
					userFollowListItem.setBi_follow(bi_follow);
				}
			}
			mainPersonalUserFollowAdapter.notifyDataSetChanged();
			if(userFollowResponse != null){
				Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>++++++++userFollowResponse !=null>>>>>>") ;
				// Takes the count from the server response instead of adding one locally, so it
				// reflects the server's total after this follow.
				followNum = userFollowResponse.getSelf_care_num();
				Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>++++++++followNum ==" + followNum) ;
			}else{
				Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>++++++++userFollowResponse ==null>>>>>>") ;
			}
			// 1 为会员，2 为过期会员
			int mainvipOpen = UserParamSharedPreference.getInstance().getUserIsVip(context) ;
			// The count that opens the VIP dialog depends on the stored VIP status: 3000 for
			// status 1, 800 for status 2 and for any other value. For example, a status-2 user
			// reaching 800 gets the expired-VIP message, and at 799 nothing is shown.
			if(mainvipOpen == 1){
				Logger.LOG("MainPersonalUserFollow", ">>>>>>++++++author == 会员用户>>>>>>") ;
				if(followNum >= 3000){
					Logger.LOG("MainPersonalUserFollow", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>") ;
					// Shows the dim background before the dialog; the dialog owns hiding it again.
					setTransparentBgVisibility(View.VISIBLE);
					mainPersonalUserFollowMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
					mainPersonalUserFollowMainvipOpenDialog.show();
				}else{
					Logger.LOG("MainPersonalUserFollow", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>") ;
				}
			}else if(mainvipOpen == 2) {
				Logger.LOG("MainPersonalUserFollow", ">>>>>>++++++author == 过期会员用户>>>>>>") ;
				if(followNum >= 800){
					Logger.LOG("MainPersonalUserFollow", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>") ;
					setTransparentBgVisibility(View.VISIBLE);
					mainPersonalUserFollowMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
					mainPersonalUserFollowMainvipOpenDialog.show();
				}else{
					Logger.LOG("MainPersonalUserFollow", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>") ;
				}
			}else{
				Logger.LOG("MainPersonalUserFollow", ">>>>>>++++++author == 非会员用户>>>>>>") ;
				if(followNum >= 800){
					Logger.LOG("MainPersonalUserFollow", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>") ;
					setTransparentBgVisibility(View.VISIBLE);
					mainPersonalUserFollowMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_max));
					mainPersonalUserFollowMainvipOpenDialog.show();
				}else{
					Logger.LOG("MainPersonalUserFollow", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>") ;
				}
			}
			// This fragment's own receiver also gets this action; because the userid put in is
			// this.userid, it writes the same followNum back.
			Intent intent = new Intent();
			intent.setAction("update_user_follow_num");
			Bundle bundle = new Bundle();
			bundle.putInt("flag", flag) ;
			bundle.putString("userid", this.userid) ;
			bundle.putInt("followNum", followNum) ;
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
			
            // Carries no extras; other screens that show fan data listen for it.
            Intent updateFanIntent = new Intent();
            updateFanIntent.setAction("update_user_fan");
            context.sendBroadcast(updateFanIntent);
			break;
			
		case  FOLLOW_USER_FAIL:
			refreshBrightImageView.clearAnimation();
			refreshBrightImageView.setVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			
			mainPersonalUserFollowAdapter.setOnDealingFollow(false);
			UIHelper.ToastMessage(context, "关注失败");
			break;
            //执行取消关注任务完成
		case UNFOLLOW_USER_FINISH:
			// The unfollow paths start by dismissing the relationship dialog, which stays open
			// while the request runs.
			mainPersonalUserFollowRelationshipDialog.dismiss();
			refreshBrightImageView.clearAnimation();
			refreshBrightImageView.setVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			
			// Clears the adapter's follow flag as well; the adapter has only this one flag for
			// both actions.
			mainPersonalUserFollowAdapter.setOnDealingFollow(false);
			int oldFollowType2 = msg.getData().getInt("oldFollowType") ;
			UserUnFollowResponse userUnFollowResponse = msg.getData().getParcelable("userUnFollowResponse");
			String userid2 = msg.getData().getString("userid");

			Logger.LOG("MainPersonalUserFollow", ">>>>==========oldFollowType ==" + oldFollowType2) ;
			Logger.LOG("MainPersonalUserFollow", ">>>>==========userid ==" + userid2) ;
			int bi_follow_2 = 0 ;
			if(userUnFollowResponse != null){
				bi_follow_2 = userUnFollowResponse.getBi_follow() ;
			}
			Logger.LOG("MainPersonalUserFollow", ">>>>===============执行取消关注任务完成 bi_follow ==" + bi_follow_2) ;
			for(int i = 0 ; i < userFollowListItemArrayList.size() ;i++){
				UserFollowListItem userFollowListItem = userFollowListItemArrayList.get(i) ;
				if(userFollowListItem != null && userFollowListItem.get_id() != null && userFollowListItem.get_id().equalsIgnoreCase(userid2)){
					userFollowListItem.setBi_follow(bi_follow_2);
				}
			}
			mainPersonalUserFollowAdapter.notifyDataSetChanged();
			// Counts down by one but never below zero: 5 becomes 4, and 0 stays 0.
			followNum = followNum - 1 >= 0? followNum - 1: 0 ;
			Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>++++++++followNum ==" + followNum) ;
			Intent intent2 = new Intent();
			intent2.setAction("update_user_follow_num");
			Bundle bundle2 = new Bundle();
			bundle2.putInt("flag", flag) ;
			bundle2.putString("userid", this.userid) ;
			bundle2.putInt("followNum", followNum) ;
			intent2.putExtras(bundle2);
			context.sendBroadcast(intent2);
			
            Intent updateFanIntent2 = new Intent();
            updateFanIntent2.setAction("update_user_fan");
            context.sendBroadcast(updateFanIntent2);
			break;
		case UNFOLLOW_USER_FAIL:
			mainPersonalUserFollowRelationshipDialog.dismiss();
			refreshBrightImageView.clearAnimation();
			refreshBrightImageView.setVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			
			mainPersonalUserFollowAdapter.setOnDealingFollow(false);
			UIHelper.ToastMessage(context, "取消关注失败");
			break;
			/**
			 * 初始化时，没有返回数据
			 */
			case INIT_NO_RESULT:
				Logger.LOG(context, ">>>>++++++初始化时，没有返回数据>>>>") ;
				
				
				// Only pull-down is left so the user can retry from the empty view; the notify
				// below makes the list show emptyView when the adapter is empty.
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				String currentUserId = UserParamSharedPreference.getInstance()
						.getUserId(context) ;
				if(this.userid != null && this.userid.equalsIgnoreCase(currentUserId)){
					Logger.LOG("MainPersonalUserFollow", ">>>>>>>>+++++当前用户>>>>>>>>") ;
					Logger.LOG("MainPersonalUserFollow", ">>>>>>>>+++++userid ==" + this.userid) ;
					emptyTextView.setText(context.getResources().getString(R.string.idol_personal_page_current_user_no_follow_data));
				}else{
					Logger.LOG("MainPersonalUserFollow", ">>>>>>>>+++++非当前用户>>>>>>>>") ;
					emptyTextView.setText(context.getResources().getString(R.string.idol_personal_page_other_no_follow_data));
				}
				
				mainPersonalUserFollowAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;
			// Only ends the pull-up; page has already been advanced for an empty page and is not
			// rolled back here.
			case LOAD_MORE_NO_RESULT:
				Logger.LOG(context, ">>>>++++++加载更多时，没有返回数据>>>>") ;
				pullToRefreshListView.onRefreshComplete();
				break;
			/**
			 * 初始化时，网络异常
			 */
			case INIT_NETWORK_ERROR:
				Logger.LOG(context, ">>>>++++++初始化时，网络异常>>>>") ;
				
				
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				
				
				mainPersonalUserFollowAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;
				
			// With items already on screen a timeout only toasts and keeps them; with nothing
			// shown it falls back to the same empty view as a network error, with a click-to-retry
			// text.
			case INIT_TIMEOUT_ERROR:
				Logger.LOG(context, ">>>>++++++初始化时，请求超时>>>>") ;
				if(userFollowListItemArrayList != null && userFollowListItemArrayList.size() > 0){
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
				}else{
					
					pullToRefreshListView.setMode(Mode.PULL_FROM_START);
					pullToRefreshListView.setEmptyView(emptyView);
					imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
					emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
					
					mainPersonalUserFollowAdapter.notifyDataSetChanged();
					pullToRefreshListView.onRefreshComplete();
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
				}
				break;
			// Pull-down failures keep the current list and only end the gesture and toast; the
			// full-page views are only for MODE_INIT_REFRESH.
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>") ;
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
				break;
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG(context, ">>>>++++++下拉刷新时，没有返回数据>>>>") ;
				pullToRefreshListView.onRefreshComplete();
				break ;
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG(context, ">>>>++++++加载更多时，网络异常>>>>") ;
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
				break;
			// Timeouts from the init task in pull-down mode land here; the same retry-later toast
			// is used for load-more timeouts below.
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>") ;
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG(context, ">>>>++++++加载更多时，请求超时>>>>") ;
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			default:
				break;
		}
	}
	

	/**
	 * 将消息转交给 doHandlerStuff 处理
	 */
	private static class myHandler
			extends WeakReferenceHandler<MainPersonalUserFollow> {

		public myHandler(MainPersonalUserFollow reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPersonalUserFollow reference, Message msg) {
			reference.doHandlerStuff(msg);
		}

	}

	/**
	 * Built when the fragment object is constructed; the load tasks, request callbacks and click
	 * handlers all post to this instance.
	 */
	myHandler handler = new myHandler(this);

	public static MainPersonalUserFollow newInstance() {
		MainPersonalUserFollow fragment = new MainPersonalUserFollow();
		return fragment;
	}
	
	/**
	 * Arguments given here are read in onViewCreated; the no-argument factory leaves userid,
	 * followNum and flag at their defaults.
	 */
	public static MainPersonalUserFollow newInstance(Bundle bundle) {
		MainPersonalUserFollow fragment = new MainPersonalUserFollow();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_personal_user_follow,
				container, false);
		
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		Logger.LOG("MainPersonalUserFollow", ">>>>+++++onViewCreated>>>>") ;
		// Application context, kept for resources, toasts, broadcasts and receiver registration;
		// the receiver registered on it must be unregistered in onDestroy, since it outlives the
		// fragment.
		context = getActivity().getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay()
				.getHeight();
		
		imageManager = IdolApplication.getImageLoader();

		restHttpUtil = RestHttpUtil.getInstance(context);
		
		
		// Arguments are read here rather than in onCreate, so they are only in place once the view
		// exists.
		if(getArguments() != null){
			Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>>>>>>>++++++getArguments() != null>>>>>>") ;
			from = getArguments().getInt("from");
			userid = getArguments().getString("userid");
			followNum = getArguments().getInt("followNum");
			flag = getArguments().getInt("flag") ;
			Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>>>>>>>++++++from ==" + from) ;
			Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>>>>>>>++++++userid ==" + userid) ;
			Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>>>>>>>++++++followNum ==" + followNum) ;
			Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>>>>>>>++++++MainPersonalUserFollow 中获取到的标记为flag ==" + flag) ;
		}else{
			Logger.LOG("MainPersonalUserFollow", ">>>>>>>>>>>>>>>++++++getArguments() == null>>>>>>") ;
		}
		

		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);

		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		
		loadingDarkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading_dark);
		refreshBrightImageView = (ImageView) view.findViewById(R.id.imgv_refresh_bright);
		progressBarTextView = (TextView) view.findViewById(R.id.tv_progressbar);
		
		transparentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_transparent);
		
		// Both dialogs are built once per view and get this fragment, so they can reach its public
		// methods; the unfollow dialog is reused for every row.
		mainPersonalUserFollowMainvipOpenDialog = new MainPersonalUserFollowMainvipOpenDialog.Builder(
				getActivity(), MainPersonalUserFollow.this).create();
		mainPersonalUserFollowRelationshipDialog = new MainPersonalUserFollowRelationshipDialog.Builder(
				getActivity(), MainPersonalUserFollow.this).create();
		
		
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error,null);
		
		emptyTextView =  (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Retry from the empty view: shows the spinner, then either restarts from page 1 or,
		// offline, posts INIT_NETWORK_ERROR, which restores the empty view.
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				anim.setInterpolator(lin);
				
				refreshImageView.startAnimation(anim);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				if (IdolUtil.checkNet(context)) {
				    // Order matters: the temp list is cleared and page, loadFinish and currentMode
				    // reset before the task starts, because the task reads page and its callback
				    // appends to the temp list.
				    if(userFollowListItemArrayListTemp != null && userFollowListItemArrayListTemp.size() > 0){
				    	userFollowListItemArrayListTemp.clear();
				    }
				    page = 1 ;
				    loadFinish = false ;
				    currentMode = MODE_INIT_REFRESH;
					startInitFollowListDataTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		// Removes the divider, the cache color hint and the selector highlight of the inner
		// ListView.
		listView = pullToRefreshListView.getRefreshableView();	
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		mainPersonalUserFollowAdapter = new MainPersonalUserFollowAdapter(
				context, from, userid, userFollowListItemArrayList);
		listView.setAdapter(mainPersonalUserFollowAdapter);
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The adapter is marked busy while the list moves; on idle it is cleared and the
				// list redrawn so rows skipped while busy are drawn fully.
				switch (scrollState) {
					// 空闲状态
					case OnScrollListener.SCROLL_STATE_IDLE:
						mainPersonalUserFollowAdapter.setBusy(false);
						mainPersonalUserFollowAdapter.notifyDataSetChanged();
						break;
					// 滚动状态
					case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mainPersonalUserFollowAdapter.setBusy(true);
						break;
					// 滑屏状态
					case OnScrollListener.SCROLL_STATE_FLING:
						mainPersonalUserFollowAdapter.setBusy(true);
						break;
				}
			}
		
			//firstVisibleItem数值表示当前显示的第一项的项号，visibleItemCount数值表示当前一至多少项间显示状态，totalItemCount：表示一共有多少项目
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
        // Both directions are allowed until a first page shows whether more pages exist.
        pullToRefreshListView.setMode(Mode.BOTH);
		pullToRefreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					
					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
						Logger.LOG("MainPersonalUserFollow", ">>>>onPullDownToRefresh>>>>") ;
	                    if (IdolUtil.checkNet(context)) {
	                        if(userFollowListItemArrayListTemp != null
	                                && userFollowListItemArrayListTemp.size() > 0){
	                            userFollowListItemArrayListTemp.clear();
	                        }
	                        page = 1 ;
	                        loadFinish = false;
	                        currentMode = MODE_PULL_DOWN_REFRESH;
	                        startInitFollowListDataTask();
	                    } else {
	                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
	                    }
					}
					
					@Override
					public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
						Logger.LOG("MainPersonalUserFollow", ">>>>onPullUpToRefresh>>>>") ;
						if (IdolUtil.checkNet(context)) {
							startLoadMoreFollowListDataTask();
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						}
					}
				});
		
		pullToRefreshListView
				.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						Logger.LOG(context, ">>>>onLastItemVisible>>>>") ;
					}
				});
		
		pullToRefreshListView
		.setOnPullEventListener( new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(
					com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase<ListView> refreshView,
					com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State state,
					Mode direction) {
			}
		});
		
		// Seven actions: follow and unfollow request and confirm, the adapter flag reset, the
		// follow count update and a full reload.
		IntentFilter filter = new IntentFilter();
		filter.addAction("personal_follow_user");
		filter.addAction("personal_follow_user_confirm");
		filter.addAction("personal_unfollow_user");
		filter.addAction("personal_unfollow_user_confirm");
		filter.addAction("personal_set_dealing_follow_state");
		filter.addAction("update_user_follow_num");
		filter.addAction("update_user_follow");
		personalReceiver = new PersonalReceiver();
		// From API 33 a receiver registered at runtime must state whether it is exported, so it is
		// registered as not exported; older versions limit senders with a permission instead.
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(personalReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(personalReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		
		// Own profile: a cached follow list response, when present, is shown right away instead of
		// loading the first page.
		if(userid != null && userid.equalsIgnoreCase(UserParamSharedPreference
				.getInstance().getUserId(context))){
			UserFollowListResponse userFansFollowsListResponse = UserFansFollowsListSharedPreference.getInstance().getUserFollowsListResponse(context);
			if(userFansFollowsListResponse != null){
				// The cached response's list is used unchecked here, unlike the null check the
				// load tasks make on their responses.
				UserFollowListItem[] userFollowListItemArray = userFansFollowsListResponse.list;
	            Logger.LOG(TAG, "当前用户，且缓存用户关注列表集合大小：" + userFansFollowsListResponse.allcount);
	            
	            //****************************用广播传递信息*********************************************
                Intent intent2 = new Intent();
                intent2.setAction("update_user_follow_num");
                Bundle bundle2 = new Bundle();
                bundle2.putString("userid", userid);
                bundle2.putInt("flag", flag);
                // Announces the cached total (allcount) and stores it as the care count, as the
                // init task does with a fresh response.
                bundle2.putInt("followNum", userFansFollowsListResponse.allcount);
                intent2.putExtras(bundle2);
                context.sendBroadcast(intent2);
                
	            UserParamSharedPreference.getInstance().setCareNum(context, userFansFollowsListResponse.allcount);

				// The cached items go into a new local list handed to the adapter; the
				// userFollowListItemArrayList field and the temp list stay empty until a load
				// finishes.
				ArrayList<UserFollowListItem> userFollowListItemArrayList = new ArrayList<UserFollowListItem>();
				for(int i = 0 ; i < userFollowListItemArray.length ; i ++){
					userFollowListItemArrayList.add(userFollowListItemArray[i]);
				}

				mainPersonalUserFollowAdapter.setUserFollowListItemArrayList(userFollowListItemArrayList);
				mainPersonalUserFollowAdapter.notifyDataSetChanged();
                pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                
				listView.setSelection(0);
                
                // This local Handler shadows the handler field only inside this block; after 100
                // ms it puts the list into its refreshing state.
                Handler handler = new Handler() ;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshListView.setRefreshing(false);
                    }
                }, 100);

			}else{
				// Own profile with no cache: same first load as for another user's profile.
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				anim.setInterpolator(lin);
				
				refreshImageView.startAnimation(anim);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				
				if (IdolUtil.checkNet(context)) {
					currentMode = MODE_INIT_REFRESH;
					startInitFollowListDataTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		}else{
			// Other user's profile: always shows the spinner and loads page 1, or posts
			// INIT_NETWORK_ERROR when offline.
			Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
			LinearInterpolator lin = new LinearInterpolator();
			anim.setInterpolator(lin);
			
			refreshImageView.startAnimation(anim);
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.VISIBLE);
			
			if (IdolUtil.checkNet(context)) {
				currentMode = MODE_INIT_REFRESH;
				startInitFollowListDataTask();
			} else {
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
		}
		
	}

	@Override
	public void onResume() {
		super.onResume() ;
		
	}
	
	@Override
	public void onPause() {
		super.onPause() ;
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>+++++onDestroyView>>>>");
	}

	/**
	 * Unregisters the receiver here rather than in onDestroyView, so it stays active across view
	 * rebuilds; any exception from unregisterReceiver is printed and ignored.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy(); // Always call the superclass
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		try {
			if (personalReceiver != null) {
				context.unregisterReceiver(personalReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows or hides only the dim background layer, without the spinner or the progress layout.
	 */
	public void setTransparentBgVisibility(int visibletype){
		transparentLinearLayout.setVisibility(visibletype);
	}
	
	/**
	 * Each call starts a new thread; nothing here stops two loads from running at once.
	 */
	public void startInitFollowListDataTask(){
		Logger.LOG(context, ">>>>startInitFollowListDataTask>>>>>>>>>>>>>") ;
		new InitFollowListDataTask().start();
	}
	
	public void startLoadMoreFollowListDataTask(){
		Logger.LOG(context, ">>>>startLoadMoreFollowListDataTask>>>>>>>>>>>>>") ;
		new LoadMoreFollowListDataTask().start();
	}
	
	class PersonalReceiver extends BroadcastReceiver {
		public PersonalReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Step one of a follow: unless a follow is already in flight, it rebroadcasts the same
			// followType and userid as personal_follow_user_confirm, which this receiver handles
			// below.
			if (intent.getAction().equals("personal_follow_user")) {
				if(!isOnDealingFollow()){
					int followType = intent.getExtras().getInt("followType") ;
					String userid = intent.getExtras().getString("userid") ;
					
					Logger.LOG(TAG, ">>>>>>=========followType ==" + followType) ;
					Logger.LOG(TAG, ">>>>>>=========userid ==" + userid) ;
					
					Intent intent2 = new Intent();
					intent2.setAction("personal_follow_user_confirm");
					Bundle bundle = new Bundle();
					bundle.putInt("followType", followType);
					bundle.putString("userid", userid);
					intent2.putExtras(bundle);
					MainPersonalUserFollow.this.context
							.sendBroadcast(intent2);
				}else{
					Logger.LOG(TAG, ">>>>>>>=========正在执行关注操作>>>>>>>") ;
				}
			}else if (intent.getAction().equals("personal_follow_user_confirm")) {
				try {
					
					// Both values are final so the request callbacks can put them into the result
					// message.
					final int oldFollowType = intent.getExtras().getInt("followType");
					final String userid = intent.getExtras().getString("userid");

					Logger.LOG(TAG, ">>>>>>oldFollowType ==" + oldFollowType);
					Logger.LOG(TAG, ">>>>>>userid ==" + userid);
					
					// Set before the request so a second request broadcast is ignored until a
					// callback or the catch block clears it.
					setOnDealingFollow(true);
					
					Animation anim = AnimationUtils.loadAnimation(context,
							R.anim.refresh_anim);
					LinearInterpolator lin = new LinearInterpolator();
					anim.setInterpolator(lin);

					refreshBrightImageView.startAnimation(anim);
					progressBarTextView.setText(context.getResources().getString(R.string.idol_star_personal_page_following));
					refreshBrightImageView.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.VISIBLE);
					
					String device_token = IdolUtil
							.getChanelId(context.getApplicationContext());

					String device_no = IdolUtil
							.getIMEI(context.getApplicationContext());

					String android_id = IdolUtil
							.getMac(context.getApplicationContext());

					// Built from the device values above and the id of the user to follow, not
					// this fragment's userid.
					UserFollowRequest request = new UserFollowRequest.Builder(
							device_token, device_no, android_id, userid)
							.create();
					restHttpUtil.request(request,
							new ResponseListener<UserFollowResponse>() {

								@Override
								public void onComplete(
										UserFollowResponse callbackObject) {

									Logger.LOG(
											TAG,
											">>>>UserFollowResponse Finish>>>>");

									Message message = Message.obtain();
									message.what = FOLLOW_USER_FINISH;
									Bundle bundle = new Bundle();
									bundle.putInt("oldFollowType", oldFollowType);
									bundle.putParcelable("userFollowResponse",
											callbackObject);
									bundle.putString("userid", userid);
									message.setData(bundle);
									// Raises the stored care count by one before posting, so the
									// count in preferences is updated even if the message is
									// handled later.
									int nowFollowNum = UserParamSharedPreference.getInstance().getCareNum(context);
									UserParamSharedPreference.getInstance().setCareNum(IdolApplication.getContext(), nowFollowNum + 1);
									IdolUtilstatistical.setSensorsDataOnLogin(IdolApplication.getContext());
									// The fragment flag is cleared after posting, on the
									// callback's thread; the overlay and adapter flag are cleared
									// when the message is handled.
									handler.sendMessage(message);
									setOnDealingFollow(false);
								}

								@Override
								public void onRestException(
										RestException restException) {
									Logger.LOG(TAG, restException.toString());

									Message message = Message.obtain();
									message.what = FOLLOW_USER_FAIL;
									Bundle bundle = new Bundle();
									bundle.putInt("oldFollowType", oldFollowType);
									bundle.putString("userid", userid);
									message.setData(bundle);
									handler.sendMessage(message);
									setOnDealingFollow(false);
								}
							});

				} catch (Exception e) {

					Logger.LOG(TAG, ">>>>>error ==" + e.toString());
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					setOnDealingFollow(false);
					mainPersonalUserFollowAdapter.setOnDealingFollow(false);
				}
				
			}else if (intent.getAction().equals("personal_unfollow_user")) {
				if(!isOnDealingUnFollow()){
					int followType = intent.getExtras().getInt("followType") ;
					String userid = intent.getExtras().getString("userid") ;
					
					setTransparentBgVisibility(View.VISIBLE);
					mainPersonalUserFollowRelationshipDialog.setFollowType(followType);
					mainPersonalUserFollowRelationshipDialog.setUserid(userid);
					mainPersonalUserFollowRelationshipDialog.show();
				}else{
					Logger.LOG(TAG, ">>>>>>>=========正在执行取消关注操作>>>>>>>") ;
				}
			}else if (intent.getAction().equals("personal_unfollow_user_confirm")) {
				try {
					
					// Same flow as a follow confirm, with the unfollow request, texts and codes.
					final int oldFollowType = intent.getExtras().getInt("followType");
					final String userid = intent.getExtras().getString("userid");

					Logger.LOG(TAG, ">>>>>>oldFollowType ==" + oldFollowType);
					Logger.LOG(TAG, ">>>>>>userid ==" + userid);
					
					setOnDealingUnFollow(true);

					Animation anim = AnimationUtils.loadAnimation(context,
							R.anim.refresh_anim);
					LinearInterpolator lin = new LinearInterpolator();
					anim.setInterpolator(lin);

					refreshBrightImageView.startAnimation(anim);
					progressBarTextView.setText(context.getResources().getString(R.string.idol_star_personal_page_unfollowing));
					refreshBrightImageView.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.VISIBLE);
					
					String device_token = IdolUtil
							.getChanelId(context.getApplicationContext());

					String device_no = IdolUtil
							.getIMEI(context.getApplicationContext());

					String android_id = IdolUtil
							.getMac(context.getApplicationContext());

					UserUnFollowRequest request = new UserUnFollowRequest.Builder(
							device_token, device_no, android_id, userid)
							.create();
					restHttpUtil.request(request,
							new ResponseListener<UserUnFollowResponse>() {

								@Override
								public void onComplete(
										UserUnFollowResponse callbackObject) {

									Logger.LOG(
											TAG,
											">>>>UserUnFollowResponse Finish>>>>");

									Message message = Message.obtain();
									message.what = UNFOLLOW_USER_FINISH;
									Bundle bundle = new Bundle();
									bundle.putInt("oldFollowType", oldFollowType);
									bundle.putParcelable("userUnFollowResponse",
											callbackObject);
									bundle.putString("userid", userid);
									message.setData(bundle);
									// Lowers the stored care count by one; this value is not
									// clamped, unlike the followNum decrement in doHandlerStuff.
									int nowFollowNum = UserParamSharedPreference.getInstance().getCareNum(context);
									UserParamSharedPreference.getInstance().setCareNum(IdolApplication.getContext(), nowFollowNum - 1);
									IdolUtilstatistical.setSensorsDataOnLogin(IdolApplication.getContext());
									handler.sendMessage(message);
									setOnDealingUnFollow(false);
								}

								@Override
								public void onRestException(
										RestException restException) {
									Logger.LOG(TAG, restException.toString());

									Message message = Message.obtain();
									message.what = UNFOLLOW_USER_FAIL;
									Bundle bundle = new Bundle();
									bundle.putInt("oldFollowType", oldFollowType);
									bundle.putString("userid", userid);
									message.setData(bundle);
									handler.sendMessage(message);
									setOnDealingUnFollow(false);
								}
							});

				} catch (Exception e) {

					Logger.LOG(TAG, ">>>>>error ==" + e.toString());
					mainPersonalUserFollowRelationshipDialog.dismiss();
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					setOnDealingUnFollow(false);
					mainPersonalUserFollowAdapter.setOnDealingFollow(false);
				}
				
			}else if (intent.getAction().equals("personal_set_dealing_follow_state")) {
				mainPersonalUserFollowAdapter.setOnDealingFollow(false);
			}else if (intent.getAction().equals("update_user_follow_num")) {
				Logger.LOG("MainPersonalUserFollow", ">>>>++++++PersonalReceiver  update_user_follow_num>>>>");
				String userid = intent.getExtras().getString("userid") ;
				int followNum = intent.getExtras().getInt("followNum") ;
				Logger.LOG("MainPersonalUserFollow", ">>>>++++++PersonalReceiver  userid ==" + userid);
				Logger.LOG("MainPersonalUserFollow", ">>>>++++++PersonalReceiver  followNum ==" + followNum);
				if(userid != null && userid.equalsIgnoreCase(MainPersonalUserFollow.this.userid)){
					Logger.LOG("MainPersonalUserFollow", ">>>>++++++当前用户>>>>>>>>");
					MainPersonalUserFollow.this.followNum = followNum ;
				}else{
					Logger.LOG("MainPersonalUserFollow", ">>>>++++++非当前用户>>>>>>>>");
				}

			}else if (intent.getAction().equalsIgnoreCase("update_user_follow")) {
				if (IdolUtil.checkNet(context)) {
					if (userFollowListItemArrayListTemp != null
							&& userFollowListItemArrayListTemp.size() > 0) {
						userFollowListItemArrayListTemp.clear();
					}
					page = 1 ;
					loadFinish = false;
					currentMode = MODE_INIT_REFRESH;
					startInitFollowListDataTask();
				}
			}
		}
	}
	
	/**
	 * 加载更多用户关注列表数据任务
	 */
	class LoadMoreFollowListDataTask extends Thread {

		public LoadMoreFollowListDataTask() {
			
		}

		/**
		 * Asks for the next page on this thread, appends its items to the temp list, and posts the
		 * result code; on failure it rolls page back so the next pull asks for the same page
		 * again.
		 */
		@Override
		public void run() {
			super.run();
			String device_token = IdolUtil
					.getChanelId(context.getApplicationContext());
			
			String device_no = IdolUtil
					.getIMEI(context.getApplicationContext());
			
			String android_id = IdolUtil
					.getMac(context.getApplicationContext());
			
			// Advanced before the request so the request asks for the next page: page 1 becomes 2.
			page++ ;
			UserFollowListRequest request = new UserFollowListRequest.Builder(
					device_token, device_no, android_id,
					userid, page).create();
			restHttpUtil
					.request(
							request,
							new ResponseListener<UserFollowListResponse>() {

								@Override
								public void onComplete(
										UserFollowListResponse callbackObject) {
									if (callbackObject != null) {
										Logger.LOG(TAG, ">>>>>>UserFollowPublishFeedListResponse != null");
										
										UserFollowListItem[] userFollowListItemArray = callbackObject.list;
										if (userFollowListItemArray != null && userFollowListItemArray.length > 0) {
											
											// A page of 6 or fewer items marks the end of the
											// list, for example 4 items set loadFinish.
											if(userFollowListItemArray.length <= 6){
												loadFinish = true;
											}

											// The item typed 2 was the last of the earlier pages;
											// it becomes a middle item (1) now that more items
											// follow it.
											for(int i = 0 ; i < userFollowListItemArrayListTemp.size() ; i++){
												if(userFollowListItemArrayListTemp.get(i).getItemType() == 2){
													userFollowListItemArrayListTemp.get(i).setItemType(1);
												}
											}
											
											// This local list is filled but not used afterwards;
											// the handler reads only the temp list.
											ArrayList<UserFollowListItem> userFollowListItemArrayList = new ArrayList<UserFollowListItem>();
											for(int i = 0 ; i < userFollowListItemArray.length ; i ++){
												userFollowListItemArrayList.add(userFollowListItemArray[i]);
												userFollowListItemArrayListTemp.add(userFollowListItemArray[i]);
											}
											
											// New items are all middle items (1) except the last
											// one (2); a single new item is typed 2.
											for(int i = 0 ; i < userFollowListItemArray.length ; i ++){
												UserFollowListItem userFollowListItem = userFollowListItemArray[i];
												if (i == userFollowListItemArray.length - 1) {
													userFollowListItem.setItemType(2);
											    } else {
											    	userFollowListItem.setItemType(1);
											    }
												String _id = userFollowListItem.get_id();
												String nickName = userFollowListItem.getNickname();
												ImgItem imgItem = userFollowListItem.getImage() ;
												int care_num = userFollowListItem.getCare_num() ;
												int fans_num = userFollowListItem.getFans_num() ;
												int bi_follow = userFollowListItem.getBi_follow() ;
												Follow follow = userFollowListItem.getFollow() ;

												Logger.LOG(TAG, ">>>>_id ==" + _id);
												Logger.LOG(TAG, ">>>>nickName ==" + nickName);
												if(imgItem != null){
													Logger.LOG(TAG, ">>>>imgItem ==" + imgItem.toString());
												}
												Logger.LOG(TAG, ">>>>care_num ==" + care_num);
												Logger.LOG(TAG, ">>>>fans_num ==" + fans_num);
												Logger.LOG(TAG, ">>>>bi_follow ==" + bi_follow);
												Logger.LOG(TAG, ">>>>follow ==" + follow);
											}
											handler.sendEmptyMessage(LOAD_MORE_PERSONAL_FOLLOW_LIST_DATA_DONE);
										} else {
					    					// An empty page and a null response both post
					    					// LOAD_MORE_NO_RESULT, which only ends the pull; page
					    					// is not rolled back on these paths.
					    					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
			                            }
									}else {
				    					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
		                            }
								}

								@Override
								public void onRestException(RestException e) {
									// Undoes the earlier increment, so after a failed request for
									// page 3 page is 2 again.
									page-- ;
									// Maps the error code to a load-more message by the label in
									// each log: network codes and unknown codes toast a load-more
									// network error, timeouts toast retry-later, server error ends
									// quietly, not logged in goes to login.
									int errorCode = e.getCode();
									if (errorCode == 10094) {
										// 网络不可用
										Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
										handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
									} else if (errorCode == 10096) {
										Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
										handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
									} else if (errorCode == 10097) {
										// 网络错误
										Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
										handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
									} else if (errorCode == 10098) {
										Logger.LOG(TAG,
												">>>>onRestException 服务器响应超时>>>>");
										handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
									} else if (errorCode == 10099) {
										// 请求超时
										Logger.LOG(TAG,
												">>>>onRestException 服务器请求超时>>>>");
										handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
									} else if (errorCode == 10115) {
										// 用户没有登陆
										Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
										handler.sendEmptyMessage(USER_UN_LOGIN);
									}  else {
										handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
									}
								}
							});
		}
	}
	
	/**
	 * 初始化用户关注列表数据任务
	 */
	class InitFollowListDataTask extends Thread {
		
		public InitFollowListDataTask() {
			
		}

		/**
		 * Requests the page currently in page, set to 1 by every caller's reset path or left at
		 * its initial 1, on this thread.
		 */
		@Override
		public void run() {
			super.run();
			String device_token = IdolUtil
					.getChanelId(context.getApplicationContext());

			String device_no = IdolUtil
					.getIMEI(context.getApplicationContext());

			String android_id = IdolUtil
					.getMac(context.getApplicationContext());

			UserFollowListRequest request = new UserFollowListRequest.Builder(
					device_token, device_no, android_id,
					userid, page).create();
			restHttpUtil
					.request(
							request,
							new ResponseListener<UserFollowListResponse>() {

								@Override
								public void onComplete(
										UserFollowListResponse callbackObject) {
									if (callbackObject != null) {
										Logger.LOG(TAG, ">>>>>>UserFollowPublishFeedListResponse != null");
										UserFollowListItem[] userFollowListItemArray = callbackObject.list;
										
										Logger.LOG(TAG, "获取用户关注列表集合大小：" + callbackObject.allcount);
	                                    
	                                    // For the logged-in user's own profile, saves the whole
	                                    // response as the cached follow list and announces
	                                    // allcount before the list is checked, so the count is
	                                    // updated even for an empty list.
	                                    if(userid != null && userid.equalsIgnoreCase(UserParamSharedPreference
	                    						.getInstance().getUserId(context))){
	                                		UserFansFollowsListSharedPreference.getInstance().setUserFollowsListResponse(context, callbackObject);
	                    					
	                                		//****************************用广播传递信息*********************************************
	                                		Intent intent = new Intent();
	                                		intent.setAction("update_user_follow_num");
	                                		Bundle bundle = new Bundle();
	                                		bundle.putString("userid", userid);
	                                		bundle.putInt("flag", flag);
	                                		bundle.putInt("followNum", callbackObject.allcount);
	                                		intent.putExtras(bundle);
	                                		context.sendBroadcast(intent);
	                                		
	                                		UserParamSharedPreference.getInstance().setCareNum(context, callbackObject.allcount);
	                    				}
										
										if (userFollowListItemArray != null && userFollowListItemArray.length > 0) {

											// Same end-of-list rule as load more: 6 or fewer items
											// set loadFinish.
											if(userFollowListItemArray.length <= 6){
												loadFinish = true;
											}
											
											ArrayList<UserFollowListItem> userFollowListItemArrayList = new ArrayList<UserFollowListItem>();
											for(int i = 0 ; i < userFollowListItemArray.length ; i ++){
												userFollowListItemArrayList.add(userFollowListItemArray[i]);
												userFollowListItemArrayListTemp.add(userFollowListItemArray[i]);
											}
											
											// Types the first item 0, the last 2 and the rest 1: 3
											// items give 0, 1, 2. A single item is typed 0,
											// because the first-item check runs before the
											// last-item check.
											for(int i = 0 ; i < userFollowListItemArray.length ; i ++){
												UserFollowListItem userFollowListItem = userFollowListItemArray[i];
												if(i == 0){
													userFollowListItem.setItemType(0);
												}else if (i == userFollowListItemArray.length - 1) {
													userFollowListItem.setItemType(2);
											    } else {
											    	userFollowListItem.setItemType(1);
											    }
												String _id = userFollowListItem.get_id();
												String nickName = userFollowListItem.getNickname();
												ImgItem imgItem = userFollowListItem.getImage() ;
												int care_num = userFollowListItem.getCare_num() ;
												int fans_num = userFollowListItem.getFans_num() ;
												int bi_follow = userFollowListItem.getBi_follow() ;
												Follow follow = userFollowListItem.getFollow() ;

												Logger.LOG(TAG, ">>>>_id ==" + _id);
												Logger.LOG(TAG, ">>>>nickName ==" + nickName);
												if(imgItem != null){
													Logger.LOG(TAG, ">>>>imgItem ==" + imgItem.toString());
												}
												Logger.LOG(TAG, ">>>>care_num ==" + care_num);
												Logger.LOG(TAG, ">>>>fans_num ==" + fans_num);
												Logger.LOG(TAG, ">>>>bi_follow ==" + bi_follow);
												Logger.LOG(TAG, ">>>>follow ==" + follow);
											}
											handler.sendEmptyMessage(INIT_PERSONAL_FOLLOW_LIST_DATA_DONE);
										} else {
					    					// An empty first page shows the full empty view only
					    					// for the first load or a retry; a pull-down only ends
					    					// the gesture.
					    					if(currentMode == MODE_INIT_REFRESH){
					    						handler.sendEmptyMessage(INIT_NO_RESULT);
					    					}else{
					    						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
					    					}
			                            }
									}else {
				    					if(currentMode == MODE_INIT_REFRESH){
				    						handler.sendEmptyMessage(INIT_NO_RESULT);
				    					}else{
				    						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
				    					}
		                            }
								}

								@Override
								public void onRestException(RestException e) {
									// Maps the error code by the label in each log: network codes
									// give network-error codes, timeouts give timeout codes, not
									// logged in goes to login, and everything else gives the
									// no-result codes, each picked by currentMode.
									int errorCode = e.getCode();
									if (errorCode == 10094) {
										// 网络不可用
										Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
										if(currentMode == MODE_INIT_REFRESH){
											handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				    					}else{
				    						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				    					}
									} else if (errorCode == 10096) {
										Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
										if(currentMode == MODE_INIT_REFRESH){
				    						handler.sendEmptyMessage(INIT_NO_RESULT);
				    					}else{
				    						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
				    					}
									} else if (errorCode == 10097) {
										// 网络错误
										Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
										if(currentMode == MODE_INIT_REFRESH){
											handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				    					}else{
				    						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				    					}
									} else if (errorCode == 10098) {
										Logger.LOG(TAG,
												">>>>onRestException 服务器响应超时>>>>");
										if(currentMode == MODE_INIT_REFRESH){
											handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
				    					}else{
				    						handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
				    					}
									} else if (errorCode == 10099) {
										// 请求超时
										Logger.LOG(TAG,
												">>>>onRestException 服务器请求超时>>>>");
										if(currentMode == MODE_INIT_REFRESH){
											handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
				    					}else{
				    						handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
				    					}
									} else if (errorCode == 10114) {
										// 登陆失败
										Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
										if(currentMode == MODE_INIT_REFRESH){
				    						handler.sendEmptyMessage(INIT_NO_RESULT);
				    					}else{
				    						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
				    					}
									} else if (errorCode == 10115) {
										// 用户没有登陆
										Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
										handler.sendEmptyMessage(USER_UN_LOGIN);
									} else {
										if(currentMode == MODE_INIT_REFRESH){
				    						handler.sendEmptyMessage(INIT_NO_RESULT);
				    					}else{
				    						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
				    					}
									}
								}
							});
		}
	}
}
