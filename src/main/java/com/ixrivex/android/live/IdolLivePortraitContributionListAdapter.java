/*
 * Binds each PayLiveLiker row of a live-stream contribution ranking to its views (rank badge, like
 * count, nickname, avatar, status icons and a follow or followed button) and turns taps on those
 * buttons into follow or unfollow REST requests. A tap stores the tapped row's two buttons, the
 * user id and a UserMaster in shared fields, flips the buttons at once, then calls followUser or
 * nonFollowUser. Their response listeners post a message code to handler. On failure it restores
 * the buttons and shows a toast; on success it updates the followed-master list kept in
 * preferences and sends broadcasts carrying the user id. The shared fields hold only the latest
 * tap, so handler acts on whichever row was tapped last.
 */
package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.PayLiveLiker;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserMasterFollowListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the data list passed to the constructor, and all view work happens in convert.
 */
public class IdolLivePortraitContributionListAdapter extends BaseAdapterHelper<PayLiveLiker> {

	private static final String TAG = IdolLivePortraitContributionListAdapter.class
			.getSimpleName();
	/**
	 * Kept for resources, preferences, broadcasts, toasts and the network singleton, so it is
	 * needed for the adapter's whole life.
	 */
	private Context context;

	/**
	 * Set by the click listeners in convert and read only in the failure cases of handler, which
	 * put them back the way they were before the tap.
	 */
	private TextView nonFollowTv;
	private TextView followTv;
	/**
	 * Id of the user in the most recent tap; every success broadcast carries it, not the id
	 * returned by the server.
	 */
	private String userid;
	/**
	 * Message codes posted by the response listeners of followUser and nonFollowUser and matched
	 * in handler.
	 */
	private static final int FOLLOW_USER_DONE = 1019;
	private static final int FOLLOW_USER_FAIL = 1020;
	private static final int NON_FOLLOW_USER_DONE = 1021;
	private static final int NON_FOLLOW_USER_FAIL = 1022;
	/**
	 * Built from the tapped row; the success cases add it to or remove it from the stored follow
	 * list. The unfollow tap sets only its id, which is all the unfollow case compares.
	 */
	private UserMaster userMaster;

	/**
	 * Created without a looper argument, so it uses the looper of the thread that builds the
	 * adapter. Network callbacks therefore only post codes, and the view and preference work runs
	 * on that thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			
			case FOLLOW_USER_DONE:
				// arg1 is the follow count returned by the follow request. The limit depends on
				// the VIP state in preferences: state 1 allows up to 3000, while state 2 and any
				// other value allow 800. For example, state 2 with a count of 800 sends the limit
				// broadcast, and return skips the list update and both status broadcasts, so the
				// buttons keep the followed look set on tap.
				int selfCareNum = msg.arg1;
				if(UserParamSharedPreference.getInstance().getUserIsVip(context)==1){
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					if(selfCareNum>= 3000){
						PublicMethod.sendFollowLimitBroadcast(context, "follow_upper_limit",context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
						return;
					}
				}else if(UserParamSharedPreference.getInstance().getUserIsVip(context)==2){
					Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
					if(selfCareNum>= 800){
						PublicMethod.sendFollowLimitBroadcast(context,"follow_upper_limit",context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
						return;
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					if(selfCareNum>= 800){
						PublicMethod.sendFollowLimitBroadcast(context, "follow_upper_limit",context.getResources().getString(R.string.idol_vip_detail_follow_max));
						return;
					}
				}
				
				
				// The flag is set when the stored list already holds an entry whose id matches
				// userMaster, with case ignored.
				boolean isNeedInsertFollowList = false;
				//User List 
				ArrayList<UserMaster> userMasterFollowArrayListTemp = null;
				userMasterFollowArrayListTemp = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);
				if(userMasterFollowArrayListTemp!=null&&userMasterFollowArrayListTemp.size()>0){
					Logger.LOG(TAG, ">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
					for(int i=0;i<userMasterFollowArrayListTemp.size();i++){
						UserMaster userMasterTemp = userMasterFollowArrayListTemp.get(i);
						if(userMasterTemp!=null&&userMasterTemp.get_id()!=null&&userMaster!=null&&userMaster.get_id()!=null&&userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
							isNeedInsertFollowList = true;
						}
					}
					// No match, so the new master is appended.
					if(!isNeedInsertFollowList){
						Logger.LOG(TAG, ">>>>>>++++++没有存在该达人数据>>>>>>");
						// save
						userMasterFollowArrayListTemp.add(userMaster);
					}else{
						// Match found: matching entries are removed before appending, so the
						// stored copy is replaced by one carrying this tap's nickname and image.
						Logger.LOG(TAG, ">>>>>>++++++已存在该达人数据>>>>>>>");
						ArrayList<UserMaster> userMasterFollowArrayList = userMasterFollowArrayListTemp;
						if(userMasterFollowArrayList!=null && userMasterFollowArrayList.size()>0){
							Logger.LOG(TAG, ">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
							for(int i=0;i<userMasterFollowArrayList.size();i++){
								UserMaster userMasterTemp = userMasterFollowArrayList.get(i);
								if(userMasterTemp!=null&&userMasterTemp.get_id()!=null&&userMaster!=null&&userMaster.get_id()!=null&&userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
									Logger.LOG(TAG, ">>>>>>++++++userMasterTemp.get_id ==" +userMasterTemp.get_id() );
									Logger.LOG(TAG, ">>>>>>++++++userMaster.get_id =="+userMaster.get_id());
									userMasterFollowArrayList.remove(i);
								}
							}
						}
						
						// save
						userMasterFollowArrayListTemp.add(userMaster);
					}
				}else{
					// No stored list, or an empty one: a new list is started that holds only this
					// master.
					ArrayList<UserMaster> userMasterFollowArrayList = new ArrayList<UserMaster>();
					userMasterFollowArrayList.add(userMaster);
					// save
					userMasterFollowArrayListTemp = userMasterFollowArrayList;
				}
				// After the branches above, the list holds at least the new master, and it is
				// written back to preferences.
				if(userMasterFollowArrayListTemp!=null&&userMasterFollowArrayListTemp.size()>0){
					Logger.LOG(TAG, ">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
					UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");
					UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp);
				}
				// 更新recomendmaser数据的状态
				Intent recommendBroadCast = new Intent();
				recommendBroadCast.setAction("main_fragment_recommend_master_status_home_page_title");
				Bundle recommendBundle = new Bundle();
				recommendBundle.putString("recommendUserId",userid);
				recommendBundle.putInt("recommendUserbiFollow",1);
				recommendBroadCast.putExtras(recommendBundle);
				context.sendBroadcast(recommendBroadCast);
				
				Intent broadCast3 = new Intent();
				broadCast3.setAction("main_fragment_master_follow_status_change_followed");
				Bundle bundle3 = new Bundle();
				bundle3.putString("userId", userid);
				broadCast3.putExtras(bundle3);
				context.sendBroadcast(broadCast3);
				break;
				
			case FOLLOW_USER_FAIL:
				
				// Undoes the change made on tap by showing the follow button again and hiding the
				// followed one.
				followTv.setVisibility(View.VISIBLE);
				nonFollowTv.setVisibility(View.INVISIBLE);
				UIHelper.ToastMessage(context, "关注失败");
				
				break;
				
			case NON_FOLLOW_USER_DONE:
				// Looks for entries whose id matches userMaster, with case ignored, and removes
				// them from the stored list. If none matches, the list is written back as it was
				// read.
				boolean isDeleteFollowList = false;
				ArrayList<UserMaster> userMasterFollowArrayListTemp1 = null;
				userMasterFollowArrayListTemp1 = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);
				if(userMasterFollowArrayListTemp1!=null&&userMasterFollowArrayListTemp1.size()>0){
					Logger.LOG(TAG, ">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
					for(int i=0;i<userMasterFollowArrayListTemp1.size();i++){
						UserMaster userMasterTemp = userMasterFollowArrayListTemp1.get(i);
						if(userMasterTemp!=null&&userMasterTemp.get_id()!=null&&userMaster!=null
								&&userMaster.get_id()!=null&&userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
							isDeleteFollowList = true;
						}
					}
					if(!isDeleteFollowList){
						Logger.LOG(TAG, ">>>>>>++++++没有存在该达人数据>>>>>>");
					}else{
						Logger.LOG(TAG, ">>>>>>++++++已存在该达人数据>>>>>>>");
						ArrayList<UserMaster> userMasterFollowArrayList = userMasterFollowArrayListTemp1;
						if(userMasterFollowArrayList!=null && userMasterFollowArrayList.size()>0){
							Logger.LOG(TAG, ">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
							for(int i=0;i<userMasterFollowArrayList.size();i++){
								UserMaster userMasterTemp = userMasterFollowArrayList.get(i);
								if(userMasterTemp!=null&&userMasterTemp.get_id()!=null&&userMaster!=null
										&&userMaster.get_id()!=null&&userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
									Logger.LOG(TAG, ">>>>>>++++++userMasterTemp.get_id ==" +userMasterTemp.get_id() );
									Logger.LOG(TAG, ">>>>>>++++++userMaster.get_id =="+userMaster.get_id());
									userMasterFollowArrayList.remove(i);
								}
							}
						}
					}
				}
				
				
				
				
				// The list is written back in both branches, even when it was null or has become
				// empty.
				if(userMasterFollowArrayListTemp1!=null&&userMasterFollowArrayListTemp1.size()>0){
					Logger.LOG(TAG, ">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
					UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp1);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");
					UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp1);
				}
				// 更新recomendmaser数据的状态
				Intent recommendMasterStatusHomePageTitleBroadCast = new Intent();
				recommendMasterStatusHomePageTitleBroadCast.setAction("main_fragment_recommend_master_status_home_page_title");
				Bundle recommendNonFollowBundle = new Bundle();
				recommendNonFollowBundle.putString("recommendUserId",userid);
				recommendNonFollowBundle.putInt("recommendUserbiFollow",0);
				recommendMasterStatusHomePageTitleBroadCast.putExtras(recommendNonFollowBundle);
				context.sendBroadcast(recommendMasterStatusHomePageTitleBroadCast);
				
				Intent broadCast2 = new Intent();
				broadCast2.setAction("main_fragment_master_follow_status_change_follow");
				Bundle bundle2 = new Bundle();
				bundle2.putString("userId", userid);
				broadCast2.putExtras(bundle2);
				context.sendBroadcast(broadCast2);
				
				break;
				
			case NON_FOLLOW_USER_FAIL:
				
				// Undoes the tap by showing the followed button again and hiding the follow one.
				followTv.setVisibility(View.INVISIBLE);
				nonFollowTv.setVisibility(View.VISIBLE);
				UIHelper.ToastMessage(context, "取消关注失败");
				
				break;
			default:
				break;
			}
		};
	};

	/**
	 * layoutResId goes to the base class, so that layout must contain every view id that convert
	 * looks up.
	 */
	public IdolLivePortraitContributionListAdapter(Context context,
			List<PayLiveLiker> data, int layoutResId) {
		super(context, data, layoutResId);
		this.context = context;
	}

	/**
	 * Fills one row. The three click listeners are set on every call, even when item or its user
	 * info is null, because rebinding a recycled view must replace listeners that captured the
	 * previous item.
	 */
	@Override
	public void convert(MyViewHolder viewHolder, final PayLiveLiker item,
			final int position) {
		ImageView userHeadImageView = (ImageView) viewHolder
				.getView(R.id.iv_head);
		ImageView viewV = (ImageView) viewHolder.getView(R.id.imgv_user_level);
		ImageView viewUsrPndent = (ImageView) viewHolder.getView(R.id.imgv_userpendant);
		UserInfo userinfo;
		if (item != null && item.getUserinfo() != null) {
			userinfo = item.getUserinfo();
			
			// The rank text is position plus one and a period; for example, position 4 shows "5.".
			// The top three positions overwrite it further down.
			viewHolder.setText(R.id.tv_rank, position + 1 + ".");
			viewHolder.setText(R.id.tv_num, "爱心：" + item.getLike_num());
			viewHolder.setText(R.id.tv_username, userinfo.getNickname());
			if (userinfo.getImage() != null) {
				PublicMethod.setUserHeadImg(context, userHeadImageView,
						userinfo.getImage().getThumbnail_pic(), isBusy());
			}
			// The VIP and fan-club icons show only for a value of exactly 1, while the verify icon
			// shows for any value other than 0.
			viewHolder.setVisibility(
					R.id.imgv_vip,
					userinfo.getIs_vip() == 1 ? View.VISIBLE
							: View.GONE);
			viewHolder.setVisibility(
					R.id.imgv_fc,
					userinfo.getIs_fc() == 1 ? View.VISIBLE
							: View.GONE);
			viewHolder.setVisibility(R.id.imgv_verify,
					userinfo.getVerify() == 0 ? View.GONE : View.VISIBLE);
			
			// The level image is loaded and shown only for users who are neither VIP nor verified;
			// otherwise it is hidden.
			if ((userinfo.getIs_vip() != 1)
					&& (userinfo.getVerify() == 0)) {
				PublicMethod.setUserLevelImageView(context, viewV, userinfo.getLevel_img(), isBusy());
				viewHolder.setVisibility(R.id.imgv_user_level, View.VISIBLE);
			} else {
				viewHolder.setVisibility(R.id.imgv_user_level, View.GONE);
			}
			
			// An empty or null pendant path makes the pendant invisible rather than gone, so the
			// pendant keeps its space in the layout.
			if (!TextUtils.isEmpty(userinfo.getPendant_img())) {
				viewHolder.setVisibility(R.id.imgv_userpendant,View.VISIBLE);
				PublicMethod.setUserPendantImageView(context, viewUsrPndent,userinfo.getPendant_img(), isBusy());
			}else{
				viewHolder.setVisibility(R.id.imgv_userpendant,View.INVISIBLE);
			}
			// Positions 0 to 2 get a bare digit and their own badge drawable. Later positions keep
			// the text with a period and hide the badge, which must be reset because views are
			// reused.
			if(position<=2){
				if(position==0){
					viewHolder.setText(R.id.tv_rank, "1");
					viewHolder.setTextColor(R.id.tv_rank, context.getResources().getColor(R.color.white));
					viewHolder.setImageResource(R.id.iv_rank_bg, R.drawable.live_like_rank_top1);
					viewHolder.setVisibility(R.id.iv_rank_bg, View.VISIBLE);
				}
				if(position==1){
					viewHolder.setText(R.id.tv_rank, "2");
					viewHolder.setTextColor(R.id.tv_rank, context.getResources().getColor(R.color.white));
					viewHolder.setImageResource(R.id.iv_rank_bg, R.drawable.live_like_rank_top2);
					viewHolder.setVisibility(R.id.iv_rank_bg, View.VISIBLE);
				}
				if(position==2){
					viewHolder.setText(R.id.tv_rank, "3");
					viewHolder.setTextColor(R.id.tv_rank, context.getResources().getColor(R.color.white));
					viewHolder.setImageResource(R.id.iv_rank_bg, R.drawable.live_like_rank_top3);
					viewHolder.setVisibility(R.id.iv_rank_bg, View.VISIBLE);
				}
			}else{
				viewHolder.setTextColor(R.id.tv_rank, context.getResources().getColor(R.color.white));
				viewHolder.setVisibility(R.id.iv_rank_bg, View.INVISIBLE);
			}
			
			// The top three names use the at-color. The VIP color is applied last, so it overrides
			// either choice.
			if(position<=2){
				viewHolder.setTextColor(R.id.tv_username, context.getResources().getColor(R.color.idol_comment_at_color));
			}else{
				viewHolder.setTextColor(R.id.tv_username, context.getResources().getColor(R.color.white));
			}
			
			if (userinfo.getIs_vip() == 1) {
				viewHolder.setTextColor(R.id.tv_username,
						context.getResources().getColor(R.color.vip_name_on));
			}
			
			
			// bi_follow 1 or 2 shows the followed button, 0 shows the follow button, and any other
			// value hides both.
			int biFollow = userinfo.getBi_follow();
			switch (biFollow) {
			case 1:
				viewHolder.setVisibility(R.id.tv_follow, View.INVISIBLE);
				viewHolder.setVisibility(R.id.tv_followed, View.VISIBLE);
				break;
			case 0:
				viewHolder.setVisibility(R.id.tv_follow, View.VISIBLE);
				viewHolder.setVisibility(R.id.tv_followed, View.INVISIBLE);
				break;
			case 2:
				viewHolder.setVisibility(R.id.tv_follow, View.INVISIBLE);
				viewHolder.setVisibility(R.id.tv_followed, View.VISIBLE);
				break;
			default:
				viewHolder.setVisibility(R.id.tv_follow, View.INVISIBLE);
				viewHolder.setVisibility(R.id.tv_followed, View.INVISIBLE);
				break;
			}
			
			// On the signed-in user's own row both buttons are hidden, overriding the switch
			// above. This relies on getUserId returning a non-null string.
			if (UserParamSharedPreference.getInstance().getUserId(
					context).equals(userinfo.get_id())) {
				viewHolder.setVisibility(R.id.tv_follow, View.INVISIBLE);
				viewHolder.setVisibility(R.id.tv_followed, View.INVISIBLE);
			}
			
		} else {
			Logger.LOG(TAG, "item == null");
		}

		// Before sending the request, this captures the row's buttons and user into the shared
		// fields so handler can reach them later. The buttons switch to followed before the server
		// answers.
		viewHolder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UserInfo userinfo = item.getUserinfo();
				if (item == null || userinfo == null) {
					return;
				}
				followTv = (TextView) viewHolder.getView(R.id.tv_follow);
				nonFollowTv = (TextView) viewHolder.getView(R.id.tv_followed);
				userid = userinfo.get_id();
				userMaster = new UserMaster();
				userMaster.set_id(userid);
				userMaster.setNickname(userinfo.getNickname());
				userMaster.setImage(userinfo.getImage());
				followTv.setVisibility(View.INVISIBLE);
				nonFollowTv.setVisibility(View.VISIBLE);

				followUser(userinfo.get_id());
			}
		});

		// The buttons switch back to follow before the server answers. userMaster gets only the
		// id, since the unfollow case in handler compares nothing else.
		viewHolder.setOnClickListener(R.id.tv_followed, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserInfo userinfo = item.getUserinfo();
				if (item == null || userinfo == null) {
					return;
				}
				followTv = (TextView) viewHolder.getView(R.id.tv_follow);
				nonFollowTv = (TextView) viewHolder.getView(R.id.tv_followed);
				userid = userinfo.get_id();
				userMaster = new UserMaster();
				userMaster.set_id(userid);
				followTv.setVisibility(View.VISIBLE);
				nonFollowTv.setVisibility(View.INVISIBLE);

				nonFollowUser(userinfo.get_id());
			}
		});
		
		// Opens the personal center of this row's user, reading the user info at tap time.
		viewHolder.setOnClickListener(R.id.iv_head,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						JumpUtil.jumpToPersonalCenter(context,item.getUserinfo().get_id());
					}
				});

	}

	/**
	 * Builds a follow request from the device's channel id, IMEI and MAC plus the target id and
	 * sends it through the RestHttpUtil singleton. A null response or an empty _id counts as
	 * failure. Otherwise the follow count goes into arg1, which handler checks against the limits,
	 * and the returned id goes into obj.
	 */
	private void followUser(String userId) {
		String channelId = IdolUtil.getChanelId(context.getApplicationContext());
		String imei = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());
		UserFollowRequest userFollowRequest = new UserFollowRequest.Builder(channelId,imei,mac,userId).create();
		RestHttpUtil.getInstance(context).request(userFollowRequest,
				new ResponseListener<UserFollowResponse>() {
					@Override
					public void onRestException(RestException ex) {
						Logger.LOG(TAG, "关注失败：" + ex.toString());

						handler.sendEmptyMessage(FOLLOW_USER_FAIL);
					}

					@Override
					public void onComplete(UserFollowResponse response) {
						Logger.LOG(TAG, "关注：" + response);
						if (response == null
								|| TextUtils.isEmpty(response.get_id())) {
							handler.sendEmptyMessage(FOLLOW_USER_FAIL);
						} else {
							Message message = Message.obtain();
							message.what = FOLLOW_USER_DONE;
							message.arg1 = response.getSelf_care_num();
							message.obj = response.get_id();
							handler.sendMessage(message);
						}
					}
				});

	}

	/**
	 * Uses the same request setup to unfollow. Success means the response reports bi_follow 0; any
	 * other value, a null response or a REST exception is posted as failure, which restores the
	 * followed button.
	 */
	private void nonFollowUser(String userId) {
		String channelId = IdolUtil.getChanelId(context.getApplicationContext());
		String imei = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());
		UserUnFollowRequest userUnFollowRequest = new UserUnFollowRequest.Builder(channelId,imei,mac,userId).create();
		RestHttpUtil.getInstance(context).request(userUnFollowRequest,
				new ResponseListener<UserUnFollowResponse>() {
					@Override
					public void onRestException(RestException ex) {
						Logger.LOG(TAG, "取消关注失败：" + ex.toString());

						handler.sendEmptyMessage(NON_FOLLOW_USER_FAIL);
					}

					@Override
					public void onComplete(UserUnFollowResponse response) {
						Logger.LOG(TAG, "取消关注：" + response);
						if (response == null) {
							handler.sendEmptyMessage(NON_FOLLOW_USER_FAIL);
						} else {
							if(response.getBi_follow()==0){  //非关注
								handler.sendEmptyMessage(NON_FOLLOW_USER_DONE);
							}else{
								handler.sendEmptyMessage(NON_FOLLOW_USER_FAIL);

							}
						}
					}
				});
	}

}
