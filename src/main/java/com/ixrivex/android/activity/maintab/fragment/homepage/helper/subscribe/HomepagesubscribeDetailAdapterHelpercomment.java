/*
 * Binds the comment rows of a subscribe detail list into a view holder and supplies the text spans
 * those rows use. convert fills one row from the comment at a given position, passes the photos to
 * bindPhotos and up to two replies to bindRecomment, and bindRecomment builds a spannable line
 * with tappable names and reply text. Reply taps and row taps act through broadcasts, each with an
 * action string and a Bundle whose keys a receiver must match. Name taps open a personal center
 * page. Ad taps first fire click-tracking GETs, each on its own thread, then start the download
 * service or open the browser.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.service.DownloadCpaService;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.CommitCommentAttitudeResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentAttitudestateRequest;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import java.util.ArrayList;
import java.util.Arrays;

// Comment-related click spans, styling spans and view holder used by the subscribe detail adapter helper.
public class HomepagesubscribeDetailAdapterHelpercomment {
	/**
	 * One shared log tag, used by the outer methods and by every nested class.
	 */
	public static final String TAG = "HomepagesubscribeDetailAdapterHelpercomment";

	/**
	 * Makes the tap highlight of a link transparent, so no selection background flashes behind a
	 * span after it is tapped. A view that is not a TextView is left alone; this includes the ad
	 * RelativeLayout that convert passes in through commentUserNameClickableSpan.
	 */
	private static void avoidHintColor(View view) {
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(IdolApplication.getContext().getResources().getColor(android.R.color.transparent));
		}
	}

	/**
	 * StyleSpan that also paints its text red. The color is set before super runs, so the bold or
	 * italic style is applied on top of the same paint. The other overrides only delegate.
	 */
	public static class commentAtStyleSpan extends StyleSpan {

		public commentAtStyleSpan(int style) {
			super(style);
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

		/**
		 * The red is set on both the draw paint and the measure paint, so the span keeps its color
		 * whichever path the layout uses.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.idol_normal_color_red));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint p) {
			p.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.idol_normal_color_red));
			super.updateMeasureState(p);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}

	}

	/**
	 * Tappable reply text. It carries the ids a receiver needs to start a reply to one specific
	 * reply. collectionid is the subscribe detail id that bindRecomment passes in. The setters let
	 * a holder of the span change the target after it is built.
	 */
	public static class commentUserReplyClickableSpan extends ClickableSpan {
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

		public commentUserReplyClickableSpan(String collectionid,
				String commentid, String recommentid, String userNickname,String userId) {
			super();
			this.collectionid = collectionid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.userNickname = userNickname;
			this.userId = userId;
		}

		/**
		 * Sends "..._comment_reply_direct". This is a different action from the row-level
		 * "..._comment_reply" that convert sends, and this one also carries recommentid, so the
		 * receiver can tell a reply to a reply from a reply to the comment. The Bundle keys must
		 * match that receiver exactly. The application context is used, so no Activity reference
		 * is needed.
		 */
		@Override
		public void onClick(View widget) {
			Logger.LOG(TAG, ">>>>>>++++++onClick>>>>>>");
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++collectionid ==" + collectionid);
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++commentid ==" + commentid);
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
			avoidHintColor(widget);
			Intent intent = new Intent();
			intent.setAction("user_quanzi_huati_detail_comment_reply_direct");
			Bundle bundle = new Bundle();
			bundle.putString("collectionid", collectionid);
			bundle.putString("commentid", commentid);
			bundle.putString("recommentid", recommentid);
			bundle.putString("userNickname", userNickname);
			bundle.putString("userId", userId);
			intent.putExtras(bundle);
			IdolApplication.getContext().sendBroadcast(intent);
		}

		/**
		 * super first applies the default link color and underline. Both are then overridden, so
		 * the reply text looks like plain text in the 85% color instead of a link.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.textview_color_transparent_85));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}

	}

	/**
	 * Sends an ad tracking GET without waiting for it. A URL that is empty or the literal string
	 * "null" is dropped. For the two known tracking prefixes ending in "$TS", every "$TS" is
	 * replaced with the current time in milliseconds, so "...?t=$TS" becomes, for example,
	 * "...?t=12345". Any other URL is sent unchanged. Each call starts a new thread; nothing
	 * limits how many run at once.
	 */
	public static void startInitIdolAdTrackDataTask(String trackUrl,HttpClient httpClient) {
		Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
		if (!TextUtils.isEmpty(trackUrl)&& (!trackUrl.equalsIgnoreCase("null"))) {
			Logger.LOG(TAG, ">>>>++++++trackUrl !=null++++++>>>>>>");
			if (trackUrl != null && trackUrl.startsWith("http://et.w.inmobi.com")&& trackUrl.endsWith("$TS")) {
				Logger.LOG(TAG,	">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG(TAG,	">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
				trackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());
			} else if (trackUrl != null
					&& trackUrl.startsWith("http://c.w.inmobi.com")
					&& trackUrl.endsWith("$TS")) {
				Logger.LOG(TAG,	">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG(TAG,	">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
				trackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());
			} else {
				Logger.LOG(TAG,	">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
			}

			Logger.LOG(TAG,">>>>++++++startInitIdolAdTrackDataTask trackUrl ==" + trackUrl);
			InitIdolAdTrackDataTask initIdolAdTrackDataTask = new InitIdolAdTrackDataTask(httpClient, trackUrl);
			initIdolAdTrackDataTask.start();

		}
	}

	/**
	 * Thread that performs one tracking GET on the HttpClient it is given. That client may be
	 * shared by several tasks running at the same time. The response body is read only so it can
	 * be logged.
	 */
	public static class InitIdolAdTrackDataTask extends Thread {

		private HttpClient defaultHttpClient;
		private String trackUrl;

		public HttpClient getDefaultHttpClient() {
			return defaultHttpClient;
		}

		public void setDefaultHttpClient(HttpClient defaultHttpClient) {
			this.defaultHttpClient = defaultHttpClient;
		}

		public String getTrackUrl() {
			return trackUrl;
		}

		public void setTrackUrl(String trackUrl) {
			this.trackUrl = trackUrl;
		}

		public InitIdolAdTrackDataTask(HttpClient defaultHttpClient,
				String trackUrl) {
			this.defaultHttpClient = defaultHttpClient;
			this.trackUrl = trackUrl;
		}

		@Override
		public void run() {
			super.run();
			InputStream inputStream = null;
			try {
				HttpGet httpGet = new HttpGet(trackUrl);
				// Any exception from building the request or executing it, including a malformed
				// URL or an IOException, is caught below, printed and dropped. No retry is made.
				HttpResponse responseLocation = defaultHttpClient.execute(httpGet);
				 int status_code = responseLocation.getStatusLine().getStatusCode();
				 Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code =="+status_code);
		            if (status_code == HttpStatus.SC_OK) {
		            	Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code == HttpStatus.SC_OK==");
		           		// The body is read only for a 200 response. Any other status is only
		           		// logged.
		           		inputStream = responseLocation.getEntity().getContent();
		           		String response = IdolUtil.getStreamTostr(inputStream,"UTF-8");
						Logger.LOG(TAG, ">>>>++++++response ==" + response);
		            }else{
		            	Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code != HttpStatus.SC_OK==");
		            }

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream is opened only on the 200 path, so it may still be null here.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Binds one comment row of the subscribe detail: author, text, up to ten photos, the like
	 * count (a tap likes or unlikes at once and tells the server), up to two replies plus "more",
	 * the ad block when the comment carries an ad, and the bottom line. A tap on the row asks the
	 * screen to reply to the comment, or, on the user's own comment, offers to delete it.
	 */
	public static void convert(final Context context, String sysTime, float density, int deviceWidth, int deviceHeight,
			int adWidth, int adHeight, ImageManager imageManager, final RestHttpUtil restHttpUtil, int position,
			final String subscribeDetailId, QuanziHuatiMessage quanziHuatiMessage, ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList,
			final HttpClient defaultHttpClient, QuanziHuaticommentViewHolder holder, boolean isBusy) {
		// An out-of-range position or a missing list returns without touching the holder, so a
		// recycled row keeps whatever it showed before.
		if (idolsubscribeDetailArrayList == null || position < 0 || position >= idolsubscribeDetailArrayList.size()) {
			return;
		}
		// These values are final because the click listeners below capture them. The listeners
		// hold the comment model object itself, so their changes stay on the model when the row is
		// bound again.
		final QuanziHuatiMessagecomment comment = idolsubscribeDetailArrayList.get(position).getComment();
		if (comment == null) {
			return;
		}
		final String commentId = comment.get_id();
		final UserInfo userinfo = comment.getUserinfo();
		final int userFloor = comment.getUserFloor();

		holder.idolUserLogoview.initViewData(context, userinfo, quanziHuatiMessage, comment.getPublic_time(), sysTime, userFloor, isBusy, 6);

		String text = comment.getText();
		// An empty string and the literal string "null" both hide the text view. The old text is
		// not cleared, only hidden.
		if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
			holder.quanziHuatiDescriptionTextView.setText(text);
			holder.quanziHuatiDescriptionTextView.setVisibility(View.VISIBLE);
		} else {
			holder.quanziHuatiDescriptionTextView.setVisibility(View.GONE);
		}

		bindPhotos(context, holder, comment.getImages());

		// The first bind shows the count formatted by StringUtil.formatNum. After a tap, the
		// handler below writes the raw number.
		holder.praiseTextView.setText(StringUtil.formatNum(comment.getAttitude()));
		holder.praiseImageView.setImageResource(comment.getIsattituded() == 1 ? R.drawable.ic_inline_appreciated : R.drawable.ic_inline_appreciate);
		final ImageView praiseImageView = holder.praiseImageView;
		final TextView praiseTextView = holder.praiseTextView;
		// The like toggle is optimistic. The model and the views change before the request is
		// sent, and the server's answer is only logged, so a failed request leaves the local state
		// changed. Users who are not logged in are sent to the login screen instead, and with no
		// network only a toast is shown.
		holder.praiseLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
					IdolUtil.jumpTouserLogin(4);
					return;
				}
				if (!IdolUtil.checkNet(context)) {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					return;
				}
				String attitude;
				// Example: with isattituded 1 and attitude 5, the model becomes 0 and 4 and "0" is
				// sent; tapping again gives 1 and 5 and sends "1". Math.max keeps the count from
				// going below 0 when it was already 0.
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
				GetMainFragmentsubscribeDetailcommentAttitudestateRequest request = new GetMainFragmentsubscribeDetailcommentAttitudestateRequest.Builder(attitude, commentId).create();
				restHttpUtil.request(request, new ResponseListener<CommitCommentAttitudeResponse>() {
					@Override
					public void onComplete(CommitCommentAttitudeResponse response) {
						Logger.LOG(TAG, ">>>>++++++CommitCommentAttitudeResponse ==" + response);
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>++++++onRestException ==" + e.toString());
					}
				});
			}
		});

		// A row tap on the user's own comment, matched to the stored user id ignoring case, sends
		// the "..._comment_report" action with the key "contentid". Any other row sends
		// "..._comment_reply" with a null recommentid, which marks a reply to the comment itself,
		// along with the author's floor.
		holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				if (userinfo != null && userinfo.get_id() != null
						&& userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
					intent.setAction("user_quanzi_huati_detail_comment_report");
					bundle.putString("contentid", commentId);
					bundle.putString("userId", userinfo.get_id());
				} else {
					intent.setAction("user_quanzi_huati_detail_comment_reply");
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

		// recommentList is null-safe here. recomments can be non-null only when recommentList is
		// non-null, so the call to getAllcount below cannot hit a null list. At most the first two
		// replies are bound, whatever the array length.
		RecommentListResponse recommentList = comment.getRecomment_list();
		RecommentMessage[] recomments = recommentList != null ? recommentList.getList() : null;
		int recommentCount = recomments != null ? recomments.length : 0;
		if (recommentCount > 0) {
			holder.recommentRelativeLayout.setVisibility(View.VISIBLE);
			bindRecomment(holder.recomment1RelativeLayout, holder.recomment1TextView, recomments[0], subscribeDetailId, commentId, defaultHttpClient);
			if (recommentCount > 1) {
				bindRecomment(holder.recomment2RelativeLayout, holder.recomment2TextView, recomments[1], subscribeDetailId, commentId, defaultHttpClient);
			} else {
				holder.recomment2RelativeLayout.setVisibility(View.GONE);
			}
			// allcount is the server's total, which can be larger than the array. The "more" line
			// appears only above 2: an allcount of 5 shows the text with 5, while 2 hides it.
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

		// A comment that carries an ad with an image shows it below the text; a tap on it acts
		// like a tap on the ad's name (click tracking, then download or landing page).
		final AdIdol adIdol = comment.getAdIdol();
		// This is the same check that commentUserNameClickableSpan.onClick applies. Any ad shown
		// here therefore takes the ad branch when it is tapped, and never the personal center
		// branch.
		boolean showAd = adIdol != null && adIdol.getAd_img() != null && !adIdol.getAd_img().equalsIgnoreCase("") && !adIdol.getAd_img().equalsIgnoreCase("null");
		if (showAd) {
			holder.photoAdLinearLayout.setVisibility(View.VISIBLE);
			GlideManager.loadCommonImg(context, adIdol.getAd_img(), holder.photoAdImageView);
			holder.photoAdRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new span is built for each tap, with userid null. The ad passed the image
					// check above, so its onClick always runs click tracking and then either the
					// download or the landing page.
					new commentUserNameClickableSpan(adIdol, defaultHttpClient, null).onClick(v);
				}
			});
			// Exactly one of the two bottom-line variants is visible: the ad variant when an ad is
			// shown, the normal one otherwise.
			holder.lineBottomRelativeLayout.setVisibility(View.GONE);
			holder.lineBottomAdRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			holder.photoAdLinearLayout.setVisibility(View.GONE);
			holder.lineBottomAdRelativeLayout.setVisibility(View.GONE);
			holder.lineBottomRelativeLayout.setVisibility(View.VISIBLE);
		}

		// the last row keeps its line's space but hides it
		holder.lineBottomView.setVisibility(position == idolsubscribeDetailArrayList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Fills ten fixed photo slots in order: slot i shows the thumbnail of images[i], and images
	 * past the tenth are ignored. A slot whose entry, image or thumbnail is null is hidden, so
	 * gaps can appear; with images[1] null, slot 2 is hidden while slot 3 still shows. Slots
	 * missing from the holder are skipped.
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
		// A reply without an author hides its whole slot. No partial line is shown.
		UserInfo from = recomment.getUserinfo();
		if (from == null) {
			layout.setVisibility(View.GONE);
			return;
		}
		layout.setVisibility(View.VISIBLE);
		avoidHintColor(textView);
		// The full-width colon counts in fromName.length(), so the name span also covers the
		// colon.
		String fromName = from.getNickname() + "：";
		RecommentMessage target = recomment.getRecomment();
		UserInfo to = target != null ? target.getUserinfo() : null;
		// Example: from "A", to "B" and text "hi" give "A： 回复 B： hi". The name span covers 0–2,
		// the style span 2–6, the target-name span 6–9 ("B： ") and the reply span 9–11. With no
		// target, toPart is a single space and the reply span starts at 3.
		String toPart = to != null && to.getNickname() != null ? " 回复 " + to.getNickname() + "： " : " ";
		String text = recomment.getText() != null ? recomment.getText() : "";
		SpannableStringBuilder builder = new SpannableStringBuilder(fromName + toPart + text);
		// adIdol is null, so a tap on this span goes to the personal center of the given user.
		builder.setSpan(new commentUserNameClickableSpan(null, defaultHttpClient, from.get_id()), 0, fromName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (to != null && to.getNickname() != null) {
			builder.setSpan(new commentStyleSpan(Typeface.NORMAL), fromName.length(), fromName.length() + " 回复 ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new commentUserNameClickableSpan(null, defaultHttpClient, to.get_id()), fromName.length() + " 回复 ".length(),
					fromName.length() + toPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// The reply span starts right after the names and runs to the end of the line, so only the
		// reply text starts a reply.
		builder.setSpan(new commentUserReplyClickableSpan(collectionId, commentId, recomment.get_id(), from.getNickname(), from.get_id()),
				fromName.length() + toPart.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(builder);
		// LinkMovementMethod is required for the ClickableSpans to receive taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * A plain set of view references filled by the adapter and reused across rows. A field can be
	 * null when the layout lacks that view; bindPhotos checks for this, and convert does not.
	 */
	public static class QuanziHuaticommentViewHolder {

		public RelativeLayout rootViewRelativeLayout;

		public LinearLayout rootViewLinearLayout;

		public IdolUserLogoview idolUserLogoview;

		public RelativeLayout lineBottomRelativeLayout;

		public View lineBottomView;

		public View lineBottomLeftView;

		public TextView quanziHuatiDescriptionTextView;

		public RelativeLayout quanziHuatiPhoto1RelativeLayout;

		public RelativeLayout quanziHuatiPhoto2RelativeLayout;

		public RelativeLayout quanziHuatiPhoto3RelativeLayout;

		public RelativeLayout quanziHuatiPhoto4RelativeLayout;

		public RelativeLayout quanziHuatiPhoto5RelativeLayout;

		public RelativeLayout quanziHuatiPhoto6RelativeLayout;

		public RelativeLayout quanziHuatiPhoto7RelativeLayout;

		public RelativeLayout quanziHuatiPhoto8RelativeLayout;

		public RelativeLayout quanziHuatiPhoto9RelativeLayout;

		public RelativeLayout quanziHuatiPhoto10RelativeLayout;

		public ImageView quanziHuatiPhoto1PreImageView;

		public ImageView quanziHuatiPhoto2PreImageView;

		public ImageView quanziHuatiPhoto3PreImageView;

		public ImageView quanziHuatiPhoto4PreImageView;

		public ImageView quanziHuatiPhoto5PreImageView;

		public ImageView quanziHuatiPhoto6PreImageView;

		public ImageView quanziHuatiPhoto7PreImageView;

		public ImageView quanziHuatiPhoto8PreImageView;

		public ImageView quanziHuatiPhoto9PreImageView;

		public ImageView quanziHuatiPhoto10PreImageView;

		public ImageView quanziHuatiPhoto1ImageView;

		public ImageView quanziHuatiPhoto2ImageView;

		public ImageView quanziHuatiPhoto3ImageView;

		public ImageView quanziHuatiPhoto4ImageView;

		public ImageView quanziHuatiPhoto5ImageView;

		public ImageView quanziHuatiPhoto6ImageView;

		public ImageView quanziHuatiPhoto7ImageView;

		public ImageView quanziHuatiPhoto8ImageView;

		public ImageView quanziHuatiPhoto9ImageView;

		public ImageView quanziHuatiPhoto10ImageView;

		public RelativeLayout recommentRelativeLayout;

		public RelativeLayout huaticommentRelativeLayout;

		public RelativeLayout recomment1RelativeLayout;

		public RelativeLayout recomment2RelativeLayout;

		public TextView recomment1TextView;

		public TextView recomment2TextView;

		public TextView recommentMoreTextView;

		public LinearLayout praiseLinearLayout;

		public ImageView praiseImageView;

		public TextView praiseTextView;

		public RelativeLayout lineBottomAdRelativeLayout;

		public View lineBottomAdView;

		public View lineBottomLeftAdView;

		public RelativeLayout photoAdRelativeLayout;

		public LinearLayout idolAdDataLinearLayout;

		public ImageView photoAdImageView;

		public TextView idolAdTagTextView;

		public LinearLayout photoAdLinearLayout;
	}

	/**
	 * Normal-weight span painted in the same 85% color as the reply text. bindRecomment uses it
	 * for " 回复 ", so the connector matches the reply text while the names around it stay red.
	 */
	public static class commentStyleSpan extends StyleSpan {

		public commentStyleSpan(int style) {
			super(style);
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

		/**
		 * The color is set before super, for the same reason as in commentAtStyleSpan.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint p) {
			p.setColor(IdolApplication.getContext().getResources().getColor(R.color.textview_color_transparent_85));
			super.updateMeasureState(p);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
	}

	/**
	 * Tappable name with two roles, chosen by adIdol. An ad that has an image runs the ad
	 * behavior; otherwise the tap opens the personal center of userid. The HttpClient is used only
	 * for the tracking requests.
	 */
	public static class commentUserNameClickableSpan extends ClickableSpan {

		private AdIdol adIdol;

		private HttpClient defaultHttpClient;

		public AdIdol getAdIdol() {
			return adIdol;
		}

		public void setAdIdol(AdIdol adIdol) {
			this.adIdol = adIdol;
		}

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

		private String userid;

		public commentUserNameClickableSpan(AdIdol adIdol, HttpClient defaultHttpClient, String userid) {
			super();
			this.adIdol = adIdol;
			this.defaultHttpClient = defaultHttpClient;
			this.userid = userid;
		}

		@Override
		public void onClick(View widget) {
			Logger.LOG(TAG, ">>>>>>++++++onClick>>>>>>");
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++adIdol ==" + adIdol);
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++userid ==" + userid);
			avoidHintColor(widget);
			// Most of the ad fields read below are only logged. Only track_click, ad_cpa and
			// ad_landingpage change what happens.
			if (adIdol != null && adIdol.getAd_img() != null && !adIdol.getAd_img().equalsIgnoreCase("") && !adIdol.getAd_img().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++adIdol !=null>>>>>");
				int ad_type = adIdol.getAd_type();
				int ad_location = adIdol.getAd_location();
				String ad_img = adIdol.getAd_img();
				String ad_html = adIdol.getAd_html();
				String ad_landingpage = adIdol.getAd_landingpage();
				String[] track_impr_pre = adIdol.getTrack_impr_pre();
				String[] track_impr = adIdol.getTrack_impr();
				String[] track_click = adIdol.getTrack_click();
				String ad_description = adIdol.getAd_description();
				int ad_cpa = adIdol.getAd_cpa();
				String ad_cpa_url = adIdol.getAd_cpa_url();
				String ad_cpa_app_name = adIdol.getAd_cpa_app_name();
				String ad_cpa_icon_url = adIdol.getAd_cpa_icon_url();
				String ad_cpa_package_name = adIdol.getAd_cpa_package_name();
				String ad_cpa_file_length = adIdol.getAd_cpa_file_length();
				String[] track_download_complete = adIdol.getTrack_download_complete();
				String[] track_setup_open = adIdol.getTrack_setup_open();
				int track_impr_on = adIdol.getTrack_impr_on();
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_type ==" + ad_type);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_location ==" + ad_location);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img ==" + ad_img);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_html ==" + ad_html);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_landingpage ==" + ad_landingpage);
				if (track_impr_pre != null) {
					Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_pre ==" + Arrays.toString(track_impr_pre));
				}
				if (track_impr != null) {
					Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr ==" + Arrays.toString(track_impr));
				}
				if (track_click != null) {
					Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_click ==" + Arrays.toString(track_click));
				}
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_description ==" + ad_description);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_cpa ==" + ad_cpa);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileUrl ==" + ad_cpa_url);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationTitle ==" + ad_cpa_app_name);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationUrl ==" + ad_cpa_icon_url);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationPackagename ==" + ad_cpa_package_name);
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileLength ==" + ad_cpa_file_length);
				if (track_download_complete != null) {
					Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_download_complete ==" + Arrays.toString(track_download_complete));
				}
				if (track_setup_open != null) {
					Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_setup_open ==" + Arrays.toString(track_setup_open));
				}
				Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_on ==" + track_impr_on);
				// Each click-tracking URL gets its own thread. Entries that are empty or "null"
				// are dropped inside startInitIdolAdTrackDataTask.
				if (track_click != null && track_click.length > 0) {
					Logger.LOG(TAG, ">>>>>>++++++track_click.length ==" + track_click.length);
					for (int i = 0; i < track_click.length; i++) {
						String clickTrackUrl = track_click[i];
						Logger.LOG(TAG, ">>>>>>++++++track_click ==" + clickTrackUrl);
						startInitIdolAdTrackDataTask(clickTrackUrl, defaultHttpClient);
					}
				}
				// With ad_cpa equal to 1, DownloadCpaService receives the whole AdIdol as a
				// parcelable. Any other value goes to the landing page, which opens only if it is
				// non-empty and not the literal string "null"; otherwise the tap does nothing
				// more.
				if (ad_cpa == 1) {
					Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_ON ==");
					Intent intent = new Intent();
					intent.setClass(IdolApplication.getContext(), DownloadCpaService.class);
					Bundle bundle = new Bundle();
					bundle.putParcelable("adIdol", adIdol);
					intent.putExtras(bundle);
					IdolApplication.getContext().startService(intent);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_OFF ==");
					if (ad_landingpage != null && !ad_landingpage.equalsIgnoreCase("") && !ad_landingpage.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++ad_landingpage ==" + ad_landingpage);
						Intent intent = new Intent();
						intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
						// FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on
						// the application context, not on an Activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("url", ad_landingpage);
						IdolApplication.getContext().startActivity(intent);
					}
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++adIdol ==null>>>>>");
				//点击评论人头像区域跳转到个人中心
				JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userid);
			}
		}

		/**
		 * Names are drawn red with no underline and no shadow, so they stand out from the reply
		 * text without looking like web links.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

}
