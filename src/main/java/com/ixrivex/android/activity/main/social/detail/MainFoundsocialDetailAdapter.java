/*
 * Feeds a ListView on a social-post detail screen. getView turns each row's item type into a
 * layout, reuses the holder stored on a recycled view, and either hands binding to the shared
 * social helper classes or fills the comment-section rows itself. Row-wide state (system time,
 * comment count, comment message, busy flag, post and star ids) comes in through setters and is
 * read only when a row is bound, so callers set it before asking the list to redraw. The
 * constructor measures the screen once to fix photo cell sizes. Name spans in post text send taps
 * to processHyperLinkClick, which opens the Weibo client or an in-app browser.
 */
package com.ixrivex.android.activity.main.social.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramMix;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramVideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterVideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialHelperIdolNewEnter;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomepagesocialAdapterHelperInstagramFollow;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomepagesocialAdapterHelperInstagramUnFollow;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomepagesocialAdapterHelperTwitterFollow;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomepagesocialAdapterHelperTwitterUnFollow;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.SocialDataAdapterHelper;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.instagram.Instagram;
import com.ixrivex.android.apis.bean.instagram.InstagramFollow;
import com.ixrivex.android.apis.bean.twitter.Twitter;
import com.ixrivex.android.apis.bean.twitter.TwitterFollow;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.apis.bean.weibo.WeiboFollow;
import com.ixrivex.android.apis.bean.weibo.WeiboHuati;
import com.ixrivex.android.apis.bean.weibo.WeiboSearch;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.app.AppManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

/**
 * Only the view type of each row comes from the list passed in. Row contents come from the single
 * mainFoundsocialDetailItem field plus the shared fields set through the setters. Every inner
 * holder below is a plain bag of view references, filled once when a layout is inflated and stored
 * as the view tag, so a recycled row skips repeated findViewById lookups.
 */
public class MainFoundsocialDetailAdapter extends BaseAdapter {
	

	/**
	 * tag
	 */
	private static final String TAG = "MainFoundsocialDetailAdapter";
	/**
	 * android上下文Context
	 */
	private Context context;
	
	/**
	 * 动态id
	 */
	private String snsid;
	
	/**
	 * 星id
	 */
	private int starid;
	
	/**
	 * 星名称
	 */
	private String starname;
	/**
	 * 图片显示
	 */
	private ImageManager imageManager;
	/**
	 * restHttpUtil
	 */
	private RestHttpUtil restHttpUtil;
	
	/**
	 * mainFoundsocialDetailItemArrayList
	 */
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayList = new ArrayList<MainFoundsocialDetailItem>();
	
	/**
	 * 排序
	 */
	private String order;
	/**
	 * 系统时间
	 */
	private String sysTime;
	/**
	 * mainFoundsocialDetail
	 */
	private MainFoundsocialDetail mainFoundsocialDetail;
	/**
	 * mainFoundsocialDetailItem
	 */
	private MainFoundsocialDetailItem mainFoundsocialDetailItem;
	/**
	 * quanziHuatiMessageAllcount
	 */
	private int quanziHuatiMessageAllcount;
	/**
	 * quanziHuatiMessage
	 */
	private QuanziHuatiMessage quanziHuatiMessage;
	
	/**
	 * starInfoListItem
	 */
	private final StarInfoListItem starInfoListItem;
	
	/**
	 * type
	 */
	private final String type;
	
	/**
	 * 最新评论的空视图
	 */
	class ProgramDetailcommentEmptyViewHolder {
		/**
		 * Filled only by case 42 of getView. After lookup, only rootViewLinearLayout is touched,
		 * to attach a click listener that logs. The count and placeholder views keep whatever the
		 * inflated layout defines.
		 */
		LinearLayout rootViewLinearLayout;
		RelativeLayout commentNumEmptyRelativeLayout;
		TextView commentTextView;
		TextView commentNumTextView;
		LinearLayout commentEmptyLinearLayout;
		View lineTopView;
		View lineBottomView;
		ImageView quanziHuatishafaImageView;
		TextView quanziHuatishafaTextView;
	}
	
	
	/**
	 * 标题
	 */
	class ProgramDetailcommentTitleViewHolder {
		
		//全部评论=================================
		RelativeLayout tabcommentAllRelativeLayout ;
		/**
		 * Each of the three tabs below keeps the same four pieces: a container, an indicator line,
		 * an icon and a label. A change to one tab's layout therefore usually needs the same
		 * change to its two siblings.
		 */
		View commentAlllineView;
		ImageView commentAllImageView ;
		TextView commentAllTextView;
		//最新评论=================================
		RelativeLayout tabcommentReverseRelativeLayout ;
		View commentReverselineView;
		ImageView commentReverseImageView ;
		TextView commentReverseTextView;
		//热门评论=================================
		RelativeLayout tabcommentHotRelativeLayout ;
		View commentHotlineView;
		ImageView commentHotImageView ;
		TextView commentHotTextView;
		//评论总数量=================================
		RelativeLayout quanziHuaticommentNumRelativeLayout;
		/**
		 * The count label and the outer comment container sit beside the tab groups, so one holder
		 * can refresh the tabs and the total in a single bind.
		 */
		TextView quanziHuaticommentNumTextView;
		//评论layout=================================
		RelativeLayout quanziHuaticommentRelativeLayout;
		
	}
	
	/**
	 * 最新评论标题
	 */
	class MainFragmentMaincommentLatestTitleViewHolder {
		/**
		 * Used by case 38 of getView, which writes quanziHuatiMessageAllcount into
		 * commentNumTextView when the count is positive and hides it otherwise.
		 */
		TextView commentNumTextView;
		TextView commentTextView;
		RelativeLayout rootViewRelativeLayout;
	}
	
	/**
	 * 热门评论标题
	 */
	class MainFragmentMaincommentHotTitleViewHolder {
		/**
		 * Used by case 39, which looks up commentNumTextView but never writes to it, so the label
		 * keeps the text from the layout file. The latest-title case, by contrast, sets the count
		 * on every bind.
		 */
		TextView commentNumTextView;
		TextView commentTextView;
		RelativeLayout rootViewRelativeLayout;
	}
	
	/**
	 * 上拉加载更多
	 */
	class ProgramDetailcommentLoadViewHolder {
		/**
		 * Used by case 41. Only loadingLinearLayout receives a listener, and that listener only
		 * logs. refreshImageView and loadingTextView are looked up but not changed, so this row
		 * shows the layout's own appearance.
		 */
		LinearLayout loadingLinearLayout;
		ImageView refreshImageView;
		TextView loadingTextView;
	}
	
	
	
	/**
	 * 分享
	 */
	class HomePageshareViewHolder {
		
		/**
		 * The share bar holds view, comment and appreciate counters side by side. The appreciate
		 * pair mirrors the adapter-level inlineappreciateImageView and inlineappreciateTextView,
		 * which the like toggle writes to.
		 */
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout inlinesocialDetailDataRelativeLayout;
    	
    	RelativeLayout inlineshareRelativeLayout;
    	ImageView inlineViewImageView;
    	TextView inlineViewTextView;
    	ImageView inlinecommentImageView;
    	TextView inlinecommentTextView;
    	RelativeLayout inlineappreciateRelativeLayout;
    	ImageView inlineappreciateImageView;
    	TextView inlineappreciateTextView;
    	LinearLayout inlineshareLinearLayout;
    	TextView inlineshareTextView;
		
	}
	
	/**
	 * 新微博文字
	 */
	class HomePageWeiboNewTextViewHolder {
		
		/**
		 * Each Weibo holder starts with the same six header fields: root, title bar, idol name,
		 * time, and the Weibo button with its container. Only the content fields after them differ
		 * between variants.
		 */
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
	}
	/**
	 * 新微博多图片
	 */
	class HomePageWeiboNewPhotoMultiViewHolder {
		
		
		/**
		 * Adds viewLineRelativeLayout and swaps the single photo for a GridViewInScrollView. Only
		 * this multi-photo variant carries the extra separator field.
		 */
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout viewLineRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	
    	TextView publishcontentTextView;
    	
    	LinearLayout publishPhotoLinearLayout;
    	 
    	GridViewInScrollView gridViewInscrollView;
    	
	}
	/**
	 * 新微博图片
	 */
	class HomePageWeiboNewPhotoViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	/**
    	 * Single-photo variant: a frame container, a background layout and one ImageView, unlike
    	 * the grid used by the multi-photo holders.
    	 */
    	RelativeLayout publishPhotoRelativeLayout;
    	LinearLayout publishPhotoBgLinearLayout;
    	ImageView publishPhotoImageView;
		
	}
	
	/**
	 * 新微博视频
	 */
	class HomePageWeiboNewVideoViewHolder {
		
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	
    	/**
    	 * The play icon is a separate ImageView layered over the video thumbnail, so the thumbnail
    	 * and the overlay can be set independently.
    	 */
    	RelativeLayout publishVideoRelativeLayout;
    	LinearLayout publishVideoBgLinearLayout;
    	ImageView publishVideoImageView;
    	ImageView publishVideoplayImageView;
		
	}
	
	/**
	 * 点赞新微博文字
	 */
	class HomePageWeiboNewPraiseTextViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	
    	/**
    	 * Praise variants have no publishcontentTextView of their own. They show only the original
    	 * post's author and text, inside publishcontentOriginalLinearLayout.
    	 */
    	LinearLayout publishcontentOriginalLinearLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
		
	}
	/**
	 * 点赞新微博图片
	 */
	class HomePageWeiboNewPraisePhotoViewHolder {
		
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	RelativeLayout publishcontentOriginalRelativeLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
    	
    	RelativeLayout publishphotoOriginalRelativeLayout;
    	LinearLayout publishphotoOriginalBgLinearLayout;
    	ImageView publishphotoOriginalImageView;
		
	}
	
	/**
	 * 点赞新微博多图片
	 */
	class HomePageWeiboNewPraisePhotoMultiViewHolder {
		
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	RelativeLayout publishcontentOriginalRelativeLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
    	
    	LinearLayout publishphotoOriginalLinearLayout;
    	 
    	GridViewInScrollView gridViewInscrollView;
    	
	}
	/**
	 * 点赞新微博视频
	 */
	class HomePageWeiboNewPraiseVideoViewHolder {
		
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	RelativeLayout publishcontentOriginalRelativeLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
    	
    	
    	RelativeLayout publishvideoOriginalRelativeLayout;
    	LinearLayout publishvideoOriginalBgLinearLayout;
    	ImageView publishvideoOriginalImageView;
    	ImageView publishvideoplayOriginalImageView;
		
	}
	/**
	 * 转发新微博文字
	 */
	class HomePageWeiboNewRepostTextViewHolder {
		/**
		 * Repost variants pair the reposter's own publishcontentTextView with the original post's
		 * block, so both texts can appear in one row.
		 */
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
		
	}
	/**
	 * 转发新微博图片
	 */
	class HomePageWeiboNewRepostPhotoViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	RelativeLayout publishcontentOriginalRelativeLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
    	
    	RelativeLayout publishphotoOriginalRelativeLayout;
    	LinearLayout publishphotoOriginalBgLinearLayout;
    	ImageView publishphotoOriginalImageView;
		
	}
	
	/**
	 * 转发新微博多图片
	 */
	class HomePageWeiboNewRepostPhotoMultiViewHolder {
		
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	RelativeLayout publishcontentOriginalRelativeLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
    	
    	LinearLayout publishphotoOriginalLinearLayout;
    	 
    	GridViewInScrollView gridViewInscrollView;
    	
	}
	/**
	 * 转发新微博视频
	 */
	class HomePageWeiboNewRepostVideoViewHolder {
		
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	RelativeLayout publishcontentOriginalRelativeLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
    	
    	
    	
    	RelativeLayout publishvideoOriginalRelativeLayout;
    	LinearLayout publishvideoOriginalBgLinearLayout;
    	ImageView publishvideoOriginalImageView;
    	ImageView publishvideoplayOriginalImageView;
		
	}
	/**
	 * 转发点赞新微博文字
	 */
	class HomePageWeiboNewPraiseRepostTextViewHolder {
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
		
	}
	/**
	 * 转发点赞新微博图片
	 */
	class HomePageWeiboNewPraiseRepostPhotoViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	
    	TextView publishcontentTextView;
    	
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	RelativeLayout publishcontentOriginalRelativeLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
    	
    	RelativeLayout publishphotoOriginalRelativeLayout;
    	LinearLayout publishphotoOriginalBgLinearLayout;
    	ImageView publishphotoOriginalImageView;
		
	}
	
	/**
	 * 转发点赞新微博多图片
	 */
	class HomePageWeiboNewPraiseRepostPhotoMultiViewHolder {
		
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	RelativeLayout publishcontentOriginalRelativeLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
    	
    	LinearLayout publishphotoOriginalLinearLayout;
    	 
    	GridViewInScrollView gridViewInscrollView;
    	
	}
	/**
	 * 转发点赞新微博视频
	 */
	class HomePageWeiboNewPraiseRepostVideoViewHolder {
		
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	LinearLayout publishcontentOriginalLinearLayout;
    	RelativeLayout publishcontentOriginalRelativeLayout;
    	TextView publishcontentOriginalUserTextView;
    	TextView publishcontentOriginalTextView;
    	
    	RelativeLayout publishvideoOriginalRelativeLayout;
    	LinearLayout publishvideoOriginalBgLinearLayout;
    	ImageView publishvideoOriginalImageView;
    	ImageView publishvideoplayOriginalImageView;
		
	}
	
	/**
	 * 微博关注
	 */
	class HomePageWeiboNewFollowViewHolder {
		
				
		/**
		 * Follow and unfollow holders share the header and differ only in the prefix of the user
		 * block (follow versus unfollow). That block holds a head image, a name and a fan count.
		 */
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
		TextView publishTimeTextView;
		ImageView weiboBtnImageView;
		RelativeLayout weiboBtnRelativeLayout;
				
		RelativeLayout followRelativeLayout;
		LinearLayout followUserLinearLayout;
		ImageView followUserHeadImageView;
		TextView followUsernameTextView;
		TextView followUserfansTextView;
	}
	
	/**
	 * 微博未关注
	 */
	class HomePageWeiboNewUnFollowViewHolder {
		
				
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
		TextView publishTimeTextView;
		ImageView weiboBtnImageView;
		RelativeLayout weiboBtnRelativeLayout;
				
		RelativeLayout unfollowRelativeLayout;
		LinearLayout unfollowUserLinearLayout;
		ImageView unfollowUserHeadImageView;
		TextView unfollowUsernameTextView;
		TextView unfollowUserfansTextView;
		
	}
	
	
	/**
	 * 微博热搜
	 */
	class HomePageWeiboNewHotsearchViewHolder {
		
		
		
			
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
		TextView publishTimeTextView;
		ImageView weiboBtnImageView;
		RelativeLayout weiboBtnRelativeLayout;
			
		/**
		 * Hot-search and hot-topic holders keep a prefix label, the entry text and a rank label as
		 * three TextViews, so each part can be styled on its own.
		 */
		RelativeLayout hotsearchRelativeLayout;
		TextView hotsearchPreTextView;
		TextView hotsearchTextView;
		TextView hotsearchRankTextView;
	}
	
	/**
	 * 微博热门话题
	 */
	class HomePageWeiboNewHotHuatiViewHolder {
		
		
		
			
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
		TextView publishTimeTextView;
		ImageView weiboBtnImageView;
		RelativeLayout weiboBtnRelativeLayout;
			
		RelativeLayout hothuatiRelativeLayout;
		TextView hothuatiPreTextView;
		TextView hothuatiTextView;
		TextView hothuatiRankTextView;
	}
	/**
	 * 微博热门文字
	 */
	class HomePageWeiboNewHotTopTextViewHolder {
		
		/**
		 * The hot-top variants repeat the header and content layout of the plain new-post holders.
		 * Only the class names differ.
		 */
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
	}
	/**
	 * 微博热门图片
	 */
	class HomePageWeiboNewHotTopPhotoViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	RelativeLayout publishPhotoRelativeLayout;
    	LinearLayout publishPhotoBgLinearLayout;
    	ImageView publishPhotoImageView;
    	
	}
	
	/**
	 * 微博热门多图片
	 */
	class HomePageWeiboNewHotTopPhotoMultiViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	LinearLayout publishPhotoLinearLayout;
    	 
    	GridViewInScrollView gridViewInscrollView;
	}
	
	/**
	 * 微博热门视频
	 */
	class HomePageWeiboNewHotTopVideoViewHolder {
		
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout publishTitleRelativeLayout;
		TextView publishIdolnameTextView;
    	TextView publishTimeTextView;
    	ImageView weiboBtnImageView;
    	RelativeLayout weiboBtnRelativeLayout;
    	
    	TextView publishcontentTextView;
    	
    	RelativeLayout publishVideoRelativeLayout;
    	LinearLayout publishVideoBgLinearLayout;
    	ImageView publishVideoImageView;
    	ImageView publishVideoplayImageView;
    	
	}
	
	/**
	 * Tap target for a user name inside post text. Each span carries the user id and profile path
	 * it should open, so one TextView can hold several names that lead to different profiles.
	 */
	public class WeibonameNoLineClickSpan  extends ClickableSpan {
		/**
		 * weiboUserId gates the tap: processHyperLinkClick ignores a null, empty or "null" value.
		 * weiboProfileUrl is appended to the web base address.
		 */
		private String weiboUserId;
		private String weiboProfileUrl;
		public String getWeiboUserId() {
			return weiboUserId;
		}
		public void setWeiboUserId(String weiboUserId) {
			this.weiboUserId = weiboUserId;
		}
		public String getWeiboProfileUrl() {
			return weiboProfileUrl;
		}
		public void setWeiboProfileUrl(String weiboProfileUrl) {
			this.weiboProfileUrl = weiboProfileUrl;
		}
		
		/**
		 * Both values are stored as given. The span does not validate them, and an invalid id
		 * simply makes the later click do nothing.
		 */
		public WeibonameNoLineClickSpan(String weiboUserId, String weiboProfileUrl) {
			super();
			this.weiboUserId = weiboUserId;
			this.weiboProfileUrl = weiboProfileUrl;
		}
		
		/**
		 * Paints the span text in the app's red and removes the default underline that
		 * ClickableSpan would otherwise draw. It reads colors from the outer adapter's context,
		 * which is why the span is an inner, non-static class.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
		      ds.setUnderlineText(false);
		}
		
		
		/**
		 * All routing happens in the outer adapter, so a span and a direct call to
		 * processHyperLinkClick behave the same.
		 */
		@Override
		public void onClick(View widget) {
			processHyperLinkClick(weiboUserId, weiboProfileUrl);
			
		}
		
	}
	
	/**
	 * 是否处于滑动中
	 */
	private boolean isBusy;
	/**
	 * commentMode
	 */
	private String commentMode;
	
	/**
	 * 点赞
	 */
	private ImageView inlineappreciateImageView;
	/**
	 * 点赞
	 */
	private TextView inlineappreciateTextView;
	/**
	 * 密度
	 */
	private float density;
	/**
	 * 手机像素高度
	 */
	private int deviceHeight;
	/**
	 * 手机像素宽度
	 */
	private int deviceWidth;
	/**
	 * photoWidth
	 */
	private int photoWidth;
	/**
	 * photoHeight
	 */
	private int photoHeight;
	
	/**
	 * Full-width square for Instagram photos, computed in the constructor as screen width minus
	 * ten density-scaled pixels on each side.
	 */
	private int photoWidthInstagram;
	
	/**
	 * Equal to photoWidthInstagram, so these photos are always laid out square.
	 */
	private int photoHeightInstagram;
	
	/**
	 * 正在处理  点赞  的标志位
	 */
    private boolean onDealingPraise = false;
	
	/**
	 * Takes the rows list and the current post item by reference, not as copies. Later edits to
	 * that list by the caller show up in getCount and getItemViewType.
	 */
	public MainFoundsocialDetailAdapter(Context context, String snsid, int starid, MainFoundsocialDetail mainFoundsocialDetail, MainFoundsocialDetailItem mainFoundsocialDetailItem, ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayList, StarInfoListItem starInfoListItem, final String type) {
		super();
		this.context = context;
		this.snsid = snsid;
		this.starid = starid;
		this.mainFoundsocialDetail = mainFoundsocialDetail;
		this.mainFoundsocialDetailItem = mainFoundsocialDetailItem;
		this.mainFoundsocialDetailItemArrayList = mainFoundsocialDetailItemArrayList;
		this.starInfoListItem = starInfoListItem;
		// starname stays null when no StarInfoListItem is given. case 40 then passes null on to
		// the comment binder.
		if(starInfoListItem != null) {
			this.starname = starInfoListItem.getName();
		}
		this.type = type;
		// The image loader and REST client are fetched from app-wide singletons, so this adapter
		// does not own or close them.
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(this.context);
		
		// 屏幕宽度
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// 得到Display对象
		Display display = wm.getDefaultDisplay();
		// density converts dp to pixels; 26 dp and 10 dp below become pixel paddings through it.
		// deviceWidth and deviceHeight are raw pixel sizes of the default display.
		DisplayMetrics metric = new DisplayMetrics();
		display.getMetrics(metric);
		density = metric.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
		// Three square cells share the width left after 26 dp of padding. At density 3 and 1080 px
		// wide, padding is 78, so photoWidth is (1080 - 78) / 3 = 334. The int cast truncates, so
		// small rounding gaps can remain at the right edge.
		int padding = (int) (density * 26);
		photoWidth = (deviceWidth - padding) / 3;
		photoHeight= photoWidth;
		Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
		Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);
		
		// At density 3 the side padding is 30 px, so a 1080 px screen gives an Instagram photo
		// width of 1080 - 60 = 1020 px.
		int  paddingInstagram = (int) (density * 10);
		photoWidthInstagram = deviceWidth - paddingInstagram * 2 ;
		photoHeightInstagram= photoWidthInstagram;
		Logger.LOG(TAG, ">>>>>>++++++photoWidthInstagram ==" + photoWidthInstagram);
		Logger.LOG(TAG, ">>>>>>++++++photoHeightInstagram ==" + photoHeightInstagram);
		
	}

    
    /**
     * order is only stored and returned here; getView does not read it.
     */
    public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getSysTime() {
		return sysTime;
	}

	/**
	 * sysTime is passed into every helper convert call and into the comment binder as the time
	 * reference. Setting it before refreshing the list keeps the rows consistent with one server
	 * time.
	 */
	public void setSysTime(String sysTime) {
		Logger.LOG(TAG, ">>>>>>++++++setSysTime sysTime ==" + sysTime);
		this.sysTime = sysTime;
	}


	public String getSnsid() {
		return snsid;
	}


	/**
	 * snsid reaches only the comment rows (case 40), where it goes to
	 * MainFoundsocialDetailCommentAdapter.convert.
	 */
	public void setSnsid(String snsid) {
		this.snsid = snsid;
	}


	public int getStarid() {
		return starid;
	}


	/**
	 * starid is used twice: passed to the comment binder, and sent in the like/unlike request
	 * built in startInitappreciate.
	 */
	public void setStarid(int starid) {
		this.starid = starid;
	}


	public String getStarname() {
		return starname;
	}
	/**
	 * Overrides the name taken from StarInfoListItem in the constructor. Only the comment rows
	 * read it.
	 */
	public void setStarname(String starname) {
		this.starname = starname;
	}
	

	public int getQuanziHuatiMessageAllcount() {
		return quanziHuatiMessageAllcount;
	}

	/**
	 * Read by the latest-comment title row: any value above zero is shown as text, and zero or a
	 * negative value hides the label.
	 */
	public void setQuanziHuatiMessageAllcount(int quanziHuatiMessageAllcount) {
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
	}

	
	public MainFoundsocialDetailItem getMainFoundsocialDetailItem() {
		return mainFoundsocialDetailItem;
	}

	/**
	 * Every branch of getView binds this one item, whatever the position, so replacing it changes
	 * the content of every visible post row on the next redraw.
	 */
	public void setMainFoundsocialDetailItem(
			MainFoundsocialDetailItem mainFoundsocialDetailItem) {
		this.mainFoundsocialDetailItem = mainFoundsocialDetailItem;
	}

	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	/**
	 * Handed unchanged to the comment binder in case 40. A null here is passed through as is.
	 */
	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
	}

	/**
	 * mainFoundsocialDetailItemArrayList
	 * @return the mainFoundsocialDetailItemArrayList
	 */
	public ArrayList<MainFoundsocialDetailItem> getMainFoundsocialDetailItemArrayList() {
		// Returns the live list, so changes made through this reference affect the adapter
		// directly.
		return mainFoundsocialDetailItemArrayList;
	}
	/**
	 * mainFoundsocialDetailItemArrayList
	 * @param mainFoundsocialDetailItemArrayList the mainFoundsocialDetailItemArrayList to set
	 */
	public void setMainFoundsocialDetailItemArrayList(
			ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayList) {
		// Swaps the list reference. getCount and getItemViewType use the new list immediately, but
		// the ListView redraws only after notifyDataSetChanged.
		this.mainFoundsocialDetailItemArrayList = mainFoundsocialDetailItemArrayList;
	}


	/**
	 * @return the isBusy
	 */
	public boolean isBusy() {
		return isBusy;
	}


	/**
	 * @param isBusy the isBusy to set
	 */
	public void setIsBusy(boolean isBusy) {
		// The busy flag is forwarded to the helpers that take it (cases 16, 21, 22 and 40) so they
		// can adjust their work while the list is scrolling.
		this.isBusy = isBusy;
	}

	
	public String getCommentMode() {
		return commentMode;
	}


	public void setCommentMode(String commentMode) {
		this.commentMode = commentMode;
	}


	// 根据数据源的position返回需要显示的的layout的type  
    // type的值必须从0开始  
    /**
     * getViewTypeCount告诉 convertView 我们需要多少个不同的 view。
     * 每个view 需要有它自己的 ID。也就是说你要有唯一的布局类型去扩充。
     * getViewTypeCount()有了可以返回非零的 int 值来指定 view 类型 。
     * getItemViewType()则根据指定的position,返回对应的view类型id。
     * 这样做的意义，convertView 可以跟踪被重用的 view 类型，并且我们也不需要验证他的实际类型。
     */
  
	   @Override  
	    public int getItemViewType(int position) {  
	    	 // The type id is read from the list entry at this position. The guard falls back to
	    	 // BaseAdapter's default of 0 when the list is null or the position is at or past its
	    	 // size; for example, position 3 in a 3-item list gets type 0.
	    	 if(mainFoundsocialDetailItemArrayList !=null  && position<mainFoundsocialDetailItemArrayList.size()){	            
		            int feedType = mainFoundsocialDetailItemArrayList.get(position).getItemType();
		            return feedType;  
	    	 }else{
	    		 return super.getItemViewType(position);
	    	 }
	        
	    }  
	    // 开发者需要手动设置返回的type的种类  
	    @Override  
	    public int getViewTypeCount() {  
	        // ListView keeps one recycle bin per type, so every id from getItemViewType must lie
	        // in 0..43. Adding a row type at 44 or above means raising this count too.
	        return 44;  
	    }  
	    
	    
	/**
	 * getCount
	 */
	@Override
	public int getCount() {
		// A null list reports zero rows, so the ListView never calls getView in that state.
		if(mainFoundsocialDetailItemArrayList != null) {
			return mainFoundsocialDetailItemArrayList.size();
		} else {
			return 0;
		}
	}

	/**
	 * getItem
	 * @param position 下标
	 */
	@Override
	public MainFoundsocialDetailItem getItem(int position) {
		// The position is not range-checked; an index outside the list throws from ArrayList.get.
		if(mainFoundsocialDetailItemArrayList != null) {
			return mainFoundsocialDetailItemArrayList.get(position);
		} else {
			return null;
		}
	}

	/**
	 * getItemId
	 * @param position 下标
	 */
	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids are not stable when rows are inserted or
		// removed.
		return position;
	}

	/**
	 * getView
	 */
	@Override
	public View getView(int position, View view, ViewGroup group) {
		
		
		// Every path below dereferences mainFoundsocialDetailItem first, so it must be set before
		// the list is shown.
		mainFoundsocialDetailItem.getShare_num();
		mainFoundsocialDetailItem.getView_num();
		mainFoundsocialDetailItem.getComment_num();
		mainFoundsocialDetailItem.getAttitude();
		mainFoundsocialDetailItem.getIsattituded();
		
		
		String dataid = mainFoundsocialDetailItem.get_id();
		String dataType = mainFoundsocialDetailItem.getType();
		String public_time = mainFoundsocialDetailItem.getAdd_time();
		// This local shadows the final starInfoListItem field, so the helpers below receive the
		// star attached to the post item, not the one given to the constructor.
		StarInfoListItem starInfoListItem = mainFoundsocialDetailItem.getStar();

		Weibo weiboNew = mainFoundsocialDetailItem.getData_weibo_new();
		Weibo weiboLike = mainFoundsocialDetailItem.getData_weibo_like();
		WeiboFollow weiboaddFollow = mainFoundsocialDetailItem.getData_weibo_add_follow();
		Weibo weiboTop = mainFoundsocialDetailItem.getData_weibo_top();
		WeiboHuati weiboHuati = mainFoundsocialDetailItem.getData_weibo_huati();
		WeiboSearch weiboSearch = mainFoundsocialDetailItem.getData_weibo_search();
		Instagram instagramNew = mainFoundsocialDetailItem.getData_ins_new();
		InstagramFollow instagramaddFollow = mainFoundsocialDetailItem.getData_ins_add_follow();
		InstagramFollow instagramcancelFollow = mainFoundsocialDetailItem.getData_ins_cancel_follow();
		Twitter twitterNew = mainFoundsocialDetailItem.getData_tw_new();
		TwitterFollow twitteraddFollow = mainFoundsocialDetailItem.getData_tw_add_follow();
		TwitterFollow twittercancelFollow = mainFoundsocialDetailItem.getData_tw_cancel_follow();
		int itemType = mainFoundsocialDetailItem.getItemType();
		
		Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid);
		Logger.LOG(TAG, ">>>>>>++++++dataType ==" + dataType);
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++weiboNew ==" + weiboNew);
		Logger.LOG(TAG, ">>>>>>++++++weiboaddFollow ==" + weiboaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++weiboTop ==" + weiboTop);
		Logger.LOG(TAG, ">>>>>>++++++weiboLike ==" + weiboLike);
		Logger.LOG(TAG, ">>>>>>++++++weiboHuati ==" + weiboHuati);
		Logger.LOG(TAG, ">>>>>>++++++weiboSearch ==" + weiboSearch);
		Logger.LOG(TAG, ">>>>>>++++++instagramNew ==" + instagramNew);
		Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow ==" + instagramaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow ==" + instagramcancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++twitterNew ==" + twitterNew);
		Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow ==" + twitteraddFollow);
		Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow ==" + twittercancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
		// Each case assigns returnView, except case 40, which returns its view directly.
		View returnView = null;
		
		
		// Because the type comes from the row's own entry, a recycled convertView always holds a
		// view of the same type. That is what makes each holder cast below succeed.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		// Shared pattern in each case: inflate a layout and attach a new holder only when
		// convertView is null, otherwise reuse the tagged holder, then bind. Swapping two layouts
		// between ids without updating the holder classes would make the getTag casts throw.
		switch (itemViewType) {
		case 0: {
			Logger.LOG(TAG, ">>>>>>++++++\u65b0\u5fae\u535a ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_new, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			// All SocialDataAdapterHelper calls pass the same trailing arguments 2 and 0, so a
			// change to them usually applies to the whole family.
			SocialDataAdapterHelper.converWeiboNew(holder, mainFoundsocialDetailItem, sysTime, 2, 0);
			break;
		}
		case 1: {
			Logger.LOG(TAG, ">>>>>>++++++\u70b9\u8d5e\u5fae\u535a ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_praise, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			// Case 1 and case 9 share the praise layout and converWeiboPraise. The boolean is the
			// only difference: false here, true in case 9.
			SocialDataAdapterHelper.converWeiboPraise(holder, mainFoundsocialDetailItem, sysTime, false, 2, 0);
			break;
		}
		case 2: {
			Logger.LOG(TAG, ">>>>>>++++++\u8f6c\u53d1\u5fae\u535a ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_repost, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			// Repost rows get their own layout, though the holder class is the same generic
			// SocialDataAdapterHelper.ViewHolder used by the other Weibo cases.
			SocialDataAdapterHelper.converWeiboRepost(holder, mainFoundsocialDetailItem, sysTime, 2, 0);
			break;
		}
		case 3: {
			Logger.LOG(TAG, ">>>>>>++++++\u5fae\u535a\u8bdd\u9898 ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_hot_topic, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			SocialDataAdapterHelper.converHotTopic(holder, mainFoundsocialDetailItem, sysTime, 2, 0);
			break;
		}
		case 4: {
			Logger.LOG(TAG, ">>>>>>++++++\u70ed\u95e8\u5fae\u535a ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_hot, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			SocialDataAdapterHelper.converWeiboHot(holder, mainFoundsocialDetailItem, sysTime, 2, 0);
			break;
		}
		case 5: {
			Logger.LOG(TAG, ">>>>>>++++++\u5fae\u535a\u70ed\u641c ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_hot_search, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			// Hot-search rows bind through converHotSearch, while case 3 uses converHotTopic. The
			// two share the holder class but not the layout.
			SocialDataAdapterHelper.converHotSearch(holder, mainFoundsocialDetailItem, sysTime, 2, 0);
			break;
		}
		case 6: {
			Logger.LOG(TAG, ">>>>>>++++++\u5fae\u535a\u5173\u6ce8\u8c01 ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_follow, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			SocialDataAdapterHelper.converNewFollow(holder, mainFoundsocialDetailItem, sysTime, 2, 0);
			break;
		}

		case 7: {
			Logger.LOG(TAG, ">>>>>>++++++\u5fae\u535a\u88ab@ ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_at, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			SocialDataAdapterHelper.converWeiboBeAt(holder, mainFoundsocialDetailItem, sysTime, 2, 0);
			break;
		}
		case 8: {
			Logger.LOG(TAG, ">>>>>>++++++\u5fae\u535a\u8bc4\u8bba ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_comment, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			// Cases 8 and 10 share the comment layout and converWeiboComment. They differ only in
			// the boolean flag, false here and true in case 10.
			SocialDataAdapterHelper.converWeiboComment(holder, mainFoundsocialDetailItem, sysTime, false, 2, 0);
			break;
		}
		case 9: {
			Logger.LOG(TAG, ">>>>>>++++++\u5fae\u535a\u88ab\u70b9\u8d5e ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_praise, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			SocialDataAdapterHelper.converWeiboPraise(holder, mainFoundsocialDetailItem, sysTime, true, 2, 0);
			break;
		}

		case 10: {
			Logger.LOG(TAG, ">>>>>>++++++\u5fae\u535a\u88ab\u8bc4\u8bba ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_weibo_comment, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			SocialDataAdapterHelper.converWeiboComment(holder, mainFoundsocialDetailItem, sysTime, true, 2, 0);
			break;
		}
		// Placed out of numeric order but matched by value like any case. It uses the application
		// context rather than the adapter's, and receives the three-column photo size computed in
		// the constructor.
		case 27: {
			HomePageSocialHelperIdolNewEnter.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_idol_enter, null);
				holder = new HomePageSocialHelperIdolNewEnter.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (HomePageSocialHelperIdolNewEnter.ViewHolder) returnView.getTag();
			}
			HomePageSocialHelperIdolNewEnter.convert(IdolApplication.getContext(), starInfoListItem, mainFoundsocialDetailItem,holder,sysTime, photoWidth, photoHeight, 2);
			break;
		}
		case 12: {
			HomePageSocialAdapterHelperInstagramText.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_instagram_text, null);
				holder = new HomePageSocialAdapterHelperInstagramText.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (HomePageSocialAdapterHelperInstagramText.ViewHolder) returnView.getTag();
			}
			// The Instagram and Twitter single-item cases share one call shape: context, holder,
			// post item, star, sysTime, 2, 0. Only the multi-image cases 17 and 23 also take photo
			// sizes.
			HomePageSocialAdapterHelperInstagramText.convert(context, holder, mainFoundsocialDetailItem, starInfoListItem,  sysTime, 2, 0);
			break;
		}
		case 13: {
			HomePageSocialAdapterHelperInstagramPhoto.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_instagram_photo, null);
				holder = new HomePageSocialAdapterHelperInstagramPhoto.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (HomePageSocialAdapterHelperInstagramPhoto.ViewHolder) returnView.getTag();
			}
			HomePageSocialAdapterHelperInstagramPhoto.convert(context, holder, mainFoundsocialDetailItem, starInfoListItem,  sysTime, 2, 0);
			break;
		}
		case 14: {
			HomePageSocialAdapterHelperInstagramVideo.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_instagram_video, null);
				holder = new HomePageSocialAdapterHelperInstagramVideo.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (HomePageSocialAdapterHelperInstagramVideo.ViewHolder) returnView.getTag();
			}
			HomePageSocialAdapterHelperInstagramVideo.convert(context, holder, mainFoundsocialDetailItem, starInfoListItem,  sysTime, 2, 0);
			break;
		}
		// Unlike the helper-constructed holders, this holder is filled by hand with findViewById.
		// Every field the helper's convert touches must be looked up here, or binding a new view
		// will fail.
		case 15: {		
			HomepagesocialAdapterHelperInstagramFollow.HomePageInstagramFollowViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_instagram_follow, null);
				holder = new HomepagesocialAdapterHelperInstagramFollow.HomePageInstagramFollowViewHolder();
				holder.rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
				holder.publishTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_title);
				holder.userHeadIdolImageView = (RoundedImageView) view.findViewById(R.id.imgv_userhead_idol);
				holder.publishTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_title_right);
				holder.publishIdolnameTextView = (TextView) view.findViewById(R.id.tv_publish_idol_name);
				holder.publishTimeLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_time);
				holder.publishFromTextView = (TextView) view.findViewById(R.id.tv_publish_from);
				holder.publishTimeTextView = (TextView) view.findViewById(R.id.tv_publish_time);
				holder.feedTypeTextView = (TextView) view.findViewById(R.id.tv_feed_type);
				
				holder.publishcontentTextView = (TextView) view.findViewById(R.id.tv_publish_content);

				holder.publishcontentOriginalLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_content_original);
				holder.publishcontentOriginalImageView = (ImageView) view.findViewById(R.id.imgv_publish_content_original);
				holder.publishcontentOriginalTextView = (TextView) view.findViewById(R.id.tv_publish_content_original);

				holder.publishstateRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_publish_state);
				holder.publishLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_link);
				holder.publishLinkImageView = (ImageView) view.findViewById(R.id.imgv_publish_link);
				holder.publishLinkTextView = (TextView) view.findViewById(R.id.tv_publish_link);
				
				holder.publishstateLinearLayout = (LinearLayout)view.findViewById(R.id.ll_publish_state);
				holder.publishshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_share);
				holder.publishshareNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_share_num);
				holder.publishshareNumTextView = (TextView) view.findViewById(R.id.tv_publish_share_num);
				holder.publishcomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_com);
				holder.publishcomNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_com_num);
				holder.publishcomNumTextView = (TextView) view.findViewById(R.id.tv_publish_com_num);
				
				holder.publishZanLinearLayout = (LinearLayout)  view.findViewById(R.id.ll_publish_zan);
				holder.publishZanNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_zan_num);
				holder.publishZanNumTextView = (TextView) view.findViewById(R.id.tv_publish_zan_num);

				holder.lineBottomView = view.findViewById(R.id.view_line_bottom);
				view.setTag(holder);
			} else {
				holder = (HomepagesocialAdapterHelperInstagramFollow.HomePageInstagramFollowViewHolder )view.getTag();
			}
			// Reapplied on every bind, not only on inflation, so the bottom line stays hidden even
			// on a recycled view.
			holder.lineBottomView.setVisibility(View.GONE);
			// This follow binding takes no isBusy argument, while the unfollow and Twitter
			// variants do.
			HomepagesocialAdapterHelperInstagramFollow.convert(context, mainFoundsocialDetail, holder, mainFoundsocialDetailItem, starInfoListItem, sysTime);
			// Here the inflated view is stored back into the convertView parameter, so returnView
			// is set only after the switch branch has filled it.
			returnView = view;
			break;
		}
		case 16: {
		
			HomepagesocialAdapterHelperInstagramUnFollow.HomePageInstagramUnFollowViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_instagram_unfollow, null);
				holder = new HomepagesocialAdapterHelperInstagramUnFollow.HomePageInstagramUnFollowViewHolder();
				holder.rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
				holder.publishTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_title);
				holder.userHeadIdolImageView = (RoundedImageView) view.findViewById(R.id.imgv_userhead_idol);
				holder.publishTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_title_right);
				holder.publishIdolnameTextView = (TextView) view.findViewById(R.id.tv_publish_idol_name);
				holder.publishTimeLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_time);
				holder.publishFromTextView = (TextView) view.findViewById(R.id.tv_publish_from);
				holder.publishTimeTextView = (TextView) view.findViewById(R.id.tv_publish_time);
				holder.feedTypeTextView = (TextView) view.findViewById(R.id.tv_feed_type);
				
				holder.publishcontentTextView = (TextView) view.findViewById(R.id.tv_publish_content);

				holder.publishcontentOriginalLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_content_original);
				holder.publishcontentOriginalImageView = (ImageView) view.findViewById(R.id.imgv_publish_content_original);
				holder.publishcontentOriginalTextView = (TextView) view.findViewById(R.id.tv_publish_content_original);

				holder.publishstateRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_publish_state);
				holder.publishLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_link);
				holder.publishLinkImageView = (ImageView) view.findViewById(R.id.imgv_publish_link);
				holder.publishLinkTextView = (TextView) view.findViewById(R.id.tv_publish_link);
				
				holder.publishstateLinearLayout = (LinearLayout)view.findViewById(R.id.ll_publish_state);
				holder.publishshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_share);
				holder.publishshareNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_share_num);
				holder.publishshareNumTextView = (TextView) view.findViewById(R.id.tv_publish_share_num);
				holder.publishcomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_com);
				holder.publishcomNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_com_num);
				holder.publishcomNumTextView = (TextView) view.findViewById(R.id.tv_publish_com_num);
				
				holder.publishZanLinearLayout = (LinearLayout)  view.findViewById(R.id.ll_publish_zan);
				holder.publishZanNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_zan_num);
				holder.publishZanNumTextView = (TextView) view.findViewById(R.id.tv_publish_zan_num);

				holder.lineBottomView = view.findViewById(R.id.view_line_bottom);
				view.setTag(holder);
			} else {
				holder = (HomepagesocialAdapterHelperInstagramUnFollow.HomePageInstagramUnFollowViewHolder )view.getTag();
			}
			// Same manual holder setup as case 15, with the unfollow layout and holder type. The
			// flag from isBusy() is passed through to the helper.
			holder.lineBottomView.setVisibility(View.GONE);
			HomepagesocialAdapterHelperInstagramUnFollow.convert(context, mainFoundsocialDetail, holder, mainFoundsocialDetailItem, starInfoListItem, sysTime, isBusy());
			returnView = view;
			break;
        }
		case 17: {
			HomePageSocialAdapterHelperInstagramMix.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_instagram_mix, null);
				holder = new HomePageSocialAdapterHelperInstagramMix.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (HomePageSocialAdapterHelperInstagramMix.ViewHolder) returnView.getTag();
			}
			// Mixed Instagram rows are sized with the three-column photoWidth and photoHeight
			// rather than the full-width Instagram values.
			HomePageSocialAdapterHelperInstagramMix.convert(context, holder, mainFoundsocialDetailItem, starInfoListItem, photoWidth, photoHeight, sysTime, 2, 0);
			break;
		}
		case 18: {
			HomePageSocialAdapterHelperTwitterText.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_twitter_text, null);
				holder = new HomePageSocialAdapterHelperTwitterText.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (HomePageSocialAdapterHelperTwitterText.ViewHolder) returnView.getTag();
			}
			HomePageSocialAdapterHelperTwitterText.convert(context, holder, mainFoundsocialDetailItem, starInfoListItem,  sysTime, 2, 0);
			break;
		}
		case 19: {
			HomePageSocialAdapterHelperTwitterPhoto.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_twitter_photo, null);
				holder = new HomePageSocialAdapterHelperTwitterPhoto.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (HomePageSocialAdapterHelperTwitterPhoto.ViewHolder) returnView.getTag();
			}
			HomePageSocialAdapterHelperTwitterPhoto.convert(context, holder, mainFoundsocialDetailItem, starInfoListItem,  sysTime, 2, 0);
			break;
		}
		case 20: {
			HomePageSocialAdapterHelperTwitterVideo.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_twitter_video, null);
				holder = new HomePageSocialAdapterHelperTwitterVideo.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (HomePageSocialAdapterHelperTwitterVideo.ViewHolder) returnView.getTag();
			}
			HomePageSocialAdapterHelperTwitterVideo.convert(context, holder, mainFoundsocialDetailItem, starInfoListItem,  sysTime, 2, 0);
			break;
		}
		case 21: {
			HomepagesocialAdapterHelperTwitterFollow.HomePageTwitterFollowViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_twitter_follow, null);
				holder = new HomepagesocialAdapterHelperTwitterFollow.HomePageTwitterFollowViewHolder();
				holder.rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
				holder.publishTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_title);
				holder.userHeadIdolImageView = (RoundedImageView) view.findViewById(R.id.imgv_userhead_idol);
				holder.publishTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_title_right);
				holder.publishIdolnameTextView = (TextView) view.findViewById(R.id.tv_publish_idol_name);
				holder.publishTimeLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_time);
				holder.publishFromTextView = (TextView) view.findViewById(R.id.tv_publish_from);
				holder.publishTimeTextView = (TextView) view.findViewById(R.id.tv_publish_time);
				holder.feedTypeTextView = (TextView) view.findViewById(R.id.tv_feed_type);
				
				holder.publishcontentTextView = (TextView) view.findViewById(R.id.tv_publish_content);

				holder.publishcontentOriginalLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_content_original);
				holder.publishcontentOriginalImageView = (ImageView) view.findViewById(R.id.imgv_publish_content_original);
				holder.publishcontentOriginalTextView = (TextView) view.findViewById(R.id.tv_publish_content_original);

				holder.publishstateRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_publish_state);
				holder.publishLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_link);
				holder.publishLinkImageView = (ImageView) view.findViewById(R.id.imgv_publish_link);
				holder.publishLinkTextView = (TextView) view.findViewById(R.id.tv_publish_link);
				
				holder.publishstateLinearLayout = (LinearLayout)view.findViewById(R.id.ll_publish_state);
				holder.publishshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_share);
				holder.publishshareNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_share_num);
				holder.publishshareNumTextView = (TextView) view.findViewById(R.id.tv_publish_share_num);
				holder.publishcomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_com);
				holder.publishcomNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_com_num);
				holder.publishcomNumTextView = (TextView) view.findViewById(R.id.tv_publish_com_num);
				
				holder.publishZanLinearLayout = (LinearLayout)  view.findViewById(R.id.ll_publish_zan);
				holder.publishZanNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_zan_num);
				holder.publishZanNumTextView = (TextView) view.findViewById(R.id.tv_publish_zan_num);

				holder.lineBottomView = view.findViewById(R.id.view_line_bottom);
				view.setTag(holder);
			} else {
				holder = (HomepagesocialAdapterHelperTwitterFollow.HomePageTwitterFollowViewHolder )view.getTag();
			}
			holder.lineBottomView.setVisibility(View.GONE);
			// Twitter follow and unfollow rows mirror the Instagram pair above: a hand-filled
			// holder, the bottom line hidden on every bind, and a convert call with the detail
			// screen and busy flag.
			HomepagesocialAdapterHelperTwitterFollow.convert(context, mainFoundsocialDetail, holder, mainFoundsocialDetailItem, starInfoListItem, sysTime, isBusy());
			returnView = view;
			break;
		}
		case 22: {
		
			HomepagesocialAdapterHelperTwitterUnFollow.HomePageTwitterUnFollowViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_twitter_unfollow, null);
				holder = new HomepagesocialAdapterHelperTwitterUnFollow.HomePageTwitterUnFollowViewHolder();
				holder.rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
				holder.publishTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_title);
				holder.userHeadIdolImageView = (RoundedImageView) view.findViewById(R.id.imgv_userhead_idol);
				holder.publishTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_title_right);
				holder.publishIdolnameTextView = (TextView) view.findViewById(R.id.tv_publish_idol_name);
				holder.publishTimeLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_time);
				holder.publishFromTextView = (TextView) view.findViewById(R.id.tv_publish_from);
				holder.publishTimeTextView = (TextView) view.findViewById(R.id.tv_publish_time);
				holder.feedTypeTextView = (TextView) view.findViewById(R.id.tv_feed_type);
				
				holder.publishcontentTextView = (TextView) view.findViewById(R.id.tv_publish_content);

				holder.publishcontentOriginalLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_content_original);
				holder.publishcontentOriginalImageView = (ImageView) view.findViewById(R.id.imgv_publish_content_original);
				holder.publishcontentOriginalTextView = (TextView) view.findViewById(R.id.tv_publish_content_original);

				holder.publishstateRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_publish_state);
				holder.publishLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_link);
				holder.publishLinkImageView = (ImageView) view.findViewById(R.id.imgv_publish_link);
				holder.publishLinkTextView = (TextView) view.findViewById(R.id.tv_publish_link);
				
				holder.publishstateLinearLayout = (LinearLayout)view.findViewById(R.id.ll_publish_state);
				holder.publishshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_share);
				holder.publishshareNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_share_num);
				holder.publishshareNumTextView = (TextView) view.findViewById(R.id.tv_publish_share_num);
				holder.publishcomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_com);
				holder.publishcomNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_com_num);
				holder.publishcomNumTextView = (TextView) view.findViewById(R.id.tv_publish_com_num);
				
				holder.publishZanLinearLayout = (LinearLayout)  view.findViewById(R.id.ll_publish_zan);
				holder.publishZanNumImageView = (ImageView) view.findViewById(R.id.imgv_publish_zan_num);
				holder.publishZanNumTextView = (TextView) view.findViewById(R.id.tv_publish_zan_num);

				holder.lineBottomView = view.findViewById(R.id.view_line_bottom);
				view.setTag(holder);
			} else {
				holder = (HomepagesocialAdapterHelperTwitterUnFollow.HomePageTwitterUnFollowViewHolder )view.getTag();
			}
			holder.lineBottomView.setVisibility(View.GONE);
			HomepagesocialAdapterHelperTwitterUnFollow.convert(context, mainFoundsocialDetail, holder, mainFoundsocialDetailItem, starInfoListItem, sysTime, isBusy());
			returnView = view;
			break;
        }
		case 23: {
			HomePageSocialAdapterHelperTwitterMulti.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_twitter_multi, null);
				holder = new HomePageSocialAdapterHelperTwitterMulti.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (HomePageSocialAdapterHelperTwitterMulti.ViewHolder) returnView.getTag();
			}
			// Multi-image Twitter rows take the same three-column cell size as case 17.
			HomePageSocialAdapterHelperTwitterMulti.convert(context, holder, mainFoundsocialDetailItem, starInfoListItem, photoWidth, photoHeight, sysTime, 2, 0);
			break;
		}
		
		case 38: {
			Logger.LOG(TAG, ">>>>>>++++++MainFoundsocialDetailItem.FEED_TYPE_CONTENT_COMMENT_LATEST_TITLE>>>>>>");
			MainFragmentMaincommentLatestTitleViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_social_detail_item_comment_latest_title, null);
				holder = new MainFragmentMaincommentLatestTitleViewHolder();
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				holder.commentTextView= (TextView) view.findViewById(R.id.tv_comment);
				holder.commentNumTextView= (TextView) view.findViewById(R.id.tv_comment_num);
				view.setTag(holder);
			} else {
				holder = (MainFragmentMaincommentLatestTitleViewHolder)view.getTag();
			}
			// A fresh listener replaces the old one on each bind. Setting it also makes the root
			// clickable, so taps on this row end here and are only logged, rather than reaching
			// the ListView item click handler.
			holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
				}
		    });
			// For example, a count of 12 shows "12". A count of 0 makes the label INVISIBLE, which
			// keeps its space so the title does not shift when comments arrive.
			if(quanziHuatiMessageAllcount > 0) {
				holder.commentNumTextView.setText("" + quanziHuatiMessageAllcount);
				holder.commentNumTextView.setVisibility(View.VISIBLE);
			} else {
				holder.commentNumTextView.setVisibility(View.INVISIBLE);
			}
			returnView = view;
			break;
		}	
		case 39: {
			Logger.LOG(TAG, ">>>>>>++++++MainFoundsocialDetailItem.FEED_TYPE_CONTENT_COMMENT_HOT_TITLE>>>>>>");
			MainFragmentMaincommentHotTitleViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_social_detail_item_comment_hot_title, null);
				holder = new MainFragmentMaincommentHotTitleViewHolder();
				holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				holder.commentTextView= (TextView) view.findViewById(R.id.tv_comment);
				holder.commentNumTextView= (TextView) view.findViewById(R.id.tv_comment_num);
				view.setTag(holder);
			} else {
				holder = (MainFragmentMaincommentHotTitleViewHolder)view.getTag();
			}
			holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
				}
		    });
			returnView = view;
			break;
		}	
		case 40: {
			// Uses a holder type declared in MainFoundsocialDetailCommentAdapter, so the fields
			// looked up below must match what that class's convert expects, including all ten
			// photo slots.
			MainFoundsocialDetailCommentAdapter.QuanziHuaticommentViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_found_social_detail_list_item_comment, null);
				holder = new MainFoundsocialDetailCommentAdapter.QuanziHuaticommentViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.huaticommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_huati_comment);
				holder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
				holder.praiseLinearLayout = (LinearLayout) view.findViewById(R.id.ll_praise);
				holder.praiseImageView = (ImageView) view.findViewById(R.id.imgv_praise);
				holder.praiseTextView = (TextView) view.findViewById(R.id.tv_praise);
				holder.quanziHuatiDescriptionTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_description);
				holder.recommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment);
				holder.recomment1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_1);
				holder.recomment1TextView = (TextView) view.findViewById(R.id.tv_recomment_1);
				holder.recomment2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_2);
				holder.recomment2TextView = (TextView) view.findViewById(R.id.tv_recomment_2);
				holder.recommentMoreTextView = (TextView) view.findViewById(R.id.tv_recomment_more);
				holder.quanziHuatiPhoto1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_1);
				holder.quanziHuatiPhoto1PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1_pre);
				holder.quanziHuatiPhoto1ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1);
				holder.quanziHuatiPhoto2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_2);
				holder.quanziHuatiPhoto2PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2_pre);
				holder.quanziHuatiPhoto2ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2);
				holder.quanziHuatiPhoto3RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_3);
				holder.quanziHuatiPhoto3PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3_pre);
				holder.quanziHuatiPhoto3ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3);
				holder.quanziHuatiPhoto4RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_4);
				holder.quanziHuatiPhoto4PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4_pre);
				holder.quanziHuatiPhoto4ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4);
				holder.quanziHuatiPhoto5RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_5);
				holder.quanziHuatiPhoto5PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5_pre);
				holder.quanziHuatiPhoto5ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5);
				holder.quanziHuatiPhoto6RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_6);
				holder.quanziHuatiPhoto6PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6_pre);
				holder.quanziHuatiPhoto6ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6);
				holder.quanziHuatiPhoto7RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_7);
				holder.quanziHuatiPhoto7PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7_pre);
				holder.quanziHuatiPhoto7ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7);
				holder.quanziHuatiPhoto8RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_8);
				holder.quanziHuatiPhoto8PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8_pre);
				holder.quanziHuatiPhoto8ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8);
				holder.quanziHuatiPhoto9RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_9);
				holder.quanziHuatiPhoto9PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9_pre);
				holder.quanziHuatiPhoto9ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9);
				holder.quanziHuatiPhoto10RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_10);
				holder.quanziHuatiPhoto10PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10_pre);
				holder.quanziHuatiPhoto10ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10);
				
				holder.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
				holder.lineBottomView = view.findViewById(R.id.view_line_bottom);
				holder.lineBottomLeftView = view.findViewById(R.id.view_line_bottom_left);
				view.setTag(holder);
			} else {
				
				holder = (MainFoundsocialDetailCommentAdapter.QuanziHuaticommentViewHolder)view.getTag();
			}
			// The comment binder gets the full row list and the position in addition to the post
			// item, along with screen metrics, busy state, publish time and sysTime. It can
			// therefore vary a comment row by where it sits in the list.
			MainFoundsocialDetailCommentAdapter.convert(IdolApplication.getContext(), snsid, mainFoundsocialDetailItem, starid, starname, quanziHuatiMessage, mainFoundsocialDetailItemArrayList, holder, density, deviceWidth, deviceHeight, isBusy(), position, public_time, sysTime, starInfoListItem, type);
			// Returns here instead of breaking, so this case skips the shared return at the end.
			return view;
		}

		case 42: {
			ProgramDetailcommentEmptyViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_subscribe_detail_item_comment_empty, null);
				holder = new ProgramDetailcommentEmptyViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				holder.commentNumEmptyRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_comment_num_empty);
				holder.commentTextView= (TextView) view.findViewById(R.id.tv_comment);
				holder.commentNumTextView = (TextView) view.findViewById(R.id.tv_comment_num);
				holder.commentEmptyLinearLayout = (LinearLayout) view.findViewById(R.id.ll_comment_empty);
				holder.lineTopView = view.findViewById(R.id.view_line_top);
				holder.lineBottomView = view.findViewById(R.id.view_line_bottom);
				holder.quanziHuatishafaImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_shafa);
				
				holder.quanziHuatishafaTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_shafa);
				
				
				view.setTag(holder);
			} else {
				holder = (ProgramDetailcommentEmptyViewHolder)view.getTag();
			}
			// As with the title rows, this listener only logs. Registering it makes the empty
			// placeholder consume taps instead of passing them to the ListView.
			holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
		    });
			returnView = view;
			break;
		}
		
		case 41: {
			ProgramDetailcommentLoadViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_found_social_detail_list_item_comment_load, null);
				holder = new ProgramDetailcommentLoadViewHolder();
				holder.loadingLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
				holder.refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
				holder.loadingTextView= (TextView) view.findViewById(R.id.tv_loading);
				view.setTag(holder);
			} else {
				holder = (ProgramDetailcommentLoadViewHolder)view.getTag();
			}
			// Only the loading strip gets a listener, and it just logs. Any load-more action must
			// be triggered elsewhere, for example from a scroll listener on the list.
			holder.loadingLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++loadingLinearLayout onClick>>>>>>");
				}
		    });
			returnView = view;
			break;
		}
		case 43: {
			Logger.LOG(TAG, ">>>>>>++++++\u901a\u7528\u52a8\u6001 ==");
			SocialDataAdapterHelper.ViewHolder holder;
			if (view == null) {
				returnView = LayoutInflater.from(context).inflate(R.layout.recycler_item_social_common, null);
				holder = new SocialDataAdapterHelper.ViewHolder(returnView);
				returnView.setTag(holder);
			} else {
				returnView = view;
				holder = (SocialDataAdapterHelper.ViewHolder) returnView.getTag();
			}
			// The generic fallback layout for Weibo-family items, bound with the same trailing
			// arguments as the other SocialDataAdapterHelper cases.
			SocialDataAdapterHelper.convertCommon(holder, mainFoundsocialDetailItem, sysTime, 2, 0);
			break;
		}
		// Ids that have no case (11, 24 to 26 and 28 to 37) get back whatever convertView was
		// passed in, unbound.
		default: {
			// 未知类型直接返回传入的视图
			returnView = view;
			break;
		}

		 
		}
		 return returnView;
	}
    

    
    
    /**
     * Public so that WeibonameNoLineClickSpan and other callers can share it. It is a no-op for
     * unusable ids; otherwise it opens the user's profile in the installed Weibo client or in the
     * app's own browser.
     */
    public void processHyperLinkClick(String weiboUserId, String weiboProfileUrl) {
    	// equalsIgnoreCase("") only matches the empty string, and the "null" text is also rejected
    	// because some data sources serialise a missing id as that text.
    	if(weiboUserId == null || weiboUserId.equalsIgnoreCase("") || weiboUserId.equalsIgnoreCase("null")) {
    		return;
    	}
    	// When the client is installed, JumpUtil receives the uid inside the client's userinfo
    	// scheme and a web fallback built from weiboProfileUrl.
    	if (AppManager.isWeiboClientInstalled(IdolApplication.getContext())) {
    		JumpUtil.jumpToWeibo(weiboUserId, "sinaweibo://userinfo?luicode=10000360&lfid=OP_APP_ID_PLACEHOLDER&uid=" + weiboUserId, "http://weibo.com" + weiboProfileUrl);
		} else {
			// Without the client, the web profile opens in BrowserActivity through the "url"
			// extra. FLAG_ACTIVITY_NEW_TASK is set because the stored context need not be an
			// Activity, and starting an activity from a non-Activity context requires that flag.
			Intent intent = new Intent();		
	        //指定要跳转的界面
	        intent.setClass(context, BrowserActivity.class);
	        //允许新开任务
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.putExtra("url", "http://weibo.com" + weiboProfileUrl);
	        context.startActivity(intent);
		}
	}
	

	/**
	 * 启动初始化appreciate
	 */
	private void startInitappreciate() {
		// Toggles the like state of mainFoundsocialDetailItem. It first updates the icon and
		// counter on screen, then sends the change to the server. The onDealingPraise flag and the
		// fast-click check keep a second toggle from starting while one request is pending.
		Logger.LOG(TAG, ">>>>>>++++++startInitappreciate>>>>>>");
		// 防止快速双击
		if (IdolUtil.isFastDoubleClick(1000)) {
			// A rejected fast tap returns before onDealingPraise is touched, so the state of any
			// pending request is left as it was.
			return;
		}
		// 如果正在处理那么不予理会
		if (onDealingPraise) {
			// While a request is in flight, further taps are dropped rather than queued. Only the
			// request callbacks clear the flag.
			return;
		}
		// 正在处理标志位置true
		onDealingPraise = true;
		// The like state is changed on screen only when the network check passes. Otherwise
		// nothing local changes and a toast is shown.
		if (IdolUtil.checkNet(context)) {
			// Rejects a missing item or an id that is null, empty, or the text "null" in any case,
			// before any icon, count or request is touched.
			if (mainFoundsocialDetailItem == null || mainFoundsocialDetailItem.get_id() == null || mainFoundsocialDetailItem.get_id().equalsIgnoreCase("") || mainFoundsocialDetailItem.get_id().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++item ==null>>>>>>");
				return;
			}
			Logger.LOG(TAG, ">>>>>>++++++item !=null>>>>>>");
			// Only 1 (liked) and 0 (not liked) are handled. Any other isattituded value passes
			// both checks and nothing happens.
			if (mainFoundsocialDetailItem.getIsattituded() == 1) {
				// 取消点赞
				imageManager.cacheResourceImage(new ImageWrapper(inlineappreciateImageView),
						R.drawable.ic_inline_appreciate);
				// The local state flips before the server answers, so the icon and count change at
				// once.
				mainFoundsocialDetailItem.setIsattituded(0);
				int countInt = mainFoundsocialDetailItem.getAttitude();
				// Clamps at zero: an attitude of 7 becomes 6, while 0 stays 0 instead of going to
				// -1.
				if (countInt - 1 >= 0) {
					countInt = countInt - 1;
				} else {
					countInt = 0;
				}
				mainFoundsocialDetailItem.setAttitude(countInt);
				inlineappreciateTextView.setText("" + mainFoundsocialDetailItem.getAttitude());
				// The unlike branch sends "0" and the like branch sends "1", along with starid and
				// the item id.
				IdolsocialDetailAttitudeRequest request = new IdolsocialDetailAttitudeRequest.Builder(starid, "0", mainFoundsocialDetailItem.get_id())
						.create();
				// Both callbacks only log and clear onDealingPraise. The flipped icon and count
				// stay as set even when onRestException fires.
				restHttpUtil.request(request, new ResponseListener<IdolsocialDetailAttitudeResponse>() {
					@Override
					public void onComplete(IdolsocialDetailAttitudeResponse idolsocialattitudeResponse) {
						Logger.LOG(TAG, ">>>>IdolsocialDetailAttitudeResponse Finish>>>>");

						onDealingPraise = false;
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, e.toString());

						onDealingPraise = false;
					}
				});
			} else if (mainFoundsocialDetailItem.getIsattituded() == 0) {
				// 点赞
				imageManager.cacheResourceImage(new ImageWrapper(inlineappreciateImageView),
						R.drawable.ic_inline_appreciated);
				// Mirror of the unlike branch: mark as liked, add one to the count without an
				// upper clamp, then refresh the text from the stored value.
				mainFoundsocialDetailItem.setIsattituded(1);
				mainFoundsocialDetailItem.setAttitude(mainFoundsocialDetailItem.getAttitude() + 1);
				inlineappreciateTextView.setText("" + mainFoundsocialDetailItem.getAttitude());
				IdolsocialDetailAttitudeRequest request = new IdolsocialDetailAttitudeRequest.Builder(starid, "1", mainFoundsocialDetailItem.get_id())
						.create();
				restHttpUtil.request(request, new ResponseListener<IdolsocialDetailAttitudeResponse>() {
					@Override
					public void onComplete(IdolsocialDetailAttitudeResponse idolsocialattitudeResponse) {
						Logger.LOG(TAG, ">>>>IdolsocialDetailAttitudeResponse Finish>>>>");
						onDealingPraise = false;
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, e.toString());
						onDealingPraise = false;
					}
				});
			}
		} else {
			// Shown when the network check fails. The like state and counter stay unchanged in
			// this path.
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
		}
	}

}
