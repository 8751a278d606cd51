/*
 * Binds a list of IdolLive records to ListView rows of two kinds: a detailed live card (view type
 * 0) and a bottom row that opens the full live list (view type 1). Each item's getItemMainType
 * picks the kind through getItemViewType. The caller shares four pieces of state with the adapter
 * through setters: the item list reference, the server time string sysTime, the busy flag passed
 * to every image load, and containFooterView, which controls the last card's bottom divider. For a
 * card, getView reuses a cached view holder, sets the status tags, times, counts, title and author
 * badges from the item, and rebinds click listeners. A tap on the card either opens a playback
 * video or asks the fragment to start the live. Each image view gets an ImageTag before the shared
 * ImageManager loads it, or a placeholder resource when no URL is usable.
 */
package com.ixrivex.android.activity.main.userlive.homepage;

import android.content.Context;
import android.content.Intent;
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
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * The setters below only store values and never notify the ListView. Rows already on screen keep
 * what they were bound with until the ListView calls getView for them again.
 */
public class MainFoundVideoLiveMainHomePageNewFragmentAdapter extends BaseAdapter {

	/**
	 * Log tag shared by every Logger.LOG call in this adapter, including the ones inside the
	 * anonymous click and image listeners.
	 */
	private static final String TAG = "MainFoundVideoLiveMainHomePageNewFragmentAdapter";
	/**
	 * Tapping a card whose live status is not playback calls startInitIdolLive(_id) on this
	 * fragment. It may be null; such taps then do nothing once the network check passes.
	 */
	private MainFoundVideoLiveMainHomePageNewFragment mainFoundVideoLiveMainHomePageNewFragment;
	/**
	 * Passed unchanged as the second argument of every image loader load call for covers, avatars
	 * and level badges. It is changed only through setBusy.
	 */
	private boolean isBusy;
	/**
	 * Shared loader taken from IdolApplication in the constructor. It is used both to load URLs
	 * into image views and to put placeholder drawables into them through cacheResourceImage.
	 */
	private ImageManager imageManager;
	/**
	 * Used to inflate rows, read strings and colours, check the network, build image tags and
	 * start activities from the click handlers.
	 */
	private Context context;

	/**
	 * Backing list. The constructor and setVideoItemList replace this reference with the caller's
	 * own list, so later changes the caller makes to that list are what the adapter shows. The
	 * constructor may store null; getCount and getItem then behave as if the list were empty.
	 */
	private ArrayList<IdolLive> videoItemList = new ArrayList<IdolLive>();
	/**
	 * Server "now" as the decimal text of a long, used as the reference time for
	 * friendlyTimeBefor. It counts as missing when null, empty or "null" in any case, and relative
	 * times are then hidden. Any other non-numeric value makes Long.parseLong throw inside
	 * getView.
	 */
	private String sysTime;
	/**
	 * When true, the card in the last list position hides its bottom divider. When false, every
	 * card keeps both divider lines.
	 */
	private boolean containFooterView;
	/**
	 * Screen density read from the default display in the constructor. It is only logged.
	 */
	private float density;
	/**
	 * Pixel width of the default display. It is used as both requested dimensions when building
	 * the image tag for a user level badge.
	 */
	private int deviceWidth;
	/**
	 * Pixel height of the default display, read once in the constructor. It is only logged.
	 */
	private int deviceHeight;

	/**
	 * Stores the references it is given without copying the list, obtains the shared image loader,
	 * then reads the default display's metrics and size once. Later rotation or display changes
	 * are not picked up by this instance.
	 */
	public MainFoundVideoLiveMainHomePageNewFragmentAdapter(Context context, MainFoundVideoLiveMainHomePageNewFragment mainFoundVideoLiveMainHomePageNewFragment, ArrayList<IdolLive> videoItemList, String sysTime ) {
		this.context = context;
		this.mainFoundVideoLiveMainHomePageNewFragment = mainFoundVideoLiveMainHomePageNewFragment;
		this.videoItemList = videoItemList;
		this.sysTime = sysTime;
		imageManager = IdolApplication.getImageLoader();
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		this.density = metrics.density;
		// getWidth and getHeight return the current pixel size of the default display, so the
		// stored values depend on the orientation at construction time.
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>+++++density =="+density);
		Logger.LOG(TAG, ">>>>>+++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++deviceHeight =="+deviceHeight);
	}

	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Replaces the reference time for later binds. Cards already on screen keep the relative time
	 * computed from the old value until they are bound again.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Sets the flag forwarded to each image load. Rows already bound are not reloaded by this
	 * call.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public boolean isContainFooterView() {
		return containFooterView;
	}

	/**
	 * Only rows bound after this call hide or show the last card's bottom divider according to the
	 * new value.
	 */
	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}

	
	public ArrayList<IdolLive> getVideoItemList() {
		return videoItemList;
	}

	/**
	 * Swaps the list reference only. The ListView sees the new size and items only after
	 * notifyDataSetChanged, which this method does not call.
	 */
	public void setVideoItemList(ArrayList<IdolLive> videoItemList) {
		this.videoItemList = videoItemList;
	}

	/**
	 * A null list counts as zero rows, so the ListView has no position to pass to getView, which
	 * indexes the list without a null check.
	 */
	@Override
	public int getCount() {
		if(videoItemList != null){
			return videoItemList.size();
		}else{
			return 0;
		}
	}

	/**
	 * Returns the IdolLive at the position, or null when there is no list. A position outside 0 to
	 * size minus 1 makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	@Override
	public Object getItem(int position) {
		if(videoItemList != null){
			return videoItemList.get(position);
		}else{
			return null;
		}
	}

	/**
	 * The position doubles as the id, so ids shift whenever items are inserted or removed before a
	 * row.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two layouts: 0 is the live card and 1 is the bottom row. ListView requires each
	 * getItemViewType result to lie in 0 to 1, so getItemMainType must return only those two
	 * values.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * The type comes from the item's getItemMainType. With no list, or a position past the end, it
	 * falls back to BaseAdapter's default of 0. ListView recycles views only within one type, so
	 * the convertView handed to each case below was inflated by that same case, and the holder
	 * cast matches.
	 */
	@Override
	public int getItemViewType(int position) {
		if(videoItemList != null&&position < videoItemList.size()){
			return videoItemList.get(position).getItemMainType();
		}else{
			return super.getItemViewType(position);
		}
	}

	/**
	 * Reads every field of the item and logs it, then switches on the view type. Case 0 fills a
	 * card from the item and wires its clicks. Case 1 wires the bottom row's click to open the
	 * full list. The method returns the possibly new convertView that carries the holder in its
	 * tag.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The item is read for both view types. The bottom row uses none of its fields, but a null
		// element still fails here on the getter calls.
		IdolLive idolLive = videoItemList.get(position);
		// getItemLiveType is only logged. The layout choice comes from getItemMainType through
		// getItemViewType below.
		final int itemType = idolLive.getItemLiveType();
		final String _id = idolLive.get_id();
		final String title = idolLive.getTitle();
		final int like_num = idolLive.getLike_num();
		final int view_num = idolLive.getView_num();
		final String comment_num = idolLive.getComment_num();
		final int online_num = idolLive.getOnline_num();
		final int is_pay = idolLive.getIs_pay();
		final int live_status = idolLive.getLive_status();
		final String start_time = idolLive.getStart_time();
		final String start_date = idolLive.getStart_date();
		final String end_time = idolLive.getEnd_time();
		final String price = idolLive.getPrice();
		final String img = idolLive.getImg();
		final String share_url = idolLive.getShare_url();
		final String introduction_url = idolLive.getIntroduction_url();
		final String html_text = idolLive.getHtml_text(); 
		final String video_length = idolLive.getVideo_length();
		final StarInfoListItem starInfoListItem = idolLive.getStar();
		final String star_tag = idolLive.getStar_tag();
		final UserInfo author = idolLive.getAuthor();
		final int live_type = idolLive.getLive_type();
		final String videoid = idolLive.getVideoid();
		final String start_time_str = idolLive.getStart_time_str();
		final String page_url = idolLive.getPage_url();
		Logger.LOG(TAG, ">>>>>>+++++itemType =="+itemType);
		Logger.LOG(TAG, ">>>>>>+++++_id =="+_id);
		Logger.LOG(TAG, ">>>>>>+++++title =="+title);
		Logger.LOG(TAG, ">>>>>>+++++like_num =="+like_num);
		Logger.LOG(TAG, ">>>>>>+++++view_num =="+view_num);
		Logger.LOG(TAG, ">>>>>>+++++comment_num =="+comment_num);
		Logger.LOG(TAG, ">>>>>>+++++online_num =="+online_num);
		Logger.LOG(TAG, ">>>>>>+++++is_pay =="+is_pay);
		Logger.LOG(TAG, ">>>>>>+++++live_status =="+live_status);
		Logger.LOG(TAG, ">>>>>>+++++start_time =="+start_time);
		Logger.LOG(TAG, ">>>>>>+++++start_date =="+start_date);
		Logger.LOG(TAG, ">>>>>>+++++end_time =="+end_time);
		Logger.LOG(TAG, ">>>>>>+++++price =="+price);
		Logger.LOG(TAG, ">>>>>>+++++img =="+img);
		Logger.LOG(TAG, ">>>>>>+++++share_url =="+share_url);
		Logger.LOG(TAG, ">>>>>>+++++introduction_url =="+introduction_url);
		Logger.LOG(TAG, ">>>>>>+++++html_text =="+html_text);
		Logger.LOG(TAG, ">>>>>>+++++video_length =="+video_length);
		Logger.LOG(TAG, ">>>>>>+++++starInfoListItem =="+starInfoListItem);
		Logger.LOG(TAG, ">>>>>>+++++star_tag =="+star_tag);
		Logger.LOG(TAG, ">>>>>>+++++author =="+author);
		Logger.LOG(TAG, ">>>>>>+++++live_type =="+live_type);
		Logger.LOG(TAG, ">>>>>>+++++videoid =="+videoid);
		Logger.LOG(TAG, ">>>>>>+++++start_time_str =="+start_time_str);
		Logger.LOG(TAG, ">>>>>>+++++page_url =="+page_url);		
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType =="+itemViewType);
		// Case 0 binds the card and case 1 the bottom row. Each case first gets or creates its own
		// holder type from convertView.
		switch (itemViewType) {
		case 0:
			// regular live item
			final HomePageVideoLiveViewHolder homePageVideoLiveViewHolder;
			// findViewById runs once per inflated card and the results are cached in the holder
			// stored as the view's tag. Recycled views recover the holder with getTag instead of
			// searching the view tree again.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate( R.layout.main_fragment_tab_found_video_live_more_list_item, null);
				homePageVideoLiveViewHolder = new HomePageVideoLiveViewHolder();
				// outer layout
				homePageVideoLiveViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
				homePageVideoLiveViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				homePageVideoLiveViewHolder.rootviewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);

				// picture layer
				homePageVideoLiveViewHolder.videoLiveRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_video_live);
				homePageVideoLiveViewHolder.videoLivePhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_video_live_photo);
				// live status tags, part of the picture layer
				homePageVideoLiveViewHolder.videoLiveTagTypeRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_tag_type_video_live);
				homePageVideoLiveViewHolder.videoLiveTagTrailerTextView = (TextView) convertView.findViewById(R.id.tv_tag_video_live_trailer);
				homePageVideoLiveViewHolder.videoLiveTagOnTextView = (TextView) convertView.findViewById(R.id.tv_tag_video_live_on);
				homePageVideoLiveViewHolder.videoLiveTagLastTextView = (TextView) convertView.findViewById(R.id.tv_tag_video_live_last);
				homePageVideoLiveViewHolder.videoLiveTagPlaybackTextView = (TextView) convertView.findViewById(R.id.tv_tag_video_live_playback);

				homePageVideoLiveViewHolder.videoLivePayTagImageView = (ImageView) convertView.findViewById(R.id.imgv_tag_video_live_pay);

				// count tag, part of the picture layer
				homePageVideoLiveViewHolder.videoLiveTagLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_tag_video_live);
				homePageVideoLiveViewHolder.videoLiveTagTextView = (TextView) convertView.findViewById(R.id.tv_tag_video_live);

				// live detail layout
				homePageVideoLiveViewHolder.videoLiveDetailRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_video_live_detail);
				homePageVideoLiveViewHolder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
				homePageVideoLiveViewHolder.idolTextView = (TextView) convertView.findViewById(R.id.tv_idol);
				// publishing user info
				homePageVideoLiveViewHolder.userDetailRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_user_detail);
				homePageVideoLiveViewHolder.userDetailHeadImageView = (ImageView) convertView.findViewById(R.id.imgv_user_detail_head);
				homePageVideoLiveViewHolder.userDetailNameTextView = (TextView) convertView.findViewById(R.id.tv_user_detail_name);
				homePageVideoLiveViewHolder.userLevelImageView = (ImageView) convertView.findViewById(R.id.imgv_user_level);
				homePageVideoLiveViewHolder.userFcImageView = (ImageView) convertView.findViewById(R.id.imgv_user_fc);
				homePageVideoLiveViewHolder.userVipImageView = (ImageView) convertView.findViewById(R.id.imgv_user_vip);
				homePageVideoLiveViewHolder.userVerifyImageView = (ImageView) convertView.findViewById(R.id.imgv_user_verify);
				homePageVideoLiveViewHolder.timeTextView = (TextView) convertView.findViewById(R.id.tv_time);
				homePageVideoLiveViewHolder.lineTimeView = convertView.findViewById(R.id.view_line_center_time);
				// outer layout
				homePageVideoLiveViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				convertView.setTag(homePageVideoLiveViewHolder);
			} else {
				homePageVideoLiveViewHolder = (HomePageVideoLiveViewHolder) convertView.getTag();
			}
			// The top divider is visible in every branch. The bottom divider is hidden only when
			// containFooterView is true and the card is last. Example: 6 items with the footer on:
			// position 5 hides the bottom line and positions 0 to 4 show it. The position 0 test
			// runs first, so with a single item and the footer on, that card keeps its bottom
			// line.
			if (!containFooterView) {
				Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
				if (position == 0) {
					homePageVideoLiveViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoLiveViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}  else if (position == videoItemList.size() - 1) {
					homePageVideoLiveViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoLiveViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}else{
					homePageVideoLiveViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoLiveViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
				if (position == 0) {
					homePageVideoLiveViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoLiveViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}  else if (position == videoItemList.size() - 1) {
					homePageVideoLiveViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoLiveViewHolder.viewLineBottom.setVisibility(View.GONE);
				}else{
					homePageVideoLiveViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoLiveViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}
			}

			// The listener is replaced on every bind, so a recycled row acts on the item it now
			// shows, captured through idolLive and _id.
			homePageVideoLiveViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					// Without a network a toast is shown and nothing else happens. With a network,
					// the branch depends on the item's live status, read when the tap happens.
					if(IdolUtil.checkNet(context)){
						if(idolLive != null&&idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_PLAYBACK){
							Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status "+"IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
							if(idolLive.getIs_pay() == IdolLive.IDOL_LIVE_TYPE_PAY){
								Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
								// The paid and free branches do the same thing. The video detail
								// screen opens only when videoid is non-null, non-empty and not
								// "null" in any case. Otherwise the tap only logs.
								if(idolLive!= null&&idolLive.getVideoid() != null&&!idolLive.getVideoid().equalsIgnoreCase("")&&!idolLive.getVideoid().equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.getVideoid());
									JumpUtil.jumpToNewVideoDetaiAc(context, idolLive.getVideoid());
								}else{
									Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
								}
							}else{
								Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
								if(idolLive!= null&&idolLive.getVideoid() != null&&!idolLive.getVideoid().equalsIgnoreCase("")&&!idolLive.getVideoid().equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.getVideoid());
									JumpUtil.jumpToNewVideoDetaiAc(context, idolLive.getVideoid());
								}else{
									Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
								}
							}
						}else{
							// Every status other than playback, including unrecognised ones, hands
							// the item's _id to the fragment, which decides how to start the live.
							if(mainFoundVideoLiveMainHomePageNewFragment != null){
								mainFoundVideoLiveMainHomePageNewFragment.startInitIdolLive(_id);
							}
						}
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});

			// Cover image: a URL is usable when it is not null, not empty and not "null" in any
			// case. The same rule is used for every optional string in this method.
			if(img != null&&!img.equalsIgnoreCase("")&&!img.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
				String photoUrl = img;
				Logger.LOG(TAG, ">>>>>>++++++ photoUrl =="+photoUrl);
				if(photoUrl != null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					// The same drawable serves as the loading placeholder and the error image.
					// build wraps the URL and the context in an ImageTag.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag tag = imageTagFactory.build(photoUrl, context);
					// load is given only the view, not the URL, so the URL reaches it through this
					// tag. The callback also casts getTag back to ImageTag, so the tag must be set
					// before load is called.
					homePageVideoLiveViewHolder.videoLivePhotoImageView.setTag(tag);
					// The busy flag is forwarded as is. The callback logs the reported status,
					// whose values 1 to 4 its log lines label default, cached, loaded and load
					// failed, and changes no view.
					imageManager.getLoader().load(homePageVideoLiveViewHolder.videoLivePhotoImageView,
							isBusy(), new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
							ImageTag imageTag = (ImageTag) imageView.getTag();
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
							switch (status) {
							case 1:
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								break;
							case 2:
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								break;
							case 3:
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								break;
							case 4:
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								break;
							default:
								break;
							}
						}
					});
				}else{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					imageManager.cacheResourceImage(
							new ImageWrapper(
									homePageVideoLiveViewHolder.videoLivePhotoImageView),
							R.drawable.idol_photo_loading_default_black40);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
				// Without a usable cover URL, the image manager puts the default placeholder into
				// the cover view instead of loading anything.
				imageManager.cacheResourceImage(
						new ImageWrapper(
								homePageVideoLiveViewHolder.videoLivePhotoImageView),
						R.drawable.idol_photo_loading_default_black40);
			}

			// live status tag layout
			// trailer
			if(idolLive != null&&idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_TRAILER){
				Logger.LOG(TAG, ">>>>>>+++++++++++++++IdolLive live_status "+"IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
				// For each known status, exactly one of the four status labels is made VISIBLE.
				// The others are set INVISIBLE, so they keep their space in the tag area. Trailer
				// shows the trailer label.
				homePageVideoLiveViewHolder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
				// The trailer label shows start_time_str. When that is missing, the label just
				// made visible is hidden again, so a trailer may show no status label at all.
				if(start_time_str != null&&!start_time_str.equalsIgnoreCase("")&&!start_time_str.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
					homePageVideoLiveViewHolder.videoLiveTagTrailerTextView.setText(start_time_str);
					homePageVideoLiveViewHolder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
					homePageVideoLiveViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
				}
				// bottom time
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					// Absolute time: start_time formatted by longToDateFormater27 when present,
					// otherwise start_date by longToDateFormater25, otherwise the time is hidden.
					// Both strings must hold decimal longs, or Long.parseLong throws while
					// binding.
					Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
					homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(start_time)));
					homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
					if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.longToDateFormater25(Long.parseLong(start_date)));
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.GONE);
					}
				}
				// Trailer cards never show the count text or the separator between time and count.
				homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
				homePageVideoLiveViewHolder.videoLiveTagTextView.setVisibility(View.GONE);
				// tag row right above the bottom
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					// The tag row is visible whenever either time source exists, which matches the
					// time text shown above. It becomes INVISIBLE, keeping its space, only when
					// both are missing.
					homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
				}else if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
					homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
				}else{
					homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
				}
			}else if(idolLive != null&&idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_CONNECTING){
				// Connecting uses the same label as a live that is on, and a relative time instead
				// of an absolute one.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status "+"IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
				homePageVideoLiveViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
				// With start_time present, the text is friendlyTimeBefor(start_time, sysTime). If
				// sysTime is missing the time is hidden, and start_date is not tried. Example:
				// start_time "1000", sysTime null and start_date set gives no time text.
				// start_date is used, with longToDateFormater25, only when start_time itself is
				// missing.
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++start_time =="+start_time);
					Logger.LOG(TAG, ">>>>>>++++++++++++sysTime =="+sysTime);
					if(sysTime != null&&!sysTime.equalsIgnoreCase("")&&!sysTime.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time),Long.parseLong(sysTime)));
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.GONE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
					if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.longToDateFormater25(Long.parseLong(start_date)));
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.GONE);
					}
				}
				// Connecting cards show neither the count nor the separator.
				homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
				homePageVideoLiveViewHolder.videoLiveTagTextView.setVisibility(View.GONE);
				// tag row right above the bottom
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					// The row's visibility follows the time text. With start_time it is visible
					// only if sysTime produced a relative time. With start_date alone it is
					// visible. Otherwise it is INVISIBLE.
					if(sysTime != null&&!sysTime.equalsIgnoreCase("")&&!sysTime.equalsIgnoreCase("null")){
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}else{
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
					}
				}else if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
					homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
					homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
				}
			}else if(idolLive != null&&idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_ON){
				// On: the label and the time rules are the same as for connecting, and the online
				// viewer count is added.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status "+"IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
				homePageVideoLiveViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++start_time =="+start_time);
					Logger.LOG(TAG, ">>>>>>++++++++++++sysTime =="+sysTime);
					if(sysTime != null&&!sysTime.equalsIgnoreCase("")&&!sysTime.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time),Long.parseLong(sysTime)));
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.GONE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
					if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.longToDateFormater25(Long.parseLong(start_date)));
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.GONE);
					}
				}
				// online_num is shown through formatNum4 only when it is greater than zero. Zero
				// or negative counts hide the count text.
				if(online_num > 0){
					homePageVideoLiveViewHolder.videoLiveTagTextView.setText(""+StringUtil.formatNum4(online_num));
					homePageVideoLiveViewHolder.videoLiveTagTextView.setVisibility(View.VISIBLE);
				}else{
					homePageVideoLiveViewHolder.videoLiveTagTextView.setVisibility(View.GONE);
				}
				// tag row right above the bottom
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					// The separator is visible only when both the time text and the count are
					// visible. The row is INVISIBLE only when neither is. Example: start_time and
					// sysTime set with online_num 250 shows time, separator and count. With
					// online_num 0 only the time shows and the separator is GONE.
					if(sysTime != null&&!sysTime.equalsIgnoreCase("")&&!sysTime.equalsIgnoreCase("null")){
						if(online_num > 0){
							homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.VISIBLE);
							homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
						}else{
							homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
							homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
						}
					}else{
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
					}
				}else if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
					if(online_num > 0){
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.VISIBLE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}else{
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
					// With no time source, a positive count alone keeps the row visible without
					// the separator. With neither a time nor a count, the row turns INVISIBLE.
					if(online_num > 0){
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}else{
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
					}
				}
			}else if(idolLive != null&&idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_END){
				// End: the "last" label is shown. The time, count and separator rules are the same
				// as for a live that is on, still using online_num as the count.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status "+"IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
				homePageVideoLiveViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagLastTextView.setVisibility(View.VISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagPlaybackTextView.setVisibility(View.INVISIBLE);
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++start_time =="+start_time);
					Logger.LOG(TAG, ">>>>>>++++++++++++sysTime =="+sysTime);
					if(sysTime != null&&!sysTime.equalsIgnoreCase("")&&!sysTime.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time),Long.parseLong(sysTime)));
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.GONE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
					if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.longToDateFormater25(Long.parseLong(start_date)));
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.GONE);
					}
				}
				// As for a live that is on, the online count appears only when it is positive.
				if(online_num > 0){
					homePageVideoLiveViewHolder.videoLiveTagTextView.setText(""+StringUtil.formatNum4(online_num));
					homePageVideoLiveViewHolder.videoLiveTagTextView.setVisibility(View.VISIBLE);
				}else{
					homePageVideoLiveViewHolder.videoLiveTagTextView.setVisibility(View.GONE);
				}
				// tag row right above the bottom
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					if(sysTime != null&&!sysTime.equalsIgnoreCase("")&&!sysTime.equalsIgnoreCase("null")){
						if(online_num > 0){
							homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.VISIBLE);
							homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
						}else{
							homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
							homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
						}
					}else{
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
					}
				}else if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
					if(online_num > 0){
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.VISIBLE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}else{
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
					if(online_num > 0){
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}else{
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
					}
				}
			}else if(idolLive != null&&idolLive.getLive_status() == IdolLive.IDOL_LIVE_TYPE_PLAYBACK){
				// Playback: the absolute time is formatted by longToDateFormater14 from
				// start_time, or from start_date when start_time is missing. The count is
				// view_num, not online_num.
				Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status "+"IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
				homePageVideoLiveViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
				homePageVideoLiveViewHolder.videoLiveTagPlaybackTextView.setVisibility(View.VISIBLE);
				// This string starts empty and gets formatNum4(view_num) appended only when the
				// count is positive, so the label shows just the formatted count.
				String time = "";
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
					homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.longToDateFormater14(Long.parseLong(start_time)));
					homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
					if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setText(StringUtil.longToDateFormater14(Long.parseLong(start_date)));
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
						homePageVideoLiveViewHolder.timeTextView.setVisibility(View.GONE);
					}
				}
				if(view_num > 0){
					time += StringUtil.formatNum4(view_num);
					homePageVideoLiveViewHolder.videoLiveTagTextView.setText(""+time);
					homePageVideoLiveViewHolder.videoLiveTagTextView.setVisibility(View.VISIBLE);
				}else{
					homePageVideoLiveViewHolder.videoLiveTagTextView.setVisibility(View.GONE);
				}
				// tag row right above the bottom
				if(start_time != null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
					// The separator rule is the same as for a live that is on, but no sysTime is
					// involved: start_time alone yields a visible time here, because the
					// formatting is absolute.
					if(view_num > 0){
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.VISIBLE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}else{
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}
				}else if(start_date != null&&!start_date.equalsIgnoreCase("")&&!start_date.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_date != null>>>>>>");
					if(view_num > 0){
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.VISIBLE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}else{
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_date == null>>>>>>");
					if(view_num > 0){
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
					}else{
						homePageVideoLiveViewHolder.lineTimeView.setVisibility(View.GONE);
						homePageVideoLiveViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
					}
				}
			}else{
				// For an unrecognised status this branch only logs. The status labels, time,
				// count, separator and tag row are not set in this pass.
				Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status error>>>>>>");
			}

			// paid tag
			if(is_pay == IdolLive.IDOL_LIVE_TYPE_PAY){
				// Free items set the pay icon INVISIBLE rather than GONE, so its space in the
				// cover is kept either way.
				Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				homePageVideoLiveViewHolder.videoLivePayTagImageView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				homePageVideoLiveViewHolder.videoLivePayTagImageView.setVisibility(View.INVISIBLE);
			}

			// A missing title hides the title view with GONE, so the star tag line moves up.
			if(title != null&&!title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
				if(live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP){
					Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
					homePageVideoLiveViewHolder.titleTextView.setText(""+title);
					homePageVideoLiveViewHolder.titleTextView.setVisibility(View.VISIBLE);
				}else if(live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER){
					Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
					// User-made lives get a fixed bracketed label in front of the title. App lives
					// and any other live_type show the title alone.
					homePageVideoLiveViewHolder.titleTextView.setText("["+"\u996d\u62cd"+"] "+title);
					homePageVideoLiveViewHolder.titleTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
					homePageVideoLiveViewHolder.titleTextView.setText(""+title);
					homePageVideoLiveViewHolder.titleTextView.setVisibility(View.VISIBLE);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
				homePageVideoLiveViewHolder.titleTextView.setVisibility(View.GONE);
			}

			// The star tag text is shown when usable and hidden with GONE otherwise.
			if(star_tag != null&&!star_tag.equalsIgnoreCase("")&&!star_tag.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
				homePageVideoLiveViewHolder.idolTextView.setText(""+star_tag);
				homePageVideoLiveViewHolder.idolTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
				homePageVideoLiveViewHolder.idolTextView.setVisibility(View.GONE);
			}

			// author avatar
			if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getImage() != null){
				// Avatar: loaded from the author's image thumbnail. A missing author, image or
				// thumbnail URL falls back to the default avatar drawable, so a recycled row is
				// reset rather than left with the old picture.
				Logger.LOG(TAG, ">>>>>>++++++idolLive != null>>>>>>");
				ImgItem imgItem = idolLive.getAuthor().getImage();
				if(imgItem != null
						&&imgItem.getThumbnail_pic() != null
						&&!imgItem.getThumbnail_pic().equalsIgnoreCase("")
						&&!imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++ imgItem.getThumbnail_pic != null>>>>>>");
                 	String photoUrl = imgItem.getThumbnail_pic();
					Logger.LOG(TAG, ">>>>>>++++++ photoUrl =="+photoUrl);
					if(photoUrl != null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						// The same default avatar drawable is used as both the loading placeholder
						// and the error image. The tag must precede load for the same reason as
						// for the cover.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_userinfo_avatar_default);
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						ImageTag tag = imageTagFactory.build(photoUrl, context);
						homePageVideoLiveViewHolder.userDetailHeadImageView.setTag(tag);
						imageManager.getLoader().load(homePageVideoLiveViewHolder.userDetailHeadImageView, isBusy(), new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
								ImageTag imageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
								switch (status) {
								case 1:
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									break;
								case 2:
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									break;
								case 3:
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									break;
								case 4:
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									break;
								default:
									break;
								}
							}
						});
					}else{
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						imageManager.cacheResourceImage(
								new ImageWrapper(
										homePageVideoLiveViewHolder.userDetailHeadImageView),
										R.drawable.idol_userinfo_avatar_default);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++ imgItem.getThumbnail_pic == null>>>>>>");
					imageManager.cacheResourceImage(
							new ImageWrapper(
									homePageVideoLiveViewHolder.userDetailHeadImageView),
									R.drawable.idol_userinfo_avatar_default);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++idolLive == null>>>>>>");
				imageManager.cacheResourceImage(
						new ImageWrapper(
								homePageVideoLiveViewHolder.userDetailHeadImageView),
								R.drawable.idol_userinfo_avatar_default);
			}

			// The nickname is hidden with INVISIBLE when missing, which keeps the name's space
			// next to the avatar.
			if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getNickname() != null
					&& !idolLive.getAuthor().getNickname().equalsIgnoreCase("")&&!idolLive.getAuthor().getNickname().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>=====idolLive != null>>>>>>");
				homePageVideoLiveViewHolder.userDetailNameTextView.setText(idolLive.getAuthor().getNickname());
				homePageVideoLiveViewHolder.userDetailNameTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>=====idolLive == null>>>>>>");
				homePageVideoLiveViewHolder.userDetailNameTextView.setVisibility(View.INVISIBLE);
			}

			// The name colour is set on every bind from is_vip equal to 1, so a recycled row does
			// not keep the previous author's colour.
			if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getIs_vip() == 1){
				Logger.LOG(TAG, ">>>>>>++++++author == \u4f1a\u5458\u7528\u6237>>>>>>");
				homePageVideoLiveViewHolder.userDetailNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			}else{
				Logger.LOG(TAG, ">>>>>>++++++author == \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
				homePageVideoLiveViewHolder.userDetailNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}

			// The Fc icon is shown only when is_fc equals 1 and is GONE otherwise.
			if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getIs_fc() == 1){
				Logger.LOG(TAG, ">>>>>>++++++author == Fc\u7528\u6237>>>>>>");
				homePageVideoLiveViewHolder.userFcImageView.setVisibility(View.VISIBLE);
			}else{
				homePageVideoLiveViewHolder.userFcImageView.setVisibility(View.GONE);
			}
				
			// Badge rules. A VIP author gets the VIP icon, plus the verify icon when verify is
			// VERIFY_USER or VERIFY_USER_MASTER. A non-VIP verified author gets the verify icon
			// only. A non-VIP unverified author gets the level image when level_img is usable,
			// otherwise no badge. So the level badge can appear only for non-VIP, unverified
			// authors.
			if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getIs_vip() == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == \u4f1a\u5458\u7528\u6237>>>>>>");
						if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getVerify()==UserInfo.VERIFY_USER){
							Logger.LOG(TAG, ">>>>>>++++++author == \u8ba4\u8bc1\u7528\u6237>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == "+"UserInfo.VERIFY_USER>>>>>>");
							homePageVideoLiveViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							homePageVideoLiveViewHolder.userVerifyImageView.setVisibility(View.VISIBLE);
							homePageVideoLiveViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
						}else if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getVerify()==UserInfo.VERIFY_USER_MASTER){
							Logger.LOG(TAG, ">>>>>>++++++author == \u8ba4\u8bc1\u7528\u6237>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == "+"UserInfo.VERIFY_USER_MASTER>>>>>>");
							homePageVideoLiveViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							homePageVideoLiveViewHolder.userVerifyImageView.setVisibility(View.VISIBLE);
							homePageVideoLiveViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++author == \u975e\u8ba4\u8bc1\u7528\u6237>>>>>>");
							homePageVideoLiveViewHolder.userVipImageView.setVisibility(View.VISIBLE);
							homePageVideoLiveViewHolder.userVerifyImageView.setVisibility(View.GONE);
							homePageVideoLiveViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
						}
			}else{
				// Non-VIP branch: the VIP icon is GONE in every sub-case, and the level badge is
				// considered only when the author is not verified.
				Logger.LOG(TAG, ">>>>>>++++++author == \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
						if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getVerify()==UserInfo.VERIFY_USER){
							Logger.LOG(TAG, ">>>>>>++++++author == \u8ba4\u8bc1\u7528\u6237>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == "+"UserInfo.VERIFY_USER>>>>>>");
							homePageVideoLiveViewHolder.userVipImageView.setVisibility(View.GONE);
							homePageVideoLiveViewHolder.userVerifyImageView.setVisibility(View.VISIBLE);
							homePageVideoLiveViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
						}else if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getVerify()==UserInfo.VERIFY_USER_MASTER){
							Logger.LOG(TAG, ">>>>>>++++++author == \u8ba4\u8bc1\u7528\u6237>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++author.getVerify == "+"UserInfo.VERIFY_USER_MASTER>>>>>>");
							homePageVideoLiveViewHolder.userVipImageView.setVisibility(View.GONE);
							homePageVideoLiveViewHolder.userVerifyImageView.setVisibility(View.VISIBLE);
							homePageVideoLiveViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++author == \u975e\u8ba4\u8bc1\u7528\u6237>>>>>>");
							if(idolLive != null&&idolLive.getAuthor() != null&&idolLive.getAuthor().getLevel_img() != null){
								String userLevelImg = idolLive.getAuthor().getLevel_img();
								if(userLevelImg != null&&!userLevelImg.equalsIgnoreCase("")&&!userLevelImg.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
									homePageVideoLiveViewHolder.userVipImageView.setVisibility(View.GONE);
									homePageVideoLiveViewHolder.userVerifyImageView.setVisibility(View.GONE);
									homePageVideoLiveViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
									// The level badge tag requests deviceWidth for both dimensions
									// and uses a transparent default for loading and error. This
									// load has no callback.
									ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceWidth,R.drawable.idol_user_head_transparent_default);
									imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									ImageTag userLevelImageTag = imageTagFactory.build(userLevelImg, context);
									homePageVideoLiveViewHolder.userLevelImageView.setTag(userLevelImageTag);
									imageManager.getLoader().load(
											homePageVideoLiveViewHolder.userLevelImageView
											, isBusy());
								}else{
									Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
									homePageVideoLiveViewHolder.userVipImageView.setVisibility(View.GONE);
									homePageVideoLiveViewHolder.userVerifyImageView.setVisibility(View.GONE);
									homePageVideoLiveViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
								}
							}else{
								homePageVideoLiveViewHolder.userVipImageView.setVisibility(View.GONE);
								homePageVideoLiveViewHolder.userVerifyImageView.setVisibility(View.GONE);
								homePageVideoLiveViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
							}
						}
			}
			
			// avatar and nickname open the author's personal center
			homePageVideoLiveViewHolder.userDetailHeadImageView.setOnClickListener(new View.OnClickListener() {

				// The avatar and the nickname both open the author's personal center. This happens
				// only when the author's _id is non-null, non-empty and not "null"; otherwise the
				// tap does nothing. Both listeners are reset on each bind.
				@Override
				public void onClick(View v) {
					if(idolLive != null&&idolLive.getAuthor()!=null&&idolLive.getAuthor().get_id() != null
							&&!idolLive.getAuthor().get_id().equalsIgnoreCase("")
							&&!idolLive.getAuthor().get_id().equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++ idolLive.getAuthor.get_id != null>>>>>>");
						JumpUtil.jumpToPersonalCenter(context, idolLive.getAuthor().get_id());
					}
				}
			});

			homePageVideoLiveViewHolder.userDetailNameTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(idolLive != null&&idolLive.getAuthor()!=null&&idolLive.getAuthor().get_id() != null
							&&!idolLive.getAuthor().get_id().equalsIgnoreCase("")
							&&!idolLive.getAuthor().get_id().equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++ idolLive.getAuthor.get_id != null>>>>>>");
						JumpUtil.jumpToPersonalCenter(context, idolLive.getAuthor().get_id());
					}
				}
			});

			break;
		// Bottom row: it shows no item data. Its only role is to open the screen that lists all
		// lives.
		case 1:
			// bottom "all lives" item
			final HomePageVideoLiveBottomViewHolder homePageVideoLiveBottomViewHolder;
			// Same holder pattern as the card. Only rootViewRelativeLayout gets a listener; the
			// other cached views are left as the layout defines them.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate( R.layout.main_fragment_tab_found_video_live_more_list_item_bottom, null);
				homePageVideoLiveBottomViewHolder = new HomePageVideoLiveBottomViewHolder();
				// outer layout
				homePageVideoLiveBottomViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
				homePageVideoLiveBottomViewHolder.lineTopView = convertView.findViewById(R.id.view_line_top);
				homePageVideoLiveBottomViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
				homePageVideoLiveBottomViewHolder.linecenterView = convertView.findViewById(R.id.view_line_center);
				homePageVideoLiveBottomViewHolder.liveBottomVideoTextView = (TextView) convertView.findViewById(R.id.tv_video_live_bottom);
				homePageVideoLiveBottomViewHolder.lineBottomView = convertView.findViewById(R.id.view_line_bottom);
				convertView.setTag(homePageVideoLiveBottomViewHolder);
			} else {
				homePageVideoLiveBottomViewHolder = (HomePageVideoLiveBottomViewHolder) convertView.getTag();
			}
			// The listener is reset on every bind and opens MainFoundVideoLiveMainHomePageNewAll
			// without extras.
			homePageVideoLiveBottomViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, MainFoundVideoLiveMainHomePageNewAll.class);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
					// Activity, which Android otherwise rejects.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});
			break;
		// Any other view type leaves convertView exactly as it was passed in.
		default:
			break;
		}
		// Returns the inflated or recycled row, whose tag holds the holder type matching its view
		// type.
		return convertView;
	}

	/**
	 * Cached views of one live card, filled once when the card layout is inflated and reused for
	 * every item the row later shows.
	 */
	class HomePageVideoLiveViewHolder {
		LinearLayout rootViewLinearLayout;
		View viewLineTop;
		RelativeLayout rootviewRelativeLayout;

		RelativeLayout videoLiveRelativeLayout;
		ImageView videoLivePhotoImageView;

		RelativeLayout videoLiveTagTypeRelativeLayout;
		TextView videoLiveTagTrailerTextView;
		TextView videoLiveTagOnTextView;
		TextView videoLiveTagLastTextView;
		TextView videoLiveTagPlaybackTextView;

		ImageView videoLivePayTagImageView;

		LinearLayout videoLiveTagLinearLayout;
		TextView videoLiveTagTextView;

		RelativeLayout videoLiveDetailRelativeLayout;
		TextView titleTextView;
		TextView idolTextView;

		RelativeLayout userDetailRelativeLayout;
		ImageView userDetailHeadImageView;
		TextView userDetailNameTextView;
		ImageView userLevelImageView;
		ImageView userFcImageView;
		ImageView userVipImageView;
		ImageView userVerifyImageView;


		TextView timeTextView;
		View lineTimeView;

		View viewLineBottom;
	}
	
	/**
	 * Cached views of the bottom row, filled once when its layout is inflated.
	 */
	class HomePageVideoLiveBottomViewHolder {
		LinearLayout rootViewLinearLayout;
		View lineTopView;
		RelativeLayout rootViewRelativeLayout;
		View linecenterView;
		TextView liveBottomVideoTextView;
		View lineBottomView;
	}

}
