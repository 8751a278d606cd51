/*
 * Builds list rows for posts: title and text, up to three thumbnails or a video cover, author
 * badges and counts. Each item's own type code picks one of five row layouts. The caller hands in
 * the item list and may later set a reference-time string and a busy flag, and getView reads both
 * each time it binds a row. For each row, getView unpacks the item's message and inflates a layout
 * or reuses a recycled one, with its view holder cached in the view tag. It then installs fresh
 * listeners that capture that item, and sets text, visibility, colours and image requests through
 * the shared image manager. A long press opens a delete dialog carrying the message id; a tap
 * opens the post, the author's page or the video detail, depending on row type and video status.
 */
package com.ixrivex.android.activity.main.userenshrine;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import com.ixrivex.android.apis.bean.UserEnshrineHuati;
import com.ixrivex.android.application.IdolApplication;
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
import com.ixrivex.android.activity.main.dialog.MyCollectionDeleteNewDialog;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.view.IdolUserLogoview;

/**
 * Adapter whose getItemViewType and getViewTypeCount must agree. Type codes 0 to 4 select the
 * multi, double, single, no-photo and video layouts, so every item type must fall in that range
 * for ListView recycling to hand back a view of the matching layout.
 */
public class UserEnshrineNewActivityFragmentHuatiAdapter extends BaseAdapter {

	private static final String TAG = "UserEnshrineNewActivityFragmentHuatiAdapter";
	/**
	 * Used for inflating rows, reading colours and strings, building dialogs, checking the network
	 * and starting navigation from click handlers.
	 */
	private Context context;
	/**
	 * Taken from IdolApplication in the constructor. Every image load and default-drawable write
	 * made by this class goes through it.
	 */
	private ImageManager imageManager;
	/**
	 * The initializer is overwritten by the constructor argument. The adapter then holds the
	 * caller's list object itself, so additions made through that reference show up once the list
	 * is redrawn.
	 */
	private ArrayList<UserEnshrineHuati> enshrineItemList = new ArrayList<UserEnshrineHuati>();
	private boolean containFooterView;
	private float density;
	/**
	 * Raw display width in pixels. getView passes it as both dimensions when it builds the tag
	 * factory for the user-level icon.
	 */
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Reference time as a decimal string. When it and a post's publish time are both non-blank,
	 * both are parsed with Long.parseLong for the relative time text, and it is also handed to the
	 * video row's user view.
	 */
	private String sysTime;
	/**
	 * Read through isBusy() and passed with each image load request, so a change takes effect on
	 * the next rows bound.
	 */
	private boolean isBusy;

	/**
	 * Caches the context, the application image manager and the display metrics once, so getView
	 * does not query the WindowManager for every row.
	 */
	public UserEnshrineNewActivityFragmentHuatiAdapter(Context context, ArrayList<UserEnshrineHuati> enshrineItemList) {
		this.context = context;
		this.enshrineItemList = enshrineItemList;
		imageManager = IdolApplication.getImageLoader();

		// The display is fetched from the window service because the adapter only receives a
		// Context, not an Activity.
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		// getMetrics fills outMetrics in place; density is read from it, while width and height
		// below come from the Display itself in pixels.
		display.getMetrics(outMetrics);
		density = outMetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		Logger.LOG(TAG, ">>>>>+++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
	}

	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Must be set before rows bind for the publish-time text to be filled. Rows bound while it is
	 * null, empty or "null" leave that text view as it was.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Only the flag is stored. Rows already on screen keep the value they were bound with until
	 * getView runs for them again.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public boolean isContainFooterView() {
		return containFooterView;
	}

	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}

	public ArrayList<UserEnshrineHuati> getEnshrineItemList() {
		return enshrineItemList;
	}

	/**
	 * Swaps the list reference only. A ListView shows the new data after the caller calls
	 * notifyDataSetChanged, as usual for BaseAdapter.
	 */
	public void setEnshrineItemList(ArrayList<UserEnshrineHuati> enshrineItemList) {
		this.enshrineItemList = enshrineItemList;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so an adapter built with null shows an empty list instead
		// of failing in getCount.
		if (enshrineItemList != null) {
			return enshrineItemList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list; with a list present, an index outside it throws from
		// ArrayList.get.
		if (enshrineItemList != null) {
			return enshrineItemList.get(position);
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// The row type is the item's own getItemType value. The bounds check covers a position
		// past the end, such as a footer position asked about by the list.
		if (enshrineItemList != null && position < enshrineItemList.size()) {
			return enshrineItemList.get(position).getItemType();
		}
		// BaseAdapter's default returns 0 here, which selects the multi-photo layout in getView.
		return super.getItemViewType(position);
	}

	/**
	 * Cached views for the video row layout, stored in the row's tag so a recycled row skips
	 * findViewById.
	 */
	class QuanziHuatiVideoViewHolder {

		LinearLayout rootViewLinearLayout;

		View lineTopView;

		View lineBottomView;

		TextView quanziFromTextView;

		LinearLayout quanziHuatiTitleLinearLayout;

		ImageView quanziHuatiTitleEssenceImageView;

		TextView quanziHuatiTitleTextView;

		/**
		 * Container and image for the video cover, plus the play overlay image on top of it.
		 */
		RelativeLayout videoPhotoRelativeLayout;

		ImageView videoPhotoImageView;

		ImageView videoPhotoPlayImageView;

		LinearLayout quanziHuaticommentNumLinearLayout;

		TextView quanziHuaticommentNumTextView;

		/**
		 * The publishing and publish-failed blocks. getView shows at most one of them, together
		 * with the comment-count block, according to video_status.
		 */
		LinearLayout quanziHuatiPublishIngLinearLayout;

		TextView quanziHuatiPublishIngTextView;

		LinearLayout quanziHuatiPublishFailLinearLayout;

		TextView quanziHuatiPublishFailTextView;

		/**
		 * Custom user header view that receives the author, times and busy flag through
		 * initViewData instead of separate avatar and badge views.
		 */
		IdolUserLogoview idolUserLogoview;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup arg2) {
		final String TAG = "UserEnshrineNewActivityFragmentHuatiAdapter";
		// userEnshrineData, message, userinfo and the other locals below are captured by the
		// anonymous listeners. This means each listener acts on the item this row was last bound
		// to.
		UserEnshrineHuati userEnshrineData = enshrineItemList.get(position);
		int itemType = userEnshrineData.getItemType();
		StarInfoListItem starinfo = userEnshrineData.getStarinfo();
		// message is dereferenced right after this, so every item must carry a non-null message.
		QuanziHuatiMessage message = userEnshrineData.getMessage();
		String public_time = userEnshrineData.getPublic_time();
		Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem>>>" + starinfo);
		Logger.LOG(TAG, ">>>>>>++++++mainQuanziHuatiMessage>>>" + message);
		Logger.LOG(TAG, ">>>>>>++++++addTime>>>" + public_time);
		// Every message field is copied to a local once, and all five layout branches below read
		// these locals.
		String _id = message.get_id();
		String html_text = message.getHtml_text();
		String publicTime = message.getPublic_time();
		String recom_time = message.getRecom_time();
		int istop = message.getIstop();
		int isessence = message.getIsessence();
		String title = message.getTitle();
		String text = message.getText();
		int comment_num = message.getComment_num();
		int attitude = message.getAttitude();
		ImgItemwithId[] images = message.getImages();
		String userid = message.getUserid();
		UserInfo userinfo = message.getUserinfo();
		int isstop = message.getIstop();
		QuanziNew quanziNew = message.getQuanzi();
		int mainItemType = message.getMainItemType();
		int video_status = message.getVideo_status();
		String videoid = message.getVideoid();
		// Video detail object. Only the video branch reads its id, images, text and comment count.
		StarPlanVideoDetailResponse starPlanVideoDetailResponse = message.getVideo();
		Logger.LOG(TAG, ">>>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>>++++++html_text ==" + html_text);
		Logger.LOG(TAG, ">>>>>>>++++++public_time ==" + publicTime);
		Logger.LOG(TAG, ">>>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>>++++++text ==" + text);
		Logger.LOG(TAG, ">>>>>>>++++++comment_num ==" + comment_num);
		Logger.LOG(TAG, ">>>>>>>++++++images ==" + images);
		Logger.LOG(TAG, ">>>>>>>++++++userid ==" + userid);
		Logger.LOG(TAG, ">>>>>>>++++++author ==" + userinfo);
		Logger.LOG(TAG, ">>>>>>>++++++isstop ==" + isstop);
		Logger.LOG(TAG, ">>>>>>>++++++quanziNew ==" + quanziNew);
		Logger.LOG(TAG, ">>>>>>>++++++mainItemType ==" + mainItemType);
		Logger.LOG(TAG, ">>>>>>>++++++video_status ==" + video_status);
		Logger.LOG(TAG, ">>>>>>>++++++videoid ==" + videoid);
		Logger.LOG(TAG, ">>>>>>>++++++starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);
		// Five holder locals, of which only the one for the chosen layout is assigned. The others
		// stay unassigned and are never read in that branch.
		QuanziHuatiNoPhotoViewHolder quanziHuatiNoPhotoViewHolder;
		QuanziHuatiVideoViewHolder quanziHuatiVideoViewHolder;
		QuanziHuatisinglePhotoViewHolder quanziHuatisinglePhotoViewHolder;
		QuanziHuatiDoublePhotoViewHolder quanziHuatiDoublePhotoViewHolder;
		QuanziHuatiMultiPhotoViewHolder quanziHuatiMultiPhotoViewHolder;
		// Re-derived through getItemViewType rather than taken from itemType, so an index past the
		// list end falls back to 0 the same way ListView sees it.
		int viewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + viewType);
		// Any other view type returns the given view unchanged
		switch(viewType) {
			// Type 3, the text-only row, with no photo strip.
			case 3:
				// A null convertview means the list has no recycled row of this type to offer, so
				// a new row is inflated and its child views are looked up once.
				if (convertview == null) {
					// Inflated with a null root, so the row's layout parameters come from the
					// ListView when it is attached.
					convertview = LayoutInflater.from(context).inflate(R.layout.activity_my_collection_new_fragment_huati_no_photo_list_item, null);
					quanziHuatiNoPhotoViewHolder = new QuanziHuatiNoPhotoViewHolder();
					quanziHuatiNoPhotoViewHolder.rootViewLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_rootview);
					quanziHuatiNoPhotoViewHolder.lineTopView = convertview.findViewById(R.id.view_top_line);
					quanziHuatiNoPhotoViewHolder.lineBottomView = convertview.findViewById(R.id.view_bottom_line);
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertview.findViewById(R.id.imgv_idol_quanzi_huati_essence);
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_title);
					quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_content);
					quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_content);
					quanziHuatiNoPhotoViewHolder.quanziHuatiPublishTimeTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_publish_time);
					quanziHuatiNoPhotoViewHolder.quanziHuatiUserNameTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_user_name);
					quanziHuatiNoPhotoViewHolder.userHeadRelativeLayout = (RelativeLayout) convertview.findViewById(R.id.rl_userhead);
					quanziHuatiNoPhotoViewHolder.userHeadImageView = (ImageView) convertview.findViewById(R.id.imgv_userhead);
					quanziHuatiNoPhotoViewHolder.userPendantImageView = (ImageView) convertview.findViewById(R.id.imgv_userpendant);
					quanziHuatiNoPhotoViewHolder.levelVerifyRelativeLayout = (RelativeLayout) convertview.findViewById(R.id.rl_level_verify);
					quanziHuatiNoPhotoViewHolder.fcImageView = (ImageView) convertview.findViewById(R.id.imgv_fc);
					quanziHuatiNoPhotoViewHolder.vipImageView = (ImageView) convertview.findViewById(R.id.imgv_vip);
					quanziHuatiNoPhotoViewHolder.verifyImageView = (ImageView) convertview.findViewById(R.id.imgv_verify);
					quanziHuatiNoPhotoViewHolder.quanziAdminImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_admin);
					quanziHuatiNoPhotoViewHolder.userLevelImageView = (ImageView) convertview.findViewById(R.id.imgv_user_level);
					quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_comment_num);
					quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_comment_num);
					quanziHuatiNoPhotoViewHolder.quanziHuatizanNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_zan_num);
					quanziHuatiNoPhotoViewHolder.quanziHuatizanNumImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_huati_zan_num);
					quanziHuatiNoPhotoViewHolder.quanziHuaticomNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_com_num);
					quanziHuatiNoPhotoViewHolder.quanziHuaticomNumImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_huati_com_num);
					quanziHuatiNoPhotoViewHolder.quanziFromTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_from);
					// The holder is stored in the tag so later binds of this row can reach its
					// views without searching the tree again.
					convertview.setTag(quanziHuatiNoPhotoViewHolder);
				} else {
					// The cast holds because the list only recycles a row into a position whose
					// view type matches, and this type only ever stores a
					// QuanziHuatiNoPhotoViewHolder.
					quanziHuatiNoPhotoViewHolder = (QuanziHuatiNoPhotoViewHolder) convertview.getTag();
				}
				Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_NO_PHOTO >>>>>>");
				// Listeners are set again on every bind. The new one replaces the one from the
				// row's previous item, so the dialog always gets the current message id.
				quanziHuatiNoPhotoViewHolder.rootViewLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onLongClick>>>>>>");
						// The dialog opens only when the message id is non-null, non-empty and not
						// the text "null" in any letter case, for example "NULL". Otherwise the
						// press is still consumed.
						if (userEnshrineData != null && userEnshrineData.getMessage() != null && userEnshrineData.getMessage().get_id() != null && !userEnshrineData.getMessage().get_id().equalsIgnoreCase("") && !userEnshrineData.getMessage().get_id().equalsIgnoreCase("null")) {
							MyCollectionDeleteNewDialog.Builder myFriendsCircleDeleteDialog = new MyCollectionDeleteNewDialog.Builder(context);
							MyCollectionDeleteNewDialog myCollectionDeleteQuanziHuatiDialog = myFriendsCircleDeleteDialog.create();
							// Type and id are set on the created dialog before show() so they are
							// in place when it appears; the value 3 is passed as is.
							myCollectionDeleteQuanziHuatiDialog.setType(3);
							myCollectionDeleteQuanziHuatiDialog.set_id(userEnshrineData.getMessage().get_id());
							myCollectionDeleteQuanziHuatiDialog.show();
						}
						// Returning true consumes the long press, so no click is delivered on release.
						return true;
					}
				});
				// A tap opens the post detail for this row's circle and message.
				quanziHuatiNoPhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						// When IdolUtil.checkNet(context) is false, a network-error toast is shown
						// and nothing is opened.
						if (IdolUtil.checkNet(context)) {
							// With a null circle object the tap does nothing. No toast or log
							// beyond the entry line is produced.
							if (quanziNew != null && message != null) {
								Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>");
								Logger.LOG(TAG, ">>>>>>++++++mainQuanziHuatiMessage !=null>>>>>");
								// Passes the circle, the full message and the fixed values 17001
								// and 9 through to JumpUtil.
								JumpUtil.jump2CircleThemeDetailActivity(context, quanziNew, message, 17001, 9);
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				});
				// Tapping the avatar opens the author's personal page.
				quanziHuatiNoPhotoViewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++userHeadImageView onClick>>>>>");
						// Opens the page when userinfo is present and its id is neither "" nor
						// "null" in any case. A missing author only logs.
						if (userinfo != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
						}
					}
				});
				// The author name gives the same navigation as the avatar, with the same id rule.
				quanziHuatiNoPhotoViewHolder.quanziHuatiUserNameTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++quanziHuatiUserNameTextView onClick>>>>>");
						if (userinfo != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
						}
					}
				});
				// The divider under the last row is hidden but keeps its space. Example: with 4
				// items, position 3 gets INVISIBLE and positions 0 to 2 get VISIBLE.
				if (position == enshrineItemList.size() - 1) {
					quanziHuatiNoPhotoViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
				} else {
					quanziHuatiNoPhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
				}
				//精华icon
				if (isessence == 1) {
					// The essence badge shows only for isessence == 1. Zero and any other value
					// hide it.
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
				} else if (isessence == 0) {
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				} else {
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				}
				//正文
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					// "Blank" below means null, "" or "null" in any case. A non-blank title goes
					// in the title view, and the body text shows under it only if the text is also
					// non-blank.
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setText(title);
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					//内容
					if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
						// The content layout and its text view are switched together in this
						// layout, so an empty body leaves no gap.
						quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setText(text);
						quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
						quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout.setVisibility(View.VISIBLE);
					} else {
						quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
						quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout.setVisibility(View.GONE);
					}
				} else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					// With a blank title but non-blank text, the title view shows the text
					// shortened by StringUtil.cutLenWithoutFooter with a limit of 40, and the
					// content block is hidden. Example: title "null", text "hello" gives title
					// "hello" and no content.
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setText(StringUtil.cutLenWithoutFooter(text, 40));
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					//内容
					quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
					quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout.setVisibility(View.GONE);
				} else {
					// With both title and text blank, title and content are hidden.
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
					//内容
					quanziHuatiNoPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
					quanziHuatiNoPhotoViewHolder.quanziHuaticontentLinearLayout.setVisibility(View.GONE);
				}
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					//会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					// The title colour follows the author's is_vip flag, and a missing author gets
					// the non-VIP colour. It is set on every bind because a recycled row keeps the
					// last colour it was given.
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
				} else {
					//非会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					quanziHuatiNoPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
				}
				if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
					// The nickname is shown only when non-blank.
					quanziHuatiNoPhotoViewHolder.quanziHuatiUserNameTextView.setText(userinfo.getNickname());
					quanziHuatiNoPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					// A missing or blank nickname is made INVISIBLE, not GONE, so the row keeps
					// its width. The text from a previous item stays in the view, hidden.
					quanziHuatiNoPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.INVISIBLE);
				}
				//会员用户
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					// The name colour uses the same is_vip test as the title, with separate on and
					// off colours.
					quanziHuatiNoPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					//非会员用户
					quanziHuatiNoPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
				}
				// The fc badge is visible only for is_fc == 1 and is hidden for a missing author.
				if (userinfo != null && userinfo.getIs_fc() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
					quanziHuatiNoPhotoViewHolder.fcImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiNoPhotoViewHolder.fcImageView.setVisibility(View.GONE);
				}
				// The avatar comes from the author image's middle_pic. A missing author or image
				// object takes the default-avatar branch at the bottom.
				if (userinfo != null && userinfo.getImage() != null) {
					Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
					String userHeadUrl = userinfo.getImage().getMiddle_pic();
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
					if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
						// The factory is built with the default avatar as its placeholder and is
						// also given it as the error image, so loading and failure look the same.
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						final ImageTag userheadTag = imageTagFactory.build(userHeadUrl, context);
						// The tag is set before load() because the loader takes the request from
						// the view, and the callback casts getTag() back to ImageTag to log its
						// URL.
						quanziHuatiNoPhotoViewHolder.userHeadImageView.setTag(userheadTag);
						// The busy flag is read now, at bind time. The listener only logs the
						// status value (1 to 4, labelled default, cached, loaded and load-failed
						// in the log lines) and does not change the view.
						imageManager.getLoader().load(quanziHuatiNoPhotoViewHolder.userHeadImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
						//写入一张默认图片
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiNoPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					//写入一张默认图片
					imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiNoPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
				// ^_^ 挂件
				if (userinfo != null) {
					Logger.LOG(TAG, ">>>>>>++++++ author !=null>>>>>>");
					// The pendant is an overlay on the avatar, loaded from pendant_img.
					String userPendantUrl = userinfo.getPendant_img();
					Logger.LOG(TAG, ">>>>>>++++++userPendantUrl ==" + userPendantUrl);
					if (userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++userPendantUrl != null>>>>>>");
						// The pendant is made visible before its request is sent, so the
						// placeholder shows while the image loads.
						quanziHuatiNoPhotoViewHolder.userPendantImageView.setVisibility(View.VISIBLE);
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
						ImageTag pendantMinPicTag = imageTagFactory.build(userPendantUrl, context);
						quanziHuatiNoPhotoViewHolder.userPendantImageView.setTag(pendantMinPicTag);
						imageManager.getLoader().load(quanziHuatiNoPhotoViewHolder.userPendantImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userPendantUrl == null>>>>>>");
						// A blank pendant URL writes the transparent placeholder and hides the
						// view. The write also clears any pendant left from a recycled row.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiNoPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
						quanziHuatiNoPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					// With no author, the pendant is cleared and hidden the same way as for a
					// blank URL.
					imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiNoPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
					quanziHuatiNoPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
				}
				// ^_^ 等级/认证
				if (userinfo != null) {
					Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
					// The badge area shows whenever an author exists, and which badges appear
					// inside it depends on identityType below.
					quanziHuatiNoPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);
					// identityType is 0 for a VIP author or an author with verify 1 or 2, and 1
					// otherwise. Example: is_vip 0, verify 2 gives 0; is_vip 0, verify 0 gives 1.
					int identityType;
					if (userinfo != null && userinfo.getIs_vip() == 1) {
						//会员用户
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						identityType = 0;
					} else {
						Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
						if (userinfo != null && userinfo.getVerify() == 1) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							identityType = 0;
						} else if (userinfo != null && userinfo.getVerify() == 2) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							identityType = 0;
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							// Only a non-VIP author whose verify value is neither 1 nor 2 lands
							// here.
							identityType = 1;
						}
					}
					// Type 0 shows the VIP and verify badges by their own flags, the circle-admin
					// badge when qz_admin == 1, and never the level icon. Example: is_vip 0,
					// verify 2, qz_admin 1 shows verify and admin only.
					if (identityType == 0) {
						if (userinfo != null && userinfo.getIs_vip() == 1) {
							//会员用户
							Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
							quanziHuatiNoPhotoViewHolder.vipImageView.setVisibility(View.VISIBLE);
						} else {
							//非会员用户
							quanziHuatiNoPhotoViewHolder.vipImageView.setVisibility(View.GONE);
						}
						if (userinfo != null && userinfo.getVerify() == 1) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiNoPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (userinfo != null && userinfo.getVerify() == 2) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiNoPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							//非认证用户
							quanziHuatiNoPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						if (userinfo != null && userinfo.getQz_admin() == 1) {
							Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiNoPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiNoPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
						}
						// VIP and verified authors get no level icon, and this also hides one left
						// on a recycled row.
						quanziHuatiNoPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
					} else {
						// Type 1 hides the VIP and verify badges, keeps the admin badge rule, and
						// tries the level icon instead.
						quanziHuatiNoPhotoViewHolder.vipImageView.setVisibility(View.GONE);
						quanziHuatiNoPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
						if (userinfo != null && userinfo.getQz_admin() == 1) {
							Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiNoPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiNoPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
						}
						//取用户等级icon
						if (userinfo != null && userinfo.getLevel_img() != null && !userinfo.getLevel_img().equalsIgnoreCase("") && !userinfo.getLevel_img().equalsIgnoreCase("null")) {
							String userLevelImg = userinfo.getLevel_img();
							// The inner test repeats the outer blank check on the same value, so
							// this else branch is reached only if getLevel_img returns a different
							// value on its second call.
							if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
								quanziHuatiNoPhotoViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
								// The level icon's tag factory is sized with deviceWidth for both
								// dimensions and uses the transparent placeholder for loading and
								// errors.
								final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
								//出错时候显示默认图片
								imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								ImageTag hotinfoTag = imageTagFactory.build(userLevelImg, context);
								quanziHuatiNoPhotoViewHolder.userLevelImageView.setTag(hotinfoTag);
								// Loaded without a listener, so no status is logged for the level
								// icon.
								imageManager.getLoader().load(quanziHuatiNoPhotoViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
								quanziHuatiNoPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							quanziHuatiNoPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
					// With no author, the badge area and each badge inside it are hidden, so
					// nothing is left over from a recycled row.
					quanziHuatiNoPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.GONE);
					quanziHuatiNoPhotoViewHolder.vipImageView.setVisibility(View.GONE);
					quanziHuatiNoPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
					quanziHuatiNoPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
					quanziHuatiNoPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
				}
				//发布时间
				if (publicTime != null) {
					// The relative time is written only when the publish time and sysTime are both
					// non-blank. In any other case the view keeps its previous text.
					if (!publicTime.equalsIgnoreCase("") && !publicTime.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++public_time != null>>>>>>");
						if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
							// Both strings are parsed as decimal longs, so a non-numeric value
							// makes Long.parseLong throw a NumberFormatException out of getView.
							// Example: "1500000000000" and "1500000060000" reach
							// StringUtil.friendlyTimeBefor as those two longs.
							quanziHuatiNoPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(publicTime), Long.parseLong(sysTime)));
						} else {
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
				}
				if (quanziNew != null && quanziNew.getTitle() != null) {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");
					// The circle title, after a fixed prefix, shows when the circle object and its
					// title are non-null. Otherwise the line is INVISIBLE and keeps its height.
					quanziHuatiNoPhotoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
					quanziHuatiNoPhotoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
					quanziHuatiNoPhotoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);
				}
				// The like count and its icon show only for attitude > 0. Example: 12 shows "12",
				// and 0 or a negative value hides both.
				if (attitude > 0) {
					quanziHuatiNoPhotoViewHolder.quanziHuatizanNumTextView.setText("" + attitude);
					quanziHuatiNoPhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.VISIBLE);
					quanziHuatiNoPhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiNoPhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.GONE);
					quanziHuatiNoPhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.GONE);
				}
				// comment_num > 0 shows the comment count beside its icon. The block below also
				// reads it for the separate comment-count layout.
				if (comment_num > 0) {
					quanziHuatiNoPhotoViewHolder.quanziHuaticomNumTextView.setText("" + comment_num);
					quanziHuatiNoPhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.VISIBLE);
					quanziHuatiNoPhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiNoPhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.GONE);
					quanziHuatiNoPhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.GONE);
				}
				//评论数显示
				if (comment_num > 0) {
					// The same count drives this block, so both count areas appear or hide
					// together for one item.
					quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumTextView.setText("" + comment_num);
					quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
					quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
					quanziHuatiNoPhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
				}
				// Without the break, the video branch would run next and cast this row's holder to
				// the video holder.
				break;
			// Type 4, the video row, which has its own layout, holder and user header view.
			case 4:
				if (convertview == null) {
					// This layout comes from the main circle list item resources rather than the
					// collection ones used by the other four types.
					convertview = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_video, null);
					quanziHuatiVideoViewHolder = new QuanziHuatiVideoViewHolder();
					quanziHuatiVideoViewHolder.rootViewLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_rootview);
					quanziHuatiVideoViewHolder.lineTopView = convertview.findViewById(R.id.view_top_line);
					quanziHuatiVideoViewHolder.lineBottomView = convertview.findViewById(R.id.view_bottom_line);
					quanziHuatiVideoViewHolder.quanziFromTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_from);
					quanziHuatiVideoViewHolder.quanziHuatiTitleLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_title);
					quanziHuatiVideoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertview.findViewById(R.id.imgv_idol_quanzi_huati_essence);
					quanziHuatiVideoViewHolder.quanziHuatiTitleTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_title);
					quanziHuatiVideoViewHolder.videoPhotoRelativeLayout = (RelativeLayout) convertview.findViewById(R.id.rl_video_photo);
					quanziHuatiVideoViewHolder.videoPhotoImageView = (ImageView) convertview.findViewById(R.id.imgv_video_photo);
					quanziHuatiVideoViewHolder.videoPhotoPlayImageView = (ImageView) convertview.findViewById(R.id.imgv_video_photo_play);
					quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_comment_num);
					quanziHuatiVideoViewHolder.quanziHuaticommentNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_comment_num);
					quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_publish_ing);
					quanziHuatiVideoViewHolder.quanziHuatiPublishIngTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_publish_ing);
					quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_publish_fail);
					quanziHuatiVideoViewHolder.quanziHuatiPublishFailTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_publish_fail);
					// The user header is a single custom view here in place of the separate
					// avatar, name and badge views of the other layouts.
					quanziHuatiVideoViewHolder.idolUserLogoview = (IdolUserLogoview) convertview.findViewById(R.id.idol_user_info);
					// The video holder goes in the tag, and only type-4 rows ever read it back.
					convertview.setTag(quanziHuatiVideoViewHolder);
				} else {
					quanziHuatiVideoViewHolder = (QuanziHuatiVideoViewHolder) convertview.getTag();
				}
				Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_VIDEO >>>>>>");
				// Video rows get only a click listener. No long-press delete is installed for this
				// type.
				quanziHuatiVideoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						// Status 0 opens the video detail, after the network check, when the video
						// object has a non-blank id.
						if (video_status == 0) {
							Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
							if (IdolUtil.checkNet(context)) {
								// A null video object or a blank id makes the tap do nothing, even
								// with a network.
								if (starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.get_id() != null && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")) {
									JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideoDetailResponse.get_id());
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						} else if (video_status == 1) {
							// Status 1 only shows the publishing message, and nothing is opened.
							Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_on_publish));
						} else if (video_status == 2) {
							Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
							// Status 2 only shows the publish-failed message.
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_fail));
						} else {
							// Any status other than 0, 1 or 2 is handled on click like 0, while
							// the display code below hides all three status blocks for it.
							Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");
							if (IdolUtil.checkNet(context)) {
								if (starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.get_id() != null && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")) {
									JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideoDetailResponse.get_id());
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
					}
				});
				// The top divider is always hidden for video rows, and the bottom divider follows
				// the last-row rule used in the other layouts.
				quanziHuatiVideoViewHolder.lineTopView.setVisibility(View.GONE);
				if (position == enshrineItemList.size() - 1) {
					quanziHuatiVideoViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
				} else {
					quanziHuatiVideoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
				}
				//视频封面
				if (starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.getImages() != null) {
					// The cover uses only the first image of the video. The whole block is skipped
					// when the video object or its image array is null, and then the cover keeps
					// whatever a recycled row showed.
					ImgItemwithId[] imagesVideoPhoto = starPlanVideoDetailResponse.getImages();
					// An empty array, a null first entry or a null img_url on it falls back to the
					// default cover below.
					if (imagesVideoPhoto != null && imagesVideoPhoto.length > 0 && imagesVideoPhoto[0] != null && imagesVideoPhoto[0].getImg_url() != null) {
						Logger.LOG(TAG, ">>>>>>++++++ imagesVideoPhoto != null>>>>>>");
						ImgItem imgItem = imagesVideoPhoto[0].getImg_url();
						// The c480x270_pic URL is used for the cover; the other sizes on ImgItem
						// are not read here.
						if (imgItem != null && imgItem.getC480x270_pic() != null && !imgItem.getC480x270_pic().equalsIgnoreCase("") && !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
							String photoUrl = imgItem.getC480x270_pic();
							Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
							// This repeats the check just made on the same getter, and the default
							// cover is written if the second read is blank.
							if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
								final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
								//出错时候显示默认图片
								imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
								ImageTag pictureTag = imageTagFactory.build(photoUrl, context);
								// The tag is set first so the loader and the logging callback find
								// this cover request on the view.
								quanziHuatiVideoViewHolder.videoPhotoImageView.setTag(pictureTag);
								imageManager.getLoader().load(quanziHuatiVideoViewHolder.videoPhotoImageView, isBusy(), new OnImageLoadedListener() {

									@Override
									public void onImageLoaded(ImageView imageView, int status) {
										Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
										Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
										if (status == 1) {
											Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
										} else if (status == 2) {
											Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
										} else if (status == 3) {
											Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										} else if (status == 4) {
											Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
										}
									}
								});
							} else {
								//url无数据
								Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
								imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
							}
						} else {
							//c480x270_pic无数据
							Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
							// A blank c480x270_pic writes the dark loading drawable as the cover.
							imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imagesVideoPhoto == null>>>>>>");
						// A missing first image gets the same default cover.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
					}
				}
				//精华icon
				if (isessence == 1) {
					// The essence badge uses the same isessence == 1 rule as the other layouts.
					quanziHuatiVideoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
				} else if (isessence == 0) {
					quanziHuatiVideoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				} else {
					quanziHuatiVideoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				}
				//正文
				if (message != null && message.getVideo() != null && message.getVideo().getText() != null && !message.getVideo().getText().equalsIgnoreCase("") && !message.getVideo().getText().equalsIgnoreCase("null")) {
					// The video row's title comes from the video object's text, not from the
					// message title or text used by the other layouts.
					quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setText(message.getVideo().getText());
					quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
				} else {
					// A missing video object or blank video text hides the title view.
					quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
				}
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					//会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					// The title colour still follows the author's is_vip flag, even though the
					// title text comes from the video.
					quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
				} else {
					//非会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					quanziHuatiVideoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
				}
				// The header view gets the application context, the author, the key "public_time",
				// the publish time, recom_time, sysTime, the busy flag and 0. Blank-time handling
				// for this row is done inside that view.
				quanziHuatiVideoViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, "public_time", publicTime, recom_time, sysTime, isBusy, 0);
				if (quanziNew != null && quanziNew.getTitle() != null) {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");
					// Same circle-title rule as the other layouts: shown with the prefix when
					// present, INVISIBLE otherwise.
					quanziHuatiVideoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
					quanziHuatiVideoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
					quanziHuatiVideoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);
				}
				// Exactly one state of the three status blocks is chosen per bind, so a recycled
				// row never shows the blocks of the previous item's status.
				if (video_status == 0) {
					Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
					if (starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.get_id() != null && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")) {
						//评论数显示
						int commment_number = starPlanVideoDetailResponse.getComment_num();
						// For status 0, the count comes from the video object's own comment_num,
						// not the message's. Zero, or a blank video id, hides all three blocks.
						if (commment_number > 0) {
							// The count block shows with the number, and both publish-state blocks
							// are hidden.
							quanziHuatiVideoViewHolder.quanziHuaticommentNumTextView.setText("" + commment_number);
							quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
							quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
							quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
						} else {
							quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
							quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
							quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
						}
					} else {
						quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
						quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
						quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
					}
				} else if (video_status == 1) {
					Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
					quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
					// Status 1 shows only the publishing block.
					quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.VISIBLE);
					quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
				} else if (video_status == 2) {
					//发布失败
					Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
					quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
					quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
					// Status 2 shows only the publish-failed block.
					quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");
					// Any other status hides all three blocks.
					quanziHuatiVideoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
					quanziHuatiVideoViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
					quanziHuatiVideoViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
				}
				// Ends the video branch. None of the author, image-strip or count code from the
				// other layouts runs for type 4.
				break;
			// Type 2, the single-photo row, which uses its own layout with the same three photo
			// slots as the double and multi rows.
			case 2:
				if (convertview == null) {
					// The inflated layout differs from types 0 and 1, but the holder fields and
					// the binding code below have the same shape.
					convertview = LayoutInflater.from(context).inflate(R.layout.activity_my_collection_new_fragment_huati_single_photo_list_item, null);
					quanziHuatisinglePhotoViewHolder = new QuanziHuatisinglePhotoViewHolder();
					quanziHuatisinglePhotoViewHolder.rootViewLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_rootview);
					quanziHuatisinglePhotoViewHolder.lineTopView = convertview.findViewById(R.id.view_top_line);
					quanziHuatisinglePhotoViewHolder.lineBottomView = convertview.findViewById(R.id.view_bottom_line);
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertview.findViewById(R.id.imgv_idol_quanzi_huati_essence);
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_title);
					quanziHuatisinglePhotoViewHolder.quanziHuaticontentLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_content);
					quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_content);
					quanziHuatisinglePhotoViewHolder.photoLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_photo);
					quanziHuatisinglePhotoViewHolder.photoLeftImageView = (ImageView) convertview.findViewById(R.id.imgv_photo_left);
					quanziHuatisinglePhotoViewHolder.photoMiddleImageView = (ImageView) convertview.findViewById(R.id.imgv_photo_middle);
					quanziHuatisinglePhotoViewHolder.photoRightImageView = (ImageView) convertview.findViewById(R.id.imgv_photo_right);
					quanziHuatisinglePhotoViewHolder.quanziHuatiPublishTimeTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_publish_time);
					quanziHuatisinglePhotoViewHolder.quanziHuatiUserNameTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_user_name);
					quanziHuatisinglePhotoViewHolder.userHeadRelativeLayout = (RelativeLayout) convertview.findViewById(R.id.rl_userhead);
					quanziHuatisinglePhotoViewHolder.userHeadImageView = (ImageView) convertview.findViewById(R.id.imgv_userhead);
					quanziHuatisinglePhotoViewHolder.userPendantImageView = (ImageView) convertview.findViewById(R.id.imgv_userpendant);
					quanziHuatisinglePhotoViewHolder.levelVerifyRelativeLayout = (RelativeLayout) convertview.findViewById(R.id.rl_level_verify);
					quanziHuatisinglePhotoViewHolder.fcImageView = (ImageView) convertview.findViewById(R.id.imgv_fc);
					quanziHuatisinglePhotoViewHolder.vipImageView = (ImageView) convertview.findViewById(R.id.imgv_vip);
					quanziHuatisinglePhotoViewHolder.verifyImageView = (ImageView) convertview.findViewById(R.id.imgv_verify);
					quanziHuatisinglePhotoViewHolder.quanziAdminImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_admin);
					quanziHuatisinglePhotoViewHolder.userLevelImageView = (ImageView) convertview.findViewById(R.id.imgv_user_level);
					quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_comment_num);
					quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_comment_num);
					quanziHuatisinglePhotoViewHolder.quanziHuatizanNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_zan_num);
					quanziHuatisinglePhotoViewHolder.quanziHuatizanNumImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_huati_zan_num);
					quanziHuatisinglePhotoViewHolder.quanziHuaticomNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_com_num);
					quanziHuatisinglePhotoViewHolder.quanziHuaticomNumImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_huati_com_num);
					quanziHuatisinglePhotoViewHolder.quanziFromTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_from);
					// The single-photo holder goes in the tag, and only type-2 rows read it back.
					convertview.setTag(quanziHuatisinglePhotoViewHolder);
				} else {
					quanziHuatisinglePhotoViewHolder = (QuanziHuatisinglePhotoViewHolder) convertview.getTag();
				}
				Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_SINGLE_PHOTO >>>>>>");
				// Same long-press delete as the no-photo row: the dialog opens only for a non-blank
				// message id. Returning true keeps the click from also running.
				quanziHuatisinglePhotoViewHolder.rootViewLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onLongClick>>>>>>");
						if (userEnshrineData != null && userEnshrineData.getMessage() != null && userEnshrineData.getMessage().get_id() != null && !userEnshrineData.getMessage().get_id().equalsIgnoreCase("") && !userEnshrineData.getMessage().get_id().equalsIgnoreCase("null")) {
							MyCollectionDeleteNewDialog.Builder myFriendsCircleDeleteDialog = new MyCollectionDeleteNewDialog.Builder(context);
							MyCollectionDeleteNewDialog myCollectionDeleteQuanziHuatiDialog = myFriendsCircleDeleteDialog.create();
							myCollectionDeleteQuanziHuatiDialog.setType(3);
							myCollectionDeleteQuanziHuatiDialog.set_id(userEnshrineData.getMessage().get_id());
							myCollectionDeleteQuanziHuatiDialog.show();
						}
						return true;
					}
				});
				// The tap target and arguments match the no-photo row: network check, then the
				// post detail with 17001 and 9.
				quanziHuatisinglePhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						if (IdolUtil.checkNet(context)) {
							if (quanziNew != null && message != null) {
								Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>");
								Logger.LOG(TAG, ">>>>>>++++++mainQuanziHuatiMessage !=null>>>>>");
								JumpUtil.jump2CircleThemeDetailActivity(context, quanziNew, message, 17001, 9);
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				});
				quanziHuatisinglePhotoViewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++userHeadImageView onClick>>>>>");
						// The avatar opens the author's page under the same id rule as in the
						// no-photo row.
						if (userinfo != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
						}
					}
				});
				quanziHuatisinglePhotoViewHolder.quanziHuatiUserNameTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++quanziHuatiUserNameTextView onClick>>>>>");
						// The name text gives the same navigation as the avatar.
						if (userinfo != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
						}
					}
				});
				// The last row's divider is hidden but keeps its space.
				if (position == enshrineItemList.size() - 1) {
					quanziHuatisinglePhotoViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
				} else {
					quanziHuatisinglePhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
				}
				//精华icon
				if (isessence == 1) {
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
				} else if (isessence == 0) {
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				} else {
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				}
				//正文
				//quanziHuatiTitleTextView, quanziHuaticontentTextView 根据情况而定
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					// The title and text rules match the no-photo row, except that only the
					// content text view is toggled here, not the content layout around it.
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setText(title);
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					//内容
					if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
						quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setText(text);
						quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
					} else {
						quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
					}
				} else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					// Fallback: the shortened body (limit 40) becomes the title and the content
					// view is hidden.
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setText(StringUtil.cutLenWithoutFooter(text, 40));
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					//内容
					quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				} else {
					// Both title and content are hidden when both are blank.
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
					//内容
					quanziHuatisinglePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				}
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					//会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					// The VIP title colour is applied after the text, for both branches.
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
				} else {
					//非会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					quanziHuatisinglePhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
				}
				if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
					// Nickname shown when non-blank, and INVISIBLE otherwise so the line keeps its
					// layout.
					quanziHuatisinglePhotoViewHolder.quanziHuatiUserNameTextView.setText(userinfo.getNickname());
					quanziHuatisinglePhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					quanziHuatisinglePhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.INVISIBLE);
				}
				//会员用户
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					// The name colour follows is_vip, as in the other layouts.
					quanziHuatisinglePhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					//非会员用户
					quanziHuatisinglePhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
				}
				if (userinfo != null && userinfo.getIs_fc() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
					// The fc badge shows only for is_fc == 1.
					quanziHuatisinglePhotoViewHolder.fcImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatisinglePhotoViewHolder.fcImageView.setVisibility(View.GONE);
				}
				// Avatar from middle_pic with the default avatar as placeholder and error image;
				// the default is written directly when the URL or author is missing.
				if (userinfo != null && userinfo.getImage() != null) {
					Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
					String userHeadUrl = userinfo.getImage().getMiddle_pic();
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
					if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						final ImageTag userheadTag = imageTagFactory.build(userHeadUrl, context);
						quanziHuatisinglePhotoViewHolder.userHeadImageView.setTag(userheadTag);
						// The listener on this load only logs the status code and the tag URL.
						imageManager.getLoader().load(quanziHuatisinglePhotoViewHolder.userHeadImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
						//写入一张默认图片
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					//写入一张默认图片
					imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
				// ^_^ 挂件
				if (userinfo != null) {
					Logger.LOG(TAG, ">>>>>>++++++ author !=null>>>>>>");
					// The pendant overlay follows the same rules as the no-photo row.
					String userPendantUrl = userinfo.getPendant_img();
					Logger.LOG(TAG, ">>>>>>++++++userPendantUrl ==" + userPendantUrl);
					if (userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++userPendantUrl != null>>>>>>");
						quanziHuatisinglePhotoViewHolder.userPendantImageView.setVisibility(View.VISIBLE);
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
						ImageTag pendantMinPicTag = imageTagFactory.build(userPendantUrl, context);
						quanziHuatisinglePhotoViewHolder.userPendantImageView.setTag(pendantMinPicTag);
						imageManager.getLoader().load(quanziHuatisinglePhotoViewHolder.userPendantImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userPendantUrl == null>>>>>>");
						// A blank pendant URL writes the transparent placeholder and then hides
						// the view.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
						quanziHuatisinglePhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
					quanziHuatisinglePhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
				}
				// ^_^ 等级/认证
				if (userinfo != null) {
					Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
					// The badge area and identityType rule match the no-photo row: VIP, or verify
					// 1 or 2, gives 0, and anything else gives 1.
					quanziHuatisinglePhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);
					int identityType;
					if (userinfo != null && userinfo.getIs_vip() == 1) {
						//会员用户
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						identityType = 0;
					} else {
						Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
						if (userinfo != null && userinfo.getVerify() == 1) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							identityType = 0;
						} else if (userinfo != null && userinfo.getVerify() == 2) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							identityType = 0;
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							identityType = 1;
						}
					}
					// Type 0 shows the VIP, verify and admin badges by their own flags and hides
					// the level icon.
					if (identityType == 0) {
						if (userinfo != null && userinfo.getIs_vip() == 1) {
							//会员用户
							Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
							quanziHuatisinglePhotoViewHolder.vipImageView.setVisibility(View.VISIBLE);
						} else {
							//非会员用户
							quanziHuatisinglePhotoViewHolder.vipImageView.setVisibility(View.GONE);
						}
						if (userinfo != null && userinfo.getVerify() == 1) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatisinglePhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (userinfo != null && userinfo.getVerify() == 2) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatisinglePhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							//非认证用户
							quanziHuatisinglePhotoViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						if (userinfo != null && userinfo.getQz_admin() == 1) {
							Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatisinglePhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatisinglePhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
						}
						quanziHuatisinglePhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
					} else {
						// Type 1 hides the VIP and verify badges and falls back to the level icon,
						// showing the admin badge by qz_admin as before.
						quanziHuatisinglePhotoViewHolder.vipImageView.setVisibility(View.GONE);
						quanziHuatisinglePhotoViewHolder.verifyImageView.setVisibility(View.GONE);
						if (userinfo != null && userinfo.getQz_admin() == 1) {
							Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatisinglePhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatisinglePhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
						}
						//取用户等级icon
						if (userinfo != null && userinfo.getLevel_img() != null && !userinfo.getLevel_img().equalsIgnoreCase("") && !userinfo.getLevel_img().equalsIgnoreCase("null")) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
								quanziHuatisinglePhotoViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
								// Level icon request with deviceWidth as both size arguments and
								// no load listener.
								final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
								//出错时候显示默认图片
								imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								ImageTag hotinfoTag = imageTagFactory.build(userLevelImg, context);
								quanziHuatisinglePhotoViewHolder.userLevelImageView.setTag(hotinfoTag);
								imageManager.getLoader().load(quanziHuatisinglePhotoViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
								quanziHuatisinglePhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							quanziHuatisinglePhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
					// With no author, every badge view and the badge area are hidden.
					quanziHuatisinglePhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.GONE);
					quanziHuatisinglePhotoViewHolder.vipImageView.setVisibility(View.GONE);
					quanziHuatisinglePhotoViewHolder.verifyImageView.setVisibility(View.GONE);
					quanziHuatisinglePhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
					quanziHuatisinglePhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
				}
				//发布时间
				if (publicTime != null) {
					// Publish time is filled only when both time strings are non-blank, and is
					// parsed with Long.parseLong as in the no-photo row.
					if (!publicTime.equalsIgnoreCase("") && !publicTime.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++public_time != null>>>>>>");
						if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
							// The author's publish time and the adapter's sysTime become the two
							// longs given to StringUtil.friendlyTimeBefor.
							quanziHuatisinglePhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(publicTime), Long.parseLong(sysTime)));
						} else {
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
				}
				// Slot holders for the three thumbnails. They take images[0], [1] and [2] in
				// order, and any further images are ignored.
				ImgItemwithId imgItemwithIdLeft;
				ImgItemwithId imgItemwithIdMiddle;
				ImgItemwithId imgItemwithIdRight;
				int totalimageNum;
				// A null image array counts as zero images, so all three slots stay null.
				if (images != null) {
					Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
					totalimageNum = images.length;
					Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
					totalimageNum = 0;
				}
				// The slots are reset to null before the loop, so a slot past the array's length
				// stays empty.
				imgItemwithIdLeft = null;
				imgItemwithIdMiddle = null;
				imgItemwithIdRight = null;
				// Walks the array and assigns by index. Example: 5 images fill Left, Middle and
				// Right from indexes 0 to 2, and i = 3 and 4 are only logged. 1 image fills Left
				// only.
				for (int i = 0; i < totalimageNum; i++) {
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
						// Indexes from 3 upward only produce a log line.
						Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
					}
				}
				//Left
				if (imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null && imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null) {
					// A present Left slot with a thumbnail URL is loaded into the left view. A
					// null slot, img_url or thumbnail skips the block, and the left view is not
					// given a new tag or image in this bind.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
					// The thumbnail size of the image is used for every slot in the strip.
					String imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
					// A blank thumbnail writes the dark loading drawable, replacing the image of a
					// reused row.
					if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag pictureTag = imageTagFactory.build(imgItemLeftUrl, context);
						quanziHuatisinglePhotoViewHolder.photoLeftImageView.setTag(pictureTag);
						// The view's tag is set just before this load so the request and the
						// logging callback both refer to this thumbnail.
						imageManager.getLoader().load(quanziHuatisinglePhotoViewHolder.photoLeftImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						//url无数据
						Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					// When Left is null, only a log line is written and the left view is not
					// updated.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
				}
				//Middle
				if (imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null && imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null) {
					// The Middle slot follows the same rules as Left, with images[1].
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
					String imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
					if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag pictureTag = imageTagFactory.build(imgItemMiddleUrl, context);
						quanziHuatisinglePhotoViewHolder.photoMiddleImageView.setTag(pictureTag);
						imageManager.getLoader().load(quanziHuatisinglePhotoViewHolder.photoMiddleImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						//url无数据
						Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					// A null Middle slot leaves the middle view untouched in this bind.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
				}
				//Right
				if (imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null && imgItemwithIdRight.getImg_url().getThumbnail_pic() != null) {
					// The Right slot follows the same rules, with images[2].
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
					String imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
					if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag pictureTag = imageTagFactory.build(imgItemRightUrl, context);
						quanziHuatisinglePhotoViewHolder.photoRightImageView.setTag(pictureTag);
						imageManager.getLoader().load(quanziHuatisinglePhotoViewHolder.photoRightImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						//url无数据
						Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatisinglePhotoViewHolder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					// A null Right slot leaves the right view untouched in this bind.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
				}
				if (quanziNew != null && quanziNew.getTitle() != null) {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");
					// The circle title shows with the fixed prefix, and the view is INVISIBLE when
					// the circle or its title is null.
					quanziHuatisinglePhotoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
					quanziHuatisinglePhotoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
					quanziHuatisinglePhotoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);
				}
				// The like count shows only for attitude > 0.
				if (attitude > 0) {
					quanziHuatisinglePhotoViewHolder.quanziHuatizanNumTextView.setText("" + attitude);
					quanziHuatisinglePhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.VISIBLE);
					quanziHuatisinglePhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatisinglePhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.GONE);
					quanziHuatisinglePhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.GONE);
				}
				// The comment count beside its icon shows only for comment_num > 0.
				if (comment_num > 0) {
					quanziHuatisinglePhotoViewHolder.quanziHuaticomNumTextView.setText("" + comment_num);
					quanziHuatisinglePhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.VISIBLE);
					quanziHuatisinglePhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatisinglePhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.GONE);
					quanziHuatisinglePhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.GONE);
				}
				// The separate comment block uses the same test, so both count areas agree.
				if (comment_num > 0) {
					quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumTextView.setText("" + comment_num);
					quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
					quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
				} else {
					quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
					quanziHuatisinglePhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
				}
				// Ends the single-photo branch.
				break;
			// Type 1, the double-photo row. The binding repeats the single-photo row with this
			// type's own layout and holder.
			case 1:
				if (convertview == null) {
					// Inflated from the double-photo layout, which is looked up with the same view
					// ids as the single and multi layouts.
					convertview = LayoutInflater.from(context).inflate(R.layout.activity_my_collection_new_fragment_huati_double_photo_list_item, null);
					quanziHuatiDoublePhotoViewHolder = new QuanziHuatiDoublePhotoViewHolder();
					quanziHuatiDoublePhotoViewHolder.rootViewLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_rootview);
					quanziHuatiDoublePhotoViewHolder.lineTopView = convertview.findViewById(R.id.view_top_line);
					quanziHuatiDoublePhotoViewHolder.lineBottomView = convertview.findViewById(R.id.view_bottom_line);
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertview.findViewById(R.id.imgv_idol_quanzi_huati_essence);
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_title);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticontentLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_content);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_content);
					quanziHuatiDoublePhotoViewHolder.photoLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_photo);
					quanziHuatiDoublePhotoViewHolder.photoLeftImageView = (ImageView) convertview.findViewById(R.id.imgv_photo_left);
					quanziHuatiDoublePhotoViewHolder.photoMiddleImageView = (ImageView) convertview.findViewById(R.id.imgv_photo_middle);
					quanziHuatiDoublePhotoViewHolder.photoRightImageView = (ImageView) convertview.findViewById(R.id.imgv_photo_right);
					quanziHuatiDoublePhotoViewHolder.quanziHuatiPublishTimeTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_publish_time);
					quanziHuatiDoublePhotoViewHolder.quanziHuatiUserNameTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_user_name);
					quanziHuatiDoublePhotoViewHolder.userHeadRelativeLayout = (RelativeLayout) convertview.findViewById(R.id.rl_userhead);
					quanziHuatiDoublePhotoViewHolder.userHeadImageView = (ImageView) convertview.findViewById(R.id.imgv_userhead);
					quanziHuatiDoublePhotoViewHolder.userPendantImageView = (ImageView) convertview.findViewById(R.id.imgv_userpendant);
					quanziHuatiDoublePhotoViewHolder.levelVerifyRelativeLayout = (RelativeLayout) convertview.findViewById(R.id.rl_level_verify);
					quanziHuatiDoublePhotoViewHolder.fcImageView = (ImageView) convertview.findViewById(R.id.imgv_fc);
					quanziHuatiDoublePhotoViewHolder.vipImageView = (ImageView) convertview.findViewById(R.id.imgv_vip);
					quanziHuatiDoublePhotoViewHolder.verifyImageView = (ImageView) convertview.findViewById(R.id.imgv_verify);
					quanziHuatiDoublePhotoViewHolder.quanziAdminImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_admin);
					quanziHuatiDoublePhotoViewHolder.userLevelImageView = (ImageView) convertview.findViewById(R.id.imgv_user_level);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_comment_num);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_comment_num);
					quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_zan_num);
					quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_huati_zan_num);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_com_num);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_huati_com_num);
					quanziHuatiDoublePhotoViewHolder.quanziFromTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_from);
					convertview.setTag(quanziHuatiDoublePhotoViewHolder);
				} else {
					// Only type-1 rows store this holder, so the cast matches the recycled row.
					quanziHuatiDoublePhotoViewHolder = (QuanziHuatiDoublePhotoViewHolder) convertview.getTag();
				}
				Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_DOUBLE_PHOTO >>>>>>");
				// Long-press delete with the same id guard; returning true keeps the click from following.
				quanziHuatiDoublePhotoViewHolder.rootViewLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onLongClick>>>>>>");
						if (userEnshrineData != null && userEnshrineData.getMessage() != null && userEnshrineData.getMessage().get_id() != null && !userEnshrineData.getMessage().get_id().equalsIgnoreCase("") && !userEnshrineData.getMessage().get_id().equalsIgnoreCase("null")) {
							MyCollectionDeleteNewDialog.Builder myFriendsCircleDeleteDialog = new MyCollectionDeleteNewDialog.Builder(context);
							MyCollectionDeleteNewDialog myCollectionDeleteQuanziHuatiDialog = myFriendsCircleDeleteDialog.create();
							myCollectionDeleteQuanziHuatiDialog.setType(3);
							myCollectionDeleteQuanziHuatiDialog.set_id(userEnshrineData.getMessage().get_id());
							myCollectionDeleteQuanziHuatiDialog.show();
						}
						return true;
					}
				});
				// Tap: network check, then the post detail for non-null circle and message, with
				// the fixed 17001 and 9.
				quanziHuatiDoublePhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						if (IdolUtil.checkNet(context)) {
							if (quanziNew != null && message != null) {
								Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>");
								Logger.LOG(TAG, ">>>>>>++++++mainQuanziHuatiMessage !=null>>>>>");
								JumpUtil.jump2CircleThemeDetailActivity(context, quanziNew, message, 17001, 9);
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				});
				// The avatar tap opens the author's page when the id is neither "" nor "null".
				quanziHuatiDoublePhotoViewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++userHeadImageView onClick>>>>>");
						if (userinfo != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
						}
					}
				});
				// The name tap matches the avatar tap.
				quanziHuatiDoublePhotoViewHolder.quanziHuatiUserNameTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++quanziHuatiUserNameTextView onClick>>>>>");
						if (userinfo != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
						}
					}
				});
				// The last position hides the bottom divider and every other position shows it.
				if (position == enshrineItemList.size() - 1) {
					quanziHuatiDoublePhotoViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
				} else {
					quanziHuatiDoublePhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
				}
				//精华icon
				if (isessence == 1) {
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
				} else if (isessence == 0) {
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				} else {
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				}
				//正文
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					// A non-blank title is shown, and the body appears below it only when the text
					// is non-blank too.
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setText(title);
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					//内容
					if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
						quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setText(text);
						quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
					} else {
						quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
					}
				} else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					// A blank title with non-blank text puts the text, shortened with limit 40,
					// into the title view.
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setText(StringUtil.cutLenWithoutFooter(text, 40));
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					//内容
					quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				} else {
					// Both title and content are hidden when title and text are both blank.
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
					//内容
					quanziHuatiDoublePhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				}
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					//会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					// The title colour comes from is_vip and is reset on every bind.
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
				} else {
					//非会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					quanziHuatiDoublePhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
				}
				if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
					// Nickname when non-blank, INVISIBLE otherwise.
					quanziHuatiDoublePhotoViewHolder.quanziHuatiUserNameTextView.setText(userinfo.getNickname());
					quanziHuatiDoublePhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					quanziHuatiDoublePhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.INVISIBLE);
				}
				//会员用户
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					// Name colour by is_vip.
					quanziHuatiDoublePhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					//非会员用户
					quanziHuatiDoublePhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
				}
				if (userinfo != null && userinfo.getIs_fc() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
					// fc badge only for is_fc == 1.
					quanziHuatiDoublePhotoViewHolder.fcImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiDoublePhotoViewHolder.fcImageView.setVisibility(View.GONE);
				}
				// Avatar: middle_pic, or the default avatar when the author, image object or URL
				// is missing.
				if (userinfo != null && userinfo.getImage() != null) {
					Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
					String userHeadUrl = userinfo.getImage().getMiddle_pic();
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
					if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						final ImageTag userheadTag = imageTagFactory.build(userHeadUrl, context);
						quanziHuatiDoublePhotoViewHolder.userHeadImageView.setTag(userheadTag);
						// Load request with the busy flag and a listener that only logs.
						imageManager.getLoader().load(quanziHuatiDoublePhotoViewHolder.userHeadImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
						//写入一张默认图片
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					//写入一张默认图片
					imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
				// ^_^ 挂件
				if (userinfo != null) {
					Logger.LOG(TAG, ">>>>>>++++++ author !=null>>>>>>");
					// Pendant URL from the author. It is visible and loaded when non-blank, and
					// placeholder-filled and INVISIBLE otherwise.
					String userPendantUrl = userinfo.getPendant_img();
					Logger.LOG(TAG, ">>>>>>++++++userPendantUrl ==" + userPendantUrl);
					if (userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++userPendantUrl != null>>>>>>");
						quanziHuatiDoublePhotoViewHolder.userPendantImageView.setVisibility(View.VISIBLE);
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
						ImageTag pendantMinPicTag = imageTagFactory.build(userPendantUrl, context);
						quanziHuatiDoublePhotoViewHolder.userPendantImageView.setTag(pendantMinPicTag);
						imageManager.getLoader().load(quanziHuatiDoublePhotoViewHolder.userPendantImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userPendantUrl == null>>>>>>");
						// A blank pendant URL writes the placeholder and hides the pendant view.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
						quanziHuatiDoublePhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
					quanziHuatiDoublePhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
				}
				// ^_^ 等级/认证
				if (userinfo != null) {
					Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
					// The badge area shows for any author, and identityType decides which badges
					// are used.
					quanziHuatiDoublePhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);
					int identityType;
					if (userinfo != null && userinfo.getIs_vip() == 1) {
						//会员用户
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						identityType = 0;
					} else {
						Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
						if (userinfo != null && userinfo.getVerify() == 1) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							identityType = 0;
						} else if (userinfo != null && userinfo.getVerify() == 2) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							identityType = 0;
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							identityType = 1;
						}
					}
					// Type 0: VIP, verify and admin badges by their flags, and no level icon.
					if (identityType == 0) {
						if (userinfo != null && userinfo.getIs_vip() == 1) {
							//会员用户
							Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
							quanziHuatiDoublePhotoViewHolder.vipImageView.setVisibility(View.VISIBLE);
						} else {
							//非会员用户
							quanziHuatiDoublePhotoViewHolder.vipImageView.setVisibility(View.GONE);
						}
						if (userinfo != null && userinfo.getVerify() == 1) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiDoublePhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (userinfo != null && userinfo.getVerify() == 2) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiDoublePhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							//非认证用户
							quanziHuatiDoublePhotoViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						if (userinfo != null && userinfo.getQz_admin() == 1) {
							Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiDoublePhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiDoublePhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
						}
						quanziHuatiDoublePhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
					} else {
						// Type 1: no VIP or verify badge, admin badge by qz_admin, level icon when
						// level_img is non-blank.
						quanziHuatiDoublePhotoViewHolder.vipImageView.setVisibility(View.GONE);
						quanziHuatiDoublePhotoViewHolder.verifyImageView.setVisibility(View.GONE);
						if (userinfo != null && userinfo.getQz_admin() == 1) {
							Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiDoublePhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiDoublePhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
						}
						//取用户等级icon
						if (userinfo != null && userinfo.getLevel_img() != null && !userinfo.getLevel_img().equalsIgnoreCase("") && !userinfo.getLevel_img().equalsIgnoreCase("null")) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
								quanziHuatiDoublePhotoViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
								// Level icon tag factory sized with deviceWidth twice, transparent
								// placeholder for loading and errors.
								final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
								//出错时候显示默认图片
								imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								ImageTag hotinfoTag = imageTagFactory.build(userLevelImg, context);
								quanziHuatiDoublePhotoViewHolder.userLevelImageView.setTag(hotinfoTag);
								imageManager.getLoader().load(quanziHuatiDoublePhotoViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
								quanziHuatiDoublePhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							quanziHuatiDoublePhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
					// With no author, all badges and their container are hidden.
					quanziHuatiDoublePhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.GONE);
					quanziHuatiDoublePhotoViewHolder.vipImageView.setVisibility(View.GONE);
					quanziHuatiDoublePhotoViewHolder.verifyImageView.setVisibility(View.GONE);
					quanziHuatiDoublePhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
					quanziHuatiDoublePhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
				}
				//发布时间
				if (publicTime != null) {
					if (!publicTime.equalsIgnoreCase("") && !publicTime.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++public_time != null>>>>>>");
						if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
							// Relative publish time, written only when both strings are non-blank
							// and parsed as longs.
							quanziHuatiDoublePhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(publicTime), Long.parseLong(sysTime)));
						} else {
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
				}
				// Here the three slots are set to null at declaration, so entries past the array's
				// end stay null as in the single-photo row.
				ImgItemwithId doubleImgItemwithIdLeft = null;
				ImgItemwithId doubleImgItemwithIdMiddle = null;
				ImgItemwithId doubleImgItemwithIdRight = null;
				int doubleTotalimageNum;
				// A null image array gives a count of 0, and the loop below then does not run.
				if (images != null) {
					Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
					doubleTotalimageNum = images.length;
					Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + doubleTotalimageNum);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
					doubleTotalimageNum = 0;
				}
				// Index 0, 1 and 2 go to Left, Middle and Right. Example: 2 images fill Left and
				// Middle, and Right stays null.
				for (int i = 0; i < doubleTotalimageNum; i++) {
					if (i == 0) {
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
						doubleImgItemwithIdLeft = images[0];
					} else if (i == 1) {
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
						doubleImgItemwithIdMiddle = images[1];
					} else if (i == 2) {
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
						doubleImgItemwithIdRight = images[2];
					} else {
						// Extra images past the third are only logged.
						Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
					}
				}
				//Left
				if (doubleImgItemwithIdLeft != null && doubleImgItemwithIdLeft.getImg_url() != null && doubleImgItemwithIdLeft.getImg_url().getThumbnail_pic() != null) {
					// The Left thumbnail is loaded when present; a null slot leaves the left view
					// as it was.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
					String imgItemLeftUrl = doubleImgItemwithIdLeft.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
					if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag pictureTag = imageTagFactory.build(imgItemLeftUrl, context);
						quanziHuatiDoublePhotoViewHolder.photoLeftImageView.setTag(pictureTag);
						imageManager.getLoader().load(quanziHuatiDoublePhotoViewHolder.photoLeftImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						//url无数据
						Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
						// A blank Left URL writes the dark loading drawable into the left view.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
				}
				//Middle
				if (doubleImgItemwithIdMiddle != null && doubleImgItemwithIdMiddle.getImg_url() != null && doubleImgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null) {
					// Middle slot, same rules as Left.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
					String imgItemMiddleUrl = doubleImgItemwithIdMiddle.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
					if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag pictureTag = imageTagFactory.build(imgItemMiddleUrl, context);
						quanziHuatiDoublePhotoViewHolder.photoMiddleImageView.setTag(pictureTag);
						imageManager.getLoader().load(quanziHuatiDoublePhotoViewHolder.photoMiddleImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						//url无数据
						Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
						// A blank Middle URL writes the loading drawable.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
				}
				//Right
				if (doubleImgItemwithIdRight != null && doubleImgItemwithIdRight.getImg_url() != null && doubleImgItemwithIdRight.getImg_url().getThumbnail_pic() != null) {
					// Right slot, same rules as Left.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
					String imgItemRightUrl = doubleImgItemwithIdRight.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
					if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag pictureTag = imageTagFactory.build(imgItemRightUrl, context);
						quanziHuatiDoublePhotoViewHolder.photoRightImageView.setTag(pictureTag);
						imageManager.getLoader().load(quanziHuatiDoublePhotoViewHolder.photoRightImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						//url无数据
						Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
						// A blank Right URL writes the loading drawable.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiDoublePhotoViewHolder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
				}
				if (quanziNew != null && quanziNew.getTitle() != null) {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");
					// Circle title line with prefix, or INVISIBLE when missing.
					quanziHuatiDoublePhotoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
					quanziHuatiDoublePhotoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
					quanziHuatiDoublePhotoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);
				}
				// Like count for attitude > 0, otherwise the count and icon are hidden.
				if (attitude > 0) {
					quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumTextView.setText("" + attitude);
					quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.VISIBLE);
					quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.GONE);
					quanziHuatiDoublePhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.GONE);
				}
				// Comment count and icon for comment_num > 0.
				if (comment_num > 0) {
					quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumTextView.setText("" + comment_num);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.VISIBLE);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.GONE);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.GONE);
				}
				// Comment block, driven by the same comment_num test.
				if (comment_num > 0) {
					quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumTextView.setText("" + comment_num);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
					quanziHuatiDoublePhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
				}
				// Ends the double-photo branch.
				break;
			// Type 0, the multi-photo row. It is also the layout used for any position past the
			// list end, through the getItemViewType fallback.
			case 0:
				if (convertview == null) {
					// Inflated from the multi-photo layout, with the same view ids as types 1 and
					// 2.
					convertview = LayoutInflater.from(context).inflate(R.layout.activity_my_collection_new_fragment_huati_multi_photo_list_item, null);
					quanziHuatiMultiPhotoViewHolder = new QuanziHuatiMultiPhotoViewHolder();
					quanziHuatiMultiPhotoViewHolder.rootViewLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_rootview);
					quanziHuatiMultiPhotoViewHolder.lineTopView = convertview.findViewById(R.id.view_top_line);
					quanziHuatiMultiPhotoViewHolder.lineBottomView = convertview.findViewById(R.id.view_bottom_line);
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) convertview.findViewById(R.id.imgv_idol_quanzi_huati_essence);
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_title);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticontentLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_content);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_content);
					quanziHuatiMultiPhotoViewHolder.photoLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_photo);
					quanziHuatiMultiPhotoViewHolder.photoLeftImageView = (ImageView) convertview.findViewById(R.id.imgv_photo_left);
					quanziHuatiMultiPhotoViewHolder.photoMiddleImageView = (ImageView) convertview.findViewById(R.id.imgv_photo_middle);
					quanziHuatiMultiPhotoViewHolder.photoRightImageView = (ImageView) convertview.findViewById(R.id.imgv_photo_right);
					quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_publish_time);
					quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_user_name);
					quanziHuatiMultiPhotoViewHolder.userHeadRelativeLayout = (RelativeLayout) convertview.findViewById(R.id.rl_userhead);
					quanziHuatiMultiPhotoViewHolder.userHeadImageView = (ImageView) convertview.findViewById(R.id.imgv_userhead);
					quanziHuatiMultiPhotoViewHolder.userPendantImageView = (ImageView) convertview.findViewById(R.id.imgv_userpendant);
					quanziHuatiMultiPhotoViewHolder.levelVerifyRelativeLayout = (RelativeLayout) convertview.findViewById(R.id.rl_level_verify);
					quanziHuatiMultiPhotoViewHolder.fcImageView = (ImageView) convertview.findViewById(R.id.imgv_fc);
					quanziHuatiMultiPhotoViewHolder.vipImageView = (ImageView) convertview.findViewById(R.id.imgv_vip);
					quanziHuatiMultiPhotoViewHolder.verifyImageView = (ImageView) convertview.findViewById(R.id.imgv_verify);
					quanziHuatiMultiPhotoViewHolder.quanziAdminImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_admin);
					quanziHuatiMultiPhotoViewHolder.userLevelImageView = (ImageView) convertview.findViewById(R.id.imgv_user_level);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertview.findViewById(R.id.ll_quanzi_huati_comment_num);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_comment_num);
					quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_zan_num);
					quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_huati_zan_num);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_huati_com_num);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumImageView = (ImageView) convertview.findViewById(R.id.imgv_quanzi_huati_com_num);
					quanziHuatiMultiPhotoViewHolder.quanziFromTextView = (TextView) convertview.findViewById(R.id.tv_quanzi_from);
					convertview.setTag(quanziHuatiMultiPhotoViewHolder);
				} else {
					// Only type-0 rows store this holder, so the cast matches.
					quanziHuatiMultiPhotoViewHolder = (QuanziHuatiMultiPhotoViewHolder) convertview.getTag();
				}
				Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_MULTI_PHOTO >>>>>>");
				// The long press is installed here too. It is consumed with true, so a click does
				// not follow, and the dialog opens only for a non-blank message id.
				quanziHuatiMultiPhotoViewHolder.rootViewLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onLongClick>>>>>>");
						// The id must be non-null, non-empty and not "null" in any case before the
						// dialog is built.
						if (userEnshrineData != null && userEnshrineData.getMessage() != null && userEnshrineData.getMessage().get_id() != null && !userEnshrineData.getMessage().get_id().equalsIgnoreCase("") && !userEnshrineData.getMessage().get_id().equalsIgnoreCase("null")) {
							MyCollectionDeleteNewDialog.Builder myFriendsCircleDeleteDialog = new MyCollectionDeleteNewDialog.Builder(context);
							MyCollectionDeleteNewDialog myCollectionDeleteQuanziHuatiDialog = myFriendsCircleDeleteDialog.create();
							// Dialog type 3 and the message id are set before show().
							myCollectionDeleteQuanziHuatiDialog.setType(3);
							myCollectionDeleteQuanziHuatiDialog.set_id(userEnshrineData.getMessage().get_id());
							myCollectionDeleteQuanziHuatiDialog.show();
						}
						return true;
					}
				});
				// Tap: the post detail after the network check, or nothing when the circle or
				// message is null.
				quanziHuatiMultiPhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						if (IdolUtil.checkNet(context)) {
							if (quanziNew != null && message != null) {
								Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>");
								Logger.LOG(TAG, ">>>>>>++++++mainQuanziHuatiMessage !=null>>>>>");
								JumpUtil.jump2CircleThemeDetailActivity(context, quanziNew, message, 17001, 9);
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				});
				// Avatar tap opens the author's page under the same id rule.
				quanziHuatiMultiPhotoViewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++userHeadImageView onClick>>>>>");
						if (userinfo != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
						}
					}
				});
				// Name tap matches the avatar tap.
				quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++quanziHuatiUserNameTextView onClick>>>>>");
						if (userinfo != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
						}
					}
				});
				// Bottom divider hidden for the last position only.
				if (position == enshrineItemList.size() - 1) {
					quanziHuatiMultiPhotoViewHolder.lineBottomView.setVisibility(View.INVISIBLE);
				} else {
					quanziHuatiMultiPhotoViewHolder.lineBottomView.setVisibility(View.VISIBLE);
				}
				//精华icon
				if (isessence == 1) {
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
				} else if (isessence == 0) {
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				} else {
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
				}
				//正文
				if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
					// Title shown when non-blank, with the body under it when the text is also
					// non-blank.
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setText(title);
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					//内容
					if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
						quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setText(text);
						quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
					} else {
						quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
					}
				} else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					// Shortened text (limit 40) becomes the title when the title is blank, and the
					// content is hidden.
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setText(StringUtil.cutLenWithoutFooter(text, 40));
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					//内容
					quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				} else {
					// Title and content hidden when both are blank.
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
					//内容
					quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				}
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					//会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					// Title colour by is_vip.
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
				} else {
					//非会员用户
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
				}
				// In this layout the fc badge is set before the nickname, but the result is the
				// same as in the others: visible only for is_fc == 1.
				if (userinfo != null && userinfo.getIs_fc() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
					quanziHuatiMultiPhotoViewHolder.fcImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiMultiPhotoViewHolder.fcImageView.setVisibility(View.GONE);
				}
				if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
					// Nickname when non-blank, INVISIBLE otherwise.
					quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setText(userinfo.getNickname());
					quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.INVISIBLE);
				}
				//会员用户
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					// Name colour by is_vip.
					quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					//非会员用户
					quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
				}
				// Avatar from middle_pic, with the default avatar on a missing author, image or
				// URL.
				if (userinfo != null && userinfo.getImage() != null) {
					Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
					String userHeadUrl = userinfo.getImage().getMiddle_pic();
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
					if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						final ImageTag userheadTag = imageTagFactory.build(userHeadUrl, context);
						quanziHuatiMultiPhotoViewHolder.userHeadImageView.setTag(userheadTag);
						// Load with the busy flag; the listener only logs status and URL.
						imageManager.getLoader().load(quanziHuatiMultiPhotoViewHolder.userHeadImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
						//写入一张默认图片
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					//写入一张默认图片
					imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
				// ^_^ 挂件
				if (userinfo != null) {
					Logger.LOG(TAG, ">>>>>>++++++ author !=null>>>>>>");
					// Pendant overlay: loaded and visible for a non-blank URL, placeholder and
					// INVISIBLE otherwise.
					String userPendantUrl = userinfo.getPendant_img();
					Logger.LOG(TAG, ">>>>>>++++++userPendantUrl ==" + userPendantUrl);
					if (userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++userPendantUrl != null>>>>>>");
						quanziHuatiMultiPhotoViewHolder.userPendantImageView.setVisibility(View.VISIBLE);
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
						ImageTag pendantMinPicTag = imageTagFactory.build(userPendantUrl, context);
						quanziHuatiMultiPhotoViewHolder.userPendantImageView.setTag(pendantMinPicTag);
						imageManager.getLoader().load(quanziHuatiMultiPhotoViewHolder.userPendantImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userPendantUrl == null>>>>>>");
						// A blank pendant URL writes the placeholder and hides the view.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
						quanziHuatiMultiPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
					quanziHuatiMultiPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
				}
				// ^_^ 等级/认证
				if (userinfo != null) {
					Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
					// Badge area for any author, with identityType 0 for VIP or verify 1 or 2, and
					// 1 otherwise.
					quanziHuatiMultiPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);
					int identityType;
					if (userinfo != null && userinfo.getIs_vip() == 1) {
						//会员用户
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						identityType = 0;
					} else {
						Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
						if (userinfo != null && userinfo.getVerify() == 1) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							identityType = 0;
						} else if (userinfo != null && userinfo.getVerify() == 2) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							identityType = 0;
						} else {
							Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
							identityType = 1;
						}
					}
					// Type 0: VIP, verify and admin badges by their flags, and the level icon
					// hidden.
					if (identityType == 0) {
						if (userinfo != null && userinfo.getIs_vip() == 1) {
							//会员用户
							Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
							quanziHuatiMultiPhotoViewHolder.vipImageView.setVisibility(View.VISIBLE);
						} else {
							//非会员用户
							quanziHuatiMultiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
						}
						if (userinfo != null && userinfo.getVerify() == 1) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else if (userinfo != null && userinfo.getVerify() == 2) {
							//认证用户
							Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
						} else {
							//非认证用户
							quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
						}
						if (userinfo != null && userinfo.getQz_admin() == 1) {
							Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
						}
						quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
					} else {
						// Type 1: VIP and verify hidden, admin by qz_admin, level icon when
						// level_img is non-blank.
						quanziHuatiMultiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
						quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
						if (userinfo != null && userinfo.getQz_admin() == 1) {
							Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
							quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
						}
						//取用户等级icon
						if (userinfo != null && userinfo.getLevel_img() != null && !userinfo.getLevel_img().equalsIgnoreCase("") && !userinfo.getLevel_img().equalsIgnoreCase("null")) {
							String userLevelImg = userinfo.getLevel_img();
							if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
								quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
								// Level icon sized with deviceWidth for both dimensions, with no
								// load listener.
								final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
								//出错时候显示默认图片
								imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
								ImageTag hotinfoTag = imageTagFactory.build(userLevelImg, context);
								quanziHuatiMultiPhotoViewHolder.userLevelImageView.setTag(hotinfoTag);
								imageManager.getLoader().load(quanziHuatiMultiPhotoViewHolder.userLevelImageView, isBusy());
							} else {
								Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
								quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
							}
						} else {
							quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
					// With no author, all badge views are hidden.
					quanziHuatiMultiPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.GONE);
					quanziHuatiMultiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
					quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
					quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
					quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
				}
				//发布时间
				if (publicTime != null) {
					if (!publicTime.equalsIgnoreCase("") && !publicTime.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++public_time != null>>>>>>");
						if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
							// Publish time filled only when both time strings are non-blank,
							// parsed with Long.parseLong.
							quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(publicTime), Long.parseLong(sysTime)));
						} else {
							Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
				}
				// Three thumbnail slots, null until the loop fills them from the first three
				// images.
				ImgItemwithId multiImgItemwithIdLeft = null;
				ImgItemwithId multiImgItemwithIdMiddle = null;
				ImgItemwithId multiImgItemwithIdRight = null;
				int multiTotalimageNum;
				// A null image array counts as zero images.
				if (images != null) {
					Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
					multiTotalimageNum = images.length;
					Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + multiTotalimageNum);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
					multiTotalimageNum = 0;
				}
				// Index 0, 1 and 2 fill Left, Middle and Right. Example: 3 images fill all three
				// slots, and 0 images leave all of them null.
				for (int i = 0; i < multiTotalimageNum; i++) {
					if (i == 0) {
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
						multiImgItemwithIdLeft = images[0];
					} else if (i == 1) {
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
						multiImgItemwithIdMiddle = images[1];
					} else if (i == 2) {
						Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
						multiImgItemwithIdRight = images[2];
					} else {
						// Images beyond the third are logged and not shown.
						Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
					}
				}
				//Left
				if (multiImgItemwithIdLeft != null && multiImgItemwithIdLeft.getImg_url() != null && multiImgItemwithIdLeft.getImg_url().getThumbnail_pic() != null) {
					// Left thumbnail loaded when its slot, img_url and thumbnail exist. Otherwise
					// the left view keeps what it had.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
					String imgItemLeftUrl = multiImgItemwithIdLeft.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
					if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag pictureTag = imageTagFactory.build(imgItemLeftUrl, context);
						quanziHuatiMultiPhotoViewHolder.photoLeftImageView.setTag(pictureTag);
						imageManager.getLoader().load(quanziHuatiMultiPhotoViewHolder.photoLeftImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						//url无数据
						Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
						// A blank Left URL writes the loading drawable.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
				}
				//Middle
				if (multiImgItemwithIdMiddle != null && multiImgItemwithIdMiddle.getImg_url() != null && multiImgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null) {
					// Middle slot, same rules.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
					String imgItemMiddleUrl = multiImgItemwithIdMiddle.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
					if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag pictureTag = imageTagFactory.build(imgItemMiddleUrl, context);
						quanziHuatiMultiPhotoViewHolder.photoMiddleImageView.setTag(pictureTag);
						imageManager.getLoader().load(quanziHuatiMultiPhotoViewHolder.photoMiddleImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						//url无数据
						Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
						// A blank Middle URL writes the loading drawable.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
				}
				//Right
				if (multiImgItemwithIdRight != null && multiImgItemwithIdRight.getImg_url() != null && multiImgItemwithIdRight.getImg_url().getThumbnail_pic() != null) {
					// Right slot, same rules.
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
					String imgItemRightUrl = multiImgItemwithIdRight.getImg_url().getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
					if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
						final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						//出错时候显示默认图片
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag pictureTag = imageTagFactory.build(imgItemRightUrl, context);
						quanziHuatiMultiPhotoViewHolder.photoRightImageView.setTag(pictureTag);
						imageManager.getLoader().load(quanziHuatiMultiPhotoViewHolder.photoRightImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
								if (status == 1) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (status == 4) {
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						//url无数据
						Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
						// A blank Right URL writes the loading drawable.
						imageManager.cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
				}
				if (quanziNew != null && quanziNew.getTitle() != null) {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>>");
					// Circle title with prefix, INVISIBLE when missing.
					quanziHuatiMultiPhotoViewHolder.quanziFromTextView.setText("来自 " + quanziNew.getTitle());
					quanziHuatiMultiPhotoViewHolder.quanziFromTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++quanziNew ==null>>>>>>");
					quanziHuatiMultiPhotoViewHolder.quanziFromTextView.setVisibility(View.INVISIBLE);
				}
				// Like count shown only when attitude > 0.
				if (attitude > 0) {
					quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumTextView.setText("" + attitude);
					quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.VISIBLE);
					quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumTextView.setVisibility(View.GONE);
					quanziHuatiMultiPhotoViewHolder.quanziHuatizanNumImageView.setVisibility(View.GONE);
				}
				// Comment count and icon shown only when comment_num > 0.
				if (comment_num > 0) {
					quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumTextView.setText("" + comment_num);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.VISIBLE);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumTextView.setVisibility(View.GONE);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticomNumImageView.setVisibility(View.GONE);
				}
				// The comment block uses the same test, so both count areas agree.
				if (comment_num > 0) {
					quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumTextView.setText("" + comment_num);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
					quanziHuatiMultiPhotoViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
				}
				// Ends the multi-photo branch.
				break;
		}
		// Returns the bound row, or the incoming convertview unchanged for a type outside 0 to 4,
		// which is null when the list had nothing to recycle.
		return convertview;
	}

	/**
	 * Must match the number of layouts in getView: type codes 0 to 4 give 5 types, and ListView
	 * keeps a separate recycle pool for each.
	 */
	@Override
	public int getViewTypeCount() {
		// 类型的数量。
		return 5;
	}

	/**
	 * The position doubles as the row id, so ids shift when items are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Cached views for the text-only layout, including the content layout that only this type
	 * toggles along with the content text.
	 */
	class QuanziHuatiNoPhotoViewHolder {

		LinearLayout quanziHuaticommentNumLinearLayout;

		ImageView quanziHuaticomNumImageView;

		TextView quanziHuaticommentNumTextView;

		LinearLayout rootViewLinearLayout;

		LinearLayout quanziHuaticontentLinearLayout;

		RelativeLayout userHeadRelativeLayout;

		ImageView userHeadImageView;

		ImageView userPendantImageView;

		ImageView vipImageView;

		ImageView quanziHuatiTitleEssenceImageView;

		TextView quanziHuatiTitleTextView;

		TextView quanziHuatiPublishTimeTextView;

		TextView quanziHuatiUserNameTextView;

		TextView quanziHuaticomNumTextView;

		TextView quanziHuatizanNumTextView;

		ImageView quanziHuatizanNumImageView;

		RelativeLayout levelVerifyRelativeLayout;

		ImageView userLevelImageView;

		ImageView verifyImageView;

		ImageView quanziAdminImageView;

		ImageView fcImageView;

		TextView quanziHuaticontentTextView;

		TextView quanziFromTextView;

		View lineTopView;

		View lineBottomView;
	}

	/**
	 * Cached views for the single-photo layout: the text, author and count views of the no-photo
	 * holder plus the photo strip and its three image views.
	 */
	class QuanziHuatisinglePhotoViewHolder {

		LinearLayout quanziHuaticommentNumLinearLayout;

		ImageView quanziHuaticomNumImageView;

		TextView quanziHuaticommentNumTextView;

		LinearLayout rootViewLinearLayout;

		LinearLayout quanziHuaticontentLinearLayout;

		RelativeLayout userHeadRelativeLayout;

		ImageView userHeadImageView;

		ImageView userPendantImageView;

		ImageView vipImageView;

		ImageView quanziAdminImageView;

		ImageView quanziHuatiTitleEssenceImageView;

		TextView quanziHuatiTitleTextView;

		TextView quanziHuatiPublishTimeTextView;

		TextView quanziHuatiUserNameTextView;

		RelativeLayout levelVerifyRelativeLayout;

		ImageView userLevelImageView;

		ImageView verifyImageView;

		TextView quanziHuaticomNumTextView;

		TextView quanziHuatizanNumTextView;

		ImageView quanziHuatizanNumImageView;

		ImageView fcImageView;

		TextView quanziHuaticontentTextView;

		TextView quanziFromTextView;

		LinearLayout photoLinearLayout;

		ImageView photoLeftImageView;

		ImageView photoMiddleImageView;

		ImageView photoRightImageView;

		View lineTopView;

		View lineBottomView;
	}

	/**
	 * Cached views for the double-photo layout, with the same fields as the single-photo holder,
	 * kept as a separate class so each type's tag casts only to its own holder.
	 */
	class QuanziHuatiDoublePhotoViewHolder {

		LinearLayout quanziHuaticommentNumLinearLayout;

		ImageView quanziHuaticomNumImageView;

		TextView quanziHuaticommentNumTextView;

		LinearLayout rootViewLinearLayout;

		LinearLayout quanziHuaticontentLinearLayout;

		RelativeLayout userHeadRelativeLayout;

		ImageView userHeadImageView;

		ImageView userPendantImageView;

		ImageView vipImageView;

		ImageView quanziAdminImageView;

		ImageView quanziHuatiTitleEssenceImageView;

		TextView quanziHuatiTitleTextView;

		TextView quanziHuatiPublishTimeTextView;

		TextView quanziHuatiUserNameTextView;

		RelativeLayout levelVerifyRelativeLayout;

		ImageView userLevelImageView;

		ImageView verifyImageView;

		TextView quanziHuaticomNumTextView;

		TextView quanziHuatizanNumTextView;

		ImageView quanziHuatizanNumImageView;

		ImageView fcImageView;

		TextView quanziHuaticontentTextView;

		TextView quanziFromTextView;

		LinearLayout photoLinearLayout;

		ImageView photoLeftImageView;

		ImageView photoMiddleImageView;

		ImageView photoRightImageView;

		View lineTopView;

		View lineBottomView;
	}

	/**
	 * Cached views for the multi-photo layout, with the same fields as the single- and
	 * double-photo holders.
	 */
	class QuanziHuatiMultiPhotoViewHolder {

		LinearLayout quanziHuaticommentNumLinearLayout;

		ImageView quanziHuaticomNumImageView;

		TextView quanziHuaticommentNumTextView;

		LinearLayout rootViewLinearLayout;

		LinearLayout quanziHuaticontentLinearLayout;

		RelativeLayout userHeadRelativeLayout;

		ImageView userHeadImageView;

		ImageView userPendantImageView;

		ImageView vipImageView;

		ImageView quanziAdminImageView;

		ImageView quanziHuatiTitleEssenceImageView;

		TextView quanziHuatiTitleTextView;

		TextView quanziHuatiPublishTimeTextView;

		TextView quanziHuatiUserNameTextView;

		RelativeLayout levelVerifyRelativeLayout;

		ImageView userLevelImageView;

		ImageView verifyImageView;

		TextView quanziHuaticomNumTextView;

		TextView quanziHuatizanNumTextView;

		ImageView quanziHuatizanNumImageView;

		ImageView fcImageView;

		TextView quanziHuaticontentTextView;

		TextView quanziFromTextView;

		LinearLayout photoLinearLayout;

		ImageView photoLeftImageView;

		ImageView photoMiddleImageView;

		ImageView photoRightImageView;

		View lineTopView;

		View lineBottomView;
	}
}
