/*
 * Binds a list of UserRankLive entries to list rows drawn from eight layouts, and lets the viewer
 * follow or unfollow the user shown in each row. getItemViewType reads each entry's item type.
 * getView inflates the matching layout once, caches its children in a holder kept in the view's
 * tag, and fills avatar, name colour, badges, level image, bean count and follow buttons from the
 * entry's UserInfo. A follow tap flips the entry's follow flag and buttons at once, then a worker
 * thread sends the request through RestHttpUtil. Results come back as Messages to the handler,
 * which logs them and may send a broadcast.
 */
package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;

/**
 * Adapter for the live rank list; its handler logs follow and unfollow results.
 */
public class IdolLiveFragmentRankAdapter extends BaseAdapter {

	/**
	 * Log tag used by the constructor and the handler. getView and both request threads pass the
	 * same text as a literal instead of this constant, so renaming the tag here changes only some
	 * of the log lines.
	 */
	private static final String TAG = "IdolLiveFragmentRankAdapter";

	/**
	 * Holds 10, the bound named in the getView log lines that report whether a rank number was
	 * padded. The comparison in getView itself uses the literal 10, so changing this constant
	 * alone does not move the padding threshold.
	 */
	private static final int RANK_NUM_PAGE_MIN = 10;

	/**
	 * Context given at construction. It is used for inflating rows, reading colours and strings,
	 * the network check, toasts, the broadcast sent from the handler, and, through
	 * getApplicationContext, for the device identifiers read on the request threads.
	 */
	private Context context;
	/**
	 * Starts at 1 but is overwritten by the constructor. getView compares it with 1, 2 and 3 only
	 * to pick a log line, so the value does not change how any row is drawn.
	 */
	private int roomType = 1;
	/**
	 * The constructor replaces this initial empty list with the caller's list reference, so the
	 * adapter and the caller share one list and its UserInfo objects. Follow taps change bi_follow
	 * on those shared objects, and the caller sees the change.
	 */
	private ArrayList<UserRankLive> userRankLiveArrayList = new ArrayList<UserRankLive>();

	/**
	 * Obtained once in the constructor and shared by every AddUserFollowDataTask and
	 * RemoveUserFollowDataTask thread, each of which calls request on it from its own run method.
	 */
	private RestHttpUtil restHttpUtil;
	/**
	 * Application-wide image loader. getView uses its loader to fetch level badge images; the
	 * loader receives the target view and the current busy flag.
	 */
	private ImageManager imageManager;

	/**
	 * Set from outside through setBusy and read on every bind. It is passed both to
	 * IdolUserLogoview.initViewData and to the image loader, so a change affects only rows bound
	 * after it is made.
	 */
	private boolean isBusy;
	/**
	 * Screen density, width and height, all read once in the constructor from the default display.
	 * Of the three, only deviceWidth feeds the row binding, where it sizes the level image
	 * request.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Field initializers run as part of this constructor, and the handler field builds a Handler
	 * with no Looper argument. That Handler attaches to the calling thread's Looper and throws if
	 * the thread has none, so the adapter must be created on a Looper thread such as the main
	 * thread. Every follow result is then handled on that thread.
	 */
	public IdolLiveFragmentRankAdapter(Context context, int roomType,
			ArrayList<UserRankLive> userRankLiveArrayList) {
		super();
		this.context = context;
		this.roomType = roomType;
		this.userRankLiveArrayList = userRankLiveArrayList;
		// The REST helper and the image loader are fetched here once, so that getView and the
		// request threads can use them without looking them up again.
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		this.imageManager = IdolApplication.getImageLoader();

		// Casting the WINDOW_SERVICE result to WindowManager assumes the context provides that
		// service; an Activity or application context does. The metrics and sizes read here are
		// fixed for the adapter's lifetime, so a later rotation does not update deviceWidth.
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		// Density comes from DisplayMetrics, while width and height come straight from the
		// Display. Only these copies are kept; the metrics object itself is discarded when the
		// constructor returns.
		density = metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}

	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * The new value is read only when rows are next bound; rows already on screen keep the flag
	 * they were bound with.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public int getRoomType() {
		return roomType;
	}

	/**
	 * Changing the room type after construction only alters which log line the next getView call
	 * writes. Row layout and content do not depend on it.
	 */
	public void setRoomType(int roomType) {
		this.roomType = roomType;
	}

	public ArrayList<UserRankLive> getUserRankLiveArrayList() {
		return userRankLiveArrayList;
	}

	/**
	 * Replaces the shared list reference only. Nothing here refreshes the ListView, so the caller
	 * must call notifyDataSetChanged for the new entries to appear.
	 */
	public void setUserRankLiveArrayList(ArrayList<UserRankLive> userRankLiveArrayList) {
		this.userRankLiveArrayList = userRankLiveArrayList;
	}

	/**
	 * Reports 0 when the list reference is null and the list size otherwise, so an empty list and
	 * a null list both show no rows.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if (null != userRankLiveArrayList) {
			count = userRankLiveArrayList.size();
		}
		return count;
	}

	/**
	 * Returns null instead of throwing when the list is null or the position is at or past the
	 * end. For example, position 5 on a three-entry list yields null.
	 */
	@Override
	public Object getItem(int position) {
		Object obj = null;
		if (null != userRankLiveArrayList && position < userRankLiveArrayList.size()) {
			obj = userRankLiveArrayList.get(position);
		}

		return obj;
	}

	/**
	 * The view type is the entry's own item type. BaseAdapter's default of 0 is used only when the
	 * list is null or the position is past the end. Because getViewTypeCount reports 8, the
	 * ListView needs every item type to lie in 0 to 7; an entry with type 5, for instance, is
	 * drawn with the gold white layout.
	 */
	@Override
	public int getItemViewType(int position) {
		int result = super.getItemViewType(position);
		if (null != userRankLiveArrayList && position < userRankLiveArrayList.size()) {
			UserRankLive userRankLive = userRankLiveArrayList.get(position);
			result = userRankLive.getItemType();
		}

		return result;
	}



	/**
	 * Message codes for the four request outcomes: 107*1000 + 410 is 107410, and the others work
	 * out to 107411, 107414 and 107417. The request threads set message.what to these same numbers
	 * as literals, so changing a constant here also means changing the matching literal in the
	 * task.
	 */
	private static final int FOLLOW_USER_FINISH = 107*1000 + 410;
	private static final int FOLLOW_USER_FAIL = 107*1000 + 411;
	private static final int UNFOLLOW_USER_FINISH = 107*1000 + 414;
	private static final int UNFOLLOW_USER_FAIL = 107*1000 + 417;
	/**
	 * Runs on the Looper of the thread that built the adapter, so every result reaches this code
	 * on that thread, whichever thread the request callback ran on. Each branch reads the Bundle
	 * the request thread attached with setData.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// A follow request returned a non-null response. The Bundle carries that response
			// under "userFollowResponse" and the target id under "userid".
			case FOLLOW_USER_FINISH:
				Logger.LOG(TAG, ">>>>>>++++++关注用户完成>>>>>>");
				Bundle bundleExtra = msg.getData();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					// The request threads never put "mode" into the Bundle, so getInt returns
					// Bundle's default of 0 and the logged mode is 0 for these messages.
					UserFollowResponse userFollowResponse = bundleExtra.getParcelable("userFollowResponse");
					int mode = bundleExtra.getInt("mode");
					String userid = bundleExtra.getString("userid");
					Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==" + userFollowResponse);
					Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
					Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
					// A broadcast is sent only when the response is present and its self care
					// count is positive. A count of 0 goes to the else branch and is only logged;
					// a count of 3 sends the broadcast with followNum set to 3.
					if(null != userFollowResponse && userFollowResponse.getSelf_care_num() > 0){
						Logger.LOG(TAG, ">>>>>>++++++userFollowResponse !=null>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++userFollowResponse.getSelf_care_num ==" + userFollowResponse.getSelf_care_num());
						// The intent has only an action and the followNum extra, so only receivers
						// registered for the "show_follow_max_dialog_live_rank" action get it. The
						// row was already switched to the followed state before the request
						// started, and this branch does not touch it.
						Intent intentShowMaxFollowDialog = new Intent();
						intentShowMaxFollowDialog.setAction("show_follow_max_dialog_live_rank");
						Bundle extras = new Bundle();
						extras.putInt("followNum", userFollowResponse.getSelf_care_num());
						intentShowMaxFollowDialog.putExtras(extras);
						context.sendBroadcast(intentShowMaxFollowDialog);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==null>>>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
				break;

			// Reached when the follow response was null or the REST call raised RestException.
			// This branch only logs the id, so the bi_follow flag and button visibility set at tap
			// time stay as they are.
			case FOLLOW_USER_FAIL:
				Logger.LOG(TAG, ">>>>>>++++++关注用户失败>>>>>>");
				bundleExtra = msg.getData();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					int mode = bundleExtra.getInt("mode");
					String userid = bundleExtra.getString("userid");
					Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
					Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
				break;

			// An unfollow request returned a non-null response. It is read and logged, and nothing
			// else happens, because the row already showed the unfollowed state from the moment of
			// the tap.
			case UNFOLLOW_USER_FINISH:
				Logger.LOG(TAG, ">>>>>>++++++ 取消关注用户完成>>>>>>");
				bundleExtra = msg.getData();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					UserUnFollowResponse userUnFollowResponse = bundleExtra.getParcelable("userUnFollowResponse");
					int mode = bundleExtra.getInt("mode");
					String userid = bundleExtra.getString("userid");
					Logger.LOG(TAG, ">>>>>>++++++userUnFollowResponse ==" + userUnFollowResponse);
					Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
					Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExra ==null>>>>>>");
				}
				break;

			// Unfollow failure, from a null response or a RestException. As with a failed follow,
			// only the id is logged and the locally cleared follow flag is left unchanged.
			case UNFOLLOW_USER_FAIL:
				Logger.LOG(TAG, ">>>>>>++++++取消关注用户失败>>>>>>");
				bundleExtra = msg.getData();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					int mode = bundleExtra.getInt("mode");
					String userid = bundleExtra.getString("userid");
					Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
					Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Holds the children of the idol_live_rank_list_item_silver layout, which is view type 2. One
	 * holder is created per inflated row and stored as that row's tag, so later binds of the
	 * recycled row skip the findViewById lookups.
	 */
	class UserRankSilverViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout rootViewRelativeLayout;

		View viewLineTop;

		View viewLineBottom;

		RelativeLayout userHeadImageViewRelativeLayout;

		TextView idolUserrankNumTextView;

		IdolUserLogoview idolUserLogoview;

		RelativeLayout followRelativeLayout;

		TextView userFollowTextView;

		TextView userFollowedTextView;

		LinearLayout userDetailLinearLayout;

		TextView userNameTextView;

		ImageView fcImageView;

		ImageView userVipImageView;

		ImageView verifyImageView;

		ImageView userEditorTitleImageView;

		ImageView userLevelImageView;

		TextView userDetailTextView;
	}

	/**
	 * Child view cache for view type 3, the idol_live_rank_list_item_bronze layout. It has the
	 * same field set as the other holders, but getView casts the tag to this exact class, so a
	 * holder built for one layout cannot serve another.
	 */
	class UserRankBronzeViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout rootViewRelativeLayout;

		View viewLineTop;

		View viewLineBottom;

		RelativeLayout userHeadImageViewRelativeLayout;

		/**
		 * getView never writes text into this view for bronze rows, so whatever text the bronze
		 * layout defines is what is shown.
		 */
		TextView idolUserrankNumTextView;

		IdolUserLogoview idolUserLogoview;

		RelativeLayout followRelativeLayout;

		TextView userFollowTextView;

		TextView userFollowedTextView;

		LinearLayout userDetailLinearLayout;

		TextView userNameTextView;

		ImageView fcImageView;

		ImageView userVipImageView;

		ImageView verifyImageView;

		ImageView userEditorTitleImageView;

		ImageView userLevelImageView;

		TextView userDetailTextView;
	}

	/**
	 * Child view cache for view type 4, the idol_live_rank_list_item_white layout. Besides type 0,
	 * this is the only type whose rank number text getView fills in.
	 */
	class UserRankWhiteViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout rootViewRelativeLayout;

		View viewLineTop;

		View viewLineBottom;

		RelativeLayout userHeadImageViewRelativeLayout;

		TextView idolUserrankNumTextView;

		IdolUserLogoview idolUserLogoview;

		RelativeLayout followRelativeLayout;

		TextView userFollowTextView;

		TextView userFollowedTextView;

		LinearLayout userDetailLinearLayout;

		TextView userNameTextView;

		ImageView fcImageView;

		ImageView userVipImageView;

		ImageView verifyImageView;

		ImageView userEditorTitleImageView;

		ImageView userLevelImageView;

		TextView userDetailTextView;
	}

	/**
	 * Child view cache for view type 5, the idol_live_rank_list_item_gold_white layout. Its name
	 * text gets idol_normal_color_gold whether or not the user is a VIP.
	 */
	class UserRankGoldWhiteViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout rootViewRelativeLayout;

		View viewLineTop;

		View viewLineBottom;

		RelativeLayout userHeadImageViewRelativeLayout;

		TextView idolUserrankNumTextView;

		IdolUserLogoview idolUserLogoview;

		RelativeLayout followRelativeLayout;

		TextView userFollowTextView;

		TextView userFollowedTextView;

		LinearLayout userDetailLinearLayout;

		TextView userNameTextView;

		ImageView fcImageView;

		ImageView userVipImageView;

		ImageView verifyImageView;

		ImageView userEditorTitleImageView;

		ImageView userLevelImageView;

		TextView userDetailTextView;
	}

	/**
	 * Child view cache for view type 6, the idol_live_rank_list_item_silver_white layout. getView
	 * colours its name idol_normal_color_red for VIP and non-VIP users alike.
	 */
	class UserRankSilverWhiteViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout rootViewRelativeLayout;

		View viewLineTop;

		View viewLineBottom;

		RelativeLayout userHeadImageViewRelativeLayout;

		TextView idolUserrankNumTextView;

		IdolUserLogoview idolUserLogoview;

		RelativeLayout followRelativeLayout;

		TextView userFollowTextView;

		TextView userFollowedTextView;

		LinearLayout userDetailLinearLayout;

		TextView userNameTextView;

		ImageView fcImageView;

		ImageView userVipImageView;

		ImageView verifyImageView;

		ImageView userEditorTitleImageView;

		ImageView userLevelImageView;

		TextView userDetailTextView;
	}

	/**
	 * Child view cache for view type 7, the idol_live_rank_list_item_bronze_white layout, bound by
	 * the last numbered case in getView.
	 */
	class UserRankBronzeWhiteViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout rootViewRelativeLayout;

		View viewLineTop;

		View viewLineBottom;

		RelativeLayout userHeadImageViewRelativeLayout;

		TextView idolUserrankNumTextView;

		IdolUserLogoview idolUserLogoview;

		RelativeLayout followRelativeLayout;

		TextView userFollowTextView;

		TextView userFollowedTextView;

		LinearLayout userDetailLinearLayout;

		TextView userNameTextView;

		ImageView fcImageView;

		ImageView userVipImageView;

		ImageView verifyImageView;

		ImageView userEditorTitleImageView;

		ImageView userLevelImageView;

		TextView userDetailTextView;
	}

	/**
	 * Builds or reuses the row for one position. It picks a layout by view type and binds every
	 * visible field from the entry, then rewires the click listeners. Rows are recycled, so each
	 * case sets visibility on both branches of every badge check, so that a reused row does not
	 * keep the previous entry's badges. The result is the bound row, or the unchanged convertView
	 * for a type outside 0 to 7.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		UserRankViewHolder userRankViewHolder;
		UserRankGoldViewHolder userRankGoldViewHolder;
		UserRankSilverViewHolder userRankSilverViewHolder;
		UserRankBronzeViewHolder userRankBronzeViewHolder;
		UserRankWhiteViewHolder userRankWhiteViewHolder;
		UserRankGoldWhiteViewHolder userRankGoldWhiteViewHolder;
		UserRankSilverWhiteViewHolder userRankSilverWhiteViewHolder;
		UserRankBronzeWhiteViewHolder userRankBronzeWhiteViewHolder;
		// Unlike getItem, this reads the list without a null or range check, so getView relies on
		// the list being non-null and on the position being below getCount, which is what the
		// ListView passes.
		UserRankLive userRankLive = userRankLiveArrayList.get(position);
		int itemType = userRankLive.getItemType();
		// These are final so the anonymous click listeners created below can capture them. Each
		// listener therefore acts on the entry bound at this moment, not on whatever entry the
		// recycled row shows later.
		final UserInfo author = userRankLive.getUser_info();
		final int rankNum = userRankLive.getRankNum();
		final int bean = userRankLive.getBean();
		Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++itemType ==" + itemType);
		Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author ==" + author);
		Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rankNum ==" + rankNum);
		Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++bean ==" + bean);
		// Reading the type through getItemViewType, rather than using itemType directly, keeps the
		// layout choice identical to what the ListView used to decide which convertView to pass
		// in.
		int type = getItemViewType(position);
		Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++itemViewType ==" + type);
		switch(type) {
			// Type 0 uses idol_live_rank_list_item. It and type 4 are the only types that write a
			// rank number; VIP names here are vip_name_on and other names white.
			case 0:
				{
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserRankLive.USER_RANK_MAIN_TYPE>>>>>>");
					// With no recycled view, the layout is inflated and every child is looked up
					// once and kept in a new holder set as the tag. A recycled view is cast back
					// to UserRankViewHolder; the cast holds because the ListView passes only views
					// created earlier for the same view type.
					if (convertView == null) {
						view = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item, null);
						userRankViewHolder = new UserRankViewHolder();
						userRankViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
						userRankViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
						userRankViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
						userRankViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
						userRankViewHolder.userHeadImageViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_userhead);
						userRankViewHolder.idolUserrankNumTextView = (TextView) view.findViewById(R.id.tv_idol_user_rank_num);
						userRankViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
						userRankViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
						userRankViewHolder.userFollowTextView = (TextView) view.findViewById(R.id.tv_user_follow);
						userRankViewHolder.userFollowedTextView = (TextView) view.findViewById(R.id.tv_user_followed);
						userRankViewHolder.userDetailLinearLayout = (LinearLayout) view.findViewById(R.id.ll_user_detail);
						userRankViewHolder.userNameTextView = (TextView) view.findViewById(R.id.tv_user_name);
						userRankViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
						userRankViewHolder.userVipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
						userRankViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
						userRankViewHolder.userEditorTitleImageView = (ImageView) view.findViewById(R.id.imgv_editor);
						userRankViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
						userRankViewHolder.userDetailTextView = (TextView) view.findViewById(R.id.tv_user_detail);
						view.setTag(userRankViewHolder);
					} else {
						userRankViewHolder = (UserRankViewHolder) convertView.getTag();
						view = convertView;
					}
					// Listeners are set again on every bind, never only at inflation. A recycled
					// row's earlier listeners close over the previous entry's author, and
					// overwriting them here ties each tap to the entry now at this position.
					userRankViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						}
					});
					userRankViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
							// The jump to the personal centre needs a real id: a null id, an empty
							// id or the text "null" in any letter case (for example "NULL") does
							// nothing.
							if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
								JumpUtil.jumpToPersonalCenter(context, author.get_id());
							}
						}
					});
					// Each room type value only selects a log message; no branch changes the row.
					// Values other than 1, 2 or 3 log an error line and binding goes on as normal.
					if (roomType == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
					} else if (roomType == 2) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					} else if (roomType == 3) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType ==error>>>>>>");
					}
					// The logo is shown only when the author has an image. Otherwise it becomes
					// INVISIBLE rather than GONE, so the avatar slot keeps its space and the row
					// layout does not shift. The pendant, busy flag and the value 90 go to
					// IdolUserLogoview unchanged.
					if (author != null && author.getImage() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage != null>>>>>>");
						userRankViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(), isBusy(), 90);
						userRankViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage == null>>>>>>");
						userRankViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
					}
					// Single-digit ranks get a leading zero and every rank gets a trailing dot:
					// rankNum 7 shows "07." and rankNum 12 shows "12.".
					if (rankNum < 10) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rankNum < RANK_NUM_PAGE_MIN>>>>>>");
						userRankViewHolder.idolUserrankNumTextView.setText("0" + rankNum + ".");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rankNum >= RANK_NUM_PAGE_MIN>>>>>>");
						userRankViewHolder.idolUserrankNumTextView.setText(rankNum + ".");
					}
					if (author != null && author.getNickname() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname != null>>>>>>");
						userRankViewHolder.userNameTextView.setText(author.getNickname());
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname == null>>>>>>");
					}
					// The FC badge needs getIs_fc to be exactly 1. Any other value, or a null
					// author, sets it GONE so it takes no space next to the name.
					if (author != null && author.getIs_fc() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == Fc用户>>>>>>");
						userRankViewHolder.fcImageView.setVisibility(View.VISIBLE);
					} else {
						userRankViewHolder.fcImageView.setVisibility(View.GONE);
					}
					// In the VIP branch the VIP icon is VISIBLE in all three verify sub-branches.
					// Verify values 1 and 2 both show the verify icon; any other value hides it.
					if (author != null && author.getIs_vip() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 会员用户>>>>>>");
						userRankViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						// A level badge needs a level of at least 20 and a level image that is
						// neither null, empty nor the text "null". For example, level 25 with a
						// real image shows the badge, while level 19 hides it whatever the image
						// string holds.
						String userLevelImg = null;
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									// The request is sized deviceWidth by deviceWidth, and the
									// same transparent default drawable is used both while loading
									// and on error. On a 1080 pixel wide screen that is a 1080 by
									// 1080 request.
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									// load receives only the view and the busy flag, so the image
									// request built above reaches the loader through the tag set
									// just before. Setting the tag after this call would load the
									// previous entry's request.
									imageManager.getLoader().load(userRankViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非会员用户>>>>>>");
						userRankViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.white));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
					// The editor title image is hidden for every entry of this type. The detail
					// line shows the bean count after the label, so 1500 beans reads "魔豆 : 1500".
					userRankViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
					userRankViewHolder.userDetailTextView.setText("魔豆 : " + bean);
					final TextView userFollowedTextView = userRankViewHolder.userFollowedTextView;
					final TextView userFollowTextView = userRankViewHolder.userFollowTextView;
					// When the row is the signed-in user's own entry, matched ignoring case
					// against the id kept in UserParamSharedPreference, both follow buttons become
					// INVISIBLE. Invisible views get no touch events, so their listeners cannot
					// fire for this row.
					if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
						userRankViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
						userRankViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
					} else {
						if (author != null) {
							// bi_follow 0 shows the follow button. Values 1 and 2 both show the
							// followed button. Any other value, or a null author, touches neither
							// button.
							if (author.getBi_follow() == 0) {
								userRankViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
								userRankViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
							} else if (author.getBi_follow() == 1) {
								userRankViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							} else if (author.getBi_follow() == 2) {
								userRankViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							}
						}
					}
					// The network is checked before anything changes. Offline, the tap only shows
					// the network error toast, and neither the flag nor the buttons move.
					userRankViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									// The row switches to followed before any server answer.
									// Because author is the UserInfo held in the shared list, the
									// new flag of 1 also holds when this entry is bound again
									// later.
									author.setBi_follow(1);
									userFollowedTextView.setVisibility(View.VISIBLE);
									userFollowTextView.setVisibility(View.INVISIBLE);
									// Each tap starts its own thread. A follow followed quickly by
									// an unfollow therefore sends two requests, and the order in
									// which they complete depends on the network.
									startInitAddUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					// Mirror of the follow listener: with a network and a usable id it sets
					// bi_follow to 0, shows the follow button again and starts an unfollow
					// request.
					userRankViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowedTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(0);
									userFollowedTextView.setVisibility(View.INVISIBLE);
									userFollowTextView.setVisibility(View.VISIBLE);
									startInitRemoveUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					break;
				}
			// Type 1 binds idol_live_rank_list_item_gold. Unlike types 0 and 4 it writes no rank
			// number, and its name colour is idol_normal_color_gold for VIP and non-VIP users
			// alike.
			case 1:
				{
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserRankLive.USER_RANK_MAIN_TYPE_GOLD>>>>>>");
					// Inflation and lookup mirror the other types, but the holder is a
					// UserRankGoldViewHolder, and only rows of view type 1 are handed back here
					// for reuse.
					if (convertView == null) {
						view = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_gold, null);
						userRankGoldViewHolder = new UserRankGoldViewHolder();
						userRankGoldViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
						userRankGoldViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
						userRankGoldViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
						userRankGoldViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
						userRankGoldViewHolder.userHeadImageViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_userhead);
						userRankGoldViewHolder.idolUserrankNumTextView = (TextView) view.findViewById(R.id.tv_idol_user_rank_num);
						userRankGoldViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
						userRankGoldViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
						userRankGoldViewHolder.userFollowTextView = (TextView) view.findViewById(R.id.tv_user_follow);
						userRankGoldViewHolder.userFollowedTextView = (TextView) view.findViewById(R.id.tv_user_followed);
						userRankGoldViewHolder.userDetailLinearLayout = (LinearLayout) view.findViewById(R.id.ll_user_detail);
						userRankGoldViewHolder.userNameTextView = (TextView) view.findViewById(R.id.tv_user_name);
						userRankGoldViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
						userRankGoldViewHolder.userVipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
						userRankGoldViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
						userRankGoldViewHolder.userEditorTitleImageView = (ImageView) view.findViewById(R.id.imgv_editor);
						userRankGoldViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
						userRankGoldViewHolder.userDetailTextView = (TextView) view.findViewById(R.id.tv_user_detail);
						view.setTag(userRankGoldViewHolder);
					} else {
						userRankGoldViewHolder = (UserRankGoldViewHolder) convertView.getTag();
						view = convertView;
					}
					userRankGoldViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						}
					});
					// Rebinding this listener replaces the closure over the previous author of a
					// recycled gold row; the same id rules as type 0 decide whether the tap opens
					// the personal centre.
					userRankGoldViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
							if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
								JumpUtil.jumpToPersonalCenter(context, author.get_id());
							}
						}
					});
					if (roomType == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
					} else if (roomType == 2) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					} else if (roomType == 3) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType ==error>>>>>>");
					}
					// An entry without an author or without an image leaves the logo slot
					// INVISIBLE; with one, the same pendant and busy flag as in type 0 are passed.
					if (author != null && author.getImage() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage != null>>>>>>");
						userRankGoldViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(), isBusy(), 90);
						userRankGoldViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage == null>>>>>>");
						userRankGoldViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
					}
					if (author != null && author.getNickname() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname != null>>>>>>");
						userRankGoldViewHolder.userNameTextView.setText(author.getNickname());
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname == null>>>>>>");
					}
					if (author != null && author.getIs_fc() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == Fc用户>>>>>>");
						userRankGoldViewHolder.fcImageView.setVisibility(View.VISIBLE);
					} else {
						userRankGoldViewHolder.fcImageView.setVisibility(View.GONE);
					}
					// In the gold layout, being a VIP changes only the VIP icon, not the name
					// colour, since both branches apply idol_normal_color_gold.
					if (author != null && author.getIs_vip() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 会员用户>>>>>>");
						userRankGoldViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_gold));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankGoldViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankGoldViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankGoldViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankGoldViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						// The gold level badge uses the same level 20 threshold and image string
						// checks as type 0. A level of 30 with an empty image string still hides
						// the badge.
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankGoldViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankGoldViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankGoldViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非会员用户>>>>>>");
						// Non-VIP gold rows use the same gold name colour as VIP rows, so here
						// only the hidden VIP icon tells the two apart.
						userRankGoldViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_gold));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankGoldViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankGoldViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankGoldViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankGoldViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankGoldViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankGoldViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankGoldViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
					userRankGoldViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
					// The bean label follows the same format in all eight types, for example 0
					// beans reads "魔豆 : 0".
					userRankGoldViewHolder.userDetailTextView.setText("魔豆 : " + bean);
					final TextView userFollowedTextView = userRankGoldViewHolder.userFollowedTextView;
					final TextView userFollowTextView = userRankGoldViewHolder.userFollowTextView;
					// Own-entry detection here matches type 0: a case-insensitive id match hides
					// both follow buttons for the signed-in user.
					if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
						userRankGoldViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
						userRankGoldViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
					} else {
						if (author != null) {
							if (author.getBi_follow() == 0) {
								userRankGoldViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
								userRankGoldViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
							} else if (author.getBi_follow() == 1) {
								userRankGoldViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankGoldViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							} else if (author.getBi_follow() == 2) {
								userRankGoldViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankGoldViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							}
						}
					}
					// The follow tap on a gold row flips the shared flag to 1 and the buttons
					// before the worker thread starts, so the change shows at once.
					userRankGoldViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(1);
									userFollowedTextView.setVisibility(View.VISIBLE);
									userFollowTextView.setVisibility(View.INVISIBLE);
									startInitAddUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					// The unfollow tap on a gold row clears the flag to 0 and shows the follow
					// button before the request thread runs.
					userRankGoldViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowedTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(0);
									userFollowedTextView.setVisibility(View.INVISIBLE);
									userFollowTextView.setVisibility(View.VISIBLE);
									startInitRemoveUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					break;
				}
			// Type 2 binds idol_live_rank_list_item_silver. It writes no rank number, and its name
			// colour is idol_normal_color_red whether or not the user is a VIP.
			case 2:
				{
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserRankLive.USER_RANK_MAIN_TYPE_SILVER>>>>>>");
					// The first bind of a silver row inflates it and fills a
					// UserRankSilverViewHolder; later binds cast the tag back to that class.
					if (convertView == null) {
						view = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_silver, null);
						userRankSilverViewHolder = new UserRankSilverViewHolder();
						userRankSilverViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
						userRankSilverViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
						userRankSilverViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
						userRankSilverViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
						userRankSilverViewHolder.userHeadImageViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_userhead);
						userRankSilverViewHolder.idolUserrankNumTextView = (TextView) view.findViewById(R.id.tv_idol_user_rank_num);
						userRankSilverViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
						userRankSilverViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
						userRankSilverViewHolder.userFollowTextView = (TextView) view.findViewById(R.id.tv_user_follow);
						userRankSilverViewHolder.userFollowedTextView = (TextView) view.findViewById(R.id.tv_user_followed);
						userRankSilverViewHolder.userDetailLinearLayout = (LinearLayout) view.findViewById(R.id.ll_user_detail);
						userRankSilverViewHolder.userNameTextView = (TextView) view.findViewById(R.id.tv_user_name);
						userRankSilverViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
						userRankSilverViewHolder.userVipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
						userRankSilverViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
						userRankSilverViewHolder.userEditorTitleImageView = (ImageView) view.findViewById(R.id.imgv_editor);
						userRankSilverViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
						userRankSilverViewHolder.userDetailTextView = (TextView) view.findViewById(R.id.tv_user_detail);
						view.setTag(userRankSilverViewHolder);
					} else {
						userRankSilverViewHolder = (UserRankSilverViewHolder) convertView.getTag();
						view = convertView;
					}
					userRankSilverViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						}
					});
					// As for the other types, the personal centre opens only for a non-empty id
					// that is not the text "null".
					userRankSilverViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
							if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
								JumpUtil.jumpToPersonalCenter(context, author.get_id());
							}
						}
					});
					if (roomType == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
					} else if (roomType == 2) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					} else if (roomType == 3) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType ==error>>>>>>");
					}
					// The logo binding for silver rows is the same as for the other layouts: the
					// author, pendant and busy flag go to initViewData, or the slot is left
					// INVISIBLE.
					if (author != null && author.getImage() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage != null>>>>>>");
						userRankSilverViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(), isBusy(), 90);
						userRankSilverViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage == null>>>>>>");
						userRankSilverViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
					}
					if (author != null && author.getNickname() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname != null>>>>>>");
						userRankSilverViewHolder.userNameTextView.setText(author.getNickname());
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname == null>>>>>>");
					}
					if (author != null && author.getIs_fc() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == Fc用户>>>>>>");
						userRankSilverViewHolder.fcImageView.setVisibility(View.VISIBLE);
					} else {
						userRankSilverViewHolder.fcImageView.setVisibility(View.GONE);
					}
					// The silver VIP branch sets the red name colour and always shows the VIP
					// icon; verify 1 or 2 adds the verify icon beside it.
					if (author != null && author.getIs_vip() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 会员用户>>>>>>");
						userRankSilverViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankSilverViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankSilverViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankSilverViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankSilverViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankSilverViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankSilverViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						// Silver rows hide the level badge below level 20 even if an image string
						// is present; level 20 itself qualifies, since the test is greater than or
						// equal.
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankSilverViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankSilverViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankSilverViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						// Non-VIP silver rows keep the same red colour, so only the icon
						// visibility differs from the VIP branch.
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非会员用户>>>>>>");
						userRankSilverViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankSilverViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankSilverViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankSilverViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankSilverViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankSilverViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankSilverViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankSilverViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankSilverViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankSilverViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
					userRankSilverViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
					userRankSilverViewHolder.userDetailTextView.setText("魔豆 : " + bean);
					final TextView userFollowedTextView = userRankSilverViewHolder.userFollowedTextView;
					final TextView userFollowTextView = userRankSilverViewHolder.userFollowTextView;
					// With the signed-in user's id stored in a different letter case, the row
					// still counts as the user's own because of equalsIgnoreCase.
					if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
						userRankSilverViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
						userRankSilverViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
					} else {
						if (author != null) {
							if (author.getBi_follow() == 0) {
								userRankSilverViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
								userRankSilverViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
							} else if (author.getBi_follow() == 1) {
								userRankSilverViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankSilverViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							} else if (author.getBi_follow() == 2) {
								userRankSilverViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankSilverViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							}
						}
					}
					// Silver follow taps take the same path: network check, id check, local flag
					// set to 1, then a new AddUserFollowDataTask.
					userRankSilverViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(1);
									userFollowedTextView.setVisibility(View.VISIBLE);
									userFollowTextView.setVisibility(View.INVISIBLE);
									startInitAddUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					// The silver unfollow tap needs both a network and a usable id; otherwise only
					// a toast or a log line results.
					userRankSilverViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowedTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(0);
									userFollowedTextView.setVisibility(View.INVISIBLE);
									userFollowTextView.setVisibility(View.VISIBLE);
									startInitRemoveUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					break;
				}
			// Type 3 binds idol_live_rank_list_item_bronze. Its bindings match silver, with red
			// names for every user and no rank number text.
			case 3:
				{
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserRankLive.USER_RANK_MAIN_TYPE_BRONZE>>>>>>");
					// A new bronze row gets its own UserRankBronzeViewHolder; a recycled bronze
					// row reuses the holder found in its tag.
					if (convertView == null) {
						view = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_bronze, null);
						userRankBronzeViewHolder = new UserRankBronzeViewHolder();
						userRankBronzeViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
						userRankBronzeViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
						userRankBronzeViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
						userRankBronzeViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
						userRankBronzeViewHolder.userHeadImageViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_userhead);
						userRankBronzeViewHolder.idolUserrankNumTextView = (TextView) view.findViewById(R.id.tv_idol_user_rank_num);
						userRankBronzeViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
						userRankBronzeViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
						userRankBronzeViewHolder.userFollowTextView = (TextView) view.findViewById(R.id.tv_user_follow);
						userRankBronzeViewHolder.userFollowedTextView = (TextView) view.findViewById(R.id.tv_user_followed);
						userRankBronzeViewHolder.userDetailLinearLayout = (LinearLayout) view.findViewById(R.id.ll_user_detail);
						userRankBronzeViewHolder.userNameTextView = (TextView) view.findViewById(R.id.tv_user_name);
						userRankBronzeViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
						userRankBronzeViewHolder.userVipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
						userRankBronzeViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
						userRankBronzeViewHolder.userEditorTitleImageView = (ImageView) view.findViewById(R.id.imgv_editor);
						userRankBronzeViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
						userRankBronzeViewHolder.userDetailTextView = (TextView) view.findViewById(R.id.tv_user_detail);
						view.setTag(userRankBronzeViewHolder);
					} else {
						userRankBronzeViewHolder = (UserRankBronzeViewHolder) convertView.getTag();
						view = convertView;
					}
					userRankBronzeViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						}
					});
					userRankBronzeViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
							if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
								JumpUtil.jumpToPersonalCenter(context, author.get_id());
							}
						}
					});
					if (roomType == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
					} else if (roomType == 2) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					} else if (roomType == 3) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType ==error>>>>>>");
					}
					// Bronze rows use the same INVISIBLE fallback for the logo, so rows with and
					// without avatars line up.
					if (author != null && author.getImage() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage != null>>>>>>");
						userRankBronzeViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(), isBusy(), 90);
						userRankBronzeViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage == null>>>>>>");
						userRankBronzeViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
					}
					if (author != null && author.getNickname() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname != null>>>>>>");
						userRankBronzeViewHolder.userNameTextView.setText(author.getNickname());
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname == null>>>>>>");
					}
					if (author != null && author.getIs_fc() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == Fc用户>>>>>>");
						userRankBronzeViewHolder.fcImageView.setVisibility(View.VISIBLE);
					} else {
						userRankBronzeViewHolder.fcImageView.setVisibility(View.GONE);
					}
					// In the bronze VIP branch the three verify cases differ only in the verify
					// icon; the VIP icon and the red name stay the same in all of them.
					if (author != null && author.getIs_vip() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 会员用户>>>>>>");
						userRankBronzeViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankBronzeViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankBronzeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankBronzeViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankBronzeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankBronzeViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankBronzeViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						// The same level rules apply: a badge is requested only for level 20 or
						// more with a usable image string, and in every other case it is set GONE.
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankBronzeViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankBronzeViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankBronzeViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						// Bronze non-VIP rows hide the VIP icon and keep the red name colour;
						// verify 0 hides both icons.
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非会员用户>>>>>>");
						userRankBronzeViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankBronzeViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankBronzeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankBronzeViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankBronzeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankBronzeViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankBronzeViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankBronzeViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankBronzeViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankBronzeViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
					userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
					userRankBronzeViewHolder.userDetailTextView.setText("魔豆 : " + bean);
					final TextView userFollowedTextView = userRankBronzeViewHolder.userFollowedTextView;
					final TextView userFollowTextView = userRankBronzeViewHolder.userFollowTextView;
					// A bronze row for the signed-in user shows neither follow button, whatever
					// bi_follow holds.
					if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
						userRankBronzeViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
						userRankBronzeViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
					} else {
						if (author != null) {
							if (author.getBi_follow() == 0) {
								userRankBronzeViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
								userRankBronzeViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
							} else if (author.getBi_follow() == 1) {
								userRankBronzeViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankBronzeViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							} else if (author.getBi_follow() == 2) {
								userRankBronzeViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankBronzeViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							}
						}
					}
					// As in the other layouts, the listener reads the captured author, so a follow
					// tap applies to the entry bound when this listener was set.
					userRankBronzeViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(1);
									userFollowedTextView.setVisibility(View.VISIBLE);
									userFollowTextView.setVisibility(View.INVISIBLE);
									startInitAddUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					// The bronze unfollow tap clears the flag on the shared UserInfo, so the
					// unfollowed state remains after the row is recycled and bound again.
					userRankBronzeViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowedTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(0);
									userFollowedTextView.setVisibility(View.INVISIBLE);
									userFollowTextView.setVisibility(View.VISIBLE);
									startInitRemoveUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					break;
				}
			// Type 4 binds idol_live_rank_list_item_white. Like type 0 it writes the padded rank
			// number, but non-VIP names use vip_name_off instead of white.
			case 4:
				{
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserRankLive.USER_RANK_MAIN_TYPE_WHITE>>>>>>");
					// White rows inflate their layout once and keep a UserRankWhiteViewHolder in
					// the tag for later binds.
					if (convertView == null) {
						view = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_white, null);
						userRankWhiteViewHolder = new UserRankWhiteViewHolder();
						userRankWhiteViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
						userRankWhiteViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
						userRankWhiteViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
						userRankWhiteViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
						userRankWhiteViewHolder.userHeadImageViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_userhead);
						userRankWhiteViewHolder.idolUserrankNumTextView = (TextView) view.findViewById(R.id.tv_idol_user_rank_num);
						userRankWhiteViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
						userRankWhiteViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
						userRankWhiteViewHolder.userFollowTextView = (TextView) view.findViewById(R.id.tv_user_follow);
						userRankWhiteViewHolder.userFollowedTextView = (TextView) view.findViewById(R.id.tv_user_followed);
						userRankWhiteViewHolder.userDetailLinearLayout = (LinearLayout) view.findViewById(R.id.ll_user_detail);
						userRankWhiteViewHolder.userNameTextView = (TextView) view.findViewById(R.id.tv_user_name);
						userRankWhiteViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
						userRankWhiteViewHolder.userVipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
						userRankWhiteViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
						userRankWhiteViewHolder.userEditorTitleImageView = (ImageView) view.findViewById(R.id.imgv_editor);
						userRankWhiteViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
						userRankWhiteViewHolder.userDetailTextView = (TextView) view.findViewById(R.id.tv_user_detail);
						view.setTag(userRankWhiteViewHolder);
					} else {
						userRankWhiteViewHolder = (UserRankWhiteViewHolder) convertView.getTag();
						view = convertView;
					}
					userRankWhiteViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						}
					});
					userRankWhiteViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
							if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
								JumpUtil.jumpToPersonalCenter(context, author.get_id());
							}
						}
					});
					if (roomType == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
					} else if (roomType == 2) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					} else if (roomType == 3) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType ==error>>>>>>");
					}
					if (author != null && author.getImage() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage != null>>>>>>");
						userRankWhiteViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(), isBusy(), 90);
						userRankWhiteViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage == null>>>>>>");
						userRankWhiteViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
					}
					// The same padding as type 0 applies: rank 9 shows "09." and rank 10 shows
					// "10.".
					if (rankNum < 10) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rankNum < RANK_NUM_PAGE_MIN>>>>>>");
						userRankWhiteViewHolder.idolUserrankNumTextView.setText("0" + rankNum + ".");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rankNum >= RANK_NUM_PAGE_MIN>>>>>>");
						userRankWhiteViewHolder.idolUserrankNumTextView.setText(rankNum + ".");
					}
					if (author != null && author.getNickname() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname != null>>>>>>");
						userRankWhiteViewHolder.userNameTextView.setText(author.getNickname());
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname == null>>>>>>");
					}
					if (author != null && author.getIs_fc() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == Fc用户>>>>>>");
						userRankWhiteViewHolder.fcImageView.setVisibility(View.VISIBLE);
					} else {
						userRankWhiteViewHolder.fcImageView.setVisibility(View.GONE);
					}
					// VIP white rows get vip_name_on as the name colour; the VIP and verify icons
					// follow the same rules as in type 0.
					if (author != null && author.getIs_vip() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 会员用户>>>>>>");
						userRankWhiteViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankWhiteViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						// The level badge request for white rows is sized and given a placeholder
						// exactly as in type 0.
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankWhiteViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankWhiteViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankWhiteViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						// This is the one non-VIP branch that uses vip_name_off; the gold, silver
						// and bronze types colour non-VIP names the same as VIP names.
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非会员用户>>>>>>");
						userRankWhiteViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankWhiteViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankWhiteViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankWhiteViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankWhiteViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
					userRankWhiteViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
					userRankWhiteViewHolder.userDetailTextView.setText("魔豆 : " + bean);
					final TextView userFollowedTextView = userRankWhiteViewHolder.userFollowedTextView;
					final TextView userFollowTextView = userRankWhiteViewHolder.userFollowTextView;
					// White rows hide both follow buttons for the signed-in user's own entry.
					if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
						userRankWhiteViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
						userRankWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
					} else {
						if (author != null) {
							if (author.getBi_follow() == 0) {
								userRankWhiteViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
								userRankWhiteViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
							} else if (author.getBi_follow() == 1) {
								userRankWhiteViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							} else if (author.getBi_follow() == 2) {
								userRankWhiteViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							}
						}
					}
					// A white-row follow tap with no network shows the idol_init_network_error_msg
					// toast and changes nothing else.
					userRankWhiteViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(1);
									userFollowedTextView.setVisibility(View.VISIBLE);
									userFollowTextView.setVisibility(View.INVISIBLE);
									startInitAddUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					// Unfollow on a white row flips the buttons before the request; a failed
					// request only logs, so the row stays unfollowed locally.
					userRankWhiteViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowedTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(0);
									userFollowedTextView.setVisibility(View.INVISIBLE);
									userFollowTextView.setVisibility(View.VISIBLE);
									startInitRemoveUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					break;
				}
			// Type 5 binds idol_live_rank_list_item_gold_white. It writes no rank number and uses
			// idol_normal_color_gold for every name, like type 1.
			case 5:
				{
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserRankLive.USER_RANK_MAIN_TYPE_GOLD_WHITE>>>>>>");
					// Gold white rows cache their children in a UserRankGoldWhiteViewHolder,
					// distinct from the gold holder of type 1.
					if (convertView == null) {
						view = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_gold_white, null);
						userRankGoldWhiteViewHolder = new UserRankGoldWhiteViewHolder();
						userRankGoldWhiteViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
						userRankGoldWhiteViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
						userRankGoldWhiteViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
						userRankGoldWhiteViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
						userRankGoldWhiteViewHolder.userHeadImageViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_userhead);
						userRankGoldWhiteViewHolder.idolUserrankNumTextView = (TextView) view.findViewById(R.id.tv_idol_user_rank_num);
						userRankGoldWhiteViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
						userRankGoldWhiteViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
						userRankGoldWhiteViewHolder.userFollowTextView = (TextView) view.findViewById(R.id.tv_user_follow);
						userRankGoldWhiteViewHolder.userFollowedTextView = (TextView) view.findViewById(R.id.tv_user_followed);
						userRankGoldWhiteViewHolder.userDetailLinearLayout = (LinearLayout) view.findViewById(R.id.ll_user_detail);
						userRankGoldWhiteViewHolder.userNameTextView = (TextView) view.findViewById(R.id.tv_user_name);
						userRankGoldWhiteViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
						userRankGoldWhiteViewHolder.userVipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
						userRankGoldWhiteViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
						userRankGoldWhiteViewHolder.userEditorTitleImageView = (ImageView) view.findViewById(R.id.imgv_editor);
						userRankGoldWhiteViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
						userRankGoldWhiteViewHolder.userDetailTextView = (TextView) view.findViewById(R.id.tv_user_detail);
						view.setTag(userRankGoldWhiteViewHolder);
					} else {
						userRankGoldWhiteViewHolder = (UserRankGoldWhiteViewHolder) convertView.getTag();
						view = convertView;
					}
					userRankGoldWhiteViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						}
					});
					userRankGoldWhiteViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
							if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
								JumpUtil.jumpToPersonalCenter(context, author.get_id());
							}
						}
					});
					if (roomType == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
					} else if (roomType == 2) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					} else if (roomType == 3) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType ==error>>>>>>");
					}
					if (author != null && author.getImage() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage != null>>>>>>");
						userRankGoldWhiteViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(), isBusy(), 90);
						userRankGoldWhiteViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage == null>>>>>>");
						userRankGoldWhiteViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
					}
					if (author != null && author.getNickname() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname != null>>>>>>");
						userRankGoldWhiteViewHolder.userNameTextView.setText(author.getNickname());
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname == null>>>>>>");
					}
					if (author != null && author.getIs_fc() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == Fc用户>>>>>>");
						userRankGoldWhiteViewHolder.fcImageView.setVisibility(View.VISIBLE);
					} else {
						userRankGoldWhiteViewHolder.fcImageView.setVisibility(View.GONE);
					}
					// Gold white VIP rows keep the gold name colour and always show the VIP icon.
					if (author != null && author.getIs_vip() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 会员用户>>>>>>");
						userRankGoldWhiteViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_gold));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankGoldWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankGoldWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankGoldWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankGoldWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankGoldWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankGoldWhiteViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						// As in every type, level image strings are compared with "null" ignoring
						// case, so "Null" also hides the badge.
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankGoldWhiteViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankGoldWhiteViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankGoldWhiteViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankGoldWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankGoldWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankGoldWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						// Non-VIP gold white rows repeat the gold colour; only the icon visibility
						// separates them from VIP rows.
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非会员用户>>>>>>");
						userRankGoldWhiteViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_gold));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankGoldWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankGoldWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankGoldWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankGoldWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankGoldWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankGoldWhiteViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankGoldWhiteViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankGoldWhiteViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankGoldWhiteViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankGoldWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankGoldWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankGoldWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
					userRankGoldWhiteViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
					userRankGoldWhiteViewHolder.userDetailTextView.setText("魔豆 : " + bean);
					final TextView userFollowedTextView = userRankGoldWhiteViewHolder.userFollowedTextView;
					final TextView userFollowTextView = userRankGoldWhiteViewHolder.userFollowTextView;
					// Own-entry hiding for gold white rows uses the same stored user id lookup as
					// the other types.
					if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
						userRankGoldWhiteViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
						userRankGoldWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
					} else {
						if (author != null) {
							if (author.getBi_follow() == 0) {
								userRankGoldWhiteViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
								userRankGoldWhiteViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
							} else if (author.getBi_follow() == 1) {
								userRankGoldWhiteViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankGoldWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							} else if (author.getBi_follow() == 2) {
								userRankGoldWhiteViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankGoldWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							}
						}
					}
					// Follow taps here start the same AddUserFollowDataTask; its result reaches
					// the shared handler under code 107410 or 107411.
					userRankGoldWhiteViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(1);
									userFollowedTextView.setVisibility(View.VISIBLE);
									userFollowTextView.setVisibility(View.INVISIBLE);
									startInitAddUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					// Unfollow taps here start RemoveUserFollowDataTask, whose result comes back
					// under code 107414 or 107417.
					userRankGoldWhiteViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowedTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(0);
									userFollowedTextView.setVisibility(View.INVISIBLE);
									userFollowTextView.setVisibility(View.VISIBLE);
									startInitRemoveUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					break;
				}
			// Type 6 binds idol_live_rank_list_item_silver_white. It uses red names for all users
			// and no rank number text, as type 2 does.
			case 6:
				{
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserRankLive.USER_RANK_MAIN_TYPE_SILVER_WHITE>>>>>>");
					// Silver white rows keep a UserRankSilverWhiteViewHolder as their tag for
					// reuse.
					if (convertView == null) {
						view = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_silver_white, null);
						userRankSilverWhiteViewHolder = new UserRankSilverWhiteViewHolder();
						userRankSilverWhiteViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
						userRankSilverWhiteViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
						userRankSilverWhiteViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
						userRankSilverWhiteViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
						userRankSilverWhiteViewHolder.userHeadImageViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_userhead);
						userRankSilverWhiteViewHolder.idolUserrankNumTextView = (TextView) view.findViewById(R.id.tv_idol_user_rank_num);
						userRankSilverWhiteViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
						userRankSilverWhiteViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
						userRankSilverWhiteViewHolder.userFollowTextView = (TextView) view.findViewById(R.id.tv_user_follow);
						userRankSilverWhiteViewHolder.userFollowedTextView = (TextView) view.findViewById(R.id.tv_user_followed);
						userRankSilverWhiteViewHolder.userDetailLinearLayout = (LinearLayout) view.findViewById(R.id.ll_user_detail);
						userRankSilverWhiteViewHolder.userNameTextView = (TextView) view.findViewById(R.id.tv_user_name);
						userRankSilverWhiteViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
						userRankSilverWhiteViewHolder.userVipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
						userRankSilverWhiteViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
						userRankSilverWhiteViewHolder.userEditorTitleImageView = (ImageView) view.findViewById(R.id.imgv_editor);
						userRankSilverWhiteViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
						userRankSilverWhiteViewHolder.userDetailTextView = (TextView) view.findViewById(R.id.tv_user_detail);
						view.setTag(userRankSilverWhiteViewHolder);
					} else {
						userRankSilverWhiteViewHolder = (UserRankSilverWhiteViewHolder) convertView.getTag();
						view = convertView;
					}
					userRankSilverWhiteViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						}
					});
					userRankSilverWhiteViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
							if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
								JumpUtil.jumpToPersonalCenter(context, author.get_id());
							}
						}
					});
					if (roomType == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
					} else if (roomType == 2) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					} else if (roomType == 3) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType ==error>>>>>>");
					}
					if (author != null && author.getImage() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage != null>>>>>>");
						userRankSilverWhiteViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(), isBusy(), 90);
						userRankSilverWhiteViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage == null>>>>>>");
						userRankSilverWhiteViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
					}
					if (author != null && author.getNickname() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname != null>>>>>>");
						userRankSilverWhiteViewHolder.userNameTextView.setText(author.getNickname());
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname == null>>>>>>");
					}
					if (author != null && author.getIs_fc() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == Fc用户>>>>>>");
						userRankSilverWhiteViewHolder.fcImageView.setVisibility(View.VISIBLE);
					} else {
						userRankSilverWhiteViewHolder.fcImageView.setVisibility(View.GONE);
					}
					// Silver white VIP rows show the VIP icon in every verify case; verify 1 or 2
					// also shows the verify icon.
					if (author != null && author.getIs_vip() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 会员用户>>>>>>");
						userRankSilverWhiteViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankSilverWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankSilverWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankSilverWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankSilverWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankSilverWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankSilverWhiteViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						// The level badge appears only for level 20 or more with a usable image
						// string, as in the other layouts.
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankSilverWhiteViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankSilverWhiteViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankSilverWhiteViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankSilverWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankSilverWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankSilverWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						// Non-VIP silver white rows hide the VIP icon in every sub-branch; the red
						// name colour is unchanged.
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非会员用户>>>>>>");
						userRankSilverWhiteViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankSilverWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankSilverWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankSilverWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankSilverWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankSilverWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankSilverWhiteViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankSilverWhiteViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankSilverWhiteViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankSilverWhiteViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankSilverWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankSilverWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankSilverWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
					userRankSilverWhiteViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
					userRankSilverWhiteViewHolder.userDetailTextView.setText("魔豆 : " + bean);
					final TextView userFollowedTextView = userRankSilverWhiteViewHolder.userFollowedTextView;
					final TextView userFollowTextView = userRankSilverWhiteViewHolder.userFollowTextView;
					// Silver white rows hide both follow buttons when the entry is the signed-in
					// user.
					if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
						userRankSilverWhiteViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
						userRankSilverWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
					} else {
						if (author != null) {
							if (author.getBi_follow() == 0) {
								userRankSilverWhiteViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
								userRankSilverWhiteViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
							} else if (author.getBi_follow() == 1) {
								userRankSilverWhiteViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankSilverWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							} else if (author.getBi_follow() == 2) {
								userRankSilverWhiteViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankSilverWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							}
						}
					}
					// A silver white follow tap flips the shared flag to 1 and starts the request
					// thread only after the network and id checks pass.
					userRankSilverWhiteViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(1);
									userFollowedTextView.setVisibility(View.VISIBLE);
									userFollowTextView.setVisibility(View.INVISIBLE);
									startInitAddUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					// A silver white unfollow tap clears the flag to 0 under the same network and
					// id checks.
					userRankSilverWhiteViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowedTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(0);
									userFollowedTextView.setVisibility(View.INVISIBLE);
									userFollowTextView.setVisibility(View.VISIBLE);
									startInitRemoveUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					break;
				}
			// Type 7 binds idol_live_rank_list_item_bronze_white, the last numbered case. It uses
			// red names and writes no rank number.
			case 7:
				{
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserRankLive.USER_RANK_MAIN_TYPE_BRONZE_WHITE>>>>>>");
					// Bronze white rows keep a UserRankBronzeWhiteViewHolder, reused through the
					// tag on later binds.
					if (convertView == null) {
						view = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_bronze_white, null);
						userRankBronzeWhiteViewHolder = new UserRankBronzeWhiteViewHolder();
						userRankBronzeWhiteViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
						userRankBronzeWhiteViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
						userRankBronzeWhiteViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
						userRankBronzeWhiteViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
						userRankBronzeWhiteViewHolder.userHeadImageViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_userhead);
						userRankBronzeWhiteViewHolder.idolUserrankNumTextView = (TextView) view.findViewById(R.id.tv_idol_user_rank_num);
						userRankBronzeWhiteViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
						userRankBronzeWhiteViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
						userRankBronzeWhiteViewHolder.userFollowTextView = (TextView) view.findViewById(R.id.tv_user_follow);
						userRankBronzeWhiteViewHolder.userFollowedTextView = (TextView) view.findViewById(R.id.tv_user_followed);
						userRankBronzeWhiteViewHolder.userDetailLinearLayout = (LinearLayout) view.findViewById(R.id.ll_user_detail);
						userRankBronzeWhiteViewHolder.userNameTextView = (TextView) view.findViewById(R.id.tv_user_name);
						userRankBronzeWhiteViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
						userRankBronzeWhiteViewHolder.userVipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
						userRankBronzeWhiteViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
						userRankBronzeWhiteViewHolder.userEditorTitleImageView = (ImageView) view.findViewById(R.id.imgv_editor);
						userRankBronzeWhiteViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
						userRankBronzeWhiteViewHolder.userDetailTextView = (TextView) view.findViewById(R.id.tv_user_detail);
						view.setTag(userRankBronzeWhiteViewHolder);
					} else {
						userRankBronzeWhiteViewHolder = (UserRankBronzeWhiteViewHolder) convertView.getTag();
						view = convertView;
					}
					userRankBronzeWhiteViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						}
					});
					userRankBronzeWhiteViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
							if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
								JumpUtil.jumpToPersonalCenter(context, author.get_id());
							}
						}
					});
					if (roomType == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
					} else if (roomType == 2) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					} else if (roomType == 3) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++roomType ==error>>>>>>");
					}
					if (author != null && author.getImage() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage != null>>>>>>");
						userRankBronzeWhiteViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(), isBusy(), 90);
						userRankBronzeWhiteViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getImage == null>>>>>>");
						userRankBronzeWhiteViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
					}
					if (author != null && author.getNickname() != null) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname != null>>>>>>");
						userRankBronzeWhiteViewHolder.userNameTextView.setText(author.getNickname());
					} else {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getNickname == null>>>>>>");
					}
					if (author != null && author.getIs_fc() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == Fc用户>>>>>>");
						userRankBronzeWhiteViewHolder.fcImageView.setVisibility(View.VISIBLE);
					} else {
						userRankBronzeWhiteViewHolder.fcImageView.setVisibility(View.GONE);
					}
					// Bronze white VIP rows follow the same icon rules as the other red-name
					// types.
					if (author != null && author.getIs_vip() == 1) {
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 会员用户>>>>>>");
						userRankBronzeWhiteViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankBronzeWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankBronzeWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankBronzeWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankBronzeWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankBronzeWhiteViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							userRankBronzeWhiteViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						// The level test and the deviceWidth-sized image request are the same as
						// in the other seven types.
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankBronzeWhiteViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankBronzeWhiteViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankBronzeWhiteViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankBronzeWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankBronzeWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankBronzeWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						// Non-VIP bronze white rows hide the VIP icon and keep red names.
						Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非会员用户>>>>>>");
						userRankBronzeWhiteViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						if (author != null && author.getVerify() == 1) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							userRankBronzeWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankBronzeWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (author != null && author.getVerify() == 2) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							userRankBronzeWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankBronzeWhiteViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author == 非认证用户>>>>>>");
							userRankBronzeWhiteViewHolder.userVipImageView.setVisibility(View.GONE);
							userRankBronzeWhiteViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						String userLevelImg = null;
						if (author != null && author.getLevel() >= 20) {
							if (author != null && author.getLevel_img() != null) {
								userLevelImg = author.getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userRankBronzeWhiteViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imgfactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imgfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									userRankBronzeWhiteViewHolder.userLevelImageView.setTag(imgfactory.build(userLevelImg, context));
									imageManager.getLoader().load(userRankBronzeWhiteViewHolder.userLevelImageView, isBusy());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userRankBronzeWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
								}
							} else {
								userRankBronzeWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							userRankBronzeWhiteViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
					userRankBronzeWhiteViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
					userRankBronzeWhiteViewHolder.userDetailTextView.setText("魔豆 : " + bean);
					final TextView userFollowedTextView = userRankBronzeWhiteViewHolder.userFollowedTextView;
					final TextView userFollowTextView = userRankBronzeWhiteViewHolder.userFollowTextView;
					// Bronze white rows hide both follow buttons for the signed-in user's own
					// entry.
					if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
						userRankBronzeWhiteViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
						userRankBronzeWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
					} else {
						if (author != null) {
							if (author.getBi_follow() == 0) {
								userRankBronzeWhiteViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
								userRankBronzeWhiteViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
							} else if (author.getBi_follow() == 1) {
								userRankBronzeWhiteViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankBronzeWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							} else if (author.getBi_follow() == 2) {
								userRankBronzeWhiteViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
								userRankBronzeWhiteViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
							}
						}
					}
					// The bronze white follow tap uses the same optimistic update followed by
					// AddUserFollowDataTask.
					userRankBronzeWhiteViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(1);
									userFollowedTextView.setVisibility(View.VISIBLE);
									userFollowTextView.setVisibility(View.INVISIBLE);
									startInitAddUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					// The bronze white unfollow tap uses the same optimistic update followed by
					// RemoveUserFollowDataTask.
					userRankBronzeWhiteViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++userFollowedTextView onClick>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (author != null && author.get_id() != null && !author.get_id().equalsIgnoreCase("") && !author.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id != null>>>>>>");
									author.setBi_follow(0);
									userFollowedTextView.setVisibility(View.INVISIBLE);
									userFollowTextView.setVisibility(View.VISIBLE);
									startInitRemoveUserFollowDataTask(author.get_id());
								} else {
									Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++author.get_id == null>>>>>>");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					});
					break;
				}
			// A view type outside 0 to 7 binds nothing and returns convertView as given, which is
			// null when the ListView has no recycled view to offer.
			default:
				view = convertView;
				break;
		}
		return view;
	}

	/**
	 * Starts one new AddUserFollowDataTask thread per call and returns at once. The follow result
	 * is delivered later to the handler, not to the caller.
	 */
	public void startInitAddUserFollowDataTask(final String userid) {
		Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++startLoadMoreMasterFeedDataTask>>>>>>>>>>>>>");
		new AddUserFollowDataTask(userid).start();
	}

	/**
	 * Starts one new RemoveUserFollowDataTask thread per call; the outcome reaches the handler as
	 * code 107414 or 107417.
	 */
	public void startInitRemoveUserFollowDataTask(final String userid) {
		Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++startInitRemoveUserFollowDataTask>>>>>>>>>>>>>");
		new RemoveUserFollowDataTask(userid).start();
	}

	/**
	 * Worker thread for one follow request. Its userid field is read both when the request is
	 * built and in the callbacks, so the reply Bundle names the same user the request was for.
	 */
	class AddUserFollowDataTask extends Thread {

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public AddUserFollowDataTask(final String userid) {
			super();
			this.userid = userid;
		}

		/**
		 * Reads the channel id, IMEI and MAC through the application context, builds a
		 * UserFollowRequest from them and the target id, and passes it to RestHttpUtil with a
		 * listener that turns each outcome into a handler message.
		 */
		@Override
		public void run() {
			super.run();
			String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++channelId ==" + chanelId);
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++mac ==" + mac);
			// The builder takes the channel id, IMEI, MAC and target user id in that order.
			UserFollowRequest userFollowRequest = new UserFollowRequest.Builder(chanelId, imei, mac, userid).create();
			restHttpUtil.request(userFollowRequest, new ResponseListener<UserFollowResponse>() {

				@Override
				public void onComplete(UserFollowResponse response) {
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserFollowResponse Finish>>>>>>");
					// A non-null response becomes code 107410 with the response attached; a null
					// response becomes code 107411 with only the id, the same as a RestException.
					if (response != null) {
						Message message = Message.obtain();
						message.what = 107410;
						Bundle data = new Bundle();
						data.putParcelable("userFollowResponse", response);
						data.putString("userid", userid);
						message.setData(data);
						// sendMessage queues the message on the handler's Looper, so the handler
						// code runs on the thread that created the adapter, not on the thread
						// running this callback.
						handler.sendMessage(message);
					} else {
						Message message = Message.obtain();
						message.what = 107411;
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
	 * Worker thread for one unfollow request; apart from the request class and message codes it
	 * mirrors AddUserFollowDataTask.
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
			String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++channelId ==" + chanelId);
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>++++++mac ==" + mac);
			// Although named userFollowRequest, this variable holds a UserUnFollowRequest built
			// from the same four values.
			UserUnFollowRequest userFollowRequest = new UserUnFollowRequest.Builder(chanelId, imei, mac, userid).create();
			restHttpUtil.request(userFollowRequest, new ResponseListener<UserUnFollowResponse>() {

				@Override
				public void onComplete(UserUnFollowResponse response) {
					Logger.LOG("IdolLiveFragmentRankAdapter", ">>>>>>++++++UserUnFollowResponse Finish>>>>>>");
					// A non-null unfollow response is sent as code 107414 under the key
					// "userUnFollowResponse"; a null one becomes code 107417.
					if (response != null) {
						Message message = Message.obtain();
						message.what = 107414;
						Bundle data = new Bundle();
						data.putParcelable("userUnFollowResponse", response);
						data.putString("userid", userid);
						message.setData(data);
						handler.sendMessage(message);
					} else {
						Message message = Message.obtain();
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

	/**
	 * The row id is simply the position, so ids change whenever entries are inserted or removed
	 * before a row.
	 */
	@Override
	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Eight view types match the switch cases 0 to 7 in getView. The ListView requires every value
	 * returned by getItemViewType to be less than this count.
	 */
	@Override
	public int getViewTypeCount() {
		return 8;
	}

	/**
	 * Child view cache for view type 0, the idol_live_rank_list_item layout. Its fields match the
	 * other holders, although they are declared in a different order.
	 */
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

	/**
	 * Child view cache for view type 1, the idol_live_rank_list_item_gold layout. getView casts a
	 * recycled gold row's tag to this class.
	 */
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
}
