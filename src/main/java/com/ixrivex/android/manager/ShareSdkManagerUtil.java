/*
 * Builds share payloads (title, text, image and link) for circle posts and social-feed items,
 * opens the share sheet through ShareSdkManager.showShare, and reports how the share ended to
 * analytics. Circle posts go through shareQuanziFeed, whose listener passes a result code to
 * initUpMainQuanziHuatiDetail_share, which sends its fields through ReportApi. Feed items go
 * through startSocialShare, which picks fields by the item's type string using the static helpers
 * at the bottom. It then hands them to startInitMobshareFeedTask, which fills a default image and
 * link and reports through IdolUtilstatistical.socialShareClick with a platform code from
 * getPlatForm. Both paths check the network first and show a toast instead of sharing when it is
 * down.
 */
package com.ixrivex.android.manager;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.MixMedia;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.SocialDynamics;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.WeiboGreeting;
import com.ixrivex.android.apis.bean.idol.IdolFeedCommon;
import com.ixrivex.android.apis.bean.instagram.Instagram;
import com.ixrivex.android.apis.bean.twitter.Twitter;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.apis.bean.weibo.WeiboComments;
import com.ixrivex.android.apis.bean.weibo.WeiboFollow;
import com.ixrivex.android.apis.bean.weibo.WeiboHuati;
import com.ixrivex.android.apis.bean.weibo.WeiboPageinfo;
import com.ixrivex.android.apis.bean.weibo.WeiboPic;
import com.ixrivex.android.apis.bean.weibo.WeiboPics;
import com.ixrivex.android.apis.bean.weibo.WeiboSearch;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances hold no fields of their own, so the single object from getInstance only groups the
 * share methods; all state is static.
 */
public class ShareSdkManagerUtil {
    private final static String TAG = "ShareSdkManagerUtil";
    /**
     * Set once, on the first getInstance call, and reused by every later caller.
     */
    private static ShareSdkManagerUtil shareSdkManagerUtil;


    /**
     *防止对象的非法访问
     */
    private ShareSdkManagerUtil() {

    }

    /**
     *双重检查加锁的单例获取
     */
    public static ShareSdkManagerUtil getInstance() {
        // The unsynchronized outer check skips the lock once the instance exists; the inner check
        // stops two threads that both saw null from each creating an instance.
        if(shareSdkManagerUtil == null) {
            synchronized(ShareSdkManagerUtil.class) {
                if(shareSdkManagerUtil == null) {
                    shareSdkManagerUtil = new ShareSdkManagerUtil();
                }
            }
        }
        return shareSdkManagerUtil;
    }

    /**
     * Shares one circle post. The message supplies the title, text, link and image, and the circle
     * is passed on only so the share result can be reported with circle and star fields.
     */
    public void shareQuanziFeed(final QuanziNew qn,final QuanziHuatiMessage quanziHuatiMessage) {
        // Without a network the share sheet is never opened and nothing is reported; the user only
        // sees the network-error toast.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {

            String title="";
            // An empty title falls back to the post text, so a post with text "hello" and no title
            // is shared with "hello" as both title and content.
            if(TextUtils.isEmpty(quanziHuatiMessage.getTitle())){
                title=quanziHuatiMessage.getText();
            }else{
               title=quanziHuatiMessage.getTitle();
            }

            String content =  quanziHuatiMessage.getText();

            // With no web page on the post, the link is a fixed post-page address built from the
            // post id followed by a slash.
            String share_url = "";
            if(TextUtils.isEmpty(quanziHuatiMessage.getWeb_page())){
                share_url = "http://app.example/userdt/"+quanziHuatiMessage.get_id()+"/";
            }else{
                share_url = quanziHuatiMessage.getWeb_page();
            }
            String share_image="";
            // Any missing step in the chain (no image array, an empty array, a null first entry or
            // a null image url) selects the fixed launcher-logo image; otherwise the thumbnail of
            // the first image is used.
            if(quanziHuatiMessage.getImages()==null||quanziHuatiMessage.getImages().length<=0||quanziHuatiMessage.getImages()[0]==null||quanziHuatiMessage.getImages()[0].getImg_url()==null){
                share_image = "http://img.app.example/android_sys/idol_launcher_logo.png";
            }else{
                share_image = quanziHuatiMessage.getImages()[0].getImg_url().getThumbnail_pic();
            }

            // The share result reaches analytics only through this listener, so the report runs
            // after the share sheet finishes, not when it opens.
            ShareSdkManager.showShare(IdolApplication.getContext(), title, content, share_image, share_url, new ShareSdkManager.IdolShareListener() {
                @Override
                public void onComplete(Platform platform) {
                    // Code 0 is reported for a completed share and 1 for a cancelled one; these
                    // are the only two values the share field takes.
                    initUpMainQuanziHuatiDetail_share(0,qn,quanziHuatiMessage);
                }

                @Override
                public void onCancel(Platform platform) {
                    initUpMainQuanziHuatiDetail_share(1,qn,quanziHuatiMessage);
                }

                // Errors send no report, so an analytics record exists only for completed or
                // cancelled shares.
                @Override
                public void onError(Platform platform, Throwable throwable) {

                }
            });
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }


    /**上报首页圈子帖子详情的分享结果
     */
    private void initUpMainQuanziHuatiDetail_share(int share,QuanziNew quanziNew,QuanziHuatiMessage quanziHuatiMessage){
        // Builds the parameter map for the circle-post share event and sends it under the event
        // name "MainQuanziHuatiDetail_share"; any exception while building or sending is caught
        // and printed, so a report failure never reaches the share listener.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("post_id",  quanziHuatiMessage.get_id());
            // The circle name comes from the passed circle first, then from the circle nested in
            // the message, else an empty string; a null, an empty string or the literal text
            // "null" (any case) each counts as missing.
            if(quanziNew!=null&& quanziNew.getTitle()!=null&&!quanziNew.getTitle().equalsIgnoreCase("")&&!quanziNew.getTitle().equalsIgnoreCase("null")){
                params.put("circle_name", quanziNew.getTitle());
            }else{
                if(quanziHuatiMessage!=null&&quanziHuatiMessage.getQuanzi()!=null&&quanziHuatiMessage.getQuanzi().getTitle()!=null&&!quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("")&&!quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    params.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
                }else{
                    params.put("circle_name", "");
                }
            }
            // The circle id follows the same precedence and treats the same three values as
            // missing; it is looked up on its own, so name and id can come from different objects.
            if(quanziNew!=null&&quanziNew.get_id()!=null&&!quanziNew.get_id().equalsIgnoreCase("")&&!quanziNew.get_id().equalsIgnoreCase("null")){
                params.put("circle_id", quanziNew.get_id());
            }else{
                if(quanziHuatiMessage!=null&&quanziHuatiMessage.getQuanzi()!=null&&quanziHuatiMessage.getQuanzi().get_id()!=null&&!quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("")&&!quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    params.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
                }else{
                    params.put("circle_id", "");
                }
            }

            // The result code from the listener is sent as text, "0" for complete and "1" for
            // cancel.
            params.put("share","" + share);

            String star_name="";
            int star_id=0;
            // The star fields are filled only when the passed circle has a positive star id, and
            // then the star name is the circle's title; for star id 12 and title "A" the report
            // carries "12" and "A", while a missing circle or star id 0 gives "0" and an empty
            // name.
            if(quanziNew!=null&&quanziNew.getStarid()>0){
                star_id=quanziNew.getStarid();
                star_name=quanziNew.getTitle();
            }

            params.put("star_id","" + star_id);
            params.put("star_name", star_name);
            // This field is sent as "1" on every report from this method.
            params.put("post_share_screen_name", "1");
            // The post type is the message's activity flag as text, and "0" when there is no
            // message.
            if(quanziHuatiMessage!=null){
                params.put("post_type", quanziHuatiMessage.getIs_activity() + "");
            }else{
                params.put("post_type", "0");
            }

            ReportApi.mtaRequst(params, "MainQuanziHuatiDetail_share");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * weibo_comment;发出评论
     * weibo_be_comment;被评论
     * weibo_like;发出点赞
     * weibo_be_like;被点赞
     * weibo_be_rollcall;@我的
     * weibo_top;热门微博
     * weibo_history;历史上的今天
     * weibo_add_follow;增加关注
     * weibo_huati;热门话题
     * weibo_search;热搜榜
     */
    public void startSocialShare(MainFoundsocialDetailItem mainFoundsocialDetailItem, int from) {
        // A null item returns at once, so no share sheet opens and nothing is reported.
        if (mainFoundsocialDetailItem == null) {
            return;
        }
        String share_url = "";
        String share_title = null;
        String share_content = null;
        String share_image = null;
        // The link is chosen before the type switch and is the same for every type; only title,
        // content and image depend on the type.
        share_url = getShareUrl(mainFoundsocialDetailItem);

        // Each case sets title, content and image from the data object matching the type string; a
        // type with no case leaves all three null, and the later share step replaces only a
        // missing image and link with defaults, not a missing title or content.
        switch (mainFoundsocialDetailItem.getType()) {
            case "idol_message":
                share_title = getIdolShareTitle(mainFoundsocialDetailItem);
                share_content = getIdolShareContent(mainFoundsocialDetailItem);
                share_image = getIdolShareImage(mainFoundsocialDetailItem);
                break;
            case "ins_new":
                share_title = getShareTitle(mainFoundsocialDetailItem.getStar());
                share_content = getShareContent(mainFoundsocialDetailItem.getData_ins_new());
                share_image = getShareImage(mainFoundsocialDetailItem.getStar(), mainFoundsocialDetailItem.getData_ins_new());
                break;
            case "tw_new":
                share_title = getShareTitleTw(mainFoundsocialDetailItem.getStar());
                share_content = getShareContent(mainFoundsocialDetailItem.getData_tw_new());
                share_image = getShareImage(mainFoundsocialDetailItem.getStar(), mainFoundsocialDetailItem.getData_tw_new());
                break;
            case "weibo_new":
                Weibo data_weibo_new = mainFoundsocialDetailItem.getData_weibo_new();
                // In this and the other post cases, a page info of type "video" (compared without
                // case) supplies the big cover picture as the image, and any other post uses its
                // first picture; if the chosen source is missing, the image stays null and the
                // share step later uses the default logo.
                WeiboPageinfo page_info_new = data_weibo_new.getPage_info();
                share_title = mainFoundsocialDetailItem.getStar().getName() + "\u53d1\u5e03\u5fae\u535a";
                share_content = data_weibo_new.getText();
                if(page_info_new!=null&&!TextUtils.isEmpty(page_info_new.getType())&&page_info_new.getType().equalsIgnoreCase("video")){
                    if (page_info_new.getPic_info() != null && page_info_new.getPic_info().getPic_big() != null) {
                        share_image = page_info_new.getPic_info().getPic_big().getUrl();
                    }
                } else {
                    if (data_weibo_new.getPics() != null && data_weibo_new.getPics().length > 0 && data_weibo_new.getPics()[0] != null) {
                        share_image = data_weibo_new.getPics()[0].getUrl();
                    }
                }
                break;


            case "weibo_history":
                Weibo data_weibo_history = mainFoundsocialDetailItem.getData_weibo_history();
                WeiboPageinfo page_info_history = data_weibo_history.getPage_info();
                // The history time is read as seconds and multiplied by 1000 before formatting, so
                // a value of "1500000000" is passed as 1500000000000 milliseconds.
                share_title = "历史上的今天" + (!TextUtils.isEmpty(mainFoundsocialDetailItem.getHistory_add_time()) ? StringUtil.longToDateFormater14(Long.parseLong(mainFoundsocialDetailItem.getHistory_add_time()) * 1000) : null) + mainFoundsocialDetailItem.getStar().getName() + "发微博说了什么";
                share_content = data_weibo_history.getText();
                if(page_info_history!=null&&!TextUtils.isEmpty(page_info_history.getType())&&page_info_history.getType().equalsIgnoreCase("video")){
                    if (page_info_history.getPic_info() != null && page_info_history.getPic_info().getPic_big() != null) {
                        share_image = page_info_history.getPic_info().getPic_big().getUrl();
                    }
                } else {
                    if (data_weibo_history.getPics() != null && data_weibo_history.getPics().length > 0 && data_weibo_history.getPics()[0] != null) {
                        share_image = data_weibo_history.getPics()[0].getUrl();
                    }
                }
                break;
            case "weibo_top":
                Weibo data_weibo_top = mainFoundsocialDetailItem.getData_weibo_top();
                WeiboPageinfo page_info_top = data_weibo_top.getPage_info();
                share_title = mainFoundsocialDetailItem.getStar().getName() + "微博进入热门";
                // The content is the star's name, a full-width colon and the post text.
                share_content = mainFoundsocialDetailItem.getStar().getName() + "\uff1a" + data_weibo_top.getText();
                if(page_info_top!=null&&!TextUtils.isEmpty(page_info_top.getType())&&page_info_top.getType().equalsIgnoreCase("video")){
                    if (page_info_top.getPic_info() != null && page_info_top.getPic_info().getPic_big() != null) {
                        share_image = page_info_top.getPic_info().getPic_big().getUrl();
                    }
                } else {
                    if (data_weibo_top.getPics() != null && data_weibo_top.getPics().length > 0 && data_weibo_top.getPics()[0] != null) {
                        share_image = data_weibo_top.getPics()[0].getUrl();
                    }
                }
                break;
            case "weibo_comment":
            case "weibo_be_comment":
                // Both comment types share this code; only the data object and the wording of the
                // title differ, chosen by this flag.
                boolean isBeComment = mainFoundsocialDetailItem.getType().equalsIgnoreCase("weibo_be_comment");
                Weibo data_weibo_comment;
                if (isBeComment) {
                    data_weibo_comment = mainFoundsocialDetailItem.getData_weibo_be_comment();
                } else {
                    data_weibo_comment = mainFoundsocialDetailItem.getData_weibo_comment();
                }
                WeiboPageinfo page_info_comment = data_weibo_comment.getPage_info();
                WeiboComments comments = data_weibo_comment.getComments();
                WeiboPic comment_pic = comments.getPic();
                String comment_name = "";
                // When the item names an order star, its name is used as the other party;
                // otherwise the post author's screen name is used.
                if (mainFoundsocialDetailItem.getOrder_star() == null) {
                    comment_name = data_weibo_comment.getUser().getScreen_name();
                } else {
                    comment_name = mainFoundsocialDetailItem.getOrder_star().getName();
                }
                // For a received comment the title reads as the star's post being commented by
                // that name, and for a sent one as the star commenting on that name's post.
                String comment_tag_content = isBeComment ? ("的微博被" + comment_name + "评论了") : ("评论了" + comment_name + "的微博");
                share_title = mainFoundsocialDetailItem.getStar().getName() + comment_tag_content;
                share_content = comments.getText();
                // The comment's own picture is the first choice; the video branch below keeps it
                // and fills in the cover only when it is empty, while the non-video branch
                // replaces it with the post's first picture whenever the post has one.
                if (comment_pic != null) {
                    share_image = comment_pic.getUrl();
                } else {
                    share_image = null;
                }
                if(page_info_comment!=null&&!TextUtils.isEmpty(page_info_comment.getType())&&page_info_comment.getType().equalsIgnoreCase("video")){
                    // 评论本身带图时优先使用评论图片
                    if (TextUtils.isEmpty(share_image) && page_info_comment.getPic_info() != null && page_info_comment.getPic_info().getPic_big() != null) {
                        share_image = page_info_comment.getPic_info().getPic_big().getUrl();
                    }
                } else {
                    if (data_weibo_comment.getPics() != null && data_weibo_comment.getPics().length > 0 && data_weibo_comment.getPics()[0] != null) {
                        share_image = data_weibo_comment.getPics()[0].getUrl();
                    }
                }
                break;
            case "weibo_like":
            case "weibo_be_like":
                Weibo data_weibo_like = mainFoundsocialDetailItem.getData_weibo_like();
                // The sent-like data is read first and swapped for the received-like data only for
                // the received type, so each type uses its own post.
                boolean isBeLike = mainFoundsocialDetailItem.getType().equalsIgnoreCase("weibo_be_like") ? true : false;
                if (isBeLike) {
                    data_weibo_like = mainFoundsocialDetailItem.getData_weibo_be_like();
                }
                WeiboPageinfo page_info_like = data_weibo_like.getPage_info();
                String screeWe_name = "";
                if (mainFoundsocialDetailItem.getOrder_star() == null) {
                    screeWe_name = data_weibo_like.getUser().getScreen_name();
                } else {
                    screeWe_name = mainFoundsocialDetailItem.getOrder_star().getName();
                }
                String like_tag_content = isBeLike ? ("的微博被" + screeWe_name + "赞了") : ("赞了" + screeWe_name + "的微博");
                share_title = mainFoundsocialDetailItem.getStar().getName() + like_tag_content;
                // Whoever liked or was liked, the content names the post's author by screen name,
                // followed by a full-width colon and the post text.
                share_content = "@" + data_weibo_like.getUser().getScreen_name() + "\uff1a" + data_weibo_like.getText() ;
                if(page_info_like!=null&&!TextUtils.isEmpty(page_info_like.getType())&&page_info_like.getType().equalsIgnoreCase("video")){
                    if (page_info_like.getPic_info() != null && page_info_like.getPic_info().getPic_big() != null) {
                        share_image = page_info_like.getPic_info().getPic_big().getUrl();
                    }
                } else {
                    if (data_weibo_like.getPics() != null && data_weibo_like.getPics().length > 0 && data_weibo_like.getPics()[0] != null) {
                        share_image = data_weibo_like.getPics()[0].getUrl();
                    }
                }
                break;

            case "weibo_be_rollcall":
                Weibo data_weibo_be_rollcall = mainFoundsocialDetailItem.getData_weibo_be_rollcall();
                // The page info is taken only from the reposted post, so the video cover check
                // applies to the reposted post, not the mention itself.
                Weibo retweeted_status = data_weibo_be_rollcall.getRetweeted_status();
                WeiboPageinfo weiboPageinfo = null;
                if (retweeted_status != null) {
                    weiboPageinfo = retweeted_status.getPage_info();
                }
                String name = "";
                if (mainFoundsocialDetailItem.getOrder_star() == null) {
                    name = data_weibo_be_rollcall.getUser().getName();
                } else {
                    name = mainFoundsocialDetailItem.getOrder_star().getName();
                }
                share_title = mainFoundsocialDetailItem.getStar().getName() + "被" + name + "@了";
                share_content = name + "\uff1a" + data_weibo_be_rollcall.getText();
                // Image order: the reposted post's video cover, else the reposted post's first
                // picture, else the mention post's own first picture.
                if(weiboPageinfo!=null&&!TextUtils.isEmpty(weiboPageinfo.getType())&&weiboPageinfo.getType().equalsIgnoreCase("video")){
                    if (weiboPageinfo.getPic_info() != null && weiboPageinfo.getPic_info().getPic_big() != null) {
                        share_image = weiboPageinfo.getPic_info().getPic_big().getUrl();
                    }
                } else {
                    if (retweeted_status != null && retweeted_status.getPics() != null && retweeted_status.getPics().length > 0 && retweeted_status.getPics()[0] != null) {
                        share_image = retweeted_status.getPics()[0].getUrl();
                    } else if (data_weibo_be_rollcall != null && data_weibo_be_rollcall.getPics() != null && data_weibo_be_rollcall.getPics().length > 0 && data_weibo_be_rollcall.getPics()[0] != null) {
                        share_image = data_weibo_be_rollcall.getPics()[0].getUrl();
                    }
                }

                break;
            case "weibo_search":
                WeiboSearch data_weibo_search = mainFoundsocialDetailItem.getData_weibo_search();
                share_title = mainFoundsocialDetailItem.getStar().getName() + "进入微博热搜榜";
                // The search and topic cases set no image, so these shares always use the default
                // logo from the share step.
                share_content = data_weibo_search.getDesc();
                break;
            case "weibo_huati":
                WeiboHuati data_weibo_huati = mainFoundsocialDetailItem.getData_weibo_huati();
                share_title = mainFoundsocialDetailItem.getStar().getName() + "进入热门话题榜";
                // The topic name is wrapped in hash signs, so a topic named "abc" is shared as
                // "#abc#".
                share_content = "#" + data_weibo_huati.getCard_type_name() + "#";
                break;
            case "weibo_add_follow":
                WeiboFollow data_weibo_add_follow = mainFoundsocialDetailItem.getData_weibo_add_follow();
                String add_follow_name = "";
                if (mainFoundsocialDetailItem.getOrder_star() == null) {
                    add_follow_name = data_weibo_add_follow.getScreen_name();
                } else {
                    add_follow_name = mainFoundsocialDetailItem.getOrder_star().getName();
                }
                share_title = mainFoundsocialDetailItem.getStar().getName() + "微博关注了" + add_follow_name;
                share_content = data_weibo_add_follow.getScreen_name() + "："+data_weibo_add_follow.getDescription();
                // A follow share uses the followed account's profile image rather than a post
                // picture.
                share_image = data_weibo_add_follow.getProfile_image_url();
                break;
            case "common":
                // When the common data is missing, all three fields stay null and the share goes
                // out with default image and link only.
                if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getData_common() != null) {
                    share_title = mainFoundsocialDetailItem.getData_common().getTitle();
                    share_content = mainFoundsocialDetailItem.getData_common().getText();
                    share_image = mainFoundsocialDetailItem.getData_common().getIcon();
                }
                break;
            case "common_follow":
                IdolFeedCommon social_common_follow = mainFoundsocialDetailItem.getData_common_follow();
                share_title = social_common_follow.getTitle();
                share_content = social_common_follow.getSubtitle();
                share_image = social_common_follow.getIcon();
                break;

            case "greetings":
                WeiboGreeting greetings = mainFoundsocialDetailItem.getData_greetings();
                share_title = greetings.getTitle();
                share_content = greetings.getSubtitle();
                share_image = greetings.getIcon();
                break;
            case "common_reply":
                SocialDynamics data_common_reply = mainFoundsocialDetailItem.getData_common_reply();
                SocialDynamics quoted_apost = data_common_reply.getReply();
                share_title = data_common_reply.getTitle();
                share_content = data_common_reply.getText();
                // An empty reply text falls back to the quoted post, using its title when present
                // and its text otherwise; with no quoted post the content stays empty.
                if(TextUtils.isEmpty(share_content)){
                    if(quoted_apost!=null){
                        if(TextUtils.isEmpty(quoted_apost.getTitle())){
                            share_content = quoted_apost.getText();
                        }else{
                            share_content = quoted_apost.getTitle();
                        }
                    }
                }
                // The reply's first picture, else the quoted post's first picture; an empty list
                // counts as none.
                List<MixMedia> mix_pics = data_common_reply.getMix_pics();
                if (mix_pics != null && !mix_pics.isEmpty() && mix_pics.get(0).getImage() != null) {
                    share_image = mix_pics.get(0).getImage().getThumbnail_pic();
                } else {
                    if(quoted_apost!=null&&quoted_apost.getMix_pics()!=null&&!quoted_apost.getMix_pics().isEmpty()&&quoted_apost.getMix_pics().get(0).getImage()!=null){
                        share_image = quoted_apost.getMix_pics().get(0).getImage().getThumbnail_pic();
                    }
                }
                break;
            default:
                break;
        }

        //转发的微博优先使用转发内容的图片作为分享图片
        if(IdolUtilstatistical.getsnsNewtype(mainFoundsocialDetailItem)==4){
            Weibo data_weibo_new = mainFoundsocialDetailItem.getData_weibo_new();
            Weibo retweeted_status = data_weibo_new.getRetweeted_status();
            share_title = "<font color='#ffaf2b'>" + mainFoundsocialDetailItem.getStar().getName() + "</font>转发了微博";
            String forward_image = "";
            // Image order for this branch: the item's own first picture, then the reposted post's
            // video cover, then the reposted post's first picture; each later source is tried only
            // while the image is still empty.
            WeiboPics[] pics = data_weibo_new.getPics();
            if(pics!=null&&pics.length>0&&!TextUtils.isEmpty(pics[0].getUrl())){
                forward_image=pics[0].getUrl();
            }
            WeiboPageinfo retweeted_status_pageinfo = retweeted_status.getPage_info();
            if(retweeted_status_pageinfo!=null&&!TextUtils.isEmpty(retweeted_status_pageinfo.getType())&&retweeted_status_pageinfo.getType().equalsIgnoreCase("video")){
                if (TextUtils.isEmpty(forward_image)&&retweeted_status_pageinfo.getPic_info() != null && retweeted_status_pageinfo.getPic_info().getPic_big() != null) {
                    forward_image = retweeted_status_pageinfo.getPic_info().getPic_big().getUrl();
                }
            } else {
                if (TextUtils.isEmpty(forward_image)&&retweeted_status!=null&&retweeted_status.getPics()!=null&&retweeted_status.getPics().length>0&&retweeted_status.getPics()[0]!=null) {
                    forward_image = retweeted_status.getPics()[0].getUrl();
                }
            }
            // An empty image is passed on, and the share step then swaps it for the default logo.
            startInitMobshareFeedTask(share_title, share_content,forward_image, share_url,mainFoundsocialDetailItem,from);
        }else{
            startInitMobshareFeedTask(share_title, share_content, share_image, share_url,mainFoundsocialDetailItem,from);
        }
    }

    /**
     * Public, so callers may share prepared fields directly; it replaces only an empty image or
     * link with fixed defaults, and passes title and content on unchanged.
     */
    public void startInitMobshareFeedTask(final String title, final String content, final String image, final String url, final MainFoundsocialDetailItem mainFoundsocialDetailItem, final int from) {
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            String share_image = image;
            String share_url = url;
            // Emptiness is tested on the passed values, so both null and an empty string take the
            // default.
            if (TextUtils.isEmpty(image)) {
                share_image = "https://img.app.example/android_sys/idol_logo.jpg";
            }
            if (TextUtils.isEmpty(url)) {
                share_url = "https://app.example/app.html";
            }
            // Two listeners are passed: the share listener reports platform shares, and the copy
            // listener reports copying the link.
            ShareSdkManager.showShare(IdolApplication.getContext(), title, content, share_image, share_url, new ShareSdkManager.IdolShareListener() {
                @Override
                public void onComplete(Platform platform) {
                    // The report carries the item, its star, the caller's source code, a result
                    // code (0 complete, 1 cancel) and the platform code from getPlatForm.
                    IdolUtilstatistical.socialShareClick(mainFoundsocialDetailItem, mainFoundsocialDetailItem.getStar(),from,0, getPlatForm(platform));
                }

                @Override
                public void onCancel(Platform platform) {
                    IdolUtilstatistical.socialShareClick(mainFoundsocialDetailItem, mainFoundsocialDetailItem.getStar(),from,1, getPlatForm(platform));
                }

                @Override
                public void onError(Platform platform, Throwable throwable) {

                }
            }, new ShareSdkManager.IdolCopyListener() {
                @Override
                public void copySuccess() {
                    // A successful copy is reported as a completed share with platform code 5, a
                    // value getPlatForm never returns, so copies can be told apart from platform
                    // shares.
                    IdolUtilstatistical.socialShareClick(mainFoundsocialDetailItem, mainFoundsocialDetailItem.getStar(),from,0, 5);
                }
            });
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * Maps the share platform's name to a report code: "SinaWeibo" 0, "QQ" 1, "QZone" 2, "Wechat"
     * 3 and "WechatMoments" 4; names are matched exactly, with case.
     */
    public int getPlatForm(Platform platform) {
        // Any other platform name leaves this at -1, which is then reported as the platform code.
        int access = -1;
        switch (platform.getName()) {
            case "SinaWeibo":
                access = 0;
                break;
            case "QQ":
                access = 1;
                break;
            case "QZone":
                access = 2;
                break;
            case "Wechat":
                access = 3;
                break;
            case "WechatMoments":
                access = 4;
                break;

        }
        return access;
    }

    /**
     * Uses the item's own share link unless StringUtil.stringIsEmpty reports it empty, in which
     * case a fixed app page link is returned, so the result is never empty.
     */
    private static String getShareUrl(MainFoundsocialDetailItem mainFoundsocialDetailItem) {
        String share_url = "";
        if (!StringUtil.stringIsEmpty(mainFoundsocialDetailItem.getShare_url())) {
            share_url = mainFoundsocialDetailItem.getShare_url();
        } else {
            share_url = "http://app.example/app.html";
        }
        return share_url;
    }

    /**
     * A missing item, star or star name gives the bare suffix without a name in front.
     */
    private static String getIdolShareTitle(MainFoundsocialDetailItem mainFoundsocialDetailItem) {
        String share_title = "";
        if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getStar() != null && mainFoundsocialDetailItem.getStar().getName() != null) {
            share_title = mainFoundsocialDetailItem.getStar().getName() + "发布爱豆动态";
        } else {
            share_title = "发布爱豆动态";
        }
        return share_title;
    }

    private static String getIdolShareContent(MainFoundsocialDetailItem mainFoundsocialDetailItem) {
        // Starts as a single space, not an empty string, so an item without a usable star name
        // returns one space as content.
        String share_content = " ";
        if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getStar() != null && !StringUtil.stringIsEmpty(mainFoundsocialDetailItem.getStar().getName())) {
            share_content = mainFoundsocialDetailItem.getStar().getName();
        }
        return share_content;
    }

    private static String getIdolShareImage(MainFoundsocialDetailItem mainFoundsocialDetailItem) {
        String share_image = "";
        // Image order: the middle-size url of the first idol message image, else the star's logo,
        // else the fixed launcher logo; the fallback chain means the result is never empty.
        if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getData_idol_message() != null
                && mainFoundsocialDetailItem.getData_idol_message().getImages() != null && mainFoundsocialDetailItem.getData_idol_message().getImages().length > 0
                && mainFoundsocialDetailItem.getData_idol_message().getImages()[0].getMiddle() != null
                && mainFoundsocialDetailItem.getData_idol_message().getImages()[0].getMiddle().getUrl() != null) {
            share_image = mainFoundsocialDetailItem.getData_idol_message().getImages()[0].getMiddle().getUrl();
        } else if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getStar() != null && !StringUtil.stringIsEmpty(mainFoundsocialDetailItem.getStar().getLogo_img())) {
            share_image = mainFoundsocialDetailItem.getStar().getLogo_img();
        } else {
            share_image = "http://img.app.example/android_sys/idol_launcher_logo.png";
        }
        return share_image;
    }

    private static String getShareImage(StarInfoListItem starinfolistitem, Instagram instagram) {
        String share_image = "";
        // The last mix picture is used only when there are at least two; with three pictures index
        // 2 is read, while a post with a single mix picture falls through to the post's main image
        // thumbnail.
        if (instagram != null && instagram.getMix_pics() != null && instagram.getMix_pics().length > 1 && instagram.getMix_pics()[instagram.getMix_pics().length - 1].getImage() != null
                && instagram.getMix_pics()[instagram.getMix_pics().length - 1].getImage().getThumbnail() != null
                && !StringUtil.stringIsEmpty(instagram.getMix_pics()[instagram.getMix_pics().length - 1].getImage().getThumbnail().getUrl())) {
            share_image = instagram.getMix_pics()[instagram.getMix_pics().length - 1].getImage().getThumbnail().getUrl();
        } else if (instagram != null && instagram.getImages() != null && instagram.getImages().getThumbnail() != null && !StringUtil.stringIsEmpty(instagram.getImages().getThumbnail().getUrl())) {
            share_image = instagram.getImages().getThumbnail().getUrl();
        } else if (starinfolistitem != null && !StringUtil.stringIsEmpty(starinfolistitem.getLogo_img())) {
            share_image = starinfolistitem.getLogo_img();
        } else {
            share_image = "http://img.app.example/android_sys/idol_launcher_logo.png";
        }
        return share_image;
    }

    /**
     * A null post gives an empty string; otherwise the post text is returned as it is, which may
     * itself be null.
     */
    private static String getShareContent(Instagram instagram) {
        String share_content = "";
        if (instagram != null) {
            share_content = instagram.getText();
        }
        return share_content;
    }

    /**
     * The star name is prefixed only when a star item exists; a missing star gives the bare
     * suffix.
     */
    private static String getShareTitle(StarInfoListItem starinfolistitem) {
        String share_title = "";
        if (starinfolistitem != null) {
            share_title = starinfolistitem.getName() + "发布Instagram动态";
        } else {
            share_title = "发布Instagram动态";
        }
        return share_title;
    }

    private static String getShareImage(StarInfoListItem starinfolistitem, Twitter twitter) {
        String share_image = "";
        // Unlike the other overload, one image is enough: the thumbnail of the last image is used,
        // so a post with four images shares index 3, with the star logo and then the launcher logo
        // as fallbacks.
        if (twitter != null && twitter.getImages() != null && twitter.getImages().length > 0 && twitter.getImages()[twitter.getImages().length - 1].getThumbnail() != null &&
                !StringUtil.stringIsEmpty(twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl())) {
            share_image = twitter.getImages()[twitter.getImages().length - 1].getThumbnail().getUrl();
        } else if (starinfolistitem != null && !StringUtil.stringIsEmpty(starinfolistitem.getLogo_img())) {
            share_image = starinfolistitem.getLogo_img();
        } else {
            share_image = "http://img.app.example/android_sys/idol_launcher_logo.png";
        }
        return share_image;
    }

    /**
     * Same rule as the other overload: empty string for a null post, the post text otherwise.
     */
    private static String getShareContent(Twitter twitter) {
        String share_content = "";
        if (twitter != null) {
            share_content = twitter.getText();
        }
        return share_content;
    }

    /**
     * Builds the same way as getShareTitle, only with a different suffix after the star name.
     */
    private static String getShareTitleTw(StarInfoListItem starinfolistitem) {
        String share_title = "";
        if (starinfolistitem != null) {
            share_title = starinfolistitem.getName() + "发布Twitter动态";
        } else {
            share_title = "发布Twitter动态";
        }
        return share_title;
    }

}
