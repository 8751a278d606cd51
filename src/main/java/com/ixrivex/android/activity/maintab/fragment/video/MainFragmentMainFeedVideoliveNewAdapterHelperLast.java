/*
 * Binds one grid row of up to four IdolLive items, plus a "more" bar, into the views held by
 * HomePageVideoLastLiveViewHolder. The static convert method copies the holder's views into locals
 * and sets tap handlers on the two roots and the more bar. It then picks the first four list items
 * for the top-left, top-right, bottom-left and bottom-right cells, and shows, blanks or removes
 * rows and cells by item count. For each cell that has an item, it wires a tap that starts the
 * fragment's pay-live task when the network check passes, loads the cover through the application
 * image loader, and sets the status, pay, tag, viewer-count and title views.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.userlive.publish.MainFoundVideoLiveMore;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Holds no state of its own: its members are a log tag, one static binding method and a nested
 * holder type. Calls share nothing except the views passed in and the application-wide image
 * loader reached through IdolApplication, so convert can be called again on the same holder
 * whenever the list changes.
 */
public class MainFragmentMainFeedVideoliveNewAdapterHelperLast {
	
	/**
	 * Used as the tag of every Logger.LOG call in this class, including the calls inside the
	 * anonymous click and image listeners, so all output from this binder can be filtered under
	 * one name.
	 */
	public static final String TAG = "MainFragmentMainFeedVideoliveNewAdapterHelperLast";
	
	/**
	 * Fills one grid row from idolLiveArrayList and sets its tap handlers; it changes views, so it
	 * belongs on the UI thread. The holder and every holder field read here must be non-null, or
	 * the first setOnClickListener or setVisibility on a missing view throws NullPointerException.
	 * The list may be null or empty and the fragment may be null. idolLiveMainType only matters
	 * when the more bar is tapped, and isDelayApplyBitmap goes unchanged to each cover load. The
	 * roots and more bar get new listeners on every call; a cell's listener is replaced only when
	 * that cell gets an item.
	 */
	public static void convert(final Context context, final MainFragmentMainFeedVideoliveNew mainFragmentMainFeedVideoliveNew, final ArrayList<IdolLive> idolLiveArrayList, HomePageVideoLastLiveViewHolder homePageVideoLastLiveViewHolder, final int idolLiveMainType, final boolean isDelayApplyBitmap) {
		
		
		// These locals are shorthand for holder fields. None of them is captured by the anonymous
		// listeners below, which capture only context, the fragment, idolLiveMainType and the
		// per-cell id copies, so the final keyword on the view locals has no effect on behaviour.
		final LinearLayout rootViewLinearLayout = homePageVideoLastLiveViewHolder.rootViewLinearLayout;
		final RelativeLayout rootViewRelativeLayout = homePageVideoLastLiveViewHolder.rootViewRelativeLayout;
		
		// The top row container and its two cells. Their visibility is chosen further down from
		// the item count: the row itself is shown for any non-empty list, and the right cell is
		// blanked when there is a single item.
		final LinearLayout videoTopLinearLayout = homePageVideoLastLiveViewHolder.videoTopLinearLayout;
		final RelativeLayout videoTopLeftRelativeLayout = homePageVideoLastLiveViewHolder.videoTopLeftRelativeLayout;
		final RelativeLayout videoTopRightRelativeLayout = homePageVideoLastLiveViewHolder.videoTopRightRelativeLayout;
		
		// The more bar, shown for any non-empty list, and the bottom row. For lists of one or two
		// items the bottom row container is removed with GONE, so it takes no height in the
		// layout.
		final RelativeLayout videoBottomliveRelativeLayout = homePageVideoLastLiveViewHolder.videoBottomliveRelativeLayout;
		final RelativeLayout videoBottomLeftRelativeLayout = homePageVideoLastLiveViewHolder.videoBottomLeftRelativeLayout;
		final RelativeLayout videoBottomRightRelativeLayout = homePageVideoLastLiveViewHolder.videoBottomRightRelativeLayout;
		final LinearLayout videoBottomLinearLayout = homePageVideoLastLiveViewHolder.videoBottomLinearLayout;
		
		
		// Views of the top-left cell. There are four status tags, of which at most one is left
		// visible for a known status, plus the pay icon, the title, the star tag text, the online
		// count, the divider between tag and count, the container holding tag and count, and the
		// cover image.
		final TextView tagTopleftLiveTrailerTextView = homePageVideoLastLiveViewHolder.tagTopleftLiveTrailerTextView;
		final TextView tagTopleftLiveOnTextView = homePageVideoLastLiveViewHolder.tagTopleftLiveOnTextView;
		final TextView tagTopleftLiveLastTextView = homePageVideoLastLiveViewHolder.tagTopleftLiveLastTextView;
		final TextView tagTopleftLivePlaybackTextView = homePageVideoLastLiveViewHolder.tagTopleftLivePlaybackTextView;
		final ImageView tagTopleftLivePayImageView = homePageVideoLastLiveViewHolder.tagTopleftLivePayImageView;
		final TextView titleTopleftTextView = homePageVideoLastLiveViewHolder.titleTopleftTextView;
		final TextView tagTopleftTextView = homePageVideoLastLiveViewHolder.tagTopleftTextView;
		final TextView tagTopleftOnlineNumTextView = homePageVideoLastLiveViewHolder.tagTopleftOnlineNumTextView;
		final View tagTopleftViewLine = homePageVideoLastLiveViewHolder.tagTopleftViewLine;
		final LinearLayout tagTopleftLinearLayout = homePageVideoLastLiveViewHolder.tagTopleftLinearLayout;
		final ImageView videoPhotoTopleftImageView = homePageVideoLastLiveViewHolder.videoPhotoTopleftImageView;
		
		// The same set of views for the top-right cell. They are bound from the list item at index
		// 1 when the list has two or more items, and left as they are otherwise.
		final TextView tagToprightLiveTrailerTextView = homePageVideoLastLiveViewHolder.tagToprightLiveTrailerTextView;
		final TextView tagToprightLiveOnTextView = homePageVideoLastLiveViewHolder.tagToprightLiveOnTextView;
		final TextView tagToprightLiveLastTextView = homePageVideoLastLiveViewHolder.tagToprightLiveLastTextView;
		final TextView tagToprightLivePlaybackTextView = homePageVideoLastLiveViewHolder.tagToprightLivePlaybackTextView;
		final ImageView tagToprightLivePayImageView = homePageVideoLastLiveViewHolder.tagToprightLivePayImageView;
		final TextView titleToprightTextView = homePageVideoLastLiveViewHolder.titleToprightTextView;
		final TextView tagToprightTextView = homePageVideoLastLiveViewHolder.tagToprightTextView;
		final TextView tagToprightOnlineNumTextView = homePageVideoLastLiveViewHolder.tagToprightOnlineNumTextView;
		final View tagToprightViewLine = homePageVideoLastLiveViewHolder.tagToprightViewLine;
		final LinearLayout tagToprightLinearLayout = homePageVideoLastLiveViewHolder.tagToprightLinearLayout;
		final ImageView videoPhotoToprightImageView = homePageVideoLastLiveViewHolder.videoPhotoToprightImageView;
		
		
		// The same set of views for the bottom-left cell. They are bound from index 2 only when
		// the list has at least three items.
		final TextView tagBottomleftLiveTrailerTextView = homePageVideoLastLiveViewHolder.tagBottomleftLiveTrailerTextView;
		final TextView tagBottomleftLiveOnTextView = homePageVideoLastLiveViewHolder.tagBottomleftLiveOnTextView;
		final TextView tagBottomleftLiveLastTextView = homePageVideoLastLiveViewHolder.tagBottomleftLiveLastTextView;
		final TextView tagBottomleftLivePlaybackTextView = homePageVideoLastLiveViewHolder.tagBottomleftLivePlaybackTextView;
		final ImageView tagBottomleftLivePayImageView = homePageVideoLastLiveViewHolder.tagBottomleftLivePayImageView;
		final TextView titleBottomleftTextView = homePageVideoLastLiveViewHolder.titleBottomleftTextView;
		final TextView tagBottomleftTextView = homePageVideoLastLiveViewHolder.tagBottomleftTextView;
		final TextView tagBottomleftOnlineNumTextView = homePageVideoLastLiveViewHolder.tagBottomleftOnlineNumTextView;
		final View tagBottomleftViewLine = homePageVideoLastLiveViewHolder.tagBottomleftViewLine;
		final LinearLayout tagBottomleftLinearLayout = homePageVideoLastLiveViewHolder.tagBottomleftLinearLayout;
		final ImageView videoPhotoBottomleftImageView = homePageVideoLastLiveViewHolder.videoPhotoBottomleftImageView;
		
		
		// The same set of views for the bottom-right cell. They are bound from index 3 only when
		// the list has four or more items.
		final TextView tagBottomrightLiveTrailerTextView = homePageVideoLastLiveViewHolder.tagBottomrightLiveTrailerTextView;
		final TextView tagBottomrightLiveOnTextView = homePageVideoLastLiveViewHolder.tagBottomrightLiveOnTextView;
		final TextView tagBottomrightLiveLastTextView = homePageVideoLastLiveViewHolder.tagBottomrightLiveLastTextView;
		final TextView tagBottomrightLivePlaybackTextView = homePageVideoLastLiveViewHolder.tagBottomrightLivePlaybackTextView;
		final ImageView tagBottomrightLivePayImageView = homePageVideoLastLiveViewHolder.tagBottomrightLivePayImageView;
		final TextView titleBottomrightTextView = homePageVideoLastLiveViewHolder.titleBottomrightTextView;
		final TextView tagBottomrightTextView = homePageVideoLastLiveViewHolder.tagBottomrightTextView;
		final TextView tagBottomrightOnlineNumTextView = homePageVideoLastLiveViewHolder.tagBottomrightOnlineNumTextView;
		final View tagBottomrightViewLine = homePageVideoLastLiveViewHolder.tagBottomrightViewLine;
		final LinearLayout tagBottomrightLinearLayout = homePageVideoLastLiveViewHolder.tagBottomrightLinearLayout;
		final ImageView videoPhotoBottomrightImageView = homePageVideoLastLiveViewHolder.videoPhotoBottomrightImageView;
		
		// Setting a listener also makes the view clickable. A tap on root area outside any cell is
		// therefore consumed here and only logged, instead of passing on to any click handling in
		// a parent such as a list row.
		rootViewLinearLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
			}
			
		});
		
		// The relative root is treated the same way: taps on it are absorbed and logged, and
		// nothing is opened or started.
		rootViewRelativeLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>++++++rootViewRelativeLayout onClick>>>>>>");
			}
			
		});
		
		// The more bar opens MainFoundVideoLiveMore. idolLiveMainType is a final parameter
		// captured by this listener, so a later tap uses the value given to this call even if the
		// row is shown long afterwards.
		videoBottomliveRelativeLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>++++++videoBottomliveRelativeLayout onClick>>>>>>");

				// item type 2: playback, 1: live on, 0: trailer
				switch (idolLiveMainType) {
				
				
				// Main type 2 launches the list screen with idolVideoLiveType 3, so the extra is
				// not the main type passed through. Keep this mapping in step with the numbering
				// the launched screen reads. Any idolLiveMainType other than 0, 1 or 2 matches no
				// case, so the tap only logs and opens nothing.
				case 2:					
					Logger.LOG(TAG, ">>>>>++++++IdolLive.IDOL_LIVE_MAIN_TYPE_PLAYBACK>>>>>>");
					
					Intent intentPlayback = new Intent();
					intentPlayback.setClass(context, MainFoundVideoLiveMore.class);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an
					// Activity, such as an application context. Android throws when a non-Activity
					// context starts an activity without this flag.
					intentPlayback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					Bundle bundle3 = new Bundle();
					// This key and integer are the only data handed to the launched screen. No
					// item id or list goes with the intent, so changing the key name here breaks
					// the link to whatever the target reads.
					bundle3.putInt("idolVideoLiveType", 3);
					intentPlayback.putExtras(bundle3);
					context.startActivity(intentPlayback);
					
					break;
					
				// Main type 1 maps to extra value 1, the only case where the main type and the
				// extra are the same number.
				case 1:					
					Logger.LOG(TAG, ">>>>>++++++IdolLive.IDOL_LIVE_MAIN_TYPE_ON>>>>>>");
					
					Intent intentOn = new Intent();
					intentOn.setClass(context, MainFoundVideoLiveMore.class);
					intentOn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					Bundle bundle2 = new Bundle();
					bundle2.putInt("idolVideoLiveType", 1);
					intentOn .putExtras(bundle2);
					context.startActivity(intentOn);
					
					break;
					
				// Main type 0 maps to extra value 2. For example, a grid bound with
				// idolLiveMainType 0 opens the screen with idolVideoLiveType 2, and one bound with
				// 2 opens it with 3.
				case 0:					
					Logger.LOG(TAG, ">>>>>++++++IdolLive.IDOL_LIVE_MAIN_TYPE_TRAILER>>>>>>");
					
					Intent intentTrailer = new Intent();
					intentTrailer.setClass(context, MainFoundVideoLiveMore.class);
					intentTrailer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					Bundle bundle1 = new Bundle();
					bundle1.putInt("idolVideoLiveType", 2);
					intentTrailer.putExtras(bundle1);
					context.startActivity(intentTrailer);
					
					break;
				
				}
			}
			
		});
		
		// The more bar appears whenever there is at least one item. A null or empty list removes
		// it with GONE, so an empty grid shows no bar and its listener, although set above, cannot
		// be tapped.
		if(idolLiveArrayList != null && idolLiveArrayList.size() >= 1){
			
			Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size >= 1+++>>>>>>");
			
			videoBottomliveRelativeLayout.setVisibility(View.VISIBLE);
			
		}else{
			
			Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size < 1+++>>>>>>");
			
			videoBottomliveRelativeLayout.setVisibility(View.GONE);
			
		}
		
		
		// Each slot stays null when the list has no item for it, and the cell blocks below run
		// only for non-null slots. A cell without an item keeps whatever text, image and listener
		// its views already had. For lists of one to three items, those cells are hidden by the
		// visibility set next.
		IdolLive idolLiveTopLeft = null;
		IdolLive idolLiveTopRight = null;
		IdolLive idolLiveBottomLeft = null;
		IdolLive idolLiveBottomRight = null;
		
		// Four or more items fill all four cells in list order. Extra items are ignored: a list of
		// six shows indexes 0 to 3 and drops 4 and 5, so anything past the fourth needs the more
		// bar to be seen.
		if(idolLiveArrayList != null && idolLiveArrayList.size() >= 4){
			
			Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size >= 4>>>>>>");
			
			videoTopLinearLayout.setVisibility(View.VISIBLE);
			videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
			
			videoBottomLinearLayout.setVisibility(View.VISIBLE);
			videoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			videoBottomRightRelativeLayout.setVisibility(View.VISIBLE);
			
			idolLiveTopLeft = idolLiveArrayList.get(0);
			idolLiveTopRight = idolLiveArrayList.get(1);
			idolLiveBottomLeft = idolLiveArrayList.get(2);
			idolLiveBottomRight = idolLiveArrayList.get(3);
			
		}else if(idolLiveArrayList != null && idolLiveArrayList.size() == 3){
			
			Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 3>>>>>>");
			
			videoTopLinearLayout.setVisibility(View.VISIBLE);
			videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
			
			videoBottomLinearLayout.setVisibility(View.VISIBLE);
			videoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
			videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
			
			idolLiveTopLeft = idolLiveArrayList.get(0);
			idolLiveTopRight = idolLiveArrayList.get(1);
			idolLiveBottomLeft = idolLiveArrayList.get(2);
			
		}else if(idolLiveArrayList != null && idolLiveArrayList.size() == 2){
			
			Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 2>>>>>>");
			
			videoTopLinearLayout.setVisibility(View.VISIBLE);
			videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
			
			videoBottomLinearLayout.setVisibility(View.GONE);
			videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
			videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
			
			idolLiveTopLeft = idolLiveArrayList.get(0);
			idolLiveTopRight = idolLiveArrayList.get(1);
			
		}else if(idolLiveArrayList != null && idolLiveArrayList.size() == 1){
			
			Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 1>>>>>>");
			
			videoTopLinearLayout.setVisibility(View.VISIBLE);
			videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
			videoTopRightRelativeLayout.setVisibility(View.INVISIBLE);
			
			videoBottomLinearLayout.setVisibility(View.GONE);
			videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
			videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
			
			idolLiveTopLeft = idolLiveArrayList.get(0);
			
		}else{
			
			// A null or empty list reaches this branch. It only logs: it assigns no slot and sets
			// no row or cell visibility, so none of the four cell blocks runs. The rows keep their
			// current visibility, while the more bar was already removed above.
			Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size error>>>>>>");
			
		}
		
		
		// Binds the top-left cell from list index 0. This block runs for any list with at least
		// one item, so it is the one cell that is always bound whenever the grid has content.
		if(idolLiveTopLeft != null){
			
			// Every field is read up front, but only id, title, online_num, is_pay, live_status,
			// img, star_tag, live_type and start_time_str drive views or the tap handler. The
			// others are read only to be logged just below.
			String idStrIdolLiveTopLeft = idolLiveTopLeft.get_id();
			// A final copy of the id, so the anonymous listener can capture it; an anonymous class
			// may capture only final or effectively final locals. The id is fixed at bind time,
			// not looked up when tapped.
			final String IdStrIdolLiveTopLeft = idStrIdolLiveTopLeft;
			String titleIdolLiveTopLeft = idolLiveTopLeft.getTitle();
			int likeNumIdolLiveTopLeft = idolLiveTopLeft.getLike_num();
			int viewNumIdolLiveTopLeft = idolLiveTopLeft.getView_num();
			String commentNumIdolLiveTopLeft = idolLiveTopLeft.getComment_num();
			int onlineNumIdolLiveTopLeft = idolLiveTopLeft.getOnline_num();
			int isPayIdolLiveTopLeft = idolLiveTopLeft.getIs_pay();
			int liveStatusIdolLiveTopLeft = idolLiveTopLeft.getLive_status();
			String startTimeIdolLiveTopLeft = idolLiveTopLeft.getStart_time();
			String endTimeIdolLiveTopLeft = idolLiveTopLeft.getEnd_time();
			String priceIdolLiveTopLeft = idolLiveTopLeft.getPrice();
			String imgIdolLiveTopLeft = idolLiveTopLeft.getImg();
			String shareUrlIdolLiveTopLeft = idolLiveTopLeft.getShare_url();
			String introductionUrlIdolLiveTopLeft = idolLiveTopLeft.getIntroduction_url();
			String htmlTextIdolLiveTopLeft = idolLiveTopLeft.getHtml_text();
			String videoLengthIdolLiveTopLeft = idolLiveTopLeft.getVideo_length();
			StarInfoListItem starInfoListItemIdolLiveTopLeft = idolLiveTopLeft.getStar();
			String starTagIdolLiveTopLeft = idolLiveTopLeft.getStar_tag();
			UserInfo userInfoAuthorIdolLiveTopLeft = idolLiveTopLeft.getAuthor();
			int liveTypeIdolLiveTopLeft = idolLiveTopLeft.getLive_type();
			String videoIdIdolLiveTopLeft = idolLiveTopLeft.getVideoid();
			String startTimeStrIdolLiveTopLeft = idolLiveTopLeft.getStart_time_str();
			
			// Each value is concatenated into the log text, so a null field prints as null instead
			// of throwing. Object fields such as the star and the author print through their own
			// toString.
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft _id ==" + idStrIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft title ==" + titleIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft like_num ==" + likeNumIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft view_num ==" + viewNumIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft comment_num ==" + commentNumIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft online_num ==" + onlineNumIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft is_pay ==" + isPayIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft live_status ==" + liveStatusIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft start_time ==" + startTimeIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft end_time ==" + endTimeIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft price ==" + priceIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft img ==" + imgIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft share_url ==" + shareUrlIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft introduction_url ==" + introductionUrlIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft html_text ==" + htmlTextIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft video_length ==" + videoLengthIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft starInfoListItem ==" + starInfoListItemIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft star_tag ==" + starTagIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft author ==" + userInfoAuthorIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft live_type ==" + liveTypeIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft videoid ==" + videoIdIdolLiveTopLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft start_time_str ==" + startTimeStrIdolLiveTopLeft);
			
			// The tap handler checks the network at tap time, not at bind time. A cell bound while
			// offline still works once the connection returns, and one bound online shows the
			// error toast if the connection has dropped since.
			videoTopLeftRelativeLayout.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++videoTopLeftRelativeLayout onClick>>>>>>");
					
					// With no connection, a toast showing the network error string from resources
					// appears and no task is started, so the fragment is never called while
					// offline.
					if(IdolUtil.checkNet(context)){
						
						// A null fragment makes an online tap do nothing beyond the log above;
						// nothing else is shown to the user in that case.
						if(mainFragmentMainFeedVideoliveNew != null){
							// Only the item id is handed to the fragment; what is loaded or opened
							// next is up to startInitPayLiveDataTask. If these views are bound
							// again to another item, this listener is replaced, and the new id is
							// used from then on.
							mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(IdStrIdolLiveTopLeft);
						}
						
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}
				

			});
			
			// A cover URL counts as present only when it is non-null, non-empty and not the text
			// null in any letter case. For example, an img of NULL fails the test and takes the
			// placeholder branch, the same as a missing value.
			if(null != imgIdolLiveTopLeft && !imgIdolLiveTopLeft.equalsIgnoreCase("") && !imgIdolLiveTopLeft.equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
				
				String photoUrl = imgIdolLiveTopLeft;
				
				Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
				
				String webUrl = photoUrl;
				
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
					
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					
					// The factory uses one placeholder drawable both as the default image and, on
					// the next line, as the error image. A cell therefore looks the same while its
					// cover loads and after a failed load.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					// Builds the tag holding this cover's URL. The load call further down takes no
					// URL argument, so this tag on the image view is what carries the URL to the
					// loader.
					ImageTag tag = imageTagFactory.build(webUrl, context);
					// The tag must be set before load is called and must stay an ImageTag: the
					// callback below casts getTag back to ImageTag, and any other tag type would
					// make that cast throw ClassCastException.
					videoPhotoTopleftImageView.setTag(tag);
					
					// Loads through the loader shared across the application via IdolApplication.
					// isDelayApplyBitmap is passed unchanged, so all four cells of one call load
					// with the same setting.
					IdolApplication.getImageLoader().getLoader().load(videoPhotoTopleftImageView, isDelayApplyBitmap, new OnImageLoadedListener(){

						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							
							// Reads back the tag set above, but only to log its URL; nothing in
							// the callback changes the view.
							ImageTag imageTag = (ImageTag) imageView.getTag();
							
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							
							// Status codes 1 to 4 are matched to the labels written in the log
							// text, and any other code gets no extra log line. No branch touches
							// the view, so this callback has no effect beyond logging and can be
							// dropped without changing what is shown.
							if(status == 1) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					        } else if(status == 2) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					        	
					        } else if(status == 3) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					        	
					        }else if(status == 4) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					        	
					        }
							
						}
					    	
				    });
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					
					ImageWrapper imageWrapper = new ImageWrapper(videoPhotoTopleftImageView);
					IdolApplication.getImageLoader().cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
					
				}
				
			}else{
				// Missing cover: a wrapper around this cell's image view goes to
				// cacheResourceImage with the same placeholder drawable used as loading and error
				// image above, so cells without a URL match cells whose load failed.
				Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
				
				ImageWrapper imageWrapper = new ImageWrapper(videoPhotoTopleftImageView);
				IdolApplication.getImageLoader().cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
				
			}
			
			// Chooses which of the four status tags is visible from live_status: 2 trailer, 5 and
			// 1 live-on, 4 the LiveLast tag, 3 playback. Each of these five branches sets all four
			// tags, so a cell bound again never keeps two tags visible at once.
			if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 2){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
				
				tagTopleftLiveTrailerTextView.setVisibility(View.VISIBLE);
				tagTopleftLiveOnTextView.setVisibility(View.INVISIBLE);
				tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
				tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
				// The trailer tag shows start_time_str as its text and is hidden again when that
				// string is missing. For example, status 2 with start_time_str null leaves all
				// four status tags INVISIBLE, because the trailer was the only one made visible.
				if(startTimeStrIdolLiveTopLeft != null && !startTimeStrIdolLiveTopLeft.equalsIgnoreCase("") && !startTimeStrIdolLiveTopLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
					tagTopleftLiveTrailerTextView.setText(startTimeStrIdolLiveTopLeft);
					
					tagTopleftLiveTrailerTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
					tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				}
				
			}else if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 5){
				
				// Status 5 shows the same live-on tag as status 1; the two statuses differ only in
				// the logged text.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
				tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagTopleftLiveOnTextView.setVisibility(View.VISIBLE);
				tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
				tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
			}else if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 1){
				
				// Status 1 shows only the live-on tag and hides the other three.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
				tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagTopleftLiveOnTextView.setVisibility(View.VISIBLE);
				tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
				tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
			}else if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 4){
				
				// Status 4 shows only the LiveLast tag view and hides the trailer, live-on and
				// playback tags.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
				tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagTopleftLiveOnTextView.setVisibility(View.INVISIBLE);
				tagTopleftLiveLastTextView.setVisibility(View.VISIBLE);
				tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
			}else if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 3){
				
				// Status 3 shows only the playback tag.
				Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
				tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagTopleftLiveOnTextView.setVisibility(View.INVISIBLE);
				tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
				tagTopleftLivePlaybackTextView.setVisibility(View.VISIBLE);
				
			}else{
				// Any other status, such as 0 or 6, only logs and sets none of the four tags, so
				// they keep whatever visibility they already had on these views.
				Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLiveTopLeft live_status error>>>>>>");
			}
			
			// Only an is_pay of exactly 1 shows the pay icon. 0, 2 or any other value hides it
			// with INVISIBLE, which keeps its layout space rather than removing it.
			if(isPayIdolLiveTopLeft == 1){
				Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				tagTopleftLivePayImageView.setVisibility(View.VISIBLE);
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				tagTopleftLivePayImageView.setVisibility(View.INVISIBLE);
			}
			
			// The star tag uses the same presence test as the cover URL: null, empty and the text
			// null in any case all count as missing. A missing tag is removed with GONE, so it
			// takes no space inside its container.
			if (starTagIdolLiveTopLeft != null && !starTagIdolLiveTopLeft.equalsIgnoreCase("") && !starTagIdolLiveTopLeft.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
				
				tagTopleftTextView.setText(starTagIdolLiveTopLeft);
				tagTopleftTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
				tagTopleftTextView.setVisibility(View.GONE);
			}
			
			// A positive online count is formatted by StringUtil.formatNum4 and shown; zero or a
			// negative count removes the view with GONE. Concatenating with the empty string turns
			// whatever formatNum4 returns into the String that setText receives.
			if(onlineNumIdolLiveTopLeft > 0){
				Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
				
				tagTopleftOnlineNumTextView.setText("" + StringUtil.formatNum4(onlineNumIdolLiveTopLeft));
				tagTopleftOnlineNumTextView.setVisibility(View.VISIBLE);
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
				
				tagTopleftOnlineNumTextView.setVisibility(View.GONE);
			}
			
			// Sets the divider and the tag container from the two checks above. Tag and count:
			// divider and container visible. Tag only, or count only: container visible, no
			// divider. Neither: container INVISIBLE, keeping its space. For example, an empty
			// star_tag with online_num 1200 shows the count alone with no divider.
			if (starTagIdolLiveTopLeft != null && !starTagIdolLiveTopLeft.equalsIgnoreCase("") && !starTagIdolLiveTopLeft.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
				
				if(onlineNumIdolLiveTopLeft > 0){
					Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
					tagTopleftViewLine.setVisibility(View.VISIBLE);
					tagTopleftLinearLayout.setVisibility(View.VISIBLE);
				}else{
					tagTopleftViewLine.setVisibility(View.GONE);
					tagTopleftLinearLayout.setVisibility(View.VISIBLE);
				}
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
				
				if(onlineNumIdolLiveTopLeft > 0){
					Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
					tagTopleftViewLine.setVisibility(View.GONE);
					tagTopleftLinearLayout.setVisibility(View.VISIBLE);
				}else{
					
					tagTopleftViewLine.setVisibility(View.GONE);
					tagTopleftLinearLayout.setVisibility(View.INVISIBLE);
				}
			}
			
			// Sets the title. All six live_status branches below apply the same rule, so the
			// status only changes the logged text. A present title is shown, with the bracketed
			// prefix when live_type is 2, and a missing one is removed with GONE. A change to the
			// rule must be made in every branch.
			if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 2){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
				
				if(titleIdolLiveTopLeft != null && !titleIdolLiveTopLeft.equalsIgnoreCase("") && !titleIdolLiveTopLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					// live_type 1, and any value other than 2, shows the title unchanged; only
					// live_type 2 adds the prefix.
					if(liveTypeIdolLiveTopLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						// The prefix and one space go before the title. For example, a title of
						// Encore with live_type 2 becomes [饭拍] Encore, while the same title with
						// live_type 1 stays Encore.
						String gotoTitle = "[饭拍] " + titleIdolLiveTopLeft;
						
						titleTopleftTextView.setText(gotoTitle);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					// A missing title, meaning null, empty or the text null in any case, is
					// removed with GONE, so the title view gives up its layout space.
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleTopleftTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 5){
				
				// Status 5 applies exactly the title rule of the trailer branch above.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
				
				if(titleIdolLiveTopLeft != null && !titleIdolLiveTopLeft.equalsIgnoreCase("") && !titleIdolLiveTopLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopLeft;
						
						titleTopleftTextView.setText(gotoTitle);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleTopleftTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 1){
				
				// Status 1 applies the same title rule; only the log line differs.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
				
				if(titleIdolLiveTopLeft != null && !titleIdolLiveTopLeft.equalsIgnoreCase("") && !titleIdolLiveTopLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopLeft;
						
						titleTopleftTextView.setText(gotoTitle);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleTopleftTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 4){
				
				// Status 4 applies the same title rule.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
				
				if(titleIdolLiveTopLeft != null && !titleIdolLiveTopLeft.equalsIgnoreCase("") && !titleIdolLiveTopLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopLeft;
						
						titleTopleftTextView.setText(gotoTitle);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleTopleftTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 3){
				
				// Status 3 applies the same title rule.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
				
				if(titleIdolLiveTopLeft != null && !titleIdolLiveTopLeft.equalsIgnoreCase("") && !titleIdolLiveTopLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopLeft;
						
						titleTopleftTextView.setText(gotoTitle);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleTopleftTextView.setVisibility(View.GONE);
				}
				
			}else{
				
				// Unknown statuses still get a title, unlike the status tags above, which are left
				// untouched for them.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status error>>>>>>");
				
				if(titleIdolLiveTopLeft != null && !titleIdolLiveTopLeft.equalsIgnoreCase("") && !titleIdolLiveTopLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopLeft;
						
						titleTopleftTextView.setText(gotoTitle);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleTopleftTextView.setText(titleIdolLiveTopLeft);
						titleTopleftTextView.setVisibility(View.VISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleTopleftTextView.setVisibility(View.GONE);
				}
				
			}
			
		}
		
		
		// Binds the top-right cell from list index 1; this runs for lists of two or more items.
		// The steps match the top-left block, applied to the top-right views: listener, cover,
		// status tag, pay icon, star tag, count, divider, then title.
		if(idolLiveTopRight != null){
			
			String idStrIdolLiveTopRight = idolLiveTopRight.get_id();
			// A final copy of this cell's id for the listener below to capture, fixed when the
			// cell is bound.
			final String IdStrIdolLiveTopRight = idStrIdolLiveTopRight;
			String titleIdolLiveTopRight = idolLiveTopRight.getTitle();
			int likeNumIdolLiveTopRight = idolLiveTopRight.getLike_num();
			int viewNumIdolLiveTopRight = idolLiveTopRight.getView_num();
			String commentNumIdolLiveTopRight = idolLiveTopRight.getComment_num();
			int onlineNumIdolLiveTopRight = idolLiveTopRight.getOnline_num();
			int isPayIdolLiveTopRight = idolLiveTopRight.getIs_pay();
			int liveStatusIdolLiveTopRight = idolLiveTopRight.getLive_status();
			String startTimeIdolLiveTopRight = idolLiveTopRight.getStart_time();
			String endTimeIdolLiveTopRight = idolLiveTopRight.getEnd_time();
			String priceIdolLiveTopRight = idolLiveTopRight.getPrice();
			String imgIdolLiveTopRight = idolLiveTopRight.getImg();
			String shareUrlIdolLiveTopRight = idolLiveTopRight.getShare_url();
			String introductionUrlIdolLiveTopRight = idolLiveTopRight.getIntroduction_url();
			String htmlTextIdolLiveTopRight = idolLiveTopRight.getHtml_text();
			String videoLengthIdolLiveTopRight = idolLiveTopRight.getVideo_length();
			StarInfoListItem starInfoListItemIdolLiveTopRight = idolLiveTopRight.getStar();
			String starTagIdolLiveTopRight = idolLiveTopRight.getStar_tag();
			UserInfo userInfoAuthorIdolLiveTopRight = idolLiveTopRight.getAuthor();
			int liveTypeIdolLiveTopRight = idolLiveTopRight.getLive_type();
			String videoIdIdolLiveTopRight = idolLiveTopRight.getVideoid();
			String startTimeStrIdolLiveTopRight = idolLiveTopRight.getStart_time_str();
			
			// Logs every field of the item at index 1 for debugging; none of these log calls
			// affects what the cell shows.
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight _id ==" + idStrIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight title ==" + titleIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight like_num ==" + likeNumIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight view_num ==" + viewNumIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight comment_num ==" + commentNumIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight online_num ==" + onlineNumIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight is_pay ==" + isPayIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight live_status ==" + liveStatusIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight start_time ==" + startTimeIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight end_time ==" + endTimeIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight price ==" + priceIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight img ==" + imgIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight share_url ==" + shareUrlIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight introduction_url ==" + introductionUrlIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight html_text ==" + htmlTextIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight video_length ==" + videoLengthIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight starInfoListItem ==" + starInfoListItemIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight star_tag ==" + starTagIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight author ==" + userInfoAuthorIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight live_type ==" + liveTypeIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight videoid ==" + videoIdIdolLiveTopRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight start_time_str ==" + startTimeStrIdolLiveTopRight);
			
			// Taps on the top-right cell follow the same rule as the top-left: network check
			// first, then the fragment's pay-live task with this cell's id, or the network error
			// toast when offline.
			videoTopRightRelativeLayout.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++videoTopRightRelativeLayout onClick>>>>>>");
					
					if(IdolUtil.checkNet(context)){
						
						// A null fragment turns an online tap into a no-op apart from the log.
						if(mainFragmentMainFeedVideoliveNew != null){
							mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(IdStrIdolLiveTopRight);
						}
						
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}
				

			});
			
			// Cover for index 1: treated as present only when it is not null, not empty and not
			// the text null in any case; otherwise the placeholder branch below is used.
			if(null != imgIdolLiveTopRight && !imgIdolLiveTopRight.equalsIgnoreCase("") && !imgIdolLiveTopRight.equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
				
				String photoUrl = imgIdolLiveTopRight;
				
				Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
				
				String webUrl = photoUrl;
				
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
					
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					
					// Same placeholder for loading and error, so a failed top-right cover looks
					// like one still loading.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag tag = imageTagFactory.build(webUrl, context);
					// The ImageTag goes on the top-right image view before load, since load takes
					// no URL argument and the callback casts this tag back.
					videoPhotoToprightImageView.setTag(tag);
					
					// Loads with the same shared loader and the same isDelayApplyBitmap as the
					// other three cells; the listener only logs the outcome.
					IdolApplication.getImageLoader().getLoader().load(videoPhotoToprightImageView, isDelayApplyBitmap, new OnImageLoadedListener(){

						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							
							ImageTag imageTag = (ImageTag) imageView.getTag();
							
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							
							// The same status logging as for the top-left cell. Codes outside 1 to
							// 4 add no label line, and none of the branches changes the view.
							if(status == 1) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					        } else if(status == 2) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					        	
					        } else if(status == 3) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					        	
					        }else if(status == 4) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					        	
					        }
							
						}
					    	
				    });
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					
					ImageWrapper imageWrapper = new ImageWrapper(videoPhotoToprightImageView);
					IdolApplication.getImageLoader().cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
					
				}
				
			}else{
				// No cover URL for index 1: the placeholder drawable goes to cacheResourceImage
				// wrapped around the top-right image view.
				Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
				
				ImageWrapper imageWrapper = new ImageWrapper(videoPhotoToprightImageView);
				IdolApplication.getImageLoader().cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
				
			}
			
			// Status tags for the top-right cell use the same mapping: 2 trailer, 1 and 5 live-on,
			// 4 LiveLast, 3 playback. Each known status sets all four tags.
			if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 2){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
				
				tagToprightLiveTrailerTextView.setVisibility(View.VISIBLE);
				tagToprightLiveOnTextView.setVisibility(View.INVISIBLE);
				tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
				tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
				// start_time_str both fills and gates the trailer tag; a missing value hides the
				// tag even though status 2 made it visible just above.
				if(startTimeStrIdolLiveTopRight != null && !startTimeStrIdolLiveTopRight.equalsIgnoreCase("") && !startTimeStrIdolLiveTopRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
					tagToprightLiveTrailerTextView.setText(startTimeStrIdolLiveTopRight);
					
					tagToprightLiveTrailerTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
					tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				}
				
			}else if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 5){
				
				// Status 5 reuses the live-on tag of status 1.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
				
				tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagToprightLiveOnTextView.setVisibility(View.VISIBLE);
				tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
				tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);
			}else if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 1){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
				
				tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagToprightLiveOnTextView.setVisibility(View.VISIBLE);
				tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
				tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
			}else if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 4){
				
				// Status 4 shows only the LiveLast tag for this cell.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
				
				tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagToprightLiveOnTextView.setVisibility(View.INVISIBLE);
				tagToprightLiveLastTextView.setVisibility(View.VISIBLE);
				tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
			}else if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 3){
				
				// Status 3 shows only the playback tag for this cell.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
				
				tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagToprightLiveOnTextView.setVisibility(View.INVISIBLE);
				tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
				tagToprightLivePlaybackTextView.setVisibility(View.VISIBLE);
				
			}else{
				// Unknown status: the four top-right tags are not touched.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status error>>>>>>");
			}
			
			// The pay icon is shown only for is_pay 1; any other value makes it INVISIBLE.
			if(isPayIdolLiveTopRight == 1){
				Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				tagToprightLivePayImageView.setVisibility(View.VISIBLE);
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				tagToprightLivePayImageView.setVisibility(View.INVISIBLE);
			}
			
			// The star tag is shown as text when present and removed with GONE when not.
			if (starTagIdolLiveTopRight != null && !starTagIdolLiveTopRight.equalsIgnoreCase("") && !starTagIdolLiveTopRight.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
				
				tagToprightTextView.setText(starTagIdolLiveTopRight);
				tagToprightTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
				tagToprightTextView.setVisibility(View.GONE);
			}
			
			// The online count is shown only when above zero; for example, 0 viewers removes the
			// count view with GONE.
			if(onlineNumIdolLiveTopRight > 0){
				Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
				
				tagToprightOnlineNumTextView.setText("" + StringUtil.formatNum4(onlineNumIdolLiveTopRight));
				tagToprightOnlineNumTextView.setVisibility(View.VISIBLE);
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
				
				tagToprightOnlineNumTextView.setVisibility(View.GONE);
			}
			
			// The divider shows only when both the star tag and the count are present. The
			// container is hidden, keeping its space, only when both are missing.
			if (starTagIdolLiveTopRight != null && !starTagIdolLiveTopRight.equalsIgnoreCase("") && !starTagIdolLiveTopRight.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
				
				if(onlineNumIdolLiveTopRight > 0){
					Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
					tagToprightViewLine.setVisibility(View.VISIBLE);
					tagToprightLinearLayout.setVisibility(View.VISIBLE);
				}else{
					tagToprightViewLine.setVisibility(View.GONE);
					tagToprightLinearLayout.setVisibility(View.VISIBLE);
				}
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
				
				if(onlineNumIdolLiveTopRight > 0){
					Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
					tagToprightViewLine.setVisibility(View.GONE);
					tagToprightLinearLayout.setVisibility(View.VISIBLE);
				}else{
					
					tagToprightViewLine.setVisibility(View.GONE);
					tagToprightLinearLayout.setVisibility(View.INVISIBLE);
				}
			}
			
			// Top-right title: the same rule under every status branch, with the bracketed prefix
			// only for live_type 2.
			if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 2){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
				
				if(titleIdolLiveTopRight != null && !titleIdolLiveTopRight.equalsIgnoreCase("") && !titleIdolLiveTopRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					// live_type 1 leaves the title as is.
					if(liveTypeIdolLiveTopRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						// live_type 2 puts the prefix and a space before the title.
						String gotoTitle = "[饭拍] " + titleIdolLiveTopRight;
						
						titleToprightTextView.setText(gotoTitle);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleToprightTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 5){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
				
				if(titleIdolLiveTopRight != null && !titleIdolLiveTopRight.equalsIgnoreCase("") && !titleIdolLiveTopRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopRight;
						
						titleToprightTextView.setText(gotoTitle);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleToprightTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 1){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
				
				if(titleIdolLiveTopRight != null && !titleIdolLiveTopRight.equalsIgnoreCase("") && !titleIdolLiveTopRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopRight;
						
						titleToprightTextView.setText(gotoTitle);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleToprightTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 4){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
				
				if(titleIdolLiveTopRight != null && !titleIdolLiveTopRight.equalsIgnoreCase("") && !titleIdolLiveTopRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopRight;
						
						titleToprightTextView.setText(gotoTitle);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleToprightTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 3){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
				
				if(titleIdolLiveTopRight != null && !titleIdolLiveTopRight.equalsIgnoreCase("") && !titleIdolLiveTopRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopRight;
						
						titleToprightTextView.setText(gotoTitle);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleToprightTextView.setVisibility(View.GONE);
				}
				
			}else{
				
				// An unrecognised status still sets the top-right title, although its status tags
				// were left unchanged above.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status error>>>>>>");
				
				if(titleIdolLiveTopRight != null && !titleIdolLiveTopRight.equalsIgnoreCase("") && !titleIdolLiveTopRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveTopRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveTopRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveTopRight;
						
						titleToprightTextView.setText(gotoTitle);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleToprightTextView.setText(titleIdolLiveTopRight);
						titleToprightTextView.setVisibility(View.VISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleToprightTextView.setVisibility(View.GONE);
				}
				
			}
			
		}
		
		// Binds the bottom-left cell from list index 2. This runs only when the list has three or
		// more items, which are exactly the cases where the bottom row is made visible above.
		if(idolLiveBottomLeft != null){
			
			String idStrIdolLiveBottomLeft = idolLiveBottomLeft.get_id();
			// A final id copy captured by the bottom-left listener, fixed at bind time.
			final String IdStrIdolLiveBottomLeft = idStrIdolLiveBottomLeft;
			String titleIdolLiveBottomLeft = idolLiveBottomLeft.getTitle();
			int likeNumIdolLiveBottomLeft = idolLiveBottomLeft.getLike_num();
			int viewNumIdolLiveBottomLeft = idolLiveBottomLeft.getView_num();
			String commentNumIdolLiveBottomLeft = idolLiveBottomLeft.getComment_num();
			int onlineNumIdolLiveBottomLeft = idolLiveBottomLeft.getOnline_num();
			int isPayIdolLiveBottomLeft = idolLiveBottomLeft.getIs_pay();
			int liveStatusIdolLiveBottomLeft = idolLiveBottomLeft.getLive_status();
			String startTimeIdolLiveBottomLeft = idolLiveBottomLeft.getStart_time();
			String endTimeIdolLiveBottomLeft = idolLiveBottomLeft.getEnd_time();
			String priceIdolLiveBottomLeft = idolLiveBottomLeft.getPrice();
			String imgIdolLiveBottomLeft = idolLiveBottomLeft.getImg();
			String shareUrlIdolLiveBottomLeft = idolLiveBottomLeft.getShare_url();
			String introductionUrlIdolLiveBottomLeft = idolLiveBottomLeft.getIntroduction_url();
			String htmlTextIdolLiveBottomLeft = idolLiveBottomLeft.getHtml_text();
			String videoLengthIdolLiveBottomLeft = idolLiveBottomLeft.getVideo_length();
			StarInfoListItem starInfoListItemIdolLiveBottomLeft = idolLiveBottomLeft.getStar();
			String starTagIdolLiveBottomLeft = idolLiveBottomLeft.getStar_tag();
			UserInfo userInfoAuthorIdolLiveBottomLeft = idolLiveBottomLeft.getAuthor();
			int liveTypeIdolLiveBottomLeft = idolLiveBottomLeft.getLive_type();
			String videoIdIdolLiveBottomLeft = idolLiveBottomLeft.getVideoid();
			final String startTimeStrIdolLiveBottomLeft = idolLiveBottomLeft.getStart_time_str();
			
			// Logs the fields of the item at index 2; these lines change nothing on screen.
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft _id ==" + idStrIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft title ==" + titleIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft like_num ==" + likeNumIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft view_num ==" + viewNumIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft comment_num ==" + commentNumIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft online_num ==" + onlineNumIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft is_pay ==" + isPayIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft live_status ==" + liveStatusIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft start_time ==" + startTimeIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft end_time ==" + endTimeIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft price ==" + priceIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft img ==" + imgIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft share_url ==" + shareUrlIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft introduction_url ==" + introductionUrlIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft html_text ==" + htmlTextIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft video_length ==" + videoLengthIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft starInfoListItem ==" + starInfoListItemIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft star_tag ==" + starTagIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft author ==" + userInfoAuthorIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft live_type ==" + liveTypeIdolLiveBottomLeft);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft videoid ==" + videoIdIdolLiveBottomLeft);
			
			// The bottom-left listener is set only when index 2 exists. With fewer items the cell
			// is INVISIBLE and so receives no taps.
			videoBottomLeftRelativeLayout.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++videoBottomLeftRelativeLayout onClick>>>>>>");
					
					// Offline taps show the network error toast instead of starting the task;
					// online taps with a non-null fragment start it with this cell's id.
					if(IdolUtil.checkNet(context)){
						
						if(mainFragmentMainFeedVideoliveNew != null){
							mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(IdStrIdolLiveBottomLeft);
						}
						
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}
				

			});
			
			// The cover URL test for index 2 uses the same rule as the other cells: null, empty or
			// the text null in any case all mean no cover.
			if(null != imgIdolLiveBottomLeft && !imgIdolLiveBottomLeft.equalsIgnoreCase("") && !imgIdolLiveBottomLeft.equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
				
				String photoUrl = imgIdolLiveBottomLeft;
				
				Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
				
				String webUrl = photoUrl;
				
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
					
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					
					// A single placeholder serves as both the loading and the error image for this
					// cell.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag tag = imageTagFactory.build(webUrl, context);
					// Set the ImageTag before loading; the callback casts the tag back and reads
					// its URL.
					videoPhotoBottomleftImageView.setTag(tag);
					
					// Loads with the shared loader and the same isDelayApplyBitmap as the rest of
					// the grid.
					IdolApplication.getImageLoader().getLoader().load(videoPhotoBottomleftImageView, isDelayApplyBitmap, new OnImageLoadedListener(){

						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							
							ImageTag imageTag = (ImageTag) imageView.getTag();
							
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							
							// Status codes are only logged here, as in the other cells.
							if(status == 1) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					        } else if(status == 2) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					        	
					        } else if(status == 3) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					        	
					        }else if(status == 4) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					        	
					        }
							
						}
					    	
				    });
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					
					ImageWrapper imageWrapper = new ImageWrapper(videoPhotoBottomleftImageView);
					IdolApplication.getImageLoader().cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
					
				}
				
			}else{
				// No cover URL: a wrapper around the bottom-left image view goes to
				// cacheResourceImage with the placeholder drawable.
				Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
				
				ImageWrapper imageWrapper = new ImageWrapper(videoPhotoBottomleftImageView);
				IdolApplication.getImageLoader().cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
				
			}
			
			// Bottom-left status tags use the same five-way mapping, and each known status sets
			// all four tags.
			if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 2){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
				
				tagBottomleftLiveTrailerTextView.setVisibility(View.VISIBLE);
				tagBottomleftLiveOnTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
				// For status 2, a present start_time_str becomes the trailer tag's text; a missing
				// one hides the trailer tag, leaving no status tag visible.
				if(startTimeStrIdolLiveBottomLeft != null && !startTimeStrIdolLiveBottomLeft.equalsIgnoreCase("") && !startTimeStrIdolLiveBottomLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
					tagBottomleftLiveTrailerTextView.setText(startTimeStrIdolLiveBottomLeft);
					
					tagBottomleftLiveTrailerTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
					tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				}
				
			}else if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 5){
				
				// Status 5, like status 1, shows the live-on tag.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
				
				tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLiveOnTextView.setVisibility(View.VISIBLE);
				tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
			}else if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 1){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
				
				tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLiveOnTextView.setVisibility(View.VISIBLE);
				tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
			}else if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 4){
				
				// Status 4 shows the LiveLast tag.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
				
				tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLiveOnTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLiveLastTextView.setVisibility(View.VISIBLE);
				tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
			}else if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 3){
				
				// Status 3 shows the playback tag.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
				
				tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLiveOnTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
				tagBottomleftLivePlaybackTextView.setVisibility(View.VISIBLE);
				
			}else{
				// Other status values leave the bottom-left tags unchanged.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status error>>>>>>");
			}
			
			// The pay icon is visible for is_pay 1 only, INVISIBLE otherwise.
			if(isPayIdolLiveBottomLeft == 1){
				Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				tagBottomleftLivePayImageView.setVisibility(View.VISIBLE);
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				tagBottomleftLivePayImageView.setVisibility(View.INVISIBLE);
			}
			
			// The star tag text is shown when present and removed with GONE when missing.
			if (starTagIdolLiveBottomLeft != null && !starTagIdolLiveBottomLeft.equalsIgnoreCase("") && !starTagIdolLiveBottomLeft.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
				
				tagBottomleftTextView.setText(starTagIdolLiveBottomLeft);
				tagBottomleftTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
				tagBottomleftTextView.setVisibility(View.GONE);
			}
			
			// An online count above zero is shown through formatNum4; zero or less removes the
			// view.
			if(onlineNumIdolLiveBottomLeft > 0){
				Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
				
				tagBottomleftOnlineNumTextView.setText("" + StringUtil.formatNum4(onlineNumIdolLiveBottomLeft));
				tagBottomleftOnlineNumTextView.setVisibility(View.VISIBLE);
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
				
				tagBottomleftOnlineNumTextView.setVisibility(View.GONE);
			}
			
			// Divider and container visibility follow from whether the tag and the count are
			// present, as in the top cells.
			if (starTagIdolLiveBottomLeft != null && !starTagIdolLiveBottomLeft.equalsIgnoreCase("") && !starTagIdolLiveBottomLeft.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
				
				if(onlineNumIdolLiveBottomLeft > 0){
					Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
					tagBottomleftViewLine.setVisibility(View.VISIBLE);
					tagBottomleftLinearLayout.setVisibility(View.VISIBLE);
				}else{
					tagBottomleftViewLine.setVisibility(View.GONE);
					tagBottomleftLinearLayout.setVisibility(View.VISIBLE);
				}
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
				
				if(onlineNumIdolLiveBottomLeft > 0){
					Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
					tagBottomleftViewLine.setVisibility(View.GONE);
					tagBottomleftLinearLayout.setVisibility(View.VISIBLE);
				}else{
					
					tagBottomleftViewLine.setVisibility(View.GONE);
					tagBottomleftLinearLayout.setVisibility(View.INVISIBLE);
				}
			}
			
			// Bottom-left title: the same rule in all status branches.
			if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 2){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
				
				if(titleIdolLiveBottomLeft != null && !titleIdolLiveBottomLeft.equalsIgnoreCase("") && !titleIdolLiveBottomLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomLeft == 2){
						// live_type 2 gets the prefixed title.
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomLeft;
						
						titleBottomleftTextView.setText(gotoTitle);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomleftTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 5){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
				
				if(titleIdolLiveBottomLeft != null && !titleIdolLiveBottomLeft.equalsIgnoreCase("") && !titleIdolLiveBottomLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomLeft;
						
						titleBottomleftTextView.setText(gotoTitle);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomleftTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 1){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
				
				if(titleIdolLiveBottomLeft != null && !titleIdolLiveBottomLeft.equalsIgnoreCase("") && !titleIdolLiveBottomLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomLeft;
						
						titleBottomleftTextView.setText(gotoTitle);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomleftTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 4){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
				
				if(titleIdolLiveBottomLeft != null && !titleIdolLiveBottomLeft.equalsIgnoreCase("") && !titleIdolLiveBottomLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomLeft;
						
						titleBottomleftTextView.setText(gotoTitle);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomleftTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 3){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
				
				if(titleIdolLiveBottomLeft != null && !titleIdolLiveBottomLeft.equalsIgnoreCase("") && !titleIdolLiveBottomLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomLeft;
						
						titleBottomleftTextView.setText(gotoTitle);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomleftTextView.setVisibility(View.GONE);
				}
				
			}else{
				
				// A title is still set for an unrecognised status.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status error>>>>>>");
				
				if(titleIdolLiveBottomLeft != null && !titleIdolLiveBottomLeft.equalsIgnoreCase("") && !titleIdolLiveBottomLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomLeft == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomLeft == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomLeft;
						
						titleBottomleftTextView.setText(gotoTitle);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomleftTextView.setText(titleIdolLiveBottomLeft);
						titleBottomleftTextView.setVisibility(View.VISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomleftTextView.setVisibility(View.GONE);
				}
				
			}
			
		}
		
		// Binds the bottom-right cell from list index 3, which exists only when the list has four
		// or more items; this is the only case where this cell is left visible.
		if(idolLiveBottomRight != null){
			
			String idStrIdolLiveBottomRight = idolLiveBottomRight.get_id();
			// A final id copy for the bottom-right listener.
			final String IdStrIdolLiveBottomRight = idStrIdolLiveBottomRight;
			String titleIdolLiveBottomRight = idolLiveBottomRight.getTitle();
			int likeNumIdolLiveBottomRight = idolLiveBottomRight.getLike_num();
			int viewNumIdolLiveBottomRight = idolLiveBottomRight.getView_num();
			String commentNumIdolLiveBottomRight = idolLiveBottomRight.getComment_num();
			int onlineNumIdolLiveBottomRight = idolLiveBottomRight.getOnline_num();
			int isPayIdolLiveBottomRight = idolLiveBottomRight.getIs_pay();
			int liveStatusIdolLiveBottomRight = idolLiveBottomRight.getLive_status();
			String startTimeIdolLiveBottomRight = idolLiveBottomRight.getStart_time();
			String endTimeIdolLiveBottomRight = idolLiveBottomRight.getEnd_time();
			String priceIdolLiveBottomRight = idolLiveBottomRight.getPrice();
			String imgIdolLiveBottomRight = idolLiveBottomRight.getImg();
			String shareUrlIdolLiveBottomRight = idolLiveBottomRight.getShare_url();
			String introductionUrlIdolLiveBottomRight = idolLiveBottomRight.getIntroduction_url();
			String htmlTextIdolLiveBottomRight = idolLiveBottomRight.getHtml_text();
			String videoLengthIdolLiveBottomRight = idolLiveBottomRight.getVideo_length();
			StarInfoListItem starInfoListItemIdolLiveBottomRight = idolLiveBottomRight.getStar();
			String starTagIdolLiveBottomRight = idolLiveBottomRight.getStar_tag();
			UserInfo userInfoAuthorIdolLiveBottomRight = idolLiveBottomRight.getAuthor();
			int liveTypeIdolLiveBottomRight = idolLiveBottomRight.getLive_type();
			String videoIdIdolLiveBottomRight = idolLiveBottomRight.getVideoid();
			String startTimeStrIdolLiveBottomRight = idolLiveBottomRight.getStart_time_str();
			
			// Logs the fields of the item at index 3; nothing here reaches the views.
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight _id ==" + idStrIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight title ==" + titleIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight like_num ==" + likeNumIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight view_num ==" + viewNumIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight comment_num ==" + commentNumIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight online_num ==" + onlineNumIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight is_pay ==" + isPayIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight live_status ==" + liveStatusIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight start_time ==" + startTimeIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight end_time ==" + endTimeIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight price ==" + priceIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight img ==" + imgIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight share_url ==" + shareUrlIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight introduction_url ==" + introductionUrlIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight html_text ==" + htmlTextIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight video_length ==" + videoLengthIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight starInfoListItem ==" + starInfoListItemIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight star_tag ==" + starTagIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight author ==" + userInfoAuthorIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight live_type ==" + liveTypeIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight videoid ==" + videoIdIdolLiveBottomRight);
			Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight start_time_str ==" + startTimeStrIdolLiveBottomRight);
			
			// The bottom-right tap follows the same network-check-then-task rule as the other
			// three cells, using this cell's id.
			videoBottomRightRelativeLayout.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++videoBottomRightRelativeLayout onClick>>>>>>");
					
					// Offline taps only show the error toast.
					if(IdolUtil.checkNet(context)){
						
						if(mainFragmentMainFeedVideoliveNew != null){
							mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(IdStrIdolLiveBottomRight);
						}
						
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}

				
			});
			
			// The cover URL test for index 3 uses the same rule as the other cells.
			if(null != imgIdolLiveBottomRight && !imgIdolLiveBottomRight.equalsIgnoreCase("") && !imgIdolLiveBottomRight.equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
				
				String photoUrl = imgIdolLiveBottomRight;
				
				Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
				
				String webUrl = photoUrl;
				
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
					
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag tag = imageTagFactory.build(webUrl, context);
					// The ImageTag must be on the view before load runs, and must stay an ImageTag
					// for the callback's cast.
					videoPhotoBottomrightImageView.setTag(tag);
					
					// The shared loader and isDelayApplyBitmap again; the callback only logs.
					IdolApplication.getImageLoader().getLoader().load(videoPhotoBottomrightImageView, isDelayApplyBitmap, new OnImageLoadedListener(){

						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							
							ImageTag imageTag = (ImageTag) imageView.getTag();
							
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							
							if(status == 1) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					        } else if(status == 2) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					        	
					        } else if(status == 3) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					        	
					        }else if(status == 4) {
					        	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					        	
					        }
							
						}
					    	
				    });
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					
					ImageWrapper imageWrapper = new ImageWrapper(videoPhotoBottomrightImageView);
					IdolApplication.getImageLoader().cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
					
				}
				
			}else{
				// No cover URL: the placeholder drawable goes to cacheResourceImage for the
				// bottom-right image view.
				Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
				
				ImageWrapper imageWrapper = new ImageWrapper(videoPhotoBottomrightImageView);
				IdolApplication.getImageLoader().cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
				
			}
			
			// Bottom-right status tags use the same mapping as the other cells.
			if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 2){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
				
				tagBottomrightLiveTrailerTextView.setVisibility(View.VISIBLE);
				tagBottomrightLiveOnTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
				// The trailer tag shows start_time_str when present and is hidden when it is
				// missing.
				if(startTimeStrIdolLiveBottomRight != null && !startTimeStrIdolLiveBottomRight.equalsIgnoreCase("") && !startTimeStrIdolLiveBottomRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
					tagBottomrightLiveTrailerTextView.setText(startTimeStrIdolLiveBottomRight);
					
					tagBottomrightLiveTrailerTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
					tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				}
				
			}else if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 5){
				
				// Status 5 shows the live-on tag, as status 1 does.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
				
				tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLiveOnTextView.setVisibility(View.VISIBLE);
				tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);
			}else if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 1){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
				
				tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLiveOnTextView.setVisibility(View.VISIBLE);
				tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
			}else if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 4){
				
				// Status 4 shows the LiveLast tag.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
				
				tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLiveOnTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLiveLastTextView.setVisibility(View.VISIBLE);
				tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);
				
			}else if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 3){
				
				// Status 3 shows the playback tag.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
				
				tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLiveOnTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
				tagBottomrightLivePlaybackTextView.setVisibility(View.VISIBLE);
				
			}else{
				// Unknown statuses leave the bottom-right tags as they were.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status error>>>>>>");
			}
			
			// The pay icon is shown only for is_pay 1.
			if(isPayIdolLiveBottomRight == 1){
				Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				tagBottomrightLivePayImageView.setVisibility(View.VISIBLE);
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
				
				tagBottomrightLivePayImageView.setVisibility(View.INVISIBLE);
			}
			
			// The star tag is shown or removed with GONE, by the same presence test as before.
			if (starTagIdolLiveBottomRight != null && !starTagIdolLiveBottomRight.equalsIgnoreCase("") && !starTagIdolLiveBottomRight.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
				
				tagBottomrightTextView.setText(starTagIdolLiveBottomRight);
				tagBottomrightTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
				tagBottomrightTextView.setVisibility(View.GONE);
			}
			
			// The online count is shown only when positive.
			if(onlineNumIdolLiveBottomRight > 0){
				Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
				
				tagBottomrightOnlineNumTextView.setText("" + StringUtil.formatNum4(onlineNumIdolLiveBottomRight));
				tagBottomrightOnlineNumTextView.setVisibility(View.VISIBLE);
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
				
				tagBottomrightOnlineNumTextView.setVisibility(View.GONE);
			}
			
			// The divider needs both tag and count; the container goes INVISIBLE only when both
			// are absent.
			if (starTagIdolLiveBottomRight != null && !starTagIdolLiveBottomRight.equalsIgnoreCase("") && !starTagIdolLiveBottomRight.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
				
				if(onlineNumIdolLiveBottomRight > 0){
					Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
					tagBottomrightViewLine.setVisibility(View.VISIBLE);
					tagBottomrightLinearLayout.setVisibility(View.VISIBLE);
				}else{
					tagBottomrightViewLine.setVisibility(View.GONE);
					tagBottomrightLinearLayout.setVisibility(View.VISIBLE);
				}
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
				
				if(onlineNumIdolLiveBottomRight > 0){
					Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
					tagBottomrightViewLine.setVisibility(View.GONE);
					tagBottomrightLinearLayout.setVisibility(View.VISIBLE);
				}else{
					
					tagBottomrightViewLine.setVisibility(View.GONE);
					tagBottomrightLinearLayout.setVisibility(View.INVISIBLE);
				}
			}
			
			// Bottom-right title: the same rule across all status branches.
			if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 2){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
				
				if(titleIdolLiveBottomRight != null && !titleIdolLiveBottomRight.equalsIgnoreCase("") && !titleIdolLiveBottomRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomRight == 2){
						// live_type 2 puts the bracketed prefix before the title.
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomRight;
						
						titleBottomrightTextView.setText(gotoTitle);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomrightTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 5){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
				
				if(titleIdolLiveBottomRight != null && !titleIdolLiveBottomRight.equalsIgnoreCase("") && !titleIdolLiveBottomRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomRight;
						
						titleBottomrightTextView.setText(gotoTitle);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomrightTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 1){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
				
				if(titleIdolLiveBottomRight != null && !titleIdolLiveBottomRight.equalsIgnoreCase("") && !titleIdolLiveBottomRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomRight;
						
						titleBottomrightTextView.setText(gotoTitle);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomrightTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 4){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
				
				if(titleIdolLiveBottomRight != null && !titleIdolLiveBottomRight.equalsIgnoreCase("") && !titleIdolLiveBottomRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomRight;
						
						titleBottomrightTextView.setText(gotoTitle);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomrightTextView.setVisibility(View.GONE);
				}
				
			}else if(idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 3){
				
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
				
				if(titleIdolLiveBottomRight != null && !titleIdolLiveBottomRight.equalsIgnoreCase("") && !titleIdolLiveBottomRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomRight;
						
						titleBottomrightTextView.setText(gotoTitle);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomrightTextView.setVisibility(View.GONE);
				}
				
			}else{
				
				// An unrecognised status still gets its title set.
				Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status error>>>>>>");
				
				if(titleIdolLiveBottomRight != null && !titleIdolLiveBottomRight.equalsIgnoreCase("") && !titleIdolLiveBottomRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
					
					if(liveTypeIdolLiveBottomRight == 1){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else if(liveTypeIdolLiveBottomRight == 2){
						Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
						
						String gotoTitle = "[饭拍] " + titleIdolLiveBottomRight;
						
						titleBottomrightTextView.setText(gotoTitle);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
						
						titleBottomrightTextView.setText(titleIdolLiveBottomRight);
						titleBottomrightTextView.setVisibility(View.VISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
					titleBottomrightTextView.setVisibility(View.GONE);
				}
				
			}
			
		}
		
		
	}

	/**
	 * A plain holder for the views of one grid row. It has no methods, and its fields are
	 * package-private, so code in this package assigns them directly; convert reads them without
	 * null checks.
	 */
	public static class HomePageVideoLastLiveViewHolder {
		
		/**
		 * Both roots receive click listeners from convert that only log.
		 */
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		
		/**
		 * The top row and its two cells; the row is made visible for any non-empty list, and the
		 * right cell is INVISIBLE when there is a single item.
		 */
		LinearLayout videoTopLinearLayout;
		RelativeLayout videoTopLeftRelativeLayout;
		RelativeLayout videoTopRightRelativeLayout;
		
		TextView videoBottomliveTextView;
		/**
		 * The more bar, which opens the list screen chosen by idolLiveMainType and is removed for
		 * a null or empty list.
		 */
		RelativeLayout videoBottomliveRelativeLayout;
		/**
		 * The bottom row cells and their container; the container is GONE for lists of one or two
		 * items.
		 */
		RelativeLayout videoBottomLeftRelativeLayout;
		RelativeLayout videoBottomRightRelativeLayout;
		LinearLayout videoBottomLinearLayout;
		
		LinearLayout videoLiveLinearLayout;
		RelativeLayout videoTitleliveRelativeLayout;
		
		ImageView videoTitleliveImageView;
		
		RelativeLayout tagTypeTopleftRelativeLayout;
		/**
		 * Top-left cell views. For known statuses, convert keeps the four status tags mutually
		 * exclusive. The pay icon and the tag container are hidden with INVISIBLE, while the
		 * title, star tag, count and divider are removed with GONE.
		 */
		TextView tagTopleftLiveTrailerTextView;
		TextView tagTopleftLiveOnTextView;
		TextView tagTopleftLiveLastTextView;
		TextView tagTopleftLivePlaybackTextView;
		ImageView tagTopleftLivePayImageView;
		TextView titleTopleftTextView;
		TextView tagTopleftTextView;
		TextView tagTopleftOnlineNumTextView;
		View tagTopleftViewLine;
		LinearLayout tagTopleftLinearLayout;
		/**
		 * The cover image; convert sets an ImageTag on it before each load, and the load callback
		 * casts that tag back, so the tag slot must not hold other data.
		 */
		ImageView videoPhotoTopleftImageView;
		
		RelativeLayout tagTypeToprightRelativeLayout;
		/**
		 * Top-right cell views, bound from list index 1.
		 */
		TextView tagToprightLiveTrailerTextView;
		TextView tagToprightLiveOnTextView;
		TextView tagToprightLiveLastTextView;
		TextView tagToprightLivePlaybackTextView;
		ImageView tagToprightLivePayImageView;
		TextView titleToprightTextView;
		TextView tagToprightTextView;
		TextView tagToprightOnlineNumTextView;
		View tagToprightViewLine;
		LinearLayout tagToprightLinearLayout;
		ImageView videoPhotoToprightImageView;
		
		
		RelativeLayout tagTypeBottomleftRelativeLayout;
		/**
		 * Bottom-left cell views, bound from list index 2.
		 */
		TextView tagBottomleftLiveTrailerTextView;
		TextView tagBottomleftLiveOnTextView;
		TextView tagBottomleftLiveLastTextView;
		TextView tagBottomleftLivePlaybackTextView;
		ImageView tagBottomleftLivePayImageView;
		TextView titleBottomleftTextView;
		TextView tagBottomleftTextView;
		TextView tagBottomleftOnlineNumTextView;
		View tagBottomleftViewLine;
		LinearLayout tagBottomleftLinearLayout;
		ImageView videoPhotoBottomleftImageView;
		
		
		RelativeLayout tagTypeBottomrightRelativeLayout;
		/**
		 * Bottom-right cell views, bound from list index 3.
		 */
		TextView tagBottomrightLiveTrailerTextView;
		TextView tagBottomrightLiveOnTextView;
		TextView tagBottomrightLiveLastTextView;
		TextView tagBottomrightLivePlaybackTextView;
		ImageView tagBottomrightLivePayImageView;
		TextView titleBottomrightTextView;
		TextView tagBottomrightTextView;
		TextView tagBottomrightOnlineNumTextView;
		View tagBottomrightViewLine;
		LinearLayout tagBottomrightLinearLayout;
		ImageView videoPhotoBottomrightImageView;

		
	}

}
