/*
 * Binds an "Instagram unfollow" social feed item into a list row: it picks the cancel-follow
 * payload out of a MainFoundsocialDetailItem and fills the star's logo and name, the unfollowed
 * account's picture and an "@username" mention, a relative publish time, share, comment and like
 * counts, and the liked state. One convert overload takes a BaseViewHolder, resolves every child
 * view into a HomePageInstagramUnFollowViewHolder and passes it to the five-argument overload,
 * which loads images through GlideManager and wires the row clicks to the detail screen. The
 * seven-argument overload does the same binding with the ImageTagFactory loader and routes sharing
 * through a MainFoundsocialDetail. A small thread class sends an attitude request.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.social.detail.MainFoundsocialDetail;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.instagram.Instagram;
import com.ixrivex.android.apis.bean.instagram.InstagramFollow;
import com.ixrivex.android.apis.bean.twitter.Twitter;
import com.ixrivex.android.apis.bean.twitter.TwitterFollow;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.apis.bean.weibo.WeiboFollow;
import com.ixrivex.android.apis.bean.weibo.WeiboHuati;
import com.ixrivex.android.apis.bean.weibo.WeiboSearch;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

/**
 * Stateless holder of static methods; the only shared value is the log tag, and every view a
 * method touches comes in through its holder argument.
 */
public class HomepagesocialAdapterHelperInstagramUnFollow {

	/**
	 * Tag passed to every Logger call in this class and in its nested thread.
	 */
	public static final String TAG = "HomepagesocialAdapterHelperInstagramUnFollow";

	/**
	 * Binds a row for the detail-screen variant. Images go through the ImageTagFactory loader,
	 * with isBusy passed through to each load call. Likes go to startIdolsocialDetailPraise, and
	 * sharing calls back into the MainFoundsocialDetail instance. A tap on the root only writes a
	 * log line.
	 */
	public static void convert(Context context, final MainFoundsocialDetail mainFoundsocialDetail, final HomePageInstagramUnFollowViewHolder holder, final MainFoundsocialDetailItem mainFoundsocialDetailItem,
			final StarInfoListItem starInfoListItemtotal, String sysTime, boolean isBusy) {
		Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++convert mainFoundsocialDetail ==" + mainFoundsocialDetail);
		Logger.LOG(TAG, ">>>>>>++++++convert holder ==" + holder);
		Logger.LOG(TAG, ">>>>>>++++++convert item ==" + mainFoundsocialDetailItem);
		Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItemtotal ==" + starInfoListItemtotal);
		Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime);
		Logger.LOG(TAG, ">>>>>>++++++convert isBusy ==" + isBusy);

		// All item fields are read once at bind time. The Weibo, Twitter, Instagram-new,
		// view-count, share URL and item-type values go no further than these locals and the log
		// lines; only the cancel-follow payload, star, id, time and counts shape the row.
		String dataid = mainFoundsocialDetailItem.get_id();
		String type = mainFoundsocialDetailItem.getType();
		String add_time = mainFoundsocialDetailItem.getAdd_time();
		StarInfoListItem starInfoListItem = mainFoundsocialDetailItem.getStar();
		Weibo weiboNew = mainFoundsocialDetailItem.getData_weibo_new();
		Weibo weiboLike = mainFoundsocialDetailItem.getData_weibo_like();
		WeiboFollow weiboaddFollow = mainFoundsocialDetailItem.getData_weibo_add_follow();
		Weibo weiboTop = mainFoundsocialDetailItem.getData_weibo_top();
		WeiboHuati weiboHuati = mainFoundsocialDetailItem.getData_weibo_huati();
		WeiboSearch weiboSearch = mainFoundsocialDetailItem.getData_weibo_search();
		Instagram instagramNew = mainFoundsocialDetailItem.getData_ins_new();
		InstagramFollow instagramaddFollow = mainFoundsocialDetailItem.getData_ins_add_follow();
		InstagramFollow instagramcancelFollow = mainFoundsocialDetailItem.getData_ins_cancel_follow();
		Twitter twitterNew = mainFoundsocialDetailItem.getData_tw_new();
		TwitterFollow twitteraddFollow = mainFoundsocialDetailItem.getData_tw_add_follow();
		TwitterFollow twittercancelFollow = mainFoundsocialDetailItem.getData_tw_cancel_follow();
		int shareNum = mainFoundsocialDetailItem.getShare_num();
		int viewNum = mainFoundsocialDetailItem.getView_num();
		int commentNum = mainFoundsocialDetailItem.getComment_num();
		int attitude = mainFoundsocialDetailItem.getAttitude();
		int isattituded = mainFoundsocialDetailItem.getIsattituded();
		String shareUrl = mainFoundsocialDetailItem.getShare_url();
		int itemType = mainFoundsocialDetailItem.getItemType();

		Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid);
		Logger.LOG(TAG, ">>>>>>++++++dataType ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + add_time);
		Logger.LOG(TAG, ">>>>>>++++++weiboNew ==" + weiboNew);
		Logger.LOG(TAG, ">>>>>>++++++weiboLike ==" + weiboLike);
		Logger.LOG(TAG, ">>>>>>++++++weiboaddFollow ==" + weiboaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++weiboTop ==" + weiboTop);
		Logger.LOG(TAG, ">>>>>>++++++weiboHuati ==" + weiboHuati);
		Logger.LOG(TAG, ">>>>>>++++++weiboSearch ==" + weiboSearch);
		Logger.LOG(TAG, ">>>>>>++++++instagramNew ==" + instagramNew);
		Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow ==" + instagramaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow ==" + instagramcancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++twitterNew ==" + twitterNew);
		Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow ==" + twitteraddFollow);
		Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow ==" + twittercancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + shareNum);
		Logger.LOG(TAG, ">>>>>>++++++viewNum ==" + viewNum);
		Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum);
		Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude);
		Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded);
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);

		// 点击社区动态Item栏
		holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
			}
		});

		// 取消Instagram关註数据
		if (instagramcancelFollow != null) {
			Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow !=null>>>>>>");
			instagramcancelFollow.getInsid();
			instagramcancelFollow.getUser_insid();
			// Only the profile picture and the Instagram username reach the row; the other
			// getters' results are not kept.
			String profile_picture = instagramcancelFollow.getProfile_picture();
			instagramcancelFollow.getFull_name();
			String ins_username = instagramcancelFollow.getIns_username();
			instagramcancelFollow.getFans_num();

			// Final locals let the anonymous listener reach the like icon and count views, so the
			// praise helper can update them after the tap.
			final ImageView inlineAppreciateImageView = holder.publishZanNumImageView;
			final TextView inlineAppreciateTextView = holder.publishZanNumTextView;
			// 发布动态赞
			holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
					HomepagesocialAdapterHelperUtil.startIdolsocialDetailPraise(inlineAppreciateImageView, inlineAppreciateTextView, starInfoListItemtotal, mainFoundsocialDetailItem, dataid);
				}
			});
			// 分享
			holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");

					mainFoundsocialDetail.startInitMobshareTask();
				}
			});

			// 明星官方头像地址
			if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());
				String photoUrl = starInfoListItem.getLogo_img();
				if (photoUrl != null && (!photoUrl.equalsIgnoreCase("")) && (!photoUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					// The loading placeholder and the error image use the same black40 drawable,
					// so a failed load looks the same as one still pending.
					ImageTagFactory imageTagFactorylogo = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactorylogo.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag tag = imageTagFactorylogo.build(photoUrl, context);
					holder.userHeadIdolImageView.setTag(tag);
					IdolApplication.getImageLoader().getLoader().load(holder.userHeadIdolImageView, isBusy);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
				}

			} else {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
				// With no usable logo, the placeholder is set explicitly so a reused row does not
				// show another star's logo.
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
			}

			// 明星官方名称
			if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setText(starInfoListItem.getName());
				holder.publishIdolnameTextView.setVisibility(View.VISIBLE); // 可见
			} else {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setVisibility(View.INVISIBLE); // 不可见
			}

			// 头像
			if (profile_picture != null && (!profile_picture.equalsIgnoreCase("")) && (!profile_picture.equalsIgnoreCase("null"))) {
				String photo_url = profile_picture;
				if (photo_url.startsWith("https://")) {
					photo_url = photo_url.replace("https://", "http://");
				}
				ImageTagFactory imageTagFactoryuseravatar = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
				imageTagFactoryuseravatar.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag tag = imageTagFactoryuseravatar.build(photo_url, context);
				holder.publishcontentOriginalImageView.setTag(tag);
				IdolApplication.getImageLoader().getLoader().load(holder.publishcontentOriginalImageView, isBusy);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++profile_image_url == null>>>>>>");
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishcontentOriginalImageView), R.drawable.idol_photo_loading_default_black60);
			}

			// ins_username
			if (ins_username != null && (!ins_username.equalsIgnoreCase("")) && (!ins_username.equalsIgnoreCase("null"))) {
				Logger.LOG(TAG, ">>>>>>++++++ins_username !=null>>>>>>");
				// The text reads "Instagram取消关注：@name", and BrowserUtil turns the @mention into a
				// link inside the content view.
				BrowserUtil.extractMentionToLink(holder.publishcontentTextView, "Instagram取消关注：@" + ins_username, 0);
				holder.publishcontentTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ins_username ==null>>>>>>");
				// GONE, unlike the name view, so an empty mention line takes up no space in the
				// row.
				holder.publishcontentTextView.setVisibility(View.GONE);
			}

			// 发布时间的格式化
			StringUtil.publishTimeFriendlyTimeBefor(add_time, sysTime, holder.publishTimeTextView);
			// 转发数
			if (shareNum > 0) {
				String shareNumSrt = StringUtil.formatNum2(shareNum);
				holder.publishshareNumTextView.setText("" + shareNumSrt);
			} else {
				holder.publishshareNumTextView.setText("");
			}
			// 评论数
			if (commentNum > 0) {
				String commentNumSrt = StringUtil.formatNum2(commentNum);
				holder.publishcomNumTextView.setText("" + commentNumSrt);
			} else {
				holder.publishcomNumTextView.setText("");
			}
			// 赞数
			if (attitude > 0) {
				String attitudeStr = StringUtil.formatNum2(attitude);
				holder.publishZanNumTextView.setText("" + attitudeStr);
			} else {
				holder.publishZanNumTextView.setText("");
			}
			// 是否已赞 1 已赞 0未赞
			if (isattituded == 1) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciated_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
			} else if (isattituded == 0) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciate_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
			}
		}

	}

	/**
	 * Entry point for BaseViewHolder-based adapters: it creates a fresh holder on every call,
	 * looks up each child view by id, then delegates. Every id listed must exist in the row
	 * layout, or the matching field is left null.
	 */
	public static void convert(Context context, BaseViewHolder baseViewHolder, MainFoundsocialDetailItem mainFoundsocialDetailItem, StarInfoListItem starInfoListItemtotal, String sysTime) {

		// 取消Instagram关註
		HomePageInstagramUnFollowViewHolder holder = new HomePageInstagramUnFollowViewHolder();
		holder.rootviewRelativeLayout = baseViewHolder.getView(R.id.rl_root_view);
		holder.publishTitleRelativeLayout = baseViewHolder.getView(R.id.rl_publish_title);
		holder.userHeadIdolImageView = baseViewHolder.getView(R.id.imgv_userhead_idol);
		holder.publishTitleRightRelativeLayout = baseViewHolder.getView(R.id.rl_publish_title_right);
		holder.publishIdolnameTextView = baseViewHolder.getView(R.id.tv_publish_idol_name);
		holder.publishTimeLinearLayout = baseViewHolder.getView(R.id.ll_publish_time);
		holder.publishFromTextView = baseViewHolder.getView(R.id.tv_publish_from);
		holder.publishTimeTextView = baseViewHolder.getView(R.id.tv_publish_time);
		holder.feedTypeTextView = baseViewHolder.getView(R.id.tv_feed_type);
		holder.publishcontentTextView = baseViewHolder.getView(R.id.tv_publish_content);

		holder.publishcontentOriginalLinearLayout = baseViewHolder.getView(R.id.ll_publish_content_original);
		holder.publishcontentOriginalImageView = baseViewHolder.getView(R.id.imgv_publish_content_original);
		holder.publishcontentOriginalTextView = baseViewHolder.getView(R.id.tv_publish_content_original);
		holder.publishstateRelativeLayout = baseViewHolder.getView(R.id.rl_publish_state);
		holder.publishLinkLinearLayout = baseViewHolder.getView(R.id.ll_publish_link);
		holder.publishLinkImageView = baseViewHolder.getView(R.id.imgv_publish_link);
		holder.publishLinkTextView = baseViewHolder.getView(R.id.tv_publish_link);
		holder.publishstateLinearLayout = baseViewHolder.getView(R.id.ll_publish_state);
		holder.publishshareLinearLayout = baseViewHolder.getView(R.id.ll_publish_share);
		holder.publishshareNumImageView = baseViewHolder.getView(R.id.imgv_publish_share_num);
		holder.publishshareNumTextView = baseViewHolder.getView(R.id.tv_publish_share_num);
		holder.publishcomLinearLayout = baseViewHolder.getView(R.id.ll_publish_com);
		holder.publishcomNumImageView = baseViewHolder.getView(R.id.imgv_publish_com_num);
		holder.publishcomNumTextView = baseViewHolder.getView(R.id.tv_publish_com_num);
		holder.publishZanLinearLayout = baseViewHolder.getView(R.id.ll_publish_zan);
		holder.publishZanNumImageView = baseViewHolder.getView(R.id.imgv_publish_zan_num);
		holder.publishZanNumTextView = baseViewHolder.getView(R.id.tv_publish_zan_num);

		holder.lineBottomView = baseViewHolder.getView(R.id.view_line_bottom);

		// Hands off to the five-argument overload, so this path always uses Glide and the feed
		// click handlers.
		convert(context, holder, mainFoundsocialDetailItem, starInfoListItemtotal, sysTime);
	}

	/**
	 * Binds a row for the home feed. Tapping the root or the comment area opens the social detail
	 * screen and records a click statistic, likes go to startIdolsocialFeedPraise, and sharing
	 * goes through ShareSdkManagerUtil. The listeners capture the locals read below, so they act
	 * on this item even though they run later.
	 */
	public static void convert(Context context, HomePageInstagramUnFollowViewHolder holder, final MainFoundsocialDetailItem mainFoundsocialDetailItem, final StarInfoListItem starInfoListItemtotal, String sysTime) {
		Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++convert homePageStarUnofficialListItem ==" + mainFoundsocialDetailItem);
		Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItemtotal ==" + starInfoListItemtotal);
		Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime);

		String dataid = mainFoundsocialDetailItem.get_id();
		String type = mainFoundsocialDetailItem.getType();
		String add_time = mainFoundsocialDetailItem.getAdd_time();
		StarInfoListItem starInfoListItem = mainFoundsocialDetailItem.getStar();
		Weibo weiboNew = mainFoundsocialDetailItem.getData_weibo_new();
		Weibo weiboLike = mainFoundsocialDetailItem.getData_weibo_like();
		WeiboFollow weiboaddFollow = mainFoundsocialDetailItem.getData_weibo_add_follow();
		Weibo weiboTop = mainFoundsocialDetailItem.getData_weibo_top();
		WeiboHuati weiboHuati = mainFoundsocialDetailItem.getData_weibo_huati();
		WeiboSearch weiboSearch = mainFoundsocialDetailItem.getData_weibo_search();
		Instagram instagramNew = mainFoundsocialDetailItem.getData_ins_new();
		InstagramFollow instagramaddFollow = mainFoundsocialDetailItem.getData_ins_add_follow();
		InstagramFollow instagramcancelFollow = mainFoundsocialDetailItem.getData_ins_cancel_follow();
		Twitter twitterNew = mainFoundsocialDetailItem.getData_tw_new();
		TwitterFollow twitteraddFollow = mainFoundsocialDetailItem.getData_tw_add_follow();
		TwitterFollow twittercancelFollow = mainFoundsocialDetailItem.getData_tw_cancel_follow();
		int shareNum = mainFoundsocialDetailItem.getShare_num();
		int viewNum = mainFoundsocialDetailItem.getView_num();
		int commentNum = mainFoundsocialDetailItem.getComment_num();
		int attitude = mainFoundsocialDetailItem.getAttitude();
		int isattituded = mainFoundsocialDetailItem.getIsattituded();
		String shareUrl = mainFoundsocialDetailItem.getShare_url();
		int itemType = mainFoundsocialDetailItem.getItemType();
		// The ad payload is read only so it can be logged; no view in this row shows it.
		AdIdol adIdol = mainFoundsocialDetailItem.getAdIdol();

		Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid);
		Logger.LOG(TAG, ">>>>>>++++++dataType ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + add_time);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++weiboNew ==" + weiboNew);
		Logger.LOG(TAG, ">>>>>>++++++weiboLike ==" + weiboLike);
		Logger.LOG(TAG, ">>>>>>++++++weiboaddFollow ==" + weiboaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++weiboTop ==" + weiboTop);
		Logger.LOG(TAG, ">>>>>>++++++weiboHuati ==" + weiboHuati);
		Logger.LOG(TAG, ">>>>>>++++++weiboSearch ==" + weiboSearch);
		Logger.LOG(TAG, ">>>>>>++++++instagramNew ==" + instagramNew);
		Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow ==" + instagramaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow ==" + instagramcancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++twitterNew ==" + twitterNew);
		Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow ==" + twitteraddFollow);
		Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow ==" + twittercancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + shareNum);
		Logger.LOG(TAG, ">>>>>>++++++viewNum ==" + viewNum);
		Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum);
		Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude);
		Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded);
		Logger.LOG(TAG, ">>>>>>++++++shareUrl ==" + shareUrl);
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++adIdol ==" + adIdol);

		// 点击社区动态Item栏
		holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");

				if (instagramcancelFollow != null) {
					Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow != null>>>>>>");
					// Navigation comes first, with false as the last argument. The statistic call
					// with source code 3 follows, and only when both the item and its star are
					// non-null.
					JumpUtil.jumpToMainFoundsocialDetailWithData(context, mainFoundsocialDetailItem, false);

					// A failing statistic call is printed and swallowed, so it cannot undo or
					// interrupt the navigation that already started.
					try {
						if (null != mainFoundsocialDetailItem && null != starInfoListItem) {
							// 点击统计
							IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem, starInfoListItem, 3);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow == null>>>>>>");
				}

			}
		});

		// 点击回复社区动态Item栏
		holder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishcomLinearLayout onClickListener>>>>");

				if (instagramcancelFollow != null) {
					Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow != null>>>>>>");
					JumpUtil.jumpToMainFoundsocialDetailWithData(context, mainFoundsocialDetailItem, true);

					try {
						if (null != mainFoundsocialDetailItem && null != starInfoListItem) {
							// 点击统计
							IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem, starInfoListItem, 3);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow == null>>>>>>");
				}

			}
		});

		// 取消Instagram关註数据
		if (instagramcancelFollow != null) {
			Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow !=null>>>>>>");
			instagramcancelFollow.getInsid();
			instagramcancelFollow.getUser_insid();
			String profile_picture = instagramcancelFollow.getProfile_picture();
			instagramcancelFollow.getFull_name();
			String ins_username = instagramcancelFollow.getIns_username();
			instagramcancelFollow.getFans_num();

			final ImageView inlineAppreciateImageView = holder.publishZanNumImageView;
			final TextView inlineAppreciateTextView = holder.publishZanNumTextView;
			// 发布动态赞
			holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
					HomepagesocialAdapterHelperUtil.startIdolsocialFeedPraise(inlineAppreciateImageView, inlineAppreciateTextView, starInfoListItemtotal, mainFoundsocialDetailItem, dataid);
				}
			});
			// 分享
			holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
					ShareSdkManagerUtil.getInstance().startSocialShare(mainFoundsocialDetailItem, 1);
				}
			});
			// 明星官方头像地址
			if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());
				String photoUrl = starInfoListItem.getLogo_img();
				if (photoUrl != null && (!photoUrl.equalsIgnoreCase("")) && (!photoUrl.equalsIgnoreCase("null"))) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, holder.userHeadIdolImageView);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				}

			} else {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
			}

			// 明星官方名称
			if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setText(starInfoListItem.getName());
				holder.publishIdolnameTextView.setVisibility(View.VISIBLE); // 可见
			} else {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setVisibility(View.INVISIBLE); // 不可见
			}

			// 头像
			if (profile_picture != null && (!profile_picture.equalsIgnoreCase("")) && (!profile_picture.equalsIgnoreCase("null"))) {
				String photo_url = profile_picture;
				// https 地址改用 http 加载
				if (photo_url.startsWith("https://")) {
					photo_url = photo_url.replace("https://", "http://");
				}
				GlideManager.loadCommonImg(IdolApplication.getContext(), photo_url, holder.publishcontentOriginalImageView);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++profile_image_url == null>>>>>>");
			}

			// ins_username
			if (ins_username != null && (!ins_username.equalsIgnoreCase("")) && (!ins_username.equalsIgnoreCase("null"))) {
				Logger.LOG(TAG, ">>>>>>++++++ins_username !=null>>>>>>");
				BrowserUtil.extractMentionToLink(holder.publishcontentTextView, "Instagram取消关注：@" + ins_username, 0);
				holder.publishcontentTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ins_username ==null>>>>>>");
				holder.publishcontentTextView.setVisibility(View.GONE);
			}

			// 发布时间的格式化
			StringUtil.publishTimeFriendlyTimeBefor(add_time, sysTime, holder.publishTimeTextView);
			// 转发数
			if (shareNum > 0) {
				String shareNumSrt = StringUtil.formatNum2(shareNum);
				holder.publishshareNumTextView.setText("" + shareNumSrt);
			} else {
				holder.publishshareNumTextView.setText("");
			}
			// 评论数
			if (commentNum > 0) {
				String commentNumSrt = StringUtil.formatNum2(commentNum);
				holder.publishcomNumTextView.setText("" + commentNumSrt);
			} else {
				holder.publishcomNumTextView.setText("");
			}
			// 赞数
			if (attitude > 0) {
				String attitudeStr = StringUtil.formatNum2(attitude);
				holder.publishZanNumTextView.setText("" + attitudeStr);
			} else {
				holder.publishZanNumTextView.setText("");
			}
			// 是否已赞 1 已赞 0未赞
			if (isattituded == 1) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciated_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
			} else if (isattituded == 0) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciate_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow == null>>>>>>");
		}

	}

	/**
	 * Creates a new thread for each call and starts it at once. The call returns before the
	 * request is sent, and nothing is returned to the caller.
	 */
	public static void startIdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
		Logger.LOG(TAG, ">>>>>>++++++startIdolsocialDetailAttitudeDataTask>>>>>>>>>>>>>");
		IdolsocialDetailAttitudeDataTask idolsocialDetailAttitudeDataTask = new IdolsocialDetailAttitudeDataTask(starid, attitude, dataid);
		idolsocialDetailAttitudeDataTask.start();
	}

	/**
	 * Thread that carries one attitude request built from a star id, an attitude string and a data
	 * id.
	 */
	public static class IdolsocialDetailAttitudeDataTask extends Thread {

		/**
		 * The three fields are read only when run builds the request, so a setter changes the
		 * request only if it is called before start().
		 */
		private int starid;
		private String attitude;
		private String dataid;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String getAttitude() {
			return attitude;
		}

		public void setAttitude(String attitude) {
			this.attitude = attitude;
		}

		public String getDataid() {
			return dataid;
		}

		public void setDataid(String dataid) {
			this.dataid = dataid;
		}

		public IdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
			this.starid = starid;
			this.attitude = attitude;
			this.dataid = dataid;
		}

		@Override
		public void run() {
			// This thread was built without a Runnable target, so Thread.run here does nothing and
			// the request below is the only work done.
			super.run();
			IdolsocialDetailAttitudeRequest idolsocialDetailAttitudeRequest = new IdolsocialDetailAttitudeRequest.Builder(starid, attitude, dataid).create();
			// Both listener methods are empty, so neither a completed response nor a RestException
			// leads to any further action in this class.
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(idolsocialDetailAttitudeRequest, new ResponseListener<IdolsocialDetailAttitudeResponse>() {
				@Override
				public void onComplete(IdolsocialDetailAttitudeResponse response) {
				}

				@Override
				public void onRestException(RestException e) {
				}
			});
		}
	}

	/**
	 * Plain set of view references filled by the BaseViewHolder overload and read by both binding
	 * overloads. It has no logic, and its fields stay null until assigned.
	 */
	public static class HomePageInstagramUnFollowViewHolder {

		public RelativeLayout rootviewRelativeLayout; // 整个根视图
		public RelativeLayout publishTitleRelativeLayout; // 发布的数据-标题布局
		public RoundedImageView userHeadIdolImageView; // 明星头像
		public RelativeLayout publishTitleRightRelativeLayout; // 发布动态的中间标题信息区
		public TextView publishIdolnameTextView; // 成员名
		public LinearLayout publishTimeLinearLayout; // 发布时间位置
		public TextView publishFromTextView; // 来自xxx
		public TextView publishTimeTextView; // 发布时间显示
		public TextView feedTypeTextView; // 类型信息
		public TextView publishcontentTextView; // 发布内容

		public LinearLayout publishcontentOriginalLinearLayout; // 发布的原始内容位置
		public ImageView publishcontentOriginalImageView; // 图片
		public TextView publishcontentOriginalTextView; // 文字
		public RelativeLayout publishstateRelativeLayout; // 底部状态栏位置
		public LinearLayout publishLinkLinearLayout; // 链接位置
		public ImageView publishLinkImageView; // 链接位置上的图标
		public TextView publishLinkTextView; // 链接位置上的链接地址
		public LinearLayout publishstateLinearLayout; // 回复、赞状态栏位置

		public LinearLayout publishshareLinearLayout; // 转发位置
		public ImageView publishshareNumImageView; // 转发小图标
		public TextView publishshareNumTextView; // 转发数
		public LinearLayout publishcomLinearLayout; // 回复位置
		public ImageView publishcomNumImageView; // 回复小图标
		public TextView publishcomNumTextView; // 回复数
		public LinearLayout publishZanLinearLayout; // 赞位置
		public ImageView publishZanNumImageView; // 赞小图标
		public TextView publishZanNumTextView; // 赞数

		public View lineBottomView; // 底部分隔条

	}

}
