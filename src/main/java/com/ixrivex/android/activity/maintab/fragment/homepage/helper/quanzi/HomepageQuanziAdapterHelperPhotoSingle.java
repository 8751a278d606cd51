/*
 * Binds one feed row for a circle topic post that shows up to three thumbnail photos, reading the
 * post from QuanziHuatiMessage and writing into views taken from a BaseViewHolder. convert looks
 * up every child view into a fresh ItemViewHolder, then sets the dividers, the click listeners,
 * the essence badge, the title and content text, the title color, the author block, the comment
 * count and the three photo slots, in that order. Nothing is kept between calls: each binding
 * starts from the recycled views and sets every visibility explicitly, so state left by an earlier
 * post is overwritten.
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
 * Stateless helper with only static members, so an adapter calls convert directly for each row of
 * this type.
 */
public class HomepageQuanziAdapterHelperPhotoSingle {

	public static final String TAG = "HomepageQuanziAdapterHelperPhotoSingle";

	/**
	 * Plain bundle of view references filled by convert; it is created on each call and never
	 * stored, so it does not cache lookups between bindings.
	 */
	public static class ItemViewHolder {

		LinearLayout rootViewLinearLayout;

		View lineTopView;
		View lineBottomView;
		View lineBottomViewHomepage;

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

		IdolUserLogoview idolUserLogoview;

	}

	/**
	 * quanziHuatiMessage is dereferenced at once and must not be null; the row layout must contain
	 * every id looked up below, since each view is used without a null check. topLineMaxPosition
	 * sets which leading rows hide the top divider, and jumpQuanziHuatiDetailPre is forwarded to
	 * both navigation calls.
	 */
	public static void convert(
			final Context context,
			BaseViewHolder baseViewHolder,
			final QuanziNew quanziNew,
			final QuanziHuatiMessage quanziHuatiMessage,
			String pagerName,
			String subPageName,
			final int jumpQuanziHuatiDetailPre,
			int topLineMaxPosition
	) {

		ItemViewHolder itemViewHolder = new ItemViewHolder();

		itemViewHolder.rootViewLinearLayout = baseViewHolder.getView(R.id.ll_rootview);

		itemViewHolder.lineTopView = baseViewHolder.getView(R.id.view_top_line);
		itemViewHolder.lineBottomView = baseViewHolder.getView(R.id.view_bottom_line);
		itemViewHolder.lineBottomViewHomepage = baseViewHolder.getView(R.id.view_line_bottom_homepage);

		itemViewHolder.quanziHuatiTitleLinearLayout = baseViewHolder.getView(R.id.ll_quanzi_huati_title);
		itemViewHolder.quanziHuatiTitleEssenceImageView = baseViewHolder.getView(R.id.imgv_idol_quanzi_huati_essence);
		itemViewHolder.quanziHuatiTitleTextView = baseViewHolder.getView(R.id.tv_quanzi_huati_title);
		itemViewHolder.quanziHuaticontentLinearLayout = baseViewHolder.getView(R.id.ll_quanzi_huati_content);
		itemViewHolder.quanziHuaticontentTextView = baseViewHolder.getView(R.id.tv_quanzi_huati_content);

		itemViewHolder.photoLinearLayout = baseViewHolder.getView(R.id.ll_photo);
		itemViewHolder.photoLeftImageView = baseViewHolder.getView(R.id.imgv_photo_left);
		itemViewHolder.photoMiddleImageView = baseViewHolder.getView(R.id.imgv_photo_middle);
		itemViewHolder.photoRightImageView = baseViewHolder.getView(R.id.imgv_photo_right);

		itemViewHolder.quanziHuaticommentNumTextView = baseViewHolder.getView(R.id.tv_quanzi_huati_comment_num);

		itemViewHolder.idolUserLogoview = baseViewHolder.getView(R.id.idol_user_info);

		quanziHuatiMessage.get_id();
		// Both times are not shown here; they are only forwarded to the author view.
		String publicTime = quanziHuatiMessage.getPublic_time();
		String recomTime = quanziHuatiMessage.getRecom_time();

		String text = quanziHuatiMessage.getText();
		String title = quanziHuatiMessage.getTitle();

		quanziHuatiMessage.getIstop();
		int isEssence = quanziHuatiMessage.getIsessence();
		quanziHuatiMessage.getUserid();

		int commentNum = quanziHuatiMessage.getComment_num();

		// author may be null; only the VIP check guards it, and it is passed on unchanged to
		// initViewData.
		final UserInfo author = quanziHuatiMessage.getUserinfo();

		// A null array is handled below as zero images.
		final ImgItemwithId images[] = quanziHuatiMessage.getImages();

		quanziHuatiMessage.getVideo_status();
		quanziHuatiMessage.getVideo_progress();
		quanziHuatiMessage.getVideoid();
		quanziHuatiMessage.getVideo();

		quanziHuatiMessage.getIdolVideoLocal();
		quanziHuatiMessage.getAdIdol();
		quanziHuatiMessage.getIs_activity();
		quanziHuatiMessage.getAc_logo();

		//top line hidden for the first items
		if(baseViewHolder.getLayoutPosition() <= topLineMaxPosition){
			// Example: with topLineMaxPosition 0, the row at position 0 hides its top divider and
			// the row at position 1 shows it; both branches set visibility because the view may be
			// recycled from another position.
			itemViewHolder.lineTopView.setVisibility(View.GONE);
		}else {
			itemViewHolder.lineTopView.setVisibility(View.VISIBLE);
		}

		// The bottom divider is always hidden and the homepage divider always shown, whatever the
		// position.
		itemViewHolder.lineBottomView.setVisibility(View.GONE);
		itemViewHolder.lineBottomViewHomepage.setVisibility(View.VISIBLE);

		// A tap on the row opens jump2CircleThemeDetailActivity, while taps on a photo use
		// jumpToMainQuanziHuatiDetail; both get the same fixed 17008 and the caller's
		// jumpQuanziHuatiDetailPre. The listener captures the final parameters and replaces the
		// one set for the previous post bound to this view.
		itemViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
				JumpUtil.jump2CircleThemeDetailActivity(context, quanziNew, quanziHuatiMessage, 17008 , jumpQuanziHuatiDetailPre);
			}
		});


		// Each of the three photo listeners opens the same post detail, so the call does not
		// depend on which image was tapped.
		itemViewHolder.photoLeftImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, jumpQuanziHuatiDetailPre);
			}
		});



		itemViewHolder.photoMiddleImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, jumpQuanziHuatiDetailPre);
			}
		});


		itemViewHolder.photoRightImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008 , jumpQuanziHuatiDetailPre);
			}
		});

			//isessence
			if (isEssence == 1) {
				// Only 1 shows the badge; 0 and any other value hide it.
				itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
			} else if (isEssence == 0) {
				itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
			} else {
				itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
			}

			//talk text
			if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
				//title&content
				itemViewHolder.quanziHuatiTitleTextView.setText(title);
				// A string counts as present only when it is non-null, non-empty and not the
				// literal "null" in any letter case; the same test is used for text and the image
				// URLs.
				itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
				if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					//title&content
					itemViewHolder.quanziHuaticontentTextView.setText(text);
					itemViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
				} else {
					//only title
					itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				}
			} else {
				if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
					//only content as title
					itemViewHolder.quanziHuatiTitleTextView.setText(text);
					// With no title, the text moves into the title view and the content view is
					// hidden; for example, title "" and text "hi" show a single title line "hi".
					itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
					itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				} else {
					//empty
					itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
					itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
				}
			}

			//talk title color
			if(author != null && author.getIs_vip() == 1){
				//vip user
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
				// The color is set on the title view even when it holds the text fallback or is
				// hidden; a null author or any is_vip value other than 1 gets the off color.
				itemViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
			}else{
				//common user
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				itemViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
			}

			//author info
			itemViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, subPageName, publicTime, recomTime, pagerName, false, 0);

			//talk comment num
			if (commentNum > 0) {
				// String concatenation turns the int into text; zero or a negative count hides the
				// view instead of showing 0.
				itemViewHolder.quanziHuaticommentNumTextView.setText("" + commentNum);
				itemViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
			} else {
				itemViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
			}

			// Stays 0 when images is null, so the loop below does not run and all three slots end
			// up invisible.
			int totalimageNum = 0;
			if (images != null) {
				Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
				totalimageNum = images.length;
				Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
			}

			ImgItemwithId imgItemwithIdLeft = null;
			ImgItemwithId imgItemwithIdMiddle = null;
			ImgItemwithId imgItemwithIdRight = null;

			// Only the first three entries are copied, in array order; for five images, left,
			// middle and right get images[0], [1] and [2], and indexes 3 and 4 are only logged.
			for (int i = 0; i < totalimageNum; i++) {
				if (i == 0) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
					imgItemwithIdLeft = images[0];
				} else if (i == 1) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
					imgItemwithIdMiddle = images[1];
				} else if (i == 2) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
					imgItemwithIdRight = images[2];
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
				}
			}

			// A slot is shown and loaded only when the item, its img_url and its thumbnail all
			// exist; otherwise it becomes INVISIBLE rather than GONE, so it keeps its space and
			// the photos that follow stay in place.
			if (imgItemwithIdLeft != null
					&& imgItemwithIdLeft.getImg_url() != null
					&& imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null
					) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
				String imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
				// Empty and "null" thumbnail strings are rejected here, leaving the slot invisible
				// without a load.
				if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
					// The view is made visible before the load starts, so a recycled invisible
					// slot reappears for this post.
					itemViewHolder.photoLeftImageView.setVisibility(View.VISIBLE);
					// The load uses the application context, not the context passed to convert.
					GlideManager.loadCommonImg(IdolApplication.getContext(), imgItemLeftUrl, itemViewHolder.photoLeftImageView);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
					itemViewHolder.photoLeftImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
				itemViewHolder.photoLeftImageView.setVisibility(View.INVISIBLE);
			}

			// Same rules as the left slot; with one image, this slot stays invisible and the left
			// photo keeps its position.
			if (imgItemwithIdMiddle != null
					&& imgItemwithIdMiddle.getImg_url() != null
					&& imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null
					) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
				String imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
				if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
					itemViewHolder.photoMiddleImageView.setVisibility(View.VISIBLE);
					GlideManager.loadCommonImg(IdolApplication.getContext(), imgItemMiddleUrl, itemViewHolder.photoMiddleImageView);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
					itemViewHolder.photoMiddleImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
				itemViewHolder.photoMiddleImageView.setVisibility(View.INVISIBLE);
			}

			// Same rules as the other slots; an array of two images leaves this slot invisible.
			if (imgItemwithIdRight != null
					&& imgItemwithIdRight.getImg_url() != null
					&& imgItemwithIdRight.getImg_url().getThumbnail_pic() != null
					) {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
				String imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
				Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
				if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
					itemViewHolder.photoRightImageView.setVisibility(View.VISIBLE);
					GlideManager.loadCommonImg(IdolApplication.getContext(), imgItemRightUrl, itemViewHolder.photoRightImageView);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
					itemViewHolder.photoRightImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
				itemViewHolder.photoRightImageView.setVisibility(View.INVISIBLE);
			}
	}

}
