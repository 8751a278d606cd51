/*
 * Binds one comment row of a title's comment list into a reused view holder and builds the rich
 * text for its reply lines. convert takes the comment at a list position and fills the author
 * header, the text and the photos through bindPhotos, and the replies through bindRecomment. It
 * also wires the taps. A like updates the in-memory comment and the views first and then sends the
 * change to the server. Row taps and reply-text taps become broadcasts that the hosting screen
 * must receive. The span classes recolour their range, name spans open a user's page, and
 * avoidHintColor removes the tap highlight.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.MainQuanziHuatiCommentAttitudeRequest;
import com.ixrivex.android.apis.MainQuanziHuatiCommentAttitudeResponse;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.ProgramDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import java.util.ArrayList;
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
		// Only a TextView has a highlight colour, so other views are left as they are. A
		// transparent highlight stops a tapped span from flashing a background when
		// LinkMovementMethod selects it.
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(IdolApplication.getContext().getResources().getColor(android.R.color.transparent));
		}
	}
	
	/**
	 * A span that cannot be clicked and draws its range in the red name colour with the given
	 * typeface style. The overrides that only call super keep StyleSpan's behaviour.
	 */
	public static class commentAtStyleSpan extends StyleSpan{

		
		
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
			// StyleSpan's own update only changes the typeface, so the colour set before super
			// stays in effect.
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
	 * The same as the red span but in the translucent text colour. bindRecomment uses it for the
	 * connector word between two names in a reply.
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
	 * A clickable nickname. A tap opens the personal page for the stored user id, so the id must
	 * be set, either in the constructor or through setUserid, before the span can be tapped.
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

		public commentUserNameClickableSpan(AdIdol adIdol,HttpClient defaultHttpClient,String userid) {
			
			this.defaultHttpClient = defaultHttpClient;
			this.userid = userid;
			
		}

		@Override
		public void onClick(View widget)
		{
			Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>>>>>>>>>++++++userid ==" + userid);
			
			// Clears the highlight on the tapped view before leaving the screen, so no coloured
			// block is left behind when the user returns.
			avoidHintColor(widget);
			
			JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userid);
		}
		
		@Override
		public void updateDrawState(TextPaint ds)
		{
			// super applies the default link colour and underline, so the red colour and the
			// removed underline must come after it, or the link style would win.
			super.updateDrawState(ds);
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
		
		
	}
	
	/**
	 * A clickable reply text. It holds the collection id, the parent comment id, the id of the
	 * reply being answered and that reply's author. A tap hands all of them to the screen so it
	 * can aim a reply box at that exact reply.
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
			// The action string and the bundle keys below are the contract with whatever receiver
			// the screen registers, so changing either silently breaks the reply tap.
			intent.setAction("user_quanzi_huati_detail_comment_reply_direct");
			Bundle bundle = new Bundle();
 			bundle.putString("collectionid", collectionid);
 			bundle.putString("commentid", commentid);
 			bundle.putString("recommentid", recommentid);
 			bundle.putString("userNickname", userNickname);
 			bundle.putString("userId", userId);
 			
			intent.putExtras(bundle);// 用Bundle传递数据
			// Sent through the application context, so the span needs no reference to an Activity.
			IdolApplication.getContext().sendBroadcast(intent);
			
		}
		
		@Override
		public void updateDrawState(TextPaint ds)
		{
			// As with the name span, colour and underline are overridden only after super has set
			// the link defaults.
			super.updateDrawState(ds);
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.textview_color_transparent_85));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
		
		
	}
	
	/** The circle id the title's comments live in. */
	private static final String MOVIE_COMMENT_QZID = "55ec0447cd4e7079438b45c6";

	/**
	 * Binds one comment row: author, text, up to ten photos, the like count (a tap likes or
	 * unlikes at once and tells the server), up to two replies plus "more" and the bottom line.
	 * A tap on the row asks the screen to reply to the comment, or, on the user's own comment,
	 * offers to delete it.
	 */
	public static void convert(final Context context, String sysTime, float density, int deviceWidth, int deviceHeight,
			int adWidth, int adHeight, ImageManager imageManager, final RestHttpUtil restHttpUtil, int position,
			final String tv_collection_id, GetHotMoviesDetailResponse getHotMoviesDetailResponse,
			QuanziHuatiMessage quanziHuatiMessage, ArrayList<ProgramDetail> programDetailArrayList,
			final HttpClient defaultHttpClient, QuanziHuaticommentViewHolder holder, boolean isBusy) {
		// A null list or an out-of-range position binds nothing. The holder then keeps whatever
		// the row last showed.
		if (programDetailArrayList == null || position < 0 || position >= programDetailArrayList.size()) {
			return;
		}
		// Each list item wraps one comment. An item without one is skipped the same way.
		final QuanziHuatiMessagecomment comment = programDetailArrayList.get(position).getQuanziHuatiMessagecomment();
		if (comment == null) {
			return;
		}
		final String commentId = comment.get_id();
		final UserInfo userinfo = comment.getUserinfo();
		final int userFloor = comment.getUserFloor();

		holder.idolUserLogoview.initViewData(context, userinfo, quanziHuatiMessage, comment.getPublic_time(), sysTime, userFloor, isBusy, 6);

		String text = comment.getText();
		// Text counts as absent when it is null, empty or the literal word "null" in any case.
		// GONE collapses the row instead of leaving a blank gap.
		if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
			holder.quanziHuatiDescriptionTextView.setText(text);
			holder.quanziHuatiDescriptionTextView.setVisibility(View.VISIBLE);
		} else {
			holder.quanziHuatiDescriptionTextView.setVisibility(View.GONE);
		}

		bindPhotos(context, holder, comment.getImages());

		holder.praiseTextView.setText(StringUtil.formatNum(comment.getAttitude()));
		// Only the value 1 counts as liked. Any other value shows the icon that has not been
		// liked.
		holder.praiseImageView.setImageResource(comment.getIsattituded() == 1 ? R.drawable.ic_inline_appreciated : R.drawable.ic_inline_appreciate);
		// Copied to finals so the listener updates these exact views. Each bind replaces the
		// listener, so a reused holder never acts on an old comment.
		final ImageView praiseImageView = holder.praiseImageView;
		final TextView praiseTextView = holder.praiseTextView;
		holder.praiseLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When offline, a tap only shows a toast, and both the model and the views stay
				// unchanged.
				if (!IdolUtil.checkNet(context)) {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					return;
				}
				String attitude;
				// Toggles the model first, then the icon. Example: liked with 5 becomes unliked
				// with 4 and sends "0"; unliked with 5 becomes liked with 6 and sends "1".
				// Math.max stops a liked count of 0 from going negative.
				if (comment.getIsattituded() == 1) {
					comment.setIsattituded(0);
					comment.setAttitude(Math.max(0, comment.getAttitude() - 1));
					praiseImageView.setImageResource(R.drawable.ic_inline_appreciate);
					attitude = "0";
				} else {
					comment.setIsattituded(1);
					comment.setAttitude(comment.getAttitude() + 1);
					praiseImageView.setImageResource(R.drawable.ic_inline_appreciated);
					attitude = "1";
				}
				praiseTextView.setText("" + comment.getAttitude());
				// Sends the new state against the fixed circle id and this comment's id. The reply
				// and any error are only logged, so the optimistic change on screen stays either
				// way.
				MainQuanziHuatiCommentAttitudeRequest request = new MainQuanziHuatiCommentAttitudeRequest.Builder(MOVIE_COMMENT_QZID, attitude, commentId).create();
				restHttpUtil.request(request, new ResponseListener<MainQuanziHuatiCommentAttitudeResponse>() {
					@Override
					public void onComplete(MainQuanziHuatiCommentAttitudeResponse response) {
						Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>++++++MainQuanziHuatiCommentAttitudeResponse ==" + response);
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("IdolMoviesDetailActivityAdapterHelpercomment", ">>>>++++++onRestException ==" + e.toString());
					}
				});
			}
		});

		// A tap on the author's own comment (ids compared without case against the stored user id)
		// broadcasts the report action. Any other comment broadcasts a reply with a null
		// recommentid, so the reply goes to the comment itself. The two actions use different key
		// spellings ("collectionId" and "contentid" against "collectionid" and "commentid"), and
		// each receiver must read its own set.
		holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				if (userinfo != null && userinfo.get_id() != null
						&& userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
					intent.setAction("user_quanzi_huati_detail_comment_report");
					bundle.putString("collectionId", tv_collection_id);
					bundle.putString("contentid", commentId);
					bundle.putString("userId", userinfo.get_id());
				} else {
					intent.setAction("user_quanzi_huati_detail_comment_reply");
					bundle.putString("collectionid", tv_collection_id);
					bundle.putString("commentid", commentId);
					bundle.putString("recommentid", null);
					bundle.putString("userId", userinfo != null ? userinfo.get_id() : null);
					bundle.putString("userNickname", userinfo != null ? userinfo.getNickname() : null);
					bundle.putInt("recommentuserFloor", userFloor);
				}
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
			}
		});

		// A missing reply list or a missing array counts as zero replies and hides the whole
		// block. At most the first two replies are drawn inline.
		RecommentListResponse recommentList = comment.getRecomment_list();
		RecommentMessage[] recomments = recommentList != null ? recommentList.getList() : null;
		int recommentCount = recomments != null ? recomments.length : 0;
		if (recommentCount > 0) {
			holder.recommentRelativeLayout.setVisibility(View.VISIBLE);
			bindRecomment(holder.recomment1RelativeLayout, holder.recomment1TextView, recomments[0], tv_collection_id, commentId, defaultHttpClient);
			if (recommentCount > 1) {
				bindRecomment(holder.recomment2RelativeLayout, holder.recomment2TextView, recomments[1], tv_collection_id, commentId, defaultHttpClient);
			} else {
				// With exactly one reply the second slot is hidden. bindRecomment decides the
				// first slot's visibility itself.
				holder.recomment2RelativeLayout.setVisibility(View.GONE);
			}
			// recommentList cannot be null here, because a positive count needs its array. The
			// "more" label uses the server's total, not the array length: an array of 2 with
			// allcount 7 shows both lines plus a label with 7, while allcount 2 shows no label.
			int allcount = recommentList.getAllcount();
			if (allcount > 2) {
				holder.recommentMoreTextView.setText("查看全部" + allcount + "条回复");
				holder.recommentMoreTextView.setVisibility(View.VISIBLE);
			} else {
				holder.recommentMoreTextView.setVisibility(View.GONE);
			}
		} else {
			holder.recommentRelativeLayout.setVisibility(View.GONE);
		}

		// the last row keeps its line's space but hides it
		holder.lineBottomView.setVisibility(position == programDetailArrayList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Slot i shows the thumbnail of image i. A slot past the end of the array, with a null item or
	 * without a thumbnail is set to GONE, so every bind resets all ten slots and no photo from a
	 * reused row remains. Example: 3 images show slots 1 to 3 and hide slots 4 to 10. Images past
	 * the tenth are ignored, and slots with no layout view are skipped.
	 */
	private static void bindPhotos(Context context, QuanziHuaticommentViewHolder holder, ImgItemwithId[] images) {
		RelativeLayout[] layouts = {holder.quanziHuatiPhoto1RelativeLayout, holder.quanziHuatiPhoto2RelativeLayout,
				holder.quanziHuatiPhoto3RelativeLayout, holder.quanziHuatiPhoto4RelativeLayout, holder.quanziHuatiPhoto5RelativeLayout,
				holder.quanziHuatiPhoto6RelativeLayout, holder.quanziHuatiPhoto7RelativeLayout, holder.quanziHuatiPhoto8RelativeLayout,
				holder.quanziHuatiPhoto9RelativeLayout, holder.quanziHuatiPhoto10RelativeLayout};
		ImageView[] photos = {holder.quanziHuatiPhoto1ImageView, holder.quanziHuatiPhoto2ImageView, holder.quanziHuatiPhoto3ImageView,
				holder.quanziHuatiPhoto4ImageView, holder.quanziHuatiPhoto5ImageView, holder.quanziHuatiPhoto6ImageView,
				holder.quanziHuatiPhoto7ImageView, holder.quanziHuatiPhoto8ImageView, holder.quanziHuatiPhoto9ImageView,
				holder.quanziHuatiPhoto10ImageView};
		for (int i = 0; i < layouts.length; i++) {
			if (layouts[i] == null) {
				continue;
			}
			ImgItem img = images != null && i < images.length && images[i] != null ? images[i].getImg_url() : null;
			if (img != null && img.getThumbnail_pic() != null) {
				layouts[i].setVisibility(View.VISIBLE);
				GlideManager.loadCommonImg(context, img.getThumbnail_pic(), photos[i]);
			} else {
				layouts[i].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * One reply line: "from： text" or "from： 回复 to： text"; the names open the user's page and
	 * the text starts a reply to that reply.
	 */
	private static void bindRecomment(RelativeLayout layout, TextView textView, RecommentMessage recomment,
			String collectionId, String commentId, HttpClient defaultHttpClient) {
		// A reply without an author hides its slot and builds no text.
		UserInfo from = recomment.getUserinfo();
		if (from == null) {
			layout.setVisibility(View.GONE);
			return;
		}
		layout.setVisibility(View.VISIBLE);
		avoidHintColor(textView);
		// Span offsets come from these string lengths. Example: from "A", to "B", text "hi" gives
		// "A： 回复 B： hi". The first name spans 0 to 2, the red-free connector 2 to 6, the second
		// name 6 to 9 (it also covers its colon and space), and the reply text 9 to 11. Without a
		// target, toPart is a single space and the reply span starts at 3.
		String fromName = from.getNickname() + "：";
		RecommentMessage target = recomment.getRecomment();
		UserInfo to = target != null ? target.getUserinfo() : null;
		String toPart = to != null && to.getNickname() != null ? " 回复 " + to.getNickname() + "： " : " ";
		String text = recomment.getText() != null ? recomment.getText() : "";
		SpannableStringBuilder builder = new SpannableStringBuilder(fromName + toPart + text);
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at its edges.
		builder.setSpan(new commentUserNameClickableSpan(null, defaultHttpClient, from.get_id()), 0, fromName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The connector style and the second name span are added only when the target has a
		// nickname. This matches the condition that built toPart, so the offsets stay inside the
		// text.
		if (to != null && to.getNickname() != null) {
			builder.setSpan(new commentStyleSpan(Typeface.NORMAL), fromName.length(), fromName.length() + " 回复 ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new commentUserNameClickableSpan(null, defaultHttpClient, to.get_id()), fromName.length() + " 回复 ".length(),
					fromName.length() + toPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		builder.setSpan(new commentUserReplyClickableSpan(collectionId, commentId, recomment.get_id(), from.getNickname(), from.get_id()),
				fromName.length() + toPart.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(builder);
		// Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
		// taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Its fields are package-private and are assigned by the code that inflates a row. convert
	 * reads the root, header, text, like, photo, reply and bottom-line views.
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
		
		ImageView quanziHuatiPhoto1ImageView;
		ImageView quanziHuatiPhoto2ImageView;
		ImageView quanziHuatiPhoto3ImageView;
		RelativeLayout quanziHuatiPhoto1RelativeLayout;
		RelativeLayout quanziHuatiPhoto2RelativeLayout;
		RelativeLayout quanziHuatiPhoto3RelativeLayout;
		
		LinearLayout praiseLinearLayout;
		
		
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
	 * Holder for the ad rows in the same list: the two root views and a FrameLayout that serves as
	 * the ad container.
	 */
	public static class QuanziHuaticommentAdHolder{
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		FrameLayout adContainer;
	}
	

}
