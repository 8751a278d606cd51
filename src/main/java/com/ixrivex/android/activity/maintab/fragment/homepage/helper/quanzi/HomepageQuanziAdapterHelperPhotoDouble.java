/*
 * Binds one circle topic message into a list row: an essence badge, a title and body, the author
 * header, a comment count and up to three thumbnails. Every part of the row is set again on each
 * call, so a recycled row never keeps the look of a previous message. Tapping the row opens the
 * theme detail screen, and tapping any thumbnail opens the topic detail screen. Both screens
 * receive the same circle, the same message and the same jump type. The top divider depends on the
 * row's layout position compared with the caller's firstLinePosition.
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

/**
 * Has no state of its own; all work happens in the static convert method, which the list adapter
 * calls for each row it binds.
 */
public class HomepageQuanziAdapterHelperPhotoDouble {

	/**
	 * Log tag for every Logger call in this class.
	 */
	public static final String TAG = "HomepageQuanziAdapterHelperPhotoDouble";

	/**
	 * Holder that is built fresh on each convert call and filled from the row's views. It is not
	 * cached on the BaseViewHolder, so the views are looked up again on every bind.
	 */
	public static class ItemViewHolder {

		IdolUserLogoview idolUserLogoview;

		//未分类
		View lineTopView;
		View lineBottomView;
		View lineBottomViewHomepage;
		LinearLayout rootViewLinearLayout;

		LinearLayout quanziHuatiTitleLinearLayout;
		ImageView quanziHuatiTitleEssenceImageView;
		TextView quanziHuatiTitleTextView;
		LinearLayout quanziHuaticontentLinearLayout;
		TextView quanziHuaticontentTextView;

		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;

		TextView quanziHuaticommentNumTextView;

	}

	/**
	 * Expects quanziHuatiMessage to be non-null, because it is read without a check. channel_id
	 * and channel_title go only to the author header, and jumpToQuanziDeatilType is passed
	 * unchanged to both jump calls.
	 */
	public static void convert(final Context context, final BaseViewHolder baseViewHolder, final QuanziNew quanziNew, final QuanziHuatiMessage quanziHuatiMessage, String channel_id, String channel_title, final int jumpToQuanziDeatilType, int firstLinePosition) {
		ItemViewHolder itemViewHolder = new ItemViewHolder();


		// The casts assume that the row layout declares these IDs with these view types; a
		// different layout would throw ClassCastException here.
		itemViewHolder.rootViewLinearLayout = ((LinearLayout) baseViewHolder.getView(R.id.ll_rootview));
		itemViewHolder.lineTopView = baseViewHolder.getView(R.id.view_top_line);
		itemViewHolder.lineBottomView = baseViewHolder.getView(R.id.view_bottom_line);
		itemViewHolder.lineBottomViewHomepage = baseViewHolder.getView(R.id.view_line_bottom_homepage);




		itemViewHolder.quanziHuatiTitleLinearLayout = ((LinearLayout) baseViewHolder.getView(R.id.ll_quanzi_huati_title));
		itemViewHolder.quanziHuatiTitleEssenceImageView = ((ImageView) baseViewHolder.getView(R.id.imgv_idol_quanzi_huati_essence));
		itemViewHolder.quanziHuatiTitleTextView = ((TextView) baseViewHolder.getView(R.id.tv_quanzi_huati_title));
		itemViewHolder.quanziHuaticontentLinearLayout = ((LinearLayout) baseViewHolder.getView(R.id.ll_quanzi_huati_content));
		itemViewHolder.quanziHuaticontentTextView = ((TextView) baseViewHolder.getView(R.id.tv_quanzi_huati_content));
		itemViewHolder.photoLinearLayout = ((LinearLayout) baseViewHolder.getView(R.id.ll_photo));
		itemViewHolder.photoLeftImageView = ((ImageView) baseViewHolder.getView(R.id.imgv_photo_left));
		itemViewHolder.photoMiddleImageView = ((ImageView) baseViewHolder.getView(R.id.imgv_photo_middle));
		itemViewHolder.photoRightImageView = ((ImageView) baseViewHolder.getView(R.id.imgv_photo_right));
		itemViewHolder.quanziHuaticommentNumTextView = ((TextView) baseViewHolder.getView(R.id.tv_quanzi_huati_comment_num));
		itemViewHolder.idolUserLogoview = (IdolUserLogoview) baseViewHolder.getView(R.id.idol_user_info);




		quanziHuatiMessage.get_id();
		String public_timeLeft = quanziHuatiMessage.getPublic_time();
		String recom_timeLeft = quanziHuatiMessage.getRecom_time();
		String textLeft = quanziHuatiMessage.getText();
		String titleLeft = quanziHuatiMessage.getTitle();
		quanziHuatiMessage.getIstop();
		int isessenceLeft = quanziHuatiMessage.getIsessence();
		quanziHuatiMessage.getUserid();
		int commentNumLeft = quanziHuatiMessage.getComment_num();


		UserInfo author_user_infoLeft = quanziHuatiMessage.getUserinfo();
		ImgItemwithId[] imagesLeft = quanziHuatiMessage.getImages();


		quanziHuatiMessage.getVideo_status();
		quanziHuatiMessage.getVideo_progress();
		quanziHuatiMessage.getVideoid();
		quanziHuatiMessage.getVideo();
		quanziHuatiMessage.getIdolVideoLocal();


        quanziHuatiMessage.getAdIdol();


        quanziHuatiMessage.getIs_activity();
        quanziHuatiMessage.getAc_logo();


		// Each slot starts as null, so any slot the image array does not reach stays empty further
		// down.
		int totalimageNum = 0;
		ImgItemwithId imgItemwithIdLeft = null;
		ImgItemwithId imgItemwithIdMiddle = null;
		ImgItemwithId imgItemwithIdRight = null;
		String imgItemLeftUrl = null;
		String imgItemMiddleUrl = null;
		String imgItemRightUrl = null;


	    // The divider is hidden for rows at or above firstLinePosition. For example, with
	    // firstLinePosition 2, the row at position 2 hides it and the row at position 3 shows it.
	    itemViewHolder.lineTopView.setVisibility(baseViewHolder.getLayoutPosition()<=firstLinePosition?View.GONE:View.VISIBLE);
	    // The generic bottom line is always hidden here, and the homepage-specific one is always
	    // shown instead.
	    itemViewHolder.lineBottomView.setVisibility(View.GONE);
	    itemViewHolder.lineBottomViewHomepage.setVisibility(View.VISIBLE);


        // The listener keeps references to the final parameters. Setting it on every bind replaces
        // the listener from the row's previous message, so a tap always opens the message bound
        // most recently.
        itemViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
                JumpUtil.jump2CircleThemeDetailActivity(context, quanziNew, quanziHuatiMessage, 17008, jumpToQuanziDeatilType);
            }
        });





		// All three image slots open the same detail screen with the same arguments. Which
		// thumbnail was tapped is not passed on.
		itemViewHolder.photoLeftImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, jumpToQuanziDeatilType);

			}
		});
		itemViewHolder.photoMiddleImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, jumpToQuanziDeatilType);

			}
		});
		itemViewHolder.photoRightImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, jumpToQuanziDeatilType);

			}
		});


		// Only the value 1 shows the badge. Zero and any other value hide it, so a row reused from
		// an essence post never keeps the badge.
		if (isessenceLeft == 1) {
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
		} else if (isessenceLeft == 0) {
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		} else {
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		}


		// A string counts as missing when it is null, empty, or the literal "null" in any letter
		// case. When the title is missing, the body is moved into the title slot and the content
		// view is hidden, so the text never appears twice. For example, title "" with text "hi"
		// shows "hi" in the title view.
		if (titleLeft != null && !titleLeft.equalsIgnoreCase("") && !titleLeft.equalsIgnoreCase("null")) {
			itemViewHolder.quanziHuatiTitleTextView.setText(titleLeft);
			itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
			if (textLeft != null && !textLeft.equalsIgnoreCase("") && !textLeft.equalsIgnoreCase("null")) {
				itemViewHolder.quanziHuaticontentTextView.setText(textLeft);
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
			} else {
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
			}
		} else if (textLeft != null && !textLeft.equalsIgnoreCase("") && !textLeft.equalsIgnoreCase("null")) {
			itemViewHolder.quanziHuatiTitleTextView.setText(textLeft);
			itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
			itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
		} else {
			itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
			itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
		}

        // A null user info counts as non-VIP. The colour is applied to the title view even when
        // that view holds body text moved up from the content slot.
        if (author_user_infoLeft != null && author_user_infoLeft.getIs_vip() == 1) {
            Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
            itemViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
        } else {
            Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
            itemViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
        }

		// Uses the application context rather than the context passed in, and forwards both
		// channel values along with the message's publish and recommend times.
		itemViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author_user_infoLeft, channel_title, public_timeLeft, recom_timeLeft, channel_id, false, 0);


		
		// A count of zero or less hides the view. Adding an empty string turns the int into text,
		// because TextView.setText(int) would instead treat the number as a string resource ID.
		if(commentNumLeft > 0){
			itemViewHolder.quanziHuaticommentNumTextView.setText(commentNumLeft + "");
			itemViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
		}else{
			itemViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
		}
		
	


		// With a null array, totalimageNum stays 0, the loop below does not run, and all three
		// slots end up invisible.
		if (imagesLeft != null) {
			Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
			totalimageNum = imagesLeft.length;
			Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
		}

		// Indexes 0, 1 and 2 fill the left, middle and right slots, and later indexes are only
		// logged. For example, five images fill three slots, and j = 3 and j = 4 just write log
		// lines.
		for (int j = 0; j < totalimageNum; j++) {
			if (j == 0) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
				imgItemwithIdLeft = imagesLeft[0];
			} else if (j == 1) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
				imgItemwithIdMiddle = imagesLeft[1];
			} else if (j == 2) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
				imgItemwithIdRight = imagesLeft[2];
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ i ==" + j);
			}
		}

		// Each slot is reset to INVISIBLE before any load, which clears state left from a reused
		// row. INVISIBLE keeps the slot's layout space, so with one image the left thumbnail shows
		// while the other two slots stay blank but still take up room.
		itemViewHolder.photoLeftImageView.setVisibility(View.INVISIBLE);
		// Each link in the chain from the item to its URL holder to the thumbnail is checked for
		// null before it is read. The URL string is then tested once more against empty and
		// "null".
		if (imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null && imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null) {
			Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
			imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
			Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);

			if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
				// The image loads with the application context, and the slot is made visible only
				// after the load has been requested with a usable URL.
				GlideManager.loadCommonImg(IdolApplication.getContext(), imgItemLeftUrl, itemViewHolder.photoLeftImageView);
				itemViewHolder.photoLeftImageView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
		}
		// Follows the same rules as the left slot, using the second image.
		itemViewHolder.photoMiddleImageView.setVisibility(View.INVISIBLE);
		if (imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null && imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null) {
			Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
			imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
			Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
			if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
				GlideManager.loadCommonImg(IdolApplication.getContext(), imgItemMiddleUrl, itemViewHolder.photoMiddleImageView);
				itemViewHolder.photoMiddleImageView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
		}
		// Follows the same rules as the left slot, using the third image. Images beyond the third
		// are never shown.
		itemViewHolder.photoRightImageView.setVisibility(View.INVISIBLE);
		if (imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null && imgItemwithIdRight.getImg_url().getThumbnail_pic() != null) {
			Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
			imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
			Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
			if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
				GlideManager.loadCommonImg(IdolApplication.getContext(), imgItemRightUrl, itemViewHolder.photoRightImageView);
				itemViewHolder.photoRightImageView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
		}


	}


}
