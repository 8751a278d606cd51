package com.ixrivex.android.activity.main.plandetail;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.MainPlanDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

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
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.view.IdolUserLogoview;
import java.util.HashMap;
import java.util.Map;

/**
 * List adapter over the item list of one plan. Each row's view type comes from the item itself.
 */
public class MainPlanDetailAdapter extends BaseAdapter {
	private static final String TAG = "MainPlanDetailAdapter";

	/**
	 * Used by every span for colours, navigation and broadcasts. A null value fails when a span is
	 * drawn or clicked.
	 */
	private Context context;

	private String _id;
	private int starid;
	
	private QuanziHuatiMessage quanziHuatiMessage;
	private int quanziHuatiMessageAllcount;
	/**
	 * Used here only to fill report fields, and may be null. Each field below falls back to a
	 * default rather than failing.
	 */
	private StarPlanSingleResponse starPlanSingleResponse;
	/**
	 * The constructor replaces this empty list with the caller's list, which may be null.
	 */
	private ArrayList<MainPlanDetailItem> mainPlanDetailItemArrayList = new ArrayList<MainPlanDetailItem>();
	private boolean onDealingPraise = false;

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	
	private boolean isBusy;
	
	private String order ;
	
	private int typeFeaturedcount;
	private int typePhotocount;
	private int typeVideocount;
	private String sysTime;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	public MainPlanDetailAdapter(Context context, String _id, int starid, int typeFeaturedcount, int typePhotocount, int typeVideocount,
			String order,
			ArrayList<MainPlanDetailItem> mainPlanDetailItemArrayList) {
		this.context = context;
		this._id = _id;
		this.starid = starid;	
		this.typeFeaturedcount = typeFeaturedcount;
		this.typePhotocount = typePhotocount;	
		this.typeVideocount = typeVideocount;	
		this.order = order;	
		// Keeps the caller's list itself, not a copy, so the caller's later edits show here after
		// notifyDataSetChanged().
		this.mainPlanDetailItemArrayList = mainPlanDetailItemArrayList;
		imageManager = IdolApplication.getImageLoader();
		this.restHttpUtil = RestHttpUtil.getInstance(this.context);

		// Screen size is read once, in pixels, at construction. Later rotation or resize does not
		// update these fields.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
		deviceWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
		deviceHeight = display.getHeight(); // 屏幕高（像素，如：800px）
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	
	}
	
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public int getTypeFeaturedcount() {
		return typeFeaturedcount;
	}

	public void setTypeFeaturedcount(int typeFeaturedcount) {
		this.typeFeaturedcount = typeFeaturedcount;
	}

	public int getTypePhotocount() {
		return typePhotocount;
	}

	public void setTypePhotocount(int typePhotocount) {
		this.typePhotocount = typePhotocount;
	}

	public int getTypeVideocount() {
		return typeVideocount;
	}

	public void setTypeVideocount(int typeVideocount) {
		this.typeVideocount = typeVideocount;
	}

	public int getQuanziHuatiMessageAllcount() {
		return quanziHuatiMessageAllcount;
	}

	public void setQuanziHuatiMessageAllcount(int quanziHuatiMessageAllcount) {
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}
	
	public StarPlanSingleResponse getStarPlanSingleResponse() {
		return starPlanSingleResponse;
	}

	public void setStarPlanSingleResponse(
			StarPlanSingleResponse starPlanSingleResponse) {
		this.starPlanSingleResponse = starPlanSingleResponse;
	}

	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
	}

	public ArrayList<MainPlanDetailItem> getMainPlanDetailItemArrayList() {
		return mainPlanDetailItemArrayList;
	}

	public void setMainPlanDetailItemArrayList(
			ArrayList<MainPlanDetailItem> mainPlanDetailItemArrayList) {
		// Swaps the backing list. A null list makes the adapter look empty. Rows redraw only after
		// notifyDataSetChanged().
		this.mainPlanDetailItemArrayList = mainPlanDetailItemArrayList;
	}

	public boolean isBusy() {
		return isBusy;
	}
	
	public void setIsBusy(boolean isBusy){
		this.isBusy = isBusy;
	}
	
	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		if (mainPlanDetailItemArrayList != null) {
		  return mainPlanDetailItemArrayList.size();
	   } else {
		  return 0;
	   }
	}

	@Override
	public MainPlanDetailItem getItem(int position) {
		if (mainPlanDetailItemArrayList != null) {
		  // An out-of-range position still throws here. Only a null list yields null.
		  return mainPlanDetailItemArrayList.get(position);
	   } else {
		  return null;
	   }
	}

	/**
	 * ListView requires every returned type to lie in 0 to getViewTypeCount() - 1.
	 */
	@Override
	public int getItemViewType(int position) {
		// The size check keeps a stale position from throwing. It falls back to the base type
		// instead.
		if (mainPlanDetailItemArrayList != null && position < mainPlanDetailItemArrayList.size()) {
			return mainPlanDetailItemArrayList.get(position).getItemType();
	   } else {
		  return super.getItemViewType(position);
	   }
	}

	/**
	 * Reports a comment like event for a schedule. The schedule_title, star_name and star_id keys
	 * are always present, even when the response is missing.
	 */
	private void initUpMainPlanDetail_comment_like(String scheduleid, int like) {
		try {
			Map<String, String> eventParam = new HashMap<String, String>();
			eventParam.put("schedule_id", scheduleid);
			// A blank action, or the literal text "null" in any case, is reported as an empty
			// title.
			if (starPlanSingleResponse != null && starPlanSingleResponse.getAction() != null && !starPlanSingleResponse.getAction().equalsIgnoreCase("") && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")) {
				eventParam.put("schedule_title", "" + starPlanSingleResponse.getAction());
			} else {
				eventParam.put("schedule_title", "");
			}
			if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null && starPlanSingleResponse.getStarinfo().getName() != null && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
				eventParam.put("star_name", "" + starPlanSingleResponse.getStarinfo().getName());
			} else {
				eventParam.put("star_name", "");
			}
			// A sid of 0 counts as missing, so star_id is "0" whether the star info is absent or
			// really has id 0.
			if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null && starPlanSingleResponse.getStarinfo().getSid() != 0) {
				eventParam.put("star_id", "" + starPlanSingleResponse.getStarinfo().getSid());
			} else {
				eventParam.put("star_id", "0");
			}
			// The like value is sent as text, so 1 becomes "1".
			eventParam.put("like", "" + like);
			ReportApi.mtaRequst(eventParam, "MainPlanDetail_comment_like");
		} catch (Exception e) {
			// Any failure while reporting is swallowed, so a tap is never broken by the report
			// call.
			e.printStackTrace();
		}
	}

	/**
	 * Makes the tap highlight transparent so a clicked span leaves no coloured background. Views
	 * that are not TextView are ignored.
	 */
	private void avoidHintColor(View view) {
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
		}
	}

	/**
	 * The id is the row position, so ids do not stay with an item when the data changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Must be greater than every value getItemViewType returns, as ListView requires. There are
	 * five holder kinds below.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
	}

	/**
	 * Span on a commenter's name. Tapping it opens that user's personal center.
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
			this.userid = userid;
		}

		@Override
		public void onClick(View widget) {
			{
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>++++++onClick>>>>>>");
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++userid ==" + userid);
				// The highlight is cleared before leaving the screen so the span does not stay
				// tinted.
				avoidHintColor(widget);
				JumpUtil.jumpToPersonalCenter(context, userid);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// The base call runs first so the colour, underline and shadow set below replace the
			// link defaults.
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	/**
	 * Span on a reply line. Tapping it asks, by broadcast, for a reply to that comment or
	 * sub-reply.
	 */
	public class commentUserReplyClickableSpan extends ClickableSpan {

		private String commentid;

		private String recommentid;

		private String userNickname;

		private String userId;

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

		public commentUserReplyClickableSpan(String commentid, String recommentid, String userNickname, String userId) {
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.userNickname = userNickname;
			this.userId = userId;
		}

		@Override
		public void onClick(View widget) {
			{
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>++++++onClick>>>>>>");
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
				Logger.LOG("MainPlanDetailAdapter", ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
				avoidHintColor(widget);
				// Receivers must match this action and these four bundle keys exactly. A null id is
				// still put into the bundle.
				Intent intent = new Intent();
				intent.setAction("user_quanzi_huati_detail_comment_reply_direct");
				Bundle mBundle = new Bundle();
				mBundle.putString("commentid", commentid);
				mBundle.putString("recommentid", recommentid);
				mBundle.putString("userNickname", userNickname);
				mBundle.putString("userId", userId);
				intent.putExtras(mBundle);
				context.sendBroadcast(intent);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	/**
	 * Style span that also tints text. The colour is set before the base call because the base
	 * only changes the typeface, so the colour stays.
	 */
	public class commentStyleSpan extends StyleSpan {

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

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {
			// Measure passes get the same tint so the measure and draw states agree.
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateMeasureState(ds);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
	}

	/**
	 * Same as commentStyleSpan, but it uses the red colour shared with clickable names.
	 */
	public class commentAtStyleSpan extends StyleSpan {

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
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			super.updateMeasureState(ds);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
	}

	/**
	 * Holder for the comment count header. Each of the three tabs (hot, all, reverse) has a label,
	 * an icon and an underline.
	 */
	class QuanziHuaticommentNumViewHolder {

		RelativeLayout quanziHuaticommentNumRelativeLayout;

		TextView quanziHuaticommentNumTextView;

		RelativeLayout quanziHuaticommentRelativeLayout;

		RelativeLayout tabcommentHotRelativeLayout;

		TextView commentHotTextView;

		ImageView commentHotImageView;

		View commentHotlineView;

		RelativeLayout tabcommentAllRelativeLayout;

		TextView commentAllTextView;

		ImageView commentAllImageView;

		View commentAlllineView;

		RelativeLayout tabcommentReverseRelativeLayout;

		TextView commentReverseTextView;

		ImageView commentReverseImageView;

		View commentReverselineView;
	}

	/**
	 * Holder for one comment row, with two reply lines, a more link and up to ten photo slots.
	 * Each slot has a preview, a container and an image.
	 */
	class QuanziHuaticommentViewHolder {

		RelativeLayout huaticommentRelativeLayout;

		LinearLayout rootViewLinearLayout;

		View lineBottomView;

		RelativeLayout lineBottomRelativeLayout;

		View lineBottomLeftView;

		IdolUserLogoview idolUserLogoview;

		LinearLayout praiseLinearLayout;

		ImageView praiseImageView;

		TextView praiseTextView;

		RelativeLayout recommentRelativeLayout;

		RelativeLayout recomment1RelativeLayout;

		TextView recomment1TextView;

		RelativeLayout recomment2RelativeLayout;

		TextView recomment2TextView;

		TextView recommentMoreTextView;

		TextView quanziHuatiDescriptionTextView;

		ImageView quanziHuatiPhoto1PreImageView;

		RelativeLayout quanziHuatiPhoto1RelativeLayout;

		ImageView quanziHuatiPhoto1ImageView;

		ImageView quanziHuatiPhoto2PreImageView;

		RelativeLayout quanziHuatiPhoto2RelativeLayout;

		ImageView quanziHuatiPhoto2ImageView;

		ImageView quanziHuatiPhoto3PreImageView;

		RelativeLayout quanziHuatiPhoto3RelativeLayout;

		ImageView quanziHuatiPhoto3ImageView;

		ImageView quanziHuatiPhoto4PreImageView;

		RelativeLayout quanziHuatiPhoto4RelativeLayout;

		ImageView quanziHuatiPhoto4ImageView;

		ImageView quanziHuatiPhoto5PreImageView;

		RelativeLayout quanziHuatiPhoto5RelativeLayout;

		ImageView quanziHuatiPhoto5ImageView;

		ImageView quanziHuatiPhoto6PreImageView;

		RelativeLayout quanziHuatiPhoto6RelativeLayout;

		ImageView quanziHuatiPhoto6ImageView;

		ImageView quanziHuatiPhoto7PreImageView;

		RelativeLayout quanziHuatiPhoto7RelativeLayout;

		ImageView quanziHuatiPhoto7ImageView;

		ImageView quanziHuatiPhoto8PreImageView;

		RelativeLayout quanziHuatiPhoto8RelativeLayout;

		ImageView quanziHuatiPhoto8ImageView;

		ImageView quanziHuatiPhoto9PreImageView;

		RelativeLayout quanziHuatiPhoto9RelativeLayout;

		ImageView quanziHuatiPhoto9ImageView;

		ImageView quanziHuatiPhoto10PreImageView;

		RelativeLayout quanziHuatiPhoto10RelativeLayout;

		ImageView quanziHuatiPhoto10ImageView;
	}

	/**
	 * Holder for the row shown while more comments load.
	 */
	class UserPlanDetailcommentLoadViewHolder {

		ImageView refreshImageView;

		TextView loadingTextView;

		LinearLayout loadingLinearLayout;
	}

	/**
	 * Holder for the row shown when there are no comments.
	 */
	class UserPlanDetailcommentEmptyViewHolder {

		ImageView quanziHuatishafaImageView;

		TextView quanziHuatishafaTextView;

		LinearLayout rootViewLinearLayout;
	}

	/**
	 * Holder for the plan header row, with the idol, title, time, location, and live, photo and
	 * video resource entries.
	 */
	class UserPlanDetailMessageViewHolder {

		LinearLayout rootViewLinearLayout;

		ImageView idolNameImageView;

		TextView idolNameTextView;

		ImageView planDetailImageView;

		TextView planTitleTextView;

		TextView timeTextView;

		RelativeLayout timeRelativeLayout;

		TextView locationTypeTextView;

		RelativeLayout locationTypeRelativeLayout;

		ImageView locationTypeImageView;

		View viewPlanLocate;

		View viewIdolName;

		LinearLayout resourceTitleLinearLayout;

		LinearLayout planLiveLinearLayout;

		ImageView planLiveImageView;

		TextView planLiveTextView;

		LinearLayout resPhotoLinearLayout;

		ImageView resPhotoImageView;

		TextView resPhotoTextView;

		LinearLayout resVideoLinearLayout;

		ImageView resVideoImageView;

		TextView resVideoTextView;

		RelativeLayout resourceRelativeLayout;

		LinearLayout resourceLinearLayout;

		View linePlanLiveView;

		FrameLayout imageFrameLayout;
	}



}
