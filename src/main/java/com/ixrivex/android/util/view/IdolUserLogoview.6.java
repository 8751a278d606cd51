package com.ixrivex.android.util.view;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

/**
 * Avatar with a pendant badge, in two independent view sets: the Idol set and the QuanziHuati set.
 * Each set has an avatar, a pendant image, a pendant name label inside a container, and a VIP
 * image.
 */
public class IdolUserLogoview extends RelativeLayout{
	
	private ImageView userHeadUserViewIdolImageView=null;//偶像
	private ImageView userHeadPendantUserViewIdolImageView=null;
	private RelativeLayout userHeadPendantUserViewIdolRelativeLayout=null;
	private TextView userHeadPendantUserViewIdolTextView=null;//头像角标名称
	private ImageView userHeadVipUserViewIdolImageView=null;
	
	private ImageView userHeadUserViewQuanziHuatiImageView=null;//quanzi和huati
	private ImageView userHeadPendantUserViewQuanziHuatiImageView=null;
	private RelativeLayout userHeadPendantUserViewQuanziHuatiRelativeLayout=null;
	private TextView userHeadPendantUserViewQuanziHuatiTextView=null;//头像角标名称
	private ImageView userHeadVipUserViewQuanziHuatiImageView=null;
	
	/**
	 * The views and imageManager must be assigned before either update runs. Neither method checks
	 * them for null.
	 */
	private ImageManager imageManager = null;
	
	/**
	 * Fills the Idol set from raw strings. Precedence for the badge: a pendant URL wins over a
	 * pendant name, and with neither the badge is hidden.
	 */
	private void updateUserPendantIdol(final String userHeadMiddleUrl,final String userHeadPendantUrl,final String userHeadPendantName){
		
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant>>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadMiddleUrl =="+userHeadMiddleUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantUrl =="+userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantName =="+userHeadPendantName);
		
		// A URL counts as missing when it is null, empty or the literal text "null" in any case,
		// so "NULL" is also skipped.
		if(userHeadMiddleUrl != null && !userHeadMiddleUrl.equalsIgnoreCase("") && !userHeadMiddleUrl.equalsIgnoreCase("null")){
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadMiddleUrl !=null>>>>>>");
			// The same drawable is used while loading and on error, so a failed load looks the
			// same as a missing URL.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userHeadMiddleUrl, IdolApplication.getContext());
			// The tag must be set before load. The callback casts view.getTag() to ImageTag, so
			// any other tag type would throw when the callback runs.
			userHeadUserViewIdolImageView.setTag(imageTag);
			// The callback only logs. The image is placed by the loader, not here.
			imageManager.getLoader().load(userHeadUserViewIdolImageView,false,new OnImageLoadedListener() {
				@Override
				public void onImageLoaded(ImageView view, int bitmapStatus) {
					
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status =="+bitmapStatus);
					
					ImageTag imageTag = (ImageTag) view.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
					
					// Only statuses 1 to 4 get a label, taken from the log strings. Any other
					// value logs just the raw number above.
					if (bitmapStatus == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (bitmapStatus == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (bitmapStatus == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (bitmapStatus == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
			
		}else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadMiddleUrl == null>>>>>>");
			
			// With no usable URL, the avatar gets the placeholder so it never keeps whatever image
			// it showed before.
			ImageWrapper imageWrapper = new ImageWrapper(userHeadUserViewIdolImageView);
			imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_photo_loading_default_black40);
		}
		
		
		if(userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")){
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			
			userHeadPendantUserViewIdolRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewIdolImageView.setVisibility(View.VISIBLE);
			// With a pendant image the name label is hidden and emptied, so a name left from an
			// earlier call cannot show through.
			userHeadPendantUserViewIdolTextView.setVisibility(View.INVISIBLE);
			userHeadVipUserViewIdolImageView.setVisibility(View.INVISIBLE);
			
			userHeadPendantUserViewIdolTextView.setText("");
			
			// A transparent placeholder and error image mean nothing is drawn over the avatar
			// until the pendant arrives, or at all if it fails.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewIdolImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewIdolImageView,false,new OnImageLoadedListener() {
				@Override
				public void onImageLoaded(ImageView view, int bitmapStatus) {
					
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status =="+bitmapStatus);
					
					ImageTag imageTag = (ImageTag) view.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
					
					if (bitmapStatus == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (bitmapStatus == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (bitmapStatus == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (bitmapStatus == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
			
		}else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			
			// A name with no pendant URL gets the same empty-value check as the URLs. The label is
			// then shown on top of the default pendant drawable.
			if(userHeadPendantName != null  && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")){
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				
				userHeadPendantUserViewIdolRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewIdolImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewIdolTextView.setVisibility(View.VISIBLE);
				// The VIP image is INVISIBLE in every branch. INVISIBLE rather than GONE keeps its
				// space in the layout.
				userHeadVipUserViewIdolImageView.setVisibility(View.INVISIBLE);
				
				userHeadPendantUserViewIdolTextView.setText(userHeadPendantName);
				ImageWrapper imageWrapper = new ImageWrapper(userHeadPendantUserViewIdolImageView);
				imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_user_head_pendant_normal);
				
			}else{
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
				
				// With neither a pendant URL nor a name, the whole badge is hidden but keeps its
				// layout space.
				userHeadPendantUserViewIdolRelativeLayout.setVisibility(View.INVISIBLE);
				userHeadPendantUserViewIdolImageView.setVisibility(View.INVISIBLE);
				userHeadPendantUserViewIdolTextView.setVisibility(View.INVISIBLE);
				userHeadVipUserViewIdolImageView.setVisibility(View.INVISIBLE);
				
			}
		}
		
	}
	
	/**
	 * Same flow as the Idol update, but the avatar URL is read from userinfo. userinfo may be
	 * null: the avatar then falls back to the placeholder and clicks do nothing.
	 */
	private void updateUserPendantQuanziHuati(final UserInfo userinfo, String userHeadPendantUrl,String userHeadPendantName){
		
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantQuanziHuati>>>>>>");
		// This logs userinfo through its toString.
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantQuanziHuati author =="+userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantQuanziHuati userHeadPendantUrl =="+userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantQuanziHuati userHeadPendantName =="+userHeadPendantName);
		
		// Each link in the chain is null-checked, so a missing image object is treated the same as
		// a missing middle picture.
		if(userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
			Logger.LOG("IdolUserLogoview", ">>>>++++++author.getImage.getMiddle_pic !=null>>>>>>");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			userHeadUserViewQuanziHuatiImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewQuanziHuatiImageView,false,new OnImageLoadedListener() {
				@Override
				public void onImageLoaded(ImageView view, int bitmapStatus) {
					
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status =="+bitmapStatus);
					
					ImageTag imageTag = (ImageTag) view.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
					
					if (bitmapStatus == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (bitmapStatus == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (bitmapStatus == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (bitmapStatus == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
			
		}else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic == null>>>>>>");
			
			ImageWrapper imageWrapper = new ImageWrapper(userHeadUserViewQuanziHuatiImageView);
			imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_photo_loading_default_black40);
		}
		
		
		if(userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")){
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			
			userHeadPendantUserViewQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewQuanziHuatiImageView.setVisibility(View.VISIBLE);
			userHeadPendantUserViewQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			userHeadVipUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
			
			userHeadPendantUserViewQuanziHuatiTextView.setText("");
			
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewQuanziHuatiImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewQuanziHuatiImageView,false,new OnImageLoadedListener() {
				@Override
				public void onImageLoaded(ImageView view, int bitmapStatus) {
					
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status =="+bitmapStatus);
					
					ImageTag imageTag = (ImageTag) view.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
					
					if (bitmapStatus == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (bitmapStatus == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (bitmapStatus == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (bitmapStatus == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
			
		}else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			
			if(userHeadPendantName != null  && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")){
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				
				userHeadPendantUserViewQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewQuanziHuatiImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewQuanziHuatiTextView.setVisibility(View.VISIBLE);
				userHeadVipUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
				
				userHeadPendantUserViewQuanziHuatiTextView.setText(userHeadPendantName);
				ImageWrapper imageWrapper = new ImageWrapper(userHeadPendantUserViewQuanziHuatiImageView);
				imageManager.cacheResourceImage(imageWrapper,R.drawable.idol_user_head_pendant_normal);
				
			}else{
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
				
				// Both outcomes hide every pendant view and the VIP image alike.
				if(userinfo != null && userinfo.getIs_vip() == 1){//是会员
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					
					userHeadPendantUserViewQuanziHuatiRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewQuanziHuatiTextView.setVisibility(View.INVISIBLE);
					userHeadVipUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
					
				}else{
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					
					userHeadPendantUserViewQuanziHuatiRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewQuanziHuatiTextView.setVisibility(View.INVISIBLE);
					userHeadVipUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
				}
				
			}
		}
		
		// The listener is set on every call, even when only the placeholder is shown. It replaces
		// the previous one, so a click always uses the latest userinfo.
		userHeadUserViewQuanziHuatiImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewQuanziHuatiImageView onClick>>>>>");
				
				// The id gets the same null, empty and "null" check as the URLs. Without a usable
				// id the click is ignored and only logged.
				if(userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")){
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
				}else{
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				}
			}
		});
		
	}
	
}
