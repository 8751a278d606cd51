/*
 * Feeds a list showing one topic comment, its replies and status rows; getView picks one of six
 * row layouts from each item's getItemType and reuses recycled rows through view holders kept in
 * the view tag. The comment row is drawn from the single quanziHuatiMessagecomment field, not from
 * its list item, while reply rows become spannable strings whose clickable spans open profiles or
 * start a reply. Reply and load-more taps send broadcasts for a receiver elsewhere to act on;
 * profile and photo taps go through JumpUtil. Callers change shared state such as sysTime,
 * allcountRemainder, the busy flag and the comment through setters, then have the list redrawn.
 */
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
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

public class MainQuanziHuatiReplyAdapter extends BaseAdapter {
	private final static String TAG = "MainQuanziHuatiReplyAdapter";
	
	private Context context;
	
	/**
	 * Rows in display order, held by reference and not copied, so the caller's later changes show
	 * on the next getView pass; the status rows (loading, empty, load-more, title) live here too,
	 * as items of their own type.
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	
	/**
	 * Refresh icon of the most recently bound load-more row; getView overwrites it on every bind
	 * of that row, so with several such rows only the last one is held.
	 */
	private ImageView refreshImageView;
	
	/**
	 * The comment whose replies are listed: it fills the comment row and supplies the comment id
	 * for reply spans. It may be null, in which case the comment row shows nothing and reply spans
	 * fall back to each reply's own comment id.
	 */
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment;

	/**
	 * Handed to every image load made by this adapter; set by the caller through setBusy.
	 */
	private boolean isBusy;
	
	/**
	 * Reference time, parsed as a long and passed with each publish time to
	 * StringUtil.friendlyTimeBefor; if either string fails to parse, the time view is hidden
	 * instead.
	 */
	private String sysTime;

	private boolean onDealingPraise = false;
	
	private float density;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	
	/**
	 * allcountRemainder is the number printed in the load-more row, e.g. 12 gives 查看更多12条回复;
	 * allcount is held for callers through its getter and setter.
	 */
	private int allcount;
	private int allcountRemainder;
	
	private ImageManager imageManager;
	
	/**
	 * Link part and loading part of the most recently bound load-more row, stored from getView
	 * alongside refreshImageView.
	 */
	private RelativeLayout huaticommentMoreRelativeLayout; 
	private RelativeLayout huaticommentMoreLoadRelativeLayout; 

	/**
	 * Only stores its arguments; the list and the comment are kept by reference, and the image
	 * loader is taken from the application once here, so every row of this adapter shares it.
	 */
	public MainQuanziHuatiReplyAdapter(Context context, QuanziHuatiMessagecomment quanziHuatiMessagecomment, ArrayList<RecommentMessage> recommentMessageArrayList, String sysTime, int allcount, int allcountRemainder, float density, int deviceWidth, int deviceHeight) {
		this.context = context;
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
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

	/**
	 * The new count appears the next time the load-more row is bound, not in a row already on
	 * screen.
	 */
	public void setAllcountRemainder(int allcountRemainder) {
		this.allcountRemainder = allcountRemainder;
	}

	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Read at each image load, so a change affects only rows bound afterwards.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Relative times change only for rows bound after the new value is set.
	 */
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

	/**
	 * Setting null blanks the comment row at its next bind; a new comment also changes the comment
	 * id carried by reply spans built afterwards.
	 */
	public void setQuanziHuatiMessagecomment(QuanziHuatiMessagecomment quanziHuatiMessagecomment) {
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
	}

	public ArrayList<RecommentMessage> getRecommentMessageArrayList() {
		return recommentMessageArrayList;
	}

	/**
	 * Replaces the list reference; the list view only shows the new rows after a redraw such as
	 * notifyDataSetChanged.
	 */
	public void setRecommentMessageArrayList(ArrayList<RecommentMessage> recommentMessageArrayList) {
		this.recommentMessageArrayList = recommentMessageArrayList;
	}
	
	/**
	 * Counts every item, status rows included; a null list yields 0 so the list shows nothing
	 * instead of failing.
	 */
	@Override
	public int getCount() {
		if (null != recommentMessageArrayList) {
			return recommentMessageArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end, or a null list, give null instead of throwing.
		if (null != recommentMessageArrayList && position < recommentMessageArrayList.size()) {
			return recommentMessageArrayList.get(position);
		} else {
			return null;
		}
	}

	/**
	 * The row type comes from the item itself; outside the list the BaseAdapter default, 0, is
	 * returned. ListView only hands getView a convertView made for the same type, which is why
	 * each case in getView can cast the holder it finds in the tag.
	 */
	@Override
	public int getItemViewType(int position) {
		if (null != recommentMessageArrayList && position < recommentMessageArrayList.size()) {
			return recommentMessageArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}

	/**
	 * Span over a user's nickname in a reply row; a tap opens that user's personal center, and the
	 * nickname is drawn in red without underline.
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
			// Clears the selection highlight before jumping, so the tapped nickname is not drawn
			// with a shaded box behind it.
			avoidHintColor(widget);
			JumpUtil.jumpToPersonalCenter(context, userid);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// super runs first so the red color, no underline and no shadow set next replace the
			// link styling ClickableSpan applies.
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	/**
	 * Span for the " 回复 " joiner between two nicknames; keeps StyleSpan's typeface change and adds
	 * the textview_color_transparent_85 color.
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
			// The color is set before super because StyleSpan only changes the typeface, so it
			// does not undo the color; draw and measure both get it.
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {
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
	 * Same as commentStyleSpan but drawn in the red used for nicknames.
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
	 * Span over the reply body; a tap starts a reply to that reply, carrying the comment id, the
	 * reply id and the replying user's id and nickname.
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
			// Only login state 1 may reply; any other value opens the login screen and nothing is
			// broadcast.
			int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
			if (loginState != 1) {
				IdolUtil.jumpTouserLogin();
				return;
			}
			// A reply without an id does nothing on tap.
			if (recommentid != null) {
				// "-1701" is a reserved id that is not handled as a reply
				if (!recommentid.equalsIgnoreCase("-1701")) {
					avoidHintColor(widget);
					// The reply itself is started by whoever receives this broadcast; the bundle
					// carries type 10072 and the four values given to the constructor.
					Intent intent = new Intent();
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
			// Same order as the nickname span: super first, then the textview_color_transparent_85
			// color, no underline and no shadow, so the body draws like plain text.
			super.updateDrawState(ds);
			ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
			ds.setUnderlineText(false);
			ds.clearShadowLayer();
		}
	}

	/**
	 * Ids are just positions, so they shift whenever rows are inserted above.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Matches the six type cases handled in getView: comment, reply, loading, empty, load-more and
	 * title.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}

	/**
	 * Holder for a reply row, kept in the row's tag so findViewById runs only when the row is
	 * first inflated.
	 */
	class QuanziHuatiReplyViewHolder {

		LinearLayout rootViewLinearLayout;

		RelativeLayout huaticommentRelativeLayout;

		TextView huaticommentTextView;

		View lineBottomView;
	}

	/**
	 * Holder for the load-more row: a link part and a loading part, shown one at a time.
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
	 * Holder for the row shown when there are no replies; getView only touches its divider.
	 */
	class QuanziHuatiReplyEmptyViewHolder {

		RelativeLayout rootViewEmptyRelativeLayout;

		ImageView noReplyImageView;

		TextView noReplyTextView;

		View lineBottomView;
	}

	/**
	 * Holder for the loading row; getView starts the spin on refreshImageView and hides the
	 * divider.
	 */
	class QuanziHuatiReplyLoadViewHolder {

		LinearLayout loadingLinearLayout;

		ImageView refreshImageView;

		TextView loadingTextView;

		View lineBottomView;
	}

	/**
	 * Holder for the comment row; it has ten fixed photo slots, each a container, a placeholder
	 * and the photo itself, filled by index from the comment's images.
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
	 * Each case either inflates its layout and fills a new holder, or takes the recycled row and
	 * its holder from the tag, then rebinds every view it sets, since a recycled row still shows
	 * the last item's state.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		switch (getItemViewType(position)) {
			case RecommentMessage.TYPE_QUANZI_HUATI_REPLY_DETAIL:
				// 评论原文
				final QuanziHuaticommentViewHolder commentHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_reply_adapter_item_comment, null);
					commentHolder = new QuanziHuaticommentViewHolder();
					commentHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					commentHolder.quanziHuatiUserinfoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_userinfo);
					commentHolder.quanziHuatiUserinfoLinearLayout = (LinearLayout) view.findViewById(R.id.ll_quanzi_huati_userinfo);
					commentHolder.userHeadRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_user_head);
					commentHolder.userHeadImageView = (ImageView) view.findViewById(R.id.imgv_user_head);
					commentHolder.quanziHuatiPhoto1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_1);
					commentHolder.quanziHuatiPhoto1ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1);
					commentHolder.quanziHuatiPhoto1PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1_pre);
					commentHolder.quanziHuatiPhoto2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_2);
					commentHolder.quanziHuatiPhoto2ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2);
					commentHolder.quanziHuatiPhoto2PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2_pre);
					commentHolder.quanziHuatiPhoto3RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_3);
					commentHolder.quanziHuatiPhoto3ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3);
					commentHolder.quanziHuatiPhoto3PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3_pre);
					commentHolder.quanziHuatiPhoto4RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_4);
					commentHolder.quanziHuatiPhoto4ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4);
					commentHolder.quanziHuatiPhoto4PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4_pre);
					commentHolder.quanziHuatiPhoto5RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_5);
					commentHolder.quanziHuatiPhoto5ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5);
					commentHolder.quanziHuatiPhoto5PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5_pre);
					commentHolder.quanziHuatiPhoto6RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_6);
					commentHolder.quanziHuatiPhoto6ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6);
					commentHolder.quanziHuatiPhoto6PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6_pre);
					commentHolder.quanziHuatiPhoto7RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_7);
					commentHolder.quanziHuatiPhoto7ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7);
					commentHolder.quanziHuatiPhoto7PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7_pre);
					commentHolder.quanziHuatiPhoto8RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_8);
					commentHolder.quanziHuatiPhoto8ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8);
					commentHolder.quanziHuatiPhoto8PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8_pre);
					commentHolder.quanziHuatiPhoto9RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_9);
					commentHolder.quanziHuatiPhoto9ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9);
					commentHolder.quanziHuatiPhoto9PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9_pre);
					commentHolder.quanziHuatiPhoto10RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_10);
					commentHolder.quanziHuatiPhoto10ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10);
					commentHolder.quanziHuatiPhoto10PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10_pre);
					commentHolder.levelVerifyRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_level_verify);
					commentHolder.userLevelImageView = (ImageView) view.findViewById(R.id.imgv_user_level);
					commentHolder.vipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
					commentHolder.userPendantImageView = (ImageView) view.findViewById(R.id.imgv_user_pendant);
					commentHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
					commentHolder.fcImageView = (ImageView) view.findViewById(R.id.imgv_fc);
					commentHolder.quanziHuatiusernameTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_username);
					commentHolder.quanziHuatioriginPosterImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_origin_poster);
					commentHolder.quanziHuatiAdminImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_admin);
					commentHolder.quanziHuatiTimeTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_time);
					commentHolder.quanziHuatifloorTimeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_floor_time);
					commentHolder.quanziHuatifloorTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_floor);
					commentHolder.huaticommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_huati_comment);
					commentHolder.quanziHuaticommentMoreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_comment_more);
					commentHolder.quanziHuatiDescriptionTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_description);
					commentHolder.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
					commentHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					commentHolder.lineBottomLeftView = view.findViewById(R.id.view_line_bottom_left);
					// The holder rides on the view so a recycled row finds its views without
					// searching the tree again.
					view.setTag(commentHolder);
				} else {
					view = convertView;
					commentHolder = (QuanziHuaticommentViewHolder) convertView.getTag();
				}
				// The comment itself is loaded before its replies, so it can still be missing
				// while the list is first drawn; the row then stays empty.
				if (quanziHuatiMessagecomment == null) {
					commentHolder.rootViewLinearLayout.setVisibility(View.INVISIBLE);
					break;
				}
				// Set back to VISIBLE because a recycled row may have been hidden by the
				// null-comment branch above.
				commentHolder.rootViewLinearLayout.setVisibility(View.VISIBLE);
				final UserInfo commentUserInfo = quanziHuatiMessagecomment.getUserinfo();
				bindUserInfo(commentHolder, commentUserInfo);
				// 楼主
				QuanziHuatiMessage commentMessage = quanziHuatiMessagecomment.getMessage();
				// The origin poster badge shows when the comment author's id equals, ignoring
				// case, the id of the topic message's author; a missing user, message or id on
				// either side hides it.
				if (commentUserInfo != null && commentUserInfo.get_id() != null && commentMessage != null && commentMessage.getUserinfo() != null && commentUserInfo.get_id().equalsIgnoreCase(commentMessage.getUserinfo().get_id())) {
					commentHolder.quanziHuatioriginPosterImageView.setVisibility(View.VISIBLE);
				} else {
					commentHolder.quanziHuatioriginPosterImageView.setVisibility(View.GONE);
				}
				// 发布时间
				String commentPublicTime = quanziHuatiMessagecomment.getPublic_time();
				// Both strings must parse as longs; a null or non-numeric publish time or sysTime
				// throws, and the catch leaves the row without a time, with INVISIBLE keeping its
				// space.
				try {
					commentHolder.quanziHuatiTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(commentPublicTime), Long.parseLong(sysTime)));
					commentHolder.quanziHuatiTimeTextView.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					Logger.LOG(TAG, ">>>>>>++++++public_time or sysTime error ==" + e.toString());
					commentHolder.quanziHuatiTimeTextView.setVisibility(View.INVISIBLE);
				}
				// 楼层
				if (quanziHuatiMessagecomment.getUserFloor() > 0) {
					commentHolder.quanziHuatifloorTextView.setText(quanziHuatiMessagecomment.getUserFloor() + "楼");
					commentHolder.quanziHuatifloorTextView.setVisibility(View.VISIBLE);
				} else {
					commentHolder.quanziHuatifloorTextView.setVisibility(View.GONE);
				}
				// 评论内容
				String commentText = quanziHuatiMessagecomment.getText();
				// Null, empty and the literal string null all count as no text, which removes the
				// text view from the layout.
				if (commentText != null && !commentText.equalsIgnoreCase("") && !commentText.equalsIgnoreCase("null")) {
					commentHolder.quanziHuatiDescriptionTextView.setText(commentText);
					commentHolder.quanziHuatiDescriptionTextView.setVisibility(View.VISIBLE);
				} else {
					commentHolder.quanziHuatiDescriptionTextView.setVisibility(View.GONE);
				}
				// 评论图片
				ImgItemwithId[] commentImages = quanziHuatiMessagecomment.getImages();
				// Slot i shows images[i-1]; e.g. three images fill slots 1 to 3 and hide 4 to 10,
				// and any image past the tenth is not shown. Every slot is bound on every pass so
				// a recycled row cannot keep photos from an earlier binding.
				bindPhoto(commentImages, 0, commentHolder.quanziHuatiPhoto1RelativeLayout, commentHolder.quanziHuatiPhoto1PreImageView, commentHolder.quanziHuatiPhoto1ImageView);
				bindPhoto(commentImages, 1, commentHolder.quanziHuatiPhoto2RelativeLayout, commentHolder.quanziHuatiPhoto2PreImageView, commentHolder.quanziHuatiPhoto2ImageView);
				bindPhoto(commentImages, 2, commentHolder.quanziHuatiPhoto3RelativeLayout, commentHolder.quanziHuatiPhoto3PreImageView, commentHolder.quanziHuatiPhoto3ImageView);
				bindPhoto(commentImages, 3, commentHolder.quanziHuatiPhoto4RelativeLayout, commentHolder.quanziHuatiPhoto4PreImageView, commentHolder.quanziHuatiPhoto4ImageView);
				bindPhoto(commentImages, 4, commentHolder.quanziHuatiPhoto5RelativeLayout, commentHolder.quanziHuatiPhoto5PreImageView, commentHolder.quanziHuatiPhoto5ImageView);
				bindPhoto(commentImages, 5, commentHolder.quanziHuatiPhoto6RelativeLayout, commentHolder.quanziHuatiPhoto6PreImageView, commentHolder.quanziHuatiPhoto6ImageView);
				bindPhoto(commentImages, 6, commentHolder.quanziHuatiPhoto7RelativeLayout, commentHolder.quanziHuatiPhoto7PreImageView, commentHolder.quanziHuatiPhoto7ImageView);
				bindPhoto(commentImages, 7, commentHolder.quanziHuatiPhoto8RelativeLayout, commentHolder.quanziHuatiPhoto8PreImageView, commentHolder.quanziHuatiPhoto8ImageView);
				bindPhoto(commentImages, 8, commentHolder.quanziHuatiPhoto9RelativeLayout, commentHolder.quanziHuatiPhoto9PreImageView, commentHolder.quanziHuatiPhoto9ImageView);
				bindPhoto(commentImages, 9, commentHolder.quanziHuatiPhoto10RelativeLayout, commentHolder.quanziHuatiPhoto10PreImageView, commentHolder.quanziHuatiPhoto10ImageView);
				// 头像、昵称 - 个人中心
				View.OnClickListener userClickListener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The listener captures this binding's user and is set again on each bind;
						// without an id the tap does nothing.
						if (commentUserInfo != null && commentUserInfo.get_id() != null) {
							JumpUtil.jumpToPersonalCenter(context, commentUserInfo.get_id());
						}
					}
				};
				commentHolder.userHeadImageView.setOnClickListener(userClickListener);
				commentHolder.quanziHuatiusernameTextView.setOnClickListener(userClickListener);
				// 点击评论 - 回复评论本身
				commentHolder.huaticommentRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++huaticommentRelativeLayout onClick>>>>>>");
						// A tap on the comment body broadcasts a reply to the comment itself,
						// carrying only the author's nickname, which is null when the author is
						// unknown; no login check runs on this path.
						Intent intent = new Intent();
						intent.setAction("quanzi_huati_detail_comment_reply_all_direct");
						Bundle bundle = new Bundle();
						bundle.putString("recommentNickname", commentUserInfo != null ? commentUserInfo.getNickname() : null);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					}
				});
				// The comment row hides its divider only when it is the last item counted by
				// getCount, status rows included.
				commentHolder.lineBottomView.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
				break;
			case RecommentMessage.TYPE_QUANZI_HUATI_REPLY:
				// 回复
				final QuanziHuatiReplyViewHolder replyHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_reply_adapter_item_reply, null);
					replyHolder = new QuanziHuatiReplyViewHolder();
					replyHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					replyHolder.huaticommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_huati_comment);
					replyHolder.huaticommentTextView = (TextView) view.findViewById(R.id.tv_huati_comment);
					replyHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					view.setTag(replyHolder);
				} else {
					view = convertView;
					replyHolder = (QuanziHuatiReplyViewHolder) convertView.getTag();
				}
				// Unlike the comment row, the reply row reads its own list item.
				RecommentMessage recommentMessage = recommentMessageArrayList.get(position);
				UserInfo fromUserInfo = recommentMessage.getUserinfo();
				String fromNickname = fromUserInfo != null ? fromUserInfo.getNickname() : "";
				// Without user info the id falls back to the reply's userid field and the nickname
				// to an empty string, so the text then starts with a bare ：.
				final String fromUserid = fromUserInfo != null ? fromUserInfo.get_id() : recommentMessage.getUserid();
				RecommentMessage recommentMessageTo = recommentMessage.getRecomment();
				UserInfo toUserInfo = recommentMessageTo != null ? recommentMessageTo.getUserinfo() : null;
				String replyText = recommentMessage.getText() != null ? recommentMessage.getText() : "";
				// The comment id comes from the adapter's comment when it has one, otherwise from
				// the reply item.
				String commentid = quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null ? quanziHuatiMessagecomment.get_id() : recommentMessage.getCommentid();
				// "from： text", or "from： 回复 to： text" when the reply answers another reply
				String fromPart = fromNickname + "：";
				// When the reply answers another reply whose user has a nickname, the joiner names
				// that user; otherwise a single space separates the name from the text.
				String toPart = toUserInfo != null && toUserInfo.getNickname() != null ? " 回复 " + toUserInfo.getNickname() + "： " : " ";
				SpannableStringBuilder builder = new SpannableStringBuilder(fromPart + toPart + replyText);
				// Span offsets come from string lengths. With from Ann, to Bob and text hi: Ann：
				// covers 0 to 4, " 回复 " 4 to 8, "Bob： " 8 to 13 and hi 13 to 15; without Bob the
				// text starts at 5. The colon belongs to the nickname span.
				builder.setSpan(new commentUserNameClickableSpan(fromUserid), 0, fromPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (toUserInfo != null && toUserInfo.getNickname() != null) {
					builder.setSpan(new commentStyleSpan(Typeface.NORMAL), fromPart.length(), (fromPart + " 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					builder.setSpan(new commentUserNameClickableSpan(toUserInfo.get_id()), (fromPart + " 回复 ").length(), (fromPart + toPart).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// Kept in a final local so the row click below can call the same span.
				final commentUserReplyClickableSpan replyClickableSpan = new commentUserReplyClickableSpan(commentid, recommentMessage.get_id(), fromUserid, fromNickname);
				builder.setSpan(replyClickableSpan, (fromPart + toPart).length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				replyHolder.huaticommentTextView.setText(builder);
				// LinkMovementMethod is what routes taps inside the text to the spans' onClick;
				// without it the spans would only draw.
				replyHolder.huaticommentTextView.setMovementMethod(LinkMovementMethod.getInstance());
				final TextView huaticommentTextView = replyHolder.huaticommentTextView;
				// A tap anywhere on the row acts like a tap on the reply text.
				replyHolder.huaticommentRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The span runs with the text view as widget, so the login check, the
						// reserved-id check and the broadcast match a tap on the text itself.
						replyClickableSpan.onClick(huaticommentTextView);
					}
				});
				// Same last-row divider rule as the comment row.
				replyHolder.lineBottomView.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
				break;
			case RecommentMessage.TYPE_QUANZI_HUATI_REPLY_LOADING:
				// 正在加载回复
				final QuanziHuatiReplyLoadViewHolder loadHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_reply_adapter_item_loading, null);
					loadHolder = new QuanziHuatiReplyLoadViewHolder();
					loadHolder.loadingLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
					loadHolder.refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
					loadHolder.loadingTextView = (TextView) view.findViewById(R.id.tv_loading);
					loadHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					view.setTag(loadHolder);
				} else {
					view = convertView;
					loadHolder = (QuanziHuatiReplyLoadViewHolder) convertView.getTag();
				}
				// The animation restarts on every bind of this row, including when a recycled row
				// is bound again.
				startRefreshAnimation(loadHolder.refreshImageView);
				// The loading row never draws a divider, whatever its position.
				loadHolder.lineBottomView.setVisibility(View.INVISIBLE);
				break;
			case RecommentMessage.TYPE_QUANZI_HUATI_REPLY_EMPTY:
				// 没有回复
				final QuanziHuatiReplyEmptyViewHolder emptyHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_reply_adapter_item_empty, null);
					emptyHolder = new QuanziHuatiReplyEmptyViewHolder();
					emptyHolder.rootViewEmptyRelativeLayout = (RelativeLayout) view.findViewById(R.id.root_view_empty);
					emptyHolder.noReplyImageView = (ImageView) view.findViewById(R.id.imgv_no_reply);
					emptyHolder.noReplyTextView = (TextView) view.findViewById(R.id.tv_no_reply);
					emptyHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					view.setTag(emptyHolder);
				} else {
					view = convertView;
					emptyHolder = (QuanziHuatiReplyEmptyViewHolder) convertView.getTag();
				}
				// The empty row never draws a divider either.
				emptyHolder.lineBottomView.setVisibility(View.INVISIBLE);
				break;
			case RecommentMessage.TYPE_QUANZI_HUATI_REPLY_MORE:
				// 加载更多回复
				final QuanziHuatiReplyMoreViewHolder moreHolder;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_reply_adapter_item_more, null);
					moreHolder = new QuanziHuatiReplyMoreViewHolder();
					moreHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					moreHolder.huaticommentMoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_huati_comment_more);
					moreHolder.huaticommentMoreTextView = (TextView) view.findViewById(R.id.tv_huati_comment_more);
					moreHolder.huaticommentMoreLoadLinearLayout = (LinearLayout) view.findViewById(R.id.ll_huati_comment_more_load);
					moreHolder.huaticommentMoreLoadRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_huati_comment_more_load);
					moreHolder.refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
					moreHolder.huaticommentMoreLoadTextView = (TextView) view.findViewById(R.id.tv_huati_comment_more_load);
					view.setTag(moreHolder);
				} else {
					view = convertView;
					moreHolder = (QuanziHuatiReplyMoreViewHolder) convertView.getTag();
				}
				// The views are kept so the screen can switch the row back after a load.
				setHuaticommentMoreRelativeLayout(moreHolder.huaticommentMoreRelativeLayout);
				setHuaticommentMoreLoadRelativeLayout(moreHolder.huaticommentMoreLoadRelativeLayout);
				setRefreshImageView(moreHolder.refreshImageView);
				// Each bind resets the row to the link state, e.g. 查看更多5条回复 for a remainder of 5.
				moreHolder.huaticommentMoreTextView.setText("查看更多" + allcountRemainder + "条回复");
				moreHolder.huaticommentMoreRelativeLayout.setVisibility(View.VISIBLE);
				moreHolder.huaticommentMoreLoadRelativeLayout.setVisibility(View.GONE);
				// clearAnimation stops a spin left from an earlier binding, so a rebind during a
				// pending load shows the idle link again.
				moreHolder.refreshImageView.clearAnimation();
				// A click swaps to the loading part and spins its icon, then broadcasts; the row
				// stays in that state until it is rebound or the stored views are changed from
				// outside.
				moreHolder.huaticommentMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++huaticommentMoreRelativeLayout onClick>>>>>>");
						// The holder is final and captured, so the click acts on the row it was
						// bound with.
						moreHolder.huaticommentMoreRelativeLayout.setVisibility(View.GONE);
						moreHolder.huaticommentMoreLoadRelativeLayout.setVisibility(View.VISIBLE);
						startRefreshAnimation(moreHolder.refreshImageView);
						Intent intent = new Intent();
						intent.setAction("quanzi_huati_detail_load_more_comment_reply");
						context.sendBroadcast(intent);
					}
				});
				break;
			case RecommentMessage.TYPE_QUANZI_HUATI_REPLY_TITLE:
				// 回复头部，没有可绑定的数据
				if (convertView == null) {
					// The title row has no holder because nothing in it is bound.
					view = LayoutInflater.from(context).inflate(R.layout.fragment_comments_single_item_comment_reply_title, null);
				} else {
					view = convertView;
				}
				break;
			default:
				// An unknown type returns convertView as it came, which is null when nothing was
				// recycled.
				view = convertView;
				break;
		}
		return view;
	}

	/**
	 * Avatar, pendant, nickname and the vip, verify, fc, admin and level badges of the comment's
	 * author.
	 */
	private void bindUserInfo(QuanziHuaticommentViewHolder holder, UserInfo userinfo) {
		// A missing user gets the default avatar and has name, pendant, level area, fc and admin
		// badges hidden.
		if (userinfo == null) {
			imageManager.cacheResourceImage(new ImageWrapper(holder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
			holder.userPendantImageView.setVisibility(View.INVISIBLE);
			holder.quanziHuatiusernameTextView.setVisibility(View.INVISIBLE);
			holder.levelVerifyRelativeLayout.setVisibility(View.GONE);
			holder.fcImageView.setVisibility(View.GONE);
			holder.quanziHuatiAdminImageView.setVisibility(View.GONE);
			return;
		}
		// The avatar uses the middle-size picture; null, empty or the string null fall back to the
		// default image.
		String userHeadUrl = userinfo.getImage() != null ? userinfo.getImage().getMiddle_pic() : null;
		if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
			imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
			// The tag is set before load because load receives only the view, so the URL and the
			// placeholder and error images travel in the tag.
			holder.userHeadImageView.setTag(imageTagFactory.build(userHeadUrl, context));
			imageManager.getLoader().load(holder.userHeadImageView, isBusy());
		} else {
			imageManager.cacheResourceImage(new ImageWrapper(holder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
		}
		String userPendantUrl = userinfo.getPendant_img();
		if (userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")) {
			holder.userPendantImageView.setVisibility(View.VISIBLE);
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
			imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
			holder.userPendantImageView.setTag(imageTagFactory.build(userPendantUrl, context));
			imageManager.getLoader().load(holder.userPendantImageView, isBusy());
		} else {
			// With no pendant the view gets the transparent default image and is hidden.
			imageManager.cacheResourceImage(new ImageWrapper(holder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
			holder.userPendantImageView.setVisibility(View.INVISIBLE);
		}
		holder.quanziHuatiusernameTextView.setText(userinfo.getNickname());
		holder.quanziHuatiusernameTextView.setVisibility(View.VISIBLE);
		// is_vip 1 colors the name with vip_name_on; any other value uses vip_name_off.
		holder.quanziHuatiusernameTextView.setTextColor(context.getResources().getColor(userinfo.getIs_vip() == 1 ? R.color.vip_name_on : R.color.vip_name_off));
		holder.fcImageView.setVisibility(userinfo.getIs_fc() == 1 ? View.VISIBLE : View.GONE);
		holder.quanziHuatiAdminImageView.setVisibility(userinfo.getQz_admin() == 1 ? View.VISIBLE : View.GONE);
		holder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);
		// Verify values 1 and 2 both count as verified; any other value hides the verify badge.
		boolean verified = userinfo.getVerify() == 1 || userinfo.getVerify() == 2;
		holder.vipImageView.setVisibility(userinfo.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
		holder.verifyImageView.setVisibility(verified ? View.VISIBLE : View.GONE);
		// The level icon shows only for users who are neither vip nor verified.
		String userLevelImg = userinfo.getLevel_img();
		if (userinfo.getIs_vip() != 1 && !verified && userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
			holder.userLevelImageView.setVisibility(View.VISIBLE);
			// The level image tag is sized from deviceWidth for both dimensions, unlike the avatar
			// and pendant tags, which are built from the context.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
			imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
			holder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
			imageManager.getLoader().load(holder.userLevelImageView, isBusy());
		} else {
			holder.userLevelImageView.setVisibility(View.GONE);
		}
	}

	/**
	 * One photo slot: hidden without an image at index; otherwise the placeholder shows until the
	 * photo has loaded, and a tap opens the gallery at that photo.
	 */
	private void bindPhoto(final ImgItemwithId[] images, final int index, RelativeLayout photoRelativeLayout, final ImageView photoPreImageView, final ImageView photoImageView) {
		// Any missing link from the array down to the middle picture hides the whole slot, as does
		// an index past the array's end.
		if (images == null || index >= images.length || images[index] == null || images[index].getImg_url() == null || images[index].getImg_url().getMiddle_pic() == null) {
			photoRelativeLayout.setVisibility(View.GONE);
			photoPreImageView.setVisibility(View.GONE);
			photoImageView.setVisibility(View.GONE);
			return;
		}
		// The placeholder shows at first and is hidden by the load callback once the photo
		// arrives.
		photoRelativeLayout.setVisibility(View.VISIBLE);
		photoPreImageView.setVisibility(View.VISIBLE);
		photoImageView.setVisibility(View.VISIBLE);
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		photoImageView.setTag(imageTagFactory.build(images[index].getImg_url().getMiddle_pic(), context));
		// Unlike the avatar loads, this load passes a listener, which lets the placeholder follow
		// each load status.
		imageManager.getLoader().load(photoImageView, isBusy(), new OnImageLoadedListener() {

			@Override
			public void onImageLoaded(ImageView imageView, int status) {
				// 2 cached, 3 loaded: the photo replaces the placeholder
				if (status == 2 || status == 3) {
					photoPreImageView.setVisibility(View.GONE);
				} else {
					photoPreImageView.setVisibility(View.VISIBLE);
				}
			}
		});
		// The gallery gets the whole array and this slot's index, so it opens on the tapped photo.
		photoImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				JumpUtil.jumpToImageGallery(images, index);
			}
		});
	}

	private void startRefreshAnimation(ImageView refreshImageView) {
		// A fresh Animation is loaded per call; the linear interpolator removes any easing so the
		// animation runs at a constant speed.
		Animation refreshImageViewAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		refreshImageViewAnimation.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(refreshImageViewAnimation);
	}

	private void avoidHintColor(View view) {
		// Only TextViews have a highlight color; LinkMovementMethod marks the tapped span with it,
		// and transparent hides that mark.
		if (view instanceof TextView) {
			((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
		}
	}



}
