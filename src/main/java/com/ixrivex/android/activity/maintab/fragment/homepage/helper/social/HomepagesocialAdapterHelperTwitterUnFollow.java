/*
 * Binds one social-feed entry for a Twitter unfollow to a card view: the star's avatar and name,
 * the unfollowed account's picture and name, a mention-linked content line, a relative publish
 * time, share, comment and praise counts, and the praise state. Two binding paths exist. The
 * seven-argument convert works on a pre-filled holder, loads images with the tag-based application
 * image loader and sends share taps to the passed MainFoundsocialDetail. The BaseViewHolder
 * overload copies the row's views into a HomePageTwitterUnFollowViewHolder and calls the
 * five-argument convert, which loads images with GlideManager and also wires card and comment taps
 * to navigation. In both paths nothing is rendered, and no praise or share handler is attached,
 * unless the item carries Twitter cancel-follow data; a separate static helper sends an attitude
 * request on its own background thread.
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

public class HomepagesocialAdapterHelperTwitterUnFollow {

    /**
     * Simple class name, used as the tag for every log line written here.
     */
    public final static String TAG= HomepagesocialAdapterHelperTwitterUnFollow.class.getSimpleName();


    /**
     * Binds the item on the path that has a MainFoundsocialDetail. Image views get an ImageTag and
     * are loaded through the application's tag-based loader, with isBusy passed on to each load,
     * and a missing image falls back to a bundled placeholder drawable. Share taps call
     * mainFoundsocialDetail.startInitMobshareTask and praise taps call
     * startIdolsocialDetailPraise. item and holder must be non-null, since both are dereferenced
     * before any check.
     */
    public static void convert(final Context mContext, final MainFoundsocialDetail mainFoundsocialDetail, final HomePageTwitterUnFollowViewHolder holder, final MainFoundsocialDetailItem item, final StarInfoListItem starInfoListItemtotal, String sysTime, boolean isBusy) {
        Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++convert mainFoundsocialDetail ==" + mainFoundsocialDetail);
        Logger.LOG(TAG, ">>>>>>++++++convert holder ==" + holder);
        Logger.LOG(TAG, ">>>>>>++++++convert item ==" + item);
        Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItemtotal ==" + starInfoListItemtotal);
        Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime);
        Logger.LOG(TAG, ">>>>>>++++++convert isBusy ==" + isBusy);
        // Every field of the item is read and logged up front; of these, the Twitter cancel-follow
        // payload decides whether anything is bound, and the star, add time and counters fill the
        // views.
        String dataid= item.get_id();
        String type= item.getType();
        String add_time= item.getAdd_time();
        StarInfoListItem starInfoListItem = item.getStar();
        Weibo weiboNew = item.getData_weibo_new();
        Weibo weiboLike = item.getData_weibo_like();
        WeiboFollow weiboaddFollow = item.getData_weibo_add_follow();
        Weibo weiboTop= item.getData_weibo_top();
        WeiboHuati weiboHuati= item.getData_weibo_huati();
        WeiboSearch weiboSearch= item.getData_weibo_search();

        Instagram instagramNew = item.getData_ins_new();
        InstagramFollow  instagramaddFollow= item.getData_ins_add_follow();
        InstagramFollow instagramcancelFollow= item.getData_ins_cancel_follow();
        Twitter twitterNew = item.getData_tw_new();
        TwitterFollow twitteraddFollow= item.getData_tw_add_follow();
        TwitterFollow twittercancelFollow= item.getData_tw_cancel_follow();

        int shareNum= item.getShare_num();
        int viewNum= item.getView_num();
        int commentNum= item.getComment_num();
        // isattituded selects the filled (1) or outline (0) praise icon further down, while
        // attitude is the number shown beside it.
        int attitude= item.getAttitude();
        int isattituded=item.getIsattituded();
        String shareUrl= item.getShare_url();

        int itemType= item.getItemType();


        Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid);
        Logger.LOG(TAG, ">>>>>>++++++dataType ==" + type);
        Logger.LOG(TAG, ">>>>>>++++++public_time ==" + add_time);
        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);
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

        Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + shareNum);
        Logger.LOG(TAG, ">>>>>>++++++viewNum ==" + viewNum);
        Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum);
        Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude);
        Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded);
        Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);

        // On this path the card tap only logs, so tapping the card opens nothing. The listener is
        // set before the payload check, so it replaces any earlier handler even when the payload
        // is missing.
        holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
            }
        });
        // Everything below, including the praise and share handlers, runs only when the item
        // carries Twitter cancel-follow data; otherwise the holder's views keep whatever they
        // showed before this call.
        if(twittercancelFollow!=null){
            Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow !=null>>>>>>");
            String name= twittercancelFollow.getName();
            String profile_image_url= twittercancelFollow.getProfile_image_url();
            String followers_count= twittercancelFollow.getFollowers_count();
            Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow name=="+name);
            Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow profile_image_url=="+profile_image_url);
            Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow followers_count =="+followers_count);

            // The praise icon and count views are captured in final locals so the anonymous
            // listener can pass them, with the caller's star, the item and its id, to the praise
            // helper when tapped.
            final ImageView inlineAppreciateImageView= holder.publishZanNumImageView;
            final TextView  inlineAppreciateTextView=holder.publishZanNumTextView;
            // Praise and share handlers are attached only inside this branch, so for an item
            // without the payload these views keep whatever listener they had.
            holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
                    HomepagesocialAdapterHelperUtil.startIdolsocialDetailPraise(inlineAppreciateImageView,inlineAppreciateTextView, starInfoListItemtotal, item, dataid);
                }
            });
            holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
                    mainFoundsocialDetail.startInitMobshareTask();
                }
            });
            // A value counts as present only when it is non-null, not empty and not the text null
            // in any letter case. For example, a logo of NULL is treated as missing and the
            // black40 placeholder is shown instead.
            if(starInfoListItem!=null&&starInfoListItem.getLogo_img()!=null&&!starInfoListItem.getLogo_img().equalsIgnoreCase("")&&!starInfoListItem.getLogo_img().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img =="+ starInfoListItem.getLogo_img());
                String photoUrl=starInfoListItem.getLogo_img();
                if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // The factory holds the placeholder for both loading and error. load receives
                    // only the view and isBusy, so the URL reaches the loader through the tag, and
                    // setTag must come before load.
                    ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(mContext, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag pTag = imageTagFactory.build(photoUrl, mContext);
                    holder.userHeadIdolImageView.setTag(pTag);
                    IdolApplication.getImageLoader().getLoader().load( holder.userHeadIdolImageView,isBusy);
                }else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // A missing logo puts the black40 drawable into the avatar through
                    // cacheResourceImage, so the avatar is reset to the placeholder rather than
                    // left as it was.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView),R.drawable.idol_photo_loading_default_black40 );
                }
            }else {
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView),R.drawable.idol_photo_loading_default_black40 );
            }
            // The star name uses the same presence test. When it is absent the name view becomes
            // INVISIBLE, which keeps its space in the layout, unlike the GONE used for the content
            // line.
            if(starInfoListItem!=null&&starInfoListItem.getName()!=null&&!starInfoListItem.getName().equalsIgnoreCase("")&&!starInfoListItem.getName().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                String name_content= starInfoListItem.getName();
                holder.publishIdolnameTextView.setText(name_content);
                holder.publishIdolnameTextView.setVisibility(View.VISIBLE);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
            }
            if(profile_image_url!=null&&!profile_image_url.equalsIgnoreCase("")&&!profile_image_url.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++profile_image_url !=null>>>>>>");
                String icon_url=profile_image_url;
                if(icon_url!=null&&icon_url.startsWith("https://")){
                    icon_url=icon_url.replace("https://","http://");
                }
                // The account picture uses the larger black60 placeholder while loading and on
                // error, while the star avatar uses black40.
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(mContext, R.drawable.idol_photo_loading_default_black60);
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                ImageTag pTag = imageTagFactory.build(icon_url, mContext);
                holder.publishcontentOriginalImageView.setTag(pTag);
                IdolApplication.getImageLoader().getLoader().load( holder.publishcontentOriginalImageView,isBusy);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++profile_image_url == null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishcontentOriginalImageView),R.drawable.idol_photo_loading_default_black60 );
            }
            // The account name is used twice: as the caption beside the picture here, and inside
            // the mention line in the next block.
            if(name!=null&&!name.equalsIgnoreCase("")&&!name.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++name !=null>>>>>>");
                String name_content= name;
                holder.publishcontentOriginalTextView.setText(name_content);
                holder.publishcontentOriginalTextView.setVisibility(View.VISIBLE);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++name ==null>>>>>>");
                holder.publishcontentOriginalTextView.setVisibility(View.INVISIBLE);
            }
            // The content line is a fixed label followed by @ and the account name; for a name abc
            // the text ends in @abc. The view and this text are handed to extractMentionToLink
            // with 0. Without a name the line is GONE and takes no space.
            if(name!=null&&!name.equalsIgnoreCase("")&&!name.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++name !=null>>>>>>");
                String name_content= name;
                BrowserUtil.extractMentionToLink(holder.publishcontentTextView, "Twitter取消关注："+"@"+name_content, 0);
                holder.publishcontentTextView.setVisibility(View.VISIBLE);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++ins_username ==null>>>>>>");
                holder.publishcontentTextView.setVisibility(View.GONE);
            }
            String mytime=add_time;
            // The relative time is derived from the item's add time against the sysTime passed by
            // the caller, and the helper writes it straight into the time view.
            StringUtil.publishTimeFriendlyTimeBefor(mytime,sysTime, holder.publishTimeTextView);

            // Each counter shows only when positive: 0 or a negative value clears the text, and a
            // positive value goes through formatNum2. The empty-string concatenation turns its
            // result into a String.
            if(shareNum>0){
                holder.publishshareNumTextView.setText("" + StringUtil.formatNum2(shareNum));
            }else {
                holder.publishshareNumTextView.setText("");
            }
            if(commentNum>0){
                holder.publishcomNumTextView.setText("" + StringUtil.formatNum2(commentNum));
            }else {
                holder.publishcomNumTextView.setText("");
            }
            if(attitude>0){
                holder.publishZanNumTextView.setText(""+StringUtil.formatNum2(attitude));
            }else {
                holder.publishZanNumTextView.setText("");
            }
            // 1 shows the filled praise icon with red text and 0 shows the outline icon with the
            // normal text color; any other value leaves both the icon and the color as they were.
            if(isattituded==1){
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),R.drawable.ic_inline_appreciated_large );
                holder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
            }else if(isattituded==0){
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),R.drawable.ic_inline_appreciate_large );
                holder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_textview));
            }
        }
    }
    /**
     * Adapter entry point: copies each view of the row out of the BaseViewHolder by layout id into
     * a new HomePageTwitterUnFollowViewHolder, then binds through the five-argument convert. A new
     * holder object is built on every call, so nothing is kept between binds. A view whose type
     * does not match its field fails at the assignment. An id missing from the layout leaves its
     * field null, and the root, comment, praise and share layouts are dereferenced when their
     * listeners are set.
     */
    public static void convert(Context mContext, BaseViewHolder holder, final MainFoundsocialDetailItem item,  final StarInfoListItem starInfoListItemtotal,String sysTime) {
        HomePageTwitterUnFollowViewHolder holderUtil=new HomePageTwitterUnFollowViewHolder();
        holderUtil.rootviewRelativeLayout= holder.getView(R.id.rl_root_view);
        holderUtil.publishTitleRelativeLayout= holder.getView(R.id.rl_publish_title);
        holderUtil.userHeadIdolImageView= holder.getView(R.id.imgv_userhead_idol);
        holderUtil.publishTitleRightRelativeLayout= holder.getView(R.id.rl_publish_title_right);
        holderUtil.publishIdolnameTextView= holder.getView(R.id.tv_publish_idol_name);
        holderUtil.publishTimeLinearLayout= holder.getView(R.id.ll_publish_time);
        holderUtil.publishFromTextView= holder.getView(R.id.tv_publish_from);
        holderUtil.publishTimeTextView= holder.getView(R.id.tv_publish_time);
        holderUtil.feedTypeTextView= holder.getView(R.id.tv_feed_type);
        holderUtil.publishcontentTextView= holder.getView(R.id.tv_publish_content);
        holderUtil.publishcontentOriginalLinearLayout= holder.getView(R.id.ll_publish_content_original);
        holderUtil.publishcontentOriginalImageView= holder.getView(R.id.imgv_publish_content_original);
        holderUtil.publishcontentOriginalTextView= holder.getView(R.id.tv_publish_content_original);
        holderUtil.publishstateRelativeLayout= holder.getView(R.id.rl_publish_state);
        holderUtil.publishLinkLinearLayout= holder.getView(R.id.ll_publish_link);
        holderUtil.publishLinkImageView= holder.getView(R.id.imgv_publish_link);
        holderUtil.publishLinkTextView= holder.getView(R.id.tv_publish_link);
        
        holderUtil.publishstateLinearLayout= holder.getView(R.id.ll_publish_state);
        holderUtil.publishshareLinearLayout= holder.getView(R.id.ll_publish_share);
        holderUtil.publishshareNumImageView= holder.getView(R.id.imgv_publish_share_num);
        holderUtil.publishshareNumTextView= holder.getView(R.id.tv_publish_share_num);
        holderUtil.publishcomLinearLayout= holder.getView(R.id.ll_publish_com);
        holderUtil.publishcomNumImageView= holder.getView(R.id.imgv_publish_com_num);
        holderUtil.publishcomNumTextView= holder.getView(R.id.tv_publish_com_num);
        holderUtil.publishZanLinearLayout= holder.getView(R.id.ll_publish_zan);
        holderUtil.publishZanNumImageView= holder.getView(R.id.imgv_publish_zan_num);
        holderUtil.publishZanNumTextView= holder.getView(R.id.tv_publish_zan_num);
        holderUtil.lineBottomView= holder.getView(R.id.view_line_bottom);
        convert(mContext ,holderUtil, item,starInfoListItemtotal, sysTime);
    }

    /**
     * Binds the item on the adapter path. The avatar and account picture load through GlideManager
     * with the application context, and a missing image leaves the view untouched instead of
     * showing a placeholder. Card and comment taps go to
     * JumpUtil.jumpToMainFoundsocialDetailWithData, share taps to ShareSdkManagerUtil and praise
     * taps to startIdolsocialFeedPraise. item and holder must be non-null.
     */
    public static void convert(final Context mContext, final  HomePageTwitterUnFollowViewHolder holder, final MainFoundsocialDetailItem item, final StarInfoListItem starInfoListItemtotal, String sysTime) {
        Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++convert homePageStarUnofficialListItem ==" + item);
        Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItemtotal ==" + starInfoListItemtotal);
        Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime);
        String dataid= item.get_id();
        String type= item.getType();
        String add_time= item.getAdd_time();
        StarInfoListItem starInfoListItem = item.getStar();
        Weibo weiboNew = item.getData_weibo_new();
        Weibo weiboLike = item.getData_weibo_like();
        WeiboFollow weiboaddFollow = item.getData_weibo_add_follow();
        Weibo weiboTop= item.getData_weibo_top();
        WeiboHuati weiboHuati= item.getData_weibo_huati();
        WeiboSearch weiboSearch= item.getData_weibo_search();

        Instagram instagramNew = item.getData_ins_new();
        InstagramFollow  instagramaddFollow= item.getData_ins_add_follow();
        InstagramFollow instagramcancelFollow= item.getData_ins_cancel_follow();
        Twitter twitterNew = item.getData_tw_new();
        TwitterFollow twitteraddFollow= item.getData_tw_add_follow();
        // Declared final because the click listeners read it when they fire, after this method has
        // returned.
        final TwitterFollow twittercancelFollow= item.getData_tw_cancel_follow();

        int shareNum= item.getShare_num();
        int viewNum= item.getView_num();
        int commentNum= item.getComment_num();
        int attitude= item.getAttitude();
        int isattituded=item.getIsattituded();
        String shareUrl= item.getShare_url();

        int itemType= item.getItemType();
        AdIdol adIdol= item.getAdIdol();

        Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid);
        Logger.LOG(TAG, ">>>>>>++++++dataType ==" + type);
        Logger.LOG(TAG, ">>>>>>++++++public_time ==" + add_time);
        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);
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

        Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + shareNum);
        Logger.LOG(TAG, ">>>>>>++++++viewNum ==" + viewNum);
        Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum);
        Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude);
        Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded);
        Logger.LOG(TAG, ">>>>>>++++++shareUrl ==" + shareUrl);
        Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
        Logger.LOG(TAG, ">>>>>>++++++adIdol ==" + adIdol);

        // Card tap: the listener is set even when the cancel-follow payload is null, and in that
        // case the tap only logs. With a payload it jumps with the item and false, then records a
        // click statistic with code 3. Because the jump comes first, an exception from the
        // statistics call, which is caught and printed, cannot stop navigation.
        holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");


                if(twittercancelFollow!=null){
                    Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow != null>>>>>>");
                    JumpUtil.jumpToMainFoundsocialDetailWithData(mContext,item, false);
                    try {
                        // The statistic needs both the item and the item's own star; a missing
                        // star skips it without logging.
                        if(item!=null&&starInfoListItem!=null){
                            IdolUtilstatistical.sociaItemClick(item, starInfoListItem, 3);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow == null>>>>>>");
                }
            }
        });
        // The comment tap does the same as the card tap except that it passes true to the jump
        // helper; both record statistic code 3.
        holder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++publishcomLinearLayout onClickListener>>>>");
                if(twittercancelFollow!=null){
                    Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow != null>>>>>>");
                    JumpUtil.jumpToMainFoundsocialDetailWithData(mContext,item, true);

                    try {
                        if(item!=null&&starInfoListItem!=null){
                            IdolUtilstatistical.sociaItemClick(item, starInfoListItem, 3);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow == null>>>>>>");
                }
            }
        });
        // As in the other convert, all view binding depends on the cancel-follow payload. When it
        // is null only the log runs and the views keep their content, though the card and comment
        // listeners have already been replaced.
        if(twittercancelFollow!=null){
            Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow !=null>>>>>>");
            String name= twittercancelFollow.getName();
            String profile_image_url= twittercancelFollow.getProfile_image_url();
            String followers_count= twittercancelFollow.getFollowers_count();
            Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow name=="+name);
            Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow profile_image_url=="+profile_image_url);
            Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow followers_count =="+followers_count);

            final ImageView inlineAppreciateImageView= holder.publishZanNumImageView;
            final TextView  inlineAppreciateTextView=holder.publishZanNumTextView;
            // Praise goes to startIdolsocialFeedPraise here instead of the detail variant, with
            // the same views, the caller's star, the item and its id.
            holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
                    HomepagesocialAdapterHelperUtil.startIdolsocialFeedPraise(inlineAppreciateImageView,inlineAppreciateTextView, starInfoListItemtotal, item, dataid);
                }
            });
            holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
                    // Share takes only the item and the constant 1, so this path needs no
                    // MainFoundsocialDetail.
                    ShareSdkManagerUtil.getInstance().startSocialShare(item, 1);
                }
            });
            // With Glide the fallback branches only log. A missing or null-text logo leaves the
            // avatar showing what it showed before, unlike the placeholder drawable set on the
            // other path.
            if(starInfoListItem!=null&&starInfoListItem.getLogo_img()!=null&&!starInfoListItem.getLogo_img().equalsIgnoreCase("")&&!starInfoListItem.getLogo_img().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img =="+ starInfoListItem.getLogo_img());
                String photoUrl=starInfoListItem.getLogo_img();
                if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, holder.userHeadIdolImageView);
                }else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                }
            }else {
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
            }
            // Same presence test and INVISIBLE fallback for the star name as on the other path.
            if(starInfoListItem!=null&&starInfoListItem.getName()!=null&&!starInfoListItem.getName().equalsIgnoreCase("")&&!starInfoListItem.getName().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                String name_content= starInfoListItem.getName();
                holder.publishIdolnameTextView.setText(name_content);
                holder.publishIdolnameTextView.setVisibility(View.VISIBLE);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
            }
            // The same https-to-http rewrite as on the other path runs before the Glide load,
            // which uses the application context rather than mContext. A missing URL again only
            // logs.
            if(profile_image_url!=null&&!profile_image_url.equalsIgnoreCase("")&&!profile_image_url.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++profile_image_url !=null>>>>>>");
                String icon_url=profile_image_url;
                if(icon_url!=null&&icon_url.startsWith("https://")){
                    icon_url=icon_url.replace("https://","http://");
                }
                GlideManager.loadCommonImg(IdolApplication.getContext(), icon_url, holder.publishcontentOriginalImageView);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++profile_image_url == null>>>>>>");
            }
            // Caption and mention line follow the same rules as the other path: INVISIBLE caption
            // and GONE content line when the name is absent.
            if(name!=null&&!name.equalsIgnoreCase("")&&!name.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++name !=null>>>>>>");
                String name_content= name;
                holder.publishcontentOriginalTextView.setText(name_content);
                holder.publishcontentOriginalTextView.setVisibility(View.VISIBLE);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++name ==null>>>>>>");
                holder.publishcontentOriginalTextView.setVisibility(View.INVISIBLE);
            }
            if(name!=null&&!name.equalsIgnoreCase("")&&!name.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++name !=null>>>>>>");
                String name_content= name;
                BrowserUtil.extractMentionToLink(holder.publishcontentTextView, "Twitter取消关注："+"@"+name_content, 0);
                holder.publishcontentTextView.setVisibility(View.VISIBLE);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++ins_username ==null>>>>>>");
                holder.publishcontentTextView.setVisibility(View.GONE);
            }
            // From here the time, counters and praise state are bound exactly as in the
            // seven-argument convert, including the 0 or 1 praise states and the blanked
            // non-positive counters.
            String mytime=add_time;
            StringUtil.publishTimeFriendlyTimeBefor(mytime,sysTime, holder.publishTimeTextView);

            if(shareNum>0){
                holder.publishshareNumTextView.setText("" + StringUtil.formatNum2(shareNum));
            }else {
                holder.publishshareNumTextView.setText("");
            }
            if(commentNum>0){
                holder.publishcomNumTextView.setText("" + StringUtil.formatNum2(commentNum));
            }else {
                holder.publishcomNumTextView.setText("");
            }
            if(attitude>0){
                holder.publishZanNumTextView.setText(""+StringUtil.formatNum2(attitude));
            }else {
                holder.publishZanNumTextView.setText("");
            }
            // The praise icon still goes through the application image loader on this path; only
            // the two image views above use Glide.
            if(isattituded==1){
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),R.drawable.ic_inline_appreciated_large );
                holder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
            }else if(isattituded==0){
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView),R.drawable.ic_inline_appreciate_large );
                holder.publishZanNumTextView.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_textview));
            }
        }else {
            Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow == null>>>>>>");
        }
    }


    /**
     * Public fields holding one row's views. They are assigned directly, either by the
     * BaseViewHolder convert from layout ids or by whoever calls the seven-argument convert. The
     * avatar field is a RoundedImageView, so the row layout's avatar view must be one.
     */
    public static class HomePageTwitterUnFollowViewHolder {
        public RelativeLayout rootviewRelativeLayout;
        public RelativeLayout publishTitleRelativeLayout;
        public RoundedImageView userHeadIdolImageView;
        public RelativeLayout publishTitleRightRelativeLayout;
        public TextView publishIdolnameTextView;
        public LinearLayout publishTimeLinearLayout;
        public TextView publishFromTextView;
        public TextView publishTimeTextView;
        public TextView feedTypeTextView;
        public TextView publishcontentTextView;
        public LinearLayout publishcontentOriginalLinearLayout;
        public ImageView publishcontentOriginalImageView;
        public TextView publishcontentOriginalTextView;
        public RelativeLayout publishstateRelativeLayout;
        public LinearLayout  publishLinkLinearLayout;
        public ImageView publishLinkImageView;
        public TextView publishLinkTextView;
        public LinearLayout  publishstateLinearLayout;
        public LinearLayout  publishshareLinearLayout;
        public ImageView publishshareNumImageView;
        public TextView publishshareNumTextView;
        public LinearLayout  publishcomLinearLayout;
        public ImageView publishcomNumImageView;
        public TextView publishcomNumTextView;
        public LinearLayout publishZanLinearLayout;
        public ImageView publishZanNumImageView;
        public TextView publishZanNumTextView;

        /**
         * Typed as a plain View, so any view type with this id in the layout fits the field.
         */
        public View lineBottomView;

        /**
         * Leaves every field null until it is assigned.
         */
        public HomePageTwitterUnFollowViewHolder() {
            super();
        }

    }

    /**
     * Builds a new thread for each call and starts it, returning before the request is sent; no
     * result is handed back to the caller.
     */
    public static void startIdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
        Logger.LOG(TAG, ">>>>>>++++++startIdolsocialDetailAttitudeDataTask>>>>>>>>>>>>>" );
        IdolsocialDetailAttitudeDataTask idolsocialDetailAttitudeDataTask=new IdolsocialDetailAttitudeDataTask(starid, attitude, dataid);
        idolsocialDetailAttitudeDataTask.start();
    }
    /**
     * Thread that sends one attitude request made from a star id, an attitude string and a data
     * id. run reads the fields on the new thread, and only changes made before start are
     * guaranteed to be visible to it, so the setters should be used before start.
     */
    public static class IdolsocialDetailAttitudeDataTask extends Thread {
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


        public IdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
            this.starid=starid;
            this.attitude=attitude;
            this.dataid=dataid;
        }

        @Override
        public void run() {
            // Thread.run with no Runnable target returns at once, so this call adds no work here.
            super.run();
            // The request is built from the three fields and passed to the RestHttpUtil instance
            // for the application context; the listener's two callbacks receive either the
            // response or a RestException.
            IdolsocialDetailAttitudeRequest favoritestarIdUpdateRequest = new IdolsocialDetailAttitudeRequest.Builder(starid,attitude,dataid).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(favoritestarIdUpdateRequest, new ResponseListener<IdolsocialDetailAttitudeResponse>() {
                @Override
                public void onComplete(IdolsocialDetailAttitudeResponse response) {

                }
                @Override
                public void onRestException(RestException ex) {

                }
            });
        }
    }




}
