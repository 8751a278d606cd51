/*
 * Renders one idol message from the social feed into a reused list row and wires its taps. convert
 * copies the row's views out of the adapter's BaseViewHolder into a ViewHolder. convertDetail then
 * runs setData, setImage and addListener, in that order, on that holder. Translation state is
 * shared through the TranslateViewManager singleton, which keeps one TranslateBean per item id, so
 * a row bound again finds the same state. Each translation change is posted to
 * TranslateViewManager.handler as a Message. A from value of 2 selects a fuller layout: no
 * see-more link or bottom bar, a white background, up to 12 grid images and untruncated text.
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
import com.ixrivex.android.apis.bean.ImgItemNew;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.idol.IdolFeed;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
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
 * All members are static, so nothing is kept between binds inside this class. Anything that must
 * outlive a bind lives in TranslateViewManager or in the row views themselves.
 */
public class HomePageSocialHelperIdolNewEnter {

    /**
     * Entry point for an adapter. photoWidth and photoHeight are applied to every grid cell. time
     * is the reference passed to StringUtil.timeFormat together with the item's add time. from
     * selects the layout variant and is forwarded into statistics, sharing, praise and translation
     * messages.
     */
    public static void convert(Context context, StarInfoListItem starInfoListItemTotal, MainFoundsocialDetailItem item, final BaseViewHolder holderTotal, String time, int photoWidth, int photoHeight, final int from) {
        // The inflated view only satisfies the BaseViewHolder constructor. Every field below is
        // overwritten with a view looked up in holderTotal, so all text, images and listeners land
        // on the adapter's own row, not on this inflated copy.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_social_idol_enter, null));

        // Each cast assumes the id exists in the adapter's row layout with exactly this widget
        // type; a different widget type makes the cast throw ClassCastException during binding.
        holder.rootView = (RelativeLayout) holderTotal.getView(R.id.rl_root_view);
        holder.tvSeeMore = (TextView) holderTotal.getView(R.id.tv_see_dynamic);
        holder.tvTime = (TextView) holderTotal.getView(R.id.tv_publish_time);
        holder.tvTimeDot = (TextView) holderTotal.getView(R.id.tv_publish_time_dot);
        holder.translateView = (TranslateView) holderTotal.getView(R.id.translate);
        holder.ivAvatar = (ImageView) holderTotal.getView(R.id.iv_avatar_idol);
        holder.tvName = (TextView) holderTotal.getView(R.id.tv_publish_idol_name);
        holder.ivLink = (ImageView) holderTotal.getView(R.id.iv_publish_link);
        holder.tvContent = (TextView) holderTotal.getView(R.id.tv_publish_content);

        holder.rlVideoContainer = (RelativeLayout) holderTotal.getView(R.id.rl_publish_video);
        holder.ivVideo = (ImageView) holderTotal.getView(R.id.iv_publish_video);
        holder.ivVideoDes = (ImageView) holderTotal.getView(R.id.iv_publish_video_des);

        holder.photoContainer = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo);
        holder.ivPhoto = (ImageView) holderTotal.getView(R.id.iv_publish_photo);
        holder.ivPhotoGif = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_gif);

        holder.multiContainer = (LinearLayout) holderTotal.getView(R.id.ll_publish_image_container);
        holder.llPhotoTop = (LinearLayout) holderTotal.getView(R.id.ll_publish_photo_top);
        holder.llPhotoMiddle = (LinearLayout) holderTotal.getView(R.id.ll_publish_photo_middle);
        holder.llPhotoMiddle2 = (LinearLayout) holderTotal.getView(R.id.ll_publish_photo_middle_2);
        holder.llPhotoBottom = (LinearLayout) holderTotal.getView(R.id.ll_publish_photo_bottom);

        // The twelve grid cells are numbered row by row: 1 to 3 on the top row, 4 to 6 on the
        // middle row, 7 to 9 on the second middle row and 10 to 12 on the bottom row, matching the
        // ids' top, middle, middle_2 and bottom parts.
        holder.rlPhotoContainer1 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_top_left);
        holder.ivPhoto1 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_top_left);
        holder.ivPhotoGif1 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_top_left);

        holder.rlPhotoContainer2 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_top_middle);
        holder.ivPhoto2 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_top_middle);
        holder.ivPhotoGif2 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_top_middle);

        holder.rlPhotoContainer3 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_top_right);
        holder.ivPhoto3 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_top_right);
        holder.ivPhotoGif3 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_top_right);

        holder.rlPhotoContainer4 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_middle_left);
        holder.ivPhoto4 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_middle_left);
        holder.ivPhotoGif4 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_middle_left);

        holder.rlPhotoContainer5 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_middle_middle);
        holder.ivPhoto5 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_middle_middle);
        holder.ivPhotoGif5 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_middle_middle);

        holder.rlPhotoContainer6 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_middle_right);
        holder.ivPhoto6 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_middle_right);
        holder.ivPhotoGif6 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_middle_right);

        holder.rlPhotoContainer7 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_middle_2_left);
        holder.ivPhoto7 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_middle_2_left);
        holder.ivPhotoGif7 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_middle_2_left);

        holder.rlPhotoContainer8 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_middle_2_middle);
        holder.ivPhoto8 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_middle_2_middle);
        holder.ivPhotoGif8 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_middle_2_middle);

        holder.rlPhotoContainer9 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_middle_2_right);
        holder.ivPhoto9 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_middle_2_right);
        holder.ivPhotoGif9 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_middle_2_right);

        holder.flLookMore = (FrameLayout) holderTotal.getView(R.id.fl_look_more);
        holder.rlPhotoContainer10 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_bottom_left);
        holder.ivPhoto10 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_bottom_left);
        holder.ivPhotoGif10 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_bottom_left);

        holder.rlPhotoContainer11 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_bottom_middle);
        holder.ivPhoto11 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_bottom_middle);
        holder.ivPhotoGif11 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_bottom_middle);

        holder.rlPhotoContainer12 = (RelativeLayout) holderTotal.getView(R.id.rl_publish_photo_bottom_right);
        holder.ivPhoto12 = (ImageView) holderTotal.getView(R.id.iv_publish_photo_bottom_right);
        holder.ivPhotoGif12 = (ImageView) holderTotal.getView(R.id.iv_idol_publish_photo_type_gif_bottom_right);

        // The bottom bar with share, comment and like. setData fills its counters and hides the
        // whole bar when from is 2.
        holder.rlBottom = (RelativeLayout) holderTotal.getView(R.id.rl_publish_state);
        holder.rlShare = (RelativeLayout) holderTotal.getView(R.id.rl_publish_share);
        holder.ivShare = (ImageView) holderTotal.getView(R.id.iv_publish_share_num);
        holder.tvShareNum = (TextView) holderTotal.getView(R.id.tv_publish_share_num);

        holder.rlComment = (RelativeLayout) holderTotal.getView(R.id.rl_publish_com);
        holder.ivComment = (ImageView) holderTotal.getView(R.id.iv_publish_com_num);
        holder.tvCommentNum = (TextView) holderTotal.getView(R.id.tv_publish_com_num);

        holder.rlLike = (RelativeLayout) holderTotal.getView(R.id.rl_publish_like);
        holder.ivLike = (ImageView) holderTotal.getView(R.id.iv_publish_like_num);
        holder.tvLikeNum = (TextView) holderTotal.getView(R.id.tv_publish_like_num);

        // Only the holder filled above is passed on; holderTotal is not used again after this
        // point.
        convertDetail(context, starInfoListItemTotal, item, holder, time, photoWidth, photoHeight, from);
    }

    /**
     * Public so that a caller that already holds a filled ViewHolder can rebind it directly. The
     * order matters for the translation views: setData first initializes the TranslateView from
     * the stored bean and sets its listener. addListener afterwards tags the content and translate
     * views and registers them with TranslateViewManager. All listeners are set again on every
     * bind because the row views are reused for other items.
     */
    public static void convertDetail(Context context, StarInfoListItem starInfoListItemTotal, MainFoundsocialDetailItem item, final ViewHolder holder, String time, int photoWidth, int photoHeight, int from) {

        Logs.i(">>>>++++convert item ==" + item);

        // Records that this item was displayed. The record is keyed by the item id and by the star
        // passed in from the caller, rather than by item.getStar().
        IdolUtilstatistical.initUpMainFragmentstarsocialStarView(item.get_id(), starInfoListItemTotal);

        //数据
        setData(context, holder, starInfoListItemTotal, item, time, from);
        //图片
        setImage(item, holder, photoWidth, photoHeight, from);
        //添加监听
        addListener(context, holder, item, starInfoListItemTotal, from);

    }

    /**
     * Fills the text, time, avatar, name, counters and translation controls. Translation is set up
     * only when either of the item's two translation switches is 1. Otherwise translatebean stays
     * null and updateText falls back to the original feed content.
     */
    private static void setData(Context context, final ViewHolder holder, StarInfoListItem star, final MainFoundsocialDetailItem item, String time, int from) {

        String addTime = item.getAdd_time();
        IdolFeed idolFeed = item.getData_idol_message();
        int shareNum = item.getShare_num();
        int commentNum = item.getComment_num();
        // attitude fills the like counter. isAttituded selects the liked or unliked icon and text
        // color further down.
        int attitude = item.getAttitude();
        int isAttituded = item.getIsattituded();

        TranslateView translateView = holder.translateView;
        TranslateBean translatebean = null;
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {
            // Looking the bean up by item id reuses it across rebinds, so a row that was showing a
            // translation keeps showing it after scrolling back. A missing bean is created in the
            // TRANSLATE state, holding the original content (or null when the feed is missing),
            // and is stored in the manager.
            translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
            if (translatebean == null) {
                Logs.i("setStarInfo findItem ==null");
                translatebean = new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, idolFeed != null ? idolFeed.getContent() : null);
                TranslateViewManager.getInstance().addItem(translatebean);
            }
            // from is refreshed on every bind because the same item id can be bound with different
            // from values, and the callbacks below report it.
            translatebean.setFrom(from);
            TranslateViewManager.getInstance().updateItem(translatebean);
            Logs.i("setStarInfo translatebean ==" + translatebean);
            translateView.initTransteViewState(translatebean);
            // A new listener replaces the previous one on each bind. It captures the item, holder
            // and from of this bind, and every message it posts carries them.
            translateView.setListener(new TranslateListener() {


                @Override
                public void translateViewClick(TranslateState state, String tag) {
                    Logs.i("setStarInfo translateViewClick tag==" + tag);
                    // The bean is found by the tag handed in by the view, while translateError
                    // below looks it up by item.get_id().
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + translatebean);
                    translatebean.setFrom(from);

                    int translateOperation = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    if (state == TranslateState.TRANSLATE_NEXT) {
                        translateOperation = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    }
                    int translateState = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                        translateState = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    }
                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.socialTranslate(item, item.getStar(), from, translateOperation, translateState);

                    // The bean is not yet showing a translation. A cached dest is shown at once by
                    // moving to TRANSLATE_NEXT and refreshing the text. Without a cached dest, a
                    // request is queued instead.
                    if (translatebean != null && translatebean.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                            translatebean.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, holder);
                            // After the local switch, the change is broadcast on
                            // TranslateViewManager.handler with what set to 17400. The Bundle
                            // carries from, item, the bean under translate, and the new state
                            // under state.
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translatebean);
                            bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            msg.setData(bundle);
                            TranslateViewManager.handler.sendMessage(msg);
                        } else {
                            // No cached translation yet. The bean goes to TranslateUtil together
                            // with this listener, and the bean's state is left unchanged here. The
                            // translateOn, translateNext and translateError methods below are the
                            // ones that post the later states.
                            TranslateUtil.getInstance().add(this, translatebean);
                        }
                    } else {
                        if (translatebean != null && translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                            translatebean.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, holder);
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translatebean);
                            bundle.putSerializable("state", TranslateState.TRANSLATE);
                            msg.setData(bundle);
                            TranslateViewManager.handler.sendMessage(msg);
                        } else {
                            translatebean.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, holder);
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translatebean);
                            bundle.putSerializable("state", TranslateState.TRANSLATE_ON);
                            msg.setData(bundle);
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
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", from);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translate);
                    bundle.putSerializable("state", TranslateState.TRANSLATE_ON);
                    msg.setData(bundle);
                    TranslateViewManager.handler.sendMessage(msg);
                }

                @Override
                public void translateCancel(TranslateBean translate) {
                    // Only logged, like translate above.
                    Logs.i("setStarInfo translateCancel translate==" + translate);
                }

                @Override
                public void translateError(TranslateBean translate) {
                    Logs.i("setStarInfo translateError");
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo translateError translatebean==" + translatebean);
                    translatebean.setFrom(from);
                    translatebean.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translatebean);
                    updateText(translatebean, item, from, holder);
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", from);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translatebean);
                    bundle.putSerializable("state", TranslateState.TRANSLATE);
                    msg.setData(bundle);
                    TranslateViewManager.handler.sendMessage(msg);

                    UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");

                }

                @Override
                public void translateNext(TranslateBean translate, IdolTranslate response) {
                    Logs.i("setStarInfo translateNext translate==" + translate);
                    Logs.i("setStarInfo translateNext response==" + response);
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", from);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translate);
                    bundle.putParcelable("response", response);
                    bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                    msg.setData(bundle);
                    TranslateViewManager.handler.sendMessage(msg);
                }
            });
        }
        // Runs whether or not translation is enabled. With a null bean it shows the original feed
        // content.
        updateText(translatebean, item, from, holder);

        // With from equal to 2, the link to the star's page is hidden; every other value shows it.
        if (from == 2) {
            holder.tvSeeMore.setVisibility(View.GONE);
        } else {
            holder.tvSeeMore.setVisibility(View.VISIBLE);
        }

        // Formats the item's add time relative to the reference time string supplied by the caller
        // of convert.
        String addTimeToString = StringUtil.timeFormat(addTime, time);
        holder.tvTime.setText(addTimeToString);

        StringUtil.longToString(NumberTransformUtils.strToLong(addTime));

        // A null star leaves the avatar URL and the name as empty strings instead of failing. The
        // empty URL is still handed to GlideManager.
        String logoImg = "";
        if (star != null) {
            logoImg = star.getLogo_img();
        }
        GlideManager.loadCommonImg(IdolApplication.getContext(), logoImg, holder.ivAvatar);
        String name = "";
        if (star != null) {
            name = star.getName();
        }
        holder.tvName.setText(name);

        // Each counter shows its formatted number when positive, and a label string when zero or
        // negative. For example, shareNum 0 shows R.string.social_share, while 1234 shows the
        // result of StringUtil.formatNum2(1234).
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
        // Only 1 and 0 are handled. Any other value leaves the icon and text color that the reused
        // row had from its previous item.
        if (isAttituded == 1) {
            holder.ivLike.setImageResource(R.drawable.ic_social_praised);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.idol_error_text_color));

        } else if (isAttituded == 0) {
            holder.ivLike.setImageResource(R.drawable.ic_social_prais);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }

        // from 2 drops the bottom bar and uses a white background; other values show the bar on a
        // light_orange background. The translate button and its dot appear only when the click
        // switch is 1, even if the bean above was set up because of the press switch alone.
        if (from == 2) {
            holder.rlBottom.setVisibility(View.GONE);
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.white));
        } else {
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            if (item.getTransla_click_switch() == 1) {
                holder.tvTimeDot.setVisibility(View.VISIBLE);
                holder.translateView.setVisibility(View.VISIBLE);
            } else {
                holder.tvTimeDot.setVisibility(View.GONE);
                holder.translateView.setVisibility(View.GONE);
            }

            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.light_orange));
        }
    }

    /**
     * Chooses between the single-image container and the multi-image grid, showing one of them or
     * neither. More than one image goes to the grid, and one image with a middle URL goes to the
     * single view. Anything else hides both, including a null feed, null images, an empty array or
     * one image lacking a middle URL.
     */
    private static void setImage(MainFoundsocialDetailItem item, final ViewHolder holder, int width, int height, int from) {
        IdolFeed idolFeed = item.getData_idol_message();
        if (idolFeed != null && idolFeed.getImages() != null) {
            if (idolFeed.getImages().length > 1) {

                // from 2 uses the four-row grid of up to 12 cells; other values use the three-row
                // grid of up to 9 cells.
                if (from == 2) {
                    setDetailMultiImage(idolFeed, holder, width, height, from);
                } else {
                    setMultiImage(idolFeed, holder, width, height, from);
                }
                // The grid is filled first and then the single container is hidden, so only one
                // image area is visible for multi-image items.
                holder.photoContainer.setVisibility(View.GONE);
                holder.multiContainer.setVisibility(View.VISIBLE);
            } else if (idolFeed.getImages().length == 1) {

                // Checks the same middle URL that setSingleImage would load, so setSingleImage's
                // placeholder branch is not reached from here.
                if (idolFeed.getImages()[0].getMiddle() != null && !StringUtil.stringIsEmpty(idolFeed.getImages()[0].getMiddle().getUrl())) {
                    setSingleImage(idolFeed.getImages()[0], holder);
                    holder.photoContainer.setVisibility(View.VISIBLE);
                    holder.multiContainer.setVisibility(View.GONE);
                } else {
                    holder.photoContainer.setVisibility(View.GONE);
                    holder.multiContainer.setVisibility(View.GONE);
                }
            } else {
                holder.photoContainer.setVisibility(View.GONE);
                holder.multiContainer.setVisibility(View.GONE);
            }

        } else {
            holder.photoContainer.setVisibility(View.GONE);
            holder.multiContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Shows rows of three according to the count. More than 9 images show all four rows, 7 to 9
     * show three rows, 4 to 6 show two rows, and 2 or 3 show only the top row. For example, 8
     * images show top, middle and middle_2, with the bottom row gone.
     */
    private static void setDetailMultiImage(IdolFeed idolFeed, final ViewHolder holder, int width, int height, int from) {
        ImgItemNew[] imgItemNew = idolFeed.getImages();
        List<ImgItemNew> imgItemNewList = new ArrayList<ImgItemNew>(Arrays.asList(imgItemNew));
        if (imgItemNewList.size() > 9) {
            holder.llPhotoTop.setVisibility(View.VISIBLE);
            holder.llPhotoMiddle.setVisibility(View.VISIBLE);
            holder.llPhotoMiddle2.setVisibility(View.VISIBLE);
            holder.llPhotoBottom.setVisibility(View.VISIBLE);
        } else if (imgItemNewList.size() > 6) {
            holder.llPhotoTop.setVisibility(View.VISIBLE);
            holder.llPhotoMiddle.setVisibility(View.VISIBLE);
            holder.llPhotoMiddle2.setVisibility(View.VISIBLE);
            holder.llPhotoBottom.setVisibility(View.GONE);
        } else if (imgItemNewList.size() > 3) {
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

        setChildImage(holder, imgItemNewList, width, height, from);
    }

    /**
     * Three-row variant: the bottom row is hidden first, so at most nine cells can show. 7 or more
     * images show all three rows, 4 to 6 show two rows, and fewer show only the top row. For
     * example, 12 images still show three rows, and setChildImage keeps only the first 9.
     */
    private static void setMultiImage(IdolFeed idolFeed, final ViewHolder holder, int width, int height, int from) {
        holder.llPhotoBottom.setVisibility(View.GONE);
        ImgItemNew[] imgItemNew = idolFeed.getImages();
        List<ImgItemNew> imgItemNewList = new ArrayList<ImgItemNew>(Arrays.asList(imgItemNew));
        if (imgItemNewList.size() > 6) {
            holder.llPhotoTop.setVisibility(View.VISIBLE);
            holder.llPhotoMiddle.setVisibility(View.VISIBLE);
            holder.llPhotoMiddle2.setVisibility(View.VISIBLE);
        } else if (imgItemNewList.size() > 3) {
            holder.llPhotoTop.setVisibility(View.VISIBLE);
            holder.llPhotoMiddle.setVisibility(View.VISIBLE);
            holder.llPhotoMiddle2.setVisibility(View.GONE);
        } else {
            holder.llPhotoTop.setVisibility(View.VISIBLE);
            holder.llPhotoMiddle.setVisibility(View.GONE);
            holder.llPhotoMiddle2.setVisibility(View.GONE);
        }

        setChildImage(holder, imgItemNewList, width, height, from);
    }

    /**
     * Fills the first cells in order and hides the remaining cells of the visible rows. The list
     * is capped at 12 when from is 2 and at 9 otherwise, so no size above 12 reaches the switch.
     * For example, 15 images with from 1 are cut to the first 9 and handled by case 9. The subList
     * is a view of imgItemNewList, which is only read here. setImage routes only arrays with more
     * than one image here, so case 1 is not reached from it.
     */
    private static void setChildImage(ViewHolder holder, List<ImgItemNew> imgItemNewList, int width, int height, int from) {
        List<ImgItemNew> imgItemNew2 = null;
        if (from == 2) {
            if (imgItemNewList.size() > 12) {
                imgItemNew2 = imgItemNewList.subList(0, 12);
            } else {
                imgItemNew2 = new ArrayList<ImgItemNew>(imgItemNewList);
            }
        } else {
            if (imgItemNewList.size() > 9) {
                imgItemNew2 = imgItemNewList.subList(0, 9);
            } else {
                imgItemNew2 = new ArrayList<ImgItemNew>(imgItemNewList);
            }
        }
        // There is no default branch. An empty list matches no case and leaves every cell as it
        // was.
        switch (imgItemNew2.size()) {
            case 1:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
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
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                hideChild(holder.rlPhotoContainer3);
                hideChild(holder.rlPhotoContainer4);
                hideChild(holder.rlPhotoContainer5);
                hideChild(holder.rlPhotoContainer6);
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);

                break;
            case 3:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, width, height, imgItemNew2.get(2));
                hideChild(holder.rlPhotoContainer4);
                hideChild(holder.rlPhotoContainer5);
                hideChild(holder.rlPhotoContainer6);
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);

                break;
            // Four images form a 2x2 block in cells 1, 2, 4 and 5, leaving cells 3 and 6 hidden.
            // The tap handlers for cells 4 and 5 in addListener map back to indexes 2 and 3 for
            // this layout.
            case 4:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, width, height, imgItemNew2.get(2));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, width, height, imgItemNew2.get(3));
                hideChild(holder.rlPhotoContainer3);
                hideChild(holder.rlPhotoContainer6);
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            // From five images on, the cells are filled strictly in order, so image i goes to cell
            // i + 1 and a tap on that cell opens gallery index i.
            case 5:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, width, height, imgItemNew2.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, width, height, imgItemNew2.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, width, height, imgItemNew2.get(4));
                hideChild(holder.rlPhotoContainer6);
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            case 6:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, width, height, imgItemNew2.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, width, height, imgItemNew2.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, width, height, imgItemNew2.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, width, height, imgItemNew2.get(5));
                hideChild(holder.rlPhotoContainer7);
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            case 7:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, width, height, imgItemNew2.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, width, height, imgItemNew2.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, width, height, imgItemNew2.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, width, height, imgItemNew2.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, width, height, imgItemNew2.get(6));
                hideChild(holder.rlPhotoContainer8);
                hideChild(holder.rlPhotoContainer9);
                break;
            case 8:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, width, height, imgItemNew2.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, width, height, imgItemNew2.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, width, height, imgItemNew2.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, width, height, imgItemNew2.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, width, height, imgItemNew2.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, width, height, imgItemNew2.get(7));
                hideChild(holder.rlPhotoContainer9);
                break;
            // From 9 images up, the bottom-row cells are hidden explicitly. The smaller cases
            // leave cells 10 to 12 untouched and rely on the callers hiding the whole bottom row
            // for those counts.
            case 9:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, width, height, imgItemNew2.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, width, height, imgItemNew2.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, width, height, imgItemNew2.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, width, height, imgItemNew2.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, width, height, imgItemNew2.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, width, height, imgItemNew2.get(7));
                setChildData(holder.rlPhotoContainer9, holder.ivPhoto9, holder.ivPhotoGif9, width, height, imgItemNew2.get(8));
                hideChild(holder.rlPhotoContainer10);
                hideChild(holder.rlPhotoContainer11);
                hideChild(holder.rlPhotoContainer12);
                break;
            // Ten to twelve images occur only when from is 2, since other values cap the list at 9
            // and setMultiImage keeps the bottom row hidden.
            case 10:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, width, height, imgItemNew2.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, width, height, imgItemNew2.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, width, height, imgItemNew2.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, width, height, imgItemNew2.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, width, height, imgItemNew2.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, width, height, imgItemNew2.get(7));
                setChildData(holder.rlPhotoContainer9, holder.ivPhoto9, holder.ivPhotoGif9, width, height, imgItemNew2.get(8));
                setChildData(holder.rlPhotoContainer10, holder.ivPhoto10, holder.ivPhotoGif10, width, height, imgItemNew2.get(9));
                hideChild(holder.rlPhotoContainer11);
                hideChild(holder.rlPhotoContainer12);
                break;
            case 11:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, width, height, imgItemNew2.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, width, height, imgItemNew2.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, width, height, imgItemNew2.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, width, height, imgItemNew2.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, width, height, imgItemNew2.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, width, height, imgItemNew2.get(7));
                setChildData(holder.rlPhotoContainer9, holder.ivPhoto9, holder.ivPhotoGif9, width, height, imgItemNew2.get(8));
                setChildData(holder.rlPhotoContainer10, holder.ivPhoto10, holder.ivPhotoGif10, width, height, imgItemNew2.get(9));
                setChildData(holder.rlPhotoContainer11, holder.ivPhoto11, holder.ivPhotoGif11, width, height, imgItemNew2.get(10));
                hideChild(holder.rlPhotoContainer12);
                break;
            // Twelve is the cap for from 2, so every cell is filled and nothing needs hiding.
            // Images beyond the twelfth are never shown in the grid.
            case 12:
                setChildData(holder.rlPhotoContainer1, holder.ivPhoto1, holder.ivPhotoGif1, width, height, imgItemNew2.get(0));
                setChildData(holder.rlPhotoContainer2, holder.ivPhoto2, holder.ivPhotoGif2, width, height, imgItemNew2.get(1));
                setChildData(holder.rlPhotoContainer3, holder.ivPhoto3, holder.ivPhotoGif3, width, height, imgItemNew2.get(2));
                setChildData(holder.rlPhotoContainer4, holder.ivPhoto4, holder.ivPhotoGif4, width, height, imgItemNew2.get(3));
                setChildData(holder.rlPhotoContainer5, holder.ivPhoto5, holder.ivPhotoGif5, width, height, imgItemNew2.get(4));
                setChildData(holder.rlPhotoContainer6, holder.ivPhoto6, holder.ivPhotoGif6, width, height, imgItemNew2.get(5));
                setChildData(holder.rlPhotoContainer7, holder.ivPhoto7, holder.ivPhotoGif7, width, height, imgItemNew2.get(6));
                setChildData(holder.rlPhotoContainer8, holder.ivPhoto8, holder.ivPhotoGif8, width, height, imgItemNew2.get(7));
                setChildData(holder.rlPhotoContainer9, holder.ivPhoto9, holder.ivPhotoGif9, width, height, imgItemNew2.get(8));
                setChildData(holder.rlPhotoContainer10, holder.ivPhoto10, holder.ivPhotoGif10, width, height, imgItemNew2.get(9));
                setChildData(holder.rlPhotoContainer11, holder.ivPhoto11, holder.ivPhotoGif11, width, height, imgItemNew2.get(10));
                setChildData(holder.rlPhotoContainer12, holder.ivPhoto12, holder.ivPhotoGif12, width, height, imgItemNew2.get(11));
                break;
        }
    }

    /**
     * Sizes the cell and its image to the caller's width and height, makes the cell visible, then
     * loads the middle-size URL. A missing item, middle entry or URL shows the default placeholder
     * and hides the GIF badge. The badge shows only when the URL ends in exactly gif or GIF. So
     * a.GIF shows it, while a.Gif or a URL with a query string after .gif does not.
     */
    private static void setChildData(RelativeLayout rl, ImageView iv, ImageView gifIv, int width, int height, ImgItemNew imgItemNew) {
        ViewGroup.LayoutParams rlLayoutParams = rl.getLayoutParams();
        rlLayoutParams.width = width;
        rlLayoutParams.height = height;
        rl.setLayoutParams(rlLayoutParams);
        rl.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        iv.setLayoutParams(layoutParams);

        if (imgItemNew == null || imgItemNew.getMiddle() == null || StringUtil.stringIsEmpty(imgItemNew.getMiddle().getUrl())) {
            gifIv.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.idol_photo_loading_default_black40);
        } else {
            // The URL is passed to GlideManager before the badge is decided; the null check on
            // url2 below repeats the stringIsEmpty check above.
            String url2 = imgItemNew.getMiddle().getUrl();
            GlideManager.loadCommonImg(IdolApplication.getContext(), url2, iv);
            if (url2 != null && (url2.endsWith("gif") || (url2.endsWith("GIF")))) {
                gifIv.setVisibility(View.VISIBLE);
            } else {
                gifIv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Hides only the container. The image inside keeps its last bitmap and size until setChildData
     * runs on that cell again.
     */
    private static void hideChild(RelativeLayout rl) {
        rl.setVisibility(View.GONE);
    }

    /**
     * Sizes the single image from the middle image's own proportions. Landscape becomes 222 by
     * 166.5 dp, portrait 166.5 by 222 dp, and square 166.5 dp both ways. For example, a 1080 by
     * 720 middle image is shown 222 dp wide and 166.5 dp tall. The placeholder branch uses the
     * application image loader instead of GlideManager.
     */
    private static void setSingleImage(ImgItemNew imgItemNew, final ViewHolder holder) {
        Logs.i(">>>>++++convert setSingleImage imgItemNew ==" + imgItemNew);
        if (imgItemNew == null || imgItemNew.getMiddle() == null || StringUtil.stringIsEmpty(imgItemNew.getMiddle().getUrl())) {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.ivPhoto), R.drawable.idol_photo_loading_default_black40);
        } else {
            String photoUrl = imgItemNew.getMiddle().getUrl();
            Logs.i(">>>>++++convert setSingleImage imgItemNew photoUrl ==" + photoUrl);
            int width = imgItemNew.getMiddle().getWidth();
            int height = imgItemNew.getMiddle().getHeight();
            int imageWidth = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
            int imageHeight = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
            // Only the direction of the ratio matters, not the pixel values. A middle entry
            // reporting 0 by 0 counts as square.
            if (width > height) {//宽大于高
                imageWidth = ViewUtil.dipToPx(IdolApplication.getContext(), 222f);
                imageHeight = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
            } else if (width < height) {//高大于宽
                imageWidth = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
                imageHeight = ViewUtil.dipToPx(IdolApplication.getContext(), 222f);
            } else if (width == height) {//宽等于高
                imageWidth = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
                imageHeight = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
            }
            // The layout params are changed before loading, so the image request starts with the
            // final view size.
            ViewGroup.LayoutParams lp = holder.ivPhoto.getLayoutParams();
            lp.width = imageWidth;
            lp.height = imageHeight;
            holder.ivPhoto.setLayoutParams(lp);

            GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, holder.ivPhoto);

            // Uses the same case-sensitive gif suffix test as setChildData.
            if (photoUrl.endsWith("gif") || (photoUrl.endsWith("GIF"))) {
                holder.ivPhotoGif.setVisibility(View.VISIBLE);
            } else {
                holder.ivPhotoGif.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Picks the text to show: the translation in dest when the bean is in TRANSLATE_NEXT,
     * otherwise the original feed content. A null or empty result hides the content view. Text up
     * to 140 characters is shown in full, with mentions linked in vivid_orange. Longer text is
     * shown in full when from is 2. Otherwise it is cut to 140 and followed by the see_full_story
     * string, rendered by the Social variant of the linker.
     */
    private static void updateText(TranslateBean translatebean,MainFoundsocialDetailItem item, int from, ViewHolder holder) {

        //数据
        String content = null;
        // A bean in TRANSLATE_NEXT whose dest is null yields null content, which hides the text
        // view instead of falling back to the original text.
        if (translatebean != null && translatebean.getState() == TranslateState.TRANSLATE_NEXT) {
            content = translatebean.getDest();
        } else {
            if (item.getData_idol_message() != null) {
                content = item.getData_idol_message().getContent();
            }
        }
        if(!TextUtils.isEmpty(content)){
            holder.tvContent.setVisibility(View.VISIBLE);
            // The 140-character limit is measured in String length, that is, UTF-16 units, not in
            // visible characters.
            if(content.length()<=140){//<=140
                BrowserUtil.extractMentionToLinkInstagram(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            }else{//>140
                if (from == 2) {
                    BrowserUtil.extractMentionToLinkInstagram(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                } else {
                    // For example, 300 characters become the result of
                    // cutLenWithoutFooter(content, 140) with the see_full_story text appended.
                    String shorContent = StringUtil.cutLenWithoutFooter(content, 140);
                    shorContent = shorContent + IdolApplication.getContext().getString(R.string.see_full_story);
                    BrowserUtil.extractMentionToLinkInstagramSocial(holder.tvContent, shorContent, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }
            }
        }else{
            holder.tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the tap handlers and registers the content and translate views with
     * TranslateViewManager. It reads item.getStar() and the feed once per bind. The star passed in
     * by the caller is used only for the see-more link and the praise call. Each handler captures
     * the values of this bind, and setting handlers again on rebind replaces those of the previous
     * item.
     */
    private static void addListener(final Context context, final ViewHolder holder, final MainFoundsocialDetailItem item, final StarInfoListItem starInfoListItemTotal, final int from) {
        final String dataId = item.get_id();
        final StarInfoListItem starInfoListItem = item.getStar();
        final IdolFeed idolFeed = item.getData_idol_message();

        // A missing type is written into the item object itself, so later readers of this same
        // item see idol_message.
        if (item.getType() == null) {
            item.setType("idol_message");
        }
        TranslateView translateView = holder.translateView;
        // Both views get the same tag: from and the item id joined by an underscore. For example,
        // from 1 and id abc give 1_abc, so the same item bound with two different from values gets
        // two distinct tags.
        translateView.setTag(from + "_" + item.get_id());
        TextView contentView = holder.tvContent;
        contentView.setTag(from + "_" + item.get_id());
        TranslateViewManager.getInstance().addTranslate(translateView);
        TranslateViewManager.getInstance().addText(contentView);

        // The long-press menu is bound for every item, whatever the two translation switches say.
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, contentView, item);

        //进入详情
        holder.tvSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page of the star passed into convert, not the star stored on the item.
                JumpUtil.jump2MainPersonalStarsocialIdolPageActivity(starInfoListItemTotal);
            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps do nothing when from is 2. Otherwise they need both the feed and the
                // item's own star, and open the item's detail with the boolean flag false.
                if (from == 2) {
                    return;
                }
                if (idolFeed == null || starInfoListItem == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, false);
            }
        });

        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing receives the whole item and from; this handler makes no null checks
                // before calling it.
                ShareSdkManagerUtil.getInstance().startSocialShare(item, from);
            }
        });

        holder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination and checks as the row tap, but without the from test. The
                // handler is still set when from is 2, although setData hides the bottom bar in
                // that case.
                if (idolFeed == null || starInfoListItem == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, false);
            }
        });

        //点赞
        holder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like icon and count views are passed along so the praise helper can change
                // them in place on this row.
                HomepagesocialAdapterHelperUtil.startNewIdolSocialFeedPraise(holder.ivLike, holder.tvLikeNum, starInfoListItemTotal, item, dataId, from);
            }
        });

        //图片
        holder.photoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                // This container is visible only when setImage found exactly one image, so index 0
                // exists whenever it can be tapped. If the thumbnail or origin entry is null,
                // nothing happens.
                if (idolFeed.getImages() != null && idolFeed.getImages()[0] != null && idolFeed.getImages()[0].getThumbnail() != null && idolFeed.getImages()[0].getOrigin() != null) {
                    JumpUtil.jumpToImageGallerysingle("", idolFeed.getImages()[0].getThumbnail().getUrl(), idolFeed.getImages()[0].getOrigin().getUrl());
                }
            }
        });

        holder.rlPhotoContainer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cell n opens the gallery at index n - 1; cell 1 uses the overload without an
                // index.
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages());
            }
        });
        holder.rlPhotoContainer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages(), 1);
            }
        });
        holder.rlPhotoContainer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages(), 2);
            }
        });
        holder.rlPhotoContainer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                ImgItemNew[] imgItemNews = idolFeed.getImages();
                // With exactly 4 images, cells 4 and 5 hold images 2 and 3 of the 2x2 layout from
                // setChildImage, so cell 4 opens index 2 instead of 3.
                if(imgItemNews!=null&&imgItemNews.length==4){
                    JumpUtil.jumpToImageGalleryIdolFeed(imgItemNews,2);
                }else {
                    JumpUtil.jumpToImageGalleryIdolFeed(imgItemNews,3);
                }
            }
        });
        holder.rlPhotoContainer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                ImgItemNew[] imgItemNews = idolFeed.getImages();
                // Same 2x2 adjustment as cell 4. For example, a tap on cell 5 with 4 images opens
                // index 3, and with 6 images it opens index 4.
                if(imgItemNews!=null&&imgItemNews.length==4){
                    JumpUtil.jumpToImageGalleryIdolFeed(imgItemNews,3);
                }else {
                    JumpUtil.jumpToImageGalleryIdolFeed(imgItemNews,4);
                }
            }
        });
        holder.rlPhotoContainer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages(), 5);
            }
        });
        holder.rlPhotoContainer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages(), 6);
            }
        });
        holder.rlPhotoContainer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages(), 7);
            }
        });
        holder.rlPhotoContainer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages(), 8);
            }
        });
        // Cells 10 to 12 are visible only with more than 9 images, which setChildImage allows only
        // when from is 2.
        holder.rlPhotoContainer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages(), 9);
            }
        });
        holder.rlPhotoContainer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages(), 10);
            }
        });
        holder.rlPhotoContainer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idolFeed == null) {
                    Logs.d("idolFeed == null");
                    return;
                }
                JumpUtil.jumpToImageGalleryIdolFeed(idolFeed.getImages(), 11);
            }
        });
    }

    /**
     * Holder for the row's views. The view given to the constructor is not where the fields come
     * from: convert assigns every field from the adapter's row, so the fields are usable only
     * after convert has filled them. All fields but rlBottom are private, and the enclosing
     * class's static methods reach them directly.
     */
    public static class ViewHolder extends BaseViewHolder {
        private ImageView ivAvatar;
        private TextView tvName;
        private ImageView ivLink;
        private TextView tvContent;
        private RelativeLayout rlVideoContainer;
        private ImageView ivVideo;
        private ImageView ivVideoDes;
        private RelativeLayout photoContainer;
        private ImageView ivPhoto;
        private ImageView ivPhotoGif;

        public RelativeLayout rlBottom;
        private RelativeLayout rlShare;
        private ImageView ivShare;
        private TextView tvShareNum;

        private RelativeLayout rlComment;
        private ImageView ivComment;
        private TextView tvCommentNum;

        private RelativeLayout rlLike;
        private ImageView ivLike;
        private TextView tvLikeNum;

        /**
         * multiContainer holds the four rows of three grid cells, while photoContainer holds the
         * single-image view; setImage keeps at most one of the two visible.
         */
        private LinearLayout multiContainer;
        private LinearLayout llPhotoTop;
        private LinearLayout llPhotoMiddle;
        private LinearLayout llPhotoMiddle2;
        private LinearLayout llPhotoBottom;

        /**
         * Twelve cell triples, each a container, its image and a GIF badge. setChildImage fills
         * them in order, and addListener maps cell n to gallery index n - 1, except for the 2x2
         * case.
         */
        private RelativeLayout rlPhotoContainer1;
        private ImageView ivPhoto1;
        private ImageView ivPhotoGif1;

        private RelativeLayout rlPhotoContainer2;
        private ImageView ivPhoto2;
        private ImageView ivPhotoGif2;

        private RelativeLayout rlPhotoContainer3;
        private ImageView ivPhoto3;
        private ImageView ivPhotoGif3;

        private RelativeLayout rlPhotoContainer4;
        private ImageView ivPhoto4;
        private ImageView ivPhotoGif4;

        private RelativeLayout rlPhotoContainer5;
        private ImageView ivPhoto5;
        private ImageView ivPhotoGif5;

        private RelativeLayout rlPhotoContainer6;
        private ImageView ivPhoto6;
        private ImageView ivPhotoGif6;

        private RelativeLayout rlPhotoContainer7;
        private ImageView ivPhoto7;
        private ImageView ivPhotoGif7;

        private RelativeLayout rlPhotoContainer8;
        private ImageView ivPhoto8;
        private ImageView ivPhotoGif8;

        private RelativeLayout rlPhotoContainer9;
        private ImageView ivPhoto9;
        private ImageView ivPhotoGif9;

        private RelativeLayout rlPhotoContainer10;
        private ImageView ivPhoto10;
        private ImageView ivPhotoGif10;

        private RelativeLayout rlPhotoContainer11;
        private ImageView ivPhoto11;
        private ImageView ivPhotoGif11;

        private RelativeLayout rlPhotoContainer12;
        private ImageView ivPhoto12;
        private ImageView ivPhotoGif12;

        private FrameLayout flLookMore;

        /**
         * rootView receives both the background color set in setData and the row tap handler.
         * tvTimeDot and translateView are always shown or hidden together.
         */
        private RelativeLayout rootView;
        private TextView tvSeeMore;
        private TextView tvTime;
        private TextView tvTimeDot;
        private TranslateView translateView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
