/*
 * Binds one AdIdol onto a recycled ad view holder in the star feed. It sets the click handlers,
 * the description text and the picture, and fires impression tracking URLs. The short convert
 * overload forwards to the full one with category and item positions of 0. A row click hands the
 * landing page, the click trackers and the download flag to
 * AdvertisementManager.nativeADDataRefIsNull. A click on the close area broadcasts
 * "idol_ad_close_dialog" with the type and the ad. Impressions fire once per AdIdol object,
 * because the flag on the ad itself is cleared on its first bind.
 */
package com.ixrivex.android.activity.main.feedidol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.AdvertisementManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.Arrays;

import org.apache.http.client.HttpClient;

public class MainFoundMainHomePageFeedNewFragmentAdapterHelperAd {
    public static final String TAG = "MainFoundMainHomePageFeedNewFragmentAdapterHelperAd";

	/**
	 * Same as the full overload with categoryPosition and itemPosition both 0.
	 */
	public static void convert(final Context context, final AdIdol adIdol,
							   final HomePageIdolAdViewHolder holder,
							   final HttpClient idolNewHttpsClient,
							   int type, boolean init){
		convert(context, adIdol, 0, 0, holder, idolNewHttpsClient, type, init);
	}

	/**
	 * type travels only into the close broadcast, and init is handed to the image loader's load
	 * call.
	 */
	public static void convert(final Context context, final AdIdol adIdol,
							   int categoryPosition,
							   int itemPosition,
							   final HomePageIdolAdViewHolder holder,
							   final HttpClient idolNewHttpsClient,
							   int type, boolean init){
		final AdvertisementManager advertisementManager = AdvertisementManager.getInstance();

		// A null ad binds nothing, so the holder keeps the listeners, text and picture from
		// whatever ad it showed before.
		if(adIdol != null){
			Logger.LOG(TAG, ">>>>>>++++++needIdolAdNormal adIdol !=null>>>>>");

			// Fields are read once into final locals that the anonymous listeners capture.
			// track_impr_on is read here, before adIdol's flag is reset further down, so the
			// current bind still sees the value the ad arrived with.
			final int ad_type = adIdol.getAd_type();
			final int ad_location = adIdol.getAd_location();
			final String ad_img = adIdol.getAd_img();
			final String ad_html= adIdol.getAd_html();
			final String ad_landingpage= adIdol.getAd_landingpage();
			final String[] track_impr_pre = adIdol.getTrack_impr_pre();
			final String[] track_impr = adIdol.getTrack_impr();
			final String[] track_click = adIdol.getTrack_click();
			final String ad_description = adIdol.getAd_description();
			final int isDownload = adIdol.getAd_cpa();
			final String downloadUrl = adIdol.getAd_cpa_url();
			final String appName = adIdol.getAd_cpa_app_name();
			final String appIconUrl = adIdol.getAd_cpa_icon_url();
			final String fullPackageName = adIdol.getAd_cpa_package_name();
			final String appPackageSize = adIdol.getAd_cpa_file_length();
			final String[] track_download_complete = adIdol.getTrack_download_complete();
			final String[] track_setup_open = adIdol.getTrack_setup_open();
			final int track_impr_on = adIdol.getTrack_impr_on();

			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_type =="+ad_type);
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_location =="+ad_location);
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img =="+ad_img);
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_html =="+ad_html);
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_landingpage =="+ad_landingpage);
			if(track_impr_pre != null){
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_pre =="+Arrays.toString(track_impr_pre));
			}
			if(track_impr != null){
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr =="+Arrays.toString(track_impr));
			}
			if(track_click != null){
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_click =="+Arrays.toString(track_click));
			}
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_description =="+ad_description);

			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_cpa =="+isDownload);
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileUrl =="+downloadUrl);
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationTitle =="+appName);
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationUrl =="+appIconUrl);
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationPackagename =="+fullPackageName);
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileLength =="+appPackageSize);
			if(track_download_complete != null){
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_download_complete =="+Arrays.toString(track_download_complete));
			}
			if(track_setup_open != null){
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_setup_open =="+Arrays.toString(track_setup_open));
			}
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_on =="+track_impr_on);

			holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					// The click handler uses the values captured at bind time, together with the
					// same adIdol instance.
					advertisementManager.nativeADDataRefIsNull(adIdol, ad_landingpage, track_click, isDownload, idolNewHttpsClient, -1);
				}
			});

			holder.adDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++adDatacloseLinearLayout onClick>>>>>>");
					// Sent through the application context, so delivery does not depend on the
					// context passed to convert.
					Intent intent = new Intent();
					intent.setAction("idol_ad_close_dialog");
					Bundle mBundle = new Bundle();
					mBundle.putInt("type", type);
					mBundle.putParcelable("adIdol", adIdol);
					intent.putExtras(mBundle);
					IdolApplication.getContext().sendBroadcast(intent);
				}
			});


			// A missing description hides the text as INVISIBLE rather than GONE, so the title
			// view keeps its space and the row height stays the same.
			if(ad_description != null && !ad_description.equalsIgnoreCase("") && !ad_description.equalsIgnoreCase("null")){
				holder.adTitleTextView.setText(ad_description);
				holder.adTitleTextView.setVisibility(View.VISIBLE);
			}else{
				holder.adTitleTextView.setVisibility(View.INVISIBLE);
			}

			Logger.LOG(TAG, ">>>>>>++++++ photoUrl =="+ad_img);
			// The same non-null, non-empty and not "null" test as the description decides whether
			// a network load is attempted.
			if(ad_img != null && !ad_img.equalsIgnoreCase("") && !ad_img.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				// The same drawable serves as both the loading placeholder and the error image.
				int defaultResId = R.drawable.idol_photo_loading_default_black40;
				int errorResId = R.drawable.idol_photo_loading_default_black40;

				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, defaultResId);//设置图片加载过程中的图片资源id，这个id对应的图片会临时显示在需要加载图片的对象上，直到真实的图片加载完毕
				imageTagFactory.setErrorImageId(errorResId);//设置加载失败时显示在对象上的图片资源ID
				ImageTag imageTag = imageTagFactory.build(ad_img, context);//使用图片tag生成工厂获得一个ImageTag对象，这个对象用于传递给ImageLoader对象加载图片
				holder.adPhotoImageView.setTag(imageTag);//将ImageTag设置给ImageView，将来ImageLoader将从ImageView上获得ImageTag并查找&获得图片内容
				// The callback only logs the status code and the URL of the tag on the view; it
				// changes no views.
				IdolApplication.getImageLoader().getLoader().load(holder.adPhotoImageView, init, new OnImageLoadedListener() {

					@Override
					public void onImageLoaded(ImageView view, int status) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
						// The tag is read off the view at callback time, not taken from the local
						// imageTag.
						ImageTag imageTagNew = (ImageTag)view.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTagNew.getUrl());
						if(status == 1){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						}

						if(status == 2){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						}

						if(status == 3){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						}

						if(status == 4){
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						}
					}
				});

			}else{
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				//无图
				ImageWrapper imageWrapper = new ImageWrapper(holder.adPhotoImageView);//包装存放加载图片对象的容器
				// This replaces any picture left from an earlier bind of this holder with the
				// placeholder drawable.
				IdolApplication.getImageLoader().cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);//直接载入resource中的图片并显示在对象上
			}

			// impression tracking is reported only once per ad
			if(track_impr_on == 1){
				Logger.LOG(TAG, ">>>>>>++++++AdIdol.TRACK_IMPR_ON>>>>>>");
				// The flag is cleared on the shared AdIdol object before any tracker fires. For
				// example, an ad with 2 pre-impression and 3 impression URLs starts 5 tracking
				// tasks on its first bind and none when the same object is bound again.
				adIdol.setTrack_impr_on(0);

				// Pre-impression URLs are started before impression URLs, one tracking task per
				// URL, all using the same HttpClient; null or empty arrays are skipped.
				if(track_impr_pre != null && track_impr_pre.length > 0){
					Logger.LOG(TAG, ">>>>>>++++++track_impr_pre.length =="+track_impr_pre.length);
					for(int i=0;i<track_impr_pre.length;i++){
						Logger.LOG(TAG, ">>>>>>++++++track_impr_pre =="+track_impr_pre[i]);
						advertisementManager.startInitIdolAdTrackDataTask(track_impr_pre[i], idolNewHttpsClient);
					}
				}

				if(track_impr != null && track_impr.length > 0){
					Logger.LOG(TAG, ">>>>>>++++++track_impr.length =="+track_impr.length);
					for(int i=0;i<track_impr.length;i++){
						Logger.LOG(TAG, ">>>>>>++++++track_impr =="+track_impr[i]);
						advertisementManager.startInitIdolAdTrackDataTask(track_impr[i], idolNewHttpsClient);
					}
				}
			}
		}
	}

	
	/**
	 * Plain view holder filled by the adapter. convert uses only the root layout, the photo, the
	 * title and the close layout; the divider views and the close image are not touched here.
	 */
	public static class HomePageIdolAdViewHolder {
		public RelativeLayout rootViewRelativeLayout;
		public ImageView adPhotoImageView;
		public View lineTopView;
		public View lineBottomView;
		public TextView adTitleTextView;
		public View lineBottomRelativeLayoutView;
		public LinearLayout adDatacloseLinearLayout;
		public ImageView adDatacloseImageView;
	}
}
