/*
 * Binds one Instagram photo post from the social feed into a recycler row. convert copies the
 * row's views into a ViewHolder, and convertDetail then fills it in three steps: text and counts,
 * then the sized photo, then click handlers. Translation state for each post lives in the shared
 * TranslateViewManager, keyed by the post id. Each translation state change on click, error or
 * result is posted as a message to that manager's handler, and some of those changes are also
 * applied directly to the row's text. The from value changes layout and behaviour throughout: with
 * from equal to 2 the row hides its action bar, drops its margins, shows long text in full and
 * ignores taps on the row itself.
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
import com.ixrivex.android.apis.bean.instagram.Instagram;
import com.ixrivex.android.apis.bean.instagram.InstagramPicInfo;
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

/**
 * Holds only static methods and no instance state; everything that is kept per row sits in the
 * ViewHolder or in TranslateViewManager.
 */
public class HomePageSocialAdapterHelperInstagramPhoto {

    /**
     * Entry point from the adapter. Every view field is taken from the recycled row through
     * helper, so all writes land on the row that helper wraps rather than on the holder's own
     * freshly inflated itemView.
     */
    public static void convert(Context context, BaseViewHolder helper, final MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemTotal, String device_id, int from, int homepageBannerPage) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_social_instagram_photo, null));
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


        holder.photoContainer = helper.getView(R.id.rl_publish_photo);
        holder.ivPhotoType33 = helper.getView(R.id.iv_publish_photo_type_3_3);
        holder.ivPhotoType33Gif = helper.getView(R.id.iv_idol_publish_photo_type_3_3_gif);
        int position = helper.getLayoutPosition();
        // With homepageBannerPage equal to 2, positions 0 to 3 give false and positions 4 onward
        // give true.
        boolean isNotTop = position > homepageBannerPage + 1;

        convertDetail(
                context,
                holder,
                item,
                starInfoListItemTotal,
                device_id,
                from,
                isNotTop);

    }


    /**
     * Public so a caller that already holds a filled ViewHolder can skip convert. Runs setData,
     * setImage and addListener in that order on the same holder.
     */
    public static void convertDetail(final Context context, final ViewHolder holder, final MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemTotal, String device_id, int from, boolean isNotTop) {

        setData(context, holder, item, device_id, from, isNotTop);
        setImage(holder, item);
        addListener(context, holder, item, starInfoListItemTotal, from);

    }

    /**
     * Fills the time, avatar, name, counts, like state and layout, and sets up translation. A
     * TranslateBean is looked up or created only when the post has its click or press translation
     * switch set to 1; otherwise translatebean stays null and updateText shows the original text.
     */
    private static void setData(final Context context, final ViewHolder holder, final MainFoundsocialDetailItem item, String device_id, final int from, boolean isShowBottom) {

        final String addtime = item.getAdd_time();
        final StarInfoListItem star = item.getStar();
        final Instagram instagramNew = item.getData_ins_new();
        int share = item.getShare_num();
        int commet = item.getComment_num();
        int attitude = item.getAttitude();
        int isattitude = item.getIsattituded();


        TranslateBean translatebean = null;
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {
            translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
            if (translatebean == null) {
                Logs.i("setStarInfo findItem ==null");
                // A new bean starts in the TRANSLATE state with the post's original text, or none
                // when the item has no Instagram data.
                translatebean = new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, instagramNew != null ? instagramNew.getText() : null);
                // Registering the new bean lets later binds of the same post, and the listener
                // callbacks below, find it again by id, so translation state survives view
                // recycling.
                TranslateViewManager.getInstance().addItem(translatebean);
            }
            translatebean.setFrom(from);//TODO 必须要设置
            // from is overwritten on every bind, then updateItem stores the bean back so the
            // manager holds the current value.
            TranslateViewManager.getInstance().updateItem(translatebean);
            Logs.i("setStarInfo translatebean ==" + translatebean);
            final TranslateView translateView = holder.translateView;
            // The button starts from the stored state, so a post already showing its translation
            // keeps that state when its row is rebound.
            translateView.initTransteViewState(translatebean);
            // Each callback captures this bind's holder, item and from, and acts on the row it was
            // created for.
            translateView.setListener(new TranslateListener() {
                @Override
                public void translateViewClick(TranslateState state, String tag) {
                    Logs.i("setStarInfo translateViewClick tag==" + tag);
                    // Looks the bean up by the tag the view reports rather than reusing the one
                    // captured above, so it acts on the manager's current copy.
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + translatebean);
                    translatebean.setFrom(from);
                    // For statistics, a click while the translation is shown counts as a switch
                    // back to the original, and any other click counts as a translate click. The
                    // cache flag records whether translated text already exists.
                    int type = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    if (state == TranslateState.TRANSLATE_NEXT) {
                        type = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    }

                    int isNeedHttp = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                        isNeedHttp = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    }

                    IdolUtilstatistical.getInstance().socialTranslate(item, item.getStar(), from, type, isNeedHttp);

                    // Three cases follow. If the post is not yet translated and a result is
                    // cached, it switches to TRANSLATE_NEXT and shows that text at once. If
                    // nothing is cached, a request is queued. If the translation is already shown,
                    // it goes back to TRANSLATE and shows the original text.
                    if (translatebean != null && translatebean.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                            translatebean.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            updateText(translatebean, item, from, holder);

                            // Each branch posts the same message shape to the manager's handler:
                            // from, the item, the bean and the new state.
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle data = new Bundle();
                            data.putInt("from", from);
                            data.putParcelable("item", item);
                            data.putParcelable("translate", translatebean);
                            data.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            msg.setData(data);
                            TranslateViewManager.handler.sendMessage(msg);
                        } else {
                            // Passes this listener, so the request's result can come back through
                            // these callbacks.
                            TranslateUtil.getInstance().add(this, translatebean);
                        }
                    } else if (translatebean != null && translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                        translatebean.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translatebean);
                        updateText(translatebean, item, from, holder);

                        Message msg = new Message();
                        msg.what = 17400;
                        Bundle data = new Bundle();
                        data.putInt("from", from);
                        data.putParcelable("item", item);
                        data.putParcelable("translate", translatebean);
                        data.putSerializable("state", TranslateState.TRANSLATE);
                        msg.setData(data);
                        TranslateViewManager.handler.sendMessage(msg);
                    } else {
                        translatebean.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translatebean);
                        updateText(translatebean, item, from, holder);

                        Message msg = new Message();
                        msg.what = 17400;
                        Bundle data = new Bundle();
                        data.putInt("from", from);
                        data.putParcelable("item", item);
                        data.putParcelable("translate", translatebean);
                        data.putSerializable("state", TranslateState.TRANSLATE_ON);
                        msg.setData(data);
                        TranslateViewManager.handler.sendMessage(msg);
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
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo translateError translatebean==" + translatebean);
                    translatebean.setFrom(from);
                    translatebean.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translatebean);
                    updateText(translatebean, item, from, holder);

                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle data = new Bundle();
                    data.putInt("from", from);
                    data.putParcelable("item", item);
                    data.putParcelable("translate", translatebean);
                    data.putSerializable("state", TranslateState.TRANSLATE);
                    msg.setData(data);
                    TranslateViewManager.handler.sendMessage(msg);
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

        // Runs whether or not translation is enabled; a null bean makes updateText show the
        // original post text.
        updateText(translatebean, item, from, holder);

        // The shown time is formatted from the raw add_time string together with device_id.
        String time = StringUtil.timeFormat(addtime, device_id);
        holder.tvTime.setText(time);
        long milliseconds = NumberTransformUtils.strToLong(addtime);
        StringUtil.longToString(milliseconds);
        //下载头像
        GlideManager.loadCommonImg(IdolApplication.getContext(), star.getLogo_img(), holder.ivAvatar);
        holder.tvName.setText(star.getName());

        // Zero or negative counts show a label instead of a number. For example, 0 shares shows
        // the share label, while 12 shows formatNum2's form of 12. Comments and likes follow the
        // same rule.
        if (share > 0) {
            holder.tvShareNum.setText(StringUtil.formatNum2(share));
        } else {
            holder.tvShareNum.setText(context.getString(R.string.social_share));
        }
        if (commet > 0) {
            holder.tvCommentNum.setText(StringUtil.formatNum2(commet));
        } else {
            holder.tvCommentNum.setText(context.getString(R.string.social_comment));
        }
        if (attitude > 0) {
            holder.tvLikeNum.setText(StringUtil.formatNum2(attitude));
        } else {
            holder.tvLikeNum.setText(context.getString(R.string.social_praise));
        }
        //点赞区分
        if (isattitude == 1) {
            holder.ivLike.setImageResource(R.drawable.ic_social_praised);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.idol_error_text_color));
        } else if (isattitude == 0) {
            holder.ivLike.setImageResource(R.drawable.ic_social_prais);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }

        // from 2 gives a flat layout: no action bar or circle, a white background and zero content
        // margins. Other values show the action bar and time, and set 10dp content margins on the
        // left, right and bottom. They also show the translate button and its dot only when the
        // click switch is 1.
        if (from == 2) {
            holder.rlBottom.setVisibility(View.GONE);
            holder.ivCircle.setVisibility(View.GONE);
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.white));
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, 0);
            holder.llContent.setLayoutParams(param);
        } else {
            holder.ivCircle.setVisibility(View.VISIBLE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);

            if (item.getTransla_click_switch() == 1) {
                holder.tvTimeDot.setVisibility(View.VISIBLE);
                holder.translateView.setVisibility(View.VISIBLE);
            } else {
                holder.tvTimeDot.setVisibility(View.GONE);
                holder.translateView.setVisibility(View.GONE);
            }
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.idol_normal_background_color));
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int padding = PublicMethod.dp2px(IdolApplication.getContext(), 10);
            param.setMargins(padding, 0, padding, padding);
            holder.llContent.setLayoutParams(param);
        }
    }

    /**
     * Uses the translated text only when the bean is in TRANSLATE_NEXT. In any other case,
     * including a null bean, it uses the post's original text. It hides the view when the chosen
     * text is null or empty.
     */
    private static void updateText(TranslateBean translatebean, MainFoundsocialDetailItem item, int from, ViewHolder holder) {
        String content = null;
        if (translatebean != null && translatebean.getState() == TranslateState.TRANSLATE_NEXT) {
            content = translatebean.getDest();
        } else {
            if (item.getData_ins_new() != null) {
                content = item.getData_ins_new().getText();
            }
        }
        if (!TextUtils.isEmpty(content)) {
            holder.tvContent.setVisibility(View.VISIBLE);
            // Text of up to 140 characters is shown in full. Longer text is also shown in full for
            // from 2. Elsewhere it goes through cutLenWithoutFooter with limit 140, gets the
            // see-full-story string appended, and uses the Social link helper. For example, 200
            // characters with from 1 become the shortened text plus that suffix.
            if (content.length() <= 140) {
                BrowserUtil.extractMentionToLinkInstagram(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            } else {
                if (from == 2) {
                    BrowserUtil.extractMentionToLinkInstagram(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                } else {
                    content = StringUtil.cutLenWithoutFooter(content, 140) + IdolApplication.getContext().getString(R.string.see_full_story);
                    BrowserUtil.extractMentionToLinkInstagramSocial(holder.tvContent, content, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }
            }
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the photo view from the thumbnail's reported width and height, then loads the
     * thumbnail URL at that size. A post without Instagram data leaves the photo views untouched
     * apart from a log line.
     */
    private static void setImage(ViewHolder holder, MainFoundsocialDetailItem item) {
        final Instagram instagramNew = item.getData_ins_new();
        if (instagramNew != null) {
            InstagramPicInfo instagramPicInfo = instagramNew.getImages();
            // If the images, thumbnail or URL are missing, it shows the default loading drawable
            // and hides the GIF badge, then returns before any size is computed.
            if (instagramPicInfo == null || instagramPicInfo.getThumbnail() == null || StringUtil.stringIsEmpty(instagramPicInfo.getThumbnail().getUrl())) {
                Logs.d("instagramPicInfo == null");
                holder.ivPhotoType33Gif.setVisibility(View.GONE);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.ivPhotoType33), R.drawable.idol_photo_loading_default_black60);
                return;
            }
            String url = (instagramPicInfo.getThumbnail().getUrl());

            // Only the exact suffixes gif and GIF show the badge; a mixed-case suffix such as Gif
            // does not.
            if (url.endsWith("gif") || url.endsWith("GIF")) {
                holder.ivPhotoType33Gif.setVisibility(View.VISIBLE);
            } else {
                holder.ivPhotoType33Gif.setVisibility(View.GONE);
            }

            int width = instagramPicInfo.getThumbnail() == null ? 0 : instagramPicInfo.getThumbnail().getWidth();
            int height = instagramPicInfo.getThumbnail() == null ? 0 : instagramPicInfo.getThumbnail().getHeight();
            ImageView ivPhotoType33 = holder.ivPhotoType33;
            Logs.i("debug img 图宽：" + width);
            Logs.i("debug img 图高：" + height);
            double aspectRatio = 1.6;
            int ivWidth = 0;
            int ivHeight = 0;
            // There are four cases. Landscape wider than 5.4 to 1 gets a fixed 64dp height. Other
            // landscape images keep their ratio, scaled to the screen width minus 30dp. Portrait
            // images are 170dp wide with height capped at 1.6 times the width. Square images,
            // including 0 by 0, are 200dp each way.
            if (width > height) {
                // A zero height makes this double division infinite, so the image takes the
                // fixed-height branch and never reaches the integer division below.
                if ((double) width / height > 5.4) {//套餐图，定高为多少dp
                    ivHeight = PublicMethod.dp2px(IdolApplication.getContext(), 64);
                    ivWidth = PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 32);
                } else {
                    // Example: take a 1080px screen where 30dp and 32dp convert to 90 and 96px. A
                    // 1000x500 thumbnail has ratio 2, so height is 500 * (1080 - 90) / 1000 = 495
                    // and width is 1080 - 96 = 984. The integer arithmetic truncates.
                    ivHeight = height * (PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 30))
                            / width;
                    ivWidth = PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 32);
                }
            } else if (width < height) {
                // A zero width also makes this ratio infinite and takes the capped branch.
                // Example, with 170dp as 510px: 600x1200 has ratio 2, so height is 510 * 1.6 =
                // 816. 600x800 has ratio 1.33, so height is 800 * 510 / 600 = 680.
                if ((double) height / width > aspectRatio) {
                    ivWidth = PublicMethod.dp2px(IdolApplication.getContext(), 170);
                    ivHeight = (int) (ivWidth * aspectRatio);
                } else {
                    ivWidth = PublicMethod.dp2px(IdolApplication.getContext(), 170);
                    ivHeight = height * ivWidth / width;
                }
            } else {
                ivHeight = PublicMethod.dp2px(IdolApplication.getContext(), 200);
                ivWidth = ivHeight;
                Logs.i("debug img : 正方形图");
            }
            Logs.i("最终宽高：" + ivWidth + ":" + ivHeight);
            // CENTER_CROP fills the computed box and crops whatever does not fit its ratio, as
            // happens in the capped portrait and fixed-height landscape cases.
            ivPhotoType33.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideManager.loadImgOverride(IdolApplication.getContext(), url, ivPhotoType33, ivWidth, ivHeight);
        } else {
            Logs.d("instagramNew == null");
        }
    }


    /**
     * Tags the translate view and the text view with from, an underscore and the post id, for
     * example 1_abc. It registers both views with TranslateViewManager and then attaches click
     * handlers. Row taps and comment taps do nothing for a post without Instagram data, and
     * neither do share taps.
     */
    private static void addListener(final Context context, final ViewHolder holder, final MainFoundsocialDetailItem item, final StarInfoListItem starInfoListItemTotal, int from) {
        final String id = item.get_id();
        final StarInfoListItem starInfoListItem = item.getStar();
        final Instagram instagramNew = item.getData_ins_new();

        TranslateView translateView = holder.translateView;
        translateView.setTag(from + "_" + item.get_id());

        TextView textView = holder.tvContent;
        textView.setTag(from + "_" + item.get_id());

        TranslateViewManager.getInstance().addTranslate(translateView);
        TranslateViewManager.getInstance().addText(textView);

        // Hands the text view, together with from and the item, to the manager's long-click popup
        // binding.
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, textView, item);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With from 2, tapping the row as a whole does nothing.
                if (from == 2) {
                    return;
                }
                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }
                // The row tap opens the post detail with the flag false, while the comment tap
                // below passes true.
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, false);
            }
        });
        //分享按钮
        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }

                // Each share field falls back in its own way through the helpers below; the share
                // task also receives the item and from.
                String shareTitle = getShareTitle(starInfoListItem);
                String shareContent = getShareContent(instagramNew);
                String shareImage = getShareImage(starInfoListItem, instagramNew);
                String shareUrl = getShareUrl(item);

                ShareSdkManagerUtil.getInstance().startInitMobshareFeedTask(shareTitle, shareContent, shareImage, shareUrl, item, from);
            }

        });

        //评论
        holder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instagramNew == null) {
                    Logs.d("instagramNew == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item, true);
            }
        });

        //点赞按钮
        holder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the like icon and count views along with the outer star info, the item,
                // the post id and from.
                HomepagesocialAdapterHelperUtil.startNewIdolSocialFeedPraise(holder.ivLike, holder.tvLikeNum, starInfoListItemTotal, item, id, from);
            }
        });

        holder.photoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery only when the whole chain down to the origin URL exists. The
                // tap uses the origin image, while the row itself shows the thumbnail.
                if (instagramNew != null && instagramNew.getImages() != null && instagramNew.getImages().getOrigin() != null && instagramNew.getImages().getOrigin().getUrl() != null) {
                    JumpUtil.jumpToImageGallerysingle("", instagramNew.getImages().getOrigin().getUrl());
                }
            }
        });
    }

    /**
     * Uses the post's share URL when it is not empty, otherwise a fixed default page.
     */
    private static String getShareUrl(MainFoundsocialDetailItem item) {
        return !StringUtil.stringIsEmpty(item.getShare_url()) ? item.getShare_url() : "http://share.example/app.html";
    }

    /**
     * Picks the share image in order: the thumbnail of the last mix picture when there are at
     * least two, then the post thumbnail, then the star logo, then a fixed default image. With
     * three mix pictures the one at index 2 is used; with exactly one, that list is skipped.
     */
    private static String getShareImage(StarInfoListItem starInfoListItem, Instagram instagramNew) {
        return instagramNew != null && instagramNew.getMix_pics() != null && instagramNew.getMix_pics().length > 1
                && instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage() != null
                && instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage().getThumbnail() != null
                && !StringUtil.stringIsEmpty(instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage().getThumbnail().getUrl())
                ? instagramNew.getMix_pics()[instagramNew.getMix_pics().length - 1].getImage().getThumbnail().getUrl()
                : instagramNew != null && instagramNew.getImages() != null && instagramNew.getImages().getThumbnail() != null && !StringUtil.stringIsEmpty(instagramNew.getImages().getThumbnail().getUrl())
                ? instagramNew.getImages().getThumbnail().getUrl() : (starInfoListItem != null && !StringUtil.stringIsEmpty(starInfoListItem.getLogo_img()) ? starInfoListItem.getLogo_img() : "http://img.share.example/android_sys/launcher_logo.png");
    }

    /**
     * Returns an empty string when there is no Instagram data; otherwise the text as stored, which
     * may itself be null or empty.
     */
    private static String getShareContent(Instagram instagramNew) {
        return instagramNew != null ? instagramNew.getText() : "";
    }

    /**
     * Returns the star's name followed by a fixed suffix, or the suffix alone when the star is
     * null.
     */
    private static String getShareTitle(StarInfoListItem starInfoListItem) {
        String shareTitle = starInfoListItem != null ? starInfoListItem.getName() + "发布Instagram动态" : "发布Instagram动态";
        return shareTitle;
    }

    /**
     * Field holder filled by convert from the row's views; of its fields, only rlBottom is public.
     */
    public static class ViewHolder extends BaseViewHolder {

        private RelativeLayout rootView;
        private TextView tvTime;
        private TextView tvTimeDot;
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

        private RelativeLayout photoContainer;
        private RelativeLayout rlPhotoType33;
        private ImageView ivPhotoType33;
        private ImageView ivPhotoType33Gif;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
