/*
 * Fills one ad card in a topic-detail list from either SDK native ad data or a server-side AdIdol
 * record, and sets up its click handling. With SDK data, the card takes its description and image
 * from that data, and only the close areas get listeners. Without it, the AdIdol fields fill the
 * card, and the root view gets a listener that reports the click and hands the landing page, click
 * trackers and CPA flag to AdvertisementManager. In both paths the close areas send an
 * "idol_ad_close_dialog" broadcast carrying the type and the AdIdol. Images go through the
 * app-wide image loader, and one placeholder drawable covers missing URLs and failed loads.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.AdvertisementManager;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.Arrays;

import org.apache.http.client.HttpClient;

/**
 * 广告卡片
 */
public class MainQuanziHuatiDetailAdapterHelperAd{


		/**
		 * Log tag shared by every log line here, including those written later from inside the
		 * click and image listeners.
		 */
		public static final String TAG = "MainQuanziHuatiDetailAdapterHelperAd";

		/**
		 * Passes 0 for both requested photo sizes, so the full overload skips the sized tag
		 * factory and builds one from the context instead.
		 */
		public static void convert(final Context context, final AdIdol adIdol,
				final StarInfoListItem item, NativeUnifiedADData nativeADDataRef,
				final HomePageIdolAdViewHolder holder, HttpClient httpsclient, final String sid,
				 final int type, boolean mAnimateFirstPhotoDisplay) {

			convert(context, adIdol, item, nativeADDataRef, 0, 0, holder,
					httpsclient, sid, type, mAnimateFirstPhotoDisplay) ;
			
		}

		/**
		 * Binds the card, or does nothing when adIdol is null, leaving the holder exactly as it
		 * was. The holder must already have adTitleTextView, adPhotoImageView and
		 * idolAdDatacloseLinearLayout set, and rootViewRelativeLayout too when nativeADDataRef is
		 * null. adDatacloseLinearLayout and idolAdTitleRelativeLayout may be null and are then
		 * skipped. Listeners are replaced on every call, so a recycled holder only keeps the
		 * handlers from its latest binding.
		 */
		public static void convert(final Context context, final AdIdol adIdol,
				final StarInfoListItem item, NativeUnifiedADData nativeADDataRef, int requestStarPhotoWidth,
				int requestStarPhotoHeight, final HomePageIdolAdViewHolder holder, final HttpClient httpsclient, final String sid,
				 final int type, boolean mAnimateFirstPhotoDisplay) {
			
			// Fetched once into a final local so the root-view click listener can capture it.
			final AdvertisementManager advertisementManager = AdvertisementManager.getInstance();
			
			if (null != adIdol) {
				Logger.LOG(TAG, ">>>>>>++++++needIdolAdNormal adIdol !=null>>>>>");

				// Every AdIdol field is read up front, but most are only logged. ad_landingpage,
				// track_click and ad_cpa are final because the click listener uses them later, at
				// click time.
				int ad_type = adIdol.getAd_type();
				int ad_location = adIdol.getAd_location();
				String ad_img = adIdol.getAd_img();
				String ad_html = adIdol.getAd_html();
				final String ad_landingpage = adIdol.getAd_landingpage();
				String[] track_impr_pre = adIdol.getTrack_impr_pre();
				String[] track_impr = adIdol.getTrack_impr();
				final String[] track_click = adIdol.getTrack_click();
				String ad_description = adIdol.getAd_description();
				final int ad_cpa = adIdol.getAd_cpa();
				String ad_cpa_url = adIdol.getAd_cpa_url();
				String ad_cpa_app_name = adIdol.getAd_cpa_app_name();
				String ad_cpa_icon_url = adIdol.getAd_cpa_icon_url();
				String ad_cpa_package_name = adIdol.getAd_cpa_package_name();
				String ad_cpa_file_length = adIdol.getAd_cpa_file_length();
				String[] track_download_complete = adIdol.getTrack_download_complete();
				String[] track_setup_open = adIdol.getTrack_setup_open();
				int track_impr_on = adIdol.getTrack_impr_on();
				
				
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_type ==" + ad_type);
				Logger.LOG(TAG,	">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_location ==" + ad_location);
				Logger.LOG( TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img ==" + ad_img);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_html ==" + ad_html);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_landingpage ==" + ad_landingpage);

				// Tracker arrays are logged only when present; a null array just produces no log
				// line.
				if (null != track_impr_pre) {
					Logger.LOG(TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_pre =="
							+ Arrays.toString(track_impr_pre));
				}
				
				if (null != track_impr) {
					Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr ==" + Arrays.toString(track_impr));
				}

				if (null != track_click) {
					Logger.LOG(TAG,	">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_click =="	+ Arrays.toString(track_click));
				}

				Logger.LOG(TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_description ==" + ad_description);
				Logger.LOG(TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_cpa ==" + ad_cpa);
				Logger.LOG(TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileUrl ==" + ad_cpa_url);
				Logger.LOG(TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationTitle ==" + ad_cpa_app_name);
				Logger.LOG(TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationUrl ==" + ad_cpa_icon_url);
				Logger.LOG(TAG,	">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationPackagename ==" + ad_cpa_package_name);
				Logger.LOG(TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileLength ==" + ad_cpa_file_length);

				if (null != track_download_complete) {
					Logger.LOG(TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_download_complete =="
									+ Arrays.toString(track_download_complete));
				}

				if (null != track_setup_open) {
					Logger.LOG(	TAG,">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_setup_open =="
									+ Arrays.toString(track_setup_open));
				}

				Logger.LOG(TAG,
						">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_on =="
								+ track_impr_on);

				Logger.LOG(TAG,
						">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol nativeADDataRef =="
								+ nativeADDataRef);

				// A non-null SDK ad takes priority: its desc and imgUrl fill the card, and the
				// AdIdol text and image fields are ignored. The AdIdol object is still put into
				// the close broadcasts.
				if (null != nativeADDataRef) {
					Logger.LOG(TAG, ">>>>>>++++++nativeADDataRef != null>>>>>>");
					// iconUrl and title are fetched only for logging; the card shows neither.
					String iconUrl = nativeADDataRef.getIconUrl();
					String imgUrl = nativeADDataRef.getImgUrl();

					String title = nativeADDataRef.getTitle();
					String desc = nativeADDataRef.getDesc();
					Logger.LOG(TAG, ">>>>>++++++++++++nativeADiconUrl==" + iconUrl);
					Logger.LOG(TAG, ">>>>>++++++++++++nativeADimgUrl==" + imgUrl);
					Logger.LOG(TAG, ">>>>>++++++++++++nativeADtitle==" + title);
					Logger.LOG(TAG, ">>>>>++++++++++++nativeADdesc==" + desc);

					// A description counts as missing when it is null, empty or the literal text
					// "null" in any case. For example, "NULL" hides the title view instead of
					// showing that word.
					if (null == desc || desc.equalsIgnoreCase("") || desc.equalsIgnoreCase("null")) {
						holder.adTitleTextView.setVisibility(View.GONE);
					} else {
						holder.adTitleTextView.setText(desc);
						holder.adTitleTextView.setVisibility(View.VISIBLE);
					}

					String photoUrl = imgUrl;
					Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
                    // The same three-way emptiness test applies to the image URL. A missing URL
                    // puts the placeholder resource into the view through an ImageWrapper, so no
                    // network load starts.
                    if (null == photoUrl || photoUrl.equalsIgnoreCase("") || photoUrl.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                        ImageWrapper displayerWrapper = new ImageWrapper(holder.adPhotoImageView);
                        IdolApplication.getImageLoader().cacheResourceImage(displayerWrapper,R.drawable.idol_photo_loading_default_black40);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = null;
                        // The sized factory is used only when both requested dimensions are
                        // positive. For example, 0×0 from the short overload, or a width of 300
                        // with a height of 0, falls back to the context-based factory.
                        if(requestStarPhotoWidth > 0 && requestStarPhotoHeight > 0){
                            imageTagFactory = ImageTagFactory.newInstance(requestStarPhotoWidth,
                                    requestStarPhotoWidth, R.drawable.idol_photo_loading_default_black40);
                        }else{
                            imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        }
                        // The error image is the same placeholder as the loading image, so a
                        // failed load looks just like an image that has not arrived yet.
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag tag = imageTagFactory.build(photoUrl, context);
                        tag.setImageScaleType(10074);
                        // The tag must be on the view before load is called, because the
                        // completion listener gets the ImageTag back by casting
                        // imageView.getTag().
                        holder.adPhotoImageView.setTag(tag);
                        // The listener only logs the load status and the tag URL; it does not
                        // change the card.
                        IdolApplication.getImageLoader().getLoader().load(holder.adPhotoImageView,mAnimateFirstPhotoDisplay, new OnImageLoadedListener() {
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                                // 1 default, 2 cached, 3 loaded, 4 load failed
                                if (status == 1) {
                                    Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG,	">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG,
                                            ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG,
                                            ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    }
                    
					
					// This optional close area sends the close broadcast without an "_id" extra.
					// The second close area below always adds one.
					if (null != holder.adDatacloseLinearLayout) {
                        Logger.LOG(TAG, ">>>>>>++++++holder.adDatacloseLinearLayout != null>>>>>>");
						holder.adDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
                                Logger.LOG(TAG, ">>>>>>++++++adDatacloseLinearLayout onClick>>>>>>");
								// A new Intent and Bundle are built on each click and sent through
								// the application context, so the broadcast does not depend on the
								// Context passed in. The extras carry type and the AdIdol as a
								// Parcelable.
								Intent broadcastintent = new Intent();
								broadcastintent.setAction("idol_ad_close_dialog");
								Bundle bundle = new Bundle();
								bundle.putInt("type", type);
								bundle.putParcelable("adIdol", adIdol);
								broadcastintent.putExtras(bundle);
								IdolApplication.getContext()
										.sendBroadcast(broadcastintent);
							}
						});
					}
					
					// This close area has no null check and also puts sid under "_id", so
					// receivers can tell which item the close refers to.
					holder.idolAdDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++idolAdDatacloseLinearLayout onClick>>>>>>");
							Intent broadcastintent = new Intent();
							broadcastintent.setAction("idol_ad_close_dialog");
							Bundle bundle = new Bundle();
							bundle.putInt("type", type);
							bundle.putString("_id", sid);
							bundle.putParcelable("adIdol", adIdol);
							broadcastintent.putExtras(bundle);
							IdolApplication.getContext()
									.sendBroadcast(broadcastintent);
						}
					});

				} else {

					Logger.LOG(TAG, ">>>>>>++++++nativeADDataRef == null>>>>>>");
					// In the AdIdol path the whole card is clickable. A click first reports to
					// SensorStatisticsManager using the list item's sid and name, then hands the
					// landing page, click trackers and CPA flag to AdvertisementManager with -1 as
					// the last argument.
					holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
							String landingPageUrl = ad_landingpage;
							String[] clickArray = track_click;
							
							// item is dereferenced only here, at click time, so a null item fails
							// only when the card is tapped, not while it is being bound.
							SensorStatisticsManager.getInstance().adClickTrack(item.getSid(),item.getName(),5,"话题详情");
							
							advertisementManager.nativeADDataRefIsNull(adIdol, landingPageUrl, clickArray, ad_cpa,
									httpsclient, -1); 
						}
					});
					
					// Same optional close handling as in the SDK path, again without "_id".
					if (null != holder.adDatacloseLinearLayout) {
						
                        Logger.LOG(TAG, ">>>>>>++++++holder.adDatacloseLinearLayout != null>>>>>>");
                        
						holder.adDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
                                Logger.LOG(TAG, ">>>>>>++++++adDatacloseLinearLayout onClick>>>>>>");
								Intent broadcastintent = new Intent();
								broadcastintent.setAction("idol_ad_close_dialog");
								Bundle bundle = new Bundle();
								bundle.putInt("type",type);
								bundle.putParcelable("adIdol", adIdol);
								broadcastintent.putExtras(bundle);
								IdolApplication.getContext().sendBroadcast(broadcastintent);
							}
						});
						
						
					}
					
					// Same required close handling as in the SDK path, carrying sid under "_id".
					holder.idolAdDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++idolAdDatacloseLinearLayout onClick>>>>>>");
							Intent broadcastintent = new Intent();
							broadcastintent.setAction("idol_ad_close_dialog");
							Bundle bundle = new Bundle();
							bundle.putInt("type",type);
							bundle.putString("_id", sid);
							bundle.putParcelable("adIdol", adIdol);
							broadcastintent.putExtras(bundle);
							IdolApplication.getContext().sendBroadcast(broadcastintent);

						}
					});
					
					// Same emptiness rule as for the SDK description. Unlike the SDK path, this
					// one also shows or hides the title container when the holder has one.
					if (null == ad_description || ad_description.equalsIgnoreCase("")|| ad_description.equalsIgnoreCase("null")) {
						holder.adTitleTextView.setVisibility(View.GONE);
						
						if (null != holder.idolAdTitleRelativeLayout) {
							holder.idolAdTitleRelativeLayout.setVisibility(View.GONE);
						}
						
					} else {
						holder.adTitleTextView.setText(ad_description);
						holder.adTitleTextView.setVisibility(View.VISIBLE);
						
						if (null != holder.idolAdTitleRelativeLayout) {
							holder.idolAdTitleRelativeLayout.setVisibility(View.VISIBLE);
						}
						
					}

					// The AdIdol path shows ad_img. The image steps below mirror the SDK path: the
					// placeholder is used when the URL is missing, otherwise a tagged load runs
					// with the same factory choice, error image and scale type.
					String photoUrl = ad_img;
					Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
					if (null == photoUrl || photoUrl.equalsIgnoreCase("") || photoUrl.equalsIgnoreCase("null")) {
					    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					    ImageWrapper displayerWrapper = new ImageWrapper(
                                holder.adPhotoImageView);
					    IdolApplication
                                .getImageLoader()
                                .cacheResourceImage(displayerWrapper,R.drawable.idol_photo_loading_default_black40);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory = null;
                        // Both sizes must be positive; otherwise the tag factory is built from the
                        // context.
                        if (requestStarPhotoWidth > 0 && requestStarPhotoHeight > 0) {
                            imageTagFactory = ImageTagFactory.newInstance(
                                    requestStarPhotoWidth, requestStarPhotoWidth,
                                    R.drawable.idol_photo_loading_default_black40);
                        } else {
                            imageTagFactory = ImageTagFactory.newInstance(context,
                                    R.drawable.idol_photo_loading_default_black40);
                        }
                        imageTagFactory
                                .setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag tag = imageTagFactory.build(photoUrl, context);
                        tag.setImageScaleType(10074);
                        // As in the SDK path, the tag goes on the view before load so the listener
                        // can read it back.
                        holder.adPhotoImageView.setTag(tag);
                        IdolApplication
                                .getImageLoader()
                                .getLoader()
                                .load(holder.adPhotoImageView, mAnimateFirstPhotoDisplay,
                                        new OnImageLoadedListener() {
                                            
                                            @Override
                                            public void onImageLoaded(ImageView imageView, int status) {
                                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status ==" + status);
                                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                                Logger.LOG(TAG,
                                                        ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                                                // 1 default, 2 cached, 3 loaded, 4 load failed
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
                    }
					
				}
				
			}

		}

		
		

		/**
		 * A plain field bag that the caller fills from the inflated card layout. convert reads
		 * only rootViewRelativeLayout, adTitleTextView, adPhotoImageView,
		 * idolAdTitleRelativeLayout, adDatacloseLinearLayout and idolAdDatacloseLinearLayout.
		 */
		public static class HomePageIdolAdViewHolder {

			public RelativeLayout rootViewRelativeLayout;

			public FrameLayout adContainer;
			
			public FrameLayout adSdkContainer;
			
			public View lineTopView;

			public RelativeLayout idolAdTitleRelativeLayout;

			public TextView adTitleTextView;

			public ImageView adPhotoImageView;

			public RelativeLayout idolAdTagRelativeLayout;

			public ImageView idolAdTagGdtImageView;

			public TextView idolAdTagTextView;
			
			public LinearLayout adDataLinearLayout;

			public ImageView adDatacloseImageView;
			
			public LinearLayout adDatacloseLinearLayout;
			
			
			public View lineBottomRelativeLayoutView;
			
			public View lineBottomView;
			

			
			public ImageView idolAdDatacloseImageView;
			
			public LinearLayout idolAdDatacloseLinearLayout;
			
			
		}

}
