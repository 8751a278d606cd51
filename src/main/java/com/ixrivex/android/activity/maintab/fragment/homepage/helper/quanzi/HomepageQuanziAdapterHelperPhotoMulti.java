/*
 * Binds one circle topic message into a recycled list row that shows its title or text, an essence
 * icon, author info, a comment count and up to three thumbnail images. The static convert method
 * looks up each child view into a fresh ItemViewHolder, reads the fields it needs from the
 * message, then sets visibility, text, color and click listeners. Every view it toggles is set on
 * each bind, so nothing from the row's previous item carries over. The row and the three photos
 * open detail screens through JumpUtil with the same circle, message and entry code.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class HomepageQuanziAdapterHelperPhotoMulti {

	/**
	 * Log tag built from the simple class name and used by every Logger call here.
	 */
	public static final String TAG = HomepageQuanziAdapterHelperPhotoMulti.class.getSimpleName();
	
/**
 * Fills the row from quanziHuatiMessageOne, while quanziNew and jumpQuanziHuatiDetailPre are only
 * forwarded to the click targets. lineHidePosition is compared with the row's layout position to
 * decide the top divider. pageName, fromName and the two times go only to the user-info view. The
 * message must be non-null because its getters are called without a check.
 */
public static void convert(final Context context, BaseViewHolder helper,final QuanziNew quanziNew,final QuanziHuatiMessage quanziHuatiMessageOne,final String pageName,final String fromName,final int jumpQuanziHuatiDetailPre,final int lineHidePosition) {
		
		// A new holder is made on every call and not stored, so it only groups this bind's view
		// references.
		ItemViewHolder itemViewHolder = new ItemViewHolder();
	    
		///////////////////////////////////////////////////////////
		//获取组件引用
        itemViewHolder.rootViewLinearLayout = (LinearLayout) helper.getView(R.id.ll_rootview);
		itemViewHolder.lineTopView = helper.getView(R.id.view_top_line);
        itemViewHolder.lineBottomView = helper.getView(R.id.view_bottom_line);
        itemViewHolder.lineBottomViewHomepage = helper.getView(R.id.view_line_bottom_homepage);
		itemViewHolder.quanziHuatiTitleLinearLayout = (LinearLayout) helper.getView(R.id.ll_quanzi_huati_title);
		itemViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) helper.getView(R.id.imgv_idol_quanzi_huati_essence);
		itemViewHolder.quanziHuatiTitleTextView = (TextView) helper.getView(R.id.tv_quanzi_huati_title);
		itemViewHolder.quanziHuaticontentLinearLayout = (LinearLayout) helper.getView(R.id.ll_quanzi_huati_content);
		itemViewHolder.quanziHuaticontentTextView = (TextView) helper.getView(R.id.tv_quanzi_huati_content);
		itemViewHolder.photoLinearLayout = (LinearLayout) helper.getView(R.id.ll_photo);
		itemViewHolder.photoLeftImageView = helper.getView(R.id.imgv_photo_left);
		itemViewHolder.photoMiddleImageView = helper.getView(R.id.imgv_photo_middle);
		itemViewHolder.photoRightImageView = helper.getView(R.id.imgv_photo_right);
		itemViewHolder.quanziHuaticommentNumTextView = helper.getView(R.id.tv_quanzi_huati_comment_num);
		itemViewHolder.idolUserLogoview =  (IdolUserLogoview) helper.getView(R.id.idol_user_info);
		
		
		///////////////////////////////////////////////////////////
		//获取主题数据
		quanziHuatiMessageOne.get_id();
		// The publish and recommend times are not shown directly; they are passed to the user-info
		// view below.
		String public_time = quanziHuatiMessageOne.getPublic_time();
		String recom_time = quanziHuatiMessageOne.getRecom_time();
		String quanzi_huati_text = quanziHuatiMessageOne.getText();
		String quanzi_huati_title = quanziHuatiMessageOne.getTitle();
		quanziHuatiMessageOne.getIstop();
		int quanzi_huati_id_isessence = quanziHuatiMessageOne.getIsessence();
		quanziHuatiMessageOne.getUserid();
		int quanzi_huati_ccomment_num = quanziHuatiMessageOne.getComment_num();
		UserInfo quanzi_huati_id_userinfo = quanziHuatiMessageOne.getUserinfo();
		ImgItemwithId[] quanzi_huati_id_images = quanziHuatiMessageOne.getImages();

		quanziHuatiMessageOne.getVideo_status();
		quanziHuatiMessageOne.getVideo_progress();
		quanziHuatiMessageOne.getVideoid();
		quanziHuatiMessageOne.getVideo();
		quanziHuatiMessageOne.getIdolVideoLocal();
		quanziHuatiMessageOne.getAdIdol();

		quanziHuatiMessageOne.getIs_activity();
		quanziHuatiMessageOne.getAc_logo();

		
		
		
		
		
		
		///////////////////////////////////////////////////////////
		//设置主题数据
		if(helper.getLayoutPosition() <= lineHidePosition){
			// Rows at or above lineHidePosition get no top divider. With lineHidePosition 0, row 0
			// hides it and row 1 shows it.
			itemViewHolder.lineTopView.setVisibility(View.GONE);
		}else{
			itemViewHolder.lineTopView.setVisibility(View.VISIBLE);
		}

		// For this layout the generic bottom divider is always hidden and the homepage divider is
		// always shown.
		itemViewHolder.lineBottomView.setVisibility(View.GONE);

		itemViewHolder.lineBottomViewHomepage.setVisibility(View.VISIBLE);



        // Listeners are set again on each bind, so each closure captures this row's circle and
        // message instead of those of the item the view showed before.
        itemViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");

                JumpUtil.jump2CircleThemeDetailActivity(context,quanziNew,quanziHuatiMessageOne,17008, jumpQuanziHuatiDetailPre);
            }
        });


        // Each photo opens the topic detail through jumpToMainQuanziHuatiDetail, which is a
        // different JumpUtil method from the one the row click uses, with the same arguments.
        itemViewHolder.photoLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessageOne,17008,jumpQuanziHuatiDetailPre);
            }
        });

        itemViewHolder.photoMiddleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessageOne,17008,jumpQuanziHuatiDetailPre);
            }
        });

        itemViewHolder.photoRightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessageOne,17008,jumpQuanziHuatiDetailPre);
            }
        });

		// Only an isessence of exactly 1 shows the essence icon; 0 and every other value hide it.
		if(quanzi_huati_id_isessence == 1) {
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
		}else  if(quanzi_huati_id_isessence == 0){
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		}else{
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		}

		// A title or text counts as present only when it is non-null, not empty and not the
		// literal string "null" in any case. With a present title, the title view shows it and the
		// content view shows the text if that is present. Without a title, the text moves up into
		// the title view and the content view is hidden; with neither, both views are hidden.
		// Example: title "NULL" and text "hello" leave the title view showing "hello".
		if(quanzi_huati_title != null && !quanzi_huati_title.equalsIgnoreCase("") && !quanzi_huati_title.equalsIgnoreCase("null")) {
			itemViewHolder.quanziHuatiTitleTextView.setText(quanzi_huati_title);
			itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
			if(quanzi_huati_text != null && !quanzi_huati_text.equalsIgnoreCase("") && !quanzi_huati_text.equalsIgnoreCase("null")) {
				itemViewHolder.quanziHuaticontentTextView.setText(quanzi_huati_text);
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
			}else {
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
			}
		}else{
			if(quanzi_huati_text != null && !quanzi_huati_text.equalsIgnoreCase("") && !quanzi_huati_text.equalsIgnoreCase("null")) {
				itemViewHolder.quanziHuatiTitleTextView.setText(quanzi_huati_text);
				itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
			}else{
				itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
			}
		}


		// The color goes to the title view whatever it holds, so text moved into it also takes the
		// author's VIP color. A null userinfo counts as non-VIP.
		if(quanzi_huati_id_userinfo != null && quanzi_huati_id_userinfo.getIs_vip() == 1) {
			Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
			itemViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
		}else{
			Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
			itemViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
		}

		// The user-info view gets the application context rather than the context passed in.
		itemViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), quanzi_huati_id_userinfo, fromName,public_time,recom_time,pageName,false,0);


		/////////////////////////////////////////////////////////////////
		//设置评论数
		if(quanzi_huati_ccomment_num > 0){
			// Counts above zero show as plain digits, so 12 becomes "12"; zero or a negative count
			// hides the view.
			itemViewHolder.quanziHuaticommentNumTextView.setText(quanzi_huati_ccomment_num + "");
			itemViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
		}else{
			itemViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
		}
		
		
		/////////////////////////////////////////////////////////////////////////////////
		///////////////////////////////////////图片加载//////////////////////////////////
		int imageNum = 0;
		if(quanzi_huati_id_images != null){
			Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
			// A null image array leaves imageNum at 0, so the loop below does not run and all
			// three photos stay hidden.
			int totalimageNum =quanzi_huati_id_images.length;
			imageNum = totalimageNum;
			Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
		}
		
		ImgItemwithId imgItemwithIdLeft = null;
		ImgItemwithId imgItemwithIdMiddle = null;
		ImgItemwithId imgItemwithIdRight = null;
		// Only indices 0, 1 and 2 are kept, in left, middle and right order; any further images
		// are only logged. Example: five images fill all three slots and log i == 3 and i == 4,
		// while one image fills only the left slot.
		for (int i = 0; i < imageNum; i++) {

			if (i == 0) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
				imgItemwithIdLeft = quanzi_huati_id_images[0]; // 左边
			} else if (i == 1) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
				imgItemwithIdMiddle = quanzi_huati_id_images[1]; // 中间
			} else if (i == 2) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
				imgItemwithIdRight = quanzi_huati_id_images[2]; // 右边
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
			}

		}
		
		
		// All three photos are reset to INVISIBLE before loading, so a recycled row cannot keep an
		// earlier item's picture. INVISIBLE still takes layout space, so with one image the left
		// photo keeps its place and the other two stay as blank slots.
		itemViewHolder.photoLeftImageView.setVisibility(View.INVISIBLE);
		itemViewHolder.photoMiddleImageView.setVisibility(View.INVISIBLE);
		itemViewHolder.photoRightImageView.setVisibility(View.INVISIBLE);
		// A slot becomes visible only when its item, its img_url and the thumbnail URL are all set
		// and the URL passes the same empty and "null" test as the title; otherwise it stays
		// INVISIBLE.
		if(imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null  && imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null){
		    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
		    String imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
		    Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
		    if(imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")){
		    	Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
		    	
		    	itemViewHolder.photoLeftImageView.setVisibility(View.VISIBLE);
		    	GlideManager.loadCommonImg(IdolApplication.getContext(),imgItemLeftUrl,itemViewHolder.photoLeftImageView);
		    }else{
		    	Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
		    }
		    
		}else{
			Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
		}
		
		
		
		// Same rule as the left photo, applied to the second image.
		if(imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null  && imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null){
			    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
			    String imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
			    Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
			    if(imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")){
			    	Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
			    	itemViewHolder.photoMiddleImageView.setVisibility(View.VISIBLE);
			    	GlideManager.loadCommonImg(IdolApplication.getContext(),imgItemMiddleUrl,itemViewHolder.photoMiddleImageView);
			    }else{
			    	Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
			    }
			    
		}else{
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
		}
		
		
		
		// Same rule again, applied to the third image.
		if(imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null  && imgItemwithIdRight.getImg_url().getThumbnail_pic() != null){
			    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
			    String imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
			    Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
			    if(imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")){
			    	Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
			    	
			    	itemViewHolder.photoRightImageView.setVisibility(View.VISIBLE);
			    	GlideManager.loadCommonImg(IdolApplication.getContext(),imgItemRightUrl,itemViewHolder.photoRightImageView);
			    }else{
			    	Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
			    }
			    
		}else{
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
		}

	}
	
	
	/**
	 * Plain holder for the child views looked up in convert; its package-private fields are filled
	 * again on each call.
	 */
	public static class ItemViewHolder {

        /**
         * Row root; clicking it opens the topic detail.
         */
        LinearLayout rootViewLinearLayout;
		//分割线
		View lineTopView;
		/**
		 * Hidden on every bind.
		 */
		View lineBottomView;
		/**
		 * Shown on every bind.
		 */
		View lineBottomViewHomepage;
		//标题布局
		LinearLayout quanziHuatiTitleLinearLayout;
		//精华图标
		ImageView quanziHuatiTitleEssenceImageView;
		//标题
		TextView quanziHuatiTitleTextView;
		//内容布局
		LinearLayout quanziHuaticontentLinearLayout;
		//内容
		TextView quanziHuaticontentTextView;
		//图片布局
		LinearLayout photoLinearLayout;
		//左边图片
		ImageView photoLeftImageView;
		//中间图片
	    ImageView photoMiddleImageView;
	    //右边图片
	    ImageView photoRightImageView;
		//评论数
		TextView quanziHuaticommentNumTextView;
		//用户信息布局
		IdolUserLogoview idolUserLogoview;
		

	}

}
