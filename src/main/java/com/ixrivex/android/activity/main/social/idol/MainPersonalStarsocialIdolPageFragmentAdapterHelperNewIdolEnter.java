/*
 * Binds a StarInfoListItem onto a view holder for an idol entry: a cover image from
 * enter_background, a head image from logo_img, and name and intro text. Each of the four parts is
 * checked on its own, and a string counts as missing when it is null, empty or equals "null" in
 * any case. Images go through the application's image loader. An ImageTag built from the URL is
 * set as the view's tag before load is called, and isBusy is passed through unchanged. Missing
 * data shows a placeholder drawable for images and hides text views; the load listeners only log
 * the outcome.
 */
package com.ixrivex.android.activity.main.social.idol;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

/**
 * Stateless; everything it needs comes in through convert's arguments.
 */
public class MainPersonalStarsocialIdolPageFragmentAdapterHelperNewIdolEnter {
	public static final String TAG = "MainPersonalStarsocialIdolPageFragmentAdapterHelperNewIdolEnter";

	/**
	 * The holder must be non-null, since every branch dereferences its views; sysTime is only
	 * logged.
	 */
	public static void convert(final Context context, final HomePageIdolEnterViewHolder myIdolsViewHolder, final StarInfoListItem starInfoListItem, String sysTime, boolean isBusy) {
		Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++holder ==>>>>>>" + myIdolsViewHolder);
		Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItem ==" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime);
		Logger.LOG(TAG, ">>>>>>++++++convert isBusy ==" + isBusy);

		if (starInfoListItem != null) {
			Logger.LOG(TAG, ">>>>>>++++++starInfoListItem != null>>>>>>");
			String photoUrl = starInfoListItem.getEnter_background();
			// For example "NULL" or "" fall to the placeholder branch, while any other text is
			// treated as a URL.
			if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
				//封面
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				// The error image is set to the same drawable as the loading default, so a failed
				// load looks the same as one still pending.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag imageTag = imageTagFactory.build(photoUrl,context);
				// The listener casts the view's tag back to ImageTag, so the tag has to be set
				// before load runs.
				myIdolsViewHolder.coverImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader().load(myIdolsViewHolder.coverImageView,isBusy, new OnImageLoadedListener() {

					@Override
					public void onImageLoaded(ImageView imageView, int status) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
						ImageTag imageTag = (ImageTag) imageView.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

						// Statuses 1 to 4 are only logged; any other value is ignored, and the
						// view is left to the loader.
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
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				// Writing the placeholder through the loader replaces whatever image the view held
				// before.
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(myIdolsViewHolder.coverImageView), R.drawable.idol_photo_loading_default_black60);
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++starInfoListItem == null>>>>>>");
			IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(myIdolsViewHolder.coverImageView), R.drawable.idol_photo_loading_default_black60);
		}
		
		if (starInfoListItem != null) {
			Logger.LOG(TAG, ">>>>>>++++++starInfoListItem != null>>>>>>");
			String photoUrl = starInfoListItem.getLogo_img();
			if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
				//头像
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				// The head image uses the smaller black40 placeholder, for both loading and error,
				// instead of the cover's black60.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(photoUrl,context);
				myIdolsViewHolder.idolHeadImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader().load(myIdolsViewHolder.idolHeadImageView,isBusy, new OnImageLoadedListener() {

					@Override
					public void onImageLoaded(ImageView imageView, int status) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
						ImageTag imageTag = (ImageTag) imageView.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(myIdolsViewHolder.idolHeadImageView), R.drawable.idol_photo_loading_default_black40);
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++starInfoListItem == null>>>>>>");
			IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(myIdolsViewHolder.idolHeadImageView), R.drawable.idol_photo_loading_default_black40);
		}
	
		if (starInfoListItem != null) {
			Logger.LOG(TAG, ">>>>>>++++++starInfoListItem != null>>>>>>");
			// getName() is called up to four times, so the check and the displayed text come from
			// the same item at one point in the binding.
			if (starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
				myIdolsViewHolder.idolNameTextView.setText(starInfoListItem.getName());
				myIdolsViewHolder.idolNameTextView.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the view's space in the layout, unlike GONE, so neighbouring
				// views do not shift when the name is missing.
				myIdolsViewHolder.idolNameTextView.setVisibility(View.INVISIBLE);
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++starInfoListItem == null>>>>>>");
			myIdolsViewHolder.idolNameTextView.setVisibility(View.INVISIBLE);
		}
		
		if (starInfoListItem != null) {
			Logger.LOG(TAG, ">>>>>>++++++starInfoListItem != null>>>>>>");
			// Same missing-value rule as the name; an absent intro hides its view but keeps its
			// space.
			if (starInfoListItem.getEnter_intro() != null && !starInfoListItem.getEnter_intro().equalsIgnoreCase("") && !starInfoListItem.getEnter_intro().equalsIgnoreCase("null")) {
				myIdolsViewHolder.idolIntroTextView.setText(starInfoListItem.getEnter_intro());
				myIdolsViewHolder.idolIntroTextView.setVisibility(View.VISIBLE);
			} else {
				myIdolsViewHolder.idolIntroTextView.setVisibility(View.INVISIBLE);
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++starInfoListItem == null>>>>>>");
			myIdolsViewHolder.idolIntroTextView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Fields are package-private. convert reads only coverImageView, idolHeadImageView,
	 * idolNameTextView and idolIntroTextView, and those four must be set before convert is called.
	 */
	public static class HomePageIdolEnterViewHolder {
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout coverRelativeLayout;
		ImageView coverImageView;
		RelativeLayout idolRelativeLayout;
		ImageView idolHeadImageView;
		RelativeLayout idolHeadcoverRelativeLayout;
		TextView idolNameTextView;
		TextView idolIntroTextView;
	}
}
