/*
 * Turns MainFoundsocialDetailItem records into feed rows, with one public convert method for each
 * activity kind: new post, like, comment, mention, repost, trending post, hot topic, hot search,
 * new follow, birthday, greeting, history and the generic card. Each convert method follows the
 * same path. setStarInfo writes the header and wires the translate control, a kind-specific filler
 * writes the body, setBottomMenuData sets the footer and margins, and addRootClickListener decides
 * where a tap on the row leads. Translation state is shared through TranslateViewManager, keyed by
 * the item id, and each state change is announced by posting message 17400 to its handler. Holders
 * are recycled, so helpers such as resetGone and setSingleImgCurrent hide views before showing new
 * ones. The from argument switches the framing used when it is 2 from the framing used for other
 * values.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.ChargeDialog;
import com.ixrivex.android.activity.main.dialog.CommentSofaDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.player.playernew.PlayerUtil;
import com.ixrivex.android.apis.bean.HighlightPosition;
import com.ixrivex.android.apis.bean.IdolPic;
import com.ixrivex.android.apis.bean.IdolTranslate;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.WeiboGreeting;
import com.ixrivex.android.apis.bean.idol.IdolFeedCommon;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.apis.bean.weibo.WeiboComments;
import com.ixrivex.android.apis.bean.weibo.WeiboFollow;
import com.ixrivex.android.apis.bean.weibo.WeiboHuati;
import com.ixrivex.android.apis.bean.weibo.WeiboPageinfo;
import com.ixrivex.android.apis.bean.weibo.WeiboPic;
import com.ixrivex.android.apis.bean.weibo.WeiboPics;
import com.ixrivex.android.apis.bean.weibo.WeiboSearch;
import com.ixrivex.android.apis.bean.weibo.WeiboUser;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.app.AppManager;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.translate.TranslateBean;
import com.ixrivex.android.util.translate.TranslateListener;
import com.ixrivex.android.util.translate.TranslateState;
import com.ixrivex.android.util.translate.TranslateUtil;
import com.ixrivex.android.util.translate.TranslateView;
import com.ixrivex.android.util.translate.TranslateViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Observer;

/**
 * All members are static and hold no state of their own. The holder passed in is the per-row
 * state, and the click listeners capture the item bound at that moment, so a later tap acts on
 * that item's data.
 */
public class SocialDataAdapterHelper {

    /**
     * Marker appended to shortened text. It is five characters long, and setTextHighLight colors
     * exactly the last five characters when the text contains it, so changing this string means
     * changing that offset as well.
     */
    public static final String check_all = "查看全文>";

    /**
     * Adds nothing to BaseViewHolder. Every method here takes the base type, so any holder of that
     * adapter library can be passed in.
     */
    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds the generic card kind. The header name is a span built by highlightTitle instead of
     * HTML, so the SpannableStringBuilder overload of setStarInfo runs. This is the only convert
     * method that calls addBottomClick for the like, comment and share bar. highlightTitle returns
     * null when the common payload or its title is missing, and that null is what reaches tv_name.
     */
    public static void convertCommon(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Logs.i("通用动态类型：" + mainFoundsocialDetailItem.toString());
        setStarInfo(item, highlightTitle(mainFoundsocialDetailItem.getData_common()), mainFoundsocialDetailItem.getData_common().getText(), mainFoundsocialDetailItem, timemillis, line, from);
        setCommonData(item, mainFoundsocialDetailItem, from);
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
        addBottomClick(item,mainFoundsocialDetailItem);
    }

    /**
     * Binds a fresh post by the star. It returns before touching any view when the post payload is
     * missing, so a recycled holder keeps its previous content in that case. The body is either
     * the video cover or the picture grid, chosen by isVideoOrLive on the page info. Only this
     * kind and reposts get the sofa badge listener.
     */
    public static void converWeiboNew(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Logs.i("新微博类型：" + mainFoundsocialDetailItem.toString());
        Weibo data_weibo_new = mainFoundsocialDetailItem.getData_weibo_new();
        if (data_weibo_new == null) {
            return;
        }
        WeiboPageinfo page_info = data_weibo_new.getPage_info();
        // The star name is wrapped in a font tag because setStarInfo runs the name through
        // Html.fromHtml. The same #ffaf2b tag is used in the headers of every other Weibo kind.
        String name = "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>发布微博";
        String content = data_weibo_new.getText();
        setStarInfo(item, name, content, mainFoundsocialDetailItem, timemillis, line, from);
        // A null pattern means that only the built-in @, # and link patterns and the check_all
        // marker are colored in the body.
        setContent(item, content, mainFoundsocialDetailItem, null, from);
        // Video and live pages get the cover frame. Anything else, including a null page info,
        // goes to the picture grid.
        if (isVideoOrLive(page_info)) {
            setVideoInfo(item, mainFoundsocialDetailItem, data_weibo_new);
        } else {
            setImgs(item, data_weibo_new);
        }
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
        addSofaListener(item, mainFoundsocialDetailItem, from);
    }

    /**
     * Binds both directions of a like. isBeLiked picks the payload where the star's post was
     * liked; otherwise it picks the post the star liked. The other party's name comes from
     * order_star when present, falls back to the post author's screen name, and becomes an empty
     * string when the post has no user.
     */
    public static void converWeiboPraise(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, boolean isBeLiked, int from, int line) {
        Logs.i("赞类型：" + mainFoundsocialDetailItem.toString());
        Weibo weibo = isBeLiked ? mainFoundsocialDetailItem.getData_weibo_be_like() : mainFoundsocialDetailItem.getData_weibo_like();
        String screenName = weibo.getUser() == null ? "" : weibo.getUser().getScreen_name();
        String citedName = mainFoundsocialDetailItem.getOrder_star() == null ? screenName : mainFoundsocialDetailItem.getOrder_star().getName();
        String action;
        // The action phrase follows the star's name, so the header reads either as the star's post
        // liked by the cited name or as the star liking the cited name's post. Both versions color
        // the cited name.
        if (isBeLiked) {
            action = "的微博被<font color='#ffaf2b'>" + citedName + "</font>赞了";
        } else {
            action = "赞了<font color='#ffaf2b'>" + citedName + "</font>的微博";
        }
        // The second argument is the text stored as the translation source: @ plus the screen
        // name, a full-width colon and the post text. The row itself shows the quoted block filled
        // below.
        setStarInfo(item, "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>" + action,
                "@" + screenName + "：" + weibo.getText(), mainFoundsocialDetailItem, timemillis, line, from);
        // The quoted block always cites the chosen name, even when that is order_star rather than
        // the post author.
        item.setText(R.id.tv_cited_name, "@" + citedName + ":");
        // A quoted post without text gets a placeholder label instead. A video placeholder is used
        // when the page type is video or live, and a picture placeholder otherwise. Only the video
        // case loads the big cover into iv_cited.
        if (TextUtils.isEmpty(weibo.getText())) {
            WeiboPageinfo page_info = weibo.getPage_info();
            if (isVideoOrLive(page_info)) {
                if (page_info.getPic_info() != null && page_info.getPic_info().getPic_big() != null) {
                    GlideManager.loadCommonImg(IdolApplication.getContext(), page_info.getPic_info().getPic_big().getUrl(), item.getView(R.id.iv_cited));
                }
                item.setText(R.id.tv_cited_content, "[视频微博]");
            } else {
                item.setText(R.id.tv_cited_content, "[图片微博]");
            }
        } else {
            item.setText(R.id.tv_cited_content, setTextHighLight(weibo.getText(), null));
        }
        // The first picture's thumbnail is requested after the cover, into the same iv_cited, with
        // the author's avatar as the fallback. A null first entry or a null thumbnail counts as no
        // picture. If neither a picture nor an avatar URL exists, no request is made and the view
        // keeps its previous image.
        List<IdolPic> idol_pics = weibo.getIdol_pics();
        if (idol_pics != null && idol_pics.size() > 0 && idol_pics.get(0) != null && idol_pics.get(0).getThumbnail() != null) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), idol_pics.get(0).getThumbnail().getUrl(), item.getView(R.id.iv_cited));
        } else {
            WeiboUser user = weibo.getUser();
            if (user != null && !TextUtils.isEmpty(user.getProfile_image_url())) {
                GlideManager.loadCommonImg(IdolApplication.getContext(), user.getProfile_image_url(), item.getView(R.id.iv_cited));
            }
        }
        // The footer, the row tap and the media entrance link come last, after the header has set
        // up the translate control.
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
        initMediaSocialEntrance(item, mainFoundsocialDetailItem, from);
    }

    /**
     * Binds a comment made by the star or on the star's post. Unlike the like kind, it also shows
     * the comment itself, with its optional picture, in the current-content area, while the quoted
     * block shows the commented post.
     */
    public static void converWeiboComment(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, boolean isBeCommented, int from, int line) {
        Logs.i("评论类型：" + mainFoundsocialDetailItem.toString());
        // isBeCommented selects the be-comment payload; otherwise the payload is the comment the
        // star wrote. The chosen payload must not be null, because it is read straight away.
        Weibo weibo = isBeCommented ? mainFoundsocialDetailItem.getData_weibo_be_comment() : mainFoundsocialDetailItem.getData_weibo_comment();
        String screenName = weibo.getUser() == null ? "" : weibo.getUser().getScreen_name();
        String citedName = mainFoundsocialDetailItem.getOrder_star() == null ? screenName : mainFoundsocialDetailItem.getOrder_star().getName();
        String action;
        if (isBeCommented) {
            action = "的微博被<font color='#ffaf2b'>" + citedName + "</font>评论了";
        } else {
            action = "评论了<font color='#ffaf2b'>" + citedName + "</font>的微博";
        }
        setStarInfo(item, "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>" + action,
                screenName + "：" + weibo.getText(), mainFoundsocialDetailItem, timemillis, line, from);
        // The payload must carry a comments object, because it is read without a null check. Its
        // picture is optional.
        WeiboComments comments = weibo.getComments();
        WeiboPic pic = comments.getPic();
        // A missing picture gives a null URL, which setSingleImgCurrent turns into both picture
        // views hidden.
        String imgUrl = pic != null ? pic.getUrl() : null;
        // The ratio is width divided by height. It is 0 when there is no URL or the height is 0,
        // which sends the picture to the 3:4 view. A 640 by 480 picture gives 1.33 and uses the
        // 4:3 view.
        setContentCurrent(item, comments.getText(), imgUrl,
                !TextUtils.isEmpty(imgUrl) && pic.getHeight() != 0 ? (float) pic.getWidth() / pic.getHeight() : 0.0F, from);
        // From here on the quoted block follows the same rules as the like kind.
        item.setText(R.id.tv_cited_name, "@" + citedName + ":");
        if (TextUtils.isEmpty(weibo.getText())) {
            WeiboPageinfo page_info = weibo.getPage_info();
            if (isVideoOrLive(page_info)) {
                if (page_info.getPic_info() != null && page_info.getPic_info().getPic_big() != null) {
                    GlideManager.loadCommonImg(IdolApplication.getContext(), page_info.getPic_info().getPic_big().getUrl(), item.getView(R.id.iv_cited));
                }
                item.setText(R.id.tv_cited_content, "[视频微博]");
            } else {
                item.setText(R.id.tv_cited_content, "[图片微博]");
            }
        } else {
            item.setText(R.id.tv_cited_content, setTextHighLight(weibo.getText(), null));
        }
        List<IdolPic> idol_pics = weibo.getIdol_pics();
        if (idol_pics != null && idol_pics.size() > 0 && idol_pics.get(0) != null && idol_pics.get(0).getThumbnail() != null) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), idol_pics.get(0).getThumbnail().getUrl(), item.getView(R.id.iv_cited));
        } else {
            WeiboUser user = weibo.getUser();
            if (user != null && !TextUtils.isEmpty(user.getProfile_image_url())) {
                GlideManager.loadCommonImg(IdolApplication.getContext(), user.getProfile_image_url(), item.getView(R.id.iv_cited));
            }
        }
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
        initMediaSocialEntrance(item, mainFoundsocialDetailItem, from);
    }

    /**
     * Binds a post that mentions the star. Unlike the like and comment kinds, the translation
     * source text starts with the cited name rather than the author's screen name.
     */
    public static void converWeiboBeAt(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Logs.i("被@类型：" + mainFoundsocialDetailItem.toString());
        Weibo data_weibo_be_rollcall = mainFoundsocialDetailItem.getData_weibo_be_rollcall();
        String screenName = data_weibo_be_rollcall.getUser() == null ? "" : data_weibo_be_rollcall.getUser().getScreen_name();
        // order_star wins when present, otherwise the author's screen name, or an empty string
        // when the post has no user.
        String citedName = mainFoundsocialDetailItem.getOrder_star() != null ? mainFoundsocialDetailItem.getOrder_star().getName() : screenName;
        setStarInfo(item, "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>被<font color='#ffaf2b'>" + citedName + "</font>@了",
                citedName + "：" + data_weibo_be_rollcall.getText(), mainFoundsocialDetailItem, timemillis, line, from);
        // The quoted block cites that same chosen name.
        item.setText(R.id.tv_cited_name, "@" + citedName + ":");
        if (TextUtils.isEmpty(data_weibo_be_rollcall.getText())) {
            WeiboPageinfo page_info = data_weibo_be_rollcall.getPage_info();
            if (isVideoOrLive(page_info)) {
                if (page_info.getPic_info() != null && page_info.getPic_info().getPic_big() != null) {
                    GlideManager.loadCommonImg(IdolApplication.getContext(), page_info.getPic_info().getPic_big().getUrl(), item.getView(R.id.iv_cited));
                }
                item.setText(R.id.tv_cited_content, "[视频微博]");
            } else {
                item.setText(R.id.tv_cited_content, "[图片微博]");
            }
        } else {
            item.setText(R.id.tv_cited_content, setTextHighLight(data_weibo_be_rollcall.getText(), null));
        }
        // Thumbnail first, avatar as the fallback, both into iv_cited after any video cover.
        List<IdolPic> idol_pics = data_weibo_be_rollcall.getIdol_pics();
        if (idol_pics != null && idol_pics.size() > 0 && idol_pics.get(0) != null && idol_pics.get(0).getThumbnail() != null) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), idol_pics.get(0).getThumbnail().getUrl(), item.getView(R.id.iv_cited));
        } else {
            WeiboUser user = data_weibo_be_rollcall.getUser();
            if (user != null && !TextUtils.isEmpty(user.getProfile_image_url())) {
                GlideManager.loadCommonImg(IdolApplication.getContext(), user.getProfile_image_url(), item.getView(R.id.iv_cited));
            }
        }
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
        initMediaSocialEntrance(item, mainFoundsocialDetailItem, from);
    }

    /**
     * Binds a repost by the star. The star's own repost text and picture are the current content,
     * and the reposted original is the quoted block. The payload must contain a retweeted_status,
     * because it is read without a null check.
     */
    public static void converWeiboRepost(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Logs.i("转发类型：" + mainFoundsocialDetailItem.toString());
        Weibo data_weibo_new = mainFoundsocialDetailItem.getData_weibo_new();
        Weibo retweeted_status = data_weibo_new.getRetweeted_status();
        String name = "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>转发了微博";
        // setStarInfo runs only when the original has a user. Without one, this call writes no
        // header name, time, avatar or translate control.
        if (retweeted_status.getUser() != null) {
            setStarInfo(item, name, "@" + retweeted_status.getUser().getScreen_name() + "：" + retweeted_status.getText(), mainFoundsocialDetailItem, timemillis, line, from);
        }
        WeiboPics[] pics = data_weibo_new.getPics();
        String imgUrl;
        // Only the first picture's URL is used, and an empty URL counts as no picture. When a URL
        // is present, the ratio below reads pics[0].getGeo(), so a picture with a URL needs geo
        // data.
        if (pics != null && pics.length > 0 && !TextUtils.isEmpty(pics[0].getUrl())) {
            imgUrl = pics[0].getUrl();
        } else {
            imgUrl = null;
        }
        setContentCurrent(item, data_weibo_new.getText(), imgUrl,
                TextUtils.isEmpty(imgUrl) || pics[0].getGeo().getHeight() == 0 ? 0.0F : (float) pics[0].getGeo().getWidth() / pics[0].getGeo().getHeight(), from);
        // Cites the original author's screen name, or just @ and a colon when the original has no
        // user.
        item.setText(R.id.tv_cited_name, "@" + (retweeted_status.getUser() == null ? "" : retweeted_status.getUser().getScreen_name()) + ":");
        if (TextUtils.isEmpty(retweeted_status.getText())) {
            WeiboPageinfo page_info = retweeted_status.getPage_info();
            if (isVideoOrLive(page_info)) {
                if (page_info.getPic_info() != null && page_info.getPic_info().getPic_big() != null) {
                    GlideManager.loadCommonImg(IdolApplication.getContext(), page_info.getPic_info().getPic_big().getUrl(), item.getView(R.id.iv_cited));
                }
                item.setText(R.id.tv_cited_content, "[视频微博]");
            } else {
                item.setText(R.id.tv_cited_content, "[图片微博]");
            }
        } else {
            item.setText(R.id.tv_cited_content, setTextHighLight(retweeted_status.getText(), null));
        }
        // The thumbnail comes from the repost's own picture list, while the fallback avatar is the
        // original author's.
        List<IdolPic> idol_pics = data_weibo_new.getIdol_pics();
        if (idol_pics != null && idol_pics.size() > 0 && idol_pics.get(0) != null && idol_pics.get(0).getThumbnail() != null) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), idol_pics.get(0).getThumbnail().getUrl(), item.getView(R.id.iv_cited));
        } else {
            WeiboUser user = retweeted_status.getUser();
            if (user != null && !TextUtils.isEmpty(user.getProfile_image_url())) {
                GlideManager.loadCommonImg(IdolApplication.getContext(), user.getProfile_image_url(), item.getView(R.id.iv_cited));
            }
        }
        // Reposts get the sofa badge, like new posts.
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
        addSofaListener(item, mainFoundsocialDetailItem, from);
    }

    /**
     * Binds a post that became trending. The quoted block shows the star's own post, and it cites
     * the star's name rather than the post user's.
     */
    public static void converWeiboHot(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Logs.i("进入热门的微博类型：" + mainFoundsocialDetailItem.toString());
        Weibo data_weibo_top = mainFoundsocialDetailItem.getData_weibo_top();
        // The page info is read before any check and is passed on to isVideoOrLive, which treats
        // null as no video.
        WeiboPageinfo page_info = data_weibo_top.getPage_info();
        // The translation source is the star's name, a full-width colon and the trending post
        // text.
        setStarInfo(item, "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>微博进入热门",
                mainFoundsocialDetailItem.getStar().getName() + "：" + data_weibo_top.getText(), mainFoundsocialDetailItem, timemillis, line, from);
        item.setText(R.id.tv_cited_name, "@" + mainFoundsocialDetailItem.getStar().getName() + ":");
        if (TextUtils.isEmpty(data_weibo_top.getText())) {
            if (isVideoOrLive(page_info)) {
                if (page_info.getPic_info() != null && page_info.getPic_info().getPic_big() != null) {
                    GlideManager.loadCommonImg(IdolApplication.getContext(), page_info.getPic_info().getPic_big().getUrl(), item.getView(R.id.iv_cited));
                }
                item.setText(R.id.tv_cited_content, "[视频微博]");
            } else {
                item.setText(R.id.tv_cited_content, "[图片微博]");
            }
        } else {
            item.setText(R.id.tv_cited_content, setTextHighLight(data_weibo_top.getText(), null));
        }
        List<IdolPic> idol_pics = data_weibo_top.getIdol_pics();
        if (idol_pics != null && idol_pics.size() > 0 && idol_pics.get(0) != null && idol_pics.get(0).getThumbnail() != null) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), idol_pics.get(0).getThumbnail().getUrl(), item.getView(R.id.iv_cited));
        } else {
            WeiboUser user = data_weibo_top.getUser();
            if (user != null && !TextUtils.isEmpty(user.getProfile_image_url())) {
                GlideManager.loadCommonImg(IdolApplication.getContext(), user.getProfile_image_url(), item.getView(R.id.iv_cited));
            }
        }
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
    }

    /**
     * Binds a hot-topic entry. The topic name wrapped in # signs is both the translation source
     * and the body title written by setHotTopicData.
     */
    public static void converHotTopic(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Logs.i("热门话题类型：" + mainFoundsocialDetailItem.toString());
        setStarInfo(item, "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>进入热门话题榜",
                "#" + mainFoundsocialDetailItem.getData_weibo_huati().getCard_type_name() + "#", mainFoundsocialDetailItem, timemillis, line, from);
        setHotTopicData(item, mainFoundsocialDetailItem, from);
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
        // Hot topic and hot search are the only kinds that set the charge button's visibility, and
        // both show it. Other kinds leave it as the layout or an earlier bind left it.
        item.setGone(R.id.iv_charge, true);
    }

    /**
     * Binds a hot-search entry. The search description is both the translation source and the body
     * title.
     */
    public static void converHotSearch(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Logs.i("热门搜索类型：" + mainFoundsocialDetailItem.toString());
        setStarInfo(item, "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>进入微博热搜榜",
                mainFoundsocialDetailItem.getData_weibo_search().getDesc(), mainFoundsocialDetailItem, timemillis, line, from);
        setHotSearchData(item, mainFoundsocialDetailItem, from);
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
        item.setGone(R.id.iv_charge, true);
    }

    /**
     * Binds a new follow. The short setStarInfo overload passes no content, so a newly created
     * translation bean has null source text.
     */
    public static void converNewFollow(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Logs.i("新增关注类型：" + mainFoundsocialDetailItem.toString());
        WeiboFollow data_weibo_add_follow = mainFoundsocialDetailItem.getData_weibo_add_follow();
        // The name in the header prefers the followed account's star record, then the Weibo screen
        // name.
        String followName = mainFoundsocialDetailItem.getOrder_star() == null ? data_weibo_add_follow.getScreen_name() : mainFoundsocialDetailItem.getOrder_star().getName();
        setStarInfo(item, "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>微博关注了<font color='#ffaf2b'>" + followName + "</font>",
                mainFoundsocialDetailItem, timemillis, line, from);
        setFollowData(item, mainFoundsocialDetailItem);
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
    }

    /**
     * Binds the birthday card, with the header sentence, the star logo and a dated line. No
     * translation content is passed.
     */
    public static void converBirthday(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Logs.i("生日类型：" + mainFoundsocialDetailItem.toString());
        mainFoundsocialDetailItem.getData_weibo_new();
        setStarInfo(item, "今天是<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>的生日",
                mainFoundsocialDetailItem, timemillis, line, from);
        setBirthdayData(item, mainFoundsocialDetailItem);
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
    }

    /**
     * Binds a greeting card. String.replace wraps every occurrence of the star's name in the title
     * with the colored font tag. A title that does not contain the name is shown unchanged.
     */
    public static void converGreeting(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        setStarInfo(item, mainFoundsocialDetailItem.getData_greetings().getTitle().replace(mainFoundsocialDetailItem.getStar().getName(),
                "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>"),
                mainFoundsocialDetailItem, timemillis, line, from);
        setGreetingsData(item, mainFoundsocialDetailItem);
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
    }

    /**
     * Binds an on-this-day post, whose quoted block is filled by fillCidedCotent.
     */
    public static void converHistory(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int from, int line) {
        Weibo data_weibo_history = mainFoundsocialDetailItem.getData_weibo_history();
        WeiboPageinfo page_info = data_weibo_history.getPage_info();
        // history_add_time is in seconds and is multiplied by 1000 before formatting. An empty
        // value leaves the date out of the header, and a non-numeric value makes Long.parseLong
        // throw.
        setStarInfo(item, "历史上的今天" + (!TextUtils.isEmpty(mainFoundsocialDetailItem.getHistory_add_time())
                ? StringUtil.longToDateFormater14(Long.parseLong(mainFoundsocialDetailItem.getHistory_add_time()) * 1000L) : "")
                + "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>发微博说了什么",
                mainFoundsocialDetailItem, timemillis, line, from);
        fillCidedCotent(item, data_weibo_history, page_info);
        setBottomMenuData(item, mainFoundsocialDetailItem, from);
        addRootClickListener(item, mainFoundsocialDetailItem, from);
    }

    /**
     * A tap on the title sends an app-wide broadcast asking for a tab change, with the extra type
     * set to 2. The broadcast goes through the application context, so the listener holds no
     * activity reference.
     */
    public static void converTitle(BaseViewHolder item) {
        item.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("change_current_tab");
                intent.putExtra("type", 2);
                IdolApplication.getContext().sendBroadcast(intent);
            }
        });
    }

    /**
     * Fills the quoted block with the cited name, the text or a placeholder, and then an image.
     * converHistory is its only caller, and the other kinds repeat the same steps inline. The
     * picture thumbnail, or else the avatar, is requested after the video cover into the same
     * iv_cited.
     */
    private static void fillCidedCotent(BaseViewHolder item, Weibo weibo, WeiboPageinfo pageinfo) {
        // A post without a user shows just @ and a colon.
        item.setText(R.id.tv_cited_name, "@" + (weibo.getUser() == null ? "" : weibo.getUser().getScreen_name()) + ":");
        if (TextUtils.isEmpty(weibo.getText())) {
            if (isVideoOrLive(pageinfo)) {
                if (pageinfo.getPic_info() != null && pageinfo.getPic_info().getPic_big() != null) {
                    GlideManager.loadCommonImg(IdolApplication.getContext(), pageinfo.getPic_info().getPic_big().getUrl(), item.getView(R.id.iv_cited));
                }
                item.setText(R.id.tv_cited_content, "[视频微博]");
            } else {
                item.setText(R.id.tv_cited_content, "[图片微博]");
            }
        } else {
            item.setText(R.id.tv_cited_content, setTextHighLight(weibo.getText(), null));
        }
        List<IdolPic> idol_pics = weibo.getIdol_pics();
        if (idol_pics != null && idol_pics.size() > 0 && idol_pics.get(0) != null && idol_pics.get(0).getThumbnail() != null) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), idol_pics.get(0).getThumbnail().getUrl(), item.getView(R.id.iv_cited));
        } else {
            WeiboUser user = weibo.getUser();
            if (user != null && !TextUtils.isEmpty(user.getProfile_image_url())) {
                GlideManager.loadCommonImg(IdolApplication.getContext(), user.getProfile_image_url(), item.getView(R.id.iv_cited));
            }
        }
    }


    /**
     * Sets the like count, the comment count and the like color from the item, then wires the
     * share, like and comment taps. A count of 0 shows a text label instead of a number: attitude
     * 0 shows the like label, attitude 12 shows 12.
     */
    private static void addBottomClick(BaseViewHolder helper, MainFoundsocialDetailItem item) {

        helper.setText(R.id.tv_praise_num, item.getAttitude() > 0 ? item.getAttitude() + "" : "赞");
        helper.setText(R.id.tv_comment, item.getComment_num() > 0 ? item.getComment_num() + "" : "评论");
        // isattituded 1 means liked, which gives the idol_error_text_color text and the filled
        // icon. Any other value gives the normal color and the outline icon.
        helper.setTextColor(R.id.tv_praise_num, item.getIsattituded() == 1 ? IdolApplication.getContext().getResources().getColor(R.color.idol_error_text_color) : IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
        helper.setImageResource(R.id.iv_praise, item.getIsattituded() == 1 ? R.drawable.ic_social_praised : R.drawable.ic_social_prais);

        helper.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share passes the whole item with code 1 to the share helper.
                ShareSdkManagerUtil.getInstance().startSocialShare(item, 1);
            }
        });

        helper.setOnClickListener(R.id.rl_praise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like needs network and a login state of 1. Without a login the user is sent to
                // the login page with code 4, and neither the item nor the row changes.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {  //进入登录页面
                        IdolUtil.jumpTouserLogin(4);
                        return;
                    }

                    // The request carries the new state, which is 1 when the item is not yet
                    // liked, and it is sent before the local flip. The flip does not wait for the
                    // server, and startAttitude only logs the outcome, so the shown state stays
                    // flipped whatever the response.
                    startAttitude(item.getIsattituded() == 1 ? false : true, item);

                    // Unliking lowers the count but never below 0, and liking adds 1. For example,
                    // a liked item with count 5 becomes unliked with 4, and a liked item with
                    // count 0 stays at 0.
                    if (item.getIsattituded() == 1) {
                        helper.setImageResource(R.id.iv_praise, R.drawable.ic_social_prais);
                        item.setIsattituded(0);
                        item.setAttitude(item.getAttitude() - 1 >= 0 ? item.getAttitude() - 1 : 0);
                    } else {
                        helper.setImageResource(R.id.iv_praise, R.drawable.ic_social_praised);
                        item.setIsattituded(1);
                        item.setAttitude(item.getAttitude() + 1);
                    }

                    // Text and color are redrawn from the updated item, so the row matches what a
                    // later rebind of this item would show.
                    helper.setText(R.id.tv_praise_num, item.getAttitude() > 0 ? item.getAttitude() + "" : "赞");
                    helper.setTextColor(R.id.tv_praise_num, item.getIsattituded() == 1 ? IdolApplication.getContext().getResources().getColor(R.color.idol_error_text_color) : IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
                    int isattituded = item.getIsattituded();
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });

        helper.setOnClickListener(R.id.rl_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only item type 43, the generic card, opens the detail page from the comment
                // button and logs the click with code 1. Other types ignore the tap.
                if (item.getItemType() == 43) {
                    JumpUtil.jumpToMainFoundsocialDetailWithData(IdolApplication.getContext(), item, false);
                    IdolUtilstatistical.sociaCommonItemClick(item, item.getStar(), 1);
                }
            }
        });

    }

    /**
     * @param common
     * @return
     * @函数功能说明 高亮title中的名字
     */
    private static SpannableStringBuilder highlightTitle(IdolFeedCommon common) {
        // Colors each name from common.getNames() inside the title, using the weibo_not_top10_bg
        // color. Only the first occurrence of each name is found by indexOf, so a repeated name is
        // colored once, and null names are skipped. For the title "A meets B" with names A and B,
        // the spans cover 0 to 1 and 8 to 9.
        if (common == null) {
            return null;
        }
        if (common.getTitle() == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(common.getTitle());
        List<HighlightPosition> highlightPositionList = new ArrayList<HighlightPosition>();
        if (common.getNames() != null && common.getNames().length > 0) {
            for (int i = 0; i < common.getNames().length; i++) {
                String s = common.getNames()[i];
                if (common.getTitle() != null && s != null) {
                    int startpos = common.getTitle().indexOf(s);
                    int endpos = s.length() + common.getTitle().indexOf(s);
                    HighlightPosition highlightPosition = new HighlightPosition(startpos, endpos);
                    highlightPositionList.add(highlightPosition);
                }
            }
        }

        // The spans are EXCLUSIVE_INCLUSIVE, so text inserted right after a name would take its
        // color too.
        if (highlightPositionList.size() > 0) {
            for (int i = 0; i < highlightPositionList.size(); i++) {
                HighlightPosition highlightPosition = highlightPositionList.get(i);
                //设置字体颜色
                builder.setSpan(new ForegroundColorSpan(IdolApplication.getContext().getResources().getColor(R.color.weibo_not_top10_bg)), highlightPosition.getStart(), highlightPosition.getEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Header without translation source text. It forwards a null content, which a newly created
     * translation bean stores as its source.
     */
    private static void setStarInfo(BaseViewHolder item, String name, MainFoundsocialDetailItem mainFoundsocialDetailItem, String timemillis, int line, int from) {
        setStarInfo(item, name, null, mainFoundsocialDetailItem, timemillis, line, from);
    }

    /**
     * Writes the header: the name through Html.fromHtml so font tags color it, the publish time
     * relative to timemillis, the star logo and the translate control. The translate bean is found
     * or created under the item id only when a translate switch is 1, so rows without the switches
     * create no bean.
     */
    private static void setStarInfo(BaseViewHolder helper, String name, String content, MainFoundsocialDetailItem item, String timemillis, int line, int from) {
        String iconUrl = item.getStar().getLogo_img();
        //name
        helper.setText(R.id.tv_name, Html.fromHtml(name));
        //publish
        helper.setText(R.id.tv_publish_time, StringUtil.timeFormat(item.getAdd_time(), timemillis));

        Logs.i("setStarInfo item ==" + item);
        Logs.i("setStarInfo item.getTransla_click_switch ==" + item.getTransla_click_switch());
        Logs.i("setStarInfo item.getTransla_press_switch ==" + item.getTransla_press_switch());
        Logs.i("setStarInfo content ==" + content);
        // Either switch set to 1 enables the bean and the listener. Whether the translate control
        // is visible is decided later by setBottomMenuData, from the click switch alone.
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {

            // The bean is looked up first so that state reached earlier, such as translated text
            // and the current state, survives a rebind of a recycled row. Only an item with no
            // bean yet gets a fresh one in the TRANSLATE state.
            TranslateBean translateBean = TranslateViewManager.getInstance().findItem(item.get_id());
            if (translateBean == null) {
                Logs.i("setStarInfo findItem ==null");
                translateBean = new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, content);
                TranslateViewManager.getInstance().addItem(translateBean);
            }
            // from is refreshed on every bind because the same item can be shown with different
            // from values, and both the messages and the statistics below read it.
            translateBean.setFrom(from);
            TranslateViewManager.getInstance().updateItem(translateBean);
            Logs.i("setStarInfo translatebean ==" + translateBean);

            // initTransteViewState gets the bean before the listener is replaced. The listener
            // captures this helper and item, so it acts on the row as last bound.
            final TranslateView translateView = (TranslateView) helper.getView(R.id.translate);
            translateView.initTransteViewState(translateBean);
            final int finalFrom = from;
            final String finalContent = content;
            translateView.setListener(new TranslateListener() {
                @Override
                public void translateViewClick(TranslateState status, String tag) {
                    Logs.i("setStarInfo translateViewClick tag==" + tag);
                    // The bean is looked up by the tag the view reports, not by the item id, and
                    // is used without a null check. A bean must therefore exist under that tag
                    // when the control is clicked.
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + translatebean);

                    translatebean.setFrom(finalFrom);


                    // For statistics, a click while the view reports TRANSLATE_NEXT counts as
                    // asking for the original, and any other click as asking for the translation.
                    // A non-empty dest marks the request as served from the cache.
                    int status_tag = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    if (status == TranslateState.TRANSLATE_NEXT) {
                        status_tag = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    }

                    int cached_tag = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                        cached_tag = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    }
                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.socialTranslate(item, item.getStar(), finalFrom, status_tag, cached_tag);

                    // There are three paths. If no translation is showing and dest is cached, the
                    // bean switches to TRANSLATE_NEXT and the change is announced. If no
                    // translation is showing and nothing is cached, a request is queued with
                    // TranslateUtil. If a translation is already showing, the bean goes back to
                    // TRANSLATE.
                    if (translatebean != null && translatebean.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                            translatebean.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            // The content view is chosen by item type in findcontentView, and a
                            // type without a match falls back to tv_content.
                            TextView contentView = findcontentView(helper, item);
                            if (contentView != null) {
                                updateText(translatebean, finalContent, finalFrom, contentView);
                            }
                            // Message 17400 carries from, item, the bean and the new state in its
                            // bundle, and every state change in this listener is announced in this
                            // same form on TranslateViewManager.handler.
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", finalFrom);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translatebean);
                            bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            msg.setData(bundle);
                            TranslateViewManager.handler.sendMessage(msg);
                        } else {
                            // The listener passes itself, so the request's outcome arrives at
                            // translateNext or translateError below.
                            TranslateUtil.getInstance().add(this, translatebean);
                        }

                    } else if (translatebean != null && translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                        // A translation is showing and dest is known, so the view returns to the
                        // original and the message announces TRANSLATE.
                        translatebean.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translatebean);
                        TextView contentView = findcontentView(helper, item);
                        if (contentView != null) {
                            updateText(translatebean, finalContent, finalFrom, contentView);
                        }
                        Message msg = new Message();
                        msg.what = 17400;
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", finalFrom);
                        bundle.putParcelable("item", item);
                        bundle.putParcelable("translate", translatebean);
                        bundle.putSerializable("state", TranslateState.TRANSLATE);
                        msg.setData(bundle);
                        TranslateViewManager.handler.sendMessage(msg);
                    } else {
                        // This path is reached when the bean is in TRANSLATE_NEXT without dest.
                        // The bean is reset to TRANSLATE, but the message announces TRANSLATE_ON.
                        translatebean.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translatebean);
                        TextView contentView = findcontentView(helper, item);
                        if (contentView != null) {
                            updateText(translatebean, finalContent, finalFrom, contentView);
                        }
                        Message msg = new Message();
                        msg.what = 17400;
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", finalFrom);
                        bundle.putParcelable("item", item);
                        bundle.putParcelable("translate", translatebean);
                        bundle.putSerializable("state", TranslateState.TRANSLATE_ON);
                        msg.setData(bundle);
                        TranslateViewManager.handler.sendMessage(msg);
                    }
                }

                @Override
                public void translate(TranslateBean translate) {
                    Logs.i("setStarInfo translate translate==" + translate);
                }

                @Override
                public void translateOn(TranslateBean translate) {
                    // This callback only forwards the TRANSLATE_ON state with the bean it
                    // received. No bean is changed here.
                    Logs.i("setStarInfo translateOn translate==" + translate);
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", finalFrom);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translate);
                    bundle.putSerializable("state", TranslateState.TRANSLATE_ON);
                    msg.setData(bundle);
                    TranslateViewManager.handler.sendMessage(msg);
                }

                @Override
                public void translateCancel(TranslateBean translate) {
                    Logs.i("setStarInfo translateCancel translate==" + translate);
                }

                @Override
                public void translateError(TranslateBean translate) {
                    // On failure, the bean stored under the item id is reset to TRANSLATE, the
                    // content is redrawn, TRANSLATE is announced and a toast asks the user to try
                    // again later. The bean must exist, because it is used without a check.
                    Logs.i("setStarInfo translateError");
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo translateError translatebean==" + translatebean);
                    translatebean.setFrom(finalFrom);
                    translatebean.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translatebean);
                    TextView contentView = findcontentView(helper, item);
                    if (contentView != null) {
                        updateText(translatebean, finalContent, finalFrom, contentView);
                    }
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", finalFrom);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translatebean);
                    bundle.putSerializable("state", TranslateState.TRANSLATE);
                    msg.setData(bundle);
                    TranslateViewManager.handler.sendMessage(msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");
                }

                @Override
                public void translateNext(TranslateBean translate, IdolTranslate response) {
                    // On success, the response is forwarded under the key "response" with the
                    // state TRANSLATE_NEXT. This method does not write the translated text into
                    // the bean itself.
                    Logs.i("setStarInfo translateNext translate==" + translate);
                    Logs.i("setStarInfo translateNext response==" + response);
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", finalFrom);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translate);
                    bundle.putParcelable("response", response);
                    bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                    msg.setData(bundle);
                    TranslateViewManager.handler.sendMessage(msg);
                }
            });
        }

        // add_time must be a decimal number, because Long.parseLong throws NumberFormatException
        // otherwise. Every row bound through this overload depends on that.
        String time = StringUtil.longToString(Long.parseLong(item.getAdd_time()));
        // The logo is requested on every bind, replacing the recycled header image.
        GlideManager.loadCommonImg(IdolApplication.getContext(), iconUrl, helper.getView(R.id.iv_header));
        // The line state is applied last, from the holder's layout position.
        setLineState(helper, line);
    }

    /**
     * Same header logic as the String overload, except that the name is set as a ready span from
     * highlightTitle, so no HTML parsing happens. The translation flow is written out in both
     * overloads, so a change to one has to be made in the other too.
     */
    private static void setStarInfo(BaseViewHolder helper, SpannableStringBuilder name, String content, MainFoundsocialDetailItem item, String timemillis, int line, int from) {
        String iconUrl = item.getStar().getLogo_img();
        //name
        helper.setText(R.id.tv_name, name);
        //publish
        helper.setText(R.id.tv_publish_time, StringUtil.timeFormat(item.getAdd_time(), timemillis));

        Logs.i("+++setStarInfo item ==" + item);
        Logs.i("+++setStarInfo item.getTransla_click_switch ==" + item.getTransla_click_switch());
        Logs.i("+++setStarInfo item.getTransla_press_switch ==" + item.getTransla_press_switch());
        Logs.i("+++setStarInfo content ==" + content);
        // Same switch test, bean lookup and creation as the String overload, including refreshing
        // from on every bind.
        if (item.getTransla_click_switch() == 1 || item.getTransla_press_switch() == 1) {

            TranslateBean translateBean = TranslateViewManager.getInstance().findItem(item.get_id());
            if (translateBean == null) {
                Logs.i("setStarInfo findItem ==null");
                translateBean = new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, content);
                TranslateViewManager.getInstance().addItem(translateBean);
            }
            translateBean.setFrom(from);
            TranslateViewManager.getInstance().updateItem(translateBean);
            Logs.i("setStarInfo translatebean ==" + translateBean);

            final TranslateView translateView = (TranslateView) helper.getView(R.id.translate);
            translateView.initTransteViewState(translateBean);
            final int finalFrom = from;
            final String finalContent = content;
            translateView.setListener(new TranslateListener() {
                @Override
                public void translateViewClick(TranslateState status, String tag) {
                    Logs.i("setStarInfo translateViewClick tag==" + tag);
                    // Looked up by the view's tag and used without a null check, as in the other
                    // overload.
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(tag);
                    Logs.i("setStarInfo translateViewClick translatebean==" + translatebean);

                    translatebean.setFrom(finalFrom);


                    int status_tag = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                    if (status == TranslateState.TRANSLATE_NEXT) {
                        status_tag = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                    }

                    int cached_tag = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                    if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                        cached_tag = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                    }
                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.socialTranslate(item, item.getStar(), finalFrom, status_tag, cached_tag);

                    // Same three-way state change as the String overload: cached dest switches to
                    // TRANSLATE_NEXT, a missing dest queues a request, and a shown translation
                    // returns to TRANSLATE.
                    if (translatebean != null && translatebean.getState() != TranslateState.TRANSLATE_NEXT) {
                        if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                            translatebean.setState(TranslateState.TRANSLATE_NEXT);
                            TranslateViewManager.getInstance().updateItem(translatebean);
                            TextView contentView = findcontentView(helper, item);
                            if (contentView != null) {
                                updateText(translatebean, finalContent, finalFrom, contentView);
                            }
                            Message msg = new Message();
                            msg.what = 17400;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", finalFrom);
                            bundle.putParcelable("item", item);
                            bundle.putParcelable("translate", translatebean);
                            bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                            msg.setData(bundle);
                            TranslateViewManager.handler.sendMessage(msg);
                        } else {
                            // The listener itself receives the queued request's outcome.
                            TranslateUtil.getInstance().add(this, translatebean);
                        }

                    } else if (translatebean != null && translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                        translatebean.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translatebean);
                        TextView contentView = findcontentView(helper, item);
                        if (contentView != null) {
                            updateText(translatebean, finalContent, finalFrom, contentView);
                        }
                        Message msg = new Message();
                        msg.what = 17400;
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", finalFrom);
                        bundle.putParcelable("item", item);
                        bundle.putParcelable("translate", translatebean);
                        bundle.putSerializable("state", TranslateState.TRANSLATE);
                        msg.setData(bundle);
                        TranslateViewManager.handler.sendMessage(msg);
                    } else {
                        // The fallback resets the bean to TRANSLATE but announces TRANSLATE_ON,
                        // matching the String overload.
                        translatebean.setState(TranslateState.TRANSLATE);
                        TranslateViewManager.getInstance().updateItem(translatebean);
                        TextView contentView = findcontentView(helper, item);
                        if (contentView != null) {
                            updateText(translatebean, finalContent, finalFrom, contentView);
                        }
                        Message msg = new Message();
                        msg.what = 17400;
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", finalFrom);
                        bundle.putParcelable("item", item);
                        bundle.putParcelable("translate", translatebean);
                        bundle.putSerializable("state", TranslateState.TRANSLATE_ON);
                        msg.setData(bundle);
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
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", finalFrom);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translate);
                    bundle.putSerializable("state", TranslateState.TRANSLATE_ON);
                    msg.setData(bundle);
                    TranslateViewManager.handler.sendMessage(msg);
                }

                @Override
                public void translateCancel(TranslateBean translate) {
                    Logs.i("setStarInfo translateCancel translate==" + translate);
                }

                @Override
                public void translateError(TranslateBean translate) {
                    // Same failure handling as the String overload: reset to TRANSLATE, redraw,
                    // announce and show the retry toast.
                    Logs.i("setStarInfo translateError translate==" + translate);
                    TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
                    Logs.i("setStarInfo translateError translatebean==" + translatebean);
                    translatebean.setFrom(finalFrom);
                    translatebean.setState(TranslateState.TRANSLATE);
                    TranslateViewManager.getInstance().updateItem(translatebean);
                    TextView contentView = findcontentView(helper, item);
                    if (contentView != null) {
                        updateText(translatebean, finalContent, finalFrom, contentView);
                    }
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", finalFrom);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translatebean);
                    bundle.putSerializable("state", TranslateState.TRANSLATE);
                    msg.setData(bundle);
                    TranslateViewManager.handler.sendMessage(msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");
                }

                @Override
                public void translateNext(TranslateBean translate, IdolTranslate response) {
                    // Forwards the response with the state TRANSLATE_NEXT, without writing into
                    // the bean.
                    Logs.i("setStarInfo translateNext translate==" + translate);
                    Logs.i("setStarInfo translateNext response==" + response);
                    Message msg = new Message();
                    msg.what = 17400;
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", finalFrom);
                    bundle.putParcelable("item", item);
                    bundle.putParcelable("translate", translate);
                    bundle.putParcelable("response", response);
                    bundle.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                    msg.setData(bundle);
                    TranslateViewManager.handler.sendMessage(msg);
                }
            });
        }

        // The same numeric add_time requirement applies here.
        String time = StringUtil.longToString(Long.parseLong(item.getAdd_time()));
        GlideManager.loadCommonImg(IdolApplication.getContext(), iconUrl, helper.getView(R.id.iv_header));
        setLineState(helper, line);
    }

    private static void setLineState(BaseViewHolder helper, int line) {
        if (helper.getLayoutPosition() <= line + 1) {
            Logs.i("隐藏 " + helper.getLayoutPosition());
        } else {
            Logs.i("显示 " + helper.getLayoutPosition());
        }
    }


    /**
     * Footer and frame layout. The publish time is always shown. The dot and the translate control
     * follow the click switch only, so an item with just the press switch on gets no visible
     * translate control.
     */
    private static void setBottomMenuData(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, int from) {
        item.setGone(R.id.tv_publish_time, true);
        if (mainFoundsocialDetailItem.getTransla_click_switch() == 1) {
            item.setGone(R.id.tv_publish_time_dot, true);
            item.setGone(R.id.translate, true);
        } else {
            item.setGone(R.id.tv_publish_time_dot, false);
            item.setGone(R.id.translate, false);
        }


        LinearLayout ll_content = (LinearLayout) item.getView(R.id.ll_content);

        // When from is 2 there is no bottom bar and no circle marker, the background is white and
        // the margins are zero. Otherwise the circle shows, the normal background color is used
        // and the content gets 10 dp on the left, right and bottom.
        if (from == 2) {
            // ll_bottom is looked up with a null check, so a layout without it is accepted in this
            // branch.
            View ll_bottom = item.getView(R.id.ll_bottom);
            if (ll_bottom != null) {
                ll_bottom.setVisibility(View.GONE);
            }
            item.setGone(R.id.iv_circle, false);
            item.setBackgroundRes(R.id.rl_item_root, R.color.white);
            // New RelativeLayout.LayoutParams replace the existing ones, so any alignment rules
            // given to ll_content in the layout XML no longer apply after this call.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            ll_content.setLayoutParams(params);
        } else {
            item.setGone(R.id.iv_circle, true);
            item.setBackgroundRes(R.id.rl_item_root, R.color.idol_normal_background_color);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The dp value is converted on every call. At density 3, 10 dp is 30 px.
            int dp = PublicMethod.dp2px(IdolApplication.getContext(), 10);
            params.setMargins(dp, 0, dp, dp);
            ll_content.setLayoutParams(params);
        }


    }

    /**
     * Returns the TextView that holds the text a translation applies to, chosen by the item's type
     * string without regard to case. The default is tv_content. common, weibo_comment,
     * weibo_be_comment and reposts use tv_current_content, a new post whose source is the birthday
     * label uses tv_birthday_desc, and hot topic and hot search use tv_topic_name.
     */
    private static TextView findcontentView(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem) {
        TextView contenView = item.getView(R.id.tv_content);

        if (mainFoundsocialDetailItem.getType() != null && mainFoundsocialDetailItem.getType().equalsIgnoreCase("common")) {
            contenView = item.getView(R.id.tv_current_content);
        } else if (mainFoundsocialDetailItem.getType() != null && mainFoundsocialDetailItem.getType().equalsIgnoreCase("weibo_new")) {
            // A weibo_new item counts as a repost only when retweeted_status exists and has a
            // non-null id.
            if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getData_weibo_new() != null && mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status() != null && mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status().getId() != null) {
                contenView = item.getView(R.id.tv_current_content);
            } else {
                String source = mainFoundsocialDetailItem.getData_weibo_new().getSource();
                if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("生日动态")) {
                    contenView = item.getView(R.id.tv_birthday_desc);
                }
            }
        } else if (mainFoundsocialDetailItem.getType() != null && mainFoundsocialDetailItem.getType().equalsIgnoreCase("weibo_comment")) {
            contenView = item.getView(R.id.tv_current_content);
        } else if (mainFoundsocialDetailItem.getType() != null && mainFoundsocialDetailItem.getType().equalsIgnoreCase("weibo_be_comment")) {
            contenView = item.getView(R.id.tv_current_content);
        } else if (mainFoundsocialDetailItem.getType() != null && mainFoundsocialDetailItem.getType().equalsIgnoreCase("weibo_huati")) {
            contenView = item.getView(R.id.tv_topic_name);
        } else if (mainFoundsocialDetailItem.getType() != null && mainFoundsocialDetailItem.getType().equalsIgnoreCase("weibo_search")) {
            contenView = item.getView(R.id.tv_topic_name);
        }
        return contenView;
    }

    /**
     * Empty text hides tv_content and leaves its old text in place. Outside from 2, text over 140
     * characters is cut to 138 characters followed by "..." and check_all, so a 200-character post
     * becomes 146 characters ending in the marker, which setTextHighLight then colors.
     */
    private static void setContent(BaseViewHolder item, String content, MainFoundsocialDetailItem mainFoundsocialDetailItem, String regx, int from) {
        if (TextUtils.isEmpty(content)) {
            item.setGone(R.id.tv_content, false);
            return;
        }
        if (content.length() > 140 && from != 2) {
            content = (content.substring(0, 138) + "..." + check_all);
        }
        item.setText(R.id.tv_content, setTextHighLight(content, regx));
        item.setGone(R.id.tv_content, true);
    }

    /**
     * wdivh is the picture's width over its height. Above 1 the 4:3 view is used, so 800 x 600
     * (1.33) goes there, while a square (1.0) goes to the 3:4 view. Empty content hides the text
     * view, and the picture is still handled.
     */
    private static void setContentCurrent(BaseViewHolder item, String content, String imgUrl, float wdivh, int from) {
        if (TextUtils.isEmpty(content)) {
            item.setGone(R.id.tv_current_content, false);
        } else {
            // Same 140 and 138 cut as setContent, and also skipped when from is 2.
            if (content.length() > 140 && from != 2) {
                content = (content.substring(0, 138) + "..." + check_all);
            }
            item.setText(R.id.tv_current_content, setTextHighLight(content, null));
            item.setGone(R.id.tv_current_content, true);
        }

        //---- imgurl
        boolean is4_3 = false;
        if (wdivh > 1) {
            is4_3 = true;
        }
        // A null or empty URL hides both picture views inside setSingleImgCurrent.
        setSingleImgCurrent(item, imgUrl, is4_3);
    }

    /**
     * Shows the video cover in the 4:3 view with a play icon and makes the video frame tappable.
     * resetGone runs first, so picture-grid views from an earlier bind are hidden.
     */
    private static void setVideoInfo(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, Weibo weibo) {
        resetGone(item);
        WeiboPageinfo page_info = weibo.getPage_info();
        String source = weibo.getSource();
        // Without a big cover no image is requested, but the frame is still shown.
        if (page_info.getPic_info() != null && page_info.getPic_info().getPic_big() != null) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), page_info.getPic_info().getPic_big().getUrl(), item.getView(R.id.iv_type_4_3));
        }
        item.setGone(R.id.iv_video, true);
        item.setGone(R.id.iv_type_4_3, true);
        item.setGone(R.id.rl_video, true);
        item.setOnClickListener(R.id.rl_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when media_info is missing. Otherwise the order is the in-app
                // player for a stream URL, then the H5 page, then the post's web URL in the
                // browser, and finally an error toast.
                if (page_info.getMedia_info() != null) {
                    String name = page_info.getMedia_info().getName();
                    String stream_url = page_info.getMedia_info().getStream_url();
                    String h5_url = page_info.getMedia_info().getH5_url();
                    String weibo_url = weibo.getWeibo_url();
                    // 一直播来源的视频不在应用内播放
                    if (!TextUtils.isEmpty(stream_url) && (TextUtils.isEmpty(source) || !source.equalsIgnoreCase("一直播"))) {
                        Intent intent = new Intent();
                        intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", stream_url);
                        bundle.putString("videoName", name);
                        bundle.putBoolean("showAdPre", false);
                        // The player gets the fixed from value 6, the star and the item id, with
                        // showAdPre set to false.
                        bundle.putInt("from", 6);
                        bundle.putParcelable("idolsocialstarInfoListItem", mainFoundsocialDetailItem.getStar());
                        bundle.putString("idolsocialDetailid", mainFoundsocialDetailItem.get_id());
                        intent.putExtras(bundle);
                        IdolApplication.getContext().startActivity(intent);
                    } else if (!TextUtils.isEmpty(h5_url)) {
                        JumpUtil.jumpToBrower(IdolApplication.getContext(), h5_url);
                    } else if (!TextUtils.isEmpty(weibo_url)) {
                        JumpUtil.jumpToBrower(IdolApplication.getContext(), weibo_url);
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), "error video");
                    }
                }
            }
        });
    }

    /**
     * Lays out up to nine pictures. resetGone runs first and the method returns early on a null
     * post. An empty or null list leaves everything hidden, but the slot listeners below are still
     * set.
     */
    private static void setImgs(BaseViewHolder item, Weibo weiboNew) {
        resetGone(item);
        if (weiboNew == null) {
            Logs.i("图片weibo == null");
            return;
        }
        WeiboPics[] list = weiboNew.getPics();

        if (list != null && list.length > 0) {
            int size = list.length;
            if (size >= 1) {
                // One picture uses the single view, sized in setSingleImg. Two or more show the
                // multi container and row 1, starting with slot 1.
                if (list.length == 1) {
                    //单图
                    setSingleImg(item, list[0]);
                } else if (list.length == 2) {
                    item.setGone(R.id.ll_photo_multi, true);
                    //第一行
                    item.setGone(R.id.ll_1, true);
                    item.setVisible(R.id.rl_1, true);
                    GlideManager.loadCommonImg(IdolApplication.getContext(), list[0].getUrl(), item.getView(R.id.iv_1));
                    // The GIF badge shows when the URL ends in "GIF" or "gif". Other casings such
                    // as "Gif" get no badge.
                    item.setGone(R.id.iv_gif1, !TextUtils.isEmpty(list[0].getUrl()) && (list[0].getUrl().endsWith("GIF") || list[0].getUrl().endsWith("gif")));
                } else {
                    item.setGone(R.id.ll_photo_multi, true);
                    //第一行
                    item.setGone(R.id.ll_1, true);
                    item.setVisible(R.id.rl_1, true);
                    GlideManager.loadCommonImg(IdolApplication.getContext(), list[0].getUrl(), item.getView(R.id.iv_1));
                    item.setGone(R.id.iv_gif1, !TextUtils.isEmpty(list[0].getUrl()) && (list[0].getUrl().endsWith("GIF") || list[0].getUrl().endsWith("gif")));
                }
            }
            // Each later threshold adds one slot. Slots use setVisible, so unused ones become
            // INVISIBLE and keep their space in the row, while rows use setGone.
            if (size >= 2) {
                item.setVisible(R.id.rl_2, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), list[1].getUrl(), item.getView(R.id.iv_2));
                item.setGone(R.id.iv_gif2, !TextUtils.isEmpty(list[1].getUrl()) && (list[1].getUrl().endsWith("GIF") || list[1].getUrl().endsWith("gif")));
            }
            // Exactly four pictures skip slot 3, so they form a 2 by 2 block: pictures 1 and 2
            // take slots 1 and 2, and pictures 3 and 4 take slots 4 and 5 on row 2.
            if (size >= 3 && size != 4) {
                item.setVisible(R.id.rl_3, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), list[2].getUrl(), item.getView(R.id.iv_3));
                item.setGone(R.id.iv_gif3, !TextUtils.isEmpty(list[2].getUrl()) && (list[2].getUrl().endsWith("GIF") || list[2].getUrl().endsWith("gif")));
            }
            if (size >= 4) {
                if (list.length == 4) {
                    item.setVisible(R.id.rl_4, true);
                    // list[2] is the third picture, placed in slot 4 for the 2 by 2 layout, with
                    // the fourth picture in slot 5 just below.
                    GlideManager.loadCommonImg(IdolApplication.getContext(), list[2].getUrl(), item.getView(R.id.iv_4));
                    item.setGone(R.id.iv_gif4, !TextUtils.isEmpty(list[2].getUrl()) && (list[2].getUrl().endsWith("GIF") || list[2].getUrl().endsWith("gif")));
                    item.setVisible(R.id.rl_5, true);
                    GlideManager.loadCommonImg(IdolApplication.getContext(), list[3].getUrl(), item.getView(R.id.iv_5));
                    item.setGone(R.id.iv_gif5, !TextUtils.isEmpty(list[3].getUrl()) && (list[3].getUrl().endsWith("GIF") || list[3].getUrl().endsWith("gif")));
                } else {
                    item.setVisible(R.id.rl_4, true);
                    GlideManager.loadCommonImg(IdolApplication.getContext(), list[3].getUrl(), item.getView(R.id.iv_4));
                    item.setGone(R.id.iv_gif4, !TextUtils.isEmpty(list[3].getUrl()) && (list[3].getUrl().endsWith("GIF") || list[3].getUrl().endsWith("gif")));
                }
                // Row 2 shows from four pictures upward, and row 3 from seven.
                item.setGone(R.id.ll_2, true);
            }

            // With exactly four pictures this branch is skipped, because slot 5 was already filled
            // above.
            if (size >= 5) {
                item.setVisible(R.id.rl_5, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), list[4].getUrl(), item.getView(R.id.iv_5));
                item.setGone(R.id.iv_gif5, !TextUtils.isEmpty(list[4].getUrl()) && (list[4].getUrl().endsWith("GIF") || list[4].getUrl().endsWith("gif")));
            }
            if (size >= 6) {
                item.setVisible(R.id.rl_6, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), list[5].getUrl(), item.getView(R.id.iv_6));
                item.setGone(R.id.iv_gif6, !TextUtils.isEmpty(list[5].getUrl()) && (list[5].getUrl().endsWith("GIF") || list[5].getUrl().endsWith("gif")));
            }

            if (size >= 7) {
                item.setVisible(R.id.rl_7, true);
                item.setGone(R.id.ll_3, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), list[6].getUrl(), item.getView(R.id.iv_7));
                item.setGone(R.id.iv_gif7, !TextUtils.isEmpty(list[6].getUrl()) && (list[6].getUrl().endsWith("GIF") || list[6].getUrl().endsWith("gif")));
            }
            if (size >= 8) {
                item.setVisible(R.id.rl_8, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), list[7].getUrl(), item.getView(R.id.iv_8));
                item.setGone(R.id.iv_gif8, !TextUtils.isEmpty(list[7].getUrl()) && (list[7].getUrl().endsWith("GIF") || list[7].getUrl().endsWith("gif")));
            }

            // Pictures after the ninth are not laid out, but every tap still passes the whole list
            // to the gallery.
            if (size >= 9) {
                item.setVisible(R.id.rl_9, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), list[8].getUrl(), item.getView(R.id.iv_9));
                item.setGone(R.id.iv_gif9, !TextUtils.isEmpty(list[8].getUrl()) && (list[8].getUrl().endsWith("GIF") || list[8].getUrl().endsWith("gif")));
            }

        }


        // Each slot opens the gallery at its picture's index. Invisible or gone views receive no
        // touches, so listeners on slots that are not shown do not fire.
        item.setOnClickListener(R.id.rl_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ArrayList is built on each tap from the array captured at bind time.
                ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                JumpUtil.jumpToImageGalleryweibo(images, 0);
            }
        });


        item.setOnClickListener(R.id.rl_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                JumpUtil.jumpToImageGalleryweibo(images, 1);
            }
        });


        item.setOnClickListener(R.id.rl_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                JumpUtil.jumpToImageGalleryweibo(images, 2);
            }
        });

        item.setOnClickListener(R.id.rl_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With four pictures, slot 4 holds the third picture and opens index 2; otherwise
                // it holds the fourth and opens index 3.
                if (list.length == 4) {
                    ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                    JumpUtil.jumpToImageGalleryweibo(images, 2);
                } else {
                    ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                    JumpUtil.jumpToImageGalleryweibo(images, 3);
                }
            }
        });

        item.setOnClickListener(R.id.rl_5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the 2 by 2 case slot 5 holds the fourth picture and opens index 3; otherwise
                // it opens index 4.
                if (list.length == 4) {
                    ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                    JumpUtil.jumpToImageGalleryweibo(images, 3);
                } else {
                    ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                    JumpUtil.jumpToImageGalleryweibo(images, 4);
                }
            }
        });

        item.setOnClickListener(R.id.rl_6, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                JumpUtil.jumpToImageGalleryweibo(images, 5);
            }
        });

        item.setOnClickListener(R.id.rl_7, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                JumpUtil.jumpToImageGalleryweibo(images, 6);
            }
        });

        item.setOnClickListener(R.id.rl_8, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                JumpUtil.jumpToImageGalleryweibo(images, 7);
            }
        });

        item.setOnClickListener(R.id.rl_9, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<WeiboPics> images = new ArrayList<WeiboPics>(Arrays.asList(list));
                JumpUtil.jumpToImageGalleryweibo(images, 8);
            }
        });

    }


    /**
     * Hides every picture and video view this class can show, so a recycled holder starts clean.
     * setVideoInfo and setImgs call it before showing their own views. Grid slots become
     * INVISIBLE, while containers, the single-picture views, the video views and the GIF badges
     * become GONE.
     */
    private static void resetGone(BaseViewHolder item) {
        item.setGone(R.id.ll_photo_multi, false);
        item.setGone(R.id.ll_1, false);
        item.setGone(R.id.ll_2, false);
        item.setGone(R.id.ll_3, false);
        //单图
        item.setGone(R.id.iv_type_3_4, false);
        item.setGone(R.id.rl_single_3_4, false);
        item.setGone(R.id.iv_type_4_3, false);


        item.setGone(R.id.rl_video, false);
        item.setGone(R.id.iv_video, false);

        item.setGone(R.id.iv_gif_4_3, false);
        item.setGone(R.id.iv_gif_3_4, false);

        item.setVisible(R.id.rl_1, false);
        item.setVisible(R.id.rl_2, false);
        item.setVisible(R.id.rl_3, false);
        item.setVisible(R.id.rl_4, false);
        item.setVisible(R.id.rl_5, false);
        item.setVisible(R.id.rl_6, false);
        item.setVisible(R.id.rl_7, false);
        item.setVisible(R.id.rl_8, false);
        item.setVisible(R.id.rl_9, false);

        item.setGone(R.id.iv_gif1, false);
        item.setGone(R.id.iv_gif2, false);
        item.setGone(R.id.iv_gif3, false);
        item.setGone(R.id.iv_gif4, false);
        item.setGone(R.id.iv_gif5, false);
        item.setGone(R.id.iv_gif6, false);
        item.setGone(R.id.iv_gif7, false);
        item.setGone(R.id.iv_gif8, false);
        item.setGone(R.id.iv_gif9, false);

    }


    private static void setSingleImg(BaseViewHolder item, WeiboPics itemPic) {
        Logs.i("图片信息：" + itemPic.toString());
        // An empty URL or the literal text "null" skips the picture, leaving the single view
        // hidden by resetGone.
        if (itemPic == null || TextUtils.isEmpty(itemPic.getUrl()) || itemPic.getUrl().equalsIgnoreCase("null")) {
            Logs.i("图片null:" + TextUtils.isEmpty(itemPic.getUrl()));
            return;
        }
        final WeiboPics picsItem = itemPic;
        // Missing geo gives 0 by 0, which falls into the square branch and shows a 200 dp square.
        int w = itemPic.getGeo() == null ? 0 : itemPic.getGeo().getWidth();
        int h = itemPic.getGeo() == null ? 0 : itemPic.getGeo().getHeight();

        ImageView imageView = item.getView(R.id.iv_type_3_4);
        Logs.i("debug img 图宽：" + w);
        Logs.i("debug img 图高：" + h);
        int w_new = 0;
        int h_new = 0;
        // For wide pictures, a ratio above 5.4 becomes a 64 dp strip that is the screen width
        // minus 32 dp wide. A height of 0 gives an infinite ratio in double division and also
        // lands here.
        if (w > h) {
            if (w / (double)h > 5.4) {
                h_new = PublicMethod.dp2px(IdolApplication.getContext(), 64);
                w_new = PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 32);

            } else {
                // Otherwise the height scales to the screen width minus 30 dp, using integer math.
                // On a 1080 px screen at density 3, a 1200 by 800 picture gives 800 * (1080 - 90)
                // / 1200 = 660 px high and 1080 - 96 = 984 px wide.
                h_new = h * (PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 30)) / w;
                w_new = PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 32);
            }
        } else if (w < h) {
            // Tall pictures are 170 dp wide, with the height capped at 1.6 times that. At density
            // 3, 600 by 1200 gives 510 by 816 px, and 600 by 900 gives 510 by 900 * 510 / 600 =
            // 765 px. A width of 0 gives an infinite ratio and takes the capped branch.
            if (h / (double)w > 1.6) {
                w_new = PublicMethod.dp2px(IdolApplication.getContext(), 170);
                h_new = (int) (w_new * 1.6);
            } else {
                w_new = PublicMethod.dp2px(IdolApplication.getContext(), 170);
                h_new = h * w_new / w;
            }
        } else {
            w_new = PublicMethod.dp2px(IdolApplication.getContext(), 200);
            h_new = w_new;
            Logs.i("debug img : 正方形图");
        }

        Logs.i("最终宽高：" + w_new + ":" + h_new);

        // CENTER_CROP fills the computed box, cutting off edges where the box and the picture
        // differ in shape, as in the capped tall case.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideManager.loadImgOverride(IdolApplication.getContext(), itemPic.getUrl(), imageView, w_new, h_new);
        item.setGone(R.id.rl_single_3_4, true);
        item.setGone(R.id.iv_type_3_4, true);
        // Same GIF rule as the grid: the badge shows only for URLs ending in "GIF" or "gif".
        item.setGone(R.id.iv_gif_3_4, !TextUtils.isEmpty(itemPic.getUrl()) && (itemPic.getUrl().endsWith("GIF") || itemPic.getUrl().endsWith("gif")));

        // The gallery opens the large version when present, otherwise the normal URL, with one
        // empty description.
        item.setOnClickListener(R.id.rl_single_3_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> des = new ArrayList<String>();
                ArrayList<String> url = new ArrayList<String>();
                des.add("");
                url.add(picsItem.getLarge() != null ? picsItem.getLarge().getUrl() : picsItem.getUrl());
                JumpUtil.jumpToIdolImageGallery(IdolApplication.getContext(), des, url, 0);
            }
        });

        // rl_video gets the same gallery action. setImgs runs only for posts that are not video,
        // and resetGone has hidden that frame before then.
        item.setOnClickListener(R.id.rl_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> des = new ArrayList<String>();
                ArrayList<String> url = new ArrayList<String>();
                des.add("");
                url.add(picsItem.getLarge() != null ? picsItem.getLarge().getUrl() : picsItem.getUrl());
                JumpUtil.jumpToIdolImageGallery(IdolApplication.getContext(), des, url, 0);
            }
        });
    }

    /**
     * Both comment-picture views are hidden first, so a row without a picture does not keep an
     * earlier one.
     */
    private static void setSingleImgCurrent(BaseViewHolder item, String url, boolean is4_3) {
        item.setGone(R.id.iv_current_type_3_4, false);
        item.setGone(R.id.iv_current_type_4_3, false);
        if (TextUtils.isEmpty(url)) {
            Logs.i("评论区无图片：");
            return;
        }
        Logs.i("评论区有图片：");

        if (is4_3) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), url, item.getView(R.id.iv_current_type_4_3));
            item.setGone(R.id.iv_current_type_4_3, true);
        } else {
            GlideManager.loadCommonImg(IdolApplication.getContext(), url, item.getView(R.id.iv_current_type_3_4));
            item.setGone(R.id.iv_current_type_3_4, true);
        }

    }


    /**
     * Fills the hot-topic body with the name in # signs, an optional sub text and a style by rank.
     * It registers the name view for translation and wires the join button.
     */
    private static void setHotTopicData(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, int from) {
        final WeiboHuati data_weibo_huati = mainFoundsocialDetailItem.getData_weibo_huati();
        final MainFoundsocialDetailItem item_dup = mainFoundsocialDetailItem;
        Logs.i("热门话题：" + data_weibo_huati.toString());
        item.setText(R.id.tv_topic_name, "#" + data_weibo_huati.getCard_type_name() + "#");
        item.setText(R.id.tv_topic_desc, data_weibo_huati.getSub_text());
        // The sub text line is hidden when the sub text is empty.
        item.setGone(R.id.tv_topic_desc, !TextUtils.isEmpty(data_weibo_huati.getSub_text()));

        TranslateView translate = (TranslateView) item.getView(R.id.translate);
        TextView tv = (TextView) item.getView(R.id.tv_topic_name);
        // The tag from_id ties the translate control and the text view together in
        // TranslateViewManager, so the same item under two from values gets two tags. For example,
        // from 1 and id abc give "1_abc".
        translate.setTag(from + "_" + mainFoundsocialDetailItem.get_id());
        tv.setTag(from + "_" + mainFoundsocialDetailItem.get_id());
        TranslateViewManager.getInstance().addTranslate(translate);
        TranslateViewManager.getInstance().addText(tv);
        // A long press on the topic name opens the manager's popup menu for this item.
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, tv, mainFoundsocialDetailItem);


        int rank = data_weibo_huati.getRank();

        // A rank of 3 or higher selects the top-3 icon, the idol_comment_at_color text, the
        // btn_red_banyuan_nonfill button and the bg_corner_fff5f9 card. Ranks below 3 use the
        // plain icon, weibo_not_top10_bg and the ffaf2b background set.
        item.setImageResource(R.id.iv_icon, rank >= 3 ? R.drawable.ic_weibo_hot_topic_top3 : R.drawable.ic_weibo_hot_topic);

        item.setTextColor(R.id.tv_search, rank >= 3 ? IdolApplication.getContext().getResources().getColor(R.color.idol_comment_at_color) : IdolApplication.getContext().getResources().getColor(R.color.weibo_not_top10_bg));
        item.setBackgroundRes(R.id.tv_search, rank >= 3 ? R.drawable.btn_red_banyuan_nonfill : R.drawable.btn_ffaf2b_banyuan_nonfill);
        item.setBackgroundRes(R.id.rl_root, rank >= 3 ? R.drawable.bg_corner_fff5f9 : R.drawable.bg_corner_14ffc343);

        item.setOnClickListener(R.id.tv_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = null;
                String weibo_url = data_weibo_huati.getWeibo_url();
                String sinurl = "";
                // Share templates rotate on each tap. pos picks the template and is then moved on
                // by one, and a pos at or past the end wraps to 0. With three templates and pos 3,
                // template 0 is used and pos becomes 1. pos is stored on the payload, so the
                // rotation carries over to rebinds of the same object.
                String[] share_template = data_weibo_huati.getShare_template();
                if (share_template != null && share_template.length > 0) {
                    int position = data_weibo_huati.getPos();
                    if (position >= share_template.length) {
                        position = 0;
                    }
                    text = share_template[position];
                    data_weibo_huati.setPos(position + 1);
                }

                // The compose URI opens in the Weibo client when it is installed. Otherwise the
                // topic's web URL opens in the browser.
                sinurl = "sinaweibo://sendweibo?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&content=" + text;

                if (AppManager.isWeiboClientInstalled(IdolApplication.getContext())) {
                    JumpUtil.jumpToWeibo(null, sinurl, weibo_url);
                } else {
                    JumpUtil.jumpToBrower(IdolApplication.getContext(), weibo_url);
                }

                // The click is logged with the item id, the star and the topic name.
                IdolUtilstatistical.socialHotTopicClick(item_dup.get_id(), item_dup.getStar(), data_weibo_huati.getCard_type_name());
            }
        });


        //update time line
        TimeLineView time_line_view = (TimeLineView) item.getView(R.id.view_time_line);
        // The time line is shown only when from is 2, and it receives the item's time line data.
        if (from == 2) {
            time_line_view.setVisibility(View.VISIBLE);
            time_line_view.updateData(mainFoundsocialDetailItem.getTime_line(), mainFoundsocialDetailItem);
        } else {
            time_line_view.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the hot-search body with the description, an optional sub text, a "Top" rank label and
     * a style by rank. It registers the description view for translation and wires the search
     * button.
     */
    private static void setHotSearchData(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, int from) {
        final WeiboSearch data_weibo_search = mainFoundsocialDetailItem.getData_weibo_search();
        final MainFoundsocialDetailItem item_dup = mainFoundsocialDetailItem;
        //name
        item.setText(R.id.tv_topic_name, data_weibo_search.getDesc());
        item.setText(R.id.tv_search_desc, data_weibo_search.getSub_text());
        item.setGone(R.id.tv_search_desc, !TextUtils.isEmpty(data_weibo_search.getSub_text()));

        TranslateView translate = (TranslateView) item.getView(R.id.translate);
        TextView tv = (TextView) item.getView(R.id.tv_topic_name);
        // Same from_id tagging as the hot topic, so the translate control and the text view share
        // one key.
        translate.setTag(from + "_" + mainFoundsocialDetailItem.get_id());
        tv.setTag(from + "_" + mainFoundsocialDetailItem.get_id());

        TranslateViewManager.getInstance().addTranslate(translate);
        TranslateViewManager.getInstance().addText(tv);
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, tv, mainFoundsocialDetailItem);


        int rank = data_weibo_search.getRank();
        // The rank is shown as "Top" followed by the number, for example "Top5".
        item.setText(R.id.tv_top_num, "Top" + rank);

        // A rank of at most 3 uses idol_comment_at_color, the top-3 search icon and the
        // bg_corner_fff5f9 card. Higher ranks use vivid_orange, the plain icon and the other card.
        item.setTextColor(R.id.tv_top_num, rank <= 3 ? IdolApplication.getContext().getResources().getColor(R.color.idol_comment_at_color) : IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));

        item.setImageResource(R.id.iv_icon, rank <= 3 ? R.drawable.ic_weibo_hot_search_top3 : R.drawable.ic_weibo_hot_search);

        item.setBackgroundRes(R.id.rl_root, rank <= 3 ? R.drawable.bg_corner_fff5f9 : R.drawable.bg_corner_14ffc343);

        TextView view = (TextView) item.getView(R.id.tv_top_num);
        // The compound drawable on the left follows the same split at rank 3: the top-3 flame for
        // ranks 3 and below, the new icon for higher ranks.
        if (rank <= 3) {
            Drawable drawable = IdolApplication.getContext().getResources().getDrawable(R.drawable.ic_hot_top3);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = IdolApplication.getContext().getResources().getDrawable(R.drawable.ic_hot_new);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
        }


        item.setTextColor(R.id.tv_search, rank <= 3 ? IdolApplication.getContext().getResources().getColor(R.color.idol_comment_at_color) : IdolApplication.getContext().getResources().getColor(R.color.weibo_not_top10_bg));
        item.setBackgroundRes(R.id.tv_search, rank <= 3 ? R.drawable.btn_red_banyuan_nonfill : R.drawable.btn_ffaf2b_banyuan_nonfill);


        item.setOnClickListener(R.id.tv_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String weibo_url = data_weibo_search.getWeibo_url();
                String sinurl = "";
                // The search keyword is the description appended as it is to the client URI.
                sinurl = "sinaweibo://searchall?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&q=" + data_weibo_search.getDesc();

                // Without the client, the tap falls back to the search's web URL in the browser.
                if (AppManager.isWeiboClientInstalled(IdolApplication.getContext())) {
                    JumpUtil.jumpToWeibo(null, sinurl, weibo_url);
                } else {
                    JumpUtil.jumpToBrower(IdolApplication.getContext(), weibo_url);
                }

                IdolUtilstatistical.socialHotSearchClick(item_dup.get_id(), item_dup.getStar(), data_weibo_search.getDesc());
            }
        });

        //update time line
        TimeLineView time_line_view = (TimeLineView) item.getView(R.id.view_time_line);
        if (from == 2) {
            time_line_view.setVisibility(View.VISIBLE);
            time_line_view.updateData(mainFoundsocialDetailItem.getTime_line(), mainFoundsocialDetailItem);
        } else {
            time_line_view.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the new-follow card with the name, the verified reason, the follower count and the
     * avatar, and wires a button to the followed account's profile.
     */
    private static void setFollowData(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem) {
        WeiboFollow data_weibo_add_follow = mainFoundsocialDetailItem.getData_weibo_add_follow();
        StarInfoListItem star = mainFoundsocialDetailItem.getOrder_star();
        // The name prefers the followed account's star record, then the Weibo screen name,
        // matching the header.
        item.setText(R.id.tv_name_follow, star != null ? star.getName() : data_weibo_add_follow.getScreen_name());
        item.setText(R.id.tv_info, data_weibo_add_follow.getVerified_reason());
        item.setText(R.id.tv_fans, "粉丝:" + data_weibo_add_follow.getFollower_count());
        // The verified reason line is hidden when it is empty.
        item.setGone(R.id.tv_info, !TextUtils.isEmpty(data_weibo_add_follow.getVerified_reason()));

        //icon
        if (!TextUtils.isEmpty(data_weibo_add_follow.getProfile_image_url())) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), data_weibo_add_follow.getProfile_image_url(), item.getView(R.id.iv_icon));
        }

        // The profile opens in the Weibo client by uid when the client is installed, otherwise the
        // profile URL opens in the browser. The click is logged with the star and with the
        // followed account's star record, which may be null.
        item.setOnClickListener(R.id.tv_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload is read again at tap time from the captured item, rather than from
                // the local read above.
                WeiboFollow data_weibo_add_follow = mainFoundsocialDetailItem.getData_weibo_add_follow();
                String weibo_url = data_weibo_add_follow.getProfile_url();
                String sinurl = "";
                sinurl = "sinaweibo://userinfo?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&&uid=" + data_weibo_add_follow.getId();

                if (AppManager.isWeiboClientInstalled(IdolApplication.getContext())) {
                    JumpUtil.jumpToWeibo(null, sinurl, weibo_url);
                } else {
                    JumpUtil.jumpToBrower(IdolApplication.getContext(), weibo_url);
                }
                IdolUtilstatistical.socialTakeLookClick(mainFoundsocialDetailItem.get_id(), mainFoundsocialDetailItem.getStar(), star);
            }
        });
    }

    /**
     * Fills the generic card body with the current text, subtitle, button text and icon, and
     * registers the content view with TranslateViewManager under the tag from_id, with a
     * long-press menu.
     */
    private static void setCommonData(BaseViewHolder item, MainFoundsocialDetailItem mainFoundsocialDetailItem, int from) {

        final IdolFeedCommon commonData = mainFoundsocialDetailItem.getData_common();
        final MainFoundsocialDetailItem mainFoundsocialDetailItem_dup = mainFoundsocialDetailItem;
        final StarInfoListItem clickStar = mainFoundsocialDetailItem_dup.getOrder_star();

        TranslateBean translatebean = TranslateViewManager.getInstance().findItem(mainFoundsocialDetailItem.get_id());
        String text = null;
        // A bean in TRANSLATE_NEXT means the translated text is shown again after a rebind;
        // otherwise the original text is shown. When both are empty the view is not written and
        // keeps its earlier text.
        if (translatebean != null && translatebean.getState() == TranslateState.TRANSLATE_NEXT) {
            text = translatebean.getDest();
        } else {
            if (commonData.getText() != null) {
                text = commonData.getText();
            }
        }

        if (text != null && !TextUtils.isEmpty(text)) {
            item.setText(R.id.tv_current_content, text);
        }

        item.setText(R.id.tv_subtitle, commonData.getSubtitle());

        TranslateView translate = (TranslateView) item.getView(R.id.translate);
        final TextView contentView = (TextView) item.getView(R.id.tv_current_content);
        // Tagging and registering must use the same from_id string for the translate control and
        // the content view.
        translate.setTag(from + "_" + mainFoundsocialDetailItem.get_id());
        contentView.setTag(from + "_" + mainFoundsocialDetailItem.get_id());
        TranslateViewManager.getInstance().addTranslate(translate);
        TranslateViewManager.getInstance().addText(contentView);
        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, contentView, mainFoundsocialDetailItem);


        item.setText(R.id.tv_icon, commonData.getBtn_text());

        // The icon is requested only when its URL is non-empty; otherwise the recycled image
        // stays.
        if (!TextUtils.isEmpty(commonData.getIcon())) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), commonData.getIcon(), item.getView(R.id.iv_icon));
        }
    }


    /**
     * @函数功能说明 update生日
     */
    private static void setBirthdayData(BaseViewHolder helper, MainFoundsocialDetailItem item) {

        // The birthday line is written only when add_time is set. The value is passed to the
        // formatter without the seconds-to-milliseconds step used for the history header.
        GlideManager.loadCommonImg(IdolApplication.getContext(), item.getStar().getLogo_img(), helper.getView(R.id.iv_header_birthday));
        if (!TextUtils.isEmpty(item.getAdd_time()))
            helper.setText(R.id.tv_birthday_desc, "今天是我的生日，" + StringUtil.longToDateFormater18(Long.parseLong(item.getAdd_time())));

    }


    /**
     * @函数功能说明 update问候
     */
    private static void setGreetingsData(BaseViewHolder helper, MainFoundsocialDetailItem item) {

        // An action of "night" gives the good-night button label, and any other value gives good
        // morning.
        final WeiboGreeting greeting = item.getData_greetings();
        helper.setText(R.id.tv_greeting_title, greeting.getSubtitle());
        helper.setText(R.id.tv_greeting_desc, greeting.getSub_text());
        helper.setText(R.id.tv_greeting, greeting.getAction().equals("night") ? "去说晚安" : "去说早安");

        GlideManager.loadCommonImg(IdolApplication.getContext(), greeting.getIcon(), helper.getView(R.id.iv_greeting_icon));

        // A tap composes a post with the subtitle in the Weibo client, or only shows a toast when
        // the client is missing. Unlike the other buttons, there is no browser fallback.
        helper.setOnClickListener(R.id.tv_greeting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String sinurl = "sinaweibo://sendweibo?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&content=" + greeting.getSubtitle();

                if (AppManager.isWeiboClientInstalled(IdolApplication.getContext())) {
                    JumpUtil.jumpToWeibo(null, sinurl, null);
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), "未安装微博客户端");
                }
            }
        });
    }


    /**
     * @函数功能说明 itemClick
     */
    private static void addRootClickListener(BaseViewHolder helper, MainFoundsocialDetailItem mainFoundsocialDetailItem, int from) {

        // Handles a tap on the row. When from is 2, only type 43 cards act, and the method returns
        // without statistics. Otherwise type 43 cards use the same routing and are logged
        // afterwards, and other types open their post in the Weibo client or the browser.
        helper.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (from == 2) {
                    if (mainFoundsocialDetailItem.getItemType() == 43) {
                        IdolFeedCommon commondata = mainFoundsocialDetailItem.getData_common();
                        // Card routing: if the package named by package_name is found by
                        // initPackage, app_url opens. Otherwise, browser "app" opens url through a
                        // VIEW intent for the system to resolve, and any other value opens url in
                        // the in-app browser.
                        if (commondata != null && commondata.getPackage_name() != null && !TextUtils.isEmpty(commondata.getPackage_name())) {
                            if (IdolUtil.initPackage(commondata.getPackage_name())) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                // NEW_TASK is needed because the intent is started from the
                                // application context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri content_url = Uri.parse(commondata.getApp_url());
                                intent.setData(content_url);
                                IdolApplication.getContext().startActivity(intent);
                            } else {
                                if (commondata != null && commondata.getBrowser() != null && commondata.getBrowser().equalsIgnoreCase("app")) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Uri content_url = Uri.parse(commondata.getUrl());
                                    intent.setData(content_url);
                                    IdolApplication.getContext().startActivity(intent);
                                } else {
                                    JumpUtil.jumpToBrower(IdolApplication.getContext(), commondata.getUrl());
                                }
                            }
                        } else {
                            if (commondata != null && commondata.getBrowser() != null && commondata.getBrowser().equalsIgnoreCase("app")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri content_url = Uri.parse(commondata.getUrl());
                                intent.setData(content_url);
                                IdolApplication.getContext().startActivity(intent);
                            } else {
                                JumpUtil.jumpToBrower(IdolApplication.getContext(), commondata.getUrl());
                            }
                        }
                    }
                    return;
                }

                String sinurl = null;
                String weibo_url = null;
                // The same card routing as the from-2 branch, repeated so that the logging at the
                // end runs for this path.
                if (mainFoundsocialDetailItem.getItemType() == 43){
                    IdolFeedCommon commondata = mainFoundsocialDetailItem.getData_common();
                    if (commondata != null && commondata.getPackage_name() != null && !TextUtils.isEmpty(commondata.getPackage_name())) {
                        if (IdolUtil.initPackage(commondata.getPackage_name())) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri content_url = Uri.parse(commondata.getApp_url());
                            intent.setData(content_url);
                            IdolApplication.getContext().startActivity(intent);
                        } else {
                            if (commondata != null && commondata.getBrowser() != null && commondata.getBrowser().equalsIgnoreCase("app")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri content_url = Uri.parse(commondata.getUrl());
                                intent.setData(content_url);
                                IdolApplication.getContext().startActivity(intent);
                            } else {
                                JumpUtil.jumpToBrower(IdolApplication.getContext(), commondata.getUrl());
                            }
                        }
                    } else {
                        if (commondata != null && commondata.getBrowser() != null && commondata.getBrowser().equalsIgnoreCase("app")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri content_url = Uri.parse(commondata.getUrl());
                            intent.setData(content_url);
                            IdolApplication.getContext().startActivity(intent);
                        } else {
                            JumpUtil.jumpToBrower(IdolApplication.getContext(), commondata.getUrl());
                        }
                    }
                } else {

                    // The item type picks which payload holds the post. Each case builds a client
                    // detail URI from the post id, except 100, which builds a user URI from the
                    // id.
                    switch (mainFoundsocialDetailItem.getItemType()) {
                        case 0:
                            Weibo data_weibo_new = mainFoundsocialDetailItem.getData_weibo_new();
                            weibo_url = data_weibo_new.getWeibo_url();
                            sinurl = "sinaweibo://detail?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&mblogid=" + data_weibo_new.getId();
                            break;
                        case 2:
                            Weibo data_weibo_new1 = mainFoundsocialDetailItem.getData_weibo_new();
                            weibo_url = data_weibo_new1.getWeibo_url();
                            sinurl = "sinaweibo://detail?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&mblogid=" + data_weibo_new1.getId();
                            break;
                        case 100: {
                            Weibo data_weibo_new2 = mainFoundsocialDetailItem.getData_weibo_new();
                            weibo_url = data_weibo_new2.getWeibo_url();
                            sinurl = "sinaweibo://userinfo?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&&uid=" + data_weibo_new2.getId();
                            break;
                        }
                        case 8: {
                            Weibo data_weibo_comment = mainFoundsocialDetailItem.getData_weibo_comment();
                            weibo_url = data_weibo_comment.getWeibo_url();
                            sinurl = "sinaweibo://detail?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&mblogid=" + data_weibo_comment.getId();
                            break;
                        }
                        case 10: {
                            Weibo data_weibo_be_comment = mainFoundsocialDetailItem.getData_weibo_be_comment();
                            weibo_url = data_weibo_be_comment.getWeibo_url();
                            sinurl = "sinaweibo://detail?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&mblogid=" + data_weibo_be_comment.getId();
                            break;
                        }
                        // Type 9 reads the be-like payload and type 1 the like payload, matching
                        // converWeiboPraise's isBeLiked choice.
                        case 9: {
                            Weibo data_weibo_like = mainFoundsocialDetailItem.getData_weibo_be_like();
                            weibo_url = data_weibo_like.getWeibo_url();
                            sinurl = "sinaweibo://detail?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&mblogid=" + data_weibo_like.getId();
                            break;
                        }
                        case 1: {
                            Weibo data_weibo_like = mainFoundsocialDetailItem.getData_weibo_like();
                            weibo_url = data_weibo_like.getWeibo_url();
                            sinurl = "sinaweibo://detail?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&mblogid=" + data_weibo_like.getId();
                            break;
                        }
                        case 4:
                            Weibo data_weibo_top = mainFoundsocialDetailItem.getData_weibo_top();
                            weibo_url = data_weibo_top == null ? data_weibo_top.getRetweeted_status().getWeibo_url() : data_weibo_top.getWeibo_url();
                            sinurl = "sinaweibo://detail?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&mblogid=" + data_weibo_top.getId();

                            break;
                        case 7: {
                            Weibo data_weibo_be_rollcall = mainFoundsocialDetailItem.getData_weibo_be_rollcall();
                            weibo_url = data_weibo_be_rollcall.getWeibo_url();
                            sinurl = "sinaweibo://detail?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&mblogid=" + data_weibo_be_rollcall.getId();
                            break;
                        }
                        case 102: {
                            Weibo data_weibo_history = mainFoundsocialDetailItem.getData_weibo_history();
                            weibo_url = data_weibo_history.getWeibo_url();
                            sinurl = "sinaweibo://detail?luicode=10000360&lfid=OP_YOUR_WEIBO_APP_ID&mblogid=" + data_weibo_history.getId();
                            break;
                        }
                    }

                    // Types not listed leave weibo_url null, and the tap does nothing. An empty
                    // web URL also stops the tap, even when a client URI was built.
                    if (TextUtils.isEmpty(weibo_url)) {
                        return;
                    }

                    // With the client installed, both URIs are handed to jumpToWeibo; otherwise
                    // only the web URL opens in the browser.
                    if (AppManager.isWeiboClientInstalled(IdolApplication.getContext())) {
                        JumpUtil.jumpToWeibo(null, sinurl, weibo_url);
                    } else {
                        JumpUtil.jumpToBrower(IdolApplication.getContext(), weibo_url);
                    }
                }

                // Only type 43 clicks outside from 2 are logged here.
                if (mainFoundsocialDetailItem.getItemType() == 43) {
                    IdolUtilstatistical.sociaCommonItemClick(mainFoundsocialDetailItem, mainFoundsocialDetailItem.getStar(), from);
                }
            }
        });

        // The charge button opens a ChargeDialog for this item on the current activity.
        helper.setOnClickListener(R.id.iv_charge, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeDialog chargeDialog = new ChargeDialog(IdolApplication.getInstance().getCurrentActivity());
                chargeDialog.setSocialItem(mainFoundsocialDetailItem);
                chargeDialog.show();
            }
        });
    }


    public static SpannableString setTextHighLight(String text, String tag) {
        SpannableString highlighted = new SpannableString(text);

        if (!TextUtils.isEmpty(tag)) {
            // tag is compiled as a regular expression on every call, so its metacharacters are
            // interpreted rather than matched literally.
            Pattern p_emoji = Pattern.compile(tag);
            Matcher m_emoji = p_emoji.matcher(highlighted);
            while (m_emoji.find()) {
                int start = m_emoji.start();
                int end = m_emoji.end();
                highlighted.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        //value
        if (text.contains("@")) {
            // Every match gets its own span. Overlapping matches from different patterns just
            // stack the same color.
            Pattern p_emoji = Pattern.compile(regex_at);
            Matcher m_emoji = p_emoji.matcher(highlighted);
            while (m_emoji.find()) {
                int start = m_emoji.start();
                int end = m_emoji.end();
                highlighted.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        //value sharp
        if (text.contains("#")) {
            Pattern p_emoji = Pattern.compile(regex_sharp);
            Matcher m_emoji = p_emoji.matcher(highlighted);
            while (m_emoji.find()) {
                int start = m_emoji.start();
                int end = m_emoji.end();
                highlighted.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        //value http
        if (text.contains("http://")) {
            Pattern p_emoji = Pattern.compile(regex_http);
            Matcher m_emoji = p_emoji.matcher(highlighted);
            while (m_emoji.find()) {
                int start = m_emoji.start();
                int end = m_emoji.end();
                highlighted.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        if (text.contains(check_all)) {
            // The last five characters get the color, which is the length of check_all. This
            // assumes the marker ends the text, as setContent, setContentCurrent and updateText
            // produce it.
            final int start = text.length() - 5;
            final int end = text.length();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffaf2b"));
            highlighted.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }


        return highlighted;

    }


    /**
     * Matches a bracketed run of ASCII letters, digits or CJK ideographs, such as [smile].
     */
    public static final String regex_emoji = "\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]";
    public static final String regex_at = "@[\\u4e00-\\u9fa5\\w\\-]+";
    /**
     * Matches text between two # signs that contains no #, | or . character. "#topic#" matches and
     * "#a.b#" does not.
     */
    public static final String regex_sharp = "#([^\\#|.]+)#";
    /**
     * Matches http with an optional s, a dotted host, and an optional path made of letters, digits
     * and the listed symbols.
     */
    public static final String regex_http = "http(s)?://([a-zA-Z|\\d]+\\.)+[a-zA-Z|\\d]+(/[a-zA-Z|\\d|\\-|\\+|_./?%=]*)?";

    /**
     * True only for a page type of video or live, compared without regard to case. A null page
     * info or an empty type gives false.
     */
    private static boolean isVideoOrLive(WeiboPageinfo pageinfo) {
        if (pageinfo == null) {
            return false;
        }
        String type = pageinfo.getType();
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (type.equalsIgnoreCase("video") || type.equalsIgnoreCase("live")) {
            return true;
        }
        return false;
    }

    /**
     * Posts starid, attitude (1 to like, 0 to unlike) and objid through Retrofit and subscribes
     * through IdolHttpRequest. The response and any error are only logged, and nothing is rolled
     * back or redrawn.
     */
    private static void startAttitude(boolean attitude, MainFoundsocialDetailItem item) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("starid", item.getStar().getSid());
        param.put("attitude", attitude ? 1 : 0);
        param.put("objid", item.get_id());
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).commitMsgAttitude("https://update.starfeed.example/api_moblie_idol_star_dongtai.php?action=commit_message_attitude", param);
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("点赞 onError ：" + e.toString());
            }

            @Override
            public void onNext(NormalResponse response) {
                Logs.i("点赞成功：" + response.toString());
            }
        });
    }

    /**
     * Rewrites the given content view from the passed content, with the same 140 and 138 cut and
     * highlighting as setContent.
     */
    private static void updateText(TranslateBean bean, String content, int from, TextView view) {

        String text = null;
        if (bean != null && bean.getState() == TranslateState.TRANSLATE_NEXT) {
            text = bean.getDest();
        }

        // Empty content hides the view with GONE; otherwise the view is made VISIBLE, so a view
        // hidden by an earlier empty bind returns.
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(View.GONE);
        } else {
            if (content.length() > 140 && from != 2) {
                content = (content.substring(0, 138) + "..." + check_all);
            }
            view.setText(setTextHighLight(content, null));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a link to the star's media feed only for items whose identity is "media", without
     * regard to case, and never when from is 4 or 2.
     */
    private static void initMediaSocialEntrance(BaseViewHolder helper, final MainFoundsocialDetailItem item, int from) {
        if (from == 4 || from == 2) {
            helper.setGone(R.id.rl_media_entrance, false);
            return;
        }
        Logs.i("媒体社交动态：" + item.getIdentity());
        if (!TextUtils.isEmpty(item.getIdentity()) && item.getIdentity().equalsIgnoreCase("media")) {
            // The title embeds the star's name, and the tap passes the star to the media page.
            final String title = "查看更多与" + item.getStar().getName() + "相关的媒体动态";
            helper.setGone(R.id.rl_media_entrance, true);
            helper.setText(R.id.tv_entrance, title);
            helper.setOnClickListener(R.id.rl_media_entrance, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jump2MediaSocialAc(item.getStar());
                }
            });
        } else {
            helper.setGone(R.id.rl_media_entrance, false);
        }
    }

    /**
     * Shows the sofa badge only for posts less than 10 minutes old, reading add_time as epoch
     * milliseconds. The badge is hidden when add_time is empty or from is 2, and a non-numeric
     * add_time makes Long.parseLong throw.
     */
    private static void addSofaListener(final BaseViewHolder helper, final MainFoundsocialDetailItem item, int from) {
        Logs.i("发布时间：" + item.getAdd_time());
        if (TextUtils.isEmpty(item.getAdd_time()) || from == 2) {
            helper.setGone(R.id.rl_sofa, false);
            return;
        }

        //发布十分钟内显示
        long millions = Long.parseLong(item.getAdd_time());
        long currentmillions = System.currentTimeMillis();
        // 600000 ms is 10 minutes. A post added 9 minutes ago (540000 ms) shows the badge, and one
        // from 11 minutes ago does not. An add_time in the future gives a negative difference and
        // also shows it.
        boolean in_10_minutes = currentmillions - millions < 600000L ? true : false;
        helper.setGone(R.id.rl_sofa, in_10_minutes);


        // The listener is set even when the badge is hidden, and a GONE view receives no taps. The
        // dialog opens on the current activity with this item.
        helper.setOnClickListener(R.id.rl_sofa, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentSofaDialog sofaDialog = new CommentSofaDialog(IdolApplication.getInstance().getCurrentActivity());
                sofaDialog.setSocialItem(item);
                sofaDialog.show();
            }
        });
    }
}
