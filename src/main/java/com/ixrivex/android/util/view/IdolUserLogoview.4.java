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
 * Avatar with an optional pendant overlay. Two independent view sets exist, a regular one and a
 * "Middle" one, and each update method drives only its own set.
 */
public class IdolUserLogoview extends RelativeLayout {

    /**
     * These views and imageManager start as null and are dereferenced without checks, so they must
     * be assigned before either update method runs.
     */
    private ImageView userHeadUserViewImageView =null;
    private ImageView userHeadUserViewMiddleImageView =null;
    private ImageView userHeadVipUserViewImageView=null;
    private ImageView userHeadVipUserViewMiddleImageView=null;
    private ImageView userHeadPendantUserViewImageView = null;
    private ImageView userHeadPendantUserViewMiddleImageView = null;
    private RelativeLayout userHeadPendantUserViewRelativeLayout = null;
    private TextView userHeadPendantUserViewTextView = null;
    private RelativeLayout userHeadPendantUserViewMiddleRelativeLayout = null;
    private TextView userHeadPendantUserViewMiddleTextView= null;

    private ImageManager imageManager=null;
	/**
	 * Fills the regular avatar and decides the pendant. A pendant URL wins over a pendant name. A
	 * name alone shows the default pendant drawable with the name as text. Neither one hides every
	 * pendant view. The VIP badge ends up INVISIBLE in every branch.
	 */
	private void updateUserPendant(final UserInfo userInfo, String userHeadPendantUrl,String userHeadPendantName){
    	Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant>>>>>>");
    	Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant author ==" + userInfo);
    	Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantUrl ==" + userHeadPendantUrl);
    	Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantName ==" + userHeadPendantName);
    	//头像
		if(userInfo != null && userInfo.getImage() != null && userInfo.getImage().getMiddle_pic() != null && !userInfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userInfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
			// A middle_pic that is null, empty or the literal "null" (any case) counts as missing
			// and takes the fallback below. The same placeholder is used for loading and for
			// error, so a failed load looks like no picture.
			ImageTagFactory imageTagFactory=ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userInfo.getImage().getMiddle_pic(), IdolApplication.getContext());
  		    // The callback casts this tag back to ImageTag. The tag must be set before load and
  		    // must not be swapped for another type while the load runs.
  		    userHeadUserViewImageView.setTag(imageTag);
  		    // The listener only logs the outcome. Statuses 1 to 4 are logged as default, cached,
  		    // loaded and load failed, and none of them changes the view.
  		    imageManager.getLoader().load(userHeadUserViewImageView, false,  new OnImageLoadedListener() {
		            @Override
		            public void onImageLoaded(ImageView imageView, int status) {
		            	Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
		            	ImageTag imageTag = (ImageTag)imageView.getTag();
		            	Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
		            	if(status == 1){
		            		Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
	                    }else if(status == 2){
	                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
	                    }else if(status == 3){
	                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
	                    }else if(status == 4){
	                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
	                    }
		           } 
		    }); 
		     
		} else{
        	Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic ==null>>>>>>");
        	// Puts the placeholder back when there is no picture, so the view is not left showing
        	// an image from an earlier call.
        	imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewImageView), R.drawable.idol_photo_loading_default_black40);
        }
		
		//头像挂件
		if(userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			 Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			 // URL branch. The image carries the pendant, so the text view is hidden.
			 userHeadPendantUserViewRelativeLayout.setVisibility(VISIBLE);
			 userHeadPendantUserViewImageView.setVisibility(VISIBLE);
			 userHeadPendantUserViewTextView.setVisibility(INVISIBLE);
			 userHeadVipUserViewImageView.setVisibility(INVISIBLE);
			 // Clears any name left in the text view by an earlier call on the same view.
			 userHeadPendantUserViewTextView.setText("");
				// Placeholder and error image are transparent, so a pendant that is loading or has
				// failed shows nothing over the avatar.
				ImageTagFactory imageTagFactory=ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
				imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
				ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
	  		    userHeadPendantUserViewImageView.setTag(imageTag);
	  		  imageManager.getLoader().load(userHeadPendantUserViewImageView, false,  new OnImageLoadedListener() {
			            @Override
			            public void onImageLoaded(ImageView imageView, int status) {
			            	Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
			            	ImageTag imageTag = (ImageTag)imageView.getTag();
			            	Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
			            	if(status == 1){
			            		Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
		                    }else if(status == 2){
		                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
		                    }else if(status == 3){
		                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
		                    }else if(status == 4){
		                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
		                    }
			           } 
			    }); 
		} else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			// The name is tested only when the URL is missing, using the same rule: null, empty or
			// "null" counts as absent.
			if(userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				 Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				userHeadPendantUserViewRelativeLayout.setVisibility(VISIBLE);
				userHeadPendantUserViewImageView.setVisibility(VISIBLE);
				userHeadPendantUserViewTextView.setVisibility(VISIBLE);
				userHeadVipUserViewImageView.setVisibility(INVISIBLE);
				userHeadPendantUserViewTextView.setText(userHeadPendantName);
				// A named pendant without its own image uses the stock pendant drawable behind the
				// text.
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewImageView), R.drawable.idol_user_head_pendant_normal);
			}else{
				 Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
					// Both branches hide the same four views, so is_vip makes no visible
					// difference here. A null userInfo takes the second branch.
					if(userInfo!=null && userInfo.getIs_vip() == 1) {
						//是 会员
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						userHeadPendantUserViewRelativeLayout.setVisibility(INVISIBLE);
						userHeadPendantUserViewImageView.setVisibility(INVISIBLE);
						userHeadPendantUserViewTextView.setVisibility(INVISIBLE);
						userHeadVipUserViewImageView.setVisibility(INVISIBLE);
					} else {
						//不是 会员
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
						userHeadPendantUserViewRelativeLayout.setVisibility(INVISIBLE);
						userHeadPendantUserViewImageView.setVisibility(INVISIBLE);
						userHeadPendantUserViewTextView.setVisibility(INVISIBLE);
						userHeadVipUserViewImageView.setVisibility(INVISIBLE);
					}
			}
		}
		// Replaces any earlier listener on each call. The click uses the userInfo of the latest
		// call, which is why the parameter is final.
		userHeadUserViewImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		      	Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewImageView onClick>>>>>");
		      	// The id must be non-null, non-empty and not the literal "null" to navigate.
		      	// Otherwise the click is only logged. The application context is used, so no
		      	// Activity reference is held.
		      	if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase("") && !userInfo.get_id().equalsIgnoreCase("null")) {
		      		Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
		      		JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userInfo.get_id());
				} else {
					 Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				}
			}
		});
    
	}
	
	/**
	 * Same rules as updateUserPendant, applied only to the Middle views. The regular views are
	 * left untouched.
	 */
	private void updateUserPendantMiddle(final UserInfo userInfo, String userHeadPendantUrl,String userHeadPendantName){
    	Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant>>>>>>");
    	Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant author ==" + userInfo);
    	Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantUrl ==" + userHeadPendantUrl);
    	Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantName ==" + userHeadPendantName);
    	//头像
		if (userInfo != null && userInfo.getImage() != null && userInfo.getImage().getMiddle_pic() != null && !userInfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userInfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++author.getImage.getMiddle_pic !=null>>>>>>");
			ImageTagFactory imageTagFactory=ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userInfo.getImage().getMiddle_pic(), IdolApplication.getContext());
  		    // The callback casts this tag back to ImageTag, so it must be set before load.
  		    userHeadUserViewMiddleImageView.setTag(imageTag);
  		    imageManager.getLoader().load(userHeadUserViewMiddleImageView, false,  new OnImageLoadedListener() {
		            @Override
		            public void onImageLoaded(ImageView imageView, int status) {
		            	Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
		            	ImageTag imageTag = (ImageTag)imageView.getTag();
		            	Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
		            	if(status == 1){
		            		Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
	                    }else if(status == 2){
	                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
	                    }else if(status == 3){
	                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
	                    }else if(status == 4){
	                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
	                    }
		           } 
		    }); 
		     
		} else{
        	Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic == null>>>>>>");
        	// Resets the Middle avatar to the placeholder when middle_pic is missing.
        	imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewMiddleImageView), R.drawable.idol_photo_loading_default_black40);
        }
		
		//头像挂件
		if(userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			 Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			 // URL branch for the Middle set. The name text is hidden and cleared.
			 userHeadPendantUserViewMiddleRelativeLayout.setVisibility(VISIBLE);
			 userHeadPendantUserViewMiddleImageView.setVisibility(VISIBLE);
			 userHeadPendantUserViewMiddleTextView.setVisibility(INVISIBLE);
			 userHeadVipUserViewMiddleImageView.setVisibility(INVISIBLE);
			 userHeadPendantUserViewMiddleTextView.setText("");
				// Transparent placeholder and error image, so nothing shows over the avatar until
				// the pendant loads.
				ImageTagFactory imageTagFactory=ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
				imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
				ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
	  		    userHeadPendantUserViewMiddleImageView.setTag(imageTag);
	  		  imageManager.getLoader().load(userHeadPendantUserViewMiddleImageView, false,  new OnImageLoadedListener() {
			            @Override
			            public void onImageLoaded(ImageView imageView, int status) {
			            	Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
			            	ImageTag imageTag = (ImageTag)imageView.getTag();
			            	Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
			            	if(status == 1){
			            		Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
		                    }else if(status == 2){
		                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
		                    }else if(status == 3){
		                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
		                    }else if(status == 4){
		                    	Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
		                    }
			           } 
			    }); 
		} else{
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			if(userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				 Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				userHeadPendantUserViewMiddleRelativeLayout.setVisibility(VISIBLE);
				userHeadPendantUserViewMiddleImageView.setVisibility(VISIBLE);
				userHeadPendantUserViewMiddleTextView.setVisibility(VISIBLE);
				userHeadVipUserViewMiddleImageView.setVisibility(INVISIBLE);
				userHeadPendantUserViewMiddleTextView.setText(userHeadPendantName);
				// Stock pendant drawable with the name shown on top.
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewMiddleImageView), R.drawable.idol_user_head_pendant_normal);
			}else{
				 Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
					// Both branches hide the same four Middle views, whatever is_vip holds.
					if(userInfo!=null && userInfo.getIs_vip() == 1) {
						//是 会员
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						userHeadPendantUserViewMiddleRelativeLayout.setVisibility(INVISIBLE);
						userHeadPendantUserViewMiddleImageView.setVisibility(INVISIBLE);
						userHeadPendantUserViewMiddleTextView.setVisibility(INVISIBLE);
						userHeadVipUserViewMiddleImageView.setVisibility(INVISIBLE);
					} else {
						//不是 会员
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
						userHeadPendantUserViewMiddleRelativeLayout.setVisibility(INVISIBLE);
						userHeadPendantUserViewMiddleImageView.setVisibility(INVISIBLE);
						userHeadPendantUserViewMiddleTextView.setVisibility(INVISIBLE);
						userHeadVipUserViewMiddleImageView.setVisibility(INVISIBLE);
					}
			}
		}
		// Each call replaces this listener and binds it to the userInfo passed in.
		userHeadUserViewMiddleImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		      	Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewMiddleImageView onClick>>>>>");
		      	if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase("") && !userInfo.get_id().equalsIgnoreCase("null")) {
		      		Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
		      		JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userInfo.get_id());
				} else {
					 Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				}
			}
		});
    
	}

}
