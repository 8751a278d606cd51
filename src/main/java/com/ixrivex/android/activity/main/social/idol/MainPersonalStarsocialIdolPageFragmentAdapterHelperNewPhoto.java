/*
 * Binds one social-feed item that carries an idol message to a photo-style list row and sets the
 * row's tap handlers. The static convert method first reads every field of the item into final
 * locals. It then sets handlers that open the detail screen, praise, share or an image gallery.
 * Only when the item has an idol message does it fill the avatar, name, text, one photo in one of
 * three aspect containers, the relative time, the counters and the praise state. Images go through
 * the application's image loader, with an ImageTag stored as each view's tag, and a small Thread
 * subclass with its starter sends an attitude request in the background.
 */
package com.ixrivex.android.activity.main.social.idol;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeResponse;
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
 * Holds only static members and static nested classes, so it keeps no per-row state; everything a
 * bind needs arrives through convert's parameters and the view holder.
 */
public class MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhoto {


    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String TAG = "MainPersonalStarsocialIdolPageFragmentAdapterHelperNewPhoto";

    /**
     * Fills the holder's views from mainFoundsocialDetailItem and sets their listeners. The item
     * must be non-null, because its getters run before any check, and context must resolve
     * resources, since it supplies colors and image tags. sysTime is used only as the reference
     * point for the relative publish time, and isBusy is forwarded unchanged to each image loader
     * load call.
     */
    public static void convert(final Context context, HomePageNewPhotoViewHolder viewHolder, final MainPersonalStarsocialIdolPageFragment mainPersonalStarsocialIdolPageFragment, final MainFoundsocialDetailItem mainFoundsocialDetailItem,
                               final String sysTime, boolean isBusy
    ) {

        Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");

        Logger.LOG(TAG, ">>>>>>++++++convert mainPersonalStarsocialIdolPageFragment ==" + mainPersonalStarsocialIdolPageFragment);
        Logger.LOG(TAG, ">>>>>>++++++convert homePageStarUnofficialListItem ==" + mainFoundsocialDetailItem);
        Logger.LOG(TAG, ">>>>>>++++++convert sysTime ==" + sysTime);

        Logger.LOG(TAG, ">>>>>>++++++convert isBusy ==" + isBusy);


        // Each value is copied into a final local so the anonymous click and load listeners below
        // can capture it; those listeners read the captured values, and the captured item itself,
        // when they fire later.
        final String dataid = mainFoundsocialDetailItem.get_id();
        final String dataType = mainFoundsocialDetailItem.getType();
        final String add_time = mainFoundsocialDetailItem.getAdd_time();
        final StarInfoListItem starInfoListItem = mainFoundsocialDetailItem.getStar();
        final Weibo data_weibo_new = mainFoundsocialDetailItem.getData_weibo_new();
        final Weibo data_weibo_like = mainFoundsocialDetailItem.getData_weibo_like();
        final WeiboFollow data_weibo_add_follow = mainFoundsocialDetailItem.getData_weibo_add_follow();
        final Weibo data_weibo_top = mainFoundsocialDetailItem.getData_weibo_top();
        final WeiboHuati data_weibo_huati = mainFoundsocialDetailItem.getData_weibo_huati();
        final WeiboSearch data_weibo_search = mainFoundsocialDetailItem.getData_weibo_search();
        final Instagram data_ins_new = mainFoundsocialDetailItem.getData_ins_new();
        final InstagramFollow data_ins_add_follow = mainFoundsocialDetailItem.getData_ins_add_follow();
        final InstagramFollow data_ins_cancel_follow = mainFoundsocialDetailItem.getData_ins_cancel_follow();
        final Twitter data_tw_new = mainFoundsocialDetailItem.getData_tw_new();
        final TwitterFollow data_tw_add_follow = mainFoundsocialDetailItem.getData_tw_add_follow();
        final TwitterFollow data_tw_cancel_follow = mainFoundsocialDetailItem.getData_tw_cancel_follow();
        final IdolFeed data_idol_message = mainFoundsocialDetailItem.getData_idol_message();
        final int share_num = mainFoundsocialDetailItem.getShare_num();
        final int view_num = mainFoundsocialDetailItem.getView_num();
        final int comment_num = mainFoundsocialDetailItem.getComment_num();
        final int attitude = mainFoundsocialDetailItem.getAttitude();
        final int isattituded = mainFoundsocialDetailItem.getIsattituded();
        final String shareUrl = mainFoundsocialDetailItem.getShare_url();
        final int itemType = mainFoundsocialDetailItem.getItemType();
        Logger.LOG(TAG, ">>>>>>++++++dataid ==" + dataid);
        Logger.LOG(TAG, ">>>>>>++++++dataType ==" + dataType);
        Logger.LOG(TAG, ">>>>>>++++++public_time ==" + add_time);
        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);
        Logger.LOG(TAG, ">>>>>>++++++weiboNew ==" + data_weibo_new);
        Logger.LOG(TAG, ">>>>>>++++++weiboLike ==" + data_weibo_like);
        Logger.LOG(TAG, ">>>>>>++++++weiboaddFollow ==" + data_weibo_add_follow);
        Logger.LOG(TAG, ">>>>>>++++++weiboTop ==" + data_weibo_top);
        Logger.LOG(TAG, ">>>>>>++++++weiboHuati ==" + data_weibo_huati);
        Logger.LOG(TAG, ">>>>>>++++++weiboSearch ==" + data_weibo_search);
        Logger.LOG(TAG, ">>>>>>++++++instagramNew ==" + data_ins_new);
        Logger.LOG(TAG, ">>>>>>++++++instagramaddFollow ==" + data_ins_add_follow);
        Logger.LOG(TAG, ">>>>>>++++++instagramcancelFollow ==" + data_ins_cancel_follow);
        Logger.LOG(TAG, ">>>>>>++++++twitterNew ==" + data_tw_new);
        Logger.LOG(TAG, ">>>>>>++++++twitteraddFollow ==" + data_tw_add_follow);
        Logger.LOG(TAG, ">>>>>>++++++twittercancelFollow ==" + data_tw_cancel_follow);
        // idolFeed decides the whole row: the row and comment taps, the praise and share handlers
        // and all content filling below act only when it is non-null.
        final IdolFeed idolFeed = data_idol_message;
        Logger.LOG(TAG, ">>>>>>++++++idolFeed ==" + idolFeed);
        Logger.LOG(TAG, ">>>>>>++++++shareNum ==" + share_num);
        Logger.LOG(TAG, ">>>>>>++++++viewNum ==" + view_num);
        Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + comment_num);
        Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude);
        Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded);
        Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);


        // Tapping anywhere on the row opens the detail screen with the flag false and then records
        // a click statistic; for an item without an idol message the tap only logs.
        viewHolder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClickListener>>>>");
                if (idolFeed != null) {
                    Logger.LOG(TAG, ">>>>>>++++++idolFeed != null>>>>>>");
                    JumpUtil.jumpToMainFoundsocialDetailWithData(context, mainFoundsocialDetailItem, false);

                    // The statistic is recorded after navigation has started, and any exception
                    // from it is caught and printed, so a failure there cannot block the jump; it
                    // is skipped when the star is null.
                    try {
                        if (mainFoundsocialDetailItem != null && starInfoListItem != null) {
                            IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem, starInfoListItem, 3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++idolFeed == null>>>>>>");
                }

            }
        });

        // Same flow as the row tap, except that true is passed to the detail jump; the same
        // statistic is recorded afterwards.
        viewHolder.publishcomLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++publishcomLinearLayout onClickListener>>>>");
                if (idolFeed != null) {
                    Logger.LOG(TAG, ">>>>>>++++++idolFeed != null>>>>>>");
                    JumpUtil.jumpToMainFoundsocialDetailWithData(context, mainFoundsocialDetailItem, true);

                    try {
                        if (mainFoundsocialDetailItem != null && starInfoListItem != null) {
                            IdolUtilstatistical.sociaItemClick(mainFoundsocialDetailItem, starInfoListItem, 3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++idolFeed == null>>>>>>");
                }
            }
        });

        // Setting a listener, even one that only logs, makes this view clickable in Android, so a
        // tap on the link area is consumed here and does not reach the row's own handler.
        viewHolder.publishLinkLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++publishLinkLinearLayout onClickListener>>>>");
            }
        });


        // When the item has no idol message, none of the views below are touched, so the holder
        // keeps whatever text, images and handlers an earlier bind gave it.
        if (idolFeed != null) {

            Logger.LOG(TAG, ">>>>>>++++++idolFeed != null>>>>>>");

            // These two views are captured so the praise helper receives the icon and count views
            // of this exact row when the tap fires, along with the star, the item and the data id.
            final ImageView inlineAppreciateImageView = viewHolder.publishZanNumImageView;
            final TextView inlineAppreciateTextView = viewHolder.publishZanNumTextView;
            viewHolder.publishZanLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++publishZanLinearLayout onClick>>>>>>");
                    MainPersonalStarsocialIdolPageFragmentAdapterHelperUtil.startIdolsocialFeedPraise( inlineAppreciateImageView, inlineAppreciateTextView, starInfoListItem, mainFoundsocialDetailItem,dataid);
                }
            });

            viewHolder.publishshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++publishshareLinearLayout onClick>>>>>>");
                    // Sharing is delegated to the fragment with the item's type, the item, null
                    // for the third argument and the item's share URL.
                    mainPersonalStarsocialIdolPageFragment.startInitMobshareFeedTask(dataType,mainFoundsocialDetailItem,null,shareUrl);

                }
            });

            // A logo URL counts as present only if it is non-null, not empty and not the text
            // "null" in any letter case. Otherwise the avatar gets the black40 placeholder through
            // cacheResourceImage instead of a network load.
            if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==" + starInfoListItem.getLogo_img());
                final String photoUrl = starInfoListItem.getLogo_img();
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // The same drawable serves as the loading and the error image. The tag must be
                    // set before load, because load receives just the view and isBusy, so the
                    // ImageTag on the view is the only place the URL appears in that call.
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
                            R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    viewHolder.userHeadIdolImageView.setTag(imageTag);
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.userHeadIdolImageView, isBusy);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.userHeadIdolImageView),
                            R.drawable.idol_photo_loading_default_black40);

                }

            } else {
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem.getLogo_img ==null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.userHeadIdolImageView),
                        R.drawable.idol_photo_loading_default_black40);
            }


            // The name passes the same present-or-not test as the logo; when it is absent the view
            // is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                viewHolder.publishIdolnameTextView.setText(starInfoListItem.getName());
                viewHolder.publishIdolnameTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
                viewHolder.publishIdolnameTextView.setVisibility(View.INVISIBLE);
            }


            // Empty content, or the text "null", hides the content view with GONE. Content of at
            // most 140 characters is shown whole. Longer content is shortened by
            // StringUtil.cutLenWithoutFooter with limit 140, gets a fixed suffix appended and goes
            // to the social variant of the mention-link helper instead. For example, a
            // 140-character text takes the first branch and a 141-character text takes the second.
            if (idolFeed != null && idolFeed.getContent() != null && !idolFeed.getContent().equalsIgnoreCase("") && !idolFeed.getContent().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++content !=null>>>>>>");
                if (idolFeed != null && idolFeed.getContent() != null && idolFeed.getContent().length() <= 140) {
                    Logger.LOG(TAG, ">>>>>>++++++idolFeed.getContent.length <= 140>>>>>>");
                    BrowserUtil.extractMentionToLink(viewHolder.publishcontentTextView, idolFeed.getContent(), 0);
                    viewHolder.publishcontentTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++text.length > 140>>>>>>");
                    String text = StringUtil.cutLenWithoutFooter(idolFeed.getContent(), 140) + "...查看全文>";
                    BrowserUtil.extractMentionToLinksocial(viewHolder.publishcontentTextView, text, 0);
                    viewHolder.publishcontentTextView.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++text ==null>>>>>>");
                viewHolder.publishcontentTextView.setVisibility(View.GONE);
            }

            // A photo is shown only if the first image and its middle size exist; only that first
            // image is used, however many the array holds.
            if (idolFeed != null && idolFeed.getImages() != null && idolFeed.getImages().length > 0 && idolFeed.getImages()[0] != null && idolFeed.getImages()[0].getMiddle() != null) {
                Logger.LOG(TAG, ">>>>>>++++++idolFeed.getImages[0] !=null++++++>>>>>>");
                final String photoUrl = idolFeed.getImages()[0].getMiddle().getUrl();
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
                    // The middle size's dimensions pick the container. For example, 800 by 600
                    // shows the 43 group and hides the other two, 600 by 800 shows the 34 group,
                    // and 500 by 500 shows the 33 group. The three comparisons cover every pair of
                    // values, so exactly one group ends up visible.
                    int width = idolFeed.getImages()[0].getMiddle().getWidth();
                    int height = idolFeed.getImages()[0].getMiddle().getHeight();
                    if (width > height) {
                        Logger.LOG(TAG, ">>>>>>++++++width > height>>>>>>");
                        viewHolder.publishPhotoType43RelativeLayout.setVisibility(View.VISIBLE);
                        viewHolder.publishPhotoType34RelativeLayout.setVisibility(View.GONE);
                        viewHolder.publishPhotoType33RelativeLayout.setVisibility(View.GONE);
                        if (photoUrl != null) {
                            // The GIF badge shows only when the URL ends in "gif" or "GIF". A
                            // mixed-case ending such as "Gif", or any text after the extension,
                            // leaves the badge INVISIBLE.
                            if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                viewHolder.publishIdolPhotoType43GifImageView.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.publishIdolPhotoType43GifImageView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            viewHolder.publishIdolPhotoType43GifImageView.setVisibility(View.INVISIBLE);
                        }
                        // The photo's loading and error image are both the black60 drawable,
                        // distinct from the avatar's black40.
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
                                R.drawable.idol_photo_loading_default_black60);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                        ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                        viewHolder.publishPhotoType43ImageView.setTag(imageTag);
                        // The callback reads the view's tag back as an ImageTag, so the tag set
                        // just above must still be an ImageTag when it fires, or the cast fails.
                        // Statuses 1 to 4 are only logged under the names in the messages, other
                        // values are ignored, and no view state changes here.
                        IdolApplication.getImageLoader().getLoader().load(viewHolder.publishPhotoType43ImageView, isBusy, new OnImageLoadedListener() {
                            @Override
                            public void onImageLoaded(ImageView view, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag tag = (ImageTag) view.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + tag.getUrl());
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
                        // Portrait branch: the same steps as the landscape branch, applied to the
                        // 34 views.
                        Logger.LOG(TAG, ">>>>>>++++++width < height>>>>>>");
                        viewHolder.publishPhotoType43RelativeLayout.setVisibility(View.GONE);
                        viewHolder.publishPhotoType34RelativeLayout.setVisibility(View.VISIBLE);
                        viewHolder.publishPhotoType33RelativeLayout.setVisibility(View.GONE);
                        if (photoUrl != null) {
                            if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                viewHolder.publishIdolPhotoType34GifImageView.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.publishIdolPhotoType34GifImageView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            viewHolder.publishIdolPhotoType34GifImageView.setVisibility(View.INVISIBLE);
                        }
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
                                R.drawable.idol_photo_loading_default_black60);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                        ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                        viewHolder.publishPhotoType34ImageView.setTag(imageTag);

                        IdolApplication.getImageLoader().getLoader().load(viewHolder.publishPhotoType34ImageView, isBusy, new OnImageLoadedListener() {
                            @Override
                            public void onImageLoaded(ImageView view, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag tag = (ImageTag) view.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + tag.getUrl());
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
                        // Square branch: the same steps, applied to the 33 views.
                        Logger.LOG(TAG, ">>>>>>++++++width == height>>>>>>");
                        viewHolder.publishPhotoType43RelativeLayout.setVisibility(View.GONE);
                        viewHolder.publishPhotoType34RelativeLayout.setVisibility(View.GONE);
                        viewHolder.publishPhotoType33RelativeLayout.setVisibility(View.VISIBLE);

                        if (photoUrl != null) {
                            if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                                viewHolder.publishIdolPhotoType33GifImageView.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.publishIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            viewHolder.publishIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                        }
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
                                R.drawable.idol_photo_loading_default_black60);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
                        ImageTag imageTag = imageTagFactory.build(photoUrl, context);

                        viewHolder.publishPhotoType33ImageView.setTag(imageTag);
                        IdolApplication.getImageLoader().getLoader().load(viewHolder.publishPhotoType33ImageView, isBusy, new OnImageLoadedListener() {
                            @Override
                            public void onImageLoaded(ImageView view, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag tag = (ImageTag) view.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getUrl ==" + tag.getUrl());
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
                    // All three containers get a handler, but only the visible one can receive a
                    // tap, since the other two are GONE. Each handler opens the single-image
                    // gallery with an empty first argument and the thumbnail and origin URLs of
                    // the first image, and does nothing when either of those sizes is missing. The
                    // middle URL used for the row is not the one the gallery receives.
                    viewHolder.publishPhotoType43RelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType43RelativeLayout onClick>>>>>>");
                            if (idolFeed != null && idolFeed.getImages() != null && idolFeed.getImages().length > 0 && idolFeed.getImages()[0] != null && idolFeed.getImages()[0].getThumbnail() != null && idolFeed.getImages()[0].getOrigin() != null) {
                                String thumbnailUrl = idolFeed.getImages()[0].getThumbnail().getUrl();
                                String photoUrl = idolFeed.getImages()[0].getOrigin().getUrl();
                                Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType43RelativeLayout thumbnailUrl ==" + thumbnailUrl);
                                Logger.LOG(TAG, ">>>>>>++++++subscribePhotoType43RelativeLayout photoUrl ==" + photoUrl);
                                JumpUtil.jumpToImageGallerysingle("", thumbnailUrl, photoUrl);
                            }
                        }
                    });
                    viewHolder.publishPhotoType34RelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                    viewHolder.publishPhotoType33RelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                    // A first image without a usable middle URL gets the same look as no image at
                    // all: the 33 group visible, its badge hidden and the black60 placeholder
                    // loaded from resources.
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    viewHolder.publishPhotoType43RelativeLayout.setVisibility(View.GONE);
                    viewHolder.publishPhotoType34RelativeLayout.setVisibility(View.GONE);
                    viewHolder.publishPhotoType33RelativeLayout.setVisibility(View.VISIBLE);
                    viewHolder.publishIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.publishPhotoType33ImageView),
                            R.drawable.idol_photo_loading_default_black60);
                }

            } else {
                Logger.LOG(TAG, ">>>>>>++++++idolFeed.getImages[0] ==null++++++>>>>>>");
                viewHolder.publishPhotoType43RelativeLayout.setVisibility(View.GONE);
                viewHolder.publishPhotoType34RelativeLayout.setVisibility(View.GONE);
                viewHolder.publishPhotoType33RelativeLayout.setVisibility(View.VISIBLE);
                viewHolder.publishIdolPhotoType33GifImageView.setVisibility(View.INVISIBLE);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.publishPhotoType33ImageView),
                        R.drawable.idol_photo_loading_default_black60);
            }

            // The helper computes the time text from add_time relative to sysTime and writes it
            // straight into the time view.
            StringUtil.publishTimeFriendlyTimeBefor(add_time, sysTime, viewHolder.publishTimeTextView);
            // Each counter shows StringUtil.formatNum2 of a positive value and an empty string for
            // zero or a negative value, so a number left by an earlier bind is always overwritten.
            // For example, share_num 0 clears the text, while share_num 5 shows whatever
            // formatNum2 returns for 5.
            if (share_num > 0) {
                viewHolder.publishshareNumTextView.setText("" + StringUtil.formatNum2(share_num));
            } else {
                viewHolder.publishshareNumTextView.setText("");
            }
            if (comment_num > 0) {
                viewHolder.publishcomNumTextView.setText("" + StringUtil.formatNum2(comment_num));
            } else {
                viewHolder.publishcomNumTextView.setText("");
            }
            if (attitude > 0) {
                viewHolder.publishZanNumTextView.setText("" + StringUtil.formatNum2(attitude));
            } else {
                viewHolder.publishZanNumTextView.setText("");
            }
            // isattituded 1 selects the appreciated drawable and red count text, and 0 selects the
            // appreciate drawable and the normal text color; any other value leaves the icon and
            // color as they were.
            if (isattituded == 1) {
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.publishZanNumImageView),
                        R.drawable.ic_inline_appreciated_large);
                viewHolder.publishZanNumTextView.setTextColor(context.getResources().getColor(
                        R.color.idol_normal_color_red));
            } else if (isattituded == 0) {
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.publishZanNumImageView),
                        R.drawable.ic_inline_appreciate_large);
                viewHolder.publishZanNumTextView.setTextColor(context.getResources().getColor(
                        R.color.idol_normal_color_textview));
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++idolFeed == null>>>>>>");
        }
    }

    /**
     * Thread that sends one attitude request for a star id, an attitude string and a data id. Like
     * any Thread, each instance can be started only once, so startIdolsocialDetailAttitudeDataTask
     * builds a new instance for every request.
     */
    public static class IdolsocialDetailAttitudeDataTask extends Thread {
        /**
         * The three fields are read once, when run builds the request; changing them through the
         * setters after that point does not affect a request already built.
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
         * Only stores the three values; nothing is sent until the thread is started.
         */
        public IdolsocialDetailAttitudeDataTask(
                int starid, String attitude, String dataid) {
            this.starid = starid;
            this.attitude = attitude;
            this.dataid = dataid;
        }

        @Override
        public void run() {
            // Thread.run does nothing for a thread created without a Runnable, so this call adds
            // no work.
            super.run();


            // The request is built from the three fields and handed to RestHttpUtil, which is
            // obtained with the application context because this thread has no screen of its own.
            IdolsocialDetailAttitudeRequest request = new IdolsocialDetailAttitudeRequest.Builder(starid, attitude, dataid).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolsocialDetailAttitudeResponse>() {

                @Override
                public void onComplete(IdolsocialDetailAttitudeResponse response) {
                }

                @Override
                public void onRestException(RestException e) {
                }
            });
        }
    }

    /**
     * Fire-and-forget entry point: it logs, creates a fresh task thread and starts it, and the
     * caller gets no handle and no result.
     */
    public static void startIdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
        Logger.LOG(TAG, ">>>>>>++++++startIdolsocialDetailAttitudeDataTask>>>>>>>>>>>>>");
        new IdolsocialDetailAttitudeDataTask(starid, attitude, dataid).start();
    }


    /**
     * Plain container of one row's views, filled by whoever creates the row. convert reads the
     * root, comment, link, praise and share groups, the avatar, name, content and time views and
     * the three photo groups, and expects each of those to be non-null.
     */
    public static class HomePageNewPhotoViewHolder {

        public TextView publishFromTextView;
        public View lineBottomView;

        public RelativeLayout rootviewRelativeLayout;
        public RelativeLayout publishTitleRelativeLayout;
        public RelativeLayout publishTitleRightRelativeLayout;
        public TextView feedTypeTextView;
        public LinearLayout publishTimeLinearLayout;
        public TextView publishTimeTextView;
        public RelativeLayout publishstateRelativeLayout;
        public RelativeLayout publishPhotoRelativeLayout;

        /**
         * Each photo group has a container, a GIF badge and the image itself; after a bind with an
         * idol message, exactly one container is visible.
         */
        public RelativeLayout publishPhotoType43RelativeLayout;
        public ImageView publishIdolPhotoType43GifImageView;
        public ImageView publishPhotoType43ImageView;

        public RelativeLayout publishPhotoType34RelativeLayout;
        public ImageView publishIdolPhotoType34GifImageView;
        public ImageView publishPhotoType34ImageView;

        public RelativeLayout publishPhotoType33RelativeLayout;
        public ImageView publishIdolPhotoType33GifImageView;
        public ImageView publishPhotoType33ImageView;


        public LinearLayout publishstateLinearLayout;
        public LinearLayout publishLinkLinearLayout;
        public ImageView publishLinkImageView;
        public TextView publishLinkTextView;

        public LinearLayout publishcomLinearLayout;
        public ImageView publishcomNumImageView;
        public TextView publishcomNumTextView;
        /**
         * The praise group's icon and count are set during the bind and are also handed to the
         * praise helper through the views captured in convert.
         */
        public LinearLayout publishZanLinearLayout;
        public ImageView publishZanNumImageView;
        public TextView publishZanNumTextView;
        public LinearLayout publishshareLinearLayout;
        public ImageView publishshareNumImageView;
        public TextView publishshareNumTextView;

        public RoundedImageView userHeadIdolImageView;
        public TextView publishIdolnameTextView;
        public TextView publishcontentTextView;

    }

}
