/*
 * Binds one photo detail page from one of three photo beans, filling the uploader name, avatar,
 * badges, comment count, source label and main image of an already inflated view. convert looks up
 * every child view into a new holder. A switch on from then picks starPlanPhotoGen for 10074,
 * starPlanPhotoHd for 10071 or starPlanPhotoAlbum for 10070; any other value only hides the info
 * bar. The caller keeps preImageViewList and realImageViewList across calls, and each layout in
 * them is tagged with its image URL. The asynchronous load callback uses those tags to toggle
 * every layout that shows the loaded URL, so the tags are set before the load starts.
 */
package com.ixrivex.android.activity.main.photo.v2.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

/**
 * Holds no state of its own: everything convert changes lives in the passed view, the beans it
 * reads and the two layout lists the caller keeps between calls.
 */
public class MainPlanStarPhotoMainContentFragmentHelper {

	/**
	 * Bundle of child views found by id. convert builds a new one on every call and never attaches
	 * it to the view, so every lookup is repeated each time a page is bound.
	 */
	static class ViewHolderDetailcontent {
		// 根布局

		RelativeLayout rootView;
		// 图片
		LinearLayout photoviewLinearLayout;
		/**
		 * 图片容器布局
		 */
		FrameLayout photoFrameLayout;
		/**
		 * 图片预览布局
		 */
		LinearLayout photopreLinearLayout;
		/**
		 * 图片真实布局
		 */
		LinearLayout photoRealLinearLayout;

		/**
		 * Main photo view. Its tag carries the ImageTag that the loader is given, and the load
		 * callback reads that tag back to learn which URL finished.
		 */
		ImageView photoImageView;

		/**
		 * 图片来源文字
		 */
		TextView photoFromTextView;

		/**
		 * 下载按钮容器
		 */
		LinearLayout downloadLinearLayout;

		/**
		 * 下载按钮
		 */
		ImageView downloadImageView;

		/**
		 * 图片发布用户名字符串
		 */
		TextView userTextView;

		/**
		 * 图片发布用户名字符串的前缀
		 */
		TextView userPreTextView;

		/**
		 * 图片评论数字符串
		 */
		TextView commentTextView;

		/**
		 * 图片评论图标
		 */
		ImageView commentImageView;

		/**
		 * Info bar for the photo. It is set INVISIBLE when the chosen bean, its img_url or its
		 * origin_pic is missing, when the source value is unknown, and by the load callback for
		 * statuses 1, 2 and 3.
		 */
		RelativeLayout photoinfoRelativeLayout;

		/**
		 * Comment container. Every branch of convert that reaches it sets it GONE, whatever the
		 * count.
		 */
		RelativeLayout commentRelativeLayout;

		/**
		 * User info row. It is VISIBLE when the bean has a collector and GONE when it has none,
		 * whether or not a nickname exists.
		 */
		RelativeLayout userinfoRelativeLayout;

		/**
		 * Uploader avatar, loaded from the collector's thumbnail or filled with the default avatar
		 * drawable when no usable thumbnail exists.
		 */
		ImageView collectorHeaderImageView;
		/**
		 * Shown only when the collector's is_fc equals 1.
		 */
		ImageView fcImageView;
		/**
		 * vipImageView, verifyImageView and userLevelImageView are set together from is_vip,
		 * verify and level_img. The level image is visible only when both the vip and the verify
		 * badges are GONE.
		 */
		ImageView vipImageView;
		ImageView verifyImageView;
		ImageView userLevelImageView;

	}

	/**
	 * 按来源类型填充图片详情视图。
	 * 
	 * @param view
	 * @param _id
	 *            图片id，主id
	 * @param img_id
	 *            图片id，次id
	 * @param from
	 *            来源类型，决定使用哪一个图片对象
	 * @param photoViewpagerPosition
	 * @param imageSize
	 *            图片加载的宽高值
	 * @param preImageViewList
	 *            预览布局列表
	 * @param realImageViewList
	 *            真实布局列表
	 */
	public static void convert(View view, int item, int position, String recommend_tag, String _id,
			String text, String img_id, String front_cover, String action,
			Collector photoCollector, int from, boolean firstOption, boolean secondOption,
			int photoViewpagerPosition, int imageSize, int columnNum,
			ArrayList<LinearLayout> preImageViewList,
			ArrayList<LinearLayout> realImageViewList,
			ArrayList<StarPlanPhotoAlbum> StarPlanPhotoAlbumList,
			ArrayList<StarPlanPhotoGen> StarPlanPhotoGenList,
			ArrayList<StarPlanPhotoHd> StarPlanPhotoHdList,
			StarPlanPhotoAlbum starPlanPhotoAlbum,
			StarPlanPhotoGen starPlanPhotoGen, StarPlanPhotoHd starPlanPhotoHd) {
		// Logs the identifiers, pager position, action and source value at info level before any
		// view is touched.
		Logs.i("convert _id ==" + _id);

		Logs.i("convert img_id ==" + img_id);
		Logs.i("convert photoViewpagerPosition ==" + photoViewpagerPosition);
		Logs.i("convert action ==" + action);
		Logs.i("convert from ==" + from);

		// A fresh holder on every call; nothing is cached, so all the findViewById lookups below
		// run on every bind.
		ViewHolderDetailcontent holder = new ViewHolderDetailcontent();

		// The casts fix the layout contract. Each id must exist under view with the cast type: a
		// wrong type throws ClassCastException here, and a missing id leaves a null field that
		// fails at its first use.
		holder.rootView = (RelativeLayout) view.findViewById(R.id.root_view);
		holder.photoviewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_photoview);

		holder.photoFrameLayout = (FrameLayout) view.findViewById(R.id.fl_photo);
		holder.photopreLinearLayout = (LinearLayout) view.findViewById(R.id.ll_photo_pre);
		holder.photoRealLinearLayout = (LinearLayout) view.findViewById(R.id.ll_photo_real);
		holder.photoImageView = (ImageView) view.findViewById(R.id.imgv_photo);

		holder.photoFromTextView = (TextView) view.findViewById(R.id.tv_photo_from);

		holder.downloadLinearLayout = (LinearLayout) view.findViewById(R.id.ll_download);
		holder.downloadImageView = (ImageView) view.findViewById(R.id.imgv_download);

		holder.userTextView = (TextView) view.findViewById(R.id.tv_user);
		holder.userPreTextView = (TextView) view.findViewById(R.id.tv_user_pre);
		holder.commentTextView = (TextView) view.findViewById(R.id.tv_comment);
		holder.commentImageView = (ImageView) view.findViewById(R.id.imgv_comment);

		holder.photoinfoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_photo_info);
		holder.commentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_comment);
		holder.userinfoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_info);

		holder.collectorHeaderImageView = (ImageView) view.findViewById(R.id.imgv_collectorhead);
		holder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
		holder.vipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
		holder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
		holder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);

		// Local copy so the anonymous load callbacks can capture it. Java needs captured locals to
		// be final or effectively final, and the same holds for the two list parameters read
		// inside the callbacks.
		RelativeLayout photoinfoRelativeLayout = holder.photoinfoRelativeLayout;

		// Locals declared directly under the case labels share one switch scope, so each case
		// names its collector, count, author and path variables differently. Names declared inside
		// the else braces are block-scoped and can repeat.
		switch (from) {
		// Source 10074 reads starPlanPhotoGen. The guards below come first because the path step
		// later calls getImg_url().getOrigin_pic() without checking for null again.
		case 10074:

			// A missing bean, img_url or origin_pic hides the info bar and breaks out before any
			// other holder view is touched. Those views then keep whatever the inflated layout or
			// an earlier bind left in them.
			if (starPlanPhotoGen == null) {
				holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}

			if (starPlanPhotoGen.getImg_url() == null) {
				holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}

			if (starPlanPhotoGen.getImg_url().getOrigin_pic() == null) {
				holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}

			Collector collector3 = starPlanPhotoGen.getCollector();
			// Comment count as an int. Zero or negative values leave the count text and icon as
			// they were.
			int comment_num3 = starPlanPhotoGen.getComment_num();

			// The name and its prefix are shown only when both the collector and its nickname
			// exist. The text colour is vip_name_on when is_vip equals 1 and vip_name_off
			// otherwise.
			if (collector3 != null && collector3.getNickname() != null) {

				holder.userTextView.setText(collector3.getNickname());
				holder.userTextView.setVisibility(View.VISIBLE);
				holder.userPreTextView.setVisibility(View.VISIBLE);

				if (collector3 != null && collector3.getIs_vip() == 1) {
					holder.userTextView.setTextColor(IdolApplication.getContext()
							.getResources()
							.getColor(
									R.color.vip_name_on));

				} else {

					holder.userTextView.setTextColor(IdolApplication.getContext()
							.getResources()
							.getColor(
									R.color.vip_name_off));

				}

			} else {
				// INVISIBLE rather than GONE, so the name and prefix still take their space and
				// the row does not shift when there is no nickname.
				holder.userTextView.setVisibility(View.INVISIBLE);
				holder.userPreTextView.setVisibility(View.INVISIBLE);
			}

			// 获取发布人的缩略头像
			if (collector3 != null && collector3.getImage() != null) {
				// A blank thumbnail counts as absent: null, empty, or the literal text null in any
				// case, such as "NULL". All of these fall back to the default avatar through
				// cacheResourceImage, with no network load.
				String collectorImage = collector3.getImage().getThumbnail_pic();
				if (collectorImage == null || collectorImage.equalsIgnoreCase("")
						|| collectorImage.equalsIgnoreCase("null")) {
					IdolApplication
							.getImageLoader()
							.cacheResourceImage(
									new ImageWrapper(holder.collectorHeaderImageView),
									R.drawable.idol_userinfo_avatar_default);
				} else {

					// The default avatar is passed to the factory at creation and is also set as
					// its error image.
					final ImageTagFactory imageTagFactoryCollectorHead = ImageTagFactory
							.newInstance(
									IdolApplication.getContext(),
									R.drawable.idol_userinfo_avatar_default);

					imageTagFactoryCollectorHead
							.setErrorImageId(R.drawable.idol_userinfo_avatar_default);

					// load receives only the view, so the avatar URL reaches the loader through
					// this tag. setTag therefore has to run before the load call.
					holder.collectorHeaderImageView.setTag(imageTagFactoryCollectorHead.build(
							collectorImage,
							IdolApplication.getContext()));

					IdolApplication.getImageLoader().getLoader()
							.load(holder.collectorHeaderImageView, false);

				}
			} else {
				// A missing collector or a missing image object also falls back to the default
				// avatar.
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(holder.collectorHeaderImageView),
								R.drawable.idol_userinfo_avatar_default);
			}

			// The fc badge is VISIBLE when is_fc equals 1 and GONE otherwise, including when there
			// is no collector.
			if (collector3 != null && collector3.getIs_fc() == 1) {
				holder.fcImageView.setVisibility(View.VISIBLE);
			} else {
				holder.fcImageView.setVisibility(View.GONE);
			}

			// Badge table: is_vip 1 shows the vip badge, and verify 1 or 2 shows the verify badge.
			// For example, is_vip 1 with verify 0 gives vip VISIBLE, verify GONE and level
			// INVISIBLE. is_vip 0 with verify 0 and a level URL gives vip and verify GONE and
			// level VISIBLE and loaded.
			if (collector3 != null && collector3.getIs_vip() == 1) {
				if (collector3 != null && collector3.getVerify() == 1) {
					holder.vipImageView.setVisibility(View.VISIBLE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector3 != null && collector3.getVerify() == 2) {
					holder.vipImageView.setVisibility(View.VISIBLE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					holder.vipImageView.setVisibility(View.VISIBLE);
					holder.verifyImageView.setVisibility(View.GONE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				if (collector3 != null && collector3.getVerify() == 1) {
					holder.vipImageView.setVisibility(View.GONE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector3 != null && collector3.getVerify() == 2) {
					holder.vipImageView.setVisibility(View.GONE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// A null collector reaches this branch too, because every test above fails for
					// it, and it ends with all three badges hidden.
					if (collector3 != null && collector3.getLevel_img() != null) {
						String levelImage = collector3.getLevel_img();
						// Level text that is empty, or the text null in any case, hides all three
						// badges, the same as a missing level_img.
						if (levelImage == null || levelImage.equalsIgnoreCase("")
								|| levelImage.equalsIgnoreCase("null")) {
							holder.vipImageView.setVisibility(View.GONE);
							holder.verifyImageView.setVisibility(View.GONE);
							holder.userLevelImageView.setVisibility(View.INVISIBLE);

						} else {
							// ---->等级图片

							holder.vipImageView.setVisibility(View.GONE);
							holder.verifyImageView.setVisibility(View.GONE);
							holder.userLevelImageView.setVisibility(View.VISIBLE);

							// The level image is requested at imageSize by imageSize, the same
							// size as the main photo. The transparent head drawable is both its
							// default and its error image.
							final ImageTagFactory imageTagFactoryLevel = ImageTagFactory
									.newInstance(
											imageSize, imageSize,
											R.drawable.idol_user_head_transparent_default);

							imageTagFactoryLevel
									.setErrorImageId(R.drawable.idol_user_head_transparent_default);

							holder.userLevelImageView.setTag(imageTagFactoryLevel.build(levelImage,
									IdolApplication.getContext()));

							// As with the avatar, the level URL reaches the loader through the
							// view tag set just above.
							IdolApplication.getImageLoader().getLoader()
									.load(holder.userLevelImageView, false);

						}
					} else {
						holder.vipImageView.setVisibility(View.GONE);
						holder.verifyImageView.setVisibility(View.GONE);
						holder.userLevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}

			// Final copy for the click listener. It holds null when the bean has no collector.
			final Collector collector3_final = collector3;

			holder.userTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// A tap on the user name opens the personal centre for the collector's _id,
					// using the application context.
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), collector3_final
							.get_id());

				}
			});

			// A positive count is formatted by StringUtil.formatNum and shown with its icon. The
			// comment container around them is set GONE on both paths.
			if (comment_num3 > 0) {
				holder.commentTextView
						.setText(StringUtil
								.formatNum(comment_num3));
				holder.commentTextView
						.setVisibility(View.VISIBLE);
				holder.commentImageView
						.setVisibility(View.VISIBLE);
				holder.commentRelativeLayout
						.setVisibility(View.GONE);
			} else {
				holder.commentRelativeLayout
						.setVisibility(View.GONE);
			}

			// The user row follows collector presence alone. A collector without a nickname still
			// shows the row, with the name invisible.
			if (collector3 == null) {
				holder.userinfoRelativeLayout.setVisibility(View.GONE);
			} else {
				holder.userinfoRelativeLayout.setVisibility(View.VISIBLE);
			}

			// Both outcomes set the comment container GONE, so it ends hidden for any count.
			if (comment_num3 == 0) {
				holder.commentRelativeLayout.setVisibility(View.GONE);
			} else {
				holder.commentRelativeLayout.setVisibility(View.GONE);
			}

			// The source label prefers origin_author, then falls back to author_name, and is
			// hidden when both are blank (null, empty, or the text null in any case). For example,
			// origin_author "NULL" with author_name "X" shows the fixed prefix followed by X.
			String origin_author = starPlanPhotoGen.getOrigin_author();
			String author_name = starPlanPhotoGen.getAuthor_name();

			if (origin_author == null
					|| origin_author.equalsIgnoreCase("null")
					|| origin_author
					.equalsIgnoreCase("")) {

				if (author_name == null
						|| author_name
						.equalsIgnoreCase("null")
						|| author_name
						.equalsIgnoreCase("")) {

					// INVISIBLE keeps the label's space in the layout.
					holder.photoFromTextView
							.setVisibility(View.INVISIBLE);

				} else {

					holder.photoFromTextView
							.setText("来自："
									+ author_name);

					holder.photoFromTextView
							.setVisibility(View.VISIBLE);

				}

			} else {

				holder.photoFromTextView
						.setText("来自："
								+ origin_author);

				holder.photoFromTextView
						.setVisibility(View.VISIBLE);

			}

			// origin_pic is known to be non-null here because of the guards at the top of the
			// case.
			String largeImagePath3 = starPlanPhotoGen.getImg_url().getOrigin_pic();
			// 将https请求转换为http请求
			if (largeImagePath3 != null && largeImagePath3.startsWith("https://")) {
				largeImagePath3 = largeImagePath3.replace("https://", "http://");
			}

			// Both layouts get the converted URL as their tag. The load callback compares these
			// tags with the URL in the photo's ImageTag, ignoring case, so the tag matches only if
			// it is the same string as the one given to build below.
			holder.photopreLinearLayout.setTag(largeImagePath3);
			// contains compares View references, so a layout registered by an earlier bind is not
			// added twice, although its tag above is still overwritten. convert only appends to
			// these lists and never removes entries.
			if (preImageViewList.contains(holder.photopreLinearLayout) == false) {
				preImageViewList.add(holder.photopreLinearLayout);

			}

			holder.photoRealLinearLayout.setTag(largeImagePath3);
			if (realImageViewList.contains(holder.photoRealLinearLayout) == false) {
				realImageViewList.add(holder.photoRealLinearLayout);

			}

			// An empty path, or the text null, still gets here, because the guards rejected only a
			// null origin_pic. The layouts are already registered with that blank tag, and the
			// photo gets the loading drawable with no callback.
			if (largeImagePath3 == null || largeImagePath3.equalsIgnoreCase("")
					|| largeImagePath3.equalsIgnoreCase("null")) {
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(holder.photoImageView),
								R.drawable.idol_photo_loading_default);
				// break skips the callback setup, so the preview and real layouts keep their
				// current visibility.
				break;
			} else {
				// Main photo factory: an imageSize square, with the loading drawable as both its
				// default and its error image.
				final ImageTagFactory imageTagFactory3 = ImageTagFactory.newInstance(
						imageSize, imageSize,
						R.drawable.idol_photo_loading_default);
				imageTagFactory3
						.setErrorImageId(R.drawable.idol_photo_loading_default);

				ImageTag imageTag3 = imageTagFactory3.build(largeImagePath3,
						IdolApplication.getContext());

				// The scale type is set on the tag before the tag is attached to the view, so it
				// is already in place when load runs.
				imageTag3.setImageScaleType(10072);

				holder.photoImageView.setTag(imageTag3);

				// The load starts with a listener that reports an integer status. The body below
				// handles 1, 2 and 3 and does nothing for any other value.
				IdolApplication.getImageLoader().getLoader()
						.load(holder.photoImageView, false, new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView iv, int imageLoadStatus) {
								// Reads the tag from the view passed to the callback at the moment
								// it runs, not from the imageTag3 local, and uses its URL as the
								// key for matching layouts.
								ImageTag imageTag = ((ImageTag) iv.getTag());
								String imgUrl = imageTag.getUrl();

								// Status 1 shows matching preview layouts and sets matching real
								// layouts GONE. Statuses 2 and 3 do the opposite, and all three
								// then set the info bar INVISIBLE.
								if (imageLoadStatus == 1) {

									// Scans every layout registered by any bind so far, so all
									// pages whose tag equals imgUrl change together. The match
									// ignores case: tags "A" and "a" both match an imgUrl of "a".
									for (int i = 0; i < preImageViewList.size(); i++) {
										LinearLayout preImageView = preImageViewList.get(i);
										String preImageUrl = (String) preImageView.getTag();

										// Null tags and a null imgUrl are skipped rather than
										// compared, so untagged layouts are never toggled.
										if (preImageUrl != null && imgUrl != null
												&& preImageUrl.equalsIgnoreCase(imgUrl)) {

											preImageView.setVisibility(View.VISIBLE);

										}

									}

									for (int j = 0; j < realImageViewList.size(); j++) {
										LinearLayout realImageView = realImageViewList.get(j);
										String realImageUrl = (String) realImageView.getTag();

										if (realImageUrl != null && imgUrl != null
												&& realImageUrl.equalsIgnoreCase(imgUrl)) {

											realImageView.setVisibility(View.GONE);

										}

									}

									// Uses the info bar captured from this bind's view, whichever
									// page the URL matched.
									photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

								} else if (imageLoadStatus == 2) {

									// Status 2: matching preview layouts GONE, matching real
									// layouts VISIBLE.
									for (int i = 0; i < preImageViewList.size(); i++) {
										LinearLayout preImageView = preImageViewList.get(i);
										String preImageUrl = (String) preImageView.getTag();

										if (preImageUrl != null && imgUrl != null
												&& preImageUrl.equalsIgnoreCase(imgUrl)) {

											preImageView.setVisibility(View.GONE);

										}

									}

									for (int j = 0; j < realImageViewList.size(); j++) {
										LinearLayout realImageView = realImageViewList.get(j);
										String realImageUrl = (String) realImageView.getTag();

										if (realImageUrl != null && imgUrl != null
												&& realImageUrl.equalsIgnoreCase(imgUrl)) {

											realImageView.setVisibility(View.VISIBLE);

										}

									}

									photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

								} else if (imageLoadStatus == 3) {

									// Status 3 has the same effect on the layouts and the info bar
									// as status 2.
									for (int i = 0; i < preImageViewList.size(); i++) {
										LinearLayout preImageView = preImageViewList.get(i);
										String preImageUrl = (String) preImageView.getTag();

										if (preImageUrl != null && imgUrl != null
												&& preImageUrl.equalsIgnoreCase(imgUrl)) {

											preImageView.setVisibility(View.GONE);

										}

									}

									for (int j = 0; j < realImageViewList.size(); j++) {
										LinearLayout realImageView = realImageViewList.get(j);
										String realImageUrl = (String) realImageView.getTag();

										if (realImageUrl != null && imgUrl != null
												&& realImageUrl.equalsIgnoreCase(imgUrl)) {

											realImageView.setVisibility(View.VISIBLE);

										}

									}

									photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

								}
							}

						});
			}

			// Ends the 10074 case; the later cases are not reached.
			break;

		// Source 10071 repeats the 10074 flow on starPlanPhotoHd, with locals ending in 4 so they
		// stay distinct in the shared switch scope.
		case 10071:

			// The same three guards as in 10074 protect the later getImg_url().getOrigin_pic()
			// call.
			if (starPlanPhotoHd == null) {
				holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}

			if (starPlanPhotoHd.getImg_url() == null) {
				holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}

			if (starPlanPhotoHd.getImg_url().getOrigin_pic() == null) {
				holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}

			Collector collector4 = starPlanPhotoHd.getCollector();
			int comment_num4 = starPlanPhotoHd.getComment_num();

			// The nickname rule and the colour choice match 10074, here applied to collector4.
			if (collector4 != null && collector4.getNickname() != null) {

				holder.userTextView.setText(collector4.getNickname());
				holder.userTextView.setVisibility(View.VISIBLE);
				holder.userPreTextView.setVisibility(View.VISIBLE);

				if (collector4 != null && collector4.getIs_vip() == 1) {
					holder.userTextView.setTextColor(IdolApplication.getContext()
							.getResources()
							.getColor(
									R.color.vip_name_on));

				} else {

					holder.userTextView.setTextColor(IdolApplication.getContext()
							.getResources()
							.getColor(
									R.color.vip_name_off));

				}

			} else {
				holder.userTextView.setVisibility(View.INVISIBLE);
				holder.userPreTextView.setVisibility(View.INVISIBLE);
			}

			// 获取发布人的缩略头像
			if (collector4 != null && collector4.getImage() != null) {
				// Thumbnail text that is blank or the text null in any case falls back to the
				// default avatar; otherwise it is loaded through the view tag.
				String collectorImage = collector4.getImage().getThumbnail_pic();
				if (collectorImage == null || collectorImage.equalsIgnoreCase("")
						|| collectorImage.equalsIgnoreCase("null")) {
					IdolApplication
							.getImageLoader()
							.cacheResourceImage(
									new ImageWrapper(holder.collectorHeaderImageView),
									R.drawable.idol_userinfo_avatar_default);
				} else {

					final ImageTagFactory imageTagFactoryCollectorHead = ImageTagFactory
							.newInstance(
									IdolApplication.getContext(),
									R.drawable.idol_userinfo_avatar_default);

					imageTagFactoryCollectorHead
							.setErrorImageId(R.drawable.idol_userinfo_avatar_default);

					holder.collectorHeaderImageView.setTag(imageTagFactoryCollectorHead.build(
							collectorImage,
							IdolApplication.getContext()));

					IdolApplication.getImageLoader().getLoader()
							.load(holder.collectorHeaderImageView, false);

				}
			} else {
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(holder.collectorHeaderImageView),
								R.drawable.idol_userinfo_avatar_default);
			}

			if (collector4 != null && collector4.getIs_fc() == 1) {
				holder.fcImageView.setVisibility(View.VISIBLE);
			} else {
				holder.fcImageView.setVisibility(View.GONE);
			}

			// The same badge table as in 10074: the level image loads only when is_vip is not 1,
			// verify is neither 1 nor 2, and level_img is non-blank.
			if (collector4 != null && collector4.getIs_vip() == 1) {
				if (collector4 != null && collector4.getVerify() == 1) {
					holder.vipImageView.setVisibility(View.VISIBLE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector4 != null && collector4.getVerify() == 2) {
					holder.vipImageView.setVisibility(View.VISIBLE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					holder.vipImageView.setVisibility(View.VISIBLE);
					holder.verifyImageView.setVisibility(View.GONE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				if (collector4 != null && collector4.getVerify() == 1) {
					holder.vipImageView.setVisibility(View.GONE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector4 != null && collector4.getVerify() == 2) {
					holder.vipImageView.setVisibility(View.GONE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					if (collector4 != null && collector4.getLevel_img() != null) {
						String levelImage = collector4.getLevel_img();
						if (levelImage == null || levelImage.equalsIgnoreCase("")
								|| levelImage.equalsIgnoreCase("null")) {
							holder.vipImageView.setVisibility(View.GONE);
							holder.verifyImageView.setVisibility(View.GONE);
							holder.userLevelImageView.setVisibility(View.INVISIBLE);

						} else {
							// ---->等级图片

							holder.vipImageView.setVisibility(View.GONE);
							holder.verifyImageView.setVisibility(View.GONE);
							holder.userLevelImageView.setVisibility(View.VISIBLE);

							final ImageTagFactory imageTagFactoryLevel = ImageTagFactory
									.newInstance(
											imageSize, imageSize,
											R.drawable.idol_user_head_transparent_default);

							imageTagFactoryLevel
									.setErrorImageId(R.drawable.idol_user_head_transparent_default);

							holder.userLevelImageView.setTag(imageTagFactoryLevel.build(levelImage,
									IdolApplication.getContext()));

							IdolApplication.getImageLoader().getLoader()
									.load(holder.userLevelImageView, false);

						}
					} else {
						holder.vipImageView.setVisibility(View.GONE);
						holder.verifyImageView.setVisibility(View.GONE);
						holder.userLevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}

			// Captured for the name click listener, and null when starPlanPhotoHd has no
			// collector.
			final Collector collector4_final = collector4;

			holder.userTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), collector4_final
							.get_id());

				}
			});

			// A positive count fills the text and icon, while the container is set GONE either
			// way.
			if (comment_num4 > 0) {
				holder.commentTextView
						.setText(StringUtil
								.formatNum(comment_num4));
				holder.commentTextView
						.setVisibility(View.VISIBLE);
				holder.commentImageView
						.setVisibility(View.VISIBLE);
				holder.commentRelativeLayout
						.setVisibility(View.GONE);
			} else {
				holder.commentRelativeLayout
						.setVisibility(View.GONE);
			}

			// The user row depends on collector4 alone.
			if (collector4 == null) {
				holder.userinfoRelativeLayout.setVisibility(View.GONE);
			} else {
				holder.userinfoRelativeLayout.setVisibility(View.VISIBLE);
			}

			if (comment_num4 == 0) {
				holder.commentRelativeLayout.setVisibility(View.GONE);
			} else {
				holder.commentRelativeLayout.setVisibility(View.GONE);
			}

			String origin_author4 = starPlanPhotoHd.getOrigin_author();
			String author_name4 = starPlanPhotoHd.getAuthor_name();

			// Label order: origin_author4 first, then author_name4, then hidden when both are
			// blank.
			if (origin_author4 == null
					|| origin_author4.equalsIgnoreCase("null")
					|| origin_author4
					.equalsIgnoreCase("")) {

				if (author_name4 == null
						|| author_name4
						.equalsIgnoreCase("null")
						|| author_name4
						.equalsIgnoreCase("")) {

					holder.photoFromTextView
							.setVisibility(View.INVISIBLE);

				} else {

					holder.photoFromTextView
							.setText("来自："
									+ author_name4);

					holder.photoFromTextView
							.setVisibility(View.VISIBLE);

				}

			} else {

				holder.photoFromTextView
						.setText("来自："
								+ origin_author4);

				holder.photoFromTextView
						.setVisibility(View.VISIBLE);

			}

			// The https scheme is rewritten before the layouts are tagged, so the tags and the
			// loader both work with the http form.
			String largeImagePath4 = starPlanPhotoHd.getImg_url().getOrigin_pic();
			// 将https请求转换为http请求
			if (largeImagePath4 != null && largeImagePath4.startsWith("https://")) {
				largeImagePath4 = largeImagePath4.replace("https://", "http://");
			}

			// The preview and real layouts of this page are tagged with the same path and
			// registered once per layout instance.
			holder.photopreLinearLayout.setTag(largeImagePath4);
			if (preImageViewList.contains(holder.photopreLinearLayout) == false) {
				preImageViewList.add(holder.photopreLinearLayout);

			}

			holder.photoRealLinearLayout.setTag(largeImagePath4);
			if (realImageViewList.contains(holder.photoRealLinearLayout) == false) {
				realImageViewList.add(holder.photoRealLinearLayout);

			}

			// A blank path shows the loading drawable and breaks before any listener is attached.
			if (largeImagePath4 == null || largeImagePath4.equalsIgnoreCase("")
					|| largeImagePath4.equalsIgnoreCase("null")) {
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(holder.photoImageView),
								R.drawable.idol_photo_loading_default);
				break;
			} else {
				final ImageTagFactory imageTagFactory4 = ImageTagFactory.newInstance(
						imageSize, imageSize,
						R.drawable.idol_photo_loading_default);
				imageTagFactory4
						.setErrorImageId(R.drawable.idol_photo_loading_default);

				ImageTag imageTag4 = imageTagFactory4.build(largeImagePath4,
						IdolApplication.getContext());

				// Scale type set on the tag before attaching it, as in the other cases.
				imageTag4.setImageScaleType(10072);

				holder.photoImageView.setTag(imageTag4);

				// The listener toggles layouts in the shared lists by URL. It can therefore change
				// pages other than the one bound here.
				IdolApplication.getImageLoader().getLoader()
						.load(holder.photoImageView, false, new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView iv, int imageLoadStatus) {
								// The URL comes from the view's current tag when the callback
								// fires.
								ImageTag imageTag = ((ImageTag) iv.getTag());
								String imgUrl = imageTag.getUrl();

								// Status 1: preview VISIBLE, real GONE. Statuses 2 and 3: preview
								// GONE, real VISIBLE. All three hide the info bar.
								if (imageLoadStatus == 1) {

									for (int i = 0; i < preImageViewList.size(); i++) {
										LinearLayout preImageView = preImageViewList.get(i);
										String preImageUrl = (String) preImageView.getTag();

										if (preImageUrl != null && imgUrl != null
												&& preImageUrl.equalsIgnoreCase(imgUrl)) {

											preImageView.setVisibility(View.VISIBLE);

										}

									}

									for (int j = 0; j < realImageViewList.size(); j++) {
										LinearLayout realImageView = realImageViewList.get(j);
										String realImageUrl = (String) realImageView.getTag();

										if (realImageUrl != null && imgUrl != null
												&& realImageUrl.equalsIgnoreCase(imgUrl)) {

											realImageView.setVisibility(View.GONE);

										}

									}

									photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

								} else if (imageLoadStatus == 2) {

									for (int i = 0; i < preImageViewList.size(); i++) {
										LinearLayout preImageView = preImageViewList.get(i);
										String preImageUrl = (String) preImageView.getTag();

										if (preImageUrl != null && imgUrl != null
												&& preImageUrl.equalsIgnoreCase(imgUrl)) {

											preImageView.setVisibility(View.GONE);

										}

									}

									for (int j = 0; j < realImageViewList.size(); j++) {
										LinearLayout realImageView = realImageViewList.get(j);
										String realImageUrl = (String) realImageView.getTag();

										if (realImageUrl != null && imgUrl != null
												&& realImageUrl.equalsIgnoreCase(imgUrl)) {

											realImageView.setVisibility(View.VISIBLE);

										}

									}

									photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

								} else if (imageLoadStatus == 3) {

									for (int i = 0; i < preImageViewList.size(); i++) {
										LinearLayout preImageView = preImageViewList.get(i);
										String preImageUrl = (String) preImageView.getTag();

										if (preImageUrl != null && imgUrl != null
												&& preImageUrl.equalsIgnoreCase(imgUrl)) {

											preImageView.setVisibility(View.GONE);

										}

									}

									for (int j = 0; j < realImageViewList.size(); j++) {
										LinearLayout realImageView = realImageViewList.get(j);
										String realImageUrl = (String) realImageView.getTag();

										if (realImageUrl != null && imgUrl != null
												&& realImageUrl.equalsIgnoreCase(imgUrl)) {

											realImageView.setVisibility(View.VISIBLE);

										}

									}

									photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

								}
							}

						});
			}

			// Ends the 10071 case.
			break;

		// Source 10070 repeats the flow on starPlanPhotoAlbum. Its collector, count and path
		// locals have no suffix and its author locals end in 3. The factory and tag names inside
		// the else braces reuse the 10074 names, which block scope allows.
		case 10070:

			// Guards for the album bean, its img_url and its origin_pic, each hiding the info bar
			// and breaking out.
			if (starPlanPhotoAlbum == null) {
				holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}

			if (starPlanPhotoAlbum.getImg_url() == null) {
				holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}

			if (starPlanPhotoAlbum.getImg_url().getOrigin_pic() == null) {
				holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			}

			Collector collector = starPlanPhotoAlbum.getCollector();
			int comment_num = starPlanPhotoAlbum.getComment_num();

			// Name and prefix appear only with both a collector and a nickname, coloured by
			// is_vip.
			if (collector != null && collector.getNickname() != null) {

				holder.userTextView.setText(collector.getNickname());
				holder.userTextView.setVisibility(View.VISIBLE);
				holder.userPreTextView.setVisibility(View.VISIBLE);

				if (collector != null && collector.getIs_vip() == 1) {
					holder.userTextView.setTextColor(IdolApplication.getContext()
							.getResources()
							.getColor(
									R.color.vip_name_on));

				} else {

					holder.userTextView.setTextColor(IdolApplication.getContext()
							.getResources()
							.getColor(
									R.color.vip_name_off));

				}

			} else {
				holder.userTextView.setVisibility(View.INVISIBLE);
				holder.userPreTextView.setVisibility(View.INVISIBLE);
			}

			// 获取发布人的缩略头像
			if (collector != null && collector.getImage() != null) {
				// The avatar follows the same blank-text test and default drawable as the other
				// cases.
				String collectorImage = collector.getImage().getThumbnail_pic();
				if (collectorImage == null || collectorImage.equalsIgnoreCase("")
						|| collectorImage.equalsIgnoreCase("null")) {
					IdolApplication
							.getImageLoader()
							.cacheResourceImage(
									new ImageWrapper(holder.collectorHeaderImageView),
									R.drawable.idol_userinfo_avatar_default);
				} else {

					final ImageTagFactory imageTagFactoryCollectorHead = ImageTagFactory
							.newInstance(
									IdolApplication.getContext(),
									R.drawable.idol_userinfo_avatar_default);

					imageTagFactoryCollectorHead
							.setErrorImageId(R.drawable.idol_userinfo_avatar_default);

					holder.collectorHeaderImageView.setTag(imageTagFactoryCollectorHead.build(
							collectorImage,
							IdolApplication.getContext()));

					IdolApplication.getImageLoader().getLoader()
							.load(holder.collectorHeaderImageView, false);

				}
			} else {
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(holder.collectorHeaderImageView),
								R.drawable.idol_userinfo_avatar_default);
			}

			if (collector != null && collector.getIs_fc() == 1) {
				holder.fcImageView.setVisibility(View.VISIBLE);
			} else {
				holder.fcImageView.setVisibility(View.GONE);
			}

			// Badge table: vip is shown for is_vip 1, verify for verify 1 or 2, and the level
			// image only when neither is shown and level_img is non-blank.
			if (collector != null && collector.getIs_vip() == 1) {
				if (collector != null && collector.getVerify() == 1) {
					holder.vipImageView.setVisibility(View.VISIBLE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == 2) {
					holder.vipImageView.setVisibility(View.VISIBLE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					holder.vipImageView.setVisibility(View.VISIBLE);
					holder.verifyImageView.setVisibility(View.GONE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				if (collector != null && collector.getVerify() == 1) {
					holder.vipImageView.setVisibility(View.GONE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == 2) {
					holder.vipImageView.setVisibility(View.GONE);
					holder.verifyImageView.setVisibility(View.VISIBLE);
					holder.userLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					if (collector != null && collector.getLevel_img() != null) {
						String levelImage = collector.getLevel_img();
						if (levelImage == null || levelImage.equalsIgnoreCase("")
								|| levelImage.equalsIgnoreCase("null")) {
							holder.vipImageView.setVisibility(View.GONE);
							holder.verifyImageView.setVisibility(View.GONE);
							holder.userLevelImageView.setVisibility(View.INVISIBLE);

						} else {
							// ---->等级图片

							holder.vipImageView.setVisibility(View.GONE);
							holder.verifyImageView.setVisibility(View.GONE);
							holder.userLevelImageView.setVisibility(View.VISIBLE);

							final ImageTagFactory imageTagFactoryLevel = ImageTagFactory
									.newInstance(
											imageSize, imageSize,
											R.drawable.idol_user_head_transparent_default);

							imageTagFactoryLevel
									.setErrorImageId(R.drawable.idol_user_head_transparent_default);

							holder.userLevelImageView.setTag(imageTagFactoryLevel.build(levelImage,
									IdolApplication.getContext()));

							IdolApplication.getImageLoader().getLoader()
									.load(holder.userLevelImageView, false);

						}
					} else {
						holder.vipImageView.setVisibility(View.GONE);
						holder.verifyImageView.setVisibility(View.GONE);
						holder.userLevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}

			// Captured for the click listener; null when the album has no collector.
			final Collector collector_final = collector;

			holder.userTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), collector_final
							.get_id());

				}
			});

			// The count is formatted only when positive. The container is set GONE on both paths.
			if (comment_num > 0) {
				holder.commentTextView
						.setText(StringUtil
								.formatNum(comment_num));
				holder.commentTextView
						.setVisibility(View.VISIBLE);
				holder.commentImageView
						.setVisibility(View.VISIBLE);
				holder.commentRelativeLayout
						.setVisibility(View.GONE);
			} else {
				holder.commentRelativeLayout
						.setVisibility(View.GONE);
			}

			// The user row is VISIBLE whenever the album has a collector.
			if (collector == null) {
				holder.userinfoRelativeLayout.setVisibility(View.GONE);
			} else {
				holder.userinfoRelativeLayout.setVisibility(View.VISIBLE);
			}

			if (comment_num == 0) {
				holder.commentRelativeLayout.setVisibility(View.GONE);
			} else {
				holder.commentRelativeLayout.setVisibility(View.GONE);
			}

			String origin_author3 = starPlanPhotoAlbum.getOrigin_author();
			String author_name3 = starPlanPhotoAlbum.getAuthor_name();

			// Source label precedence: origin_author3, then author_name3, else hidden.
			if (origin_author3 == null
					|| origin_author3.equalsIgnoreCase("null")
					|| origin_author3
					.equalsIgnoreCase("")) {

				if (author_name3 == null
						|| author_name3
						.equalsIgnoreCase("null")
						|| author_name3
						.equalsIgnoreCase("")) {

					holder.photoFromTextView
							.setVisibility(View.INVISIBLE);

				} else {

					holder.photoFromTextView
							.setText("来自："
									+ author_name3);

					holder.photoFromTextView
							.setVisibility(View.VISIBLE);

				}

			} else {

				holder.photoFromTextView
						.setText("来自："
								+ origin_author3);

				holder.photoFromTextView
						.setVisibility(View.VISIBLE);

			}

			// Path taken from origin_pic, which the guards above have shown to be non-null.
			String largeImagePath = starPlanPhotoAlbum.getImg_url().getOrigin_pic();
			// 将https请求转换为http请求
			if (largeImagePath != null && largeImagePath.startsWith("https://")) {
				largeImagePath = largeImagePath.replace("https://", "http://");
			}

			// These tags are the keys the callback matches against, ignoring case. The layouts are
			// added to the lists only if they are not already present.
			holder.photopreLinearLayout.setTag(largeImagePath);
			if (preImageViewList.contains(holder.photopreLinearLayout) == false) {
				preImageViewList.add(holder.photopreLinearLayout);

			}

			holder.photoRealLinearLayout.setTag(largeImagePath);
			if (realImageViewList.contains(holder.photoRealLinearLayout) == false) {
				realImageViewList.add(holder.photoRealLinearLayout);

			}

			// An empty path or the text null shows the loading drawable with no callback, and the
			// layouts stay registered with that tag.
			if (largeImagePath == null || largeImagePath.equalsIgnoreCase("")
					|| largeImagePath.equalsIgnoreCase("null")) {
				IdolApplication
						.getImageLoader()
						.cacheResourceImage(
								new ImageWrapper(holder.photoImageView),
								R.drawable.idol_photo_loading_default);
				break;
			} else {
				final ImageTagFactory imageTagFactory3 = ImageTagFactory.newInstance(
						imageSize, imageSize,
						R.drawable.idol_photo_loading_default);
				imageTagFactory3
						.setErrorImageId(R.drawable.idol_photo_loading_default);

				ImageTag imageTag3 = imageTagFactory3.build(largeImagePath,
						IdolApplication.getContext());

				// The scale type is applied before the tag is attached and the load starts.
				imageTag3.setImageScaleType(10072);

				holder.photoImageView.setTag(imageTag3);

				// The callback handles statuses 1, 2 and 3 in the same way as the other cases and
				// ignores any other status.
				IdolApplication.getImageLoader().getLoader()
						.load(holder.photoImageView, false, new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView iv, int imageLoadStatus) {
								ImageTag imageTag = ((ImageTag) iv.getTag());
								String imgUrl = imageTag.getUrl();

								// Status 1 reveals the matching preview layouts and removes the
								// matching real layouts with GONE.
								if (imageLoadStatus == 1) {

									for (int i = 0; i < preImageViewList.size(); i++) {
										LinearLayout preImageView = preImageViewList.get(i);
										String preImageUrl = (String) preImageView.getTag();

										if (preImageUrl != null && imgUrl != null
												&& preImageUrl.equalsIgnoreCase(imgUrl)) {

											preImageView.setVisibility(View.VISIBLE);

										}

									}

									for (int j = 0; j < realImageViewList.size(); j++) {
										LinearLayout realImageView = realImageViewList.get(j);
										String realImageUrl = (String) realImageView.getTag();

										if (realImageUrl != null && imgUrl != null
												&& realImageUrl.equalsIgnoreCase(imgUrl)) {

											realImageView.setVisibility(View.GONE);

										}

									}

									photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

								} else if (imageLoadStatus == 2) {

									for (int i = 0; i < preImageViewList.size(); i++) {
										LinearLayout preImageView = preImageViewList.get(i);
										String preImageUrl = (String) preImageView.getTag();

										if (preImageUrl != null && imgUrl != null
												&& preImageUrl.equalsIgnoreCase(imgUrl)) {

											preImageView.setVisibility(View.GONE);

										}

									}

									for (int j = 0; j < realImageViewList.size(); j++) {
										LinearLayout realImageView = realImageViewList.get(j);
										String realImageUrl = (String) realImageView.getTag();

										if (realImageUrl != null && imgUrl != null
												&& realImageUrl.equalsIgnoreCase(imgUrl)) {

											realImageView.setVisibility(View.VISIBLE);

										}

									}

									photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

								} else if (imageLoadStatus == 3) {

									for (int i = 0; i < preImageViewList.size(); i++) {
										LinearLayout preImageView = preImageViewList.get(i);
										String preImageUrl = (String) preImageView.getTag();

										if (preImageUrl != null && imgUrl != null
												&& preImageUrl.equalsIgnoreCase(imgUrl)) {

											preImageView.setVisibility(View.GONE);

										}

									}

									for (int j = 0; j < realImageViewList.size(); j++) {
										LinearLayout realImageView = realImageViewList.get(j);
										String realImageUrl = (String) realImageView.getTag();

										if (realImageUrl != null && imgUrl != null
												&& realImageUrl.equalsIgnoreCase(imgUrl)) {

											realImageView.setVisibility(View.VISIBLE);

										}

									}

									photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

								}
							}

						});
			}

			// Ends the 10070 case.
			break;

		// Any other from value only hides the info bar. The name, badges, photo and both layout
		// lists are left untouched.
		default:
			holder.photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
			break;
		}

	}

}
