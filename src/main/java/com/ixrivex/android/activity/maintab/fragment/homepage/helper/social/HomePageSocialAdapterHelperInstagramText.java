/*
 * Binds one social feed post that has text and optional translation to a list row, then wires the
 * row's click handlers. convert copies the adapter row's views into a local ViewHolder, and
 * convertDetail runs setData and then addListener. setData gets or creates a TranslateBean for the
 * item in the TranslateViewManager singleton, which is shared across rows. It then attaches a
 * listener that switches between original and translated text and posts each state change to the
 * manager's handler. After that it fills in the time, avatar, counters and like state, and adjusts
 * the layout for the `from` screen. addListener tags the text and translate views with a key built
 * from `from` and the item id, registers them with the same manager, and sets the row, share,
 * comment and like click handlers.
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

public class HomePageSocialAdapterHelperInstagramText {

    /**
     * A ViewHolder is built around a separately inflated layout, but every field it uses is then
     * overwritten with views from helper, so all later updates land on the adapter's own row.
     * isWWW is true when the layout position exceeds startNoReomm + 1; for example, with
     * startNoReomm 3, positions 5 and up give true.
     */
    public static void convert(Context context, BaseViewHolder helper, MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemTotal, String sp, int from, int startNoReomm) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_social_instagram_text, null));
        viewHolder.rootView = helper.getView(R.id.rl_root_view);
        viewHolder.tvTime = helper.getView(R.id.tv_publish_time);
        viewHolder.tvTimeDot = helper.getView(R.id.tv_publish_time_dot);
        // Both translate fields are read from the same R.id.translate view, so the two branches in
        // addListener register one and the same widget.
        viewHolder.translateView = helper.getView(R.id.translate);
        viewHolder.translateFormatView = helper.getView(R.id.translate);
        viewHolder.ivAvatar = helper.getView(R.id.iv_avatar_idol);
        viewHolder.tvName = helper.getView(R.id.tv_publish_idol_name);
        viewHolder.ivLink = helper.getView(R.id.iv_publish_link);
        viewHolder.tvContent = helper.getView(R.id.tv_publish_content);
        viewHolder.ivCircle = helper.getView(R.id.iv_circle);
        viewHolder.llContent = helper.getView(R.id.ll_content);
        viewHolder.rlBottom = helper.getView(R.id.rl_publish_state);
        viewHolder.rlShare = helper.getView(R.id.rl_publish_share);
        viewHolder.ivShare = helper.getView(R.id.iv_publish_share_num);
        viewHolder.tvShareNum = helper.getView(R.id.tv_publish_share_num);
        viewHolder.rlComment = helper.getView(R.id.rl_publish_com);
        viewHolder.ivComment = helper.getView(R.id.iv_publish_com_num);
        viewHolder.tvCommentNum = helper.getView(R.id.tv_publish_com_num);
        viewHolder.rlLike = helper.getView(R.id.rl_publish_like);
        viewHolder.ivLike = helper.getView(R.id.iv_publish_like_num);
        viewHolder.tvLikeNum = helper.getView(R.id.tv_publish_like_num);
        convertDetail(context, viewHolder, item, starInfoListItemTotal, sp, from, helper.getLayoutPosition() > (startNoReomm + 1));
    }

    /**
     * Runs setData before addListener, so text, counters and translate state are in place before
     * the views are tagged and registered with TranslateViewManager.
     */
    public static void convertDetail(Context context, ViewHolder viewHolder, MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemTotal, String sp, int from, boolean isWWW) {
        setData(context, viewHolder, item, sp, from, isWWW);
        addListener(context, viewHolder, item, starInfoListItemTotal, from);
    }

    private static void setData(Context context, ViewHolder viewHolder, MainFoundsocialDetailItem item, String sp, int from, boolean isWWW) {
        String time = item.getAdd_time();
        StarInfoListItem starInfoListItem = item.getStar();
        Instagram instagramNew = item.getData_ins_new();
        int share_num = item.getShare_num();
        int comment_num = item.getComment_num();
        int attitude = item.getAttitude();
        int isattituded = item.getIsattituded();
        TranslateBean translateBean = null;
        // Translation is set up when either the click switch or the press switch is 1. Otherwise
        // translateBean stays null and updateText shows the original post text.
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {
            // The bean is looked up by item id, so its translated or original state and any
            // fetched dest text survive rebinding. A missing bean is created in state TRANSLATE
            // with the post text, or an empty source when there is no post data.
            translateBean = TranslateViewManager.getInstance().findItem(item.get_id());
            if (translateBean == null) {
                Logs.i("setStarInfo findItem ==null");
                translateBean = new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, instagramNew != null ? instagramNew.getText() : "");
                TranslateViewManager.getInstance().addItem(translateBean);
            }
            // from is refreshed on every bind and written back with updateItem, so the manager
            // holds the value of the latest binding.
            translateBean.setFrom(from);
            TranslateViewManager.getInstance().updateItem(translateBean);
            Logs.i("setStarInfo translatebean ==" + translateBean);
            TranslateView translateView = viewHolder.translateView;
            translateView.initTransteViewState(translateBean);
            // The listener is replaced on each bind and captures this binding's item, from and
            // viewHolder; callbacks for the item update whichever row was bound last.
            translateView.setListener(new TranslateListener() {

                @Override
                public void translateViewClick(TranslateState state, String tag) {
                    Logs.i("setStarInfo translateViewClick tag==" + tag);
                    TranslateBean translateView = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + translateView);
                    translateView.setFrom(from);
                    int clickState = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    if (state == TranslateState.TRANSLATE_NEXT) {
                        clickState = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    }
                    int transState = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    if (translateView.getDest() != null && !TextUtils.isEmpty(translateView.getDest())) {
                        transState = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    }
                    IdolUtilstatistical.getInstance().socialTranslate(item, item.getStar(), from, clickState, transState);
                    // When the bean is not yet showing a translation, a cached dest switches the
                    // row to translated text at once, with no request, and broadcasts
                    // TRANSLATE_NEXT. Without dest, the bean is queued with TranslateUtil and this
                    // listener is passed as its callback.
                    if (translateView != null && translateView.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (translateView != null && translateView.getDest() != null && !TextUtils.isEmpty(translateView.getDest())) {
                            translateView.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translateView);
                            updateText(translateView, item, from, viewHolder);
                            // Every handler message in this file uses code 17400 and a Bundle with
                            // "from", "item", "translate" and "state", plus "response" in
                            // translateNext.
                            Message message = new Message();
                            message.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", translateView);
                            data.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            message.setData(data);
                            TranslateViewManager.handler.sendMessage(message);
                        } else {
                            TranslateUtil.getInstance().add(this, translateView);
                        }
                    } else {
                        if (translateView != null && translateView.getDest() != null && !TextUtils.isEmpty(translateView.getDest())) {
                            translateView.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translateView);
                            updateText(translateView, item, from, viewHolder);
                            Message message = new Message();
                            message.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", translateView);
                            data.putSerializable("state", TranslateState.TRANSLATE);
                            message.setData(data);
                            TranslateViewManager.handler.sendMessage(message);
                        } else {
                            translateView.setState(TranslateState.TRANSLATE);
                            TranslateViewManager.getInstance().updateItem(translateView);
                            updateText(translateView, item, from, viewHolder);
                            Message message = new Message();
                            message.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", translateView);
                            data.putSerializable("state", TranslateState.TRANSLATE_ON);
                            message.setData(data);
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

                @Override
                public void translateError(TranslateBean translate) {
                    Logs.i("setStarInfo translateError");
                    TranslateBean translateView = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo translateError translatebean==" + translateView);
                    translateView.setFrom(from);
                    translateView.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translateView);
                    updateText(translateView, item, from, viewHolder);
                    Message message = new Message();
                    message.what = 17400;
                    Bundle data = new Bundle();
                    data.putInt("from", from);
                    data.putParcelable("item", item);
                    data.putParcelable("translate", translateView);
                    data.putSerializable("state", TranslateState.TRANSLATE);
                    message.setData(data);
                    TranslateViewManager.handler.sendMessage(message);
                    UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");
                }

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
        // Runs whether or not translation is enabled; with a null bean it falls back to the post
        // text.
        updateText(translateBean, item, from, viewHolder);

        // The publish time string is formatted with sp through StringUtil.timeFormat.
        String timeFormat = StringUtil.timeFormat(time, sp);
        viewHolder.tvTime.setText(timeFormat);
        StringUtil.longToString(NumberTransformUtils.strToLong(time));
        GlideManager.loadCommonImg(IdolApplication.getContext(), starInfoListItem.getLogo_img(), viewHolder.ivAvatar);
        viewHolder.tvName.setText(starInfoListItem.getName());
        // Each counter shows a formatted number when it is above zero and its label string
        // otherwise. For example, share_num 0 shows the social_share text instead of "0".
        if (share_num > 0) {
            viewHolder.tvShareNum.setText(StringUtil.formatNum2(share_num));
        } else {
            viewHolder.tvShareNum.setText(context.getString(R.string.social_share));
        }
        if (comment_num > 0) {
            viewHolder.tvCommentNum.setText(StringUtil.formatNum2(comment_num));
        } else {
            viewHolder.tvCommentNum.setText(context.getString(R.string.social_comment));
        }
        if (attitude > 0) {
            viewHolder.tvLikeNum.setText(StringUtil.formatNum2(attitude));
        } else {
            viewHolder.tvLikeNum.setText(context.getString(R.string.social_praise));
        }

        // Value 1 shows the praised icon with the error text color, and 0 shows the plain icon in
        // dark gray. Any other value leaves the icon and color from the recycled row's previous
        // binding.
        if (isattituded == 1) {
            viewHolder.ivLike.setImageResource(R.drawable.ic_social_praised);
            viewHolder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.idol_error_text_color));
        } else if (isattituded == 0) {
            viewHolder.ivLike.setImageResource(R.drawable.ic_social_prais);
            viewHolder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }

        // from == 2 gives a compact variant: the bottom bar and circle are hidden, the background
        // is white and the content margins are zero. The time, dot and translate view visibility
        // are not touched in this branch.
        if (from == 2) {
            viewHolder.rlBottom.setVisibility(View.GONE);
            viewHolder.ivCircle.setVisibility(View.GONE);
            viewHolder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.white));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            viewHolder.llContent.setLayoutParams(params);
        } else {
            // The bottom bar and circle are set visible explicitly because a recycled row keeps
            // whatever visibility its previous binding left.
            viewHolder.ivCircle.setVisibility(View.VISIBLE);
            viewHolder.rlBottom.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            // The translate toggle and its separator dot follow the click switch alone; a press
            // switch of 1 by itself keeps them hidden.
            if (item.getTransla_click_switch() == 1) {
                viewHolder.tvTimeDot.setVisibility(View.VISIBLE);
                viewHolder.translateView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTimeDot.setVisibility(View.GONE);
                viewHolder.translateView.setVisibility(View.GONE);
            }
            viewHolder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.idol_normal_background_color));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Content gets a 10dp inset on the left, right and bottom, and no top margin.
            int margin = PublicMethod.dp2px(IdolApplication.getContext(), 10);
            params.setMargins(margin, 0, margin, margin);
            viewHolder.llContent.setLayoutParams(params);
        }
    }

    /**
     * Shows the bean's dest text when its state is TRANSLATE_NEXT and the post text otherwise;
     * null or empty content hides the view. Text of up to 140 characters is shown in full with
     * mentions linked, and so is longer text when from == 2. In any other case the text is cut to
     * 140 and the see_full_story string is appended. For example, a 200-character post with from 1
     * shows its first 140 characters plus that suffix.
     */
    private static void updateText(TranslateBean translateBean, MainFoundsocialDetailItem item, int from, ViewHolder viewHolder) {
        String content = null;
        if (translateBean != null && translateBean.getState() == TranslateState.TRANSLATE_NEXT) {
            content = translateBean.getDest();
        } else {
            if (item.getData_ins_new() != null) content = item.getData_ins_new().getText();
        }
        if (!TextUtils.isEmpty(content)) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            if (content.length() <= 140) {
                BrowserUtil.extractMentionToLinkInstagram(viewHolder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            } else if (from == 2) {
                BrowserUtil.extractMentionToLinkInstagram(viewHolder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            } else {
                content = StringUtil.cutLenWithoutFooter(content, 140);
                content += IdolApplication.getContext().getString(R.string.see_full_story);
                BrowserUtil.extractMentionToLinkInstagramSocial(viewHolder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            }
        } else {
            viewHolder.tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches tag the text and translate views with from + "_" + id, for example "1_abc" for
     * from 1 and id "abc", which is the tag translateViewClick later looks up. They then register
     * both views and bind the long-press menu.
     */
    private static void addListener(Context context, ViewHolder viewHolder, MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemTotal, int from) {
        String itemId = item.get_id();
        StarInfoListItem starInfoListItem = item.getStar();
        Instagram instagramNew = item.getData_ins_new();

        if (from != 2) {
            final TranslateView translateView = viewHolder.translateView;
            translateView.setTag(from + "_" + item.get_id());
            final TextView tvContent = viewHolder.tvContent;
            tvContent.setTag(from + "_" + item.get_id());
            TranslateViewManager.getInstance().addTranslate(translateView);
            TranslateViewManager.getInstance().addText(tvContent);
            TranslateViewManager.getInstance().bindLongClickPopupMenu(from, tvContent, item);
        } else {
            final TranslateView translateView = viewHolder.translateFormatView;
            translateView.setTag(from + "_" + item.get_id());
            final TextView tvContent = viewHolder.tvContent;
            tvContent.setTag(from + "_" + item.get_id());
            TranslateViewManager.getInstance().addTranslate(translateView);
            TranslateViewManager.getInstance().addText(tvContent);
            TranslateViewManager.getInstance().bindLongClickPopupMenu(from, tvContent, item);
        }
        // Row clicks do nothing when from == 2 or when there is no post data. Otherwise they open
        // the detail screen with the flag false, while the comment button opens it with true.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (from == 2) {
                    return;
                }
                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, false);
            }
        });

        // The title, description, image and URL are built by the helpers below and passed to the
        // share manager together with the item and from. Nothing is shared when there is no post
        // data.
        viewHolder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }
                String shareTitle = getShareTitle(starInfoListItem);
                String shareDes = getShareContent(instagramNew);
                String shareImg = getShareImage(starInfoListItem, instagramNew);
                String shareUrl = getShareUrl(item);
                ShareSdkManagerUtil.getInstance().startInitMobshareFeedTask(shareTitle, shareDes, shareImg, shareUrl, item, from);
            }
        });
        viewHolder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, true);
            }
        });

        // Liking is delegated with the icon and count views, so the helper can update them in
        // place. There is no post-data check on this path, unlike share and comment.
        viewHolder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomepagesocialAdapterHelperUtil.startNewIdolSocialFeedPraise(viewHolder.ivLike, viewHolder.tvLikeNum, starInfoListItemTotal, item, itemId, from);
            }
        });
    }

    /**
     * Uses the item's share URL unless StringUtil.stringIsEmpty reports it empty, in which case a
     * fixed default page is used.
     */
    private static String getShareUrl(MainFoundsocialDetailItem item) {
        return !StringUtil.stringIsEmpty(item.getShare_url()) ? item.getShare_url() : "http://www.example/app.html";
    }

    /**
     * The share image is chosen in order. First comes the thumbnail of the last mix_pics entry,
     * but only when the array has more than one element, so a single-element array is skipped.
     * Next come the images thumbnail, then the star logo, then a fixed default image. For example,
     * with 3 mix pics, entry index 2's thumbnail URL is used if it is non-empty.
     */
    private static String getShareImage(StarInfoListItem starInfoListItem, Instagram instagramNew) {
        return instagramNew != null
                && instagramNew.getMix_pics() != null
                && instagramNew.getMix_pics().length > 1
                && instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage() != null
                && instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage().getThumbnail() != null
                && !StringUtil.stringIsEmpty(instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage().getThumbnail().getUrl())
                ? instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage().getThumbnail().getUrl() : instagramNew != null
                && instagramNew.getImages() != null
                && instagramNew.getImages().getThumbnail() != null
                && !StringUtil.stringIsEmpty(instagramNew.getImages().getThumbnail().getUrl())
                ? instagramNew.getImages().getThumbnail().getUrl() : starInfoListItem != null && !StringUtil.stringIsEmpty(starInfoListItem.getLogo_img()) ? starInfoListItem.getLogo_img() : "http://img.example/android_sys/launcher_logo.png";
    }

    /**
     * Returns the post text, or an empty string when there is no post data; the text itself is
     * passed through as it is.
     */
    private static String getShareContent(Instagram instagramNew) {
        return instagramNew != null ? instagramNew.getText() : "";
    }

    /**
     * Appends a fixed suffix to the star's name, or returns the suffix alone when no star is
     * given.
     */
    private static String getShareTitle(StarInfoListItem starInfoListItem) {
        return starInfoListItem != null ? starInfoListItem.getName() + "发布Instagram动态": "发布Instagram动态";
    }

    /**
     * A plain container of row views whose fields are filled directly by convert. The itemView
     * handed to super is the separately inflated layout, not the adapter's row.
     */
    public static class ViewHolder extends BaseViewHolder {
        private RelativeLayout rootView;

        private TextView tvTime, tvTimeDot;
        private TranslateView translateView;
        private ImageView ivAvatar;
        private TextView tvName;
        private ImageView ivLink;
        private TextView tvContent;
        private ImageView ivCircle;
        private LinearLayout llContent;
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
        private TranslateView translateFormatView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
