/*
 * Feeds a ListView that shows one topic comment followed by its replies, using six kinds of rows:
 * the comment itself, a reply, a loading spinner, an empty notice, a view-more button and a
 * header. The caller hands over the comment, the reply list, the server time and the count of
 * replies not yet shown. getItemViewType reads each list entry's item type, and getView inflates
 * or reuses the matching layout and binds it. The comment row takes its data from the separate
 * comment object rather than from the list entry, while each reply row turns its entry into one
 * span-styled line. Taps become personal-center or gallery jumps, or broadcasts for the hosting
 * screen, and the view-more row hands its views back to that screen through setters.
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

public class MainQuanziHuatisocialDetailReplyAdapter extends BaseAdapter {
    /**
     * Used to inflate layouts, read colors and send broadcasts; the non-static inner span classes
     * read it too.
     */
    private Context context = null;
	/**
	 * Shared with the caller rather than copied: the constructor and setter store the given
	 * reference, so the caller edits the list and then calls notifyDataSetChanged. This initial
	 * empty list is replaced in the constructor and may become null, which getCount and getItem
	 * treat as no rows.
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	/**
	 * Source of the comment row, which is invisible while this is null. Its id is also preferred
	 * over a reply's own commentid when a reply is tapped.
	 */
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;

	/**
	 * density and deviceHeight are only logged by the constructor; deviceWidth sizes the level
	 * icon tag in bindUserInfo.
	 */
	private float density = 0f;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
    
	/**
	 * Parsed with Long.parseLong on every bind of the comment row, together with the comment's
	 * public_time; text that does not parse hides the time label.
	 */
	private String sysTime = "";

	/**
	 * Passed unchanged as the second argument to every image loader call made by bindUserInfo and
	 * bindPhoto.
	 */
	private boolean isBusy = false;
    private boolean onDealingPraise = false;//点赞判断
    
    private static final String TAG = "MainQuanziHuatisocialDetailReplyAdapter";
    /**
     * Views of the most recently bound view-more row, written by getView and read back by the
     * caller through the getters; they are null until such a row has been bound.
     */
    private RelativeLayout huaticommentMoreRelativeLayout = null;
    private RelativeLayout huaticommentMoreLoadRelativeLayout = null;
    private ImageView refreshImageView = null;
    
	/**
	 * allcount is only stored and exposed; allcountRemainder is the number printed on the
	 * view-more row, so 12 gives 查看更多12条回复.
	 */
	private int allcount = 0;
	private int allcountRemainder = 0;
    
    /**
     * Obtained once from IdolApplication; it shows bundled drawables and loads URL images.
     */
    private ImageManager imageManager = null;

	/**
	 * Stores every argument as given and fetches the shared image manager; nothing is bound until
	 * getView runs, so the comment and list can be supplied later through the setters.
	 */
	public MainQuanziHuatisocialDetailReplyAdapter(Context context, QuanziHuatiMessagecomment quanziHuatiMessagecomment, ArrayList<RecommentMessage> recommentMessageArrayList, String sysTime,int allcount,int allcountRemainder ,float density, int deviceWidth, int deviceHeight) {
		super();
		this.context = context;
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
		this.recommentMessageArrayList = recommentMessageArrayList;
		this.sysTime = sysTime; 
		this.density = density;
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;
		this.allcount = allcount;
		this.allcountRemainder = allcountRemainder;
		imageManager =IdolApplication.getImageLoader();
		
		Logger.LOG(TAG,">>>>>>++++++density =="+density);
		Logger.LOG(TAG,">>>>>>++++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG,">>>>>>++++++deviceHeight =="+deviceHeight);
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
	 * Neither count setter refreshes any row; a new allcountRemainder appears only when getView
	 * next binds the view-more row, for example after notifyDataSetChanged.
	 */
	public void setAllcountRemainder(int allcountRemainder) {
		this.allcountRemainder = allcountRemainder;
	}

	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * The flag is read at each bind, so a change affects only the image loads started by later
	 * getView calls.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Later binds of the comment row compute the relative time against this value.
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

	/**
	 * getView calls this setter and its two siblings each time a view-more row binds, so these
	 * fields always point at the latest one.
	 */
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
	 * Once a non-null comment is set, the comment row becomes visible on its next bind.
	 */
	public void setQuanziHuatiMessagecomment(QuanziHuatiMessagecomment quanziHuatiMessagecomment) {
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
	}



	public ArrayList<RecommentMessage> getRecommentMessageArrayList() {
		return recommentMessageArrayList;
	}

	/**
	 * Replaces the shared list reference; the caller still has to call notifyDataSetChanged for
	 * the rows to redraw.
	 */
	public void setRecommentMessageArrayList(ArrayList<RecommentMessage> recommentMessageArrayList) {
		this.recommentMessageArrayList = recommentMessageArrayList;
	}



	/**
	 * A null list counts as zero rows instead of throwing.
	 */
	@Override
	public int getCount() {
		
		if(null!=recommentMessageArrayList)
		{
			return recommentMessageArrayList.size();
		}else
		{
			return 0;
		}
		
	}

	/**
	 * A null list or a position past the end gives null instead of an exception.
	 */
	@Override
	public Object getItem(int position) {
		
		if(null!=recommentMessageArrayList && position<recommentMessageArrayList.size())
		{
			return recommentMessageArrayList.get(position);
		}else
		{
			return null;
		}
		
	}

	
	/**
	 * Each entry carries its own row kind. ListView requires every returned value to lie between 0
	 * and getViewTypeCount() - 1 so it can keep a separate recycle pool per kind. With no list or
	 * an out-of-range position, BaseAdapter's default of 0 is returned.
	 */
	@Override
	public int getItemViewType(int position) {
		if(null!=recommentMessageArrayList && position<recommentMessageArrayList.size())
		{
			return recommentMessageArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}

    /**
     * Makes the background that a TextView paints behind a pressed link transparent, so tapping a
     * name or reply text leaves no colored block; views that are not TextViews are ignored.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    /**
     * Matches the six branches getView builds: comment, reply, loading, empty, view-more and
     * header.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * Ids are simply positions, so they shift whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

	/**
	 * Picks the branch by row kind. In each branch a null convertView means the layout is inflated
	 * and its children are cached in a holder stored as the view's tag; otherwise the recycled
	 * view and its holder are reused. ListView hands back only views of the same type, which is
	 * what allows the tag to be cast to that branch's holder. Because recycled views keep state
	 * from an earlier row, every branch must reset each view it changes.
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
				// Set back explicitly because a recycled row may have been hidden while the
				// comment was still null.
				commentHolder.rootViewLinearLayout.setVisibility(View.VISIBLE);
				final UserInfo commentUserInfo = quanziHuatiMessagecomment.getUserinfo();
				bindUserInfo(commentHolder, commentUserInfo);
				// 楼主
				QuanziHuatiMessage commentMessage = quanziHuatiMessagecomment.getMessage();
				// The badge shows only when the comment author's id equals the topic message
				// author's id, ignoring case; any missing user, message or id hides it.
				if (commentUserInfo != null && commentUserInfo.get_id() != null && commentMessage != null && commentMessage.getUserinfo() != null && commentUserInfo.get_id().equalsIgnoreCase(commentMessage.getUserinfo().get_id())) {
					commentHolder.quanziHuatioriginPosterImageView.setVisibility(View.VISIBLE);
				} else {
					commentHolder.quanziHuatioriginPosterImageView.setVisibility(View.GONE);
				}
				// 发布时间
				String commentPublicTime = quanziHuatiMessagecomment.getPublic_time();
				// Long.parseLong throws for null or non-numeric text in either value; the catch
				// then hides the time with INVISIBLE, which keeps its space in the layout.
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
				// The literal text null, in any case, is treated like an empty comment and hides
				// the text view.
				if (commentText != null && !commentText.equalsIgnoreCase("") && !commentText.equalsIgnoreCase("null")) {
					commentHolder.quanziHuatiDescriptionTextView.setText(commentText);
					commentHolder.quanziHuatiDescriptionTextView.setVisibility(View.VISIBLE);
				} else {
					commentHolder.quanziHuatiDescriptionTextView.setVisibility(View.GONE);
				}
				// 评论图片
				ImgItemwithId[] commentImages = quanziHuatiMessagecomment.getImages();
				// Ten fixed slots map to indices 0 to 9. With three images, slots 1 to 3 show and
				// slots 4 to 10 are hidden, and images past the tenth get no slot.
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
						if (commentUserInfo != null && commentUserInfo.get_id() != null) {
							JumpUtil.jumpToPersonalCenter(context, commentUserInfo.get_id());
						}
					}
				};
				// The avatar and the nickname share one listener that opens the author's personal
				// center; it does nothing when the author or the id is missing.
				commentHolder.userHeadImageView.setOnClickListener(userClickListener);
				commentHolder.quanziHuatiusernameTextView.setOnClickListener(userClickListener);
				// 点击评论 - 回复评论本身
				commentHolder.huaticommentRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Tapping the comment body broadcasts a reply-to-comment request whose
						// only extra is the author's nickname, which is null when there is no
						// author.
						Logger.LOG(TAG, ">>>>>>++++++huaticommentRelativeLayout onClick>>>>>>");
						Intent intent = new Intent();
						intent.setAction("quanzi_huati_detail_comment_reply_all_direct");
						Bundle bundle = new Bundle();
						bundle.putString("recommentNickname", commentUserInfo != null ? commentUserInfo.getNickname() : null);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					}
				});
				// Only the last row of the whole list loses its divider, so the comment row keeps
				// its divider unless it is the final row.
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
				// No bounds or null check is needed here, because this branch is reached only
				// after getItemViewType has read this same entry, which requires a non-null list
				// and an in-range position.
				RecommentMessage recommentMessage = recommentMessageArrayList.get(position);
				UserInfo fromUserInfo = recommentMessage.getUserinfo();
				// A missing author gives an empty name, while the id falls back to the entry's own
				// userid, so the name span and a reply tap can still carry an id.
				String fromNickname = fromUserInfo != null ? fromUserInfo.getNickname() : "";
				final String fromUserid = fromUserInfo != null ? fromUserInfo.get_id() : recommentMessage.getUserid();
				RecommentMessage recommentMessageTo = recommentMessage.getRecomment();
				UserInfo toUserInfo = recommentMessageTo != null ? recommentMessageTo.getUserinfo() : null;
				String replyText = recommentMessage.getText() != null ? recommentMessage.getText() : "";
				// The adapter's comment id wins; the entry's commentid is used only while the
				// comment object or its id is null.
				String commentid = quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null ? quanziHuatiMessagecomment.get_id() : recommentMessage.getCommentid();
				// "from： text", or "from： 回复 to： text" when the reply answers another reply
				String fromPart = fromNickname + "：";
				String toPart = toUserInfo != null && toUserInfo.getNickname() != null ? " 回复 " + toUserInfo.getNickname() + "： " : " ";
				// Offsets example with the names A and B: fromPart "A：" has length 2 and toPart "
				// 回复 B： " has length 7. So "A：" links to A over [0,2), " 回复 " is plain styled text
				// over [2,6), "B： " links to B over [6,9), and the reply text from 9 to the end
				// opens a reply. Without a target, toPart is a single space and the reply span
				// starts at 3.
				SpannableStringBuilder builder = new SpannableStringBuilder(fromPart + toPart + replyText);
				// SPAN_EXCLUSIVE_EXCLUSIVE stops each span from growing when text is inserted at
				// its edges.
				builder.setSpan(new commentUserNameClickableSpan(fromUserid), 0, fromPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (toUserInfo != null && toUserInfo.getNickname() != null) {
					builder.setSpan(new commentStyleSpan(Typeface.NORMAL), fromPart.length(), (fromPart + " 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					builder.setSpan(new commentUserNameClickableSpan(toUserInfo.get_id()), (fromPart + " 回复 ").length(), (fromPart + toPart).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// Built once per bind and shared with the row listener below, so a text tap and a
				// row tap send identical extras.
				final commentUserReplyClickableSpan replyClickableSpan = new commentUserReplyClickableSpan(commentid, recommentMessage.get_id(), fromUserid, fromNickname);
				builder.setSpan(replyClickableSpan, (fromPart + toPart).length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				replyHolder.huaticommentTextView.setText(builder);
				// Without LinkMovementMethod the TextView would not pass touches to its
				// ClickableSpans.
				replyHolder.huaticommentTextView.setMovementMethod(LinkMovementMethod.getInstance());
				final TextView huaticommentTextView = replyHolder.huaticommentTextView;
				// A tap anywhere on the row acts like a tap on the reply text.
				replyHolder.huaticommentRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Passing the TextView lets avoidHintColor clear its highlight, just as a
						// direct tap on the span would.
						replyClickableSpan.onClick(huaticommentTextView);
					}
				});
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
				// The spinner is started again on every bind; loading rows never show a divider.
				startRefreshAnimation(loadHolder.refreshImageView);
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
				// Empty rows bind no data; only the divider is hidden.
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
				// Each bind resets the row to its idle state: the text with the remainder count
				// shows, the loading part is hidden and any running spin stops.
				moreHolder.huaticommentMoreTextView.setText("查看更多" + allcountRemainder + "条回复");
				moreHolder.huaticommentMoreRelativeLayout.setVisibility(View.VISIBLE);
				moreHolder.huaticommentMoreLoadRelativeLayout.setVisibility(View.GONE);
				moreHolder.refreshImageView.clearAnimation();
				moreHolder.huaticommentMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++huaticommentMoreRelativeLayout onClick>>>>>>");
						// Switches to the loading state at once and broadcasts with no extras; the
						// adapter starts no request of its own.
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
					// The header layout holds no bound data, so a recycled header view is returned
					// as it is.
					view = LayoutInflater.from(context).inflate(R.layout.fragment_comments_single_item_comment_reply_title, null);
				} else {
					view = convertView;
				}
				break;
			default:
				// Row kinds not handled above fall back to whatever view was passed in.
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
		// Without an author, the avatar falls back to the bundled default and the name, pendant
		// and badges are hidden, so a recycled row shows nothing from its previous author.
		if (userinfo == null) {
			imageManager.cacheResourceImage(new ImageWrapper(holder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
			holder.userPendantImageView.setVisibility(View.INVISIBLE);
			holder.quanziHuatiusernameTextView.setVisibility(View.INVISIBLE);
			holder.levelVerifyRelativeLayout.setVisibility(View.GONE);
			holder.fcImageView.setVisibility(View.GONE);
			holder.quanziHuatiAdminImageView.setVisibility(View.GONE);
			return;
		}
		// The avatar URL comes from the middle-size picture; null, empty and the text null all
		// count as absent.
		String userHeadUrl = userinfo.getImage() != null ? userinfo.getImage().getMiddle_pic() : null;
		if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
			imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
			// load receives only the view, so the URL and placeholder travel in its tag, and the
			// tag must be set before load is called.
			holder.userHeadImageView.setTag(imageTagFactory.build(userHeadUrl, context));
			imageManager.getLoader().load(holder.userHeadImageView, isBusy());
		} else {
			imageManager.cacheResourceImage(new ImageWrapper(holder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
		}
		// When a pendant URL is present the view shows it; otherwise the default image is put into
		// the view and it is made INVISIBLE, keeping its space.
		String userPendantUrl = userinfo.getPendant_img();
		if (userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")) {
			holder.userPendantImageView.setVisibility(View.VISIBLE);
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
			imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
			holder.userPendantImageView.setTag(imageTagFactory.build(userPendantUrl, context));
			imageManager.getLoader().load(holder.userPendantImageView, isBusy());
		} else {
			imageManager.cacheResourceImage(new ImageWrapper(holder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
			holder.userPendantImageView.setVisibility(View.INVISIBLE);
		}
		holder.quanziHuatiusernameTextView.setText(userinfo.getNickname());
		holder.quanziHuatiusernameTextView.setVisibility(View.VISIBLE);
		// The nickname gets the vip color only when is_vip equals 1; any other value counts as not
		// vip.
		holder.quanziHuatiusernameTextView.setTextColor(context.getResources().getColor(userinfo.getIs_vip() == 1 ? R.color.vip_name_on : R.color.vip_name_off));
		holder.fcImageView.setVisibility(userinfo.getIs_fc() == 1 ? View.VISIBLE : View.GONE);
		holder.quanziHuatiAdminImageView.setVisibility(userinfo.getQz_admin() == 1 ? View.VISIBLE : View.GONE);
		holder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);
		// Verify values 1 and 2 both count as verified.
		boolean verified = userinfo.getVerify() == 1 || userinfo.getVerify() == 2;
		holder.vipImageView.setVisibility(userinfo.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
		holder.verifyImageView.setVisibility(verified ? View.VISIBLE : View.GONE);
		// The level icon shows only for users who are neither vip nor verified.
		String userLevelImg = userinfo.getLevel_img();
		// Example: is_vip 0, verify 0 and a level_img URL show the icon; is_vip 1 or verify 2 hide
		// it whatever level_img holds.
		if (userinfo.getIs_vip() != 1 && !verified && userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
			holder.userLevelImageView.setVisibility(View.VISIBLE);
			// Unlike the other image tags here, this one is built from deviceWidth for both
			// dimensions instead of from the context.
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
		// A missing array, index, entry, img_url or middle_pic hides the whole slot. All three
		// views are set on each call because the row may be recycled.
		if (images == null || index >= images.length || images[index] == null || images[index].getImg_url() == null || images[index].getImg_url().getMiddle_pic() == null) {
			photoRelativeLayout.setVisibility(View.GONE);
			photoPreImageView.setVisibility(View.GONE);
			photoImageView.setVisibility(View.GONE);
			return;
		}
		photoRelativeLayout.setVisibility(View.VISIBLE);
		photoPreImageView.setVisibility(View.VISIBLE);
		photoImageView.setVisibility(View.VISIBLE);
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		photoImageView.setTag(imageTagFactory.build(images[index].getImg_url().getMiddle_pic(), context));
		// The listener runs once loading ends; any status other than the two handled leaves the
		// placeholder visible.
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
		photoImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The whole image array is passed along with this slot's index, not just the
				// tapped image.
				JumpUtil.jumpToImageGallery(images, index);
			}
		});
	}

	/**
	 * A fresh Animation is loaded on each call, and the linear interpolator replaces any
	 * interpolator the resource sets, so the animation runs at an even rate.
	 */
	private void startRefreshAnimation(ImageView refreshImageView) {
		Animation refreshImageViewAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		refreshImageViewAnimation.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(refreshImageViewAnimation);
	}

    // Clickable span on a reply target; a click asks for replying to that reply
    public class commentUserReplyClickableSpan extends ClickableSpan {

        /**
         * The fields carry the ids and nickname that onClick puts into the broadcast extras;
         * commentid identifies the parent comment and recommentid the tapped reply.
         */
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

        /**
         * getView builds a new span on every bind, so these values reflect the entry as it was
         * when that bind ran.
         */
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
            // Nothing happens for a null recommentid or for the id -1701; otherwise the highlight
            // is cleared and a reply-to-reply broadcast goes out.
            if (recommentid != null && !recommentid.equalsIgnoreCase("-1701")) {
                avoidHintColor(view);
                // 发送广播 Action为quanzi_huati_detail_comment_reply_all——查看全部回复按钮，发送recommentid，触发逻辑查看回复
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

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the theme's link color and underline, and the lines after it override
            // both, so super must come first.
            super.updateDrawState(ds);
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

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
            // The id is passed on as given, so a reply without an author id still reaches the jump
            // with whatever value getView found.
            avoidHintColor(view);
            JumpUtil.jumpToPersonalCenter(context, userid);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The same order as in the reply span: super first, then red text without an underline
            // or shadow.
            super.updateDrawState(ds);
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    /**
     * Used for the " 回复 " joiner: it applies the typeface style it was given, NORMAL in getView,
     * and the same color resource that the reply text uses.
     */
    public class commentStyleSpan extends StyleSpan {

        public commentStyleSpan(int style) {
            super(style);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            // The color is set before super because StyleSpan changes only the typeface, so the
            // color is not overwritten.
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds) {
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            // The color is also set during measuring, so both passes use the same paint.
            super.updateMeasureState(ds);
        }

        /**
         * This override and the other Parcelable and style overrides only delegate to StyleSpan.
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    /**
     * Works like commentStyleSpan but paints in the red that the name links use.
     */
    public class commentAtStyleSpan extends StyleSpan {

        public commentAtStyleSpan(int style) {
            super(style);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds) {
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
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

    class QuanziHuaticommentViewHolder {

        /**
         * Holds the comment layout's children, looked up once when the view is inflated and kept
         * in its tag for reuse.
         */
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

        /**
         * Each photo slot has a container, a placeholder that shows until loading finishes, and
         * the photo view itself; the three are handed to bindPhoto together.
         */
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

    class QuanziHuatiReplyViewHolder {

        /**
         * Reply row views: the text gets the spans and the container gets the row-wide tap.
         */
        RelativeLayout huaticommentRelativeLayout;

        LinearLayout rootViewLinearLayout;

        TextView huaticommentTextView;

        View lineBottomView;
    }

    class QuanziHuatiReplyMoreViewHolder {

        /**
         * These three views are also handed to the caller through the adapter's setters on every
         * bind.
         */
        RelativeLayout huaticommentMoreRelativeLayout;

        RelativeLayout huaticommentMoreLoadRelativeLayout;

        RelativeLayout rootViewRelativeLayout;

        LinearLayout huaticommentMoreLoadLinearLayout;

        TextView huaticommentMoreTextView;

        TextView huaticommentMoreLoadTextView;

        ImageView refreshImageView;
    }

    class QuanziHuatiReplyEmptyViewHolder {

        /**
         * Nothing here except the divider is changed per row; the layout's own content shows as it
         * is.
         */
        RelativeLayout rootViewEmptyRelativeLayout;

        TextView noReplyTextView;

        ImageView noReplyImageView;

        // 底部分割线
        View lineBottomView;
    }

    class QuanziHuatiReplyLoadViewHolder {

        // 加载文字提示
        LinearLayout loadingLinearLayout;

        /**
         * Set spinning on every bind of a loading row.
         */
        ImageView refreshImageView;

        TextView loadingTextView;

        // 底部分割线
        View lineBottomView;
    }

}
