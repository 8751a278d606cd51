/*
 * Binds one idol-message feed entry to the views of a list row that shows up to nine photos in a
 * three-by-three grid, and sends praise requests on a background thread. The static convert method
 * reads a MainFoundsocialDetailItem and attaches tap handlers to the holder. Only when the entry
 * carries an IdolFeed does it also fill the avatar, name, text, relative time, photo grid,
 * counters and praise icon. Photos fill the grid row by row as indices 0 to 8, and each cell opens
 * the gallery at its own index. Nothing is kept between calls; all output goes into the holder's
 * views.
 */
package com.ixrivex.android.activity.main.social.idol;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeResponse;
import com.ixrivex.android.apis.bean.ImgItemNew;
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
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

/**
 * Holds only static members (the holder type, the binding routine and the praise task), so callers
 * use it without creating an instance.
 */
public class MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhotoMulti {
	
	/**
	 * Log tag passed as the first argument to every Logger.LOG call in the class, including the
	 * calls inside the anonymous listeners and image callbacks.
	 */
	public static final String TAG = "MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhotoMulti";


	// ViewHolder Class
	public static class HomePageNewPhotoMultiViewHolder {
		
		/**
		 * Plain field bag with no logic. convert reads these fields but never assigns them, so
		 * each field that convert touches must already point at an inflated view, or the call
		 * fails with a NullPointerException at first use.
		 */
		public RelativeLayout rootviewRelativeLayout; // 根视图
		public LinearLayout publishTimeLinearLayout; // 时间和操作
		public TextView publishTimeTextView; // 时间
		public RelativeLayout publishTitleRelativeLayout; // 头像名字认证信息
		public RoundedImageView userHeadIdolImageView; // 头像
		public TextView publishIdolnameTextView; //  姓名
		public TextView publishFromTextView; // 来自
		public RelativeLayout publishTitleRightRelativeLayout;
		public ImageView publishLinkImageView;
		public TextView publishLinkTextView;
		public LinearLayout publishstateLinearLayout; // 状态列表 
		public RelativeLayout publishstateRelativeLayout;
		public TextView publishcontentTextView; // 状态内容
		public View lineBottomView; // 状态底部分割线1
		/**
		 * The grid fields share one naming scheme: Top, Middle and Bottom are rows, and Left,
		 * Middle and Right are columns. convert fills them row by row, so TopLeft is image 0,
		 * MiddleMiddle is image 4 and BottomRight is image 8. Each cell has three views: the
		 * RelativeLayout that takes taps and is hidden when the cell is empty, the ImageView that
		 * gets the photo, and a gif ImageView shown only for URLs ending in gif.
		 */
		public RelativeLayout publishPhotoRelativeLayout;// 图片行
		public LinearLayout publishPhotoTopLinearLayout;// 第一行图片
		public RelativeLayout publishPhotoTopLeftRelativeLayout;// 左上图片
		public RelativeLayout publishPhotoTopMiddleRelativeLayout;// 中上图片
		public RelativeLayout publishPhotoTopRightRelativeLayout;// 右上图片
		public ImageView publishPhotoTopLeftImageView;// 左上图片
		public ImageView publishPhotoTopMiddleImageView;// 中上图片
		public ImageView publishPhotoTopRightImageView;// 右上图片
		public ImageView publishPhotoTopLeftGifImageView;// 左上gif图片
		public ImageView publishPhotoTopMiddleGifImageView;// 中上gif图片
		public ImageView publishPhotoTopRightGifImageView;// 右上gif图片
		/**
		 * Row containers are shown or set GONE by image count: the middle row appears only with
		 * four or more images and the bottom row only with seven or more.
		 */
		public LinearLayout publishPhotoMiddleLinearLayout;// 第二行图片
		public RelativeLayout publishPhotoMiddleLeftRelativeLayout;// 左中图片
		public RelativeLayout publishPhotoMiddleMiddleRelativeLayout;// 正中图片
		public RelativeLayout publishPhotoMiddleRightRelativeLayout;// 右中图片
		public ImageView publishPhotoMiddleLeftImageView;// 左中图片
		public ImageView publishPhotoMiddleMiddleImageView;// 正中图片
		public ImageView publishPhotoMiddleRightImageView;// 右中图片
		public ImageView publishPhotoMiddleLeftGifImageView;// 左中gif图片
		public ImageView publishPhotoMiddleMiddleGifImageView;// 正中gif图片
		public ImageView publishPhotoMiddleRightGifImageView;// 右中gif图片
		public LinearLayout publishPhotoBottomLinearLayout;// 第三行图片
		public RelativeLayout publishPhotoBottomLeftRelativeLayout;// 左下图片
		public RelativeLayout publishPhotoBottomMiddleRelativeLayout;// 中下图片
		public RelativeLayout publishPhotoBottomRightRelativeLayout;// 右下图片
		public ImageView publishPhotoBottomLeftImageView;// 左下图片
		public ImageView publishPhotoBottomMiddleImageView;// 中下图片
		public ImageView publishPhotoBottomRightImageView;// 右下图片
		public ImageView publishPhotoBottomLeftGifImageView;// 左下gif图片
		public ImageView publishPhotoBottomMiddleGifImageView;// 中下gif图片
		public ImageView publishPhotoBottomRightGifImageView;// 右下gif图片
		public LinearLayout publishLinkLinearLayout; // 链接边框1
		/**
		 * The share, comment and praise rows. convert attaches tap handlers to the LinearLayouts
		 * and writes counts into the TextViews. Of the three icons, it swaps only the praise
		 * ImageView, choosing between two drawables by whether the entry is marked as already
		 * praised.
		 */
		public LinearLayout publishshareLinearLayout; // 分享
		public ImageView publishshareNumImageView; // 图标分享
		public TextView publishshareNumTextView; // 分享数数字
		public LinearLayout publishcomLinearLayout; // 评论
		public ImageView publishcomNumImageView; // 评论图标
		public TextView publishcomNumTextView; // 评论数字
		public LinearLayout publishZanLinearLayout; // 点赞
		public ImageView publishZanNumImageView; // 点赞图标
		public TextView publishZanNumTextView; // 点赞数字
		public TextView feedTypeTextView; // 微博，ins，twitter
		
	}
	
	
	/*****************************************idolsocial动态数据相关*************************Start*********************************/
	public static void convert(Context context, 
			HomePageNewPhotoMultiViewHolder holder, MainPersonalStarsocialIdolPageFragment mainPersonalStarsocialIdolPageFragment, final MainFoundsocialDetailItem mainFoundsocialDetailItem,final int photoWidth,final int photoHeight, final String sysTime, final boolean isBusy) {

		// Called once per row bind. photoWidth and photoHeight are applied to all nine photo
		// ImageViews whether or not a photo fills the cell. sysTime is the reference time for the
		// relative publish time, and isBusy is passed unchanged to every image load. The item must
		// be non-null: its fields are read right after this logging with no check.
		Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++convert mainPersonalStarsocialIdolPageFragment ==" + mainPersonalStarsocialIdolPageFragment);
		Logger.LOG(TAG, ">>>>>>++++++convert homePageStarUnofficialListItem ==" + mainFoundsocialDetailItem);
		Logger.LOG(TAG, ">>>>>>++++++convert photoWidth ==" + photoWidth);
		Logger.LOG(TAG, ">>>>>>++++++convert photoHeight ==" + photoHeight);
		Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime);
		Logger.LOG(TAG, ">>>>>>++++++convert isBusy ==" + isBusy);
		
		
		// dataid is captured by the praise handler and dataType by the share handler; both come
		// from the outer item, not from the nested IdolFeed.
		String dataid = mainFoundsocialDetailItem.get_id();
		String dataType = mainFoundsocialDetailItem.getType();
		Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid);
		Logger.LOG(TAG, ">>>>>>++++++dataType ==" + dataType);
		
		
		//发布时间
		String add_time = mainFoundsocialDetailItem.getAdd_time();
		// Raw add time string. Further down it is passed, together with sysTime and the time
		// TextView, to StringUtil.publishTimeFriendlyTimeBefor.
		Logger.LOG(TAG, ">>>>>>++++++public_time ==" + add_time);
		
		// The star may be null. A null star gives the default avatar and an invisible name, and it
		// skips the click statistics call. The praise helper still receives it as it is.
		StarInfoListItem starInfoListItem = mainFoundsocialDetailItem.getStar();
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);
		
		// Of the thirteen per-platform payloads read here, only the idol message (idolFeed)
		// affects the views or the click handling; the other twelve are read only so they can be
		// logged.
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
		IdolFeed idolFeed = mainFoundsocialDetailItem.getData_idol_message();
		
		// The counters feed the text beside each action, and isattituded picks the praise icon
		// state further down; viewNum and itemType are only logged.
		int shareNum = mainFoundsocialDetailItem.getShare_num();
		int viewNum = mainFoundsocialDetailItem.getView_num();
		int commentNum = mainFoundsocialDetailItem.getComment_num();
		int attitude = mainFoundsocialDetailItem.getAttitude();
		int isattituded = mainFoundsocialDetailItem.getIsattituded();
		// Final, and captured by the share listener, which passes it as the last argument to the
		// fragment's share task.
		final String shareUrl = mainFoundsocialDetailItem.getShare_url();
		int itemType = mainFoundsocialDetailItem.getItemType();
		
		Logger.LOG(TAG, ">>>>>>++++++weiboNew ==" + weiboNew);
		Logger.LOG(TAG, ">>>>>>++++++weiboLike ==" + weiboLike);
		Logger.LOG(TAG, ">>>>>>++++++weiboaddFollow ==" + weiboaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++weiboTop ==" + weiboTop);
		Logger.LOG(TAG, ">>>>>>++++++weiboHuati ==" + weiboHuati);
		Logger.LOG(TAG, ">>>>>>++++++weiboSearch ==" + weiboSearch);
		Logger.LOG(TAG, ">>>>>>++++++instagramNew ==" + instagramNew);
		Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow ==" + instagramaddFollow);
		Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow ==" + instagramcancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++twitterNew ==" + twitterNew);
		Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow ==" + twitteraddFollow);
		Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow ==" + twittercancelFollow);
		Logger.LOG(TAG, ">>>>>>++++++idolFeed ==" + idolFeed);
		
		Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + shareNum);
		Logger.LOG(TAG, ">>>>>>++++++viewNum ==" + viewNum);
		Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum);
		Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude);
		Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded);
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
		
		// 事件监听
		// 根布局跳转帖子详情
		holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			// Tapping anywhere on the row opens the detail screen only when the entry has idol
			// message data; otherwise the tap only logs. The jump runs first and the statistics
			// call runs after it inside a try block. An exception from the statistics call is
			// therefore printed and neither undoes the navigation nor reaches the click
			// dispatcher. The constant 3 is passed to IdolUtilstatistical as it is.
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
				if (idolFeed != null) {
					Logger.LOG(TAG, ">>>>>>++++++idolFeed != null>>>>>>");
					// 进入主页面动态详情
					JumpUtil.jumpToMainFoundsocialDetailWithData(context,mainFoundsocialDetailItem, false);
					try {
						// The statistics call needs a star; when the star is null this call is
						// skipped and only the jump above takes effect.
						if (mainFoundsocialDetailItem != null&&starInfoListItem!=null) {
							IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem,starInfoListItem,3);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolFeed == null>>>>>>");
				}
			}
		});
		// 评论整行
		holder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {

			// The comment row repeats the root row's behaviour step for step. A tap on the comment
			// count opens the same detail screen with the same false flag and makes the same
			// statistics call with the same arguments.
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishcomLinearLayout onClickListener>>>>");
				if (idolFeed != null) {
					Logger.LOG(TAG, ">>>>>>++++++idolFeed != null>>>>>>");
					// 进入主页面动态详情
					JumpUtil.jumpToMainFoundsocialDetailWithData(context,mainFoundsocialDetailItem, false);
					try {
						if (mainFoundsocialDetailItem != null&&starInfoListItem!=null) {
							IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem,starInfoListItem,3);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolFeed == null>>>>>>");
				}
			}
		});
		// 链接整行
		holder.publishLinkLinearLayout.setOnClickListener(new View.OnClickListener() {
			// Registering this listener replaces any listener the view held from an earlier bind.
			// A tap here writes a log line and does nothing else.
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishLinkLinearLayout onClickListener>>>>");

			}
		});

		// Everything below depends on idolFeed. When it is null, only the three listeners above
		// are refreshed; every other view in the holder, including the praise and share handlers,
		// is left untouched by this call.
		if (idolFeed != null) {
			Logger.LOG(TAG, ">>>>>>++++++idolFeed != null>>>>>>");

			// Final locals so the anonymous praise listener can capture this holder's exact icon
			// and count views. They are handed to the helper together with the star, the item and
			// dataid.
			final ImageView inlineAppreciateImageView = holder.publishZanNumImageView;
			final TextView inlineAppreciateTextView = holder.publishZanNumTextView;
			// 点赞item
			holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
					// Each tap passes the values captured at bind time. A holder rebound to a
					// different entry gets a new listener carrying that entry's values, which
					// replaces this one.
					MainPersonalStarsocialIdolPageFragmentAdapterHelperUtil.startIdolsocialFeedPraise(inlineAppreciateImageView, inlineAppreciateTextView,starInfoListItem, mainFoundsocialDetailItem, dataid);
				}
			});

			// 分享item
			holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
				// Sharing is handed to the owning fragment, which receives the type, the item,
				// null as its third argument and the item's share URL. The fragment reference is
				// captured by the listener.
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
					mainPersonalStarsocialIdolPageFragment.startInitMobshareFeedTask(dataType,mainFoundsocialDetailItem, null, shareUrl);
					

				}
			});

			// Avatar rule: the logo URL is used only when the star exists and the URL is non-null,
			// non-empty and not the text null in any letter case. In every other case no remote
			// load starts; R.drawable.idol_photo_loading_default_black40 is handed to
			// cacheResourceImage for the avatar view instead.
			if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());
				// 头像
				String photoUrl = starInfoListItem.getLogo_img();
				if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					// The factory's default image and error image are the same drawable, so a
					// pending load and a failed load look alike. The tag built from the URL is
					// stored on the view before load, because load receives only the view and
					// isBusy, and the view is the only thing that carries the URL into it.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(photoUrl, context);
					holder.userHeadIdolImageView.setTag(imageTag);

					IdolApplication.getImageLoader().getLoader().load(holder.userHeadIdolImageView, isBusy);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					// 头像
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
				// 头像
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
			}

			// A missing or blank name, or the literal null, makes the name INVISIBLE rather than
			// GONE, so the header keeps the space the name would use.
			if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
				// 偶像名字姓名
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setText(starInfoListItem.getName());
				holder.publishIdolnameTextView.setVisibility(View.VISIBLE);

			} else {
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
				holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
			}

			
			// Text rule: content is shown only when it is non-null, non-empty and not the literal
			// null. Short text is shown whole; longer text is cut and given a read-more tail. Both
			// paths use BrowserUtil with 0 as the last argument but call different methods:
			// extractMentionToLink for whole text and extractMentionToLinksocial for cut text.
			if (idolFeed != null && idolFeed.getContent() != null&& !idolFeed.getContent().equalsIgnoreCase("") && !idolFeed.getContent().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++content !=null>>>>>>");
				// Boundary: text of exactly 140 characters, measured by String.length, is still
				// shown whole; 141 characters takes the cut path.
				if(idolFeed!=null&&idolFeed.getContent()!=null&&idolFeed.getContent().length()<=140){//没有全文
					Logger.LOG(TAG, ">>>>>>++++++idolFeed.getContent.length <= 140>>>>>>");
					BrowserUtil.extractMentionToLink(holder.publishcontentTextView,idolFeed.getContent(),0);
					holder.publishcontentTextView.setVisibility(View.VISIBLE);
				}else{//截断并提示查看全文
					Logger.LOG(TAG, ">>>>>>++++++text.length > 140>>>>>>");
					// Example: a 200-character post goes to StringUtil.cutLenWithoutFooter with
					// limit 140. Its result is followed by three dots and the literal 查看全文>, which
					// the line's own comment marks as the prompt to view the full text.
					String contentShow=StringUtil.cutLenWithoutFooter(idolFeed.getContent(), 140)+"..."+"查看全文>";
					BrowserUtil.extractMentionToLinksocial(holder.publishcontentTextView,contentShow,0);
					holder.publishcontentTextView.setVisibility(View.VISIBLE);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++text ==null>>>>>>");
				// GONE, unlike the INVISIBLE name, removes the text area completely, so a post
				// without text leaves no empty gap between the header and the photos.
				holder.publishcontentTextView.setVisibility(View.GONE);
			}

			
			// The time TextView is handed to the helper together with add_time and sysTime;
			// convert does not set that view's text itself.
			StringUtil.publishTimeFriendlyTimeBefor(add_time,sysTime,holder.publishTimeTextView);

			
			
			// Nine slot variables start null. The branch chain below assigns images to them in
			// row-major order, and any slot still null later hides its cell.
			ImgItemNew imgItemwithTopLeft=null;
			ImgItemNew imgItemwithTopMiddle=null;
			ImgItemNew imgItemwithTopRight=null;
			ImgItemNew imgItemwithMiddleLeft=null;
			ImgItemNew imgItemwithMiddleMiddle=null;
			ImgItemNew imgItemwithMiddleRight=null;
			ImgItemNew imgItemwithBottomLeft=null;
			ImgItemNew imgItemwithBottomMiddle=null;
			ImgItemNew imgItemwithBottomRight=null;
			// The branches test counts from 9 downward, so the first match decides. Example: with
			// 5 images, TopLeft through MiddleMiddle are filled, the top and middle rows are shown
			// and the bottom row is set GONE. With 12 images, the first branch takes only indices
			// 0 to 8, while the gallery still gets the whole array. A null or empty array reaches
			// the last branch, which only logs: row visibility stays unchanged and all nine cells
			// are hidden below.
			ImgItemNew[] imgItem=idolFeed.getImages();
			if (imgItem != null && imgItem.length>=9) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItem.length);
				imgItemwithTopLeft=imgItem[0];
				imgItemwithTopMiddle=imgItem[1];
				imgItemwithTopRight=imgItem[2];
				imgItemwithMiddleLeft=imgItem[3];
				imgItemwithMiddleMiddle=imgItem[4];
				imgItemwithMiddleRight=imgItem[5];
				imgItemwithBottomLeft=imgItem[6];
				imgItemwithBottomMiddle=imgItem[7];
				imgItemwithBottomRight=imgItem[8];
				// Seven to nine images need all three rows. Cells past the count are hidden one by
				// one further down with INVISIBLE, so the filled cells keep their column
				// positions.
				holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoBottomLinearLayout.setVisibility(View.VISIBLE);
			}else if(imgItem != null && imgItem.length>=8){
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItem.length);
				imgItemwithTopLeft=imgItem[0];
				imgItemwithTopMiddle=imgItem[1];
				imgItemwithTopRight=imgItem[2];
				imgItemwithMiddleLeft=imgItem[3];
				imgItemwithMiddleMiddle=imgItem[4];
				imgItemwithMiddleRight=imgItem[5];
				imgItemwithBottomLeft=imgItem[6];
				imgItemwithBottomMiddle=imgItem[7];
				holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoBottomLinearLayout.setVisibility(View.VISIBLE);
			}else if(imgItem != null && imgItem.length>=7){
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItem.length);
				imgItemwithTopLeft=imgItem[0];
				imgItemwithTopMiddle=imgItem[1];
				imgItemwithTopRight=imgItem[2];
				imgItemwithMiddleLeft=imgItem[3];
				imgItemwithMiddleMiddle=imgItem[4];
				imgItemwithMiddleRight=imgItem[5];
				imgItemwithBottomLeft=imgItem[6];
				holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoBottomLinearLayout.setVisibility(View.VISIBLE);
			}else if(imgItem != null && imgItem.length>=6){
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItem.length);
				imgItemwithTopLeft=imgItem[0];
				imgItemwithTopMiddle=imgItem[1];
				imgItemwithTopRight=imgItem[2];
				imgItemwithMiddleLeft=imgItem[3];
				imgItemwithMiddleMiddle=imgItem[4];
				imgItemwithMiddleRight=imgItem[5];
				holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
			}else if(imgItem != null && imgItem.length>=5){
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItem.length);
				imgItemwithTopLeft=imgItem[0];
				imgItemwithTopMiddle=imgItem[1];
				imgItemwithTopRight=imgItem[2];
				imgItemwithMiddleLeft=imgItem[3];
				imgItemwithMiddleMiddle=imgItem[4];
				holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
			}else if(imgItem != null && imgItem.length>=4){
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItem.length);
				imgItemwithTopLeft=imgItem[0];
				imgItemwithTopMiddle=imgItem[1];
				imgItemwithTopRight=imgItem[2];
				imgItemwithMiddleLeft=imgItem[3];
				holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
			}else if(imgItem != null && imgItem.length>=3){
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItem.length);
				imgItemwithTopLeft=imgItem[0];
				imgItemwithTopMiddle=imgItem[1];
				imgItemwithTopRight=imgItem[2];
				holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoMiddleLinearLayout.setVisibility(View.GONE);
				holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
			}else if(imgItem != null && imgItem.length>=2){
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItem.length);
				imgItemwithTopLeft=imgItem[0];
				imgItemwithTopMiddle=imgItem[1];
				holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoMiddleLinearLayout.setVisibility(View.GONE);
				holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
			}else if(imgItem != null && imgItem.length>=1){
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItem.length);
				imgItemwithTopLeft=imgItem[0];
				holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
				holder.publishPhotoMiddleLinearLayout.setVisibility(View.GONE);
				holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size error++++++");
			}
			
			// Final copy of the whole image array for the nine cell listeners. Each cell passes
			// its row-major index to JumpUtil.jumpToImageGalleryIdolFeed, from 1 for TopMiddle to
			// 8 for BottomRight; TopLeft calls the overload without an index. Listeners are
			// attached even to cells that end up hidden, but an INVISIBLE view receives no taps.
			final ImgItemNew[] tempimgItem=imgItem;
			holder.publishPhotoTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopLeftRelativeLayout onClick>>>>>>");
					JumpUtil.jumpToImageGalleryIdolFeed(tempimgItem);
				}
			});
			holder.publishPhotoTopMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopMiddleRelativeLayout onClick>>>>>>");
					JumpUtil.jumpToImageGalleryIdolFeed(tempimgItem,1);
				}
			});
			holder.publishPhotoTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopRightRelativeLayout onClick>>>>>>");
					JumpUtil.jumpToImageGalleryIdolFeed(tempimgItem,2);
				}
			});
			// Middle-row cells open the gallery at indices 3, 4 and 5. They can be tapped only
			// when four or more images made the row visible.
			holder.publishPhotoMiddleLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleLeftRelativeLayout onClick>>>>>>");
					JumpUtil.jumpToImageGalleryIdolFeed(tempimgItem,3);
				}
			});
			holder.publishPhotoMiddleMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleMiddleRelativeLayout onClick>>>>>>");
					JumpUtil.jumpToImageGalleryIdolFeed(tempimgItem,4);
				}
			});
			holder.publishPhotoMiddleRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleRightRelativeLayout onClick>>>>>>");
					JumpUtil.jumpToImageGalleryIdolFeed(tempimgItem,5);
				}
			});
			// Bottom-row cells open the gallery at indices 6, 7 and 8. They can be tapped only
			// when seven or more images made the row visible.
			holder.publishPhotoBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomLeftRelativeLayout onClick>>>>>>");
					JumpUtil.jumpToImageGalleryIdolFeed(tempimgItem,6);
				}
			});
			holder.publishPhotoBottomMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomMiddleRelativeLayout onClick>>>>>>");
					JumpUtil.jumpToImageGalleryIdolFeed(tempimgItem,7);
				}
			});
			holder.publishPhotoBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomRightRelativeLayout onClick>>>>>>");
					JumpUtil.jumpToImageGalleryIdolFeed(tempimgItem,8);
				}
			});
			
			// Each of the nine cell blocks below follows the same steps; this one binds image 0. A
			// cell counts as filled only when its ImgItemNew and that item's getMiddle() result
			// are both non-null, and only the URL of the middle variant is loaded. A filled cell
			// is sized to photoWidth by photoHeight and shown. It then either loads its URL or,
			// when the URL is empty, shows the black60 placeholder with the gif badge hidden.
			if (imgItemwithTopLeft!=null&&imgItemwithTopLeft.getMiddle()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithTopLeft !=null++++++");
				String imgItemUrl = imgItemwithTopLeft.getMiddle().getUrl();
				ImageView aImageView = holder.publishPhotoTopLeftImageView;
				ImageView aImageViewGif = holder.publishPhotoTopLeftGifImageView;
				// The params object is changed in place and then set back. setLayoutParams makes
				// the view request a new layout with the new size, so without it a reused view
				// could keep an older size.
				ViewGroup.LayoutParams photolayoutParams = aImageView.getLayoutParams();
					photolayoutParams.width = photoWidth;
					photolayoutParams.height = photoHeight;
					aImageView.setLayoutParams(photolayoutParams);
					// The container is shown as well as the image, because the container carries
					// the tap listener and may have been hidden by an earlier bind.
					holder.publishPhotoTopLeftImageView.setVisibility(View.VISIBLE);
					holder.publishPhotoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
					
					// The URL test matches the avatar test: non-null, non-empty and not the text
					// null in any letter case.
					if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");
						if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							if(imgItemUrl!=null){
								// Gif badge rule: the URL must end with exactly gif or GIF.
								// pic.gif and pic.GIF show the badge; pic.Gif and pic.gif?x=1 do
								// not. Every path through a cell sets the badge's visibility, so a
								// badge left from an earlier bind is always overwritten.
								if(imgItemUrl.endsWith("gif")||imgItemUrl.endsWith("GIF")){
									aImageViewGif.setVisibility(View.VISIBLE);
								}else{
									aImageViewGif.setVisibility(View.INVISIBLE);
								}
							}else{
								aImageViewGif.setVisibility(View.INVISIBLE);
							}
							// Photo cells use R.drawable.idol_photo_loading_default_black60 as
							// both the loading and the error image, in place of the black40
							// drawable used for the avatar.
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
							ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
							aImageView.setTag(imageTag);
							
							// This load passes a listener that only logs. It reads back the
							// ImageTag set just above, and its log text names the status codes 1
							// to 4; any other status logs just the number. Nothing in the view is
							// changed in the callback.
							IdolApplication.getImageLoader().getLoader().load(aImageView, isBusy, new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + imageTag.getUrl());
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							aImageViewGif.setVisibility(View.INVISIBLE);
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");
						aImageViewGif.setVisibility(View.INVISIBLE);
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
					}
			} else {
				// Empty cell: the ImageView still gets the full photoWidth by photoHeight size,
				// and the cell, image and badge become INVISIBLE rather than GONE, so the filled
				// cells keep their positions. Example: with two images, the top row shows cells 0
				// and 1 and a sized but invisible third cell. The placeholder drawable is also
				// handed to cacheResourceImage for this view.
				ViewGroup.LayoutParams photolayoutParams = holder.publishPhotoTopLeftImageView.getLayoutParams();
				photolayoutParams.width = photoWidth;
				photolayoutParams.height = photoHeight;
				holder.publishPhotoTopLeftImageView.setLayoutParams(photolayoutParams);
				// 图片IMAGE
				holder.publishPhotoTopLeftImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoTopLeftRelativeLayout.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoTopLeftImageView),R.drawable.idol_photo_loading_default_black60);
			}

			// Cell for image 1, top row, middle column; filled for two or more images, with the
			// same steps as image 0.
			if (imgItemwithTopMiddle!=null&&imgItemwithTopMiddle.getMiddle()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithTopMiddle !=null++++++");
				String imgItemUrl = imgItemwithTopMiddle.getMiddle().getUrl();
				ImageView aImageView = holder.publishPhotoTopMiddleImageView;
				ImageView aImageViewGif = holder.publishPhotoTopMiddleGifImageView;
				RelativeLayout aRelativeLayout = holder.publishPhotoTopMiddleRelativeLayout;
				ViewGroup.LayoutParams photolayoutParams = aImageView.getLayoutParams();
					photolayoutParams.width = photoWidth;
					photolayoutParams.height = photoHeight;
					aImageView.setLayoutParams(photolayoutParams);
					holder.publishPhotoTopMiddleImageView.setVisibility(View.VISIBLE);
					holder.publishPhotoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
					
					if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");
						if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							if(imgItemUrl!=null){
								if(imgItemUrl.endsWith("gif")||imgItemUrl.endsWith("GIF")){
									aImageViewGif.setVisibility(View.VISIBLE);
								}else{
									aImageViewGif.setVisibility(View.INVISIBLE);
								}
							}else{
								aImageViewGif.setVisibility(View.INVISIBLE);
							}
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
							ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
							aImageView.setTag(imageTag);
							
							IdolApplication.getImageLoader().getLoader().load(aImageView, isBusy, new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + imageTag.getUrl());
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							aImageViewGif.setVisibility(View.INVISIBLE);
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");
						aImageViewGif.setVisibility(View.INVISIBLE);
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
					}
			} else {
				ViewGroup.LayoutParams photolayoutParams = holder.publishPhotoTopMiddleImageView.getLayoutParams();
				photolayoutParams.width = photoWidth;
				photolayoutParams.height = photoHeight;
				holder.publishPhotoTopMiddleImageView.setLayoutParams(photolayoutParams);
				// 图片IMAGE
				holder.publishPhotoTopMiddleImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoTopMiddleImageView),R.drawable.idol_photo_loading_default_black60);
			}

			// Cell for image 2, the last one in the top row; filled only when there are three or
			// more images.
			if (imgItemwithTopRight!=null&&imgItemwithTopRight.getMiddle()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithTopRight !=null++++++");
				String imgItemUrl = imgItemwithTopRight.getMiddle().getUrl();
				ImageView aImageView = holder.publishPhotoTopRightImageView;
				ImageView aImageViewGif = holder.publishPhotoTopRightGifImageView;
				RelativeLayout aRelativeLayout = holder.publishPhotoTopRightRelativeLayout;
					ViewGroup.LayoutParams photolayoutParams = aImageView.getLayoutParams();
					photolayoutParams.width = photoWidth;
					photolayoutParams.height = photoHeight;
					aImageView.setLayoutParams(photolayoutParams);
					holder.publishPhotoTopRightImageView.setVisibility(View.VISIBLE);
					holder.publishPhotoTopRightRelativeLayout.setVisibility(View.VISIBLE);
					
					if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");
						if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							if(imgItemUrl!=null){
								if(imgItemUrl.endsWith("gif")||imgItemUrl.endsWith("GIF")){
									aImageViewGif.setVisibility(View.VISIBLE);
								}else{
									aImageViewGif.setVisibility(View.INVISIBLE);
								}
							}else{
								aImageViewGif.setVisibility(View.INVISIBLE);
							}
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
							ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
							aImageView.setTag(imageTag);
							
							IdolApplication.getImageLoader().getLoader().load(aImageView, isBusy, new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + imageTag.getUrl());
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							aImageViewGif.setVisibility(View.INVISIBLE);
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");
						aImageViewGif.setVisibility(View.INVISIBLE);
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
					}
			} else {
				ViewGroup.LayoutParams photolayoutParams = holder.publishPhotoTopRightImageView.getLayoutParams();
				photolayoutParams.width = photoWidth;
				photolayoutParams.height = photoHeight;
				holder.publishPhotoTopRightImageView.setLayoutParams(photolayoutParams);
				// 图片IMAGE
				holder.publishPhotoTopRightImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoTopRightRelativeLayout.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoTopRightImageView), R.drawable.idol_photo_loading_default_black60);
			}

			
			
			// Cell for image 3, the first of the middle row. It is filled only for four or more
			// images; with three images it stays empty inside a row that is GONE.
			if (imgItemwithMiddleLeft!=null&&imgItemwithMiddleLeft.getMiddle()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithMiddleLeft !=null++++++");
				String imgItemUrl = imgItemwithMiddleLeft.getMiddle().getUrl();
				ImageView aImageView = holder.publishPhotoMiddleLeftImageView;
				ImageView aImageViewGif = holder.publishPhotoMiddleLeftGifImageView;
				RelativeLayout aRelativeLayout = holder.publishPhotoMiddleLeftRelativeLayout;
					ViewGroup.LayoutParams photolayoutParams = aImageView.getLayoutParams();
					photolayoutParams.width = photoWidth;
					photolayoutParams.height = photoHeight;
					aImageView.setLayoutParams(photolayoutParams);
					holder.publishPhotoMiddleLeftImageView.setVisibility(View.VISIBLE);
					holder.publishPhotoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
					if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");
						if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							if(imgItemUrl!=null){
								if(imgItemUrl.endsWith("gif")||imgItemUrl.endsWith("GIF")){
									aImageViewGif.setVisibility(View.VISIBLE);
								}else{
									aImageViewGif.setVisibility(View.INVISIBLE);
								}
							}else{
								aImageViewGif.setVisibility(View.INVISIBLE);
							}
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
							ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
							aImageView.setTag(imageTag);
							IdolApplication.getImageLoader().getLoader().load(aImageView, isBusy, new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + imageTag.getUrl());
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							aImageViewGif.setVisibility(View.INVISIBLE);
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");
						aImageViewGif.setVisibility(View.INVISIBLE);
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
					}
			} else {
				ViewGroup.LayoutParams photolayoutParams = holder.publishPhotoMiddleLeftImageView.getLayoutParams();
				photolayoutParams.width = photoWidth;
				photolayoutParams.height = photoHeight;
				holder.publishPhotoMiddleLeftImageView.setLayoutParams(photolayoutParams);
				// 图片IMAGE
				holder.publishPhotoMiddleLeftImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoMiddleLeftImageView), R.drawable.idol_photo_loading_default_black60);
			}

			// Cell for image 4, the centre of the grid; filled for five or more images.
			if (imgItemwithMiddleMiddle!=null&&imgItemwithMiddleMiddle.getMiddle()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithMiddleMiddle !=null++++++");
				String imgItemUrl = imgItemwithMiddleMiddle.getMiddle().getUrl();
				ImageView aImageView = holder.publishPhotoMiddleMiddleImageView;
				ImageView aImageViewGif = holder.publishPhotoMiddleMiddleGifImageView;
				RelativeLayout aRelativeLayout = holder.publishPhotoMiddleMiddleRelativeLayout;
					ViewGroup.LayoutParams photolayoutParams = aImageView.getLayoutParams();
					photolayoutParams.width = photoWidth;
					photolayoutParams.height = photoHeight;
					aImageView.setLayoutParams(photolayoutParams);
					holder.publishPhotoMiddleMiddleImageView.setVisibility(View.VISIBLE);
					holder.publishPhotoMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
					
					if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");
						if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							if(imgItemUrl!=null){
								if(imgItemUrl.endsWith("gif")||imgItemUrl.endsWith("GIF")){
									aImageViewGif.setVisibility(View.VISIBLE);
								}else{
									aImageViewGif.setVisibility(View.INVISIBLE);
								}
							}else{
								aImageViewGif.setVisibility(View.INVISIBLE);
							}
							
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
							ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
							aImageView.setTag(imageTag);
							IdolApplication.getImageLoader().getLoader().load(aImageView, isBusy, new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + imageTag.getUrl());
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							aImageViewGif.setVisibility(View.INVISIBLE);
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
						aImageViewGif.setVisibility(View.INVISIBLE);
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
					}
			} else {
				ViewGroup.LayoutParams photolayoutParams = holder.publishPhotoMiddleMiddleImageView.getLayoutParams();
				photolayoutParams.width = photoWidth;
				photolayoutParams.height = photoHeight;
				holder.publishPhotoMiddleMiddleImageView.setLayoutParams(photolayoutParams);
				// 图片IMAGE
				holder.publishPhotoMiddleMiddleImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoMiddleMiddleImageView), R.drawable.idol_photo_loading_default_black60);
			}

			// Cell for image 5, closing the middle row; filled only with six or more images.
			if (imgItemwithMiddleRight!=null&&imgItemwithMiddleRight.getMiddle()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithMiddleRight !=null++++++");
				String imgItemUrl = imgItemwithMiddleRight.getMiddle().getUrl();
				ImageView aImageView = holder.publishPhotoMiddleRightImageView;
				ImageView aImageViewGif = holder.publishPhotoMiddleRightGifImageView;
				RelativeLayout aRelativeLayout = holder.publishPhotoMiddleRightRelativeLayout;
					ViewGroup.LayoutParams photolayoutParams = aImageView.getLayoutParams();
					photolayoutParams.width = photoWidth;
					photolayoutParams.height = photoHeight;
					aImageView.setLayoutParams(photolayoutParams);
					holder.publishPhotoMiddleRightImageView.setVisibility(View.VISIBLE);
					holder.publishPhotoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
					
					if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");
						if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							if(imgItemUrl!=null){
								if(imgItemUrl.endsWith("gif")||imgItemUrl.endsWith("GIF")){
									aImageViewGif.setVisibility(View.VISIBLE);
								}else{
									aImageViewGif.setVisibility(View.INVISIBLE);
								}
							}else{
								aImageViewGif.setVisibility(View.INVISIBLE);
							}
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
							ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
							aImageView.setTag(imageTag);
							
							
							IdolApplication.getImageLoader().getLoader().load(aImageView, isBusy, new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + imageTag.getUrl());
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							aImageViewGif.setVisibility(View.INVISIBLE);
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");
						aImageViewGif.setVisibility(View.INVISIBLE);
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
					}
			} else {
				ViewGroup.LayoutParams photolayoutParams = holder.publishPhotoMiddleRightImageView.getLayoutParams();
				photolayoutParams.width = photoWidth;
				photolayoutParams.height = photoHeight;
				holder.publishPhotoMiddleRightImageView.setLayoutParams(photolayoutParams);
				// 图片IMAGE
				holder.publishPhotoMiddleRightImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoMiddleRightImageView), R.drawable.idol_photo_loading_default_black60);
			}

			
			
			// Cell for image 6, the first of the bottom row. With exactly seven images it is the
			// only filled bottom cell, and cells 7 and 8 are made invisible.
			if (imgItemwithBottomLeft!=null&&imgItemwithBottomLeft.getMiddle()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithBottomLeft !=null++++++");
				String imgItemUrl = imgItemwithBottomLeft.getMiddle().getUrl();
				ImageView aImageView = holder.publishPhotoBottomLeftImageView;
				ImageView aImageViewGif = holder.publishPhotoBottomLeftGifImageView;
				RelativeLayout aRelativeLayout = holder.publishPhotoBottomLeftRelativeLayout;
					ViewGroup.LayoutParams photolayoutParams = aImageView.getLayoutParams();
					photolayoutParams.width = photoWidth;
					photolayoutParams.height = photoHeight;
					aImageView.setLayoutParams(photolayoutParams);
					holder.publishPhotoBottomLeftImageView.setVisibility(View.VISIBLE);
					holder.publishPhotoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
					if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");
						if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							if(imgItemUrl!=null){
								if(imgItemUrl.endsWith("gif")||imgItemUrl.endsWith("GIF")){
									aImageViewGif.setVisibility(View.VISIBLE);
								}else{
									aImageViewGif.setVisibility(View.INVISIBLE);
								}
							}else{
								aImageViewGif.setVisibility(View.INVISIBLE);
							}
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
							ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
							aImageView.setTag(imageTag);
							
							IdolApplication.getImageLoader().getLoader().load(aImageView, isBusy, new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + imageTag.getUrl());
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							aImageViewGif.setVisibility(View.INVISIBLE);
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");
						aImageViewGif.setVisibility(View.INVISIBLE);
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
					}
			} else {
				// 图片IMAGE
				ViewGroup.LayoutParams photolayoutParams = holder.publishPhotoBottomLeftImageView.getLayoutParams();
				photolayoutParams.width = photoWidth;
				photolayoutParams.height = photoHeight;
				holder.publishPhotoBottomLeftImageView.setLayoutParams(photolayoutParams);
				holder.publishPhotoBottomLeftImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoBottomLeftImageView), R.drawable.idol_photo_loading_default_black60);
			}

			// Cell for image 7, bottom row, middle column; filled for eight or nine images.
			if (imgItemwithBottomMiddle!=null&&imgItemwithBottomMiddle.getMiddle()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithBottomMiddle !=null++++++");
				String imgItemUrl = imgItemwithBottomMiddle.getMiddle().getUrl();
				ImageView aImageView = holder.publishPhotoBottomMiddleImageView;
				ImageView aImageViewGif = holder.publishPhotoBottomMiddleGifImageView;
				RelativeLayout aRelativeLayout = holder.publishPhotoBottomMiddleRelativeLayout;
					ViewGroup.LayoutParams photolayoutParams = aImageView.getLayoutParams();
					photolayoutParams.width = photoWidth;
					photolayoutParams.height = photoHeight;
					aImageView.setLayoutParams(photolayoutParams);
					holder.publishPhotoBottomMiddleImageView.setVisibility(View.VISIBLE);
					holder.publishPhotoBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
					
					if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");
						if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							if(imgItemUrl!=null){
								if(imgItemUrl.endsWith("gif")||imgItemUrl.endsWith("GIF")){
									aImageViewGif.setVisibility(View.VISIBLE);
								}else{
									aImageViewGif.setVisibility(View.INVISIBLE);
								}
							}else{
								aImageViewGif.setVisibility(View.INVISIBLE);
							}
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
							ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
							aImageView.setTag(imageTag);
							
							IdolApplication.getImageLoader().getLoader().load(aImageView, isBusy, new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + imageTag.getUrl());
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							aImageViewGif.setVisibility(View.INVISIBLE);
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");
						aImageViewGif.setVisibility(View.INVISIBLE);
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
					}
			} else {
				ViewGroup.LayoutParams photolayoutParams = holder.publishPhotoBottomMiddleImageView.getLayoutParams();
				photolayoutParams.width = photoWidth;
				photolayoutParams.height = photoHeight;
				holder.publishPhotoBottomMiddleImageView.setLayoutParams(photolayoutParams);
				// 图片IMAGE
				holder.publishPhotoBottomMiddleImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoBottomMiddleImageView), R.drawable.idol_photo_loading_default_black60);
			}

			// Cell for image 8, the last grid position. Images after the ninth have no cell,
			// though the array handed to the gallery still contains them.
			if (imgItemwithBottomRight!=null&&imgItemwithBottomRight.getMiddle()!=null) {
				Logger.LOG(TAG, ">>>>>>++++++imgItemwithBottomRight !=null++++++");
				String imgItemUrl = imgItemwithBottomRight.getMiddle().getUrl();
				ImageView aImageView = holder.publishPhotoBottomRightImageView;
				ImageView aImageViewGif = holder.publishPhotoBottomRightGifImageView;
				RelativeLayout aRelativeLayout = holder.publishPhotoBottomRightRelativeLayout;
					ViewGroup.LayoutParams photolayoutParams = aImageView.getLayoutParams();
					photolayoutParams.width = photoWidth;
					photolayoutParams.height = photoHeight;
					aImageView.setLayoutParams(photolayoutParams);
					holder.publishPhotoBottomRightImageView.setVisibility(View.VISIBLE);
					holder.publishPhotoBottomRightRelativeLayout.setVisibility(View.VISIBLE);
					
					if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");
						if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							if(imgItemUrl!=null){
								if(imgItemUrl.endsWith("gif")||imgItemUrl.endsWith("GIF")){
									aImageViewGif.setVisibility(View.VISIBLE);
								}else{
									aImageViewGif.setVisibility(View.INVISIBLE);
								}
							}else{
								aImageViewGif.setVisibility(View.INVISIBLE);
							}
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
							ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
							aImageView.setTag(imageTag);
							
							IdolApplication.getImageLoader().getLoader().load(aImageView, isBusy, new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(ImageView imageView, int status) {
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + imageTag.getUrl());
									if (status == 1) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									} else if (status == 2) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									} else if (status == 3) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									} else if (status == 4) {
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							aImageViewGif.setVisibility(View.INVISIBLE);
							IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
						aImageViewGif.setVisibility(View.INVISIBLE);
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(aImageView), R.drawable.idol_photo_loading_default_black60);
					}
			} else {
				// 图片IMAGE
				ViewGroup.LayoutParams photolayoutParams = holder.publishPhotoBottomRightImageView.getLayoutParams();
				photolayoutParams.width = photoWidth;
				photolayoutParams.height = photoHeight;
				holder.publishPhotoBottomRightImageView.setLayoutParams(photolayoutParams);
				holder.publishPhotoBottomRightImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
				holder.publishPhotoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoBottomRightImageView), R.drawable.idol_photo_loading_default_black60);
			}
			
			
			// Counts above zero are formatted by StringUtil.formatNum2, and zero or negative
			// counts clear the text so only the icon shows. Prefixing an empty string makes the
			// setText argument a String whatever type formatNum2 returns.
			if (shareNum > 0) {
				holder.publishshareNumTextView.setText("" + StringUtil.formatNum2(shareNum));
			} else {
				holder.publishshareNumTextView.setText("");
			}
			if (commentNum > 0) {
				holder.publishcomNumTextView.setText("" + StringUtil.formatNum2(commentNum));
			} else {
				holder.publishcomNumTextView.setText("");
			}
			if (attitude > 0) {
				holder.publishZanNumTextView.setText("" + StringUtil.formatNum2(attitude));
			} else {
				holder.publishZanNumTextView.setText("");
			}

			// Praise state: 1 shows the appreciated drawable with the red count colour, and 0
			// shows the plain drawable with the normal text colour. Any other value changes
			// neither, so the icon and colour from the previous bind stay.
			if (isattituded == 1) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciated_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
			} else if (isattituded == 0) {
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciate_large);
				holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
			}
		} else {
			// No idol message: the root, comment and link listeners set above are the only changes
			// this call makes to the holder.
			Logger.LOG(TAG, ">>>>>>++++++idolFeed == null>>>>>>");
		}
	}
	

	// /////////////idolsocial赞操作等相关/////////////////
	/**
	 * 点赞请求开始
	 */
	public static void startIdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
		// Fire-and-forget entry point. Each call creates and starts a new thread and returns at
		// once, giving the caller no result or callback, so several quick calls start several
		// independent requests.
		Logger.LOG(TAG, ">>>>>>++++++startIdolsocialDetailAttitudeDataTask>>>>>>>>>>>>>");
		IdolsocialDetailAttitudeDataTask idolsocialDetailAttitudeDataTask = new IdolsocialDetailAttitudeDataTask(starid, attitude, dataid);
		idolsocialDetailAttitudeDataTask.start();
	}

	/**
	 * 点赞请求线程
	 */
	public static class IdolsocialDetailAttitudeDataTask extends Thread {
		/**
		 * Request inputs, stored by the constructor and read by run on the worker thread when the
		 * request is built.
		 */
		private int starid;
		private String attitude;
		private String dataid;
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
		 * Stores the three inputs unchanged, with no checks, so a null attitude or dataid goes
		 * straight into the request builder.
		 */
		public IdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
			this.starid = starid;
			this.attitude = attitude;
			this.dataid = dataid;
		}
		@Override
		public void run() {
			// The thread was created without a Runnable, so Thread.run does nothing here; the work
			// is the code that follows.
			super.run();

			// Builds the request from the three stored fields through
			// IdolsocialDetailAttitudeRequest.Builder.
			IdolsocialDetailAttitudeRequest idolsocialDetailAttitudeRequest = new IdolsocialDetailAttitudeRequest.Builder(starid, attitude, dataid).create();

			// Sent through the shared RestHttpUtil instance obtained with
			// IdolApplication.getContext(). Both callbacks are empty: a response and a
			// RestException are received and dropped alike, so the caller learns nothing about the
			// outcome and no view is updated from here.
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(idolsocialDetailAttitudeRequest, new ResponseListener<IdolsocialDetailAttitudeResponse>() {

				@Override
				public void onComplete(IdolsocialDetailAttitudeResponse idolsocialDetailAttitudeResponse) {
				}

				@Override
				public void onRestException(RestException e) {
				}
			});
		}
	}
	

}
