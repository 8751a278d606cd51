/*
 * Binds one feed card, for an item whose Twitter "new follow" payload is present, onto a row's
 * views and wires its click actions. There are two rendering paths. The overload taking a
 * MainFoundsocialDetail and a busy flag loads images through the application image loader with
 * placeholder drawables, and sends share taps to the fragment. The BaseViewHolder overload looks
 * every view up by id into a fresh HomePageTwitterFollowViewHolder and hands it to the
 * five-argument overload, which loads images with GlideManager, opens the detail screen on taps
 * and shares through ShareSdkManagerUtil. IdolsocialDetailAttitudeDataTask sends an attitude
 * request on its own thread.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.social.detail.MainFoundsocialDetail;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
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
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

/**
 * Stateless helper: apart from the constant tag every member is static or a nested type, so
 * nothing here holds data between calls, and each convert call works only from its arguments and
 * the item.
 */
public class HomepagesocialAdapterHelperTwitterFollow {
	
	/**
	 * Log tag passed to every Logger.LOG call in this class, including those made from the click
	 * listeners and the nested task.
	 */
	public static final String TAG = "HomepagesocialAdapterHelperTwitterFollow";
	
	
	/**
	 * Renders the card for the fragment-hosted list. mainFragment is used only by the share tap,
	 * and isBusy is passed straight to the image loader's load calls. sysTime is the reference
	 * time for the relative timestamp. homePageTwitterFollowListItem must not be null, because
	 * get_id is called on it before any check, and every holder field read below must already be
	 * set by the caller.
	 */
	public static void convert(Context mContext,MainFoundsocialDetail mainFragment ,HomePageTwitterFollowViewHolder homePageTwitterFollowViewHolder,final MainFoundsocialDetailItem homePageTwitterFollowListItem , StarInfoListItem totalstarInfoListItem,String sysTime ,boolean isBusy) {  
		
		Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>" );
		
		Logger.LOG(TAG, ">>>>>>++++++convert mainFoundsocialDetail ==" + mainFragment );
		
		Logger.LOG(TAG, ">>>>>>++++++convert holder ==" + homePageTwitterFollowViewHolder );
		
		Logger.LOG(TAG, ">>>>>>++++++convert item ==" + homePageTwitterFollowListItem );
		
		Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItemtotal ==" + totalstarInfoListItem );
		
		Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime );
		
		Logger.LOG(TAG, ">>>>>>++++++convert isBusy ==" + isBusy );
		
		// Captured by the praise click listener below, so the praise helper receives the id this
		// row had when it was bound.
		String dataid = homePageTwitterFollowListItem.get_id();
		/**推荐信息类型*/
		final String dataType = homePageTwitterFollowListItem.getType();
		
		/**推荐信息时间*/
		String public_time = homePageTwitterFollowListItem.getAdd_time();//发布时间

		/**偶像库信息*/
		final StarInfoListItem starInfoListItem = homePageTwitterFollowListItem.getStar();
		
		/**微博最新推文*/
		final Weibo weiboNew = homePageTwitterFollowListItem.getData_weibo_new();
		/**微博热门推文*/
		final Weibo weiboLike = homePageTwitterFollowListItem.getData_weibo_like();
		/**微博新增关注*/
		final WeiboFollow weiboaddFollow = homePageTwitterFollowListItem.getData_weibo_add_follow();
		/**微博置顶推文*/
		final Weibo weiboTop = homePageTwitterFollowListItem.getData_weibo_top();
		/**微博推荐话题*/
		final WeiboHuati weiboHuati = homePageTwitterFollowListItem.getData_weibo_huati();
		/**微博搜索*/
		final WeiboSearch weiboSearch = homePageTwitterFollowListItem.getData_weibo_search();
		
		/**INSTAGRAM最新推文*/
		final Instagram instagramNew = homePageTwitterFollowListItem.getData_ins_new();
		/**INSTAGRAM新增关注*/
		final InstagramFollow instagramaddFollow = homePageTwitterFollowListItem.getData_ins_add_follow();
		/**INSTAGRAM取关粉丝*/
		final InstagramFollow instagramcancelFollow = homePageTwitterFollowListItem.getData_ins_cancel_follow();
		
		/**twitter最新推文*/
		final Twitter twitterNew = homePageTwitterFollowListItem.getData_tw_new();
		/**twitter新增关注*/
		final TwitterFollow twitteraddFollow = homePageTwitterFollowListItem.getData_tw_add_follow();
		/**twitter取关粉丝*/
		final TwitterFollow twittercancelFollow = homePageTwitterFollowListItem.getData_tw_cancel_follow();
		
		/**分享数*/
		final int shareNum = homePageTwitterFollowListItem.getShare_num();
		/**浏览数*/
		final int viewNum = homePageTwitterFollowListItem.getView_num();
		/**评论数*/
		final int commentNum = homePageTwitterFollowListItem.getComment_num();
		/**点赞数*/
		int attitude = homePageTwitterFollowListItem.getAttitude();
		
		/**是否点赞了，0-未点赞，1-已点赞*/
		int isattituded = homePageTwitterFollowListItem.getIsattituded();
		/** 分享链接*/
		final String shareUrl = homePageTwitterFollowListItem.getShare_url();
		
		final int itemType = homePageTwitterFollowListItem.getItemType();
		
		Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid );
		Logger.LOG(TAG, ">>>>>>++++++dataType ==" + dataType );
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time );
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem );
		
		Logger.LOG(TAG, ">>>>>>++++++weiboNew ==" + weiboNew );
		Logger.LOG(TAG, ">>>>>>++++++weiboLike ==" + weiboLike );
		Logger.LOG(TAG, ">>>>>>++++++weiboaddFollow ==" + weiboaddFollow );
		Logger.LOG(TAG, ">>>>>>++++++weiboTop ==" + weiboTop );
		Logger.LOG(TAG, ">>>>>>++++++weiboHuati ==" + weiboHuati );
		Logger.LOG(TAG, ">>>>>>++++++weiboSearch ==" + weiboSearch );
		
		Logger.LOG(TAG, ">>>>>>++++++instagramNew ==" + instagramNew );
		Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow ==" + instagramaddFollow );
		Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow ==" + instagramcancelFollow );
		
		Logger.LOG(TAG, ">>>>>>++++++twitterNew ==" + twitterNew );
		Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow ==" + twitteraddFollow );
		Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow ==" + twittercancelFollow );
		
		Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + shareNum );
		Logger.LOG(TAG, ">>>>>>++++++viewNum ==" + viewNum );
		Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum );
		Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude );
		Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded );
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType );
		// Set on every bind, not only when the Twitter payload exists. Because setOnClickListener
		// replaces any earlier listener, a recycled row cannot keep a tap action from an item it
		// showed before; in this path the listener only logs.
		homePageTwitterFollowViewHolder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
			}
		});
				
		// All content binding and the praise and share listeners depend on the Twitter add-follow
		// payload. When it is null, this method changes nothing in the row except the root
		// listener set above.
		if(twitteraddFollow != null){
			
			Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow !=null>>>>>>");
			
			String twitter_add_follow_name = twitteraddFollow.getName();
			String twitter_add_follow_profile_image_url = twitteraddFollow.getProfile_image_url();
			String twitter_add_follow_followers_count = twitteraddFollow.getFollowers_count();
				
			Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow name==" + twitter_add_follow_name);		
			Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow profile_image_url==" + twitter_add_follow_profile_image_url);	
			Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow followers_count ==" + twitter_add_follow_followers_count);	
			
			
			// Final locals so the anonymous listener can capture them; the praise helper gets the
			// same icon and count views that are filled below, so it can change them after a tap.
			final ImageView inlineAppreciateImageView = homePageTwitterFollowViewHolder.publishZanNumImageView;       
			final TextView inlineAppreciateTextView = homePageTwitterFollowViewHolder.publishZanNumTextView;  
			homePageTwitterFollowViewHolder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
					
					// Passes the caller-supplied star (totalstarInfoListItem), not the item's own
					// star from getStar, together with the item and its id.
					HomepagesocialAdapterHelperUtil.startIdolsocialDetailPraise(inlineAppreciateImageView, inlineAppreciateTextView, totalstarInfoListItem, homePageTwitterFollowListItem, dataid);
				}
			});
			
			homePageTwitterFollowViewHolder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
					
					// Sharing in this path is handed entirely to the hosting fragment; no item
					// data is passed to it here.
					mainFragment.startInitMobshareTask();
				}
			});
		
				
			
			// A logo counts as absent when it is null, empty, or the literal text "null" in any
			// letter case (for example "NULL"), since equalsIgnoreCase is used for both
			// comparisons.
			if(starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());
				
				String photoUrl = starInfoListItem.getLogo_img();
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){

					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					
					// The same black40 drawable serves as both the loading and the error image.
					// The loader reads the URL from the tag attached to the view, so setTag must
					// come before load, and isBusy is forwarded to it.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(mContext, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag tag = imageTagFactory.build(photoUrl, mContext);
	                
					homePageTwitterFollowViewHolder.userHeadIdolImageView.setTag(tag);	        		      
	                IdolApplication.getImageLoader().getLoader().load(homePageTwitterFollowViewHolder.userHeadIdolImageView, isBusy);
				}else{
				
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
	        		IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageTwitterFollowViewHolder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
				}
				
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
	        	// When there is no usable logo, the head view is given the default black40
	        	// drawable, so it shows the placeholder instead of any image an earlier binding
	        	// put there.
	        	IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageTwitterFollowViewHolder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
			}		
			
			// The star name uses the same null, empty and "null" test as the logo. INVISIBLE hides
			// the text but keeps its space in the layout, so the title row does not shift.
			if(starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				homePageTwitterFollowViewHolder.publishIdolnameTextView.setText(starInfoListItem.getName());
				homePageTwitterFollowViewHolder.publishIdolnameTextView.setVisibility(View.VISIBLE);
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				homePageTwitterFollowViewHolder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
			}
			
			
			if(twitter_add_follow_profile_image_url != null && !twitter_add_follow_profile_image_url.equalsIgnoreCase("") && !twitter_add_follow_profile_image_url.equalsIgnoreCase("null")){

				Logger.LOG(TAG, ">>>>>>++++++profile_image_url !=null>>>>>>");
				String ins_profile_image_url = twitter_add_follow_profile_image_url;
				
				if(twitter_add_follow_profile_image_url.startsWith("https://")){
					
					ins_profile_image_url = twitter_add_follow_profile_image_url.replace("https://", "http://");
				}
					
				// The larger black60 drawable is both the loading and the error image for this
				// avatar view.
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(mContext, R.drawable.idol_photo_loading_default_black60);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				ImageTag tag = imageTagFactory.build(ins_profile_image_url, mContext);
                
				homePageTwitterFollowViewHolder.publishcontentOriginalImageView.setTag(tag);	        		      
                IdolApplication.getImageLoader().getLoader().load(homePageTwitterFollowViewHolder.publishcontentOriginalImageView, isBusy);
       		
				
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++profile_image_url == null>>>>>>");
        		// No usable avatar URL: the avatar view gets the black60 placeholder instead of
        		// keeping any earlier image.
        		IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageTwitterFollowViewHolder.publishcontentOriginalImageView), R.drawable.idol_photo_loading_default_black60);
			}
			
			// The followed account's name goes into the original-content text view. Like the idol
			// name, it is hidden with INVISIBLE so its space is kept.
			if(twitter_add_follow_name != null && !twitter_add_follow_name.equalsIgnoreCase("") && !twitter_add_follow_name.equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++name !=null>>>>>>");
				homePageTwitterFollowViewHolder.publishcontentOriginalTextView.setText(twitter_add_follow_name);
				homePageTwitterFollowViewHolder.publishcontentOriginalTextView.setVisibility(View.VISIBLE);
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++name ==null>>>>>>");
				homePageTwitterFollowViewHolder.publishcontentOriginalTextView.setVisibility(View.INVISIBLE);
			}
			
			// Builds the line as a fixed prefix, "@" and the name, then passes it with a last
			// argument of 0 to BrowserUtil.extractMentionToLink, which writes it into the content
			// view. Unlike the views above, this one is set GONE when the name is absent, so its
			// space collapses.
			if(twitter_add_follow_name != null && !twitter_add_follow_name.equalsIgnoreCase("") && !twitter_add_follow_name.equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++name !=null>>>>>>");
				String twitterFollwoTipsText = "Twitter关注：@" + twitter_add_follow_name;
				BrowserUtil.extractMentionToLink(homePageTwitterFollowViewHolder.publishcontentTextView,
						twitterFollwoTipsText, 0);
				homePageTwitterFollowViewHolder.publishcontentTextView.setVisibility(View.VISIBLE);
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++ins_username ==null>>>>>>");
				homePageTwitterFollowViewHolder.publishcontentTextView.setVisibility(View.GONE);
			}
			
			
			// The helper compares the item's add time with sysTime and writes the relative text
			// into the time view itself; nothing is returned here.
			StringUtil.publishTimeFriendlyTimeBefor(public_time,sysTime,homePageTwitterFollowViewHolder.publishTimeTextView);
			
			
			// The share, comment and praise counts follow one rule: a value above zero is
			// formatted by StringUtil.formatNum2, and zero or a negative value shows an empty text
			// instead of "0". The "" + turns the formatted result into a String for setText.
			if(shareNum > 0 ){
				homePageTwitterFollowViewHolder.publishshareNumTextView.setText(""+StringUtil.formatNum2(shareNum));
			}else{			
				homePageTwitterFollowViewHolder.publishshareNumTextView.setText("");
			}
			
			if(commentNum > 0){
				homePageTwitterFollowViewHolder.publishcomNumTextView.setText(""+StringUtil.formatNum2(commentNum));
			}else{
				homePageTwitterFollowViewHolder.publishcomNumTextView.setText("");
			}
			
			if(attitude > 0 ){	
				homePageTwitterFollowViewHolder.publishZanNumTextView.setText(""+StringUtil.formatNum2(attitude));
			}else{			
				homePageTwitterFollowViewHolder.publishZanNumTextView.setText("");
			}
			
			// Praised state: 1 gives the filled icon and red count text, 0 gives the outline icon
			// and the normal text color. Any other value leaves both as a previous binding set
			// them.
			if(isattituded == 1){
			
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageTwitterFollowViewHolder.publishZanNumImageView), R.drawable.ic_inline_appreciated_large);
				homePageTwitterFollowViewHolder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
			
			}else if(isattituded == 0){
			
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageTwitterFollowViewHolder.publishZanNumImageView), R.drawable.ic_inline_appreciate_large);
				homePageTwitterFollowViewHolder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_textview));
			}	
		}
	
	
	}	
	
	/**
	 * Entry point for BaseViewHolder-based adapters. Each call creates a new holder and repeats
	 * every findViewById-style lookup, so nothing is cached on the row. The item must not be null,
	 * because the overload it calls reads it at once.
	 */
	public static void convert(final Context mContext, final BaseViewHolder baseViewHolder , final MainFoundsocialDetailItem homePageTwitterFollowListItem, final StarInfoListItem totalstarInfoListItem, String totalSysTime) { 
		
		final HomePageTwitterFollowViewHolder homePageTwitterFollowViewHolder = new HomePageTwitterFollowViewHolder();
		homePageTwitterFollowViewHolder.rootviewRelativeLayout= (RelativeLayout) baseViewHolder.getView(R.id.rl_root_view);				
		homePageTwitterFollowViewHolder.publishTitleRelativeLayout= (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_title);
		homePageTwitterFollowViewHolder.userHeadIdolImageView = (RoundedImageView) baseViewHolder.getView(R.id.imgv_userhead_idol);
		homePageTwitterFollowViewHolder.publishTitleRightRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_title_right);
		homePageTwitterFollowViewHolder.publishIdolnameTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_idol_name);    
		homePageTwitterFollowViewHolder.publishTimeLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_publish_time);
		homePageTwitterFollowViewHolder.publishFromTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_from);
		homePageTwitterFollowViewHolder.publishTimeTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_time);
		homePageTwitterFollowViewHolder.feedTypeTextView = (TextView) baseViewHolder.getView(R.id.tv_feed_type);	
		homePageTwitterFollowViewHolder.publishcontentTextView= (TextView) baseViewHolder.getView(R.id.tv_publish_content);
		homePageTwitterFollowViewHolder.publishcontentOriginalLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_publish_content_original);
		homePageTwitterFollowViewHolder.publishcontentOriginalImageView = (ImageView) baseViewHolder.getView(R.id.imgv_publish_content_original);
		homePageTwitterFollowViewHolder.publishcontentOriginalTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_content_original);
		homePageTwitterFollowViewHolder.publishstateRelativeLayout= (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_state);   
		homePageTwitterFollowViewHolder.publishLinkLinearLayout= (LinearLayout) baseViewHolder.getView(R.id.ll_publish_link);	
		homePageTwitterFollowViewHolder.publishLinkImageView= (ImageView) baseViewHolder.getView(R.id.imgv_publish_link);	
		homePageTwitterFollowViewHolder.publishLinkTextView= (TextView) baseViewHolder.getView(R.id.tv_publish_link);
		homePageTwitterFollowViewHolder.publishstateLinearLayout= (LinearLayout) baseViewHolder.getView(R.id.ll_publish_state);
		homePageTwitterFollowViewHolder.publishshareLinearLayout= (LinearLayout) baseViewHolder.getView(R.id.ll_publish_share);
		homePageTwitterFollowViewHolder.publishshareNumImageView = (ImageView) baseViewHolder.getView(R.id.imgv_publish_share_num);	
		homePageTwitterFollowViewHolder.publishshareNumTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_share_num);
		homePageTwitterFollowViewHolder.publishcomLinearLayout= (LinearLayout) baseViewHolder.getView(R.id.ll_publish_com);
		homePageTwitterFollowViewHolder.publishcomNumImageView = (ImageView) baseViewHolder.getView(R.id.imgv_publish_com_num);
		homePageTwitterFollowViewHolder.publishcomNumTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_com_num);
		homePageTwitterFollowViewHolder.publishZanLinearLayout= (LinearLayout) baseViewHolder.getView(R.id.ll_publish_zan);
		homePageTwitterFollowViewHolder.publishZanNumImageView = (ImageView) baseViewHolder.getView(R.id.imgv_publish_zan_num);
		homePageTwitterFollowViewHolder.publishZanNumTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_zan_num);
		// Looked up as a plain View, with no cast, because only View methods would be needed on
		// the divider.
		homePageTwitterFollowViewHolder.lineBottomView = baseViewHolder.getView(R.id.view_line_bottom);
		// Delegates with no busy flag and no fragment, so the Glide-based overload below does the
		// binding.
		convert(mContext,homePageTwitterFollowViewHolder ,homePageTwitterFollowListItem,totalstarInfoListItem, totalSysTime);	
	}
	/**
	 * Renders the card for BaseViewHolder lists. Compared with the first overload, it opens the
	 * detail screen from the root and comment taps, uses the feed praise helper and
	 * ShareSdkManagerUtil sharing, and loads images with Glide without placeholder fallbacks. The
	 * item must not be null.
	 */
	public static void convert(final Context mContext, HomePageTwitterFollowViewHolder homePageTwitterFollowViewHolder, final MainFoundsocialDetailItem homePageTwitterFollowListItem , final StarInfoListItem totalstarInfoListItem,String sysTime) {  
		
		Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>" );
		
		Logger.LOG(TAG, ">>>>>>++++++convert homePageStarUnofficialListItem ==" + homePageTwitterFollowListItem );
		
		Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItemtotal ==" + totalstarInfoListItem );
		
		Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime );
		
		String dataid = homePageTwitterFollowListItem.get_id();
		/**推荐信息类型*/
		final String dataType = homePageTwitterFollowListItem.getType();
		
		/**推荐信息时间*/
		String public_time = homePageTwitterFollowListItem.getAdd_time();//发布时间

		/**偶像库信息*/
		final StarInfoListItem starInfoListItem = homePageTwitterFollowListItem.getStar();
		
		/**微博最新推文*/
		final Weibo weiboNew = homePageTwitterFollowListItem.getData_weibo_new();
		/**微博热门推文*/
		final Weibo weiboLike = homePageTwitterFollowListItem.getData_weibo_like();
		/**微博新增关注*/
		final WeiboFollow weiboaddFollow = homePageTwitterFollowListItem.getData_weibo_add_follow();
		/**微博置顶推文*/
		final Weibo weiboTop = homePageTwitterFollowListItem.getData_weibo_top();
		/**微博推荐话题*/
		final WeiboHuati weiboHuati = homePageTwitterFollowListItem.getData_weibo_huati();
		/**微博搜索*/
		final WeiboSearch weiboSearch = homePageTwitterFollowListItem.getData_weibo_search();
		
		/**INSTAGRAM最新推文*/
		final Instagram instagramNew = homePageTwitterFollowListItem.getData_ins_new();
		/**INSTAGRAM新增关注*/
		final InstagramFollow instagramaddFollow = homePageTwitterFollowListItem.getData_ins_add_follow();
		/**INSTAGRAM取关粉丝*/
		final InstagramFollow instagramcancelFollow = homePageTwitterFollowListItem.getData_ins_cancel_follow();
		
		/**twitter最新推文*/
		final Twitter twitterNew = homePageTwitterFollowListItem.getData_tw_new();
		/**twitter新增关注*/
		final TwitterFollow twitteraddFollow = homePageTwitterFollowListItem.getData_tw_add_follow();
		/**twitter取关粉丝*/
		final TwitterFollow twittercancelFollow = homePageTwitterFollowListItem.getData_tw_cancel_follow();
		
		/**分享数*/
		final int shareNum = homePageTwitterFollowListItem.getShare_num();
		/**浏览数*/
		final int viewNum = homePageTwitterFollowListItem.getView_num();
		/**评论数*/
		final int commentNum = homePageTwitterFollowListItem.getComment_num();
		/**点赞数*/
		int attitude = homePageTwitterFollowListItem.getAttitude();
		
		/**是否点赞了，0-未点赞，1-已点赞*/
		int isattituded = homePageTwitterFollowListItem.getIsattituded();
		/** 分享链接*/
		final String shareUrl = homePageTwitterFollowListItem.getShare_url();
		final AdIdol adIdol = homePageTwitterFollowListItem.getAdIdol();
		
		final int itemType = homePageTwitterFollowListItem.getItemType();
		
		Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid );
		Logger.LOG(TAG, ">>>>>>++++++dataType ==" + dataType );
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time );
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem );
		
		Logger.LOG(TAG, ">>>>>>++++++weiboNew ==" + weiboNew );
		Logger.LOG(TAG, ">>>>>>++++++weiboLike ==" + weiboLike );
		Logger.LOG(TAG, ">>>>>>++++++weiboaddFollow ==" + weiboaddFollow );
		Logger.LOG(TAG, ">>>>>>++++++weiboTop ==" + weiboTop );
		Logger.LOG(TAG, ">>>>>>++++++weiboHuati ==" + weiboHuati );
		Logger.LOG(TAG, ">>>>>>++++++weiboSearch ==" + weiboSearch );
		
		Logger.LOG(TAG, ">>>>>>++++++instagramNew ==" + instagramNew );
		Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow ==" + instagramaddFollow );
		Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow ==" + instagramcancelFollow );
		
		Logger.LOG(TAG, ">>>>>>++++++twitterNew ==" + twitterNew );
		Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow ==" + twitteraddFollow );
		Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow ==" + twittercancelFollow );
		
		Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + shareNum );
		Logger.LOG(TAG, ">>>>>>++++++viewNum ==" + viewNum );
		Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum );
		Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude );
		Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded );
		Logger.LOG(TAG, ">>>>>>++++++shareUrl ==" + shareUrl );
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType );
		Logger.LOG(TAG, ">>>>>>++++++adIdol ==" + adIdol );
		// The listener is attached even when the Twitter payload is null, and it checks the
		// captured payload at tap time, so a tap on such a row only logs.
		homePageTwitterFollowViewHolder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
				if(twitteraddFollow != null){
					
					Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow != null>>>>>>");
					
					// Opens the detail screen with false; the comment tap below makes the same
					// call with true. The navigation happens before the statistics call, so a
					// failure in statistics cannot stop it.
					JumpUtil.jumpToMainFoundsocialDetailWithData(mContext,homePageTwitterFollowListItem ,false);
					
					// The statistics call sits in its own try block, so any exception it throws is
					// printed and does not escape the click handler. It runs only when the item's
					// own star is present, and is passed the fixed argument 3.
					try{
				    	if(homePageTwitterFollowListItem != null && starInfoListItem != null){
				    		//统计
				    		IdolUtilstatistical.sociaItemClick(homePageTwitterFollowListItem, starInfoListItem, 3);
				    	}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					
					Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow == null>>>>>>");
				}
			}
		});
		
		
		// The comment area does the same as the root tap except for the true flag passed to the
		// jump.
		homePageTwitterFollowViewHolder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishcomLinearLayout onClickListener>>>>");
				if(twitteraddFollow != null){
					
					Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow != null>>>>>>");
					
					JumpUtil.jumpToMainFoundsocialDetailWithData(mContext,homePageTwitterFollowListItem ,true);
						
					try{
				    	if(homePageTwitterFollowListItem != null && starInfoListItem != null){
				    		//统计
				    		IdolUtilstatistical.sociaItemClick(homePageTwitterFollowListItem, starInfoListItem, 3);
				    	}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}else{
					
					Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow == null>>>>>>");
				}
					
				
			}
		});
			
		// As in the first overload, content binding and the praise and share listeners run only
		// when the Twitter add-follow payload is present.
		if(twitteraddFollow != null){
			
			Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow !=null>>>>>>");
			
			String twitter_add_follow_name = twitteraddFollow.getName();
			String twitter_add_follow_profile_image_url = twitteraddFollow.getProfile_image_url();
			String twitter_add_follow_followers_count = twitteraddFollow.getFollowers_count();
				
			Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow name==" + twitter_add_follow_name);		
			Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow profile_image_url==" + twitter_add_follow_profile_image_url);	
			Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow followers_count ==" + twitter_add_follow_followers_count);	
			
			
			final ImageView inlineAppreciateImageView = homePageTwitterFollowViewHolder.publishZanNumImageView;       
			final TextView inlineAppreciateTextView = homePageTwitterFollowViewHolder.publishZanNumTextView;  
			homePageTwitterFollowViewHolder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
					
					// This path calls startIdolsocialFeedPraise, while the fragment path calls
					// startIdolsocialDetailPraise. The arguments are the same: the captured count
					// views, the caller's star, the item and its id.
					HomepagesocialAdapterHelperUtil.startIdolsocialFeedPraise(inlineAppreciateImageView, inlineAppreciateTextView, totalstarInfoListItem, homePageTwitterFollowListItem, dataid);
				}
			});
			
			homePageTwitterFollowViewHolder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
					// Shares the whole item through the ShareSdkManagerUtil singleton with a fixed
					// second argument of 1, rather than going through a fragment.
					ShareSdkManagerUtil.getInstance().startSocialShare(homePageTwitterFollowListItem, 1);
				}
			});
		
				
			
			// Same absent-value test as before. There is no else branch that loads a default
			// image, so when the logo is missing the head view keeps whatever it already showed.
			if(starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());
				
				String photoUrl = starInfoListItem.getLogo_img();
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){

					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
	                // Glide is given the application context rather than mContext, so the load is
	                // not tied to the lifecycle of the calling screen.
	                GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, homePageTwitterFollowViewHolder.userHeadIdolImageView);
				}else{
				
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				}
				
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
			}		
			
			if(starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				homePageTwitterFollowViewHolder.publishIdolnameTextView.setText(starInfoListItem.getName());
				homePageTwitterFollowViewHolder.publishIdolnameTextView.setVisibility(View.VISIBLE);
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				homePageTwitterFollowViewHolder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
			}
			
			
			if(twitter_add_follow_profile_image_url != null && !twitter_add_follow_profile_image_url.equalsIgnoreCase("") && !twitter_add_follow_profile_image_url.equalsIgnoreCase("null")){

				Logger.LOG(TAG, ">>>>>>++++++profile_image_url !=null>>>>>>");
				// The same https-to-http rewrite as the first overload runs before handing the URL
				// to Glide; when the URL is absent, the avatar view is left as it was.
				String ins_profile_image_url = twitter_add_follow_profile_image_url;
				
				if(twitter_add_follow_profile_image_url.startsWith("https://")){
					
					ins_profile_image_url = twitter_add_follow_profile_image_url.replace("https://", "http://");
				}
				 GlideManager.loadCommonImg(IdolApplication.getContext(), ins_profile_image_url, homePageTwitterFollowViewHolder.publishcontentOriginalImageView);
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++profile_image_url == null>>>>>>");
			}
			
			if(twitter_add_follow_name != null && !twitter_add_follow_name.equalsIgnoreCase("") && !twitter_add_follow_name.equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++name !=null>>>>>>");
				homePageTwitterFollowViewHolder.publishcontentOriginalTextView.setText(twitter_add_follow_name);
				homePageTwitterFollowViewHolder.publishcontentOriginalTextView.setVisibility(View.VISIBLE);
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++name ==null>>>>>>");
				homePageTwitterFollowViewHolder.publishcontentOriginalTextView.setVisibility(View.INVISIBLE);
			}
			
			// Same mention text as the first overload: a fixed prefix, "@" and the name, formatted
			// by BrowserUtil.extractMentionToLink. The view is set GONE when the name is absent.
			if(twitter_add_follow_name != null && !twitter_add_follow_name.equalsIgnoreCase("") && !twitter_add_follow_name.equalsIgnoreCase("null")){
				
				Logger.LOG(TAG, ">>>>>>++++++name !=null>>>>>>");
				String twitterFollwoTipsText = "Twitter关注：@" + twitter_add_follow_name;
				BrowserUtil.extractMentionToLink(homePageTwitterFollowViewHolder.publishcontentTextView,
						twitterFollwoTipsText, 0);
				homePageTwitterFollowViewHolder.publishcontentTextView.setVisibility(View.VISIBLE);
			}else{
				
				Logger.LOG(TAG, ">>>>>>++++++ins_username ==null>>>>>>");
				homePageTwitterFollowViewHolder.publishcontentTextView.setVisibility(View.GONE);
			}
			
			
			// The relative publish time is computed against the sysTime argument, which the
			// BaseViewHolder overload passes on as totalSysTime.
			StringUtil.publishTimeFriendlyTimeBefor(public_time,sysTime,homePageTwitterFollowViewHolder.publishTimeTextView);
			
			
			// Count rule as in the first overload: values above zero are formatted, and zero or
			// below shows an empty text.
			if(shareNum > 0 ){
				homePageTwitterFollowViewHolder.publishshareNumTextView.setText(""+StringUtil.formatNum2(shareNum));
			}else{			
				homePageTwitterFollowViewHolder.publishshareNumTextView.setText("");
			}
			
			if(commentNum > 0){
				homePageTwitterFollowViewHolder.publishcomNumTextView.setText(""+StringUtil.formatNum2(commentNum));
			}else{
				homePageTwitterFollowViewHolder.publishcomNumTextView.setText("");
			}
			
			if(attitude > 0 ){	
				homePageTwitterFollowViewHolder.publishZanNumTextView.setText(""+StringUtil.formatNum2(attitude));
			}else{			
				homePageTwitterFollowViewHolder.publishZanNumTextView.setText("");
			}
			
			// Only 0 and 1 change the praise icon and text color; other values leave the row's
			// previous state.
			if(isattituded == 1){
	
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageTwitterFollowViewHolder.publishZanNumImageView), R.drawable.ic_inline_appreciated_large);
				homePageTwitterFollowViewHolder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
			
			}else if(isattituded == 0){
			
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageTwitterFollowViewHolder.publishZanNumImageView), R.drawable.ic_inline_appreciate_large);
				homePageTwitterFollowViewHolder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_textview));
			}	
		}else{
			
			Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow == null>>>>>>");
		}
	}	
	
	/**
	 * Creates and starts a new thread for every call, with no queue or reuse, so two quick calls
	 * send two requests whose order is not fixed. The arguments are passed to the task unchanged.
	 */
	public static void startIdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid){
		
		Logger.LOG(TAG, ">>>>>>++++++startIdolsocialDetailAttitudeDataTask>>>>>>>>>>>>>");
		
		IdolsocialDetailAttitudeDataTask idolsocialDetailAttitudeDataTaskTask = new IdolsocialDetailAttitudeDataTask(starid, attitude, dataid);
		idolsocialDetailAttitudeDataTaskTask.start();
		
	}
	
	/**
	 * A Thread that carries the three request parameters. The setters only matter before start,
	 * because run reads the fields when it executes on the new thread.
	 */
	public static class IdolsocialDetailAttitudeDataTask extends Thread{
		private int starid ;
		private String attitude ;
		private String dataid ;
		public int getStarid() {
			return starid;
		}
		public void setStarid(int starid) {
			this.starid = starid;
		}
		public String getAttitude() {
			return attitude;
		}
		public void setAttitude(String attitude) {
			this.attitude = attitude;
		}
		
		public String getDataid() {
			return dataid;
		}
		public void setDataid(String dataid) {
			this.dataid = dataid;
		}	
		
		
		/**
		 * Stores the parameters. The attitude value is passed through as a String, in whatever
		 * form the request builder expects.
		 */
		public IdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid){
			this.starid = starid;
			this.attitude = attitude;
			this.dataid = dataid;
		}
		@Override
		public void run() {
			// The thread was built with no Runnable, so Thread.run has nothing to execute and the
			// request below is the whole job.
			super.run();	
			
			// Builds the request from the stored fields through its Builder, then sends it with
			// the shared RestHttpUtil instance, obtained with the application context so the
			// thread holds no reference to any screen.
			IdolsocialDetailAttitudeRequest idolsocialDetailAttitudeRequest = new IdolsocialDetailAttitudeRequest.Builder(starid, attitude, dataid).create();
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(idolsocialDetailAttitudeRequest,new ResponseListener<IdolsocialDetailAttitudeResponse>() {

				@Override
				public void onComplete(IdolsocialDetailAttitudeResponse result) {
				}
				@Override
				public void onRestException(RestException e) {
				}
		        
			});
		}
	}
	
	/**
	 * A plain holder with public fields and no behavior. The BaseViewHolder overload fills it; a
	 * caller of the other overloads must fill at least the fields those methods read, or the first
	 * dereference fails.
	 */
	public static class HomePageTwitterFollowViewHolder {  
		public RelativeLayout rootviewRelativeLayout;	
		/**内容标题*/
		public RelativeLayout publishTitleRelativeLayout; 	
		/**
		 * Round image view for the star's logo; both render paths load the logo URL into it.
		 */
		public RoundedImageView userHeadIdolImageView;
		public RelativeLayout publishTitleRightRelativeLayout;
		/**动态来自idol名称*/
		public TextView publishIdolnameTextView;
		/**动态来自时间布局*/
		public LinearLayout publishTimeLinearLayout;
		/**动态来自*/
		public TextView publishFromTextView;
		/**动态来自时间*/
		public TextView publishTimeTextView;
		/**动态类型布局*/
		public TextView feedTypeTextView;
		/**内容布局*/
		public TextView publishcontentTextView	;
		/**原动态布局*/
		public LinearLayout publishcontentOriginalLinearLayout;			
		/**原动态图标*/
		public ImageView publishcontentOriginalImageView;
		/**原动态内容*/
		public TextView publishcontentOriginalTextView; 
		/** link*/
		public RelativeLayout publishstateRelativeLayout; 			
		public LinearLayout publishLinkLinearLayout;
		public ImageView publishLinkImageView;
		public TextView publishLinkTextView;
		/**状态布局*/
		public LinearLayout publishstateLinearLayout;
		/**分享布局*/
		public LinearLayout publishshareLinearLayout;
		/**
		 * Share icon and count text; only the text is written, through the count rule in the
		 * render methods.
		 */
		public ImageView publishshareNumImageView;
		public TextView publishshareNumTextView;
		/**评论布局*/
		public LinearLayout publishcomLinearLayout;
		/**
		 * Comment icon and count text. The five-argument overload also makes the surrounding
		 * comment layout open the detail screen with the true flag.
		 */
		public ImageView publishcomNumImageView;
		public TextView publishcomNumTextView;
		/**赞布局*/
		public LinearLayout publishZanLinearLayout;
		/**
		 * Praise icon and count text. The render methods set both, and the praise helpers receive
		 * them so they can update them after a tap.
		 */
		public ImageView publishZanNumImageView;
		public TextView publishZanNumTextView;	
		
		/**
		 * Bottom divider, looked up by the BaseViewHolder overload and kept as a plain View.
		 */
		public View  lineBottomView;
	}
	
}
