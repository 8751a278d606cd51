/*
 * Binds one feed row for a video post: it looks up the row's views, reads the post's fields, and
 * sets dividers, cover image, essence badge, title, author block and a footer that depends on
 * publish status. The post's video status (0 published, 1 publishing, 2 failed, anything else)
 * drives both the footer and what a tap on the row does. Three click listeners are attached on
 * every bind and capture the status, the video detail and the local upload record as they were at
 * that moment. So a status change is only reflected after the row is bound again.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class HomepageQuanziAdapterHelperVideo {
	public static final String TAG = "HomepageQuanziAdapterHelperVideo";
	public HomepageQuanziAdapterHelperVideo() {
	}

	/**
	 * Fills the row at holder from findHotHuatiItem, which must not be null because its getters
	 * are called right away. The notice strings and the post's public and recommend times are
	 * handed on to the author view. topLinePosition sets where the top divider starts to appear.
	 */
	public static void convert(final Context context, final BaseViewHolder holder, QuanziNew item, QuanziHuatiMessage findHotHuatiItem, String notice_share_content, String notice_play_content, final int currentIndex, int topLinePosition) {
		// A new holder is built and its views are looked up on every call; it is never cached on
		// the row.
		ItemViewHolder itemViewHolder = new ItemViewHolder();
		itemViewHolder.rootViewLinearLayout = (LinearLayout)holder.getView(R.id.ll_rootview);
		itemViewHolder.lineTopView = holder.getView(R.id.view_top_line);
		itemViewHolder.lineBottomView = holder.getView(R.id.view_bottom_line);
		itemViewHolder.lineBottomViewHomepage = holder.getView(R.id.view_line_bottom_homepage);
		itemViewHolder.idolVideoUpdateProgressBar = (ProgressBar)holder.getView(R.id.idol_video_update_progress);
		itemViewHolder.quanziHuatiTitleLinearLayout = (LinearLayout)holder.getView(R.id.ll_quanzi_huati_title);
		itemViewHolder.quanziHuatiTitleEssenceImageView = (ImageView)holder.getView(R.id.imgv_idol_quanzi_huati_essence);
		itemViewHolder.quanziHuatiTitleTextView = (TextView)holder.getView(R.id.tv_quanzi_huati_title);
		itemViewHolder.videoPhotoRelativeLayout = (RelativeLayout)holder.getView(R.id.rl_video_photo);
		itemViewHolder.videoPhotoImageView = (ImageView)holder.getView(R.id.imgv_video_photo);
		itemViewHolder.videoPhotoPlayImageView = (ImageView)holder.getView(R.id.imgv_video_photo_play);
		itemViewHolder.quanziHuaticommentNumLinearLayout = (LinearLayout)holder.getView(R.id.ll_quanzi_huati_comment_num);
		itemViewHolder.quanziHuaticommentNumTextView = (TextView)holder.getView(R.id.tv_quanzi_huati_comment_num);
		itemViewHolder.quanziHuatiPublishIngLinearLayout = (LinearLayout)holder.getView(R.id.ll_quanzi_huati_publish_ing);
		itemViewHolder.quanziHuatiPublishIngTextView = (TextView)holder.getView(R.id.tv_quanzi_huati_publish_ing);
		itemViewHolder.quanziHuatiPublishFailLinearLayout = (LinearLayout)holder.getView(R.id.ll_quanzi_huati_publish_fail);
		itemViewHolder.quanziHuatiPublishFailTextView = (TextView)holder.getView(R.id.tv_quanzi_huati_publish_fail);
		itemViewHolder.quanziHuatiPublishFailMoreTextView = (TextView)holder.getView(R.id.tv_quanzi_huati_publish_fail_more);
		itemViewHolder.idolUserLogoview = (IdolUserLogoview)holder.getView(R.id.idol_user_info);
		findHotHuatiItem.get_id();
		String public_time = findHotHuatiItem.getPublic_time();
		String recom_time = findHotHuatiItem.getRecom_time();
		findHotHuatiItem.getText();
		String title = findHotHuatiItem.getTitle();//帖子标题的内容
		findHotHuatiItem.getIstop();
		// Only 1 shows the essence badge; 0 and any other value hide it.
		int isessence = findHotHuatiItem.getIsessence();//加精华 0 非精华  1 是精华
		findHotHuatiItem.getUserid();
		findHotHuatiItem.getComment_num();
		UserInfo userinfo = findHotHuatiItem.getUserinfo();//用户信息
		findHotHuatiItem.getImages();
		// Marked final so the row click listener can read it later; it is the status at bind time.
		final int video_status = findHotHuatiItem.getVideo_status();
		int video_progress = findHotHuatiItem.getVideo_progress();
		findHotHuatiItem.getVideoid();
		// May be null; every use below checks for null before reading from it.
		final StarPlanVideoDetailResponse starPlanVideoDetailResponse = findHotHuatiItem.getVideo();
		// Kept for the publish-failed tap, which hands it to the publish screen even when it is
		// null.
		final IdolVideoLocal idolVideoLocal = findHotHuatiItem.getIdolVideoLocal();
		findHotHuatiItem.getAdIdol();
		findHotHuatiItem.getIs_activity();
		findHotHuatiItem.getAc_logo();
		// Rows at or above topLinePosition get no top divider. With topLinePosition 0, row 0 hides
		// the line and row 1 shows it.
		if(holder.getLayoutPosition() <= topLinePosition){
			itemViewHolder.lineTopView.setVisibility(View.GONE);
		}else{
			itemViewHolder.lineTopView.setVisibility(View.VISIBLE);
		}
		// The plain bottom line is always hidden and the homepage bottom line always shown. This
		// is set on every bind so a recycled row never keeps an older state.
		itemViewHolder.lineBottomView.setVisibility(View.GONE);
		itemViewHolder.lineBottomViewHomepage.setVisibility(View.VISIBLE);
		itemViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
				// 0: published, 1: publishing, 2: publish failed
				if(video_status == 0) {
					Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
					if (IdolUtil.checkNet(context)) {
						// With no valid id a tap on a published post does nothing, not even a
						// toast.
						if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.get_id() != null && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.get_id !=null>>>>>>");
							if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.getUrl_source() != null && !starPlanVideoDetailResponse.getUrl_source().equalsIgnoreCase("") && !starPlanVideoDetailResponse.getUrl_source().equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.getUrl_source !=null>>>>>>");
								if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.getUrl_source() != null && starPlanVideoDetailResponse.getUrl_source().startsWith("http://")){
									Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.startsWith http>>>>>>");
									JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideoDetailResponse.get_id());
								}else{
									Logger.LOG(TAG, ">>>>>>++++++!starPlanVideoDetailResponse.startsWith http>>>>>>");
									Intent intent = new Intent();
									intent.setClass(context, IdolPlayerActivity.class);
									// NEW_TASK lets the player start even when context is not an
									// Activity.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									Bundle bundle=new Bundle();
									bundle.putString("videoUrl", starPlanVideoDetailResponse.getUrl_source());
									// The player title is the video text if usable, otherwise the
									// title. If neither is usable, no videoName extra is sent.
									if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.getText() != null && !starPlanVideoDetailResponse.getText().equalsIgnoreCase("") && !starPlanVideoDetailResponse.getText().equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.getText !=null>>>>>>");
										bundle.putString("videoName", starPlanVideoDetailResponse.getText());
									}else{
										Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.getText ==null>>>>>>");
										if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.getTitle() != null && !starPlanVideoDetailResponse.getTitle().equalsIgnoreCase("") && !starPlanVideoDetailResponse.getTitle().equalsIgnoreCase("null")){
											Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.getTitle !=null>>>>>>");
											bundle.putString("videoName", starPlanVideoDetailResponse.getTitle());
										}else{
											Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.getTitle ==null>>>>>>");
										}
									}
									intent.putExtras(bundle);
									context.startActivity(intent);
								}
							}else{
								Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.getUrl_source ==null>>>>>>");
								JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideoDetailResponse.get_id());
							}
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else if(video_status == 1) {
					Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_on_publish));
				} else if(video_status == 2) {
					Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_fail));
				} else {
					Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");
					if (IdolUtil.checkNet(context)) {
						if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.get_id() != null && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")){
							JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideoDetailResponse.get_id());
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			}
		});

		// The cover uses only the first image's 480x270 rendition. If it is missing, no load is
		// started and the cover is left empty.
		itemViewHolder.videoPhotoImageView.setImageDrawable(null);
		// Each step down to the 480x270 URL checks for null. A missing array, an empty array, a
		// null first entry or an unusable URL each only log, leaving the cleared cover.
		if(starPlanVideoDetailResponse!= null && starPlanVideoDetailResponse.getImages() != null) {
			ImgItemwithId[] imagesVideoPhoto = starPlanVideoDetailResponse.getImages();
			if (imagesVideoPhoto != null && imagesVideoPhoto.length > 0 && imagesVideoPhoto[0] != null && imagesVideoPhoto[0].getImg_url() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imagesVideoPhoto != null>>>>>>");
				ImgItem imgItem = imagesVideoPhoto[0].getImg_url();
				if (imgItem != null && imgItem.getC480x270_pic() != null && !imgItem.getC480x270_pic().equalsIgnoreCase("") && !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
					String photoUrl = imgItem.getC480x270_pic();
					Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						// The load uses the application context, not the context passed in.
						GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, itemViewHolder.videoPhotoImageView);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++imagesVideoPhoto == null>>>>>>");
			}
		}
		if (isessence == 1) {
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
		} else if (isessence == 0) {
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		} else {
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		}
		Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++++++++++++++starPlanVideoDetailResponse =="+starPlanVideoDetailResponse);

		// A title that is null, empty or "null" hides the title view rather than showing blank
		// text.
		if(title != null &&  !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++title !=null>>>>>>");
			itemViewHolder.quanziHuatiTitleTextView.setText(title);
			itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++title ==null>>>>>>");
			itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
		}
		// The VIP colour is set even when the title is hidden, so a later bind that shows the
		// title starts with the right colour. Null userinfo counts as not VIP.
		if(userinfo != null && userinfo.getIs_vip() == 1){
			Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
			itemViewHolder.quanziHuatiTitleTextView
					.setTextColor(context.getResources().getColor(R.color.vip_title_on));
		}else{
			Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
			itemViewHolder.quanziHuatiTitleTextView
					.setTextColor(context.getResources().getColor(R.color.vip_title_off));
		}
		// The author view gets userinfo even when it is null; how it handles that is up to the
		// view.
		itemViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo, notice_play_content, public_time, recom_time,notice_share_content,false,0);
		// Every branch below sets all five footer views, so a recycled row never keeps a panel
		// from its last bind. At most one of the comment, publishing or failed panels is visible.
		if(video_status == 0){

			Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
			// A published post shows its comment count only when its video id is valid.
			if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.get_id() != null && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !starPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")) {
				int video_comment_num = starPlanVideoDetailResponse.getComment_num();
				Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE video_comment_num ==" + video_comment_num);
				// The count is shown only when above zero. For example, 12 shows "12", while 0 or
				// a negative count hides the panel.
				if (video_comment_num > 0) {
					itemViewHolder.quanziHuaticommentNumTextView.setText(video_comment_num + "");
					itemViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
					itemViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
					itemViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
					itemViewHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
					itemViewHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
				} else {
					itemViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
					itemViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
					itemViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
					itemViewHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
					itemViewHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
				}
			}else {
				itemViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
				itemViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
				itemViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
				itemViewHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
				itemViewHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
			}
		} else if(video_status == 1){
			Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
			itemViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
			itemViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.VISIBLE);
			itemViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
			itemViewHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
			// The raw progress value goes to the bar with no scaling, so it must already match the
			// bar's max as set in the layout.
			itemViewHolder.idolVideoUpdateProgressBar.setProgress(video_progress);
			itemViewHolder.idolVideoUpdateProgressBar.setVisibility(View.VISIBLE);

		} else if(video_status == 2){
			Logger.LOG(TAG, ">>>>>>>>>>>>+++++++++++>>>>>>+++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
			itemViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
			itemViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
			// A failed post shows both the retry panel and the extra text. Their listeners below
			// are set for every status but can only be tapped when they are visible.
			itemViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.VISIBLE);
			itemViewHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.VISIBLE);
			itemViewHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");
			itemViewHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
			itemViewHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
			itemViewHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
			itemViewHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
			itemViewHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
		}


		// Tapping the failed panel reopens the publish screen with the stored upload record so the
		// post can be sent again. Offline, it only shows the network error toast.
		itemViewHolder.quanziHuatiPublishFailLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPublishFailLinearLayout onClick>>>>>>");

				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					// The "from" code sent depends only on whether the record has a video_idol
					// with a sid above 0. A null record, a null video_idol or a sid of 0 or less
					// all take the second branch.
					if(idolVideoLocal != null && idolVideoLocal.getVideo_idol() != null && idolVideoLocal.getVideo_idol().getSid() > 0 ) {
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_idol.getSid >0++++++");
						Intent intent = new Intent();
						// NEW_TASK is needed because the screen is started from the application
						// context, not an Activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(IdolApplication.getContext(), MainFragmentMainQuanziHuatiPublishNew.class);
						Bundle bundle = new Bundle();
						bundle.putInt("from", 100747);
						bundle.putParcelable("idolVideoLocal", idolVideoLocal);
						intent.putExtras(bundle);
						IdolApplication.getContext().startActivity(intent);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_idol.getSid ==0++++++");
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(IdolApplication.getContext(), MainFragmentMainQuanziHuatiPublishNew.class);
						Bundle bundle = new Bundle();
						bundle.putInt("from", 100748);
						bundle.putParcelable("idolVideoLocal", idolVideoLocal);
						intent.putExtras(bundle);
						IdolApplication.getContext().startActivity(intent);
					}
				}else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		// Tapping the extra text on a failed post sends a broadcast carrying this post's video id
		// as feedid. The code that removes the failed upload lives with whatever receives that
		// action.
		itemViewHolder.quanziHuatiPublishFailMoreTextView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPublishFailMoreTextView onClick>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPublishFailMoreTextView onClick starPlanVideoDetailResponse =="+String.valueOf(starPlanVideoDetailResponse));

				// Unlike the other id checks, this one allows an empty or "null" id, and a null
				// video detail sends nothing.
				if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.get_id() != null ){
					Intent intent = new Intent();
					intent.setAction("idol_quanzi_huati_new_video_upload_fail_delete");
					Bundle bundle = new Bundle();
					bundle.putString("feedid", starPlanVideoDetailResponse.get_id());
					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent);
				}
			}
		});
	}

	/**
	 * Holds the looked-up views of one row for the length of a single convert call. Its fields are
	 * package-private and set only in convert, and several are looked up but never changed there.
	 */
	static public class ItemViewHolder{
		LinearLayout rootViewLinearLayout;
		View lineTopView;
		View lineBottomView;
		View lineBottomViewHomepage;
		ProgressBar idolVideoUpdateProgressBar;
		LinearLayout quanziHuatiTitleLinearLayout;
		ImageView quanziHuatiTitleEssenceImageView;
		TextView quanziHuatiTitleTextView;
		RelativeLayout videoPhotoRelativeLayout;
		ImageView videoPhotoImageView;
		ImageView videoPhotoPlayImageView;
		LinearLayout quanziHuaticommentNumLinearLayout;
		TextView quanziHuaticommentNumTextView;
		LinearLayout quanziHuatiPublishIngLinearLayout;
		TextView quanziHuatiPublishIngTextView;
		LinearLayout quanziHuatiPublishFailLinearLayout;
		TextView quanziHuatiPublishFailTextView;
		TextView quanziHuatiPublishFailMoreTextView;
		IdolUserLogoview idolUserLogoview;
	}
}
