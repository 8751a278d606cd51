package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;
import android.content.Intent;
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

public class HomepagesubscribeDetailAdapterHelpercomment {
	public static final String TAG;

	/**
	 * Only TextViews are changed; any other view is left as is.
	 */
	private static void avoidHintColor(View view) {
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(IdolApplication.getContext().getResources().getColor(android.R.color.transparent));
		}
	}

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

		@Override
		public void updateDrawState(TextPaint ds) {
			// StyleSpan only changes the typeface, so this red stays in effect after the super
			// call.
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
	 * A tappable user name in a comment. Tapping it broadcasts the ids needed to open a reply to
	 * that user.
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

		@Override
		public void onClick(View widget) {
			Logger.LOG(TAG, ">>>>>>++++++onClick>>>>>>");
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++collectionid ==" + collectionid);
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++commentid ==" + commentid);
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
			Logger.LOG(TAG, ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
			// Clearing the highlight keeps the tapped span from showing a selection background
			// after the click.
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
			// Receivers pick up the reply target by this action string and these five extra keys,
			// so both sides must use the same names.
			IdolApplication.getContext().sendBroadcast(intent);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// The color is set after super, so it overrides the link color that ClickableSpan
			// applies.
			super.updateDrawState(ds);
			ds.setColor(IdolApplication.getContext().getResources()
					.getColor(R.color.textview_color_transparent_85));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}

	}

	public static void startInitIdolAdTrackDataTask(String trackUrl,HttpClient httpClient) {
		Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
		// Empty URLs and the literal text "null" in any letter case are dropped, and no thread is
		// started for them.
		if (!TextUtils.isEmpty(trackUrl)&& (!trackUrl.equalsIgnoreCase("null"))) {
			Logger.LOG(TAG, ">>>>++++++trackUrl !=null++++++>>>>>>");
			if (trackUrl != null && trackUrl.startsWith("http://et.w.inmobi.com")&& trackUrl.endsWith("$TS")) {
				Logger.LOG(TAG,	">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG(TAG,	">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
				// Only the two tracking hosts checked here get "$TS" replaced with the current
				// time in milliseconds, so each hit carries a fresh value. Any other URL is
				// requested unchanged, even if it holds "$TS".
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
			// Each call starts its own thread, so the caller never waits on the network.
			initIdolAdTrackDataTask.start();

		}
	}

	/**
	 * Fires one GET at a tracking URL. The body is read and logged only on 200; other status codes
	 * and all exceptions are just logged.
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
			// The thread was built without a Runnable, so this call does nothing before the
			// request.
			super.run();
			InputStream inputStream = null;
			try {
				HttpGet httpGet = new HttpGet(trackUrl);
				HttpResponse responseLocation = defaultHttpClient.execute(httpGet);
				 int status_code = responseLocation.getStatusLine().getStatusCode();
				 Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code =="+status_code);
		            if (status_code == HttpStatus.SC_OK) {
		            	Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code == HttpStatus.SC_OK==");
		           		inputStream = responseLocation.getEntity().getContent();
		           		String response = IdolUtil.getStreamTostr(inputStream,"UTF-8");
						Logger.LOG(TAG, ">>>>++++++response ==" + response);
		            }else{
		            	Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code != HttpStatus.SC_OK==");
		            }

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream is opened only on a 200 response, so in every other case it stays
				// null and nothing is closed.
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
	
}
