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
 * Avatar view with an optional pendant overlay. The four view fields and imageManager must be set
 * before either update method runs, because both dereference them without a null check.
 */
public class IdolUserLogoview extends RelativeLayout {

	//用户头像的图像加载
	private ImageManager imageManager;
	
	private ImageView userHeadUserViewMinImageView;
	private ImageView userHeadVipUserViewMinImageView;
	
	private RelativeLayout userHeadPendantUserViewMinRelativeLayout;
	private ImageView userHeadPendantUserViewMinImageView;
	private TextView userHeadPendantUserViewMinTextView;
	
	/**设置用户头像以及头像挂件
	 * @param userinfo
	 */
	private void updateUserPendantMin(UserInfo userinfo,String userHeadPendantUrl,String userHeadPendantName){
		// Sets the avatar, then exactly one pendant state: the pendant image if a URL is given,
		// otherwise the default pendant with the name, otherwise nothing. The VIP icon ends up
		// INVISIBLE on every path.
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendant" + ">>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendant author ==" +userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendant userHeadPendantUrl ==" +userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendant userHeadPendantName ==" +userHeadPendantName);
		// An avatar URL of null, "" or the text "null" (in any case, because of equalsIgnoreCase)
		// counts as absent and falls through to the placeholder.
		if(userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
			Logger.LOG("IdolUserLogoview", ">>>>++++++" + "author.getImage.getMiddle_pic !=null" + ">>>>>>");
			// The same drawable serves as both the loading and the error image, so a failed load
			// looks the same as one still in progress.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			// The tag must be set before load, because the listener casts getTag() back to
			// ImageTag. Any other tag type on this view would throw there.
			userHeadUserViewMinImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewMinImageView,false, new OnImageLoadedListener() {
				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

					// Only statuses 1 to 4 get a named log line. Any other value is logged just
					// once, by the line above, and otherwise ignored.
					if(status == 1){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_DEFAULT" + "==");
					}else if(status == 2){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_CACHED" + "==");
					}else if(status == 3){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED" + "==");
					}else if(status == 4){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED_FAIL" + "==");
					}
				}
			});
		}else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author.getImage.getMiddle_pic == null" + ">>>>>>");
			// With no usable avatar URL, the placeholder resource is set directly and no download
			// is started.
			imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewMinImageView), R.drawable.idol_photo_loading_default_black40);
		}
		
		// A pendant URL takes priority over a pendant name. The same null, "" and "null" rule
		// applies here.
		if(userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")){
			Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantUrl !=null" + ">>>>>>");
			userHeadPendantUserViewMinRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewMinImageView.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the view's layout space, so the avatar does not
			// shift between pendant states.
			userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);//不显示头像挂件的文字name
			
			
			userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);//隐藏VIP标识
			// Clearing the text stops a name from an earlier call staying on a reused view.
			userHeadPendantUserViewMinTextView.setText("");
			
			// A transparent placeholder and error image mean nothing covers the avatar until the
			// pendant loads, or if it fails to load.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewMinImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewMinImageView,false, new OnImageLoadedListener() {
				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					

					if(status == 1){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_DEFAULT" + "==");
					}else if(status == 2){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_CACHED" + "==");
					}else if(status == 3){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED" + "==");
					}else if(status == 4){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED_FAIL" + "==");
					}
				}
			});
		
		}else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "userHeadPendantUrl == null" + ">>>>>>");
			// This branch runs only when there is no pendant URL: the default pendant drawable is
			// shown with the name text over it.
			if(userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")){
				Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantName !=null" + ">>>>>>");
				userHeadPendantUserViewMinRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewMinImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewMinTextView.setVisibility(View.VISIBLE);
				userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);//隐藏VIP标识
				
				//显示头像挂件的文字name
				userHeadPendantUserViewMinTextView.setText(userHeadPendantName);
				// The default pendant image is set from a resource, so no network request is made.
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewMinImageView), R.drawable.idol_user_head_pendant_normal);
			}else{
				Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantName ==null" + ">>>>>>");
				// Whether or not is_vip is 1, all four views are made INVISIBLE, so the VIP flag
				// does not change the outcome here. A null userinfo takes the non-VIP branch.
				if(userinfo !=null && userinfo.getIs_vip() ==1 ){//会员用户:不显示
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author == 会员用户" + ">>>>>>");
					userHeadPendantUserViewMinRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
					userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);//隐藏VIP标识
				}else{//非会员用户：不显示
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author == 非会员用户" + ">>>>>>");
					userHeadPendantUserViewMinRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
					userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);//隐藏VIP标识
				}
			}
		
	
		}
		// Each call replaces the click listener. The listener captures this call's userinfo, so a
		// click always opens the user from the latest update.
		userHeadUserViewMinImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "userHeadUserViewMinImageView onClick" + ">>>>>");
				// A click navigates only when the id is non-null, non-empty and not the text
				// "null". Otherwise it is only logged.
				if(userinfo !=null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")){
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author !=null" + ">>>>>>");
					//跳转到个人中心
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
				}else{
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author ==null" + ">>>>>>");
				}			
			}
		});
	}
	
	/**设置用户头像以及头像挂件
	 * @param userinfo
	 */
	private void updateUserPendantMinPortrait(UserInfo userinfo,String userHeadPendantUrl,String userHeadPendantName){
		// Same flow as updateUserPendantMin. The only difference is the black60 avatar placeholder
		// in place of black40.
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendantMinPortrait" + ">>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendantMinPortrait author ==" +userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendantMinPortrait userHeadPendantUrl ==" +userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendantMinPortrait userHeadPendantName ==" +userHeadPendantName);
		if(userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
			Logger.LOG("IdolUserLogoview", ">>>>++++++" + "author.getImage.getMiddle_pic !=null" + ">>>>>>");
			// black60 is the loading and error image for this variant, and it is also the fallback
			// used when there is no avatar URL.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black60);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
			ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			// As in the other variant, the tag has to be an ImageTag when the listener runs, since
			// the listener casts it.
			userHeadUserViewMinImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewMinImageView,false, new OnImageLoadedListener() {
				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

					if(status == 1){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_DEFAULT" + "==");
					}else if(status == 2){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_CACHED" + "==");
					}else if(status == 3){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED" + "==");
					}else if(status == 4){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED_FAIL" + "==");
					}
				}
			});
		}else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author.getImage.getMiddle_pic == null" + ">>>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewMinImageView), R.drawable.idol_photo_loading_default_black60);
		}
		
		// Pendant priority is the same here: a URL first, then a name, then hidden.
		if(userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")){
			Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantUrl !=null" + ">>>>>>");
			userHeadPendantUserViewMinRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewMinImageView.setVisibility(View.VISIBLE);
			userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);//不显示头像挂件的文字name
			
			
			userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);//隐藏VIP标识
			// Clearing the text stops a stale pendant name from showing on a reused view.
			userHeadPendantUserViewMinTextView.setText("");
			
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewMinImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewMinImageView,false, new OnImageLoadedListener() {
				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					

					if(status == 1){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_DEFAULT" + "==");
					}else if(status == 2){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_CACHED" + "==");
					}else if(status == 3){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED" + "==");
					}else if(status == 4){
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED_FAIL" + "==");
					}
				}
			});
		
		}else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "userHeadPendantUrl == null" + ">>>>>>");
			if(userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")){
				Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantName !=null" + ">>>>>>");
				userHeadPendantUserViewMinRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewMinImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewMinTextView.setVisibility(View.VISIBLE);
				userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);//隐藏VIP标识
				
				//显示头像挂件的文字name
				userHeadPendantUserViewMinTextView.setText(userHeadPendantName);
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewMinImageView), R.drawable.idol_user_head_pendant_normal);
			}else{
				Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantName ==null" + ">>>>>>");
				// The VIP and non-VIP branches both hide all four views.
				if(userinfo !=null && userinfo.getIs_vip() ==1 ){//会员用户:不显示
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author == 会员用户" + ">>>>>>");
					userHeadPendantUserViewMinRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
					userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);//隐藏VIP标识
				}else{//非会员用户：不显示
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author == 非会员用户" + ">>>>>>");
					userHeadPendantUserViewMinRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
					userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);//隐藏VIP标识
				}
			}
		
	
		}
		userHeadUserViewMinImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "userHeadUserViewMinImageView onClick" + ">>>>>");
				// Navigation happens only for a usable id. An empty or "null" id is only logged.
				if(userinfo !=null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")){
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author !=null" + ">>>>>>");
					//跳转到个人中心
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
				}else{
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author ==null" + ">>>>>>");
				}			
			}
		});
		
	}
}
