/*
 * Binds one social feed post built from Instagram data into a list row: its text with an optional
 * translation toggle, the author avatar and name, up to twelve photo or video tiles, and share,
 * comment and like counters. convert looks up every child view through the adapter's
 * BaseViewHolder and stores it in the nested ViewHolder. convertDetail then runs setData for text
 * and counters, then a grid layout chosen by from, then addListener for clicks. When from is 2 the
 * grid is setDetailImage with up to twelve tiles; for any other value it is setImage with up to
 * nine tiles and a look-more overlay. Translation state is shared through the TranslateViewManager
 * singleton, keyed by the item id, and each change is posted as a message to its handler. A tile
 * click maps its slot to a 1-based picture index and opens either the video player or an image
 * gallery.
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
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.instagram.Instagram;
import com.ixrivex.android.apis.bean.instagram.InstagramMixPics;
import com.ixrivex.android.apis.bean.instagram.InstagramPicInfo;
import com.ixrivex.android.apis.bean.instagram.InstagramVideoInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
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
 * Holds no state of its own: every method is static, and all per-row state travels in the
 * ViewHolder passed between them.
 */
public class HomePageSocialAdapterHelperInstagramMix {

    /**
     * Entry point used by the adapter for each bind; imageWidth and imageHeight are the pixel size
     * given to every tile, and from selects the layout mode, with 2 meaning the detail screen
     * throughout this class.
     */
    public static void convert(final Context context,
                               final BaseViewHolder baseViewHolder,
                               final MainFoundsocialDetailItem item,
                               final StarInfoListItem starInfoListItemtotal,
                               int imageWidth,
                               int imageHeight,
                               String pagetag, int from, int headerCount) {

        // The fields below are filled from baseViewHolder, not from the view inflated here, so all
        // later binding writes into the row the adapter is actually showing.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_social_instagram_mix, null));

        viewHolder.rootView = baseViewHolder.getView(R.id.rl_root_view);

        viewHolder.tvTime = baseViewHolder.getView(R.id.tv_publish_time);

        viewHolder.tvTimeDot = baseViewHolder.getView(R.id.tv_publish_time_dot);

        viewHolder.translateView = baseViewHolder.getView(R.id.translate);

        viewHolder.ivAvatar = baseViewHolder.getView(R.id.iv_avatar_idol);

        viewHolder.tvName = baseViewHolder.getView(R.id.tv_publish_idol_name);

        viewHolder.ivLink = baseViewHolder.getView(R.id.iv_publish_link);

        viewHolder.tvContent = baseViewHolder.getView(R.id.tv_publish_content);

        viewHolder.ivCircle = baseViewHolder.getView(R.id.iv_circle);

        viewHolder.llContent = baseViewHolder.getView(R.id.ll_content);

        viewHolder.imageContainer = baseViewHolder.getView(R.id.ll_publish_image_container);

        viewHolder.llPhotoTop = baseViewHolder.getView(R.id.ll_publish_photo_top);

        viewHolder.llPhotoMiddle = baseViewHolder.getView(R.id.ll_publish_photo_middle);

        viewHolder.llPhotoMiddle2 = baseViewHolder.getView(R.id.ll_publish_photo_middle_2);

        viewHolder.llPhotoBottom = baseViewHolder.getView(R.id.ll_publish_photo_bottom);

        // Tiles are numbered 1 to 12 in reading order: 1 to 3 in the top row, 4 to 6 in the middle
        // row, 7 to 9 in the second middle row and 10 to 12 in the bottom row, and each tile has a
        // container, an image and video and gif badges.
        viewHolder.rlPhotoContainer1 = baseViewHolder.getView(R.id.rl_publish_photo_top_left);

        viewHolder.ivPhoto1 = baseViewHolder.getView(R.id.iv_publish_photo_top_left);

        viewHolder.ivPhotoVideo1 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_top_left);

        viewHolder.ivPhotoGif1 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_top_left);

        viewHolder.rlPhotoContainer2 = baseViewHolder.getView(R.id.rl_publish_photo_top_middle);

        viewHolder.ivPhoto2 = baseViewHolder.getView(R.id.iv_publish_photo_top_middle);

        viewHolder.ivPhotoVideo2 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_top_middle);

        viewHolder.ivPhotoGif2 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_top_middle);

        viewHolder.rlPhotoContainer3 = baseViewHolder.getView(R.id.rl_publish_photo_top_right);

        viewHolder.ivPhoto3 = baseViewHolder.getView(R.id.iv_publish_photo_top_right);

        viewHolder.ivPhotoVideo3 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_top_right);

        viewHolder.ivPhotoGif3 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_top_right);

        viewHolder.rlPhotoContainer4 = baseViewHolder.getView(R.id.rl_publish_photo_middle_left);

        viewHolder.ivPhoto4 = baseViewHolder.getView(R.id.iv_publish_photo_middle_left);

        viewHolder.ivPhotoVideo4 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_middle_left);

        viewHolder.ivPhotoGif4 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_middle_left);

        viewHolder.rlPhotoContainer5 = baseViewHolder.getView(R.id.rl_publish_photo_middle_middle);

        viewHolder.ivPhoto5 = baseViewHolder.getView(R.id.iv_publish_photo_middle_middle);

        viewHolder.ivPhotoVideo5 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_middle_middle);

        viewHolder.ivPhotoGif5 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_middle_middle);

        viewHolder.rlPhotoContainer6 = baseViewHolder.getView(R.id.rl_publish_photo_middle_right);

        viewHolder.ivPhoto6 = baseViewHolder.getView(R.id.iv_publish_photo_middle_right);

        viewHolder.ivPhotoVideo6 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_middle_right);

        viewHolder.ivPhotoGif6 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_middle_right);

        viewHolder.rlPhotoContainer7 = baseViewHolder.getView(R.id.rl_publish_photo_middle_2_left);

        viewHolder.ivPhoto7 = baseViewHolder.getView(R.id.iv_publish_photo_middle_2_left);

        viewHolder.ivPhotoVideo7 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_middle_2_left);

        viewHolder.ivPhotoGif7 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_middle_2_left);

        viewHolder.rlPhotoContainer8 = baseViewHolder.getView(R.id.rl_publish_photo_middle_2_middle);

        viewHolder.ivPhoto8 = baseViewHolder.getView(R.id.iv_publish_photo_middle_2_middle);

        viewHolder.ivPhotoVideo8 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_middle_2_middle);

        viewHolder.ivPhotoGif8 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_middle_2_middle);

        viewHolder.rlPhotoContainer9 = baseViewHolder.getView(R.id.rl_publish_photo_middle_2_right);

        viewHolder.ivPhoto9 = baseViewHolder.getView(R.id.iv_publish_photo_middle_2_right);

        viewHolder.ivPhotoVideo9 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_middle_2_right);

        viewHolder.ivPhotoGif9 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_middle_2_right);

        // Overlay placed over the grid; setImage shows it when a post has more pictures than the
        // feed grid can hold.
        viewHolder.flLookMore = baseViewHolder.getView(R.id.fl_look_more);

        viewHolder.rlPhotoContainer10 = baseViewHolder.getView(R.id.rl_publish_photo_bottom_left);

        viewHolder.ivPhoto10 = baseViewHolder.getView(R.id.iv_publish_photo_bottom_left);

        viewHolder.ivPhotoVideo10 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_bottom_left);

        viewHolder.ivPhotoGif10 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_bottom_left);

        viewHolder.rlPhotoContainer11 = baseViewHolder.getView(R.id.rl_publish_photo_bottom_middle);

        viewHolder.ivPhoto11 = baseViewHolder.getView(R.id.iv_publish_photo_bottom_middle);

        viewHolder.ivPhotoVideo11 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_bottom_middle);

        viewHolder.ivPhotoGif11 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_bottom_middle);

        viewHolder.rlPhotoContainer12 = baseViewHolder.getView(R.id.rl_publish_photo_bottom_right);

        viewHolder.ivPhoto12 = baseViewHolder.getView(R.id.iv_publish_photo_bottom_right);

        viewHolder.ivPhotoVideo12 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_video_bottom_right);

        viewHolder.ivPhotoGif12 = baseViewHolder.getView(R.id.iv_idol_publish_photo_type_gif_bottom_right);

        viewHolder.rlBottom = baseViewHolder.getView(R.id.rl_publish_state);

        viewHolder.rlShare = baseViewHolder.getView(R.id.rl_publish_share);

        viewHolder.ivShare = baseViewHolder.getView(R.id.iv_publish_share_num);

        viewHolder.tvShareNum = baseViewHolder.getView(R.id.tv_publish_share_num);

        viewHolder.rlComment = baseViewHolder.getView(R.id.rl_publish_com);

        viewHolder.ivComment = baseViewHolder.getView(R.id.iv_publish_com_num);

        viewHolder.tvCommentNum = baseViewHolder.getView(R.id.tv_publish_com_num);

        viewHolder.rlLike = baseViewHolder.getView(R.id.rl_publish_like);

        viewHolder.ivLike = baseViewHolder.getView(R.id.iv_publish_like_num);

        viewHolder.tvLikeNum = baseViewHolder.getView(R.id.tv_publish_like_num);

        // The last argument is true when the row sits more than one position past the headers; for
        // example, with headerCount 1 a row at layout position 3 gets true and one at position 2
        // gets false.
        convertDetail(context, viewHolder, item, starInfoListItemtotal,imageWidth, imageHeight, pagetag, from, baseViewHolder.getLayoutPosition() > headerCount + 1);
    }


    /**
     * The order matters: setData builds or refreshes the translation bean and text first, then the
     * grid is laid out, and addListener comes last because it tags the translate and text views
     * and registers them with TranslateViewManager.
     */
    public static void convertDetail(Context context, ViewHolder viewHolder, MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemtotal, int imageWidth, int imageHeight, String pagetag, int from, boolean nextIsTitle) {

        setData(context, viewHolder, item, pagetag, from, nextIsTitle);

        // Detail mode (from == 2) uses the twelve-tile grid with no overlay, while every other
        // mode caps at nine tiles.
        if (from == 2) {
            setDetailImage(item.getData_ins_new(), viewHolder, imageWidth, imageHeight, from);
        } else {
            setImage(item.getData_ins_new(), viewHolder, imageWidth, imageHeight, from);
        }

        addListener(context, viewHolder, item, starInfoListItemtotal, from);

    }

    /**
     * Fills the text, time, avatar, name and counters and sets the margins and background for the
     * current mode. Requires item.getStar() to be non-null, because the avatar and name are read
     * from it without a check.
     */
    private static void setData(Context context, ViewHolder viewHolder, MainFoundsocialDetailItem item, String pagetag, int from, boolean nextIsTitle) {
        String add_time = item.getAdd_time();
        StarInfoListItem starInfoListItem = item.getStar();
        Instagram dataInsNew = item.getData_ins_new();
        int share_num = item.getShare_num();
        int comment_num = item.getComment_num();
        int attitude = item.getAttitude();
        int isattituded = item.getIsattituded();
        TranslateBean tb = null;
        // A translation bean is only built when the click switch or the long-press switch is on;
        // otherwise tb stays null and updateText shows the original text.
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {
            // Beans are cached in TranslateViewManager by item id, so a recycled row showing the
            // same post gets back its earlier translation state instead of starting over.
            tb = TranslateViewManager.getInstance().findItem(item.get_id());
            if (tb == null) {
                Logs.i("setStarInfo findItem ==null");
                // A new bean starts in TRANSLATE, which shows the original, and carries the post
                // text as its source; that source is null when the post has no Instagram data.
                tb = new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, dataInsNew != null ? dataInsNew.getText() : null);
                TranslateViewManager.getInstance().addItem(tb);
            }
            // from is written even onto a cached bean, and updateItem stores it back, so the bean
            // always records the screen of the latest bind.
            tb.setFrom(from);
            TranslateViewManager.getInstance().updateItem(tb);
            Logs.i("setStarInfo translatebean ==" + tb);

            TranslateView translateView = viewHolder.translateView;
            // Restores the toggle's look from the bean, so a recycled view does not keep the state
            // of the post it showed before.
            translateView.initTransteViewState(tb);
            translateView.setListener(new TranslateListener() {
                @Override
                public void translate(TranslateBean bean) {
                    Logs.i("setStarInfo translate translate==" + bean);
                }

                @Override
                public void translateOn(TranslateBean bean) {
                    Logs.i("setStarInfo translateOn translate==" + bean);
                    // Every state change is announced the same way: a Message with what 17400 and
                    // a Bundle holding from, the item, the bean and the new state, sent to
                    // TranslateViewManager.handler.
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bd = new Bundle();
                    bd.putInt("from", from);
                    bd.putParcelable("item", item);
                    bd.putParcelable("translate", bean);
                    bd.putSerializable("state", TranslateState.TRANSLATE_ON);
                    msg.setData(bd);
                    TranslateViewManager.handler.sendMessage(msg);
                }

                @Override
                public void translateCancel(TranslateBean bean) {
                    Logs.i("setStarInfo translateCancel translate==" + bean);
                }

                @Override
                public void translateViewClick(TranslateState state, String tag) {
                    Logs.i("setStarInfo translateViewClick tag==" + tag);
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + translatebean);
                    translatebean.setFrom(from);
                    // Statistics record which way the user toggled (back to the original when the
                    // bean is currently TRANSLATE_NEXT, otherwise toward the translation) and
                    // whether a translation was already cached.
                    int click = state == TranslateState.TRANSLATE_NEXT ? IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI : IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    int cache = translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest()) ? IdolUtilstatistical.TRANSLATE_STATE_CACHE : IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    IdolUtilstatistical.getInstance().socialTranslate(item, item.getStar(), from, click, cache);
                    // Showing the original and asking for the translation: if a translated string
                    // is cached it is shown at once and TRANSLATE_NEXT is broadcast; if not, the
                    // bean is handed to TranslateUtil with this listener as the callback.
                    if (translatebean != null && translatebean.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                            translatebean.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, viewHolder);
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle bd = new Bundle();
                            bd.putInt("from", from);
                            bd.putParcelable("item", item);
                            bd.putParcelable("translate", translatebean);
                            bd.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            msg.setData(bd);
                            TranslateViewManager.handler.sendMessage(msg);
                        } else {
                            // No cached translation yet, so nothing on screen changes here; the
                            // row is updated later through translateNext or translateError.
                            TranslateUtil.getInstance().add(this, translatebean);
                        }

                    } else {
                        // Already showing the translation: go back to TRANSLATE and redraw with
                        // the original text. A cached translation broadcasts TRANSLATE, while an
                        // empty one broadcasts TRANSLATE_ON even though the bean itself is set to
                        // TRANSLATE.
                        if (translatebean != null && translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                            translatebean.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, viewHolder);
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle bd = new Bundle();
                            bd.putInt("from", from);
                            bd.putParcelable("item", item);
                            bd.putParcelable("translate", translatebean);
                            bd.putSerializable("state", TranslateState.TRANSLATE);
                            msg.setData(bd);
                            TranslateViewManager.handler.sendMessage(msg);
                        } else {
                            translatebean.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, viewHolder);
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle bd = new Bundle();
                            bd.putInt("from", from);
                            bd.putParcelable("item", item);
                            bd.putParcelable("translate", translatebean);
                            bd.putSerializable("state", TranslateState.TRANSLATE_ON);
                            msg.setData(bd);
                            TranslateViewManager.handler.sendMessage(msg);
                        }


                    }
                }

                @Override
                public void translateNext(TranslateBean bean, IdolTranslate response) {
                    Logs.i("setStarInfo translateNext translate==" + bean);
                    Logs.i("setStarInfo translateNext response==" + response);
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bd = new Bundle();
                    bd.putInt("from", from);
                    bd.putParcelable("item", item);
                    bd.putParcelable("translate", bean);
                    bd.putParcelable("response", response);
                    bd.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                    msg.setData(bd);
                    TranslateViewManager.handler.sendMessage(msg);

                }

                @Override
                public void translateError(TranslateBean bean) {
                    Logs.i("setStarInfo translateError");
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo translateError translatebean==" + translatebean);
                    translatebean.setFrom(from);
                    translatebean.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translatebean);
                    updateText(translatebean, item, from, viewHolder);
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bd = new Bundle();
                    bd.putInt("from", from);
                    bd.putParcelable("item", item);
                    bd.putParcelable("translate", translatebean);
                    bd.putSerializable("state", TranslateState.TRANSLATE);
                    msg.setData(bd);
                    TranslateViewManager.handler.sendMessage(msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");

                }
            });

        }

        // Runs even when tb is null, so rows whose switches are both off still get their original
        // text or have the text view hidden.
        updateText(tb, item, from, viewHolder);


        viewHolder.tvTime.setText(StringUtil.timeFormat(add_time, pagetag));

        long mReleaseTime = NumberTransformUtils.strToLong(add_time);
        StringUtil.longToString(mReleaseTime);

        // Avatar and name come from the star attached to the item, not from the
        // starInfoListItemtotal passed to convert.
        GlideManager.loadCommonImg(IdolApplication.getContext(), starInfoListItem.getLogo_img(), viewHolder.ivAvatar);

        viewHolder.tvName.setText(starInfoListItem.getName());

        // A positive count is formatted with StringUtil.formatNum2, and zero or less shows a label
        // instead; for example share_num 0 shows the social_share string, while 1234 shows
        // formatNum2(1234).
        String share = share_num > 0 ? StringUtil.formatNum2(share_num) : context.getString(R.string.social_share);
        viewHolder.tvShareNum.setText(share);

        String comment = comment_num > 0 ? StringUtil.formatNum2(comment_num) : context.getString(R.string.social_comment);
        viewHolder.tvCommentNum.setText(comment);

        String like =  attitude > 0 ? StringUtil.formatNum2(attitude) : context.getString(R.string.social_praise);
        viewHolder.tvLikeNum.setText(like);

        // Only 1 and 0 are handled; any other value leaves the icon and text colour as they were,
        // which on a recycled row is how the previous item left them.
        if(isattituded == 1) {
            viewHolder.ivLike.setImageResource(R.drawable.ic_social_praised);
            viewHolder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.idol_error_text_color));
        } else if (isattituded == 0) {
            viewHolder.ivLike.setImageResource(R.drawable.ic_social_prais);
            viewHolder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }

        // Detail mode drops the action bar and circle, uses a white background and sets the
        // content to full width with no margins.
        if(from == 2) {
            viewHolder.rlBottom.setVisibility(View.GONE);

            viewHolder.ivCircle.setVisibility(View.GONE);

            // The colour resource is loaded as a drawable through ContextCompat so that it can be
            // set as the background.
            viewHolder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.white));

            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rlp.setMargins(0, 0, 0, 0);

            viewHolder.llContent.setLayoutParams(rlp);
        } else {
            viewHolder.ivCircle.setVisibility(View.VISIBLE);

            viewHolder.rlBottom.setVisibility(View.VISIBLE);

            viewHolder.tvTime.setVisibility(View.VISIBLE);

            // In feed mode the translate toggle and the dot before it are shown only when the
            // click switch is 1. With only the long-press switch on, the bean is still built but
            // the toggle stays hidden.
            if(item.getTransla_click_switch() == 1) {
                viewHolder.tvTimeDot.setVisibility(View.VISIBLE);
                viewHolder.translateView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTimeDot.setVisibility(View.GONE);
                viewHolder.translateView.setVisibility(View.GONE);
            }

            viewHolder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.idol_normal_background_color));

            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The 10dp margin is turned into pixels for the device density and applied to the
            // left, right and bottom edges of the content, with none at the top.
            int offset = PublicMethod.dp2px(IdolApplication.getContext(), 10);

            rlp.setMargins(offset, 0, offset, offset);

            viewHolder.llContent.setLayoutParams(rlp);

        }

    }

    /**
     * Twelve-tile grid for the detail screen. Rows are switched by picture count: 1 to 3 pictures
     * use the top row only, 4 to 6 add the middle row, 7 to 9 add the second middle row, and 10 or
     * more show all four rows. For example, 7 pictures show three rows and hide the bottom one.
     */
    private static void setDetailImage(Instagram dataInsNew, ViewHolder viewHolder, int imageWidth, int imageHeight, int from) {
        // A null post, a null array or an empty array hides the whole image area and skips tile
        // binding, so the tiles keep their old content but are not visible.
        if (dataInsNew == null || dataInsNew.getMix_pics() == null || dataInsNew.getMix_pics().length <= 0) {
            viewHolder.imageContainer.setVisibility(View.GONE);
        } else {
            viewHolder.imageContainer.setVisibility(View.VISIBLE);
            // Copied into an ArrayList so the size checks and the later subList work on a plain
            // list.
            List<InstagramMixPics> pics = new ArrayList<>(Arrays.asList(dataInsNew.getMix_pics()));
            // 图片布局显示
            if (pics.size() > 9) {
                viewHolder.llPhotoTop.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle2.setVisibility(View.VISIBLE);
                viewHolder.llPhotoBottom.setVisibility(View.VISIBLE);
            } else if (pics.size() > 6) {
                viewHolder.llPhotoTop.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle2.setVisibility(View.VISIBLE);
                viewHolder.llPhotoBottom.setVisibility(View.GONE);
            } else if (pics.size() > 3) {
                viewHolder.llPhotoTop.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle2.setVisibility(View.GONE);
                viewHolder.llPhotoBottom.setVisibility(View.GONE);
            }else {
                viewHolder.llPhotoTop.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle.setVisibility(View.GONE);
                viewHolder.llPhotoMiddle2.setVisibility(View.GONE);
                viewHolder.llPhotoBottom.setVisibility(View.GONE);
            }

            setChildImage(viewHolder, pics, imageWidth, imageHeight, from);

            // The detail grid never uses the look-more overlay; pictures beyond twelve are simply
            // not shown.
            viewHolder.flLookMore.setVisibility(View.GONE);

        }
    }

    /**
     * Picks the text to display: the translated string when the bean is in TRANSLATE_NEXT,
     * otherwise the original post text. An empty result hides the text view.
     */
    private static void updateText(TranslateBean tb, MainFoundsocialDetailItem item, int from, ViewHolder viewHolder) {
        String content = null;
        if (tb != null && tb.getState() == TranslateState.TRANSLATE_NEXT) {
            content = tb.getDest();
        } else {
            if (item.getData_ins_new() != null) {
                content = item.getData_ins_new().getText();
            }
        }
        if (!TextUtils.isEmpty(content)) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            // Text of up to 140 characters is shown whole, with mentions turned into links in the
            // vivid_orange colour.
            if (content.length() <= 140) {
                BrowserUtil.extractMentionToLinkInstagram(viewHolder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            } else {
                // The detail screen always shows the full text however long it is.
                if(from == 2 ) {
                    BrowserUtil.extractMentionToLinkInstagram(viewHolder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                } else {
                    // In the feed, text over 140 characters is cut with
                    // StringUtil.cutLenWithoutFooter(content, 140) and followed by the
                    // see_full_story string; for example, a 200-character caption becomes the cut
                    // text plus that suffix. The Social variant of the link helper is then used.
                    content = StringUtil.cutLenWithoutFooter(content, 140) + IdolApplication.getContext().getString(R.string.see_full_story);
                    BrowserUtil.extractMentionToLinkInstagramSocial(viewHolder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }

            }
        } else {
            viewHolder.tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Nine-tile grid for the feed: 1 to 3 pictures use the top row, 4 to 6 add the middle row, and
     * 7 or more add the second middle row.
     */
    private static void setImage(Instagram dataInsNew, ViewHolder viewHolder, int imageWidth, int imageHeight, int from) {

        // The bottom row (tiles 10 to 12) is always hidden here, because setChildImage caps the
        // feed at nine pictures.
        viewHolder.llPhotoBottom.setVisibility(View.GONE);

        if (dataInsNew == null || dataInsNew.getMix_pics() == null || dataInsNew.getMix_pics().length <= 0) {
            viewHolder.imageContainer.setVisibility(View.GONE);
        } else {
            viewHolder.imageContainer.setVisibility(View.VISIBLE);
            List<InstagramMixPics> pics = new ArrayList<>(Arrays.asList(dataInsNew.getMix_pics()));

            // 图片布局显示
            if (pics.size() > 6) {
                viewHolder.llPhotoTop.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle2.setVisibility(View.VISIBLE);
            } else if (pics.size() > 3) {
                viewHolder.llPhotoTop.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle2.setVisibility(View.GONE);
            }else {
                viewHolder.llPhotoTop.setVisibility(View.VISIBLE);
                viewHolder.llPhotoMiddle.setVisibility(View.GONE);
                viewHolder.llPhotoMiddle2.setVisibility(View.GONE);
            }

            setChildImage(viewHolder, pics, imageWidth, imageHeight, from);

            // With more than nine pictures the overlay is shown; for example, 11 pictures fill
            // nine tiles, show the overlay, and make a click on tile 9 open the detail page (see
            // addListener).
            if (pics.size() > 9) {
                viewHolder.flLookMore.setVisibility(View.VISIBLE);
            } else {
                viewHolder.flLookMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caps the list at 12 pictures in detail mode and 9 otherwise, then binds tiles by count and
     * hides the tiles that are not used. The callers skip empty lists, so the switch never sees a
     * size of 0.
     */
    private static void setChildImage(ViewHolder viewHolder, List<InstagramMixPics> pics, int imageWidth, int imageHeight, int from) {

        List<InstagramMixPics> lists;

        if(from == 2) {
            if (pics.size() > 12) {
                lists = pics.subList(0, 12);
            } else {
                lists = new ArrayList<>(pics);
            }
        } else {
            if (pics.size() > 9) {
                lists = pics.subList(0, 9);
            } else {
                lists = new ArrayList<>(pics);
            }
        }


        // Tiles 10 to 12 are left alone for counts up to eight, because the bottom row that holds
        // them is already GONE in both grids at those counts.
        switch (lists.size()) {
            case 1:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1,viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                hideChild(viewHolder.rlPhotoContainer2);

                hideChild(viewHolder.rlPhotoContainer2);

                hideChild(viewHolder.rlPhotoContainer3);

                hideChild(viewHolder.rlPhotoContainer4);

                hideChild(viewHolder.rlPhotoContainer5);

                hideChild(viewHolder.rlPhotoContainer6);

                hideChild(viewHolder.rlPhotoContainer7);

                hideChild(viewHolder.rlPhotoContainer8);

                hideChild(viewHolder.rlPhotoContainer9);

                break;
            case 2:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                hideChild(viewHolder.rlPhotoContainer3);

                hideChild(viewHolder.rlPhotoContainer4);

                hideChild(viewHolder.rlPhotoContainer5);

                hideChild(viewHolder.rlPhotoContainer6);

                hideChild(viewHolder.rlPhotoContainer7);

                hideChild(viewHolder.rlPhotoContainer8);

                hideChild(viewHolder.rlPhotoContainer9);
                break;
            case 3:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer3, viewHolder.ivPhoto3, viewHolder.ivPhotoVideo3, viewHolder.ivPhotoGif3, imageWidth, imageHeight, lists.get(2));

                hideChild(viewHolder.rlPhotoContainer4);

                hideChild(viewHolder.rlPhotoContainer5);

                hideChild(viewHolder.rlPhotoContainer6);

                hideChild(viewHolder.rlPhotoContainer7);

                hideChild(viewHolder.rlPhotoContainer8);

                hideChild(viewHolder.rlPhotoContainer9);
                break;
            // Four pictures fill tiles 1, 2, 4 and 5 and leave tile 3 empty, which gives a 2 by 2
            // block; the slot 4 and 5 click handlers in addListener undo this shift when they pick
            // the picture.
            case 4:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer4, viewHolder.ivPhoto4, viewHolder.ivPhotoVideo4, viewHolder.ivPhotoGif4, imageWidth, imageHeight, lists.get(2));

                setChildData(viewHolder.rlPhotoContainer5, viewHolder.ivPhoto5, viewHolder.ivPhotoVideo5, viewHolder.ivPhotoGif5, imageWidth, imageHeight, lists.get(3));

                hideChild(viewHolder.rlPhotoContainer3);

                hideChild(viewHolder.rlPhotoContainer6);

                hideChild(viewHolder.rlPhotoContainer7);

                hideChild(viewHolder.rlPhotoContainer8);

                hideChild(viewHolder.rlPhotoContainer9);
                break;
            case 5:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer3, viewHolder.ivPhoto3, viewHolder.ivPhotoVideo3, viewHolder.ivPhotoGif3, imageWidth, imageHeight, lists.get(2));

                setChildData(viewHolder.rlPhotoContainer4, viewHolder.ivPhoto4, viewHolder.ivPhotoVideo4, viewHolder.ivPhotoGif4, imageWidth, imageHeight, lists.get(3));

                setChildData(viewHolder.rlPhotoContainer5, viewHolder.ivPhoto5, viewHolder.ivPhotoVideo5, viewHolder.ivPhotoGif5, imageWidth, imageHeight, lists.get(4));

                hideChild(viewHolder.rlPhotoContainer6);

                hideChild(viewHolder.rlPhotoContainer7);

                hideChild(viewHolder.rlPhotoContainer8);

                hideChild(viewHolder.rlPhotoContainer9);
                break;
            case 6:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer3, viewHolder.ivPhoto3, viewHolder.ivPhotoVideo3, viewHolder.ivPhotoGif3, imageWidth, imageHeight, lists.get(2));

                setChildData(viewHolder.rlPhotoContainer4, viewHolder.ivPhoto4, viewHolder.ivPhotoVideo4, viewHolder.ivPhotoGif4, imageWidth, imageHeight, lists.get(3));

                setChildData(viewHolder.rlPhotoContainer5, viewHolder.ivPhoto5, viewHolder.ivPhotoVideo5, viewHolder.ivPhotoGif5, imageWidth, imageHeight, lists.get(4));

                setChildData(viewHolder.rlPhotoContainer6, viewHolder.ivPhoto6, viewHolder.ivPhotoVideo6, viewHolder.ivPhotoGif6, imageWidth, imageHeight, lists.get(5));

                hideChild(viewHolder.rlPhotoContainer7);

                hideChild(viewHolder.rlPhotoContainer8);

                hideChild(viewHolder.rlPhotoContainer9);
                break;
            case 7:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer3, viewHolder.ivPhoto3, viewHolder.ivPhotoVideo3, viewHolder.ivPhotoGif3, imageWidth, imageHeight, lists.get(2));

                setChildData(viewHolder.rlPhotoContainer4, viewHolder.ivPhoto4, viewHolder.ivPhotoVideo4, viewHolder.ivPhotoGif4, imageWidth, imageHeight, lists.get(3));

                setChildData(viewHolder.rlPhotoContainer5, viewHolder.ivPhoto5, viewHolder.ivPhotoVideo5, viewHolder.ivPhotoGif5, imageWidth, imageHeight, lists.get(4));

                setChildData(viewHolder.rlPhotoContainer6, viewHolder.ivPhoto6, viewHolder.ivPhotoVideo6, viewHolder.ivPhotoGif6, imageWidth, imageHeight, lists.get(5));

                setChildData(viewHolder.rlPhotoContainer7, viewHolder.ivPhoto7, viewHolder.ivPhotoVideo7, viewHolder.ivPhotoGif7, imageWidth, imageHeight, lists.get(6));

                hideChild(viewHolder.rlPhotoContainer8);

                hideChild(viewHolder.rlPhotoContainer9);
                break;
            case 8:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer3, viewHolder.ivPhoto3, viewHolder.ivPhotoVideo3, viewHolder.ivPhotoGif3, imageWidth, imageHeight, lists.get(2));

                setChildData(viewHolder.rlPhotoContainer4, viewHolder.ivPhoto4, viewHolder.ivPhotoVideo4, viewHolder.ivPhotoGif4, imageWidth, imageHeight, lists.get(3));

                setChildData(viewHolder.rlPhotoContainer5, viewHolder.ivPhoto5, viewHolder.ivPhotoVideo5, viewHolder.ivPhotoGif5, imageWidth, imageHeight, lists.get(4));

                setChildData(viewHolder.rlPhotoContainer6, viewHolder.ivPhoto6, viewHolder.ivPhotoVideo6, viewHolder.ivPhotoGif6, imageWidth, imageHeight, lists.get(5));

                setChildData(viewHolder.rlPhotoContainer7, viewHolder.ivPhoto7, viewHolder.ivPhotoVideo7, viewHolder.ivPhotoGif7, imageWidth, imageHeight, lists.get(6));

                setChildData(viewHolder.rlPhotoContainer8, viewHolder.ivPhoto8, viewHolder.ivPhotoVideo8, viewHolder.ivPhotoGif8, imageWidth, imageHeight, lists.get(7));

                hideChild(viewHolder.rlPhotoContainer9);
                break;
            // Nine pictures fill the first three rows and tiles 10 to 12 are hidden; this is the
            // largest case the feed grid ever reaches.
            case 9:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer3, viewHolder.ivPhoto3, viewHolder.ivPhotoVideo3, viewHolder.ivPhotoGif3, imageWidth, imageHeight, lists.get(2));

                setChildData(viewHolder.rlPhotoContainer4, viewHolder.ivPhoto4, viewHolder.ivPhotoVideo4, viewHolder.ivPhotoGif4, imageWidth, imageHeight, lists.get(3));

                setChildData(viewHolder.rlPhotoContainer5, viewHolder.ivPhoto5, viewHolder.ivPhotoVideo5, viewHolder.ivPhotoGif5, imageWidth, imageHeight, lists.get(4));

                setChildData(viewHolder.rlPhotoContainer6, viewHolder.ivPhoto6, viewHolder.ivPhotoVideo6, viewHolder.ivPhotoGif6, imageWidth, imageHeight, lists.get(5));

                setChildData(viewHolder.rlPhotoContainer7, viewHolder.ivPhoto7, viewHolder.ivPhotoVideo7, viewHolder.ivPhotoGif7, imageWidth, imageHeight, lists.get(6));

                setChildData(viewHolder.rlPhotoContainer8, viewHolder.ivPhoto8, viewHolder.ivPhotoVideo8, viewHolder.ivPhotoGif8, imageWidth, imageHeight, lists.get(7));

                setChildData(viewHolder.rlPhotoContainer9, viewHolder.ivPhoto9, viewHolder.ivPhotoVideo9, viewHolder.ivPhotoGif9, imageWidth, imageHeight, lists.get(8));

                hideChild(viewHolder.rlPhotoContainer10);

                hideChild(viewHolder.rlPhotoContainer11);

                hideChild(viewHolder.rlPhotoContainer12);
                break;
            // Ten to twelve pictures only reach here in detail mode, where the bottom row is
            // visible.
            case 10:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer3, viewHolder.ivPhoto3, viewHolder.ivPhotoVideo3, viewHolder.ivPhotoGif3, imageWidth, imageHeight, lists.get(2));

                setChildData(viewHolder.rlPhotoContainer4, viewHolder.ivPhoto4, viewHolder.ivPhotoVideo4, viewHolder.ivPhotoGif4, imageWidth, imageHeight, lists.get(3));

                setChildData(viewHolder.rlPhotoContainer5, viewHolder.ivPhoto5, viewHolder.ivPhotoVideo5, viewHolder.ivPhotoGif5, imageWidth, imageHeight, lists.get(4));

                setChildData(viewHolder.rlPhotoContainer6, viewHolder.ivPhoto6, viewHolder.ivPhotoVideo6, viewHolder.ivPhotoGif6, imageWidth, imageHeight, lists.get(5));

                setChildData(viewHolder.rlPhotoContainer7, viewHolder.ivPhoto7, viewHolder.ivPhotoVideo7, viewHolder.ivPhotoGif7, imageWidth, imageHeight, lists.get(6));

                setChildData(viewHolder.rlPhotoContainer8, viewHolder.ivPhoto8, viewHolder.ivPhotoVideo8, viewHolder.ivPhotoGif8, imageWidth, imageHeight, lists.get(7));

                setChildData(viewHolder.rlPhotoContainer9, viewHolder.ivPhoto9, viewHolder.ivPhotoVideo9, viewHolder.ivPhotoGif9, imageWidth, imageHeight, lists.get(8));

                setChildData(viewHolder.rlPhotoContainer10, viewHolder.ivPhoto10, viewHolder.ivPhotoVideo10, viewHolder.ivPhotoGif10, imageWidth, imageHeight, lists.get(9));

                hideChild(viewHolder.rlPhotoContainer11);

                hideChild(viewHolder.rlPhotoContainer12);
                break;
            case 11:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer3, viewHolder.ivPhoto3, viewHolder.ivPhotoVideo3, viewHolder.ivPhotoGif3, imageWidth, imageHeight, lists.get(2));

                setChildData(viewHolder.rlPhotoContainer4, viewHolder.ivPhoto4, viewHolder.ivPhotoVideo4, viewHolder.ivPhotoGif4, imageWidth, imageHeight, lists.get(3));

                setChildData(viewHolder.rlPhotoContainer5, viewHolder.ivPhoto5, viewHolder.ivPhotoVideo5, viewHolder.ivPhotoGif5, imageWidth, imageHeight, lists.get(4));

                setChildData(viewHolder.rlPhotoContainer6, viewHolder.ivPhoto6, viewHolder.ivPhotoVideo6, viewHolder.ivPhotoGif6, imageWidth, imageHeight, lists.get(5));

                setChildData(viewHolder.rlPhotoContainer7, viewHolder.ivPhoto7, viewHolder.ivPhotoVideo7, viewHolder.ivPhotoGif7, imageWidth, imageHeight, lists.get(6));

                setChildData(viewHolder.rlPhotoContainer8, viewHolder.ivPhoto8, viewHolder.ivPhotoVideo8, viewHolder.ivPhotoGif8, imageWidth, imageHeight, lists.get(7));

                setChildData(viewHolder.rlPhotoContainer9, viewHolder.ivPhoto9, viewHolder.ivPhotoVideo9, viewHolder.ivPhotoGif9, imageWidth, imageHeight, lists.get(8));

                setChildData(viewHolder.rlPhotoContainer10, viewHolder.ivPhoto10, viewHolder.ivPhotoVideo10, viewHolder.ivPhotoGif10, imageWidth, imageHeight, lists.get(9));

                setChildData(viewHolder.rlPhotoContainer11, viewHolder.ivPhoto11, viewHolder.ivPhotoVideo11, viewHolder.ivPhotoGif11, imageWidth, imageHeight, lists.get(10));

                hideChild(viewHolder.rlPhotoContainer12);
                break;
            case 12:
                setChildData(viewHolder.rlPhotoContainer1, viewHolder.ivPhoto1, viewHolder.ivPhotoVideo1, viewHolder.ivPhotoGif1, imageWidth, imageHeight, lists.get(0));

                setChildData(viewHolder.rlPhotoContainer2, viewHolder.ivPhoto2, viewHolder.ivPhotoVideo2, viewHolder.ivPhotoGif2, imageWidth, imageHeight, lists.get(1));

                setChildData(viewHolder.rlPhotoContainer3, viewHolder.ivPhoto3, viewHolder.ivPhotoVideo3, viewHolder.ivPhotoGif3, imageWidth, imageHeight, lists.get(2));

                setChildData(viewHolder.rlPhotoContainer4, viewHolder.ivPhoto4, viewHolder.ivPhotoVideo4, viewHolder.ivPhotoGif4, imageWidth, imageHeight, lists.get(3));

                setChildData(viewHolder.rlPhotoContainer5, viewHolder.ivPhoto5, viewHolder.ivPhotoVideo5, viewHolder.ivPhotoGif5, imageWidth, imageHeight, lists.get(4));

                setChildData(viewHolder.rlPhotoContainer6, viewHolder.ivPhoto6, viewHolder.ivPhotoVideo6, viewHolder.ivPhotoGif6, imageWidth, imageHeight, lists.get(5));

                setChildData(viewHolder.rlPhotoContainer7, viewHolder.ivPhoto7, viewHolder.ivPhotoVideo7, viewHolder.ivPhotoGif7, imageWidth, imageHeight, lists.get(6));

                setChildData(viewHolder.rlPhotoContainer8, viewHolder.ivPhoto8, viewHolder.ivPhotoVideo8, viewHolder.ivPhotoGif8, imageWidth, imageHeight, lists.get(7));

                setChildData(viewHolder.rlPhotoContainer9, viewHolder.ivPhoto9, viewHolder.ivPhotoVideo9, viewHolder.ivPhotoGif9, imageWidth, imageHeight, lists.get(8));

                setChildData(viewHolder.rlPhotoContainer10, viewHolder.ivPhoto10, viewHolder.ivPhotoVideo10, viewHolder.ivPhotoGif10, imageWidth, imageHeight, lists.get(9));

                setChildData(viewHolder.rlPhotoContainer11, viewHolder.ivPhoto11, viewHolder.ivPhotoVideo11, viewHolder.ivPhotoGif11, imageWidth, imageHeight, lists.get(10));

                setChildData(viewHolder.rlPhotoContainer12, viewHolder.ivPhoto12, viewHolder.ivPhotoVideo12, viewHolder.ivPhotoGif12, imageWidth, imageHeight, lists.get(11));
                break;
        }

    }

    /**
     * Sizes one tile and binds one picture to it. Both the container and the image get the given
     * pixel size, so every tile in the grid has the same dimensions.
     */
    private static void setChildData(RelativeLayout rlajust, ImageView iv, ImageView video, ImageView gif, int imageWidth, int imageHeight, InstagramMixPics mixpics) {

        ViewGroup.LayoutParams rlp = rlajust.getLayoutParams();
        rlp.width = imageWidth;
        rlp.height = imageHeight;
        rlajust.setLayoutParams(rlp);
        rlajust.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = imageWidth;
        lp.height = imageHeight;
        iv.setLayoutParams(lp);

        InstagramPicInfo image = mixpics.getImage();
        // The thumbnail URL is loaded when present; otherwise the placeholder drawable is shown
        // and the gif badge is hidden.
        if (image != null && image.getThumbnail() != null && !StringUtil.stringIsEmpty(image.getThumbnail().getUrl())) {
            String url = image.getThumbnail().getUrl();
            GlideManager.loadCommonImg(IdolApplication.getContext(), url, iv);
            // The gif badge is chosen only by the URL suffix, matching "gif" or "GIF" exactly; a
            // URL such as "x.Gif" gets no badge.
            if(url != null && (url.endsWith("gif") || url.endsWith("GIF"))) {
                gif.setVisibility(View.VISIBLE);
            } else {
                gif.setVisibility(View.GONE);
            }
        } else {
            gif.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.idol_photo_loading_default_black60);
        }
        // The video badge follows the picture's is_video flag, which is compared as the
        // case-insensitive string "true".
        if ("true".equalsIgnoreCase(mixpics.is_video())) {
            video.setVisibility(View.VISIBLE);
        } else {
            video.setVisibility(View.GONE);
        }

    }


    /**
     * Hides a tile's container; its image and badges are left unchanged, so the next setChildData
     * call must rebind them.
     */
    private static void hideChild(RelativeLayout rlp) {
        rlp.setVisibility(View.GONE);
    }


    /**
     * Attaches click handlers for the row, the action buttons and all twelve tiles. It runs on
     * every bind, and each handler captures the current item, so handlers on a recycled view are
     * replaced rather than stacked.
     */
    private static void addListener(final Context context,
                                    final ViewHolder viewHolder,
                                    final MainFoundsocialDetailItem item,
                                    final StarInfoListItem starInfoListItemtotal, final int from) {



        final String dataId = item.get_id();
        final StarInfoListItem starInfoListItem = item.getStar();
        final Instagram instagramNew = item.getData_ins_new();

        final TranslateView translateView = viewHolder.translateView;
        // Both views get the same tag, made from from and the item id; for example, from 1 and id
        // "abc" give "1_abc". translateViewClick uses this tag to find the bean.
        translateView.setTag(from + "_" + item.get_id());

        final TextView textView = viewHolder.tvContent;
        textView.setTag(from + "_" + item.get_id());

        // Registers the views with the shared manager so that translation messages can find them,
        // and attaches the long-press popup menu to the text.
        TranslateViewManager.getInstance().addTranslate(translateView);
        TranslateViewManager.getInstance().addText(textView);
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from,textView,item);

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In detail mode a click on the row does nothing; in the feed it opens the detail
                // page, unless the post has no Instagram data.
                if(from == 2) {
                    return;
                }
                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, false);
            }
        });

        viewHolder.rlShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }
                // The share text is built only at click time, from the fallbacks in the getShare
                // helpers below.
                String title = getShareTitle(starInfoListItem);
                String content = getShareContent(instagramNew);
                String imageurl = getShareImage(starInfoListItem, instagramNew);
                String shareUrl = getShareUrl(item);
                ShareSdkManagerUtil.getInstance().startInitMobshareFeedTask(title, content, imageurl, shareUrl, item, from);
            }
        });

        viewHolder.rlComment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }

                // Opens the same detail page as a row click, but with true as the last argument,
                // where the row click passes false; unlike the row click, this also runs in detail
                // mode.
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, true);
            }
        });

        viewHolder.rlLike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The like request and the update of the icon and count are done by the shared
                // helper, which receives both views so it can redraw them.
                HomepagesocialAdapterHelperUtil.startNewIdolSocialFeedPraise(viewHolder.ivLike, viewHolder.tvLikeNum, starInfoListItemtotal, item, dataId, from);
            }
        });

        viewHolder.rlPhotoContainer1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tile numbers map to 1-based picture indexes, which getInstagramMixPic turns into
                // array positions.
                imageJump(1, instagramNew, starInfoListItem, dataId, from);
            }
        });

        viewHolder.rlPhotoContainer2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageJump(2, instagramNew, starInfoListItem, dataId, from);
            }
        });

        viewHolder.rlPhotoContainer3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageJump(3, instagramNew, starInfoListItem, dataId, from);
            }
        });

        viewHolder.rlPhotoContainer4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With exactly four pictures, tile 4 holds the third picture (see the case 4
                // layout), so index 3 is opened; otherwise tile 4 holds the fourth.
                if(instagramNew == null) {
                    return;
                }
                if(instagramNew.getMix_pics() != null && instagramNew.getMix_pics().length == 4) {
                    imageJump(3, instagramNew, starInfoListItem, dataId, from);
                } else {
                    imageJump(4, instagramNew, starInfoListItem, dataId, from);
                }
            }
        });

        viewHolder.rlPhotoContainer5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(instagramNew == null) {
                    return;
                }
                // With exactly four pictures, tile 5 holds the fourth picture, so index 4 is
                // opened; otherwise it holds the fifth.
                if(instagramNew.getMix_pics() != null && instagramNew.getMix_pics().length == 4) {
                    imageJump(4, instagramNew, starInfoListItem, dataId, from);
                } else {
                    imageJump(5, instagramNew, starInfoListItem, dataId, from);
                }
            }
        });

        viewHolder.rlPhotoContainer6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageJump(6, instagramNew, starInfoListItem, dataId, from);
            }
        });

        viewHolder.rlPhotoContainer7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageJump(7, instagramNew, starInfoListItem, dataId, from);
            }
        });

        viewHolder.rlPhotoContainer8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageJump(8, instagramNew, starInfoListItem, dataId, from);
            }
        });

        viewHolder.rlPhotoContainer9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(instagramNew == null || instagramNew.getMix_pics() == null ) {
                    return;
                }
                // In the feed with more than nine pictures, tile 9 sits under the look-more
                // overlay, so a click opens the detail page instead of the ninth picture.
                if(from == 2) {
                    imageJump(9, instagramNew, starInfoListItem, dataId, from);
                } else {
                    if (instagramNew.getMix_pics().length > 9) {
                        JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, false);
                    } else {
                        imageJump(9, instagramNew, starInfoListItem, dataId, from);
                    }
                }
            }
        });

        viewHolder.rlPhotoContainer10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageJump(10, instagramNew, starInfoListItem, dataId, from);
            }
        });

        viewHolder.rlPhotoContainer11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageJump(11, instagramNew, starInfoListItem, dataId, from);
            }
        });

        viewHolder.rlPhotoContainer12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageJump(12, instagramNew, starInfoListItem, dataId, from);
            }
        });
    }

    /**
     * Opens the picture at a 1-based index: a video goes to the player, and an image opens the
     * gallery on a list of the post's images. The click is ignored when the index has no picture
     * or the image has no thumbnail URL.
     */
    private static void imageJump(int index, Instagram instagramNew, StarInfoListItem starInfoListItem, String dataId, int from) {
        InstagramMixPics instagramMixPics = getInstagramMixPic(index, instagramNew);
        if (instagramMixPics == null) {
            Logs.d("instagramMixPics == null");
            return;
        }

        if("true".equalsIgnoreCase(instagramMixPics.is_video())) {
            enterPlay(starInfoListItem, instagramMixPics.getVideo(), instagramNew.getText(), dataId, from);
        } else {
            InstagramPicInfo instagramPicInfo = instagramMixPics.getImage();
            if (instagramPicInfo == null) {
                Logs.d("instagramPicInfo == null");
                return;
            }

            if (instagramPicInfo.getThumbnail() == null || StringUtil.stringIsEmpty(instagramPicInfo.getThumbnail().getUrl())) {
                Logs.d("imageUrl == null");
                return;
            }

            ArrayList<String> stringArray = new ArrayList<>();
            ArrayList<String> stringArray2 = new ArrayList<>();

            ArrayList<InstagramMixPics> instagramMixPicses = new ArrayList<>();


            // The gallery list keeps only non-video pictures that have an image, a thumbnail and
            // an original; the thumbnail and original URL lists stay in step, index for index.
            for(int i = 0 ; i < instagramNew.getMix_pics().length; i++) {
                if("true".equalsIgnoreCase(instagramNew.getMix_pics()[i].is_video()))
                    continue;
                InstagramPicInfo instagramPicInfo1 = instagramNew.getMix_pics()[i].getImage();
                if(instagramPicInfo1 == null)
                    continue;
                if(instagramPicInfo1.getThumbnail() == null)
                    continue;
                if(instagramPicInfo1.getOrigin() == null)
                    continue;
                stringArray.add(instagramPicInfo1.getThumbnail().getUrl());
                stringArray2.add(instagramPicInfo1.getOrigin().getUrl());
                instagramMixPicses.add(instagramNew.getMix_pics()[i]);
            }

            // The start position is the clicked picture's place in the filtered list, not in the
            // full array; for example, with pictures [video, A, B], a click on B (index 3) gives
            // the list [A, B] and position 1.
            int position = getPosition(instagramMixPicses, instagramMixPics);
            JumpUtil.jumpToImageGalleryIns(stringArray,stringArray2,position);
        }



    }

    /**
     * Returns the index of the first element equal to object, or -1 when either argument is null.
     * When no element matches, the loop falls through and 0 is returned.
     */
    private static int getPosition(ArrayList<InstagramMixPics> list, InstagramMixPics object) {
        if( object == null || list == null) {
            return -1;
        }
        int index = 0;
        for(int i = 0; i < list.size() ;i++) {
            if(object.equals(list.get(i))) {
                index = i;
                return index;
            }
        }

        return index;
    }

    /**
     * Converts a 1-based index to an array element. Any exception, such as a null post, a null
     * array or an index past the end, is swallowed and gives null; for example, index 5 on four
     * pictures returns null.
     */
    private static InstagramMixPics getInstagramMixPic(int index, Instagram instagramNew) {


        InstagramMixPics instagramMixPics = null;

        try {

            instagramMixPics = instagramNew.getMix_pics()[index - 1];

        }catch (Exception e) {


        }

        return instagramMixPics;
    }

    /**
     * Starts the video player for one picture. A missing network connection shows a toast and
     * stops before any other check, and a missing video or empty high-quality URL only logs.
     */
    private static void enterPlay(StarInfoListItem starInfoListItem, InstagramVideoInfo instagramVideoInfo, String name, String _id, int from) {
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        if (instagramVideoInfo == null) {
            Logs.d("instagramVideoInfo == null");
            return;
        }

        String video_url = null;

        // Only the high-quality stream is used; there is no fallback to any other quality.
        if(instagramVideoInfo.getHigh() != null && !StringUtil.stringIsEmpty(instagramVideoInfo.getHigh().getUrl())) {
            video_url = instagramVideoInfo.getHigh().getUrl();
        } else {
            Logs.d("videoUrl == null");
            return;
        }

        // videotype is 6 in the feed and 7 in detail mode; the value is passed through unchanged
        // to the player jump.
        int videotype = 6;
        if(from == 2) {
            videotype = 7;
        }
        JumpUtil.jump2IdolPlayerActivityFromFeed(IdolApplication.getContext(), video_url, name, videotype, starInfoListItem, _id);
    }

    /**
     * Uses the item's own share URL and falls back to a fixed page when that is empty.
     */
    private static String getShareUrl(MainFoundsocialDetailItem item) {
        return !StringUtil.stringIsEmpty(item.getShare_url()) ? item.getShare_url() : "http://www.feed.example/app.html";
    }

    /**
     * Chooses the share image in order: the thumbnail of the last mix picture when there are at
     * least two pictures, then the post's single images thumbnail, then the star's logo, then a
     * fixed default image. For example, three pictures give pics[2]'s thumbnail, while a single
     * picture skips straight to getImages().
     */
    private static String getShareImage(StarInfoListItem starInfoListItem, Instagram instagramNew) {

        String url = null;

        if(instagramNew != null && instagramNew.getMix_pics() != null && instagramNew.getMix_pics().length > 1
                &&instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage() != null
                && instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage().getThumbnail() != null
                && !StringUtil.stringIsEmpty(instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage().getThumbnail().getUrl())) {
            url = instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage().getThumbnail().getUrl();
        } else if(instagramNew != null && instagramNew.getImages() != null
                && instagramNew.getImages().getThumbnail() != null
                && !StringUtil.stringIsEmpty(instagramNew.getImages().getThumbnail().getUrl())) {
            url = instagramNew.getImages().getThumbnail().getUrl();
        } else if(starInfoListItem != null && !StringUtil.stringIsEmpty(starInfoListItem.getLogo_img())) {
            url = starInfoListItem.getLogo_img();
        } else {
            url = "http://img.feed.example/android_sys/launcher_logo.png";
        }
        return url;

    }

    /**
     * Gives an empty string when there is no post data; otherwise it returns the post text, which
     * may itself be null.
     */
    private static String getShareContent(Instagram instagramNew) {
        return instagramNew != null ? instagramNew.getText() : "";
    }

    /**
     * Appends a fixed caption suffix to the star's name; when there is no star, only the suffix is
     * used.
     */
    private static String getShareTitle(StarInfoListItem starInfoListItem) {
        return starInfoListItem != null ? starInfoListItem.getName() + "发布Instagram动态" : "发布Instagram动态";
    }

    /**
     * Plain holder of cached child views. convert fills every field on each bind, and the static
     * methods above read and write them directly.
     */
    public static class ViewHolder extends BaseViewHolder {

        private LinearLayout llContent;

        /**
         * Row container that carries the click to the detail page and whose background and margins
         * change with the mode.
         */
        public RelativeLayout rootView;

        /**
         * Translation toggle, tagged in addListener and restored from the cached bean in setData.
         */
        private TranslateView translateView;

        public ImageView ivAvatar;

        public TextView tvName;

        public ImageView ivLink;

        public TextView tvContent;

        /**
         * Whole picture area, hidden when the post has no mix pictures.
         */
        public LinearLayout imageContainer;

        /**
         * The four tile rows, each shown or hidden as a whole by picture count in setImage and
         * setDetailImage.
         */
        public LinearLayout llPhotoTop;

        public LinearLayout llPhotoMiddle;

        public LinearLayout llPhotoMiddle2;

        public LinearLayout llPhotoBottom;

        /**
         * Tile containers in reading order, three per row; setChildData sizes them, and their
         * click handlers pick the picture to open.
         */
        public RelativeLayout rlPhotoContainer1;

        public RelativeLayout rlPhotoContainer2;

        public RelativeLayout rlPhotoContainer3;

        public RelativeLayout rlPhotoContainer4;

        public RelativeLayout rlPhotoContainer5;

        public RelativeLayout rlPhotoContainer6;

        public RelativeLayout rlPhotoContainer7;

        public RelativeLayout rlPhotoContainer8;

        public RelativeLayout rlPhotoContainer9;

        public RelativeLayout rlPhotoContainer10;

        public RelativeLayout rlPhotoContainer11;

        public RelativeLayout rlPhotoContainer12;

        public ImageView ivPhoto1;

        public ImageView ivPhoto2;

        public ImageView ivPhoto3;

        public ImageView ivPhoto4;

        public ImageView ivPhoto5;

        public ImageView ivPhoto6;

        public ImageView ivPhoto7;

        public ImageView ivPhoto8;

        public ImageView ivPhoto9;

        public ImageView ivPhoto10;

        public ImageView ivPhoto11;

        public ImageView ivPhoto12;

        /**
         * Video badges, one per tile, shown when that picture's is_video is "true".
         */
        public ImageView ivPhotoVideo1;

        public ImageView ivPhotoVideo2;

        public ImageView ivPhotoVideo3;

        public ImageView ivPhotoVideo4;

        public ImageView ivPhotoVideo5;

        public ImageView ivPhotoVideo6;

        public ImageView ivPhotoVideo7;

        public ImageView ivPhotoVideo8;

        public ImageView ivPhotoVideo9;

        public ImageView ivPhotoVideo10;

        public ImageView ivPhotoVideo11;

        public ImageView ivPhotoVideo12;

        /**
         * Gif badges, one per tile, shown when the thumbnail URL ends in gif or GIF.
         */
        public ImageView ivPhotoGif1;

        public ImageView ivPhotoGif2;

        public ImageView ivPhotoGif3;

        public ImageView ivPhotoGif4;

        public ImageView ivPhotoGif5;

        public ImageView ivPhotoGif6;

        public ImageView ivPhotoGif7;

        public ImageView ivPhotoGif8;

        public ImageView ivPhotoGif9;

        public ImageView ivPhotoGif10;

        public ImageView ivPhotoGif11;

        public ImageView ivPhotoGif12;

        /**
         * Look-more overlay, shown only in the feed grid for posts with more than nine pictures.
         */
        public FrameLayout flLookMore;

        /**
         * Action bar holding the share, comment and like buttons, hidden in detail mode.
         */
        public RelativeLayout rlBottom;

        public RelativeLayout rlShare;

        public ImageView ivShare;

        public TextView tvShareNum;

        public RelativeLayout rlComment;

        public ImageView ivComment;

        public TextView tvCommentNum;

        public RelativeLayout rlLike;

        public ImageView ivLike;

        public TextView tvLikeNum;

        private ImageView ivCircle;

        private TextView tvTime;

        private  TextView tvTimeDot;

        /**
         * Passes the inflated view to the library holder; the fields are assigned separately in
         * convert.
         */
        public ViewHolder(View view) {
            super(view);
        }

    }
}
