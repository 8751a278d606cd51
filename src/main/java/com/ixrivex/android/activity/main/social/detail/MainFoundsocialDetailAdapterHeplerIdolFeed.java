package com.ixrivex.android.activity.main.social.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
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
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

/**
 * Has no instance state besides the log tag, and all binding runs through the static convert
 * method, so nothing needs to create an object of this class; the nested holder is the only type
 * callers build and keep per row.
 */
public class MainFoundsocialDetailAdapterHeplerIdolFeed {
    /**
     * Passed as the tag of every Logger.LOG call in this class, including those inside the click
     * and image-loaded callbacks, so all trace lines from one bind can be filtered together by
     * this single name.
     */
    public static final String TAG = "MainFoundsocialDetailAdapterHeplerIdolFeed";

    /**
     * Plain container of view references with no methods; the caller creates one per row and
     * convert rewrites the views it touches on each bind. convert dereferences the fields it uses
     * without any null check, so each of those must already point at an inflated view of the row
     * before convert is called.
     */
    public static class HomePageIdolEnterViewHolder {
        //背景
        public RelativeLayout rootviewRelativeLayout;

        /**
         * The head, title, enter, state and source fields below sit in the holder next to the feed
         * fields; convert itself sets visibility, text or listeners only on the fields it names,
         * so any of these others keeps whatever the row layout gave it.
         */
        public RelativeLayout idolHeadRelativeLayout;
        public RelativeLayout publishTitleRelativeLayout;
        //title right
        public RelativeLayout publishTitleRightRelativeLayout;
        //title left head circular imageView
        public RoundedImageView userHeadIdolImageView;
        //title left head name
        public TextView publishIdolnameTextView;
        //title left  time
        public LinearLayout publishTimeLinearLayout;
        /**
         * Receives the relative time text computed by StringUtil.publishTimeFriendlyTimeBefor from
         * the entry's add time and the sysTime argument, on all three image paths when the idol
         * message is present.
         */
        public TextView publishTimeTextView;
        public ImageView idolEnterImageView;


        public LinearLayout idolEnterLinearLayout;
        public RelativeLayout idolFeedRelativeLayout;
        /**
         * Grouping views for the original-content and state areas; convert does not change their
         * visibility, so the feed content shows inside them as laid out.
         */
        public LinearLayout publishcontentOriginalLinearLayout;
        public RelativeLayout publishstateRelativeLayout;
        public LinearLayout publishstateLinearLayout;
        public TextView publishFromTextView;
        //content
        public TextView publishcontentTextView;
        //photo
        public RelativeLayout publishPhotomultiRelativeLayout;
        /**
         * The grid is three rows, Top, Middle and Bottom, each a LinearLayout holding Left, Middle
         * and Right cells; each cell is a RelativeLayout wrapping the picture ImageView and a
         * small GIF badge ImageView. Images map to cells in row-major order, so index 0 is
         * TopLeft, 4 is MiddleMiddle and 8 is BottomRight, and the same index is handed to the
         * gallery when a cell is clicked.
         */
        public LinearLayout publishPhotoTopLinearLayout;
        public RelativeLayout publishPhotoTopLeftRelativeLayout;
        public ImageView publishPhotoTopLeftImageView;
        public ImageView publishPhotoTopLeftGifImageView;
        public RelativeLayout publishPhotoTopMiddleRelativeLayout;
        public ImageView publishPhotoTopMiddleImageView;
        public ImageView publishPhotoTopMiddleGifImageView;
        public RelativeLayout publishPhotoTopRightRelativeLayout;
        public ImageView publishPhotoTopRightImageView;
        public ImageView publishPhotoTopRightGifImageView;
        /**
         * Middle row cells take images at indexes 3, 4 and 5; the row itself is shown only when
         * the grid has at least four images to place.
         */
        public LinearLayout publishPhotoMiddleLinearLayout;
        public RelativeLayout publishPhotoMiddleLeftRelativeLayout;
        public ImageView publishPhotoMiddleLeftImageView;
        public ImageView publishPhotoMiddleLeftGifImageView;
        public RelativeLayout publishPhotoMiddleMiddleRelativeLayout;
        public ImageView publishPhotoMiddleMiddleImageView;
        public ImageView publishPhotoMiddleMiddleGifImageView;
        public RelativeLayout publishPhotoMiddleRightRelativeLayout;
        public ImageView publishPhotoMiddleRightImageView;
        public ImageView publishPhotoMiddleRightGifImageView;
        /**
         * Bottom row cells take images at indexes 6, 7 and 8; the row is shown only when there are
         * at least seven images, otherwise it is GONE and takes no height.
         */
        public LinearLayout publishPhotoBottomLinearLayout;
        public RelativeLayout publishPhotoBottomLeftRelativeLayout;
        public ImageView publishPhotoBottomLeftImageView;
        public ImageView publishPhotoBottomLeftGifImageView;
        public RelativeLayout publishPhotoBottomMiddleRelativeLayout;
        public ImageView publishPhotoBottomMiddleImageView;
        public ImageView publishPhotoBottomMiddleGifImageView;
        public RelativeLayout publishPhotoBottomRightRelativeLayout;
        public ImageView publishPhotoBottomRightImageView;
        public ImageView publishPhotoBottomRightGifImageView;

        /**
         * Parent of the three single-photo frames below; it is VISIBLE only on the one-image path,
         * and GONE on the grid and text-only paths, where the grid container or nothing takes its
         * place.
         */
        public RelativeLayout publishPhotosingleRelativeLayout;
        /**
         * Frame used when the single picture's middle rendition is wider than it is tall, for
         * example 800 by 600; its badge view is shown when the URL ends in gif or GIF.
         */
        public RelativeLayout publishPhotoType43RelativeLayout;
        public ImageView publishPhotoType43ImageView;
        public ImageView publishIdolPhotoType43GifImageView;

        /**
         * Frame used when the single picture is taller than it is wide, for example 600 by 800;
         * shown alone, with the other two frames set GONE.
         */
        public RelativeLayout publishPhotoType34RelativeLayout;
        public ImageView publishPhotoType34ImageView;
        public ImageView publishIdolPhotoType34GifImageView;


        /**
         * Frame used when width equals height, including a reported 0 by 0, and also the fallback
         * frame that shows the placeholder when the single picture has no usable URL.
         */
        public RelativeLayout publishPhotoType33RelativeLayout;
        public ImageView publishPhotoType33ImageView;
        public ImageView publishIdolPhotoType33GifImageView;


        //comment
        public LinearLayout publishcomLinearLayout;
        /**
         * Comment count views; the text is cleared to an empty string when the count is zero or
         * negative, so the icon can stand alone without a number next to it.
         */
        public ImageView publishcomNumImageView;
        public TextView publishcomNumTextView;
        //share
        public LinearLayout publishshareLinearLayout;
        /**
         * Share count views; the text comes from StringUtil.formatNum2 for positive counts and is
         * blank otherwise, following the same rule as the comment and praise counters.
         */
        public ImageView publishshareNumImageView;
        public TextView publishshareNumTextView;
        /**
         * Praise row: the LinearLayout takes the click, while the icon and text are set from the
         * entry's attitude count and isattituded flag and are also handed to
         * startIdolsocialFeedPraise so that call can update them after a click.
         */
        public LinearLayout publishZanLinearLayout;
        public ImageView publishZanNumImageView;
        public TextView publishZanNumTextView;


        /**
         * Bottom divider view of the row; convert leaves it untouched, so it keeps the visibility
         * set by the layout.
         */
        public View viewLineidolFeednewbottom;

    }
    /**
     * Fills holder from one feed entry. context builds image tags and reads colors;
     * starInfoListItem gives the avatar and name and may be null; mainFoundsocialDetailItem is the
     * entry, and a null entry leaves the holder untouched; mainFoundsocialDetail receives share
     * clicks; sysTime is the reference for the relative publish time; photoWidth and photoHeight
     * size each grid cell; isBusy is forwarded unchanged to each load call. Parameters read inside
     * click listeners are captured, so they must stay effectively final.
     */
    public static void convert(Context context, StarInfoListItem starInfoListItem, MainFoundsocialDetailItem mainFoundsocialDetailItem, MainFoundsocialDetail  mainFoundsocialDetail, final HomePageIdolEnterViewHolder holder, String sysTime, int photoWidth, int photoHeight, boolean isBusy) {
        // Traces every argument on entry; these log calls have no effect on the views and can be
        // removed or added without changing what the row shows.
        Logger.LOG(TAG, ">>>>>>++++++convert >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++convert starInfoListItem ==" + starInfoListItem);
        Logger.LOG(TAG, ">>>>>>++++++convert item ==" + mainFoundsocialDetailItem);
        Logger.LOG(TAG, ">>>>>>++++++convert mainFoundsocialDetail ==" + mainFoundsocialDetail);
        Logger.LOG(TAG, ">>>>>>++++++convert holder ==" + holder);
        Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime);
        Logger.LOG(TAG, ">>>>>>++++++convert photoWidth ==" + photoWidth);
        Logger.LOG(TAG, ">>>>>>++++++convert photoHeight ==" + photoHeight);
        Logger.LOG(TAG, ">>>>>>++++++convert isBusy ==" + isBusy);

        // With a null entry the method does nothing at all, so the recycled holder goes on showing
        // whatever the last successful bind put into it, including its listeners.
        if (mainFoundsocialDetailItem != null) {
            Logger.LOG(TAG, ">>>>>>++++++item ==" + mainFoundsocialDetailItem);
            // dataid identifies the entry to the praise call; public_time is the raw add time that
            // publishTimeFriendlyTimeBefor compares with sysTime to produce the relative time
            // text.
            String dataid = mainFoundsocialDetailItem.get_id();
            String dataType = mainFoundsocialDetailItem.getType();
            String public_time = mainFoundsocialDetailItem.getAdd_time();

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

            // idolFeed is the payload that drives all rendering below: its images pick the layout
            // path, its content becomes the message text, and its image renditions feed the grid,
            // the single frame and the galleries.
            IdolFeed idolFeed = mainFoundsocialDetailItem.getData_idol_message();

            // shareNum, commentNum and attitude become the three counters; isattituded selects the
            // praise icon and text color, with 1 meaning already praised and 0 meaning not yet,
            // and any other value leaving both as the previous bind set them.
            int shareNum = mainFoundsocialDetailItem.getShare_num();
            int viewNum = mainFoundsocialDetailItem.getView_num();
            int commentNum = mainFoundsocialDetailItem.getComment_num();
            int attitude = mainFoundsocialDetailItem.getAttitude();
            int isattituded = mainFoundsocialDetailItem.getIsattituded();

            String shareUrl = mainFoundsocialDetailItem.getShare_url();
            int itemType = mainFoundsocialDetailItem.getItemType();

            Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid);
            Logger.LOG(TAG, ">>>>>>++++++dataType ==" + dataType);
            Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time);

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

            Logger.LOG(TAG, ">>>>>>++++++idolFeed ==" + idolFeed);

            Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + shareNum);
            Logger.LOG(TAG, ">>>>>>++++++viewNum ==" + viewNum);
            Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum);
            Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude);
            Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded);


            Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);


            //several images
            if (idolFeed != null && idolFeed.getImages() != null && idolFeed.getImages().length > 1 && idolFeed.getImages()[0] != null && idolFeed.getImages()[0].getMiddle() != null) {

                // This grid path runs when images has at least two entries and the first has a
                // middle rendition. For example five images land here; exactly one valid image
                // goes to the single-frame path; zero images, a null array, a null first entry or
                // a missing first middle rendition fall through to the text-only path.
                Logger.LOG(TAG, ">>>>>>++++++>>>>>>++++++idolFeed.getImages.length ==" + idolFeed.getImages().length);
                // Both containers are set on every path because the holder is reused: without the
                // GONE here, a row that last showed a single photo would show that frame under
                // this grid.
                holder.publishPhotomultiRelativeLayout.setVisibility(View.VISIBLE);
                holder.publishPhotosingleRelativeLayout.setVisibility(View.GONE);

                // Each bind sets fresh listeners, replacing the ones left by the previous row on
                // the same views; the root and comment listeners here only write a log line when
                // tapped.
                holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
                    }
                });
                holder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++publishcomLinearLayout onClickListener>>>>");
                    }
                });


                if (idolFeed != null) {
                    Logger.LOG(TAG, ">>>>>>++++++idolFeed != null>>>>>>");

                    // Local final copies of the praise icon and text let the anonymous listener
                    // capture them; they point at this holder's views as they are at bind time.
                    final ImageView inlineAppreciateImageView = holder.publishZanNumImageView;
                    final TextView inlineAppreciateTextView = holder.publishZanNumTextView;


                    // Tapping the praise row delegates the whole praise action to the helper util,
                    // passing the views it should update, the star, the entry and its id; this
                    // method does not change the counter or icon itself on click.
                    holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
                            MainFoundsocialDetailAdapterHelperUtil.startIdolsocialFeedPraise(inlineAppreciateImageView, inlineAppreciateTextView, starInfoListItem, mainFoundsocialDetailItem, dataid);
                        }
                    });
                    // Tapping share calls startInitMobshareTask on the detail screen object passed
                    // in; no entry data is passed along with the call from this listener.
                    holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");

                            //处理在线share
                            mainFoundsocialDetail.startInitMobshareTask();

                        }
                    });

                    // A logo URL counts as usable only if it is non-null, non-empty and not the
                    // text "null" in any letter case, since equalsIgnoreCase also rejects "NULL".
                    // The same loading placeholder is also set as the error image, so a failed
                    // fetch leaves the default avatar instead of an empty circle.
                    if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());

                        String timage = starInfoListItem.getLogo_img();
                        if (timage != null && !timage.equalsIgnoreCase("") && !timage.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                            //default image
                            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                            ImageTag imageTag = imageTagFactory.build(timage, context);
                            // load receives only the view and isBusy, so the URL and placeholders
                            // reach the loader through this tag; the tag must be set before load
                            // is called or the loader would read the previous row's tag.
                            holder.userHeadIdolImageView.setTag(imageTag);
                            IdolApplication.getImageLoader().getLoader().load(holder.userHeadIdolImageView, isBusy);


                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                            // When the logo is not usable, the default avatar resource is put on
                            // the view directly, so a recycled avatar view never keeps the
                            // previous star's picture.
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
                    }


                    // The name is shown only when non-null, non-empty and not "null"; otherwise
                    // the view goes INVISIBLE rather than GONE, which keeps its space in the title
                    // row while hiding any name left from a previous row.
                    if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");

                        holder.publishIdolnameTextView.setText(starInfoListItem.getName());

                        holder.publishIdolnameTextView.setVisibility(View.VISIBLE);

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                        holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
                    }

                    // Content under the same usable-text rule is shown; otherwise the text view
                    // goes GONE. Up to 140 characters, counted by String.length, it is linked
                    // whole by extractMentionToLink. Longer text, say 300 characters, is cut by
                    // StringUtil.cutLenWithoutFooter to 140, followed by "..." and a read-more
                    // suffix, and linked by extractMentionToLinksocial instead; after this the
                    // relative publish time is written into the time view.
                    if (idolFeed != null && idolFeed.getContent() != null && !idolFeed.getContent().equalsIgnoreCase("") && !idolFeed.getContent().equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++content !=null>>>>>>");
                        if (idolFeed != null && idolFeed.getContent() != null && idolFeed.getContent().length() <= 140) {
                            Logger.LOG(TAG, ">>>>>>++++++idolFeed.getContent.length <= 140>>>>>>");
                            BrowserUtil.extractMentionToLink(holder.publishcontentTextView, idolFeed.getContent(), 0);

                            holder.publishcontentTextView.setVisibility(View.VISIBLE);

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++text.length > 140>>>>>>");
                            String content = idolFeed.getContent();
                            String texttitle = StringUtil.cutLenWithoutFooter(content, 140) + "..." + "查看全文>";

                            BrowserUtil.extractMentionToLinksocial(holder.publishcontentTextView, texttitle, 0);

                            holder.publishcontentTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++text ==null>>>>>>");
                        holder.publishcontentTextView.setVisibility(View.GONE);
                    }


                    //public time
                    StringUtil.publishTimeFriendlyTimeBefor(public_time, sysTime, holder.publishTimeTextView);

                    // Nine slots, one per grid cell in row-major order; a slot left null marks an
                    // empty cell that is hidden further down, so only the cascade below decides
                    // which cells show pictures.
                    ImgItemNew imgItemwithTopLeft = null;
                    ImgItemNew imgItemwithTopMiddle = null;
                    ImgItemNew imgItemwithTopRight = null;
                    ImgItemNew imgItemwithMiddleLeft = null;
                    ImgItemNew imgItemwithMiddleMiddle = null;
                    ImgItemNew imgItemwithMiddleRight = null;
                    ImgItemNew imgItemwithBottomLeft = null;
                    ImgItemNew imgItemwithBottomMiddle = null;
                    ImgItemNew imgItemwithBottomRight = null;

                    // The same array is also captured by the nine cell click listeners, so the
                    // gallery always receives every image of the message, even beyond the ninth,
                    // which the grid itself never shows.
                    ImgItemNew[] imgItemwithIdList = idolFeed.getImages();

                    // The cascade takes the first branch whose minimum the length reaches, filling
                    // the first min(n, 9) slots: top row shows for any count, middle row from
                    // four, bottom row from seven. For n = 5 it fills slots 0 to 4, so the middle
                    // row shows Left and Middle while MiddleRight stays null and is hidden later,
                    // and the bottom row is GONE.
                    if (imgItemwithIdList != null && imgItemwithIdList.length >= 9) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItemwithIdList.length);
                        imgItemwithTopLeft = imgItemwithIdList[0];
                        imgItemwithTopMiddle = imgItemwithIdList[1];
                        imgItemwithTopRight = imgItemwithIdList[2];

                        imgItemwithMiddleLeft = imgItemwithIdList[3];
                        imgItemwithMiddleMiddle = imgItemwithIdList[4];
                        imgItemwithMiddleRight = imgItemwithIdList[5];

                        imgItemwithBottomLeft = imgItemwithIdList[6];
                        imgItemwithBottomMiddle = imgItemwithIdList[7];
                        imgItemwithBottomRight = imgItemwithIdList[8];


                        // Nine or more images need all three rows; any images past index 8 are not
                        // placed in a cell.
                        holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoBottomLinearLayout.setVisibility(View.VISIBLE);


                    } else if (imgItemwithIdList != null && imgItemwithIdList.length >= 8) {
                        // Eight images: all three rows show, and BottomRight stays null so its
                        // cell is made INVISIBLE below, leaving a gap instead of shifting the
                        // other two cells.
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItemwithIdList.length);
                        imgItemwithTopLeft = imgItemwithIdList[0];
                        imgItemwithTopMiddle = imgItemwithIdList[1];
                        imgItemwithTopRight = imgItemwithIdList[2];

                        imgItemwithMiddleLeft = imgItemwithIdList[3];
                        imgItemwithMiddleMiddle = imgItemwithIdList[4];
                        imgItemwithMiddleRight = imgItemwithIdList[5];

                        imgItemwithBottomLeft = imgItemwithIdList[6];
                        imgItemwithBottomMiddle = imgItemwithIdList[7];


                        holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoBottomLinearLayout.setVisibility(View.VISIBLE);

                    } else if (imgItemwithIdList != null && imgItemwithIdList.length >= 7) {
                        // Seven images: the bottom row shows with only its Left cell filled;
                        // Middle and Right remain null and are hidden by their own cell blocks.
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItemwithIdList.length);
                        imgItemwithTopLeft = imgItemwithIdList[0];
                        imgItemwithTopMiddle = imgItemwithIdList[1];
                        imgItemwithTopRight = imgItemwithIdList[2];

                        imgItemwithMiddleLeft = imgItemwithIdList[3];
                        imgItemwithMiddleMiddle = imgItemwithIdList[4];
                        imgItemwithMiddleRight = imgItemwithIdList[5];

                        imgItemwithBottomLeft = imgItemwithIdList[6];


                        holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoBottomLinearLayout.setVisibility(View.VISIBLE);
                    } else if (imgItemwithIdList != null && imgItemwithIdList.length >= 6) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItemwithIdList.length);
                        imgItemwithTopLeft = imgItemwithIdList[0];
                        imgItemwithTopMiddle = imgItemwithIdList[1];
                        imgItemwithTopRight = imgItemwithIdList[2];

                        imgItemwithMiddleLeft = imgItemwithIdList[3];
                        imgItemwithMiddleMiddle = imgItemwithIdList[4];
                        imgItemwithMiddleRight = imgItemwithIdList[5];


                        holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);

                        holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
                    } else if (imgItemwithIdList != null && imgItemwithIdList.length >= 5) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItemwithIdList.length);
                        imgItemwithTopLeft = imgItemwithIdList[0];
                        imgItemwithTopMiddle = imgItemwithIdList[1];
                        imgItemwithTopRight = imgItemwithIdList[2];

                        imgItemwithMiddleLeft = imgItemwithIdList[3];
                        imgItemwithMiddleMiddle = imgItemwithIdList[4];


                        holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);

                        holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
                    } else if (imgItemwithIdList != null && imgItemwithIdList.length >= 4) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItemwithIdList.length);
                        imgItemwithTopLeft = imgItemwithIdList[0];
                        imgItemwithTopMiddle = imgItemwithIdList[1];
                        imgItemwithTopRight = imgItemwithIdList[2];

                        imgItemwithMiddleLeft = imgItemwithIdList[3];


                        holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleLinearLayout.setVisibility(View.VISIBLE);

                        holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
                    } else if (imgItemwithIdList != null && imgItemwithIdList.length >= 3) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItemwithIdList.length);
                        imgItemwithTopLeft = imgItemwithIdList[0];
                        imgItemwithTopMiddle = imgItemwithIdList[1];
                        imgItemwithTopRight = imgItemwithIdList[2];

                        holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleLinearLayout.setVisibility(View.GONE);

                        holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
                    } else if (imgItemwithIdList != null && imgItemwithIdList.length >= 2) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItemwithIdList.length);
                        imgItemwithTopLeft = imgItemwithIdList[0];
                        imgItemwithTopMiddle = imgItemwithIdList[1];

                        holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);

                        holder.publishPhotoMiddleLinearLayout.setVisibility(View.GONE);

                        holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
                    } else if (imgItemwithIdList != null && imgItemwithIdList.length >= 1) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size ==" + imgItemwithIdList.length);
                        imgItemwithTopLeft = imgItemwithIdList[0];
                        holder.publishPhotoTopLinearLayout.setVisibility(View.VISIBLE);

                        holder.publishPhotoMiddleLinearLayout.setVisibility(View.GONE);
                        holder.publishPhotoBottomLinearLayout.setVisibility(View.GONE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdList.size error++++++");

                    }

                    // Each cell's listener opens the gallery with the whole image array and a
                    // start index equal to row times three plus column, so MiddleRight passes 1 *
                    // 3 + 2 = 5. TopLeft uses the overload without an index. Listeners are set on
                    // all nine cells whatever the count, and empty cells are made INVISIBLE below.
                    holder.publishPhotoTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopLeftRelativeLayout onClick>>>>>>");

                            JumpUtil.jumpToImageGalleryIdolFeed(imgItemwithIdList);

                        }
                    });
                    // TopMiddle is row 0, column 1, so it starts the gallery at index 1, the
                    // second image of the message.
                    holder.publishPhotoTopMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopMiddleRelativeLayout onClick>>>>>>");

                            JumpUtil.jumpToImageGalleryIdolFeed(imgItemwithIdList, 1);
                        }
                    });
                    // TopRight is row 0, column 2, starting the gallery at index 2.
                    holder.publishPhotoTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopRightRelativeLayout onClick>>>>>>");

                            JumpUtil.jumpToImageGalleryIdolFeed(imgItemwithIdList, 2);
                        }
                    });
                    // MiddleLeft is row 1, column 0: 1 * 3 + 0 = 3, the fourth image.
                    holder.publishPhotoMiddleLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleLeftRelativeLayout onClick>>>>>>");

                            JumpUtil.jumpToImageGalleryIdolFeed(imgItemwithIdList, 3);

                        }
                    });
                    // MiddleMiddle is row 1, column 1: 1 * 3 + 1 = 4.
                    holder.publishPhotoMiddleMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleMiddleRelativeLayout onClick>>>>>>");

                            JumpUtil.jumpToImageGalleryIdolFeed(imgItemwithIdList, 4);

                        }
                    });
                    // MiddleRight is row 1, column 2: 1 * 3 + 2 = 5.
                    holder.publishPhotoMiddleRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleRightRelativeLayout onClick>>>>>>");

                            JumpUtil.jumpToImageGalleryIdolFeed(imgItemwithIdList, 5);


                        }
                    });
                    // BottomLeft is row 2, column 0: 2 * 3 + 0 = 6, the seventh image.
                    holder.publishPhotoBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomLeftRelativeLayout onClick>>>>>>");

                            JumpUtil.jumpToImageGalleryIdolFeed(imgItemwithIdList, 6);

                        }
                    });
                    // BottomMiddle is row 2, column 1: 2 * 3 + 1 = 7.
                    holder.publishPhotoBottomMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomMiddleRelativeLayout onClick>>>>>>");

                            JumpUtil.jumpToImageGalleryIdolFeed(imgItemwithIdList, 7);

                        }
                    });
                    // BottomRight is row 2, column 2: 2 * 3 + 2 = 8, the ninth and last image the
                    // grid places.
                    holder.publishPhotoBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomRightRelativeLayout onClick>>>>>>");

                            JumpUtil.jumpToImageGalleryIdolFeed(imgItemwithIdList, 8);

                        }
                    });


                    // Per-cell bind, repeated for all nine cells: a filled slot with a middle
                    // rendition gets the caller's cell size, is made visible, gets its GIF badge
                    // decided by the URL suffix, and gets a tag with the black60 placeholder as
                    // both loading and error image before load. A slot that is null or lacks a
                    // middle rendition takes the else branch and is hidden.
                    if (imgItemwithTopLeft != null && imgItemwithTopLeft.getMiddle() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithTopLeft !=null++++++");
                        String imgItemUrl = imgItemwithTopLeft.getMiddle().getUrl();

                        int imgItemWidth = photoWidth;
                        int imgItemHeight = photoHeight;

                        final ImageView imageView = holder.publishPhotoTopLeftImageView;
                        final ImageView gifImageView = holder.publishPhotoTopLeftGifImageView;

                        // The layout params are changed in place and then set back on the view,
                        // since setLayoutParams is what makes the view request a new layout with
                        // the new width and height.
                        ViewGroup.LayoutParams param = imageView.getLayoutParams();
                        param.width = imgItemWidth;
                        param.height = imgItemHeight;
                        imageView.setLayoutParams(param);

                        // Both the picture and its container are made VISIBLE because an earlier
                        // bind of this holder may have hidden them for a shorter image list.
                        holder.publishPhotoTopLeftImageView.setVisibility(View.VISIBLE);
                        holder.publishPhotoTopLeftRelativeLayout.setVisibility(View.VISIBLE);


                        // A URL that is null, empty or the text "null" in any case skips loading:
                        // the badge is hidden and the placeholder resource is set directly.
                        if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");

                            if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                                if (imgItemUrl != null) {
                                    // The badge test is a case-sensitive suffix match on two
                                    // spellings: "p/a.gif" and "p/a.GIF" show the badge, while
                                    // "p/a.Gif" or a URL with a query after the extension do not.
                                    if (imgItemUrl.endsWith("gif") || imgItemUrl.endsWith("GIF")) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        gifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    gifImageView.setVisibility(View.INVISIBLE);
                                }


                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                // Using the placeholder as the error image means a failed fetch
                                // looks the same as a picture still loading, so the cell never
                                // ends up blank.
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
                                // As with the avatar, the loader finds the URL through this tag,
                                // so it is set before load, replacing the tag of the previous row
                                // on this reused view.
                                imageView.setTag(imageTag);

                                // The callback's ImageView parameter shadows the outer final view;
                                // it reads the tag back from whichever view the loader reports and
                                // only logs the status, which the log lines label 1 default, 2
                                // cached, 3 loaded and 4 load failed.
                                IdolApplication.getImageLoader().getLoader().load(imageView, isBusy, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView imageView, final int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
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

                                gifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");

                            gifImageView.setVisibility(View.INVISIBLE);

                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                        }

                    } else {
                        // An empty cell still gets the caller's size, and its picture, badge and
                        // container all go INVISIBLE rather than GONE, so the row keeps three
                        // equal slots and the filled cells do not move sideways.
                        ViewGroup.LayoutParams param = holder.publishPhotoTopLeftImageView.getLayoutParams();
                        param.width = photoWidth;
                        param.height = photoHeight;
                        holder.publishPhotoTopLeftImageView.setLayoutParams(param);

                        holder.publishPhotoTopLeftImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoTopLeftRelativeLayout.setVisibility(View.INVISIBLE);

                        // The placeholder is put on the hidden picture so that, if this cell
                        // becomes visible on a later bind before its new load finishes, it does
                        // not flash the previous row's image.
                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoTopLeftImageView), R.drawable.idol_photo_loading_default_black60);
                    }


                    // TopMiddle follows the same bind as TopLeft; its slot is filled whenever the
                    // message has two or more images.
                    if (imgItemwithTopMiddle != null && imgItemwithTopMiddle.getMiddle() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithTopMiddle !=null++++++");
                        String imgItemUrl = imgItemwithTopMiddle.getMiddle().getUrl();

                        int imgItemWidth = photoWidth;
                        int imgItemHeight = photoHeight;

                        final ImageView imageView = holder.publishPhotoTopMiddleImageView;
                        final ImageView gifImageView = holder.publishPhotoTopMiddleGifImageView;
                        RelativeLayout relativeLayout = holder.publishPhotoTopMiddleRelativeLayout;

                        ViewGroup.LayoutParams param = imageView.getLayoutParams();
                        param.width = imgItemWidth;
                        param.height = imgItemHeight;
                        imageView.setLayoutParams(param);

                        holder.publishPhotoTopMiddleImageView.setVisibility(View.VISIBLE);
                        holder.publishPhotoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);


                        if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");

                            if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (imgItemUrl != null) {
                                    if (imgItemUrl.endsWith("gif") || imgItemUrl.endsWith("GIF")) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        gifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    gifImageView.setVisibility(View.INVISIBLE);
                                }


                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
                                imageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(imageView, isBusy, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView imageView, final int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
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

                                gifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");

                            gifImageView.setVisibility(View.INVISIBLE);

                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                        }
                    } else {
                        // With two or fewer images this cell can be the gap: for two images it is
                        // filled, but a null middle rendition at index 1 also lands here and hides
                        // the cell.
                        ViewGroup.LayoutParams param = holder.publishPhotoTopMiddleImageView.getLayoutParams();
                        param.width = photoWidth;
                        param.height = photoHeight;
                        holder.publishPhotoTopMiddleImageView.setLayoutParams(param);

                        holder.publishPhotoTopMiddleImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);

                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoTopMiddleImageView), R.drawable.idol_photo_loading_default_black60);
                    }

                    // TopRight is filled from three images up; with exactly two it is hidden while
                    // the top row stays VISIBLE.
                    if (imgItemwithTopRight != null && imgItemwithTopRight.getMiddle() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithTopRight !=null++++++");
                        String imgItemUrl = imgItemwithTopRight.getMiddle().getUrl();

                        int imgItemWidth = photoWidth;
                        int imgItemHeight = photoHeight;

                        final ImageView imageView = holder.publishPhotoTopRightImageView;
                        final ImageView gifImageView = holder.publishPhotoTopRightGifImageView;
                        RelativeLayout relativeLayout = holder.publishPhotoTopRightRelativeLayout;

                        ViewGroup.LayoutParams param = imageView.getLayoutParams();
                        param.width = imgItemWidth;
                        param.height = imgItemHeight;
                        imageView.setLayoutParams(param);

                        holder.publishPhotoTopRightImageView.setVisibility(View.VISIBLE);
                        holder.publishPhotoTopRightRelativeLayout.setVisibility(View.VISIBLE);


                        if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");

                            if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (imgItemUrl != null) {
                                    if (imgItemUrl.endsWith("gif") || imgItemUrl.endsWith("GIF")) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        gifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    gifImageView.setVisibility(View.INVISIBLE);
                                }


                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
                                imageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(imageView, isBusy, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView imageView, final int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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

                                gifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");

                            gifImageView.setVisibility(View.INVISIBLE);

                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                        }

                    } else {
                        // For a two-image message this is the cell that turns INVISIBLE, leaving
                        // the top row with two pictures and one empty slot.
                        ViewGroup.LayoutParams param = holder.publishPhotoTopRightImageView.getLayoutParams();
                        param.width = photoWidth;
                        param.height = photoHeight;
                        holder.publishPhotoTopRightImageView.setLayoutParams(param);

                        holder.publishPhotoTopRightImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoTopRightRelativeLayout.setVisibility(View.INVISIBLE);

                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoTopRightImageView), R.drawable.idol_photo_loading_default_black60);
                    }

                    // MiddleLeft, index 3, is the first cell of the middle row and is filled once
                    // the message has four or more images.
                    if (imgItemwithMiddleLeft != null && imgItemwithMiddleLeft.getMiddle() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithMiddleLeft !=null++++++");
                        String imgItemUrl = imgItemwithMiddleLeft.getMiddle().getUrl();

                        int imgItemWidth = photoWidth;
                        int imgItemHeight = photoHeight;

                        final ImageView imageView = holder.publishPhotoMiddleLeftImageView;
                        final ImageView gifImageView = holder.publishPhotoMiddleLeftGifImageView;
                        RelativeLayout relativeLayout = holder.publishPhotoMiddleLeftRelativeLayout;


                        ViewGroup.LayoutParams param = imageView.getLayoutParams();
                        param.width = imgItemWidth;
                        param.height = imgItemHeight;
                        imageView.setLayoutParams(param);

                        holder.publishPhotoMiddleLeftImageView.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);


                        if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");

                            if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (imgItemUrl != null) {
                                    if (imgItemUrl.endsWith("gif") || imgItemUrl.endsWith("GIF")) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        gifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    gifImageView.setVisibility(View.INVISIBLE);
                                }


                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
                                imageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(imageView, isBusy, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView imageView, final int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());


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

                                gifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");

                            gifImageView.setVisibility(View.INVISIBLE);

                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                        }

                    } else {
                        // With three or fewer images the middle row is already GONE, so hiding
                        // this cell matters only when its row is visible with a slot that has no
                        // middle rendition.
                        ViewGroup.LayoutParams param = holder.publishPhotoMiddleLeftImageView.getLayoutParams();
                        param.width = photoWidth;
                        param.height = photoHeight;
                        holder.publishPhotoMiddleLeftImageView.setLayoutParams(param);

                        holder.publishPhotoMiddleLeftImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);

                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoMiddleLeftImageView), R.drawable.idol_photo_loading_default_black60);
                    }


                    // MiddleMiddle, index 4, is filled from five images up, using the same size,
                    // badge and placeholder rules as the other cells.
                    if (imgItemwithMiddleMiddle != null && imgItemwithMiddleMiddle.getMiddle() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithMiddleMiddle !=null++++++");
                        String imgItemUrl = imgItemwithMiddleMiddle.getMiddle().getUrl();

                        int imgItemWidth = photoWidth;
                        int imgItemHeight = photoHeight;

                        final ImageView imageView = holder.publishPhotoMiddleMiddleImageView;
                        final ImageView gifImageView = holder.publishPhotoMiddleMiddleGifImageView;
                        RelativeLayout relativeLayout = holder.publishPhotoMiddleMiddleRelativeLayout;

                        ViewGroup.LayoutParams param = imageView.getLayoutParams();
                        param.width = imgItemWidth;
                        param.height = imgItemHeight;
                        imageView.setLayoutParams(param);

                        holder.publishPhotoMiddleMiddleImageView.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);


                        if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");

                            if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (imgItemUrl != null) {
                                    if (imgItemUrl.endsWith("gif") || imgItemUrl.endsWith("GIF")) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        gifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    gifImageView.setVisibility(View.INVISIBLE);
                                }


                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
                                imageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(imageView, isBusy, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView imageView, final int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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

                                gifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                            }
                        } else {
                            // Reached when the middle rendition exists but its URL is unusable;
                            // the cell stays visible and shows the placeholder instead of a remote
                            // picture.
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");

                            gifImageView.setVisibility(View.INVISIBLE);

                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                        }

                    } else {
                        // For four images this cell goes INVISIBLE while MiddleLeft shows, so the
                        // single picture keeps its left-hand position in the row.
                        ViewGroup.LayoutParams param = holder.publishPhotoMiddleMiddleImageView.getLayoutParams();
                        param.width = photoWidth;
                        param.height = photoHeight;
                        holder.publishPhotoMiddleMiddleImageView.setLayoutParams(param);

                        holder.publishPhotoMiddleMiddleImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);

                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoMiddleMiddleImageView), R.drawable.idol_photo_loading_default_black60);
                    }

                    // MiddleRight, index 5, completes the middle row when there are six or more
                    // images.
                    if (imgItemwithMiddleRight != null && imgItemwithMiddleRight.getMiddle() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithMiddleRight !=null++++++");
                        String imgItemUrl = imgItemwithMiddleRight.getMiddle().getUrl();

                        int imgItemWidth = photoWidth;
                        int imgItemHeight = photoHeight;

                        final ImageView imageView = holder.publishPhotoMiddleRightImageView;
                        final ImageView gifImageView = holder.publishPhotoMiddleRightGifImageView;
                        RelativeLayout relativeLayout = holder.publishPhotoMiddleRightRelativeLayout;


                        ViewGroup.LayoutParams param = imageView.getLayoutParams();
                        param.width = imgItemWidth;
                        param.height = imgItemHeight;
                        imageView.setLayoutParams(param);

                        holder.publishPhotoMiddleRightImageView.setVisibility(View.VISIBLE);
                        holder.publishPhotoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);


                        if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");

                            if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (imgItemUrl != null) {
                                    if (imgItemUrl.endsWith("gif") || imgItemUrl.endsWith("GIF")) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        gifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    gifImageView.setVisibility(View.INVISIBLE);
                                }


                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
                                imageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(imageView, isBusy, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView imageView, final int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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

                                gifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");

                            gifImageView.setVisibility(View.INVISIBLE);

                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                        }

                    } else {
                        // For four or five images this slot is null and hidden, keeping the middle
                        // row aligned with the full top row above it.
                        ViewGroup.LayoutParams param = holder.publishPhotoMiddleRightImageView.getLayoutParams();
                        param.width = photoWidth;
                        param.height = photoHeight;
                        holder.publishPhotoMiddleRightImageView.setLayoutParams(param);

                        holder.publishPhotoMiddleRightImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);

                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoMiddleRightImageView), R.drawable.idol_photo_loading_default_black60);
                    }

                    // BottomLeft, index 6, is filled from seven images up, the first count that
                    // makes the bottom row VISIBLE.
                    if (imgItemwithBottomLeft != null && imgItemwithBottomLeft.getMiddle() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithBottomLeft !=null++++++");
                        String imgItemUrl = imgItemwithBottomLeft.getMiddle().getUrl();

                        int imgItemWidth = photoWidth;
                        int imgItemHeight = photoHeight;

                        final ImageView imageView = holder.publishPhotoBottomLeftImageView;
                        final ImageView gifImageView = holder.publishPhotoBottomLeftGifImageView;
                        RelativeLayout relativeLayout = holder.publishPhotoBottomLeftRelativeLayout;

                        ViewGroup.LayoutParams param = imageView.getLayoutParams();
                        param.width = imgItemWidth;
                        param.height = imgItemHeight;
                        imageView.setLayoutParams(param);

                        holder.publishPhotoBottomLeftImageView.setVisibility(View.VISIBLE);
                        holder.publishPhotoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);


                        if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");

                            if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (imgItemUrl != null) {
                                    if (imgItemUrl.endsWith("gif") || imgItemUrl.endsWith("GIF")) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        gifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    gifImageView.setVisibility(View.INVISIBLE);
                                }


                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
                                imageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(imageView, isBusy, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView imageView, final int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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

                                gifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");

                            gifImageView.setVisibility(View.INVISIBLE);

                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                        }

                    } else {
                        // Below seven images the bottom row is GONE anyway; this still resets the
                        // cell so a later bind with more images starts from a hidden, placeholder
                        // state.
                        ViewGroup.LayoutParams param = holder.publishPhotoBottomLeftImageView.getLayoutParams();
                        param.width = photoWidth;
                        param.height = photoHeight;
                        holder.publishPhotoBottomLeftImageView.setLayoutParams(param);

                        holder.publishPhotoBottomLeftImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);

                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoBottomLeftImageView), R.drawable.idol_photo_loading_default_black60);
                    }


                    // BottomMiddle, index 7, is filled when the message has eight or more images.
                    if (imgItemwithBottomMiddle != null && imgItemwithBottomMiddle.getMiddle() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithBottomMiddle !=null++++++");
                        String imgItemUrl = imgItemwithBottomMiddle.getMiddle().getUrl();

                        int imgItemWidth = photoWidth;
                        int imgItemHeight = photoHeight;

                        final ImageView imageView = holder.publishPhotoBottomMiddleImageView;
                        final ImageView gifImageView = holder.publishPhotoBottomMiddleGifImageView;
                        RelativeLayout relativeLayout = holder.publishPhotoBottomMiddleRelativeLayout;


                        ViewGroup.LayoutParams param = imageView.getLayoutParams();
                        param.width = imgItemWidth;
                        param.height = imgItemHeight;
                        imageView.setLayoutParams(param);

                        holder.publishPhotoBottomMiddleImageView.setVisibility(View.VISIBLE);
                        holder.publishPhotoBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);


                        if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");

                            if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (imgItemUrl != null) {
                                    if (imgItemUrl.endsWith("gif") || imgItemUrl.endsWith("GIF")) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        gifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    gifImageView.setVisibility(View.INVISIBLE);
                                }


                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
                                imageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(imageView, isBusy, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView imageView, final int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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

                                gifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl ==null>>>>>>");

                            gifImageView.setVisibility(View.INVISIBLE);

                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                        }

                    } else {
                        // For seven images this cell and BottomRight are hidden, leaving
                        // BottomLeft alone at the left of the bottom row.
                        ViewGroup.LayoutParams param = holder.publishPhotoBottomMiddleImageView.getLayoutParams();
                        param.width = photoWidth;
                        param.height = photoHeight;
                        holder.publishPhotoBottomMiddleImageView.setLayoutParams(param);

                        holder.publishPhotoBottomMiddleImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);

                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoBottomMiddleImageView), R.drawable.idol_photo_loading_default_black60);
                    }


                    // BottomRight, index 8, is the last grid cell and is filled only when nine or
                    // more images are present.
                    if (imgItemwithBottomRight != null && imgItemwithBottomRight.getMiddle() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemwithBottomRight !=null++++++");
                        String imgItemUrl = imgItemwithBottomRight.getMiddle().getUrl();

                        int imgItemWidth = photoWidth;
                        int imgItemHeight = photoHeight;

                        final ImageView imageView = holder.publishPhotoBottomRightImageView;
                        final ImageView gifImageView = holder.publishPhotoBottomRightGifImageView;
                        RelativeLayout relativeLayout = holder.publishPhotoBottomRightRelativeLayout;

                        ViewGroup.LayoutParams param = imageView.getLayoutParams();
                        param.width = imgItemWidth;
                        param.height = imgItemHeight;
                        imageView.setLayoutParams(param);

                        holder.publishPhotoBottomRightImageView.setVisibility(View.VISIBLE);
                        holder.publishPhotoBottomRightRelativeLayout.setVisibility(View.VISIBLE);

                        if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++imgItemUrl !=null>>>>>>");

                            if (imgItemUrl != null && !imgItemUrl.equalsIgnoreCase("") && !imgItemUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                if (imgItemUrl != null) {
                                    if (imgItemUrl.endsWith("gif") || imgItemUrl.endsWith("GIF")) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        gifImageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    gifImageView.setVisibility(View.INVISIBLE);
                                }


                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                ImageTag imageTag = imageTagFactory.build(imgItemUrl, context);
                                imageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(imageView, isBusy, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView imageView, final int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) imageView.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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

                                gifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                            }
                        } else {
                            // The unusable-URL case again: the cell stays visible with the
                            // placeholder, and its click still opens the gallery at index 8.
                            Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");

                            gifImageView.setVisibility(View.INVISIBLE);

                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_photo_loading_default_black60);
                        }
                    } else {
                        // For eight images this is the single empty cell, INVISIBLE so the bottom
                        // row keeps two pictures in the Left and Middle places.
                        ViewGroup.LayoutParams param = holder.publishPhotoBottomRightImageView.getLayoutParams();
                        param.width = photoWidth;
                        param.height = photoHeight;
                        holder.publishPhotoBottomRightImageView.setLayoutParams(param);

                        holder.publishPhotoBottomRightImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
                        holder.publishPhotoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoBottomRightImageView), R.drawable.idol_photo_loading_default_black60);
                    }


                    //share num
                    if (shareNum > 0) {
                        // Positive counts are formatted by StringUtil.formatNum2 and prefixed with
                        // "" to make a String; zero or a negative count clears the text so no
                        // stale number from the previous row remains.
                        holder.publishshareNumTextView.setText("" + StringUtil.formatNum2(shareNum));
                    } else {
                        holder.publishshareNumTextView.setText("");
                    }
                    //com num
                    if (commentNum > 0) {
                        // The comment counter follows the same rule: a positive value is
                        // formatted, anything else clears the text.
                        holder.publishcomNumTextView.setText("" + StringUtil.formatNum2(commentNum));
                    } else {
                        holder.publishcomNumTextView.setText("");
                    }
                    //zan num
                    if (attitude > 0) {
                        // The praise counter shows attitude formatted, or nothing when it is zero
                        // or below; the praise icon beside it is set separately from isattituded.
                        holder.publishZanNumTextView.setText("" + StringUtil.formatNum2(attitude));
                    } else {
                        holder.publishZanNumTextView.setText("");
                    }

                    // isattituded 1 shows the praised icon with red text, 0 the plain icon with
                    // the normal text color; these resources go through cacheResourceImage like
                    // the placeholders. A value other than 0 or 1 leaves the icon and color from
                    // the last bind.
                    if (isattituded == 1) {
                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciated_large);
                        holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    } else if (isattituded == 0) {
                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciate_large);
                        holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
                    }

                }
            } else {
                //exactly one image
                if (idolFeed != null && idolFeed.getImages() != null && idolFeed.getImages().length == 1 && idolFeed.getImages()[0] != null && idolFeed.getImages()[0].getMiddle() != null) {

                    // Single-frame path: images has exactly one entry and it has a middle
                    // rendition; the multi container is GONE so a previous grid row's cells do not
                    // show.
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++>>>>>>++++++>>>>>>++++++idolFeed.getImages.length ==" + idolFeed.getImages().length);
                    holder.publishPhotomultiRelativeLayout.setVisibility(View.GONE);
                    holder.publishPhotosingleRelativeLayout.setVisibility(View.VISIBLE);
                    // As on the grid path, the root and comment listeners are replaced on each
                    // bind and only write a log line.
                    holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
                        }
                    });
                    holder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++publishcomLinearLayout onClickListener>>>>");
                        }
                    });


                    if (idolFeed != null) {
                        Logger.LOG(TAG, ">>>>>>++++++idolFeed != null>>>>>>");

                        // Final copies for capture by the praise listener, the same views the
                        // counters below write into.
                        final ImageView inlineAppreciateImageView = holder.publishZanNumImageView;
                        final TextView inlineAppreciateTextView = holder.publishZanNumTextView;


                        // Same delegation as on the grid path: the helper util receives the views
                        // to update, the star, the entry and its id.
                        holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
                                MainFoundsocialDetailAdapterHelperUtil.startIdolsocialFeedPraise(inlineAppreciateImageView, inlineAppreciateTextView, starInfoListItem, mainFoundsocialDetailItem, dataid);
                            }
                        });
                        // Same share hook as on the grid path: the detail screen's
                        // startInitMobshareTask runs with no entry data passed from here.
                        holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");

                                //处理在线share
                                mainFoundsocialDetail.startInitMobshareTask();

                            }
                        });


                        // Avatar rule as on the grid path: a usable logo URL is loaded through a
                        // tag with the black40 placeholder, otherwise the black40 resource is
                        // shown directly.
                        if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());

                            String timage = starInfoListItem.getLogo_img();
                            if (timage != null && !timage.equalsIgnoreCase("") && !timage.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                ImageTag imageTag = imageTagFactory.build(timage, context);
                                holder.userHeadIdolImageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(holder.userHeadIdolImageView, isBusy);


                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
                        }


                        // Name rule as on the grid path: shown when usable, otherwise INVISIBLE so
                        // the title row keeps its spacing.
                        if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");

                            holder.publishIdolnameTextView.setText(starInfoListItem.getName());

                            holder.publishIdolnameTextView.setVisibility(View.VISIBLE);

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                            holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
                        }

                        // Same 140-character rule as on the grid path: short text linked whole,
                        // longer text cut to 140 plus "..." and a read-more suffix.
                        if (idolFeed != null && idolFeed.getContent() != null && !idolFeed.getContent().equalsIgnoreCase("") && !idolFeed.getContent().equalsIgnoreCase("null")) {

                            Logger.LOG(TAG, ">>>>>>++++++content !=null>>>>>>");
                            if (idolFeed != null && idolFeed.getContent() != null && idolFeed.getContent().length() <= 140) {
                                Logger.LOG(TAG, ">>>>>>++++++idolFeed.getContent.length <= 140>>>>>>");
                                BrowserUtil.extractMentionToLink(holder.publishcontentTextView, idolFeed.getContent(), 0);

                                holder.publishcontentTextView.setVisibility(View.VISIBLE);

                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++text.length > 140>>>>>>");
                                String content = idolFeed.getContent();
                                String texttitle = StringUtil.cutLenWithoutFooter(content, 140) + "..." + "查看全文>";

                                BrowserUtil.extractMentionToLinksocial(holder.publishcontentTextView, texttitle, 0);

                                holder.publishcontentTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++text ==null>>>>>>");
                            holder.publishcontentTextView.setVisibility(View.GONE);
                        }


                        if (idolFeed != null && idolFeed.getImages() != null && idolFeed.getImages().length > 0 && idolFeed.getImages()[0] != null && idolFeed.getImages()[0].getMiddle() != null) {

                            Logger.LOG(TAG, ">>>>>>++++++idolFeed.getImages[0] !=null++++++>>>>>>");
                            // The middle rendition's URL and size decide the frame; a URL that is
                            // null, empty or "null" skips loading and falls to the square frame
                            // with a placeholder.
                            String photoUrl = idolFeed.getImages()[0].getMiddle().getUrl();
                            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);


                                // These are the reported dimensions of the middle rendition,
                                // compared only against each other: 1200 by 900 picks Type43, 900
                                // by 1200 picks Type34, and 500 by 500 picks Type33. The frame
                                // views keep their own sizes; photoWidth and photoHeight are not
                                // applied on this path.
                                int width = idolFeed.getImages()[0].getMiddle().getWidth();
                                int height = idolFeed.getImages()[0].getMiddle().getHeight();

                                //choose the landscape, portrait or square frame
                                if (width > height) {
                                    Logger.LOG(TAG, ">>>>>>++++++width > height>>>>>>");

                                    // Exactly one frame is VISIBLE and the other two GONE, so a
                                    // reused holder that last showed a portrait or square picture
                                    // does not keep that frame as well.
                                    holder.publishPhotoType43RelativeLayout.setVisibility(View.VISIBLE);
                                    holder.publishPhotoType34RelativeLayout.setVisibility(View.GONE);
                                    holder.publishPhotoType33RelativeLayout.setVisibility(View.GONE);

                                    if (photoUrl != null) {
                                        // Same case-sensitive suffix test as in the grid: only
                                        // "gif" or "GIF" at the very end of the URL shows the
                                        // badge over this frame.
                                        if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                            holder.publishIdolPhotoType43GifImageView.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.publishIdolPhotoType43GifImageView.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        holder.publishIdolPhotoType43GifImageView.setVisibility(View.INVISIBLE);
                                    }
                                    //default image
                                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                    // The frame's picture loads through a tag with the black60
                                    // placeholder as both loading and error image, set on the view
                                    // before load.
                                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                                    holder.publishPhotoType43ImageView.setTag(imageTag);
                                    // The callback only logs the loader status and the URL read
                                    // back from the tag; it does not change visibility or the
                                    // badge.
                                    IdolApplication.getImageLoader().getLoader().load(holder.publishPhotoType43ImageView, isBusy,new OnImageLoadedListener() {
                                        @Override
                                        public void onImageLoaded(ImageView imageView, final int status) {
                                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                            ImageTag imageTag = (ImageTag) imageView.getTag();
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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
                                } else if (width < height) {
                                    Logger.LOG(TAG, ">>>>>>++++++width < height>>>>>>");

                                    holder.publishPhotoType43RelativeLayout.setVisibility(View.GONE);
                                    // Portrait pictures go to the Type34 frame with the other two
                                    // frames GONE, following the same badge, tag and load steps as
                                    // the landscape case.
                                    holder.publishPhotoType34RelativeLayout.setVisibility(View.VISIBLE);
                                    holder.publishPhotoType33RelativeLayout.setVisibility(View.GONE);

                                    if (photoUrl != null) {
                                        if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                            holder.publishIdolPhotoType34GifImageView.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.publishIdolPhotoType34GifImageView.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        holder.publishIdolPhotoType34GifImageView.setVisibility(View.INVISIBLE);
                                    }

                                    //default image
                                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                                    holder.publishPhotoType34ImageView.setTag(imageTag);
                                    IdolApplication.getImageLoader().getLoader().load(holder.publishPhotoType34ImageView, isBusy,new OnImageLoadedListener() {
                                        @Override
                                        public void onImageLoaded(ImageView imageView, final int status) {
                                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                            ImageTag imageTag = (ImageTag) imageView.getTag();
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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
                                } else if (width == height) {
                                    Logger.LOG(TAG, ">>>>>>++++++width == height>>>>>>");

                                    holder.publishPhotoType43RelativeLayout.setVisibility(View.GONE);
                                    holder.publishPhotoType34RelativeLayout.setVisibility(View.GONE);
                                    // Square pictures, or any where both reported sizes are equal,
                                    // go to the Type33 frame.
                                    holder.publishPhotoType33RelativeLayout.setVisibility(View.VISIBLE);

                                    if (photoUrl != null) {
                                        if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                            holder.publishIdolPhotoType33GifImageView.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.publishIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        holder.publishIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                                    }

                                    //default image
                                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
                                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                                    holder.publishPhotoType33ImageView.setTag(imageTag);
                                    IdolApplication.getImageLoader().getLoader().load(holder.publishPhotoType33ImageView, isBusy,new OnImageLoadedListener() {
                                        @Override
                                        public void onImageLoaded(ImageView imageView, final int status) {
                                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                            ImageTag imageTag = (ImageTag) imageView.getTag();
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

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
                                }


                                // All three frames get the same listener, though only the visible
                                // one can be seen; each opens the single-image gallery with an
                                // empty first argument and the thumbnail and origin URLs of
                                // images[0]. If either rendition is missing, the guard fails and
                                // the tap does nothing.
                                holder.publishPhotoType43RelativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType43RelativeLayout onClick>>>>>>");
                                        if (idolFeed != null && idolFeed.getImages() != null && idolFeed.getImages().length > 0 && idolFeed.getImages()[0] != null && idolFeed.getImages()[0].getThumbnail() != null && idolFeed.getImages()[0].getOrigin() != null) {

                                            // The gallery gets the thumbnail and origin
                                            // renditions, not the middle one used in the frame.
                                            String thumbnailUrl = idolFeed.getImages()[0].getThumbnail().getUrl();
                                            String photoUrl = idolFeed.getImages()[0].getOrigin().getUrl();

                                            Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType43RelativeLayout thumbnailUrl ==" + thumbnailUrl);
                                            Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType43RelativeLayout photoUrl ==" + photoUrl);
                                            JumpUtil.jumpToImageGallerysingle("", thumbnailUrl, photoUrl);


                                        }
                                    }
                                });
                                // Same action as the Type43 frame, so the tap result does not
                                // depend on which frame the aspect test picked.
                                holder.publishPhotoType34RelativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType34RelativeLayout onClick>>>>>>");
                                        if (idolFeed != null && idolFeed.getImages() != null && idolFeed.getImages().length > 0 && idolFeed.getImages()[0] != null && idolFeed.getImages()[0].getThumbnail() != null && idolFeed.getImages()[0].getOrigin() != null) {

                                            String thumbnailUrl = idolFeed.getImages()[0].getThumbnail().getUrl();
                                            String photoUrl = idolFeed.getImages()[0].getOrigin().getUrl();

                                            Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType34RelativeLayout thumbnailUrl ==" + thumbnailUrl);
                                            Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType34RelativeLayout photoUrl ==" + photoUrl);
                                            JumpUtil.jumpToImageGallerysingle("", thumbnailUrl, photoUrl);


                                        }
                                    }
                                });
                                // Same action again for the square frame, which is also the frame
                                // shown when the URL was unusable; the tap then works only if
                                // thumbnail and origin renditions exist.
                                holder.publishPhotoType33RelativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType33RelativeLayout onClick>>>>>>");
                                        if (idolFeed != null && idolFeed.getImages() != null && idolFeed.getImages().length > 0 && idolFeed.getImages()[0] != null && idolFeed.getImages()[0].getThumbnail() != null && idolFeed.getImages()[0].getOrigin() != null) {

                                            String thumbnailUrl = idolFeed.getImages()[0].getThumbnail().getUrl();
                                            String photoUrl = idolFeed.getImages()[0].getOrigin().getUrl();

                                            Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType33RelativeLayout thumbnailUrl ==" + thumbnailUrl);
                                            Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType33RelativeLayout photoUrl ==" + photoUrl);
                                            JumpUtil.jumpToImageGallerysingle("", thumbnailUrl, photoUrl);


                                        }
                                    }
                                });
                            } else {
                                // Unusable middle URL: the square frame is shown with its badge
                                // hidden and the placeholder as its picture, so the row still has
                                // a photo area instead of collapsing.
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                holder.publishPhotoType43RelativeLayout.setVisibility(View.GONE);
                                holder.publishPhotoType34RelativeLayout.setVisibility(View.GONE);
                                holder.publishPhotoType33RelativeLayout.setVisibility(View.VISIBLE);

                                holder.publishIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);


                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoType33ImageView), R.drawable.idol_photo_loading_default_black60);
                            }

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++idolFeed.getImages[0] ==null++++++>>>>>>");
                            holder.publishPhotoType43RelativeLayout.setVisibility(View.GONE);
                            holder.publishPhotoType34RelativeLayout.setVisibility(View.GONE);
                            holder.publishPhotoType33RelativeLayout.setVisibility(View.VISIBLE);


                            holder.publishIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);


                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishPhotoType33ImageView), R.drawable.idol_photo_loading_default_black60);
                        }


                        //public time
                        StringUtil.publishTimeFriendlyTimeBefor(public_time, sysTime, holder.publishTimeTextView);


                        //share num
                        if (shareNum > 0) {
                            // Counters on this path use the same rule as on the grid: formatNum2
                            // for positive counts, empty text otherwise.
                            holder.publishshareNumTextView.setText("" + StringUtil.formatNum2(shareNum));
                        } else {
                            holder.publishshareNumTextView.setText("");
                        }
                        //com num
                        if (commentNum > 0) {
                            holder.publishcomNumTextView.setText("" + StringUtil.formatNum2(commentNum));
                        } else {
                            holder.publishcomNumTextView.setText("");
                        }
                        //zan num
                        if (attitude > 0) {
                            holder.publishZanNumTextView.setText("" + StringUtil.formatNum2(attitude));
                        } else {
                            holder.publishZanNumTextView.setText("");
                        }

                        // Praise icon and color on this path follow the same 1 and 0 mapping as on
                        // the grid; other values leave them unchanged.
                        if (isattituded == 1) {
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciated_large);
                            holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                        } else if (isattituded == 0) {
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciate_large);
                            holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
                        }

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++idolFeed == null>>>>>>");
                    }


                } else {
                    //no usable image
                    Logger.LOG(TAG, ">>>>>>++++++idolFeed.getImages.length ==0++++++>>>>>>");
                    // Text-only path: reached when idolFeed is null, images is null or empty, or
                    // the first image or its middle rendition is missing; both image containers go
                    // GONE.
                    holder.publishPhotomultiRelativeLayout.setVisibility(View.GONE);
                    holder.publishPhotosingleRelativeLayout.setVisibility(View.GONE);
                    // The root and comment listeners are replaced here too, even when idolFeed is
                    // null.
                    holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
                        }
                    });
                    holder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++publishcomLinearLayout onClickListener>>>>");
                        }
                    });


                    // When idolFeed is null, only the containers and the two listeners above
                    // change, so the avatar, name, text, time, counters and the praise and share
                    // listeners keep the values from the holder's previous bind.
                    if (idolFeed != null) {
                        Logger.LOG(TAG, ">>>>>>++++++idolFeed != null>>>>>>");

                        final ImageView inlineAppreciateImageView = holder.publishZanNumImageView;
                        final TextView inlineAppreciateTextView = holder.publishZanNumTextView;


                        // Praise delegation as on the other two paths, with the same captured
                        // views, star, entry and id.
                        holder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
                                MainFoundsocialDetailAdapterHelperUtil.startIdolsocialFeedPraise(inlineAppreciateImageView, inlineAppreciateTextView, starInfoListItem, mainFoundsocialDetailItem, dataid);
                            }
                        });
                        // Share hook as on the other paths, calling the detail screen with no
                        // entry data.
                        holder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");

                                //处理在线share
                                mainFoundsocialDetail.startInitMobshareTask();

                            }
                        });


                        // Avatar rule as on the other paths, with the black40 resource used both
                        // as placeholder and for an unusable logo.
                        if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());

                            String timage = starInfoListItem.getLogo_img();
                            if (timage != null && !timage.equalsIgnoreCase("") && !timage.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                                //default image
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                ImageTag imageTag = imageTagFactory.build(timage, context);
                                holder.userHeadIdolImageView.setTag(imageTag);
                                IdolApplication.getImageLoader().getLoader().load(holder.userHeadIdolImageView, isBusy);


                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.userHeadIdolImageView), R.drawable.idol_photo_loading_default_black40);
                        }


                        // Name rule as on the other paths: usable names shown, anything else made
                        // INVISIBLE.
                        if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");

                            holder.publishIdolnameTextView.setText(starInfoListItem.getName());

                            holder.publishIdolnameTextView.setVisibility(View.VISIBLE);

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                            holder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
                        }

                        // On this path the text is not cut at 140 characters: any usable content,
                        // however long, is linked whole by extractMentionToLink, and unusable
                        // content hides the view with GONE.
                        if (idolFeed.getContent() != null && !idolFeed.getContent().equalsIgnoreCase("") && !idolFeed.getContent().equalsIgnoreCase("null")) {
                            BrowserUtil.extractMentionToLink(holder.publishcontentTextView, idolFeed.getContent(), 0);

                            holder.publishcontentTextView.setVisibility(View.VISIBLE);
                        } else {
                            holder.publishcontentTextView.setVisibility(View.GONE);
                        }


                        //public time
                        StringUtil.publishTimeFriendlyTimeBefor(public_time, sysTime, holder.publishTimeTextView);


                        //share num
                        if (shareNum > 0) {
                            // Share counter as on the other paths: formatted when positive, blank
                            // otherwise; the relative publish time has just been set above it.
                            holder.publishshareNumTextView.setText("" + StringUtil.formatNum2(shareNum));
                        } else {
                            holder.publishshareNumTextView.setText("");
                        }
                        //com num
                        if (commentNum > 0) {
                            holder.publishcomNumTextView.setText("" + StringUtil.formatNum2(commentNum));
                        } else {
                            holder.publishcomNumTextView.setText("");
                        }
                        //zan num
                        if (attitude > 0) {
                            holder.publishZanNumTextView.setText("" + StringUtil.formatNum2(attitude));
                        } else {
                            holder.publishZanNumTextView.setText("");
                        }

                        // Praise icon and color follow the same 1 and 0 mapping here as on the
                        // other two paths.
                        if (isattituded == 1) {
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciated_large);
                            holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                        } else if (isattituded == 0) {
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.publishZanNumImageView), R.drawable.ic_inline_appreciate_large);
                            holder.publishZanNumTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
                        }

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++idolFeed == null>>>>>>");
                    }


                }
            }


        }
    }
}
