/*
 * Turns plain or HTML message text into styled, tappable text for TextViews, and parses query
 * strings out of URLs. Most extract methods run the same pipeline. Regexes wrap web URLs, then
 * @mentions and topic tags, in <a> tags. Html.fromHtml turns those tags into URLSpans, which are
 * cleared and re-attached as inner span classes that choose the color and the tap action. The
 * result is set on the view with one of the movement methods or touch listeners defined here. Tap
 * actions open BrowserActivity with a "url" extra, hand off to JumpUtil or IdolUtil, or start
 * IdolPlayerActivity for video, and each of the three movement-method classes keeps one lazily
 * created instance in a static field.
 */
package com.ixrivex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.BaseMovementMethod;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.weibo.WeiboPageinfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowserUtil {
	/**
	 * Log tag passed to Logger.LOG by the span classes and methods below.
	 */
	public static final String TAG = "BrowserUtil";
	/**
	 * Multiplies dp by the display density and adds 0.5 before the int cast, so positive results
	 * round to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5; 7dp at 1.5 gives 11.
	 */
	public static int dipTopx(Context context, float dpValue) {
	    final float scale = context.getResources().getDisplayMetrics().density;
	    return (int) (dpValue * scale + 0.5f);
	}
	/**
	 * Divides by density and rounds the same way as dipTopx: 45px at density 2.0 gives 22.5 + 0.5
	 * = 23dp. Because both directions round, converting back and forth need not return the
	 * starting value.
	 */
	public static int pxTodip(Context context, float pxValue) {
	    final float scale = context.getResources().getDisplayMetrics().density;
	    return (int) (pxValue / scale + 0.5f);
	}
	/**
	 * Returns HTML instead of filling a view: the same three regex passes as extractMentionToLink,
	 * but mentions point at the m.weibo.com host. Each pass runs over the output of the one
	 * before, so their order decides what the later patterns see.
	 */
	public static  String extractMentionToLinkText(String content) {
		Pattern patternUrl = null;
		Matcher matcherUrl = null;


		String patternUrl0 = "((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(content);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");


		// '@' followed by one or more CJK ideographs (U+4E00 to U+9FA5), word characters or
		// hyphens; in '@ab_c-1, hi' the captured name is 'ab_c-1' and the comma ends it.
		String patternUrl2 = "@([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl2);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"http://m.weibo.com/n/$1\" target=\"_blank\">@$1</a>");
		
		// Text between two '#' signs that contains no '#', '|' or '.': '#news today#' becomes one
		// link with extparam 'news today', while '#v1.2#' stays plain because the '.' breaks the
		// match.
		String patternUrl3 = "#([^\\#|.]+)#";
		patternUrl = Pattern.compile(patternUrl3);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"http://weibo.cn/pages/100808topic?extparam=$1\" target=\"_blank\">#$1#</a>");
		return str;
	}
	/**
	 * Shortcut that passes the idol_normal_color_red resource as the link color.
	 */
	public static void extractMentionToLink(TextView textView,
			String weiboMessage,int mode) {
		extractMentionToLink(textView, weiboMessage,mode,IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
		}
	public static void extractMentionToLink(TextView textView,
			String weiboMessage,int mode,int color) {
		Pattern patternUrl = null;
		Matcher matcherUrl = null;
		
		String patternUrl0 = "((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(weiboMessage);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");

		String patternUrl2 = "@([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl2);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"http://m.weibo.cn/n/$1\" target=\"_blank\">@$1</a>");
		
		
		String patternUrl3 = "#([^\\#|.]+)#";
		patternUrl = Pattern.compile(patternUrl3);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"http://weibo.cn/pages/100808topic?extparam=$1\" target=\"_blank\">#$1#</a>");
		// Html.fromHtml turns the nine &nbsp; entities into nine U+00A0 characters; span offsets
		// are read from the parsed text afterwards, so the links stay aligned with the shifted
		// text.
		if(mode==1)
		{
			str=
			"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+str;
		}
		// fromHtml turns every <a href> into a URLSpan, and the cast relies on it returning a
		// Spannable object. Any other HTML in the message is interpreted too, and entities such as
		// &amp; are decoded.
		Spannable text = (Spannable) Html.fromHtml(str);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		// Every span goes, not only URLSpans, so all formatting fromHtml produced is dropped; the
		// loop re-adds just the links at offsets taken from text, which match because the builder
		// holds the same characters.
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			// MyURLSpan is a non-static inner class, so a fresh BrowserUtil instance serves as its
			// enclosing instance inside this static method.
			MyURLSpan myURLSpan = new BrowserUtil().new MyURLSpan(
					urlSpan.getURL(),color);
			style.setSpan(myURLSpan, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (textView != null) {
			textView.setText(style);
			// setMovementMethod switches the TextView to focusable, clickable and long-clickable,
			// so the three calls below must follow it; with them off and ClickableMovementMethod
			// returning false away from links, such touches are left to the parent.
			textView.setMovementMethod(ClickableMovementMethod.getInstance());
			textView.setFocusable(false);
			textView.setClickable(false);
			textView.setLongClickable(false);

		}
	}
	
	/**
	 * Same pipeline as extractMentionToLink with Instagram targets: mentions go to the profile URL
	 * and hashtags need only a leading '#', so in '#tag_1 text' only 'tag_1' is linked.
	 */
	public static void extractMentionToLinkInstagram(TextView textView,
			String weiboMessage,int mode,int color) {
		Pattern patternUrl = null;
		Matcher matcherUrl = null;
		String patternUrl0 = "((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(weiboMessage);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");
		String patternUrl2 = "@([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl2);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"https://www.instagram.com/$1\" target=\"_blank\">@$1</a>");
		// No closing '#' is needed; the tag ends at the first character outside CJK ideographs,
		// word characters and '-'.
		String patternUrl3 = "#([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl3);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"https://www.instagram.com/explore/tags/$1\" target=\"_blank\">#$1</a>");
		if(mode==1)
		{
			str=
			"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+str;
		}
		Spannable text = (Spannable) Html.fromHtml(str);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			MyURLSpan myURLSpan = new BrowserUtil().new MyURLSpan(
					urlSpan.getURL(),color);
			style.setSpan(myURLSpan, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (textView != null) {
			textView.setText(style);
			textView.setMovementMethod(ClickableMovementMethod.getInstance());
			textView.setFocusable(false);
			textView.setClickable(false);
			textView.setLongClickable(false);
		}
	}
	
	/**
	 * Same as extractMentionToLinkInstagram plus the colored tail span below.
	 */
	public static void extractMentionToLinkInstagramSocial(TextView textView,
			String weiboMessage,int mode,int color) {
		Pattern patternUrl = null;
		Matcher matcherUrl = null;
		String patternUrl0 = "((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(weiboMessage);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");
		String patternUrl2 = "@([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl2);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"https://www.instagram.com/$1\" target=\"_blank\">@$1</a>");
		String patternUrl3 = "#([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl3);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"https://www.instagram.com/explore/tags/$1\" target=\"_blank\">#$1</a>");
		if(mode==1)
		{
			str=
			"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+str;
		}
		Spannable text = (Spannable) Html.fromHtml(str);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			MyURLSpan myURLSpan = new BrowserUtil().new MyURLSpan(
					urlSpan.getURL(),color);
			style.setSpan(myURLSpan, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Colors the last five characters of the parsed text, whatever they are; the text must
		// hold at least five characters, since a negative start makes setSpan throw.
		// EXCLUSIVE_INCLUSIVE lets the color extend over text later appended at the end.
		style.setSpan(new ForegroundColorSpan(color), text.length()-5, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		if (textView != null) {
			textView.setText(style);
			textView.setMovementMethod(ClickableMovementMethod.getInstance());
			textView.setFocusable(false);
			textView.setClickable(false);
			textView.setLongClickable(false);
		}
	}
	
	public static void extractMentionToLinkTwitter(TextView textView,
			String weiboMessage,int mode,int color) {
		Pattern patternUrl = null;
		Matcher matcherUrl = null;
		String patternUrl0 = "((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(weiboMessage);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");
		String patternUrl2 = "@([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl2);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"https://twitter.com/$1\" target=\"_blank\">@$1</a>");
		String patternUrl3 = "#([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl3);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"https://mobile.twitter.com/hashtag/$1\" target=\"_blank\">#$1</a>");
		if(mode==1)
		{
			str=
			"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+str;
		}
		Spannable text = (Spannable) Html.fromHtml(str);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			MyURLSpan myURLSpan = new BrowserUtil().new MyURLSpan(
					urlSpan.getURL(),color);
			style.setSpan(myURLSpan, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (textView != null) {
			textView.setText(style);
			textView.setMovementMethod(ClickableMovementMethod.getInstance());
			textView.setFocusable(false);
			textView.setClickable(false);
			textView.setLongClickable(false);
		}
	}
	
	/**
	 * Same as extractMentionToLinkTwitter plus the five-character colored tail used by the other
	 * Social variants.
	 */
	public static void extractMentionToLinkTwitterSocial(TextView textView,
			String weiboMessage,int mode,int color) {
		Pattern patternUrl = null;
		Matcher matcherUrl = null;
		String patternUrl0 = "((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(weiboMessage);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");
		String patternUrl2 = "@([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl2);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"https://twitter.com/$1\" target=\"_blank\">@$1</a>");
		String patternUrl3 = "#([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl3);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"https://mobile.twitter.com/hashtag/$1\" target=\"_blank\">#$1</a>");
		if(mode==1)
		{
			str=
			"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+str;
		}
		Spannable text = (Spannable) Html.fromHtml(str);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			MyURLSpan myURLSpan = new BrowserUtil().new MyURLSpan(
					urlSpan.getURL(),color);
			style.setSpan(myURLSpan, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Same tail rule as in the other Social variants: at least five characters are required.
		style.setSpan(new ForegroundColorSpan(color), text.length()-5, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		if (textView != null) {
			textView.setText(style);
			textView.setMovementMethod(ClickableMovementMethod.getInstance());
			textView.setFocusable(false);
			textView.setClickable(false);
			textView.setLongClickable(false);
		}
	}
	
	/**
	 * Takes text that is already HTML, so no regex passes run; each anchor becomes a MyURLSpan in
	 * the default red. textView must be non-null here, and plain LinkMovementMethod is installed
	 * with no reset of focus or click flags.
	 */
	public static void extractMentionToLink2(TextView textView,
			String sourceMessageText) {
		Spannable text = (Spannable) Html.fromHtml(sourceMessageText);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
 		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			MyURLSpan myURLSpan = new BrowserUtil().new MyURLSpan(
					urlSpan.getURL());
			style.setSpan(myURLSpan, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		textView.setText(style);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	/**
	 * Links only web URLs, with no mention or topic passes, and re-attaches them as MyURLSpan4
	 * spans built from color; textView must be non-null.
	 */
	public static void extractMentionToLink4(TextView textView,
			String weiboMessage,int mode,int color) {

		Pattern patternUrl = null;
		Matcher matcherUrl = null;

		String patternUrl0 = "((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(weiboMessage);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");
		if(mode==1)
		{
			str=
			"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+str;
		}
		Spannable text = (Spannable) Html.fromHtml(str);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);

		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			MyURLSpan4 myURLSpan = new BrowserUtil().new MyURLSpan4(
					urlSpan.getURL(),color);
			style.setSpan(myURLSpan, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		textView.setText(style);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Underlined link that opens its URL in BrowserActivity; mode picks one of four chatroom link
	 * colors, and any other value keeps the color set by the superclass.
	 */
	class MyURLSpan4 extends URLSpan {
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public MyURLSpan4(String url, int mode) {
			super(url);
			this.mode = mode;
		}

		@Override
		public void onClick(View widget) {
			Context context = widget.getContext();
			Uri uri = Uri.parse(getURL());
			Intent intent = new Intent();
			intent.setClass(context, BrowserActivity.class);
			// The view's context need not be an Activity, and starting an activity from a
			// non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", uri.toString());
			// Sends this app's package name under Browser.EXTRA_APPLICATION_ID along with the url
			// extra.
			intent.putExtra(Browser.EXTRA_APPLICATION_ID,
					context.getPackageName());
			context.startActivity(intent);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// super sets the paint color to its linkColor and turns underline on; the switch
			// overrides the color only for the four MODE_ values.
			super.updateDrawState(ds);
			ds.setUnderlineText(true);

			switch (mode) {
			case BrowserUtil.MODE_CHATROOM_DETAIL_TOP:
				ds.setColor(IdolApplication.getContext()
						.getResources().getColor(R.color.idol_chatroom_link_color_detail_top));
				break;
			case BrowserUtil.MODE_CHATROOM_MESSAGE_LEFT:
				ds.setColor(IdolApplication.getContext()
						.getResources().getColor(R.color.idol_chatroom_link_color_message_left));
				break;
			case BrowserUtil.MODE_CHATROOM_MESSAGE_RIGHT:
				ds.setColor(IdolApplication.getContext()
						.getResources().getColor(R.color.idol_chatroom_link_color_message_right));
				break;
			case BrowserUtil.MODE_CHATROOM_FRAGMENT_DETAIL:
				ds.setColor(IdolApplication.getContext()
						.getResources().getColor(R.color.idol_chatroom_link_color_fragment_detail));
				break;
			default:
				break;
			}

		}

	}
	
	/**
	 * A View.OnTouchListener rather than a MovementMethod: it finds the ClickableSpan under a
	 * touch itself and clicks it on ACTION_UP. Returning true for DOWN and UP over a link consumes
	 * those events, so the view's own onTouchEvent and movement method never see them; all other
	 * touches are passed on.
	 */
	public static class MyLinkMovementMethod implements View.OnTouchListener {
		private static MyLinkMovementMethod sInstance;

		/**
		 * Creates the instance on first call and returns the same one afterwards.
		 */
		public static MyLinkMovementMethod getInstance() {

			if (sInstance == null) {
				sInstance = new MyLinkMovementMethod();
			}
			return sInstance;

		}
		@Override
		public boolean onTouch(View widget, MotionEvent event) {
			TextView tv = (TextView) widget;
			CharSequence text = tv.getText();
			// Wrapping lets getSpans run even when getText returns a non-Spannable CharSequence;
			// the copy holds the same span objects, so onClick reaches the spans attached to the
			// text.
			Spannable buffer = Spannable.Factory.getInstance().newSpannable(
					text);

			int action = event.getAction();
			boolean res = false;
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();

				// Converts view coordinates to layout coordinates by removing padding and adding
				// scroll: a touch at x=50 with 12px left padding and no scroll becomes layout
				// x=38.
				x -= tv.getTotalPaddingLeft();
				y -= tv.getTotalPaddingTop();

				x += tv.getScrollX();
				y += tv.getScrollY();

				Layout layout = tv.getLayout();
				// Finds the line at that height, then the character offset nearest x on it; spans
				// covering that offset are candidates and only the first one found is used.
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				ClickableSpan[] link = buffer.getSpans(off, off,
						ClickableSpan.class);

				// DOWN over a link returns true without clicking so the following UP is delivered
				// here too; the click fires only on UP.
				if (link.length != 0) {
					if (action == MotionEvent.ACTION_UP) {
						link[0].onClick(tv);
					}
					res = true;
				}
			}
			return res;
		}

	}
	
	/**
	 * LinkMovementMethod that passes taps missing every link to the parent: when super does not
	 * handle an ACTION_UP and the parent is a ViewGroup, the parent's performClick runs and its
	 * result is returned, so an enclosing row still reacts to taps on plain text.
	 */
	public static class CustomLinkMovementMethod extends LinkMovementMethod {
		private static CustomLinkMovementMethod sInstance;

		public static CustomLinkMovementMethod getInstance() {
			if (sInstance == null) sInstance = new CustomLinkMovementMethod();
			return sInstance;
		}

		@Override
	    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			boolean linkHandled = super.onTouchEvent(widget, buffer, event);
			// Only ACTION_UP triggers the parent click, so it runs once per tap; a parent that is
			// not a ViewGroup gets nothing and false is returned.
			if (!linkHandled && event.getAction() == MotionEvent.ACTION_UP) {
				ViewParent parent = widget.getParent();
				if (parent instanceof ViewGroup) {
					return ((ViewGroup) parent).performClick();
				}
			}
			return linkHandled;
		}

	}

	/**
	 * Minimal movement method for link taps: on DOWN over a ClickableSpan it selects the span's
	 * range, on UP it calls onClick, and away from links it clears the selection and returns false
	 * so the touch is not consumed. MOVE, CANCEL and other actions return false untouched, and no
	 * scrolling or cursor handling is done.
	 */
	public static class ClickableMovementMethod extends BaseMovementMethod {
		private static ClickableMovementMethod sInstance;
 
		public static ClickableMovementMethod getInstance() {
			if (sInstance == null) sInstance = new ClickableMovementMethod();
			return sInstance;
		}
 
		@Override
	    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			// Masked actions are compared, so extra fingers' pointer-down and pointer-up events,
			// which have their own codes, fall through to return false.
			final int action = event.getActionMasked();
 
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();

				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int offset = layout.getOffsetForHorizontal(line, x);
 
				ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
				if (links.length > 0) {
					if (action == MotionEvent.ACTION_UP) {
						links[0].onClick(widget);
					} else {
						// Marks the span's range as the text selection; it stays until a touch
						// lands off a link or initialize clears it.
						Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
					}
					return true;
				} else {
					Selection.removeSelection(buffer);
				}
			}
 
			return false;
		}
 
		@Override
		public void initialize(TextView widget, Spannable text) {
			// Clears any selection carried in newly set text so no range starts out marked.
			Selection.removeSelection(text);
		}

	}

	/**
	 * Non-underlined link in one fixed color that opens its URL in BrowserActivity; the
	 * one-argument constructor reads idol_normal_color_red when the span is built.
	 */
	class MyURLSpan extends URLSpan {
		private int color ;

		public MyURLSpan(String url) {
			super(url);
			color=IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red);
		}

		public MyURLSpan(String url, int color) {
			super(url);
			this.color = color;
		}

		@Override
		public void onClick(View widget) {
			Context context = widget.getContext();
			Uri uri = Uri.parse(getURL());
			Intent intent = new Intent();
			intent.setClass(context, BrowserActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", uri.toString());
			intent.putExtra(Browser.EXTRA_APPLICATION_ID,
					context.getPackageName());
			context.startActivity(intent);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// super turns underline on and sets linkColor, so both must be overridden after it
			// runs.
			ds.setUnderlineText(false);
			ds.setColor(color);

		}

	}
	
	/**
	 * Link that ignores its URL when tapped and always jumps to the subscribe detail with the
	 * stored idolsubscribeDetail and screen_name; drawn in idol_normal_color_orange_off without
	 * underline.
	 */
	class MyURLSpanNormalIdolapp extends URLSpan {
		private IdolsubscribeDetail idolsubscribeDetail;
		private int screen_name;
		public MyURLSpanNormalIdolapp(String url,IdolsubscribeDetail idolsubscribeDetail, int screen_name) {
			super(url);
			this.idolsubscribeDetail=idolsubscribeDetail;
			this.screen_name=screen_name;
		}

		@Override
		public void onClick(View widget) {
			Context context = widget.getContext();
			Uri uri = Uri.parse(getURL());	
			JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_orange_off));
		}
	}
	
	/**
	 * Link whose tap is routed by the URL's action query parameter: 'idolsubscribe' in any case,
	 * as in '?action=IdolSubscribe&id=3', jumps to the stored subscribe detail, while any other
	 * value or a missing parameter hands the full URL to IdolUtil.adJump with the stored activity.
	 */
	class MyURLSpanIdolapp extends URLSpan {
		private Activity activity;
		private IdolsubscribeDetail idolsubscribeDetail;
		private int screen_name;
		public MyURLSpanIdolapp(String url,Activity activity,IdolsubscribeDetail idolsubscribeDetail, int screen_name) {
			super(url);
			this.activity=activity;
			this.idolsubscribeDetail=idolsubscribeDetail;
			this.screen_name=screen_name;
		}

		@Override
		public void onClick(View widget) {
			Context context = widget.getContext();
			Uri uri = Uri.parse(getURL());
			
			if(uri!=null)
			{
				Logger.LOG(TAG, ">>>>>>++++++uri !=null>>>>>>");
				// getQueryParameter returns the decoded value, or null when the parameter is
				// absent, which the null check below covers.
				String action=uri.getQueryParameter("action");
				Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
				if (action != null&&action.equalsIgnoreCase("idolsubscribe")) {
					Logger.LOG(TAG, ">>>>>>++++++idolaction == idolsubscribe>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++idolaction == idolsubscribeDetail ==" + idolsubscribeDetail);
					JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolaction != idolsubscribe>>>>>>");
					IdolUtil idolUtil = IdolUtil.getInstance(context);
					idolUtil.adJump(activity,uri.toString());
				}
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
		}

	}
	
	/**
	 * Values for the mode field of MyURLSpan4 and MyURLSpanPrivateLetter; each selects one
	 * chatroom link color resource, and any other int keeps the default link color.
	 */
	public static final int MODE_CHATROOM_DETAIL_TOP = 0;
	public static final int MODE_CHATROOM_MESSAGE_LEFT = 1;
	public static final int MODE_CHATROOM_MESSAGE_RIGHT = 2;
	public static final int MODE_CHATROOM_FRAGMENT_DETAIL = 3;

	class MyURLSpanPrivateLetter extends URLSpan {
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public MyURLSpanPrivateLetter(String url, int mode) {
			super(url);
			this.mode = mode;
		}

		@Override
		public void onClick(View widget) {
			if((getURL()!=null&&getURL().startsWith("idolapp://")))
			{
				Uri uri = Uri.parse(getURL());
				JumpUtil.jump2TransitActivity(uri);
			}else
			{
				Context context = widget.getContext();
				Uri uri = Uri.parse(getURL());
				Intent intent = new Intent();
				intent.setClass(context, BrowserActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url", uri.toString());
				intent.putExtra(Browser.EXTRA_APPLICATION_ID,
						context.getPackageName());
				context.startActivity(intent);
			}
         
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(true);

			switch (mode) {
			case BrowserUtil.MODE_CHATROOM_DETAIL_TOP:
				ds.setColor(IdolApplication.getContext()
						.getResources().getColor(R.color.idol_chatroom_link_color_detail_top));
				break;
			case BrowserUtil.MODE_CHATROOM_MESSAGE_LEFT:
				ds.setColor(IdolApplication.getContext()
						.getResources().getColor(R.color.idol_chatroom_link_color_message_left));
				break;
			case BrowserUtil.MODE_CHATROOM_MESSAGE_RIGHT:
				ds.setColor(IdolApplication.getContext()
						.getResources().getColor(R.color.idol_chatroom_link_color_message_right));
				break;
			case BrowserUtil.MODE_CHATROOM_FRAGMENT_DETAIL:
				ds.setColor(IdolApplication.getContext()
						.getResources().getColor(R.color.idol_chatroom_link_color_fragment_detail));
				break;
			default:
				break;
			}

		}

	}

	/**
	 * Links URLs, including the idolapp scheme, as MyURLSpanPrivateLetter spans. Both a touch
	 * listener and a movement method are installed: the listener runs first and consumes DOWN and
	 * UP over links, so CustomLinkMovementMethod sees only touches off links and on UP clicks the
	 * parent.
	 */
	public static void extractToLinkPrivateLetter(TextView textView,
			String weiboMessage,int mode,int color) {

		Pattern patternUrl = null;
		Matcher matcherUrl = null;
		String patternUrl0 = "((https?|ftp|file|idolapp)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(weiboMessage);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");
		if(mode==1)
		{
			str=
			"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+str;
		}
		Spannable text = (Spannable) Html.fromHtml(str);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);

		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			MyURLSpanPrivateLetter myURLSpanPrivateLetter = new BrowserUtil().new MyURLSpanPrivateLetter(
					urlSpan.getURL(),color);
			style.setSpan(myURLSpanPrivateLetter, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		textView.setText(style);
		textView.setOnTouchListener(new BrowserUtil.MyLinkMovementMethod());
		textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
	}
	/**
	 * Takes ready HTML and turns each anchor into a MyURLSpanIdolapp bound to activity,
	 * idolsubscribeDetail and screen_name, shown with CustomLinkMovementMethod so taps off links
	 * click the parent. With a null activity nothing is set on the view, not even plain text.
	 */
	public static void extractMentionToLinksubscribe(final Activity activity, TextView textView,
			String weiboMessage, final IdolsubscribeDetail idolsubscribeDetail, int mode,int screen_name) {
		Logger.LOG(TAG,">>>>>>++++++extractMentionToLinksubscribe >>>>>>" );
		Logger.LOG(TAG,">>>>>>++++++extractMentionToLinksubscribe str==" + weiboMessage);
		if(activity==null)
		{
			return;
		}
		Spannable text = (Spannable) Html.fromHtml(weiboMessage);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		// With no anchors getSpans returns an empty array, so the loop is skipped and the view
		// gets the text with all formatting removed.
		if(urlSpans!=null&&urlSpans.length>0)
		{
			for (int i = 0; i < urlSpans.length; i++) {
				URLSpan urlSpan=urlSpans[i];
				Logger.LOG(TAG,">>>>>>++++++extractMentionToLinksubscribe url==" + urlSpan.toString());
				BrowserUtil.MyURLSpanIdolapp MyURLSpan = new BrowserUtil().new MyURLSpanIdolapp(
						urlSpan.getURL(), activity,idolsubscribeDetail,screen_name );
				style.setSpan(MyURLSpan, text.getSpanStart(urlSpan),
						text.getSpanEnd(urlSpan),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		if (textView != null) {
			textView.setText(style);
			textView.setMovementMethod(CustomLinkMovementMethod
					.getInstance());
		}
	}
	/**
	 * Shortcut that passes idol_normal_color_red as the color.
	 */
	public static void extractMentionToLinksocial(TextView textView,
			String weiboMessage,int mode) {
		extractMentionToLinksocial(textView, weiboMessage,mode,IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
		}
	/**
	 * Same as extractMentionToLink (URLs, m.weibo.cn mentions, #topic# markers, optional indent)
	 * plus a colored tail of the last five characters.
	 */
	public static void extractMentionToLinksocial(TextView textView,
			String weiboMessage,int mode,int color) {
		Pattern patternUrl = null;
		Matcher matcherUrl = null;


		String patternUrl0 = "((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(weiboMessage);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");
		String patternUrl2 = "@([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl2);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"http://m.weibo.cn/n/$1\" target=\"_blank\">@$1</a>");
		
		String patternUrl3 = "#([^\\#|.]+)#";
		patternUrl = Pattern.compile(patternUrl3);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"http://weibo.cn/pages/100808topic?extparam=$1\" target=\"_blank\">#$1#</a>");
		if(mode==1)
		{
			str=
			"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+str;
		}
		Spannable text = (Spannable) Html.fromHtml(str);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			MyURLSpan myURLSpan = new BrowserUtil().new MyURLSpan(
					urlSpan.getURL(),color);
			style.setSpan(myURLSpan, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		// For a parsed text of 20 characters the tail covers offsets 15 to 20; with fewer than
		// five characters setSpan rejects the negative start and throws.
		style.setSpan(new ForegroundColorSpan(color), text.length()-5, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		if (textView != null) {
			textView.setText(style);
			textView.setMovementMethod(ClickableMovementMethod.getInstance());
			textView.setFocusable(false);
			textView.setClickable(false);
			textView.setLongClickable(false);

		}
	}
	
	/**
	 * Builds a linked message that ends in a video control; the last six characters are taken for
	 * it, the first two drawn as the video icon and the last four made into a MyVideoURLSpan that
	 * plays the video. from, starInfoListItem and dataid are only passed through to the span.
	 */
	public static void extractMentionToLinksocialvideo(TextView textView,
			String weiboMessage, WeiboPageinfo weiboPageinfo, int from, StarInfoListItem starInfoListItem,
			String dataid, boolean highlight, int mode) {
		Pattern patternUrl = null;
		Matcher matcherUrl = null;

		String patternUrl0 = "((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)";
		patternUrl = Pattern.compile(patternUrl0);
		matcherUrl = patternUrl.matcher(weiboMessage);
		String str = matcherUrl
				.replaceAll("<a href=\"$1\" target=\"_blank\">$1</a>");
		String patternUrl2 = "@([\\u4e00-\\u9fa5\\w\\-]+)";
		patternUrl = Pattern.compile(patternUrl2);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"http://m.weibo.cn/n/$1\" target=\"_blank\">@$1</a>");

		String patternUrl3 = "#([^\\#|.]+)#";
		patternUrl = Pattern.compile(patternUrl3);
		matcherUrl = patternUrl.matcher(str);
		str = matcherUrl
				.replaceAll("<a href=\"http://weibo.cn/pages/100808topic?extparam=$1\" target=\"_blank\">#$1#</a>");
		if(mode==1)
		{
			str=
			"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+str;
		}
		Spannable text = (Spannable) Html.fromHtml(str);
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();// should clear old spans
		for (URLSpan urlSpan : urlSpans) {
			// The one-argument constructor is used, so these links are always red; the method has
			// no color parameter.
			MyURLSpan myURLSpan = new BrowserUtil().new MyURLSpan(
					urlSpan.getURL());
			style.setSpan(myURLSpan, text.getSpanStart(urlSpan),
					text.getSpanEnd(urlSpan),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// With highlight on, the five characters before the icon are drawn red. For 30 characters:
		// highlight 19 to 24, icon 24 to 26, video link 26 to 30. The text needs at least 11
		// characters with highlight and 6 without.
		if (highlight) {
			style.setSpan(new ForegroundColorSpan(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red)),
					text.length()-11, text.length()-6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		// 文末放置视频图标，其后的文字点击时播放视频
		style.setSpan(new CenteredImageSpan(IdolApplication.getContext(), R.drawable.idol_social_video_logo_small),
				text.length()-6, text.length()-4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The empty URL is never opened; the span's onClick works only from weiboPageinfo and the
		// pass-through values.
		MyVideoURLSpan myVideoURLSpan = new BrowserUtil().new MyVideoURLSpan(
				"", weiboPageinfo, from, starInfoListItem, dataid);
		style.setSpan(myVideoURLSpan, text.length()-4, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		if (textView != null) {
			textView.setText(style);
			textView.setMovementMethod(ClickableMovementMethod.getInstance());
			textView.setFocusable(false);
			textView.setClickable(false);
			textView.setLongClickable(false);

		}
	}
	
	/**
	 * Tap handler that picks a target from weiboPageinfo's media info: a usable stream_url opens
	 * IdolPlayerActivity, else a usable h5_url opens BrowserActivity, else only a log line is
	 * written. Usable means non-null, non-empty and not the text 'null' in any letter case.
	 */
	class MyVideoURLSpan extends URLSpan {
		
		private WeiboPageinfo weiboPageinfo;
		private int from;
		private StarInfoListItem starInfoListItem;
		private String dataid;

		
		public WeiboPageinfo getWeiboPageinfo() {
			return weiboPageinfo;
		}

		public void setWeiboPageinfo(WeiboPageinfo weiboPageinfo) {
			this.weiboPageinfo = weiboPageinfo;
		}

		public int getFrom() {
			return from;
		}

		public void setFrom(int from) {
			this.from = from;
		}
		
		public StarInfoListItem getStarInfoListItem() {
			return starInfoListItem;
		}

		public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
			this.starInfoListItem = starInfoListItem;
		}
		
		
		
		public String getDataid() {
			return dataid;
		}

		public void setDataid(String dataid) {
			this.dataid = dataid;
		}
		
		

		public MyVideoURLSpan(String url,WeiboPageinfo weiboPageinfo, int from, StarInfoListItem starInfoListItem,String dataid) {
			super(url);
			this.weiboPageinfo = weiboPageinfo;
			this.from = from;
			this.starInfoListItem =starInfoListItem;
			this.dataid=dataid;
		}

		@Override
		public void onClick(View widget) {
			if(weiboPageinfo!=null)
			{
				Logger.LOG(TAG, ">>>>>>++++++weiboPageinfo != null>>>>>>");
				// getMedia_info is dereferenced without a check, so a non-null weiboPageinfo must
				// carry media info.
				String stream_name = weiboPageinfo.getMedia_info().getName();
				String stream_url = weiboPageinfo.getMedia_info().getStream_url();
				String stream_h5_url= weiboPageinfo.getMedia_info().getH5_url();
				Logger.LOG(TAG, ">>>>>>++++++weiboPageinfo stream_name ==" + stream_name);
				Logger.LOG(TAG, ">>>>>>++++++weiboPageinfo stream_url ==" + stream_url);
				Logger.LOG(TAG, ">>>>>>++++++weiboPageinfo stream_h5_url ==" + stream_h5_url);
				
				if(stream_url!=null&&!stream_url.equalsIgnoreCase("")&&!stream_url.equalsIgnoreCase("null"))
				{
					Intent intent = new Intent();
					intent.setClass(IdolApplication.getContext(),
							IdolPlayerActivity.class);
					// The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
					// required to start the player from it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putString("videoUrl", stream_url);
					// A null name is sent as an empty string; showAdPre is always false from this
					// path.
					bundle.putString("videoName", stream_name==null?"":stream_name);
					bundle.putBoolean("showAdPre", false);
					bundle.putInt("from", from);
					// StarInfoListItem goes in as a Parcelable; a null item is accepted by
					// putParcelable.
					bundle.putParcelable("idolsocialstarInfoListItem", starInfoListItem);
					bundle.putString("idolsocialDetailid", dataid);
					intent.putExtras(bundle);
					IdolApplication.getContext().startActivity(intent);
				}else
				{
					 if(stream_h5_url!=null&&!stream_h5_url.equalsIgnoreCase("")&&!stream_h5_url.equalsIgnoreCase("null"))
					{
						Logger.LOG(TAG, ">>>>>>++++++weiboPageinfo stream_h5_url !=null>>>>>>");
						Intent intent = new Intent();
						intent.setClass(IdolApplication.getContext(),
								BrowserActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("url", stream_h5_url);
						IdolApplication.getContext().startActivity(intent);
					}else
					{
						Logger.LOG(TAG, ">>>>>>++++++weiboPageinfo stream error>>>>>>");
					}
				}
				
			}else
			{
				Logger.LOG(TAG, ">>>>>>++++++weiboPageinfo == null>>>>>>");
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
		}

	}
	
	  /**
	   * 将文本中匹配的内容设为可点击链接<br>
	   * @param weiboTextView 显示文本的控件
	   * @param str 原文本内容
	   * @param pattern 匹配符
	   */
	  public static void setKeywordClickable(TextView weiboTextView , SpannableString str , Pattern pattern)
	  {
                // Matching runs on a plain String copy; str itself receives the spans.
                Matcher m = pattern.matcher(str.toString());
		  // Set once any span is added; setClickTextView sets the text on each call, so the
		  // fallback below runs only when nothing matched.
		  boolean urlstate=false;
	    while(m.find())
	    {
	    	String key =m.group();
	    	Logger.LOG(TAG, ">>>>>>++++++key ==" + key);
	    	if(!key.equalsIgnoreCase(""))
	    	{
	    		urlstate=true;
	    		// indexOf returns the first occurrence in the whole text, so if the same URL
	    		// appears twice both passes span the first copy and the second stays plain.
	    		int start = str.toString().indexOf(key);
		      // The listener paints the link red without underline and opens its url argument in
		      // BrowserActivity; key, the matched text, is given to UrlSpan as that url.
		      setClickTextView(weiboTextView , str , start ,start+ key.length() , new UrlSpan(new UrlSpanOnClickListener()
			  {
				@Override
				public void setStyle(TextPaint ds) {
					ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					ds.setUnderlineText(false);

				}
				@Override
				public void onClick(View widget, String url) {
					//点击后在内置浏览器中打开链接
					Context context = widget.getContext();
					Uri uri = Uri.parse(url);
					Intent intent = new Intent();
					intent.setClass(context, BrowserActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					intent.putExtra("url", uri.toString());
					intent.putExtra(Browser.EXTRA_APPLICATION_ID,
							context.getPackageName());
					context.startActivity(intent);

				}
			  },key)) ;
	    	}

	    }
	    // With no match the text is still shown, with LinkMovementMethod installed as in the
	    // matched path.
	    if(urlstate==false)
	    {
	    	/**
			 * 不要忘记设置setMovementMethod方法，设置允许点击<br>
			 */
	    	weiboTextView.setText(str);
	    	weiboTextView.setMovementMethod(LinkMovementMethod.getInstance());
	    }
		  
	  }
	  
	  /**
	   * 设置文本的超链接显示效果<br>
	   * @param weiboTextView
	   * @param str 文本内容
	   * @param start 开始位置
	   * @param end 结束位置
	   * @param che 超链接span
	   */
	  public static void setClickTextView(TextView weiboTextView , SpannableString str , int start , int end , URLSpan che)
	  {
	        /**
			 * 把超链接信息加到字符串中，设置要超链接指向的另一个链接<br>
			 * LinkMovementMethod超链接方法,必须要，能点击。<br>
			 */
	        str.setSpan(che,  start ,end , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        // The span goes into the caller's SpannableString in place and the text is set again
	        // on each call, so after a loop the view shows every span added so far.
	        weiboTextView.setText(str);
			weiboTextView.setMovementMethod(LinkMovementMethod.getInstance());
	  }
	  /**
	   * Links only web URLs with no HTML parsing, so tags in the message show as text;
	   * setKeywordClickable both adds the spans and sets the view's text.
	   */
	  public static void extractToLinkTextNew(TextView textView,
			String weiboMessage) {
		  SpannableString text = new SpannableString(weiboMessage);
		  
		  Pattern patternUrl = null;
		  patternUrl = Pattern.compile("((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*)");//定义网址正则表达式
		  
		  setKeywordClickable(textView , text , patternUrl);
		  
	  }
	  
	  public static  String urlPage(String msg) {
			String str = null;
			msg = msg.trim().toLowerCase();
			String[] links = msg.split("[?]");
			if ((msg.length() > 0) && (links.length > 1)
					&& (links[0] != null)) {
				str = links[0];
			}

			return str;

		}

		/**
		 * Returns the lowercased text between the first and second '?', or null without a query: '
		 * a?B=1 ' gives 'b=1', and 'a?b=1?c=2' gives only 'b=1'.
		 */
		private static String truncateUrlPage(String msg) {
			String str = null;
			msg = msg.trim().toLowerCase();
			String[] links = msg.split("[?]");
			if ((msg.length() > 1) && (links.length > 1)
					&& (links[1] != null)) {
				str = links[1];
			}
			return str;
		}

		/**
		 * Parses the query of location into a map, splitting pairs on '&' and each pair on '='.
		 * 'x?a=1&b&c=2=3&a=4' gives a to 4 (a later duplicate wins), b to empty and c to 2. Keys
		 * and values are lowercased and not percent-decoded; without a query the map is empty.
		 */
		public static Map<String, String> getRequestUrlParam(String location) {
			Map<String, String> map = new HashMap<String, String>();
			String locationTruncate = BrowserUtil.truncateUrlPage(location);

			if (locationTruncate == null) {

				return map;
			}
			String[] arrSplit = locationTruncate.split("[&]");
			for (String strSplit : arrSplit) {
				String[] arrSplitEqual = strSplit.split("[=]");

				// '=v' splits into two pieces, so it is stored under the empty key; extra '='
				// parts beyond the second are dropped.
				if (arrSplitEqual.length > 1) {

					map.put(arrSplitEqual[0], arrSplitEqual[1]);
				} else {
					// A piece without '=' becomes a key with an empty value unless it is empty or
					// the text 'null'; the empty piece from '&&' is skipped here, and 'k=' lands
					// here too because split drops the trailing empty value.
					if (arrSplitEqual[0] != null
							&& !arrSplitEqual[0].equalsIgnoreCase("")
							&& !arrSplitEqual[0].equalsIgnoreCase("null")) {
						map.put(arrSplitEqual[0], "");
					}

				}
			}

			return map;
		}

	/**
	 * ImageSpan that centers its drawable on the middle of the text's font box instead of resting
	 * it on the baseline; used for the video icon.
	 */
	public static class CenteredImageSpan extends ImageSpan {

		public CenteredImageSpan(Context context, final int resourceId) {
			super(context, resourceId);
		}

		@Override
		public void draw(final Canvas canvas, final CharSequence text,
						 final int start, final int end, final float x,
						 final int top, final int y, final int bottom, final Paint paint) {
			// image to draw
			Drawable b = getDrawable();
			// font metrics of text to be replaced
			Paint.FontMetricsInt fm = paint.getFontMetricsInt();
			// y is the baseline, and y+ascent and y+descent are the top and bottom of the font box
			// (ascent is negative); their midpoint minus half the drawable's height is its top
			// edge. Baseline 100, ascent -30, descent 8: midpoint 89, so a 20px drawable is drawn
			// from 79 to 99.
			int transY = (((y + fm.descent + y + fm.ascent) / 2)
					- (b.getBounds().bottom / 2));
			// save and restore undo the translation so later drawing on the canvas is not shifted.
			canvas.save();
			canvas.translate(x, transY);
			b.draw(canvas);
			canvas.restore();
		}

	}

}
