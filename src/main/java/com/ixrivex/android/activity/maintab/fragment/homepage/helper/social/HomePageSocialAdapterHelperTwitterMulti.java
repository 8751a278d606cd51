/*
 * Binds one multi-image Twitter post from a social feed item into a list row, or into a detail
 * screen when from is 2. convert collects the row's views into a ViewHolder. convertDetail then
 * fills text, counters, translation state and a grid of thumbnails, and finally attaches click
 * handlers. The text shown depends on a TranslateBean that TranslateViewManager keeps under the
 * item id, so the translate listener, updateText and the handler messages all read and change that
 * shared bean. The grid holds up to nine thumbnails in feed mode and up to twelve in detail mode,
 * and the tap handlers map grid slots back to image indexes for the gallery.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.IdolTranslate;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.twitter.Twitter;
import com.ixrivex.android.apis.bean.twitter.TwitterPic;
import com.ixrivex.android.apis.bean.twitter.TwitterPicInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.translate.TranslateBean;
import com.ixrivex.android.util.translate.TranslateListener;
import com.ixrivex.android.util.translate.TranslateState;
import com.ixrivex.android.util.translate.TranslateUtil;
import com.ixrivex.android.util.translate.TranslateView;
import com.ixrivex.android.util.translate.TranslateViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static binding helpers. Each call gets the views and data it works on, so nothing is
 * kept between rows except what TranslateViewManager stores.
 */
public class HomePageSocialAdapterHelperTwitterMulti {

    /**
     * Entry point for a list adapter. The ViewHolder built here wraps a freshly inflated layout
     * only to satisfy its base constructor. Every field is then set to the matching view found
     * through helper, so all later updates land on the recycled row on screen, not on the inflated
     * copy.
     */
    public static void convert(Context context, final BaseViewHolder helper, final MainFoundsocialDetailItem item,
                               final StarInfoListItem starInfoListItemTotal,
                               int imageWidth, int imageHeight, final String nowTime, int from, int topSize) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_social_twitter_multi, null));
        // rootView takes the whole-row tap and gets its background replaced on each bind, so it
        // must be the row's root container.
        holder.rootView = helper.getView(R.id.rl_root_view);

        holder.tvTime = helper.getView(R.id.tv_publish_time);
        holder.tvTimeDot = helper.getView(R.id.tv_publish_time_dot);
        // The translate control is looked up here even when translation is off, because
        // addListener tags and registers it on every bind.
        holder.translateView = helper.getView(R.id.translate);
        holder.ivAvatar = helper.getView(R.id.iv_avatar_idol);
        holder.tvName = helper.getView(R.id.tv_publish_idol_name);
        holder.ivLink = helper.getView(R.id.iv_publish_link);
        holder.tvContent = helper.getView(R.id.tv_publish_content);
        holder.ivCircle = helper.getView(R.id.iv_circle);
        holder.llContent = helper.getView(R.id.ll_content);

        //image
        holder.imageContainer = helper.getView(R.id.ll_publish_image_container);
        //image big
        holder.llPhotoTop = helper.getView(R.id.ll_publish_photo_top);
        // The four row containers are shown or hidden as whole rows by setDetailImage and
        // setImage, while the individual slots inside them are handled by setChildImage.
        holder.llPhotoMiddle = helper.getView(R.id.ll_publish_photo_middle);
        holder.llPhotoMiddle2 = helper.getView(R.id.ll_publish_photo_middle_2);
        holder.llPhotoBottom = helper.getView(R.id.ll_publish_photo_bottom);

        holder.rlPhotoContainer1 = helper.getView(R.id.rl_publish_photo_top_left);
        holder.ivPhoto1 = helper.getView(R.id.iv_publish_photo_top_left);
        holder.ivPhotoGif1 = helper.getView(R.id.iv_idol_publish_photo_type_gif_top_left);
        holder.rlPhotoContainer2 = helper.getView(R.id.rl_publish_photo_top_middle);
        holder.ivPhoto2 = helper.getView(R.id.iv_publish_photo_top_middle);
        holder.ivPhotoGif2 = helper.getView(R.id.iv_idol_publish_photo_type_gif_top_middle);
        holder.rlPhotoContainer3 = helper.getView(R.id.rl_publish_photo_top_right);
        holder.ivPhoto3 = helper.getView(R.id.iv_publish_photo_top_right);
        holder.ivPhotoGif3 = helper.getView(R.id.iv_idol_publish_photo_type_gif_top_right);

        holder.rlPhotoContainer4 = helper.getView(R.id.rl_publish_photo_middle_left);
        holder.ivPhoto4 = helper.getView(R.id.iv_publish_photo_middle_left);
        holder.ivPhotoGif4 = helper.getView(R.id.iv_idol_publish_photo_type_gif_middle_left);
        holder.rlPhotoContainer5 = helper.getView(R.id.rl_publish_photo_middle_middle);
        holder.ivPhoto5 = helper.getView(R.id.iv_publish_photo_middle_middle);
        holder.ivPhotoGif5 = helper.getView(R.id.iv_idol_publish_photo_type_gif_middle_middle);
        holder.rlPhotoContainer6 = helper.getView(R.id.rl_publish_photo_middle_right);
        holder.ivPhoto6 = helper.getView(R.id.iv_publish_photo_middle_right);
        holder.ivPhotoGif6 = helper.getView(R.id.iv_idol_publish_photo_type_gif_middle_right);

        holder.rlPhotoContainer7 = helper.getView(R.id.rl_publish_photo_middle_2_left);
        holder.ivPhoto7 = helper.getView(R.id.iv_publish_photo_middle_2_left);
        holder.ivPhotoGif7 = helper.getView(R.id.iv_idol_publish_photo_type_gif_middle_2_left);
        holder.rlPhotoContainer8 = helper.getView(R.id.rl_publish_photo_middle_2_middle);
        holder.ivPhoto8 = helper.getView(R.id.iv_publish_photo_middle_2_middle);
        holder.ivPhotoGif8 = helper.getView(R.id.iv_idol_publish_photo_type_gif_middle_2_middle);
        holder.rlPhotoContainer9 = helper.getView(R.id.rl_publish_photo_middle_2_right);
        holder.ivPhoto9 = helper.getView(R.id.iv_publish_photo_middle_2_right);
        holder.ivPhotoGif9 = helper.getView(R.id.iv_idol_publish_photo_type_gif_middle_2_right);

        // The look-more overlay is only made visible in feed mode, for posts with more than nine
        // images.
        holder.flLookMore = helper.getView(R.id.fl_look_more);

        holder.rlPhotoContainer10 = helper.getView(R.id.rl_publish_photo_bottom_left);
        holder.ivPhoto10 = helper.getView(R.id.iv_publish_photo_bottom_left);
        holder.ivPhotoGif10 = helper.getView(R.id.iv_idol_publish_photo_type_gif_bottom_left);
        holder.rlPhotoContainer11 = helper.getView(R.id.rl_publish_photo_bottom_middle);
        holder.ivPhoto11 = helper.getView(R.id.iv_publish_photo_bottom_middle);
        holder.ivPhotoGif11 = helper.getView(R.id.iv_idol_publish_photo_type_gif_bottom_middle);
        holder.rlPhotoContainer12 = helper.getView(R.id.rl_publish_photo_bottom_right);
        holder.ivPhoto12 = helper.getView(R.id.iv_publish_photo_bottom_right);
        holder.ivPhotoGif12 = helper.getView(R.id.iv_idol_publish_photo_type_gif_bottom_right);

        //publish state
        holder.rlBottom = helper.getView(R.id.rl_publish_state);
        // The footer views for share, comment and like get their counts in setData and their tap
        // handlers in addListener.
        holder.rlShare = helper.getView(R.id.rl_publish_share);
        holder.ivShare = helper.getView(R.id.iv_publish_share_num);
        holder.tvShareNum = helper.getView(R.id.tv_publish_share_num);
        holder.rlComment = helper.getView(R.id.rl_publish_com);
        holder.ivComment = helper.getView(R.id.iv_publish_com_num);
        holder.tvCommentNum = helper.getView(R.id.tv_publish_com_num);
        holder.rlLike = helper.getView(R.id.rl_publish_like);
        holder.ivLike = helper.getView(R.id.iv_publish_like_num);
        holder.tvLikeNum = helper.getView(R.id.tv_publish_like_num);

        // The last argument is true when the row's layout position is beyond topSize + 1. For
        // topSize 2, positions 0 to 3 give false and position 4 onward gives true.
        convertDetail(context, holder, item, starInfoListItemTotal, imageWidth, imageHeight, nowTime, from, helper.getLayoutPosition() > (topSize+1));
    }

    /**
     * Public so that a screen with its own prebuilt ViewHolder can bind an item directly. The
     * order matters: setData sets text, counters and translation state, the image step shows or
     * hides rows and slots, and addListener last attaches handlers that capture the same item.
     */
    public static void convertDetail(Context context, final ViewHolder holder, final MainFoundsocialDetailItem item,
                                     final StarInfoListItem starInfoListItemTotal,
                                     int imageWidth, int imageHeight, final String nowTime, int from, boolean top) {
        //data
        setData(context, holder, item, nowTime, from, top);

        //image
        if (from == 2) {
            // from 2 selects the detail grid, which allows up to twelve thumbnails in four rows.
            setDetailImage(item.getData_tw_new(), holder, imageWidth, imageHeight, from);
        } else {
            // Any other from value uses the feed grid, capped at nine thumbnails with a look-more
            // overlay.
            setImage(item.getData_tw_new(), holder, imageWidth, imageHeight, from);
        }
        //addListener
        addListener(context, holder, item, starInfoListItemTotal, from);
    }

    /**
     * set data
     */
    private static void setData(Context context, final ViewHolder holder, final MainFoundsocialDetailItem item,
                                final String nowTime, int from, boolean top) {
        // addTime is passed with nowTime to StringUtil.timeFormat below to build the publish-time
        // label.
        String addTime = item.getAdd_time();

        final StarInfoListItem starInfo = item.getStar();
        final Twitter twitter = item.getData_tw_new();

        // These counters come from the item itself, not from the tweet, and each one decides
        // between a number and a label further down.
        int shareNum = item.getShare_num();
        int commentNum = item.getComment_num();
        int attitude = item.getAttitude();
        int isAttituded = item.getIsattituded();

        // Stays null when both translation switches are off; updateText then shows the original
        // post text.
        TranslateBean translatebean = null;
        // Translation state is prepared when either the click switch or the press switch is 1. The
        // translate button itself is only made visible further down, and only when the click
        // switch is 1.
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {
            // Beans are looked up by item id, so a translation already fetched for this post
            // survives row recycling. A missing bean is created in the TRANSLATE state with the
            // tweet text as its source, or null when the item has no tweet.
            translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
            if (translatebean == null) {
                Logs.i("setStarInfo findItem ==null");
                translatebean = new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, twitter != null ? twitter.getText() : null);
                TranslateViewManager.getInstance().addItem(translatebean);
            }
            // from is overwritten on every bind, so the bean records whichever screen bound the
            // item most recently, and updateItem stores that back in the manager.
            translatebean.setFrom(from);
            TranslateViewManager.getInstance().updateItem(translatebean);
            Logs.i("setStarInfo translatebean ==" + translatebean);
            // initTransteViewState sets the control's look from the bean before the listener is
            // attached, so the button matches the text that updateText shows below.
            final TranslateView translateView = holder.translateView;
            translateView.initTransteViewState(translatebean);
            // The listener is set again on each bind of this recycled TranslateView, and every
            // callback closes over the item, holder and from of this bind.
            translateView.setListener(new TranslateListener() {
                @Override
                public void translateViewClick(TranslateState state, String tag) {
                    Logs.i("setStarInfo translateViewClick tag==" + tag);
                    // The bean is fetched again by the tag that the view reports, instead of
                    // reusing the one from the outer bind, so any state change made since binding
                    // is seen here.
                    final TranslateBean tb = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + tb);
                    tb.setFrom(from);

                    // Statistics are reported before the state changes. A click while the
                    // translation is shown counts as a switch back to the original, any other
                    // click counts as a translate request.
                    int click_type_catgory = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    if (state == TranslateState.TRANSLATE_NEXT) {
                        click_type_catgory = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    }
                    // The cache flag records whether a translated text is already held, so a
                    // repeat click on a fetched post is reported as served from cache.
                    int cache_state = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO; //缓存状态
                    if (tb.getDest() != null && !TextUtils.isEmpty(tb.getDest())) {
                        cache_state = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    }
                    IdolUtilstatistical.getInstance().socialTranslate(item, item.getStar(), from, click_type_catgory, cache_state);

                    // If the bean is not showing its translation and a translated text is cached,
                    // it flips straight to TRANSLATE_NEXT without any network request. If nothing
                    // is cached, the bean goes to TranslateUtil to be fetched.
                    if (tb != null && tb.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (tb != null && tb.getDest() != null && !TextUtils.isEmpty(tb.getDest())) {
                            tb.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(tb);
                            updateText(tb, item, from, holder);

                            // Every branch below uses the same message: code 17400, with the
                            // screen, the item, the bean and the new state in the bundle. It is
                            // posted to the handler shared through TranslateViewManager.handler.
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", tb);
                            data.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            msg.setData(data);
                            TranslateViewManager.handler.sendMessage(msg);
                        } else {
                            // The request is queued with this listener. Its outcome comes back
                            // later through translateOn, translateNext or translateError.
                            TranslateUtil.getInstance().add(this, tb);
                        }
                    } else {
                        // The bean is showing its translation, so this click reverts it to
                        // TRANSLATE and updateText shows the original tweet text again.
                        if (tb != null && tb.getDest() != null && !TextUtils.isEmpty(tb.getDest())) {
                            tb.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(tb);
                            updateText(tb, item, from, holder);

                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", tb);
                            data.putSerializable("state", TranslateState.TRANSLATE);
                            msg.setData(data);
                            TranslateViewManager.handler.sendMessage(msg);
                        } else {
                            // Same revert as the branch above, but with no translated text held,
                            // and the message reports TRANSLATE_ON instead of TRANSLATE.
                            tb.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(tb);
                            updateText(tb, item, from, holder);

                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", tb);
                            data.putSerializable("state", TranslateState.TRANSLATE_ON);
                            msg.setData(data);
                            TranslateViewManager.handler.sendMessage(msg);
                        }
                    }
                }

                @Override
                public void translate(TranslateBean translate) {
                    Logs.i("setStarInfo translate translate==" + translate);
                }

                @Override
                public void translateOn(TranslateBean translate) {
                    Logs.i("setStarInfo translateOn translate==" + translate);
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle data = new Bundle();
                    data.putInt("from", from);
                    data.putParcelable("item", item);
                    data.putParcelable("translate", translate);
                    data.putSerializable("state", TranslateState.TRANSLATE_ON);
                    msg.setData(data);
                    TranslateViewManager.handler.sendMessage(msg);
                }

                @Override
                public void translateCancel(TranslateBean translate) {
                    Logs.i("setStarInfo translateCancel translate==" + translate);
                }

                @Override
                public void translateError(TranslateBean translate) {
                    Logs.i("setStarInfo translateError");
                    // On failure the bean is looked up by item id and put back to TRANSLATE, so
                    // the original text is shown and a message with that state is posted.
                    TranslateBean tb = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo translateError translatebean==" + tb);
                    tb.setFrom(from);
                    tb.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(tb);
                    updateText(tb, item, from, holder);

                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle data = new Bundle();
                    data.putInt("from", from);
                    data.putParcelable("item", item);
                    data.putParcelable("translate", tb);
                    data.putSerializable("state", TranslateState.TRANSLATE);
                    msg.setData(data);
                    TranslateViewManager.handler.sendMessage(msg);

                    // The failure toast uses the application context, so it does not depend on the
                    // row's context still being valid.
                    UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");
                }

                @Override
                public void translateNext(TranslateBean translate, IdolTranslate response) {
                    Logs.i("setStarInfo translateNext translate==" + translate);
                    Logs.i("setStarInfo translateNext response==" + response);

                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle data = new Bundle();
                    data.putInt("from", from);
                    data.putParcelable("item", item);
                    data.putParcelable("translate", translate);
                    data.putParcelable("response", response);
                    data.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                    msg.setData(data);
                    TranslateViewManager.handler.sendMessage(msg);
                }
            });
        }
        // Runs whether or not translation is enabled. It picks the translated or the original text
        // from the bean's state, and a null bean means original.
        updateText(translatebean, item, from, holder);

        // The relative label is computed from the post's add time against the nowTime the caller
        // passes, so rows bound in one pass share the same reference time.
        String time = StringUtil.timeFormat(addTime, nowTime); //发布时间
        holder.tvTime.setText(time);

        StringUtil.longToString(NumberTransformUtils.strToLong(addTime));


        // Precondition: item.getStar() must be non-null here, because both the avatar and the name
        // read from it.
        GlideManager.loadCommonImg(IdolApplication.getContext(), starInfo.getLogo_img(), holder.ivAvatar);
        holder.tvName.setText(starInfo.getName()); //名字

        // Each counter shows its formatted number when positive and its label string otherwise.
        // Zero and negative counts both show the label, for example a share count of 0 shows the
        // share label.
        if (shareNum > 0) {
            holder.tvShareNum.setText(StringUtil.formatNum2(shareNum));
        } else {
            holder.tvShareNum.setText(context.getString(R.string.social_share));
        }
        if (commentNum > 0) {
            holder.tvCommentNum.setText(StringUtil.formatNum2(commentNum));
        } else {
            holder.tvCommentNum.setText(context.getString(R.string.social_comment));
        }
        if (attitude > 0) {
            holder.tvLikeNum.setText(StringUtil.formatNum2(attitude));
        } else {
            holder.tvLikeNum.setText(context.getString(R.string.social_praise));
        }
        // Only 1 and 0 change the like icon and text colour; any other value leaves what the
        // recycled row showed before.
        if (isAttituded == 1) {     //点过赞
            holder.ivLike.setImageResource(R.drawable.ic_social_praised);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.idol_error_text_color));
        } else if (isAttituded == 0) {//没点赞
            holder.ivLike.setImageResource(R.drawable.ic_social_prais);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }
        if(from != 2){
            // In feed mode the footer bar, circle and time are shown. The translate control and
            // its separator dot are shown only when the click switch is 1.
            holder.ivCircle.setVisibility(View.VISIBLE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            if(item.getTransla_click_switch() == 1){
                holder.tvTimeDot.setVisibility(View.VISIBLE);
                holder.translateView.setVisibility(View.VISIBLE);
            }else{
                holder.tvTimeDot.setVisibility(View.GONE);
                holder.translateView.setVisibility(View.GONE);
            }

            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.idol_normal_background_color));
            // A new LayoutParams is built on each bind instead of editing the old one, so margins
            // set in the other mode do not stay on a recycled row.
            RelativeLayout.LayoutParams contentLl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 10dp is converted to pixels through PublicMethod.dp2px and applied to the left,
            // right and bottom; the top margin stays 0.
            int padding = PublicMethod.dp2px(IdolApplication.getContext(), 10.0F);
            contentLl.setMargins(padding, 0, padding, padding);
            holder.llContent.setLayoutParams(contentLl);
        }else {
            // Detail mode hides the footer bar and circle, paints the root white and removes the
            // content margins. Time and translate visibility are left as the layout or an earlier
            // bind set them.
            holder.rlBottom.setVisibility(View.GONE);
            holder.ivCircle.setVisibility(View.GONE);
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.white));
            RelativeLayout.LayoutParams contentLl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLl.setMargins(0, 0, 0, 0);
            holder.llContent.setLayoutParams(contentLl);
        }

    }


    /**
     * Detail-mode grid: one row for each three images, up to four rows. For 11 images the first
     * test holds and all four rows show; for 5 images two rows show. The look-more overlay is
     * hidden because each image up to twelve gets its own slot.
     */
    private static void setDetailImage(Twitter twitter, final ViewHolder holder, int imageWidth, int imageHeight, int from) {
        if (twitter != null && twitter.getImages() != null && twitter.getImages().length > 0) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            // The array is copied into a mutable list so setChildImage can take a subList of it.
            List<TwitterPicInfo> tempList = new ArrayList<>(Arrays.asList(twitter.getImages()));

            // Thresholds are strict: 9 images fall to the next test and give three rows, and 10 to
            // 12 give four.
            if (tempList.size() > 9) {
                holder.llPhotoTop.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle2.setVisibility(View.VISIBLE);
                holder.llPhotoBottom.setVisibility(View.VISIBLE);
            } else if (tempList.size() > 6) {
                holder.llPhotoTop.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle2.setVisibility(View.VISIBLE);
                holder.llPhotoBottom.setVisibility(View.GONE);
            } else if (tempList.size() > 3) {
                holder.llPhotoTop.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle2.setVisibility(View.GONE);
                holder.llPhotoBottom.setVisibility(View.GONE);
            } else {
                holder.llPhotoTop.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle.setVisibility(View.GONE);
                holder.llPhotoMiddle2.setVisibility(View.GONE);
                holder.llPhotoBottom.setVisibility(View.GONE);
            }
            setChildImage(holder, tempList, imageWidth, imageHeight, from);
            holder.flLookMore.setVisibility(View.GONE);
        } else {
            // With no tweet or no images the whole grid is hidden, so setChildImage is never
            // called with an empty list.
            holder.imageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Feed-mode grid, at most three rows. The bottom row is hidden first on every bind because
     * setChildImage caps the feed grid at nine, so slots ten to twelve are never filled here.
     */
    private static void setImage(Twitter twitter, final ViewHolder holder, int imageWidth, int imageHeight, int from) {
        holder.llPhotoBottom.setVisibility(View.GONE);
        if (twitter != null && twitter.getImages() != null && twitter.getImages().length > 0) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            List<TwitterPicInfo> tempList = new ArrayList<>(Arrays.asList(twitter.getImages()));

            // For 7 to 9 images (or more, since the list is capped at nine) three rows show; for 4
            // to 6 two rows; for 1 to 3 only the top row.
            if (tempList.size() > 6) {
                holder.llPhotoTop.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle2.setVisibility(View.VISIBLE);

            } else if (tempList.size() > 3) {
                holder.llPhotoTop.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle2.setVisibility(View.GONE);
            } else {
                holder.llPhotoTop.setVisibility(View.VISIBLE);
                holder.llPhotoMiddle.setVisibility(View.GONE);
                holder.llPhotoMiddle2.setVisibility(View.GONE);
            }
            setChildImage(holder, tempList, imageWidth, imageHeight, from);

            // More than nine images cannot all fit, so the overlay is shown. For 14 images the
            // grid shows three full rows plus the overlay, and tapping the ninth slot opens the
            // detail screen.
            if (tempList.size() > 9) {
                holder.flLookMore.setVisibility(View.VISIBLE);
            } else {
                holder.flLookMore.setVisibility(View.GONE);
            }
        } else {
            // Hidden as a whole when there is nothing to show, as in setDetailImage.
            holder.imageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the visible slots in order and hides the rest. Callers only reach this with at least
     * one image, and the cap keeps the count at twelve or less, so the switch always matches a
     * case. The cap is twelve in detail mode and nine otherwise; for example, 15 images in the
     * feed become the first nine.
     */
    private static void setChildImage(final ViewHolder holder, List<TwitterPicInfo> tempList, int imageWidth, int imageHeight, int from) {
        List<TwitterPicInfo> childList;
        if (from == 2) {
            if (tempList.size() > 12) {
                // subList returns a view over tempList, and this method only reads it.
                childList = tempList.subList(0, 12);
            } else {
                childList = new ArrayList<>(tempList);
            }
        } else {
            if (tempList.size() > 9) {
                childList = tempList.subList(0, 9);
            } else {
                childList = new ArrayList<>(tempList);
            }
        }

        // Slots are numbered row by row, three to a row: 1 to 3 top, 4 to 6 middle, 7 to 9 second
        // middle, 10 to 12 bottom. Cases up to eight only hide slots up to nine, because slots ten
        // to twelve sit in the bottom row. Both image methods hide that row whenever there are
        // nine or fewer images.
        switch (childList.size()) {
            case 1:
                // A single image fills slot 1 at the size the caller passes; the single-image
                // layout is not sized differently.
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                hideChild(holder.rlPhotoContainer2);
                hideChild(holder.rlPhotoContainer2);
                hideChild(holder.rlPhotoContainer3);
                hideChild(holder.rlPhotoContainer4);
                hideChild(holder.rlPhotoContainer5);
                hideChild(holder.rlPhotoContainer6);
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            case 2:
                // Two images sit side by side in the top row.
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                hideChild(holder.rlPhotoContainer3);
                hideChild(holder.rlPhotoContainer4);
                hideChild(holder.rlPhotoContainer5);
                hideChild(holder.rlPhotoContainer6);
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            case 3:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, imageWidth, imageHeight, childList.get(2));
                hideChild(holder.rlPhotoContainer4);
                hideChild(holder.rlPhotoContainer5);
                hideChild(holder.rlPhotoContainer6);
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            // Four images form a two-by-two block in slots 1, 2, 4 and 5, with slots 3 and 6
            // hidden. The tap handlers for slots 4 and 5 rely on this layout to open images three
            // and four.
            case 4:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, imageWidth, imageHeight, childList.get(2));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, imageWidth, imageHeight, childList.get(3));
                hideChild(holder.rlPhotoContainer3);
                hideChild(holder.rlPhotoContainer6);
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            // Five and six images fill the top row, then the middle row from the left.
            case 5:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, imageWidth, imageHeight, childList.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, imageWidth, imageHeight, childList.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, imageWidth, imageHeight, childList.get(4));
                hideChild(holder.rlPhotoContainer6);
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            case 6:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, imageWidth, imageHeight, childList.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, imageWidth, imageHeight, childList.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, imageWidth, imageHeight, childList.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, imageWidth, imageHeight, childList.get(5));
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            // Seven and eight images start the second middle row, which setImage and
            // setDetailImage have made visible for more than six images.
            case 7:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, imageWidth, imageHeight, childList.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, imageWidth, imageHeight, childList.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, imageWidth, imageHeight, childList.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, imageWidth, imageHeight, childList.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, imageWidth, imageHeight, childList.get(6));
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            case 8:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, imageWidth, imageHeight, childList.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, imageWidth, imageHeight, childList.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, imageWidth, imageHeight, childList.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, imageWidth, imageHeight, childList.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, imageWidth, imageHeight, childList.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, imageWidth, imageHeight, childList.get(7));
                hideChild(holder.rlPhotoContainer9);
                break;
            // Nine images fill the three upper rows. This is also the case for every feed post
            // with more than nine images, since the list was cut to nine.
            case 9:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, imageWidth, imageHeight, childList.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, imageWidth, imageHeight, childList.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, imageWidth, imageHeight, childList.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, imageWidth, imageHeight, childList.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, imageWidth, imageHeight, childList.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, imageWidth, imageHeight, childList.get(7));
                setChildData(holder.rlPhotoContainer9, holder.ivPhoto9, holder.ivPhotoGif9, imageWidth, imageHeight, childList.get(8));
                hideChild(holder.rlPhotoContainer10);
                hideChild(holder.rlPhotoContainer11);
                hideChild(holder.rlPhotoContainer12);
                break;
            // Ten to twelve images only occur in detail mode, because the feed path caps the list
            // at nine.
            case 10:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, imageWidth, imageHeight, childList.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, imageWidth, imageHeight, childList.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, imageWidth, imageHeight, childList.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, imageWidth, imageHeight, childList.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, imageWidth, imageHeight, childList.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, imageWidth, imageHeight, childList.get(7));
                setChildData(holder.rlPhotoContainer9, holder.ivPhoto9, holder.ivPhotoGif9, imageWidth, imageHeight, childList.get(8));

                // Slot ten opens the bottom row, which setDetailImage shows for more than nine
                // images.
                setChildData(holder.rlPhotoContainer10, holder.ivPhoto10, holder.ivPhotoGif10, imageWidth, imageHeight, childList.get(9));
                hideChild(holder.rlPhotoContainer11);
                hideChild(holder.rlPhotoContainer12);
                break;
            case 11:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, imageWidth, imageHeight, childList.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, imageWidth, imageHeight, childList.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, imageWidth, imageHeight, childList.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, imageWidth, imageHeight, childList.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, imageWidth, imageHeight, childList.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, imageWidth, imageHeight, childList.get(7));
                setChildData(holder.rlPhotoContainer9, holder.ivPhoto9, holder.ivPhotoGif9, imageWidth, imageHeight, childList.get(8));

                setChildData(holder.rlPhotoContainer10, holder.ivPhoto10, holder.ivPhotoGif10, imageWidth, imageHeight, childList.get(9));
                setChildData(holder.rlPhotoContainer11, holder.ivPhoto11, holder.ivPhotoGif11, imageWidth, imageHeight, childList.get(10));
                hideChild(holder.rlPhotoContainer12);
                break;
            // Twelve is the cap, so no slot is left to hide.
            case 12:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, imageWidth, imageHeight, childList.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, imageWidth, imageHeight, childList.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, imageWidth, imageHeight, childList.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, imageWidth, imageHeight, childList.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, imageWidth, imageHeight, childList.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, imageWidth, imageHeight, childList.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, imageWidth, imageHeight, childList.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, imageWidth, imageHeight, childList.get(7));
                setChildData(holder.rlPhotoContainer9, holder.ivPhoto9, holder.ivPhotoGif9, imageWidth, imageHeight, childList.get(8));

                setChildData(holder.rlPhotoContainer10, holder.ivPhoto10, holder.ivPhotoGif10, imageWidth, imageHeight, childList.get(9));
                setChildData(holder.rlPhotoContainer11, holder.ivPhoto11, holder.ivPhotoGif11, imageWidth, imageHeight, childList.get(10));
                setChildData(holder.rlPhotoContainer12, holder.ivPhoto12, holder.ivPhotoGif12, imageWidth, imageHeight, childList.get(11));
                break;
        }
    }

    /**
     * Forces both the slot and its image to exactly imageWidth by imageHeight and makes the slot
     * visible, then loads the thumbnail.
     */
    private static void setChildData(RelativeLayout container, ImageView imageView, ImageView ivGif, int imageWidth, int imageHeight, TwitterPicInfo info) {
        ViewGroup.LayoutParams params1 = container.getLayoutParams();
        params1.width = imageWidth;
        params1.height = imageHeight;
        container.setLayoutParams(params1);
        container.setVisibility(View.VISIBLE);

        // The image view gets the same size as its container, so the thumbnail fills the whole
        // slot.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        imageView.setLayoutParams(params);

        // Only the thumbnail size is loaded into the grid; middle and origin URLs are used only
        // when the gallery opens.
        if (info != null && info.getThumbnail() != null && !StringUtil.stringIsEmpty(info.getThumbnail().getUrl())) {
            String url = info.getThumbnail().getUrl();
            GlideManager.loadCommonImg(IdolApplication.getContext(), url, imageView);
            // The GIF badge shows only when the URL ends in "gif" or "GIF"; "a.gif" gets it,
            // "a.Gif" does not.
            if (url != null && (url.endsWith("gif") || url.endsWith("GIF"))) {
                ivGif.setVisibility(View.VISIBLE);
            } else {
                ivGif.setVisibility(View.GONE);
            }
        } else {
            // Without a usable thumbnail URL the placeholder drawable is set and the badge is
            // hidden, replacing whatever the recycled slot showed.
            ivGif.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.idol_photo_loading_default_black60);
        }
    }

    /**
     * GONE is used, so a hidden slot takes no space in its row.
     */
    private static void hideChild(RelativeLayout container) {
        container.setVisibility(View.GONE);
    }

    private static void updateText(TranslateBean translate, MainFoundsocialDetailItem item, int from, ViewHolder holder) {

        String text = null;
        // The translated text is chosen only while the bean is in TRANSLATE_NEXT. TRANSLATE,
        // TRANSLATE_ON and a null bean all show the tweet's own text.
        if (translate != null && translate.getState() == TranslateState.TRANSLATE_NEXT) {
            text = translate.getDest();
        } else {
            text = item.getData_tw_new() != null ? item.getData_tw_new().getText() : null;
        }
        // Null or empty text hides the content view, so the header sits directly above the grid.
        if (!TextUtils.isEmpty(text)) {
            holder.tvContent.setVisibility(View.VISIBLE);
            // Texts of up to 140 characters are shown in full, with mentions linked in the orange
            // colour.
            if(text.length()<=140){
                BrowserUtil.extractMentionToLinkTwitter(holder.tvContent, text, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            }else{

                // Longer texts are shown in full only in detail mode.
                if(from == 2){
                    BrowserUtil.extractMentionToLinkTwitter(holder.tvContent, text, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }else{
                    // In the feed a longer text is cut at 140 by StringUtil.cutLenWithoutFooter
                    // and followed by the see-full-story string. A 200-character tweet shows its
                    // cut start plus that suffix, rendered through the Social variant of the
                    // mention linker.
                    String str = StringUtil.cutLenWithoutFooter(text, 140)+IdolApplication.getContext().getString(R.string.see_full_story);
                    BrowserUtil.extractMentionToLinkTwitterSocial(holder.tvContent, str, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }
            }
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches every tap handler for the row. Each handler captures the item, star and tweet of
     * this bind, and all are set again on each bind, so a recycled row acts on the post it now
     * shows.
     */
    private static void addListener(final Context context, ViewHolder holder, final MainFoundsocialDetailItem item, final StarInfoListItem starInfoListItemTotal, final int from) {
        // dataId, the star and the tweet are read once here and shared by all the handlers below.
        final String dataId = item.get_id();
        final StarInfoListItem starInfoListItem = item.getStar();
        final Twitter twitter = item.getData_tw_new();

        TranslateView tranlsteView = holder.translateView;
        // The translate view and the content text both get the tag from + "_" + id, for example
        // "1_abc" for from 1 and id "abc". Both are registered with TranslateViewManager, and the
        // content text also gets a long-press popup menu.
        tranlsteView.setTag(from + "_" + item.get_id());
        TextView tvContent = holder.tvContent;
        tvContent.setTag(from + "_" + item.get_id());
        TranslateViewManager.getInstance().addTranslate(tranlsteView);
        TranslateViewManager.getInstance().addText(tvContent);
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, tvContent, item);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In detail mode a row tap does nothing, since that screen already shows the post.
                if (from == 2) {
                    return;
                }
                // Without tweet data no detail screen is opened; the same check guards share and
                // comment.
                if (twitter == null) {
                    Logs.d("twitter == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, true);
            }
        });

        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (twitter == null) {
                    Logs.d("twitter == null");
                    return;
                }

                // The title, text, image and link come from the helpers at the end of this class
                // and are passed with the item and screen to the share task.
                String title = getShareTitle(starInfoListItem);
                String content = getShareContent(twitter);
                String imageUrl = getShareImage(starInfoListItem, twitter);
                String shareUrl = getShareUrl(item);

                ShareSdkManagerUtil.getInstance().startInitMobshareFeedTask(title, content, imageUrl, shareUrl, item, from);
            }
        });

        holder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (twitter == null) {
                    Logs.d("twitter == null");
                    return;
                }
                // Comment opens the same detail screen as a row tap, but it also works in detail
                // mode, where the row tap does nothing.
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, true);
            }
        });

        holder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Praise handling is handed to HomepagesocialAdapterHelperUtil with the like icon
                // and count views, the overall star item, the item, its id and the screen.
                HomepagesocialAdapterHelperUtil.startNewIdolSocialFeedPraise(holder.ivLike, holder.tvLikeNum, starInfoListItemTotal, item, dataId, from);
            }
        });
        holder.rlPhotoContainer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each slot opens the gallery at its own number, which imageJump turns into a
                // zero-based index over all the tweet's images, not only the ones shown.
                imageJump(1, twitter, starInfoListItem, dataId);
            }
        });
        holder.rlPhotoContainer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(2, twitter, starInfoListItem, dataId);
            }
        });
        holder.rlPhotoContainer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(3, twitter, starInfoListItem, dataId);
            }
        });
        holder.rlPhotoContainer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twitter == null) {
                    return;
                }
                // With exactly four images, slot 4 shows the third image (see the two-by-two
                // layout in setChildImage), so it opens position 3; otherwise position 4.
                if (twitter.getImages() != null && twitter.getImages().length == 4) {
                    imageJump(3, twitter, starInfoListItem, dataId);
                } else {
                    imageJump(4, twitter, starInfoListItem, dataId);
                }
            }
        });
        holder.rlPhotoContainer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twitter == null) {
                    return;
                }
                // In the same way, slot 5 shows the fourth image when there are exactly four, so
                // it opens position 4 instead of 5.
                if (twitter.getImages() != null && twitter.getImages().length == 4) {
                    imageJump(4, twitter, starInfoListItem, dataId);
                } else {
                    imageJump(5, twitter, starInfoListItem, dataId);
                }
            }
        });
        // Slot 6 is hidden for four images, so no remapping is needed from here on.
        holder.rlPhotoContainer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(6, twitter, starInfoListItem, dataId);
            }
        });
        holder.rlPhotoContainer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(7, twitter, starInfoListItem, dataId);
            }
        });
        holder.rlPhotoContainer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(8, twitter, starInfoListItem, dataId);
            }
        });
        holder.rlPhotoContainer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twitter != null && twitter.getImages() != null) {
                    if (from == 2) {
                        imageJump(9, twitter, starInfoListItem, dataId);
                    } else {
                        // In the feed a post with more than nine images shows only nine, so
                        // tapping the ninth opens the detail screen with all of them. With nine or
                        // fewer, or in detail mode, it opens the gallery at the ninth image.
                        if (twitter.getImages().length > 9) {   //jump to detail
                            JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, true);
                        } else {
                            imageJump(9, twitter, starInfoListItem, dataId);
                        }
                    }
                }
            }
        });
        holder.rlPhotoContainer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots ten to twelve can only be visible, and so tapped, in detail mode.
                imageJump(10, twitter, starInfoListItem, dataId);
            }
        });
        holder.rlPhotoContainer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(11, twitter, starInfoListItem, dataId);
            }
        });
        holder.rlPhotoContainer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(12, twitter, starInfoListItem, dataId);

            }
        });
    }

    /**
     * Converts every image of the tweet into a gallery item with its thumbnail, middle and origin
     * URLs, then opens the gallery at position - 1. For slot 5 on a post with more than four
     * images, the gallery opens at index 4, the fifth image.
     */
    private static void imageJump(final int position, Twitter data_tw, final StarInfoListItem starInfoListItem, final String dateId) {
        // A missing tweet or image array makes the tap do nothing.
        if (data_tw != null && data_tw.getImages() != null) {
            TwitterPicInfo[] tempArr = data_tw.getImages();
            int len = tempArr.length;
            // The gallery array has one entry per source image, so indexes line up with the
            // positions that the slot handlers pass.
            ImgItemwithId[] arrTemp = new ImgItemwithId[len];
            for (int i = 0; i < len; i++) {
                TwitterPicInfo twpTemp = tempArr[i];
                // A null image entry leaves a null at that index, and a missing size leaves that
                // URL unset on the ImgItem.
                if (twpTemp != null) {
                    TwitterPic twpThumbnail = twpTemp.getThumbnail();
                    TwitterPic twpMiddle = twpTemp.getMiddle();
                    TwitterPic twpOrigin = twpTemp.getOrigin();
                    ImgItemwithId imgItemwthid = new ImgItemwithId();
                    ImgItem imgItem = new ImgItem();
                    if (twpThumbnail != null) {
                        imgItem.setThumbnail_pic(twpThumbnail.getUrl());
                    }
                    if (twpMiddle != null) {
                        imgItem.setMiddle_pic(twpMiddle.getUrl());
                    }
                    if (twpOrigin != null) {
                        imgItem.setOrigin_pic(twpOrigin.getUrl());
                    }
                    imgItemwthid.setImg_url(imgItem);
                    arrTemp[i] = imgItemwthid;
                }
            }
            JumpUtil.jumpToImageGallery(arrTemp, (position - 1));
        }
    }

    /**
     * 获得指定物体的位置
     */
    private static int getPosition(final ArrayList<String> list, String key) {
        // Returns the index of the first element equal to key, and -1 for a null or empty key.
        // When no element matches, the result is 0, the same as a match at the head. list must be
        // non-null once key is non-empty.
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        int location = 0;
        for (int i = 0; i < list.size(); i++) {
            if (key.equals(list.get(i))) {
                location = i;
                break;
            }
        }
        return location;
    }

    private static String getShareUrl(final MainFoundsocialDetailItem item) {
        // Uses the item's own share URL when it is non-empty, otherwise a fixed fallback link.
        return !StringUtil.stringIsEmpty(item.getShare_url()) ? item.getShare_url() : "http://share.example/app.html";
    }

    private static String getShareImage(final StarInfoListItem item, final Twitter twitter) {
        // Picks the thumbnail URL of the last image, then the star's logo, then a fixed default
        // image. For three images whose last has a thumbnail URL, that URL wins even when earlier
        // images have one too.
        return (twitter != null && twitter != null && twitter.getImages() != null && twitter.getImages().length > 0 &&
                twitter.getImages()[twitter.getImages().length - 1].getThumbnail() != null && !StringUtil.stringIsEmpty(twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl())) ?
                twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl() :
                (item != null && !StringUtil.stringIsEmpty(item.getLogo_img())) ?
                        item.getLogo_img() :
                        "http://img.share.example/android_sys/launcher_logo.png";
    }

    private static String getShareContent(final Twitter twitter) {
        // A missing tweet gives an empty string; the tweet's own text, null included, passes
        // through unchanged.
        return (twitter != null) ? twitter.getText() : "";
    }

    private static String getShareTitle(final StarInfoListItem item) {
        // The title is the star's name followed by a fixed suffix, or the suffix alone when there
        // is no star.
        return (item != null) ? item.getName() + "发布Twitter动态" : "发布Twitter动态";
    }

    /**
     * Field holder for one bound row. convert points each field at a view of the row; a caller
     * that builds one for convertDetail must fill the fields the binding methods use, since they
     * are dereferenced without checks.
     */
    public static class ViewHolder extends BaseViewHolder {
        public RelativeLayout rootView;
        /**
         * setData replaces its margins on each bind according to the screen.
         */
        private LinearLayout llContent;

        public ImageView ivAvatar;
        public TextView tvName;
        private TextView tvTime;
        private TextView tvTimeDot;
        /**
         * The translate button; shown only in feed mode when the click switch is 1, and tagged and
         * registered on each bind.
         */
        private TranslateView translateView;
        public TextView tvContent;
        private ImageView ivCircle;
        public ImageView ivLink;

        //imageView
        public LinearLayout imageContainer;
        //image big
        public LinearLayout llPhotoTop;
        /**
         * Rows of three slots each; which rows show follows the image count in setDetailImage or
         * setImage.
         */
        public LinearLayout llPhotoMiddle;
        public LinearLayout llPhotoMiddle2;
        public LinearLayout llPhotoBottom;

        /**
         * Each numbered slot is a container, its thumbnail and a GIF badge, numbered row by row to
         * match setChildImage.
         */
        public RelativeLayout rlPhotoContainer1;
        public ImageView ivPhoto1;
        public ImageView ivPhotoGif1;

        public RelativeLayout rlPhotoContainer2;
        public ImageView ivPhoto2;
        public ImageView ivPhotoGif2;

        public RelativeLayout rlPhotoContainer3;
        public ImageView ivPhoto3;
        public ImageView ivPhotoGif3;

        public RelativeLayout rlPhotoContainer4;
        public ImageView ivPhoto4;
        public ImageView ivPhotoGif4;

        public RelativeLayout rlPhotoContainer5;
        public ImageView ivPhoto5;
        public ImageView ivPhotoGif5;

        public RelativeLayout rlPhotoContainer6;
        public ImageView ivPhoto6;
        public ImageView ivPhotoGif6;

        public RelativeLayout rlPhotoContainer7;
        public ImageView ivPhoto7;
        public ImageView ivPhotoGif7;

        public RelativeLayout rlPhotoContainer8;
        public ImageView ivPhoto8;
        public ImageView ivPhotoGif8;

        public RelativeLayout rlPhotoContainer9;
        public ImageView ivPhoto9;
        public ImageView ivPhotoGif9;

        /**
         * Overlay shown only in feed mode when a tweet has more than nine images.
         */
        public FrameLayout flLookMore;

        public RelativeLayout rlPhotoContainer10;
        public ImageView ivPhoto10;
        public ImageView ivPhotoGif10;

        public RelativeLayout rlPhotoContainer11;
        public ImageView ivPhoto11;
        public ImageView ivPhotoGif11;

        public RelativeLayout rlPhotoContainer12;
        public ImageView ivPhoto12;
        public ImageView ivPhotoGif12;

        //publish state
        public RelativeLayout rlBottom;
        /**
         * The share, comment and like areas sit in the footer row, which detail mode hides.
         */
        public RelativeLayout rlShare;

        public ImageView ivShare;
        public TextView tvShareNum;
        public RelativeLayout rlComment;


        public ImageView ivComment;
        public TextView tvCommentNum;

        public RelativeLayout rlLike;
        /**
         * ivLike and tvLikeNum are restyled by setData from the liked flag and handed to the
         * praise helper on tap.
         */
        public ImageView ivLike;
        public TextView tvLikeNum;

        /**
         * Only passes the view to BaseViewHolder; the caller assigns all fields afterwards.
         */
        public ViewHolder(View view) {
            super(view);

        }
    }
}
