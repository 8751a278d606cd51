package com.ixrivex.android.util.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

/**
 * This RelativeLayout shows a user's avatar, pendant, nickname and badges in one of several
 * layouts. The fields below are grouped by layout. A call to initViewData touches only the group
 * for the type it is given, after passing that type to initViewType.
 */
public class IdolUserLogoview extends RelativeLayout {

	private RelativeLayout userPendantUserinfoPendantQuanziRelativeLayout;// 圈子用户挂件容器关系布局
	private ImageView userHeadUserinfoQuanziImageView;
	private ImageView userPendantUserinfoPendantQuanziImageView;// 用户挂件图片
	private TextView userPendantUserinfoPendantQuanziTextView;// 用户挂件名称
	private TextView userNameQuanziTextView;// 用户名称
	private ImageView fcQuanziImageView;// 用户FC认证
	private RelativeLayout levelVerifyQuanziRelativeLayout;// 用户等级关系布局

	private RelativeLayout vipQuanziRelativeLayout;// 会员用户容器布局
	private ImageView vipQuanziImageView;// 用户会员图片
	private ImageView svipQuanziImageView;// 用户超级会员图片
	private ImageView verifyQuanziImageView;// 用户认证图片

	private ImageView adminQuanziImageView;// 圈主图片
	private ImageView userLevelQuanziImageView;// 用户等级图片

	private TextView publishTimeQuanziTextView;// 发布时间
	/**
	 * In type 0 every path sets this INVISIBLE.
	 */
	private ImageView userHeadUserinfoVipQuanziImageView;// 会员标示图片
	/**
	 * This is the fan-wall time; only type 2 sets it.
	 */
	private TextView fanwallPublictimeTextView;

	/* 吧官 */
	/* 用户头像 */
	private ImageView collectorHeadImageView;// 用户头像
	private TextView collectorNameTextView;// 用户名称
	private ImageView collectorfcImageView;// 用户FC认证

	private RelativeLayout collectorvipRelativeLayout;// 会员用户容器布局
	private ImageView collectorvipImageView;// 用户会员图片
	private ImageView collectorsvipImageView;// 用户超级会员图片

	private ImageView collectorverifyImageView;// 用户认证图片

	private ImageView collectoruserLevelImageView;// 用户等级图片

	/* 吧官 */
	/* 用户头像 */
	private ImageView collectorNewsheadImageView;// 吧官头像
	private TextView collectorNewsnameTextView;// 用户名称
	private ImageView collectorNewsFcImageView;// 用户FC认证

	private RelativeLayout collectorNewsvipRelativeLayout;// 会员用户容器布局
	private ImageView collectorNewsvipImageView;// 用户会员图片
	private ImageView collectorNewssvipImageView;// 用户超级会员图片
	private ImageView collectorNewsverifyImageView;// 用户认证图片

	private ImageView collectorNewsUserlevelImageView;// 用户等级图片

	/* 粉丝墙 */
	private ImageView fanwallUserHeadImageView;// 用户头像
	private ImageView fanwallUserHeadPendantImageView;// 用户挂件
	private RelativeLayout fanwallUserHeadPendantRelativeLayout;// 会员挂件容器布局
	private ImageView fanwallUserHeadPendantVipImageView;// 会员标识图片
	private TextView fanwallUserHeadPendantTextView;// 用户挂件名称

	private ImageView fanwallsVipImageView;// 超级会员标识

	private TextView fanwallUsernameTextView;// 用户名称
	private RelativeLayout fanwallVipRelativeLayout;// 会员用户容器布局
	private ImageView fanwallVipImageView;// 用户会员图片
	private ImageView fanwallVerifyImageView;// 用户认证图片
	private ImageView fanwallUserlevelImageView;// 用户等级图片
	private ImageView fanwallFcImageView;// 用户FC认证
	/**
	 * This receives the tap for type 2, which opens a page only for a logged-in user.
	 */
	private View fanwallMaskView;// 整个容器的遮罩

	private TextView userNameQuanziHuatiTextView;// 用户名称
	private ImageView quanziHuatiAdminQuanziHuatiImageView;// 圈主图片
	private ImageView quanziHuatiOriginPosterQuanziHuatiImageView;// 楼主图片
	private RelativeLayout quanziHuatiVipRelativeLayout;// 会员用户容器布局
	private ImageView quanziHuatiVipImageView;// 用户会员图片
	private ImageView quanziHuatisVipImageView;// 用户超级会员图片
	private ImageView quanziHuatiVerifyImageView;// 用户认证图片
	private ImageView userLevelQuanziHuatiImageView;// 用户等级图片

	private ImageView quanziHuatiFcImageView;// 用户FC认证

	private TextView publicTimeQuanziHuatiTextView;// 发布时间
	private TextView publicViewsQuanziHuatiTextView;// 主题帖浏览量
	// comment
	private ImageView userFccommentImageView;// 用户FC认证

	private TextView userFloorcommentTextView;// 楼层
	private TextView userNamecommentTextView;// 用户名称
	private ImageView userVerifycommentImageView;// 用户认证图片
	private ImageView userLevelcommentImageView;// 用户等级图片

	private RelativeLayout userVipcommentRelativeLayout;// 会员用户容器布局
	private ImageView userVipcommentImageView;// 用户会员图片
	private ImageView usersVipcommentImageView;// 用户超级会员图片

	private TextView publicTimecommentTextView;// 发布时间

	/**
	 * This is the type 4 row container; this method only ever hides it.
	 */
	private RelativeLayout levelVerifyQuanziHuatiRelativeLayout;

	// 评论
	private TextView usercommentFloorQuanziHuatiTextView;// 楼层
	private TextView usercommentTimeQuanziHuatiTextView;// 时间
	private TextView usercommentUserNameQuanziHuatiTextView; // 用户名称
	private ImageView usercommentUserFcQuanziHuatiImageView;// 用户Fc认证图片
	private ImageView usercommentUserAdminQuanziHuatiImageView; // 圈主
	private ImageView usercommentUserOriginPosterQuanziHuatiImageView;// 楼主
	private RelativeLayout usercommentUserVipQuanziHuatiRelativeLayout;// 会员用户容器布局
	private ImageView usercommentUserVipQuanziHuatiImageView;// 用户会员图片
	private ImageView usercommentUsersVipQuanziHuatiImageView;// 用户超级会员图片

	private ImageView usercommentUserVerifyQuanziHuatiImageView;// 用户认证
	/**
	 * This is used as both width and height for the level-image tags and the type 3 avatar tag.
	 */
	private int deviceWidth;

	private RelativeLayout usercommentLevelVerifyQuanziHuatiRelativeLayout;// 用户等级关系布局
	private ImageView usercommentUserLevelQuanziHuatiImageView; // 用户等级

	/**
	 * Most branches load through this; type 1 and the type 0 level image use
	 * IdolApplication.getImageLoader() instead.
	 */
	private ImageManager imageManager;

	/**
	 * type selects one branch, named by the log line at its start; for example, 2 logs
	 * IDOL_USER_LOGO_TYPE_FANWALL. There is no type 9: the two small-head variants are 90 and 91.
	 * Any value outside 0 to 8, 90, 91, 10, 11 and 12 returns without touching the view, not even
	 * through initViewType. Each branch reads only its own inputs. collector is used by 1 and 3,
	 * and quanziHuatiMessage by 4 and 6; type 6 reads it only to find the topic author. order and
	 * recom_time are used only by 0, Floor by 5 and 6, and userHeadPendant by 7, 8, 90, 91 and 10.
	 * userHeadMiddleUrl is used only by 10. sysTime is used by 0, 2, 5 and 6. context and userinfo
	 * are final because the click listeners capture them and read them when tapped, not when
	 * bound.
	 */
	public void initViewData(final Context context, final UserInfo userinfo, final Collector collector, QuanziHuatiMessage quanziHuatiMessage, String userHeadMiddleUrl, UserPendant userHeadPendant, String order, String public_time, String recom_time, String sysTime, int Floor, boolean isBusy, int type) {

		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author==" + userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData collector==" + collector);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData quanziHuatiMessage==" + quanziHuatiMessage);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadMiddleUrl==" + userHeadMiddleUrl);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadPendant==" + userHeadPendant);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData order==" + order);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time==" + public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData recom_time==" + recom_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime==" + sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);

		if (type == 0) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_QUANZI>>>>>>");

			// Every branch calls initViewType(type) before using any of its views; keep that order
			// when adding a type.
			initViewType(type);
			/*
			 * ---------------------------用户Fc认证---------------------
			 */
			if (userinfo != null && userinfo.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				fcQuanziImageView.setVisibility(View.VISIBLE);
			} else {

				fcQuanziImageView.setVisibility(View.GONE);
			}
			/* ---------------昵称-------------------- */
			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
				// Blank here means null, empty, or the text null in any letter case, since
				// equalsIgnoreCase is used. Most URL, id, nickname and time strings in this method
				// go through the same three-part test.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				userNameQuanziTextView.setText(userinfo.getNickname());
				userNameQuanziTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == null>>>>>>");
				// INVISIBLE, not GONE, so the name still occupies its space in the layout.
				userNameQuanziTextView.setVisibility(View.INVISIBLE);
			}

			// The name colour follows is_vip alone and is set even when the name is hidden. An
			// is_svip user with is_vip 0 gets the non-member colour.
			if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				userNameQuanziTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				userNameQuanziTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}

			/*----------------------用户头像-----------------------*/
			if (userinfo != null && userinfo.getImage() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				// Here the avatar uses the middle-size picture, while types 1 and 2 use the
				// thumbnail. A missing image or blank URL falls back to the default avatar
				// drawable. That drawable is also the error image, so a failed download looks the
				// same as no avatar.
				String userHeadUrl = userinfo.getImage().getMiddle_pic();
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
				if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUrl != null>>>>>>");
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_userinfo_avatar_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(userHeadUrl, IdolApplication.getContext());
					// The tag must be set before load, because the load callback reads the
					// ImageTag back from the view and casts getTag() to ImageTag.
					userHeadUserinfoQuanziImageView.setTag(imageTag);
					// Type 0 always passes false as the second load argument, whatever isBusy is.
					imageManager.getLoader().load(userHeadUserinfoQuanziImageView, false, new OnImageLoadedListener() {

						// This callback only logs. Its labels read 1 as default, 2 as cached, 3 as
						// loaded and 4 as load failed; any other status is ignored.
						@Override
						public void onImageLoaded(ImageView imageView, int imageStatus) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + imageStatus);
							ImageTag imageTag = (ImageTag) imageView.getTag();
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (imageStatus == 1) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (imageStatus == 2) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (imageStatus == 3) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (imageStatus == 4) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}

						}

					});
				} else {
					// The default avatar is set explicitly on every missing-URL path, so a
					// repeated call on the same view does not keep the earlier avatar.
					imageManager.cacheResourceImage(new ImageWrapper(userHeadUserinfoQuanziImageView), R.drawable.idol_userinfo_avatar_default);
				}
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(userHeadUserinfoQuanziImageView), R.drawable.idol_userinfo_avatar_default);
			}
			/*----------------------用户头像挂件---------------------*/
			if (userinfo != null && userinfo.getPendant() != null) {
				// With a pendant URL, the downloaded pendant shows and its title is hidden and
				// cleared. With no URL but a title, the stock pendant drawable shows with the
				// title over it. With neither, or with no pendant object, the whole pendant group
				// is hidden. The over-avatar member mark is INVISIBLE on every path of this type,
				// so the member and non-member branches below do the same thing.
				String userHeadPendantUrl = userinfo.getPendant().getImg_url();
				String userHeadPendantNameStr = userinfo.getPendant().getTitle();
				if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
					userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.VISIBLE);
					userPendantUserinfoPendantQuanziImageView.setVisibility(View.VISIBLE);
					userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
					// 头像上面的会员标识
					userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
					// This clears a title left by an earlier call, since only the image shows in
					// this case.
					userPendantUserinfoPendantQuanziTextView.setText("");
					// The same drawable serves as placeholder and error image for the pendant.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_user_head_transparent_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
					ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
					userPendantUserinfoPendantQuanziImageView.setTag(imageTag);
					imageManager.getLoader().load(userPendantUserinfoPendantQuanziImageView, false, new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView imageView, int imageStatus) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + imageStatus);
							ImageTag imageTag = (ImageTag) imageView.getTag();
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (imageStatus == 1) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (imageStatus == 2) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (imageStatus == 3) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (imageStatus == 4) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}

						}

					});
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
					if (userHeadPendantNameStr != null && !userHeadPendantNameStr.equalsIgnoreCase("") && !userHeadPendantNameStr.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
						userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.VISIBLE);
						userPendantUserinfoPendantQuanziImageView.setVisibility(View.VISIBLE);
						userPendantUserinfoPendantQuanziTextView.setVisibility(View.VISIBLE);
						// 头像上面的会员标识
						userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
						userPendantUserinfoPendantQuanziTextView.setText(userHeadPendantNameStr);
						imageManager.cacheResourceImage(new ImageWrapper(userPendantUserinfoPendantQuanziImageView), R.drawable.idol_user_head_pendant_normal);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
						if (userinfo != null && userinfo.getIs_vip() == 1) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
							userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.INVISIBLE);
							userPendantUserinfoPendantQuanziImageView.setVisibility(View.INVISIBLE);
							userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
							userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
							userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.INVISIBLE);
							userPendantUserinfoPendantQuanziImageView.setVisibility(View.INVISIBLE);
							userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
							userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
						}
					}
				}
			} else {
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.INVISIBLE);
					userPendantUserinfoPendantQuanziImageView.setVisibility(View.INVISIBLE);
					userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
					userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.INVISIBLE);
					userPendantUserinfoPendantQuanziImageView.setVisibility(View.INVISIBLE);
					userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
					userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
				}

			}
			/*----------------------用户等级(封装上去)-----------------*/
			if (userinfo != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
				levelVerifyQuanziRelativeLayout.setVisibility(View.VISIBLE);
				// userLevelFlag is 0 when is_vip == 1 or verify is VERIFY_USER or
				// VERIFY_USER_MASTER, else 1. Flag 0 decides the member and verify icons and hides
				// the level image. Flag 1 hides the member and verify icons and shows the level
				// image when there is one. The admin icon is set the same way under both flags, so
				// the level image appears only for non-member, unverified users.
				int userLevelFlag = 0;// 0表示会员或认证用户，1表示其他
				// 是会员用户
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					userLevelFlag = 0;
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					// 认证
					if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userLevelFlag = 0;
					} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userLevelFlag = 0;
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
						userLevelFlag = 1;
					}
				}

				/*----------------------VIP会员图片----------------------*/
				if (userLevelFlag == 0) {
					// This is reached only for flag 0, so is_svip counts only when the user is
					// also is_vip or verified. An is_svip user with is_vip 0 and no verification
					// gets flag 1 and no member badge at all. When it applies, svip wins over vip:
					// the svip icon shows and the vip icon is GONE.
					if (userinfo != null && userinfo.getIs_svip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
						vipQuanziRelativeLayout.setVisibility(View.VISIBLE);
						svipQuanziImageView.setVisibility(View.VISIBLE);
						vipQuanziImageView.setVisibility(View.GONE);
					} else if (userinfo != null && userinfo.getIs_vip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						vipQuanziRelativeLayout.setVisibility(View.VISIBLE);
						vipQuanziImageView.setVisibility(View.VISIBLE);
						svipQuanziImageView.setVisibility(View.GONE);
					} else {
						vipQuanziRelativeLayout.setVisibility(View.GONE);
						vipQuanziImageView.setVisibility(View.GONE);
						svipQuanziImageView.setVisibility(View.GONE);
					}
					/*----------------------用户认证----------------------*/
					if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						verifyQuanziImageView.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						verifyQuanziImageView.setVisibility(View.VISIBLE);
					} else {

						verifyQuanziImageView.setVisibility(View.GONE);
					}
					/* -----------------圈主用户---------------- */
					if (userinfo != null && userinfo.getQz_admin() == UserInfo.QUANZI_ADMIN) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						adminQuanziImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						adminQuanziImageView.setVisibility(View.GONE);
					}
					/*----------------------用户等级图片------------------------*/
					userLevelQuanziImageView.setVisibility(View.GONE);
				} else {
					vipQuanziRelativeLayout.setVisibility(View.GONE);
					vipQuanziImageView.setVisibility(View.GONE);
					svipQuanziImageView.setVisibility(View.GONE);
					verifyQuanziImageView.setVisibility(View.GONE);
					// 圈主用户
					if (userinfo != null && userinfo.getQz_admin() == UserInfo.QUANZI_ADMIN) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						adminQuanziImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						adminQuanziImageView.setVisibility(View.GONE);
					}
					// 用户等级图片
					if (userinfo != null && userinfo.getLevel_img() != null && !userinfo.getLevel_img().equalsIgnoreCase("") && !userinfo.getLevel_img().equalsIgnoreCase("null")) {
						String userLevelImg = userinfo.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							userLevelQuanziImageView.setVisibility(View.VISIBLE);
							// Level-image tags are sized deviceWidth by deviceWidth. This one
							// loads through IdolApplication.getImageLoader() rather than
							// imageManager, with false as the second argument.
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							userLevelQuanziImageView.setTag(imageTag);
							IdolApplication.getImageLoader().getLoader().load(userLevelQuanziImageView, false);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							userLevelQuanziImageView.setVisibility(View.GONE);
						}
					} else {
						userLevelQuanziImageView.setVisibility(View.GONE);
					}
				}

			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");

				// Without userinfo the whole level-and-verify row is hidden, not just its icons.
				levelVerifyQuanziRelativeLayout.setVisibility(View.GONE);
				vipQuanziRelativeLayout.setVisibility(View.GONE);
				vipQuanziImageView.setVisibility(View.GONE);
				svipQuanziImageView.setVisibility(View.GONE);
				verifyQuanziImageView.setVisibility(View.GONE);
				adminQuanziImageView.setVisibility(View.GONE);
				userLevelQuanziImageView.setVisibility(View.GONE);
			}
			/*----------------------用户头像点击---------------------*/
			userHeadUserinfoQuanziImageView.setOnClickListener(new OnClickListener() {
				// Tapping the avatar or the name opens the personal page only when the id is
				// nonblank; otherwise the tap is only logged.
				@Override
				public void onClick(View arg0) {
					if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
					}
				}
			});
			/*----------------------用户昵称点击---------------------*/
			userNameQuanziTextView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
					}
				}
			});

			/*----------------------发布时间----------------------*/
			if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
				// This sets the time from public_time first. The order block below may then
				// overwrite it with recom_time or hide it; if order matches neither "public_time"
				// nor "recom_time", this result stands. When public_time or sysTime is blank, this
				// block leaves the text and visibility as they were. Both strings go straight to
				// Long.parseLong, which throws NumberFormatException on non-numeric text.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time != null>>>>>>");
				if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime != null>>>>>>");
					publishTimeQuanziTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
					publishTimeQuanziTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime == null>>>>>>");
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time == null>>>>>>");
			}
			// This picks which timestamp is shown against sysTime, public_time or recom_time. Here
			// a parse failure is caught and only hides the time. A blank value also hides it, with
			// INVISIBLE so the view keeps its space.
			if (order == "public_time") {
				if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time ==" + public_time);
					if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime ==" + sysTime);
						try {
							publishTimeQuanziTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
							publishTimeQuanziTextView.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
							publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
						}
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime == null>>>>>>");
						publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time == null>>>>>>");
					publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
				}
			} else if (order == "recom_time") {
				if (recom_time != null && !recom_time.equalsIgnoreCase("") && !recom_time.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++recom_time ==" + recom_time);
					if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime ==" + sysTime);
						try {
							publishTimeQuanziTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(recom_time), Long.parseLong(sysTime)));
							publishTimeQuanziTextView.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
							publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
						}
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime == null>>>>>>");
						publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++recom_time == null>>>>>>");
					publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
				}
			}

		} else if (type == 1) {
			// For collector blocks, the avatar, name, Fc and verify state all come from collector.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COLLECTOR>>>>>>");

			initViewType(type);
			/* -----------------用户头像---------------- */
			if (collector != null && collector.getImage() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR collector != null>>>>>>");
				// The collector avatar uses the thumbnail picture. Any missing link among
				// collector, image and URL falls back to the default avatar drawable.
				ImgItem imgItem = collector.getImage();
				if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR imgItem.getThumbnail_pic != null>>>>>>");
					String photoUrl = imgItem.getThumbnail_pic();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR photoUrl ==" + photoUrl);
					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR photoUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						collectorHeadImageView.setTag(imageTag);
						// The collector avatar loads through IdolApplication.getImageLoader() and
						// passes isBusy on.
						IdolApplication.getImageLoader().getLoader().load(collectorHeadImageView, isBusy, new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int imageStatus) {
								Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + imageStatus);
								ImageTag imageTag = (ImageTag) imageView.getTag();
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
								if (imageStatus == 1) {
									Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (imageStatus == 2) {
									Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (imageStatus == 3) {
									Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (imageStatus == 4) {
									Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}

							}

						});
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR photoUrl == null>>>>>>");
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(collectorHeadImageView), R.drawable.idol_userinfo_avatar_default);

					}
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR imgItem.getThumbnail_pic == null>>>>>>");
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(collectorHeadImageView), R.drawable.idol_userinfo_avatar_default);

				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR images == null>>>>>>");
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(collectorHeadImageView), R.drawable.idol_userinfo_avatar_default);

			}

			/* -----------------昵称---------------- */
			if (collector != null && collector.getNickname() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>=====IDOL_USER_LOGO_TYPE_COLLECTOR collector != null>>>>>>");
				// Only null counts as missing here; an empty nickname or the text null is shown as
				// it is.
				collectorNameTextView.setText(collector.getNickname());
				collectorNameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>=====IDOL_USER_LOGO_TYPE_COLLECTOR collector == null>>>>>>");
				collectorNameTextView.setVisibility(View.INVISIBLE);
			}

			// The colour comes from the collector's is_vip, separately from the badge choice
			// below.
			if (collector != null && collector.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 会员用户>>>>>>");
				collectorNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非会员用户>>>>>>");
				collectorNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}

			/*----------------------用户Fc认证---------------------*/
			if (collector != null && collector.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == Fc用户>>>>>>");
				collectorfcImageView.setVisibility(View.VISIBLE);
			} else {
				collectorfcImageView.setVisibility(View.GONE);
			}
			if (userinfo != null && userinfo.getIs_svip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.VISIBLE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					// In this type the level slot is INVISIBLE rather than GONE whenever it has no
					// image, so the badge row keeps its width. Types 2, 3 and 5 do the same, while
					// 0, 4 and 6 use GONE.
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.VISIBLE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else {

					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非认证用户>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.VISIBLE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.GONE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				}
			} else if (collector != null && collector.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.VISIBLE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.VISIBLE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非认证用户>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.VISIBLE);
					collectorverifyImageView.setVisibility(View.GONE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.GONE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.GONE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					// Only a non-member, unverified collector with a nonblank level_img gets the
					// level icon, loaded with isBusy.
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非认证用户>>>>>>");
					if (collector != null && collector.getLevel_img() != null) {
						String userLevelImg = collector.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR userLevelImg !=null>>>>>>>");
							collectorvipRelativeLayout.setVisibility(View.GONE);
							collectorsvipImageView.setVisibility(View.GONE);
							collectorvipImageView.setVisibility(View.GONE);
							collectorverifyImageView.setVisibility(View.GONE);
							collectoruserLevelImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							collectoruserLevelImageView.setTag(imageTag);
							IdolApplication.getImageLoader().getLoader().load(collectoruserLevelImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR userLevelImg ==null>>>>>>>");
							collectorvipRelativeLayout.setVisibility(View.GONE);
							collectorsvipImageView.setVisibility(View.GONE);
							collectorvipImageView.setVisibility(View.GONE);
							collectorverifyImageView.setVisibility(View.GONE);
							collectoruserLevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						collectorvipRelativeLayout.setVisibility(View.GONE);
						collectorsvipImageView.setVisibility(View.GONE);
						collectorvipImageView.setVisibility(View.GONE);
						collectorverifyImageView.setVisibility(View.GONE);
						collectoruserLevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}

			/*----------------------用户头像点击---------------------*/
			collectorHeadImageView.setOnClickListener(new OnClickListener() {
				// Collector taps open the collector's own page. A blank id does nothing and logs
				// nothing.
				@Override
				public void onClick(View arg0) {
					if (collector != null && collector.get_id() != null && !collector.get_id().equalsIgnoreCase("") && !collector.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR collector != null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, collector.get_id());
					}
				}
			});
			/*----------------------用户昵称点击---------------------*/
			collectorNameTextView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (collector != null && collector.get_id() != null && !collector.get_id().equalsIgnoreCase("") && !collector.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR collector != null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, collector.get_id());
					}
				}
			});
		} else if (type == 2) {
			// In the fan wall, badges and pendant come from userinfo, and the time from
			// public_time against sysTime.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_FANWALL>>>>>>");

			initViewType(type);
			/*----------用户头像------------*/
			if (userinfo != null && userinfo.getImage() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>userInfo.getImage != null>>>>");
				// The fan-wall avatar uses the thumbnail and loads with isBusy, while the pendant
				// below always loads with false.
				String headUrl = userinfo.getImage().getThumbnail_pic();
				if (headUrl != null && !headUrl.equalsIgnoreCase("") && !headUrl.equalsIgnoreCase("null")) {
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(headUrl, context);
					fanwallUserHeadImageView.setTag(imageTag);
					imageManager.getLoader().load(fanwallUserHeadImageView, isBusy);
				} else {
					imageManager.cacheResourceImage(new ImageWrapper(fanwallUserHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}

			} else {
				Logger.LOG("IdolUserLogoview", ">>>>userInfo.getImage == null>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(fanwallUserHeadImageView), R.drawable.idol_userinfo_avatar_default);
			}
			/*----------------------用户头像挂件---------------------*/
			if (userinfo != null && userinfo.getPendant() != null) {
				// These are the same pendant rules as type 0, with one difference. A member with
				// no pendant object at all gets the member mark over the avatar. A pendant object
				// with neither URL nor title hides that mark, even for members.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getPendant != null>>>>>>");
				String userHeadPendantUrl = userinfo.getPendant().getImg_url();
				String userHeadPendantNameStr = userinfo.getPendant().getTitle();
				if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
					fanwallUserHeadPendantRelativeLayout.setVisibility(View.VISIBLE);
					fanwallUserHeadPendantImageView.setVisibility(View.VISIBLE);
					fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
					// 头像上面的会员标识
					fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantTextView.setText("");
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_user_head_transparent_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
					ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
					fanwallUserHeadPendantImageView.setTag(imageTag);
					imageManager.getLoader().load(fanwallUserHeadPendantImageView, false, new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView imageView, int imageStatus) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + imageStatus);
							ImageTag imageTag = (ImageTag) imageView.getTag();
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (imageStatus == 1) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (imageStatus == 2) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (imageStatus == 3) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (imageStatus == 4) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}

						}

					});
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
					if (userHeadPendantNameStr != null && !userHeadPendantNameStr.equalsIgnoreCase("") && !userHeadPendantNameStr.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
						fanwallUserHeadPendantRelativeLayout.setVisibility(View.VISIBLE);
						fanwallUserHeadPendantImageView.setVisibility(View.VISIBLE);
						fanwallUserHeadPendantTextView.setVisibility(View.VISIBLE);
						// 头像上面的会员标识
						fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
						fanwallUserHeadPendantTextView.setText(userHeadPendantNameStr);
						imageManager.cacheResourceImage(new ImageWrapper(fanwallUserHeadPendantImageView), R.drawable.idol_user_head_pendant_normal);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
						if (userinfo != null && userinfo.getIs_vip() == 1) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
							fanwallUserHeadPendantRelativeLayout.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantImageView.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
							fanwallUserHeadPendantRelativeLayout.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantImageView.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
						}
					}
				}
			} else {
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					fanwallUserHeadPendantRelativeLayout.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantImageView.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
					// This is the only path in this method that makes the over-avatar member mark
					// visible.
					fanwallUserHeadPendantVipImageView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					fanwallUserHeadPendantRelativeLayout.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantImageView.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
				}

			}
			// In the fan wall the tap target is the mask over the whole block, not the avatar. It
			// opens the personal page only when the login state from UserParamSharedPreference is
			// 1 and the id is nonblank. A tap while logged out is only logged.
			fanwallMaskView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 跳到个人主页
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>++++++++++用户已登录>>>>");
						if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
						}
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>++++++++++用户没有登录>>>>");
					}

				}
			});
			/*----------------昵称---------------------*/
			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				fanwallUsernameTextView.setText(userinfo.getNickname());
				fanwallUsernameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == null>>>>>>");
				fanwallUsernameTextView.setVisibility(View.INVISIBLE);
			}

			if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				fanwallUsernameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				fanwallUsernameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户Fc认证---------------------*/
			if (userinfo != null && userinfo.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				fanwallFcImageView.setVisibility(View.VISIBLE);
			} else {

				fanwallFcImageView.setVisibility(View.GONE);
			}

			// Badges are checked in this order: is_svip shows the svip icon, else is_vip shows the
			// vip icon, else the member group is GONE. The verify icon follows VERIFY_USER or
			// VERIFY_USER_MASTER in every case, and the level image is loaded only when none of
			// these apply. Unlike type 0, is_svip alone is enough for the svip icon here.
			if (userinfo != null && userinfo.getIs_svip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.VISIBLE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.VISIBLE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {

					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.VISIBLE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.GONE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				}
			} else if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.VISIBLE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.VISIBLE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.VISIBLE);
					fanwallVerifyImageView.setVisibility(View.GONE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.GONE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.GONE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					if (userinfo != null && userinfo.getLevel_img() != null) {
						String userLevelImg = userinfo.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							fanwallVipRelativeLayout.setVisibility(View.GONE);
							fanwallsVipImageView.setVisibility(View.GONE);
							fanwallVipImageView.setVisibility(View.GONE);
							fanwallVerifyImageView.setVisibility(View.GONE);
							fanwallUserlevelImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							fanwallUserlevelImageView.setTag(imageTag);
							imageManager.getLoader().load(fanwallUserlevelImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							fanwallVipRelativeLayout.setVisibility(View.GONE);
							fanwallsVipImageView.setVisibility(View.GONE);
							fanwallVipImageView.setVisibility(View.GONE);
							fanwallVerifyImageView.setVisibility(View.GONE);
							fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						fanwallVipRelativeLayout.setVisibility(View.GONE);
						fanwallsVipImageView.setVisibility(View.GONE);
						fanwallVipImageView.setVisibility(View.GONE);
						fanwallVerifyImageView.setVisibility(View.GONE);
						fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}
			// The fan-wall time is set only when both strings are nonblank; otherwise its text and
			// visibility are left untouched. Both go straight to Long.parseLong, which throws on
			// non-numeric text.
			if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null") && public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
				fanwallPublictimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
			}
		} else if (type == 3) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COLLECTOR_NEWS>>>>>>");

			initViewType(type);
			/*----------吧官头像------------*/
			if (collector != null && collector.getImage() != null) {
				// When the collector, its image or middle_pic is null, the avatar is left as it
				// was. Only a blank middle_pic string resets it to the default drawable.
				Logger.LOG("IdolUserLogoview", ">>>>>>>+++++collector !=null>>>>>>>");
				ImgItem imgItem = collector.getImage();
				if (imgItem != null && imgItem.getMiddle_pic() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>>+++++imgItem !=null>>>>>>>");
					String middle_pic = imgItem.getMiddle_pic();
					if (middle_pic != null && !middle_pic.equalsIgnoreCase("") && !middle_pic.equalsIgnoreCase("null")) {

						// Unlike the other avatars, this tag is sized deviceWidth by deviceWidth.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_userinfo_avatar_default);
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						ImageTag imageTag = imageTagFactory.build(middle_pic, context);
						collectorNewsheadImageView.setTag(imageTag);
						imageManager.getLoader().load(collectorNewsheadImageView, isBusy);
					} else {
						imageManager.cacheResourceImage(new ImageWrapper(collectorNewsheadImageView), R.drawable.idol_userinfo_avatar_default);
					}
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>>+++++imgItem ==null>>>>>>>");
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>>+++++collector ==null>>>>>>>");
			}

			/*-----------------昵称------------------*/
			if (collector != null && collector.getNickname() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>=====collector != null>>>>>>");
				// As in type 1, only a null nickname counts as missing.
				collectorNewsnameTextView.setText(collector.getNickname());
				collectorNewsnameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>=====collector == null>>>>>>");
				collectorNewsnameTextView.setVisibility(View.INVISIBLE);
			}
			if (collector != null && collector.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				collectorNewsnameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				collectorNewsnameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}

			/*----------------------用户Fc认证---------------------*/
			if (collector != null && collector.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				collectorNewsFcImageView.setVisibility(View.VISIBLE);
			} else {
				collectorNewsFcImageView.setVisibility(View.GONE);
			}

			// The badge order matches the fan wall but reads the collector: svip before vip,
			// verify from either constant, and the level image only when none apply.
			if (collector != null && collector.getIs_svip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.VISIBLE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.VISIBLE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {

					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.VISIBLE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.GONE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				}

			} else if (collector != null && collector.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.VISIBLE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.VISIBLE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.VISIBLE);
					collectorNewsverifyImageView.setVisibility(View.GONE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.GONE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.GONE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					if (collector != null && collector.getLevel_img() != null) {
						String userLevelImg = collector.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							collectorNewsvipRelativeLayout.setVisibility(View.GONE);
							collectorNewssvipImageView.setVisibility(View.GONE);
							collectorNewsvipImageView.setVisibility(View.GONE);
							collectorNewsverifyImageView.setVisibility(View.GONE);
							collectorNewsUserlevelImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							collectorNewsUserlevelImageView.setTag(imageTag);
							imageManager.getLoader().load(collectorNewsUserlevelImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							collectorNewsvipRelativeLayout.setVisibility(View.GONE);
							collectorNewssvipImageView.setVisibility(View.GONE);
							collectorNewsvipImageView.setVisibility(View.GONE);
							collectorNewsverifyImageView.setVisibility(View.GONE);
							collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						collectorNewsvipRelativeLayout.setVisibility(View.GONE);
						collectorNewssvipImageView.setVisibility(View.GONE);
						collectorNewsvipImageView.setVisibility(View.GONE);
						collectorNewsverifyImageView.setVisibility(View.GONE);
						collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}

			collectorNewsheadImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++collectorNewsheadImageView onClick>>>>>");
					if (collector != null && !collector.get_id().equalsIgnoreCase("") && !collector.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, collector.get_id());
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
					}
				}
			});
			collectorNewsnameTextView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// 跳到个人主页
					JumpUtil.jumpToPersonalCenter(context, collector.get_id());
				}
			});
		} else if (type == 4) {
			// The topic block reads every user field from quanziHuatiMessage.getUserinfo(), not
			// from userinfo.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COLLECTOR_QUANZI_HUATI>>>>>>");

			initViewType(type);
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getPendant() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHead quanziHuatiMessage !=null>>>>>>");

				updateUserPendantQuanziHuati(quanziHuatiMessage.getUserinfo(), quanziHuatiMessage.getUserinfo().getPendant().getImg_url(), quanziHuatiMessage.getUserinfo().getPendant().getTitle());
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHead quanziHuatiMessage ==null>>>>>>");
			}

			// When the author has no pendant, the helper is still called, with a null URL and a
			// null title.
			if (quanziHuatiMessage != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
				if (quanziHuatiMessage.getUserinfo() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getAuthor !=null>>>>>>");

					if (quanziHuatiMessage.getUserinfo().getPendant() != null) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHead quanziHuatiMessage !=null>>>>>>");
						String userHeadPendantUrl = quanziHuatiMessage.getUserinfo().getPendant().getImg_url();
						String userHeadPendantNameStr = quanziHuatiMessage.getUserinfo().getPendant().getTitle();
						updateUserPendantQuanziHuati(quanziHuatiMessage.getUserinfo(), userHeadPendantUrl, userHeadPendantNameStr);
					} else {
						updateUserPendantQuanziHuati(quanziHuatiMessage.getUserinfo(), null, null);
					}
				}
			}
			/*----------------昵称---------------------*/
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userName quanziHuatiMessage !=null>>>>>>");
				// Unlike the other types, the nickname is not checked for blank values. Whatever
				// getNickname returns goes to setText, and the view is shown whenever the message
				// has user info.
				userNameQuanziHuatiTextView.setText(quanziHuatiMessage.getUserinfo().getNickname());
				userNameQuanziHuatiTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++useName quanziHuatiMessage ==null>>>>>>");
				userNameQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			}

			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				userNameQuanziHuatiTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				userNameQuanziHuatiTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户Fc认证---------------------*/
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
				// Without a message or its user info, the Fc icon's visibility is not changed at
				// all.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getAuthor !=null>>>>>>");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getIs_fc() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
					quanziHuatiFcImageView.setVisibility(View.VISIBLE);
				} else {

					quanziHuatiFcImageView.setVisibility(View.GONE);
				}
			}
			// Every topic author with user info gets the origin-poster icon, admin or not; it is
			// hidden only when the message has no user info. The admin icon follows getQz_admin()
			// == 1.
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getAuthor !=null>>>>>>");

				if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getQz_admin() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 圈主用户>>>>>>");
					quanziHuatiAdminQuanziHuatiImageView.setVisibility(View.VISIBLE);
					quanziHuatiOriginPosterQuanziHuatiImageView.setVisibility(View.VISIBLE);

					// The badge order matches the fan wall: svip, then vip, then none. Verify
					// shows for either constant. The level image is loaded only for a non-member,
					// unverified author with a nonblank level_img. The admin and non-admin
					// branches apply this identically.
					if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getIs_svip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.VISIBLE);
						quanziHuatisVipImageView.setVisibility(View.VISIBLE);
						quanziHuatiVipImageView.setVisibility(View.GONE);

						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {

							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getIs_vip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.VISIBLE);
						quanziHuatisVipImageView.setVisibility(View.GONE);
						quanziHuatiVipImageView.setVisibility(View.VISIBLE);

						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {

							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.GONE);
						quanziHuatisVipImageView.setVisibility(View.GONE);
						quanziHuatiVipImageView.setVisibility(View.GONE);

						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {

							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							// 用户等级图片
							if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getLevel_img() != null) {
								String userLevelImg = quanziHuatiMessage.getUserinfo().getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userLevelQuanziHuatiImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
									userLevelQuanziHuatiImageView.setTag(imageTag);
									imageManager.getLoader().load(userLevelQuanziHuatiImageView, isBusy);
								} else {
									Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userLevelQuanziHuatiImageView.setVisibility(View.GONE);
								}
							} else {
								userLevelQuanziHuatiImageView.setVisibility(View.GONE);
							}
						}
					}
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非圈主用户>>>>>>");
					quanziHuatiAdminQuanziHuatiImageView.setVisibility(View.GONE);
					quanziHuatiOriginPosterQuanziHuatiImageView.setVisibility(View.VISIBLE);

					if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getIs_svip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.VISIBLE);
						quanziHuatisVipImageView.setVisibility(View.VISIBLE);
						quanziHuatiVipImageView.setVisibility(View.GONE);

						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {

							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getIs_vip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.VISIBLE);
						quanziHuatisVipImageView.setVisibility(View.GONE);
						quanziHuatiVipImageView.setVisibility(View.VISIBLE);

						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {

							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.GONE);
						quanziHuatisVipImageView.setVisibility(View.GONE);
						quanziHuatiVipImageView.setVisibility(View.GONE);

						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {

							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							// 用户等级图片
							if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getLevel_img() != null) {
								String userLevelImg = quanziHuatiMessage.getUserinfo().getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userLevelQuanziHuatiImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
									userLevelQuanziHuatiImageView.setTag(imageTag);
									imageManager.getLoader().load(userLevelQuanziHuatiImageView, isBusy);
								} else {
									Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userLevelQuanziHuatiImageView.setVisibility(View.GONE);
								}
							} else {
								userLevelQuanziHuatiImageView.setVisibility(View.GONE);
							}
						}

					}
				}

			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getAuthor() ==null>>>>>>");
				quanziHuatiAdminQuanziHuatiImageView.setVisibility(View.GONE);
				quanziHuatiVipRelativeLayout.setVisibility(View.GONE);
				quanziHuatisVipImageView.setVisibility(View.GONE);
				quanziHuatiVipImageView.setVisibility(View.GONE);
				quanziHuatiVerifyImageView.setVisibility(View.GONE);
				quanziHuatiOriginPosterQuanziHuatiImageView.setVisibility(View.GONE);

				// The row container is hidden here, and none of the branches above set it back to
				// VISIBLE.
				levelVerifyQuanziHuatiRelativeLayout.setVisibility(View.GONE);
				userLevelQuanziHuatiImageView.setVisibility(View.GONE);

			}
			// PUBLIC_TIME
			if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
				// Activity topics (is_activity == 1) show a relative time and a view count. The
				// time is measured against the device clock from System.currentTimeMillis, not the
				// sysTime argument. Other topics show an absolute date from longToDateFormater17
				// and hide the count.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getIs_activity ==1++++++");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getPublic_time() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time quanziHuatiMessage !=null>>>>>>");
					// The helper is handed the text view and sets its text itself; only visibility
					// is set here. The current time is passed as a string, the same form as
					// public_time.
					StringUtil.publishTimeFriendlyTimeBefor(quanziHuatiMessage.getPublic_time(), System.currentTimeMillis() + "", publicTimeQuanziHuatiTextView);
					publicTimeQuanziHuatiTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time quanziHuatiMessage ==null>>>>>>");
					publicTimeQuanziHuatiTextView.setVisibility(View.INVISIBLE);
				}
				// The count is shown with the 阅 suffix only when views > 0; at 0 it is INVISIBLE.
				// The number goes through StringUtil.formatNum18 first.
				if (quanziHuatiMessage != null && quanziHuatiMessage.getViews() > 0) {
					publicViewsQuanziHuatiTextView.setText(StringUtil.formatNum18(quanziHuatiMessage.getViews()) + "阅");
					publicViewsQuanziHuatiTextView.setVisibility(View.VISIBLE);
				} else {
					publicViewsQuanziHuatiTextView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getIs_activity !=1++++++");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getPublic_time() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time quanziHuatiMessage !=null>>>>>>");
					// public_time must parse as a long; Long.parseLong throws
					// NumberFormatException otherwise.
					publicTimeQuanziHuatiTextView.setText(StringUtil.longToDateFormater17(Long.parseLong(quanziHuatiMessage.getPublic_time())));
					publicTimeQuanziHuatiTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time quanziHuatiMessage ==null>>>>>>");
					publicTimeQuanziHuatiTextView.setVisibility(View.INVISIBLE);
				}
				publicViewsQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			}

		} else if (type == 5) {
			// For comments, the floor label, the time and the badges all come from the arguments,
			// not from a message.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COMMENT>>>>>>");

			initViewType(type);
			/* -----------------用户头像-----------------用户名称------- */
			if (userinfo != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
				// The pendant helper runs only when userinfo is non-null; a null pendant is passed
				// on as a null URL and a null title.
				if (userinfo.getPendant() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getPendant != null>>>>>>");
					updateUserPendantcomment(userinfo, userinfo.getPendant().getImg_url(), userinfo.getPendant().getTitle());
				} else {
					updateUserPendantcomment(userinfo, null, null);
				}
			}

			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				userNamecommentTextView.setText(userinfo.getNickname());
				userNamecommentTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == null>>>>>>");
				userNamecommentTextView.setVisibility(View.INVISIBLE);
			}

			if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				userNamecommentTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				userNamecommentTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户Fc认证---------------------*/
			if (userinfo != null && userinfo.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				userFccommentImageView.setVisibility(View.VISIBLE);
			} else {

				userFccommentImageView.setVisibility(View.GONE);
			}

			if (userinfo != null && userinfo.getIs_svip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.VISIBLE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.VISIBLE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.VISIBLE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.GONE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				}

			} else if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.VISIBLE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.VISIBLE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.VISIBLE);
					userVerifycommentImageView.setVisibility(View.GONE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.GONE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.GONE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					if (userinfo != null && userinfo.getLevel_img() != null) {
						String userLevelImg = userinfo.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							userVipcommentRelativeLayout.setVisibility(View.GONE);
							usersVipcommentImageView.setVisibility(View.GONE);
							userVipcommentImageView.setVisibility(View.GONE);
							userVerifycommentImageView.setVisibility(View.GONE);
							userLevelcommentImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							userLevelcommentImageView.setTag(imageTag);
							imageManager.getLoader().load(userLevelcommentImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							userVipcommentRelativeLayout.setVisibility(View.GONE);
							usersVipcommentImageView.setVisibility(View.GONE);
							userVipcommentImageView.setVisibility(View.GONE);
							userVerifycommentImageView.setVisibility(View.GONE);
							userLevelcommentImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						userVipcommentRelativeLayout.setVisibility(View.GONE);
						usersVipcommentImageView.setVisibility(View.GONE);
						userVipcommentImageView.setVisibility(View.GONE);
						userVerifycommentImageView.setVisibility(View.GONE);
						userLevelcommentImageView.setVisibility(View.INVISIBLE);
					}
				}
			}
			// For example, Floor 3 shows "3楼"; 0 or below removes the label with GONE.
			if (Floor > 0) {

				userFloorcommentTextView.setText(Floor + "楼");
				userFloorcommentTextView.setVisibility(View.VISIBLE);
			} else {

				userFloorcommentTextView.setVisibility(View.GONE);
			}
			// Both strings must be nonblank. A parse failure is caught and hides the time, which
			// keeps its space.
			if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
				if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
					try {
						publicTimecommentTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
						publicTimecommentTextView.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
						publicTimecommentTextView.setVisibility(View.INVISIBLE);
					}
				} else {
					publicTimecommentTextView.setVisibility(View.INVISIBLE);
				}
			} else {
				publicTimecommentTextView.setVisibility(View.INVISIBLE);
			}
		} else if (type == 6) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COMMENT_QUANZI_HUATI>>>>>>");

			initViewType(type);
			/* -----------------用户头像-----------------用户名称------- */
			if (userinfo != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");

				if (userinfo.getPendant() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getPendant != null>>>>>>");
					updateUserPendantcommentQuanziHuati(userinfo, userinfo.getPendant().getImg_url(), userinfo.getPendant().getTitle());
				} else {
					updateUserPendantcommentQuanziHuati(userinfo, null, null);
				}
			}
			// This follows the same floor rule as type 5: a positive Floor shows "N楼", anything
			// else is GONE.
			if (Floor > 0) {

				usercommentFloorQuanziHuatiTextView.setText(Floor + "楼");
				usercommentFloorQuanziHuatiTextView.setVisibility(View.VISIBLE);
			} else {

				usercommentFloorQuanziHuatiTextView.setVisibility(View.GONE);
			}

			// Both strings go straight to Long.parseLong, which throws on non-numeric text.
			if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time !=null>>>>>>");
				if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime !=null>>>>>>");
					usercommentTimeQuanziHuatiTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
					usercommentTimeQuanziHuatiTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime ==null>>>>>>");
					usercommentTimeQuanziHuatiTextView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time ==null>>>>>>");
				usercommentTimeQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			}

			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				usercommentUserNameQuanziHuatiTextView.setText(userinfo.getNickname());
				usercommentUserNameQuanziHuatiTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == null>>>>>>");
				usercommentUserNameQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			}

			if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				usercommentUserNameQuanziHuatiTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				usercommentUserNameQuanziHuatiTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}

			/*----------------------用户Fc认证---------------------*/
			if (userinfo != null && userinfo.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				usercommentUserFcQuanziHuatiImageView.setVisibility(View.VISIBLE);
			} else {

				usercommentUserFcQuanziHuatiImageView.setVisibility(View.GONE);
			}

			if (userinfo != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
				usercommentLevelVerifyQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
				// This uses the same flag rule as type 0: 0 for members or verified users, 1
				// otherwise. Under flag 0 the svip check comes first, but only members or verified
				// users reach it.
				int userLevelFlag = 0;// 0表示会员或认证用户，1表示其他
				// 是会员用户
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					userLevelFlag = 0;
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					// 认证
					if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userLevelFlag = 0;
					} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userLevelFlag = 0;
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
						userLevelFlag = 1;
					}
				}

				/*----------------------VIP会员图片----------------------*/
				if (userLevelFlag == 0) {
					if (userinfo != null && userinfo.getIs_svip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
						usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
						usercommentUsersVipQuanziHuatiImageView.setVisibility(View.VISIBLE);
						usercommentUserVipQuanziHuatiImageView.setVisibility(View.GONE);
					} else if (userinfo != null && userinfo.getIs_vip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
						usercommentUsersVipQuanziHuatiImageView.setVisibility(View.GONE);
						usercommentUserVipQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.GONE);
						usercommentUsersVipQuanziHuatiImageView.setVisibility(View.GONE);
						usercommentUserVipQuanziHuatiImageView.setVisibility(View.GONE);
					}

					/*----------------------用户认证----------------------*/
					if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {

						usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.GONE);
					}
					/* -----------------圈主用户---------------- */
					if (userinfo != null && userinfo.getQz_admin() == UserInfo.QUANZI_ADMIN) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						usercommentUserAdminQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						usercommentUserAdminQuanziHuatiImageView.setVisibility(View.GONE);
					}

					/* -----------------楼主用户---------------- */
					if (userinfo != null && userinfo.getNickname() != null && quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && userinfo.getNickname().equalsIgnoreCase(quanziHuatiMessage.getUserinfo().getNickname())) {
						// The origin-poster icon goes to a commenter whose nickname equals the
						// topic author's, ignoring case, so "Ann" and "ANN" both match. A null
						// topic nickname never matches, because equalsIgnoreCase(null) returns
						// false. The flag-1 branch repeats the same test.
						usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.GONE);
					}
					/*----------------------用户等级图片------------------------*/
					usercommentUserLevelQuanziHuatiImageView.setVisibility(View.GONE);
				} else {
					usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.GONE);
					usercommentUsersVipQuanziHuatiImageView.setVisibility(View.GONE);
					usercommentUserVipQuanziHuatiImageView.setVisibility(View.GONE);
					usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.GONE);
					// 圈主用户
					if (userinfo != null && userinfo.getQz_admin() == UserInfo.QUANZI_ADMIN) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						usercommentUserAdminQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						usercommentUserAdminQuanziHuatiImageView.setVisibility(View.GONE);
					}

					/* -----------------楼主用户---------------- */
					if (userinfo != null && userinfo.getNickname() != null && quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && userinfo.getNickname().equalsIgnoreCase(quanziHuatiMessage.getUserinfo().getNickname())) {
						usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.GONE);
					}
					// 用户等级图片
					if (userinfo != null && userinfo.getLevel_img() != null && !userinfo.getLevel_img().equalsIgnoreCase("") && !userinfo.getLevel_img().equalsIgnoreCase("null")) {
						String userLevelImg = userinfo.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							usercommentUserLevelQuanziHuatiImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							usercommentUserLevelQuanziHuatiImageView.setTag(imageTag);
							imageManager.getLoader().load(usercommentUserLevelQuanziHuatiImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							usercommentUserLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else {
						usercommentUserLevelQuanziHuatiImageView.setVisibility(View.GONE);
					}
				}

			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");

				// Without userinfo the whole row and every badge are hidden.
				usercommentLevelVerifyQuanziHuatiRelativeLayout.setVisibility(View.GONE);
				usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.GONE);
				usercommentUsersVipQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserVipQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserAdminQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserLevelQuanziHuatiImageView.setVisibility(View.GONE);
			}
		} else if (type == 7) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD>>>>>>");
			initViewType(type);
			// The head types 7, 8, 90 and 91 differ only in which helper draws the avatar. Each
			// takes the user from userinfo and passes a missing pendant on as a null URL and a
			// null title.
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				updateUserPendant(userinfo, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendant(userinfo, null, null);
			}

		} else if (type == 8) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD_MIDDLE>>>>>>");
			initViewType(type);
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				updateUserPendantMiddle(userinfo, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendantMiddle(userinfo, null, null);
			}

		} else if (type == 90) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD_MIN>>>>>>");
			initViewType(type);
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				updateUserPendantMin(userinfo, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendantMin(userinfo, null, null);
			}
		} else if (type == 91) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD_MIN_PORTRAIT>>>>>>");
			initViewType(type);
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				updateUserPendantMinPortrait(userinfo, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendantMinPortrait(userinfo, null, null);
			}
		} else if (type == 10) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD_IDOL>>>>>>");
			initViewType(type);
			// The idol head draws from userHeadMiddleUrl, not from userinfo.
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				updateUserPendantIdol(userHeadMiddleUrl, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendantIdol(userHeadMiddleUrl, null, null);
			}
		} else if (type == 11) {
			// Types 11 and 12 share updateUserNickName and pass type on; that is the only
			// difference between the two branches. Type 11 logs through Logs.i rather than Logger.
			Logs.i(">>>>>>++++++type == IDOL_USER_LOGO_TYPE_NICKNAME>>>>>>");
			initViewType(type);
			updateUserNickName(userinfo, type);
		} else if (type == 12) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_NICKNAME_BOLD>>>>>>");
			initViewType(type);
			updateUserNickName(userinfo, type);
		}

	}
}
