/*
 * Feeds a ListView with rows for a followed-masters feed, choosing one of six row layouts from the
 * item type each UserMasterData reports. getItemViewType and getViewTypeCount tell the list which
 * recycled views fit a position. getView then either inflates a layout and caches its child views
 * in a holder set as the view's tag, or takes that holder back from a reused view. Post rows
 * (types 0 to 3) bind a QuanziHuatiMessage: divider lines, author header, title and text, comment
 * count and a click that opens the post after a network check, and types 0 to 2 also load up to
 * three thumbnails. The recommend row (type 4) binds the first UserMaster of a second list and
 * lets the user follow or unfollow it, saving a follow list and broadcasting the change; type 5 is
 * an empty-state row. Callers set sysTime, isBusy and containFooterView before rows bind, since
 * the rows that use them read them at bind time.
 */
package com.ixrivex.android.activity.main.feedfollow;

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
import com.ixrivex.android.activity.main.quanzi.master.MainFoundcommunityMasterAll;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserMasterFollowListParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;

/**
 * Holds the two lists and the display state that getView reads; all row layout, binding and click
 * handling lives in getView and the holder classes at the end.
 */
public class MainFragmentMainFeedFollowAdapter extends BaseAdapter {

	private static final String TAG = "MainFragmentMainFeedFollowAdapter";

	/**
	 * Used to inflate rows, read strings and colors, show toasts, start activities and send
	 * broadcasts from the click listeners, so it must stay valid for as long as the rows it binds
	 * are on screen.
	 */
	private Context context = null;
	/**
	 * Passed with each post's public_time to IdolUserLogoview.initViewData; it stays null until
	 * setSysTime is called, and rows bound before that pass null.
	 */
	private String sysTime = null;
	/**
	 * Forwarded to every image load and to the post header view; a change only reaches rows bound
	 * afterwards, not rows already on screen.
	 */
	private boolean isBusy = false;
	private ImageManager imageManager = null;

	/**
	 * The recommended master bound by the latest type-4 row; the follow and unfollow listeners
	 * read and change this field rather than a per-row copy, so they act on whichever recommend
	 * row bound last.
	 */
	private UserMaster userMasterRecommend = null;
	/**
	 * These three point at the follow controls of the most recently bound type-4 row, and the
	 * follow and unfollow listeners flip their visibility through these fields instead of through
	 * a holder.
	 */
	private RelativeLayout masterFollowingRelativeLayout = null;
	private TextView masterFollowedTextView = null;
	private TextView masterFollowTextView = null;

	/**
	 * Screen metrics read once in the constructor from the default display and never updated;
	 * deviceWidth is used as both sizes of the level-badge image tag in the recommend row.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * When true, the last row hides its bottom divider as well as its top one; rows before the
	 * last are unaffected.
	 */
	private boolean containFooterView = false;
	/**
	 * Only element 0 is read, by the type-4 row, so this list must hold at least one master
	 * whenever an item of type 4 is present.
	 */
	private ArrayList<UserMaster> userMasterRecommendTitleArrayList = new ArrayList<UserMaster>();
	/**
	 * Backs getCount, getItem and getItemViewType; each entry's getItemType value selects its row
	 * layout, and its message or master supplies the row's data.
	 */
	private ArrayList<UserMasterData> homePageFollowListItemArrayList = new ArrayList<UserMasterData>();

	/**
	 * Keeps references to the caller's lists rather than copies, so later edits to them appear
	 * once the list view rebinds. It also fetches the shared image loader and reads the screen
	 * size, which stays as read here for the adapter's lifetime.
	 */
	public MainFragmentMainFeedFollowAdapter(Context context,
			ArrayList<UserMaster> userMasterRecommendTitleArrayList2,
			ArrayList<UserMasterData> homePageFollowListItemArrayList2) {
		this.context = context;
		this.userMasterRecommendTitleArrayList = userMasterRecommendTitleArrayList2;
		this.homePageFollowListItemArrayList = homePageFollowListItemArrayList2;
		// The shared loader from IdolApplication handles every thumbnail, avatar and level badge
		// below, and also shows placeholder drawables when a URL is missing.
		imageManager = IdolApplication.getImageLoader();

		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();

		DisplayMetrics outmetrics = new DisplayMetrics();
		// getMetrics fills the DisplayMetrics passed in; density comes from that object while
		// width and height come from Display's own getters.
		display.getMetrics(outmetrics);
		density = outmetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);

	}

	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Takes effect on the next getView; rows already shown keep the flag they were bound with
	 * until they are rebound.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public boolean isContainFooterView() {
		return containFooterView;
	}

	/**
	 * Set before the list rebinds; only the last post row's bottom divider depends on this flag.
	 */
	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}

	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Must be set before rows bind for post headers to receive a time; the value is passed through
	 * unchanged and is not parsed here.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public ArrayList<UserMaster> getUserMasterRecommendTitleArrayList() {
		return userMasterRecommendTitleArrayList;
	}

	/**
	 * Replaces the reference only; the list view must be told of the change, such as through
	 * notifyDataSetChanged, before rows rebind with the new first master.
	 */
	public void setUserMasterRecommendTitleArrayList(
			ArrayList<UserMaster> userMasterRecommendTitleArrayList) {
		this.userMasterRecommendTitleArrayList = userMasterRecommendTitleArrayList;
	}

	public ArrayList<UserMasterData> getHomePageFollowListItemArrayList() {
		return homePageFollowListItemArrayList;
	}

	/**
	 * Swapping this list changes getCount and the view types together; notify the list view
	 * afterwards so positions, types and recycled views stay in step.
	 */
	public void setHomePageFollowListItemArrayList(
			ArrayList<UserMasterData> homePageFollowListItemArrayList) {
		this.homePageFollowListItemArrayList = homePageFollowListItemArrayList;
	}

	/**
	 * Returns 0 for a null list, so the list view never asks getView for a position before a list
	 * has been set.
	 */
	@Override
	public int getCount() {
		int size = 0;

		if ((null != homePageFollowListItemArrayList)) {
			size = homePageFollowListItemArrayList.size();
		}
		return size;
	}

	/**
	 * Returns null for positions at or past the end instead of throwing; positions 0 to size minus
	 * 1 return that item.
	 */
	@Override
	public Object getItem(int position) {
		if ((null != homePageFollowListItemArrayList)
				&& position < homePageFollowListItemArrayList.size()) {
			return homePageFollowListItemArrayList.get(position);
		}
		return null;
	}

	/**
	 * Uses the position as the id, so an item's id changes whenever items are inserted or removed
	 * before it.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the item's own type code, which must lie in 0 to 5 to match getViewTypeCount and the
	 * cases in getView. For a null list or an out-of-range position it falls back to BaseAdapter's
	 * default of 0.
	 */
	@Override
	public int getItemViewType(int position) {
		if ((null != homePageFollowListItemArrayList)
				&& position < homePageFollowListItemArrayList.size()) {
			UserMasterData userMasterData = homePageFollowListItemArrayList
					.get(position);
			return userMasterData.getItemType();
		}
		return super.getItemViewType(position);
	}

	/**
	 * Six types, matching cases 0 to 5 in getView; the list view keeps a recycle pool per type,
	 * which is why a reused convertView can be cast to the holder of its own case.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}

	/**
	 * Picks the layout from getItemViewType. Each case inflates its layout once and stores a
	 * holder as the view's tag; on reuse it takes the holder back from the tag and sets the data
	 * and visibility it shows for the new row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = null;
		// No null check on the list here: getCount returns 0 for a null list, so getView is only
		// reached with a position inside the list.
		UserMasterData userMasterData = homePageFollowListItemArrayList
				.get(position);

		int type = userMasterData.getType();
		int followType = userMasterData.getFollowType();
		int itemType = userMasterData.getItemType();
		UserMaster userMaster = userMasterData.getUserMaster();
		// Post rows read all their data from this message and dereference it without a check, so
		// it must be non-null for types 0 to 3.
		QuanziHuatiMessage quanziHuatiMessage = userMasterData
				.getData_quanzi();

		Logger.LOG(TAG, ">>>>>++++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>++++++++followType ==" + followType);
		Logger.LOG(TAG, ">>>>>++++++++itemType ==" + itemType);
		Logger.LOG(TAG, ">>>>>++++++++userMaster ==" + userMaster);
		Logger.LOG(TAG, ">>>>>++++++++quanziHuatiMessage ==" + quanziHuatiMessage);

		// Equals itemType above for any position in range, since getItemViewType returns the
		// item's getItemType.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);

		// 0: multi photo, 1: double photo, 2: single photo, 3: no photo,
		// 4: recommended master, 5: empty follow list
		switch (itemViewType) {

		// Post without photos: binds divider lines, the author header, title and text, VIP title
		// color and comment count, with no thumbnail slots.
		case 3:
		{
			HomePageMasterNoPhotoViewHolder viewHolder = null;
			// Inflating with a null parent skips the parent's layout params; the holder is tagged
			// on the view so a recycled view of this type needs no findViewById calls.
			if ((null == convertView)) {
				itemView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_tab_home_page_master_list_item_photo_no,
								null);
				// Every holder field must be filled here, because the reuse branch below only
				// reads the tag and never looks views up again.
				viewHolder = new HomePageMasterNoPhotoViewHolder();
				viewHolder.rootViewLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_rootview);

				viewHolder.topLineView = itemView
						.findViewById(R.id.view_top_line);
				viewHolder.bottomLineView = itemView
						.findViewById(R.id.view_bottom_line);

				viewHolder.idolUserLogoview = (IdolUserLogoview) itemView
						.findViewById(R.id.idol_user_info);

				viewHolder.titleTextView = (TextView) itemView
						.findViewById(R.id.tv_title);
				viewHolder.contentTextView = (TextView) itemView
						.findViewById(R.id.tv_content);

				viewHolder.commentLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_comment);
				viewHolder.commentNumTextView = (TextView) itemView
						.findViewById(R.id.tv_comment_num);
				viewHolder.commentNumImageView = (ImageView) itemView
						.findViewById(R.id.imgv_comment_num);

				itemView.setTag(viewHolder);
			} else {
				// The cast holds because the list view passes back only views created for this
				// same view type, as reported by getItemViewType.
				viewHolder = (HomePageMasterNoPhotoViewHolder) convertView.getTag();
				itemView = convertView;
			}

			Logger.LOG(TAG,
					">>>>>>++++++ TYPE_QUANZI_HUATI_NO_PHOTO >>>>>>");

			// This logging listener is replaced further down, since a View keeps one click
			// listener and the later setOnClickListener call wins.
			viewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						}
					});

			// Divider rule without a footer: row 0 shows both lines and every other row shows only
			// the bottom line, so the last-row branch matches the middle one. With five rows, row
			// 0 gets top and bottom, rows 1 to 4 bottom only.
			if (false == containFooterView) {
				if (position == 0) {
					viewHolder.topLineView.setVisibility(View.VISIBLE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else if (position == homePageFollowListItemArrayList
						.size() - 1) {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				}
			} else {
				if (position == 0) {
					viewHolder.topLineView.setVisibility(View.VISIBLE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else if (position == homePageFollowListItemArrayList
						.size() - 1) {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.GONE);
				} else {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				}
			}

			// comment_num, title, text, userinfo and public_time drive the views below, while _id
			// and qzid are handed to the click listener.
			String _id = quanziHuatiMessage.get_id();
			String qzid = quanziHuatiMessage.getQzid();
			UserInfo userinfo = quanziHuatiMessage.getUserinfo();
			int comment_num = quanziHuatiMessage.getComment_num();
			int share_num = quanziHuatiMessage.getShare_num();
			String error = quanziHuatiMessage.getError();
			String html_text = quanziHuatiMessage.getHtml_text();
			String public_time = quanziHuatiMessage.getPublic_time();
			String recom_time = quanziHuatiMessage.getRecom_time();
			String title = quanziHuatiMessage.getTitle();
			String text = quanziHuatiMessage.getText();
			ImgItemwithId[] images = quanziHuatiMessage.getImages();
			int istop = quanziHuatiMessage.getIstop();

			Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
			Logger.LOG(TAG, ">>>>>++++++++qzid ==" + qzid);
			Logger.LOG(TAG, ">>>>>++++++++userinfo ==" + userinfo);
			Logger.LOG(TAG, ">>>>>++++++++comment_num ==" + comment_num);
			Logger.LOG(TAG, ">>>>>++++++++share_num ==" + share_num);
			Logger.LOG(TAG, ">>>>>++++++++error ==" + error);
			Logger.LOG(TAG, ">>>>>++++++++html_text ==" + html_text);
			Logger.LOG(TAG, ">>>>>++++++++public_time ==" + public_time);
			Logger.LOG(TAG, ">>>>>++++++++recom_time ==" + recom_time);
			Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
			Logger.LOG(TAG, ">>>>>++++++++text ==" + text);
			Logger.LOG(TAG, ">>>>>++++++++images ==" + images);
			Logger.LOG(TAG, ">>>>>++++++++istop ==" + istop);

			// Copied into final locals so the anonymous listener can capture them; the listener
			// keeps this row's ids until the next bind of the same view replaces it.
			final String _idTemp = _id;
			final String qzidTemp = qzid;
			viewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(
									TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

							// No network shows the network error toast. With network, an id that
							// is non-null and matches neither fixed string opens the detail
							// screen; an id equal to one of them shows that string's toast
							// instead; a null id only logs. equalsIgnoreCase makes every match
							// case-insensitive.
							if (IdolUtil.checkNet(context)) {
								if (_idTemp != null
										&& !_idTemp
												.equalsIgnoreCase("-14014")
										&& !_idTemp
												.equalsIgnoreCase("-14017")) {
									Logger.LOG(TAG,
											">>>>>>++++++_id !=-14014 >>>>>>");
									Logger.LOG(TAG,
											">>>>>>++++++_id !=-14017 >>>>>>");
									// qzid goes first and _id second; the two trailing integers
									// are fixed values passed through unchanged.
									JumpUtil.jump2CircleThemeDetailActivity(
											qzidTemp, _idTemp,
											170010,
											5);
								} else {
									if (_idTemp != null
											&& _idTemp
													.equalsIgnoreCase("-14014")) {
										Logger.LOG(TAG,
												">>>>>>++++++_id ==-14014 >>>>>>");
										UIHelper.ToastMessage(
												context,
												context.getResources()
														.getString(
																R.string.idol_master_feed_new_ing));
									} else if (_idTemp != null
											&& _idTemp
													.equalsIgnoreCase("-14017")) {
										Logger.LOG(TAG,
												">>>>>>++++++_id ==-14014 >>>>>>");
										UIHelper.ToastMessage(
												context,
												context.getResources()
														.getString(
																R.string.idol_master_feed_new_fail));
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++_id == error >>>>>>");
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

			// The application context is passed rather than the adapter's context; sysTime and
			// isBusy are the adapter-wide values at bind time, and the last argument is a fixed 0.
			viewHolder.idolUserLogoview
					.initViewData(IdolApplication.getContext(), userinfo,
							public_time, sysTime, isBusy,
							0);

			// A text counts as present when it is non-null, not empty, and not the word null in
			// any case. With a title, the title shows and text, if present, goes to the content
			// view. Without one, text moves up into the title view. For title "NULL" and text
			// "Hi", the title view shows Hi and content is gone.
			if (null != title
					&& (!title.equalsIgnoreCase(""))
					&& (!title.equalsIgnoreCase("null"))) {
				viewHolder.titleTextView.setText(title);
				viewHolder.titleTextView.setVisibility(View.VISIBLE);

				if (null != text && (!text.equalsIgnoreCase(""))
						&& (!text.equalsIgnoreCase("null"))) {
					viewHolder.contentTextView.setText(text);
					viewHolder.contentTextView.setVisibility(View.VISIBLE);

				} else {
					viewHolder.contentTextView.setVisibility(View.GONE);
				}
			} else {
				if (null != text && (!text.equalsIgnoreCase(""))
						&& (!text.equalsIgnoreCase("null"))) {
					viewHolder.titleTextView.setText(text);
					viewHolder.titleTextView.setVisibility(View.VISIBLE);

					viewHolder.contentTextView.setVisibility(View.GONE);
				} else {
					viewHolder.titleTextView.setVisibility(View.GONE);
					viewHolder.contentTextView.setVisibility(View.GONE);
				}
			}

			// The color is set in both branches on every bind because a recycled view keeps the
			// color from its last row. A null userinfo counts as non-VIP.
			if (null != userinfo && (userinfo.getIs_vip() == 1)) {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");

				viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
			} else {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");

				viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
			}

			// The int is turned into a string first because TextView.setText with an int looks up
			// a string resource by that id. Zero or negative counts hide both the number and its
			// icon.
			if (comment_num > 0) {
				viewHolder.commentNumTextView.setText("" + comment_num);
				viewHolder.commentNumTextView.setVisibility(View.VISIBLE);
				viewHolder.commentNumImageView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.commentNumTextView.setVisibility(View.GONE);
				viewHolder.commentNumImageView.setVisibility(View.GONE);
			}
		}
			break;

		// Single-photo layout. Binding matches the no-photo case, then the image loop below fills
		// up to three thumbnail slots from the message's images.
		case 2:
		{
			HomePageMasterPhotosingleViewHolder viewHolder = null;
			if ((null == convertView)) {
				itemView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_tab_home_page_master_list_item_photo_single,
								null);
				viewHolder = new HomePageMasterPhotosingleViewHolder();
				viewHolder.rootViewLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_rootview);

				viewHolder.topLineView = itemView
						.findViewById(R.id.view_top_line);
				viewHolder.bottomLineView = itemView
						.findViewById(R.id.view_bottom_line);

				viewHolder.idolUserLogoview = (IdolUserLogoview) itemView
						.findViewById(R.id.idol_user_info);

				viewHolder.titleTextView = (TextView) itemView
						.findViewById(R.id.tv_title);
				viewHolder.contentTextView = (TextView) itemView
						.findViewById(R.id.tv_content);

				viewHolder.photoLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_photo);

				viewHolder.photoLeftImageView = (ImageView) itemView
						.findViewById(R.id.imgv_photo_left);
				viewHolder.photoMiddleImageView = (ImageView) itemView
						.findViewById(R.id.imgv_photo_middle);
				viewHolder.photoRightImageView = (ImageView) itemView
						.findViewById(R.id.imgv_photo_right);

				viewHolder.commentLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_comment);
				viewHolder.commentNumTextView = (TextView) itemView
						.findViewById(R.id.tv_comment_num);
				viewHolder.commentNumImageView = (ImageView) itemView
						.findViewById(R.id.imgv_comment_num);

				itemView.setTag(viewHolder);
			} else {
				viewHolder = (HomePageMasterPhotosingleViewHolder) convertView.getTag();
				itemView = convertView;
			}

			// From here the steps repeat the no-photo case in the same order: placeholder
			// listener, dividers, data, real listener, header, text, color and comments.
			Logger.LOG(TAG,
					">>>>>>++++++ TYPE_QUANZI_HUATI_SINGLE_PHOTO >>>>>>");

			viewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						}
					});

			// Same divider rule as the no-photo case; with containFooterView true and eight rows,
			// row 7 shows no line at all, row 0 shows both and rows 1 to 6 only the bottom one.
			if (false == containFooterView) {
				if (position == 0) {
					viewHolder.topLineView.setVisibility(View.VISIBLE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else if (position == homePageFollowListItemArrayList
						.size() - 1) {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				}
			} else {
				if (position == 0) {
					viewHolder.topLineView.setVisibility(View.VISIBLE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else if (position == homePageFollowListItemArrayList
						.size() - 1) {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.GONE);
				} else {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				}
			}

			String _id = quanziHuatiMessage.get_id();
			String qzid = quanziHuatiMessage.getQzid();
			UserInfo userinfo = quanziHuatiMessage.getUserinfo();
			int comment_num = quanziHuatiMessage.getComment_num();
			int share_num = quanziHuatiMessage.getShare_num();
			String error = quanziHuatiMessage.getError();
			String html_text = quanziHuatiMessage.getHtml_text();
			String public_time = quanziHuatiMessage.getPublic_time();
			String recom_time = quanziHuatiMessage.getRecom_time();
			String title = quanziHuatiMessage.getTitle();
			String text = quanziHuatiMessage.getText();
			ImgItemwithId[] images = quanziHuatiMessage.getImages();
			int istop = quanziHuatiMessage.getIstop();

			Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
			Logger.LOG(TAG, ">>>>>++++++++qzid ==" + qzid);
			Logger.LOG(TAG, ">>>>>++++++++userinfo ==" + userinfo);
			Logger.LOG(TAG, ">>>>>++++++++comment_num ==" + comment_num);
			Logger.LOG(TAG, ">>>>>++++++++share_num ==" + share_num);
			Logger.LOG(TAG, ">>>>>++++++++error ==" + error);
			Logger.LOG(TAG, ">>>>>++++++++html_text ==" + html_text);
			Logger.LOG(TAG, ">>>>>++++++++public_time ==" + public_time);
			Logger.LOG(TAG, ">>>>>++++++++recom_time ==" + recom_time);
			Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
			Logger.LOG(TAG, ">>>>>++++++++text ==" + text);
			Logger.LOG(TAG, ">>>>>++++++++images ==" + images);
			Logger.LOG(TAG, ">>>>>++++++++istop ==" + istop);

			// Final copies again let the listener capture this row's ids; the listener created on
			// the previous bind of this view is discarded when this one is set.
			final String _idTemp = _id;
			final String qzidTemp = qzid;
			viewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(
									TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

							// Network is checked at click time, not at bind time, so a row bound
							// while offline still opens the detail screen once the network is
							// back.
							if (IdolUtil.checkNet(context)) {
								if (_idTemp != null
										&& !_idTemp
												.equalsIgnoreCase("-14014")
										&& !_idTemp
												.equalsIgnoreCase("-14017")) {
									Logger.LOG(TAG,
											">>>>>>++++++_id !=-14014 >>>>>>");
									Logger.LOG(TAG,
											">>>>>>++++++_id !=-14017 >>>>>>");
									JumpUtil.jump2CircleThemeDetailActivity(
											qzidTemp, _idTemp,
											170010,
											5);
								} else {
									if (_idTemp != null
											&& _idTemp
													.equalsIgnoreCase("-14014")) {
										Logger.LOG(TAG,
												">>>>>>++++++_id ==-14014 >>>>>>");
										UIHelper.ToastMessage(
												context,
												context.getResources()
														.getString(
																R.string.idol_master_feed_new_ing));
									} else if (_idTemp != null
											&& _idTemp
													.equalsIgnoreCase("-14017")) {
										Logger.LOG(TAG,
												">>>>>>++++++_id ==-14014 >>>>>>");
										UIHelper.ToastMessage(
												context,
												context.getResources()
														.getString(
																R.string.idol_master_feed_new_fail));
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++_id == error >>>>>>");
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

			// The header binds author data from userinfo, which may be null; how the header
			// handles null is up to IdolUserLogoview.
			viewHolder.idolUserLogoview
					.initViewData(IdolApplication.getContext(), userinfo,
							public_time, sysTime, isBusy,
							0);

			// Title and text follow the same fallback as the no-photo case: text is promoted to
			// the title view when the title is missing, and the content view is then hidden.
			if (null != title
					&& (!title.equalsIgnoreCase(""))
					&& (!title.equalsIgnoreCase("null"))) {
				viewHolder.titleTextView.setText(title);
				viewHolder.titleTextView.setVisibility(View.VISIBLE);

				if (null != text && (!text.equalsIgnoreCase(""))
						&& (!text.equalsIgnoreCase("null"))) {
					viewHolder.contentTextView.setText(text);
					viewHolder.contentTextView.setVisibility(View.VISIBLE);

				} else {
					viewHolder.contentTextView.setVisibility(View.GONE);
				}
			} else {
				if (null != text && (!text.equalsIgnoreCase(""))
						&& (!text.equalsIgnoreCase("null"))) {
					viewHolder.titleTextView.setText(text);
					viewHolder.titleTextView.setVisibility(View.VISIBLE);

					viewHolder.contentTextView.setVisibility(View.GONE);
				} else {
					viewHolder.titleTextView.setVisibility(View.GONE);
					viewHolder.contentTextView.setVisibility(View.GONE);
				}
			}

			if (null != userinfo && (userinfo.getIs_vip() == 1)) {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");

				viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
			} else {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");

				viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
			}

			// Built as "" + comment_num so setText receives a CharSequence and not a resource id;
			// for comment_num 12 the view shows 12.
			if (comment_num > 0) {
				viewHolder.commentNumTextView.setText("" + comment_num);
				viewHolder.commentNumTextView.setVisibility(View.VISIBLE);
				viewHolder.commentNumImageView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.commentNumTextView.setVisibility(View.GONE);
				viewHolder.commentNumImageView.setVisibility(View.GONE);
			}

			// totalimageNum stays 0 for a null array, so the loop is skipped and all three slots
			// remain null.
			int i = 0;
			int totalimageNum = 0;
			if (null != images) {
				Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
				totalimageNum = images.length;
				Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
			}

			ImgItemwithId imgItemwithIdTemp = null;
			ImgItemwithId imgItemwithIdLeft = null;
			ImgItemwithId imgItemwithIdMiddle = null;
			ImgItemwithId imgItemwithIdRight = null;

			// Copies the first three images into left, middle and right; later indices only reach
			// the log. With five images the slots get indices 0, 1 and 2 and indices 3 and 4 are
			// skipped; with one image only the left slot is set.
			while (i < totalimageNum) {
				if (i == 0) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
					imgItemwithIdLeft = images[0];
				} else if (i == 1) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
					imgItemwithIdMiddle = images[1];
				} else if (i == 2) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
					imgItemwithIdRight = images[2];
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
				}

				i++;
			}

			// A slot is loaded only when it has an item with a non-null thumbnail URL. When the
			// slot itself is null, this code changes nothing on its ImageView, so the view keeps
			// whatever it showed before this bind.
			imgItemwithIdTemp = imgItemwithIdLeft;
			if (null != imgItemwithIdTemp
					&& imgItemwithIdTemp.getImg_url() != null
					&& imgItemwithIdTemp.getImg_url().getThumbnail_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
				String imgItemLeftUrl = imgItemwithIdTemp.getImg_url()
						.getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);

				// A URL that is empty or the word null, compared case-insensitively, gets the
				// loading placeholder instead of a network load.
				if ((null != imgItemLeftUrl)
						&& (!imgItemLeftUrl.equalsIgnoreCase(""))
						&& (!imgItemLeftUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");

					// The same drawable serves as loading and error image. The tag is set on the
					// view before load, and the callback below casts getTag back to ImageTag, so
					// this view's tag must stay an ImageTag.
					ImageTagFactory imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_photo_loading_default_black40);
					imageTagFactory
							.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(
							imgItemLeftUrl, context);
					viewHolder.photoLeftImageView.setTag(imageTag);

					// isBusy() passes the adapter's current busy flag to the loader; the callback
					// only logs the returned status and changes no view.
					imageManager.getLoader().load(
							viewHolder.photoLeftImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView imageView,
										int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									// Status is compared with the plain numbers 1 to 4; any other
									// value falls through all four branches and logs nothing
									// further.
									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
					// Shows the placeholder drawable through the image manager instead of loading
					// a URL, so the slot does not keep a picture from a recycled row.
					imageManager.cacheResourceImage(new ImageWrapper(
							viewHolder.photoLeftImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
			}

			// Middle slot, second image, follows the same rules as the left slot with its own
			// ImageView and tag.
			imgItemwithIdTemp = imgItemwithIdMiddle;
			if (null != imgItemwithIdTemp
					&& imgItemwithIdTemp.getImg_url() != null
					&& imgItemwithIdTemp.getImg_url().getThumbnail_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
				String imgItemMiddleUrl = imgItemwithIdTemp.getImg_url()
						.getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);

				if ((null != imgItemMiddleUrl)
						&& (!imgItemMiddleUrl.equalsIgnoreCase(""))
						&& (!imgItemMiddleUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(imgItemMiddleUrl, context);
					viewHolder.photoMiddleImageView.setTag(imageTag);

					imageManager.getLoader().load(
							viewHolder.photoMiddleImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(
										ImageView imageView, int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(
							viewHolder.photoMiddleImageView),
							R.drawable.idol_photo_loading_default_black40);

				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
			}

			// Right slot, third image, same rules as the left and middle slots; a fourth or later
			// image is never shown.
			imgItemwithIdTemp = imgItemwithIdRight;
			if (null != imgItemwithIdTemp
					&& imgItemwithIdTemp.getImg_url() != null
					&& imgItemwithIdTemp.getImg_url().getThumbnail_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
				String imgItemRightUrl = imgItemwithIdTemp.getImg_url()
						.getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);

				if ((null != imgItemRightUrl)
						&& (!imgItemRightUrl.equalsIgnoreCase(""))
						&& (!imgItemRightUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(imgItemRightUrl, context);
					viewHolder.photoRightImageView.setTag(imageTag);

					imageManager.getLoader().load(
							viewHolder.photoRightImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(
										ImageView imageView, int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(
							viewHolder.photoRightImageView),
							R.drawable.idol_photo_loading_default_black40);

				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
			}
		}
			break;

		// Double-photo layout. Apart from layout and holder class, binding matches the
		// single-photo case, and the loop below fills up to three slots just the same.
		case 1:
		{
			HomePageMasterPhotoDoubleViewHolder viewHolder = null;
			// Inflation path for this type; the holder fields are the same names as in the
			// single-photo holder but belong to this layout's views.
			if ((null == convertView)) {
				itemView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_tab_home_page_master_list_item_photo_double,
								null);
				viewHolder = new HomePageMasterPhotoDoubleViewHolder();
				viewHolder.rootViewLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_rootview);

				viewHolder.topLineView = itemView
						.findViewById(R.id.view_top_line);
				viewHolder.bottomLineView = itemView
						.findViewById(R.id.view_bottom_line);

				viewHolder.idolUserLogoview = (IdolUserLogoview) itemView
						.findViewById(R.id.idol_user_info);

				viewHolder.titleTextView = (TextView) itemView
						.findViewById(R.id.tv_title);
				viewHolder.contentTextView = (TextView) itemView
						.findViewById(R.id.tv_content);

				viewHolder.photoLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_photo);

				viewHolder.photoLeftImageView = (ImageView) itemView
						.findViewById(R.id.imgv_photo_left);
				viewHolder.photoMiddleImageView = (ImageView) itemView
						.findViewById(R.id.imgv_photo_middle);
				viewHolder.photoRightImageView = (ImageView) itemView
						.findViewById(R.id.imgv_photo_right);

				viewHolder.commentLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_comment);
				viewHolder.commentNumTextView = (TextView) itemView
						.findViewById(R.id.tv_comment_num);
				viewHolder.commentNumImageView = (ImageView) itemView
						.findViewById(R.id.imgv_comment_num);

				itemView.setTag(viewHolder);
			} else {
				viewHolder = (HomePageMasterPhotoDoubleViewHolder) convertView.getTag();
				itemView = convertView;
			}

			Logger.LOG(TAG,
					">>>>>>++++++ TYPE_QUANZI_HUATI_DOUBLE_PHOTO >>>>>>");

			viewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						}
					});

			// Same divider rule as the other post rows; the last-row branch only differs from the
			// middle rows when containFooterView is true.
			if (false == containFooterView) {
				if (position == 0) {
					viewHolder.topLineView.setVisibility(View.VISIBLE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else if (position == homePageFollowListItemArrayList
						.size() - 1) {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				}
			} else {
				if (position == 0) {
					viewHolder.topLineView.setVisibility(View.VISIBLE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else if (position == homePageFollowListItemArrayList
						.size() - 1) {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.GONE);
				} else {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				}
			}

			String _id = quanziHuatiMessage.get_id();
			String qzid = quanziHuatiMessage.getQzid();
			UserInfo userinfo = quanziHuatiMessage.getUserinfo();
			int comment_num = quanziHuatiMessage.getComment_num();
			int share_num = quanziHuatiMessage.getShare_num();
			String error = quanziHuatiMessage.getError();
			String html_text = quanziHuatiMessage.getHtml_text();
			String public_time = quanziHuatiMessage.getPublic_time();
			String recom_time = quanziHuatiMessage.getRecom_time();
			String title = quanziHuatiMessage.getTitle();
			String text = quanziHuatiMessage.getText();
			ImgItemwithId[] images = quanziHuatiMessage.getImages();
			int istop = quanziHuatiMessage.getIstop();

			Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
			Logger.LOG(TAG, ">>>>>++++++++qzid ==" + qzid);
			Logger.LOG(TAG, ">>>>>++++++++userinfo ==" + userinfo);
			Logger.LOG(TAG, ">>>>>++++++++comment_num ==" + comment_num);
			Logger.LOG(TAG, ">>>>>++++++++share_num ==" + share_num);
			Logger.LOG(TAG, ">>>>>++++++++error ==" + error);
			Logger.LOG(TAG, ">>>>>++++++++html_text ==" + html_text);
			Logger.LOG(TAG, ">>>>>++++++++public_time ==" + public_time);
			Logger.LOG(TAG, ">>>>>++++++++recom_time ==" + recom_time);
			Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
			Logger.LOG(TAG, ">>>>>++++++++text ==" + text);
			Logger.LOG(TAG, ">>>>>++++++++images ==" + images);
			Logger.LOG(TAG, ">>>>>++++++++istop ==" + istop);

			// The click listener is built the same way as in the other post rows, with this row's
			// _id and qzid captured.
			final String _idTemp = _id;
			final String qzidTemp = qzid;
			viewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(
									TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

							// Identical click rules: offline shows the network toast, a normal id
							// opens the detail screen, and the two fixed ids show their own
							// toasts.
							if (IdolUtil.checkNet(context)) {
								if (_idTemp != null
										&& !_idTemp
												.equalsIgnoreCase("-14014")
										&& !_idTemp
												.equalsIgnoreCase("-14017")) {
									Logger.LOG(TAG,
											">>>>>>++++++_id !=-14014 >>>>>>");
									Logger.LOG(TAG,
											">>>>>>++++++_id !=-14017 >>>>>>");
									JumpUtil.jump2CircleThemeDetailActivity(
											qzidTemp, _idTemp,
											170010,
											5);
								} else {
									if (_idTemp != null
											&& _idTemp
													.equalsIgnoreCase("-14014")) {
										Logger.LOG(TAG,
												">>>>>>++++++_id ==-14014 >>>>>>");
										UIHelper.ToastMessage(
												context,
												context.getResources()
														.getString(
																R.string.idol_master_feed_new_ing));
									} else if (_idTemp != null
											&& _idTemp
													.equalsIgnoreCase("-14017")) {
										Logger.LOG(TAG,
												">>>>>>++++++_id ==-14014 >>>>>>");
										UIHelper.ToastMessage(
												context,
												context.getResources()
														.getString(
																R.string.idol_master_feed_new_fail));
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++_id == error >>>>>>");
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

			// Author header bound with the same arguments as in the other post rows.
			viewHolder.idolUserLogoview
					.initViewData(IdolApplication.getContext(), userinfo,
							public_time, sysTime, isBusy,
							0);

			// Same title and text fallback; for a null title and empty text both text views are
			// hidden.
			if (null != title
					&& (!title.equalsIgnoreCase(""))
					&& (!title.equalsIgnoreCase("null"))) {
				viewHolder.titleTextView.setText(title);
				viewHolder.titleTextView.setVisibility(View.VISIBLE);

				if (null != text && (!text.equalsIgnoreCase(""))
						&& (!text.equalsIgnoreCase("null"))) {
					viewHolder.contentTextView.setText(text);
					viewHolder.contentTextView.setVisibility(View.VISIBLE);

				} else {
					viewHolder.contentTextView.setVisibility(View.GONE);
				}
			} else {
				if (null != text && (!text.equalsIgnoreCase(""))
						&& (!text.equalsIgnoreCase("null"))) {
					viewHolder.titleTextView.setText(text);
					viewHolder.titleTextView.setVisibility(View.VISIBLE);

					viewHolder.contentTextView.setVisibility(View.GONE);
				} else {
					viewHolder.titleTextView.setVisibility(View.GONE);
					viewHolder.contentTextView.setVisibility(View.GONE);
				}
			}

			// VIP check on the author: is_vip equal to 1 selects the on color, anything else or a
			// null author the off color.
			if (null != userinfo && (userinfo.getIs_vip() == 1)) {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");

				viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
			} else {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");

				viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
			}

			// Comment count shown only when positive, hidden otherwise along with its icon.
			if (comment_num > 0) {
				viewHolder.commentNumTextView.setText("" + comment_num);
				viewHolder.commentNumTextView.setVisibility(View.VISIBLE);
				viewHolder.commentNumImageView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.commentNumTextView.setVisibility(View.GONE);
				viewHolder.commentNumImageView.setVisibility(View.GONE);
			}

			// With two images, left and middle are assigned and right stays null, so the right
			// ImageView is left as it was.
			int i = 0;
			int totalimageNum = 0;
			if (null != images) {
				Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
				totalimageNum = images.length;
				Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
			}

			ImgItemwithId imgItemwithIdTemp = null;
			ImgItemwithId imgItemwithIdLeft = null;
			ImgItemwithId imgItemwithIdMiddle = null;
			ImgItemwithId imgItemwithIdRight = null;

			// The loop runs once per image but only indices 0 to 2 change a slot.
			while (i < totalimageNum) {
				if (i == 0) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
					imgItemwithIdLeft = images[0];
				} else if (i == 1) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
					imgItemwithIdMiddle = images[1];
				} else if (i == 2) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
					imgItemwithIdRight = images[2];
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
				}

				i++;
			}

			// Left slot: needs a non-null item, image URL object and thumbnail string before the
			// URL check below.
			imgItemwithIdTemp = imgItemwithIdLeft;
			if (null != imgItemwithIdTemp
					&& imgItemwithIdTemp.getImg_url() != null
					&& imgItemwithIdTemp.getImg_url().getThumbnail_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
				String imgItemLeftUrl = imgItemwithIdTemp.getImg_url()
						.getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);

				if ((null != imgItemLeftUrl)
						&& (!imgItemLeftUrl.equalsIgnoreCase(""))
						&& (!imgItemLeftUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_photo_loading_default_black40);
					imageTagFactory
							.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(
							imgItemLeftUrl, context);
					viewHolder.photoLeftImageView.setTag(imageTag);

					imageManager.getLoader().load(
							viewHolder.photoLeftImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(ImageView imageView,
										int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(
							viewHolder.photoLeftImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
			}

			// Middle slot, loaded under the same three non-null checks as the left slot.
			imgItemwithIdTemp = imgItemwithIdMiddle;
			if (null != imgItemwithIdTemp
					&& imgItemwithIdTemp.getImg_url() != null
					&& imgItemwithIdTemp.getImg_url().getThumbnail_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
				String imgItemMiddleUrl = imgItemwithIdTemp.getImg_url()
						.getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);

				if ((null != imgItemMiddleUrl)
						&& (!imgItemMiddleUrl.equalsIgnoreCase(""))
						&& (!imgItemMiddleUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(imgItemMiddleUrl, context);
					viewHolder.photoMiddleImageView.setTag(imageTag);

					imageManager.getLoader().load(
							viewHolder.photoMiddleImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(
										ImageView imageView, int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(
							viewHolder.photoMiddleImageView),
							R.drawable.idol_photo_loading_default_black40);

				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
			}

			// Right slot, loaded under the same checks; for a two-image post this block only logs.
			imgItemwithIdTemp = imgItemwithIdRight;
			if (null != imgItemwithIdTemp
					&& imgItemwithIdTemp.getImg_url() != null
					&& imgItemwithIdTemp.getImg_url().getThumbnail_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
				String imgItemRightUrl = imgItemwithIdTemp.getImg_url()
						.getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);

				if ((null != imgItemRightUrl)
						&& (!imgItemRightUrl.equalsIgnoreCase(""))
						&& (!imgItemRightUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(imgItemRightUrl, context);
					viewHolder.photoRightImageView.setTag(imageTag);

					imageManager.getLoader().load(
							viewHolder.photoRightImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(
										ImageView imageView, int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(
							viewHolder.photoRightImageView),
							R.drawable.idol_photo_loading_default_black40);

				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
			}

		}
			break;

		// Multi-photo layout; it shows at most the first three images even when the post has more,
		// using the same steps as the single- and double-photo cases.
		case 0:
		{
			HomePageMasterPhotoMultiViewHolder viewHolder = null;
			// Inflation path for this type; a recycled multi-photo view returns its holder from
			// the tag.
			if ((null == convertView)) {
				itemView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_tab_home_page_master_list_item_photo_multi,
								null);
				viewHolder = new HomePageMasterPhotoMultiViewHolder();
				viewHolder.rootViewLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_rootview);

				viewHolder.topLineView = itemView
						.findViewById(R.id.view_top_line);
				viewHolder.bottomLineView = itemView
						.findViewById(R.id.view_bottom_line);

				viewHolder.idolUserLogoview = (IdolUserLogoview) itemView
						.findViewById(R.id.idol_user_info);

				viewHolder.titleTextView = (TextView) itemView
						.findViewById(R.id.tv_title);
				viewHolder.contentTextView = (TextView) itemView
						.findViewById(R.id.tv_content);

				viewHolder.photoLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_photo);

				viewHolder.photoLeftImageView = (ImageView) itemView
						.findViewById(R.id.imgv_photo_left);
				viewHolder.photoMiddleImageView = (ImageView) itemView
						.findViewById(R.id.imgv_photo_middle);
				viewHolder.photoRightImageView = (ImageView) itemView
						.findViewById(R.id.imgv_photo_right);

				viewHolder.commentLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_comment);
				viewHolder.commentNumTextView = (TextView) itemView
						.findViewById(R.id.tv_comment_num);
				viewHolder.commentNumImageView = (ImageView) itemView
						.findViewById(R.id.imgv_comment_num);

				itemView.setTag(viewHolder);
			} else {
				viewHolder = (HomePageMasterPhotoMultiViewHolder) convertView.getTag();
				itemView = convertView;
			}

			Logger.LOG(TAG,
					">>>>>>++++++ TYPE_QUANZI_HUATI_MULTI_PHOTO >>>>>>");

			viewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						}
					});

			// Same divider rule: first row both lines, later rows bottom only, and the last row
			// none when a footer is present.
			if (false == containFooterView) {
				if (position == 0) {
					viewHolder.topLineView.setVisibility(View.VISIBLE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else if (position == homePageFollowListItemArrayList
						.size() - 1) {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				}
			} else {
				if (position == 0) {
					viewHolder.topLineView.setVisibility(View.VISIBLE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				} else if (position == homePageFollowListItemArrayList
						.size() - 1) {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.GONE);
				} else {
					viewHolder.topLineView.setVisibility(View.GONE);
					viewHolder.bottomLineView.setVisibility(View.VISIBLE);
				}
			}

			String _id = quanziHuatiMessage.get_id();
			String qzid = quanziHuatiMessage.getQzid();
			UserInfo userinfo = quanziHuatiMessage.getUserinfo();
			int comment_num = quanziHuatiMessage.getComment_num();
			int share_num = quanziHuatiMessage.getShare_num();
			String error = quanziHuatiMessage.getError();
			String html_text = quanziHuatiMessage.getHtml_text();
			String public_time = quanziHuatiMessage.getPublic_time();
			String recom_time = quanziHuatiMessage.getRecom_time();
			String title = quanziHuatiMessage.getTitle();
			String text = quanziHuatiMessage.getText();
			ImgItemwithId[] images = quanziHuatiMessage.getImages();
			int istop = quanziHuatiMessage.getIstop();

			Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
			Logger.LOG(TAG, ">>>>>++++++++qzid ==" + qzid);
			Logger.LOG(TAG, ">>>>>++++++++userinfo ==" + userinfo);
			Logger.LOG(TAG, ">>>>>++++++++comment_num ==" + comment_num);
			Logger.LOG(TAG, ">>>>>++++++++share_num ==" + share_num);
			Logger.LOG(TAG, ">>>>>++++++++error ==" + error);
			Logger.LOG(TAG, ">>>>>++++++++html_text ==" + html_text);
			Logger.LOG(TAG, ">>>>>++++++++public_time ==" + public_time);
			Logger.LOG(TAG, ">>>>>++++++++recom_time ==" + recom_time);
			Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
			Logger.LOG(TAG, ">>>>>++++++++text ==" + text);
			Logger.LOG(TAG, ">>>>>++++++++images ==" + images);
			Logger.LOG(TAG, ">>>>>++++++++istop ==" + istop);

			// Fresh final copies of this row's ids for the click listener, which replaces the
			// logging listener set above.
			final String _idTemp = _id;
			final String qzidTemp = qzid;
			viewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(
									TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

							// Click rules match the other post rows, including the network check
							// at click time.
							if (IdolUtil.checkNet(context)) {
								if (_idTemp != null
										&& !_idTemp
												.equalsIgnoreCase("-14014")
										&& !_idTemp
												.equalsIgnoreCase("-14017")) {
									Logger.LOG(TAG,
											">>>>>>++++++_id !=-14014 >>>>>>");
									Logger.LOG(TAG,
											">>>>>>++++++_id !=-14017 >>>>>>");
									JumpUtil.jump2CircleThemeDetailActivity(
											qzidTemp, _idTemp,
											170010,
											5);
								} else {
									if (_idTemp != null
											&& _idTemp
													.equalsIgnoreCase("-14014")) {
										Logger.LOG(TAG,
												">>>>>>++++++_id ==-14014 >>>>>>");
										UIHelper.ToastMessage(
												context,
												context.getResources()
														.getString(
																R.string.idol_master_feed_new_ing));
									} else if (_idTemp != null
											&& _idTemp
													.equalsIgnoreCase("-14017")) {
										Logger.LOG(TAG,
												">>>>>>++++++_id ==-14014 >>>>>>");
										UIHelper.ToastMessage(
												context,
												context.getResources()
														.getString(
																R.string.idol_master_feed_new_fail));
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++_id == error >>>>>>");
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

			// Author header bound with the shared sysTime and isBusy values.
			viewHolder.idolUserLogoview
					.initViewData(IdolApplication.getContext(), userinfo,
							public_time, sysTime, isBusy,
							0);

			// Same title and text fallback as the other post rows.
			if (null != title
					&& (!title.equalsIgnoreCase(""))
					&& (!title.equalsIgnoreCase("null"))) {
				viewHolder.titleTextView.setText(title);
				viewHolder.titleTextView.setVisibility(View.VISIBLE);

				if (null != text && (!text.equalsIgnoreCase(""))
						&& (!text.equalsIgnoreCase("null"))) {
					viewHolder.contentTextView.setText(text);
					viewHolder.contentTextView.setVisibility(View.VISIBLE);

				} else {
					viewHolder.contentTextView.setVisibility(View.GONE);
				}
			} else {
				if (null != text && (!text.equalsIgnoreCase(""))
						&& (!text.equalsIgnoreCase("null"))) {
					viewHolder.titleTextView.setText(text);
					viewHolder.titleTextView.setVisibility(View.VISIBLE);

					viewHolder.contentTextView.setVisibility(View.GONE);
				} else {
					viewHolder.titleTextView.setVisibility(View.GONE);
					viewHolder.contentTextView.setVisibility(View.GONE);
				}
			}

			// Title color is reset on every bind so recycled views do not keep another author's
			// VIP color.
			if (null != userinfo && (userinfo.getIs_vip() == 1)) {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");

				viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
			} else {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");

				viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
			}

			// Comment count and icon shown together only for positive counts.
			if (comment_num > 0) {
				viewHolder.commentNumTextView.setText("" + comment_num);
				viewHolder.commentNumTextView.setVisibility(View.VISIBLE);
				viewHolder.commentNumImageView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.commentNumTextView.setVisibility(View.GONE);
				viewHolder.commentNumImageView.setVisibility(View.GONE);
			}

			// A post with four images fills all three slots; the fourth only reaches the log.
			int i = 0;
			int totalimageNum = 0;
			if (null != images) {
				Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
				totalimageNum = images.length;
				Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
			}

			ImgItemwithId imgItemwithIdTemp = null;
			ImgItemwithId imgItemwithIdLeft = null;
			ImgItemwithId imgItemwithIdMiddle = null;
			ImgItemwithId imgItemwithIdRight = null;

			// Indices beyond 2 are counted through without effect, so the loop cost grows with the
			// array but the slots do not.
			while (i < totalimageNum) {
				if (i == 0) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
					imgItemwithIdLeft = images[0];
				} else if (i == 1) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
					imgItemwithIdMiddle = images[1];
				} else if (i == 2) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
					imgItemwithIdRight = images[2];
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
				}

				i++;
			}

			// Left slot load, same checks and placeholder as the other photo cases.
			imgItemwithIdTemp = imgItemwithIdLeft;
			if (null != imgItemwithIdTemp
					&& imgItemwithIdTemp.getImg_url() != null
					&& imgItemwithIdTemp.getImg_url().getThumbnail_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
				String imgItemLeftUrl = imgItemwithIdTemp.getImg_url()
						.getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);

				if ((null != imgItemLeftUrl)
						&& (!imgItemLeftUrl.equalsIgnoreCase(""))
						&& (!imgItemLeftUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_photo_loading_default_black40);
					imageTagFactory
							.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(
							imgItemLeftUrl, context);
					viewHolder.photoLeftImageView.setTag(imageTag);

					imageManager.getLoader().load(
							viewHolder.photoLeftImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(
										ImageView imageView, int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(
							viewHolder.photoLeftImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
			}

			// Middle slot load, same rules.
			imgItemwithIdTemp = imgItemwithIdMiddle;
			if (null != imgItemwithIdTemp
					&& imgItemwithIdTemp.getImg_url() != null
					&& imgItemwithIdTemp.getImg_url().getThumbnail_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
				String imgItemMiddleUrl = imgItemwithIdTemp.getImg_url()
						.getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);

				if ((null != imgItemMiddleUrl)
						&& (!imgItemMiddleUrl.equalsIgnoreCase(""))
						&& (!imgItemMiddleUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(imgItemMiddleUrl, context);
					viewHolder.photoMiddleImageView.setTag(imageTag);

					imageManager.getLoader().load(
							viewHolder.photoMiddleImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(
										ImageView imageView, int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(
							viewHolder.photoMiddleImageView),
							R.drawable.idol_photo_loading_default_black40);

				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
			}

			// Right slot load, same rules.
			imgItemwithIdTemp = imgItemwithIdRight;
			if (null != imgItemwithIdTemp
					&& imgItemwithIdTemp.getImg_url() != null
					&& imgItemwithIdTemp.getImg_url().getThumbnail_pic() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
				String imgItemRightUrl = imgItemwithIdTemp.getImg_url()
						.getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);

				if ((null != imgItemRightUrl)
						&& (!imgItemRightUrl.equalsIgnoreCase(""))
						&& (!imgItemRightUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");

					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(imgItemRightUrl, context);
					viewHolder.photoRightImageView.setTag(imageTag);

					imageManager.getLoader().load(
							viewHolder.photoRightImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(
										ImageView imageView, int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(
							viewHolder.photoRightImageView),
							R.drawable.idol_photo_loading_default_black40);

				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
			}

		}
			break;

		// Recommend row: shows one recommended master with avatar, name, badges and verify info,
		// follow controls, and a link to the full master list.
		case 4:
		{
			HomePageMasterRecommendViewHolder homePageMasterRecommendViewHolder = null;
			// The inflation path looks up every view the recommend layout binds; the reuse path
			// returns them from the tag.
			if ((null == convertView)) {
				itemView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_tab_home_page_master_list_item_recommend,
								null);
				homePageMasterRecommendViewHolder = new HomePageMasterRecommendViewHolder();

				homePageMasterRecommendViewHolder.rootViewLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_rootview);

				homePageMasterRecommendViewHolder.rootViewTitleLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_rootview_title);

				homePageMasterRecommendViewHolder.masterRecommendTipLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_master_recommend_tip);

				homePageMasterRecommendViewHolder.followRelativeLayout = (RelativeLayout) itemView
						.findViewById(R.id.rl_follow);
				homePageMasterRecommendViewHolder.masterFollowTextView = (TextView) itemView
						.findViewById(R.id.tv_master_follow);
				homePageMasterRecommendViewHolder.masterFollowedTextView = (TextView) itemView
						.findViewById(R.id.tv_master_followed);
				homePageMasterRecommendViewHolder.masterFollowingRelativeLayout = (RelativeLayout) itemView
						.findViewById(R.id.rl_master_follow_ing);
				homePageMasterRecommendViewHolder.masterFollowingImageView = (ImageView) itemView
						.findViewById(R.id.imgv_master_follow_ing);

				homePageMasterRecommendViewHolder.userInfoRelativeLayout = (RelativeLayout) itemView
						.findViewById(R.id.rl_user_info);
				homePageMasterRecommendViewHolder.userHeadImageView = (ImageView) itemView
						.findViewById(R.id.imgv_userhead);

				homePageMasterRecommendViewHolder.userNameLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_user_name);
				homePageMasterRecommendViewHolder.userNameTextView = (TextView) itemView
						.findViewById(R.id.tv_user_name);
				homePageMasterRecommendViewHolder.publisherFcImageView = (ImageView) itemView
						.findViewById(R.id.imgv_fc);
				homePageMasterRecommendViewHolder.publisherVipImageView = (ImageView) itemView
						.findViewById(R.id.imgv_vip);
				homePageMasterRecommendViewHolder.publisherVerifyImageView = (ImageView) itemView
						.findViewById(R.id.imgv_verify);
				homePageMasterRecommendViewHolder.publisherUserLevelImageView = (ImageView) itemView
						.findViewById(R.id.imgv_level);

				homePageMasterRecommendViewHolder.userVerifyinfoRelativeLayout = (RelativeLayout) itemView
						.findViewById(R.id.rl_user_verify_info);
				homePageMasterRecommendViewHolder.userVerifyinfoTextView = (TextView) itemView
						.findViewById(R.id.tv_user_verify_info);

				homePageMasterRecommendViewHolder.linecenterView = itemView
						.findViewById(R.id.view_line_center);

				homePageMasterRecommendViewHolder.masterMoreTextView = (TextView) itemView
						.findViewById(R.id.tv_master_more);

				homePageMasterRecommendViewHolder.lineBottomView = itemView
						.findViewById(R.id.view_line_bottom);

				itemView.setTag(homePageMasterRecommendViewHolder);
			} else {
				homePageMasterRecommendViewHolder = (HomePageMasterRecommendViewHolder) convertView
						.getTag();
				itemView = convertView;
			}

			// Always reads index 0 and stores it in the shared field, so every type-4 row shows
			// the same master and the listeners below act on that object.
			userMasterRecommend = userMasterRecommendTitleArrayList.get(0);
			String recommend_user_id = userMasterRecommend.get_id();
			String recommend_user_nickName = userMasterRecommend.getNickname();
			String recommend_user_weibo_url = userMasterRecommend.getWeibo_url();
			int recommend_user_level = userMasterRecommend.getLevel();
			int recommend_user_score = userMasterRecommend.getScore();
			int recommend_user_verify = userMasterRecommend.getVerify();
			String recommend_user_level_img = userMasterRecommend.getLevel_img();
			String recommendUserLocationstr = userMasterRecommend.getLocation_str();
			String recommend_user_daren_desc = userMasterRecommend.getDaren_desc();
			String recommend_user_daren_intro = userMasterRecommend.getDaren_intro();
			String recommend_user_daren_type_str = userMasterRecommend.getDaren_type_str();
			String recommend_user_verify_info = userMasterRecommend.getVerify_info();
			int  recommend_user_bi_follow = userMasterRecommend.getBi_follow();
			int  recommend_user_care_num = userMasterRecommend.getCare_num();
			int  recommend_user_fan_num = userMasterRecommend.getFans_num();

			// The avatar image item; its middle_pic URL is used below, not the other sizes.
			ImgItem  recommend_user_imgItem = userMasterRecommend.getImage();

			Logger.LOG(TAG, ">>>>>>++++++recommend_user_id>>>"
					+ recommend_user_id);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_nickName>>>"
					+ recommend_user_nickName);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_weibo_url>>>"
					+ recommend_user_weibo_url);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_level>>>"
					+ recommend_user_level);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_score>>>"
					+ recommend_user_score);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_verify>>>"
					+ recommend_user_verify);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_level_img>>>"
					+ recommend_user_level_img);
			Logger.LOG(TAG, ">>>>>>++++++recommendUserLocationstr>>>"
					+ recommendUserLocationstr);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_daren_desc>>>"
					+ recommend_user_daren_desc);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_daren_intro>>>"
					+ recommend_user_daren_intro);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_daren_type_str>>>"
					+ recommend_user_daren_type_str);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_verify_info>>>"
					+ recommend_user_verify_info);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_bi_follow>>>"
					+ recommend_user_bi_follow);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_care_num>>>"
					+ recommend_user_care_num);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_fan_num>>>"
					+ recommend_user_fan_num);
			Logger.LOG(TAG, ">>>>>>++++++recommend_user_imgItem>>>"
					+ recommend_user_imgItem);

			// Copied into fields so the follow and unfollow listeners can reach them; with one
			// type-4 row these are that row's own views.
			masterFollowingRelativeLayout = homePageMasterRecommendViewHolder.masterFollowingRelativeLayout;
			masterFollowedTextView = homePageMasterRecommendViewHolder.masterFollowedTextView;
			masterFollowTextView = homePageMasterRecommendViewHolder.masterFollowTextView;

			homePageMasterRecommendViewHolder.rootViewLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(
									TAG,
									">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						}
					});

			// The title area and the avatar both open the recommended user's personal center after
			// a network check; recommend_user_id is captured at bind time.
			homePageMasterRecommendViewHolder.rootViewTitleLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(
									TAG,
									">>>>>>++++++rootViewTitleLinearLayout onClick>>>>>>");

							if (IdolUtil.checkNet(context)) {
								JumpUtil.jumpToPersonalCenter(context,
										recommend_user_id);
							} else {
								UIHelper.ToastMessage(
										context,
										context.getResources()
												.getString(
														R.string.idol_init_network_error_msg));
							}
						}
					});

			// Opens the full master list. FLAG_ACTIVITY_NEW_TASK is required when startActivity is
			// called on a context that is not an Activity.
			homePageMasterRecommendViewHolder.masterMoreTextView
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++masterMoreTextView onClick>>>>>>");

							if (IdolUtil.checkNet(context)) {
								Intent intent = new Intent();
								intent.setClass(context,
										MainFoundcommunityMasterAll.class);

								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							} else {
								UIHelper.ToastMessage(
										context,
										context.getResources()
												.getString(
														R.string.idol_init_network_error_msg));
							}

						}
					});

			homePageMasterRecommendViewHolder.userHeadImageView
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>>>++++++userHeadImageView onClick>>>>>>");

							if (IdolUtil.checkNet(context)) {
								JumpUtil.jumpToPersonalCenter(context,
										recommend_user_id);
							} else {
								UIHelper.ToastMessage(
										context,
										context.getResources()
												.getString(
														R.string.idol_init_network_error_msg));
							}

						}
					});

			// Follow flow: mark the master followed, swap the buttons at once, update the saved
			// follow list, then broadcast the user id. The listener itself makes no network
			// request; the network check only gates the action.
			homePageMasterRecommendViewHolder.masterFollowTextView
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++masterFollowTextView onClick>>>>>>");

							if (IdolUtil.checkNet(context)) {

								// Changes the shared UserMaster in memory so a rebind of this row
								// reads bi_follow 1 and keeps showing the followed label.
								userMasterRecommend.setBi_follow(1);

								masterFollowingRelativeLayout.setVisibility(View.INVISIBLE);
								masterFollowedTextView.setVisibility(View.VISIBLE);
								masterFollowTextView.setVisibility(View.INVISIBLE);

								// Reads the saved follow list; a null or empty result goes to the
								// else branch, which starts a fresh list holding only this master.
								ArrayList<UserMaster> userMasterFollowArrayListTemp = UserMasterFollowListParamSharedPreference
										.getInstance()
										.getUserMasterFollowListArrayList(
												context);

								if (null != userMasterFollowArrayListTemp
										&& userMasterFollowArrayListTemp
												.size() > 0) {
									Logger.LOG(
											TAG,
											">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");

									// First pass only detects whether this master's id is already
									// present, compared case-insensitively; entries that are null
									// or have a null id are skipped.
									boolean exsit = false;
									for (int j = 0; j < userMasterFollowArrayListTemp
											.size(); j++) {
										UserMaster userMasterFollowTemp = userMasterFollowArrayListTemp
												.get(j);
										if (null != userMasterFollowTemp
												&& null != userMasterFollowTemp
														.get_id()) {

											if (null != userMasterRecommend
													&& null != userMasterRecommend
															.get_id()
													&& userMasterRecommend
															.get_id()
															.equalsIgnoreCase(
																	userMasterFollowTemp
																			.get_id())) {
												exsit = true;
											}

										}
									}

									// An existing entry is removed and the master appended, so it
									// moves to the end. For saved [A, B, C] and master B the
									// result is [A, C, B]; for [A, C] it becomes [A, C, B].
									if (exsit) {
										Logger.LOG(TAG,
												">>>>>>++++++已存在该达人数据>>>>>>>");

										if (null != userMasterFollowArrayListTemp
												&& userMasterFollowArrayListTemp
														.size() > 0) {
											Logger.LOG(
													TAG,
													">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");

											for (int j = 0; j < userMasterFollowArrayListTemp
													.size(); j++) {
												UserMaster userMasterFollowTemp = userMasterFollowArrayListTemp
														.get(j);
												if (null != userMasterFollowTemp
														&& null != userMasterFollowTemp
																.get_id()) {

													if (null != userMasterRecommend
															&& null != userMasterRecommend
																	.get_id()
															&& userMasterRecommend
																	.get_id()
																	.equalsIgnoreCase(
																			userMasterFollowTemp
																					.get_id())) {
														userMasterFollowArrayListTemp
																.remove(j);
													}

												}
											}

										}

										userMasterFollowArrayListTemp
												.add(userMasterRecommend);
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++没有存在该达人数据>>>>>>");

										userMasterFollowArrayListTemp
												.add(userMasterRecommend);
									}

								} else {
									userMasterFollowArrayListTemp = new ArrayList<UserMaster>();
									userMasterFollowArrayListTemp
											.add(userMasterRecommend);
								}

								// Saves the updated list back through the same preference helper
								// that read it.
								if (null != userMasterFollowArrayListTemp
										&& userMasterFollowArrayListTemp
												.size() > 0) {
									Logger.LOG(
											TAG,
											">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");

									UserMasterFollowListParamSharedPreference
											.getInstance()
											.setUserMasterFollowListArrayList(
													context,
													userMasterFollowArrayListTemp);
								} else {
									Logger.LOG(
											TAG,
											">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");

									UserMasterFollowListParamSharedPreference
											.getInstance()
											.setUserMasterFollowListArrayList(
													context,
													userMasterFollowArrayListTemp);
								}

								// Broadcast action main_fragment_master_follow carries the
								// followed id under the key userid for any registered receiver.
								Intent intent = new Intent();
								intent.setAction("main_fragment_master_follow");

								Bundle bundle = new Bundle();
								bundle.putString("userid", recommend_user_id);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);

							} else {
								UIHelper.ToastMessage(
										context,
										context.getResources()
												.getString(
														R.string.idol_init_network_error_msg));
							}

						}
					});

			// Unfollow mirrors follow: bi_follow goes to 0, the follow button returns, matching
			// entries leave the saved list, and an unfollow broadcast goes out.
			homePageMasterRecommendViewHolder.masterFollowedTextView
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++masterFollowedTextView onClick>>>>>>");

							if (IdolUtil.checkNet(context)) {

								// Resets the shared master so a later rebind shows the follow
								// button again.
								userMasterRecommend.setBi_follow(0);

								masterFollowingRelativeLayout.setVisibility(View.INVISIBLE);
								masterFollowedTextView.setVisibility(View.INVISIBLE);
								masterFollowTextView.setVisibility(View.VISIBLE);

								ArrayList<UserMaster> userMasterFollowArrayListTemp = UserMasterFollowListParamSharedPreference
										.getInstance()
										.getUserMasterFollowListArrayList(
												context);

								if (null != userMasterFollowArrayListTemp
										&& userMasterFollowArrayListTemp
												.size() > 0) {
									Logger.LOG(
											TAG,
											">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");

									// For saved [A, B, C] and master B the list becomes [A, C]; if
									// B is absent the list is saved unchanged.
									boolean exsit = false;
									for (int j = 0; j < userMasterFollowArrayListTemp
											.size(); j++) {
										UserMaster userMasterFollowTemp = userMasterFollowArrayListTemp
												.get(j);
										if (null != userMasterFollowTemp
												&& null != userMasterFollowTemp
														.get_id()) {

											if (null != userMasterRecommend
													&& null != userMasterRecommend
															.get_id()
													&& userMasterRecommend
															.get_id()
															.equalsIgnoreCase(
																	userMasterFollowTemp
																			.get_id())) {
												exsit = true;
											}

										}
									}

									if (exsit) {
										Logger.LOG(TAG,
												">>>>>>++++++已存在该达人数据>>>>>>>");

										if (null != userMasterFollowArrayListTemp
												&& userMasterFollowArrayListTemp
														.size() > 0) {
											Logger.LOG(
													TAG,
													">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");

											for (int j = 0; j < userMasterFollowArrayListTemp
													.size(); j++) {
												UserMaster userMasterFollowTemp = userMasterFollowArrayListTemp
														.get(j);
												if (null != userMasterFollowTemp
														&& null != userMasterFollowTemp
																.get_id()) {

													if (null != userMasterRecommend
															&& null != userMasterRecommend
																	.get_id()
															&& userMasterRecommend
																	.get_id()
																	.equalsIgnoreCase(
																			userMasterFollowTemp
																					.get_id())) {
														userMasterFollowArrayListTemp
																.remove(j);
													}

												}
											}

										}

									} else {
										Logger.LOG(TAG,
												">>>>>>++++++没有存在该达人数据>>>>>>");

									}

								}

								// Saved whether or not it is empty, so removing the last followed
								// master stores an empty list; a list that was null on read is
								// passed on as null.
								if (null != userMasterFollowArrayListTemp
										&& userMasterFollowArrayListTemp
												.size() > 0) {
									Logger.LOG(
											TAG,
											">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
									UserMasterFollowListParamSharedPreference
											.getInstance()
											.setUserMasterFollowListArrayList(
													context,
													userMasterFollowArrayListTemp);
								} else {
									Logger.LOG(
											TAG,
											">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");

									UserMasterFollowListParamSharedPreference
											.getInstance()
											.setUserMasterFollowListArrayList(
													context,
													userMasterFollowArrayListTemp);
								}

								// Action main_fragment_master_unfollow with the same userid extra
								// as the follow broadcast.
								Intent intent = new Intent();
								intent.setAction("main_fragment_master_unfollow");

								Bundle bundle = new Bundle();
								bundle.putString("userid", recommend_user_id);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);

							} else {
								UIHelper.ToastMessage(
										context,
										context.getResources()
												.getString(
														R.string.idol_init_network_error_msg));
							}

						}
					});

			// When the recommended master is the signed-in user, all three follow controls are
			// hidden so the row offers no follow action on oneself. The match ignores case and is
			// called on the stored id, so getUserId must return a non-null string.
			if (UserParamSharedPreference.getInstance().getUserId(context)
					.equalsIgnoreCase(recommend_user_id)) {
				homePageMasterRecommendViewHolder.masterFollowingRelativeLayout
						.setVisibility(View.INVISIBLE);
				homePageMasterRecommendViewHolder.masterFollowedTextView
						.setVisibility(View.INVISIBLE);
				homePageMasterRecommendViewHolder.masterFollowTextView
						.setVisibility(View.INVISIBLE);
			} else {
				// Values 1 and 2 show the same followed label; the in-progress layout stays hidden
				// in every case. A value outside 0 to 2 sets nothing, leaving whatever state a
				// recycled view had.
				Logger.LOG(TAG, ">>>>>>++++++bi_follow ==" + recommend_user_bi_follow);
				Logger.LOG(TAG, ">>>>>>++++++care_num ==" + recommend_user_care_num);
				Logger.LOG(TAG, ">>>>>>++++++fan_num ==" + recommend_user_fan_num);
				// 最高关注状态，0:未关注,1：已关注，2：互相关注
				switch (recommend_user_bi_follow) {
				case 0: {
					homePageMasterRecommendViewHolder.masterFollowingRelativeLayout
							.setVisibility(View.INVISIBLE);
					homePageMasterRecommendViewHolder.masterFollowedTextView
							.setVisibility(View.INVISIBLE);
					homePageMasterRecommendViewHolder.masterFollowTextView
							.setVisibility(View.VISIBLE);

				}
					break;
				case 1: {
					homePageMasterRecommendViewHolder.masterFollowingRelativeLayout
							.setVisibility(View.INVISIBLE);
					homePageMasterRecommendViewHolder.masterFollowedTextView
							.setVisibility(View.VISIBLE);
					homePageMasterRecommendViewHolder.masterFollowTextView
							.setVisibility(View.INVISIBLE);
				}
					break;
				case 2: {
					homePageMasterRecommendViewHolder.masterFollowingRelativeLayout
							.setVisibility(View.INVISIBLE);
					homePageMasterRecommendViewHolder.masterFollowedTextView
							.setVisibility(View.VISIBLE);
					homePageMasterRecommendViewHolder.masterFollowTextView
							.setVisibility(View.INVISIBLE);
				}
					break;

				default:
					break;
				}

			}

			// The avatar uses middle_pic with the default avatar as placeholder and error image; a
			// missing item or URL, or an empty or null-word URL, shows that default through the
			// image manager.
			if (null != recommend_user_imgItem && null != recommend_user_imgItem.getMiddle_pic()) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItem !=null>>>>>>");

				String photoUrl = recommend_user_imgItem.getMiddle_pic();
				Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);

				if ((null != photoUrl) && (!photoUrl.equalsIgnoreCase(""))
						&& (!photoUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

					// Same tag-then-load order as the thumbnails: the callback casts the view's
					// tag back to ImageTag.
					ImageTagFactory imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_userinfo_avatar_default);
					imageTagFactory
							.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(photoUrl,
							context);
					homePageMasterRecommendViewHolder.userHeadImageView
							.setTag(imageTag);

					imageManager.getLoader().load(
							homePageMasterRecommendViewHolder.userHeadImageView,
							isBusy(),
							new OnImageLoadedListener() {

								@Override
								public void onImageLoaded(
										ImageView imageView, int status) {
									Logger.LOG(
											TAG,
											">>>>>>++++++onImageLoaded status ==" + status);

									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="
													+ ((ImageTag) imageView
															.getTag())
															.getUrl());

									if (1 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

									} else if (2 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

									} else if (3 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

									} else if (4 == status) {
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

									}
								}
							});

				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");

					imageManager.cacheResourceImage(new ImageWrapper(
							homePageMasterRecommendViewHolder.userHeadImageView),
							R.drawable.idol_userinfo_avatar_default);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItem ==null>>>>>>");

				imageManager.cacheResourceImage(new ImageWrapper(
						homePageMasterRecommendViewHolder.userHeadImageView),
						R.drawable.idol_userinfo_avatar_default);
			}

			// A missing name makes the view INVISIBLE, not GONE, so the row keeps its layout and
			// height.
			if ((null != recommend_user_nickName)
					&& (!recommend_user_nickName.equalsIgnoreCase(""))
					&& (!recommend_user_nickName.equalsIgnoreCase("null"))) {
				Logger.LOG(TAG, ">>>>>>++++++nickName !=null>>>>>>");
				homePageMasterRecommendViewHolder.userNameTextView
						.setText(recommend_user_nickName);

				homePageMasterRecommendViewHolder.userNameTextView
						.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++nickName ==null>>>>>>");

				homePageMasterRecommendViewHolder.userNameTextView
						.setVisibility(View.INVISIBLE);
			}

			// The name color uses the vip_name colors, while the post rows use vip_title colors on
			// their titles.
			if (null != userMasterRecommend
					&& (userMasterRecommend.getIs_vip() == 1)) {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");

				homePageMasterRecommendViewHolder.userNameTextView
						.setTextColor(context.getResources().getColor(
								R.color.vip_name_on));
			} else {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");

				homePageMasterRecommendViewHolder.userNameTextView
						.setTextColor(context.getResources().getColor(
								R.color.vip_name_off));
			}

			// The Fc badge is GONE rather than INVISIBLE when absent, so the badges after it close
			// the gap.
			if (null != userMasterRecommend
					&& (userMasterRecommend.getIs_fc() == 1)) {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == Fc用户>>>>>>");

				homePageMasterRecommendViewHolder.publisherFcImageView
						.setVisibility(View.VISIBLE);
			} else {
				homePageMasterRecommendViewHolder.publisherFcImageView
						.setVisibility(View.GONE);
			}

			// Badge matrix: a VIP with verify 1 or 2 shows the VIP and verify badges; any other
			// VIP shows only the VIP badge. A non-VIP with verify 1 or 2 shows only the verify
			// badge; otherwise the level image shows if it has a usable URL. The level badge is
			// never visible alongside the other two.
			if (null != userMasterRecommend
					&& (userMasterRecommend.getIs_vip() == 1)) {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 会员用户>>>>>>");

				if (null != userMasterRecommend
						&& (userMasterRecommend.getVerify() == 1)) {
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 认证用户>>>>>>");

					Logger.LOG(TAG, ">>>>>>++++++userinfo.getVerify == UserInfo.VERIFY_USER>>>>>>");

					homePageMasterRecommendViewHolder.publisherVipImageView
							.setVisibility(View.VISIBLE);
					homePageMasterRecommendViewHolder.publisherVerifyImageView
							.setVisibility(View.VISIBLE);
					homePageMasterRecommendViewHolder.publisherUserLevelImageView
							.setVisibility(View.INVISIBLE);

				} else if (null != userMasterRecommend
						&& userMasterRecommend.getVerify() == 2) {
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 认证用户>>>>>>");

					Logger.LOG(TAG, ">>>>>>++++++userinfo.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");

					homePageMasterRecommendViewHolder.publisherVipImageView
							.setVisibility(View.VISIBLE);
					homePageMasterRecommendViewHolder.publisherVerifyImageView
							.setVisibility(View.VISIBLE);
					homePageMasterRecommendViewHolder.publisherUserLevelImageView
							.setVisibility(View.INVISIBLE);

				} else {
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 非认证用户>>>>>>");

					homePageMasterRecommendViewHolder.publisherVipImageView
							.setVisibility(View.VISIBLE);
					homePageMasterRecommendViewHolder.publisherVerifyImageView
							.setVisibility(View.GONE);
					homePageMasterRecommendViewHolder.publisherUserLevelImageView
							.setVisibility(View.INVISIBLE);

				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++userinfo == 非会员用户>>>>>>");

				if (null != userMasterRecommend
						&& userMasterRecommend.getVerify() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 认证用户>>>>>>");

					Logger.LOG(TAG, ">>>>>>++++++userinfo.getVerify == UserInfo.VERIFY_USER>>>>>>");

					homePageMasterRecommendViewHolder.publisherVipImageView
							.setVisibility(View.GONE);
					homePageMasterRecommendViewHolder.publisherVerifyImageView
							.setVisibility(View.VISIBLE);

					homePageMasterRecommendViewHolder.publisherUserLevelImageView
							.setVisibility(View.INVISIBLE);

				} else if (null != userMasterRecommend
						&& userMasterRecommend.getVerify() == 2) {
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 认证用户>>>>>>");

					Logger.LOG(TAG, ">>>>>>++++++userinfo.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");

					homePageMasterRecommendViewHolder.publisherVipImageView
							.setVisibility(View.GONE);
					homePageMasterRecommendViewHolder.publisherVerifyImageView
							.setVisibility(View.VISIBLE);

					homePageMasterRecommendViewHolder.publisherUserLevelImageView
							.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++userinfo == 非认证用户>>>>>>");

					// Only non-VIP, unverified masters reach the level image; a null, empty or
					// null-word URL leaves all three badges hidden.
					if (null != userMasterRecommend
							&& null != userMasterRecommend
									.getLevel_img()) {
						String userLevelImg = userMasterRecommend
								.getLevel_img();

						if ((null != userLevelImg)
								&& (!userLevelImg.equalsIgnoreCase(""))
								&& (!userLevelImg.equalsIgnoreCase("null"))) {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");

							homePageMasterRecommendViewHolder.publisherVipImageView
									.setVisibility(View.GONE);
							homePageMasterRecommendViewHolder.publisherVerifyImageView
									.setVisibility(View.GONE);
							homePageMasterRecommendViewHolder.publisherUserLevelImageView
									.setVisibility(View.VISIBLE);

							// Unlike the other tags, this one is sized with deviceWidth for both
							// dimensions instead of taking the context, and it is loaded without a
							// completion callback.
							ImageTagFactory imageTagFactory = ImageTagFactory
									.newInstance(
											deviceWidth,
											deviceWidth,
											R.drawable.idol_user_head_transparent_default);
							imageTagFactory
									.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(
									userLevelImg, context);
							homePageMasterRecommendViewHolder.publisherUserLevelImageView
									.setTag(imageTag);

							imageManager
									.getLoader()
									.load(homePageMasterRecommendViewHolder.publisherUserLevelImageView,
											isBusy());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");

							homePageMasterRecommendViewHolder.publisherVipImageView
									.setVisibility(View.GONE);
							homePageMasterRecommendViewHolder.publisherVerifyImageView
									.setVisibility(View.GONE);
							homePageMasterRecommendViewHolder.publisherUserLevelImageView
									.setVisibility(View.INVISIBLE);
						}

					} else {

						homePageMasterRecommendViewHolder.publisherVipImageView
								.setVisibility(View.GONE);
						homePageMasterRecommendViewHolder.publisherVerifyImageView
								.setVisibility(View.GONE);
						homePageMasterRecommendViewHolder.publisherUserLevelImageView
								.setVisibility(View.INVISIBLE);
					}
				}
			}

			// Verify info is hidden as INVISIBLE when missing, keeping its space like the name
			// view.
			if ((null != recommend_user_verify_info)
					&& (!recommend_user_verify_info.equalsIgnoreCase(""))
					&& (!recommend_user_verify_info.equalsIgnoreCase("null"))) {
				Logger.LOG(TAG, ">>>>>>++++++verify_info !=null>>>>>>");
				homePageMasterRecommendViewHolder.userVerifyinfoTextView
						.setText(recommend_user_verify_info);

				homePageMasterRecommendViewHolder.userVerifyinfoTextView
						.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++verify_info ==null>>>>>>");

				homePageMasterRecommendViewHolder.userVerifyinfoTextView
						.setVisibility(View.INVISIBLE);
			}

			// This break sits inside the case's braces, so it still ends case 4.
			break;

		}

		// Empty-follow row: the layout supplies its own tip image and text, nothing from the item
		// is bound, and the click only logs.
		case 5:
		{
			HomePageMasterFollowEmptyViewHolder homePageMasterFollowEmptyViewHolder = null;
			if ((null == convertView)) {
				itemView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_tab_home_page_master_list_item_follow_empty,
								null);
				homePageMasterFollowEmptyViewHolder = new HomePageMasterFollowEmptyViewHolder();

				homePageMasterFollowEmptyViewHolder.errorLinearLayout = (LinearLayout) itemView
						.findViewById(R.id.ll_error);
				homePageMasterFollowEmptyViewHolder.errorTipImageView = (ImageView) itemView
						.findViewById(R.id.imgv_error_tip);
				homePageMasterFollowEmptyViewHolder.errorTipTextView = (TextView) itemView
						.findViewById(R.id.tv_error_tip);

				itemView.setTag(homePageMasterFollowEmptyViewHolder);
			} else {
				homePageMasterFollowEmptyViewHolder = (HomePageMasterFollowEmptyViewHolder) convertView
						.getTag();
				itemView = convertView;
			}

			homePageMasterFollowEmptyViewHolder.errorLinearLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++errorLinearLayout onClick>>>>>");
						}
					});
		}
			break;

		// Type codes outside 0 to 5 return convertView unchanged, which is null when no recycled
		// view was passed in.
		default:
			itemView = convertView;
			break;

		}

		// Returns either the freshly inflated view or the reused convertView with its holder
		// rebound.
		return itemView;
	}

	/**
	 * Caches the views of the recommend row, found once at inflation and reused through the view's
	 * tag.
	 */
	class HomePageMasterRecommendViewHolder {

		LinearLayout rootViewLinearLayout;

		LinearLayout rootViewTitleLinearLayout;
		LinearLayout masterRecommendTipLinearLayout;

		RelativeLayout followRelativeLayout;
		TextView masterFollowTextView;
		TextView masterFollowedTextView;
		RelativeLayout masterFollowingRelativeLayout;
		ImageView masterFollowingImageView;

		RelativeLayout userInfoRelativeLayout;
		ImageView userHeadImageView;

		LinearLayout userNameLinearLayout;
		TextView userNameTextView;
		ImageView publisherFcImageView;
		ImageView publisherVipImageView;
		ImageView publisherVerifyImageView;
		ImageView publisherUserLevelImageView;

		RelativeLayout userVerifyinfoRelativeLayout;
		TextView userVerifyinfoTextView;

		View linecenterView;

		TextView masterMoreTextView;

		View lineBottomView;
	}

	/**
	 * Holds the empty-state row's views; only errorLinearLayout receives a listener in getView.
	 */
	class HomePageMasterFollowEmptyViewHolder {

		LinearLayout errorLinearLayout;

		ImageView errorTipImageView;
		TextView errorTipTextView;

	}

	/**
	 * Same shape as the double and multi holders: dividers, header, title and content, three photo
	 * slots and comment views.
	 */
	class HomePageMasterPhotosingleViewHolder {

		LinearLayout rootViewLinearLayout;

		View topLineView;
		View bottomLineView;

		IdolUserLogoview idolUserLogoview;

		TextView titleTextView;
		TextView contentTextView;

		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;

		LinearLayout commentLinearLayout;
		TextView commentNumTextView;
		ImageView commentNumImageView;

	}

	class HomePageMasterMorePhotoViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout titleFollowRelativeLayout;
		TextView titleFollowTextView;

	}

	/**
	 * Same fields as the photo holders minus the photo views, for the no-photo layout.
	 */
	class HomePageMasterNoPhotoViewHolder {

		LinearLayout rootViewLinearLayout;

		View topLineView;
		View bottomLineView;

		IdolUserLogoview idolUserLogoview;

		TextView titleTextView;
		TextView contentTextView;

		LinearLayout commentLinearLayout;
		TextView commentNumTextView;
		ImageView commentNumImageView;

	}

	/**
	 * Holder for the double-photo layout; it still has three photo slots, filled by the same loop
	 * as the other photo rows.
	 */
	class HomePageMasterPhotoDoubleViewHolder {

		LinearLayout rootViewLinearLayout;

		View topLineView;
		View bottomLineView;

		IdolUserLogoview idolUserLogoview;

		TextView titleTextView;
		TextView contentTextView;

		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;

		LinearLayout commentLinearLayout;
		TextView commentNumTextView;
		ImageView commentNumImageView;

	}

	/**
	 * Holder for the multi-photo layout; only three photo slots exist, so posts with more images
	 * show the first three.
	 */
	class HomePageMasterPhotoMultiViewHolder {

		LinearLayout rootViewLinearLayout;

		View topLineView;
		View bottomLineView;

		IdolUserLogoview idolUserLogoview;

		TextView titleTextView;
		TextView contentTextView;

		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;

		LinearLayout commentLinearLayout;
		TextView commentNumTextView;
		ImageView commentNumImageView;

	}

}
