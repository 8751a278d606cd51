package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.StarInteractionView;

/**
 * Adapter for the topic detail list; the inner spans and the page script bridge all use its
 * context and current message.
 */
public class MainQuanziHuatiDetailAdapter extends BaseAdapter {

	/**
	 * Used by the spans for resource colors, the reply broadcast and the profile jump.
	 */
	private Context context;

	/**
	 * May be null; openImage checks it before using it.
	 */
	private QuanziHuatiMessage quanziHuatiMessage;

	/**
	 * Span on a reply line; a tap broadcasts which comment and which user to reply to instead of
	 * acting directly.
	 */
	public class commentUserReplyClickableSpan extends ClickableSpan {

		private String commentid;// 评论id
		private String recommentid;// 回复id

		private String userNickname;// 回复用户的昵称
		private String userId;// 回复用户的user_id

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}

		public String getUserNickname() {
			return userNickname;
		}

		public void setUserNickname(String userNickname) {
			this.userNickname = userNickname;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public commentUserReplyClickableSpan(String commentid, String recommentid, String nickname, String userid) {
			super();
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.userNickname = nickname;
			this.userId = userid;
		}

		@Override
		public void onClick(View view) {

			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>>>>>>>++++++commentid ==" + this.commentid);
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>>>>>>>++++++recommentid ==" + this.recommentid);
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>>>>>>>++++++userNickname ==" + this.userNickname);

			MainQuanziHuatiDetailAdapter.this.avoidHintColor(view);
			Intent intent = new Intent();
			// Receivers match on this action and read the four extras under exactly these keys, so
			// renaming either side breaks the reply.
			intent.setAction("user_quanzi_huati_detail_comment_reply_direct");

			Bundle bundle = new Bundle();

			// Null ids are stored as null extras, so receivers must handle missing values.
			bundle.putString("commentid", this.commentid);
			bundle.putString("recommentid", this.recommentid);
			bundle.putString("userNickname", this.userNickname);
			bundle.putString("userId", this.userId);

			intent.putExtras(bundle);
			context.sendBroadcast(intent);// 发送广播
		}

		@Override
		public void updateDrawState(TextPaint tp) {// TextPaint
			// 可以更新文字的一切相关信息.也可以单独指定文字颜色等是否带下划线

			super.updateDrawState(tp);
			// Set after super, which applies the link color and underline; setting them first
			// would be overwritten.
			tp.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			tp.setUnderlineText(false);
			tp.clearShadowLayer();
		}
	}

	/**
	 * Span on a user name; a tap opens that user's personal center.
	 */
	public class commentUserNameClickableSpan extends ClickableSpan {

		private String userid;

		public String getUserid() {
			return userid;
		}


		public void setUserid(String userid) {
			this.userid = userid;
		}


		public commentUserNameClickableSpan(String userId) {
			super();
			this.userid = userId;
		}

		@Override
		public void onClick(View view) {

			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>>>>>>>++++++userid ==" + this.userid);
			MainQuanziHuatiDetailAdapter.this.avoidHintColor(view);
			JumpUtil.jumpToPersonalCenter(context, userid);
		}

		@Override
		public void updateDrawState(TextPaint tp) {// TextPaint
			// 可以更新文字的一切相关信息.也可以单独指定文字颜色等是否带下划线

			super.updateDrawState(tp);
			// Names are drawn in the red theme color, unlike reply spans, which use the 85%
			// transparent text color.
			tp.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			tp.setUnderlineText(false);
			tp.clearShadowLayer();
		}
	}

	/**
	 * Style span that also forces the 85% transparent text color; the other overrides only pass
	 * through to StyleSpan.
	 */
	public class commentStyleSpan extends StyleSpan {

		@Override
		public int describeContents() {
			return super.describeContents();
		}

		@Override
		public int getSpanTypeId() {
			return super.getSpanTypeId();
		}

		@Override
		public int getStyle() {
			return super.getStyle();
		}

		public commentStyleSpan(int style) {
			super(style);
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			// Color is set before super here because StyleSpan's super changes only the typeface,
			// so the color survives.
			tp.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(tp);
		}

		@Override
		public void updateMeasureState(TextPaint tp) {
			// The same color is applied in the measure pass, so measuring and drawing see matching
			// paint.
			tp.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateMeasureState(tp);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}

	}
    //网页中点击图片打开图集显示
	public class JavascriptInterface {

		private Context context;

		public JavascriptInterface(Context c) {
			this.context = c;
		}

		@android.webkit.JavascriptInterface
		public void openImage(String object, int index) {

			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++object ==" + object);
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++position ==" + index);
			String[] imageUrls = object.split(",");
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++====imageUrls ==>>>>" + imageUrls);
			// index must be between 0 and the number of URLs minus 1.
			String currentImageUrl = imageUrls[index];
			Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++====currentImageUrl ==>>>>" + currentImageUrl);

			// The gallery opens only when the message, its user info and a non-empty image array
			// are present; the URL list passed is the one from the page, not getImages().
			if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo()  != null&& quanziHuatiMessage.getImages() != null &&  quanziHuatiMessage.getImages().length > 0){
				JumpUtil.jumpToImageGallerynew(imageUrls,quanziHuatiMessage.getUserinfo().getNickname(), currentImageUrl, index);
			}
		}

	}

	/**
	 * Holder for the post body row: title, counters, share, collect and praise actions, video area
	 * and the WebView.
	 */
	class QuanziHuatiDetailViewHolder {

		RelativeLayout rootViewRelativeLayout;// 根视图

		RelativeLayout idolUserinfoRelativeLayout;
		RelativeLayout inlineDataRelativeLayout;// 阅读
		RelativeLayout inlineMoreRelativeLayout;// 收藏、赞、分享
		RelativeLayout detailBottomRelativeLayout;
		RelativeLayout detailBottomweiboRelativeLayout;
		View inlineViewcenter;
		View lineBottomView;
		View linecenterView;

		TextView quanziHuatiTitleTextView;// 贴子标题
		LinearLayout inlineViewcommentLinearLayout;// 阅读量、评论量
		TextView inlineViewTextView;// 阅读量
		TextView inlineViewPreTextView;// 阅读量
		TextView inlinecommentTextView;// 评论量
		TextView inlinecommentPreTextView;// 评论量

		LinearLayout inlineMoreshareLinearLayout;
		ImageView inlineMoreshareImageView;
		TextView inlineMoreshareTextView;
		LinearLayout inlineMorecollectionLinearLayout;
		ImageView inlineMorecollectionImageView;
		TextView inlineMorecollectionTextView;
		LinearLayout inlineMoreappreciateLinearLayout;
		ImageView inlineMoreappreciateImageView;
		TextView inlineMoreappreciateTextView;

		RelativeLayout publishVideoTypeRelativeLayout;// 视频区域
		RelativeLayout publishVideoRelativeLayout;

		// 视频类型为视频地址类型的
		LinearLayout publishVideoTypeUrlLinearLayout;
		ImageView publishVideoTypeUrlImageView;
		TextView publishVideoTypeUrlTextView;

		// 视频类型为h5页面地址的
		LinearLayout publishVideoTypeWebLinearLayout;
		ImageView publishVideoTypeWebImageView;
		TextView publishVideoTypeWebTextView;

		ImageView idolActivityLogoImageView;

		TextView detailFromweiboTextView;// 来自微博
		IdolUserLogoview idolUserLogoview;
		TextView detailHotMoviesTextView;

		WebView mainWebview;// WEB容器

		ImageView publishVideoImageView;

	}

	/**
	 * Holder for one comment row: up to ten photo slots and the first two replies plus a "more"
	 * entry.
	 */
	class QuanziHuaticommentViewHolder {

		RelativeLayout huaticommentRelativeLayout;
		IdolUserLogoview idolUserLogoview;
		TextView quanziHuatiDescriptionTextView;// 帖子内容
		RelativeLayout recommentRelativeLayout;// 前二名讨论区

		RelativeLayout recomment1RelativeLayout;// 前二名讨论区第一个区域
		TextView recomment1TextView;
		RelativeLayout recomment2RelativeLayout;// 前二名讨论区第二个区域
		TextView recomment2TextView;
		TextView recommentMoreTextView;// 前二名讨论区更多区域

		RelativeLayout lineBottomRelativeLayout;// 点赞、底部线区域
		LinearLayout praiseLinearLayout;// 点赞区域
		ImageView praiseImageView;
		TextView praiseTextView;
		View lineBottomLeftView;
		View lineBottomView;

		LinearLayout rootViewLinearLayout;

		ImageView quanziHuatiPhoto1PreImageView;
		ImageView quanziHuatiPhoto1ImageView;
		RelativeLayout quanziHuatiPhoto1RelativeLayout;

		ImageView quanziHuatiPhoto2PreImageView;
		ImageView quanziHuatiPhoto2ImageView;
		RelativeLayout quanziHuatiPhoto2RelativeLayout;

		ImageView quanziHuatiPhoto3PreImageView;
		ImageView quanziHuatiPhoto3ImageView;
		RelativeLayout quanziHuatiPhoto3RelativeLayout;

		ImageView quanziHuatiPhoto4PreImageView;
		ImageView quanziHuatiPhoto4ImageView;
		RelativeLayout quanziHuatiPhoto4RelativeLayout;

		ImageView quanziHuatiPhoto5PreImageView;
		ImageView quanziHuatiPhoto5ImageView;
		RelativeLayout quanziHuatiPhoto5RelativeLayout;

		ImageView quanziHuatiPhoto6PreImageView;
		ImageView quanziHuatiPhoto6ImageView;
		RelativeLayout quanziHuatiPhoto6RelativeLayout;

		ImageView quanziHuatiPhoto7PreImageView;
		ImageView quanziHuatiPhoto7ImageView;
		RelativeLayout quanziHuatiPhoto7RelativeLayout;

		ImageView quanziHuatiPhoto8PreImageView;
		ImageView quanziHuatiPhoto8ImageView;
		RelativeLayout quanziHuatiPhoto8RelativeLayout;

		ImageView quanziHuatiPhoto9PreImageView;
		ImageView quanziHuatiPhoto9ImageView;
		RelativeLayout quanziHuatiPhoto9RelativeLayout;

		ImageView quanziHuatiPhoto10PreImageView;
		ImageView quanziHuatiPhoto10ImageView;
		RelativeLayout quanziHuatiPhoto10RelativeLayout;

	}

	/**
	 * Holder for the comment header with the hot, reverse and all tabs and the comment count.
	 */
	class QuanziHuaticommentTopViewHolder {

		LinearLayout rootViewRelativeLayout;
		RelativeLayout quanziHuaticommentRelativeLayout;//评论区域
		RelativeLayout quanziHuaticommentNumRelativeLayout;//评论区域

		RelativeLayout tabcommentHotRelativeLayout;
		ImageView commentHotImageView;
		TextView commentHotTextView;
		View commentHotlineView;

		RelativeLayout tabcommentReverseRelativeLayout;
		ImageView commentReverseImageView;
		TextView commentReverseTextView;
		View commentReverselineView;

		RelativeLayout tabcommentAllRelativeLayout;
		ImageView commentAllImageView;
		TextView commentAllTextView;
		View commentAlllineView;
		StarInteractionView starInteractionView;

		TextView quanziHuaticommentNumTextView;
	}

	class QuanziHuaticommentAllViewHolder {

		RelativeLayout rootViewRelativeLayout;
	}

	/**
	 * Holder for the loading and retry row below the comments.
	 */
	class QuanziHuaticommentLoadingTip {

		LinearLayout loadingLinearLayout;
		TextView loadingTextView;
		ImageView refreshImageView;
	}

	/**
	 * Holder shown when there are no comments yet.
	 */
	class QuanziHuaticommentBlankViewHolder {

		LinearLayout rootViewLinearLayout;
		ImageView quanziHuatishafaImageView;
		TextView quanziHuatishafaTextView;
	}

	class HomePageIdolshopItemViewHolder {
		RelativeLayout rootViewRelativeLayout;
		ImageView idolshopPhotoImageView;
		RelativeLayout idolshopPriceRelativeLayout;
		TextView idolshopPriceTextView;
		RelativeLayout idolshopPhotoRelativeLayout;
		TextView idolshopTitleTextView;

		ImageView idolshopFreeshippingImageView;
		View viewLineBottomLeft;
		View viewLineBottom;
		RelativeLayout lineBottomRelativeLayout;
	}

	class HomePageIdolshopseriesViewHolder {
		RelativeLayout rootViewRelativeLayout;
		ImageView idolshopPhotoImageView;
		RelativeLayout idolshopPhotoRelativeLayout;
		TextView idolshopTitleTextView;
        TextView idolshopDetailTextView;
		View viewLineBottomLeft;
		View viewLineBottom;
		RelativeLayout lineBottomRelativeLayout;
	}

}
