/*
 * Binds one circle topic post to a list row's view holder and reports like toggles to analytics.
 * convert reads the post's fields and wires click listeners on the row, the thumbnail and the
 * video area, all of which open the post detail. It also fills the avatar, activity logo, title,
 * text, publish time, view count, video thumbnail and the share, comment and like counts. The like
 * listener checks login, a repeat-tap guard and the network, then flips the post's like flag and
 * count in place, repaints the icon and count, calls initUpMainQuanziHuatiDetail_like and sends an
 * attitude request whose reply is only logged. HomePageQuanziHuatiNewActivityViewHolder is the
 * plain field bag that convert writes to, so its fields must be set before binding.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeRequest;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-row state: everything is in static methods and the only field is the log tag, so
 * each row's state lives in the message object and the holder passed in.
 */
public class MainQuanziHuatiAdapterHelperActivityNew {

	/**
	 * Log tag shared by convert, its listeners and the analytics method.
	 */
	public static final String TAG = "MainQuanziHuatiAdapterHelperActivityNewVideo";

	/**
	 * quanziNew and jumpQuanziHuatiDetailPre are passed through to the detail jump, and
	 * mStarInfoListItem to the analytics call. sysTime is the reference time for the relative
	 * publish time, and isBusy is forwarded to every network image load.
	 */
	public static void convert(final Context context,
			final QuanziNew quanziNew,
			final QuanziHuatiMessage quanziHuatiMessage,
			final HomePageQuanziHuatiNewActivityViewHolder holder,
			String sysTime, final boolean isBusy, final int jumpQuanziHuatiDetailPre,final StarInfoListItem mStarInfoListItem) {
		Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++convert quanziNew ==" + quanziNew);
		Logger.LOG(TAG,
				">>>>>>++++++convert quanziHuatiMessage ==" + quanziHuatiMessage);
		Logger.LOG(TAG, ">>>>>>++++++convert holder ==" + holder);
		Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime);
		Logger.LOG(TAG, ">>>>>>++++++convert isBusy ==" + isBusy);

		// These locals are a snapshot taken at bind time. The like listener reads getAttitude and
		// getIsattituded from the message itself, so successive taps see each other's changes
		// while these locals keep the bound values.
		String _id = quanziHuatiMessage.get_id();
		String public_time = quanziHuatiMessage.getPublic_time();
		String recom_time = quanziHuatiMessage.getRecom_time();
		String text = quanziHuatiMessage.getText();
		String title = quanziHuatiMessage.getTitle();
		int is_top = quanziHuatiMessage.getIstop();
		int is_essence = quanziHuatiMessage.getIsessence();
		String userid = quanziHuatiMessage.getUserid();
		int comment_num = quanziHuatiMessage.getComment_num();
		UserInfo author = quanziHuatiMessage.getUserinfo();
		ImgItemwithId[] images = quanziHuatiMessage.getImages();
		int video_type = quanziHuatiMessage.getVideo_status();// 视频type
		// video
		int video_progress = quanziHuatiMessage.getVideo_progress();
		String videoid = quanziHuatiMessage.getVideoid();
		StarPlanVideoDetailResponse starPlanVideoDetailResponse = quanziHuatiMessage
				.getVideo();
		IdolVideoLocal idolVideoLocal = quanziHuatiMessage.getIdolVideoLocal();
		AdIdol adIdol = quanziHuatiMessage.getAdIdol();
		int is_activity = quanziHuatiMessage.getIs_activity();
		String ac_logo = quanziHuatiMessage.getAc_logo();
		int shareNum = quanziHuatiMessage.getShare_num();
		int attitude = quanziHuatiMessage.getAttitude();
		int isattituded = quanziHuatiMessage.getIsattituded();
		int publishViewNum = quanziHuatiMessage.getViews();
		if (images != null) {
			Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
			Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + images.length);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
		}
		/************************* 微话题详情相关信息 *********************************/

		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time);
		Logger.LOG(TAG, ">>>>>>++++++recom_time ==" + recom_time);
		Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++is_top ==" + is_top);
		Logger.LOG(TAG, ">>>>>>++++++is_essence ==" + is_essence);
		Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
		Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + comment_num);
		Logger.LOG(TAG, ">>>>>>++++++author ==" + author);
		if (images != null) {
			Logger.LOG(TAG, ">>>>>>++++++images.length ==" + images.length);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++images ==null>>>>>>");
		}
		Logger.LOG(TAG, ">>>>>>++++++video_status ==" + video_type);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++video_progress ==" + video_progress);
		Logger.LOG(TAG, ">>>>>>++++++videoid ==" + videoid);
		Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);
		Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal ==" + idolVideoLocal);
		Logger.LOG(TAG, ">>>>>>++++++adIdol ==" + adIdol);
		Logger.LOG(TAG, ">>>>>>++++++is_activity ==" + is_activity);
		Logger.LOG(TAG, ">>>>>>++++++ac_logo ==" + ac_logo);
		Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + shareNum);
		Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude);
		Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded);
		/************************* 微话题详情相关信息 *********************************/
		
		holder.rootviewRelativeLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Logger.LOG(TAG,
								">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
						// The row, the thumbnail and the video area each open the same detail
						// screen with the same arguments, so a tap anywhere on the post lands in
						// one place; 17008 and jumpQuanziHuatiDetailPre are handed through
						// unchanged.
						JumpUtil.jumpToMainQuanziHuatiDetail(context,
								quanziNew, quanziHuatiMessage,
								17008,
								jumpQuanziHuatiDetailPre);
					}
				});

		holder.publishVideoImageView
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						JumpUtil.jumpToMainQuanziHuatiDetail(context,
								quanziNew, quanziHuatiMessage,
								17008,
								jumpQuanziHuatiDetailPre);

					}
				});
		// The video area shows only when a video object exists and its url_source is not null, not
		// empty and not the text "null" in any case; for example a source of "NULL" hides it.
		// Otherwise the area is GONE and takes no space.
		if (starPlanVideoDetailResponse != null
				&& starPlanVideoDetailResponse.getUrl_source() != null
				&& !starPlanVideoDetailResponse.getUrl_source()
						.equalsIgnoreCase("")
				&& !starPlanVideoDetailResponse.getUrl_source()
						.equalsIgnoreCase("null")) {
			Logger.LOG(TAG,
					">>>>>>++++++starPlanVideoDetailResponse.getUrl_source !=null>>>>>>");
			holder.publishVideoRelativeLayout.setVisibility(View.VISIBLE);

		} else {

			holder.publishVideoRelativeLayout.setVisibility(View.GONE);
		}

		// The listener is attached whether or not the area is visible, so it is ready if a later
		// bind makes the area VISIBLE.
		holder.publishVideoRelativeLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG,
								">>>>>>++++++publishVideoRelativeLayout>>>>>>");

						JumpUtil.jumpToMainQuanziHuatiDetail(context,
								quanziNew, quanziHuatiMessage,
								17008,
								jumpQuanziHuatiDetailPre);

					}
				});
		if (quanziHuatiMessage != null) {
			// Final copies so the anonymous listener can capture the holder's like icon and count
			// views.
			final ImageView inlineappreciateImageView = holder.publishZanNumImageView;
			final TextView inlineappreciateTextView = holder.publishZanNumTextView;
			/*****************************zan相关*******************************/
			holder.publishZanLinearLayout
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// Starts at 0 so that unliking a post whose count is already 0 stores
							// 0 rather than -1.
							int totalAttitude = 0;
							Logger.LOG(TAG,
									">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
							// A login state of 1 counts as logged in; any other value sends the
							// user to login and changes nothing.
							int loginStaus = UserParamSharedPreference
									.getInstance().getUserLoginState(context);
							if (loginStaus == 1) {
								Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
								// Drops a tap that IdolUtil.isFastDoubleClick(1000) reports as a
								// repeat, so two quick taps cannot toggle the like on and straight
								// back off and send two requests.
								if (IdolUtil.isFastDoubleClick(1000)) {
									return;
								}
								// With no network the like state is left untouched and only a
								// toast is shown.
								if (IdolUtil.checkNet(context)) {
									

									// 你点赞了
									if (quanziHuatiMessage.getIsattituded() == 1) {
										// Reports before the flag flips, so analytics receives the
										// state from before the tap: 1 here when unliking, and 0
										// in the other branch.
										initUpMainQuanziHuatiDetail_like(1,quanziNew, quanziHuatiMessage,mStarInfoListItem);
										IdolApplication
												.getImageLoader()
												.cacheResourceImage(
														new ImageWrapper(
																inlineappreciateImageView),
																com.ixrivex.android.R.drawable.ic_inline_appreciate_large);
										// The model is changed in place before the request is
										// sent, so the row shows the new state at once and a
										// rebind keeps it; the reply never changes it back.
										quanziHuatiMessage.setIsattituded(0);
										// 减少点赞数量
										if (quanziHuatiMessage.getAttitude() - 1 >= 0) {
											totalAttitude = quanziHuatiMessage.getAttitude() - 1;
										}
										quanziHuatiMessage.setAttitude(totalAttitude);


										// After unliking, a count of 0 is written as "0", whereas
										// the bind code further down shows empty text for a count
										// of 0.
										if (quanziHuatiMessage.getAttitude() > 0) {
											inlineappreciateTextView
													.setText(""
															+ StringUtil
																	.formatNum(quanziHuatiMessage
																			.getAttitude()));
										} else {
											inlineappreciateTextView.setText("0");
										}
										// Grey text marks the not-liked state, matching the colour
										// set at bind when isattituded is 0.
										inlineappreciateTextView
												.setTextColor(IdolApplication
														.getContext()
														.getResources()
														.getColor(
																R.color.idol_normal_color_textview));

										String qzid = quanziHuatiMessage.getQzid();
										String _id = quanziHuatiMessage.get_id();
										// Type "0" asks the server to remove the like; the liking
										// branch sends "1".
										String typeString = "0";
										/*************************** 点赞 上报 *****************************/
										MainQuanziHuatiAttitudeRequest mMainQuanziHuatiAttitudeRequest = new MainQuanziHuatiAttitudeRequest.Builder(
												qzid, _id, typeString).create();
										// The reply and any RestException are only logged, so a
										// failed request leaves the local state already flipped.
										RestHttpUtil
												.getInstance(
														IdolApplication
																.getContext())
												.request(
														mMainQuanziHuatiAttitudeRequest,
														new ResponseListener<MainQuanziHuatiAttitudeResponse>() {

															@Override
															public void onComplete(
																	MainQuanziHuatiAttitudeResponse response) {
																Logger.LOG(
																		TAG,
																		">>>>>>++++++MainQuanziHuatiAttitudeResponse Finish>>>>");
															}

															@Override
															public void onRestException(
																	RestException e) {
																Logger.LOG(
																		TAG,
																		e.toString());
															}
														});
										/*********************************点赞上报结束 ***************************************/
									} else if (quanziHuatiMessage.getIsattituded() == 0) {
										// Liking: the analytics report gets like=0, the state from
										// before this tap.
										initUpMainQuanziHuatiDetail_like(0,quanziNew, quanziHuatiMessage,mStarInfoListItem);
										IdolApplication
												.getImageLoader()
												.cacheResourceImage(
														new ImageWrapper(
																inlineappreciateImageView),
														com.ixrivex.android.R.drawable.ic_inline_appreciated_large);
										quanziHuatiMessage.setIsattituded(1);

										// 增加点赞数量
										totalAttitude = quanziHuatiMessage.getAttitude() + 1;
										quanziHuatiMessage.setAttitude(totalAttitude);

										inlineappreciateTextView
												.setText(""
														+ StringUtil
																.formatNum(quanziHuatiMessage
																		.getAttitude()));
										// Red text marks the liked state, matching the bind-time
										// colour when isattituded is 1.
										inlineappreciateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

										String qzid = quanziHuatiMessage.getQzid();
										String _id = quanziHuatiMessage.get_id();
										String typeString = "1";
										MainQuanziHuatiAttitudeRequest mMainQuanziHuatiAttitudeRequest = new MainQuanziHuatiAttitudeRequest.Builder(qzid,_id, typeString).create();
										RestHttpUtil.getInstance(IdolApplication.getContext()).request(mMainQuanziHuatiAttitudeRequest,new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
																@Override
																public void onComplete(MainQuanziHuatiAttitudeResponse response) {
																	Logger.LOG(TAG,
																			">>>>>>++++++MainQuanziHuatiAttitudeResponse Finish>>>>");
																}

																@Override
																public void onRestException(RestException e) {
																	Logger.LOG(TAG,e.toString());
																}
															});
									}
								} else {
									// Shows the network error string; the model and views stay as
									// they were.
									UIHelper.ToastMessage(
											context,
											context.getResources()
													.getString(
															com.ixrivex.android.R.string.idol_init_network_error_msg));
								}
							} else {
								Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
								// Not logged in: jumps to login without touching the like state or
								// sending any request.
								IdolUtil.jumpTouserLogin();
							}
						}
					});
			/*****************************zan相关 end*******************************/
			// 微话题详情相关默认信息

			// 分享
			holder.publishshareLinearLayout
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Logger.LOG(TAG,
									">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
							// Sharing hands both the circle and the post to ShareSdkManagerUtil;
							// nothing here updates the share count afterwards.
							ShareSdkManagerUtil.getInstance().shareQuanziFeed(
									quanziNew, quanziHuatiMessage);
						}
					});

			// The avatar loads from middle_pic only when the author, the author's image and that
			// URL are all present and the URL is not empty or "null". Every other case sets the
			// default black placeholder, so the avatar view is reset in every branch.
			if (author != null && author.getImage() != null
					&& author.getImage().getMiddle_pic() != null
					&& !author.getImage().getMiddle_pic().equalsIgnoreCase("")
					&& !author.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++author.getImage ==" + author.getImage());
				String photoUrl = author.getImage().getMiddle_pic();
				if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					// The same drawable serves as the loading placeholder and the error image, so
					// a failed download looks the same as an image that has not loaded.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(photoUrl,context);
					// The tag is set before load because the loader call receives only the view
					// and isBusy, and the load listeners in this method read the URL back from the
					// tag.
					holder.userHeadIdolImageView.setTag(imageTag);
					IdolApplication.getImageLoader().getLoader().load(holder.userHeadIdolImageView,isBusy);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView),R.drawable.idol_photo_loading_default_black40);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author.getImage ==null>>>>>>");
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView),R.drawable.idol_photo_loading_default_black40);
			}

			// 作者
			if (author != null && author.getNickname() != null && !author.getNickname().equalsIgnoreCase("") && !author.getNickname().equalsIgnoreCase("null")) {
				// A nickname that is missing, empty or "null" makes the name INVISIBLE rather than
				// GONE, so the row layout keeps its space.
				Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
				holder.publishIdolnameTextView.setText(author.getNickname());
				holder.publishIdolnameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
				holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
			}

			// 活动logo
			if (ac_logo != null && !ac_logo.equalsIgnoreCase("") && !ac_logo.equalsIgnoreCase("null")) {
				// The activity logo uses a transparent drawable as both placeholder and error
				// image, so a post without a logo, or a failed load, shows nothing in that spot.
				Logger.LOG(TAG, ">>>>>>++++++ac_logo != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_transparent_bg);
				imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
				ImageTag imageTag = imageTagFactory.build(ac_logo, context);
				holder.idolActivityLogoImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader().load(holder.idolActivityLogoImageView, isBusy,new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(ImageView imageView,int bitmapStatus) {
						Logger.LOG(TAG,">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
						ImageTag imageTag = (ImageTag) imageView.getTag();
						Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url =="+ imageTag.getUrl());
						// Status values 1 to 4 are only logged under the names shown; the callback
						// changes no view.
						if (bitmapStatus == 1) {
							Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						} else if (bitmapStatus == 2) {
							Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						} else if (bitmapStatus == 3) {
							Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						} else if (bitmapStatus == 4) {
							Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						}
						return;
					}
				});
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ac_logo == null>>>>>>");
				IdolApplication.getImageLoader().cacheResourceImage(
						new ImageWrapper(holder.idolActivityLogoImageView),
						R.drawable.idol_transparent_bg);
			}

			// 标题 title null处理
			if (quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")) {
				// The title is written through BrowserUtil.extractMentionToLink, with 0 as its
				// third argument, rather than setText. A title that is missing, empty or "null"
				// hides the view with GONE.
				BrowserUtil.extractMentionToLink(holder.publishTitleTextView,quanziHuatiMessage.getTitle(), 0);
				holder.publishTitleTextView.setVisibility(View.VISIBLE);
			} else {
				holder.publishTitleTextView.setVisibility(View.GONE);
			}

			// 描述text null外理
			if (quanziHuatiMessage.getText() != null
					&& !quanziHuatiMessage.getText().equalsIgnoreCase("")
					&& !quanziHuatiMessage.getText().equalsIgnoreCase("null")) {
				BrowserUtil.extractMentionToLink(holder.publishcontentTextView,
						quanziHuatiMessage.getText(), 0);
				holder.publishcontentTextView.setVisibility(View.VISIBLE);
			} else {
				holder.publishcontentTextView.setVisibility(View.GONE);
			}
			
			
			//详细内容
			if (quanziHuatiMessage.getTitle() != null
					&& !quanziHuatiMessage.getTitle().equalsIgnoreCase("")
					&& !quanziHuatiMessage.getTitle()
							.equalsIgnoreCase("null")) {
				// The content block stays visible when either the title or the text is non-blank,
				// and is GONE only when both are blank or "null"; for example, a post with text
				// but no title still shows the block.
				holder.publishcontentRelativeLayout
						.setVisibility(View.VISIBLE);
			} else if (quanziHuatiMessage.getText() != null
					&& !quanziHuatiMessage.getText().equalsIgnoreCase("")
					&& !quanziHuatiMessage.getText()
							.equalsIgnoreCase("null")) {
				holder.publishcontentRelativeLayout
				.setVisibility(View.VISIBLE);
			} else {
				holder.publishcontentRelativeLayout
				.setVisibility(View.GONE);
			}

			// 计算时间
			StringUtil.publishTimeFriendlyTimeBefor(public_time, sysTime,
					holder.publishTimeTextView);



			

			// The relative publish time is computed above from public_time against sysTime. The
			// view count shows as formatNum18 of the number followed by the 阅 suffix; a count of 0
			// or below makes the view INVISIBLE, so it keeps its place.
			if (publishViewNum > 0) {
				holder.publishViewTextView
						.setText(StringUtil.formatNum18(publishViewNum)
								+ "阅");
				holder.publishViewTextView.setVisibility(View.VISIBLE);
			} else {
				holder.publishViewTextView.setVisibility(View.INVISIBLE);
			}
			
			// The thumbnail is only touched when a video with an images array exists. Without one,
			// publishVideoImageView keeps whatever it already showed, unlike the avatar and logo,
			// which are reset in every branch.
			if (starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.getImages() != null) {
				ImgItemwithId[] imagesVideoPhoto = starPlanVideoDetailResponse.getImages();
				// Only the getC480x270_pic URL of the first entry is used; if any step in that
				// chain is missing, the default black placeholder is shown instead.
				if (imagesVideoPhoto != null&& imagesVideoPhoto.length > 0&& imagesVideoPhoto[0] != null&& imagesVideoPhoto[0].getImg_url() != null) {
					Logger.LOG(TAG,">>>>>>++++++ imagesVideoPhoto != null>>>>>>");
					ImgItem imgItem = imagesVideoPhoto[0].getImg_url();
					if (imgItem != null&& imgItem.getC480x270_pic() != null&& !imgItem.getC480x270_pic().equalsIgnoreCase("")&& !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {
						Logger.LOG(TAG,">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
						String photoUrl = imgItem.getC480x270_pic();
						Logger.LOG(TAG,">>>>>>++++++ photoUrl ==" + photoUrl);
						if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG,">>>>>>++++++photoUrl != null>>>>>>");
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
							ImageTag imageTag = imageTagFactory.build(photoUrl, context);
							holder.publishVideoImageView.setTag(imageTag);
							// The listener only logs the status and the tag's URL; the image
							// itself is placed by the loader.
							IdolApplication.getImageLoader().getLoader().load(holder.publishVideoImageView,isBusy,new OnImageLoadedListener() {
										@Override
										public void onImageLoaded(ImageView imageView,int bitmapStatus) {
											Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+ bitmapStatus);
											ImageTag imageTag = (ImageTag) imageView.getTag();
											Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url =="+ imageTag.getUrl());
											if (bitmapStatus == 1) {
												Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
											} else if (bitmapStatus == 2) {
												Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
											} else if (bitmapStatus == 3) {
												Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
											} else if (bitmapStatus == 4) {
												Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
											}
										}
									});

						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishVideoImageView),R.drawable.idol_photo_loading_default_black40);
						}

					} else {
						Logger.LOG(TAG,">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishVideoImageView),R.drawable.idol_photo_loading_default_black40);
					}

				} else {
					Logger.LOG(TAG,">>>>>>++++++imagesVideoPhoto == null>>>>>>");
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishVideoImageView),R.drawable.idol_photo_loading_default_black40);
				}
			}

			// The share, comment and like counts use formatNum2 and show empty text, not "0", when
			// the count is 0 or less.
			if (shareNum > 0) {
				holder.publishshareNumTextView.setText(""+ StringUtil.formatNum2(shareNum));
			} else {
				holder.publishshareNumTextView.setText("");
			}

			if (comment_num > 0) {
				holder.publishcomNumTextView.setText(""+ StringUtil.formatNum2(comment_num));
			} else {
				holder.publishcomNumTextView.setText("");
			}

			// This uses the bind-time snapshot of attitude. The like listener later overwrites
			// this view using formatNum, so the two paths can format the same count differently.
			if (attitude > 0) {
				holder.publishZanNumTextView.setText(""+ StringUtil.formatNum2(attitude));
			} else {
				holder.publishZanNumTextView.setText("");
			}

			// The icon and count colour follow the bind-time flag: 1 shows the appreciated
			// drawable with red text, and 0 shows the appreciate drawable with grey text. Any
			// other value leaves both as they were.
			if (isattituded == 1) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),R.drawable.ic_inline_appreciated_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
			} else if (isattituded == 0) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),R.drawable.ic_inline_appreciate_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
			}
			


		} else {
			Logger.LOG(TAG, ">>>>>>++++++weiboNew == null>>>>>>");
		}

	}
	
	/**
	 * Public view references for one row. convert dereferences the ones it uses without null
	 * checks, so those must be set before binding. The video-type, URL, web and link layouts,
	 * feedTypeTextView and several other fields are not read by convert.
	 */
	public static class HomePageQuanziHuatiNewActivityViewHolder {
		public RelativeLayout rootviewRelativeLayout;
		public View lineBottomView;
		public RelativeLayout publishstateRelativeLayout;
		public LinearLayout publishstateLinearLayout;
		public RelativeLayout publishTitleRelativeLayout;
		public RelativeLayout publishTitleRightRelativeLayout;
		public TextView publishTitleTextView;
		public RoundedImageView userHeadIdolImageView;// 用户头像
		public TextView publishIdolnameTextView;// 用户名称
		public ImageView idolActivityLogoImageView;
	    public TextView feedTypeTextView;
	    public TextView publishTimeTextView;// 发布时间

		public RelativeLayout publishcontentRelativeLayout;
		/**
		 * Container that is shown or hidden by the video url_source check; tapping it opens the
		 * detail.
		 */
		public RelativeLayout publishVideoRelativeLayout;
		public ImageView publishVideoImageView;
		
	    public TextView publishcontentTextView;// 微话题的文字内容

	    public LinearLayout publishTimeLinearLayout;
	    
		/**
		 * Shows the formatted view count, or is made INVISIBLE when the count is not positive.
		 */
		public TextView publishViewTextView;

		public LinearLayout publishcomLinearLayout;
		public ImageView publishcomNumImageView;
		public TextView publishcomNumTextView;
		public LinearLayout publishshareLinearLayout;
		public ImageView publishshareNumImageView;
		public TextView publishshareNumTextView;
		/**
		 * Tap target for like toggling; the icon and count views below it are repainted at bind
		 * and on each accepted tap.
		 */
		public LinearLayout publishZanLinearLayout;
		public ImageView publishZanNumImageView;
		public TextView publishZanNumTextView;
		
		
		public RelativeLayout publishVideoTypeRelativeLayout;


		public LinearLayout publishVideoTypeUrlLinearLayout;// URL布局
		public ImageView publishVideoTypeUrlImageView;
		public TextView publishVideoTypeUrlTextView;

		public LinearLayout publishVideoTypeWebLinearLayout;//活动布局
		public ImageView publishVideoTypeWebImageView;
		public TextView publishVideoTypeWebTextView;
		public LinearLayout publishLinkLinearLayout;
		public ImageView publishLinkImageView;
		public TextView publishLinkTextView;
		public TextView publishFromTextView;
	}
	
	/**
	 * Builds an analytics event named MainQuanziHuatiDetail_like and sends it through
	 * ReportApi.mtaRequst. typeViewPosition is stored as the like value; the click handler passes
	 * 1 when removing a like and 0 when adding one. mStarInfoListItem is accepted but not read
	 * here.
	 */
	public static void initUpMainQuanziHuatiDetail_like(int typeViewPosition,
			QuanziNew quanziNew,
			QuanziHuatiMessage quanziHuatiMessage,
			StarInfoListItem mStarInfoListItem
			) {
		// Every step sits inside the try, so any exception while building or sending is printed
		// and swallowed, and the caller's like toggle goes on either way.
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("post_id", quanziHuatiMessage.get_id());
			// circle_name comes from quanziNew's title, otherwise from the post's own quanzi
			// title, otherwise an empty string; a title of "null" in any case counts as missing.
			if (quanziNew != null && quanziNew.getTitle() != null
					&& !quanziNew.getTitle().equalsIgnoreCase("")
					&& !quanziNew.getTitle().equalsIgnoreCase("null")) {
				map.put("circle_name", quanziNew.getTitle());
			} else if (quanziHuatiMessage != null
					&& quanziHuatiMessage.getQuanzi() != null
					&& quanziHuatiMessage.getQuanzi().getTitle() != null
					&& !quanziHuatiMessage.getQuanzi().getTitle()
							.equalsIgnoreCase("")
					&& !quanziHuatiMessage.getQuanzi().getTitle()
							.equalsIgnoreCase("null")) {
				Logger.LOG(TAG,
						">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				map.put("circle_name", quanziHuatiMessage.getQuanzi()
						.getTitle());
			} else {
				map.put("circle_name", "");
			}
			// circle_id uses the same fallback order over the two _id values, ending with an empty
			// string.
			if (quanziNew != null && quanziNew.get_id() != null
					&& !quanziNew.get_id().equalsIgnoreCase("")
					&& !quanziNew.get_id().equalsIgnoreCase("null")) {
				map.put("circle_id", quanziNew.get_id());
			} else if (quanziHuatiMessage != null
					&& quanziHuatiMessage.getQuanzi() != null
					&& quanziHuatiMessage.getQuanzi().get_id() != null
					&& !quanziHuatiMessage.getQuanzi().get_id()
							.equalsIgnoreCase("")
					&& !quanziHuatiMessage.getQuanzi().get_id()
							.equalsIgnoreCase("null")) {
				Logger.LOG(TAG,
						">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				map.put("circle_id",
						quanziHuatiMessage.getQuanzi().get_id());
			} else {
				map.put("circle_id", "");
			}
			// The like value is the integer written as text, such as "1".
			map.put("like", "" + typeViewPosition);
			int starId = 0;
			String starName = "";
			// star_id and star_name come from quanziNew when its starid is positive; otherwise
			// from the post's quanzi when that quanzi has a non-blank _id; with neither, 0 and an
			// empty name are sent. Example: quanziNew with starid 0 and a post quanzi with _id set
			// and starid 12 gives star_id "12".
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starId = quanziNew.getStarid();
				starName = quanziNew.getTitle();
			} else if (quanziHuatiMessage != null
					&& quanziHuatiMessage.getQuanzi() != null
					&& quanziHuatiMessage.getQuanzi().get_id() != null
					&& !quanziHuatiMessage.getQuanzi().get_id()
							.equalsIgnoreCase("")
					&& !quanziHuatiMessage.getQuanzi().get_id()
							.equalsIgnoreCase("null")) {
				starId = quanziHuatiMessage.getQuanzi().getStarid();
				starName = quanziHuatiMessage.getQuanzi().getTitle();
			}
			map.put("star_id", "" + starId);
			map.put("star_name", starName);
			// post_type is the post's is_activity value as text, or "0" when there is no post.
			if (quanziHuatiMessage != null) {
			
				map.put("post_type", "" + quanziHuatiMessage.getIs_activity());
			
			} else {
				map.put("post_type", "" + 0);
			}
			// Sends the filled map under the event name; any failure here is caught by the
			// surrounding catch.
			ReportApi.mtaRequst(map, "MainQuanziHuatiDetail_like");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
