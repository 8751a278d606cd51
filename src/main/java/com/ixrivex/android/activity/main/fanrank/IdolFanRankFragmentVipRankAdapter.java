/*
 * Feeds a ListView with ranked fan rows, choosing one of four row layouts per item from
 * UserRank.getItemType. Each row is filled from the item's UserInfo: avatar, name colour, badges,
 * level image, editor-title image, a detail line, follow buttons and a tag cloud. The list, footer
 * flag and busy flag are shared fields read on every getView call; the ListView sees changes made
 * through the setters only after the next notifyDataSetChanged. A follow or unfollow tap updates
 * the row and the UserInfo at once, then starts a worker thread that sends the request through
 * RestHttpUtil. That thread's listener turns the outcome into a Message for the handler, which
 * logs it and may send a broadcast.
 */
package com.ixrivex.android.activity.main.fanrank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRank;
import com.ixrivex.android.apis.bean.UserTagTotal;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.tagcloud.TagBaseAdapter;
import com.ixrivex.android.util.tagcloud.TagCloudLayout;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Rows are recycled per view type, so each of the four layouts keeps its own holder class.
 * getItemViewType must agree with the item that getView binds, or a recycled view's tag would be
 * cast to the wrong holder.
 */
public class IdolFanRankFragmentVipRankAdapter extends BaseAdapter {
	
	 /**
	  * Tag passed to every Logger.LOG call in this adapter and its inner classes, so all of their
	  * log lines can be filtered together.
	  */
	 private static final String TAG = "IdolFanRankFragmentVipRankAdapter";
	    private Context context;
	    /**
	     * Decides whether the last data row also shows its bottom divider. When true, the last row
	     * keeps only its top line, as every other row does.
	     */
	    private boolean containFooterView;
	    /**
	     * Replaced in the constructor by the caller's own list, so the initial empty list is seen
	     * only if null handling never runs. getCount and getItem tolerate a null list after
	     * setUserRankArrayList(null); getView does not check for null.
	     */
	    private ArrayList<UserRank> userRankArrayList = new ArrayList<UserRank>();
	    /**
	     * Fetched once in the constructor and shared by every follow and unfollow worker thread
	     * started from this adapter.
	     */
	    private RestHttpUtil restHttpUtil;
	    private String sysTime;
	    private ImageManager imageManager;
	    /**
	     * Passed as the busy argument to the level-image loader and to the avatar view's
	     * initViewData. A change affects only rows bound after the change.
	     */
	    private boolean isBusy;

	    
	    /**
	     * Pixel width of the default display, read once in the constructor. It is used for both
	     * dimensions of every level-image tag, so a 1080-pixel-wide screen requests images tagged
	     * 1080 by 1080.
	     */
	    private int deviceWidth;
		/**
		 * deviceHeight and density are only written in the constructor and logged; no row binding
		 * reads them.
		 */
		private int deviceHeight;
		private float density;
		
		
		/**
		 * Message codes for the handler below. They are compared only with msg.what, so they need
		 * only be distinct from each other and from any other code sent to this handler.
		 */
		private static final int FOLLOW_USER_FINISH = 107410;
		private static final int FOLLOW_USER_FAIL = 107411;

		private static final int UNFOLLOW_USER_FINISH = 107414;
		private static final int UNFOLLOW_USER_FAIL = 107417;
	    
		 /**
		  * Holder for view type 0. It is the only holder with userRankNumTextView, so only this
		  * layout shows the numeric rank. It is stored as the inflated view's tag and read back
		  * when that view is recycled.
		  */
		 class UserRankViewHolder { 
			 	LinearLayout rootViewLinearLayout;
	    		RelativeLayout rootViewRelativeLayout;
	    		IdolUserLogoview idolUserLogoview;
	           
	    		TextView userRankNumTextView;
	    		TextView userNameTextView;
	    		ImageView fcImageView;
	    		ImageView userVipImageView;
	    		ImageView verifyImageView;
	    		ImageView userEditorTitleImageView;
				ImageView userLevelImageView;
	    		
	    		RelativeLayout followRelativeLayout;
	    		TextView userFollowTextView;
	    		TextView userFollowedTextView;
	    		TextView userDetailTextView;
	    		View viewLine;
	    		TagCloudLayout tagCloudLayout;
	    		
	    		View viewLineTop;
	    		View viewLineBottom;
	    		
	    
		}
		
		 /**
		  * Holder for view type 1, built from idol_fan_rank_vip_item_gold. It has the same fields
		  * as the type 0 holder except the rank number. A recycled view of another type would fail
		  * the cast of getTag with ClassCastException.
		  */
		 class UserRankGoldViewHolder { 
			 	LinearLayout rootViewLinearLayout;
	    		RelativeLayout rootViewRelativeLayout;
	    		IdolUserLogoview idolUserLogoview;
	           
	    		TextView userNameTextView;
	    		ImageView fcImageView;
	    		ImageView userVipImageView;
	    		ImageView verifyImageView;
	    		ImageView userEditorTitleImageView;
	    		ImageView userLevelImageView;
	    		RelativeLayout followRelativeLayout;
	    		TextView userFollowTextView;
	    		TextView userFollowedTextView;
	    		TextView userDetailTextView;
	    		View viewLine;
	    		TagCloudLayout tagCloudLayout;
	    		View viewLineTop;
	    		View viewLineBottom;
	    		
	    
		}
		
		 /**
		  * Holder for view type 2, built from idol_fan_rank_vip_item_silver. Its field set matches
		  * the gold holder, and it is bound by the same steps as the other types.
		  */
		 class UserRankSilverViewHolder { 
			 	LinearLayout rootViewLinearLayout;
	    		RelativeLayout rootViewRelativeLayout;
	    		IdolUserLogoview idolUserLogoview;
	           
	    		TextView userNameTextView;
	    		ImageView fcImageView;
	    		ImageView userVipImageView;
	    		ImageView verifyImageView;
	    		ImageView userEditorTitleImageView;
	    		ImageView userLevelImageView;
	    		RelativeLayout followRelativeLayout;
	    		TextView userFollowTextView;
	    		TextView userFollowedTextView;
	    		TextView userDetailTextView;
	    		View viewLine;
	    		TagCloudLayout tagCloudLayout;
	    		View viewLineTop;
	    		View viewLineBottom;
	    		
	    
		}
		
		 /**
		  * Holder for view type 3, built from idol_fan_rank_vip_item_bronze. It is kept apart from
		  * the gold and silver holders only by its class, which ties each recycled view to its own
		  * case in getView.
		  */
		 class UserRankBronzeViewHolder { 
			 	LinearLayout rootViewLinearLayout;
	    		RelativeLayout rootViewRelativeLayout;
	    		IdolUserLogoview idolUserLogoview;
	           
	    		TextView userNameTextView;
	    		ImageView fcImageView;
	    		ImageView userVipImageView;
	    		ImageView verifyImageView;
	    		ImageView userEditorTitleImageView;
	    		ImageView userLevelImageView;
	    		RelativeLayout followRelativeLayout;
	    		TextView userFollowTextView;
	    		TextView userFollowedTextView;
	    		TextView userDetailTextView;
	    		View viewLine;
	    		TagCloudLayout tagCloudLayout;
	    		View viewLineTop;
	    		View viewLineBottom;
	    
		}
	    
	    /**
	     * Created with the no-argument constructor, so it is bound to the Looper of the thread
	     * that constructs the adapter. Worker-thread results reach it as Messages and run there
	     * rather than on the network callback's thread.
	     */
	    private Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {

	            // Each case reads the Bundle set by the sender. The keys "userFollowResponse",
	            // "userUnFollowResponse" and "userid" must stay identical to those put by the task
	            // listeners, or the reads return null.
	            switch (msg.what) {

	            // The follow request returned a non-null response. The follow button was already
	            // swapped in the click handler, so this case changes no row views.
	            case FOLLOW_USER_FINISH: {
                	Logger.LOG(TAG, ">>>>>>++++++关注用户完成>>>>>>");
		    		Bundle bundleExtra = msg.getData();
		    		if(bundleExtra !=null){
		    			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
		    			UserFollowResponse userFollowResponse = bundleExtra.getParcelable("userFollowResponse");
		    			int mode = bundleExtra.getInt("mode");
		    			String userid = bundleExtra.getString("userid");
		    			Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==" + userFollowResponse);
	            		Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
	            		Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
	            		
	            		if(userFollowResponse !=null){
	                		// A positive self_care_num is forwarded as followNum in a broadcast;
	                		// zero or a negative count only logs. For example, a response with
	                		// self_care_num 3 sends followNum 3, and one with 0 sends nothing.
	                		if(userFollowResponse.getSelf_care_num() > 0){
	                			Logger.LOG(TAG, ">>>>>>++++++userFollowResponse !=null>>>>>>");
	                			Logger.LOG(TAG, ">>>>>>++++++userFollowResponse.getSelf_care_num =="+ userFollowResponse.getSelf_care_num());
	                			// The broadcast carries only an action string and the followNum
	                			// extra. Any receiver registered for
	                			// "show_follow_max_dialog_fans_rank" on this context gets it; the
	                			// adapter does not wait for a reply.
	                			Intent intent = new Intent();
	                		    intent.setAction("show_follow_max_dialog_fans_rank");
	                		    Bundle bundle = new Bundle();
	                		    bundle.putInt("followNum", userFollowResponse.getSelf_care_num());
	                		    intent.putExtras(bundle);
	                		    context.sendBroadcast(intent);
	                		}else{
	                		    Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==null>>>>>>");
	                		    
	                		}
	            		}else {
	                	    Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==null>>>>>>");
	                	}
		    		}else {
	            	    Logger.LOG(TAG, ">>>>>>++++++bundleExra ==null>>>>>>");
	            	}
	                 break;
	             }
	            // Covers both a null follow response and a RestException. The case only logs, so
	            // the row and UserInfo keep the followed state set optimistically when the button
	            // was tapped.
	            case FOLLOW_USER_FAIL: {
                	Logger.LOG(TAG, ">>>>>>++++++关注用户失败>>>>>>");
	            	Bundle bundleExtra = msg.getData();
	            	if(bundleExtra !=null){
	            		Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
	            		int mode = bundleExtra.getInt("mode");
	            		String userid = bundleExtra.getString("userid");
	            		Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
	            		Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
	            	}else{
	            	    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
	            	}
	                 break;
	            }
	            
	            
	            // Unfollow succeeded. The response and user id are only logged, because the click
	            // handler already set bi_follow to 0 and swapped the buttons.
	            case UNFOLLOW_USER_FINISH: {
                	Logger.LOG(TAG, ">>>>>>++++++ 取消关注用户完成>>>>>>");
	            	Bundle bundleExtra = msg.getData();
	            	if(bundleExtra !=null){
		    			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
		    			UserUnFollowResponse userUnFollowResponse = bundleExtra.getParcelable("userUnFollowResponse");
		    			int mode = bundleExtra.getInt("mode");
		    			String userid = bundleExtra.getString("userid");
		    			Logger.LOG(TAG, ">>>>>>++++++userUnFollowResponse ==" + userUnFollowResponse);
	            		Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
	            		Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
	            		
		    		}else {
	            	    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
	            	}
	                 break;
	             }
	            
	            // Unfollow failed or returned null. As with a follow failure, only logging happens
	            // here, and the row keeps showing the follow button set when the tap happened.
	            case UNFOLLOW_USER_FAIL: {
                	Logger.LOG(TAG, ">>>>>>++++++取消关注用户失败>>>>>>");
	            	Bundle bundleExtra = msg.getData();
	            	if(bundleExtra !=null){
	            		Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
	            		int mode = bundleExtra.getInt("mode");
	            		String userid = bundleExtra.getString("userid");
	            		Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
	            		Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
	            	}else{
	            	    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
	            	}
	                 break;
	            }
	            
	            default:
	                break;
	            }
	        };
	    };
	    
	    /**
	     * One thread per follow tap, carrying the target user id. It gathers device identifiers
	     * and hands a UserFollowRequest to the shared RestHttpUtil. Its listener reports back only
	     * through handler messages and never touches views directly.
	     */
	    class AddUserFollowDataTask extends Thread {
	        private String userid;
	        
	        public String getUserid() {
				return userid;
			}

			/**
			 * The id is read when run builds the request, so a change made after start may or may
			 * not be seen, depending on timing.
			 */
			public void setUserid(String userid) {
				this.userid = userid;
			}

			public AddUserFollowDataTask(String userid){
	        	this.userid = userid;
	        }
	        @Override
	        public void run() {
	            // The channel id, IMEI and MAC are read on this worker thread each time a request
	            // is made. They come from the application context, so an activity context held by
	            // the adapter is not passed on to IdolUtil.
	            super.run();
	            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    		String imei = IdolUtil.getIMEI(context.getApplicationContext());
	            String mac = IdolUtil.getMac(context.getApplicationContext());
	            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
	    		Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
	            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
	            // The builder takes the three device values first and the target user id last;
	            // that order must match UserFollowRequest.Builder's constructor, whose parameters
	            // are all strings and are not checked by the compiler for order.
	            final UserFollowRequest userFollowRequest =
	                    new UserFollowRequest.Builder(channelId, imei, mac,
	                            userid).create();
	            // Both callbacks finish by posting to handler. Whichever thread RestHttpUtil calls
	            // them on, the handling then runs on the handler's Looper.
	            restHttpUtil.request(userFollowRequest, new ResponseListener<UserFollowResponse>() {

	                @Override
	                public void onComplete(UserFollowResponse response) {
	                	Logger.LOG(TAG, ">>>>>>++++++UserFollowResponse Finish>>>>>>");
	                    // A null response is treated like a failure. The FOLLOW_USER_FAIL message
	                    // carries only the user id, with no response parcelable.
	                    if (response != null) {
	                    	Message message = Message.obtain();
		            		message.what =FOLLOW_USER_FINISH;
		            		// The response goes in as a Parcelable under "userFollowResponse", the
		            		// key FOLLOW_USER_FINISH reads back with getParcelable.
		            		Bundle bundleExra = new Bundle();
		            		bundleExra.putParcelable("userFollowResponse", response);
		            		bundleExra.putString("userid", userid);
		            		message.setData(bundleExra);
		            		handler.sendMessage(message);
	                    } else {
	                    	Message message = Message.obtain();
		            		message.what =FOLLOW_USER_FAIL;
		            		Bundle bundleExra = new Bundle();
		            		bundleExra.putString("userid", userid);
		            		message.setData(bundleExra);
		            		handler.sendMessage(message);
	                    }
	                }

	                @Override
	                public void onRestException(RestException e) {
	            		Logger.LOG(TAG, e.toString());
	            		Message message = Message.obtain();
	            		message.what =FOLLOW_USER_FAIL;
	            		Bundle bundleExra = new Bundle();
	            		bundleExra.putString("userid", userid);
	            		message.setData(bundleExra);
	            		handler.sendMessage(message);
	                }
	            });
	        }
	    }
	    
	    /**
	     * Mirror of AddUserFollowDataTask for unfollowing. It builds a UserUnFollowRequest from
	     * the same device values and reports with the UNFOLLOW codes and the
	     * "userUnFollowResponse" key.
	     */
	    class RemoveUserFollowDataTask extends Thread {
	        private String userid;
	        
	        public String getUserid() {
				return userid;
			}

			public void setUserid(String userid) {
				this.userid = userid;
			}

			public RemoveUserFollowDataTask(String userid){
	        	this.userid = userid;
	        }
	        @Override
	        public void run() {
	            super.run();
	            // The identifiers are gathered the same way as for a follow, so both requests
	            // carry the same device fields for a given device.
	            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    		String imei = IdolUtil.getIMEI(context.getApplicationContext());
	            String mac = IdolUtil.getMac(context.getApplicationContext());
	            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
	    		Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
	            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
	            final UserUnFollowRequest userUnFollowRequest =
	                    new UserUnFollowRequest.Builder(channelId, imei, mac,
	                            userid).create();
	            // Success with a non-null response posts UNFOLLOW_USER_FINISH. A null response or
	            // a RestException posts UNFOLLOW_USER_FAIL with only the user id.
	            restHttpUtil.request(userUnFollowRequest, new ResponseListener<UserUnFollowResponse>() {

	                @Override
	                public void onComplete(UserUnFollowResponse response) {
	                	Logger.LOG(TAG, ">>>>>>++++++UserUnFollowResponse Finish>>>>>>");
	                    if (response != null) {
	                    	Message message = Message.obtain();
		            		message.what =UNFOLLOW_USER_FINISH;
		            		Bundle bundleExra = new Bundle();
		            		bundleExra.putParcelable("userUnFollowResponse", response);
		            		bundleExra.putString("userid", userid);
		            		message.setData(bundleExra);
		            		handler.sendMessage(message);
	                    } else {
	                    	Message message = Message.obtain();
		            		message.what =UNFOLLOW_USER_FAIL;
		            		Bundle bundleExra = new Bundle();
		            		bundleExra.putString("userid", userid);
		            		message.setData(bundleExra);
		            		handler.sendMessage(message);
	                    }
	                }

	                @Override
	                public void onRestException(RestException e) {
	            		Logger.LOG(TAG, e.toString());
	            		Message message = Message.obtain();
	            		message.what =UNFOLLOW_USER_FAIL;
	            		Bundle bundleExra = new Bundle();
	            		bundleExra.putString("userid", userid);
	            		message.setData(bundleExra);
	            		handler.sendMessage(message);
	                }
	            });
	        }
	    }
	    

	    /**
	     * Stores the caller's context, list and flags, then gets the shared RestHttpUtil and image
	     * loader. It measures the default display once, so a later rotation does not change
	     * deviceWidth for this adapter.
	     */
	    public IdolFanRankFragmentVipRankAdapter(Context pContext, String pSysTime, boolean pContainFooterView,
	    		ArrayList<UserRank> pUserRankArrayList){
	        this.context = pContext;
	        this.sysTime = pSysTime;
	        this.containFooterView = pContainFooterView;
	        // The list reference is kept, not copied, so items the caller adds or removes show up
	        // after notifyDataSetChanged. A caller that changes the list without notifying leaves
	        // getCount and the ListView out of step.
	        this.userRankArrayList = pUserRankArrayList;
	        this.restHttpUtil = RestHttpUtil.getInstance(context);
	        this.imageManager = IdolApplication.getImageLoader();
	        
	        // getSystemService with WINDOW_SERVICE needs a context that can supply a
	        // WindowManager; the cast assumes the returned service is non-null.
	        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    	Display display = wm.getDefaultDisplay();
	    	DisplayMetrics metrics = new DisplayMetrics();
	    	display.getMetrics(metrics); // 获取屏幕的分辨率
	    	density = metrics.density;
	    	// Display.getWidth returns pixels, not density-independent units, so deviceWidth is a
	    	// raw pixel size when it is passed to ImageTagFactory.
	    	deviceWidth = display.getWidth();
	    	deviceHeight = display.getHeight();
	    	Logger.LOG(TAG, ">>>>>++++++density ==" + density);
    		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
    		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	    }
	    
	    /**
	     * Called by the level-image load calls in getView. The avatar binding reads the field
	     * directly, but both see the same value.
	     */
	    public boolean isBusy() {
			return isBusy;
		}

	    /**
	     * Changing the flag does not rebind visible rows; only rows bound by later getView calls
	     * pass the new value to the loader.
	     */
	    public void setBusy(boolean isBusy) {
			this.isBusy = isBusy;
		}

	    /**
	     * sysTime is set in the constructor and through this setter; no row binding in this class
	     * reads it.
	     */
	    public String getSysTime() {
			return sysTime;
		}

	    public void setSysTime(String sysTime) {
			this.sysTime = sysTime;
		}

	    public boolean isContainFooterView() {
			return containFooterView;
		}

	    /**
	     * Takes effect only for rows bound afterwards. The last visible row keeps its old bottom
	     * divider until it is bound again.
	     */
	    public void setContainFooterView(boolean containFooterView) {
			this.containFooterView = containFooterView;
		}

	    public ArrayList<UserRank> getUserRankArrayList() {
			return userRankArrayList;
		}

	    /**
	     * Replaces the list reference outright. Passing null makes getCount return 0, but getView
	     * would throw if the ListView still asked for a row before being notified.
	     */
	    public void setUserRankArrayList(ArrayList<UserRank> userRankArrayList) {
			this.userRankArrayList = userRankArrayList;
		}

		@Override
	    public int getCount() {
	        if (userRankArrayList != null) {
	            return userRankArrayList.size();
	        }
	        return 0;
	    }

	    @Override
	    public Object getItem(int position) {
	        if (userRankArrayList != null && position < userRankArrayList.size()) {
	            return userRankArrayList.get(position);
	        }
	        return null;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @Override
	    public int getViewTypeCount() {
	    	return 4;
	    }

	    @Override
	    public int getItemViewType(int position) {
	        if (userRankArrayList != null && position < userRankArrayList.size()) {
	            return userRankArrayList.get(position).getItemType();
	        }

	        // For a null list or an out-of-range position, BaseAdapter's default of 0 is returned,
	        // which selects the plain layout.
	        return super.getItemViewType(position);
	    }


	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	    	// Unlike getItem, there is no null or bounds check here. The ListView must only ask
	    	// for positions below getCount, and the list must be non-null.
	    	final UserRank userRank = userRankArrayList.get(position);
	        final int type = userRank.getItemType();
	        final int pTitle = userRank.getTitle();
	        final int score = userRank.getScore();
			// author may be null. Every use below guards against it except where a branch is
			// already known to have a non-null author.
			final UserInfo author = userRank.getUser_info();
			final UserTagTotal[] tagTotalList = userRank.getTag_list();
			// A per-item flag that getView reads and may change. Rebinding the same item later
			// sees the updated value, because the flag lives on the shared UserRank object.
			int needInitTagList = userRank.getNeedInitTagList();
			int rankNum = userRank.getRankNum();
			
	        Logger.LOG(TAG, ">>>>>>++++++itemType ==" + type);
	        Logger.LOG(TAG, ">>>>>>++++++title ==" + pTitle);
			Logger.LOG(TAG, ">>>>>>++++++author ==" + author);
			if(tagTotalList !=null){
				Logger.LOG(TAG, ">>>>>>++++++tagTotalList ==" + Arrays.toString(tagTotalList));
			}
			Logger.LOG(TAG, ">>>>>>++++++needInitTagList ==" + needInitTagList);
			Logger.LOG(TAG, ">>>>>>++++++rankNum ==" + rankNum);
			
	        // Recomputed from the same item, so it equals type. The switch relies on it matching
	        // the type the ListView used to pick convertView.
	        int itemViewType = getItemViewType(position);
	        Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
	        
	        UserRankViewHolder userRankViewHolder = null;
	        UserRankGoldViewHolder userRankGoldViewHolder = null;
			UserRankSilverViewHolder userRankSilverViewHolder = null;
			UserRankBronzeViewHolder userRankBronzeViewHolder = null;
	        
	        // Each case handles one layout. An itemViewType outside 0 to 3 matches no case, and
	        // convertView is returned as given, which is null when nothing was recycled.
	        switch (itemViewType){
	        case 0: {
	        	// A null convertView means nothing of this type is free to recycle. The layout is
	        	// inflated with no parent, so its root layout parameters are not taken from the
	        	// ListView.
	        	if(convertView == null) {
	        		convertView = LayoutInflater.from(context).inflate(R.layout.idol_fan_rank_vip_item, null);
	        		userRankViewHolder = new UserRankViewHolder();
	        		userRankViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
	        		userRankViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
	        		userRankViewHolder.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);
	        		
	        		userRankViewHolder.userRankNumTextView = (TextView)convertView.findViewById(R.id.tv_idol_user_rank_num);	
	        		userRankViewHolder.userNameTextView = (TextView)convertView.findViewById(R.id.tv_user_name);
	        		userRankViewHolder.fcImageView = (ImageView)convertView.findViewById(R.id.imgv_fc);
	        		userRankViewHolder.userVipImageView = (ImageView)convertView.findViewById(R.id.imgv_vip);
	        		userRankViewHolder.verifyImageView = (ImageView)convertView.findViewById(R.id.imgv_verify);
	        		userRankViewHolder.userEditorTitleImageView = (ImageView)convertView.findViewById(R.id.imgv_editor);
					userRankViewHolder.userLevelImageView = (ImageView)convertView.findViewById(R.id.imgv_user_level);
	        		
	        		userRankViewHolder.followRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_follow);
	        		userRankViewHolder.userFollowTextView = (TextView)convertView.findViewById(R.id.tv_user_follow);
	        		userRankViewHolder.userFollowedTextView = (TextView)convertView.findViewById(R.id.tv_user_followed);
	        		userRankViewHolder.userDetailTextView = (TextView)convertView.findViewById(R.id.tv_user_detail);
	        		userRankViewHolder.viewLine = convertView.findViewById(R.id.view_line);
	        		userRankViewHolder.tagCloudLayout = (TagCloudLayout)convertView.findViewById(R.id.container);		
	                
	        		userRankViewHolder.viewLineTop =  convertView.findViewById(R.id.view_line_top);		
	        		userRankViewHolder.viewLineBottom =  convertView.findViewById(R.id.view_line_bottom);		
	                
	        		
	        		// The holder is saved as the tag so a recycled row skips every findViewById
	        		// lookup on its next bind.
	        		convertView.setTag(userRankViewHolder);
	        	}else {
	        		userRankViewHolder = (UserRankViewHolder)convertView.getTag();
	        	}
	        	
	        	// Every row shows its top line. Without a footer, the last row also shows its
	        	// bottom line to close the list. For example, with 5 items and no footer, position
	        	// 4 shows both lines, while positions 0 to 3 show only the top line.
	        	if(!containFooterView){
	        		Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
	    			if(position == userRankArrayList.size()-1){
	    				userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
		    		}else {
		    			userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}
	        	}else {
	        		Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
	        		if(position == userRankArrayList.size()-1){
	        			userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}else {
		    			userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}
	        	}
	        	
	        	
	        	// The outer layout's listener only logs. Setting any OnClickListener also makes
	        	// the view clickable, so taps on it no longer fall through as plain list item
	        	// clicks.
	        	userRankViewHolder.rootViewLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {   
	        	     @Override  
	        	     public void onClick(View v){     
	        	    	 Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

       	      		} 
	           }); 
	        	
	        	// Tapping the inner layout opens the author's personal center. The id must be
	        	// non-null, non-empty and not the text "null" in any letter case; otherwise the
	        	// tap does nothing.
	        	userRankViewHolder.rootViewRelativeLayout.setOnClickListener(new android.view.View.OnClickListener() {   
	        	     @Override  
	        	     public void onClick(View v){     
	        	    	 Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
	        	    	 
	        	    	 if(author !=null){
     							if(author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
     								JumpUtil.jumpToPersonalCenter(context, author.get_id());
     							}
     						}

	        	    	 
       	      		} 
	           }); 
	        	
	        	// The avatar is bound only when a middle picture is present. Otherwise the view
	        	// is made INVISIBLE, so a recycled row does not keep the previous avatar.
	        	if(author != null && author.getImage() !=null && author.getImage().getMiddle_pic() !=null && !author.getImage().getMiddle_pic().equalsIgnoreCase("") && !author.getImage().getMiddle_pic().equalsIgnoreCase("null")){
	        		Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
	        		userRankViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
	        		userRankViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(),
							isBusy,
							android.view.View.GONE);
	        	}else {
            	    Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
            	    userRankViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            	}
	        	
	        	// Only the type 0 layout shows the rank number. It is converted with string
	        	// concatenation, so rankNum 7 shows as "7" and 0 shows as "0".
	        	userRankViewHolder.userRankNumTextView.setText(""+rankNum);
	        	
	        	// A null nickname leaves the text view untouched, so a recycled row keeps the
	        	// previous item's name.
	        	if(author != null && author.getNickname() !=null){
            		Logger.LOG(TAG, ">>>>>>++++++author.getNickname != null>>>>>>");
            		userRankViewHolder.userNameTextView.setText(author.getNickname());
            	}else {
            	    Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
            	}
            	
            	// The fc badge appears only when getIs_fc returns exactly 1; any other value, or a
            	// null author, hides it.
            	if(author !=null && author.getIs_fc() == 1){
            		Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
            		userRankViewHolder.fcImageView.setVisibility(android.view.View.VISIBLE);
            	}else {
            		userRankViewHolder.fcImageView.setVisibility(android.view.View.GONE);
            	}
            	
            	// A VIP author (getIs_vip equal to 1) gets the vip_name_on colour and a visible
            	// VIP icon. The verify icon then depends only on whether getVerify equals one of
            	// the two verify constants.
            	if(author !=null && author.getIs_vip() == 1){
            		Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
            		userRankViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
            		
            		if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                		userRankViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER_MASTER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                		userRankViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                		userRankViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankViewHolder.verifyImageView.setVisibility(android.view.View.GONE);
                	}
            		
            		// The level image needs level 20 or more and a usable level_img value. Level
            		// 19 hides it. Level 20 with an empty string or the text "null" also hides it,
            		// so a recycled row never keeps a stale level image.
            		if (author == null || author.getLevel() < 20) {
            			userRankViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
					}else {
						if(author != null && author.getLevel_img() !=null ){
	                		String userLevelImg = author.getLevel_img();
	                		if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
	                			userRankViewHolder.userLevelImageView.setVisibility(android.view.View.VISIBLE);
	    						// The tag describes the image to load, its size and the
	    						// placeholder shown meanwhile. The same transparent default head
	    						// image is used for both the placeholder and the error image.
	    						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceWidth, R.drawable.idol_user_head_transparent_default);
	    						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
	    						userRankViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
	    						// The loader reads the URL from the tag set just before. setTag
	    						// has to come first, or the loader would use the tag left by the
	    						// previous item bound to this view.
	    						imageManager.getLoader().load(userRankViewHolder.userLevelImageView,isBusy());
	                		}else {
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
	                			userRankViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	                		}
	                		
	            		}else {
	            			userRankViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	            		}
					}
            		
            	}else {
            		// Non-VIP authors get the vip_name_off colour and never show the VIP icon. The
            		// verify icon and level image follow the same rules as in the VIP branch.
            		Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
            		userRankViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
            		if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                		userRankViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER_MASTER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                		userRankViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                		userRankViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankViewHolder.verifyImageView.setVisibility(android.view.View.GONE);
                		
                	}
            		
            		if (author == null || author.getLevel() < 20) {
            			userRankViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
					}else {
						if(author != null && author.getLevel_img() !=null ){
	                		String userLevelImg = author.getLevel_img();
	                		if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
	                			userRankViewHolder.userLevelImageView.setVisibility(android.view.View.VISIBLE);
	                			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceWidth, R.drawable.idol_user_head_transparent_default);
	    						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
	    						userRankViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
	    						imageManager.getLoader().load(userRankViewHolder.userLevelImageView,isBusy());
	                		}else {
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
	                			userRankViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	                		}
	                		
	            		}else {
	            			userRankViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	            		}
					}
            	}
		       
            	// The editor-title image needs a positive score and a title from 1 to 4, which
            	// picks ic_inline_editor_title_1 to 4. For example, score 10 with title 3 shows
            	// title image 3, while score 0 or title 5 hides the view.
            	if(score > 0){
            		Logger.LOG(TAG, ">>>>>>++++++score >0 ==>>>>>>");
            		switch (pTitle) {
					case 1:
						// The drawable is set through the image manager with an ImageWrapper
						// around the view rather than by setImageResource, so the same resource
						// goes through the manager's cache.
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_1);
						userRankViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 2:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_2);
						userRankViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 3:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_3);
						userRankViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 4:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_4);
						userRankViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					default:
						userRankViewHolder.userEditorTitleImageView.setVisibility(android.view.View.GONE);
						break;
					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++score == 0>>>>>>");
					userRankViewHolder.userEditorTitleImageView.setVisibility(android.view.View.GONE);
				}
            	
            	// Verified authors show verify_info in the detail line, and everyone else shows
            	// their sign. Either way, an empty string or the text "null" hides the line
            	// instead of showing blank or literal text.
            	if(author != null && author.getVerify() == UserInfo.VERIFY_USER){
            		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
            		if(author != null && author.getVerify_info() !=null && !author.getVerify_info().equalsIgnoreCase("") && !author.getVerify_info().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                		userRankViewHolder.userDetailTextView.setText(author.getVerify_info());
                		userRankViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                		userRankViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}else if(author != null && author.getVerify() == UserInfo.VERIFY_USER_MASTER){
            		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
            		if(author != null && author.getVerify_info() !=null && !author.getVerify_info().equalsIgnoreCase("") && !author.getVerify_info().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                		userRankViewHolder.userDetailTextView.setText(author.getVerify_info());
                		userRankViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                		userRankViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
            		// The sign is used only when the author matches neither verify constant, so a
            		// verified author with no verify_info shows no detail line even if a sign
            		// exists.
            		if(author != null && author.getSign() !=null && !author.getSign().equalsIgnoreCase("") && !author.getSign().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getSign != null>>>>>>");
                		userRankViewHolder.userDetailTextView.setText(author.getSign());
                		userRankViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getSign == null>>>>>>");
                		userRankViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}
            	
            	// Copied into final locals so the click listeners created below can capture them.
            	// Each listener then controls the buttons of the row bound at this moment.
            	final TextView userFollowedTextView = userRankViewHolder.userFollowedTextView;
            	final TextView userFollowTextView = userRankViewHolder.userFollowTextView;
            	

				// The logged-in user's own row hides both buttons. The ids are compared ignoring
				// case, and a null author id falls through to the bi_follow switch.
				if (author != null && author.get_id() != null
						&& author.get_id()
								.equalsIgnoreCase(
										UserParamSharedPreference.getInstance()
												.getUserId(context))) {
					userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
					userFollowTextView.setVisibility(android.view.View.INVISIBLE);
				} else if (author != null) {
					int bi_follow = author.getBi_follow();
					// 0 shows the follow button, and 1 or 2 show the followed button. Any other
					// value changes neither view, so a recycled row keeps the previous item's
					// button state.
					switch (bi_follow) {
					// 未关注
					case 0:
						userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
						userFollowTextView.setVisibility(android.view.View.VISIBLE);
						break;
					// 已关注
					case 1:
						userFollowedTextView.setVisibility(android.view.View.VISIBLE);
						userFollowTextView.setVisibility(android.view.View.INVISIBLE);
						break;
					// 已关注
					case 2:
						userFollowedTextView.setVisibility(android.view.View.VISIBLE);
						userFollowTextView.setVisibility(android.view.View.INVISIBLE);
						break;
					}
				}
            	
            	// A new listener is set on every bind, replacing the one from the row's previous
            	// item, so a tap always acts on the author captured for this bind.
            	userRankViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

				    @Override
				    public void onClick(View v) {
				    	Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
				    	
				    	 
				    	// With no network, a toast is shown and nothing else changes; the login
				    	// state is checked only when a network is available.
				    	boolean checkNet = IdolUtil.checkNet(context);
				    	 if(checkNet){
				    	 
				    	// Any login state other than 1 sends the user to the login screen, and the
				    	// follow state is left unchanged.
				    	if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
				    		IdolUtil.jumpTouserLogin();
				        }else {
				        	
				        	if(author != null && author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
		                		// The model and the views are updated before the request starts,
		                		// so the row looks followed at once. Storing 1 in the shared
		                		// UserInfo keeps that state when the row is rebound while the
		                		// thread runs.
		                		author.setBi_follow(1);
		                		userFollowedTextView.setVisibility(android.view.View.VISIBLE);
		        		    	userFollowTextView.setVisibility(android.view.View.INVISIBLE);
		                		startInitAddUserFollowDataTask(author.get_id());
		                	}else {
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
		                	}
				        }
				    	 }else {
								UIHelper.ToastMessage(context,
										context.getResources().getString(R.string.idol_init_network_error_msg));
							}
				    }
				});
            	
            	// Unfollowing checks the network but not the login state. It sets bi_follow to 0
            	// and swaps the buttons before starting the remove task.
            	userRankViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

				    @Override
				    public void onClick(View v) {
				    	Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
				    	
				    	boolean checkNet = IdolUtil.checkNet(context);
				    	 if(checkNet){
				    		

				        	
				        	if(author != null && author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
		                		author.setBi_follow(0);
		                		userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
		        		    	userFollowTextView.setVisibility(android.view.View.VISIBLE);
		                		startInitRemoveUserFollowDataTask(author.get_id());
		                	}else {
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
		                	}
				        
				    	 }else {
								UIHelper.ToastMessage(context,
										context.getResources().getString(R.string.idol_init_network_error_msg));
							}
				    }
				});
            	
            	
	        	
	        	// A fresh TagBaseAdapter is built from tagTotalList in both known states, so the
	        	// tag cloud is rebuilt on every bind. The first branch also clears the flag on the
	        	// shared UserRank. Any other flag value leaves the recycled tag cloud showing the
	        	// previous item's tags.
	        	if(needInitTagList == UserRank.NEED_INIT_TAG_LIST){
	        		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
            		
            		// Clearing the flag before building the adapter means the next bind of this
            		// item takes the NOT_NEED_INIT_TAG_LIST branch.
            		userRank.setNeedInitTagList(UserRank.NOT_NEED_INIT_TAG_LIST);
            		// The tag list is passed to the constructor and set again through
            		// setTagTotalList, and then notifyDataSetChanged makes the tag cloud redraw
            		// from it.
            		final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tagTotalList);
            		userRankViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
            		tagBaseAdapter.setTagTotalList(tagTotalList);
            		tagBaseAdapter.notifyDataSetChanged();
            	}else if(needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST){
            		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
            		final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tagTotalList);
            		userRankViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
            		tagBaseAdapter.setTagTotalList(tagTotalList);
            		tagBaseAdapter.notifyDataSetChanged();
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == error>>>>>>");
            	}
	        	
	            break; }
	        // The gold layout binds like type 0 except that it has no rank-number view, so rankNum
	        // is read but not shown.
	        case 1: {
	        	if(convertView == null) {
	        		convertView = LayoutInflater.from(context).inflate(R.layout.idol_fan_rank_vip_item_gold, null);
	        		userRankGoldViewHolder = new UserRankGoldViewHolder();
	        		userRankGoldViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
	        		userRankGoldViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
	        		userRankGoldViewHolder.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);
	        		
	        		userRankGoldViewHolder.userNameTextView = (TextView)convertView.findViewById(R.id.tv_user_name);
	        		userRankGoldViewHolder.fcImageView = (ImageView)convertView.findViewById(R.id.imgv_fc);
	        		userRankGoldViewHolder.userVipImageView = (ImageView)convertView.findViewById(R.id.imgv_vip);
	        		userRankGoldViewHolder.verifyImageView = (ImageView)convertView.findViewById(R.id.imgv_verify);
	        		userRankGoldViewHolder.userEditorTitleImageView = (ImageView)convertView.findViewById(R.id.imgv_editor);
	        		userRankGoldViewHolder.userLevelImageView = (ImageView)convertView.findViewById(R.id.imgv_user_level);
	        		userRankGoldViewHolder.followRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_follow);
	        		userRankGoldViewHolder.userFollowTextView = (TextView)convertView.findViewById(R.id.tv_user_follow);
	        		userRankGoldViewHolder.userFollowedTextView = (TextView)convertView.findViewById(R.id.tv_user_followed);
	        		userRankGoldViewHolder.userDetailTextView = (TextView)convertView.findViewById(R.id.tv_user_detail);
	        		userRankGoldViewHolder.viewLine = convertView.findViewById(R.id.view_line);
	        		userRankGoldViewHolder.tagCloudLayout = (TagCloudLayout)convertView.findViewById(R.id.container);		
	                
	        		userRankGoldViewHolder.viewLineTop =  convertView.findViewById(R.id.view_line_top);		
	        		userRankGoldViewHolder.viewLineBottom =  convertView.findViewById(R.id.view_line_bottom);		
	                
	        		
	        		convertView.setTag(userRankGoldViewHolder);
	        	}else {
	        		userRankGoldViewHolder = (UserRankGoldViewHolder)convertView.getTag();
	        	}
	        	
	        	// The same divider rule as type 0: the bottom line appears only on the last row
	        	// and only when no footer is shown.
	        	if(!containFooterView){
	        		Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
	    			if(position == userRankArrayList.size()-1){
	    				userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankGoldViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
		    		}else {
		    			userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankGoldViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}
	        	}else {
	        		Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
	        		if(position == userRankArrayList.size()-1){
	        			userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankGoldViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}else {
		    			userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankGoldViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}
	        	}
	        	
	        	
	        	userRankGoldViewHolder.rootViewLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {   
	        	     @Override  
	        	     public void onClick(View v){     
	        	    	 Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

       	      		} 
	           }); 
	        	
	        	// Same profile jump as type 0, using the author captured for this bind.
	        	userRankGoldViewHolder.rootViewRelativeLayout.setOnClickListener(new android.view.View.OnClickListener() {   
	        	     @Override  
	        	     public void onClick(View v){     
	        	    	 Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
	        	    	 
	        	    	 if(author !=null){
     							if(author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
     								JumpUtil.jumpToPersonalCenter(context, author.get_id());
     							}
     						}

	        	    	 
       	      		} 
	           }); 
	        	
	        	// As in type 0, the avatar is made INVISIBLE when no middle picture is present.
	        	if(author != null && author.getImage() !=null && author.getImage().getMiddle_pic() !=null && !author.getImage().getMiddle_pic().equalsIgnoreCase("") && !author.getImage().getMiddle_pic().equalsIgnoreCase("null")){
	        		Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
	        		userRankGoldViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
	        		userRankGoldViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(),
							isBusy,
							android.view.View.GONE);
	        	}else {
            	    Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
            	    userRankGoldViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            	}
	        	
	        	
	        	// As in type 0, a null nickname keeps whatever name the recycled view last showed.
	        	if(author != null && author.getNickname() !=null){
            		Logger.LOG(TAG, ">>>>>>++++++author.getNickname != null>>>>>>");
            		userRankGoldViewHolder.userNameTextView.setText(author.getNickname());
            	}else {
            	    Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
            	}
            	
            	if(author !=null && author.getIs_fc() == 1){
            		Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
            		userRankGoldViewHolder.fcImageView.setVisibility(android.view.View.VISIBLE);
            	}else {
            		userRankGoldViewHolder.fcImageView.setVisibility(android.view.View.GONE);
            	}
            	
            	if(author !=null && author.getIs_vip() == 1){
            		Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
            		userRankGoldViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
            		
            		if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                		userRankGoldViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankGoldViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER_MASTER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                		userRankGoldViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankGoldViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                		userRankGoldViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankGoldViewHolder.verifyImageView.setVisibility(android.view.View.GONE);
                	}
            		
            		// The level image again needs level 20 or more plus a non-empty level_img that
            		// is not the text "null".
            		if (author == null || author.getLevel() < 20) {
            			userRankGoldViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
					}else {
						if(author != null && author.getLevel_img() !=null ){
	                		String userLevelImg = author.getLevel_img();
	                		if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
	                			userRankGoldViewHolder.userLevelImageView.setVisibility(android.view.View.VISIBLE);
	    						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceWidth, R.drawable.idol_user_head_transparent_default);
	    						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
	    						userRankGoldViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
	    						imageManager.getLoader().load(userRankGoldViewHolder.userLevelImageView,isBusy());
	                		}else {
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
	                			userRankGoldViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	                		}
	                		
	            		}else {
	            			userRankGoldViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	            		}
					}
            		
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
            		userRankGoldViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
            		if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                		userRankGoldViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankGoldViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER_MASTER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                		userRankGoldViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankGoldViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                		userRankGoldViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankGoldViewHolder.verifyImageView.setVisibility(android.view.View.GONE);
                		
                	}
            		
            		if (author == null || author.getLevel() < 20) {
            			userRankGoldViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
					}else {
						if(author != null && author.getLevel_img() !=null ){
	                		String userLevelImg = author.getLevel_img();
	                		if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
	                			userRankGoldViewHolder.userLevelImageView.setVisibility(android.view.View.VISIBLE);
	                			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceWidth, R.drawable.idol_user_head_transparent_default);
	    						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
	    						userRankGoldViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
	    						imageManager.getLoader().load(userRankGoldViewHolder.userLevelImageView,isBusy());
	                		}else {
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
	                			userRankGoldViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	                		}
	                		
	            		}else {
	            			userRankGoldViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	            		}
					}
            	}
		       
            	// Title images 1 to 4 appear only with a positive score; any other title or a
            	// score of 0 or less hides the view.
            	if(score > 0){
            		Logger.LOG(TAG, ">>>>>>++++++score >0 ==>>>>>>");
            		switch (pTitle) {
					case 1:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankGoldViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_1);
						userRankGoldViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 2:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankGoldViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_2);
						userRankGoldViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 3:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankGoldViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_3);
						userRankGoldViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 4:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankGoldViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_4);
						userRankGoldViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					default:
						userRankGoldViewHolder.userEditorTitleImageView.setVisibility(android.view.View.GONE);
						break;
					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++score == 0>>>>>>");
					userRankGoldViewHolder.userEditorTitleImageView.setVisibility(android.view.View.GONE);
				}
            	
            	// Verified authors show verify_info; others fall back to their sign. Missing text
            	// hides the detail line.
            	if(author != null && author.getVerify() == UserInfo.VERIFY_USER){
            		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
            		if(author != null && author.getVerify_info() !=null && !author.getVerify_info().equalsIgnoreCase("") && !author.getVerify_info().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                		userRankGoldViewHolder.userDetailTextView.setText(author.getVerify_info());
                		userRankGoldViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                		userRankGoldViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}else if(author != null && author.getVerify() == UserInfo.VERIFY_USER_MASTER){
            		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
            		if(author != null && author.getVerify_info() !=null && !author.getVerify_info().equalsIgnoreCase("") && !author.getVerify_info().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                		userRankGoldViewHolder.userDetailTextView.setText(author.getVerify_info());
                		userRankGoldViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                		userRankGoldViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
            		if(author != null && author.getSign() !=null && !author.getSign().equalsIgnoreCase("") && !author.getSign().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getSign != null>>>>>>");
                		userRankGoldViewHolder.userDetailTextView.setText(author.getSign());
                		userRankGoldViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getSign == null>>>>>>");
                		userRankGoldViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}

            	final TextView userFollowedTextView = userRankGoldViewHolder.userFollowedTextView;
            	final TextView userFollowTextView = userRankGoldViewHolder.userFollowTextView;
            	

				// Own row hides both buttons; otherwise bi_follow 0 shows follow, and 1 or 2 show
				// followed.
				if (author != null && author.get_id() != null
						&& author.get_id()
								.equalsIgnoreCase(
										UserParamSharedPreference.getInstance()
												.getUserId(context))) {
					userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
					userFollowTextView.setVisibility(android.view.View.INVISIBLE);
				} else if (author != null) {
					int bi_follow = author.getBi_follow();
					switch (bi_follow) {
					// 未关注
					case 0:
						userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
						userFollowTextView.setVisibility(android.view.View.VISIBLE);
						break;
					// 已关注
					case 1:
						userFollowedTextView.setVisibility(android.view.View.VISIBLE);
						userFollowTextView.setVisibility(android.view.View.INVISIBLE);
						break;
					// 已关注
					case 2:
						userFollowedTextView.setVisibility(android.view.View.VISIBLE);
						userFollowTextView.setVisibility(android.view.View.INVISIBLE);
						break;
					}
				}
            	
            	// Follow tap on a gold row: network check, login check, optimistic update of
            	// UserInfo and buttons, then the add task.
            	userRankGoldViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

				    @Override
				    public void onClick(View v) {
				    	Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
				    	
				    	 
				    	boolean checkNet = IdolUtil.checkNet(context);
				    	 if(checkNet){
				    	 
				    	if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
				    		IdolUtil.jumpTouserLogin();
				        }else {
				        	
				        	if(author != null && author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
		                		author.setBi_follow(1);
		                		userFollowedTextView.setVisibility(android.view.View.VISIBLE);
		        		    	userFollowTextView.setVisibility(android.view.View.INVISIBLE);
		                		startInitAddUserFollowDataTask(author.get_id());
		                	}else {
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
		                	}
				        }
				    	 }else {
								UIHelper.ToastMessage(context,
										context.getResources().getString(R.string.idol_init_network_error_msg));
							}
				    }
				});
            	
            	// Unfollow tap on a gold row: network check only, then an optimistic reset to
            	// bi_follow 0 and the remove task.
            	userRankGoldViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

				    @Override
				    public void onClick(View v) {
				    	Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
				    	
				    	boolean checkNet = IdolUtil.checkNet(context);
				    	 if(checkNet){

				        	
				        	if(author != null && author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
		                		author.setBi_follow(0);
		                		userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
		        		    	userFollowTextView.setVisibility(android.view.View.VISIBLE);
		                		startInitRemoveUserFollowDataTask(author.get_id());
		                	}else {
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
		                	}
				        
				    	 }else {
								UIHelper.ToastMessage(context,
										context.getResources().getString(R.string.idol_init_network_error_msg));
							}
				    }
				});
            	
            	
	        	
	        	// The same tag-cloud rule as type 0: the tags are rebuilt for either flag value,
	        	// and the flag is cleared on the first bind.
	        	if(needInitTagList == UserRank.NEED_INIT_TAG_LIST){
	        		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
            		
            		userRank.setNeedInitTagList(UserRank.NOT_NEED_INIT_TAG_LIST);
            		final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tagTotalList);
            		userRankGoldViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
            		tagBaseAdapter.setTagTotalList(tagTotalList);
            		tagBaseAdapter.notifyDataSetChanged();
            	}else if(needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST){
            		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
            		final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tagTotalList);
            		userRankGoldViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
            		tagBaseAdapter.setTagTotalList(tagTotalList);
            		tagBaseAdapter.notifyDataSetChanged();
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == error>>>>>>");
            	}
	        	
	            break; }
	        // The silver layout reuses the gold binding steps unchanged; only the layout resource
	        // and holder class differ.
	        case 2: {
	        	if(convertView == null) {
	        		convertView = LayoutInflater.from(context).inflate(R.layout.idol_fan_rank_vip_item_silver, null);
	        		userRankSilverViewHolder = new UserRankSilverViewHolder();
	        		userRankSilverViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
	        		userRankSilverViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
	        		userRankSilverViewHolder.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);
	        		
	        		userRankSilverViewHolder.userNameTextView = (TextView)convertView.findViewById(R.id.tv_user_name);
	        		userRankSilverViewHolder.fcImageView = (ImageView)convertView.findViewById(R.id.imgv_fc);
	        		userRankSilverViewHolder.userVipImageView = (ImageView)convertView.findViewById(R.id.imgv_vip);
	        		userRankSilverViewHolder.verifyImageView = (ImageView)convertView.findViewById(R.id.imgv_verify);
	        		userRankSilverViewHolder.userEditorTitleImageView = (ImageView)convertView.findViewById(R.id.imgv_editor);
	        		userRankSilverViewHolder.userLevelImageView = (ImageView)convertView.findViewById(R.id.imgv_user_level);
	        		userRankSilverViewHolder.followRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_follow);
	        		userRankSilverViewHolder.userFollowTextView = (TextView)convertView.findViewById(R.id.tv_user_follow);
	        		userRankSilverViewHolder.userFollowedTextView = (TextView)convertView.findViewById(R.id.tv_user_followed);
	        		userRankSilverViewHolder.userDetailTextView = (TextView)convertView.findViewById(R.id.tv_user_detail);
	        		userRankSilverViewHolder.viewLine = convertView.findViewById(R.id.view_line);
	        		userRankSilverViewHolder.tagCloudLayout = (TagCloudLayout)convertView.findViewById(R.id.container);		
	                
	        		userRankSilverViewHolder.viewLineTop =  convertView.findViewById(R.id.view_line_top);		
	        		userRankSilverViewHolder.viewLineBottom =  convertView.findViewById(R.id.view_line_bottom);		
	                
	        		
	        		convertView.setTag(userRankSilverViewHolder);
	        	}else {
	        		userRankSilverViewHolder = (UserRankSilverViewHolder)convertView.getTag();
	        	}
	        	
	        	// Divider lines follow the shared rule: top always, bottom only on the last row
	        	// when there is no footer.
	        	if(!containFooterView){
	        		Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
	    			if(position == userRankArrayList.size()-1){
	    				userRankSilverViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankSilverViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
		    		}else {
		    			userRankSilverViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankSilverViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}
	        	}else {
	        		Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
	        		if(position == userRankArrayList.size()-1){
	        			userRankSilverViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankSilverViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}else {
		    			userRankSilverViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankSilverViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}
	        	}
	        	
	        	
	        	userRankSilverViewHolder.rootViewLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {   
	        	     @Override  
	        	     public void onClick(View v){     
	        	    	 Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

       	      		} 
	           }); 
	        	
	        	userRankSilverViewHolder.rootViewRelativeLayout.setOnClickListener(new android.view.View.OnClickListener() {   
	        	     @Override  
	        	     public void onClick(View v){     
	        	    	 Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
	        	    	 
	        	    	 if(author !=null){
     							if(author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
     								JumpUtil.jumpToPersonalCenter(context, author.get_id());
     							}
     						}

	        	    	 
       	      		} 
	           }); 
	        	
	        	// The avatar is shown only when a usable middle picture exists. INVISIBLE rather
	        	// than GONE keeps its space, so the text beside it does not shift between rows.
	        	if(author != null && author.getImage() !=null && author.getImage().getMiddle_pic() !=null && !author.getImage().getMiddle_pic().equalsIgnoreCase("") && !author.getImage().getMiddle_pic().equalsIgnoreCase("null")){
	        		Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
	        		userRankSilverViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
	        		userRankSilverViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(),
							isBusy,
							android.view.View.GONE);
	        	}else {
            	    Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
            	    userRankSilverViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            	}
	        	
	        	if(author != null && author.getNickname() !=null){
            		Logger.LOG(TAG, ">>>>>>++++++author.getNickname != null>>>>>>");
            		userRankSilverViewHolder.userNameTextView.setText(author.getNickname());
            	}else {
            	    Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
            	}
            	
            	if(author !=null && author.getIs_fc() == 1){
            		Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
            		userRankSilverViewHolder.fcImageView.setVisibility(android.view.View.VISIBLE);
            	}else {
            		userRankSilverViewHolder.fcImageView.setVisibility(android.view.View.GONE);
            	}
            	
            	// The VIP colour and icon, then the verify icon and the level-image rules, as in
            	// the other three layouts.
            	if(author !=null && author.getIs_vip() == 1){
            		Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
            		userRankSilverViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
            		
            		if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                		userRankSilverViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankSilverViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER_MASTER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                		userRankSilverViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankSilverViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                		userRankSilverViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankSilverViewHolder.verifyImageView.setVisibility(android.view.View.GONE);
                	}
            		
            		if (author == null || author.getLevel() < 20) {
            			userRankSilverViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
					}else {
						if(author != null && author.getLevel_img() !=null ){
	                		String userLevelImg = author.getLevel_img();
	                		if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
	                			userRankSilverViewHolder.userLevelImageView.setVisibility(android.view.View.VISIBLE);
	    						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceWidth, R.drawable.idol_user_head_transparent_default);
	    						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
	    						userRankSilverViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
	    						imageManager.getLoader().load(userRankSilverViewHolder.userLevelImageView,isBusy());
	                		}else {
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
	                			userRankSilverViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	                		}
	                		
	            		}else {
	            			userRankSilverViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	            		}
					}
            		
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
            		userRankSilverViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
            		if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                		userRankSilverViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankSilverViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER_MASTER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                		userRankSilverViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankSilverViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                		userRankSilverViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankSilverViewHolder.verifyImageView.setVisibility(android.view.View.GONE);
                		
                	}
            		
            		if (author == null || author.getLevel() < 20) {
            			userRankSilverViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
					}else {
						if(author != null && author.getLevel_img() !=null ){
	                		String userLevelImg = author.getLevel_img();
	                		if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
	                			userRankSilverViewHolder.userLevelImageView.setVisibility(android.view.View.VISIBLE);
	                			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceWidth, R.drawable.idol_user_head_transparent_default);
	    						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
	    						userRankSilverViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
	    						imageManager.getLoader().load(userRankSilverViewHolder.userLevelImageView,isBusy());
	                		}else {
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
	                			userRankSilverViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	                		}
	                		
	            		}else {
	            			userRankSilverViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	            		}
					}
            	}
		       
            	// Same score and title mapping to the four editor-title drawables.
            	if(score > 0){
            		Logger.LOG(TAG, ">>>>>>++++++score >0 ==>>>>>>");
            		switch (pTitle) {
					case 1:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankSilverViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_1);
						userRankSilverViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 2:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankSilverViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_2);
						userRankSilverViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 3:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankSilverViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_3);
						userRankSilverViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 4:
						imageManager.cacheResourceImage(new ImageWrapper(
								userRankSilverViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_4);
						userRankSilverViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					default:
						userRankSilverViewHolder.userEditorTitleImageView.setVisibility(android.view.View.GONE);
						break;
					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++score == 0>>>>>>");
					userRankSilverViewHolder.userEditorTitleImageView.setVisibility(android.view.View.GONE);
				}
            	
            	if(author != null && author.getVerify() == UserInfo.VERIFY_USER){
            		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
            		if(author != null && author.getVerify_info() !=null && !author.getVerify_info().equalsIgnoreCase("") && !author.getVerify_info().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                		userRankSilverViewHolder.userDetailTextView.setText(author.getVerify_info());
                		userRankSilverViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                		userRankSilverViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}else if(author != null && author.getVerify() == UserInfo.VERIFY_USER_MASTER){
            		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
            		if(author != null && author.getVerify_info() !=null && !author.getVerify_info().equalsIgnoreCase("") && !author.getVerify_info().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                		userRankSilverViewHolder.userDetailTextView.setText(author.getVerify_info());
                		userRankSilverViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                		userRankSilverViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
            		if(author != null && author.getSign() !=null && !author.getSign().equalsIgnoreCase("") && !author.getSign().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getSign != null>>>>>>");
                		userRankSilverViewHolder.userDetailTextView.setText(author.getSign());
                		userRankSilverViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getSign == null>>>>>>");
                		userRankSilverViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}
            	
            	final TextView userFollowedTextView = userRankSilverViewHolder.userFollowedTextView;
            	final TextView userFollowTextView = userRankSilverViewHolder.userFollowTextView;
            	

				// Own-row check and bi_follow mapping for the silver buttons.
				if (author != null && author.get_id() != null
						&& author.get_id()
								.equalsIgnoreCase(
										UserParamSharedPreference.getInstance()
												.getUserId(context))) {
					userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
					userFollowTextView.setVisibility(android.view.View.INVISIBLE);
				} else if (author != null) {
					int bi_follow = author.getBi_follow();
					switch (bi_follow) {
					// 未关注
					case 0:
						userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
						userFollowTextView.setVisibility(android.view.View.VISIBLE);
						break;
					// 已关注
					case 1:
						userFollowedTextView.setVisibility(android.view.View.VISIBLE);
						userFollowTextView.setVisibility(android.view.View.INVISIBLE);
						break;
					// 已关注
					case 2:
						userFollowedTextView.setVisibility(android.view.View.VISIBLE);
						userFollowTextView.setVisibility(android.view.View.INVISIBLE);
						break;
					}
				}
            	
            	// The follow listener is replaced on each bind so it always refers to this bind's
            	// author and buttons.
            	userRankSilverViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

				    @Override
				    public void onClick(View v) {
				    	Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
				    	
				    	 
				    	boolean checkNet = IdolUtil.checkNet(context);
				    	 if(checkNet){
				    	 
				    	if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
				    		IdolUtil.jumpTouserLogin();
				        }else {
				        	
				        	if(author != null && author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
		                		author.setBi_follow(1);
		                		userFollowedTextView.setVisibility(android.view.View.VISIBLE);
		        		    	userFollowTextView.setVisibility(android.view.View.INVISIBLE);
		                		startInitAddUserFollowDataTask(author.get_id());
		                	}else {
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
		                	}
				        }
				    	 }else {
								UIHelper.ToastMessage(context,
										context.getResources().getString(R.string.idol_init_network_error_msg));
							}
				    }
				});
            	
            	// The unfollow listener mirrors the other layouts: no login check, an optimistic
            	// reset, then the remove task.
            	userRankSilverViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

				    @Override
				    public void onClick(View v) {
				    	Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
				    	
				    	boolean checkNet = IdolUtil.checkNet(context);
				    	 if(checkNet){

				        	
				        	if(author != null && author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
		                		author.setBi_follow(0);
		                		userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
		        		    	userFollowTextView.setVisibility(android.view.View.VISIBLE);
		                		startInitRemoveUserFollowDataTask(author.get_id());
		                	}else {
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
		                	}
				        
				    	 }else {
								UIHelper.ToastMessage(context,
										context.getResources().getString(R.string.idol_init_network_error_msg));
							}
				    }
				});
            	
            	
	        	
	        	// Tag cloud rebuilt from this item's tag list; the flag on the shared UserRank is
	        	// cleared when it was set.
	        	if(needInitTagList == UserRank.NEED_INIT_TAG_LIST){
	        		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
            		
            		userRank.setNeedInitTagList(UserRank.NOT_NEED_INIT_TAG_LIST);
            		final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tagTotalList);
            		userRankSilverViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
            		tagBaseAdapter.setTagTotalList(tagTotalList);
            		tagBaseAdapter.notifyDataSetChanged();
            	}else if(needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST){
            		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
            		final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tagTotalList);
            		userRankSilverViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
            		tagBaseAdapter.setTagTotalList(tagTotalList);
            		tagBaseAdapter.notifyDataSetChanged();
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == error>>>>>>");
            	}
	        	
	            break; }
	        // Case 3 has no braces, so its locals share the switch block's scope. That compiles
	        // only because cases 0 to 2 keep their same-named final locals inside their own
	        // braces.
	        case 3:
	        	if(convertView == null) {
	        		convertView = LayoutInflater.from(context).inflate(R.layout.idol_fan_rank_vip_item_bronze, null);
	        		userRankBronzeViewHolder = new UserRankBronzeViewHolder();
	        		userRankBronzeViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
	        		userRankBronzeViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
	        		userRankBronzeViewHolder.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);
	        		
	        		userRankBronzeViewHolder.userNameTextView = (TextView)convertView.findViewById(R.id.tv_user_name);
	        		userRankBronzeViewHolder.fcImageView = (ImageView)convertView.findViewById(R.id.imgv_fc);
	        		userRankBronzeViewHolder.userVipImageView = (ImageView)convertView.findViewById(R.id.imgv_vip);
	        		userRankBronzeViewHolder.verifyImageView = (ImageView)convertView.findViewById(R.id.imgv_verify);
	        		userRankBronzeViewHolder.userEditorTitleImageView = (ImageView)convertView.findViewById(R.id.imgv_editor);
	        		userRankBronzeViewHolder.userLevelImageView = (ImageView)convertView.findViewById(R.id.imgv_user_level);
	        		userRankBronzeViewHolder.followRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_follow);
	        		userRankBronzeViewHolder.userFollowTextView = (TextView)convertView.findViewById(R.id.tv_user_follow);
	        		userRankBronzeViewHolder.userFollowedTextView = (TextView)convertView.findViewById(R.id.tv_user_followed);
	        		userRankBronzeViewHolder.userDetailTextView = (TextView)convertView.findViewById(R.id.tv_user_detail);
	        		userRankBronzeViewHolder.viewLine = convertView.findViewById(R.id.view_line);
	        		userRankBronzeViewHolder.tagCloudLayout = (TagCloudLayout)convertView.findViewById(R.id.container);
	        		userRankBronzeViewHolder.viewLineTop =  convertView.findViewById(R.id.view_line_top);		
	        		userRankBronzeViewHolder.viewLineBottom =  convertView.findViewById(R.id.view_line_bottom);		
	                
	        		
	        		
	        		convertView.setTag(userRankBronzeViewHolder);
	        	}else {
	        		userRankBronzeViewHolder = (UserRankBronzeViewHolder)convertView.getTag();
	        	}
	        	
	        	// Bronze rows follow the same divider rule as the other three types.
	        	if(!containFooterView){
	        		Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
	    			if(position == userRankArrayList.size()-1){
	    				userRankBronzeViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankBronzeViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
		    		}else {
		    			userRankBronzeViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankBronzeViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}
	        	}else {
	        		Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
	        		if(position == userRankArrayList.size()-1){
	        			userRankBronzeViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankBronzeViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}else {
		    			userRankBronzeViewHolder.viewLineTop.setVisibility(View.VISIBLE);
	    				userRankBronzeViewHolder.viewLineBottom.setVisibility(View.GONE);
		    		}
	        	}
	        	
		       
	        	userRankBronzeViewHolder.rootViewLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {   
	        	     @Override  
	        	     public void onClick(View v){     
	        	    	 Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

       	      		} 
	           }); 
	        	
	        	userRankBronzeViewHolder.rootViewRelativeLayout.setOnClickListener(new android.view.View.OnClickListener() {   
	        	     @Override  
	        	     public void onClick(View v){     
	        	    	 Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
	        	    	 
	        	    	 if(author !=null){
     							if(author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
     								JumpUtil.jumpToPersonalCenter(context, author.get_id());
     							}
     						}

	        	    	 
       	      		} 
	           }); 
	        	
	        	// Same avatar rule; a null author or missing middle picture hides the avatar but
	        	// keeps its space.
	        	if(author != null && author.getImage() !=null && author.getImage().getMiddle_pic() !=null && !author.getImage().getMiddle_pic().equalsIgnoreCase("") && !author.getImage().getMiddle_pic().equalsIgnoreCase("null")){
	        		Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
					userRankBronzeViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					userRankBronzeViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(),
							isBusy,
							android.view.View.GONE);
	        	}else {
            	    Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
            	    userRankBronzeViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            	}
	        	
	        	
	        	if(author != null && author.getNickname() !=null){
            		Logger.LOG(TAG, ">>>>>>++++++author.getNickname != null>>>>>>");
            		userRankBronzeViewHolder.userNameTextView.setText(author.getNickname());
            	}else {
            	    Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
            	}
            	
            	if(author !=null && author.getIs_fc() == 1){
            		Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
            		userRankBronzeViewHolder.fcImageView.setVisibility(android.view.View.VISIBLE);
            	}else {
            		userRankBronzeViewHolder.fcImageView.setVisibility(android.view.View.GONE);
            	}
            	
            	// VIP colour, VIP icon, verify icon and level image are bound as in the other
            	// layouts.
            	if(author !=null && author.getIs_vip() == 1){
            		Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
            		userRankBronzeViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
            		
            		if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                		userRankBronzeViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankBronzeViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER_MASTER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                		userRankBronzeViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankBronzeViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                		userRankBronzeViewHolder.userVipImageView.setVisibility(android.view.View.VISIBLE);
                		userRankBronzeViewHolder.verifyImageView.setVisibility(android.view.View.GONE);
                	}
            		
            		if (author == null || author.getLevel() < 20) {
            			userRankBronzeViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
					}else {
						if(author != null && author.getLevel_img() !=null ){
	                		String userLevelImg = author.getLevel_img();
	                		if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
	                			userRankBronzeViewHolder.userLevelImageView.setVisibility(android.view.View.VISIBLE);
	    						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceWidth, R.drawable.idol_user_head_transparent_default);
	    						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
	    						userRankBronzeViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
	    						imageManager.getLoader().load(userRankBronzeViewHolder.userLevelImageView,isBusy());
	                		}else {
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
	                			userRankBronzeViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	                		}
	                		
	            		}else {
	            			userRankBronzeViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	            		}
					}
            		
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
            		userRankBronzeViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
            		if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                		userRankBronzeViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankBronzeViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else if(author != null &&  author.getVerify() == UserInfo.VERIFY_USER_MASTER){
                		Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                		userRankBronzeViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankBronzeViewHolder.verifyImageView.setVisibility(android.view.View.VISIBLE);
                		
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                		userRankBronzeViewHolder.userVipImageView.setVisibility(android.view.View.GONE);
                		userRankBronzeViewHolder.verifyImageView.setVisibility(android.view.View.GONE);
                		
                	}
            		
            		if (author == null || author.getLevel() < 20) {
            			userRankBronzeViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
					}else {
						if(author != null && author.getLevel_img() !=null ){
	                		String userLevelImg = author.getLevel_img();
	                		if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
	                			userRankBronzeViewHolder.userLevelImageView.setVisibility(android.view.View.VISIBLE);
	                			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceWidth, R.drawable.idol_user_head_transparent_default);
	    						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
	    						userRankBronzeViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
	    						imageManager.getLoader().load(userRankBronzeViewHolder.userLevelImageView,isBusy());
	                		}else {
	                			Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
	                			userRankBronzeViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	                		}
	                		
	            		}else {
	            			userRankBronzeViewHolder.userLevelImageView.setVisibility(android.view.View.GONE);
	            		}
					}
            	}
		       
            	// Title images for the bronze layout use the same score and title mapping.
            	if(score > 0){
            		Logger.LOG(TAG, ">>>>>>++++++score >0 ==>>>>>>");
            		switch (pTitle) {
					case 1:
						imageManager.cacheResourceImage(new ImageWrapper(
										userRankBronzeViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_1);
						userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 2:
						imageManager.cacheResourceImage(new ImageWrapper(
										userRankBronzeViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_2);
						userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 3:
						imageManager.cacheResourceImage(new ImageWrapper(
										userRankBronzeViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_3);
						userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					case 4:
						imageManager.cacheResourceImage(new ImageWrapper(
										userRankBronzeViewHolder.userEditorTitleImageView),
								R.drawable.ic_inline_editor_title_4);
						userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(android.view.View.VISIBLE);
						break;
					default:
						userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(android.view.View.GONE);
						break;
					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++score == 0>>>>>>");
					userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(android.view.View.GONE);
				}
            	
            	// Detail line: verify_info for either verify constant, otherwise the sign, hidden
            	// when the text is empty or "null".
            	if(author != null && author.getVerify() == UserInfo.VERIFY_USER){
            		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
            		if(author != null && author.getVerify_info() !=null && !author.getVerify_info().equalsIgnoreCase("") && !author.getVerify_info().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                		userRankBronzeViewHolder.userDetailTextView.setText(author.getVerify_info());
                		userRankBronzeViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                		userRankBronzeViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}else if(author != null && author.getVerify() == UserInfo.VERIFY_USER_MASTER){
            		Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
            		if(author != null && author.getVerify_info() !=null && !author.getVerify_info().equalsIgnoreCase("") && !author.getVerify_info().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                		userRankBronzeViewHolder.userDetailTextView.setText(author.getVerify_info());
                		userRankBronzeViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                		userRankBronzeViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
            		if(author != null && author.getSign() !=null && !author.getSign().equalsIgnoreCase("") && !author.getSign().equalsIgnoreCase("null")){
                		Logger.LOG(TAG, ">>>>>>++++++author.getSign != null>>>>>>");
                		userRankBronzeViewHolder.userDetailTextView.setText(author.getSign());
                		userRankBronzeViewHolder.userDetailTextView.setVisibility(android.view.View.VISIBLE);
                	}else {
                		Logger.LOG(TAG, ">>>>>>++++++author.getSign == null>>>>>>");
                		userRankBronzeViewHolder.userDetailTextView.setVisibility(android.view.View.GONE);
                	}
            		
            	}
            	
            	final TextView userFollowedTextView = userRankBronzeViewHolder.userFollowedTextView;
            	final TextView userFollowTextView = userRankBronzeViewHolder.userFollowTextView;
            	

				// Own row hides both buttons; for others, bi_follow picks which button shows.
				if (author != null && author.get_id() != null
						&& author.get_id()
								.equalsIgnoreCase(
										UserParamSharedPreference.getInstance()
												.getUserId(context))) {
					userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
					userFollowTextView.setVisibility(android.view.View.INVISIBLE);
				} else if (author != null) {
					int bi_follow = author.getBi_follow();
					switch (bi_follow) {
					// 未关注
					case 0:
						userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
						userFollowTextView.setVisibility(android.view.View.VISIBLE);
						break;
					// 已关注
					case 1:
						userFollowedTextView.setVisibility(android.view.View.VISIBLE);
						userFollowTextView.setVisibility(android.view.View.INVISIBLE);
						break;
					// 已关注
					case 2:
						userFollowedTextView.setVisibility(android.view.View.VISIBLE);
						userFollowTextView.setVisibility(android.view.View.INVISIBLE);
						break;
					}
				}
            	

            	// The follow tap runs the same checks and optimistic update before starting the
            	// add task.
            	userRankBronzeViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

				    @Override
				    public void onClick(View v) {
				    	Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
				    	
				    	 
				    	boolean checkNet = IdolUtil.checkNet(context);
				    	 if(checkNet){
				    	 
				    	if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
				    		IdolUtil.jumpTouserLogin();
				        }else {
				        	
				        	if(author != null && author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
		                		author.setBi_follow(1);
		                		userFollowedTextView.setVisibility(android.view.View.VISIBLE);
		        		    	userFollowTextView.setVisibility(android.view.View.INVISIBLE);
		                		startInitAddUserFollowDataTask(author.get_id());
		                	}else {
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
		                	}
				        }
				    	 }else {
								UIHelper.ToastMessage(context,
										context.getResources().getString(R.string.idol_init_network_error_msg));
							}
				    }
				});
            	
            	// The unfollow tap resets the state at once and starts the remove task.
            	userRankBronzeViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

				    @Override
				    public void onClick(View v) {
				    	Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
				    	
				    	boolean checkNet = IdolUtil.checkNet(context);
				    	 if(checkNet){

				        	
				        	if(author != null && author.get_id() !=null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")){
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
		                		author.setBi_follow(0);
		                		userFollowedTextView.setVisibility(android.view.View.INVISIBLE);
		        		    	userFollowTextView.setVisibility(android.view.View.VISIBLE);
		                		startInitRemoveUserFollowDataTask(author.get_id());
		                	}else {
		                		Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
		                	}
				        
				    	 }else {
								UIHelper.ToastMessage(context,
										context.getResources().getString(R.string.idol_init_network_error_msg));
							}
				    }
				});
            	
            	
	        	// Tag cloud handling matches the other cases; an unknown flag value leaves the
	        	// previous tags in place.
	        	if(needInitTagList == UserRank.NEED_INIT_TAG_LIST){
	        		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
            		
            		userRank.setNeedInitTagList(UserRank.NOT_NEED_INIT_TAG_LIST);
            		final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tagTotalList);
            		userRankBronzeViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
            		tagBaseAdapter.setTagTotalList(tagTotalList);
            		tagBaseAdapter.notifyDataSetChanged();
            	}else if(needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST){
            		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
            		final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tagTotalList);
            		userRankBronzeViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
            		tagBaseAdapter.setTagTotalList(tagTotalList);
            		tagBaseAdapter.notifyDataSetChanged();
            	}else {
            		Logger.LOG(TAG, ">>>>>>++++++needInitTagList == error>>>>>>");
            	}
	            break;
	        }
	        // The holder was set up by whichever case ran, so the view returned here is fully
	        // bound for its type.
	        return convertView;
	    }
	    

	    /**
	     * Starts a new thread for every call with no queue or limit. Two quick taps start two
	     * independent threads, and this class does not fix the order in which their requests reach
	     * RestHttpUtil.
	     */
	    public void startInitAddUserFollowDataTask(String pUserid){
			Logger.LOG(TAG, ">>>>>>++++++startLoadMoreMasterFeedDataTask>>>>>>>>>>>>>");
			
			// The user id is fixed at construction, so the request goes to the author whose button
			// was tapped, even if the row is rebound before the thread runs.
			AddUserFollowDataTask addUserFollowDataTask = new AddUserFollowDataTask(pUserid);
			addUserFollowDataTask.start();
		}
	    
	    /**
	     * Starts one RemoveUserFollowDataTask per call. Its result comes back only as an UNFOLLOW
	     * message to handler, which logs it.
	     */
	    public void startInitRemoveUserFollowDataTask(String pUserid){
			Logger.LOG(TAG, ">>>>>>++++++startInitRemoveUserFollowDataTask>>>>>>>>>>>>>");
			
			RemoveUserFollowDataTask removeUserFollowDataTask = new RemoveUserFollowDataTask(pUserid);
			removeUserFollowDataTask.start();
		}
	    
	    
	 
}
