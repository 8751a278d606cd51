/*
 * Binds one advertisement entry of a circle-topic list into a recycled view holder, filling the
 * same widgets a normal topic row uses. convert first reads the message fields, then does nothing
 * more unless the message carries an AdIdol. In that case it wires the click handlers, sets the
 * title/text, author name, avatar, pendant and badges, a relative time and the first ad image, and
 * finally fires impression tracking. The AdvertisementManager singleton is shared by the click
 * handler and the tracking step. The track_impr_on flag on the AdIdol is cleared so a later rebind
 * of the same message does not report the impression again.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
 * Stateless helper: everything lives in the static convert call and its anonymous listeners, so
 * the same class serves every ad row.
 */
public class MainQuanziHuatiAdapterHelperAdQuanzi {
	/**
	 * Tag passed to every Logger call in this class.
	 */
	public static final String TAG = "MainQuanziHuatiAdapterHelperAdQuanzi";
	
	/**
	 * Binds the message's ad into the holder. Every holder view it touches except
	 * adDatacloseLinearLayout is used without a null check, so those must be set beforehand. type
	 * 8 enables the height fix-up in the image callback. adWidth and adHeight size the image
	 * request. sysTime and the message times are decimal strings parsed as longs. userLevelImgSize
	 * is the square size of the level icon.
	 */
	public static void convert(Context context, int type, QuanziHuatiMessage quanziHuatiMessage, QuanziHuatiPhotoViewHolder quanziHuatiPhotoViewHolder, int adWidth, int adHeight, final HttpClient idolNewHttpsClient, String sysTime, int userLevelImgSize, String showTimeType, final int adcloseType, boolean zoomType) {
		Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi convert>>>>>>");
		// Values are read once here and feed both the debug logging and the binding below. title,
		// text, the two timestamps and author are the ones the ad branch actually renders.
		String _id = quanziHuatiMessage.get_id();
		String public_time = quanziHuatiMessage.getPublic_time();
		String recom_time = quanziHuatiMessage.getRecom_time();
		String text = quanziHuatiMessage.getText();
		String title = quanziHuatiMessage.getTitle();
		int is_top = quanziHuatiMessage.getIstop();
		int is_essence = quanziHuatiMessage.getIsessence();
		String userid = quanziHuatiMessage.getUserid();
	    int commentNum = quanziHuatiMessage.getComment_num();
		final UserInfo author = quanziHuatiMessage.getUserinfo();
		ImgItemwithId[] images = quanziHuatiMessage.getImages();
		
		int video_status = quanziHuatiMessage.getVideo_status();
		int video_progress = quanziHuatiMessage.getVideo_progress();
		String videoid = quanziHuatiMessage.getVideoid();
		StarPlanVideoDetailResponse starPlanVideoDetailResponse = quanziHuatiMessage.getVideo();
		IdolVideoLocal idolVideoLocal = quanziHuatiMessage.getIdolVideoLocal();
		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time);
		Logger.LOG(TAG, ">>>>>>++++++recom_time ==" + recom_time);
		Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++is_top ==" + is_top);
		Logger.LOG(TAG, ">>>>>>++++++is_essence ==" + is_essence);
		Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
		Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum);
		Logger.LOG(TAG, ">>>>>>++++++author ==" + author);
		if (images != null) {
			Logger.LOG(TAG, ">>>>>>++++++images.length ==" + images.length);
		}else {
			Logger.LOG(TAG, ">>>>>>++++++images ==null>>>>>>");
		}
		
		Logger.LOG(TAG, ">>>>>>++++++video_status ==" + video_status);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++video_progress ==" + video_progress);
		Logger.LOG(TAG, ">>>>>>++++++videoid ==" + videoid);
		Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);
		Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal ==" + idolVideoLocal);
		
		// With no AdIdol the method returns after logging and leaves the holder exactly as the
		// previous binding set it.
		final AdIdol adIdol = quanziHuatiMessage.getAdIdol();
		Logger.LOG(TAG, ">>>>>>>>>>>++++++adIdol ==" + adIdol);
		// Singleton shared by the root click handler and the impression tracking at the end of
		// this method.
		final AdvertisementManager advertisementManager = AdvertisementManager.getInstance();
		if (adIdol !=null) {
			Logger.LOG(TAG, ">>>>>>++++++needIdolAdNormal adIdol !=null>>>>>");
			int ad_type = adIdol.getAd_type();
			int ad_location = adIdol.getAd_location();
			String ad_img = adIdol.getAd_img();
			String[] ad_img_arr = adIdol.getAd_img_arr();
			String ad_html = adIdol.getAd_html();
			// Fields read by the anonymous listeners are declared final so the closures can
			// capture this ad's values at bind time.
			final String ad_landingpage = adIdol.getAd_landingpage();
			
			// Impression URLs come in two groups, pre and main, both fired in the tracking step at
			// the end.
			final String[] track_impr_pre = adIdol.getTrack_impr_pre();
			final String[] track_impr = adIdol.getTrack_impr();
			final String[] track_click = adIdol.getTrack_click();
			
			String ad_description = adIdol.getAd_description();
			
			// ad_cpa travels with the click into nativeADDataRefIsNull. The other cpa values are
			// read here and logged.
			final int ad_cpa = adIdol.getAd_cpa();
			final String ad_cpa_url = adIdol.getAd_cpa_url();
			final String ad_cpa_app_name = adIdol.getAd_cpa_app_name();
			final String ad_cpa_icon_url = adIdol.getAd_cpa_icon_url();
			final String ad_cpa_package_name = adIdol.getAd_cpa_package_name();
			
			String ad_cpa_file_length = adIdol.getAd_cpa_file_length();
			final String[] track_download_complete = adIdol.getTrack_download_complete();
			final String[] track_setup_open = adIdol.getTrack_setup_open();
			// 1 means the impression has not been reported yet. The local copy is taken before the
			// flag is reset below, so this bind still fires once.
			final int track_impr_on = adIdol.getTrack_impr_on();
			
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi adIdol ad_type ==" + ad_type);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi adIdol ad_location ==" + ad_location);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi adIdol ad_img ==" + ad_img);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi adIdol ad_img_arr ==" + ad_img_arr);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi adIdol ad_html ==" + ad_html);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi adIdol ad_landingpage ==" + ad_landingpage);
	
			if (track_impr_pre != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi adIdol track_impr_pre ==" + Arrays.toString(track_impr_pre));
			}
			if (track_impr != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi adIdol track_impr ==" + Arrays.toString(track_impr));
			}
			if (track_click != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi adIdol track_click ==" + Arrays.toString(track_click));
			}
			
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi ad_description ==" + ad_description);
			
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi ad_cpa ==" + ad_cpa);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi fileUrl ==" + ad_cpa_url);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi notificationTitle ==" + ad_cpa_app_name);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi notificationUrl ==" + ad_cpa_icon_url);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi notificationPackagename ==" + ad_cpa_package_name);
			Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAdapterHelperAdQuanzi fileLength ==" + ad_cpa_file_length);
			if (track_download_complete != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_download_complete ==" + Arrays.toString(track_download_complete));
			}
			if (track_setup_open != null) {
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_setup_open ==" + Arrays.toString(track_setup_open));
			}
			Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_on ==" + track_impr_on);
			
			// The listener is replaced on every bind because the holder is reused across rows.
			// Otherwise a tap could fire the click of whichever ad was bound earlier. The landing
			// page, click-track URLs, cpa flag and shared client go to the manager, together with
			// the constant -1.
			quanziHuatiPhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					advertisementManager.nativeADDataRefIsNull(adIdol, ad_landingpage, track_click, ad_cpa, idolNewHttpsClient, -1);
				}
			});
			Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_MULTI_PHOTO >>>>>>");
			
			// Log-only listeners on the avatar and name replace any handler left from an earlier
			// binding. Because setOnClickListener also makes these views clickable, they consume
			// the tap instead of letting the root's ad click run.
			quanziHuatiPhotoViewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++userHeadImageView onClick>>>>>");
				
				}
			});
			quanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++quanziHuatiUserNameTextView onClick>>>>>");
				
				}
			});
			
			// The close area is optional in the holder, hence the null check. Tapping it asks for
			// the close dialog by sending the "idol_ad_close_dialog" broadcast through the
			// application context. The adcloseType and the whole AdIdol are passed as extras, so
			// whichever receiver handles that action decides what closing means.
			if (quanziHuatiPhotoViewHolder.adDatacloseLinearLayout != null) {
				Logger.LOG(TAG, ">>>>>>++++++holder.adDatacloseLinearLayout != null>>>>>>");
				quanziHuatiPhotoViewHolder.adDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++adDatacloseLinearLayout onClick>>>>>");
								Intent idolAdCloseIntent = new Intent();
								idolAdCloseIntent.setAction("idol_ad_close_dialog");
								Bundle bundle = new Bundle();
								bundle.putInt("adcloseType", adcloseType);
				    			bundle.putParcelable("adIdol", adIdol);
								idolAdCloseIntent.putExtras(bundle);
								IdolApplication.getContext().sendBroadcast(idolAdCloseIntent);
					}
				});
			}
			
			// Ads never show the essence badge, whatever the message's is_essence value.
			quanziHuatiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		
			// A string counts as present when it is non-null, non-empty and not "null" in any
			// letter case. With a title, the text goes in the content view below it. Example:
			// title "" and text "Hi" puts "Hi" in the title view and hides the content view. With
			// neither present, the whole title block is hidden.
			if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
				quanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setText(title);
				quanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
				quanziHuatiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);
				
				if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					quanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setText(text);
					quanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
				}else {
					quanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				}
			}else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
				quanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setText(text);
				quanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
				quanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				quanziHuatiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);
			}else {
				quanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
				quanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				quanziHuatiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.GONE);
			}
			
			// The title colour depends only on the author's VIP flag. It is set even when the
			// title view was just hidden, so a later visible bind never shows a stale colour.
			if (author !=null && author.getIs_vip() == 1) {	
				 Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				 quanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
			}else {
				 Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				 quanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
			}
			
			// A missing nickname makes the name INVISIBLE rather than GONE, so the row keeps its
			// layout width.
			if (author != null  && author.getNickname() != null && !author.getNickname().equalsIgnoreCase("") && !author.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>" );
				String userNickName = author.getNickname();
				quanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setText(userNickName);
				quanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.VISIBLE);
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				quanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.INVISIBLE);
			}
			if (author !=null && author.getIs_vip() == 1) {	
				 Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				 quanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			}else {
				 Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				 quanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			
			// The avatar uses the author's middle-size picture. If there is no author, no image
			// object or no usable URL, the default avatar drawable is put in directly.
			if (author != null && author.getImage() != null) {
				Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>" );
				
				String userHeadUrl = author.getImage().getMiddle_pic();
				Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
				if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>" );
					// The default avatar doubles as the placeholder and the error image, so a
					// failed download still shows a sensible head.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					 
					ImageTag imageTag = imageTagFactory.build(userHeadUrl, context);
					// The tag must be set before load, because the loader and the listener below
					// both read the request back through getTag.
					quanziHuatiPhotoViewHolder.userHeadImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(quanziHuatiPhotoViewHolder.userHeadImageView, zoomType, new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							ImageTag imageTag = (ImageTag) imageView.getTag();
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (status == 1) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							}else if (status == 2) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							}else if (status == 3) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							}else if (status == 4) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				}else {
					Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");	
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");	
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
			}
			
			// The pendant frame is shown only when the author has a usable pendant URL. Otherwise
			// the transparent default is cached into it and it is made INVISIBLE, so the avatar
			// frame area keeps its size.
			if (author !=null) {
				Logger.LOG(TAG, ">>>>>>++++++ author !=null>>>>>>");
				String userPendantImgUrl = author.getPendant_img();
				Logger.LOG(TAG, ">>>>>>++++++userPendantUrl ==" + userPendantImgUrl);
				if (userPendantImgUrl != null && !userPendantImgUrl.equalsIgnoreCase("") && !userPendantImgUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++userPendantUrl != null>>>>>>" );
					quanziHuatiPhotoViewHolder.userPendantImageView.setVisibility(View.VISIBLE);
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
					 
					ImageTag imageTag = imageTagFactory.build(userPendantImgUrl, context);
					quanziHuatiPhotoViewHolder.userPendantImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(quanziHuatiPhotoViewHolder.userPendantImageView, zoomType, new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(ImageView imageView, int status) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
							ImageTag imageTag = (ImageTag) imageView.getTag();
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (status == 1) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							}else if (status == 2) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							}else if (status == 3) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							}else if (status == 4) {
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				}else {
					Logger.LOG(TAG, ">>>>>>++++++userPendantUrl == null>>>>>>");
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
					quanziHuatiPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
				}
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
				quanziHuatiPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
			}	
			
			// The fc badge needs is_fc exactly 1. Any other value, or no author, hides it.
			if (author !=null && author.getIs_fc() == 1) {	
				 Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
				 quanziHuatiPhotoViewHolder.fcImageView.setVisibility(View.VISIBLE);
			}else {
				 quanziHuatiPhotoViewHolder.fcImageView.setVisibility(View.GONE);
			}
			
			// State 0 means a VIP or verified author, and shows the vip/verify icons with no level
			// icon. State 1 means an ordinary author, and shows the level icon only. Example:
			// is_vip 0 and verify 2 gives state 0, which shows the verify icon and hides the level
			// icon. is_vip 0 and verify 0 gives state 1.
			if (author != null) {
				Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
				quanziHuatiPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);
				int mLevelVerifyLinerlayoutState = 1;
				
				if (author !=null && author.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					mLevelVerifyLinerlayoutState = 0;//隐藏等级标志
				}else {
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					if (author != null && author.getVerify() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						mLevelVerifyLinerlayoutState = 0;//隐藏等级标志
					}else if (author != null && author.getVerify() == 2) {
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						mLevelVerifyLinerlayoutState = 0;//隐藏等级标志
					}else {
						Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
						mLevelVerifyLinerlayoutState = 1;
					}
				}
				
				// In state 0 the vip and verify icons are set independently, so a VIP who is also
				// verified shows both.
				if (mLevelVerifyLinerlayoutState == 0) {
					
					if (author !=null && author.getIs_vip() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						quanziHuatiPhotoViewHolder.vipImageView.setVisibility(View.VISIBLE);
					}else {
						quanziHuatiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
					}
					
					if (author != null && author.getVerify() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					    quanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					}else if (author != null && author.getVerify() == 2) {
						Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						quanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
					}else {
						quanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
					}
					
					// The circle-admin icon depends only on qz_admin being 1, and is set the same
					// way in both states.
					if (author != null && author.getQz_admin() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						quanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
					}else {
						Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						quanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
					}
				
					quanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
				}else {
					quanziHuatiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
					quanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
					
					if (author != null && author.getQz_admin() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						quanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
					}else {
						Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						quanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
					}
					if (author != null && author.getLevel_img() != null && !author.getLevel_img().equalsIgnoreCase("") && !author.getLevel_img().equalsIgnoreCase("null")) {
						String userLevelImg = author.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");	
							quanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
							// The level icon is requested as a userLevelImgSize square. It is
							// loaded without a listener because no status handling is needed.
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(userLevelImgSize, userLevelImgSize, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							quanziHuatiPhotoViewHolder.userLevelImageView.setTag(imageTag);
							IdolApplication.getImageLoader().getLoader().load(quanziHuatiPhotoViewHolder.userLevelImageView, zoomType);	
						}else {
							Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");	
							quanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
					}else {
						quanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
					}
				}
			}else {
				Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
				quanziHuatiPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.GONE);
				quanziHuatiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
				quanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
				quanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
				quanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
			}
			
			// showTimeType is compared with == to the literals. The recom_time branch and the
			// final fallback do identical work, so only a match with "public_time" changes which
			// timestamp is shown.
			if (showTimeType == "public_time") {
				if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++public_time != null>>>>>>" );	
					if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>" );	
						// A timestamp or sysTime that Long.parseLong rejects, such as "abc", lands
						// in the catch block. That hides the time view instead of failing the
						// whole bind.
						try {
							long publicTime = Long.parseLong(public_time);
							long systemtTime = Long.parseLong(sysTime);
							// The friendly text is produced from the pair (event time, server
							// time). Passing sysTime rather than the device clock keeps the label
							// consistent with the server's timestamps.
							String friendlyTime = StringUtil.friendlyTimeBefor(publicTime, systemtTime);
							quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(friendlyTime);
							quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
							quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
						}
						
					}else {
						Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>" );	
						quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>" );	
					quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
				}
			}else if (showTimeType == "recom_time") {
				if (recom_time != null && !recom_time.equalsIgnoreCase("") && !recom_time.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++recom_time != null>>>>>>" );	
					if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>" );	
						try {
							long recomTime = Long.parseLong(recom_time);
							long systemtTime = Long.parseLong(sysTime);
							String friendlyTime = StringUtil.friendlyTimeBefor(recomTime, systemtTime);
							quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(friendlyTime);
							quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
							quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
						}
					}else {
						Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>" );	
						quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++recom_time == null>>>>>>" );	
					quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
				}
			}else {
				if (recom_time != null && !recom_time.equalsIgnoreCase("") && !recom_time.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++recom_time != null>>>>>>" );	
					if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>" );	
						try {
							long recomTime = Long.parseLong(recom_time);
							long systemtTime = Long.parseLong(sysTime);
							String friendlyTime = StringUtil.friendlyTimeBefor(recomTime, systemtTime);
							quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(friendlyTime);
							quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
							quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
						}
						
					}else {
						Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>" );	
						quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++recom_time == null>>>>>>" );	
					quanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
				}
			}
			// Only the first entry of ad_img_arr is ever displayed. Example: three URLs give
			// webUrl = ad_img_arr[0], while a null or empty array leaves webUrl null and falls
			// through to the placeholder.
			int totalimageNum = 0;
			if (ad_img_arr != null) {
				Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");	
				totalimageNum = ad_img_arr.length;
				Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);	
			}else {
				Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");	
				totalimageNum = 0;
			}
			
			String webUrl = null;
			for (int i = 0; i < totalimageNum; i++) {
				if (i == 0) {
				    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
				    webUrl = ad_img_arr[0];
				}
			}
			Logger.LOG(TAG, ">>>>>>++++++ adImgUrl ==" + webUrl);	
			if (webUrl != null && !webUrl.equalsIgnoreCase("") && !webUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++adImgUrl != null>>>>>>" );
				ImageTagFactory imageTagFactory = null;
				// Explicit dimensions are used only when both are positive. Otherwise the factory
				// is built from the context alone, so a zero or negative adWidth or adHeight never
				// reaches the size request.
				if (adWidth > 0 && adHeight > 0) {
					imageTagFactory = ImageTagFactory.newInstance(adWidth, adHeight, R.drawable.idol_photo_loading_default_black40);
				}else {
					imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				}
				// One drawable serves as loading and error image, so the slot keeps a visible
				// frame even when the download fails.
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(webUrl, context);
				imageTag.setImageScaleType(10074);
				// The tag carries the URL and scale type to the loader and must be attached before
				// load is called.
				quanziHuatiPhotoViewHolder.photoImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader().load(quanziHuatiPhotoViewHolder.photoImageView, zoomType, new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(ImageView imageView, int status) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
						ImageTag imageTag = (ImageTag) imageView.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						if (status == 1) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT adIdol==" + adIdol);
							// For type 8 the image height is set from the ad's declared size,
							// whichever status arrives, so all four branches do the same work. The
							// positive-size check avoids a division by zero.
							if (type == 8) {
								if (adIdol != null && adIdol.getAd_img_width() > 0 && adIdol.getAd_img_height() > 0) {
									int mImageOriginWidth = adIdol.getAd_img_width();
									int mImageOriginHeight = adIdol.getAd_img_height();
							    	
									// The height keeps the ad's aspect ratio at the given width,
									// with float division truncated by the int cast. Example:
									// adWidth 1080 and a 640x320 ad give 1080 * 0.5 = 540.
									int viweHeight = (int) (adWidth * ((float) mImageOriginHeight / mImageOriginWidth));
									
									// The mutated params object is passed back through
									// setLayoutParams so the view lays itself out again with the
									// new height.
									ViewGroup.LayoutParams layoutParams = quanziHuatiPhotoViewHolder.photoImageView.getLayoutParams();
									layoutParams.height = viweHeight;
									quanziHuatiPhotoViewHolder.photoImageView.setLayoutParams(layoutParams);
									quanziHuatiPhotoViewHolder.photoImageView.setVisibility(View.VISIBLE);
								}
							}
						}else if (status == 2) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED adIdol==" + adIdol);
							if (type == 8) {
								if (adIdol != null && adIdol.getAd_img_width() > 0 && adIdol.getAd_img_height() > 0) {
									int mImageOriginWidth = adIdol.getAd_img_width();
									int mImageOriginHeight = adIdol.getAd_img_height();
							    	
									int viweHeight = (int) (adWidth * ((float) mImageOriginHeight / mImageOriginWidth));
									
									ViewGroup.LayoutParams layoutParams = quanziHuatiPhotoViewHolder.photoImageView.getLayoutParams();
									layoutParams.height = viweHeight;
									quanziHuatiPhotoViewHolder.photoImageView.setLayoutParams(layoutParams);
									quanziHuatiPhotoViewHolder.photoImageView.setVisibility(View.VISIBLE);
								}
							}
						}else if (status == 3) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED adIdol==" + adIdol);
							if (type == 8) {
								if (adIdol != null && adIdol.getAd_img_width() > 0 && adIdol.getAd_img_height() > 0) {
									int mImageOriginWidth = adIdol.getAd_img_width();
									int mImageOriginHeight = adIdol.getAd_img_height();
							    	
									int viweHeight = (int) (adWidth * ((float) mImageOriginHeight / mImageOriginWidth));
									
									ViewGroup.LayoutParams layoutParams = quanziHuatiPhotoViewHolder.photoImageView.getLayoutParams();
									layoutParams.height = viweHeight;
									quanziHuatiPhotoViewHolder.photoImageView.setLayoutParams(layoutParams);
									quanziHuatiPhotoViewHolder.photoImageView.setVisibility(View.VISIBLE);
								}
							}
						}else if (status == 4) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL adIdol==" + adIdol);
							if (type == 8) {
								if (adIdol != null && adIdol.getAd_img_width() > 0 && adIdol.getAd_img_height() > 0) {
									int mImageOriginWidth = adIdol.getAd_img_width();
									int mImageOriginHeight = adIdol.getAd_img_height();
							    	
									int viweHeight = (int) (adWidth * ((float) mImageOriginHeight / mImageOriginWidth));
									
									ViewGroup.LayoutParams layoutParams = quanziHuatiPhotoViewHolder.photoImageView.getLayoutParams();
									layoutParams.height = viweHeight;
									quanziHuatiPhotoViewHolder.photoImageView.setLayoutParams(layoutParams);
									quanziHuatiPhotoViewHolder.photoImageView.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				});
			}else {
				// With no usable image URL the placeholder is cached straight into the view,
				// replacing any image left by an earlier binding.
				Logger.LOG(TAG, ">>>>>>++++++adImgUrl == null>>>>>>" );
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiPhotoViewHolder.photoImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			// Every tracking URL is started as its own task with the shared client, the
			// pre-impression list first and then the main list. The flag is cleared on the AdIdol
			// object itself, so binding the same message again skips this whole block.
			if (track_impr_on == 1) {
				Logger.LOG(TAG, ">>>>>>++++++AdIdol.TRACK_IMPR_ON>>>>>>");
				adIdol.setTrack_impr_on(0);//完成追踪
				if (track_impr_pre != null && track_impr_pre.length > 0) {
					Logger.LOG(TAG, ">>>>>>++++++track_impr_pre.length ==" + track_impr_pre.length);
					for (int i = 0; i < track_impr_pre.length; i++) {
						Logger.LOG(TAG, ">>>>>>++++++track_impr_pre ==" + track_impr_pre[i]);	
						// Each call only starts the task. This method neither waits for it nor
						// checks its result.
						advertisementManager.startInitIdolAdTrackDataTask(track_impr_pre[i], idolNewHttpsClient);
					}
				}
				
				if (track_impr != null && track_impr.length > 0) {
					Logger.LOG(TAG, ">>>>>>++++++track_impr.length ==" + track_impr.length);
					for (int i = 0; i < track_impr.length; i++) {
						Logger.LOG(TAG, ">>>>>>++++++track_impr ==" + track_impr[i]);	
						advertisementManager.startInitIdolAdTrackDataTask(track_impr[i], idolNewHttpsClient);
					}
				}
			}
		}
	}

	
	/**
	 * Holds the row's widgets so convert can rebind a recycled view without looking each one up
	 * again. The fields are package-private and are filled before convert runs.
	 */
	public static class QuanziHuatiPhotoViewHolder {
		/**
		 * Root of the row. Its click listener is reset on every bind so it always opens the ad
		 * bound most recently.
		 */
		LinearLayout rootViewLinearLayout;
		/**
		 * Optional close area, the only holder view that convert checks for null.
		 */
		LinearLayout adDatacloseLinearLayout;
		ImageView adIdolcloseImageView;
		RelativeLayout userHeadRelativeLayout;
		ImageView userHeadImageView;
		ImageView userPendantImageView;
		TextView quanziHuatiUserNameTextView;
		ImageView fcImageView;
		/**
		 * Container of the vip, verify, admin and level badges. It is hidden as a whole when the
		 * message has no author.
		 */
		RelativeLayout levelVerifyRelativeLayout;
		ImageView vipImageView;
		ImageView verifyImageView;
		ImageView quanziAdminImageView;
		ImageView userLevelImageView;
		TextView quanziHuatiPublishTimeTextView;
		
		LinearLayout quanziHuatiTitleLinearLayout;
		RelativeLayout quanziHuatiTitleRelativeLayout;
		/**
		 * Shows the title, or the text when there is no title, which is why its colour follows the
		 * author's VIP flag.
		 */
		TextView quanziHuatiTitleTextView;
		ImageView quanziHuatiTitleEssenceImageView;
		LinearLayout quanziHuaticontentLinearLayout;
		TextView quanziHuaticontentTextView;
		LinearLayout photoLinearLayout;
		RelativeLayout photoRelativeLayout;
		/**
		 * Target of the ad's first image. Its height is recomputed in the load callback when type
		 * is 8.
		 */
		ImageView photoImageView;
		View linerlBottomLeftView;
		View linerlBottomView;
		View lineBottomRelativeLayoutView;
		View lineBottomView;
		View lineTopView;
	}
}
