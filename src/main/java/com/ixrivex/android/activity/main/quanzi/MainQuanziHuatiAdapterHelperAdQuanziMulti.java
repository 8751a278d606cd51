/*
 * Binds one advertisement entry (an AdIdol carried by a QuanziHuatiMessage) into a recycled
 * multi-photo row. It also records ad impressions. The static convert method does all the work,
 * and does it only when the message holds an AdIdol; with no ad it leaves the holder exactly as
 * the previous binding left it. Click listeners forward taps to the AdvertisementManager
 * singleton, or broadcast a close request. Author fields drive the badges, avatar and pendant. Up
 * to three ad images go to the left, middle and right slots. The ad's track_impr_on flag is shared
 * state: convert clears it on the AdIdol object, so impression URLs fire once per ad instance
 * rather than once per bind.
 */
package com.ixrivex.android.activity.main.quanzi;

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
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.AdvertisementManager;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.Arrays;

import org.apache.http.client.HttpClient;

/**
 * Stateless helper: it has no instance fields, and its only behaviour is the static convert
 * method, so one call binds one row completely.
 */
public class MainQuanziHuatiAdapterHelperAdQuanziMulti {
	/**
	 * Log tag used by every Logger call here, including those made later inside click and
	 * image-load callbacks.
	 */
	public static final String TAG = "MainQuanziHuatiAdapterHelperAdQuanziMulti";
	
	/**
	 * Fills viewHolder from quanziHuatiMessage. idol_ssid is the reference time for relative
	 * timestamps. imageSize sizes the level badge. timeField picks which message time is shown.
	 * type is forwarded in the close broadcast. disPlayAnime is passed to every image load.
	 * httpClient is handed to the manager for click and impression tracking. Must run on the UI
	 * thread, because it sets views directly.
	 */
	public static void convert(Context context, QuanziHuatiMessage quanziHuatiMessage, QuanziHuatiMultiPhotoViewHolder viewHolder, HttpClient httpClient, String idol_ssid, int imageSize,String timeField, int type, boolean disPlayAnime) {
		Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti convert>>>>>>");
	
		// Pulls every message field up front. Only title, content, the two times and author feed
		// the row; the image and video fields are read just for logging.
		String _id = quanziHuatiMessage.get_id();
		String publish_time = quanziHuatiMessage.getPublic_time();
		String systime = quanziHuatiMessage.getRecom_time();
		String content = quanziHuatiMessage.getText();
		String title = quanziHuatiMessage.getTitle();
		int is_top = quanziHuatiMessage.getIstop();
		int is_essence = quanziHuatiMessage.getIsessence();
		String userid = quanziHuatiMessage.getUserid();
		int commentNum = quanziHuatiMessage.getComment_num();
		UserInfo author = quanziHuatiMessage.getUserinfo();
		ImgItemwithId[] images = quanziHuatiMessage.getImages();
		int video_status = quanziHuatiMessage.getVideo_status(); 
		int video_progress = quanziHuatiMessage.getVideo_progress();
		String videoid = quanziHuatiMessage.getVideoid();
		StarPlanVideoDetailResponse starPlanVideoDetailResponse = quanziHuatiMessage.getVideo();
		IdolVideoLocal idolVideoLocal = quanziHuatiMessage.getIdolVideoLocal();

		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + publish_time);
		Logger.LOG(TAG, ">>>>>>++++++recom_time ==" + systime);
		Logger.LOG(TAG, ">>>>>>++++++text ==" + content);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++is_top ==" + is_top);
		Logger.LOG(TAG, ">>>>>>++++++is_essence ==" + is_essence);
		Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
		Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum);
		Logger.LOG(TAG, ">>>>>>++++++author ==" + author);
		// images is the message's own photo array; the ad row takes its pictures from the AdIdol's
		// ad_img_arr further down, not from this array.
		if(images != null){
			Logger.LOG(TAG, ">>>>>>++++++images.length ==" + images.length);	
		}else{
			Logger.LOG(TAG, ">>>>>>++++++images ==null>>>>>>");	
		}
		Logger.LOG(TAG, ">>>>>>++++++video_status ==" + video_status);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++video_progress ==" + video_progress);
		Logger.LOG(TAG, ">>>>>>++++++videoid ==" + videoid);
		Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);
		Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal ==" + idolVideoLocal);
		
		
		// Every view update below happens only inside this non-null branch, so a message without
		// an AdIdol leaves stale text, images and listeners from the last bind.
		AdIdol adIdol = quanziHuatiMessage.getAdIdol();
		Logger.LOG(TAG, ">>>>>>>>>>>++++++adIdol ==" + adIdol);
		// One manager instance is used both by the root click listener and by the impression loops
		// at the end.
		AdvertisementManager advertisementManager = AdvertisementManager.getInstance();
		if(adIdol != null){
			Logger.LOG(TAG, ">>>>>>++++++needIdolAdNormal adIdol !=null>>>>>");
			
			String adDescription = null;
			String[] adImgUrlArray = null;
			
			// These ad fields are declared final because the anonymous click listeners below
			// capture adLandingPageUrl, adImgUrlTrackClickArray and adCPA.
			final int adType = adIdol.getAd_type();
			final int adLocation = adIdol.getAd_location();
			final String adImgUrl = adIdol.getAd_img();
			// adImgUrlArray stays non-final; later it is only read, to fill the three photo slots.
			adImgUrlArray = adIdol.getAd_img_arr();
			final String adHtmlUrl = adIdol.getAd_html();
			final String adLandingPageUrl = adIdol.getAd_landingpage();
			final String[] adImgUrlTrackImprPreArray = adIdol.getTrack_impr_pre();
			final String[] adImgUrlTrackImprArray = adIdol.getTrack_impr();
			final String[] adImgUrlTrackClickArray = adIdol.getTrack_click();
			adDescription = adIdol.getAd_description();
			final int adCPA = adIdol.getAd_cpa();
			final String adCPAUrl = adIdol.getAd_cpa_url();
			final String adCPADescription = adIdol.getAd_cpa_app_name();
			final String adCPAIconUrl = adIdol.getAd_cpa_icon_url();
			final String adCPAPackageName = adIdol.getAd_cpa_package_name();
			final String adCPAFileLength = adIdol.getAd_cpa_file_length();
			final String[] adImgUrlDownloadTrackCompleteArray = adIdol.getTrack_download_complete();
			final String[] adImgUrlInstallTrackOpenArray  = adIdol.getTrack_setup_open();
			// The flag is copied into a local before anything else runs. The impression block
			// tests this copy, while resetting the field on adIdol itself.
			int adImageUrlTrackImprOn = adIdol.getTrack_impr_on();
			
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol ad_type ==" + adType);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol ad_location ==" + adLocation);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol ad_img ==" + adImgUrl);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol ad_img_arr ==" + adImgUrlArray);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol ad_html ==" + adHtmlUrl);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol ad_landingpage ==" + adLandingPageUrl);
			if (adImgUrlTrackImprPreArray != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol track_impr_pre ==" + Arrays.toString(adImgUrlTrackImprPreArray));
			}
			if (adImgUrlTrackImprArray != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol track_impr ==" + Arrays.toString(adImgUrlTrackImprArray));
			}
			if (adImgUrlTrackClickArray != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol track_click ==" + Arrays.toString(adImgUrlTrackClickArray));
			}
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti ad_description ==" + adDescription);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti ad_cpa ==" + adCPA);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti fileUrl ==" + adCPAUrl);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti notificationTitle ==" + adCPADescription);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti notificationUrl ==" + adCPAIconUrl);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti notificationPackagename ==" + adCPAPackageName);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti fileLength ==" + adCPAFileLength);
			if (adImgUrlDownloadTrackCompleteArray != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol track_download_complete ==" + Arrays.toString(adImgUrlDownloadTrackCompleteArray));
			}
			if (adImgUrlInstallTrackOpenArray != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol track_setup_open ==" + Arrays.toString(adImgUrlInstallTrackOpenArray));
			}
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanziMulti adIdol track_impr_on ==" + (adImageUrlTrackImprOn));
			
		
			// Final alias so the root click listener can capture the ad object.
			final AdIdol adIdolRef = adIdol;
			// Tapping anywhere on the row hands the ad, its landing page, click-tracking URLs, CPA
			// value and httpClient to the manager, which decides what the click opens. The
			// listener is replaced on every bind, so a recycled row always acts for the current
			// ad.
			viewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");	
					advertisementManager.nativeADDataRefIsNull(adIdolRef, adLandingPageUrl, adImgUrlTrackClickArray, adCPA, httpClient, 
							-1);
				}
			});
			  
			Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_MULTI_PHOTO >>>>>>");
			
			// For an ad row the avatar tap only logs. Setting it still matters: it replaces
			// whatever listener a previous binding of this recycled holder attached.
			viewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++userHeadImageView onClick>>>>>");
				}
			});
			
			// Same as the avatar: overwrites any earlier name-click listener with one that only
			// logs.
			viewHolder.quanziHuatiUserNameTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++quanziHuatiUserNameTextView onClick>>>>>");
				}
			});
			
			// Separate final alias captured by the close listener; it points to the same object as
			// adIdolRef.
			final AdIdol adIdolForClose = adIdol;
			// The close area is the one holder view checked for null, so layouts without it can
			// share this holder.
			if(viewHolder.adDatacloseLinearLayout != null){
				Logger.LOG(TAG, ">>>>>>++++++holder.adDatacloseLinearLayout != null>>>>>>");
				viewHolder.adDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++adDatacloseLinearLayout onClick>>>>>");
						// The close tap does not remove the row here. It broadcasts action
						// "idol_ad_close_dialog" through the application context, carrying the
						// caller's type and the AdIdol as a Parcelable, so AdIdol must stay
						// Parcelable.
						Intent it = new Intent();
						it.setAction("idol_ad_close_dialog");
						Bundle bundle = new Bundle();
						bundle.putInt("type", type);
						bundle.putParcelable("adIdol", adIdolForClose);
						it.putExtras(bundle);
						IdolApplication.getContext().sendBroadcast(it);
					}
				});
			}
			
			
			// Ads never show the essence marker, whatever earlier binding made it visible.
			viewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
			// A string counts as present only if it is non-null, non-empty and not "null" in any
			// letter case; the same test is used for every text and URL below. Example: title
			// "Sale" with content "null" shows "Sale" and hides the content line.
			if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) { 
				viewHolder.quanziHuatiTitleTextView.setText(title);
				viewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
				viewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);
				if (content != null&& !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
					viewHolder.quanziHuaticontentTextView.setText(content);
					viewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
				} else {
					viewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				}
			} else {
				// With no title, the content is promoted into the title view and the content view
				// is hidden, so a content-only ad still gets one prominent line.
				if (content != null && !content.equalsIgnoreCase("")&& !content.equalsIgnoreCase("null")) {
					viewHolder.quanziHuatiTitleTextView.setText(content);
					viewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					viewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
					viewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);
				} else {
					// Neither text is present, so the whole title block is GONE and the row
					// collapses around it.
					viewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
					viewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
					viewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.GONE);
				}
			}
			// Title colour follows the author's VIP status (is_vip == 1); a null author falls to
			// the non-VIP colour.
			if (author != null && author.getIs_vip() == 1) {
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				viewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				viewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
			}
			// A missing nickname makes the name INVISIBLE rather than GONE, which keeps its space
			// so the badges beside it do not shift.
			if (author != null && author.getNickname() != null && !author.getNickname().equalsIgnoreCase("") && !author.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
				viewHolder.quanziHuatiUserNameTextView.setText(author.getNickname());
				viewHolder.quanziHuatiUserNameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				viewHolder.quanziHuatiUserNameTextView.setVisibility(View.INVISIBLE);
			}
			// Name colour uses the same is_vip test as the title colour, but with a separate pair
			// of colour resources.
			if (author != null && author.getIs_vip() == 1) {
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				viewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
				
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				viewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			// The avatar URL comes from the author's middle-size picture; a null author or null
			// image object falls to the default avatar branch.
			if (author != null && author.getImage() != null) {
				Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
				String userHeadUrl = null;
				userHeadUrl = author.getImage().getMiddle_pic();
				Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
				if (userHeadUrl != null&& !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
					// The default avatar is both the placeholder and the error image, so a failed
					// download looks the same as having no avatar.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_userinfo_avatar_default); 
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(userHeadUrl, context);
					// The tag must be set before load: load receives only the view, and the
					// callback casts view.getTag() back to ImageTag to log its URL.
					viewHolder.userHeadImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(viewHolder.userHeadImageView, disPlayAnime, new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(ImageView view, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) view.getTag()).getUrl());

							// Status codes 1 to 4 are only logged, with the labels written in each
							// branch; no status changes the view.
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
					// An empty URL still puts the default avatar into the view, so a recycled
					// holder does not keep a previous user's picture.
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
					IdolApplication
							.getImageLoader()
							.cacheResourceImage(
									new ImageWrapper(viewHolder.userHeadImageView),
									R.drawable.idol_userinfo_avatar_default);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(viewHolder.userHeadImageView),
								R.drawable.idol_userinfo_avatar_default);
			}
			
			// Pendant overlay: loaded when the author has a usable pendant URL; otherwise reset to
			// the transparent default and hidden.
			if(author != null){
				Logger.LOG(TAG, ">>>>>>++++++ author !=null>>>>>>");
				String userPendantUrl = null;
				userPendantUrl = author.getPendant_img();
				Logger.LOG(TAG, ">>>>>>++++++userPendantUrl ==" + userPendantUrl);
				if (userPendantUrl != null&& !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++userPendantUrl != null>>>>>>");
					viewHolder.userPendantImageView.setVisibility(View.VISIBLE);
					
					// The transparent drawable serves as placeholder and error image, so a loading
					// or failed pendant shows nothing over the avatar.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
							R.drawable.idol_user_head_transparent_default); 
					imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
					ImageTag imageTag = imageTagFactory.build(userPendantUrl, context);
					viewHolder.userPendantImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(viewHolder.userPendantImageView, disPlayAnime, new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(ImageView view, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) view.getTag()).getUrl());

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
					IdolApplication
							.getImageLoader()
							.cacheResourceImage(
									new ImageWrapper(viewHolder.userPendantImageView),
									R.drawable.idol_user_head_transparent_default);
					// The default resource is cached into the view before it is hidden, so it is
					// already cleared if a later bind makes it visible.
					viewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
				}
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(viewHolder.userPendantImageView),
								R.drawable.idol_user_head_transparent_default);
				viewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
			}
			
			// The fan-club marker shows only when is_fc == 1; a null author hides it.
			if(author != null && author.getIs_fc() == 1){
				Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
				viewHolder.fcImageView.setVisibility(View.VISIBLE);
			}else{
				viewHolder.fcImageView.setVisibility(View.GONE);
			}
			// user_name_vip is true for a VIP author or for verify values 1 or 2. When true,
			// badges replace the level image; when false, the level image is shown instead.
			boolean user_name_vip = false;
			if(author != null){
				Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
				// The badge container is visible for any non-null author; the children decide
				// which badges appear.
				viewHolder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);
				// vip or verified users show badges instead of the level image
				if (author != null&& author.getIs_vip() == 1) {
					user_name_vip = true;
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				} else {
					user_name_vip = false;
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					// Verify is checked only for non-VIP authors here; VIP already set the flag.
					// Example: is_vip 0 with verify 2 still sets user_name_vip true.
					if (author != null && author.getVerify() == 1) {
						user_name_vip = true;
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					} else if (author != null&& author.getVerify() == 2) {
						user_name_vip = true;
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					} else {
						user_name_vip = false;
						Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
					}
				}
				
				// In the badge branch each icon is decided on its own, so a VIP who is also
				// verified and an admin shows all three icons.
				if (user_name_vip) {
					if (author != null&& author.getIs_vip() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						viewHolder.vipImageView.setVisibility(View.VISIBLE);
					} else {
						viewHolder.vipImageView.setVisibility(View.GONE);
					}  
					if (author != null&& author.getVerify() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						viewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else if (author != null&& author.getVerify() == 2) {
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						viewHolder.verifyImageView.setVisibility(View.VISIBLE);
					} else {
						viewHolder.verifyImageView.setVisibility(View.GONE);
					}
					if (author != null&& author.getQz_admin() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						viewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						viewHolder.quanziAdminImageView.setVisibility(View.GONE);
					}
					// The level image is always hidden when any VIP or verified badge applies.
					viewHolder.userLevelImageView.setVisibility(View.GONE);
				} else {
					// Plain authors never show VIP or verify icons, but can still carry the
					// circle-admin icon.
					viewHolder.vipImageView.setVisibility(View.GONE);
					viewHolder.verifyImageView.setVisibility(View.GONE);
					
					if (author != null&& author.getQz_admin() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						viewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						viewHolder.quanziAdminImageView.setVisibility(View.GONE);
					}
					// The level image URL is tested twice with the same rule; only the outer test
					// decides, because it has already rejected every case the inner else would
					// catch.
					if (author != null&& author.getLevel_img() != null&& !author.getLevel_img().equalsIgnoreCase("") && !author.getLevel_img().equalsIgnoreCase("null")) {
						String userLevelImg = author.getLevel_img();
						if (userLevelImg != null&& !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
							viewHolder.userLevelImageView.setVisibility(View.VISIBLE);
							// The level badge is decoded at imageSize by imageSize pixels, unlike
							// the avatar factories built from context.
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(imageSize, imageSize, R.drawable.idol_user_head_transparent_default); 
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							viewHolder.userLevelImageView.setTag(imageTag);
							// This load has no completion listener, so status is not logged for
							// the level badge.
							IdolApplication.getImageLoader().getLoader().load(viewHolder.userLevelImageView, disPlayAnime);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
							viewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					} else {
						viewHolder.userLevelImageView.setVisibility(View.GONE);
					}
				}
			}else{
				// With no author every badge and the container are hidden, so nothing from the
				// previous row shows through.
				Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
				viewHolder.levelVerifyRelativeLayout.setVisibility(View.GONE);
				viewHolder.vipImageView.setVisibility(View.GONE);
				viewHolder.verifyImageView.setVisibility(View.GONE);
				viewHolder.quanziAdminImageView.setVisibility(View.GONE);
				viewHolder.userLevelImageView.setVisibility(View.GONE);
			}
			
			// Only the "public_time" selection shows the publish time; "recom_time" and every
			// other value show the recommend time.
			if (timeField == "public_time") {
				if (publish_time != null && !publish_time.equalsIgnoreCase("")&& !publish_time.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++public_time != null>>>>>>");
					// Both timestamps are parsed as longs and passed as (item time, idol_ssid).
					// Any parse failure, such as a non-numeric string, is caught and hides the
					// time view.
					if (idol_ssid != null && !idol_ssid.equalsIgnoreCase("")&& !idol_ssid.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
						try{
							viewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(publish_time),Long.parseLong(idol_ssid)));
							viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
						} catch(Exception e){
							e.printStackTrace();
							// INVISIBLE, not GONE, so a bad or missing time keeps the row height
							// the same as rows that show a time.
							viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
						}
						
					} else {
						Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
					viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
				}
			} else if (timeField == "recom_time") {
				if (systime != null && !systime.equalsIgnoreCase("") && !systime.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++recom_time != null>>>>>>");
					if (idol_ssid != null&& !idol_ssid.equalsIgnoreCase("")&& !idol_ssid.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
						try{
							viewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(systime),Long.parseLong(idol_ssid)));
							viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
						} catch(Exception e){
							e.printStackTrace();
							viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++recom_time == null>>>>>>");
					viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
				}
			} else {
				if (systime != null && !systime.equalsIgnoreCase("") && !systime.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++recom_time != null>>>>>>");
					if (idol_ssid != null && !idol_ssid.equalsIgnoreCase("") && !idol_ssid.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
						try{
							viewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(systime),Long.parseLong(idol_ssid)));
							viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
						} catch(Exception e){
							e.printStackTrace();
							viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
						viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++recom_time == null>>>>>>");
					viewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
				}
			}
			
			// The ad shows at most three images; slots left without a URL are filled with the
			// loading drawable.
			int totalimageNum = 0;
			String adImgUrlLeft = null;
			String adImgUrlMiddle = null;
			String adImgUrlRight = null;
			
			if (adImgUrlArray != null) {
				Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
				totalimageNum = adImgUrlArray.length;
				Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
			}
			
			// Only indices 0 to 2 are copied and any further index is just logged. Example: an
			// array of length 2 sets left and middle, leaves right null, and the right slot gets
			// the placeholder.
			for (int i = 0; i < totalimageNum; i++) {
				if (i == 0) {
					Logger.LOG(TAG, ">>>>>>++++++ adImgUrlLeft>>>>>>");
					adImgUrlLeft = adImgUrlArray[0];
				}  else if (i == 1) {
					Logger.LOG(TAG, ">>>>>>++++++ adImgUrlMiddle>>>>>>");
					adImgUrlMiddle = adImgUrlArray[1];
				} else if (i == 2) {
					Logger.LOG(TAG, ">>>>>>++++++ adImgUrlRight>>>>>>");
					adImgUrlRight = adImgUrlArray[2];
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
				}
			}
			
			// Each slot uses the black loading drawable as both placeholder and error image, so a
			// failed ad image looks like one still loading.
			if (adImgUrlLeft != null && !adImgUrlLeft.equalsIgnoreCase("")
					&& !adImgUrlLeft.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++adImgUrlLeft != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory
						.newInstance(context,
								R.drawable.idol_photo_loading_default_black40);
				imageTagFactory
						.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(adImgUrlLeft, context);
				// The tag carries the URL the loader fetches; set it before load, as for the
				// avatar.
				viewHolder.photoLeftImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader()
						.load(viewHolder.photoLeftImageView, disPlayAnime,
								new OnImageLoadedListener() {
									@Override
									public void onImageLoaded(
											ImageView view, int status) {
										Logger.LOG(TAG,
												">>>>>>++++++onImageLoaded status ==" + status);
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) view.getTag()).getUrl());

										if (status == 1)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
										else if (status == 2)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
										else if (status == 3)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										else if (status == 4)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								});
			} else {
				Logger.LOG(TAG, ">>>>>>++++++adImgUrlLeft == null>>>>>>");
				// An empty slot is overwritten with the placeholder so a recycled row does not
				// show a previous ad's picture.
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(
										viewHolder.photoLeftImageView),
								R.drawable.idol_photo_loading_default_black40);
			}
			
			// Middle slot: same rules as the left slot, fed from ad_img_arr[1].
			if (adImgUrlMiddle != null && !adImgUrlMiddle.equalsIgnoreCase("")
					&& !adImgUrlMiddle.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++adImgUrlMiddle != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory
						.newInstance(context,
								R.drawable.idol_photo_loading_default_black40);
				imageTagFactory
						.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(adImgUrlMiddle, context);
				viewHolder.photoMiddleImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader()
						.load(viewHolder.photoMiddleImageView, disPlayAnime,
								new OnImageLoadedListener() {
									@Override
									public void onImageLoaded(
											ImageView view, int status) {
										Logger.LOG(TAG,
												">>>>>>++++++onImageLoaded status ==" + status);
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) view.getTag()).getUrl());

										if (status == 1)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
										else if (status == 2)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
										else if (status == 3)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										else if (status == 4)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								});
			} else {
				Logger.LOG(TAG, ">>>>>>++++++adImgUrlMiddle == null>>>>>>");
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(
										viewHolder.photoMiddleImageView),
								R.drawable.idol_photo_loading_default_black40);
			}
			
			// Right slot: same rules, fed from ad_img_arr[2].
			if (adImgUrlRight != null
					&& !adImgUrlRight.equalsIgnoreCase("")
					&& !adImgUrlRight.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++adImgUrlRight != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory
						.newInstance(context,
								R.drawable.idol_photo_loading_default_black40);
				imageTagFactory
						.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(adImgUrlRight, context);
				viewHolder.photoRightImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader()
						.load(viewHolder.photoRightImageView, disPlayAnime,
								new OnImageLoadedListener() {
									@Override
									public void onImageLoaded(
											ImageView view, int status) {
										Logger.LOG(TAG,
												">>>>>>++++++onImageLoaded status ==" + status);
										Logger.LOG(
												TAG,
												">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) view.getTag()).getUrl());

										if (status == 1)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
										else if (status == 2)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
										else if (status == 3)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										else if (status == 4)
											Logger.LOG(TAG,
													">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								});
			} else {
				Logger.LOG(TAG, ">>>>>>++++++adImgUrlRight == null>>>>>>");
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(
										viewHolder.photoRightImageView),
								R.drawable.idol_photo_loading_default_black40);
			}
			/**
			 * 显示统计 并显示统计只统计一次
			 */
			if (adImageUrlTrackImprOn == 1) {
				Logger.LOG(TAG, ">>>>>>++++++AdIdol.TRACK_IMPR_ON>>>>>>");
				// The flag is cleared on the shared AdIdol before the URLs fire, so rebinding the
				// same ad object while scrolling tests the local copy as 0 and sends no second
				// impression.
				adIdol.setTrack_impr_on(0);
				// Pre-impression URLs are started before the impression URLs; each URL gets its
				// own tracking task on the given httpClient. Empty or null arrays send nothing.
				if (adImgUrlTrackImprPreArray != null && adImgUrlTrackImprPreArray.length > 0) {
					Logger.LOG(TAG, ">>>>>>++++++track_impr_pre.length ==" + adImgUrlTrackImprPreArray.length);
					for (int i = 0; i < adImgUrlTrackImprPreArray.length; i++) {
						Logger.LOG(TAG, ">>>>>>++++++track_impr_pre ==" + adImgUrlTrackImprPreArray[i]);
							advertisementManager.startInitIdolAdTrackDataTask(adImgUrlTrackImprPreArray[i], httpClient);
					}
				}
				// Impression URLs are started after the pre-impression ones, one task per entry.
				// Example: two entries in each array start four tasks in total.
				if (adImgUrlTrackImprArray != null && adImgUrlTrackImprArray.length > 0) {
					Logger.LOG(TAG, ">>>>>>++++++track_impr.length ==" + adImgUrlTrackImprArray.length);
					for (int i = 0; i < adImgUrlTrackImprArray.length; i++) {
						Logger.LOG(TAG, ">>>>>>++++++track_impr ==" + adImgUrlTrackImprArray[i]);
						advertisementManager.startInitIdolAdTrackDataTask(adImgUrlTrackImprArray[i], httpClient);
					}
				}
			}
		} 
	}
	
	/**
	 * Holds the row's views. convert only reads these fields and never assigns them, so every view
	 * it touches must be set before binding; only adDatacloseLinearLayout is allowed to be null.
	 */
	public static class QuanziHuatiMultiPhotoViewHolder { 
		/**
		 * Row root whose click listener sends the ad click to the manager.
		 */
		LinearLayout rootViewLinearLayout;
		
		/**
		 * Container for the vip, verify, admin and level icons, hidden as a whole when the author
		 * is null.
		 */
		RelativeLayout levelVerifyRelativeLayout; 
		ImageView vipImageView;
		ImageView verifyImageView;
		ImageView quanziAdminImageView;
		ImageView userLevelImageView;
		
		View lineTopView;
		
		/**
		 * Three image slots filled from ad_img_arr indices 0, 1 and 2.
		 */
		ImageView photoLeftImageView;
		View linerlBottomView;
		ImageView photoMiddleImageView;
		View linerlBottomLeftView;
		ImageView photoRightImageView;
		LinearLayout photoLinearLayout;
		
		View lineBottomView;
		View lineBottomRelativeLayoutView;
		
		LinearLayout quanziHuaticontentLinearLayout;
		TextView quanziHuatiUserNameTextView;
		TextView quanziHuaticontentTextView;
		TextView quanziHuatiTitleTextView;
		ImageView quanziHuatiTitleEssenceImageView;
		RelativeLayout quanziHuatiTitleRelativeLayout;
		LinearLayout quanziHuatiTitleLinearLayout;
		/**
		 * Shows the relative time built from the chosen timestamp and idol_ssid.
		 */
		TextView quanziHuatiPublishTimeTextView;
		ImageView userHeadImageView;
		ImageView userPendantImageView;
		ImageView fcImageView;
		RelativeLayout userHeadRelativeLayout;
		
		
		
		ImageView adIdolcloseImageView;
		/**
		 * Close area whose click broadcasts the close request; it may be null, and convert checks
		 * for that.
		 */
		LinearLayout adDatacloseLinearLayout;
	}
}
