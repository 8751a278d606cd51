package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;

/**
 * List adapter over the replies to one comment; each row's view type comes from the reply itself.
 */
public class MainQuanziHuatiReplyAdapter extends BaseAdapter {
	private final static String TAG = "MainQuanziHuatiReplyAdapter";
	
	private Context context;
	
	/**
	 * The constructor always replaces this initial empty list.
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	
	private ImageView refreshImageView;
	
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment;

	private boolean isBusy;
	
	private String sysTime;

	private boolean onDealingPraise = false;
	
	private float density;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	
	private int allcount;
	private int allcountRemainder;
	
	private ImageManager imageManager;
	
	private RelativeLayout huaticommentMoreRelativeLayout; 
	private RelativeLayout huaticommentMoreLoadRelativeLayout; 

	public MainQuanziHuatiReplyAdapter(Context context, QuanziHuatiMessagecomment quanziHuatiMessagecomment, ArrayList<RecommentMessage> recommentMessageArrayList, String sysTime, int allcount, int allcountRemainder, float density, int deviceWidth, int deviceHeight) {
		this.context = context;
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
		// This keeps the caller's list itself, not a copy. Later changes by the caller show up
		// here after notifyDataSetChanged().
		this.recommentMessageArrayList = recommentMessageArrayList;
		this.sysTime = sysTime;
		this.density = density;
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;
		this.allcount = allcount;
		this.allcountRemainder = allcountRemainder;
		//初始化图片异步载入器类
		imageManager = IdolApplication.getImageLoader();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + this.density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + this.deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + this.deviceHeight);
	}

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public int getAllcountRemainder() {
		return allcountRemainder;
	}

	public void setAllcountRemainder(int allcountRemainder) {
		this.allcountRemainder = allcountRemainder;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public boolean isOnDealingPraise() {
		return onDealingPraise;
	}

	public void setOnDealingPraise(boolean onDealingPraise) {
		this.onDealingPraise = onDealingPraise;
	}

	public RelativeLayout getHuaticommentMoreRelativeLayout() {
		return huaticommentMoreRelativeLayout;
	}

	public void setHuaticommentMoreRelativeLayout(RelativeLayout huaticommentMoreRelativeLayout) {
		this.huaticommentMoreRelativeLayout = huaticommentMoreRelativeLayout;
	}

	public RelativeLayout getHuaticommentMoreLoadRelativeLayout() {
		return huaticommentMoreLoadRelativeLayout;
	}

	public void setHuaticommentMoreLoadRelativeLayout(RelativeLayout huaticommentMoreLoadRelativeLayout) {
		this.huaticommentMoreLoadRelativeLayout = huaticommentMoreLoadRelativeLayout;
	}

	public ImageView getRefreshImageView() {
		return refreshImageView;
	}

	public void setRefreshImageView(ImageView refreshImageView) {
		this.refreshImageView = refreshImageView;
	}

	public QuanziHuatiMessagecomment getQuanziHuatiMessagecomment() {
		return quanziHuatiMessagecomment;
	}

	public void setQuanziHuatiMessagecomment(QuanziHuatiMessagecomment quanziHuatiMessagecomment) {
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
	}

	public ArrayList<RecommentMessage> getRecommentMessageArrayList() {
		return recommentMessageArrayList;
	}

	public void setRecommentMessageArrayList(ArrayList<RecommentMessage> recommentMessageArrayList) {
		this.recommentMessageArrayList = recommentMessageArrayList;
	}
	
	@Override
	public int getCount() {
		// The list may be null, since the constructor and setter store whatever they get. A null
		// list counts as empty.
		if (null != recommentMessageArrayList) {
			return recommentMessageArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end gives null instead of throwing. Callers must check for
		// null.
		if (null != recommentMessageArrayList && position < recommentMessageArrayList.size()) {
			return recommentMessageArrayList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (null != recommentMessageArrayList && position < recommentMessageArrayList.size()) {
			// The value must lie in 0..getViewTypeCount()-1. The adapter passes on getItemType()
			// unchanged, so every reply type has to fit that range.
			return recommentMessageArrayList.get(position).getItemType();
		} else {
			// For a position past the end or a null list, this falls back to BaseAdapter's default
			// type 0.
			return super.getItemViewType(position);
		}
	}

	/**
	 * Makes a commenter's name tappable. Tapping it opens that user's personal center.
	 */
	public class commentUserNameClickableSpan extends ClickableSpan {

		public commentUserNameClickableSpan(String userid) {
			super();
			this.userid = userid;
		}

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		@Override
		public void onClick(View widget) {
			Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>>>>>>>++++++userid ==" + userid);
			// Sets the highlight colour before navigating, so the tap leaves no coloured selection
			// behind on the text.
			avoidHintColor(widget);
			JumpUtil.jumpToPersonalCenter(context, userid);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// The superclass sets link colour and underline first. The lines below must come after
			// it or they would be overwritten.
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	/**
	 * Shows reply text in a fixed colour on top of the chosen typeface style.
	 */
	public class commentStyleSpan extends StyleSpan {

		public commentStyleSpan(int style) {
			super(style);
		}

		@Override
		public int getStyle() {
			return super.getStyle();
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// The colour is set before super because StyleSpan changes only the typeface, so the
			// colour survives.
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {
			// Applying the same colour in the measure pass keeps measuring and drawing consistent.
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateMeasureState(ds);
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
		public int getSpanTypeId() {
			return super.getSpanTypeId();
		}
	}

	/**
	 * Same as commentStyleSpan, but uses the red colour for mentioned names.
	 */
	public class commentAtStyleSpan extends StyleSpan {

		public commentAtStyleSpan(int style) {
			super(style);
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
		public int describeContents() {
			return super.describeContents();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}

		@Override
		public int getSpanTypeId() {
			return super.getSpanTypeId();
		}
	}

	/**
	 * Makes a reply tappable. Tapping it broadcasts a request to reply to that comment, addressed
	 * to the given user.
	 */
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
		public void onClick(View widget) {
			Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>++++++onClick>>>>>>");
			Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>>>>>>>++++++commentid ==" + commentid);
			Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
			Logger.LOG("MainQuanziHuatiReplyAdapter", ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
			int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
			// Any state other than 1 counts as logged out. The user is sent to login and nothing
			// is broadcast. The highlight colour is also left unchanged on that path.
			if (loginState != 1) {
				IdolUtil.jumpTouserLogin();
				return;
			}
			// A null recommentid makes the tap do nothing.
			if (recommentid != null) {
				// "-1701" is a reserved id that is not handled as a reply
				if (!recommentid.equalsIgnoreCase("-1701")) {
					avoidHintColor(widget);
					Intent intent = new Intent();
					// Receivers match on this action string and these bundle keys, so renaming any
					// of them breaks the reply flow. userNickname is sent under the key
					// "recommentNickname".
					intent.setAction("quanzi_huati_detail_comment_reply_all");
					Bundle bundle = new Bundle();
					bundle.putInt("type", 10072);
					bundle.putString("commentid", commentid);
					bundle.putString("recommentid", recommentid);
					bundle.putString("recommentUserid", recommentUserid);
					bundle.putString("recommentNickname", userNickname);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				}
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Overrides the superclass link styling so a reply looks like plain text, with no link
			// colour or underline.
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable when the data changes.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// getItemViewType must return only values from 0 to 5, or ListView recycling fails.
		return 6;
	}

	/**
	 * Holder for a single reply row, so views are looked up once per recycled row.
	 */
	class QuanziHuatiReplyViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout huaticommentRelativeLayout;

		TextView huaticommentTextView;

		View lineBottomView;
	}

	/**
	 * Holder for the "more replies" row and its loading indicator.
	 */
	class QuanziHuatiReplyMoreViewHolder {

		RelativeLayout rootViewRelativeLayout;

		RelativeLayout huaticommentMoreRelativeLayout;

		TextView huaticommentMoreTextView;

		LinearLayout huaticommentMoreLoadLinearLayout;

		RelativeLayout huaticommentMoreLoadRelativeLayout;

		ImageView refreshImageView;

		TextView huaticommentMoreLoadTextView;
	}

	/**
	 * Holder for the row shown when there are no replies.
	 */
	class QuanziHuatiReplyEmptyViewHolder {

		RelativeLayout rootViewEmptyRelativeLayout;

		ImageView noReplyImageView;

		TextView noReplyTextView;

		View lineBottomView;
	}

	/**
	 * Holder for the row shown while replies are loading.
	 */
	class QuanziHuatiReplyLoadViewHolder {

		LinearLayout loadingLinearLayout;

		ImageView refreshImageView;

		TextView loadingTextView;

		View lineBottomView;
	}

	/**
	 * Holder for the full comment row. It has up to ten photo slots, and each slot has an image
	 * and a preview image.
	 */
	class QuanziHuaticommentViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout quanziHuatiUserinfoRelativeLayout;

		LinearLayout quanziHuatiUserinfoLinearLayout;

		RelativeLayout userHeadRelativeLayout;

		ImageView userHeadImageView;

		RelativeLayout quanziHuatiPhoto1RelativeLayout;

		ImageView quanziHuatiPhoto1ImageView;

		ImageView quanziHuatiPhoto1PreImageView;

		RelativeLayout quanziHuatiPhoto2RelativeLayout;

		ImageView quanziHuatiPhoto2ImageView;

		ImageView quanziHuatiPhoto2PreImageView;

		RelativeLayout quanziHuatiPhoto3RelativeLayout;

		ImageView quanziHuatiPhoto3ImageView;

		ImageView quanziHuatiPhoto3PreImageView;

		RelativeLayout quanziHuatiPhoto4RelativeLayout;

		ImageView quanziHuatiPhoto4ImageView;

		ImageView quanziHuatiPhoto4PreImageView;

		RelativeLayout quanziHuatiPhoto5RelativeLayout;

		ImageView quanziHuatiPhoto5ImageView;

		ImageView quanziHuatiPhoto5PreImageView;

		RelativeLayout quanziHuatiPhoto6RelativeLayout;

		ImageView quanziHuatiPhoto6ImageView;

		ImageView quanziHuatiPhoto6PreImageView;

		RelativeLayout quanziHuatiPhoto7RelativeLayout;

		ImageView quanziHuatiPhoto7ImageView;

		ImageView quanziHuatiPhoto7PreImageView;

		RelativeLayout quanziHuatiPhoto8RelativeLayout;

		ImageView quanziHuatiPhoto8ImageView;

		ImageView quanziHuatiPhoto8PreImageView;

		RelativeLayout quanziHuatiPhoto9RelativeLayout;

		ImageView quanziHuatiPhoto9ImageView;

		ImageView quanziHuatiPhoto9PreImageView;

		RelativeLayout quanziHuatiPhoto10RelativeLayout;

		ImageView quanziHuatiPhoto10ImageView;

		ImageView quanziHuatiPhoto10PreImageView;

		RelativeLayout levelVerifyRelativeLayout;

		ImageView userLevelImageView;

		ImageView vipImageView;

		ImageView userPendantImageView;

		ImageView verifyImageView;

		ImageView fcImageView;

		TextView quanziHuatiusernameTextView;

		ImageView quanziHuatioriginPosterImageView;

		ImageView quanziHuatiAdminImageView;

		TextView quanziHuatiTimeTextView;

		RelativeLayout quanziHuatifloorTimeRelativeLayout;

		TextView quanziHuatifloorTextView;

		RelativeLayout huaticommentRelativeLayout;

		ImageView quanziHuaticommentMoreImageView;

		TextView quanziHuatiDescriptionTextView;

		RelativeLayout lineBottomRelativeLayout;

		View lineBottomView;

		View lineBottomLeftView;
	}

	/**
	 * Views that are not TextViews are left untouched. For a TextView, the transparent colour
	 * stays set for all later taps on it.
	 */
	private void avoidHintColor(View view) {
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
		}
	}



}
