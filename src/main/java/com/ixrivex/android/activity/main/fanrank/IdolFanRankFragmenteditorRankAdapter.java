/*
 * Turns a list of UserRank entries into fan-rank rows for an Android list, using four row layouts:
 * a plain numbered row and gold, silver and bronze rows, picked by each entry's item type. getView
 * inflates or reuses a row, caches its child views in a per-layout holder, and fills avatar, name,
 * badges, level image, title icon, detail line, follow buttons and tag cloud from the entry's
 * UserInfo. A follow or unfollow tap updates the model and the buttons at once, then starts a
 * thread that sends the request through RestHttpUtil. Outcomes come back as Messages to a Handler,
 * which broadcasts an intent when a follow reply reports a positive self_care_num.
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
import android.view.View.OnClickListener;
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
 * A BaseAdapter, so the list asks for getCount, getItemViewType and getView per visible position
 * and hands rows of the same type back through convertView for reuse. That reuse is why most
 * checks in getView set a view on both branches instead of only on the positive one.
 */
public class IdolFanRankFragmenteditorRankAdapter extends
		BaseAdapter {
	/**
	 * Log tag passed to every Logger.LOG call here, including those inside the handler and both
	 * request threads; its text is only a label and does not have to match the class name.
	 */
	private static final String TAG = "IdolLiveFragmentRankAdapter";
	/**
	 * Context given by the caller and kept for the adapter's lifetime. It inflates rows, resolves
	 * colours and strings, reads preferences, sends the follow broadcast and supplies the
	 * application context that the request threads read device values from.
	 */
	private Context context;
	/**
	 * Stored from the constructor and exposed through getSysTime and setSysTime; the binding code
	 * in getView does not read it.
	 */
	private String sysTime;
	/**
	 * Image loader taken from IdolApplication in the constructor; getView uses getLoader().load
	 * for level images and cacheResourceImage for the editor title icons.
	 */
	private ImageManager imageManager;
	/**
	 * When false, the last data row draws its own bottom divider; when true, no row draws one. For
	 * a list of 5 entries with this flag false, only position 4 shows viewLineBottom.
	 */
	private boolean containFooterView;
	/**
	 * Backing list of entries; the constructor replaces this empty list with the caller's list,
	 * and setUserRankArrayList may swap it later. getCount, getItem and getItemViewType tolerate
	 * null, but getView reads it without a check.
	 */
	private ArrayList<UserRank> userRankArrayList = new ArrayList<UserRank>();
	/**
	 * Flag forwarded to every image load and to the avatar view; it is read when a row is bound,
	 * so changing it affects only rows bound afterwards.
	 */
	private boolean isBusy;
	/**
	 * Screen density read once in the constructor; within this class it is only logged.
	 */
	private float density;
	/**
	 * Screen width in pixels at construction; it sizes the level image request in getView, used
	 * for both width and height.
	 */
	private int deviceWidth;
	/**
	 * Screen height in pixels at construction; only logged here.
	 */
	private int deviceHeight;

	// 网络接口处理工具类
	private RestHttpUtil restHttpUtil;

	/**
	 * Values of Message.what that the request threads send to the handler; handleMessage tells the
	 * four outcomes apart only by equality, so each value must stay distinct from the others.
	 */
	private static final int FOLLOW_USER_FINISH = 107410;
	private static final int FOLLOW_USER_FAIL = 107411;
	private static final int UNFOLLOW_USER_FINISH = 107414;// 移除关注完成
	private static final int UNFOLLOW_USER_FAIL = 107417;// 移除关注失败

	/**
	 * Stores the arguments, looks up the REST helper and image loader, and reads the default
	 * display's metrics once; the display values are not refreshed afterwards. The handler field
	 * is initialised before this body runs, on the same thread.
	 */
	public IdolFanRankFragmenteditorRankAdapter(Context context,
												String sysTime, boolean containFooterView,
												ArrayList<UserRank> userRankArrayList) {
		super();
		this.context = context;
		this.sysTime = sysTime;
		this.containFooterView = containFooterView;
		// The list reference is kept as passed, not copied, so later changes the caller makes to
		// that list show up when the list next redraws.
		this.userRankArrayList = userRankArrayList;
		
		// REST helper used by both request threads; obtained once here and reused for every follow
		// and unfollow sent from this adapter.
		restHttpUtil = RestHttpUtil
				.getInstance(context);
		
		// Taken from the application at construction and kept for all later binds.
		this.imageManager = IdolApplication.getImageLoader();

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Display from the window service; getMetrics fills dm, of which only density is kept,
		// while width and height come from the Display getters in pixels.
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		this.density = dm.density;
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		
		// Logs the three display values; of these only deviceWidth is read again, when a level
		// image is requested.
		Logger.LOG(TAG, ">>>>>++++++density =="+this.density);
		
		Logger.LOG(TAG, ">>>>>++++++deviceWidth =="+this.deviceWidth);
		
		Logger.LOG(TAG, ">>>>>++++++deviceHeight =="+this.deviceHeight);
	}

	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Set by the caller; since getView reads isBusy() at bind time, rows already on screen keep
	 * the value they were bound with until the list rebinds them.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Replaces the stored value; nothing else in this class changes because of it.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public boolean isContainFooterView() {
		return containFooterView;
	}

	/**
	 * Changes only how the last row's divider is drawn; rows already bound keep their dividers
	 * until the list rebinds them.
	 */
	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}

	public ArrayList<UserRank> getUserRankArrayList() {
		return userRankArrayList;
	}

	/**
	 * Replaces the backing list reference without copying; getCount reads the new size straight
	 * away, and passing null makes the adapter report zero rows.
	 */
	public void setUserRankArrayList(ArrayList<UserRank> userRankArrayList) {
		this.userRankArrayList = userRankArrayList;
	}

	/**
	 * Row count is the list size, or 0 when the list reference is null, so the list draws nothing
	 * rather than failing.
	 */
	@Override
	public int getCount() {
		if (this.userRankArrayList != null) {
			return this.userRankArrayList.size();
		}
		return 0;
	}

	/**
	 * Returns the entry at position, or null when the list is null or position is at or past its
	 * end.
	 */
	@Override
	public Object getItem(int position) {

		if (this.userRankArrayList != null
				&& position < this.userRankArrayList.size()) {
			return this.userRankArrayList.get(position);
		}
		return null;
	}

	/**
	 * Uses the position itself as the id, so ids follow positions and shift when entries are
	 * inserted or removed.
	 */
	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * Four row layouts exist, matching cases 0 to 3 in getView. Android requires getItemViewType
	 * to return a value below this count, so each entry's item type must be 0, 1, 2 or 3.
	 */
	@Override
	public int getViewTypeCount() {
		return 4;
	}

	/**
	 * Built with the no-argument Handler constructor during field initialisation, so it binds to
	 * the Looper of the thread that creates the adapter and that thread must have one. Messages
	 * posted by the request threads are handled there.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Locals shared by all cases of the switch; each case fills only the ones it reads.
			Intent intent = null;
			Bundle bundle = null;
			Bundle bundleExra = null;
			UserFollowResponse userFollowResponse = null;
			UserUnFollowResponse userUnFollowResponse = null;
			String userid = null;
			int mode = 0;
			switch (msg.what) {
				// A follow reply arrived; only a positive self_care_num leads to a broadcast, any
				// other reply is just logged.
				case FOLLOW_USER_FINISH:
					Logger.LOG(TAG,
							">>>>>>++++++关注用户完成>>>>>>");
					bundleExra = msg.getData();
					if (bundleExra != null) {
						Logger.LOG(
								TAG,
								">>>>>>++++++bundleExtra !=null>>>>>>");
						// The reply is read back as a Parcelable under the same key the follow
						// thread used when it built the bundle; the two keys must stay in step or
						// this read returns null.
						userFollowResponse = bundleExra
								.getParcelable("userFollowResponse");
						mode = bundleExra.getInt("mode");
						userid = bundleExra.getString("userid");
						Logger.LOG(TAG,
								">>>>>>++++++userFollowResponse =="
										+ userFollowResponse);
						Logger.LOG(TAG,
								">>>>>>++++++mode ==" + mode);
						Logger.LOG(TAG,
								">>>>>>++++++userid ==" + userid);
						// Example: a reply with self_care_num 3 sends the broadcast with followNum
						// 3; a reply with 0 or less, or a missing reply object, only logs.
						if (userFollowResponse != null
								&& userFollowResponse.getSelf_care_num() > 0) {
							Logger.LOG(TAG,
									">>>>>>++++++userFollowResponse !=null>>>>>>");
							Logger.LOG(
									TAG,
									">>>>>>++++++userFollowResponse.getSelf_care_num =="
											+ userFollowResponse
											.getSelf_care_num());
							// 发广播，显示提示框
							intent = new Intent();
							// The action string is what a receiver elsewhere registers for;
							// changing it here without changing that receiver would stop the
							// broadcast from reaching it.
							intent.setAction("show_follow_max_dialog_fans_rank");
							bundle = new Bundle();
							// followNum carries the reply's self_care_num to the receiver as an
							// int extra.
							bundle.putInt("followNum",
									userFollowResponse.getSelf_care_num());
							intent.putExtras(bundle);
							// Sent through the adapter's context as an ordinary, non-ordered
							// broadcast on the handler's thread.
							context.sendBroadcast(intent);
						} else {
							Logger.LOG(TAG,
									">>>>>>++++++userFollowResponse ==null>>>>>>");
						}
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++bundleExtra ==null>>>>>>");
					}
					break;
				// Follow failure, from either a RestException or a null reply; this case only
				// logs. The model's bi_follow and the buttons keep the state the click handler set
				// before the request.
				case FOLLOW_USER_FAIL:
					Logger.LOG(TAG, ">>>>>>++++++关注用户失败>>>>>>");
					bundleExra = msg.getData();
					if (bundleExra != null) {
						Logger.LOG(
								TAG,
								">>>>>>++++++bundleExtra !=null>>>>>>");
						mode = bundleExra.getInt("mode");
						userid = bundleExra.getString("userid");
						Logger.LOG(TAG,
								">>>>>>++++++mode ==" + mode);
						Logger.LOG(TAG,
								">>>>>>++++++userid ==" + userid);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++bundleExtra ==null>>>>>>");
					}
					break;
				// Unfollow reply arrived; it is read back and logged, with no change to any view
				// or model.
				case UNFOLLOW_USER_FINISH:
					Logger.LOG(TAG,
							">>>>>>++++++ 取消关注用户完成>>>>>>");
					bundleExra = msg.getData();
					if (bundleExra != null) {
						Logger.LOG(
								TAG,
								">>>>>>++++++bundleExtra !=null>>>>>>");
						userUnFollowResponse = bundleExra
								.getParcelable("userUnFollowResponse");
						mode = bundleExra.getInt("mode");
						userid = bundleExra.getString("userid");
						Logger.LOG(TAG,
								">>>>>>++++++userUnFollowResponse =="
										+ userUnFollowResponse);
						Logger.LOG(TAG,
								">>>>>>++++++mode ==" + mode);
						Logger.LOG(TAG,
								">>>>>>++++++userid ==" + userid);
					} else {
						Logger.LOG(TAG,
								">>>>>>++++++bundleExra ==null>>>>>>");
					}
					break;
				// Unfollow failure; as with a failed follow, bi_follow stays at the 0 the click
				// handler wrote.
				case UNFOLLOW_USER_FAIL:
					Logger.LOG(TAG,
							">>>>>>++++++取消关注用户失败>>>>>>");
					bundleExra = msg.getData();
					if (bundleExra != null) {
						Logger.LOG(
								TAG,
								">>>>>>++++++bundleExtra !=null>>>>>>");
						mode = bundleExra.getInt("mode");
						userid = bundleExra.getString("userid");
						Logger.LOG(TAG,
								">>>>>>++++++mode ==" + mode);
						Logger.LOG(TAG,
								">>>>>>++++++userid ==" + userid);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++bundleExtra ==null>>>>>>");
					}
					break;
				// Codes other than the four above are ignored.
				default:
					break;
			}
		}
	};

	/**
	 * Reads the type from the entry itself, falling back to BaseAdapter's value of 0 when the list
	 * is null or position is past the end. Example: an entry whose getItemType is 2 is drawn with
	 * the silver layout.
	 */
	@Override
	public int getItemViewType(int position) {

		if (this.userRankArrayList != null
				&& position < this.userRankArrayList.size()) {
			return this.userRankArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}

	/**
	 * Builds or reuses the row for position and binds it; the list must be non-null and position
	 * inside it, since the entry is read without a check. Each case repeats the same steps for its
	 * own holder: recycle or inflate, dividers, click listeners, avatar, name, badges, level
	 * image, detail text, title icon, follow buttons and tags. The annotation only silences
	 * warnings about static members reached through instances.
	 */
	@SuppressWarnings("static-access")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		// Fields are copied into final locals so the anonymous click listeners below can capture
		// them; the listeners then act on this entry's own UserInfo object, so changes they make
		// reach the model.
		final UserRank userRank = userRankArrayList.get(position);
		final int itemType = userRank.getItemType();
		final int title = userRank.getTitle();
		final int score = userRank.getScore();
		final UserInfo userinfo = userRank.getUser_info();
		final UserTagTotal[] tag_list = userRank.getTag_list();
		final int needInitTagList = userRank.getNeedInitTagList();
		final int rankNum = userRank.getRankNum();
		Logger.LOG(TAG,
				">>>>>>++++++itemType ==" + itemType);
		Logger.LOG(TAG,
				">>>>>>++++++title ==" + title);
		Logger.LOG(TAG,
				">>>>>>++++++score ==" + score);
		Logger.LOG(TAG,
				">>>>>>++++++author ==" + userinfo);
		if (tag_list != null) {
			Logger.LOG(
					TAG,
					">>>>>>++++++tagTotalList ==" + Arrays.toString(tag_list));
		}

		Logger.LOG(TAG,
				">>>>>>++++++needInitTagList ==" + needInitTagList);
		Logger.LOG(TAG,
				">>>>>>++++++rankNum ==" + rankNum);

		final UserRankViewHolder userRankViewHolder;
		final UserRankGoldViewHolder userRankGoldViewHolder;
		final UserRankSilverViewHolder userRankSilverViewHolder;
		final UserRankBronzeViewHolder userRankBronzeViewHolder;
		// Computed again from the entry rather than reusing itemType; for an in-range position
		// both read getItemType, so they agree.
		final int itemViewType = getItemViewType(position);
		Logger.LOG(TAG,
				">>>>>>++++++itemViewType ==" + itemViewType);
		// Dispatches on the row type; the list hands back only a convertView built for the same
		// type, which is what makes the holder cast in each case hold.
		switch (itemViewType) {
			// Plain ranked row, the only layout with a rank-number view.
			case 0:
				// 普通条目，显示排名
				if (convertView == null) {
					// Inflated with a null parent, so the XML root's own layout parameters are not
					// applied; the list supplies default ones when it adds the row.
					rowView = LayoutInflater.from(context).inflate(
							R.layout.idol_fan_rank_editor_item, null);
					// The holder caches every child view so later binds of this row skip
					// findViewById; it is stored in the row's tag once filled.
					userRankViewHolder = new UserRankViewHolder();
					userRankViewHolder.rootViewLinearLayout = (LinearLayout) rowView
							.findViewById(R.id.ll_root_view);
					userRankViewHolder.rootViewRelativeLayout = (RelativeLayout) rowView
							.findViewById(R.id.rl_root_view);
					userRankViewHolder.idolUserLogoview = (IdolUserLogoview) rowView
							.findViewById(R.id.idol_user_info);
					userRankViewHolder.userRankNumTextView = (TextView) rowView
							.findViewById(R.id.tv_idol_user_rank_num);
					userRankViewHolder.userNameTextView = (TextView) rowView
							.findViewById(R.id.tv_user_name);
					userRankViewHolder.fcImageView = (ImageView) rowView
							.findViewById(R.id.imgv_fc);
					userRankViewHolder.userVipImageView = (ImageView) rowView
							.findViewById(R.id.imgv_vip);
					userRankViewHolder.verifyImageView = (ImageView) rowView
							.findViewById(R.id.imgv_verify);
					userRankViewHolder.userEditorTitleImageView = (ImageView) rowView
							.findViewById(R.id.imgv_editor);
					userRankViewHolder.userLevelImageView = (ImageView) rowView
							.findViewById(R.id.imgv_user_level);
					userRankViewHolder.followRelativeLayout = (RelativeLayout) rowView
							.findViewById(R.id.rl_follow);
					userRankViewHolder.userFollowTextView = (TextView) rowView
							.findViewById(R.id.tv_user_follow);
					userRankViewHolder.userFollowedTextView = (TextView) rowView
							.findViewById(R.id.tv_user_followed);
					userRankViewHolder.userDetailTextView = (TextView) rowView
							.findViewById(R.id.tv_user_detail);

					userRankViewHolder.viewLine = rowView
							.findViewById(R.id.view_line);
					userRankViewHolder.tagCloudLayout = (TagCloudLayout) rowView
							.findViewById(R.id.container);
					userRankViewHolder.viewLineTop = rowView
							.findViewById(R.id.view_line_top);
					userRankViewHolder.viewLineBottom = rowView
							.findViewById(R.id.view_line_bottom);
					// Tag the row with its holder so the recycle branch can fetch it back without
					// any lookups.
					rowView.setTag(userRankViewHolder);
				} else {
					// Recycled row: the cast succeeds because a type-0 position only receives rows
					// built by this branch, whose tag is a UserRankViewHolder.
					userRankViewHolder = (UserRankViewHolder) convertView
							.getTag();

					rowView = convertView;
				}

				// Dividers: with no footer the last row shows both top and bottom lines; with a
				// footer every row, the last included, shows only the top line. For 10 entries and
				// no footer, position 9 gets both and positions 0 to 8 get the top line only.
				if (containFooterView == false) {
					Logger.LOG(TAG,
							">>>>>>++++++!containFooterView>>>>>>");
					if (position == userRankArrayList.size() - 1) {
						userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						userRankViewHolder.viewLineBottom
								.setVisibility(View.VISIBLE);
					} else {
						userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						userRankViewHolder.viewLineBottom.setVisibility(View.GONE);
					}
				} else {
					Logger.LOG(TAG,
							">>>>>>++++++containFooterView>>>>>>");
					if (position == userRankArrayList.size() - 1) {
						userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						userRankViewHolder.viewLineBottom.setVisibility(View.GONE);
					} else {
						userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						userRankViewHolder.viewLineBottom.setVisibility(View.GONE);
					}
				}

				// Only logs a tap, but setting any click listener also makes the LinearLayout
				// clickable, so taps on it are handled by this listener.
				userRankViewHolder.rootViewLinearLayout
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							}
						});

				// 点击头像-item根布局，跳转到用户详情页面
				userRankViewHolder.rootViewRelativeLayout
						.setOnClickListener(new OnClickListener() {

							// Opens the personal centre only for an id that is non-null, non-empty
							// and not the text "null" in any letter case, so "NULL" is rejected
							// too. Listeners are set again on every bind, so a recycled row opens
							// the entry it now shows.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
								// 跳转到作者详情页面
								if (userinfo != null && userinfo.get_id() != null
										&& !userinfo.get_id().equalsIgnoreCase("")
										&& !userinfo.get_id()
										.equalsIgnoreCase("null")) {
									JumpUtil.jumpToPersonalCenter(context,
											userinfo.get_id());
								}
							}
						});

				// The avatar loads only when middle_pic is non-null, non-empty and not the text
				// "null". If not, the logo view is made INVISIBLE instead of keeping a recycled avatar.
				if (userinfo != null && userinfo.getImage() != null
						&& userinfo.getImage().getMiddle_pic() != null
						&& !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("")
						&& !userinfo.getImage().getMiddle_pic()
						.equalsIgnoreCase("null")) {
					Logger.LOG(
							TAG,
							">>>>++++++author !=null>>>>>>");
					// Made VISIBLE explicitly because a recycled row may still be INVISIBLE from
					// an entry that had no avatar.
					userRankViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					// The avatar view gets the application context, the whole UserInfo, its
					// pendant and the busy flag; the last argument is passed unchanged to the
					// view.
					userRankViewHolder.idolUserLogoview.initViewData(
							IdolApplication.getContext(), userinfo,
							userinfo.getPendant(), isBusy(),
							8);
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++author == null>>>>>>");
					userRankViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
				}

				// Concatenating with an empty string turns the int into text, so rankNum 12 shows
				// as "12"; TextView.setText(int) would instead look up a string resource with that
				// id.
				userRankViewHolder.userRankNumTextView.setText(rankNum
						+ "");

				// A null nickname leaves the name view untouched, so on a recycled row it keeps
				// the text set for the previous entry.
				if (userinfo != null && userinfo.getNickname() != null) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getNickname != null>>>>>>");
					userRankViewHolder.userNameTextView.setText(userinfo.getNickname());
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getNickname == null>>>>>>");
				}

				// The fc badge shows only when is_fc equals 1; any other value, or no UserInfo at
				// all, hides it with GONE.
				if (userinfo != null && userinfo.getIs_fc() == 1) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author == Fc用户>>>>>>");
					userRankViewHolder.fcImageView.setVisibility(View.VISIBLE);
				} else {
					userRankViewHolder.fcImageView.setVisibility(View.GONE);
				}

				// Membership, is_vip equal to 1, decides the name colour and whether the vip badge
				// shows; the nested verify checks then set the verify badge.
				if (userinfo != null && userinfo.getIs_vip() == 1) {// 会员用户
					Logger.LOG(
							TAG,
							">>>>>>++++++author == 会员用户>>>>>>");
					// The name colour is set on both branches, so a recycled row takes the colour
					// of its current entry rather than the previous one.
					userRankViewHolder.userNameTextView.setTextColor(context
							.getResources().getColor(R.color.vip_name_on));

					// verify values 1 and 2 give the same badges here; only the logged label
					// differs. Any other verify value hides the verify badge while the vip badge
					// stays visible for a member.
					if (userinfo != null && userinfo.getVerify() == 1) {// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userRankViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == 2) {
						// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userRankViewHolder.userVipImageView.setVisibility(View.VISIBLE);
						userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else {// 非认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 非认证用户>>>>>>");
						userRankViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankViewHolder.verifyImageView.setVisibility(View.GONE);
					}

					// The level image shows only from level 20 up with a usable level_img: level
					// 19 hides it, level 20 with a valid URL loads it. Each failing check sets
					// GONE so a reused row drops the previous entry's image view.
					if (userinfo != null && userinfo.getLevel() >= 20) {
						if (userinfo != null && userinfo.getLevel_img() != null) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null
									&& !userLevelImg.equalsIgnoreCase("")
									&& !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg !=null>>>>>>>");
								userRankViewHolder.userLevelImageView
										.setVisibility(View.VISIBLE);
								// Requests the image at deviceWidth by deviceWidth, with the
								// transparent default head drawable as placeholder and, through
								// setErrorImageId, also as the error image.
								ImageTagFactory imageTagFactory = ImageTagFactory
										.newInstance(
												deviceWidth,
												deviceWidth,
												R.drawable.idol_user_head_transparent_default);
								imageTagFactory
										.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								// load receives only the view, so the tag built from the URL and
								// context is set on it first, before the loader reads it.
								userRankViewHolder.userLevelImageView
										.setTag(imageTagFactory.build(userLevelImg, context));
								imageManager.getLoader().load(
										userRankViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg ==null>>>>>>>");
								userRankViewHolder.userLevelImageView
										.setVisibility(View.GONE);
							}
						} else {
							userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
					}

				} else {// 非vip用户
					Logger.LOG(
							TAG,
							">>>>>>++++++author == 非会员用户>>>>>>");
					// Non-member: plain name colour, and the vip badge is hidden in every verify
					// case below.
					userRankViewHolder.userNameTextView.setTextColor(context
							.getResources().getColor(R.color.vip_name_off));

					// Only the verify badge varies here: shown for verify 1 or 2, hidden for any
					// other value.
					if (userinfo != null && userinfo.getVerify() == 1) {// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userRankViewHolder.userVipImageView.setVisibility(View.GONE);
						userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == 2) {
						// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userRankViewHolder.userVipImageView.setVisibility(View.GONE);
						userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else {// 非认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 非认证用户>>>>>>");
						userRankViewHolder.userVipImageView.setVisibility(View.GONE);
						userRankViewHolder.verifyImageView.setVisibility(View.GONE);
					}

					// Same level rule as for members: level at least 20 and a level_img that is
					// non-null, non-empty and not "null".
					if (userinfo != null && userinfo.getLevel() >= 20) {
						if (userinfo != null && userinfo.getLevel_img() != null) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null
									&& !userLevelImg.equalsIgnoreCase("")
									&& !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg !=null>>>>>>>");
								userRankViewHolder.userLevelImageView
										.setVisibility(View.VISIBLE);
								ImageTagFactory imageTagFactory = ImageTagFactory
										.newInstance(
												deviceWidth,
												deviceWidth,
												R.drawable.idol_user_head_transparent_default);
								imageTagFactory
										.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								userRankViewHolder.userLevelImageView
										.setTag(imageTagFactory.build(userLevelImg, context));
								imageManager.getLoader().load(
										userRankViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg ==null>>>>>>>");
								userRankViewHolder.userLevelImageView
										.setVisibility(View.GONE);
							}
						} else {
							userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
					}
				}

				// 设置签名
				if (userinfo != null
						&& userinfo.getVerify() == 1) {
					// Detail line: verified users, verify 1 or 2, show verify_info, others show
					// their sign. Whichever text is chosen must be non-null, non-empty and not
					// "null", or the line is hidden with GONE.
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					if (userinfo != null
							&& userinfo.getVerify_info() != null
							&& !userinfo.getVerify_info().equalsIgnoreCase("")
							&& !userinfo.getVerify_info()
							.equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info != null>>>>>>");
						// 设置认证信息
						userRankViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
						// VISIBLE is set after the text so a line hidden for an earlier entry in
						// this recycled row reappears.
						userRankViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info == null>>>>>>");
						// 不展示
						userRankViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				} else if (userinfo != null
						&& userinfo.getVerify() == 2) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					if (userinfo != null
							&& userinfo.getVerify_info() != null
							&& !userinfo.getVerify_info().equalsIgnoreCase("")
							&& !userinfo.getVerify_info()
							.equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info != null>>>>>>");
						// 设置认证信息
						userRankViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
						userRankViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info == null>>>>>>");
						// 不展示
						userRankViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				} else {
					// Unverified users, or a missing UserInfo, fall through to the signature
					// instead of verify_info.
					Logger.LOG(
							TAG,
							">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
					if (userinfo != null && userinfo.getSign() != null
							&& !userinfo.getSign().equalsIgnoreCase("")
							&& !userinfo.getSign().equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getSign != null>>>>>>");
						userRankViewHolder.userDetailTextView.setText(userinfo.getSign());
						userRankViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getSign == null>>>>>>");
						// 不展示
						userRankViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				}

				// 设置头衔图标
				if (score > 0) {
					Logger.LOG(
							TAG,
							">>>>>>++++++score >0 ==>>>>>>");
					// Title icons are drawn only when score is above 0; titles 1 to 4 each map to
					// their own drawable and any other title hides the icon. Example: score 50
					// with title 3 shows ic_inline_editor_title_3, while score 0 hides it whatever
					// the title.
					switch (title) {
						case 1:
							// cacheResourceImage places the local drawable into the view through
							// the image manager, wrapped in an ImageWrapper, rather than setting
							// the resource on the view directly.
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_1);
							userRankViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 2:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_2);
							userRankViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 3:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_3);
							userRankViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 4:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_4);
							userRankViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						default:// 不添加图标
							userRankViewHolder.userEditorTitleImageView
									.setVisibility(View.GONE);
							break;
					}
				} else {
					// A score of 0 or below hides the title icon regardless of the title value.
					userRankViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
				}

				// 是否已关注，加载关注按钮TextView, 自己的话不显示
				final TextView userFollowed = userRankViewHolder.userFollowedTextView;
				// Final locals so the anonymous listeners below can capture the two buttons and
				// swap them on tap.
				final TextView userFollow = userRankViewHolder.userFollowTextView;

				// The signed-in user's own row hides both buttons; the id match ignores letter
				// case. INVISIBLE rather than GONE keeps the space the buttons take up.
				if (userinfo != null
						&& userinfo.get_id() != null
						&& userinfo
						.get_id()
						.equalsIgnoreCase(
								UserParamSharedPreference.getInstance()
										.getUserId(context))) {// 自己，不显示关注按钮
					userRankViewHolder.userFollowedTextView
							.setVisibility(View.INVISIBLE);
					userRankViewHolder.userFollowTextView
							.setVisibility(View.INVISIBLE);

				} else {
					if (userinfo != null) {

						// bi_follow chooses the button: 0 shows follow, 1 or 2 show followed. Any
						// other value leaves both buttons as they were, and a null UserInfo skips
						// this step entirely.
						int bi_follow = userinfo.getBi_follow();
						switch (bi_follow) {
							case 0:
								// (na)：没有关系
								userRankViewHolder.userFollowedTextView
										.setVisibility(View.INVISIBLE);
								userRankViewHolder.userFollowTextView
										.setVisibility(View.VISIBLE);
								break;
							case 1:// （a-b）：a关注b
								userRankViewHolder.userFollowedTextView
										.setVisibility(View.VISIBLE);
								userRankViewHolder.userFollowTextView
										.setVisibility(View.INVISIBLE);
								break;
							case 2:// (b-a)：b关注a
								userRankViewHolder.userFollowedTextView
										.setVisibility(View.VISIBLE);
								userRankViewHolder.userFollowTextView
										.setVisibility(View.INVISIBLE);
								break;
							default:
								break;
						}
					}
				}

				// 关注发送动请求
				userRankViewHolder.userFollowTextView
						.setOnClickListener(new OnClickListener() {
							// Follow tap: needs a network and a login state of exactly 1; without
							// a network it shows a toast, and when not logged in it opens the
							// login flow instead of sending anything.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++userFollowTextView onClick>>>>>>");
								if (IdolUtil.checkNet(context)) {

									if (UserParamSharedPreference.getInstance()
											.getUserLoginState(context) != 1) {
										// 未登录
										IdolUtil.jumpTouserLogin();
									} else {
										// The same id guard as the profile tap; an unusable id
										// only logs and sends nothing.
										if (userinfo != null
												&& userinfo.get_id() != null
												&& !userinfo.get_id()
												.equalsIgnoreCase("")
												&& !userinfo.get_id()
												.equalsIgnoreCase("null")) {
											Logger.LOG(
													TAG,
													">>>>>>++++++author.get_id != null>>>>>>");
											// The model and buttons change before the request is
											// sent, so the row shows followed at once and keeps
											// that on rebind; the handler does not change them
											// afterwards.
											userinfo.setBi_follow(1);
											userFollowed
													.setVisibility(View.VISIBLE);
											userFollow
													.setVisibility(View.INVISIBLE);
											// Starts a separate request thread for this id; the
											// follow button was just hidden, so this row cannot
											// send a second follow until it is shown again.
											startInitAddUserFollowDataTask(userinfo
													.get_id());
										} else {
											Logger.LOG(
													TAG,
													">>>>>>++++++author.get_id == null>>>>>>");
										}
									}

								} else {
									// No connection: nothing changes and a toast shows the network
									// error string.
									UIHelper.ToastMessage(
											context,
											context.getResources()
													.getString(
															R.string.idol_init_network_error_msg));
								}
							}

						});

				// 取消关注发动请求
				userRankViewHolder.userFollowedTextView
						.setOnClickListener(new OnClickListener() {
							// Unfollow tap: only the network check and the id guard apply here; no
							// login state is read before the request.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++userFollowedTextView onClick>>>>>>");
								if (IdolUtil.checkNet(context)) {

									if (userinfo != null
											&& userinfo.get_id() != null
											&& !userinfo.get_id()
											.equalsIgnoreCase("")
											&& !userinfo.get_id()
											.equalsIgnoreCase("null")) {
										Logger.LOG(
												TAG,
												">>>>>>++++++author.get_id != null>>>>>>");
										// Resets bi_follow to 0 before sending, so a rebind shows
										// the follow button again right away.
										userinfo.setBi_follow(0);
										userFollowed
												.setVisibility(View.INVISIBLE);
										userFollow
												.setVisibility(View.VISIBLE);
										// Hands the id to a new RemoveUserFollowDataTask thread;
										// the reply comes back later through the handler.
										startInitRemoveUserFollowDataTask(userinfo
												.get_id());
									} else {
										Logger.LOG(
												TAG,
												">>>>>>++++++author.get_id == null>>>>>>");
									}
								} else {
									UIHelper.ToastMessage(
											context,
											context.getResources()
													.getString(
															R.string.idol_init_network_error_msg));
								}
							}

						});

				// needInitTagList 1 marks an entry whose tags have not been set up; it is flipped
				// to 0 on the model so later binds take the second branch. Both branches attach a
				// fresh TagBaseAdapter over tag_list; any other flag value leaves the tag cloud
				// with whatever adapter it had.
				if (needInitTagList == 1) {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
					// 首次初始化标签
					userRank.setNeedInitTagList(0);
					TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context,
							tag_list);
					// setTagTotalList hands the same array over again after construction, and
					// notifyDataSetChanged asks the cloud to redraw from it.
					userRankViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
					tagBaseAdapter.setTagTotalList(tag_list);
					tagBaseAdapter.notifyDataSetChanged();
				} else if (needInitTagList == 0) {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
					// 标签已经被生成
					TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context,
							tag_list);
					userRankViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
					tagBaseAdapter.setTagTotalList(tag_list);
					tagBaseAdapter.notifyDataSetChanged();
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == error>>>>>>");
				}
				break;
			// Gold row: the same binding as the plain row but with its own layout and holder, and
			// no rank-number view.
			case 1:
				// 金牌
				if (convertView == null) {
					// Gold layout, inflated without a parent; each id looked up below must exist
					// in it, since findViewById returns null for a missing id and the first use of
					// that field would throw.
					rowView = LayoutInflater.from(context).inflate(
							R.layout.idol_fan_rank_editor_item_gold, null);
					userRankGoldViewHolder = new UserRankGoldViewHolder();
					userRankGoldViewHolder.rootViewLinearLayout = (LinearLayout) rowView
							.findViewById(R.id.ll_root_view);
					userRankGoldViewHolder.rootViewRelativeLayout = (RelativeLayout) rowView
							.findViewById(R.id.rl_root_view);
					userRankGoldViewHolder.idolUserLogoview = (IdolUserLogoview) rowView
							.findViewById(R.id.idol_user_info);
					userRankGoldViewHolder.userNameTextView = (TextView) rowView
							.findViewById(R.id.tv_user_name);
					userRankGoldViewHolder.fcImageView = (ImageView) rowView
							.findViewById(R.id.imgv_fc);
					userRankGoldViewHolder.userVipImageView = (ImageView) rowView
							.findViewById(R.id.imgv_vip);
					userRankGoldViewHolder.verifyImageView = (ImageView) rowView
							.findViewById(R.id.imgv_verify);
					userRankGoldViewHolder.userEditorTitleImageView = (ImageView) rowView
							.findViewById(R.id.imgv_editor);
					userRankGoldViewHolder.userLevelImageView = (ImageView) rowView
							.findViewById(R.id.imgv_user_level);
					userRankGoldViewHolder.followRelativeLayout = (RelativeLayout) rowView
							.findViewById(R.id.rl_follow);
					userRankGoldViewHolder.userFollowTextView = (TextView) rowView
							.findViewById(R.id.tv_user_follow);
					userRankGoldViewHolder.userFollowedTextView = (TextView) rowView
							.findViewById(R.id.tv_user_followed);
					userRankGoldViewHolder.userDetailTextView = (TextView) rowView
							.findViewById(R.id.tv_user_detail);

					userRankGoldViewHolder.viewLine = rowView
							.findViewById(R.id.view_line);
					userRankGoldViewHolder.tagCloudLayout = (TagCloudLayout) rowView
							.findViewById(R.id.container);
					userRankGoldViewHolder.viewLineTop = rowView
							.findViewById(R.id.view_line_top);
					userRankGoldViewHolder.viewLineBottom = rowView
							.findViewById(R.id.view_line_bottom);
					// The gold holder is stored in the tag so a reused gold row skips every
					// lookup.
					rowView.setTag(userRankGoldViewHolder);
				} else {
					// Reused gold row: its tag holds a UserRankGoldViewHolder because type-1 rows
					// are only handed back to type-1 positions.
					userRankGoldViewHolder = (UserRankGoldViewHolder) convertView
							.getTag();

					rowView = convertView;
				}

				// Same divider rule as the plain row; for example, with a footer present the final
				// gold row still hides viewLineBottom.
				if (containFooterView == false) {
					Logger.LOG(TAG,
							">>>>>>++++++!containFooterView>>>>>>");
					if (position == userRankArrayList.size() - 1) {
						userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						userRankGoldViewHolder.viewLineBottom
								.setVisibility(View.VISIBLE);
					} else {
						userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						userRankGoldViewHolder.viewLineBottom.setVisibility(View.GONE);
					}
				} else {
					Logger.LOG(TAG,
							">>>>>>++++++containFooterView>>>>>>");
					if (position == userRankArrayList.size() - 1) {
						userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						userRankGoldViewHolder.viewLineBottom.setVisibility(View.GONE);
					} else {
						userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						userRankGoldViewHolder.viewLineBottom.setVisibility(View.GONE);
					}
				}

				// The log-only listener makes this area clickable, as in the plain row.
				userRankGoldViewHolder.rootViewLinearLayout
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							}
						});

				// 点击头像-item根布局，跳转到用户详情页面
				userRankGoldViewHolder.rootViewRelativeLayout
						.setOnClickListener(new OnClickListener() {

							// Same id guard before opening the personal centre; the captured
							// userinfo is that of the entry bound to this row most recently.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
								// 跳转到作者详情页面
								if (userinfo != null && userinfo.get_id() != null
										&& !userinfo.get_id().equalsIgnoreCase("")
										&& !userinfo.get_id()
										.equalsIgnoreCase("null")) {
									JumpUtil.jumpToPersonalCenter(context,
											userinfo.get_id());
								}
							}
						});

				// Without a usable middle_pic, the logo view is made INVISIBLE rather than keep the
				// content of the recycled row.
				if (userinfo != null && userinfo.getImage() != null
						&& userinfo.getImage().getMiddle_pic() != null
						&& !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("")
						&& !userinfo.getImage().getMiddle_pic()
						.equalsIgnoreCase("null")) {
					Logger.LOG(
							TAG,
							">>>>++++++author !=null>>>>>>");
					// Reset to VISIBLE because a recycled gold row may have been made INVISIBLE by
					// an entry without an avatar.
					userRankGoldViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					userRankGoldViewHolder.idolUserLogoview.initViewData(
							IdolApplication.getContext(), userinfo,
							userinfo.getPendant(), isBusy(),
							8);
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++author == null>>>>>>");
					userRankGoldViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
				}

				// Gold rows set no rank number, since their holder has no such view; binding goes
				// on with the name, which stays unchanged if the nickname is null.
				if (userinfo != null && userinfo.getNickname() != null) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getNickname != null>>>>>>");
					userRankGoldViewHolder.userNameTextView.setText(userinfo.getNickname());
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getNickname == null>>>>>>");
				}

				// fc badge for gold rows: visible only for is_fc 1, GONE otherwise.
				if (userinfo != null && userinfo.getIs_fc() == 1) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author == Fc用户>>>>>>");
					userRankGoldViewHolder.fcImageView.setVisibility(View.VISIBLE);
				} else {
					userRankGoldViewHolder.fcImageView.setVisibility(View.GONE);
				}

				// Members get the vip name colour and the vip badge; the verify value then decides
				// the second badge.
				if (userinfo != null && userinfo.getIs_vip() == 1) {// 会员用户
					Logger.LOG(
							TAG,
							">>>>>>++++++author == 会员用户>>>>>>");
					userRankGoldViewHolder.userNameTextView.setTextColor(context
							.getResources().getColor(R.color.vip_name_on));

					// For a member, verify 1 or 2 shows both badges and any other value shows only
					// the vip badge.
					if (userinfo != null && userinfo.getVerify() == 1) {// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userRankGoldViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == 2) {
						// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userRankGoldViewHolder.userVipImageView.setVisibility(View.VISIBLE);
						userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else {// 非认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 非认证用户>>>>>>");
						userRankGoldViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankGoldViewHolder.verifyImageView.setVisibility(View.GONE);
					}

					// Level 20 or above with a usable level_img loads the image; every other case
					// hides it, so a reused row does not keep an earlier entry's level.
					if (userinfo != null && userinfo.getLevel() >= 20) {
						if (userinfo != null && userinfo.getLevel_img() != null) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null
									&& !userLevelImg.equalsIgnoreCase("")
									&& !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg !=null>>>>>>>");
								userRankGoldViewHolder.userLevelImageView
										.setVisibility(View.VISIBLE);
								// Square request at screen width, with the same placeholder used
								// as error image.
								ImageTagFactory imageTagFactory = ImageTagFactory
										.newInstance(
												deviceWidth,
												deviceWidth,
												R.drawable.idol_user_head_transparent_default);
								imageTagFactory
										.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								// The tag is set before load because load reads the request from
								// the view it is given.
								userRankGoldViewHolder.userLevelImageView
										.setTag(imageTagFactory.build(userLevelImg, context));
								imageManager.getLoader().load(
										userRankGoldViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg ==null>>>>>>>");
								userRankGoldViewHolder.userLevelImageView
										.setVisibility(View.GONE);
							}
						} else {
							userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
					}

				} else {// 非vip用户
					Logger.LOG(
							TAG,
							">>>>>>++++++author == 非会员用户>>>>>>");
					// Non-member gold row: plain name colour, vip badge hidden whatever the verify
					// value.
					userRankGoldViewHolder.userNameTextView.setTextColor(context
							.getResources().getColor(R.color.vip_name_off));

					// Only the verify badge depends on verify here: visible for 1 or 2, GONE
					// otherwise.
					if (userinfo != null && userinfo.getVerify() == 1) {// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userRankGoldViewHolder.userVipImageView.setVisibility(View.GONE);
						userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == 2) {
						// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userRankGoldViewHolder.userVipImageView.setVisibility(View.GONE);
						userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else {// 非认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 非认证用户>>>>>>");
						userRankGoldViewHolder.userVipImageView.setVisibility(View.GONE);
						userRankGoldViewHolder.verifyImageView.setVisibility(View.GONE);
					}

					// Same level 20 threshold and level_img checks as for members.
					if (userinfo != null && userinfo.getLevel() >= 20) {
						if (userinfo != null && userinfo.getLevel_img() != null) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null
									&& !userLevelImg.equalsIgnoreCase("")
									&& !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg !=null>>>>>>>");
								userRankGoldViewHolder.userLevelImageView
										.setVisibility(View.VISIBLE);
								ImageTagFactory imageTagFactory = ImageTagFactory
										.newInstance(
												deviceWidth,
												deviceWidth,
												R.drawable.idol_user_head_transparent_default);
								imageTagFactory
										.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								userRankGoldViewHolder.userLevelImageView
										.setTag(imageTagFactory.build(userLevelImg, context));
								imageManager.getLoader().load(
										userRankGoldViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg ==null>>>>>>>");
								userRankGoldViewHolder.userLevelImageView
										.setVisibility(View.GONE);
							}
						} else {
							userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
					}
				}

				// 设置签名
				if (userinfo != null
						&& userinfo.getVerify() == 1) {
					// Detail line for gold rows: verify_info for verify 1 or 2, sign otherwise,
					// each shown only when non-null, non-empty and not "null".
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					if (userinfo != null
							&& userinfo.getVerify_info() != null
							&& !userinfo.getVerify_info().equalsIgnoreCase("")
							&& !userinfo.getVerify_info()
							.equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info != null>>>>>>");
						// 设置认证信息
						userRankGoldViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
						userRankGoldViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info == null>>>>>>");
						// 不展示
						userRankGoldViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				} else if (userinfo != null
						&& userinfo.getVerify() == 2) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					if (userinfo != null
							&& userinfo.getVerify_info() != null
							&& !userinfo.getVerify_info().equalsIgnoreCase("")
							&& !userinfo.getVerify_info()
							.equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info != null>>>>>>");
						// 设置认证信息
						userRankGoldViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
						userRankGoldViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info == null>>>>>>");
						// 不展示
						userRankGoldViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				} else {
					// Sign branch, taken when verify is neither 1 nor 2 or the UserInfo is
					// missing.
					Logger.LOG(
							TAG,
							">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
					if (userinfo != null && userinfo.getSign() != null
							&& !userinfo.getSign().equalsIgnoreCase("")
							&& !userinfo.getSign().equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getSign != null>>>>>>");
						userRankGoldViewHolder.userDetailTextView.setText(userinfo.getSign());
						userRankGoldViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getSign == null>>>>>>");
						// 不展示
						userRankGoldViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				}

				// 设置头衔图标
				if (score > 0) {
					Logger.LOG(
							TAG,
							">>>>>>++++++score >0 ==>>>>>>");
					// Title icon chosen by title 1 to 4 when score is positive; other titles hide
					// it.
					switch (title) {
						case 1:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankGoldViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_1);
							userRankGoldViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 2:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankGoldViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_2);
							userRankGoldViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 3:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankGoldViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_3);
							userRankGoldViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 4:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankGoldViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_4);
							userRankGoldViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						default:// 不添加图标
							userRankGoldViewHolder.userEditorTitleImageView
									.setVisibility(View.GONE);
							break;
					}
				} else {
					// Non-positive score hides the gold row's title icon.
					userRankGoldViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
				}

				// 是否已关注，加载关注按钮TextView, 自己的话不显示
				final TextView userFollowedGold = userRankGoldViewHolder.userFollowedTextView;
				// Captured by the gold row's follow and unfollow listeners below, which swap these
				// two views on tap.
				final TextView userFollowGold = userRankGoldViewHolder.userFollowTextView;

				// Own row: both follow buttons hidden, matched case-insensitively against the
				// stored user id.
				if (userinfo != null
						&& userinfo.get_id() != null
						&& userinfo
						.get_id()
						.equalsIgnoreCase(
								UserParamSharedPreference.getInstance()
										.getUserId(context))) {// 自己，不显示关注按钮
					userRankGoldViewHolder.userFollowedTextView
							.setVisibility(View.INVISIBLE);
					userRankGoldViewHolder.userFollowTextView
							.setVisibility(View.INVISIBLE);

				} else {
					if (userinfo != null) {

						// 0 shows follow, 1 or 2 show followed, other values leave the buttons
						// unchanged.
						int bi_follow = userinfo.getBi_follow();
						switch (bi_follow) {
							case 0:
								// (na)：没有关系
								userRankGoldViewHolder.userFollowedTextView
										.setVisibility(View.INVISIBLE);
								userRankGoldViewHolder.userFollowTextView
										.setVisibility(View.VISIBLE);
								break;
							case 1:// （a-b）：a关注b
								userRankGoldViewHolder.userFollowedTextView
										.setVisibility(View.VISIBLE);
								userRankGoldViewHolder.userFollowTextView
										.setVisibility(View.INVISIBLE);
								break;
							case 2:// (b-a)：b关注a
								userRankGoldViewHolder.userFollowedTextView
										.setVisibility(View.VISIBLE);
								userRankGoldViewHolder.userFollowTextView
										.setVisibility(View.INVISIBLE);
								break;
							default:
								break;
						}
					}
				}

				// 关注发送动请求
				userRankGoldViewHolder.userFollowTextView
						.setOnClickListener(new OnClickListener() {
							// Gold follow tap: network check, then login state 1 required, then
							// the id guard, before the model and buttons change.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++userFollowTextView onClick>>>>>>");
								if (IdolUtil.checkNet(context)) {

									if (UserParamSharedPreference.getInstance()
											.getUserLoginState(context) != 1) {
										// 未登录
										IdolUtil.jumpTouserLogin();
									} else {
										if (userinfo != null
												&& userinfo.get_id() != null
												&& !userinfo.get_id()
												.equalsIgnoreCase("")
												&& !userinfo.get_id()
												.equalsIgnoreCase("null")) {
											Logger.LOG(
													TAG,
													">>>>>>++++++author.get_id != null>>>>>>");
											// Optimistic switch to followed before the request; a
											// failed request leaves it in place.
											userinfo.setBi_follow(1);
											userFollowedGold
													.setVisibility(View.VISIBLE);
											userFollowGold
													.setVisibility(View.INVISIBLE);
											// New follow thread for this entry's id.
											startInitAddUserFollowDataTask(userinfo
													.get_id());
										} else {
											Logger.LOG(
													TAG,
													">>>>>>++++++author.get_id == null>>>>>>");
										}
									}

								} else {
									UIHelper.ToastMessage(
											context,
											context.getResources()
													.getString(
															R.string.idol_init_network_error_msg));
								}
							}

						});

				// 取消关注发动请求
				userRankGoldViewHolder.userFollowedTextView
						.setOnClickListener(new OnClickListener() {
							// Gold unfollow tap: network check and id guard only.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++userFollowedTextView onClick>>>>>>");
								if (IdolUtil.checkNet(context)) {

									if (userinfo != null
											&& userinfo.get_id() != null
											&& !userinfo.get_id()
											.equalsIgnoreCase("")
											&& !userinfo.get_id()
											.equalsIgnoreCase("null")) {
										Logger.LOG(
												TAG,
												">>>>>>++++++author.get_id != null>>>>>>");
										// Back to bi_follow 0 before the request, so the follow
										// button shows again at once.
										userinfo.setBi_follow(0);
										userFollowedGold
												.setVisibility(View.INVISIBLE);
										userFollowGold
												.setVisibility(View.VISIBLE);
										startInitRemoveUserFollowDataTask(userinfo
												.get_id());
									} else {
										Logger.LOG(
												TAG,
												">>>>>>++++++author.get_id == null>>>>>>");
									}
								} else {
									UIHelper.ToastMessage(
											context,
											context.getResources()
													.getString(
															R.string.idol_init_network_error_msg));
								}
							}

						});

				// Tag cloud for gold rows follows the same flag rule: 1 is flipped to 0 on the
				// model, and both 1 and 0 attach a new TagBaseAdapter over tag_list.
				if (needInitTagList == 1) {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
					// 首次初始化标签
					userRank.setNeedInitTagList(0);
					TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context,
							tag_list);
					userRankGoldViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
					tagBaseAdapter.setTagTotalList(tag_list);
					tagBaseAdapter.notifyDataSetChanged();
				} else if (needInitTagList == 0) {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
					// 标签已经被生成
					TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context,
							tag_list);
					userRankGoldViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
					tagBaseAdapter.setTagTotalList(tag_list);
					tagBaseAdapter.notifyDataSetChanged();
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == error>>>>>>");
				}
				break;
			// Silver row: the same binding steps with the silver layout and holder, again without
			// a rank number.
			case 2:
				// 银牌
				if (convertView == null) {
					// Silver layout, inflated with no parent; its ids must match the ones looked
					// up for the holder.
					rowView = LayoutInflater.from(context).inflate(
							R.layout.idol_fan_rank_editor_item_silver, null);
					userRankSilverViewHolder = new UserRankSilverViewHolder();
					userRankSilverViewHolder.rootViewLinearLayout = (LinearLayout) rowView
							.findViewById(R.id.ll_root_view);
					userRankSilverViewHolder.rootViewRelativeLayout = (RelativeLayout) rowView
							.findViewById(R.id.rl_root_view);
					userRankSilverViewHolder.idolUserLogoview = (IdolUserLogoview) rowView
							.findViewById(R.id.idol_user_info);
					userRankSilverViewHolder.userNameTextView = (TextView) rowView
							.findViewById(R.id.tv_user_name);
					userRankSilverViewHolder.fcImageView = (ImageView) rowView
							.findViewById(R.id.imgv_fc);
					userRankSilverViewHolder.userVipImageView = (ImageView) rowView
							.findViewById(R.id.imgv_vip);
					userRankSilverViewHolder.verifyImageView = (ImageView) rowView
							.findViewById(R.id.imgv_verify);
					userRankSilverViewHolder.userEditorTitleImageView = (ImageView) rowView
							.findViewById(R.id.imgv_editor);
					userRankSilverViewHolder.userLevelImageView = (ImageView) rowView
							.findViewById(R.id.imgv_user_level);
					userRankSilverViewHolder.followRelativeLayout = (RelativeLayout) rowView
							.findViewById(R.id.rl_follow);
					userRankSilverViewHolder.userFollowTextView = (TextView) rowView
							.findViewById(R.id.tv_user_follow);
					userRankSilverViewHolder.userFollowedTextView = (TextView) rowView
							.findViewById(R.id.tv_user_followed);
					userRankSilverViewHolder.userDetailTextView = (TextView) rowView
							.findViewById(R.id.tv_user_detail);

					userRankSilverViewHolder.viewLine = rowView
							.findViewById(R.id.view_line);
					userRankSilverViewHolder.tagCloudLayout = (TagCloudLayout) rowView
							.findViewById(R.id.container);
					userRankSilverViewHolder.viewLineTop = rowView
							.findViewById(R.id.view_line_top);
					userRankSilverViewHolder.viewLineBottom = rowView
							.findViewById(R.id.view_line_bottom);
					// Holder stored on the new silver row for reuse.
					rowView.setTag(userRankSilverViewHolder);
				} else {
					// Reused silver row: the cast holds because type-2 rows only return to type-2
					// positions.
					userRankSilverViewHolder = (UserRankSilverViewHolder) convertView
							.getTag();

					rowView = convertView;
				}

				// Divider rule: the last row shows a bottom line only when there is no footer; all
				// other rows show the top line alone.
				if (containFooterView == false) {
					Logger.LOG(TAG,
							">>>>>>++++++!containFooterView>>>>>>");
					if (position == userRankArrayList.size() - 1) {
						userRankSilverViewHolder.viewLineTop
								.setVisibility(View.VISIBLE);
						userRankSilverViewHolder.viewLineBottom
								.setVisibility(View.VISIBLE);
					} else {
						userRankSilverViewHolder.viewLineTop
								.setVisibility(View.VISIBLE);
						userRankSilverViewHolder.viewLineBottom.setVisibility(View.GONE);
					}
				} else {
					Logger.LOG(TAG,
							">>>>>>++++++containFooterView>>>>>>");
					if (position == userRankArrayList.size() - 1) {
						userRankSilverViewHolder.viewLineTop
								.setVisibility(View.VISIBLE);
						userRankSilverViewHolder.viewLineBottom.setVisibility(View.GONE);
					} else {
						userRankSilverViewHolder.viewLineTop
								.setVisibility(View.VISIBLE);
						userRankSilverViewHolder.viewLineBottom.setVisibility(View.GONE);
					}
				}

				// The log-only listener makes the area clickable; the tap is only logged.
				userRankSilverViewHolder.rootViewLinearLayout
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							}
						});

				// 点击头像-item根布局，跳转到用户详情页面
				userRankSilverViewHolder.rootViewRelativeLayout
						.setOnClickListener(new OnClickListener() {

							// Opens the personal centre for a usable id; an empty or "null" id
							// does nothing but log.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
								// 跳转到作者详情页面
								if (userinfo != null && userinfo.get_id() != null
										&& !userinfo.get_id().equalsIgnoreCase("")
										&& !userinfo.get_id()
										.equalsIgnoreCase("null")) {
									JumpUtil.jumpToPersonalCenter(context,
											userinfo.get_id());
								}
							}
						});

				// If no usable avatar URL is present, the logo view is made INVISIBLE.
				if (userinfo != null && userinfo.getImage() != null
						&& userinfo.getImage().getMiddle_pic() != null
						&& !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("")
						&& !userinfo.getImage().getMiddle_pic()
						.equalsIgnoreCase("null")) {
					Logger.LOG(
							TAG,
							">>>>++++++author !=null>>>>>>");
					// VISIBLE restores a silver avatar that a previous entry in this row left
					// INVISIBLE.
					userRankSilverViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					userRankSilverViewHolder.idolUserLogoview.initViewData(
							IdolApplication.getContext(), userinfo,
							userinfo.getPendant(), isBusy(),
							8);
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++author == null>>>>>>");
					userRankSilverViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
				}

				// Nickname is set when present; a null one leaves the old text in place.
				if (userinfo != null && userinfo.getNickname() != null) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getNickname != null>>>>>>");
					userRankSilverViewHolder.userNameTextView.setText(userinfo.getNickname());
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getNickname == null>>>>>>");
				}

				// fc badge for silver rows: shown only for is_fc 1.
				if (userinfo != null && userinfo.getIs_fc() == 1) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author == Fc用户>>>>>>");
					userRankSilverViewHolder.fcImageView
							.setVisibility(View.VISIBLE);
				} else {
					userRankSilverViewHolder.fcImageView.setVisibility(View.GONE);
				}

				// Members: vip name colour and vip badge; the verify value then adds or hides the
				// verify badge.
				if (userinfo != null && userinfo.getIs_vip() == 1) {// 会员用户
					Logger.LOG(
							TAG,
							">>>>>>++++++author == 会员用户>>>>>>");
					userRankSilverViewHolder.userNameTextView.setTextColor(context
							.getResources().getColor(R.color.vip_name_on));

					// verify 1 or 2 adds the verify badge beside the vip badge; other values hide
					// it.
					if (userinfo != null && userinfo.getVerify() == 1) {// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userRankSilverViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankSilverViewHolder.verifyImageView
								.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == 2) {
						// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userRankSilverViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankSilverViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else {// 非认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 非认证用户>>>>>>");
						userRankSilverViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankSilverViewHolder.verifyImageView.setVisibility(View.GONE);
					}

					// Level 20 or more with a usable level_img shows the level image; otherwise it
					// is GONE.
					if (userinfo != null && userinfo.getLevel() >= 20) {
						if (userinfo != null && userinfo.getLevel_img() != null) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null
									&& !userLevelImg.equalsIgnoreCase("")
									&& !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg !=null>>>>>>>");
								userRankSilverViewHolder.userLevelImageView
										.setVisibility(View.VISIBLE);
								// Requested at deviceWidth square with the default head drawable
								// as placeholder and error image.
								ImageTagFactory imageTagFactory = ImageTagFactory
										.newInstance(
												deviceWidth,
												deviceWidth,
												R.drawable.idol_user_head_transparent_default);
								imageTagFactory
										.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								// Tag first, then load, because the loader takes its request from
								// the view's tag.
								userRankSilverViewHolder.userLevelImageView
										.setTag(imageTagFactory.build(userLevelImg, context));
								imageManager.getLoader().load(
										userRankSilverViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg ==null>>>>>>>");
								userRankSilverViewHolder.userLevelImageView
										.setVisibility(View.GONE);
							}
						} else {
							userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
					}

				} else {// 非vip用户
					Logger.LOG(
							TAG,
							">>>>>>++++++author == 非会员用户>>>>>>");
					// Non-members in silver rows: vip_name_off colour and no vip badge.
					userRankSilverViewHolder.userNameTextView.setTextColor(context
							.getResources().getColor(R.color.vip_name_off));

					// verify 1 or 2 shows only the verify badge for a non-member.
					if (userinfo != null && userinfo.getVerify() == 1) {// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userRankSilverViewHolder.userVipImageView.setVisibility(View.GONE);
						userRankSilverViewHolder.verifyImageView
								.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == 2) {
						// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userRankSilverViewHolder.userVipImageView.setVisibility(View.GONE);
						userRankSilverViewHolder.verifyImageView
								.setVisibility(View.VISIBLE);
					} else {// 非认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 非认证用户>>>>>>");
						userRankSilverViewHolder.userVipImageView.setVisibility(View.GONE);
						userRankSilverViewHolder.verifyImageView.setVisibility(View.GONE);
					}

					// Same level rule as for members: the level must reach 20 and the URL must be
					// usable.
					if (userinfo != null && userinfo.getLevel() >= 20) {
						if (userinfo != null && userinfo.getLevel_img() != null) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null
									&& !userLevelImg.equalsIgnoreCase("")
									&& !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg !=null>>>>>>>");
								userRankSilverViewHolder.userLevelImageView
										.setVisibility(View.VISIBLE);
								ImageTagFactory imageTagFactory = ImageTagFactory
										.newInstance(
												deviceWidth,
												deviceWidth,
												R.drawable.idol_user_head_transparent_default);
								imageTagFactory
										.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								userRankSilverViewHolder.userLevelImageView
										.setTag(imageTagFactory.build(userLevelImg, context));
								imageManager.getLoader().load(
										userRankSilverViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg ==null>>>>>>>");
								userRankSilverViewHolder.userLevelImageView
										.setVisibility(View.GONE);
							}
						} else {
							userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
					}
				}

				// 设置签名
				if (userinfo != null
						&& userinfo.getVerify() == 1) {
					// Detail line for silver rows, chosen between verify_info and sign by the
					// verify value.
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					if (userinfo != null
							&& userinfo.getVerify_info() != null
							&& !userinfo.getVerify_info().equalsIgnoreCase("")
							&& !userinfo.getVerify_info()
							.equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info != null>>>>>>");
						// 设置认证信息
						userRankSilverViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
						userRankSilverViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info == null>>>>>>");
						// 不展示
						userRankSilverViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				} else if (userinfo != null
						&& userinfo.getVerify() == 2) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					if (userinfo != null
							&& userinfo.getVerify_info() != null
							&& !userinfo.getVerify_info().equalsIgnoreCase("")
							&& !userinfo.getVerify_info()
							.equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info != null>>>>>>");
						// 设置认证信息
						userRankSilverViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
						userRankSilverViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info == null>>>>>>");
						// 不展示
						userRankSilverViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				} else {
					// Sign branch for unverified users or a missing UserInfo.
					Logger.LOG(
							TAG,
							">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
					if (userinfo != null && userinfo.getSign() != null
							&& !userinfo.getSign().equalsIgnoreCase("")
							&& !userinfo.getSign().equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getSign != null>>>>>>");
						userRankSilverViewHolder.userDetailTextView.setText(userinfo.getSign());
						userRankSilverViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getSign == null>>>>>>");
						// 不展示
						userRankSilverViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				}

				// 设置头衔图标
				if (score > 0) {
					Logger.LOG(
							TAG,
							">>>>>>++++++score >0 ==>>>>>>");
					// Positive score: title 1 to 4 picks the icon, any other title hides it.
					switch (title) {
						case 1:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankSilverViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_1);
							userRankSilverViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 2:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankSilverViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_2);
							userRankSilverViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 3:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankSilverViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_3);
							userRankSilverViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 4:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankSilverViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_4);
							userRankSilverViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						default:// 不添加图标
							userRankSilverViewHolder.userEditorTitleImageView
									.setVisibility(View.GONE);
							break;
					}
				} else {
					// Non-positive score hides the silver title icon.
					userRankSilverViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
				}

				// 是否已关注，加载关注按钮TextView, 自己的话不显示
				final TextView userFollowedSilver = userRankSilverViewHolder.userFollowedTextView;
				// Captured by the silver row's listeners to swap the two buttons on tap.
				final TextView userFollowSilver = userRankSilverViewHolder.userFollowTextView;

				// Own row: no follow button at all, both INVISIBLE.
				if (userinfo != null
						&& userinfo.get_id() != null
						&& userinfo
						.get_id()
						.equalsIgnoreCase(
								UserParamSharedPreference.getInstance()
										.getUserId(context))) {// 自己，不显示关注按钮
					userRankSilverViewHolder.userFollowedTextView
							.setVisibility(View.INVISIBLE);
					userRankSilverViewHolder.userFollowTextView
							.setVisibility(View.INVISIBLE);

				} else {
					if (userinfo != null) {

						// Button state from bi_follow: 0 follow, 1 or 2 followed, other values
						// untouched.
						int bi_follow = userinfo.getBi_follow();
						switch (bi_follow) {
							case 0:
								// (na)：没有关系
								userRankSilverViewHolder.userFollowedTextView
										.setVisibility(View.INVISIBLE);
								userRankSilverViewHolder.userFollowTextView
										.setVisibility(View.VISIBLE);
								break;
							case 1:// （a-b）：a关注b
								userRankSilverViewHolder.userFollowedTextView
										.setVisibility(View.VISIBLE);
								userRankSilverViewHolder.userFollowTextView
										.setVisibility(View.INVISIBLE);
								break;
							case 2:// (b-a)：b关注a
								userRankSilverViewHolder.userFollowedTextView
										.setVisibility(View.VISIBLE);
								userRankSilverViewHolder.userFollowTextView
										.setVisibility(View.INVISIBLE);
								break;
							default:
								break;
						}
					}
				}

				// 关注发送动请求
				userRankSilverViewHolder.userFollowTextView
						.setOnClickListener(new OnClickListener() {
							// Silver follow tap: network, login state 1 and a usable id are all
							// required before anything changes.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++userFollowTextView onClick>>>>>>");
								if (IdolUtil.checkNet(context)) {

									if (UserParamSharedPreference.getInstance()
											.getUserLoginState(context) != 1) {
										// 未登录
										IdolUtil.jumpTouserLogin();
									} else {
										if (userinfo != null
												&& userinfo.get_id() != null
												&& !userinfo.get_id()
												.equalsIgnoreCase("")
												&& !userinfo.get_id()
												.equalsIgnoreCase("null")) {
											Logger.LOG(
													TAG,
													">>>>>>++++++author.get_id != null>>>>>>");
											// bi_follow becomes 1 and the buttons swap before the
											// request is sent.
											userinfo.setBi_follow(1);
											userFollowedSilver
													.setVisibility(View.VISIBLE);
											userFollowSilver
													.setVisibility(View.INVISIBLE);
											// Starts the follow thread for this id.
											startInitAddUserFollowDataTask(userinfo
													.get_id());
										} else {
											Logger.LOG(
													TAG,
													">>>>>>++++++author.get_id == null>>>>>>");
										}
									}

								} else {
									UIHelper.ToastMessage(
											context,
											context.getResources()
													.getString(
															R.string.idol_init_network_error_msg));
								}
							}

						});

				// 取消关注发动请求
				userRankSilverViewHolder.userFollowedTextView
						.setOnClickListener(new OnClickListener() {
							// Silver unfollow tap: network and id checks only.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++userFollowedTextView onClick>>>>>>");
								if (IdolUtil.checkNet(context)) {

									if (userinfo != null
											&& userinfo.get_id() != null
											&& !userinfo.get_id()
											.equalsIgnoreCase("")
											&& !userinfo.get_id()
											.equalsIgnoreCase("null")) {
										Logger.LOG(
												TAG,
												">>>>>>++++++author.get_id != null>>>>>>");
										// bi_follow back to 0 and follow button shown before the
										// unfollow request.
										userinfo.setBi_follow(0);
										userFollowedSilver
												.setVisibility(View.INVISIBLE);
										userFollowSilver
												.setVisibility(View.VISIBLE);
										startInitRemoveUserFollowDataTask(userinfo
												.get_id());
									} else {
										Logger.LOG(
												TAG,
												">>>>>>++++++author.get_id == null>>>>>>");
									}
								} else {
									UIHelper.ToastMessage(
											context,
											context.getResources()
													.getString(
															R.string.idol_init_network_error_msg));
								}
							}

						});

				// Tag cloud for silver rows: flag 1 is cleared to 0 on the model, and for 1 or 0 a
				// new TagBaseAdapter is attached; other values leave the cloud alone.
				if (needInitTagList == 1) {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
					// 首次初始化标签
					userRank.setNeedInitTagList(0);
					TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context,
							tag_list);
					userRankSilverViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
					tagBaseAdapter.setTagTotalList(tag_list);
					tagBaseAdapter.notifyDataSetChanged();
				} else if (needInitTagList == 0) {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
					// 标签已经被生成
					TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context,
							tag_list);
					userRankSilverViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
					tagBaseAdapter.setTagTotalList(tag_list);
					tagBaseAdapter.notifyDataSetChanged();
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == error>>>>>>");
				}
				break;
			// Bronze row: the last medal layout, bound the same way as gold and silver.
			case 3:
				// 铜牌
				if (convertView == null) {
					// Bronze layout, inflated with no parent; every id below must exist in it.
					rowView = LayoutInflater.from(context).inflate(
							R.layout.idol_fan_rank_editor_item_bronze, null);
					userRankBronzeViewHolder = new UserRankBronzeViewHolder();
					userRankBronzeViewHolder.rootViewLinearLayout = (LinearLayout) rowView
							.findViewById(R.id.ll_root_view);
					userRankBronzeViewHolder.rootViewRelativeLayout = (RelativeLayout) rowView
							.findViewById(R.id.rl_root_view);
					userRankBronzeViewHolder.idolUserLogoview = (IdolUserLogoview) rowView
							.findViewById(R.id.idol_user_info);
					userRankBronzeViewHolder.userNameTextView = (TextView) rowView
							.findViewById(R.id.tv_user_name);
					userRankBronzeViewHolder.fcImageView = (ImageView) rowView
							.findViewById(R.id.imgv_fc);
					userRankBronzeViewHolder.userVipImageView = (ImageView) rowView
							.findViewById(R.id.imgv_vip);
					userRankBronzeViewHolder.verifyImageView = (ImageView) rowView
							.findViewById(R.id.imgv_verify);
					userRankBronzeViewHolder.userEditorTitleImageView = (ImageView) rowView
							.findViewById(R.id.imgv_editor);
					userRankBronzeViewHolder.userLevelImageView = (ImageView) rowView
							.findViewById(R.id.imgv_user_level);
					userRankBronzeViewHolder.followRelativeLayout = (RelativeLayout) rowView
							.findViewById(R.id.rl_follow);
					userRankBronzeViewHolder.userFollowTextView = (TextView) rowView
							.findViewById(R.id.tv_user_follow);
					userRankBronzeViewHolder.userFollowedTextView = (TextView) rowView
							.findViewById(R.id.tv_user_followed);
					userRankBronzeViewHolder.userDetailTextView = (TextView) rowView
							.findViewById(R.id.tv_user_detail);

					userRankBronzeViewHolder.viewLine = rowView
							.findViewById(R.id.view_line);
					userRankBronzeViewHolder.tagCloudLayout = (TagCloudLayout) rowView
							.findViewById(R.id.container);
					userRankBronzeViewHolder.viewLineTop = rowView
							.findViewById(R.id.view_line_top);
					userRankBronzeViewHolder.viewLineBottom = rowView
							.findViewById(R.id.view_line_bottom);
					// Holder stored on the new bronze row for reuse.
					rowView.setTag(userRankBronzeViewHolder);
				} else {
					// Reused bronze row: the cast holds because type-3 rows only return to type-3
					// positions.
					userRankBronzeViewHolder = (UserRankBronzeViewHolder) convertView
							.getTag();

					rowView = convertView;
				}

				// Divider rule for bronze rows: bottom line only on the last row and only when
				// there is no footer.
				if (containFooterView == false) {
					Logger.LOG(TAG,
							">>>>>>++++++!containFooterView>>>>>>");
					if (position == userRankArrayList.size() - 1) {
						userRankBronzeViewHolder.viewLineTop
								.setVisibility(View.VISIBLE);
						userRankBronzeViewHolder.viewLineBottom
								.setVisibility(View.VISIBLE);
					} else {
						userRankBronzeViewHolder.viewLineTop
								.setVisibility(View.VISIBLE);
						userRankBronzeViewHolder.viewLineBottom
								.setVisibility(View.GONE);
					}
				} else {
					Logger.LOG(TAG,
							">>>>>>++++++containFooterView>>>>>>");
					if (position == userRankArrayList.size() - 1) {
						userRankBronzeViewHolder.viewLineTop
								.setVisibility(View.VISIBLE);
						userRankBronzeViewHolder.viewLineBottom
								.setVisibility(View.GONE);
					} else {
						userRankBronzeViewHolder.viewLineTop
								.setVisibility(View.VISIBLE);
						userRankBronzeViewHolder.viewLineBottom
								.setVisibility(View.GONE);
					}
				}

				// Log-only listener; it also makes the area clickable.
				userRankBronzeViewHolder.rootViewLinearLayout
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
							}
						});

				// 点击头像-item根布局，跳转到用户详情页面
				userRankBronzeViewHolder.rootViewRelativeLayout
						.setOnClickListener(new OnClickListener() {

							// Personal centre opens only for a usable id taken from this row's
							// current entry.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
								// 跳转到作者详情页面
								if (userinfo != null && userinfo.get_id() != null
										&& !userinfo.get_id().equalsIgnoreCase("")
										&& !userinfo.get_id()
										.equalsIgnoreCase("null")) {
									JumpUtil.jumpToPersonalCenter(context,
											userinfo.get_id());
								}
							}
						});

				// A missing, blank or "null" middle_pic makes the logo view INVISIBLE.
				if (userinfo != null && userinfo.getImage() != null
						&& userinfo.getImage().getMiddle_pic() != null
						&& !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("")
						&& !userinfo.getImage().getMiddle_pic()
						.equalsIgnoreCase("null")) {
					Logger.LOG(
							TAG,
							">>>>++++++author !=null>>>>>>");
					// VISIBLE undoes an INVISIBLE left by an earlier entry in this recycled row.
					userRankBronzeViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
					userRankBronzeViewHolder.idolUserLogoview.initViewData(
							IdolApplication.getContext(), userinfo,
							userinfo.getPendant(), isBusy(),
							8);
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++author == null>>>>>>");
					userRankBronzeViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
				}

				// Nickname set when non-null; otherwise the previous text stays.
				if (userinfo != null && userinfo.getNickname() != null) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getNickname != null>>>>>>");
					userRankBronzeViewHolder.userNameTextView.setText(userinfo.getNickname());
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getNickname == null>>>>>>");
				}

				// fc badge visible only for is_fc 1.
				if (userinfo != null && userinfo.getIs_fc() == 1) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author == Fc用户>>>>>>");
					userRankBronzeViewHolder.fcImageView
							.setVisibility(View.VISIBLE);
				} else {
					userRankBronzeViewHolder.fcImageView.setVisibility(View.GONE);
				}

				// Members: vip colour and vip badge; the verify badge follows the verify value.
				if (userinfo != null && userinfo.getIs_vip() == 1) {// 会员用户
					Logger.LOG(
							TAG,
							">>>>>>++++++author == 会员用户>>>>>>");
					userRankBronzeViewHolder.userNameTextView.setTextColor(context
							.getResources().getColor(R.color.vip_name_on));

					// verify 1 or 2 shows both badges for a bronze member; other values show only
					// the vip badge.
					if (userinfo != null && userinfo.getVerify() == 1) {// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userRankBronzeViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankBronzeViewHolder.verifyImageView
								.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == 2) {
						// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userRankBronzeViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankBronzeViewHolder.verifyImageView
								.setVisibility(View.VISIBLE);
					} else {// 非认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 非认证用户>>>>>>");
						userRankBronzeViewHolder.userVipImageView
								.setVisibility(View.VISIBLE);
						userRankBronzeViewHolder.verifyImageView
								.setVisibility(View.GONE);
					}

					// Level image only from level 20 with a usable level_img; each other case sets
					// GONE.
					if (userinfo != null && userinfo.getLevel() >= 20) {
						if (userinfo != null && userinfo.getLevel_img() != null) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null
									&& !userLevelImg.equalsIgnoreCase("")
									&& !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg !=null>>>>>>>");
								userRankBronzeViewHolder.userLevelImageView
										.setVisibility(View.VISIBLE);
								// Square request at screen width with the default head drawable as
								// placeholder and error image.
								ImageTagFactory imageTagFactory = ImageTagFactory
										.newInstance(
												deviceWidth,
												deviceWidth,
												R.drawable.idol_user_head_transparent_default);
								imageTagFactory
										.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								// The tag must be on the view before load, which reads the request
								// from it.
								userRankBronzeViewHolder.userLevelImageView
										.setTag(imageTagFactory.build(userLevelImg, context));
								imageManager.getLoader().load(
										userRankBronzeViewHolder.userLevelImageView,
										isBusy());
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg ==null>>>>>>>");
								userRankBronzeViewHolder.userLevelImageView
										.setVisibility(View.GONE);
							}
						} else {
							userRankBronzeViewHolder.userLevelImageView
									.setVisibility(View.GONE);
						}
					} else {
						userRankBronzeViewHolder.userLevelImageView
								.setVisibility(View.GONE);
					}

				} else {// 非vip用户
					Logger.LOG(
							TAG,
							">>>>>>++++++author == 非会员用户>>>>>>");
					// Non-member bronze row: plain colour and no vip badge.
					userRankBronzeViewHolder.userNameTextView.setTextColor(context
							.getResources().getColor(R.color.vip_name_off));

					// For non-members only the verify badge can show, for verify 1 or 2.
					if (userinfo != null && userinfo.getVerify() == 1) {// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userRankBronzeViewHolder.userVipImageView
								.setVisibility(View.GONE);
						userRankBronzeViewHolder.verifyImageView
								.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == 2) {
						// 认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userRankBronzeViewHolder.userVipImageView
								.setVisibility(View.GONE);
						userRankBronzeViewHolder.verifyImageView
								.setVisibility(View.VISIBLE);
					} else {// 非认证用户
						Logger.LOG(
								TAG,
								">>>>>>++++++author == 非认证用户>>>>>>");
						userRankBronzeViewHolder.userVipImageView
								.setVisibility(View.GONE);
						userRankBronzeViewHolder.verifyImageView
								.setVisibility(View.GONE);
					}

					// Same level threshold of 20 and the same level_img checks.
					if (userinfo != null && userinfo.getLevel() >= 20) {
						if (userinfo != null && userinfo.getLevel_img() != null) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null
									&& !userLevelImg.equalsIgnoreCase("")
									&& !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg !=null>>>>>>>");
								userRankBronzeViewHolder.userLevelImageView
										.setVisibility(View.VISIBLE);
								ImageTagFactory imageTagFactory = ImageTagFactory
										.newInstance(
												deviceWidth,
												deviceWidth,
												R.drawable.idol_user_head_transparent_default);
								imageTagFactory
										.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								userRankBronzeViewHolder.userLevelImageView
										.setTag(imageTagFactory.build(userLevelImg, context));
								imageManager.getLoader().load(
										userRankBronzeViewHolder.userLevelImageView,
										isBusy());
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++userLevelImg ==null>>>>>>>");
								userRankBronzeViewHolder.userLevelImageView
										.setVisibility(View.GONE);
							}
						} else {
							userRankBronzeViewHolder.userLevelImageView
									.setVisibility(View.GONE);
						}
					} else {
						userRankBronzeViewHolder.userLevelImageView
								.setVisibility(View.GONE);
					}
				}

				// 设置签名
				if (userinfo != null
						&& userinfo.getVerify() == 1) {
					// Detail line for bronze rows: verify_info for verify 1 or 2, sign otherwise,
					// hidden when the chosen text is not usable.
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					if (userinfo != null
							&& userinfo.getVerify_info() != null
							&& !userinfo.getVerify_info().equalsIgnoreCase("")
							&& !userinfo.getVerify_info()
							.equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info != null>>>>>>");
						// 设置认证信息
						userRankBronzeViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
						userRankBronzeViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info == null>>>>>>");
						// 不展示
						userRankBronzeViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				} else if (userinfo != null
						&& userinfo.getVerify() == 2) {
					Logger.LOG(
							TAG,
							">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					if (userinfo != null
							&& userinfo.getVerify_info() != null
							&& !userinfo.getVerify_info().equalsIgnoreCase("")
							&& !userinfo.getVerify_info()
							.equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info != null>>>>>>");
						// 设置认证信息
						userRankBronzeViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
						userRankBronzeViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getVerify_info == null>>>>>>");
						// 不展示
						userRankBronzeViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				} else {
					// Sign branch for verify values other than 1 and 2, or a missing UserInfo.
					Logger.LOG(
							TAG,
							">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
					if (userinfo != null && userinfo.getSign() != null
							&& !userinfo.getSign().equalsIgnoreCase("")
							&& !userinfo.getSign().equalsIgnoreCase("null")) {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getSign != null>>>>>>");
						userRankBronzeViewHolder.userDetailTextView.setText(userinfo.getSign());
						userRankBronzeViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(
								TAG,
								">>>>>>++++++author.getSign == null>>>>>>");
						// 不展示
						userRankBronzeViewHolder.userDetailTextView.setVisibility(View.GONE);
					}
				}

				// 设置头衔图标
				if (score > 0) {
					Logger.LOG(
							TAG,
							">>>>>>++++++score >0 ==>>>>>>");
					// Positive score: title 1 to 4 picks the icon; other titles hide it.
					switch (title) {
						case 1:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankBronzeViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_1);
							userRankBronzeViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 2:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankBronzeViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_2);
							userRankBronzeViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 3:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankBronzeViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_3);
							userRankBronzeViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						case 4:
							imageManager.cacheResourceImage(
									new ImageWrapper(
											userRankBronzeViewHolder.userEditorTitleImageView),
									R.drawable.ic_inline_editor_title_4);
							userRankBronzeViewHolder.userEditorTitleImageView
									.setVisibility(View.VISIBLE);
							break;
						default:// 不添加图标
							userRankBronzeViewHolder.userEditorTitleImageView
									.setVisibility(View.GONE);
							break;
					}
				} else {
					// Non-positive score hides the bronze title icon.
					userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(
							View.GONE);
				}

				// 是否已关注，加载关注按钮TextView, 自己的话不显示
				final TextView userFollowedBronze = userRankBronzeViewHolder.userFollowedTextView;
				// Captured by the bronze listeners below to swap the two buttons.
				final TextView userFollowBronze = userRankBronzeViewHolder.userFollowTextView;

				// Own row: both buttons INVISIBLE, matched on user id ignoring case.
				if (userinfo != null
						&& userinfo.get_id() != null
						&& userinfo
						.get_id()
						.equalsIgnoreCase(
								UserParamSharedPreference.getInstance()
										.getUserId(context))) {// 自己，不显示关注按钮
					userRankBronzeViewHolder.userFollowedTextView
							.setVisibility(View.INVISIBLE);
					userRankBronzeViewHolder.userFollowTextView
							.setVisibility(View.INVISIBLE);

				} else {
					if (userinfo != null) {

						// 0 shows follow, 1 or 2 show followed, other values leave the buttons as
						// they were.
						int bi_follow = userinfo.getBi_follow();
						switch (bi_follow) {
							case 0:
								// (na)：没有关系
								userRankBronzeViewHolder.userFollowedTextView
										.setVisibility(View.INVISIBLE);
								userRankBronzeViewHolder.userFollowTextView
										.setVisibility(View.VISIBLE);
								break;
							case 1:// （a-b）：a关注b
								userRankBronzeViewHolder.userFollowedTextView
										.setVisibility(View.VISIBLE);
								userRankBronzeViewHolder.userFollowTextView
										.setVisibility(View.INVISIBLE);
								break;
							case 2:// (b-a)：b关注a
								userRankBronzeViewHolder.userFollowedTextView
										.setVisibility(View.VISIBLE);
								userRankBronzeViewHolder.userFollowTextView
										.setVisibility(View.INVISIBLE);
								break;
							default:
								break;
						}
					}
				}

				// 关注发送动请求
				userRankBronzeViewHolder.userFollowTextView
						.setOnClickListener(new OnClickListener() {
							// Bronze follow tap: network, login state 1 and a usable id, then an
							// optimistic switch and a request thread.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++userFollowTextView onClick>>>>>>");
								if (IdolUtil.checkNet(context)) {

									if (UserParamSharedPreference.getInstance()
											.getUserLoginState(context) != 1) {
										// 未登录
										IdolUtil.jumpTouserLogin();
									} else {
										if (userinfo != null
												&& userinfo.get_id() != null
												&& !userinfo.get_id()
												.equalsIgnoreCase("")
												&& !userinfo.get_id()
												.equalsIgnoreCase("null")) {
											Logger.LOG(
													TAG,
													">>>>>>++++++author.get_id != null>>>>>>");
											// Model and buttons switch to followed before the
											// request is sent.
											userinfo.setBi_follow(1);
											userFollowedBronze
													.setVisibility(View.VISIBLE);
											userFollowBronze
													.setVisibility(View.INVISIBLE);
											// Starts the follow thread for this id.
											startInitAddUserFollowDataTask(userinfo
													.get_id());
										} else {
											Logger.LOG(
													TAG,
													">>>>>>++++++author.get_id == null>>>>>>");
										}
									}

								} else {
									UIHelper.ToastMessage(
											context,
											context.getResources()
													.getString(
															R.string.idol_init_network_error_msg));
								}
							}

						});

				// 取消关注发动请求
				userRankBronzeViewHolder.userFollowedTextView
						.setOnClickListener(new OnClickListener() {
							// Bronze unfollow tap: network and id checks only.
							@Override
							public void onClick(View v) {
								Logger.LOG(
										TAG,
										">>>>>>++++++userFollowedTextView onClick>>>>>>");
								if (IdolUtil.checkNet(context)) {

									if (userinfo != null
											&& userinfo.get_id() != null
											&& !userinfo.get_id()
											.equalsIgnoreCase("")
											&& !userinfo.get_id()
											.equalsIgnoreCase("null")) {
										Logger.LOG(
												TAG,
												">>>>>>++++++author.get_id != null>>>>>>");
										// bi_follow back to 0 and the follow button shown before
										// the unfollow request is sent.
										userinfo.setBi_follow(0);
										userFollowedBronze
												.setVisibility(View.INVISIBLE);
										userFollowBronze
												.setVisibility(View.VISIBLE);
										startInitRemoveUserFollowDataTask(userinfo
												.get_id());
									} else {
										Logger.LOG(
												TAG,
												">>>>>>++++++author.get_id == null>>>>>>");
									}
								} else {
									UIHelper.ToastMessage(
											context,
											context.getResources()
													.getString(
															R.string.idol_init_network_error_msg));
								}
							}

						});

				// Bronze tag cloud: flag 1 is cleared to 0 on the model, and for 1 or 0 a new
				// TagBaseAdapter over tag_list is attached.
				if (needInitTagList == 1) {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
					// 首次初始化标签
					userRank.setNeedInitTagList(0);
					TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context,
							tag_list);
					userRankBronzeViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
					tagBaseAdapter.setTagTotalList(tag_list);
					tagBaseAdapter.notifyDataSetChanged();
				} else if (needInitTagList == 0) {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
					// 标签已经被生成
					TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context,
							tag_list);
					userRankBronzeViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
					tagBaseAdapter.setTagTotalList(tag_list);
					tagBaseAdapter.notifyDataSetChanged();
				} else {
					Logger.LOG(
							TAG,
							">>>>>>++++++needInitTagList == error>>>>>>");
				}
				break;
			// Any other item type returns convertView unchanged, without binding this entry to it.
			default:
				rowView = convertView;
				break;
		}
		// Returns the bound row, which is the reused convertView whenever one was passed in.
		return rowView;
	}

	/**
	 * Starts one AddUserFollowDataTask thread for userid and returns at once; the outcome reaches
	 * the handler later. Each call creates a new thread; nothing is pooled or deduplicated.
	 */
	public void startInitAddUserFollowDataTask(String userid) {
		Logger.LOG(
				TAG,
				">>>>>>++++++startLoadMoreMasterFeedDataTask>>>>>>>>>>>>>");
		AddUserFollowDataTask addUserFollowDataTask = new AddUserFollowDataTask(
				userid);
		addUserFollowDataTask.start();
	}

	/**
	 * Same pattern for unfollow: one new RemoveUserFollowDataTask thread per call, reporting back
	 * through the handler.
	 */
	public void startInitRemoveUserFollowDataTask(String userid) {
		Logger.LOG(
				TAG,
				">>>>>>++++++startInitRemoveUserFollowDataTask>>>>>>>>>>>>>");
		RemoveUserFollowDataTask removeUserFollowDataTask = new RemoveUserFollowDataTask(
				userid);
		removeUserFollowDataTask.start();
	}

	/**
	 * Child views of the plain layout, filled once on inflate and kept in the row's tag; it is the
	 * only holder with userRankNumTextView.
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
	 * Same fields as UserRankViewHolder without the rank number; kept as its own type so the cast
	 * in the gold case matches the layout it was built for.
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
	 * Holder for silver rows, with the same fields as the gold holder.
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
	 * Holder for bronze rows, with the same fields as the gold and silver holders.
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
	 * One-shot thread that sends a follow request for userid and turns the outcome into a handler
	 * Message.
	 */
	class AddUserFollowDataTask extends Thread {

		private String userid;

		public String getUserid() {
			return userid;
		}

		/**
		 * Has to be set before start(); run reads the field when building the request and again in
		 * each callback.
		 */
		public void setUserid(String userid) {
			this.userid = userid;
		}

		public AddUserFollowDataTask(String userid) {
			this.userid = userid;
		}

		/**
		 * Reads device values, builds the follow request and passes it to the REST helper with a
		 * listener that reports back to the handler.
		 */
		@Override
		public void run() {
			// Thread.run only runs a Runnable given at construction, and none is given here, so
			// this call does nothing.
			super.run();

			// Device values are read from the application context for every request and go into
			// the builder together with userid.
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());

			String imei = IdolUtil.getIMEI(context
					.getApplicationContext());

			String mac = IdolUtil.getMac(context
					.getApplicationContext());

			Logger.LOG(
					TAG,
					">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG,
					">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG,
					">>>>>++++++mac ==" + mac);
			// The builder takes the channel id, IMEI, MAC and the target id, in that order.
			UserFollowRequest userFollowRequest = new UserFollowRequest.Builder(
					channelId, imei, mac, userid).create();

			// The callbacks only build Messages and post them, so whichever thread calls them,
			// view and broadcast work happens on the handler's thread.
			restHttpUtil.request(userFollowRequest,
					new ResponseListener<UserFollowResponse>() {

						@Override
						public void onComplete(UserFollowResponse response) {
							Logger.LOG(
									TAG,
									">>>>>>++++++UserFollowResponse Finish>>>>>>");

							// A non-null reply becomes FOLLOW_USER_FINISH with the reply under
							// "userFollowResponse" and the id under "userid"; a null reply becomes
							// FOLLOW_USER_FAIL carrying only the id.
							if (response != null) {
								// Message.obtain reuses a message from the global pool instead of
								// allocating a new one.
								Message message = Message.obtain();
								message.what = FOLLOW_USER_FINISH;
								Bundle bundle = new Bundle();
								bundle.putParcelable(
										"userFollowResponse",
										response);
								bundle.putString("userid", userid);
								message.setData(bundle);
								// sendMessage queues the message on the handler's Looper, so
								// handleMessage runs there and not on this thread.
								handler.sendMessage(message);
							} else {
								Message message = Message.obtain();
								message.what = FOLLOW_USER_FAIL;
								Bundle bundle = new Bundle();
								bundle.putString("userid", userid);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						}

						// Any RestException is logged and reported as FOLLOW_USER_FAIL with the
						// id, the same code a null reply gets.
						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG,
									e.toString());
							Message message = Message.obtain();
							message.what = FOLLOW_USER_FAIL;
							Bundle bundle = new Bundle();
							bundle.putString("userid", userid);
							message.setData(bundle);
							handler.sendMessage(message);
						}
					});
		}
	}

	/**
	 * One-shot thread that sends an unfollow request for userid and reports the outcome to the
	 * handler.
	 */
	class RemoveUserFollowDataTask extends Thread {

		private String userid;

		public String getUserid() {
			return userid;
		}

		/**
		 * Has to be set before start(), since run and both callbacks read it.
		 */
		public void setUserid(String userid) {
			this.userid = userid;
		}

		public RemoveUserFollowDataTask(String userid) {
			this.userid = userid;
		}

		/**
		 * Same flow as the follow thread, with the unfollow request and the UNFOLLOW codes.
		 */
		@Override
		public void run() {
			super.run();

			// Device values from the application context, read for each request.
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());

			String imei = IdolUtil.getIMEI(context
					.getApplicationContext());

			String mac = IdolUtil.getMac(context
					.getApplicationContext());

			Logger.LOG(
					TAG,
					">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG,
					">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG,
					">>>>>++++++mac ==" + mac);
			// Builder arguments in the same order as for a follow: channel id, IMEI, MAC, target
			// id.
			UserUnFollowRequest userUnFollowRequest = new UserUnFollowRequest.Builder(
					channelId, imei, mac, userid).create();

			// Callbacks only post Messages; all handling happens on the handler's thread.
			restHttpUtil.request(userUnFollowRequest,
					new ResponseListener<UserUnFollowResponse>() {

						@Override
						public void onComplete(UserUnFollowResponse response) {
							Logger.LOG(
									TAG,
									">>>>>>++++++UserUnFollowResponse Finish>>>>>>");

							// Non-null reply: UNFOLLOW_USER_FINISH with the reply under
							// "userUnFollowResponse" and the id; a null reply: UNFOLLOW_USER_FAIL
							// with only the id.
							if (response != null) {
								Message message = Message.obtain();
								message.what = UNFOLLOW_USER_FINISH;
								Bundle bundle = new Bundle();
								bundle.putParcelable(
										"userUnFollowResponse",
										response);
								bundle.putString("userid", userid);
								message.setData(bundle);
								// Queued on the handler's Looper rather than handled on this
								// thread.
								handler.sendMessage(message);
							} else {
								Message message = Message.obtain();
								message.what = UNFOLLOW_USER_FAIL;
								Bundle bundle = new Bundle();
								bundle.putString("userid", userid);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						}

						// An exception is logged and reported as UNFOLLOW_USER_FAIL carrying the
						// id.
						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG,
									e.toString());
							Message message = Message.obtain();
							message.what = UNFOLLOW_USER_FAIL;
							Bundle bundle = new Bundle();
							bundle.putString("userid", userid);
							message.setData(bundle);
							handler.sendMessage(message);
						}
					});
		}
	}

}
