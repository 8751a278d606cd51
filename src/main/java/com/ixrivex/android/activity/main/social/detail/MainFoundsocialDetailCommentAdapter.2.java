package com.ixrivex.android.activity.main.social.detail;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class MainFoundsocialDetailCommentAdapter {


	/**
	 * Makes the tap highlight that a TextView draws behind a clicked span transparent. Views that
	 * are not TextViews are left unchanged.
	 */
	private static void avoidHintColor(View view) {
		if(view instanceof TextView)
			((TextView) view).setHighlightColor(IdolApplication.getContext().getResources().getColor(android.R.color.transparent));
	}


	/**
	 * A style span that also paints its text and measure state in the red color.
	 */
	public static class commentAtStyleSpan extends StyleSpan
	{
		public commentAtStyleSpan(int style) {
			super(style);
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
		public int describeContents() {
			return super.describeContents();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}

		/**
		 * The color is set before super because StyleSpan only changes the typeface and leaves the
		 * color alone. Measure state gets the same color so both passes stay consistent.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.idol_normal_color_red));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {
			ds.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.idol_normal_color_red));
			super.updateMeasureState(ds);
		}

	};


	/**
	 * Works like commentAtStyleSpan, but uses the 85 transparent color instead of red.
	 */
	public static class commentStyleSpan extends StyleSpan
	{
		public commentStyleSpan(int style) {
			super(style);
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
		public int describeContents() {
			return super.describeContents();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}

		@Override
		public void updateDrawState(TextPaint ds) {

			ds.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {

			ds.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.textview_color_transparent_85));
			super.updateMeasureState(ds);

		}

	};




	/**
	 * Tapping this span opens the personal center for userid. The id is read at click time, so
	 * setUserid changes the target of later clicks.
	 */
	public static class commentUserNameClickableSpan extends ClickableSpan{

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		private String userid;

		public commentUserNameClickableSpan(String puserid) {
			this.userid = puserid;

		}

		@Override
		public void onClick(View widget) {
			Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>++++++onClick>>>>>>");

			Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>>>>>>>++++++userid ==" +userid);

			avoidHintColor(widget);

			JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userid);

		}
		@Override
		public void updateDrawState(TextPaint ds) {

			// Super must run first. ClickableSpan sets the link color and turns underline on
			// there, so swapping the order would lose the color and underline settings below.
			super.updateDrawState(ds);

			ds.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.idol_normal_color_red));
			ds.setUnderlineText(false); // 去掉下划线
			ds.clearShadowLayer(); // 去掉阴影
		}

	}


	/**
	 * Tapping this span broadcasts the comment ids plus the nickname and user id. The fields are
	 * read at click time, so setters change what the next click sends.
	 */
	public static class commentUserReplyClickableSpan extends ClickableSpan{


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

		private String commentid;
		private String recommentid;
		private String userNickname;
		private String userId;

		public commentUserReplyClickableSpan(String pcommentid,String precommentid,String puserNickname,String puserId) {
			this.commentid = pcommentid;
			this.recommentid = precommentid;
			this.userNickname = puserNickname;
			this.userId = puserId;

		}

		@Override
		public void onClick(View widget) {
			Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>++++++onClick>>>>>>");

			Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>>>>>>>++++++commentid ==" +commentid);

			Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>>>>>>>++++++recommentid ==" +recommentid);

			Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>>>>>>>++++++userNickname ==" +userNickname);

			avoidHintColor(widget);

			Intent intent =new Intent();
			intent.setAction("user_quanzi_huati_detail_comment_reply_direct");

			// Receivers of this action read these four keys by name. Renaming a key or the action
			// string means the values no longer reach them.
			Bundle extras = new Bundle();
			extras.putString("commentid", commentid);
			extras.putString("recommentid", recommentid);
			extras.putString("userNickname", userNickname);
			extras.putString("userId", userId);
			intent.putExtras(extras);

			IdolApplication.getContext().sendBroadcast(intent);

		}
		@Override
		public void updateDrawState(TextPaint ds) {

			// Super runs first for the same reason as in the name span, so the 85 transparent
			// color replaces the default link color.
			super.updateDrawState(ds);

			ds.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.textview_color_transparent_85));
			ds.setUnderlineText(false); // 去掉下划线
			ds.clearShadowLayer(); // 去掉阴影
		}

	}

	/**
	 * Holds one comment row's views: two inline recomment slots with a "more" text, and ten photo
	 * slots, each with a container, an image and a pre image view.
	 */
	public static class QuanziHuaticommentViewHolder {

		public LinearLayout rootViewLinearLayout;

		public IdolUserLogoview idolUserLogoview;

		public TextView quanziHuatiDescriptionTextView;


		public LinearLayout praiseLinearLayout;
		public ImageView praiseImageView;
		public TextView praiseTextView;

		public RelativeLayout recommentRelativeLayout;

		public RelativeLayout recomment1RelativeLayout;
		public TextView recomment1TextView;

		public RelativeLayout recomment2RelativeLayout;
		public TextView recomment2TextView;

		public TextView recommentMoreTextView;


		public View lineBottomView;
		public View lineBottomLeftView;

		public RelativeLayout huaticommentRelativeLayout;
		public RelativeLayout lineBottomRelativeLayout;

		public RelativeLayout quanziHuatiPhoto1RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto1ImageView;
		public android.widget.ImageView quanziHuatiPhoto1PreImageView;

		public RelativeLayout quanziHuatiPhoto2RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto2ImageView;
		public android.widget.ImageView quanziHuatiPhoto2PreImageView;

		public RelativeLayout quanziHuatiPhoto3RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto3ImageView;
		public android.widget.ImageView quanziHuatiPhoto3PreImageView;

		public RelativeLayout quanziHuatiPhoto4RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto4ImageView;
		public android.widget.ImageView quanziHuatiPhoto4PreImageView;

		public RelativeLayout quanziHuatiPhoto5RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto5ImageView;
		public android.widget.ImageView quanziHuatiPhoto5PreImageView;

		public RelativeLayout quanziHuatiPhoto6RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto6ImageView;
		public android.widget.ImageView quanziHuatiPhoto6PreImageView;

		public RelativeLayout quanziHuatiPhoto7RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto7ImageView;
		public android.widget.ImageView quanziHuatiPhoto7PreImageView;

		public RelativeLayout quanziHuatiPhoto8RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto8ImageView;
		public android.widget.ImageView quanziHuatiPhoto8PreImageView;

		public RelativeLayout quanziHuatiPhoto9RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto9ImageView;
		public android.widget.ImageView quanziHuatiPhoto9PreImageView;

		public RelativeLayout quanziHuatiPhoto10RelativeLayout;
		public android.widget.ImageView quanziHuatiPhoto10ImageView;
		public android.widget.ImageView quanziHuatiPhoto10PreImageView;
	}
}
