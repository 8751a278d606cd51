/*
 * Shows the fans of the user whose id arrives in the fragment arguments, as a paged
 * PullToRefreshListView. Page requests run on worker threads through RestHttpUtil, and their
 * callbacks post result codes to a handler whose doHandlerStuff updates the views. Each loaded
 * page is appended to userFanListItemArrayListTemp. That list is the shared state, together with
 * page, loadFinish and currentMode, and the handler copies it into the adapter's list. Follow and
 * unfollow arrive as broadcasts and are confirmed by a second broadcast; then a REST request runs
 * and its result goes back through the same handler, which rewrites bi_follow on matching rows and
 * rebroadcasts the follow count. When the page owner is the stored logged-in user and a cached
 * response exists, the cached rows are shown instead of the first network load.
 */
package com.ixrivex.android.activity.main.userfollowfan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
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
import com.ixrivex.android.apis.UserFansListRequest;
import com.ixrivex.android.apis.UserFansListResponse;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.Follow;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserFansListItem;
import com.ixrivex.android.application.IdolApplication;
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
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPersonalUserFan extends Fragment {

	private static final String TAG = "MainPersonalUserFan";
	//请求网络参数
	private int from;
	/**
	 * Owner of the fan list. It is compared case-insensitively with the stored user id to decide
	 * caching, the fan-count broadcast and which empty-list text appears.
	 */
	private String userid;
	/**
	 * Seeded from the arguments, then replaced by self_care_num after a follow, decremented after
	 * an unfollow, and overwritten by any update_user_follow_num broadcast whose userid matches
	 * the page owner.
	 */
	private int followNum;
	/**
	 * Not read by this fragment itself; it is only copied into every update_user_fan_num broadcast
	 * it sends.
	 */
	private int flag;
	/**
	 * Application context set in onViewCreated. The receiver is registered on it, so onDestroy
	 * must unregister through the same object.
	 */
	private Context context;
	/**
	 * Sent by either list task when the REST error code is 10115. The handler answers by calling
	 * IdolUtil.jumpTouserMainWelLogin.
	 */
	private static final int USER_UN_LOGIN = 14;//用户没有登录

	public static final int TOAST_MESSAGE = 1881;

	/**
	 * The codes below are Message.what values routed by doHandlerStuff; all of them differ, so
	 * each switch case is reached by exactly one code.
	 */
	private static final int INIT_PERSONAL_FOLLOW_LIST_DATA_DONE = 1073;//初始化当前登录用户的粉丝列表完成
	private static final int INIT_NETWORK_ERROR = 1014;//初始化时，网络异常
	private static final int INIT_TIMEOUT_ERROR = 1089;//初始化时，服务器响应超时
	private static final int LOAD_MORE_NO_RESULT = 1008;//加载更多时，没有返回数据
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;//加载更多时，网络异常
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;//加载更多时，服务器响应超时
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;//下拉刷新时,没有返回数据
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;//下拉刷新时，网络异常
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;//下拉刷新时，服务器响应超时
	private static final int LOAD_MORE_PERSONAL_FOLLOW_LIST_DATA_DONE = 1074;//加载更多当前登录用户的粉丝列表完成
	private static final int INIT_NO_RESULT = 1077;//初始化时，没有数据
	
	/**
	 * These four follow/unfollow codes carry a Bundle with oldFollowType and userid, and on
	 * success also the parcelable response.
	 */
	private static final int FOLLOW_USER_FINISH = 101172;//关注用户请求完成
	private static final int FOLLOW_USER_FAIL = 101173;//关注用户请求失败
	private static final int UNFOLLOW_USER_FINISH = 101174;//取消关注用户请求完成
	private static final int UNFOLLOW_USER_FAIL = 101175;//取消关注用户请求失败

	/**
	 * currentMode picks which family of codes the init task emits. Init codes rebuild the empty
	 * view, while pull-down codes only stop the refresh and toast.
	 */
	private static final int MODE_INIT_REFRESH = 10;//初始化刷新
	private static final int MODE_PULL_DOWN_REFRESH = 11;//下拉刷新
	private int currentMode = MODE_INIT_REFRESH;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * One-based page index shared by both tasks. Init paths reset it to 1 and load-more increments
	 * it before requesting; for example, 1 becomes 2, and a 10097 failure rolls it back to 1 so a
	 * retry asks for the same page.
	 */
	private int page = 1;
	private LinearLayout errorLinearLayout;
	private ImageManager imageManager;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	/**
	 * Inflated idol_error layout that init failures install as the list's empty view; tapping its
	 * ll_error restarts loading from page 1.
	 */
	private View emptyView;
	private RestHttpUtil restHttpUtil;
	private PullToRefreshListView pullToRefreshListView;
	private MainPersonalUserFanAdapter mainPersonalUserFanAdapter;
	private ListView listView;
	private ImageView refreshImageView;
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshBrightImageView;
	private TextView progressbarTextView;
	public boolean isOnDealingFollow() {
		return onDealingFollow;
	}
	public void setOnDealingFollow(boolean onDealingFollow) {
		this.onDealingFollow = onDealingFollow;
	}
	/**
	 * While true, personal_fanlist_follow_user broadcasts are ignored. It is set when the confirm
	 * branch starts a request and cleared in both callbacks and in the exception path.
	 */
	private boolean onDealingFollow = false;
	/**
	 * Same guard for personal_fanlist_unfollow_user: while it is true, the relationship dialog is
	 * not shown again.
	 */
	private boolean onDealingUnFollow = false;
	public boolean isOnDealingUnFollow() {
		return onDealingUnFollow;
	}
	public void setOnDealingUnFollow(boolean onDealingUnFollow) {
		this.onDealingUnFollow = onDealingUnFollow;
	}
	private LinearLayout transparentLinearLayout;
	private MainPersonalUserFanMainvipOpenDialog mainPersonalUserFanMainvipOpenDialog;
	private MainPersonalUserFanRelationshipDialog mainPersonalUserFanRelationshipDialog;
	/**
	 * Set when a page returns 6 or fewer items. On INIT_PERSONAL_FOLLOW_LIST_DATA_DONE a true
	 * value limits the list to PULL_FROM_START, which removes pull-up loading.
	 */
	private boolean loadFinish = false;//是否加载完成
	private PersonalReceiver personalReceiver;

	/**
	 * List the adapter displays. It is only cleared and refilled inside doHandlerStuff, from the
	 * temp list.
	 */
	private ArrayList<UserFansListItem> userFanListItemArrayList = new ArrayList<UserFansListItem>();
	/**
	 * Every page appended by the task callbacks accumulates here. Each restart from page 1 clears
	 * it first; otherwise a reload would append to old rows.
	 */
	private ArrayList<UserFansListItem> userFanListItemArrayListTemp = new ArrayList<UserFansListItem>();
	
	
	/**
	 * Static nested so it holds no implicit fragment reference. WeakReferenceHandler passes the
	 * fragment in as outerClass, and all work is forwarded to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPersonalUserFan> {

		public myHandler(MainPersonalUserFan t) {
			super(t);
		}

		@Override
		public void handleMessage(MainPersonalUserFan outerClass, Message msg) {
			outerClass.doHandlerStuff(msg);
		}

	}

	/**
	 * Created with the fragment, so it exists before any task or request callback posts to it.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Turns each result code into view changes: load and error states of the list, row updates
	 * after follow or unfollow, and follow-count broadcasts. Unknown codes fall to default and do
	 * nothing.
	 */
	public void doHandlerStuff(Message msg){
		
		switch (msg.what) {
		case INIT_NETWORK_ERROR://初始化时，网络异常
			Logger.LOG(context, ">>>>++++++初始化时，网络异常>>>>");
			// On an init failure the list allows only pull-down, so the user can retry by pulling
			// or by tapping the empty view. The spinner is hidden and the list is made visible so
			// that its empty view shows.
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),  R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainPersonalUserFanAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case ON_REFRESH_NETWORK_ERROR://下拉刷新时，网络异常
			Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case LOAD_MORE_NETWORK_ERROR://加载更多时，网络异常
			Logger.LOG(context, ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
			break;
		case INIT_TIMEOUT_ERROR://初始化时，请求超时
			Logger.LOG(context, ">>>>++++++初始化时，请求超时>>>>");
			// If rows are already on screen they are kept and only a toast appears; with no rows,
			// the empty view shows the click-to-retry timeout text.
			if(userFanListItemArrayList != null && userFanListItemArrayList.size() > 0){//数据列表有值
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
			}else{//数据列表无值
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),  R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				mainPersonalUserFanAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
			}
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR://下拉刷新时，请求超时
			Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		case LOAD_MORE_TIMEOUT_ERROR://加载更多时，请求超时
			Logger.LOG(context, ">>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		case PULL_TO_REFRESH_NO_RESULT://下拉刷新时,没有返回数据
			Logger.LOG(context, ">>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case LOAD_MORE_NO_RESULT://加载更多时，没有返回数据
			Logger.LOG(context, ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case INIT_NO_RESULT://初始化时，没有数据
			
			Logger.LOG(context, ">>>>++++++初始化时，没有返回数据>>>>");
			// The init path found no rows. The access-data-error image is used, and the text
			// depends on whether the page owner equals the stored user id.
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),  R.drawable.idol_access_data_error);
			//当前用户没有粉丝与其他用户没有粉丝显示不同提示
			if(userid != null && userid.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){//当前用户
				Logger.LOG(TAG, ">>>>>>>>+++++当前用户>>>>>>>>");
				Logger.LOG(TAG, ">>>>>>>>+++++userid =="+userid);
				emptyTextView.setText(context.getResources().getString(R.string.idol_personal_page_current_user_no_fans_data));
			}else{//非当前用户
				Logger.LOG(TAG, ">>>>>>>>+++++非当前用户>>>>>>>>");
				emptyTextView.setText(context.getResources().getString(R.string.idol_personal_page_other_no_fans_data));
			}
			
			mainPersonalUserFanAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			
			break;
		case INIT_PERSONAL_FOLLOW_LIST_DATA_DONE://初始化当前登录用户的关注列表数据完成
			Logger.LOG(TAG, ">>>>++++++加载用户关注列表数据>>>>");
			// If the last page already arrived, only pull-down stays; otherwise both directions
			// are allowed, so pulling up fetches the next page.
			if(loadFinish){
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			}else{
				pullToRefreshListView.setMode(Mode.BOTH);
			}
			// The same ArrayList is cleared and refilled from the temp snapshot rather than
			// replaced, then handed to the adapter again before notifyDataSetChanged.
			if(userFanListItemArrayList != null && userFanListItemArrayList.size() != 0){
				userFanListItemArrayList.clear();
			}
			for(int i=0;i<userFanListItemArrayListTemp.size();i++){
				userFanListItemArrayList.add(userFanListItemArrayListTemp.get(i));
			}
			mainPersonalUserFanAdapter.setUserFanListItemArrayList(userFanListItemArrayList);
			mainPersonalUserFanAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		case LOAD_MORE_PERSONAL_FOLLOW_LIST_DATA_DONE://加载更多当前登录用户的关注列表数据完成
			Logger.LOG(TAG, ">>>>++++++加载更多用户关注列表数据>>>>");
			// The temp list already holds every page loaded so far, so the displayed list is
			// rebuilt in full rather than appended. The refresh mode is not changed in this
			// branch.
			if(userFanListItemArrayList != null && userFanListItemArrayList.size() != 0){
				userFanListItemArrayList.clear();
			}
			for(int i=0;i<userFanListItemArrayListTemp.size();i++){
				userFanListItemArrayList.add(userFanListItemArrayListTemp.get(i));
			}
			mainPersonalUserFanAdapter.setUserFanListItemArrayList(userFanListItemArrayList);
			mainPersonalUserFanAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		case USER_UN_LOGIN:
			IdolUtil.jumpTouserMainWelLogin();
			break;
		// Hides the follow overlay and spinner and clears the adapter's follow flag before the
		// rows are updated.
		case FOLLOW_USER_FINISH:
			refreshBrightImageView.clearAnimation();
			refreshBrightImageView.setVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			mainPersonalUserFanAdapter.setOnDealingFollow(false);

			int oldFollowType2 = msg.getData().getInt("oldFollowType") ;
			UserFollowResponse userFollowResponse = msg.getData().getParcelable("userFollowResponse");
			// This local userid is the followed user from the message. The broadcasts further down
			// use this.userid, the page owner.
			String userid = msg.getData().getString("userid") ;
			Logger.LOG(TAG, ">>>>==========oldFollowType =="+oldFollowType2);
			Logger.LOG(TAG, ">>>>==========userid =="+userid);

			// bi_follow stays 0 when the response is null, so matching rows are then set to 0.
			int bi_follow2 = 0;
			if(userFollowResponse != null){
				bi_follow2 = userFollowResponse.getBi_follow() ;
			}
			Logger.LOG(TAG, ">>>>===============执行关注任务完成 bi_follow =="+bi_follow2);


			// Every row whose _id equals the followed id, ignoring case, gets the new bi_follow;
			// duplicates are all updated.
			for(int i=0;i<userFanListItemArrayList.size();i++){
				UserFansListItem userFansListItem = userFanListItemArrayList.get(i);
				if(userFansListItem != null && userFansListItem.get_id() != null){
					if(userFansListItem.get_id().equalsIgnoreCase(userid)){
						userFansListItem.setBi_follow(bi_follow2);
					}
				}
			}
			mainPersonalUserFanAdapter.notifyDataSetChanged();
			if(userFollowResponse != null){
				Logger.LOG(TAG, ">>>>>>>>>++++++++"+"userFollowResponse !=null>>>>>>");
				// The follow count is taken from the server's self_care_num; a null response
				// leaves the previous followNum.
				followNum = userFollowResponse.getSelf_care_num();
				Logger.LOG(TAG, ">>>>>>>>>++++++++"+"followNum =="+followNum);
			}else{
				Logger.LOG(TAG, ">>>>>>>>>++++++++"+"userFollowResponse ==null>>>>>>");
			}
			// getUserIsVip 1 compares followNum with 3000; value 2 and every other value compare
			// it with 800. At or above the limit the overlay and the vip dialog appear with a tip
			// per case; for example, a non-member at 800 sees the dialog and at 799 does not.
			if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1){//会员用户
				Logger.LOG(TAG, ">>>>>>++++++"+"author == 会员用户>>>>>>");
				if(followNum >= 3000){
					Logger.LOG(TAG, ">>>>>>++++++"+"followNum > IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
					setTransparentBgVisibility(View.VISIBLE);
					mainPersonalUserFanMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
					mainPersonalUserFanMainvipOpenDialog.show();
				}else{
					Logger.LOG(TAG, ">>>>>>++++++"+"followNum <= IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");

				}
			}else if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2){//过期会员用户
				Logger.LOG(TAG, ">>>>>>++++++"+"author == 过期会员用户>>>>>>");
				if(followNum >= 800){
					Logger.LOG(TAG, ">>>>>>++++++"+"followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					setTransparentBgVisibility(View.VISIBLE);
					mainPersonalUserFanMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
					mainPersonalUserFanMainvipOpenDialog.show();
				}else{
					Logger.LOG(TAG, ">>>>>>++++++"+"followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
				}
			}else{//非会员用户
				Logger.LOG(TAG, ">>>>>>++++++"+"author == 非会员用户>>>>>>");
				if(followNum >= 800){
					Logger.LOG(TAG, ">>>>>>++++++"+"followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					setTransparentBgVisibility(View.VISIBLE);
					mainPersonalUserFanMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_max));
					mainPersonalUserFanMainvipOpenDialog.show();
				}else{
					Logger.LOG(TAG, ">>>>>>++++++"+"followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
				}
			}

			// This fragment's own receiver also handles update_user_follow_num. With the owner's
			// id it writes the same followNum back.
			Intent intentFollowNumChanged = new Intent();
			intentFollowNumChanged.setAction("update_user_follow_num");
			Bundle bundle = new Bundle();
			bundle.putString("userid",this.userid);
			bundle.putInt("followNum",followNum);
			intentFollowNumChanged.putExtras(bundle);
			context.sendBroadcast(intentFollowNumChanged);
			
			//通知关注状态已更新
			Intent intent2 = new Intent();
			// Sent with no extras; only the action signals the change.
			intent2.setAction("update_user_follow");
			context.sendBroadcast(intent2);
			
			break;
		case FOLLOW_USER_FAIL://关注用户请求失败
			refreshBrightImageView.clearAnimation();
			refreshBrightImageView.setVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			mainPersonalUserFanAdapter.setOnDealingFollow(false);

			UIHelper.ToastMessage(context, "关注失败");
			break;
		// Dismisses the relationship dialog first, then clears the overlay. The adapter flag is
		// reset through setOnDealingFollow, the same method the follow path uses.
		case UNFOLLOW_USER_FINISH:
			mainPersonalUserFanRelationshipDialog.dismiss();			
			refreshBrightImageView.clearAnimation();
			refreshBrightImageView.setVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			mainPersonalUserFanAdapter.setOnDealingFollow(false);
			
			int oldFollowType = msg.getData().getInt("oldFollowType") ;
			UserUnFollowResponse userUnFollowResponse = msg.getData().getParcelable("userUnFollowResponse");
			String userid2 = msg.getData().getString("userid") ;
			Logger.LOG(TAG, ">>>>==========oldFollowType =="+oldFollowType);
			Logger.LOG(TAG, ">>>>==========userid =="+userid2);
			
			// As in the follow case, a null response sets bi_follow 0 on the matching rows.
			int bi_follow = 0;
			if(userUnFollowResponse != null){
				bi_follow = userUnFollowResponse.getBi_follow() ;
			}
			Logger.LOG(TAG, ">>>>===============执行取消关注任务完成 bi_follow =="+bi_follow);
			
			for(int i=0;i<userFanListItemArrayList.size();i++){
				UserFansListItem userFansListItem = userFanListItemArrayList.get(i);
				if(userFansListItem != null && userFansListItem.get_id() != null){
					if(userFansListItem.get_id().equalsIgnoreCase(userid2)){
						userFansListItem.setBi_follow(bi_follow);
					}
				}
			}
			mainPersonalUserFanAdapter.notifyDataSetChanged();
			
			
			// The count is decremented locally instead of being read from the response, and
			// clamped at zero; for example, 0 becomes -1, then 0.
			followNum = followNum - 1;
			if(followNum < 0){
				followNum = 0;
			}
			Logger.LOG(TAG, ">>>>>>>>>++++++++"+"followNum =="+followNum);
			Intent intentFollowNumChanged2 = new Intent();
			intentFollowNumChanged2.setAction("update_user_follow_num");
			Bundle bundle2 = new Bundle();
			bundle2.putString("userid",this.userid);
			bundle2.putInt("followNum",followNum);
			intentFollowNumChanged2.putExtras(bundle2);
			context.sendBroadcast(intentFollowNumChanged2);
			
			//通知关注状态已更新
			Intent intent3 = new Intent();
			intent3.setAction("update_user_follow");
			context.sendBroadcast(intent3);
			
			break;
		case UNFOLLOW_USER_FAIL:
			// The dialog is dismissed on failure too, so it does not stay open after the toast.
			mainPersonalUserFanRelationshipDialog.dismiss();			
			refreshBrightImageView.clearAnimation();
			refreshBrightImageView.setVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			mainPersonalUserFanAdapter.setOnDealingFollow(false);

			UIHelper.ToastMessage(context, "取消关注失败");
			break;
		default:
			break;
		}
	}

	/**
	 * Without arguments from, followNum and flag stay 0 and userid stays null, so onViewCreated
	 * takes the network-load path.
	 */
	public static MainPersonalUserFan newInstance() {  
        MainPersonalUserFan fragment = new MainPersonalUserFan();  
        return fragment;
    }  


	/**
	 * onViewCreated reads the keys from, userid, followNum and flag from this bundle; missing int
	 * keys read as 0.
	 */
	public static MainPersonalUserFan newInstance(Bundle bundle) {  
        MainPersonalUserFan fragment = new MainPersonalUserFan();  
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
		View v = inflater.inflate(R.layout.main_personal_user_fan, container, false);
		return v;
	}


	/**
	 * All setup happens here: arguments, views, dialogs, the empty view, list listeners and
	 * receiver registration. It ends by either showing cached rows or starting the first load.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		Logger.LOG(TAG, ">>>>+++++onViewCreated>>>>");
		// The application context outlives the activity. It is what the broadcasts and the
		// receiver registration use.
		context = getActivity().getApplicationContext();
		
		DisplayMetrics metric = new DisplayMetrics();  
    	getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
    	density = metric.density;
    	deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
    	deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
    	
    	imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
    	
    	if(getArguments() != null){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() != null>>>>>>");
			// Missing keys are not an error: getInt returns 0 and getString returns null.
			from = getArguments().getInt("from");
			userid = getArguments().getString("userid");
			followNum = getArguments().getInt("followNum");
			flag = getArguments().getInt("flag");
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++from =="+from);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++userid =="+userid);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++followNum =="+followNum);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>+++++MainPersonalUserFan中获取到的标记为 flag =="+flag);
			
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() == null>>>>>>");
		}
    	
    	pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
    	refreshImageView = (ImageView)view.findViewById(R.id.imgv_refresh);
    	loadingDarkLinearLayout = (LinearLayout)view.findViewById(R.id.ll_loading_dark);
    	refreshBrightImageView = (ImageView)view.findViewById(R.id.imgv_refresh_bright);
    	progressbarTextView = (TextView)view.findViewById(R.id.tv_progressbar);
    	transparentLinearLayout = (LinearLayout)view.findViewById(R.id.ll_transparent);

    	// Both dialogs get the activity and this fragment; the fragment owns their show and
    	// dismiss calls in the handler and receiver.
    	mainPersonalUserFanMainvipOpenDialog = (new MainPersonalUserFanMainvipOpenDialog.Builder(getActivity(), this)).create();
    	mainPersonalUserFanRelationshipDialog = (new MainPersonalUserFanRelationshipDialog.Builder(getActivity(), this)).create();
    	restHttpUtil  = RestHttpUtil.getInstance(context);
    	
		// The empty view is inflated without a parent and attached only when an init failure calls
		// setEmptyView.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		
		// Retry shows the spinner and hides the list, then restarts from page 1 in init mode. With
		// no network it posts INIT_NETWORK_ERROR, which restores the empty view.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(rotateAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if(IdolUtil.checkNet(context) ){
	    			if(userFanListItemArrayListTemp != null && userFanListItemArrayListTemp.size() > 0){
	    				userFanListItemArrayListTemp.clear();
	    			}
	    			page = 1;
					loadFinish = false;
					currentMode = MODE_INIT_REFRESH;
					startInitFanListDataTask();
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
	
		// The refreshable ListView gets no divider and a transparent cache hint and selector.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// The adapter starts with the displayed list, which is empty until the handler fills it or
		// cached rows replace it.
		mainPersonalUserFanAdapter = new MainPersonalUserFanAdapter(context,from,userid,userFanListItemArrayList);
		listView.setAdapter(mainPersonalUserFanAdapter);
		// The adapter is marked busy while the list is touched or flung, and set idle and redrawn
		// once scrolling stops.
		listView.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) { 
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainPersonalUserFanAdapter.setBusy(false);
					mainPersonalUserFanAdapter.notifyDataSetChanged();
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPersonalUserFanAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					mainPersonalUserFanAdapter.setBusy(true);
					break;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
			}
		});
		// Both directions are enabled until a handler case narrows the mode.
		pullToRefreshListView.setMode(Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				if(IdolUtil.checkNet(context)){
	    			if(userFanListItemArrayListTemp != null && userFanListItemArrayListTemp.size() > 0){
	    				userFanListItemArrayListTemp.clear();
	    			}
	    			page = 1;
					loadFinish = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
	    			startInitFanListDataTask();
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				
				if(IdolUtil.checkNet(context)){
					startLoadMoreFanListDataTask();
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});

		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			
			@Override
			public void onLastItemVisible() {
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});
		
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
			}
		});
		
		// 注册相应监听事件
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("personal_fanlist_follow_user");//关注用户
		intentFilter.addAction("personal_fanlist_follow_user_confirm");//关注用户，确认
		intentFilter.addAction("personal_fanlist_unfollow_user");//取消关注用户
		intentFilter.addAction("personal_fanlist_unfollow_user_confirm");//取消关注用户，确认
		intentFilter.addAction("personal_fanlist_reset_dealing_follow_state");//重置正在执行关注/取消关注任务的状态
		intentFilter.addAction("update_user_follow_num");//更新关注人数
		intentFilter.addAction("update_user_fan");//更新粉丝列表数据
		
		personalReceiver = new PersonalReceiver();
		// Registered on the application context here and unregistered only in onDestroy, so the
		// receiver outlives each destroyed view.
		context.registerReceiver(personalReceiver, intentFilter);
		
		//当前用户有缓存数据时直接显示，不做初始化加载
		if(userid != null && userid.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){//当前用户

			// A response cached by an earlier init load for this same user, read from
			// UserFansFollowsListSharedPreference.
			UserFansListResponse userFansListResponse = UserFansFollowsListSharedPreference.getInstance().getUserFansListResponse(context);
			
			//2.获取到数据后设置到adaper中
			if(userFansListResponse != null){
				UserFansListItem[] UserFansListItemArray = userFansListResponse.list;
				Logger.LOG(TAG, "当前用户，且缓存用户关注列表集合大小："+userFansListResponse.allcount);
				
				//返回当前用户粉丝列表总数
				Intent intent = new Intent();
                intent.setAction("update_user_fan_num");
                Bundle bundle = new Bundle();
                bundle.putString("userid",userid);
                bundle.putInt("fanNum",userFansListResponse.allcount);
                bundle.putInt("flag", flag);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
                
                UserParamSharedPreference.getInstance().setFansNum(context, userFansListResponse.allcount) ;
                
				// Cached rows go into a separate list, not into the displayed or temp lists. The
				// mode then allows only pull-down, which reloads page 1 from the network.
				ArrayList<UserFansListItem> userFansListTemp = new ArrayList<UserFansListItem>();
				for(int i=0;i<UserFansListItemArray.length;i++){
	            	userFansListTemp.add(UserFansListItemArray[i]);
	            }
				
				mainPersonalUserFanAdapter.setUserFanListItemArrayList(userFansListTemp);
				mainPersonalUserFanAdapter.notifyDataSetChanged();
				
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				listView.setSelection(0);

				// Posted 100 ms later on a Handler created on this thread, it puts the list into
				// its refreshing state after the cached rows are shown.
				new Handler().postDelayed(new Runnable(){

					public void run() {
						pullToRefreshListView.setRefreshing(false);

					}

				}, 100);
			}else{
				//2.显示加载状态
				Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(rotateAnimation);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);

				//2.获取粉丝列表数据
				if(IdolUtil.checkNet(context)){
					currentMode = MODE_INIT_REFRESH;
					startInitFanListDataTask();
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		}else{
			
			//2.显示加载状态
			Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			refreshImageView.startAnimation(rotateAnimation);
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.VISIBLE);

			//2.获取粉丝列表数据
			if(IdolUtil.checkNet(context)){
				currentMode = MODE_INIT_REFRESH;
				startInitFanListDataTask();
			}else{
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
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

	/**
	 * Only logs here; the receiver stays registered until onDestroy.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>+++++onDestroyView>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		// The try block catches the exception unregisterReceiver throws for a receiver that is not
		// registered, so a second call cannot crash.
		try {
			if (null != personalReceiver){
				context.unregisterReceiver(personalReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置透明背景层的可见性
	 * @param visibility
	 */
	public void setTransparentBgVisibility(int visibility){

		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Registered without a Handler, so onReceive runs on the main thread and changes views
	 * directly. Its context parameter shadows the fragment field, which is why
	 * MainPersonalUserFan.this.context is written out where needed.
	 */
	class PersonalReceiver extends BroadcastReceiver{  

		@Override  
		public void onReceive(Context context, Intent intent) {  
			//关注用户
			if (intent.getAction().equals("personal_fanlist_follow_user")){
				// Two-step flow: this branch only checks the guard and rebroadcasts the same
				// followType and userid as a confirm action. The confirm branch does the work and
				// does not check the guard itself.
				if(!isOnDealingFollow()){//当前没有执行关注任务，才可以执行
					int followType = intent.getExtras().getInt("followType") ;
					String userid = intent.getExtras().getString("userid") ;
					Logger.LOG(TAG, ">>>>>>=========followType =="+followType);
					Logger.LOG(TAG, ">>>>>>=========userid =="+userid);

					//发送确认广播，执行关注请求任务
					Intent intentUpdate = new Intent();
					intentUpdate.setAction("personal_fanlist_follow_user_confirm");
					Bundle bundle = new Bundle();
					bundle.putInt("followType", followType);
					bundle.putString("userid", userid);
					intentUpdate.putExtras(bundle);
					MainPersonalUserFan.this.context.sendBroadcast(intentUpdate);

				}else{
					Logger.LOG(TAG, ">>>>>>>=========正在执行关注操作>>>>>>>");
				}
			}
			//去执行关注请求任务
			else if (intent.getAction().equals("personal_fanlist_follow_user_confirm")){
				//更新UI，执行关注任务
				try {
					// The followType is only logged and forwarded as oldFollowType; it does not
					// change which request is built.
					int oldFollowType2 = intent.getExtras().getInt("followType") ;
					String userid= intent.getExtras().getString("userid") ;
					Logger.LOG(TAG, ">>>>>>oldFollowType =="+oldFollowType2);
					Logger.LOG(TAG, ">>>>>>userid =="+userid);

					// Set before the overlay and request so that a second follow broadcast
					// arriving meanwhile is dropped.
					setOnDealingFollow(true);

					//2.显示加载状态
					Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
					rotateAnimation.setInterpolator(new LinearInterpolator());
					refreshBrightImageView.startAnimation(rotateAnimation);
					progressbarTextView.setText(context.getResources().getString(R.string.idol_star_personal_page_following));
					refreshBrightImageView.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.VISIBLE);

					//2.执行正常关注任务
					final String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
					final String imei = IdolUtil.getIMEI(context.getApplicationContext());
					final String mac = IdolUtil.getMac(context.getApplicationContext());
					// The request targets the user id from the broadcast, not the page owner.
					final UserFollowRequest userFollowRequest = new UserFollowRequest.Builder(chanelId,imei,mac,userid).create();
					// Both callbacks only package the result into a Message with a Bundle; the
					// handler does the view work. The guard is cleared after sendMessage.
					restHttpUtil.request(userFollowRequest, new ResponseListener<UserFollowResponse>() {
						@Override
						public void onComplete(UserFollowResponse userFollowResponse) {
							Logger.LOG(TAG, ">>>>UserFollowResponse Finish>>>>");

							Message msg = Message.obtain() ; 
							msg.what = FOLLOW_USER_FINISH ; 

							Bundle data = new Bundle() ; 

							data.putInt("oldFollowType", oldFollowType2) ; 
							data.putParcelable("userFollowResponse",  userFollowResponse);
							data.putString("userid", userid) ; 
							msg.setData(data) ; 
							handler.sendMessage(msg) ; 

							setOnDealingFollow(false);
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, e.toString());

							Message msg = Message.obtain() ; 
							msg.what = FOLLOW_USER_FAIL ;
							Bundle data = new Bundle() ; 

							data.putInt("oldFollowType", oldFollowType2) ;
							data.putString("userid", userid) ; 
							msg.setData(data) ; 
							handler.sendMessage(msg) ;

							setOnDealingFollow(false);
						}
					});
				} catch (Exception e) {
					Logger.LOG(TAG, ">>>>>error =="+e.toString());
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					setOnDealingFollow(false);
					mainPersonalUserFanAdapter.setOnDealingFollow(false);//重置按钮状态
				}
			}

			//取消关注用户
			else if (intent.getAction().equals("personal_fanlist_unfollow_user")){
				// No request starts here. The overlay and relationship dialog are shown with the
				// followType and userid, and the request starts only on
				// personal_fanlist_unfollow_user_confirm.
				if(!isOnDealingUnFollow()){//当前没有执行取消关注任务，才可以执行
					int followType = intent.getExtras().getInt("followType") ;
					String userid = intent.getExtras().getString("userid") ;
					
					setTransparentBgVisibility(View.VISIBLE);
					mainPersonalUserFanRelationshipDialog.setFollowType(followType);
					mainPersonalUserFanRelationshipDialog.setUserid(userid);
					mainPersonalUserFanRelationshipDialog.show();

				}else{
					Logger.LOG(TAG, ">>>>>>>=========正在执行取消关注操作>>>>>>>");
				}
			}
			//去执行取消关注请求任务
			else if (intent.getAction().equals("personal_fanlist_unfollow_user_confirm")){
				//更新UI，执行取消关注任务
				try {
					int oldFollowType2 = intent.getExtras().getInt("followType") ;
					String userid= intent.getExtras().getString("userid") ;
					Logger.LOG(TAG, ">>>>>>oldFollowType =="+oldFollowType2);
					Logger.LOG(TAG, ">>>>>>userid =="+userid);

					// Blocks new unfollow dialogs until this request finishes or fails.
					setOnDealingUnFollow(true);
					
					//2.显示加载状态
					Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
					rotateAnimation.setInterpolator(new LinearInterpolator());
					refreshBrightImageView.startAnimation(rotateAnimation);
					progressbarTextView.setText(context.getResources().getString(R.string.idol_star_personal_page_unfollowing));
					refreshBrightImageView.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.VISIBLE);

					//2.执行取消关注任务
					final String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
					final String imei = IdolUtil.getIMEI(context.getApplicationContext());
					final String mac = IdolUtil.getMac(context.getApplicationContext());
					final UserUnFollowRequest userUnFollowRequest = new UserUnFollowRequest.Builder(chanelId,imei,mac,userid).create();
					// Mirrors the follow request. The handler receives the response under
					// userUnFollowResponse and the guard is cleared after posting.
					restHttpUtil.request(userUnFollowRequest, new ResponseListener<UserUnFollowResponse>() {
						@Override
						public void onComplete(UserUnFollowResponse userUnFollowResponse) {
							Logger.LOG(TAG, ">>>>UserUnFollowResponse Finish>>>>");

							Message msg = Message.obtain() ; 
							msg.what = UNFOLLOW_USER_FINISH ; 

							Bundle data = new Bundle() ; 
							data.putInt("oldFollowType", oldFollowType2) ; 
							data.putParcelable("userUnFollowResponse",  userUnFollowResponse);
							data.putString("userid", userid) ; 
							msg.setData(data) ; 
							handler.sendMessage(msg) ; 

							setOnDealingUnFollow(false);
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, e.toString());

							Message msg = Message.obtain() ; 
							msg.what = UNFOLLOW_USER_FAIL ;
							Bundle data = new Bundle() ; 

							data.putInt("oldFollowType", oldFollowType2) ;
							data.putString("userid", userid) ; 
							msg.setData(data) ; 
							handler.sendMessage(msg) ;

							setOnDealingUnFollow(false);

						}
					});
				} catch (Exception e) {
					Logger.LOG(TAG, ">>>>>error =="+e.toString());
					mainPersonalUserFanRelationshipDialog.dismiss();			
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					setOnDealingUnFollow(false);
					mainPersonalUserFanAdapter.setOnDealingFollow(false);//重置按钮状态
				}
			}
			else if (intent.getAction().equals("personal_fanlist_reset_dealing_follow_state")){//重置关注/取消关注操作状态
				// Only the adapter's flag is reset; onDealingFollow and onDealingUnFollow keep
				// their values.
				mainPersonalUserFanAdapter.setOnDealingFollow(false);
			}
			else if (intent.getAction().equals("update_user_follow_num")){//更新用户关注人数
				Logger.LOG(TAG, ">>>>++++++PersonalReceiver  update_user_follow_num>>>>");

				String userid = intent.getExtras().getString("userid") ;
				int followNum = intent.getExtras().getInt("followNum") ;
				Logger.LOG(TAG, ">>>>++++++PersonalReceiver  userid =="+userid);
				Logger.LOG(TAG, ">>>>++++++PersonalReceiver  followNum =="+followNum);
				
				// The count is updated only when the broadcast names the page owner, ignoring
				// case; a null userid is skipped. This includes broadcasts sent by this same
				// fragment.
				if(userid != null && userid.equalsIgnoreCase(MainPersonalUserFan.this.userid)){
					Logger.LOG(TAG, ">>>>++++++当前用户>>>>>>>>");
					MainPersonalUserFan.this.followNum = followNum;
				}else{
					Logger.LOG(TAG, ">>>>++++++非当前用户>>>>>>>>");
				}
				
			}
			//重新加载粉丝列表数据
			else if(intent.getAction().equalsIgnoreCase("update_user_fan")){
				// Reloads from page 1 in init mode when the network is available; without a
				// network the broadcast is ignored.
				if(IdolUtil.checkNet(context)){
	    			if(userFanListItemArrayListTemp != null && userFanListItemArrayListTemp.size() > 0){
	    				userFanListItemArrayListTemp.clear();
	    			}
	    			page = 1;
					loadFinish = false;
					currentMode = MODE_INIT_REFRESH;
	    			startInitFanListDataTask();
				}
			}
		}


	}

	//begin 加载用户粉丝列表数据
	public void startInitFanListDataTask() {
		Logger.LOG(context, ">>>>startInitFanListDataTask>>>>>>>>>>>>>");
		InitFanListDataTask initFanListDataTask = new InitFanListDataTask();
		initFanListDataTask.start();
	}

	public void startLoadMoreFanListDataTask(){
		Logger.LOG(context, ">>>>startLoadMoreFanListDataTask>>>>>>>>>>>>>");
		LoadMoreFanListDataTask loadMoreFanListDataTask = new LoadMoreFanListDataTask();
		loadMoreFanListDataTask.start();
	}


	/**
	 * Fetches the current page, which callers set to 1, and appends the result to the temp list;
	 * the handler shows it after the code is posted.
	 */
	class InitFanListDataTask extends Thread{
		public InitFanListDataTask(){

		}
		public void run()
		{
			super.run() ;
			//请求Http业务
			String chanelId = IdolUtil.getChanelId(context.getApplicationContext()) ;
			String imei = IdolUtil.getIMEI(context.getApplicationContext()) ;
			String mac = IdolUtil.getMac(context.getApplicationContext()) ;
			// page is read when the thread runs, after the caller has reset it.
			final UserFansListRequest request =  new UserFansListRequest.Builder(chanelId,imei,mac,userid, page).create();
			restHttpUtil.request(request, new ResponseListener<UserFansListResponse>() {

				@Override
				public void onComplete(UserFansListResponse response) {

					// A null response and an empty item array both map to the no-result code of
					// currentMode.
					if(response != null){
						Logger.LOG(TAG, ">>>>>>UserFansListResponse != null");

						UserFansListItem items[] = response.list ;

						Logger.LOG(TAG, "获取用户粉丝列表集合大小："+response.allcount);

						//将返回列表集合数据缓存
						if(userid != null && userid.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){//当前用户
							UserFansFollowsListSharedPreference.getInstance().setUserFansListResponse(context, response);

							//返回当前用户粉丝列表总数
							Intent intent = new Intent();
							intent.setAction("update_user_fan_num");
							Bundle bundle = new Bundle();
							bundle.putString("userid",userid);
							bundle.putInt("fanNum",response.allcount);
							bundle.putInt("flag", flag);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);

							UserParamSharedPreference.getInstance().setFansNum(context, response.allcount) ;
						}

						if(items != null && items.length > 0){

							// A short page marks the end of the list; for example, 6 items set
							// loadFinish and the handler then limits the list to pull-down, while
							// 7 items keep both directions.
							if(items.length <= 6){
								loadFinish = true;
							}

							ArrayList<UserFansListItem> userFansListTemp = new ArrayList<UserFansListItem>();
							for(int i=0;i<items.length;i++)
							{
								userFansListTemp.add(items[i]);
								// Rows are appended to the shared temp list, which callers clear
								// before a page-1 load.
								userFanListItemArrayListTemp.add(items[i]);
							}
							// Row types are 0 for the first item, 2 for the last and 1 for the
							// rest; for example, three items give 0, 1, 2. A single item gets 0,
							// because the i == 0 check runs first.
							for(int i=0;i<items.length;i++)
							{
								UserFansListItem starfollow_item = items[i];
								if(i == 0){//第1条数据
									starfollow_item.setItemType(0);
								}else if(i == items.length - 1){//加载更多底部
									starfollow_item.setItemType(2);
								}else{//正常数据
									starfollow_item.setItemType(1);
								}
								//测试
								String _id =starfollow_item.get_id();
								String nickName = starfollow_item.getNickname();
								ImgItem imgItem = starfollow_item.getImage();
								int care_num = starfollow_item.getCare_num();
								int fans_num = starfollow_item.getFans_num();
								int bi_follow = starfollow_item.getBi_follow();
								Follow follow = starfollow_item.getFollow();
								Logger.LOG(TAG, ">>>>_id =="+_id);
								Logger.LOG(TAG, ">>>>nickName =="+nickName);
								if(imgItem != null){
									Logger.LOG(TAG, ">>>>imgItem =="+imgItem.toString());
								}
								Logger.LOG(TAG, ">>>>care_num =="+care_num);
								Logger.LOG(TAG, ">>>>fans_num =="+fans_num);
								Logger.LOG(TAG, ">>>>bi_follow =="+bi_follow);
								Logger.LOG(TAG, ">>>>follow =="+follow);

							}
							handler.sendEmptyMessage(INIT_PERSONAL_FOLLOW_LIST_DATA_DONE);  

						} else{//UserFansListItem[] items为空
							// Only the two init modes send a code here; any other currentMode
							// value would send nothing.
							switch (currentMode) {
							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;
							}
						}
					}else//UserFansListResponse返回为空
					{
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							break;
						}

					}
				}

				@Override
				public void onRestException(RestException e) {

					// Codes map as follows: 10094 and 10097 give a network error, 10098 and 10099
					// a timeout, 10115 USER_UN_LOGIN, and 10096 or anything else no-result. Each
					// is sent in the family chosen by currentMode.
					int code = e.getCode();
					switch (code) {
					case 10096://服务器错误
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							break; 
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							break;
						}
						break;
					case 10094:/*不合法的网络*/
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							break;
						}
						break;
					case 10097:/*网络错误*/
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							break;
						}
						break;
					case 10099:/*等待服务器数据接口响应超时*/
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							break;
						}

						break;
					case 10098:/*服务器响应，响应超时*/
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							break;
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							break;
						}

						break;

					case 10115:/*用户没有登陆*/
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					// There is no break here, so 10114 falls through into default after logging.
					case 10114:/*登陆失败*/
						Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
					default:
						switch (currentMode) {
						case MODE_INIT_REFRESH:
							handler.sendEmptyMessage(INIT_NO_RESULT);
							break; 
						case MODE_PULL_DOWN_REFRESH:
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							break;
						}
						break;
					}
				}		
			});

		}
	}

	/**
	 * Fetches the next page and appends it to the temp list. It shares page, loadFinish and the
	 * temp list with the init task.
	 */
	class LoadMoreFanListDataTask extends Thread{
		public void run()
		{
			super.run() ;
			//请求Http业务
			String chanelId = IdolUtil.getChanelId(context.getApplicationContext()) ;
			String imei = IdolUtil.getIMEI(context.getApplicationContext()) ;
			String mac = IdolUtil.getMac(context.getApplicationContext()) ;
			// page is advanced before the request, so a failure must roll it back to retry the
			// same page.
			page = page + 1;
			final UserFansListRequest request = new UserFansListRequest.Builder(chanelId,imei,mac,userid,page).create();
			restHttpUtil.request(request, new ResponseListener<UserFansListResponse>() {

				@Override
				public void onComplete(UserFansListResponse response) {

					if(response != null){
						Logger.LOG(TAG, ">>>>>>UserFansListResponse != null");
						UserFansListItem items[] = response.list ;
						if(items != null && items.length > 0){

							// A short page marks the end, as in the init task, but this path's
							// handler case leaves the refresh mode unchanged.
							if(items.length <= 6){
								loadFinish = true;
							}

							// Rows already held that are typed 2 become 1, so only the new page's
							// last row stays 2; for example, types 0, 1, 2 plus a two-item page
							// become 0, 1, 1, 1, 2.
							for(int i=0;i<userFanListItemArrayListTemp.size();i++){
								UserFansListItem UserFansListItemTemp = userFanListItemArrayListTemp.get(i);
								if(UserFansListItemTemp.getItemType() == 2){//原来的底部项改为正常数据
									UserFansListItemTemp.setItemType(1);
								}
							}

							ArrayList<UserFansListItem> userCollectListItemTemp = new ArrayList<UserFansListItem>();
							for(int i=0;i<items.length;i++)
							{
								userCollectListItemTemp.add(items[i]);
								userFanListItemArrayListTemp.add(items[i]);
							}
							// Load-more pages never produce type 0, because the first row of the
							// whole list came from the init task.
							for(int i=0;i<items.length;i++)
							{
								UserFansListItem starfollow_item = items[i];
								if(i == items.length - 1){//加载更多底部
									starfollow_item.setItemType(2);
								}else{//正常数据
									starfollow_item.setItemType(1);
								}
								//测试
								String _id =starfollow_item.get_id();
								String nickName = starfollow_item.getNickname();
								ImgItem imgItem = starfollow_item.getImage();
								int care_num = starfollow_item.getCare_num();
								int fans_num = starfollow_item.getFans_num();
								int bi_follow = starfollow_item.getBi_follow();
								Follow follow = starfollow_item.getFollow();
								Logger.LOG(TAG, ">>>>_id =="+_id);
								Logger.LOG(TAG, ">>>>nickName =="+nickName);
								if(imgItem != null){
									Logger.LOG(TAG, ">>>>imgItem =="+imgItem.toString());
								}
								Logger.LOG(TAG, ">>>>care_num =="+care_num);
								Logger.LOG(TAG, ">>>>fans_num =="+fans_num);
								Logger.LOG(TAG, ">>>>bi_follow =="+bi_follow);
								Logger.LOG(TAG, ">>>>follow =="+follow);

							}

							handler.sendEmptyMessage(LOAD_MORE_PERSONAL_FOLLOW_LIST_DATA_DONE);  
						} 
						else
						{
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}
					else
					{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {

					// The network, timeout and default branches roll page back by one before
					// posting; the 10096 and 10115 branches keep the incremented page.
					int code = e.getCode();
					switch (code) {
					case 10096://服务器错误
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10094:/*不合法的网络*/
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						page = page - 1;
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10097:/*网络错误*/
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						page = page - 1;
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10099:/*等待服务器数据接口响应超时*/
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						page = page - 1;
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10098:/*服务器响应，响应超时*/
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						page = page - 1;
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;

					case 10115:/*用户没有登陆*/
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					default:
						page = page - 1;
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					}
				}		
			});

		}
	}

}
