package com.ixrivex.android.activity.main.movie;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import org.apache.http.client.HttpClient;

// Shared view helper, clickable and styled span classes used for comments, and the
// view holders for the comment list.
public class IdolMoviesDetailActivityAdapterHelpercomment {

	
	// 设置后无点击背景
	private static void avoidHintColor(View view) {
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(IdolApplication.getContext().getResources().getColor(android.R.color.transparent));
		}
	}
	
	/**
	 * Style span that also paints its text in the red accent colour. The color is set before
	 * calling super, which only changes the typeface, so the color stays.
	 */
	public static class commentAtStyleSpan extends StyleSpan{

		
		
		/**
		 * These overrides only delegate to StyleSpan and add no behaviour.
		 */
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

		public commentAtStyleSpan(int style) {
			super(style);
			
		}
		
		
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
			super.updateDrawState(ds);
		}
		
		@Override
		public void updateMeasureState(TextPaint ds) {
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
			super.updateMeasureState(ds);
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest,flags);
		}
		
	};
	/**
	 * Same as commentAtStyleSpan, but paints in the 85% text colour instead of red.
	 */
	public static class commentStyleSpan extends StyleSpan{
		
		
		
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
		public void updateDrawState(TextPaint ds) {
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(ds);
		}
		
		@Override
		public void updateMeasureState(TextPaint ds) {
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.textview_color_transparent_85));
			super.updateMeasureState(ds);
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest,flags);
		}
		
	};
	
	/**
	 * Link on a commenter's name that opens that user's personal center.
	 */
	public static class commentUserNameClickableSpan extends ClickableSpan{
		
		private HttpClient defaultHttpClient;
		private String userid;
		
		public HttpClient getDefaultHttpClient() {
			return defaultHttpClient;
		}

		public void setDefaultHttpClient(HttpClient defaultHttpClient) {
			this.defaultHttpClient = defaultHttpClient;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		/**
		 * Only defaultHttpClient and userid are kept.
		 */
		public commentUserNameClickableSpan(AdIdol adIdol,HttpClient defaultHttpClient,String userid) {
			
			this.defaultHttpClient = defaultHttpClient;
			this.userid = userid;
			
		}

		@Override
		public void onClick(View widget)
		{
			Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>>>>>>>>>++++++userid ==" + userid);
			
			avoidHintColor(widget);
			
			// Uses the application context, so the jump does not depend on the widget's activity.
			JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userid);
		}
		
		@Override
		public void updateDrawState(TextPaint ds)
		{
			super.updateDrawState(ds);
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
		
		
	}
	
	/**
	 * Link on a reply that asks the comment screen to start a reply to this comment or
	 * sub-comment.
	 */
	public static class commentUserReplyClickableSpan extends ClickableSpan{
		
		
		
		private String collectionid;
		private String commentid;
		private String recommentid;
		private String userNickname;
		private String userId;
		
		
		public String getCollectionid() {
			return collectionid;
		}

		public void setCollectionid(String collectionid) {
			this.collectionid = collectionid;
		}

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

		public commentUserReplyClickableSpan(String collectionid,String commentid,String recommentid,String userNickname,String userId) {
			
			this.collectionid = collectionid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.userNickname = userNickname;
			this.userId = userId;
			
			
		}

		@Override
		public void onClick(View widget)
		{
			Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>>>>>>>>>++++++collectionid ==" + collectionid);
			Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>>>>>>>>>++++++commentid ==" + commentid);
			Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
			Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
			
			avoidHintColor(widget);
			Intent intent = new Intent();
			// Receivers must register this exact action and read the same five bundle keys. Null
			// fields are passed through as null extras.
			intent.setAction("user_quanzi_huati_detail_comment_reply_direct");
			Bundle bundle = new Bundle();
 			bundle.putString("collectionid", collectionid);
 			bundle.putString("commentid", commentid);
 			bundle.putString("recommentid", recommentid);
 			bundle.putString("userNickname", userNickname);
 			bundle.putString("userId", userId);
 			
			intent.putExtras(bundle);// 用Bundle传递数据
			// Sent as a global broadcast, so any registered receiver handles it and nothing here
			// waits for a result.
			IdolApplication.getContext().sendBroadcast(intent);
			
		}
		
		@Override
		public void updateDrawState(TextPaint ds)
		{
			super.updateDrawState(ds);
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.textview_color_transparent_85));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
		
		
	}
	
	/**
	 * Caches the views of one comment row so the adapter does not look them up again on reuse.
	 * Fields are package-private and filled in by the adapter.
	 */
	public static class QuanziHuaticommentViewHolder{
		RelativeLayout rootViewRelativeLayout;
		LinearLayout rootViewLinearLayout;
		RelativeLayout huaticommentRelativeLayout;
		IdolUserLogoview idolUserLogoview;
		TextView quanziHuatiDescriptionTextView;
		ImageView praiseImageView;
		TextView praiseTextView;
		View lineBottomView;//与下面评论的分割线
		
		/**
		 * Each of the ten photo slots has a container, an image and a matching Pre image.
		 */
		ImageView quanziHuatiPhoto1ImageView;
		ImageView quanziHuatiPhoto2ImageView;
		ImageView quanziHuatiPhoto3ImageView;
		RelativeLayout quanziHuatiPhoto1RelativeLayout;
		RelativeLayout quanziHuatiPhoto2RelativeLayout;
		RelativeLayout quanziHuatiPhoto3RelativeLayout;
		
		LinearLayout praiseLinearLayout;
		
		
		/**
		 * Two inline reply lines, plus a "more" line for further replies.
		 */
		RelativeLayout recomment1RelativeLayout;
		TextView recomment1TextView;
		RelativeLayout recomment2RelativeLayout;
		TextView recomment2TextView;
		RelativeLayout recommentRelativeLayout;
		TextView recommentMoreTextView;
		
		
		ImageView quanziHuatiPhoto4ImageView;
		ImageView quanziHuatiPhoto5ImageView;
		ImageView quanziHuatiPhoto6ImageView;
		RelativeLayout quanziHuatiPhoto4RelativeLayout;
		RelativeLayout quanziHuatiPhoto5RelativeLayout;
		RelativeLayout quanziHuatiPhoto6RelativeLayout;
		ImageView quanziHuatiPhoto7ImageView;
		ImageView quanziHuatiPhoto8ImageView;
		ImageView quanziHuatiPhoto9ImageView;
		RelativeLayout quanziHuatiPhoto7RelativeLayout;
		RelativeLayout quanziHuatiPhoto8RelativeLayout;
		RelativeLayout quanziHuatiPhoto9RelativeLayout;
		ImageView quanziHuatiPhoto10ImageView;
		RelativeLayout quanziHuatiPhoto10RelativeLayout;
		
		
		ImageView quanziHuatiPhoto1PreImageView;
		ImageView quanziHuatiPhoto2PreImageView;
		ImageView quanziHuatiPhoto3PreImageView;
		ImageView quanziHuatiPhoto4PreImageView;
		ImageView quanziHuatiPhoto5PreImageView;
		ImageView quanziHuatiPhoto6PreImageView;
		ImageView quanziHuatiPhoto7PreImageView;
		ImageView quanziHuatiPhoto8PreImageView;
		ImageView quanziHuatiPhoto9PreImageView;
		ImageView quanziHuatiPhoto10PreImageView;
		
		View lineBottomLeftAdView;
		View lineBottomAdView;
		RelativeLayout lineBottomAdRelativeLayout;
		RelativeLayout lineBottomRelativeLayout;
		
		RelativeLayout photoAdRelativeLayout;
		LinearLayout photoAdLinearLayout;
		
		
		View lineBottomLeftView;
	}
	/**
	 * Holder for an ad row. adContainer is the frame the ad view is added to.
	 */
	public static class QuanziHuaticommentAdHolder{
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		FrameLayout adContainer;
	}
	

}
