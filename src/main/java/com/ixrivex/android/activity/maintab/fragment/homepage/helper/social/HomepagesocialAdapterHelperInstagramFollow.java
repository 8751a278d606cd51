/*
 * Fills one row of a social feed list for an item whose payload is an Instagram follow event: the
 * followed account's picture, an "@username" mention line, the star's logo and name, a relative
 * publish time, share/comment/praise counts and the praise icon state. There are two binding
 * paths. The first convert serves a detail screen, taking a holder filled elsewhere plus the
 * owning MainFoundsocialDetail. The other two serve the feed list: the BaseViewHolder overload
 * looks up every view by id into a fresh HomePageInstagramFollowViewHolder and then calls the
 * five-argument convert. That method adds row and comment clicks that open the detail screen.
 * Rendering happens only when the item carries an Instagram add-follow payload.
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
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

/**
 * Holds only static methods and a nested holder type. Nothing in this class keeps state between
 * calls, so every piece of row state comes from the item and the views passed in.
 */
public class HomepagesocialAdapterHelperInstagramFollow {

	/**
	 * Log tag used by every Logger call in this class, including the ones inside the click
	 * listeners.
	 */
	public static final String TAG = "HomepagesocialAdapterHelperInstagramFollow";

	/**
	 * Detail-screen binding. Praise goes through
	 * HomepagesocialAdapterHelperUtil.startIdolsocialDetailPraise and share goes through the
	 * passed MainFoundsocialDetail, whereas the feed overload uses the feed praise call and
	 * ShareSdkManagerUtil. The holder's views must already be set, because their fields are
	 * dereferenced directly and a missing view throws when its listener or text is set.
	 */
	public static void convert(Context mContext, final MainFoundsocialDetail mainFoundsocialDetail, HomePageInstagramFollowViewHolder holder, final MainFoundsocialDetailItem mainFoundsocialDetailItem, final StarInfoListItem starInfoListItemtotal, String sysTime){
		Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++convert mainFoundsocialDetail =="+mainFoundsocialDetail);
		Logger.LOG(TAG, ">>>>>>++++++convert holder =="+holder);
		Logger.LOG(TAG, ">>>>>>++++++convert item =="+mainFoundsocialDetailItem);
		Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItemtotal =="+starInfoListItemtotal);
		Logger.LOG(TAG, ">>>>>>++++++convert sysTime =="+sysTime);
	
		// The item must be non-null: get_id() is the first dereference, so a null item throws
		// here, before any view is touched. _id is later captured by the praise listener, which
		// works only because it is never reassigned.
		String _id = mainFoundsocialDetailItem.get_id();
		String dataType = mainFoundsocialDetailItem.getType();
		String public_time = mainFoundsocialDetailItem.getAdd_time();
		final StarInfoListItem starInfoListItem = mainFoundsocialDetailItem.getStar();
		// Each platform payload is fetched, but only instagramaddFollow decides what is drawn. The
		// Weibo, Twitter, other Instagram payloads, viewNum, shareUrl and itemType are used only
		// in the log lines below.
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
		int shareNum = mainFoundsocialDetailItem.getShare_num();
		int viewNum = mainFoundsocialDetailItem.getView_num();
		int commentNum = mainFoundsocialDetailItem.getComment_num();
		int attitude = mainFoundsocialDetailItem.getAttitude();
		int isattituded = mainFoundsocialDetailItem.getIsattituded();
		String shareUrl = mainFoundsocialDetailItem.getShare_url();
		int itemType = mainFoundsocialDetailItem.getItemType();

		Logger.LOG(TAG, ">>>>>>++++++dataid =="+_id);
		Logger.LOG(TAG, ">>>>>>++++++dataType =="+dataType);
		Logger.LOG(TAG, ">>>>>>++++++public_time =="+public_time);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem =="+starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++weiboNew =="+weiboNew);
		Logger.LOG(TAG, ">>>>>>++++++weiboLike =="+weiboLike);
		Logger.LOG(TAG, ">>>>>>++++++weiboaddFollow =="+weiboaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++weiboTop =="+weiboTop);
		Logger.LOG(TAG, ">>>>>>++++++weiboHuati =="+weiboHuati);
		Logger.LOG(TAG, ">>>>>>++++++weiboSearch =="+weiboSearch);
		Logger.LOG(TAG, ">>>>>>++++++instagramNew =="+instagramNew);
		Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow =="+instagramaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow =="+instagramcancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++twitterNew =="+twitterNew);
		Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow =="+twitteraddFollow);
		Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow =="+twittercancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++shareNum =="+shareNum);
		Logger.LOG(TAG, ">>>>>>++++++viewNum =="+viewNum);
		Logger.LOG(TAG, ">>>>>>++++++commentNum =="+commentNum);
		Logger.LOG(TAG, ">>>>>>++++++attitude =="+attitude);
		Logger.LOG(TAG, ">>>>>>++++++isattituded =="+isattituded);
		Logger.LOG(TAG, ">>>>>>++++++itemType =="+itemType);
		holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
				
			}
		});
		// Everything below is gated on the add-follow payload. With a null payload this overload
		// sets no praise or share listeners and changes no text, so a recycled view keeps whatever
		// it showed before.
		if(instagramaddFollow != null){
			Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow !=null>>>>>>");
			String id = instagramaddFollow.getInsid();
			String insid = instagramaddFollow.getUser_insid();
			String profile_image_url = instagramaddFollow.getProfile_picture();
			String full_name = instagramaddFollow.getFull_name();
			final String ins_username = instagramaddFollow.getIns_username();
			String fansCount = instagramaddFollow.getFans_num();
			// These views are copied into final locals so the anonymous praise listener can
			// capture them. The listener then works on exactly the icon and count view bound in
			// this call.
			final ImageView inlineAppreciateImageView = holder.publishZanNumImageView;
			final TextView inlineAppreciateTextView = holder.publishZanNumTextView;
			holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
					// Passes both star objects: starInfoListItemtotal comes from the caller, while
					// the item's own star is not used here. Along with them go the item, its _id
					// and the two views, so the helper can update the icon and count after a
					// praise.
					HomepagesocialAdapterHelperUtil.startIdolsocialDetailPraise(inlineAppreciateImageView, inlineAppreciateTextView, starInfoListItemtotal, mainFoundsocialDetailItem, _id);
				}
			});
			holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
					// Sharing is delegated to the owning detail screen. That is why this overload
					// needs a MainFoundsocialDetail and the feed overloads do not.
					mainFoundsocialDetail.startInitMobshareTask();
				}
			});
			// The logo is loaded only when it is non-null, non-empty and not the literal text
			// "null" in any letter case. For example, "NULL" is skipped. When it is skipped,
			// userHeadIdolImageView keeps its previous image.
			if(starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img =="+starInfoListItem.getLogo_img());
				String photoUrl = starInfoListItem.getLogo_img();
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, holder.userHeadIdolImageView);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				}
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
			}
			// The same non-null, non-empty, not-"null" test applies to the star name. When the
			// name is absent the view is made INVISIBLE rather than GONE, so the title row keeps
			// its spacing.
			if(starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setText(starInfoListItem.getName());
				holder.publishIdolnameTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
			}
			// The followed account's picture goes into publishcontentOriginalImageView, which is
			// separate from the star logo in the header. Empty or "null" values leave that image
			// view unchanged.
			if(profile_image_url != null && !profile_image_url.equalsIgnoreCase("") && !profile_image_url.equalsIgnoreCase("null")){
				if(profile_image_url.startsWith("https://")){
					profile_image_url = profile_image_url.replace("https://", "http://");
				}
				GlideManager.loadCommonImg(IdolApplication.getContext(), profile_image_url, holder.publishcontentOriginalImageView);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++profile_image_url == null>>>>>>");
			}
			// The content line is a fixed prefix ending in "@" followed by the username. With
			// username "abc" the text ends in "@abc". It is handed to
			// BrowserUtil.extractMentionToLink with offset 0 along with the text view to fill.
			// Without a username the view is set GONE, so the row collapses instead of leaving a
			// blank line.
			if(ins_username != null && !ins_username.equalsIgnoreCase("") && !ins_username.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++ins_username !=null>>>>>>");
				String InstagramFollowContent = "Instagram\u5173\u6ce8\uff1a@"+ins_username;
				BrowserUtil.extractMentionToLink(holder.publishcontentTextView, InstagramFollowContent, 0);
				holder.publishcontentTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++ins_username ==null>>>>>>");
				holder.publishcontentTextView.setVisibility(View.GONE);
			}
			// The item's add_time and the caller's sysTime are both passed to StringUtil, which
			// writes the publish-time text straight into publishTimeTextView.
			StringUtil.publishTimeFriendlyTimeBefor(public_time, sysTime, holder.publishTimeTextView);
		
			// A zero or negative count shows an empty string rather than "0". For example,
			// shareNum 0 gives "", and shareNum 5 gives whatever formatNum2(5) returns. The same
			// rule applies to comments and praises below.
			if(shareNum > 0){
				holder.publishshareNumTextView.setText(""+ StringUtil.formatNum2(shareNum));
			}else{
				holder.publishshareNumTextView.setText("");
			}
			if(commentNum > 0){
				holder.publishcomNumTextView.setText(""+StringUtil.formatNum2(commentNum));
			}else{
				holder.publishcomNumTextView.setText("");
			}
			if(attitude > 0){
				holder.publishZanNumTextView.setText(""+StringUtil.formatNum2(attitude));
			}else{
				holder.publishZanNumTextView.setText("");
			}
			// Only 1 and 0 are handled: 1 shows the filled praise icon with the red text colour,
			// and 0 shows the outline icon with the normal text colour. Any other value leaves the
			// icon and colour as they were.
			if(isattituded == 1){
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),
						R.drawable.ic_inline_appreciated_large);
				holder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
			}else if(isattituded == 0){
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),
						R.drawable.ic_inline_appreciate_large);
				holder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_textview));
			}
		
		}
		
		
	}
	

	/**
	 * Adapter entry point for the feed list. It resolves every holder view from the row's
	 * BaseViewHolder by resource id and then binds through the five-argument convert. There is no
	 * MainFoundsocialDetail here, so sharing uses the feed path.
	 */
	public static void convert(Context mContext, BaseViewHolder baseViewHolder, MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemtotal, String sysTime){
		// A new holder object is built on every call, with no caching on the BaseViewHolder. Each
		// lookup repeats per bind, and the holder lives only as long as this call and the
		// listeners that capture its views.
		HomePageInstagramFollowViewHolder holder = new HomePageInstagramFollowViewHolder();
		holder.rootviewRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_root_view);
		holder.publishTitleRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_title);
		holder.userHeadIdolImageView = (RoundedImageView) baseViewHolder.getView(R.id.imgv_userhead_idol);
		holder.publishTitleRightRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_title_right);
		holder.publishIdolnameTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_idol_name);
		holder.publishTimeLinearLayout =(LinearLayout)  baseViewHolder.getView(R.id.ll_publish_time);
		holder.publishFromTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_from);
		holder.publishTimeTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_time);
		holder.feedTypeTextView = (TextView) baseViewHolder.getView(R.id.tv_feed_type);
		holder.publishcontentTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_content);
		holder.publishcontentOriginalLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_publish_content_original);
		holder.publishcontentOriginalImageView = (ImageView) baseViewHolder.getView(R.id.imgv_publish_content_original);
		holder.publishcontentOriginalTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_content_original);
		
		holder.publishstateRelativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_state);
		holder.publishLinkLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_publish_link);
		holder.publishLinkImageView = (ImageView)baseViewHolder.getView(R.id.imgv_publish_link);
		holder.publishLinkTextView = (TextView)baseViewHolder.getView(R.id.tv_publish_link);
		holder.publishstateLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_publish_state);
		holder.publishshareLinearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_publish_share);
		holder.publishshareNumImageView = (ImageView) baseViewHolder.getView(R.id.imgv_publish_share_num);
		holder.publishshareNumTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_share_num);
		holder.publishcomLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_publish_com) ;
		holder.publishcomNumImageView = (ImageView)baseViewHolder.getView(R.id.imgv_publish_com_num);
		holder.publishcomNumTextView = (TextView) baseViewHolder.getView(R.id.tv_publish_com_num);
		holder.publishZanLinearLayout = (LinearLayout)baseViewHolder.getView(R.id.ll_publish_zan);
		holder.publishZanNumImageView = (ImageView)baseViewHolder.getView(R.id.imgv_publish_zan_num);
		holder.publishZanNumTextView = (TextView)baseViewHolder.getView(R.id.tv_publish_zan_num);
		holder.lineBottomView = baseViewHolder.getView(R.id.view_line_bottom);
		// This resolves to the five-argument overload below, because the arguments are Context,
		// holder, item, StarInfoListItem and String.
		convert(mContext,holder,item,starInfoListItemtotal,sysTime);
	}

	/**
	 * Feed binding. Unlike the detail overload, it always installs row and comment click
	 * listeners, which open the detail screen only when the Instagram add-follow payload exists.
	 * Praise goes through startIdolsocialFeedPraise, and share goes through ShareSdkManagerUtil.
	 */
	public static void convert(final Context mContext,HomePageInstagramFollowViewHolder holder, final  MainFoundsocialDetailItem mainFoundsocialDetailItem, final StarInfoListItem starInfoListItemtotal, String sysTime){
		Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++convert homePageStarUnofficialListItem =="+mainFoundsocialDetailItem);
		Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItemtotal =="+starInfoListItemtotal);
		Logger.LOG(TAG, ">>>>>>++++++convert sysTime =="+sysTime);
		String _id = mainFoundsocialDetailItem.get_id();
		String dataType = mainFoundsocialDetailItem.getType();
		String public_time = mainFoundsocialDetailItem.getAdd_time();
		final StarInfoListItem starInfoListItem = mainFoundsocialDetailItem.getStar();
		Weibo weiboNew = mainFoundsocialDetailItem.getData_weibo_new();
		Weibo weiboLike = mainFoundsocialDetailItem.getData_weibo_like();
		WeiboFollow weiboaddFollow = mainFoundsocialDetailItem.getData_weibo_add_follow();
		Weibo weiboTop = mainFoundsocialDetailItem.getData_weibo_top();
		WeiboHuati weiboHuati = mainFoundsocialDetailItem.getData_weibo_huati();
		WeiboSearch weiboSearch = mainFoundsocialDetailItem.getData_weibo_search();
		Instagram instagramNew = mainFoundsocialDetailItem.getData_ins_new();
		// Declared final because both click listeners capture it to decide at click time whether
		// to navigate.
		final InstagramFollow instagramaddFollow = mainFoundsocialDetailItem.getData_ins_add_follow();
		InstagramFollow instagramcancelFollow = mainFoundsocialDetailItem.getData_ins_cancel_follow();
		Twitter twitterNew = mainFoundsocialDetailItem.getData_tw_new();
		TwitterFollow twitteraddFollow = mainFoundsocialDetailItem.getData_tw_add_follow();
		TwitterFollow twittercancelFollow = mainFoundsocialDetailItem.getData_tw_cancel_follow();
		int shareNum = mainFoundsocialDetailItem.getShare_num();
		int viewNum = mainFoundsocialDetailItem.getView_num();
		int commentNum = mainFoundsocialDetailItem.getComment_num();
		int attitude = mainFoundsocialDetailItem.getAttitude();
		int isattituded = mainFoundsocialDetailItem.getIsattituded();
		String shareUrl = mainFoundsocialDetailItem.getShare_url();
		int itemType = mainFoundsocialDetailItem.getItemType();
		
		// The ad payload is read only for logging. Nothing in this method renders it.
		AdIdol adIdol = mainFoundsocialDetailItem.getAdIdol();
		
		Logger.LOG(TAG, ">>>>>>++++++dataid =="+_id);
		Logger.LOG(TAG, ">>>>>>++++++dataType =="+dataType);
		Logger.LOG(TAG, ">>>>>>++++++public_time =="+public_time);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem =="+starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++weiboNew =="+weiboNew);
		Logger.LOG(TAG, ">>>>>>++++++weiboLike =="+weiboLike);
		Logger.LOG(TAG, ">>>>>>++++++weiboaddFollow =="+weiboaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++weiboTop =="+weiboTop);
		Logger.LOG(TAG, ">>>>>>++++++weiboHuati =="+weiboHuati);
		Logger.LOG(TAG, ">>>>>>++++++weiboSearch =="+weiboSearch);
		Logger.LOG(TAG, ">>>>>>++++++instagramNew =="+instagramNew);
		Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow =="+instagramaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow =="+instagramcancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++twitterNew =="+twitterNew);
		Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow =="+twitteraddFollow);
		Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow =="+twittercancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++shareNum =="+shareNum);
		Logger.LOG(TAG, ">>>>>>++++++viewNum =="+viewNum);
		Logger.LOG(TAG, ">>>>>>++++++commentNum =="+commentNum);
		Logger.LOG(TAG, ">>>>>>++++++attitude =="+attitude);
		Logger.LOG(TAG, ">>>>>>++++++isattituded =="+isattituded);
		Logger.LOG(TAG, ">>>>>>++++++shareUrl =="+shareUrl);
		Logger.LOG(TAG, ">>>>>>++++++itemType =="+itemType);
		Logger.LOG(TAG, ">>>>>>++++++adIdol =="+adIdol);
		// The row click is set even when the payload is null, so a recycled view always gets a
		// current listener here. That listener does nothing beyond logging when there is no
		// add-follow data.
		holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
				if(instagramaddFollow != null){
					Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow != null>>>>>>");
					// The last argument is false here and true in the comment-area listener below.
					// That flag is the only difference between the two jumps to the detail screen.
					JumpUtil.jumpToMainFoundsocialDetailWithData(mContext,mainFoundsocialDetailItem,false);
					try{
						// The statistic is recorded after navigation, with the constant 3 passed
						// as given, and only when a star is attached. Any exception is caught and
						// printed so that it cannot escape onClick after the jump has started.
						if(mainFoundsocialDetailItem != null && starInfoListItem != null){
							IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem,starInfoListItem,3);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow == null>>>>>>");
				}
			}
		});
		// The comment area behaves like the row click, with the same payload check, star check and
		// statistic. The only change is that it passes true to the jump helper.
		holder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishcomLinearLayout onClickListener>>>>");
				if(instagramaddFollow != null){
					Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow != null>>>>>>");
					JumpUtil.jumpToMainFoundsocialDetailWithData(mContext,mainFoundsocialDetailItem,true);
					try{
						if(mainFoundsocialDetailItem != null && starInfoListItem != null){
							IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem,starInfoListItem,3);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow == null>>>>>>");
				}
			}
		});
		if(instagramaddFollow != null){
			Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow !=null>>>>>>");
			String id = instagramaddFollow.getInsid();
			String insid = instagramaddFollow.getUser_insid();
			String profile_image_url = instagramaddFollow.getProfile_picture();
			String full_name = instagramaddFollow.getFull_name();
			final String ins_username = instagramaddFollow.getIns_username();
			String fansCount = instagramaddFollow.getFans_num();
			final ImageView inlineAppreciateImageView = holder.publishZanNumImageView;
			final TextView inlineAppreciateTextView = holder.publishZanNumTextView;
			// Feed-side praise. It takes the same views, star total, item and _id as the detail
			// variant, but calls startIdolsocialFeedPraise.
			holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
					HomepagesocialAdapterHelperUtil.startIdolsocialFeedPraise(inlineAppreciateImageView, inlineAppreciateTextView, starInfoListItemtotal, mainFoundsocialDetailItem, _id);
				}
			});
			holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
					// Shares the item directly through the ShareSdkManagerUtil singleton, passing
					// the fixed argument 1 as given, instead of going through a detail screen.
					ShareSdkManagerUtil.getInstance().startSocialShare(mainFoundsocialDetailItem,1);
				}
			});
			// Same rule as the detail variant: the star logo is loaded into the round header image
			// only for a non-empty value that is not "null".
			if(starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img =="+starInfoListItem.getLogo_img());
				String photoUrl = starInfoListItem.getLogo_img();
				if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, holder.userHeadIdolImageView);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				}

			}else{
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
			}
			if(starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setText(starInfoListItem.getName());
				holder.publishIdolnameTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
			}
			if(profile_image_url != null && !profile_image_url.equalsIgnoreCase("") && !profile_image_url.equalsIgnoreCase("null")){
				if(profile_image_url.startsWith("https://")){
					profile_image_url = profile_image_url.replace("https://", "http://");
				}
				GlideManager.loadCommonImg(IdolApplication.getContext(), profile_image_url, holder.publishcontentOriginalImageView);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++profile_image_url == null>>>>>>");
			}
			if(ins_username != null && !ins_username.equalsIgnoreCase("") && !ins_username.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++ins_username !=null>>>>>>");
				String InstagramFollowContent = "Instagram\u5173\u6ce8\uff1a@"+ins_username;
				BrowserUtil.extractMentionToLink(holder.publishcontentTextView, InstagramFollowContent, 0);
				holder.publishcontentTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++ins_username ==null>>>>>>");
				holder.publishcontentTextView.setVisibility(View.GONE);
			}
			// The relative time is computed from add_time against the sysTime the adapter passes
			// in for this bind.
			StringUtil.publishTimeFriendlyTimeBefor(public_time, sysTime, holder.publishTimeTextView);

			if(shareNum > 0){
				holder.publishshareNumTextView.setText(""+ StringUtil.formatNum2(shareNum));
			}else{
				holder.publishshareNumTextView.setText("");
			}
			if(commentNum > 0){
				holder.publishcomNumTextView.setText(""+StringUtil.formatNum2(commentNum));
			}else{
				holder.publishcomNumTextView.setText("");
			}
			if(attitude > 0){
				holder.publishZanNumTextView.setText(""+StringUtil.formatNum2(attitude));
			}else{
				holder.publishZanNumTextView.setText("");
			}
			// The praise state is restored on each bind from isattituded, because a recycled row
			// may still show the icon and colour of another item. Values other than 0 or 1 leave
			// the previous state in place.
			if(isattituded == 1){
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),
						R.drawable.ic_inline_appreciated_large);
				holder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
			}else if(isattituded == 0){
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),
						R.drawable.ic_inline_appreciate_large);
				holder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_textview));
			}

		}else{
			Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow == null>>>>>>");
		}

	}

	/**
	 * Plain holder of public, non-final view references, all starting null. The BaseViewHolder
	 * overload fills every field from the row layout. The convert methods read the fields
	 * directly, so any field they use must be set first or the bind throws.
	 */
	public static class HomePageInstagramFollowViewHolder {
		public RelativeLayout publishTitleRelativeLayout =null;
		public RoundedImageView userHeadIdolImageView =null;
		public RelativeLayout publishTitleRightRelativeLayout;
		public TextView publishIdolnameTextView =null;
		public LinearLayout publishTimeLinearLayout =null;
		public TextView publishFromTextView =null;
		public TextView publishTimeTextView =null;
		public TextView feedTypeTextView =null;
		public TextView publishcontentTextView =null;
		public LinearLayout publishcontentOriginalLinearLayout =null;
		public ImageView publishcontentOriginalImageView =null;
		public TextView publishcontentOriginalTextView =null;
		public RelativeLayout publishstateRelativeLayout =null;
		public LinearLayout publishLinkLinearLayout =null;
		public ImageView publishLinkImageView =null;
		public TextView publishLinkTextView =null;
		public LinearLayout publishstateLinearLayout =null;
		public LinearLayout publishshareLinearLayout =null;
		public ImageView publishshareNumImageView =null;
		public TextView publishshareNumTextView =null;
		public LinearLayout publishcomLinearLayout =null;
		public ImageView publishcomNumImageView =null;
		public TextView publishcomNumTextView =null;
		public LinearLayout publishZanLinearLayout =null;
		public ImageView publishZanNumImageView =null;
		public TextView publishZanNumTextView =null;
		public View lineBottomView =null;
		public RelativeLayout rootviewRelativeLayout =null;
	}
}
