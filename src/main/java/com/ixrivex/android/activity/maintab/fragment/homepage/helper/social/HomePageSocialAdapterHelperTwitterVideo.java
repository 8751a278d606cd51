/*
 * Binds one Twitter video post from the social feed into a recycled list row. convert gathers the
 * row's child views into a ViewHolder, then convertDetail runs setData (text, translation state,
 * counters, layout for the source), setImage (cover picture and play badge) and addListener (click
 * handlers) in that order. Translation state lives in the shared TranslateViewManager, keyed by
 * item id, so a bean created while binding is found again by the click and error callbacks and
 * survives rebinding. The from argument is threaded through every step, and the value 2 switches
 * to a compact layout without the action bar and with full-length text.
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
import com.ixrivex.android.apis.bean.twitter.Twitter;
import com.ixrivex.android.apis.bean.twitter.TwitterPicInfo;
import com.ixrivex.android.apis.bean.twitter.TwitterVideo;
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

/**
 * Stateless helper: every method is static, and all per-row state lives in the ViewHolder or the
 * TranslateViewManager singleton.
 */
public class HomePageSocialAdapterHelperTwitterVideo {

    /**
     * Called on each bind of a twitter-video row; helper is the adapter's holder for that row, and
     * headerCount is used only to compute isPastHeader.
     */
    public static void convert(final Context context, BaseViewHolder helper, final MainFoundsocialDetailItem item, final StarInfoListItem starInfoListItemTotal, String currentTimeString, final int from, int headerCount) {
        // The holder wraps a freshly inflated layout, but each field below is taken from helper,
        // so the views that get bound are those of the adapter's row.
        ViewHolder holder = new HomePageSocialAdapterHelperTwitterVideo.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_social_twitter_video, null));

        holder.rootView = helper.getView(R.id.rl_root_view);
        holder.tvTime = helper.getView(R.id.tv_publish_time);
        holder.tvTimeDot = helper.getView(R.id.tv_publish_time_dot);
        holder.translateView = helper.getView(R.id.translate);
        holder.ivAvatar = helper.getView(R.id.iv_avatar_idol);
        holder.tvName = helper.getView(R.id.tv_publish_idol_name);
        holder.ivLink = helper.getView(R.id.iv_publish_link);
        holder.tvContent = helper.getView(R.id.tv_publish_content);

        holder.ivCircle = helper.getView(R.id.iv_circle);
        holder.llContent = helper.getView(R.id.ll_content);


        holder.rlBottom = helper.getView(R.id.rl_publish_state);
        holder.rlShare = helper.getView(R.id.rl_publish_share);
        holder.ivShare = helper.getView(R.id.iv_publish_share_num);
        holder.tvShareNum = helper.getView(R.id.tv_publish_share_num);
        holder.rlComment = helper.getView(R.id.rl_publish_com);
        holder.ivComment = helper.getView(R.id.iv_publish_com_num);
        holder.tvCommentNum = helper.getView(R.id.tv_publish_com_num);
        holder.rlLike = helper.getView(R.id.rl_publish_like);
        holder.ivLike = helper.getView(R.id.iv_publish_like_num);
        holder.tvLikeNum = helper.getView(R.id.tv_publish_like_num);

        holder.rlVideoContainer = helper.getView(R.id.rl_publish_video);
        holder.ivVideo = helper.getView(R.id.iv_publish_video);
        holder.ivVideoDes = helper.getView(R.id.iv_publish_video_des);

        // isPastHeader is true once the layout position exceeds headerCount + 1; with headerCount
        // 1, position 3 gives true and position 2 gives false.
        HomePageSocialAdapterHelperTwitterVideo.convertDetail(context, holder, item, starInfoListItemTotal, currentTimeString, from, (helper.getLayoutPosition() > headerCount + 1));
    }

    /**
     * Public so that callers holding an already filled ViewHolder can bind without a
     * BaseViewHolder; the three steps touch separate views, except the translate view, which
     * setData initialises and addListener then tags and registers.
     */
    public static void convertDetail(final Context context, final HomePageSocialAdapterHelperTwitterVideo.ViewHolder holder, final MainFoundsocialDetailItem item, final StarInfoListItem starInfoListItemTotal, final String currentTimeString, final int from, boolean isPastHeader) {

        setData(context, holder, item, currentTimeString, from, isPastHeader);
        setImage(holder, item);
        addListener(context, holder, item, starInfoListItemTotal, from);
    }

    /**
     * Loads the first image's origin URL into ivVideo, then, when the tweet carries a video URL,
     * loads the video cover into the same view; the later load wins, so a video post shows its
     * cover rather than its first picture. A missing image or origin URL still calls the loader,
     * with a null URL instead of skipping the call.
     */
    private static void setImage(ViewHolder holder, MainFoundsocialDetailItem item) {
        Twitter twitter = item.getData_tw_new();
        if (twitter != null) {
            TwitterPicInfo[] images = twitter.getImages();
            if (images != null && images.length > 0) {
                if (images[0].getOrigin() == null || StringUtil.stringIsEmpty(images[0].getOrigin().getUrl())) {
                    GlideManager.loadCommonImg(IdolApplication.getContext(), null, holder.ivVideo);
                } else
                    GlideManager.loadCommonImg(IdolApplication.getContext(), images[0].getOrigin().getUrl(), holder.ivVideo);
            } else {
                GlideManager.loadCommonImg(IdolApplication.getContext(), null, holder.ivVideo);
            }

            TwitterVideo twitterVideoInfo = twitter.getVideo();
            if (twitterVideoInfo != null && !StringUtil.stringIsEmpty(twitterVideoInfo.getUrl())) {
                // The play badge follows the video URL alone: without one the badge is hidden and
                // ivVideo keeps whatever the image branch loaded.
                holder.ivVideoDes.setVisibility(View.VISIBLE);
                GlideManager.loadCommonImg(IdolApplication.getContext(), twitterVideoInfo.getCover(), holder.ivVideo);
            } else {
                Logs.d("twitterVideoInfo ==null");
                holder.ivVideoDes.setVisibility(View.GONE);
            }

        } else {
            // With no tweet nothing is loaded, so ivVideo and the badge keep their state from the
            // row's previous binding.
            Logs.d("twitter == null");
        }
    }

    private static void setData(final Context context, HomePageSocialAdapterHelperTwitterVideo.ViewHolder holder, final MainFoundsocialDetailItem item, String currentTimeString, final int from, boolean isPastHeader) {

        String add_time = item.getAdd_time();
        StarInfoListItem starInfoListItem = item.getStar();
        Twitter twitter = item.getData_tw_new();

        // Counts and the like flag are read once here and applied to the counter views further
        // down.
        int share_num = item.getShare_num();
        int comment_num = item.getComment_num();
        int attituded = item.getAttitude();
        int isattituded = item.getIsattituded();

        TranslateBean translateBeanNew = null;
        // Translation wiring only runs when the item enables the click switch or the press switch;
        // otherwise the translate view gets no new state or listener here, and updateText falls
        // back to the tweet text.
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {
            // The bean is looked up by item id, so a state chosen earlier, such as a translation
            // being shown, survives rebinding; a first bind registers a new bean in state
            // TRANSLATE holding the tweet text, or null text when the item has no tweet.
            TranslateBean translateBean = TranslateViewManager.getInstance().findItem(item.get_id());
            if (translateBean == null) {
                Logs.i("setStarInfo findItem ==null");
                translateBeanNew = new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, twitter != null ? twitter.getText() : null);
                TranslateViewManager.getInstance().addItem(translateBeanNew);

            } else
                translateBeanNew = translateBean;
            // from is refreshed on every bind because the same item id may now be bound from a
            // different source than when the bean was stored.
            translateBeanNew.setFrom(from);
            TranslateViewManager.getInstance().updateItem(translateBeanNew);
            Logs.i("setStarInfo translatebean ==" + translateBeanNew);
            TranslateView translateView = holder.translateView;
            translateView.initTransteViewState(translateBeanNew);
            // The listener is rebuilt on each bind and captures this item, from and holder; its
            // callbacks rewrite this holder's text and post messages with code 17400 to
            // TranslateViewManager.handler carrying from, item, the bean and the new state.
            translateView.setListener(new TranslateListener() {

                // tag is used as the bean key for findItem, so the bean is fetched fresh from the
                // manager and reflects any state stored since binding.
                @Override
                public void translateViewClick(TranslateState state, String tag) {

                    Logs.i("setStarInfo translateViewClick tag==" + tag);
                    TranslateBean translate = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + translate);
                    translate.setFrom(from);

                    // Statistics: a click in TRANSLATE_NEXT counts as a return-to-original click,
                    // and any other state as a translate click; the cache flag records whether a
                    // translated text was already stored.
                    int translateStatsClickState;
                    if (state == TranslateState.TRANSLATE) {
                        translateStatsClickState = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;

                    } else if (state == TranslateState.TRANSLATE_NEXT) {
                        translateStatsClickState = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    } else {
                        translateStatsClickState = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    }
                    int translateStatsCacheState;
                    if (translate.getDest() != null && !TextUtils.isEmpty(translate.getDest())) {
                        translateStatsCacheState = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    } else {
                        translateStatsCacheState = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    }
                    IdolUtilstatistical.getInstance().socialTranslate(item, item.getStar(), from, translateStatsClickState, translateStatsCacheState);

                    // From any state but TRANSLATE_NEXT, a stored translation is shown at once
                    // without a request; with none stored, TranslateUtil is given the bean
                    // together with this listener for the callbacks below.
                    if (translate != null && translate.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (translate.getDest() != null && !TextUtils.isEmpty(translate.getDest())) {
                            translate.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translate);
                            updateText(translate, item, from, holder);

                            Message message = new Message();
                            message.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", translate);
                            data.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            message.setData(data);
                            TranslateViewManager.handler.sendMessage(message);
                        } else {
                            TranslateUtil.getInstance().add(this, translate);
                        }

                    } else {
                        if (translate != null && translate.getDest() != null && !TextUtils.isEmpty(translate.getDest())) {
                            translate.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translate);
                            updateText(translate, item, from, holder);

                            Message message = new Message();
                            message.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", translate);
                            data.putSerializable("state", TranslateState.TRANSLATE);
                            message.setData(data);
                            TranslateViewManager.handler.sendMessage(message);
                        } else {
                            translate.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translate);
                            updateText(translate, item, from, holder);

                            Message message = new Message();
                            message.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", translate);
                            data.putSerializable("state", TranslateState.TRANSLATE_ON);
                            message.setData(data);
                            TranslateViewManager.handler.sendMessage(message);
                        }
                    }
                }

                // Only logs; this callback does not change the row's text.
                @Override
                public void translate(TranslateBean translate) {
                    Logs.i("setStarInfo translate translate==" + translate);
                }

                // Posts TRANSLATE_ON with the bean but does not call updateText, so this row's
                // text is left to the message's handler.
                @Override
                public void translateOn(TranslateBean translate) {
                    Logs.i("setStarInfo translateOn translate==" + translate);
                    Message message = new Message();
                    message.what = 17400;
                    Bundle data = new Bundle();
                    data.putInt("from", from);
                    data.putParcelable("item", item);
                    data.putParcelable("translate", translate);
                    data.putSerializable("state", TranslateState.TRANSLATE_ON);
                    message.setData(data);
                    TranslateViewManager.handler.sendMessage(message);


                }

                @Override
                public void translateCancel(TranslateBean translate) {
                    Logs.i("setStarInfo translateCancel translate==" + translate);
                }

                // A failed request resets the bean found by this item's id to TRANSLATE, redraws
                // the original text, posts that state and shows a failure toast.
                @Override
                public void translateError(TranslateBean translate) {
                    Logs.i("setStarInfo translateError");
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());

                    Logs.i("setStarInfo translateError translatebean==" + translatebean);

                    translatebean.setFrom(from);
                    translatebean.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translatebean);
                    updateText(translatebean, item, from, holder);

                    Message message = new Message();
                    message.what = 17400;
                    Bundle data = new Bundle();
                    data.putInt("from", from);
                    data.putParcelable("item", item);
                    data.putParcelable("translate", translatebean);
                    data.putSerializable("state", TranslateState.TRANSLATE);
                    message.setData(data);
                    TranslateViewManager.handler.sendMessage(message);
                    UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");
                }

                // The fetched response travels in the message alongside the bean; this row's text
                // is not redrawn here.
                @Override
                public void translateNext(TranslateBean translate, IdolTranslate response) {
                    Logs.i("setStarInfo translateNext translate==" + translate);
                    Logs.i("setStarInfo translateNext response==" + response);
                    Message message = new Message();
                    message.what = 17400;
                    Bundle data = new Bundle();
                    data.putInt("from", from);
                    data.putParcelable("item", item);
                    data.putParcelable("translate", translate);
                    data.putParcelable("response", response);
                    data.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                    message.setData(data);
                    TranslateViewManager.handler.sendMessage(message);

                }
            });
        }


        // Runs on every bind; translateBeanNew is still null when both switches are off, and in
        // that case the tweet text is shown.
        updateText(translateBeanNew, item, from, holder);
        // currentTimeString is replaced by the publish time formatted from add_time and the
        // incoming string; only the formatted result is displayed.
        currentTimeString = StringUtil.timeFormat(add_time, currentTimeString);

        holder.tvTime.setText(currentTimeString);
        long timestamp = NumberTransformUtils.strToLong(add_time);
        String datatime = StringUtil.longToString(timestamp);

        // getStar is read without a null check, so every item passed in must carry a star.
        GlideManager.loadCommonImg(IdolApplication.getContext(), starInfoListItem.getLogo_img(), holder.ivAvatar);
        holder.tvName.setText(starInfoListItem.getName());
        // Each counter shows its formatted number when positive and a label string otherwise; for
        // example, share_num 0 shows the social_share label, while share_num 1200 shows
        // StringUtil.formatNum2(1200).
        if (share_num > 0)
            holder.tvShareNum.setText(StringUtil.formatNum2(share_num));
        else
            holder.tvShareNum.setText(context.getString(R.string.social_share));
        if (comment_num > 0)
            holder.tvCommentNum.setText(StringUtil.formatNum2(comment_num));
        else
            holder.tvCommentNum.setText(context.getString(R.string.social_comment));
        if (attituded > 0)
            holder.tvLikeNum.setText(StringUtil.formatNum2(attituded));
        else
            holder.tvLikeNum.setText(context.getString(R.string.social_praise));

        // isattituded 1 sets the liked icon and the error-text color, and 0 sets the plain icon
        // and dark gray; any other value leaves both as the recycled row had them.
        if (isattituded == 1) {
            holder.ivLike.setImageResource(R.drawable.ic_social_praised);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.idol_error_text_color));
        } else if (isattituded == 0) {
            holder.ivLike.setImageResource(R.drawable.ic_social_prais);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }

        // Source 2 drops the action bar and the timeline dot and uses a white background with zero
        // margins; every other source gets the normal background and 10 dp side and bottom
        // margins.
        if (from == 2) {
            holder.rlBottom.setVisibility(View.GONE);
            holder.ivCircle.setVisibility(View.GONE);
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.white));
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(0, 0, 0, 0);
            holder.llContent.setLayoutParams(contentParams);
        } else {
            holder.ivCircle.setVisibility(View.VISIBLE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);

            // The time dot and the translate button appear together and depend on the click switch
            // only, even when the press switch enabled translation above.
            if (item.getTransla_click_switch() == 1) {
                holder.tvTimeDot.setVisibility(View.VISIBLE);
                holder.translateView.setVisibility(View.VISIBLE);
            } else {
                holder.tvTimeDot.setVisibility(View.GONE);
                holder.translateView.setVisibility(View.GONE);
            }
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.idol_normal_background_color));
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = PublicMethod.dp2px(IdolApplication.getContext(), 10);
            contentParams.setMargins(margin, 0, margin, margin);
            holder.llContent.setLayoutParams(contentParams);
        }

    }

    /**
     * Shows the stored translation when the bean is in TRANSLATE_NEXT and the tweet text
     * otherwise; empty or missing text hides the content view.
     */
    private static void updateText(TranslateBean translate, MainFoundsocialDetailItem item, int from, ViewHolder holder) {
        String content = null;
        if (translate != null && translate.getState() == TranslateState.TRANSLATE_NEXT)
            content = translate.getDest();
        else if (item.getData_tw_new() != null)
            content = item.getData_tw_new().getText();

        if (!TextUtils.isEmpty(content)) {
            holder.tvContent.setVisibility(View.VISIBLE);
            // Text of up to 140 characters is shown whole, with mentions linked in vivid orange;
            // longer text is shown whole only for source 2.
            if (content.length() <= 140) {
                BrowserUtil.extractMentionToLinkTwitter(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            } else {
                if (from == 2)
                    BrowserUtil.extractMentionToLinkTwitter(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                else {
                    // Elsewhere, long text is cut to 140 characters by cutLenWithoutFooter and the
                    // see_full_story string is appended before the social link variant runs; for a
                    // 200-character tweet the view gets the cut text plus that footer.
                    String onlyContent = StringUtil.cutLenWithoutFooter(content, 140);
                    String footer = IdolApplication.getContext().getString(R.string.see_full_story);
                    onlyContent = onlyContent + footer;
                    BrowserUtil.extractMentionToLinkTwitterSocial(holder.tvContent, onlyContent, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }
            }

        } else
            holder.tvContent.setVisibility(View.GONE);
    }


    /**
     * Registers the row's views with the translate manager and sets the click handlers; each
     * handler captures this bind's item, so a recycled row acts on its latest item.
     */
    private static void addListener(final Context context, final ViewHolder holder, final MainFoundsocialDetailItem item, final StarInfoListItem starInfoListItemTotal, final int from) {

        final String dataId = item.get_id();
        final StarInfoListItem starInfoListItem = item.getStar();
        final Twitter twitter = item.getData_tw_new();

        // Tags join from and the item id, so from 1 with id "abc" gives "1_abc", and the same post
        // shown from two sources carries distinct tags.
        holder.translateView.setTag(from + "_" + item.get_id());
        holder.tvContent.setTag(from + "_" + item.get_id());
        TranslateViewManager.getInstance().addTranslate(holder.translateView);
        TranslateViewManager.getInstance().addText(holder.tvContent);

        // A long press on the content opens the manager's popup menu for this item.
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, holder.tvContent, item);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For source 2 the row click does nothing; elsewhere it opens the detail screen
                // with false, while the comment button passes true.
                if (from == 2)
                    return;
                if (twitter == null) {
                    Logs.d("twitter == null");
                    return;
                }

                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, false);
            }
        });
        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twitter == null) {
                    Logs.d("twitter == null");
                    return;
                }
                // The share payload takes its title from the star name and its text from the
                // tweet, and its image and link come from the helpers below, each with its own
                // fallback.
                String title = HomePageSocialAdapterHelperTwitterVideo.getShareTitle(starInfoListItem);
                String content = HomePageSocialAdapterHelperTwitterVideo.getShareContent(twitter);
                String imageUrl = HomePageSocialAdapterHelperTwitterVideo.getShareImage(starInfoListItem, twitter);
                String url = HomePageSocialAdapterHelperTwitterVideo.getShareUrl(item);
                ShareSdkManagerUtil.getInstance().startInitMobshareFeedTask(title, content, imageUrl, url, item, from);
            }
        });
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
        holder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the like icon and counter views along with both star items, the item, its
                // id and from.
                HomepagesocialAdapterHelperUtil.startNewIdolSocialFeedPraise(holder.ivLike, holder.tvLikeNum, starInfoListItemTotal, item, dataId, from);
            }
        });
        holder.rlVideoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first: when offline, a toast is shown and nothing else
                // is checked.
                if (NetworkUtil.checkNet(context)) {

                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    return;
                }
                if (twitter == null) {
                    Logs.d("twitter == null");
                    return;
                }

                TwitterVideo twitterVideoInfo = twitter.getVideo();
                String content = twitter.getText();
                // Without a non-empty video URL the click is ignored, matching setImage hiding the
                // play badge in that case.
                if (twitterVideoInfo != null && !StringUtil.stringIsEmpty(twitterVideoInfo.getUrl())) {
                } else {
                    Logs.d("twitterVideoInfo == null");
                    return;
                }
                String videoPath = twitterVideoInfo.getUrl();
                int playerType = 0;
                // player type: 7 from an idol's own feed, 6 otherwise
                if (from == 2) {
                    playerType = 7;
                } else
                    playerType = 6;
                // The player receives the video URL, the tweet text, the player type, the star and
                // the post id.
                JumpUtil.jump2IdolPlayerActivityFromFeed(context, videoPath, content, playerType, starInfoListItem, dataId);
            }
        });
    }

    /**
     * Falls back to a fixed share page when the item has no share_url.
     */
    private static String getShareUrl(MainFoundsocialDetailItem item) {
        String url = "http://share.example/app.html";
        if (!StringUtil.stringIsEmpty(item.getShare_url()))
            url = item.getShare_url();
        return url;
    }


    /**
     * Prefers the thumbnail of the last image, not the first one the row shows; with three images,
     * index 2 is used. Without that thumbnail URL it uses the star logo, then a fixed launcher
     * logo.
     */
    private static String getShareImage(StarInfoListItem starInfoListItem, Twitter twitter) {
        String imageUrl = "http://img.example/android_sys/launcher_logo.png";
        if (twitter != null && twitter.getImages() != null && twitter.getImages().length > 0 && twitter.getImages()[twitter.getImages().length - 1].getThumbnail() != null && !StringUtil.stringIsEmpty(twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl()))
            imageUrl = twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl();
        else if (starInfoListItem != null && !StringUtil.stringIsEmpty(starInfoListItem.getLogo_img()))
            imageUrl = starInfoListItem.getLogo_img();
        return imageUrl;
    }

    /**
     * Returns the empty string only when twitter is null; a tweet with null text yields null.
     */
    private static String getShareContent(Twitter twitter) {
        String content = "";
        if (twitter != null) {
            content = twitter.getText();
        }
        return content;
    }

    /**
     * Appends a fixed suffix to the star's name; with a null star the suffix alone is the title.
     */
    private static String getShareTitle(StarInfoListItem starInfoListItem) {
        String title = "发布Twitter动态";
        if (starInfoListItem != null) {
            title = starInfoListItem.getName() + title;
        }
        return title;
    }

    /**
     * The fields are private, but the outer class's static methods assign them directly, which
     * Java allows for a nested class.
     */
    public static class ViewHolder extends BaseViewHolder {
        private RelativeLayout rootView;//根视图
        private TextView tvTime;//发布时间
        private TextView tvTimeDot;//分割点
        private TranslateView translateView;//翻译按钮
        private ImageView ivAvatar;//偶像头像
        private TextView tvName;//偶像名字
        private ImageView ivLink;
        private TextView tvContent;//发布的动态详情内容
        private ImageView ivCircle;//头像底部小点
        private LinearLayout llContent;//内容
        /**
         * Action bar holding share, comment and like; it is hidden together with ivCircle for
         * source 2.
         */
        private RelativeLayout rlBottom;
        private RelativeLayout rlShare;//分享按钮
        private ImageView ivShare;//分享图标
        private TextView tvShareNum;//分享计数
        private RelativeLayout rlComment;//评论按钮
        private ImageView ivComment;//评论图标
        private TextView tvCommentNum;//评论计数
        private RelativeLayout rlLike;//点赞按钮
        private ImageView ivLike;//点赞图标
        private TextView tvLikeNum;//点赞计数

        private RelativeLayout rlVideoContainer;//推特视频模块
        private ImageView ivVideo;//推特视频截图
        private ImageView ivVideoDes;//推特视频播放按钮


        public ViewHolder(View view) {
            super(view);
        }


    }
}
