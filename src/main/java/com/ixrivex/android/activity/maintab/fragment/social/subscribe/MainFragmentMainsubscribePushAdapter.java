/*
 * Feeds a ListView with subscription posts, turning each IdolsubscribeDetail in a caller-supplied
 * list into one row. getItemViewType returns the item's own type code, and getView uses it to pick
 * one of five layouts (text, single photo, photo grid, photos mixed with video, video); any other
 * code gets a blank View. Each branch inflates its layout once, keeps its subviews in a holder
 * stored as the view's tag, sets the bottom divider from containFooterView, and then hands the row
 * to the matching helper's convert. Grid cell sizes are worked out once in the constructor from
 * the screen width. An item whose feed-log state is still 0 is reported to statistics when bound
 * and marked 1.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.app.Activity;
import android.content.Context;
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
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperVideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;

import java.util.ArrayList;

/**
 * Binding rules shared by every row type: a recycled row is reused only for the same type code,
 * its holder comes back from the tag, the divider is reset on every bind, and the helper receives
 * the same context, activity, sysTime and fixed arguments 3, true and false.
 */
public class MainFragmentMainsubscribePushAdapter extends BaseAdapter {
    /**
     * Tag for every Logger call in this adapter, so this adapter's log lines can be filtered apart
     * from the rest of the log.
     */
    private static final String TAG = "MainFragmentMainsubscribePushAdapter";
  
	private Context context;
	private Activity activity;
	/**
	 * Backing list for every position-based method. The constructor and setter replace this
	 * initial empty list with the caller's reference, so the list may end up null; getCount,
	 * getItem and getItemViewType check for that.
	 */
	private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();
	/**
	 * Pixels per density-independent pixel, read in the constructor and used to turn the fixed 30
	 * dp into pixels when sizing grid cells.
	 */
	private float density = 0;
	/**
	 * Screen size in pixels, captured once in the constructor; a later rotation or resize does not
	 * update these values.
	 */
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	/**
	 * Side of one grid cell in pixels; only the multi-photo and mixed-video branches pass these
	 * sizes to their helpers.
	 */
	private int photoWidth = 0;
	private int photoHeight = 0;
	private ImageManager imageManager = null;
	/**
	 * Passed unchanged to every helper convert call, so a new value only affects rows bound after
	 * setSysTime.
	 */
	private String sysTime = "";
	/**
	 * Starts true. The first bind of a multi-photo or mixed-video row logs once and clears it, and
	 * only setNeedDatasetChanged can raise it again.
	 */
	private boolean needDatasetChanged = true;
	/**
	 * When true, the row at the last list position hides its bottom divider. When false, every row
	 * shows one.
	 */
	private boolean containFooterView;
	/**
	 * Held for callers through isBusy and setBusy; nothing in getView reads it.
	 */
	private boolean isBusy;

	/**
	 * Needs a Context that can supply the window service, because the constructor reads the
	 * default display right away. Screen width, height and density are fixed here, so the grid
	 * cell size stays as first computed for this adapter's lifetime.
	 */
	public MainFragmentMainsubscribePushAdapter(Context context, Activity activity, String sysTime, ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList) {
		this.context = context;
		this.activity = activity;
		this.sysTime = sysTime;
		// Keeps the caller's list object itself, so later changes the caller makes to that list
		// show up here once the ListView is told the data changed.
		this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;
		// Fetched from the application once per adapter and kept in imageManager.
		imageManager = IdolApplication.getImageLoader();
		
		// Reads the default display of the window manager and fills a DisplayMetrics only to get
		// density; width and height come from the Display directly.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metric1 = new DisplayMetrics();
		display.getMetrics(metric1);
		density = metric1.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		
		// Removes 30 dp, converted to pixels, from the screen width, and splits the rest into
		// three equal columns with integer division. Example: width 1080 and density 3.0 give 30 *
		// 3 = 90, so (1080 - 90) / 3 = 330 px. Width 720 and density 2.0 give (720 - 60) / 3 = 220
		// px.
		photoWidth = (deviceWidth - (int) (30 * density)) / 3;
		// Cells are square: the height simply copies the width.
		photoHeight = photoWidth;
		Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
		Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);
	}

	/**
	 * @return the isBusy
	 */
	public boolean isBusy() {
		// Returns whatever a caller last passed to setBusy, starting false.
		return isBusy;
	}

	/**
	 * @param isBusy the isBusy to set
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	/**
	 * @return the containFooterView
	 */
	public boolean isContainFooterView() {
		return containFooterView;
	}

	/**
	 * @param containFooterView the containFooterView to set
	 */
	public void setContainFooterView(boolean containFooterView) {
		// Only changes the divider on rows bound after this call. Rows already on screen keep
		// their old divider until the ListView rebinds them, for example after
		// notifyDataSetChanged.
		this.containFooterView = containFooterView;
	}

	/**
	 * @return the sysTime
	 */
	public String getSysTime() {
		return sysTime;
	}

	/**
	 * @param sysTime the sysTime to set
	 */
	public void setSysTime(String sysTime) {
		// Replaces the string handed to each helper; rows already drawn keep the old value until
		// they are bound again.
		this.sysTime = sysTime;
	}

	/**
	 * @return the needDatasetChanged
	 */
	public boolean isNeedDatasetChanged() {
		return needDatasetChanged;
	}

	/**
	 * @param needDatasetChanged the needDatasetChanged to set
	 */
	public void setNeedDatasetChanged(boolean needDatasetChanged) {
		// Setting this to true lets the next multi-photo or mixed-video bind log the flag once
		// more and clear it again.
		this.needDatasetChanged = needDatasetChanged;
	}

	/**
	 * @return the idolsubscribeDetailArrayList
	 */
	public ArrayList<IdolsubscribeDetail> getIdolsubscribeDetailArrayList() {
		// Returns the same list object this adapter reads from, not a copy, so edits through it
		// change the rows directly.
		return idolsubscribeDetailArrayList;
	}

	/**
	 * @param idolsubscribeDetailArrayList the idolsubscribeDetailArrayList to set
	 */
	public void setIdolsubscribeDetailArrayList(ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList) {
		// Swaps the backing list by reference; a null list makes getCount return 0. The ListView
		// is not notified here, so the caller has to trigger a refresh.
		this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;
	}
	
	@Override
	public int getViewTypeCount() {
		// Android requires every value from getItemViewType to lie between 0 and this count minus
		// one. The handled codes are 5, 6, 7, 8 and 11, and the fallback is 0, so all of them fit
		// under 15. An item code of 15 or more, or a negative one, breaks that rule.
		return 15;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, giving 0 rows instead of throwing.
		if(idolsubscribeDetailArrayList != null) {
			return idolsubscribeDetailArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when the list is missing or the position is at or past its end, so callers
		// of getItem must handle null.
		if(idolsubscribeDetailArrayList != null && position < idolsubscribeDetailArrayList.size()) {
			return idolsubscribeDetailArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when rows are inserted or removed above
		// it.
		return position;
	}
	@Override
	public int getItemViewType(int position) {
		if(idolsubscribeDetailArrayList != null && position < idolsubscribeDetailArrayList.size()) {
			// The view type is the item's own type code with no mapping. Changing a code in the
			// data therefore changes both the layout picked in getView and the recycling pool the
			// row joins.
			return idolsubscribeDetailArrayList.get(position).getItemType();
		}
		// BaseAdapter's default, 0, for a missing list or an out-of-range position. 0 falls into
		// the switch's default branch.
		return super.getItemViewType(position);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The convertView, when given, was made for this same view type, because the ListView
		// recycles by getItemViewType. That is what makes the getTag casts in each branch match.
		View view = convertView;
		// Reads the item before choosing a layout, so getView expects a non-null list and a
		// position below its size; it has no fallback like getItem has.
		IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailArrayList.get(position);
		int itemType = idolsubscribeDetail.getItemType();
		int itemsubscribeType = idolsubscribeDetail.getItemsubscribeType();
		String _id = idolsubscribeDetail.getThemeid();
		String detail_id = idolsubscribeDetail.get_id();
		Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
		String text = idolsubscribeDetail.getText();
		String from = idolsubscribeDetail.getSource();
		String time = idolsubscribeDetail.getPublic_time();
		ImgItemwithId[] detail_image = idolsubscribeDetail.getImages();;
	    StarPlanVideoDetailResponse detail_video = idolsubscribeDetail.getVideo();
		// These locals only feed the log lines here. Each helper's convert reads the fields it
		// needs from the whole item instead.
		Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++itemsubscribeType>>>" + itemsubscribeType);
		Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _id);
		Logger.LOG(TAG, ">>>>>>++++++detail_id>>>" + detail_id);
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribe>>>" + idolsubscribe);
		Logger.LOG(TAG, ">>>>>>++++++text>>>" + text);
		Logger.LOG(TAG, ">>>>>>++++++from>>>" + from);
		Logger.LOG(TAG, ">>>>>>++++++time>>>" + time);
		Logger.LOG(TAG, ">>>>>>++++++detail_image>>>" + detail_image);
		Logger.LOG(TAG, ">>>>>>++++++detail_video>>>" + detail_video);
		// Calls getItemViewType again rather than reusing itemType. For an in-range position both
		// give the same value, so the switch and the recycling pool always agree.
		int type = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + type);
		// Each case builds its own holder type, so a row made under one code is never reused under
		// another; a new code needs its own case and must stay below getViewTypeCount.
		switch (type) {
		case 5: // text
			MainFragmentMainsubscribeTextViewHolder textViewHolder = null;
			// A null view means nothing can be reused, so the layout is inflated and every subview
			// is looked up once and kept in the holder, avoiding findViewById on later binds.
			if (view == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				// Inflated with no parent, so the ListView gives the row its layout params when it
				// attaches it.
				view = inflater.inflate(R.layout.main_fragment_main_subscribe_text_item, null);
				textViewHolder = new MainFragmentMainsubscribeTextViewHolder();
				textViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				textViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				textViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				
				textViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				textViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				textViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				textViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				textViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				textViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				textViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
				textViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				textViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				textViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				
				textViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				textViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				textViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				textViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				
				textViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				textViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				textViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				textViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				textViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				textViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				textViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				textViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);		
				textViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				textViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				textViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);		
				textViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				textViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				textViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				textViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				textViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				// The holder travels with the view as its tag. The else branch recovers it when
				// the ListView hands this row back for reuse.
				view.setTag(textViewHolder);
			} else {
				textViewHolder = (MainFragmentMainsubscribeTextViewHolder) view.getTag();
			}
			
			
			// Visibility is set in every path, not only when hiding, because a recycled row may
			// carry GONE from an earlier bind at the last position. Example: 10 items and a footer
			// give position 9 GONE. If the list grows to 20 and that row is reused for position 9
			// again, it is no longer last, so the else branch restores VISIBLE.
			if (position == idolsubscribeDetailArrayList.size() - 1) {
				if (containFooterView) {
					//如果显示footerview,则今天的最后一条不显示view_line_bottom_divider
					textViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					textViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
				
			} else {
				textViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT position ==" + position);
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT containFooterView ==" + containFooterView);
			
			// The text helper receives the holder and the whole item; the fixed 3, true and false
			// are passed the same way by every branch.
			HomepagesubscribeDetailAdapterHelperText.convert(context, activity, 3, true, false, textViewHolder, idolsubscribeDetail, sysTime);
			 if(idolsubscribeDetail != null) {
				// The 0/1 flag lives on the item object, not on the view, so recycling or
				// scrolling an item back into view does not report it again. Setting it to 1
				// before the call keeps a rebind from reporting twice.
				if(idolsubscribeDetail.getFeedLogstate() == 0){
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					// The same 3 used for convert is passed here as the second argument.
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 3);
				}
			 }
			break;
			
		case 6: // single photo
			// Single-photo rows share the title, text, state and bottom-line views with the text
			// layout, and add the picture frames found below.
			MainFragmentMainsubscribePhotoViewHolder photoViewHolder = null;
			if (view == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				view = inflater.inflate(R.layout.main_fragment_main_subscribe_photo_item, null);
				photoViewHolder = new MainFragmentMainsubscribePhotoViewHolder();
				photoViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				photoViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				photoViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				
				photoViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				photoViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				photoViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				photoViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				photoViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				photoViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				photoViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);		
				photoViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				photoViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				photoViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				
				photoViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				photoViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				photoViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				photoViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				
				// Three ready-made frames, each with a gif badge, for 4:3, 3:4 and 3:3 pictures.
				// This branch only looks them up; which frame shows is up to
				// HomepagesubscribeDetailAdapterHelperPhoto.convert.
				photoViewHolder.subscribePhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo);
				photoViewHolder.subscribePhotoType43RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_type_4_3);
				photoViewHolder.subscribePhotoType43ImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_type_4_3);
				photoViewHolder.subscribeIdolPhotoType43GifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_4_3_gif);
				photoViewHolder.subscribePhotoType34RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_type_3_4);
				photoViewHolder.subscribePhotoType34ImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_type_3_4);
				photoViewHolder.subscribeIdolPhotoType34GifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_3_4_gif);
				photoViewHolder.subscribePhotoType33RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_type_3_3);
				photoViewHolder.subscribePhotoType33ImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_type_3_3);
				photoViewHolder.subscribeIdolPhotoType33GifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_3_3_gif);
			
				photoViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				photoViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				photoViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				photoViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				photoViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				photoViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				photoViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				photoViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);		
				photoViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				photoViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				photoViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);		
				photoViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				photoViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				photoViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				photoViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				photoViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(photoViewHolder);
			} else {
				photoViewHolder = (MainFragmentMainsubscribePhotoViewHolder) view.getTag();
			}
			
			// Same divider rule as the text branch: hidden only on the last row while a footer is
			// shown, and visible otherwise, resetting any recycled state.
			if (position == idolsubscribeDetailArrayList.size() - 1) {
				if (containFooterView) {
					//如果显示footerview,则今天的最后一条不显示view_line_bottom_divider
					photoViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					photoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
				
			} else {
				photoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO position ==" + position);
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO containFooterView ==" + containFooterView);
			
            // Unlike the grid branches, the single-photo helper gets no cell size from this
            // adapter.
            HomepagesubscribeDetailAdapterHelperPhoto.convert(context, activity, 3, true, false, photoViewHolder, idolsubscribeDetail, sysTime);
            if(idolsubscribeDetail != null) {
 				if(idolsubscribeDetail.getFeedLogstate() == 0){
 					idolsubscribeDetail.setFeedLogstate(1);
 					IdolUtilstatistical.getInstance();
 					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 3);
 				}
 			 }
			break;
			
		case 7: // multiple photos
			// Grid rows keep a three-row layout of top, middle and bottom, each with left, middle
			// and right cells, for nine cells. Each cell has an image view and a gif badge.
			MainFragmentMainsubscribePhotoMultiViewHolder photoMultiViewHolder = null;
			if (view == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				view = inflater.inflate(R.layout.main_fragment_main_subscribe_photo_multi_item, null);
				photoMultiViewHolder = new MainFragmentMainsubscribePhotoMultiViewHolder();
				photoMultiViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				photoMultiViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				photoMultiViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				
				photoMultiViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				photoMultiViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				photoMultiViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				photoMultiViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				photoMultiViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				photoMultiViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				photoMultiViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
				photoMultiViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				photoMultiViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				photoMultiViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				
				photoMultiViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				photoMultiViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				photoMultiViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				photoMultiViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				
				// Outer frame of the grid, followed by the container for each row so the helper
				// can show or hide a whole row.
				photoMultiViewHolder.subscribePhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo);
				photoMultiViewHolder.subscribePhotoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_top);
				photoMultiViewHolder.subscribePhotoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_left);
				photoMultiViewHolder.subscribePhotoTopLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_left);
				photoMultiViewHolder.subscribePhotoTopLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
				photoMultiViewHolder.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_middle);
				photoMultiViewHolder.subscribePhotoTopMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_middle);
				photoMultiViewHolder.subscribePhotoTopMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
				photoMultiViewHolder.subscribePhotoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_right);
				photoMultiViewHolder.subscribePhotoTopRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_right);
				photoMultiViewHolder.subscribePhotoTopRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
				
				photoMultiViewHolder.subscribePhotoMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_middle);
				photoMultiViewHolder.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_left);
				photoMultiViewHolder.subscribePhotoMiddleLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_left);
				photoMultiViewHolder.subscribePhotoMiddleLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
				photoMultiViewHolder.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_middle);
				photoMultiViewHolder.subscribePhotoMiddleMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_middle);
				photoMultiViewHolder.subscribePhotoMiddleMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
				photoMultiViewHolder.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_right);
				photoMultiViewHolder.subscribePhotoMiddleRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_right);
				photoMultiViewHolder.subscribePhotoMiddleRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
			
				photoMultiViewHolder.subscribePhotoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_bottom);
				photoMultiViewHolder.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_left);
				photoMultiViewHolder.subscribePhotoBottomLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_left);
				photoMultiViewHolder.subscribePhotoBottomLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
				photoMultiViewHolder.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_middle);
				photoMultiViewHolder.subscribePhotoBottomMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
				photoMultiViewHolder.subscribePhotoBottomMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
				photoMultiViewHolder.subscribePhotoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_right);
				photoMultiViewHolder.subscribePhotoBottomRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_right);
				photoMultiViewHolder.subscribePhotoBottomRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);
				
				photoMultiViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				photoMultiViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				photoMultiViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				photoMultiViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				photoMultiViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				photoMultiViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				photoMultiViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				photoMultiViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);		
				photoMultiViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				photoMultiViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				photoMultiViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);		
				photoMultiViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				photoMultiViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				photoMultiViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				photoMultiViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				photoMultiViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(photoMultiViewHolder);
			} else {
				photoMultiViewHolder = (MainFragmentMainsubscribePhotoMultiViewHolder) view.getTag();
			}
			
			// Same last-row divider rule, applied to the grid holder.
			if (position == idolsubscribeDetailArrayList.size() - 1) {
				if (containFooterView) {
					//如果显示footerview,则今天的最后一条不显示view_line_bottom_divider
					photoMultiViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					photoMultiViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
				
			} else {
				photoMultiViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI position ==" + position);
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI containFooterView ==" + containFooterView);
			
            // Only the two grid branches pass photoWidth and photoHeight, the square cell size
            // from the constructor, so the helper can size the cells.
            HomepagesubscribeDetailAdapterHelperPhotoMulti.convert(context, activity, 3, true, false, photoWidth, photoHeight, photoMultiViewHolder, idolsubscribeDetail, sysTime);
            // Runs only while the flag is true. The first grid or mixed row bound clears it, so
            // the log line fires once until setNeedDatasetChanged(true) is called.
            if(needDatasetChanged){
				Logger.LOG(TAG, ">>>>>>++++++++++++needDatasetChanged>>>>>>");
				needDatasetChanged = false;
			}
            
            // Same one-time statistics report as the other branches, keyed on the item's feed-log
            // state.
            if(idolsubscribeDetail != null) {
 				if(idolsubscribeDetail.getFeedLogstate() == 0){
 					idolsubscribeDetail.setFeedLogstate(1);
 					IdolUtilstatistical.getInstance();
 					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 3);
 				}
 			 }
			break;
			
		case 11: // photos mixed with video
			// Mixed rows extend the grid holder. Each cell also has a video badge, and there is a
			// new-style title area, a more overlay on the bottom-right cell, and an extra
			// bottom_mix row of three cells.
			MainFragmentMainsubscribePhotoMultiMixViewHolder photoMultiMixViewHolder = null;
			if (view == null) {
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_MIX_PICS_VIDEO ==");
				LayoutInflater inflater = LayoutInflater.from(context);
				view = inflater.inflate(R.layout.main_fragment_main_subscribe_photo_multi_mix_video_item, null);
				photoMultiMixViewHolder = new MainFragmentMainsubscribePhotoMultiMixViewHolder();
				photoMultiMixViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				photoMultiMixViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				photoMultiMixViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				
				photoMultiMixViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				// Extra title container, rl_subscribe_title_type_new, which the plain grid holder
				// does not look up.
				photoMultiMixViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
				photoMultiMixViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				photoMultiMixViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				photoMultiMixViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				photoMultiMixViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				photoMultiMixViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				photoMultiMixViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
				photoMultiMixViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				photoMultiMixViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				photoMultiMixViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				
				photoMultiMixViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				photoMultiMixViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				photoMultiMixViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				photoMultiMixViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				
				photoMultiMixViewHolder.subscribePhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo);
				photoMultiMixViewHolder.subscribePhotoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_top);
				photoMultiMixViewHolder.subscribePhotoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_left);
				photoMultiMixViewHolder.subscribePhotoTopLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_left);
				photoMultiMixViewHolder.subscribePhotoTopLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
				// Each cell keeps both a gif badge and a video badge, so the helper can mark a
				// cell as either kind of media.
				photoMultiMixViewHolder.subscribePhotoTopLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_left);
				
				photoMultiMixViewHolder.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_middle);
				photoMultiMixViewHolder.subscribePhotoTopMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_middle);
				photoMultiMixViewHolder.subscribePhotoTopMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
				photoMultiMixViewHolder.subscribePhotoTopMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_middle);
				
				photoMultiMixViewHolder.subscribePhotoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_right);
				photoMultiMixViewHolder.subscribePhotoTopRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_right);
				photoMultiMixViewHolder.subscribePhotoTopRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
				photoMultiMixViewHolder.subscribePhotoTopRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_right);
				
				photoMultiMixViewHolder.subscribePhotoMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_middle);
				photoMultiMixViewHolder.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_left);
				photoMultiMixViewHolder.subscribePhotoMiddleLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_left);
				photoMultiMixViewHolder.subscribePhotoMiddleLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);				
				photoMultiMixViewHolder.subscribePhotoMiddleLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_left);
				
				photoMultiMixViewHolder.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_middle);
				photoMultiMixViewHolder.subscribePhotoMiddleMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_middle);
				photoMultiMixViewHolder.subscribePhotoMiddleMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
				photoMultiMixViewHolder.subscribePhotoMiddleMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_middle);
				
				photoMultiMixViewHolder.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_right);
				photoMultiMixViewHolder.subscribePhotoMiddleRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_right);
				photoMultiMixViewHolder.subscribePhotoMiddleRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
				photoMultiMixViewHolder.subscribePhotoMiddleRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_right);
			
				photoMultiMixViewHolder.subscribePhotoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_bottom);
				photoMultiMixViewHolder.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_left);
				photoMultiMixViewHolder.subscribePhotoBottomLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_left);
				photoMultiMixViewHolder.subscribePhotoBottomLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);				
				photoMultiMixViewHolder.subscribePhotoBottomLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_left);
				
				photoMultiMixViewHolder.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_middle);
				photoMultiMixViewHolder.subscribePhotoBottomMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
				photoMultiMixViewHolder.subscribePhotoBottomMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);				
				photoMultiMixViewHolder.subscribePhotoBottomMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_middle);
				
				photoMultiMixViewHolder.subscribePhotoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_right);
				photoMultiMixViewHolder.subscribePhotoBottomRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_right);
				photoMultiMixViewHolder.subscribePhotoBottomRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);				
				photoMultiMixViewHolder.subscribePhotoBottomRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_right);	
				// Container and text for the more overlay on the bottom-right cell.
				photoMultiMixViewHolder.subscribePhotoBottomRightMoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_subscribe_photo_type_more_bottom_right);	
				photoMultiMixViewHolder.subscribePhotoBottomRightMoreTextView = (TextView) view.findViewById(R.id.tv_idol_subscribe_photo_type_more_bottom_right);	
				
				// A fourth row of three cells, with the same image, gif and video views as the
				// grid above it.
				photoMultiMixViewHolder.subscribePhotoBottomMixLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_bottom_mix);
				photoMultiMixViewHolder.subscribePhotoBottomMixLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_mix_left);
				photoMultiMixViewHolder.subscribePhotoBottomMixLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_mix_left);
				photoMultiMixViewHolder.subscribePhotoBottomMixLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_left);				
				photoMultiMixViewHolder.subscribePhotoBottomMixLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_left);
				
				photoMultiMixViewHolder.subscribePhotoBottomMixMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_mix_middle);
				photoMultiMixViewHolder.subscribePhotoBottomMixMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_mix_middle);
				photoMultiMixViewHolder.subscribePhotoBottomMixMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_middle);				
				photoMultiMixViewHolder.subscribePhotoBottomMixMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_middle);
				
				photoMultiMixViewHolder.subscribePhotoBottomMixRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_mix_right);
				photoMultiMixViewHolder.subscribePhotoBottomMixRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_mix_right);
				photoMultiMixViewHolder.subscribePhotoBottomMixRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_right);				
				photoMultiMixViewHolder.subscribePhotoBottomMixRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_right);	
				
				photoMultiMixViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				photoMultiMixViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				photoMultiMixViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				photoMultiMixViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				photoMultiMixViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				photoMultiMixViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				photoMultiMixViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				photoMultiMixViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);		
				photoMultiMixViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				photoMultiMixViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				photoMultiMixViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);		
				photoMultiMixViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				photoMultiMixViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				photoMultiMixViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				photoMultiMixViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				photoMultiMixViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				// Stored under the mixed holder type. Rows of code 11 are recycled only for code
				// 11, so the cast in the else branch matches.
				view.setTag(photoMultiMixViewHolder);
			} else {
				photoMultiMixViewHolder = (MainFragmentMainsubscribePhotoMultiMixViewHolder) view.getTag();
			}

			
			// Same last-row divider rule, applied to the mixed holder.
			if (position == idolsubscribeDetailArrayList.size() - 1) {
				if (containFooterView) {
					//如果显示footerview,则今天的最后一条不显示view_line_bottom_divider
					photoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					photoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
				
			} else {
				photoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			
			// These logs reuse the PHOTO_MULTI label, so they look like the grid branch's logs.
			// Check the earlier MIX_PICS_VIDEO log from inflation to tell them apart.
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI position ==" + position);
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI containFooterView ==" + containFooterView);
			
            // Receives the same square cell size as the plain grid, so its cells match the grid's.
            HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.convert(context, activity, 3, true, false, photoWidth, photoHeight, photoMultiMixViewHolder, idolsubscribeDetail, sysTime);
			// Shares the one needDatasetChanged flag with the grid branch: whichever of the two
			// binds first clears it.
			if(needDatasetChanged){
				Logger.LOG(TAG, ">>>>>>++++++++++++needDatasetChanged>>>>>>");
				needDatasetChanged = false;
			}
			
			// Same once-per-item statistics report keyed on the feed-log state.
			if(idolsubscribeDetail != null) {
 				if(idolsubscribeDetail.getFeedLogstate() == 0){
 					idolsubscribeDetail.setFeedLogstate(1);
 					IdolUtilstatistical.getInstance();
 					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 3);
 				}
 			 }
			break;
			
			
		case 8: // video
			// Video rows keep the shared title, text, state and bottom-line views, plus a cover
			// image and two source groups.
			MainFragmentMainsubscribeVideoViewHolder videoViewHolder = null;
			if (view == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				view = inflater.inflate(R.layout.main_fragment_main_subscribe_video_item, null);
				videoViewHolder = new MainFragmentMainsubscribeVideoViewHolder();
				videoViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				videoViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				videoViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				videoViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				videoViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				videoViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				videoViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				videoViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				videoViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				videoViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
				videoViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				videoViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				videoViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				
				videoViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				videoViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				videoViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				videoViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				
				// Cover image frame, followed by two alternative source groups, url and web, each
				// with an icon and a label.
				videoViewHolder.subscribeVideoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_video);
				videoViewHolder.subscribeVideoImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_video);
				videoViewHolder.subscribeVideoTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_video_type);
				videoViewHolder.subscribeVideoTypeUrlLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_video_type_url);
				videoViewHolder.subscribeVideoTypeUrlImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_video_type_url);
				videoViewHolder.subscribeVideoTypeUrlTextView = (TextView) view.findViewById(R.id.tv_subscribe_video_type_url);
				videoViewHolder.subscribeVideoTypeWebLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_video_type_web);
				videoViewHolder.subscribeVideoTypeWebImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_video_type_web);
				videoViewHolder.subscribeVideoTypeWebTextView = (TextView) view.findViewById(R.id.tv_subscribe_video_type_web);
				
				videoViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				videoViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				videoViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				videoViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				videoViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				videoViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				videoViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				videoViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);		
				videoViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				videoViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				videoViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);		
				videoViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				videoViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				videoViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				videoViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				videoViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(videoViewHolder);
			} else {
				videoViewHolder = (MainFragmentMainsubscribeVideoViewHolder) view.getTag();
			}
			
			// Same last-row divider rule, applied to the video holder.
			if (position == idolsubscribeDetailArrayList.size() - 1) {
				if (containFooterView) {
					//如果显示footerview,则今天的最后一条不显示view_line_bottom_divider
					videoViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					videoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
				
			} else {
				videoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO position ==" + position);
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO containFooterView ==" + containFooterView);
			
            // Like the text and single-photo branches, the video helper gets no cell size from
            // this adapter.
            HomepagesubscribeDetailAdapterHelperVideo.convert(context, activity, 3, true, false, videoViewHolder, idolsubscribeDetail, sysTime);
            // Same once-per-item statistics report keyed on the feed-log state.
            if(idolsubscribeDetail != null) {
 				if(idolsubscribeDetail.getFeedLogstate() == 0){
 					idolsubscribeDetail.setFeedLogstate(1);
 					IdolUtilstatistical.getInstance();
 					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 3);
 				}
 			 }
			break;	
			
		default:
			// a type with no layout (a post with no text, pictures or video) gets an empty row
			if (view == null) {
				// A plain View with no tag and no content. Only rows of unhandled codes are
				// recycled into this branch, so reusing one never needs a holder.
				view = new View(context);
			}
			break;
		}

		// For any type handled here, a non-null row is returned, either inflated fresh or
		// recycled.
		return view;
	}
}
