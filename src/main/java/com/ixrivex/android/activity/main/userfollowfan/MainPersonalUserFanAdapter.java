/*
 * Backs a list of user rows, each showing an avatar, a nickname, badges, follow and fan counts and
 * a follow-relationship button, from a list of UserFansListItem. The list view calls getCount,
 * then getItemViewType and getView for each visible position. getItemViewType returns the item's
 * own type, and getView uses it to pick one of three layouts (header, middle, bottom), each cached
 * in its own holder class. Taps on a relationship button do not change the list here. They send a
 * broadcast carrying the target user id and a followType, and they set the shared onDealingFollow
 * flag, which blocks further taps until the owner clears it. The owner also sets the isBusy flag,
 * which getView passes to the image loader and the avatar view.
 */
package com.ixrivex.android.activity.main.userfollowfan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixrivex.android.apis.bean.Follow;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserFansListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;

/**
 * Login state and the viewer's id are read from UserParamSharedPreference while rows are drawn and
 * again inside each click handler, so a login change is picked up on the next redraw or tap
 * without rebuilding the adapter.
 */
public class MainPersonalUserFanAdapter extends BaseAdapter {

	private static final String TAG = "MainPersonalUserFanAdapter";
	private Context context;
	private int from;
	private String userid;
	/**
	 * Set only by the owner through setBusy. getView reads it each time and forwards it to
	 * IdolUserLogoview.initViewData and to the level-image loader, so a change shows up on rows
	 * drawn after it.
	 */
	private boolean isBusy;
	/**
	 * One flag shared by every row's relationship buttons. The first tap sets it to true, and
	 * until setOnDealingFollow(false) is called from outside this class, any tap on any row
	 * returns at once and sends no broadcast.
	 */
	private boolean onDealingFollow = false;
	private ImageManager imageManager;
	/**
	 * The field starts as an empty list, but the constructor replaces it with the caller's list
	 * reference. Every count, lookup and row therefore reads the caller's live list.
	 */
	private ArrayList<UserFansListItem> userFanListItemArrayList = new ArrayList<UserFansListItem>();

	/**
	 * Filled once in the constructor. Within this class it is used only as both size arguments of
	 * the level-image tag factory, while density and deviceHeight are only logged.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private float density;

	/**
	 * Stores the list by reference and reads the display metrics once. If the screen size changes
	 * later, deviceWidth keeps its old value until a new adapter is built.
	 */
	public MainPersonalUserFanAdapter(Context context, int from, String userid, ArrayList<UserFansListItem> userFanListItemArrayList) {
		this.context = context;
		this.from = from;
		this.userid = userid;
		this.userFanListItemArrayList = userFanListItemArrayList;
		this.imageManager = IdolApplication.getImageLoader();
		// The default display of the window service gives the pixel width used later for
		// level-image tags. The DisplayMetrics object is filled only to read density for the log.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		display.getMetrics(displaymetrics);
		density = displaymetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>density ==" + density);
		Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);
	}

	/**
	 * Read by getView on every call, so it must be set before the rows it should affect are drawn.
	 */
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	/**
	 * Checked at the start of every relationship click handler to drop repeated taps.
	 */
	public boolean isOnDealingFollow() {
		return onDealingFollow;
	}

	/**
	 * The owner must pass false once the broadcast follow or unfollow has been handled, or every
	 * relationship button on every row stays inert.
	 */
	public void setOnDealingFollow(boolean onDealingFollow) {
		this.onDealingFollow = onDealingFollow;
	}

	/**
	 * Returns the same list object the adapter draws from, so changes made to it show in the list
	 * after the next data-changed notification.
	 */
	public ArrayList<UserFansListItem> getUserFanListItemArrayList() {
		return userFanListItemArrayList;
	}

	/**
	 * Only swaps the reference. The adapter does not notify the list view here, so the caller must
	 * call notifyDataSetChanged to redraw.
	 */
	public void setUserFanListItemArrayList(ArrayList<UserFansListItem> userFanListItemArrayList) {
		this.userFanListItemArrayList = userFanListItemArrayList;
	}

	@Override
	public int getViewTypeCount() {
		// The list view requires every value from getItemViewType to lie in 0 to 5 under this
		// count. getView lays out only types 0, 1 and 2.
		return 6;
	}

	@Override
	public int getCount() {
		// A null or empty list both give 0, so the list view never asks getView for a row in
		// either case.
		if (userFanListItemArrayList != null && userFanListItemArrayList.size() > 0) {
			return userFanListItemArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or beyond the list size return null instead of throwing.
		if (userFanListItemArrayList != null && position < userFanListItemArrayList.size()) {
			return userFanListItemArrayList.get(position);
		} else
			return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position stands in as the id, so ids are not stable when items are inserted or
		// removed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The type comes from each item's getItemType. Out-of-range positions fall back to
		// BaseAdapter's default of 0, the header type.
		if (userFanListItemArrayList != null && position < userFanListItemArrayList.size()) {
			return userFanListItemArrayList.get(position).getItemType();
		} else
			return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {

		View view = null;
		FanMiddleViewHolder fanMiddleViewHolder;
		FanBottomViewHolder fanBottomViewHolder;
		FanHeaderViewHolder fanHeaderViewHolder;

		// The item is fetched directly, without the bounds check used by getItem. The listeners
		// below capture this final reference, so each click acts on the item shown when the row
		// was last bound.
		final UserFansListItem userFanListItem = userFanListItemArrayList.get(position);
		// This block only logs. Even when the item is null, execution goes on to the switch below.
		if (userFanListItem != null) {
			String _id = userFanListItem.get_id();
			String nickName = userFanListItem.getNickname();
			ImgItem imgItem = userFanListItem.getImage();
			int careNum = userFanListItem.getCare_num();
			int fansNum = userFanListItem.getFans_num();

			Follow follow = userFanListItem.getFollow();
			int bi_follow = userFanListItem.getBi_follow();

			Logger.LOG(TAG, ">>>>>>>>>>>>>>_id ==" + _id);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>nickName ==" + nickName);
			if (imgItem != null) {
				Logger.LOG(TAG, ">>>>>>>>>>>>>>imgItem ==" + imgItem.toString());
			}
			Logger.LOG(TAG, ">>>>>>>>>>>>>>care_num ==" + careNum);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>fans_num ==" + fansNum);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>==============bi_follow ==" + bi_follow);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>follow ==" + follow);

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>userFanListItem == null>>>>>>>");
		}
		// The same getItemViewType the list view used for recycling is used here, which keeps each
		// convertView paired with the holder class cast below.
		int itemType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>=================itemViewType ==" + itemType);
		// Cases 0, 1 and 2 match the header, middle and bottom layouts. They build the same row
		// content, but only the header has the top divider whose visibility depends on the viewer.
		switch (itemType) {

		case 0: {

			// A null convertView means no recycled view of this type is available, so the layout
			// is inflated and each child is looked up once and stored in the holder.
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_personal_user_fan_list_item_header, null);

				fanHeaderViewHolder = new FanHeaderViewHolder();

				fanHeaderViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				fanHeaderViewHolder.lineTopView = view.findViewById(R.id.view_line_top);
				fanHeaderViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
				fanHeaderViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
				fanHeaderViewHolder.userNickNameTextView = (TextView) view.findViewById(R.id.tv_user_nickname);
				fanHeaderViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);

				fanHeaderViewHolder.vipRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_vip);
				fanHeaderViewHolder.svipImageView = (ImageView) view.findViewById(R.id.imgv_svip);
				fanHeaderViewHolder.vipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
				fanHeaderViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
				fanHeaderViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);

				fanHeaderViewHolder.userFollowNumTextView = (TextView) view.findViewById(R.id.tv_user_follow_num);
				fanHeaderViewHolder.userFansNumTextView = (TextView) view.findViewById(R.id.tv_user_fans_num);

				fanHeaderViewHolder.bottomLineView = view.findViewById(R.id.view_line_bottom);
				fanHeaderViewHolder.bottomTotalLineView = view.findViewById(R.id.view_line_bottom_total);

				fanHeaderViewHolder.userRelationshipFollowbothRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_relationship_followboth);
				fanHeaderViewHolder.userRelationshipFollowbothImageView = (ImageView) view.findViewById(R.id.imgv_user_relationship_followboth);
				fanHeaderViewHolder.userRelationshipFollowbothTextView = (TextView) view.findViewById(R.id.tv_user_relationship_followboth);

				fanHeaderViewHolder.userRelationshipFollowedRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_relationship_followed);
				fanHeaderViewHolder.userRelationshipFollowedImageView = (ImageView) view.findViewById(R.id.imgv_user_relationship_followed);
				fanHeaderViewHolder.userRelationshipFollowedTextView = (TextView) view.findViewById(R.id.tv_user_relationship_followed);

				fanHeaderViewHolder.userRelationshipFollowRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_relationship_follow);
				fanHeaderViewHolder.userRelationshipFollowImageView = (ImageView) view.findViewById(R.id.imgv_user_relationship_follow);
				fanHeaderViewHolder.userRelationshipFollowTextView = (TextView) view.findViewById(R.id.tv_user_relationship_follow);

				// Keeping the holder in the view's tag is what lets the else branch skip the
				// findViewById lookups when this view is recycled.
				view.setTag(fanHeaderViewHolder);
			} else {
				view = convertView;
				// The cast holds because the list view only hands back a convertView that earlier
				// got this same item type from getItemViewType.
				fanHeaderViewHolder = (FanHeaderViewHolder) view.getTag();
			}
			// Listeners are set again on every bind, not only at inflation. Otherwise a recycled
			// row would keep its old listener and act on the user it showed before.
			fanHeaderViewHolder.followRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>followRelativeLayout onClick>>>>");
					JumpUtil.jumpToPersonalCenter(context, userFanListItem.get_id());

				}
			});

			// This button is shown only when bi_follow is 2. Tapping it asks the owner to
			// unfollow, sending followType 2 with the row's user id.
			fanHeaderViewHolder.userRelationshipFollowbothRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// 用户已登录
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						// The check and the set that follows run in the same click handler, so
						// after the first accepted tap any later tap on any row ends here until
						// the flag is cleared.
						if (isOnDealingFollow()) {
							return;
						}
						setOnDealingFollow(true);
						Intent intent = new Intent();
						// The broadcast goes out through the adapter's context. Acting on it, and
						// calling setOnDealingFollow(false) afterwards, is up to whatever receiver
						// handles this action.
						intent.setAction("personal_fanlist_unfollow_user");
						Bundle bundle = new Bundle();
						bundle.putInt("followType", 2);
						bundle.putString("userid", userFanListItem.get_id());
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						// 用户未登陆
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				}
			});

			// Shown only when bi_follow is 1. It sends the same unfollow action as the button
			// above but with followType 1, so the receiver can tell the two source states apart.
			fanHeaderViewHolder.userRelationshipFollowedRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// 用户已登录
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						if (isOnDealingFollow()) {
							return;
						}
						setOnDealingFollow(true);

						Intent intent = new Intent();
						intent.setAction("personal_fanlist_unfollow_user");
						Bundle bundle = new Bundle();
						bundle.putInt("followType", 1);
						bundle.putString("userid", userFanListItem.get_id());
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						// 用户未登陆
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				}
			});

			// Shown when bi_follow is 0 or when the viewer is logged out. When logged in it sends
			// the follow action with followType 0. When logged out, the tap opens the login screen
			// instead and leaves onDealingFollow untouched.
			fanHeaderViewHolder.userRelationshipFollowRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// 用户已登录
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						if (isOnDealingFollow()) {
							return;
						}
						setOnDealingFollow(true);

						Intent intent = new Intent();
						intent.setAction("personal_fanlist_follow_user");
						Bundle bundle = new Bundle();
						bundle.putInt("followType", 0);
						bundle.putString("userid", userFanListItem.get_id());
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						// 用户未登陆
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				}
			});

			// 2、关注下面的用户头像++++++++++++++
			int state = UserParamSharedPreference.getInstance().getUserLoginState(context);
			// The login state read just above is kept in state and used again for the relationship
			// buttons below, so the header row reads it only once per bind, unlike the middle and
			// bottom rows.
			if (state == 1) {
				// 登录
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				// The VIP check here is on the logged-in viewer, not on the listed user. A VIP
				// viewer gets the top divider removed with GONE, so it takes no space. A non-VIP
				// or logged-out viewer gets it VISIBLE.
				if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
					// 会员
					Logger.LOG(TAG, ">>>>>>>>+++++会员用户>>>>>>>>");
					fanHeaderViewHolder.lineTopView.setVisibility(View.GONE);
				} else {
					Logger.LOG(TAG, ">>>>>>>>+++++非会员用户>>>>>>>>");
					fanHeaderViewHolder.lineTopView.setVisibility(View.VISIBLE);
				}
			} else {
				// 未登陆
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				fanHeaderViewHolder.lineTopView.setVisibility(View.VISIBLE);
			}

			// A middle_pic that is null, empty, or the literal text "null" (any case) counts as no
			// picture. In that case the logo view is hidden, so a recycled row does not show the
			// avatar it last drew.
			if (userFanListItem != null && userFanListItem.getImage() != null && userFanListItem.getImage().getMiddle_pic() != null && !userFanListItem.getImage().getMiddle_pic().equalsIgnoreCase("")
					&& !userFanListItem.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");

				// The row item is turned into a UserInfo for the avatar view. If the conversion
				// returns null, neither visibility nor data is set, and the logo view keeps
				// whatever it showed before.
				UserInfo userInfo = IdolUtil.userFansListItemToUserInfo(userFanListItem);
				if (userInfo != null) {
					fanHeaderViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userInfo, userInfo.getPendant(), isBusy(), 90);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				fanHeaderViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
			}
			// A null nickname hides the text view with INVISIBLE, which keeps its space, so the
			// row layout does not shift. An empty string is still shown.
			if (userFanListItem != null && userFanListItem.getNickname() != null) {
				String nickname = userFanListItem.getNickname();
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>nickName ==" + nickname);
				fanHeaderViewHolder.userNickNameTextView.setText(nickname);
				fanHeaderViewHolder.userNickNameTextView.setVisibility(View.VISIBLE);
			} else {
				fanHeaderViewHolder.userNickNameTextView.setVisibility(View.INVISIBLE);
			}

			// The nickname colour depends only on is_vip. For example, is_svip 1 with is_vip 0
			// gets vip_name_off here even though the badge tree below shows the svip icon.
			if (userFanListItem != null && userFanListItem.getIs_vip() == 1) {
				// 会员用户
				Logger.LOG(TAG, ">>>>>>++++++userFanListItem == 会员用户>>>>>>");
				fanHeaderViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				// 非会员用户
				Logger.LOG(TAG, ">>>>>>++++++userFanListItem == 非会员用户>>>>>>");
				fanHeaderViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}

			// GONE rather than INVISIBLE collapses the space when the item is not flagged, so the
			// badges beside it move up against the nickname.
			if (userFanListItem != null && userFanListItem.getIs_fc() == 1) {
				// Fc用户
				Logger.LOG(TAG, ">>>>>>++++++userFanListItem == Fc用户>>>>>>");
				fanHeaderViewHolder.fcImageView.setVisibility(View.VISIBLE);
			} else {
				fanHeaderViewHolder.fcImageView.setVisibility(View.GONE);
			}

			// Badges follow a fixed precedence. is_svip 1 shows the svip icon, else is_vip 1 shows
			// the vip icon, else no member container. verify 1 or 2 adds the verify icon in each
			// branch. For example, is_svip 0, is_vip 1, verify 2 gives the container visible, svip
			// gone, vip visible, verify visible and the level image invisible.
			if (userFanListItem != null && userFanListItem.getIs_svip() == 1) {
				// 超级会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 超级会员用户>>>>>>");
				if (userFanListItem != null && userFanListItem.getVerify() == 1) {
					// 认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.svipImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.vipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (userFanListItem != null && userFanListItem.getVerify() == 2) {
					// 认证用户+明星达人
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.svipImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.vipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// 非认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.svipImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.vipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.verifyImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				}

			} else if (userFanListItem != null && userFanListItem.getIs_vip() == 1) {
				// 会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				if (userFanListItem != null && userFanListItem.getVerify() == 1) {
					// 认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.svipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.vipImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (userFanListItem != null && userFanListItem.getVerify() == 2) {
					// 认证用户+明星达人
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.svipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.vipImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// 非认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.svipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.vipImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.verifyImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				}

			} else {
				// 非会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				// Without svip or vip the member container is GONE. The level image can appear
				// only in the last sub-branch, when verify is neither 1 nor 2.
				if (userFanListItem != null && userFanListItem.getVerify() == 1) {
					// 认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.GONE);
					fanHeaderViewHolder.svipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.vipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (userFanListItem != null && userFanListItem.getVerify() == 2) {
					// 认证用户+明星达人
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.GONE);
					fanHeaderViewHolder.svipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.vipImageView.setVisibility(View.GONE);
					fanHeaderViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// 非认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					// A level image is drawn only for an unverified non-member whose level_img is
					// non-null, non-empty and not the text "null" in any case. Every other path
					// here sets the level view INVISIBLE, so a recycled row never shows a stale
					// level icon.
					if (userFanListItem != null && null != userFanListItem.getLevel_img()) {
						String userLevelImg = userFanListItem.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
							fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.GONE);
							fanHeaderViewHolder.svipImageView.setVisibility(View.GONE);
							fanHeaderViewHolder.vipImageView.setVisibility(View.GONE);
							fanHeaderViewHolder.verifyImageView.setVisibility(View.GONE);
							fanHeaderViewHolder.userLevelImageView.setVisibility(View.VISIBLE);

							// The tag factory is sized with deviceWidth for both dimensions, and
							// the same transparent default drawable serves as the placeholder and
							// as the error image.
							ImageTagFactory userLevelImageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							userLevelImageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							// The tag must be set before load runs, because the loader is passed
							// only the ImageView and isBusy. It gets the image address from the
							// tag built for userLevelImg.
							fanHeaderViewHolder.userLevelImageView.setTag(userLevelImageTagFactory.build(userLevelImg, context));
							imageManager.getLoader().load(fanHeaderViewHolder.userLevelImageView, isBusy());

						} else {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
							fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.GONE);
							fanHeaderViewHolder.svipImageView.setVisibility(View.GONE);
							fanHeaderViewHolder.vipImageView.setVisibility(View.GONE);
							fanHeaderViewHolder.verifyImageView.setVisibility(View.GONE);
							fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						fanHeaderViewHolder.vipRelativeLayout.setVisibility(View.GONE);
						fanHeaderViewHolder.svipImageView.setVisibility(View.GONE);
						fanHeaderViewHolder.vipImageView.setVisibility(View.GONE);
						fanHeaderViewHolder.verifyImageView.setVisibility(View.GONE);
						fanHeaderViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}

			Logger.LOG(TAG, ">>>>>>>>>>>++++++follow != null>>>>");
			// This reads the item with no null check, unlike the checks above. Each count goes
			// through StringUtil.formatNum before display, and the raw ints are only logged.
			int fan_num = userFanListItem.getFans_num();
			int care_num = userFanListItem.getCare_num();
			String care_numStr = StringUtil.formatNum(care_num);
			String fan_numStr = StringUtil.formatNum(fan_num);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNum ==" + care_num);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNumstr ==" + care_numStr);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNum ==" + fan_num);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNumstr ==" + fan_numStr);
			fanHeaderViewHolder.userFollowNumTextView.setText(care_numStr);
			fanHeaderViewHolder.userFansNumTextView.setText(fan_numStr);

			// Reuses the state read earlier in this bind. Logged in and viewing oneself hides all
			// three buttons. Logged in and viewing another user picks one by bi_follow. Logged out
			// always shows the follow button.
			if (state == 1) {
				// 登录
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				// The viewer's stored id is compared with the row's id ignoring case, so ids that
				// differ only in letter case count as the same user.
				if (UserParamSharedPreference.getInstance().getUserId(context).equalsIgnoreCase(userFanListItem.get_id())) {
					// 自身，=自身
					fanHeaderViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
					fanHeaderViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
					fanHeaderViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.INVISIBLE);
				} else {
					// 非自身，≠自身
					int isFollow = userFanListItem.getBi_follow();
					int care_num1 = userFanListItem.getCare_num();
					int fan_num1 = userFanListItem.getFans_num();
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>bi_follow ==" + isFollow);
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>care_num ==" + care_num1);
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>fan_num ==" + fan_num1);
					// Exactly one button becomes VISIBLE and the other two INVISIBLE: 0 shows
					// follow, 1 shows followed, 2 shows followboth. For example, bi_follow 1 makes
					// the followed button tappable, which sends followType 1.
					switch (isFollow) {

					case 0:
						// 未登陆前，或者未登录前，只显示关注
						fanHeaderViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
						fanHeaderViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
						fanHeaderViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.VISIBLE);
						break;

					case 1:
						// 对方已经关注(我的粉丝)
						fanHeaderViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
						fanHeaderViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.VISIBLE);
						fanHeaderViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.INVISIBLE);
						break;

					case 2:
						// 已经关注对方(我的关注)
						fanHeaderViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.VISIBLE);
						fanHeaderViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
						fanHeaderViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.INVISIBLE);
						break;
					// Values other than 0, 1 and 2 set no visibility, so the three buttons keep
					// whatever state the view had before.
					default:
						break;

					}
				}

			} else {
				// 未登陆
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				// Logged-out viewers always see the follow button. Its click handler checks the
				// login again and opens the login screen instead of broadcasting.
				fanHeaderViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
				fanHeaderViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
				fanHeaderViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.VISIBLE);
			}

			break;
		}
		// Middle rows repeat the header binding without the top-divider step, and they read the
		// login state again further down instead of using a cached value.
		case 1: {

			// Inflates the middle layout. Its holder has no lineTopView field, so the view ids
			// found here match the header's except for the divider.
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_personal_user_fan_list_item_middle, null);

				fanMiddleViewHolder = new FanMiddleViewHolder();

				fanMiddleViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				fanMiddleViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
				fanMiddleViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
				fanMiddleViewHolder.userNickNameTextView = (TextView) view.findViewById(R.id.tv_user_nickname);
				fanMiddleViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);

				fanMiddleViewHolder.vipRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_vip);
				fanMiddleViewHolder.svipImageView = (ImageView) view.findViewById(R.id.imgv_svip);
				fanMiddleViewHolder.vipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
				fanMiddleViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
				fanMiddleViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);

				fanMiddleViewHolder.userFollowNumTextView = (TextView) view.findViewById(R.id.tv_user_follow_num);
				fanMiddleViewHolder.userFansNumTextView = (TextView) view.findViewById(R.id.tv_user_fans_num);

				fanMiddleViewHolder.bottomLineView = view.findViewById(R.id.view_line_bottom);
				fanMiddleViewHolder.bottomTotalLineView = view.findViewById(R.id.view_line_bottom_total);

				fanMiddleViewHolder.userRelationshipFollowbothRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_relationship_followboth);
				fanMiddleViewHolder.userRelationshipFollowbothImageView = (ImageView) view.findViewById(R.id.imgv_user_relationship_followboth);
				fanMiddleViewHolder.userRelationshipFollowbothTextView = (TextView) view.findViewById(R.id.tv_user_relationship_followboth);

				fanMiddleViewHolder.userRelationshipFollowedRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_relationship_followed);
				fanMiddleViewHolder.userRelationshipFollowedImageView = (ImageView) view.findViewById(R.id.imgv_user_relationship_followed);
				fanMiddleViewHolder.userRelationshipFollowedTextView = (TextView) view.findViewById(R.id.tv_user_relationship_followed);

				fanMiddleViewHolder.userRelationshipFollowRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_relationship_follow);
				fanMiddleViewHolder.userRelationshipFollowImageView = (ImageView) view.findViewById(R.id.imgv_user_relationship_follow);
				fanMiddleViewHolder.userRelationshipFollowTextView = (TextView) view.findViewById(R.id.tv_user_relationship_follow);

				view.setTag(fanMiddleViewHolder);
			} else {
				view = convertView;
				// Safe only because type 1 convertViews always carry a FanMiddleViewHolder tag set
				// by the branch above.
				fanMiddleViewHolder = (FanMiddleViewHolder) view.getTag();

			}
			// Set again on every bind for the same reason as the header. The handler opens the
			// personal page for this row's user id through JumpUtil.
			fanMiddleViewHolder.followRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>followRelativeLayout onClick>>>>");
					JumpUtil.jumpToPersonalCenter(context, userFanListItem.get_id());

				}
			});
			// Same unfollow request as the header's followboth button: unfollow action, followType
			// 2, and the shared onDealingFollow guard.
			fanMiddleViewHolder.userRelationshipFollowbothRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// 用户已登录
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						if (isOnDealingFollow()) {
							return;
						}
						setOnDealingFollow(true);
						Intent intent = new Intent();
						intent.setAction("personal_fanlist_unfollow_user");
						Bundle bundle = new Bundle();
						bundle.putInt("followType", 2);
						bundle.putString("userid", userFanListItem.get_id());
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						// 用户未登陆
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				}
			});

			// Same as the header's followed button: unfollow action with followType 1.
			fanMiddleViewHolder.userRelationshipFollowedRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// 用户已登录
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						if (isOnDealingFollow()) {
							return;
						}
						setOnDealingFollow(true);

						Intent intent = new Intent();
						intent.setAction("personal_fanlist_unfollow_user");
						Bundle bundle = new Bundle();
						bundle.putInt("followType", 1);
						bundle.putString("userid", userFanListItem.get_id());
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						// 用户未登陆
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				}
			});

			// Same as the header's follow button: follow action with followType 0, or the login
			// screen when logged out.
			fanMiddleViewHolder.userRelationshipFollowRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// 用户已登录
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						if (isOnDealingFollow()) {
							return;
						}
						setOnDealingFollow(true);

						Intent intent = new Intent();
						intent.setAction("personal_fanlist_follow_user");
						Bundle bundle = new Bundle();
						bundle.putInt("followType", 0);
						bundle.putString("userid", userFanListItem.get_id());
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						// 用户未登陆
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				}
			});

			// 2、关注下面的用户头像++++++++++++++

			if (userFanListItem != null && userFanListItem.getImage() != null && userFanListItem.getImage().getMiddle_pic() != null && !userFanListItem.getImage().getMiddle_pic().equalsIgnoreCase("")
					&& !userFanListItem.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
				// Same avatar rule as the header: a picture value that is null, empty or the text
				// "null" hides the logo view with INVISIBLE.
				Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");

				UserInfo userInfo = IdolUtil.userFansListItemToUserInfo(userFanListItem);
				if (userInfo != null) {
					fanMiddleViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userInfo, userInfo.getPendant(), isBusy(), 90);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				fanMiddleViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
			}
			if (userFanListItem != null && userFanListItem.getNickname() != null) {
				String nickname = userFanListItem.getNickname();
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>nickName ==" + nickname);
				fanMiddleViewHolder.userNickNameTextView.setText(nickname);
				fanMiddleViewHolder.userNickNameTextView.setVisibility(View.VISIBLE);
			} else {
				fanMiddleViewHolder.userNickNameTextView.setVisibility(View.INVISIBLE);
			}

			if (userFanListItem != null && userFanListItem.getIs_fc() == 1) {
				// Fc用户
				Logger.LOG(TAG, ">>>>>>++++++userFanListItem == Fc用户>>>>>>");
				fanMiddleViewHolder.fcImageView.setVisibility(View.VISIBLE);
			} else {
				fanMiddleViewHolder.fcImageView.setVisibility(View.GONE);
			}
			// Checked after the fc badge here, while the header checks it before. Both views are
			// set independently, so the order changes nothing on screen.
			if (userFanListItem != null && userFanListItem.getIs_vip() == 1) {
				// 会员用户
				Logger.LOG(TAG, ">>>>>>++++++userFanListItem == 会员用户>>>>>>");
				fanMiddleViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				// 非会员用户
				Logger.LOG(TAG, ">>>>>>++++++userFanListItem == 非会员用户>>>>>>");
				fanMiddleViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}

			// Same badge precedence as the header: svip, then vip, then none, with verify 1 or 2
			// adding the verify icon. For example, is_svip 1 and verify 0 shows the container and
			// the svip icon, hides the vip and verify icons, and leaves the level image invisible.
			if (userFanListItem != null && userFanListItem.getIs_svip() == 1) {
				// 超级会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 超级会员用户>>>>>>");
				if (userFanListItem != null && userFanListItem.getVerify() == 1) {
					// 认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.svipImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.vipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (userFanListItem != null && userFanListItem.getVerify() == 2) {
					// 认证用户+明星达人
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.svipImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.vipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// 非认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.svipImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.vipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.verifyImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				}

			} else if (userFanListItem != null && userFanListItem.getIs_vip() == 1) {
				// 会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				if (userFanListItem != null && userFanListItem.getVerify() == 1) {
					// 认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.svipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.vipImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (userFanListItem != null && userFanListItem.getVerify() == 2) {
					// 认证用户+明星达人
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.svipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.vipImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// 非认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.svipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.vipImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.verifyImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				}

			} else {
				// 非会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				if (userFanListItem != null && userFanListItem.getVerify() == 1) {
					// 认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
					fanMiddleViewHolder.svipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.vipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (userFanListItem != null && userFanListItem.getVerify() == 2) {
					// 认证用户+明星达人
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
					fanMiddleViewHolder.svipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.vipImageView.setVisibility(View.GONE);
					fanMiddleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// 非认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					// A level image loads only for an unverified non-member with a usable
					// level_img. Otherwise the level view is INVISIBLE and the other badges GONE.
					if (userFanListItem != null && null != userFanListItem.getLevel_img()) {
						String userLevelImg = userFanListItem.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
							fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
							fanMiddleViewHolder.svipImageView.setVisibility(View.GONE);
							fanMiddleViewHolder.vipImageView.setVisibility(View.GONE);
							fanMiddleViewHolder.verifyImageView.setVisibility(View.GONE);
							fanMiddleViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
							// Same tag sizing and placeholder as the header. setTag must come
							// before load, because the loader reads the address from the tag.
							ImageTagFactory userLevelImageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							userLevelImageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							fanMiddleViewHolder.userLevelImageView.setTag(userLevelImageTagFactory.build(userLevelImg, context));
							imageManager.getLoader().load(fanMiddleViewHolder.userLevelImageView, isBusy());

						} else {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
							fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
							fanMiddleViewHolder.svipImageView.setVisibility(View.GONE);
							fanMiddleViewHolder.vipImageView.setVisibility(View.GONE);
							fanMiddleViewHolder.verifyImageView.setVisibility(View.GONE);
							fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						fanMiddleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
						fanMiddleViewHolder.svipImageView.setVisibility(View.GONE);
						fanMiddleViewHolder.vipImageView.setVisibility(View.GONE);
						fanMiddleViewHolder.verifyImageView.setVisibility(View.GONE);
						fanMiddleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}

			Logger.LOG(TAG, ">>>>>>>>>>>++++++follow != null>>>>");
			// Counts are formatted with StringUtil.formatNum. The follow count, care_num, goes in
			// the first text view and the fan count in the second.
			int fan_num = userFanListItem.getFans_num();
			int care_num = userFanListItem.getCare_num();
			String care_numStr = StringUtil.formatNum(care_num);
			String fan_numStr = StringUtil.formatNum(fan_num);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNum ==" + care_num);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNumstr ==" + care_numStr);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNum ==" + fan_num);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNumstr ==" + fan_numStr);
			fanMiddleViewHolder.userFollowNumTextView.setText(care_numStr);
			fanMiddleViewHolder.userFansNumTextView.setText(fan_numStr);

			// The login state is read again here rather than cached, so a login change that lands
			// mid-bind could differ between the click handlers and the visible buttons.
			if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
				// 登录
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				// Hides every relationship button when the row is the viewer's own account,
				// matched ignoring case.
				if (UserParamSharedPreference.getInstance().getUserId(context).equalsIgnoreCase(userFanListItem.get_id())) {
					// 自身，=自身
					fanMiddleViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
					fanMiddleViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
					fanMiddleViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.INVISIBLE);
				} else {
					// 非自身，≠自身
					int isFollow = userFanListItem.getBi_follow();
					int care_num1 = userFanListItem.getCare_num();
					int fan_num1 = userFanListItem.getFans_num();
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>bi_follow ==" + isFollow);
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>care_num ==" + care_num1);
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>fan_num ==" + fan_num1);
					// Same mapping as the header: 0 shows follow, 1 shows followed, 2 shows
					// followboth. Any other value leaves the visibilities as they were.
					switch (isFollow) {

					case 0:
						// 未登陆前，或者未登录前，只显示关注
						fanMiddleViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
						fanMiddleViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
						fanMiddleViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.VISIBLE);
						break;

					case 1:
						// 对方已经关注(我的粉丝)
						fanMiddleViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
						fanMiddleViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.VISIBLE);
						fanMiddleViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.INVISIBLE);
						break;

					case 2:
						// 已经关注对方(我的关注)
						fanMiddleViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.VISIBLE);
						fanMiddleViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
						fanMiddleViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.INVISIBLE);
						break;
					default:
						break;

					}
				}

			} else {
				// 未登陆
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				// When logged out, only the follow button shows, and tapping it opens the login
				// screen.
				fanMiddleViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
				fanMiddleViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
				fanMiddleViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.VISIBLE);
			}

			break;
		}
		// Bottom rows use their own layout and holder but bind exactly the same content and click
		// handlers as middle rows.
		case 2: {
			// 3、底部
			if (convertView == null) {
				// Inflates the bottom layout and caches its children in a FanBottomViewHolder,
				// which the else branch gets back from the view's tag.
				view = LayoutInflater.from(context).inflate(R.layout.main_personal_user_fan_list_item_bottom, null);

				fanBottomViewHolder = new FanBottomViewHolder();

				fanBottomViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				fanBottomViewHolder.followRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_follow);
				fanBottomViewHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
				fanBottomViewHolder.userNickNameTextView = (TextView) view.findViewById(R.id.tv_user_nickname);
				fanBottomViewHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);

				fanBottomViewHolder.vipRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_imgv_vip);
				fanBottomViewHolder.svipImageView = (ImageView) view.findViewById(R.id.imgv_svip);
				fanBottomViewHolder.vipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
				fanBottomViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
				fanBottomViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);

				fanBottomViewHolder.userFollowNumTextView = (TextView) view.findViewById(R.id.tv_user_follow_num);
				fanBottomViewHolder.userFansNumTextView = (TextView) view.findViewById(R.id.tv_user_fans_num);

				fanBottomViewHolder.bottomLineView = view.findViewById(R.id.view_line_bottom);
				fanBottomViewHolder.bottomTotalLineView = view.findViewById(R.id.view_line_bottom_total);

				fanBottomViewHolder.userRelationshipFollowbothRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_relationship_followboth);
				fanBottomViewHolder.userRelationshipFollowbothImageView = (ImageView) view.findViewById(R.id.imgv_user_relationship_followboth);
				fanBottomViewHolder.userRelationshipFollowbothTextView = (TextView) view.findViewById(R.id.tv_user_relationship_followboth);

				fanBottomViewHolder.userRelationshipFollowedRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_relationship_followed);
				fanBottomViewHolder.userRelationshipFollowedImageView = (ImageView) view.findViewById(R.id.imgv_user_relationship_followed);
				fanBottomViewHolder.userRelationshipFollowedTextView = (TextView) view.findViewById(R.id.tv_user_relationship_followed);

				fanBottomViewHolder.userRelationshipFollowRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_relationship_follow);
				fanBottomViewHolder.userRelationshipFollowImageView = (ImageView) view.findViewById(R.id.imgv_user_relationship_follow);
				fanBottomViewHolder.userRelationshipFollowTextView = (TextView) view.findViewById(R.id.tv_user_relationship_follow);

				view.setTag(fanBottomViewHolder);
			} else {
				view = convertView;
				fanBottomViewHolder = (FanBottomViewHolder) view.getTag();
			}
			// Set again on every bind, so the personal-page jump always uses the item currently
			// shown in this recycled view.
			fanBottomViewHolder.followRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>followRelativeLayout onClick>>>>");
					JumpUtil.jumpToPersonalCenter(context, userFanListItem.get_id());

				}
			});
			// Unfollow request with followType 2. It is skipped while onDealingFollow is true, and
			// it opens the login screen when logged out.
			fanBottomViewHolder.userRelationshipFollowbothRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// 用户已登录
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						if (isOnDealingFollow()) {
							return;
						}
						setOnDealingFollow(true);
						Intent intent = new Intent();
						intent.setAction("personal_fanlist_unfollow_user");
						Bundle bundle = new Bundle();
						bundle.putInt("followType", 2);
						bundle.putString("userid", userFanListItem.get_id());
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						// 用户未登陆
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				}
			});

			// Unfollow request with followType 1, under the same guard and login check as the
			// other buttons.
			fanBottomViewHolder.userRelationshipFollowedRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// 用户已登录
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						if (isOnDealingFollow()) {
							return;
						}
						setOnDealingFollow(true);

						Intent intent = new Intent();
						intent.setAction("personal_fanlist_unfollow_user");
						Bundle bundle = new Bundle();
						bundle.putInt("followType", 1);
						bundle.putString("userid", userFanListItem.get_id());
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						// 用户未登陆
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				}
			});

			// Follow request with followType 0. It uses the follow action string, unlike the two
			// unfollow buttons above.
			fanBottomViewHolder.userRelationshipFollowRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// 用户已登录
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						if (isOnDealingFollow()) {
							return;
						}
						setOnDealingFollow(true);

						Intent intent = new Intent();
						intent.setAction("personal_fanlist_follow_user");
						Bundle bundle = new Bundle();
						bundle.putInt("followType", 0);
						bundle.putString("userid", userFanListItem.get_id());
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						// 用户未登陆
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				}
			});

			// 2、关注下面的用户头像++++++++++++++

			if (userFanListItem != null && userFanListItem.getImage() != null && userFanListItem.getImage().getMiddle_pic() != null && !userFanListItem.getImage().getMiddle_pic().equalsIgnoreCase("")
					&& !userFanListItem.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");

				// If the conversion to UserInfo fails and returns null, the logo view is left as
				// the recycled row had it.
				UserInfo userInfo = IdolUtil.userFansListItemToUserInfo(userFanListItem);
				if (userInfo != null) {
					fanBottomViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					fanBottomViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userInfo, userInfo.getPendant(), isBusy(), 90);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				fanBottomViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
			}
			// A null nickname makes the text view INVISIBLE. The colour below is still set either
			// way.
			if (userFanListItem != null && userFanListItem.getNickname() != null) {
				String nickname = userFanListItem.getNickname();
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>nickName ==" + nickname);
				fanBottomViewHolder.userNickNameTextView.setText(nickname);
				fanBottomViewHolder.userNickNameTextView.setVisibility(View.VISIBLE);
			} else {
				fanBottomViewHolder.userNickNameTextView.setVisibility(View.INVISIBLE);
			}

			if (userFanListItem != null && userFanListItem.getIs_vip() == 1) {
				// 会员用户
				Logger.LOG(TAG, ">>>>>>++++++userFanListItem == 会员用户>>>>>>");
				fanBottomViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				// 非会员用户
				Logger.LOG(TAG, ">>>>>>++++++userFanListItem == 非会员用户>>>>>>");
				fanBottomViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}

			if (userFanListItem != null && userFanListItem.getIs_fc() == 1) {
				// Fc用户
				Logger.LOG(TAG, ">>>>>>++++++userFanListItem == Fc用户>>>>>>");
				fanBottomViewHolder.fcImageView.setVisibility(View.VISIBLE);
			} else {
				fanBottomViewHolder.fcImageView.setVisibility(View.GONE);
			}
			// Same precedence as the other row types. For example, is_svip 0, is_vip 0, verify 1
			// gives the container gone and only the verify icon visible, with the level image
			// invisible.
			if (userFanListItem != null && userFanListItem.getIs_svip() == 1) {
				// 超级会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 超级会员用户>>>>>>");
				if (userFanListItem != null && userFanListItem.getVerify() == 1) {
					// 认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanBottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanBottomViewHolder.svipImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.vipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (userFanListItem != null && userFanListItem.getVerify() == 2) {
					// 认证用户+明星达人
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanBottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanBottomViewHolder.svipImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.vipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// 非认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					fanBottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanBottomViewHolder.svipImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.vipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.verifyImageView.setVisibility(View.GONE);
					fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				}

			} else if (userFanListItem != null && userFanListItem.getIs_vip() == 1) {
				// 会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				if (userFanListItem != null && userFanListItem.getVerify() == 1) {
					// 认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanBottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanBottomViewHolder.svipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.vipImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (userFanListItem != null && userFanListItem.getVerify() == 2) {
					// 认证用户+明星达人
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanBottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanBottomViewHolder.svipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.vipImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// 非认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					fanBottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
					fanBottomViewHolder.svipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.vipImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.verifyImageView.setVisibility(View.GONE);
					fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				}

			} else {
				// 非会员用户
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				if (userFanListItem != null && userFanListItem.getVerify() == 1) {
					// 认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanBottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
					fanBottomViewHolder.svipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.vipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (userFanListItem != null && userFanListItem.getVerify() == 2) {
					// 认证用户+明星达人
					Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanBottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
					fanBottomViewHolder.svipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.vipImageView.setVisibility(View.GONE);
					fanBottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// 非认证用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					// Only this unverified non-member path can show the level image. It requires
					// level_img to be non-null, non-empty and not the text "null".
					if (userFanListItem != null && null != userFanListItem.getLevel_img()) {
						String userLevelImg = userFanListItem.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
							fanBottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
							fanBottomViewHolder.svipImageView.setVisibility(View.GONE);
							fanBottomViewHolder.vipImageView.setVisibility(View.GONE);
							fanBottomViewHolder.verifyImageView.setVisibility(View.GONE);
							fanBottomViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
							// The level-image tag is built with deviceWidth for both sizes and the
							// transparent default drawable as the placeholder and error image. It
							// is then set on the view before the loader reads it.
							ImageTagFactory userLevelImageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							userLevelImageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							fanBottomViewHolder.userLevelImageView.setTag(userLevelImageTagFactory.build(userLevelImg, context));
							imageManager.getLoader().load(fanBottomViewHolder.userLevelImageView, isBusy());

						} else {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
							fanBottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
							fanBottomViewHolder.svipImageView.setVisibility(View.GONE);
							fanBottomViewHolder.vipImageView.setVisibility(View.GONE);
							fanBottomViewHolder.verifyImageView.setVisibility(View.GONE);
							fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						fanBottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
						fanBottomViewHolder.svipImageView.setVisibility(View.GONE);
						fanBottomViewHolder.vipImageView.setVisibility(View.GONE);
						fanBottomViewHolder.verifyImageView.setVisibility(View.GONE);
						fanBottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}

			Logger.LOG(TAG, ">>>>>>>>>>>++++++follow != null>>>>");
			// Reads counts with no null check on the item. Follow count goes to the first text
			// view and fan count to the second, each after StringUtil.formatNum.
			int fan_num = userFanListItem.getFans_num();
			int care_num = userFanListItem.getCare_num();
			String care_numStr = StringUtil.formatNum(care_num);
			String fan_numStr = StringUtil.formatNum(fan_num);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNum ==" + care_num);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNumstr ==" + care_numStr);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNum ==" + fan_num);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNumstr ==" + fan_numStr);
			fanBottomViewHolder.userFollowNumTextView.setText(care_numStr);
			fanBottomViewHolder.userFansNumTextView.setText(fan_numStr);

			// Logged in: the viewer's own row hides all buttons, and other rows choose a button
			// from bi_follow. Logged out: only the follow button shows.
			if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
				// 登录
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				if (UserParamSharedPreference.getInstance().getUserId(context).equalsIgnoreCase(userFanListItem.get_id())) {
					// 自身，=自身
					fanBottomViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
					fanBottomViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
					fanBottomViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.INVISIBLE);
				} else {
					// 非自身，≠自身
					int isFollow = userFanListItem.getBi_follow();
					int care_num1 = userFanListItem.getCare_num();
					int fan_num1 = userFanListItem.getFans_num();
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>bi_follow ==" + isFollow);
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>care_num ==" + care_num1);
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>fan_num ==" + fan_num1);
					// 0 shows follow, 1 shows followed, 2 shows followboth. Other values change
					// nothing, matching the other two row types.
					switch (isFollow) {

					case 0:
						// 未登陆前，或者未登录前，只显示关注
						fanBottomViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
						fanBottomViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
						fanBottomViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.VISIBLE);
						break;

					case 1:
						// 对方已经关注(我的粉丝)
						fanBottomViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
						fanBottomViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.VISIBLE);
						fanBottomViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.INVISIBLE);
						break;

					case 2:
						// 已经关注对方(我的关注)
						fanBottomViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.VISIBLE);
						fanBottomViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
						fanBottomViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.INVISIBLE);
						break;
					default:
						break;

					}
				}

			} else {
				// 未登陆
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				// The follow button stays VISIBLE for logged-out viewers so they have a way to
				// reach login from the row.
				fanBottomViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
				fanBottomViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
				fanBottomViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.VISIBLE);
			}

			break;
		}
		default:
			// unknown item types hand back the recycled view unchanged
			view = convertView;
			break;

		}
		// For types 0 to 2 this is either the newly inflated view or the recycled one, now rebound
		// to the item at this position.
		return view;
	}

	/**
	 * Caches the header layout's children so a recycled header row skips findViewById. It is an
	 * inner class, so each holder keeps a reference to the adapter.
	 */
	class FanHeaderViewHolder {

		LinearLayout rootViewLinearLayout;
		/**
		 * Only the header holder has this divider. getView sets it from the viewer's login and VIP
		 * state, not from the listed user.
		 */
		View lineTopView;
		RelativeLayout followRelativeLayout;
		IdolUserLogoview idolUserLogoview;
		TextView userNickNameTextView;
		ImageView fcImageView;

		RelativeLayout vipRelativeLayout;
		ImageView svipImageView;
		ImageView vipImageView;
		ImageView verifyImageView;
		/**
		 * Shown only for an unverified non-member with a usable level image. It is set INVISIBLE
		 * otherwise, so its space stays reserved in the row.
		 */
		ImageView userLevelImageView;

		TextView userFollowNumTextView;
		TextView userFansNumTextView;

		View bottomLineView;
		View bottomTotalLineView;

		/**
		 * Exactly one of the three relationship containers below is made VISIBLE for another
		 * user's row when logged in. For the viewer's own row, all three are INVISIBLE.
		 */
		RelativeLayout userRelationshipFollowbothRelativeLayout;
		ImageView userRelationshipFollowbothImageView;
		TextView userRelationshipFollowbothTextView;

		RelativeLayout userRelationshipFollowedRelativeLayout;
		ImageView userRelationshipFollowedImageView;
		TextView userRelationshipFollowedTextView;

		RelativeLayout userRelationshipFollowRelativeLayout;
		ImageView userRelationshipFollowImageView;
		TextView userRelationshipFollowTextView;

	}

	/**
	 * Same fields as the header holder without the top divider. It is stored as the tag of type 1
	 * views and cast back when those views are recycled.
	 */
	class FanMiddleViewHolder {

		LinearLayout rootViewLinearLayout;
		RelativeLayout followRelativeLayout;
		IdolUserLogoview idolUserLogoview;
		TextView userNickNameTextView;
		ImageView fcImageView;

		RelativeLayout vipRelativeLayout;
		ImageView svipImageView;
		ImageView vipImageView;
		ImageView verifyImageView;
		ImageView userLevelImageView;

		TextView userFollowNumTextView;
		TextView userFansNumTextView;

		View bottomLineView;
		View bottomTotalLineView;

		RelativeLayout userRelationshipFollowbothRelativeLayout;
		ImageView userRelationshipFollowbothImageView;
		TextView userRelationshipFollowbothTextView;

		RelativeLayout userRelationshipFollowedRelativeLayout;
		ImageView userRelationshipFollowedImageView;
		TextView userRelationshipFollowedTextView;

		RelativeLayout userRelationshipFollowRelativeLayout;
		ImageView userRelationshipFollowImageView;
		TextView userRelationshipFollowTextView;

	}

	/**
	 * Same field set as the middle holder, kept as a separate class and stored only on type 2
	 * views, so each row type casts its tag to its own holder.
	 */
	class FanBottomViewHolder {

		LinearLayout rootViewLinearLayout;
		RelativeLayout followRelativeLayout;
		IdolUserLogoview idolUserLogoview;
		TextView userNickNameTextView;
		ImageView fcImageView;

		RelativeLayout vipRelativeLayout;
		ImageView svipImageView;
		ImageView vipImageView;
		ImageView verifyImageView;
		ImageView userLevelImageView;

		TextView userFollowNumTextView;
		TextView userFansNumTextView;

		View bottomLineView;
		View bottomTotalLineView;

		RelativeLayout userRelationshipFollowbothRelativeLayout;
		ImageView userRelationshipFollowbothImageView;
		TextView userRelationshipFollowbothTextView;

		RelativeLayout userRelationshipFollowedRelativeLayout;
		ImageView userRelationshipFollowedImageView;
		TextView userRelationshipFollowedTextView;

		RelativeLayout userRelationshipFollowRelativeLayout;
		ImageView userRelationshipFollowImageView;
		TextView userRelationshipFollowTextView;

	}

}
