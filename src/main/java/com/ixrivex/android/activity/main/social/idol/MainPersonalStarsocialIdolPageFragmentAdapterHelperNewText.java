/*
 * Binds one social feed item to a reusable text-style list row held in HomePageNewTextViewHolder.
 * convert reads the item's fields and sets click handlers on the row, the comment area and the
 * link area. Only when the item carries an idol message (getData_idol_message) does it also set
 * the like and share handlers and fill the avatar, name, content, time, counters and like icon. A
 * like tap is handed to
 * MainPersonalStarsocialIdolPageFragmentAdapterHelperUtil.startIdolsocialFeedPraise, which changes
 * the same item object and the same icon and count views in place. A share tap goes to the owning
 * fragment's startInitMobshareFeedTask. Because a holder is reused across rows, each view written
 * here replaces what the previous binding left behind.
 */
package com.ixrivex.android.activity.main.social.idol;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.idol.IdolFeed;
import com.ixrivex.android.apis.bean.instagram.Instagram;
import com.ixrivex.android.apis.bean.instagram.InstagramFollow;
import com.ixrivex.android.apis.bean.twitter.Twitter;
import com.ixrivex.android.apis.bean.twitter.TwitterFollow;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.apis.bean.weibo.WeiboFollow;
import com.ixrivex.android.apis.bean.weibo.WeiboHuati;
import com.ixrivex.android.apis.bean.weibo.WeiboSearch;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

public class MainPersonalStarsocialIdolPageFragmentAdapterHelperNewText {
public static final String TAG = "MainPersonalStarsocialIdolPageFragmentAdapterHelperNewText";
	
	/**
	 * Called once per bind. systime is the reference time for the relative publish-time text, and
	 * isbusy is passed straight to the image loader when the avatar is requested. The item is
	 * dereferenced straight away, so it must be non-null.
	 */
	public static void convert(final Context context, final HomePageNewTextViewHolder holder, final MainPersonalStarsocialIdolPageFragment mainPersonalStarsocialIdolPageFragment, final MainFoundsocialDetailItem mainFoundsocialDetailItem, String systime, final boolean isbusy) {
		Logger.LOG(TAG, ">>>>>>++++++" + "convert" + ">>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++" + "convert mainPersonalStarsocialIdolPageFragment ==" + mainPersonalStarsocialIdolPageFragment);
		Logger.LOG(TAG, ">>>>>>++++++" + "convert homePageStarUnofficialListItem ==" + mainFoundsocialDetailItem);
		Logger.LOG(TAG, ">>>>>>++++++" + "convert sysTime ==" + systime);
		Logger.LOG(TAG, ">>>>>>++++++" + "convert isBusy ==" + isbusy);
		final String dataid = mainFoundsocialDetailItem.get_id();
		final String dataType = mainFoundsocialDetailItem.getType();
		String public_time = mainFoundsocialDetailItem.getAdd_time();
		final StarInfoListItem starInfoListItem = mainFoundsocialDetailItem.getStar();
		
		Weibo weiboNew = mainFoundsocialDetailItem.getData_weibo_new();
		Weibo weiboLike = mainFoundsocialDetailItem.getData_weibo_like();
		WeiboFollow weiboaddFollow= mainFoundsocialDetailItem.getData_weibo_add_follow();
		Weibo weiboTop = mainFoundsocialDetailItem.getData_weibo_top();
		WeiboHuati weiboHuati = mainFoundsocialDetailItem.getData_weibo_huati();
		WeiboSearch weiboSearch = mainFoundsocialDetailItem.getData_weibo_search();
		
		Instagram instagramNew = mainFoundsocialDetailItem.getData_ins_new();
		InstagramFollow instagramaddFollow= mainFoundsocialDetailItem.getData_ins_add_follow();
		InstagramFollow instagramcancelFollow= mainFoundsocialDetailItem.getData_ins_cancel_follow();
		
		
		Twitter twitterNew = mainFoundsocialDetailItem.getData_tw_new();
		TwitterFollow twitteraddFollow = mainFoundsocialDetailItem.getData_tw_add_follow();
		TwitterFollow twittercancelFollow= mainFoundsocialDetailItem.getData_tw_cancel_follow();
		
		// Of the payloads read above, idolFeed is the one that decides, here and in the listeners,
		// whether clicks act and whether the row is filled.
		final IdolFeed idolFeed = mainFoundsocialDetailItem.getData_idol_message();
		
		
		// These counts are read once at bind time for display. A later like tap reads and updates
		// the item itself, not these locals.
		int shareNum = mainFoundsocialDetailItem.getShare_num();
		int viewNum = mainFoundsocialDetailItem.getView_num();
		int commentNum = mainFoundsocialDetailItem.getComment_num();
		int attitude = mainFoundsocialDetailItem.getAttitude();
		int isattituded = mainFoundsocialDetailItem.getIsattituded();
		final String shareUrl = mainFoundsocialDetailItem.getShare_url();
		final int  itemType = mainFoundsocialDetailItem.getItemType();
		
		
		Logger.LOG(TAG, ">>>>>>++++++" + "dataid ==" + dataid);
		Logger.LOG(TAG, ">>>>>>++++++" + "dataType ==" + dataType);
		Logger.LOG(TAG, ">>>>>>++++++" + "public_time ==" + public_time);
		Logger.LOG(TAG, ">>>>>>++++++" + "starInfoListItem ==" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>++++++" +"weiboNew ==" + weiboNew);
		Logger.LOG(TAG, ">>>>>>++++++" +"weiboLike ==" + weiboLike);
		Logger.LOG(TAG, ">>>>>>++++++" +"weiboaddFollow ==" + weiboaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++" +"weiboTop ==" + weiboTop);
		Logger.LOG(TAG, ">>>>>>++++++" +"weiboHuati ==" + weiboHuati);
		Logger.LOG(TAG, ">>>>>>++++++" +"weiboSearch ==" + weiboSearch);
		Logger.LOG(TAG, ">>>>>>++++++" +"instagramNew ==" + instagramNew);
		Logger.LOG(TAG, ">>>>>>++++++" +"instagramaddFollow ==" + instagramaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++" +"instagramcancelFollow ==" + instagramcancelFollow);
		
		Logger.LOG(TAG, ">>>>>>++++++" +"twitterNew ==" + twitterNew);
		Logger.LOG(TAG, ">>>>>>++++++" +"twitteraddFollow ==" + twitteraddFollow);
		Logger.LOG(TAG, ">>>>>>++++++" +"twittercancelFollow ==" + twittercancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++" +"idolFeed ==" + idolFeed);
		
		Logger.LOG(TAG, ">>>>>>++++++" +"shareNum ==" + shareNum);
		Logger.LOG(TAG, ">>>>>>++++++" +"viewNum ==" + viewNum);
		Logger.LOG(TAG, ">>>>>>++++++" +"commentNum ==" + commentNum);
		Logger.LOG(TAG, ">>>>>>++++++" +"attitude ==" + attitude);
		Logger.LOG(TAG, ">>>>>>++++++" +"isattituded ==" + isattituded);
		Logger.LOG(TAG, ">>>>>>++++++" +"itemType ==" + itemType);
		
		
		
		// A whole-row tap opens the detail screen only when the item has an idol message.
		// Statistics are reported after the jump, inside a try/catch, so a reporting failure
		// cannot undo or block the navigation.
		holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++" +"rootviewRelativeLayout"+ " onClickListener>>>>" );
				if (idolFeed != null) {
					Logger.LOG(TAG, ">>>>>>++++++" + "idolFeed != null>>>>>>");
					JumpUtil.jumpToMainFoundsocialDetailWithData(context, mainFoundsocialDetailItem, false);
					try {
						if (mainFoundsocialDetailItem != null && starInfoListItem != null) {
							IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem, starInfoListItem, 3);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++" + "idolFeed == null>>>>>>");
				}
			}
		});
		
		// Same as the row tap except that true, not false, is passed to
		// jumpToMainFoundsocialDetailWithData.
		holder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++" +"publishcomLinearLayout"+ " onClickListener>>>>" );
				if (idolFeed != null) {
					Logger.LOG(TAG, ">>>>>>++++++" + "idolFeed != null>>>>>>");
					JumpUtil.jumpToMainFoundsocialDetailWithData(context, mainFoundsocialDetailItem, true);
					try {
						if (mainFoundsocialDetailItem != null && starInfoListItem != null) {
							IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem, starInfoListItem, 3);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++" + "idolFeed == null>>>>>>");
				}
			}
		});
		
		// Setting a listener makes this view clickable, so taps on the link area are consumed here
		// and do not reach the row's handler.
		holder.publishLinkLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++" +"publishLinkLinearLayout"+ " onClickListener>>>>" );
				
			}
		});
		
		// From here on, the like and share handlers and every displayed value are set only for
		// items with an idol message. For other items these views keep whatever an earlier binding
		// put there.
		if (idolFeed != null) {
			Logger.LOG(TAG, ">>>>>>++++++" + "idolFeed != null>>>>>>");
			// Copied into final locals so the anonymous listener can capture them. The helper
			// rewrites this icon and text directly on each tap.
			final ImageView inlineAppreciateImageView = holder.publishZanNumImageView;
			final TextView inlineAppreciateTextView = holder.publishZanNumTextView;
			holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++" + "publishZanLinearLayout" + " onClick"+ ">>>>>>" );
					// The helper toggles isattituded and the attitude count on the shared item
					// before sending the request, so a later rebind of this item shows the new
					// state.
					MainPersonalStarsocialIdolPageFragmentAdapterHelperUtil.startIdolsocialFeedPraise(inlineAppreciateImageView, inlineAppreciateTextView, starInfoListItem, mainFoundsocialDetailItem, dataid);
					
				}
			});
			
			holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++" + "publishshareLinearLayout"+ " onClick"+ ">>>>>>" );
					// The share task receives the item type, the item and its share URL, with null
					// for the third argument.
					mainPersonalStarsocialIdolPageFragment.startInitMobshareFeedTask(dataType, mainFoundsocialDetailItem, null, shareUrl);
					
				}
			});
			// The logo URL is used only if it is non-null, non-empty and not the text "null" in
			// any letter case. Otherwise the placeholder drawable is shown.
			if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("")&& !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++" + "starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());
				String photoUrl = starInfoListItem.getLogo_img();
				if (photoUrl != null && !photoUrl.equalsIgnoreCase("")&& !photoUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++" + "photoUrl != null>>>>>>");
					// load the avatar, deferred while the list is busy
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(
							context,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory
							.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					// The built tag carries the URL and the loading and error drawables. It must
					// be set on the view before load, because the loader is handed only the view.
					ImageTag tag = imageTagFactory.build(photoUrl, context);
					holder.userHeadIdolImageView.setTag(tag);
					// isbusy is forwarded so the loader can defer the fetch while the list is
					// busy.
					IdolApplication.getImageLoader().getLoader()
							.load(holder.userHeadIdolImageView, isbusy);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++" + "photoUrl == null>>>>>>");
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++" + "starInfoListItem.getLogo_img ==null>>>>>>");
				// Setting the placeholder replaces any avatar a recycled view still shows from a
				// previous row.
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			// A missing name makes the view INVISIBLE, so the header keeps its layout space.
			// Missing content at the next check uses GONE, which collapses it instead.
			if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("")&& !starInfoListItem.getName().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++" + "starInfoListItem !=null>>>>>>");
			    holder.publishIdolnameTextView.setText(starInfoListItem.getName());
			    holder.publishIdolnameTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++" + "starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
			}
			if (idolFeed.getContent() != null && !idolFeed.getContent().equalsIgnoreCase("")&& !idolFeed.getContent().equalsIgnoreCase("null")) {
				// The content text is rendered into the view by BrowserUtil.extractMentionToLink
				// rather than by a plain setText.
				BrowserUtil.extractMentionToLink(holder.publishcontentTextView, idolFeed.getContent(), 0);
				holder.publishcontentTextView.setVisibility(View.VISIBLE);
			} else {
				holder.publishcontentTextView.setVisibility(View.GONE);
			}
			
			// Turns the item's add time, measured against systime, into friendly "time before"
			// text and writes it into the time view.
			StringUtil.publishTimeFriendlyTimeBefor(public_time, systime, holder.publishTimeTextView);
			// Counts of zero or below show an empty label rather than "0". For example, shareNum 0
			// gives "", and shareNum 12 gives formatNum2(12). The same rule is used for comments
			// and likes below.
			if(shareNum > 0){
				holder.publishshareNumTextView.setText(StringUtil.formatNum2(shareNum) + "");
			}else{
				holder.publishshareNumTextView.setText("");
			}
			if(commentNum > 0){
				holder.publishcomNumTextView.setText(StringUtil.formatNum2(commentNum) + "");
			}else{
				holder.publishcomNumTextView.setText("");
			}
			if(attitude > 0){
				holder.publishZanNumTextView.setText(StringUtil.formatNum2(attitude) + "");
			}else{
				holder.publishZanNumTextView.setText("");
			}
			// A value of 1 shows the filled icon and red text, and 0 shows the outline icon and
			// normal text color. Any other value leaves the icon and color from the previous
			// binding unchanged.
			if(isattituded == 1){
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),R.drawable.ic_inline_appreciated_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
			}else if(isattituded == 0){
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),R.drawable.ic_inline_appreciate_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++" + "idolFeed == null>>>>>>");
		}
		
	}
	
	/**
	 * Plain view references, filled in by whoever inflates the row and reused across bindings.
	 * convert reads only some of these fields.
	 */
	public static class HomePageNewTextViewHolder {
		public RelativeLayout rootviewRelativeLayout;
		public RoundedImageView userHeadIdolImageView;
		public TextView publishIdolnameTextView;
		public TextView publishTimeTextView;
		public RelativeLayout publishstateRelativeLayout; 
		public LinearLayout publishstateLinearLayout;
		public TextView feedTypeTextView;
		public TextView publishcontentTextView;
		public ImageView publishLinkImageView;
		public TextView publishLinkTextView;
		public TextView publishFromTextView;
		public View lineBottomView;
		public LinearLayout publishshareLinearLayout;
		public ImageView publishshareNumImageView;
		public TextView publishshareNumTextView;
		public LinearLayout publishcomLinearLayout;
		public ImageView publishcomNumImageView;
		public TextView publishcomNumTextView;
		public LinearLayout publishZanLinearLayout;
		public ImageView publishZanNumImageView;
		public TextView publishZanNumTextView;
		public LinearLayout publishLinkLinearLayout;
		public LinearLayout publishTimeLinearLayout;
		public RelativeLayout publishTitleRightRelativeLayout;
		public RelativeLayout publishTitleRelativeLayout;
	}
}
