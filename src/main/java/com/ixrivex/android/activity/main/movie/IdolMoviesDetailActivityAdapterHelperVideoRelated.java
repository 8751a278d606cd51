/*
 * Fills a fixed three-slot related-video block (top, middle, bottom) of a movie detail screen from
 * a list of video responses. The static convert method picks the first three list items and sets
 * the divider and "more" visibility from the list size. It then handles each slot the same way:
 * hide it, or fill its thumbnail, view count and title and attach a click handler. Thumbnails go
 * through the application-wide image loader, with a placeholder drawable when no usable URL
 * exists. Slot clicks check the network and open that item's detail by id, while the "more" view
 * starts a separate activity keyed by the collection id.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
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
 * Stateless holder of one static binder and its view-holder type; nothing here is kept between
 * calls.
 */
public class IdolMoviesDetailActivityAdapterHelperVideoRelated {
	/**
	 * Shared tag for every log line written by convert and by its listeners.
	 */
	public static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoRelated";

	
	/**
	 * Caller must pass a holder whose view fields are all already assigned, since every one used
	 * below is dereferenced without a null check. If the list is null or empty, no size branch
	 * runs and all three slots end up GONE. The divider and "more" visibilities are then left as
	 * the holder had them, while the "more" click listener is still attached.
	 */
	public static void convert(final Context context,
			String tv_collection_id,
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList,
			HomePageVideoRelatedViewHolder videoRelatedViewHolder,
			final boolean isBusy) {
		Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivityAdapterHelperVideoRelated convert>>>>>>");
		
		// A null slot reference means the slot is hidden; the branches below only ever assign
		// slots from the front, so bottom implies middle and middle implies top.
		StarPlanVideoDetailResponse starPlanVideoDetailResponseTop = null;
		StarPlanVideoDetailResponse starPlanVideoDetailResponseMiddle = null;
		StarPlanVideoDetailResponse starPlanVideoDetailResponseBottom = null;

		// Branches are tested from the largest size down, so a list of 5 takes items 0, 1 and 2
		// and ignores the rest. Only this 3-or-more case makes the middle-bottom divider, the
		// "more" view and the bottom divider VISIBLE.
		if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() >= 3) {
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideorelatedArrayList != null>>>>>>");
			starPlanVideoDetailResponseTop = starPlanVideoDetailResponseVideorelatedArrayList.get(0);
			starPlanVideoDetailResponseMiddle = starPlanVideoDetailResponseVideorelatedArrayList.get(1);
			starPlanVideoDetailResponseBottom = starPlanVideoDetailResponseVideorelatedArrayList.get(2);
			videoRelatedViewHolder.viewLineMiddleTop.setVisibility(View.VISIBLE);
			videoRelatedViewHolder.viewLineMiddleBottom.setVisibility(View.VISIBLE);		
			videoRelatedViewHolder.videoRelatedMoreTextView.setVisibility(View.VISIBLE);	
			videoRelatedViewHolder.viewLineBottomDiver.setVisibility(View.VISIBLE);			
		}else if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() >= 2) {
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideorelatedArrayList != null>>>>>>");
			starPlanVideoDetailResponseTop = starPlanVideoDetailResponseVideorelatedArrayList.get(0);
			starPlanVideoDetailResponseMiddle = starPlanVideoDetailResponseVideorelatedArrayList.get(1);
			starPlanVideoDetailResponseBottom = null;
			videoRelatedViewHolder.viewLineMiddleTop.setVisibility(View.VISIBLE);
			videoRelatedViewHolder.viewLineMiddleBottom.setVisibility(View.GONE);		
			videoRelatedViewHolder.videoRelatedMoreTextView.setVisibility(View.GONE);	
			videoRelatedViewHolder.viewLineBottomDiver.setVisibility(View.GONE);			
		}else if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() >= 1) {
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideorelatedArrayList != null>>>>>>");
			starPlanVideoDetailResponseTop = starPlanVideoDetailResponseVideorelatedArrayList.get(0);
			starPlanVideoDetailResponseMiddle = null;
			starPlanVideoDetailResponseBottom = null;
			videoRelatedViewHolder.viewLineMiddleTop.setVisibility(View.GONE);
			videoRelatedViewHolder.viewLineMiddleBottom.setVisibility(View.GONE);		
			videoRelatedViewHolder.videoRelatedMoreTextView.setVisibility(View.GONE);	
			videoRelatedViewHolder.viewLineBottomDiver.setVisibility(View.GONE);			
		}

		// Logs which slots were chosen, so a null here matches a GONE slot further down.
		Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseTop =="+starPlanVideoDetailResponseTop);
		Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseMiddle =="+starPlanVideoDetailResponseMiddle);
		Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseBottom =="+starPlanVideoDetailResponseBottom);
		
		Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivityAdapterHelperVideoRelated isBusy =="+isBusy);

		
		/******Top******/
		if(starPlanVideoDetailResponseTop != null 
				&& starPlanVideoDetailResponseTop.get_id() != null 
				&& !starPlanVideoDetailResponseTop.get_id().equalsIgnoreCase("") 
				&& !starPlanVideoDetailResponseTop.get_id().equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseTop != null>>>>>>");
			// The slot is shown only when its id is non-null, non-empty and not the text "null" in
			// any case. A list item whose id is "NULL" is therefore hidden even though it was
			// picked above.
			videoRelatedViewHolder.rootViewTopRelativeLayout.setVisibility(View.VISIBLE);
			// Captured as final so the click listener below can open this exact item later.
			final String _id = starPlanVideoDetailResponseTop.get_id();
			final ImgItemwithId[] imgItemwithIds = starPlanVideoDetailResponseTop.getImages();
			// These getter results are discarded; of the response only id, images, views, title
			// and text affect the view.
			starPlanVideoDetailResponseTop.getStarinfo();
			starPlanVideoDetailResponseTop.getAttitude();
			starPlanVideoDetailResponseTop.getComment_num();
			starPlanVideoDetailResponseTop.getDanmu_num();
			starPlanVideoDetailResponseTop.getShare_num();
			starPlanVideoDetailResponseTop.getCopyright();
			starPlanVideoDetailResponseTop.getStatus();
			final int viewsNum = starPlanVideoDetailResponseTop.getViews();
			final String videotitle = starPlanVideoDetailResponseTop.getTitle();
			final String text = starPlanVideoDetailResponseTop.getText();
			starPlanVideoDetailResponseTop.getPublic_time();
			starPlanVideoDetailResponseTop.getUrl_page();
			starPlanVideoDetailResponseTop.getUrl_source();

			
			
			/**********Images****************/
			ImgItem imgItem = null;
			// Only the first image of the array is used for the thumbnail; an empty or null array
			// falls through to the placeholder.
			if(imgItemwithIds != null && imgItemwithIds.length > 0){
				Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseTop imgItemwithIds != null>>>>>>");
				ImgItemwithId imgItemwithId = imgItemwithIds[0];
				imgItem = imgItemwithId.getImg_url();
				if(imgItem != null 
						&& imgItem.getMiddle_pic() != null 
						&& !imgItem.getMiddle_pic().equalsIgnoreCase("") 
						&& !imgItem.getMiddle_pic().equalsIgnoreCase("null")){	
					Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseTop imgItem != null>>>>>>");
					String photoUrl = imgItem.getMiddle_pic();
					if(photoUrl != null && photoUrl.startsWith("https://")){
						photoUrl = photoUrl.replace("https://", "http://");
					}
					if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseTop photoUrl != null>>>>>>");

						// The same drawable serves as both loading placeholder and error image, so
						// a failed load looks identical to a pending one.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						// load receives no URL argument, so the tag set here is what carries
						// photoUrl to it; it must be set before the load call.
						videoRelatedViewHolder.videoPhotoTopImageView.setTag(imageTag);
						// isBusy is passed straight to the loader, and the listener only logs the
						// outcome without touching the view.
						IdolApplication.getImageLoader().getLoader().load(videoRelatedViewHolder.videoPhotoTopImageView, isBusy, new OnImageLoadedListener(){

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag)imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
								if(status == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(status == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(status == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(status == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}

						});
					}else{
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						// Sets the placeholder drawable directly instead of starting a network
						// load.
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(videoRelatedViewHolder.videoPhotoTopImageView), R.drawable.idol_photo_loading_default_black40);
					}	
					
				}else{
					// Image entry missing, or its middle_pic is null, empty or "null": fall back
					// to the placeholder.
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(videoRelatedViewHolder.videoPhotoTopImageView), R.drawable.idol_photo_loading_default_black40);
				}
			}else{
				// No images at all for this item: the thumbnail shows the placeholder.
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(videoRelatedViewHolder.videoPhotoTopImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			/*******观看数*******/
			if(viewsNum > 0){
				videoRelatedViewHolder.videoPlayTotalTopTextView.setText(StringUtil.formatNum(viewsNum));
				videoRelatedViewHolder.tagTopLinearLayout.setVisibility(View.VISIBLE);
				videoRelatedViewHolder.videoPlayTotalTopTextView.setVisibility(View.VISIBLE);
			}else{
				videoRelatedViewHolder.tagTopLinearLayout.setVisibility(View.INVISIBLE);
				videoRelatedViewHolder.videoPlayTotalTopTextView.setVisibility(View.INVISIBLE);
			}
						
		
			// The title falls back to the item's text; when both are blank or "null" the title
			// view is made INVISIBLE.
			if(videotitle != null && !videotitle.equalsIgnoreCase("") && !videotitle.equalsIgnoreCase("null")){
				videoRelatedViewHolder.titleTopTextView.setText(videotitle);
				videoRelatedViewHolder.titleTopTextView.setVisibility(View.VISIBLE);
			}else{
				if(text != null 
						&& !text.equalsIgnoreCase("") 
						&& !text.equalsIgnoreCase("null")){
					videoRelatedViewHolder.titleTopTextView.setText(text);
					videoRelatedViewHolder.titleTopTextView.setVisibility(View.VISIBLE);
				}else{
					videoRelatedViewHolder.titleTopTextView.setVisibility(View.INVISIBLE);
				}
			}
			
		    // Registered on every convert call, replacing any listener from an earlier bind, so
		    // the closure always holds the current item's id.
		    videoRelatedViewHolder.rootViewTopRelativeLayout.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewTopRelativeLayout onClick>>>>>>");
					// Network is checked at click time, not bind time; when offline a toast is
					// shown and no navigation happens.
					if(IdolUtil.checkNet(context)){
						if(_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")){
							JumpUtil.jumpToNewVideoDetaiAc(context, _id);
						}
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
		    	
		    });
			
		}else{
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseTop == null>>>>>>");
			// GONE collapses the whole top row when there is no item or its id is unusable.
			videoRelatedViewHolder.rootViewTopRelativeLayout.setVisibility(View.GONE);
		}
		
		
		/******Middle******/
		if(starPlanVideoDetailResponseMiddle != null 
				&& starPlanVideoDetailResponseMiddle.get_id() != null 
				&& !starPlanVideoDetailResponseMiddle.get_id().equalsIgnoreCase("")
				&& !starPlanVideoDetailResponseMiddle.get_id().equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseMiddle != null>>>>>>");
			// Same id rule as the top slot: null, empty or "null" ids leave this row hidden.
			videoRelatedViewHolder.rootViewMiddleRelativeLayout.setVisibility(View.VISIBLE);
			// Final copy of the middle item's id for its click listener.
			final String _id = starPlanVideoDetailResponseMiddle.get_id();
			final ImgItemwithId[] imgItemwithIds = starPlanVideoDetailResponseMiddle.getImages();
			// Discarded getter results, as in the top slot.
			starPlanVideoDetailResponseMiddle.getStarinfo();
			starPlanVideoDetailResponseMiddle.getAttitude();
			starPlanVideoDetailResponseMiddle.getComment_num();
			starPlanVideoDetailResponseMiddle.getDanmu_num();
			starPlanVideoDetailResponseMiddle.getShare_num();
			starPlanVideoDetailResponseMiddle.getCopyright();
			starPlanVideoDetailResponseMiddle.getStatus();
			final int viewsNum = starPlanVideoDetailResponseMiddle.getViews();
			final String videotitle = starPlanVideoDetailResponseMiddle.getTitle();
			final String text = starPlanVideoDetailResponseMiddle.getText();
			starPlanVideoDetailResponseMiddle.getPublic_time();
			starPlanVideoDetailResponseMiddle.getUrl_page();
			starPlanVideoDetailResponseMiddle.getUrl_source();

			
			/**********Images****************/
			ImgItem imgItem = null;
			// First image only; the three fallbacks below show the placeholder on the middle
			// thumbnail.
			if(imgItemwithIds != null && imgItemwithIds.length > 0){
				Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseMiddle imgItemwithIds != null>>>>>>");
				ImgItemwithId imgItemwithId = imgItemwithIds[0];
				imgItem = imgItemwithId.getImg_url();
				if(imgItem != null 
						&& imgItem.getMiddle_pic() != null 
						&& !imgItem.getMiddle_pic().equalsIgnoreCase("") 
						&& !imgItem.getMiddle_pic().equalsIgnoreCase("null")){	
					Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseMiddle imgItem != null>>>>>>");
					String photoUrl = imgItem.getMiddle_pic();
					// Same https-to-http rewrite as the top slot.
					if(photoUrl != null && photoUrl.startsWith("https://")){
						photoUrl = photoUrl.replace("https://", "http://");
					}
					if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseMiddle photoUrl != null>>>>>>");

						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						// Tag carries the URL and placeholder to the loader, so it is set before
						// load.
						videoRelatedViewHolder.videoPhotoMiddleImageView.setTag(imageTag);
						IdolApplication.getImageLoader().getLoader().load(videoRelatedViewHolder.videoPhotoMiddleImageView, isBusy, new OnImageLoadedListener(){

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag)imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
								// Logs only; status values outside 1 to 4 get no named line.
								if(status == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(status == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(status == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(status == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}

						});
					}else{
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						// Placeholder instead of a network load for the middle thumbnail.
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(videoRelatedViewHolder.videoPhotoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
					}	
					
				}else{
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(videoRelatedViewHolder.videoPhotoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
				}
			}else{
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(videoRelatedViewHolder.videoPhotoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			/*******观看数*******/
			if(viewsNum > 0){
				videoRelatedViewHolder.videoPlayTotalMiddleTextView.setText(StringUtil.formatNum(viewsNum));
				videoRelatedViewHolder.tagMiddleLinearLayout.setVisibility(View.VISIBLE);
				videoRelatedViewHolder.videoPlayTotalMiddleTextView.setVisibility(View.VISIBLE);
			}else{
				videoRelatedViewHolder.tagMiddleLinearLayout.setVisibility(View.INVISIBLE);
				videoRelatedViewHolder.videoPlayTotalMiddleTextView.setVisibility(View.INVISIBLE);
			}
						
		
			// Title, then text, then INVISIBLE, in that order.
			if(videotitle != null && !videotitle.equalsIgnoreCase("") && !videotitle.equalsIgnoreCase("null")){
				videoRelatedViewHolder.titleMiddleTextView.setText(videotitle);
				videoRelatedViewHolder.titleMiddleTextView.setVisibility(View.VISIBLE);
			}else{
				if(text != null 
						&& !text.equalsIgnoreCase("") 
						&& !text.equalsIgnoreCase("null")){
					videoRelatedViewHolder.titleMiddleTextView.setText(text);
					videoRelatedViewHolder.titleMiddleTextView.setVisibility(View.VISIBLE);
				}else{
					videoRelatedViewHolder.titleMiddleTextView.setVisibility(View.INVISIBLE);
				}
			}
			
		    // Replaces any earlier listener on the middle row with one bound to this item's id.
		    videoRelatedViewHolder.rootViewMiddleRelativeLayout.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewMiddleRelativeLayout onClick>>>>>>");
					// Offline clicks show the network error toast instead of navigating.
					if(IdolUtil.checkNet(context)){
						if(_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")){
							JumpUtil.jumpToNewVideoDetaiAc(context, _id);
						}
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
		    	
		    });
			
		}else{
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseMiddle == null>>>>>>");
			// Also reached when the list had one item, since the middle reference stayed null.
			videoRelatedViewHolder.rootViewMiddleRelativeLayout.setVisibility(View.GONE);
		}
		
		
		/******Bottom******/
		if(starPlanVideoDetailResponseBottom != null 
				&& starPlanVideoDetailResponseBottom.get_id() != null 
				&& !starPlanVideoDetailResponseBottom.get_id().equalsIgnoreCase("") 
				&& !starPlanVideoDetailResponseBottom.get_id().equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseBottom != null>>>>>>");
			// Only reachable when the list had three or more items and the third id is usable.
			videoRelatedViewHolder.rootViewBottomRelativeLayout.setVisibility(View.VISIBLE);
			// Final copy of the bottom item's id for its click listener.
			final String _id = starPlanVideoDetailResponseBottom.get_id();
			final ImgItemwithId[] imgItemwithIds = starPlanVideoDetailResponseBottom.getImages();
			// Discarded getter results, as in the other slots.
			starPlanVideoDetailResponseBottom.getStarinfo();
			starPlanVideoDetailResponseBottom.getAttitude();
			starPlanVideoDetailResponseBottom.getComment_num();
			starPlanVideoDetailResponseBottom.getDanmu_num();
			starPlanVideoDetailResponseBottom.getShare_num();
			starPlanVideoDetailResponseBottom.getCopyright();
			starPlanVideoDetailResponseBottom.getStatus();
			final int viewsNum = starPlanVideoDetailResponseBottom.getViews();
			final String videotitle = starPlanVideoDetailResponseBottom.getTitle();
			final String text = starPlanVideoDetailResponseBottom.getText();
			starPlanVideoDetailResponseBottom.getPublic_time();
			starPlanVideoDetailResponseBottom.getUrl_page();
			starPlanVideoDetailResponseBottom.getUrl_source();

			
			
			/**********Images****************/
			ImgItem imgItem = null;
			// First image only; missing data below leads to the placeholder on the bottom
			// thumbnail.
			if(imgItemwithIds != null && imgItemwithIds.length > 0){
				Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseBottom imgItemwithIds != null>>>>>>");
				ImgItemwithId imgItemwithId = imgItemwithIds[0];
				imgItem = imgItemwithId.getImg_url();
				if(imgItem != null 
						&& imgItem.getMiddle_pic() != null 
						&& !imgItem.getMiddle_pic().equalsIgnoreCase("") 
						&& !imgItem.getMiddle_pic().equalsIgnoreCase("null")){	
					Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseBottom imgItem != null>>>>>>");
					String photoUrl = imgItem.getMiddle_pic();
					// Same https-to-http rewrite as the other slots.
					if(photoUrl != null && photoUrl.startsWith("https://")){
						photoUrl = photoUrl.replace("https://", "http://");
					}
					if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseBottom photoUrl != null>>>>>>");

						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						// Tag is set before load so the loader can find the URL for the bottom
						// thumbnail.
						videoRelatedViewHolder.videoPhotoBottomImageView.setTag(imageTag);
						IdolApplication.getImageLoader().getLoader().load(videoRelatedViewHolder.videoPhotoBottomImageView, isBusy, new OnImageLoadedListener(){

							@Override
							public void onImageLoaded(ImageView imageView, int status) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
								ImageTag imageTag = (ImageTag)imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
								// Logs only; the view is not changed by the callback.
								if(status == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(status == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(status == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(status == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}

						});
					}else{
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						// Placeholder instead of a network load for the bottom thumbnail.
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(videoRelatedViewHolder.videoPhotoBottomImageView), R.drawable.idol_photo_loading_default_black40);
					}	
					
				}else{
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(videoRelatedViewHolder.videoPhotoBottomImageView), R.drawable.idol_photo_loading_default_black40);
				}
			}else{
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(videoRelatedViewHolder.videoPhotoBottomImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			/*******观看数*******/
			if(viewsNum > 0){
				videoRelatedViewHolder.videoPlayTotalBottomTextView.setText(StringUtil.formatNum(viewsNum));
				videoRelatedViewHolder.tagBottomLinearLayout.setVisibility(View.VISIBLE);
				videoRelatedViewHolder.videoPlayTotalBottomTextView.setVisibility(View.VISIBLE);
			}else{
				videoRelatedViewHolder.tagBottomLinearLayout.setVisibility(View.INVISIBLE);
				videoRelatedViewHolder.videoPlayTotalBottomTextView.setVisibility(View.INVISIBLE);
			}
						
		
			// Title, then text, then INVISIBLE, as in the other slots.
			if(videotitle != null && !videotitle.equalsIgnoreCase("") && !videotitle.equalsIgnoreCase("null")){
				videoRelatedViewHolder.titleBottomTextView.setText(videotitle);
				videoRelatedViewHolder.titleBottomTextView.setVisibility(View.VISIBLE);
			}else{
				if(text != null 
						&& !text.equalsIgnoreCase("") 
						&& !text.equalsIgnoreCase("null")){
					videoRelatedViewHolder.titleBottomTextView.setText(text);
					videoRelatedViewHolder.titleBottomTextView.setVisibility(View.VISIBLE);
				}else{
					videoRelatedViewHolder.titleBottomTextView.setVisibility(View.INVISIBLE);
				}
			}
			
		    // Replaces any earlier listener on the bottom row with one bound to this item's id.
		    videoRelatedViewHolder.rootViewBottomRelativeLayout.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewBottomRelativeLayout onClick>>>>>>");
					// Offline clicks show the network error toast instead of navigating.
					if(IdolUtil.checkNet(context)){
						if(_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")){
							JumpUtil.jumpToNewVideoDetaiAc(context, _id);
						}
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
		    	
		    });
			
		}else{
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseBottom == null>>>>>>");
			// Reached whenever fewer than three items were given, or the third id is unusable.
			videoRelatedViewHolder.rootViewBottomRelativeLayout.setVisibility(View.GONE);
		}
		
	    // Attached whatever the list size, even when the view is GONE. Unlike the slot clicks, it
	    // performs no network check.
	    videoRelatedViewHolder.videoRelatedMoreTextView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++videoRelatedMoreTextView onClick>>>>>>");
				Intent in = new Intent();
				// The activity is started from the application context rather than an Activity,
				// and Android requires FLAG_ACTIVITY_NEW_TASK for that.
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				in.setClass(IdolApplication.getContext(), IdolMoviesDetailActivityAdapterHelperVideoRelatedMore.class);
				Bundle bundle = new Bundle();
				// The collection id travels under the key "_id", so the started activity must read
				// that key.
				bundle.putString("_id", tv_collection_id);
				in.putExtras(bundle);
				IdolApplication.getContext().startActivity(in);
			}
	    	
	    });
	}



	
	/**
	 * Plain holder whose package-private fields the caller assigns from its inflated layout before
	 * calling convert. Each slot has its own group of image, count container, count text and
	 * title, plus a root layout that convert shows or hides.
	 */
	public static class HomePageVideoRelatedViewHolder{
		/**
		 * Hidden with GONE when no usable top item exists; its click opens the top item's detail.
		 */
		RelativeLayout rootViewTopRelativeLayout;//子容器
		RelativeLayout rootViewMiddleRelativeLayout;//子容器	
		RelativeLayout rootViewBottomRelativeLayout;//子容器
		LinearLayout rootViewLinearLayout;
		LinearLayout linearLayoutTop;
		LinearLayout middleLinearLayout;
		LinearLayout linearLayoutBottom;
		
		/**
		 * convert never changes this view's visibility.
		 */
		View viewLineTop;
		ImageView videoPhotoTopImageView;
		/**
		 * Hidden together with the count text when the item's view count is not positive.
		 */
		LinearLayout tagTopLinearLayout;//标签容器
		TextView videoPlayTotalTopTextView;//播放数
		TextView titleTopTextView;//标题
		View viewLineBottom;
		
		/**
		 * Visible only when the list had two or more items.
		 */
		View viewLineMiddleTop;
		ImageView videoPhotoMiddleImageView;
		LinearLayout tagMiddleLinearLayout;//标签容器
		TextView videoPlayTotalMiddleTextView;//播放数
		TextView titleMiddleTextView;//标题
		/**
		 * Visible only when the list had three or more items.
		 */
		View viewLineMiddleBottom;
		
		ImageView videoPhotoBottomImageView;
		LinearLayout tagBottomLinearLayout;//标签容器
		TextView videoPlayTotalBottomTextView;//播放数
		TextView titleBottomTextView;//标题
		TextView videoRelatedTextView;
		/**
		 * Visible only for three or more items; its click opens the full related list for the
		 * collection.
		 */
		TextView videoRelatedMoreTextView;
		/**
		 * Shown and hidden together with the "more" view.
		 */
		View viewLineBottomDiver;
		
	}

	

	
}
