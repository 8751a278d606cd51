/*
 * Binds one social-feed row for a Twitter post with a photo: the author, time, text, counts, like
 * state, a resized thumbnail and the optional translate control, then wires the row's click
 * handlers. convert copies the adapter holder's views into a local ViewHolder and calls
 * convertDetail, which runs setData, setImage and addListener in that order. Translation state for
 * each item lives in the shared TranslateViewManager singleton, keyed by the item id. updateText
 * picks between the original and translated text, and is called both at bind time and from the
 * translate callbacks. The value from == 2 marks a history display that gets its own layout and
 * behaviour.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.player.playernew.PlayerUtil;
import com.ixrivex.android.apis.bean.IdolTranslate;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.twitter.Twitter;
import com.ixrivex.android.apis.bean.twitter.TwitterPicInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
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

/**
 * Stateless helper; every method is static and all per-row state is kept in the ViewHolder and
 * TranslateViewManager.
 */
public class HomePageSocialAdapterHelperTwitterPhoto {

    /**
     * Builds a ViewHolder whose fields point at the views inside the adapter's holder, so every
     * later write lands on the row that is actually shown.
     */
    public static void convert(final Context context, BaseViewHolder holder, MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemTotal, String DATEFORMAT, int from, int headerViewCount) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_social_twitter_photo, null));
        viewHolder.rootView = (RelativeLayout) holder.getView(R.id.rl_root_view);
        viewHolder.tvTime = (TextView) holder.getView(R.id.tv_publish_time);
        viewHolder.tvTimeDot = (TextView) holder.getView(R.id.tv_publish_time_dot);
        viewHolder.translateView = (TranslateView) holder.getView(R.id.translate);
        viewHolder.ivAvatar = (ImageView) holder.getView(R.id.iv_avatar_idol);
        viewHolder.tvName = (TextView) holder.getView(R.id.tv_publish_idol_name);
        viewHolder.ivLink = (ImageView) holder.getView(R.id.iv_publish_link);

        viewHolder.tvContent = (TextView) holder.getView(R.id.tv_publish_content);
        viewHolder.ivCircle = (ImageView) holder.getView(R.id.iv_circle);

        viewHolder.llContent = (LinearLayout) holder.getView(R.id.ll_content);
        viewHolder.rlBottom = (RelativeLayout) holder.getView(R.id.rl_publish_state);

        viewHolder.rlShare = (RelativeLayout) holder.getView(R.id.rl_publish_share);
        viewHolder.ivShare = (ImageView) holder.getView(R.id.iv_publish_share_num);
        viewHolder.tvShareNum = (TextView) holder.getView(R.id.tv_publish_share_num);

        viewHolder.rlComment = (RelativeLayout) holder.getView(R.id.rl_publish_com);
        viewHolder.ivComment = (ImageView) holder.getView(R.id.iv_publish_com_num);
        viewHolder.tvCommentNum = (TextView) holder.getView(R.id.tv_publish_com_num);

        viewHolder.rlLike = (RelativeLayout) holder.getView(R.id.rl_publish_like);
        viewHolder.ivLike = (ImageView) holder.getView(R.id.iv_publish_like_num);
        viewHolder.tvLikeNum = (TextView) holder.getView(R.id.tv_publish_like_num);

        viewHolder.photoContainer = (RelativeLayout) holder.getView(R.id.rl_publish_photo);
        viewHolder.ivPhoto = (ImageView) holder.getView(R.id.iv_publish_photo);

        // isTop is true when the row is past the header rows plus one more position; for example,
        // with headerViewCount 1 a row at layout position 3 gives 3 > 2, which is true.
        boolean isTop = (holder.getLayoutPosition() > (headerViewCount + 1));
        convertDetail(context, viewHolder, item, starInfoListItemTotal, DATEFORMAT, from, isTop);
    }

    /**
     * The order matters: setData first finds or creates the TranslateBean that updateText reads,
     * and addListener then tags and registers the same views with TranslateViewManager.
     */
    public static void convertDetail(final Context context, final ViewHolder holder, final MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemTotal, String DATEFORMAT, int from, boolean isTop) {
        setData(context, holder, item, DATEFORMAT, from, isTop);
        setImage(holder, item);
        addListener(context, holder, item, starInfoListItemTotal, from);
    }

    /**
     * Fills the text, counts, avatar, like state and layout; the translate control is set up only
     * when the item enables a click or press translate switch.
     */
    private static void setData(final Context context, final ViewHolder holder, final MainFoundsocialDetailItem item, String DATEFORMAT, int from, boolean isTop) {
        String addTime = item.getAdd_time();
        int isAttitude = item.getIsattituded();
        int attitudeNum = item.getAttitude();
        int shareNum = item.getShare_num();
        int commentNum = item.getComment_num();
        StarInfoListItem starInfoListItem = item.getStar();
        Twitter twitter = item.getData_tw_new();

        // It stays null when both translate switches are off, and updateText then shows the
        // original tweet text.
        TranslateBean translateBean = null;
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {
            // Reuses the bean stored for this item id so a recycled row keeps its translate state;
            // otherwise it adds a new bean in state TRANSLATE that holds the tweet text, or null
            // when there is no tweet.
            translateBean = TranslateViewManager.getInstance().findItem(item.get_id());
            if (translateBean == null) {
                Logs.i("setStarInfo findItem ==null");
                translateBean = new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, twitter != null ? twitter.getText() : null);
                TranslateViewManager.getInstance().addItem(translateBean);
            }
            //重新设置TranslateBean里面存储的from
            translateBean.setFrom(from);
            // Stores the bean again after its from value is refreshed, so the manager holds the
            // value for the list currently being shown.
            TranslateViewManager.getInstance().updateItem(translateBean);
            Logs.i("setStarInfo translatebean ==" + translateBean);
            TranslateView translateView = holder.translateView;
            // The view takes its displayed state from the stored bean, not from any earlier
            // binding of the view.
            translateView.initTransteViewState(translateBean);//绑定到当前view中该State为存储的自身状态
            // This listener is also passed to TranslateUtil when a fresh translation is needed, so
            // the asynchronous result comes back through translateOn, translateNext or
            // translateError.
            translateView.setListener(new TranslateListener() {
                @Override
                public void translateViewClick(TranslateState translateState, final String tag) {
                    Logs.i("setStarInfo translateViewClick tag==" + tag);
                    // The bean is looked up by the tag the view reports, not taken from the
                    // enclosing scope, so it reflects the manager's latest copy.
                    TranslateBean translateBean = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + translateBean);
                    translateBean.setFrom(from);
                    // The statistics stage is "click original" when the view is already showing
                    // the translation, and "click translate" otherwise.
                    int translateStage = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    if (translateState == TranslateState.TRANSLATE_NEXT) {
                        translateStage = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    }
                    // A non-empty dest means a translation is already cached, and the cache flag
                    // in the statistics call records this.
                    int cache = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    if (translateBean.getDest() != null && !TextUtils.isEmpty(translateBean.getDest())) {
                        cache = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    }
                    IdolUtilstatistical.getInstance().socialTranslate(item, item.getStar(), from, translateStage, cache);
                    // This branch handles the original text being on screen: a cached translation
                    // switches to TRANSLATE_NEXT at once, and otherwise the bean is queued with
                    // TranslateUtil for a request.
                    if (translateBean != null && translateBean.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (translateBean.getDest() != null && !TextUtils.isEmpty(translateBean.getDest())) {//有缓存
                            translateBean.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translateBean);
                            updateText(translateBean, item, from, holder);
                            // Posts what code 17400 to TranslateViewManager.handler with the keys
                            // from, item, translate and state; the same bundle shape is used in
                            // every callback below.
                            Message message = new Message();
                            message.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translateBean);
                            bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            message.setData(bundle);
                            TranslateViewManager.handler.sendMessage(message);
                        } else {//无缓存
                            // Nothing changes on screen here; the view is updated when one of the
                            // listener callbacks fires later.
                            TranslateUtil.getInstance().add(this, translateBean);
                        }
                    } else if (translateBean != null && translateBean.getDest() != null && !TextUtils.isEmpty(translateBean.getDest())) {//有缓存
                        translateBean.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translateBean);
                        updateText(translateBean, item, from, holder);
                        Message message = new Message();
                        message.what = 17400;
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", from);
                        bundle.putParcelable("item", item);
                        bundle.putParcelable("translate", translateBean);
                        bundle.putSerializable("state", TranslateState.TRANSLATE);
                        message.setData(bundle);
                        TranslateViewManager.handler.sendMessage(message);
                    } else {//无缓存
                        translateBean.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translateBean);
                        updateText(translateBean, item, from, holder);
                        Message message = new Message();
                        message.what = 17400;
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", from);
                        bundle.putParcelable("item", item);
                        bundle.putParcelable("translate", translateBean);
                        // Unlike the cached branch, the bundle state here is TRANSLATE_ON although
                        // the bean itself is set to TRANSLATE.
                        bundle.putSerializable("state", TranslateState.TRANSLATE_ON);
                        message.setData(bundle);
                        TranslateViewManager.handler.sendMessage(message);
                    }
                }

                @Override
                public void translate(TranslateBean translate) {
                    Logs.i("setStarInfo translate translate==" + translate);
                }

                @Override
                public void translateOn(final TranslateBean translate) {
                    Logs.i("setStarInfo translateOn translate==" + translate);
                    Message message = new Message();
                    message.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", from);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translate);
                    bundle.putSerializable("state", TranslateState.TRANSLATE_ON);
                    message.setData(bundle);
                    TranslateViewManager.handler.sendMessage(message);
                }

                @Override
                public void translateCancel(TranslateBean translate) {
                    Logs.i("setStarInfo translateCancel translate==" + translate);
                }

                @Override
                public void translateError(TranslateBean translate) {
                    // On failure, resets the stored bean to TRANSLATE, redraws the original text,
                    // broadcasts that state and shows a toast.
                    Logs.i("setStarInfo translateError");
                    // Looks the bean up by item id rather than by the tag of the view.
                    TranslateBean translateBean = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo translateError translatebean==" + translateBean);
                    translateBean.setFrom(from);
                    translateBean.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translateBean);
                    updateText(translateBean, item, from, holder);
                    Message message = new Message();
                    message.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", from);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translateBean);
                    bundle.putSerializable("state", TranslateState.TRANSLATE);
                    message.setData(bundle);
                    TranslateViewManager.handler.sendMessage(message);
                    // Uses the application context, so the toast does not depend on the row's
                    // context.
                    UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");
                }

                @Override
                public void translateNext(TranslateBean translate, IdolTranslate response) {
                    // Forwards both the bean and the IdolTranslate response to the handler under
                    // the state TRANSLATE_NEXT; this method does not redraw the row itself.
                    Logs.i("setStarInfo translateNext translate==" + translate);
                    Logs.i("setStarInfo translateNext response==" + response);
                    Message message = new Message();
                    message.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", from);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translate);
                    bundle.putParcelable("response", response);
                    bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                    message.setData(bundle);
                    TranslateViewManager.handler.sendMessage(message);
                }
            });
        }

        // Runs even when translateBean is null, so rows without translation still get their text
        // set.
        updateText(translateBean, item, from, holder);

        // The publish time is shown formatted with the caller's DATEFORMAT pattern.
        String strDate = StringUtil.timeFormat(addTime, DATEFORMAT);
        holder.tvTime.setText(strDate);

        long addTimeLong = NumberTransformUtils.strToLong(addTime);
        String addTimeStr = StringUtil.longToString(addTimeLong);

        // Assumes item.getStar() is non-null; the avatar and name both come from it.
        GlideManager.loadCommonImg(IdolApplication.getContext(), starInfoListItem.getLogo_img(), holder.ivAvatar);

        holder.tvName.setText(starInfoListItem.getName());

        // Each counter shows its formatted number when greater than zero; at zero or below it
        // shows a label string instead, so a row never displays "0".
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
        if (attitudeNum > 0) {
            holder.tvLikeNum.setText(StringUtil.formatNum2(attitudeNum));
        } else {
            holder.tvLikeNum.setText(context.getString(R.string.social_praise));
        }

        // Only the values 1 and 0 change the icon and colour; any other value leaves whatever the
        // previous bind of this recycled view set.
        if (isAttitude == 1) {
            holder.ivLike.setImageResource(R.drawable.ic_social_praised);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.idol_error_text_color));
        } else if (isAttitude == 0) {
            holder.ivLike.setImageResource(R.drawable.ic_social_prais);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }

        // In history mode the bottom bar and circle are hidden, the background is white, and the
        // content block has no margins.
        if (from == 2) {
            holder.rlBottom.setVisibility(View.GONE);
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.white));
            holder.ivCircle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            holder.llContent.setLayoutParams(layoutParams);
        } else {
            holder.ivCircle.setVisibility(View.VISIBLE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            // Outside history, the dot and translate control are shown only when the click switch
            // is 1; the press switch alone enables translation without showing the control.
            if (item.getTransla_click_switch() == 1) {
                holder.tvTimeDot.setVisibility(View.VISIBLE);
                holder.translateView.setVisibility(View.VISIBLE);
            } else {
                holder.tvTimeDot.setVisibility(View.GONE);
                holder.translateView.setVisibility(View.GONE);
            }
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.idol_normal_background_color));
            // The content block gets a 10 dp margin on the left, right and bottom, converted to
            // pixels; this is 30 px at density 3.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int space10 = PublicMethod.dp2px(IdolApplication.getContext(), 10);
            layoutParams.setMargins(space10, 0, space10, space10);
            holder.llContent.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sizes and loads only the first image's thumbnail; the target size is worked out from the
     * thumbnail's width and height and the screen width.
     */
    private static void setImage(final ViewHolder holder, final MainFoundsocialDetailItem item) {
        Twitter twitter = item.getData_tw_new();
        // Without a tweet the method returns before touching ivPhoto.
        if (twitter == null) {
            Logs.d("twitterNew ==null");
            return;
        }

        // When there is no usable first thumbnail, a placeholder drawable is loaded into ivPhoto
        // instead.
        TwitterPicInfo[] twitterPicInfoArray = twitter.getImages();
        if (twitterPicInfoArray == null || twitterPicInfoArray.length <= 0 || twitterPicInfoArray[0].getThumbnail() == null || StringUtil.stringIsEmpty(twitterPicInfoArray[0].getThumbnail().getUrl())) {
            Logs.d("twitterPicInfo ==null");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.ivPhoto), R.drawable.idol_photo_loading_default_black60);
            return;
        }

        // The width and height are the thumbnail's own dimensions as reported in the data, not the
        // size of any loaded bitmap.
        String url = twitterPicInfoArray[0].getThumbnail().getUrl();
        int width = twitterPicInfoArray[0].getThumbnail().getWidth();
        int height = twitterPicInfoArray[0].getThumbnail().getHeight();

        ImageView img = holder.ivPhoto;
        Logs.i("debug img 图宽：" + width);
        Logs.i("debug img 图高：" + height);

        int finalWidth;
        int finalHeight;

        // Three cases: wide images are fitted to the screen width, tall images get a fixed 170 dp
        // width, and square images are 200 dp on each side.
        if (width > height) {//宽图
            // A ratio above 5.4 gives a fixed 64 dp strip. If height is 0 the double division
            // gives infinity, which also lands here, so no integer division by zero happens.
            if ((double) width / height > 5.4) {
                finalHeight = PublicMethod.dp2px(IdolApplication.getContext(), 64);
                finalWidth = PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 32);
            } else {
                // Keeps the aspect ratio. At screen width 1080 px and density 3, a 1000x500
                // thumbnail gives height 500*(1080-90)/1000 = 495 and width 1080-96 = 984; the
                // multiplication is done before the integer division.
                finalHeight = height * (PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 30)) / width;
                finalWidth = PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 32);
            }
        } else if (width < height) {//长方图
            // A ratio of exactly 1.6 still scales proportionally; for a 600x900 thumbnail at
            // density 3, the width is 510 and the height is 900*510/600 = 765.
            if ((double) height / width <= 1.6) {
                finalWidth = PublicMethod.dp2px(IdolApplication.getContext(), 170);
                finalHeight = height * finalWidth / width;
            } else {
                finalWidth = PublicMethod.dp2px(IdolApplication.getContext(), 170);
                // Taller images are capped at 1.6 times the width, for example 510*1.6 = 816 px; a
                // width of 0 also lands here, because the ratio is infinity.
                finalHeight = (int) (finalWidth * 1.6d);
            }
        } else {//正方图
            // Also reached when both dimensions are 0, since the width then equals the height.
            finalHeight = PublicMethod.dp2px(IdolApplication.getContext(), 200);
            Logs.i("debug img : 正方形图");
            finalWidth = finalHeight;
        }
        Logs.i("最终宽高：" + finalWidth + ":" + finalHeight);
        // CENTER_CROP fills the computed box, cropping whatever part of the image falls outside
        // the chosen ratio.
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The final size is passed as an override, so the image is decoded at the computed box
        // size.
        GlideManager.loadImgOverride(IdolApplication.getContext(), url, img, finalWidth, finalHeight);
    }

    /**
     * Shows the cached translation when the bean is in TRANSLATE_NEXT; otherwise it shows the
     * tweet text. The content view is hidden when the chosen text is null or empty.
     */
    private static void updateText(TranslateBean translateBean, MainFoundsocialDetailItem item, int from, ViewHolder holder) {
        String content = null;
        Twitter twitter = item.getData_tw_new();
        // In TRANSLATE_NEXT the dest is used even when it is empty, and in that case the view is
        // hidden.
        if (translateBean != null && translateBean.getState() == TranslateState.TRANSLATE_NEXT) {
            content = translateBean.getDest();
        } else if (twitter != null) {
            content = twitter.getText();
        }

        if (!TextUtils.isEmpty(content)) {
            holder.tvContent.setVisibility(View.VISIBLE);
            // Up to 140 characters the text is shown in full, with mentions turned into links in
            // vivid orange.
            if (content.length() <= 140) {
                BrowserUtil.extractMentionToLinkTwitter(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            } else {
                if (from == 2) {//历史时全文显示,且不显示"查看全文"
                    BrowserUtil.extractMentionToLinkTwitter(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                } else {
                    // Outside history, text longer than 140 characters is cut to 140 with
                    // cutLenWithoutFooter and followed by the "see full story" string. For
                    // example, a 200-character tweet shows 140 characters plus that suffix,
                    // rendered with the Social variant of the link helper.
                    content = StringUtil.cutLenWithoutFooter(content, 140) + IdolApplication.getContext().getString(R.string.see_full_story);
                    BrowserUtil.extractMentionToLinkTwitterSocial(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }
            }
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Tags and registers the translate and text views with TranslateViewManager, then attaches the
     * click handlers for the row, share, comment, like and photo areas.
     */
    private static void addListener(final Context context, final ViewHolder holder, final MainFoundsocialDetailItem item, final StarInfoListItem starInfoListItemTotal, final int from) {
        final String dataId = item.get_id();
        final StarInfoListItem starInfoListItem = item.getStar();
        final Twitter twitter = item.getData_tw_new();
        TranslateView translateView = holder.translateView;
        // The tag has the form from + "_" + id, for example "1_abc" for from 1 and id abc, so one
        // item shown in different lists gets a separate tag in each.
        translateView.setTag(from + "_" + item.get_id());
        TextView text = holder.tvContent;
        text.setTag(from + "_" + item.get_id());
        TranslateViewManager.getInstance().addTranslate(translateView);
        TranslateViewManager.getInstance().addText(text);
        // The long-press menu on the text is bound through the manager with this list's from
        // value.
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, text, item);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row does nothing in history mode or when there is no tweet;
                // otherwise it opens the detail screen with the item.
                if (from == 2) {//历史
                    return;
                }

                if (twitter == null) {
                    Logs.d("twitter ==null");
                    return;
                }

                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, true);
            }
        });

        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twitter == null) {
                    Logs.d("twitter == null");
                    return;
                }
                // The title, content, image and link are built by the helpers below, each with its
                // own fallback.
                String feedTitle = getShareTitle(starInfoListItem);
                String feedContent = getShareContent(twitter);
                String feedImageUrl = getShareImage(starInfoListItem, twitter);
                String feedUrlUrl = getShareUrl(item);
                //分享到第三方
                ShareSdkManagerUtil.getInstance().startInitMobshareFeedTask(feedTitle, feedContent, feedImageUrl, feedUrlUrl, item, from);
            }
        });

        // Unlike the row click, the comment area opens the detail screen in history mode too; it
        // only requires a tweet.
        holder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twitter == null) {
                    Logs.d("twitter == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, true);
            }
        });

        // Passes the like icon and count views along with the item and ids, so the praise helper
        // can work on this row's views.
        holder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                HomepagesocialAdapterHelperUtil.startNewIdolSocialFeedPraise(holder.ivLike, holder.tvLikeNum, starInfoListItemTotal, item, dataId, from);
            }
        });

        holder.photoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twitter == null) {
                    Logs.d("twitter == null");
                    return;
                }

                // The gallery uses each image's origin URL, not the thumbnail that setImage loads.
                TwitterPicInfo[] twitterPicInfoArray = twitter.getImages();
                if (twitterPicInfoArray == null || twitterPicInfoArray.length <= 0) {
                    Logs.d("twitterPicInfo == null");
                    return;
                }

                ArrayList<String> titles = new ArrayList<String>();
                ArrayList<String> urls = new ArrayList<String>();

                // Entries with no origin URL are skipped, and titles gets one empty string per URL
                // so the two lists stay aligned by index.
                for (TwitterPicInfo twitterPicInfo : twitterPicInfoArray) {
                    if(twitterPicInfo == null || twitterPicInfo.getOrigin() == null || StringUtil.stringIsEmpty(twitterPicInfo.getOrigin().getUrl())) {
                        continue;
                    }
                    titles.add("");
                    urls.add(twitterPicInfo.getOrigin().getUrl());
                }

                // The gallery always opens at index 0, which is the first image that has an origin
                // URL.
                JumpUtil.jumpToIdolImageGallery(context, titles, urls, 0);
            }
        });

    }

    /**
     * Returns the item's share URL when it is non-empty, and otherwise a fixed default share page.
     */
    private static String getShareUrl(MainFoundsocialDetailItem socialDetailItem) {
        String shareUrl = "http://app-share.example/app.html";
        if (StringUtil.stringIsEmpty(socialDetailItem.getShare_url())) {
            shareUrl = "http://app-share.example/app.html";
        } else {
            shareUrl = socialDetailItem.getShare_url();
        }
        return shareUrl;
    }

    /**
     * Chooses the share image in this order: the last image's thumbnail URL, then the star's logo,
     * then a fixed default logo.
     */
    private static String getShareImage(StarInfoListItem starInfo, Twitter twitter) {
        String shareImage = "http://img.app-share.example/android_sys/launcher_logo.png";
        // Only the last image is checked; if it lacks a thumbnail URL, earlier images are not
        // tried.
        if (twitter != null && twitter.getImages() != null && twitter.getImages().length > 0 && twitter.getImages()[twitter.getImages().length - 1].getThumbnail() != null && !StringUtil.stringIsEmpty(twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl())) {
            shareImage = twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl();
        } else {
            if (starInfo == null || StringUtil.stringIsEmpty(starInfo.getLogo_img())) {
                shareImage = "http://img.app-share.example/android_sys/launcher_logo.png";
            } else {
                shareImage = starInfo.getLogo_img();
            }
        }
        return shareImage;
    }

    /**
     * A null tweet gives an empty string; otherwise the tweet text is returned as is and may
     * itself be null.
     */
    private static String getShareContent(Twitter twitter) {
        String content = "";
        if (twitter == null) {
            content = "";
        } else {
            content = twitter.getText();
        }
        return content;
    }

    /**
     * The title is the star's name followed by a fixed Chinese suffix; with no star, the suffix
     * alone is used.
     */
    private static String getShareTitle(StarInfoListItem starInfo) {
        String shareTitle = "";
        if (starInfo == null) {
            shareTitle = "发布Twitter动态";
        } else {
            shareTitle = starInfo.getName() + "发布Twitter动态";
        }
        return shareTitle;
    }

    /**
     * The private fields are assigned directly by the enclosing class in convert; the constructor
     * only passes the view to BaseViewHolder.
     */
    public static class ViewHolder extends BaseViewHolder {
        private RelativeLayout rootView;
        /**
         * This is the one public field: the bottom bar holding the share, comment and like
         * controls, which history mode hides.
         */
        public RelativeLayout rlBottom;

        private TextView tvTime;
        private TextView tvTimeDot;

        private TranslateView translateView;

        //头部
        private ImageView ivAvatar;
        private TextView tvName;
        private ImageView ivLink;
        //正文
        private TextView tvContent;

        private RelativeLayout photoContainer;
        private ImageView ivPhoto;

        //底部状态栏
        private RelativeLayout rlShare;
        private ImageView ivShare;
        private TextView tvShareNum;

        private RelativeLayout rlComment;
        private ImageView ivComment;
        private TextView tvCommentNum;

        private RelativeLayout rlLike;
        private ImageView ivLike;
        private TextView tvLikeNum;

        private ImageView ivCircle;
        private LinearLayout llContent;

        /**
         * The view passed here becomes the holder's item view, but the fields above point at views
         * taken from the adapter's own holder.
         */
        public ViewHolder(View view) {
            super(view);
        }
    }
}
