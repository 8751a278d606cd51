package com.ixrivex.android.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

/**
 * Rank list adapter; follow and unfollow requests run on their own threads and report back only by
 * posting messages to handler.
 */
public class IdolLiveFragmentRankAdapter extends BaseAdapter {

	private Context context; 
	private RestHttpUtil restHttpUtil;
	
	
	
	/**
	 * Each call starts a new thread with no check for one already running, so repeated calls for
	 * the same userid send repeated follow requests.
	 */
	public void startInitAddUserFollowDataTask(final String userid) {
		Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++startLoadMoreMasterFeedDataTask>>>>>>>>>>>>>");
		 new AddUserFollowDataTask(userid).start();
	}
	

	/**
	 * Same as the follow task: every call starts a separate request thread, and nothing dedupes
	 * them.
	 */
	public void startInitRemoveUserFollowDataTask(final String userid) {
		Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++startInitRemoveUserFollowDataTask>>>>>>>>>>>>>");
		new RemoveUserFollowDataTask(userid).start();
	}
	/**
	 * Sends a follow request for one user. The result reaches the UI as message 107410 on success,
	 * or 107411 on a null response or a RestException.
	 */
	class AddUserFollowDataTask extends Thread {
		
		private String userid;
		
		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

      /**
       * context and restHttpUtil must be set before start(), because run() dereferences both.
       */
      public AddUserFollowDataTask(final String userid) {
    	  super();
    	  this.userid = userid;
      }
		
		@Override
		public void run() {
			super.run();

			// The application context is used for the device identifiers, so nothing here depends
			// on the hosting view's context.
			String chanelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++channelId ==" + chanelId);
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++mac ==" + mac);

			UserFollowRequest userFollowRequest = new UserFollowRequest.Builder(
					chanelId, imei, mac, userid).create();

			// Views are not touched in this callback; every outcome is handed to handler instead,
			// since Android views may only be changed on the main thread.
			restHttpUtil.request(userFollowRequest,
					new ResponseListener<UserFollowResponse>() {

						@Override
						public void onComplete(UserFollowResponse response) {

							Logger.LOG("IdolLiveFragmentRankAdapter",
									">>>>>>++++++UserFollowResponse Finish>>>>>>");

							// A null response counts as a failure and gets the same what-code as
							// an exception, so the handler cannot tell the two apart.
							if (response != null) {
								Message message = Message.obtain();
								message.what = 107410;
								Bundle data = new Bundle();
								// The handler must read the result under this exact key.
								data.putParcelable("userFollowResponse", response);
								// The userid in the message is the task field read when the
								// callback fires, so setUserid after start() changes which row the
								// result is applied to.
								data.putString("userid", userid);
								message.setData(data);
								handler.sendMessage(message);
							} else {

								Message message = Message.obtain();
								message.what = 107411;
								Bundle data = new Bundle();
								// Failure messages still carry the userid so the handler can
								// revert the right row.
								data.putString("userid", userid);
								message.setData(data);
								handler.sendMessage(message);
							}
						}

						@Override
						public void onRestException(RestException e) {

							Logger.LOG("IdolLiveFragmentRankAdapter", e.toString());

							Message message = Message.obtain();
							message.what = 107411;

							Bundle data = new Bundle();
							data.putString("userid", userid);
							message.setData(data);

							handler.sendMessage(message);
						}
					});

		}

	}

	
	
	/**
	 * Unfollow counterpart of AddUserFollowDataTask. Success is posted as 107414, and a null
	 * response or a RestException as 107417.
	 */
	class RemoveUserFollowDataTask extends Thread {
		
		private String userid;
		
		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

      public RemoveUserFollowDataTask(final String userid) {
    	  super();
    	  this.userid = userid;
      }
		
		@Override
		public void run() {
			super.run();

			String chanelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++channelId ==" + chanelId);
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++mac ==" + mac);

			UserUnFollowRequest userFollowRequest = new UserUnFollowRequest.Builder(
					chanelId, imei, mac, userid).create();

			restHttpUtil.request(userFollowRequest, new ResponseListener<UserUnFollowResponse>() {

						@Override
						public void onComplete(UserUnFollowResponse response) {

							Logger.LOG("IdolLiveFragmentRankAdapter",
									">>>>>>++++++UserUnFollowResponse Finish>>>>>>");

							if (response != null) {
								Message message = Message.obtain();
								message.what = 107414;
								Bundle data = new Bundle();
								// The key differs from the follow task's "userFollowResponse", so
								// the handler must read it per what-code.
								data.putParcelable("userUnFollowResponse", response);
								data.putString("userid", userid);
								message.setData(data);
								handler.sendMessage(message);
							} else {

								Message message = Message.obtain();
								// The failure code is 107417, not 107415, so the handler must
								// match this exact value.
								message.what = 107417;
								Bundle data = new Bundle();
								data.putString("userid", userid);
								message.setData(data);
								handler.sendMessage(message);
							}
						}

						@Override
						public void onRestException(RestException e) {

							Logger.LOG("IdolLiveFragmentRankAdapter", e.toString());

							Message message = Message.obtain();
							message.what = 107417;

							Bundle data = new Bundle();
							data.putString("userid", userid);
							message.setData(data);

							handler.sendMessage(message);
						}
					});

		}

	}
	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 8;
	}


	/**
	 * Holders share the same fields but are separate classes per view type, so a recycled
	 * convertView must be cast to the holder of its own type.
	 */
	class UserRankWhiteViewHolder {

		ImageView fcImageView;
		ImageView userVipImageView;
		IdolUserLogoview idolUserLogoview;
		TextView idolUserrankNumTextView;
		ImageView userEditorTitleImageView;
		LinearLayout rootViewLinearLayout;
		TextView userNameTextView;
		ImageView userLevelImageView;
		TextView userFollowTextView;
		TextView userFollowedTextView;
		LinearLayout userDetailLinearLayout;
		TextView userDetailTextView;
		ImageView verifyImageView;
	    RelativeLayout followRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		
		RelativeLayout userHeadImageViewRelativeLayout;
		
		View viewLineTop;
		View viewLineBottom;
	}
 

	class UserRankViewHolder {

		ImageView fcImageView;
		ImageView userVipImageView;
		IdolUserLogoview idolUserLogoview;
		TextView idolUserrankNumTextView;
		ImageView userEditorTitleImageView;
		LinearLayout rootViewLinearLayout;
		TextView userNameTextView;
		ImageView userLevelImageView;
		TextView userFollowTextView;
		TextView userFollowedTextView;
		LinearLayout userDetailLinearLayout;
		TextView userDetailTextView;

		ImageView verifyImageView;
	    RelativeLayout followRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		
		RelativeLayout userHeadImageViewRelativeLayout;
		
		View viewLineTop;
		View viewLineBottom;
	}
		

	class UserRankGoldWhiteViewHolder {

		ImageView fcImageView;
		ImageView userVipImageView;
		IdolUserLogoview idolUserLogoview;
		TextView idolUserrankNumTextView;
		ImageView userEditorTitleImageView;
		LinearLayout rootViewLinearLayout;
		TextView userNameTextView;
		ImageView userLevelImageView;
		TextView userFollowTextView;
		TextView userFollowedTextView;
		LinearLayout userDetailLinearLayout;
		TextView userDetailTextView;
	    RelativeLayout followRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		View viewLineTop;
		View viewLineBottom;

		ImageView verifyImageView;
		RelativeLayout userHeadImageViewRelativeLayout;
		
	}
 

	class UserRankGoldViewHolder {

		ImageView fcImageView;
		ImageView userVipImageView;
		IdolUserLogoview idolUserLogoview;
		TextView idolUserrankNumTextView;
		ImageView userEditorTitleImageView;
		LinearLayout rootViewLinearLayout;
		TextView userNameTextView;
		ImageView userLevelImageView;
		TextView userFollowTextView;
		TextView userFollowedTextView;
		LinearLayout userDetailLinearLayout;
		TextView userDetailTextView;
	    RelativeLayout followRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		View viewLineTop;
		View viewLineBottom;
		ImageView verifyImageView;
		RelativeLayout userHeadImageViewRelativeLayout;
		
	}
 

	class UserRankSilverWhiteViewHolder {

		ImageView fcImageView;
		ImageView userVipImageView;
		IdolUserLogoview idolUserLogoview;
		TextView idolUserrankNumTextView;
		ImageView userEditorTitleImageView;
		LinearLayout rootViewLinearLayout;
		TextView userNameTextView;
		ImageView userLevelImageView;
		TextView userFollowTextView;
		TextView userFollowedTextView;
		LinearLayout userDetailLinearLayout;
		TextView userDetailTextView;
	    RelativeLayout followRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		View viewLineTop;
		View viewLineBottom;
		ImageView verifyImageView;
		RelativeLayout userHeadImageViewRelativeLayout;
		
	}
 

	class UserRankSilverViewHolder {

		ImageView fcImageView;
		ImageView userVipImageView;
		IdolUserLogoview idolUserLogoview;
		TextView idolUserrankNumTextView;
		ImageView userEditorTitleImageView;
		LinearLayout rootViewLinearLayout;
		TextView userNameTextView;
		ImageView userLevelImageView;
		TextView userFollowTextView;
		TextView userFollowedTextView;
		LinearLayout userDetailLinearLayout;
		TextView userDetailTextView;
	    RelativeLayout followRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		View viewLineTop;
		View viewLineBottom;
		ImageView verifyImageView;
		RelativeLayout userHeadImageViewRelativeLayout;
		
	}
 
	
	class UserRankBronzeWhiteViewHolder {

		ImageView fcImageView;
		ImageView userVipImageView;
		IdolUserLogoview idolUserLogoview;
		TextView idolUserrankNumTextView;
		ImageView userEditorTitleImageView;
		LinearLayout rootViewLinearLayout;
		TextView userNameTextView;
		ImageView userLevelImageView;
		TextView userFollowTextView;
		TextView userFollowedTextView;
		LinearLayout userDetailLinearLayout;
		TextView userDetailTextView;
	    RelativeLayout followRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		View viewLineTop;
		View viewLineBottom;

		ImageView verifyImageView;
		RelativeLayout userHeadImageViewRelativeLayout;
		
	}
 

	class UserRankBronzeViewHolder {

		ImageView fcImageView;
		ImageView userVipImageView;
		IdolUserLogoview idolUserLogoview;
		TextView idolUserrankNumTextView;
		ImageView userEditorTitleImageView;
		LinearLayout rootViewLinearLayout;
		TextView userNameTextView;
		ImageView userLevelImageView;
		TextView userFollowTextView;
		TextView userFollowedTextView;
		LinearLayout userDetailLinearLayout;
		TextView userDetailTextView;

		ImageView verifyImageView;
	    RelativeLayout followRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		
		RelativeLayout userHeadImageViewRelativeLayout;
		
		View viewLineTop;
		View viewLineBottom;
	}
	
}
