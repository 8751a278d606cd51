/*
 * Binds one ad from the main video feed into a row's view holder. It sets the title text and loads
 * the ad image or a placeholder. It routes row clicks to AdvertisementManager and sends impression
 * tracking requests. convert reads every AdIdol field up front, logs them, then configures the
 * holder's views, so the holder must already hold the views it dereferences. The AdIdol itself
 * carries the shared state: convert clears its track_impr_on flag, so rebinding the same object,
 * for example on row recycling, sends no impression requests again. A null AdIdol leaves the
 * holder untouched.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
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

/**
 * A stateless helper with only static members; callers pass in all context, the client and the
 * holder for each bind.
 */
public class MainFragmentMainFeedVideomvAdapterHelperAd {
	public static final String TAG = "MainFragmentMainFeedVideomvAdapterHelperAd";
	/**
	 * Called once per bind of an ad row; useMemoryCache is handed straight to the image loader,
	 * and idolNewHttpsClient is reused for both click handling and impression tracking requests.
	 */
	public static void convert(Context context,AdIdol adIdol, HomePageVideoAdViewHolder holder,HttpClient idolNewHttpsClient,boolean useMemoryCache) {
		    // Kept in an effectively final local because the click listener below captures it.
		    AdvertisementManager advertisementManager = AdvertisementManager.getInstance();
		 	if (adIdol != null) {
		 		Logger.LOG(TAG, ">>>>>>++++++needIdolAdNormal adIdol !=null>>>>>");
	        	// Fields are copied into final locals so the anonymous click listener can capture
	        	// them; the listener therefore uses the landing page, click trackers and cpa value
	        	// read at bind time.
	        	final int ad_type = adIdol.getAd_type();
	        	final int ad_location =adIdol.getAd_location();
	        	
	        	final String ad_img=adIdol.getAd_img();
	        	final String ad_html=adIdol.getAd_html();
	        	final String ad_landingpage=adIdol.getAd_landingpage();
	        	final String[] track_impr_pre=adIdol.getTrack_impr_pre();
	        	final String[] track_impr=adIdol.getTrack_impr();
	    
	        	final String[] track_click=adIdol.getTrack_click();
	        	
	        	final String ad_description=adIdol.getAd_description();
	        	final int ad_cpa=adIdol.getAd_cpa();
	        	final String ad_cpa_url=adIdol.getAd_cpa_url();
	        	final String ad_cpa_app_name=adIdol.getAd_cpa_app_name();
	        	final String ad_cpa_icon_url=adIdol.getAd_cpa_icon_url();
	        	final String ad_cpa_package_name=adIdol.getAd_cpa_package_name();
	        	String ad_cpa_file_length=adIdol.getAd_cpa_file_length();	   
	        	final String[] track_download_complete=adIdol.getTrack_download_complete();
	        	final String[] track_setup_open=adIdol.getTrack_setup_open();	
				// Read before the flag is cleared further down, so this local still decides
				// whether trackers fire in this call.
				final int track_impr_on=adIdol.getTrack_impr_on();	
				
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_type =="+ad_type);		
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_location =="+ad_location);	
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_img =="+ad_img);	
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_html =="+ad_html);	
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_landingpage =="+ad_landingpage);	
				if(track_impr_pre!=null){
					Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_impr_pre =="+Arrays.toString ( track_impr_pre));	
				}

				if(track_impr!=null){
					Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_impr =="+Arrays.toString ( track_impr));	
				}
				
				if(track_click!=null){
					Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_click =="+Arrays.toString ( track_click));	
				}
									
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd ad_description =="+ad_description);
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd ad_cpa =="+ad_cpa);
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd fileUrl =="+ad_cpa_url);
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd notificationTitle =="+ad_cpa_app_name);
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd notificationUrl =="+ad_cpa_icon_url);
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd notificationPackagename =="+ad_cpa_package_name);
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd fileLength =="+ad_cpa_file_length);

				if(track_download_complete!=null){
					Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_download_complete =="+Arrays.toString ( track_download_complete));	
				}

				if(track_setup_open!=null){
					Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_setup_open =="+Arrays.toString ( track_setup_open));	
				}
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_impr_on =="+track_impr_on);	
							   	           	       	
		    		// Setting a new listener on every bind replaces the old one, so a recycled row
		    		// always clicks through to the ad it currently shows.
		    		holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {						
							@Override
							public void onClick(View v) {
								Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
								
								// The unchanged AdIdol object is passed along with the values
								// captured at bind time.
								advertisementManager.nativeADDataRefIsNull(adIdol,ad_landingpage,track_click,ad_cpa,idolNewHttpsClient,-1);
								
							}
						});
		    					    
		            // Text counts as missing when it is null, empty, or the literal string "null"
		            // in any case, such as "NULL". INVISIBLE rather than GONE keeps the title's
		            // space, so row layout does not shift between ads with and without text.
		            if(ad_description!=null&&!ad_description.equalsIgnoreCase("")&&!ad_description.equalsIgnoreCase("null")){
		            	 holder.adTitleTextView.setText(ad_description);
		            	 holder.adTitleTextView.setVisibility(View.VISIBLE);
		            }else
		            {
		            	   holder.adTitleTextView.setVisibility(View.INVISIBLE);
		            }
			        		                    
		        	 
		            Logger.LOG(TAG, ">>>>>>++++++ photoUrl =="+ad_img);
		            // Uses the same three-way emptiness test as the title, so an image URL of
		            // "Null" takes the placeholder branch.
		            if(ad_img!=null&&!ad_img.equalsIgnoreCase("")&&!ad_img.equalsIgnoreCase("null")){	
		            	Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
		            	
		            	// Loading and error images are the same drawable, so a failed load looks
		            	// identical to one still in progress.
		            	ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
		                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		            
		            	ImageTag tag = imageTagFactory.build(ad_img,context);
						
		                // load is given only the view and the cache flag, with the URL carried in
		                // this tag; the callback reads the same tag back.
		                holder.adPhotoImageView.setTag(tag);
		              
		                IdolApplication.getImageLoader().getLoader().load(holder.adPhotoImageView, useMemoryCache, new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView,
									int status) {
								
								Logger
								.LOG(TAG,
										">>>>>>++++++onImageLoaded status =="
												+ status);
								// The cast assumes the view's tag is still an ImageTag. If the row
								// was rebound before the load finished, the tag may hold a newer
								// ad's URL, so the logged URL can differ from the one requested.
								ImageTag imageTag = (ImageTag)imageView.getTag();
								Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
								// status: 1 default, 2 cached, 3 loaded, 4 load failed
								if (status == 1) {
									Logger.LOG(TAG,
											">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (status == 2) {
									Logger.LOG(TAG,
											">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (status == 3) {
									Logger.LOG(TAG,
											">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");															
								} else if (status == 4) {
									Logger.LOG(TAG,
											">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
								
							}
						});
		                          
		            }else//这里有可能是null,需要显示默认的底色情况
		            {
		            	Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
		            	// Drawing the placeholder explicitly keeps a recycled view from still
		            	// showing the previous ad's photo.
		            	IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.adPhotoImageView), R.drawable.idol_photo_loading_default_black40);			
		              	 
		            }
		            
		            // impression tracking is reported only once per ad
		            if (track_impr_on == 1) {  
		            	Logger.LOG(TAG, ">>>>>>++++++AdIdol.TRACK_IMPR_ON>>>>>>");					
		            	
		            	// The flag is cleared on the shared AdIdol before any request is started,
		            	// so a rebind during the loops below cannot report the impression twice.
		            	adIdol.setTrack_impr_on(0);
			    		     
		    				// Pre-impression trackers are submitted before the regular ones, one
		    				// task per URL; a null or empty array is skipped. For example, 2 pre
		    				// URLs and 3 impr URLs start 5 tasks, the pre ones first.
		    				if(track_impr_pre!=null&&track_impr_pre.length>0){	    	
		    					Logger.LOG(TAG, ">>>>>>++++++track_impr_pre.length =="+track_impr_pre.length);	    								
		    					for(int i=0;i<track_impr_pre.length;i++){
		    						Logger.LOG(TAG, ">>>>>>++++++track_impr_pre =="+track_impr_pre[i]);	    								
		    						advertisementManager.startInitIdolAdTrackDataTask(track_impr_pre[i],idolNewHttpsClient);
		    					}
							 }
		    				if(track_impr!=null&&track_impr.length>0){
								Logger.LOG(TAG, ">>>>>>++++++track_impr.length =="+track_impr.length);
		    					for(int i=0;i<track_impr.length;i++){
		    						Logger.LOG(TAG, ">>>>>>++++++track_impr =="+track_impr[i]);
		    						advertisementManager.startInitIdolAdTrackDataTask(track_impr[i],idolNewHttpsClient);
		    					}
							 }	    				
			    	}
		}
	}
	/**
	 * A plain field holder filled by the adapter that inflates the row; convert reads
	 * rootViewRelativeLayout, adTitleTextView and adPhotoImageView, so at least those must be set
	 * before calling it.
	 */
	public static class HomePageVideoAdViewHolder {
		RelativeLayout rootViewRelativeLayout;
		LinearLayout rootViewLinearLayout;
		View viewLineTop;
		View viewLineBottom;
		ImageView adPhotoImageView;
		TextView adTitleTextView;
		FrameLayout adContainer;
	}
}
