package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

/**
 * The span classes are inner classes because they read the adapter's context for colours and for
 * navigation, so context must be set before any span is drawn or clicked.
 */
public class MainQuanziHuatisocialDetailReplyAdapter extends BaseAdapter {

	private Context context;


	/**
	 * Clearing the highlight colour keeps the tapped span from showing a coloured press
	 * background. Views that are not TextViews are left as they are.
	 */
	private void avoidHintColor(View view) {
		if (view instanceof TextView)
			((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
	}

	/**
	 * Every value getItemViewType returns must lie in 0 to 5. A larger value makes BaseAdapter's
	 * view recycling fail.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}

	/**
	 * The id is the row position, so ids move when rows are inserted or removed and are not
	 * stable.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	// Clickable span on a reply target; a click asks for replying to that reply
	public class commentUserReplyClickableSpan extends ClickableSpan {
		private String commentid;
		private String recommentid;
		private String recommentUserid;
		private String userNickname;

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

		public String getRecommentUserid() {
			return recommentUserid;
		}

		public void setRecommentUserid(String recommentUserid) {
			this.recommentUserid = recommentUserid;
		}

		public String getUserNickname() {
			return userNickname;
		}

		public void setUserNickname(String userNickname) {
			this.userNickname = userNickname;
		}

		public commentUserReplyClickableSpan(String commentid, String recommentid, String recommentUserid, String userNickname) {
			super();
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.recommentUserid = recommentUserid;
			this.userNickname = userNickname;
		}

		@Override
		public void onClick(View view) {
			Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>>>>>>>++++++commentid ==" + commentid);
			Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
			Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
			// A null recommentid or the value "-1701" sends nothing, so such spans look like links
			// but do nothing when tapped.
			if (recommentid != null && !recommentid.equalsIgnoreCase("-1701")) {
				avoidHintColor(view);
				// 发送广播 Action为quanzi_huati_detail_comment_reply_all——查看全部回复按钮，发送recommentid，触发逻辑查看回复
				Intent intent = new Intent();
				intent.setAction("quanzi_huati_detail_comment_reply_all");
				Bundle bundle = new Bundle();
				// Receivers of this action tell its requests apart by "type" and read the other
				// extras by these exact keys; renaming a key or changing the number breaks them
				// silently.
				bundle.putInt("type", 10072);
				bundle.putString("commentid", commentid);
				bundle.putString("recommentid", recommentid);
				bundle.putString("recommentUserid", recommentUserid);
				// The nickname goes out under "recommentNickname", not under the field's own name.
				bundle.putString("recommentNickname", userNickname);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// super must run first: it sets the link colour and underline, and the lines below
			// override both, so swapping the order brings back the default link look.
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));// 字体颜色
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	/**
	 * Span on a user name; a tap opens that user's personal center and the text is drawn in the
	 * red theme colour without underline.
	 */
	public class commentUserNameClickableSpan extends ClickableSpan {
		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public commentUserNameClickableSpan(String userid) {
			super();
			this.userid = userid;
		}

		@Override
		public void onClick(View view) {
			Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>>>>>>>++++++userid ==" + userid);
			avoidHintColor(view);
			JumpUtil.jumpToPersonalCenter(context, userid);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));// 字体颜色
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	/**
	 * Style span that also forces the 85 percent text colour while drawing and measuring; the
	 * other overrides only call the parent.
	 */
	public class commentStyleSpan extends StyleSpan {
		public commentStyleSpan(int style) {
			super(style);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));// 字体颜色
			super.updateDrawState(ds);
		}
		@Override
		public void updateMeasureState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));// 字体颜色
			super.updateMeasureState(ds);
		}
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

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
	}

	/**
	 * Same as commentStyleSpan but uses the red theme colour, for mentions.
	 */
	public class commentAtStyleSpan extends StyleSpan {
		public commentAtStyleSpan(int style) {
			super(style);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));// 字体颜色
			super.updateDrawState(ds);
		}
		@Override
		public void updateMeasureState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));// 字体颜色
			super.updateMeasureState(ds);
		}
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

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
	}

	/**
	 * Cached child views of one comment row, so getView does not look them up again for a recycled
	 * row. One comment shows at most ten photo slots, each with a preview image and an image.
	 */
	class QuanziHuaticommentViewHolder {
		RelativeLayout huaticommentRelativeLayout;

		RelativeLayout quanziHuatiUserinfoRelativeLayout;
		RelativeLayout userHeadRelativeLayout;
		LinearLayout rootViewLinearLayout;

		ImageView userHeadImageView;
		ImageView vipImageView;
		ImageView userLevelImageView;
		ImageView verifyImageView;
		ImageView userPendantImageView;
		ImageView quanziHuatioriginPosterImageView;
		ImageView quanziHuaticommentMoreImageView;

		TextView quanziHuatiusernameTextView;
		TextView quanziHuatifloorTextView;
		TextView quanziHuatiTimeTextView;
		TextView quanziHuatiDescriptionTextView;

		View lineBottomView;
		View lineBottomLeftView;

		RelativeLayout lineBottomRelativeLayout;
		ImageView quanziHuatiAdminImageView;

		RelativeLayout quanziHuatifloorTimeRelativeLayout;
		
		LinearLayout quanziHuatiUserinfoLinearLayout;
		RelativeLayout levelVerifyRelativeLayout;
		ImageView fcImageView;
		
		// 晒图
		RelativeLayout quanziHuatiPhoto1RelativeLayout;
		ImageView quanziHuatiPhoto1PreImageView;
		ImageView quanziHuatiPhoto1ImageView;
		RelativeLayout quanziHuatiPhoto2RelativeLayout;
		ImageView quanziHuatiPhoto2PreImageView;
		ImageView quanziHuatiPhoto2ImageView;
		RelativeLayout quanziHuatiPhoto3RelativeLayout;
		ImageView quanziHuatiPhoto3PreImageView;
		ImageView quanziHuatiPhoto3ImageView;
		RelativeLayout quanziHuatiPhoto4RelativeLayout;
		ImageView quanziHuatiPhoto4PreImageView;
		ImageView quanziHuatiPhoto4ImageView;
		RelativeLayout quanziHuatiPhoto5RelativeLayout;
		ImageView quanziHuatiPhoto5PreImageView;
		ImageView quanziHuatiPhoto5ImageView;
		RelativeLayout quanziHuatiPhoto6RelativeLayout;
		ImageView quanziHuatiPhoto6PreImageView;
		ImageView quanziHuatiPhoto6ImageView;
		RelativeLayout quanziHuatiPhoto7RelativeLayout;
		ImageView quanziHuatiPhoto7PreImageView;
		ImageView quanziHuatiPhoto7ImageView;
		RelativeLayout quanziHuatiPhoto8RelativeLayout;
		ImageView quanziHuatiPhoto8PreImageView;
		ImageView quanziHuatiPhoto8ImageView;
		RelativeLayout quanziHuatiPhoto9RelativeLayout;
		ImageView quanziHuatiPhoto9PreImageView;
		ImageView quanziHuatiPhoto9ImageView;
		RelativeLayout quanziHuatiPhoto10RelativeLayout;
		ImageView quanziHuatiPhoto10PreImageView;
		ImageView quanziHuatiPhoto10ImageView;
	}

	/**
	 * Cached views of a single reply row.
	 */
	class QuanziHuatiReplyViewHolder {
		RelativeLayout huaticommentRelativeLayout;
		LinearLayout rootViewLinearLayout;
		TextView huaticommentTextView;
		View lineBottomView;
	}

	/**
	 * Cached views of the row that loads more replies.
	 */
	class QuanziHuatiReplyMoreViewHolder {
		RelativeLayout huaticommentMoreRelativeLayout;
		RelativeLayout huaticommentMoreLoadRelativeLayout;
		RelativeLayout rootViewRelativeLayout;
		LinearLayout huaticommentMoreLoadLinearLayout;
		TextView huaticommentMoreTextView;
		TextView huaticommentMoreLoadTextView;
		ImageView refreshImageView;
	}

	/**
	 * Cached views of the row shown when there are no replies.
	 */
	class QuanziHuatiReplyEmptyViewHolder {
		RelativeLayout rootViewEmptyRelativeLayout;
		TextView	   noReplyTextView;
		ImageView	   noReplyImageView;
		View 		   lineBottomView;					// 底部分割线
	}
	/**
	 * Cached views of the row shown while replies load.
	 */
	class QuanziHuatiReplyLoadViewHolder {
		LinearLayout loadingLinearLayout;// 加载文字提示
		ImageView	 refreshImageView;
		TextView	 loadingTextView;
		View 		 lineBottomView;// 底部分割线
	}


}
