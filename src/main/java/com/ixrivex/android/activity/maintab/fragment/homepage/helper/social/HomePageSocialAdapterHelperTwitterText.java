/*
 * Binds one text-only Twitter post of the social feed into a list row. convert copies the row's
 * views out of the adapter's BaseViewHolder into a local ViewHolder, then convertDetail runs
 * setData (translation state, text, time, avatar, counters, layout) and then addListener (view
 * tags, registration with TranslateViewManager, click handlers). Translation state lives in the
 * TranslateViewManager singleton, keyed by item id, so rebinding the same item picks up its
 * earlier state. Each translation state change is posted as a message on that manager's handler. A
 * from value of 2 selects full-text display with the bottom action bar hidden.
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

public class HomePageSocialAdapterHelperTwitterText {

    /**
     * Entry point for the adapter. The layout inflated here only serves to build the holder
     * object. Every field is then overwritten with views taken from baseViewHolder, so all drawing
     * lands on the adapter's own row.
     */
    public static void convert(final Context context, BaseViewHolder baseViewHolder, final MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemTotal, String dateReceived, final int from, int firstTwoItemTypeNumber) {
        ViewHolder holder = new HomePageSocialAdapterHelperTwitterText.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_social_twitter_text, null));
        holder.rootView = (RelativeLayout) baseViewHolder.getView(R.id.rl_root_view);
        holder.tvTime = (TextView) baseViewHolder.getView(R.id.tv_publish_time);
        holder.tvTimeDot = (TextView) baseViewHolder.getView(R.id.tv_publish_time_dot);
        holder.translateView =(TranslateView) baseViewHolder.getView(R.id.translate);
        holder.ivAvatar = (ImageView) baseViewHolder.getView(R.id.iv_avatar_idol);
        holder.tvName = (TextView) baseViewHolder.getView(R.id.tv_publish_idol_name);
        holder.ivLink = (ImageView) baseViewHolder.getView(R.id.iv_publish_link);
        holder.tvContent = (TextView) baseViewHolder.getView(R.id.tv_publish_content);

        holder.ivCircle = (ImageView)baseViewHolder.getView(R.id.iv_circle);
        holder.llContent = (LinearLayout)baseViewHolder.getView(R.id.ll_content);
        holder.rlBottom = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_state);
        holder.rlShare = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_share);
        holder.ivShare = (ImageView) baseViewHolder.getView(R.id.iv_publish_share_num);
        holder.tvShareNum = (TextView) baseViewHolder.getView(R.id.tv_publish_share_num);

        holder.rlComment = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_com);
        holder.ivComment = (ImageView) baseViewHolder.getView(R.id.iv_publish_com_num);
        holder.tvCommentNum = (TextView) baseViewHolder.getView(R.id.tv_publish_com_num);

        holder.rlLike = (RelativeLayout) baseViewHolder.getView(R.id.rl_publish_like);
        holder.ivLike = (ImageView) baseViewHolder.getView(R.id.iv_publish_like_num);
        holder.tvLikeNum = (TextView) baseViewHolder.getView(R.id.tv_publish_like_num);


        //开始处理数据
        boolean afterFirst = false;
        // Example: with firstTwoItemTypeNumber = 2, positions 4 and above give true and position 3
        // gives false.
        if(baseViewHolder.getLayoutPosition() > firstTwoItemTypeNumber + 1){
            afterFirst = true;
        }
        HomePageSocialAdapterHelperTwitterText.convertDetail(context,holder, item,starInfoListItemTotal,dateReceived,from,afterFirst);

    }

    /**
     * Public so a caller that already owns a filled ViewHolder can bind without going through
     * convert. Data is set first and listeners attached second. In that order the TranslateBean
     * for the item is created and stored before the views are tagged and registered with
     * TranslateViewManager.
     */
    public static void convertDetail(Context context,HomePageSocialAdapterHelperTwitterText.ViewHolder holder, MainFoundsocialDetailItem item, StarInfoListItem starInfoListItemTotal, String dateReceived, int from, boolean isAfterFirstMainFoundsocialDetailItem) {
        setData(context,holder,item,dateReceived,from,isAfterFirstMainFoundsocialDetailItem);
        addListener(context,holder,item,starInfoListItemTotal,from);
    }

    /**
     * Reads every display value from item once at the top. The translate listener built here
     * captures from, item and holder, so each bind replaces the listener on the reused
     * TranslateView.
     */
    private static void setData(Context context,HomePageSocialAdapterHelperTwitterText.ViewHolder holder, MainFoundsocialDetailItem item,String dateReceived, int from , boolean isAfterFirstMainFoundsocialDetailItem) {

        Logs.i("setData" + " from ==" + from);
        Logs.i("setData" + " item ==" + item);

        String add_time = item.getAdd_time();
        StarInfoListItem starInfo = item.getStar();
        Twitter dataTwNew = item.getData_tw_new();
        int share_num = item.getShare_num();
        int comment_num = item.getComment_num();
        int attitude =  item.getAttitude();
        int isattituded = item.getIsattituded();

        TranslateBean translatebean = null;
        // A TranslateBean is only created when either translate switch is 1. Otherwise
        // translatebean stays null, and updateText falls back to the original tweet text.
        if(item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1){
            // The lookup by item id reuses a bean made on an earlier bind, for example after
            // scrolling. That keeps its current state and any translation already stored.
            translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
            if(translatebean == null){
                Logs.i("setStarInfo" + " findItem ==null");
                String content = dataTwNew != null ? dataTwNew.getText() : null;
                // A new bean starts in state TRANSLATE with the tweet text as its source, or null
                // when the item has no tweet. It is stored in the manager so later binds and
                // callbacks find it by id.
                translatebean = new TranslateBean(from, TranslateState.TRANSLATE,item.get_id(),item,content);
                TranslateViewManager.getInstance().addItem(translatebean);
            }
            // from is refreshed on every bind, and the manager is told, because the same item id
            // can be bound from different lists.
            translatebean.setFrom(from);
            TranslateViewManager.getInstance().updateItem(translatebean);
            Logs.i("setStarInfo" + " translatebean ==" + translatebean);

            TranslateView translateView = holder.translateView;
            translateView.initTransteViewState(translatebean);
            translateView.setListener(new TranslateListener() {
                @Override
                public void translateViewClick(TranslateState state, String tag) {
                    Logs.i("setStarInfo" + " translateViewClick" + " tag==" + tag);
                    TranslateBean translate = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo" + " translateViewClick" + " translatebean==" + translate);
                    translate.setFrom(from);
                    int click_btn = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    // When the reported state is TRANSLATE_NEXT, the click is counted as a switch
                    // back to the original. Every other state counts as a translate click.
                    if(state == TranslateState.TRANSLATE_NEXT){
                        click_btn = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    }else{
                        click_btn = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    }
                    int is_cache = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    // is_cache tells the statistics call whether a translated text was already
                    // stored locally before this click.
                    if (translate.getDest() == null || TextUtils.isEmpty(translate.getDest())) {
                        //本地没有存储过
                        is_cache = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    } else {
                        //本地有存储过
                        is_cache = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    }
                    // Statistics are sent before any state change, so they describe the state the
                    // user clicked on.
                    IdolUtilstatistical.getInstance().socialTranslate(item, item.getStar(), from, click_btn, is_cache);
                    // First path: the translation is not shown. With no stored dest it asks
                    // TranslateUtil to translate, passing this listener. The result comes back
                    // asynchronously through translateNext or translateError. With a stored dest
                    // it switches straight to TRANSLATE_NEXT without a request.
                    if (translate != null && translate.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (translate.getDest() == null || TextUtils.isEmpty(translate.getDest())) {
                            //本地没有存储过
                            //开始进行翻译
                            TranslateUtil.getInstance().add(this, translate);
                        } else {
                            //本地有存储过
                            translate.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translate);
                            updateText(translate, item, from, holder);
                            // Each state change is also posted on TranslateViewManager.handler.
                            // The bundle carries from, the item, the bean and the new state, so
                            // the handler can act on the change.
                            Message message = new Message();
                            message.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translate);
                            bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            message.setData(bundle);
                            TranslateViewManager.handler.sendMessage(message);
                        }
                    } else if (translate != null && translate.getDest() != null && !TextUtils.isEmpty(translate.getDest())) {
                        translate.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translate);
                        updateText(translate, item, from, holder);
                        Message message = new Message();
                        message.what = 17400;
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", from);
                        bundle.putParcelable("item", item);
                        bundle.putParcelable("translate", translate);
                        bundle.putSerializable("state", TranslateState.TRANSLATE);
                        message.setData(bundle);
                        TranslateViewManager.handler.sendMessage(message);
                    } else {
                        //恢复默认状态
                        translate.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translate);
                        updateText(translate, item, from, holder);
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
                }

                @Override
                public void translate(TranslateBean translate) {
                    Logs.i("setStarInfo" + " translate" + " translate==" + translate);
                }

                @Override
                public void translateOn(TranslateBean translate) {
                    Logs.i("setStarInfo" + " translateOn" + " translate==" + translate);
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
                    Logs.i("setStarInfo" + " translateCancel" + " translate==" + translate);
                }

                @Override
                public void translateError(TranslateBean translate) {
                    Logs.i("setStarInfo" + " translateError");
                    //恢复默认状态
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo" + " translateError" + " translatebean==" + translatebean);
                    translatebean.setFrom(from);
                    translatebean.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translatebean);
                    updateText(translatebean, item, from, holder);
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
                public void translateNext(TranslateBean translate, IdolTranslate idolTranslate) {
                    Logs.i("setStarInfo" + " translateNext" + " translate==" + translate);
                    Logs.i("setStarInfo" + " translateNext" + " response==" + idolTranslate);
                    Message message = new Message();
                    message.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", from);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translate);
                    bundle.putParcelable("response", idolTranslate);
                    bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                    message.setData(bundle);
                    TranslateViewManager.handler.sendMessage(message);
                }
            });
        }


        // Runs on every bind, with or without a bean, so the content view never keeps text from a
        // recycled row.
        updateText(translatebean, item, from, holder);

        // The publish time is formatted relative to dateReceived, which the caller supplies.
        String time = StringUtil.timeFormat(add_time, dateReceived);

        holder.tvTime.setText(time);
        String tvDotTime = StringUtil.longToString(NumberTransformUtils.strToLong(add_time));


        // Expects the item to carry a star; its logo and name fill the header.
        GlideManager.loadCommonImg(IdolApplication.getContext(), starInfo.getLogo_img(), holder.ivAvatar);
        holder.tvName.setText(starInfo.getName());

        // Counters above zero show a formatted number. Zero or negative values show the action's
        // label instead. The same rule applies to comments and likes below.
        if (share_num > 0){
            holder.tvShareNum.setText(StringUtil.formatNum2(share_num));
        }else {
            holder.tvShareNum.setText(context.getString(R.string.social_share));
        }

        if (comment_num > 0) {
            holder.tvCommentNum.setText(StringUtil.formatNum2(comment_num));
        } else {
            holder.tvCommentNum.setText(context.getString(R.string.social_comment));
        }

        if (attitude > 0){
            holder.tvLikeNum.setText(StringUtil.formatNum2(attitude));
        }else {
            holder.tvLikeNum.setText(context.getString(R.string.social_praise));
        }
        // isattituded 1 shows the liked icon and colour and 0 the unliked ones. Any other value
        // leaves the icon and colour as they were.
        if(isattituded==1) {
            holder.ivLike.setImageResource(R.drawable.ic_social_praised);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.idol_error_text_color));
        }else if(isattituded==0) {
            holder.ivLike.setImageResource(R.drawable.ic_social_prais);
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }
        // from 2 shows the post in full: no bottom bar or circle, a white background and zero
        // margins around the content.
        if (from == 2) {
            holder.rlBottom.setVisibility(View.GONE);
            holder.ivCircle.setVisibility(View.GONE);
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.white));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            holder.llContent.setLayoutParams(params);
        } else {
            holder.ivCircle.setVisibility(View.VISIBLE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            // In the other layouts the translate button and its dot only appear when the click
            // switch is 1. A press switch alone creates the bean but shows no button.
            if(item.getTransla_click_switch() == 1) {
                holder.tvTimeDot.setVisibility(View.VISIBLE);
                holder.translateView.setVisibility(View.VISIBLE);
            } else {
                holder.tvTimeDot.setVisibility(View.GONE);
                holder.translateView.setVisibility(View.GONE);
            }
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.color.idol_normal_background_color));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 10 dp is converted to pixels once and used for the left, right and bottom margins;
            // the top margin stays 0.
            int margen = PublicMethod.dp2px(IdolApplication.getContext(), 10);
            params.setMargins(margen, 0, margen, margen);
            holder.llContent.setLayoutParams(params);
        }

    }

    /**
     * Picks the translated dest only while the bean is in TRANSLATE_NEXT, otherwise the tweet
     * text. Null or empty text hides the content view.
     */
    private static void updateText(TranslateBean translatebean,MainFoundsocialDetailItem item,int from,HomePageSocialAdapterHelperTwitterText.ViewHolder holder) {
        String textSource = null;

        if(translatebean!=null&&translatebean.getState() == TranslateState.TRANSLATE_NEXT){
            textSource = translatebean.getDest();
        }else{
            if (item.getData_tw_new() !=null) {
                textSource = item.getData_tw_new().getText();
            } else {
                textSource = null;
            }
        }
        if (!TextUtils.isEmpty(textSource)) {
            holder.tvContent.setVisibility(View.VISIBLE);
            // Texts of up to 140 characters are always shown whole.
            if (textSource.length() <= 140) {
                BrowserUtil.extractMentionToLinkTwitter(holder.tvContent, textSource, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
            } else {

                // Longer texts are shown whole only when from is 2. Elsewhere they are cut by
                // cutLenWithoutFooter to 140 and given the see-full-story suffix. For example, a
                // 200-character tweet in the feed becomes that cut text plus the suffix, drawn
                // with the Social variant of the link helper.
                if (from == 2) {//全文展示
                    BrowserUtil.extractMentionToLinkTwitter(holder.tvContent, textSource, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                } else {
                    textSource = StringUtil.cutLenWithoutFooter(textSource, 140) + IdolApplication.getContext().getString(R.string.see_full_story);
                    BrowserUtil.extractMentionToLinkTwitterSocial(holder.tvContent, textSource, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                }
            }

        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the translate view, the long-press menu and the four click targets. All captured
     * values are final, so the handlers see the item bound at this moment.
     */
    private static void addListener(final  Context context,final HomePageSocialAdapterHelperTwitterText.ViewHolder holder, final MainFoundsocialDetailItem item,final StarInfoListItem starInfoListItemTotal,final int from) {


        final String dataId = item.get_id();
        final StarInfoListItem starInfoListItem = item.getStar();
        final Twitter twitter = item.getData_tw_new();
        TranslateView translateView = holder.translateView;
        // Both views get the tag from + "_" + id, for example "1_abc" for from 1 and id "abc". The
        // same item bound in two lists therefore gets two distinct tags.
        translateView.setTag(from + "_" + item.get_id());
        TextView textView = holder.tvContent;
        textView.setTag(from + "_" + item.get_id());
        // Registers the translate view and content view with the manager, then binds the
        // long-press popup menu on the content for this item and from.
        TranslateViewManager.getInstance().addTranslate(translateView);
        TranslateViewManager.getInstance().addText(textView);
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, textView,item);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the row do nothing when from is 2 or when the item has no tweet.
                // Otherwise they open the detail screen with false; the comment button opens the
                // same screen with true.
                if (from == 2){
                    return;
                }
                if (twitter == null){
                    Logs.d("twitter == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item,false);
            }
        });
        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the tweet. Title, text, picture and URL are built from it, the
                // star and the item, then handed to ShareSdkManagerUtil along with the item and
                // from.
                if (twitter == null){
                    Logs.d("twitter == null");
                    return;
                }

                String title = getShareTitle(starInfoListItem);
                String content = getShareContent(twitter);
                String pictureUrl = getShareImage(starInfoListItem,twitter);
                String shareUrl = getShareUrl(item);

                ShareSdkManagerUtil.getInstance().startInitMobshareFeedTask(title,
                        content,
                        pictureUrl,
                        shareUrl,
                        item,
                        from);
            }
        });
        holder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twitter == null){
                    Logs.d("twitter == null");
                    return;
                }
                JumpUtil.jumpToMainFoundsocialDetailWithData(context, item,true);

            }
        });
        holder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking has no tweet check. It passes the like icon and counter to the helper so
                // the helper can update them itself.
                HomepagesocialAdapterHelperUtil.startNewIdolSocialFeedPraise(holder.ivLike, holder.tvLikeNum, starInfoListItemTotal, item, dataId,from);
            }
        });

    }

    /**
     * Uses the item's share_url when it is non-empty, otherwise a fixed default address.
     */
    private static String getShareUrl(MainFoundsocialDetailItem mainFoundsocialDetailItem) {

        String defaultUrl = "http://app.example/app.html";
        if (!StringUtil.stringIsEmpty(mainFoundsocialDetailItem.getShare_url())){
            defaultUrl = mainFoundsocialDetailItem.getShare_url();
        }
        return defaultUrl;
    }

    /**
     * Picks the thumbnail of the last image when its URL is non-empty, then the star's logo, then
     * a fixed default. For example, with three images images[2] is tried.
     */
    private static String getShareImage(StarInfoListItem starInfoListItem, Twitter twitter) {
        String imageUrl = "http://img.app.example/android_sys/launcher_logo.png";

        if (twitter != null && twitter.getImages() != null && twitter.getImages().length > 0 && twitter.getImages()[twitter.getImages().length - 1].getThumbnail() != null && !StringUtil.stringIsEmpty(twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl())) {
            imageUrl = twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl();
        } else if (starInfoListItem!=null && !StringUtil.stringIsEmpty(starInfoListItem.getLogo_img())) {
            imageUrl = starInfoListItem.getLogo_img();
        }
        return imageUrl;
    }

    /**
     * Returns an empty string only for a missing tweet; a tweet with null text yields null.
     */
    private static String getShareContent(Twitter twitter) {
        String defaultContent = "";
        if (twitter == null) {
            return defaultContent;
        }
        return twitter.getText();
    }

    /**
     * The title is the star's name followed by a fixed suffix; with no star it is the suffix
     * alone.
     */
    private static String getShareTitle(StarInfoListItem starInfoListItem) {

        String defaultTitle = "发布Twitter动态";
        if (starInfoListItem == null){
           return defaultTitle;
        }else {
            return starInfoListItem.getName()+"发布Twitter动态";
        }


    }


    /**
     * Plain view container filled by convert. The outer class reads its private fields directly,
     * and only rlBottom is public.
     */
    public static class ViewHolder extends BaseViewHolder {
        private RelativeLayout rootView;
        private ImageView ivAvatar;
        private TextView tvName;
        private ImageView ivLink;
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvTimeDot;
        private TranslateView translateView;
        private LinearLayout llContent;
        private ImageView ivCircle;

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

        public ViewHolder(View view) {
            super(view);
        }
    }
}
