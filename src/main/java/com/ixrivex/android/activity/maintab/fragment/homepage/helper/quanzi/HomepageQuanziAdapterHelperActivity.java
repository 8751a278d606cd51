/*
 * Binds one circle-topic post (a QuanziHuatiMessage) to a recycled list row held by a
 * BaseViewHolder, and sets up that row's click handlers. convert looks up the row's views into a
 * new ItemViewHolder and reads the post's fields. It then sets separators, video area, avatar,
 * nickname, activity logo, title and text, relative time, view count, cover and counters. Tapping
 * like flips the like state on the shared message object, updates the icon and count at once, and
 * sends the change to the server. It also calls initUpMainQuanziHuatiDetail_like, which builds the
 * analytics event for that tap.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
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
 * Holds only static members and no instance state, so callers use it as a utility and never
 * instantiate it; TAG prefixes every log line written here.
 */
public class HomepageQuanziAdapterHelperActivity {

	public static final String TAG = "HomepageQuanziAdapterHelperActivity";


	/**
	 * Plain bag of view references, built anew on every convert call rather than stored on the
	 * row, so nothing here survives between binds; anything a recycled view still shows from an
	 * earlier post must be reset explicitly, as convert does for the avatar and activity logo.
	 */
	public static class ItemViewHolder {

		//root
		public RelativeLayout rootviewRelativeLayout;

		public RelativeLayout publishTitleRelativeLayout;
		public RoundedImageView userHeadIdolImageView;
		public RelativeLayout publishTitleRightRelativeLayout;
		public TextView publishIdolnameTextView;
		public LinearLayout publishTimeLinearLayout;
		public TextView publishFromTextView;
		public TextView publishTimeTextView;
		public TextView publishViewTextView;
		public ImageView idolActivityLogoImageView;
		public TextView feedTypeTextView;
		public RelativeLayout publishcontentRelativeLayout;
		public TextView publishTitleTextView;
		public TextView publishcontentTextView;
		public RelativeLayout publishVideoRelativeLayout;
		public ImageView publishVideoImageView;
		public RelativeLayout publishVideoTypeRelativeLayout;
		public LinearLayout publishVideoTypeUrlLinearLayout;
		public ImageView publishVideoTypeUrlImageView;
		public TextView publishVideoTypeUrlTextView;
		public LinearLayout publishVideoTypeWebLinearLayout;
		public ImageView publishVideoTypeWebImageView;
		public TextView publishVideoTypeWebTextView;
		public RelativeLayout publishstateRelativeLayout;
		public LinearLayout publishLinkLinearLayout;
		public ImageView publishLinkImageView;
		public TextView publishLinkTextView;
		public LinearLayout publishstateLinearLayout;
		public LinearLayout publishshareLinearLayout;
		public ImageView publishshareNumImageView;
		public TextView publishshareNumTextView;
		public LinearLayout publishcomLinearLayout;
		public ImageView publishcomNumImageView;
		public TextView publishcomNumTextView;
		public LinearLayout publishZanLinearLayout;
		public ImageView publishZanNumImageView;
		public TextView publishZanNumTextView;

		public View lineTopView;
		public View lineBottomView;
		public View lineBottomViewHomepage;
	}

	/**
	 * Binds one row. publishBaseTime is the reference time for the relative publish time,
	 * jumpQuanziHuatiDetailPre and quanziNew are passed unchanged into every detail jump, and
	 * idolLastTopPostSize sets how many leading rows lose their top separator; starinfo is only
	 * forwarded to the analytics helper.
	 */
	public static void convert(final Context context, BaseViewHolder helper, final QuanziNew quanziNew, final QuanziHuatiMessage quanziHuatiMessage, final StarInfoListItem starinfo, final String publishBaseTime, final String idolTopMessageTime, final int jumpQuanziHuatiDetailPre, final int idolLastTopPostSize) {
		// Layout position counts every row the RecyclerView lays out, so header rows added by the
		// adapter shift this value and with it the separator check below.
		int viewPos = helper.getLayoutPosition();
		final ItemViewHolder circleItemViewHolder = new ItemViewHolder();
		//root
		circleItemViewHolder.rootviewRelativeLayout = helper.getView(R.id.rl_root_view);

		circleItemViewHolder.publishTitleRelativeLayout = helper.getView(R.id.rl_publish_title);
		circleItemViewHolder.userHeadIdolImageView = helper.getView(R.id.imgv_userhead_idol);
		circleItemViewHolder.publishTitleRightRelativeLayout = helper.getView(R.id.rl_publish_title_right);
		circleItemViewHolder.publishIdolnameTextView = helper.getView(R.id.tv_publish_idol_name);
		circleItemViewHolder.publishTimeLinearLayout = helper.getView(R.id.ll_publish_time);
		circleItemViewHolder.publishFromTextView = helper.getView(R.id.tv_publish_from);
		circleItemViewHolder.publishTimeTextView = helper.getView(R.id.tv_publish_time);
		circleItemViewHolder.publishViewTextView = helper.getView(R.id.tv_publish_view);
		circleItemViewHolder.idolActivityLogoImageView = helper.getView(R.id.imgv_idol_activity_logo);
		circleItemViewHolder.feedTypeTextView = helper.getView(R.id.tv_feed_type);
		circleItemViewHolder.publishcontentRelativeLayout = helper.getView(R.id.rl_publish_content);
		circleItemViewHolder.publishTitleTextView = helper.getView(R.id.tv_publish_title);
		circleItemViewHolder.publishcontentTextView = helper.getView(R.id.tv_publish_content);
		circleItemViewHolder.publishVideoRelativeLayout = helper.getView(R.id.rl_publish_video);
		circleItemViewHolder.publishVideoImageView = helper.getView(R.id.imgv_publish_video);
		circleItemViewHolder.publishVideoTypeRelativeLayout = helper.getView(R.id.rl_publish_video_type);
		circleItemViewHolder.publishVideoTypeUrlLinearLayout = helper.getView(R.id.ll_publish_video_type_url);
		circleItemViewHolder.publishVideoTypeUrlImageView = helper.getView(R.id.imgv_publish_video_type_url);
		circleItemViewHolder.publishVideoTypeUrlTextView = helper.getView(R.id.tv_publish_video_type_url);
		circleItemViewHolder.publishVideoTypeWebLinearLayout = helper.getView(R.id.ll_publish_video_type_web);
		circleItemViewHolder.publishVideoTypeWebImageView = helper.getView(R.id.imgv_publish_video_type_web);
		circleItemViewHolder.publishVideoTypeWebTextView = helper.getView(R.id.tv_publish_video_type_web);
		circleItemViewHolder.publishstateRelativeLayout = helper.getView(R.id.rl_publish_state);
		circleItemViewHolder.publishLinkLinearLayout = helper.getView(R.id.ll_publish_link);
		circleItemViewHolder.publishLinkImageView = helper.getView(R.id.imgv_publish_link);
		circleItemViewHolder.publishLinkTextView = helper.getView(R.id.tv_publish_link);
		circleItemViewHolder.publishstateLinearLayout = helper.getView(R.id.ll_publish_state);
		circleItemViewHolder.publishshareLinearLayout = helper.getView(R.id.ll_publish_share);
		circleItemViewHolder.publishshareNumImageView = helper.getView(R.id.imgv_publish_share_num);
		circleItemViewHolder.publishshareNumTextView = helper.getView(R.id.tv_publish_share_num);
		circleItemViewHolder.publishcomLinearLayout = helper.getView(R.id.ll_publish_com);
		circleItemViewHolder.publishcomNumImageView = helper.getView(R.id.imgv_publish_com_num);
		circleItemViewHolder.publishcomNumTextView = helper.getView(R.id.tv_publish_com_num);
		circleItemViewHolder.publishZanLinearLayout = helper.getView(R.id.ll_publish_zan);
		circleItemViewHolder.publishZanNumImageView = helper.getView(R.id.imgv_publish_zan_num);
		circleItemViewHolder.publishZanNumTextView = helper.getView(R.id.tv_publish_zan_num);

		circleItemViewHolder.lineTopView = helper.getView(R.id.view_line_top);
		circleItemViewHolder.lineBottomView = helper.getView(R.id.view_line_bottom);
		circleItemViewHolder.lineBottomViewHomepage = helper.getView(R.id.view_line_bottom_homepage);

		// quanziHuatiMessage is dereferenced right here, so callers must pass a non-null message.
		// These locals snapshot the post at bind time; the like handler deliberately reads live
		// values from quanziHuatiMessage instead, so a second tap sees the state the first tap
		// wrote.
		final String weiboNew_id = quanziHuatiMessage.get_id();
		String weiboNew_public_time = quanziHuatiMessage.getPublic_time();
		String weiboNew_recom_time = quanziHuatiMessage.getRecom_time();
		String weiboNew_text = quanziHuatiMessage.getText();
		String weiboNew_title = quanziHuatiMessage.getTitle();
		int weiboNew_is_top = quanziHuatiMessage.getIstop();
		int weiboNew_is_essence = quanziHuatiMessage.getIsessence();
		String wboNew_userid = quanziHuatiMessage.getUserid();
		int weiboNew_commentNum = quanziHuatiMessage.getComment_num();
		final UserInfo weiboNew_author = quanziHuatiMessage.getUserinfo();
		final ImgItemwithId[] weiboNew_images = quanziHuatiMessage.getImages();
		int weiboNew_video_status = quanziHuatiMessage.getVideo_status();
		int weiboNew_video_progress = quanziHuatiMessage.getVideo_progress();
		String weiboNew_videoid = quanziHuatiMessage.getVideoid();
		final StarPlanVideoDetailResponse weiboNew_starPlanVideoDetailResponse = quanziHuatiMessage.getVideo();
		final IdolVideoLocal weiboNew_idolVideoLocal = quanziHuatiMessage.getIdolVideoLocal();
		final AdIdol weiboNew_adIdol = quanziHuatiMessage.getAdIdol();
		final int weiboNew_is_activity = quanziHuatiMessage.getIs_activity();
		String weiboNew_ac_logo = quanziHuatiMessage.getAc_logo();
		final int weiboNew_shareNum = quanziHuatiMessage.getShare_num();
		final int weiboNew_attitude = quanziHuatiMessage.getAttitude();
		int weiboNew_isattituded = quanziHuatiMessage.getIsattituded();
		final int weiboNew_ViewNum = quanziHuatiMessage.getViews();

		// The images array and the other snapshot values below are only logged; the cover picture
		// comes from the attached video's images further down, not from these.
		if (weiboNew_images != null) {
			Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
			int totalimageNum = weiboNew_images.length;
			Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
		}
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + weiboNew_id);
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + weiboNew_public_time);
		Logger.LOG(TAG, ">>>>>>++++++recom_time ==" + weiboNew_recom_time);
		Logger.LOG(TAG, ">>>>>>++++++text ==" + weiboNew_text);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + weiboNew_title);
		Logger.LOG(TAG, ">>>>>>++++++is_top ==" + weiboNew_is_top);
		Logger.LOG(TAG, ">>>>>>++++++is_essence ==" + weiboNew_is_essence);
		Logger.LOG(TAG, ">>>>>>++++++userid ==" + wboNew_userid);
		Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + weiboNew_commentNum);
		Logger.LOG(TAG, ">>>>>>++++++author ==" + weiboNew_author);
		if (weiboNew_images != null) {
			Logger.LOG(TAG, ">>>>>>++++++images.length ==" + weiboNew_images.length);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++images ==null>>>>>>");
		}
		Logger.LOG(TAG, ">>>>>>++++++video_status ==" + weiboNew_video_status);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++video_progress ==" + weiboNew_video_progress);
		Logger.LOG(TAG, ">>>>>>++++++videoid ==" + weiboNew_videoid);
		Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse ==" + weiboNew_starPlanVideoDetailResponse);
		Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal ==" + weiboNew_idolVideoLocal);
		Logger.LOG(TAG, ">>>>>>++++++adIdol ==" + weiboNew_adIdol);
		Logger.LOG(TAG, ">>>>>>++++++is_activity ==" + weiboNew_is_activity);
		Logger.LOG(TAG, ">>>>>>++++++ac_logo ==" + weiboNew_ac_logo);
		Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + weiboNew_shareNum);
		Logger.LOG(TAG, ">>>>>>++++++attitude ==" + weiboNew_attitude);
		Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + weiboNew_isattituded);

		//隐藏上边线
		if (viewPos <= idolLastTopPostSize) {
			circleItemViewHolder.lineTopView.setVisibility(View.GONE);
		} else {
			circleItemViewHolder.lineTopView.setVisibility(View.VISIBLE);
		}

		// Both bottom-line settings are fixed regardless of position, so every row bound here uses
		// the homepage bottom separator and never the plain one.
		circleItemViewHolder.lineBottomView.setVisibility(View.GONE);
		circleItemViewHolder.lineBottomViewHomepage.setVisibility(View.VISIBLE);

		//点击跳转
		circleItemViewHolder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
				JumpUtil.jump2CircleThemeDetailActivity(context, quanziNew, quanziHuatiMessage, 17008, jumpQuanziHuatiDetailPre);
			}
		});
		//点击跳转
		circleItemViewHolder.publishVideoImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew, quanziHuatiMessage, 17008, jumpQuanziHuatiDetailPre);
			}
		});
		// The video area is shown only when url_source is non-null, not empty, and not the literal
		// text "null" in any letter case; the server can send that text, so each string field in
		// this class gets the same three-part test.
		if (weiboNew_starPlanVideoDetailResponse != null && weiboNew_starPlanVideoDetailResponse.getUrl_source() != null && !weiboNew_starPlanVideoDetailResponse.getUrl_source().equalsIgnoreCase("") && !weiboNew_starPlanVideoDetailResponse.getUrl_source().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.getUrl_source !=null>>>>>>");
			circleItemViewHolder.publishVideoRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			circleItemViewHolder.publishVideoRelativeLayout.setVisibility(View.GONE);
		}
		//点击跳转
		circleItemViewHolder.publishVideoRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishVideoRelativeLayout>>>>>>");
				JumpUtil.jumpToMainQuanziHuatiDetail(context, quanziNew
						, quanziHuatiMessage, 17008, jumpQuanziHuatiDetailPre);
			}
		});
		// All remaining binding, including like, share, avatar and counters, happens inside this
		// branch.
		if (quanziHuatiMessage != null) {
			// Captured into finals so the click listener can repaint this row's like icon and
			// count directly without rebinding the row.
			final ImageView inlineappreciateImageView = circleItemViewHolder.publishZanNumImageView;
			final TextView inlineappreciateTextView = circleItemViewHolder.publishZanNumTextView;
			circleItemViewHolder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
					// Login state 1 counts as logged in; any other value skips the like entirely
					// and sends the user to the login flow instead.
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						// 非连续点击
						if (IdolUtil.isFastDoubleClick(1000)) {
							return;
						}
						// Without network nothing is toggled locally either; the user only sees a
						// toast, so the UI never shows a like that was not sent.
						if (IdolUtil.checkNet(context)) {
							// Currently liked, so this branch unlikes. The analytics helper
							// receives 1 here and 0 in the other branch, that is, the state before
							// the tap.
							if (quanziHuatiMessage.getIsattituded() == 1) {
								initUpMainQuanziHuatiDetail_like(1, quanziNew
										, quanziHuatiMessage, starinfo);
								// The icon, flag and count change before the request is sent and
								// are never rolled back: the response listener only logs, so after
								// a failed request the row still shows the toggled state.
								IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(inlineappreciateImageView), R.drawable.ic_inline_appreciate_large);
								quanziHuatiMessage.setIsattituded(0);
								// The count is clamped at zero: an attitude of 5 becomes 4, while
								// an attitude of 0 stays 0 instead of going to -1.
								int newAttitude = 0;
								if (quanziHuatiMessage.getAttitude() - 1 >= 0) {
									newAttitude = quanziHuatiMessage.getAttitude() - 1;
								}
								quanziHuatiMessage.setAttitude(newAttitude);
								// After unliking, a zero count shows the text "0" using formatNum,
								// whereas a fresh bind shows empty text for zero and formats with
								// formatNum2, so the label can differ until the row is rebound.
								if (quanziHuatiMessage.getAttitude() > 0) {
									inlineappreciateTextView.setText("" + StringUtil.formatNum(quanziHuatiMessage.getAttitude()));
								} else {
									inlineappreciateTextView.setText("" + 0);
								}
								inlineappreciateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
								//主圈话题引用赞接口
								String qzid = quanziHuatiMessage.getQzid();
								String id = quanziHuatiMessage.get_id();
								//"0":取消,"1":赞
								MainQuanziHuatiAttitudeRequest request = new MainQuanziHuatiAttitudeRequest.Builder(qzid, id, "0").create();
								// The request is fire-and-forget: success and RestException are
								// both only logged, and neither is surfaced to the user.
								RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
									@Override
									public void onComplete(MainQuanziHuatiAttitudeResponse response) {
										Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse Finish>>>>");
									}

									@Override
									public void onRestException(RestException e) {
										Logger.LOG(TAG, e.toString());
									}
								});
							} else if (quanziHuatiMessage.getIsattituded() == 0) {
								initUpMainQuanziHuatiDetail_like(0, quanziNew
										, quanziHuatiMessage, starinfo);
								IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(inlineappreciateImageView), R.drawable.ic_inline_appreciated_large);
								quanziHuatiMessage.setIsattituded(1);
								// No upper bound is applied when incrementing; a count of 9
								// becomes 10 and is shown in red with the liked icon.
								int newAttitude = quanziHuatiMessage.getAttitude() + 1;
								quanziHuatiMessage.setAttitude(newAttitude);
								inlineappreciateTextView.setText("" + StringUtil.formatNum(quanziHuatiMessage.getAttitude()));
								inlineappreciateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
								//主圈话题引用赞接口
								String qzid = quanziHuatiMessage.getQzid();
								String id = quanziHuatiMessage.get_id();
								//"0":取消,"1":赞
								MainQuanziHuatiAttitudeRequest request = new MainQuanziHuatiAttitudeRequest.Builder(qzid, id, "1").create();
								RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
									@Override
									public void onComplete(MainQuanziHuatiAttitudeResponse response) {
										Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse Finish>>>>");
									}

									@Override
									public void onRestException(RestException e) {
										Logger.LOG(TAG, e.toString());
									}
								});
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						// Logged-out taps never touch the message or the views, so the like state
						// is unchanged when the user returns from login.
						IdolUtil.jumpTouserLogin();
					}
				}
			});

			//点击图标分享
			circleItemViewHolder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
					ShareSdkManagerUtil.getInstance().shareQuanziFeed(quanziNew, quanziHuatiMessage);
				}
			});

			// An avatar is loaded only from a usable middle_pic. Otherwise the view is left empty.
			circleItemViewHolder.userHeadIdolImageView.setImageDrawable(null);
			// Clearing the drawable first matters because rows are recycled: without it a post
			// whose author has no usable middle_pic would keep the previous post's avatar.
			if (weiboNew_author != null && weiboNew_author.getImage() != null && weiboNew_author.getImage().getMiddle_pic() != null && !weiboNew_author.getImage().getMiddle_pic().equalsIgnoreCase("") && !weiboNew_author.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++author.getImage ==" + weiboNew_author.getImage());
				String photoUrl = weiboNew_author.getImage().getMiddle_pic();
				if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, circleItemViewHolder.userHeadIdolImageView);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author.getImage ==null>>>>>>");
			}
			// A missing nickname makes the name INVISIBLE rather than GONE, so the title row keeps
			// its layout and the time line does not move up.
			if (weiboNew_author != null && weiboNew_author.getNickname() != null && !weiboNew_author.getNickname().equalsIgnoreCase("") && !weiboNew_author.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
				circleItemViewHolder.publishIdolnameTextView.setText(weiboNew_author.getNickname());
				circleItemViewHolder.publishIdolnameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
				circleItemViewHolder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
			}

			//设置活动logo
			circleItemViewHolder.idolActivityLogoImageView.setImageDrawable(null);
			if (weiboNew_ac_logo != null && !weiboNew_ac_logo.equalsIgnoreCase("") && !weiboNew_ac_logo.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++ac_logo != null>>>>>>");
				GlideManager.loadCommonImg(IdolApplication.getContext(), weiboNew_ac_logo, circleItemViewHolder.idolActivityLogoImageView);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++ac_logo == null>>>>>>");
			}
			// Title and text both go through BrowserUtil.extractMentionToLink with flag 0 instead
			// of plain setText, so mentions in them are turned into links by that helper.
			if (quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")) {
				BrowserUtil.extractMentionToLink(circleItemViewHolder.publishTitleTextView, quanziHuatiMessage.getTitle(), 0);
				circleItemViewHolder.publishTitleTextView.setVisibility(View.VISIBLE);
			} else {
				circleItemViewHolder.publishTitleTextView.setVisibility(View.GONE);
			}
			if (quanziHuatiMessage.getText() != null && !quanziHuatiMessage.getText().equalsIgnoreCase("") && !quanziHuatiMessage.getText().equalsIgnoreCase("null")) {
				BrowserUtil.extractMentionToLink(circleItemViewHolder.publishcontentTextView, quanziHuatiMessage.getText(), 0);
				circleItemViewHolder.publishcontentTextView.setVisibility(View.VISIBLE);
			} else {
				circleItemViewHolder.publishcontentTextView.setVisibility(View.GONE);
			}
			// The content container stays visible when either the title or the text is usable and
			// is hidden only when both are missing, e.g. a video-only post.
			if (quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")) {
				circleItemViewHolder.publishcontentRelativeLayout.setVisibility(View.VISIBLE);
			} else if (quanziHuatiMessage.getText() != null && !quanziHuatiMessage.getText().equalsIgnoreCase("") && !quanziHuatiMessage.getText().equalsIgnoreCase("null")) {
				circleItemViewHolder.publishcontentRelativeLayout.setVisibility(View.VISIBLE);
			} else {
				circleItemViewHolder.publishcontentRelativeLayout.setVisibility(View.GONE);
			}

			//设置发布时间
			String publishTime = publishBaseTime;
			StringUtil.publishTimeFriendlyTimeBefor(weiboNew_public_time, publishTime, circleItemViewHolder.publishTimeTextView);

			//设置观看人数
			if (weiboNew_ViewNum > 0) {
				String publishViewTime = StringUtil.formatNum18(weiboNew_ViewNum);
				circleItemViewHolder.publishViewTextView.setText(publishViewTime + "阅");
				circleItemViewHolder.publishViewTextView.setVisibility(View.VISIBLE);
			} else {
				circleItemViewHolder.publishViewTextView.setVisibility(View.INVISIBLE);
			}

			//设置图片
			if (weiboNew_starPlanVideoDetailResponse != null && weiboNew_starPlanVideoDetailResponse.getImages() != null) {
				ImgItemwithId[] imagesVideoPhoto = weiboNew_starPlanVideoDetailResponse.getImages();
				if (imagesVideoPhoto != null && imagesVideoPhoto.length > 0 && imagesVideoPhoto[0] != null && imagesVideoPhoto[0].getImg_url() != null) {
					Logger.LOG(TAG, ">>>>>>++++++ imagesVideoPhoto != null>>>>>>");
					ImgItem imgItem = imagesVideoPhoto[0].getImg_url();
					String photoUrl = "";
					if (imgItem != null && imgItem.getC480x270_pic() != null && !imgItem.getC480x270_pic().equalsIgnoreCase("") && !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
						photoUrl = imgItem.getC480x270_pic();
						Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
						if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, circleItemViewHolder.publishVideoImageView);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
					}
				}
			}

			//设置分享数
			if (weiboNew_shareNum > 0) {
				circleItemViewHolder.publishshareNumTextView.setText("" + (StringUtil.formatNum2(weiboNew_shareNum)));
			} else {
				circleItemViewHolder.publishshareNumTextView.setText("");
			}

			//设置评论数
			if (weiboNew_commentNum > 0) {
				circleItemViewHolder.publishcomNumTextView.setText("" + (StringUtil.formatNum2(weiboNew_commentNum)));
			} else {
				circleItemViewHolder.publishcomNumTextView.setText("");
			}

			//设置点赞数
			if (weiboNew_attitude > 0) {
				circleItemViewHolder.publishZanNumTextView.setText("" + (StringUtil.formatNum2(weiboNew_attitude)));
			} else {
				circleItemViewHolder.publishZanNumTextView.setText("");
			}

			//判断是否点赞
			if (weiboNew_isattituded == 1) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(circleItemViewHolder.publishZanNumImageView), R.drawable.ic_inline_appreciated_large);
				circleItemViewHolder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
			} else if (weiboNew_isattituded == 0) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(circleItemViewHolder.publishZanNumImageView), R.drawable.ic_inline_appreciate_large);
				circleItemViewHolder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++weiboNew == null>>>>>>");
		}
	}

	/**
	 * Builds the analytics properties for a like tap and sends them under the event name
	 * MainQuanziHuatiDetail_like. Circle fields prefer quanziNew and fall back to the post's
	 * embedded circle, then to an empty string. The whole body is wrapped in try/catch, so any
	 * exception stops the report without reaching the click handler.
	 */
	public static void initUpMainQuanziHuatiDetail_like(int typeLike, QuanziNew quanziNew
			, QuanziHuatiMessage quanziHuatiMessage, StarInfoListItem starinfo) {
		try {
			Map<String, String> properties = new HashMap<String, String>();
			// The post id is read before any null check, so a null quanziHuatiMessage throws here;
			// the catch below absorbs it and no event is sent.
			properties.put("post_id", quanziHuatiMessage.get_id());
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				properties.put("circle_name", quanziNew.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				properties.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
			} else {
				properties.put("circle_name", "");
			}
			// Same fallback order as circle_name: quanziNew's id when usable, otherwise the post's
			// circle id, otherwise an empty string.
			if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
				properties.put("circle_id", quanziNew.get_id());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				properties.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
			} else {
				properties.put("circle_id", "");
			}
			// Sent as the string "1" or "0", whatever the caller passed as typeLike.
			properties.put("like", typeLike + ""); //是否喜欢
			int starid = 0;
			String title;
			// Star fields come from quanziNew only when its starid is positive. Example: quanziNew
			// starid 0 and the post's circle has a usable id and starid 7, so star_id becomes "7"
			// and star_name that circle's title; with neither source, star_id is "0" and star_name
			// is empty.
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starid = quanziNew.getStarid();
				title = quanziNew.getTitle();
			} else if (quanziHuatiMessage != null && quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
				starid = quanziHuatiMessage.getQuanzi().getStarid();
				title = quanziHuatiMessage.getQuanzi().getTitle();
			} else {
				title = "";
			}
			properties.put("star_id", starid + "");
			properties.put("star_name", title);
			if (quanziHuatiMessage != null) {
				// post_type carries the post's is_activity value as a string, falling back to "0"
				// when there is no message.
				properties.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				properties.put("post_type", 0 + "");
			}
			ReportApi.mtaRequst(properties, "MainQuanziHuatiDetail_like");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
