/*
 * Binds one social feed row that shows a video post: caption, author avatar and name, publish
 * time, share, comment and like counters, a poster image and a translation toggle. convert gathers
 * the row's views into a ViewHolder, then convertDetail runs setData, setImage and addListener in
 * that order. Translation state is held in TranslateBean objects that the TranslateViewManager
 * singleton keys by item id. A tap on the translate view either flips between a cached translation
 * and the original text or queues a request with TranslateUtil, and each state change is posted to
 * the manager's handler as message 17400. updateText alone decides which text appears and how it
 * is cut, and the `from` value switches layout and click behaviour.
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

public class HomePageSocialAdapterHelperInstagramVideo {

    /**
     * Entry point for a recycled row. The freshly inflated layout only satisfies the ViewHolder
     * constructor; every field is then pointed at the matching view inside baseViewHolder, so all
     * binding below writes to the row actually on screen.
     */
    public static void convert(final Context context, BaseViewHolder baseViewHolder, final MainFoundsocialDetailItem item, final StarInfoListItem totalStarInfo, String timeFormatType, int from, int headerList) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_social_instagram_video, null));
        viewHolder.rootView = (RelativeLayout) baseViewHolder.getView(R.id.rl_root_view);
        viewHolder.tvTime = (TextView) baseViewHolder.getView(R.id.tv_publish_time);
        viewHolder.tvTimeDot = (TextView) baseViewHolder.getView(R.id.tv_publish_time_dot);
        viewHolder.translateView = baseViewHolder.getView(R.id.translate);
        viewHolder.ivAvatar = (ImageView) baseViewHolder.getView(R.id.iv_avatar_idol);
        viewHolder.tvName = (TextView) baseViewHolder.getView(R.id.tv_publish_idol_name);
        viewHolder.ivLink = (ImageView) baseViewHolder.getView(R.id.iv_publish_link);
        viewHolder.tvContent = (TextView) baseViewHolder.getView(R.id.tv_publish_content);
        viewHolder.ivCircle = (ImageView) baseViewHolder.getView(R.id.iv_circle);
        viewHolder.llContent = (LinearLayout) baseViewHolder.getView(R.id.ll_content);
        viewHolder.rlBottom = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_state);
        viewHolder.rlShare = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_share);
        viewHolder.ivShare = (ImageView) baseViewHolder.getView(R.id.iv_publish_share_num);
        viewHolder.tvShareNum = (TextView) baseViewHolder.getView(R.id.tv_publish_share_num);
        viewHolder.rlComment = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_com);
        viewHolder.ivComment = (ImageView) baseViewHolder.getView(R.id.iv_publish_com_num);
        viewHolder.tvCommentNum = (TextView) baseViewHolder.getView(R.id.tv_publish_com_num);
        viewHolder.rlLike = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_like);
        viewHolder.ivLike = (ImageView) baseViewHolder.getView(R.id.iv_publish_like_num);
        viewHolder.tvLikeNum = (TextView) baseViewHolder.getView(R.id.tv_publish_like_num);
        viewHolder.rlVideoContainer = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_video);
        viewHolder.ivVideo = (ImageView) baseViewHolder.getView(R.id.iv_publish_video);
        viewHolder.ivVideoDes = (ImageView) baseViewHolder.getView(R.id.iv_publish_video_des);
        // The last argument is true once the row sits more than one place past the header count.
        // For example, headerList 1 and layout position 3 gives 3 > 2, which is true, while
        // position 2 gives false.
        convertDetail(context, viewHolder, item, totalStarInfo, timeFormatType, from, baseViewHolder.getLayoutPosition() > headerList + 1);
    }

    /**
     * Order matters here. setData must run first because it creates or refreshes the TranslateBean
     * that the long-click menu and translate view registered in addListener look up by id.
     */
    public static void convertDetail(final Context context, final ViewHolder viewHolder, final MainFoundsocialDetailItem item, final StarInfoListItem totalStarInfo, String timeFormatType, int from, boolean isFrist) {
        setData(context, viewHolder, item, timeFormatType, from, isFrist);
        setImage(viewHolder, item);
        addListener(context, viewHolder, item, totalStarInfo, from);
    }

    /**
     * Fills text, counters, avatar and layout for the row, and wires the translate listener only
     * when translation is switched on for this item.
     */
    private static void setData(final Context context, final ViewHolder viewHolder, final MainFoundsocialDetailItem item, String timeFormatType, final int from, boolean isFrist) {
        String post_time = item.getAdd_time();
        final StarInfoListItem starInfoListItem = item.getStar();
        final Instagram instagramNew = item.getData_ins_new();
        int shareNum = item.getShare_num();
        int commentNum = item.getComment_num();
        int likeNum = item.getAttitude();
        int isLike = item.getIsattituded();
        TranslateBean translatebean = null;
        TranslateState state = TranslateState.TRANSLATE;

        // When neither switch is 1, translatebean stays null, no listener is attached, and
        // updateText further down falls back to the original caption.
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {
            // Reuses any bean already stored for this id, so a row scrolled back into view keeps
            // its translated or original state instead of starting over.
            translatebean = TranslateViewManager.getInstance().findItem(item.get_id());

            if (translatebean == null) {
                Logs.i("setStarInfo findItem ==null");
                // A new bean starts in TRANSLATE state and carries the caption as its source text.
                // A missing post gives null source text.
                translatebean = new TranslateBean(from, state, item.get_id(), item, instagramNew != null ? instagramNew.getText() : null);
                TranslateViewManager.getInstance().addItem(translatebean);
            }
            // from is written on every bind because the same item id can appear in lists with
            // different from values, and the handler messages below report it.
            translatebean.setFrom(from);
            TranslateViewManager.getInstance().updateItem(translatebean);


            Logs.i("setStarInfo translatebean ==" + translatebean);

            final TranslateView translateView = viewHolder.translateView;
            translateView.initTransteViewState(translatebean);
            translateView.setListener(new TranslateListener() {

                @Override
                public void translateViewClick(TranslateState translateStat, String translateTag) {
                    Logs.i("setStarInfo translateViewClick tag==" + translateTag);

                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(translateTag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + translatebean);
                    translatebean.setFrom(from);
                    int actionState = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    // The statistics action is "show original" when the row is currently
                    // translated and "translate" otherwise. The cache flag is set whenever a
                    // non-empty translation is already stored.
                    if (translateStat == TranslateState.TRANSLATE_NEXT) {
                        actionState = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    }
                    int cacheState = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                        cacheState = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    }
                    IdolUtilstatistical.getInstance().socialTranslate(item, item.getStar(), from, actionState, cacheState);
                    // Any state other than TRANSLATE_NEXT means the original text is on screen, so
                    // this branch moves toward the translation.
                    if (translatebean != null && translatebean.getState() != TranslateState.TRANSLATE_NEXT) {
                        // A translation that is already stored is shown at once with no network
                        // call. The bean becomes TRANSLATE_NEXT, updateText then picks
                        // bean.getDest(), and message 17400 reports the switch.
                        if (translatebean != null && translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                            translatebean.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, viewHolder);

                            Message message = new Message();
                            message.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translatebean);
                            bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            message.setData(bundle);
                            TranslateViewManager.handler.sendMessage(message);
                        } else {
                            // Nothing is cached yet, so the bean and this listener are queued with
                            // TranslateUtil. The outcome comes back through translateNext,
                            // translateError and the other callbacks below.
                            TranslateUtil.getInstance().add(this, translatebean);
                        }
                    } else {

                        // Reached when the translation is showing. The bean reverts to TRANSLATE
                        // and updateText restores the original caption.
                        if (translatebean != null && translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                            translatebean.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, viewHolder);

                            Message message = new Message();
                            message.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translatebean);
                            bundle.putSerializable("state", TranslateState.TRANSLATE);
                            message.setData(bundle);
                            TranslateViewManager.handler.sendMessage(message);
                        } else {
                            // The bean is set to TRANSLATE as in the branch above, but the message
                            // carries TRANSLATE_ON as its state. Anything reading message 17400
                            // sees that value here, not the bean's own state.
                            translatebean.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, viewHolder);

                            Message message = new Message();
                            message.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translatebean);
                            bundle.putSerializable("state", TranslateState.TRANSLATE_ON);
                            message.setData(bundle);
                            TranslateViewManager.handler.sendMessage(message);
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
                    Logs.i("setStarInfo translateError translate==" + translate);
                    Logs.i("setStarInfo translateError");

                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo translateError translatebean==" + translatebean);
                    translatebean.setFrom(from);
                    translatebean.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translatebean);
                    updateText(translatebean, item, from, viewHolder);

                    Message message = new Message();
                    message.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", from);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translatebean);
                    bundle.putSerializable("state", TranslateState.TRANSLATE);
                    message.setData(bundle);
                    TranslateViewManager.handler.sendMessage(message);
                    UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");

                }

                @Override
                public void translateNext(TranslateBean translate, IdolTranslate response) {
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

        // Runs for every row, including those where translation is off, so the caption view is
        // always refreshed for the recycled row.
        updateText(translatebean, item, from, viewHolder);

        String publishTime = StringUtil.timeFormat(post_time, timeFormatType);
        viewHolder.tvTime.setText(publishTime);
        StringUtil.longToString(NumberTransformUtils.strToLong(post_time));
        GlideManager.loadCommonImg(IdolApplication.getContext(), starInfoListItem.getLogo_img(), viewHolder.ivAvatar);
        viewHolder.tvName.setText(starInfoListItem.getName());
        // Each counter shows its formatted number only when it is above zero. Zero or a negative
        // value shows the label string instead.
        if (shareNum > 0) {
            viewHolder.tvShareNum.setText(StringUtil.formatNum2(shareNum));
        } else {
            viewHolder.tvShareNum.setText(context.getString(R.string.social_share));
        }
        if (commentNum > 0) {
            viewHolder.tvCommentNum.setText(StringUtil.formatNum2(commentNum));
        } else {
            viewHolder.tvCommentNum.setText(context.getString(R.string.social_comment));
        }
        if (likeNum > 0) {
            viewHolder.tvLikeNum.setText(StringUtil.formatNum2(likeNum));
        } else {
            viewHolder.tvLikeNum.setText(context.getString(R.string.social_praise));
        }
        // Only the values 1 and 0 are handled. Any other value leaves the icon and colour that the
        // recycled row already had.
        if (isLike == 1) {
            viewHolder.ivLike.setImageResource(R.drawable.ic_social_praised);
            viewHolder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.idol_error_text_color));
        } else if (isLike == 0) {
            viewHolder.ivLike.setImageResource(R.drawable.ic_social_prais);
            viewHolder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }
        Logs.i(">>>+++from ==" + from);
        // With from == 2 the row is drawn flat: bottom bar and circle hidden, white background,
        // zero margins on the content block.
        if (from == 2){
            viewHolder.rlBottom.setVisibility(View.GONE);
            viewHolder.ivCircle.setVisibility(View.GONE);
            viewHolder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.white));
            RelativeLayout.LayoutParams lp = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            viewHolder.llContent.setLayoutParams(lp);
        }else{
            viewHolder.ivCircle.setVisibility(View.VISIBLE);
            viewHolder.rlBottom.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            // The translate view and its separator dot are shown only when the click switch is 1.
            // With only the press switch on, a bean is still created but the view stays hidden.
            if (item.getTransla_click_switch() == 1) {
                viewHolder.tvTimeDot.setVisibility(View.VISIBLE);
                viewHolder.translateView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTimeDot.setVisibility(View.GONE);
                viewHolder.translateView.setVisibility(View.GONE);
            }
            viewHolder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.idol_normal_background_color));
            RelativeLayout.LayoutParams lp = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the content block's layout params with 10dp margins on the left, right and
            // bottom. The from == 2 branch above sets all four margins back to zero, so these
            // values never carry over from one bind to the next.
            lp.setMargins(PublicMethod.dp2px(IdolApplication.getContext(), 10), 0, PublicMethod.dp2px(IdolApplication.getContext(), 10), PublicMethod.dp2px(IdolApplication.getContext(), 10));
            viewHolder.llContent.setLayoutParams(lp);
        }
    }



    /**
     * Uses the post's origin picture as the video poster. The container is hidden when that URL is
     * missing.
     */
    private static void setImage(final ViewHolder viewHolder, final MainFoundsocialDetailItem item) {
        final Instagram instagramNew = item.getData_ins_new();
        // With no post data this returns before touching the container, so its visibility stays
        // whatever the recycled row last had.
        if (instagramNew == null) {
            Logs.d("instagramNew == null");
            return;
        }
        InstagramPicInfo instagramPicInfo = instagramNew.getImages();
        if (instagramPicInfo == null || instagramPicInfo.getOrigin() == null || StringUtil.stringIsEmpty(instagramPicInfo.getOrigin().getUrl())) {
            Logs.d("instagramPicInfo == null");
            viewHolder.rlVideoContainer.setVisibility(View.GONE);
            return;
        }
        viewHolder.rlVideoContainer.setVisibility(View.VISIBLE);
        GlideManager.loadCommonImg(IdolApplication.getContext(), instagramPicInfo.getOrigin().getUrl(), viewHolder.ivVideo);
    }


    /**
     * Picks the translated text only when the bean is in TRANSLATE_NEXT. Otherwise it uses the
     * post caption, which is null when there is no post.
     */
    private static void updateText(TranslateBean translatebean, MainFoundsocialDetailItem item, int from, ViewHolder viewHolder) {

        String showtext = null;
        if (translatebean != null && translatebean.getState() == TranslateState.TRANSLATE_NEXT) {
            showtext = translatebean.getDest();
        } else {
            if (item.getData_ins_new() != null) {
                showtext = item.getData_ins_new().getText();
            }
        }


        // An empty or null result hides the caption view altogether.
        if (!TextUtils.isEmpty(showtext)) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            // Captions of at most 140 characters are shown in full, with mentions linked in the
            // highlight colour.
            if (showtext.length() <= 140) {
                BrowserUtil.extractMentionToLinkInstagram(viewHolder.tvContent, showtext, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            } else {
                if (from == 2){
                    BrowserUtil.extractMentionToLinkInstagram(viewHolder.tvContent, showtext, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }else {
                    // Longer captions are cut by cutLenWithoutFooter to 140 characters, and the
                    // "see full story" string is appended. A 200-character caption with from 1
                    // becomes the cut text plus that suffix, passed through the social variant of
                    // the link extractor. With from == 2 the full text is kept.
                    String newcontext = StringUtil.cutLenWithoutFooter(showtext, 140) + IdolApplication.getContext().getString(R.string.see_full_story);
                    BrowserUtil.extractMentionToLinkInstagramSocial(viewHolder.tvContent, newcontext, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }
            }
        } else {
            viewHolder.tvContent.setVisibility(View.GONE);
        }

    }

    /**
     * Attaches click handlers and registers the row's views with TranslateViewManager for this
     * item.
     */
    private static void addListener(final Context context, final ViewHolder viewHolder, final MainFoundsocialDetailItem item, final StarInfoListItem totalStarInfo, final int from) {
        final String dataId = item.get_id();
        final StarInfoListItem starInfoListItem = item.getStar();
        final Instagram instagramNew = item.getData_ins_new();
        TranslateView translateView = viewHolder.translateView;
        // Both views get the tag "from_id". For example, from 1 and id "abc" give "1_abc", which
        // keeps the same item separate across lists that use different from values.
        translateView.setTag(from + "_" + item.get_id());
        TextView addTextView = viewHolder.tvContent;
        addTextView.setTag(from + "_" + item.get_id());
        // The views are added to the manager on every bind, so the manager can reach the current
        // translate view and TextView through their tags.
        TranslateViewManager.getInstance().addTranslate(translateView);
        TranslateViewManager.getInstance().addText(addTextView);

        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, addTextView, item);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With from == 2 a tap on the row does nothing. Otherwise, if the post exists, it
                // opens the detail screen with its last argument set to false.
                if (from == 2){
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

                // Title, text, image and link are built from the post and author, and each helper
                // supplies a fallback when data is missing.
                String shareTitle = getShareTitle(starInfoListItem);
                String shareContent = getShareContent(instagramNew);
                String sharePicUrl = getShareImage(starInfoListItem, instagramNew);
                String shareUrl = getShareUrl(item);
                ShareSdkManagerUtil.getInstance().startInitMobshareFeedTask(shareTitle, shareContent, sharePicUrl, shareUrl, item, from);
            }
        });


        viewHolder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }
                // Opens the same detail screen as a row tap, but with the last argument set to
                // true.
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, true);
            }
        });
        viewHolder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like handler receives the like icon and count view so it can update them
                // directly.
                HomepagesocialAdapterHelperUtil.startNewIdolSocialFeedPraise(viewHolder.ivLike, viewHolder.tvLikeNum, totalStarInfo, item, dataId, from);
            }
        });
        viewHolder.rlVideoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first, so without a connection the toast is shown even
                // when the post has no playable video.
                if (!NetworkUtil.checkNet(context)) {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    return;
                }


                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }

                InstagramVideoInfo instagramVideoInfo = instagramNew.getVideos();
                if (instagramVideoInfo == null) {
                    Logs.d("instagramVideoInfo == null");
                    return;
                }
                // Only the high-quality video URL is played. If it is absent or empty, the tap
                // does nothing.
                if (instagramVideoInfo.getHigh() == null || StringUtil.stringIsEmpty(instagramVideoInfo.getHigh().getUrl())) {
                    Logs.d("videoUrl == null");
                    return;
                }
                String showTitle = instagramNew.getText();
                String playerUrl = instagramVideoInfo.getHigh().getUrl();
                // Maps from == 3 to player entry 7 and every other from value to 6.
                int playerEnter = from == 3 ? 7 : 6;
                JumpUtil.jump2IdolPlayerActivityFromFeed(context, playerUrl, showTitle, playerEnter, starInfoListItem, dataId);
            }
        });
    }


    /**
     * Falls back to a fixed site page when the item has no share URL.
     */
    private static String getShareUrl(MainFoundsocialDetailItem detailItem) {
        return !StringUtil.stringIsEmpty(detailItem.getShare_url()) ? detailItem.getShare_url() : "http://site.example/app.html";
    }

    // Prefers the last mixed picture, then the post thumbnail, then the star's logo
    private static String getShareImage(StarInfoListItem starInfoListItem, Instagram instagram) {

        // The mixed-picture branch needs at least two entries, so a single mixed picture is
        // skipped and the post thumbnail is tried next. A final fixed logo URL covers the case
        // where the post and the star give nothing.
        if (instagram != null && instagram.getMix_pics() != null && instagram.getMix_pics().length > 1 && instagram.getMix_pics()[instagram.getMix_pics().length - 1].getImage() != null &&
                instagram.getMix_pics()[instagram.getMix_pics().length - 1].getImage().getThumbnail() != null && !StringUtil.stringIsEmpty(instagram.getMix_pics()[instagram.getMix_pics().length - 1].getImage().getThumbnail().getUrl()))
            return instagram.getMix_pics()[instagram.getMix_pics().length - 1].getImage().getThumbnail().getUrl();

        else if (instagram != null && instagram.getImages() != null
                && instagram.getImages().getThumbnail() != null && !StringUtil.stringIsEmpty(instagram.getImages().getThumbnail().getUrl()))
            return instagram.getImages().getThumbnail().getUrl();
        else if (starInfoListItem != null && !StringUtil.stringIsEmpty(starInfoListItem.getLogo_img()))
            return starInfoListItem.getLogo_img();
        else
            return "http://img.site.example/android_sys/app_launcher_logo.png";
    }

    /**
     * Returns the caption when the post exists, and an empty string for a null post. A post with a
     * null caption still passes null on.
     */
    private static String getShareContent(Instagram instagram) {

        if (instagram != null)
            return instagram.getText();
        else
            return "";
    }

    /**
     * Appends a fixed suffix to the star's name. A null star gives the suffix alone.
     */
    private static String getShareTitle(StarInfoListItem starInfoListItem) {
        if (starInfoListItem != null)
            return starInfoListItem.getName() + "发布Instagram动态";
        else
            return "发布Instagram动态";
    }


    /**
     * Holds the views of one feed row. convert sets every field from the row's baseViewHolder
     * rather than from the view passed to the constructor.
     */
    public static class ViewHolder extends BaseViewHolder {

        private ImageView ivAvatar;
        private ImageView ivCircle;
        private ImageView ivShare;
        private ImageView ivComment;
        private ImageView ivLike;

        private TextView tvName;
        private TextView tvContent;
        private TextView tvShareNum;
        private TextView tvCommentNum;
        private ImageView ivLink;
        private TextView tvLikeNum;
        private TextView tvTime;
        private TextView tvTimeDot;

        private ImageView ivVideo;
        private ImageView ivVideoDes;
        private RelativeLayout rlComment;
        private RelativeLayout rlShare;
        private RelativeLayout rlVideoContainer;
        private RelativeLayout rootView;
        private LinearLayout llContent;

        public RelativeLayout rlBottom;
        private RelativeLayout rlLike;
        private TranslateView translateView;


        public ViewHolder(View view) {
            super(view);
        }


    }
}
